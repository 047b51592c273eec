/*
 * Handles a click on the next button for the current task. Depending on the chosen answer, it
 * opens either the place details screen or the problem report flow, and marks the task complete
 * when that screen returns OK. Nothing happens while no task detail is loaded.
 */
package com.pridatro.karta.poi.presentation.verifyplace

import android.app.Activity
import android.view.View
import com.pridatro.karta.poi.component.view.popup.SnackBarTools
import com.pridatro.karta.poi.component.view.verifyplace.QuestionCardView
import com.pridatro.karta.poi.model.ReportPoiDetail
import com.pridatro.karta.poi.model.toReportPoiDetail
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemCategoryActivity

internal class VerifyPlaceHomeViewBindQuestionCardClosure2(
        private val homeView: VerifyPlaceHomeView,
        private val questionCardView: QuestionCardView
) : View.OnClickListener {

  override fun onClick(v: View) {

    (homeView.viewModel as VerifyPlaceHomeViewModel).taskDetail.value?.let { taskDetail ->

      if (questionCardView.isOptionOneSelected()) {
        // On an OK result for option one, a message says whether the submission is still running
        // or done.
        homeView.baseActivity.requestResult(
                VerifyPlaceDetailsActivity.getIntent(homeView.baseActivity,
                        taskDetail),
                987) {

          if (it.resultCode == Activity.RESULT_OK) {

            it.data?.let { data ->
              val running = data.getBooleanExtra("IS_SUBMIT_RUNNING", true)
              // A missing extra counts as still running, so the being-submitted text is shown.
              SnackBarTools.on(homeView.baseActivity)
                      .text(if (running) homeView.beingSubmittedToast else homeView.submittedToast)
                      .show()
            }

            taskDetail.taskId?.let { taskId ->
              homeView.onTaskComplete(taskId)
            }
          }
        }
      } else {
        // Any other choice reports a problem; a task without a place gets an empty
        // ReportPoiDetail.
        homeView.baseActivity.requestResult(
                ReportProblemCategoryActivity.getIntent(homeView.baseActivity, taskDetail.poi?.toReportPoiDetail() ?: ReportPoiDetail(), true,
                        taskId = taskDetail.taskId),
                989) {

          // Unlike the details path, no message is shown here.
          if (it.resultCode == Activity.RESULT_OK) {

            taskDetail.taskId?.let { taskId ->
              homeView.onTaskComplete(taskId)
            }
          }
        }
      }
    }
  }
}
