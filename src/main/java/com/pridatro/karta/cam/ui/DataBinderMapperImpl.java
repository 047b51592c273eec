/*
 * Maps layout resource ids to binding objects for 23 layouts and answers the reverse lookups that
 * a data binding runtime asks for. getDataBinder first turns the resource id into a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the exact
 * expected tag string, and only after that builds the matching binding class. getLayoutId goes the
 * other way, from tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString
 * turns a variable id into its name through InnerBrLookup. collectDependencies names three further
 * mappers from other packages.
 */
package com.pridatro.karta.cam.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.ui.databinding.ActivityAddNetworkBindingImpl;
import com.pridatro.karta.cam.ui.databinding.ActivityApnBindingImpl;
import com.pridatro.karta.cam.ui.databinding.ActivityCameraStatsBindingImpl;
import com.pridatro.karta.cam.ui.databinding.ActivityConnectBindingImpl;
import com.pridatro.karta.cam.ui.databinding.ActivityGroupSettingsBindingImpl;
import com.pridatro.karta.cam.ui.databinding.ActivitySingleSettingsBindingImpl;
import com.pridatro.karta.cam.ui.databinding.ActivityWifiListBindingImpl;
import com.pridatro.karta.cam.ui.databinding.FragmentAddGroupDeviceBindingImpl;
import com.pridatro.karta.cam.ui.databinding.FragmentAddSingleDeviceBindingImpl;
import com.pridatro.karta.cam.ui.databinding.FragmentBleOffBindingImpl;
import com.pridatro.karta.cam.ui.databinding.FragmentChooseCameraTypeBindingImpl;
import com.pridatro.karta.cam.ui.databinding.FragmentConnectBindingImpl;
import com.pridatro.karta.cam.ui.databinding.ItemCameraStatusBindingImpl;
import com.pridatro.karta.cam.ui.databinding.KartaDialogBindingImpl;
import com.pridatro.karta.cam.ui.databinding.KartacamActionBarBindingImpl;
import com.pridatro.karta.cam.ui.databinding.PopupSlaveConnectionBindingImpl;
import com.pridatro.karta.cam.ui.databinding.SettingListItemBindingImpl;
import com.pridatro.karta.cam.ui.databinding.SettingsApnBindingImpl;
import com.pridatro.karta.cam.ui.databinding.SettingsWifiBindingImpl;
import com.pridatro.karta.cam.ui.databinding.StatsHardwareItemBindingImpl;
import com.pridatro.karta.cam.ui.databinding.WifiAddNetworkItemBindingImpl;
import com.pridatro.karta.cam.ui.databinding.WifiInputDialogBindingImpl;
import com.pridatro.karta.cam.ui.databinding.WifiScanItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 23 with no gaps, and none may be 0, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as a layout it does
   * not handle.
   */
  private static final int LAYOUT_ACTIVITYADDNETWORK = 1;

  private static final int LAYOUT_ACTIVITYAPN = 2;

  private static final int LAYOUT_ACTIVITYCAMERASTATS = 3;

  private static final int LAYOUT_ACTIVITYCONNECT = 4;

  private static final int LAYOUT_ACTIVITYGROUPSETTINGS = 5;

  private static final int LAYOUT_ACTIVITYSINGLESETTINGS = 6;

  private static final int LAYOUT_ACTIVITYWIFILIST = 7;

  private static final int LAYOUT_FRAGMENTADDGROUPDEVICE = 8;

  private static final int LAYOUT_FRAGMENTADDSINGLEDEVICE = 9;

  private static final int LAYOUT_FRAGMENTBLEOFF = 10;

  private static final int LAYOUT_FRAGMENTCHOOSECAMERATYPE = 11;

  private static final int LAYOUT_FRAGMENTCONNECT = 12;

  private static final int LAYOUT_ITEMCAMERASTATUS = 13;

  private static final int LAYOUT_KARTADIALOG = 14;

  private static final int LAYOUT_KARTACAMACTIONBAR = 15;

  private static final int LAYOUT_POPUPSLAVECONNECTION = 16;

  private static final int LAYOUT_SETTINGLISTITEM = 17;

  private static final int LAYOUT_SETTINGSAPN = 18;

  private static final int LAYOUT_SETTINGSWIFI = 19;

  private static final int LAYOUT_STATSHARDWAREITEM = 20;

  private static final int LAYOUT_WIFIADDNETWORKITEM = 21;

  private static final int LAYOUT_WIFIINPUTDIALOG = 22;

  private static final int LAYOUT_WIFISCANITEM = 23;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; the capacity of 23
   * matches the entries put in the static block, one per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each put here needs a matching case in the switch of getDataBinder and a tag entry in
    // InnerLayoutIdLookup; a layout put here without a case would pass the > 0 check, fall through
    // the switch and return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridatro.karta.cam.ui.R.layout.activity_add_network, LAYOUT_ACTIVITYADDNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridatro.karta.cam.ui.R.layout.activity_apn, LAYOUT_ACTIVITYAPN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridatro.karta.cam.ui.R.layout.activity_camera_stats, LAYOUT_ACTIVITYCAMERASTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridatro.karta.cam.ui.R.layout.activity_connect, LAYOUT_ACTIVITYCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridatro.karta.cam.ui.R.layout.activity_group_settings, LAYOUT_ACTIVITYGROUPSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridatro.karta.cam.ui.R.layout.activity_single_settings, LAYOUT_ACTIVITYSINGLESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridatro.karta.cam.ui.R.layout.activity_wifi_list, LAYOUT_ACTIVITYWIFILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridatro.karta.cam.ui.R.layout.fragment_add_group_device, LAYOUT_FRAGMENTADDGROUPDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridatro.karta.cam.ui.R.layout.fragment_add_single_device, LAYOUT_FRAGMENTADDSINGLEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridatro.karta.cam.ui.R.layout.fragment_ble_off, LAYOUT_FRAGMENTBLEOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridatro.karta.cam.ui.R.layout.fragment_choose_camera_type, LAYOUT_FRAGMENTCHOOSECAMERATYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridatro.karta.cam.ui.R.layout.fragment_connect, LAYOUT_FRAGMENTCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridatro.karta.cam.ui.R.layout.item_camera_status, LAYOUT_ITEMCAMERASTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridatro.karta.cam.ui.R.layout.karta_dialog, LAYOUT_KARTADIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridatro.karta.cam.ui.R.layout.kartacam_action_bar, LAYOUT_KARTACAMACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridatro.karta.cam.ui.R.layout.popup_slave_connection, LAYOUT_POPUPSLAVECONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridatro.karta.cam.ui.R.layout.setting_list_item, LAYOUT_SETTINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridatro.karta.cam.ui.R.layout.settings_apn, LAYOUT_SETTINGSAPN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridatro.karta.cam.ui.R.layout.settings_wifi, LAYOUT_SETTINGSWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridatro.karta.cam.ui.R.layout.stats_hardware_item, LAYOUT_STATSHARDWAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridatro.karta.cam.ui.R.layout.wifi_add_network_item, LAYOUT_WIFIADDNETWORKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridatro.karta.cam.ui.R.layout.wifi_input_dialog, LAYOUT_WIFIINPUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pridatro.karta.cam.ui.R.layout.wifi_scan_item, LAYOUT_WIFISCANITEM);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not one of the 23
   * layouts here, throws RuntimeException when the view has no tag, and throws
   * IllegalArgumentException when the tag is not the one expected for that layout. Otherwise it
   * returns a new binding object for the view and component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_apn yields LAYOUT_ACTIVITYAPN (2), while any resource id not
    // stored in the lookup yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these 23, so views of other
      // layouts never need a tag to pass through here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 23 has a case and there is no default, so an unmatched number
      // leaves the switch and reaches the final return null.
      switch(localizedLayoutId) {
        // Each case below has the same shape: match the single "_0" tag for that layout and build
        // its binding, or throw an exception that names the layout.
        case  LAYOUT_ACTIVITYADDNETWORK: {
          // The match is an exact string comparison with the constant on the left, so a non-String
          // tag or any other string, such as "layout/activity_add_network_1", fails and reaches
          // the throw below.
          if("layout/activity_add_network_0".equals(tag)) {
            return new ActivityAddNetworkBindingImpl(component, view);
          }
          // The received tag is appended to the message, so the log shows what value was found in
          // place of the expected one.
          throw new IllegalArgumentException("The tag for activity_add_network is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPN: {
          if("layout/activity_apn_0".equals(tag)) {
            return new ActivityApnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERASTATS: {
          if("layout/activity_camera_stats_0".equals(tag)) {
            return new ActivityCameraStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECT: {
          if("layout/activity_connect_0".equals(tag)) {
            return new ActivityConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPSETTINGS: {
          if("layout/activity_group_settings_0".equals(tag)) {
            return new ActivityGroupSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINGLESETTINGS: {
          if("layout/activity_single_settings_0".equals(tag)) {
            return new ActivitySingleSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFILIST: {
          if("layout/activity_wifi_list_0".equals(tag)) {
            return new ActivityWifiListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDGROUPDEVICE: {
          if("layout/fragment_add_group_device_0".equals(tag)) {
            return new FragmentAddGroupDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_group_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDSINGLEDEVICE: {
          if("layout/fragment_add_single_device_0".equals(tag)) {
            return new FragmentAddSingleDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_single_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLEOFF: {
          if("layout/fragment_ble_off_0".equals(tag)) {
            return new FragmentBleOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ble_off is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSECAMERATYPE: {
          if("layout/fragment_choose_camera_type_0".equals(tag)) {
            return new FragmentChooseCameraTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_camera_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECT: {
          if("layout/fragment_connect_0".equals(tag)) {
            return new FragmentConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAMERASTATUS: {
          if("layout/item_camera_status_0".equals(tag)) {
            return new ItemCameraStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_camera_status is invalid. Received: " + tag);
        }
        case  LAYOUT_KARTADIALOG: {
          if("layout/karta_dialog_0".equals(tag)) {
            return new KartaDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for karta_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_KARTACAMACTIONBAR: {
          if("layout/kartacam_action_bar_0".equals(tag)) {
            return new KartacamActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kartacam_action_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSLAVECONNECTION: {
          if("layout/popup_slave_connection_0".equals(tag)) {
            return new PopupSlaveConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_slave_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGLISTITEM: {
          if("layout/setting_list_item_0".equals(tag)) {
            return new SettingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSAPN: {
          if("layout/settings_apn_0".equals(tag)) {
            return new SettingsApnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_apn is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSWIFI: {
          if("layout/settings_wifi_0".equals(tag)) {
            return new SettingsWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_STATSHARDWAREITEM: {
          if("layout/stats_hardware_item_0".equals(tag)) {
            return new StatsHardwareItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stats_hardware_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIADDNETWORKITEM: {
          if("layout/wifi_add_network_item_0".equals(tag)) {
            return new WifiAddNetworkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_add_network_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIINPUTDIALOG: {
          if("layout/wifi_input_dialog_0".equals(tag)) {
            return new WifiInputDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_input_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFISCANITEM: {
          if("layout/wifi_scan_item_0".equals(tag)) {
            return new WifiScanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_scan_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId maps to no local number, that is, when the resource id is not one
    // of the 23 layouts of this mapper.
    return null;
  }

  /**
   * Handles a layout whose root is several views, and every input ends in null or an exception. It
   * returns null for a null or empty array, throws RuntimeException when the layout is one of the
   * 23 and the first view has no tag, and otherwise returns null, because none of the 23 layouts
   * has a multi-view binding here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Resolves a tag string to its R.layout resource id, returning 0 when the tag is null or
   * unknown; for example, "layout/settings_wifi_0" gives R.layout.settings_wifi, while
   * "layout/settings_wifi_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is handled up front and gives the same result, 0, as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // This reference to InnerLayoutIdLookup is what first loads that nested class and fills its
    // map, so the map is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, because unboxing a missing entry to int would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name through InnerBrLookup; for example, 24 gives "vm" and 0
   * gives "_all". An id with no entry, such as 27 or a negative number, gives null, since
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on: one from the androidx base adapters library and
   * one each from the qrscan and ui.base packages. A new list is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three mappers added below; the list can still grow if
    // more are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pridatro.karta.cam.qrscan.DataBinderMapperImpl());
    result.add(new com.pridatro.karta.cam.ui.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps each expected root tag back to its R.layout id, the reverse of the check done in
   * getDataBinder. The 23 keys are exactly the tag strings compared there, so the two must be kept
   * in step whenever a layout is added or renamed.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 23 equals the number of entries, one per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Every key has the form "layout/", then the layout name, then "_0".
      sKeys.put("layout/activity_add_network_0", com.pridatro.karta.cam.ui.R.layout.activity_add_network);
      sKeys.put("layout/activity_apn_0", com.pridatro.karta.cam.ui.R.layout.activity_apn);
      sKeys.put("layout/activity_camera_stats_0", com.pridatro.karta.cam.ui.R.layout.activity_camera_stats);
      sKeys.put("layout/activity_connect_0", com.pridatro.karta.cam.ui.R.layout.activity_connect);
      sKeys.put("layout/activity_group_settings_0", com.pridatro.karta.cam.ui.R.layout.activity_group_settings);
      sKeys.put("layout/activity_single_settings_0", com.pridatro.karta.cam.ui.R.layout.activity_single_settings);
      sKeys.put("layout/activity_wifi_list_0", com.pridatro.karta.cam.ui.R.layout.activity_wifi_list);
      sKeys.put("layout/fragment_add_group_device_0", com.pridatro.karta.cam.ui.R.layout.fragment_add_group_device);
      sKeys.put("layout/fragment_add_single_device_0", com.pridatro.karta.cam.ui.R.layout.fragment_add_single_device);
      sKeys.put("layout/fragment_ble_off_0", com.pridatro.karta.cam.ui.R.layout.fragment_ble_off);
      sKeys.put("layout/fragment_choose_camera_type_0", com.pridatro.karta.cam.ui.R.layout.fragment_choose_camera_type);
      sKeys.put("layout/fragment_connect_0", com.pridatro.karta.cam.ui.R.layout.fragment_connect);
      sKeys.put("layout/item_camera_status_0", com.pridatro.karta.cam.ui.R.layout.item_camera_status);
      sKeys.put("layout/karta_dialog_0", com.pridatro.karta.cam.ui.R.layout.karta_dialog);
      sKeys.put("layout/kartacam_action_bar_0", com.pridatro.karta.cam.ui.R.layout.kartacam_action_bar);
      sKeys.put("layout/popup_slave_connection_0", com.pridatro.karta.cam.ui.R.layout.popup_slave_connection);
      sKeys.put("layout/setting_list_item_0", com.pridatro.karta.cam.ui.R.layout.setting_list_item);
      sKeys.put("layout/settings_apn_0", com.pridatro.karta.cam.ui.R.layout.settings_apn);
      sKeys.put("layout/settings_wifi_0", com.pridatro.karta.cam.ui.R.layout.settings_wifi);
      sKeys.put("layout/stats_hardware_item_0", com.pridatro.karta.cam.ui.R.layout.stats_hardware_item);
      sKeys.put("layout/wifi_add_network_item_0", com.pridatro.karta.cam.ui.R.layout.wifi_add_network_item);
      sKeys.put("layout/wifi_input_dialog_0", com.pridatro.karta.cam.ui.R.layout.wifi_input_dialog);
      sKeys.put("layout/wifi_scan_item_0", com.pridatro.karta.cam.ui.R.layout.wifi_scan_item);
    }
  }

  /**
   * Maps variable ids 0 to 26 to their names for convertBrIdToString; as a nested class, it is
   * loaded and its array filled only on the first call that reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 27 equals the number of entries, ids 0 through 26.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Id 0 is named "_all", and the remaining ids follow in case-sensitive alphabetical order of
      // their names, so "settingsVM" at 13 comes before "settingsVm" at 14.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionBarVm");
      sKeys.put(2, "apnVm");
      sKeys.put(3, "bindAccountVM");
      sKeys.put(4, "cameraStatsVM");
      sKeys.put(5, "connectVM");
      sKeys.put(6, "constants");
      sKeys.put(7, "device");
      sKeys.put(8, "error");
      sKeys.put(9, "errorVM");
      sKeys.put(10, "hardware");
      sKeys.put(11, "settingListItemVM");
      sKeys.put(12, "settingVM");
      sKeys.put(13, "settingsVM");
      sKeys.put(14, "settingsVm");
      sKeys.put(15, "state");
      sKeys.put(16, "stateDataConstants");
      sKeys.put(17, "status");
      sKeys.put(18, "statusBar");
      sKeys.put(19, "uiAdapters");
      sKeys.put(20, "uploadConstants");
      sKeys.put(21, "uploadVM");
      sKeys.put(22, "version");
      sKeys.put(23, "view");
      sKeys.put(24, "vm");
      sKeys.put(25, "wifiItemVM");
      sKeys.put(26, "wifiViewModel");
    }
  }
}
