/*
 * Maps this module's data binding layouts to their generated binding classes. getDataBinder turns
 * a layout resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the
 * root view's tag against the expected "layout/<name>_0" string before building the binding.
 * getLayoutId goes the other way, from tag to resource id, and convertBrIdToString names the BR
 * ids. Layouts not listed here give null or 0. collectDependencies returns the mappers of the two
 * libraries this module binds against.
 */
package com.zalroria.coffeevendor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalroria.coffeevendor.databinding.AbnormalFragmentBindingImpl;
import com.zalroria.coffeevendor.databinding.ActivityMainBindingImpl;
import com.zalroria.coffeevendor.databinding.HomeFragmentBindingImpl;
import com.zalroria.coffeevendor.databinding.PayFailFragmentBindingImpl;
import com.zalroria.coffeevendor.databinding.PaySuccessFragmentBindingImpl;
import com.zalroria.coffeevendor.databinding.PaymentListFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ABNORMALFRAGMENT = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_HOMEFRAGMENT = 3;

  private static final int LAYOUT_PAYFAILFRAGMENT = 4;

  private static final int LAYOUT_PAYSUCCESSFRAGMENT = 5;

  private static final int LAYOUT_PAYMENTLISTFRAGMENT = 6;

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    // Keys are R.layout resource ids and values are the local constants switched on below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abnormal_fragment, LAYOUT_ABNORMALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_fail_fragment, LAYOUT_PAYFAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_success_fragment, LAYOUT_PAYSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_list_fragment, LAYOUT_PAYMENTLISTFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, which skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A listed layout whose root has no tag is an error; a tag for another layout is rejected
      // per case below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ABNORMALFRAGMENT: {
          // Only the "_0" tag is accepted, so each layout has a single tagged form.
          if ("layout/abnormal_fragment_0".equals(tag)) {
            return new AbnormalFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for abnormal_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYFAILFRAGMENT: {
          if ("layout/pay_fail_fragment_0".equals(tag)) {
            return new PayFailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_fail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYSUCCESSFRAGMENT: {
          if ("layout/pay_success_fragment_0".equals(tag)) {
            return new PaySuccessFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_success_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTLISTFRAGMENT: {
          if ("layout/payment_list_fragment_0".equals(tag)) {
            return new PaymentListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_list_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from the lookup, since every case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root form: a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has several roots, so the switch is empty and known ids also fall through
      // to null once a tag is present.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example "layout/home_fragment_0" gives R.layout.home_fragment, while
    // "layout/home_fragment_1" is absent and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example 2 gives "viewModel"; an id not in the table gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Mirrors the BR constants, from id to variable name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The reverse of the tag check in getDataBinder, from tag string to layout resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/abnormal_fragment_0", R.layout.abnormal_fragment);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/pay_fail_fragment_0", R.layout.pay_fail_fragment);
      sKeys.put("layout/pay_success_fragment_0", R.layout.pay_success_fragment);
      sKeys.put("layout/payment_list_fragment_0", R.layout.payment_list_fragment);
    }
  }
}
