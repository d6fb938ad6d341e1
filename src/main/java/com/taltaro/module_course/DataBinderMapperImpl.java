/*
 * Binds views inflated from this module's layouts to their binding classes, using three lookup
 * tables and a switch. A call comes in with an R.layout id. INTERNAL_LAYOUT_ID_LOOKUP turns that
 * id into a small local code, and the switch on that code checks the root view's tag before
 * building the matching *BindingImpl. InnerLayoutIdLookup maps the other way, from a tag string
 * back to the R.layout id, and InnerBrLookup maps binding variable ids to their names. Layouts of
 * other packages are left to the mappers listed by collectDependencies.
 */
package com.taltaro.module_course;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaro.module_course.databinding.ActivityCrackRankBindingImpl;
import com.taltaro.module_course.databinding.ActivityKefuBindingImpl;
import com.taltaro.module_course.databinding.ActivityShicaoVipBindingImpl;
import com.taltaro.module_course.databinding.ActivityShicaoVipLabelBindingImpl;
import com.taltaro.module_course.databinding.ActivityTvConnectBindingImpl;
import com.taltaro.module_course.databinding.CourseUnloginImpl;
import com.taltaro.module_course.databinding.FragmentCourseBindingImpl;
import com.taltaro.module_course.databinding.FragmentCourseMainAllBindingImpl;
import com.taltaro.module_course.databinding.FragmentCourseSubBindingImpl;
import com.taltaro.module_course.databinding.FragmentShicaoCourseVipBindingImpl;
import com.taltaro.module_course.databinding.FragmentShicaoVipBindingImpl;
import com.taltaro.module_course.databinding.IncludeActivityDetailMainBlackBindingImpl;
import com.taltaro.module_course.databinding.ItemCrackRankAffectBindingImpl;
import com.taltaro.module_course.databinding.ItemCrackRankBannerBindingImpl;
import com.taltaro.module_course.databinding.ItemCrackRankHostoryDescBindingImpl;
import com.taltaro.module_course.databinding.ItemCrackRankHostoryTitleBindingImpl;
import com.taltaro.module_course.databinding.ItemCrackRankMyBindingImpl;
import com.taltaro.module_course.databinding.ItemCrackRankShareBindingImpl;
import com.taltaro.module_course.databinding.ItemCrackRankSplitBottomBindingImpl;
import com.taltaro.module_course.databinding.ItemCrackRankUserBindingImpl;
import com.taltaro.module_course.databinding.ItemShicaoVipCourseBindingImpl;
import com.taltaro.module_course.databinding.ItemShicaoVipCourseLabelBindingImpl;
import com.taltaro.module_course.databinding.ItemShicaoVipCourseNoBindingImpl;
import com.taltaro.module_course.databinding.ItemShicaoVipCoursePopupLabelBindingImpl;
import com.taltaro.module_course.databinding.ItemShicaoVipCoursePopupTextBindingImpl;
import com.taltaro.module_course.databinding.ItemShicaoVipCourseRecommendTitleBindingImpl;
import com.taltaro.module_course.databinding.ItemShicaoVipCourseRecordBindingImpl;
import com.taltaro.module_course.databinding.ItemTvConnectDeviceBindingImpl;
import com.taltaro.module_course.databinding.ItemTvConnectImageBindingImpl;
import com.taltaro.module_course.databinding.ItemTvConnectTitleBindingImpl;
import com.taltaro.module_course.databinding.PopupActiveGiftBindingImpl;
import com.taltaro.module_course.databinding.PopupCrackRuleBindingImpl;
import com.taltaro.module_course.databinding.PopupIntegralBuyBindingImpl;
import com.taltaro.module_course.databinding.PopupItemActiveBindingImpl;
import com.taltaro.module_course.databinding.PopupItemAvatarBindingImpl;
import com.taltaro.module_course.databinding.PopupItemDescBindingImpl;
import com.taltaro.module_course.databinding.PopupItemLinearImgBindingImpl;
import com.taltaro.module_course.databinding.PopupItemShareBindingImpl;
import com.taltaro.module_course.databinding.PopupJiangyiBindingImpl;
import com.taltaro.module_course.databinding.PopupShareCrackActiveBindingImpl;
import com.taltaro.module_course.databinding.PopupShareCrackBindingImpl;
import com.taltaro.module_course.databinding.PopupShareCrackSimpleBindingImpl;
import com.taltaro.module_course.databinding.PopupShicaoBuyBindingImpl;
import com.taltaro.module_course.databinding.PopupShicaoVipCourseFilterBindingImpl;
import com.taltaro.module_course.databinding.PopupVideoCommentBindingImpl;
import com.taltaro.module_course.databinding.PopupVideoCommentItemBtnBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance state: every table is static and filled once when its class loads, so one
 * instance or many behave the same. To add a layout with data binding, four places must stay in
 * step: a new LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder, and
 * a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 46 with no gaps or repeats. They start at 1 because
   * SparseIntArray.get answers 0 for a missing key, so 0 has to stay free to mean "not a layout of
   * this module".
   */
  private static final int LAYOUT_ACTIVITYCRACKRANK = 1;

  private static final int LAYOUT_ACTIVITYKEFU = 2;

  private static final int LAYOUT_ACTIVITYSHICAOVIP = 3;

  private static final int LAYOUT_ACTIVITYSHICAOVIPLABEL = 4;

  private static final int LAYOUT_ACTIVITYTVCONNECT = 5;

  private static final int LAYOUT_FRAGMENTCOURSE = 6;

  private static final int LAYOUT_FRAGMENTCOURSEMAINALL = 7;

  private static final int LAYOUT_FRAGMENTCOURSESUB = 8;

  private static final int LAYOUT_FRAGMENTSHICAOCOURSEVIP = 9;

  private static final int LAYOUT_FRAGMENTSHICAOVIP = 10;

  private static final int LAYOUT_INCLUDEACTIVITYDETAILMAINBLACK = 11;

  private static final int LAYOUT_ITEMCRACKRANKAFFECT = 12;

  private static final int LAYOUT_ITEMCRACKRANKBANNER = 13;

  private static final int LAYOUT_ITEMCRACKRANKHOSTORYDESC = 14;

  private static final int LAYOUT_ITEMCRACKRANKHOSTORYTITLE = 15;

  private static final int LAYOUT_ITEMCRACKRANKMY = 16;

  private static final int LAYOUT_ITEMCRACKRANKSHARE = 17;

  private static final int LAYOUT_ITEMCRACKRANKSPLITBOTTOM = 18;

  private static final int LAYOUT_ITEMCRACKRANKUSER = 19;

  private static final int LAYOUT_ITEMSHICAOVIPCOURSE = 20;

  private static final int LAYOUT_ITEMSHICAOVIPCOURSELABEL = 21;

  private static final int LAYOUT_ITEMSHICAOVIPCOURSENO = 22;

  private static final int LAYOUT_ITEMSHICAOVIPCOURSEPOPUPLABEL = 23;

  private static final int LAYOUT_ITEMSHICAOVIPCOURSEPOPUPTEXT = 24;

  private static final int LAYOUT_ITEMSHICAOVIPCOURSERECOMMENDTITLE = 25;

  private static final int LAYOUT_ITEMSHICAOVIPCOURSERECORD = 26;

  private static final int LAYOUT_ITEMTVCONNECTDEVICE = 27;

  private static final int LAYOUT_ITEMTVCONNECTIMAGE = 28;

  private static final int LAYOUT_ITEMTVCONNECTTITLE = 29;

  private static final int LAYOUT_POPUPACTIVEGIFT = 30;

  private static final int LAYOUT_POPUPCRACKRULE = 31;

  private static final int LAYOUT_POPUPINTEGRALBUY = 32;

  private static final int LAYOUT_POPUPITEMACTIVE = 33;

  private static final int LAYOUT_POPUPITEMAVATAR = 34;

  private static final int LAYOUT_POPUPITEMDESC = 35;

  private static final int LAYOUT_POPUPITEMLINEARIMG = 36;

  private static final int LAYOUT_POPUPITEMSHARE = 37;

  private static final int LAYOUT_POPUPJIANGYI = 38;

  private static final int LAYOUT_POPUPSHARECRACK = 39;

  private static final int LAYOUT_POPUPSHARECRACKACTIVE = 40;

  private static final int LAYOUT_POPUPSHARECRACKSIMPLE = 41;

  private static final int LAYOUT_POPUPSHICAOBUY = 42;

  private static final int LAYOUT_POPUPSHICAOVIPCOURSEFILTER = 43;

  private static final int LAYOUT_POPUPVIDEOCOMMENT = 44;

  private static final int LAYOUT_POPUPVIDEOCOMMENTITEMBTN = 45;

  /**
   * The highest code, 46, equals the number of layouts handled here and the capacity given to both
   * lookup tables below.
   */
  private static final int LAYOUT_VIEWCOURSEUNLOGIN = 46;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ codes above. It is read only by the
   * two getDataBinder overloads, after the static block has filled it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Filled when the class loads, so the table is complete before any getDataBinder call can read
    // it. Each put pairs one layout resource with exactly one code, and that code selects exactly
    // one case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crack_rank, LAYOUT_ACTIVITYCRACKRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kefu, LAYOUT_ACTIVITYKEFU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shicao_vip, LAYOUT_ACTIVITYSHICAOVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shicao_vip_label, LAYOUT_ACTIVITYSHICAOVIPLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tv_connect, LAYOUT_ACTIVITYTVCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course, LAYOUT_FRAGMENTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_main_all, LAYOUT_FRAGMENTCOURSEMAINALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_sub, LAYOUT_FRAGMENTCOURSESUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shicao_course_vip, LAYOUT_FRAGMENTSHICAOCOURSEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shicao_vip, LAYOUT_FRAGMENTSHICAOVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_activity_detail_main_black, LAYOUT_INCLUDEACTIVITYDETAILMAINBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crack_rank_affect, LAYOUT_ITEMCRACKRANKAFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crack_rank_banner, LAYOUT_ITEMCRACKRANKBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crack_rank_hostory_desc, LAYOUT_ITEMCRACKRANKHOSTORYDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crack_rank_hostory_title, LAYOUT_ITEMCRACKRANKHOSTORYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crack_rank_my, LAYOUT_ITEMCRACKRANKMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crack_rank_share, LAYOUT_ITEMCRACKRANKSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crack_rank_split_bottom, LAYOUT_ITEMCRACKRANKSPLITBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crack_rank_user, LAYOUT_ITEMCRACKRANKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shicao_vip_course, LAYOUT_ITEMSHICAOVIPCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shicao_vip_course_label, LAYOUT_ITEMSHICAOVIPCOURSELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shicao_vip_course_no, LAYOUT_ITEMSHICAOVIPCOURSENO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shicao_vip_course_popup_label, LAYOUT_ITEMSHICAOVIPCOURSEPOPUPLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shicao_vip_course_popup_text, LAYOUT_ITEMSHICAOVIPCOURSEPOPUPTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shicao_vip_course_recommend_title, LAYOUT_ITEMSHICAOVIPCOURSERECOMMENDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shicao_vip_course_record, LAYOUT_ITEMSHICAOVIPCOURSERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tv_connect_device, LAYOUT_ITEMTVCONNECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tv_connect_image, LAYOUT_ITEMTVCONNECTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tv_connect_title, LAYOUT_ITEMTVCONNECTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_active_gift, LAYOUT_POPUPACTIVEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_crack_rule, LAYOUT_POPUPCRACKRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_integral_buy, LAYOUT_POPUPINTEGRALBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_item_active, LAYOUT_POPUPITEMACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_item_avatar, LAYOUT_POPUPITEMAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_item_desc, LAYOUT_POPUPITEMDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_item_linear_img, LAYOUT_POPUPITEMLINEARIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_item_share, LAYOUT_POPUPITEMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_jiangyi, LAYOUT_POPUPJIANGYI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_share_crack, LAYOUT_POPUPSHARECRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_share_crack_active, LAYOUT_POPUPSHARECRACKACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_share_crack_simple, LAYOUT_POPUPSHARECRACKSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_shicao_buy, LAYOUT_POPUPSHICAOBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_shicao_vip_course_filter, LAYOUT_POPUPSHICAOVIPCOURSEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_video_comment, LAYOUT_POPUPVIDEOCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_video_comment_item_btn, LAYOUT_POPUPVIDEOCOMMENTITEMBTN);
    // The last of 46 entries. A layout left out here is never bound by this mapper, even if it has
    // a case in the switch, because lookups for it return 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_course_unlogin, LAYOUT_VIEWCOURSEUNLOGIN);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. Layouts this module does not
   * know give null, while a known layout with a missing or wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, not an exception. For example, a layout from a dependency
    // module is absent from the table, so this yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the table go on. Any other id skips the tag check entirely and falls
    // through to the final return null.
    if(localizedLayoutId > 0) {
      // The root view's tag is the proof that this view really was inflated from the requested
      // layout. It is read once and then compared in whichever case applies.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails at once with a RuntimeException, before the
      // switch. Returning null here would make the layout look unhandled.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: if the tag equals "layout/<layout name>_0", build that
      // layout's binding class with the component and view; otherwise throw
      // IllegalArgumentException that quotes the tag received. No case falls through to the next.
      switch(localizedLayoutId) {
        // For example, R.layout.activity_crack_rank maps to code 1. A root tagged
        // "layout/activity_crack_rank_0" then yields a new ActivityCrackRankBindingImpl.
        case  LAYOUT_ACTIVITYCRACKRANK: {
          // The comparison is written as literal.equals(tag), so a tag that is not a String, or is
          // a different string, simply fails the test. Such a tag falls to the throw below and
          // never reaches the constructor.
          if ("layout/activity_crack_rank_0".equals(tag)) {
            return new ActivityCrackRankBindingImpl(component, view);
          }
          // The message names the expected layout and includes the actual tag. This makes a view
          // from the wrong layout, or a stale tag, easy to spot in the stack trace.
          throw new IllegalArgumentException("The tag for activity_crack_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKEFU: {
          if ("layout/activity_kefu_0".equals(tag)) {
            return new ActivityKefuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kefu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHICAOVIP: {
          if ("layout/activity_shicao_vip_0".equals(tag)) {
            return new ActivityShicaoVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shicao_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHICAOVIPLABEL: {
          if ("layout/activity_shicao_vip_label_0".equals(tag)) {
            return new ActivityShicaoVipLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shicao_vip_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTVCONNECT: {
          if ("layout/activity_tv_connect_0".equals(tag)) {
            return new ActivityTvConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tv_connect is invalid. Received: " + tag);
        }
        // Worked trace: R.layout.fragment_course looks up to 6, LAYOUT_FRAGMENTCOURSE. A tag of
        // "layout/fragment_course_0" returns a new FragmentCourseBindingImpl, while a tag of
        // "layout/fragment_course_sub_0" throws here even though that tag is valid for code 8.
        case  LAYOUT_FRAGMENTCOURSE: {
          if ("layout/fragment_course_0".equals(tag)) {
            return new FragmentCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEMAINALL: {
          if ("layout/fragment_course_main_all_0".equals(tag)) {
            return new FragmentCourseMainAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_main_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSESUB: {
          if ("layout/fragment_course_sub_0".equals(tag)) {
            return new FragmentCourseSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHICAOCOURSEVIP: {
          if ("layout/fragment_shicao_course_vip_0".equals(tag)) {
            return new FragmentShicaoCourseVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shicao_course_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHICAOVIP: {
          if ("layout/fragment_shicao_vip_0".equals(tag)) {
            return new FragmentShicaoVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shicao_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEACTIVITYDETAILMAINBLACK: {
          if ("layout/include_activity_detail_main_black_0".equals(tag)) {
            return new IncludeActivityDetailMainBlackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_activity_detail_main_black is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCRACKRANKAFFECT: {
          if ("layout/item_crack_rank_affect_0".equals(tag)) {
            return new ItemCrackRankAffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crack_rank_affect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCRACKRANKBANNER: {
          if ("layout/item_crack_rank_banner_0".equals(tag)) {
            return new ItemCrackRankBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crack_rank_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCRACKRANKHOSTORYDESC: {
          if ("layout/item_crack_rank_hostory_desc_0".equals(tag)) {
            return new ItemCrackRankHostoryDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crack_rank_hostory_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCRACKRANKHOSTORYTITLE: {
          if ("layout/item_crack_rank_hostory_title_0".equals(tag)) {
            return new ItemCrackRankHostoryTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crack_rank_hostory_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCRACKRANKMY: {
          if ("layout/item_crack_rank_my_0".equals(tag)) {
            return new ItemCrackRankMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crack_rank_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCRACKRANKSHARE: {
          if ("layout/item_crack_rank_share_0".equals(tag)) {
            return new ItemCrackRankShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crack_rank_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCRACKRANKSPLITBOTTOM: {
          if ("layout/item_crack_rank_split_bottom_0".equals(tag)) {
            return new ItemCrackRankSplitBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crack_rank_split_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCRACKRANKUSER: {
          if ("layout/item_crack_rank_user_0".equals(tag)) {
            return new ItemCrackRankUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crack_rank_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHICAOVIPCOURSE: {
          if ("layout/item_shicao_vip_course_0".equals(tag)) {
            return new ItemShicaoVipCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shicao_vip_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHICAOVIPCOURSELABEL: {
          if ("layout/item_shicao_vip_course_label_0".equals(tag)) {
            return new ItemShicaoVipCourseLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shicao_vip_course_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHICAOVIPCOURSENO: {
          if ("layout/item_shicao_vip_course_no_0".equals(tag)) {
            return new ItemShicaoVipCourseNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shicao_vip_course_no is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHICAOVIPCOURSEPOPUPLABEL: {
          if ("layout/item_shicao_vip_course_popup_label_0".equals(tag)) {
            return new ItemShicaoVipCoursePopupLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shicao_vip_course_popup_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHICAOVIPCOURSEPOPUPTEXT: {
          if ("layout/item_shicao_vip_course_popup_text_0".equals(tag)) {
            return new ItemShicaoVipCoursePopupTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shicao_vip_course_popup_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHICAOVIPCOURSERECOMMENDTITLE: {
          if ("layout/item_shicao_vip_course_recommend_title_0".equals(tag)) {
            return new ItemShicaoVipCourseRecommendTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shicao_vip_course_recommend_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHICAOVIPCOURSERECORD: {
          if ("layout/item_shicao_vip_course_record_0".equals(tag)) {
            return new ItemShicaoVipCourseRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shicao_vip_course_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTVCONNECTDEVICE: {
          if ("layout/item_tv_connect_device_0".equals(tag)) {
            return new ItemTvConnectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tv_connect_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTVCONNECTIMAGE: {
          if ("layout/item_tv_connect_image_0".equals(tag)) {
            return new ItemTvConnectImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tv_connect_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTVCONNECTTITLE: {
          if ("layout/item_tv_connect_title_0".equals(tag)) {
            return new ItemTvConnectTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tv_connect_title is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPACTIVEGIFT: {
          if ("layout/popup_active_gift_0".equals(tag)) {
            return new PopupActiveGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_active_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCRACKRULE: {
          if ("layout/popup_crack_rule_0".equals(tag)) {
            return new PopupCrackRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_crack_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPINTEGRALBUY: {
          if ("layout/popup_integral_buy_0".equals(tag)) {
            return new PopupIntegralBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_integral_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPITEMACTIVE: {
          if ("layout/popup_item_active_0".equals(tag)) {
            return new PopupItemActiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_item_active is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPITEMAVATAR: {
          if ("layout/popup_item_avatar_0".equals(tag)) {
            return new PopupItemAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_item_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPITEMDESC: {
          if ("layout/popup_item_desc_0".equals(tag)) {
            return new PopupItemDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_item_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPITEMLINEARIMG: {
          if ("layout/popup_item_linear_img_0".equals(tag)) {
            return new PopupItemLinearImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_item_linear_img is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPITEMSHARE: {
          if ("layout/popup_item_share_0".equals(tag)) {
            return new PopupItemShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_item_share is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPJIANGYI: {
          if ("layout/popup_jiangyi_0".equals(tag)) {
            return new PopupJiangyiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_jiangyi is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSHARECRACK: {
          if ("layout/popup_share_crack_0".equals(tag)) {
            return new PopupShareCrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_share_crack is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSHARECRACKACTIVE: {
          if ("layout/popup_share_crack_active_0".equals(tag)) {
            return new PopupShareCrackActiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_share_crack_active is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSHARECRACKSIMPLE: {
          if ("layout/popup_share_crack_simple_0".equals(tag)) {
            return new PopupShareCrackSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_share_crack_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSHICAOBUY: {
          if ("layout/popup_shicao_buy_0".equals(tag)) {
            return new PopupShicaoBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_shicao_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSHICAOVIPCOURSEFILTER: {
          if ("layout/popup_shicao_vip_course_filter_0".equals(tag)) {
            return new PopupShicaoVipCourseFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_shicao_vip_course_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPVIDEOCOMMENT: {
          if ("layout/popup_video_comment_0".equals(tag)) {
            return new PopupVideoCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_video_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPVIDEOCOMMENTITEMBTN: {
          if ("layout/popup_video_comment_item_btn_0".equals(tag)) {
            return new PopupVideoCommentItemBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_video_comment_item_btn is invalid. Received: " + tag);
        }
        // The code for view_course_unlogin is 46, the last in the table.
        case  LAYOUT_VIEWCOURSEUNLOGIN: {
          if ("layout/view_course_unlogin_0".equals(tag)) {
            // This case's class is named CourseUnloginImpl, not after the layout like the others.
            // The tag it checks is still the layout-based "layout/view_course_unlogin_0", so
            // renaming the class means changing only this line and its import.
            return new CourseUnloginImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_course_unlogin is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case in the
    // switch either returns or throws. A null result therefore means "not this module's layout".
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. It reads only the first view's
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 for a layout this module does not hold.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked. Views after the first are never read here.
      final Object tag = views[0].getTag();
      // For a known layout, an untagged first view still throws, which matches the single-view
      // overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the checks, every path returns null. No layout in this module is built from a View
    // array here.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id, using InnerLayoutIdLookup.
   * The result is 0 for any tag this module does not own.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map. This keeps the lookup from ever being tried
    // with a null key.
    if (tag == null) {
      return 0;
    }
    // The first call here triggers InnerLayoutIdLookup's static block, so the tag map is built on
    // first use rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; unboxing a missing entry would throw
    // NullPointerException. For example, "layout/unknown_0" is absent, so this returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Id 1 gives "vm", id 0 gives
   * "_all", and any other id gives null, since SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of ten other packages, so that layouts and ids this mapper answers with null
   * or 0 can be resolved by them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 10 matches the ten add calls below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // A fresh instance of each mapper is created on every call. The list itself is a new ArrayList
    // each time, so callers may change it without affecting later calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.aliyun.vodplayerview.widget.DataBinderMapperImpl());
    result.add(new com.flyco.tablayout.DataBinderMapperImpl());
    result.add(new com.just.agentweb.DataBinderMapperImpl());
    result.add(new com.selnotro.yifei.api.DataBinderMapperImpl());
    result.add(new com.taltaro.lib_common.DataBinderMapperImpl());
    result.add(new com.taltaro.lib_core.DataBinderMapperImpl());
    result.add(new com.taltaro.module_dao.DataBinderMapperImpl());
    result.add(new com.taltaro.module_devtool.DataBinderMapperImpl());
    result.add(new org.devio.takephoto.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so this table is built only when convertBrIdToString first touches sKeys,
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is stored under the name "_all" and id 1 under "vm". These are the only two entries,
      // so only ids 0 and 1 resolve to a name.
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * Tag-to-layout table used only by getLayoutId. As a nested holder class, it is loaded lazily on
   * first access, like InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder's cases compare against, and values are
     * this package's R.layout ids. That makes it the inverse of the tag check, composed with
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Every entry follows the form "layout/<layout name>_0" mapped to that layout's resource id.
      // For example, this line maps "layout/activity_crack_rank_0" back to
      // R.layout.activity_crack_rank, which the static block above maps to code 1.
      sKeys.put("layout/activity_crack_rank_0", com.taltaro.module_course.R.layout.activity_crack_rank);
      sKeys.put("layout/activity_kefu_0", com.taltaro.module_course.R.layout.activity_kefu);
      sKeys.put("layout/activity_shicao_vip_0", com.taltaro.module_course.R.layout.activity_shicao_vip);
      sKeys.put("layout/activity_shicao_vip_label_0", com.taltaro.module_course.R.layout.activity_shicao_vip_label);
      sKeys.put("layout/activity_tv_connect_0", com.taltaro.module_course.R.layout.activity_tv_connect);
      sKeys.put("layout/fragment_course_0", com.taltaro.module_course.R.layout.fragment_course);
      sKeys.put("layout/fragment_course_main_all_0", com.taltaro.module_course.R.layout.fragment_course_main_all);
      sKeys.put("layout/fragment_course_sub_0", com.taltaro.module_course.R.layout.fragment_course_sub);
      sKeys.put("layout/fragment_shicao_course_vip_0", com.taltaro.module_course.R.layout.fragment_shicao_course_vip);
      sKeys.put("layout/fragment_shicao_vip_0", com.taltaro.module_course.R.layout.fragment_shicao_vip);
      // Keys must match the switch literals character for character, including spellings such as
      // "hostory" below. A different string here would make getLayoutId return 0 for a tag that
      // getDataBinder accepts.
      sKeys.put("layout/include_activity_detail_main_black_0", com.taltaro.module_course.R.layout.include_activity_detail_main_black);
      sKeys.put("layout/item_crack_rank_affect_0", com.taltaro.module_course.R.layout.item_crack_rank_affect);
      sKeys.put("layout/item_crack_rank_banner_0", com.taltaro.module_course.R.layout.item_crack_rank_banner);
      sKeys.put("layout/item_crack_rank_hostory_desc_0", com.taltaro.module_course.R.layout.item_crack_rank_hostory_desc);
      sKeys.put("layout/item_crack_rank_hostory_title_0", com.taltaro.module_course.R.layout.item_crack_rank_hostory_title);
      sKeys.put("layout/item_crack_rank_my_0", com.taltaro.module_course.R.layout.item_crack_rank_my);
      sKeys.put("layout/item_crack_rank_share_0", com.taltaro.module_course.R.layout.item_crack_rank_share);
      sKeys.put("layout/item_crack_rank_split_bottom_0", com.taltaro.module_course.R.layout.item_crack_rank_split_bottom);
      sKeys.put("layout/item_crack_rank_user_0", com.taltaro.module_course.R.layout.item_crack_rank_user);
      sKeys.put("layout/item_shicao_vip_course_0", com.taltaro.module_course.R.layout.item_shicao_vip_course);
      sKeys.put("layout/item_shicao_vip_course_label_0", com.taltaro.module_course.R.layout.item_shicao_vip_course_label);
      sKeys.put("layout/item_shicao_vip_course_no_0", com.taltaro.module_course.R.layout.item_shicao_vip_course_no);
      sKeys.put("layout/item_shicao_vip_course_popup_label_0", com.taltaro.module_course.R.layout.item_shicao_vip_course_popup_label);
      sKeys.put("layout/item_shicao_vip_course_popup_text_0", com.taltaro.module_course.R.layout.item_shicao_vip_course_popup_text);
      sKeys.put("layout/item_shicao_vip_course_recommend_title_0", com.taltaro.module_course.R.layout.item_shicao_vip_course_recommend_title);
      sKeys.put("layout/item_shicao_vip_course_record_0", com.taltaro.module_course.R.layout.item_shicao_vip_course_record);
      sKeys.put("layout/item_tv_connect_device_0", com.taltaro.module_course.R.layout.item_tv_connect_device);
      sKeys.put("layout/item_tv_connect_image_0", com.taltaro.module_course.R.layout.item_tv_connect_image);
      sKeys.put("layout/item_tv_connect_title_0", com.taltaro.module_course.R.layout.item_tv_connect_title);
      sKeys.put("layout/popup_active_gift_0", com.taltaro.module_course.R.layout.popup_active_gift);
      sKeys.put("layout/popup_crack_rule_0", com.taltaro.module_course.R.layout.popup_crack_rule);
      sKeys.put("layout/popup_integral_buy_0", com.taltaro.module_course.R.layout.popup_integral_buy);
      sKeys.put("layout/popup_item_active_0", com.taltaro.module_course.R.layout.popup_item_active);
      sKeys.put("layout/popup_item_avatar_0", com.taltaro.module_course.R.layout.popup_item_avatar);
      sKeys.put("layout/popup_item_desc_0", com.taltaro.module_course.R.layout.popup_item_desc);
      sKeys.put("layout/popup_item_linear_img_0", com.taltaro.module_course.R.layout.popup_item_linear_img);
      sKeys.put("layout/popup_item_share_0", com.taltaro.module_course.R.layout.popup_item_share);
      sKeys.put("layout/popup_jiangyi_0", com.taltaro.module_course.R.layout.popup_jiangyi);
      sKeys.put("layout/popup_share_crack_0", com.taltaro.module_course.R.layout.popup_share_crack);
      sKeys.put("layout/popup_share_crack_active_0", com.taltaro.module_course.R.layout.popup_share_crack_active);
      sKeys.put("layout/popup_share_crack_simple_0", com.taltaro.module_course.R.layout.popup_share_crack_simple);
      sKeys.put("layout/popup_shicao_buy_0", com.taltaro.module_course.R.layout.popup_shicao_buy);
      sKeys.put("layout/popup_shicao_vip_course_filter_0", com.taltaro.module_course.R.layout.popup_shicao_vip_course_filter);
      sKeys.put("layout/popup_video_comment_0", com.taltaro.module_course.R.layout.popup_video_comment);
      sKeys.put("layout/popup_video_comment_item_btn_0", com.taltaro.module_course.R.layout.popup_video_comment_item_btn);
      // The 46th entry, matching the 46 layouts in INTERNAL_LAYOUT_ID_LOOKUP. A layout added to
      // one table but not the other would be bindable by id yet unknown by tag, or the reverse.
      sKeys.put("layout/view_course_unlogin_0", com.taltaro.module_course.R.layout.view_course_unlogin);
    }
  }
}
