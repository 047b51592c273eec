package com.fenvovel.osv.map.viewmodel.kartaCam

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.cam.model.CameraTypeData
import com.pridatro.karta.cam.model.Group
import com.fenvovel.osv.data.user.datasource.UserRepository
import com.fenvovel.osv.kartacam.KartaCam

/**
 * ViewModel factory used for providing specific ViewModels for different KartaCam types.
 *
 * @param cameraTypeData data used for checking which type of KartaCam type has been initialized.
 * @param kartaCam      instance of [KartaCam], used for subscribing to KartaCam data streams.
 * @param userRepository instance of [UserRepository], used for checking whether a partner user is logged in.
 */
class KartaCamViewModelFactory(private val cameraTypeData: CameraTypeData, private val kartaCam: KartaCam, private val userRepository: UserRepository) :
        ViewModelProvider.NewInstanceFactory() {

    /**
     * Group camera data gets GroupKartaCamViewModel, and any other type gets the single-camera
     * model. modelClass is ignored, so the cast to T is unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (cameraTypeData) {
        is Group -> GroupKartaCamViewModel(kartaCam, userRepository)
        else -> SingleKartaCamViewModel(kartaCam, userRepository)
    } as T
}
