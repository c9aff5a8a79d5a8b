/*
 * Declares compile-time integer constants for styleable attributes. Each name is built from a
 * component prefix such as PlayerView_, SearchView_, Toolbar_ or background_ and then an attribute
 * name. The nested styleable class holds only these fields, with no methods, no mutable state and
 * no required call order. Values run from 5019 to 5296, and each field is one higher than the
 * field before it. Because every field is a static final int set from a literal, the Java compiler
 * copies the number into any code that reads it, so that code keeps the old number after a value
 * here changes until it is recompiled.
 */
package com.fz.childmodule.studynavigation;

import androidx.annotation.StyleableRes;

/**
 * This file is an excerpt of the R2 class. It holds the nested styleable class, which gives
 * the resource ID constants for the player, popup, pull-to-refresh, recycler, search, snackbar,
 * spinner, switch, tab, text, toolbar, view and background styleable attributes.
 */
public final class R2 {
  public static final class styleable {
    /**
      * touch_target_height
      */
    @StyleableRes
    public static final int PlayerControlView_touch_target_height = 5019;
    /**
      * unplayed_color
      */
    @StyleableRes
    public static final int PlayerControlView_unplayed_color = 5020;
    /**
      * ad_marker_color
      */
    @StyleableRes
    public static final int PlayerView_ad_marker_color = 5021;
    /**
      * ad_marker_width
      */
    @StyleableRes
    public static final int PlayerView_ad_marker_width = 5022;
    /**
      * auto_show
      */
    @StyleableRes
    public static final int PlayerView_auto_show = 5023;
    /**
      * bar_height
      */
    @StyleableRes
    public static final int PlayerView_bar_height = 5024;
    /**
      * buffered_color
      */
    @StyleableRes
    public static final int PlayerView_buffered_color = 5025;
    /**
      * controller_layout_id
      */
    @StyleableRes
    public static final int PlayerView_controller_layout_id = 5026;
    /**
      * default_artwork
      */
    @StyleableRes
    public static final int PlayerView_default_artwork = 5027;
    /**
      * fastforward_increment
      */
    @StyleableRes
    public static final int PlayerView_fastforward_increment = 5028;
    /**
      * hide_during_ads
      */
    @StyleableRes
    public static final int PlayerView_hide_during_ads = 5029;
    /**
      * hide_on_touch
      */
    @StyleableRes
    public static final int PlayerView_hide_on_touch = 5030;
    /**
      * keep_content_on_player_reset
      */
    @StyleableRes
    public static final int PlayerView_keep_content_on_player_reset = 5031;
    /**
      * played_ad_marker_color
      */
    @StyleableRes
    public static final int PlayerView_played_ad_marker_color = 5032;
    /**
      * played_color
      */
    @StyleableRes
    public static final int PlayerView_played_color = 5033;
    /**
      * player_layout_id
      */
    @StyleableRes
    public static final int PlayerView_player_layout_id = 5034;
    /**
      * repeat_toggle_modes
      */
    @StyleableRes
    public static final int PlayerView_repeat_toggle_modes = 5035;
    /**
      * resize_mode
      */
    @StyleableRes
    public static final int PlayerView_resize_mode = 5036;
    /**
      * rewind_increment
      */
    @StyleableRes
    public static final int PlayerView_rewind_increment = 5037;
    /**
      * scrubber_color
      */
    @StyleableRes
    public static final int PlayerView_scrubber_color = 5038;
    /**
      * scrubber_disabled_size
      */
    @StyleableRes
    public static final int PlayerView_scrubber_disabled_size = 5039;
    /**
      * scrubber_dragged_size
      */
    @StyleableRes
    public static final int PlayerView_scrubber_dragged_size = 5040;
    /**
      * scrubber_drawable
      */
    @StyleableRes
    public static final int PlayerView_scrubber_drawable = 5041;
    /**
      * scrubber_enabled_size
      */
    @StyleableRes
    public static final int PlayerView_scrubber_enabled_size = 5042;
    /**
      * show_buffering
      */
    @StyleableRes
    public static final int PlayerView_show_buffering = 5043;
    /**
      * show_shuffle_button
      */
    @StyleableRes
    public static final int PlayerView_show_shuffle_button = 5044;
    /**
      * show_timeout
      */
    @StyleableRes
    public static final int PlayerView_show_timeout = 5045;
    /**
      * shutter_background_color
      */
    @StyleableRes
    public static final int PlayerView_shutter_background_color = 5046;
    /**
      * surface_type
      */
    @StyleableRes
    public static final int PlayerView_surface_type = 5047;
    /**
      * time_bar_min_update_interval
      */
    @StyleableRes
    public static final int PlayerView_time_bar_min_update_interval = 5048;
    /**
      * touch_target_height
      */
    @StyleableRes
    public static final int PlayerView_touch_target_height = 5049;
    /**
      * unplayed_color
      */
    @StyleableRes
    public static final int PlayerView_unplayed_color = 5050;
    /**
      * use_artwork
      */
    @StyleableRes
    public static final int PlayerView_use_artwork = 5051;
    /**
      * use_controller
      */
    @StyleableRes
    public static final int PlayerView_use_controller = 5052;
    /**
     * Unlike its neighbours, this field has no Javadoc line. The android_ part of the name follows
     * the same pattern as SearchView_android_focusable, whose comment reads android:focusable. Its
     * value 5053 comes right after PlayerView_use_controller at 5052, and the sequence continues
     * without a gap into the PopupWindow_ group.
     */
    @StyleableRes
    public static final int PopupWindow_android_popupAnimationStyle = 5053;
    /**
     * Like the field above, it has no Javadoc and takes the next number, 5054. The same
     * popupBackground suffix also appears as Spinner_android_popupBackground with the separate
     * value 5110, so each component's field must be chosen by its own prefix and not by the suffix
     * alone.
     */
    @StyleableRes
    public static final int PopupWindow_android_popupBackground = 5054;
    /**
      * overlapAnchor
      */
    @StyleableRes
    public static final int PopupWindow_overlapAnchor = 5055;
    /**
      * state_above_anchor
      */
    @StyleableRes
    public static final int PopupWindowBackgroundState_state_above_anchor = 5056;
    /**
      * ptrAdapterViewBackground
      */
    @StyleableRes
    public static final int PullToRefresh_ptrAdapterViewBackground = 5057;
    /**
      * ptrAnimationStyle
      */
    @StyleableRes
    public static final int PullToRefresh_ptrAnimationStyle = 5058;
    /**
      * ptrDrawable
      */
    @StyleableRes
    public static final int PullToRefresh_ptrDrawable = 5059;
    /**
      * ptrDrawableBottom
      */
    @StyleableRes
    public static final int PullToRefresh_ptrDrawableBottom = 5060;
    /**
      * ptrDrawableTop
      */
    @StyleableRes
    public static final int PullToRefresh_ptrDrawableTop = 5061;
    /**
      * ptrHeaderBackground
      */
    @StyleableRes
    public static final int PullToRefresh_ptrHeaderBackground = 5062;
    /**
      * ptrHeaderSubTextColor
      */
    @StyleableRes
    public static final int PullToRefresh_ptrHeaderSubTextColor = 5063;
    /**
      * ptrHeaderTextAppearance
      */
    @StyleableRes
    public static final int PullToRefresh_ptrHeaderTextAppearance = 5064;
    /**
      * ptrHeaderTextColor
      */
    @StyleableRes
    public static final int PullToRefresh_ptrHeaderTextColor = 5065;
    /**
      * ptrMode
      */
    @StyleableRes
    public static final int PullToRefresh_ptrMode = 5066;
    /**
      * ptrOverScroll
      */
    @StyleableRes
    public static final int PullToRefresh_ptrOverScroll = 5067;
    /**
      * ptrShowIndicator
      */
    @StyleableRes
    public static final int PullToRefresh_ptrShowIndicator = 5068;
    /**
      * ptrSubHeaderTextAppearance
      */
    @StyleableRes
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 5069;
    /**
      * paddingBottomNoButtons
      */
    @StyleableRes
    public static final int RecycleListView_paddingBottomNoButtons = 5070;
    /**
      * paddingTopNoTitle
      */
    @StyleableRes
    public static final int RecycleListView_paddingTopNoTitle = 5071;
    /**
      * Use {@code android:clipToPadding}.
      */
    @StyleableRes
    public static final int RecyclerView_android_clipToPadding = 5072;
    /**
      * Use {@code android:descendantFocusability}.
      */
    @StyleableRes
    public static final int RecyclerView_android_descendantFocusability = 5073;
    /**
      * Use {@code android:orientation}.
      */
    @StyleableRes
    public static final int RecyclerView_android_orientation = 5074;
    /**
      * fastScrollEnabled
      */
    @StyleableRes
    public static final int RecyclerView_fastScrollEnabled = 5075;
    /**
      * fastScrollHorizontalThumbDrawable
      */
    @StyleableRes
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 5076;
    /**
      * fastScrollHorizontalTrackDrawable
      */
    @StyleableRes
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5077;
    /**
      * fastScrollVerticalThumbDrawable
      */
    @StyleableRes
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5078;
    /**
      * fastScrollVerticalTrackDrawable
      */
    @StyleableRes
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 5079;
    /**
      * layoutManager
      */
    @StyleableRes
    public static final int RecyclerView_layoutManager = 5080;
    /**
      * reverseLayout
      */
    @StyleableRes
    public static final int RecyclerView_reverseLayout = 5081;
    /**
      * spanCount
      */
    @StyleableRes
    public static final int RecyclerView_spanCount = 5082;
    /**
      * stackFromEnd
      */
    @StyleableRes
    public static final int RecyclerView_stackFromEnd = 5083;
    /**
      * insetForeground
      */
    @StyleableRes
    public static final int ScrimInsetsFrameLayout_insetForeground = 5084;
    /**
      * behavior_overlapTop
      */
    @StyleableRes
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 5085;
    /**
      * android:focusable
      */
    @StyleableRes
    public static final int SearchView_android_focusable = 5086;
    /**
      * android:imeOptions
      */
    @StyleableRes
    public static final int SearchView_android_imeOptions = 5087;
    /**
      * android:inputType
      */
    @StyleableRes
    public static final int SearchView_android_inputType = 5088;
    /**
      * android:maxWidth
      */
    @StyleableRes
    public static final int SearchView_android_maxWidth = 5089;
    /**
      * closeIcon
      */
    @StyleableRes
    public static final int SearchView_closeIcon = 5090;
    /**
      * commitIcon
      */
    @StyleableRes
    public static final int SearchView_commitIcon = 5091;
    /**
      * defaultQueryHint
      */
    @StyleableRes
    public static final int SearchView_defaultQueryHint = 5092;
    /**
      * goIcon
      */
    @StyleableRes
    public static final int SearchView_goIcon = 5093;
    /**
      * iconifiedByDefault
      */
    @StyleableRes
    public static final int SearchView_iconifiedByDefault = 5094;
    /**
      * layout
      */
    @StyleableRes
    public static final int SearchView_layout = 5095;
    /**
      * queryBackground
      */
    @StyleableRes
    public static final int SearchView_queryBackground = 5096;
    /**
      * queryHint
      */
    @StyleableRes
    public static final int SearchView_queryHint = 5097;
    /**
      * searchHintIcon
      */
    @StyleableRes
    public static final int SearchView_searchHintIcon = 5098;
    /**
      * searchIcon
      */
    @StyleableRes
    public static final int SearchView_searchIcon = 5099;
    /**
      * submitBackground
      */
    @StyleableRes
    public static final int SearchView_submitBackground = 5100;
    /**
      * suggestionRowLayout
      */
    @StyleableRes
    public static final int SearchView_suggestionRowLayout = 5101;
    /**
      * voiceIcon
      */
    @StyleableRes
    public static final int SearchView_voiceIcon = 5102;
    /**
      * snackbarButtonStyle
      */
    @StyleableRes
    public static final int Snackbar_snackbarButtonStyle = 5103;
    /**
      * snackbarStyle
      */
    @StyleableRes
    public static final int Snackbar_snackbarStyle = 5104;
    /**
     * Has no Javadoc, and its value 5105 follows Snackbar_snackbarStyle at 5104.
     * SearchView_android_maxWidth uses the same maxWidth suffix but holds 5089, so treating the
     * two as the same constant would give the wrong value for one of the two components.
     */
    @StyleableRes
    public static final int SnackbarLayout_android_maxWidth = 5105;
    /**
      * elevation
      */
    @StyleableRes
    public static final int SnackbarLayout_elevation = 5106;
    /**
      * maxActionInlineWidth
      */
    @StyleableRes
    public static final int SnackbarLayout_maxActionInlineWidth = 5107;
    /**
      * Use {@code android:dropDownWidth}.
      */
    @StyleableRes
    public static final int Spinner_android_dropDownWidth = 5108;
    /**
      * Use {@code android:entries}.
      */
    @StyleableRes
    public static final int Spinner_android_entries = 5109;
    /**
      * Use {@code android:popupBackground}.
      */
    @StyleableRes
    public static final int Spinner_android_popupBackground = 5110;
    /**
      * Use {@code android:prompt}.
      */
    @StyleableRes
    public static final int Spinner_android_prompt = 5111;
    /**
      * popupTheme
      */
    @StyleableRes
    public static final int Spinner_popupTheme = 5112;
    /**
      * android:constantSize
      */
    @StyleableRes
    public static final int StateListDrawable_android_constantSize = 5113;
    /**
      * android:dither
      */
    @StyleableRes
    public static final int StateListDrawable_android_dither = 5114;
    /**
      * android:enterFadeDuration
      */
    @StyleableRes
    public static final int StateListDrawable_android_enterFadeDuration = 5115;
    /**
      * android:exitFadeDuration
      */
    @StyleableRes
    public static final int StateListDrawable_android_exitFadeDuration = 5116;
    /**
      * android:variablePadding
      */
    @StyleableRes
    public static final int StateListDrawable_android_variablePadding = 5117;
    /**
      * android:visible
      */
    @StyleableRes
    public static final int StateListDrawable_android_visible = 5118;
    /**
      * Use {@code android:drawable}.
      */
    @StyleableRes
    public static final int StateListDrawableItem_android_drawable = 5119;
    /**
      * Use {@code android:textOff}.
      */
    @StyleableRes
    public static final int SwitchCompat_android_textOff = 5120;
    /**
      * Use {@code android:textOn}.
      */
    @StyleableRes
    public static final int SwitchCompat_android_textOn = 5121;
    /**
      * Use {@code android:thumb}.
      */
    @StyleableRes
    public static final int SwitchCompat_android_thumb = 5122;
    /**
      * showText
      */
    @StyleableRes
    public static final int SwitchCompat_showText = 5123;
    /**
      * splitTrack
      */
    @StyleableRes
    public static final int SwitchCompat_splitTrack = 5124;
    /**
      * switchMinWidth
      */
    @StyleableRes
    public static final int SwitchCompat_switchMinWidth = 5125;
    /**
      * switchPadding
      */
    @StyleableRes
    public static final int SwitchCompat_switchPadding = 5126;
    /**
      * switchTextAppearance
      */
    @StyleableRes
    public static final int SwitchCompat_switchTextAppearance = 5127;
    /**
      * thumbTextPadding
      */
    @StyleableRes
    public static final int SwitchCompat_thumbTextPadding = 5128;
    /**
      * thumbTint
      */
    @StyleableRes
    public static final int SwitchCompat_thumbTint = 5129;
    /**
      * thumbTintMode
      */
    @StyleableRes
    public static final int SwitchCompat_thumbTintMode = 5130;
    /**
      * track
      */
    @StyleableRes
    public static final int SwitchCompat_track = 5131;
    /**
      * trackTint
      */
    @StyleableRes
    public static final int SwitchCompat_trackTint = 5132;
    /**
      * trackTintMode
      */
    @StyleableRes
    public static final int SwitchCompat_trackTintMode = 5133;
    /**
      * Use {@code android:icon}.
      */
    @StyleableRes
    public static final int TabItem_android_icon = 5134;
    /**
      * Use {@code android:layout}.
      */
    @StyleableRes
    public static final int TabItem_android_layout = 5135;
    /**
      * Use {@code android:text}.
      */
    @StyleableRes
    public static final int TabItem_android_text = 5136;
    /**
      * tabBackground
      */
    @StyleableRes
    public static final int TabLayout_tabBackground = 5137;
    /**
      * tabContentStart
      */
    @StyleableRes
    public static final int TabLayout_tabContentStart = 5138;
    /**
      * tabGravity
      */
    @StyleableRes
    public static final int TabLayout_tabGravity = 5139;
    /**
      * tabIconTint
      */
    @StyleableRes
    public static final int TabLayout_tabIconTint = 5140;
    /**
      * tabIconTintMode
      */
    @StyleableRes
    public static final int TabLayout_tabIconTintMode = 5141;
    /**
      * tabIndicator
      */
    @StyleableRes
    public static final int TabLayout_tabIndicator = 5142;
    /**
      * tabIndicatorAnimationDuration
      */
    @StyleableRes
    public static final int TabLayout_tabIndicatorAnimationDuration = 5143;
    /**
      * tabIndicatorColor
      */
    @StyleableRes
    public static final int TabLayout_tabIndicatorColor = 5144;
    /**
      * tabIndicatorFullWidth
      */
    @StyleableRes
    public static final int TabLayout_tabIndicatorFullWidth = 5145;
    /**
      * tabIndicatorGravity
      */
    @StyleableRes
    public static final int TabLayout_tabIndicatorGravity = 5146;
    /**
      * tabIndicatorHeight
      */
    @StyleableRes
    public static final int TabLayout_tabIndicatorHeight = 5147;
    /**
      * tabInlineLabel
      */
    @StyleableRes
    public static final int TabLayout_tabInlineLabel = 5148;
    /**
      * tabMaxWidth
      */
    @StyleableRes
    public static final int TabLayout_tabMaxWidth = 5149;
    /**
      * tabMinWidth
      */
    @StyleableRes
    public static final int TabLayout_tabMinWidth = 5150;
    /**
      * tabMode
      */
    @StyleableRes
    public static final int TabLayout_tabMode = 5151;
    /**
      * tabPadding
      */
    @StyleableRes
    public static final int TabLayout_tabPadding = 5152;
    /**
      * tabPaddingBottom
      */
    @StyleableRes
    public static final int TabLayout_tabPaddingBottom = 5153;
    /**
      * tabPaddingEnd
      */
    @StyleableRes
    public static final int TabLayout_tabPaddingEnd = 5154;
    /**
      * tabPaddingStart
      */
    @StyleableRes
    public static final int TabLayout_tabPaddingStart = 5155;
    /**
      * tabPaddingTop
      */
    @StyleableRes
    public static final int TabLayout_tabPaddingTop = 5156;
    /**
      * tabRippleColor
      */
    @StyleableRes
    public static final int TabLayout_tabRippleColor = 5157;
    /**
      * tabSelectedTextColor
      */
    @StyleableRes
    public static final int TabLayout_tabSelectedTextColor = 5158;
    /**
      * tabTextAppearance
      */
    @StyleableRes
    public static final int TabLayout_tabTextAppearance = 5159;
    /**
      * tabTextColor
      */
    @StyleableRes
    public static final int TabLayout_tabTextColor = 5160;
    /**
      * tabUnboundedRipple
      */
    @StyleableRes
    public static final int TabLayout_tabUnboundedRipple = 5161;
    /**
      * Use {@code android:fontFamily}.
      */
    @StyleableRes
    public static final int TextAppearance_android_fontFamily = 5162;
    /**
      * Use {@code android:shadowColor}.
      */
    @StyleableRes
    public static final int TextAppearance_android_shadowColor = 5163;
    /**
      * Use {@code android:shadowDx}.
      */
    @StyleableRes
    public static final int TextAppearance_android_shadowDx = 5164;
    /**
      * Use {@code android:shadowDy}.
      */
    @StyleableRes
    public static final int TextAppearance_android_shadowDy = 5165;
    /**
      * Use {@code android:shadowRadius}.
      */
    @StyleableRes
    public static final int TextAppearance_android_shadowRadius = 5166;
    /**
      * Use {@code android:textColor}.
      */
    @StyleableRes
    public static final int TextAppearance_android_textColor = 5167;
    /**
      * Use {@code android:textColorHint}.
      */
    @StyleableRes
    public static final int TextAppearance_android_textColorHint = 5168;
    /**
      * Use {@code android:textColorLink}.
      */
    @StyleableRes
    public static final int TextAppearance_android_textColorLink = 5169;
    /**
      * Use {@code android:textFontWeight}.
      */
    @StyleableRes
    public static final int TextAppearance_android_textFontWeight = 5170;
    /**
      * Use {@code android:textSize}.
      */
    @StyleableRes
    public static final int TextAppearance_android_textSize = 5171;
    /**
      * Use {@code android:textStyle}.
      */
    @StyleableRes
    public static final int TextAppearance_android_textStyle = 5172;
    /**
      * Use {@code android:typeface}.
      */
    @StyleableRes
    public static final int TextAppearance_android_typeface = 5173;
    /**
      * fontFamily
      */
    @StyleableRes
    public static final int TextAppearance_fontFamily = 5174;
    /**
      * fontVariationSettings
      */
    @StyleableRes
    public static final int TextAppearance_fontVariationSettings = 5175;
    /**
      * textAllCaps
      */
    @StyleableRes
    public static final int TextAppearance_textAllCaps = 5176;
    /**
      * textLocale
      */
    @StyleableRes
    public static final int TextAppearance_textLocale = 5177;
    /**
      * Use {@code android:hint}.
      */
    @StyleableRes
    public static final int TextInputLayout_android_hint = 5178;
    /**
      * Use {@code android:textColorHint}.
      */
    @StyleableRes
    public static final int TextInputLayout_android_textColorHint = 5179;
    /**
      * boxBackgroundColor
      */
    @StyleableRes
    public static final int TextInputLayout_boxBackgroundColor = 5180;
    /**
      * boxBackgroundMode
      */
    @StyleableRes
    public static final int TextInputLayout_boxBackgroundMode = 5181;
    /**
      * boxCollapsedPaddingTop
      */
    @StyleableRes
    public static final int TextInputLayout_boxCollapsedPaddingTop = 5182;
    /**
      * boxCornerRadiusBottomEnd
      */
    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 5183;
    /**
      * boxCornerRadiusBottomStart
      */
    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusBottomStart = 5184;
    /**
      * boxCornerRadiusTopEnd
      */
    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusTopEnd = 5185;
    /**
      * boxCornerRadiusTopStart
      */
    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusTopStart = 5186;
    /**
      * boxStrokeColor
      */
    @StyleableRes
    public static final int TextInputLayout_boxStrokeColor = 5187;
    /**
      * boxStrokeWidth
      */
    @StyleableRes
    public static final int TextInputLayout_boxStrokeWidth = 5188;
    /**
      * counterEnabled
      */
    @StyleableRes
    public static final int TextInputLayout_counterEnabled = 5189;
    /**
      * counterMaxLength
      */
    @StyleableRes
    public static final int TextInputLayout_counterMaxLength = 5190;
    /**
      * counterOverflowTextAppearance
      */
    @StyleableRes
    public static final int TextInputLayout_counterOverflowTextAppearance = 5191;
    /**
      * counterTextAppearance
      */
    @StyleableRes
    public static final int TextInputLayout_counterTextAppearance = 5192;
    /**
      * errorEnabled
      */
    @StyleableRes
    public static final int TextInputLayout_errorEnabled = 5193;
    /**
      * errorTextAppearance
      */
    @StyleableRes
    public static final int TextInputLayout_errorTextAppearance = 5194;
    /**
      * helperText
      */
    @StyleableRes
    public static final int TextInputLayout_helperText = 5195;
    /**
      * helperTextEnabled
      */
    @StyleableRes
    public static final int TextInputLayout_helperTextEnabled = 5196;
    /**
      * helperTextTextAppearance
      */
    @StyleableRes
    public static final int TextInputLayout_helperTextTextAppearance = 5197;
    /**
      * hintAnimationEnabled
      */
    @StyleableRes
    public static final int TextInputLayout_hintAnimationEnabled = 5198;
    /**
      * hintEnabled
      */
    @StyleableRes
    public static final int TextInputLayout_hintEnabled = 5199;
    /**
      * hintTextAppearance
      */
    @StyleableRes
    public static final int TextInputLayout_hintTextAppearance = 5200;
    /**
      * passwordToggleContentDescription
      */
    @StyleableRes
    public static final int TextInputLayout_passwordToggleContentDescription = 5201;
    /**
      * passwordToggleDrawable
      */
    @StyleableRes
    public static final int TextInputLayout_passwordToggleDrawable = 5202;
    /**
      * passwordToggleEnabled
      */
    @StyleableRes
    public static final int TextInputLayout_passwordToggleEnabled = 5203;
    /**
      * passwordToggleTint
      */
    @StyleableRes
    public static final int TextInputLayout_passwordToggleTint = 5204;
    /**
      * passwordToggleTintMode
      */
    @StyleableRes
    public static final int TextInputLayout_passwordToggleTintMode = 5205;
    /**
      * Use {@code android:textAppearance}.
      */
    @StyleableRes
    public static final int ThemeEnforcement_android_textAppearance = 5206;
    /**
      * enforceMaterialTheme
      */
    @StyleableRes
    public static final int ThemeEnforcement_enforceMaterialTheme = 5207;
    /**
      * enforceTextAppearance
      */
    @StyleableRes
    public static final int ThemeEnforcement_enforceTextAppearance = 5208;
    /**
      * Use {@code android:gravity}.
      */
    @StyleableRes
    public static final int Toolbar_android_gravity = 5209;
    /**
      * Use {@code android:minHeight}.
      */
    @StyleableRes
    public static final int Toolbar_android_minHeight = 5210;
    /**
      * buttonGravity
      */
    @StyleableRes
    public static final int Toolbar_buttonGravity = 5211;
    /**
      * collapseContentDescription
      */
    @StyleableRes
    public static final int Toolbar_collapseContentDescription = 5212;
    /**
      * collapseIcon
      */
    @StyleableRes
    public static final int Toolbar_collapseIcon = 5213;
    /**
      * contentInsetEnd
      */
    @StyleableRes
    public static final int Toolbar_contentInsetEnd = 5214;
    /**
      * contentInsetEndWithActions
      */
    @StyleableRes
    public static final int Toolbar_contentInsetEndWithActions = 5215;
    /**
      * contentInsetLeft
      */
    @StyleableRes
    public static final int Toolbar_contentInsetLeft = 5216;
    /**
      * contentInsetRight
      */
    @StyleableRes
    public static final int Toolbar_contentInsetRight = 5217;
    /**
      * contentInsetStart
      */
    @StyleableRes
    public static final int Toolbar_contentInsetStart = 5218;
    /**
      * contentInsetStartWithNavigation
      */
    @StyleableRes
    public static final int Toolbar_contentInsetStartWithNavigation = 5219;
    /**
      * logo
      */
    @StyleableRes
    public static final int Toolbar_logo = 5220;
    /**
      * logoDescription
      */
    @StyleableRes
    public static final int Toolbar_logoDescription = 5221;
    /**
      * maxButtonHeight
      */
    @StyleableRes
    public static final int Toolbar_maxButtonHeight = 5222;
    /**
      * menu
      */
    @StyleableRes
    public static final int Toolbar_menu = 5223;
    /**
      * navigationContentDescription
      */
    @StyleableRes
    public static final int Toolbar_navigationContentDescription = 5224;
    /**
      * navigationIcon
      */
    @StyleableRes
    public static final int Toolbar_navigationIcon = 5225;
    /**
      * popupTheme
      */
    @StyleableRes
    public static final int Toolbar_popupTheme = 5226;
    /**
      * subtitle
      */
    @StyleableRes
    public static final int Toolbar_subtitle = 5227;
    /**
      * subtitleTextAppearance
      */
    @StyleableRes
    public static final int Toolbar_subtitleTextAppearance = 5228;
    /**
      * subtitleTextColor
      */
    @StyleableRes
    public static final int Toolbar_subtitleTextColor = 5229;
    /**
      * title
      */
    @StyleableRes
    public static final int Toolbar_title = 5230;
    /**
      * titleMargin
      */
    @StyleableRes
    public static final int Toolbar_titleMargin = 5231;
    /**
      * titleMarginBottom
      */
    @StyleableRes
    public static final int Toolbar_titleMarginBottom = 5232;
    /**
      * titleMarginEnd
      */
    @StyleableRes
    public static final int Toolbar_titleMarginEnd = 5233;
    /**
      * titleMarginStart
      */
    @StyleableRes
    public static final int Toolbar_titleMarginStart = 5234;
    /**
      * titleMarginTop
      */
    @StyleableRes
    public static final int Toolbar_titleMarginTop = 5235;
    /**
      * titleMargins
      */
    @StyleableRes
    public static final int Toolbar_titleMargins = 5236;
    /**
      * titleTextAppearance
      */
    @StyleableRes
    public static final int Toolbar_titleTextAppearance = 5237;
    /**
      * titleTextColor
      */
    @StyleableRes
    public static final int Toolbar_titleTextColor = 5238;
    /**
      * android:focusable
      */
    @StyleableRes
    public static final int View_android_focusable = 5239;
    /**
      * android:theme
      */
    @StyleableRes
    public static final int View_android_theme = 5240;
    /**
      * paddingEnd
      */
    @StyleableRes
    public static final int View_paddingEnd = 5241;
    /**
      * paddingStart
      */
    @StyleableRes
    public static final int View_paddingStart = 5242;
    /**
      * theme
      */
    @StyleableRes
    public static final int View_theme = 5243;
    /**
      * android:background
      */
    @StyleableRes
    public static final int ViewBackgroundHelper_android_background = 5244;
    /**
      * backgroundTint
      */
    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTint = 5245;
    /**
      * backgroundTintMode
      */
    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTintMode = 5246;
    /**
      * Use {@code android:id}.
      */
    @StyleableRes
    public static final int ViewStubCompat_android_id = 5247;
    /**
      * Use {@code android:inflatedId}.
      */
    @StyleableRes
    public static final int ViewStubCompat_android_inflatedId = 5248;
    /**
      * Use {@code android:layout}.
      */
    @StyleableRes
    public static final int ViewStubCompat_android_layout = 5249;
    /**
      * bl_checkable_solid_color
      */
    @StyleableRes
    public static final int background_bl_checkable_solid_color = 5250;
    /**
      * bl_checkable_stroke_color
      */
    @StyleableRes
    public static final int background_bl_checkable_stroke_color = 5251;
    /**
      * bl_checked_solid_color
      */
    @StyleableRes
    public static final int background_bl_checked_solid_color = 5252;
    /**
      * bl_checked_stroke_color
      */
    @StyleableRes
    public static final int background_bl_checked_stroke_color = 5253;
    /**
      * bl_corners_bottomLeftRadius
      */
    @StyleableRes
    public static final int background_bl_corners_bottomLeftRadius = 5254;
    /**
      * bl_corners_bottomRightRadius
      */
    @StyleableRes
    public static final int background_bl_corners_bottomRightRadius = 5255;
    /**
      * bl_corners_radius
      */
    @StyleableRes
    public static final int background_bl_corners_radius = 5256;
    /**
      * bl_corners_topLeftRadius
      */
    @StyleableRes
    public static final int background_bl_corners_topLeftRadius = 5257;
    /**
      * bl_corners_topRightRadius
      */
    @StyleableRes
    public static final int background_bl_corners_topRightRadius = 5258;
    /**
      * bl_enabled_solid_color
      */
    @StyleableRes
    public static final int background_bl_enabled_solid_color = 5259;
    /**
      * bl_enabled_stroke_color
      */
    @StyleableRes
    public static final int background_bl_enabled_stroke_color = 5260;
    /**
      * bl_focused_solid_color
      */
    @StyleableRes
    public static final int background_bl_focused_solid_color = 5261;
    /**
      * bl_focused_stroke_color
      */
    @StyleableRes
    public static final int background_bl_focused_stroke_color = 5262;
    /**
      * bl_gradient_angle
      */
    @StyleableRes
    public static final int background_bl_gradient_angle = 5263;
    /**
      * bl_gradient_centerColor
      */
    @StyleableRes
    public static final int background_bl_gradient_centerColor = 5264;
    /**
      * bl_gradient_centerX
      */
    @StyleableRes
    public static final int background_bl_gradient_centerX = 5265;
    /**
      * bl_gradient_centerY
      */
    @StyleableRes
    public static final int background_bl_gradient_centerY = 5266;
    /**
      * bl_gradient_endColor
      */
    @StyleableRes
    public static final int background_bl_gradient_endColor = 5267;
    /**
      * bl_gradient_gradientRadius
      */
    @StyleableRes
    public static final int background_bl_gradient_gradientRadius = 5268;
    /**
      * bl_gradient_startColor
      */
    @StyleableRes
    public static final int background_bl_gradient_startColor = 5269;
    /**
      * bl_gradient_type
      */
    @StyleableRes
    public static final int background_bl_gradient_type = 5270;
    /**
      * bl_gradient_useLevel
      */
    @StyleableRes
    public static final int background_bl_gradient_useLevel = 5271;
    /**
      * bl_padding_bottom
      */
    @StyleableRes
    public static final int background_bl_padding_bottom = 5272;
    /**
      * bl_padding_left
      */
    @StyleableRes
    public static final int background_bl_padding_left = 5273;
    /**
      * bl_padding_right
      */
    @StyleableRes
    public static final int background_bl_padding_right = 5274;
    /**
      * bl_padding_top
      */
    @StyleableRes
    public static final int background_bl_padding_top = 5275;
    /**
      * bl_pressed_solid_color
      */
    @StyleableRes
    public static final int background_bl_pressed_solid_color = 5276;
    /**
      * bl_pressed_stroke_color
      */
    @StyleableRes
    public static final int background_bl_pressed_stroke_color = 5277;
    /**
      * bl_ripple_color
      */
    @StyleableRes
    public static final int background_bl_ripple_color = 5278;
    /**
      * bl_ripple_enable
      */
    @StyleableRes
    public static final int background_bl_ripple_enable = 5279;
    /**
      * bl_selected_solid_color
      */
    @StyleableRes
    public static final int background_bl_selected_solid_color = 5280;
    /**
      * bl_selected_stroke_color
      */
    @StyleableRes
    public static final int background_bl_selected_stroke_color = 5281;
    /**
      * bl_shape
      */
    @StyleableRes
    public static final int background_bl_shape = 5282;
    /**
      * bl_size_height
      */
    @StyleableRes
    public static final int background_bl_size_height = 5283;
    /**
      * bl_size_width
      */
    @StyleableRes
    public static final int background_bl_size_width = 5284;
    /**
      * bl_solid_color
      */
    @StyleableRes
    public static final int background_bl_solid_color = 5285;
    /**
      * bl_stroke_color
      */
    @StyleableRes
    public static final int background_bl_stroke_color = 5286;
    /**
      * bl_stroke_dashGap
      */
    @StyleableRes
    public static final int background_bl_stroke_dashGap = 5287;
    /**
      * bl_stroke_dashWidth
      */
    @StyleableRes
    public static final int background_bl_stroke_dashWidth = 5288;
    /**
      * bl_stroke_position
      */
    @StyleableRes
    public static final int background_bl_stroke_position = 5289;
    /**
      * bl_stroke_width
      */
    @StyleableRes
    public static final int background_bl_stroke_width = 5290;
    /**
      * bl_unCheckable_solid_color
      */
    @StyleableRes
    public static final int background_bl_unCheckable_solid_color = 5291;
    /**
      * bl_unCheckable_stroke_color
      */
    @StyleableRes
    public static final int background_bl_unCheckable_stroke_color = 5292;
    /**
      * bl_unChecked_solid_color
      */
    @StyleableRes
    public static final int background_bl_unChecked_solid_color = 5293;
    /**
      * bl_unChecked_stroke_color
      */
    @StyleableRes
    public static final int background_bl_unChecked_stroke_color = 5294;
    /**
      * bl_unEnabled_solid_color
      */
    @StyleableRes
    public static final int background_bl_unEnabled_solid_color = 5295;
    /**
      * bl_unEnabled_stroke_color
      */
    @StyleableRes
    public static final int background_bl_unEnabled_stroke_color = 5296;
  }
}
