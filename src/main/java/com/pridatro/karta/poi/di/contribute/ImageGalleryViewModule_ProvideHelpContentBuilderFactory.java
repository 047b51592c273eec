/*
 * Adapts ImageGalleryViewModule's provideHelpContentBuilder to Dagger's Factory interface. get
 * asks the module again on every call, with no caching.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.presentation.help.HelpContentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageGalleryViewModule_ProvideHelpContentBuilderFactory implements Factory<HelpContentActivity.Builder> {
  private final ImageGalleryViewModule module;

  public ImageGalleryViewModule_ProvideHelpContentBuilderFactory(ImageGalleryViewModule module) {
    this.module = module;
  }

  @Override
  public HelpContentActivity.Builder get() {
    return provideHelpContentBuilder(module);
  }

  public static ImageGalleryViewModule_ProvideHelpContentBuilderFactory create(
      ImageGalleryViewModule module) {
    return new ImageGalleryViewModule_ProvideHelpContentBuilderFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static HelpContentActivity.Builder provideHelpContentBuilder(
      ImageGalleryViewModule instance) {
    return Preconditions.checkNotNull(instance.provideHelpContentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
