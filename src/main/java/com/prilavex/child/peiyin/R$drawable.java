/*
 * Maps names to the int ids of drawable resources, so code can hand a readable constant to Android
 * calls that take a drawable id, such as Resources.getDrawable(int, Resources.Theme) or
 * ImageView.setImageResource(int). The class has no methods and no mutable state, and data only
 * leaves it when a caller reads a field. Each value is exactly one more than the field before it,
 * from 0x7f080006 for a001 up to 0x7f0802c7 for child_class_mic_back1, which gives 706 distinct
 * ids. Every field is a static final int with a constant initializer, so javac copies the number
 * into each class that reads it, and an edited value only reaches those classes once they are
 * recompiled.
 */
package com.prilavex.child.peiyin;

/**
 * Generated drawable resource id constants.
 */
public final class R$drawable {
    /**
     * In an Android resource id the top byte 0x7f marks the app's own package, the next byte (0x08
     * for every field here) is the type slot, and the low 16 bits are the entry index. a001
     * through a085 fill indexes 6 to 90 in order, so aNNN sits at index NNN + 5. For a001 that is
     * 1 + 5 = 6, giving 0x7f080006, or 2131230726 in decimal.
     */
    public static final int a001=0x7f080006;
    /**
     * Passing any of these ids to Resources.getDrawable throws Resources.NotFoundException when
     * the running package has no drawable entry under that number. A field that compiles is
     * therefore no proof that a lookup will succeed.
     */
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
    /**
     * A check of the NNN + 5 rule in the middle of the run: 43 + 5 = 48 = 0x30, which matches
     * 0x7f080030. Code that finds one of these ids by adding an offset to a001 depends on no field
     * being inserted between a001 and a085.
     */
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
     * a085 is the last of the a-series, at index 90 (0x5a). Indexes 6 to 90 hold 90 - 6 + 1 = 85
     * fields, so the run has no holes. While the values stay as written, a loop such as for (int
     * id = a001; id <= a085; id++) visits exactly these 85 ids.
     */
    public static final int a085=0x7f08005a;
    /**
     * The abc_ run starts straight after a085. It covers indexes 0x5b to 0xb0, which is 91 to 176,
     * or 86 fields ending at abc_vector_test. Nothing in the numbers marks where one name prefix
     * ends and the next begins; only the names group the fields.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f08005b;
    public static final int abc_action_bar_item_background_material=0x7f08005c;
    public static final int abc_btn_borderless_material=0x7f08005d;
    public static final int abc_btn_check_material=0x7f08005e;
    public static final int abc_btn_check_material_anim=0x7f08005f;
    /**
     * The digits at the end of a name belong to the identifier alone and play no part in the
     * value. abc_btn_check_to_on_mtrl_000 and abc_btn_check_to_on_mtrl_015 are neighbours at
     * 0x7f080060 and 0x7f080061, one apart rather than fifteen.
     */
    public static final int abc_btn_check_to_on_mtrl_000=0x7f080060;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f080061;
    public static final int abc_btn_colored_material=0x7f080062;
    public static final int abc_btn_default_mtrl_shape=0x7f080063;
    public static final int abc_btn_radio_material=0x7f080064;
    public static final int abc_btn_radio_material_anim=0x7f080065;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f080066;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f080067;
    /**
     * The same holds for abc_btn_switch_to_on_mtrl_00001 and abc_btn_switch_to_on_mtrl_00012.
     * Their ids, 0x7f080068 and 0x7f080069, are consecutive even though the name suffixes differ
     * by eleven.
     */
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
    /**
     * The three abc_ic_star_black_ fields take 0x7f08007c to 0x7f08007e, and the three
     * abc_ic_star_half_black_ fields follow at 0x7f08007f to 0x7f080081. The two 16dp forms are
     * therefore three apart, not one, so an offset of +3 separates a size from its half form.
     */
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
    /**
     * abc_scrubber_control_to_pressed_mtrl_000 and abc_scrubber_control_to_pressed_mtrl_005 again
     * sit one apart, at indexes 151 and 152 (0x97 and 0x98), whatever their numeric suffixes say.
     */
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
    /**
     * The six abc_text_select_handle_ fields run left, middle and right, with dark before light in
     * each pair, from 0x7f0800a5 to 0x7f0800aa. The dark and light ids of one handle differ by
     * one. The same colour on neighbouring handles differs by two; for example, left dark 0xa5 and
     * middle dark 0xa7.
     */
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
    public static final int abc_vector_test=0x7f0800b0;
    /**
     * abc_vector_test at index 176 (0xb0) closes the abc_ run, and activity_end takes 177 (0xb1).
     * Groups of names follow one another with no spare indexes between them.
     */
    public static final int activity_end=0x7f0800b1;
    public static final int activity_process=0x7f0800b2;
    public static final int ad_btn_bg=0x7f0800b3;
    public static final int addpictures=0x7f0800b4;
    public static final int agree_bg=0x7f0800b5;
    /**
     * ai_icon_voice01 to ai_icon_voice03 take 0x7f0800b6 to 0x7f0800b8, so ai_icon_voiceN equals
     * 0x7f0800b5 + N for N from 1 to 3. Stepping through them by arithmetic only works while these
     * three lines stay adjacent.
     */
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
    /**
     * avd_hide_password and avd_show_password are plain ints like every other field here. Beyond
     * the shared type byte, the value does not say what kind of drawable lies behind it; that is
     * decided only by the resource itself.
     */
    public static final int avd_hide_password=0x7f0800c5;
    public static final int avd_show_password=0x7f0800c6;
    /**
     * back at 0x7f0800c7 and child_class_mic_back1 at 0x7f0802c7 differ in a single hex digit,
     * giving index 199 against 711. A one-character slip in a hard-coded literal can therefore
     * land on another valid drawable without any error, whereas a mistyped field name fails to
     * compile.
     */
    public static final int back=0x7f0800c7;
    public static final int bar_dif_rating=0x7f0800c8;
    public static final int bar_evaluate=0x7f0800c9;
    public static final int below_60_limited=0x7f0800ca;
    /**
     * The bg_ run spans bg_ai_srt_tip at 0x7f0800cb to bg_vip_tip_gradient at 0x7f08010f, which is
     * 0x10f - 0xcb + 1 = 271 - 203 + 1 = 69 fields.
     */
    public static final int bg_ai_srt_tip=0x7f0800cb;
    public static final int bg_btn_commom_round_360=0x7f0800cc;
    public static final int bg_c1_c7_selector=0x7f0800cd;
    public static final int bg_ca_radius16dp=0x7f0800ce;
    public static final int bg_chatbox_left=0x7f0800cf;
    public static final int bg_chatbox_left_deep=0x7f0800d0;
    public static final int bg_chatbox_right=0x7f0800d1;
    public static final int bg_chatbox_right_deep=0x7f0800d2;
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
     * bg_tv_level_0 to bg_tv_level_8 are nine consecutive ids from 0x7f080105, so level n maps to
     * 0x7f080105 + n; n = 8 gives 0x10d, the last of them. If a caller computes the id this way, n
     * = 9 yields bg_tv_vip_tip and n = -1 yields bg_svip_exclusive. Both are valid ids, so a level
     * out of range shows the wrong image instead of failing.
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
    /**
     * The btg_ run goes from btg_bg_dialog at 0x7f080111 to btg_text_white at 0x7f08015b, which is
     * 0x15b - 0x111 + 1 = 347 - 273 + 1 = 75 fields.
     */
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
     * btg_btn_priority_0 to btg_btn_priority_3 take 0x7f08011d to 0x7f080120. Priority n therefore
     * maps to 0x7f08011d + n for n from 0 to 3, and n = 4 would give btg_btn_publish.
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
    /**
     * Because these fields are constant expressions, they can be used as case labels in a switch
     * over a drawable id. javac rejects duplicate case labels, and the strictly rising values in
     * this class never produce one.
     */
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
     * The priority icons come in groups of three per level, in the order full, normal and
     * selected. Level n full is 0x7f08013e + 3n, normal is one more and selected is two more. For
     * example, level 3 full is 0x13e + 9 = 0x147, which matches btg_icon_priority_3_full.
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
    /**
     * btg_icon_tips_tag_1 to btg_icon_tips_tag_3 take 0x7f080152 to 0x7f080154, so tag N is
     * 0x7f080151 + N. Here numbering starts at 1, unlike the priority fields above, which start at
     * 0.
     */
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
    /**
     * The btn_ run starts here at 0x7f08015c, directly after btg_text_white at 0x15b. It ends at
     * btn_wholescreen, 0x7f0801a4, which makes 0x1a4 - 0x15c + 1 = 73 fields, even though a
     * comment block sits in the middle of it.
     */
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
    /**
     * The four btn_checkbox_ fields, 0x7f080170 to 0x7f080173, are split by the comment block
     * below. The numbering runs straight across it: btn_checkbox_unchecked_mtrl is 0x172 and the
     * next field is 0x173.
     */
    public static final int btn_checkbox_checked_mtrl=0x7f080170;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080171;
    public static final int btn_checkbox_unchecked_mtrl=0x7f080172;

    /*
     * Drawable resource ids.
     */
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080173;
    public static final int btn_circle_slip = 0x7f080174;
    public static final int btn_clear_text = 0x7f080175;
    public static final int btn_clear_text_normal = 0x7f080176;
    public static final int btn_collect_selector = 0x7f080177;
    public static final int btn_delete_view_normal = 0x7f080178;
    public static final int btn_emoji_del_normal = 0x7f080179;
    public static final int btn_fm_audio_subscribe_selector = 0x7f08017a;
    public static final int btn_fm_collect_selector = 0x7f08017b;
    public static final int btn_fm_subscribe_selector = 0x7f08017c;
    public static final int btn_go = 0x7f08017d;
    public static final int btn_input_add = 0x7f08017e;
    public static final int btn_input_add_pressed = 0x7f08017f;
    public static final int btn_input_emoticon = 0x7f080180;
    public static final int btn_input_emoticon_pressed = 0x7f080181;
    public static final int btn_input_emoticon_selector = 0x7f080182;
    public static final int btn_input_keyboard = 0x7f080183;
    public static final int btn_input_keyboard_pressed = 0x7f080184;
    public static final int btn_input_voice = 0x7f080185;
    public static final int btn_input_voice_pressed = 0x7f080186;
    public static final int btn_input_voice_selector = 0x7f080187;
    public static final int btn_keyboard_circle_normal = 0x7f080188;
    public static final int btn_keyboard_circle_pressed = 0x7f080189;
    public static final int btn_keyboard_circle_selector = 0x7f08018a;
    public static final int btn_praise_selector = 0x7f08018b;
    /**
     * The four radio fields are 0x7f08018c off, 0x18d off-to-on, 0x18e on and 0x18f on-to-off. The
     * on and off ids are two apart, with each transition field between or after them.
     */
    public static final int btn_radio_off_mtrl = 0x7f08018c;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08018d;
    public static final int btn_radio_on_mtrl = 0x7f08018e;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08018f;
    public static final int btn_re_send_normal = 0x7f080190;
    public static final int btn_search_normal = 0x7f080191;
    /**
     * The thirteen btn_share_ fields take 0x7f080192 to 0x7f08019e (0x19e - 0x192 + 1 = 13). The
     * plain and numbered forms, such as btn_share_wechat at 0x19a and btn_share_wechat2 at 0x19b,
     * are separate resources with their own ids.
     */
    public static final int btn_share_dingding = 0x7f080192;
    public static final int btn_share_group = 0x7f080193;
    public static final int btn_share_moments = 0x7f080194;
    public static final int btn_share_moments2 = 0x7f080195;
    public static final int btn_share_more = 0x7f080196;
    public static final int btn_share_qq = 0x7f080197;
    public static final int btn_share_qzone = 0x7f080198;
    public static final int btn_share_tiktok_kid = 0x7f080199;
    public static final int btn_share_wechat = 0x7f08019a;
    public static final int btn_share_wechat2 = 0x7f08019b;
    public static final int btn_share_wechat_min_program = 0x7f08019c;
    public static final int btn_share_weibo = 0x7f08019d;
    public static final int btn_share_weibo2 = 0x7f08019e;
    /**
     * The four btn_tab_ selectors take 0x7f08019f to 0x7f0801a2 in name order: class, dub, my,
     * study. An index-to-id mapping by offset from btn_tab_class_selector would follow that order
     * and nothing else.
     */
    public static final int btn_tab_class_selector = 0x7f08019f;
    public static final int btn_tab_dub_selector = 0x7f0801a0;
    public static final int btn_tab_my_selector = 0x7f0801a1;
    public static final int btn_tab_study_selector = 0x7f0801a2;
    public static final int btn_white_back = 0x7f0801a3;
    public static final int btn_wholescreen = 0x7f0801a4;
    /**
     * checkbox at 0x7f0801a5 and checkbox_empty at 0x7f0801a6 are unrelated to
     * child_class_check_box further down at 0x7f080214. Similar names do not share or imply a
     * common id.
     */
    public static final int checkbox = 0x7f0801a5;
    public static final int checkbox_empty = 0x7f0801a6;
    /**
     * The child_class_ run is the largest in the class. It runs from 0x7f0801a7 here to 0x7f0802c7
     * at the end, which is 0x2c7 - 0x1a7 + 1 = 711 - 423 + 1 = 289 fields.
     */
    public static final int child_class_360_shape_bg = 0x7f0801a7;
    public static final int child_class_all_select = 0x7f0801a8;
    public static final int child_class_answer_img_encourage = 0x7f0801a9;
    public static final int child_class_arrow_icon_down_gray = 0x7f0801aa;
    public static final int child_class_arrow_icon_down_green = 0x7f0801ab;
    public static final int child_class_arrow_icon_up_green = 0x7f0801ac;
    public static final int child_class_arrow_right = 0x7f0801ad;
    public static final int child_class_arrow_right_gray_thin = 0x7f0801ae;
    public static final int child_class_audio_btn_close = 0x7f0801af;
    /**
     * next, pause, play and pre each come as a plain field followed by its _press field:
     * 0x1b0/0x1b1, 0x1b2/0x1b3, 0x1b4/0x1b5 and 0x1b6/0x1b7. For these four, the _press id is the
     * plain id + 1. child_class_audio_btn_close above has no such partner.
     */
    public static final int child_class_audio_btn_next = 0x7f0801b0;
    public static final int child_class_audio_btn_next_press = 0x7f0801b1;
    public static final int child_class_audio_btn_pause = 0x7f0801b2;
    public static final int child_class_audio_btn_pause_press = 0x7f0801b3;
    public static final int child_class_audio_btn_play = 0x7f0801b4;
    public static final int child_class_audio_btn_play_press = 0x7f0801b5;
    public static final int child_class_audio_btn_pre = 0x7f0801b6;
    public static final int child_class_audio_btn_pre_press = 0x7f0801b7;
    public static final int child_class_audio_headbg = 0x7f0801b8;
    public static final int child_class_audio_icon_list = 0x7f0801b9;
    public static final int child_class_audio_img_channel_tuijian = 0x7f0801ba;
    public static final int child_class_audio_img_cutout = 0x7f0801bb;
    public static final int child_class_audio_img_listbg = 0x7f0801bc;
    public static final int child_class_audio_img_more = 0x7f0801bd;
    public static final int child_class_audio_img_playlist = 0x7f0801be;
    public static final int child_class_audio_img_playlist_shadow = 0x7f0801bf;
    public static final int child_class_audio_img_playlistbg = 0x7f0801c0;
    public static final int child_class_audio_recorder_drawable_list = 0x7f0801c1;
    public static final int child_class_audio_time_count = 0x7f0801c2;
    public static final int child_class_audio_toolbg_l = 0x7f0801c3;
    public static final int child_class_audio_toolbg_r = 0x7f0801c4;
    public static final int child_class_audio_toolbg_unlock = 0x7f0801c5;
    public static final int child_class_authentication_img_teacher = 0x7f0801c6;
    public static final int child_class_bg_3dp_green = 0x7f0801c7;
    public static final int child_class_bg_44bbff_360dp = 0x7f0801c8;
    public static final int child_class_bg_4dd250_360dp = 0x7f0801c9;
    public static final int child_class_bg_audio_seek_bar = 0x7f0801ca;
    public static final int child_class_bg_audio_seek_bar_point = 0x7f0801cb;
    public static final int child_class_bg_c8_c16dp = 0x7f0801cc;
    public static final int child_class_bg_cdcdcd_360dp = 0x7f0801cd;
    public static final int child_class_bg_comment_audio = 0x7f0801ce;
    public static final int child_class_bg_corner18dp_green = 0x7f0801cf;
    public static final int child_class_bg_corner2dp_c1 = 0x7f0801d0;
    public static final int child_class_bg_corner360_trans50 = 0x7f0801d1;
    public static final int child_class_bg_corner4dp_c1_c6 = 0x7f0801d2;
    public static final int child_class_bg_corner4dp_c6 = 0x7f0801d3;
    public static final int child_class_bg_corner4dp_green = 0x7f0801d4;
    public static final int child_class_bg_corner4dp_white = 0x7f0801d5;
    public static final int child_class_bg_corner4dp_white_c7 = 0x7f0801d6;
    public static final int child_class_bg_corner_10dp_ffcc00 = 0x7f0801d7;
    public static final int child_class_bg_corner_13dp_c1 = 0x7f0801d8;
    public static final int child_class_bg_dialog = 0x7f0801d9;
    /**
     * child_class_bg_exercise_tch_bad and child_class_bg_exercise_tch_good are adjacent at
     * 0x7f0801da and 0x7f0801db. A boolean choice between them can be written as bad + (ok ? 1 :
     * 0) only while they stay in this order.
     */
    public static final int child_class_bg_exercise_tch_bad = 0x7f0801da;
    public static final int child_class_bg_exercise_tch_good = 0x7f0801db;
    public static final int child_class_bg_filter_item = 0x7f0801dc;
    public static final int child_class_bg_forward_choose = 0x7f0801dd;
    public static final int child_class_bg_green_12dp = 0x7f0801de;
    public static final int child_class_bg_green_5dp = 0x7f0801df;
    public static final int child_class_bg_green_radius12_right = 0x7f0801e0;
    public static final int child_class_bg_group_search = 0x7f0801e1;
    public static final int child_class_bg_oval_boder_c1_white = 0x7f0801e2;
    public static final int child_class_bg_oval_boder_c4_white = 0x7f0801e3;
    public static final int child_class_bg_oval_c11_pressed = 0x7f0801e4;
    public static final int child_class_bg_oval_c1_pressed = 0x7f0801e5;
    public static final int child_class_bg_oval_c1_stroke1dp = 0x7f0801e6;
    public static final int child_class_bg_oval_c22 = 0x7f0801e7;
    public static final int child_class_bg_oval_c5d4e3 = 0x7f0801e8;
    public static final int child_class_bg_oval_c8_16dp = 0x7f0801e9;
    public static final int child_class_bg_oval_dfc1a3 = 0x7f0801ea;
    public static final int child_class_bg_oval_ffcc00 = 0x7f0801eb;
    public static final int child_class_bg_oval_left_c20 = 0x7f0801ec;
    public static final int child_class_bg_radius_5_green = 0x7f0801ed;
    public static final int child_class_bg_radius_5_white = 0x7f0801ee;
    public static final int child_class_bg_release_task_course_add_bg = 0x7f0801ef;
    public static final int child_class_bg_right_round6dp_c1 = 0x7f0801f0;
    public static final int child_class_bg_round20_top_c20 = 0x7f0801f1;
    public static final int child_class_bg_round6dp_white = 0x7f0801f2;
    public static final int child_class_bg_search = 0x7f0801f3;
    public static final int child_class_bg_stroke_gray_2dp = 0x7f0801f4;
    public static final int child_class_bg_stroke_green_20dp = 0x7f0801f5;
    public static final int child_class_bg_stroke_green_2dp = 0x7f0801f6;
    public static final int child_class_bg_svip_left_round6dp = 0x7f0801f7;
    public static final int child_class_bg_switch = 0x7f0801f8;
    public static final int child_class_bg_tab_selector = 0x7f0801f9;
    public static final int child_class_bg_teacher_auth_input = 0x7f0801fa;
    public static final int child_class_bg_transparent_grad = 0x7f0801fb;
    public static final int child_class_bg_white_c16dp_b2dp_c7 = 0x7f0801fc;
    public static final int child_class_bg_white_to_gray_selector = 0x7f0801fd;
    public static final int child_class_black_10dp = 0x7f0801fe;
    public static final int child_class_bottom_green_selector = 0x7f0801ff;
    public static final int child_class_btn_bg_corner4dp_green_normal = 0x7f080200;
    public static final int child_class_btn_bg_corner4dp_green_pressed = 0x7f080201;
    public static final int child_class_btn_bg_corner4dp_grey_normal = 0x7f080202;
    public static final int child_class_btn_bg_corner5dp_grey_transparent = 0x7f080203;
    public static final int child_class_btn_bg_green_selector = 0x7f080204;
    public static final int child_class_btn_bg_white_rect_boder = 0x7f080205;
    public static final int child_class_btn_c1 = 0x7f080206;
    public static final int child_class_btn_c11_oval = 0x7f080207;
    public static final int child_class_btn_c1_oval = 0x7f080208;
    public static final int child_class_btn_delete_view_normal = 0x7f080209;
    public static final int child_class_btn_join_round_vip = 0x7f08020a;
    public static final int child_class_btn_popok = 0x7f08020b;
    public static final int child_class_btn_search_normal = 0x7f08020c;
    public static final int child_class_btn_student = 0x7f08020d;
    public static final int child_class_btn_teaher = 0x7f08020e;
    public static final int child_class_btn_white_to_grey_selector = 0x7f08020f;
    public static final int child_class_c8_20dp_work_choose = 0x7f080210;
    public static final int child_class_cb_common_selector = 0x7f080211;
    public static final int child_class_certification = 0x7f080212;
    public static final int child_class_certification_time = 0x7f080213;
    public static final int child_class_check_box = 0x7f080214;
    public static final int child_class_choose_pay_selector = 0x7f080215;
    public static final int child_class_class_entry = 0x7f080216;
    public static final int child_class_class_icon_downward = 0x7f080217;
    public static final int child_class_class_icon_invite = 0x7f080218;
    public static final int child_class_class_icon_setting = 0x7f080219;
    public static final int child_class_class_icon_star = 0x7f08021a;
    public static final int child_class_class_icon_startag = 0x7f08021b;
    public static final int child_class_class_icon_teacher = 0x7f08021c;
    public static final int child_class_class_img_pointer = 0x7f08021d;
    public static final int child_class_class_img_pointer_green = 0x7f08021e;
    public static final int child_class_class_non = 0x7f08021f;
    public static final int child_class_class_setting_arrow_right = 0x7f080220;
    /**
     * The five child_class_collation_ fields ending in _sel take 0x7f080221 to 0x7f080225 in name
     * order: continu, menu, show, speed, trans.
     */
    public static final int child_class_collation_continu_sel = 0x7f080221;
    public static final int child_class_collation_menu_sel = 0x7f080222;
    public static final int child_class_collation_show_sel = 0x7f080223;
    public static final int child_class_collation_speed_sel = 0x7f080224;
    public static final int child_class_collation_trans_sel = 0x7f080225;
    public static final int child_class_color_green_text = 0x7f080226;
    public static final int child_class_comment_selector = 0x7f080227;
    public static final int child_class_competetion = 0x7f080228;
    public static final int child_class_corner_bg = 0x7f080229;
    public static final int child_class_corner_bg_pressed = 0x7f08022a;
    public static final int child_class_corner_blue_20dp = 0x7f08022b;
    public static final int child_class_corner_gray_20dp = 0x7f08022c;
    public static final int child_class_corner_green_2dp = 0x7f08022d;
    public static final int child_class_corner_green_4dp = 0x7f08022e;
    public static final int child_class_corner_red_2dp = 0x7f08022f;
    public static final int child_class_course_icon_add = 0x7f080230;
    public static final int child_class_course_icon_delete = 0x7f080231;
    public static final int child_class_cursor_add_class = 0x7f080232;
    public static final int child_class_default_avatar = 0x7f080233;
    public static final int child_class_detele = 0x7f080234;
    public static final int child_class_dub_audio_pause_selector = 0x7f080235;
    public static final int child_class_dub_audio_play_selector = 0x7f080236;
    public static final int child_class_dub_icon_myvoice_stop_small = 0x7f080237;
    /**
     * child_class_dub_img_excellent, child_class_dub_img_good and child_class_dub_img_great take
     * 0x7f080238 to 0x7f08023a. child_class_img_good and child_class_img_great further down are
     * distinct ids (0x2a0 and 0x2a1), so choosing the wrong prefix selects a different resource
     * with no compile error.
     */
    public static final int child_class_dub_img_excellent = 0x7f080238;
    public static final int child_class_dub_img_good = 0x7f080239;
    public static final int child_class_dub_img_great = 0x7f08023a;
    public static final int child_class_dub_record_selector = 0x7f08023b;
    public static final int child_class_dubbing_icon_back_graybg = 0x7f08023c;
    public static final int child_class_dubbing_icon_selected = 0x7f08023d;
    public static final int child_class_dubbing_icon_unchecked = 0x7f08023e;
    public static final int child_class_dubbing_icon_voice = 0x7f08023f;
    public static final int child_class_emoji_del = 0x7f080240;
    public static final int child_class_emoji_point = 0x7f080241;
    public static final int child_class_emoji_pointed = 0x7f080242;
    public static final int child_class_expression_btn = 0x7f080243;
    public static final int child_class_expression_btn_selector = 0x7f080244;
    public static final int child_class_expression_pregress_btn = 0x7f080245;
    public static final int child_class_expression_selected_btn = 0x7f080246;
    public static final int child_class_file_icon_documents = 0x7f080247;
    public static final int child_class_filter_icon_filter = 0x7f080248;
    public static final int child_class_filter_icon_green = 0x7f080249;
    public static final int child_class_fz_bg_rect_transparent40_c1 = 0x7f08024a;
    public static final int child_class_fz_bg_rect_transparent40_c10 = 0x7f08024b;
    public static final int child_class_fz_bg_rect_transparent40_c5 = 0x7f08024c;
    /**
     * child_class_guide_button_listen, child_class_guide_button_see and
     * child_class_guide_button_see2 take 0x7f08024d to 0x7f08024f. Here see2 is one above see,
     * like the other numbered pairs in this class.
     */
    public static final int child_class_guide_button_listen = 0x7f08024d;
    public static final int child_class_guide_button_see = 0x7f08024e;
    public static final int child_class_guide_button_see2 = 0x7f08024f;
    public static final int child_class_guide_icon_lock = 0x7f080250;
    public static final int child_class_guide_img_book = 0x7f080251;
    public static final int child_class_guide_img_leftbg2 = 0x7f080252;
    public static final int child_class_guide_img_rightbg2 = 0x7f080253;
    public static final int child_class_home_icon_play = 0x7f080254;
    public static final int child_class_home_img_mask = 0x7f080255;
    public static final int child_class_homework_delete = 0x7f080256;
    public static final int child_class_iam_student = 0x7f080257;
    public static final int child_class_iam_teacher = 0x7f080258;
    public static final int child_class_ic_add_audio = 0x7f080259;
    public static final int child_class_ic_add_img = 0x7f08025a;
    public static final int child_class_ic_add_video = 0x7f08025b;
    public static final int child_class_ic_arrow_drop_down = 0x7f08025c;
    public static final int child_class_ic_arrow_drop_up = 0x7f08025d;
    public static final int child_class_ic_arrow_right = 0x7f08025e;
    public static final int child_class_ic_arrow_right02 = 0x7f08025f;
    public static final int child_class_ic_back = 0x7f080260;
    public static final int child_class_ic_banner_indicator_normal = 0x7f080261;
    public static final int child_class_ic_banner_indicator_selected = 0x7f080262;
    public static final int child_class_ic_black_arrow_down = 0x7f080263;
    public static final int child_class_ic_delete = 0x7f080264;
    public static final int child_class_ic_dub_task = 0x7f080265;
    public static final int child_class_ic_empty_style1 = 0x7f080266;
    public static final int child_class_ic_fun_album = 0x7f080267;
    public static final int child_class_ic_guesslove_video = 0x7f080268;
    public static final int child_class_ic_opentask_del = 0x7f080269;
    public static final int child_class_ic_picbook_task = 0x7f08026a;
    public static final int child_class_ic_play_mine = 0x7f08026b;
    public static final int child_class_ic_play_origin = 0x7f08026c;
    public static final int child_class_ic_search = 0x7f08026d;
    public static final int child_class_ic_share_close = 0x7f08026e;
    public static final int child_class_ic_start_dark = 0x7f08026f;
    public static final int child_class_ic_start_light = 0x7f080270;
    public static final int child_class_ico_copy_share = 0x7f080271;
    public static final int child_class_ico_delete_all = 0x7f080272;
    /**
     * child_class_icon_audio02 is 0x273 and its _default field is 0x274; child_class_icon_audio03
     * is 0x275 and its _default field is 0x276. For both, the _default id is the plain id + 1.
     */
    public static final int child_class_icon_audio02 = 0x7f080273;
    public static final int child_class_icon_audio02_default = 0x7f080274;
    public static final int child_class_icon_audio03 = 0x7f080275;
    public static final int child_class_icon_audio03_default = 0x7f080276;
    public static final int child_class_icon_back = 0x7f080277;
    public static final int child_class_icon_back_white = 0x7f080278;
    /**
     * The four checkbox icon fields, select, selected, unselect and unselected, take 0x7f080279 to
     * 0x7f08027c. Each is its own id, so writing _select where _selected was meant compiles and
     * quietly picks the neighbouring resource.
     */
    public static final int child_class_icon_checkbox_select = 0x7f080279;
    public static final int child_class_icon_checkbox_selected = 0x7f08027a;
    public static final int child_class_icon_checkbox_unselect = 0x7f08027b;
    public static final int child_class_icon_checkbox_unselected = 0x7f08027c;
    public static final int child_class_icon_collect = 0x7f08027d;
    public static final int child_class_icon_collect_small = 0x7f08027e;
    public static final int child_class_icon_competetion02 = 0x7f08027f;
    public static final int child_class_icon_droparrow = 0x7f080280;
    public static final int child_class_icon_droparrow_active = 0x7f080281;
    public static final int child_class_icon_dubbing_grey = 0x7f080282;
    public static final int child_class_icon_dubbing_small = 0x7f080283;
    public static final int child_class_icon_fruit = 0x7f080284;
    public static final int child_class_icon_hascollect = 0x7f080285;
    public static final int child_class_icon_listen = 0x7f080286;
    public static final int child_class_icon_lock = 0x7f080287;
    public static final int child_class_icon_loop = 0x7f080288;
    public static final int child_class_icon_loop02 = 0x7f080289;
    public static final int child_class_icon_open = 0x7f08028a;
    public static final int child_class_icon_rank02 = 0x7f08028b;
    public static final int child_class_icon_search_close = 0x7f08028c;
    public static final int child_class_icon_search_menu = 0x7f08028d;
    public static final int child_class_icon_search_open = 0x7f08028e;
    public static final int child_class_icon_select = 0x7f08028f;
    public static final int child_class_icon_sound = 0x7f080290;
    public static final int child_class_icon_time_point = 0x7f080291;
    public static final int child_class_icon_unlock = 0x7f080292;
    /**
     * The video icons repeat the audio pattern: child_class_icon_video01 is 0x293 with _default at
     * 0x294, and child_class_icon_video02 is 0x295 with _default at 0x296.
     */
    public static final int child_class_icon_video01 = 0x7f080293;
    public static final int child_class_icon_video01_default = 0x7f080294;
    public static final int child_class_icon_video02 = 0x7f080295;
    public static final int child_class_icon_video02_default = 0x7f080296;
    public static final int child_class_icon_video_preview = 0x7f080297;
    public static final int child_class_icon_yes = 0x7f080298;
    public static final int child_class_img_bg_no_task = 0x7f080299;
    public static final int child_class_img_bg_ornament = 0x7f08029a;
    public static final int child_class_img_class_word = 0x7f08029b;
    public static final int child_class_img_create_class = 0x7f08029c;
    public static final int child_class_img_default_cover = 0x7f08029d;
    public static final int child_class_img_default_pic = 0x7f08029e;
    public static final int child_class_img_developing = 0x7f08029f;
    /**
     * child_class_img_good at 0x7f0802a0 and child_class_img_great at 0x7f0802a1 are one apart.
     * They differ from the similarly named child_class_dub_img_good at 0x239 by 0x67, which is 103
     * entries.
     */
    public static final int child_class_img_good = 0x7f0802a0;
    public static final int child_class_img_great = 0x7f0802a1;
    public static final int child_class_img_jiaocai = 0x7f0802a2;
    public static final int child_class_img_listbg01 = 0x7f0802a3;
    public static final int child_class_img_my_class = 0x7f0802a4;
    public static final int child_class_img_poparrow = 0x7f0802a5;
    public static final int child_class_img_progressdot = 0x7f0802a6;
    public static final int child_class_img_school_list_line = 0x7f0802a7;
    public static final int child_class_img_short_vertial_line = 0x7f0802a8;
    public static final int child_class_img_star_small_sel = 0x7f0802a9;
    public static final int child_class_img_star_small_unsel = 0x7f0802aa;
    public static final int child_class_img_task_history = 0x7f0802ab;
    public static final int child_class_img_verify_ing = 0x7f0802ac;
    public static final int child_class_img_wonderful = 0x7f0802ad;
    public static final int child_class_ins_cooper = 0x7f0802ae;
    public static final int child_class_jigoou_icon_state = 0x7f0802af;
    public static final int child_class_jigou_icon_aireport = 0x7f0802b0;
    public static final int child_class_jigou_icon_comment = 0x7f0802b1;
    public static final int child_class_jigou_icon_cursor = 0x7f0802b2;
    public static final int child_class_jigou_icon_go = 0x7f0802b3;
    public static final int child_class_jigou_icon_rankdown = 0x7f0802b4;
    public static final int child_class_jigou_icon_smile = 0x7f0802b5;
    public static final int child_class_jigou_icon_sound_white = 0x7f0802b6;
    public static final int child_class_jigou_icon_unsmile = 0x7f0802b7;
    public static final int child_class_jigou_icon_upgrade = 0x7f0802b8;
    public static final int child_class_jigou_icon_yuanyin = 0x7f0802b9;
    public static final int child_class_jigou_img_classstar = 0x7f0802ba;
    public static final int child_class_jigou_img_complete = 0x7f0802bb;
    public static final int child_class_jiguo_img_bglight = 0x7f0802bc;
    public static final int child_class_keyboard_btn = 0x7f0802bd;
    public static final int child_class_keyboard_btn_selector = 0x7f0802be;
    public static final int child_class_keyboard_pregress_btn = 0x7f0802bf;
    public static final int child_class_list_suss_icon = 0x7f0802c0;
    public static final int child_class_location_icon = 0x7f0802c1;
    public static final int child_class_margin_radius_16_144dd250 = 0x7f0802c2;
    public static final int child_class_margin_radius_16_white = 0x7f0802c3;
    /**
     * child_class_medal_icon_class_star_s at 0x7f0802c4 and child_class_medal_icon_score_first_s
     * at 0x7f0802c5 are the only two medal fields and sit one apart.
     */
    public static final int child_class_medal_icon_class_star_s = 0x7f0802c4;
    public static final int child_class_medal_icon_score_first_s = 0x7f0802c5;
    /**
     * child_class_mic at 0x7f0802c6 is one below child_class_mic_back1, the last field. Their
     * names share a stem, but the ids stand alone like every other field here.
     */
    public static final int child_class_mic = 0x7f0802c6;
    /**
     * This is the highest value in the class: 0x7f0802c7 is index 711, or 2131231431 in decimal.
     * The top byte 0x7f has its sign bit clear, so every field here is a positive int, and
     * comparing ids with less-than gives the same order as their hex values.
     */
    public static final int child_class_mic_back1 = 0x7f0802c7;
}
