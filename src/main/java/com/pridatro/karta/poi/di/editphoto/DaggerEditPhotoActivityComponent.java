/*
 * Wires the edit-photo activity's object graph. The Builder requires an EditPhotoActivityModule
 * and a KartaPoiSdkDependency; initialize then creates providers in order: a memoized Permission,
 * a provider returning this component, and a memoized EditPhotoView built from both. Gson, Logger,
 * ExperimentalVariables, Retrofit and Analytic are forwarded to the SDK dependency on each call,
 * while inject hands EditPhotoActivity a lazy handle to the shared EditPhotoView.
 */
package com.pridatro.karta.poi.di.editphoto;

import com.google.gson.Gson;
import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.permission.Permission;
import com.pridatro.karta.poi.di.KartaPoiSdkDependency;
import com.pridatro.karta.poi.presentation.editphoto.EditPhotoActivity;
import com.pridatro.karta.poi.presentation.editphoto.EditPhotoActivity_MembersInjector;
import com.pridatro.karta.poi.presentation.editphoto.EditPhotoView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerEditPhotoActivityComponent implements EditPhotoActivityComponent {
  private final KartaPoiSdkDependency kartaPoiSdkDependency;

  /**
   * Wrapped in DoubleCheck, so every caller gets the same Permission once the first get() has
   * built it.
   */
  private Provider<Permission> providePermissionProvider;

  /**
   * Returns this very component, letting the EditPhotoView factory receive the component that owns
   * it.
   */
  private Provider<EditPhotoActivityComponent> editPhotoActivityComponentProvider;

  private Provider<EditPhotoView> provideEditPhotoViewProvider;

  private DaggerEditPhotoActivityComponent(EditPhotoActivityModule editPhotoActivityModuleParam,
      KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    this.kartaPoiSdkDependency = kartaPoiSdkDependencyParam;
    initialize(editPhotoActivityModuleParam, kartaPoiSdkDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final EditPhotoActivityModule editPhotoActivityModuleParam,
      final KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    this.providePermissionProvider = DoubleCheck.provider(EditPhotoActivityModule_ProvidePermissionFactory.create(editPhotoActivityModuleParam));
    // The double cast widens the InstanceFactory for this concrete class to a Provider of the
    // component interface; the unchecked warning it causes is suppressed on the method.
    this.editPhotoActivityComponentProvider = (Provider) (Object) InstanceFactory.create(this);
    // Must come last: it captures the two providers above by value, so moving it earlier would
    // pass null fields into the factory.
    this.provideEditPhotoViewProvider = DoubleCheck.provider(EditPhotoActivityModule_ProvideEditPhotoViewFactory.create(editPhotoActivityModuleParam, providePermissionProvider, editPhotoActivityComponentProvider));
  }

  @Override
  public Gson gson() {
    // Each forwarding method calls the SDK dependency anew and caches nothing; a null answer
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideGson(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Logger logger() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ExperimentalVariables experimentalVariables() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideExperimentalVariables(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Retrofit retrofit() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.retrofit(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Permission providePermission() {
    // Unlike the forwarding methods, Permission comes from the memoized provider, so repeated
    // calls return one module-built instance.
    return providePermissionProvider.get();
  }

  @Override
  public Analytic provideAnalytics() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(EditPhotoActivity editPhotoActivity) {
    injectEditPhotoActivity(editPhotoActivity);
  }

  private EditPhotoActivity injectEditPhotoActivity(EditPhotoActivity instance) {
    // DoubleCheck.lazy defers building the EditPhotoView until the activity first calls get();
    // because the underlying provider is memoized, later lazies and injections share that same
    // view.
    EditPhotoActivity_MembersInjector.injectEditPhotoView(instance, DoubleCheck.lazy(provideEditPhotoViewProvider));
    return instance;
  }

  public static final class Builder {
    private KartaPoiSdkDependency kartaPoiSdkDependency;

    private EditPhotoActivityModule editPhotoActivityModule;

    private Builder() {
    }

    public Builder editPhotoActivityModule(EditPhotoActivityModule editPhotoActivityModule) {
      this.editPhotoActivityModule = Preconditions.checkNotNull(editPhotoActivityModule);
      return this;
    }

    public Builder kartaPoiSdkDependency(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = Preconditions.checkNotNull(kartaPoiSdkDependency);
      return this;
    }

    public EditPhotoActivityComponent build() {
      // A missing input makes build throw IllegalStateException naming the absent class; the
      // setters already reject null arguments.
      Preconditions.checkBuilderRequirement(editPhotoActivityModule, EditPhotoActivityModule.class);
      Preconditions.checkBuilderRequirement(kartaPoiSdkDependency, KartaPoiSdkDependency.class);
      return new DaggerEditPhotoActivityComponent(editPhotoActivityModule, kartaPoiSdkDependency);
    }
  }
}
