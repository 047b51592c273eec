/*
 * Turns a layout resource id plus an inflated root view into the matching ViewDataBinding object,
 * and answers the reverse lookups the data binding library asks a mapper for. getDataBinder first
 * maps the non-consecutive R.layout id to a dense constant through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then reads the view's tag string, which names the resource folder and layout, and uses it to
 * choose between the portrait and "layout-land" binding classes. getLayoutId maps a tag string
 * back to the resource id, and convertBrIdToString maps a binding variable id to its name. The
 * three lookup tables are static and filled in static initializers, so they are ready before any
 * method reads them.
 */
package com.fenvovel.osv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvovel.osv.databinding.ActivityMainBindingImpl;
import com.fenvovel.osv.databinding.BottomNavBarBindingImpl;
import com.fenvovel.osv.databinding.FragmentCameraControlsBindingImpl;
import com.fenvovel.osv.databinding.FragmentCameraControlsBindingLandImpl;
import com.fenvovel.osv.databinding.FragmentCameraControlsKartaCam360BindingImpl;
import com.fenvovel.osv.databinding.FragmentCameraControlsKartaCam360BindingLandImpl;
import com.fenvovel.osv.databinding.FragmentCameraControlsKartaCamBindingImpl;
import com.fenvovel.osv.databinding.FragmentCameraControlsKartaCamBindingLandImpl;
import com.fenvovel.osv.databinding.FragmentCameraxPreviewBindingImpl;
import com.fenvovel.osv.databinding.FragmentIssueReportBindingImpl;
import com.fenvovel.osv.databinding.FragmentKartaCamSequenceBindingImpl;
import com.fenvovel.osv.databinding.FragmentKartaCamSequenceBindingLandImpl;
import com.fenvovel.osv.databinding.FragmentLeaderboardBindingImpl;
import com.fenvovel.osv.databinding.FragmentLocalSequenceBindingImpl;
import com.fenvovel.osv.databinding.FragmentLocalSequenceBindingLandImpl;
import com.fenvovel.osv.databinding.FragmentLoginBindingImpl;
import com.fenvovel.osv.databinding.FragmentLoginBindingLandImpl;
import com.fenvovel.osv.databinding.FragmentMapBindingImpl;
import com.fenvovel.osv.databinding.FragmentMapBindingLandImpl;
import com.fenvovel.osv.databinding.FragmentMapJarvisBindingImpl;
import com.fenvovel.osv.databinding.FragmentMapPlayerBindingImpl;
import com.fenvovel.osv.databinding.FragmentMapRecordingBindingImpl;
import com.fenvovel.osv.databinding.FragmentMapRecordingKartaCamBindingImpl;
import com.fenvovel.osv.databinding.FragmentSequenceContainerBindingImpl;
import com.fenvovel.osv.databinding.ItemOperationLogBindingImpl;
import com.fenvovel.osv.databinding.ItemTaskBindingImpl;
import com.fenvovel.osv.databinding.Kartacam360StatusBindingImpl;
import com.fenvovel.osv.databinding.KartacamStatusBindingImpl;
import com.fenvovel.osv.databinding.LayoutKartacam360StatsBindingImpl;
import com.fenvovel.osv.databinding.LayoutKartacam360StatsExpandedBindingImpl;
import com.fenvovel.osv.databinding.LayoutKartacamStatsBindingImpl;
import com.fenvovel.osv.databinding.LayoutKartacamStatsExpandedBindingImpl;
import com.fenvovel.osv.databinding.PartialCameraControlsBindingImpl;
import com.fenvovel.osv.databinding.PartialCameraControlsBindingLandImpl;
import com.fenvovel.osv.databinding.PartialLayoutJarvisGoalBindingImpl;
import com.fenvovel.osv.databinding.PartialMapFragmentCommonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the lookups of androidx DataBinderMapper for this module's layouts, and through
 * collectDependencies hands over to three more mappers for layouts and variables outside this
 * package.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The layout constants run from 1 to 28 and never use 0, because SparseIntArray.get returns 0
   * for a missing key, so 0 has to mean "not one of ours" in getDataBinder.
   */
  private static final int LAYOUT_BOTTOMNAVBAR = 1;

  private static final int LAYOUT_FRAGMENTCAMERACONTROLS = 2;

  private static final int LAYOUT_FRAGMENTCAMERACONTROLSKARTACAM = 3;

  private static final int LAYOUT_FRAGMENTCAMERACONTROLSKARTACAM360 = 4;

  private static final int LAYOUT_FRAGMENTCAMERAXPREVIEW = 5;

  private static final int LAYOUT_FRAGMENTISSUEREPORT = 6;

  private static final int LAYOUT_FRAGMENTKARTACAMSEQUENCE = 7;

  private static final int LAYOUT_FRAGMENTLEADERBOARD = 8;

  private static final int LAYOUT_FRAGMENTLOCALSEQUENCE = 9;

  private static final int LAYOUT_FRAGMENTLOGIN = 10;

  private static final int LAYOUT_FRAGMENTMAP = 11;

  private static final int LAYOUT_FRAGMENTMAPJARVIS = 12;

  private static final int LAYOUT_FRAGMENTMAPPLAYER = 13;

  private static final int LAYOUT_FRAGMENTMAPRECORDING = 14;

  private static final int LAYOUT_FRAGMENTMAPRECORDINGKARTACAM = 15;

  private static final int LAYOUT_FRAGMENTSEQUENCECONTAINER = 16;

  private static final int LAYOUT_ITEMOPERATIONLOG = 17;

  private static final int LAYOUT_ITEMTASK = 18;

  private static final int LAYOUT_KARTACAM360STATUS = 19;

  private static final int LAYOUT_KARTACAMSTATUS = 20;

  private static final int LAYOUT_LAYOUTKARTACAM360STATS = 21;

  private static final int LAYOUT_LAYOUTKARTACAM360STATSEXPANDED = 22;

  private static final int LAYOUT_LAYOUTKARTACAMSTATS = 23;

  private static final int LAYOUT_LAYOUTKARTACAMSTATSEXPANDED = 24;

  private static final int LAYOUT_PARTIALCAMERACONTROLS = 25;

  private static final int LAYOUT_PARTIALLAYOUTJARVISGOAL = 26;

  private static final int LAYOUT_PARTIALMAPFRAGMENTCOMMON = 27;

  /**
   * activity_main takes the last value, 28, even though the values are otherwise in name order;
   * the values only need to be distinct and positive. A new layout needs an unused value, a put in
   * the static block below, a case in both switch statements where it applies, and its tag entries
   * in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 28;

  /**
   * Maps resource ids from R.layout, which are not consecutive, to the dense constants 1 to 28
   * above. The capacity of 28 matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Runs once when the class is initialised, which is before any getDataBinder call can read the
    // table. Each put pairs one resource id with one constant; putting the same resource id twice
    // would overwrite the earlier constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_nav_bar, LAYOUT_BOTTOMNAVBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_controls, LAYOUT_FRAGMENTCAMERACONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_controls_karta_cam, LAYOUT_FRAGMENTCAMERACONTROLSKARTACAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_controls_karta_cam_360, LAYOUT_FRAGMENTCAMERACONTROLSKARTACAM360);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camerax_preview, LAYOUT_FRAGMENTCAMERAXPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_issue_report, LAYOUT_FRAGMENTISSUEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_karta_cam_sequence, LAYOUT_FRAGMENTKARTACAMSEQUENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leaderboard, LAYOUT_FRAGMENTLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_sequence, LAYOUT_FRAGMENTLOCALSEQUENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_jarvis, LAYOUT_FRAGMENTMAPJARVIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_player, LAYOUT_FRAGMENTMAPPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_recording, LAYOUT_FRAGMENTMAPRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_recording_karta_cam, LAYOUT_FRAGMENTMAPRECORDINGKARTACAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sequence_container, LAYOUT_FRAGMENTSEQUENCECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_operation_log, LAYOUT_ITEMOPERATIONLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task, LAYOUT_ITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kartacam_360_status, LAYOUT_KARTACAM360STATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kartacam_status, LAYOUT_KARTACAMSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_kartacam360_stats, LAYOUT_LAYOUTKARTACAM360STATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_kartacam360_stats_expanded, LAYOUT_LAYOUTKARTACAM360STATSEXPANDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_kartacam_stats, LAYOUT_LAYOUTKARTACAMSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_kartacam_stats_expanded, LAYOUT_LAYOUTKARTACAMSTATSEXPANDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_camera_controls, LAYOUT_PARTIALCAMERACONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_layout_jarvis_goal, LAYOUT_PARTIALLAYOUTJARVISGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_map_fragment_common, LAYOUT_PARTIALMAPFRAGMENTCOMMON);
    // The 28th and last put, which fills the capacity given to the SparseIntArray above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
  }

  /**
   * Single-root overload: it returns a new binding for a layout known here, throws for a known
   * layout whose root view is badly tagged, and returns null for any other layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids fall back to the SparseIntArray default of 0. For example, a layout id from
    // another module's mapper gives 0, fails the test below and reaches the return null at the
    // end, so the caller can try another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of ours, so views from other layouts
      // are not required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout is treated as an error, not as "unknown", so it throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // There is one case for each of the 28 constants, so every positive value either returns a
      // binding or throws. A value of 0 never gets here.
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMNAVBAR: {
          // equals is called on the string literal, so a tag that is not a String compares false
          // and reaches the IllegalArgumentException below instead of failing with a
          // ClassCastException.
          if ("layout/bottom_nav_bar_0".equals(tag)) {
            return new BottomNavBarBindingImpl(component, view);
          }
          // A known layout whose tag names neither of its folders is rejected. The message
          // includes the tag that was found, for diagnosis.
          throw new IllegalArgumentException("The tag for bottom_nav_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERACONTROLS: {
          // Layouts with two folder versions have two checks, and the tag decides which class is
          // used. For example, a root tagged "layout-land/fragment_camera_controls_0" gets the
          // Land class, and one tagged "layout/fragment_camera_controls_0" gets the plain class.
          // The order of the two checks does not matter because the strings differ.
          if ("layout-land/fragment_camera_controls_0".equals(tag)) {
            return new FragmentCameraControlsBindingLandImpl(component, view);
          }
          if ("layout/fragment_camera_controls_0".equals(tag)) {
            return new FragmentCameraControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERACONTROLSKARTACAM: {
          // Here the portrait check comes first, unlike the case above. The result is the same for
          // any tag, since a tag can equal at most one of the two strings.
          if ("layout/fragment_camera_controls_karta_cam_0".equals(tag)) {
            return new FragmentCameraControlsKartaCamBindingImpl(component, view);
          }
          if ("layout-land/fragment_camera_controls_karta_cam_0".equals(tag)) {
            return new FragmentCameraControlsKartaCamBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_controls_karta_cam is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERACONTROLSKARTACAM360: {
          if ("layout-land/fragment_camera_controls_karta_cam_360_0".equals(tag)) {
            return new FragmentCameraControlsKartaCam360BindingLandImpl(component, view);
          }
          if ("layout/fragment_camera_controls_karta_cam_360_0".equals(tag)) {
            return new FragmentCameraControlsKartaCam360BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_controls_karta_cam_360 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERAXPREVIEW: {
          if ("layout/fragment_camerax_preview_0".equals(tag)) {
            return new FragmentCameraxPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camerax_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTISSUEREPORT: {
          if ("layout/fragment_issue_report_0".equals(tag)) {
            return new FragmentIssueReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_issue_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKARTACAMSEQUENCE: {
          if ("layout/fragment_karta_cam_sequence_0".equals(tag)) {
            return new FragmentKartaCamSequenceBindingImpl(component, view);
          }
          if ("layout-land/fragment_karta_cam_sequence_0".equals(tag)) {
            return new FragmentKartaCamSequenceBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_karta_cam_sequence is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEADERBOARD: {
          if ("layout/fragment_leaderboard_0".equals(tag)) {
            return new FragmentLeaderboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leaderboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCALSEQUENCE: {
          if ("layout/fragment_local_sequence_0".equals(tag)) {
            return new FragmentLocalSequenceBindingImpl(component, view);
          }
          if ("layout-land/fragment_local_sequence_0".equals(tag)) {
            return new FragmentLocalSequenceBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_sequence is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          if ("layout-land/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          // Same two-way choice by folder. Both tags map to R.layout.fragment_map in getLayoutId,
          // so only the tag can tell the two versions apart.
          if ("layout-land/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingLandImpl(component, view);
          }
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPJARVIS: {
          if ("layout/fragment_map_jarvis_0".equals(tag)) {
            return new FragmentMapJarvisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_jarvis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPPLAYER: {
          if ("layout/fragment_map_player_0".equals(tag)) {
            return new FragmentMapPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPRECORDING: {
          if ("layout/fragment_map_recording_0".equals(tag)) {
            return new FragmentMapRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_recording is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPRECORDINGKARTACAM: {
          if ("layout/fragment_map_recording_karta_cam_0".equals(tag)) {
            return new FragmentMapRecordingKartaCamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_recording_karta_cam is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEQUENCECONTAINER: {
          if ("layout/fragment_sequence_container_0".equals(tag)) {
            return new FragmentSequenceContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sequence_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPERATIONLOG: {
          if ("layout/item_operation_log_0".equals(tag)) {
            return new ItemOperationLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_operation_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASK: {
          if ("layout/item_task_0".equals(tag)) {
            return new ItemTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
        }
        case  LAYOUT_KARTACAM360STATUS: {
          if ("layout/kartacam_360_status_0".equals(tag)) {
            // This constructor takes a View array, so the single root view is wrapped in a
            // one-element array. That gives the same class as the View[] overload returns for the
            // same tag.
            return new Kartacam360StatusBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for kartacam_360_status is invalid. Received: " + tag);
        }
        case  LAYOUT_KARTACAMSTATUS: {
          if ("layout/kartacam_status_0".equals(tag)) {
            // Wrapped in a one-element array for the same reason as kartacam_360_status above.
            return new KartacamStatusBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for kartacam_status is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTKARTACAM360STATS: {
          if ("layout/layout_kartacam360_stats_0".equals(tag)) {
            return new LayoutKartacam360StatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_kartacam360_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTKARTACAM360STATSEXPANDED: {
          if ("layout/layout_kartacam360_stats_expanded_0".equals(tag)) {
            return new LayoutKartacam360StatsExpandedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_kartacam360_stats_expanded is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTKARTACAMSTATS: {
          if ("layout/layout_kartacam_stats_0".equals(tag)) {
            return new LayoutKartacamStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_kartacam_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTKARTACAMSTATSEXPANDED: {
          if ("layout/layout_kartacam_stats_expanded_0".equals(tag)) {
            return new LayoutKartacamStatsExpandedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_kartacam_stats_expanded is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALCAMERACONTROLS: {
          // partial_camera_controls is the eighth and last layout with both a layout and a
          // layout-land version, which together account for the 36 tag entries in
          // InnerLayoutIdLookup.
          if ("layout-land/partial_camera_controls_0".equals(tag)) {
            return new PartialCameraControlsBindingLandImpl(component, view);
          }
          if ("layout/partial_camera_controls_0".equals(tag)) {
            return new PartialCameraControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_camera_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALLAYOUTJARVISGOAL: {
          if ("layout/partial_layout_jarvis_goal_0".equals(tag)) {
            return new PartialLayoutJarvisGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_layout_jarvis_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALMAPFRAGMENTCOMMON: {
          if ("layout/partial_map_fragment_common_0".equals(tag)) {
            return new PartialMapFragmentCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_map_fragment_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known id returns
    // or throws inside the switch.
    return null;
  }

  /**
   * Multi-root overload. It handles only the two status layouts whose binding constructors take a
   * View array, and returns null for every other layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked. Any later views in the array are passed on
      // to the constructor without a tag check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout with an untagged first view throws, as in the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
      // Only two cases here. A known layout such as fragment_map leaves the switch without a match
      // and gets null at the end, not an exception.
      switch(localizedLayoutId) {
        case  LAYOUT_KARTACAM360STATUS: {
          if ("layout/kartacam_360_status_0".equals(tag)) {
            // The whole array is passed on, not just the first view.
            return new Kartacam360StatusBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for kartacam_360_status is invalid. Received: " + tag);
        }
        case  LAYOUT_KARTACAMSTATUS: {
          if ("layout/kartacam_status_0".equals(tag)) {
            return new KartacamStatusBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for kartacam_status is invalid. Received: " + tag);
        }
      }
    }
    // Returned for unknown ids, and also for known ids other than the two status layouts.
    return null;
  }

  /**
   * Turns a tag string such as "layout/item_task_0" into its R.layout id, returning 0 when the tag
   * is null or not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null key would reach HashMap.get as a normal lookup and give null anyway. The early return
    // just makes the 0 answer explicit.
    if (tag == null) {
      return 0;
    }
    // The first call triggers InnerLayoutIdLookup's static initializer. An unknown tag gives null,
    // which the ternary turns into 0 rather than unboxing it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Both folder versions give the same id. For example, "layout-land/fragment_login_0" and
    // "layout/fragment_login_0" both return R.layout.fragment_login, so the orientation is chosen
    // later by getDataBinder reading the tag again.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable id from the table in InnerBrLookup. There is no null
   * check, so any id outside 0 to 51 yields null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult for layouts and variable ids that this mapper does not
   * know, which is where its null and 0 answers send the caller.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below. A fresh instance of each is created on
    // every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The base adapters mapper comes from androidx data binding itself. The next two come from the
    // qrscan and ui packages that the imports and this module use.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pridatro.karta.cam.qrscan.DataBinderMapperImpl());
    result.add(new com.pridatro.karta.cam.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table for binding variables. As a nested class it is initialised on its first use,
   * so the table is built on the first convertBrIdToString call and not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 52 matches the keys 0 to 51 that are put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(52);

    static {
      // Keys are dense from 0 and each name appears once. For example, convertBrIdToString(0)
      // returns "_all" and convertBrIdToString(51) returns "wifiViewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "actionBarVm");
      sKeys.put(2, "apnVm");
      sKeys.put(3, "bindAccountVM");
      sKeys.put(4, "cameraControlsViewModelKV");
      sKeys.put(5, "cameraStatsVM");
      sKeys.put(6, "clickListenerCenter");
      sKeys.put(7, "clickListenerCenterCommon");
      sKeys.put(8, "clickListenerKartaCamInfo");
      sKeys.put(9, "clickListenerKartaCamSettings");
      sKeys.put(10, "clickListenerKartaPoi");
      sKeys.put(11, "clickListenerScanQr");
      sKeys.put(12, "connectVM");
      sKeys.put(13, "constants");
      sKeys.put(14, "device");
      sKeys.put(15, "dismissClickListener");
      sKeys.put(16, "error");
      sKeys.put(17, "errorVM");
      sKeys.put(18, "groupConnection");
      sKeys.put(19, "groupKartaCamViewModel");
      sKeys.put(20, "groupStats");
      sKeys.put(21, "hardware");
      sKeys.put(22, "isGPSAvailable");
      sKeys.put(23, "isKartaCamConnected");
      sKeys.put(24, "isRecording");
      // "settingsVM" and "settingsVm" differ only in case. They are separate names with separate
      // ids, 35 and 36, because Java strings compare case-sensitively.
      sKeys.put(25, "kartaCamStats");
      sKeys.put(26, "leftPagerClickListener");
      sKeys.put(27, "locationEnableCommon");
      sKeys.put(28, "loginFacebookClickListener");
      sKeys.put(29, "loginGoogleClickListener");
      sKeys.put(30, "loginOsmClickListener");
      sKeys.put(31, "loginPartnerClickListener");
      sKeys.put(32, "rightPagerClickListener");
      sKeys.put(33, "settingListItemVM");
      sKeys.put(34, "settingVM");
      sKeys.put(35, "settingsVM");
      sKeys.put(36, "settingsVm");
      sKeys.put(37, "singleKartaCamViewModel");
      sKeys.put(38, "state");
      sKeys.put(39, "stateDataConstants");
      sKeys.put(40, "status");
      sKeys.put(41, "statusBar");
      sKeys.put(42, "uiAdapters");
      sKeys.put(43, "uploadConstants");
      sKeys.put(44, "uploadVM");
      sKeys.put(45, "version");
      sKeys.put(46, "view");
      sKeys.put(47, "viewModel");
      sKeys.put(48, "viewModelMap");
      sKeys.put(49, "vm");
      sKeys.put(50, "wifiItemVM");
      sKeys.put(51, "wifiViewModel");
    }
  }

  /**
   * Tag string to layout resource id, one entry per variant folder. That gives 36 entries for 28
   * layouts, because 8 layouts have both a layout and a layout-land version.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Built on the first getLayoutId call, which is the first access to this nested class.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Each key is the folder name, a slash, the layout name and "_0", which is the same form the
      // string literals in getDataBinder use. A key that differs by any character would make
      // getLayoutId return 0 for that tag.
      sKeys.put("layout/bottom_nav_bar_0", R.layout.bottom_nav_bar);
      // Landscape and portrait keys are separate entries with the same value, so two keys map to
      // one resource id.
      sKeys.put("layout-land/fragment_camera_controls_0", R.layout.fragment_camera_controls);
      sKeys.put("layout/fragment_camera_controls_0", R.layout.fragment_camera_controls);
      sKeys.put("layout/fragment_camera_controls_karta_cam_0", R.layout.fragment_camera_controls_karta_cam);
      sKeys.put("layout-land/fragment_camera_controls_karta_cam_0", R.layout.fragment_camera_controls_karta_cam);
      sKeys.put("layout-land/fragment_camera_controls_karta_cam_360_0", R.layout.fragment_camera_controls_karta_cam_360);
      sKeys.put("layout/fragment_camera_controls_karta_cam_360_0", R.layout.fragment_camera_controls_karta_cam_360);
      sKeys.put("layout/fragment_camerax_preview_0", R.layout.fragment_camerax_preview);
      sKeys.put("layout/fragment_issue_report_0", R.layout.fragment_issue_report);
      sKeys.put("layout/fragment_karta_cam_sequence_0", R.layout.fragment_karta_cam_sequence);
      sKeys.put("layout-land/fragment_karta_cam_sequence_0", R.layout.fragment_karta_cam_sequence);
      sKeys.put("layout/fragment_leaderboard_0", R.layout.fragment_leaderboard);
      sKeys.put("layout/fragment_local_sequence_0", R.layout.fragment_local_sequence);
      sKeys.put("layout-land/fragment_local_sequence_0", R.layout.fragment_local_sequence);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout-land/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout-land/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout/fragment_map_jarvis_0", R.layout.fragment_map_jarvis);
      sKeys.put("layout/fragment_map_player_0", R.layout.fragment_map_player);
      sKeys.put("layout/fragment_map_recording_0", R.layout.fragment_map_recording);
      sKeys.put("layout/fragment_map_recording_karta_cam_0", R.layout.fragment_map_recording_karta_cam);
      sKeys.put("layout/fragment_sequence_container_0", R.layout.fragment_sequence_container);
      sKeys.put("layout/item_operation_log_0", R.layout.item_operation_log);
      sKeys.put("layout/item_task_0", R.layout.item_task);
      sKeys.put("layout/kartacam_360_status_0", R.layout.kartacam_360_status);
      sKeys.put("layout/kartacam_status_0", R.layout.kartacam_status);
      sKeys.put("layout/layout_kartacam360_stats_0", R.layout.layout_kartacam360_stats);
      sKeys.put("layout/layout_kartacam360_stats_expanded_0", R.layout.layout_kartacam360_stats_expanded);
      sKeys.put("layout/layout_kartacam_stats_0", R.layout.layout_kartacam_stats);
      sKeys.put("layout/layout_kartacam_stats_expanded_0", R.layout.layout_kartacam_stats_expanded);
      sKeys.put("layout-land/partial_camera_controls_0", R.layout.partial_camera_controls);
      sKeys.put("layout/partial_camera_controls_0", R.layout.partial_camera_controls);
      sKeys.put("layout/partial_layout_jarvis_goal_0", R.layout.partial_layout_jarvis_goal);
      sKeys.put("layout/partial_map_fragment_common_0", R.layout.partial_map_fragment_common);
      // The last of the 36 puts. Adding a layout here without the matching entry in
      // INTERNAL_LAYOUT_ID_LOOKUP would let getLayoutId return an id that getDataBinder then
      // answers with null.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
    }
  }
}
