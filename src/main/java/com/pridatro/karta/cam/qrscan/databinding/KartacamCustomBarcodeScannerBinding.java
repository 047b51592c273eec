/*
 * Wires the barcode scanner layout's two child views into typed fields. `inflate` attaches the
 * layout's content to a required parent and then calls `bind` on that parent. So `getRoot` returns
 * the parent, not a newly created view. `bind` looks up the surface and the viewfinder by ID under
 * the given root and throws with the missing view's resource name if either lookup fails.
 */
package com.pridatro.karta.cam.qrscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridatro.karta.cam.qrscan.KartaBarcodeView;
import com.pridatro.karta.cam.qrscan.KartaViewFinder;
import com.pridatro.karta.cam.qrscan.R;

public final class KartacamCustomBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final KartaBarcodeView zxingBarcodeSurface;

  @NonNull
  public final KartaViewFinder zxingViewfinderView;

  private KartacamCustomBarcodeScannerBinding(@NonNull View rootView,
      @NonNull KartaBarcodeView zxingBarcodeSurface,
      @NonNull KartaViewFinder zxingViewfinderView) {
    this.rootView = rootView;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KartacamCustomBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The `@NonNull` annotations are not enforced at run time, so a null parent is rejected here
    // with a named exception instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument `inflate` attaches the inflated content under parent, which is why the
    // children are then searched for starting from parent.
    inflater.inflate(R.layout.kartacam_custom_barcode_scanner, parent);
    return bind(parent);
  }

  @NonNull
  public static KartacamCustomBarcodeScannerBinding bind(@NonNull View rootView) {
    int id;
    // `id` always holds the ID of the last lookup tried, so the code after the block names exactly
    // the view that was missing; for example, if the surface is found but the viewfinder is not,
    // `id` is `zxing_viewfinder_view`.
    missingId: {
      id = R.id.zxing_barcode_surface;
      KartaBarcodeView zxingBarcodeSurface = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      KartaViewFinder zxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      return new KartacamCustomBarcodeScannerBinding(rootView, zxingBarcodeSurface,
          zxingViewfinderView);
    }
    // `getResourceName` turns the numeric ID into a readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
