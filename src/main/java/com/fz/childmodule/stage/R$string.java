/*
 * Holds one public static final int per string resource name, each an ID that Android resource
 * calls take in place of the text itself. Nothing runs or changes at run time; the class is only a
 * table of constants. Names sit in alphabetical order and their values rise strictly from the
 * first entry to the last, so no two names share an ID. Many runs of names take consecutive
 * values, while the jumps between runs vary in size.
 */
package com.fz.childmodule.stage;

/**
 * Every field is a constant variable of type int with a literal initializer, so the Java compiler
 * copies its value into any class that reads it; a caller compiled against one value keeps that
 * number until it is compiled again, even if this file changes.
 */
public final class R$string {
    /**
     * The abc_ entries run from 2131820544, the lowest value in the class, through 2131820570 with
     * no gaps, so within this group each next name holds the previous ID plus one.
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
     * After abc_toolbar_collapse_description at 2131820570 the next value is 2131820611, a jump of
     * 41, so adding an offset to one ID to reach another name works only inside an unbroken run
     * and fails across boundaries like this one.
     */
    public static final int app_name = 2131820611;
    public static final int appbar_scrolling_view_behavior = 2131820612;
    public static final int bottom_sheet_behavior = 2131820617;
    /**
     * These two are 2131820661 and 2131820663, two apart rather than one, another place where
     * neighbouring names are not neighbouring numbers.
     */
    public static final int character_counter_content_description = 2131820661;
    public static final int character_counter_pattern = 2131820663;
    /**
     * The child_stage_ entries form an unbroken run of 44 values, 2131820829 through 2131820872,
     * one per name in the order listed.
     */
    public static final int child_stage_abilities = 2131820829;
    public static final int child_stage_abilities_text = 2131820830;
    public static final int child_stage_ability_value = 2131820831;
    public static final int child_stage_analyse = 2131820832;
    public static final int child_stage_analyse_text = 2131820833;
    public static final int child_stage_begain_study = 2131820834;
    public static final int child_stage_continue_test = 2131820835;
    public static final int child_stage_formulation = 2131820836;
    public static final int child_stage_grammar = 2131820837;
    /**
     * Reaching a point by index, e.g. point 3 as point_1's ID plus 2 (2131820839 + 2 =
     * 2131820841), gives the right value only while this run stays unbroken.
     */
    public static final int child_stage_learn_plan_test_description = 2131820838;
    public static final int child_stage_learn_plan_test_point_1 = 2131820839;
    public static final int child_stage_learn_plan_test_point_2 = 2131820840;
    public static final int child_stage_learn_plan_test_point_3 = 2131820841;
    public static final int child_stage_learn_plan_test_point_4 = 2131820842;
    public static final int child_stage_learn_plan_test_title = 2131820843;
    public static final int child_stage_learn_plan_test_title_two = 2131820844;
    public static final int child_stage_listen = 2131820845;
    public static final int child_stage_pass_desc = 2131820846;
    public static final int child_stage_pass_next = 2131820847;
    public static final int child_stage_pass_title = 2131820848;
    public static final int child_stage_pause_test = 2131820849;
    public static final int child_stage_pause_test_content = 2131820850;
    public static final int child_stage_pronounce = 2131820851;
    public static final int child_stage_question_prepared = 2131820852;
    /**
     * desc_a is 2131820853 and desc_b is 2131820854; the same _a/_b pairing appears again in
     * warm_up_end_desc_a and warm_up_end_desc_b at 2131820870 and 2131820871.
     */
    public static final int child_stage_question_prepared_desc_a = 2131820853;
    public static final int child_stage_question_prepared_desc_b = 2131820854;
    public static final int child_stage_question_prepared_description = 2131820855;
    public static final int child_stage_question_prepared_hint = 2131820856;
    public static final int child_stage_reference_answer = 2131820857;
    public static final int child_stage_resolve_to_decide = 2131820858;
    public static final int child_stage_result_content = 2131820859;
    public static final int child_stage_result_left = 2131820860;
    public static final int child_stage_result_right = 2131820861;
    public static final int child_stage_start_record = 2131820862;
    public static final int child_stage_start_right_now = 2131820863;
    public static final int child_stage_test_again = 2131820864;
    public static final int child_stage_test_report_creating = 2131820865;
    public static final int child_stage_test_start = 2131820866;
    public static final int child_stage_understand = 2131820867;
    public static final int child_stage_warm_up = 2131820868;
    public static final int child_stage_warm_up_end = 2131820869;
    public static final int child_stage_warm_up_end_desc_a = 2131820870;
    public static final int child_stage_warm_up_end_desc_b = 2131820871;
    public static final int child_stage_words = 2131820872;
    /**
     * The exo_ entries hold 40 consecutive values, 2131820890 through 2131820929, with the
     * controls, download and track names in that order.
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
     * exo_track_surround_5_point_1 and exo_track_surround_7_point_1 are separate constants
     * (2131820927 and 2131820928) from exo_track_surround at 2131820926, so a caller that wants
     * one specific label must name it exactly.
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
    /**
     * The two fab_transformation_ constants are 2131820931 and 2131820932; 2131820930, between the
     * exo_ run and these, belongs to no field in this class.
     */
    public static final int fab_transformation_scrim_behavior = 2131820931;
    public static final int fab_transformation_sheet_behavior = 2131820932;
    /**
     * From fz_lib_permission_app_name at 2131820940 through hide_bottom_view_on_scroll_behavior at
     * 2131820949 the values are consecutive across three prefixes, so a shared run does not imply
     * a shared prefix.
     */
    public static final int fz_lib_permission_app_name = 2131820940;
    public static final int fz_lib_utils_app_name = 2131820941;
    public static final int fz_lib_utils_text_hour_before = 2131820942;
    public static final int fz_lib_utils_text_just_time = 2131820943;
    public static final int fz_lib_utils_text_minute_before = 2131820944;
    public static final int fz_lib_utils_text_time_yesterday = 2131820945;
    public static final int gravity_center = 2131820946;
    public static final int gravity_left = 2131820947;
    public static final int gravity_right = 2131820948;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820949;
    /**
     * ijkplayer_dummy (2131820995) and intl_login_imid (2131820999) each stand alone, with gaps on
     * both sides.
     */
    public static final int ijkplayer_dummy = 2131820995;
    public static final int intl_login_imid = 2131820999;
    /**
     * Starting here at 2131821003, the lib_childbase_, lib_loginshare_, lib_media_ and lib_ui_
     * names share one unbroken run that ends at lib_ui_share_weibo, 2131821061, for 59 IDs in all.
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
     * These six lib_childbase_xlistview_ names, 2131821023 to 2131821028, end in the same suffixes
     * as the xlistview_ entries at the bottom of the class yet carry different IDs, so passing one
     * where the other is expected resolves a different resource.
     */
    public static final int lib_childbase_xlistview_footer_hint_normal = 2131821023;
    public static final int lib_childbase_xlistview_footer_hint_ready = 2131821024;
    public static final int lib_childbase_xlistview_header_hint_loading = 2131821025;
    public static final int lib_childbase_xlistview_header_hint_normal = 2131821026;
    public static final int lib_childbase_xlistview_header_hint_ready = 2131821027;
    public static final int lib_childbase_xlistview_header_last_time = 2131821028;
    /**
     * The lib_loginshare_ names take 2131821029 through 2131821037, following directly after the
     * last lib_childbase_ value, 2131821028.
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
     * lib_ui_ runs from 2131821039 to 2131821061, the final values of the run begun at
     * lib_childbase_back_content.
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
     * mtrl_chip_close_icon_content_description jumps to 2131821933, which is 872 above
     * lib_ui_share_weibo at 2131821061.
     */
    public static final int mtrl_chip_close_icon_content_description = 2131821933;
    /**
     * password_toggle_content_description at 2131821971 is followed without a gap by the four
     * path_password_ names, 2131821972 to 2131821975.
     */
    public static final int password_toggle_content_description = 2131821971;
    public static final int path_password_eye = 2131821972;
    public static final int path_password_eye_mask_strike_through = 2131821973;
    public static final int path_password_eye_mask_visible = 2131821974;
    public static final int path_password_strike_through = 2131821975;
    /**
     * The pull_to_refresh_ entries run from 2131821985 to 2131821990; the from_bottom names come
     * first because "from" sorts before "pull", which places them ahead of the plain labels with
     * matching endings.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131821985;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131821986;
    public static final int pull_to_refresh_from_bottom_release_label = 2131821987;
    public static final int pull_to_refresh_pull_label = 2131821988;
    public static final int pull_to_refresh_refreshing_label = 2131821989;
    public static final int pull_to_refresh_release_label = 2131821990;
    /**
     * search_menu_title (2131822014) and status_bar_notification_info_overflow (2131822019) are
     * single entries five apart.
     */
    public static final int search_menu_title = 2131822014;
    public static final int status_bar_notification_info_overflow = 2131822019;
    /**
     * The ucrop_ names hold 2131822078 to 2131822082 in alphabetical order, so
     * ucrop_error_input_data_is_absent gets the smallest value of the five.
     */
    public static final int ucrop_error_input_data_is_absent = 2131822078;
    public static final int ucrop_label_edit_photo = 2131822079;
    public static final int ucrop_label_original = 2131822080;
    public static final int ucrop_menu_crop = 2131822081;
    public static final int ucrop_mutate_exception_hint = 2131822082;
    /**
     * These final six constants, 2131822125 to 2131822130, reach the highest value in the class at
     * xlistview_header_last_time, and they differ from the lib_childbase_xlistview_ IDs that share
     * their endings.
     */
    public static final int xlistview_footer_hint_normal = 2131822125;
    public static final int xlistview_footer_hint_ready = 2131822126;
    public static final int xlistview_header_hint_loading = 2131822127;
    public static final int xlistview_header_hint_normal = 2131822128;
    public static final int xlistview_header_hint_ready = 2131822129;
    public static final int xlistview_header_last_time = 2131822130;
}
