/*
 * Gives each string entry of the app a fixed int identifier, held as a public static final field
 * in one final class that has no methods and no state. Android APIs such as Context.getString(int)
 * take ints like these to look up text in the app's resources. The 399 values form one unbroken
 * block from 2131492864 to 2131493262, and each value is used exactly once, but the fields are not
 * declared in value order. Each field is a constant variable, so Java copies its value into every
 * class that reads it, and a changed value reaches a caller only after that caller is recompiled.
 */
package com.pellevel.honeycomb;

/**
 * Code reads the fields directly as R$string.name. Since every value is distinct, a switch over
 * these ids cannot have two case labels with the same value, and any value added to the class must
 * avoid the 399 already in use.
 */
public final class R$string {
    /**
     * The three BLOG_LIST_ACTIVITY ids take 2131492888 to 2131492890, directly after select at
     * 2131492887. So by value they fall between select and the hp_ entries, even though they are
     * declared before app_name.
     */
    public static final int BLOG_LIST_ACTIVITY_FOLLOW = 2131492888;
    public static final int BLOG_LIST_ACTIVITY_HOT = 2131492889;
    public static final int BLOG_LIST_ACTIVITY_WHERE = 2131492890;
    /**
     * From app_name through select, the values run 2131492865 to 2131492887 in declaration order,
     * one apart. The value just below, 2131492864, belongs to hello, which is declared near the
     * end.
     */
    public static final int app_name = 2131492865;
    /**
     * switch_off and switch_on are one apart, so an offset of 0 or 1 from switch_off gives one or
     * the other: 2131492866 + 1 = 2131492867.
     */
    public static final int switch_off = 2131492866;
    public static final int switch_on = 2131492867;
    /**
     * n0 through n6 are seven consecutive ids, so nk equals n0 + k for k from 0 to 6. For example,
     * n0 + 3 gives 2131492871, the value of n3, while n0 + 7 lands on button0 (2131492875) rather
     * than on an n field.
     */
    public static final int n0 = 2131492868;
    public static final int n1 = 2131492869;
    public static final int n2 = 2131492870;
    public static final int n3 = 2131492871;
    public static final int n4 = 2131492872;
    public static final int n5 = 2131492873;
    public static final int n6 = 2131492874;
    /**
     * button0 and button1 are consecutive, 2131492875 and 2131492876, so button0 + 1 equals
     * button1.
     */
    public static final int button0 = 2131492875;
    public static final int button1 = 2131492876;
    public static final int take_photo = 2131492877;
    public static final int pick_photo = 2131492878;
    public static final int attachToContact = 2131492879;
    /**
     * photoPickerNotFoundText and photoPickerNotFoundText1 are two separate ids, 2131492880 and
     * 2131492881. The trailing 1 does not make one an alias of the other.
     */
    public static final int photoPickerNotFoundText = 2131492880;
    public static final int photoPickerNotFoundText1 = 2131492881;
    /**
     * ok and cancel are one apart. queding and quxiao, declared further down, have their own
     * values (2131492918 and 2131492919), so they share no id with these two.
     */
    public static final int ok = 2131492882;
    public static final int cancel = 2131492883;
    public static final int loading_photos = 2131492884;
    public static final int loading = 2131492885;
    public static final int select_photos = 2131492886;
    public static final int select = 2131492887;
    /**
     * The five hp_ ids run 2131492891 to 2131492895. After hp_right_btn_str the values jump to
     * 2131492924. The 28 values in between belong to dialogTitle through isAllowClick, declared at
     * the end of the class.
     */
    public static final int hp_tv_oldpwd_str = 2131492891;
    public static final int hp_tv_newfirstpwd_str = 2131492892;
    public static final int hp_tv_newfsecondpwd_str = 2131492893;
    public static final int hp_title_str = 2131492894;
    public static final int hp_right_btn_str = 2131492895;
    /**
     * From here to pn_tv_opentishi, each field is exactly one above the field before it. Within
     * this run, a field's value is 2131492924 plus its zero-based position, so
     * appVErsion_rightbtn_str at position 2 holds 2131492926.
     */
    public static final int appVersion_title_str = 2131492924;
    /**
     * The two appVErsion_ fields use a capital E, unlike appVersion_title_str. Java names are
     * case-sensitive, so references must use this exact spelling.
     */
    public static final int appVErsion_leftbtn_str = 2131492925;
    public static final int appVErsion_rightbtn_str = 2131492926;
    public static final int error_server_str = 2131492927;
    public static final int no_network_connection_toast = 2131492928;
    public static final int welcome_leftbtn_str = 2131492929;
    public static final int welcome_rightbtn_str = 2131492930;
    /**
     * The rq_mid_first, second and third ids take 2131492932 to 2131492934, and rq_mid_pwd_str and
     * rq_mid_alsent_str follow. So rq_mid_first_str + 3 gives rq_mid_pwd_str, and the three rq_btm
     * ids only start at 2131492937.
     */
    public static final int rq_top_str = 2131492931;
    public static final int rq_mid_first_str = 2131492932;
    public static final int rq_mid_second_str = 2131492933;
    public static final int rq_mid_third_str = 2131492934;
    public static final int rq_mid_pwd_str = 2131492935;
    public static final int rq_mid_alsent_str = 2131492936;
    public static final int rq_btm_firsttishi_str = 2131492937;
    public static final int rq_btm_secondtishi_str = 2131492938;
    public static final int rq_btm_thirdtishi_str = 2131492939;
    public static final int renling_title_str = 2131492940;
    public static final int call_phone_str = 2131492941;
    public static final int renling_content_str = 2131492942;
    /**
     * renling_1_str through renling_8_str run 2131492943 to 2131492950, so renling_k_str =
     * renling_1_str + k - 1.
     */
    public static final int renling_1_str = 2131492943;
    public static final int renling_2_str = 2131492944;
    public static final int renling_3_str = 2131492945;
    public static final int renling_4_str = 2131492946;
    public static final int renling_5_str = 2131492947;
    public static final int renling_6_str = 2131492948;
    public static final int renling_7_str = 2131492949;
    public static final int renling_8_str = 2131492950;
    /**
     * sc_rightbtn_str, at 2131492951, sits between the two renling runs, far from the other sc_
     * ids at 2131493033 to 2131493035.
     */
    public static final int sc_rightbtn_str = 2131492951;
    /**
     * Each renling_k_null_str is renling_k_str + 9 for k from 1 to 7. For example, 2131492946 + 9
     * = 2131492955 gives renling_4_null_str. No renling_8_null_str exists, so renling_8_str + 9
     * lands on csl_title1_str.
     */
    public static final int renling_1_null_str = 2131492952;
    public static final int renling_2_null_str = 2131492953;
    public static final int renling_3_null_str = 2131492954;
    public static final int renling_4_null_str = 2131492955;
    public static final int renling_5_null_str = 2131492956;
    public static final int renling_6_null_str = 2131492957;
    public static final int renling_7_null_str = 2131492958;
    public static final int csl_title1_str = 2131492959;
    public static final int csl_title2_str = 2131492960;
    public static final int ug_click_title_str = 2131492961;
    public static final int ug_click_text_str = 2131492962;
    public static final int ug_click_leftbtn_str = 2131492963;
    public static final int ug_click_rightbtn_str = 2131492964;
    public static final int l_etxt_username_str = 2131492965;
    public static final int l_etxt_password_str = 2131492966;
    public static final int l_chkbox_rememberpwd_str = 2131492967;
    public static final int l_btn_register_str = 2131492968;
    public static final int l_btn_login_str = 2131492969;
    public static final int l_title_srt = 2131492970;
    public static final int l_account_str = 2131492971;
    public static final int l_password_str = 2131492972;
    public static final int l_tv_forgetpwd_str = 2131492973;
    public static final int l_forgetpwd_phonenum = 2131492974;
    public static final int l_forgetpwd_pmt = 2131492975;
    public static final int l_forgetpwd_lable = 2131492976;
    public static final int l_forgetpwd_authcode = 2131492977;
    public static final int l_forgetpwd_newPassword = 2131492978;
    public static final int l_forgetpwd_confirm = 2131492979;
    /**
     * The rs_ ids come in two separate runs, 2131492980 to 2131492989 and 2131493005 to
     * 2131493026, with the rf_ ids in between. A name prefix says nothing about adjacent values.
     */
    public static final int rs_alert_title = 2131492980;
    public static final int rs_alert_text = 2131492981;
    public static final int rs_re_shuru = 2131492982;
    public static final int rs_login = 2131492983;
    public static final int rs_etxt_first_str = 2131492984;
    public static final int rs_etxt_second_str = 2131492985;
    public static final int rs_phono_hint_str = 2131492986;
    public static final int rs_etxt_change_str = 2131492987;
    public static final int rs_etxt_upphoto_str = 2131492988;
    public static final int rs_etxt_success_str = 2131492989;
    public static final int rf_etxt_email_str = 2131492990;
    public static final int rf_etxt_nickname_str = 2131492991;
    public static final int rf_tv_nickname_str = 2131492992;
    public static final int rf_etxt_pwd_str = 2131492993;
    public static final int rf_tv_pwd_str = 2131492994;
    public static final int rf_etxt_pwdenter_str = 2131492995;
    public static final int rf_chkbox_agree_str = 2131492996;
    public static final int rf_reg_xiyi = 2131492997;
    public static final int rf_txt_readprotocol_str = 2131492998;
    public static final int rf_title_str = 2131492999;
    /**
     * rf_etxt_phone_str is 2131493000 and rs_etxt_phone_str is 2131493005. The names differ in one
     * letter but the values are distinct, so swapping the prefix changes which text is looked up.
     */
    public static final int rf_etxt_phone_str = 2131493000;
    public static final int rf_et_accountname_str = 2131493001;
    public static final int rf_tv_phone_str = 2131493002;
    public static final int rf_tv_tishi_str = 2131493003;
    public static final int rf_rightbtn_str = 2131493004;
    public static final int rs_etxt_phone_str = 2131493005;
    public static final int rs_etxt_personname_str = 2131493006;
    public static final int rs_et_myself_str = 2131493007;
    public static final int rs_tv_myselft_tishi_str = 2131493008;
    public static final int rs_tv_msnusername_str = 2131493009;
    public static final int rs_tv_msnpwd_str = 2131493010;
    public static final int rs_tv_sex_tishi_str = 2131493011;
    public static final int rs_tv_email_tishi_str = 2131493012;
    /**
     * This name ends in srt rather than str. The three sex ids are consecutive, 2131493013 to
     * 2131493015, in the order men, women, secret.
     */
    public static final int rs_rb_sex_men_srt = 2131493013;
    public static final int rs_rb_sex_women_str = 2131493014;
    public static final int rs_rb_sex_secret_str = 2131493015;
    public static final int rs_tv_addhead_str = 2131493016;
    public static final int rs_tv_email_str = 2131493017;
    public static final int rs_tv_city_tishi_str = 2131493018;
    public static final int rs_tv_city_work_str = 2131493019;
    public static final int rs_tv_city_school_str = 2131493020;
    public static final int rs_tv_city_brithday_str = 2131493021;
    public static final int rs_tv_accountname_tishi_str = 2131493022;
    public static final int rs_tv_tishi_str = 2131493023;
    public static final int rs_title_str = 2131493024;
    public static final int rs_kexuan_str = 2131493025;
    public static final int rs_msn_tishi_str = 2131493026;
    /**
     * The three ru_ ids run 2131493027 to 2131493029 and directly precede the sr_spinner ids.
     */
    public static final int ru_tiaoguo_str = 2131493027;
    public static final int ru_guanzhu_str = 2131493028;
    public static final int ru_tishi_str = 2131493029;
    public static final int sr_spinner_top_str = 2131493030;
    public static final int sr_spinner_btm_friend_str = 2131493031;
    public static final int sr_spinner_btm_bianji_str = 2131493032;
    public static final int sc_txt_hotwhere_str = 2131493033;
    public static final int sc_title_str = 2131493034;
    public static final int sc_leftbtn_str = 2131493035;
    public static final int ss_title_str = 2131493036;
    /**
     * The near entries come in two forms: six short ones from ss_near_foot to ss_near_editor,
     * followed by ss_near_friends_str and ss_near_editor_str as separate ids. So ss_near_friends
     * (2131493042) and ss_near_friends_str (2131493044) do not share a value.
     */
    public static final int ss_near_str = 2131493037;
    public static final int ss_near_foot = 2131493038;
    public static final int ss_near_relax = 2131493039;
    public static final int ss_near_movie = 2131493040;
    public static final int ss_near_more = 2131493041;
    public static final int ss_near_friends = 2131493042;
    public static final int ss_near_editor = 2131493043;
    public static final int ss_near_friends_str = 2131493044;
    public static final int ss_near_editor_str = 2131493045;
    public static final int sl_txt_nowwhere_str = 2131493046;
    public static final int sl_ev_left_str = 2131493047;
    public static final int sl_ev_right_str = 2131493048;
    public static final int sl_title_str = 2131493049;
    public static final int sl_leftbtn_str = 2131493050;
    public static final int sl_choosecircles_str = 2131493051;
    public static final int sd_txt_dizhi_str = 2131493052;
    public static final int sd_txt_phone_str = 2131493053;
    public static final int sd_rightbtn_str = 2131493054;
    public static final int sd_title_str = 2131493055;
    public static final int sd_btn_renling_str = 2131493056;
    public static final int sd_btn_baocuo_str = 2131493057;
    public static final int sd_btn_sentblog_str = 2131493058;
    public static final int sd_btn_invite_str = 2131493059;
    public static final int sa_txt_tishi_str = 2131493060;
    public static final int sa_right_btn_str = 2131493061;
    public static final int sa_save_btn_str = 2131493062;
    public static final int sa_sel_btn_str = 2131493063;
    public static final int se_titile_str = 2131493064;
    public static final int se_rightbtn_str = 2131493065;
    /**
     * se_error1 through se_error6 are consecutive, so se_errorK = se_error1 + K - 1. For example,
     * se_error1 + 5 = 2131493071, which is se_error6.
     */
    public static final int se_error1 = 2131493066;
    public static final int se_error2 = 2131493067;
    public static final int se_error3 = 2131493068;
    public static final int se_error4 = 2131493069;
    public static final int se_error5 = 2131493070;
    public static final int se_error6 = 2131493071;
    public static final int bd_tv_comment_str = 2131493072;
    public static final int bdli_tv_refreshtxt_str = 2131493073;
    public static final int bd_tv_youhui_more = 2131493074;
    public static final int bd_tv_youhui_no = 2131493075;
    public static final int bc_rightbtn_str = 2131493076;
    public static final int bc_leftbtn_str = 2131493077;
    public static final int bc_title_str = 2131493078;
    public static final int bl_title_str = 2131493079;
    public static final int bp_tv_yixuanshop_str = 2131493080;
    public static final int bp_title_str = 2131493081;
    public static final int bp_leftbtn_str = 2131493082;
    public static final int bp_rightbtn_str = 2131493083;
    public static final int bp_typetxt_wishto_str = 2131493084;
    public static final int bp_typetxt_at_str = 2131493085;
    public static final int bp_typetxt_tuijian_str = 2131493086;
    public static final int bp_typetxt_taoyan_str = 2131493087;
    public static final int bp_typetxt_already_str = 2131493088;
    public static final int bp_ll_bindsina = 2131493089;
    public static final int bp_ll_bindwx = 2131493090;
    public static final int bp_pss_history = 2131493091;
    public static final int bp_pss_near = 2131493092;
    public static final int bsw_tv_website = 2131493093;
    public static final int bsw_tv_sina = 2131493094;
    public static final int bsw_tv_msn = 2131493095;
    public static final int bsw_tv_person = 2131493096;
    /**
     * The nine pull_to_refresh ids run 2131493097 to 2131493105 in declaration order. The two
     * nomore labels follow the plain pull, release and tap labels instead of sitting next to them.
     */
    public static final int pull_to_refresh_pull_label = 2131493097;
    public static final int pull_to_refresh_release_label = 2131493098;
    public static final int pull_to_refresh_refreshing_label = 2131493099;
    public static final int pull_to_refresh_tap_label = 2131493100;
    public static final int pull_to_refresh_tap_label_foot = 2131493101;
    public static final int pull_to_refresh_tap_label_foot_addshop = 2131493102;
    public static final int pull_to_refresh_pull_label_nomore = 2131493103;
    public static final int pull_to_refresh_release_label_nomore = 2131493104;
    public static final int pull_to_refresh_pull_side_shop = 2131493105;
    /**
     * The five bpss_title ids run 2131493106 to 2131493110, in the order approved, disapproved,
     * wishto, already, current.
     */
    public static final int bpss_title_approved_str = 2131493106;
    public static final int bpss_title_disapproved_str = 2131493107;
    public static final int bpss_title_wishto_str = 2131493108;
    public static final int bpss_title_already_str = 2131493109;
    public static final int bpss_title_current_str = 2131493110;
    public static final int br_title_discuss_str = 2131493111;
    public static final int br_title_str = 2131493112;
    public static final int br_leftbtn_str = 2131493113;
    public static final int br_rightbtn_str = 2131493114;
    /**
     * sa_ ids appear in three places, 2131493060 to 2131493063, 2131493115 to 2131493120, and
     * sa_top_tishi at 2131493258, so entries sharing the prefix are not adjacent.
     */
    public static final int sa_tv_shopname = 2131493115;
    public static final int sa_tv_shopaddress = 2131493116;
    public static final int sa_tv_shoptype = 2131493117;
    public static final int sa_tv_shopcity = 2131493118;
    public static final int sa_title_str = 2131493119;
    public static final int sa_title_map_str = 2131493120;
    public static final int il_title_str = 2131493121;
    /**
     * The three il_btn_top ids are consecutive, 2131493122 to 2131493124, so il_btn_topfirst_str +
     * 2 gives il_btn_topthird_str.
     */
    public static final int il_btn_topfirst_str = 2131493122;
    public static final int il_btn_topsecond_str = 2131493123;
    public static final int il_btn_topthird_str = 2131493124;
    public static final int id_title_str = 2131493125;
    public static final int id_ib_sent_str = 2131493126;
    public static final int id_btn_agree_str = 2131493127;
    public static final int id_btn_reject_str = 2131493128;
    /**
     * These two carry the prefix ib_ while their neighbours use id_. Their values, 2131493129 and
     * 2131493130, fall between id_btn_reject_str and id_btn_nowagree_str.
     */
    public static final int ib_btn_cancle_str = 2131493129;
    public static final int ib_btn_resent_str = 2131493130;
    /**
     * The four id_btn_now ids run 2131493131 to 2131493134 in the order agree, reject, cancle,
     * guoqi.
     */
    public static final int id_btn_nowagree_str = 2131493131;
    public static final int id_btn_nowreject_str = 2131493132;
    public static final int id_btn_nowcancle_str = 2131493133;
    public static final int id_btn_nowguoqi_str = 2131493134;
    public static final int ip_rightbtn_str = 2131493135;
    public static final int ip_tv_time = 2131493136;
    public static final int ip_tv_content = 2131493137;
    /**
     * ipsw_tilte_str and ipsp_tilte_str spell tilte, not title, and references must match that
     * spelling.
     */
    public static final int ipsw_tilte_str = 2131493138;
    public static final int ipsp_tilte_str = 2131493139;
    public static final int ipsp_rightbtn_str = 2131493140;
    public static final int ipf_title_str = 2131493141;
    public static final int ipf_tv_tishi_srt = 2131493142;
    public static final int ipf_leftbtn_str = 2131493143;
    public static final int ipf_rightbtn_str = 2131493144;
    public static final int ips_title_str = 2131493145;
    public static final int ipt_title_str = 2131493146;
    public static final int ipt_tv_tishi_srt = 2131493147;
    public static final int ipt_rightbtn_str = 2131493148;
    public static final int ipt_yaoqing_str = 2131493149;
    public static final int ipt_didian_str = 2131493150;
    /**
     * The four ipspa_alert ids are consecutive, 2131493151 to 2131493154: title, text, left
     * button, right button.
     */
    public static final int ipspa_alert_title_str = 2131493151;
    public static final int ipspa_alert_text_str = 2131493152;
    public static final int ipspa_alert_leftbtn_str = 2131493153;
    public static final int ipspa_alert_rightbtn_str = 2131493154;
    public static final int ir_rightbtn_str = 2131493155;
    public static final int ir_tv_first_str = 2131493156;
    public static final int ir_tv_second_str = 2131493157;
    public static final int ir_tv_third_str = 2131493158;
    public static final int hfl_title_str = 2131493159;
    public static final int hfl_search_str = 2131493160;
    /**
     * The hfl_ ids run 2131493159 to 2131493167. The two alert content ids, fan and follow, are
     * separate values, one apart.
     */
    public static final int hfl_ibtn_removefan_str = 2131493161;
    public static final int hfl_ibtn_qxguanzhu_str = 2131493162;
    public static final int hfl_alert_title_str = 2131493163;
    public static final int hfl_alert_contentfan_str = 2131493164;
    public static final int hfl_alert_contentfollow_str = 2131493165;
    public static final int hfl_alert_leftfan_str = 2131493166;
    public static final int hfl_alert_rightfan_str = 2131493167;
    public static final int hfol_title_str = 2131493168;
    public static final int hd_tv_mycollect_str = 2131493169;
    public static final int hd_tv_mymessages_str = 2131493170;
    public static final int hd_tv_myaccount_str = 2131493171;
    public static final int hd_tv_myfengwen_str = 2131493172;
    public static final int hdc_empty_str = 2131493173;
    public static final int us_title_str = 2131493174;
    public static final int us_btn_persondata_str = 2131493175;
    public static final int us_btn_zhuxiao_str = 2131493176;
    public static final int us_btn_exit = 2131493177;
    public static final int us_btn_pushNotification_str = 2131493178;
    public static final int us_btn_sinaNotification_str = 2131493179;
    public static final int us_btn_sinaNotification_strOver = 2131493180;
    public static final int us_tv_suggestPhone_str = 2131493181;
    public static final int us_btn_suggestion_str = 2131493182;
    public static final int us_btn_about_str = 2131493183;
    public static final int us_tv_about_lable3 = 2131493184;
    /**
     * The four us_tv Push ids run 2131493185 to 2131493188 in the order fgPush, commentPush,
     * messagePush, partyPush.
     */
    public static final int us_tv_fgPush = 2131493185;
    public static final int us_tv_commentPush = 2131493186;
    public static final int us_tv_messagePush = 2131493187;
    public static final int us_tv_partyPush = 2131493188;
    public static final int ui_btn_guanzhu_str = 2131493189;
    public static final int ui_btn_qxguanzhu_str = 2131493190;
    public static final int ui_tv_fensititle = 2131493191;
    public static final int ui_tv_invitetitle = 2131493192;
    public static final int ui_tv_fensicontent = 2131493193;
    public static final int ui_tv_suggestion = 2131493194;
    public static final int uml_title_str = 2131493195;
    public static final int bpap_title_str = 2131493196;
    public static final int bpap_bianji_str = 2131493197;
    public static final int bpap_daluan_str = 2131493198;
    public static final int ppm_fromalbum_str = 2131493199;
    public static final int ppm_fromcamera_str = 2131493200;
    public static final int bpap_rightbtn_str = 2131493201;
    public static final int uie_mustbe_str = 2131493202;
    public static final int uie_edithead_str = 2131493203;
    /**
     * In each uie_ label-and-hint pair, the hint is the label plus one, for example uie_city_str
     * 2131493207 and uie_city_hint_str 2131493208. uie_nickname_str has no hint, so
     * uie_nickname_str + 1 is uie_email_str.
     */
    public static final int uie_nickname_str = 2131493204;
    public static final int uie_email_str = 2131493205;
    public static final int uie_email_hint_str = 2131493206;
    public static final int uie_city_str = 2131493207;
    public static final int uie_city_hint_str = 2131493208;
    public static final int uie_work_str = 2131493209;
    public static final int uie_work_hint_str = 2131493210;
    public static final int uie_school_str = 2131493211;
    public static final int uie_school_hint_str = 2131493212;
    public static final int uie_birthday_str = 2131493213;
    public static final int uie_birthday_hint_str = 2131493214;
    public static final int uie_qianming_str = 2131493215;
    public static final int uie_qianming_hint_str = 2131493216;
    public static final int uie_title_str = 2131493217;
    public static final int uie_rightbtn_str = 2131493218;
    public static final int pl_tv_title_str = 2131493219;
    public static final int pl_tv_forgetpwd_str = 2131493220;
    public static final int pl_tv_username_str = 2131493221;
    public static final int pl_tv_pwd_str = 2131493222;
    public static final int pl_tv_mail_str = 2131493223;
    public static final int pl_tv_lable_str = 2131493224;
    public static final int pbd_tv_guanzhu_str = 2131493225;
    public static final int pbd_tv_chakan_str = 2131493226;
    public static final int pbd_tv_sixin_str = 2131493227;
    public static final int pbd_tv_yaoqing_str = 2131493228;
    /**
     * The fl_ ids are split by fli_btn_guanzhu_str and fli_btn_yguanzhu_str at 2131493233 and
     * 2131493234, so the four fl_alert ids start at 2131493235.
     */
    public static final int fl_kneng_str = 2131493229;
    public static final int fl_hotuser_str = 2131493230;
    public static final int fl_hotshop_str = 2131493231;
    public static final int fl_tishi_str = 2131493232;
    public static final int fli_btn_guanzhu_str = 2131493233;
    public static final int fli_btn_yguanzhu_str = 2131493234;
    public static final int fl_alert_title_str = 2131493235;
    public static final int fl_alert_text_str = 2131493236;
    public static final int fl_alert_leftbtn_str = 2131493237;
    public static final int fl_alert_rightbtn_str = 2131493238;
    public static final int fs_title_str = 2131493239;
    /**
     * fi_sina_str sits between fi_first_str and fi_second_str, so fi_second_str is fi_first_str +
     * 2 (2131493242), not + 1.
     */
    public static final int fi_first_str = 2131493240;
    public static final int fi_sina_str = 2131493241;
    public static final int fi_second_str = 2131493242;
    public static final int fi_third_str = 2131493243;
    public static final int hn_title_str = 2131493244;
    /**
     * The three hn_btn_top ids run 2131493245 to 2131493247, with hn_rightbtn_str directly after
     * at 2131493248.
     */
    public static final int hn_btn_topfirst_str = 2131493245;
    public static final int hn_btn_topsecond_str = 2131493246;
    public static final int hn_btn_topthird_str = 2131493247;
    public static final int hn_rightbtn_str = 2131493248;
    /**
     * ccf_first, second and third run 2131493249 to 2131493251, and ccf_title_str follows them at
     * 2131493252.
     */
    public static final int ccf_first_str = 2131493249;
    public static final int ccf_second_str = 2131493250;
    public static final int ccf_third_str = 2131493251;
    public static final int ccf_title_str = 2131493252;
    public static final int blm_title_str = 2131493253;
    public static final int myhoneycomb = 2131493254;
    public static final int syd_goumai_title_str = 2131493255;
    public static final int syd_goumai_content_str = 2131493256;
    public static final int imgeview_brief_str = 2131493257;
    public static final int sa_top_tishi = 2131493258;
    public static final int pn = 2131493259;
    public static final int pn_tv_jieshoupush = 2131493260;
    public static final int pn_tv_tishi = 2131493261;
    /**
     * pn_tv_opentishi holds 2131493262, the largest value in the class.
     */
    public static final int pn_tv_opentishi = 2131493262;
    /**
     * hello holds 2131492864, the smallest value in the class and one below app_name.
     */
    public static final int hello = 2131492864;
    /**
     * dialogTitle through isAllowClick fill 2131492896 to 2131492923, the gap left after
     * hp_right_btn_str. Within them, loadDialogContent (2131492897) is one below getDataFail
     * (2131492898) although it is declared after it.
     */
    public static final int dialogTitle = 2131492896;
    public static final int getDataFail = 2131492898;
    public static final int loadDialogContent = 2131492897;
    public static final int parseDataFail = 2131492899;
    /**
     * Like every field here, maps_api_key holds only an int id. The text it names is looked up
     * from the resources by that id.
     */
    public static final int maps_api_key = 2131492900;
    public static final int title_jixu = 2131492901;
    public static final int title_wancheng = 2131492902;
    public static final int top_userfengwen = 2131492903;
    public static final int top_shopfengwen = 2131492904;
    public static final int top_shopmap = 2131492905;
    public static final int top_guanzhushop = 2131492906;
    public static final int top_fengwen = 2131492907;
    public static final int top_shoucang = 2131492908;
    public static final int top_invitecontent = 2131492909;
    public static final int top_invitenamelist = 2131492910;
    public static final int top_taolun = 2131492911;
    public static final int test = 2131492912;
    public static final int error = 2131492913;
    public static final int text_waiting = 2131492914;
    public static final int tongshizhuanfa = 2131492915;
    public static final int tongshixianhua = 2131492916;
    public static final int tongshipinglun = 2131492917;
    /**
     * queding and quxiao are consecutive ids of their own and do not coincide with ok or cancel.
     */
    public static final int queding = 2131492918;
    public static final int quxiao = 2131492919;
    /**
     * choicetime, choicedata and choicecity are consecutive, 2131492920 to 2131492922.
     */
    public static final int choicetime = 2131492920;
    public static final int choicedata = 2131492921;
    public static final int choicecity = 2131492922;
    /**
     * isAllowClick is declared like every other field: an int string id, here 2131492923, one
     * below appVersion_title_str.
     */
    public static final int isAllowClick = 2131492923;
}
