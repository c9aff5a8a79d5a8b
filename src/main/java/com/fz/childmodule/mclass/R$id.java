/*
 * Maps identifier names to fixed integer values that code in the com.fz.childmodule.mclass package
 * can use in place of the raw numbers; it holds no logic and no state, and no call order applies.
 */
package com.fz.childmodule.mclass;

/**
 * Final, and made only of public static final int fields set from literals, so every field is a
 * compile-time constant. Java copies each value into every class that reads it, so a change here
 * reaches compiled callers only after they are rebuilt. Because they are constants, these names
 * can also serve as case labels in a switch on an id, where two equal values would be a
 * duplicate-label compile error.
 */
public final class R$id {
  /**
   * The first field holds 2131296271 and the last, zoom, holds 2131300547, but the values between
   * are not one unbroken run. SHOW_ALL, declared right after NO_DEBUG, is 2131296276, five higher,
   * so in general an id cannot be reached from its neighbour by adding one.
   */
  public static final int NO_DEBUG = 2131296271;
  
  public static final int SHOW_ALL = 2131296276;
  
  public static final int SHOW_PATH = 2131296277;
  
  public static final int SHOW_PROGRESS = 2131296278;
  
  public static final int accelerate = 2131296287;
  
  public static final int accessibility_action_clickable_span = 2131296288;
  
  /**
   * Values here follow the text order of the names, not the number in the suffix. Action_0 is
   * 2131296289 and _1 is 2131296290; then _10 to _19 take 2131296291 to 2131296300, before _2 gets
   * 2131296301. So action_0 + 2 gives action_10, not action_2, and each of these ids has to be
   * looked up by its name.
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
  
  public static final int accessibility_custom_action_30 = 2131296313;
  
  public static final int accessibility_custom_action_31 = 2131296314;
  
  public static final int accessibility_custom_action_4 = 2131296315;
  
  public static final int accessibility_custom_action_5 = 2131296316;
  
  public static final int accessibility_custom_action_6 = 2131296317;
  
  public static final int accessibility_custom_action_7 = 2131296318;
  
  public static final int accessibility_custom_action_8 = 2131296319;
  
  public static final int accessibility_custom_action_9 = 2131296320;
  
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
  
  public static final int aligned = 2131296351;
  
  public static final int all = 2131296352;
  
  public static final int always = 2131296354;
  
  public static final int animateToEnd = 2131296362;
  
  public static final int animateToStart = 2131296363;
  
  public static final int appbar = 2131296367;
  
  /**
   * appbar, just above, holds 2131296367, while app_bar_layout holds the smaller 2131296365.
   * Declaration order is not value order here, and the two spellings are separate ids.
   */
  public static final int app_bar_layout = 2131296365;
  
  public static final int arrow_grade = 2131296370;
  
  public static final int asConfigured = 2131296371;
  
  public static final int async = 2131296374;
  
  public static final int audio_btn = 2131296380;
  
  public static final int auto = 2131296383;
  
  public static final int autoComplete = 2131296384;
  
  public static final int autoCompleteToEnd = 2131296385;
  
  public static final int autoCompleteToStart = 2131296386;
  
  public static final int automatic = 2131296387;
  
  public static final int avatar = 2131296388;
  
  public static final int back_ryt = 2131296393;
  
  public static final int banner = 2131296395;
  
  public static final int bar_difficulty = 2131296396;
  
  public static final int baseline = 2131296398;
  
  public static final int beginning = 2131296400;
  
  public static final int below_section_mark = 2131296401;
  
  public static final int blocking = 2131296409;
  
  public static final int both = 2131296411;
  
  public static final int bottom = 2131296413;
  
  public static final int bottom_loading = 2131296417;
  
  public static final int bottom_loading_text = 2131296418;
  
  public static final int bottom_sides = 2131296420;
  
  public static final int bounce = 2131296421;
  
  public static final int btnAdd = 2131296423;
  
  public static final int btnBack = 2131296424;
  
  public static final int btnBuy = 2131296426;
  
  public static final int btnBuyChat = 2131296427;
  
  public static final int btnBuyVip = 2131296428;
  
  public static final int btnCancel = 2131296429;
  
  public static final int btnClose = 2131296430;
  
  public static final int btnConfirm = 2131296434;
  
  public static final int btnDel = 2131296435;
  
  public static final int btnExamine = 2131296438;
  
  public static final int btnNext = 2131296447;
  
  public static final int btnNotification = 2131296448;
  
  public static final int btnOk = 2131296449;
  
  public static final int btnOpen = 2131296450;
  
  public static final int btnQuit = 2131296457;
  
  public static final int btn_cancel = 2131296477;
  
  public static final int btn_create = 2131296480;
  
  public static final int btn_create_class_empty = 2131296481;
  
  public static final int btn_empty = 2131296485;
  
  public static final int btn_indenti = 2131296487;
  
  public static final int btn_invite = 2131296488;
  
  public static final int btn_ok = 2131296490;
  
  public static final int btn_play = 2131296492;
  
  public static final int btn_record = 2131296495;
  
  public static final int btn_search = 2131296497;
  
  public static final int btn_send = 2131296498;
  
  public static final int btn_to_teacher = 2131296503;
  
  public static final int butt = 2131296505;
  
  public static final int buttonPanel = 2131296506;
  
  public static final int button_submit = 2131296507;
  
  public static final int button_submit_teacher = 2131296508;
  
  public static final int button_teacher_share = 2131296509;
  
  public static final int cancel = 2131296517;
  
  public static final int cancel_action = 2131296520;
  
  public static final int cb = 2131296536;
  
  public static final int cbLoopViewPager = 2131296537;
  
  public static final int cb_item_tag = 2131296543;
  
  public static final int center = 2131296552;
  
  public static final int chain = 2131296558;
  
  public static final int chains = 2131296559;
  
  public static final int channelRecyclerView = 2131296560;
  
  public static final int checkbox = 2131296561;
  
  public static final int checked = 2131296562;
  
  public static final int child_classButton = 2131296565;
  
  public static final int chronometer = 2131296575;
  
  public static final int circle_progress = 2131296577;
  
  public static final int class_set_star_img = 2131296579;
  
  public static final int class_star_img = 2131296580;
  
  public static final int clazz_info = 2131296581;
  
  public static final int collapseActionView = 2131296590;
  
  public static final int collapse_toolbar = 2131296591;
  
  public static final int collapsing_toolbar = 2131296592;
  
  public static final int comment_tpanel_btn = 2131296598;
  
  public static final int container = 2131296608;
  
  public static final int content = 2131296609;
  
  public static final int contentPanel = 2131296610;
  
  public static final int coordinator = 2131296615;
  
  public static final int cos = 2131296616;
  
  public static final int courseRecyclerView = 2131296617;
  
  public static final int custom = 2131296622;
  
  public static final int customPanel = 2131296623;
  
  public static final int dataBinding = 2131296625;
  
  public static final int decelerate = 2131296629;
  
  public static final int decelerateAndComplete = 2131296630;
  
  public static final int decor_content_parent = 2131296631;
  
  public static final int default_activity_button = 2131296632;
  
  public static final int delete = 2131296634;
  
  public static final int delete_ibtn = 2131296638;
  
  public static final int deltaRelative = 2131296639;
  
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
  
  public static final int dragDown = 2131296668;
  
  public static final int dragEnd = 2131296669;
  
  public static final int dragLeft = 2131296670;
  
  public static final int dragRight = 2131296671;
  
  public static final int dragStart = 2131296672;
  
  public static final int dragUp = 2131296673;
  
  public static final int easeIn = 2131296677;
  
  public static final int easeInOut = 2131296678;
  
  public static final int easeOut = 2131296679;
  
  public static final int editDesc = 2131296680;
  
  public static final int editName = 2131296681;
  
  public static final int edit_name = 2131296684;
  
  public static final int edit_query = 2131296686;
  
  public static final int emoji = 2131296688;
  
  public static final int emoji_contains = 2131296689;
  
  public static final int emoji_layout = 2131296690;
  
  public static final int end = 2131296692;
  
  public static final int end_padder = 2131296693;
  
  public static final int et_content = 2131296701;
  
  public static final int et_id = 2131296704;
  
  public static final int et_input = 2131296705;
  
  public static final int et_key = 2131296706;
  
  public static final int et_name = 2131296707;
  
  public static final int et_phone_number = 2131296713;
  
  public static final int et_search = 2131296716;
  
  public static final int et_search_group = 2131296717;
  
  public static final int et_title = 2131296718;
  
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
  
  public static final int expand_activities_button = 2131296745;
  
  public static final int expanded_menu = 2131296746;
  
  public static final int expression_btn = 2131296747;
  
  public static final int fill = 2131296752;
  
  public static final int filled = 2131296755;
  
  public static final int filter = 2131296756;
  
  public static final int fit = 2131296759;
  
  public static final int fixed = 2131296761;
  
  public static final int fixed_height = 2131296762;
  
  public static final int fixed_width = 2131296763;
  
  public static final int flip = 2131296771;
  
  public static final int floating_header = 2131296773;
  
  public static final int forever = 2131296781;
  
  public static final int frame_plan = 2131296788;
  
  public static final int fz_class_recycler = 2131296792;
  
  public static final int fz_task_recycler = 2131296793;
  
  public static final int ghost_view = 2131296796;
  
  public static final int gone = 2131296799;
  
  public static final int gps_city = 2131296800;
  
  public static final int grade_arrow = 2131296804;
  
  public static final int grid = 2131296807;
  
  public static final int gridMember = 2131296808;
  
  public static final int gridView = 2131296809;
  
  public static final int gridViewCourses = 2131296810;
  
  /**
   * gridView (2131296809) and gridview (2131296811) differ only in letter case, yet they are
   * distinct ids. A lookup has to use the exact spelling the layout uses, or Android's
   * findViewById finds no match and returns null.
   */
  public static final int gridview = 2131296811;
  
  public static final int group_divider = 2131296819;
  
  public static final int gv_pictures = 2131296832;
  
  public static final int gv_share = 2131296833;
  
  public static final int hardware = 2131296834;
  
  public static final int header = 2131296845;
  
  public static final int header_line = 2131296846;
  
  public static final int home = 2131296853;
  
  public static final int homeAsUp = 2131296854;
  
  public static final int honorRequest = 2131296855;
  
  public static final int ico_search = 2131296860;
  
  public static final int icon = 2131296861;
  
  public static final int icon_group = 2131296870;
  
  public static final int ifRoom = 2131296871;
  
  public static final int ignore = 2131296872;
  
  public static final int ignoreRequest = 2131296873;
  
  public static final int im_no_data = 2131296874;
  
  public static final int image = 2131296876;
  
  public static final int image_preview = 2131296879;
  
  public static final int image_view_crop = 2131296881;
  
  public static final int image_view_logo = 2131296882;
  
  public static final int image_view_state_aspect_ratio = 2131296883;
  
  public static final int image_view_state_rotate = 2131296884;
  
  public static final int image_view_state_scale = 2131296885;
  
  public static final int img = 2131296886;
  
  public static final int imgBack = 2131296892;
  
  public static final int imgBg = 2131296894;
  
  public static final int imgBottom = 2131296898;
  
  public static final int imgClassAvatar = 2131296904;
  
  public static final int imgClazzBg = 2131296905;
  
  public static final int imgClazzSelect = 2131296906;
  
  public static final int imgCourseBg = 2131296910;
  
  public static final int imgCover = 2131296912;
  
  public static final int imgCupBg = 2131296914;
  
  public static final int imgCupBottomBg = 2131296915;
  
  public static final int imgFileterHot = 2131296920;
  
  public static final int imgFileterNew = 2131296921;
  
  public static final int imgFrame = 2131296923;
  
  public static final int imgFullScreen = 2131296924;
  
  public static final int imgIcon = 2131296927;
  
  public static final int imgLock = 2131296928;
  
  public static final int imgLoop = 2131296929;
  
  public static final int imgMemberAvatar = 2131296936;
  
  public static final int imgMenu = 2131296937;
  
  public static final int imgMeteor = 2131296938;
  
  public static final int imgMiddle = 2131296939;
  
  public static final int imgMore = 2131296940;
  
  public static final int imgNext = 2131296943;
  
  public static final int imgPlay = 2131296946;
  
  public static final int imgPlayBig = 2131296947;
  
  public static final int imgPlayNext = 2131296948;
  
  public static final int imgPlayPre = 2131296949;
  
  public static final int imgPlayType = 2131296951;
  
  /**
   * imgPlaySmall is 2131296950 but is declared after imgPlayType at 2131296951, another place
   * where field order and value order disagree.
   */
  public static final int imgPlaySmall = 2131296950;
  
  public static final int imgProgress = 2131296955;
  
  public static final int imgReponse = 2131296959;
  
  public static final int imgRightArrow = 2131296961;
  
  public static final int imgRightCenter = 2131296962;
  
  public static final int imgSelBg = 2131296966;
  
  public static final int imgSelIcon = 2131296967;
  
  public static final int imgShow = 2131296970;
  
  public static final int imgSpeed = 2131296971;
  
  /**
   * imgStar1 to imgStar5 hold the consecutive values 2131296974 to 2131296978, so imgStar1 + 2
   * equals imgStar3. That is true only for this set, not for the accessibility_custom_action_N set
   * above.
   */
  public static final int imgStar1 = 2131296974;
  
  public static final int imgStar2 = 2131296975;
  
  public static final int imgStar3 = 2131296976;
  
  public static final int imgStar4 = 2131296977;
  
  public static final int imgStar5 = 2131296978;
  
  /**
   * imgStarSel1 to imgStarSel5 follow directly, 2131296979 to 2131296983, so imgStar5 + 1 equals
   * imgStarSel1. A loop that runs past the five star ids lands on these ids without failing.
   */
  public static final int imgStarSel1 = 2131296979;
  
  public static final int imgStarSel2 = 2131296980;
  
  public static final int imgStarSel3 = 2131296981;
  
  public static final int imgStarSel4 = 2131296982;
  
  public static final int imgStarSel5 = 2131296983;
  
  public static final int imgSubscribe = 2131296987;
  
  public static final int imgSwithDefinition = 2131296988;
  
  public static final int imgTeacherAvatar = 2131296990;
  
  public static final int imgTop = 2131296993;
  
  public static final int imgTrans = 2131296994;
  
  public static final int imgVideoBg = 2131296995;
  
  public static final int imgWaterMarkAvatar = 2131296998;
  
  public static final int imgWaterMarkTitle = 2131296999;
  
  public static final int img_add = 2131297005;
  
  public static final int img_arrow = 2131297009;
  
  public static final int img_arrow_right = 2131297011;
  
  public static final int img_auth = 2131297013;
  
  public static final int img_avar = 2131297014;
  
  public static final int img_back = 2131297016;
  
  public static final int img_back_normal = 2131297017;
  
  public static final int img_btn_audio = 2131297027;
  
  public static final int img_btn_emoji = 2131297028;
  
  public static final int img_btn_more = 2131297029;
  
  public static final int img_buy = 2131297030;
  
  public static final int img_cancel = 2131297031;
  
  public static final int img_check = 2131297032;
  
  public static final int img_choose = 2131297041;
  
  public static final int img_close = 2131297044;
  
  public static final int img_cover = 2131297050;
  
  public static final int img_cursor_1 = 2131297051;
  
  public static final int img_cursor_2 = 2131297052;
  
  public static final int img_cursor_3 = 2131297053;
  
  public static final int img_delete = 2131297054;
  
  public static final int img_edit = 2131297058;
  
  public static final int img_edit_check = 2131297059;
  
  public static final int img_emoji = 2131297060;
  
  public static final int img_empty = 2131297061;
  
  public static final int img_end = 2131297062;
  
  public static final int img_error = 2131297065;
  
  public static final int img_filter = 2131297066;
  
  public static final int img_head = 2131297073;
  
  public static final int img_head_icon = 2131297074;
  
  public static final int img_icon = 2131297078;
  
  /**
   * img_item_pointe_1 to img_item_pointe_3 are 2131297082 to 2131297084, one apart, with the names
   * kept exactly as they stand.
   */
  public static final int img_item_pointe_1 = 2131297082;
  
  public static final int img_item_pointe_2 = 2131297083;
  
  public static final int img_item_pointe_3 = 2131297084;
  
  public static final int img_keyboard = 2131297085;
  
  public static final int img_level = 2131297089;
  
  public static final int img_lock = 2131297092;
  
  public static final int img_menu = 2131297095;
  
  public static final int img_more = 2131297098;
  
  public static final int img_my_class = 2131297100;
  
  public static final int img_openVip = 2131297110;
  
  public static final int img_open_vip_top = 2131297111;
  
  public static final int img_photo = 2131297116;
  
  public static final int img_picture = 2131297118;
  
  public static final int img_play_correct_sound = 2131297121;
  
  public static final int img_play_orignal = 2131297125;
  
  public static final int img_playing = 2131297128;
  
  public static final int img_point = 2131297129;
  
  public static final int img_record_status = 2131297135;
  
  public static final int img_recorded = 2131297136;
  
  public static final int img_recorder = 2131297137;
  
  public static final int img_result = 2131297141;
  
  public static final int img_right = 2131297147;
  
  public static final int img_search = 2131297148;
  
  public static final int img_selected = 2131297150;
  
  public static final int img_share = 2131297153;
  
  public static final int img_share_normal = 2131297154;
  
  public static final int img_show = 2131297155;
  
  public static final int img_sound = 2131297157;
  
  public static final int img_source = 2131297158;
  
  public static final int img_task_history = 2131297167;
  
  public static final int img_title_left = 2131297175;
  
  public static final int img_title_left_second = 2131297176;
  
  public static final int img_title_right = 2131297178;
  
  public static final int img_title_right_point = 2131297179;
  
  public static final int img_voice = 2131297187;
  
  public static final int img_voice_source = 2131297188;
  
  public static final int img_yes = 2131297192;
  
  public static final int imglock = 2131297194;
  
  public static final int indicator_container = 2131297198;
  
  public static final int info = 2131297200;
  
  public static final int invisible = 2131297204;
  
  public static final int italic = 2131297207;
  
  public static final int item_text = 2131297210;
  
  public static final int item_touch_helper_previous_elevation = 2131297211;
  
  public static final int ivWait = 2131297217;
  
  public static final int ivWechat = 2131297218;
  
  public static final int iv_back = 2131297226;
  
  public static final int iv_class_detele = 2131297230;
  
  public static final int iv_class_star = 2131297231;
  
  public static final int iv_left = 2131297256;
  
  public static final int iv_record_status = 2131297279;
  
  public static final int iv_right = 2131297282;
  
  public static final int iv_right_left = 2131297283;
  
  public static final int iv_yuanyin = 2131297304;
  
  public static final int jumpToEnd = 2131297305;
  
  public static final int jumpToStart = 2131297306;
  
  public static final int labeled = 2131297308;
  
  public static final int largeLabel = 2131297309;
  
  public static final int layout = 2131297313;
  
  public static final int layoutAction = 2131297314;
  
  public static final int layoutAddTask = 2131297315;
  
  public static final int layoutAddress = 2131297316;
  
  public static final int layoutBack = 2131297319;
  
  public static final int layoutBg = 2131297320;
  
  public static final int layoutBottom = 2131297321;
  
  public static final int layoutBottomAction = 2131297322;
  
  public static final int layoutBottomControl = 2131297324;
  
  public static final int layoutClassAvatar = 2131297329;
  
  public static final int layoutClassName = 2131297331;
  
  public static final int layoutClose = 2131297332;
  
  public static final int layoutControl = 2131297335;
  
  public static final int layoutControlBottom = 2131297336;
  
  public static final int layoutControlBottomInfo = 2131297337;
  
  public static final int layoutCourse = 2131297340;
  
  public static final int layoutCourseAdd = 2131297341;
  
  public static final int layoutDialog = 2131297344;
  
  public static final int layoutDisc = 2131297345;
  
  public static final int layoutEditName = 2131297349;
  
  public static final int layoutEndTime = 2131297352;
  
  public static final int layoutGradeName = 2131297357;
  
  public static final int layoutInfo = 2131297361;
  
  public static final int layoutInvite = 2131297363;
  
  public static final int layoutLock = 2131297368;
  
  public static final int layoutLoop = 2131297369;
  
  public static final int layoutManagerLine = 2131297371;
  
  public static final int layoutManagerName = 2131297372;
  
  public static final int layoutMember = 2131297374;
  
  public static final int layoutMemberMore = 2131297375;
  
  public static final int layoutMenu = 2131297376;
  
  public static final int layoutMiddle = 2131297377;
  
  public static final int layoutMore = 2131297378;
  
  public static final int layoutMsg = 2131297379;
  
  public static final int layoutMultiTask = 2131297381;
  
  public static final int layoutMyName = 2131297382;
  
  public static final int layoutNormal = 2131297384;
  
  public static final int layoutPlay = 2131297386;
  
  public static final int layoutProgress = 2131297389;
  
  public static final int layoutProp = 2131297390;
  
  public static final int layoutRoot = 2131297394;
  
  public static final int layoutRootControl = 2131297395;
  
  public static final int layoutRootPlay = 2131297396;
  
  public static final int layoutSchoolName = 2131297398;
  
  public static final int layoutSelected = 2131297401;
  
  public static final int layoutSentence = 2131297402;
  
  public static final int layoutShow = 2131297404;
  
  public static final int layoutSpeed = 2131297405;
  
  public static final int layoutStar = 2131297406;
  
  public static final int layoutStartTime = 2131297408;
  
  public static final int layoutStop = 2131297409;
  
  public static final int layoutTop = 2131297415;
  
  public static final int layoutTrans = 2131297417;
  
  public static final int layoutUnLock = 2131297418;
  
  public static final int layoutVideoRoot = 2131297422;
  
  public static final int layoutVideoView = 2131297423;
  
  public static final int layoutWaterMarkInfo = 2131297427;
  
  public static final int layoutWechat = 2131297428;
  
  public static final int layoutWrapper = 2131297431;
  
  public static final int layout_active = 2131297438;
  
  public static final int layout_add_class = 2131297439;
  
  public static final int layout_add_to_book = 2131297440;
  
  public static final int layout_add_to_book_error = 2131297441;
  
  public static final int layout_ai = 2131297442;
  
  public static final int layout_album = 2131297443;
  
  public static final int layout_album_title = 2131297444;
  
  public static final int layout_aspect_ratio = 2131297446;
  
  public static final int layout_audio = 2131297447;
  
  public static final int layout_bottom = 2131297453;
  
  public static final int layout_card_info = 2131297456;
  
  public static final int layout_cell = 2131297457;
  
  public static final int layout_center = 2131297458;
  
  public static final int layout_class_info = 2131297465;
  
  public static final int layout_classes = 2131297466;
  
  public static final int layout_classes_empty = 2131297467;
  
  public static final int layout_content = 2131297474;
  
  public static final int layout_cover = 2131297478;
  
  public static final int layout_emoji = 2131297482;
  
  public static final int layout_error = 2131297485;
  
  public static final int layout_error_words = 2131297486;
  
  public static final int layout_filter = 2131297491;
  
  public static final int layout_flow = 2131297493;
  
  public static final int layout_foreign = 2131297496;
  
  public static final int layout_fun_album = 2131297498;
  
  public static final int layout_head = 2131297507;
  
  public static final int layout_header = 2131297508;
  
  public static final int layout_history = 2131297511;
  
  public static final int layout_history_hot = 2131297512;
  
  public static final int layout_history_word = 2131297513;
  
  public static final int layout_hot = 2131297514;
  
  public static final int layout_hot_word = 2131297515;
  
  public static final int layout_img = 2131297518;
  
  public static final int layout_info = 2131297520;
  
  public static final int layout_invite_student = 2131297522;
  
  public static final int layout_item_1 = 2131297524;
  
  public static final int layout_item_2 = 2131297525;
  
  public static final int layout_item_3 = 2131297526;
  
  public static final int layout_last_srt = 2131297532;
  
  public static final int layout_lines_1 = 2131297537;
  
  public static final int layout_lines_2 = 2131297538;
  
  public static final int layout_listen = 2131297540;
  
  public static final int layout_manage = 2131297543;
  
  public static final int layout_mastered = 2131297544;
  
  public static final int layout_menu_container = 2131297546;
  
  public static final int layout_more = 2131297552;
  
  public static final int layout_new = 2131297566;
  
  public static final int layout_next_srt = 2131297568;
  
  public static final int layout_no_task = 2131297569;
  
  public static final int layout_openVip = 2131297571;
  
  public static final int layout_open_filter = 2131297572;
  
  public static final int layout_panel = 2131297580;
  
  public static final int layout_point = 2131297588;
  
  public static final int layout_progress = 2131297591;
  
  public static final int layout_publish = 2131297593;
  
  public static final int layout_rank = 2131297594;
  
  public static final int layout_report = 2131297601;
  
  public static final int layout_result = 2131297603;
  
  public static final int layout_root = 2131297606;
  
  public static final int layout_rotate_wheel = 2131297607;
  
  public static final int layout_scale_wheel = 2131297608;
  
  public static final int layout_score = 2131297610;
  
  public static final int layout_search = 2131297612;
  
  public static final int layout_setting = 2131297618;
  
  public static final int layout_sort = 2131297623;
  
  public static final int layout_sort_content = 2131297624;
  
  public static final int layout_task = 2131297637;
  
  public static final int layout_task_content = 2131297638;
  
  public static final int layout_task_desc = 2131297639;
  
  public static final int layout_tasks_empty = 2131297640;
  
  public static final int layout_teacher_commit = 2131297642;
  
  public static final int layout_time = 2131297646;
  
  public static final int layout_title = 2131297649;
  
  public static final int layout_titles = 2131297652;
  
  public static final int layout_toolbar = 2131297653;
  
  public static final int layout_two_button = 2131297658;
  
  public static final int layout_unmaster_words = 2131297659;
  
  public static final int layout_unmastered = 2131297660;
  
  public static final int left = 2131297681;
  
  public static final int lib_childbase_statusbar_view = 2131297686;
  
  public static final int lib_childbase_translucent_view = 2131297687;
  
  public static final int lib_ui_statusbar_view = 2131297688;
  
  public static final int lib_ui_translucent_view = 2131297689;
  
  public static final int line = 2131297691;
  
  public static final int line1 = 2131297692;
  
  public static final int line2 = 2131297693;
  
  public static final int line3 = 2131297694;
  
  public static final int lineMyName = 2131297696;
  
  public static final int line_listen = 2131297699;
  
  public static final int line_mastered = 2131297700;
  
  public static final int line_middle = 2131297701;
  
  public static final int line_unmastered = 2131297703;
  
  public static final int linear = 2131297704;
  
  public static final int linearLayout = 2131297705;
  
  public static final int linear_bottom_student_share = 2131297707;
  
  public static final int linear_bottom_student_submit = 2131297708;
  
  public static final int linear_bottom_teacher = 2131297709;
  
  public static final int linear_comment = 2131297710;
  
  public static final int linear_delete = 2131297711;
  
  public static final int linear_done = 2131297712;
  
  public static final int linear_empty = 2131297713;
  
  public static final int linear_playing = 2131297714;
  
  public static final int linear_record_status = 2131297715;
  
  public static final int linear_show = 2131297716;
  
  public static final int linear_switch = 2131297717;
  
  public static final int list = 2131297718;
  
  public static final int listMode = 2131297719;
  
  public static final int listViewClazz = 2131297721;
  
  public static final int list_item = 2131297722;
  
  public static final int list_view = 2131297723;
  
  public static final int ll_gpslocation = 2131297739;
  
  public static final int ll_next = 2131297744;
  
  public static final int ll_refresh_text = 2131297751;
  
  public static final int ll_send_report = 2131297755;
  
  public static final int loPageTurningPoint = 2131297763;
  
  public static final int lottie_layer_name = 2131297767;
  
  public static final int ltr = 2131297770;
  
  public static final int lv_album = 2131297771;
  
  public static final int lyaoutRoot = 2131297785;
  
  public static final int mAllSelect = 2131297788;
  
  public static final int mBanner = 2131297790;
  
  public static final int mBorderTouchView = 2131297793;
  
  public static final int mBtnAudio = 2131297800;
  
  public static final int mBtnAutoPlay = 2131297801;
  
  public static final int mBtnCancel = 2131297804;
  
  public static final int mBtnClose = 2131297805;
  
  public static final int mBtnConfirm = 2131297807;
  
  public static final int mBtnDelete = 2131297808;
  
  public static final int mBtnEmpty = 2131297812;
  
  public static final int mBtnImage = 2131297816;
  
  public static final int mBtnLeft = 2131297819;
  
  public static final int mBtnNext = 2131297821;
  
  public static final int mBtnPreview = 2131297831;
  
  public static final int mBtnPublish = 2131297832;
  
  public static final int mBtnRecord = 2131297837;
  
  public static final int mBtnRight = 2131297840;
  
  public static final int mBtnShare = 2131297842;
  
  public static final int mBtnStart = 2131297844;
  
  public static final int mBtnStartDub = 2131297845;
  
  public static final int mBtnSubmit = 2131297846;
  
  public static final int mBtnTeacherAutoPlay = 2131297852;
  
  public static final int mBtnUpdate = 2131297854;
  
  public static final int mBtnVideo = 2131297855;
  
  public static final int mCardView = 2131297860;
  
  public static final int mCircleProgress = 2131297861;
  
  public static final int mCountView = 2131297866;
  
  public static final int mDivider = 2131297868;
  
  public static final int mDividerClassName = 2131297874;
  
  public static final int mDividerExercise = 2131297875;
  
  public static final int mDividerGrade = 2131297877;
  
  public static final int mDividerSen = 2131297887;
  
  public static final int mDividerSwitch = 2131297888;
  
  public static final int mDividerTightness = 2131297890;
  
  public static final int mDrawTime = 2131297893;
  
  public static final int mEtCode = 2131297900;
  
  public static final int mEtContent = 2131297901;
  
  public static final int mEtCustomTitle = 2131297903;
  
  public static final int mEtName = 2131297907;
  
  public static final int mFZWebView = 2131297911;
  
  public static final int mForbidSwitch = 2131297913;
  
  public static final int mFragmentContainer = 2131297914;
  
  public static final int mFrameLayout = 2131297916;
  
  public static final int mGifLoading = 2131297918;
  
  public static final int mGifParrot = 2131297919;
  
  public static final int mGifPop = 2131297920;
  
  public static final int mImReCall = 2131297926;
  
  public static final int mImReCallAudio = 2131297927;
  
  public static final int mImSelect = 2131297928;
  
  public static final int mImageBg = 2131297936;
  
  public static final int mImageClose = 2131297939;
  
  public static final int mImageCover = 2131297941;
  
  public static final int mImageDrop = 2131297943;
  
  public static final int mImageGo = 2131297946;
  
  public static final int mImageIcon = 2131297949;
  
  public static final int mImageItem = 2131297950;
  
  public static final int mImageLeft = 2131297951;
  
  public static final int mImageLeftTwo = 2131297952;
  
  public static final int mImageMail = 2131297956;
  
  public static final int mImageMailPoint = 2131297957;
  
  public static final int mImageMedal = 2131297962;
  
  public static final int mImageMeida = 2131297963;
  
  public static final int mImageMid = 2131297965;
  
  public static final int mImagePop = 2131297970;
  
  public static final int mImageProp = 2131297973;
  
  public static final int mImageRadiuBL = 2131297974;
  
  public static final int mImageRadiuBR = 2131297975;
  
  public static final int mImageRadiuTL = 2131297976;
  
  public static final int mImageRadiuTR = 2131297977;
  
  public static final int mImageRedPoint = 2131297978;
  
  public static final int mImageRight = 2131297982;
  
  public static final int mImageSearch = 2131297984;
  
  public static final int mImageSelect = 2131297985;
  
  public static final int mImageShadow = 2131297986;
  
  public static final int mImageSign = 2131297989;
  
  /**
   * mImageStar1 to mImageStar5 are 2131297991 to 2131297995, a third star set whose values overlap
   * neither imgStar1–5 nor imgStarSel1–5.
   */
  public static final int mImageStar1 = 2131297991;
  
  public static final int mImageStar2 = 2131297992;
  
  public static final int mImageStar3 = 2131297993;
  
  public static final int mImageStar4 = 2131297994;
  
  public static final int mImageStar5 = 2131297995;
  
  public static final int mImageStudent = 2131297996;
  
  public static final int mImageTask = 2131298000;
  
  public static final int mImageTeacher = 2131298001;
  
  public static final int mImageThumb = 2131298002;
  
  public static final int mImageVolume = 2131298005;
  
  public static final int mImageYes = 2131298006;
  
  public static final int mImgAdd = 2131298009;
  
  public static final int mImgAll = 2131298010;
  
  public static final int mImgArrowRight = 2131298011;
  
  public static final int mImgAvatar = 2131298012;
  
  public static final int mImgBack = 2131298013;
  
  public static final int mImgCheck = 2131298018;
  
  public static final int mImgChoose = 2131298019;
  
  public static final int mImgClose = 2131298020;
  
  public static final int mImgCollection = 2131298021;
  
  public static final int mImgComment = 2131298022;
  
  public static final int mImgCover = 2131298025;
  
  public static final int mImgCups = 2131298035;
  
  public static final int mImgCustomTitle = 2131298036;
  
  public static final int mImgDel = 2131298038;
  
  public static final int mImgDelete = 2131298039;
  
  public static final int mImgDiff = 2131298040;
  
  public static final int mImgEdit = 2131298042;
  
  public static final int mImgGrade = 2131298045;
  
  public static final int mImgIcon = 2131298046;
  
  public static final int mImgKey = 2131298051;
  
  public static final int mImgLeft = 2131298052;
  
  public static final int mImgLeftTwo = 2131298053;
  
  public static final int mImgMenu = 2131298057;
  
  public static final int mImgPlayMine = 2131298061;
  
  public static final int mImgPlayOrigin = 2131298062;
  
  public static final int mImgRight = 2131298069;
  
  public static final int mImgShrink = 2131298071;
  
  public static final int mImgSort = 2131298072;
  
  public static final int mImgType = 2131298073;
  
  public static final int mImgUp = 2131298075;
  
  public static final int mImgUpIcon = 2131298076;
  
  public static final int mImgVerifyIng = 2131298077;
  
  public static final int mIndicatorView = 2131298092;
  
  public static final int mItemInfo1 = 2131298094;
  
  public static final int mItemInfo2 = 2131298095;
  
  public static final int mItemInfo3 = 2131298096;
  
  public static final int mIvGif = 2131298098;
  
  public static final int mIvMyRecord = 2131298099;
  
  public static final int mIvPlay = 2131298100;
  
  public static final int mIvRead = 2131298101;
  
  public static final int mIvReturn = 2131298104;
  
  public static final int mIvSubmit = 2131298107;
  
  public static final int mLLGif = 2131298110;
  
  public static final int mLLScore = 2131298115;
  
  public static final int mLayDiff = 2131298120;
  
  public static final int mLayout1 = 2131298122;
  
  public static final int mLayout3 = 2131298123;
  
  public static final int mLayoutAdd = 2131298127;
  
  public static final int mLayoutAddTask = 2131298128;
  
  public static final int mLayoutAnalysis = 2131298132;
  
  public static final int mLayoutAudio = 2131298133;
  
  public static final int mLayoutAverage = 2131298135;
  
  public static final int mLayoutBar = 2131298137;
  
  public static final int mLayoutBaseInfo = 2131298138;
  
  public static final int mLayoutBg = 2131298139;
  
  public static final int mLayoutBottom = 2131298140;
  
  public static final int mLayoutClear = 2131298145;
  
  public static final int mLayoutCollect = 2131298146;
  
  public static final int mLayoutComment = 2131298147;
  
  public static final int mLayoutConstant = 2131298149;
  
  public static final int mLayoutContainer = 2131298150;
  
  public static final int mLayoutContent = 2131298151;
  
  public static final int mLayoutCustomEditArea = 2131298157;
  
  public static final int mLayoutCustomTitle = 2131298158;
  
  public static final int mLayoutDay = 2131298159;
  
  public static final int mLayoutDefault = 2131298160;
  
  public static final int mLayoutDelete = 2131298161;
  
  public static final int mLayoutDesc = 2131298162;
  
  public static final int mLayoutDiff = 2131298164;
  
  public static final int mLayoutDuration = 2131298167;
  
  public static final int mLayoutEnd = 2131298170;
  
  public static final int mLayoutErrorWord = 2131298171;
  
  public static final int mLayoutExerciseStatus = 2131298172;
  
  public static final int mLayoutFilter = 2131298173;
  
  public static final int mLayoutForbid = 2131298174;
  
  public static final int mLayoutFrame = 2131298175;
  
  public static final int mLayoutGif = 2131298176;
  
  public static final int mLayoutGrade = 2131298177;
  
  public static final int mLayoutHeader = 2131298180;
  
  public static final int mLayoutHeight = 2131298183;
  
  public static final int mLayoutHot = 2131298185;
  
  public static final int mLayoutLeft = 2131298193;
  
  public static final int mLayoutLevel = 2131298194;
  
  public static final int mLayoutMenu = 2131298204;
  
  public static final int mLayoutMid = 2131298205;
  
  public static final int mLayoutNative = 2131298207;
  
  public static final int mLayoutNavigation = 2131298208;
  
  public static final int mLayoutNoBodyDo = 2131298209;
  
  public static final int mLayoutNormalStatus = 2131298210;
  
  public static final int mLayoutPercent = 2131298212;
  
  public static final int mLayoutPlay = 2131298216;
  
  public static final int mLayoutPop = 2131298218;
  
  public static final int mLayoutProp = 2131298221;
  
  public static final int mLayoutPublish = 2131298222;
  
  public static final int mLayoutRank = 2131298225;
  
  public static final int mLayoutRight = 2131298231;
  
  public static final int mLayoutRoot = 2131298232;
  
  public static final int mLayoutSearch = 2131298237;
  
  public static final int mLayoutSen = 2131298238;
  
  public static final int mLayoutSentence = 2131298239;
  
  public static final int mLayoutShare = 2131298241;
  
  public static final int mLayoutSort = 2131298246;
  
  public static final int mLayoutStandard = 2131298247;
  
  public static final int mLayoutStart = 2131298248;
  
  public static final int mLayoutStartOne = 2131298249;
  
  public static final int mLayoutStudent = 2131298251;
  
  public static final int mLayoutStudentBottom = 2131298252;
  
  public static final int mLayoutSubmit = 2131298253;
  
  public static final int mLayoutSuper = 2131298254;
  
  public static final int mLayoutSurvey = 2131298255;
  
  public static final int mLayoutSwitch = 2131298256;
  
  public static final int mLayoutTeacher = 2131298258;
  
  public static final int mLayoutTightness = 2131298262;
  
  public static final int mLayoutTitle = 2131298265;
  
  public static final int mLayoutTransSV = 2131298266;
  
  public static final int mLayoutType = 2131298267;
  
  public static final int mLayoutUnMasterWordKey = 2131298268;
  
  public static final int mLayoutUpdateScore = 2131298270;
  
  public static final int mLayoutWeek = 2131298274;
  
  public static final int mLayoutWord = 2131298275;
  
  public static final int mLayoutWorkContainer = 2131298276;
  
  public static final int mLayoutWorkContent = 2131298277;
  
  public static final int mLayoutWorkInfo = 2131298278;
  
  /**
   * mLinearLayout is 2131298283, which is larger than both mLineDay (2131298281) and mLineWeek
   * (2131298282), though it is declared before them.
   */
  public static final int mLinearLayout = 2131298283;
  
  public static final int mLineDay = 2131298281;
  
  public static final int mLineWeek = 2131298282;
  
  public static final int mMailLayout = 2131298289;
  
  public static final int mMultiTextLayout = 2131298290;
  
  public static final int mNextView = 2131298292;
  
  public static final int mProLevel = 2131298299;
  
  public static final int mRV = 2131298302;
  
  public static final int mRVLeft = 2131298303;
  
  public static final int mRVNormal = 2131298304;
  
  public static final int mRVRight = 2131298305;
  
  public static final int mRVSen = 2131298306;
  
  public static final int mRVSentence = 2131298307;
  
  public static final int mRVWord = 2131298308;
  
  public static final int mRVWrapper = 2131298309;
  
  public static final int mReLayoutRoot = 2131298312;
  
  /**
   * mRatingBar (2131298311) is one below mReLayoutRoot (2131298312), which is declared before it.
   */
  public static final int mRatingBar = 2131298311;
  
  public static final int mRecycleView = 2131298313;
  
  public static final int mRecyclerHistory = 2131298315;
  
  public static final int mRecyclerHot = 2131298316;
  
  public static final int mRecyclerLeft = 2131298317;
  
  public static final int mRecyclerRight = 2131298318;
  
  public static final int mRecyclerView = 2131298320;
  
  public static final int mRecyclerViewMaterial = 2131298322;
  
  public static final int mRlAll = 2131298327;
  
  public static final int mRlItem = 2131298330;
  
  public static final int mRlLayout = 2131298331;
  
  public static final int mRlLayoutAudio = 2131298332;
  
  public static final int mRoundImageView = 2131298336;
  
  public static final int mRoundImageViewLeft = 2131298337;
  
  public static final int mRoundImageViewRight = 2131298338;
  
  public static final int mSBSwitch = 2131298340;
  
  public static final int mSbComment = 2131298341;
  
  public static final int mSimpleToolbar = 2131298345;
  
  public static final int mStartTime = 2131298352;
  
  public static final int mStatsBar = 2131298353;
  
  public static final int mSwipeRefreshView = 2131298359;
  
  public static final int mSwipeView = 2131298360;
  
  public static final int mTabLayout = 2131298361;
  
  public static final int mTag = 2131298362;
  
  public static final int mTaskRecycler = 2131298363;
  
  public static final int mTextTitle = 2131298364;
  
  public static final int mTouchProgress = 2131298367;
  
  public static final int mTvAll = 2131298376;
  
  public static final int mTvAnalyze = 2131298379;
  
  public static final int mTvAvgScore = 2131298384;
  
  public static final int mTvCancel = 2131298386;
  
  public static final int mTvClass = 2131298390;
  
  public static final int mTvClassAVG = 2131298391;
  
  public static final int mTvClassAVGValue = 2131298392;
  
  public static final int mTvClassName = 2131298393;
  
  public static final int mTvClassRANK = 2131298394;
  
  public static final int mTvClassRANKValue = 2131298395;
  
  public static final int mTvCollection = 2131298403;
  
  public static final int mTvComment = 2131298404;
  
  public static final int mTvCompleteCase = 2131298406;
  
  public static final int mTvConsumeTime = 2131298408;
  
  public static final int mTvContent = 2131298409;
  
  public static final int mTvCount = 2131298411;
  
  public static final int mTvCustomTitle = 2131298417;
  
  public static final int mTvCustomTitleLimit = 2131298418;
  
  public static final int mTvDefault = 2131298421;
  
  public static final int mTvDesc = 2131298423;
  
  public static final int mTvDiff = 2131298426;
  
  public static final int mTvDoWrok = 2131298427;
  
  public static final int mTvDown = 2131298430;
  
  public static final int mTvDownLoad = 2131298431;
  
  public static final int mTvDownLoadNum = 2131298432;
  
  public static final int mTvDubScore = 2131298434;
  
  public static final int mTvDubScoreValue = 2131298435;
  
  public static final int mTvDuration = 2131298437;
  
  public static final int mTvEdit = 2131298438;
  
  public static final int mTvEmpty = 2131298439;
  
  public static final int mTvEndTime = 2131298440;
  
  public static final int mTvExerciseOpera = 2131298441;
  
  public static final int mTvExpect = 2131298443;
  
  public static final int mTvForward = 2131298446;
  
  public static final int mTvGrade = 2131298450;
  
  public static final int mTvHasComplete = 2131298452;
  
  public static final int mTvHeight = 2131298453;
  
  public static final int mTvHeightSize = 2131298454;
  
  /**
   * mTvIndex, mTvIndex0 and mTvIndex1 are 2131298461, 2131298462 and 2131298463. So mTvIndex0 is
   * mTvIndex + 1, not the same id, and the name without a suffix is a separate id.
   */
  public static final int mTvIndex = 2131298461;
  
  public static final int mTvIndex0 = 2131298462;
  
  public static final int mTvIndex1 = 2131298463;
  
  public static final int mTvInfo = 2131298464;
  
  public static final int mTvIntro = 2131298466;
  
  public static final int mTvItemName = 2131298469;
  
  public static final int mTvJoin = 2131298470;
  
  public static final int mTvKey = 2131298475;
  
  /**
   * mTvKey1 to mTvKey3 are 2131298476 to 2131298478, directly after mTvKey at 2131298475. Here the
   * suffix does equal the offset from mTvKey, unlike the mTvIndex0 case.
   */
  public static final int mTvKey1 = 2131298476;
  
  public static final int mTvKey2 = 2131298477;
  
  public static final int mTvKey3 = 2131298478;
  
  public static final int mTvKeywrold = 2131298479;
  
  public static final int mTvLeft = 2131298480;
  
  public static final int mTvLen = 2131298481;
  
  public static final int mTvLenLeft = 2131298482;
  
  public static final int mTvLenMid = 2131298483;
  
  public static final int mTvLenRight = 2131298484;
  
  public static final int mTvLessonName = 2131298485;
  
  public static final int mTvLevel1 = 2131298486;
  
  public static final int mTvLevel2 = 2131298487;
  
  public static final int mTvLevel3 = 2131298488;
  
  public static final int mTvLimit = 2131298489;
  
  public static final int mTvMailCount = 2131298497;
  
  public static final int mTvMean = 2131298502;
  
  public static final int mTvMessage = 2131298504;
  
  public static final int mTvMinutes = 2131298505;
  
  public static final int mTvMinutesSuffix = 2131298506;
  
  public static final int mTvName = 2131298510;
  
  public static final int mTvNameLeft = 2131298511;
  
  public static final int mTvNameMid = 2131298512;
  
  public static final int mTvNameRight = 2131298513;
  
  public static final int mTvNickNameKey = 2131298517;
  
  public static final int mTvNoWork = 2131298518;
  
  public static final int mTvNum = 2131298520;
  
  public static final int mTvNumber = 2131298521;
  
  public static final int mTvOne = 2131298523;
  
  public static final int mTvPhonetic = 2131298530;
  
  public static final int mTvPoint = 2131298532;
  
  public static final int mTvPop = 2131298533;
  
  public static final int mTvPrecent = 2131298535;
  
  public static final int mTvProgress = 2131298537;
  
  public static final int mTvRank = 2131298546;
  
  public static final int mTvRankType = 2131298547;
  
  public static final int mTvReDo = 2131298548;
  
  public static final int mTvReSumbit = 2131298550;
  
  public static final int mTvRealDownLoad = 2131298551;
  
  public static final int mTvRecord = 2131298552;
  
  public static final int mTvRemind = 2131298554;
  
  public static final int mTvRepeat = 2131298556;
  
  public static final int mTvReviewStatus = 2131298566;
  
  public static final int mTvReviewTask = 2131298567;
  
  public static final int mTvRight = 2131298569;
  
  public static final int mTvRightPrecent = 2131298570;
  
  public static final int mTvRightPrecentValue = 2131298571;
  
  public static final int mTvSample = 2131298572;
  
  public static final int mTvScore = 2131298575;
  
  public static final int mTvScoreUnit = 2131298577;
  
  public static final int mTvSeconds = 2131298580;
  
  public static final int mTvSenRight = 2131298583;
  
  /**
   * mTvSenonds (2131298584) and mTvSeconds (2131298580) are separate ids. A view resolves only
   * under the spelling its layout uses.
   */
  public static final int mTvSenonds = 2131298584;
  
  public static final int mTvSenondsSuffix = 2131298585;
  
  public static final int mTvSentence = 2131298586;
  
  public static final int mTvSentenceMore = 2131298587;
  
  public static final int mTvSentenceTrans = 2131298589;
  
  public static final int mTvShowAll = 2131298598;
  
  public static final int mTvShrink = 2131298603;
  
  public static final int mTvSignTag = 2131298605;
  
  public static final int mTvSort = 2131298611;
  
  public static final int mTvSpeed1 = 2131298613;
  
  public static final int mTvSpeed2 = 2131298614;
  
  public static final int mTvSpeed3 = 2131298615;
  
  public static final int mTvSpeed4 = 2131298616;
  
  public static final int mTvSrt = 2131298617;
  
  public static final int mTvStandard = 2131298620;
  
  public static final int mTvStandardSize = 2131298621;
  
  public static final int mTvStartTime = 2131298622;
  
  public static final int mTvStatus = 2131298625;
  
  public static final int mTvStudentTask = 2131298632;
  
  public static final int mTvSubTag = 2131298634;
  
  public static final int mTvSubmit = 2131298646;
  
  public static final int mTvSum = 2131298647;
  
  public static final int mTvSuper = 2131298648;
  
  public static final int mTvSuperSize = 2131298649;
  
  public static final int mTvSurplus = 2131298651;
  
  public static final int mTvSwitch = 2131298652;
  
  public static final int mTvTag = 2131298653;
  
  public static final int mTvTaskContent = 2131298657;
  
  public static final int mTvTaskCups = 2131298658;
  
  public static final int mTvTaskIndex = 2131298659;
  
  public static final int mTvTaskName = 2131298660;
  
  public static final int mTvTaskType = 2131298661;
  
  public static final int mTvText = 2131298664;
  
  public static final int mTvTextContent = 2131298665;
  
  public static final int mTvThree = 2131298666;
  
  /**
   * mTvTime to mTvTime4 run from 2131298668 to 2131298671, and there is no mTvTime1. So mTvTime2
   * is mTvTime + 1, and reading the suffix as an offset from mTvTime is off by one.
   */
  public static final int mTvTime = 2131298668;
  
  public static final int mTvTime2 = 2131298669;
  
  public static final int mTvTime3 = 2131298670;
  
  public static final int mTvTime4 = 2131298671;
  
  public static final int mTvTimeLimit = 2131298672;
  
  public static final int mTvTip = 2131298673;
  
  public static final int mTvTitle = 2131298675;
  
  public static final int mTvTodo = 2131298678;
  
  public static final int mTvTwo = 2131298680;
  
  public static final int mTvType = 2131298681;
  
  public static final int mTvUnAllow = 2131298682;
  
  public static final int mTvUnComplete = 2131298683;
  
  public static final int mTvUnMasterWordEmpty = 2131298684;
  
  public static final int mTvUnReadCount = 2131298685;
  
  public static final int mTvUnit = 2131298686;
  
  public static final int mTvUp = 2131298687;
  
  public static final int mTvUpValue = 2131298689;
  
  public static final int mTvUtil = 2131298692;
  
  public static final int mTvUtilLesson = 2131298693;
  
  public static final int mTvValue = 2131298694;
  
  public static final int mTvVideoFilter = 2131298696;
  
  public static final int mTvWord = 2131298705;
  
  public static final int mTvWordErrorRate = 2131298706;
  
  public static final int mTvWordMore = 2131298707;
  
  public static final int mTvWordName = 2131298708;
  
  public static final int mTvWordRight = 2131298710;
  
  public static final int mTvWorkDescribe = 2131298712;
  
  public static final int mTvWorkName = 2131298713;
  
  public static final int mVideoViewContainer = 2131298719;
  
  public static final int mViewPager = 2131298722;
  
  public static final int mWeexView = 2131298727;
  
  public static final int magic_indicator = 2131298728;
  
  public static final int masked = 2131298732;
  
  public static final int match_parent = 2131298733;
  
  public static final int media_actions = 2131298751;
  
  public static final int menu_crop = 2131298752;
  
  public static final int menu_loader = 2131298753;
  
  public static final int message = 2131298754;
  
  public static final int message_tv = 2131298755;
  
  /**
   * mic_back1_btn to mic_back4_btn are 2131298756 to 2131298759, and mic_btn comes right after at
   * 2131298760. A loop that steps one past the four back buttons reaches mic_btn.
   */
  public static final int mic_back1_btn = 2131298756;
  
  public static final int mic_back2_btn = 2131298757;
  
  public static final int mic_back3_btn = 2131298758;
  
  public static final int mic_back4_btn = 2131298759;
  
  public static final int mic_btn = 2131298760;
  
  public static final int mic_ryt = 2131298761;
  
  public static final int mic_tip_btn = 2131298762;
  
  public static final int middle = 2131298763;
  
  public static final int mini = 2131298765;
  
  public static final int mode_forever = 2131298768;
  
  public static final int mode_once = 2131298769;
  
  public static final int motion_base = 2131298786;
  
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
  
  public static final int page_num = 2131298873;
  
  public static final int panel_ryt = 2131298875;
  
  public static final int parallax = 2131298876;
  
  public static final int parent = 2131298877;
  
  public static final int parentPanel = 2131298878;
  
  public static final int parentRelative = 2131298879;
  
  public static final int parent_matrix = 2131298880;
  
  public static final int path = 2131298885;
  
  public static final int pathRelative = 2131298886;
  
  public static final int pb_loading = 2131298896;
  
  public static final int pb_progress = 2131298897;
  
  public static final int percent = 2131298903;
  
  public static final int pin = 2131298914;
  
  public static final int plan_count = 2131298916;
  
  public static final int plan_desc = 2131298917;
  
  public static final int plan_dif = 2131298918;
  
  public static final int plan_title = 2131298919;
  
  public static final int position = 2131298926;
  
  public static final int postLayout = 2131298928;
  
  public static final int progress = 2131298938;
  
  public static final int progressBar = 2131298939;
  
  public static final int progressWait = 2131298943;
  
  /**
   * progress_1 to progress_3 are 2131298944 to 2131298946. The next value, 2131298947, belongs to
   * progress_avarage, spelled as it stands.
   */
  public static final int progress_1 = 2131298944;
  
  public static final int progress_2 = 2131298945;
  
  public static final int progress_3 = 2131298946;
  
  public static final int progress_avarage = 2131298947;
  
  public static final int progress_bar = 2131298948;
  
  public static final int progress_circular = 2131298949;
  
  public static final int progress_finish = 2131298950;
  
  public static final int progress_horizontal = 2131298951;
  
  public static final int progressbar = 2131298953;
  
  public static final int pullDownFromTop = 2131298958;
  
  public static final int pullUpFromBottom = 2131298960;
  
  public static final int pull_to_refresh_image = 2131298961;
  
  public static final int pull_to_refresh_progress = 2131298962;
  
  public static final int pull_to_refresh_sub_text = 2131298963;
  
  public static final int pull_to_refresh_text = 2131298964;
  
  public static final int radial = 2131298993;
  
  public static final int radio = 2131298994;
  
  public static final int rank_medal_img = 2131298996;
  
  public static final int rb_difficulty = 2131299002;
  
  public static final int record_btn = 2131299013;
  
  public static final int recorder_view = 2131299014;
  
  public static final int rectangle = 2131299015;
  
  public static final int rectangles = 2131299016;
  
  public static final int recyclerView = 2131299027;
  
  public static final int recycler_correct_sound = 2131299031;
  
  public static final int recycler_error = 2131299032;
  
  public static final int recycler_filter = 2131299033;
  
  public static final int recycler_foreign = 2131299034;
  
  public static final int recycler_my_tasks = 2131299037;
  
  public static final int recycler_sentence = 2131299040;
  
  public static final int recycler_student = 2131299041;
  
  public static final int recycler_unmaster = 2131299042;
  
  /**
   * recyclerView (2131299027) and recycler_view (2131299043) are distinct ids, and so are
   * mRecyclerView and mRecycleView above. Using one where a layout declares another finds nothing.
   */
  public static final int recycler_view = 2131299043;
  
  public static final int refresh_frame = 2131299046;
  
  public static final int refresh_view_course = 2131299048;
  
  public static final int resetBtn = 2131299052;
  
  public static final int restart = 2131299053;
  
  public static final int reverse = 2131299054;
  
  public static final int reverseSawtooth = 2131299055;
  
  public static final int right = 2131299057;
  
  public static final int right_icon = 2131299060;
  
  public static final int right_side = 2131299061;
  
  public static final int ring = 2131299062;
  
  public static final int rl_actionbar = 2131299065;
  
  public static final int rl_search_group = 2131299099;
  
  public static final int rl_select_class = 2131299100;
  
  public static final int rl_select_grade = 2131299101;
  
  public static final int rl_select_school = 2131299102;
  
  public static final int rl_teacher_commit = 2131299105;
  
  public static final int rootLayout = 2131299109;
  
  /**
   * rootLayout (2131299109), root_layout (2131299111) and root_view (2131299115) are three
   * separate ids despite their similar names.
   */
  public static final int root_layout = 2131299111;
  
  public static final int root_view = 2131299115;
  
  public static final int rotate = 2131299116;
  
  public static final int rotate_scroll_wheel = 2131299117;
  
  public static final int round = 2131299118;
  
  public static final int rtl = 2131299121;
  
  public static final int rv_class_member = 2131299129;
  
  public static final int rv_filter = 2131299134;
  
  public static final int rv_grade = 2131299137;
  
  public static final int rv_tag = 2131299165;
  
  public static final int rv_task_plan = 2131299166;
  
  public static final int rv_video = 2131299170;
  
  public static final int save_non_transition_alpha = 2131299177;
  
  public static final int sawtooth = 2131299179;
  
  public static final int scale_scroll_wheel = 2131299187;
  
  public static final int school_arrow = 2131299189;
  
  public static final int school_container = 2131299190;
  
  public static final int school_list = 2131299191;
  
  public static final int school_root_ryt = 2131299192;
  
  public static final int screen = 2131299197;
  
  public static final int scrollContentView = 2131299199;
  
  public static final int scrollIndicatorDown = 2131299200;
  
  public static final int scrollIndicatorUp = 2131299201;
  
  public static final int scrollView = 2131299202;
  
  public static final int scroll_detail = 2131299203;
  
  public static final int scroll_view = 2131299205;
  
  public static final int scrollable = 2131299206;
  
  /**
   * scrollView (2131299202), scroll_view (2131299205) and scrollview (2131299207) are three
   * different ids; only the spelling used in a given layout matches it.
   */
  public static final int scrollview = 2131299207;
  
  public static final int search = 2131299208;
  
  public static final int search_badge = 2131299209;
  
  public static final int search_bar = 2131299210;
  
  public static final int search_button = 2131299212;
  
  public static final int search_clear = 2131299213;
  
  public static final int search_close_btn = 2131299214;
  
  public static final int search_content_et = 2131299215;
  
  public static final int search_content_ryt = 2131299216;
  
  public static final int search_edit_frame = 2131299217;
  
  public static final int search_edt = 2131299218;
  
  public static final int search_go_btn = 2131299219;
  
  public static final int search_hint_tv = 2131299220;
  
  public static final int search_ibtn = 2131299221;
  
  public static final int search_mag_icon = 2131299222;
  
  public static final int search_no_data_ibtn = 2131299223;
  
  public static final int search_no_data_ryt = 2131299224;
  
  public static final int search_no_data_tv = 2131299225;
  
  public static final int search_plate = 2131299226;
  
  public static final int search_src_text = 2131299227;
  
  public static final int search_voice_btn = 2131299228;
  
  public static final int seekBar = 2131299231;
  
  /**
   * seekbar (2131299233) is a different id from seekBar (2131299231).
   */
  public static final int seekbar = 2131299233;
  
  public static final int select_class_start = 2131299236;
  
  public static final int select_dialog_listview = 2131299237;
  
  public static final int select_from_album = 2131299238;
  
  public static final int select_img = 2131299239;
  
  public static final int selected = 2131299241;
  
  public static final int send_btn = 2131299242;
  
  public static final int shortcut = 2131299261;
  
  public static final int showCustom = 2131299262;
  
  public static final int showHome = 2131299263;
  
  public static final int showTitle = 2131299264;
  
  public static final int sidebar = 2131299266;
  
  public static final int sides = 2131299267;
  
  public static final int simple = 2131299272;
  
  public static final int sin = 2131299274;
  
  public static final int slipBtnAllow = 2131299280;
  
  public static final int slipClassDisalbe = 2131299281;
  
  public static final int smallLabel = 2131299285;
  
  public static final int snackbar_action = 2131299286;
  
  public static final int snackbar_text = 2131299287;
  
  public static final int software = 2131299290;
  
  public static final int sort = 2131299291;
  
  public static final int sort_content = 2131299292;
  
  public static final int spacer = 2131299297;
  
  public static final int speedBar = 2131299300;
  
  public static final int spherical_gl_surface_view = 2131299301;
  
  public static final int spline = 2131299304;
  
  public static final int split_action_bar = 2131299305;
  
  public static final int spread = 2131299306;
  
  public static final int spread_inside = 2131299307;
  
  public static final int square = 2131299308;
  
  public static final int sr_grid_view = 2131299309;
  
  public static final int sr_list_view = 2131299310;
  
  public static final int sr_recycler_view = 2131299311;
  
  public static final int src_atop = 2131299312;
  
  public static final int src_in = 2131299313;
  
  public static final int src_over = 2131299314;
  
  public static final int srtRecyclerView = 2131299316;
  
  public static final int srv_search_result = 2131299321;
  
  public static final int srv_word = 2131299322;
  
  public static final int standard = 2131299323;
  
  public static final int start = 2131299324;
  
  public static final int startHorizontal = 2131299325;
  
  public static final int startVertical = 2131299326;
  
  public static final int state_aspect_ratio = 2131299329;
  
  public static final int state_rotate = 2131299330;
  
  public static final int state_scale = 2131299331;
  
  public static final int staticLayout = 2131299334;
  
  public static final int staticPostLayout = 2131299335;
  
  public static final int status_bar_latest_event_content = 2131299336;
  
  /**
   * statusbar_view (2131299337) is distinct from lib_childbase_statusbar_view (2131297686) and
   * lib_ui_statusbar_view (2131297688).
   */
  public static final int statusbar_view = 2131299337;
  
  public static final int stop = 2131299340;
  
  public static final int stretch = 2131299342;
  
  public static final int student_recycler = 2131299343;
  
  public static final int submenuarrow = 2131299345;
  
  public static final int submit_area = 2131299347;
  
  public static final int surface_view = 2131299351;
  
  public static final int sweep = 2131299359;
  
  public static final int swipe_grid_view = 2131299361;
  
  public static final int swipe_refresh_view = 2131299362;
  
  public static final int tabLayout = 2131299368;
  
  public static final int tabMode = 2131299369;
  
  public static final int tag_accessibility_actions = 2131299374;
  
  public static final int tag_accessibility_clickable_spans = 2131299375;
  
  public static final int tag_accessibility_heading = 2131299376;
  
  public static final int tag_accessibility_pane_title = 2131299377;
  
  public static final int tag_screen_reader_focusable = 2131299378;
  
  public static final int tag_transition_group = 2131299379;
  
  public static final int tag_unhandled_key_event_manager = 2131299380;
  
  public static final int tag_unhandled_key_listeners = 2131299381;
  
  public static final int take_photo = 2131299382;
  
  public static final int taskRv = 2131299383;
  
  public static final int task_detail_layout = 2131299384;
  
  public static final int text = 2131299395;
  
  public static final int text2 = 2131299396;
  
  public static final int textAddress = 2131299399;
  
  public static final int textClassNum = 2131299408;
  
  public static final int textClazzName = 2131299410;
  
  public static final int textClose = 2131299411;
  
  public static final int textCn = 2131299412;
  
  public static final int textCorrectPhonetic = 2131299418;
  
  public static final int textCount = 2131299419;
  
  public static final int textCourseName = 2131299424;
  
  public static final int textCourseTag = 2131299425;
  
  public static final int textDescNum = 2131299430;
  
  public static final int textDuration = 2131299434;
  
  public static final int textEndTime = 2131299438;
  
  public static final int textGradeName = 2131299443;
  
  public static final int textLoop = 2131299447;
  
  public static final int textMenu = 2131299450;
  
  public static final int textMsg = 2131299451;
  
  public static final int textName = 2131299454;
  
  public static final int textPlay = 2131299461;
  
  public static final int textPlayNum = 2131299462;
  
  public static final int textPlayedTime = 2131299463;
  
  public static final int textRelease = 2131299474;
  
  public static final int textSave = 2131299478;
  
  public static final int textSelectNum = 2131299481;
  
  public static final int textShow = 2131299484;
  
  public static final int textSpacerNoButtons = 2131299486;
  
  public static final int textSpacerNoTitle = 2131299487;
  
  public static final int textSpeed = 2131299488;
  
  public static final int textStartTime = 2131299492;
  
  public static final int textTeacherNmae = 2131299503;
  
  public static final int textTime = 2131299504;
  
  public static final int textTip = 2131299505;
  
  public static final int textTitle = 2131299506;
  
  public static final int textTotalTime = 2131299509;
  
  public static final int textTrans = 2131299510;
  
  public static final int textUnLockTip = 2131299511;
  
  public static final int textVip = 2131299516;
  
  public static final int textWatcher = 2131299518;
  
  public static final int textWaterMarkDefaultName = 2131299519;
  
  public static final int textWaterMarkName = 2131299520;
  
  public static final int textWaterMarkNameTip = 2131299521;
  
  public static final int text_1 = 2131299522;
  
  public static final int text_2 = 2131299523;
  
  public static final int text_3 = 2131299524;
  
  public static final int text_content_cn = 2131299527;
  
  public static final int text_content_en = 2131299528;
  
  public static final int text_playing = 2131299535;
  
  public static final int text_progress_seek = 2131299536;
  
  public static final int text_record_60_s = 2131299537;
  
  public static final int text_result = 2131299538;
  
  public static final int text_retry = 2131299539;
  
  public static final int text_search_group = 2131299541;
  
  public static final int text_show = 2131299542;
  
  public static final int text_switch = 2131299543;
  
  public static final int text_title = 2131299546;
  
  public static final int text_title_index = 2131299547;
  
  public static final int text_title_sum = 2131299548;
  
  public static final int text_translate = 2131299549;
  
  public static final int text_view_rotate = 2131299550;
  
  public static final int text_view_scale = 2131299551;
  
  public static final int textinput_counter = 2131299552;
  
  public static final int textinput_error = 2131299553;
  
  public static final int textinput_helper_text = 2131299554;
  
  public static final int texture_view = 2131299558;
  
  public static final int time = 2131299568;
  
  public static final int times = 2131299570;
  
  public static final int title = 2131299572;
  
  public static final int titleDividerNoCustom = 2131299574;
  
  public static final int title_container = 2131299576;
  
  public static final int title_template = 2131299578;
  
  public static final int title_tv = 2131299580;
  
  public static final int toolbar = 2131299584;
  
  public static final int toolbar_title = 2131299585;
  
  public static final int top = 2131299586;
  
  public static final int topPanel = 2131299588;
  
  public static final int topSearch = 2131299589;
  
  public static final int touchProgress = 2131299596;
  
  public static final int touch_outside = 2131299597;
  
  public static final int transition_current_scene = 2131299600;
  
  public static final int transition_layout_save = 2131299601;
  
  public static final int transition_position = 2131299602;
  
  public static final int transition_scene_layoutid_cache = 2131299603;
  
  public static final int transition_transform = 2131299604;
  
  public static final int translucent_view = 2131299605;
  
  public static final int triangle = 2131299606;
  
  public static final int tvMsg = 2131299644;
  
  public static final int tvTag = 2131299656;
  
  public static final int tvTitle = 2131299661;
  
  public static final int tvWeTagLeft = 2131299666;
  
  public static final int tvWeTagRight = 2131299667;
  
  public static final int tv_ad_tag = 2131299674;
  
  public static final int tv_add_class = 2131299677;
  
  public static final int tv_add_download = 2131299678;
  
  public static final int tv_add_task = 2131299679;
  
  public static final int tv_add_to_book = 2131299680;
  
  public static final int tv_add_to_book_error = 2131299681;
  
  public static final int tv_ai_error = 2131299689;
  
  public static final int tv_album = 2131299692;
  
  public static final int tv_album_tag = 2131299695;
  
  public static final int tv_album_title = 2131299696;
  
  public static final int tv_arrangement_count = 2131299707;
  
  public static final int tv_assignment = 2131299708;
  
  public static final int tv_avg_core = 2131299714;
  
  public static final int tv_book = 2131299720;
  
  public static final int tv_buy = 2131299722;
  
  public static final int tv_calss_name = 2131299727;
  
  public static final int tv_camera = 2131299728;
  
  public static final int tv_cancel = 2131299730;
  
  public static final int tv_card_standard = 2131299731;
  
  public static final int tv_choose_times = 2131299742;
  
  public static final int tv_class_average = 2131299744;
  
  public static final int tv_class_code = 2131299745;
  
  public static final int tv_class_grade = 2131299746;
  
  public static final int tv_class_id = 2131299747;
  
  public static final int tv_class_info = 2131299748;
  
  public static final int tv_class_manager = 2131299749;
  
  public static final int tv_class_member_num = 2131299750;
  
  public static final int tv_class_name = 2131299751;
  
  public static final int tv_class_num = 2131299752;
  
  public static final int tv_class_setting = 2131299753;
  
  public static final int tv_class_title = 2131299754;
  
  public static final int tv_complete_auth = 2131299762;
  
  public static final int tv_completed = 2131299765;
  
  public static final int tv_confirm = 2131299769;
  
  public static final int tv_content = 2131299770;
  
  public static final int tv_correct_sound = 2131299774;
  
  public static final int tv_correct_sound_open = 2131299775;
  
  public static final int tv_count = 2131299776;
  
  public static final int tv_course_title = 2131299789;
  
  public static final int tv_create_time = 2131299790;
  
  public static final int tv_desc = 2131299796;
  
  public static final int tv_difficulty = 2131299801;
  
  public static final int tv_div_line = 2131299808;
  
  public static final int tv_do = 2131299810;
  
  public static final int tv_do_task = 2131299811;
  
  public static final int tv_dubbing_core = 2131299822;
  
  public static final int tv_dubbing_core_title = 2131299823;
  
  public static final int tv_duration = 2131299824;
  
  public static final int tv_empty = 2131299828;
  
  public static final int tv_end_time = 2131299832;
  
  public static final int tv_error = 2131299833;
  
  public static final int tv_error_word = 2131299834;
  
  public static final int tv_error_word_more = 2131299835;
  
  public static final int tv_explanation = 2131299842;
  
  public static final int tv_filter = 2131299845;
  
  public static final int tv_finish_num = 2131299848;
  
  public static final int tv_fluency = 2131299849;
  
  public static final int tv_foreign_open = 2131299858;
  
  public static final int tv_grade = 2131299868;
  
  public static final int tv_hot = 2131299882;
  
  public static final int tv_hottest = 2131299884;
  
  public static final int tv_index = 2131299894;
  
  public static final int tv_introduction = 2131299900;
  
  public static final int tv_invide_student = 2131299902;
  
  public static final int tv_invite = 2131299903;
  
  public static final int tv_invite_code = 2131299904;
  
  public static final int tv_invite_student = 2131299905;
  
  public static final int tv_item_1 = 2131299908;
  
  public static final int tv_item_2 = 2131299909;
  
  public static final int tv_item_3 = 2131299910;
  
  public static final int tv_last_semester = 2131299920;
  
  public static final int tv_last_srt = 2131299921;
  
  public static final int tv_last_translate = 2131299922;
  
  public static final int tv_learn_count = 2131299923;
  
  public static final int tv_left = 2131299926;
  
  public static final int tv_lesson = 2131299929;
  
  public static final int tv_loading = 2131299941;
  
  public static final int tv_mastered = 2131299949;
  
  public static final int tv_mean = 2131299950;
  
  public static final int tv_means_china = 2131299952;
  
  public static final int tv_my_name = 2131299969;
  
  public static final int tv_name = 2131299972;
  
  public static final int tv_new = 2131299974;
  
  public static final int tv_new_word = 2131299975;
  
  public static final int tv_newest = 2131299979;
  
  public static final int tv_newxt = 2131299980;
  
  public static final int tv_next = 2131299981;
  
  public static final int tv_next_semester = 2131299982;
  
  public static final int tv_next_srt = 2131299983;
  
  public static final int tv_next_translate = 2131299986;
  
  public static final int tv_no_more = 2131299990;
  
  public static final int tv_not_open_yet = 2131299994;
  
  public static final int tv_open_right_now = 2131300005;
  
  public static final int tv_open_vip_tip = 2131300008;
  
  public static final int tv_page = 2131300022;
  
  public static final int tv_part = 2131300024;
  
  public static final int tv_part_1 = 2131300025;
  
  public static final int tv_percent = 2131300034;
  
  public static final int tv_phonetic = 2131300036;
  
  public static final int tv_photo = 2131300037;
  
  public static final int tv_plan_desc = 2131300045;
  
  public static final int tv_plan_dif = 2131300046;
  
  public static final int tv_plan_title = 2131300047;
  
  public static final int tv_play_count = 2131300048;
  
  public static final int tv_prefix = 2131300052;
  
  public static final int tv_preview = 2131300053;
  
  public static final int tv_progress = 2131300060;
  
  public static final int tv_pronounce = 2131300062;
  
  public static final int tv_publish_show = 2131300066;
  
  public static final int tv_publisher = 2131300067;
  
  public static final int tv_rank = 2131300074;
  
  public static final int tv_read = 2131300077;
  
  public static final int tv_read_free = 2131300079;
  
  public static final int tv_record_status = 2131300092;
  
  public static final int tv_record_touch = 2131300094;
  
  public static final int tv_relevant = 2131300104;
  
  public static final int tv_remove = 2131300106;
  
  public static final int tv_reset = 2131300111;
  
  public static final int tv_right = 2131300116;
  
  public static final int tv_school = 2131300120;
  
  public static final int tv_school_name = 2131300121;
  
  public static final int tv_school_type = 2131300122;
  
  public static final int tv_score = 2131300123;
  
  public static final int tv_score_average = 2131300124;
  
  public static final int tv_score_average_key = 2131300125;
  
  public static final int tv_send = 2131300138;
  
  public static final int tv_send_comment = 2131300139;
  
  public static final int tv_send_report = 2131300140;
  
  public static final int tv_sentence = 2131300141;
  
  public static final int tv_sentences = 2131300145;
  
  public static final int tv_set_manager = 2131300147;
  
  public static final int tv_single = 2131300157;
  
  public static final int tv_souding = 2131300163;
  
  public static final int tv_srt = 2131300165;
  
  public static final int tv_status_title = 2131300171;
  
  public static final int tv_strategy_teacher = 2131300173;
  
  public static final int tv_student_general = 2131300174;
  
  public static final int tv_students_finished = 2131300175;
  
  public static final int tv_students_sum = 2131300176;
  
  public static final int tv_study_mintue = 2131300181;
  
  public static final int tv_study_mintue_title = 2131300182;
  
  public static final int tv_study_second = 2131300183;
  
  public static final int tv_study_second_title = 2131300184;
  
  public static final int tv_study_time = 2131300185;
  
  public static final int tv_study_time_key = 2131300187;
  
  public static final int tv_study_time_layout = 2131300188;
  
  public static final int tv_study_time_title = 2131300189;
  
  public static final int tv_sub_title = 2131300190;
  
  public static final int tv_submit = 2131300191;
  
  public static final int tv_sup = 2131300195;
  
  public static final int tv_sure = 2131300197;
  
  public static final int tv_switch_indentity = 2131300199;
  
  public static final int tv_tag = 2131300205;
  
  public static final int tv_tag_cooperation = 2131300206;
  
  public static final int tv_tag_end = 2131300207;
  
  public static final int tv_tag_fluency = 2131300208;
  
  public static final int tv_tag_strategy = 2131300209;
  
  public static final int tv_tag_tone = 2131300211;
  
  public static final int tv_task_desc = 2131300212;
  
  public static final int tv_task_general = 2131300213;
  
  public static final int tv_task_info = 2131300214;
  
  public static final int tv_task_line1 = 2131300215;
  
  public static final int tv_task_progress = 2131300216;
  
  public static final int tv_task_status = 2131300217;
  
  public static final int tv_task_status2 = 2131300218;
  
  public static final int tv_task_time = 2131300219;
  
  public static final int tv_task_title = 2131300220;
  
  public static final int tv_task_total = 2131300221;
  
  public static final int tv_task_type = 2131300222;
  
  public static final int tv_tasks_open = 2131300223;
  
  public static final int tv_teacher = 2131300224;
  
  public static final int tv_teacher_card = 2131300225;
  
  public static final int tv_teacher_commit = 2131300226;
  
  public static final int tv_teacher_commit_audio = 2131300227;
  
  public static final int tv_teacher_commit_title = 2131300228;
  
  public static final int tv_teacher_name = 2131300229;
  
  public static final int tv_text = 2131300237;
  
  public static final int tv_textbook_title = 2131300239;
  
  public static final int tv_time = 2131300240;
  
  public static final int tv_time_min = 2131300242;
  
  public static final int tv_time_min_title = 2131300243;
  
  public static final int tv_time_sec = 2131300244;
  
  public static final int tv_time_sec_title = 2131300245;
  
  public static final int tv_time_used = 2131300246;
  
  public static final int tv_title = 2131300250;
  
  public static final int tv_title_left = 2131300257;
  
  public static final int tv_title_right = 2131300258;
  
  public static final int tv_to_foreign = 2131300262;
  
  public static final int tv_tone = 2131300265;
  
  public static final int tv_top_line = 2131300266;
  
  public static final int tv_transform = 2131300271;
  
  public static final int tv_translate = 2131300272;
  
  public static final int tv_unit = 2131300279;
  
  public static final int tv_unmastered = 2131300281;
  
  public static final int tv_video_num = 2131300296;
  
  public static final int tv_views = 2131300299;
  
  public static final int tv_word = 2131300325;
  
  public static final int tv_word_count = 2131300326;
  
  public static final int tv_word_text = 2131300332;
  
  public static final int tv_work = 2131300337;
  
  public static final int ucrop = 2131300358;
  
  public static final int ucrop_frame = 2131300359;
  
  public static final int ucrop_photobox = 2131300360;
  
  public static final int unchecked = 2131300362;
  
  public static final int uniform = 2131300363;
  
  public static final int unlabeled = 2131300364;
  
  public static final int up = 2131300366;
  
  public static final int useLogo = 2131300375;
  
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
  
  public static final int view = 2131300404;
  
  public static final int viewBottomBar = 2131300409;
  
  public static final int viewClick = 2131300410;
  
  public static final int viewHold = 2131300412;
  
  public static final int viewPage = 2131300415;
  
  public static final int viewPager = 2131300416;
  
  public static final int viewParticle = 2131300417;
  
  public static final int viewProgress = 2131300418;
  
  public static final int viewTopBar = 2131300420;
  
  public static final int viewVideo = 2131300421;
  
  public static final int viewVideoExo = 2131300422;
  
  public static final int viewVideoSystem = 2131300423;
  
  public static final int viewWaterMark = 2131300424;
  
  public static final int viewWatermarkPoint = 2131300425;
  
  public static final int view_1 = 2131300426;
  
  public static final int view_bg = 2131300430;
  
  public static final int view_hold = 2131300445;
  
  public static final int view_img = 2131300446;
  
  /**
   * view_line is 2131300448, and view_line_1 to view_line_4 follow at 2131300449 to 2131300452.
   * Here the suffix matches the offset, unlike mTvTime2.
   */
  public static final int view_line = 2131300448;
  
  public static final int view_line_1 = 2131300449;
  
  public static final int view_line_2 = 2131300450;
  
  public static final int view_line_3 = 2131300451;
  
  public static final int view_line_4 = 2131300452;
  
  public static final int view_mark = 2131300454;
  
  public static final int view_offset_helper = 2131300462;
  
  public static final int view_overlay = 2131300464;
  
  /**
   * view_pager (2131300465) and viewPager (2131300416) are separate ids.
   */
  public static final int view_pager = 2131300465;
  
  public static final int view_space = 2131300477;
  
  public static final int view_split = 2131300478;
  
  public static final int view_wave = 2131300487;
  
  public static final int visible = 2131300503;
  
  public static final int voice_recycler = 2131300506;
  
  public static final int wait_bar = 2131300511;
  
  public static final int web_view = 2131300513;
  
  /**
   * webview (2131300514) sits right after web_view (2131300513), but they are still two distinct
   * ids.
   */
  public static final int webview = 2131300514;
  
  public static final int when_playing = 2131300516;
  
  public static final int withText = 2131300519;
  
  public static final int wrap = 2131300525;
  
  public static final int wrap_content = 2131300526;
  
  public static final int wrap_reccyler = 2131300527;
  
  public static final int wrapper_controls = 2131300528;
  
  public static final int wrapper_reset_rotate = 2131300529;
  
  public static final int wrapper_rotate_by_angle = 2131300530;
  
  public static final int wrapper_states = 2131300531;
  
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
   * zoom holds 2131300547, the last declared value. Any new name given a value already used here
   * could not be told apart by value, and it would clash as a switch case label.
   */
  public static final int zoom = 2131300547;
}
