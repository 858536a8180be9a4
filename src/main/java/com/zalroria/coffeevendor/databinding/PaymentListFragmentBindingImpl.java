/*
 * Connects the payment-list layout's views to a PaymentListViewModel and keeps them current. The
 * constructor collects the views through mapBindings, clears their tags and calls invalidateAll,
 * which schedules the first executeBindings pass. A 64-bit dirty mask records what changed, and
 * every access to it synchronizes on this object. setViewModel sets one bit in it, and
 * onFieldChange sets one bit for each observable that executeBindings registered. executeBindings
 * takes the mask, clears it, then rereads and rewrites only the views whose bits are set.
 */
package com.zalroria.coffeevendor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalroria.coffeevendor.BR;
import com.zalroria.coffeevendor.R;

public class PaymentListFragmentBindingImpl extends PaymentListFragmentBinding  {

    /**
     * No included layouts are declared, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have IDs but no binding expressions to slots 9 to 16 of the bindings
        // array. Slots 0 to 8 are filled from the tagged views, whose tags the constructor clears
        // afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 9);
        sViewsWithIds.put(R.id.title_bar, 10);
        sViewsWithIds.put(R.id.img_logo, 11);
        sViewsWithIds.put(R.id.rlt_price, 12);
        sViewsWithIds.put(R.id.txt_price_total, 13);
        sViewsWithIds.put(R.id.txt_select_payment, 14);
        sViewsWithIds.put(R.id.txt_line, 15);
        sViewsWithIds.put(R.id.rv_pay_methods_list, 16);
    }

    public PaymentListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 17 slots, indexes 0 to 16, so every cast in the private constructor reads an
        // existing entry. Any slot number above 16 would need this count raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PaymentListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding may listen to, matching local
        // field ids 0 to 5 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[9]
            );
        // These views' tags are cleared now that the references are held in fields.
        this.imgModel.setTag(null);
        this.lytBasic.setTag(null);
        this.rltBack.setTag(null);
        this.rltLoad.setTag(null);
        this.rltWv.setTag(null);
        this.rltWvClose.setTag(null);
        this.txtPrice.setTag(null);
        this.txtTitle.setTag(null);
        this.txtWvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass writes every view even before
        // a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 8 instead of all bits. Every mask tested in executeBindings
                // includes 0x100, so this one bit makes every block run, and overwriting the
                // earlier bits loses nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so callers can tell the variable was
        // ignored. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zalroria.coffeevendor.model.PaymentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        // Only stores the reference; unlike setViewModel it sets no dirty bit and requests no
        // rebind.
        this.mAdapter = Adapter;
    }
    @Override
    public void setViewModel(@Nullable com.zalroria.coffeevendor.model.PaymentListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 7 is part of every mask in executeBindings. Swapping the view model, even to
            // null, therefore rereads every property and re-registers or drops all six listeners.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, from 0 for
        // payPrice to 5 for wvTitle. An unknown id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPayPrice((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBackBtnVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelGifVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelWebviewVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelWvTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPayPrice(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPayPrice, int fieldId) {
        // Only a whole-value change (BR._all), which ObservableField and ObservableInt report when
        // set, marks the bit. Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The visibility handlers follow the same rule, each owning one bit: 0x4 for the back button,
     * 0x8 for the loading area and 0x10 for the web view area.
     */
    private boolean onChangeViewModelBackBtnVisibility(androidx.databinding.ObservableInt ViewModelBackBtnVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGifVisibility(androidx.databinding.ObservableInt ViewModelGifVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebviewVisibility(androidx.databinding.ObservableInt ViewModelWebviewVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWvTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelWvTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock. A change signalled while the views are
            // being written then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelPayPricePayPrice = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPayPrice = null;
        java.lang.String javaLangStringViewModelPayPricePayPrice = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String javaLangStringViewModelTitle = null;
        androidx.databinding.ObservableInt viewModelBackBtnVisibility = null;
        int viewModelGifVisibilityGet = 0;
        int viewModelWebviewVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.zalroria.coffeevendor.model.PaymentListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelGifVisibility = null;
        int viewModelBackBtnVisibilityGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        java.lang.String viewModelWvTitleGet = null;
        java.lang.String javaLangStringViewModelWvTitle = null;
        android.graphics.drawable.Drawable viewModelDrawableImg = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCloseOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWvTitle = null;
        androidx.databinding.ObservableInt viewModelWebviewVisibility = null;

        // 0x1bf is the union of bits 0 to 5, 7 and 8, so all reads are skipped when no tracked
        // flag is set.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Each mask pairs the property's own bit with bits 7 and 8. For example, a price
            // change sets 0x1: 0x1 & 0x181 is nonzero, so the price text is rebuilt, while 0x1 &
            // 0x182 is zero, so the title is left alone.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payPrice
                        viewModelPayPrice = viewModel.payPrice;
                    }
                    // When viewModel is null, a null observable is registered here, which removes
                    // the listener held in slot 0. An old view model's price then stops triggering
                    // rebinds.
                    updateRegistration(0, viewModelPayPrice);


                    if (viewModelPayPrice != null) {
                        // read viewModel.payPrice.get()
                        viewModelPayPricePayPrice = viewModelPayPrice.get();
                    }
                    // safeUnbox turns a null Integer into 0, so a missing view model or unset
                    // price gives the fixed prefix followed by 0. A value of 1250 becomes the
                    // prefix plus 1250, with no decimal formatting.
                    javaLangStringViewModelPayPricePayPrice = "\u00a5" + java.lang.String.valueOf(ViewDataBinding.safeUnbox(viewModelPayPricePayPrice));
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                    // String.valueOf on a null title returns the text null, and the text view
                    // shows exactly that.
                    javaLangStringViewModelTitle = java.lang.String.valueOf(viewModelTitleGet);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backBtnVisibility
                        viewModelBackBtnVisibility = viewModel.backBtnVisibility;
                    }
                    updateRegistration(2, viewModelBackBtnVisibility);


                    if (viewModelBackBtnVisibility != null) {
                        // read viewModel.backBtnVisibility.get()
                        viewModelBackBtnVisibilityGet = viewModelBackBtnVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gifVisibility
                        viewModelGifVisibility = viewModel.gifVisibility;
                    }
                    updateRegistration(3, viewModelGifVisibility);


                    if (viewModelGifVisibility != null) {
                        // read viewModel.gifVisibility.get()
                        viewModelGifVisibilityGet = viewModelGifVisibility.get();
                    }
            }
            // These three values are plain fields, not observables. They are read only when the
            // view model is replaced or everything is invalidated, so later changes to them on the
            // same view model do not reach the views.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backOnClickCommand
                        viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                        // read viewModel.closeOnClickCommand
                        viewModelCloseOnClickCommand = viewModel.closeOnClickCommand;
                        // read viewModel.drawableImg
                        viewModelDrawableImg = viewModel.drawableImg;
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.webviewVisibility
                        viewModelWebviewVisibility = viewModel.webviewVisibility;
                    }
                    updateRegistration(4, viewModelWebviewVisibility);


                    if (viewModelWebviewVisibility != null) {
                        // read viewModel.webviewVisibility.get()
                        viewModelWebviewVisibilityGet = viewModelWebviewVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wvTitle
                        viewModelWvTitle = viewModel.wvTitle;
                    }
                    updateRegistration(5, viewModelWvTitle);


                    if (viewModelWvTitle != null) {
                        // read viewModel.wvTitle.get()
                        viewModelWvTitleGet = viewModelWvTitle.get();
                    }
                    javaLangStringViewModelWvTitle = java.lang.String.valueOf(viewModelWvTitleGet);
            }
        }
        // Writes happen only after all reads, and each write uses the same mask as its read, so a
        // view is touched only when its source may have changed.
        if ((dirtyFlags & 0x180L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imgModel, viewModelDrawableImg);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rltBack, viewModelBackOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rltWvClose, viewModelCloseOnClickCommand, false);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The ObservableInt value goes straight to setVisibility. Without a view model it
            // stays 0, which is View.VISIBLE, so the back button is shown.
            this.rltBack.setVisibility(viewModelBackBtnVisibilityGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.rltLoad.setVisibility(viewModelGifVisibilityGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.rltWv.setVisibility(viewModelWebviewVisibilityGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrice, javaLangStringViewModelPayPricePayPrice);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, javaLangStringViewModelTitle);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtWvTitle, javaLangStringViewModelWvTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.payPrice
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.backBtnVisibility
        flag 3 (0x8L): viewModel.gifVisibility
        flag 4 (0x10L): viewModel.webviewVisibility
        flag 5 (0x20L): viewModel.wvTitle
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
