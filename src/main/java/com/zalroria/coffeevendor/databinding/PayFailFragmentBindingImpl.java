/*
 * Keeps the views of the pay failure layout in step with a PayFailViewModel: five observable
 * fields fill the title, status, info and home texts and set the back control's visibility, and
 * two command fields become click handlers for the back and home controls. setViewModel,
 * invalidateAll and the onChange handlers record bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, re-reads only the flagged values and writes them to
 * the views. Slots 0 to 4 in updateRegistration match the cases of onFieldChange and bits 0x1 to
 * 0x10; bit 5 (0x20) marks a new model and bit 6 (0x40) a full refresh.
 */
package com.zalroria.coffeevendor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalroria.coffeevendor.BR;
import com.zalroria.coffeevendor.R;

public class PayFailFragmentBindingImpl extends PayFailFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id go to slots 7 to 9 and have no binding expressions. Slots 0 to 6 come
        // from the layout's binding tags.
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.img_logo, 8);
        sViewsWithIds.put(R.id.img_pay_status, 9);
    }
    /**
     * Slot 0, the root of the layout, which has no public field in the base class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PayFailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 entries, one more than the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PayFailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observable slots, matching cases 0 to 4 of onFieldChange. titleBar and
        // the two images come from the id slots.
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
        this.mboundView0.setTag(null);
        this.rltBack.setTag(null);
        this.rltHome.setTag(null);
        this.txtHome.setTag(null);
        this.txtPayInfo.setTag(null);
        this.txtPayStatus.setTag(null);
        this.txtTitle.setTag(null);
        // The root is tagged after the other tags are cleared. invalidateAll then schedules the
        // first pass, which fills every bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 instead of OR-ing drops pending bits. Every mask in
                // executeBindings includes 0x40, so all views are refreshed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means changes are waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id but BR.viewModel returns false. A model of another type makes the cast throw
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalroria.coffeevendor.model.PayFailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalroria.coffeevendor.model.PayFailViewModel ViewModel) {
        // Bit 5 (0x20) is in every mask, so a new model re-registers all five observables and
        // reattaches both commands.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 to 4 match the slots used by updateRegistration. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBackBtnVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelMTxtHome((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMTxtStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMTxtInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelBackBtnVisibility(androidx.databinding.ObservableInt ViewModelBackBtnVisibility, int fieldId) {
        // Only a whole-value change sets bit 0 and asks for a rebind. The four handlers below do
        // the same with bits 0x2 to 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTxtHome(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtHome, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTxtStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTxtInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelMTxtInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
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
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // a new bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local keeps its default when its block is skipped or the model is null; each view is
        // written under the same mask that filled it.
        java.lang.String viewModelMTxtStatusGet = null;
        java.lang.String viewModelMTxtInfoGet = null;
        int viewModelBackBtnVisibilityGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelHomeOnClickCommand = null;
        java.lang.String viewModelTitleGet = null;
        com.zalroria.coffeevendor.model.PayFailViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        java.lang.String viewModelMTxtHomeGet = null;

        // 0x7f covers bits 0 to 6, so any recorded change enters the reading phase.
        if ((dirtyFlags & 0x7fL) != 0) {


            // If only mTxtInfo changed, dirtyFlags is 0x8. Then 0x8 & 0x61 is 0 and this block is
            // skipped, while only the 0x68 block reads mTxtInfo and later sets txtPayInfo.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel.backBtnVisibility
                    androidx.databinding.ObservableInt viewModelBackBtnVisibility = null;
                if (viewModel != null) {
                    viewModelBackBtnVisibility = viewModel.backBtnVisibility;
                }
                // Slot 0 routes later changes to case 0 of onFieldChange. With no model, null is
                // passed and the slot watches nothing.
                updateRegistration(0, viewModelBackBtnVisibility);


                // Without a model or field the value stays 0, View.VISIBLE, so rltBack is shown.
                if (viewModelBackBtnVisibility != null) {
                    // read viewModel.backBtnVisibility.get()
                    viewModelBackBtnVisibilityGet = viewModelBackBtnVisibility.get();
                }
            }
            // The commands are plain fields, so they are re-read only on a new model or a full
            // refresh (bits 5 and 6).
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.backOnClickCommand
                    viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                    // read viewModel.homeOnClickCommand
                    viewModelHomeOnClickCommand = viewModel.homeOnClickCommand;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    // read viewModel.mTxtHome
                    androidx.databinding.ObservableField<java.lang.String> viewModelMTxtHome = null;
                if (viewModel != null) {
                    viewModelMTxtHome = viewModel.mTxtHome;
                }
                updateRegistration(1, viewModelMTxtHome);


                if (viewModelMTxtHome != null) {
                    // read viewModel.mTxtHome.get()
                    viewModelMTxtHomeGet = viewModelMTxtHome.get();
                }
                // String.valueOf makes a null value the text "null", which is what the view then
                // shows.
                viewModelMTxtHomeGet = java.lang.String.valueOf(viewModelMTxtHomeGet);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    // read viewModel.mTxtStatus
                    androidx.databinding.ObservableField<java.lang.String> viewModelMTxtStatus = null;
                if (viewModel != null) {
                    viewModelMTxtStatus = viewModel.mTxtStatus;
                }
                updateRegistration(2, viewModelMTxtStatus);


                if (viewModelMTxtStatus != null) {
                    // read viewModel.mTxtStatus.get()
                    viewModelMTxtStatusGet = viewModelMTxtStatus.get();
                }
                viewModelMTxtStatusGet = java.lang.String.valueOf(viewModelMTxtStatusGet);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    // read viewModel.mTxtInfo
                    androidx.databinding.ObservableField<java.lang.String> viewModelMTxtInfo = null;
                if (viewModel != null) {
                    viewModelMTxtInfo = viewModel.mTxtInfo;
                }
                updateRegistration(3, viewModelMTxtInfo);


                if (viewModelMTxtInfo != null) {
                    // read viewModel.mTxtInfo.get()
                    viewModelMTxtInfoGet = viewModelMTxtInfo.get();
                }
                viewModelMTxtInfoGet = java.lang.String.valueOf(viewModelMTxtInfoGet);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    // read viewModel.title
                    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(4, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
                viewModelTitleGet = java.lang.String.valueOf(viewModelTitleGet);
            }
        }
        // All values have been read, so writing the views in a different order than they were read
        // changes nothing.
        if ((dirtyFlags & 0x61L) != 0) {

            this.rltBack.setVisibility(viewModelBackBtnVisibilityGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // rltBack receives both the visibility above and the back command. With a null model
            // both views get a null command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rltBack, viewModelBackOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rltHome, viewModelHomeOnClickCommand, false);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHome, viewModelMTxtHomeGet);
        }
        // txtPayInfo shows mTxtInfo and txtPayStatus shows mTxtStatus, each under its own bit.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPayInfo, viewModelMTxtInfoGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPayStatus, viewModelMTxtStatusGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.backBtnVisibility
        flag 1 (0x2L): viewModel.mTxtHome
        flag 2 (0x4L): viewModel.mTxtStatus
        flag 3 (0x8L): viewModel.mTxtInfo
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
