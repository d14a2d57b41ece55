/*
 * Gives each style entry a fixed int id as a public static final field of one final class with no
 * methods. Android takes ints like these where a style or theme is expected, as in
 * Activity.setTheme(int). The 32 values run from 2131427328 to 2131427359 in declaration order,
 * one apart.
 */
package com.pellevel.honeycomb;

/**
 * The fields are constant variables that Java inlines into reading classes, so a changed value
 * reaches only code recompiled afterwards.
 */
public final class R$style {
    public static final int Theme_PageIndicatorDefaults = 2131427328;
    public static final int Widget = 2131427329;
    public static final int Widget_TabPageIndicator = 2131427330;
    public static final int TextAppearance_TabPageIndicator = 2131427331;
    public static final int Widget_IconPageIndicator = 2131427332;
    public static final int AppBaseTheme = 2131427333;
    public static final int AppTheme = 2131427334;
    public static final int holo_SwitchStyle = 2131427335;
    public static final int light_SwitchStyle = 2131427336;
    public static final int defaultText = 2131427337;
    public static final int txt_tip = 2131427338;
    public static final int photo_tip = 2131427339;
    public static final int photo_pro = 2131427340;
    public static final int gallery = 2131427341;
    public static final int textSmallCenter = 2131427342;
    public static final int Theme_Honeyhomb = 2131427343;
    /**
     * Theme_Honeyhomb_Light is a separate id, one above Theme_Honeyhomb. Nothing in this class
     * links the two.
     */
    public static final int Theme_Honeyhomb_Light = 2131427344;
    public static final int mgs_dlg_sty = 2131427345;
    public static final int Sel_RadioButton_Top = 2131427346;
    public static final int main_tab_bottom = 2131427347;
    public static final int dialog = 2131427348;
    public static final int newRatingBar = 2131427349;
    public static final int Theme_NoBackground = 2131427350;
    public static final int Theme_Transparent = 2131427351;
    public static final int blog_list_text = 2131427352;
    public static final int text15deepgray = 2131427353;
    public static final int text14deepgray = 2131427354;
    public static final int text15orange = 2131427355;
    public static final int response_anim_style = 2131427356;
    public static final int MyCheckBox = 2131427357;
    public static final int PauseDialog = 2131427358;
    public static final int PauseDialogTitle = 2131427359;
}
