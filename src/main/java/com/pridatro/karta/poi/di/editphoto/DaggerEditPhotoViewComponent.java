/*
 * Wires the object graph behind EditPhotoView: help and discard-dialog builders, the image-quality
 * and OCR ML pipeline, photo submission and the EditPhotoViewModel. The Builder demands an
 * EditPhotoViewModule and an EditPhotoViewDependency; initialize turns module factories into
 * memoized providers and wraps three dependency methods in small adapter providers that ask the
 * dependency on every get(). Heavy objects are built only when inject runs or a lazy handle is
 * first resolved, and the view model's first resolution pulls the ML and submit chain through the
 * providers below.
 */
package com.pridatro.karta.poi.di.editphoto;

import com.google.gson.Gson;
import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler;
import com.pridatro.karta.poi.ml.di.KartaPoiMlComponent;
import com.pridatro.karta.poi.ml.model.image.ImageQualityModel;
import com.pridatro.karta.poi.ml.model.ocr.OcrModel;
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog;
import com.pridatro.karta.poi.presentation.editphoto.EditPhotoView;
import com.pridatro.karta.poi.presentation.editphoto.EditPhotoViewModel;
import com.pridatro.karta.poi.presentation.editphoto.EditPhotoView_MembersInjector;
import com.pridatro.karta.poi.presentation.help.HelpContentActivity;
import com.pridatro.karta.poi.usecase.SubmitPoiPhotoUseCase;
import com.pridatro.karta.poi.usecase.ml.ImageMLEvaluateUseCase;
import com.pridatro.karta.poi.usecase.ml.ImageQualityUseCase;
import com.pridatro.karta.poi.usecase.ml.OcrUseCase;
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCase;
import com.pridatro.karta.poi.util.FileAccess;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerEditPhotoViewComponent implements EditPhotoViewComponent {
  private final EditPhotoViewDependency editPhotoViewDependency;

  /**
   * Provider of this component itself; its only consumer is the ML component factory in
   * initialize.
   */
  private Provider<EditPhotoViewComponent> editPhotoViewComponentProvider;

  private Provider<HelpContentActivity.Builder> provideHelpContentBuilderProvider;

  private Provider<CustomPopupDialog.Builder> provideDiscardChangeDialogBuilderProvider;

  /**
   * Memoized and shared by the image-quality and OCR model factories, so both models come from one
   * ML component instance.
   */
  private Provider<KartaPoiMlComponent> provideKartaPoiMlComponentProvider;

  private Provider<ImageQualityModel> provideImageQualityModelProvider;

  /**
   * One FileAccess, built with the logger, is shared by the image-quality and OCR use cases.
   */
  private Provider<FileAccess> provideFileAccessProvider;

  private Provider<ImageQualityUseCase> provideImageQualityUseCaseProvider;

  private Provider<OcrModel> provideOcrModelProvider;

  private Provider<OcrUseCase> provideOcrUseCaseProvider;

  /**
   * The experimentalVariables, logger and gson providers are not memoized; each get() asks the
   * dependency again.
   */
  private Provider<ExperimentalVariables> experimentalVariablesProvider;

  private Provider<Logger> loggerProvider;

  private Provider<ImageMLEvaluateUseCase> provideImageMLEvaluateUseCaseProvider;

  private Provider<Gson> gsonProvider;

  private Provider<PoiUploadScheduler> providePoiUploadSchedulerProvider;

  private Provider<SubmitPoiPhotoUseCase> provideSubmitPoiPhotoUseCaseProvider;

  private Provider<SubmitDialogTimerUseCase> provideSubmitDialogTimerUseCaseProvider;

  /**
   * Top of the chain; the view receives it only as a lazy handle.
   */
  private Provider<EditPhotoViewModel> provideEditPhotoViewModelProvider;

  private DaggerEditPhotoViewComponent(EditPhotoViewModule editPhotoViewModuleParam,
      EditPhotoViewDependency editPhotoViewDependencyParam) {
    this.editPhotoViewDependency = editPhotoViewDependencyParam;
    initialize(editPhotoViewModuleParam, editPhotoViewDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final EditPhotoViewModule editPhotoViewModuleParam,
      final EditPhotoViewDependency editPhotoViewDependencyParam) {
    this.provideHelpContentBuilderProvider = DoubleCheck.provider(EditPhotoViewModule_ProvideHelpContentBuilderFactory.create(editPhotoViewModuleParam));
    this.provideDiscardChangeDialogBuilderProvider = DoubleCheck.provider(EditPhotoViewModule_ProvideDiscardChangeDialogBuilderFactory.create(editPhotoViewModuleParam));
    this.experimentalVariablesProvider = new com_pridatro_karta_poi_di_editphoto_EditPhotoViewDependency_experimentalVariables(editPhotoViewDependencyParam);
    // Assigned before the file-access, use-case and ML-evaluate factories below, which capture it
    // by value; moving it later would hand them null.
    this.loggerProvider = new com_pridatro_karta_poi_di_editphoto_EditPhotoViewDependency_logger(editPhotoViewDependencyParam);
    // The double cast widens the InstanceFactory for this class to the component interface type;
    // the unchecked warning is suppressed on initialize.
    this.editPhotoViewComponentProvider = (Provider) (Object) InstanceFactory.create(this);
    // Wrapped in DoubleCheck, so the module builds the ML component at most once per component
    // instance, on first demand.
    this.provideKartaPoiMlComponentProvider = DoubleCheck.provider(EditPhotoViewModule_ProvideKartaPoiMlComponentFactory.create(editPhotoViewModuleParam, editPhotoViewComponentProvider));
    this.provideImageQualityModelProvider = DoubleCheck.provider(EditPhotoViewModule_ProvideImageQualityModelFactory.create(editPhotoViewModuleParam, provideKartaPoiMlComponentProvider));
    this.provideFileAccessProvider = DoubleCheck.provider(EditPhotoViewModule_ProvideFileAccessFactory.create(editPhotoViewModuleParam, loggerProvider));
    // Needs the image-quality model, the shared file access and the logger, all of which are
    // assigned on earlier lines.
    this.provideImageQualityUseCaseProvider = DoubleCheck.provider(EditPhotoViewModule_ProvideImageQualityUseCaseFactory.create(editPhotoViewModuleParam, provideImageQualityModelProvider, provideFileAccessProvider, loggerProvider));
    this.provideOcrModelProvider = DoubleCheck.provider(EditPhotoViewModule_ProvideOcrModelFactory.create(editPhotoViewModuleParam, provideKartaPoiMlComponentProvider));
    this.provideOcrUseCaseProvider = DoubleCheck.provider(EditPhotoViewModule_ProvideOcrUseCaseFactory.create(editPhotoViewModuleParam, provideOcrModelProvider, provideFileAccessProvider, loggerProvider));
    // Combines the image-quality and OCR use cases; since both were built over the same memoized
    // ML component and FileAccess providers, evaluation works with one instance of each.
    this.provideImageMLEvaluateUseCaseProvider = DoubleCheck.provider(EditPhotoViewModule_ProvideImageMLEvaluateUseCaseFactory.create(editPhotoViewModuleParam, experimentalVariablesProvider, loggerProvider, provideImageQualityUseCaseProvider, provideOcrUseCaseProvider));
    // Assigned only here because the submit use case on the following lines is its sole consumer.
    this.gsonProvider = new com_pridatro_karta_poi_di_editphoto_EditPhotoViewDependency_gson(editPhotoViewDependencyParam);
    this.providePoiUploadSchedulerProvider = DoubleCheck.provider(EditPhotoViewModule_ProvidePoiUploadSchedulerFactory.create(editPhotoViewModuleParam));
    // Submission needs Gson and the memoized upload scheduler; neither touches the ML chain.
    this.provideSubmitPoiPhotoUseCaseProvider = DoubleCheck.provider(EditPhotoViewModule_ProvideSubmitPoiPhotoUseCaseFactory.create(editPhotoViewModuleParam, gsonProvider, providePoiUploadSchedulerProvider));
    this.provideSubmitDialogTimerUseCaseProvider = DoubleCheck.provider(EditPhotoViewModule_ProvideSubmitDialogTimerUseCaseFactory.create(editPhotoViewModuleParam));
    // Assigned last, after all four of its inputs exist; the view reaches it only through the lazy
    // handle injected below.
    this.provideEditPhotoViewModelProvider = DoubleCheck.provider(EditPhotoViewModule_ProvideEditPhotoViewModelFactory.create(editPhotoViewModuleParam, experimentalVariablesProvider, provideImageMLEvaluateUseCaseProvider, provideSubmitPoiPhotoUseCaseProvider, provideSubmitDialogTimerUseCaseProvider));
  }

  @Override
  public Retrofit mlRetrofit() {
    // Forwards to the dependency's retrofit() on every call; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(editPhotoViewDependency.retrofit(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Logger provideLogger() {
    return Preconditions.checkNotNull(editPhotoViewDependency.logger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Analytic provideAnalytics() {
    return Preconditions.checkNotNull(editPhotoViewDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(EditPhotoView editPhotoView) {
    injectEditPhotoView(editPhotoView);
  }

  private EditPhotoView injectEditPhotoView(EditPhotoView instance) {
    // Eager: the help builder is created during inject, unlike the discard-dialog builder and view
    // model, which wait behind lazy handles.
    EditPhotoView_MembersInjector.injectHelpContentActivityBuilder(instance, provideHelpContentBuilderProvider.get());
    EditPhotoView_MembersInjector.injectCustomPopupDialogBuilder(instance, DoubleCheck.lazy(provideDiscardChangeDialogBuilderProvider));
    // Logger and ExperimentalVariables are read from the dependency directly rather than through
    // the adapter providers; the result is the same null-checked call.
    EditPhotoView_MembersInjector.injectLogger(instance, Preconditions.checkNotNull(editPhotoViewDependency.logger(), "Cannot return null from a non-@Nullable component method"));
    EditPhotoView_MembersInjector.injectExperimentalVariables(instance, Preconditions.checkNotNull(editPhotoViewDependency.experimentalVariables(), "Cannot return null from a non-@Nullable component method"));
    // Deferring the view model means the ML and submit chain is built only when the view first
    // calls get() on this handle; later injections share the cached instance.
    EditPhotoView_MembersInjector.injectViewModelProvider(instance, DoubleCheck.lazy(provideEditPhotoViewModelProvider));
    return instance;
  }

  public static final class Builder {
    private EditPhotoViewModule editPhotoViewModule;

    private EditPhotoViewDependency editPhotoViewDependency;

    private Builder() {
    }

    public Builder editPhotoViewModule(EditPhotoViewModule editPhotoViewModule) {
      this.editPhotoViewModule = Preconditions.checkNotNull(editPhotoViewModule);
      return this;
    }

    public Builder editPhotoViewDependency(EditPhotoViewDependency editPhotoViewDependency) {
      this.editPhotoViewDependency = Preconditions.checkNotNull(editPhotoViewDependency);
      return this;
    }

    public EditPhotoViewComponent build() {
      // build throws IllegalStateException naming whichever required input was never set; the
      // setters already reject null.
      Preconditions.checkBuilderRequirement(editPhotoViewModule, EditPhotoViewModule.class);
      Preconditions.checkBuilderRequirement(editPhotoViewDependency, EditPhotoViewDependency.class);
      return new DaggerEditPhotoViewComponent(editPhotoViewModule, editPhotoViewDependency);
    }
  }

  /**
   * Adapts a dependency method to Provider so module factories can consume it; each get() asks the
   * dependency again and null-checks the answer, caching nothing.
   */
  private static class com_pridatro_karta_poi_di_editphoto_EditPhotoViewDependency_experimentalVariables implements Provider<ExperimentalVariables> {
    private final EditPhotoViewDependency editPhotoViewDependency;

    com_pridatro_karta_poi_di_editphoto_EditPhotoViewDependency_experimentalVariables(EditPhotoViewDependency editPhotoViewDependency) {
      this.editPhotoViewDependency = editPhotoViewDependency;
    }

    @Override
    public ExperimentalVariables get() {
      return Preconditions.checkNotNull(editPhotoViewDependency.experimentalVariables(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the logger, consumed by the file-access, use-case and ML-evaluate
   * factories.
   */
  private static class com_pridatro_karta_poi_di_editphoto_EditPhotoViewDependency_logger implements Provider<Logger> {
    private final EditPhotoViewDependency editPhotoViewDependency;

    com_pridatro_karta_poi_di_editphoto_EditPhotoViewDependency_logger(EditPhotoViewDependency editPhotoViewDependency) {
      this.editPhotoViewDependency = editPhotoViewDependency;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(editPhotoViewDependency.logger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gson adapter; only the submit-photo use case factory consumes it.
   */
  private static class com_pridatro_karta_poi_di_editphoto_EditPhotoViewDependency_gson implements Provider<Gson> {
    private final EditPhotoViewDependency editPhotoViewDependency;

    com_pridatro_karta_poi_di_editphoto_EditPhotoViewDependency_gson(EditPhotoViewDependency editPhotoViewDependency) {
      this.editPhotoViewDependency = editPhotoViewDependency;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(editPhotoViewDependency.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
