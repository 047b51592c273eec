package com.fenvovel.osv.report.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenvovel.osv.data.user.datasource.UserRepository
import com.fenvovel.osv.location.LocationService
import com.fenvovel.osv.network.error.GenericJarvisApiErrorHandler
import com.fenvovel.osv.report.usecase.GapJustificationUseCaseDeprecated

/**
 * Factory class for creating instances of the GapJustificationViewModelDeprecated.
 *
 * @Deprecated This factory is deprecated. Use GapJustificationViewModelFactory.
 *
 * @property gapJustificationUseCaseDeprecated The use case responsible for handling gap justification logic.
 * @property genericApiJarvisError The generic error handler for Jarvis API issues.
 * @property locationService The service used to retrieve location information.
 * @property userRepository The repository responsible for managing user data.
 */
@Deprecated("Use GapJustificationViewModelFactory")
class GapJustificationViewModelFactoryDeprecated(
    private val gapJustificationUseCaseDeprecated: GapJustificationUseCaseDeprecated,
    private val genericApiJarvisError: GenericJarvisApiErrorHandler,
    private val locationService: LocationService,
    private val userRepository: UserRepository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Creates a new instance of the GapJustificationViewModelDeprecated.
     *
     * @param T The type of the ViewModel.
     * @return The newly created ViewModel instance.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        GapJustificationViewModelDeprecated(
            gapJustificationUseCaseDeprecated,
            genericApiJarvisError,
            locationService,
            userRepository
        ) as T
}
