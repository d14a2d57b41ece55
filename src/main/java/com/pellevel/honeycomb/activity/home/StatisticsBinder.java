/*
 * Writes a customer's four counts into the detail screen as Chinese labels followed by the number:
 * blog count, followed users, followed shops and fans. As a Runnable that looks up each view when
 * it runs, it must run on the UI thread after the layout is set.
 */
package com.pellevel.honeycomb.activity.home;

import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.serializable.bean.StatisticsOfCustomer;

class StatisticsBinder implements Runnable {
    final HomeDetailActivity activity;
    private final StatisticsOfCustomer statistics;

    StatisticsBinder(HomeDetailActivity activity, StatisticsOfCustomer statistics) {
        this.activity = activity;
        this.statistics = statistics;
    }

    /**
     * Each label is built by appending the count to a fixed prefix, so a fan count of 12 shows as
     * the fans label followed by 12.
     */
    @Override
    public void run() {
        ((TextView) activity.findViewById(R.id.tv_my_honeycomb)).setText((new StringBuilder()).append("我的蜂闻：").append(statistics.getBlogCount()).toString());
        ((TextView) activity.findViewById(R.id.tv_guanzhuyonghu)).setText((new StringBuilder()).append("关注用户：").append(statistics.getAttentionCount()).toString());
        ((TextView) activity.findViewById(R.id.tv_guanzhushanghu)).setText((new StringBuilder()).append("关注商户：").append(statistics.getAttentionShopCount()).toString());
        ((TextView) activity.findViewById(R.id.tv_wodefensi)).setText((new StringBuilder()).append("我的粉丝：").append(statistics.getFanCount()).toString());
    }
}
