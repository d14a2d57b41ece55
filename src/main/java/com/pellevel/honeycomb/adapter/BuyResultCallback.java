/*
 * Creates an order for the adapter's offer and opens the payment page for it. The callback reaches
 * the adapter through the click listener. It asks HoneycombClient for an order, takes the first
 * order returned, builds a payment URL from its pay id, order id and coupon amount, and starts
 * ShopBuyWebViewActivity with that URL. Both checked failures are printed and give up, and the
 * progress dialog is hidden in every case.
 */
package com.pellevel.honeycomb.adapter;

import android.content.Intent;

import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.activity.shop.ShopBuyWebViewActivity;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.Order;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;
import java.text.MessageFormat;

class BuyResultCallback implements ResultCallback {
    final BuyClickListener clickListener;

    BuyResultCallback(BuyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(Object result) {
        ((BaseActionBarActivity)this.clickListener.adapter.activity).showLoading(false);
        HoneycombClient client = HoneycombClient.getInstance();

        try {
            // Passes 1L as the second argument and uses only element 0 of the returned list, so an
            // empty list throws here.
            Order order = (Order)client.createOrder(this.clickListener.adapter.activityBean.getActivityId(), 1L).get(0);
            String payUrl = MessageFormat.format("http://pay.appserver.example:8080/ShopWeb/pay/bankList.action?payid={0}&orderid={1}&amount={2}&comeFrom=android", order.getPayId(), Long.valueOf(order.getOrderId()), Integer.valueOf(order.getCouponAmount()));
            Intent intent = new Intent();
            intent.setClass(this.clickListener.adapter.activity, ShopBuyWebViewActivity.class);
            intent.putExtra("url", payUrl);
            // Starts the payment screen through the adapter's context, while the intent's class is
            // set against the adapter's activity.
            this.clickListener.adapter.context.startActivity(intent);
        } catch (ApiException e) {
            // On a failed request the user sees no message; the stack trace is printed and the
            // method returns.
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            ((BaseActionBarActivity)this.clickListener.adapter.activity).showProgressDialog(false);
        }

    }
}
