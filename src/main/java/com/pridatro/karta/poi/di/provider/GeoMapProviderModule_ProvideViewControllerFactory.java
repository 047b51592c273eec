/*
 * Turns a ViewProvider into a ViewController via GeoMapProviderModule.INSTANCE, resolving the
 * ViewProvider and calling the module again on each get().
 */
package com.pridatro.karta.poi.di.provider;

import com.pridatro.karta.poi.component.map.geo.controller.view.ViewController;
import com.pridatro.karta.poi.component.map.geo.controller.view.ViewProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoMapProviderModule_ProvideViewControllerFactory implements Factory<ViewController> {
  private final Provider<ViewProvider> viewProvider;

  public GeoMapProviderModule_ProvideViewControllerFactory(Provider<ViewProvider> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ViewController get() {
    // Any exception from the ViewProvider provider propagates before the module is called.
    return provideViewController(viewProvider.get());
  }

  public static GeoMapProviderModule_ProvideViewControllerFactory create(
      Provider<ViewProvider> viewProvider) {
    // Static shorthand for the constructor; stores the provider without calling it.
    return new GeoMapProviderModule_ProvideViewControllerFactory(viewProvider);
  }

  public static ViewController provideViewController(ViewProvider viewProvider) {
    // Rejects a null controller with NullPointerException and the message below.
    return Preconditions.checkNotNull(GeoMapProviderModule.INSTANCE.provideViewController(viewProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
