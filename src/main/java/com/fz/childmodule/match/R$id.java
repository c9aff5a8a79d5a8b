/*
 * Holds a flat table of named int identifiers for the com.fz.childmodule.match package: one public
 * static final field per name, with no methods and no state that changes at run time. Callers read
 * a field by name and pass the number on; the class does no lookup of its own. Fields are listed
 * in the character order of their names, and the values rise strictly down the list, so each name
 * maps to a distinct number. The numbers are not consecutive, so a value must be taken from its
 * own field rather than computed from a neighbour.
 */
package com.fz.childmodule.match;

/**
 * Being final, the class cannot be extended. It declares no constructor, so Java supplies a
 * default one, but an instance adds nothing because every field is static. The dollar sign is part
 * of this top-level class's own name, so other code must write it as R$id.
 */
public final class R$id {
   /**
    * Uppercase letters come before lowercase in character order ('L' is 76, 'a' is 97), so this is
    * the only name ahead of all the lowercase ones and it carries the smallest value in the table,
    * 2131296266. It is a static final int set from a literal, which makes it a compile-time
    * constant: javac copies 2131296266 into each class that reads it, so a changed value here only
    * reaches those classes once they are recompiled.
    */
   public static final int LLSave = 2131296266;
   /**
    * The jump from 2131296266 above to 2131296288 here skips 21 integers, one of many gaps in the
    * table. Adjacent fields are not guaranteed to differ by one, so no id should be derived by
    * adding an offset to another field.
    */
   public static final int accessibility_action_clickable_span = 2131296288;
   /**
    * The numbered custom-action fields run from 0 to 31 but are ordered as text, not as numbers:
    * _1 is 2131296290, then _10 through _19 take 2131296291 to 2131296300, and only after them
    * does _2 get 2131296301. Code that needs the id for action n must pick the field by name, for
    * example with a switch or an array written out by hand, rather than adding n to the _0 value.
    */
   public static final int accessibility_custom_action_0 = 2131296289;
   public static final int accessibility_custom_action_1 = 2131296290;
   public static final int accessibility_custom_action_10 = 2131296291;
   public static final int accessibility_custom_action_11 = 2131296292;
   public static final int accessibility_custom_action_12 = 2131296293;
   public static final int accessibility_custom_action_13 = 2131296294;
   public static final int accessibility_custom_action_14 = 2131296295;
   public static final int accessibility_custom_action_15 = 2131296296;
   public static final int accessibility_custom_action_16 = 2131296297;
   public static final int accessibility_custom_action_17 = 2131296298;
   public static final int accessibility_custom_action_18 = 2131296299;
   public static final int accessibility_custom_action_19 = 2131296300;
   /**
    * Check of the text ordering: _2 minus _1 is 2131296301 minus 2131296290, which is 11. That is
    * the ten two-digit names _10 to _19 that sort between them, plus one step for _2 itself.
    */
   public static final int accessibility_custom_action_2 = 2131296301;
   public static final int accessibility_custom_action_20 = 2131296302;
   public static final int accessibility_custom_action_21 = 2131296303;
   public static final int accessibility_custom_action_22 = 2131296304;
   public static final int accessibility_custom_action_23 = 2131296305;
   public static final int accessibility_custom_action_24 = 2131296306;
   public static final int accessibility_custom_action_25 = 2131296307;
   public static final int accessibility_custom_action_26 = 2131296308;
   public static final int accessibility_custom_action_27 = 2131296309;
   public static final int accessibility_custom_action_28 = 2131296310;
   public static final int accessibility_custom_action_29 = 2131296311;
   /**
    * _3 sorts right after _29 (2131296311), and _30 and _31 sort right after _3, so the three hold
    * 2131296312, 2131296313 and 2131296314.
    */
   public static final int accessibility_custom_action_3 = 2131296312;
   public static final int accessibility_custom_action_30 = 2131296313;
   public static final int accessibility_custom_action_31 = 2131296314;
   /**
    * No two-digit names between 0 and 31 start with 4 through 9, so nothing sorts between _4 and
    * _9. These six run one apart, 2131296315 to 2131296320, unlike the earlier part of the group.
    */
   public static final int accessibility_custom_action_4 = 2131296315;
   public static final int accessibility_custom_action_5 = 2131296316;
   public static final int accessibility_custom_action_6 = 2131296317;
   public static final int accessibility_custom_action_7 = 2131296318;
   public static final int accessibility_custom_action_8 = 2131296319;
   public static final int accessibility_custom_action_9 = 2131296320;
   /**
    * action0 (2131296324) sorts before actionView (2131296327), which sorts before action_bar
    * (2131296328), because '0' (48) precedes 'V' (86) and 'V' precedes '_' (95). The same
    * comparison decides the order of every pair of names in this table that share a prefix.
    */
   public static final int action0 = 2131296324;
   public static final int actionView = 2131296327;
   public static final int action_bar = 2131296328;
   public static final int action_bar_activity_content = 2131296329;
   public static final int action_bar_container = 2131296330;
   public static final int action_bar_root = 2131296331;
   public static final int action_bar_spinner = 2131296332;
   public static final int action_bar_subtitle = 2131296333;
   public static final int action_bar_title = 2131296334;
   public static final int action_container = 2131296335;
   public static final int action_context_bar = 2131296336;
   public static final int action_divider = 2131296337;
   public static final int action_image = 2131296338;
   public static final int action_menu_divider = 2131296339;
   public static final int action_menu_presenter = 2131296340;
   public static final int action_mode_bar = 2131296341;
   public static final int action_mode_bar_stub = 2131296342;
   public static final int action_mode_close_button = 2131296343;
   public static final int action_text = 2131296344;
   public static final int actions = 2131296345;
   public static final int activity_chooser_view_content = 2131296346;
   public static final int add = 2131296348;
   public static final int alertTitle = 2131296350;
   public static final int all = 2131296352;
   public static final int always = 2131296354;
   public static final int appbar = 2131296367;
   public static final int async = 2131296374;
   public static final int auto = 2131296383;
   public static final int automatic = 2131296387;
   public static final int bar_difficulty = 2131296396;
   public static final int beginning = 2131296400;
   public static final int below_section_mark = 2131296401;
   public static final int blocking = 2131296409;
   public static final int both = 2131296411;
   public static final int bottom = 2131296413;
   public static final int bottom_sides = 2131296420;
   /**
    * btnBack, btnCancel, btnClose and btnConfirm are separate fields from the underscore names
    * further down. For example, btnCancel is 2131296429 while btn_cancel is 2131296477, so a
    * comparison against one never matches an id taken from the other.
    */
   public static final int btnBack = 2131296424;
   public static final int btnCancel = 2131296429;
   public static final int btnClose = 2131296430;
   public static final int btnConfirm = 2131296434;
   public static final int btnNext = 2131296447;
   public static final int btnOpen = 2131296450;
   /**
    * Every field here is a constant expression, so any of them may appear as a case label in a
    * switch over an int. Java rejects duplicate labels, and the strictly rising values down this
    * list keep any set of these fields free of duplicates.
    */
   public static final int btn_cancel = 2131296477;
   public static final int btn_empty = 2131296485;
   public static final int btn_search = 2131296497;
   public static final int btn_send = 2131296498;
   public static final int buttonPanel = 2131296506;
   public static final int calendarDateView = 2131296513;
   /**
    * cancel (2131296517) and cancel_action (2131296520) are unrelated numbers despite the shared
    * prefix. A name that is a prefix of another always sorts first, which is why cancel comes
    * before cancel_action.
    */
   public static final int cancel = 2131296517;
   public static final int cancel_action = 2131296520;
   public static final int center = 2131296552;
   public static final int chains = 2131296559;
   public static final int checkbox = 2131296561;
   public static final int checked = 2131296562;
   public static final int chinaText = 2131296568;
   public static final int chronometer = 2131296575;
   public static final int collapseActionView = 2131296590;
   public static final int collapsing_toolbar = 2131296592;
   public static final int container = 2131296608;
   public static final int content = 2131296609;
   public static final int contentPanel = 2131296610;
   public static final int contest_art = 2131296613;
   public static final int contest_title = 2131296614;
   public static final int coordinator = 2131296615;
   public static final int custom = 2131296622;
   public static final int customPanel = 2131296623;
   public static final int dataBinding = 2131296625;
   public static final int decor_content_parent = 2131296631;
   public static final int default_activity_button = 2131296632;
   public static final int delete_contest = 2131296637;
   public static final int design_bottom_sheet = 2131296648;
   public static final int design_menu_item_action_area = 2131296649;
   public static final int design_menu_item_action_area_stub = 2131296650;
   public static final int design_menu_item_text = 2131296651;
   public static final int design_navigation_view = 2131296652;
   public static final int dialog_button = 2131296656;
   public static final int difficulty_description = 2131296657;
   public static final int difficulty_title = 2131296658;
   public static final int disableHome = 2131296661;
   public static final int disabled = 2131296664;
   public static final int divider_toolbar = 2131296666;
   public static final int dub_cover = 2131296675;
   public static final int editDesc = 2131296680;
   public static final int editName = 2131296681;
   public static final int edit_contest = 2131296683;
   public static final int edit_query = 2131296686;
   public static final int emoji = 2131296688;
   public static final int end = 2131296692;
   public static final int end_padder = 2131296693;
   public static final int et_content = 2131296701;
   public static final int et_input = 2131296705;
   public static final int et_search_group = 2131296717;
   /**
    * Each exo_ field from here to exo_vr lies exactly one above the one before it, from 2131296720
    * to 2131296743. This one-apart pattern holds only inside this run, so it gives no rule for the
    * rest of the table.
    */
   public static final int exo_ad_overlay = 2131296720;
   public static final int exo_artwork = 2131296721;
   public static final int exo_buffering = 2131296722;
   public static final int exo_content_frame = 2131296723;
   public static final int exo_controller = 2131296724;
   public static final int exo_controller_placeholder = 2131296725;
   public static final int exo_duration = 2131296726;
   public static final int exo_error_message = 2131296727;
   public static final int exo_ffwd = 2131296728;
   public static final int exo_next = 2131296729;
   public static final int exo_overlay = 2131296730;
   public static final int exo_pause = 2131296731;
   public static final int exo_play = 2131296732;
   public static final int exo_position = 2131296733;
   public static final int exo_prev = 2131296734;
   /**
    * Because each value is inlined into callers at compile time, any number written to storage or
    * sent elsewhere ties that saved data to this exact table. A saved 2131296735 only means
    * exo_progress for as long as this field keeps that value.
    */
   public static final int exo_progress = 2131296735;
   public static final int exo_progress_placeholder = 2131296736;
   public static final int exo_repeat_toggle = 2131296737;
   public static final int exo_rew = 2131296738;
   public static final int exo_shuffle = 2131296739;
   public static final int exo_shutter = 2131296740;
   public static final int exo_subtitles = 2131296741;
   public static final int exo_track_selection_view = 2131296742;
   public static final int exo_vr = 2131296743;
   public static final int expand_activities_button = 2131296745;
   public static final int expanded_menu = 2131296746;
   public static final int fill = 2131296752;
   public static final int filled = 2131296755;
   public static final int fit = 2131296759;
   public static final int fixed = 2131296761;
   public static final int fixed_height = 2131296762;
   public static final int fixed_width = 2131296763;
   public static final int flip = 2131296771;
   /**
    * forever (2131296781) and mode_forever (2131298768) are distinct ids, and so are mode_once and
    * any other name with the same ending. Match on the full field name, never on a suffix.
    */
   public static final int forever = 2131296781;
   public static final int ghost_view = 2131296796;
   public static final int gone = 2131296799;
   /**
    * gridView (2131296809) and gridview (2131296811) differ only in the case of one letter but are
    * separate ids two apart. Java names are case-sensitive, so a reference with the wrong casing
    * still compiles against the other field and quietly targets a different number.
    */
   public static final int gridView = 2131296809;
   public static final int gridview = 2131296811;
   public static final int group_divider = 2131296819;
   public static final int gv_pictures = 2131296832;
   public static final int gv_share = 2131296833;
   public static final int hardware = 2131296834;
   public static final int header = 2131296845;
   public static final int home = 2131296853;
   public static final int homeAsUp = 2131296854;
   public static final int ico_search = 2131296860;
   public static final int icon = 2131296861;
   public static final int icon_group = 2131296870;
   public static final int ifRoom = 2131296871;
   /**
    * image (2131296876) sorts before img (2131296886) because 'a' precedes 'g' at the second
    * letter, even though img is the shorter name.
    */
   public static final int image = 2131296876;
   public static final int image_preview = 2131296879;
   public static final int image_view_crop = 2131296881;
   public static final int image_view_logo = 2131296882;
   public static final int image_view_state_aspect_ratio = 2131296883;
   public static final int image_view_state_rotate = 2131296884;
   public static final int image_view_state_scale = 2131296885;
   /**
    * Every camel-case img name precedes every img_ name. Uppercase letters (65 to 90) sort before
    * '_' (95), and '_' sorts before lowercase (97 to 122), so imgWaterMarkTitle (2131296999) comes
    * before img_add (2131297005).
    */
   public static final int img = 2131296886;
   public static final int imgBg = 2131296894;
   public static final int imgCertificateIcon = 2131296901;
   public static final int imgCountIcon = 2131296909;
   public static final int imgCourseIcon = 2131296911;
   public static final int imgCover = 2131296912;
   public static final int imgCupBg = 2131296914;
   public static final int imgCupBottomBg = 2131296915;
   public static final int imgDescIcon = 2131296917;
   public static final int imgEndIcon = 2131296919;
   public static final int imgIcon = 2131296927;
   public static final int imgMeteor = 2131296938;
   public static final int imgMiddle = 2131296939;
   public static final int imgPlay = 2131296946;
   public static final int imgPlayBig = 2131296947;
   public static final int imgPlaySmall = 2131296950;
   public static final int imgPrizeIcon = 2131296954;
   public static final int imgProgress = 2131296955;
   public static final int imgReponse = 2131296959;
   public static final int imgRightCenter = 2131296962;
   public static final int imgRuleIcon = 2131296964;
   public static final int imgSpread = 2131296972;
   /**
    * imgStar1 to imgStar5 are 2131296974 to 2131296978, and imgStarSel1 to imgStarSel5 follow at
    * 2131296979 to 2131296983. Inside either run the nth value equals the first plus n minus 1, so
    * imgStar3 is 2131296974 + 2 = 2131296976. The rule holds only within these two runs.
    */
   public static final int imgStar1 = 2131296974;
   public static final int imgStar2 = 2131296975;
   public static final int imgStar3 = 2131296976;
   public static final int imgStar4 = 2131296977;
   public static final int imgStar5 = 2131296978;
   public static final int imgStarSel1 = 2131296979;
   public static final int imgStarSel2 = 2131296980;
   public static final int imgStarSel3 = 2131296981;
   public static final int imgStarSel4 = 2131296982;
   public static final int imgStarSel5 = 2131296983;
   public static final int imgStartIcon = 2131296984;
   public static final int imgSwithDefinition = 2131296988;
   public static final int imgWaterMarkAvatar = 2131296998;
   public static final int imgWaterMarkTitle = 2131296999;
   public static final int img_add = 2131297005;
   public static final int img_arrow = 2131297009;
   public static final int img_avatar = 2131297015;
   public static final int img_back = 2131297016;
   public static final int img_back_normal = 2131297017;
   public static final int img_btn_audio = 2131297027;
   public static final int img_btn_emoji = 2131297028;
   public static final int img_btn_more = 2131297029;
   public static final int img_buy = 2131297030;
   public static final int img_cancel = 2131297031;
   public static final int img_check = 2131297032;
   public static final int img_cover = 2131297050;
   public static final int img_edit = 2131297058;
   public static final int img_emoji = 2131297060;
   public static final int img_empty = 2131297061;
   public static final int img_error = 2131297065;
   public static final int img_head = 2131297073;
   public static final int img_head_icon = 2131297074;
   public static final int img_icon = 2131297078;
   public static final int img_keyboard = 2131297085;
   public static final int img_more = 2131297098;
   public static final int img_open_vip_top = 2131297111;
   public static final int img_picture = 2131297118;
   public static final int img_point = 2131297129;
   public static final int img_selected = 2131297150;
   public static final int img_share = 2131297153;
   public static final int img_share_normal = 2131297154;
   public static final int img_title_left = 2131297175;
   public static final int img_title_left_second = 2131297176;
   public static final int img_title_right = 2131297178;
   public static final int img_title_right_point = 2131297179;
   public static final int img_vip = 2131297185;
   public static final int img_voice = 2131297187;
   public static final int info = 2131297200;
   public static final int invisible = 2131297204;
   public static final int invite_code = 2131297205;
   public static final int italic = 2131297207;
   public static final int item_text = 2131297210;
   public static final int item_touch_helper_previous_elevation = 2131297211;
   /**
    * iv_record_status (2131297279) and tv_record_status (2131300092) share everything after the
    * prefix but are over 2800 apart, so swapping the prefix points at an unrelated id.
    */
   public static final int iv_record_status = 2131297279;
   public static final int labeled = 2131297308;
   public static final int largeLabel = 2131297309;
   public static final int layoutAction = 2131297314;
   public static final int layoutBottomControl = 2131297324;
   public static final int layoutCertificate = 2131297325;
   public static final int layoutCount = 2131297338;
   public static final int layoutCourse = 2131297340;
   public static final int layoutDesc = 2131297343;
   public static final int layoutDialog = 2131297344;
   public static final int layoutEnd = 2131297351;
   public static final int layoutMsg = 2131297379;
   public static final int layoutName = 2131297383;
   public static final int layoutPrize = 2131297388;
   public static final int layoutProp = 2131297390;
   /**
    * layoutRoot (2131297394), layout_root (2131297606), mLayoutRoot (2131298232) and root_layout
    * (2131299111) are four different numbers built from the same words. Each must be referenced
    * exactly as spelled.
    */
   public static final int layoutRoot = 2131297394;
   public static final int layoutRootControl = 2131297395;
   public static final int layoutRule = 2131297397;
   public static final int layoutStar = 2131297406;
   public static final int layoutStart = 2131297407;
   public static final int layoutTabBar = 2131297412;
   public static final int layoutWaterMarkInfo = 2131297427;
   public static final int layout_add_to_book = 2131297440;
   public static final int layout_album = 2131297443;
   public static final int layout_album_title = 2131297444;
   public static final int layout_aspect_ratio = 2131297446;
   public static final int layout_bottom = 2131297453;
   public static final int layout_center = 2131297458;
   public static final int layout_check = 2131297462;
   public static final int layout_content = 2131297474;
   public static final int layout_cover = 2131297478;
   public static final int layout_emoji = 2131297482;
   public static final int layout_error = 2131297485;
   public static final int layout_head = 2131297507;
   public static final int layout_invite_code = 2131297521;
   public static final int layout_listen = 2131297540;
   public static final int layout_more = 2131297552;
   public static final int layout_panel = 2131297580;
   public static final int layout_point = 2131297588;
   public static final int layout_right_detail = 2131297605;
   public static final int layout_root = 2131297606;
   public static final int layout_rotate_wheel = 2131297607;
   public static final int layout_scale_wheel = 2131297608;
   public static final int layout_title = 2131297649;
   public static final int layout_toolbar = 2131297653;
   public static final int layout_two_button = 2131297658;
   public static final int layout_user = 2131297661;
   public static final int layout_user_detail = 2131297663;
   public static final int left = 2131297681;
   /**
    * The lib_childbase_ and lib_ui_ status-bar and translucent fields hold four consecutive
    * values, 2131297686 to 2131297689. They are still distinct from statusbar_view and
    * translucent_view further down.
    */
   public static final int lib_childbase_statusbar_view = 2131297686;
   public static final int lib_childbase_translucent_view = 2131297687;
   public static final int lib_ui_statusbar_view = 2131297688;
   public static final int lib_ui_translucent_view = 2131297689;
   /**
    * line (2131297691) comes before line1 to line3 (2131297692 to 2131297694) because a name that
    * is a prefix of a longer one sorts ahead of it. The three numbered names run one apart.
    */
   public static final int line = 2131297691;
   public static final int line1 = 2131297692;
   public static final int line2 = 2131297693;
   public static final int line3 = 2131297694;
   public static final int line_listen = 2131297699;
   public static final int linear = 2131297704;
   public static final int linearLayout = 2131297705;
   public static final int listMode = 2131297719;
   public static final int list_item = 2131297722;
   public static final int list_view = 2131297723;
   public static final int liveView = 2131297724;
   public static final int ll_refresh_text = 2131297751;
   public static final int lottie_layer_name = 2131297767;
   public static final int ltr = 2131297770;
   public static final int lv_album = 2131297771;
   /**
    * The names from here to mWeexView all start with a lowercase m followed by an uppercase
    * letter. Because uppercase sorts before lowercase, this whole block ends before masked at
    * 2131298732.
    */
   public static final int mBorderTouchView = 2131297793;
   public static final int mBtSave = 2131297794;
   public static final int mBtnAdd = 2131297795;
   public static final int mBtnCancel = 2131297804;
   public static final int mBtnConfirm = 2131297807;
   public static final int mBtnEmpty = 2131297812;
   /**
    * mBtnGrouping1 to mBtnGrouping3 are 2131297813 to 2131297815, one apart. The same pattern
    * appears in mTvLevel1 to mTvLevel3 and mImageStar1 to mImageStar5, but only inside each such
    * run.
    */
   public static final int mBtnGrouping1 = 2131297813;
   public static final int mBtnGrouping2 = 2131297814;
   public static final int mBtnGrouping3 = 2131297815;
   public static final int mBtnLeft = 2131297819;
   public static final int mBtnRecord = 2131297837;
   public static final int mBtnRight = 2131297840;
   public static final int mBtnShare = 2131297842;
   public static final int mConCreateBanner = 2131297865;
   public static final int mDivider = 2131297868;
   public static final int mDividerActive = 2131297871;
   public static final int mDividerCertificate = 2131297873;
   /**
    * The spelled-out dividers are ordered by their words, not by their meaning: Four is
    * 2131297876, One is 2131297881, Three is 2131297889 and Two is 2131297892. Code that steps
    * through them in counting order must list them explicitly.
    */
   public static final int mDividerFour = 2131297876;
   public static final int mDividerGrouping = 2131297878;
   public static final int mDividerOne = 2131297881;
   public static final int mDividerRange = 2131297883;
   public static final int mDividerRank = 2131297884;
   public static final int mDividerThree = 2131297889;
   public static final int mDividerTwo = 2131297892;
   public static final int mDrawTime = 2131297893;
   public static final int mEtCode = 2131297900;
   public static final int mEtContent = 2131297901;
   public static final int mEtCount = 2131297902;
   public static final int mEtDescribe = 2131297904;
   public static final int mEtGroupName = 2131297905;
   public static final int mEtKeyword = 2131297906;
   public static final int mEtPrizeName = 2131297908;
   public static final int mEtRange = 2131297909;
   public static final int mEtSign = 2131297910;
   public static final int mFlowlayout = 2131297912;
   public static final int mFragmentContainer = 2131297914;
   public static final int mFrameLayout = 2131297916;
   public static final int mGifLoading = 2131297918;
   public static final int mGifParrot = 2131297919;
   public static final int mGifPop = 2131297920;
   public static final int mImManage = 2131297925;
   public static final int mImSelect = 2131297928;
   public static final int mImageAdd = 2131297931;
   public static final int mImageClose = 2131297939;
   public static final int mImageGo = 2131297946;
   public static final int mImageHot = 2131297948;
   public static final int mImageIcon = 2131297949;
   public static final int mImageLeft = 2131297951;
   public static final int mImageLeftTwo = 2131297952;
   public static final int mImageMail = 2131297956;
   public static final int mImageMailPoint = 2131297957;
   public static final int mImageMark = 2131297959;
   public static final int mImageMedal = 2131297962;
   public static final int mImageMeida = 2131297963;
   public static final int mImageMinus = 2131297966;
   public static final int mImagePop = 2131297970;
   public static final int mImagePrize = 2131297972;
   public static final int mImageProp = 2131297973;
   /**
    * The four mImageRadiu fields run one apart, 2131297974 to 2131297977, in the order their final
    * two letters sort (BL, BR, TL, TR), not in any order around the image.
    */
   public static final int mImageRadiuBL = 2131297974;
   public static final int mImageRadiuBR = 2131297975;
   public static final int mImageRadiuTL = 2131297976;
   public static final int mImageRadiuTR = 2131297977;
   public static final int mImageRedPoint = 2131297978;
   public static final int mImageRight = 2131297982;
   public static final int mImageScore = 2131297983;
   public static final int mImageSearch = 2131297984;
   public static final int mImageShadow = 2131297986;
   public static final int mImageShare = 2131297987;
   public static final int mImageSign = 2131297989;
   public static final int mImageStar1 = 2131297991;
   public static final int mImageStar2 = 2131297992;
   public static final int mImageStar3 = 2131297993;
   public static final int mImageStar4 = 2131297994;
   public static final int mImageStar5 = 2131297995;
   public static final int mImageTask = 2131298000;
   public static final int mImageThumb = 2131298002;
   public static final int mImageVolume = 2131298005;
   public static final int mImageZan = 2131298007;
   public static final int mImgActive = 2131298008;
   public static final int mImgBack = 2131298013;
   public static final int mImgCollection = 2131298021;
   public static final int mImgContest = 2131298023;
   public static final int mImgCover = 2131298025;
   public static final int mImgLeft = 2131298052;
   public static final int mImgMenu = 2131298057;
   public static final int mIvSelect = 2131298105;
   public static final int mLLItem = 2131298113;
   public static final int mLLSelectClass = 2131298116;
   public static final int mLayDiff = 2131298120;
   public static final int mLayoutBar = 2131298137;
   public static final int mLayoutBg = 2131298139;
   public static final int mLayoutCertificate = 2131298144;
   public static final int mLayoutCollect = 2131298146;
   public static final int mLayoutContainer = 2131298150;
   public static final int mLayoutContent = 2131298151;
   public static final int mLayoutEmpty = 2131298168;
   public static final int mLayoutEnable = 2131298169;
   public static final int mLayoutGif = 2131298176;
   public static final int mLayoutGrouping = 2131298178;
   public static final int mLayoutHeight = 2131298183;
   public static final int mLayoutHistory = 2131298184;
   public static final int mLayoutHot = 2131298185;
   public static final int mLayoutJoin = 2131298192;
   public static final int mLayoutMenu = 2131298204;
   public static final int mLayoutPercent = 2131298212;
   public static final int mLayoutPop = 2131298218;
   public static final int mLayoutPrize = 2131298220;
   public static final int mLayoutProp = 2131298221;
   public static final int mLayoutRange = 2131298224;
   public static final int mLayoutRank = 2131298225;
   public static final int mLayoutRoot = 2131298232;
   public static final int mLayoutScore = 2131298236;
   public static final int mLayoutSearch = 2131298237;
   public static final int mLayoutShare = 2131298241;
   public static final int mLayoutStandard = 2131298247;
   public static final int mLayoutStartOne = 2131298249;
   public static final int mLayoutSuper = 2131298254;
   public static final int mLayoutTitle = 2131298265;
   public static final int mLayoutTransSV = 2131298266;
   public static final int mLayoutVideo = 2131298271;
   public static final int mLayoutZan = 2131298279;
   public static final int mListHistory = 2131298284;
   public static final int mLlview = 2131298287;
   public static final int mMailLayout = 2131298289;
   public static final int mNextView = 2131298292;
   public static final int mOffcialView = 2131298293;
   public static final int mProLevel = 2131298299;
   /**
    * mRatingBar (2131298311), ratingBar (2131298997) and rb_difficulty (2131299002) are three
    * independent ids. Choosing between them is a matter of which name the caller uses, not of any
    * link held here.
    */
   public static final int mRatingBar = 2131298311;
   /**
    * mRecyclerView (2131298320), recyclerView (2131299027) and sr_recycler_view (2131299311) are
    * three separate numbers, and the same split runs through the sr_grid_view and sr_list_view
    * names.
    */
   public static final int mRecyclerView = 2131298320;
   public static final int mRlClass = 2131298329;
   public static final int mRlPuch = 2131298334;
   public static final int mScrollView = 2131298342;
   public static final int mSimpleToolbar = 2131298345;
   public static final int mSlipEnbale = 2131298348;
   public static final int mStatsBar = 2131298353;
   public static final int mSwipeRefreshView = 2131298359;
   public static final int mTitle = 2131298366;
   public static final int mTvActive = 2131298370;
   public static final int mTvAll = 2131298376;
   public static final int mTvAllSelect = 2131298377;
   public static final int mTvCertificate = 2131298389;
   public static final int mTvClass = 2131298390;
   public static final int mTvClassTip = 2131298396;
   public static final int mTvClassTitle = 2131298397;
   public static final int mTvClearHistory = 2131298398;
   public static final int mTvCode = 2131298400;
   public static final int mTvCollection = 2131298403;
   /**
    * mTvConstest (2131298407) and mTvContest (2131298410) differ by a single letter and hold
    * different numbers. The compiler accepts either one, and nothing here ties them together, so
    * each must be used exactly as spelled.
    */
   public static final int mTvConstest = 2131298407;
   public static final int mTvContent = 2131298409;
   public static final int mTvContest = 2131298410;
   public static final int mTvCreated = 2131298416;
   public static final int mTvDelete = 2131298422;
   public static final int mTvDescribeCount = 2131298424;
   public static final int mTvDiff = 2131298426;
   public static final int mTvDuration = 2131298437;
   public static final int mTvGroup = 2131298451;
   public static final int mTvHeight = 2131298453;
   public static final int mTvHeightSize = 2131298454;
   public static final int mTvHotExpand1 = 2131298457;
   public static final int mTvHotKey = 2131298458;
   public static final int mTvHotValue = 2131298460;
   public static final int mTvItem = 2131298468;
   public static final int mTvJoin = 2131298470;
   public static final int mTvJoinClass = 2131298471;
   public static final int mTvJoined = 2131298472;
   /**
    * mTvKeywrold (2131298479) and mEtKeyword (2131297906) are spelled differently and are separate
    * ids. A reference has to match the spelling used here for the intended field.
    */
   public static final int mTvKeywrold = 2131298479;
   public static final int mTvLeft = 2131298480;
   public static final int mTvLevel1 = 2131298486;
   public static final int mTvLevel2 = 2131298487;
   public static final int mTvLevel3 = 2131298488;
   public static final int mTvMailCount = 2131298497;
   public static final int mTvMakeUp = 2131298498;
   public static final int mTvMemberAdd = 2131298503;
   public static final int mTvMessage = 2131298504;
   public static final int mTvName = 2131298510;
   public static final int mTvNum = 2131298520;
   public static final int mTvOffcial = 2131298522;
   public static final int mTvPoint = 2131298532;
   public static final int mTvPop = 2131298533;
   public static final int mTvPrize = 2131298536;
   public static final int mTvPunchData = 2131298540;
   public static final int mTvPunchTime = 2131298541;
   public static final int mTvRank = 2131298546;
   public static final int mTvRemind = 2131298554;
   public static final int mTvRepeat = 2131298556;
   public static final int mTvRight = 2131298569;
   public static final int mTvScore = 2131298575;
   public static final int mTvScoreKey = 2131298576;
   public static final int mTvScoreValue = 2131298578;
   public static final int mTvSearch = 2131298579;
   /**
    * The four prize fields sort as Four, One, Three, Two (2131298590 to 2131298593). For example,
    * mTvSetPrizeOne is 2131298591, one above mTvSetPrizeFour, so position in the list is not rank.
    */
   public static final int mTvSetPrizeFour = 2131298590;
   public static final int mTvSetPrizeOne = 2131298591;
   public static final int mTvSetPrizeThree = 2131298592;
   public static final int mTvSetPrizeTwo = 2131298593;
   public static final int mTvSettingClass = 2131298594;
   public static final int mTvShare = 2131298595;
   public static final int mTvShareKey = 2131298596;
   public static final int mTvShareValue = 2131298597;
   public static final int mTvSign = 2131298604;
   public static final int mTvSignTag = 2131298605;
   /**
    * mTvSpeed1 to mTvSpeed4 run one apart, 2131298613 to 2131298616. A caller indexing by speed
    * level can rely on that only while these four values stay as written.
    */
   public static final int mTvSpeed1 = 2131298613;
   public static final int mTvSpeed2 = 2131298614;
   public static final int mTvSpeed3 = 2131298615;
   public static final int mTvSpeed4 = 2131298616;
   public static final int mTvSrt = 2131298617;
   public static final int mTvStandard = 2131298620;
   public static final int mTvStandardSize = 2131298621;
   public static final int mTvState = 2131298623;
   public static final int mTvStatus = 2131298625;
   public static final int mTvSuper = 2131298648;
   public static final int mTvSuperSize = 2131298649;
   public static final int mTvSure = 2131298650;
   public static final int mTvTag = 2131298653;
   public static final int mTvText = 2131298664;
   /**
    * mTvTime sorts before mTvTime2 to mTvTime4 because it is their prefix, and all four plus
    * mTvTimeLimit occupy 2131298668 to 2131298672 with no gaps.
    */
   public static final int mTvTime = 2131298668;
   public static final int mTvTime2 = 2131298669;
   public static final int mTvTime3 = 2131298670;
   public static final int mTvTime4 = 2131298671;
   public static final int mTvTimeLimit = 2131298672;
   public static final int mTvTitle = 2131298675;
   public static final int mTvVideo = 2131298695;
   public static final int mTvZanKey = 2131298714;
   public static final int mTvZanValue = 2131298716;
   public static final int mVideoViewContainer = 2131298719;
   public static final int mView = 2131298720;
   public static final int mViewPager = 2131298722;
   public static final int mViewPagerContest = 2131298723;
   public static final int mWeexView = 2131298727;
   /**
    * masked (2131298732) follows mWeexView (2131298727) because at the second character 'a' (97)
    * is greater than every uppercase letter. That puts it after the whole m-plus-capital block.
    */
   public static final int masked = 2131298732;
   public static final int match_parent = 2131298733;
   public static final int media_actions = 2131298751;
   public static final int menu_crop = 2131298752;
   public static final int menu_loader = 2131298753;
   public static final int message = 2131298754;
   public static final int message_tv = 2131298755;
   public static final int middle = 2131298763;
   public static final int mini = 2131298765;
   public static final int mode_forever = 2131298768;
   public static final int mode_once = 2131298769;
   public static final int mtrl_child_content_container = 2131298803;
   public static final int mtrl_internal_children_alpha_tag = 2131298804;
   public static final int multiply = 2131298816;
   public static final int name = 2131298819;
   public static final int navigation_header_container = 2131298824;
   public static final int never = 2131298827;
   public static final int none = 2131298836;
   public static final int normal = 2131298837;
   public static final int notification_background = 2131298838;
   public static final int notification_main_column = 2131298839;
   public static final int notification_main_column_container = 2131298840;
   public static final int off = 2131298843;
   public static final int okBtn = 2131298845;
   public static final int on = 2131298849;
   public static final int onAttachStateChangeListener = 2131298850;
   public static final int onDateChanged = 2131298851;
   public static final int outline = 2131298869;
   public static final int oval = 2131298870;
   public static final int packed = 2131298872;
   public static final int parallax = 2131298876;
   public static final int parent = 2131298877;
   public static final int parentPanel = 2131298878;
   public static final int parent_matrix = 2131298880;
   public static final int pb_loading = 2131298896;
   public static final int percent = 2131298903;
   public static final int person_count = 2131298904;
   public static final int pin = 2131298914;
   /**
    * progressBar (2131298939), progress_bar (2131298948), progress_circular and
    * progress_horizontal are four distinct ids, and progressWait sits between the first two.
    * Camel-case and underscore spellings never alias.
    */
   public static final int progressBar = 2131298939;
   public static final int progressWait = 2131298943;
   public static final int progress_bar = 2131298948;
   public static final int progress_circular = 2131298949;
   public static final int progress_horizontal = 2131298951;
   public static final int pullDownFromTop = 2131298958;
   public static final int pullUpFromBottom = 2131298960;
   public static final int pull_to_refresh_image = 2131298961;
   public static final int pull_to_refresh_progress = 2131298962;
   public static final int pull_to_refresh_sub_text = 2131298963;
   public static final int pull_to_refresh_text = 2131298964;
   public static final int radial = 2131298993;
   public static final int radio = 2131298994;
   public static final int ratingBar = 2131298997;
   public static final int rb_difficulty = 2131299002;
   public static final int recorder_view = 2131299014;
   public static final int rectangle = 2131299015;
   public static final int recyclerView = 2131299027;
   public static final int refresh_frame = 2131299046;
   public static final int refresh_view = 2131299047;
   public static final int refresh_view_course = 2131299048;
   public static final int resetBtn = 2131299052;
   public static final int restart = 2131299053;
   public static final int reverse = 2131299054;
   public static final int right = 2131299057;
   public static final int right_icon = 2131299060;
   public static final int right_side = 2131299061;
   public static final int ring = 2131299062;
   public static final int rl_search_group = 2131299099;
   public static final int root_layout = 2131299111;
   public static final int root_view = 2131299115;
   public static final int rotate = 2131299116;
   public static final int rotate_scroll_wheel = 2131299117;
   public static final int rtl = 2131299121;
   public static final int save_non_transition_alpha = 2131299177;
   public static final int scale_scroll_wheel = 2131299187;
   public static final int screen = 2131299197;
   public static final int scrollIndicatorDown = 2131299200;
   public static final int scrollIndicatorUp = 2131299201;
   /**
    * scrollView (2131299202) and scrollview (2131299207) again differ only in the case of one
    * letter and are five apart. mScrollView (2131298342) is a third, unrelated id.
    */
   public static final int scrollView = 2131299202;
   public static final int scrollable = 2131299206;
   public static final int scrollview = 2131299207;
   public static final int search_badge = 2131299209;
   public static final int search_bar = 2131299210;
   public static final int search_button = 2131299212;
   public static final int search_clear = 2131299213;
   public static final int search_close_btn = 2131299214;
   public static final int search_edit_frame = 2131299217;
   public static final int search_go_btn = 2131299219;
   public static final int search_mag_icon = 2131299222;
   public static final int search_plate = 2131299226;
   public static final int search_src_text = 2131299227;
   public static final int search_voice_btn = 2131299228;
   public static final int seekBar = 2131299231;
   public static final int select_dialog_listview = 2131299237;
   public static final int select_from_album = 2131299238;
   public static final int selected = 2131299241;
   public static final int shortcut = 2131299261;
   public static final int showCustom = 2131299262;
   public static final int showHome = 2131299263;
   public static final int showTitle = 2131299264;
   public static final int sides = 2131299267;
   public static final int simple = 2131299272;
   public static final int slipGroup = 2131299282;
   public static final int slipGroupBanner = 2131299283;
   public static final int slipGroupMemberAdd = 2131299284;
   public static final int smallLabel = 2131299285;
   public static final int snackbar_action = 2131299286;
   public static final int snackbar_text = 2131299287;
   public static final int software = 2131299290;
   public static final int spacer = 2131299297;
   public static final int spherical_gl_surface_view = 2131299301;
   public static final int split_action_bar = 2131299305;
   public static final int spread = 2131299306;
   public static final int spread_inside = 2131299307;
   public static final int sr_grid_view = 2131299309;
   public static final int sr_list_view = 2131299310;
   public static final int sr_recycler_view = 2131299311;
   public static final int src_atop = 2131299312;
   public static final int src_in = 2131299313;
   public static final int src_over = 2131299314;
   public static final int start = 2131299324;
   public static final int state_aspect_ratio = 2131299329;
   public static final int state_rotate = 2131299330;
   public static final int state_scale = 2131299331;
   public static final int status_bar_latest_event_content = 2131299336;
   public static final int statusbar_view = 2131299337;
   public static final int stretch = 2131299342;
   public static final int submenuarrow = 2131299345;
   public static final int submit_area = 2131299347;
   public static final int surface_view = 2131299351;
   public static final int sweep = 2131299359;
   public static final int tabMode = 2131299369;
   /**
    * The eight tag_ fields hold consecutive values from 2131299374 to 2131299381. Like every field
    * here, each one is just an int, and the class puts no limit on which calls may receive it.
    */
   public static final int tag_accessibility_actions = 2131299374;
   public static final int tag_accessibility_clickable_spans = 2131299375;
   public static final int tag_accessibility_heading = 2131299376;
   public static final int tag_accessibility_pane_title = 2131299377;
   public static final int tag_screen_reader_focusable = 2131299378;
   public static final int tag_transition_group = 2131299379;
   public static final int tag_unhandled_key_event_manager = 2131299380;
   public static final int tag_unhandled_key_listeners = 2131299381;
   public static final int take_photo = 2131299382;
   /**
    * text (2131299395), text2 (2131299396), textCertificate (2131299404) and text_search_group
    * (2131299541) show the full ordering rule in one prefix: shorter prefix first, then digits (48
    * to 57), then uppercase, then '_'.
    */
   public static final int text = 2131299395;
   public static final int text2 = 2131299396;
   public static final int textCertificate = 2131299404;
   public static final int textCertificateTip = 2131299405;
   public static final int textCooperation = 2131299417;
   public static final int textCorrectPhonetic = 2131299418;
   public static final int textCount = 2131299419;
   public static final int textCourse = 2131299423;
   public static final int textCourseTip = 2131299426;
   public static final int textCreate = 2131299427;
   public static final int textDesc = 2131299429;
   public static final int textDescTip = 2131299431;
   public static final int textEnd = 2131299437;
   public static final int textEndTip = 2131299439;
   public static final int textMax = 2131299448;
   public static final int textMsg = 2131299451;
   public static final int textName = 2131299454;
   public static final int textPlayedTime = 2131299463;
   public static final int textPrize = 2131299465;
   public static final int textPrizeTip = 2131299466;
   public static final int textProtocol = 2131299468;
   public static final int textRule = 2131299476;
   public static final int textRuleTip = 2131299477;
   public static final int textSelf = 2131299482;
   public static final int textSpacerNoButtons = 2131299486;
   public static final int textSpacerNoTitle = 2131299487;
   public static final int textStart = 2131299491;
   public static final int textStartTip = 2131299493;
   public static final int textStatus = 2131299494;
   public static final int textTime = 2131299504;
   public static final int textTitle = 2131299506;
   public static final int textTotalTime = 2131299509;
   public static final int textUpate = 2131299512;
   public static final int textWatcher = 2131299518;
   public static final int textWaterMarkDefaultName = 2131299519;
   public static final int textWaterMarkName = 2131299520;
   public static final int textWaterMarkNameTip = 2131299521;
   public static final int text_search_group = 2131299541;
   public static final int text_view_rotate = 2131299550;
   public static final int text_view_scale = 2131299551;
   public static final int textinput_counter = 2131299552;
   public static final int textinput_error = 2131299553;
   public static final int textinput_helper_text = 2131299554;
   public static final int texture_view = 2131299558;
   public static final int time = 2131299568;
   /**
    * title (2131299572) precedes titleDividerNoCustom, title_template and title_tv, and
    * toolbar_title (2131299585) is a separate id despite sharing the word.
    */
   public static final int title = 2131299572;
   public static final int titleDividerNoCustom = 2131299574;
   public static final int title_template = 2131299578;
   public static final int title_tv = 2131299580;
   public static final int toolbar = 2131299584;
   public static final int toolbar_title = 2131299585;
   public static final int top = 2131299586;
   public static final int topPanel = 2131299588;
   public static final int topTabBar = 2131299590;
   public static final int touch_outside = 2131299597;
   public static final int transition_current_scene = 2131299600;
   public static final int transition_layout_save = 2131299601;
   public static final int transition_position = 2131299602;
   public static final int transition_scene_layoutid_cache = 2131299603;
   public static final int transition_transform = 2131299604;
   public static final int translucent_view = 2131299605;
   /**
    * tvLevelTip (2131299639) comes before all the tv_ names because 'L' (76) sorts before '_'
    * (95).
    */
   public static final int tvLevelTip = 2131299639;
   public static final int tv_ad_tag = 2131299674;
   public static final int tv_add_to_book = 2131299680;
   public static final int tv_age = 2131299684;
   public static final int tv_album = 2131299692;
   public static final int tv_album_tag = 2131299695;
   public static final int tv_album_title = 2131299696;
   public static final int tv_buy = 2131299722;
   public static final int tv_camera = 2131299728;
   public static final int tv_cancel = 2131299730;
   /**
    * tv_content (2131299770), mTvContent (2131298409), layout_content and content (2131296609) are
    * all distinct. A lookup must use the one whose spelling matches the intended field.
    */
   public static final int tv_content = 2131299770;
   public static final int tv_count = 2131299776;
   public static final int tv_detail = 2131299798;
   public static final int tv_difficulty = 2131299801;
   public static final int tv_duration = 2131299824;
   public static final int tv_empty = 2131299828;
   public static final int tv_error = 2131299833;
   public static final int tv_explanation = 2131299842;
   public static final int tv_hot = 2131299882;
   public static final int tv_introduction = 2131299900;
   public static final int tv_learn_count = 2131299923;
   public static final int tv_left = 2131299926;
   public static final int tv_loading = 2131299941;
   public static final int tv_name = 2131299972;
   public static final int tv_next = 2131299981;
   public static final int tv_nickname = 2131299988;
   public static final int tv_no_more = 2131299990;
   public static final int tv_not_open_yet = 2131299994;
   public static final int tv_open_right_now = 2131300005;
   public static final int tv_open_vip_tip = 2131300008;
   public static final int tv_phone_number = 2131300035;
   public static final int tv_photo = 2131300037;
   public static final int tv_preview = 2131300053;
   public static final int tv_ranking = 2131300076;
   public static final int tv_real_name = 2131300084;
   public static final int tv_record_status = 2131300092;
   public static final int tv_record_touch = 2131300094;
   public static final int tv_remove = 2131300106;
   public static final int tv_reward = 2131300115;
   public static final int tv_right = 2131300116;
   public static final int tv_score = 2131300123;
   public static final int tv_send = 2131300138;
   public static final int tv_set_learning = 2131300146;
   public static final int tv_sex = 2131300149;
   public static final int tv_share = 2131300150;
   public static final int tv_single = 2131300157;
   public static final int tv_status = 2131300170;
   public static final int tv_strategy_teacher = 2131300173;
   public static final int tv_sub_title = 2131300190;
   public static final int tv_support = 2131300196;
   public static final int tv_tag = 2131300205;
   public static final int tv_tag_cooperation = 2131300206;
   public static final int tv_tag_strategy = 2131300209;
   public static final int tv_text = 2131300237;
   public static final int tv_title = 2131300250;
   public static final int tv_title_left = 2131300257;
   public static final int tv_title_right = 2131300258;
   public static final int tv_to_detail = 2131300261;
   public static final int tv_user_number = 2131300290;
   public static final int tv_word = 2131300325;
   public static final int tv_work = 2131300337;
   /**
    * tvranking (2131300346) comes after every tv_ name because 'r' (114) sorts after '_' (95). It
    * is a different number from tv_ranking (2131300076) and mTvRank (2131298546).
    */
   public static final int tvranking = 2131300346;
   public static final int ucrop = 2131300358;
   public static final int ucrop_frame = 2131300359;
   public static final int ucrop_photobox = 2131300360;
   public static final int unchecked = 2131300362;
   public static final int uniform = 2131300363;
   public static final int unlabeled = 2131300364;
   public static final int up = 2131300366;
   public static final int useLogo = 2131300375;
   /**
    * The video_ run climbs one apart from 2131300390 up to video_total_time at 2131300401, but
    * video_whole_screen is 2131300403, skipping 2131300402. Even inside a related group a step of
    * one is not assured.
    */
   public static final int video_back = 2131300390;
   public static final int video_decoder_gl_surface_view = 2131300391;
   public static final int video_definition = 2131300392;
   public static final int video_hSeekBar = 2131300393;
   public static final int video_lock_back = 2131300394;
   public static final int video_play_control = 2131300395;
   public static final int video_played_time = 2131300396;
   public static final int video_right_action1 = 2131300397;
   public static final int video_right_action2 = 2131300398;
   public static final int video_speed = 2131300399;
   public static final int video_title = 2131300400;
   public static final int video_total_time = 2131300401;
   public static final int video_whole_screen = 2131300403;
   /**
    * view (2131300404), view2 (2131300406), the camel-case view fields, and then view_10dp
    * (2131300427) follow the same prefix, digit, uppercase, underscore ordering. The underscore
    * names therefore sit after every viewX field.
    */
   public static final int view = 2131300404;
   public static final int view2 = 2131300406;
   public static final int viewBottomBar = 2131300409;
   public static final int viewClick = 2131300410;
   public static final int viewPager = 2131300416;
   public static final int viewParticle = 2131300417;
   public static final int viewProgress = 2131300418;
   public static final int viewTopBar = 2131300420;
   public static final int viewVideo = 2131300421;
   public static final int viewVideoExo = 2131300422;
   public static final int viewVideoSystem = 2131300423;
   public static final int viewWaterMark = 2131300424;
   public static final int viewWatermarkPoint = 2131300425;
   public static final int view_10dp = 2131300427;
   public static final int view_bg = 2131300430;
   public static final int view_line = 2131300448;
   public static final int view_line_top = 2131300453;
   public static final int view_mark = 2131300454;
   public static final int view_offset_helper = 2131300462;
   public static final int view_overlay = 2131300464;
   public static final int view_pager = 2131300465;
   /**
    * visible (2131300503), invisible (2131297204) and gone (2131296799) are three plain ids with
    * no numeric relation to one another. Their values say nothing about any ordering between them.
    */
   public static final int visible = 2131300503;
   public static final int wait_bar = 2131300511;
   public static final int webview = 2131300514;
   public static final int when_playing = 2131300516;
   public static final int withText = 2131300519;
   public static final int wrap = 2131300525;
   public static final int wrap_content = 2131300526;
   public static final int wrapper_controls = 2131300528;
   public static final int wrapper_reset_rotate = 2131300529;
   public static final int wrapper_rotate_by_angle = 2131300530;
   public static final int wrapper_states = 2131300531;
   /**
    * The nine xlistview_ fields take consecutive values from 2131300533 to 2131300541, footer
    * names first because 'f' sorts before 'h'.
    */
   public static final int xlistview_footer_content = 2131300533;
   public static final int xlistview_footer_hint_textview = 2131300534;
   public static final int xlistview_footer_progressbar = 2131300535;
   public static final int xlistview_header_arrow = 2131300536;
   public static final int xlistview_header_content = 2131300537;
   public static final int xlistview_header_hint_textview = 2131300538;
   public static final int xlistview_header_progressbar = 2131300539;
   public static final int xlistview_header_text = 2131300540;
   public static final int xlistview_header_time = 2131300541;
   /**
    * zoom ends the table at 2131300547, which is 4281 above LLSave's 2131296266. All 879 fields
    * therefore lie between those two bounds, leaving 3403 integers in that span held by no field
    * here. Every value is positive and fits in an int but not in a short or char, so any narrowing
    * cast changes it.
    */
   public static final int zoom = 2131300547;
}
