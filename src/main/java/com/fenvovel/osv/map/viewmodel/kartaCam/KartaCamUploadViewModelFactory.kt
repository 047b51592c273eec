/*
 * Creates a KartaCamUploadViewModel from the task id, KartaCam, data sources, task-details use
 * case and minimum-coverage flag given to this factory.
 */
package com.fenvovel.osv.map.viewmodel.kartaCam

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenvovel.osv.data.location.datasource.LocationLocalDataSource
import com.fenvovel.osv.data.task.datasource.local.TaskLocalDataSource
import com.fenvovel.osv.kartacam.KartaCam
import com.fenvovel.osv.tasks.usecases.TaskDetailsUseCase

class KartaCamUploadViewModelFactory(private val taskId: String, private val kartaCam: KartaCam, private val taskLocalDataSource: TaskLocalDataSource,
                                     private val locationLocalDataSource: LocationLocalDataSource, private val taskDetailsUseCase: TaskDetailsUseCase,
                                     private val isMinCoverageMet: Boolean) :
        ViewModelProvider.NewInstanceFactory() {

    /**
     * The requested modelClass is ignored: each call returns a new KartaCamUploadViewModel cast
     * unchecked to T, so asking for another class fails only where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) = KartaCamUploadViewModel(taskId,
            kartaCam,
            taskLocalDataSource,
            locationLocalDataSource,
            taskDetailsUseCase,
            isMinCoverageMet) as T
}
