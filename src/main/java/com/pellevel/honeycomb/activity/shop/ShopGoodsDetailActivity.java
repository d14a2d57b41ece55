/*
 * Shows one goods item taken from the "item" intent extra: its description, name and price as
 * text, and a 450-pixel square picture centred horizontally. The picture URL is the image-service
 * prefix, the item's picture path and the screen width. If the cache returns the drawable at once
 * it is shown; if not, the view stays empty and ShopGoodsImageLoadListener gets the later result.
 * showLoadingView runs first, and showProgressView runs once this method knows the picture is
 * shown or missing.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.serializable.bean.Item;
import com.pellevel.honeycomb.utils.ImageCache;
import com.pellevel.honeycomb.utils.ScreenUtils;

public class ShopGoodsDetailActivity extends BaseActionBarActivity {

	private Item item;
	private ImageCache imageCache = ImageCache.getInstance();
	
	@Override
	public Object bindValue(View paramView, Object paramObject) {
		return super.bindValue(paramView, paramObject);
	}
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
	}
	
	@Override
	public boolean setViewValue(View view, Object data, String textRepresentation) {
		return super.setViewValue(view, data, textRepresentation);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setActionBarTitles("商品详情", null);
		showLoadingView();
		
		Intent intent = getIntent();
		// The item must be present under "item", since every field below is read from it.
		item = (Item)intent.getSerializableExtra("item");
		
		//填充信息
		TextView shopName = (TextView)findViewById(R.id.sgd_tv_content);
		shopName.setText(item.getIntro());
		shopName = (TextView)findViewById(R.id.sgd_tv_name);
		shopName.setText("商品名称:"+item.getName());
		shopName = (TextView)findViewById(R.id.sgd_tv_price);
		shopName.setText("商品价格:"+item.getPrice());
		
		ImageView imageView = (ImageView)findViewById(R.id.sgd_iv_content);
		// Fixed at 450x450 pixels, not dp, so the size on screen varies with density.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(450, 450);
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		imageView.setMinimumWidth(450);
		imageView.setMinimumHeight(450);
		imageView.setLayoutParams(lp);
		
		if(!TextUtils.isEmpty(item.getPictureUrl())){
			StringBuffer sb = new StringBuffer();
			sb.append("http://img.photohub.example/show?src=http://www.filestore.example:8099/files")
			.append(item.getPictureUrl()).append("&w=").append(ScreenUtils.getScreenWidth(this));
			
			Drawable bitmap = imageCache.loadDrawable(sb.toString(), imageView, new ShopGoodsImageLoadListener(this));
			// showProgressView is called here only when the drawable came back at once; on null
			// this method does not call it.
			if(bitmap!=null){
				imageView.setImageDrawable(bitmap);
				showProgressView();
			}
			else{
				imageView.setImageDrawable(null);
			}
		}else{
			imageView.setImageDrawable(null);
			showProgressView();
		}
	}
}
