/*
 * Maps string names to fixed int identifiers, one public static final int per name, so other code
 * can refer to a piece of text by a constant rather than by the text itself. Nothing here runs:
 * there are no methods, no mutable state and no call order to respect. Each field is a
 * compile-time constant, which the Java compiler copies into any class that reads it. Names are
 * grouped by prefix and listed in ascending order, and the values climb with them, in steps of one
 * inside a run and with jumps between runs. Because the values strictly increase down the list, no
 * two fields share one, so an int alone picks out exactly one name.
 */
package com.fz.childmodule.mine;

/**
 * Final and holding nothing but static constants, so it cannot be subclassed and has no instance
 * state; the compiler still supplies a default constructor, but an instance would add nothing.
 * Each field is a constant variable, so a class that reads module_mine_cancel gets 2131821468
 * written into its own bytecode rather than fetched from here at run time. If a value in this
 * class changes, readers that were not recompiled keep using the old number.
 */
public final class R$string {
    /**
     * The abc_ run is 27 names on consecutive values from 2131820544 to 2131820570. As a check,
     * abc_toolbar_collapse_description is the 27th name, and 2131820544 plus 26 gives 2131820570.
     * Counting names against the span of values like this shows quickly whether a run has any
     * holes.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * Here the sequence jumps from 2131820570 to 2131820611, a gap of 41, and two lines later it
     * jumps again to 2131820617. Because the values are not dense, no code may derive one id from
     * another by adding an offset. They also cannot serve as array indexes without a separate
     * lookup table.
     */
    public static final int app_name = 2131820611;
    /**
     * The five names ending in _behavior are appbar_scrolling_view_behavior,
     * bottom_sheet_behavior, the two fab_transformation_ ones and
     * hide_bottom_view_on_scroll_behavior. They are plain int constants like every other field
     * here. The class gives them no type beyond int, so the compiler cannot stop one from being
     * passed where an unrelated int is expected.
     */
    public static final int appbar_scrolling_view_behavior = 2131820612;
    public static final int bottom_sheet_behavior = 2131820617;
    /**
     * character_counter_content_description is 2131820661 and character_counter_pattern is
     * 2131820663, a step of two. So even neighbouring names that share a prefix are not guaranteed
     * to differ by exactly one.
     */
    public static final int character_counter_content_description = 2131820661;
    public static final int character_counter_pattern = 2131820663;
    /**
     * The exo_ block runs without a gap for 40 names, 2131820890 through 2131820929, covering
     * control, download and track labels under one prefix. The next field,
     * fab_transformation_scrim_behavior at 2131820931, skips one number.
     */
    public static final int exo_controls_fastforward_description = 2131820890;
    public static final int exo_controls_fullscreen_description = 2131820891;
    public static final int exo_controls_hide = 2131820892;
    public static final int exo_controls_next_description = 2131820893;
    public static final int exo_controls_pause_description = 2131820894;
    public static final int exo_controls_play_description = 2131820895;
    public static final int exo_controls_previous_description = 2131820896;
    public static final int exo_controls_repeat_all_description = 2131820897;
    public static final int exo_controls_repeat_off_description = 2131820898;
    public static final int exo_controls_repeat_one_description = 2131820899;
    public static final int exo_controls_rewind_description = 2131820900;
    public static final int exo_controls_show = 2131820901;
    public static final int exo_controls_shuffle_off_description = 2131820902;
    public static final int exo_controls_shuffle_on_description = 2131820903;
    public static final int exo_controls_stop_description = 2131820904;
    public static final int exo_controls_vr_description = 2131820905;
    public static final int exo_download_completed = 2131820906;
    public static final int exo_download_description = 2131820907;
    public static final int exo_download_downloading = 2131820908;
    public static final int exo_download_failed = 2131820909;
    public static final int exo_download_notification_channel_name = 2131820910;
    public static final int exo_download_removing = 2131820911;
    public static final int exo_item_list = 2131820912;
    public static final int exo_track_bitrate = 2131820913;
    public static final int exo_track_mono = 2131820914;
    public static final int exo_track_resolution = 2131820915;
    public static final int exo_track_role_alternate = 2131820916;
    public static final int exo_track_role_closed_captions = 2131820917;
    public static final int exo_track_role_commentary = 2131820918;
    public static final int exo_track_role_supplementary = 2131820919;
    public static final int exo_track_selection_auto = 2131820920;
    public static final int exo_track_selection_none = 2131820921;
    public static final int exo_track_selection_title_audio = 2131820922;
    public static final int exo_track_selection_title_text = 2131820923;
    public static final int exo_track_selection_title_video = 2131820924;
    public static final int exo_track_stereo = 2131820925;
    public static final int exo_track_surround = 2131820926;
    public static final int exo_track_surround_5_point_1 = 2131820927;
    public static final int exo_track_surround_7_point_1 = 2131820928;
    public static final int exo_track_unknown = 2131820929;
    public static final int fab_transformation_scrim_behavior = 2131820931;
    public static final int fab_transformation_sheet_behavior = 2131820932;
    /**
     * The fz_lib_permission_ and fz_lib_utils_ names share one consecutive run, 2131820940 to
     * 2131820945. The two fz_lib_*_app_name fields and the top-level app_name are three separate
     * ints, so a stored id compared against app_name matches only 2131820611.
     */
    public static final int fz_lib_permission_app_name = 2131820940;
    public static final int fz_lib_utils_app_name = 2131820941;
    public static final int fz_lib_utils_text_hour_before = 2131820942;
    public static final int fz_lib_utils_text_just_time = 2131820943;
    public static final int fz_lib_utils_text_minute_before = 2131820944;
    public static final int fz_lib_utils_text_time_yesterday = 2131820945;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820949;
    /**
     * Inside the hms_ names the values are not contiguous. hms_abort_message is 2131820964 while
     * hms_bindfaildlg_message is 2131820967, and hms_check_failure at 2131820970 is followed by
     * hms_checking at 2131820972. Code that walks this group must list the fields by name. Looping
     * from the first value to the last would visit numbers that belong to none of these names.
     */
    public static final int hms_abort = 2131820963;
    public static final int hms_abort_message = 2131820964;
    public static final int hms_bindfaildlg_message = 2131820967;
    public static final int hms_bindfaildlg_title = 2131820968;
    public static final int hms_cancel = 2131820969;
    public static final int hms_check_failure = 2131820970;
    public static final int hms_checking = 2131820972;
    public static final int hms_confirm = 2131820973;
    public static final int hms_download_failure = 2131820974;
    public static final int hms_download_no_space = 2131820975;
    public static final int hms_download_retry = 2131820976;
    public static final int hms_downloading_loading = 2131820978;
    /**
     * From hms_install at 2131820981 to hms_update_title at 2131820992 the run is dense again,
     * with twelve names on twelve numbers.
     */
    public static final int hms_install = 2131820981;
    public static final int hms_install_message = 2131820982;
    public static final int hms_push_channel = 2131820983;
    public static final int hms_push_google = 2131820984;
    public static final int hms_push_vmall = 2131820985;
    public static final int hms_retry = 2131820986;
    public static final int hms_update = 2131820987;
    public static final int hms_update_continue = 2131820988;
    public static final int hms_update_message = 2131820989;
    public static final int hms_update_message_new = 2131820990;
    public static final int hms_update_nettype = 2131820991;
    public static final int hms_update_title = 2131820992;
    /**
     * ijkplayer_dummy stands alone at 2131820995, with gaps on both sides: hms_update_title is
     * 2131820992 and lib_childbase_back_content is 2131821003. Like every field here it is a
     * compile-time constant, so it can serve as a switch case label.
     */
    public static final int ijkplayer_dummy = 2131820995;
    /**
     * lib_childbase_ holds 26 names on 2131821003 through 2131821028. Its six
     * lib_childbase_xlistview_ names mirror the six plain xlistview_ names at the end of the
     * class, but the two sets carry different values. For example,
     * lib_childbase_xlistview_footer_hint_normal is 2131821023 while xlistview_footer_hint_normal
     * is 2131822125, so a test against one never matches the other.
     */
    public static final int lib_childbase_back_content = 2131821003;
    public static final int lib_childbase_city = 2131821004;
    public static final int lib_childbase_common_net_unavailable = 2131821005;
    public static final int lib_childbase_common_request_error = 2131821006;
    public static final int lib_childbase_distance_metre_one_to_thousand = 2131821007;
    /**
     * lib_childbase_downloading at 2131821008 and lib_childbase_loading at 2131821009 differ by
     * one in value and by two letters in name. Equality tests on these ints must use the exact
     * field that was stored.
     */
    public static final int lib_childbase_downloading = 2131821008;
    public static final int lib_childbase_loading = 2131821009;
    public static final int lib_childbase_no_art_now = 2131821010;
    public static final int lib_childbase_no_more = 2131821011;
    public static final int lib_childbase_picker_all_picture = 2131821012;
    /**
     * The lib_childbase_picker_ names pair a plain label with a _count variant, such as
     * picker_preview and picker_preview_count at 2131821014 and 2131821015, and picker_send and
     * picker_send_count at 2131821017 and 2131821018. Each variant is its own constant.
     */
    public static final int lib_childbase_picker_count = 2131821013;
    public static final int lib_childbase_picker_preview = 2131821014;
    public static final int lib_childbase_picker_preview_count = 2131821015;
    public static final int lib_childbase_picker_select_max = 2131821016;
    public static final int lib_childbase_picker_send = 2131821017;
    public static final int lib_childbase_picker_send_count = 2131821018;
    public static final int lib_childbase_picture_preview = 2131821019;
    public static final int lib_childbase_picture_preview_index = 2131821020;
    public static final int lib_childbase_text_app_name = 2131821021;
    public static final int lib_childbase_toast_download_ishowfile = 2131821022;
    public static final int lib_childbase_xlistview_footer_hint_normal = 2131821023;
    public static final int lib_childbase_xlistview_footer_hint_ready = 2131821024;
    public static final int lib_childbase_xlistview_header_hint_loading = 2131821025;
    public static final int lib_childbase_xlistview_header_hint_normal = 2131821026;
    public static final int lib_childbase_xlistview_header_hint_ready = 2131821027;
    public static final int lib_childbase_xlistview_header_last_time = 2131821028;
    /**
     * No gap separates lib_childbase_xlistview_header_last_time at 2131821028 from
     * lib_loginshare_dd_not_install at 2131821029. The run continues through lib_media_ and
     * lib_ui_ to 2131821061, 33 names in all. A change of prefix therefore does not by itself mark
     * a break in the numbering.
     */
    public static final int lib_loginshare_dd_not_install = 2131821029;
    public static final int lib_loginshare_dd_not_support = 2131821030;
    public static final int lib_loginshare_no_picture = 2131821031;
    public static final int lib_loginshare_qq_not_install = 2131821032;
    public static final int lib_loginshare_share_no_net = 2131821033;
    public static final int lib_loginshare_toast_shared_cancel = 2131821034;
    public static final int lib_loginshare_toast_shared_error = 2131821035;
    public static final int lib_loginshare_toast_shared_success = 2131821036;
    public static final int lib_loginshare_wechat_not_install = 2131821037;
    public static final int lib_media_app_name = 2131821038;
    /**
     * lib_ui_cancel (2131821039) is one of several cancel names. module_mine_app_cancel,
     * module_mine_btn_text_cancel, module_mine_cancel, module_mine_cancel_btn_text, hms_cancel and
     * upsdk_cancel each hold a different int. Code that tests an id with == must name the exact
     * field it set earlier.
     */
    public static final int lib_ui_cancel = 2131821039;
    public static final int lib_ui_hold_speak = 2131821040;
    /**
     * lib_ui_place_hold_empty is 2131821041, while module_mine_place_hold_empty further down is
     * 2131821630. Despite the shared suffix they are unrelated values.
     */
    public static final int lib_ui_place_hold_empty = 2131821041;
    public static final int lib_ui_place_hold_error = 2131821042;
    public static final int lib_ui_place_hold_load = 2131821043;
    public static final int lib_ui_send = 2131821044;
    public static final int lib_ui_share_best_show = 2131821045;
    public static final int lib_ui_share_dingding = 2131821046;
    public static final int lib_ui_share_download = 2131821047;
    public static final int lib_ui_share_download_missaudio = 2131821048;
    public static final int lib_ui_share_fans = 2131821049;
    public static final int lib_ui_share_follow = 2131821050;
    public static final int lib_ui_share_friend = 2131821051;
    public static final int lib_ui_share_group = 2131821052;
    public static final int lib_ui_share_image = 2131821053;
    public static final int lib_ui_share_more = 2131821054;
    public static final int lib_ui_share_poster = 2131821055;
    public static final int lib_ui_share_qq = 2131821056;
    public static final int lib_ui_share_qq_zone = 2131821057;
    public static final int lib_ui_share_tiktok = 2131821058;
    public static final int lib_ui_share_wechat = 2131821059;
    public static final int lib_ui_share_wechat_program = 2131821060;
    public static final int lib_ui_share_weibo = 2131821061;
    /**
     * The module_mine_ block is the largest run: 342 names on the consecutive values 2131821439
     * through 2131821780, with no holes. The jump into it from lib_ui_share_weibo at 2131821061 is
     * 378. Because the range is fully occupied, any number inside it already belongs to a name;
     * for instance, 2131821500 is module_mine_delete_text.
     */
    public static final int module_mine_about_us = 2131821439;
    public static final int module_mine_ad_harass = 2131821440;
    public static final int module_mine_add_black_list = 2131821441;
    public static final int module_mine_add_black_success = 2131821442;
    public static final int module_mine_add_black_tip = 2131821443;
    public static final int module_mine_add_school = 2131821444;
    public static final int module_mine_address_manage = 2131821445;
    public static final int module_mine_album = 2131821446;
    public static final int module_mine_all_picture = 2131821447;
    public static final int module_mine_app_cancel = 2131821448;
    public static final int module_mine_app_edit = 2131821449;
    public static final int module_mine_app_finish = 2131821450;
    public static final int module_mine_app_ok = 2131821451;
    public static final int module_mine_auto_play_only_in_wifi = 2131821452;
    public static final int module_mine_back = 2131821453;
    public static final int module_mine_background = 2131821454;
    public static final int module_mine_birthday = 2131821455;
    public static final int module_mine_black_list = 2131821456;
    public static final int module_mine_btn_text_cancel = 2131821457;
    public static final int module_mine_btn_text_delete = 2131821458;
    public static final int module_mine_btn_text_dlg_delete_dub = 2131821459;
    public static final int module_mine_btn_text_dlg_download_dub = 2131821460;
    public static final int module_mine_btn_text_invite = 2131821461;
    public static final int module_mine_btn_text_recharge = 2131821462;
    public static final int module_mine_buy_data_empty = 2131821463;
    public static final int module_mine_buy_vip = 2131821464;
    public static final int module_mine_buy_vip_has_privilege = 2131821465;
    public static final int module_mine_buy_vip_ok = 2131821466;
    public static final int module_mine_buy_vip_tip = 2131821467;
    public static final int module_mine_cancel = 2131821468;
    public static final int module_mine_cancel_btn_text = 2131821469;
    public static final int module_mine_change_nickname = 2131821470;
    public static final int module_mine_change_password = 2131821471;
    public static final int module_mine_change_pwd = 2131821472;
    public static final int module_mine_change_signature = 2131821473;
    public static final int module_mine_cheat = 2131821474;
    public static final int module_mine_class_grade = 2131821475;
    public static final int module_mine_class_msg_student_empty = 2131821476;
    public static final int module_mine_class_msg_teacher_empty = 2131821477;
    public static final int module_mine_clear_cache = 2131821478;
    public static final int module_mine_clear_text = 2131821479;
    public static final int module_mine_clear_tip_title = 2131821480;
    public static final int module_mine_click_find_more = 2131821481;
    public static final int module_mine_click_know = 2131821482;
    public static final int module_mine_click_too_see = 2131821483;
    public static final int module_mine_close = 2131821484;
    public static final int module_mine_collection_course = 2131821485;
    public static final int module_mine_collection_data_empty = 2131821486;
    public static final int module_mine_collection_del_num = 2131821487;
    public static final int module_mine_collection_hint = 2131821488;
    public static final int module_mine_contact_authority_go_to_setting = 2131821489;
    public static final int module_mine_contact_authority_prompt = 2131821490;
    /**
     * In this listing, mixed-case names sort by character code, which puts an uppercase letter
     * before an underscore. So module_mine_contact_authority_prompt at 2131821490 comes before
     * module_mine_contentDescription at 2131821491. Likewise, module_mine_followAdd at 2131821514
     * comes before module_mine_follow_add at 2131821516.
     */
    public static final int module_mine_contentDescription = 2131821491;
    public static final int module_mine_course_album = 2131821492;
    public static final int module_mine_creating_your_study_home = 2131821493;
    public static final int module_mine_credit_score = 2131821494;
    public static final int module_mine_d_course_count = 2131821495;
    public static final int module_mine_declare_and_use_agreement = 2131821496;
    public static final int module_mine_delete = 2131821497;
    public static final int module_mine_delete_fail = 2131821498;
    public static final int module_mine_delete_succeed = 2131821499;
    public static final int module_mine_delete_text = 2131821500;
    public static final int module_mine_delete_tip_title = 2131821501;
    public static final int module_mine_detail_description = 2131821502;
    public static final int module_mine_dub_art_text = 2131821503;
    public static final int module_mine_dub_count = 2131821504;
    public static final int module_mine_dub_delete_hint = 2131821505;
    public static final int module_mine_dubbing_search_empty = 2131821506;
    public static final int module_mine_edit = 2131821507;
    public static final int module_mine_error_no_network_text = 2131821508;
    public static final int module_mine_f_yuan2 = 2131821509;
    public static final int module_mine_fans = 2131821510;
    public static final int module_mine_fans_count = 2131821511;
    public static final int module_mine_find_more_friends = 2131821512;
    public static final int module_mine_follow = 2131821513;
    /**
     * module_mine_followAdd, module_mine_followAdd_new and module_mine_follow_add differ only in
     * case and underscores, yet they are 2131821514, 2131821515 and 2131821516. Picking the wrong
     * one still compiles, because all three are plain ints.
     */
    public static final int module_mine_followAdd = 2131821514;
    public static final int module_mine_followAdd_new = 2131821515;
    public static final int module_mine_follow_add = 2131821516;
    public static final int module_mine_follow_all = 2131821517;
    public static final int module_mine_follow_all_fail = 2131821518;
    public static final int module_mine_follow_all_success = 2131821519;
    public static final int module_mine_follow_all_title = 2131821520;
    public static final int module_mine_follow_each_other = 2131821521;
    public static final int module_mine_followed = 2131821522;
    public static final int module_mine_followed_all = 2131821523;
    public static final int module_mine_followed_all_tip = 2131821524;
    public static final int module_mine_footer_end = 2131821525;
    public static final int module_mine_footer_loading = 2131821526;
    public static final int module_mine_gender = 2131821527;
    public static final int module_mine_give_praise = 2131821528;
    public static final int module_mine_go_home = 2131821529;
    public static final int module_mine_goto_signin = 2131821530;
    public static final int module_mine_gps_location = 2131821531;
    public static final int module_mine_grade_switch = 2131821532;
    public static final int module_mine_grade_switch_dlg_msg = 2131821533;
    public static final int module_mine_grade_switch_tip = 2131821534;
    public static final int module_mine_group_submit = 2131821535;
    public static final int module_mine_half_hour = 2131821536;
    public static final int module_mine_hint_feedback = 2131821537;
    public static final int module_mine_hint_input_nickname = 2131821538;
    public static final int module_mine_hint_input_signature = 2131821539;
    public static final int module_mine_hint_mobile_or_qq = 2131821540;
    public static final int module_mine_hint_search = 2131821541;
    public static final int module_mine_hint_search_dubbingarts = 2131821542;
    public static final int module_mine_hint_search_fans = 2131821543;
    public static final int module_mine_hour = 2131821544;
    public static final int module_mine_identity = 2131821545;
    public static final int module_mine_img_contentDescription = 2131821546;
    public static final int module_mine_info_no_homework = 2131821547;
    public static final int module_mine_input_et_hint_text = 2131821548;
    public static final int module_mine_input_new_password = 2131821549;
    public static final int module_mine_insult = 2131821550;
    /**
     * The module_mine_intl_ names fill 35 consecutive values, 2131821551 through 2131821585,
     * inside the larger module_mine_ run. intl_man and intl_woman, at 2131821562 and 2131821584,
     * are separate from text_man and text_woman at 2131821723 and 2131821739.
     */
    public static final int module_mine_intl_cellphone_noempty = 2131821551;
    public static final int module_mine_intl_clear_finish = 2131821552;
    public static final int module_mine_intl_clear_newword = 2131821553;
    public static final int module_mine_intl_content = 2131821554;
    public static final int module_mine_intl_exit = 2131821555;
    public static final int module_mine_intl_exit_current = 2131821556;
    public static final int module_mine_intl_getting_news = 2131821557;
    public static final int module_mine_intl_interest_video = 2131821558;
    public static final int module_mine_intl_lasted_edition = 2131821559;
    public static final int module_mine_intl_log_off = 2131821560;
    public static final int module_mine_intl_loosen_news = 2131821561;
    public static final int module_mine_intl_man = 2131821562;
    public static final int module_mine_intl_modify_succeed = 2131821563;
    public static final int module_mine_intl_new_word = 2131821564;
    public static final int module_mine_intl_nickname_no_change = 2131821565;
    public static final int module_mine_intl_nickname_noblank = 2131821566;
    public static final int module_mine_intl_no_app = 2131821567;
    public static final int module_mine_intl_no_content = 2131821568;
    public static final int module_mine_intl_nocache = 2131821569;
    public static final int module_mine_intl_old_password = 2131821570;
    public static final int module_mine_intl_pull_news = 2131821571;
    public static final int module_mine_intl_shouye = 2131821572;
    public static final int module_mine_intl_signature_noblank = 2131821573;
    public static final int module_mine_intl_sure_password = 2131821574;
    public static final int module_mine_intl_times = 2131821575;
    public static final int module_mine_intl_update = 2131821576;
    public static final int module_mine_intl_update_point = 2131821577;
    public static final int module_mine_intl_upload_fail = 2131821578;
    public static final int module_mine_intl_upload_succeed = 2131821579;
    public static final int module_mine_intl_video_arg_error = 2131821580;
    public static final int module_mine_intl_video_io_error = 2131821581;
    public static final int module_mine_intl_video_other_error = 2131821582;
    public static final int module_mine_intl_video_state_error = 2131821583;
    public static final int module_mine_intl_woman = 2131821584;
    public static final int module_mine_intl_zanstring = 2131821585;
    public static final int module_mine_invite_contact_join_qupeiyin = 2131821586;
    public static final int module_mine_last_semester = 2131821587;
    public static final int module_mine_learn_which_semester = 2131821588;
    public static final int module_mine_location = 2131821589;
    public static final int module_mine_logoff_account = 2131821590;
    public static final int module_mine_logout = 2131821591;
    public static final int module_mine_manage = 2131821592;
    public static final int module_mine_mic_tip_cancel_text = 2131821593;
    public static final int module_mine_mic_tip_send_text = 2131821594;
    public static final int module_mine_mic_tip_short_text = 2131821595;
    public static final int module_mine_minueSimple = 2131821596;
    public static final int module_mine_msg_voice_code = 2131821597;
    public static final int module_mine_my_buy_thing = 2131821598;
    public static final int module_mine_my_dub = 2131821599;
    public static final int module_mine_my_family = 2131821600;
    public static final int module_mine_my_follow = 2131821601;
    public static final int module_mine_my_message = 2131821602;
    public static final int module_mine_my_shop = 2131821603;
    public static final int module_mine_my_visitor = 2131821604;
    public static final int module_mine_my_wallet = 2131821605;
    public static final int module_mine_next_semester = 2131821606;
    public static final int module_mine_nickname = 2131821607;
    /**
     * module_mine_no_art_now is 2131821608, while lib_childbase_no_art_now is 2131821010. Two
     * names with the same suffix under different prefixes never share a value here.
     */
    public static final int module_mine_no_art_now = 2131821608;
    public static final int module_mine_no_related_dub_art = 2131821609;
    public static final int module_mine_no_system_support = 2131821610;
    /**
     * A trailing underscore makes a distinct name. module_mine_normal_dub_ is 2131821611,
     * module_mine_text_normal_dub is 2131821727 and module_mine_text_normal_dub_ is 2131821728.
     * The same holds for module_mine_top_dub_, module_mine_text_top_dub and
     * module_mine_text_top_dub_.
     */
    public static final int module_mine_normal_dub_ = 2131821611;
    public static final int module_mine_open_vip = 2131821612;
    public static final int module_mine_open_vip_member = 2131821613;
    public static final int module_mine_open_vip_see_all_visitor = 2131821614;
    public static final int module_mine_operation_frequent = 2131821615;
    public static final int module_mine_optional_fill = 2131821616;
    public static final int module_mine_orientation = 2131821617;
    public static final int module_mine_out_of_date_course_album = 2131821618;
    public static final int module_mine_password_length_error = 2131821619;
    public static final int module_mine_payment = 2131821620;
    public static final int module_mine_payment_album = 2131821621;
    public static final int module_mine_person_home = 2131821622;
    public static final int module_mine_person_info = 2131821623;
    public static final int module_mine_person_medal = 2131821624;
    public static final int module_mine_personal_info = 2131821625;
    public static final int module_mine_phone_number_error = 2131821626;
    public static final int module_mine_pick_picture_complete = 2131821627;
    /**
     * module_mine_picker_select_max at 2131821628 and lib_childbase_picker_select_max at
     * 2131821016 are different ints. Code written against one prefix will not match ids built from
     * the other.
     */
    public static final int module_mine_picker_select_max = 2131821628;
    public static final int module_mine_picture_text = 2131821629;
    public static final int module_mine_place_hold_empty = 2131821630;
    public static final int module_mine_please_choose_report_type = 2131821631;
    public static final int module_mine_please_follow_first = 2131821632;
    public static final int module_mine_please_login = 2131821633;
    public static final int module_mine_politics = 2131821634;
    public static final int module_mine_privacy_protect = 2131821635;
    public static final int module_mine_products_suggestions_title = 2131821636;
    public static final int module_mine_pron = 2131821637;
    public static final int module_mine_purchase_to_see = 2131821638;
    public static final int module_mine_push_message = 2131821639;
    public static final int module_mine_question_feedback_title = 2131821640;
    public static final int module_mine_question_type = 2131821641;
    public static final int module_mine_qupeiyin_id_ = 2131821642;
    public static final int module_mine_qupeiyin_id_person_info = 2131821643;
    public static final int module_mine_qupeiyin_name = 2131821644;
    public static final int module_mine_real_name_auth = 2131821645;
    public static final int module_mine_recent_contact = 2131821646;
    public static final int module_mine_recomend_tip = 2131821647;
    public static final int module_mine_recommend = 2131821648;
    public static final int module_mine_record_text = 2131821649;
    public static final int module_mine_recording_text = 2131821650;
    public static final int module_mine_recycle_hint = 2131821651;
    public static final int module_mine_recycle_hint_green = 2131821652;
    public static final int module_mine_remark = 2131821653;
    public static final int module_mine_remove = 2131821654;
    public static final int module_mine_remove_black_list = 2131821655;
    public static final int module_mine_remove_black_success = 2131821656;
    public static final int module_mine_remove_black_tip = 2131821657;
    public static final int module_mine_report = 2131821658;
    public static final int module_mine_report_dub = 2131821659;
    public static final int module_mine_report_normal = 2131821660;
    public static final int module_mine_report_submit_fail = 2131821661;
    public static final int module_mine_report_submit_success = 2131821662;
    public static final int module_mine_report_text_example = 2131821663;
    public static final int module_mine_s_yuan = 2131821664;
    public static final int module_mine_safe_setting = 2131821665;
    public static final int module_mine_save = 2131821666;
    public static final int module_mine_school = 2131821667;
    public static final int module_mine_school_add = 2131821668;
    public static final int module_mine_school_add_hint = 2131821669;
    public static final int module_mine_school_adress_tip = 2131821670;
    public static final int module_mine_school_locationing = 2131821671;
    public static final int module_mine_school_name_tip = 2131821672;
    public static final int module_mine_select_school = 2131821673;
    public static final int module_mine_send_private_message = 2131821674;
    public static final int module_mine_send_text = 2131821675;
    public static final int module_mine_sending_feedback = 2131821676;
    public static final int module_mine_set_remark = 2131821677;
    public static final int module_mine_setting = 2131821678;
    public static final int module_mine_share_hide_hint = 2131821679;
    public static final int module_mine_signature = 2131821680;
    public static final int module_mine_simple_modify_text = 2131821681;
    public static final int module_mine_sina_weibo = 2131821682;
    public static final int module_mine_sound_onoff = 2131821683;
    public static final int module_mine_start_use_now = 2131821684;
    public static final int module_mine_subcribe_data_empty = 2131821685;
    public static final int module_mine_submitting = 2131821686;
    public static final int module_mine_subscribe_text_hot = 2131821687;
    public static final int module_mine_sure = 2131821688;
    public static final int module_mine_sure_add_black_list = 2131821689;
    public static final int module_mine_sure_cancel_follow = 2131821690;
    public static final int module_mine_sure_remove_black_list = 2131821691;
    public static final int module_mine_system_title = 2131821692;
    public static final int module_mine_tag_strategy = 2131821693;
    /**
     * module_mine_teenage_mode (2131821694) and module_mine_teenager_mode (2131821698) differ by
     * one letter and are different ids. The teenager_ names that follow run consecutively to
     * 2131821706, and their on, off, open and to_off forms are each a separate constant.
     */
    public static final int module_mine_teenage_mode = 2131821694;
    public static final int module_mine_teenager_forget_password = 2131821695;
    public static final int module_mine_teenager_hint1 = 2131821696;
    public static final int module_mine_teenager_hint2 = 2131821697;
    public static final int module_mine_teenager_mode = 2131821698;
    public static final int module_mine_teenager_mode_off = 2131821699;
    public static final int module_mine_teenager_mode_open = 2131821700;
    public static final int module_mine_teenager_off = 2131821701;
    public static final int module_mine_teenager_on = 2131821702;
    public static final int module_mine_teenager_password_new = 2131821703;
    public static final int module_mine_teenager_password_old = 2131821704;
    public static final int module_mine_teenager_to_off = 2131821705;
    public static final int module_mine_teenager_to_open = 2131821706;
    public static final int module_mine_temp_input_text = 2131821707;
    public static final int module_mine_tencent_qq = 2131821708;
    public static final int module_mine_text_all_fans = 2131821709;
    public static final int module_mine_text_all_peiyin = 2131821710;
    public static final int module_mine_text_app_edit = 2131821711;
    public static final int module_mine_text_attention = 2131821712;
    public static final int module_mine_text_completed = 2131821713;
    public static final int module_mine_text_dlg_clear_peiyin = 2131821714;
    public static final int module_mine_text_dlg_clear_picture = 2131821715;
    public static final int module_mine_text_dlg_sure_delete = 2131821716;
    public static final int module_mine_text_draft = 2131821717;
    public static final int module_mine_text_draftbox = 2131821718;
    public static final int module_mine_text_get_code = 2131821719;
    public static final int module_mine_text_getcode_retry = 2131821720;
    public static final int module_mine_text_group_submit = 2131821721;
    public static final int module_mine_text_im_dont_support = 2131821722;
    public static final int module_mine_text_man = 2131821723;
    public static final int module_mine_text_message = 2131821724;
    public static final int module_mine_text_no_local_dub = 2131821725;
    public static final int module_mine_text_no_publish = 2131821726;
    public static final int module_mine_text_normal_dub = 2131821727;
    public static final int module_mine_text_normal_dub_ = 2131821728;
    public static final int module_mine_text_nothing = 2131821729;
    public static final int module_mine_text_other = 2131821730;
    public static final int module_mine_text_personal_info = 2131821731;
    public static final int module_mine_text_progress = 2131821732;
    public static final int module_mine_text_published = 2131821733;
    public static final int module_mine_text_search_no_data = 2131821734;
    public static final int module_mine_text_times = 2131821735;
    public static final int module_mine_text_top_dub = 2131821736;
    public static final int module_mine_text_top_dub_ = 2131821737;
    public static final int module_mine_text_upload_failcode = 2131821738;
    public static final int module_mine_text_woman = 2131821739;
    public static final int module_mine_time_remind = 2131821740;
    public static final int module_mine_toast_choice_nothing = 2131821741;
    public static final int module_mine_toast_find_video_error = 2131821742;
    public static final int module_mine_toast_limit_min_recharge = 2131821743;
    public static final int module_mine_toast_limit_recharge = 2131821744;
    public static final int module_mine_toast_limit_time = 2131821745;
    public static final int module_mine_toast_nickname_limit = 2131821746;
    public static final int module_mine_toast_over_max_num = 2131821747;
    public static final int module_mine_toast_password_limit = 2131821748;
    public static final int module_mine_toast_password_not_null = 2131821749;
    public static final int module_mine_toast_text_limit = 2131821750;
    public static final int module_mine_toast_upload_failnet = 2131821751;
    public static final int module_mine_toast_video_cache_lost = 2131821752;
    public static final int module_mine_top_cancel_fail = 2131821753;
    public static final int module_mine_top_cancel_success = 2131821754;
    public static final int module_mine_top_dub_ = 2131821755;
    public static final int module_mine_top_dub_cancel = 2131821756;
    public static final int module_mine_top_fail = 2131821757;
    public static final int module_mine_top_success = 2131821758;
    public static final int module_mine_two_hours = 2131821759;
    public static final int module_mine_type_audio = 2131821760;
    public static final int module_mine_type_dubart = 2131821761;
    public static final int module_mine_type_picture = 2131821762;
    public static final int module_mine_use_third_to_sign = 2131821763;
    public static final int module_mine_version = 2131821764;
    public static final int module_mine_video_promotion_title = 2131821765;
    public static final int module_mine_video_service = 2131821766;
    public static final int module_mine_vip = 2131821767;
    public static final int module_mine_vip_course = 2131821768;
    public static final int module_mine_vip_course_album = 2131821769;
    public static final int module_mine_vip_mark_action = 2131821770;
    public static final int module_mine_vip_privilege_content = 2131821771;
    public static final int module_mine_vip_privilege_discount = 2131821772;
    public static final int module_mine_vip_privilege_download = 2131821773;
    public static final int module_mine_vip_privilege_hd = 2131821774;
    public static final int module_mine_vip_privilege_more = 2131821775;
    public static final int module_mine_vip_privilege_transform = 2131821776;
    public static final int module_mine_vip_privilege_visitor = 2131821777;
    public static final int module_mine_voice_verify_code = 2131821778;
    public static final int module_mine_which_grade = 2131821779;
    public static final int module_mine_xiaoqujun_title = 2131821780;
    /**
     * After module_mine_xiaoqujun_title at 2131821780 the numbering jumps by 153 to 2131821933. It
     * then jumps by 38 more to password_toggle_content_description at 2131821971.
     */
    public static final int mtrl_chip_close_icon_content_description = 2131821933;
    public static final int password_toggle_content_description = 2131821971;
    /**
     * The four path_password_ names sit on consecutive values 2131821972 to 2131821975, directly
     * after password_toggle_content_description at 2131821971. Together the five password-related
     * fields form one dense stretch.
     */
    public static final int path_password_eye = 2131821972;
    public static final int path_password_eye_mask_strike_through = 2131821973;
    public static final int path_password_eye_mask_visible = 2131821974;
    public static final int path_password_strike_through = 2131821975;
    /**
     * pull_to_refresh_ has two triples, from_bottom_ and plain, on 2131821985 through 2131821990.
     * The pull, refreshing and release labels in each triple are separate ints.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131821985;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131821986;
    public static final int pull_to_refresh_from_bottom_release_label = 2131821987;
    public static final int pull_to_refresh_pull_label = 2131821988;
    public static final int pull_to_refresh_refreshing_label = 2131821989;
    public static final int pull_to_refresh_release_label = 2131821990;
    /**
     * push_cat_body, push_cat_head and push_heartbeat_timer take 2131821994 to 2131821996. After
     * one skipped number, the rc_ names run from 2131821998 to 2131822008. push_heartbeat_timer
     * and rc_heartbeat_timer are distinct ints despite their matching suffix.
     */
    public static final int push_cat_body = 2131821994;
    public static final int push_cat_head = 2131821995;
    public static final int push_heartbeat_timer = 2131821996;
    public static final int rc_heartbeat_acquire_time = 2131821998;
    public static final int rc_heartbeat_timer = 2131821999;
    public static final int rc_init_failed = 2131822000;
    public static final int rc_location_sharing_ended = 2131822001;
    public static final int rc_media_message_default_save_path = 2131822002;
    public static final int rc_notification_channel_name = 2131822003;
    public static final int rc_notification_new_msg = 2131822004;
    public static final int rc_notification_new_plural_msg = 2131822005;
    public static final int rc_notification_ticker_text = 2131822006;
    public static final int rc_quit_custom_service = 2131822007;
    public static final int rc_receive_location_share_msg = 2131822008;
    /**
     * search_menu_title at 2131822014 and status_bar_notification_info_overflow at 2131822019 each
     * stand alone, with gaps of 6 and 5 from the value before.
     */
    public static final int search_menu_title = 2131822014;
    public static final int status_bar_notification_info_overflow = 2131822019;
    /**
     * The five ucrop_ names run from 2131822078 to 2131822082, 59 above
     * status_bar_notification_info_overflow.
     */
    public static final int ucrop_error_input_data_is_absent = 2131822078;
    public static final int ucrop_label_edit_photo = 2131822079;
    public static final int ucrop_label_original = 2131822080;
    public static final int ucrop_menu_crop = 2131822081;
    public static final int ucrop_mutate_exception_hint = 2131822082;
    /**
     * The upsdk_ names have holes. upsdk_choice_update is 2131822091 while upsdk_detail is
     * 2131822093, and upsdk_getting_message_fail_prompt_toast is 2131822094 while the next name is
     * 2131822096. From there the run is dense up to 2131822107.
     */
    public static final int upsdk_app_download_info_new = 2131822086;
    public static final int upsdk_app_size = 2131822087;
    public static final int upsdk_app_version = 2131822088;
    public static final int upsdk_cancel = 2131822089;
    public static final int upsdk_checking_update_prompt = 2131822090;
    public static final int upsdk_choice_update = 2131822091;
    public static final int upsdk_detail = 2131822093;
    public static final int upsdk_getting_message_fail_prompt_toast = 2131822094;
    public static final int upsdk_no_available_network_prompt_toast = 2131822096;
    public static final int upsdk_ota_app_name = 2131822097;
    public static final int upsdk_ota_cancel = 2131822098;
    public static final int upsdk_ota_force_cancel_new = 2131822099;
    public static final int upsdk_ota_notify_updatebtn = 2131822100;
    public static final int upsdk_ota_title = 2131822101;
    public static final int upsdk_storage_utils = 2131822102;
    public static final int upsdk_store_url = 2131822103;
    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131822104;
    public static final int upsdk_third_app_dl_install_failed = 2131822105;
    public static final int upsdk_third_app_dl_sure_cancel_download = 2131822106;
    public static final int upsdk_update_check_no_new_version = 2131822107;
    /**
     * xlistview_header_last_time at 2131822130 is the largest value here, leaving 15661517 before
     * Integer.MAX_VALUE, 2147483647. Every field is therefore a positive int, so a check such as
     * id > 0 holds for each of them.
     */
    public static final int xlistview_footer_hint_normal = 2131822125;
    public static final int xlistview_footer_hint_ready = 2131822126;
    public static final int xlistview_header_hint_loading = 2131822127;
    public static final int xlistview_header_hint_normal = 2131822128;
    public static final int xlistview_header_hint_ready = 2131822129;
    public static final int xlistview_header_last_time = 2131822130;

}
