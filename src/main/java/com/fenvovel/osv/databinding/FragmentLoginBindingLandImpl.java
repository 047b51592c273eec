/*
 * Wires five click listeners to the login views of the landscape layout and applies them in
 * batches using dirty flags. Each setter stores its listener, sets its own bit (0x1 to 0x10) under
 * the lock, calls notifyPropertyChanged with the listener's property id and requests a rebind;
 * setVariable routes the same ids to those setters. executeBindings takes and clears the flags,
 * then reapplies only the listeners whose own bit, or the shared 0x20 bit from invalidateAll, is
 * set. The constructor casts the twelve mapped slots and keeps the root and the dismiss image in
 * local fields.
 */
package com.fenvovel.osv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvovel.osv.R;

/**
 * Generated implementation of layout-land/fragment_login: the portrait wiring of the five click
 * listeners, plus the two guidelines that only the landscape layout has.
 */
public class FragmentLoginBindingLandImpl extends FragmentLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 11 are views with ids (10 and 11 the landscape guidelines); slots 1 to 5 are
        // tagged views resolved without ids.
        sViewsWithIds.put(R.id.image_fragment_login_logo, 6);
        sViewsWithIds.put(R.id.left_line, 7);
        sViewsWithIds.put(R.id.or_text, 8);
        sViewsWithIds.put(R.id.right_line, 9);
        sViewsWithIds.put(R.id.guideline_fragment_login_start, 10);
        sViewsWithIds.put(R.id.guideline_fragment_login_end, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1, the image that receives the dismiss listener.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;

    public FragmentLoginBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 covers slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the layout tags of the listener views and of the root before setRootTag ties this
        // binding to the root.
        this.buttonFragmentLoginFacebook.setTag(null);
        this.buttonFragmentLoginGoogle.setTag(null);
        this.buttonFragmentLoginOsm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.textFragmentLoginPartner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings, so the next pass sets all
                // five listeners, including null ones.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after any setter or invalidateAll until a pass clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each number is a listener's property id, the same one its setter passes to
        // notifyPropertyChanged; an unknown id returns false without changing anything.
        if (29 == variableId) {
            setLoginGoogleClickListener((android.view.View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setLoginFacebookClickListener((android.view.View.OnClickListener) variable);
        }
        else if (31 == variableId) {
            setLoginPartnerClickListener((android.view.View.OnClickListener) variable);
        }
        else if (15 == variableId) {
            setDismissClickListener((android.view.View.OnClickListener) variable);
        }
        else if (30 == variableId) {
            setLoginOsmClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginGoogleClickListener(@Nullable android.view.View.OnClickListener LoginGoogleClickListener) {
        // The field is stored before the bit is set, so a pass that later sees the bit under the
        // lock reads this value.
        this.mLoginGoogleClickListener = LoginGoogleClickListener;
        synchronized(this) {
            // Bit 0x1 belongs to the Google listener; or-ing keeps any other bits that are still
            // pending.
            mDirtyFlags |= 0x1L;
        }
        // Property observers are told of the change first; the rebind is requested afterwards.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setLoginFacebookClickListener(@Nullable android.view.View.OnClickListener LoginFacebookClickListener) {
        this.mLoginFacebookClickListener = LoginFacebookClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setLoginPartnerClickListener(@Nullable android.view.View.OnClickListener LoginPartnerClickListener) {
        this.mLoginPartnerClickListener = LoginPartnerClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setDismissClickListener(@Nullable android.view.View.OnClickListener DismissClickListener) {
        this.mDismissClickListener = DismissClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setLoginOsmClickListener(@Nullable android.view.View.OnClickListener LoginOsmClickListener) {
        this.mLoginOsmClickListener = LoginOsmClickListener;
        synchronized(this) {
            // Bit 0x10 marks the OSM listener, and its mask in executeBindings is 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so a setter that runs after this point sets
            // its bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the flags are cleared, so each listener applied is at least as new
        // as the bit that triggered it.
        android.view.View.OnClickListener loginGoogleClickListener = mLoginGoogleClickListener;
        android.view.View.OnClickListener loginFacebookClickListener = mLoginFacebookClickListener;
        android.view.View.OnClickListener loginPartnerClickListener = mLoginPartnerClickListener;
        android.view.View.OnClickListener dismissClickListener = mDismissClickListener;
        android.view.View.OnClickListener loginOsmClickListener = mLoginOsmClickListener;

        // Mask 0x22 is the Facebook bit 0x2 plus the full-refresh bit 0x20. For example, if only
        // setLoginFacebookClickListener ran, the flags are 0x2: 0x2 & 0x22 is nonzero, while 0x2 &
        // 0x21, 0x30, 0x28 and 0x24 are all zero, so only this button is updated.
        if ((dirtyFlags & 0x22L) != 0) {
            this.buttonFragmentLoginFacebook.setOnClickListener(loginFacebookClickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.buttonFragmentLoginGoogle.setOnClickListener(loginGoogleClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.buttonFragmentLoginOsm.setOnClickListener(loginOsmClickListener);
        }
        // Bit 0x8 from setDismissClickListener reaches the slot-1 image here.
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView1.setOnClickListener(dismissClickListener);
        }
        // Mask 0x24 pairs the partner bit 0x4 with the full-refresh bit, so the partner text is
        // updated only when one of them is set.
        if ((dirtyFlags & 0x24L) != 0) {
            this.textFragmentLoginPartner.setOnClickListener(loginPartnerClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginGoogleClickListener
        flag 1 (0x2L): loginFacebookClickListener
        flag 2 (0x4L): loginPartnerClickListener
        flag 3 (0x8L): dismissClickListener
        flag 4 (0x10L): loginOsmClickListener
        flag 5 (0x20L): null
    flag mapping end*/
}
