/*
 * Lets the user pick fans to invite from a searchable, paged list, with the chosen customers shown
 * in a horizontal gallery. onCreate reads the earlier selection from the Intent and builds the
 * gallery over it. It then scrolls and offsets the gallery, and starts a PagedDataLoader whose
 * pages come from InviteNewPagingLoader. A result that arrives with selectRequestCode replaces
 * both selection lists and rebuilds the gallery. setViewValue binds each row's avatar, and its
 * check mark from selectedUsers. onClick returns the selection under "usersel" and "phoneSel".
 */
package com.pellevel.honeycomb.activity.invite;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.adapter.GalleryAdapter;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.utils.ImageLoadCallback;
import com.pellevel.honeycomb.utils.ImageLoader;
import com.pellevel.honeycomb.utils.PagedDataLoader;
import com.pellevel.honeycomb.widget.DetialGallery;
import com.pellevel.honeycomb.widget.PullToRefreshNoTopListView;
import com.pellevel.honeycomb.widget.SearchBar;
import com.pellevel.honeycomb.widget.TestImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InvitePublishSelectPersonNewActivity extends BaseActionBarActivity {
    
    private DetialGallery gallery;
    private SearchBar searchBar;
    private RelativeLayout headerLayout;
    /**
     * Request code that onActivityResult checks. A child screen started for a new selection must
     * use this value, or its result is ignored.
     */
    public static int selectRequestCode=10;
    /**
     * Numbers chosen from the address book, replaced by the "phones" extra in onCreate and
     * onActivityResult.
     */
    public List<String> selectedPhones = new ArrayList<String>();
    public List selectedUsers = new ArrayList();
    GalleryAdapter personAdapter;
    
    
    private View emptyView;
    PullToRefreshNoTopListView listView;
    List displayList;
    List cachedList;
    PagedDataLoader dataLoader;
    String keyword;
    protected BindingAdapter userAdapter;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    int pageIndex = 0;
    
  
    
    /**
     * Looks up the views and wires the search bar's submit and clear actions, plus the list's
     * footer refresh.
     */
    @Override
    protected void addContentLayout(int layoutResId) {
        super.addContentLayout(layoutResId);
        gallery=(DetialGallery)findViewById(R.id.detial_sel);
        
        searchBar=(SearchBar)findViewById(R.id.fans_searchbar);
        searchBar.setOnSearchActionListener(new InvitePublishSearchSubmitListener(this));
        searchBar.setClearListener(new InvitePublishSearchClearListener(this));
        searchBar.setHint("搜索我的粉丝");
        
        listView=(PullToRefreshNoTopListView)findViewById(R.id.select_lsit);
        listView.setOnRefreshListenerFoot(new InvitePublishSearchCancelListener(this));
        
        // Inflated with no parent, so its layout params are set by hand before it is added beside
        // the list.
        emptyView = getLayoutInflater().inflate(R.layout.activity_common_empty_view, null);
        emptyView.setVisibility(View.GONE);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView textView = (TextView) (emptyView.findViewById(R.id.emptyTextView));
        textView.setText("没有找到任何信息");
        ImageView imageView = ((ImageView) emptyView.findViewById(R.id.emptyImageView));
        imageView.setImageResource(R.drawable.blank_search);

        ((ViewGroup) listView.getParent()).addView(emptyView);

        
        headerLayout=(RelativeLayout)findViewById(R.id.topLayout);
        // The header is measured with zero-size UNSPECIFIED specs so the gallery can sit 5px above
        // its bottom edge.
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) gallery.getLayoutParams();
        int w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED); 
        int h = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED); 
        headerLayout.measure(w,h);
        param.setMargins(0, headerLayout.getMeasuredHeight()-5, 0, 0);

       
    }
    
   

  
   

    
    /**
     * Reacts only to RESULT_OK with selectRequestCode. The "phones" and "users" keys match those
     * that InvitePublishSelectPersonAddressActivity.onClick writes.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        
        if(resultCode==RESULT_OK&&requestCode==selectRequestCode){  
            selectedPhones=(List) data.getSerializableExtra("phones");
            selectedUsers=(List)data.getSerializableExtra("users");
            // A new GalleryAdapter is built over the returned list so the gallery shows it. This
            // happens only if onCreate has already created an adapter.
            if(personAdapter!= null){
                
                personAdapter = new GalleryAdapter(getApplicationContext(),selectedUsers);  
                personAdapter.setItemClickListener(new InvitePublishRemoveCustomerCopyListener(this));
                gallery.setAdapter(personAdapter);
                personAdapter.notifyDataSetChanged();
               
            }
            // Rebinding the rows refreshes the check marks, which setViewValue derives from
            // selectedUsers.
            if (userAdapter != null) {
                userAdapter.notifyDataSetChanged();
            }
        } 
    }

    
    /**
     * Restores "usersel" and "phones" from the Intent, sets up the data loader and gallery, then
     * loads the first page last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarImage(R.string.ipsp_tilte_str, Color.WHITE);
        setSpinnerColor(R.string.ipsp_rightbtn_str, 1);
        setRightButtonListener(this, 1);
        Intent data = new Intent();

        data = getIntent();
        selectedUsers = (List) data.getSerializableExtra("usersel");
        selectedPhones = (List) data.getSerializableExtra("phones");
        Bundle bundle1 = getIntent().getBundleExtra("isselected");
        if (bundle1 != null) {
             bundle1.getSerializable("isselected");

            bundle1.getSerializable("mUserSelMap");
        }
        // The loader starts from an empty list and is given "customerId" as its key name.
        dataLoader = new PagedDataLoader(new ArrayList(), "customerId", this);
        dataLoader.setMode(1);

        dataLoader.setSource(new InviteNewPagingLoader(this));        
        
         // The gallery adapter is built over the list restored from the Intent. Its item clicks go
         // to InvitePublishRemoveCustomerListener.
         personAdapter = new GalleryAdapter(getApplicationContext(),selectedUsers); 
         personAdapter.setItemClickListener(new InvitePublishRemoveCustomerListener(this));
        gallery.setAdapter(personAdapter); 
        MotionEvent startEvent=null;
        MotionEvent endEvent=null;
        // A down event and an up event are built with fixed coordinates and passed to onFling with
        // an x velocity of -800. This scrolls the gallery in code, without a touch.
        startEvent = MotionEvent.obtain(  
                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),  
                MotionEvent.ACTION_DOWN, 89.333336f, 265.33334f, 0);  
        endEvent = MotionEvent.obtain(  
                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),  
                MotionEvent.ACTION_UP, 300, 238.00003f, 0);  
      
        gallery.onFling(startEvent, endEvent, -800, 0);  
        

        DisplayMetrics dm;        
        dm = new DisplayMetrics();        
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);        
        
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) gallery.getLayoutParams();
        // On a 1080px-wide screen the left margin becomes -(540 + 120) = -660, which shifts the
        // gallery left past the screen edge. The other margins are kept.
        lp.setMargins(-(dm.widthPixels / 2+120), lp.topMargin, lp.rightMargin, lp.bottomMargin);  

        gallery.setUnselectedAlpha(1.1f);
        dataLoader.loadFirst();

    }
    
    /**
     * For the avatar view, data is a path string. It is added to a fixed file-server prefix,
     * wrapped in an image-service URL with w=150, and loaded through ImageLoader. The default shop
     * icon is shown when data is null, when the loader returns no drawable, or when the drawable
     * reports an intrinsic height of -1 (no intrinsic size) or 0. The callback's onFailed sets the
     * same icon.
     */
    @Override
    public boolean setViewValue(View view, Object data, String value) {

        switch (view.getId()) {
        case R.id.mobile_info_image:
            String fileUrl;
            Drawable imgDrawable = null;
            if (data != null) {
                fileUrl = "http://img.photos.example/show?src=" + "http://www.server.example:8099/files"
                        + (String) data + "&w=" + 150;
                imgDrawable = imageLoader.loadDrawable(fileUrl, (ImageView) view, new ImageLoadCallback() {

                    @Override
                    public void onImageLoaded(String url, Drawable drawable, ImageView view) {

                    }

                    public void onFailed(ImageView view, String url, Drawable drawable) {
                        ((TestImageView) view).setImageResource(R.drawable.h_default_shop_icon);

                    }

                });
                if (imgDrawable == null || imgDrawable.getIntrinsicHeight() == -1
                        || imgDrawable.getIntrinsicHeight() == 0) {
                    ((TestImageView) view).setImageResource(R.drawable.h_default_shop_icon);

                } else {
                    ((TestImageView) view).setImageDrawable(imgDrawable);

                }

            } else {
                ((TestImageView) view).setImageResource(R.drawable.h_default_shop_icon);

            }

            return true;
        // The check mark shows only when the row's data is equal to an element of selectedUsers.
        case R.id.selected_check:
            if (selectedUsers.contains(data)) {
               view.setVisibility(View.VISIBLE);
          
            } else {
                view.setVisibility(View.GONE);
               
            }
            return true;

        }
        return false;
    }

    @Override
    public Object bindValue(View view, Object data) {
        return super.bindValue(view, data);
    }

    /**
     * Both the back button and the right button return RESULT_OK. The chosen users go under
     * "usersel" and the chosen numbers under "phoneSel".
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.actionbar_right_firstbtn:
        case R.id.left_button:
            Intent data = new Intent();
            data.putExtra("usersel", (Serializable) selectedUsers);
            data.putExtra("phoneSel", (Serializable) selectedPhones);
            setResult(RESULT_OK, data);
            this.finish();
            break;
        default:
            break;
        }

    }
}
