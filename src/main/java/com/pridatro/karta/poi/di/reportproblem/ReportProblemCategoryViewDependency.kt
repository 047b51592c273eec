package com.pridatro.karta.poi.di.reportproblem

import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTracker
import com.pridatro.karta.poi.repo.CrowdsourcingRepo

/**
 * Lists what the category view component needs from its parent; the activity component meets it by
 * extending it.
 */
interface ReportProblemCategoryViewDependency {

  fun crowdSourcingRepo(): CrowdsourcingRepo

  fun reportProblemEventTracker(): ReportProblemEventTracker
}
