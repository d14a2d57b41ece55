/*
 * Defines 1057 public static final int constants under the class R$id, each naming one integer
 * identifier. Every value has the upper half 0x7f06 and an offset in the lower 16 bits, from 0x000
 * (none) to 0x420 (user_faceback_drawable). No method runs here: other code reads the fields by
 * name. Each field is a compile-time constant, so Java inlines its number into every class that
 * uses it, and a changed value reaches those classes only when they are recompiled as well. The
 * fields are declared in alphabetical order of their names, but the numbers follow a different
 * order, so neighbours in the listing are often far apart in value and one name prefix can be
 * split across several value runs.
 */
package com.pellevel.honeycomb;

/**
 * Holds only static constants, with no instance state or methods, so code reads a value as
 * R$id.ampm (0x7f0603c3) without creating an object; because the class is final, it cannot be
 * extended to add or hide identifiers.
 */
public final class R$id {
    /**
     * Offset 0x10 from 0x7f060000, decimal 2131099664. It is declared first yet is larger than the
     * next two fields (0x0f and 0x0e), which shows that declaration order follows the names, not
     * the values.
     */
    public static final int a_iv_iconweibo = 0x7f060010;
    /**
     * Because these are compile-time constants, an int switch can use them as case labels, for
     * example case R$id.a_rl_weibo matching 0x7f06000f; two fields with equal values in one switch
     * would be a duplicate-label compile error.
     */
    public static final int a_rl_weibo = 0x7f06000f;
    /**
     * The four a_ fields take the consecutive offsets 0x0e to 0x11, with a_tv_content lowest at
     * 0x0e (decimal 14) and a_tv_welcomeweibo highest at 0x11; the offsets below them, 0x00 to
     * 0x0d, belong to short names such as none, top and center.
     */
    public static final int a_tv_content = 0x7f06000e;
    public static final int a_tv_welcomeweibo = 0x7f060011;
    /**
     * actionbar_btns_top at 0x28 starts a run where btns and ibtns fields alternate: btns_topfirst
     * 0x29, ibtns_topfirst 0x2a, btns_topsecond 0x2b, ibtns_topsecond 0x2c, btns_topthird 0x2d,
     * ibtns_topthird 0x2e, so each btns and ibtns pair with the same ending sits one apart.
     */
    public static final int actionbar_btns_top = 0x7f060028;
    public static final int actionbar_btns_topfirst = 0x7f060029;
    public static final int actionbar_btns_topsecond = 0x7f06002b;
    public static final int actionbar_btns_topthird = 0x7f06002d;
    /**
     * The 28 actionbar_ fields fill offsets 0x12 to 0x2e except 0x18, which belongs to lable
     * further down; actionbar_fl_framelayout at 0x21 lies mid-span, between
     * actionbar_right_firstbtn 0x20 and actionbar_spinner_layout 0x22.
     */
    public static final int actionbar_fl_framelayout = 0x7f060021;
    public static final int actionbar_ibtns_topfirst = 0x7f06002a;
    public static final int actionbar_ibtns_topsecond = 0x7f06002c;
    public static final int actionbar_ibtns_topthird = 0x7f06002e;
    public static final int actionbar_left_arrow = 0x7f060013;
    public static final int actionbar_leftbtn = 0x7f060014;
    public static final int actionbar_leftrl = 0x7f060012;
    public static final int actionbar_right_first_txt = 0x7f06001f;
    public static final int actionbar_right_firstbtn = 0x7f060020;
    public static final int actionbar_right_firsticon = 0x7f06001a;
    public static final int actionbar_right_firstlayout = 0x7f060019;
    /**
     * actionbar_right_firstlayout_test 0x16 is lower than actionbar_right_firstlayout 0x19, though
     * its longer name sorts after it; actionbar_righticons_laytout 0x15 comes just before it and
     * actionbar_right_numicon 0x17 just after.
     */
    public static final int actionbar_right_firstlayout_test = 0x7f060016;
    public static final int actionbar_right_numicon = 0x7f060017;
    public static final int actionbar_right_secondicon = 0x7f06001c;
    public static final int actionbar_right_secondlayout = 0x7f06001b;
    public static final int actionbar_right_third_layout = 0x7f06001e;
    public static final int actionbar_righticons_laytout = 0x7f060015;
    public static final int actionbar_second_divider = 0x7f06001d;
    /**
     * The six actionbar_spinner_ fields run from actionbar_spinner_layout 0x22 through txtlayout
     * 0x23, tv_top 0x24, tv_btom 0x25 and iv 0x26 to arrow 0x27, so actionbar_spinner_arrow,
     * listed first, holds the highest of the six.
     */
    public static final int actionbar_spinner_arrow = 0x7f060027;
    public static final int actionbar_spinner_iv = 0x7f060026;
    public static final int actionbar_spinner_layout = 0x7f060022;
    public static final int actionbar_spinner_tv_btom = 0x7f060025;
    public static final int actionbar_spinner_tv_top = 0x7f060024;
    public static final int actionbar_spinner_txtlayout = 0x7f060023;
    /**
     * adapter_img_Thumb 0x280 and adapter_img_Tick 0x281 keep capital letters, and Java names are
     * case-sensitive, so references must match that spelling; numerically they sit between
     * main_btn_btnOk 0x27f and dialog_llt 0x282.
     */
    public static final int adapter_img_Thumb = 0x7f060280;
    public static final int adapter_img_Tick = 0x7f060281;
    /**
     * ali_tv_content at 0x2f directly follows the highest actionbar_ value 0x2e; the two
     * arrowhead_ fields come next, with arrowhead_horiscroll_topgall at 0x30 below
     * arrowhead_horiscroll_main at 0x31.
     */
    public static final int ali_tv_content = 0x7f06002f;
    /**
     * ampm 0x3c3 closes a run of four consecutive offsets with day 0x3c0, hour 0x3c1 and mins
     * 0x3c2, which are declared far apart because the listing is alphabetical.
     */
    public static final int ampm = 0x7f0603c3;
    public static final int arrowhead_horiscroll_main = 0x7f060031;
    public static final int arrowhead_horiscroll_topgall = 0x7f060030;
    /**
     * auth_code 0x315 sits in a dense run of short names: topLable 0x312, linear 0x313, left_tv
     * 0x314, then auth_code, repeat_btn 0x316, newPassword_et 0x317 and confirmPwd_et 0x318.
     */
    public static final int auth_code = 0x7f060315;
    /**
     * base 0x32, newtitle 0x33 and content 0x34 are consecutive; the bindsocialweb_ fields
     * continue at 0x35 to 0x3b, and bsww_wv_url takes 0x3c right after them.
     */
    public static final int base = 0x7f060032;
    /**
     * The four bc_ fields occupy 0x3d to 0x40 in the opposite order to their listing: bc_tv_tishi
     * 0x3d, bc_et_content 0x3e, bc_cb_iszhuanfa 0x3f, bc_cb_isxianhua 0x40; bcl_ptrl_listmain
     * follows at 0x41.
     */
    public static final int bc_cb_isxianhua = 0x7f060040;
    public static final int bc_cb_iszhuanfa = 0x7f06003f;
    public static final int bc_et_content = 0x7f06003e;
    public static final int bc_tv_tishi = 0x7f06003d;
    public static final int bcl_ptrl_listmain = 0x7f060041;
    /**
     * The nine bd_ fields fill 0x42 to 0x4a with no gaps, starting at bd_rl_main 0x42, which is
     * declared sixth; bd_ll_sc 0x44 pairs with bd_tv_scnum 0x45, bd_ll_pl 0x46 with bd_tv_plnum
     * 0x47, and bd_ll_zf 0x48 with bd_tv_zfnum 0x49.
     */
    public static final int bd_ll_btom = 0x7f060043;
    public static final int bd_ll_pl = 0x7f060046;
    public static final int bd_ll_sc = 0x7f060044;
    public static final int bd_ll_zf = 0x7f060048;
    public static final int bd_lv_content = 0x7f06004a;
    public static final int bd_rl_main = 0x7f060042;
    public static final int bd_tv_plnum = 0x7f060047;
    public static final int bd_tv_scnum = 0x7f060045;
    public static final int bd_tv_zfnum = 0x7f060049;
    /**
     * The six bdh_ fields fill 0x4b to 0x50, from bdh_ll_yuanchuang 0x4b to bdh_tv_pinglunnum
     * 0x50, with bdh_iv_img at 0x4d between bdh_tv_content 0x4c and bdh_tv_time 0x4e.
     */
    public static final int bdh_iv_img = 0x7f06004d;
    public static final int bdh_ll_yuanchuang = 0x7f06004b;
    public static final int bdh_tv_content = 0x7f06004c;
    public static final int bdh_tv_pinglunnum = 0x7f060050;
    public static final int bdh_tv_time = 0x7f06004e;
    public static final int bdh_tv_zhuanfanum = 0x7f06004f;
    /**
     * The fifteen bdhn_ fields cover 0x51 to 0x5f without a gap; the lowest is bdhn_tv_topcontent
     * 0x51, declared near the end of the group, and the highest is bdhn_tv_time 0x5f.
     */
    public static final int bdhn_iv_img = 0x7f06005a;
    public static final int bdhn_ll_relayblog = 0x7f060052;
    public static final int bdhn_ll_shopname = 0x7f060054;
    public static final int bdhn_ll_state = 0x7f06005b;
    public static final int bdhn_ll_znamelayout = 0x7f060053;
    public static final int bdhn_tv_midcontent = 0x7f060059;
    public static final int bdhn_tv_shopname = 0x7f060056;
    public static final int bdhn_tv_time = 0x7f06005f;
    public static final int bdhn_tv_topcontent = 0x7f060051;
    public static final int bdhn_tv_typename = 0x7f060057;
    public static final int bdhn_tv_zname = 0x7f060055;
    public static final int bdhn_tv_zplnum = 0x7f06005d;
    public static final int bdhn_tv_zscnum = 0x7f06005c;
    public static final int bdhn_tv_zshopname = 0x7f060058;
    public static final int bdhn_tv_zzfnum = 0x7f06005e;
    /**
     * The ten bdhz_ fields cover 0x60 to 0x69 without a gap, starting at bdhz_tv_content 0x60, so
     * their values follow straight on from the bdhn_ block ending at 0x5f.
     */
    public static final int bdhz_iv_img = 0x7f060064;
    public static final int bdhz_tv_content = 0x7f060060;
    public static final int bdhz_tv_pinglunnum = 0x7f060069;
    public static final int bdhz_tv_time = 0x7f060067;
    public static final int bdhz_tv_where = 0x7f060062;
    public static final int bdhz_tv_who = 0x7f060061;
    public static final int bdhz_tv_zcontent = 0x7f060063;
    public static final int bdhz_tv_zhuanfanum = 0x7f060068;
    public static final int bdhz_tv_zpinglunnum = 0x7f060066;
    public static final int bdhz_tv_zzhuanfanum = 0x7f060065;
    /**
     * bdi_ takes 0x6a to 0x6d with bdi_tv_time lowest; bdl_rl_top 0x6e and the two bdlf_ fields at
     * 0x6f and 0x70 continue the run.
     */
    public static final int bdi_ib_huifu = 0x7f06006c;
    public static final int bdi_tv_content = 0x7f06006d;
    public static final int bdi_tv_nickname = 0x7f06006b;
    public static final int bdi_tv_time = 0x7f06006a;
    public static final int bdl_rl_top = 0x7f06006e;
    public static final int bdlf_pb_refreshbar = 0x7f060070;
    public static final int bdlf_tv_refreshtxt = 0x7f06006f;
    /**
     * The eight bdt_ fields fill 0x71 to 0x78; bdt_rl_top 0x71 is lowest though declared sixth,
     * and bdt_ll_line 0x77 sits just below bdt_ll_topline 0x78.
     */
    public static final int bdt_iv_headimg = 0x7f060072;
    public static final int bdt_iv_headimg_overlay = 0x7f060073;
    public static final int bdt_iv_typeimg = 0x7f060074;
    public static final int bdt_ll_line = 0x7f060077;
    public static final int bdt_ll_topline = 0x7f060078;
    public static final int bdt_rl_top = 0x7f060071;
    public static final int bdt_tv_shopname = 0x7f060076;
    public static final int bdt_tv_typetxt = 0x7f060075;
    /**
     * bg_tv_url 0x12a and bg_wv_url 0x129 lie far from the surrounding b names: they follow
     * br_tv_tishi 0x128 and precede myButton1 0x12b, so nearby declarations say nothing about
     * nearby values.
     */
    public static final int bg_tv_url = 0x7f06012a;
    public static final int bg_wv_url = 0x7f060129;
    public static final int bindsocialweb_iv_msn = 0x7f060039;
    public static final int bindsocialweb_iv_person = 0x7f06003b;
    public static final int bindsocialweb_iv_sina = 0x7f060037;
    public static final int bindsocialweb_ll_msn = 0x7f060038;
    public static final int bindsocialweb_ll_person = 0x7f06003a;
    public static final int bindsocialweb_ll_sina = 0x7f060036;
    public static final int bindsocialweb_tv_string = 0x7f060035;
    /**
     * bl_hscroll_topgall 0xbb lies apart from the other bl_ fields (0x79 to 0x7b), inside a mixed
     * run: timeline_track 0xba, bl_hscroll_topgall 0xbb, ble_ll_top 0xbc, testimg 0xbd and the
     * ptrh_ fields 0xbe to 0xc0.
     */
    public static final int bl_hscroll_topgall = 0x7f0600bb;
    public static final int bl_ib_sent = 0x7f06007a;
    public static final int bl_ib_sent2 = 0x7f06007b;
    public static final int bl_listv_content = 0x7f060079;
    public static final int blaci_iv_comment_profile_photo = 0x7f06007c;
    public static final int blaci_tv_comment_content = 0x7f06007e;
    public static final int blaci_tv_comment_usernamea = 0x7f06007d;
    /**
     * The fifteen blai_ fields fill 0x7f to 0x8d without a gap, beginning at blai_ll_imgname 0x7f
     * and ending at blai_tv_time 0x8d.
     */
    public static final int blai_iv_head = 0x7f060080;
    public static final int blai_iv_img = 0x7f060084;
    public static final int blai_iv_zimg = 0x7f060088;
    public static final int blai_ll_imgname = 0x7f06007f;
    public static final int blai_rl_zhuancontent = 0x7f060085;
    public static final int blai_tv_content = 0x7f060083;
    public static final int blai_tv_discusnum = 0x7f06008b;
    public static final int blai_tv_fenlei = 0x7f060089;
    public static final int blai_tv_juli = 0x7f06008a;
    public static final int blai_tv_name = 0x7f060081;
    public static final int blai_tv_time = 0x7f06008d;
    public static final int blai_tv_whereorwho = 0x7f060082;
    public static final int blai_tv_zhuancontent = 0x7f060087;
    public static final int blai_tv_zhuanfanum = 0x7f06008c;
    public static final int blai_tv_znameandwhere = 0x7f060086;
    /**
     * blain_in_comments_1, _2 and _3 are consecutive at 0xa1, 0xa2 and 0xa3, directly after
     * blain_ll_comments 0xa0, so their numeric order matches the digit in each name.
     */
    public static final int blain_in_comments_1 = 0x7f0600a1;
    public static final int blain_in_comments_2 = 0x7f0600a2;
    public static final int blain_in_comments_3 = 0x7f0600a3;
    public static final int blain_iv_author_photo = 0x7f06008f;
    public static final int blain_iv_author_photo_overlay = 0x7f060090;
    public static final int blain_iv_bigicon = 0x7f060093;
    public static final int blain_iv_divider = 0x7f06009f;
    public static final int blain_iv_pic = 0x7f060097;
    public static final int blain_iv_pinglun = 0x7f0600b6;
    /**
     * blain_iv_response_img 0xa6 is below blain_iv_response_icon 0xa7, and blait_rl_response at
     * 0xa5 sits just before both, breaking the blain_ run.
     */
    public static final int blain_iv_response_icon = 0x7f0600a7;
    public static final int blain_iv_response_img = 0x7f0600a6;
    public static final int blain_iv_smailicon = 0x7f060094;
    public static final int blain_iv_zpic = 0x7f06009c;
    public static final int blain_ll_comments = 0x7f0600a0;
    public static final int blain_ll_huiyinline = 0x7f06009d;
    public static final int blain_ll_plbtn = 0x7f0600b2;
    public static final int blain_ll_scbtn = 0x7f0600b0;
    public static final int blain_ll_zfbtn = 0x7f0600b4;
    public static final int blain_ll_zlayout = 0x7f060099;
    public static final int blain_rl_author_photo = 0x7f06008e;
    /**
     * blain_rl_contentbg 0xab comes just before blain_tv_zshopname 0xac, blain_tv_zscnum 0xad,
     * blain_tv_zplnum 0xae and blain_tv_zzfnum 0xaf, four consecutive blain_tv_z values.
     */
    public static final int blain_rl_contentbg = 0x7f0600ab;
    public static final int blain_rl_replyrl = 0x7f06009e;
    public static final int blain_rl_timeline = 0x7f060092;
    public static final int blain_tv_content = 0x7f060098;
    public static final int blain_tv_fengwenshopname = 0x7f060096;
    public static final int blain_tv_fengwentype = 0x7f060095;
    public static final int blain_tv_juli = 0x7f0600aa;
    public static final int blain_tv_morecomment = 0x7f0600b7;
    public static final int blain_tv_response_text = 0x7f0600a8;
    public static final int blain_tv_time = 0x7f0600a4;
    public static final int blain_tv_username = 0x7f060091;
    public static final int blain_tv_zcontent = 0x7f06009b;
    public static final int blain_tv_zname = 0x7f06009a;
    public static final int blain_tv_zplnum = 0x7f0600ae;
    public static final int blain_tv_zscnum = 0x7f0600ad;
    public static final int blain_tv_zshopname = 0x7f0600ac;
    public static final int blain_tv_zzfnum = 0x7f0600af;
    public static final int blait_rl_response = 0x7f0600a5;
    /**
     * Each blapi_ field is one above a blain_ll_ field: blain_ll_scbtn 0xb0 then blapi_tv_scnum
     * 0xb1, blain_ll_plbtn 0xb2 then blapi_tv_plnum 0xb3, blain_ll_zfbtn 0xb4 then blapi_tv_znum
     * 0xb5.
     */
    public static final int blapi_tv_plnum = 0x7f0600b3;
    public static final int blapi_tv_scnum = 0x7f0600b1;
    public static final int blapi_tv_znum = 0x7f0600b5;
    public static final int blari_iv_photo = 0x7f0600b8;
    public static final int blari_iv_phototype = 0x7f0600b9;
    /**
     * ble_iv_icon 0xc1 and ble_ll_top 0xbc are five apart, with testimg and the three ptrh_ fields
     * between them; bli_ll_imgname at 0xc2 starts the next block.
     */
    public static final int ble_iv_icon = 0x7f0600c1;
    public static final int ble_ll_top = 0x7f0600bc;
    /**
     * The eleven bli_ fields fill 0xc2 to 0xcc and the fourteen bliz_ fields fill 0xcd to 0xda, so
     * the two groups are back to back; blm_dl_content 0xdb and bp_rl_all 0xdc follow.
     */
    public static final int bli_iv_head = 0x7f0600c3;
    public static final int bli_iv_img = 0x7f0600c7;
    public static final int bli_ll_imgname = 0x7f0600c2;
    public static final int bli_tv_content = 0x7f0600c6;
    public static final int bli_tv_discusnum = 0x7f0600ca;
    public static final int bli_tv_fenlei = 0x7f0600c8;
    public static final int bli_tv_juli = 0x7f0600c9;
    public static final int bli_tv_name = 0x7f0600c4;
    public static final int bli_tv_time = 0x7f0600cc;
    public static final int bli_tv_where = 0x7f0600c5;
    public static final int bli_tv_zhuanfanum = 0x7f0600cb;
    public static final int bliz_iv_head = 0x7f0600ce;
    public static final int bliz_iv_img = 0x7f0600d5;
    public static final int bliz_ll_imgname = 0x7f0600cd;
    public static final int bliz_rl_zhuancontent = 0x7f0600d2;
    public static final int bliz_tv_content = 0x7f0600d1;
    public static final int bliz_tv_discusnum = 0x7f0600d8;
    public static final int bliz_tv_fenlei = 0x7f0600d6;
    public static final int bliz_tv_juli = 0x7f0600d7;
    public static final int bliz_tv_name = 0x7f0600cf;
    public static final int bliz_tv_shoptop = 0x7f0600d0;
    public static final int bliz_tv_time = 0x7f0600da;
    public static final int bliz_tv_zhuancontent = 0x7f0600d4;
    public static final int bliz_tv_zhuanfanum = 0x7f0600d9;
    public static final int bliz_tv_znameandwhere = 0x7f0600d3;
    public static final int blm_dl_content = 0x7f0600db;
    /**
     * bottom 0x03 is among fourteen short names at the very start of the range: none 0x00,
     * triangle 0x01, underline 0x02, bottom, top 0x04, stroke 0x05, fill 0x06, left 0x07, right
     * 0x08, center_vertical 0x09, center_horizontal 0x0a, center 0x0b, single 0x0c and multiple
     * 0x0d.
     */
    public static final int bottom = 0x7f060003;
    /**
     * bp_et_content 0xf6 is the highest bp_ value; the bp_ fields run up from bp_rl_all 0xdc, with
     * br_ll_btom 0xe5 inserted between bp_iv_thumbimg_overlay 0xe4 and bp_ll_btm 0xe6.
     */
    public static final int bp_et_content = 0x7f0600f6;
    public static final int bp_ib_selphoto = 0x7f0600e7;
    public static final int bp_ib_showphoto = 0x7f0600f5;
    public static final int bp_iv_at = 0x7f0600e8;
    public static final int bp_iv_biaoqing = 0x7f0600e9;
    public static final int bp_iv_myswitch = 0x7f0600f0;
    public static final int bp_iv_taoyan = 0x7f0600eb;
    public static final int bp_iv_thumbimg = 0x7f0600e3;
    public static final int bp_iv_thumbimg_overlay = 0x7f0600e4;
    public static final int bp_iv_tuijian = 0x7f0600ea;
    public static final int bp_iv_typeImg = 0x7f0600df;
    public static final int bp_iv_wxswitch = 0x7f0600f3;
    public static final int bp_ll_btm = 0x7f0600e6;
    public static final int bp_ll_myswitch = 0x7f0600f1;
    public static final int bp_ll_myswitchline = 0x7f0600ed;
    public static final int bp_ll_myswitchtotal = 0x7f0600ee;
    public static final int bp_ll_top = 0x7f0600de;
    public static final int bp_rl_all = 0x7f0600dc;
    public static final int bp_rl_sina = 0x7f0600ef;
    public static final int bp_rl_thumbimg = 0x7f0600e2;
    public static final int bp_rl_top = 0x7f0600dd;
    public static final int bp_sl_myswitch = 0x7f0600f2;
    public static final int bp_sl_wxswitch = 0x7f0600f4;
    public static final int bp_tv_textnum = 0x7f0600ec;
    public static final int bp_tv_tishi = 0x7f0600e1;
    public static final int bp_tv_typetxt = 0x7f0600e0;
    /**
     * The four bpap_ fields take 0xf7 to 0xfa in the order bpap_fl_all, bpap_ll_content,
     * bpap_ll_btm, bpap_tv_choice, directly after the bp_ block.
     */
    public static final int bpap_fl_all = 0x7f0600f7;
    public static final int bpap_ll_btm = 0x7f0600f9;
    public static final int bpap_ll_content = 0x7f0600f8;
    public static final int bpap_tv_choice = 0x7f0600fa;
    /**
     * bpsa_sb_searchbar 0x100 and bpsa_lv_content 0x101 follow sl_rl_top 0xff, which separates
     * them from the first bpss_ values 0xfb to 0xfe; the six bpsai_ fields then take 0x102 to
     * 0x107.
     */
    public static final int bpsa_lv_content = 0x7f060101;
    public static final int bpsa_sb_searchbar = 0x7f060100;
    public static final int bpsai_iv_head = 0x7f060104;
    public static final int bpsai_iv_tick = 0x7f060102;
    public static final int bpsai_iv_v = 0x7f060105;
    public static final int bpsai_rl_head = 0x7f060103;
    public static final int bpsai_tv_content = 0x7f060107;
    public static final int bpsai_tv_who = 0x7f060106;
    public static final int bpsh_tv_empty = 0x7f060108;
    /**
     * The bpss_ fields fall into three runs: ll_history, rl_history_main, lv_history and ll_near
     * at 0xfb to 0xfe; lv_content 0x109 with ll_top 0x10b and sb_content 0x10c around
     * shop_name_assist 0x10a; and tv_history, tv_near and rl_content_main at 0x112 to 0x114.
     */
    public static final int bpss_ll_history = 0x7f0600fb;
    public static final int bpss_ll_near = 0x7f0600fe;
    public static final int bpss_ll_top = 0x7f06010b;
    public static final int bpss_lv_content = 0x7f060109;
    public static final int bpss_lv_history = 0x7f0600fd;
    public static final int bpss_rl_content_main = 0x7f060114;
    public static final int bpss_rl_history_main = 0x7f0600fc;
    public static final int bpss_sb_content = 0x7f06010c;
    public static final int bpss_tv_history = 0x7f060112;
    public static final int bpss_tv_near = 0x7f060113;
    /**
     * The five bpssi_ fields take 0x10d to 0x111 between the second and third bpss_ runs, in the
     * order bpssi_iv_headimg, bpssi_iv_vimg, bpssi_tv_shopname, bpssi_tv_shopaddress,
     * bpssi_tv_juli.
     */
    public static final int bpssi_iv_headimg = 0x7f06010d;
    public static final int bpssi_iv_vimg = 0x7f06010e;
    public static final int bpssi_tv_juli = 0x7f060111;
    public static final int bpssi_tv_shopaddress = 0x7f060110;
    public static final int bpssi_tv_shopname = 0x7f06010f;
    /**
     * bpsw_ holds 0x115 to 0x117 with bpsw_tv_map lowest; brl_rl_replyrl 0x118 comes next, and the
     * br_ fields continue the run from 0x119.
     */
    public static final int bpsw_btn_findmy = 0x7f060116;
    public static final int bpsw_tv_map = 0x7f060115;
    public static final int bpsw_tv_where = 0x7f060117;
    /**
     * Apart from br_ll_btom 0xe5, the sixteen br_ fields fill 0x119 to 0x128 without a gap, from
     * br_etxt_status 0x119 to br_tv_tishi 0x128.
     */
    public static final int br_cb_ispinglun = 0x7f06011b;
    public static final int br_cb_isxianhua = 0x7f06011c;
    /**
     * br_cb_tongz 0x126 is below br_cb_tongp 0x127, the reverse of their declaration order, and
     * both follow br_ll_nbtom 0x125.
     */
    public static final int br_cb_tongp = 0x7f060127;
    public static final int br_cb_tongz = 0x7f060126;
    public static final int br_etxt_status = 0x7f060119;
    public static final int br_iv_biaoqing = 0x7f060124;
    public static final int br_iv_taoyan = 0x7f060122;
    public static final int br_iv_taoyancircle = 0x7f060123;
    public static final int br_iv_tuijian = 0x7f060120;
    public static final int br_iv_tuijiancircle = 0x7f060121;
    public static final int br_iv_xiangqu = 0x7f06011f;
    public static final int br_ll_btom = 0x7f0600e5;
    public static final int br_ll_nbtom = 0x7f060125;
    public static final int br_ll_threestatus = 0x7f06011e;
    public static final int br_ll_top = 0x7f06011d;
    public static final int br_tv_textnum = 0x7f06011a;
    public static final int br_tv_tishi = 0x7f060128;
    public static final int brl_rl_replyrl = 0x7f060118;
    public static final int bsww_wv_url = 0x7f06003c;
    /**
     * btn_handler_show_info 0x1f8 sits inside the id_ block, between id_tv_content 0x1f7 and
     * id_ll_top 0x1f9.
     */
    public static final int btn_handler_show_info = 0x7f0601f8;
    public static final int btom = 0x7f060301;
    /**
     * button_login 0x25a is one above l_btn_login 0x259; the login-related fields before it run
     * l_etxt_username 0x255, l_etxt_password 0x256, forgetPwd_btn 0x257, l_tv_version 0x258,
     * l_btn_login 0x259.
     */
    public static final int button_login = 0x7f06025a;
    /**
     * callPhone_btn 0x40b lies in the us_ block, between us_rl_invitepush 0x40a and us_rl_blogpush
     * 0x40c.
     */
    public static final int callPhone_btn = 0x7f06040b;
    /**
     * The five ccf_ fields take 0x12e to 0x132 after maintest 0x12d; cci_tv_name 0x133,
     * ccs_ll_content 0x134 and the csl_ pair at 0x135 and 0x136 follow.
     */
    public static final int ccf_btn_localcity = 0x7f06012e;
    public static final int ccf_ll_hotlist = 0x7f06012f;
    public static final int ccf_ll_provincelist = 0x7f060132;
    public static final int ccf_tv_citylist = 0x7f060131;
    public static final int ccf_tv_hot = 0x7f060130;
    public static final int cci_tv_name = 0x7f060133;
    public static final int ccs_ll_content = 0x7f060134;
    /**
     * center 0x0b is two above center_vertical 0x09 and one above center_horizontal 0x0a, so
     * within this trio the longer names have the lower values.
     */
    public static final int center = 0x7f06000b;
    public static final int center_horizontal = 0x7f06000a;
    public static final int center_vertical = 0x7f060009;
    /**
     * city 0x276 is one above country 0x275; both follow the five pvw_ fields at 0x270 to 0x274
     * and precede main_rlt_linearLayoutRoot 0x277.
     */
    public static final int city = 0x7f060276;
    /**
     * comment_cb 0x2cf is one of four _cb fields that alternate with pn_rl_ fields: pn_rl_fw
     * 0x2cc, fgPush_cb 0x2cd, pn_rl_pl 0x2ce, comment_cb 0x2cf, pn_rl_sx 0x2d0, message_cb 0x2d1,
     * pn_rl_jh 0x2d2, party_cb 0x2d3.
     */
    public static final int comment_cb = 0x7f0602cf;
    public static final int confirmPwd_et = 0x7f060318;
    public static final int content = 0x7f060034;
    public static final int country = 0x7f060275;
    public static final int csl_lv_content = 0x7f060135;
    public static final int csl_rl_top = 0x7f060136;
    /**
     * day 0x3c0 is the lowest of the run day, hour 0x3c1, mins 0x3c2, ampm 0x3c3, which sits just
     * after time2_monthday 0x3bf and before ud_tv_content 0x3c4.
     */
    public static final int day = 0x7f0603c0;
    public static final int dialog_llt = 0x7f060282;
    public static final int dialog_tv = 0x7f060283;
    /**
     * discard 0x139 is one above save 0x138 and one below drag_list 0x13a, whose two item fields
     * follow with drag_list_item_text 0x13b below drag_list_item_image 0x13c.
     */
    public static final int discard = 0x7f060139;
    public static final int drag_list = 0x7f06013a;
    public static final int drag_list_item_image = 0x7f06013c;
    public static final int drag_list_item_text = 0x7f06013b;
    public static final int edv_btn_button = 0x7f060142;
    public static final int edv_iv_img = 0x7f060140;
    public static final int edv_tv_content = 0x7f060141;
    /**
     * The effect_ fields run effect_llt_buffer 0x285, effect_rlt_buttonping 0x286, effect_btn_back
     * 0x287, the effect_imgBtn_ fields numbered 2 to 4 at 0x288 to 0x28a, effect_btn_sure0 0x28b,
     * effect_llt_galleryone 0x28c and effect_gly_gallery1 0x28d.
     */
    public static final int effect_btn_back = 0x7f060287;
    public static final int effect_btn_sure0 = 0x7f06028b;
    public static final int effect_gly_gallery1 = 0x7f06028d;
    public static final int effect_imgBtn_imageButton2 = 0x7f060288;
    public static final int effect_imgBtn_imageButton3 = 0x7f060289;
    public static final int effect_imgBtn_imageButton4 = 0x7f06028a;
    public static final int effect_llt_buffer = 0x7f060285;
    public static final int effect_llt_galleryone = 0x7f06028c;
    public static final int effect_rlt_buttonping = 0x7f060286;
    public static final int ei_iv_content = 0x7f06013d;
    public static final int el_gv_biaoqinggrid = 0x7f06013f;
    public static final int el_rl_biaoqing = 0x7f06013e;
    public static final int empty_llt = 0x7f06028e;
    public static final int empty_proBar = 0x7f06028f;
    public static final int empty_tv = 0x7f060290;
    public static final int fgPush_cb = 0x7f0602cd;
    public static final int fi_lv_content = 0x7f060143;
    public static final int fi_lv_search_content = 0x7f060145;
    public static final int fi_pb_loading = 0x7f060144;
    public static final int fi_rl_top = 0x7f060146;
    public static final int fi_sb_search = 0x7f060147;
    /**
     * The fi_ fields fill 0x143 to 0x147 and the fifal_ fields fill 0x148 to 0x14c; fifal_fl_empty
     * 0x14a sits between fifal_lv_search_content 0x149 and fifal_rl_top 0x14b.
     */
    public static final int fifal_fl_empty = 0x7f06014a;
    public static final int fifal_lv_content = 0x7f060148;
    public static final int fifal_lv_search_content = 0x7f060149;
    public static final int fifal_rl_top = 0x7f06014b;
    public static final int fifal_sb_search = 0x7f06014c;
    /**
     * fifalci_btn_guanzhu 0x152 is one above fifalci_btn_guanzhu_already 0x151; the same pairing,
     * with the _already name lower, appears for fii_ at 0x161 and 0x162 and for fisi_ at 0x169 and
     * 0x16a.
     */
    public static final int fifalci_btn_guanzhu = 0x7f060152;
    public static final int fifalci_btn_guanzhu_already = 0x7f060151;
    public static final int fifalci_iv_bg = 0x7f06014e;
    public static final int fifalci_iv_head = 0x7f06014d;
    public static final int fifalci_tv_name = 0x7f06014f;
    public static final int fifalci_tv_phonenumber = 0x7f060150;
    public static final int fifaldi_rl_main = 0x7f060153;
    public static final int fifaldi_tv_content = 0x7f060154;
    public static final int fifalgi_iv_arror = 0x7f060156;
    public static final int fifalgi_ll_main = 0x7f060155;
    public static final int fifalgi_ll_pic = 0x7f060157;
    /**
     * fifalgi_rl_first 0x15a, fifalgi_rl_second 0x159 and fifalgi_rl_third 0x158 count down as the
     * ordinal rises, so code must not assume the first, second and third values increase.
     */
    public static final int fifalgi_rl_first = 0x7f06015a;
    public static final int fifalgi_rl_second = 0x7f060159;
    public static final int fifalgi_rl_third = 0x7f060158;
    public static final int fifalgi_tv_name = 0x7f06015b;
    public static final int fii_btn_guanzhu = 0x7f060162;
    public static final int fii_btn_guanzhu_already = 0x7f060161;
    public static final int fii_fl_button = 0x7f06015e;
    public static final int fii_iv_photo = 0x7f06015d;
    public static final int fii_rl_photo = 0x7f06015c;
    public static final int fii_tv_guanxi = 0x7f060160;
    public static final int fii_tv_username = 0x7f06015f;
    public static final int fill = 0x7f060006;
    /**
     * fim_wv_content 0x16b is declared before the fis_ fields but takes the value after the last
     * fisi_ field 0x16a; the three fit_ fields follow at 0x16c to 0x16e.
     */
    public static final int fim_wv_content = 0x7f06016b;
    public static final int first = 0x7f060417;
    public static final int fis_fl_empty = 0x7f060165;
    public static final int fis_lv_content = 0x7f060163;
    public static final int fis_lv_search_content = 0x7f060164;
    public static final int fisi_btn_guanzhu = 0x7f06016a;
    public static final int fisi_btn_guanzhu_already = 0x7f060169;
    public static final int fisi_iv_photo = 0x7f060166;
    public static final int fisi_tv_btom = 0x7f060168;
    public static final int fisi_tv_top = 0x7f060167;
    public static final int fit_rl_addresslist = 0x7f06016c;
    public static final int fit_rl_sinaaddresslist = 0x7f06016d;
    public static final int fit_rl_sns = 0x7f06016e;
    /**
     * The fl_ fields fill 0x16f to 0x177 in the order fl_titlebar, fl_leftButton, fl_btn_left,
     * fl_btn_mid, fl_btn_right, fl_rightButton, fl_lv_content, fl_ll_top, fl_pb_info.
     */
    public static final int fl_btn_left = 0x7f060171;
    public static final int fl_btn_mid = 0x7f060172;
    public static final int fl_btn_right = 0x7f060173;
    public static final int fl_leftButton = 0x7f060170;
    public static final int fl_ll_top = 0x7f060176;
    public static final int fl_lv_content = 0x7f060175;
    public static final int fl_pb_info = 0x7f060177;
    public static final int fl_rightButton = 0x7f060174;
    public static final int fl_titlebar = 0x7f06016f;
    public static final int fli_btn_guanzhu = 0x7f06017b;
    public static final int fli_iv_headimg = 0x7f060178;
    public static final int fli_tv_content = 0x7f06017a;
    public static final int fli_tv_username = 0x7f060179;
    public static final int forgetPwd_btn = 0x7f060257;
    public static final int fs_et_searchtxt = 0x7f06017d;
    public static final int fs_lv_content = 0x7f06017c;
    public static final int fsi_iv_headimg = 0x7f06017e;
    public static final int fsi_tv_content = 0x7f060180;
    public static final int fsi_tv_username = 0x7f06017f;
    public static final int gp_ll_loading = 0x7f060181;
    /**
     * The 22 hd_ fields fill 0x182 to 0x197 without a gap; hd_rl_top 0x182 is lowest and
     * hd_tv_myfensi 0x197 highest, and hdc_ continues at 0x198 and 0x199.
     */
    public static final int hd_btn_collect = 0x7f060187;
    public static final int hd_btn_edit = 0x7f060186;
    public static final int hd_btn_myaccount = 0x7f060189;
    public static final int hd_btn_mymessages = 0x7f060188;
    public static final int hd_iv_head = 0x7f060183;
    public static final int hd_rl_box = 0x7f06018d;
    public static final int hd_rl_fensi = 0x7f060196;
    public static final int hd_rl_guanzhu = 0x7f060192;
    public static final int hd_rl_guanzhushop = 0x7f060194;
    public static final int hd_rl_myfengwen = 0x7f060190;
    public static final int hd_rl_notices = 0x7f06018a;
    public static final int hd_rl_top = 0x7f060182;
    public static final int hd_tv_box = 0x7f06018f;
    /**
     * hd_tv_box_tishi 0x18e is one below hd_tv_box 0x18f, and hd_tv_notice_tishi 0x18b is one
     * below hd_tv_notice 0x18c, so in both pairs the _tishi name takes the lower value.
     */
    public static final int hd_tv_box_tishi = 0x7f06018e;
    public static final int hd_tv_guanzhushop = 0x7f060195;
    public static final int hd_tv_guanzhuuser = 0x7f060193;
    public static final int hd_tv_myfengwen = 0x7f060191;
    public static final int hd_tv_myfensi = 0x7f060197;
    public static final int hd_tv_notice = 0x7f06018c;
    public static final int hd_tv_notice_tishi = 0x7f06018b;
    public static final int hd_tv_username = 0x7f060184;
    public static final int hd_tv_userwhere = 0x7f060185;
    public static final int hdc_lv_box = 0x7f060198;
    public static final int hdc_tv_tip = 0x7f060199;
    public static final int hdca_cb_delete = 0x7f06019a;
    public static final int hdca_iv_state = 0x7f06019b;
    public static final int hdca_tv_name = 0x7f06019d;
    public static final int hdca_tv_state = 0x7f06019f;
    public static final int hdca_tv_think = 0x7f06019c;
    public static final int hdca_tv_time = 0x7f06019e;
    /**
     * hfl_ fills 0x1a0 to 0x1a4 starting with hfl_rl_top; hfl_ib_search 0x1a2 comes before
     * hfl_ib_close 0x1a3, and hfli_ follows at 0x1a5 to 0x1aa.
     */
    public static final int hfl_et_search = 0x7f0601a1;
    public static final int hfl_ib_close = 0x7f0601a3;
    public static final int hfl_ib_search = 0x7f0601a2;
    public static final int hfl_ptrslv_content = 0x7f0601a4;
    public static final int hfl_rl_top = 0x7f0601a0;
    public static final int hfli_iv_arrow = 0x7f0601a5;
    public static final int hfli_iv_head = 0x7f0601a7;
    public static final int hfli_iv_v = 0x7f0601a8;
    public static final int hfli_rl_head = 0x7f0601a6;
    public static final int hfli_tv_content = 0x7f0601aa;
    public static final int hfli_tv_who = 0x7f0601a9;
    public static final int hfsl_ptrslv_content = 0x7f0601ab;
    /**
     * The seven hgsli_ fields take 0x1ac to 0x1b2 after hfsl_ptrslv_content 0x1ab;
     * hgsli_tv_pingjia 0x1af is one below hgsli_rb_pingjia 0x1b0.
     */
    public static final int hgsli_iv_head = 0x7f0601ac;
    public static final int hgsli_rb_pingjia = 0x7f0601b0;
    public static final int hgsli_tv_address = 0x7f0601b1;
    public static final int hgsli_tv_content = 0x7f0601b2;
    public static final int hgsli_tv_fellowscount = 0x7f0601ae;
    public static final int hgsli_tv_pingjia = 0x7f0601af;
    public static final int hgsli_tv_shopname = 0x7f0601ad;
    public static final int hma_ptrlv_content = 0x7f0601b4;
    public static final int hmaci_iv_pic = 0x7f0601b5;
    public static final int hmaci_tv_content = 0x7f0601b6;
    public static final int hmaci_tv_coupontype = 0x7f0601b7;
    /**
     * The hmad_ fields run from hmad_iv_content 0x1b9 to hmad_tv_price 0x1c8, except that 0x1bc
     * belongs to sdiv_ll_shopaddress, between hmad_ll_mid 0x1bb and hmad_tv_shopname_tishi 0x1bd.
     */
    public static final int hmad_iv_content = 0x7f0601b9;
    public static final int hmad_ll_code = 0x7f0601c0;
    /**
     * hmad_ll_codeisold 0x1c2 and hmad_tv_codeisold 0x1c3 are adjacent, as are hmad_ll_isold 0x1c4
     * and hmad_tv_isold 0x1c5; in each pair the _ll_ name is one lower.
     */
    public static final int hmad_ll_codeisold = 0x7f0601c2;
    public static final int hmad_ll_isold = 0x7f0601c4;
    public static final int hmad_ll_mid = 0x7f0601bb;
    public static final int hmad_tv_codeisold = 0x7f0601c3;
    public static final int hmad_tv_content = 0x7f0601ba;
    public static final int hmad_tv_createtime = 0x7f0601c7;
    public static final int hmad_tv_expiretime = 0x7f0601bf;
    public static final int hmad_tv_isold = 0x7f0601c5;
    public static final int hmad_tv_last = 0x7f0601c6;
    public static final int hmad_tv_price = 0x7f0601c8;
    public static final int hmad_tv_shopname = 0x7f0601be;
    public static final int hmad_tv_shopname_tishi = 0x7f0601bd;
    public static final int hmad_tv_type = 0x7f0601c1;
    public static final int hmcl_ptrslv_content = 0x7f0601c9;
    public static final int hmf_ptrslv_content = 0x7f0601ca;
    public static final int hml_listv_content = 0x7f0601b3;
    /**
     * hmli_ takes 0x1d6 to 0x1d9, after the hp_ fields at 0x1d3 to 0x1d5, although alphabetically
     * hmli_ is declared before hn_ and hni_.
     */
    public static final int hmli_iv_head = 0x7f0601d6;
    public static final int hmli_tv_content = 0x7f0601d8;
    public static final int hmli_tv_name = 0x7f0601d7;
    public static final int hmli_tv_time = 0x7f0601d9;
    /**
     * hn_ll_top 0x1cb precedes hn_btn_topfirst 0x1cc, hn_btn_topsecond 0x1cd and hn_btn_topthird
     * 0x1ce, and hn_ptrslv_content 0x1cf closes the group, after hmcl_ at 0x1c9 and hmf_ at 0x1ca.
     */
    public static final int hn_btn_topfirst = 0x7f0601cc;
    public static final int hn_btn_topsecond = 0x7f0601cd;
    public static final int hn_btn_topthird = 0x7f0601ce;
    public static final int hn_ll_top = 0x7f0601cb;
    public static final int hn_ptrslv_content = 0x7f0601cf;
    public static final int hni_tv_content = 0x7f0601d1;
    public static final int hni_tv_time = 0x7f0601d2;
    public static final int hni_tv_title = 0x7f0601d0;
    /**
     * hour 0x7f0603c1 is decimal 2131100609: 2131099648 for 0x7f060000 plus 961 for the offset
     * 0x3c1.
     */
    public static final int hour = 0x7f0603c1;
    /**
     * hp_et_oldpwd 0x1d3 comes before hp_et_newfirstpwd 0x1d4 and hp_et_newsecondpwd 0x1d5, so the
     * numbers follow old, first new, second new rather than the alphabetical listing.
     */
    public static final int hp_et_newfirstpwd = 0x7f0601d4;
    public static final int hp_et_newsecondpwd = 0x7f0601d5;
    public static final int hp_et_oldpwd = 0x7f0601d3;
    public static final int icli_iv_head = 0x7f0601e4;
    public static final int icli_tv_content = 0x7f0601e6;
    public static final int icli_tv_name = 0x7f0601e5;
    public static final int icli_tv_time = 0x7f0601e7;
    /**
     * The id_ fields begin at id_rl_view 0x1da and reach id_lv_userlist 0x205, but that span also
     * holds titlebar, leftButton, title and rightButton at 0x1de to 0x1e1, the ido_ and icli_
     * fields at 0x1e2 to 0x1e7, btn_handler_show_info 0x1f8, and radio_button0 to radio_button2.
     */
    public static final int id_b_cancle = 0x7f0601f5;
    public static final int id_btn_seeorginal = 0x7f0601dd;
    public static final int id_et_content = 0x7f060201;
    public static final int id_ib_agree = 0x7f0601f1;
    public static final int id_ib_cancle = 0x7f0601f2;
    public static final int id_ib_resent = 0x7f0601f4;
    public static final int id_ib_sent = 0x7f060202;
    public static final int id_iv_content = 0x7f0601dc;
    public static final int id_iv_head = 0x7f0601e9;
    public static final int id_ll_btom = 0x7f060200;
    public static final int id_ll_receive = 0x7f0601f0;
    public static final int id_ll_sent = 0x7f0601f3;
    public static final int id_ll_top = 0x7f0601f9;
    public static final int id_lv_content = 0x7f060203;
    public static final int id_lv_userlist = 0x7f060205;
    /**
     * id_rg_top 0x1fa is immediately followed by radio_button0 0x1fb, radio_button1 0x1fc and
     * radio_button2 0x1fd, and then by id_rl_invitecontent 0x1fe.
     */
    public static final int id_rg_top = 0x7f0601fa;
    public static final int id_rl_button = 0x7f0601db;
    public static final int id_rl_invitecontent = 0x7f0601fe;
    public static final int id_rl_invitenamelist = 0x7f060204;
    public static final int id_rl_result = 0x7f0601ef;
    public static final int id_rl_taolun = 0x7f0601ff;
    public static final int id_rl_top = 0x7f0601e8;
    public static final int id_rl_view = 0x7f0601da;
    public static final int id_tv_content = 0x7f0601f7;
    public static final int id_tv_invited = 0x7f0601eb;
    public static final int id_tv_name = 0x7f0601ea;
    public static final int id_tv_result = 0x7f0601f6;
    public static final int id_tv_time = 0x7f0601ec;
    public static final int id_tv_where = 0x7f0601ee;
    public static final int id_tv_where1 = 0x7f0601ed;
    public static final int idn_iv_arrow = 0x7f060209;
    public static final int idn_iv_headimg = 0x7f060206;
    public static final int idn_tv_content = 0x7f060208;
    public static final int idn_tv_who = 0x7f060207;
    public static final int ido_fl_content = 0x7f0601e3;
    public static final int ido_imgv_content = 0x7f0601e2;
    /**
     * il_ll_top 0x20a precedes il_btn_topfirst, il_btn_topsecond and il_btn_topthird at 0x20b to
     * 0x20d, the same layout-then-three-buttons order as hn_ll_top and its buttons; il_lv_content
     * follows at 0x20e.
     */
    public static final int il_btn_topfirst = 0x7f06020b;
    public static final int il_btn_topsecond = 0x7f06020c;
    public static final int il_btn_topthird = 0x7f06020d;
    public static final int il_ll_top = 0x7f06020a;
    public static final int il_lv_content = 0x7f06020e;
    /**
     * The ten ili_ fields fill 0x20f to 0x218, from ili_rl_all 0x20f to ili_tv_who 0x218;
     * ili_tv_allnum 0x216 is just below ili_tv_agreenum 0x217.
     */
    public static final int ili_iv_head = 0x7f060210;
    public static final int ili_ll_left = 0x7f060211;
    public static final int ili_rl_all = 0x7f06020f;
    public static final int ili_tv_agreenum = 0x7f060217;
    public static final int ili_tv_allnum = 0x7f060216;
    public static final int ili_tv_name = 0x7f060212;
    public static final int ili_tv_state = 0x7f060215;
    public static final int ili_tv_time = 0x7f060213;
    public static final int ili_tv_where = 0x7f060214;
    public static final int ili_tv_who = 0x7f060218;
    /**
     * image at 0x137 is a separate field from drag_list_item_image at 0x13c, five offsets higher,
     * so the two names cannot be swapped for each other.
     */
    public static final int image = 0x7f060137;
    /**
     * The ip_ fields fill 0x219 to 0x227 except 0x220, which is relativeLayout; ip_iv_addpeople_1
     * to ip_iv_addpeople_4 are consecutive at 0x21b to 0x21e, matching their digits.
     */
    public static final int ip_btn_addwhere = 0x7f06021f;
    public static final int ip_btn_selperson = 0x7f06021a;
    public static final int ip_iv_addpeople_1 = 0x7f06021b;
    public static final int ip_iv_addpeople_2 = 0x7f06021c;
    public static final int ip_iv_addpeople_3 = 0x7f06021d;
    public static final int ip_iv_addpeople_4 = 0x7f06021e;
    public static final int ip_iv_author = 0x7f060226;
    public static final int ip_iv_map = 0x7f060221;
    public static final int ip_ll_selperson = 0x7f060219;
    public static final int ip_ll_time = 0x7f060224;
    public static final int ip_ll_where = 0x7f060222;
    public static final int ip_tv_content = 0x7f060227;
    public static final int ip_tv_time = 0x7f060225;
    public static final int ip_tv_where = 0x7f060223;
    public static final int ipf_et_search = 0x7f060229;
    public static final int ipf_lv_content = 0x7f06022b;
    public static final int ipf_rl_mid = 0x7f06022a;
    public static final int ipf_rl_top = 0x7f060228;
    public static final int ipoui_iv_gou = 0x7f06022f;
    public static final int ipoui_iv_head = 0x7f06022c;
    public static final int ipoui_iv_name = 0x7f06022d;
    public static final int ipoui_iv_select = 0x7f06022e;
    public static final int ips_et_search = 0x7f060231;
    public static final int ips_hscroll_topgall = 0x7f060233;
    public static final int ips_ib_search = 0x7f060232;
    /**
     * ips_linearly_topgall 0x234 and ips_listv_content 0x235 are followed by linearLayout2 0x236,
     * ips_txt_nowwhere 0x237 and textView2 0x238, so two generic names sit inside the ips_ span.
     */
    public static final int ips_linearly_topgall = 0x7f060234;
    public static final int ips_listv_content = 0x7f060235;
    public static final int ips_ll_top = 0x7f060230;
    public static final int ips_txt_nowwhere = 0x7f060237;
    /**
     * The ipsp_ values are not contiguous: ipsp_gallery_topgall 0x239 and ipsp_lv_users 0x23a,
     * then ipsp_rl_top 0x23b and ipsp_et_top 0x23c, then the ipspa_ fields at 0x23d to 0x23f
     * before ipsp_sb_top 0x240.
     */
    public static final int ipsp_et_top = 0x7f06023c;
    public static final int ipsp_gallery_topgall = 0x7f060239;
    public static final int ipsp_lv_users = 0x7f06023a;
    public static final int ipsp_rl_top = 0x7f06023b;
    public static final int ipsp_sb_top = 0x7f060240;
    public static final int ipspa_lv_content = 0x7f06023d;
    public static final int ipspa_lv_search_content = 0x7f06023e;
    public static final int ipspa_sb_bar = 0x7f06023f;
    public static final int ipspnai_iv_left = 0x7f060241;
    public static final int ipsw_btn_circle = 0x7f060246;
    public static final int ipsw_btn_mode = 0x7f060244;
    public static final int ipsw_btn_search = 0x7f060245;
    public static final int ipsw_btn_type = 0x7f060247;
    public static final int ipsw_lv_content = 0x7f060242;
    public static final int ipsw_rl_top = 0x7f060243;
    /**
     * ipt_ holds 0x248 to 0x24f; each _tishi field is two below its partner, ipt_tv_invite_tishi
     * 0x249 against ipt_tv_invite 0x24b and ipt_tv_where_tishi 0x24a against ipt_tv_where 0x24c.
     */
    public static final int ipt_et_content = 0x7f06024f;
    public static final int ipt_rl_top = 0x7f060248;
    public static final int ipt_tv_date = 0x7f06024d;
    public static final int ipt_tv_invite = 0x7f06024b;
    public static final int ipt_tv_invite_tishi = 0x7f060249;
    public static final int ipt_tv_time = 0x7f06024e;
    public static final int ipt_tv_where = 0x7f06024c;
    public static final int ipt_tv_where_tishi = 0x7f06024a;
    /**
     * ir_et_content 0x253 falls between ir_rb_third 0x252 and ir_rb_fourth 0x254, so the four
     * ir_rb_ values are not consecutive even though ir_rb_first to ir_rb_third sit at 0x250 to
     * 0x252.
     */
    public static final int ir_et_content = 0x7f060253;
    public static final int ir_rb_first = 0x7f060250;
    public static final int ir_rb_fourth = 0x7f060254;
    public static final int ir_rb_second = 0x7f060251;
    public static final int ir_rb_third = 0x7f060252;
    public static final int l_btn_login = 0x7f060259;
    public static final int l_etxt_password = 0x7f060256;
    public static final int l_etxt_username = 0x7f060255;
    public static final int l_tv_version = 0x7f060258;
    /**
     * lable 0x18 fills the one gap in the actionbar_ range 0x12 to 0x2e, between
     * actionbar_right_numicon 0x17 and actionbar_right_firstlayout 0x19.
     */
    public static final int lable = 0x7f060018;
    public static final int left = 0x7f060007;
    /**
     * leftButton 0x1df, title 0x1e0 and rightButton 0x1e1 follow titlebar 0x1de in one run; they
     * are separate from fl_leftButton 0x170, fl_rightButton 0x174 and fl_titlebar 0x16f.
     */
    public static final int leftButton = 0x7f0601df;
    public static final int left_tv = 0x7f060314;
    public static final int linear = 0x7f060313;
    /**
     * linearLayout1 0x2d5 sits inside the rf_ block, between rf_ll_top 0x2d4 and rf_tv_top 0x2d6,
     * while linearLayout2 is far away at 0x236.
     */
    public static final int linearLayout1 = 0x7f0602d5;
    public static final int linearLayout2 = 0x7f060236;
    /**
     * m_rg_radio 0x25b is followed by radio_button3 0x25c and radio_button4 0x25d, so these two
     * radio_button names are far from radio_button0 to radio_button2 at 0x1fb to 0x1fd.
     */
    public static final int m_rg_radio = 0x7f06025b;
    public static final int mailBtn = 0x7f06030b;
    /**
     * The mail_ fields span 0x291 to 0x29a, with progressBar1 0x295 between mail_rlt_contentpro
     * 0x294 and mail_tv_protip 0x296; mailBtn 0x30b is not part of that run.
     */
    public static final int mail_btn_back = 0x7f060297;
    public static final int mail_btn_sure0 = 0x7f06029a;
    public static final int mail_imgBtn_photo_tips = 0x7f060299;
    public static final int mail_llt_content = 0x7f060292;
    public static final int mail_llt_photo_tip = 0x7f060298;
    public static final int mail_rlt_buttonpingone = 0x7f060293;
    public static final int mail_rlt_contentpro = 0x7f060294;
    public static final int mail_rlt_main = 0x7f060291;
    public static final int mail_tv_protip = 0x7f060296;
    public static final int main = 0x7f060284;
    /**
     * main_btn_btnOk 0x27f is the highest main_ value; the nine main_ fields run from
     * main_rlt_linearLayoutRoot 0x277 and end just before adapter_img_Thumb 0x280.
     */
    public static final int main_btn_btnOk = 0x7f06027f;
    public static final int main_gv_gridView = 0x7f06027a;
    public static final int main_in_empty_view_layout = 0x7f06027c;
    public static final int main_llt_buttons = 0x7f06027b;
    public static final int main_llt_txt_linear = 0x7f060278;
    public static final int main_llt_txt_tip = 0x7f06027d;
    public static final int main_rlt_linearLayoutRoot = 0x7f060277;
    public static final int main_tv_txt_select_photos = 0x7f060279;
    public static final int main_tv_txt_tips = 0x7f06027e;
    public static final int maintest = 0x7f06012d;
    public static final int mesBtn = 0x7f06030a;
    public static final int message_cb = 0x7f0602d1;
    public static final int mins = 0x7f0603c2;
    /**
     * The ml_ fields run from ml_ll_all 0x25e to ml_tv_tab4 0x26b, grouped per tab: ml_rl_tab1
     * 0x25f, ml_iv_tab1 0x260, ml_ib_fengwen 0x261, ml_tv_tab1 0x262, then for tabs 2 to 4 an
     * ml_rl_, an ml_ib_ and an ml_tv_ field at three consecutive values each.
     */
    public static final int ml_ib_fengwen = 0x7f060261;
    public static final int ml_ib_home = 0x7f06026a;
    public static final int ml_ib_party = 0x7f060267;
    public static final int ml_ib_shop = 0x7f060264;
    public static final int ml_iv_tab1 = 0x7f060260;
    public static final int ml_ll_all = 0x7f06025e;
    public static final int ml_rl_tab1 = 0x7f06025f;
    public static final int ml_rl_tab2 = 0x7f060263;
    public static final int ml_rl_tab3 = 0x7f060266;
    public static final int ml_rl_tab4 = 0x7f060269;
    public static final int ml_tv_tab1 = 0x7f060262;
    public static final int ml_tv_tab2 = 0x7f060265;
    public static final int ml_tv_tab3 = 0x7f060268;
    public static final int ml_tv_tab4 = 0x7f06026b;
    public static final int multiple = 0x7f06000d;
    public static final int myButton1 = 0x7f06012b;
    public static final int myButton2 = 0x7f06012c;
    public static final int newPassword_et = 0x7f060317;
    public static final int newtitle = 0x7f060033;
    /**
     * nfg_vp_pager 0x26c precedes nfg_cpi_indicator 0x26d, and nfgi_iv_image 0x26e precedes
     * nfgi_btn_into 0x26f, both pairs opposite to their alphabetical order.
     */
    public static final int nfg_cpi_indicator = 0x7f06026d;
    public static final int nfg_vp_pager = 0x7f06026c;
    public static final int nfgi_btn_into = 0x7f06026f;
    public static final int nfgi_iv_image = 0x7f06026e;
    /**
     * nickname_tv 0x400 sits between us_ll_first 0x3ff and us_button_nickname 0x401 within the us_
     * block.
     */
    public static final int nickname_tv = 0x7f060400;
    /**
     * none is offset 0x00, the lowest value, so 0x7f060000 (decimal 2131099648) is the floor of
     * the range; every constant here is below 0x80000000 and is therefore a positive int.
     */
    public static final int none = 0x7f060000;
    public static final int pa_iv_main = 0x7f06029c;
    public static final int pa_ll_list = 0x7f06029b;
    /**
     * page_indicator_other 0x419 follows paged_view 0x418, with paged_view_person 0x416 and first
     * 0x417 just before, so the four names form one run near the top of the range.
     */
    public static final int page_indicator_other = 0x7f060419;
    public static final int paged_view = 0x7f060418;
    public static final int paged_view_person = 0x7f060416;
    public static final int party_cb = 0x7f0602d3;
    /**
     * The eight pbd_ fields take 0x29d to 0x2a4 after pa_ll_list 0x29b and pa_iv_main 0x29c; the
     * t2l_ fields follow at 0x2a5 to 0x2a7, with t2l_btn_quxiaotime below t2l_btn_entertime.
     */
    public static final int pbd_iv_headimg = 0x7f06029d;
    public static final int pbd_tv_chakan = 0x7f0602a2;
    public static final int pbd_tv_city = 0x7f0602a0;
    public static final int pbd_tv_guanzhu = 0x7f0602a1;
    public static final int pbd_tv_invite = 0x7f0602a4;
    public static final int pbd_tv_mail = 0x7f0602a3;
    public static final int pbd_tv_sex = 0x7f06029f;
    public static final int pbd_tv_username = 0x7f06029e;
    public static final int pcl_tv_tishi = 0x7f0602a8;
    public static final int phoneNum = 0x7f06030c;
    public static final int pl_btn_login = 0x7f0602ad;
    public static final int pl_et_pwd = 0x7f0602ac;
    public static final int pl_et_username = 0x7f0602ab;
    public static final int pl_ibtn_close = 0x7f0602aa;
    public static final int pl_ll_close = 0x7f0602a9;
    public static final int pn_rl_fw = 0x7f0602cc;
    public static final int pn_rl_jh = 0x7f0602d2;
    public static final int pn_rl_pl = 0x7f0602ce;
    public static final int pn_rl_sx = 0x7f0602d0;
    /**
     * pn_switch_all 0x2ca and pn_tv_tishi 0x2cb come before pn_rl_fw 0x2cc, which opens the run
     * where pn_rl_ fields alternate with the _cb fields.
     */
    public static final int pn_switch_all = 0x7f0602ca;
    public static final int pn_tv_tishi = 0x7f0602cb;
    public static final int ppm_ll_first = 0x7f0602ae;
    public static final int ppm_ll_second = 0x7f0602af;
    public static final int progressBar1 = 0x7f060295;
    /**
     * promit 0x309 starts a run of mixed names: mesBtn 0x30a, mailBtn 0x30b, phoneNum 0x30c,
     * promit_lable_tv 0x30d, spm_btn_resent 0x30e, then sl_et_content 0x30f, sl_ib_close 0x310 and
     * sl_ib_searchbtn 0x311.
     */
    public static final int promit = 0x7f060309;
    public static final int promit_lable_tv = 0x7f06030d;
    /**
     * The nineteen ps_ fields span 0x2b0 to 0x2c2, after ppm_ll_first 0x2ae and ppm_ll_second
     * 0x2af; ps_unlike 0x2c2 is last, and psd_ continues at 0x2c3.
     */
    public static final int ps_btn_enter = 0x7f0602bc;
    public static final int ps_iv_at = 0x7f0602bb;
    public static final int ps_iv_bgimg = 0x7f0602bd;
    public static final int ps_iv_history = 0x7f0602b5;
    public static final int ps_iv_like = 0x7f0602b7;
    public static final int ps_iv_mess = 0x7f0602bf;
    public static final int ps_iv_overlay = 0x7f0602b3;
    public static final int ps_iv_souchang = 0x7f0602c1;
    public static final int ps_iv_unlike = 0x7f0602b9;
    public static final int ps_iv_wish = 0x7f0602b2;
    public static final int ps_rl_at = 0x7f0602ba;
    public static final int ps_rl_btnwrapper = 0x7f0602b0;
    public static final int ps_rl_history = 0x7f0602b4;
    public static final int ps_rl_like = 0x7f0602b6;
    public static final int ps_rl_mess = 0x7f0602be;
    public static final int ps_rl_souchang = 0x7f0602c0;
    public static final int ps_rl_unlike = 0x7f0602b8;
    public static final int ps_rl_wish = 0x7f0602b1;
    public static final int ps_unlike = 0x7f0602c2;
    public static final int psd_btn_comment = 0x7f0602c5;
    public static final int psd_rl_main = 0x7f0602c3;
    public static final int psd_tv_infotishi = 0x7f0602c4;
    public static final int ptrh_iv_photo_timeline = 0x7f0600c0;
    public static final int ptrh_statestr = 0x7f0600bf;
    public static final int ptrh_username = 0x7f0600be;
    /**
     * The four pull_to_refresh_ fields run progress 0x2c6, image 0x2c7, text 0x2c8, updated_at
     * 0x2c9, directly after psd_btn_comment 0x2c5.
     */
    public static final int pull_to_refresh_image = 0x7f0602c7;
    public static final int pull_to_refresh_progress = 0x7f0602c6;
    public static final int pull_to_refresh_text = 0x7f0602c8;
    public static final int pull_to_refresh_updated_at = 0x7f0602c9;
    public static final int pvw_iv_headimg = 0x7f060270;
    public static final int pvw_tv_content = 0x7f060274;
    public static final int pvw_tv_lianxiren = 0x7f060272;
    public static final int pvw_tv_username = 0x7f060271;
    public static final int pvw_tv_where = 0x7f060273;
    public static final int radio_button0 = 0x7f0601fb;
    public static final int radio_button1 = 0x7f0601fc;
    public static final int radio_button2 = 0x7f0601fd;
    public static final int radio_button3 = 0x7f06025c;
    public static final int radio_button4 = 0x7f06025d;
    public static final int relativeLayout = 0x7f060220;
    /**
     * relativeLayout1 0xa9 sits in the blain_ span, between blain_tv_response_text 0xa8 and
     * blain_tv_juli 0xaa, while relativeLayout without a digit is at 0x220 in the ip_ span.
     */
    public static final int relativeLayout1 = 0x7f0600a9;
    public static final int repeat_btn = 0x7f060316;
    /**
     * rf_ continues from rf_tv_top 0x2d6 through rf_btn_norecive 0x2d7, rf_btn_resentcode 0x2d8,
     * rf_etxt_code 0x2d9, rf_etxt_nickname 0x2da, rf_etxt_pwd 0x2db and rf_chkbox_agree 0x2dc to
     * rf_tv_xiyi 0x2dd.
     */
    public static final int rf_btn_norecive = 0x7f0602d7;
    public static final int rf_btn_resentcode = 0x7f0602d8;
    public static final int rf_chkbox_agree = 0x7f0602dc;
    public static final int rf_etxt_code = 0x7f0602d9;
    public static final int rf_etxt_nickname = 0x7f0602da;
    public static final int rf_etxt_pwd = 0x7f0602db;
    public static final int rf_ll_top = 0x7f0602d4;
    public static final int rf_tv_top = 0x7f0602d6;
    public static final int rf_tv_xiyi = 0x7f0602dd;
    public static final int right = 0x7f060008;
    public static final int rightButton = 0x7f0601e1;
    public static final int rq_btn_sent = 0x7f0602e0;
    public static final int rq_tv_top = 0x7f0602de;
    public static final int rq_tv_top2 = 0x7f0602df;
    /**
     * The 32 rs_ fields fill 0x2e1 to 0x300 without a gap, from rs_ll_top 0x2e1 to rs_btn_upphoto
     * 0x300; btom at 0x301 comes next.
     */
    public static final int rs_btn_upphoto = 0x7f060300;
    public static final int rs_et_photonum = 0x7f0602fb;
    public static final int rs_etxt_email = 0x7f0602e8;
    public static final int rs_etxt_msnpwd = 0x7f0602f6;
    public static final int rs_etxt_msnusername = 0x7f0602f4;
    public static final int rs_etxt_personname = 0x7f0602f2;
    public static final int rs_etxt_school = 0x7f0602ee;
    public static final int rs_etxt_work = 0x7f0602ec;
    public static final int rs_iv_change = 0x7f0602ff;
    public static final int rs_iv_fengm = 0x7f0602fa;
    public static final int rs_iv_fengm_back = 0x7f0602f9;
    public static final int rs_iv_head = 0x7f0602e3;
    public static final int rs_ll_brithday = 0x7f0602ef;
    public static final int rs_ll_city = 0x7f0602e9;
    public static final int rs_ll_first = 0x7f0602fe;
    public static final int rs_ll_head = 0x7f0602e2;
    public static final int rs_ll_msnpwd = 0x7f0602f5;
    public static final int rs_ll_msnusername = 0x7f0602f3;
    public static final int rs_ll_school = 0x7f0602ed;
    public static final int rs_ll_top = 0x7f0602e1;
    public static final int rs_ll_work = 0x7f0602eb;
    /**
     * rs_tg_sex 0x2e4 is followed by rs_rb_m 0x2e5 and rs_rb_f 0x2e6, so the two rs_rb_ values are
     * in the reverse of their alphabetical order.
     */
    public static final int rs_rb_f = 0x7f0602e6;
    public static final int rs_rb_m = 0x7f0602e5;
    public static final int rs_rl_btm = 0x7f0602fd;
    public static final int rs_rl_fengm = 0x7f0602f7;
    public static final int rs_rl_fengmimg = 0x7f0602f8;
    public static final int rs_tg_sex = 0x7f0602e4;
    public static final int rs_tv_birthday = 0x7f0602f1;
    public static final int rs_tv_birthday_tishi = 0x7f0602f0;
    public static final int rs_tv_city = 0x7f0602ea;
    public static final int rs_tv_email = 0x7f0602e7;
    public static final int rs_tv_phonenum = 0x7f0602fc;
    public static final int ru_btn_left = 0x7f060302;
    public static final int ru_btn_right = 0x7f060303;
    public static final int ru_lv_content = 0x7f060304;
    public static final int rui_iv_head = 0x7f060305;
    public static final int rui_iv_name = 0x7f060306;
    public static final int rui_iv_select = 0x7f060307;
    public static final int rx_wv_content = 0x7f060308;
    /**
     * The seventeen sa_ fields fill 0x319 to 0x329; sa_tv_shoptypetishi 0x31d is one below
     * sa_tv_shoptype 0x31e, and sa_tv_shopcitytishi 0x320 is one below sa_tv_shopcity 0x321.
     */
    public static final int sa_btn_findmy = 0x7f060325;
    public static final int sa_btn_savewhere = 0x7f060329;
    public static final int sa_et_shopaddress = 0x7f06031b;
    public static final int sa_et_shopname = 0x7f06031a;
    public static final int sa_iv_centreicon = 0x7f060328;
    public static final int sa_iv_overlay = 0x7f060323;
    public static final int sa_ll_top = 0x7f060319;
    public static final int sa_mv_map = 0x7f060322;
    public static final int sa_rl_btom = 0x7f06031f;
    public static final int sa_rl_shoptype = 0x7f06031c;
    public static final int sa_rl_tishibtom = 0x7f060324;
    public static final int sa_rl_tishitop = 0x7f060327;
    public static final int sa_tv_shopcity = 0x7f060321;
    public static final int sa_tv_shopcitytishi = 0x7f060320;
    public static final int sa_tv_shoptype = 0x7f06031e;
    public static final int sa_tv_shoptypetishi = 0x7f06031d;
    public static final int sa_tv_where = 0x7f060326;
    public static final int sar_lv_content = 0x7f06032a;
    public static final int sari_iv_content = 0x7f06032b;
    public static final int save = 0x7f060138;
    /**
     * sc_et_5, sc_et_6 and sc_et_7 are consecutive at 0x32c to 0x32e, right after the sar_ pair at
     * 0x32a and 0x32b, and the other sc_ fields continue to 0x33a.
     */
    public static final int sc_et_5 = 0x7f06032c;
    public static final int sc_et_6 = 0x7f06032d;
    public static final int sc_et_7 = 0x7f06032e;
    public static final int sc_et_search = 0x7f060333;
    public static final int sc_hscroll_topgall = 0x7f060335;
    public static final int sc_ib_search = 0x7f060334;
    public static final int sc_imgv_addphoto = 0x7f060331;
    public static final int sc_linearly_topgall = 0x7f060336;
    public static final int sc_listview_hotwherelist = 0x7f06033a;
    public static final int sc_ll_addphoto = 0x7f06032f;
    public static final int sc_ll_left = 0x7f060337;
    public static final int sc_ll_right = 0x7f060338;
    public static final int sc_ll_top = 0x7f060332;
    public static final int sc_tv_addphoto = 0x7f060330;
    public static final int sc_txt_hotwhere = 0x7f060339;
    public static final int sci_tv_name = 0x7f06033b;
    /**
     * The sdiv_ fields span 0x33c to 0x34f apart from sdiv_ll_shopaddress, which is at 0x1bc
     * inside the hmad_ span; sdiv_btn_renling 0x34e and sdiv_btn_error 0x34f are the two highest.
     */
    public static final int sdiv_btn_error = 0x7f06034f;
    public static final int sdiv_btn_renling = 0x7f06034e;
    public static final int sdiv_iv_shop_photo = 0x7f06033e;
    public static final int sdiv_iv_shop_photo_overlay = 0x7f06033f;
    public static final int sdiv_iv_shopv = 0x7f060340;
    public static final int sdiv_ll_alreadyrenlin = 0x7f06034d;
    public static final int sdiv_ll_fensi = 0x7f060344;
    public static final int sdiv_ll_guanzhu = 0x7f060342;
    public static final int sdiv_ll_items = 0x7f06034c;
    public static final int sdiv_ll_phone = 0x7f060348;
    public static final int sdiv_ll_shopaddress = 0x7f0601bc;
    public static final int sdiv_ll_shopinvite = 0x7f060346;
    public static final int sdiv_rl_shop_photo = 0x7f06033d;
    public static final int sdiv_rl_top = 0x7f06033c;
    public static final int sdiv_tv_fensi = 0x7f060345;
    public static final int sdiv_tv_guanzhu = 0x7f060343;
    public static final int sdiv_tv_shopaddress = 0x7f060347;
    public static final int sdiv_tv_shopintro = 0x7f06034b;
    public static final int sdiv_tv_shopintro_tishi = 0x7f06034a;
    public static final int sdiv_tv_shopname = 0x7f060341;
    public static final int sdiv_tv_shopphone = 0x7f060349;
    /**
     * sdlv_lv_content 0x350 and sdlv_fl_empty 0x351 follow the sdiv_ fields, and sdn_ takes 0x352
     * to 0x358, with sdn_rl_tab1 to sdn_rl_tab4 consecutive at 0x354 to 0x357.
     */
    public static final int sdlv_fl_empty = 0x7f060351;
    public static final int sdlv_lv_content = 0x7f060350;
    public static final int sdn_ll_top = 0x7f060353;
    public static final int sdn_rl_tab1 = 0x7f060354;
    public static final int sdn_rl_tab2 = 0x7f060355;
    public static final int sdn_rl_tab3 = 0x7f060356;
    public static final int sdn_rl_tab4 = 0x7f060357;
    public static final int sdn_rl_top = 0x7f060352;
    public static final int sdn_vf_content = 0x7f060358;
    public static final int sdp_iv_arrow = 0x7f06035a;
    public static final int sdp_tv_friend = 0x7f060359;
    public static final int se_et_others = 0x7f060363;
    /**
     * se_rb_1 to se_rb_6 are consecutive at 0x35d to 0x362, and se_et_others follows at 0x363;
     * viewPager 0x35b and sr_lv_content 0x35c sit just below them.
     */
    public static final int se_rb_1 = 0x7f06035d;
    public static final int se_rb_2 = 0x7f06035e;
    public static final int se_rb_3 = 0x7f06035f;
    public static final int se_rb_4 = 0x7f060360;
    public static final int se_rb_5 = 0x7f060361;
    public static final int se_rb_6 = 0x7f060362;
    /**
     * second 0x37f lies between sl_sb_content 0x37e and sl_et_search 0x380, far from first at
     * 0x417, so the two ordinal names carry unrelated values.
     */
    public static final int second = 0x7f06037f;
    public static final int sfi_iv_author_photo = 0x7f060364;
    public static final int sfi_tv_shopaddress = 0x7f060366;
    public static final int sfi_tv_shopname = 0x7f060365;
    public static final int sgd_iv_content = 0x7f060367;
    public static final int sgd_tv_content = 0x7f06036a;
    public static final int sgd_tv_name = 0x7f060368;
    public static final int sgd_tv_price = 0x7f060369;
    public static final int shop_name_assist = 0x7f06010a;
    /**
     * The fourteen shophomepage_ fields fill 0x36b to 0x378, from shophomepage_msv_perent to
     * shophomepage_iv_image, and shophomepageweb_wv_url takes 0x379 right after.
     */
    public static final int shophomepage_cpi_indicator = 0x7f06036f;
    public static final int shophomepage_iv_image = 0x7f060378;
    public static final int shophomepage_ll_background = 0x7f06036d;
    public static final int shophomepage_ll_bcinema = 0x7f060374;
    public static final int shophomepage_ll_bfoot = 0x7f060372;
    public static final int shophomepage_ll_bleisure = 0x7f060373;
    public static final int shophomepage_ll_bmore = 0x7f060375;
    public static final int shophomepage_ll_esditors = 0x7f060377;
    public static final int shophomepage_ll_firends = 0x7f060376;
    public static final int shophomepage_ll_gap = 0x7f060370;
    public static final int shophomepage_ll_kinds = 0x7f060371;
    public static final int shophomepage_msv_perent = 0x7f06036b;
    public static final int shophomepage_rl_picture = 0x7f06036c;
    public static final int shophomepage_vp_pager = 0x7f06036e;
    public static final int shophomepageweb_wv_url = 0x7f060379;
    public static final int showcase_btn_closed = 0x7f0603bb;
    public static final int showcase_fl_picture = 0x7f0603b9;
    public static final int showcase_rl_picture = 0x7f0603b8;
    public static final int showcase_tv_tip = 0x7f0603ba;
    public static final int sil_gv_content = 0x7f06037a;
    public static final int sili_iv_content = 0x7f06037b;
    public static final int sili_tv_content = 0x7f06037c;
    public static final int single = 0x7f06000c;
    /**
     * The sl_ fields lie in three places: sl_rl_top at 0xff; sl_et_content, sl_ib_close and
     * sl_ib_searchbtn at 0x30f to 0x311; and sl_lv_content, sl_sb_content, sl_et_search and
     * sl_ib_search at 0x37d, 0x37e, 0x380 and 0x381.
     */
    public static final int sl_et_content = 0x7f06030f;
    public static final int sl_et_search = 0x7f060380;
    public static final int sl_ib_close = 0x7f060310;
    public static final int sl_ib_search = 0x7f060381;
    public static final int sl_ib_searchbtn = 0x7f060311;
    public static final int sl_lv_content = 0x7f06037d;
    public static final int sl_rl_top = 0x7f0600ff;
    public static final int sl_sb_content = 0x7f06037e;
    public static final int slc_lv_content = 0x7f060382;
    public static final int sm_mv_map = 0x7f060383;
    public static final int sm_rl_mylocation = 0x7f060384;
    public static final int sm_rl_shoplocation = 0x7f060385;
    public static final int snai_tv_name = 0x7f060386;
    public static final int spm_btn_resent = 0x7f06030e;
    /**
     * sr_ has two runs: sr_lv_content alone at 0x35c, and sr_ll_top, sr_btn_citybtn,
     * sr_btn_fenleibtn, sr_ptrlv_content and sr_fl_empty at 0x387 to 0x38b.
     */
    public static final int sr_btn_citybtn = 0x7f060388;
    public static final int sr_btn_fenleibtn = 0x7f060389;
    public static final int sr_fl_empty = 0x7f06038b;
    public static final int sr_ll_top = 0x7f060387;
    public static final int sr_lv_content = 0x7f06035c;
    public static final int sr_ptrlv_content = 0x7f06038a;
    public static final int srfi_iv_shop_photo = 0x7f06038d;
    public static final int srfi_iv_shop_photo_overlay = 0x7f06038e;
    public static final int srfi_iv_shopv = 0x7f06038f;
    public static final int srfi_ll_reply = 0x7f060392;
    /**
     * srfi_reply_one 0x393, srfi_reply_two 0x394, srfi_reply_three 0x395 and srfi_reply_btm 0x396
     * count up in spoken order rather than their alphabetical listing, after srfi_ll_reply 0x392.
     */
    public static final int srfi_reply_btm = 0x7f060396;
    public static final int srfi_reply_one = 0x7f060393;
    public static final int srfi_reply_three = 0x7f060395;
    public static final int srfi_reply_two = 0x7f060394;
    public static final int srfi_rl_shop_photo = 0x7f06038c;
    public static final int srfi_tv_shopaddress = 0x7f060391;
    public static final int srfi_tv_shopname = 0x7f060390;
    public static final int srfri_ll_divier = 0x7f060399;
    public static final int srfri_tv_content = 0x7f060398;
    public static final int srfri_tv_name = 0x7f060397;
    /**
     * sri_ fills 0x39a to 0x3a1 and has the same shape as srfi_: the _rl_shop_photo,
     * _iv_shop_photo, _iv_shop_photo_overlay and _iv_shopv names are consecutive in both, at 0x39a
     * to 0x39d here and 0x38c to 0x38f for srfi_.
     */
    public static final int sri_iv_shop_photo = 0x7f06039b;
    public static final int sri_iv_shop_photo_overlay = 0x7f06039c;
    public static final int sri_iv_shopv = 0x7f06039d;
    public static final int sri_rl_shop_photo = 0x7f06039a;
    public static final int sri_tv_editor_content = 0x7f0603a1;
    public static final int sri_tv_shopaddress = 0x7f06039f;
    public static final int sri_tv_shopname = 0x7f06039e;
    public static final int sri_tv_shoppic = 0x7f0603a0;
    public static final int ss_et_search = 0x7f0603a3;
    public static final int ss_ib_search = 0x7f0603a4;
    public static final int ss_lv_content = 0x7f0603a2;
    public static final int stp_wv_content = 0x7f0603a5;
    public static final int stroke = 0x7f060005;
    public static final int suggestion_tv = 0x7f0603bc;
    /**
     * syd_rl_main 0x3a6, sydh_ll_btom 0x3a7 and syd_lv_content 0x3a8 interleave the syd_ and sydh_
     * prefixes; the remaining thirteen sydh_ fields take 0x3a9 to 0x3b5.
     */
    public static final int syd_lv_content = 0x7f0603a8;
    public static final int syd_rl_main = 0x7f0603a6;
    public static final int sydh_btn_huoqu = 0x7f0603b4;
    public static final int sydh_iv_img = 0x7f0603b3;
    public static final int sydh_ll_btom = 0x7f0603a7;
    /**
     * sydh_ll_sc, sydh_ll_pl and sydh_ll_zf at 0x3a9, 0x3ab and 0x3ad are each followed by the
     * count field with the same letters: sydh_tv_scnum 0x3aa, sydh_tv_plnum 0x3ac and
     * sydh_tv_zfnum 0x3ae.
     */
    public static final int sydh_ll_pl = 0x7f0603ab;
    public static final int sydh_ll_sc = 0x7f0603a9;
    public static final int sydh_ll_zf = 0x7f0603ad;
    public static final int sydh_tv_content = 0x7f0603af;
    public static final int sydh_tv_more = 0x7f0603b2;
    public static final int sydh_tv_plnum = 0x7f0603ac;
    public static final int sydh_tv_scnum = 0x7f0603aa;
    public static final int sydh_tv_time = 0x7f0603b5;
    public static final int sydh_tv_youxiaoqi = 0x7f0603b1;
    public static final int sydh_tv_zfnum = 0x7f0603ae;
    public static final int sydh_tv_zuhe = 0x7f0603b0;
    public static final int syi_iv_pic = 0x7f0603b6;
    public static final int syi_tv_content = 0x7f0603b7;
    public static final int t2l_btn_entertime = 0x7f0602a6;
    public static final int t2l_btn_quxiaotime = 0x7f0602a5;
    public static final int t2l_tv_time = 0x7f0602a7;
    public static final int testimg = 0x7f0600bd;
    public static final int text = 0x7f06041b;
    public static final int textView1 = 0x7f0601b8;
    public static final int textView2 = 0x7f060238;
    /**
     * time2_weekday 0x3be is one below time2_monthday 0x3bf, and day 0x3c0 follows directly.
     */
    public static final int time2_monthday = 0x7f0603bf;
    public static final int time2_weekday = 0x7f0603be;
    public static final int timeline_track = 0x7f0600ba;
    public static final int title = 0x7f0601e0;
    public static final int titlebar = 0x7f0601de;
    public static final int top = 0x7f060004;
    public static final int topLable = 0x7f060312;
    public static final int triangle = 0x7f060001;
    /**
     * tv_head 0x3dd lies between uie_iv_head 0x3dc and uie_iv_head_overlay 0x3de, so the uie_
     * fields spanning 0x3dc to 0x3ea are not contiguous.
     */
    public static final int tv_head = 0x7f0603dd;
    public static final int tv_total = 0x7f0603bd;
    public static final int ud_btn_cancel = 0x7f0603c7;
    public static final int ud_btn_download = 0x7f0603c5;
    public static final int ud_btn_ignore = 0x7f0603c6;
    public static final int ud_tv_content = 0x7f0603c4;
    public static final int ug_btn_login = 0x7f0603ca;
    public static final int ug_btn_register = 0x7f0603c9;
    public static final int ug_lv_content = 0x7f0603cb;
    public static final int ug_rl_btm = 0x7f0603c8;
    /**
     * The sixteen ui_ fields fill 0x3cc to 0x3db, from ui_rl_top to ui_tv_fensi; ui_rl_hisfengwen,
     * ui_rl_guanzhuuser, ui_rl_guanshushop and ui_rl_fensi are each one below the ui_tv_ field
     * with the same ending, for example 0x3da and 0x3db for fensi.
     */
    public static final int ui_iv_photo_timeline = 0x7f0603cf;
    public static final int ui_rl_fensi = 0x7f0603da;
    public static final int ui_rl_guanshushop = 0x7f0603d8;
    public static final int ui_rl_guanzhuuser = 0x7f0603d6;
    public static final int ui_rl_header = 0x7f0603cd;
    public static final int ui_rl_hisfengwen = 0x7f0603d4;
    public static final int ui_rl_invite = 0x7f0603d2;
    public static final int ui_rl_mail = 0x7f0603d3;
    public static final int ui_rl_top = 0x7f0603cc;
    public static final int ui_tv_city = 0x7f0603d0;
    public static final int ui_tv_fensi = 0x7f0603db;
    public static final int ui_tv_guanshushop = 0x7f0603d9;
    public static final int ui_tv_guanzhuuser = 0x7f0603d7;
    public static final int ui_tv_hisfengwen = 0x7f0603d5;
    public static final int ui_tv_myselfinfo = 0x7f0603d1;
    public static final int ui_tv_username = 0x7f0603ce;
    public static final int uie_brithday_tishi = 0x7f0603e8;
    public static final int uie_btn_edithead = 0x7f0603df;
    public static final int uie_et_nickname = 0x7f0603e0;
    public static final int uie_et_qianming = 0x7f0603ea;
    public static final int uie_et_school = 0x7f0603e6;
    public static final int uie_et_work = 0x7f0603e5;
    public static final int uie_iv_head = 0x7f0603dc;
    public static final int uie_iv_head_overlay = 0x7f0603de;
    public static final int uie_ll_birthday = 0x7f0603e7;
    public static final int uie_ll_city = 0x7f0603e2;
    public static final int uie_tv_birthday = 0x7f0603e9;
    public static final int uie_tv_city = 0x7f0603e4;
    public static final int uie_tv_city_tishi = 0x7f0603e3;
    public static final int uie_tv_email = 0x7f0603e1;
    /**
     * um_ptrslv_content 0x3f7 falls between umi_tv_who 0x3f6 and umli_iv_arrow 0x3f8, after the
     * uma_, umd_, umdi_ and umi_ fields that run from 0x3eb.
     */
    public static final int um_ptrslv_content = 0x7f0603f7;
    public static final int uma_ll_top = 0x7f0603ec;
    public static final int uma_lv_content = 0x7f0603eb;
    public static final int uma_sb_content = 0x7f0603ed;
    public static final int umd_et_content = 0x7f0603ef;
    public static final int umd_iv_biaoqing = 0x7f0603f0;
    public static final int umd_ll_iuput = 0x7f0603ee;
    public static final int umd_lv_content = 0x7f0603f1;
    public static final int umdi_iv_head = 0x7f0603f2;
    public static final int umdi_tv_content = 0x7f0603f3;
    public static final int umdi_tv_time = 0x7f0603f4;
    public static final int umi_iv_head = 0x7f0603f5;
    public static final int umi_tv_who = 0x7f0603f6;
    public static final int umli_iv_arrow = 0x7f0603f8;
    public static final int umli_iv_head = 0x7f0603fa;
    public static final int umli_iv_shopv = 0x7f0603fb;
    public static final int umli_rl_photo = 0x7f0603f9;
    public static final int umli_tv_content = 0x7f0603fe;
    public static final int umli_tv_name = 0x7f0603fc;
    public static final int umli_tv_time = 0x7f0603fd;
    public static final int underline = 0x7f060002;
    /**
     * Apart from nickname_tv 0x400 and callPhone_btn 0x40b, the seventeen us_ fields fill 0x3ff to
     * 0x411, ending with us_btn_checkUpdate 0x411.
     */
    public static final int us_btn_about = 0x7f06040f;
    public static final int us_btn_checkUpdate = 0x7f060411;
    public static final int us_btn_suggestion = 0x7f06040d;
    public static final int us_button_modifyPwd = 0x7f060404;
    public static final int us_button_nickname = 0x7f060401;
    public static final int us_button_persondata = 0x7f060403;
    public static final int us_button_pushNotification = 0x7f060406;
    public static final int us_button_sinaNotification = 0x7f060408;
    public static final int us_ll_first = 0x7f0603ff;
    public static final int us_ll_new = 0x7f060402;
    public static final int us_ll_second = 0x7f060405;
    public static final int us_ll_sina = 0x7f060407;
    public static final int us_ll_third = 0x7f060409;
    public static final int us_rl_blogpush = 0x7f06040c;
    public static final int us_rl_discusspush = 0x7f06040e;
    public static final int us_rl_invitepush = 0x7f06040a;
    public static final int us_rl_messagepush = 0x7f060410;
    public static final int user_face_drawable = 0x7f06041f;
    /**
     * user_face_drawable 0x41f and user_faceback_drawable 0x420 are the two highest values; the
     * offset 0x420 is decimal 1056, so the top constant is 2131099648 + 1056 = 2131100704.
     */
    public static final int user_faceback_drawable = 0x7f060420;
    /**
     * userguide_img 0x412 is followed by welcome_btn_register 0x413, welcome_btn_login 0x414 and
     * welcome_fl_content 0x415, in that numeric order.
     */
    public static final int userguide_img = 0x7f060412;
    public static final int viewPager = 0x7f06035b;
    /**
     * w_tv_version 0x41a and text 0x41b follow page_indicator_other 0x419, and the whg_ fields
     * take 0x41c to 0x41e, with whg_btn_close highest.
     */
    public static final int w_tv_version = 0x7f06041a;
    public static final int welcome_btn_login = 0x7f060414;
    public static final int welcome_btn_register = 0x7f060413;
    public static final int welcome_fl_content = 0x7f060415;
    public static final int whg_btn_close = 0x7f06041e;
    public static final int whg_iv_head = 0x7f06041c;
    public static final int whg_iv_name = 0x7f06041d;
}
