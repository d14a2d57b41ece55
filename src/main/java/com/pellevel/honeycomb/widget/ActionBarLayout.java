/*
 * Custom action bar. The constructor inflates R.layout.actionbar into an inner LinearLayout, looks
 * up each part once into fields, attaches the default listeners, and then adds that LinearLayout
 * to this RelativeLayout. Callers then use setters to show parts and to set their text, icons and
 * listeners, and many setters choose their target with an integer flag. Setters that make a part
 * pressable give it a new StateListDrawable that shows menu_press when the part is pressed,
 * focused or selected. showPopupMenu opens and closes a dropdown of text buttons anchored to a
 * view the caller supplies.
 */
package com.pellevel.honeycomb.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevel.honeycomb.R;

/**
 * 自定义ActionBar
 *
 */
public class ActionBarLayout extends RelativeLayout{
	
	private LinearLayout rootLayout = null; 
	private ImageView leftIcon = null;						//左侧icon
	private ImageView firstRightIcon = null;		//右侧第一个icon
	private ImageView secondRightIcon = null;		//右侧第二个icon
	private LinearLayout firstRightLayout = null;	//右侧第一个按钮layout
	private LinearLayout secondRightLayout = null;	//右侧第二个按钮layout
	private TextView titleText = null;						//标题
	private TextView subtitleText = null;					//副标题
	private RelativeLayout backLayout = null;				//左侧按钮layout
	private String[] items = new String[2];					//spinner的item内容
	private ImageView spinnerIcon = null;					//spinner的icon
	private ImageView dropdownArrow = null;					//下拉箭头
	private ImageView extraIcon = null;				//消息扩充icon
	private Button bottomButton = null;						//底部button
	private LinearLayout bottomLayout = null;				//底部layout
	private Button bottomButtonOne = null;					//底部第一个button
	private Button bottomButtonTwo = null;					//底部第二个button
	private Button bottomButtonThree = null;				//底部第三个button
	private LinearLayout rightTextLayout = null;			//文字右侧layout
	private TextView rightText = null;						//右侧文字
	private LinearLayout rightTextContainer = null;			//文字右侧的container
	private RelativeLayout leftLayout = null;				//左侧第一个icon的layout
	private RelativeLayout centerLayout = null;				//中间按钮layout
	private View.OnClickListener leftListener = null;		//左侧icon监听
	private View.OnClickListener backListener = null;		//左侧按钮layout中的事件监听
	private View.OnClickListener firstRightListener = null;		//右侧按钮layout中的事件监听
	private View.OnClickListener secondRightListener = null;	//右侧按钮layout中的事件监听
	ActionBarSpinner listener = null;						//spinner的事件监听
	/**
	 * Each setter that uses this field first replaces it with a new instance before assigning it,
	 * so no two views share one drawable object.
	 */
	private StateListDrawable stateDrawable = null;			//背景设置
	private ImageView centerIcon;
	private TextView centerText;
	/**
	 * Stays null until the first showPopupMenu call; after that, its showing state decides whether
	 * the next call opens or closes the popup.
	 */
	PopupWindow popupWindow;
	private LayoutInflater inflater;
	private Context context = null;
	private View rootView;
	
	public ActionBarLayout(Context context){
		this(context, null);
	}
	
	public ActionBarLayout(Context context, AttributeSet attrs){
		this(context, attrs, 0);
	}
	
	public ActionBarLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		rootLayout = new LinearLayout(context);
		rootLayout.setVisibility(LinearLayout.VISIBLE);
		//事件初始化
		initListeners(context);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// inflate with a non-null root attaches the layout to rootLayout and returns rootLayout
		// itself, so rootView and rootLayout are the same view.
		rootView = inflater.inflate(R.layout.actionbar, rootLayout);
		// The back layout is searched only inside the left_btn frame, so another view elsewhere in
		// the layout that also uses the id layout cannot be returned here.
		backLayout = (RelativeLayout)((FrameLayout)rootView.findViewById(R.id.left_btn)).findViewById(R.id.layout);
		leftIcon = (ImageView) rootView.findViewById(R.id.left_icon);
		spinnerIcon = (ImageView) rootView.findViewById(R.id.spinner_icon);
		titleText = (TextView)rootView.findViewById(R.id.title);
		subtitleText = (TextView)rootView.findViewById(R.id.subtitle);
		firstRightIcon = (ImageView) rootView.findViewById(R.id.right_btn_icon);
		secondRightIcon = (ImageView)rootView.findViewById(R.id.right_second_icon);
		firstRightLayout = (LinearLayout)rootView.findViewById(R.id.actionbar_right_firstlayout);
		secondRightLayout = (LinearLayout)rootView.findViewById(R.id.right_second);
		dropdownArrow = (ImageView)rootView.findViewById(R.id.dropdown_arrow);
		extraIcon = (ImageView) rootView.findViewById(R.id.tip_icon);
		bottomButton = (Button)rootView.findViewById(R.id.actionbar_right_firstbtn);
		bottomLayout = (LinearLayout)rootView.findViewById(R.id.bottom_layout);
		bottomButtonOne = (Button)rootView.findViewById(R.id.bottom_btn_one);
		bottomButtonTwo = (Button)rootView.findViewById(R.id.bottom_btn_two);
		bottomButtonThree = (Button)rootView.findViewById(R.id.bottom_btn_three);;
		rightTextLayout = (LinearLayout)rootView.findViewById(R.id.actionbar_right_third_layout);
		rightText = (TextView)rootView.findViewById(R.id.right_text);
		rightTextContainer = (LinearLayout)rootView.findViewById(R.id.rig_text);
		leftLayout = (RelativeLayout)rootView.findViewById(R.id.left_icon_layout);
		centerIcon = (ImageView)rootView.findViewById(R.id.center_btn_icon);
		centerText = (TextView)rootView.findViewById(R.id.center_text);
		centerLayout = (RelativeLayout)rootView.findViewById(R.id.center_btn);
		//默认设置
		backLayout.setOnClickListener(backListener);
		// Both right listeners were created in initListeners above, which must run before these
		// calls. backListener is still null at this point and only gets a value in
		// setSpinnerListener.
		firstRightLayout.setOnClickListener(firstRightListener);
		secondRightLayout.setOnClickListener(secondRightListener);
		// StateListDrawable uses the first state set that matches, so the plain enabled entry must
		// come last. Its null drawable means an enabled part that is not pressed shows no
		// highlight.
		stateDrawable = new StateListDrawable();
		stateDrawable.addState(PRESSED_ENABLED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
	    stateDrawable.addState(ENABLED_FOCUSED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
	    stateDrawable.addState(ENABLED_SELECTED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
	    stateDrawable.addState(ENABLED_STATE_SET, null);
		backLayout.setBackgroundDrawable(stateDrawable);
		// The bar fills the parent's width and is only as tall as its content.
		addView(rootLayout,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
	
	/**
	 * 事件初始化
	 */
	private void initListeners(Context context){
		firstRightListener = new FirstRightClickListener(this);
		secondRightListener = new SecondRightClickListener(this);
	}
	
	public void reset(){
	}
	
	/**
	 * 隐藏右侧按钮
	 */
	public void hideRightLayout(int flag){
		// Flag 1 hides the first right layout and flag 2 hides the second; other values change
		// nothing. setRightIcon with the same flag shows the layout again.
		switch(flag){
			case 1:
				firstRightLayout.setVisibility(LinearLayout.GONE);
				break;
			case 2:
				secondRightLayout.setVisibility(LinearLayout.GONE);
				break;
		}
	}
	
	/**
	 * 设置标题（支持资源文件）
	 * @param titile		标题文字:R.string.index
	 * @param subtitle	副标题文字:R.string.index
	 */
	public void setTitleResources(int titile,int subtitle){
		// Passing -1 as the subtitle means no subtitle: null is passed on, so setTitleText hides
		// the subtitle view.
		if(subtitle==-1){
			setTitleText(context.getResources().getText(titile).toString(), null);
		}else{
			setTitleText((context.getResources().getText(titile)).toString(), 
					(context.getResources().getText(subtitle)).toString());
		}
	}
	
	/**
	 * 设置中间按钮中的text和icon
	 * @param resId
	 * @param text
	 */
	public void setCenterIconAndText(int resId, String text){
		// Unlike setRightIcon with flag 4, this shows the centre text as well as the icon and
		// colours the text white.
		centerLayout.setVisibility(LinearLayout.VISIBLE);
		centerIcon.setVisibility(View.VISIBLE);
		centerText.setVisibility(View.VISIBLE);
		centerIcon.setImageResource(resId);
		centerText.setText(text);
		centerText.setTextColor(context.getResources().getColor(android.R.color.white));
		stateDrawable = new StateListDrawable();
		stateDrawable.addState(PRESSED_ENABLED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
	    stateDrawable.addState(ENABLED_FOCUSED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
	    stateDrawable.addState(ENABLED_SELECTED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
	    stateDrawable.addState(ENABLED_STATE_SET, null);
		centerLayout.setBackgroundDrawable(stateDrawable);
	}
	
	/**
	 * 设置ActionBar中的底部按钮的响应
	 * @param listener
	 * @param flag 
	 */
	public void setButtonListener(OnClickListener listener, int flag) {
		// Flags 1 to 3 choose a bottom button and any other value is ignored. Only the listener is
		// set here; setButtonText makes the button visible.
		switch(flag){
			case 1://第一个button
				bottomButtonOne.setOnClickListener(listener);
				break;
			case 2://第二个button
				bottomButtonTwo.setOnClickListener(listener);
				break;
			case 3://第三个button
				bottomButtonThree.setOnClickListener(listener);
				break;
		}
	}
	
	/**
	 * 展示popup弹窗
	 * @param view
	 * @param items
	 */
	public void showPopupMenu(View view, String[] items) {
		// 如果已经在显示，就取消掉
		if(popupWindow == null || !(popupWindow.isShowing())){
			// The popup content is built again each time the popup opens, from the items passed to
			// that call.
			LinearLayout selectlayout = null;
			View convertview = inflater.inflate(R.layout.actionbar_popup_item, null);
			selectlayout=(LinearLayout) convertview.findViewById(R.id.actionbar_popup_linearlayout);
			View seperate = null;
			// Each item becomes a borderless Button tagged with its index, and a 2-pixel separator
			// goes between neighbouring items. For example, 3 items give 3 buttons and 2
			// separators.
			for (int i = 0; i < items.length; i++) {
				LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// The margins are in pixels: 8 left, 9 top, 16 right and 9 bottom.
				layoutParam.setMargins(8, 9, 16, 9);
				Button button = new Button(context);
				button.setTag(i);
				button.setOnClickListener(new PopupItemClickListener(this,items));
				button.setText(items[i]);
				button.setTextSize(18);
				button.setTextColor(Color.BLACK);
				button.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				button.setBackgroundDrawable(null);
				selectlayout.addView(button, layoutParam);
				if(i != items.length-1){//如果不是最后一个，添加分割线
					LinearLayout.LayoutParams seperat_layoutparams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, 2);
					seperate=new LinearLayout(context);
					seperate.setBackgroundResource(R.drawable.actionbar_new_pop_lineup);
					selectlayout.addView(seperate, seperat_layoutparams);
				}
			}
			// Measuring with UNSPECIFIED specs gives the list's natural width and height, which
			// then size the popup window.
			selectlayout.measure(
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));
			popupWindow = new PopupWindow(convertview, selectlayout.getMeasuredWidth(), selectlayout.getMeasuredHeight());
			// A background drawable together with focusable and outside-touchable lets a tap
			// outside the popup or the back key dismiss it.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.showAsDropDown(view,0,0);
		} else {
			popupWindow.dismiss();
		}
	}
	
	/**
	 * 设置Spinner的点击监听和选项内容
	 * @param listener
	 * @param str
	 */
	public void setSpinnerListener(ActionBarSpinner listener, String[] str) {
		// Clicks on the back layout now go to a SpinnerItemClickListener holding str, in place of
		// the constructor's listener; the spinner callback is kept in the package-visible field
		// listener.
		dropdownArrow.setVisibility(View.VISIBLE);
		backListener = new SpinnerItemClickListener(this, str);
		backLayout.setOnClickListener(backListener);
		this.listener = listener;
	}
	
	/**
	 * 设置button文本内容
	 * @param str
	 * @param flag
	 */
	public void setButtonText(String str, int flag) {
		// The bottom layout becomes visible on every call, even when flag matches none of the
		// three buttons.
		bottomLayout.setVisibility(View.VISIBLE);
		switch(flag){
			case 1://第一个button
				bottomButtonOne.setText(str);
				bottomButtonOne.setVisibility(View.VISIBLE);
				break;
			case 2://第二个button
				bottomButtonTwo.setText(str);
				bottomButtonTwo.setVisibility(View.VISIBLE);
				break;
			case 3://第三个button
				bottomButtonThree.setText(str);
				bottomButtonThree.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * 设置标题（不支持资源文件）
	 * @param titile		标题文字:index
	 * @param subtitle	副标题文字:index
	 */
	public void setTitleText(String titile, String subtitle) {
		//设置标题，标题为空时必须已有标题
		titleText.setVisibility(TextView.VISIBLE);
		// The check runs after the title has been made visible, so a throw leaves the title
		// visible and empty and the subtitle unchanged. For example, setTitleText(null, "x") on a
		// new bar throws.
		if (!TextUtils.isEmpty(titile)) {
			titleText.setText(titile);
		} else {
			if(TextUtils.isEmpty(titleText.getText())){
				throw new IllegalArgumentException("Title must have some datas");
			}
		}
		//设置子标题，为空则隐藏子标题
		if (!TextUtils.isEmpty(subtitle)) {
			subtitleText.setVisibility(TextView.VISIBLE);
			subtitleText.setText(subtitle);
		} else {
			subtitleText.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 设置带背景的右侧图标以及功效
	 * @param resId
	 */
	public void setRightIcon(int resId, int flag) {
		// Flags 1 and 2 set an image in the first or second right layout, flag 3 sets the bottom
		// button's text, and flag 4 sets the centre icon.
		switch(flag){
			case 1:
				firstRightIcon.setVisibility(View.VISIBLE);
				firstRightLayout.setVisibility(View.VISIBLE);
				firstRightIcon.setImageResource(resId);
				stateDrawable = new StateListDrawable();
				stateDrawable.addState(PRESSED_ENABLED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
			    stateDrawable.addState(ENABLED_FOCUSED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
			    stateDrawable.addState(ENABLED_SELECTED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
			    stateDrawable.addState(ENABLED_STATE_SET, null);
				firstRightLayout.setBackgroundDrawable(stateDrawable);
				break;
			case 2:
				secondRightIcon.setVisibility(View.VISIBLE);
				secondRightLayout.setVisibility(View.VISIBLE);
				secondRightIcon.setImageResource(resId);
				stateDrawable = new StateListDrawable();
				stateDrawable.addState(PRESSED_ENABLED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
			    stateDrawable.addState(ENABLED_FOCUSED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
			    stateDrawable.addState(ENABLED_SELECTED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
			    stateDrawable.addState(ENABLED_STATE_SET, null);
				secondRightLayout.setBackgroundDrawable(stateDrawable);
				break;
			// Here resId is used as a string resource, because setText(int) is called on the
			// bottom button.
			case 3://底部button
				bottomButton.setVisibility(View.VISIBLE);
				bottomButton.setText(resId);
				break;
			// The centre text is hidden, so only the icon shows; setCenterIconAndText shows both.
			case 4://中间按钮
				centerLayout.setVisibility(View.VISIBLE);
				centerText.setVisibility(View.GONE);
				centerIcon.setVisibility(View.VISIBLE);
				centerIcon.setImageResource(resId);
				stateDrawable = new StateListDrawable();
				stateDrawable.addState(PRESSED_ENABLED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
			    stateDrawable.addState(ENABLED_FOCUSED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
			    stateDrawable.addState(ENABLED_SELECTED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
			    stateDrawable.addState(ENABLED_STATE_SET, null);
				centerLayout.setBackgroundDrawable(stateDrawable);
				break;
		}
	}
	
	/**
	 * The flags mean the same as in setRightIcon. Flags 1 and 2 replace the default right
	 * listeners that the constructor attached.
	 */
	public void setRightListener(OnClickListener listener, int flag) {
		switch(flag){
			case 1:
				firstRightLayout.setOnClickListener(listener);
				break;
			case 2:
				secondRightLayout.setOnClickListener(listener);
				break;
			case 3://底部button
				bottomButton.setOnClickListener(listener);
				break;
			case 4://中间按钮
				centerLayout = (RelativeLayout)findViewById(R.id.center_btn);
				centerLayout.setOnClickListener(listener);
				break;
		}
		
	}
	
	/**
	 * 设置底部按钮的文本
	 * @param str
	 * @param flag
	 */
	public void setBottomButtonText(String str, int flag) {
		// Only flag 1 is handled, and it targets the single bottom button; any other flag does
		// nothing. The same holds for the three bottom-button methods that follow.
		switch(flag){
			case 1://底部button
				bottomButton.setVisibility(View.VISIBLE);
				bottomButton.setText(str);
				break;
		}
	}
	
	/**
	 * 设置底部按钮的文本(资源文件中)
	 * @param resId
	 * @param flag
	 */
	public void setBottomButtonTextRes(int resId, int flag) {
		switch(flag){
			case 1://底部button
				bottomButton.setVisibility(View.VISIBLE);
				bottomButton.setText(resId);
				break;
		}
	}
	
	/**
	 * 设置底部按钮的响应
	 * @param listener
	 * @param flag
	 */
	public void setBottomButtonListener(OnClickListener listener, int flag) {
		switch(flag){
			case 1://底部button
				bottomButton.setOnClickListener(listener);
				break;
		}
	}
	
	/**
	 * 设置底部按钮中的背景
	 * @param resId
	 * @param flag
	 */
	public void setBottomButtonBackground(int resId, int flag) {
		switch(flag){
			case 1://底部button
				bottomButton.setVisibility(View.VISIBLE);
				bottomButton.setBackgroundResource(resId);
				break;
		}
	}
	
	/**
	 * 给左侧按钮标识添加点击事件
	 * @param listener
	 */
	public void setLeftBtnListener(OnClickListener listener){
		// The listener goes on leftLayout, the layout around the left icon, rather than on the
		// icon. The pressed highlight is applied to the same layout.
		leftListener = listener;
		leftLayout.setOnClickListener(listener);
		stateDrawable = new StateListDrawable();
		stateDrawable.addState(PRESSED_ENABLED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
	    stateDrawable.addState(ENABLED_FOCUSED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
	    stateDrawable.addState(ENABLED_SELECTED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
	    stateDrawable.addState(ENABLED_STATE_SET, null);
		leftLayout.setBackgroundDrawable(stateDrawable);
	}
	
	/**
	 * 设置右侧按钮（消息队列）icon
	 * @param bitmap
	 */
	public void setRightIconOfNotification(Bitmap bitmap) {
		// Unlike setRightIcon with flag 1, this leaves firstRightLayout's visibility as it is, so
		// after hideRightLayout(1) the new icon stays hidden.
		firstRightIcon.setVisibility(View.VISIBLE);
		firstRightIcon.setImageBitmap(bitmap);
		stateDrawable = new StateListDrawable();
		stateDrawable.addState(PRESSED_ENABLED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
	    stateDrawable.addState(ENABLED_FOCUSED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
	    stateDrawable.addState(ENABLED_SELECTED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
	    stateDrawable.addState(ENABLED_STATE_SET, null);
		firstRightLayout.setBackgroundDrawable(stateDrawable);
	}
	
	/**
	 * 设置右侧文字按钮文字
	 * @param strId
	 */
	public void setRightTxt(int strId) {
		// The container, the layout and the text view are all made visible, because any of them
		// may start hidden.
		rightTextContainer.setVisibility(LinearLayout.VISIBLE);
		rightTextLayout.setVisibility(LinearLayout.VISIBLE);
		rightText.setText(strId);
		rightText.setVisibility(TextView.VISIBLE);
		stateDrawable = new StateListDrawable();
		stateDrawable.addState(PRESSED_ENABLED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
	    stateDrawable.addState(ENABLED_FOCUSED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
	    stateDrawable.addState(ENABLED_SELECTED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
	    stateDrawable.addState(ENABLED_STATE_SET, null);
	    rightTextLayout.setBackgroundDrawable(stateDrawable);
	}
	
	/**
	 * 设置右侧文字按钮文字
	 * @param str
	 */
	public void setRightTxt(String str) {
		rightTextContainer.setVisibility(LinearLayout.VISIBLE);
		rightTextLayout.setVisibility(LinearLayout.VISIBLE);
		rightText.setVisibility(TextView.VISIBLE);
		rightText.setText(str);
		stateDrawable = new StateListDrawable();
		stateDrawable.addState(PRESSED_ENABLED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
	    stateDrawable.addState(ENABLED_FOCUSED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
	    stateDrawable.addState(ENABLED_SELECTED_STATE_SET, context.getResources().getDrawable(R.drawable.menu_press));
	    stateDrawable.addState(ENABLED_STATE_SET, null);
	    rightTextLayout.setBackgroundDrawable(stateDrawable);
	}
	
	/**
	 * 设置右侧文字按钮监听
	 * @param listener
	 */
	public void setRightTxtListener(OnClickListener listener) {
		// The listener goes on the layout, so a tap anywhere in its highlighted area triggers it.
		rightTextLayout.setOnClickListener(listener);
	}
	
	/**
	 * 设置spinnerIcon
	 * @param resId
	 */
	public void setSpinnerImg(int resId) {
		// This only sets the icon; it does not touch the dropdown arrow or the click handling set
		// up in setSpinnerListener.
		spinnerIcon.setVisibility(View.VISIBLE);
		spinnerIcon.setImageResource(resId);
	}

}
