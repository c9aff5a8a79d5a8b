/*
 * Holds int constants that name string entries for the login module, one public static final field
 * per entry, so other code can pass a field such as module_login_login_success wherever a string
 * resource id is taken instead of writing the number itself. There are no methods and no state
 * beyond these 242 constants, and nothing here reads or changes them. Fields are listed in name
 * order and their values rise with that order, but the values skip in places, so one id can never
 * be worked out from its neighbour.
 */
package com.fz.childmodule.login;

/**
 * Being final with only static members, the class is used through its type name alone, and no
 * subclass can add fields next to these.
 */
public final class R$string {
    /**
     * Each field is a compile-time constant, so Java copies its value into every class that uses
     * it when that class is compiled. Editing a number here does not reach callers until they are
     * rebuilt as well. Because they are constants, these fields can also serve as case labels in a
     * switch.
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
    /**
     * The abc_ fields from here up to abc_toolbar_collapse_description form one unbroken run, 27
     * values from 2131820544 to 2131820570, each one more than the field before.
     */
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
     * The sequence breaks here: app_name is 2131820611, which is 41 above 2131820570 on
     * abc_toolbar_collapse_description. Code that adds an offset to an id to reach the next name
     * would get a wrong value, so always refer to fields by name.
     */
    public static final int app_name = 2131820611;
    public static final int appbar_scrolling_view_behavior = 2131820612;
    /**
     * bottom_sheet_behavior sits 5 above appbar_scrolling_view_behavior, and the next field jumps
     * by 44 more, showing again that the values are not packed.
     */
    public static final int bottom_sheet_behavior = 2131820617;
    public static final int character_counter_content_description = 2131820661;
    /**
     * These two character_counter ids differ by 2, not 1, even though nothing is listed between
     * them.
     */
    public static final int character_counter_pattern = 2131820663;
    /**
     * The exo_ block is unbroken: 40 fields from 2131820890 to 2131820929, coming 227 after
     * character_counter_pattern.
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
     * The exo_track_ names below keep strict name order, for example exo_track_surround before
     * exo_track_surround_5_point_1 and then exo_track_surround_7_point_1, and their values rise in
     * that same order.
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
     * fab_transformation_scrim_behavior is 2 above exo_track_unknown, so one value between them
     * has no field in this class.
     */
    public static final int fab_transformation_scrim_behavior = 2131820931;
    public static final int fab_transformation_sheet_behavior = 2131820932;
    /**
     * The fz_lib_ fields start 8 above fab_transformation_sheet_behavior and then run without a
     * gap from 2131820940 to 2131820945.
     */
    public static final int fz_lib_permission_app_name = 2131820940;
    public static final int fz_lib_utils_app_name = 2131820941;
    public static final int fz_lib_utils_text_hour_before = 2131820942;
    public static final int fz_lib_utils_text_just_time = 2131820943;
    public static final int fz_lib_utils_text_minute_before = 2131820944;
    public static final int fz_lib_utils_text_time_yesterday = 2131820945;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820949;
    /**
     * ijkplayer_dummy follows hide_bottom_view_on_scroll_behavior with a gap of 46, and
     * intl_login_imid then comes 4 further on.
     */
    public static final int ijkplayer_dummy = 2131820995;
    /**
     * intl_login_imid (2131820999) and module_login_intl_login_imid (2131821262) end in the same
     * words but hold different ids, so a lookup with one never returns the entry named by the
     * other.
     */
    public static final int intl_login_imid = 2131820999;
    /**
     * The lib_ fields, from lib_childbase_back_content through lib_ui_share_weibo, run unbroken:
     * 59 values from 2131821003 to 2131821061, covering the childbase, loginshare, media and ui
     * groups in name order.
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
     * These six lib_childbase_xlistview_ names match the six plain xlistview_ names at the end of
     * the class apart from their prefix, yet their ids (2131821023 to 2131821028) differ from
     * those (2131822125 to 2131822130). Changing one set therefore does not touch the other.
     */
    public static final int lib_childbase_xlistview_footer_hint_normal = 2131821023;
    public static final int lib_childbase_xlistview_footer_hint_ready = 2131821024;
    public static final int lib_childbase_xlistview_header_hint_loading = 2131821025;
    public static final int lib_childbase_xlistview_header_hint_normal = 2131821026;
    public static final int lib_childbase_xlistview_header_hint_ready = 2131821027;
    public static final int lib_childbase_xlistview_header_last_time = 2131821028;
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
     * The module_login_ block starts 178 above lib_ui_share_weibo and runs unbroken to
     * use_other_phone: 75 fields, 2131821239 to 2131821313.
     */
    public static final int module_login_app_name = 2131821239;
    public static final int module_login_bind_phone = 2131821240;
    public static final int module_login_bind_success = 2131821241;
    public static final int module_login_btn_text_login_text = 2131821242;
    public static final int module_login_btn_text_sign = 2131821243;
    public static final int module_login_cancel = 2131821244;
    public static final int module_login_code_login_input_title_mobile = 2131821245;
    public static final int module_login_code_login_tip = 2131821246;
    public static final int module_login_commit_bind = 2131821247;
    public static final int module_login_complete_info_tip = 2131821248;
    public static final int module_login_enter_code = 2131821249;
    public static final int module_login_go_login = 2131821250;
    public static final int module_login_hint_input_code = 2131821251;
    public static final int module_login_hint_input_password_new = 2131821252;
    public static final int module_login_hint_input_phone_num = 2131821253;
    public static final int module_login_hint_password_combination = 2131821254;
    public static final int module_login_input_other_phone = 2131821255;
    public static final int module_login_input_title_code = 2131821256;
    public static final int module_login_input_title_new_password = 2131821257;
    public static final int module_login_input_title_new_password_confirm = 2131821258;
    public static final int module_login_input_title_password = 2131821259;
    public static final int module_login_intl_binding_succeed = 2131821260;
    public static final int module_login_intl_code_send = 2131821261;
    public static final int module_login_intl_login_imid = 2131821262;
    public static final int module_login_intl_no_wechat = 2131821263;
    /**
     * module_login_login_input_error and module_login_login_input_error2 are separate ids one
     * apart, so code must choose between them by name. The number suffix does not make them a list
     * that can be indexed.
     */
    public static final int module_login_last_login_type = 2131821264;
    public static final int module_login_login_input_error = 2131821265;
    public static final int module_login_login_input_error2 = 2131821266;
    public static final int module_login_login_input_title_mobile = 2131821267;
    public static final int module_login_login_success = 2131821268;
    public static final int module_login_login_type_phone = 2131821269;
    public static final int module_login_login_type_qq = 2131821270;
    public static final int module_login_login_type_wechat = 2131821271;
    public static final int module_login_login_type_weibo = 2131821272;
    public static final int module_login_msg_code = 2131821273;
    public static final int module_login_msg_voice_code = 2131821274;
    public static final int module_login_no_code = 2131821275;
    public static final int module_login_no_qq = 2131821276;
    public static final int module_login_no_receive_code = 2131821277;
    public static final int module_login_obligate_phone_tip = 2131821278;
    public static final int module_login_password_length_error = 2131821279;
    public static final int module_login_phone_bound = 2131821280;
    public static final int module_login_phone_number_error = 2131821281;
    /**
     * pwd_login_tip1 and pwd_login_tip2 are adjacent, as are text_auth_explain_1 and _2 below.
     * Even so, treat every field on its own, since adjacency is not true across the whole class.
     */
    public static final int module_login_pwd_login_tip1 = 2131821282;
    public static final int module_login_pwd_login_tip2 = 2131821283;
    public static final int module_login_remove_bind_phone = 2131821284;
    public static final int module_login_reset_password = 2131821285;
    public static final int module_login_second_get_code = 2131821286;
    public static final int module_login_sound_code = 2131821287;
    public static final int module_login_submit = 2131821288;
    public static final int module_login_sure = 2131821289;
    public static final int module_login_text_auth_explain = 2131821290;
    public static final int module_login_text_auth_explain_1 = 2131821291;
    public static final int module_login_text_auth_explain_2 = 2131821292;
    public static final int module_login_text_auth_mobile = 2131821293;
    /**
     * The five module_login_text_errcode_ fields (cancel, deny, fail, success, unknown) are plain
     * ids in name order, 2131821294 to 2131821298. Nothing in this class maps an error code to one
     * of them.
     */
    public static final int module_login_text_errcode_cancel = 2131821294;
    public static final int module_login_text_errcode_deny = 2131821295;
    public static final int module_login_text_errcode_fail = 2131821296;
    public static final int module_login_text_errcode_success = 2131821297;
    public static final int module_login_text_errcode_unknown = 2131821298;
    public static final int module_login_text_find_pwd = 2131821299;
    public static final int module_login_text_get_code = 2131821300;
    public static final int module_login_text_no_receive_code = 2131821301;
    public static final int module_login_text_reget_code = 2131821302;
    public static final int module_login_text_select_protocol = 2131821303;
    public static final int module_login_text_send_code = 2131821304;
    public static final int module_login_text_sign_agree = 2131821305;
    public static final int module_login_text_sign_warning = 2131821306;
    public static final int module_login_text_sign_warning_2 = 2131821307;
    public static final int module_login_text_voice_code = 2131821308;
    public static final int module_login_tip_bind_phone = 2131821309;
    public static final int module_login_toast_code_send = 2131821310;
    public static final int module_login_toast_password_limit = 2131821311;
    public static final int module_login_toast_password_not_null = 2131821312;
    public static final int module_login_use_other_phone = 2131821313;
    /**
     * mtrl_chip_close_icon_content_description is 620 above the last module_login_ value, the
     * widest gap in the class.
     */
    public static final int mtrl_chip_close_icon_content_description = 2131821933;
    /**
     * password_toggle_content_description leads a run of five ids, 2131821971 to 2131821975, that
     * ends at path_password_strike_through.
     */
    public static final int password_toggle_content_description = 2131821971;
    public static final int path_password_eye = 2131821972;
    public static final int path_password_eye_mask_strike_through = 2131821973;
    public static final int path_password_eye_mask_visible = 2131821974;
    public static final int path_password_strike_through = 2131821975;
    /**
     * The pull_to_refresh_ fields form an unbroken run of six, 2131821985 to 2131821990, starting
     * 10 after the path_password_ run.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131821985;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131821986;
    public static final int pull_to_refresh_from_bottom_release_label = 2131821987;
    public static final int pull_to_refresh_pull_label = 2131821988;
    public static final int pull_to_refresh_refreshing_label = 2131821989;
    public static final int pull_to_refresh_release_label = 2131821990;
    /**
     * search_menu_title and status_bar_notification_info_overflow stand alone, 24 and then 5 above
     * the value before each.
     */
    public static final int search_menu_title = 2131822014;
    public static final int status_bar_notification_info_overflow = 2131822019;
    /**
     * The ucrop_ fields run unbroken from 2131822078 to 2131822082, 59 above
     * status_bar_notification_info_overflow.
     */
    public static final int ucrop_error_input_data_is_absent = 2131822078;
    public static final int ucrop_label_edit_photo = 2131822079;
    public static final int ucrop_label_original = 2131822080;
    public static final int ucrop_menu_crop = 2131822081;
    public static final int ucrop_mutate_exception_hint = 2131822082;
    /**
     * xlistview_header_last_time at 2131822130 is the largest value here, 15,661,517 below
     * Integer.MAX_VALUE, so every field fits a positive int. None of them is zero, so code may
     * keep 0 to mean no string without clashing with any id in this class.
     */
    public static final int xlistview_footer_hint_normal = 2131822125;
    public static final int xlistview_footer_hint_ready = 2131822126;
    public static final int xlistview_header_hint_loading = 2131822127;
    public static final int xlistview_header_hint_normal = 2131822128;
    public static final int xlistview_header_hint_ready = 2131822129;
    public static final int xlistview_header_last_time = 2131822130;
}
