/*
 * Keeps the pay success screen's views in step with a PaySuccessViewModel through a bitmask of
 * dirty flags. Setting the view model, calling invalidateAll, or a change in one of the five
 * observables the model exposes sets a bit under a lock and requests a rebind. executeBindings
 * later takes and clears the mask in one locked step and updates only the views whose mask
 * overlaps those bits. Each observable is re-registered in its numbered slot during that pass, so
 * onFieldChange can map a later change back to its bit.
 */
package com.zalroria.coffeevendor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalroria.coffeevendor.BR;
import com.zalroria.coffeevendor.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class PaySuccessFragmentBindingImpl extends PaySuccessFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag, with their index in the bindings array; these
     * three carry no expressions, so nothing below updates them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.img_logo, 8);
        sViewsWithIds.put(R.id.img_pay_status, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Ten slots: index 0 is the root, 1 to 6 are views with binding expressions, and 7 to 9 come
     * from sViewsWithIds.
     */
    public PaySuccessFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PaySuccessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the number of observable slots, matching cases 0 to 4 of onFieldChange; the
        // indices pick each view for its constructor parameter, for example bindings[1] is rltBack
        // and bindings[2] is txtTitle.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the bound views.
        this.mboundView0.setTag(null);
        this.rltBack.setTag(null);
        this.rltDrive.setTag(null);
        this.txtDrive.setTag(null);
        this.txtPayInfo.setTag(null);
        this.txtPayStatus.setTag(null);
        this.txtTitle.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can find it from the root
        // view.
        setRootTag(root);
        // Invalidating at the end of construction means the first executeBindings fills every
        // bound view, even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: every mask in executeBindings contains 0x40, so this
                // one bit refreshes all views and re-reads all observables.
                mDirtyFlags = 0x40L;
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
        // Any other id is refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalroria.coffeevendor.model.PaySuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalroria.coffeevendor.model.PaySuccessViewModel ViewModel) {
        // The field is written before the flag is set, so a rebind triggered by the flag reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every view mask, so a new view model refreshes all six bound views
            // and re-registers all five observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; slots 0 to 4 set bits 0x1, 0x2,
        // 0x4, 0x8 and 0x10 in turn, and a true return tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBackBtnVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelMTxtStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMTxtInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMTxtDrive((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBackBtnVisibility(androidx.databinding.ObservableInt ViewModelBackBtnVisibility, int fieldId) {
        // ObservableInt and ObservableField report a new value with BR._all, so only that id marks
        // the flag; any other id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTxtStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTxtInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTxtDrive(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtDrive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a flag set while the views are being
            // updated is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelBackBtnVisibilityGet = 0;
        java.lang.String viewModelMTxtStatusGetValue = null;
        java.lang.String viewModelMTxtInfoGetValue = null;
        // Read once into a local so one pass works against a single view model even if
        // setViewModel runs meanwhile.
        com.zalroria.coffeevendor.model.PaySuccessViewModel viewModel = mViewModel;
        BindingCommand viewModelHomeOnClickCommand = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.databinding.ObservableInt viewModelBackBtnVisibility = null;
        java.lang.String viewModelMTxtDriveGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtStatus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtInfo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTxtDrive = null;

        // 0x7f covers all seven bits; with none set, every value keeps its default and no view
        // mask below matches either.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is slot 0's bit plus the view model and invalidate bits; for example a
            // title change sets only 0x8, which misses this mask, so visibility is neither re-read
            // nor re-applied.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backBtnVisibility
                        viewModelBackBtnVisibility = viewModel.backBtnVisibility;
                    }
                    // Called even with a null observable, which drops whatever listener slot 0
                    // held when the model has none.
                    updateRegistration(0, viewModelBackBtnVisibility);


                    // With no model or no observable the value stays 0, which equals View.VISIBLE,
                    // so rltBack is shown.
                    if (viewModelBackBtnVisibility != null) {
                        // read viewModel.backBtnVisibility.get()
                        viewModelBackBtnVisibilityGet = viewModelBackBtnVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTxtStatus
                        viewModelMTxtStatus = viewModel.mTxtStatus;
                    }
                    updateRegistration(1, viewModelMTxtStatus);


                    if (viewModelMTxtStatus != null) {
                        // read viewModel.mTxtStatus.get()
                        viewModelMTxtStatusGetValue = viewModelMTxtStatus.get();
                    }
                    // a missing value is shown as "null"
                    viewModelMTxtStatusGetValue = java.lang.String.valueOf(viewModelMTxtStatusGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTxtInfo
                        viewModelMTxtInfo = viewModel.mTxtInfo;
                    }
                    updateRegistration(2, viewModelMTxtInfo);


                    if (viewModelMTxtInfo != null) {
                        // read viewModel.mTxtInfo.get()
                        viewModelMTxtInfoGetValue = viewModelMTxtInfo.get();
                    }
                    viewModelMTxtInfoGetValue = java.lang.String.valueOf(viewModelMTxtInfoGetValue);
            }
            // homeOnClickCommand is a plain field with no slot, so only a new view model or
            // invalidateAll (0x60) re-reads it.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.homeOnClickCommand
                        viewModelHomeOnClickCommand = viewModel.homeOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGetValue = viewModelTitle.get();
                    }
                    viewModelTitleGetValue = java.lang.String.valueOf(viewModelTitleGetValue);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTxtDrive
                        viewModelMTxtDrive = viewModel.mTxtDrive;
                    }
                    updateRegistration(4, viewModelMTxtDrive);


                    if (viewModelMTxtDrive != null) {
                        // read viewModel.mTxtDrive.get()
                        viewModelMTxtDriveGetValue = viewModelMTxtDrive.get();
                    }
                    viewModelMTxtDriveGetValue = java.lang.String.valueOf(viewModelMTxtDriveGetValue);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Example: backBtnVisibility set to View.GONE (8) sets 0x1, which matches 0x61, so
            // rltBack is hidden on the next pass.
            this.rltBack.setVisibility(viewModelBackBtnVisibilityGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // With no view model the command passed here is null.
            ViewAdapter.onClickCommand(this.rltDrive, viewModelHomeOnClickCommand, false);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Each text view is rewritten only when its own slot bit, 0x20 or 0x40 is set; 0x70 is
            // slot 4's 0x10 plus those two.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDrive, viewModelMTxtDriveGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPayInfo, viewModelMTxtInfoGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPayStatus, viewModelMTxtStatusGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewModelTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.backBtnVisibility
        flag 1 (0x2L): viewModel.mTxtStatus
        flag 2 (0x4L): viewModel.mTxtInfo
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.mTxtDrive
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
