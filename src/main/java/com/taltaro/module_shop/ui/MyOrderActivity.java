/*
 * Shows the order list screen: it sets the layout, puts the title in the bar, closes on the back
 * button and adds MyOrderFragment into layout_fragment.
 */
package com.taltaro.module_shop.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.taltaro.lib_common.base_ui.SuperBaseActivity;
import com.taltaro.module_shop.R;

/**
 * 我的订单 (route "/shop/my/order/activity"): hosts MyOrderFragment under a title bar.
 */
public class MyOrderActivity extends SuperBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ((TextView) findViewById(R.id.title)).setText("我的订单");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Added only on a fresh start. After recreation the fragment manager restores the
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.layout_fragment, new MyOrderFragment()).commit();
        }
    }
}
