/*
 * Keeps the views of the home screen layout in step with a HomeViewModel: eight observable fields
 * on the model fill four texts and the title and set three visibilities, and three command fields
 * become click handlers. setViewModel, invalidateAll and the onChangeViewModel handlers record
 * changes as bits in mDirtyFlags and then request a rebind. executeBindings later takes those
 * bits, re-reads only the model values whose bits are set and writes them to the matching views.
 * The slot number passed to updateRegistration, the case number in onFieldChange and the flag bit
 * for each observable must stay in agreement, since a change travels from one to the next.
 */
package com.zalroria.coffeevendor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalroria.coffeevendor.BR;
import com.zalroria.coffeevendor.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and put in fixed slots
        // 11 to 15 of the bindings array. Slots 0 to 10 are filled from the layout's binding tags.
        // There are no included layouts, so sIncludes stays null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 11);
        sViewsWithIds.put(R.id.img_logo, 12);
        sViewsWithIds.put(R.id.img_notice, 13);
        sViewsWithIds.put(R.id.img_bg, 14);
        sViewsWithIds.put(R.id.img_scan, 15);
    }
    /**
     * These bound views have no public field in the base class, so they are kept here for
     * executeBindings. Slot 10 takes backgroundVisibility. Slot 8 takes reloadBtnVisibility and
     * the reload command. Slot 9 takes reloadText.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 16 entries, one more than the
        // highest slot, 15. The private constructor then casts each slot to its view type, so a
        // layout whose slot holds another view class fails with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots this binding watches, matching cases 0 to 7 of
        // onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find these views. setRootTag
        // marks the root so the binding can be found from it, and invalidateAll then schedules the
        // first full pass.
        this.fltFragment.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rltBack.setTag(null);
        this.rltNotice.setTag(null);
        this.rltScan.setTag(null);
        this.txtDo.setTag(null);
        this.txtNotice.setTag(null);
        this.txtScan.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning bit 9 (0x200) instead of OR-ing replaces any pending bits. Every mask
                // in executeBindings includes 0x200, so the next pass refreshes every bound view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change was recorded but executeBindings has not yet applied it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false and changes nothing. An
        // object that is not a HomeViewModel makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalroria.coffeevendor.model.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalroria.coffeevendor.model.HomeViewModel ViewModel) {
        // The model is stored before the bit is set so the pass that requestRebind schedules reads
        // it. Bit 8 (0x100) is in every mask, so swapping the model re-reads every property,
        // re-registers all eight observables and reattaches the three commands.
        // notifyPropertyChanged tells listeners of this binding that its viewModel property
        // changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. A slot without
        // a case returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBackBtnVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelReloadText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelReloadBtnVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelOperationText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelBackgroundVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelNoticeMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelScanText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelBackBtnVisibility(androidx.databinding.ObservableInt ViewModelBackBtnVisibility, int fieldId) {
        // An ObservableInt or ObservableField reports a new value under BR._all, so only that id
        // sets bit 0. The true result tells the base class to schedule a rebind. The seven
        // handlers below repeat this with bits 0x2 through 0x80.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReloadText(androidx.databinding.ObservableField<java.lang.String> ViewModelReloadText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReloadBtnVisibility(androidx.databinding.ObservableInt ViewModelReloadBtnVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOperationText(androidx.databinding.ObservableField<java.lang.String> ViewModelOperationText, int fieldId) {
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
    private boolean onChangeViewModelBackgroundVisibility(androidx.databinding.ObservableInt ViewModelBackgroundVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoticeMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelNoticeMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScanText(androidx.databinding.ObservableField<java.lang.String> ViewModelScanText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being written then sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local keeps its default when its block is skipped. This is harmless because each view
        // is written only under the same mask that filled its local.
        java.lang.String viewModelReloadTextGet = null;
        int viewModelReloadBtnVisibilityGet = 0;
        int viewModelBackgroundVisibilityGet = 0;
        java.lang.String viewModelTitleGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelNoticeOnClickCommand = null;
        java.lang.String viewModelOperationTextGet = null;
        int viewModelBackBtnVisibilityGet = 0;
        java.lang.String viewModelScanTextGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelReloadOnClickCommand = null;
        java.lang.String viewModelNoticeMessageGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelScanOnClickCommand = null;
        com.zalroria.coffeevendor.model.HomeViewModel viewModel = mViewModel;

        // 0x3ff covers bits 0 to 9, so any recorded change enters the reading phase.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each property block runs for its own bit or for bit 8 or 9. For example, if only the
            // title changed, dirtyFlags is 0x10, so 0x10 & 0x301 is 0 and this block is skipped,
            // while 0x10 & 0x310 is not 0 and the title block runs.
            if ((dirtyFlags & 0x301L) != 0) {
                    // read viewModel.backBtnVisibility
                    androidx.databinding.ObservableInt viewModelBackBtnVisibility = null;
                if (viewModel != null) {
                    viewModelBackBtnVisibility = viewModel.backBtnVisibility;
                }
                // Registering under slot 0 routes later changes of this ObservableInt to case 0 of
                // onFieldChange. With no model, null is passed and the slot watches nothing.
                updateRegistration(0, viewModelBackBtnVisibility);


                // With no model or no field the value stays 0, which is View.VISIBLE, so rltBack
                // is shown.
                if (viewModelBackBtnVisibility != null) {
                    // read viewModel.backBtnVisibility.get()
                    viewModelBackBtnVisibilityGet = viewModelBackBtnVisibility.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    // read viewModel.reloadText
                    androidx.databinding.ObservableField<java.lang.String> viewModelReloadText = null;
                if (viewModel != null) {
                    viewModelReloadText = viewModel.reloadText;
                }
                updateRegistration(1, viewModelReloadText);


                if (viewModelReloadText != null) {
                    // read viewModel.reloadText.get()
                    viewModelReloadTextGet = viewModelReloadText.get();
                }
                // String.valueOf turns a null value into the text "null", so a missing model or
                // unset field shows that word rather than an empty text.
                viewModelReloadTextGet = java.lang.String.valueOf(viewModelReloadTextGet);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    // read viewModel.reloadBtnVisibility
                    androidx.databinding.ObservableInt viewModelReloadBtnVisibility = null;
                if (viewModel != null) {
                    viewModelReloadBtnVisibility = viewModel.reloadBtnVisibility;
                }
                updateRegistration(2, viewModelReloadBtnVisibility);


                if (viewModelReloadBtnVisibility != null) {
                    // read viewModel.reloadBtnVisibility.get()
                    viewModelReloadBtnVisibilityGet = viewModelReloadBtnVisibility.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    // read viewModel.operationText
                    androidx.databinding.ObservableField<java.lang.String> viewModelOperationText = null;
                if (viewModel != null) {
                    viewModelOperationText = viewModel.operationText;
                }
                updateRegistration(3, viewModelOperationText);


                if (viewModelOperationText != null) {
                    // read viewModel.operationText.get()
                    viewModelOperationTextGet = viewModelOperationText.get();
                }
                viewModelOperationTextGet = java.lang.String.valueOf(viewModelOperationTextGet);
            }
            // The commands are plain fields, not observables, so they are re-read only when the
            // model is replaced or everything is invalidated (bits 8 and 9). Assigning a new
            // command on the same model is not picked up until then.
            if ((dirtyFlags & 0x300L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noticeOnClickCommand
                    viewModelNoticeOnClickCommand = viewModel.noticeOnClickCommand;
                    // read viewModel.reloadOnClickCommand
                    viewModelReloadOnClickCommand = viewModel.reloadOnClickCommand;
                    // read viewModel.scanOnClickCommand
                    viewModelScanOnClickCommand = viewModel.scanOnClickCommand;
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    // read viewModel.title
                    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                // Slot 4 must match case 4 of onFieldChange and bit 0x10, or title changes would
                // mark the wrong view.
                updateRegistration(4, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
                viewModelTitleGet = java.lang.String.valueOf(viewModelTitleGet);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    // read viewModel.backgroundVisibility
                    androidx.databinding.ObservableInt viewModelBackgroundVisibility = null;
                if (viewModel != null) {
                    viewModelBackgroundVisibility = viewModel.backgroundVisibility;
                }
                updateRegistration(5, viewModelBackgroundVisibility);


                if (viewModelBackgroundVisibility != null) {
                    // read viewModel.backgroundVisibility.get()
                    viewModelBackgroundVisibilityGet = viewModelBackgroundVisibility.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    // read viewModel.noticeMessage
                    androidx.databinding.ObservableField<java.lang.String> viewModelNoticeMessage = null;
                if (viewModel != null) {
                    viewModelNoticeMessage = viewModel.noticeMessage;
                }
                updateRegistration(6, viewModelNoticeMessage);


                if (viewModelNoticeMessage != null) {
                    // read viewModel.noticeMessage.get()
                    viewModelNoticeMessageGet = viewModelNoticeMessage.get();
                }
                viewModelNoticeMessageGet = java.lang.String.valueOf(viewModelNoticeMessageGet);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    // read viewModel.scanText
                    androidx.databinding.ObservableField<java.lang.String> viewModelScanText = null;
                if (viewModel != null) {
                    viewModelScanText = viewModel.scanText;
                }
                updateRegistration(7, viewModelScanText);


                if (viewModelScanText != null) {
                    // read viewModel.scanText.get()
                    viewModelScanTextGet = viewModelScanText.get();
                }
                viewModelScanTextGet = java.lang.String.valueOf(viewModelScanTextGet);
            }
        }
        // Views are written only after every value is read. Each view is guarded by the same mask
        // that loaded its value.
        if ((dirtyFlags & 0x320L) != 0) {

            this.mboundView10.setVisibility(viewModelBackgroundVisibilityGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.mboundView8.setVisibility(viewModelReloadBtnVisibilityGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // With a null model, all three views receive a null command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelReloadOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rltNotice, viewModelNoticeOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rltScan, viewModelScanOnClickCommand, false);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelReloadTextGet);
        }
        // rltBack gets only a visibility here; no command is attached to it in this binding.
        if ((dirtyFlags & 0x301L) != 0) {

            this.rltBack.setVisibility(viewModelBackBtnVisibilityGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDo, viewModelOperationTextGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNotice, viewModelNoticeMessageGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScan, viewModelScanTextGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.backBtnVisibility
        flag 1 (0x2L): viewModel.reloadText
        flag 2 (0x4L): viewModel.reloadBtnVisibility
        flag 3 (0x8L): viewModel.operationText
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.backgroundVisibility
        flag 6 (0x40L): viewModel.noticeMessage
        flag 7 (0x80L): viewModel.scanText
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
