/*
 * Turns a layout resource id and its inflated root into the matching binding for three layouts of
 * this module. getDataBinder maps the resource id to a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root's tag string before it builds the Impl class.
 * getLayoutId goes the other way, from tag string to resource id, and convertBrIdToString maps BR
 * ids to names. The tag strings in getDataBinder and in InnerLayoutIdLookup must stay identical,
 * or lookups in one direction fail.
 */
package com.taltaro.module_mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaro.module_mine.databinding.ActivityGeneralizeShareBindingImpl;
import com.taltaro.module_mine.databinding.ActivityMyCouponBindingImpl;
import com.taltaro.module_mine.databinding.UserFragmentMainBindingImpl;

import java.util.HashMap;

/**
 * Maps this module's layout resources to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYGENERALIZESHARE = 1;

  private static final int LAYOUT_ACTIVITYMYCOUPON = 2;

  private static final int LAYOUT_USERFRAGMENTMAIN = 3;

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as no match.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generalize_share, LAYOUT_ACTIVITYGENERALIZESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_coupon, LAYOUT_ACTIVITYMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_main, LAYOUT_USERFRAGMENTMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id not in the table gives 0 here, so the method falls through and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root with no tag cannot be compared with the layout/..._0 strings below, so this case
        // throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGENERALIZESHARE: {
          // For example, activity_generalize_share gives local id 1. The tag
          // layout/activity_generalize_share_0 then builds ActivityGeneralizeShareBindingImpl, and
          // any other tag for that layout throws.
          if ("layout/activity_generalize_share_0".equals(tag)) {
            return new ActivityGeneralizeShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_generalize_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOUPON: {
          if ("layout/activity_my_coupon_0".equals(tag)) {
            return new ActivityMyCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTMAIN: {
          if ("layout/user_fragment_main_0".equals(tag)) {
            return new UserFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same no-match value that SparseIntArray returns above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id outside 0 to 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "couponVm");
      sKeys.put(2, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_generalize_share_0", com.taltaro.module_mine.R.layout.activity_generalize_share);
      sKeys.put("layout/activity_my_coupon_0", com.taltaro.module_mine.R.layout.activity_my_coupon);
      sKeys.put("layout/user_fragment_main_0", com.taltaro.module_mine.R.layout.user_fragment_main);
    }
  }
}
