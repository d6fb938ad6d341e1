/*
 * Renders the cast screen's mixed rows. Each model's type picks a layout, and only the two device
 * types get data bound. A found TV shows its name, its connection state and a tap listener that
 * passes its service info to the activity's leLinkPlayer. The no-device row shows a hint and drops
 * any listener. The list is shared with the activity and read by position.
 */
package com.taltaro.module_course.ui.tv_play;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.lib_common.utils.ViewOnClickListener;
import com.taltaro.lib_common.view.MyViewHolder;
import com.taltaro.module_course.R;
import com.taltaro.module_course.databinding.ItemTvConnectDeviceBinding;

import java.util.List;

/**
 * Rows of the cast screen; tapping a TV connects the activity's player to it.
 */
public class TVConnectMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final TVConnectMainActivity activity;
    private final List<TVConnectMainModel> list;

    public TVConnectMainAdapter(TVConnectMainActivity activity, List<TVConnectMainModel> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // The model's type constant becomes the view type, so onCreateViewHolder receives the same
        // value.
        return list.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TVConnectMainModel.TYPE_TITLE) {
            return new MyViewHolder<>(DataBindingUtil.inflate(inflater, R.layout.item_tv_connect_title, parent, false));
        } else if (viewType == TVConnectMainModel.TYPE_IMAGE) {
            return new MyViewHolder<>(DataBindingUtil.inflate(inflater, R.layout.item_tv_connect_image, parent, false));
        }
        // TYPE_DEVICE, TYPE_DEVICE_NO and any unknown type all fall through to the device layout.
        // That is why onBindViewHolder can cast to the device binding for both device types.
        return new MyViewHolder<ItemTvConnectDeviceBinding>(DataBindingUtil.inflate(inflater, R.layout.item_tv_connect_device, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TVConnectMainModel model = list.get(position);
        // Title and image rows are static layouts with nothing to bind.
        if (model.type != TVConnectMainModel.TYPE_DEVICE && model.type != TVConnectMainModel.TYPE_DEVICE_NO) {
            return;
        }
        ItemTvConnectDeviceBinding b = ((MyViewHolder<ItemTvConnectDeviceBinding>) holder).b;
        if (model.type == TVConnectMainModel.TYPE_DEVICE_NO) {
            b.textName.setText("未发现设备，请确认手机与电视连接同一Wi-Fi");
            b.textState.setVisibility(View.GONE);
            // Holders are recycled, so clearing the listener stops a holder that once showed a TV
            // from still connecting on tap.
            b.getRoot().setOnClickListener(null);
            return;
        }
        b.textName.setText(model.lelinkServiceInfo.getName());
        b.textState.setVisibility(View.VISIBLE);
        // The state text is read from isConnect at bind time and changes only when this row is
        // bound again.
        b.textState.setText(model.lelinkServiceInfo.isConnect() ? "已连接" : "连接");
        // The listener captures the model bound at this position; a later bind replaces it.
        b.getRoot().setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                activity.leLinkPlayer.connect(model.lelinkServiceInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
