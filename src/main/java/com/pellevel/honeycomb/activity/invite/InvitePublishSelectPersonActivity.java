/*
 * Lets the user pick people to invite from a paged customer list, with the people already chosen
 * shown in a gallery above it. The screen is set up in addContentLayout and filled in onCreate.
 * onCreate restores any earlier selection from the launching Intent and asks requestList for the
 * first page with an empty search key. The search box and the list footer hand their events to
 * separate listener classes that receive this activity. Checked states live in static maps on
 * CustomerAdapter and in selectedMap, so onDestroy clears them. onClick writes them back under the
 * same extra keys that onCreate reads.
 */
package com.pellevel.honeycomb.activity.invite;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.adapter.CustomerAdapter;
import com.pellevel.honeycomb.adapter.GalleryAdapter;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.utils.PagedList;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.widget.DetialGallery;
import com.pellevel.honeycomb.widget.PullToRefreshNoTopListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InvitePublishSelectPersonActivity extends BaseActionBarActivity {
   
    DetialGallery gallery;
    EditText searchEdit;
    List<Customer> selectedUsers = new ArrayList<Customer>();
    /**
     * Raw map read from the "mUserSelMap" entry of the "isselected" bundle in onCreate, and
     * written back under the same key by onClick.
     */
    HashMap userSelMap = new HashMap();
    
    PullToRefreshNoTopListView listView;
    List contactList;
    List<Customer> userList;
    CustomerAdapter adapter;
    PagedList itemHelper;
    
    //personListAdapter是已经选中列表的adapter
    GalleryAdapter personListAdapter;
    int pageIndex=0;
    View emptyView;
    /**
     * Static, so one map is shared by every instance of this activity. It is loaded from the
     * "isselected" bundle in onCreate and emptied in onDestroy.
     */
    static HashMap selectedMap;
    public InvitePublishSelectPersonActivity() {
      
    }
    
    private RelativeLayout topLayout;

    /**
     * Looks up the views after the base class adds the layout, then wires the footer-refresh
     * listener and the search-box listener.
     */
    @Override
    protected void addContentLayout(int layoutResId) {
        super.addContentLayout(layoutResId);
        gallery = (DetialGallery) findViewById(R.id.detial_sel);
        searchEdit = (EditText) findViewById(R.id.search_text);
    
        listView = (PullToRefreshNoTopListView) findViewById(R.id.select_lsit);
        listView.setOnRefreshListenerFoot(new InviteSearchTextListener(this));

        // The view is inflated with no parent, so its layout params must be set here. It is added
        // as a sibling of the list so that updateEmptyView can swap between the two.
        emptyView = getLayoutInflater().inflate(R.layout.activity_common_empty_view, null);
        emptyView.setVisibility(View.GONE);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView textView = (TextView) (emptyView.findViewById(R.id.emptyTextView));
        textView.setText("没有找到任何信息");
        ImageView imageView = ((ImageView) emptyView.findViewById(R.id.emptyImageView));
        imageView.setImageResource(R.drawable.blank_search);

        ((ViewGroup) listView.getParent()).addView(emptyView);
        
        
        topLayout=(RelativeLayout)findViewById(R.id.topLayout);
        searchEdit=(EditText)findViewById(R.id.search_text);
        searchEdit.setOnEditorActionListener(new InviteSearchEditorActionListener(this));
        
        // gallery的上边距跟随顶部布局的高度
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) gallery.getLayoutParams();
        // Measuring with zero-size UNSPECIFIED specs gives the header's natural height before
        // layout runs. A 120px header gives a 115px top margin, so the gallery overlaps the header
        // by 5px.
        int w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED); 
        int h = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED); 
        topLayout.measure(w,h);
        param.setMargins(0, topLayout.getMeasuredHeight()-5, 0, 0);
    }
    
   

    /**
     * Queues an InviteCustomerLoadCallback that carries this activity, the page index and the
     * search key. Paging and searching both go through here, for example requestList("", 0) for
     * the first page.
     */
    public void requestList(String key, int index) {
        TaskQueue.getInstance().enqueue(true, new InviteCustomerLoadCallback(this, index, key), null);
    }
   

    
    /**
     * CustomerAdapter keeps valueCache and checkedStates in static fields, and selectedMap is
     * static too. Clearing them here keeps a later instance from starting with this one's checks.
     */
    @Override
    protected void onDestroy() {
       
        super.onDestroy();
        adapter=null;
        if(CustomerAdapter.valueCache!=null){
            CustomerAdapter.valueCache.clear();
        }
        if(CustomerAdapter.checkedStates!=null){
            CustomerAdapter.checkedStates.clear();
        }
        if(selectedMap!=null){
            selectedMap.clear();
        }
        
    }
    

    
    @Override
    protected void onResume() {
        super.onResume();
        
    }
    

    /**
     * The parameter shadows the emptyView field. With no adapter or an empty adapter, a non-null
     * empty view replaces both the list and the gallery. With a null empty view, the list and
     * gallery stay visible.
     */
    void updateEmptyView(View emptyView) {
        ListAdapter adapter = listView.getAdapter();
        boolean showEmptyView = adapter == null || adapter.isEmpty();
        if (showEmptyView) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                gallery.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.VISIBLE);
                gallery.setVisibility(View.VISIBLE);
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            listView.setVisibility(View.VISIBLE);
            gallery.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Reads the keys that onClick writes: "usersel" for the chosen customers, and the "isselected"
     * bundle holding both maps. This lets a caller pass an earlier result straight back in.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarImage(R.string.ipsp_tilte_str, Color.WHITE);
        setSpinnerColor(R.string.ipsp_rightbtn_str, 1);
        setRightButtonListener(this, 1);
        Intent data=new Intent();
        
        // If the Intent has no "usersel" extra, selectedUsers becomes null rather than keeping its
        // empty list.
        selectedUsers =(List) getIntent().getSerializableExtra("usersel");
        Bundle bundle1=getIntent().getBundleExtra("isselected");
        if(bundle1!=null){
            selectedMap=(HashMap)bundle1.getSerializable("isselected");
            userSelMap=(HashMap)bundle1.getSerializable("mUserSelMap");
        }
        // Starts with page 0 and an empty key.
        requestList("",pageIndex);
 
    }
    
    
    /**
     * The back button and the right action button both return RESULT_OK, so leaving the screen
     * either way keeps the current selection.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.left_button:
        case R.id.actionbar_right_firstbtn:
            Intent data=new Intent();
            data.putExtra("usersel", (Serializable)selectedUsers);
            Bundle bundle=new Bundle();
            // The static checkedStates map is passed under "isselected", which is the key onCreate
            // loads into selectedMap.
            bundle.putSerializable("isselected", CustomerAdapter.checkedStates);
            bundle.putSerializable("mUserSelMap", userSelMap);
            data.putExtra("isselected", bundle);
            setResult(RESULT_OK, data);
            InvitePublishSelectPersonActivity.this.finish();
            break;
        default:
            break;
        }
        
        
    }

}
