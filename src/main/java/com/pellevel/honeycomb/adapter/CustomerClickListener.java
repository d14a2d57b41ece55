package com.pellevel.honeycomb.adapter;

import android.content.Intent;
import android.view.View;

import com.pellevel.honeycomb.activity.UserInfoActivity;

/**
 * A tap on a registered contact's name or picture opens that user's page. The customer id is the
 * view's tag.
 */
class CustomerClickListener implements View.OnClickListener {
  final CustomerListAdapter adapter;

  CustomerClickListener(CustomerListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent();
    intent.setClass(adapter.context, UserInfoActivity.class);
    intent.putExtra("userid", (String) view.getTag());
    adapter.context.startActivity(intent);
  }
}
