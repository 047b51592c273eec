/*
 * Keeps the Wi-Fi list RecyclerView in step with a WifiListViewModel. Dirty bits in mDirtyFlags
 * record what changed: setting the model, a change to its item list, or a full invalidation.
 * executeBindings takes and clears them under the lock and then re-installs the adapter. Each pass
 * also re-registers the current item list in observer slot 0, so later list changes come back
 * through onFieldChange and mark the binding dirty again.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatro.karta.cam.ui.BR;
import com.pridatro.karta.cam.ui.utils.UiAdaptersKt;
import com.pridatro.karta.cam.ui.viewmodel.WifiListViewModel;
import com.pridatro.karta.cam.ui.viewmodel.WifiRegularItemViewModel;

public class ActivityWifiListBindingImpl extends ActivityWifiListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starting at -1 sets every bit, so hasPendingBindings reports true before the first
   * executeBindings, whatever the flag mapping.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ActivityWifiListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There are 2 binding slots: the root at index 0 and the RecyclerView at index 1.
    // sViewsWithIds is null, so both views are found by their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  private ActivityWifiListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the binding tags once the views are mapped, so the tags are not found again if the
    // tree is mapped later.
    this.rootLayout.setTag(null);
    this.wifiList.setTag(null);
    setRootTag(root);
    // Forces a first bind even when no model is ever set. Flag 0x4 & 0x7 is non-zero, so
    // setWifiAdapter runs with a null list and a null device id.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.wifiViewModel is accepted; any other id returns false and changes nothing. An object
    // of the wrong type for this id throws ClassCastException at the cast.
    if (BR.wifiViewModel == variableId) {
      setWifiViewModel((WifiListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setWifiViewModel(@Nullable WifiListViewModel WifiViewModel) {
    this.mWifiViewModel = WifiViewModel;
    synchronized(this) {
      // Bit 0x2 marks a new model. The later 0x7 test picks it up and reads the list and device id
      // again from the new model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.wifiViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeWifiViewModelWifiItemList((ObservableArrayList<WifiRegularItemViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeWifiViewModelWifiItemList(ObservableArrayList<WifiRegularItemViewModel> WifiViewModelWifiItemList, int fieldId) {
    // Only a BR._all notification marks bit 0x1 and returns true. Any other fieldId returns false,
    // so no rebind is scheduled.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableArrayList<WifiRegularItemViewModel> jWifiViewModelWifiItemList = null;
    com.pridatro.karta.cam.ui.viewmodel.WifiListViewModel wifiViewModel = mWifiViewModel;
    java.lang.String kWifiViewModelDeviceId = null;

    // Each of the three bits leads to the same work. For example, after a list change, flags 0x1 &
    // 0x7 = 0x1, so the whole adapter step reruns.
    if ((dirtyFlags & 0x7L) != 0) {



                if (wifiViewModel != null) {
                    // read wifiViewModel.wifiItemList
                    jWifiViewModelWifiItemList = wifiViewModel.getWifiItemList();
                    // read wifiViewModel.deviceId
                    kWifiViewModelDeviceId = wifiViewModel.getDeviceId();
                }
                // Moves slot 0's listener to the current list. If the model or its list is null,
                // null is passed and the previous list stops being observed.
                updateRegistration(0, jWifiViewModelWifiItemList);


        if ((dirtyFlags & 0x7L) != 0) {

                UiAdaptersKt.setWifiAdapter(this.wifiList, jWifiViewModelWifiItemList, kWifiViewModelDeviceId);
        }
    }
  }
  /* flag mapping
      flag 0 (0x1L): wifiViewModel.wifiItemList
      flag 1 (0x2L): wifiViewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
