/*
 * Subclasses FragmentTasksBinding and implements the Listener interface nested in
 * com.fenvovel.osv.generated.callback.OnClickListener. Its static state maps view ids from R.id to
 * int slot numbers in sViewsWithIds, and sIncludes is left null.
 */
package com.fenvovel.osv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt;
import com.fenvovel.osv.R;

public class FragmentTasksBindingImpl extends FragmentTasksBinding implements com.fenvovel.osv.generated.callback.OnClickListener.Listener {

  /**
   * Shared by all instances and fixed once the static block runs. Null means no included-layout
   * table is supplied.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Keyed by R.id value with one int index per view. SparseIntArray.put replaces the value for a
   * repeated key, so each id must appear only once to keep its own slot.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Indices run from 13 through 31, one per id, with no gaps or repeats. No value below 13 is
    // assigned in this table.
    sViewsWithIds.put(R.id.tv_internet_connectivity_message, 13);
    sViewsWithIds.put(R.id.iv_empty_view_icon, 14);
    sViewsWithIds.put(R.id.tv_empty_view_title, 15);
    sViewsWithIds.put(R.id.tv_empty_view_description, 16);
    sViewsWithIds.put(R.id.iv_error_view_icon, 17);
    sViewsWithIds.put(R.id.tv_error_view_title, 18);
    sViewsWithIds.put(R.id.tv_error_view_description, 19);
    sViewsWithIds.put(R.id.tv_grid, 20);
    sViewsWithIds.put(R.id.tv_status, 21);
    sViewsWithIds.put(R.id.cl_paid, 22);
    sViewsWithIds.put(R.id.iv_paid, 23);
    sViewsWithIds.put(R.id.cl_paid_data, 24);
    sViewsWithIds.put(R.id.tv_total_paid, 25);
    sViewsWithIds.put(R.id.divider, 26);
    sViewsWithIds.put(R.id.cl_pending, 27);
    sViewsWithIds.put(R.id.iv_pending, 28);
    sViewsWithIds.put(R.id.cl_pending_data, 29);
    sViewsWithIds.put(R.id.tv_total_pending, 30);
    sViewsWithIds.put(R.id.guidelineFragment_tasks_horizontal, 31);
  }

  // views
  @NonNull
  private final ConstraintLayoutHolder placeholderNeverUsed = null;
}
