/*
 * Setters and observed changes set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values to the
 * views. The txtHome field is observed through slot 0, which is re-registered on each pass, so a
 * new view model's field replaces the old one's listener. A null view model yields the text "null"
 * and a null click command.
 */
package com.zalroria.coffeevendor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalroria.coffeevendor.BR;

/**
 * Binds AbnormalViewModel's home button text and click command to the abnormal layout. Bit 0x1 is
 * txtHome, 0x2 is the view model and 0x4 is a full refresh.
 */
public class AbnormalFragmentBindingImpl extends AbnormalFragmentBinding {

    /**
     * No included layouts and no id-mapped views, so every bound view is found through its binding
     * tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root view at bindings index 0, kept here because the base class exposes only rltHome and
     * txtHome.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AbnormalFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size: root, rltHome and txtHome, at indexes 0, 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AbnormalFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot: viewModel.txtHome.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are cleared once the views are mapped, so they do not stay behind as view
        // tags.
        this.mboundView0.setTag(null);
        this.rltHome.setTag(null);
        this.txtHome.setTag(null);
        setRootTag(root);
        // Starts from the full-refresh bit, so the first executeBindings sets both the text and
        // the click command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone reaches both the text block (mask 0x7) and the click block (mask 0x6).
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
        // Any other variable id is left alone and returns false, so the caller knows it was not
        // handled.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalroria.coffeevendor.model.AbnormalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalroria.coffeevendor.model.AbnormalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model changed, so the next pass re-reads both the text field and the
            // click command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the txtHome field registered in executeBindings.
                return onChangeViewModelTxtHome((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTxtHome(androidx.databinding.ObservableField<java.lang.String> ViewModelTxtHome, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableField.set sends, is counted; other
        // ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks only the text; a text change does not re-read the click command.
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
            // Flags are copied and cleared under the lock, so changes during this pass set fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelHomeOnClickCommand = null;
        com.zalroria.coffeevendor.model.AbnormalViewModel viewModel = mViewModel;
        java.lang.String viewModelTxtHomeGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                    // read viewModel.txtHome
                    androidx.databinding.ObservableField<java.lang.String> viewModelTxtHome = null;
                if (viewModel != null) {
                    viewModelTxtHome = viewModel.txtHome;
                }
                // Points slot 0 at the current field, or at nothing when the view model is null,
                // dropping any listener on a previous field.
                updateRegistration(0, viewModelTxtHome);


                if (viewModelTxtHome != null) {
                    // read viewModel.txtHome.get()
                    viewModelTxtHomeGet = viewModelTxtHome.get();
                }
                // A null value becomes the string "null", e.g. with no view model txtHome shows
                // "null".
                viewModelTxtHomeGet = java.lang.String.valueOf(viewModelTxtHomeGet);
            }
            // Only a view model change or full refresh (0x2 or 0x4) re-reads the command; a
            // text-only change (0x1) skips it.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.homeOnClickCommand
                    viewModelHomeOnClickCommand = viewModel.homeOnClickCommand;
                }
            }
        }
        // Flags of just 0x1 leave the click binding as it was.
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rltHome, viewModelHomeOnClickCommand, false);
        }
        // Any of the three bits updates the text.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHome, viewModelTxtHomeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.txtHome
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
