/*
 * Holds a block of named integer identifiers as public static final int fields of a final class
 * that has no methods and no instance state. Each value is a hexadecimal literal exactly one
 * greater than the field above it, from 0x7f090d16 up to 0x7f090ee9. The names rise in
 * character-code order alongside the values. Every field is a compile-time constant, so code that
 * reads one has the number copied into its own class file when compiled. A changed value here
 * reaches only the callers that are rebuilt.
 */
package com.prilavex.child.peiyin;

/**
 * The final modifier forbids subclasses. No constructor is written, so the compiler supplies a
 * public no-argument one; an instance could be made but would carry nothing, and every field is
 * reached through the class name. Each value is written out as its own literal rather than
 * computed from a neighbour. Inserting, removing or reordering a line therefore shifts no other
 * value, but a new entry needs a literal that no existing field already holds.
 */
public final class R$id {
    /**
     * First and lowest value in the block. The top byte 0x7f is below 0x80, so the sign bit is
     * clear and the int is positive: 0x7f000000 is 2130706432, 0x090d16 is 593174, and the sum is
     * 2131299606. No two fields share a value, so any set of them can serve as case labels in one
     * switch without a duplicate-label compile error.
     */
    public static final int triangle=0x7f090d16;
    /**
     * One above the previous line: 0x7f090d16 + 1 = 0x7f090d17. The name sorts after triangle
     * because after the shared 't', 'v' (118) comes after 'r' (114).
     */
    public static final int tv=0x7f090d17;
    /**
     * A name that is a strict prefix of another sorts first, so tv comes before tv1. The digit '1'
     * (49) is below 'A' (65), so tv1 also precedes tvAboutUs on the next line.
     */
    public static final int tv1=0x7f090d18;
    public static final int tvAboutUs=0x7f090d19;
    public static final int tvAddWord=0x7f090d1a;
    public static final int tvAniStarName=0x7f090d1b;
    public static final int tvAttrKeyName=0x7f090d1c;
    public static final int tvBindPhone=0x7f090d1d;
    public static final int tvBindQQ=0x7f090d1e;
    public static final int tvBindWechat=0x7f090d1f;
    public static final int tvBindWeibo=0x7f090d20;
    public static final int tvChangeUserInfo=0x7f090d21;
    public static final int tvClassMsgCount=0x7f090d22;
    public static final int tvClose=0x7f090d23;
    public static final int tvCode=0x7f090d24;
    public static final int tvCoherent=0x7f090d25;
    public static final int tvCoherentScore=0x7f090d26;
    /**
     * Two names differing only by a trailing letter carry the neighbouring values 0x7f090d27 and
     * 0x7f090d28. Both are plain ints, so the compiler cannot tell if one is used where the other
     * was meant; the call just refers to a different identifier.
     */
    public static final int tvCollect=0x7f090d27;
    public static final int tvCollects=0x7f090d28;
    public static final int tvCommentCount=0x7f090d29;
    public static final int tvComplete=0x7f090d2a;
    public static final int tvDate=0x7f090d2b;
    public static final int tvDelete=0x7f090d2c;
    public static final int tvDownlaod=0x7f090d2d;
    public static final int tvDuration=0x7f090d2e;
    public static final int tvEvaluation=0x7f090d2f;
    public static final int tvExpirationDate=0x7f090d30;
    public static final int tvFindPwd=0x7f090d31;
    public static final int tvFollowCount=0x7f090d32;
    public static final int tvGrade=0x7f090d33;
    public static final int tvGradeName=0x7f090d34;
    public static final int tvLearnCount=0x7f090d35;
    public static final int tvLevel=0x7f090d36;
    public static final int tvLevelTip=0x7f090d37;
    public static final int tvLikeCount=0x7f090d38;
    public static final int tvMagicStone=0x7f090d39;
    public static final int tvMessageDes=0x7f090d3a;
    public static final int tvMessageTime=0x7f090d3b;
    public static final int tvMsg=0x7f090d3c;
    public static final int tvNickName=0x7f090d3d;
    /**
     * tvPercent (0x7f090d3e) and tv_percent further down (0x7f090ec2) are separate constants. Java
     * identifiers are case- and underscore-sensitive, and the two values differ by 0xec2 - 0xd3e =
     * 0x184 = 388 positions.
     */
    public static final int tvPercent=0x7f090d3e;
    public static final int tvPhonetic=0x7f090d3f;
    public static final int tvRedeem=0x7f090d40;
    public static final int tvResetFilter=0x7f090d41;
    public static final int tvShare=0x7f090d42;
    public static final int tvShareCount=0x7f090d43;
    /**
     * Spelled as it stands. References elsewhere must match this exact identifier, because a
     * constant reference binds to the name at compile time.
     */
    public static final int tvShool=0x7f090d44;
    public static final int tvSrtVideoTitle=0x7f090d45;
    public static final int tvSubTitle=0x7f090d46;
    public static final int tvSureFilter=0x7f090d47;
    public static final int tvTag=0x7f090d48;
    public static final int tvThesaurus=0x7f090d49;
    public static final int tvTime=0x7f090d4a;
    public static final int tvTimeLength=0x7f090d4b;
    public static final int tvTip=0x7f090d4c;
    public static final int tvTitle=0x7f090d4d;
    public static final int tvToday=0x7f090d4e;
    public static final int tvTop=0x7f090d4f;
    public static final int tvTranslate=0x7f090d50;
    public static final int tvViews=0x7f090d51;
    public static final int tvWeTagLeft=0x7f090d52;
    public static final int tvWeTagRight=0x7f090d53;
    /**
     * Last of the camel-case names. The next line begins the underscore names because 'W' (87) is
     * below '_' (95), and every upper-case letter is below '_'.
     */
    public static final int tvWord=0x7f090d54;
    /**
     * Sorts before tv_accuracy because 'L' (76) is below 'a' (97). The ordering compares raw
     * character codes, not letters regardless of case. Value 0x7f090d55 is one above tvWord's
     * 0x7f090d54.
     */
    public static final int tv_Launch=0x7f090d55;
    public static final int tv_accuracy=0x7f090d56;
    public static final int tv_accuracy_rate=0x7f090d57;
    public static final int tv_action_follow=0x7f090d58;
    public static final int tv_activity_price=0x7f090d59;
    public static final int tv_ad_tag=0x7f090d5a;
    public static final int tv_add_album=0x7f090d5b;
    public static final int tv_add_black_list=0x7f090d5c;
    public static final int tv_add_class=0x7f090d5d;
    public static final int tv_add_download=0x7f090d5e;
    public static final int tv_add_task=0x7f090d5f;
    public static final int tv_add_to_book=0x7f090d60;
    public static final int tv_add_to_book_error=0x7f090d61;
    public static final int tv_add_to_book_small=0x7f090d62;
    public static final int tv_advance=0x7f090d63;
    public static final int tv_age=0x7f090d64;
    public static final int tv_aggregate_count=0x7f090d65;
    public static final int tv_agree=0x7f090d66;
    public static final int tv_agreement=0x7f090d67;
    public static final int tv_ai_correction=0x7f090d68;
    public static final int tv_ai_error=0x7f090d69;
    public static final int tv_ai_srt_tip=0x7f090d6a;
    public static final int tv_ai_symbols=0x7f090d6b;
    public static final int tv_album=0x7f090d6c;
    public static final int tv_album_name=0x7f090d6d;
    public static final int tv_album_num=0x7f090d6e;
    public static final int tv_album_tag=0x7f090d6f;
    public static final int tv_album_title=0x7f090d70;
    public static final int tv_alipay_title=0x7f090d71;
    /**
     * tv_all (0x7f090d72) precedes tv_all_reply (0x7f090d73) by the prefix rule: the shorter name
     * ends first and so sorts lower.
     */
    public static final int tv_all=0x7f090d72;
    public static final int tv_all_reply=0x7f090d73;
    public static final int tv_already_bought=0x7f090d74;
    /**
     * Locating an entry by value: 0xd75 - 0xd16 = 0x5f = 95. So tv_amount sits 95 places after
     * triangle and is the 96th constant in the block.
     */
    public static final int tv_amount=0x7f090d75;
    public static final int tv_analyse=0x7f090d76;
    public static final int tv_analysis=0x7f090d77;
    public static final int tv_app_intro=0x7f090d78;
    public static final int tv_app_name=0x7f090d79;
    public static final int tv_area_name=0x7f090d7a;
    public static final int tv_arrangement_count=0x7f090d7b;
    public static final int tv_assignment=0x7f090d7c;
    public static final int tv_audio=0x7f090d7d;
    public static final int tv_audio_count=0x7f090d7e;
    public static final int tv_audio_len=0x7f090d7f;
    public static final int tv_audio_time=0x7f090d80;
    public static final int tv_auth_mobile=0x7f090d81;
    public static final int tv_avg_core=0x7f090d82;
    public static final int tv_back=0x7f090d83;
    public static final int tv_bar_right=0x7f090d84;
    public static final int tv_bill_type=0x7f090d85;
    public static final int tv_birthday=0x7f090d86;
    public static final int tv_black_list_operation=0x7f090d87;
    public static final int tv_book=0x7f090d88;
    public static final int tv_bottom=0x7f090d89;
    public static final int tv_buy=0x7f090d8a;
    public static final int tv_buy_count=0x7f090d8b;
    public static final int tv_buy_desc=0x7f090d8c;
    public static final int tv_buy_desc_title=0x7f090d8d;
    public static final int tv_buy_explain=0x7f090d8e;
    public static final int tv_calss_name=0x7f090d8f;
    public static final int tv_camera=0x7f090d90;
    public static final int tv_camera_text=0x7f090d91;
    public static final int tv_cancel=0x7f090d92;
    public static final int tv_card_standard=0x7f090d93;
    public static final int tv_cdkey_id=0x7f090d94;
    public static final int tv_cdkey_title=0x7f090d95;
    public static final int tv_ch=0x7f090d96;
    /**
     * tv_changeVideo precedes tv_change_language because after "tv_change" the next character 'V'
     * (86) is below '_' (95). The values 0x7f090d97 and 0x7f090d98 follow that order.
     */
    public static final int tv_changeVideo=0x7f090d97;
    public static final int tv_change_language=0x7f090d98;
    public static final int tv_change_pwd=0x7f090d99;
    public static final int tv_chant=0x7f090d9a;
    public static final int tv_check_pay_result=0x7f090d9b;
    public static final int tv_check_user=0x7f090d9c;
    public static final int tv_chi=0x7f090d9d;
    public static final int tv_choose_times=0x7f090d9e;
    public static final int tv_class=0x7f090d9f;
    public static final int tv_class_average=0x7f090da0;
    public static final int tv_class_code=0x7f090da1;
    public static final int tv_class_grade=0x7f090da2;
    public static final int tv_class_id=0x7f090da3;
    public static final int tv_class_info=0x7f090da4;
    public static final int tv_class_manager=0x7f090da5;
    public static final int tv_class_member_num=0x7f090da6;
    public static final int tv_class_name=0x7f090da7;
    public static final int tv_class_num=0x7f090da8;
    public static final int tv_class_setting=0x7f090da9;
    public static final int tv_class_title=0x7f090daa;
    public static final int tv_clock_in=0x7f090dab;
    public static final int tv_close=0x7f090dac;
    public static final int tv_code_login=0x7f090dad;
    /**
     * Distinct from tvCollect (0x7f090d27). The lower-case underscore form here is 0x7f090dae,
     * 0x87 = 135 places later. The two can't be swapped without changing which identifier a caller
     * refers to.
     */
    public static final int tv_collect=0x7f090dae;
    public static final int tv_collection_like=0x7f090daf;
    public static final int tv_comment=0x7f090db0;
    public static final int tv_complete=0x7f090db1;
    public static final int tv_complete_auth=0x7f090db2;
    public static final int tv_complete_course_time=0x7f090db3;
    public static final int tv_complete_title=0x7f090db4;
    public static final int tv_completed=0x7f090db5;
    public static final int tv_concession_count=0x7f090db6;
    public static final int tv_concession_desc=0x7f090db7;
    public static final int tv_concession_title=0x7f090db8;
    public static final int tv_confirm=0x7f090db9;
    public static final int tv_content=0x7f090dba;
    /**
     * tv_content_1 follows tv_content by the prefix rule, so the numbered variant gets the next
     * value: 0x7f090dba + 1 = 0x7f090dbb.
     */
    public static final int tv_content_1=0x7f090dbb;
    public static final int tv_continue_count=0x7f090dbc;
    public static final int tv_continue_play=0x7f090dbd;
    public static final int tv_correct_sound=0x7f090dbe;
    public static final int tv_correct_sound_open=0x7f090dbf;
    public static final int tv_count=0x7f090dc0;
    public static final int tv_count_comment=0x7f090dc1;
    public static final int tv_count_course=0x7f090dc2;
    public static final int tv_count_down=0x7f090dc3;
    /**
     * As with tv_content_1, a trailing digit puts tv_count_down1 just after tv_count_down, at
     * 0x7f090dc4 against 0x7f090dc3.
     */
    public static final int tv_count_down1=0x7f090dc4;
    public static final int tv_count_dub=0x7f090dc5;
    public static final int tv_count_fans=0x7f090dc6;
    public static final int tv_count_follow=0x7f090dc7;
    public static final int tv_count_praise=0x7f090dc8;
    public static final int tv_coupon_tag=0x7f090dc9;
    public static final int tv_coupon_title=0x7f090dca;
    public static final int tv_course_complete_progress=0x7f090dcb;
    public static final int tv_course_count=0x7f090dcc;
    public static final int tv_course_title=0x7f090dcd;
    public static final int tv_create_time=0x7f090dce;
    public static final int tv_creating=0x7f090dcf;
    public static final int tv_credit_score=0x7f090dd0;
    public static final int tv_crystal_icon=0x7f090dd1;
    public static final int tv_day=0x7f090dd2;
    public static final int tv_day_number=0x7f090dd3;
    public static final int tv_desc=0x7f090dd4;
    public static final int tv_description=0x7f090dd5;
    public static final int tv_detail=0x7f090dd6;
    public static final int tv_diamonds=0x7f090dd7;
    public static final int tv_difficult=0x7f090dd8;
    public static final int tv_difficulty=0x7f090dd9;
    public static final int tv_discount=0x7f090dda;
    public static final int tv_discount_price=0x7f090ddb;
    public static final int tv_discount_ticket=0x7f090ddc;
    public static final int tv_discount_ticket_title=0x7f090ddd;
    public static final int tv_discount_vip=0x7f090dde;
    public static final int tv_discount_vip_title=0x7f090ddf;
    public static final int tv_div_line=0x7f090de0;
    public static final int tv_dlg_title=0x7f090de1;
    public static final int tv_do=0x7f090de2;
    public static final int tv_do_task=0x7f090de3;
    public static final int tv_done=0x7f090de4;
    public static final int tv_done_hint=0x7f090de5;
    public static final int tv_dont_use_coupon=0x7f090de6;
    public static final int tv_draft=0x7f090de7;
    public static final int tv_draftbox=0x7f090de8;
    public static final int tv_dub=0x7f090de9;
    public static final int tv_dub_count=0x7f090dea;
    public static final int tv_dub_name=0x7f090deb;
    public static final int tv_dub_score=0x7f090dec;
    public static final int tv_dub_time=0x7f090ded;
    public static final int tv_dubbing_core=0x7f090dee;
    public static final int tv_dubbing_core_title=0x7f090def;
    /**
     * tv_duration (0x7f090df0) and tvDuration (0x7f090d2e) are two independent constants despite
     * the matching words. A reference picks one by exact spelling and gets only that value.
     */
    public static final int tv_duration=0x7f090df0;
    public static final int tv_duration_open=0x7f090df1;
    public static final int tv_edit_user=0x7f090df2;
    public static final int tv_editor=0x7f090df3;
    public static final int tv_empty=0x7f090df4;
    public static final int tv_empty_hint2=0x7f090df5;
    public static final int tv_en=0x7f090df6;
    public static final int tv_en_phone=0x7f090df7;
    public static final int tv_end_time=0x7f090df8;
    public static final int tv_error=0x7f090df9;
    public static final int tv_error_word=0x7f090dfa;
    public static final int tv_error_word_more=0x7f090dfb;
    public static final int tv_evaluate=0x7f090dfc;
    public static final int tv_evaluate_count=0x7f090dfd;
    public static final int tv_example_cn=0x7f090dfe;
    public static final int tv_example_en=0x7f090dff;
    /**
     * The low hex digits roll over here: tv_example_en is 0x7f090dff, and adding one carries into
     * the next digit to give 0x7f090e00. The step is still exactly one, so the sequence has no gap
     * at this boundary.
     */
    public static final int tv_expire_time=0x7f090e00;
    public static final int tv_explain=0x7f090e01;
    public static final int tv_explanation=0x7f090e02;
    public static final int tv_fans=0x7f090e03;
    public static final int tv_fans_count=0x7f090e04;
    public static final int tv_filter=0x7f090e05;
    public static final int tv_find=0x7f090e06;
    public static final int tv_find_pwd=0x7f090e07;
    public static final int tv_finish_num=0x7f090e08;
    public static final int tv_fluency=0x7f090e09;
    public static final int tv_fm_album_num=0x7f090e0a;
    public static final int tv_fm_course_subtitle=0x7f090e0b;
    public static final int tv_fm_course_title=0x7f090e0c;
    public static final int tv_fm_hot_count=0x7f090e0d;
    public static final int tv_fm_rank=0x7f090e0e;
    public static final int tv_fm_rank_title=0x7f090e0f;
    public static final int tv_follow=0x7f090e10;
    public static final int tv_following=0x7f090e11;
    public static final int tv_foreign_open=0x7f090e12;
    public static final int tv_formulation=0x7f090e13;
    public static final int tv_formulation_value=0x7f090e14;
    public static final int tv_free_eval_tip=0x7f090e15;
    public static final int tv_fun_dubbing=0x7f090e16;
    public static final int tv_fun_dubbing_cn=0x7f090e17;
    public static final int tv_get_code=0x7f090e18;
    public static final int tv_go_dub=0x7f090e19;
    public static final int tv_go_more=0x7f090e1a;
    public static final int tv_go_setting=0x7f090e1b;
    public static final int tv_grade=0x7f090e1c;
    public static final int tv_grade_switch_tip=0x7f090e1d;
    public static final int tv_grammar=0x7f090e1e;
    public static final int tv_grammar_value=0x7f090e1f;
    public static final int tv_grasp=0x7f090e20;
    public static final int tv_great_show_count=0x7f090e21;
    public static final int tv_guide=0x7f090e22;
    public static final int tv_hard=0x7f090e23;
    public static final int tv_has_no=0x7f090e24;
    public static final int tv_have_subject=0x7f090e25;
    public static final int tv_head=0x7f090e26;
    public static final int tv_hide_title=0x7f090e27;
    public static final int tv_hint=0x7f090e28;
    public static final int tv_history=0x7f090e29;
    public static final int tv_hot=0x7f090e2a;
    /**
     * tv_hotest and tv_hottest both exist as separate entries. The first sorts lower because at
     * the fifth letter 'e' (101) is below 't' (116); their values are 0x7f090e2b and 0x7f090e2c.
     */
    public static final int tv_hotest=0x7f090e2b;
    public static final int tv_hottest=0x7f090e2c;
    public static final int tv_hour_after=0x7f090e2d;
    public static final int tv_hour_top=0x7f090e2e;
    public static final int tv_i_know=0x7f090e2f;
    public static final int tv_id=0x7f090e30;
    public static final int tv_identity=0x7f090e31;
    public static final int tv_if_hide=0x7f090e32;
    /**
     * The numbered names tv_include1 to tv_include3 take consecutive values 0x7f090e33 to
     * 0x7f090e35. Their digits sort in numeric order because '1' to '3' are ascending character
     * codes.
     */
    public static final int tv_include1=0x7f090e33;
    public static final int tv_include2=0x7f090e34;
    public static final int tv_include3=0x7f090e35;
    public static final int tv_index=0x7f090e36;
    public static final int tv_integral=0x7f090e37;
    public static final int tv_integrity=0x7f090e38;
    public static final int tv_into_course=0x7f090e39;
    public static final int tv_into_purchase=0x7f090e3a;
    public static final int tv_introduce=0x7f090e3b;
    public static final int tv_introduction=0x7f090e3c;
    /**
     * Worked position check: 0xe3d - 0xd16 = 0x127 = 295. This is the 296th constant, in line with
     * one step per field from triangle.
     */
    public static final int tv_invented_amount=0x7f090e3d;
    /**
     * tv_invide_student (0x7f090e3e) and tv_invite_student (0x7f090e41) are separate constants
     * three values apart. Each compiles on its own, so code naming either gets that one's number
     * with no warning.
     */
    public static final int tv_invide_student=0x7f090e3e;
    public static final int tv_invite=0x7f090e3f;
    public static final int tv_invite_code=0x7f090e40;
    public static final int tv_invite_student=0x7f090e41;
    public static final int tv_is_get=0x7f090e42;
    public static final int tv_item=0x7f090e43;
    public static final int tv_item_1=0x7f090e44;
    public static final int tv_item_2=0x7f090e45;
    public static final int tv_item_3=0x7f090e46;
    public static final int tv_jump=0x7f090e47;
    public static final int tv_keywords=0x7f090e48;
    public static final int tv_know_knowledge=0x7f090e49;
    public static final int tv_know_word=0x7f090e4a;
    public static final int tv_knowledge=0x7f090e4b;
    public static final int tv_knowledge_open=0x7f090e4c;
    public static final int tv_knowledge_title=0x7f090e4d;
    public static final int tv_last_login_type=0x7f090e4e;
    public static final int tv_last_login_type_title=0x7f090e4f;
    public static final int tv_last_semester=0x7f090e50;
    public static final int tv_last_srt=0x7f090e51;
    public static final int tv_last_translate=0x7f090e52;
    public static final int tv_learn_count=0x7f090e53;
    public static final int tv_learned_count=0x7f090e54;
    public static final int tv_learning=0x7f090e55;
    public static final int tv_left=0x7f090e56;
    public static final int tv_left_count=0x7f090e57;
    public static final int tv_len=0x7f090e58;
    public static final int tv_lesson=0x7f090e59;
    public static final int tv_lesson_count=0x7f090e5a;
    public static final int tv_lesson_title=0x7f090e5b;
    public static final int tv_letter=0x7f090e5c;
    public static final int tv_level_difficult=0x7f090e5d;
    public static final int tv_level_name=0x7f090e5e;
    public static final int tv_level_text=0x7f090e5f;
    public static final int tv_limit_count=0x7f090e60;
    public static final int tv_limit_sale=0x7f090e61;
    public static final int tv_list=0x7f090e62;
    public static final int tv_listen=0x7f090e63;
    public static final int tv_listen_value=0x7f090e64;
    public static final int tv_loading=0x7f090e65;
    public static final int tv_location=0x7f090e66;
    public static final int tv_look_more=0x7f090e67;
    public static final int tv_look_view=0x7f090e68;
    public static final int tv_master_count=0x7f090e69;
    public static final int tv_master_show=0x7f090e6a;
    public static final int tv_master_status=0x7f090e6b;
    public static final int tv_master_title=0x7f090e6c;
    public static final int tv_mastered=0x7f090e6d;
    public static final int tv_mean=0x7f090e6e;
    public static final int tv_mean_reference=0x7f090e6f;
    public static final int tv_means_china=0x7f090e70;
    public static final int tv_measure=0x7f090e71;
    public static final int tv_medal_count=0x7f090e72;
    public static final int tv_message=0x7f090e73;
    public static final int tv_minute_after=0x7f090e74;
    public static final int tv_minute_top=0x7f090e75;
    public static final int tv_modify_info=0x7f090e76;
    public static final int tv_money=0x7f090e77;
    public static final int tv_month_protocol=0x7f090e78;
    public static final int tv_moon_desc=0x7f090e79;
    public static final int tv_moon_discount_price=0x7f090e7a;
    public static final int tv_more=0x7f090e7b;
    public static final int tv_my=0x7f090e7c;
    public static final int tv_my_balance=0x7f090e7d;
    public static final int tv_my_balance_title=0x7f090e7e;
    public static final int tv_my_box=0x7f090e7f;
    public static final int tv_my_message=0x7f090e80;
    public static final int tv_my_name=0x7f090e81;
    public static final int tv_my_vip=0x7f090e82;
    public static final int tv_my_vip_time=0x7f090e83;
    public static final int tv_name=0x7f090e84;
    public static final int tv_nature_title=0x7f090e85;
    public static final int tv_new=0x7f090e86;
    public static final int tv_new_word=0x7f090e87;
    public static final int tv_new_words_complete=0x7f090e88;
    public static final int tv_new_words_complete_tip=0x7f090e89;
    public static final int tv_new_words_info=0x7f090e8a;
    public static final int tv_newest=0x7f090e8b;
    /**
     * tv_newxt precedes tv_next because at the sixth character 'w' (119) is below 'x' (120). They
     * hold 0x7f090e8c and 0x7f090e8d.
     */
    public static final int tv_newxt=0x7f090e8c;
    public static final int tv_next=0x7f090e8d;
    public static final int tv_next_semester=0x7f090e8e;
    public static final int tv_next_srt=0x7f090e8f;
    public static final int tv_next_stage=0x7f090e90;
    public static final int tv_next_title=0x7f090e91;
    public static final int tv_next_translate=0x7f090e92;
    /**
     * tv_nick_name (0x7f090e93) sorts before tv_nickname (0x7f090e94) because '_' (95) is below
     * 'n' (110). tvNickName above (0x7f090d3d) is a third, unrelated constant.
     */
    public static final int tv_nick_name=0x7f090e93;
    public static final int tv_nickname=0x7f090e94;
    public static final int tv_no_code=0x7f090e95;
    public static final int tv_no_more=0x7f090e96;
    public static final int tv_no_rank_data=0x7f090e97;
    public static final int tv_no_share=0x7f090e98;
    public static final int tv_not_like=0x7f090e99;
    public static final int tv_not_open_yet=0x7f090e9a;
    public static final int tv_not_wifi=0x7f090e9b;
    public static final int tv_notify=0x7f090e9c;
    public static final int tv_now_time=0x7f090e9d;
    public static final int tv_num=0x7f090e9e;
    public static final int tv_number=0x7f090e9f;
    public static final int tv_ok=0x7f090ea0;
    /**
     * Another position check: 0xea1 - 0xd16 = 0x18b = 395, so tv_one_dub_tip is the 396th field.
     */
    public static final int tv_one_dub_tip=0x7f090ea1;
    public static final int tv_open=0x7f090ea2;
    public static final int tv_open_delay_now=0x7f090ea3;
    public static final int tv_open_detail=0x7f090ea4;
    public static final int tv_open_right_now=0x7f090ea5;
    public static final int tv_open_svip=0x7f090ea6;
    public static final int tv_open_vip=0x7f090ea7;
    public static final int tv_open_vip_tip=0x7f090ea8;
    public static final int tv_operation=0x7f090ea9;
    /**
     * tv_option (0x7f090eaa) comes first by the prefix rule. tv_option_1 to tv_option_4 then take
     * the four following values 0x7f090eab to 0x7f090eae in digit order.
     */
    public static final int tv_option=0x7f090eaa;
    public static final int tv_option_1=0x7f090eab;
    public static final int tv_option_2=0x7f090eac;
    public static final int tv_option_3=0x7f090ead;
    public static final int tv_option_4=0x7f090eae;
    public static final int tv_origin=0x7f090eaf;
    public static final int tv_original_price=0x7f090eb0;
    public static final int tv_original_sound=0x7f090eb1;
    public static final int tv_other_feedback=0x7f090eb2;
    public static final int tv_other_reply=0x7f090eb3;
    public static final int tv_out_of_date=0x7f090eb4;
    public static final int tv_over=0x7f090eb5;
    public static final int tv_page=0x7f090eb6;
    public static final int tv_paragraph=0x7f090eb7;
    public static final int tv_part=0x7f090eb8;
    public static final int tv_part_1=0x7f090eb9;
    public static final int tv_pass=0x7f090eba;
    public static final int tv_pay=0x7f090ebb;
    public static final int tv_pay_amount=0x7f090ebc;
    public static final int tv_pay_desc=0x7f090ebd;
    public static final int tv_pay_desc_title=0x7f090ebe;
    public static final int tv_pay_name=0x7f090ebf;
    public static final int tv_pay_name_title=0x7f090ec0;
    public static final int tv_people=0x7f090ec1;
    /**
     * Counterpart in naming only to tvPercent (0x7f090d3e). This underscore form is 0x7f090ec2, a
     * different number, so the two are not interchangeable.
     */
    public static final int tv_percent=0x7f090ec2;
    public static final int tv_phone_number=0x7f090ec3;
    public static final int tv_phonetic=0x7f090ec4;
    public static final int tv_photo=0x7f090ec5;
    public static final int tv_pic_book=0x7f090ec6;
    public static final int tv_pic_name=0x7f090ec7;
    public static final int tv_picbook_read=0x7f090ec8;
    public static final int tv_picbook_read_time=0x7f090ec9;
    public static final int tv_picbook_title=0x7f090eca;
    public static final int tv_picbook_word=0x7f090ecb;
    public static final int tv_picture_book=0x7f090ecc;
    public static final int tv_plan_desc=0x7f090ecd;
    public static final int tv_plan_dif=0x7f090ece;
    public static final int tv_plan_title=0x7f090ecf;
    public static final int tv_play_count=0x7f090ed0;
    public static final int tv_play_progress=0x7f090ed1;
    public static final int tv_play_tag=0x7f090ed2;
    public static final int tv_praise=0x7f090ed3;
    public static final int tv_prefix=0x7f090ed4;
    public static final int tv_preview=0x7f090ed5;
    public static final int tv_price=0x7f090ed6;
    public static final int tv_price_title=0x7f090ed7;
    public static final int tv_privacy_content=0x7f090ed8;
    public static final int tv_private_msg_title=0x7f090ed9;
    public static final int tv_privilege=0x7f090eda;
    public static final int tv_privilege_title=0x7f090edb;
    public static final int tv_progress=0x7f090edc;
    public static final int tv_progress_percent=0x7f090edd;
    public static final int tv_pronounce=0x7f090ede;
    public static final int tv_pronounce_value=0x7f090edf;
    public static final int tv_prop_hint=0x7f090ee0;
    public static final int tv_publish=0x7f090ee1;
    public static final int tv_publish_show=0x7f090ee2;
    public static final int tv_publisher=0x7f090ee3;
    public static final int tv_purchase=0x7f090ee4;
    /**
     * The decimal form of these values stays just above 2131300000. For example 0x7f090ee5 is
     * 2130706432 + 589824 + 3813 = 2131300069, still well inside the positive int range.
     */
    public static final int tv_pwd_login=0x7f090ee5;
    public static final int tv_qq_login=0x7f090ee6;
    public static final int tv_qr_code_title=0x7f090ee7;
    public static final int tv_query_result=0x7f090ee8;
    /**
     * Last and highest value. 0x7f090ee9 - 0x7f090d16 = 0x1d3 = 467 steps, so the block has 467 +
     * 1 = 468 constants with no value skipped. In decimal the top value is 2131300073, exactly 467
     * above the first field's 2131299606.
     */
    public static final int tv_quit_app=0x7f090ee9;
}
