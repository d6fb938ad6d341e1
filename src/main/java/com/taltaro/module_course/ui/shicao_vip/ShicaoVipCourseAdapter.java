/*
 * Turns a flat list of ShicaoVipCourseModel rows into RecyclerView items, using each row's type as
 * its view type. onCreateViewHolder maps the four type constants and the fragment's 9832 type to a
 * holder over the matching layout, and onBindViewHolder fills course, empty-state and record rows
 * while the title and bottom split rows stay as inflated. Course and record rows open the shop
 * detail page through Routerfit on tap and, when the context is ShicaoVipActivity, send a
 * key-click event built by that activity. The list is read directly, so changes made by its owner
 * show after a notify call.
 */
package com.taltaro.module_course.ui.shicao_vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.utils.CommonUtil;
import com.taltaro.lib_common.utils.DataUtil;
import com.taltaro.lib_common.utils.GlideUtils;
import com.taltaro.lib_common.utils.SensorsUtils;
import com.taltaro.lib_common.utils.ViewOnClickListener;
import com.taltaro.lib_common.view.MyViewHolder;
import com.taltaro.lib_core.base.App;
import com.taltaro.module_course.R;
import com.taltaro.module_course.databinding.ItemCrackRankSplitBottomBinding;
import com.taltaro.module_course.databinding.ItemShicaoVipCourseBinding;
import com.taltaro.module_course.databinding.ItemShicaoVipCourseLabelBinding;
import com.taltaro.module_course.databinding.ItemShicaoVipCourseNoBinding;
import com.taltaro.module_course.databinding.ItemShicaoVipCourseRecommendTitleBinding;
import com.taltaro.module_course.databinding.ItemShicaoVipCourseRecordBinding;

import java.util.List;

public class ShicaoVipCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The instance the fragment fills and later edits; the adapter keeps a reference to it.
     */
    private final List<ShicaoVipCourseModel> list;
    private final Context context;

    public ShicaoVipCourseAdapter(List<ShicaoVipCourseModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The model's type doubles as the view type, so every row type the fragment creates needs
        // a branch in onCreateViewHolder.
        return list.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ShicaoVipCourseModel.TYPE_COURSE) {
            return new CourseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_shicao_vip_course, parent, false));
        } else if (viewType == ShicaoVipCourseModel.TYPE_RECOMMEND_TITLE) {
            return new RecommendTitleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_shicao_vip_course_recommend_title, parent, false));
        } else if (viewType == ShicaoVipCourseModel.TYPE_COURSE_NO) {
            return new CourseNoViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_shicao_vip_course_no, parent, false));
        } else if (viewType == 9832) {
            // bottom split item
            return new ViewHolderSplitBottom(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_crack_rank_split_bottom, parent, false));
        } else if (viewType == ShicaoVipCourseModel.TYPE_COURSE_RECORD) {
            return new RecordViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_shicao_vip_course_record, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShicaoVipCourseModel model = list.get(position);
        // Only course, empty-state and record rows are bound here; recommendation title and bottom
        // split rows need no data.
        if (model.type == ShicaoVipCourseModel.TYPE_COURSE) {
            CourseViewHolder viewHolder = (CourseViewHolder) holder;
            // Loaded with the app context, fit-centre with 5dp rounded corners, showing the
            // default cover until the image arrives.
            Glide.with(App.getApp())
                    .load(CommonUtil.getImageUrl(model.course.getCoverUrl()))
                    .apply(RequestOptions.bitmapTransform(GlideUtils.createFitCenterAllCorner5dp()).placeholder(R.drawable.bg_default_cover))
                    .into(viewHolder.b.imgCover);
            viewHolder.b.textTitle.setText(model.course.getBody());
            // A study row is a tab 1 row that is not from the recommended list; tab 0 rows and
            // recommended rows keep the shop layout. For example tab 1 with isRecommend false
            // hides price, hint and VIP-free badge and shows textHintOnly instead.
            boolean isStudy = model.tab == 1 && !model.isRecommend;
            viewHolder.b.textPrice.setVisibility(isStudy ? View.GONE : View.VISIBLE);
            // The price text is also emptied for study rows, so a recycled holder keeps no earlier
            // price.
            viewHolder.b.textPrice.setText(isStudy ? "" : String.format("￥%s", CommonUtil.getPriceText(model.course.getPrice())));
            viewHolder.b.textHint.setVisibility(isStudy ? View.GONE : View.VISIBLE);
            viewHolder.b.textHint.setText(String.format("%s人学习中", model.course.getStatistics()));
            viewHolder.b.textHintOnly.setVisibility(isStudy ? View.VISIBLE : View.GONE);
            viewHolder.b.textHintOnly.setText(String.format("%s人学习中", model.course.getStatistics()));
            // The badge needs a non-study row and isVipFree equal to 1.
            viewHolder.b.imgVipFree.setVisibility(!isStudy && model.course.getIsVipFree() == 1 ? View.VISIBLE : View.GONE);
            viewHolder.b.textButton.setVisibility(isStudy ? View.VISIBLE : View.GONE);
            // isShowSplit comes from the fragment, which clears it on the last row of each
            // section.
            viewHolder.b.viewSplit.setVisibility(model.isShowSplit ? View.VISIBLE : View.GONE);
            // This later call decides the button's final state: shown only on study rows whose
            // product type is 1.
            viewHolder.b.textButton.setVisibility(isStudy && model.course.getProductType() == 1 ? View.VISIBLE : View.GONE);
            // The listener is replaced on every bind so it captures the model of the row now in
            // this holder.
            viewHolder.b.layout2.setOnClickListener(new ViewOnClickListener() {
                @Override
                public void onMultiClick(View v) {
                    Routerfit.register(RouterApi.class).launchShopDetailActivity(model.course.getCourseId(), 2, "", "");
                    if (context instanceof ShicaoVipActivity) {
                        // Tab 0 rows and tab 1 recommended rows report different key names; tab 1
                        // study rows open the page with no event.
                        if (model.tab == 0) {
                            SensorsUtils.trackKeyClick(((ShicaoVipActivity) context).getDefaultKeyClick("实操商品-选课").get());
                        }
                        if (model.tab == 1 && model.isRecommend) {
                            SensorsUtils.trackKeyClick(((ShicaoVipActivity) context).getDefaultKeyClick("推荐课程商品-学习").get());
                        }
                    }
                }
            });
            // Holders are recycled, so the previous row's label views are cleared first; without
            // this, labels would pile up across binds.
            viewHolder.b.flowLayout.removeAllViews();
            if (model.course.getLabels() != null) {
                for (String label : model.course.getLabels()) {
                    // One label layout per string, inflated against the flow layout without
                    // attaching, then added explicitly.
                    ItemShicaoVipCourseLabelBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_shicao_vip_course_label, viewHolder.b.flowLayout, false);
                    itemBinding.text.setText(DataUtil.castString(label));
                    viewHolder.b.flowLayout.addView(itemBinding.getRoot());
                }
            }
        } else if (model.type == ShicaoVipCourseModel.TYPE_COURSE_NO) {
            CourseNoViewHolder viewHolder = (CourseNoViewHolder) holder;
            // The tab picks one of two empty-state messages: tab 0 gets the first, any other
            // value, including -1, the second.
            viewHolder.b.textTip.setText(model.tab == 0 ? "您已激活该分类下所有课程" : "您还未激活课程");
        } else if (model.type == ShicaoVipCourseModel.TYPE_COURSE_RECORD) {
            RecordViewHolder viewHolder = (RecordViewHolder) holder;
            viewHolder.b.text.setText(DataUtil.castString(model.record.getCourse_name()));
            viewHolder.b.layout2.setOnClickListener(new ViewOnClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Opens shop detail for the record's course id, with a different second
                    // argument from the one course rows use.
                    Routerfit.register(RouterApi.class).launchShopDetailActivity(model.record.getCourse_id(), 1, "", "");
                    if (context instanceof ShicaoVipActivity) {
                        // Sends an empty key content, unlike the one-argument overload, which
                        // repeats the key name.
                        SensorsUtils.trackKeyClick(((ShicaoVipActivity) context).getDefaultKeyClick("最近在听-学习", "").get());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * These holders only wrap a binding through MyViewHolder; onBindViewHolder reaches the views
     * through its b field.
     */
    class CourseViewHolder extends MyViewHolder<ItemShicaoVipCourseBinding> {
        public CourseViewHolder(ItemShicaoVipCourseBinding binding) {
            super(binding);
        }
    }

    class RecommendTitleViewHolder extends MyViewHolder<ItemShicaoVipCourseRecommendTitleBinding> {
        public RecommendTitleViewHolder(ItemShicaoVipCourseRecommendTitleBinding binding) {
            super(binding);
        }
    }

    class ViewHolderSplitBottom extends MyViewHolder<ItemCrackRankSplitBottomBinding> {
        public ViewHolderSplitBottom(ItemCrackRankSplitBottomBinding binding) {
            super(binding);
        }
    }

    class CourseNoViewHolder extends MyViewHolder<ItemShicaoVipCourseNoBinding> {
        public CourseNoViewHolder(ItemShicaoVipCourseNoBinding binding) {
            super(binding);
        }
    }

    class RecordViewHolder extends MyViewHolder<ItemShicaoVipCourseRecordBinding> {
        public RecordViewHolder(ItemShicaoVipCourseRecordBinding binding) {
            super(binding);
        }
    }
}
