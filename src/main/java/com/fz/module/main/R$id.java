/*
 * Defines 1015 named int constants and nothing else. There are no methods, no instance fields and
 * no mutable state, so there is no call order to respect and any constant can be read at any time.
 * Each name maps to one positive value from 2131296288 to 2131300547. The values rise with the
 * ASCII order of the names: digits sort before capitals, capitals before the underscore, and the
 * underscore before small letters. Every field is a static final int set from a literal, which
 * makes it a Java constant variable, so code that reads one gets the number copied into it when
 * that code is compiled.
 */
package com.fz.module.main;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies an
 * implicit public no-argument one, but an instance would hold nothing because every member is
 * static. Reading one of these fields through the class name does not trigger class
 * initialization, because access to a constant variable resolves straight to its value.
 */
public final class R$id {

    /**
     * This constant's 2131296288 is the smallest value in the class, and zoom's 2131300547 is the
     * largest. That span covers 2131300547 - 2131296288 + 1 = 4260 possible values but holds only
     * 1015 constants, so 3245 numbers inside the range belong to no name here. One constant
     * therefore cannot be derived by adding an offset to another.
     */
    public static final int accessibility_action_clickable_span = 2131296288;

    /**
     * The custom action suffixes sort as text, not as numbers. _0 is 2131296289 and _1 is
     * 2131296290, but the next ten values go to _10 through _19 (2131296291 to 2131296300) before
     * _2 arrives at 2131296301. Computing accessibility_custom_action_0 + n gives the right
     * constant only for n = 0 and 1; for n = 2 it lands on _10.
     */
    public static final int accessibility_custom_action_0 = 2131296289;

    public static final int accessibility_custom_action_1 = 2131296290;

    /**
     * _10 comes directly after _1 because "1" followed by "0" compares greater than "1" alone and
     * smaller than "2". The same rule puts _20 to _29 right after _2, and _30 and _31 right after
     * _3.
     */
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
     * The distance from _1 is 2131296301 - 2131296290 = 11, not 1, because the ten values
     * 2131296291 to 2131296300 are taken by _10 through _19.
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

    public static final int accessibility_custom_action_3 = 2131296312;

    /**
     * Suffixes 0 to 31 give 32 constants that fill exactly the 32 values 2131296289 to 2131296320.
     * The block has no hole, even though the order inside it is shuffled relative to the index.
     */
    public static final int accessibility_custom_action_30 = 2131296313;

    public static final int accessibility_custom_action_31 = 2131296314;

    public static final int accessibility_custom_action_4 = 2131296315;

    public static final int accessibility_custom_action_5 = 2131296316;

    public static final int accessibility_custom_action_6 = 2131296317;

    public static final int accessibility_custom_action_7 = 2131296318;

    public static final int accessibility_custom_action_8 = 2131296319;

    /**
     * After _9 at 2131296320, the next value here is action0 at 2131296324, so 2131296321 to
     * 2131296323 have no name in this class. A range test from 2131296289 to 2131296320 inclusive
     * matches exactly the 32 custom-action constants and none of the others declared here.
     */
    public static final int accessibility_custom_action_9 = 2131296320;

    /**
     * action0 precedes actionBar because '0' (code 48) sorts before 'B' (code 66), which gives
     * 2131296324 and 2131296325.
     */
    public static final int action0 = 2131296324;

    public static final int actionBar = 2131296325;

    /**
     * actionBar2 (2131296326) follows actionBar because a name that is a prefix of another sorts
     * first. It is a separate int, so a comparison against one of them never matches the other.
     */
    public static final int actionBar2 = 2131296326;

    public static final int actionView = 2131296327;

    /**
     * action_bar (2131296328) differs from actionBar (2131296325) by 3, though the two names
     * differ only in case and an underscore. '_' (95) sorts after 'V' (86), which is why
     * action_bar comes after actionView rather than beside actionBar.
     */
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

    /**
     * add is 2131296348 while the previous constant ends at 2131296346, so 2131296347 belongs to
     * no name in this class. Gaps like this one recur throughout the list.
     */
    public static final int add = 2131296348;

    public static final int alertTitle = 2131296350;

    public static final int all = 2131296352;

    public static final int always = 2131296354;

    /**
     * The step from always (2131296354) to appbar (2131296367) is 13, so twelve values are
     * skipped. The sequence is ordered, but nothing here makes it dense.
     */
    public static final int appbar = 2131296367;

    public static final int async = 2131296374;

    public static final int audio_btn = 2131296380;

    public static final int auto = 2131296383;

    public static final int automatic = 2131296387;

    public static final int banner = 2131296395;

    public static final int bar_difficulty = 2131296396;

    public static final int beginning = 2131296400;

    public static final int below_section_mark = 2131296401;

    public static final int blocking = 2131296409;

    public static final int both = 2131296411;

    public static final int both_month_week_view = 2131296412;

    public static final int bottom = 2131296413;

    public static final int bottom_sides = 2131296420;

    /**
     * Capital letters sort before the underscore. All names with a capital right after "btn", from
     * btnBack at 2131296424 to btnSearch2 at 2131296463, therefore come before btn_dialog_off at
     * 2131296483.
     */
    public static final int btnBack = 2131296424;

    /**
     * No two constants in this class share a value. Any group of them can therefore serve together
     * as case labels in one switch statement, where Java rejects duplicate labels at compile time.
     */
    public static final int btnCancel = 2131296429;

    public static final int btnClose = 2131296430;

    public static final int btnConfirm = 2131296434;

    public static final int btnLoadMore = 2131296443;

    public static final int btnMagic = 2131296445;

    public static final int btnOpen = 2131296450;

    public static final int btnSearch = 2131296462;

    public static final int btnSearch2 = 2131296463;

    public static final int btn_dialog_off = 2131296483;

    public static final int btn_empty = 2131296485;

    /**
     * btn_search (2131296497) and btnSearch (2131296462) are two separate ints 35 apart. Comparing
     * an id against the wrong spelling compiles without complaint and simply never matches.
     */
    public static final int btn_search = 2131296497;

    public static final int btn_send = 2131296498;

    public static final int buttonPanel = 2131296506;

    public static final int calendarLayout = 2131296514;

    public static final int calendarView = 2131296515;

    public static final int cancel = 2131296517;

    public static final int cancel_action = 2131296520;

    public static final int card_view = 2131296531;

    /**
     * cbLoopViewPager (2131296537) precedes cb_item_tag (2131296543) because 'L' (76) sorts before
     * '_' (95). The five values between them have no name here.
     */
    public static final int cbLoopViewPager = 2131296537;

    public static final int cb_item_tag = 2131296543;

    public static final int center = 2131296552;

    public static final int center_crop = 2131296554;

    public static final int chains = 2131296559;

    public static final int checkbox = 2131296561;

    public static final int checked = 2131296562;

    public static final int chronometer = 2131296575;

    public static final int collapseActionView = 2131296590;

    public static final int collapsing_toolbar = 2131296592;

    public static final int confirm = 2131296603;

    public static final int constraintLayout = 2131296605;

    public static final int container = 2131296608;

    public static final int content = 2131296609;

    public static final int contentPanel = 2131296610;

    public static final int coordinator = 2131296615;

    public static final int custom = 2131296622;

    public static final int customPanel = 2131296623;

    public static final int dataBinding = 2131296625;

    public static final int decor_content_parent = 2131296631;

    public static final int default_activity_button = 2131296632;

    public static final int default_mode = 2131296633;

    public static final int design_bottom_sheet = 2131296648;

    public static final int design_menu_item_action_area = 2131296649;

    public static final int design_menu_item_action_area_stub = 2131296650;

    public static final int design_menu_item_text = 2131296651;

    public static final int design_navigation_view = 2131296652;

    public static final int dialog = 2131296655;

    public static final int dialog_button = 2131296656;

    public static final int difficulty_description = 2131296657;

    public static final int difficulty_title = 2131296658;

    public static final int disableHome = 2131296661;

    public static final int disabled = 2131296664;

    public static final int divider_toolbar = 2131296666;

    public static final int edit_query = 2131296686;

    public static final int emoji = 2131296688;

    public static final int emoji_contains = 2131296689;

    public static final int emoji_layout = 2131296690;

    public static final int end = 2131296692;

    public static final int end_padder = 2131296693;

    public static final int et_content = 2131296701;

    public static final int et_evaluate = 2131296702;

    public static final int et_input = 2131296705;

    public static final int et_search_group = 2131296717;

    /**
     * The exo_ names form an unbroken run: exo_ad_overlay at 2131296720 through exo_vr at
     * 2131296743 is 24 constants on 24 consecutive values. expand, expand_activities_button,
     * expanded_menu and expression_btn continue the run to 2131296747, giving 28 values with no
     * hole.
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

    public static final int exo_progress = 2131296735;

    public static final int exo_progress_placeholder = 2131296736;

    public static final int exo_repeat_toggle = 2131296737;

    public static final int exo_rew = 2131296738;

    public static final int exo_shuffle = 2131296739;

    public static final int exo_shutter = 2131296740;

    public static final int exo_subtitles = 2131296741;

    public static final int exo_track_selection_view = 2131296742;

    public static final int exo_vr = 2131296743;

    /**
     * Because expand sits at 2131296744, one past exo_vr, a range test meant only for the exo_
     * names must stop at 2131296743. Extending the bound by one would also match this constant.
     */
    public static final int expand = 2131296744;

    public static final int expand_activities_button = 2131296745;

    public static final int expanded_menu = 2131296746;

    public static final int expression_btn = 2131296747;

    public static final int fill = 2131296752;

    public static final int filled = 2131296755;

    public static final int first_day_of_month = 2131296758;

    public static final int fit = 2131296759;

    public static final int fixed = 2131296761;

    public static final int fixed_height = 2131296762;

    public static final int fixed_width = 2131296763;

    public static final int fl_layout = 2131296766;

    public static final int fl_layout2 = 2131296767;

    public static final int flip = 2131296771;

    public static final int forever = 2131296781;

    public static final int fragment_container_view_tag = 2131296783;

    public static final int frameContent = 2131296785;

    public static final int ghost_view = 2131296796;

    public static final int gone = 2131296799;

    public static final int gridview = 2131296811;

    public static final int group_divider = 2131296819;

    public static final int guideline6 = 2131296830;

    public static final int gv_pictures = 2131296832;

    public static final int gv_share = 2131296833;

    public static final int hardware = 2131296834;

    public static final int header = 2131296845;

    public static final int home = 2131296853;

    public static final int homeAsUp = 2131296854;

    public static final int horizontal = 2131296856;

    public static final int ico_search = 2131296860;

    public static final int icon = 2131296861;

    public static final int icon_group = 2131296870;

    public static final int ifRoom = 2131296871;

    public static final int image = 2131296876;

    public static final int image_close = 2131296877;

    public static final int image_content = 2131296878;

    public static final int image_preview = 2131296879;

    public static final int image_view_crop = 2131296881;

    public static final int image_view_logo = 2131296882;

    public static final int image_view_state_aspect_ratio = 2131296883;

    public static final int image_view_state_rotate = 2131296884;

    public static final int image_view_state_scale = 2131296885;

    /**
     * img (2131296886) heads its family. Every name with a capital after "img", from imgAvatar at
     * 2131296891 to imgWaterMarkTitle at 2131296999, comes before img_ad at 2131297004, again
     * because capitals sort before '_'.
     */
    public static final int img = 2131296886;

    public static final int imgAvatar = 2131296891;

    public static final int imgBack = 2131296892;

    public static final int imgBg = 2131296894;

    public static final int imgCloseAD = 2131296908;

    public static final int imgCover = 2131296912;

    public static final int imgCupBg = 2131296914;

    public static final int imgCupBottomBg = 2131296915;

    public static final int imgFloatAD = 2131296922;

    public static final int imgFrame = 2131296923;

    public static final int imgGuide = 2131296926;

    public static final int imgIcon = 2131296927;

    public static final int imgMeteor = 2131296938;

    public static final int imgMiddle = 2131296939;

    public static final int imgMsg = 2131296941;

    public static final int imgMsg2 = 2131296942;

    public static final int imgPet = 2131296945;

    public static final int imgPlay = 2131296946;

    public static final int imgPlayBig = 2131296947;

    public static final int imgPlaySmall = 2131296950;

    public static final int imgPoint = 2131296952;

    public static final int imgPoint2 = 2131296953;

    public static final int imgProgress = 2131296955;

    public static final int imgReponse = 2131296959;

    public static final int imgRightCenter = 2131296962;

    public static final int imgSearch = 2131296965;

    /**
     * imgStar is 2131296973. imgStar1 through imgStar5 take 2131296974 to 2131296978, and
     * imgStarSel1 through imgStarSel5 take 2131296979 to 2131296983. That makes eleven consecutive
     * values, because '5' (53) sorts before 'S' (83) and no other name falls between them. imgStar
     * + n equals imgStarn for n from 1 to 5 only as a result of this ordering.
     */
    public static final int imgStar = 2131296973;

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

    public static final int imgSwithDefinition = 2131296988;

    public static final int imgTone = 2131296992;

    public static final int imgVip = 2131296996;

    public static final int imgWaterMarkAvatar = 2131296998;

    public static final int imgWaterMarkTitle = 2131296999;

    public static final int img_ad = 2131297004;

    public static final int img_arrow_left = 2131297010;

    public static final int img_arrow_right = 2131297011;

    public static final int img_audio = 2131297012;

    public static final int img_back = 2131297016;

    public static final int img_box_point = 2131297026;

    public static final int img_btn_audio = 2131297027;

    public static final int img_btn_emoji = 2131297028;

    public static final int img_btn_more = 2131297029;

    public static final int img_cancel = 2131297031;

    public static final int img_check = 2131297032;

    public static final int img_close = 2131297044;

    public static final int img_cover = 2131297050;

    public static final int img_emoji = 2131297060;

    public static final int img_empty = 2131297061;

    public static final int img_enlarge = 2131297063;

    public static final int img_error = 2131297065;

    public static final int img_fm_cover = 2131297068;

    public static final int img_head = 2131297073;

    public static final int img_head_icon = 2131297074;

    public static final int img_icon = 2131297078;

    public static final int img_keyboard = 2131297085;

    public static final int img_lock = 2131297092;

    public static final int img_medal = 2131297094;

    public static final int img_more = 2131297098;

    public static final int img_open_vip_top = 2131297111;

    public static final int img_picture = 2131297118;

    public static final int img_play = 2131297119;

    public static final int img_playing = 2131297128;

    public static final int img_point = 2131297129;

    public static final int img_prize = 2131297130;

    public static final int img_selected = 2131297150;

    public static final int img_sex = 2131297152;

    public static final int img_time = 2131297169;

    public static final int img_title_left = 2131297175;

    public static final int img_title_left_second = 2131297176;

    public static final int img_title_right = 2131297178;

    public static final int img_title_right_point = 2131297179;

    public static final int img_vip = 2131297185;

    public static final int img_voice = 2131297187;

    public static final int indicator_container = 2131297198;

    public static final int indicator_line = 2131297199;

    public static final int info = 2131297200;

    public static final int invisible = 2131297204;

    public static final int italic = 2131297207;

    public static final int item_text = 2131297210;

    public static final int item_touch_helper_previous_elevation = 2131297211;

    public static final int iv_animator = 2131297222;

    public static final int iv_animator2 = 2131297223;

    public static final int iv_arrow = 2131297224;

    public static final int iv_change_pad = 2131297228;

    public static final int iv_cover = 2131297235;

    public static final int iv_game = 2131297239;

    public static final int iv_green_more = 2131297242;

    public static final int iv_guide = 2131297243;

    public static final int iv_header = 2131297244;

    public static final int iv_holder = 2131297246;

    /**
     * iv_img (2131297249) comes before iv_img1 (2131297250) and iv_img2 (2131297251). The
     * unsuffixed name has its own value and is not an alias of iv_img1.
     */
    public static final int iv_img = 2131297249;

    public static final int iv_img1 = 2131297250;

    public static final int iv_img2 = 2131297251;

    public static final int iv_info = 2131297252;

    public static final int iv_know = 2131297255;

    public static final int iv_message = 2131297258;

    public static final int iv_more = 2131297259;

    public static final int iv_pic = 2131297264;

    public static final int iv_play = 2131297270;

    public static final int iv_record_status = 2131297279;

    public static final int iv_support = 2131297291;

    public static final int iv_task = 2131297293;

    public static final int iv_text_animator = 2131297296;

    public static final int iv_text_animator2 = 2131297297;

    public static final int iv_tip = 2131297299;

    public static final int labeled = 2131297308;

    public static final int largeLabel = 2131297309;

    public static final int last_select_day = 2131297311;

    public static final int last_select_day_ignore_current = 2131297312;

    public static final int layoutAction = 2131297314;

    public static final int layoutAvatar = 2131297318;

    public static final int layoutBottom = 2131297321;

    public static final int layoutBottomControl = 2131297324;

    public static final int layoutDialog = 2131297344;

    public static final int layoutEmpty = 2131297350;

    public static final int layoutHeader = 2131297359;

    public static final int layoutInfo = 2131297361;

    public static final int layoutLevel = 2131297364;

    public static final int layoutMsg = 2131297379;

    public static final int layoutMsg2 = 2131297380;

    public static final int layoutNum = 2131297385;

    public static final int layoutProp = 2131297390;

    public static final int layoutRoot = 2131297394;

    public static final int layoutRootControl = 2131297395;

    public static final int layoutStar = 2131297406;

    public static final int layoutTag = 2131297413;

    public static final int layoutTopBar = 2131297416;

    public static final int layoutWaterMarkInfo = 2131297427;

    public static final int layout_add_to_book = 2131297440;

    public static final int layout_album = 2131297443;

    public static final int layout_aspect_ratio = 2131297446;

    public static final int layout_audio = 2131297447;

    public static final int layout_audio_click = 2131297448;

    public static final int layout_bottom = 2131297453;

    public static final int layout_center = 2131297458;

    public static final int layout_content = 2131297474;

    public static final int layout_course = 2131297477;

    public static final int layout_cover = 2131297478;

    public static final int layout_emoji = 2131297482;

    public static final int layout_empty = 2131297483;

    public static final int layout_error = 2131297485;

    public static final int layout_fm_rank = 2131297494;

    public static final int layout_frame = 2131297497;

    public static final int layout_grade = 2131297501;

    public static final int layout_head = 2131297507;

    public static final int layout_header_bg = 2131297509;

    public static final int layout_img = 2131297518;

    public static final int layout_indicator = 2131297519;

    public static final int layout_info = 2131297520;

    public static final int layout_module_title = 2131297549;

    public static final int layout_more = 2131297552;

    public static final int layout_panel = 2131297580;

    /**
     * layout_point (2131297588) is declared before layout_poem (2131297587) although its value is
     * higher, since "poe" sorts before "poi" ('e' < 'i'). Declaration order has no effect on the
     * values or on use by name, so swapping these two lines changes nothing.
     */
    public static final int layout_point = 2131297588;

    public static final int layout_poem = 2131297587;

    public static final int layout_refresh = 2131297598;

    public static final int layout_reply = 2131297600;

    /**
     * layout_root (2131297606), layoutRoot (2131297394), mLayoutRoot (2131298232), rootView
     * (2131299110), root_layout (2131299111) and root_view (2131299115) are six distinct ints. The
     * value alone does not reveal which spelling produced it.
     */
    public static final int layout_root = 2131297606;

    public static final int layout_rotate_wheel = 2131297607;

    public static final int layout_scale_wheel = 2131297608;

    public static final int layout_shadow = 2131297619;

    public static final int layout_sold_out = 2131297622;

    public static final int layout_supports = 2131297632;

    public static final int layout_swipe_refresh = 2131297634;

    public static final int layout_tags = 2131297636;

    public static final int layout_title = 2131297649;

    public static final int layout_title_suggest = 2131297651;

    public static final int layout_toolbar = 2131297653;

    public static final int layout_topic = 2131297656;

    public static final int layout_two_button = 2131297658;

    public static final int layout_video = 2131297666;

    public static final int left = 2131297681;

    public static final int left_crop = 2131297683;

    public static final int lib_childbase_statusbar_view = 2131297686;

    public static final int lib_childbase_translucent_view = 2131297687;

    public static final int lib_ui_statusbar_view = 2131297688;

    public static final int lib_ui_translucent_view = 2131297689;

    /**
     * line (2131297691) is followed by line1 to line3 (2131297692 to 2131297694), then lineView
     * (2131297697) and linear (2131297704). This shows digits before capitals before small letters
     * within one prefix.
     */
    public static final int line = 2131297691;

    public static final int line1 = 2131297692;

    public static final int line2 = 2131297693;

    public static final int line3 = 2131297694;

    public static final int lineView = 2131297697;

    public static final int linear = 2131297704;

    public static final int linearLayout = 2131297705;

    public static final int listMode = 2131297719;

    public static final int list_item = 2131297722;

    public static final int list_view = 2131297723;

    public static final int ll_bg = 2131297732;

    public static final int ll_comment = 2131297734;

    public static final int ll_refresh_text = 2131297751;

    public static final int ll_report = 2131297752;

    public static final int ll_reward = 2131297753;

    public static final int ll_week = 2131297762;

    public static final int loPageTurningPoint = 2131297763;

    public static final int lottie_layer_name = 2131297767;

    public static final int ltr = 2131297770;

    public static final int lv_album = 2131297771;

    /**
     * mBorderTouchView at 2131297793 opens the names whose second letter is a capital. That group
     * runs to mWeexView at 2131298727, and magic_indicator follows at 2131298728, because capitals
     * sort before small letters.
     */
    public static final int mBorderTouchView = 2131297793;

    public static final int mBtnCancel = 2131297804;

    public static final int mBtnClose = 2131297805;

    public static final int mBtnCloseGuide = 2131297806;

    public static final int mBtnConfirm = 2131297807;

    public static final int mBtnEmpty = 2131297812;

    public static final int mBtnLeft = 2131297819;

    public static final int mBtnReceiver = 2131297836;

    public static final int mBtnRecord = 2131297837;

    public static final int mBtnRight = 2131297840;

    public static final int mBtnWechat = 2131297857;

    public static final int mCardView = 2131297860;

    public static final int mClose = 2131297862;

    public static final int mDivider = 2131297868;

    public static final int mDividerPicture = 2131297882;

    public static final int mDrawTime = 2131297893;

    public static final int mFragmentContainer = 2131297914;

    public static final int mFrameLayout = 2131297916;

    public static final int mGifLoading = 2131297918;

    public static final int mGifParrot = 2131297919;

    public static final int mGifPop = 2131297920;

    public static final int mImage = 2131297929;

    public static final int mImageClose = 2131297939;

    public static final int mImageCover = 2131297941;

    public static final int mImageGo = 2131297946;

    public static final int mImageIcon = 2131297949;

    public static final int mImageLeft = 2131297951;

    public static final int mImageLeftTwo = 2131297952;

    public static final int mImageLock = 2131297954;

    public static final int mImageMail = 2131297956;

    public static final int mImageMailPoint = 2131297957;

    public static final int mImageMedal = 2131297962;

    public static final int mImageMeida = 2131297963;

    public static final int mImagePop = 2131297970;

    public static final int mImageProp = 2131297973;

    /**
     * The four corner suffixes sort letter by letter: BL 2131297974, BR 2131297975, TL 2131297976,
     * TR 2131297977. 'B' sorts before 'T', then 'L' before 'R'.
     */
    public static final int mImageRadiuBL = 2131297974;

    public static final int mImageRadiuBR = 2131297975;

    public static final int mImageRadiuTL = 2131297976;

    public static final int mImageRadiuTR = 2131297977;

    public static final int mImageRedPoint = 2131297978;

    public static final int mImageRight = 2131297982;

    public static final int mImageShadow = 2131297986;

    public static final int mImageSign = 2131297989;

    public static final int mImageStar1 = 2131297991;

    public static final int mImageStar2 = 2131297992;

    public static final int mImageStar3 = 2131297993;

    public static final int mImageStar4 = 2131297994;

    public static final int mImageStar5 = 2131297995;

    public static final int mImageTask = 2131298000;

    public static final int mImageThumb = 2131298002;

    public static final int mImageVolume = 2131298005;

    public static final int mImgBack = 2131298013;

    public static final int mImgBanner = 2131298014;

    public static final int mImgClose = 2131298020;

    public static final int mImgCover = 2131298025;

    public static final int mImgDay = 2131298037;

    public static final int mImgFrame = 2131298043;

    public static final int mImgIcon = 2131298046;

    /**
     * mImgIocn1 to mImgIocn4 take 2131298047 to 2131298050, directly after mImgIcon at 2131298046,
     * because 'c' sorts before 'o'.
     */
    public static final int mImgIocn1 = 2131298047;

    public static final int mImgIocn2 = 2131298048;

    public static final int mImgIocn3 = 2131298049;

    public static final int mImgIocn4 = 2131298050;

    public static final int mImgMenu = 2131298057;

    public static final int mImgOk = 2131298058;

    public static final int mImgPictureMore = 2131298060;

    public static final int mImgPointDay = 2131298063;

    public static final int mImgPointIntegral = 2131298064;

    public static final int mImgPointWeek = 2131298065;

    public static final int mImgRotate = 2131298070;

    public static final int mImgUnOk = 2131298074;

    public static final int mImgWeek = 2131298078;

    /**
     * mInclude is 2131298080, followed by mInclude1 and mInclude2 at 2131298081 and 2131298082,
     * then mInclude4 at 2131298084. The unnamed value 2131298083 keeps each suffix equal to its
     * offset from mInclude; for example, mInclude9 - mInclude = 2131298089 - 2131298080 = 9.
     */
    public static final int mInclude = 2131298080;

    public static final int mInclude1 = 2131298081;

    public static final int mInclude2 = 2131298082;

    public static final int mInclude4 = 2131298084;

    public static final int mInclude5 = 2131298085;

    public static final int mInclude6 = 2131298086;

    public static final int mInclude7 = 2131298087;

    public static final int mInclude8 = 2131298088;

    public static final int mInclude9 = 2131298089;

    public static final int mIsExplain = 2131298093;

    public static final int mIvStar = 2131298106;

    public static final int mLayDiff = 2131298120;

    public static final int mLayoutAvatar = 2131298134;

    public static final int mLayoutBar = 2131298137;

    public static final int mLayoutBg = 2131298139;

    public static final int mLayoutContent = 2131298151;

    public static final int mLayoutCover = 2131298154;

    public static final int mLayoutCoverLL = 2131298155;

    public static final int mLayoutCoverLLShadow = 2131298156;

    public static final int mLayoutDay = 2131298159;

    public static final int mLayoutGif = 2131298176;

    public static final int mLayoutGuide = 2131298179;

    public static final int mLayoutHeight = 2131298183;

    public static final int mLayoutMedal = 2131298203;

    public static final int mLayoutMenu = 2131298204;

    public static final int mLayoutMore = 2131298206;

    public static final int mLayoutPercent = 2131298212;

    public static final int mLayoutPicture = 2131298214;

    public static final int mLayoutPop = 2131298218;

    public static final int mLayoutPrize = 2131298220;

    public static final int mLayoutProp = 2131298221;

    public static final int mLayoutQQ = 2131298223;

    public static final int mLayoutRoot = 2131298232;

    public static final int mLayoutShadow = 2131298240;

    public static final int mLayoutStandard = 2131298247;

    public static final int mLayoutStartOne = 2131298249;

    public static final int mLayoutSuper = 2131298254;

    public static final int mLayoutTitle = 2131298265;

    public static final int mLayoutTransSV = 2131298266;

    public static final int mLayoutWechat = 2131298273;

    public static final int mLayoutWeek = 2131298274;

    public static final int mLlTime = 2131298286;

    public static final int mMailLayout = 2131298289;

    public static final int mPetsView = 2131298294;

    public static final int mPlaceHolder = 2131298295;

    public static final int mProLevel = 2131298299;

    public static final int mRatingBar = 2131298311;

    public static final int mRecyclerActive = 2131298314;

    public static final int mRecyclerView = 2131298320;

    public static final int mRecyclerViewPicture = 2131298323;

    public static final int mRlProgress = 2131298333;

    public static final int mRoundImageView = 2131298336;

    public static final int mSimpleToolbar = 2131298345;

    public static final int mStatsBar = 2131298353;

    public static final int mTvActiveName = 2131298371;

    public static final int mTvCancle = 2131298387;

    public static final int mTvContent = 2131298409;

    /**
     * mTvCount (2131298411) is followed by mTvCount1 to mTvCount4 at 2131298412 to 2131298415, a
     * consecutive run of five values.
     */
    public static final int mTvCount = 2131298411;

    public static final int mTvCount1 = 2131298412;

    public static final int mTvCount2 = 2131298413;

    public static final int mTvCount3 = 2131298414;

    public static final int mTvCount4 = 2131298415;

    public static final int mTvDay = 2131298420;

    public static final int mTvDiff = 2131298426;

    public static final int mTvDuration = 2131298437;

    public static final int mTvGo = 2131298447;

    public static final int mTvHeight = 2131298453;

    public static final int mTvHeightSize = 2131298454;

    public static final int mTvLeft = 2131298480;

    public static final int mTvLevel1 = 2131298486;

    public static final int mTvLevel2 = 2131298487;

    public static final int mTvLevel3 = 2131298488;

    public static final int mTvMagicUtil = 2131298496;

    public static final int mTvMailCount = 2131298497;

    public static final int mTvMessage = 2131298504;

    public static final int mTvMore = 2131298508;

    public static final int mTvName = 2131298510;

    public static final int mTvNolike = 2131298519;

    public static final int mTvNum = 2131298520;

    public static final int mTvPictureTitle = 2131298531;

    public static final int mTvPoint = 2131298532;

    public static final int mTvPop = 2131298533;

    public static final int mTvProgress = 2131298537;

    public static final int mTvRepeat = 2131298556;

    public static final int mTvRight = 2131298569;

    public static final int mTvShowMedal = 2131298600;

    public static final int mTvSignTag = 2131298605;

    /**
     * mTvSpeed1 to mTvSpeed4 take 2131298613 to 2131298616, and mTvSrt follows at 2131298617
     * because 'p' sorts before 'r'.
     */
    public static final int mTvSpeed1 = 2131298613;

    public static final int mTvSpeed2 = 2131298614;

    public static final int mTvSpeed3 = 2131298615;

    public static final int mTvSpeed4 = 2131298616;

    public static final int mTvSrt = 2131298617;

    public static final int mTvStandard = 2131298620;

    public static final int mTvStandardSize = 2131298621;

    public static final int mTvSuper = 2131298648;

    public static final int mTvSuperSize = 2131298649;

    public static final int mTvTag = 2131298653;

    public static final int mTvText = 2131298664;

    /**
     * mTvTime is 2131298668, and mTvTime2 is 2131298669, only one higher, since no mTvTime1 is
     * declared. Unlike the mInclude group, suffix and offset disagree here: mTvTime4 - mTvTime =
     * 3. mTvTimeLimit comes after mTvTime4 because '4' sorts before 'L'.
     */
    public static final int mTvTime = 2131298668;

    public static final int mTvTime2 = 2131298669;

    public static final int mTvTime3 = 2131298670;

    public static final int mTvTime4 = 2131298671;

    public static final int mTvTimeLimit = 2131298672;

    public static final int mTvTitle = 2131298675;

    public static final int mTvWeek = 2131298704;

    public static final int mViewAlpha = 2131298721;

    public static final int mViewPager = 2131298722;

    public static final int mViewProgress = 2131298724;

    /**
     * mVideoViewContainer is declared after mViewProgress (2131298724), but its value 2131298719
     * sits below mViewAlpha (2131298721), because "mVid" sorts before "mVie" ('d' < 'e').
     */
    public static final int mVideoViewContainer = 2131298719;

    public static final int mWeexView = 2131298727;

    public static final int magic_indicator = 2131298728;

    public static final int magic_indicator1 = 2131298729;

    public static final int masked = 2131298732;

    public static final int match_parent = 2131298733;

    public static final int media_actions = 2131298751;

    public static final int menu_crop = 2131298752;

    public static final int menu_loader = 2131298753;

    public static final int message = 2131298754;

    public static final int message_tv = 2131298755;

    public static final int middle = 2131298763;

    public static final int mini = 2131298765;

    /**
     * mode_all through mode_only_current occupy the five consecutive values 2131298766 to
     * 2131298770.
     */
    public static final int mode_all = 2131298766;

    public static final int mode_fix = 2131298767;

    public static final int mode_forever = 2131298768;

    public static final int mode_once = 2131298769;

    public static final int mode_only_current = 2131298770;

    public static final int mon = 2131298774;

    public static final int mtrl_child_content_container = 2131298803;

    public static final int mtrl_internal_children_alpha_tag = 2131298804;

    public static final int multi_mode = 2131298815;

    public static final int multiply = 2131298816;

    public static final int navigation_header_container = 2131298824;

    public static final int never = 2131298827;

    public static final int none = 2131298836;

    public static final int normal = 2131298837;

    public static final int notification_background = 2131298838;

    public static final int notification_main_column = 2131298839;

    public static final int notification_main_column_container = 2131298840;

    public static final int off = 2131298843;

    public static final int on = 2131298849;

    public static final int onAttachStateChangeListener = 2131298850;

    public static final int onDateChanged = 2131298851;

    public static final int only_month_view = 2131298854;

    public static final int only_week_view = 2131298855;

    public static final int operate_parent = 2131298856;

    public static final int option1 = 2131298857;

    public static final int option2 = 2131298858;

    public static final int outline = 2131298869;

    public static final int oval = 2131298870;

    public static final int packed = 2131298872;

    public static final int page_num = 2131298873;

    public static final int panel_ryt = 2131298875;

    public static final int parallax = 2131298876;

    public static final int parent = 2131298877;

    public static final int parentPanel = 2131298878;

    public static final int parent_matrix = 2131298880;

    public static final int pb_loading = 2131298896;

    public static final int percent = 2131298903;

    public static final int pin = 2131298914;

    /**
     * The progress names show the full ordering rule: progressBar 2131298939, progressWait
     * 2131298943, progress_bar 2131298948, progress_circular 2131298949, progress_horizontal
     * 2131298951, progressbar 2131298953. 'B' < 'W' < '_' < 'b'.
     */
    public static final int progressBar = 2131298939;

    public static final int progressWait = 2131298943;

    public static final int progress_bar = 2131298948;

    public static final int progress_circular = 2131298949;

    public static final int progress_horizontal = 2131298951;

    public static final int progressbar = 2131298953;

    /**
     * pullDownFromTop (2131298958) precedes pullUpFromBottom (2131298960) since 'D' sorts before
     * 'U', and 2131298959 between them has no name here. The four pull_to_refresh_ constants then
     * take 2131298961 to 2131298964.
     */
    public static final int pullDownFromTop = 2131298958;

    public static final int pullUpFromBottom = 2131298960;

    public static final int pull_to_refresh_image = 2131298961;

    public static final int pull_to_refresh_progress = 2131298962;

    public static final int pull_to_refresh_sub_text = 2131298963;

    public static final int pull_to_refresh_text = 2131298964;

    public static final int radial = 2131298993;

    public static final int radio = 2131298994;

    public static final int range_mode = 2131298995;

    public static final int rb_star = 2131299006;

    public static final int record_btn = 2131299013;

    public static final int recorder_view = 2131299014;

    public static final int rectangle = 2131299015;

    public static final int recyclerBottom = 2131299021;

    public static final int recyclerMid = 2131299023;

    public static final int recyclerNature = 2131299024;

    public static final int recyclerTop = 2131299026;

    /**
     * recyclerView (2131299027) and recycler_view (2131299043) are 16 apart. recyclerBottom,
     * recyclerMid, recyclerNature and recyclerTop sit just before them at 2131299021, 2131299023,
     * 2131299024 and 2131299026.
     */
    public static final int recyclerView = 2131299027;

    public static final int recycler_view = 2131299043;

    public static final int refresh_frame = 2131299046;

    public static final int restart = 2131299053;

    public static final int reverse = 2131299054;

    public static final int right = 2131299057;

    public static final int right_crop = 2131299059;

    public static final int right_icon = 2131299060;

    public static final int right_side = 2131299061;

    public static final int ring = 2131299062;

    public static final int rl_search_group = 2131299099;

    public static final int rootView = 2131299110;

    public static final int root_layout = 2131299111;

    public static final int root_view = 2131299115;

    public static final int rotate = 2131299116;

    public static final int rotate_scroll_wheel = 2131299117;

    public static final int rtl = 2131299121;

    public static final int rv_category = 2131299127;

    public static final int rv_channel = 2131299128;

    public static final int rv_course = 2131299132;

    public static final int rv_fm_rank = 2131299135;

    public static final int rv_fm_rank_item = 2131299136;

    public static final int rv_grade = 2131299137;

    public static final int rv_home = 2131299138;

    public static final int rv_medal = 2131299143;

    public static final int rv_nature = 2131299145;

    public static final int rv_people = 2131299149;

    public static final int rv_topic = 2131299169;

    public static final int rv_video = 2131299170;

    public static final int rv_work = 2131299175;

    public static final int sat = 2131299176;

    public static final int save_non_transition_alpha = 2131299177;

    public static final int scale_scroll_wheel = 2131299187;

    public static final int screen = 2131299197;

    public static final int scrollIndicatorDown = 2131299200;

    public static final int scrollIndicatorUp = 2131299201;

    /**
     * scrollView 2131299202, scroll_view 2131299205, scrollable 2131299206 and scrollview
     * 2131299207 are four distinct values. They follow 'V' < '_' < 'a' < 'v', so three spellings
     * of one word never resolve to the same int.
     */
    public static final int scrollView = 2131299202;

    public static final int scroll_view = 2131299205;

    public static final int scrollable = 2131299206;

    public static final int scrollview = 2131299207;

    /**
     * The search_ names hold 11 constants spread over the 20 values 2131299209 to 2131299228. A
     * range test on this prefix would also accept the nine values in between, which carry no name
     * here.
     */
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

    public static final int selectLayout = 2131299235;

    public static final int select_dialog_listview = 2131299237;

    public static final int select_from_album = 2131299238;

    public static final int selected = 2131299241;

    public static final int send_btn = 2131299242;

    public static final int shortcut = 2131299261;

    public static final int showCustom = 2131299262;

    public static final int showHome = 2131299263;

    public static final int showTitle = 2131299264;

    public static final int shrink = 2131299265;

    public static final int sides = 2131299267;

    public static final int signRemindOnOff = 2131299269;

    public static final int simple = 2131299272;

    public static final int single_mode = 2131299276;

    public static final int smallLabel = 2131299285;

    public static final int snackbar_action = 2131299286;

    public static final int snackbar_text = 2131299287;

    public static final int software = 2131299290;

    public static final int spacer = 2131299297;

    public static final int spherical_gl_surface_view = 2131299301;

    public static final int split_action_bar = 2131299305;

    public static final int spread = 2131299306;

    public static final int spread_inside = 2131299307;

    /**
     * sr_ names (2131299309 to 2131299311) come before src_ names (2131299312 to 2131299314),
     * which come before srv_ names (2131299317, 2131299318). This is because '_' (95) < 'c' (99) <
     * 'v' (118).
     */
    public static final int sr_grid_view = 2131299309;

    public static final int sr_list_view = 2131299310;

    public static final int sr_recycler_view = 2131299311;

    public static final int src_atop = 2131299312;

    public static final int src_in = 2131299313;

    public static final int src_over = 2131299314;

    public static final int srv_course = 2131299317;

    public static final int srv_new_fm = 2131299318;

    public static final int start = 2131299324;

    public static final int state_aspect_ratio = 2131299329;

    public static final int state_rotate = 2131299330;

    public static final int state_scale = 2131299331;

    public static final int status_bar_latest_event_content = 2131299336;

    public static final int statusbar_view = 2131299337;

    public static final int stretch = 2131299342;

    public static final int submenuarrow = 2131299345;

    public static final int submit_area = 2131299347;

    /**
     * subTitle is declared after submit_area (2131299347), but its value 2131299344 is just below
     * submenuarrow (2131299345), because 'T' (84) sorts before 'm' (109). Its position in the
     * listing does not affect its value.
     */
    public static final int subTitle = 2131299344;

    public static final int sun = 2131299348;

    public static final int surface_view = 2131299351;

    public static final int sweep = 2131299359;

    public static final int swipeRefreshLayout = 2131299360;

    public static final int tabMode = 2131299369;

    public static final int tab_layout = 2131299370;

    /**
     * The eight tag_ constants take the consecutive values 2131299374 to 2131299381.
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

    public static final int teenage_setting = 2131299388;

    /**
     * text (2131299395) precedes text2 (2131299396) and textAction (2131299397), since a prefix
     * sorts first and '2' sorts before 'A'.
     */
    public static final int text = 2131299395;

    public static final int text2 = 2131299396;

    public static final int textAction = 2131299397;

    public static final int textCollect = 2131299413;

    public static final int textComment = 2131299415;

    public static final int textCorrectPhonetic = 2131299418;

    public static final int textCount = 2131299419;

    public static final int textDes = 2131299428;

    public static final int textErrorPhonetic = 2131299440;

    public static final int textLevel = 2131299445;

    public static final int textMsg = 2131299451;

    public static final int textName = 2131299454;

    public static final int textNature = 2131299455;

    public static final int textNum = 2131299456;

    public static final int textPlayedTime = 2131299463;

    public static final int textProgress = 2131299467;

    public static final int textRank = 2131299469;

    public static final int textRankType = 2131299471;

    public static final int textRankValue = 2131299472;

    public static final int textReply = 2131299475;

    public static final int textRule = 2131299476;

    public static final int textShare = 2131299483;

    public static final int textSpacerNoButtons = 2131299486;

    public static final int textSpacerNoTitle = 2131299487;

    public static final int textStarCount = 2131299490;

    public static final int textSub = 2131299496;

    public static final int textSubTag = 2131299497;

    public static final int textSubTitle = 2131299498;

    public static final int textSuports = 2131299500;

    public static final int textTag = 2131299502;

    public static final int textTime = 2131299504;

    public static final int textTip = 2131299505;

    public static final int textTitle = 2131299506;

    public static final int textToneCount = 2131299507;

    public static final int textTotalTime = 2131299509;

    public static final int textViews = 2131299515;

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

    public static final int title = 2131299572;

    public static final int titleDividerNoCustom = 2131299574;

    public static final int title_container = 2131299576;

    public static final int title_template = 2131299578;

    public static final int title_tv = 2131299580;

    public static final int toolbar = 2131299584;

    public static final int toolbar_title = 2131299585;

    public static final int top = 2131299586;

    public static final int topBar = 2131299587;

    public static final int topPanel = 2131299588;

    public static final int top_pic = 2131299593;

    public static final int touch_outside = 2131299597;

    /**
     * transition_current_scene through transition_transform take the five consecutive values
     * 2131299600 to 2131299604.
     */
    public static final int transition_current_scene = 2131299600;

    public static final int transition_layout_save = 2131299601;

    public static final int transition_position = 2131299602;

    public static final int transition_scene_layoutid_cache = 2131299603;

    public static final int transition_transform = 2131299604;

    public static final int translucent_view = 2131299605;

    public static final int tvLevel = 2131299638;

    public static final int tvLevelTip = 2131299639;

    public static final int tvTag = 2131299656;

    /**
     * tvTitle (2131299661) is the last name with a capital after "tv"; tv_ad_tag follows at
     * 2131299674 under the same capitals-before-underscore rule.
     */
    public static final int tvTitle = 2131299661;

    public static final int tv_ad_tag = 2131299674;

    /**
     * tv_add_to_book is 2131299680 and tv_add_to_book_small is 2131299682, so 2131299681 between
     * them has no name here.
     */
    public static final int tv_add_to_book = 2131299680;

    public static final int tv_add_to_book_small = 2131299682;

    public static final int tv_aggregate_count = 2131299685;

    public static final int tv_ai_correction = 2131299688;

    public static final int tv_album = 2131299692;

    public static final int tv_area_name = 2131299706;

    public static final int tv_audio_len = 2131299711;

    public static final int tv_buy = 2131299722;

    public static final int tv_buy_count = 2131299723;

    public static final int tv_camera = 2131299728;

    public static final int tv_cancel = 2131299730;

    public static final int tv_changeVideo = 2131299735;

    public static final int tv_clock_in = 2131299755;

    public static final int tv_content = 2131299770;

    public static final int tv_content_1 = 2131299771;

    public static final int tv_continue_count = 2131299772;

    public static final int tv_count = 2131299776;

    public static final int tv_crystal_icon = 2131299793;

    public static final int tv_day = 2131299794;

    public static final int tv_dlg_title = 2131299809;

    public static final int tv_duration = 2131299824;

    public static final int tv_empty = 2131299828;

    public static final int tv_empty_hint2 = 2131299829;

    public static final int tv_error = 2131299833;

    public static final int tv_evaluate = 2131299836;

    public static final int tv_evaluate_count = 2131299837;

    public static final int tv_explanation = 2131299842;

    public static final int tv_fm_album_num = 2131299850;

    public static final int tv_fm_course_subtitle = 2131299851;

    public static final int tv_fm_course_title = 2131299852;

    public static final int tv_fm_hot_count = 2131299853;

    public static final int tv_fm_rank = 2131299854;

    public static final int tv_fm_rank_title = 2131299855;

    public static final int tv_go_dub = 2131299865;

    public static final int tv_go_more = 2131299866;

    public static final int tv_grade = 2131299868;

    public static final int tv_hard = 2131299875;

    public static final int tv_hint = 2131299880;

    public static final int tv_introduce = 2131299899;

    public static final int tv_is_get = 2131299906;

    public static final int tv_left = 2131299926;

    public static final int tv_loading = 2131299941;

    public static final int tv_location = 2131299942;

    public static final int tv_look_view = 2131299944;

    public static final int tv_medal_count = 2131299954;

    public static final int tv_more = 2131299963;

    public static final int tv_my_box = 2131299967;

    public static final int tv_name = 2131299972;

    public static final int tv_nature_title = 2131299973;

    public static final int tv_no_more = 2131299990;

    public static final int tv_not_like = 2131299993;

    public static final int tv_not_open_yet = 2131299994;

    public static final int tv_num = 2131299998;

    public static final int tv_open_right_now = 2131300005;

    public static final int tv_open_vip_tip = 2131300008;

    public static final int tv_other_feedback = 2131300018;

    public static final int tv_other_reply = 2131300019;

    public static final int tv_people = 2131300033;

    public static final int tv_photo = 2131300037;

    public static final int tv_pic_name = 2131300039;

    public static final int tv_play_count = 2131300048;

    public static final int tv_play_progress = 2131300049;

    public static final int tv_play_tag = 2131300050;

    public static final int tv_preview = 2131300053;

    public static final int tv_progress = 2131300060;

    public static final int tv_rank = 2131300074;

    public static final int tv_record_status = 2131300092;

    public static final int tv_record_touch = 2131300094;

    public static final int tv_refresh = 2131300101;

    public static final int tv_reward = 2131300115;

    public static final int tv_right = 2131300116;

    public static final int tv_right_top_tag = 2131300117;

    public static final int tv_search = 2131300127;

    public static final int tv_send = 2131300138;

    public static final int tv_sign_in = 2131300154;

    public static final int tv_sign_remind = 2131300155;

    public static final int tv_single = 2131300157;

    public static final int tv_status = 2131300170;

    public static final int tv_sub_title = 2131300190;

    public static final int tv_submit = 2131300191;

    public static final int tv_sure = 2131300197;

    public static final int tv_switch_view = 2131300200;

    public static final int tv_switch_view2 = 2131300201;

    public static final int tv_tag = 2131300205;

    public static final int tv_tag_cooperation = 2131300206;

    public static final int tv_tag_strategy = 2131300209;

    public static final int tv_text = 2131300237;

    public static final int tv_text_limit = 2131300238;

    public static final int tv_time = 2131300240;

    public static final int tv_title = 2131300250;

    public static final int tv_title_left = 2131300257;

    public static final int tv_title_right = 2131300258;

    public static final int tv_topic = 2131300267;

    public static final int tv_user_name = 2131300289;

    public static final int tv_views = 2131300299;

    public static final int tv_word = 2131300325;

    public static final int tv_work = 2131300337;

    public static final int tv_year_month = 2131300342;

    /**
     * type1 to type3 take 2131300348 to 2131300350. ucrop, ucrop_frame and ucrop_photobox follow a
     * little later at 2131300358 to 2131300360.
     */
    public static final int type1 = 2131300348;

    public static final int type2 = 2131300349;

    public static final int type3 = 2131300350;

    public static final int ucrop = 2131300358;

    public static final int ucrop_frame = 2131300359;

    public static final int ucrop_photobox = 2131300360;

    public static final int unchecked = 2131300362;

    public static final int uniform = 2131300363;

    public static final int unlabeled = 2131300364;

    public static final int up = 2131300366;

    public static final int useLogo = 2131300375;

    public static final int vertical = 2131300388;

    /**
     * video_back through video_total_time are 12 constants on the 12 consecutive values 2131300390
     * to 2131300401. video_whole_screen then skips to 2131300403, leaving 2131300402 without a
     * name.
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
     * view (2131300404), view1 (2131300405) and view2 (2131300406) are followed by viewBottomBar
     * at 2131300409, since digits sort before capitals.
     */
    public static final int view = 2131300404;

    public static final int view1 = 2131300405;

    public static final int view2 = 2131300406;

    public static final int viewBottomBar = 2131300409;

    public static final int viewEmpty = 2131300411;

    public static final int viewLine = 2131300413;

    public static final int viewPager = 2131300416;

    public static final int viewParticle = 2131300417;

    public static final int viewProgress = 2131300418;

    public static final int viewScale = 2131300419;

    public static final int viewTopBar = 2131300420;

    public static final int viewVideo = 2131300421;

    public static final int viewVideoExo = 2131300422;

    public static final int viewVideoSystem = 2131300423;

    public static final int viewWaterMark = 2131300424;

    public static final int viewWatermarkPoint = 2131300425;

    public static final int view_bg = 2131300430;

    public static final int view_hold = 2131300445;

    public static final int view_line = 2131300448;

    public static final int view_mark = 2131300454;

    public static final int view_offset_helper = 2131300462;

    public static final int view_overlay = 2131300464;

    public static final int view_pager = 2131300465;

    public static final int view_rect = 2131300473;

    public static final int view_toolbar_line = 2131300481;

    public static final int view_web_view_line = 2131300488;

    public static final int visible = 2131300503;

    public static final int visible_removing_fragment_view_tag = 2131300504;

    public static final int vp_month = 2131300509;

    public static final int vp_week = 2131300510;

    public static final int wait_bar = 2131300511;

    /**
     * web_view (2131300513) comes before webview (2131300514) because '_' sorts before 'v'. They
     * are separate ints one apart.
     */
    public static final int web_view = 2131300513;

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
     * The nine xlistview_ constants fill 2131300533 to 2131300541 without a gap. The footer names
     * come first because 'f' sorts before 'h'.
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
     * zoom holds the largest value, 2131300547, six above xlistview_header_time. It is still
     * 2147483647 - 2131300547 = 16183100 below Integer.MAX_VALUE, so every constant here is
     * positive and fits an int without sign issues.
     */
    public static final int zoom = 2131300547;
}
