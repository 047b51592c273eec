/*
 * Assembles a ReportProblemDetailsViewModelFactory from six inputs: the submit dialog timer use
 * case, the report-submission and verify-task use cases, the Wi-Fi scan use case, a Permission and
 * ExperimentalVariables. The constructor stores one Provider per input. get() resolves all six in
 * a fixed order and passes them to the module's provideReportProblemDetailsViewModelFactory
 * through the static helper, which also rejects null. Four of the inputs have their own factories
 * in this package, so one get() here can set off building those objects as well.
 */
package com.pridatro.karta.poi.di.reportproblem;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.component.permission.Permission;
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemDetailsViewModelFactory;
import com.pridatro.karta.poi.usecase.SubmitReportPoiUseCase;
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCase;
import com.pridatro.karta.poi.usecase.verifyplace.SubmitVerifyTaskUseCase;
import com.pridatro.karta.poi.usecase.wifi.WifiScanUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportProblemDetailsViewModule_ProvideReportProblemDetailsViewModelFactoryFactory implements Factory<ReportProblemDetailsViewModelFactory> {
  private final ReportProblemDetailsViewModule module;

  /**
   * Supplies the value passed as the parameter named submit; its type matches what the module's
   * provideSubmit returns.
   */
  private final Provider<SubmitDialogTimerUseCase> submitDialogTimerUseCaseProvider;

  private final Provider<SubmitReportPoiUseCase> submitReportPoiUseCaseProvider;

  private final Provider<SubmitVerifyTaskUseCase> submitVerifyTaskUseCaseProvider;

  private final Provider<WifiScanUseCase> wifiScanUseCaseProvider;

  private final Provider<Permission> permissionProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  public ReportProblemDetailsViewModule_ProvideReportProblemDetailsViewModelFactoryFactory(
      ReportProblemDetailsViewModule module,
      Provider<SubmitDialogTimerUseCase> submitDialogTimerUseCaseProvider,
      Provider<SubmitReportPoiUseCase> submitReportPoiUseCaseProvider,
      Provider<SubmitVerifyTaskUseCase> submitVerifyTaskUseCaseProvider,
      Provider<WifiScanUseCase> wifiScanUseCaseProvider,
      Provider<Permission> permissionProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    this.module = module;
    this.submitDialogTimerUseCaseProvider = submitDialogTimerUseCaseProvider;
    this.submitReportPoiUseCaseProvider = submitReportPoiUseCaseProvider;
    this.submitVerifyTaskUseCaseProvider = submitVerifyTaskUseCaseProvider;
    this.wifiScanUseCaseProvider = wifiScanUseCaseProvider;
    this.permissionProvider = permissionProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
  }

  @Override
  public ReportProblemDetailsViewModelFactory get() {
    // Providers are called left to right, timer first and experiment variables last; if one
    // throws, the later providers are not called and nothing is built.
    return provideReportProblemDetailsViewModelFactory(module, submitDialogTimerUseCaseProvider.get(), submitReportPoiUseCaseProvider.get(), submitVerifyTaskUseCaseProvider.get(), wifiScanUseCaseProvider.get(), permissionProvider.get(), experimentalVariablesProvider.get());
  }

  public static ReportProblemDetailsViewModule_ProvideReportProblemDetailsViewModelFactoryFactory create(
      ReportProblemDetailsViewModule module,
      Provider<SubmitDialogTimerUseCase> submitDialogTimerUseCaseProvider,
      Provider<SubmitReportPoiUseCase> submitReportPoiUseCaseProvider,
      Provider<SubmitVerifyTaskUseCase> submitVerifyTaskUseCaseProvider,
      Provider<WifiScanUseCase> wifiScanUseCaseProvider,
      Provider<Permission> permissionProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider) {
    return new ReportProblemDetailsViewModule_ProvideReportProblemDetailsViewModelFactoryFactory(module, submitDialogTimerUseCaseProvider, submitReportPoiUseCaseProvider, submitVerifyTaskUseCaseProvider, wifiScanUseCaseProvider, permissionProvider, experimentalVariablesProvider);
  }

  /**
   * The first use-case parameter is named submit but holds the SubmitDialogTimerUseCase; it is
   * forwarded first, matching the module method's argument order.
   */
  public static ReportProblemDetailsViewModelFactory provideReportProblemDetailsViewModelFactory(
      ReportProblemDetailsViewModule instance,
      SubmitDialogTimerUseCase submit, SubmitReportPoiUseCase submitReportPoiUseCase,
      SubmitVerifyTaskUseCase submitVerifyTaskUseCase, WifiScanUseCase wifiScanUseCase,
      Permission permission, ExperimentalVariables experimentalVariables) {
    // A null factory becomes a NullPointerException here, so the view-model provider downstream
    // always receives a non-null object.
    return Preconditions.checkNotNull(instance.provideReportProblemDetailsViewModelFactory(submit, submitReportPoiUseCase, submitVerifyTaskUseCase, wifiScanUseCase, permission, experimentalVariables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
