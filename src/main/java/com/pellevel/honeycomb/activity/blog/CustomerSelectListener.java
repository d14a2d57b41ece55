/*
 * Each tap toggles the tapped customer in the activity's selectedCustomers, then refreshes the
 * adapter so the rows redraw their selection state.
 */
package com.pellevel.honeycomb.activity.blog;

import android.view.View;
import android.widget.AdapterView;

import com.pellevel.honeycomb.serializable.bean.Customer;

class CustomerSelectListener implements AdapterView.OnItemClickListener {
    final AtUserListLoader parent;

    CustomerSelectListener(AtUserListLoader atUserListLoader) {
        this.parent = atUserListLoader;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // position is used directly as an index into customerList.
        Customer customer = (Customer) this.parent.activity.customerList.get(position);
        // contains and remove go by Customer.equals, so a second tap on the same customer
        // deselects it.
        if (this.parent.activity.selectedCustomers.contains(customer)) {
            this.parent.activity.selectedCustomers.remove(customer);
        } else {
            this.parent.activity.selectedCustomers.add(customer);
        }
        this.parent.activity.adapter.notifyDataSetChanged();
    }
}
