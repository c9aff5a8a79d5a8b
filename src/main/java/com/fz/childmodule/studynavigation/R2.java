/*
 * Holds 251 int constants in the nested styleable class, each named as a group, an underscore and
 * an attribute, and each marked with the androidx @StyleableRes annotation. The values run from
 * 4264 to 4514 in declaration order, each exactly one above the field before it, so no two shown
 * values are equal. There are no methods and no mutable state, so no call order applies; other
 * code only reads the fields by name. Each field is a static final int set from a literal, so Java
 * treats it as a constant expression that other classes take in when they are built, and a changed
 * value only reaches code that is rebuilt.
 */
package com.fz.childmodule.studynavigation;

import androidx.annotation.StyleableRes;

// Styleable attribute constants, one per attribute.
public final class R2 {
    /**
     * Keeps the constants behind a second name, so callers write R2.styleable.SomeName. The nested
     * class is static, so reading a field needs no instance of R2, and neither class keeps
     * per-instance data.
     */
    public static final class styleable {
        @StyleableRes
        public static final int ActionBar_background = 4264;
        @StyleableRes
        public static final int ActionBar_backgroundSplit = 4265;
        @StyleableRes
        public static final int ActionBar_backgroundStacked = 4266;
        @StyleableRes
        public static final int ActionBar_contentInsetEnd = 4267;
        @StyleableRes
        public static final int ActionBar_contentInsetEndWithActions = 4268;
        @StyleableRes
        public static final int ActionBar_contentInsetLeft = 4269;
        @StyleableRes
        public static final int ActionBar_contentInsetRight = 4270;
        @StyleableRes
        public static final int ActionBar_contentInsetStart = 4271;
        @StyleableRes
        public static final int ActionBar_contentInsetStartWithNavigation = 4272;
        @StyleableRes
        public static final int ActionBar_customNavigationLayout = 4273;
        @StyleableRes
        public static final int ActionBar_displayOptions = 4274;
        @StyleableRes
        public static final int ActionBar_divider = 4275;
        @StyleableRes
        public static final int ActionBar_elevation = 4276;
        @StyleableRes
        public static final int ActionBar_height = 4277;
        @StyleableRes
        public static final int ActionBar_hideOnContentScroll = 4278;
        @StyleableRes
        public static final int ActionBar_homeAsUpIndicator = 4279;
        @StyleableRes
        public static final int ActionBar_homeLayout = 4280;
        @StyleableRes
        public static final int ActionBar_icon = 4281;
        @StyleableRes
        public static final int ActionBar_indeterminateProgressStyle = 4282;
        @StyleableRes
        public static final int ActionBar_itemPadding = 4283;
        @StyleableRes
        public static final int ActionBar_logo = 4284;
        @StyleableRes
        public static final int ActionBar_navigationMode = 4285;
        @StyleableRes
        public static final int ActionBar_popupTheme = 4286;
        @StyleableRes
        public static final int ActionBar_progressBarPadding = 4287;
        @StyleableRes
        public static final int ActionBar_progressBarStyle = 4288;
        @StyleableRes
        public static final int ActionBar_subtitle = 4289;
        @StyleableRes
        public static final int ActionBar_subtitleTextStyle = 4290;
        @StyleableRes
        public static final int ActionBar_title = 4291;
        @StyleableRes
        public static final int ActionBar_titleTextStyle = 4292;
        @StyleableRes
        public static final int ActionBarLayout_android_layout_gravity = 4293;
        @StyleableRes
        public static final int ActionMenuItemView_android_minWidth = 4294;
        @StyleableRes
        public static final int ActionMode_background = 4295;
        @StyleableRes
        public static final int ActionMode_backgroundSplit = 4296;
        @StyleableRes
        public static final int ActionMode_closeItemLayout = 4297;
        @StyleableRes
        public static final int ActionMode_height = 4298;
        @StyleableRes
        public static final int ActionMode_subtitleTextStyle = 4299;
        @StyleableRes
        public static final int ActionMode_titleTextStyle = 4300;
        @StyleableRes
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 4301;
        @StyleableRes
        public static final int ActivityChooserView_initialActivityCount = 4302;
        @StyleableRes
        public static final int AlertDialog_android_layout = 4303;
        @StyleableRes
        public static final int AlertDialog_buttonIconDimen = 4304;
        @StyleableRes
        public static final int AlertDialog_buttonPanelSideLayout = 4305;
        @StyleableRes
        public static final int AlertDialog_listItemLayout = 4306;
        @StyleableRes
        public static final int AlertDialog_listLayout = 4307;
        @StyleableRes
        public static final int AlertDialog_multiChoiceItemLayout = 4308;
        @StyleableRes
        public static final int AlertDialog_showTitle = 4309;
        @StyleableRes
        public static final int AlertDialog_singleChoiceItemLayout = 4310;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 4311;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_dither = 4312;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4313;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 4314;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 4315;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_visible = 4316;
        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_drawable = 4317;
        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_id = 4318;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_drawable = 4319;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_fromId = 4320;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_reversible = 4321;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_toId = 4322;
        @StyleableRes
        public static final int AppBarLayout_android_background = 4323;
        @StyleableRes
        public static final int AppBarLayout_android_keyboardNavigationCluster = 4324;
        @StyleableRes
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 4325;
        @StyleableRes
        public static final int AppBarLayout_elevation = 4326;
        @StyleableRes
        public static final int AppBarLayout_expanded = 4327;
        @StyleableRes
        public static final int AppBarLayout_liftOnScroll = 4328;
        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsed = 4329;
        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsible = 4330;
        @StyleableRes
        public static final int AppBarLayoutStates_state_liftable = 4331;
        @StyleableRes
        public static final int AppBarLayoutStates_state_lifted = 4332;
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollFlags = 4333;
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 4334;
        @StyleableRes
        public static final int AppCompatImageView_android_src = 4335;
        @StyleableRes
        public static final int AppCompatImageView_srcCompat = 4336;
        @StyleableRes
        public static final int AppCompatImageView_tint = 4337;
        @StyleableRes
        public static final int AppCompatImageView_tintMode = 4338;
        @StyleableRes
        public static final int AppCompatSeekBar_android_thumb = 4339;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMark = 4340;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTint = 4341;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTintMode = 4342;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableBottom = 4343;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableEnd = 4344;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableLeft = 4345;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableRight = 4346;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableStart = 4347;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableTop = 4348;
        @StyleableRes
        public static final int AppCompatTextHelper_android_textAppearance = 4349;
        @StyleableRes
        public static final int AppCompatTextView_android_textAppearance = 4350;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeMaxTextSize = 4351;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeMinTextSize = 4352;
        @StyleableRes
        public static final int AppCompatTextView_autoSizePresetSizes = 4353;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeStepGranularity = 4354;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeTextType = 4355;
        @StyleableRes
        public static final int AppCompatTextView_drawableBottomCompat = 4356;
        @StyleableRes
        public static final int AppCompatTextView_drawableEndCompat = 4357;
        @StyleableRes
        public static final int AppCompatTextView_drawableLeftCompat = 4358;
        @StyleableRes
        public static final int AppCompatTextView_drawableRightCompat = 4359;
        @StyleableRes
        public static final int AppCompatTextView_drawableStartCompat = 4360;
        @StyleableRes
        public static final int AppCompatTextView_drawableTint = 4361;
        @StyleableRes
        public static final int AppCompatTextView_drawableTintMode = 4362;
        @StyleableRes
        public static final int AppCompatTextView_drawableTopCompat = 4363;
        @StyleableRes
        public static final int AppCompatTextView_firstBaselineToTopHeight = 4364;
        @StyleableRes
        public static final int AppCompatTextView_fontFamily = 4365;
        @StyleableRes
        public static final int AppCompatTextView_fontVariationSettings = 4366;
        @StyleableRes
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 4367;
        @StyleableRes
        public static final int AppCompatTextView_lineHeight = 4368;
        @StyleableRes
        public static final int AppCompatTextView_textAllCaps = 4369;
        @StyleableRes
        public static final int AppCompatTextView_textLocale = 4370;
        @StyleableRes
        public static final int AppCompatTheme_actionBarDivider = 4371;
        @StyleableRes
        public static final int AppCompatTheme_actionBarItemBackground = 4372;
        @StyleableRes
        public static final int AppCompatTheme_actionBarPopupTheme = 4373;
        @StyleableRes
        public static final int AppCompatTheme_actionBarSize = 4374;
        @StyleableRes
        public static final int AppCompatTheme_actionBarSplitStyle = 4375;
        @StyleableRes
        public static final int AppCompatTheme_actionBarStyle = 4376;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabBarStyle = 4377;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabStyle = 4378;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabTextStyle = 4379;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTheme = 4380;
        @StyleableRes
        public static final int AppCompatTheme_actionBarWidgetTheme = 4381;
        @StyleableRes
        public static final int AppCompatTheme_actionButtonStyle = 4382;
        @StyleableRes
        public static final int AppCompatTheme_actionDropDownStyle = 4383;
        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextAppearance = 4384;
        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextColor = 4385;
        @StyleableRes
        public static final int AppCompatTheme_actionModeBackground = 4386;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 4387;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseDrawable = 4388;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCopyDrawable = 4389;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCutDrawable = 4390;
        @StyleableRes
        public static final int AppCompatTheme_actionModeFindDrawable = 4391;
        @StyleableRes
        public static final int AppCompatTheme_actionModePasteDrawable = 4392;
        @StyleableRes
        public static final int AppCompatTheme_actionModePopupWindowStyle = 4393;
        @StyleableRes
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 4394;
        @StyleableRes
        public static final int AppCompatTheme_actionModeShareDrawable = 4395;
        @StyleableRes
        public static final int AppCompatTheme_actionModeSplitBackground = 4396;
        @StyleableRes
        public static final int AppCompatTheme_actionModeStyle = 4397;
        @StyleableRes
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 4398;
        @StyleableRes
        public static final int AppCompatTheme_actionOverflowButtonStyle = 4399;
        @StyleableRes
        public static final int AppCompatTheme_actionOverflowMenuStyle = 4400;
        @StyleableRes
        public static final int AppCompatTheme_activityChooserViewStyle = 4401;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 4402;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogCenterButtons = 4403;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogStyle = 4404;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogTheme = 4405;
        @StyleableRes
        public static final int AppCompatTheme_android_windowAnimationStyle = 4406;
        @StyleableRes
        public static final int AppCompatTheme_android_windowIsFloating = 4407;
        @StyleableRes
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 4408;
        @StyleableRes
        public static final int AppCompatTheme_borderlessButtonStyle = 4409;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarButtonStyle = 4410;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 4411;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 4412;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 4413;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarStyle = 4414;
        @StyleableRes
        public static final int AppCompatTheme_buttonStyle = 4415;
        @StyleableRes
        public static final int AppCompatTheme_buttonStyleSmall = 4416;
        @StyleableRes
        public static final int AppCompatTheme_checkboxStyle = 4417;
        @StyleableRes
        public static final int AppCompatTheme_checkedTextViewStyle = 4418;
        @StyleableRes
        public static final int AppCompatTheme_colorAccent = 4419;
        @StyleableRes
        public static final int AppCompatTheme_colorBackgroundFloating = 4420;
        @StyleableRes
        public static final int AppCompatTheme_colorButtonNormal = 4421;
        @StyleableRes
        public static final int AppCompatTheme_colorControlActivated = 4422;
        @StyleableRes
        public static final int AppCompatTheme_colorControlHighlight = 4423;
        @StyleableRes
        public static final int AppCompatTheme_colorControlNormal = 4424;
        @StyleableRes
        public static final int AppCompatTheme_colorError = 4425;
        @StyleableRes
        public static final int AppCompatTheme_colorPrimary = 4426;
        @StyleableRes
        public static final int AppCompatTheme_colorPrimaryDark = 4427;
        @StyleableRes
        public static final int AppCompatTheme_colorSwitchThumbNormal = 4428;
        @StyleableRes
        public static final int AppCompatTheme_controlBackground = 4429;
        @StyleableRes
        public static final int AppCompatTheme_dialogCornerRadius = 4430;
        @StyleableRes
        public static final int AppCompatTheme_dialogPreferredPadding = 4431;
        @StyleableRes
        public static final int AppCompatTheme_dialogTheme = 4432;
        @StyleableRes
        public static final int AppCompatTheme_dividerHorizontal = 4433;
        @StyleableRes
        public static final int AppCompatTheme_dividerVertical = 4434;
        @StyleableRes
        public static final int AppCompatTheme_dropDownListViewStyle = 4435;
        @StyleableRes
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 4436;
        @StyleableRes
        public static final int AppCompatTheme_editTextBackground = 4437;
        @StyleableRes
        public static final int AppCompatTheme_editTextColor = 4438;
        @StyleableRes
        public static final int AppCompatTheme_editTextStyle = 4439;
        @StyleableRes
        public static final int AppCompatTheme_homeAsUpIndicator = 4440;
        @StyleableRes
        public static final int AppCompatTheme_imageButtonStyle = 4441;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 4442;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 4443;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 4444;
        @StyleableRes
        public static final int AppCompatTheme_listDividerAlertDialog = 4445;
        @StyleableRes
        public static final int AppCompatTheme_listMenuViewStyle = 4446;
        @StyleableRes
        public static final int AppCompatTheme_listPopupWindowStyle = 4447;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeight = 4448;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 4449;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 4450;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 4451;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 4452;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 4453;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 4454;
        @StyleableRes
        public static final int AppCompatTheme_panelBackground = 4455;
        @StyleableRes
        public static final int AppCompatTheme_panelMenuListTheme = 4456;
        @StyleableRes
        public static final int AppCompatTheme_panelMenuListWidth = 4457;
        @StyleableRes
        public static final int AppCompatTheme_popupMenuStyle = 4458;
        @StyleableRes
        public static final int AppCompatTheme_popupWindowStyle = 4459;
        @StyleableRes
        public static final int AppCompatTheme_radioButtonStyle = 4460;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyle = 4461;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleIndicator = 4462;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleSmall = 4463;
        @StyleableRes
        public static final int AppCompatTheme_searchViewStyle = 4464;
        @StyleableRes
        public static final int AppCompatTheme_seekBarStyle = 4465;
        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackground = 4466;
        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 4467;
        @StyleableRes
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 4468;
        @StyleableRes
        public static final int AppCompatTheme_spinnerStyle = 4469;
        @StyleableRes
        public static final int AppCompatTheme_switchStyle = 4470;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 4471;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItem = 4472;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 4473;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItemSmall = 4474;
        @StyleableRes
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 4475;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 4476;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 4477;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 4478;
        @StyleableRes
        public static final int AppCompatTheme_textColorAlertDialogListItem = 4479;
        @StyleableRes
        public static final int AppCompatTheme_textColorSearchUrl = 4480;
        @StyleableRes
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 4481;
        @StyleableRes
        public static final int AppCompatTheme_toolbarStyle = 4482;
        @StyleableRes
        public static final int AppCompatTheme_tooltipForegroundColor = 4483;
        @StyleableRes
        public static final int AppCompatTheme_tooltipFrameBackground = 4484;
        @StyleableRes
        public static final int AppCompatTheme_viewInflaterClass = 4485;
        @StyleableRes
        public static final int AppCompatTheme_windowActionBar = 4486;
        @StyleableRes
        public static final int AppCompatTheme_windowActionBarOverlay = 4487;
        @StyleableRes
        public static final int AppCompatTheme_windowActionModeOverlay = 4488;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMajor = 4489;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMinor = 4490;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMajor = 4491;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMinor = 4492;
        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMajor = 4493;
        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMinor = 4494;
        @StyleableRes
        public static final int AppCompatTheme_windowNoTitle = 4495;
        @StyleableRes
        public static final int AspectRatioFrameLayout_resize_mode = 4496;
        @StyleableRes
        public static final int BottomAppBar_backgroundTint = 4497;
        @StyleableRes
        public static final int BottomAppBar_fabAlignmentMode = 4498;
        @StyleableRes
        public static final int BottomAppBar_fabCradleMargin = 4499;
        @StyleableRes
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 4500;
        @StyleableRes
        public static final int BottomAppBar_fabCradleVerticalOffset = 4501;
        @StyleableRes
        public static final int BottomAppBar_hideOnScroll = 4502;
        @StyleableRes
        public static final int BottomNavigationView_elevation = 4503;
        @StyleableRes
        public static final int BottomNavigationView_itemBackground = 4504;
        @StyleableRes
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 4505;
        @StyleableRes
        public static final int BottomNavigationView_itemIconSize = 4506;
        @StyleableRes
        public static final int BottomNavigationView_itemIconTint = 4507;
        @StyleableRes
        public static final int BottomNavigationView_itemTextAppearanceActive = 4508;
        @StyleableRes
        public static final int BottomNavigationView_itemTextAppearanceInactive = 4509;
        @StyleableRes
        public static final int BottomNavigationView_itemTextColor = 4510;
        @StyleableRes
        public static final int BottomNavigationView_labelVisibilityMode = 4511;
        @StyleableRes
        public static final int BottomNavigationView_menu = 4512;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 4513;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 4514;
    }
}
