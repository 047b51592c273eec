/*
 * Injects the details view from the bindings in ReportProblemDetailsViewDependency. By also
 * extending CategoryViewDependency and ImageGalleryViewDependency, it exposes bindings to
 * components that depend on those interfaces.
 */
package com.pridatro.karta.poi.di.reportproblem

import com.pridatro.karta.poi.di.contribute.CategoryViewDependency
import com.pridatro.karta.poi.di.contribute.ImageGalleryViewDependency
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemDetailsView

import dagger.Component

@Component(
  dependencies = [ReportProblemDetailsViewDependency::class],
  modules = [ReportProblemDetailsViewModule::class]
)
@ReportProblemDetailsViewScope
interface ReportProblemDetailsViewComponent : ReportProblemDetailsViewDependency, CategoryViewDependency, ImageGalleryViewDependency {

  fun inject(view: ReportProblemDetailsView)
}
