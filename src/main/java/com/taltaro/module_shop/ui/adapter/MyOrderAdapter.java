/*
 * RecyclerView adapter that renders a user's order list. Each row shows the trade number, total
 * item count, price or points, and a status label. It then inflates one product row for the order,
 * plus one per child order, into layoutContent. Action buttons are chosen from status, channel,
 * product type and mail flags, and they route through RouterApi. Comment and payment results
 * change the MyOrderRep in place and call notifyDataSetChanged to redraw. Deletion confirms with a
 * dialog, calls ShopApi and posts an EventBus event instead of editing the list.
 */
package com.taltaro.module_shop.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.base_ui.BaseFragment;
import com.taltaro.lib_common.callback.OnResultCallback;
import com.taltaro.lib_common.constants.EventConstants;
import com.taltaro.lib_common.constants.MsgEventConstants;
import com.taltaro.lib_common.entity.CommentEntity;
import com.taltaro.lib_common.utils.DataUtil;
import com.taltaro.lib_common.utils.GlideUtils;
import com.taltaro.lib_common.utils.ProfessionUtils;
import com.taltaro.lib_common.utils.SensorsUtils;
import com.taltaro.lib_common.utils.TimeUtil;
import com.taltaro.lib_common.view.MyAlertDialog;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.http.BaseObserver;
import com.taltaro.lib_core.toast.T;
import com.taltaro.lib_core.utils.RxUtils;
import com.taltaro.module_shop.R;
import com.taltaro.module_shop.http.ShopApi;
import com.taltaro.module_shop.http.reponse.MyOrderRep;
import com.taltaro.module_shop.http.request.ShopOrderTradePnoReq;
import com.taltaro.module_shop.ui.MyOrderFragment;
import com.taltaro.module_shop.utils.CommonUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Objects;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {

    /**
     * Held by reference; the adapter changes individual orders but never adds or removes entries.
     */
    List<MyOrderRep> list;

    /**
     * Supplies inflation context, colors, page id and the lifecycle scope used for the delete
     * request.
     */
    MyOrderFragment fragment;

    public MyOrderAdapter(List<MyOrderRep> list, MyOrderFragment fragment) {
        this.list = list;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public MyOrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyOrderAdapter.ViewHolder(LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_my_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyOrderAdapter.ViewHolder holder, final int position) {
        MyOrderRep myOrderRep = list.get(position);

        holder.textTrade.setText(String.format("订单编号：%s", myOrderRep.getTradePno()));
        // countNum adds the parent's product number to each child's product number.
        holder.textNum.setText(String.format("共计%s件商品", countNum(myOrderRep)));
        // The "integral" channel pays with points: the currency sign is hidden and getScore
        // formats the price.
        holder.textPriceSign.setVisibility("integral".equals(myOrderRep.getChannel()) ? View.GONE : View.VISIBLE);
        holder.textPrice.setText(!"integral".equals(myOrderRep.getChannel()) ? String.format("%s", CommonUtil.getPriceText(myOrderRep.getTotalFee())) : getScore(myOrderRep.getTotalFee(), myOrderRep.getPayIntegral()));
        // Only the first row shows the top separator.
        holder.splitTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        String status = getStatus(myOrderRep);
        holder.textStatus.setText(status);
        holder.textStatus.setTextColor(fragment.loadColor(R.color.textActive));

        // Product rows are rebuilt for every bind because ViewHolders are reused across orders.
        buildShopInfo(fragment, myOrderRep, holder.layoutContent);

        buildBottomBtn(fragment, myOrderRep, holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Example: totalFee 0 and integral 100 give "100积分"; a positive totalFee appends "+" followed
     * by getPriceText of that fee and "元".
     */
    private String getScore(int totalFee, int integral) {
        if (totalFee <= 0) return String.format("%s积分", integral);
        return String.format("%s积分+%s元", integral, CommonUtil.getPriceText(totalFee));
    }

    /**
     * A "code" (gifted) order shows "赠送" whatever its status; status 1 reads "兑换成功" for points
     * orders and "已激活" otherwise, and unknown codes read "未知".
     */
    private String getStatus(MyOrderRep orderRep) {
        if ("code".equals(orderRep.getChannel())) {
            return "赠送";
        }
        switch (orderRep.getStatus()) {
            case 0:
                return "未支付";
            case 1:
                return "integral".equals(orderRep.getChannel()) ? "兑换成功" : "已激活";
            case 2:
                return "已退款";
            case 3:
                return "订单超期";
        }
        return "未知";
    }

    /**
     * Example: a parent with productNum 1 and children with 2 and 3 gives 6; a null child list
     * counts only the parent.
     */
    private int countNum(MyOrderRep orderRep) {
        int count = orderRep.getProductNum();
        if (orderRep.getChildOrder() != null) {
            for (MyOrderRep child : orderRep.getChildOrder()) {
                count += child.getProductNum();
            }
        }
        return count;
    }

    /**
     * Adds the order's own row and then one row per child. The last argument is hasChild for every
     * row, so product rows carry their own buttons only when the order has children; childless
     * orders get their buttons in the bottom bar instead.
     */
    private void buildShopInfo(BaseFragment fragment, MyOrderRep orderRep, LinearLayout parent) {
        // Clears product rows left over from whatever order this recycled holder showed before.
        parent.removeAllViews();
        int childCount, count = 0;
        boolean hasChild;
        if (hasChild = (orderRep.getChildOrder() != null && !orderRep.getChildOrder().isEmpty())) {
            childCount = orderRep.getChildOrder().size();
        } else {
            childCount = 1;
        }
        // count is always at least 2, so the first row always gets hasSplit. With 3 children,
        // count is 4 and children 1 and 2 get a split while child 3 does not.
        count = childCount + 1;
        parent.addView(buildShopInfo(fragment, orderRep, count > 1, hasChild));
        if (orderRep.getChildOrder() != null) {
            int position = 0;
            for (MyOrderRep item : orderRep.getChildOrder()) {
                position++;
                parent.addView(buildShopInfo(fragment, item, position < count - 1, hasChild));
            }
        }
    }


    /**
     * Statuses 0, 1 and any unknown value share the same background.
     */
    private int getBgDrawable(int status) {
        switch (status) {
            case 0:
            case 1:
                return R.drawable.shape_color409eff_corner2;
            case 2:
                return R.drawable.shape_color00c780_corner2;
            case 3:
                return R.drawable.shape_colorff5735_corner2;
            default:
                return R.drawable.shape_color409eff_corner2;
        }
    }

    private View buildShopInfo(BaseFragment fragment, MyOrderRep orderRep, boolean hasSplit, boolean isParent) {
        // Inflated without a parent; the caller adds the view to layoutContent.
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_my_order_shop, null, false);
        TextView textName = view.findViewById(R.id.text_name);
        textName.setText(orderRep.getBody());
        ImageView imgCover = view.findViewById(R.id.img_cover);
        Glide.with(App.getApp())
                .load(CommonUtil.getImageUrl(orderRep.getCoverUrl(), 8060))
                .apply(RequestOptions.bitmapTransform(GlideUtils.createFitCenterAllCorner5dp()).placeholder(R.drawable.bg_default_cover))
                .into(imgCover);
        TextView textNum = view.findViewById(R.id.text_num);
        // Points orders show neither quantity nor currency sign; their price uses the row's own
        // totalFee and payIntegral.
        textNum.setText("integral".equals(orderRep.getChannel()) ? "" : String.format("×  %s", orderRep.getProductNum()));

        TextView textSign = view.findViewById(R.id.text_price_sign);
        textSign.setText("integral".equals(orderRep.getChannel()) ? "" : "¥ ");
        TextView textPrice = view.findViewById(R.id.text_price);
        textPrice.setText(!"integral".equals(orderRep.getChannel()) ? String.format("%s", CommonUtil.getPriceText(orderRep.getProductPrice())) : getScore(orderRep.getTotalFee(), orderRep.getPayIntegral()));
        LinearLayout layoutBtn = view.findViewById(R.id.layout_operate);
        // Row buttons apply only to orders with children. The split shows only when buttons exist
        // and this row is not last, so a row without buttons never shows a split.
        if (isParent) {
            buildShopBtn(orderRep, layoutBtn);
            layoutBtn.setVisibility(layoutBtn.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            View viewSplit = view.findViewById(R.id.view_split);
            viewSplit.setVisibility(layoutBtn.getChildCount() > 0 && hasSplit ? View.VISIBLE : View.GONE);
        } else {
            layoutBtn.setVisibility(View.GONE);
            View viewSplit = view.findViewById(R.id.view_split);
            viewSplit.setVisibility(View.GONE);
        }
        return view;
    }

    private void buildShopBtn(MyOrderRep orderRep, LinearLayout layoutBtn) {
        // An order counts as usable when it is paid (status 1) or gifted through the "code"
        // channel.
        boolean isAvailable = orderRep.getStatus() == 1 || "code".equals(orderRep.getChannel());
        // Product type 1 gets a lecture entry and type 2 a question entry; other types get
        // neither.
        if (isAvailable && orderRep.getProductType() == 1) {
            View view = createBtn(fragment, "进入听课", R.layout.item_my_order_button);
            view.findViewById(R.id.button).setOnClickListener(v -> {
                Routerfit.register(RouterApi.class).launchShopDetailActivity(orderRep.getResourceId(), 1, "订单列表", CommonUtil.getPageId(fragment.getPageId()));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            layoutBtn.addView(view);
        }
        if (isAvailable && orderRep.getProductType() == 2) {
            View view = createBtn(fragment, "进入做题", R.layout.item_my_order_button);
            view.findViewById(R.id.button).setOnClickListener(v -> {
                Routerfit.register(RouterApi.class).skipSingleQuestionSubActivity(  orderRep.getSubjectId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            layoutBtn.addView(view);
        }

        // The comment button also requires that the order has not been commented yet (isComment
        // 0).
        isAvailable = isAvailable && orderRep.getIsComment() == 0;
        if (isAvailable) {
            View view = createBtn(fragment, "评价", R.layout.item_my_order_button);
            view.findViewById(R.id.button).setOnClickListener(v -> {
                CommentEntity comment = new CommentEntity();
                comment.setName(orderRep.getBody());
                comment.setSubjectName(orderRep.getSubjectName());
                comment.setPrice(orderRep.getProductPrice());
                comment.setTradeNo(orderRep.getTradeNo());
                Routerfit.register(RouterApi.class).launchCommentActivity(comment, new OnResultCallback() {
                    @Override
                    public void onSuccess(Intent data) {
                        // Marks the order as commented so the next bind drops the comment button
                        // without a reload.
                        orderRep.setIsComment(1);
                        MyOrderAdapter.this.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            layoutBtn.addView(view);
        }

    }


    /**
     * Rebuilds the bottom bar from scratch. Childless orders get their product buttons here,
     * followed by delete, customer service, logistics or study, and pay buttons, added in that
     * order.
     */
    private void buildBottomBtn(BaseFragment fragment, MyOrderRep orderRep, MyOrderAdapter.ViewHolder holder) {
        holder.layoutBottomBtn.removeAllViews();
        if (orderRep.getChildOrder() == null || orderRep.getChildOrder().isEmpty()) {
            buildShopBtn(orderRep, holder.layoutBottomBtn);
        }

        // Any status other than paid, including unpaid, refunded and expired, can be deleted.
        if (orderRep.getStatus() != 1) {
            View view = createBtnHint(fragment, "删除订单");
            view.findViewById(R.id.button).setOnClickListener(v -> {
                delOrder(orderRep.getTradePno());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            holder.layoutBottomBtn.addView(view);
        }

        // Customer service is offered for unpaid orders that were not gifted.
        boolean isAvailable = orderRep.getStatus() != 1 && !"code".equals(orderRep.getChannel());
        if (isAvailable) {
            View view = createBtn(fragment, "咨询客服");
            view.findViewById(R.id.button).setOnClickListener(v -> {
                Routerfit.register(RouterApi.class).launchKeFuActivity(orderRep.getSubjectId(), 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            holder.layoutBottomBtn.addView(view);
        }

        isAvailable = isShowMail(orderRep);
        if (isAvailable) {
            // vipType is checked for null before the comparison unboxes it.
            if (orderRep.getVipType() != null && orderRep.getVipType() == 1) {
                View view = createBtnRed(fragment, "前往学习");
                view.findViewById(R.id.button).setOnClickListener(v -> {
                    Routerfit.register(RouterApi.class).launchShiCaoVipActivity(1, DataUtil.castInt(orderRep.getResourceId()));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                holder.layoutBottomBtn.addView(view);
            } else {
                View view = createBtnRed(fragment, "查看物流");
                view.findViewById(R.id.button).setOnClickListener(v -> {
                    Routerfit.register(RouterApi.class).launchShopOrderDetail(orderRep.getTradePno());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                holder.layoutBottomBtn.addView(view);
            }
        }
        // The pay button appears only for non-gifted orders with status 0.
        isAvailable = ("code".equals(orderRep.getChannel()) || orderRep.getStatus() != 0);
        if (!isAvailable) {
            View view = createBtnRed(fragment, "去支付");
            view.findViewById(R.id.button).setOnClickListener(v -> {
                int time = TimeUtil.getTimestamp(orderRep.getCreateTime());
                // Orders created more than TimeUtil.dayToSecond(1) before now are refused with a
                // toast, and the confirm screen is not opened.
                if (TimeUtil.getTimestamp() - time > TimeUtil.dayToSecond(1)) {
                    T.show("亲，订单已超期，请重新下单购买");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Routerfit.register(RouterApi.class).launchShopOrderConfirm(orderRep.getTradePno(), new OnResultCallback() {
                    @Override
                    public void onSuccess(Intent data) {
                        // Only a result carrying success=true marks the order paid, which switches
                        // the row to the paid status and buttons on the next bind.
                        if (data.getBooleanExtra("success", false)) {
                            orderRep.setStatus(1);
                            MyOrderAdapter.this.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
                trackClickBuy(orderRep);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            holder.layoutBottomBtn.addView(view);
        }

        holder.layoutBottom.setVisibility(holder.layoutBottomBtn.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * True when the order itself, or any child order, is both marked for mail and paid.
     */
    private boolean isShowMail(MyOrderRep orderRep) {
        boolean isAvailable = orderRep.getIsMail() == 1 && orderRep.getStatus() == 1;
        if (isAvailable) {
            return true;
        }
        if (orderRep.getChildOrder() != null) {
            for (MyOrderRep item : orderRep.getChildOrder()) {
                isAvailable = item.getIsMail() == 1 && item.getStatus() == 1;
                if (isAvailable) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Asks for confirmation before deleting. On success it posts EVENT_ORDER_PAY_SUCCESS with
     * DEL_ORDER and the trade number; this adapter never removes the row itself.
     */
    private void delOrder(String tradePno) {
        ShopOrderTradePnoReq req = new ShopOrderTradePnoReq();
        req.setTradePno(tradePno);
        // requireNonNull throws if the fragment has no activity when the button is tapped.
        new MyAlertDialog(Objects.requireNonNull(fragment.getActivity()))
                .setMessage("确认删除？")
                .setPositiveButton("删除", (dialog, which) -> {
                    dialog.dismiss();
                    fragment.showProgressDialog("删除中..");
                    App.getRetrofit(ShopApi.class)
                            .delOrder(req)
                            .compose(RxUtils.httpResponseTransformer())
                            .as(RxUtils.autoDisposeConverter(fragment))
                            .subscribe(new BaseObserver<Object>(fragment) {
                                @Override
                                public void onSuccess(Object bean) {
                                    T.show("删除成功");
                                    EventBus.getDefault().post(new MsgEventConstants(EventConstants.EVENT_ORDER_PAY_SUCCESS, MsgEventConstants.BuyType.DEL_ORDER, tradePno));
                                }
                            });
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .setCancelButton()
                .show();
    }

    /**
     * The createBtn variants all funnel into the five-argument method; they differ only in layout,
     * background drawable and text color.
     */
    private View createBtnHint(BaseFragment fragment, String txt) {
        return createBtn(fragment.getContext(), txt, R.drawable.shape_btn_order_del, fragment.loadColor(R.color.textHint));
    }

    private View createBtnRed(BaseFragment fragment, String txt) {
        return createBtn(fragment.getContext(), txt, R.drawable.shape_btn_order_red, fragment.loadColor(R.color.colorWhite));
    }

    private View createBtn(BaseFragment fragment, String txt) {
        return createBtn(fragment.getContext(), txt, R.drawable.shape_btn_order_normal, fragment.loadColor(R.color.textActive));
    }

    private View createBtn(BaseFragment fragment, String txt, int layout) {
        return createBtn(fragment.getContext(), txt, layout, R.drawable.shape_btn_order_normal, fragment.loadColor(R.color.textActive));
    }

    private View createBtn(Context context, String txt, int drawableId, int color) {
        return createBtn(context, txt, R.layout.item_my_order_button, drawableId, color);
    }


    /**
     * Every layout passed in must contain a TextView with id button, because click listeners are
     * attached to that view.
     */
    private View createBtn(Context context, String txt, int layout, int drawableId, int color) {
        View view = LayoutInflater.from(context).inflate(layout, null, false);
        TextView textView = view.findViewById(R.id.button);
        textView.setText(txt);
        textView.setBackgroundResource(drawableId);
        textView.setTextColor(color);
        return view;
    }

    /**
     * For orders with children, the product fields are sent as empty strings. real_price is always
     * 0, display_price comes from totalFee, and settle_product_amount is countNum of the order.
     */
    public void trackClickBuy(MyOrderRep item) {
        SensorsUtils.track("click_buy",
                new String[]{"product_major", "product_subject", "product_name", "product_id", "display_price", "real_price", "settle_product_amount", "buy_path_type"},
                new Object[]{
                        DataUtil.getStrValue(() -> CommonUtil.isEmpty(item.getChildOrder()) ? ProfessionUtils.getProfessionIdBySubjectId(item.getSubjectId()).getName() : ""),
                        DataUtil.getStrValue(() -> CommonUtil.isEmpty(item.getChildOrder()) ? ProfessionUtils.getSubjectById(item.getSubjectId()).getName() : ""),
                        DataUtil.getStrValue(() -> CommonUtil.isEmpty(item.getChildOrder()) ? item.getBody() : ""),
                        DataUtil.getStrValue(() -> CommonUtil.isEmpty(item.getChildOrder()) ? item.getProductId() : ""),
                        DataUtil.getStrValue(() -> CommonUtil.getPriceText(item.getTotalFee())),
                        0, DataUtil.getIntValue(() -> countNum(item)), "订单列表支付",
                });
    }


    /**
     * Caches the views of item_my_order so they are looked up once per holder and not on each
     * bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textTrade;
        TextView textNum;
        TextView textPriceSign;
        TextView textPrice;
        TextView textStatus;
        LinearLayout layoutContent;
        RelativeLayout layoutBottom;
        LinearLayout layoutBottomBtn;
        View splitTop;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            textTrade = itemView.findViewById(R.id.text_trade);
            textNum = itemView.findViewById(R.id.text_num);
            textPrice = itemView.findViewById(R.id.text_price);
            textPriceSign = itemView.findViewById(R.id.text_price_sign);
            textStatus = itemView.findViewById(R.id.text_status);
            layoutBottom = itemView.findViewById(R.id.layout_bottom);
            layoutBottomBtn = itemView.findViewById(R.id.layout_bottom_btn);
            layoutContent = itemView.findViewById(R.id.layout_content);
            splitTop = itemView.findViewById(R.id.view_split_top);
        }
    }
}
