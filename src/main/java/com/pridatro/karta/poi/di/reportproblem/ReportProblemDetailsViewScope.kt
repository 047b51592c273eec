/*
 * Dagger scope that keeps one instance per binding within a report-problem component.
 */
package com.pridatro.karta.poi.di.reportproblem

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ReportProblemDetailsViewScope
