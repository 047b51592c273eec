/*
 * Accuracy levels a caller can ask for, each mapped to a request priority by getPriority.
 */
package com.pridatro.location.model

enum class Accuracy {
    AccuracyBestForNavigation,
    AccuracyBest,
    AccuracyHundredMetres,
    AccuracyLow
}
