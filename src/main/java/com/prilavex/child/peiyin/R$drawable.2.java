package com.prilavex.child.peiyin;

/**
 * Drawable resource ids.
 */
public final class R$drawable {
    /**
     * Each value is a compile-time constant, so Java copies it into every class that reads it. A
     * changed id takes effect in a caller only after that caller is recompiled. Ids are kept in
     * one unbroken ascending run, one apart, and the names are in alphabetical order.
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
     * The radio-button entries and their animated transitions share the same id sequence as the
     * app's own button drawables, so they are looked up the same way at run time.
     */
    public static final int btn_radio_off_mtrl = 0x7f08018c;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08018d;
    public static final int btn_radio_on_mtrl = 0x7f08018e;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08018f;
    public static final int btn_re_send_normal = 0x7f080190;
    public static final int btn_search_normal = 0x7f080191;
    /**
     * The share-button ids run in one consecutive block. A screen that keeps several of these ids
     * together holds separate values, so adding or removing one entry does not change the others
     * held that way.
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
     * The four tab selector ids are separate constants. Code that maps a tab to its selector needs
     * one id per tab and cannot compute one from another.
     */
    public static final int btn_tab_class_selector = 0x7f08019f;
    public static final int btn_tab_dub_selector = 0x7f0801a0;
    public static final int btn_tab_my_selector = 0x7f0801a1;
    public static final int btn_tab_study_selector = 0x7f0801a2;
    public static final int btn_white_back = 0x7f0801a3;
    public static final int btn_wholescreen = 0x7f0801a4;
    /**
     * This entry starts the child_class prefix, which holds most of the remaining ids. The
     * ascending order carries straight on across the change of prefix.
     */
    public static final int checkbox = 0x7f0801a5;
    public static final int checkbox_empty = 0x7f0801a6;
    public static final int child_class_360_shape_bg = 0x7f0801a7;
    public static final int child_class_all_select = 0x7f0801a8;
    public static final int child_class_answer_img_encourage = 0x7f0801a9;
    public static final int child_class_arrow_icon_down_gray = 0x7f0801aa;
    public static final int child_class_arrow_icon_down_green = 0x7f0801ab;
    public static final int child_class_arrow_icon_up_green = 0x7f0801ac;
    public static final int child_class_arrow_right = 0x7f0801ad;
    public static final int child_class_arrow_right_gray_thin = 0x7f0801ae;
    public static final int child_class_audio_btn_close = 0x7f0801af;
    public static final int child_class_audio_btn_next = 0x7f0801b0;
    /**
     * The normal and pressed audio-button images sit next to each other with ids one apart. Code
     * should still name each constant rather than add one to an id, because a new entry between
     * them would shift the order.
     */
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
    /**
     * This id refers to a drawable by name only. Whether it plays frames or shows a single image
     * depends on the resource file, not on this constant.
     */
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
    /**
     * The normal and pressed backgrounds each have their own id next to the selector id on the
     * following lines. A view can use the selector alone or set either state image directly.
     */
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
    public static final int child_class_icon_audio02 = 0x7f080273;
    public static final int child_class_icon_audio02_default = 0x7f080274;
    public static final int child_class_icon_audio03 = 0x7f080275;
    public static final int child_class_icon_audio03_default = 0x7f080276;
    public static final int child_class_icon_back = 0x7f080277;
    public static final int child_class_icon_back_white = 0x7f080278;
    /**
     * The two pairs, select/selected and unselect/unselected, are four separate ids. Swapping one
     * name for its near twin still compiles but shows a different resource.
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
    /**
     * The digits in these names are part of the resource names as they stand. The id values do not
     * depend on them.
     */
    public static final int child_class_margin_radius_16_144dd250 = 0x7f0802c2;
    public static final int child_class_margin_radius_16_white = 0x7f0802c3;
    public static final int child_class_medal_icon_class_star_s = 0x7f0802c4;
    public static final int child_class_medal_icon_score_first_s = 0x7f0802c5;
    public static final int child_class_mic = 0x7f0802c6;
    /**
     * This is the highest id listed. Any new drawable name gets its place and value from the
     * build, so hand-picked values here would not match the packaged resources.
     */
    public static final int child_class_mic_back1 = 0x7f0802c7;

}
