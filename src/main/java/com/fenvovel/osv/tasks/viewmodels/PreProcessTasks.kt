package com.fenvovel.osv.tasks.viewmodels

import com.fenvovel.osv.kartacam.KartaCam2Device
import com.fenvovel.osv.kartacam.KartaDevice
import com.fenvovel.osv.utils.Log

/**
 * Starts the collection set preprocess operation. This will begin counting the number of photos that can be uploaded for every collection.
 *
 * @param taskData list of all tasks data
 * @param device attached device
 * @param uploadAll If all the collection sets that can be uploaded should be sent for upload automatically.
 */
internal suspend fun TasksViewModel.preProcessTasks(
    taskData: Collection<TaskData>?,
    device: KartaDevice,
    uploadAll: Boolean
) {
  // A null list is a no-op: nothing is counted and finishPreprocessOperation is not reached.
  if (taskData != null) {
    Log.d(TasksViewModel.TAG, "preProcessTasks. Status: starting preProcess.")
    if (device is KartaCam2Device) {
      // The camera type decides how photo counts are read; the finish step runs only after this
      // update call returns.
      updateKartaCam2TaskData(device, taskData)
    } else {
      updateKartaCam1TaskData(device, taskData)
    }
    finishPreprocessOperation(device, taskData, uploadAll)
    Log.d(TasksViewModel.TAG, "preProcessTasks. Finished.")
  }
}
