/*
 * Shows a full-screen purchase offer: onCreate inflates the layout, then bindViews wires the close
 * and purchase buttons and fills the price fields from the AppPurchase singleton. setCallback must
 * be called before the user taps purchase, since that click calls the callback directly.
 */
package com.ads.qtonz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ads.qtonz.R;
import com.ads.qtonz.billing.AppPurchase;

public class InAppDialog extends Dialog {


    private ICallback callback;
    private Context context;


    public InAppDialog(Context context) {
        super(context, R.style.AppTheme);
        this.context = context;
    }

    private void bindViews() {

        // Close reuses the back-press path, so it behaves like the system back button.
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            onBackPressed();
        });

        findViewById(R.id.tv_purchase).setOnClickListener(v -> {
            callback.onPurchase();
        });
        TextView tvOldPrice = findViewById(R.id.tv_old_price);
        TextView tvPrice = findViewById(R.id.tv_price);

        // A discount of exactly 1 hides the old price and its divider; any other value shows both.
        if (AppPurchase.getInstance().getDiscount() == 1) {
            tvOldPrice.setVisibility(View.GONE);
            findViewById(R.id.view_split).setVisibility(View.GONE);
        } else {
            tvOldPrice.setVisibility(View.VISIBLE);
            findViewById(R.id.view_split).setVisibility(View.VISIBLE);

        }

        tvPrice.setText(AppPurchase.getInstance().getPrice("android.test.purchased"));
        // The strike-through is applied whether or not the old price is visible.
        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_inapp);
        // Must follow setContentView, otherwise findViewById finds none of the layout's views.
        bindViews();
    }

    public void setCallback(ICallback callback) {
        this.callback = callback;
    }

    public interface ICallback {
        void onPurchase();
    }
}
