/*
 * Injects five dependencies into an EditPhotoView in a fixed order: the help screen builder, the
 * popup dialog builder, the logger, the experimental variables, then the view model. The help
 * builder, logger and experimental variables are taken from their providers during injectMembers,
 * so they exist as soon as injection returns. The popup dialog builder and the view model are held
 * as Lazy wrappers and are created only on first get. Each static helper only assigns one field
 * and can be called alone.
 */
package com.pridatro.karta.poi.presentation.editphoto;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog;
import com.pridatro.karta.poi.presentation.help.HelpContentActivity;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class EditPhotoView_MembersInjector implements MembersInjector<EditPhotoView> {
  private final Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider;

  private final Provider<CustomPopupDialog.Builder> customPopupDialogBuilderProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  private final Provider<EditPhotoViewModel> viewModelProvider;

  public EditPhotoView_MembersInjector(
      Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider,
      Provider<CustomPopupDialog.Builder> customPopupDialogBuilderProvider,
      Provider<Logger> loggerProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<EditPhotoViewModel> viewModelProvider) {
    this.helpContentActivityBuilderProvider = helpContentActivityBuilderProvider;
    this.customPopupDialogBuilderProvider = customPopupDialogBuilderProvider;
    this.loggerProvider = loggerProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<EditPhotoView> create(
      Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider,
      Provider<CustomPopupDialog.Builder> customPopupDialogBuilderProvider,
      Provider<Logger> loggerProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<EditPhotoViewModel> viewModelProvider) {
    return new EditPhotoView_MembersInjector(helpContentActivityBuilderProvider, customPopupDialogBuilderProvider, loggerProvider, experimentalVariablesProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(EditPhotoView instance) {
    // The eager get calls run from top to bottom. If one of them throws, every field after it in
    // this method stays unset.
    injectHelpContentActivityBuilder(instance, helpContentActivityBuilderProvider.get());
    // The wrapper caches its first result, so repeated get calls on the same view reuse one dialog
    // builder. A later injectMembers call brings a fresh wrapper.
    injectCustomPopupDialogBuilder(instance, DoubleCheck.lazy(customPopupDialogBuilderProvider));
    injectLogger(instance, loggerProvider.get());
    injectExperimentalVariables(instance, experimentalVariablesProvider.get());
    // Injected last and deferred, so creating the view model never depends on injection order. It
    // happens on the view's first get.
    injectViewModelProvider(instance, DoubleCheck.lazy(viewModelProvider));
  }

  public static void injectHelpContentActivityBuilder(EditPhotoView instance,
      HelpContentActivity.Builder helpContentActivityBuilder) {
    instance.helpContentActivityBuilder = helpContentActivityBuilder;
  }

  public static void injectCustomPopupDialogBuilder(EditPhotoView instance,
      Lazy<CustomPopupDialog.Builder> customPopupDialogBuilder) {
    instance.customPopupDialogBuilder = customPopupDialogBuilder;
  }

  public static void injectLogger(EditPhotoView instance, Logger logger) {
    // Plain assignment with no null check. The logger is whatever loggerProvider returned when
    // injectMembers ran.
    instance.logger = logger;
  }

  public static void injectExperimentalVariables(EditPhotoView instance,
      ExperimentalVariables experimentalVariables) {
    instance.experimentalVariables = experimentalVariables;
  }

  public static void injectViewModelProvider(EditPhotoView instance,
      Lazy<EditPhotoViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
