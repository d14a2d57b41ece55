/*
 * Lists identifiers in alphabetical name order, though their values do not follow that order and
 * no two are equal. Thirty-six of them fill 2131100279 to 2131100314, each value used once. fill,
 * stroke and the four showcase_ constants have the same names and values as in ShowcaseIds, so a
 * change to either class must be mirrored in the other.
 */
package com.c.resources;

public final class WidgetIds {
	public static final int adapter_img_Thumb = 2131100288;
	public static final int adapter_img_Tick = 2131100289;
	public static final int dialog_llt = 2131100290;
	public static final int dialog_tv = 2131100291;
	/**
	 * The nine effect_ constants together fill 2131100293 to 2131100301 without a gap, though not
	 * in name order.
	 */
	public static final int effect_btn_back = 2131100295;
	public static final int effect_btn_sure0 = 2131100299;
	public static final int effect_gly_gallery1 = 2131100301;
	public static final int effect_imgBtn_imageButton2 = 2131100296;
	public static final int effect_imgBtn_imageButton3 = 2131100297;
	public static final int effect_imgBtn_imageButton4 = 2131100298;
	public static final int effect_llt_buffer = 2131100293;
	public static final int effect_llt_galleryone = 2131100300;
	public static final int effect_rlt_buttonping = 2131100294;
	public static final int empty_llt = 2131100302;
	public static final int empty_proBar = 2131100303;
	public static final int empty_tv = 2131100304;
	public static final int fill = 2131099654;
	public static final int gp_ll_loading = 2131100033;
	/**
	 * The mail_ constants span 2131100305 to 2131100314, with progressBar1 at 2131100309 in the
	 * middle of that run.
	 */
	public static final int mail_btn_back = 2131100311;
	public static final int mail_btn_sure0 = 2131100314;
	public static final int mail_imgBtn_photo_tips = 2131100313;
	public static final int mail_llt_content = 2131100306;
	public static final int mail_llt_photo_tip = 2131100312;
	public static final int mail_rlt_buttonpingone = 2131100307;
	public static final int mail_rlt_contentpro = 2131100308;
	public static final int mail_rlt_main = 2131100305;
	public static final int mail_tv_protip = 2131100310;
	public static final int main = 2131100292;
	/**
	 * The nine main_ constants fill 2131100279 to 2131100287, the lowest values here apart from
	 * fill, stroke and gp_ll_loading. main alone lies outside that run, at 2131100292.
	 */
	public static final int main_btn_btnOk = 2131100287;
	public static final int main_gv_gridView = 2131100282;
	public static final int main_in_empty_view_layout = 2131100284;
	public static final int main_llt_buttons = 2131100283;
	public static final int main_llt_txt_linear = 2131100280;
	public static final int main_llt_txt_tip = 2131100285;
	public static final int main_rlt_linearLayoutRoot = 2131100279;
	public static final int main_tv_txt_select_photos = 2131100281;
	public static final int main_tv_txt_tips = 2131100286;
	public static final int progressBar1 = 2131100309;
	public static final int showcase_btn_closed = 2131100603;
	public static final int showcase_fl_picture = 2131100601;
	public static final int showcase_rl_picture = 2131100600;
	public static final int showcase_tv_tip = 2131100602;
	public static final int stroke = 2131099653;

}
