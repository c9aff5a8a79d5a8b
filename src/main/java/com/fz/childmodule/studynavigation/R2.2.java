/*
 * Holds the styleable constants of this module as plain ints in the nested styleable class, and
 * each one is tagged @StyleableRes so Android lint can flag an int of another kind passed where a
 * styleable value is expected. Every field is static final with a literal initializer, so each one
 * is a compile-time constant. Java copies such constants into every class that reads them, and
 * they can also be used as switch labels and annotation arguments. The class holds no methods and
 * no mutable state, so other code can only read these values. The shown values run from 4515 to
 * 4757 with no gaps and no repeats, but in one group the declaration order and the numeric order
 * differ.
 */
package com.fz.childmodule.studynavigation;

import androidx.annotation.StyleableRes;

// Generated styleable resource constants.
public final class R2 {
  /**
   * Every constant lives here, so callers write R2.styleable.Name. Because this class is static,
   * no R2 instance is needed. Fields are grouped by the name prefix before the first underscore.
   * Within most groups each value is one more than the field above it, so a group covers a
   * contiguous run of numbers.
   */
  public static final class styleable {
    /**
     * The BottomSheetBehavior_Layout group has two fields, 4515 and 4516, which are the lowest
     * values in the class. Readers hold copies of these numbers, so changing one here has no
     * effect in an already compiled caller until that caller is rebuilt.
     */
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 4515;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 4516;
    /**
     * The BubbleSeekBar group takes 35 consecutive values, 4517 through 4551. The android_enabled
     * entry comes first, and 34 bsb_ entries follow in declaration order.
     */
    @StyleableRes
    public static final int BubbleSeekBar_android_enabled = 4517;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_always_show_bubble = 4518;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_always_show_bubble_delay = 4519;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_anim_duration = 4520;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_auto_adjust_section_mark = 4521;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_bubble_color = 4522;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_bubble_text_color = 4523;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_bubble_text_size = 4524;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_hide_bubble = 4525;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_is_float_type = 4526;
    /**
     * Within the BubbleSeekBar run, bsb_max is 4527 and bsb_min is 4528, so the max entry is
     * declared and numbered first. The distance of bsb_max from the group start is 4527 − 4517 =
     * 10.
     */
    @StyleableRes
    public static final int BubbleSeekBar_bsb_max = 4527;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_min = 4528;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_progress = 4529;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_rtl = 4530;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_second_track_color = 4531;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_second_track_size = 4532;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_section_count = 4533;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_section_text_color = 4534;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_section_text_interval = 4535;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_section_text_position = 4536;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_section_text_size = 4537;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_seek_by_section = 4538;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_seek_step_section = 4539;
    /**
     * bsb_show_progress_in_float (4540) and bsb_is_float_type (4526) are separate constants 14
     * apart. Because all values in the class are distinct, code that switches on these ints can
     * treat each one on its own without any label clashing.
     */
    @StyleableRes
    public static final int BubbleSeekBar_bsb_show_progress_in_float = 4540;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_show_section_mark = 4541;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_show_section_text = 4542;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_show_thumb_text = 4543;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_thumb_color = 4544;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_thumb_radius = 4545;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_thumb_radius_on_dragging = 4546;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_thumb_text_color = 4547;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_thumb_text_size = 4548;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_touch_to_seek = 4549;
    @StyleableRes
    public static final int BubbleSeekBar_bsb_track_color = 4550;
    /**
     * bsb_track_size, at 4551, closes the BubbleSeekBar run. The very next number, 4552, goes to a
     * different group, so the two groups have nothing between them.
     */
    @StyleableRes
    public static final int BubbleSeekBar_bsb_track_size = 4551;
    /**
     * The ButtonBarLayout group has a single field, 4552, and sits between the BubbleSeekBar and
     * CardView runs.
     */
    @StyleableRes
    public static final int ButtonBarLayout_allowStacking = 4552;
    /**
     * The CardView group has 13 consecutive values, 4553 through 4565. It opens with two android_
     * entries, minHeight then minWidth, and ends with the four contentPadding sides.
     */
    @StyleableRes
    public static final int CardView_android_minHeight = 4553;
    @StyleableRes
    public static final int CardView_android_minWidth = 4554;
    @StyleableRes
    public static final int CardView_cardBackgroundColor = 4555;
    @StyleableRes
    public static final int CardView_cardCornerRadius = 4556;
    @StyleableRes
    public static final int CardView_cardElevation = 4557;
    @StyleableRes
    public static final int CardView_cardMaxElevation = 4558;
    @StyleableRes
    public static final int CardView_cardPreventCornerOverlap = 4559;
    @StyleableRes
    public static final int CardView_cardUseCompatPadding = 4560;
    /**
     * contentPadding (4561) and its Bottom, Left, Right and Top forms (4562–4565) are five
     * separate constants. Code that reads the general entry and the per-side entries must name
     * each of the five on its own.
     */
    @StyleableRes
    public static final int CardView_contentPadding = 4561;
    @StyleableRes
    public static final int CardView_contentPaddingBottom = 4562;
    @StyleableRes
    public static final int CardView_contentPaddingLeft = 4563;
    @StyleableRes
    public static final int CardView_contentPaddingRight = 4564;
    @StyleableRes
    public static final int CardView_contentPaddingTop = 4565;
    /**
     * The Chip group has 34 consecutive values, 4566 through 4599. It opens with five android_
     * entries, 4566–4570, before the rest.
     */
    @StyleableRes
    public static final int Chip_android_checkable = 4566;
    @StyleableRes
    public static final int Chip_android_ellipsize = 4567;
    @StyleableRes
    public static final int Chip_android_maxWidth = 4568;
    @StyleableRes
    public static final int Chip_android_text = 4569;
    @StyleableRes
    public static final int Chip_android_textAppearance = 4570;
    @StyleableRes
    public static final int Chip_checkedIcon = 4571;
    @StyleableRes
    public static final int Chip_checkedIconEnabled = 4572;
    @StyleableRes
    public static final int Chip_checkedIconVisible = 4573;
    @StyleableRes
    public static final int Chip_chipBackgroundColor = 4574;
    @StyleableRes
    public static final int Chip_chipCornerRadius = 4575;
    @StyleableRes
    public static final int Chip_chipEndPadding = 4576;
    @StyleableRes
    public static final int Chip_chipIcon = 4577;
    /**
     * chipIconEnabled (4578) and chipIconVisible (4581) are two different constants, and the same
     * goes for checkedIconEnabled/checkedIconVisible and closeIconEnabled/closeIconVisible. A
     * switch that must handle both names of a pair needs a case for each value.
     */
    @StyleableRes
    public static final int Chip_chipIconEnabled = 4578;
    @StyleableRes
    public static final int Chip_chipIconSize = 4579;
    @StyleableRes
    public static final int Chip_chipIconTint = 4580;
    @StyleableRes
    public static final int Chip_chipIconVisible = 4581;
    @StyleableRes
    public static final int Chip_chipMinHeight = 4582;
    @StyleableRes
    public static final int Chip_chipStartPadding = 4583;
    @StyleableRes
    public static final int Chip_chipStrokeColor = 4584;
    @StyleableRes
    public static final int Chip_chipStrokeWidth = 4585;
    @StyleableRes
    public static final int Chip_closeIcon = 4586;
    @StyleableRes
    public static final int Chip_closeIconEnabled = 4587;
    @StyleableRes
    public static final int Chip_closeIconEndPadding = 4588;
    @StyleableRes
    public static final int Chip_closeIconSize = 4589;
    @StyleableRes
    public static final int Chip_closeIconStartPadding = 4590;
    @StyleableRes
    public static final int Chip_closeIconTint = 4591;
    @StyleableRes
    public static final int Chip_closeIconVisible = 4592;
    @StyleableRes
    public static final int Chip_hideMotionSpec = 4593;
    @StyleableRes
    public static final int Chip_iconEndPadding = 4594;
    @StyleableRes
    public static final int Chip_iconStartPadding = 4595;
    @StyleableRes
    public static final int Chip_rippleColor = 4596;
    @StyleableRes
    public static final int Chip_showMotionSpec = 4597;
    @StyleableRes
    public static final int Chip_textEndPadding = 4598;
    /**
     * textStartPadding, at 4599, closes the Chip run. ChipGroup starts right after at 4600, so the
     * two groups share a name stem but have separate number runs.
     */
    @StyleableRes
    public static final int Chip_textStartPadding = 4599;
    /**
     * The ChipGroup group has six values, 4600 through 4605, from checkedChip to singleSelection.
     */
    @StyleableRes
    public static final int ChipGroup_checkedChip = 4600;
    @StyleableRes
    public static final int ChipGroup_chipSpacing = 4601;
    @StyleableRes
    public static final int ChipGroup_chipSpacingHorizontal = 4602;
    @StyleableRes
    public static final int ChipGroup_chipSpacingVertical = 4603;
    @StyleableRes
    public static final int ChipGroup_singleLine = 4604;
    @StyleableRes
    public static final int ChipGroup_singleSelection = 4605;
    /**
     * The CircleImageView group has five values, 4606 through 4610. Its last value, 4610, comes
     * just below the 4611 that begins the CollapsingToolbarLayout entries declared further down.
     */
    @StyleableRes
    public static final int CircleImageView_civ_border_color = 4606;
    @StyleableRes
    public static final int CircleImageView_civ_border_overlay = 4607;
    @StyleableRes
    public static final int CircleImageView_civ_border_width = 4608;
    @StyleableRes
    public static final int CircleImageView_civ_circle_background_color = 4609;
    @StyleableRes
    public static final int CircleImageView_civ_fill_color = 4610;
    /**
     * These two CollapsingToolbarLayout_Layout fields are declared before the
     * CollapsingToolbarLayout group but are numbered 4627 and 4628, after its whole run of
     * 4611–4626. This is the one place where source order and numeric order split. Any code that
     * assumes the next declared field holds the next number would get 4611 wrong here.
     */
    @StyleableRes
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 4627;
    @StyleableRes
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 4628;
    /**
     * The CollapsingToolbarLayout group has 16 values, 4611 through 4626. collapsedTitleGravity,
     * at 4611, follows straight on from CircleImageView's 4610 even though two fields sit between
     * them in the source.
     */
    @StyleableRes
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 4611;
    @StyleableRes
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 4612;
    @StyleableRes
    public static final int CollapsingToolbarLayout_contentScrim = 4613;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 4614;
    /**
     * expandedTitleMargin (4615) has four per-side forms at 4616–4619, so the general entry and
     * each side are separate constants, as in CardView's padding entries.
     */
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 4615;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 4616;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 4617;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 4618;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 4619;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 4620;
    @StyleableRes
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 4621;
    @StyleableRes
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 4622;
    @StyleableRes
    public static final int CollapsingToolbarLayout_statusBarScrim = 4623;
    @StyleableRes
    public static final int CollapsingToolbarLayout_title = 4624;
    @StyleableRes
    public static final int CollapsingToolbarLayout_titleEnabled = 4625;
    /**
     * toolbarId, at 4626, closes this group's run. The numbers continue with 4627 and 4628 on the
     * two Layout fields declared above, and then with 4629 below.
     */
    @StyleableRes
    public static final int CollapsingToolbarLayout_toolbarId = 4626;
    /**
     * The ColorStateListItem group has three values, 4629 through 4631. The plain alpha (4629) and
     * android_alpha (4630) are distinct constants, even though both names end in alpha.
     */
    @StyleableRes
    public static final int ColorStateListItem_alpha = 4629;
    @StyleableRes
    public static final int ColorStateListItem_android_alpha = 4630;
    @StyleableRes
    public static final int ColorStateListItem_android_color = 4631;
    /**
     * The CompoundButton group has four values, 4632 through 4635: android_button, buttonCompat,
     * buttonTint and buttonTintMode.
     */
    @StyleableRes
    public static final int CompoundButton_android_button = 4632;
    @StyleableRes
    public static final int CompoundButton_buttonCompat = 4633;
    @StyleableRes
    public static final int CompoundButton_buttonTint = 4634;
    @StyleableRes
    public static final int CompoundButton_buttonTintMode = 4635;
    /**
     * The ConstraintLayout_Layout group is the largest run so far, with 60 values from 4636
     * through 4695. Five android_ entries come first, 4636–4640, and the rest follow one by one.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_maxHeight = 4636;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_maxWidth = 4637;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_minHeight = 4638;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_minWidth = 4639;
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_orientation = 4640;
    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 4641;
    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierDirection = 4642;
    @StyleableRes
    public static final int ConstraintLayout_Layout_chainUseRtl = 4643;
    @StyleableRes
    public static final int ConstraintLayout_Layout_constraintSet = 4644;
    @StyleableRes
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 4645;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 4646;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 4647;
    /**
     * Each side in this group has a _creator entry as well as its to...Of entries, for example
     * constraintBottom_creator at 4650 ahead of toBottomOf (4651) and toTopOf (4652). Each is its
     * own constant.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 4648;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 4649;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 4650;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 4651;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 4652;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintCircle = 4653;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 4654;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 4655;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 4656;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 4657;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 4658;
    /**
     * The guide entries begin, end and percent take 4659, 4660 and 4661. Later on, ConstraintSet
     * has entries of the same names at 4742–4744, so the two sets can't be used in place of one
     * another.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 4659;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 4660;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 4661;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 4662;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 4663;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 4664;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 4665;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 4666;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 4667;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 4668;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 4669;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 4670;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 4671;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 4672;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 4673;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 4674;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 4675;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 4676;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 4677;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 4678;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 4679;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 4680;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 4681;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 4682;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 4683;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 4684;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 4685;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 4686;
    /**
     * The editor_absoluteX and editor_absoluteY entries are 4687 and 4688. They are ordinary
     * constants in the same run and have no separate range of their own.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 4687;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 4688;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 4689;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 4690;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 4691;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 4692;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 4693;
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 4694;
    /**
     * optimizationLevel, at 4695, is the last ConstraintLayout_Layout entry. It closes the
     * 60-value run that began at 4636, since 4695 − 4636 + 1 = 60.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 4695;
    /**
     * The ConstraintLayout_placeholder group has two values, 4696 and 4697. It shares the
     * ConstraintLayout stem with the Layout group but is declared and numbered after it.
     */
    @StyleableRes
    public static final int ConstraintLayout_placeholder_content = 4696;
    @StyleableRes
    public static final int ConstraintLayout_placeholder_emptyVisibility = 4697;
    /**
     * The ConstraintSet group has 60 values, 4698 through 4757, and is the last run in the class.
     * Its first 30 entries, 4698–4727, are android_ attributes, barrierAllowsGoneWidgets,
     * barrierDirection and chainUseRtl.
     */
    @StyleableRes
    public static final int ConstraintSet_android_alpha = 4698;
    @StyleableRes
    public static final int ConstraintSet_android_elevation = 4699;
    @StyleableRes
    public static final int ConstraintSet_android_id = 4700;
    @StyleableRes
    public static final int ConstraintSet_android_layout_height = 4701;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginBottom = 4702;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginEnd = 4703;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginLeft = 4704;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginRight = 4705;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginStart = 4706;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginTop = 4707;
    @StyleableRes
    public static final int ConstraintSet_android_layout_width = 4708;
    @StyleableRes
    public static final int ConstraintSet_android_maxHeight = 4709;
    @StyleableRes
    public static final int ConstraintSet_android_maxWidth = 4710;
    @StyleableRes
    public static final int ConstraintSet_android_minHeight = 4711;
    @StyleableRes
    public static final int ConstraintSet_android_minWidth = 4712;
    @StyleableRes
    public static final int ConstraintSet_android_orientation = 4713;
    @StyleableRes
    public static final int ConstraintSet_android_rotation = 4714;
    @StyleableRes
    public static final int ConstraintSet_android_rotationX = 4715;
    @StyleableRes
    public static final int ConstraintSet_android_rotationY = 4716;
    @StyleableRes
    public static final int ConstraintSet_android_scaleX = 4717;
    @StyleableRes
    public static final int ConstraintSet_android_scaleY = 4718;
    @StyleableRes
    public static final int ConstraintSet_android_transformPivotX = 4719;
    @StyleableRes
    public static final int ConstraintSet_android_transformPivotY = 4720;
    @StyleableRes
    public static final int ConstraintSet_android_translationX = 4721;
    @StyleableRes
    public static final int ConstraintSet_android_translationY = 4722;
    @StyleableRes
    public static final int ConstraintSet_android_translationZ = 4723;
    @StyleableRes
    public static final int ConstraintSet_android_visibility = 4724;
    /**
     * From here on, many ConstraintSet names repeat ConstraintLayout_Layout names under a
     * different prefix. For example, barrierDirection is 4726 here and 4642 there, so code reading
     * one set needs the constants from that set's own group.
     */
    @StyleableRes
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 4725;
    @StyleableRes
    public static final int ConstraintSet_barrierDirection = 4726;
    @StyleableRes
    public static final int ConstraintSet_chainUseRtl = 4727;
    @StyleableRes
    public static final int ConstraintSet_constraint_referenced_ids = 4728;
    @StyleableRes
    public static final int ConstraintSet_layout_constrainedHeight = 4729;
    @StyleableRes
    public static final int ConstraintSet_layout_constrainedWidth = 4730;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_creator = 4731;
    /**
     * constraintBaseline_toBaselineOf is 4732 in this group and 4649 in ConstraintLayout_Layout.
     * The gap of 83 is the same for each name that both groups share from
     * constraintBaseline_creator through constraintRight_toRightOf.
     */
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 4732;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_creator = 4733;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 4734;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 4735;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircle = 4736;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircleAngle = 4737;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircleRadius = 4738;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintDimensionRatio = 4739;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 4740;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 4741;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_begin = 4742;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_end = 4743;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_percent = 4744;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_default = 4745;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_max = 4746;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_min = 4747;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_percent = 4748;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_bias = 4749;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 4750;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_weight = 4751;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_creator = 4752;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 4753;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_toRightOf = 4754;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_creator = 4755;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_toLeftOf = 4756;
    /**
     * constraintRight_toRightOf, at 4757, is the highest value in the class. The ConstraintSet run
     * ends here at 60 values, since 4757 − 4698 + 1 = 60.
     */
    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_toRightOf = 4757;
  }
}
