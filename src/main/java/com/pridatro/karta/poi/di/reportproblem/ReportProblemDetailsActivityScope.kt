/*
 * Runtime-retained scope that caches bindings once per details activity component.
 */
package com.pridatro.karta.poi.di.reportproblem

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ReportProblemDetailsActivityScope
