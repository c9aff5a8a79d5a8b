package com.prilavex.child.peiyin;

/**
 * Generated drawable resource id constants.
 */
public final class R$drawable {
    /**
     * Each id packs three fields as 0xPPTTEEEE: package 0x7f, resource type 0x08 for every
     * drawable here, and a 16-bit entry index. For a001 that gives package 0x7f, type 0x08 and
     * entry 0x0006.
     */
    public static final int a001=0x7f080006;
    public static final int a002=0x7f080007;
    public static final int a003=0x7f080008;
    public static final int a004=0x7f080009;
    public static final int a005=0x7f08000a;
    public static final int a006=0x7f08000b;
    public static final int a007=0x7f08000c;
    public static final int a008=0x7f08000d;
    public static final int a009=0x7f08000e;
    public static final int a010=0x7f08000f;
    public static final int a011=0x7f080010;
    public static final int a012=0x7f080011;
    public static final int a013=0x7f080012;
    public static final int a014=0x7f080013;
    public static final int a015=0x7f080014;
    public static final int a016=0x7f080015;
    public static final int a017=0x7f080016;
    public static final int a018=0x7f080017;
    public static final int a019=0x7f080018;
    public static final int a020=0x7f080019;
    public static final int a021=0x7f08001a;
    public static final int a022=0x7f08001b;
    public static final int a023=0x7f08001c;
    public static final int a024=0x7f08001d;
    public static final int a025=0x7f08001e;
    public static final int a026=0x7f08001f;
    public static final int a027=0x7f080020;
    public static final int a028=0x7f080021;
    public static final int a029=0x7f080022;
    public static final int a030=0x7f080023;
    public static final int a031=0x7f080024;
    public static final int a032=0x7f080025;
    public static final int a033=0x7f080026;
    public static final int a034=0x7f080027;
    public static final int a035=0x7f080028;
    public static final int a036=0x7f080029;
    public static final int a037=0x7f08002a;
    public static final int a038=0x7f08002b;
    public static final int a039=0x7f08002c;
    public static final int a040=0x7f08002d;
    public static final int a041=0x7f08002e;
    public static final int a042=0x7f08002f;
    public static final int a043=0x7f080030;
    public static final int a044=0x7f080031;
    public static final int a045=0x7f080032;
    public static final int a046=0x7f080033;
    public static final int a047=0x7f080034;
    public static final int a048=0x7f080035;
    public static final int a049=0x7f080036;
    public static final int a050=0x7f080037;
    public static final int a051=0x7f080038;
    public static final int a052=0x7f080039;
    public static final int a053=0x7f08003a;
    public static final int a054=0x7f08003b;
    public static final int a055=0x7f08003c;
    public static final int a056=0x7f08003d;
    public static final int a057=0x7f08003e;
    public static final int a058=0x7f08003f;
    public static final int a059=0x7f080040;
    public static final int a060=0x7f080041;
    public static final int a061=0x7f080042;
    public static final int a062=0x7f080043;
    public static final int a063=0x7f080044;
    public static final int a064=0x7f080045;
    public static final int a065=0x7f080046;
    public static final int a066=0x7f080047;
    public static final int a067=0x7f080048;
    public static final int a068=0x7f080049;
    public static final int a069=0x7f08004a;
    public static final int a070=0x7f08004b;
    public static final int a071=0x7f08004c;
    public static final int a072=0x7f08004d;
    public static final int a073=0x7f08004e;
    public static final int a074=0x7f08004f;
    public static final int a075=0x7f080050;
    public static final int a076=0x7f080051;
    public static final int a077=0x7f080052;
    public static final int a078=0x7f080053;
    public static final int a079=0x7f080054;
    public static final int a080=0x7f080055;
    public static final int a081=0x7f080056;
    public static final int a082=0x7f080057;
    public static final int a083=0x7f080058;
    public static final int a084=0x7f080059;
    /**
     * The a001 to a085 run is strictly consecutive, one entry per name. Here a085 = 0x0006 + (85 -
     * 1) = 0x0006 + 0x54 = 0x005a. A gap or a duplicate in the numbering would mean the table no
     * longer matches the packaged resources.
     */
    public static final int a085=0x7f08005a;
    /**
     * Names with the abc_ prefix follow the same one-per-entry numbering as the app's own
     * drawables. Their ids move whenever an earlier name is added or dropped, just like the rest.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f08005b;
    public static final int abc_action_bar_item_background_material=0x7f08005c;
    public static final int abc_btn_borderless_material=0x7f08005d;
    public static final int abc_btn_check_material=0x7f08005e;
    public static final int abc_btn_check_material_anim=0x7f08005f;
    public static final int abc_btn_check_to_on_mtrl_000=0x7f080060;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f080061;
    public static final int abc_btn_colored_material=0x7f080062;
    public static final int abc_btn_default_mtrl_shape=0x7f080063;
    public static final int abc_btn_radio_material=0x7f080064;
    public static final int abc_btn_radio_material_anim=0x7f080065;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f080066;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f080067;
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080068;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080069;
    public static final int abc_cab_background_internal_bg=0x7f08006a;
    public static final int abc_cab_background_top_material=0x7f08006b;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f08006c;
    public static final int abc_control_background_material=0x7f08006d;
    public static final int abc_dialog_material_background=0x7f08006e;
    public static final int abc_edit_text_material=0x7f08006f;
    public static final int abc_ic_ab_back_material=0x7f080070;
    public static final int abc_ic_arrow_drop_right_black_24dp=0x7f080071;
    public static final int abc_ic_clear_material=0x7f080072;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f080073;
    public static final int abc_ic_go_search_api_material=0x7f080074;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080075;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080076;
    public static final int abc_ic_menu_overflow_material=0x7f080077;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080078;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080079;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f08007a;
    public static final int abc_ic_search_api_material=0x7f08007b;
    public static final int abc_ic_star_black_16dp=0x7f08007c;
    public static final int abc_ic_star_black_36dp=0x7f08007d;
    public static final int abc_ic_star_black_48dp=0x7f08007e;
    public static final int abc_ic_star_half_black_16dp=0x7f08007f;
    public static final int abc_ic_star_half_black_36dp=0x7f080080;
    public static final int abc_ic_star_half_black_48dp=0x7f080081;
    public static final int abc_ic_voice_search_api_material=0x7f080082;
    public static final int abc_item_background_holo_dark=0x7f080083;
    public static final int abc_item_background_holo_light=0x7f080084;
    public static final int abc_list_divider_material=0x7f080085;
    public static final int abc_list_divider_mtrl_alpha=0x7f080086;
    public static final int abc_list_focused_holo=0x7f080087;
    public static final int abc_list_longpressed_holo=0x7f080088;
    public static final int abc_list_pressed_holo_dark=0x7f080089;
    public static final int abc_list_pressed_holo_light=0x7f08008a;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f08008b;
    public static final int abc_list_selector_background_transition_holo_light=0x7f08008c;
    public static final int abc_list_selector_disabled_holo_dark=0x7f08008d;
    public static final int abc_list_selector_disabled_holo_light=0x7f08008e;
    public static final int abc_list_selector_holo_dark=0x7f08008f;
    public static final int abc_list_selector_holo_light=0x7f080090;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080091;
    public static final int abc_popup_background_mtrl_mult=0x7f080092;
    public static final int abc_ratingbar_indicator_material=0x7f080093;
    public static final int abc_ratingbar_material=0x7f080094;
    public static final int abc_ratingbar_small_material=0x7f080095;
    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080096;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080097;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080098;
    public static final int abc_scrubber_primary_mtrl_alpha=0x7f080099;
    public static final int abc_scrubber_track_mtrl_alpha=0x7f08009a;
    public static final int abc_seekbar_thumb_material=0x7f08009b;
    public static final int abc_seekbar_tick_mark_material=0x7f08009c;
    public static final int abc_seekbar_track_material=0x7f08009d;
    public static final int abc_spinner_mtrl_am_alpha=0x7f08009e;
    public static final int abc_spinner_textfield_background_material=0x7f08009f;
    public static final int abc_switch_thumb_material=0x7f0800a0;
    public static final int abc_switch_track_mtrl_alpha=0x7f0800a1;
    public static final int abc_tab_indicator_material=0x7f0800a2;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f0800a3;
    public static final int abc_text_cursor_material=0x7f0800a4;
    public static final int abc_text_select_handle_left_mtrl_dark=0x7f0800a5;
    public static final int abc_text_select_handle_left_mtrl_light=0x7f0800a6;
    public static final int abc_text_select_handle_middle_mtrl_dark=0x7f0800a7;
    public static final int abc_text_select_handle_middle_mtrl_light=0x7f0800a8;
    public static final int abc_text_select_handle_right_mtrl_dark=0x7f0800a9;
    public static final int abc_text_select_handle_right_mtrl_light=0x7f0800aa;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f0800ab;
    public static final int abc_textfield_default_mtrl_alpha=0x7f0800ac;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f0800ad;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f0800ae;
    public static final int abc_textfield_search_material=0x7f0800af;
    /**
     * The entry index continues without a gap from the abc_ names into the following names, here
     * 0x00b0 to 0x00b1. Sorting by name, not grouping by origin, decides each position.
     */
    public static final int abc_vector_test=0x7f0800b0;
    public static final int activity_end=0x7f0800b1;
    public static final int activity_process=0x7f0800b2;
    public static final int ad_btn_bg=0x7f0800b3;
    public static final int addpictures=0x7f0800b4;
    public static final int agree_bg=0x7f0800b5;
    public static final int ai_icon_voice01=0x7f0800b6;
    public static final int ai_icon_voice02=0x7f0800b7;
    public static final int ai_icon_voice03=0x7f0800b8;
    public static final int ai_symbols=0x7f0800b9;
    public static final int answer_icon_playsound=0x7f0800ba;
    public static final int answer_icon_voice=0x7f0800bb;
    public static final int arrow_down=0x7f0800bc;
    public static final int arrow_right_gray_thin=0x7f0800bd;
    public static final int arrow_up=0x7f0800be;
    public static final int audio_icon_list=0x7f0800bf;
    public static final int audio_icon_list_gray=0x7f0800c0;
    public static final int audio_icon_list_selector=0x7f0800c1;
    public static final int audio_ripple_left=0x7f0800c2;
    public static final int audio_thumb=0x7f0800c3;
    public static final int audio_time_count=0x7f0800c4;
    public static final int avd_hide_password=0x7f0800c5;
    public static final int avd_show_password=0x7f0800c6;
    public static final int back=0x7f0800c7;
    public static final int bar_dif_rating=0x7f0800c8;
    public static final int bar_evaluate=0x7f0800c9;
    public static final int below_60_limited=0x7f0800ca;
    public static final int bg_ai_srt_tip=0x7f0800cb;
    public static final int bg_btn_commom_round_360=0x7f0800cc;
    public static final int bg_c1_c7_selector=0x7f0800cd;
    public static final int bg_ca_radius16dp=0x7f0800ce;
    public static final int bg_chatbox_left=0x7f0800cf;
    public static final int bg_chatbox_left_deep=0x7f0800d0;
    public static final int bg_chatbox_right=0x7f0800d1;
    public static final int bg_chatbox_right_deep=0x7f0800d2;
    /**
     * Some names carry hex colour codes or sizes as text, such as 412b17 or 25dp. They are part of
     * the identifier only, and the id value does not depend on them.
     */
    public static final int bg_coner_25dp_412b17=0x7f0800d3;
    public static final int bg_coner_25dp_8e672e_694120_412b17=0x7f0800d4;
    public static final int bg_conner2dp_new_fm=0x7f0800d5;
    public static final int bg_conner4dp_green=0x7f0800d6;
    public static final int bg_conner_gradient_fce5ca_100dp=0x7f0800d7;
    public static final int bg_conner_gradient_ffb13c_to_ff7426_100dp=0x7f0800d8;
    public static final int bg_conner_gradient_green_100dp=0x7f0800d9;
    public static final int bg_conner_gradient_green_100dp_angle270=0x7f0800da;
    public static final int bg_corner11dp_fce5ca_ffcf96=0x7f0800db;
    public static final int bg_corner12dp_white=0x7f0800dc;
    public static final int bg_corner25dp_2cd3d7_2acf6f=0x7f0800dd;
    public static final int bg_corner2dp_c10_hollow=0x7f0800de;
    public static final int bg_corner2dp_c12=0x7f0800df;
    public static final int bg_corner2dp_f8=0x7f0800e0;
    public static final int bg_corner2dp_f8f5=0x7f0800e1;
    public static final int bg_corner2dp_f9fa=0x7f0800e2;
    public static final int bg_corner2dp_fcf4=0x7f0800e3;
    public static final int bg_corner2dp_white=0x7f0800e4;
    public static final int bg_corner3dp_red=0x7f0800e5;
    public static final int bg_corner4dp_black_=0x7f0800e6;
    public static final int bg_corner4dp_border_green=0x7f0800e7;
    public static final int bg_corner4dp_green_stroke=0x7f0800e8;
    public static final int bg_corner4dp_white=0x7f0800e9;
    public static final int bg_corner5dp_c1=0x7f0800ea;
    public static final int bg_corner8dp_fce5ca_ffcf96=0x7f0800eb;
    public static final int bg_corner8dp_fce5ca_ffcf96_bottom=0x7f0800ec;
    public static final int bg_corner_0dp_e8fffb_d2f6f2_ffffff=0x7f0800ed;
    public static final int bg_corner_28dp_white=0x7f0800ee;
    public static final int bg_corner_home_page_right_top_tag=0x7f0800ef;
    public static final int bg_fm_audio_srt=0x7f0800f0;
    public static final int bg_fm_indicator=0x7f0800f1;
    public static final int bg_fm_normal_indicator=0x7f0800f2;
    public static final int bg_integral_titlebar=0x7f0800f3;
    public static final int bg_limited_free=0x7f0800f4;
    public static final int bg_msg_num=0x7f0800f5;
    public static final int bg_notify_round_corners_view=0x7f0800f6;
    public static final int bg_one_dub_mask=0x7f0800f7;
    public static final int bg_oval_e5bf83=0x7f0800f8;
    public static final int bg_oval_hollow_c1=0x7f0800f9;
    public static final int bg_oval_hollow_c1_c7=0x7f0800fa;
    public static final int bg_oval_hollow_c7=0x7f0800fb;
    public static final int bg_pay_redeem=0x7f0800fc;
    public static final int bg_player_buttom_bar=0x7f0800fd;
    public static final int bg_player_top_bar=0x7f0800fe;
    public static final int bg_selected_category=0x7f0800ff;
    public static final int bg_slip_not_selected=0x7f080100;
    public static final int bg_slip_selected=0x7f080101;
    public static final int bg_splash=0x7f080102;
    public static final int bg_svip_exclusive=0x7f080103;
    public static final int bg_tag_time_limit_free=0x7f080104;
    /**
     * bg_tv_level_0 to bg_tv_level_8 run 0x0105 to 0x010d, nine consecutive entries. Level 10
     * would sort between level_1 and level_2 and renumber everything after it, so an offset from
     * level_0 does not remain valid if more levels are added.
     */
    public static final int bg_tv_level_0=0x7f080105;
    public static final int bg_tv_level_1=0x7f080106;
    public static final int bg_tv_level_2=0x7f080107;
    public static final int bg_tv_level_3=0x7f080108;
    public static final int bg_tv_level_4=0x7f080109;
    public static final int bg_tv_level_5=0x7f08010a;
    public static final int bg_tv_level_6=0x7f08010b;
    public static final int bg_tv_level_7=0x7f08010c;
    public static final int bg_tv_level_8=0x7f08010d;
    public static final int bg_tv_vip_tip=0x7f08010e;
    public static final int bg_vip_tip_gradient=0x7f08010f;
    public static final int bounced_img_crying=0x7f080110;
    public static final int btg_bg_dialog=0x7f080111;
    public static final int btg_bg_guide=0x7f080112;
    public static final int btg_bg_tag_left=0x7f080113;
    public static final int btg_bg_tag_right=0x7f080114;
    public static final int btg_btn_arrow_down=0x7f080115;
    public static final int btg_btn_blue_rect=0x7f080116;
    public static final int btg_btn_blue_rect_normal=0x7f080117;
    public static final int btg_btn_blue_rect_pressed=0x7f080118;
    public static final int btg_btn_cross=0x7f080119;
    public static final int btg_btn_exchange=0x7f08011a;
    public static final int btg_btn_fab=0x7f08011b;
    public static final int btg_btn_left=0x7f08011c;
    /**
     * The priority_0 to priority_3 drawables are numbered in name order, 0x011d to 0x0120. Code
     * that selects one by adding an offset to btg_btn_priority_0 relies on that adjacency, and the
     * adjacency breaks if any name is inserted between them.
     */
    public static final int btg_btn_priority_0=0x7f08011d;
    public static final int btg_btn_priority_1=0x7f08011e;
    public static final int btg_btn_priority_2=0x7f08011f;
    public static final int btg_btn_priority_3=0x7f080120;
    public static final int btg_btn_publish=0x7f080121;
    public static final int btg_btn_quick_signin=0x7f080122;
    public static final int btg_btn_report=0x7f080123;
    public static final int btg_btn_right=0x7f080124;
    public static final int btg_btn_tick=0x7f080125;
    public static final int btg_btn_user=0x7f080126;
    public static final int btg_btn_white_rect=0x7f080127;
    public static final int btg_btn_white_rect_normal=0x7f080128;
    public static final int btg_btn_white_rect_pressed=0x7f080129;
    public static final int btg_icon_account=0x7f08012a;
    public static final int btg_icon_arrow_down_normal=0x7f08012b;
    public static final int btg_icon_arrow_down_selected=0x7f08012c;
    public static final int btg_icon_arrow_left_normal=0x7f08012d;
    public static final int btg_icon_arrow_left_selected=0x7f08012e;
    public static final int btg_icon_arrow_right_normal=0x7f08012f;
    public static final int btg_icon_arrow_right_selected=0x7f080130;
    public static final int btg_icon_assistivebutton_submit=0x7f080131;
    public static final int btg_icon_assistivebutton_submit_pressed=0x7f080132;
    public static final int btg_icon_captcha=0x7f080133;
    public static final int btg_icon_checkmark=0x7f080134;
    public static final int btg_icon_cross_normal=0x7f080135;
    public static final int btg_icon_cross_pressed=0x7f080136;
    public static final int btg_icon_exchange_normal=0x7f080137;
    public static final int btg_icon_exchange_pressed=0x7f080138;
    public static final int btg_icon_invoker_normal=0x7f080139;
    public static final int btg_icon_invoker_pressed=0x7f08013a;
    public static final int btg_icon_issue_type_bug=0x7f08013b;
    public static final int btg_icon_issue_type_improve=0x7f08013c;
    public static final int btg_icon_password=0x7f08013d;
    /**
     * The full, normal and selected variants for each priority level sit in consecutive triples,
     * so priority level n starts at 0x013e + 3n. For example, level 2 starts at 0x013e + 6 =
     * 0x0144. Arithmetic on these ids holds only while no new names are inserted between them.
     */
    public static final int btg_icon_priority_0_full=0x7f08013e;
    public static final int btg_icon_priority_0_normal=0x7f08013f;
    public static final int btg_icon_priority_0_selected=0x7f080140;
    public static final int btg_icon_priority_1_full=0x7f080141;
    public static final int btg_icon_priority_1_normal=0x7f080142;
    public static final int btg_icon_priority_1_selected=0x7f080143;
    public static final int btg_icon_priority_2_full=0x7f080144;
    public static final int btg_icon_priority_2_normal=0x7f080145;
    public static final int btg_icon_priority_2_selected=0x7f080146;
    public static final int btg_icon_priority_3_full=0x7f080147;
    public static final int btg_icon_priority_3_normal=0x7f080148;
    public static final int btg_icon_priority_3_selected=0x7f080149;
    public static final int btg_icon_quick_signin_normal=0x7f08014a;
    public static final int btg_icon_quick_signin_selected=0x7f08014b;
    public static final int btg_icon_report_normal=0x7f08014c;
    public static final int btg_icon_report_pressed=0x7f08014d;
    public static final int btg_icon_tag_pin=0x7f08014e;
    public static final int btg_icon_tag_priority=0x7f08014f;
    public static final int btg_icon_tick_normal=0x7f080150;
    public static final int btg_icon_tick_pressed=0x7f080151;
    public static final int btg_icon_tips_tag_1=0x7f080152;
    public static final int btg_icon_tips_tag_2=0x7f080153;
    public static final int btg_icon_tips_tag_3=0x7f080154;
    public static final int btg_icon_user_normal=0x7f080155;
    public static final int btg_icon_user_pressed=0x7f080156;
    public static final int btg_line_horizontal=0x7f080157;
    public static final int btg_line_vertical=0x7f080158;
    public static final int btg_logo=0x7f080159;
    public static final int btg_text_black=0x7f08015a;
    public static final int btg_text_white=0x7f08015b;
    public static final int btn_bg_c11_gradient=0x7f08015c;
    public static final int btn_bg_c7_normal=0x7f08015d;
    public static final int btn_bg_clickable_selector=0x7f08015e;
    public static final int btn_bg_corner14dp_trans_white=0x7f08015f;
    public static final int btn_bg_corner4dp_green_normal=0x7f080160;
    public static final int btn_bg_corner_5dp_grey_normal=0x7f080161;
    public static final int btn_bg_fm_collect_c1=0x7f080162;
    public static final int btn_bg_fm_collect_c6=0x7f080163;
    public static final int btn_bg_oval_green_disable=0x7f080164;
    public static final int btn_bg_oval_green_normal=0x7f080165;
    public static final int btn_bg_oval_green_pressed=0x7f080166;
    public static final int btn_bg_oval_green_selector=0x7f080167;
    public static final int btn_bg_oval_grey_pressed=0x7f080168;
    public static final int btn_bg_oval_red_normal=0x7f080169;
    public static final int btn_bg_oval_yellow_normal=0x7f08016a;
    public static final int btn_bg_oval_yellow_pressed=0x7f08016b;
    public static final int btn_bg_red_normal=0x7f08016c;
    public static final int btn_bg_red_pressed=0x7f08016d;
    public static final int btn_bg_send_pressed=0x7f08016e;
    public static final int btn_bg_send_selector=0x7f08016f;
    public static final int btn_checkbox_checked_mtrl=0x7f080170;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080171;
    /**
     * The entry index must stay within 16 bits, so at most 0xffff drawables fit under type 0x08.
     * The last id here uses 0x0172.
     */
    public static final int btn_checkbox_unchecked_mtrl=0x7f080172;
}
