/*
 * Maps names to fixed int keys for string entries, one public static final int per name, with no
 * methods and no code that reads or changes them. No text is stored in this class; each field is
 * only a number that stands for one entry. Every field is a compile-time constant, so Java copies
 * the literal value into each class that reads it, and a changed number reaches those classes only
 * after they are recompiled. All 259 values are distinct and rise strictly in the order the names
 * sort by character code, so each name picks out exactly one number and no two names share one.
 */
package com.fz.childmodule.match;

/**
 * Declared final, so it cannot be subclassed, and it has no instance fields. Everything useful is
 * reached statically through the class name, and an object of this type carries no data.
 */
public final class R$string {
    /**
     * The abc_ entries form one unbroken run of 27 values. The run starts at 2131820544 and ends
     * at 2131820570. 2131820570 − 2131820544 = 26, and adding one for the first entry gives 27,
     * which matches the 27 fields, so each step is exactly 1.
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
     * After 2131820570 the next value is 2131820611, a jump of 41. Values in this class are
     * therefore not contiguous across groups. Code must not derive one key from another by adding
     * an offset; each name has to be referenced directly.
     */
    public static final int app_name = 2131820611;
    public static final int appbar_scrolling_view_behavior = 2131820612;
    public static final int bottom_sheet_behavior = 2131820617;
    /**
     * These two names are neighbours in the list but their values differ by 2 (2131820661 and
     * 2131820663). This is another case where adjacency in the list does not mean adjacency in
     * value.
     */
    public static final int character_counter_content_description = 2131820661;
    public static final int character_counter_pattern = 2131820663;
    /**
     * The exo_ entries form one unbroken run of 40 values, from 2131820890 to 2131820929.
     * 2131820929 − 2131820890 = 39, plus one for the first entry, gives 40. Inside the run the
     * sort is by full name, so the exo_controls_ entries come before exo_download_, and
     * exo_track_role_ comes before exo_track_selection_.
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
    /**
     * The exo_track_ names are ordered by character code, not by meaning. For example,
     * exo_track_stereo (2131820925) follows the exo_track_selection_ entries because "st" sorts
     * after "se".
     */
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
     * The fz_lib_ entries are six consecutive values, 2131820940 through 2131820945. The
     * permission entry sorts ahead of the five utils entries because 'p' precedes 'u'.
     */
    public static final int fz_lib_permission_app_name = 2131820940;
    public static final int fz_lib_utils_app_name = 2131820941;
    public static final int fz_lib_utils_text_hour_before = 2131820942;
    public static final int fz_lib_utils_text_just_time = 2131820943;
    public static final int fz_lib_utils_text_minute_before = 2131820944;
    public static final int fz_lib_utils_text_time_yesterday = 2131820945;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820949;
    /**
     * ijkplayer_dummy (2131820995) sorts before intl_login_imid (2131820999) because 'j' precedes
     * 'n'. The gap of 4 between them is another break in the numbering.
     */
    public static final int ijkplayer_dummy = 2131820995;
    public static final int intl_login_imid = 2131820999;
    /**
     * The lib_childbase_ entries form one unbroken run of 26 values, from 2131821003 to
     * 2131821028. lib_childbase_picture_preview (2131821019) follows the lib_childbase_picker_
     * entries because "pict" sorts after "pick".
     */
    public static final int lib_childbase_back_content = 2131821003;
    public static final int lib_childbase_city = 2131821004;
    public static final int lib_childbase_common_net_unavailable = 2131821005;
    public static final int lib_childbase_common_request_error = 2131821006;
    public static final int lib_childbase_distance_metre_one_to_thousand = 2131821007;
    public static final int lib_childbase_downloading = 2131821008;
    public static final int lib_childbase_loading = 2131821009;
    public static final int lib_childbase_no_art_now = 2131821010;
    public static final int lib_childbase_no_more = 2131821011;
    public static final int lib_childbase_picker_all_picture = 2131821012;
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
    /**
     * lib_childbase_xlistview_footer_hint_normal (2131821023) and xlistview_footer_hint_normal
     * (2131822125) end with the same words but are separate keys with different values. The same
     * holds for the other five xlistview pairs. Because both members of each pair are plain ints,
     * using the wrong one still compiles and simply refers to the other entry.
     */
    public static final int lib_childbase_xlistview_footer_hint_normal = 2131821023;
    public static final int lib_childbase_xlistview_footer_hint_ready = 2131821024;
    public static final int lib_childbase_xlistview_header_hint_loading = 2131821025;
    public static final int lib_childbase_xlistview_header_hint_normal = 2131821026;
    public static final int lib_childbase_xlistview_header_hint_ready = 2131821027;
    public static final int lib_childbase_xlistview_header_last_time = 2131821028;
    /**
     * The lib_loginshare_ entries are nine consecutive values, 2131821029 to 2131821037.
     * lib_media_app_name then takes 2131821038, and the lib_ui_ run starts at 2131821039. So these
     * three groups together have no gaps.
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
     * The lib_ui_ entries are 23 consecutive values ending at 2131821061. 2131821061 − 2131821039
     * = 22, plus one gives 23. The lib_ui_share_ names sit after lib_ui_send because "sh" sorts
     * after "se".
     */
    public static final int lib_ui_cancel = 2131821039;
    public static final int lib_ui_hold_speak = 2131821040;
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
     * The module_match_ entries are the largest group: 92 consecutive values from 2131821347 to
     * 2131821438. 2131821438 − 2131821347 = 91, plus one gives 92. Names are sorted in full, so
     * every module_match_contest_detail_ entry falls between module_match_contest_detail
     * (2131821360) and module_match_contest_end (2131821381).
     */
    public static final int module_match_add_class = 2131821347;
    public static final int module_match_already_set = 2131821348;
    public static final int module_match_app_name = 2131821349;
    public static final int module_match_btn_text_dlg_exit = 2131821350;
    public static final int module_match_certificate_to_encourage = 2131821351;
    public static final int module_match_char_add = 2131821352;
    public static final int module_match_contest_bg = 2131821353;
    public static final int module_match_contest_cooperation = 2131821354;
    public static final int module_match_contest_course_count = 2131821355;
    public static final int module_match_contest_course_empty = 2131821356;
    public static final int module_match_contest_create = 2131821357;
    public static final int module_match_contest_create_exit_tip = 2131821358;
    public static final int module_match_contest_created = 2131821359;
    public static final int module_match_contest_detail = 2131821360;
    public static final int module_match_contest_detail_course = 2131821361;
    public static final int module_match_contest_detail_course_limit = 2131821362;
    public static final int module_match_contest_detail_desc = 2131821363;
    public static final int module_match_contest_detail_desc_hint = 2131821364;
    public static final int module_match_contest_detail_end = 2131821365;
    public static final int module_match_contest_detail_grouping_limit = 2131821366;
    public static final int module_match_contest_detail_hint = 2131821367;
    public static final int module_match_contest_detail_hint_name = 2131821368;
    public static final int module_match_contest_detail_limit = 2131821369;
    public static final int module_match_contest_detail_limit_all = 2131821370;
    public static final int module_match_contest_detail_name = 2131821371;
    public static final int module_match_contest_detail_prize = 2131821372;
    public static final int module_match_contest_detail_prize_hint = 2131821373;
    public static final int module_match_contest_detail_protocol = 2131821374;
    public static final int module_match_contest_detail_rule = 2131821375;
    public static final int module_match_contest_detail_rule_hint = 2131821376;
    public static final int module_match_contest_detail_sort = 2131821377;
    public static final int module_match_contest_detail_sort_way = 2131821378;
    public static final int module_match_contest_detail_start = 2131821379;
    public static final int module_match_contest_detail_time_limit = 2131821380;
    /**
     * module_match_contest_end sorts after every contest_detail_ name because 'e' follows 'd'.
     * That is why its value 2131821381 comes straight after contest_detail_time_limit's
     * 2131821380.
     */
    public static final int module_match_contest_end = 2131821381;
    public static final int module_match_contest_group = 2131821382;
    public static final int module_match_contest_invitecode = 2131821383;
    public static final int module_match_contest_join = 2131821384;
    public static final int module_match_contest_join_text = 2131821385;
    public static final int module_match_contest_joined = 2131821386;
    public static final int module_match_contest_name = 2131821387;
    public static final int module_match_contest_not_set = 2131821388;
    public static final int module_match_contest_official = 2131821389;
    public static final int module_match_contest_official_join = 2131821390;
    public static final int module_match_contest_openness = 2131821391;
    public static final int module_match_contest_person_age = 2131821392;
    public static final int module_match_contest_person_phone = 2131821393;
    public static final int module_match_contest_person_sex = 2131821394;
    public static final int module_match_contest_real_name = 2131821395;
    public static final int module_match_contest_remove = 2131821396;
    public static final int module_match_contest_remove_count = 2131821397;
    public static final int module_match_contest_rule_hot_key = 2131821398;
    public static final int module_match_contest_rule_hot_value = 2131821399;
    public static final int module_match_contest_rule_score_key = 2131821400;
    public static final int module_match_contest_rule_score_value = 2131821401;
    public static final int module_match_contest_rule_share_key = 2131821402;
    public static final int module_match_contest_rule_share_value = 2131821403;
    public static final int module_match_contest_rule_zan_key = 2131821404;
    public static final int module_match_contest_rule_zan_value = 2131821405;
    /**
     * The name module_match_contest_rult_hot_expand_1 is kept exactly as spelled. It sorts after
     * all the contest_rule_ names because 't' follows 'e', so its value 2131821406 comes directly
     * after contest_rule_zan_value's 2131821405.
     */
    public static final int module_match_contest_rult_hot_expand_1 = 2131821406;
    public static final int module_match_contest_section = 2131821407;
    public static final int module_match_contest_self = 2131821408;
    public static final int module_match_contest_self_create = 2131821409;
    public static final int module_match_contest_self_join = 2131821410;
    public static final int module_match_contest_self_new = 2131821411;
    /**
     * module_match_contest_starting (2131821412) and its _value entry come before
     * module_match_contest_statement (2131821414) because "star" sorts before "stat". The waiting
     * pair then follows at 2131821415 and 2131821416.
     */
    public static final int module_match_contest_starting = 2131821412;
    public static final int module_match_contest_starting_value = 2131821413;
    public static final int module_match_contest_statement = 2131821414;
    public static final int module_match_contest_waiting = 2131821415;
    public static final int module_match_contest_waiting_value = 2131821416;
    /**
     * module_match_continue_edit follows every module_match_contest_ name because "conti" sorts
     * after "conte". module_match_copy then comes after module_match_continue_limit_length because
     * 'p' follows 'n'.
     */
    public static final int module_match_continue_edit = 2131821417;
    public static final int module_match_continue_limit_length = 2131821418;
    public static final int module_match_copy = 2131821419;
    public static final int module_match_dear_classmates_x_congratulations_get_x_award = 2131821420;
    public static final int module_match_default_grouping_x = 2131821421;
    public static final int module_match_delete_grouping = 2131821422;
    public static final int module_match_desc_min_content_tip = 2131821423;
    public static final int module_match_electronic_certificate = 2131821424;
    public static final int module_match_intl_copy_pasteboard = 2131821425;
    public static final int module_match_max_input = 2131821426;
    public static final int module_match_no_join_text = 2131821427;
    public static final int module_match_no_rank_text = 2131821428;
    public static final int module_match_not_fill_in = 2131821429;
    public static final int module_match_show_off = 2131821430;
    public static final int module_match_sure_remove_course = 2131821431;
    public static final int module_match_tag_strategy = 2131821432;
    public static final int module_match_the_x_rank = 2131821433;
    public static final int module_match_title_create = 2131821434;
    public static final int module_match_to_desc = 2131821435;
    public static final int module_match_to_select = 2131821436;
    public static final int module_match_to_set = 2131821437;
    public static final int module_match_update_contest_bg = 2131821438;
    /**
     * After the last module_match_ value, 2131821438, the next value is 2131821933, a jump of 495.
     * This shows again that groups do not sit next to each other in value.
     */
    public static final int mtrl_chip_close_icon_content_description = 2131821933;
    public static final int password_toggle_content_description = 2131821971;
    /**
     * The path_password_ entries follow password_toggle_content_description (2131821971) because
     * "pat" sorts after "pas". Together with it they form the consecutive run 2131821971 to
     * 2131821975.
     */
    public static final int path_password_eye = 2131821972;
    public static final int path_password_eye_mask_strike_through = 2131821973;
    public static final int path_password_eye_mask_visible = 2131821974;
    public static final int path_password_strike_through = 2131821975;
    /**
     * The pull_to_refresh_ entries are six consecutive values, 2131821985 to 2131821990. The three
     * from_bottom_ names come first because 'f' sorts before 'p' and 'r'.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131821985;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131821986;
    public static final int pull_to_refresh_from_bottom_release_label = 2131821987;
    public static final int pull_to_refresh_pull_label = 2131821988;
    public static final int pull_to_refresh_refreshing_label = 2131821989;
    public static final int pull_to_refresh_release_label = 2131821990;
    public static final int search_menu_title = 2131822014;
    public static final int status_bar_notification_info_overflow = 2131822019;
    /**
     * The ucrop_ entries are five consecutive values, 2131822078 to 2131822082. ucrop_menu_crop
     * comes before ucrop_mutate_exception_hint because "me" sorts before "mu".
     */
    public static final int ucrop_error_input_data_is_absent = 2131822078;
    public static final int ucrop_label_edit_photo = 2131822079;
    public static final int ucrop_label_original = 2131822080;
    public static final int ucrop_menu_crop = 2131822081;
    public static final int ucrop_mutate_exception_hint = 2131822082;
    /**
     * The xlistview_ entries hold the six highest values in the class, 2131822125 to 2131822130.
     * They end the sorted order because 'x' comes after every other leading letter used here.
     */
    public static final int xlistview_footer_hint_normal = 2131822125;
    public static final int xlistview_footer_hint_ready = 2131822126;
    public static final int xlistview_header_hint_loading = 2131822127;
    public static final int xlistview_header_hint_normal = 2131822128;
    public static final int xlistview_header_hint_ready = 2131822129;
    public static final int xlistview_header_last_time = 2131822130;

    /**
     * This public constructor takes no arguments and does nothing, so any instance it creates
     * holds no state. Because each field is a constant expression, the fields can also serve as
     * switch case labels. Since all values are distinct, using several of them in one switch never
     * produces a duplicate label.
     */
    public R$string() {
    }
}
