/*
 * Maps resource names to integer identifiers for string, menu and style resources, using public
 * static final int constants grouped into nested classes by resource kind. A caller names a
 * resource through a field such as R2.string.app_name instead of a bare number. There are no
 * methods, no mutable state and no required call order. Every value is an int literal, so each
 * field is a compile-time constant that can appear in annotation arguments and switch case labels.
 * The androidx annotations let lint flag an identifier of one kind passed where another kind is
 * expected.
 */
package com.fz.childmodule.studynavigation;

import androidx.annotation.MenuRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

/**
 * Final and holding only nested classes, this type is never instantiated for its data. Java copies
 * each constant's literal into every class file that reads it, so changing a number here has no
 * effect on callers that were already compiled until they are rebuilt.
 */
public final class R2 {
  /**
   * String identifiers run without gaps from 3474 at the first field to 3700 at the last, giving
   * 3700 - 3474 + 1 = 227 constants. They also rise in the character-code order of the field
   * names, so a field's position in this list matches the rank of its number.
   */
  public static final class string {
    @StringRes
    public static final int abc_action_bar_home_description = 3474;

    /**
     * Neighbouring fields differ by exactly 1: 3474 above and 3475 here. The index of any string
     * field from the top therefore equals its value minus 3474.
     */
    @StringRes
    public static final int abc_action_bar_home_description_format = 3475;

    @StringRes
    public static final int abc_action_bar_home_subtitle_description_format = 3476;

    @StringRes
    public static final int abc_action_bar_up_description = 3477;

    @StringRes
    public static final int abc_action_menu_overflow_description = 3478;

    @StringRes
    public static final int abc_action_mode_done = 3479;

    @StringRes
    public static final int abc_activity_chooser_view_see_all = 3480;

    @StringRes
    public static final int abc_activitychooserview_choose_application = 3481;

    @StringRes
    public static final int abc_capital_off = 3482;

    @StringRes
    public static final int abc_capital_on = 3483;

    @StringRes
    public static final int abc_font_family_body_1_material = 3484;

    @StringRes
    public static final int abc_font_family_body_2_material = 3485;

    @StringRes
    public static final int abc_font_family_button_material = 3486;

    @StringRes
    public static final int abc_font_family_caption_material = 3487;

    @StringRes
    public static final int abc_font_family_display_1_material = 3488;

    @StringRes
    public static final int abc_font_family_display_2_material = 3489;

    @StringRes
    public static final int abc_font_family_display_3_material = 3490;

    @StringRes
    public static final int abc_font_family_display_4_material = 3491;

    @StringRes
    public static final int abc_font_family_headline_material = 3492;

    @StringRes
    public static final int abc_font_family_menu_material = 3493;

    @StringRes
    public static final int abc_font_family_subhead_material = 3494;

    @StringRes
    public static final int abc_font_family_title_material = 3495;

    /**
     * Worked example of that rule: this is the 23rd field of the class, index 22, and 3474 + 22
     * gives 3496, the value it holds.
     */
    @StringRes
    public static final int abc_menu_alt_shortcut_label = 3496;

    @StringRes
    public static final int abc_menu_ctrl_shortcut_label = 3497;

    @StringRes
    public static final int abc_menu_delete_shortcut_label = 3498;

    @StringRes
    public static final int abc_menu_enter_shortcut_label = 3499;

    @StringRes
    public static final int abc_menu_function_shortcut_label = 3500;

    @StringRes
    public static final int abc_menu_meta_shortcut_label = 3501;

    @StringRes
    public static final int abc_menu_shift_shortcut_label = 3502;

    @StringRes
    public static final int abc_menu_space_shortcut_label = 3503;

    @StringRes
    public static final int abc_menu_sym_shortcut_label = 3504;

    @StringRes
    public static final int abc_prepend_shortcut_label = 3505;

    @StringRes
    public static final int abc_search_hint = 3506;

    @StringRes
    public static final int abc_searchview_description_clear = 3507;

    @StringRes
    public static final int abc_searchview_description_query = 3508;

    @StringRes
    public static final int abc_searchview_description_search = 3509;

    @StringRes
    public static final int abc_searchview_description_submit = 3510;

    @StringRes
    public static final int abc_searchview_description_voice = 3511;

    @StringRes
    public static final int abc_shareactionprovider_share_with = 3512;

    @StringRes
    public static final int abc_shareactionprovider_share_with_application = 3513;

    @StringRes
    public static final int abc_toolbar_collapse_description = 3514;

    /**
     * app_name comes before appbar_scrolling_view_behavior because underscore (code 95) sorts
     * below lowercase b (code 98). This shows that the ordering compares single characters, not
     * whole words.
     */
    @StringRes
    public static final int app_name = 3515;

    @StringRes
    public static final int appbar_scrolling_view_behavior = 3516;

    @StringRes
    public static final int bottom_sheet_behavior = 3517;

    @StringRes
    public static final int character_counter_content_description = 3518;

    @StringRes
    public static final int character_counter_pattern = 3519;

    /**
     * The exo_ entries run from 3520 down to exo_track_unknown at 3560, so 3560 - 3520 + 1 = 41
     * constants, all of them consecutive.
     */
    @StringRes
    public static final int exo_controls_fastforward_description = 3520;

    @StringRes
    public static final int exo_controls_fullscreen_description = 3521;

    @StringRes
    public static final int exo_controls_hide = 3522;

    @StringRes
    public static final int exo_controls_next_description = 3523;

    @StringRes
    public static final int exo_controls_pause_description = 3524;

    @StringRes
    public static final int exo_controls_play_description = 3525;

    @StringRes
    public static final int exo_controls_previous_description = 3526;

    @StringRes
    public static final int exo_controls_repeat_all_description = 3527;

    @StringRes
    public static final int exo_controls_repeat_off_description = 3528;

    @StringRes
    public static final int exo_controls_repeat_one_description = 3529;

    @StringRes
    public static final int exo_controls_rewind_description = 3530;

    @StringRes
    public static final int exo_controls_show = 3531;

    @StringRes
    public static final int exo_controls_shuffle_description = 3532;

    @StringRes
    public static final int exo_controls_shuffle_off_description = 3533;

    @StringRes
    public static final int exo_controls_shuffle_on_description = 3534;

    @StringRes
    public static final int exo_controls_stop_description = 3535;

    @StringRes
    public static final int exo_controls_vr_description = 3536;

    @StringRes
    public static final int exo_download_completed = 3537;

    @StringRes
    public static final int exo_download_description = 3538;

    @StringRes
    public static final int exo_download_downloading = 3539;

    @StringRes
    public static final int exo_download_failed = 3540;

    @StringRes
    public static final int exo_download_notification_channel_name = 3541;

    @StringRes
    public static final int exo_download_removing = 3542;

    @StringRes
    public static final int exo_item_list = 3543;

    @StringRes
    public static final int exo_track_bitrate = 3544;

    @StringRes
    public static final int exo_track_mono = 3545;

    @StringRes
    public static final int exo_track_resolution = 3546;

    @StringRes
    public static final int exo_track_role_alternate = 3547;

    @StringRes
    public static final int exo_track_role_closed_captions = 3548;

    @StringRes
    public static final int exo_track_role_commentary = 3549;

    @StringRes
    public static final int exo_track_role_supplementary = 3550;

    @StringRes
    public static final int exo_track_selection_auto = 3551;

    @StringRes
    public static final int exo_track_selection_none = 3552;

    @StringRes
    public static final int exo_track_selection_title_audio = 3553;

    @StringRes
    public static final int exo_track_selection_title_text = 3554;

    @StringRes
    public static final int exo_track_selection_title_video = 3555;

    @StringRes
    public static final int exo_track_stereo = 3556;

    @StringRes
    public static final int exo_track_surround = 3557;

    @StringRes
    public static final int exo_track_surround_5_point_1 = 3558;

    @StringRes
    public static final int exo_track_surround_7_point_1 = 3559;

    @StringRes
    public static final int exo_track_unknown = 3560;

    /**
     * The two fab_transformation_ entries, 3561 and 3562, follow directly after 3560, so no number
     * is skipped between the exo_ block and this one.
     */
    @StringRes
    public static final int fab_transformation_scrim_behavior = 3561;

    @StringRes
    public static final int fab_transformation_sheet_behavior = 3562;

    @StringRes
    public static final int fz_lib_permission_app_name = 3563;

    @StringRes
    public static final int fz_lib_utils_app_name = 3564;

    @StringRes
    public static final int fz_lib_utils_text_hour_before = 3565;

    @StringRes
    public static final int fz_lib_utils_text_just_time = 3566;

    @StringRes
    public static final int fz_lib_utils_text_minute_before = 3567;

    @StringRes
    public static final int fz_lib_utils_text_time_yesterday = 3568;

    @StringRes
    public static final int hide_bottom_view_on_scroll_behavior = 3569;

    @StringRes
    public static final int ijkplayer_dummy = 3570;

    @StringRes
    public static final int intl_login_imid = 3571;

    /**
     * The lib_childbase_ string entries span 3572 to 3597, which is 26 constants, ending with the
     * six xlistview hint and time fields from 3592 up.
     */
    @StringRes
    public static final int lib_childbase_back_content = 3572;

    @StringRes
    public static final int lib_childbase_city = 3573;

    @StringRes
    public static final int lib_childbase_common_net_unavailable = 3574;

    @StringRes
    public static final int lib_childbase_common_request_error = 3575;

    @StringRes
    public static final int lib_childbase_distance_metre_one_to_thousand = 3576;

    @StringRes
    public static final int lib_childbase_downloading = 3577;

    @StringRes
    public static final int lib_childbase_loading = 3578;

    @StringRes
    public static final int lib_childbase_no_art_now = 3579;

    @StringRes
    public static final int lib_childbase_no_more = 3580;

    @StringRes
    public static final int lib_childbase_picker_all_picture = 3581;

    @StringRes
    public static final int lib_childbase_picker_count = 3582;

    @StringRes
    public static final int lib_childbase_picker_preview = 3583;

    @StringRes
    public static final int lib_childbase_picker_preview_count = 3584;

    @StringRes
    public static final int lib_childbase_picker_select_max = 3585;

    @StringRes
    public static final int lib_childbase_picker_send = 3586;

    @StringRes
    public static final int lib_childbase_picker_send_count = 3587;

    @StringRes
    public static final int lib_childbase_picture_preview = 3588;

    @StringRes
    public static final int lib_childbase_picture_preview_index = 3589;

    @StringRes
    public static final int lib_childbase_text_app_name = 3590;

    @StringRes
    public static final int lib_childbase_toast_download_ishowfile = 3591;

    @StringRes
    public static final int lib_childbase_xlistview_footer_hint_normal = 3592;

    @StringRes
    public static final int lib_childbase_xlistview_footer_hint_ready = 3593;

    @StringRes
    public static final int lib_childbase_xlistview_header_hint_loading = 3594;

    @StringRes
    public static final int lib_childbase_xlistview_header_hint_normal = 3595;

    @StringRes
    public static final int lib_childbase_xlistview_header_hint_ready = 3596;

    @StringRes
    public static final int lib_childbase_xlistview_header_last_time = 3597;

    /**
     * The nine lib_loginshare_ entries take 3598 through 3606. lib_media_app_name then sits alone
     * at 3607, between them and the lib_ui_ block.
     */
    @StringRes
    public static final int lib_loginshare_dd_not_install = 3598;

    @StringRes
    public static final int lib_loginshare_dd_not_support = 3599;

    @StringRes
    public static final int lib_loginshare_no_picture = 3600;

    @StringRes
    public static final int lib_loginshare_qq_not_install = 3601;

    @StringRes
    public static final int lib_loginshare_share_no_net = 3602;

    @StringRes
    public static final int lib_loginshare_toast_shared_cancel = 3603;

    @StringRes
    public static final int lib_loginshare_toast_shared_error = 3604;

    @StringRes
    public static final int lib_loginshare_toast_shared_success = 3605;

    @StringRes
    public static final int lib_loginshare_wechat_not_install = 3606;

    @StringRes
    public static final int lib_media_app_name = 3607;

    /**
     * The lib_ui_ string entries span 3608 to 3630, which is 23 constants. The 18 lib_ui_share_
     * fields among them hold 3613 + 1 through 3630.
     */
    @StringRes
    public static final int lib_ui_cancel = 3608;

    @StringRes
    public static final int lib_ui_hold_speak = 3609;

    @StringRes
    public static final int lib_ui_place_hold_empty = 3610;

    @StringRes
    public static final int lib_ui_place_hold_error = 3611;

    @StringRes
    public static final int lib_ui_place_hold_load = 3612;

    @StringRes
    public static final int lib_ui_send = 3613;

    @StringRes
    public static final int lib_ui_share_best_show = 3614;

    @StringRes
    public static final int lib_ui_share_dingding = 3615;

    @StringRes
    public static final int lib_ui_share_download = 3616;

    @StringRes
    public static final int lib_ui_share_download_missaudio = 3617;

    @StringRes
    public static final int lib_ui_share_fans = 3618;

    @StringRes
    public static final int lib_ui_share_follow = 3619;

    @StringRes
    public static final int lib_ui_share_friend = 3620;

    @StringRes
    public static final int lib_ui_share_group = 3621;

    @StringRes
    public static final int lib_ui_share_image = 3622;

    @StringRes
    public static final int lib_ui_share_more = 3623;

    @StringRes
    public static final int lib_ui_share_poster = 3624;

    @StringRes
    public static final int lib_ui_share_qq = 3625;

    @StringRes
    public static final int lib_ui_share_qq_zone = 3626;

    @StringRes
    public static final int lib_ui_share_tiktok = 3627;

    @StringRes
    public static final int lib_ui_share_wechat = 3628;

    @StringRes
    public static final int lib_ui_share_wechat_program = 3629;

    @StringRes
    public static final int lib_ui_share_weibo = 3630;

    /**
     * This block holds the module_study_navigation_ entries carrying this package's own name
     * prefix. It runs from 3631 to 3675, 45 constants, and is the largest prefix group in the
     * string class.
     */
    @StringRes
    public static final int module_study_navigation_action_power = 3631;

    @StringRes
    public static final int module_study_navigation_action_power_info = 3632;

    @StringRes
    public static final int module_study_navigation_advance_sentence_word = 3633;

    @StringRes
    public static final int module_study_navigation_app_name = 3634;

    @StringRes
    public static final int module_study_navigation_click_know = 3635;

    @StringRes
    public static final int module_study_navigation_click_too_see = 3636;

    @StringRes
    public static final int module_study_navigation_clock_count = 3637;

    @StringRes
    public static final int module_study_navigation_download_fail = 3638;

    @StringRes
    public static final int module_study_navigation_dub_duration = 3639;

    @StringRes
    public static final int module_study_navigation_dub_grade_error = 3640;

    @StringRes
    public static final int module_study_navigation_dub_grade_error_no_network = 3641;

    @StringRes
    public static final int module_study_navigation_dub_score_d = 3642;

    @StringRes
    public static final int module_study_navigation_everyday_is_worth_no_sharing = 3643;

    @StringRes
    public static final int module_study_navigation_everyday_is_worth_sharing = 3644;

    @StringRes
    public static final int module_study_navigation_ge = 3645;

    @StringRes
    public static final int module_study_navigation_grade_engine_start_error = 3646;

    @StringRes
    public static final int module_study_navigation_great_show = 3647;

    @StringRes
    public static final int module_study_navigation_great_show_count = 3648;

    @StringRes
    public static final int module_study_navigation_know_sentence = 3649;

    @StringRes
    public static final int module_study_navigation_know_sentence_count = 3650;

    @StringRes
    public static final int module_study_navigation_know_word = 3651;

    @StringRes
    public static final int module_study_navigation_know_word_count = 3652;

    @StringRes
    public static final int module_study_navigation_knowledge = 3653;

    @StringRes
    public static final int module_study_navigation_learn_duration = 3654;

    @StringRes
    public static final int module_study_navigation_learn_report_no_learn_share = 3655;

    @StringRes
    public static final int module_study_navigation_learning_this_week = 3656;

    @StringRes
    public static final int module_study_navigation_more_great_show_count = 3657;

    @StringRes
    public static final int module_study_navigation_more_know_sentence_count = 3658;

    @StringRes
    public static final int module_study_navigation_more_know_word_count = 3659;

    @StringRes
    public static final int module_study_navigation_no_report_last_week = 3660;

    @StringRes
    public static final int module_study_navigation_open_vip_member = 3661;

    @StringRes
    public static final int module_study_navigation_original_audio = 3662;

    @StringRes
    public static final int module_study_navigation_re_start = 3663;

    @StringRes
    public static final int module_study_navigation_score_a = 3664;

    @StringRes
    public static final int module_study_navigation_see_more_d = 3665;

    @StringRes
    public static final int module_study_navigation_sentence_error_count = 3666;

    @StringRes
    public static final int module_study_navigation_start = 3667;

    @StringRes
    public static final int module_study_navigation_start_learn = 3668;

    @StringRes
    public static final int module_study_navigation_string_score = 3669;

    @StringRes
    public static final int module_study_navigation_study_count = 3670;

    @StringRes
    public static final int module_study_navigation_toast_shared_cancel = 3671;

    @StringRes
    public static final int module_study_navigation_toast_shared_failed = 3672;

    @StringRes
    public static final int module_study_navigation_toast_shared_succeed = 3673;

    @StringRes
    public static final int module_study_navigation_word_error_count = 3674;

    @StringRes
    public static final int module_study_navigation_your = 3675;

    /**
     * mtrl_chip_close_icon_content_description at 3676 follows directly after the last
     * module_study_navigation_ value, 3675. Names starting with "mt" sort after those starting
     * with "mo" because t comes after o.
     */
    @StringRes
    public static final int mtrl_chip_close_icon_content_description = 3676;

    @StringRes
    public static final int password_toggle_content_description = 3677;

    @StringRes
    public static final int path_password_eye = 3678;

    @StringRes
    public static final int path_password_eye_mask_strike_through = 3679;

    @StringRes
    public static final int path_password_eye_mask_visible = 3680;

    @StringRes
    public static final int path_password_strike_through = 3681;

    /**
     * The six pull_to_refresh_ entries hold 3682 to 3687. The three from_bottom_ fields sort first
     * because f comes before p, r and the other letters that follow.
     */
    @StringRes
    public static final int pull_to_refresh_from_bottom_pull_label = 3682;

    @StringRes
    public static final int pull_to_refresh_from_bottom_refreshing_label = 3683;

    @StringRes
    public static final int pull_to_refresh_from_bottom_release_label = 3684;

    @StringRes
    public static final int pull_to_refresh_pull_label = 3685;

    @StringRes
    public static final int pull_to_refresh_refreshing_label = 3686;

    @StringRes
    public static final int pull_to_refresh_release_label = 3687;

    @StringRes
    public static final int search_menu_title = 3688;

    @StringRes
    public static final int status_bar_notification_info_overflow = 3689;

    /**
     * The five ucrop_ string entries span 3690 to 3694. They are ordered by name, so
     * ucrop_error_input_data_is_absent gets the lowest number.
     */
    @StringRes
    public static final int ucrop_error_input_data_is_absent = 3690;

    @StringRes
    public static final int ucrop_label_edit_photo = 3691;

    @StringRes
    public static final int ucrop_label_original = 3692;

    @StringRes
    public static final int ucrop_menu_crop = 3693;

    @StringRes
    public static final int ucrop_mutate_exception_hint = 3694;

    /**
     * These unprefixed xlistview_ fields (3695 to 3700) are distinct constants from the
     * lib_childbase_xlistview_ fields (3592 to 3597) despite the matching name endings. Using one
     * in place of the other selects a different identifier.
     */
    @StringRes
    public static final int xlistview_footer_hint_normal = 3695;

    @StringRes
    public static final int xlistview_footer_hint_ready = 3696;

    @StringRes
    public static final int xlistview_header_hint_loading = 3697;

    @StringRes
    public static final int xlistview_header_hint_normal = 3698;

    @StringRes
    public static final int xlistview_header_hint_ready = 3699;

    /**
     * 3700 is the highest string identifier. A value placed out of sequence here would break the
     * gap-free run that lets an index and a number be converted by adding or subtracting 3474.
     */
    @StringRes
    public static final int xlistview_header_last_time = 3700;
  }

  /**
   * The single menu constant, 3473, is one below the first string identifier, 3474. The menu and
   * string ranges therefore touch without overlapping, and a switch over values from both classes
   * has no duplicate case label.
   */
  public static final class menu {
    @MenuRes
    public static final int ucrop_menu_activity = 3473;
  }

  /**
   * Style identifiers run without gaps from 4198 to 4263, so 4263 - 4198 + 1 = 66 constants. None
   * of them falls inside the 3473 to 3700 span used by the menu and string classes.
   */
  public static final class style {
    @StyleRes
    public static final int Widget_MaterialComponents_BottomAppBar = 4198;

    @StyleRes
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 4199;

    @StyleRes
    public static final int Widget_MaterialComponents_BottomNavigationView = 4200;

    @StyleRes
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 4201;

    @StyleRes
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 4202;

    /**
     * The Widget_MaterialComponents_Button family takes 4203 to 4212. The bare Button name sorts
     * first because it is a prefix of every longer name in the family.
     */
    @StyleRes
    public static final int Widget_MaterialComponents_Button = 4203;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_Icon = 4204;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 4205;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 4206;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton = 4207;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 4208;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 4209;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 4210;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 4211;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 4212;

    @StyleRes
    public static final int Widget_MaterialComponents_CardView = 4213;

    @StyleRes
    public static final int Widget_MaterialComponents_ChipGroup = 4214;

    /**
     * ChipGroup (4214) comes before Chip_Action (4215) because uppercase G (code 71) sorts below
     * underscore (code 95), the same character-code rule used in the string class.
     */
    @StyleRes
    public static final int Widget_MaterialComponents_Chip_Action = 4215;

    @StyleRes
    public static final int Widget_MaterialComponents_Chip_Choice = 4216;

    @StyleRes
    public static final int Widget_MaterialComponents_Chip_Entry = 4217;

    @StyleRes
    public static final int Widget_MaterialComponents_Chip_Filter = 4218;

    @StyleRes
    public static final int Widget_MaterialComponents_FloatingActionButton = 4219;

    @StyleRes
    public static final int Widget_MaterialComponents_NavigationView = 4220;

    @StyleRes
    public static final int Widget_MaterialComponents_Snackbar = 4221;

    @StyleRes
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 4222;

    @StyleRes
    public static final int Widget_MaterialComponents_TabLayout = 4223;

    @StyleRes
    public static final int Widget_MaterialComponents_TabLayout_Colored = 4224;

    /**
     * The eight TextInputEditText_ and TextInputLayout_ entries span 4225 to 4232. Each _Dense
     * variant sits directly after the shorter name it extends.
     */
    @StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 4225;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 4226;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 4227;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 4228;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 4229;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 4230;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 4231;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 4232;

    @StyleRes
    public static final int Widget_MaterialComponents_Toolbar = 4233;

    @StyleRes
    public static final int Widget_Support_CoordinatorLayout = 4234;

    /**
     * Every Widget_ name comes before divider_horizontal (4235) because uppercase letters have
     * lower character codes than lowercase ones. This puts all capitalised style names at the
     * start of the range.
     */
    @StyleRes
    public static final int divider_horizontal = 4235;

    @StyleRes
    public static final int divider_vertical = 4236;

    @StyleRes
    public static final int fz_lib_permission_translucent = 4237;

    /**
     * The eight lib_childbase_ style entries take 4238 to 4245. Within them, uppercase-initial
     * suffixes such as DialogAnimation come before the lowercase translucent at 4245.
     */
    @StyleRes
    public static final int lib_childbase_DialogAnimation = 4238;

    @StyleRes
    public static final int lib_childbase_FZMainDialog = 4239;

    @StyleRes
    public static final int lib_childbase_FullScreenNew = 4240;

    @StyleRes
    public static final int lib_childbase_HomeAdDialog = 4241;

    @StyleRes
    public static final int lib_childbase_MyDialogStyle = 4242;

    @StyleRes
    public static final int lib_childbase_MyRatingBar = 4243;

    @StyleRes
    public static final int lib_childbase_SimpleCheckBox = 4244;

    @StyleRes
    public static final int lib_childbase_translucent = 4245;

    /**
     * The eight lib_ui_ style entries span 4246 to 4253. Their values do not collide with the
     * lib_ui_ string entries at 3608 to 3630, so the same prefix maps to separate numbers per
     * resource kind.
     */
    @StyleRes
    public static final int lib_ui_BottomDialog = 4246;

    @StyleRes
    public static final int lib_ui_BottomDlgAnim = 4247;

    @StyleRes
    public static final int lib_ui_HomeAdDialog = 4248;

    @StyleRes
    public static final int lib_ui_HorizontalBottomDialog = 4249;

    @StyleRes
    public static final int lib_ui_MainDialog = 4250;

    @StyleRes
    public static final int lib_ui_MyRatingBar = 4251;

    @StyleRes
    public static final int lib_ui_WaitDialogStyle = 4252;

    @StyleRes
    public static final int lib_ui_simpleAlertDialog = 4253;

    /**
     * The three module_study_navigation_ style entries hold 4254 to 4256. They are this package's
     * own styles, placed by name between the lib_ui_ and ucrop_ groups.
     */
    @StyleRes
    public static final int module_study_navigation_BottomDlgAnim = 4254;

    @StyleRes
    public static final int module_study_navigation_QpyBottomDialog = 4255;

    @StyleRes
    public static final int module_study_navigation_transparent_activity = 4256;

    /**
     * The five ucrop_ style entries take 4257 to 4261, separate from the five ucrop_ string
     * entries at 3690 to 3694.
     */
    @StyleRes
    public static final int ucrop_ImageViewWidgetIcon = 4257;

    @StyleRes
    public static final int ucrop_TextViewCropAspectRatio = 4258;

    @StyleRes
    public static final int ucrop_TextViewWidgetText = 4259;

    @StyleRes
    public static final int ucrop_WrapperIconState = 4260;

    @StyleRes
    public static final int ucrop_WrapperRotateButton = 4261;

    @StyleRes
    public static final int wrap_text_c3 = 4262;

    /**
     * 4263 is the highest identifier in this class. wrap_text_c4 comes after wrap_text_c3 because
     * the digit 4 has a higher character code than 3.
     */
    @StyleRes
    public static final int wrap_text_c4 = 4263;
  }
}
