/*
 * Lets the user place photos from the camera or the gallery onto a StickerEditView and returns the
 * result as bytes under "imgdata" on the launching intent. onCreate puts the sticker view into the
 * container and builds a reusable overlay image. The add-photo button calls initPopipWindow, which
 * shows the overlay plus a two-choice popup. Each choice starts an activity for result.
 * onActivityResult decodes and scales the picture and adds it to the sticker view. Either done
 * button writes the bytes, clears the items and finishes.
 */
package com.pellevel.honeycomb.activity.blog;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.camera.StickerEditView;
import com.pellevel.honeycomb.utils.BitmapUtils;
import com.pellevel.honeycomb.utils.ScreenUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BlogPublishAddPhotoActivity extends BaseActionBarActivity {

	private TextView photoButton;
	private StickerEditView cameraView;
	
	/**
	 * Opened and closed straight away in the camera result branch; it is not read from.
	 */
	private FileInputStream cameraStream;
	private Intent newIntent;
	
	/**
	 * The two request codes are how onActivityResult tells a gallery pick from a camera shot.
	 */
	private final int galleryRequestCode=1;
	private final int cameraRequestCode=2;
	private Bitmap photoBitmap=null;

	private final String mimeType  = "image/*";  
	
	FrameLayout photoContainer;
	ImageView photoImage;
	/**
	 * Kept in a field so the next call to initPopipWindow can find and close the open popup.
	 */
	PopupWindow popupWindow2;
	
	public void initPopipWindow(View v) {  
		// a second call closes the open popup together with its overlay
		if(popupWindow2!=null && popupWindow2.isShowing())
		{
			popupWindow2.dismiss();
			this.photoContainer.removeView(photoImage);
			return ;
		}
	    LayoutInflater inflater  = getLayoutInflater();  
	    
	    // FILL_PARENT makes the overlay cover the whole container, above the sticker view added in
	    // onCreate.
	    FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT);

	    // addView needs photoImage to have no parent. The close branch, the source buttons and the
	    // overlay's touch listener all remove it before it can be added again.
	    this.photoContainer.addView(photoImage,params);
	    this.photoContainer.invalidate();
	    
	    View contentView = inflater.inflate(R.layout.add_photo_selector, null);  
	    
	    // Fixed pixel size, 190 wide by 129 high; the 95 in the offset below is half that width.
	    popupWindow2= new PopupWindow(contentView, 190, 129);  
	    
	    // The x offset is -(95 - (W/2 - W/3)) with integer division, so the popup's centre lands
	    // about W/6 right of the anchor's left edge; for W=720, 360-240=120, 95-120=-25, so
	    // xoff=+25.
	    popupWindow2.showAsDropDown(v, -(95-(ScreenUtils.getScreenWidth(this.getApplicationContext())/2-ScreenUtils.getScreenWidth(this.getApplicationContext())/3)),0 );
	    
	    LinearLayout cameraButton=(LinearLayout)contentView.findViewById(R.id.photo_camera);
	    
	    LinearLayout galleryButton=(LinearLayout)contentView.findViewById(R.id.photo_gallery);
	    
	    cameraButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The camera writes its picture to camera.jpg at the external storage root, and
				// onActivityResult reads that same path back, so the two names must stay equal.
				Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	            // 根据文件地址创建文件
				File file = new File(Environment.getExternalStorageDirectory(), "camera.jpg");  
				// 把文件地址转换成Uri格式
				Uri uri = Uri.fromFile(file);  
				// 设置系统相机拍摄照片完成后图片文件的存放地址
				mIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(mIntent, cameraRequestCode);
                // The popup and overlay are closed only after the capture request has been sent.
                popupWindow2.dismiss();
                photoContainer.removeView(photoImage);
			}
	    	
	    });
	    
	    galleryButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Asks for any openable image through a system chooser; the result comes back
				// under galleryRequestCode.
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);       
				intent.setType("image/*");//选择图片
				intent.addCategory(Intent.CATEGORY_OPENABLE);         
				startActivityForResult(Intent.createChooser(intent, "Select File"),galleryRequestCode);
                popupWindow2.dismiss();
                photoContainer.removeView(photoImage);
			}
	    	
	    });
	} 
	
	@Override  
	protected void onActivityResult(int requestCode,int resultCode,Intent data) {  
		super.onActivityResult(requestCode,resultCode,data);  
		ContentResolver resolver = getContentResolver();  
		if(requestCode==galleryRequestCode && resultCode == RESULT_OK)
		{
			// For a gallery pick the picture arrives as a content Uri in the result intent.
			Uri originalUri = data.getData();
			try {
				photoBitmap = MediaStore.Images.Media.getBitmap(resolver,originalUri);
				// Gallery images are shrunk to a 100x100 box before being added; on a read error
				// the exception is logged and nothing is added.
				photoBitmap=BitmapUtils.scaleBitmapToFit(this.getApplicationContext(),100,100,photoBitmap);
				cameraView.addItem(photoBitmap);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}  

		}
		
		if(requestCode==cameraRequestCode && resultCode == RESULT_OK)
		{
			try {
				cameraStream=new FileInputStream(new File(Environment.getExternalStorageDirectory(), "camera.jpg"));
				cameraStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			BitmapFactory.Options option = new BitmapFactory.Options();
			// With inJustDecodeBounds set, this first decode only fills option.outHeight and
			// outWidth and allocates no pixels.
			option.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory(), "camera.jpg").getPath(), option); 
			option.inJustDecodeBounds = false;
			final int screenHeight = 400;
			// downsample so the decoded height ends up near 400px
			final int heightRatio = (int) (option.outHeight / (float) screenHeight);     
			// Worked example: an outHeight of 3000 gives 3000/400 = 7.5, truncated to 7. Any
			// height under 400 gives 0, which falls back to 1, so the picture is decoded at full
			// size.
			option.inSampleSize = heightRatio > 0 ?  heightRatio : 1;
			Bitmap mBitmap = BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory(), "camera.jpg").getPath(), option);
			// The downsampled camera bitmap is then fitted to a larger 400x400 box than gallery
			// images get.
			photoBitmap=BitmapUtils.scaleBitmapToFit(this.getApplicationContext(),400,400,mBitmap);
			cameraView.addItem(photoBitmap);
		}

	}
	
	@Override  
	public void onClick(View v) {  
		super.onClick(v);
		switch(v.getId())  
		{
			case R.id.position_left_btn:
				newIntent.putExtra("imgdata", this.cameraView.getImgResult2Bytes());
				setResult(RESULT_OK,newIntent);
				this.cameraView.clearItems();
				finish();
			break;
			case R.id.blog_add_photo_button:
				this.initPopipWindow(v);
				break;
		case R.id.blog_publish_done_button_bottom:
				newIntent.putExtra("imgdata", this.cameraView.getImgResult2Bytes());
				setResult(RESULT_OK,newIntent);
				this.cameraView.clearItems();
				finish();
				break;		
			default:
				break;
		}  
	}     

	/** Called when the activity is first created. */  
	@Override  
	protected void onCreate(Bundle savedInstanceState) {  
		super.onCreate(savedInstanceState);  
		setRightButtonText("完成", 1);
		setRightButtonListener(this, 1);
		// The incoming intent is reused, so the result carries the caller's extras plus "imgdata".
		newIntent=this.getIntent();
	
		// One overlay view is made here and reused on every popup toggle, which is why each close
		// path removes it from its parent.
		this.photoImage=new ImageView(this.getApplicationContext());
		this.photoImage.setBackgroundResource(R.drawable.krelease_image_selector);
		this.photoImage.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// While the popup is open, the initPopipWindow call takes its dismiss branch, so
				// touching the overlay closes the popup. Returning false leaves the touch
				// unconsumed.
				photoContainer.removeView(photoImage);
				initPopipWindow(v);
				return false;
			}
	    	
	    });
		
		// The sticker view is added first, so the overlay added later by initPopipWindow draws on
		// top of it.
		this.cameraView=new StickerEditView(this.getApplicationContext());
		this.photoContainer=(FrameLayout)this.findViewById(R.id.blog_add_photo_containner);
		this.photoContainer.addView(cameraView);
		
		this.photoButton=(TextView)this.findViewById(R.id.blog_add_photo_button);	
		photoButton.setOnClickListener(this);
		
	}  
}
