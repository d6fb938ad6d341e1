/*
 * Resolves a binding in two steps. A layout resource id is first turned into a small local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal the expected
 * "layout/<name>_0" string before the matching binding class is built. getLayoutId works in the
 * opposite direction, from tag to resource id, and convertBrIdToString names variable ids.
 * collectDependencies lists the mappers of other libraries, to which layouts not found here are
 * left.
 */
package com.taltaro.module_shop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaro.module_shop.databinding.FragmentShopMainBindingImpl;
import com.taltaro.module_shop.databinding.FragmentShopMainAllBindingImpl;
import com.taltaro.module_shop.databinding.FragmentShopMainSubBindingImpl;
import com.taltaro.module_shop.databinding.PopupCourseShicaoVipTipBindingImpl;
import com.taltaro.module_shop.databinding.ShopBannerImpl;
import com.taltaro.module_shop.databinding.ShopHeadBannerSubBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resources to their binding classes. The constant, the lookup entry,
 * the switch case and the tag entry of each layout must stay in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 must mean a
   * layout not owned by this module.
   */
  private static final int LAYOUT_FRAGMENTSHOPMAIN = 1;

  private static final int LAYOUT_FRAGMENTSHOPMAINALL = 2;

  private static final int LAYOUT_FRAGMENTSHOPMAINSUB = 3;

  private static final int LAYOUT_POPUPCOURSESHICAOVIPTIP = 4;

  private static final int LAYOUT_SHOPHEADBANNER = 5;

  private static final int LAYOUT_SHOPHEADBANNERSUB = 6;

  /**
   * One entry per layout, so its capacity is six.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taltaro.module_shop.R.layout.fragment_shop_main, LAYOUT_FRAGMENTSHOPMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taltaro.module_shop.R.layout.fragment_shop_main_all, LAYOUT_FRAGMENTSHOPMAINALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taltaro.module_shop.R.layout.fragment_shop_main_sub, LAYOUT_FRAGMENTSHOPMAINSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taltaro.module_shop.R.layout.popup_course_shicao_vip_tip, LAYOUT_POPUPCOURSESHICAOVIPTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taltaro.module_shop.R.layout.shop_head_banner, LAYOUT_SHOPHEADBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taltaro.module_shop.R.layout.shop_head_banner_sub, LAYOUT_SHOPHEADBANNERSUB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.shop_head_banner maps to 5, which selects LAYOUT_SHOPHEADBANNER; a tag of
    // "layout/shop_head_banner_0" then yields a ShopBannerImpl. An unknown layout id maps to 0 and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout of this module without a tag cannot be checked against its variant, so it fails
      // at once instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSHOPMAIN: {
          if ("layout/fragment_shop_main_0".equals(tag)) {
            return new FragmentShopMainBindingImpl(component, view);
          }
          // A wrong tag throws here; it does not fall through to other cases or to null.
          throw new IllegalArgumentException("The tag for fragment_shop_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPMAINALL: {
          if ("layout/fragment_shop_main_all_0".equals(tag)) {
            return new FragmentShopMainAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_main_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPMAINSUB: {
          if ("layout/fragment_shop_main_sub_0".equals(tag)) {
            return new FragmentShopMainSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_main_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCOURSESHICAOVIPTIP: {
          if ("layout/popup_course_shicao_vip_tip_0".equals(tag)) {
            return new PopupCourseShicaoVipTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_course_shicao_vip_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPHEADBANNER: {
          if ("layout/shop_head_banner_0".equals(tag)) {
            // The binding class of this layout is ShopBannerImpl, whose name does not follow the
            // layout name as the others do.
            return new ShopBannerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_head_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPHEADBANNERSUB: {
          if ("layout/shop_head_banner_sub_0".equals(tag)) {
            return new ShopHeadBannerSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_head_banner_sub is invalid. Received: " + tag);
        }
      }
    }
    // null tells the caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; every path through this method returns null or
      // throws, since no layout here is bound from several roots.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, like an unknown one, gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity three, for the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.flyco.tablayout.DataBinderMapperImpl());
    result.add(new com.taltaro.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class is initialised on first use, so this table is only built when a BR id is
   * first converted; ids 0 and 1 match BR._all and BR.vm.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The tag strings here must match the strings checked in getDataBinder, or getLayoutId and
     * binding will disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_shop_main_0", com.taltaro.module_shop.R.layout.fragment_shop_main);
      sKeys.put("layout/fragment_shop_main_all_0", com.taltaro.module_shop.R.layout.fragment_shop_main_all);
      sKeys.put("layout/fragment_shop_main_sub_0", com.taltaro.module_shop.R.layout.fragment_shop_main_sub);
      sKeys.put("layout/popup_course_shicao_vip_tip_0", com.taltaro.module_shop.R.layout.popup_course_shicao_vip_tip);
      sKeys.put("layout/shop_head_banner_0", com.taltaro.module_shop.R.layout.shop_head_banner);
      sKeys.put("layout/shop_head_banner_sub_0", com.taltaro.module_shop.R.layout.shop_head_banner_sub);
    }
  }
}
