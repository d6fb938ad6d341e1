/*
 * Turns this module's twelve layout resources into binding objects, and maps their root tags back
 * to resource ids. getDataBinder first converts a layout id into a local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. That local id picks a switch case, and the binding is built only when
 * the root view's tag is exactly that layout's "layout/<name>_0" string. getLayoutId runs the
 * pairing in reverse from InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. The
 * local constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch and InnerLayoutIdLookup all list the same
 * twelve layouts, so a layout added to only some of them is not fully resolved.
 */
package com.taltaro.module_question;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaro.module_question.databinding.ItemQuestion1IntegralBindingImpl;
import com.taltaro.module_question.databinding.ItemQuestion1IntegralSubBindingImpl;
import com.taltaro.module_question.databinding.ItemQuestion1LiveHomeBindingImpl;
import com.taltaro.module_question.databinding.ItemQuestion1LiveSubHomeBindingImpl;
import com.taltaro.module_question.databinding.ItemQuestion1Menu1BindingImpl;
import com.taltaro.module_question.databinding.ItemQuestion1Menu1SubBindingImpl;
import com.taltaro.module_question.databinding.ItemQuestion1Menu2BindingImpl;
import com.taltaro.module_question.databinding.ItemQuestion1Menu2SubBindingImpl;
import com.taltaro.module_question.databinding.ItemQuestion1Menu2SubSplitBindingImpl;
import com.taltaro.module_question.databinding.ItemQuestion1RecommendBindingImpl;
import com.taltaro.module_question.databinding.ItemQuestion1RecommendSubBindingImpl;
import com.taltaro.module_question.databinding.QuestionBannerImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resources to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 12 and never use 0. SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder reads 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_ITEMQUESTION1INTEGRAL = 1;

  private static final int LAYOUT_ITEMQUESTION1INTEGRALSUB = 2;

  private static final int LAYOUT_ITEMQUESTION1LIVEHOME = 3;

  private static final int LAYOUT_ITEMQUESTION1LIVESUBHOME = 4;

  private static final int LAYOUT_ITEMQUESTION1MENU1 = 5;

  private static final int LAYOUT_ITEMQUESTION1MENU1SUB = 6;

  private static final int LAYOUT_ITEMQUESTION1MENU2 = 7;

  private static final int LAYOUT_ITEMQUESTION1MENU2SUB = 8;

  private static final int LAYOUT_ITEMQUESTION1MENU2SUBSPLIT = 9;

  private static final int LAYOUT_ITEMQUESTION1RECOMMEND = 10;

  private static final int LAYOUT_ITEMQUESTION1RECOMMENDSUB = 11;

  private static final int LAYOUT_QUESTIONHEADBANNER = 12;

  /**
   * Keyed by R.layout id with the local id as value, and sized for the twelve entries the static
   * block below puts in.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_1_integral, LAYOUT_ITEMQUESTION1INTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_1_integral_sub, LAYOUT_ITEMQUESTION1INTEGRALSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_1_live_home, LAYOUT_ITEMQUESTION1LIVEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_1_live_sub_home, LAYOUT_ITEMQUESTION1LIVESUBHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_1_menu1, LAYOUT_ITEMQUESTION1MENU1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_1_menu1_sub, LAYOUT_ITEMQUESTION1MENU1SUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_1_menu2, LAYOUT_ITEMQUESTION1MENU2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_1_menu2_sub, LAYOUT_ITEMQUESTION1MENU2SUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_1_menu2_sub_split, LAYOUT_ITEMQUESTION1MENU2SUBSPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_1_recommend, LAYOUT_ITEMQUESTION1RECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_1_recommend_sub, LAYOUT_ITEMQUESTION1RECOMMENDSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_head_banner, LAYOUT_QUESTIONHEADBANNER);
  }

  /**
   * Builds the binding for a single root view. It throws when the view's tag is missing or names
   * another layout, and returns null when layoutId is not one of this module's layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_question_1_menu1 gives 5 and runs the LAYOUT_ITEMQUESTION1MENU1 case.
    // An id from another module gives 0, skips the switch and ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only check that the view came from the requested layout, so a view without
      // one is rejected with a RuntimeException rather than given a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMQUESTION1INTEGRAL: {
          // Calling equals on the constant works for a tag of any type. Anything but this exact
          // string falls through to the IllegalArgumentException, which prints the received tag.
          if ("layout/item_question_1_integral_0".equals(tag)) {
            return new ItemQuestion1IntegralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_1_integral is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTION1INTEGRALSUB: {
          if ("layout/item_question_1_integral_sub_0".equals(tag)) {
            return new ItemQuestion1IntegralSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_1_integral_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTION1LIVEHOME: {
          if ("layout/item_question_1_live_home_0".equals(tag)) {
            return new ItemQuestion1LiveHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_1_live_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTION1LIVESUBHOME: {
          if ("layout/item_question_1_live_sub_home_0".equals(tag)) {
            return new ItemQuestion1LiveSubHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_1_live_sub_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTION1MENU1: {
          if ("layout/item_question_1_menu1_0".equals(tag)) {
            return new ItemQuestion1Menu1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_1_menu1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTION1MENU1SUB: {
          if ("layout/item_question_1_menu1_sub_0".equals(tag)) {
            return new ItemQuestion1Menu1SubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_1_menu1_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTION1MENU2: {
          if ("layout/item_question_1_menu2_0".equals(tag)) {
            return new ItemQuestion1Menu2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_1_menu2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTION1MENU2SUB: {
          if ("layout/item_question_1_menu2_sub_0".equals(tag)) {
            return new ItemQuestion1Menu2SubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_1_menu2_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTION1MENU2SUBSPLIT: {
          if ("layout/item_question_1_menu2_sub_split_0".equals(tag)) {
            return new ItemQuestion1Menu2SubSplitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_1_menu2_sub_split is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTION1RECOMMEND: {
          if ("layout/item_question_1_recommend_0".equals(tag)) {
            return new ItemQuestion1RecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_1_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTION1RECOMMENDSUB: {
          if ("layout/item_question_1_recommend_sub_0".equals(tag)) {
            return new ItemQuestion1RecommendSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_1_recommend_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONHEADBANNER: {
          if ("layout/question_head_banner_0".equals(tag)) {
            // question_head_banner is bound by QuestionBannerImpl, so that is the class to read
            // for this layout's views.
            return new QuestionBannerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_head_banner is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layoutId missing from INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // either returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is tested. Even when a known layout passes the test, the method
      // still ends at return null, so no layout here is bound through this variant.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder's lookup: a root tag string gives back the R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, so a caller cannot tell them apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_question_1_recommend_0" gives R.layout.item_question_1_recommend,
    // which getDataBinder maps to local id 10.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. Only id 0 yields a name, "_all", and every
    // other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns a new one-element list holding a fresh mapper from the data binding base
    // adapters library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so its static block runs only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Also a nested holder: the twelve tag-to-id entries are built on the first getLayoutId call,
   * and getDataBinder never touches them.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Each key is the tag getDataBinder compares against. A change to one layout's tag text must
      // be made both here and in its switch case.
      sKeys.put("layout/item_question_1_integral_0", com.taltaro.module_question.R.layout.item_question_1_integral);
      sKeys.put("layout/item_question_1_integral_sub_0", com.taltaro.module_question.R.layout.item_question_1_integral_sub);
      sKeys.put("layout/item_question_1_live_home_0", com.taltaro.module_question.R.layout.item_question_1_live_home);
      sKeys.put("layout/item_question_1_live_sub_home_0", com.taltaro.module_question.R.layout.item_question_1_live_sub_home);
      sKeys.put("layout/item_question_1_menu1_0", com.taltaro.module_question.R.layout.item_question_1_menu1);
      sKeys.put("layout/item_question_1_menu1_sub_0", com.taltaro.module_question.R.layout.item_question_1_menu1_sub);
      sKeys.put("layout/item_question_1_menu2_0", com.taltaro.module_question.R.layout.item_question_1_menu2);
      sKeys.put("layout/item_question_1_menu2_sub_0", com.taltaro.module_question.R.layout.item_question_1_menu2_sub);
      sKeys.put("layout/item_question_1_menu2_sub_split_0", com.taltaro.module_question.R.layout.item_question_1_menu2_sub_split);
      sKeys.put("layout/item_question_1_recommend_0", com.taltaro.module_question.R.layout.item_question_1_recommend);
      sKeys.put("layout/item_question_1_recommend_sub_0", com.taltaro.module_question.R.layout.item_question_1_recommend_sub);
      sKeys.put("layout/question_head_banner_0", com.taltaro.module_question.R.layout.question_head_banner);
    }
  }
}
