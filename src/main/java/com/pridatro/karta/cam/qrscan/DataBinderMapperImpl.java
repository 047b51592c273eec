/*
 * Maps six layout resources to their binding classes for AndroidX data binding. getDataBinder
 * turns an R.layout id into a local id from 1 to 6 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks that the root view's tag is the one expected for that layout and builds the matching
 * binding. getLayoutId goes the other way, from tag to R.layout id, and convertBrIdToString names
 * a small set of variable ids. collectDependencies lists two more mappers, which cover layouts and
 * ids this one does not.
 */
package com.pridatro.karta.cam.qrscan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.qrscan.databinding.ActivityKartacamAddManuallyBindingImpl;
import com.pridatro.karta.cam.qrscan.databinding.ActivityKartacamQrscanBindingImpl;
import com.pridatro.karta.cam.qrscan.databinding.FragmentKartacamAddManuallyBindingImpl;
import com.pridatro.karta.cam.qrscan.databinding.FragmentKartacamScanDeviceBindingImpl;
import com.pridatro.karta.cam.qrscan.databinding.LayoutItemEnterCameraIdBindingImpl;
import com.pridatro.karta.cam.qrscan.databinding.LayoutItemIotDevcieBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. A 0 in
   * getDataBinder can then mean only that the layout is unknown.
   */
  private static final int LAYOUT_ACTIVITYKARTACAMADDMANUALLY = 1;

  private static final int LAYOUT_ACTIVITYKARTACAMQRSCAN = 2;

  private static final int LAYOUT_FRAGMENTKARTACAMADDMANUALLY = 3;

  private static final int LAYOUT_FRAGMENTKARTACAMSCANDEVICE = 4;

  private static final int LAYOUT_LAYOUTITEMENTERCAMERAID = 5;

  private static final int LAYOUT_LAYOUTITEMIOTDEVCIE = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kartacam_add_manually, LAYOUT_ACTIVITYKARTACAMADDMANUALLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kartacam_qrscan, LAYOUT_ACTIVITYKARTACAMQRSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kartacam_add_manually, LAYOUT_FRAGMENTKARTACAMADDMANUALLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kartacam_scan_device, LAYOUT_FRAGMENTKARTACAMSCANDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_enter_camera_id, LAYOUT_LAYOUTITEMENTERCAMERAID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_iot_devcie, LAYOUT_LAYOUTITEMIOTDEVCIE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_kartacam_qrscan gives 2, while a layout absent from the
    // lookup gives 0, skips the switch and ends in the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to its layout and fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYKARTACAMADDMANUALLY: {
          // Each layout accepts only its tag ending in _0. A known layout whose root carries any
          // other tag causes an IllegalArgumentException that quotes the tag it received.
          if ("layout/activity_kartacam_add_manually_0".equals(tag)) {
            return new ActivityKartacamAddManuallyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kartacam_add_manually is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKARTACAMQRSCAN: {
          if ("layout/activity_kartacam_qrscan_0".equals(tag)) {
            return new ActivityKartacamQrscanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kartacam_qrscan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKARTACAMADDMANUALLY: {
          if ("layout/fragment_kartacam_add_manually_0".equals(tag)) {
            return new FragmentKartacamAddManuallyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kartacam_add_manually is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKARTACAMSCANDEVICE: {
          if ("layout/fragment_kartacam_scan_device_0".equals(tag)) {
            return new FragmentKartacamScanDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kartacam_scan_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMENTERCAMERAID: {
          if ("layout/layout_item_enter_camera_id_0".equals(tag)) {
            return new LayoutItemEnterCameraIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_enter_camera_id is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMIOTDEVCIE: {
          if ("layout/layout_item_iot_devcie_0".equals(tag)) {
            return new LayoutItemIotDevcieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_iot_devcie is invalid. Received: " + tag);
        }
      }
    }
    // null signals that this mapper does not handle the layout, so the binding framework can try
    // other mappers, such as those from collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before any lookup, so views[0] is read only when
    // it exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For a known id, the first view's tag is only checked for presence, and the method returns
    // null in every case.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as a tag missing from the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 to 4 have names here, and any other id returns null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Order is the androidx base adapters mapper first, then the ui.base module's mapper. The
    // capacity 2 matches the two entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pridatro.karta.cam.ui.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, this table is built only when convertBrIdToString first reads it,
   * not when the mapper is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "device");
      sKeys.put(2, "error");
      sKeys.put(3, "statusBar");
      sKeys.put(4, "vm");
    }
  }

  /**
   * Uses the same lazy holder pattern. Keys are the tags getDataBinder accepts and values the
   * R.layout ids, so layout/layout_item_iot_devcie_0 maps to R.layout.layout_item_iot_devcie.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_kartacam_add_manually_0", R.layout.activity_kartacam_add_manually);
      sKeys.put("layout/activity_kartacam_qrscan_0", R.layout.activity_kartacam_qrscan);
      sKeys.put("layout/fragment_kartacam_add_manually_0", R.layout.fragment_kartacam_add_manually);
      sKeys.put("layout/fragment_kartacam_scan_device_0", R.layout.fragment_kartacam_scan_device);
      sKeys.put("layout/layout_item_enter_camera_id_0", R.layout.layout_item_enter_camera_id);
      sKeys.put("layout/layout_item_iot_devcie_0", R.layout.layout_item_iot_devcie);
    }
  }
}
