/*
 * Holds integer identifiers for Android resources, split into four nested holders by resource
 * kind: theme attributes, colors, booleans and dimensions. There is no behavior and no mutable
 * state, so code elsewhere only reads these public static final fields. Within each holder the
 * names are in ASCII order and the values rise by one per field. The four value ranges never
 * overlap, so every constant in the class is distinct. Each field carries the matching androidx
 * typed-resource annotation, so lint can flag an identifier of one kind that is passed where
 * another kind is expected.
 */
package com.fz.childmodule.studynavigation;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

/**
 * The outer class is final and declares no constructor, so Java gives it a public no-argument one,
 * but an instance would hold nothing because all data lives in static fields of the nested
 * classes. Every field is a primitive int initialized with a literal, which makes it a constant
 * variable in Java terms. The compiler copies that value into each class that reads it, so a
 * changed value reaches other classes only after they are recompiled as well.
 */
public final class R2 {
  public static final class attr {
    /**
     * First and lowest attribute entry. From here a field's value equals 55 plus its zero-based
     * position in this holder; for example, background sits at position 52 and so holds 55 + 52 =
     * 107.
     */
    @AttrRes
    public static final int actionBarDivider = 55;
    @AttrRes
    public static final int actionBarItemBackground = 56;
    @AttrRes
    public static final int actionBarPopupTheme = 57;
    @AttrRes
    public static final int actionBarSize = 58;
    @AttrRes
    public static final int actionBarSplitStyle = 59;
    @AttrRes
    public static final int actionBarStyle = 60;
    @AttrRes
    public static final int actionBarTabBarStyle = 61;
    @AttrRes
    public static final int actionBarTabStyle = 62;
    @AttrRes
    public static final int actionBarTabTextStyle = 63;
    @AttrRes
    public static final int actionBarTheme = 64;
    @AttrRes
    public static final int actionBarWidgetTheme = 65;
    @AttrRes
    public static final int actionButtonStyle = 66;
    @AttrRes
    public static final int actionDropDownStyle = 67;
    @AttrRes
    public static final int actionLayout = 68;
    @AttrRes
    public static final int actionMenuTextAppearance = 69;
    @AttrRes
    public static final int actionMenuTextColor = 70;
    @AttrRes
    public static final int actionModeBackground = 71;
    @AttrRes
    public static final int actionModeCloseButtonStyle = 72;
    @AttrRes
    public static final int actionModeCloseDrawable = 73;
    @AttrRes
    public static final int actionModeCopyDrawable = 74;
    @AttrRes
    public static final int actionModeCutDrawable = 75;
    @AttrRes
    public static final int actionModeFindDrawable = 76;
    @AttrRes
    public static final int actionModePasteDrawable = 77;
    @AttrRes
    public static final int actionModePopupWindowStyle = 78;
    @AttrRes
    public static final int actionModeSelectAllDrawable = 79;
    @AttrRes
    public static final int actionModeShareDrawable = 80;
    @AttrRes
    public static final int actionModeSplitBackground = 81;
    @AttrRes
    public static final int actionModeStyle = 82;
    @AttrRes
    public static final int actionModeWebSearchDrawable = 83;
    @AttrRes
    public static final int actionOverflowButtonStyle = 84;
    @AttrRes
    public static final int actionOverflowMenuStyle = 85;
    @AttrRes
    public static final int actionProviderClass = 86;
    @AttrRes
    public static final int actionViewClass = 87;
    @AttrRes
    public static final int activityChooserViewStyle = 88;
    @AttrRes
    public static final int ad_marker_color = 89;
    @AttrRes
    public static final int ad_marker_width = 90;
    @AttrRes
    public static final int alertDialogButtonGroupStyle = 91;
    @AttrRes
    public static final int alertDialogCenterButtons = 92;
    @AttrRes
    public static final int alertDialogStyle = 93;
    @AttrRes
    public static final int alertDialogTheme = 94;
    @AttrRes
    public static final int allowStacking = 95;
    @AttrRes
    public static final int alpha = 96;
    @AttrRes
    public static final int alphabeticModifiers = 97;
    @AttrRes
    public static final int arrowHeadLength = 98;
    @AttrRes
    public static final int arrowShaftLength = 99;
    @AttrRes
    public static final int autoCompleteTextViewStyle = 100;
    @AttrRes
    public static final int autoSizeMaxTextSize = 101;
    @AttrRes
    public static final int autoSizeMinTextSize = 102;
    @AttrRes
    public static final int autoSizePresetSizes = 103;
    @AttrRes
    public static final int autoSizeStepGranularity = 104;
    @AttrRes
    public static final int autoSizeTextType = 105;
    /**
     * auto_show gets 106, right after autoSizeTextType at 105. After the shared prefix "auto", the
     * next characters are 'S' (code 83) and '_' (code 95), and the lower code sorts first.
     */
    @AttrRes
    public static final int auto_show = 106;
    @AttrRes
    public static final int background = 107;
    @AttrRes
    public static final int backgroundSplit = 108;
    @AttrRes
    public static final int backgroundStacked = 109;
    @AttrRes
    public static final int backgroundTint = 110;
    @AttrRes
    public static final int backgroundTintMode = 111;
    /**
     * barLength (112) comes before bar_height (113) because 'L' is code 76 and '_' is 95.
     * bar_height in turn comes before barrierAllowsGoneWidgets (114) because the underscore sorts
     * before the lowercase 'r'.
     */
    @AttrRes
    public static final int barLength = 112;
    @AttrRes
    public static final int bar_height = 113;
    @AttrRes
    public static final int barrierAllowsGoneWidgets = 114;
    @AttrRes
    public static final int barrierDirection = 115;
    @AttrRes
    public static final int behavior_autoHide = 116;
    @AttrRes
    public static final int behavior_fitToContents = 117;
    @AttrRes
    public static final int behavior_hideable = 118;
    @AttrRes
    public static final int behavior_overlapTop = 119;
    @AttrRes
    public static final int behavior_peekHeight = 120;
    @AttrRes
    public static final int behavior_skipCollapsed = 121;
    /**
     * Within the bl_ group, bl_activated_textColor (122) comes before bl_active_textColor (123)
     * because, after the shared "bl_activ", 'a' sorts before 'e'.
     */
    @AttrRes
    public static final int bl_activated_textColor = 122;
    @AttrRes
    public static final int bl_active_textColor = 123;
    @AttrRes
    public static final int bl_anim_auto_start = 124;
    @AttrRes
    public static final int bl_checkable_drawable = 125;
    @AttrRes
    public static final int bl_checkable_solid_color = 126;
    @AttrRes
    public static final int bl_checkable_stroke_color = 127;
    @AttrRes
    public static final int bl_checkable_textColor = 128;
    /**
     * Last attribute entry, so this holder ends at 129. The next value used anywhere in R2 is 925,
     * in the bool holder, and this class assigns nothing in between.
     */
    @AttrRes
    public static final int bl_checked_button_drawable = 129;
  }

  public static final class color {
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_dark = 935;
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_light = 936;
    @ColorRes
    public static final int abc_btn_colored_borderless_text_material = 937;
    @ColorRes
    public static final int abc_btn_colored_text_material = 938;
    @ColorRes
    public static final int abc_color_highlight_material = 939;
    @ColorRes
    public static final int abc_decor_view_status_guard = 940;
    @ColorRes
    public static final int abc_decor_view_status_guard_light = 941;
    @ColorRes
    public static final int abc_hint_foreground_material_dark = 942;
    @ColorRes
    public static final int abc_hint_foreground_material_light = 943;
    @ColorRes
    public static final int abc_input_method_navigation_guard = 944;
    @ColorRes
    public static final int abc_primary_text_disable_only_material_dark = 945;
    @ColorRes
    public static final int abc_primary_text_disable_only_material_light = 946;
    @ColorRes
    public static final int abc_primary_text_material_dark = 947;
    @ColorRes
    public static final int abc_primary_text_material_light = 948;
    @ColorRes
    public static final int abc_search_url_text = 949;
    @ColorRes
    public static final int abc_search_url_text_normal = 950;
    @ColorRes
    public static final int abc_search_url_text_pressed = 951;
    @ColorRes
    public static final int abc_search_url_text_selected = 952;
    @ColorRes
    public static final int abc_secondary_text_material_dark = 953;
    @ColorRes
    public static final int abc_secondary_text_material_light = 954;
    @ColorRes
    public static final int abc_tint_btn_checkable = 955;
    @ColorRes
    public static final int abc_tint_default = 956;
    @ColorRes
    public static final int abc_tint_edittext = 957;
    @ColorRes
    public static final int abc_tint_seek_thumb = 958;
    @ColorRes
    public static final int abc_tint_spinner = 959;
    @ColorRes
    public static final int abc_tint_switch_thumb = 960;
    @ColorRes
    public static final int abc_tint_switch_track = 961;
    @ColorRes
    public static final int accent_material_dark = 962;
    @ColorRes
    public static final int accent_material_light = 963;
    @ColorRes
    public static final int androidx_core_ripple_material_light = 964;
    @ColorRes
    public static final int androidx_core_secondary_text_default_material_light = 965;
    @ColorRes
    public static final int background_floating_material_dark = 966;
    @ColorRes
    public static final int background_floating_material_light = 967;
    @ColorRes
    public static final int background_material_dark = 968;
    @ColorRes
    public static final int background_material_light = 969;
    @ColorRes
    public static final int black = 970;
    @ColorRes
    public static final int bright_foreground_disabled_material_dark = 971;
    @ColorRes
    public static final int bright_foreground_disabled_material_light = 972;
    @ColorRes
    public static final int bright_foreground_inverse_material_dark = 973;
    @ColorRes
    public static final int bright_foreground_inverse_material_light = 974;
    @ColorRes
    public static final int bright_foreground_material_dark = 975;
    @ColorRes
    public static final int bright_foreground_material_light = 976;
    @ColorRes
    public static final int button_material_dark = 977;
    @ColorRes
    public static final int button_material_light = 978;
    /**
     * The short c-names sort as text, not as numbers. c1 is 979, then c10 to c13 take 980 to 983,
     * and c2 only comes next at 984, so the digit suffix predicts neither the value nor the gap
     * between neighbors.
     */
    @ColorRes
    public static final int c1 = 979;
    @ColorRes
    public static final int c10 = 980;
    @ColorRes
    public static final int c11 = 981;
    @ColorRes
    public static final int c12 = 982;
    @ColorRes
    public static final int c13 = 983;
    @ColorRes
    public static final int c2 = 984;
    @ColorRes
    public static final int c3 = 985;
    @ColorRes
    public static final int c4 = 986;
    @ColorRes
    public static final int c5 = 987;
    @ColorRes
    public static final int c6 = 988;
    @ColorRes
    public static final int c7 = 989;
    @ColorRes
    public static final int c8 = 990;
    @ColorRes
    public static final int c9 = 991;
    @ColorRes
    public static final int cardview_dark_background = 992;
    @ColorRes
    public static final int cardview_light_background = 993;
    @ColorRes
    public static final int cardview_shadow_end_color = 994;
    @ColorRes
    public static final int cardview_shadow_start_color = 995;
    @ColorRes
    public static final int design_bottom_navigation_shadow_color = 996;
    @ColorRes
    public static final int design_default_color_primary = 997;
    @ColorRes
    public static final int design_default_color_primary_dark = 998;
    @ColorRes
    public static final int design_error = 999;
    @ColorRes
    public static final int design_fab_shadow_end_color = 1000;
    @ColorRes
    public static final int design_fab_shadow_mid_color = 1001;
    @ColorRes
    public static final int design_fab_shadow_start_color = 1002;
    @ColorRes
    public static final int design_fab_stroke_end_inner_color = 1003;
    @ColorRes
    public static final int design_fab_stroke_end_outer_color = 1004;
    @ColorRes
    public static final int design_fab_stroke_top_inner_color = 1005;
    @ColorRes
    public static final int design_fab_stroke_top_outer_color = 1006;
    @ColorRes
    public static final int design_snackbar_background_color = 1007;
    @ColorRes
    public static final int design_tint_password_toggle = 1008;
    @ColorRes
    public static final int dim_foreground_disabled_material_dark = 1009;
    @ColorRes
    public static final int dim_foreground_disabled_material_light = 1010;
    @ColorRes
    public static final int dim_foreground_material_dark = 1011;
    @ColorRes
    public static final int dim_foreground_material_light = 1012;
    @ColorRes
    public static final int error_color_material = 1013;
    @ColorRes
    public static final int error_color_material_dark = 1014;
    @ColorRes
    public static final int error_color_material_light = 1015;
    @ColorRes
    public static final int exo_edit_mode_background_color = 1016;
    @ColorRes
    public static final int exo_error_message_background_color = 1017;
    @ColorRes
    public static final int foreground_material_dark = 1018;
    @ColorRes
    public static final int foreground_material_light = 1019;
    @ColorRes
    public static final int fz_lib_permission_transparent10 = 1020;
    @ColorRes
    public static final int highlighted_text_material_dark = 1021;
    @ColorRes
    public static final int highlighted_text_material_light = 1022;
    @ColorRes
    public static final int hint_foreground_material_dark = 1023;
    @ColorRes
    public static final int hint_foreground_material_light = 1024;
    /**
     * The same text ordering applies inside this prefix group: lib_childbase_c1 is 1025, c10 is
     * 1026 and c2 is 1027. lib_childbase_c9 at 1034 is followed by lib_childbase_color_green_text
     * at 1035 because the digit '9' sorts before the letter 'o'.
     */
    @ColorRes
    public static final int lib_childbase_c1 = 1025;
    @ColorRes
    public static final int lib_childbase_c10 = 1026;
    @ColorRes
    public static final int lib_childbase_c2 = 1027;
    @ColorRes
    public static final int lib_childbase_c3 = 1028;
    @ColorRes
    public static final int lib_childbase_c4 = 1029;
    @ColorRes
    public static final int lib_childbase_c5 = 1030;
    @ColorRes
    public static final int lib_childbase_c6 = 1031;
    @ColorRes
    public static final int lib_childbase_c7 = 1032;
    @ColorRes
    public static final int lib_childbase_c8 = 1033;
    @ColorRes
    public static final int lib_childbase_c9 = 1034;
    @ColorRes
    public static final int lib_childbase_color_green_text = 1035;
    @ColorRes
    public static final int lib_childbase_dark = 1036;
    @ColorRes
    public static final int lib_childbase_progress_eeeeee = 1037;
    @ColorRes
    public static final int lib_childbase_text_green_white = 1038;
    @ColorRes
    public static final int lib_childbase_trans = 1039;
    /**
     * The lib_media group holds 16 consecutive values, 1040 through 1055, in the order c1, c10 to
     * c13, c2 to c9, then trans, trans_half and white.
     */
    @ColorRes
    public static final int lib_media_c1 = 1040;
    @ColorRes
    public static final int lib_media_c10 = 1041;
    @ColorRes
    public static final int lib_media_c11 = 1042;
    @ColorRes
    public static final int lib_media_c12 = 1043;
    @ColorRes
    public static final int lib_media_c13 = 1044;
    @ColorRes
    public static final int lib_media_c2 = 1045;
    @ColorRes
    public static final int lib_media_c3 = 1046;
    @ColorRes
    public static final int lib_media_c4 = 1047;
    @ColorRes
    public static final int lib_media_c5 = 1048;
    @ColorRes
    public static final int lib_media_c6 = 1049;
    @ColorRes
    public static final int lib_media_c7 = 1050;
    @ColorRes
    public static final int lib_media_c8 = 1051;
    @ColorRes
    public static final int lib_media_c9 = 1052;
    @ColorRes
    public static final int lib_media_trans = 1053;
    @ColorRes
    public static final int lib_media_trans_half = 1054;
    @ColorRes
    public static final int lib_media_white = 1055;
    @ColorRes
    public static final int lib_ui_c1 = 1056;
    /**
     * lib_ui_c4 (1057) follows lib_ui_c1 (1056) directly because this holder declares no lib_ui_c2
     * or lib_ui_c3. lib_ui_colorAccent comes next because '4' sorts before 'o'.
     */
    @ColorRes
    public static final int lib_ui_c4 = 1057;
    @ColorRes
    public static final int lib_ui_colorAccent = 1058;
    @ColorRes
    public static final int lib_ui_colorPrimary = 1059;
    @ColorRes
    public static final int lib_ui_default_shadow_color = 1060;
    @ColorRes
    public static final int lib_ui_text_send = 1061;
    /**
     * line (1062) comes after every lib_ entry because, at the third character, 'n' sorts after
     * 'b'.
     */
    @ColorRes
    public static final int line = 1062;
    @ColorRes
    public static final int material_blue_grey_800 = 1063;
    @ColorRes
    public static final int material_blue_grey_900 = 1064;
    @ColorRes
    public static final int material_blue_grey_950 = 1065;
    @ColorRes
    public static final int material_deep_teal_200 = 1066;
    @ColorRes
    public static final int material_deep_teal_500 = 1067;
    /**
     * The material_grey entries compare their number suffixes as text: 100 is 1068, 300 is 1069,
     * 50 is 1070 and 600 is 1071. The order holds because "50" is compared character by character,
     * and '5' sorts after '3' and before '6'.
     */
    @ColorRes
    public static final int material_grey_100 = 1068;
    @ColorRes
    public static final int material_grey_300 = 1069;
    @ColorRes
    public static final int material_grey_50 = 1070;
    @ColorRes
    public static final int material_grey_600 = 1071;
    @ColorRes
    public static final int material_grey_800 = 1072;
    @ColorRes
    public static final int material_grey_850 = 1073;
    @ColorRes
    public static final int material_grey_900 = 1074;
    /**
     * The thirteen module_study_navigation colors occupy 1075 through 1087. They sit between the
     * material_ and mtrl_ entries because "mod" sorts after "mat" and before "mtr".
     */
    @ColorRes
    public static final int module_study_navigation_c3_c1 = 1075;
    @ColorRes
    public static final int module_study_navigation_c5 = 1076;
    @ColorRes
    public static final int module_study_navigation_dubbing_report_title = 1077;
    @ColorRes
    public static final int module_study_navigation_knowledge_vh_text = 1078;
    @ColorRes
    public static final int module_study_navigation_learn_report = 1079;
    @ColorRes
    public static final int module_study_navigation_line_vertical = 1080;
    @ColorRes
    public static final int module_study_navigation_open_vip = 1081;
    @ColorRes
    public static final int module_study_navigation_report_histogram_color = 1082;
    @ColorRes
    public static final int module_study_navigation_report_phonetic = 1083;
    @ColorRes
    public static final int module_study_navigation_report_sentence_bg = 1084;
    @ColorRes
    public static final int module_study_navigation_report_sentence_example = 1085;
    @ColorRes
    public static final int module_study_navigation_report_stone = 1086;
    @ColorRes
    public static final int module_study_navigation_show_line_vertical = 1087;
    @ColorRes
    public static final int mtrl_bottom_nav_colored_item_tint = 1088;
    @ColorRes
    public static final int mtrl_bottom_nav_item_tint = 1089;
    @ColorRes
    public static final int mtrl_btn_bg_color_disabled = 1090;
    @ColorRes
    public static final int mtrl_btn_bg_color_selector = 1091;
    @ColorRes
    public static final int mtrl_btn_ripple_color = 1092;
    @ColorRes
    public static final int mtrl_btn_stroke_color_selector = 1093;
    @ColorRes
    public static final int mtrl_btn_text_btn_ripple_color = 1094;
    @ColorRes
    public static final int mtrl_btn_text_color_disabled = 1095;
    @ColorRes
    public static final int mtrl_btn_text_color_selector = 1096;
    @ColorRes
    public static final int mtrl_btn_transparent_bg_color = 1097;
    @ColorRes
    public static final int mtrl_chip_background_color = 1098;
    @ColorRes
    public static final int mtrl_chip_close_icon_tint = 1099;
    @ColorRes
    public static final int mtrl_chip_ripple_color = 1100;
    @ColorRes
    public static final int mtrl_chip_text_color = 1101;
    @ColorRes
    public static final int mtrl_fab_ripple_color = 1102;
    @ColorRes
    public static final int mtrl_scrim_color = 1103;
    @ColorRes
    public static final int mtrl_tabs_colored_ripple_color = 1104;
    @ColorRes
    public static final int mtrl_tabs_icon_color_selector = 1105;
    @ColorRes
    public static final int mtrl_tabs_icon_color_selector_colored = 1106;
    @ColorRes
    public static final int mtrl_tabs_legacy_text_color_selector = 1107;
    @ColorRes
    public static final int mtrl_tabs_ripple_color = 1108;
    @ColorRes
    public static final int mtrl_text_btn_text_color_selector = 1109;
    /**
     * mtrl_text_btn_text_color_selector (1109) comes before this entry (1110) because, after the
     * shared "mtrl_text", the underscore (95) sorts before 'i' (105).
     */
    @ColorRes
    public static final int mtrl_textinput_default_box_stroke_color = 1110;
    @ColorRes
    public static final int mtrl_textinput_disabled_color = 1111;
    @ColorRes
    public static final int mtrl_textinput_filled_box_default_background_color = 1112;
    @ColorRes
    public static final int mtrl_textinput_hovered_box_stroke_color = 1113;
    @ColorRes
    public static final int notification_action_color_filter = 1114;
    @ColorRes
    public static final int notification_icon_bg_color = 1115;
    @ColorRes
    public static final int notification_material_background_media_default_color = 1116;
    @ColorRes
    public static final int primary_dark_material_dark = 1117;
    @ColorRes
    public static final int primary_dark_material_light = 1118;
    @ColorRes
    public static final int primary_material_dark = 1119;
    @ColorRes
    public static final int primary_material_light = 1120;
    @ColorRes
    public static final int primary_text_default_material_dark = 1121;
    @ColorRes
    public static final int primary_text_default_material_light = 1122;
    @ColorRes
    public static final int primary_text_disabled_material_dark = 1123;
    @ColorRes
    public static final int primary_text_disabled_material_light = 1124;
    @ColorRes
    public static final int ripple_material_dark = 1125;
    @ColorRes
    public static final int ripple_material_light = 1126;
    @ColorRes
    public static final int secondary_text_default_material_dark = 1127;
    @ColorRes
    public static final int secondary_text_default_material_light = 1128;
    @ColorRes
    public static final int secondary_text_disabled_material_dark = 1129;
    @ColorRes
    public static final int secondary_text_disabled_material_light = 1130;
    @ColorRes
    public static final int switch_thumb_disabled_material_dark = 1131;
    @ColorRes
    public static final int switch_thumb_disabled_material_light = 1132;
    @ColorRes
    public static final int switch_thumb_material_dark = 1133;
    @ColorRes
    public static final int switch_thumb_material_light = 1134;
    @ColorRes
    public static final int switch_thumb_normal_material_dark = 1135;
    @ColorRes
    public static final int switch_thumb_normal_material_light = 1136;
    @ColorRes
    public static final int tooltip_background_dark = 1137;
    @ColorRes
    public static final int tooltip_background_light = 1138;
    @ColorRes
    public static final int transparent = 1139;
    /**
     * transparent (1139) comes before transparent_half (1140) because a name that is a prefix of
     * another always sorts first.
     */
    @ColorRes
    public static final int transparent_half = 1140;
    /**
     * The thirteen ucrop_color entries take 1141 through 1153. ucrop_scale_text_view_selector
     * follows at 1154, since "scale" sorts after "color".
     */
    @ColorRes
    public static final int ucrop_color_crop_background = 1141;
    @ColorRes
    public static final int ucrop_color_default_crop_frame = 1142;
    @ColorRes
    public static final int ucrop_color_default_crop_grid = 1143;
    @ColorRes
    public static final int ucrop_color_default_dimmed = 1144;
    @ColorRes
    public static final int ucrop_color_default_logo = 1145;
    @ColorRes
    public static final int ucrop_color_progress_wheel_line = 1146;
    @ColorRes
    public static final int ucrop_color_statusbar = 1147;
    @ColorRes
    public static final int ucrop_color_toolbar = 1148;
    @ColorRes
    public static final int ucrop_color_toolbar_widget = 1149;
    @ColorRes
    public static final int ucrop_color_widget = 1150;
    @ColorRes
    public static final int ucrop_color_widget_active = 1151;
    @ColorRes
    public static final int ucrop_color_widget_background = 1152;
    @ColorRes
    public static final int ucrop_color_widget_text = 1153;
    @ColorRes
    public static final int ucrop_scale_text_view_selector = 1154;
    /**
     * white, at 1155, closes the color range and is the largest value below the dimen range.
     */
    @ColorRes
    public static final int white = 1155;
  }

  public static final class bool {
    @BoolRes
    public static final int abc_action_bar_embed_tabs = 925;
    @BoolRes
    public static final int abc_action_bar_embed_tabs_pre_jb = 926;
    @BoolRes
    public static final int abc_action_bar_expanded_action_views_exclusive = 927;
    @BoolRes
    public static final int abc_allow_stacked_button_bar = 928;
    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 929;
    @BoolRes
    public static final int abc_config_allowActionMenuItemTextWithIcon = 930;
    @BoolRes
    public static final int abc_config_closeDialogWhenTouchOutside = 931;
    @BoolRes
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 932;
    @BoolRes
    public static final int mtrl_btn_textappearance_all_caps = 933;
    /**
     * weex_is_right_to_left (934) is the last bool, and 934 + 1 = 935 is where color begins, so
     * bool and color together form one unbroken run from 925 to 1155.
     */
    @BoolRes
    public static final int weex_is_right_to_left = 934;
  }

  public static final class dimen {
    @DimenRes
    public static final int ucrop_height_crop_aspect_ratio_text = 1436;
    @DimenRes
    public static final int ucrop_height_divider_shadow = 1437;
    @DimenRes
    public static final int ucrop_height_horizontal_wheel_progress_line = 1438;
    @DimenRes
    public static final int ucrop_height_wrapper_controls = 1439;
    @DimenRes
    public static final int ucrop_height_wrapper_states = 1440;
    @DimenRes
    public static final int ucrop_margin_horizontal_wheel_progress_line = 1441;
    /**
     * ucrop_margit_top_widget_text (1442) follows ucrop_margin_horizontal_wheel_progress_line
     * (1441) because, after the shared "ucrop_margi", 'n' sorts before 't'. The name is used
     * exactly as declared, so every reference must spell it the same way.
     */
    @DimenRes
    public static final int ucrop_margit_top_widget_text = 1442;
    @DimenRes
    public static final int ucrop_padding_crop_frame = 1443;
    @DimenRes
    public static final int ucrop_progress_size = 1444;
    @DimenRes
    public static final int ucrop_size_dot_scale_text_view = 1445;
    @DimenRes
    public static final int ucrop_size_wrapper_rotate_button = 1446;
    @DimenRes
    public static final int ucrop_text_size_widget_text = 1447;
    /**
     * At 1448, this is the highest value in R2. Values stay unique across the four holders only
     * while no field reuses a number from 55 to 129, 925 to 1155 or 1436 to 1448.
     */
    @DimenRes
    public static final int ucrop_width_horizontal_wheel_progress_line = 1448;
  }
}
