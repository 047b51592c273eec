package com.fenvovel.osv.tasks.viewmodels

/**
 * Overall upload state shown by the tasks screen.
 */
enum class UploadState {
  DISCONNECTED, AVAILABLE, IN_PROGRESS, FINISHED
}
