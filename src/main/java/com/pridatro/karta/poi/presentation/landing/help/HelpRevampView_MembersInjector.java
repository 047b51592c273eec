/*
 * Fills a HelpRevampView's dependency fields from five providers, so the view needs no constructor
 * arguments for them. A caller builds the injector through create or the constructor, then calls
 * injectMembers for each view. That method resolves the content-activity builder, deeplink string
 * and logger right away. It hands over the view model and client name as Lazy wrappers, so their
 * providers are not called until the view asks for them. Each static inject method sets one field
 * and can be called on its own.
 */
package com.pridatro.karta.poi.presentation.landing.help;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.presentation.help.HelpContentActivity;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Named;
import javax.inject.Provider;

public final class HelpRevampView_MembersInjector implements MembersInjector<HelpRevampView> {
  private final Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider;

  private final Provider<String> deeplinkProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<HelpViewModel> viewModelProvider;

  private final Provider<String> clientNameProvider;

  public HelpRevampView_MembersInjector(
      Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider,
      Provider<String> deeplinkProvider, Provider<Logger> loggerProvider,
      Provider<HelpViewModel> viewModelProvider, Provider<String> clientNameProvider) {
    this.helpContentActivityBuilderProvider = helpContentActivityBuilderProvider;
    this.deeplinkProvider = deeplinkProvider;
    this.loggerProvider = loggerProvider;
    this.viewModelProvider = viewModelProvider;
    this.clientNameProvider = clientNameProvider;
  }

  public static MembersInjector<HelpRevampView> create(
      Provider<HelpContentActivity.Builder> helpContentActivityBuilderProvider,
      Provider<String> deeplinkProvider, Provider<Logger> loggerProvider,
      Provider<HelpViewModel> viewModelProvider, Provider<String> clientNameProvider) {
    return new HelpRevampView_MembersInjector(helpContentActivityBuilderProvider, deeplinkProvider, loggerProvider, viewModelProvider, clientNameProvider);
  }

  /**
   * The first three values are fetched here, so a provider that throws stops injection before
   * either Lazy field is set. For the two Lazy fields, the first get() on viewModelProvider runs
   * the view model provider, and later calls return that same object.
   */
  @Override
  public void injectMembers(HelpRevampView instance) {
    injectHelpContentActivityBuilder(instance, helpContentActivityBuilderProvider.get());
    injectDeeplink(instance, deeplinkProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectViewModelProvider(instance, DoubleCheck.lazy(viewModelProvider));
    injectClientName(instance, DoubleCheck.lazy(clientNameProvider));
  }

  public static void injectHelpContentActivityBuilder(HelpRevampView instance,
      HelpContentActivity.Builder helpContentActivityBuilder) {
    instance.helpContentActivityBuilder = helpContentActivityBuilder;
  }

  /**
   * The qualifier picks which String binding feeds this field, and the value is stored without any
   * check.
   */
  @Named("deeplink")
  public static void injectDeeplink(HelpRevampView instance, String deeplink) {
    instance.deeplink = deeplink;
  }

  public static void injectLogger(HelpRevampView instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectViewModelProvider(HelpRevampView instance,
      Lazy<HelpViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  /**
   * This stores the Lazy rather than a string, so the client name is looked up only when the view
   * first reads it.
   */
  @Named("ClientTypeName")
  public static void injectClientName(HelpRevampView instance, Lazy<String> clientName) {
    instance.clientName = clientName;
  }
}
