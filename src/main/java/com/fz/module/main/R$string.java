/*
 * Holds one int constant per string name, with no methods and no instance state, so other code
 * refers to an entry by its name and gets a fixed number. Values climb strictly from the first
 * field to the last, following the alphabetical order of the names, so every value is distinct and
 * a given number matches at most one name. Because each field is a static final int set from a
 * literal, the compiler copies the number into every class that reads it. Renumbering an entry
 * here therefore has no effect on classes compiled earlier until they are compiled again.
 */
package com.fz.module.main;

/**
 * Declared final with no explicit constructor, so it cannot be subclassed, though the implicit
 * public constructor still allows an instance; such an instance carries nothing, since every
 * member is static.
 */
public final class R$string {
    /**
     * Worked example of the numbering: this first entry is 2131820544 and each following abc_
     * entry adds one, so abc_toolbar_collapse_description, twenty-six entries further down, is
     * 2131820570.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    /**
     * abc_capital_off precedes abc_capital_on because names are ordered character by character and
     * 'f' sorts before 'n'; their values 2131820550 and 2131820551 follow the same order.
     */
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
    public static final int added = 2131820571;
    /**
     * The step from added at 2131820571 to ai_correction at 2131820609 skips 37 integers that no
     * field in this class takes, so counting positions from the top stops matching values from
     * here on.
     */
    public static final int ai_correction = 2131820609;
    public static final int all_evaluate = 2131820610;
    public static final int app_name = 2131820611;
    public static final int appbar_scrolling_view_behavior = 2131820612;
    public static final int audio_update_count = 2131820613;
    public static final int avg_score = 2131820614;
    public static final int banner_adapter_null_error = 2131820615;
    public static final int banner_adapter_use_error = 2131820616;
    public static final int bottom_sheet_behavior = 2131820617;
    /**
     * Another gap: bottom_sheet_behavior ends at 2131820617 and this btn_text_ entry begins at
     * 2131820654, so the 36 values in between belong to no name here.
     */
    public static final int btn_text_dlg_in_special = 2131820654;
    public static final int btn_text_mic_tip_send = 2131820655;
    public static final int btn_text_start_all_chapter_dubbing_text = 2131820656;
    public static final int buy_count = 2131820657;
    public static final int buy_course_open_vip = 2131820658;
    public static final int cancel_collect_fail = 2131820659;
    public static final int cancel_collect_success = 2131820660;
    public static final int character_counter_content_description = 2131820661;
    /**
     * character_counter_pattern is 2131820663 while the entry above is 2131820661, so 2131820662
     * is absent; two names that sit next to each other are not always one apart.
     */
    public static final int character_counter_pattern = 2131820663;
    /**
     * close jumps to 2131820875 from 2131820663; code that checks whether a value lies between the
     * first and last field must still treat numbers inside that range as possibly unnamed.
     */
    public static final int close = 2131820875;
    public static final int collect_fail = 2131820876;
    public static final int collect_success = 2131820877;
    public static final int comment_hot = 2131820878;
    public static final int comment_new = 2131820879;
    public static final int course_content = 2131820880;
    public static final int course_evaluate = 2131820881;
    public static final int course_introduce = 2131820882;
    public static final int cv_app_name = 2131820883;
    public static final int d_evaluate = 2131820884;
    public static final int detail_evaluate = 2131820885;
    public static final int empty_book = 2131820886;
    public static final int empty_fm_audio_comment = 2131820887;
    public static final int empty_teacher_course = 2131820888;
    /**
     * The exo_ block runs from 2131820890 to 2131820929 without a gap, forty consecutive values,
     * so inside it position and value stay in step: exo_controls_show, the twelfth, is 2131820901.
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
    /**
     * fab_transformation_scrim_behavior at 2131820931 skips 2131820930 after exo_track_unknown;
     * every fab_ name sorts after every exo_ name because 'f' follows 'e'.
     */
    public static final int fab_transformation_scrim_behavior = 2131820931;
    public static final int fab_transformation_sheet_behavior = 2131820932;
    public static final int find_more = 2131820933;
    public static final int float_yuan = 2131820934;
    public static final int fm_album = 2131820935;
    public static final int fm_course = 2131820936;
    public static final int fm_need_buy = 2131820937;
    public static final int fm_sold_out = 2131820938;
    /**
     * fri is one of three separate names for this day, alongside m_main_FRI at 2131821130 and
     * week_fri at 2131822115; each has its own value, so code comparing against one never matches
     * the others.
     */
    public static final int fri = 2131820939;
    public static final int fz_lib_permission_app_name = 2131820940;
    public static final int fz_lib_utils_app_name = 2131820941;
    /**
     * The fz_lib_utils_text_ names mirror text_hour_before, text_just_time, text_minute_before and
     * text_time_yesterday further down but carry different numbers, for example 2131820942 here
     * against 2131822046 for text_hour_before, so the two sets resolve independently.
     */
    public static final int fz_lib_utils_text_hour_before = 2131820942;
    public static final int fz_lib_utils_text_just_time = 2131820943;
    public static final int fz_lib_utils_text_minute_before = 2131820944;
    public static final int fz_lib_utils_text_time_yesterday = 2131820945;
    /**
     * hide_bottom_view_on_scroll_behavior is 2131820949, four above
     * fz_lib_utils_text_time_yesterday at 2131820945, leaving 2131820946 to 2131820948 without a
     * name here.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131820949;
    public static final int hint_apply_join_group_reason = 2131820950;
    public static final int hint_evaluate_fm = 2131820951;
    public static final int hint_input_code = 2131820952;
    public static final int hint_input_source = 2131820953;
    public static final int hint_newpassword_zuhe = 2131820954;
    public static final int hint_old_password = 2131820955;
    public static final int hint_password = 2131820956;
    public static final int hint_password_zuhe = 2131820957;
    public static final int hint_phone_num = 2131820958;
    public static final int hint_reply = 2131820959;
    public static final int hint_sure_password = 2131820960;
    /**
     * The 150 belongs to the name only; the constant is 2131820961, and nothing in this class ties
     * the digits to any length check.
     */
    public static final int hint_text_max_150 = 2131820961;
    public static final int hint_user_group_nicell = 2131820962;
    /**
     * i_want_to_evaluate at 2131820993 follows hint_user_group_nicell at 2131820962 after 30
     * unnamed values, and ijkplayer_dummy, two entries later, again skips one number, 2131820994.
     */
    public static final int i_want_to_evaluate = 2131820993;
    public static final int ijkplayer_dummy = 2131820995;
    /**
     * img_contentDescription mixes cases yet still sorts between ijkplayer_dummy and
     * indicator_color_error, because the comparison is settled at the second character: 'j', then
     * 'm', then 'n'.
     */
    public static final int img_contentDescription = 2131820996;
    public static final int indicator_color_error = 2131820997;
    public static final int indicator_null_error = 2131820998;
    public static final int intl_login_imid = 2131820999;
    public static final int is_added_album = 2131821000;
    /**
     * lecturer at 2131821002 follows is_added_album at 2131821000, so 2131821001 is not assigned
     * to any name here.
     */
    public static final int lecturer = 2131821002;
    /**
     * The lib_childbase_ block runs without gaps from 2131821003 to 2131821028, twenty-six values,
     * and lib_loginshare_ continues straight on at 2131821029.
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
     * These lib_childbase_xlistview_ names have unprefixed twins at the end of the class, numbered
     * from 2131822125; choosing the prefixed or the unprefixed name selects a different constant.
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
    /**
     * The lib_ui_place_hold_ entries at 2131821041 to 2131821043 stand apart from
     * place_hold_empty, place_hold_error and place_hold_load at 2131821978 to 2131821980; each
     * name maps to its own value.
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
     * limit_200 and limit_300 are 2131821062 and 2131821063; the digits belong to the names and
     * set no bound in this class.
     */
    public static final int limit_200 = 2131821062;
    public static final int limit_300 = 2131821063;
    public static final int list = 2131821064;
    /**
     * m_main_FRI follows list at 2131821064 after 65 unnamed values. Upper-case day names sort
     * ahead of m_main_app_cancel because capitals come before lower-case letters, so m_main_WED at
     * 2131821136 precedes m_main_app_cancel at 2131821137, and the days run FRI, MON, SAT, SUN,
     * THU, TUE, WED rather than in calendar order.
     */
    public static final int m_main_FRI = 2131821130;
    public static final int m_main_MON = 2131821131;
    public static final int m_main_SAT = 2131821132;
    public static final int m_main_SUN = 2131821133;
    public static final int m_main_THU = 2131821134;
    public static final int m_main_TUE = 2131821135;
    public static final int m_main_WED = 2131821136;
    public static final int m_main_app_cancel = 2131821137;
    public static final int m_main_box = 2131821138;
    /**
     * m_main_btn_sign_in_done and m_main_sign_in_done hold different constants, 2131821139 and
     * 2131821154, even though both names end in sign_in_done.
     */
    public static final int m_main_btn_sign_in_done = 2131821139;
    public static final int m_main_congratulation_get = 2131821140;
    public static final int m_main_day_get_medal = 2131821141;
    public static final int m_main_my_gallery = 2131821142;
    public static final int m_main_no_get = 2131821143;
    public static final int m_main_no_remedy_card = 2131821144;
    public static final int m_main_no_sign_in = 2131821145;
    public static final int m_main_open_sign_go_dubbing = 2131821146;
    public static final int m_main_open_sign_suc_info = 2131821147;
    public static final int m_main_open_sign_suc_title = 2131821148;
    public static final int m_main_remedy_card_introduce = 2131821149;
    public static final int m_main_remedy_card_introduce_content = 2131821150;
    public static final int m_main_remedy_sign_in = 2131821151;
    public static final int m_main_sign_in_aggregate_count = 2131821152;
    public static final int m_main_sign_in_continue_count = 2131821153;
    public static final int m_main_sign_in_done = 2131821154;
    public static final int m_main_use_remedy_card = 2131821155;
    public static final int m_main_use_remedy_card_no_continue = 2131821156;
    public static final int m_main_you_get_medal = 2131821157;
    /**
     * max_score and min_score at 2131821164 and 2131821165 differ from title_max_score and
     * title_min_score at 2131822067 and 2131822068; max sorts before min because 'a' precedes 'i'.
     */
    public static final int max_score = 2131821164;
    public static final int min_score = 2131821165;
    /**
     * The module_dub_ group occupies 2131821235 to 2131821238 and the module_main_ group begins at
     * 2131821332, so the 93 integers between them are not named here.
     */
    public static final int module_dub_continue_play = 2131821235;
    public static final int module_dub_not_wifi = 2131821236;
    public static final int module_dub_share_course_text = 2131821237;
    public static final int module_dub_share_course_title = 2131821238;
    public static final int module_main_btn_text_go_dubbing = 2131821332;
    public static final int module_main_go_to_see = 2131821333;
    public static final int module_main_rank = 2131821334;
    public static final int module_main_rank_city = 2131821335;
    public static final int module_main_rank_city_empty = 2131821336;
    public static final int module_main_rank_clock = 2131821337;
    public static final int module_main_rank_empty = 2131821338;
    public static final int module_main_rank_go_sign = 2131821339;
    public static final int module_main_rank_item_city_empty = 2131821340;
    public static final int module_main_rank_school = 2131821341;
    public static final int module_main_rank_suport = 2131821342;
    public static final int module_main_rank_today = 2131821343;
    public static final int module_main_rank_week = 2131821344;
    public static final int module_main_rule_description = 2131821345;
    public static final int module_main_sign_vip = 2131821346;
    /**
     * mon at 2131821930 follows module_main_sign_vip at 2131821346, the widest gap in the class at
     * 583 unnamed values; mon sorts after module because 'n' follows 'd' at the third character.
     */
    public static final int mon = 2131821930;
    public static final int more_recommend = 2131821931;
    public static final int mtrl_chip_close_icon_content_description = 2131821933;
    public static final int no_ai_correction = 2131821968;
    public static final int no_transform = 2131821969;
    public static final int open_vip = 2131821970;
    public static final int password_toggle_content_description = 2131821971;
    public static final int path_password_eye = 2131821972;
    public static final int path_password_eye_mask_strike_through = 2131821973;
    public static final int path_password_eye_mask_visible = 2131821974;
    public static final int path_password_strike_through = 2131821975;
    public static final int people_like = 2131821976;
    public static final int phonetic = 2131821977;
    public static final int place_hold_empty = 2131821978;
    public static final int place_hold_error = 2131821979;
    public static final int place_hold_load = 2131821980;
    public static final int play_complete = 2131821981;
    public static final int play_progress = 2131821982;
    /**
     * The pull_to_refresh_ entries run from 2131821985 to 2131821990; the from_bottom_ names come
     * first because after the shared prefix 'f' sorts before 'p' and 'r'.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131821985;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131821986;
    public static final int pull_to_refresh_from_bottom_release_label = 2131821987;
    public static final int pull_to_refresh_pull_label = 2131821988;
    public static final int pull_to_refresh_refreshing_label = 2131821989;
    public static final int pull_to_refresh_release_label = 2131821990;
    /**
     * purchase_FM and purchase_TV precede purchase_album because upper-case letters sort before
     * lower-case ones.
     */
    public static final int purchase_FM = 2131821991;
    public static final int purchase_TV = 2131821992;
    public static final int purchase_album = 2131821993;
    /**
     * qupeiyin_id at 2131821997 skips 2131821994 to 2131821996 after purchase_album at 2131821993.
     */
    public static final int qupeiyin_id = 2131821997;
    public static final int recommend = 2131822009;
    public static final int remove = 2131822010;
    public static final int remove_count = 2131822011;
    public static final int s_month = 2131822012;
    public static final int sat = 2131822013;
    public static final int search_menu_title = 2131822014;
    public static final int set_learning = 2131822015;
    public static final int sold_out = 2131822016;
    public static final int start_buy_now = 2131822017;
    public static final int start_use_now = 2131822018;
    /**
     * Like every field here this is a compile-time constant, so it can label a case in a switch
     * over an int, and two case labels drawn from this class can never collide.
     */
    public static final int status_bar_notification_info_overflow = 2131822019;
    public static final int subcribe_data_empty = 2131822020;
    public static final int subscribe_course = 2131822021;
    public static final int subscribe_course_fail = 2131822022;
    public static final int subscribe_course_success = 2131822023;
    public static final int subscribe_text = 2131822024;
    public static final int subscribe_text_hot = 2131822025;
    public static final int subscribed_course = 2131822026;
    public static final int subscribed_text = 2131822027;
    /**
     * sun at 2131822028, m_main_SUN at 2131821133 and week_sun at 2131822118 are three names for
     * this day, the same three-form pattern the class keeps for every weekday.
     */
    public static final int sun = 2131822028;
    public static final int sure_remove_album = 2131822029;
    public static final int teenager_hint = 2131822030;
    public static final int test_listening = 2131822031;
    public static final int text_aceshow = 2131822032;
    public static final int text_add_manager = 2131822033;
    public static final int text_add_to_word = 2131822034;
    public static final int text_add_to_word_book = 2131822035;
    public static final int text_apply_for_verification = 2131822036;
    public static final int text_collect = 2131822037;
    public static final int text_collected = 2131822038;
    public static final int text_difficulty = 2131822039;
    public static final int text_dlg_sure_delete = 2131822040;
    public static final int text_fav = 2131822041;
    public static final int text_group_submit = 2131822042;
    public static final int text_hellostring = 2131822043;
    public static final int text_hold = 2131822044;
    public static final int text_hot_video = 2131822045;
    /**
     * text_hour_before at 2131822046 and text_minute_before at 2131822050 are not neighbours
     * because text_just_time, text_labistring and text_mark_success sort between them.
     */
    public static final int text_hour_before = 2131822046;
    public static final int text_just_time = 2131822047;
    public static final int text_labistring = 2131822048;
    public static final int text_mark_success = 2131822049;
    public static final int text_minute_before = 2131822050;
    public static final int text_myshare = 2131822051;
    public static final int text_no_muchmore = 2131822052;
    public static final int text_now_buy = 2131822053;
    public static final int text_other = 2131822054;
    public static final int text_post_success = 2131822055;
    public static final int text_ps = 2131822056;
    public static final int text_publish_success = 2131822057;
    public static final int text_ranking = 2131822058;
    public static final int text_reply = 2131822059;
    public static final int text_send = 2131822060;
    public static final int text_send_private_message = 2131822061;
    public static final int text_set_tip = 2131822062;
    public static final int text_time_yesterday = 2131822063;
    public static final int text_timestring = 2131822064;
    /**
     * thu at 2131822065 and title_max_score at 2131822067 leave 2131822066 unassigned.
     */
    public static final int thu = 2131822065;
    public static final int title_max_score = 2131822067;
    public static final int title_min_score = 2131822068;
    public static final int toast_add_succeed = 2131822069;
    public static final int toast_apply_success_wait_for_reply = 2131822070;
    public static final int toast_apply_success_wait_for_reply_office = 2131822071;
    public static final int toast_cant_reply_self = 2131822072;
    public static final int toast_five_manager = 2131822073;
    public static final int toast_no_newmanager = 2131822074;
    public static final int toast_retry_upload = 2131822075;
    public static final int tue = 2131822076;
    public static final int tv_ai_tip = 2131822077;
    /**
     * The ucrop_ block, 2131822078 to 2131822082, is followed by the unsubscribe_ names at
     * 2131822083 and 2131822084, then a gap of 25 values before vip_float_yuan.
     */
    public static final int ucrop_error_input_data_is_absent = 2131822078;
    public static final int ucrop_label_edit_photo = 2131822079;
    public static final int ucrop_label_original = 2131822080;
    public static final int ucrop_menu_crop = 2131822081;
    public static final int ucrop_mutate_exception_hint = 2131822082;
    public static final int unsubscribe_course_fail = 2131822083;
    public static final int unsubscribe_course_success = 2131822084;
    /**
     * vip_float_yuan at 2131822110 and float_yuan at 2131820934 are distinct constants despite the
     * shared suffix.
     */
    public static final int vip_float_yuan = 2131822110;
    public static final int vip_free = 2131822111;
    public static final int vip_free_add_tip = 2131822112;
    public static final int wan = 2131822113;
    public static final int wed = 2131822114;
    /**
     * week_fri through week_wed fill 2131822115 to 2131822121 in alphabetical order; with the bare
     * and m_main_ forms they make 21 weekday constants, seven per naming form.
     */
    public static final int week_fri = 2131822115;
    public static final int week_mon = 2131822116;
    public static final int week_sat = 2131822117;
    public static final int week_sun = 2131822118;
    public static final int week_thu = 2131822119;
    public static final int week_tue = 2131822120;
    public static final int week_wed = 2131822121;
    public static final int what_score = 2131822122;
    public static final int wonderful_evaluate_count = 2131822123;
    public static final int write_comment = 2131822124;
    /**
     * The closing xlistview_ block, 2131822125 to 2131822130, holds the largest values in the
     * class; 2147483647 minus 2131822130 leaves 15661517 below Integer.MAX_VALUE, so adding any
     * two of these ints overflows to a negative number.
     */
    public static final int xlistview_footer_hint_normal = 2131822125;
    public static final int xlistview_footer_hint_ready = 2131822126;
    public static final int xlistview_header_hint_loading = 2131822127;
    public static final int xlistview_header_hint_normal = 2131822128;
    public static final int xlistview_header_hint_ready = 2131822129;
    /**
     * Being last, this entry bounds the class: every other field is smaller than 2131822130 and
     * the smallest is 2131820544, so 372 names share a range of 1587 integers.
     */
    public static final int xlistview_header_last_time = 2131822130;

}
