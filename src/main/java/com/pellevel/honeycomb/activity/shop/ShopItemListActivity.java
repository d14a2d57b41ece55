/*
 * Shows a grid of shop items passed in the "items" extra, using ShopItemAdapter, with a click
 * listener and a layout listener on the grid. A ThumbnailLoader is built for an 80 dp image size
 * with a loading placeholder. setViewValue fills the item label text and fades its background.
 */
package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.utils.ImageCache;
import com.pellevel.honeycomb.utils.ScreenUtils;
import com.pellevel.honeycomb.utils.image.DiskCache;
import com.pellevel.honeycomb.utils.image.ThumbnailLoader;

import java.util.ArrayList;

public class ShopItemListActivity extends BaseActionBarActivity {
	 
	 GridView gridView;
	 private Intent intent;
	 int imageSize;
	 int spacing;
	 ThumbnailLoader thumbnailLoader;
	 ShopItemAdapter itemAdapter;
	 ArrayList items = new ArrayList();
	 
	 //图片缓存
	 private com.pellevel.honeycomb.utils.image.ImageCache cache;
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setActionBarTitles("商品列表", null);
		
		intent = getIntent();
		// The list must be present under "items", because its size is read right away.
		items = (ArrayList)intent.getSerializableExtra("items");
		
		int ROWS = items.size()/4;
		if(items.size() - ROWS*4>0){
			ROWS++;
		}
		
		// Thumbnail edge in pixels, from 80 dp at the device density.
		imageSize = ScreenUtils.dipToPx(this, 80);
		spacing = getResources().getDimensionPixelSize(R.dimen.dimen_0010);
		// 设置大图adapter 
		itemAdapter = new ShopItemAdapter(this, this);
	
		//设置缓存
		DiskCache diskCache = new DiskCache(this, "blogthumbs");
		diskCache.setMemCacheSizePercent(this, 0.25f);
		
		this.thumbnailLoader = new ThumbnailLoader(this, imageSize);
		// Placeholder image shown while a thumbnail is still loading.
		this.thumbnailLoader.setLoadingImage(R.drawable.photo_loading);
		this.thumbnailLoader.setImageCache(cache);
		//设置布局
		this.gridView = ((GridView) findViewById(R.id.sil_gv_content));
		this.gridView.setAdapter(itemAdapter);
		this.gridView.setOnItemClickListener(new ShopItemClickListener(this));
		this.gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ItemGridLayoutListener(this));
	}
	
	@Override
	public boolean setViewValue(View view, Object data, String textRepresentation) {
		boolean bind = false;
		
		int id = view.getId();
		switch(id) {
			case R.id.sili_tv_content:
				//设置标签背景
				view.getBackground().setAlpha(20);
				//设置标签
				((TextView)view).setText((CharSequence)data);
				bind = true;
				break;
		}
		
		return bind;
	}
}
