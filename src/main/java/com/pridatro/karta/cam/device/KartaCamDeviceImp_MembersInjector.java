/*
 * Sets the handlerProvider field of an existing KartaCamDeviceImp under Dagger's MembersInjector
 * contract. The value comes from the one held Provider each time injectMembers runs, and the
 * static setter can also assign it alone.
 */
package com.pridatro.karta.cam.device;

import com.pridatro.karta.cam.version.KartaCamDeviceHandlerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KartaCamDeviceImp_MembersInjector implements MembersInjector<KartaCamDeviceImp> {
  private final Provider<KartaCamDeviceHandlerProvider> handlerProvider;

  public KartaCamDeviceImp_MembersInjector(
      Provider<KartaCamDeviceHandlerProvider> handlerProvider) {
    this.handlerProvider = handlerProvider;
  }

  public static MembersInjector<KartaCamDeviceImp> create(
      Provider<KartaCamDeviceHandlerProvider> handlerProvider) {
    return new KartaCamDeviceImp_MembersInjector(handlerProvider);
  }

  @Override
  public void injectMembers(KartaCamDeviceImp instance) {
    // get() runs once per injection, so the provider decides whether a new or a shared value
    // arrives.
    injectHandlerProvider(instance, handlerProvider.get());
  }

  public static void injectHandlerProvider(KartaCamDeviceImp instance,
      KartaCamDeviceHandlerProvider handlerProvider) {
    instance.handlerProvider = handlerProvider;
  }
}
