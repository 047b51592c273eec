@file:JvmName("ViewActivityKt")

package com.pridatro.karta.cam.ui.base.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

/**
 * The activity that hosts this view, found by unwrapping the view's context; null when the view
 * is not inside an activity.
 */
fun View.activity(): Activity? {
    var context: Context? = context
    // An Activity is itself a ContextWrapper, so it is checked before unwrapping. A context that
    // is not a wrapper ends the walk with null.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * Without this name, both this function and the extension above would be the static activity(View)
 * on the JVM and clash.
 */
@JvmName("activityOf")
fun activity(view: View): Activity? = view.activity()

val View.activity: Activity?
    get() = activity()
