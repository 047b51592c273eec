/*
 * Binds the main activity layout to a KartaCamRecordingViewModel. The static tables assign each
 * view with an id, and one included stats layout, a slot in a bindings array, and the constructor
 * hands those views to the superclass. Setting the view model, or a change in one of its three
 * observed LiveData values, sets a dirty bit and requests a rebind. executeBindings then reads
 * shouldDisplay, isPartnerLogin and isKartaCamConnected, and shows the included stats layout only
 * when all three are true. The view model and pending work are passed on to the included binding,
 * which is re-executed at the end of each pass.
 */
package com.fenvovel.osv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt;
import com.fenvovel.osv.R;
import com.fenvovel.osv.ui.custom.AppToolbar;
import com.fenvovel.osv.ui.custom.CustomDrawerLayout;
import com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.KartaCamRecordingViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Describes the one included layout: the view in slot 1 hosts layout_kartacam_stats, whose
        // binding goes into slot 3 of the 15-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"layout_kartacam_stats"},
            new int[] {3},
            new int[] {R.layout.layout_kartacam_stats});
        // Maps each view id to its fixed slot in the bindings array. The constructor casts from
        // these same slots, so a slot changed here must change there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recording_feedback_layout, 2);
        sViewsWithIds.put(R.id.view_camera_preview_background, 4);
        sViewsWithIds.put(R.id.content_frame_camera, 5);
        sViewsWithIds.put(R.id.content_frame_controls, 6);
        sViewsWithIds.put(R.id.content_frame_map, 7);
        sViewsWithIds.put(R.id.content_frame_large, 8);
        sViewsWithIds.put(R.id.progressbar, 9);
        sViewsWithIds.put(R.id.app_bar, 10);
        sViewsWithIds.put(R.id.app_toolbar, 11);
        sViewsWithIds.put(R.id.signature_action_bar_text, 12);
        sViewsWithIds.put(R.id.issue_report_send_button, 13);
        sViewsWithIds.put(R.id.navigation_view, 14);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 15-element array using the tables
        // above; slot 0 is cast to the drawer layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (CustomDrawerLayout) bindings[0]
            , (AppBarLayout) bindings[10]
            , (AppToolbar) bindings[11]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[13]
            , (LayoutKartacamStatsBinding) bindings[3]
            , (FrameLayout) bindings[1]
            , (NavigationView) bindings[14]
            , (ProgressBar) bindings[9]
            , (View) bindings[2]
            , (TextView) bindings[12]
            , (View) bindings[4]
            );
        // Clears the tags used while mapping views, registers the included binding as a child,
        // tags the root with this binding and schedules the first full bind.
        this.activityMainRoot.setTag(null);
        setContainedBinding(this.layoutKartacam);
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the all-invalid bit 0x20, which lies inside both
                // the 0x3d and 0x30 masks of executeBindings, so every expression is recomputed.
                mDirtyFlags = 0x20L;
        }
        layoutKartacam.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included stats binding also counts, because that binding is
        // re-executed from this binding's pass.
        if (layoutKartacam.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 is the generated binding id of the viewModel variable (BR.viewModel)
        if (47 == variableId) {
            setViewModel((KartaCamRecordingViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable KartaCamRecordingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 marks a new view model; notifying id 47 reaches observers of this binding's
            // viewModel property.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutKartacam.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots given to updateLiveDataRegistration in executeBindings:
        // 0 is isKartaCamConnected, 2 is shouldDisplay and 3 is isPartnerLogin; 1 is the included
        // binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsKartaCamConnected((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeLayoutKartacam((LayoutKartacamStatsBinding) object, fieldId);
            case 2 :
                return onChangeViewModelShouldDisplay((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsPartnerLogin((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsKartaCamConnected(LiveData<Boolean> ViewModelIsKartaCamConnected, int fieldId) {
        // Only a whole-object change (field id 0) sets bit 0x1; any other id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutKartacam(LayoutKartacamStatsBinding LayoutKartacam, int fieldId) {
        // Bit 0x2 is outside the 0x3d mask, so on its own it only leads to the included binding
        // being re-executed at the end of executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldDisplay(LiveData<Boolean> ViewModelShouldDisplay, int fieldId) {
        // Bit 0x4 tracks shouldDisplay.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPartnerLogin(LiveData<Boolean> ViewModelIsPartnerLogin, int fieldId) {
        // Bit 0x8 tracks isPartnerLogin.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KartaCamRecordingViewModel viewModel = mViewModel;
        int viewModelShouldDisplayViewVISIBLEViewGONE = 0;
        // With a null view model each LiveData stays null, safeUnbox turns each into false, and
        // the visibility computed below is GONE.
        LiveData<Boolean> viewModelIsKartaCamConnected = null;
        boolean viewModelShouldDisplayGetValueSafeUnbox = false;
        LiveData<Boolean> viewModelShouldDisplay = null;
        boolean viewModelIsKartaCamConnectedGetValueSafeUnbox = false;
        LiveData<Boolean> viewModelIsPartnerLogin = null;
        boolean viewModelShouldDisplayAndViewModelIsPartnerLogin = false;
        boolean viewModelShouldDisplayAndViewModelIsPartnerLoginAndViewModelIsKartaCamConnected = false;
        boolean viewModelIsPartnerLoginGetValueSafeUnbox = false;

        // Mask 0x3d covers bits 0x1, 0x4, 0x8, 0x10 and 0x20, meaning some input of the visibility
        // expression changed; bit 0x2 for the included binding is left out.
        if ((dirtyFlags & 0x3dL) != 0) {

                if (viewModel != null) {
                    // read viewModel.shouldDisplay
                    viewModelShouldDisplay = viewModel.getShouldDisplay();
                }
                // Registering slot 2 with the current LiveData observes it; passing null drops the
                // earlier observer.
                updateLiveDataRegistration(2, viewModelShouldDisplay);

                // safeUnbox maps a null value to false.
                viewModelShouldDisplayGetValueSafeUnbox = ViewDataBinding.safeUnbox(viewModelShouldDisplay != null ? viewModelShouldDisplay.getValue() : null);

                if ((dirtyFlags & 0x3dL) != 0) {
                    // Bit 0x800 records that shouldDisplay is true, which gates the read of
                    // isPartnerLogin below; 0x400 records the false branch.
                    if (viewModelShouldDisplayGetValueSafeUnbox) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
        }

        // isPartnerLogin is read and observed only when shouldDisplay was true in this pass,
        // mirroring the short-circuit in the expression.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPartnerLogin
                    viewModelIsPartnerLogin = viewModel.isPartnerLogin();
                }
                updateLiveDataRegistration(3, viewModelIsPartnerLogin);

                viewModelIsPartnerLoginGetValueSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsPartnerLogin != null ? viewModelIsPartnerLogin.getValue() : null);
        }

        if ((dirtyFlags & 0x3dL) != 0) {

                // shouldDisplay ? isPartnerLogin : false
                viewModelShouldDisplayAndViewModelIsPartnerLogin = ((viewModelShouldDisplayGetValueSafeUnbox) ? (viewModelIsPartnerLoginGetValueSafeUnbox) : (false));

                // Bit 0x200 likewise gates the isKartaCamConnected read in the next step.
                if ((dirtyFlags & 0x3dL) != 0) {
                    if (viewModelShouldDisplayAndViewModelIsPartnerLogin) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
        }

        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isKartaCamConnected
                    viewModelIsKartaCamConnected = viewModel.isKartaCamConnected();
                }
                updateLiveDataRegistration(0, viewModelIsKartaCamConnected);

                viewModelIsKartaCamConnectedGetValueSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsKartaCamConnected != null ? viewModelIsKartaCamConnected.getValue() : null);
        }

        // Example: with shouldDisplay true, isPartnerLogin true and isKartaCamConnected false,
        // bits 0x800 and 0x200 are set, the combined value is false and the result is View.GONE.
        // Only all three true gives View.VISIBLE.
        if ((dirtyFlags & 0x3dL) != 0) {

                // (shouldDisplay ? isPartnerLogin : false) ? isKartaCamConnected : false
                viewModelShouldDisplayAndViewModelIsPartnerLoginAndViewModelIsKartaCamConnected = ((viewModelShouldDisplayAndViewModelIsPartnerLogin) ? (viewModelIsKartaCamConnectedGetValueSafeUnbox) : (false));

                if ((dirtyFlags & 0x3dL) != 0) {
                    if (viewModelShouldDisplayAndViewModelIsPartnerLoginAndViewModelIsKartaCamConnected) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }

                viewModelShouldDisplayViewVISIBLEViewGONE = ((viewModelShouldDisplayAndViewModelIsPartnerLoginAndViewModelIsKartaCamConnected) ? (View.VISIBLE) : (View.GONE));
        }
        // Applies the computed visibility to the root of the included stats layout through the
        // KartaQrScanBindingsKt.visibility adapter.
        if ((dirtyFlags & 0x3dL) != 0) {
            // api target 1

            KartaQrScanBindingsKt.visibility(this.layoutKartacam.getRoot(), viewModelShouldDisplayViewVISIBLEViewGONE);
        }
        // The view model goes to the included binding only when it was replaced or everything was
        // invalidated (mask 0x30), not on LiveData changes.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            this.layoutKartacam.setViewModel(viewModel);
        }
        // Runs the included binding's own pending bindings after this binding has pushed its
        // values, so it sees the current view model.
        executeBindingsOn(layoutKartacam);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
