/*
 * Overall upload status; UploadStateData pairs it with a progress percentage.
 */
package com.fenvovel.osv.tasks.viewmodels

enum class UploadState {
  IDLE, RUNNING, UPLOAD_STOPPED, TASK_SUBMITTED, NO_NETWORK, FINISHED
}
