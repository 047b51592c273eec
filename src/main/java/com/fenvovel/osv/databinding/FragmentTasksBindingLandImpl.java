/*
 * Binds a landscape tasks layout to a TasksViewModel, whose six LiveData fields drive the text,
 * visibility and clickability of the layout's views. These fields are the paid and pending amount
 * strings and the flags for the loader, data, empty and error layouts. Setting the view model, or
 * a change in an observed LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, re-registers the affected
 * LiveData and updates only the views whose inputs changed. A click on the try-again view goes
 * through mCallback9 to _internalCallbackOnClick, which asks the view model to fetch assigned
 * tasks.
 */
package com.fenvovel.osv.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvovel.osv.R;

/**
 * Implements the generated click listener's Listener so that mCallback9 can route clicks back to
 * _internalCallbackOnClick, together with the source id it was built with.
 */
public class FragmentTasksBindingLandImpl extends FragmentTasksBinding implements com.fenvovel.osv.generated.callback.OnClickListener.Listener {

	/**
	 * Null because this layout has no included layouts for mapBindings to resolve.
	 */
	@Nullable

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Maps view ids to slots in the bindings array for views found by id; the slots run from 12 to
	 * 30.
	 */
	@Nullable

	private static final android.util.SparseIntArray sViewsWithIds;

	static {

		// Slots 0 to 11 are not listed here; those are the views whose tags the constructor clears
		// after mapping.
		sViewsWithIds = new android.util.SparseIntArray();

		sViewsWithIds.put(R.id.tv_internet_connectivity_message, 12);

		sViewsWithIds.put(R.id.cl_empty_layout, 13);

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

	}

	// views

	@NonNull

	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	/**
	 * One listener instance built once in the constructor; executeBindings hands it to tvTryAgain
	 * on each loader change.
	 */
	@Nullable

	private final android.view.View.OnClickListener mCallback9;

	/**
	 * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x80
	 * before any binding runs.
	 */
	private long mDirtyFlags = -1L;

	public FragmentTasksBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {

		// 31 is the size of the bindings array, so indices 0 to 30 are valid, which matches the
		// highest id slot, 30.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));

	}

	private FragmentTasksBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {

		// The 6 tells the base class how many LiveData slots to observe, matching cases 0 to 5 in
		// onFieldChange. One view position receives null, so that field stays null in this
		// binding.
		super(bindingComponent,
				root,
				6,
				(androidx.constraintlayout.widget.ConstraintLayout) bindings[13],
				(androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
				(androidx.constraintlayout.widget.ConstraintLayout) bindings[22],
				(androidx.constraintlayout.widget.ConstraintLayout) bindings[24],
				(androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
				(androidx.constraintlayout.widget.ConstraintLayout) bindings[27],
				(androidx.constraintlayout.widget.ConstraintLayout) bindings[29],
				(androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
				(android.view.View) bindings[26],
				null,
				(android.widget.ImageView) bindings[14],
				(android.widget.ImageView) bindings[17],
				(android.widget.ImageView) bindings[23],
				(android.widget.ImageView) bindings[28],
				(android.widget.ProgressBar) bindings[11],
				(androidx.recyclerview.widget.RecyclerView) bindings[7],
				(androidx.core.widget.NestedScrollView) bindings[3],
				(androidx.core.widget.NestedScrollView) bindings[1],
				(android.widget.TextView) bindings[16],
				(android.widget.TextView) bindings[15],
				(android.widget.TextView) bindings[19],
				(android.widget.TextView) bindings[18],
				(android.widget.TextView) bindings[2],
				(android.widget.TextView) bindings[20],
				(android.widget.TextView) bindings[12],
				(android.widget.TextView) bindings[21],
				(android.widget.TextView) bindings[9],
				(android.widget.TextView) bindings[10],
				(android.widget.TextView) bindings[25],
				(android.widget.TextView) bindings[30],
				(android.widget.TextView) bindings[5]);

		// Clears the tag that mapping used to locate each bound view, so the tag no longer holds
		// binding data.
		this.clErrorLayout.setTag(null);

		this.clPayment.setTag(null);

		this.clTasksHeader.setTag(null);

		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];

		this.mboundView0.setTag(null);

		this.pbLoading.setTag(null);

		this.rvTasks.setTag(null);

		this.scrollviewFragmentTasksError.setTag(null);

		this.scrollviewFragmentTasksOops.setTag(null);

		this.tvExploreNearby.setTag(null);

		this.tvTotalAmountPaid.setTag(null);

		this.tvTotalAmountPending.setTag(null);

		this.tvTryAgain.setTag(null);

		// Stores this binding on the root view so it can be looked up from the view later.
		setRootTag(root);

		// listeners

		this.mCallback9 = new com.fenvovel.osv.generated.callback.OnClickListener(this, 1);

		// Marks everything dirty so the first executeBindings pass fills every view.
		invalidateAll();

	}

	@Override

	public void invalidateAll() {

		synchronized (this) {

			// 128 is flag 7 alone, and every mask in executeBindings includes 0x80. For example,
			// 0x80 & 0xc1 = 0x80, which is non-zero, so all six groups recompute and re-register.
			mDirtyFlags = 128L;

		}

		// Schedules executeBindings rather than running it here, so several invalidations can
		// merge into one pass.
		requestRebind();

	}

	@Override

	public boolean hasPendingBindings() {

		synchronized (this) {

			// Any remaining bit, from a field change or a new view model, counts as pending work.
			if (mDirtyFlags != 0) {

				return true;

			}

		}

		return false;

	}

	@Override

	public boolean setVariable(int variableId, @Nullable Object variable) {

		// Returns false for ids other than 13, so callers can tell the variable does not belong to
		// this binding.
		boolean variableSet = true;

		// 13 is the binding id of tasksVm
		if (13 == variableId) {

			setTasksVm((com.fenvovel.osv.tasks.viewmodels.TasksViewModel) variable);

		} else {

			variableSet = false;

		}

		return variableSet;

	}

	@Override

	public void setTasksVm(@Nullable com.fenvovel.osv.tasks.viewmodels.TasksViewModel TasksVm) {

		this.mTasksVm = TasksVm;

		synchronized (this) {

			// 0x40 appears in all six masks, so a new view model, or null, recomputes every view
			// and moves each LiveData observer to the new instance.
			mDirtyFlags |= 0x40L;

		}

		// Notifies observers of this binding's own tasksVm property, id 13, before the rebind
		// runs.
		notifyPropertyChanged(13);

		super.requestRebind();

	}



	@Override

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

		// localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
		// The two must stay in step, or a change would mark the wrong flag.
		switch (localFieldId) {

			case 0:

				return onChangeTasksVmPaidAmount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);

			case 1:

				return onChangeTasksVmIsLoaderVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);

			case 2:

				return onChangeTasksVmPendingAmount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);

			case 3:

				return onChangeTasksVmIsDataLayoutVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);

			case 4:

				return onChangeTasksVmIsEmptyLayoutVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);

			case 5:

				return onChangeTasksVmIsErrorLayoutVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);

		}

		// Unknown slots report no change, so no rebind is requested.
		return false;

	}
	private boolean onChangeTasksVmPaidAmount(androidx.lifecycle.LiveData<java.lang.String> TasksVmPaidAmount, int fieldId) {

		// Only field id 0, which means the whole value changed, sets the flag. Returning true
		// tells the base class to schedule a rebind, which then refreshes the paid amount text.
		if (fieldId == 0) {

			synchronized (this) {

				mDirtyFlags |= 0x1L;

			}

			return true;

		}

		return false;

	}

	/**
	 * Same pattern as the paid amount; bit 0x2 selects the loader block.
	 */
	private boolean onChangeTasksVmIsLoaderVisible(androidx.lifecycle.LiveData<java.lang.Boolean> TasksVmIsLoaderVisible, int fieldId) {

		if (fieldId == 0) {

			synchronized (this) {

				mDirtyFlags |= 0x2L;

			}

			return true;

		}

		return false;

	}

	/**
	 * Bit 0x4 selects the pending amount text.
	 */
	private boolean onChangeTasksVmPendingAmount(androidx.lifecycle.LiveData<java.lang.String> TasksVmPendingAmount, int fieldId) {

		if (fieldId == 0) {

			synchronized (this) {

				mDirtyFlags |= 0x4L;

			}

			return true;

		}

		return false;

	}

	/**
	 * Bit 0x8 selects the three data views' visibility.
	 */
	private boolean onChangeTasksVmIsDataLayoutVisible(androidx.lifecycle.LiveData<java.lang.Boolean> TasksVmIsDataLayoutVisible, int fieldId) {

		if (fieldId == 0) {

			synchronized (this) {

				mDirtyFlags |= 0x8L;

			}

			return true;

		}

		return false;

	}

	/**
	 * Bit 0x10 selects the empty-state scroll view.
	 */
	private boolean onChangeTasksVmIsEmptyLayoutVisible(androidx.lifecycle.LiveData<java.lang.Boolean> TasksVmIsEmptyLayoutVisible, int fieldId) {

		if (fieldId == 0) {

			synchronized (this) {

				mDirtyFlags |= 0x10L;

			}

			return true;

		}

		return false;

	}

	/**
	 * Bit 0x20 selects the error layout and the error scroll view.
	 */
	private boolean onChangeTasksVmIsErrorLayoutVisible(androidx.lifecycle.LiveData<java.lang.Boolean> TasksVmIsErrorLayoutVisible, int fieldId) {

		if (fieldId == 0) {

			synchronized (this) {

				mDirtyFlags |= 0x20L;

			}

			return true;

		}

		return false;

	}

	@Override

	protected void executeBindings() {

		// The flags are copied and cleared inside the lock. A change that arrives while views are
		// being updated then sets fresh bits and triggers another pass instead of being lost.
		long dirtyFlags = 0;

		synchronized (this) {

			dirtyFlags = mDirtyFlags;

			mDirtyFlags = 0;

		}

		// These defaults stand when tasksVm or a LiveData is null. safeUnbox(null) gives false, so
		// for example with no view model every layout gets View.GONE and both amount texts get
		// null.
		int tasksVmIsErrorLayoutVisibleViewVISIBLEViewGONE = 0;

		boolean tasksVmIsErrorLayoutVisibleUnboxBoolean = false;

		int tasksVmIsDataLayoutVisibleViewVISIBLEViewGONE = 0;

		java.lang.Boolean tasksVmIsDataLayoutVisibleGetValue = null;

		boolean tasksVmIsLoaderVisibleUnboxBooleanViewVISIBLEViewGONE1 = false;

		int tasksVmIsLoaderVisibleUnboxBooleanViewVISIBLEViewGONE = 0;

		androidx.lifecycle.LiveData<java.lang.Boolean> tasksVmIsLoaderVisible = null;

		androidx.lifecycle.LiveData<java.lang.String> tasksVmPaidAmount = null;

		boolean tasksVmIsLoaderVisibleUnboxBooleanTrue = false;

		int tasksVmIsEmptyLayoutVisibleViewVISIBLEViewGONE = 0;

		java.lang.Boolean tasksVmIsEmptyLayoutVisibleGetValue = null;

		androidx.lifecycle.LiveData<java.lang.String> tasksVmPendingAmount = null;

		androidx.lifecycle.LiveData<java.lang.Boolean> tasksVmIsErrorLayoutVisible = null;

		java.lang.String tasksVmPendingAmountPendingAmount = null;

		java.lang.Boolean tasksVmIsLoaderVisibleGetValue = null;

		androidx.lifecycle.LiveData<java.lang.Boolean> tasksVmIsEmptyLayoutVisible = null;

		androidx.lifecycle.LiveData<java.lang.Boolean> tasksVmIsDataLayoutVisible = null;

		java.lang.Boolean tasksVmIsErrorLayoutVisibleGetValue = null;

		com.fenvovel.osv.tasks.viewmodels.TasksViewModel tasksVm = mTasksVm;

		java.lang.String tasksVmPaidAmountPaidAmount1 = null;

		// 0xff covers all eight flags; each inner mask pairs one field bit with the view-model bit
		// and the invalidate-all bit.
		if ((dirtyFlags & 0xffL) != 0) {

			if ((dirtyFlags & 0xc1L) != 0) {

				if (tasksVm != null) {

					// read tasksVm.paidAmount

					tasksVmPaidAmount = tasksVm.getPaidAmount();

				}

				// Runs even when the LiveData is null, so replacing or clearing the view model
				// drops the observer on the old LiveData.
				updateLiveDataRegistration(0, tasksVmPaidAmount);

				if (tasksVmPaidAmount != null) {

					// read tasksVm.paidAmount.getValue()

					tasksVmPaidAmountPaidAmount1 = tasksVmPaidAmount.getValue();

				}

			}

			if ((dirtyFlags & 0xc2L) != 0) {

				if (tasksVm != null) {

					// read tasksVm.isLoaderVisible

					tasksVmIsLoaderVisible = tasksVm.isLoaderVisible();

				}

				// For example, a loader value of true gives View.VISIBLE for the progress bar and
				// false for the inverted value used for clickability below.
				updateLiveDataRegistration(1, tasksVmIsLoaderVisible);

				if (tasksVmIsLoaderVisible != null) {

					// read tasksVm.isLoaderVisible.getValue()

					tasksVmIsLoaderVisibleGetValue = tasksVmIsLoaderVisible.getValue();

				}

				// read safeUnbox(tasksVm.isLoaderVisible.getValue())

				tasksVmIsLoaderVisibleUnboxBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(tasksVmIsLoaderVisibleGetValue);

				// read !safeUnbox(tasksVm.isLoaderVisible.getValue())

				tasksVmIsLoaderVisibleUnboxBooleanViewVISIBLEViewGONE1 = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!tasksVmIsLoaderVisibleUnboxBooleanTrue));

				// read safeUnbox(tasksVm.isLoaderVisible.getValue()) ? View.VISIBLE : View.GONE

				tasksVmIsLoaderVisibleUnboxBooleanViewVISIBLEViewGONE = ((tasksVmIsLoaderVisibleUnboxBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

			}

			// The pending amount is read the same way as the paid amount, with slot 2 and bit 0x4.
			if ((dirtyFlags & 0xc4L) != 0) {

				if (tasksVm != null) {

					// read tasksVm.pendingAmount

					tasksVmPendingAmount = tasksVm.getPendingAmount();

				}

				updateLiveDataRegistration(2, tasksVmPendingAmount);

				if (tasksVmPendingAmount != null) {

					// read tasksVm.pendingAmount.getValue()

					tasksVmPendingAmountPendingAmount = tasksVmPendingAmount.getValue();

				}

			}

			// The single data-visible flag later controls the payment block, the header and the
			// task list together.
			if ((dirtyFlags & 0xc8L) != 0) {

				if (tasksVm != null) {

					// read tasksVm.isDataLayoutVisible

					tasksVmIsDataLayoutVisible = tasksVm.isDataLayoutVisible();

				}

				updateLiveDataRegistration(3, tasksVmIsDataLayoutVisible);

				if (tasksVmIsDataLayoutVisible != null) {

					// read tasksVm.isDataLayoutVisible.getValue()

					tasksVmIsDataLayoutVisibleGetValue = tasksVmIsDataLayoutVisible.getValue();

				}

				// read safeUnbox(tasksVm.isDataLayoutVisible.getValue())?View.VISIBLE: View.GONE

				tasksVmIsDataLayoutVisibleViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(tasksVmIsDataLayoutVisibleGetValue)?android.view.View.VISIBLE:android.view.View.GONE;

			}

			// The empty-layout flag feeds only the empty-state scroll view.
			if ((dirtyFlags & 0xd0L) != 0) {

				if (tasksVm != null) {

					// read tasksVm.isEmptyLayoutVisible

					tasksVmIsEmptyLayoutVisible = tasksVm.isEmptyLayoutVisible();

				}

				updateLiveDataRegistration(4, tasksVmIsEmptyLayoutVisible);

				if (tasksVmIsEmptyLayoutVisible != null) {

					// read tasksVm.isEmptyLayoutVisible.getValue()

					tasksVmIsEmptyLayoutVisibleGetValue = tasksVmIsEmptyLayoutVisible.getValue();

				}

				// read safeUnbox(tasksVm.isEmptyLayoutVisible.getValue())?View.VISIBLE: View.GONE

				tasksVmIsEmptyLayoutVisibleViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(tasksVmIsEmptyLayoutVisibleGetValue)?android.view.View.VISIBLE:android.view.View.GONE;

			}

			// The error flag drives two views, the error layout and its scroll view.
			if ((dirtyFlags & 0xe0L) != 0) {

				if (tasksVm != null) {

					// read tasksVm.isErrorLayoutVisible

					tasksVmIsErrorLayoutVisible = tasksVm.isErrorLayoutVisible();

				}

				updateLiveDataRegistration(5, tasksVmIsErrorLayoutVisible);

				if (tasksVmIsErrorLayoutVisible != null) {

					// read tasksVm.isErrorLayoutVisible.getValue()

					tasksVmIsErrorLayoutVisibleGetValue = tasksVmIsErrorLayoutVisible.getValue();

				}

				// read safeUnbox(tasksVm.isErrorLayoutVisible.getValue())

				tasksVmIsErrorLayoutVisibleUnboxBoolean = androidx.databinding.ViewDataBinding.safeUnbox(tasksVmIsErrorLayoutVisibleGetValue);

				// read safeUnbox(tasksVm.isErrorLayoutVisible.getValue()) ? View.VISIBLE : View.GONE

				tasksVmIsErrorLayoutVisibleViewVISIBLEViewGONE = ((tasksVmIsErrorLayoutVisibleUnboxBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

			}

		}

		// The apply phase repeats the read phase's masks, so each view is touched only when its
		// source or the view model changed.
		if ((dirtyFlags & 0xe0L) != 0) {

			// Hands the computed VISIBLE or GONE integer to a visibility binding adapter from
			// another package.
			com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.visibility(this.clErrorLayout, tasksVmIsErrorLayoutVisibleViewVISIBLEViewGONE);

			com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.visibility(this.scrollviewFragmentTasksError, tasksVmIsErrorLayoutVisibleViewVISIBLEViewGONE);

		}

		if ((dirtyFlags & 0xc8L) != 0) {

			com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.visibility(this.clPayment, tasksVmIsDataLayoutVisibleViewVISIBLEViewGONE);

			com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.visibility(this.clTasksHeader, tasksVmIsDataLayoutVisibleViewVISIBLEViewGONE);

			com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.visibility(this.rvTasks, tasksVmIsDataLayoutVisibleViewVISIBLEViewGONE);

		}

		if ((dirtyFlags & 0xc2L) != 0) {

			com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.visibility(this.pbLoading, tasksVmIsLoaderVisibleUnboxBooleanViewVISIBLEViewGONE);

			// While the loader is visible, the task list and the explore-nearby view are set not
			// clickable; once it hides they become clickable again.
			this.rvTasks.setClickable(tasksVmIsLoaderVisibleUnboxBooleanViewVISIBLEViewGONE1);

			this.tvExploreNearby.setClickable(tasksVmIsLoaderVisibleUnboxBooleanViewVISIBLEViewGONE1);

			// Attaches mCallback9 and sets tvTryAgain clickable only when the loader is hidden, so
			// a retry cannot start while loading shows.
			androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvTryAgain, mCallback9, tasksVmIsLoaderVisibleUnboxBooleanViewVISIBLEViewGONE1);

		}

		if ((dirtyFlags & 0xd0L) != 0) {

			com.pridatro.karta.cam.qrscan.KartaQrScanBindingsKt.visibility(this.scrollviewFragmentTasksOops, tasksVmIsEmptyLayoutVisibleViewVISIBLEViewGONE);

		}

		if ((dirtyFlags & 0xc1L) != 0) {

			// Passes the paid amount as is, which is null when there is no view model or no value
			// yet.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalAmountPaid, tasksVmPaidAmountPaidAmount1);

		}

		if ((dirtyFlags & 0xc4L) != 0) {

			// Pending amount text follows the same rule as the paid amount.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalAmountPending, tasksVmPendingAmountPendingAmount);

		}

	}

	// callback impls

	@Override

	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

		// localize variables for thread safety

		// tasksVm
		com.fenvovel.osv.tasks.viewmodels.TasksViewModel tasksVm = mTasksVm;

		// tasksVm != null

		boolean tasksVmJavaLangObjectNull = false;

		// sourceId is not checked, since mCallback9, built with id 1, is the only callback here.
		// The view model is copied to a local first so that a concurrent setTasksVm cannot swap it
		// between the null check and the call.
		tasksVmJavaLangObjectNull = (tasksVm) != (null);

		if (tasksVmJavaLangObjectNull) {

			// With a null view model a click does nothing.
			tasksVm.fetchAssignedTasks();

		}

	}
	/*flag mapping
        flag 0 (0x1L): tasksVm.paidAmount
        flag 1 (0x2L): tasksVm.isLoaderVisible
        flag 2 (0x4L): tasksVm.pendingAmount
        flag 3 (0x8L): tasksVm.isDataLayoutVisible
        flag 4 (0x10L): tasksVm.isEmptyLayoutVisible
        flag 5 (0x20L): tasksVm.isErrorLayoutVisible
        flag 6 (0x40L): tasksVm
        flag 7 (0x80L): null
    flag mapping end*/

}
