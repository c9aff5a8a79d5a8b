/*
 * Maps a fixed set of names to int ids, one public static final field per name, with no methods
 * and no instance state. Fields are listed in character-code order of their names, and each value
 * is higher than the one above it, so the listing is also a sorted table. The values form runs of
 * consecutive numbers broken by gaps, so neighbours in the listing are not always one apart. Every
 * field is a compile-time constant, so any class compiled against this one holds the literal
 * numbers. Changing a value here therefore requires recompiling every user.
 */
package com.fz.childmodule.dubbing;

/**
 * The class is final and declares only static fields, so it is used by naming its fields directly.
 * An instance would carry nothing, and the compiler rejects any subclass.
 */
public final class R$string {
    /**
     * First run of the table: the 27 fields from here down to abc_toolbar_collapse_description
     * take the 27 consecutive values 2131820544 through 2131820570. Within this run each id is
     * exactly one more than the field above it.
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
    /**
     * Ends the abc_ names at 2131820570, but the next field, added, takes 2131820571. The
     * consecutive run continues across the prefix change, so a prefix does not mark where a run of
     * ids starts or stops.
     */
    public static final int abc_toolbar_collapse_description = 2131820570;
    public static final int added = 2131820571;
    /**
     * First gap: ai_correction is 2131820609, which is 38 above added at 2131820571. Code must
     * never derive one id from another by adding an offset; each field has to be read by name.
     */
    public static final int ai_correction = 2131820609;
    public static final int all_evaluate = 2131820610;
    public static final int app_name = 2131820611;
    public static final int appbar_scrolling_view_behavior = 2131820612;
    public static final int audio_update_count = 2131820613;
    public static final int avg_score = 2131820614;
    /**
     * bottom_sheet_behavior at 2131820617 sits 3 above avg_score at 2131820614, and the next field
     * jumps a further 37 to 2131820654. This field therefore stands alone between two gaps.
     */
    public static final int bottom_sheet_behavior = 2131820617;
    /**
     * A run of ten consecutive ids, 2131820654 through 2131820663, ends at
     * character_counter_pattern. The following chip_text jumps 210 to 2131820873.
     */
    public static final int btn_text_dlg_in_special = 2131820654;
    public static final int btn_text_mic_tip_send = 2131820655;
    public static final int btn_text_start_all_chapter_dubbing_text = 2131820656;
    public static final int buy_count = 2131820657;
    public static final int buy_course_open_vip = 2131820658;
    public static final int cancel_collect_fail = 2131820659;
    public static final int cancel_collect_success = 2131820660;
    public static final int character_counter_content_description = 2131820661;
    public static final int character_counter_overflowed_content_description = 2131820662;
    public static final int character_counter_pattern = 2131820663;
    /**
     * The run from 2131820873 to 2131820882 ends at course_introduce, and then d_evaluate skips
     * one value to 2131820884.
     */
    public static final int chip_text = 2131820873;
    public static final int clear_text_end_icon_content_description = 2131820874;
    public static final int close = 2131820875;
    public static final int collect_fail = 2131820876;
    public static final int collect_success = 2131820877;
    public static final int comment_hot = 2131820878;
    public static final int comment_new = 2131820879;
    public static final int course_content = 2131820880;
    public static final int course_evaluate = 2131820881;
    public static final int course_introduce = 2131820882;
    /**
     * Longest early run: from d_evaluate at 2131820884 to fm_sold_out at 2131820938, 55 fields
     * take 55 consecutive values, including the whole exo_ block.
     */
    public static final int d_evaluate = 2131820884;
    public static final int detail_evaluate = 2131820885;
    public static final int empty_book = 2131820886;
    public static final int empty_fm_audio_comment = 2131820887;
    public static final int empty_teacher_course = 2131820888;
    public static final int error_icon_content_description = 2131820889;
    /**
     * The exo_ fields keep strict name order. The exo_controls_ values, 2131820890 through
     * 2131820905, come before exo_download_ at 2131820906 only because "controls" sorts before
     * "download".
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
    /**
     * exo_track_surround_5_point_1 follows exo_track_surround because a name sorts after any
     * shorter name it begins with. The two differ by one, 2131820926 and 2131820927, and are
     * separate ids.
     */
    public static final int exo_track_surround_5_point_1 = 2131820927;
    public static final int exo_track_surround_7_point_1 = 2131820928;
    public static final int exo_track_unknown = 2131820929;
    public static final int exposed_dropdown_menu_content_description = 2131820930;
    public static final int fab_transformation_scrim_behavior = 2131820931;
    public static final int fab_transformation_sheet_behavior = 2131820932;
    public static final int find_more = 2131820933;
    public static final int float_yuan = 2131820934;
    public static final int fm_album = 2131820935;
    public static final int fm_course = 2131820936;
    public static final int fm_need_buy = 2131820937;
    public static final int fm_sold_out = 2131820938;
    /**
     * fz_lib_permission_app_name at 2131820940 skips one value past fm_sold_out at 2131820938. It
     * starts a run of six that ends at 2131820945.
     */
    public static final int fz_lib_permission_app_name = 2131820940;
    public static final int fz_lib_utils_app_name = 2131820941;
    /**
     * fz_lib_utils_text_hour_before (2131820942) and text_hour_before further down (2131822046)
     * are distinct ids despite sharing a name ending. The same holds for the just_time,
     * minute_before and time_yesterday pairs, so swapping one field of a pair for the other
     * selects a different entry.
     */
    public static final int fz_lib_utils_text_hour_before = 2131820942;
    public static final int fz_lib_utils_text_just_time = 2131820943;
    public static final int fz_lib_utils_text_minute_before = 2131820944;
    public static final int fz_lib_utils_text_time_yesterday = 2131820945;
    /**
     * hide_bottom_view_on_scroll_behavior begins a run of 14 after a gap of 4. The run covers
     * 2131820949 to 2131820962, ending at hint_user_group_nicell.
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
    /**
     * hint_reply (2131820959) and m_dub_hint_reply (2131821081) are separate ids. Code that reuses
     * one where the other was used will look up a different entry.
     */
    public static final int hint_reply = 2131820959;
    public static final int hint_sure_password = 2131820960;
    public static final int hint_text_max_150 = 2131820961;
    public static final int hint_user_group_nicell = 2131820962;
    /**
     * i_want_to_evaluate jumps 31, from 2131820962 to 2131820993. It opens a run of four that ends
     * at img_contentDescription, 2131820996.
     */
    public static final int i_want_to_evaluate = 2131820993;
    public static final int icon_content_description = 2131820994;
    public static final int ijkplayer_dummy = 2131820995;
    /**
     * img_contentDescription keeps its capital letter. Java field names are case-sensitive, so a
     * reference written all in lower case does not compile.
     */
    public static final int img_contentDescription = 2131820996;
    /**
     * intl_login_imid at 2131820999 skips three values and starts the longest run in the table.
     * The run continues unbroken to m_dub_work_visible_self at 2131821129: 131 fields on 131
     * consecutive ids.
     */
    public static final int intl_login_imid = 2131820999;
    public static final int is_added_album = 2131821000;
    public static final int item_view_role_description = 2131821001;
    public static final int lecturer = 2131821002;
    /**
     * The lib_childbase_ block takes 26 consecutive ids, 2131821003 through 2131821028. Its
     * xlistview_ fields are separate from the unprefixed xlistview_ fields at the end of the
     * table, which sit 1102 higher.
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
    public static final int lib_childbase_xlistview_footer_hint_normal = 2131821023;
    public static final int lib_childbase_xlistview_footer_hint_ready = 2131821024;
    public static final int lib_childbase_xlistview_header_hint_loading = 2131821025;
    public static final int lib_childbase_xlistview_header_hint_normal = 2131821026;
    public static final int lib_childbase_xlistview_header_hint_ready = 2131821027;
    public static final int lib_childbase_xlistview_header_last_time = 2131821028;
    /**
     * The lib_loginshare_ block holds nine consecutive ids, 2131821029 to 2131821037. It is
     * followed directly, with no gap, by lib_media_app_name and the lib_ui_ block.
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
     * The lib_ui_ block runs from 2131821039 to 2131821061, 23 ids in name order. Its place_hold_
     * fields, 2131821041 to 2131821043, are different ids from the unprefixed place_hold_ fields
     * at 2131821978 through 2131821980.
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
     * limit_200 and limit_300 are adjacent ids, 2131821062 and 2131821063. The digits appear only
     * in the names and have no link to the values.
     */
    public static final int limit_200 = 2131821062;
    public static final int limit_300 = 2131821063;
    public static final int list = 2131821064;
    /**
     * The m_dub_ block is 65 fields on 65 consecutive ids, 2131821065 through 2131821129. It sorts
     * before the material_ fields because an underscore has a lower character code than any
     * lowercase letter.
     */
    public static final int m_dub_accuracy = 2131821065;
    public static final int m_dub_added = 2131821066;
    public static final int m_dub_ai_count = 2131821067;
    public static final int m_dub_album_need_all_dub = 2131821068;
    public static final int m_dub_build_preview = 2131821069;
    public static final int m_dub_cancle = 2131821070;
    public static final int m_dub_comment_detail = 2131821071;
    public static final int m_dub_continue_play = 2131821072;
    public static final int m_dub_course_info_error = 2131821073;
    public static final int m_dub_d_second = 2131821074;
    public static final int m_dub_dub_grade_error = 2131821075;
    public static final int m_dub_fluency = 2131821076;
    public static final int m_dub_fun_dubbing = 2131821077;
    public static final int m_dub_fun_dubbing_cn = 2131821078;
    public static final int m_dub_grade_engine_start_error = 2131821079;
    public static final int m_dub_grade_error_no_network = 2131821080;
    public static final int m_dub_hint_reply = 2131821081;
    public static final int m_dub_integrity = 2131821082;
    public static final int m_dub_minivideo_all_reply = 2131821083;
    /**
     * m_dub_minivideo_comment_audio_len at 2131821084 and module_minivideo_comment_audio_len at
     * 2131821781 share a name ending but differ by 697, so they are not interchangeable.
     */
    public static final int m_dub_minivideo_comment_audio_len = 2131821084;
    public static final int m_dub_minivideo_reply = 2131821085;
    public static final int m_dub_no_dub = 2131821086;
    /**
     * m_dub_no_transform (2131821087) and no_transform (2131821969) are distinct ids, as are
     * m_dub_phonetic and phonetic, and m_dub_added and added. For each pair, use the field that
     * matches the entry wanted.
     */
    public static final int m_dub_no_transform = 2131821087;
    public static final int m_dub_normal_mode = 2131821088;
    public static final int m_dub_not_wifi = 2131821089;
    public static final int m_dub_permission_setting = 2131821090;
    public static final int m_dub_phonetic = 2131821091;
    public static final int m_dub_press_record = 2131821092;
    public static final int m_dub_preview_dub = 2131821093;
    public static final int m_dub_preview_sure = 2131821094;
    public static final int m_dub_preview_tip = 2131821095;
    public static final int m_dub_recite_loading_hint = 2131821096;
    public static final int m_dub_recite_nums = 2131821097;
    public static final int m_dub_release_cancel_send = 2131821098;
    public static final int m_dub_release_stop_record = 2131821099;
    public static final int m_dub_replay = 2131821100;
    public static final int m_dub_replayer = 2131821101;
    public static final int m_dub_save_to_local_success = 2131821102;
    public static final int m_dub_score_visible_self = 2131821103;
    public static final int m_dub_share_hide_hint = 2131821104;
    public static final int m_dub_srt_position = 2131821105;
    public static final int m_dub_strategy_buy_intro = 2131821106;
    public static final int m_dub_sure = 2131821107;
    public static final int m_dub_teenager_not_use = 2131821108;
    public static final int m_dub_text_collect = 2131821109;
    public static final int m_dub_text_collected = 2131821110;
    public static final int m_dub_text_course_correction = 2131821111;
    public static final int m_dub_text_dlg_dub_not_complete = 2131821112;
    public static final int m_dub_text_dlg_sure_delete = 2131821113;
    public static final int m_dub_time_second = 2131821114;
    public static final int m_dub_time_short = 2131821115;
    /**
     * m_dub_toast_add_succeed and m_dub_toast_cant_reply_self have unprefixed counterparts,
     * toast_add_succeed and toast_cant_reply_self, at 2131822069 and 2131822072. The two sets
     * share no values.
     */
    public static final int m_dub_toast_add_succeed = 2131821116;
    public static final int m_dub_toast_cant_reply_self = 2131821117;
    public static final int m_dub_toast_save_draftbox_success = 2131821118;
    public static final int m_dub_up_cancel_send = 2131821119;
    public static final int m_dub_video_to_pay = 2131821120;
    public static final int m_dub_video_to_svip_content = 2131821121;
    public static final int m_dub_video_to_vip_content = 2131821122;
    public static final int m_dub_video_to_vip_title = 2131821123;
    public static final int m_dub_water_mark = 2131821124;
    public static final int m_dub_whole_dub_hint = 2131821125;
    public static final int m_dub_whole_hint = 2131821126;
    public static final int m_dub_whole_mode = 2131821127;
    public static final int m_dub_word_searching = 2131821128;
    public static final int m_dub_work_visible_self = 2131821129;
    /**
     * Gap of 33: material_slider_range_end is 2131821162, while m_dub_work_visible_self just above
     * is 2131821129. This ends the long run that began at intl_login_imid.
     */
    public static final int material_slider_range_end = 2131821162;
    public static final int material_slider_range_start = 2131821163;
    public static final int max_score = 2131821164;
    public static final int min_score = 2131821165;
    /**
     * Largest gap in the table: module_minivideo_comment_audio_len is 2131821781, which is 616
     * above min_score at 2131821165. Four consecutive module_minivideo_ ids follow, up to
     * 2131821784.
     */
    public static final int module_minivideo_comment_audio_len = 2131821781;
    public static final int module_minivideo_comment_count = 2131821782;
    public static final int module_minivideo_delete = 2131821783;
    public static final int module_minivideo_report = 2131821784;
    /**
     * more_recommend at 2131821931 is 147 past module_minivideo_report. It starts a run of 36 that
     * ends at mtrl_picker_toggle_to_year_selection, 2131821966.
     */
    public static final int more_recommend = 2131821931;
    public static final int mtrl_badge_numberless_content_description = 2131821932;
    public static final int mtrl_chip_close_icon_content_description = 2131821933;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131821934;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821935;
    /**
     * The mtrl_picker_ fields take 31 consecutive ids, 2131821936 through 2131821966, in name
     * order. For example, the a11y_ names come first because "a" sorts lowest.
     */
    public static final int mtrl_picker_a11y_next_month = 2131821936;
    public static final int mtrl_picker_a11y_prev_month = 2131821937;
    public static final int mtrl_picker_announce_current_selection = 2131821938;
    public static final int mtrl_picker_cancel = 2131821939;
    public static final int mtrl_picker_confirm = 2131821940;
    public static final int mtrl_picker_date_header_selected = 2131821941;
    public static final int mtrl_picker_date_header_title = 2131821942;
    public static final int mtrl_picker_date_header_unselected = 2131821943;
    public static final int mtrl_picker_day_of_week_column_header = 2131821944;
    public static final int mtrl_picker_invalid_format = 2131821945;
    public static final int mtrl_picker_invalid_format_example = 2131821946;
    public static final int mtrl_picker_invalid_format_use = 2131821947;
    public static final int mtrl_picker_invalid_range = 2131821948;
    public static final int mtrl_picker_navigate_to_year_description = 2131821949;
    public static final int mtrl_picker_out_of_range = 2131821950;
    public static final int mtrl_picker_range_header_only_end_selected = 2131821951;
    public static final int mtrl_picker_range_header_only_start_selected = 2131821952;
    public static final int mtrl_picker_range_header_selected = 2131821953;
    public static final int mtrl_picker_range_header_title = 2131821954;
    public static final int mtrl_picker_range_header_unselected = 2131821955;
    public static final int mtrl_picker_save = 2131821956;
    public static final int mtrl_picker_text_input_date_hint = 2131821957;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821958;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821959;
    public static final int mtrl_picker_text_input_day_abbr = 2131821960;
    public static final int mtrl_picker_text_input_month_abbr = 2131821961;
    public static final int mtrl_picker_text_input_year_abbr = 2131821962;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821963;
    public static final int mtrl_picker_toggle_to_day_selection = 2131821964;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821965;
    public static final int mtrl_picker_toggle_to_year_selection = 2131821966;
    /**
     * no_ai_correction at 2131821968 skips one value past the mtrl_picker_ run. It opens a run of
     * 15 that ends at play_progress, 2131821982.
     */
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
     * The pull_to_refresh_ fields start 3 ids later, at 2131821985, and continue with the
     * purchase_ fields to 2131821993. The from_bottom_ names sort before
     * pull_to_refresh_pull_label because "f" comes before "p".
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131821985;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131821986;
    public static final int pull_to_refresh_from_bottom_release_label = 2131821987;
    public static final int pull_to_refresh_pull_label = 2131821988;
    public static final int pull_to_refresh_refreshing_label = 2131821989;
    public static final int pull_to_refresh_release_label = 2131821990;
    /**
     * purchase_FM and purchase_TV come before purchase_album because capital letters have lower
     * character codes than lowercase ones. Their ids, 2131821991, 2131821992 and 2131821993,
     * follow that order.
     */
    public static final int purchase_FM = 2131821991;
    public static final int purchase_TV = 2131821992;
    public static final int purchase_album = 2131821993;
    /**
     * qupeiyin_id stands alone at 2131821997, four past purchase_album. The next field, recommend,
     * is 12 higher at 2131822009.
     */
    public static final int qupeiyin_id = 2131821997;
    /**
     * A run of four goes from recommend at 2131822009 to s_month at 2131822012. Then
     * search_menu_title skips one value to 2131822014.
     */
    public static final int recommend = 2131822009;
    public static final int remove = 2131822010;
    public static final int remove_count = 2131822011;
    public static final int s_month = 2131822012;
    /**
     * search_menu_title begins a run of 14 that ends at subscribed_text, 2131822027.
     */
    public static final int search_menu_title = 2131822014;
    public static final int set_learning = 2131822015;
    public static final int sold_out = 2131822016;
    public static final int start_buy_now = 2131822017;
    public static final int start_use_now = 2131822018;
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
     * sure_remove_album at 2131822029 starts a run of 36 that ends at text_timestring, 2131822064.
     * This run covers every text_ field.
     */
    public static final int sure_remove_album = 2131822029;
    public static final int teenager_hint = 2131822030;
    public static final int test_listening = 2131822031;
    public static final int text_aceshow = 2131822032;
    public static final int text_add_manager = 2131822033;
    public static final int text_add_to_word = 2131822034;
    public static final int text_add_to_word_book = 2131822035;
    public static final int text_apply_for_verification = 2131822036;
    /**
     * text_collect (2131822037) and m_dub_text_collect (2131821109) are separate ids. The same
     * holds for text_collected and text_dlg_sure_delete against their m_dub_ counterparts, so
     * switching prefixes changes which entry is looked up.
     */
    public static final int text_collect = 2131822037;
    public static final int text_collected = 2131822038;
    public static final int text_difficulty = 2131822039;
    public static final int text_dlg_sure_delete = 2131822040;
    public static final int text_fav = 2131822041;
    public static final int text_group_submit = 2131822042;
    public static final int text_hellostring = 2131822043;
    public static final int text_hold = 2131822044;
    public static final int text_hot_video = 2131822045;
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
     * title_max_score and title_min_score (2131822067 and 2131822068) are distinct from max_score
     * and min_score at 2131821164 and 2131821165. This run of nine ends at toast_retry_upload,
     * 2131822075.
     */
    public static final int title_max_score = 2131822067;
    public static final int title_min_score = 2131822068;
    public static final int toast_add_succeed = 2131822069;
    public static final int toast_apply_success_wait_for_reply = 2131822070;
    public static final int toast_apply_success_wait_for_reply_office = 2131822071;
    public static final int toast_cant_reply_self = 2131822072;
    public static final int toast_five_manager = 2131822073;
    public static final int toast_no_newmanager = 2131822074;
    public static final int toast_retry_upload = 2131822075;
    /**
     * tv_ai_tip at 2131822077 skips one value. It leads a run of eight through
     * unsubscribe_course_success at 2131822084.
     */
    public static final int tv_ai_tip = 2131822077;
    public static final int ucrop_error_input_data_is_absent = 2131822078;
    public static final int ucrop_label_edit_photo = 2131822079;
    public static final int ucrop_label_original = 2131822080;
    public static final int ucrop_menu_crop = 2131822081;
    public static final int ucrop_mutate_exception_hint = 2131822082;
    public static final int unsubscribe_course_fail = 2131822083;
    public static final int unsubscribe_course_success = 2131822084;
    /**
     * vip_float_yuan at 2131822110 lies 26 above the previous field and 1176 above float_yuan at
     * 2131820934. The two are separate ids, so one cannot stand in for the other.
     */
    public static final int vip_float_yuan = 2131822110;
    public static final int vip_free = 2131822111;
    public static final int vip_free_add_tip = 2131822112;
    /**
     * wan at 2131822113 ends the four-field run that began at vip_float_yuan. week_fri then skips
     * one value.
     */
    public static final int wan = 2131822113;
    /**
     * The week_ fields follow name order, not day order: fri, mon, sat, sun, thu, tue and wed take
     * 2131822115 through 2131822121. Stepping from week_mon by a day offset gives a different day:
     * week_mon plus one is week_sat. Each day must be looked up by name or through an explicit
     * table.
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
     * The closing xlistview_ fields run from 2131822125 through 2131822130, exactly 1102 above the
     * lib_childbase_xlistview_ fields at 2131821023 through 2131821028. Matching names in the two
     * sets still carry different ids.
     */
    public static final int xlistview_footer_hint_normal = 2131822125;
    public static final int xlistview_footer_hint_ready = 2131822126;
    public static final int xlistview_header_hint_loading = 2131822127;
    public static final int xlistview_header_hint_normal = 2131822128;
    public static final int xlistview_header_hint_ready = 2131822129;
    /**
     * Highest value in the table, 2131822130. The 16 fields from week_fri at 2131822115 down to
     * here take consecutive ids, forming the last run in the listing.
     */
    public static final int xlistview_header_last_time = 2131822130;
}
