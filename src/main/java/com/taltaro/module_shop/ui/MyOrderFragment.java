/*
 * Shows the user's orders in a RecyclerView whose adapter is built over the list field. Once the
 * view exists, the fragment fetches the orders and replaces the list's content with them; the
 * request is disposed with the view's lifecycle. The fragment stays on the EventBus from onCreate
 * to onDestroy. A pay-success event whose buy type is DEL_ORDER removes the first order whose
 * tradePno equals the event's data.
 */
package com.taltaro.module_shop.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaro.lib_common.base_ui.BaseFragment;
import com.taltaro.lib_common.constants.EventConstants;
import com.taltaro.lib_common.constants.MsgEventConstants;
import com.taltaro.lib_common.observer.CommonObserver;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.utils.RxUtils;
import com.taltaro.module_shop.R;
import com.taltaro.module_shop.http.ShopApi;
import com.taltaro.module_shop.http.reponse.MyOrderRep;
import com.taltaro.module_shop.ui.adapter.MyOrderAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's orders. A deleted order leaves the list when its event arrives.
 */
public class MyOrderFragment extends BaseFragment {
    /**
     * Created once with the fragment, so it outlives a recreated view and each new adapter gets
     * the same list.
     */
    private final List<MyOrderRep> list = new ArrayList<>();
    private MyOrderAdapter adapter;

    @Override
    protected String analyticsName() {
        return this.getClass().getName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than with the view, so a delete event still edits the list
        // while the view is gone.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_my_order, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter comes with each new view; adapter always points at the latest one.
        adapter = new MyOrderAdapter(list, this);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        App.getRetrofit(ShopApi.class)
                .getMyOrders()
                .compose(RxUtils.httpResponseTransformer())
                .as(RxUtils.autoDisposeConverter(getViewLifecycleOwner()))
                .subscribe(new CommonObserver<List<MyOrderRep>>() {
                    @Override
                    public void onNext(List<MyOrderRep> orders) {
                        // Clearing first keeps a repeated fetch from doubling the rows.
                        list.clear();
                        list.addAll(orders);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(MsgEventConstants event) {
        // Both tests must pass: the event id is EVENT_ORDER_PAY_SUCCESS and the buy type is
        // DEL_ORDER. Any other event is ignored.
        if (event.getEventId() != EventConstants.EVENT_ORDER_PAY_SUCCESS || event.getBuyType() != MsgEventConstants.BuyType.DEL_ORDER) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // The loop returns after the first match, so only one order is removed even when two
            // share a tradePno.
            if (event.getData().equals(list.get(i).getTradePno())) {
                list.remove(i);
                // all rows rebind: only the first one shows the top divider
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Balances the register in onCreate, so the bus drops its reference to this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
