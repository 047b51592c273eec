/*
 * Wires the verify-place details screen. The builder collects a module and a dependency, the
 * constructor keeps the dependency and runs initialize once to build the provider chains, and
 * inject fills a VerifyPlaceDetailsView from those chains. Module-backed objects are wrapped in
 * DoubleCheck, so each is created at most once per component. Values pulled from the dependency
 * through LoggerProvider and GsonProvider are fetched again on each request. The view model is
 * built from the logger, a submit timer use case and a submit-verify-task use case, which in turn
 * needs Gson and an upload scheduler.
 */
package com.pridatro.karta.poi.di.verifyplace;

import com.google.gson.Gson;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler;
import com.pridatro.karta.poi.presentation.addplace.address.AddressView;
import com.pridatro.karta.poi.presentation.addplace.category.CategoryView;
import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryView;
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog;
import com.pridatro.karta.poi.presentation.help.HelpContentActivity;
import com.pridatro.karta.poi.presentation.map.MapActivity;
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceDetailsView;
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceDetailsViewModel;
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceDetailsView_MembersInjector;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerUseCase;
import com.pridatro.karta.poi.usecase.verifyplace.SubmitVerifyTaskUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerVerifyPlaceDetailsViewComponent implements VerifyPlaceDetailsViewComponent {
    // Kept after construction because the forwarding accessors and injectVerifyPlaceDetailsView
    // read from it directly rather than through a provider field.
    private final VerifyPlaceDetailsViewDependency verifyPlaceDetailsViewDependency;

    private Provider<CategoryView> provideCategoryViewProvider;

    private Provider<HelpContentActivity.Builder> provideHelpContentBuilderProvider;

    // Yields this same component instance, so the category and gallery view factories can receive
    // the component itself.
    private Provider<VerifyPlaceDetailsViewComponent> verifyPlaceDetailsViewComponentProvider;

    private Provider<ImageGalleryView> provideImageGalleryViewProvider;

    private Provider<AddressView> provideAddressViewProvider;

    private Provider<VerifyPlaceDetailsViewModel> provideViewModelProvider;

    private Provider<CustomPopupDialog.Builder> provideDiscardChangeDialogBuilderProvider;

    private Provider<SubmitDialogTimerUseCase> provideSubmitProvider;

    private Provider<Logger> loggerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<PoiUploadScheduler> providePoiUploadSchedulerProvider;

    private Provider<SubmitVerifyTaskUseCase> provideSubmitVerifyTaskUseCaseProvider;

    private Provider<MapActivity.Builder> provideMapBuilderProvider;

    // Only Builder.build calls this constructor, and build has already rejected a missing module
    // or dependency. The dependency is stored for later accessor calls, while initialize takes the
    // parameters directly.
    private DaggerVerifyPlaceDetailsViewComponent(VerifyPlaceDetailsViewModule verifyPlaceDetailsViewModuleParam,
        VerifyPlaceDetailsViewDependency verifyPlaceDetailsViewDependencyParam) {
        this.verifyPlaceDetailsViewDependency = verifyPlaceDetailsViewDependencyParam;
        initialize(verifyPlaceDetailsViewModuleParam, verifyPlaceDetailsViewDependencyParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Assignment order matters because each factory captures the provider fields as they stand
    // when it is created. A provider must be assigned before any line that passes it on. For
    // example, moving the submit-verify-task line above the Gson or scheduler lines would hand its
    // factory null providers.
    @SuppressWarnings("unchecked")
    private void initialize(final VerifyPlaceDetailsViewModule verifyPlaceDetailsViewModuleParam,
        final VerifyPlaceDetailsViewDependency verifyPlaceDetailsViewDependencyParam) {
        this.loggerProvider = new LoggerProvider(verifyPlaceDetailsViewDependencyParam);
        // DoubleCheck keeps the first value the factory returns and gives back that same object on
        // later get calls. The submit timer use case is therefore shared by everything in this
        // component that uses it.
        this.provideSubmitProvider = DoubleCheck.provider(VerifyPlaceDetailsViewModule_ProvideSubmitFactory.create(verifyPlaceDetailsViewModuleParam));
        this.gsonProvider = new GsonProvider(verifyPlaceDetailsViewDependencyParam);
        this.providePoiUploadSchedulerProvider = DoubleCheck.provider(VerifyPlaceDetailsViewModule_ProvidePoiUploadSchedulerFactory.create(verifyPlaceDetailsViewModuleParam));
        // Combines the dependency's Gson with the cached upload scheduler. Both provider fields
        // are assigned just above, which this line relies on.
        this.provideSubmitVerifyTaskUseCaseProvider = DoubleCheck.provider(VerifyPlaceDetailsViewModule_ProvideSubmitVerifyTaskUseCaseFactory.create(verifyPlaceDetailsViewModuleParam, gsonProvider, providePoiUploadSchedulerProvider));
        // The view model factory takes three earlier providers, so this line has to follow all of
        // them.
        this.provideViewModelProvider = DoubleCheck.provider(VerifyPlaceDetailsViewModule_ProvideViewModelFactory.create(verifyPlaceDetailsViewModuleParam, loggerProvider, provideSubmitProvider, provideSubmitVerifyTaskUseCaseProvider));
        this.provideAddressViewProvider = DoubleCheck.provider(VerifyPlaceDetailsViewModule_ProvideAddressViewFactory.create(verifyPlaceDetailsViewModuleParam));
        // Must be created before the category and gallery factories that take it; InstanceFactory
        // returns this component on every get.
        this.verifyPlaceDetailsViewComponentProvider = InstanceFactory.create(this);
        this.provideCategoryViewProvider = DoubleCheck.provider(VerifyPlaceDetailsViewModule_ProvideCategoryViewFactory.create(verifyPlaceDetailsViewModuleParam, verifyPlaceDetailsViewComponentProvider));
        this.provideImageGalleryViewProvider = DoubleCheck.provider(VerifyPlaceDetailsViewModule_ProvideImageGalleryViewFactory.create(verifyPlaceDetailsViewModuleParam, verifyPlaceDetailsViewComponentProvider));
        this.provideMapBuilderProvider = DoubleCheck.provider(VerifyPlaceDetailsViewModule_ProvideMapBuilderFactory.create(verifyPlaceDetailsViewModuleParam));
        this.provideDiscardChangeDialogBuilderProvider = DoubleCheck.provider(VerifyPlaceDetailsViewModule_ProvideDiscardChangeDialogBuilderFactory.create(verifyPlaceDetailsViewModuleParam));
        this.provideHelpContentBuilderProvider = DoubleCheck.provider(VerifyPlaceDetailsViewModule_ProvideHelpContentBuilderFactory.create(verifyPlaceDetailsViewModuleParam));
    }

    // Each accessor forwards to the dependency on every call and throws NullPointerException with
    // the given message if the dependency returns null.
    @Override
    public GeoCollectionRepo geoCollectionRepo() {
        return Preconditions.checkNotNull(verifyPlaceDetailsViewDependency.geoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CrowdsourcingRepo crowdsourcingRepo() {
        // Reads from the dependency method spelled crowdSourcingRepo.
        return Preconditions.checkNotNull(verifyPlaceDetailsViewDependency.crowdSourcingRepo(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Gson gson() {
        return Preconditions.checkNotNull(verifyPlaceDetailsViewDependency.gson(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Logger logger() {
        return Preconditions.checkNotNull(verifyPlaceDetailsViewDependency.logger(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ExperimentalVariables experimentation() {
        // Exposed as experimentation but read from the dependency's experimentalVariables method.
        return Preconditions.checkNotNull(verifyPlaceDetailsViewDependency.experimentalVariables(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(VerifyPlaceDetailsView verifyPlaceDetailsView) {
        injectVerifyPlaceDetailsView(verifyPlaceDetailsView);
    }

    // The six Lazy members defer building the view model and views until the view first asks for
    // them. Each wrapped provider is already a DoubleCheck, and DoubleCheck.lazy hands back such a
    // provider unchanged. As a result, every Lazy and every later injection share one instance per
    // component.
    private VerifyPlaceDetailsView injectVerifyPlaceDetailsView(VerifyPlaceDetailsView instance) {
        VerifyPlaceDetailsView_MembersInjector.injectViewModelProvider(instance, DoubleCheck.lazy(provideViewModelProvider));
        VerifyPlaceDetailsView_MembersInjector.injectAddressView(instance, DoubleCheck.lazy(provideAddressViewProvider));
        VerifyPlaceDetailsView_MembersInjector.injectCategoryView(instance, DoubleCheck.lazy(provideCategoryViewProvider));
        VerifyPlaceDetailsView_MembersInjector.injectImageGalleryView(instance, DoubleCheck.lazy(provideImageGalleryViewProvider));
        VerifyPlaceDetailsView_MembersInjector.injectMapActivityBuilder(instance, DoubleCheck.lazy(provideMapBuilderProvider));
        VerifyPlaceDetailsView_MembersInjector.injectCustomPopupDialogBuilder(instance, DoubleCheck.lazy(provideDiscardChangeDialogBuilderProvider));
        // The logger and experiment flags are read from the dependency at injection time, so a
        // null value fails here rather than later in the view.
        VerifyPlaceDetailsView_MembersInjector.injectLogger(instance, Preconditions.checkNotNull(verifyPlaceDetailsViewDependency.logger(), "Cannot return null from a non-@Nullable component method"));
        // Unlike the Lazy members, the help content builder is resolved now, so the first inject
        // call creates it and later calls reuse the cached one.
        VerifyPlaceDetailsView_MembersInjector.injectHelpContentActivityBuilder(instance, provideHelpContentBuilderProvider.get());
        VerifyPlaceDetailsView_MembersInjector.injectExperimentalVariables(instance, Preconditions.checkNotNull(verifyPlaceDetailsViewDependency.experimentalVariables(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    // Both setters reject null at once. build then throws IllegalStateException naming the class
    // of any part that was never set.
    public static final class Builder {
        private VerifyPlaceDetailsViewModule verifyPlaceDetailsViewModule;

        private VerifyPlaceDetailsViewDependency verifyPlaceDetailsViewDependency;

        private Builder() {
        }

        public Builder verifyPlaceDetailsViewModule(VerifyPlaceDetailsViewModule verifyPlaceDetailsViewModule) {
            this.verifyPlaceDetailsViewModule = Preconditions.checkNotNull(verifyPlaceDetailsViewModule);
            return this;
        }

        public Builder verifyPlaceDetailsViewDependency(VerifyPlaceDetailsViewDependency verifyPlaceDetailsViewDependency) {
            this.verifyPlaceDetailsViewDependency = Preconditions.checkNotNull(verifyPlaceDetailsViewDependency);
            return this;
        }

        public VerifyPlaceDetailsViewComponent build() {
            Preconditions.checkBuilderRequirement(verifyPlaceDetailsViewModule, VerifyPlaceDetailsViewModule.class);
            Preconditions.checkBuilderRequirement(verifyPlaceDetailsViewDependency, VerifyPlaceDetailsViewDependency.class);
            return new DaggerVerifyPlaceDetailsViewComponent(verifyPlaceDetailsViewModule, verifyPlaceDetailsViewDependency);
        }
    }

    // Asks the dependency for the logger on each get without caching. Whether callers see one
    // object or several depends on the dependency.
    private static class LoggerProvider implements Provider<Logger> {
        private final VerifyPlaceDetailsViewDependency verifyPlaceDetailsViewDependency;

        LoggerProvider(VerifyPlaceDetailsViewDependency verifyPlaceDetailsViewDependency) {
            this.verifyPlaceDetailsViewDependency = verifyPlaceDetailsViewDependency;
        }

        @Override
        public Logger get() {
            return Preconditions.checkNotNull(verifyPlaceDetailsViewDependency.logger(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Same pattern as LoggerProvider, here for Gson; it feeds the submit-verify-task use case
    // factory.
    private static class GsonProvider implements Provider<Gson> {
        private final VerifyPlaceDetailsViewDependency verifyPlaceDetailsViewDependency;

        GsonProvider(VerifyPlaceDetailsViewDependency verifyPlaceDetailsViewDependency) {
            this.verifyPlaceDetailsViewDependency = verifyPlaceDetailsViewDependency;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(verifyPlaceDetailsViewDependency.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
