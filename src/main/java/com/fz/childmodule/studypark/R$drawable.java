/*
 * Maps each drawable name to a fixed int id through public static final fields, so other code can
 * refer to a resource by name instead of by a raw number. The class has no methods and no mutable
 * state; callers only read the constants. Fields appear in ASCII order of their names, and the
 * values strictly increase along that order, from 2131230726 for a001 to 2131234201 for
 * xlistview_arrow. Each value is a compile-time constant, so Java copies it into every class that
 * reads it, and a changed value reaches a caller only once that caller is compiled again.
 */
package com.fz.childmodule.studypark;

/**
 * The class is final, so no subclass can add or shadow ids. All 1085 fields are static, so no
 * instance is ever needed. Because each field is a constant int, it can serve directly as a case
 * label in a switch statement.
 */
public final class R$drawable {
    /**
     * These 85 ids run with a step of one. a001 is 2131230726 and a085 is 2131230726 + 84 =
     * 2131230810. The three-digit zero padding keeps name order the same as number order, so
     * within this run only, aNNN equals 2131230725 + NNN; for example, a010 = 2131230735.
     */
    public static final int a001 = 2131230726;
    public static final int a002 = 2131230727;
    public static final int a003 = 2131230728;
    public static final int a004 = 2131230729;
    public static final int a005 = 2131230730;
    public static final int a006 = 2131230731;
    public static final int a007 = 2131230732;
    public static final int a008 = 2131230733;
    public static final int a009 = 2131230734;
    public static final int a010 = 2131230735;
    public static final int a011 = 2131230736;
    public static final int a012 = 2131230737;
    public static final int a013 = 2131230738;
    public static final int a014 = 2131230739;
    public static final int a015 = 2131230740;
    public static final int a016 = 2131230741;
    public static final int a017 = 2131230742;
    public static final int a018 = 2131230743;
    public static final int a019 = 2131230744;
    public static final int a020 = 2131230745;
    public static final int a021 = 2131230746;
    public static final int a022 = 2131230747;
    public static final int a023 = 2131230748;
    public static final int a024 = 2131230749;
    public static final int a025 = 2131230750;
    public static final int a026 = 2131230751;
    public static final int a027 = 2131230752;
    public static final int a028 = 2131230753;
    public static final int a029 = 2131230754;
    public static final int a030 = 2131230755;
    public static final int a031 = 2131230756;
    public static final int a032 = 2131230757;
    public static final int a033 = 2131230758;
    public static final int a034 = 2131230759;
    public static final int a035 = 2131230760;
    public static final int a036 = 2131230761;
    public static final int a037 = 2131230762;
    public static final int a038 = 2131230763;
    public static final int a039 = 2131230764;
    public static final int a040 = 2131230765;
    public static final int a041 = 2131230766;
    public static final int a042 = 2131230767;
    public static final int a043 = 2131230768;
    public static final int a044 = 2131230769;
    public static final int a045 = 2131230770;
    public static final int a046 = 2131230771;
    public static final int a047 = 2131230772;
    public static final int a048 = 2131230773;
    public static final int a049 = 2131230774;
    public static final int a050 = 2131230775;
    public static final int a051 = 2131230776;
    public static final int a052 = 2131230777;
    public static final int a053 = 2131230778;
    public static final int a054 = 2131230779;
    public static final int a055 = 2131230780;
    public static final int a056 = 2131230781;
    public static final int a057 = 2131230782;
    public static final int a058 = 2131230783;
    public static final int a059 = 2131230784;
    public static final int a060 = 2131230785;
    public static final int a061 = 2131230786;
    public static final int a062 = 2131230787;
    public static final int a063 = 2131230788;
    public static final int a064 = 2131230789;
    public static final int a065 = 2131230790;
    public static final int a066 = 2131230791;
    public static final int a067 = 2131230792;
    public static final int a068 = 2131230793;
    public static final int a069 = 2131230794;
    public static final int a070 = 2131230795;
    public static final int a071 = 2131230796;
    public static final int a072 = 2131230797;
    public static final int a073 = 2131230798;
    public static final int a074 = 2131230799;
    public static final int a075 = 2131230800;
    public static final int a076 = 2131230801;
    public static final int a077 = 2131230802;
    public static final int a078 = 2131230803;
    public static final int a079 = 2131230804;
    public static final int a080 = 2131230805;
    public static final int a081 = 2131230806;
    public static final int a082 = 2131230807;
    public static final int a083 = 2131230808;
    public static final int a084 = 2131230809;
    public static final int a085 = 2131230810;
    /**
     * The abc_ entries continue directly from a085, starting at 2131230810 + 1 = 2131230811. They
     * stay consecutive through abc_vector_test at 2131230896, so a001 to abc_vector_test form one
     * unbroken run of 171 ids. That step-one pattern comes from the values themselves, not from
     * any rule the class enforces.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230811;
    public static final int abc_action_bar_item_background_material = 2131230812;
    public static final int abc_btn_borderless_material = 2131230813;
    public static final int abc_btn_check_material = 2131230814;
    public static final int abc_btn_check_material_anim = 2131230815;
    /**
     * The _000 and _015 endings are only part of the names. The two values are 2131230816 and
     * 2131230817, one apart, so the suffix numbers are not offsets.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230816;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230817;
    public static final int abc_btn_colored_material = 2131230818;
    public static final int abc_btn_default_mtrl_shape = 2131230819;
    public static final int abc_btn_radio_material = 2131230820;
    public static final int abc_btn_radio_material_anim = 2131230821;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230822;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230823;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230824;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230825;
    public static final int abc_cab_background_internal_bg = 2131230826;
    public static final int abc_cab_background_top_material = 2131230827;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230828;
    public static final int abc_control_background_material = 2131230829;
    public static final int abc_dialog_material_background = 2131230830;
    public static final int abc_edit_text_material = 2131230831;
    public static final int abc_ic_ab_back_material = 2131230832;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230833;
    public static final int abc_ic_clear_material = 2131230834;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230835;
    public static final int abc_ic_go_search_api_material = 2131230836;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230837;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230838;
    public static final int abc_ic_menu_overflow_material = 2131230839;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230840;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230841;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230842;
    public static final int abc_ic_search_api_material = 2131230843;
    public static final int abc_ic_star_black_16dp = 2131230844;
    public static final int abc_ic_star_black_36dp = 2131230845;
    public static final int abc_ic_star_black_48dp = 2131230846;
    public static final int abc_ic_star_half_black_16dp = 2131230847;
    public static final int abc_ic_star_half_black_36dp = 2131230848;
    public static final int abc_ic_star_half_black_48dp = 2131230849;
    public static final int abc_ic_voice_search_api_material = 2131230850;
    public static final int abc_item_background_holo_dark = 2131230851;
    public static final int abc_item_background_holo_light = 2131230852;
    public static final int abc_list_divider_material = 2131230853;
    public static final int abc_list_divider_mtrl_alpha = 2131230854;
    public static final int abc_list_focused_holo = 2131230855;
    public static final int abc_list_longpressed_holo = 2131230856;
    public static final int abc_list_pressed_holo_dark = 2131230857;
    public static final int abc_list_pressed_holo_light = 2131230858;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230859;
    public static final int abc_list_selector_background_transition_holo_light = 2131230860;
    public static final int abc_list_selector_disabled_holo_dark = 2131230861;
    public static final int abc_list_selector_disabled_holo_light = 2131230862;
    public static final int abc_list_selector_holo_dark = 2131230863;
    public static final int abc_list_selector_holo_light = 2131230864;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230865;
    public static final int abc_popup_background_mtrl_mult = 2131230866;
    public static final int abc_ratingbar_indicator_material = 2131230867;
    public static final int abc_ratingbar_material = 2131230868;
    public static final int abc_ratingbar_small_material = 2131230869;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230870;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230871;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230872;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230873;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230874;
    public static final int abc_seekbar_thumb_material = 2131230875;
    public static final int abc_seekbar_tick_mark_material = 2131230876;
    public static final int abc_seekbar_track_material = 2131230877;
    public static final int abc_spinner_mtrl_am_alpha = 2131230878;
    public static final int abc_spinner_textfield_background_material = 2131230879;
    public static final int abc_switch_thumb_material = 2131230880;
    public static final int abc_switch_track_mtrl_alpha = 2131230881;
    public static final int abc_tab_indicator_material = 2131230882;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230883;
    public static final int abc_text_cursor_material = 2131230884;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230885;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230886;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230887;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230888;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230889;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230890;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230891;
    public static final int abc_textfield_default_mtrl_alpha = 2131230892;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230893;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230894;
    public static final int abc_textfield_search_material = 2131230895;
    public static final int abc_vector_test = 2131230896;
    /**
     * The step-one pattern breaks here. abc_vector_test is 2131230896 and arrow_down is
     * 2131230908, a jump of 12, and arrow_up follows at 2131230910, a jump of 2. Code must look an
     * id up by its field name and never derive it by adding to another id.
     */
    public static final int arrow_down = 2131230908;
    public static final int arrow_up = 2131230910;
    public static final int avd_hide_password = 2131230917;
    public static final int avd_show_password = 2131230918;
    /**
     * The three bg_ ids are 2131230952, 2131230976 and 2131230977. Only the two bg_slip_ entries
     * are adjacent.
     */
    public static final int bg_corner4dp_green_stroke = 2131230952;
    public static final int bg_slip_not_selected = 2131230976;
    public static final int bg_slip_selected = 2131230977;
    /**
     * The btn_ block jumps from 2131230977 to 2131231088, a step of 111. It is consecutive from
     * btn_checkbox_checked_mtrl through btn_clear_text (2131231088 to 2131231093), then jumps
     * again to btn_go at 2131231101.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231088;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231089;
    public static final int btn_checkbox_unchecked_mtrl = 2131231090;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231091;
    public static final int btn_circle_slip = 2131231092;
    public static final int btn_clear_text = 2131231093;
    public static final int btn_go = 2131231101;
    /**
     * The four btn_radio_ ids run from 2131231116 to 2131231119 without a break. The btn_share_
     * names that follow are also consecutive: thirteen ids from 2131231122 to 2131231134.
     */
    public static final int btn_radio_off_mtrl = 2131231116;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231117;
    public static final int btn_radio_on_mtrl = 2131231118;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231119;
    public static final int btn_share_dingding = 2131231122;
    public static final int btn_share_group = 2131231123;
    public static final int btn_share_moments = 2131231124;
    /**
     * A name ending in 2 is a separate resource with its own id. btn_share_moments is 2131231124
     * and btn_share_moments2 is 2131231125, so swapping one name for the other changes which
     * drawable is used.
     */
    public static final int btn_share_moments2 = 2131231125;
    public static final int btn_share_more = 2131231126;
    public static final int btn_share_qq = 2131231127;
    public static final int btn_share_qzone = 2131231128;
    public static final int btn_share_tiktok_kid = 2131231129;
    public static final int btn_share_wechat = 2131231130;
    public static final int btn_share_wechat2 = 2131231131;
    public static final int btn_share_wechat_min_program = 2131231132;
    public static final int btn_share_weibo = 2131231133;
    public static final int btn_share_weibo2 = 2131231134;
    /**
     * This is the largest step between neighbouring fields in the class: from 2131231134 to
     * 2131231668, a rise of 534. The default_ and design_ ids then run consecutively from
     * 2131231668 to 2131231675.
     */
    public static final int default_ptr_flip_bottom = 2131231668;
    public static final int default_ptr_flip_top = 2131231669;
    public static final int design_bottom_navigation_item_background = 2131231670;
    public static final int design_fab_background = 2131231671;
    public static final int design_ic_visibility = 2131231672;
    public static final int design_ic_visibility_off = 2131231673;
    public static final int design_password_eye = 2131231674;
    public static final int design_snackbar_background = 2131231675;
    /**
     * The dub_img_ values step unevenly: 2131231748, 2131231750, 2131231756 and 2131231765. Names
     * that share a prefix need not hold neighbouring ids.
     */
    public static final int dub_img_life = 2131231748;
    public static final int dub_img_moon = 2131231750;
    public static final int dub_img_shuijing = 2131231756;
    public static final int dub_img_xuancai = 2131231765;
    /**
     * The exo_ run is consecutive: 39 names from 2131231800 to 2131231838, which is 2131231800 +
     * 38.
     */
    public static final int exo_controls_fastforward = 2131231800;
    public static final int exo_controls_fullscreen_enter = 2131231801;
    public static final int exo_controls_fullscreen_exit = 2131231802;
    public static final int exo_controls_next = 2131231803;
    public static final int exo_controls_pause = 2131231804;
    public static final int exo_controls_play = 2131231805;
    public static final int exo_controls_previous = 2131231806;
    public static final int exo_controls_repeat_all = 2131231807;
    public static final int exo_controls_repeat_off = 2131231808;
    public static final int exo_controls_repeat_one = 2131231809;
    public static final int exo_controls_rewind = 2131231810;
    public static final int exo_controls_shuffle_off = 2131231811;
    public static final int exo_controls_shuffle_on = 2131231812;
    public static final int exo_controls_vr = 2131231813;
    public static final int exo_edit_mode_logo = 2131231814;
    public static final int exo_icon_circular_play = 2131231815;
    public static final int exo_icon_fastforward = 2131231816;
    public static final int exo_icon_fullscreen_enter = 2131231817;
    public static final int exo_icon_fullscreen_exit = 2131231818;
    public static final int exo_icon_next = 2131231819;
    public static final int exo_icon_pause = 2131231820;
    public static final int exo_icon_play = 2131231821;
    public static final int exo_icon_previous = 2131231822;
    public static final int exo_icon_repeat_all = 2131231823;
    public static final int exo_icon_repeat_off = 2131231824;
    public static final int exo_icon_repeat_one = 2131231825;
    public static final int exo_icon_rewind = 2131231826;
    public static final int exo_icon_shuffle_off = 2131231827;
    public static final int exo_icon_shuffle_on = 2131231828;
    public static final int exo_icon_stop = 2131231829;
    public static final int exo_icon_vr = 2131231830;
    /**
     * The exo_notification_ entries continue the same run with no break. exo_icon_vr is 2131231830
     * and exo_notification_fastforward is 2131231831.
     */
    public static final int exo_notification_fastforward = 2131231831;
    public static final int exo_notification_next = 2131231832;
    public static final int exo_notification_pause = 2131231833;
    public static final int exo_notification_play = 2131231834;
    public static final int exo_notification_previous = 2131231835;
    public static final int exo_notification_rewind = 2131231836;
    public static final int exo_notification_small_icon = 2131231837;
    public static final int exo_notification_stop = 2131231838;
    /**
     * The feedback_icon_ trio runs from 2131231842 to 2131231844, and the four_ names start three
     * above that, at 2131231847.
     */
    public static final int feedback_icon_gold = 2131231842;
    public static final int feedback_icon_tong = 2131231843;
    public static final int feedback_icon_yin = 2131231844;
    /**
     * four_a to four_j are ten consecutive ids, so four_a + 9 = 2131231856 = four_j. A letter's
     * position maps to an offset only inside this run.
     */
    public static final int four_a = 2131231847;
    public static final int four_b = 2131231848;
    public static final int four_c = 2131231849;
    public static final int four_d = 2131231850;
    public static final int four_e = 2131231851;
    public static final int four_f = 2131231852;
    public static final int four_g = 2131231853;
    public static final int four_h = 2131231854;
    public static final int four_i = 2131231855;
    public static final int four_j = 2131231856;
    /**
     * Numeric suffixes sort as text, so c10 to c13 come between c1 and c2. fz_bg_oval_c1 is
     * 2131231866, c10 is 2131231867 and c2 is 2131231871. A loop that adds the colour number to
     * the c1 id would pick the wrong entry, because c2 is c1 + 5, not c1 + 1.
     */
    public static final int fz_bg_oval_c1 = 2131231866;
    public static final int fz_bg_oval_c10 = 2131231867;
    public static final int fz_bg_oval_c11 = 2131231868;
    public static final int fz_bg_oval_c12 = 2131231869;
    public static final int fz_bg_oval_c13 = 2131231870;
    public static final int fz_bg_oval_c2 = 2131231871;
    public static final int fz_bg_oval_c3 = 2131231872;
    public static final int fz_bg_oval_c4 = 2131231873;
    public static final int fz_bg_oval_c5 = 2131231874;
    public static final int fz_bg_oval_c6 = 2131231875;
    public static final int fz_bg_oval_c7 = 2131231876;
    public static final int fz_bg_oval_c8 = 2131231877;
    public static final int fz_bg_oval_c9 = 2131231878;
    /**
     * fz_bg_round0_c1 starts at 2131231880, two above fz_bg_oval_c9 at 2131231878. Blocks with the
     * same thirteen-name shape are therefore not spaced evenly.
     */
    public static final int fz_bg_round0_c1 = 2131231880;
    public static final int fz_bg_round0_c10 = 2131231881;
    public static final int fz_bg_round0_c11 = 2131231882;
    public static final int fz_bg_round0_c12 = 2131231883;
    public static final int fz_bg_round0_c13 = 2131231884;
    public static final int fz_bg_round0_c2 = 2131231885;
    public static final int fz_bg_round0_c3 = 2131231886;
    public static final int fz_bg_round0_c4 = 2131231887;
    public static final int fz_bg_round0_c5 = 2131231888;
    public static final int fz_bg_round0_c6 = 2131231889;
    public static final int fz_bg_round0_c7 = 2131231890;
    public static final int fz_bg_round0_c8 = 2131231891;
    public static final int fz_bg_round0_c9 = 2131231892;
    /**
     * fz_bg_round1_c1 at 2131231893 follows round0_c9 at 2131231892 with no gap. Matching entries
     * of round0 and round1 are 13 apart: for c1 that is 2131231880 and 2131231893.
     */
    public static final int fz_bg_round1_c1 = 2131231893;
    public static final int fz_bg_round1_c10 = 2131231894;
    public static final int fz_bg_round1_c11 = 2131231895;
    public static final int fz_bg_round1_c12 = 2131231896;
    public static final int fz_bg_round1_c13 = 2131231897;
    public static final int fz_bg_round1_c2 = 2131231898;
    public static final int fz_bg_round1_c3 = 2131231899;
    public static final int fz_bg_round1_c4 = 2131231900;
    public static final int fz_bg_round1_c5 = 2131231901;
    public static final int fz_bg_round1_c6 = 2131231902;
    public static final int fz_bg_round1_c7 = 2131231903;
    public static final int fz_bg_round1_c8 = 2131231904;
    public static final int fz_bg_round1_c9 = 2131231905;
    /**
     * fz_bg_round2_c1 at 2131231908 sits three above round1_c9 at 2131231905. As a result,
     * matching entries of round1 and round2 are 15 apart, not 13: for c1 that is 2131231893 and
     * 2131231908.
     */
    public static final int fz_bg_round2_c1 = 2131231908;
    public static final int fz_bg_round2_c10 = 2131231909;
    public static final int fz_bg_round2_c11 = 2131231910;
    public static final int fz_bg_round2_c12 = 2131231911;
    public static final int fz_bg_round2_c13 = 2131231912;
    public static final int fz_bg_round2_c2 = 2131231913;
    public static final int fz_bg_round2_c3 = 2131231914;
    public static final int fz_bg_round2_c4 = 2131231915;
    public static final int fz_bg_round2_c5 = 2131231916;
    public static final int fz_bg_round2_c6 = 2131231917;
    public static final int fz_bg_round2_c7 = 2131231918;
    public static final int fz_bg_round2_c8 = 2131231919;
    public static final int fz_bg_round2_c9 = 2131231920;
    /**
     * fz_bg_round3_c1 at 2131231921 directly follows round2_c9 at 2131231920, which puts matching
     * entries 13 apart again. The block ends at fz_bg_round3_c9, 2131231933.
     */
    public static final int fz_bg_round3_c1 = 2131231921;
    public static final int fz_bg_round3_c10 = 2131231922;
    public static final int fz_bg_round3_c11 = 2131231923;
    public static final int fz_bg_round3_c12 = 2131231924;
    public static final int fz_bg_round3_c13 = 2131231925;
    public static final int fz_bg_round3_c2 = 2131231926;
    public static final int fz_bg_round3_c3 = 2131231927;
    public static final int fz_bg_round3_c4 = 2131231928;
    public static final int fz_bg_round3_c5 = 2131231929;
    public static final int fz_bg_round3_c6 = 2131231930;
    public static final int fz_bg_round3_c7 = 2131231931;
    public static final int fz_bg_round3_c8 = 2131231932;
    public static final int fz_bg_round3_c9 = 2131231933;
    /**
     * The fz_lib_ run is consecutive, with 36 names from 2131231938 to 2131231973.
     * fz_lib_medio_ground keeps its spelling as declared and sorts after every fz_lib_media_ name,
     * because 'o' follows 'a'.
     */
    public static final int fz_lib_item_ground = 2131231938;
    public static final int fz_lib_media_back_graybg = 2131231939;
    public static final int fz_lib_media_bar_player_seek = 2131231940;
    public static final int fz_lib_media_bar_seek_point_selector = 2131231941;
    public static final int fz_lib_media_bg_bottom_bar_simple = 2131231942;
    public static final int fz_lib_media_bg_oval_light_white = 2131231943;
    public static final int fz_lib_media_bg_popup_definition = 2131231944;
    public static final int fz_lib_media_bg_top_bar_simple = 2131231945;
    public static final int fz_lib_media_bg_transparent_corner4dp_stroke_white_1dp = 2131231946;
    public static final int fz_lib_media_bottom_left = 2131231947;
    public static final int fz_lib_media_bottom_right = 2131231948;
    public static final int fz_lib_media_brightness = 2131231949;
    public static final int fz_lib_media_default_pic = 2131231950;
    public static final int fz_lib_media_icon_dub = 2131231951;
    public static final int fz_lib_media_icon_full = 2131231952;
    public static final int fz_lib_media_icon_play = 2131231953;
    public static final int fz_lib_media_icon_play_big = 2131231954;
    public static final int fz_lib_media_icon_point = 2131231955;
    public static final int fz_lib_media_icon_suspend = 2131231956;
    public static final int fz_lib_media_icon_suspend_big = 2131231957;
    public static final int fz_lib_media_loading_big = 2131231958;
    public static final int fz_lib_media_point_hold = 2131231959;
    public static final int fz_lib_media_report_graybg = 2131231960;
    public static final int fz_lib_media_shrink = 2131231961;
    public static final int fz_lib_media_svip_img_tag = 2131231962;
    public static final int fz_lib_media_top_bar = 2131231963;
    public static final int fz_lib_media_top_left = 2131231964;
    public static final int fz_lib_media_top_right = 2131231965;
    public static final int fz_lib_media_video_logo = 2131231966;
    public static final int fz_lib_media_video_sign_loading = 2131231967;
    public static final int fz_lib_media_volume_mute = 2131231968;
    public static final int fz_lib_media_volume_normal = 2131231969;
    public static final int fz_lib_media_watermark_big = 2131231970;
    public static final int fz_lib_media_watermark_default_logo = 2131231971;
    /**
     * Field references must match this spelling exactly. A reference written with a different
     * spelling resolves to no field, so it does not compile.
     */
    public static final int fz_lib_medio_ground = 2131231972;
    public static final int fz_lib_time_ground = 2131231973;
    /**
     * ic_ names sort before icon_ names because '_' precedes 'o' in ASCII. The values bear this
     * out: ic_share_to_suggest at 2131232085 is below icon_add at 2131232109.
     */
    public static final int ic_back_grey = 2131232042;
    public static final int ic_chat_share = 2131232049;
    public static final int ic_launcher = 2131232061;
    /**
     * The three ic_mtrl_chip_ ids run from 2131232067 to 2131232069 without a break. The other ic_
     * entries around them are spread out with gaps.
     */
    public static final int ic_mtrl_chip_checked_black = 2131232067;
    public static final int ic_mtrl_chip_checked_circle = 2131232068;
    public static final int ic_mtrl_chip_close_circle = 2131232069;
    public static final int ic_share_to_suggest = 2131232085;
    public static final int icon_add = 2131232109;
    /**
     * The icon_checkbox_ trio and the two icon_clear entries run from 2131232122 to 2131232126
     * without a break.
     */
    public static final int icon_checkbox_normal_grey = 2131232122;
    public static final int icon_checkbox_normal_white = 2131232123;
    public static final int icon_checkbox_selected = 2131232124;
    public static final int icon_clear = 2131232125;
    public static final int icon_clear_error = 2131232126;
    public static final int icon_comment = 2131232128;
    /**
     * icon_difficulty_grey here is 2131232131, a different id from
     * module_studypark_icon_difficulty_grey at 2131233472. Identical name endings do not mean
     * identical resources.
     */
    public static final int icon_difficulty_grey = 2131232131;
    public static final int icon_downward = 2131232132;
    public static final int icon_filter_normal = 2131232136;
    public static final int icon_filter_selected = 2131232137;
    public static final int icon_friend = 2131232139;
    public static final int icon_help = 2131232140;
    public static final int icon_home_news = 2131232141;
    public static final int icon_input_more = 2131232142;
    public static final int icon_life = 2131232145;
    public static final int icon_like = 2131232146;
    public static final int icon_listmore = 2131232147;
    public static final int icon_look = 2131232148;
    /**
     * The icon_medal_ entries are ordered copper, gold, silver purely by name, from 2131232149 to
     * 2131232151.
     */
    public static final int icon_medal_copper = 2131232149;
    public static final int icon_medal_gold = 2131232150;
    public static final int icon_medal_silver = 2131232151;
    public static final int icon_mission = 2131232152;
    public static final int icon_moon = 2131232157;
    public static final int icon_more = 2131232158;
    public static final int icon_morestore = 2131232159;
    /**
     * The icon_msg_ run is consecutive: six names from 2131232161 to 2131232166.
     */
    public static final int icon_msg_comment = 2131232161;
    public static final int icon_msg_discover = 2131232162;
    public static final int icon_msg_follow = 2131232163;
    public static final int icon_msg_like = 2131232164;
    public static final int icon_msg_share = 2131232165;
    public static final int icon_msg_xiaoqujun = 2131232166;
    public static final int icon_parrot = 2131232170;
    public static final int icon_password = 2131232171;
    /**
     * The icon_pay_ and icon_peoplelist_ names together run from 2131232173 to 2131232178 with no
     * break.
     */
    public static final int icon_pay_wechat = 2131232173;
    public static final int icon_pay_yue = 2131232174;
    public static final int icon_pay_zhifubao = 2131232175;
    public static final int icon_peoplelist_add = 2131232176;
    public static final int icon_peoplelist_alreadyadd = 2131232177;
    public static final int icon_peoplelist_exadd = 2131232178;
    public static final int icon_qq = 2131232181;
    public static final int icon_refresh = 2131232183;
    /**
     * icon_sound2 and icon_sound3 are 2131232191 and 2131232192. They are adjacent ids, and the
     * digits in their names do not act as offsets.
     */
    public static final int icon_sound2 = 2131232191;
    public static final int icon_sound3 = 2131232192;
    public static final int icon_sound_zhuti = 2131232193;
    public static final int icon_starhui = 2131232194;
    public static final int icon_starlight = 2131232195;
    public static final int icon_time = 2131232197;
    public static final int icon_transaction_buy = 2131232199;
    public static final int icon_transaction_recharge = 2131232200;
    public static final int icon_trash = 2131232201;
    public static final int icon_upward = 2131232202;
    /**
     * icon_videonun is 2131232203. module_studypark_icon_videonun is a separate id, 2131233482.
     */
    public static final int icon_videonun = 2131232203;
    public static final int icon_wechat = 2131232205;
    public static final int icon_weibo = 2131232206;
    public static final int icon_zoom = 2131232218;
    /**
     * The img_ names step with gaps; for example, img_abc is 2131232219 and img_bglight is
     * 2131232221.
     */
    public static final int img_abc = 2131232219;
    public static final int img_bglight = 2131232221;
    public static final int img_chenggong = 2131232224;
    /**
     * img_circle8_red at 2131232225 sorts before img_circle_red at 2131232231 because '8' precedes
     * '_' in ASCII.
     */
    public static final int img_circle8_red = 2131232225;
    public static final int img_circle_red = 2131232231;
    public static final int img_coupon_grey = 2131232236;
    public static final int img_coupon_vip = 2131232240;
    public static final int img_coupon_zhuanji = 2131232241;
    public static final int img_coupon_zhuxianke = 2131232242;
    /**
     * img_cover_28 and img_cover_47 are neighbours at 2131232243 and 2131232244. Their numbers are
     * part of the names and imply no offset.
     */
    public static final int img_cover_28 = 2131232243;
    public static final int img_cover_47 = 2131232244;
    public static final int img_default = 2131232246;
    public static final int img_empty = 2131232252;
    public static final int img_headbg = 2131232261;
    public static final int img_lock = 2131232263;
    public static final int img_open_svip_top_img = 2131232275;
    public static final int img_parrot = 2131232276;
    public static final int img_progress = 2131232282;
    public static final int img_qq = 2131232283;
    public static final int img_slipright = 2131232290;
    /**
     * img_star_small_sel and img_star_small_unsel are 2131232293 and 2131232294. The
     * lib_childbase_ pair with the same endings holds different ids, 2131232456 and 2131232457.
     */
    public static final int img_star_small_sel = 2131232293;
    public static final int img_star_small_unsel = 2131232294;
    public static final int img_store = 2131232295;
    public static final int img_wechat = 2131232304;
    public static final int img_weibo = 2131232307;
    public static final int img_weitongguan = 2131232309;
    /**
     * indicator_bg_bottom and indicator_bg_top are adjacent, at 2131232311 and 2131232312.
     */
    public static final int indicator_bg_bottom = 2131232311;
    public static final int indicator_bg_top = 2131232312;
    /**
     * The lib_childbase_ block runs from 2131232339 to 2131232508. It is consecutive except for
     * two single skips: one after lib_childbase_c10_5dp_13 at 2131232390, and one after
     * lib_childbase_pin_progress_unpinned at 2131232476. That makes 168 names over 170 values.
     */
    public static final int lib_childbase_album_img_pay_bg = 2131232339;
    public static final int lib_childbase_anim_star_half = 2131232340;
    public static final int lib_childbase_anim_star_one = 2131232341;
    public static final int lib_childbase_anim_star_two = 2131232342;
    public static final int lib_childbase_anim_star_zero = 2131232343;
    public static final int lib_childbase_audio_recorder_drawable_list = 2131232344;
    public static final int lib_childbase_back_gray = 2131232345;
    public static final int lib_childbase_bg_conner2dp_white_hollow = 2131232346;
    public static final int lib_childbase_bg_conner4dp_green = 2131232347;
    public static final int lib_childbase_bg_corner4dp_border_green = 2131232348;
    public static final int lib_childbase_bg_dialog = 2131232349;
    public static final int lib_childbase_bg_dialog_tag = 2131232350;
    public static final int lib_childbase_bg_forward_choose = 2131232351;
    public static final int lib_childbase_bg_stroke_green_20dp = 2131232352;
    public static final int lib_childbase_bg_tag_album = 2131232353;
    public static final int lib_childbase_bg_tag_album_rect = 2131232354;
    public static final int lib_childbase_bg_tag_cooperation = 2131232355;
    public static final int lib_childbase_bg_tag_cooperation_rect = 2131232356;
    public static final int lib_childbase_bg_tag_free_eval_time = 2131232357;
    public static final int lib_childbase_bg_tag_free_eval_time_rect = 2131232358;
    public static final int lib_childbase_bg_tag_free_purchased = 2131232359;
    public static final int lib_childbase_bg_tag_free_purchased_rect = 2131232360;
    public static final int lib_childbase_bg_tag_pay = 2131232361;
    public static final int lib_childbase_bg_tag_pay_rect = 2131232362;
    public static final int lib_childbase_bg_tag_time_limit_free = 2131232363;
    public static final int lib_childbase_bg_tag_time_limit_free_rect = 2131232364;
    public static final int lib_childbase_bg_tag_vip = 2131232365;
    public static final int lib_childbase_bg_tag_vip_rect = 2131232366;
    public static final int lib_childbase_bg_white_normal = 2131232367;
    public static final int lib_childbase_bg_white_pressed = 2131232368;
    public static final int lib_childbase_bg_white_stroke_gray_shape = 2131232369;
    public static final int lib_childbase_btn_bg_c7_normal = 2131232370;
    public static final int lib_childbase_btn_bg_clickable_selector = 2131232371;
    public static final int lib_childbase_btn_bg_corner4dp_grey_normal = 2131232372;
    public static final int lib_childbase_btn_bg_voice_selector = 2131232373;
    public static final int lib_childbase_btn_emoji_del_normal = 2131232374;
    public static final int lib_childbase_btn_input_add = 2131232375;
    public static final int lib_childbase_btn_input_add_pressed = 2131232376;
    public static final int lib_childbase_btn_input_add_selector = 2131232377;
    public static final int lib_childbase_btn_input_camera = 2131232378;
    public static final int lib_childbase_btn_input_emoticon = 2131232379;
    public static final int lib_childbase_btn_input_emoticon_pressed = 2131232380;
    public static final int lib_childbase_btn_input_emoticon_selector = 2131232381;
    public static final int lib_childbase_btn_input_keyboard = 2131232382;
    public static final int lib_childbase_btn_input_keyboard_pressed = 2131232383;
    public static final int lib_childbase_btn_input_keyboard_selector = 2131232384;
    public static final int lib_childbase_btn_input_mydub = 2131232385;
    public static final int lib_childbase_btn_input_photo = 2131232386;
    public static final int lib_childbase_btn_input_voice = 2131232387;
    public static final int lib_childbase_btn_input_voice_pressed = 2131232388;
    public static final int lib_childbase_btn_input_voice_selector = 2131232389;
    public static final int lib_childbase_c10_5dp_13 = 2131232390;
    /**
     * lib_childbase_c10_5dp_13 sorts before this name because '1' precedes 'h'. Likewise,
     * lib_childbase_check_box_course sorts before lib_childbase_checkbox_checked because '_'
     * precedes 'b'.
     */
    public static final int lib_childbase_check_box_course = 2131232392;
    public static final int lib_childbase_checkbox_checked = 2131232393;
    public static final int lib_childbase_checkbox_circle_checked = 2131232394;
    public static final int lib_childbase_checkbox_circle_normal = 2131232395;
    public static final int lib_childbase_checkbox_normal = 2131232396;
    public static final int lib_childbase_comment_count = 2131232397;
    public static final int lib_childbase_common_ico_alipay = 2131232398;
    public static final int lib_childbase_common_ico_blank = 2131232399;
    public static final int lib_childbase_common_ico_weixinpay = 2131232400;
    public static final int lib_childbase_common_nocontent = 2131232401;
    public static final int lib_childbase_corner360_stroke_c4_1dp = 2131232402;
    public static final int lib_childbase_corner360_stroke_c4_1px = 2131232403;
    public static final int lib_childbase_course_icon_bigplay = 2131232404;
    public static final int lib_childbase_cup_bottom_anima_bg = 2131232405;
    public static final int lib_childbase_dialog_bg_write = 2131232406;
    public static final int lib_childbase_dub_icon_play = 2131232407;
    public static final int lib_childbase_dub_icon_progressdot = 2131232408;
    public static final int lib_childbase_dub_icon_progressenlarge = 2131232409;
    public static final int lib_childbase_dub_icon_progressplay = 2131232410;
    public static final int lib_childbase_dub_icon_progressshrink = 2131232411;
    public static final int lib_childbase_dub_icon_progressstop = 2131232412;
    public static final int lib_childbase_dubbing_icon_balance = 2131232413;
    public static final int lib_childbase_dubbing_icon_play = 2131232414;
    public static final int lib_childbase_dubbing_icon_unchecked = 2131232415;
    public static final int lib_childbase_fc_loadfail = 2131232416;
    public static final int lib_childbase_fc_loading = 2131232417;
    public static final int lib_childbase_fz_bg_white_radius_4dp_stroke_gray = 2131232418;
    public static final int lib_childbase_home_icon_cancel = 2131232419;
    public static final int lib_childbase_home_icon_like = 2131232420;
    public static final int lib_childbase_home_icon_play = 2131232421;
    public static final int lib_childbase_home_img_mask = 2131232422;
    public static final int lib_childbase_ic_album_selected = 2131232423;
    public static final int lib_childbase_ic_arrow_right = 2131232424;
    /**
     * lib_childbase_ic_back_grey is 2131232425, while the plain ic_back_grey is 2131232042.
     * Dropping the prefix from a reference switches to another resource.
     */
    public static final int lib_childbase_ic_back_grey = 2131232425;
    public static final int lib_childbase_ic_back_white = 2131232426;
    public static final int lib_childbase_ic_close_white = 2131232427;
    public static final int lib_childbase_ic_during = 2131232428;
    /**
     * The loacal spelling is part of both field names, which sit side by side at 2131232429 and
     * 2131232430. References must use the names exactly as declared.
     */
    public static final int lib_childbase_ic_loacal_album_no_select = 2131232429;
    public static final int lib_childbase_ic_loacal_album_selected = 2131232430;
    public static final int lib_childbase_ic_pet_bg = 2131232431;
    public static final int lib_childbase_ic_pet_bg_night = 2131232432;
    public static final int lib_childbase_ic_pet_mission = 2131232433;
    public static final int lib_childbase_ic_pet_parrot = 2131232434;
    public static final int lib_childbase_ic_pet_pop = 2131232435;
    public static final int lib_childbase_ic_placeholder_empty = 2131232436;
    public static final int lib_childbase_ic_placeholder_error = 2131232437;
    public static final int lib_childbase_ic_save = 2131232438;
    public static final int lib_childbase_ic_share_close = 2131232439;
    public static final int lib_childbase_ic_start = 2131232440;
    public static final int lib_childbase_ic_start_dark = 2131232441;
    public static final int lib_childbase_ic_start_light = 2131232442;
    public static final int lib_childbase_ic_stop = 2131232443;
    public static final int lib_childbase_ic_transition = 2131232444;
    public static final int lib_childbase_ic_triangle = 2131232445;
    public static final int lib_childbase_icon_mission = 2131232446;
    public static final int lib_childbase_icon_voice_play = 2131232447;
    public static final int lib_childbase_img_bg_album = 2131232448;
    public static final int lib_childbase_img_default = 2131232449;
    public static final int lib_childbase_img_default_avatar = 2131232450;
    public static final int lib_childbase_img_default_pic = 2131232451;
    public static final int lib_childbase_img_emoji_point = 2131232452;
    public static final int lib_childbase_img_emoji_pointed = 2131232453;
    public static final int lib_childbase_img_empty = 2131232454;
    public static final int lib_childbase_img_no_time = 2131232455;
    public static final int lib_childbase_img_star_small_sel = 2131232456;
    public static final int lib_childbase_img_star_small_unsel = 2131232457;
    public static final int lib_childbase_level_lock = 2131232458;
    public static final int lib_childbase_level_pass = 2131232459;
    public static final int lib_childbase_loading_animation = 2131232460;
    public static final int lib_childbase_loadmore_animation = 2131232461;
    public static final int lib_childbase_magic_level_progress = 2131232462;
    public static final int lib_childbase_media_bar_player_seek = 2131232463;
    public static final int lib_childbase_media_bar_seek_point_selector = 2131232464;
    /**
     * The my_icon_ group keeps its _big, _mid and _disabled variants as distinct ids.
     * lib_childbase_my_icon_master_big_disabled at 2131232468 sorts between master_big at
     * 2131232467 and master_mid at 2131232469.
     */
    public static final int lib_childbase_my_icon_authenticate_big = 2131232465;
    public static final int lib_childbase_my_icon_authenticate_mid = 2131232466;
    public static final int lib_childbase_my_icon_master_big = 2131232467;
    public static final int lib_childbase_my_icon_master_big_disabled = 2131232468;
    public static final int lib_childbase_my_icon_master_mid = 2131232469;
    public static final int lib_childbase_my_icon_teacher_big = 2131232470;
    public static final int lib_childbase_my_icon_teacher_mid = 2131232471;
    public static final int lib_childbase_page_icon_sign = 2131232472;
    public static final int lib_childbase_pay_check_selector_blue = 2131232473;
    /**
     * The three pin_progress_ entries are adjacent: pinned, shadow and unpinned at 2131232474,
     * 2131232475 and 2131232476.
     */
    public static final int lib_childbase_pin_progress_pinned = 2131232474;
    public static final int lib_childbase_pin_progress_shadow = 2131232475;
    public static final int lib_childbase_pin_progress_unpinned = 2131232476;
    public static final int lib_childbase_qu_icon_queren = 2131232478;
    public static final int lib_childbase_rating_bar_dif = 2131232479;
    public static final int lib_childbase_search_default_image = 2131232480;
    public static final int lib_childbase_selector_checkbox = 2131232481;
    public static final int lib_childbase_selector_checkbox_circle = 2131232482;
    public static final int lib_childbase_selector_white = 2131232483;
    public static final int lib_childbase_selector_white_btn = 2131232484;
    public static final int lib_childbase_shape_c12_corner10dp_t = 2131232485;
    public static final int lib_childbase_shape_c1_corner4dp_stroke_c1_1dp = 2131232486;
    public static final int lib_childbase_shape_oval_1dd9ff = 2131232487;
    public static final int lib_childbase_shape_white_corner10dp_stroke_1dp_a = 2131232488;
    public static final int lib_childbase_shape_white_corner16dp = 2131232489;
    public static final int lib_childbase_share_icon_check = 2131232490;
    public static final int lib_childbase_sms_voice_alert = 2131232491;
    public static final int lib_childbase_sms_voice_delete = 2131232492;
    /**
     * The seven sms_voice_record_ ids are consecutive from 2131232493, so record_0 + n gives
     * record_n for n from 0 to 6. For n = 3 that is 2131232496, which matches
     * lib_childbase_sms_voice_record_3. This arithmetic holds only for this run and only while
     * these values stay as they are.
     */
    public static final int lib_childbase_sms_voice_record_0 = 2131232493;
    public static final int lib_childbase_sms_voice_record_1 = 2131232494;
    public static final int lib_childbase_sms_voice_record_2 = 2131232495;
    public static final int lib_childbase_sms_voice_record_3 = 2131232496;
    public static final int lib_childbase_sms_voice_record_4 = 2131232497;
    public static final int lib_childbase_sms_voice_record_5 = 2131232498;
    public static final int lib_childbase_sms_voice_record_6 = 2131232499;
    public static final int lib_childbase_star_anima_bg = 2131232500;
    public static final int lib_childbase_study_img_failure = 2131232501;
    public static final int lib_childbase_study_img_successful = 2131232502;
    public static final int lib_childbase_svip_disable = 2131232503;
    public static final int lib_childbase_svip_gif = 2131232504;
    public static final int lib_childbase_vip_disable = 2131232505;
    public static final int lib_childbase_vip_gif = 2131232506;
    public static final int lib_childbase_white_btn_normal = 2131232507;
    public static final int lib_childbase_white_btn_pressed = 2131232508;
    /**
     * The lib_ui_ block runs from 2131232509 to 2131232549: 39 names over 41 values. Its only
     * break is two values wide, between lib_ui_bar_dif_rating at 2131232510 and
     * lib_ui_bg_corner2dp_fff8f8f8 at 2131232513.
     */
    public static final int lib_ui_arrow_left = 2131232509;
    public static final int lib_ui_bar_dif_rating = 2131232510;
    public static final int lib_ui_bg_corner2dp_fff8f8f8 = 2131232513;
    public static final int lib_ui_bg_emoji_edit = 2131232514;
    public static final int lib_ui_bg_grey_corner5dp_left_bottom = 2131232515;
    public static final int lib_ui_bg_input_record = 2131232516;
    public static final int lib_ui_bg_input_record_pressed = 2131232517;
    /**
     * Each lib_ui_ input control comes as a plain, _pressed and _selector triple with adjacent
     * ids. For example, lib_ui_bg_input_record and its _pressed and _selector partners are
     * 2131232516, 2131232517 and 2131232518.
     */
    public static final int lib_ui_bg_input_record_selector = 2131232518;
    public static final int lib_ui_bg_input_send = 2131232519;
    public static final int lib_ui_bg_input_send_pressed = 2131232520;
    public static final int lib_ui_bg_input_send_selector = 2131232521;
    public static final int lib_ui_bg_main_dialog = 2131232522;
    public static final int lib_ui_bg_open_svip_common = 2131232523;
    public static final int lib_ui_bg_open_vip_common = 2131232524;
    public static final int lib_ui_bg_oval_e5bf83 = 2131232525;
    public static final int lib_ui_bg_simpledialog_cancel = 2131232526;
    public static final int lib_ui_bg_simpledialog_confirm = 2131232527;
    public static final int lib_ui_bg_svip_exclusive = 2131232528;
    public static final int lib_ui_bg_waiting = 2131232529;
    public static final int lib_ui_bg_white_corner5dp = 2131232530;
    public static final int lib_ui_bg_white_corner5dp_left_bottom = 2131232531;
    public static final int lib_ui_circle_default_avatar = 2131232532;
    public static final int lib_ui_circle_white = 2131232533;
    public static final int lib_ui_ic_close = 2131232534;
    public static final int lib_ui_ic_input_emoji = 2131232535;
    public static final int lib_ui_ic_input_emoji_pressed = 2131232536;
    public static final int lib_ui_ic_input_emoji_selector = 2131232537;
    public static final int lib_ui_ic_input_keyboard = 2131232538;
    public static final int lib_ui_ic_input_keyboard_pressed = 2131232539;
    public static final int lib_ui_ic_input_keyboard_selector = 2131232540;
    public static final int lib_ui_ic_input_more = 2131232541;
    public static final int lib_ui_ic_input_more_pressed = 2131232542;
    public static final int lib_ui_ic_input_more_selector = 2131232543;
    public static final int lib_ui_ic_input_voice = 2131232544;
    public static final int lib_ui_ic_input_voice_pressed = 2131232545;
    public static final int lib_ui_ic_input_voice_selector = 2131232546;
    public static final int lib_ui_img_open_vip_top_img = 2131232547;
    public static final int lib_ui_img_share_image = 2131232548;
    public static final int lib_ui_progress = 2131232549;
    /**
     * loading and logo are 2131232555 and 2131232560. After logo, the next id,
     * m_main_gradient_4dp, is 241 higher at 2131232801.
     */
    public static final int loading = 2131232555;
    public static final int logo = 2131232560;
    public static final int m_main_gradient_4dp = 2131232801;
    public static final int m_main_gradient_8dp = 2131232802;
    public static final int m_main_home_icon_more = 2131232803;
    /**
     * The four module_magic_ ids step unevenly: 2131233032, 2131233036, 2131233055 and 2131233056.
     */
    public static final int module_magic_18dp_4d000000 = 2131233032;
    public static final int module_magic_bg_ffffff = 2131233036;
    public static final int module_magic_mf_btn_unchecked = 2131233055;
    public static final int module_magic_mf_icon_courselock = 2131233056;
    /**
     * The module_studypark_ block is consecutive: 129 names from 2131233411 to 2131233539, which
     * is 2131233411 + 128. It starts 355 above the last module_magic_ id at 2131233056.
     */
    public static final int module_studypark_a7b0bd_9 = 2131233411;
    public static final int module_studypark_album_icon_share = 2131233412;
    public static final int module_studypark_audio_icon_original = 2131233413;
    public static final int module_studypark_audio_icon_three = 2131233414;
    public static final int module_studypark_audio_icon_two = 2131233415;
    public static final int module_studypark_bar_player_seek = 2131233416;
    public static final int module_studypark_bar_seek_point_selector = 2131233417;
    public static final int module_studypark_bg_10dp_ffffff = 2131233418;
    public static final int module_studypark_bg_4dp_ffffff = 2131233419;
    public static final int module_studypark_bg_66ffffff = 2131233420;
    public static final int module_studypark_bg_99000000 = 2131233421;
    public static final int module_studypark_bg_album_detail_play_shadow = 2131233422;
    public static final int module_studypark_bg_b3ffffff = 2131233423;
    public static final int module_studypark_bg_corner25dp_white_whith20 = 2131233424;
    public static final int module_studypark_bg_corner3dp_c6_hollow = 2131233425;
    public static final int module_studypark_bg_corner3dp_white = 2131233426;
    public static final int module_studypark_bg_ffffff = 2131233427;
    public static final int module_studypark_bg_lesson_test = 2131233428;
    public static final int module_studypark_bg_lesson_unit_report = 2131233429;
    public static final int module_studypark_bg_msg_num = 2131233430;
    public static final int module_studypark_bg_option = 2131233431;
    public static final int module_studypark_bg_pick_text_correct = 2131233432;
    public static final int module_studypark_bg_pick_text_error = 2131233433;
    public static final int module_studypark_bg_pick_text_normal = 2131233434;
    public static final int module_studypark_bg_red = 2131233435;
    public static final int module_studypark_bg_small_bar_rating = 2131233436;
    public static final int module_studypark_bg_video_top = 2131233437;
    public static final int module_studypark_bg_white_16dp = 2131233438;
    public static final int module_studypark_bg_with_lesson_test = 2131233439;
    public static final int module_studypark_btn_done = 2131233440;
    public static final int module_studypark_btn_next = 2131233441;
    public static final int module_studypark_clock_icon_checksmall = 2131233442;
    public static final int module_studypark_close = 2131233443;
    public static final int module_studypark_course_album_tag = 2131233444;
    public static final int module_studypark_dubbing_icon_back_graybg = 2131233445;
    public static final int module_studypark_dubbing_icon_point = 2131233446;
    public static final int module_studypark_dubbing_icon_point_hold = 2131233447;
    public static final int module_studypark_f4f4f4_bg = 2131233448;
    public static final int module_studypark_ffe7e7 = 2131233449;
    public static final int module_studypark_fz_bg_oval_white = 2131233450;
    public static final int module_studypark_fz_main_course_report_progress = 2131233451;
    public static final int module_studypark_gray_bg = 2131233452;
    public static final int module_studypark_green_bg = 2131233453;
    public static final int module_studypark_ground_trans = 2131233454;
    public static final int module_studypark_guide_button_listen = 2131233455;
    public static final int module_studypark_guide_button_see = 2131233456;
    public static final int module_studypark_guide_img_book = 2131233457;
    public static final int module_studypark_guide_img_leftbg2 = 2131233458;
    public static final int module_studypark_guide_img_rightbg2 = 2131233459;
    public static final int module_studypark_home_button_close_icon = 2131233460;
    public static final int module_studypark_ic_back_white = 2131233461;
    public static final int module_studypark_ic_black_arrow_down = 2131233462;
    public static final int module_studypark_ic_evalaution_close = 2131233463;
    public static final int module_studypark_ic_ins = 2131233464;
    public static final int module_studypark_ic_magic = 2131233465;
    public static final int module_studypark_ic_need_to_work_hard = 2131233466;
    public static final int module_studypark_ic_star = 2131233467;
    public static final int module_studypark_icon_add = 2131233468;
    public static final int module_studypark_icon_add_green = 2131233469;
    public static final int module_studypark_icon_btn_next = 2131233470;
    public static final int module_studypark_icon_difficulty = 2131233471;
    public static final int module_studypark_icon_difficulty_grey = 2131233472;
    public static final int module_studypark_icon_lesson_lock = 2131233473;
    public static final int module_studypark_icon_lesson_play = 2131233474;
    public static final int module_studypark_icon_lesson_report = 2131233475;
    public static final int module_studypark_icon_main_course_report = 2131233476;
    public static final int module_studypark_icon_pick_correct = 2131233477;
    public static final int module_studypark_icon_pick_error = 2131233478;
    public static final int module_studypark_icon_playon = 2131233479;
    public static final int module_studypark_icon_try_see_small = 2131233480;
    public static final int module_studypark_icon_video = 2131233481;
    public static final int module_studypark_icon_videonun = 2131233482;
    public static final int module_studypark_icon_with_lesson_test = 2131233483;
    public static final int module_studypark_img_bg_number = 2131233484;
    public static final int module_studypark_img_bg_symbol = 2131233485;
    public static final int module_studypark_img_btn_buy = 2131233486;
    public static final int module_studypark_img_circle_learn_report = 2131233487;
    public static final int module_studypark_img_coupontag = 2131233488;
    public static final int module_studypark_img_dubbing = 2131233489;
    public static final int module_studypark_img_hide_evaluation = 2131233490;
    public static final int module_studypark_img_knowledge = 2131233491;
    public static final int module_studypark_img_time = 2131233492;
    public static final int module_studypark_jiancai_icon_more = 2131233493;
    public static final int module_studypark_mf_img_progress = 2131233494;
    public static final int module_studypark_mf_img_star = 2131233495;
    public static final int module_studypark_more = 2131233496;
    public static final int module_studypark_motion_great = 2131233497;
    public static final int module_studypark_my_icon_collection = 2131233498;
    /**
     * Two names here differ only by an underscore and still hold different ids.
     * collection2_selected at 2131233499 sorts before collection_2_selector at 2131233500 because
     * '2' precedes '_'. A slip between the two still compiles but selects the other drawable.
     */
    public static final int module_studypark_my_icon_collection2_selected = 2131233499;
    public static final int module_studypark_my_icon_collection_2_selector = 2131233500;
    public static final int module_studypark_my_icon_collection_black = 2131233501;
    public static final int module_studypark_my_icon_collection_selected = 2131233502;
    public static final int module_studypark_my_icon_collection_selector = 2131233503;
    public static final int module_studypark_my_icon_share_gray = 2131233504;
    public static final int module_studypark_my_sound_ripple = 2131233505;
    public static final int module_studypark_nav_icon_msg_black = 2131233506;
    public static final int module_studypark_orange_bg = 2131233507;
    /**
     * module_studypark_pick_correct and module_studypark_pick_error (2131233508 and 2131233509)
     * are separate from the icon_pick_correct and icon_pick_error ids at 2131233477 and
     * 2131233478.
     */
    public static final int module_studypark_pick_correct = 2131233508;
    public static final int module_studypark_pick_error = 2131233509;
    public static final int module_studypark_press_list_grade_selector = 2131233510;
    public static final int module_studypark_red_6_bg = 2131233511;
    public static final int module_studypark_report_icon_mike = 2131233512;
    public static final int module_studypark_report_icon_mine_one = 2131233513;
    public static final int module_studypark_report_icon_mine_original = 2131233514;
    public static final int module_studypark_report_icon_mine_two = 2131233515;
    public static final int module_studypark_report_icon_play = 2131233516;
    public static final int module_studypark_report_img_b = 2131233517;
    public static final int module_studypark_report_img_s = 2131233518;
    public static final int module_studypark_report_img_scorebg = 2131233519;
    public static final int module_studypark_report_img_scorebg_big = 2131233520;
    public static final int module_studypark_report_star = 2131233521;
    public static final int module_studypark_report_star_gray = 2131233522;
    public static final int module_studypark_shape_c12_corner360dp_stroke_white_1dp = 2131233523;
    public static final int module_studypark_shape_c12_corner8dp = 2131233524;
    public static final int module_studypark_shape_corner360dp_stroke_c5_1px = 2131233525;
    public static final int module_studypark_shape_learing_tag = 2131233526;
    public static final int module_studypark_shape_learing_tag2 = 2131233527;
    public static final int module_studypark_shape_recommon_tag = 2131233528;
    public static final int module_studypark_shape_white_corner12dp = 2131233529;
    public static final int module_studypark_shape_white_corner360dp = 2131233530;
    public static final int module_studypark_shape_white_corner4dp_stroke_c6_1px = 2131233531;
    public static final int module_studypark_shipin_icon_up = 2131233532;
    public static final int module_studypark_sole_bg = 2131233533;
    public static final int module_studypark_star_bg = 2131233534;
    public static final int module_studypark_tag_main_course = 2131233535;
    public static final int module_studypark_train_audio_ripple = 2131233536;
    public static final int module_studypark_video_blurry_bg = 2131233537;
    public static final int module_studypark_video_sign_jiazai = 2131233538;
    public static final int module_studypark_white_9 = 2131233539;
    /**
     * mtrl_tabs_default_indicator at 2131233702 follows the last module_studypark_ id, 2131233539,
     * after a step of 163.
     */
    public static final int mtrl_tabs_default_indicator = 2131233702;
    public static final int my_icon_keyboard = 2131233705;
    public static final int my_img_bg01 = 2131233717;
    public static final int my_img_bg02 = 2131233718;
    /**
     * The nav_icon_ names sort before navigation_empty_icon because '_' precedes 'i'. The
     * nav_icon_ run has one break, from nav_icon_close_white02 at 2131233730 to
     * nav_icon_more_black at 2131233735.
     */
    public static final int nav_icon_back_black = 2131233726;
    public static final int nav_icon_back_white = 2131233727;
    public static final int nav_icon_back_white02 = 2131233728;
    public static final int nav_icon_close_black = 2131233729;
    public static final int nav_icon_close_white02 = 2131233730;
    public static final int nav_icon_more_black = 2131233735;
    public static final int nav_icon_more_white = 2131233736;
    public static final int nav_icon_more_white02 = 2131233737;
    public static final int nav_icon_msg_black = 2131233738;
    public static final int nav_icon_msg_white = 2131233739;
    public static final int nav_icon_search = 2131233740;
    public static final int nav_icon_setting = 2131233741;
    public static final int nav_icon_setting_black = 2131233742;
    public static final int navigation_empty_icon = 2131233743;
    /**
     * netload_01 to netload_12 are twelve consecutive ids starting at 2131233744. With the zero
     * padding, netload_NN equals 2131233743 + NN inside this run; for example, netload_07 =
     * 2131233750.
     */
    public static final int netload_01 = 2131233744;
    public static final int netload_02 = 2131233745;
    public static final int netload_03 = 2131233746;
    public static final int netload_04 = 2131233747;
    public static final int netload_05 = 2131233748;
    public static final int netload_06 = 2131233749;
    public static final int netload_07 = 2131233750;
    public static final int netload_08 = 2131233751;
    public static final int netload_09 = 2131233752;
    public static final int netload_10 = 2131233753;
    public static final int netload_11 = 2131233754;
    public static final int netload_12 = 2131233755;
    /**
     * The notification_ and notify_panel_ ids run unbroken from 2131233764 to 2131233775.
     * notify_panel_notification_icon_bg sorts last because 'y' follows 'i'.
     */
    public static final int notification_action_background = 2131233764;
    public static final int notification_bg = 2131233765;
    public static final int notification_bg_low = 2131233766;
    public static final int notification_bg_low_normal = 2131233767;
    public static final int notification_bg_low_pressed = 2131233768;
    public static final int notification_bg_normal = 2131233769;
    public static final int notification_bg_normal_pressed = 2131233770;
    public static final int notification_icon_background = 2131233771;
    public static final int notification_template_icon_bg = 2131233772;
    public static final int notification_template_icon_low_bg = 2131233773;
    public static final int notification_tile_bg = 2131233774;
    public static final int notify_panel_notification_icon_bg = 2131233775;
    /**
     * Letter names do not map to fixed offsets. one_a_sel at 2131233777 sits between one_a at
     * 2131233776 and one_b at 2131233778, so one_c is one_a + 3, not one_a + 2. one_y at
     * 2131233801 is likewise followed by one_y_sel at 2131233802.
     */
    public static final int one_a = 2131233776;
    public static final int one_a_sel = 2131233777;
    public static final int one_b = 2131233778;
    public static final int one_c = 2131233779;
    public static final int one_d = 2131233780;
    public static final int one_e = 2131233781;
    public static final int one_f = 2131233782;
    public static final int one_g = 2131233783;
    public static final int one_h = 2131233784;
    public static final int one_i = 2131233785;
    public static final int one_j = 2131233786;
    public static final int one_k = 2131233787;
    public static final int one_l = 2131233788;
    public static final int one_m = 2131233789;
    public static final int one_n = 2131233790;
    public static final int one_o = 2131233791;
    public static final int one_p = 2131233792;
    public static final int one_q = 2131233793;
    public static final int one_r = 2131233794;
    public static final int one_s = 2131233795;
    public static final int one_t = 2131233796;
    public static final int one_u = 2131233797;
    public static final int one_v = 2131233798;
    public static final int one_w = 2131233799;
    public static final int one_x = 2131233800;
    public static final int one_y = 2131233801;
    public static final int one_y_sel = 2131233802;
    /**
     * The pet_ names sort before petsview_ because '_' precedes 's'. pet_btn_go through petsview_2
     * run from 2131233817 to 2131233824 without a break.
     */
    public static final int pet_btn_go = 2131233817;
    public static final int pet_gif_1 = 2131233818;
    public static final int pet_gif_2 = 2131233819;
    public static final int pet_gif_3 = 2131233820;
    public static final int pet_gif_4 = 2131233821;
    public static final int pet_gif_5 = 2131233822;
    public static final int petsview_1 = 2131233823;
    public static final int petsview_2 = 2131233824;
    /**
     * The prop_ ids run from 2131233877 to 2131233882 without a break, six names. The four pull_
     * entries follow from 2131233885 to 2131233888.
     */
    public static final int prop_icon_life = 2131233877;
    public static final int prop_icon_moon = 2131233878;
    public static final int prop_icon_xuancai = 2131233879;
    public static final int prop_img_store = 2131233880;
    public static final int prop_star = 2131233881;
    public static final int prop_star_normal = 2131233882;
    public static final int pull_refresh_clear_text_btn = 2131233885;
    public static final int pull_refresh_search_btn = 2131233886;
    public static final int pull_refresh_search_icon = 2131233887;
    public static final int pull_to_refresh_library_corner_bg = 2131233888;
    /**
     * These names follow the same text ordering as the fz_bg_ blocks. round_10 at 2131233913 comes
     * right after round_1 at 2131233912, round_2 is 2131233917, and round_test closes the run at
     * 2131233925.
     */
    public static final int round_1 = 2131233912;
    public static final int round_10 = 2131233913;
    public static final int round_11 = 2131233914;
    public static final int round_12 = 2131233915;
    public static final int round_13 = 2131233916;
    public static final int round_2 = 2131233917;
    public static final int round_3 = 2131233918;
    public static final int round_4 = 2131233919;
    public static final int round_5 = 2131233920;
    public static final int round_6 = 2131233921;
    public static final int round_7 = 2131233922;
    public static final int round_8 = 2131233923;
    public static final int round_9 = 2131233924;
    public static final int round_test = 2131233925;
    /**
     * The sdk_permission_ trio runs from 2131233926 to 2131233928, and section_bg follows at
     * 2131233932.
     */
    public static final int sdk_permission_btn_bg = 2131233926;
    public static final int sdk_permission_btn_cancle_bg = 2131233927;
    public static final int sdk_permission_dialog_bg = 2131233928;
    public static final int section_bg = 2131233932;
    /**
     * The share_icon_ run is consecutive: seven names from 2131233947 to 2131233953.
     */
    public static final int share_icon_download = 2131233947;
    public static final int share_icon_download2 = 2131233948;
    public static final int share_icon_download3 = 2131233949;
    public static final int share_icon_fans = 2131233950;
    public static final int share_icon_like = 2131233951;
    public static final int share_icon_poster = 2131233952;
    public static final int share_icon_prompt = 2131233953;
    /**
     * star00 to star18 are nineteen consecutive ids. The zero padding keeps text order and number
     * order the same, so starNN = 2131233976 + NN within this run; for example, star05 =
     * 2131233981.
     */
    public static final int star00 = 2131233976;
    public static final int star01 = 2131233977;
    public static final int star02 = 2131233978;
    public static final int star03 = 2131233979;
    public static final int star04 = 2131233980;
    public static final int star05 = 2131233981;
    public static final int star06 = 2131233982;
    public static final int star07 = 2131233983;
    public static final int star08 = 2131233984;
    public static final int star09 = 2131233985;
    public static final int star10 = 2131233986;
    public static final int star11 = 2131233987;
    public static final int star12 = 2131233988;
    public static final int star13 = 2131233989;
    public static final int star14 = 2131233990;
    public static final int star15 = 2131233991;
    public static final int star16 = 2131233992;
    public static final int star17 = 2131233993;
    public static final int star18 = 2131233994;
    /**
     * stduy_icon_one keeps its spelling as declared and sorts before the study_ names because 'd'
     * precedes 'u'. Its id, 2131233995, lies between star18 and study_bg_light.
     */
    public static final int stduy_icon_one = 2131233995;
    public static final int study_bg_light = 2131233996;
    /**
     * study_icon_1star and study_icon_2star are 2131233997 and 2131233998, and then
     * study_icon_graystar jumps to 2131234001. The digit in a name is no guide to its id.
     */
    public static final int study_icon_1star = 2131233997;
    public static final int study_icon_2star = 2131233998;
    public static final int study_icon_graystar = 2131234001;
    public static final int study_icon_graystar_two = 2131234002;
    public static final int study_icon_halfstar = 2131234003;
    public static final int study_icon_three = 2131234007;
    public static final int study_icon_two = 2131234008;
    /**
     * The two study_img_levelbg entries are adjacent, and the svip_ pair after them is as well, at
     * 2131234019 and 2131234020.
     */
    public static final int study_img_levelbg = 2131234014;
    public static final int study_img_levelbg02 = 2131234015;
    public static final int svip_icon_tag02 = 2131234019;
    public static final int svip_img_cardtag = 2131234020;
    /**
     * three_a through three_y_sel form 26 consecutive ids from 2131234036 to 2131234061.
     * three_y_sel is the only _sel entry in this run and sits just after three_y.
     */
    public static final int three_a = 2131234036;
    public static final int three_b = 2131234037;
    public static final int three_c = 2131234038;
    public static final int three_d = 2131234039;
    public static final int three_e = 2131234040;
    public static final int three_f = 2131234041;
    public static final int three_g = 2131234042;
    public static final int three_h = 2131234043;
    public static final int three_i = 2131234044;
    public static final int three_j = 2131234045;
    public static final int three_k = 2131234046;
    public static final int three_l = 2131234047;
    public static final int three_m = 2131234048;
    public static final int three_n = 2131234049;
    public static final int three_o = 2131234050;
    public static final int three_p = 2131234051;
    public static final int three_q = 2131234052;
    public static final int three_r = 2131234053;
    public static final int three_s = 2131234054;
    public static final int three_t = 2131234055;
    public static final int three_u = 2131234056;
    public static final int three_v = 2131234057;
    public static final int three_w = 2131234058;
    public static final int three_x = 2131234059;
    public static final int three_y = 2131234060;
    public static final int three_y_sel = 2131234061;
    /**
     * Each toolbar_iconNN is adjacent to its _grey partner; for example, toolbar_icon02 is
     * 2131234065 and toolbar_icon02_grey is 2131234066. toolbar_icon_top closes the run at
     * 2131234071.
     */
    public static final int toolbar_icon01 = 2131234063;
    public static final int toolbar_icon01_grey = 2131234064;
    public static final int toolbar_icon02 = 2131234065;
    public static final int toolbar_icon02_grey = 2131234066;
    public static final int toolbar_icon03 = 2131234067;
    public static final int toolbar_icon03_grey = 2131234068;
    public static final int toolbar_icon04 = 2131234069;
    public static final int toolbar_icon04_grey = 2131234070;
    public static final int toolbar_icon_top = 2131234071;
    /**
     * tooltip_frame_dark and tooltip_frame_light are 2131234072 and 2131234073. two_a then starts
     * two higher.
     */
    public static final int tooltip_frame_dark = 2131234072;
    public static final int tooltip_frame_light = 2131234073;
    /**
     * The two_ run is consecutive: 38 names from two_a at 2131234075 to two_z_j_sel at 2131234112.
     * two_a_sel sits right after two_a, and two_z_a to two_z_j follow two_z, so two_z_a at
     * 2131234102 is one above two_z at 2131234101.
     */
    public static final int two_a = 2131234075;
    public static final int two_a_sel = 2131234076;
    public static final int two_b = 2131234077;
    public static final int two_c = 2131234078;
    public static final int two_d = 2131234079;
    public static final int two_e = 2131234080;
    public static final int two_f = 2131234081;
    public static final int two_g = 2131234082;
    public static final int two_h = 2131234083;
    public static final int two_i = 2131234084;
    public static final int two_j = 2131234085;
    public static final int two_k = 2131234086;
    public static final int two_l = 2131234087;
    public static final int two_m = 2131234088;
    public static final int two_n = 2131234089;
    public static final int two_o = 2131234090;
    public static final int two_p = 2131234091;
    public static final int two_q = 2131234092;
    public static final int two_r = 2131234093;
    public static final int two_s = 2131234094;
    public static final int two_t = 2131234095;
    public static final int two_u = 2131234096;
    public static final int two_v = 2131234097;
    public static final int two_w = 2131234098;
    public static final int two_x = 2131234099;
    public static final int two_y = 2131234100;
    public static final int two_z = 2131234101;
    public static final int two_z_a = 2131234102;
    public static final int two_z_b = 2131234103;
    public static final int two_z_c = 2131234104;
    public static final int two_z_d = 2131234105;
    public static final int two_z_e = 2131234106;
    public static final int two_z_f = 2131234107;
    public static final int two_z_g = 2131234108;
    public static final int two_z_h = 2131234109;
    public static final int two_z_i = 2131234110;
    public static final int two_z_j = 2131234111;
    public static final int two_z_j_sel = 2131234112;
    /**
     * The ucrop_ ids run from 2131234113 to 2131234124 without a break, twelve names, directly
     * after two_z_j_sel at 2131234112.
     */
    public static final int ucrop_ic_angle = 2131234113;
    public static final int ucrop_ic_crop = 2131234114;
    public static final int ucrop_ic_cross = 2131234115;
    public static final int ucrop_ic_done = 2131234116;
    public static final int ucrop_ic_next = 2131234117;
    public static final int ucrop_ic_reset = 2131234118;
    public static final int ucrop_ic_rotate = 2131234119;
    public static final int ucrop_ic_scale = 2131234120;
    public static final int ucrop_shadow_upside = 2131234121;
    public static final int ucrop_vector_ic_crop = 2131234122;
    public static final int ucrop_vector_loader = 2131234123;
    public static final int ucrop_vector_loader_animated = 2131234124;
    /**
     * The vip_ ids step unevenly at first (2131234136, 2131234138, 2131234141), then run
     * consecutively to vip_img_tag_yiling02 at 2131234148. Each name ending in 02 has its own id,
     * one above its partner.
     */
    public static final int vip_icon_tag02 = 2131234136;
    public static final int vip_icon_tag_default = 2131234138;
    public static final int vip_img_cardtag = 2131234141;
    public static final int vip_img_splitline = 2131234142;
    public static final int vip_img_tag_guoqi = 2131234143;
    public static final int vip_img_tag_guoqi02 = 2131234144;
    public static final int vip_img_tag_lingwan = 2131234145;
    public static final int vip_img_tag_lingwan02 = 2131234146;
    public static final int vip_img_tag_yiling = 2131234147;
    public static final int vip_img_tag_yiling02 = 2131234148;
    /**
     * weex_error is 2131234155, three below withoutstar00.
     */
    public static final int weex_error = 2131234155;
    /**
     * withoutstar00 to withoutstar38 are 39 consecutive ids starting at 2131234158, so
     * withoutstarNN = 2131234158 + NN inside this run; for example, withoutstar38 = 2131234196.
     * This run is longer than the star run, which stops at star18, so one index cannot address
     * both runs beyond 18.
     */
    public static final int withoutstar00 = 2131234158;
    public static final int withoutstar01 = 2131234159;
    public static final int withoutstar02 = 2131234160;
    public static final int withoutstar03 = 2131234161;
    public static final int withoutstar04 = 2131234162;
    public static final int withoutstar05 = 2131234163;
    public static final int withoutstar06 = 2131234164;
    public static final int withoutstar07 = 2131234165;
    public static final int withoutstar08 = 2131234166;
    public static final int withoutstar09 = 2131234167;
    public static final int withoutstar10 = 2131234168;
    public static final int withoutstar11 = 2131234169;
    public static final int withoutstar12 = 2131234170;
    public static final int withoutstar13 = 2131234171;
    public static final int withoutstar14 = 2131234172;
    public static final int withoutstar15 = 2131234173;
    public static final int withoutstar16 = 2131234174;
    public static final int withoutstar17 = 2131234175;
    public static final int withoutstar18 = 2131234176;
    public static final int withoutstar19 = 2131234177;
    public static final int withoutstar20 = 2131234178;
    public static final int withoutstar21 = 2131234179;
    public static final int withoutstar22 = 2131234180;
    public static final int withoutstar23 = 2131234181;
    public static final int withoutstar24 = 2131234182;
    public static final int withoutstar25 = 2131234183;
    public static final int withoutstar26 = 2131234184;
    public static final int withoutstar27 = 2131234185;
    public static final int withoutstar28 = 2131234186;
    public static final int withoutstar29 = 2131234187;
    public static final int withoutstar30 = 2131234188;
    public static final int withoutstar31 = 2131234189;
    public static final int withoutstar32 = 2131234190;
    public static final int withoutstar33 = 2131234191;
    public static final int withoutstar34 = 2131234192;
    public static final int withoutstar35 = 2131234193;
    public static final int withoutstar36 = 2131234194;
    public static final int withoutstar37 = 2131234195;
    public static final int withoutstar38 = 2131234196;
    /**
     * xlistview_arrow holds the largest value, 2131234201, and ends the name order. Across the
     * 1085 fields, the ids span a range of 3475 from 2131230726. Every value is below
     * Integer.MAX_VALUE (2147483647), so each fits in an int with no overflow.
     */
    public static final int xlistview_arrow = 2131234201;
}
