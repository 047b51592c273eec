/*
 * Binds the add-single-camera layout, whose only bound expression is the text indent of
 * addDeviceDesc. The constructor maps the views into an array, passes them to the base binding and
 * calls invalidateAll, which sets the single dirty bit and schedules a pass. executeBindings then
 * clears the bit and applies the indent. With no variables or observed fields, nothing sets the
 * bit again except another invalidateAll.
 */
package com.pridatro.karta.cam.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridatro.karta.cam.ui.R;
import com.pridatro.karta.cam.ui.utils.UiAdaptersKt;

public class FragmentAddSingleDeviceBindingImpl extends FragmentAddSingleDeviceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the image, title and button are looked up by id. Index 0 is the root, and index 1,
    // addDeviceDesc, is mapped without an id.
    sViewsWithIds.put(R.id.image_device, 2);
    sViewsWithIds.put(R.id.add_device_title, 3);
    sViewsWithIds.put(R.id.add_device_btn, 4);
  }

  public FragmentAddSingleDeviceBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 is the size of the view array, indexes 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  private FragmentAddSingleDeviceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields. The casts follow the base constructor's parameter order, so
    // bindings[4], the button, comes first.
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (ImageView) bindings[2]
        );
    this.addDeviceDesc.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The bits are copied and cleared under the lock, so a rebind requested during this pass
      // sets fresh bits for the next one.
      mDirtyFlags = 0;
    }
    // 0x1 is the only bit, so the indent is reapplied after construction and after every
    // invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {
        UiAdaptersKt.setTextIndent(this.addDeviceDesc, null, 40);
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
