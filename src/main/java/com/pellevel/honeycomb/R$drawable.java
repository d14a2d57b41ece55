/*
 * Declares 502 int constants, each set by a literal, with values from 2130837504 to 2130838005 in
 * steps of one, so no two names share a value. The class holds no state and has no methods, so
 * there is no call order to keep. Each field is a static final int with a literal value, which
 * makes it a compile-time constant. Java copies that value into every class that refers to it when
 * that class is compiled, so a class compiled earlier keeps the old number if a value here
 * changes, until that class is compiled again.
 */
package com.pellevel.honeycomb;

/**
 * The $ is an ordinary identifier character here, so this is a top-level class that callers must
 * name as R$drawable. It is final, so it cannot be subclassed, but it declares no constructor, so
 * Java gives it a public no-argument one. An instance would carry nothing, since every member is
 * static.
 */
public final class R$drawable {
    /**
     * The values follow declaration order: a field's value is 2130837504 plus its zero-based
     * position. For example, action_bar_divider is at position 2, so 2130837504 + 2 = 2130837506.
     * Because these are compile-time constants, any of them can serve as a case label in a switch
     * statement.
     */
    public static final int a0 = 2130837504;
    public static final int a1 = 2130837505;
    public static final int action_bar_divider = 2130837506;
    public static final int adapter_img_tick_bg = 2130837507;
    public static final int b0 = 2130837508;
    public static final int b1 = 2130837509;
    public static final int b2 = 2130837510;
    public static final int b3 = 2130837511;
    /**
     * From a0 through wheel_val, names rise in character-code order. Digits sort before the
     * underscore, which sorts before lowercase letters. So b3 (2130837511) comes before
     * back_normal (2130837512), because '3' sorts before 'a'.
     */
    public static final int back_normal = 2130837512;
    /**
     * background and bg differ by one (2130837513 and 2130837514). Both are plain int, so the
     * compiler cannot tell if one is used where the other was meant.
     */
    public static final int background = 2130837513;
    /**
     * The bg-prefixed run starts here with bg at 2130837514 and ends at bg_zhuanfa_test,
     * 2130837606. That is 2130837606 - 2130837514 + 1 = 93 contiguous values.
     */
    public static final int bg = 2130837514;
    public static final int bg_android = 2130837515;
    public static final int bg_bigphoto_overlay = 2130837516;
    public static final int bg_blacktab = 2130837517;
    public static final int bg_bottom = 2130837518;
    public static final int bg_btnline = 2130837519;
    public static final int bg_btom_where = 2130837520;
    public static final int bg_bubble = 2130837521;
    public static final int bg_bubble2 = 2130837522;
    public static final int bg_button_arrow_btm = 2130837523;
    public static final int bg_button_arrow_mid = 2130837524;
    public static final int bg_button_arrow_top = 2130837525;
    public static final int bg_chfri = 2130837526;
    public static final int bg_cinema = 2130837527;
    public static final int bg_coffee = 2130837528;
    public static final int bg_dialog_left = 2130837529;
    public static final int bg_divider = 2130837530;
    public static final int bg_editphoto = 2130837531;
    public static final int bg_expression = 2130837532;
    public static final int bg_flowerline = 2130837533;
    public static final int bg_focusing = 2130837534;
    public static final int bg_foot = 2130837535;
    public static final int bg_goodsname = 2130837536;
    public static final int bg_grey = 2130837537;
    public static final int bg_home = 2130837538;
    /**
     * A name sorts before any longer name that begins with it. So bg_honeycomb (2130837539),
     * bg_honeycomb_sm (2130837540) and bg_honeycomb_sm2 (2130837541) take consecutive values in
     * that order.
     */
    public static final int bg_honeycomb = 2130837539;
    public static final int bg_honeycomb_sm = 2130837540;
    public static final int bg_honeycomb_sm2 = 2130837541;
    public static final int bg_invite_content = 2130837542;
    public static final int bg_land = 2130837543;
    public static final int bg_leisure = 2130837544;
    /**
     * The underscore sorts before lowercase letters, so bg_line_nav (2130837545) comes before
     * bg_linex (2130837546).
     */
    public static final int bg_line_nav = 2130837545;
    public static final int bg_linex = 2130837546;
    public static final int bg_login = 2130837547;
    public static final int bg_login_title = 2130837548;
    public static final int bg_logo = 2130837549;
    public static final int bg_maplocation = 2130837550;
    /**
     * A digit in a name does not set its value; only position does. bg_mark4 is 2130837553, just
     * one above bg_mark2 at 2130837552.
     */
    public static final int bg_mark1 = 2130837551;
    public static final int bg_mark2 = 2130837552;
    public static final int bg_mark4 = 2130837553;
    public static final int bg_mess = 2130837554;
    public static final int bg_mess2 = 2130837555;
    /**
     * bg_mess2 (2130837555) comes before bg_message (2130837556) because '2' sorts before 'a'. A
     * numeric suffix can therefore split a run of names that share a word.
     */
    public static final int bg_message = 2130837556;
    public static final int bg_messagetextbox = 2130837557;
    public static final int bg_more = 2130837558;
    public static final int bg_name = 2130837559;
    public static final int bg_name3 = 2130837560;
    public static final int bg_note = 2130837561;
    public static final int bg_null = 2130837562;
    public static final int bg_partyloaction = 2130837563;
    public static final int bg_pdate_down = 2130837564;
    public static final int bg_pdate_up = 2130837565;
    public static final int bg_photo = 2130837566;
    /**
     * bg_photo2 and bg_photo3 (2130837567, 2130837568) come before bg_photo_grey (2130837569),
     * because digits sort before the underscore.
     */
    public static final int bg_photo2 = 2130837567;
    public static final int bg_photo3 = 2130837568;
    public static final int bg_photo_grey = 2130837569;
    public static final int bg_photo_grey2 = 2130837570;
    public static final int bg_photo_sm = 2130837571;
    public static final int bg_photo_timeline = 2130837572;
    public static final int bg_quxian = 2130837573;
    public static final int bg_reg_start = 2130837574;
    public static final int bg_sc_btm = 2130837575;
    public static final int bg_sc_mid = 2130837576;
    public static final int bg_search = 2130837577;
    public static final int bg_select = 2130837578;
    public static final int bg_shop_home_default = 2130837579;
    public static final int bg_sky = 2130837580;
    public static final int bg_sl_top = 2130837581;
    public static final int bg_swi_top = 2130837582;
    public static final int bg_tab = 2130837583;
    /**
     * bg_tab1 through bg_tab4 are contiguous (2130837584 to 2130837587). So bg_tab1 + (k - 1)
     * equals bg_tabk for k from 1 to 4; for example, 2130837584 + 3 = 2130837587 = bg_tab4. Any
     * arithmetic over this run depends on nothing being declared between these four.
     */
    public static final int bg_tab1 = 2130837584;
    public static final int bg_tab2 = 2130837585;
    public static final int bg_tab3 = 2130837586;
    public static final int bg_tab4 = 2130837587;
    /**
     * bg_tab4_2 takes 2130837588, right after bg_tab4, and bg_tabline follows at 2130837589,
     * because '4' sorts before 'l'.
     */
    public static final int bg_tab4_2 = 2130837588;
    public static final int bg_tabline = 2130837589;
    public static final int bg_text = 2130837590;
    public static final int bg_text2 = 2130837591;
    public static final int bg_text3 = 2130837592;
    public static final int bg_title = 2130837593;
    public static final int bg_title_overlaybtm = 2130837594;
    public static final int bg_title_top = 2130837595;
    public static final int bg_tools_camera = 2130837596;
    public static final int bg_topline = 2130837597;
    public static final int bg_touming = 2130837598;
    public static final int bg_touxiang = 2130837599;
    public static final int bg_touxiang1 = 2130837600;
    public static final int bg_touxiang2 = 2130837601;
    public static final int bg_touxiang3 = 2130837602;
    public static final int bg_transmit = 2130837603;
    public static final int bg_ygmm = 2130837604;
    public static final int bg_yinying = 2130837605;
    public static final int bg_zhuanfa_test = 2130837606;
    /**
     * bp_tab_icon3_n sits alone between the bg and bth names, because 'g' < 'p' < 't' in the
     * second and third characters.
     */
    public static final int bp_tab_icon3_n = 2130837607;
    /**
     * The bth-prefixed run holds 14 contiguous values, 2130837608 to 2130837621. It comes before
     * the btn-prefixed run because 'h' sorts before 'n'.
     */
    public static final int bth_chance = 2130837608;
    public static final int bth_cra = 2130837609;
    public static final int bth_edit = 2130837610;
    public static final int bth_mig = 2130837611;
    public static final int bth_mylocation = 2130837612;
    public static final int bth_no = 2130837613;
    public static final int bth_no2 = 2130837614;
    public static final int bth_pic = 2130837615;
    /**
     * The send_normal and send_press pair is adjacent (2130837616, 2130837617); 'n' sorts before
     * 'p'.
     */
    public static final int bth_send_normal = 2130837616;
    public static final int bth_send_press = 2130837617;
    public static final int bth_setting = 2130837618;
    public static final int bth_tanchuang = 2130837619;
    public static final int bth_yes = 2130837620;
    public static final int bth_yes2 = 2130837621;
    /**
     * The btn-prefixed run holds 66 contiguous values, from btn_all at 2130837622 to btn_yellow at
     * 2130837687.
     */
    public static final int btn_all = 2130837622;
    public static final int btn_all2 = 2130837623;
    public static final int btn_beer = 2130837624;
    public static final int btn_beer2 = 2130837625;
    public static final int btn_begin = 2130837626;
    public static final int btn_big = 2130837627;
    public static final int btn_big_normal = 2130837628;
    public static final int btn_big_press = 2130837629;
    public static final int btn_black = 2130837630;
    public static final int btn_black_pd = 2130837631;
    public static final int btn_confirm = 2130837632;
    public static final int btn_delete = 2130837633;
    public static final int btn_fabu = 2130837634;
    public static final int btn_fabu_normal = 2130837635;
    public static final int btn_fabu_press = 2130837636;
    public static final int btn_fontbg = 2130837637;
    public static final int btn_frame = 2130837638;
    /**
     * btn_frame2 (2130837639) comes before btn_frame_left (2130837640), because '2' sorts before
     * '_'.
     */
    public static final int btn_frame2 = 2130837639;
    /**
     * btn_frame_left2 (2130837641) comes before btn_frame_left_noselect (2130837642) for the same
     * reason. The left, mid and right groups each hold four variants, at 2130837640, 2130837644
     * and 2130837648, so a group's first value is 4 above the one before it.
     */
    public static final int btn_frame_left = 2130837640;
    public static final int btn_frame_left2 = 2130837641;
    public static final int btn_frame_left_noselect = 2130837642;
    public static final int btn_frame_left_select = 2130837643;
    public static final int btn_frame_mid = 2130837644;
    public static final int btn_frame_mid2 = 2130837645;
    public static final int btn_frame_mid_noselect = 2130837646;
    public static final int btn_frame_mid_select = 2130837647;
    public static final int btn_frame_right = 2130837648;
    public static final int btn_frame_right2 = 2130837649;
    public static final int btn_frame_right_noselect = 2130837650;
    public static final int btn_frame_right_select = 2130837651;
    public static final int btn_frame_style = 2130837652;
    public static final int btn_gray = 2130837653;
    public static final int btn_gray_anxia = 2130837654;
    public static final int btn_green = 2130837655;
    public static final int btn_guanzhu = 2130837656;
    public static final int btn_guanzhu2 = 2130837657;
    public static final int btn_huabian = 2130837658;
    public static final int btn_huiying2 = 2130837659;
    public static final int btn_huiying_big = 2130837660;
    public static final int btn_huiying_sm = 2130837661;
    public static final int btn_juse = 2130837662;
    public static final int btn_juse_normal = 2130837663;
    public static final int btn_juse_press = 2130837664;
    /**
     * btn_middle_orange and its two variants (2130837667 to 2130837669) fall between
     * btn_middle_normal (2130837666) and btn_middle_press (2130837670), because 'o' sorts between
     * 'n' and 'p'. So the normal and press pairs of one name need not be adjacent.
     */
    public static final int btn_middle = 2130837665;
    public static final int btn_middle_normal = 2130837666;
    public static final int btn_middle_orange = 2130837667;
    public static final int btn_middle_orange_normal = 2130837668;
    public static final int btn_middle_orange_press = 2130837669;
    public static final int btn_middle_press = 2130837670;
    public static final int btn_next = 2130837671;
    public static final int btn_next2 = 2130837672;
    public static final int btn_notifon = 2130837673;
    public static final int btn_notifon_normal = 2130837674;
    public static final int btn_notifon_press = 2130837675;
    public static final int btn_orange = 2130837676;
    public static final int btn_red = 2130837677;
    public static final int btn_red_pd = 2130837678;
    public static final int btn_rightsent = 2130837679;
    public static final int btn_sent = 2130837680;
    public static final int btn_silvery = 2130837681;
    public static final int btn_silvery_pd = 2130837682;
    public static final int btn_tongshi1 = 2130837683;
    public static final int btn_tongshi2 = 2130837684;
    public static final int btn_unfold_down = 2130837685;
    public static final int btn_unfold_up = 2130837686;
    public static final int btn_yellow = 2130837687;
    /**
     * bubble (2130837688) and its two icon variants come before button_agree_press (2130837691),
     * because 'b' sorts before 't' at the third character.
     */
    public static final int bubble = 2130837688;
    public static final int bubble_icon_normal = 2130837689;
    public static final int bubble_icon_press = 2130837690;
    public static final int button_agree_press = 2130837691;
    public static final int button_agree_style = 2130837692;
    public static final int button_reject_press = 2130837693;
    public static final int button_reject_style = 2130837694;
    /**
     * Despite the names, these two hold sequence values 2130837695 and 2130837696 like every other
     * field here, not measurements.
     */
    public static final int camera_crop_height = 2130837695;
    public static final int camera_crop_width = 2130837696;
    public static final int cling_button_bg = 2130837697;
    /**
     * color_text is likewise a sequence value, 2130837698, not a colour value.
     */
    public static final int color_text = 2130837698;
    public static final int cover_track = 2130837699;
    public static final int da_marker_red = 2130837700;
    public static final int dialog = 2130837701;
    public static final int divider_line = 2130837702;
    /**
     * emotion001 to emotion017 are 17 contiguous values, 2130837703 to 2130837719. emotionN equals
     * emotion001 + (N - 1); for example, emotion010 is 2130837703 + 9 = 2130837712.
     */
    public static final int emotion001 = 2130837703;
    public static final int emotion002 = 2130837704;
    public static final int emotion003 = 2130837705;
    public static final int emotion004 = 2130837706;
    public static final int emotion005 = 2130837707;
    public static final int emotion006 = 2130837708;
    public static final int emotion007 = 2130837709;
    public static final int emotion008 = 2130837710;
    public static final int emotion009 = 2130837711;
    public static final int emotion010 = 2130837712;
    public static final int emotion011 = 2130837713;
    public static final int emotion012 = 2130837714;
    public static final int emotion013 = 2130837715;
    public static final int emotion014 = 2130837716;
    public static final int emotion015 = 2130837717;
    public static final int emotion016 = 2130837718;
    public static final int emotion017 = 2130837719;
    /**
     * emotionsm001 to emotionsm017 follow directly, 2130837720 to 2130837736, because '0' sorts
     * before 's'. Each is 17 above the emotion field with the same number; for example,
     * emotionsm005 - emotion005 = 2130837724 - 2130837707 = 17.
     */
    public static final int emotionsm001 = 2130837720;
    public static final int emotionsm002 = 2130837721;
    public static final int emotionsm003 = 2130837722;
    public static final int emotionsm004 = 2130837723;
    public static final int emotionsm005 = 2130837724;
    public static final int emotionsm006 = 2130837725;
    public static final int emotionsm007 = 2130837726;
    public static final int emotionsm008 = 2130837727;
    public static final int emotionsm009 = 2130837728;
    public static final int emotionsm010 = 2130837729;
    public static final int emotionsm011 = 2130837730;
    public static final int emotionsm012 = 2130837731;
    public static final int emotionsm013 = 2130837732;
    public static final int emotionsm014 = 2130837733;
    public static final int emotionsm015 = 2130837734;
    public static final int emotionsm016 = 2130837735;
    public static final int emotionsm017 = 2130837736;
    public static final int feed_item_track = 2130837737;
    public static final int folder = 2130837738;
    /**
     * frame_1 to frame_4 are contiguous, 2130837739 to 2130837742. frame_alone2 follows at
     * 2130837743, because '4' sorts before 'a'.
     */
    public static final int frame_1 = 2130837739;
    public static final int frame_2 = 2130837740;
    public static final int frame_3 = 2130837741;
    public static final int frame_4 = 2130837742;
    public static final int frame_alone2 = 2130837743;
    public static final int frame_left = 2130837744;
    public static final int frame_list_alone = 2130837745;
    /**
     * frame_list_down and frame_list_down2 are adjacent, as are the mid and up pairs. The base
     * name always comes first because it is a prefix of the suffixed one.
     */
    public static final int frame_list_down = 2130837746;
    public static final int frame_list_down2 = 2130837747;
    public static final int frame_list_mid = 2130837748;
    public static final int frame_list_mid2 = 2130837749;
    public static final int frame_list_up = 2130837750;
    public static final int frame_list_up2 = 2130837751;
    public static final int frame_message1 = 2130837752;
    public static final int frame_message2 = 2130837753;
    public static final int frame_mid = 2130837754;
    public static final int frame_new = 2130837755;
    public static final int frame_old = 2130837756;
    public static final int frame_right = 2130837757;
    public static final int frame_search = 2130837758;
    public static final int frame_textbox = 2130837759;
    public static final int frame_transmit = 2130837760;
    public static final int gallery = 2130837761;
    /**
     * The five gd_page_indicator_dot values (2130837762 to 2130837766) are ordered by their state
     * words: normal before selected, then focused, normal, pressed within each.
     */
    public static final int gd_page_indicator_dot_normal_focused = 2130837762;
    public static final int gd_page_indicator_dot_normal_pressed = 2130837763;
    public static final int gd_page_indicator_dot_selected_focused = 2130837764;
    public static final int gd_page_indicator_dot_selected_normal = 2130837765;
    public static final int gd_page_indicator_dot_selected_pressed = 2130837766;
    public static final int guide_dot_black = 2130837767;
    public static final int guide_dot_white = 2130837768;
    public static final int guide_round = 2130837769;
    /**
     * ic_launcher and ic_pulltorefresh_arrow (2130837770, 2130837771) come before every
     * ico-prefixed name, because '_' sorts before 'o' at the third character.
     */
    public static final int ic_launcher = 2130837770;
    public static final int ic_pulltorefresh_arrow = 2130837771;
    /**
     * The ico-prefixed run holds 35 contiguous values, from ico_add at 2130837772 to ico_wish_sm
     * at 2130837806.
     */
    public static final int ico_add = 2130837772;
    /**
     * ico_addf (2130837773) comes before ico_address (2130837774), because 'f' sorts before 'r'.
     */
    public static final int ico_addf = 2130837773;
    public static final int ico_address = 2130837774;
    public static final int ico_arrow = 2130837775;
    public static final int ico_at_big = 2130837776;
    public static final int ico_big_photo = 2130837777;
    public static final int ico_fabu = 2130837778;
    public static final int ico_history_big = 2130837779;
    public static final int ico_history_sm = 2130837780;
    public static final int ico_hui = 2130837781;
    public static final int ico_huiying_mir = 2130837782;
    public static final int ico_jiantou_left = 2130837783;
    public static final int ico_like = 2130837784;
    public static final int ico_like_big = 2130837785;
    public static final int ico_like_sm = 2130837786;
    public static final int ico_logo2 = 2130837787;
    public static final int ico_map = 2130837788;
    public static final int ico_mess = 2130837789;
    public static final int ico_none = 2130837790;
    public static final int ico_notif = 2130837791;
    public static final int ico_notif2 = 2130837792;
    public static final int ico_party = 2130837793;
    public static final int ico_quan2 = 2130837794;
    public static final int ico_right_grey = 2130837795;
    public static final int ico_shizibiao = 2130837796;
    public static final int ico_sixin = 2130837797;
    public static final int ico_sns = 2130837798;
    public static final int ico_souchang = 2130837799;
    public static final int ico_unlike = 2130837800;
    public static final int ico_unlike_big = 2130837801;
    public static final int ico_unlike_sm = 2130837802;
    public static final int ico_v = 2130837803;
    public static final int ico_wish = 2130837804;
    public static final int ico_wish_big = 2130837805;
    public static final int ico_wish_sm = 2130837806;
    /**
     * icon (2130837807) comes before icon_all, because a name sorts before longer names that begin
     * with it. The icon_-prefixed run then continues to icon_zhuanfa_sm at 2130837898.
     */
    public static final int icon = 2130837807;
    public static final int icon_all = 2130837808;
    public static final int icon_all2 = 2130837809;
    public static final int icon_arrow = 2130837810;
    public static final int icon_arrow_down = 2130837811;
    public static final int icon_arrow_expandablelistview = 2130837812;
    public static final int icon_arrow_shop = 2130837813;
    public static final int icon_arrow_up = 2130837814;
    public static final int icon_at = 2130837815;
    public static final int icon_cancel = 2130837816;
    public static final int icon_centre = 2130837817;
    public static final int icon_circle = 2130837818;
    public static final int icon_close = 2130837819;
    public static final int icon_discus_sm = 2130837820;
    public static final int icon_dustbin = 2130837821;
    /**
     * icon_exposure and icon_exposure_pd (2130837822, 2130837823) come before the six
     * icon_expression values, because 'o' sorts before 'r'.
     */
    public static final int icon_exposure = 2130837822;
    public static final int icon_exposure_pd = 2130837823;
    public static final int icon_expression = 2130837824;
    public static final int icon_expression_normal = 2130837825;
    public static final int icon_expression_press = 2130837826;
    public static final int icon_expression_sm = 2130837827;
    public static final int icon_expression_sm_normal = 2130837828;
    public static final int icon_expression_sm_press = 2130837829;
    public static final int icon_fabu_at = 2130837830;
    public static final int icon_fabu_camera = 2130837831;
    public static final int icon_fabu_taoyan = 2130837832;
    public static final int icon_fabu_taoyan2 = 2130837833;
    public static final int icon_fabu_tuijian = 2130837834;
    public static final int icon_fabu_tuijian2 = 2130837835;
    public static final int icon_fengwen = 2130837836;
    public static final int icon_filter = 2130837837;
    public static final int icon_filter_pd = 2130837838;
    public static final int icon_focusing = 2130837839;
    public static final int icon_focusing_pd = 2130837840;
    public static final int icon_fri = 2130837841;
    public static final int icon_issuance = 2130837842;
    public static final int icon_juhui = 2130837843;
    public static final int icon_me = 2130837844;
    public static final int icon_mess = 2130837845;
    public static final int icon_mess2 = 2130837846;
    public static final int icon_more = 2130837847;
    public static final int icon_msn = 2130837848;
    public static final int icon_my = 2130837849;
    public static final int icon_mylocation = 2130837850;
    public static final int icon_nearby_food = 2130837851;
    public static final int icon_nearby_more = 2130837852;
    public static final int icon_nearby_movie = 2130837853;
    public static final int icon_nearby_relax = 2130837854;
    /**
     * The icon_notdata values take four consecutive numbers, 2130837855 to 2130837858. Their
     * digits 1, 2, 4 and 5 do not match their offsets: icon_notdata4 is only 2 above
     * icon_notdata1.
     */
    public static final int icon_notdata1 = 2130837855;
    public static final int icon_notdata2 = 2130837856;
    public static final int icon_notdata4 = 2130837857;
    public static final int icon_notdata5 = 2130837858;
    public static final int icon_notifon_normal = 2130837859;
    public static final int icon_notifon_press = 2130837860;
    public static final int icon_partylocation = 2130837861;
    public static final int icon_pdate1 = 2130837862;
    public static final int icon_pdate2 = 2130837863;
    public static final int icon_pdate3 = 2130837864;
    public static final int icon_pdate4 = 2130837865;
    public static final int icon_person = 2130837866;
    public static final int icon_pinglun = 2130837867;
    public static final int icon_pinglun2 = 2130837868;
    public static final int icon_radar = 2130837869;
    public static final int icon_refurbish = 2130837870;
    public static final int icon_remess = 2130837871;
    public static final int icon_search = 2130837872;
    public static final int icon_search2 = 2130837873;
    public static final int icon_search3 = 2130837874;
    public static final int icon_selectphoto = 2130837875;
    public static final int icon_share_wechat = 2130837876;
    public static final int icon_share_weibo = 2130837877;
    public static final int icon_shop = 2130837878;
    /**
     * icon_shoploaction (2130837879) and icon_shoplocation (2130837880) are distinct fields with
     * distinct values. The compiler will accept either wherever an int is expected.
     */
    public static final int icon_shoploaction = 2130837879;
    public static final int icon_shoplocation = 2130837880;
    public static final int icon_shouchang = 2130837881;
    public static final int icon_shouchang2 = 2130837882;
    public static final int icon_sina = 2130837883;
    public static final int icon_spin = 2130837884;
    public static final int icon_spin_pd = 2130837885;
    public static final int icon_taoyan = 2130837886;
    public static final int icon_tuijian = 2130837887;
    public static final int icon_unknown = 2130837888;
    public static final int icon_weibo = 2130837889;
    public static final int icon_xiangqu = 2130837890;
    public static final int icon_xing = 2130837891;
    public static final int icon_xing2 = 2130837892;
    public static final int icon_yaoqin = 2130837893;
    public static final int icon_yes = 2130837894;
    public static final int icon_yes2 = 2130837895;
    public static final int icon_zhuanfa = 2130837896;
    public static final int icon_zhuanfa2 = 2130837897;
    public static final int icon_zhuanfa_sm = 2130837898;
    public static final int image_detail_original_btn_black = 2130837899;
    public static final int indicator_autocrop = 2130837900;
    public static final int layout_bg = 2130837901;
    public static final int line = 2130837902;
    /**
     * list_down, list_icon, list_mid, list_mid2 and list_up take 2130837903 to 2130837907 in that
     * order, so the down, mid and up values are not contiguous.
     */
    public static final int list_down = 2130837903;
    public static final int list_icon = 2130837904;
    public static final int list_mid = 2130837905;
    public static final int list_mid2 = 2130837906;
    public static final int list_up = 2130837907;
    public static final int loading = 2130837908;
    public static final int logo = 2130837909;
    public static final int logo_wenzi = 2130837910;
    /**
     * The m_-prefixed names (2130837911 to 2130837914) come before the mail-prefixed ones, because
     * '_' sorts before 'a'.
     */
    public static final int m_background = 2130837911;
    public static final int m_bookmark = 2130837912;
    public static final int m_search = 2130837913;
    public static final int m_set = 2130837914;
    public static final int mail_effect_back = 2130837915;
    public static final int mail_effect_rotat = 2130837916;
    public static final int mail_effect_sure = 2130837917;
    /**
     * main_fenlei (2130837918) comes after the three mail_effect values, because 'l' sorts before
     * 'n'.
     */
    public static final int main_fenlei = 2130837918;
    public static final int mess_icon = 2130837919;
    public static final int new_ratingbar_full = 2130837920;
    public static final int next_button = 2130837921;
    public static final int next_button_press = 2130837922;
    public static final int next_button_style = 2130837923;
    public static final int notification_window = 2130837924;
    /**
     * photo1 to photo6 are contiguous, 2130837925 to 2130837930, so photoK equals photo1 + (K -
     * 1). photo_loading follows at 2130837931.
     */
    public static final int photo1 = 2130837925;
    public static final int photo2 = 2130837926;
    public static final int photo3 = 2130837927;
    public static final int photo4 = 2130837928;
    public static final int photo5 = 2130837929;
    public static final int photo6 = 2130837930;
    public static final int photo_loading = 2130837931;
    public static final int pic_subject = 2130837932;
    public static final int pic_use60 = 2130837933;
    /**
     * picture_carry_out_start (2130837934) comes after pic_use60 (2130837933), because '_' sorts
     * before 't'.
     */
    public static final int picture_carry_out_start = 2130837934;
    public static final int placeholder = 2130837935;
    public static final int popup_bottom_bright = 2130837936;
    public static final int progress_bar = 2130837937;
    public static final int progress_bar_friendlist_layer = 2130837938;
    public static final int progress_bar_rotation = 2130837939;
    public static final int progress_bar_window = 2130837940;
    public static final int pull_to_refresh_header_background = 2130837941;
    public static final int reg_first_resent_orange_btn = 2130837942;
    public static final int response_checkbox = 2130837943;
    public static final int select = 2130837944;
    public static final int setting_switch = 2130837945;
    public static final int setting_switch_off_bg = 2130837946;
    public static final int setting_switch_on_bg = 2130837947;
    public static final int shop_map_btom = 2130837948;
    public static final int sl_back = 2130837949;
    public static final int sl_else = 2130837950;
    public static final int sl_file = 2130837951;
    public static final int sl_txt = 2130837952;
    /**
     * The switch_-prefixed run holds 18 contiguous values, 2130837953 to 2130837970, in dark and
     * light pairs. Each dark value is odd and its light partner is one higher; for example,
     * switch_track_holo_dark is 2130837969 and switch_track_holo_light is 2130837970.
     */
    public static final int switch_bg_disabled_holo_dark = 2130837953;
    public static final int switch_bg_disabled_holo_light = 2130837954;
    public static final int switch_bg_focused_holo_dark = 2130837955;
    public static final int switch_bg_focused_holo_light = 2130837956;
    public static final int switch_bg_holo_dark = 2130837957;
    public static final int switch_bg_holo_light = 2130837958;
    public static final int switch_inner_holo_dark = 2130837959;
    public static final int switch_inner_holo_light = 2130837960;
    public static final int switch_thumb_activated_holo_dark = 2130837961;
    public static final int switch_thumb_activated_holo_light = 2130837962;
    public static final int switch_thumb_disabled_holo_dark = 2130837963;
    public static final int switch_thumb_disabled_holo_light = 2130837964;
    public static final int switch_thumb_holo_dark = 2130837965;
    public static final int switch_thumb_holo_light = 2130837966;
    public static final int switch_thumb_pressed_holo_dark = 2130837967;
    public static final int switch_thumb_pressed_holo_light = 2130837968;
    public static final int switch_track_holo_dark = 2130837969;
    public static final int switch_track_holo_light = 2130837970;
    public static final int tab_btn_bg = 2130837971;
    public static final int tab_shopdetail = 2130837972;
    /**
     * The tc_-prefixed run holds eight contiguous values, 2130837973 to 2130837980.
     */
    public static final int tc_black = 2130837973;
    public static final int tc_blue = 2130837974;
    public static final int tc_gray = 2130837975;
    public static final int tc_green = 2130837976;
    public static final int tc_purper = 2130837977;
    public static final int tc_red = 2130837978;
    public static final int tc_white = 2130837979;
    public static final int tc_yellow = 2130837980;
    /**
     * test_shape and test_shape0 (2130837981, 2130837982) come before testarrow, because '_' sorts
     * before 'a'.
     */
    public static final int test_shape = 2130837981;
    public static final int test_shape0 = 2130837982;
    public static final int testarrow = 2130837983;
    public static final int testbg = 2130837984;
    public static final int testlogo = 2130837985;
    public static final int testshuaxin = 2130837986;
    public static final int testtitle = 2130837987;
    public static final int testtopbg = 2130837988;
    /**
     * thumb1 to thumb4 are contiguous, 2130837989 to 2130837992.
     */
    public static final int thumb1 = 2130837989;
    public static final int thumb2 = 2130837990;
    public static final int thumb3 = 2130837991;
    public static final int thumb4 = 2130837992;
    /**
     * The seven vpi__-prefixed values run from 2130837993 to 2130837999, with the selected states
     * before the unselected ones.
     */
    public static final int vpi__tab_indicator = 2130837993;
    public static final int vpi__tab_selected_focused_holo = 2130837994;
    public static final int vpi__tab_selected_holo = 2130837995;
    public static final int vpi__tab_selected_pressed_holo = 2130837996;
    public static final int vpi__tab_unselected_focused_holo = 2130837997;
    public static final int vpi__tab_unselected_holo = 2130837998;
    public static final int vpi__tab_unselected_pressed_holo = 2130837999;
    public static final int wenzi_down = 2130838000;
    public static final int wenzi_up = 2130838001;
    /**
     * wheel_bg (2130838002) and wheel_val (2130838003) are the last two names in character-code
     * order.
     */
    public static final int wheel_bg = 2130838002;
    public static final int wheel_val = 2130838003;
    /**
     * transparent_background and transparent break the name order, yet their values still continue
     * the sequence (2130838004, 2130838005). Value order therefore follows declaration order, not
     * name order. The compiler checks neither order nor uniqueness, so that rests only on these
     * literals.
     */
    public static final int transparent_background = 2130838004;
    /**
     * transparent holds the highest value, 2130838005, which is 2130837504 + 501, the last of the
     * 502 positions.
     */
    public static final int transparent = 2130838005;
}
