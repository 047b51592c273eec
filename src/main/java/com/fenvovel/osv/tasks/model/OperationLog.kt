package com.fenvovel.osv.tasks.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of a task's history: an action taken on the task, by whom, when, and the note left
 * with it.
 *
 * @property id the id of the log entry
 * @property action the action that was taken, as text
 * @property userName the name of the user who took the action
 * @property note the note added with the action, if any
 * @property status the [GridStatus] code the task had after the action
 * @property updatedAt the time of the action in milliseconds
 */
data class OperationLog(
    @SerializedName("id")
    val id: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("note")
    val note: String?,
    @SerializedName("status")
    val status: Int,
    @SerializedName("updatedAt")
    val updatedAt: Long
)
