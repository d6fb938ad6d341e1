/*
 * Turns a view inflated from one of this module's two layouts into its binding object.
 * getDataBinder maps the layout id to a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then
 * requires the view tag to name that layout before it constructs the binding; getLayoutId goes the
 * other way, from tag text to layout id. collectDependencies names two further mappers.
 */
package com.taltaro.lib_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaro.lib_common.databinding.ActionbarDefaultBindingImpl;
import com.taltaro.lib_common.databinding.ActionbarDefaultMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resources to their binding classes. The constant, the lookup entry,
 * the switch case and the tag entry of each layout must stay in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not one of ours", which the > 0 tests rely on.
   */
  private static final int LAYOUT_ACTIONBARDEFAULT = 1;

  private static final int LAYOUT_ACTIONBARDEFAULTMENU = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionbar_default, LAYOUT_ACTIONBARDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionbar_default_menu, LAYOUT_ACTIONBARDEFAULTMENU);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for a layout id from another module the lookup is absent, get gives 0, the if is
    // skipped and the method returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONBARDEFAULT: {
          // Only this exact tag text passes; a view tagged with anything else, such as the other
          // layout's tag, ends in IllegalArgumentException rather than a wrong binding.
          if ("layout/actionbar_default_0".equals(tag)) {
            return new ActionbarDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actionbar_default is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIONBARDEFAULTMENU: {
          if ("layout/actionbar_default_menu_0".equals(tag)) {
            return new ActionbarDefaultMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actionbar_default_menu is invalid. Received: " + tag);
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
      // Only the first view's tag is checked and no binding is built: for every layout id this
      // overload returns null, except that a missing tag on one of the two known layouts throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id that is not stored, so every id except 0 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.taltaro.lib_core.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/actionbar_default_0", com.taltaro.lib_common.R.layout.actionbar_default);
      sKeys.put("layout/actionbar_default_menu_0", com.taltaro.lib_common.R.layout.actionbar_default_menu);
    }
  }
}
