/*
 * Builds the object graph for ImageGalleryView and fills its fields with it, using the Dagger
 * runtime helpers. A Builder must get both an ImageGalleryViewModule and an
 * ImageGalleryViewDependency before build() creates the component. The module supplies the view
 * model, help-content builder, adapter and remove-photo dialog builder, each cached once per
 * component. The dependency supplies the logger and experiment variables on every call. inject
 * gives the view lazy handles to the view model and dialog builder, but it resolves the adapter
 * and help builder immediately.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryAdapter;
import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryView;
import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryViewModel;
import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryView_MembersInjector;
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog;
import com.pridatro.karta.poi.presentation.help.HelpContentActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerImageGalleryViewComponent implements ImageGalleryViewComponent {
  /**
   * Every field except loggerProvider and experimentationProvider is a DoubleCheck provider, so
   * repeated get() calls return the same object.
   */
  private Provider<ImageGalleryViewModel> provideViewModelProvider;

  private Provider<HelpContentActivity.Builder> provideHelpContentBuilderProvider;

  private Provider<Logger> loggerProvider;

  private Provider<ExperimentalVariables> experimentationProvider;

  private Provider<ImageGalleryAdapter> provideImageGalleryAdapterProvider;

  private Provider<CustomPopupDialog.Builder> provideRemovePhotoDialogBuilderProvider;

  private DaggerImageGalleryViewComponent(ImageGalleryViewModule imageGalleryViewModuleParam, 
      ImageGalleryViewDependency imageGalleryViewDependencyParam) {
    initialize(imageGalleryViewModuleParam, imageGalleryViewDependencyParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ImageGalleryViewModule imageGalleryViewModuleParam,
      final ImageGalleryViewDependency imageGalleryViewDependencyParam) {
    // The view-model factory takes only the module, so it can be wired first with no other
    // provider in place.
    this.provideViewModelProvider = DoubleCheck.provider(ImageGalleryViewModule_ProvideViewModelFactory.create(imageGalleryViewModuleParam));
    this.loggerProvider = new LoggerProvider(imageGalleryViewDependencyParam);
    this.provideHelpContentBuilderProvider = DoubleCheck.provider(ImageGalleryViewModule_ProvideHelpContentBuilderFactory.create(imageGalleryViewModuleParam));
    this.experimentationProvider = new ExperimentationProvider(imageGalleryViewDependencyParam);
    // The adapter factory receives four providers, so this line must stay after all of them are
    // assigned. It also shares the scoped view-model and help-builder providers, which means any
    // get() on them returns the same objects the view receives.
    this.provideImageGalleryAdapterProvider = DoubleCheck.provider(ImageGalleryViewModule_ProvideImageGalleryAdapterFactory.create(imageGalleryViewModuleParam, loggerProvider, provideViewModelProvider, provideHelpContentBuilderProvider, experimentationProvider));
    this.provideRemovePhotoDialogBuilderProvider = DoubleCheck.provider(ImageGalleryViewModule_ProvideRemovePhotoDialogBuilderFactory.create(imageGalleryViewModuleParam));
  }

  @Override
  public void inject(ImageGalleryView imageGalleryView) {
    injectImageGalleryView(imageGalleryView);
  }

  private ImageGalleryView injectImageGalleryView(ImageGalleryView instance) {
    ImageGalleryView_MembersInjector.injectViewModelProvider(instance, DoubleCheck.lazy(provideViewModelProvider));
    // Unlike the lazy fields, the adapter is built during injection through get(). Because its
    // provider is scoped, a second inject from the same component gets the same adapter.
    ImageGalleryView_MembersInjector.injectAdapter(instance, provideImageGalleryAdapterProvider.get());
    ImageGalleryView_MembersInjector.injectRemovePhotoDialogBuilder(instance, DoubleCheck.lazy(provideRemovePhotoDialogBuilderProvider));
    // This is also resolved eagerly, so its module method runs no later than the first inject.
    ImageGalleryView_MembersInjector.injectHelpContentActivityBuilder(instance, provideHelpContentBuilderProvider.get());
    return instance;
  }

  public static final class Builder {
    private ImageGalleryViewModule imageGalleryViewModule;

    private ImageGalleryViewDependency imageGalleryViewDependency;

    private Builder() {
    }

    /**
     * Either value left unset makes build throw IllegalStateException. The setters have already
     * refused nulls with NullPointerException.
     */
    public ImageGalleryViewComponent build() {
      Preconditions.checkBuilderRequirement(imageGalleryViewModule, ImageGalleryViewModule.class);
      Preconditions.checkBuilderRequirement(imageGalleryViewDependency, ImageGalleryViewDependency.class);
      return new DaggerImageGalleryViewComponent(imageGalleryViewModule, imageGalleryViewDependency);
    }

    public Builder imageGalleryViewModule(ImageGalleryViewModule imageGalleryViewModule) {
      this.imageGalleryViewModule = Preconditions.checkNotNull(imageGalleryViewModule);
      return this;
    }

    public Builder imageGalleryViewDependency(
        ImageGalleryViewDependency imageGalleryViewDependency) {
      this.imageGalleryViewDependency = Preconditions.checkNotNull(imageGalleryViewDependency);
      return this;
    }
  }

  /**
   * Calls experimentation() on the dependency on every get() and throws NullPointerException if it
   * returns null.
   */
  private static class ExperimentationProvider implements Provider<ExperimentalVariables> {
    private final ImageGalleryViewDependency imageGalleryViewDependency;

    ExperimentationProvider(ImageGalleryViewDependency imageGalleryViewDependency) {
      this.imageGalleryViewDependency = imageGalleryViewDependency;
    }

    @Override
    public ExperimentalVariables get() {
      return Preconditions.checkNotNull(imageGalleryViewDependency.experimentation(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This private nested class belongs to this component alone, and it asks the dependency for a
   * logger on each get().
   */
  private static class LoggerProvider implements Provider<Logger> {
    private final ImageGalleryViewDependency imageGalleryViewDependency;

    LoggerProvider(ImageGalleryViewDependency imageGalleryViewDependency) {
      this.imageGalleryViewDependency = imageGalleryViewDependency;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(imageGalleryViewDependency.logger(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
