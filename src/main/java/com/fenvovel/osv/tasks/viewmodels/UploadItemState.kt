/*
 * Upload stage of a single item, separate from overall UploadState.
 */
package com.fenvovel.osv.tasks.viewmodels

enum class UploadItemState {
  WAITING_TO_UPLOAD, UPLOADING, UPLOADED
}
