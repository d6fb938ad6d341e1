/*
 * Binds the popup's category rows and colours the selected one. A tap moves the single selection
 * to that row and asks the popup to show that row's labels.
 */
package com.taltaro.module_course.ui.shicao_vip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.lib_common.utils.ListUtil;
import com.taltaro.lib_common.utils.ViewOnClickListener;
import com.taltaro.lib_common.view.MyViewHolder;
import com.taltaro.lib_core.base.App;
import com.taltaro.module_course.R;
import com.taltaro.module_course.databinding.ItemShicaoVipCoursePopupTextBinding;

import java.util.List;

public class ShicaoVipCoursePopupAdapter extends RecyclerView.Adapter<ShicaoVipCoursePopupAdapter.ViewHolder> {
    /**
     * The same list object as the popup's dataList, so flag changes made here are what the popup's
     * rows show.
     */
    private List<ShicaoVipCoursePopupModel> list;
    private ShicaoVipCoursePopup popup;

    public ShicaoVipCoursePopupAdapter(List<ShicaoVipCoursePopupModel> list, ShicaoVipCoursePopup popup) {
        this.list = list;
        this.popup = popup;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(popup.getContext()),
            R.layout.item_shicao_vip_course_popup_text,
            parent,
            false
        ));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShicaoVipCoursePopupModel model = list.get(position);
        holder.b.textBtn.setText(model.name);
        // Selected rows get the highlight text colour on the plain background. Other rows get the
        // title colour on the secondary background.
        holder.b.textBtn.setTextColor(App.getSafeColor(model.isSelect ? R.color.textColorSCVipSelect : R.color.textTitle));
        holder.b.textBtn.setBackgroundColor(App.getSafeColor(model.isSelect ? R.color.background : R.color.backgroundSecondary6));
        holder.b.textBtn.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Clears every selected flag before setting this row, so at most one row is
                // selected. The full refresh then redraws both the old and the new row before the
                // label grid is rebuilt.
                ListUtil.forEach(list, item -> item.isSelect, item -> item.isSelect = false);
                model.isSelect = true;
                notifyDataSetChanged();
                popup.select(model.name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends MyViewHolder<ItemShicaoVipCoursePopupTextBinding> {

        public ViewHolder(ItemShicaoVipCoursePopupTextBinding b) {
            super(b);
        }
    }
}
