/*
 * getDataBinder turns a resource id into a local constant through the lookup table. It then
 * requires the root's tag to equal that layout's expected tag string before building its Impl.
 * getLayoutId runs the other way, from tag string to resource id. An id not in the table yields
 * null from both binder methods. collectDependencies returns four library mappers.
 */
package com.taltaro.module_devtool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaro.module_devtool.databinding.DevPanelPopupBindingImpl;
import com.taltaro.module_devtool.databinding.ViewCurrentBindingImpl;
import com.taltaro.module_devtool.databinding.ViewGlobalBindingImpl;
import com.taltaro.module_devtool.databinding.ViewMockBindingImpl;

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
   * the id is not from this module.
   */
  private static final int LAYOUT_DEVPANELPOPUP = 1;

  private static final int LAYOUT_VIEWCURRENT = 2;

  private static final int LAYOUT_VIEWGLOBAL = 3;

  private static final int LAYOUT_VIEWMOCK = 4;

  /**
   * Initial capacity 4 matches the four layouts put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dev_panel_popup, LAYOUT_DEVPANELPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_current, LAYOUT_VIEWCURRENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_global, LAYOUT_VIEWGLOBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mock, LAYOUT_VIEWMOCK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.view_mock gives 4, while an unknown id gives 0 and goes straight to
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched, so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DEVPANELPOPUP: {
          // An exact string match is required; any other tag throws with the received value in the
          // message.
          if ("layout/dev_panel_popup_0".equals(tag)) {
            return new DevPanelPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dev_panel_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCURRENT: {
          if ("layout/view_current_0".equals(tag)) {
            return new ViewCurrentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_current is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGLOBAL: {
          if ("layout/view_global_0".equals(tag)) {
            return new ViewGlobalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_global is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMOCK: {
          if ("layout/view_mock_0".equals(tag)) {
            return new ViewMockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mock is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and even with a tag this overload returns null for
      // every layout here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 for the four library mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.flyco.tablayout.DataBinderMapperImpl());
    result.add(new com.taltaro.lib_common.DataBinderMapperImpl());
    result.add(new com.taltaro.lib_core.DataBinderMapperImpl());
    return result;
  }

  /**
   * As nested holder classes, both tables are filled on first use, not when the mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must equal the tag strings tested in getDataBinder, or getLayoutId returns 0 for a real
     * layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dev_panel_popup_0", com.taltaro.module_devtool.R.layout.dev_panel_popup);
      sKeys.put("layout/view_current_0", com.taltaro.module_devtool.R.layout.view_current);
      sKeys.put("layout/view_global_0", com.taltaro.module_devtool.R.layout.view_global);
      sKeys.put("layout/view_mock_0", com.taltaro.module_devtool.R.layout.view_mock);
    }
  }
}
