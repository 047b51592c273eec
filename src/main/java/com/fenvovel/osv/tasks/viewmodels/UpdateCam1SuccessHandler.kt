package com.fenvovel.osv.tasks.viewmodels

import com.fenvovel.osv.utils.Log

/**
 * Successful callback of the img size
 *
 * @param item the current task item
 */
internal class UpdateCam1SuccessHandler(
    private val item: TaskData,
    private val viewModel: TasksViewModel
) : (Int) -> Unit {
  /**
   * The reported image count becomes the total photo count stored for this task.
   */
  override fun invoke(imgNo: Int) {
    Log.d(TasksViewModel.TAG, "updateKartaCam1TaskData. task:${item.task.id}. success. imgNo: $imgNo")
    viewModel.persistTaskPreProcessData(
        taskData = item,
        allPhotoCount = imgNo
    )
  }
}
