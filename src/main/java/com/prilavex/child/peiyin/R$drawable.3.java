/*
 * Maps a run of drawable names to the int IDs under which the Android resource table stores each
 * image, shape or selector, so code can pass a constant to resource lookups instead of resolving a
 * name at run time. Each constant is independent: there is no state, no method and no order of
 * use. The values rise by exactly one from 0x7f080ab2 to 0x7f080bf4, in the same order as the
 * names sorted character by character. That gives 323 entries, one per field.
 */
package com.prilavex.child.peiyin;

// Drawable resource ID constants, from the module_studypark and module_viparea
// assets through the one_* assets.
public final class R$drawable {

        /**
         * Every value here splits into three parts under the Android resource ID layout. The top
         * byte 0x7f is the application package, the next byte 0x08 is the resource type shared by
         * every field in this class, and the low 16 bits are the entry index. For this first field
         * the index is 0x0ab2, that is 2560 + 176 + 2 = 2738.
         */
        public static final int module_studypark_guide_img_leftbg2=0x7f080ab2;

        public static final int module_studypark_guide_img_rightbg2=0x7f080ab3;

        public static final int module_studypark_home_button_close_icon=0x7f080ab4;

        /**
         * Because these are static final int fields with constant initializers, javac copies the
         * literal into every class that reads them. If a value here changes without recompiling
         * those callers, they keep the old number and may load a different drawable or fail to
         * find one.
         */
        public static final int module_studypark_ic_back_white=0x7f080ab5;

        public static final int module_studypark_ic_black_arrow_down=0x7f080ab6;

        public static final int module_studypark_ic_evalaution_close=0x7f080ab7;

        public static final int module_studypark_ic_ins=0x7f080ab8;

        public static final int module_studypark_ic_magic=0x7f080ab9;

        public static final int module_studypark_ic_need_to_work_hard=0x7f080aba;

        public static final int module_studypark_ic_star=0x7f080abb;

        public static final int module_studypark_icon_add=0x7f080abc;

        public static final int module_studypark_icon_add_green=0x7f080abd;

        public static final int module_studypark_icon_btn_next=0x7f080abe;

        public static final int module_studypark_icon_difficulty=0x7f080abf;

        /**
         * Name pairs such as icon_difficulty and icon_difficulty_grey sit next to each other with
         * consecutive IDs, 0x7f080abf and 0x7f080ac0. That is because the shorter name is a prefix
         * of the longer one and sorts first, not because the two images are linked. Nothing here
         * ties one to the other.
         */
        public static final int module_studypark_icon_difficulty_grey=0x7f080ac0;

        public static final int module_studypark_icon_lesson_lock=0x7f080ac1;

        public static final int module_studypark_icon_lesson_play=0x7f080ac2;

        public static final int module_studypark_icon_lesson_report=0x7f080ac3;

        public static final int module_studypark_icon_main_course_report=0x7f080ac4;

        public static final int module_studypark_icon_pick_correct=0x7f080ac5;

        public static final int module_studypark_icon_pick_error=0x7f080ac6;

        public static final int module_studypark_icon_playon=0x7f080ac7;

        public static final int module_studypark_icon_try_see_small=0x7f080ac8;

        public static final int module_studypark_icon_video=0x7f080ac9;

        public static final int module_studypark_icon_videonun=0x7f080aca;

        public static final int module_studypark_icon_with_lesson_test=0x7f080acb;

        public static final int module_studypark_img_bg_number=0x7f080acc;

        public static final int module_studypark_img_bg_symbol=0x7f080acd;

        public static final int module_studypark_img_btn_buy=0x7f080ace;

        public static final int module_studypark_img_circle_learn_report=0x7f080acf;

        public static final int module_studypark_img_coupontag=0x7f080ad0;

        public static final int module_studypark_img_dubbing=0x7f080ad1;

        public static final int module_studypark_img_hide_evaluation=0x7f080ad2;

        public static final int module_studypark_img_knowledge=0x7f080ad3;

        public static final int module_studypark_img_time=0x7f080ad4;

        public static final int module_studypark_jiancai_icon_more=0x7f080ad5;

        public static final int module_studypark_mf_img_progress=0x7f080ad6;

        public static final int module_studypark_mf_img_star=0x7f080ad7;

        public static final int module_studypark_more=0x7f080ad8;

        public static final int module_studypark_motion_great=0x7f080ad9;

        public static final int module_studypark_my_icon_collection=0x7f080ada;

        /**
         * Here collection2_selected (0x7f080adb) comes before collection_2_selector (0x7f080adc).
         * The ordering compares characters, and '2' (0x32) sorts below '_' (0x5F). Adding a name
         * with a digit or underscore in such a spot shifts every later ID by one when the table is
         * regenerated.
         */
        public static final int module_studypark_my_icon_collection2_selected=0x7f080adb;

        public static final int module_studypark_my_icon_collection_2_selector=0x7f080adc;

        public static final int module_studypark_my_icon_collection_black=0x7f080add;

        public static final int module_studypark_my_icon_collection_selected=0x7f080ade;

        public static final int module_studypark_my_icon_collection_selector=0x7f080adf;

        public static final int module_studypark_my_icon_share_gray=0x7f080ae0;

        public static final int module_studypark_my_sound_ripple=0x7f080ae1;

        public static final int module_studypark_nav_icon_msg_black=0x7f080ae2;

        public static final int module_studypark_orange_bg=0x7f080ae3;

        public static final int module_studypark_pick_correct=0x7f080ae4;

        public static final int module_studypark_pick_error=0x7f080ae5;

        /**
         * Names ending in _selector or _ripple, as here and at 0x7f080ae1, are ordinary entries of
         * the same type. The ID alone does not show whether the drawable is a bitmap, a state list
         * or a shape. Callers get whatever object the resource system builds for that entry.
         */
        public static final int module_studypark_press_list_grade_selector=0x7f080ae6;

        public static final int module_studypark_red_6_bg=0x7f080ae7;

        public static final int module_studypark_report_icon_mike=0x7f080ae8;

        public static final int module_studypark_report_icon_mine_one=0x7f080ae9;

        public static final int module_studypark_report_icon_mine_original=0x7f080aea;

        public static final int module_studypark_report_icon_mine_two=0x7f080aeb;

        public static final int module_studypark_report_icon_play=0x7f080aec;

        public static final int module_studypark_report_img_b=0x7f080aed;

        public static final int module_studypark_report_img_s=0x7f080aee;

        public static final int module_studypark_report_img_scorebg=0x7f080aef;

        public static final int module_studypark_report_img_scorebg_big=0x7f080af0;

        public static final int module_studypark_report_star=0x7f080af1;

        public static final int module_studypark_report_star_gray=0x7f080af2;

        /**
         * Shape names carry their styling in the name only: corner radius, stroke width and colour
         * slot. The int itself holds none of that, so changing the shape file behind this ID keeps
         * the same constant while the drawn result changes.
         */
        public static final int module_studypark_shape_c12_corner360dp_stroke_white_1dp=0x7f080af3;

        public static final int module_studypark_shape_c12_corner8dp=0x7f080af4;

        public static final int module_studypark_shape_corner360dp_stroke_c5_1px=0x7f080af5;

        public static final int module_studypark_shape_learing_tag=0x7f080af6;

        public static final int module_studypark_shape_learing_tag2=0x7f080af7;

        public static final int module_studypark_shape_recommon_tag=0x7f080af8;

        public static final int module_studypark_shape_white_corner12dp=0x7f080af9;

        public static final int module_studypark_shape_white_corner360dp=0x7f080afa;

        public static final int module_studypark_shape_white_corner4dp_stroke_c6_1px=0x7f080afb;

        public static final int module_studypark_shipin_icon_up=0x7f080afc;

        public static final int module_studypark_sole_bg=0x7f080afd;

        public static final int module_studypark_star_bg=0x7f080afe;

        public static final int module_studypark_tag_main_course=0x7f080aff;

        public static final int module_studypark_train_audio_ripple=0x7f080b00;

        public static final int module_studypark_video_blurry_bg=0x7f080b01;

        public static final int module_studypark_video_sign_jiazai=0x7f080b02;

        /**
         * Last entry of the module_studypark group, with index 0x0b03 (2819). Counting from 0x0ab2
         * (2738), the group holds 2819 − 2738 + 1 = 82 constants. The next entry starts the
         * module_viparea group at 0x0b04.
         */
        public static final int module_studypark_white_9=0x7f080b03;

        /**
         * This name has a double underscore and still opens the module_viparea group. At the first
         * differing character '_' (0x5F) compares below every lowercase letter (0x61 and up). So
         * module_viparea__icon_tag_gray sorts before module_viparea_activity_vip_center_title.
         */
        public static final int module_viparea__icon_tag_gray=0x7f080b04;

        public static final int module_viparea_activity_vip_center_title=0x7f080b05;

        public static final int module_viparea_avatar_frame_svip=0x7f080b06;

        public static final int module_viparea_avatar_frame_vip=0x7f080b07;

        public static final int module_viparea_bg13dp_light_black=0x7f080b08;

        public static final int module_viparea_bg_10dp_light_white=0x7f080b09;

        public static final int module_viparea_bg_16dp=0x7f080b0a;

        public static final int module_viparea_bg_16dp_2=0x7f080b0b;

        public static final int module_viparea_bg_ad_radius_4dp=0x7f080b0c;

        public static final int module_viparea_bg_blue_course=0x7f080b0d;

        public static final int module_viparea_bg_blue_course_shadow=0x7f080b0e;

        public static final int module_viparea_bg_bottom_corner_8dp_white=0x7f080b0f;

        public static final int module_viparea_bg_c11_radius_360dp=0x7f080b10;

        /**
         * The hex-like tail b4885b is part of the name and is not read by any code here. Whatever
         * colour the drawable really uses comes from its resource file, not from this constant.
         */
        public static final int module_viparea_bg_c16_radius_4dp_stroke_b4885b=0x7f080b11;

        public static final int module_viparea_bg_c16_radius_4dp_stroke_c14=0x7f080b12;

        public static final int module_viparea_bg_c16_radius_4dp_stroke_c14_help=0x7f080b13;

        public static final int module_viparea_bg_c16_radius_4dp_svip_privilege=0x7f080b14;

        public static final int module_viparea_bg_c1_radius_100dp=0x7f080b15;

        public static final int module_viparea_bg_c20_radius_360dp=0x7f080b16;

        public static final int module_viparea_bg_c22_radius_360dp=0x7f080b17;

        public static final int module_viparea_bg_c29_radius_10dp_top=0x7f080b18;

        public static final int module_viparea_bg_center_svip=0x7f080b19;

        public static final int module_viparea_bg_center_vip=0x7f080b1a;

        public static final int module_viparea_bg_center_vip_corner22=0x7f080b1b;

        public static final int module_viparea_bg_coner_4dp_f5f8f8=0x7f080b1c;

        public static final int module_viparea_bg_corner24dp_c1=0x7f080b1d;

        public static final int module_viparea_bg_corner2dp_c10=0x7f080b1e;

        public static final int module_viparea_bg_corner_100dp_c1=0x7f080b1f;

        public static final int module_viparea_bg_corner_100dp_c1_line=0x7f080b20;

        public static final int module_viparea_bg_corner_20dp_white=0x7f080b21;

        /**
         * The four coupon backgrounds for blue, gray, red and yellow take consecutive IDs
         * 0x7f080b22 to 0x7f080b25 only because of alphabetical order. A caller choosing among
         * them by state should name each constant directly rather than add an offset to the first.
         * A new name inserted between them would break such arithmetic.
         */
        public static final int module_viparea_bg_coupon_blue=0x7f080b22;

        public static final int module_viparea_bg_coupon_gray=0x7f080b23;

        public static final int module_viparea_bg_coupon_red=0x7f080b24;

        public static final int module_viparea_bg_coupon_yellow=0x7f080b25;

        public static final int module_viparea_bg_course_shadow=0x7f080b26;

        public static final int module_viparea_bg_cx_radius_360dp=0x7f080b27;

        public static final int module_viparea_bg_d8d8d8_radius_100dp=0x7f080b28;

        public static final int module_viparea_bg_dialog_vip_activity_top=0x7f080b29;

        public static final int module_viparea_bg_f8_r2dp=0x7f080b2a;

        public static final int module_viparea_bg_fff0fff0_radius_100dp=0x7f080b2b;

        public static final int module_viparea_bg_grey_corner5dp_left_bottom=0x7f080b2c;

        public static final int module_viparea_bg_head=0x7f080b2d;

        public static final int module_viparea_bg_identity_details_unuse=0x7f080b2e;

        public static final int module_viparea_bg_identity_details_use=0x7f080b2f;

        public static final int module_viparea_bg_oval_stroke_c4=0x7f080b30;

        public static final int module_viparea_bg_package_update_vip_hint=0x7f080b31;

        public static final int module_viparea_bg_placeholder_avatar=0x7f080b32;

        public static final int module_viparea_bg_placeholder_default=0x7f080b33;

        public static final int module_viparea_bg_protocol_radius_2dp=0x7f080b34;

        public static final int module_viparea_bg_simpledialog_cancel=0x7f080b35;

        public static final int module_viparea_bg_simpledialog_confirm=0x7f080b36;

        /**
         * The svip and vip index backgrounds come in pairs with a _choose variant and an
         * un_selected variant. Here they are spread apart: bg_svip_index at 0x7f080b37,
         * bg_un_selected_svip_index at 0x7f080b3d, bg_vip_index at 0x7f080b42. Grouping follows
         * sort order, not meaning.
         */
        public static final int module_viparea_bg_svip_index=0x7f080b37;

        public static final int module_viparea_bg_svip_index_choose=0x7f080b38;

        public static final int module_viparea_bg_sviphome_title_bar_shape=0x7f080b39;

        public static final int module_viparea_bg_title_shape=0x7f080b3a;

        public static final int module_viparea_bg_to_use_svip=0x7f080b3b;

        public static final int module_viparea_bg_to_use_vip=0x7f080b3c;

        public static final int module_viparea_bg_un_selected_svip_index=0x7f080b3d;

        public static final int module_viparea_bg_un_selected_vip_index=0x7f080b3e;

        public static final int module_viparea_bg_update_vip=0x7f080b3f;

        public static final int module_viparea_bg_update_vip_buttton=0x7f080b40;

        public static final int module_viparea_bg_vip_activity_bottom=0x7f080b41;

        public static final int module_viparea_bg_vip_index=0x7f080b42;

        public static final int module_viparea_bg_vip_index_choose=0x7f080b43;

        public static final int module_viparea_bg_vip_package=0x7f080b44;

        public static final int module_viparea_bg_vip_rights=0x7f080b45;

        public static final int module_viparea_bg_viphome_title_bar_shape=0x7f080b46;

        public static final int module_viparea_bg_white_corner5dp=0x7f080b47;

        public static final int module_viparea_bg_white_corner5dp_left_bottom=0x7f080b48;

        public static final int module_viparea_bg_white_radius_10dp_20dp=0x7f080b49;

        public static final int module_viparea_bg_white_radius_40dp=0x7f080b4a;

        public static final int module_viparea_bg_white_radius_4dp_stroke_c4=0x7f080b4b;

        /**
         * Selector constants such as choose_pay_selector and pay_check_selector (0x7f080b80) are
         * ordinary entries. Whether a view shows a checked or unchecked look is decided inside the
         * drawable, while the caller only ever passes this single ID.
         */
        public static final int module_viparea_choose_pay_selector=0x7f080b4c;

        public static final int module_viparea_clock_icon_question=0x7f080b4d;

        public static final int module_viparea_dubbing_icon_balance=0x7f080b4e;

        public static final int module_viparea_dubbing_icon_selected=0x7f080b4f;

        public static final int module_viparea_dubbing_icon_unchecked=0x7f080b50;

        public static final int module_viparea_dubbing_icon_weixin=0x7f080b51;

        public static final int module_viparea_dubbing_icon_zhifubao=0x7f080b52;

        public static final int module_viparea_fz_bg_oval_c10_hollow=0x7f080b53;

        public static final int module_viparea_home_icon_vip_big=0x7f080b54;

        public static final int module_viparea_home_icon_vip_download=0x7f080b55;

        public static final int module_viparea_home_img_vip_bg=0x7f080b56;

        public static final int module_viparea_ic_activity_tag=0x7f080b57;

        public static final int module_viparea_ic_back_grey=0x7f080b58;

        public static final int module_viparea_ic_back_white=0x7f080b59;

        public static final int module_viparea_ic_banner_indicator_normal=0x7f080b5a;

        public static final int module_viparea_ic_banner_indicator_selected=0x7f080b5b;

        public static final int module_viparea_ic_default_avatar=0x7f080b5c;

        public static final int module_viparea_ic_discount=0x7f080b5d;

        public static final int module_viparea_ic_kefu=0x7f080b5e;

        public static final int module_viparea_ic_month_check_tip=0x7f080b5f;

        public static final int module_viparea_ic_protocl_arrow_right=0x7f080b60;

        /**
         * IDs are unique within this class: each field gets a distinct low 16-bit index, and no
         * two fields here share a value. Comparing an int from a view tag or callback against
         * these constants with == is therefore unambiguous among the fields shown.
         */
        public static final int module_viparea_ic_rank_city_normal=0x7f080b61;

        public static final int module_viparea_ic_svip_icon_small=0x7f080b62;

        public static final int module_viparea_ic_svip_img_card=0x7f080b63;

        public static final int module_viparea_ic_svip_img_head=0x7f080b64;

        public static final int module_viparea_ic_svip_logo=0x7f080b65;

        public static final int module_viparea_ic_svip_logo_short=0x7f080b66;

        public static final int module_viparea_ic_svip_privilege_tag=0x7f080b67;

        public static final int module_viparea_ic_svip_tag=0x7f080b68;

        public static final int module_viparea_ic_tip_check=0x7f080b69;

        public static final int module_viparea_ic_tip_check_selector=0x7f080b6a;

        public static final int module_viparea_ic_tip_checked=0x7f080b6b;

        public static final int module_viparea_ic_vip_icon_arrowdown=0x7f080b6c;

        public static final int module_viparea_ic_vip_icon_arrowup=0x7f080b6d;

        public static final int module_viparea_ic_vip_icon_small=0x7f080b6e;

        public static final int module_viparea_ic_vip_img_card=0x7f080b6f;

        public static final int module_viparea_ic_vip_img_head=0x7f080b70;

        public static final int module_viparea_ic_vip_logo=0x7f080b71;

        public static final int module_viparea_ic_vip_logo_short=0x7f080b72;

        public static final int module_viparea_ic_vip_tag=0x7f080b73;

        public static final int module_viparea_icon_filter_selected=0x7f080b74;

        public static final int module_viparea_icon_more=0x7f080b75;

        public static final int module_viparea_icon_pay_coupon=0x7f080b76;

        public static final int module_viparea_icon_question=0x7f080b77;

        public static final int module_viparea_icon_refresh=0x7f080b78;

        public static final int module_viparea_img_circle_c1=0x7f080b79;

        public static final int module_viparea_img_circle_c7=0x7f080b7a;

        public static final int module_viparea_img_circle_c8=0x7f080b7b;

        public static final int module_viparea_img_circle_white=0x7f080b7c;

        public static final int module_viparea_img_default_avatar=0x7f080b7d;

        public static final int module_viparea_my_icon_arrow=0x7f080b7e;

        public static final int module_viparea_package_tag=0x7f080b7f;

        /**
         * From 0x7f080b5c to 0x7f080b7d there are both ic_default_avatar and img_default_avatar.
         * These are two separate entries with separate IDs, 0x0b5c and 0x0b7d. Using one in place
         * of the other loads a different image.
         */
        public static final int module_viparea_pay_check_selector=0x7f080b80;

        public static final int module_viparea_play_icon_scholarship=0x7f080b81;

        public static final int module_viparea_renew_radius_10dp=0x7f080b82;

        public static final int module_viparea_rounder_toast_shape=0x7f080b83;

        public static final int module_viparea_selector_category_tag_1=0x7f080b84;

        public static final int module_viparea_shape_c29_corner2dp=0x7f080b85;

        public static final int module_viparea_shape_mouth_package_white=0x7f080b86;

        public static final int module_viparea_shape_mouth_package_white_16dp=0x7f080b87;

        public static final int module_viparea_shape_open_vip=0x7f080b88;

        public static final int module_viparea_shape_white_corner4dp=0x7f080b89;

        public static final int module_viparea_square_bg_gray_18dp=0x7f080b8a;

        public static final int module_viparea_square_bg_green_18dp=0x7f080b8b;

        public static final int module_viparea_svip_id_background=0x7f080b8c;

        public static final int module_viparea_svip_img_cardtag=0x7f080b8d;

        public static final int module_viparea_tips_svip_jiangjie_small=0x7f080b8e;

        public static final int module_viparea_title_back=0x7f080b8f;

        public static final int module_viparea_title_can_go_desc=0x7f080b90;

        public static final int module_viparea_update_vip_desc=0x7f080b91;

        public static final int module_viparea_vip_description=0x7f080b92;

        public static final int module_viparea_vip_icon_huaweipay=0x7f080b93;

        public static final int module_viparea_vip_icon_mipay=0x7f080b94;

        public static final int module_viparea_vip_icon_tag_gray=0x7f080b95;

        public static final int module_viparea_vip_icon_yinlian=0x7f080b96;

        public static final int module_viparea_vip_icon_yunpay=0x7f080b97;

        public static final int module_viparea_vip_id_background=0x7f080b98;

        public static final int module_viparea_vip_img_cardtag=0x7f080b99;

        public static final int module_viparea_vip_img_splitline=0x7f080b9a;

        /**
         * Last module_viparea entry, index 0x0b9b (2971). The group thus runs from 2820 to 2971,
         * that is 152 constants.
         */
        public static final int module_viparea_vip_img_xianshi=0x7f080b9b;

        /**
         * This name sorts after every module_ name because the third characters differ, 'd' (0x64)
         * against 'u' (0x75). That places it after module_viparea_vip_img_xianshi and before
         * msg_box_down, since 'o' sorts before 's' at the second character.
         */
        public static final int moudle_vipaarea_icon_filter_normal=0x7f080b9c;

        public static final int msg_box_down=0x7f080b9d;

        /**
         * The mtrl_ entries run from 0x7f080b9e to 0x7f080ba6, nine IDs. They sit in the same
         * numeric space as the app's own drawables, so they are referenced the same way as any
         * other constant in this class.
         */
        public static final int mtrl_dialog_background=0x7f080b9e;

        public static final int mtrl_dropdown_arrow=0x7f080b9f;

        public static final int mtrl_ic_arrow_drop_down=0x7f080ba0;

        public static final int mtrl_ic_arrow_drop_up=0x7f080ba1;

        public static final int mtrl_ic_cancel=0x7f080ba2;

        public static final int mtrl_ic_error=0x7f080ba3;

        public static final int mtrl_popupmenu_background=0x7f080ba4;

        public static final int mtrl_popupmenu_background_dark=0x7f080ba5;

        public static final int mtrl_tabs_default_indicator=0x7f080ba6;

        public static final int my_icon_arrow=0x7f080ba7;

        public static final int my_icon_emoji=0x7f080ba8;

        public static final int my_icon_keyboard=0x7f080ba9;

        public static final int my_icon_master_small=0x7f080baa;

        public static final int my_icon_more=0x7f080bab;

        public static final int my_icon_more02=0x7f080bac;

        public static final int my_icon_people_alreadyadd=0x7f080bad;

        public static final int my_icon_peoplelist_exadd=0x7f080bae;

        public static final int my_icon_share=0x7f080baf;

        public static final int my_icon_share2=0x7f080bb0;

        public static final int my_icon_share_gray=0x7f080bb1;

        public static final int my_icon_teacher_big=0x7f080bb2;

        public static final int my_icon_teacher_mid=0x7f080bb3;

        public static final int my_icon_teacher_small=0x7f080bb4;

        public static final int my_img_bg01=0x7f080bb5;

        public static final int my_img_bg02=0x7f080bb6;

        public static final int my_img_default=0x7f080bb7;

        public static final int my_img_mask_collected=0x7f080bb8;

        /**
         * The values carry no module boundary. my_img_mask_collected ends at 0x7f080bb8 and this
         * entry follows at 0x7f080bb9, so the constants depend only on the full sorted name list
         * across all sources.
         */
        public static final int mz_push_notification_small_icon=0x7f080bb9;

        public static final int nature_icon_back_black=0x7f080bba;

        public static final int nature_icon_back_white=0x7f080bbb;

        public static final int nature_icon_more_gray=0x7f080bbc;

        public static final int nature_icon_more_white=0x7f080bbd;

        public static final int nav_icon_back_black=0x7f080bbe;

        public static final int nav_icon_back_white=0x7f080bbf;

        public static final int nav_icon_back_white02=0x7f080bc0;

        public static final int nav_icon_close_black=0x7f080bc1;

        public static final int nav_icon_close_white02=0x7f080bc2;

        public static final int nav_icon_guangchang_grey=0x7f080bc3;

        public static final int nav_icon_guangchang_white=0x7f080bc4;

        public static final int nav_icon_guangchangtxt_grey=0x7f080bc5;

        public static final int nav_icon_guangchangtxt_white=0x7f080bc6;

        public static final int nav_icon_more_black=0x7f080bc7;

        public static final int nav_icon_more_white=0x7f080bc8;

        public static final int nav_icon_more_white02=0x7f080bc9;

        public static final int nav_icon_msg_black=0x7f080bca;

        public static final int nav_icon_msg_white=0x7f080bcb;

        public static final int nav_icon_search=0x7f080bcc;

        public static final int nav_icon_setting=0x7f080bcd;

        public static final int nav_icon_setting_black=0x7f080bce;

        public static final int navigation_empty_icon=0x7f080bcf;

        /**
         * The twelve netload frames hold consecutive values 0x7f080bd0 through 0x7f080bdb. For
         * example, netload_07 is 0x0bd0 + 6 = 0x0bd6. That holds for these values as shown but is
         * not promised by the class, so a frame sequence should list each constant rather than
         * compute netload_01 + i.
         */
        public static final int netload_01=0x7f080bd0;

        public static final int netload_02=0x7f080bd1;

        public static final int netload_03=0x7f080bd2;

        public static final int netload_04=0x7f080bd3;

        public static final int netload_05=0x7f080bd4;

        public static final int netload_06=0x7f080bd5;

        public static final int netload_07=0x7f080bd6;

        public static final int netload_08=0x7f080bd7;

        public static final int netload_09=0x7f080bd8;

        public static final int netload_10=0x7f080bd9;

        public static final int netload_11=0x7f080bda;

        public static final int netload_12=0x7f080bdb;

        /**
         * After netload_12 (0x0bdb) the sequence continues at 0x0bdc with no gap. Removing any
         * frame above would lower this and every later value by one after regeneration, which is
         * one more reason callers should not cache raw numbers.
         */
        public static final int new_home_item_more=0x7f080bdc;

        public static final int new_words=0x7f080bdd;

        public static final int new_words_list_empty=0x7f080bde;

        public static final int new_words_sys_add=0x7f080bdf;

        public static final int new_words_user_add=0x7f080be0;

        public static final int news_xiaoqujun=0x7f080be1;

        public static final int no_networdk_icon=0x7f080be2;

        public static final int norecording=0x7f080be3;

        /**
         * The notification_ entries span 0x7f080be4 to 0x7f080bee, eleven IDs. Short prefixes sort
         * first: notification_bg (0x0be5) before notification_bg_low (0x0be6) before
         * notification_bg_low_normal (0x0be7).
         */
        public static final int notification_action_background=0x7f080be4;

        public static final int notification_bg=0x7f080be5;

        public static final int notification_bg_low=0x7f080be6;

        public static final int notification_bg_low_normal=0x7f080be7;

        public static final int notification_bg_low_pressed=0x7f080be8;

        public static final int notification_bg_normal=0x7f080be9;

        public static final int notification_bg_normal_pressed=0x7f080bea;

        public static final int notification_icon_background=0x7f080beb;

        public static final int notification_template_icon_bg=0x7f080bec;

        public static final int notification_template_icon_low_bg=0x7f080bed;

        public static final int notification_tile_bg=0x7f080bee;

        public static final int notify_panel_notification_icon_bg=0x7f080bef;

        /**
         * The one_ entries begin at index 0x0bf0 (3056). They include one_a_sel, which sorts
         * between one_a and one_b because the shorter name one_a is its prefix.
         */
        public static final int one_a=0x7f080bf0;

        public static final int one_a_sel=0x7f080bf1;

        public static final int one_b=0x7f080bf2;

        public static final int one_c=0x7f080bf3;

        /**
         * Final constant in this class, index 0x0bf4 (3060). From 2738 to 3060 inclusive gives
         * 3060 − 2738 + 1 = 323 fields, matching the number declared above with no skipped index.
         */
        public static final int one_d=0x7f080bf4;
}
