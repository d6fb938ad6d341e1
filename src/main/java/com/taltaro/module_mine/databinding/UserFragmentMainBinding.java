package com.taltaro.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltaro.module_mine.R;
import com.taltaro.module_mine.ui.main.UserMainVM;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract binding for user_fragment_main. The fields hold the layout's views with ids, and
 * subclasses implement setVm.
 */
public abstract class UserFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgIntegralShop;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final ConstraintLayout layoutMyMessage;

  @NonNull
  public final LinearLayout layoutMyQuestions;

  @NonNull
  public final LinearLayout layoutMyShoppingOrder;

  @NonNull
  public final LinearLayout layoutOfflineDownload;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final RelativeLayout layoutShop;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final RecyclerView rvTop1;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textUnLogin;

  @NonNull
  public final TextView textUserNum;

  @NonNull
  public final TextView textUserNumCopy;

  @NonNull
  public final View viewRedSpot;

  /**
   * View model read by getVm. It stays null until setVm assigns it.
   */
  @Bindable
  protected UserMainVM mVm;

  protected UserFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgAvatar, ImageView imgIntegralShop, ImageView imgMsg,
      ConstraintLayout layoutMyMessage, LinearLayout layoutMyQuestions,
      LinearLayout layoutMyShoppingOrder, LinearLayout layoutOfflineDownload,
      LinearLayout layoutScore, RelativeLayout layoutShop, LinearLayout layoutTop,
      SmartRefreshLayout refreshLayout, RecyclerView rvBottom, RecyclerView rvTop,
      RecyclerView rvTop1, TextView textMsg, TextView textName, TextView textPhone,
      TextView textUnLogin, TextView textUserNum, TextView textUserNumCopy, View viewRedSpot) {
    // _localFieldCount is the number of observed local fields, handed to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.imgIntegralShop = imgIntegralShop;
    this.imgMsg = imgMsg;
    this.layoutMyMessage = layoutMyMessage;
    this.layoutMyQuestions = layoutMyQuestions;
    this.layoutMyShoppingOrder = layoutMyShoppingOrder;
    this.layoutOfflineDownload = layoutOfflineDownload;
    this.layoutScore = layoutScore;
    this.layoutShop = layoutShop;
    this.layoutTop = layoutTop;
    this.refreshLayout = refreshLayout;
    this.rvBottom = rvBottom;
    this.rvTop = rvTop;
    this.rvTop1 = rvTop1;
    this.textMsg = textMsg;
    this.textName = textName;
    this.textPhone = textPhone;
    this.textUnLogin = textUnLogin;
    this.textUserNum = textUserNum;
    this.textUserNumCopy = textUserNumCopy;
    this.viewRedSpot = viewRedSpot;
  }

  public abstract void setVm(@Nullable UserMainVM vm);

  @Nullable
  public UserMainVM getVm() {
    return mVm;
  }

  @NonNull
  public static UserFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is true, the inflated root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid complications in Fragment and ListFragment
   * between androidx and support versions of DataBindingComponent.
   * Preferably, pass null or the DataBindingComponent from within a {@code BindingAdapter}.
   * 
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} 
   */
  @NonNull
  @Deprecated
  public static UserFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate variant inflates R.layout.user_fragment_main. The component is passed through
    // untyped.
    return ViewDataBinding.<UserFragmentMainBinding>inflateInternal(inflater, R.layout.user_fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid complications in Fragment and ListFragment
   * between androidx and support versions of DataBindingComponent.
   * Preferably, pass null or the DataBindingComponent from within a {@code BindingAdapter}.
   * 
   * @deprecated use {@link #inflate(LayoutInflater)} 
   */
  @NonNull
  @Deprecated
  public static UserFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the root gets no layout params from a parent.
    return ViewDataBinding.<UserFragmentMainBinding>inflateInternal(inflater, R.layout.user_fragment_main, null, false, component);
  }

  /**
   * view must be the root of an inflated user_fragment_main. It is bound with the default
   * component.
   */
  public static UserFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid complications in Fragment and ListFragment
   * between androidx and support versions of DataBindingComponent.
   * Preferably, pass null or the DataBindingComponent from within a {@code BindingAdapter}.
   * 
   * @deprecated use {@link #bind(View)} 
   */
  @Deprecated
  public static UserFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching user_fragment_main.
    return (UserFragmentMainBinding)bind(component, view, R.layout.user_fragment_main);
  }
}
