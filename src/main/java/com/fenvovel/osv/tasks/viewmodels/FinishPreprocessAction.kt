package com.fenvovel.osv.tasks.viewmodels

import com.fenvovel.osv.kartacam.KartaCam2Device
import com.fenvovel.osv.kartacam.KartaDevice
import com.fenvovel.osv.kartacam.model.KartaCamUploadParametersV1
import com.fenvovel.osv.kartacam.model.KartaCamUploadParametersV2
import com.fenvovel.osv.utils.Log

/**
 * CallBack for end of the pre process operation. This method will decide if it will proceed with automatic upload of the photos.
 *
 * @param taskData list of all the task data object that are on the UI
 * @param uploadAll If all the data should be uploaded automatically.
 */
internal class FinishPreprocessAction(
    private val taskData: Collection<TaskData>,
    private val viewModel: TasksViewModel,
    private val uploadAll: Boolean,
    private val kartaDevice: KartaDevice
) : () -> Unit {
  override fun invoke() {
    // Tasks with every photo already uploaded are skipped; ">=" also drops counts that overshoot
    // the total.
    val taskToUpload = taskData
        .filterNot {
          it.uploadedPhotoCount >= it.totalPhotoCount
        }
        .map { it.task.id }
    // With nothing left to send, the state goes straight to FINISHED so the UI stops waiting.
    if (taskToUpload.isEmpty()) {
      Log.d(TasksViewModel.TAG, "finishPreprocessOperation. empty taskToUpload. Update UI status")
      viewModel.mutableUploadState.value = UploadStateData(UploadState.FINISHED)
    } else {
      // Without uploadAll no upload starts and the upload state is left unchanged.
      if (uploadAll) {
        viewModel.initUploadHandlerIfRequired()
        // The safe call means no upload starts if the handler is still null after init.
        viewModel.uploadHandler?.startUpload(
            if (kartaDevice is KartaCam2Device) {
              KartaCamUploadParametersV2(taskToUpload)
            } else {
              KartaCamUploadParametersV1(taskIds = taskToUpload)
            }
        )
      }
      Log.d(TasksViewModel.TAG, "finishPreprocessOperation. complete. UploadAll: $uploadAll")
    }
  }
}
