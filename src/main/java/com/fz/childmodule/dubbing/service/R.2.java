package com.fz.childmodule.dubbing.service;

public final class R {
  public static final class id {
    public static final int accessibility_action_clickable_span = 0x7f090020;

    public static final int accessibility_custom_action_0 = 0x7f090021;

    public static final int accessibility_custom_action_1 = 0x7f090022;

    public static final int accessibility_custom_action_10 = 0x7f090023;

    public static final int accessibility_custom_action_11 = 0x7f090024;

    public static final int accessibility_custom_action_12 = 0x7f090025;

    public static final int accessibility_custom_action_13 = 0x7f090026;

    public static final int accessibility_custom_action_14 = 0x7f090027;

    public static final int accessibility_custom_action_15 = 0x7f090028;

    public static final int accessibility_custom_action_16 = 0x7f090029;

    public static final int accessibility_custom_action_17 = 0x7f09002a;

    public static final int accessibility_custom_action_18 = 0x7f09002b;

    public static final int accessibility_custom_action_19 = 0x7f09002c;

    public static final int accessibility_custom_action_2 = 0x7f09002d;

    public static final int accessibility_custom_action_20 = 0x7f09002e;

    public static final int accessibility_custom_action_21 = 0x7f09002f;

    public static final int accessibility_custom_action_22 = 0x7f090030;

    public static final int accessibility_custom_action_23 = 0x7f090031;

    public static final int accessibility_custom_action_24 = 0x7f090032;

    public static final int accessibility_custom_action_25 = 0x7f090033;

    public static final int accessibility_custom_action_26 = 0x7f090034;

    public static final int accessibility_custom_action_27 = 0x7f090035;

    public static final int accessibility_custom_action_28 = 0x7f090036;

    public static final int accessibility_custom_action_29 = 0x7f090037;

    public static final int accessibility_custom_action_3 = 0x7f090038;

    public static final int accessibility_custom_action_30 = 0x7f090039;

    public static final int accessibility_custom_action_31 = 0x7f09003a;

    public static final int accessibility_custom_action_4 = 0x7f09003b;

    public static final int accessibility_custom_action_5 = 0x7f09003c;

    public static final int accessibility_custom_action_6 = 0x7f09003d;

    public static final int accessibility_custom_action_7 = 0x7f09003e;

    public static final int accessibility_custom_action_8 = 0x7f09003f;

    public static final int accessibility_custom_action_9 = 0x7f090040;

    public static final int action0 = 0x7f090044;

    public static final int actionView = 0x7f090047;

    public static final int action_bar = 0x7f090048;

    public static final int action_bar_activity_content = 0x7f090049;

    public static final int action_bar_container = 0x7f09004a;

    public static final int action_bar_root = 0x7f09004b;

    public static final int action_bar_spinner = 0x7f09004c;

    public static final int action_bar_subtitle = 0x7f09004d;

    public static final int action_bar_title = 0x7f09004e;

    public static final int action_container = 0x7f09004f;

    public static final int action_context_bar = 0x7f090050;

    public static final int action_divider = 0x7f090051;

    public static final int action_image = 0x7f090052;

    public static final int action_menu_divider = 0x7f090053;

    public static final int action_menu_presenter = 0x7f090054;

    public static final int action_mode_bar = 0x7f090055;

    public static final int action_mode_bar_stub = 0x7f090056;

    public static final int action_mode_close_button = 0x7f090057;

    public static final int action_text = 0x7f090058;

    public static final int actions = 0x7f090059;

    public static final int activity_chooser_view_content = 0x7f09005a;

    public static final int add = 0x7f09005c;

    public static final int alertTitle = 0x7f09005e;

    public static final int all = 0x7f090060;

    public static final int always = 0x7f090062;

    public static final int async = 0x7f090076;

    public static final int auto = 0x7f09007f;

    public static final int bar_difficulty = 0x7f09008c;

    public static final int beginning = 0x7f090090;

    public static final int below_section_mark = 0x7f090091;

    public static final int blocking = 0x7f090099;

    public static final int bottom = 0x7f09009d;

    public static final int bottom_sides = 0x7f0900a4;

    public static final int btnBack = 0x7f0900a8;

    public static final int btnCancel = 0x7f0900ad;

    public static final int btnConfirm = 0x7f0900b2;

    public static final int btnOpen = 0x7f0900c2;

    public static final int btn_empty = 0x7f0900e5;

    public static final int btn_send = 0x7f0900f2;

    public static final int buttonPanel = 0x7f0900fa;

    public static final int cancel = 0x7f090105;

    public static final int cancel_action = 0x7f090108;

    public static final int center = 0x7f090128;

    public static final int chains = 0x7f09012f;

    public static final int checkbox = 0x7f090131;

    public static final int checked = 0x7f090132;

    public static final int chronometer = 0x7f09013f;

    public static final int collapseActionView = 0x7f09014e;

    public static final int container = 0x7f090160;

    public static final int content = 0x7f090161;

    public static final int contentPanel = 0x7f090162;

    public static final int coordinator = 0x7f090167;

    public static final int custom = 0x7f09016e;

    public static final int customPanel = 0x7f09016f;

    public static final int dataBinding = 0x7f090171;

    public static final int decor_content_parent = 0x7f090177;

    public static final int default_activity_button = 0x7f090178;

    public static final int design_bottom_sheet = 0x7f090188;

    public static final int design_menu_item_action_area = 0x7f090189;

    public static final int design_menu_item_action_area_stub = 0x7f09018a;

    public static final int design_menu_item_text = 0x7f09018b;

    public static final int design_navigation_view = 0x7f09018c;

    public static final int dialog_button = 0x7f090190;

    public static final int difficulty_description = 0x7f090191;

    public static final int difficulty_title = 0x7f090192;

    public static final int disableHome = 0x7f090195;

    public static final int divider_toolbar = 0x7f09019a;

    public static final int edit_query = 0x7f0901ae;

    public static final int emoji = 0x7f0901b0;

    public static final int end = 0x7f0901b4;

    public static final int end_padder = 0x7f0901b5;

    public static final int et_content = 0x7f0901bd;

    public static final int et_input = 0x7f0901c1;

    public static final int exo_ad_overlay = 0x7f0901d0;

    public static final int exo_artwork = 0x7f0901d1;

    public static final int exo_buffering = 0x7f0901d2;

    public static final int exo_content_frame = 0x7f0901d3;

    public static final int exo_controller = 0x7f0901d4;

    public static final int exo_controller_placeholder = 0x7f0901d5;

    public static final int exo_duration = 0x7f0901d6;

    public static final int exo_error_message = 0x7f0901d7;

    public static final int exo_ffwd = 0x7f0901d8;

    public static final int exo_next = 0x7f0901d9;

    public static final int exo_overlay = 0x7f0901da;

    public static final int exo_pause = 0x7f0901db;

    public static final int exo_play = 0x7f0901dc;

    public static final int exo_position = 0x7f0901dd;

    public static final int exo_prev = 0x7f0901de;

    public static final int exo_progress = 0x7f0901df;

    public static final int exo_progress_placeholder = 0x7f0901e0;

    public static final int exo_repeat_toggle = 0x7f0901e1;

    public static final int exo_rew = 0x7f0901e2;

    public static final int exo_shuffle = 0x7f0901e3;

    public static final int exo_shutter = 0x7f0901e4;

    public static final int exo_subtitles = 0x7f0901e5;

    public static final int exo_track_selection_view = 0x7f0901e6;

    public static final int exo_vr = 0x7f0901e7;

    public static final int expand_activities_button = 0x7f0901e9;

    public static final int expanded_menu = 0x7f0901ea;

    public static final int fill = 0x7f0901f0;

    public static final int filled = 0x7f0901f3;

    public static final int fit = 0x7f0901f7;

    public static final int fixed = 0x7f0901f9;

    public static final int fixed_height = 0x7f0901fa;

    public static final int fixed_width = 0x7f0901fb;

    public static final int forever = 0x7f09020d;

    public static final int ghost_view = 0x7f09021c;

    public static final int gone = 0x7f09021f;

    public static final int group_divider = 0x7f090233;

    public static final int gv_pictures = 0x7f090240;

    public static final int gv_share = 0x7f090241;

    public static final int home = 0x7f090255;

    public static final int homeAsUp = 0x7f090256;

    public static final int icon = 0x7f09025d;

    public static final int icon_group = 0x7f090266;

    public static final int ifRoom = 0x7f090267;

    public static final int image = 0x7f09026c;

    public static final int image_preview = 0x7f09026f;

    public static final int img = 0x7f090276;

    public static final int imgBg = 0x7f09027e;

    public static final int imgCover = 0x7f090290;

    public static final int imgCupBg = 0x7f090292;

    public static final int imgCupBottomBg = 0x7f090293;

    public static final int imgIcon = 0x7f09029f;

    public static final int imgMeteor = 0x7f0902aa;

    public static final int imgMiddle = 0x7f0902ab;

    public static final int imgPlay = 0x7f0902b2;

    public static final int imgPlayBig = 0x7f0902b3;

    public static final int imgPlaySmall = 0x7f0902b6;

    public static final int imgProgress = 0x7f0902bb;

    public static final int imgReponse = 0x7f0902bf;

    public static final int imgRightCenter = 0x7f0902c2;

    public static final int imgStar1 = 0x7f0902ce;

    public static final int imgStar2 = 0x7f0902cf;

    public static final int imgStar3 = 0x7f0902d0;

    public static final int imgStar4 = 0x7f0902d1;

    public static final int imgStar5 = 0x7f0902d2;

    public static final int imgStarSel1 = 0x7f0902d3;

    public static final int imgStarSel2 = 0x7f0902d4;

    public static final int imgStarSel3 = 0x7f0902d5;

    public static final int imgStarSel4 = 0x7f0902d6;

    public static final int imgStarSel5 = 0x7f0902d7;

    public static final int imgSwithDefinition = 0x7f0902dc;

    public static final int imgWaterMarkAvatar = 0x7f0902e6;

    public static final int imgWaterMarkTitle = 0x7f0902e7;

    public static final int img_back = 0x7f0902f8;

    public static final int img_btn_audio = 0x7f090303;

    public static final int img_btn_emoji = 0x7f090304;

    public static final int img_btn_more = 0x7f090305;

    public static final int img_cancel = 0x7f090307;

    public static final int img_check = 0x7f090308;

    public static final int img_cover = 0x7f09031a;

    public static final int img_emoji = 0x7f090324;

    public static final int img_empty = 0x7f090325;

    public static final int img_error = 0x7f090329;

    public static final int img_head = 0x7f090331;

    public static final int img_head_icon = 0x7f090332;

    public static final int img_icon = 0x7f090336;

    public static final int img_keyboard = 0x7f09033d;

    public static final int img_more = 0x7f09034a;

    public static final int img_open_vip_top = 0x7f090357;

    public static final int img_picture = 0x7f09035e;

    public static final int img_point = 0x7f090369;

    public static final int img_selected = 0x7f09037e;

    public static final int img_title_left = 0x7f090397;

    public static final int img_title_left_second = 0x7f090398;

    public static final int img_title_right = 0x7f09039a;

    public static final int img_title_right_point = 0x7f09039b;

    public static final int img_voice = 0x7f0903a3;

    public static final int info = 0x7f0903b0;

    public static final int invisible = 0x7f0903b4;

    public static final int italic = 0x7f0903b7;

    public static final int item_text = 0x7f0903ba;

    public static final int item_touch_helper_previous_elevation = 0x7f0903bb;

    public static final int iv_record_status = 0x7f0903ff;

    public static final int labeled = 0x7f09041c;

    public static final int largeLabel = 0x7f09041d;

    public static final int layoutAction = 0x7f090422;

    public static final int layoutBottomControl = 0x7f09042c;

    public static final int layoutDialog = 0x7f090440;

    public static final int layoutMsg = 0x7f090463;

    public static final int layoutProp = 0x7f09046e;

    public static final int layoutRoot = 0x7f090472;

    public static final int layoutRootControl = 0x7f090473;

    public static final int layoutStar = 0x7f09047e;

    public static final int layoutWaterMarkInfo = 0x7f090493;

    public static final int layout_add_to_book = 0x7f0904a0;

    public static final int layout_album = 0x7f0904a3;

    public static final int layout_bottom = 0x7f0904ad;

    public static final int layout_center = 0x7f0904b2;

    public static final int layout_content = 0x7f0904c2;

    public static final int layout_cover = 0x7f0904c6;

    public static final int layout_emoji = 0x7f0904ca;

    public static final int layout_error = 0x7f0904cd;

    public static final int layout_head = 0x7f0904e3;

    public static final int layout_more = 0x7f090510;

    public static final int layout_panel = 0x7f09052c;

    public static final int layout_point = 0x7f090534;

    public static final int layout_root = 0x7f090546;

    public static final int layout_toolbar = 0x7f090575;

    public static final int layout_two_button = 0x7f09057a;

    public static final int left = 0x7f090591;

    public static final int lib_childbase_statusbar_view = 0x7f090596;

    public static final int lib_childbase_translucent_view = 0x7f090597;

    public static final int lib_ui_statusbar_view = 0x7f090598;

    public static final int lib_ui_translucent_view = 0x7f090599;

    public static final int line1 = 0x7f09059c;

    public static final int line2 = 0x7f09059d;

    public static final int line3 = 0x7f09059e;

    public static final int linearLayout = 0x7f0905a9;

    public static final int listMode = 0x7f0905b7;

    public static final int list_item = 0x7f0905ba;

    public static final int list_view = 0x7f0905bb;

    public static final int ltr = 0x7f0905ea;

    public static final int lv_album = 0x7f0905eb;

    public static final int mBorderTouchView = 0x7f090601;

    public static final int mBtnCancel = 0x7f09060c;

    public static final int mBtnConfirm = 0x7f09060f;

    public static final int mBtnEmpty = 0x7f090614;

    public static final int mBtnLeft = 0x7f09061b;

    public static final int mBtnRecord = 0x7f09062d;

    public static final int mBtnRight = 0x7f090630;

    public static final int mDivider = 0x7f09064c;

    public static final int mFragmentContainer = 0x7f09067a;

    public static final int mFrameLayout = 0x7f09067c;

    public static final int mGifLoading = 0x7f09067e;

    public static final int mGifParrot = 0x7f09067f;

    public static final int mGifPop = 0x7f090680;

    public static final int mImageClose = 0x7f090693;

    public static final int mImageGo = 0x7f09069a;

    public static final int mImageIcon = 0x7f09069d;

    public static final int mImageLeft = 0x7f09069f;

    public static final int mImageLeftTwo = 0x7f0906a0;

    public static final int mImageMail = 0x7f0906a4;

    public static final int mImageMailPoint = 0x7f0906a5;

    public static final int mImageMedal = 0x7f0906aa;

    public static final int mImageMeida = 0x7f0906ab;

    public static final int mImagePop = 0x7f0906b2;

    public static final int mImageProp = 0x7f0906b5;

    public static final int mImageRadiuBL = 0x7f0906b6;

    public static final int mImageRadiuBR = 0x7f0906b7;

    public static final int mImageRadiuTL = 0x7f0906b8;

    public static final int mImageRadiuTR = 0x7f0906b9;

    public static final int mImageRedPoint = 0x7f0906ba;

    public static final int mImageRight = 0x7f0906be;

    public static final int mImageShadow = 0x7f0906c2;

    public static final int mImageSign = 0x7f0906c5;

    public static final int mImageStar1 = 0x7f0906c7;

    public static final int mImageStar2 = 0x7f0906c8;

    public static final int mImageStar3 = 0x7f0906c9;

    public static final int mImageStar4 = 0x7f0906ca;

    public static final int mImageStar5 = 0x7f0906cb;

    public static final int mImageTask = 0x7f0906d0;

    public static final int mImageThumb = 0x7f0906d2;

    public static final int mImageVolume = 0x7f0906d5;

    public static final int mImgCover = 0x7f0906e9;

    public static final int mLayDiff = 0x7f090748;

    public static final int mLayoutBar = 0x7f090759;

    public static final int mLayoutBg = 0x7f09075b;

    public static final int mLayoutContent = 0x7f090767;

    public static final int mLayoutGif = 0x7f090780;

    public static final int mLayoutHeight = 0x7f090787;

    public static final int mLayoutMenu = 0x7f09079c;

    public static final int mLayoutPercent = 0x7f0907a4;

    public static final int mLayoutPop = 0x7f0907aa;

    public static final int mLayoutProp = 0x7f0907ad;

    public static final int mLayoutRoot = 0x7f0907b8;

    public static final int mLayoutStandard = 0x7f0907c7;

    public static final int mLayoutStartOne = 0x7f0907c9;

    public static final int mLayoutSuper = 0x7f0907ce;

    public static final int mLayoutTransSV = 0x7f0907da;

    public static final int mMailLayout = 0x7f0907f1;

    public static final int mProLevel = 0x7f0907fb;

    public static final int mRatingBar = 0x7f090807;

    public static final int mRecyclerView = 0x7f090810;

    public static final int mSimpleToolbar = 0x7f090829;

    public static final int mStatsBar = 0x7f090831;

    public static final int mTvDiff = 0x7f09087a;

    public static final int mTvDuration = 0x7f090885;

    public static final int mTvHeight = 0x7f090895;

    public static final int mTvHeightSize = 0x7f090896;

    public static final int mTvLeft = 0x7f0908b0;

    public static final int mTvLevel1 = 0x7f0908b6;

    public static final int mTvLevel2 = 0x7f0908b7;

    public static final int mTvLevel3 = 0x7f0908b8;

    public static final int mTvMailCount = 0x7f0908c1;

    public static final int mTvMessage = 0x7f0908c8;

    public static final int mTvName = 0x7f0908ce;

    public static final int mTvNum = 0x7f0908d8;

    public static final int mTvPoint = 0x7f0908e4;

    public static final int mTvPop = 0x7f0908e5;

    public static final int mTvRepeat = 0x7f0908fc;

    public static final int mTvRight = 0x7f090909;

    public static final int mTvSignTag = 0x7f09092d;

    public static final int mTvSrt = 0x7f090939;

    public static final int mTvStandard = 0x7f09093c;

    public static final int mTvStandardSize = 0x7f09093d;

    public static final int mTvSuper = 0x7f090958;

    public static final int mTvSuperSize = 0x7f090959;

    public static final int mTvTag = 0x7f09095d;

    public static final int mTvText = 0x7f090968;

    public static final int mTvTime2 = 0x7f09096d;

    public static final int mTvTime3 = 0x7f09096e;

    public static final int mTvTime4 = 0x7f09096f;

    public static final int mTvTimeLimit = 0x7f090970;

    public static final int mTvTitle = 0x7f090973;

    public static final int mVideoViewContainer = 0x7f09099f;

    public static final int mViewPager = 0x7f0909a2;

    public static final int mWeexView = 0x7f0909a7;

    public static final int masked = 0x7f0909ac;

    public static final int media_actions = 0x7f0909bf;

    public static final int message = 0x7f0909c2;

    public static final int message_tv = 0x7f0909c3;

    public static final int middle = 0x7f0909cb;

    public static final int mini = 0x7f0909cd;

    public static final int mode_forever = 0x7f0909d0;

    public static final int mode_once = 0x7f0909d1;

    public static final int mtrl_child_content_container = 0x7f0909f3;

    public static final int mtrl_internal_children_alpha_tag = 0x7f0909f4;

    public static final int multiply = 0x7f090a00;

    public static final int navigation_header_container = 0x7f090a08;

    public static final int never = 0x7f090a0b;

    public static final int none = 0x7f090a14;

    public static final int normal = 0x7f090a15;

    public static final int notification_background = 0x7f090a16;

    public static final int notification_main_column = 0x7f090a17;

    public static final int notification_main_column_container = 0x7f090a18;

    public static final int off = 0x7f090a1b;

    public static final int on = 0x7f090a21;

    public static final int onAttachStateChangeListener = 0x7f090a22;

    public static final int onDateChanged = 0x7f090a23;

    public static final int outline = 0x7f090a35;

    public static final int packed = 0x7f090a38;

    public static final int parallax = 0x7f090a3c;

    public static final int parent = 0x7f090a3d;

    public static final int parentPanel = 0x7f090a3e;

    public static final int parent_matrix = 0x7f090a40;

    public static final int pb_loading = 0x7f090a50;

    public static final int percent = 0x7f090a57;

    public static final int pin = 0x7f090a62;

    public static final int progressBar = 0x7f090a7b;

    public static final int progressWait = 0x7f090a7f;

    public static final int progress_bar = 0x7f090a84;

    public static final int progress_circular = 0x7f090a85;

    public static final int progress_horizontal = 0x7f090a87;

    public static final int radio = 0x7f090ab2;

    public static final int recorder_view = 0x7f090ac6;

    public static final int right = 0x7f090af1;

    public static final int right_icon = 0x7f090af4;

    public static final int right_side = 0x7f090af5;

    public static final int root_layout = 0x7f090b27;

    public static final int root_view = 0x7f090b2b;

    public static final int rtl = 0x7f090b31;

    public static final int save_non_transition_alpha = 0x7f090b69;

    public static final int screen = 0x7f090b7d;

    public static final int scrollIndicatorDown = 0x7f090b80;

    public static final int scrollIndicatorUp = 0x7f090b81;

    public static final int scrollView = 0x7f090b82;

    public static final int scrollable = 0x7f090b86;

    public static final int search_badge = 0x7f090b89;

    public static final int search_bar = 0x7f090b8a;

    public static final int search_button = 0x7f090b8c;

    public static final int search_close_btn = 0x7f090b8e;

    public static final int search_edit_frame = 0x7f090b91;

    public static final int search_go_btn = 0x7f090b93;

    public static final int search_mag_icon = 0x7f090b96;

    public static final int search_plate = 0x7f090b9a;

    public static final int search_src_text = 0x7f090b9b;

    public static final int search_voice_btn = 0x7f090b9c;

    public static final int seekBar = 0x7f090b9f;

    public static final int select_dialog_listview = 0x7f090ba5;

    public static final int select_from_album = 0x7f090ba6;

    public static final int selected = 0x7f090ba9;

    public static final int shortcut = 0x7f090bbd;

    public static final int showCustom = 0x7f090bbe;

    public static final int showHome = 0x7f090bbf;

    public static final int showTitle = 0x7f090bc0;

    public static final int sides = 0x7f090bc3;

    public static final int simple = 0x7f090bc8;

    public static final int smallLabel = 0x7f090bd5;

    public static final int snackbar_action = 0x7f090bd6;

    public static final int snackbar_text = 0x7f090bd7;

    public static final int spacer = 0x7f090be1;

    public static final int spherical_gl_surface_view = 0x7f090be5;

    public static final int split_action_bar = 0x7f090be9;

    public static final int spread = 0x7f090bea;

    public static final int spread_inside = 0x7f090beb;

    public static final int sr_grid_view = 0x7f090bed;

    public static final int sr_list_view = 0x7f090bee;

    public static final int sr_recycler_view = 0x7f090bef;

    public static final int src_atop = 0x7f090bf0;

    public static final int src_in = 0x7f090bf1;

    public static final int src_over = 0x7f090bf2;

    public static final int start = 0x7f090bfc;

    public static final int status_bar_latest_event_content = 0x7f090c08;

    public static final int statusbar_view = 0x7f090c09;

    public static final int stretch = 0x7f090c0e;

    public static final int submenuarrow = 0x7f090c11;

    public static final int submit_area = 0x7f090c13;

    public static final int surface_view = 0x7f090c17;

    public static final int tabMode = 0x7f090c29;

    public static final int tag_accessibility_actions = 0x7f090c2e;

    public static final int tag_accessibility_clickable_spans = 0x7f090c2f;

    public static final int tag_accessibility_heading = 0x7f090c30;

    public static final int tag_accessibility_pane_title = 0x7f090c31;

    public static final int tag_screen_reader_focusable = 0x7f090c32;

    public static final int tag_transition_group = 0x7f090c33;

    public static final int tag_unhandled_key_event_manager = 0x7f090c34;

    public static final int tag_unhandled_key_listeners = 0x7f090c35;

    public static final int take_photo = 0x7f090c36;

    public static final int text = 0x7f090c43;

    public static final int text2 = 0x7f090c44;

    public static final int textCorrectPhonetic = 0x7f090c5a;

    public static final int textCount = 0x7f090c5b;

    public static final int textMsg = 0x7f090c7b;

    public static final int textPlayedTime = 0x7f090c87;

    public static final int textSpacerNoButtons = 0x7f090c9e;

    public static final int textSpacerNoTitle = 0x7f090c9f;

    public static final int textTitle = 0x7f090cb2;

    public static final int textTotalTime = 0x7f090cb5;

    public static final int textWatcher = 0x7f090cbe;

    public static final int textWaterMarkDefaultName = 0x7f090cbf;

    public static final int textWaterMarkName = 0x7f090cc0;

    public static final int textWaterMarkNameTip = 0x7f090cc1;

    public static final int textinput_counter = 0x7f090ce0;

    public static final int textinput_error = 0x7f090ce1;

    public static final int textinput_helper_text = 0x7f090ce2;

    public static final int texture_view = 0x7f090ce6;

    public static final int time = 0x7f090cf0;

    public static final int title = 0x7f090cf4;

    public static final int titleDividerNoCustom = 0x7f090cf6;

    public static final int title_template = 0x7f090cfa;

    public static final int title_tv = 0x7f090cfc;

    public static final int toolbar = 0x7f090d00;

    public static final int top = 0x7f090d02;

    public static final int topPanel = 0x7f090d04;

    public static final int touch_outside = 0x7f090d0d;

    public static final int transition_current_scene = 0x7f090d10;

    public static final int transition_layout_save = 0x7f090d11;

    public static final int transition_position = 0x7f090d12;

    public static final int transition_scene_layoutid_cache = 0x7f090d13;

    public static final int transition_transform = 0x7f090d14;

    public static final int translucent_view = 0x7f090d15;

    public static final int tv_ad_tag = 0x7f090d5a;

    public static final int tv_add_to_book = 0x7f090d60;

    public static final int tv_album = 0x7f090d6c;

    public static final int tv_buy = 0x7f090d8a;

    public static final int tv_camera = 0x7f090d90;

    public static final int tv_cancel = 0x7f090d92;

    public static final int tv_content = 0x7f090dba;

    public static final int tv_count = 0x7f090dc0;

    public static final int tv_duration = 0x7f090df0;

    public static final int tv_empty = 0x7f090df4;

    public static final int tv_error = 0x7f090df9;

    public static final int tv_explanation = 0x7f090e02;

    public static final int tv_left = 0x7f090e56;

    public static final int tv_loading = 0x7f090e65;

    public static final int tv_name = 0x7f090e84;

    public static final int tv_no_more = 0x7f090e96;

    public static final int tv_not_open_yet = 0x7f090e9a;

    public static final int tv_open_right_now = 0x7f090ea5;

    public static final int tv_open_vip_tip = 0x7f090ea8;

    public static final int tv_photo = 0x7f090ec5;

    public static final int tv_preview = 0x7f090ed5;

    public static final int tv_record_status = 0x7f090efc;

    public static final int tv_record_touch = 0x7f090efe;

    public static final int tv_right = 0x7f090f14;

    public static final int tv_send = 0x7f090f2a;

    public static final int tv_single = 0x7f090f3d;

    public static final int tv_sub_title = 0x7f090f5e;

    public static final int tv_tag = 0x7f090f6d;

    public static final int tv_tag_cooperation = 0x7f090f6e;

    public static final int tv_tag_strategy = 0x7f090f71;

    public static final int tv_text = 0x7f090f8d;

    public static final int tv_title = 0x7f090f9a;

    public static final int tv_title_left = 0x7f090fa1;

    public static final int tv_title_right = 0x7f090fa2;

    public static final int tv_word = 0x7f090fe5;

    public static final int tv_work = 0x7f090ff1;

    public static final int unchecked = 0x7f09100a;

    public static final int uniform = 0x7f09100b;

    public static final int unlabeled = 0x7f09100c;

    public static final int up = 0x7f09100e;

    public static final int useLogo = 0x7f091017;

    public static final int video_back = 0x7f091026;

    public static final int video_decoder_gl_surface_view = 0x7f091027;

    public static final int video_definition = 0x7f091028;

    public static final int video_hSeekBar = 0x7f091029;

    public static final int video_lock_back = 0x7f09102a;

    public static final int video_play_control = 0x7f09102b;

    public static final int video_played_time = 0x7f09102c;

    public static final int video_right_action1 = 0x7f09102d;

    public static final int video_right_action2 = 0x7f09102e;

    public static final int video_title = 0x7f091030;

    public static final int video_total_time = 0x7f091031;

    public static final int video_whole_screen = 0x7f091033;

    public static final int viewBottomBar = 0x7f091039;

    public static final int viewParticle = 0x7f091041;

    public static final int viewProgress = 0x7f091042;

    public static final int viewTopBar = 0x7f091044;

    public static final int viewVideo = 0x7f091045;

    public static final int viewVideoExo = 0x7f091046;

    public static final int viewVideoSystem = 0x7f091047;

    public static final int viewWaterMark = 0x7f091048;

    public static final int viewWatermarkPoint = 0x7f091049;

    public static final int view_line = 0x7f091060;

    public static final int view_mark = 0x7f091066;

    public static final int view_offset_helper = 0x7f09106e;

    public static final int view_pager = 0x7f091071;

    public static final int visible = 0x7f091097;

    public static final int wait_bar = 0x7f09109f;

    public static final int when_playing = 0x7f0910a4;

    public static final int withText = 0x7f0910a7;

    public static final int wrap = 0x7f0910ad;

    public static final int wrap_content = 0x7f0910ae;

    public static final int xlistview_footer_content = 0x7f0910b5;

    public static final int xlistview_footer_hint_textview = 0x7f0910b6;

    public static final int xlistview_footer_progressbar = 0x7f0910b7;

    public static final int xlistview_header_arrow = 0x7f0910b8;

    public static final int xlistview_header_content = 0x7f0910b9;

    public static final int xlistview_header_hint_textview = 0x7f0910ba;

    public static final int xlistview_header_progressbar = 0x7f0910bb;

    public static final int xlistview_header_text = 0x7f0910bc;

    public static final int xlistview_header_time = 0x7f0910bd;

    public static final int zoom = 0x7f0910c3;
  }
}
