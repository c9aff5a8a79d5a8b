/*
 * Holds a flat table of named int identifiers and nothing else: there are no methods, no mutable
 * state and no instance data, so other code only reads these fields by name. Most fields carry
 * their value in the declaration, which makes them compile-time constants that Java copies into
 * every class that references them. The rest are declared without a value and receive it in the
 * static initializer at the bottom, so each read of them goes through the field at run time and
 * first triggers initialization of this class. Both kinds share one increasing numbering and are
 * interleaved in the declarations.
 */
package com.fz.childmodule.studypark;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would carry no state because every member is static.
 * Every field is final, so no value can change once the class is initialized, and callers reach
 * each one through the class name, for example R$id.tv_title.
 */
public final class R$id {
    /**
     * Upper-case names such as BOTH, BOTTOM, LEFT, NONE, NORMAL, RIGHT and TOP are separate fields
     * from the lower-case both, bottom, left, none, normal, right and top further down, because
     * Java identifiers are case-sensitive. They also hold different values: BOTH is 2131296258
     * while both is 2131296411. Swapping one spelling for the other in a caller therefore compiles
     * but passes a different number.
     */
    public static final int BLOCK = 2131296257;
    public static final int BOTH = 2131296258;
    public static final int BOTTOM = 2131296259;
    public static final int LEFT = 2131296265;
    public static final int NONE = 2131296269;
    public static final int NORMAL = 2131296270;
    public static final int RIGHT = 2131296272;
    public static final int SELECT = 2131296274;
    public static final int TOP = 2131296280;
    public static final int TRIANGLE = 2131296283;
    /**
     * TextBookChoice and TextBookGrade are blank finals. The declaration gives no value, and Java
     * requires each to be assigned exactly once in the static initializer, so deleting either
     * assignment below is a compile error rather than a silent zero. Their values, 2131296284 and
     * 2131296285, fall just after TRIANGLE at 2131296283 and before
     * accessibility_action_clickable_span at 2131296288, so they share the numbering of the inline
     * constants around them.
     */
    public static final int TextBookChoice;
    public static final int TextBookGrade;
    /**
     * The accessibility_custom_action fields are declared in string order of their names, not
     * numeric order of their suffixes, and the values follow that same order. Suffix _1 is
     * 2131296290, _10 through _19 take 2131296291 to 2131296300, and only then does _2 get
     * 2131296301. Adding a suffix to the value of accessibility_custom_action_0 does not give the
     * matching field. For suffix 2, 2131296289 + 2 is 2131296291, which belongs to _10.
     */
    public static final int accessibility_action_clickable_span = 2131296288;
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
    /**
     * From actionView at 2131296327 through activity_chooser_view_content at 2131296346, each
     * field is exactly one above the previous one. The neighbours break the step, though: action0
     * sits three lower at 2131296324, and add jumps to 2131296348. No field is defined in terms of
     * another, so a run like this holds only while each literal stays as written.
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
    /**
     * appbar has no initializer, so Java does not treat it as a constant variable. A switch case
     * label or an annotation element needs a constant expression, so R$id.appbar cannot appear
     * there. R$id.always can, because it is initialized inline to 2131296354. The value of appbar,
     * 2131296367, is set in the static initializer and lies between always and async at
     * 2131296374.
     */
    public static final int appbar;
    public static final int async = 2131296374;
    public static final int auto = 2131296383;
    public static final int automatic = 2131296387;
    public static final int bar_difficulty = 2131296396;
    public static final int beginning = 2131296400;
    public static final int below_section_mark = 2131296401;
    /**
     * bgLastSelectShadow gets its value only when the class is initialized. A read from another
     * class resolves the field at run time, so a new number assigned in the static block reaches
     * its readers without recompiling them. An inline constant such as blocking at 2131296409
     * behaves differently: Java inlines its value at each use, so changing it leaves any reader
     * that was not recompiled holding the old number.
     */
    public static final int bgLastSelectShadow;
    public static final int blocking = 2131296409;
    public static final int both = 2131296411;
    public static final int bottom = 2131296413;
    public static final int bottom_sides = 2131296420;
    public static final int btnBack = 2131296424;
    public static final int btnCancel = 2131296429;
    public static final int btnClose = 2131296430;
    public static final int btnConfirm = 2131296434;
    public static final int btnOpen = 2131296450;
    public static final int btn_empty = 2131296485;
    public static final int btn_search = 2131296497;
    public static final int btn_send = 2131296498;
    public static final int buttonPanel = 2131296506;
    public static final int cancel = 2131296517;
    /**
     * cancelEdit at 2131296519 sits between cancel at 2131296517 and cancel_action at 2131296520.
     * The blank fields are not gathered into a range of their own; they interleave with the inline
     * ones in a single sequence. The declaration position of a field has no effect on its value or
     * behaviour, since every use refers to it by name.
     */
    public static final int cancelEdit;
    public static final int cancel_action = 2131296520;
    public static final int card_view = 2131296531;
    public static final int center = 2131296552;
    public static final int chains = 2131296559;
    public static final int checkbox = 2131296561;
    public static final int checked = 2131296562;
    public static final int chronometer = 2131296575;
    public static final int collapseActionView = 2131296590;
    /**
     * collapsing_toolbar gets 2131296592 in the static block, just above collapseActionView at
     * 2131296590. A blank final read before the static block finishes would show its default of 0.
     * That cannot happen through this class, because the block only assigns literals and calls
     * nothing that could re-enter a reader. An outside reader is held by the JVM until
     * initialization completes.
     */
    public static final int collapsing_toolbar;
    public static final int container = 2131296608;
    public static final int content = 2131296609;
    public static final int contentPanel = 2131296610;
    public static final int coordinator = 2131296615;
    public static final int custom = 2131296622;
    public static final int customPanel = 2131296623;
    public static final int dataBinding = 2131296625;
    public static final int decor_content_parent = 2131296631;
    public static final int default_activity_button = 2131296632;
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
    public static final int edit_query = 2131296686;
    public static final int emoji = 2131296688;
    public static final int end = 2131296692;
    public static final int end_padder = 2131296693;
    public static final int et_content = 2131296701;
    public static final int et_input = 2131296705;
    public static final int et_search_group = 2131296717;
    /**
     * The exo_ fields form one unbroken run. exo_ad_overlay is 2131296720 and each following name
     * adds one, ending at exo_vr with 2131296743: twenty-four consecutive values for twenty-four
     * fields. The run then pauses, since expand_activities_button continues at 2131296745 and
     * skips 2131296744. The pattern comes only from the literals; nothing in the class ties one of
     * these values to another.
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
    public static final int expand_activities_button = 2131296745;
    public static final int expanded_menu = 2131296746;
    public static final int fill = 2131296752;
    public static final int filled = 2131296755;
    public static final int fit = 2131296759;
    public static final int fixed = 2131296761;
    public static final int fixed_height = 2131296762;
    public static final int fixed_width = 2131296763;
    /**
     * fl_desc at 2131296764 follows fixed_width at 2131296763, but flip jumps to 2131296771 and
     * forever to 2131296781. The numbers skipped in between belong to no field here. The whole
     * table spans 2131296257 to 2131300547, which is 4,291 possible values, far more than the
     * fields declared. Not every integer in that range names a field.
     */
    public static final int fl_desc = 2131296764;
    public static final int flip = 2131296771;
    public static final int forever = 2131296781;
    public static final int ghost_view = 2131296796;
    public static final int gone = 2131296799;
    /**
     * gradeClose and gradeSelectList, 2131296802 and 2131296803, are adjacent both here and in the
     * static block. Java runs a static initializer's statements in textual order, but none of them
     * reads another field. Reordering the assignments in that block therefore does not change any
     * resulting value.
     */
    public static final int gradeClose;
    public static final int gradeSelectList;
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
    public static final int image = 2131296876;
    public static final int image_preview = 2131296879;
    public static final int image_view_crop = 2131296881;
    public static final int image_view_logo = 2131296882;
    public static final int image_view_state_aspect_ratio = 2131296883;
    public static final int image_view_state_rotate = 2131296884;
    public static final int image_view_state_scale = 2131296885;
    public static final int img = 2131296886;
    /**
     * imgBg, imgCartoonUnread, imgCover and imgGradeSelector are blank, while neighbours such as
     * imgCupBg at 2131296914 and imgIcon at 2131296927 are inline constants. For ordinary reads in
     * expressions the two kinds give the same number. The difference shows only where a constant
     * expression is demanded, such as a case label, or when this class and its readers are
     * compiled separately.
     */
    public static final int imgBg;
    public static final int imgCartoonUnread;
    public static final int imgCover;
    public static final int imgCupBg = 2131296914;
    public static final int imgCupBottomBg = 2131296915;
    public static final int imgGradeSelector;
    public static final int imgIcon = 2131296927;
    public static final int imgMeteor = 2131296938;
    public static final int imgMiddle = 2131296939;
    public static final int imgPlay = 2131296946;
    public static final int imgPlayBig = 2131296947;
    public static final int imgPlaySmall = 2131296950;
    public static final int imgProgress = 2131296955;
    public static final int imgReponse = 2131296959;
    public static final int imgRightCenter = 2131296962;
    public static final int imgRlBg = 2131296963;
    public static final int imgSelceted;
    /**
     * imgStar1 to imgStar5 hold 2131296974 to 2131296978, and imgStarSel1 to imgStarSel5 continue
     * at 2131296979 to 2131296983. Within these ten fields, the Sel variant of each star is
     * exactly five above the plain one; for example, imgStarSel3 is 2131296981 against 2131296976
     * for imgStar3. That offset comes only from the chosen literals, not from any expression
     * linking the groups.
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
    public static final int imgSwithDefinition = 2131296988;
    public static final int imgWaterMarkAvatar = 2131296998;
    public static final int imgWaterMarkTitle = 2131296999;
    /**
     * The img_ block mixes the two kinds almost name by name. img_ad, img_arrow, img_audio,
     * img_back, img_back_normal and img_bg are blank, and then img_btn_audio at 2131297027 is
     * inline. Java requires each blank name to have exactly one assignment in the static block.
     * Renaming a field in one place without the other therefore fails to compile rather than
     * leaving a stale value behind.
     */
    public static final int img_ad;
    public static final int img_arrow;
    public static final int img_audio;
    public static final int img_back;
    public static final int img_back_normal;
    public static final int img_bg;
    public static final int img_btn_audio = 2131297027;
    public static final int img_btn_emoji = 2131297028;
    public static final int img_btn_more = 2131297029;
    public static final int img_buy;
    public static final int img_cancel = 2131297031;
    public static final int img_check = 2131297032;
    public static final int img_close;
    public static final int img_close_evaluation;
    public static final int img_collect;
    public static final int img_collect_normal;
    public static final int img_cover;
    public static final int img_desc = 2131297055;
    public static final int img_emoji = 2131297060;
    public static final int img_empty = 2131297061;
    public static final int img_error = 2131297065;
    public static final int img_great;
    public static final int img_head = 2131297073;
    public static final int img_head_icon = 2131297074;
    public static final int img_hide = 2131297077;
    public static final int img_icon = 2131297078;
    public static final int img_is_correct;
    public static final int img_keyboard = 2131297085;
    public static final int img_left;
    public static final int img_loadMore;
    public static final int img_lock;
    public static final int img_more = 2131297098;
    public static final int img_my_sound;
    public static final int img_need_to_work_hard_big;
    public static final int img_next;
    public static final int img_open_vip_top = 2131297111;
    public static final int img_picture;
    public static final int img_play;
    public static final int img_play_pause;
    public static final int img_play_pause_small;
    public static final int img_point = 2131297129;
    /**
     * img_selected, at 2131297150, is inline. imgSelceted, declared further up, is a separate
     * blank field holding 2131296968. The two spellings are unrelated fields with unrelated
     * values, so a caller gets exactly the field whose name it writes.
     */
    public static final int img_selected = 2131297150;
    public static final int img_share;
    public static final int img_share_normal;
    public static final int img_test;
    public static final int img_time = 2131297169;
    public static final int img_title_left = 2131297175;
    public static final int img_title_left_second = 2131297176;
    public static final int img_title_right = 2131297178;
    public static final int img_title_right_point = 2131297179;
    public static final int img_voice = 2131297187;
    public static final int info = 2131297200;
    public static final int invisible = 2131297204;
    public static final int italic = 2131297207;
    public static final int item_text = 2131297210;
    public static final int item_touch_helper_previous_elevation = 2131297211;
    public static final int ivPlayIcon;
    public static final int iv_animation_english;
    public static final int iv_cover;
    /**
     * iv_record_status at 2131297279 and iv_tab_icon at 2131297292 are inline. The preceding
     * ivPlayIcon, iv_animation_english and iv_cover are blank and take 2131297214, 2131297221 and
     * 2131297235. In this stretch the blank values keep the ascending order of the declarations
     * around them, so reading down gives increasing numbers across both kinds.
     */
    public static final int iv_record_status = 2131297279;
    public static final int iv_tab_icon = 2131297292;
    public static final int labeled = 2131297308;
    public static final int largeLabel = 2131297309;
    public static final int layoutAction = 2131297314;
    public static final int layoutBottomControl = 2131297324;
    public static final int layoutCover;
    public static final int layoutDialog = 2131297344;
    public static final int layoutMsg = 2131297379;
    public static final int layoutProp = 2131297390;
    public static final int layoutRoot = 2131297394;
    public static final int layoutRootControl = 2131297395;
    public static final int layoutScoreAnim;
    public static final int layoutStar = 2131297406;
    public static final int layoutTitle = 2131297414;
    public static final int layoutWaterMarkInfo = 2131297427;
    public static final int layout_add_to_book = 2131297440;
    public static final int layout_album = 2131297443;
    public static final int layout_album_title;
    public static final int layout_aspect_ratio = 2131297446;
    public static final int layout_bottom;
    public static final int layout_center;
    public static final int layout_content;
    public static final int layout_cover = 2131297478;
    public static final int layout_emoji = 2131297482;
    public static final int layout_error = 2131297485;
    public static final int layout_grade_selected;
    public static final int layout_have_tip;
    public static final int layout_head = 2131297507;
    public static final int layout_launch;
    public static final int layout_list = 2131297539;
    public static final int layout_listen;
    public static final int layout_loadMore;
    public static final int layout_more = 2131297552;
    public static final int layout_my_sound;
    public static final int layout_my_textBook;
    public static final int layout_need_to_work_hard;
    public static final int layout_operate;
    public static final int layout_panel = 2131297580;
    public static final int layout_point = 2131297588;
    public static final int layout_price;
    /**
     * layout_rotate_wheel at 2131297607 and layout_scale_wheel at 2131297608 are declared before
     * layout_restart_record, whose static-block value is the lower 2131297602. Declaration order
     * therefore does not follow value order here. Nothing in the class iterates its fields, and
     * Class.getDeclaredFields does not promise any particular order, so a reflective reader gets
     * no ordering from this class.
     */
    public static final int layout_rotate_wheel = 2131297607;
    public static final int layout_scale_wheel = 2131297608;
    public static final int layout_restart_record;
    public static final int layout_root;
    public static final int layout_sound_restart;
    public static final int layout_star;
    public static final int layout_title;
    /**
     * layout_two_button, inline at 2131297658, is declared before layout_text_picture at
     * 2131297644 and layout_toolbar at 2131297653, though its value is higher than both. A scan of
     * declarations in order cannot stop at the first larger value without skipping fields that
     * come after it.
     */
    public static final int layout_two_button = 2131297658;
    public static final int layout_text_picture;
    public static final int layout_toolbar;
    public static final int layout_top;
    public static final int layout_try_to_see;
    public static final int layout_wave;
    public static final int layout_word;
    public static final int left = 2131297681;
    public static final int lib_childbase_statusbar_view = 2131297686;
    public static final int lib_childbase_translucent_view = 2131297687;
    public static final int lib_ui_statusbar_view = 2131297688;
    public static final int lib_ui_translucent_view = 2131297689;
    public static final int line = 2131297691;
    public static final int line1 = 2131297692;
    public static final int line2 = 2131297693;
    public static final int line3 = 2131297694;
    public static final int line_listen;
    public static final int linear = 2131297704;
    public static final int linearLayout = 2131297705;
    public static final int listMode = 2131297719;
    public static final int list_item = 2131297722;
    public static final int list_view = 2131297723;
    public static final int ll_desc;
    public static final int ll_next_stage;
    public static final int ll_real_amount;
    public static final int ll_refresh_text = 2131297751;
    public static final int ll_sold_count;
    public static final int ll_tap = 2131297757;
    public static final int lottie_layer_name = 2131297767;
    public static final int ltr = 2131297770;
    public static final int lv_album = 2131297771;
    public static final int mBorderTouchView = 2131297793;
    public static final int mBtnCancel = 2131297804;
    public static final int mBtnConfirm = 2131297807;
    public static final int mBtnEmpty = 2131297812;
    public static final int mBtnLeft = 2131297819;
    public static final int mBtnRecord = 2131297837;
    public static final int mBtnRight = 2131297840;
    /**
     * mCardView at 2131297860 and mClose at 2131297862 are blank. mDivider, the next field, is an
     * inline constant at 2131297868. Between mClose and mDivider lie five numbers that no field in
     * this class uses.
     */
    public static final int mCardView;
    public static final int mClose;
    public static final int mDivider = 2131297868;
    public static final int mDividerMagic = 2131297879;
    public static final int mDividerMaterrial = 2131297880;
    public static final int mDividerPicture = 2131297882;
    public static final int mDividerReport = 2131297885;
    public static final int mDividerScheme = 2131297886;
    public static final int mDrawTime = 2131297893;
    public static final int mFragmentContainer = 2131297914;
    public static final int mFrameLayout = 2131297916;
    public static final int mGifLoading = 2131297918;
    public static final int mGifParrot = 2131297919;
    public static final int mGifPop = 2131297920;
    public static final int mImage = 2131297929;
    public static final int mImageAD;
    public static final int mImageClose = 2131297939;
    public static final int mImageCover;
    public static final int mImageGo = 2131297946;
    public static final int mImageGold;
    public static final int mImageIcon = 2131297949;
    public static final int mImageLeft = 2131297951;
    public static final int mImageLeftTwo = 2131297952;
    public static final int mImageLock = 2131297954;
    public static final int mImageMagic = 2131297955;
    public static final int mImageMail = 2131297956;
    public static final int mImageMailPoint = 2131297957;
    public static final int mImageMana;
    public static final int mImageMaterrial = 2131297961;
    public static final int mImageMedal = 2131297962;
    public static final int mImageMeida = 2131297963;
    public static final int mImagePop = 2131297970;
    public static final int mImagePosy;
    public static final int mImageProp = 2131297973;
    public static final int mImageRadiuBL = 2131297974;
    public static final int mImageRadiuBR = 2131297975;
    public static final int mImageRadiuTL = 2131297976;
    public static final int mImageRadiuTR = 2131297977;
    public static final int mImageRedPoint = 2131297978;
    public static final int mImageReport;
    public static final int mImageReportRedPoint;
    public static final int mImageRight = 2131297982;
    public static final int mImageShadow = 2131297986;
    public static final int mImageSign = 2131297989;
    /**
     * mImageStar1 to mImageStar5 run from 2131297991 to 2131297995, one apart. They share no
     * arithmetic link with imgStar1 to imgStar5 above: mImageStar1 minus imgStar1 is 1,017, a gap
     * fixed by the literals alone.
     */
    public static final int mImageStar1 = 2131297991;
    public static final int mImageStar2 = 2131297992;
    public static final int mImageStar3 = 2131297993;
    public static final int mImageStar4 = 2131297994;
    public static final int mImageStar5 = 2131297995;
    public static final int mImageTask = 2131298000;
    public static final int mImageThumb = 2131298002;
    public static final int mImageVolume = 2131298005;
    public static final int mImgBack = 2131298013;
    public static final int mImgCover = 2131298025;
    public static final int mImgMaterrialMore = 2131298056;
    public static final int mImgMenu = 2131298057;
    public static final int mImgPictureMore = 2131298060;
    public static final int mImgResource;
    public static final int mIvStar = 2131298106;
    public static final int mLayDiff = 2131298120;
    public static final int mLayoutAD = 2131298124;
    public static final int mLayoutAddTeacher;
    public static final int mLayoutBar = 2131298137;
    public static final int mLayoutBg = 2131298139;
    public static final int mLayoutContent = 2131298151;
    public static final int mLayoutCover;
    public static final int mLayoutCoverLL = 2131298155;
    public static final int mLayoutCoverLLShadow;
    public static final int mLayoutGif = 2131298176;
    public static final int mLayoutHeight = 2131298183;
    public static final int mLayoutImage = 2131298186;
    public static final int mLayoutMagicCount;
    public static final int mLayoutMagicGold = 2131298200;
    public static final int mLayoutMaterrial = 2131298201;
    public static final int mLayoutMenu = 2131298204;
    public static final int mLayoutMore;
    public static final int mLayoutPercent = 2131298212;
    public static final int mLayoutPicture = 2131298214;
    public static final int mLayoutPop = 2131298218;
    public static final int mLayoutPosy = 2131298219;
    public static final int mLayoutProp = 2131298221;
    public static final int mLayoutReportCount;
    public static final int mLayoutRoot;
    public static final int mLayoutShadow = 2131298240;
    public static final int mLayoutStandard = 2131298247;
    public static final int mLayoutStartOne = 2131298249;
    public static final int mLayoutSuper = 2131298254;
    public static final int mLayoutTransSV = 2131298266;
    public static final int mLlTime = 2131298286;
    public static final int mMailLayout = 2131298289;
    public static final int mProLevel = 2131298299;
    public static final int mRatingBar = 2131298311;
    public static final int mRecyclerView;
    public static final int mRecyclerViewMaterial;
    public static final int mRecyclerViewPicture;
    public static final int mRlProgress = 2131298333;
    public static final int mRoundImageView;
    public static final int mSimpleToolbar;
    public static final int mStatsBar = 2131298353;
    public static final int mSwipeRecyclerView;
    public static final int mSwipeRefreshRecyclerView;
    public static final int mSwipeView;
    public static final int mTvAddTeacher = 2131298375;
    public static final int mTvCancle;
    public static final int mTvDiff = 2131298426;
    public static final int mTvDuration = 2131298437;
    public static final int mTvGoldCount;
    public static final int mTvHeight = 2131298453;
    public static final int mTvHeightSize = 2131298454;
    public static final int mTvLeft = 2131298480;
    /**
     * mTvLevel1 to mTvLevel3 are consecutive, 2131298486 to 2131298488. Further down, mTvSpeed1 to
     * mTvSpeed4 run from 2131298613 to 2131298616. Each group steps by one, but only because of
     * the literals written here.
     */
    public static final int mTvLevel1 = 2131298486;
    public static final int mTvLevel2 = 2131298487;
    public static final int mTvLevel3 = 2131298488;
    public static final int mTvMagicContent;
    public static final int mTvMagicLevel;
    public static final int mTvMagicProgress;
    public static final int mTvMagicSubTitle;
    public static final int mTvMagicTitle;
    public static final int mTvMagicUtil;
    public static final int mTvMailCount = 2131298497;
    public static final int mTvManaCount;
    public static final int mTvMaterrialTitle;
    public static final int mTvMessage = 2131298504;
    public static final int mTvName;
    public static final int mTvNolike;
    public static final int mTvNum = 2131298520;
    public static final int mTvPictureTitle;
    public static final int mTvPoint = 2131298532;
    public static final int mTvPop = 2131298533;
    public static final int mTvPosyCount;
    public static final int mTvProgress = 2131298537;
    public static final int mTvRepeat = 2131298556;
    public static final int mTvReportContent;
    public static final int mTvReportDub;
    public static final int mTvReportDuration;
    public static final int mTvReportKnow;
    public static final int mTvReportTitle = 2131298562;
    public static final int mTvRight = 2131298569;
    public static final int mTvSchemeSubTitle;
    public static final int mTvSchemeTitle;
    public static final int mTvShowMagic;
    public static final int mTvShowReport;
    public static final int mTvSignTag = 2131298605;
    public static final int mTvSpeed1 = 2131298613;
    public static final int mTvSpeed2 = 2131298614;
    public static final int mTvSpeed3 = 2131298615;
    public static final int mTvSpeed4 = 2131298616;
    public static final int mTvSrt = 2131298617;
    public static final int mTvStandard = 2131298620;
    public static final int mTvStandardSize = 2131298621;
    public static final int mTvSuper = 2131298648;
    public static final int mTvSuperSize = 2131298649;
    public static final int mTvTag;
    public static final int mTvTest;
    public static final int mTvTestTitle;
    public static final int mTvText = 2131298664;
    /**
     * mTvTime carries no suffix and takes 2131298668. mTvTime2 to mTvTime4 follow at 2131298669 to
     * 2131298671, and there is no mTvTime1 field. mTvTimeLimit continues the run at 2131298672, so
     * a numeric neighbour is not always a member of the same name group.
     */
    public static final int mTvTime = 2131298668;
    public static final int mTvTime2 = 2131298669;
    public static final int mTvTime3 = 2131298670;
    public static final int mTvTime4 = 2131298671;
    public static final int mTvTimeLimit = 2131298672;
    public static final int mTvTitle = 2131298675;
    public static final int mVideoViewContainer = 2131298719;
    public static final int mViewAlpha = 2131298721;
    public static final int mViewPager;
    public static final int mViewProgress = 2131298724;
    public static final int mWeexView = 2131298727;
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
    /**
     * myTextBookList is blank and receives 2131298817 in the static block. That places it just
     * above multiply at 2131298816 and below navigation_header_container at 2131298824.
     */
    public static final int myTextBookList;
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
    public static final int outline = 2131298869;
    public static final int oval = 2131298870;
    public static final int packed = 2131298872;
    public static final int parallax = 2131298876;
    public static final int parent = 2131298877;
    public static final int parentPanel = 2131298878;
    public static final int parent_matrix = 2131298880;
    public static final int pb_loading = 2131298896;
    public static final int percent = 2131298903;
    public static final int pin = 2131298914;
    /**
     * progress, progressBar and progress_bar are three distinct fields, with values 2131298938,
     * 2131298939 and 2131298948. Only progressBar is inline, so only it can serve as a case label.
     * The other two are blank and assigned in the static block.
     */
    public static final int progress;
    public static final int progressBar = 2131298939;
    public static final int progressWait = 2131298943;
    public static final int progress_bar;
    public static final int progress_circular = 2131298949;
    public static final int progress_horizontal = 2131298951;
    /**
     * publishHomeGrade, publisherList and publisherTitle are blank and take 2131298955 to
     * 2131298957. The inline pullDownFromTop continues at 2131298958, so this run of consecutive
     * values crosses from blank fields into inline ones without a break.
     */
    public static final int publishHomeGrade;
    public static final int publisherList;
    public static final int publisherTitle;
    public static final int pullDownFromTop = 2131298958;
    public static final int pullUpFromBottom = 2131298960;
    public static final int pull_to_refresh_image = 2131298961;
    public static final int pull_to_refresh_progress = 2131298962;
    public static final int pull_to_refresh_sub_text = 2131298963;
    public static final int pull_to_refresh_text = 2131298964;
    public static final int radial = 2131298993;
    public static final int radio = 2131298994;
    public static final int ratingBar;
    public static final int rb_difficulty;
    public static final int recorder_view = 2131299014;
    public static final int rectangle = 2131299015;
    public static final int refresh_view_course;
    public static final int refresh_frame = 2131299046;
    public static final int report_score_big_bg;
    public static final int restart = 2131299053;
    public static final int reverse = 2131299054;
    public static final int right = 2131299057;
    public static final int right_icon = 2131299060;
    public static final int right_side = 2131299061;
    public static final int ring = 2131299062;
    public static final int rl_animation_english;
    public static final int rl_desc_weex;
    public static final int rl_search_group = 2131299099;
    public static final int root_layout = 2131299111;
    public static final int root_view = 2131299115;
    public static final int rotate = 2131299116;
    public static final int rotate_scroll_wheel = 2131299117;
    public static final int rtl = 2131299121;
    public static final int rtv_msg_tip = 2131299122;
    public static final int rv_course;
    public static final int rv_fill_option;
    public static final int rv_lesson;
    public static final int rv_list;
    public static final int rv_outline;
    public static final int rv_pick_picture;
    public static final int rv_pick_small;
    public static final int rv_word;
    public static final int save_non_transition_alpha = 2131299177;
    public static final int sb_player;
    public static final int scale_scroll_wheel = 2131299187;
    public static final int screen = 2131299197;
    public static final int scrollIndicatorDown = 2131299200;
    public static final int scrollIndicatorUp = 2131299201;
    public static final int scrollView = 2131299202;
    /**
     * scrollView, scroll_view and scrollview differ only in case and underscores, yet they are
     * three separate fields. They hold 2131299202, 2131299205 and 2131299207, and only scroll_view
     * is blank. scrollable at 2131299206 sits between the last two.
     */
    public static final int scroll_view;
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
    public static final int srv_report;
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
    public static final int tabs;
    /**
     * The tag_ fields, from tag_accessibility_actions to tag_unhandled_key_listeners, take eight
     * consecutive values from 2131299374 to 2131299381. take_photo then resumes at 2131299382, so
     * the run continues into a name outside the group.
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
    public static final int text = 2131299395;
    public static final int text2 = 2131299396;
    public static final int textBookEdit;
    public static final int textCorrectPhonetic = 2131299418;
    public static final int textCount = 2131299419;
    public static final int textMsg = 2131299451;
    public static final int textPlayedTime = 2131299463;
    public static final int textSpacerNoButtons = 2131299486;
    public static final int textSpacerNoTitle = 2131299487;
    /**
     * textSubTitle, textTag, textTime, textTitle and textViews are blank and take 2131299498,
     * 2131299502, 2131299504, 2131299506 and 2131299515. The inline textTotalTime, declared after
     * textViews, holds the lower 2131299509, which is another place where declaration order and
     * value order diverge.
     */
    public static final int textSubTitle;
    public static final int textTag;
    public static final int textTime;
    public static final int textTitle;
    public static final int textViews;
    public static final int textTotalTime = 2131299509;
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
    public static final int title_template = 2131299578;
    public static final int title_tv = 2131299580;
    public static final int toolbar;
    public static final int toolbar_title = 2131299585;
    public static final int top = 2131299586;
    public static final int topPanel = 2131299588;
    public static final int top_choos_grade;
    public static final int touch_outside = 2131299597;
    public static final int transition_current_scene = 2131299600;
    public static final int transition_layout_save = 2131299601;
    public static final int transition_position = 2131299602;
    public static final int transition_scene_layoutid_cache = 2131299603;
    public static final int transition_transform = 2131299604;
    public static final int translucent_view = 2131299605;
    public static final int tvGradeName;
    public static final int tvLevelTip;
    /**
     * tv_Launch is declared before tv_accuracy_rate because upper-case L sorts before lower-case a
     * in character order. Its value, 2131299669, is also the lower of the two, against 2131299671.
     * It is a different field from layout_launch, which holds 2131297533.
     */
    public static final int tv_Launch;
    public static final int tv_accuracy_rate;
    public static final int tv_ad_tag = 2131299674;
    public static final int tv_add_album;
    public static final int tv_add_to_book = 2131299680;
    public static final int tv_album = 2131299692;
    public static final int tv_album_title;
    public static final int tv_already_bought;
    public static final int tv_buy = 2131299722;
    public static final int tv_buy_count;
    public static final int tv_camera = 2131299728;
    public static final int tv_cancel = 2131299730;
    public static final int tv_complete_course_time;
    public static final int tv_content;
    public static final int tv_count;
    public static final int tv_count_course;
    public static final int tv_count_down;
    public static final int tv_count_down1;
    public static final int tv_course_complete_progress;
    public static final int tv_course_count;
    public static final int tv_course_title;
    public static final int tv_day;
    public static final int tv_day_number;
    public static final int tv_desc;
    public static final int tv_difficulty;
    public static final int tv_duration = 2131299824;
    public static final int tv_empty = 2131299828;
    public static final int tv_end_time;
    public static final int tv_error = 2131299833;
    public static final int tv_explanation = 2131299842;
    public static final int tv_find = 2131299846;
    public static final int tv_have_subject;
    public static final int tv_hide_title = 2131299879;
    /**
     * In each pair, the _after field is exactly one below its _top partner. tv_hour_after and
     * tv_hour_top are 2131299885 and 2131299886, and tv_minute_after and tv_minute_top are
     * 2131299956 and 2131299957. tv_second_after and tv_second_top are 2131300129 and 2131300130.
     */
    public static final int tv_hour_after;
    public static final int tv_hour_top;
    public static final int tv_i_know;
    public static final int tv_if_hide = 2131299890;
    public static final int tv_into_course;
    public static final int tv_into_purchase;
    public static final int tv_introduction;
    public static final int tv_invented_amount;
    public static final int tv_learn_count;
    public static final int tv_learned_count;
    public static final int tv_left = 2131299926;
    public static final int tv_lesson_count;
    public static final int tv_lesson_title;
    public static final int tv_letter;
    public static final int tv_limit_count;
    public static final int tv_limit_sale;
    public static final int tv_loading = 2131299941;
    public static final int tv_master_count;
    public static final int tv_master_status;
    public static final int tv_master_title;
    public static final int tv_minute_after;
    public static final int tv_minute_top;
    public static final int tv_more;
    public static final int tv_name = 2131299972;
    public static final int tv_next_stage = 2131299984;
    public static final int tv_no_more = 2131299990;
    public static final int tv_not_open_yet = 2131299994;
    public static final int tv_number;
    public static final int tv_open_right_now = 2131300005;
    public static final int tv_open_vip_tip = 2131300008;
    public static final int tv_option;
    public static final int tv_over;
    public static final int tv_phonetic;
    public static final int tv_photo = 2131300037;
    public static final int tv_preview = 2131300053;
    public static final int tv_price;
    public static final int tv_progress;
    public static final int tv_progress_percent;
    public static final int tv_purchase;
    public static final int tv_real;
    public static final int tv_real_amount;
    public static final int tv_record_status = 2131300092;
    public static final int tv_record_touch = 2131300094;
    public static final int tv_remove;
    public static final int tv_report;
    public static final int tv_report_title;
    public static final int tv_right = 2131300116;
    public static final int tv_score;
    public static final int tv_score_big;
    public static final int tv_second_after;
    public static final int tv_second_top;
    public static final int tv_send = 2131300138;
    public static final int tv_sentence;
    public static final int tv_set_learning;
    public static final int tv_share;
    public static final int tv_single = 2131300157;
    public static final int tv_sold_count;
    public static final int tv_sort;
    public static final int tv_start_record;
    public static final int tv_start_time;
    public static final int tv_study_day_count;
    public static final int tv_study_time_count;
    public static final int tv_sub_title;
    public static final int tv_sure;
    public static final int tv_tab_title = 2131300204;
    public static final int tv_tag = 2131300205;
    public static final int tv_tag_cooperation = 2131300206;
    public static final int tv_tag_strategy = 2131300209;
    public static final int tv_text;
    public static final int tv_time;
    public static final int tv_title;
    public static final int tv_title_left = 2131300257;
    public static final int tv_title_right = 2131300258;
    public static final int tv_today_study;
    public static final int tv_total;
    public static final int tv_total_course_time;
    public static final int tv_translate;
    public static final int tv_try_to_see;
    public static final int tv_vip_album;
    public static final int tv_vip_price;
    public static final int tv_webview;
    public static final int tv_word;
    public static final int tv_work = 2131300337;
    public static final int ucrop = 2131300358;
    public static final int ucrop_frame = 2131300359;
    public static final int ucrop_photobox = 2131300360;
    public static final int unchecked = 2131300362;
    public static final int uniform = 2131300363;
    public static final int unlabeled = 2131300364;
    public static final int up = 2131300366;
    public static final int useLogo = 2131300375;
    public static final int vShadow;
    /**
     * The video_ fields run without a gap from video_back at 2131300390 to video_whole_screen at
     * 2131300403. video_view fills 2131300402 from the static block. This shows that inline and
     * blank fields draw from the same sequence: removing video_view's assignment would not shift
     * the others, but it would leave that number unused.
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
    public static final int video_view;
    public static final int video_whole_screen = 2131300403;
    public static final int view = 2131300404;
    public static final int view1 = 2131300405;
    public static final int view2 = 2131300406;
    public static final int viewBottomBar = 2131300409;
    /**
     * viewMark and view_mark are separate fields, at 2131300414 and 2131300454, both blank. The
     * inline viewParticle at 2131300417 and view_offset_helper at 2131300462 sit beside them, so a
     * spelling slip between the two names yields a valid but different identifier.
     */
    public static final int viewMark;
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
    public static final int view_line;
    public static final int view_mark;
    public static final int view_offset_helper = 2131300462;
    public static final int view_overlay = 2131300464;
    public static final int view_pager = 2131300465;
    public static final int view_progress;
    public static final int view_wave;
    public static final int visible = 2131300503;
    public static final int wait_bar = 2131300511;
    public static final int web_view;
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
     * The xlistview_ fields take nine consecutive values, from xlistview_footer_content at
     * 2131300533 to xlistview_header_time at 2131300541. Footer names come first because footer
     * sorts before header, and the values follow that same order.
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
     * zoom holds 2131300547, the largest value in this class. It is still below Integer.MAX_VALUE
     * of 2147483647 by 16,183,100, so every value is a positive int. The smallest is BLOCK at
     * 2131296257.
     */
    public static final int zoom = 2131300547;

    // Assigned here rather than inline so the values are not compile-time constants.
    static {
        // Java runs this block once, on the first access that initializes the class, such as a
        // read of any blank field here. Reading an inline constant like BLOCK from another class
        // does not trigger it, because the value is already inlined at the use site. The
        // assignments follow the declaration order of the blank fields.
        TextBookChoice = 2131296284;
        TextBookGrade = 2131296285;
        appbar = 2131296367;
        bgLastSelectShadow = 2131296402;
        cancelEdit = 2131296519;
        collapsing_toolbar = 2131296592;
        gradeClose = 2131296802;
        gradeSelectList = 2131296803;
        imgBg = 2131296894;
        imgCartoonUnread = 2131296900;
        imgCover = 2131296912;
        imgGradeSelector = 2131296925;
        imgSelceted = 2131296968;
        img_ad = 2131297004;
        img_arrow = 2131297009;
        img_audio = 2131297012;
        img_back = 2131297016;
        img_back_normal = 2131297017;
        img_bg = 2131297019;
        img_buy = 2131297030;
        img_close = 2131297044;
        img_close_evaluation = 2131297045;
        img_collect = 2131297046;
        img_collect_normal = 2131297047;
        img_cover = 2131297050;
        img_great = 2131297072;
        img_is_correct = 2131297081;
        img_left = 2131297088;
        img_loadMore = 2131297090;
        img_lock = 2131297092;
        img_my_sound = 2131297103;
        img_need_to_work_hard_big = 2131297104;
        img_next = 2131297107;
        img_picture = 2131297118;
        img_play = 2131297119;
        img_play_pause = 2131297126;
        img_play_pause_small = 2131297127;
        img_share = 2131297153;
        img_share_normal = 2131297154;
        img_test = 2131297168;
        ivPlayIcon = 2131297214;
        iv_animation_english = 2131297221;
        iv_cover = 2131297235;
        layoutCover = 2131297342;
        layoutScoreAnim = 2131297400;
        layout_album_title = 2131297444;
        layout_bottom = 2131297453;
        layout_center = 2131297458;
        layout_content = 2131297474;
        layout_grade_selected = 2131297503;
        layout_have_tip = 2131297506;
        layout_launch = 2131297533;
        layout_listen = 2131297540;
        layout_loadMore = 2131297541;
        layout_my_sound = 2131297559;
        layout_my_textBook = 2131297560;
        layout_need_to_work_hard = 2131297564;
        layout_operate = 2131297573;
        layout_price = 2131297589;
        layout_restart_record = 2131297602;
        layout_root = 2131297606;
        layout_sound_restart = 2131297625;
        layout_star = 2131297627;
        layout_text_picture = 2131297644;
        layout_title = 2131297649;
        layout_toolbar = 2131297653;
        layout_top = 2131297654;
        layout_try_to_see = 2131297657;
        layout_wave = 2131297670;
        layout_word = 2131297674;
        line_listen = 2131297699;
        ll_desc = 2131297737;
        ll_next_stage = 2131297745;
        ll_real_amount = 2131297749;
        ll_sold_count = 2131297756;
        mCardView = 2131297860;
        mClose = 2131297862;
        mImageAD = 2131297930;
        mImageCover = 2131297941;
        mImageGold = 2131297947;
        mImageMana = 2131297958;
        mImagePosy = 2131297971;
        mImageReport = 2131297979;
        mImageReportRedPoint = 2131297980;
        mImgResource = 2131298067;
        mLayoutAddTeacher = 2131298129;
        mLayoutCover = 2131298154;
        mLayoutCoverLLShadow = 2131298156;
        mLayoutMagicCount = 2131298199;
        mLayoutMore = 2131298206;
        mLayoutReportCount = 2131298228;
        mLayoutRoot = 2131298232;
        // mRecyclerView, mRecyclerViewMaterial and mRecyclerViewPicture get 2131298320, 2131298322
        // and 2131298323. No field in this class holds 2131298321 between them.
        mRecyclerView = 2131298320;
        mRecyclerViewMaterial = 2131298322;
        mRecyclerViewPicture = 2131298323;
        mRoundImageView = 2131298336;
        mSimpleToolbar = 2131298345;
        // mSwipeRecyclerView, mSwipeRefreshRecyclerView and mSwipeView step by two, at 2131298356,
        // 2131298358 and 2131298360. The numbers in between belong to no field in this class.
        mSwipeRecyclerView = 2131298356;
        mSwipeRefreshRecyclerView = 2131298358;
        mSwipeView = 2131298360;
        mTvCancle = 2131298387;
        mTvGoldCount = 2131298449;
        mTvMagicContent = 2131298491;
        mTvMagicLevel = 2131298492;
        mTvMagicProgress = 2131298493;
        mTvMagicSubTitle = 2131298494;
        mTvMagicTitle = 2131298495;
        mTvMagicUtil = 2131298496;
        mTvManaCount = 2131298499;
        mTvMaterrialTitle = 2131298500;
        mTvName = 2131298510;
        mTvNolike = 2131298519;
        mTvPictureTitle = 2131298531;
        mTvPosyCount = 2131298534;
        mTvReportContent = 2131298558;
        mTvReportDub = 2131298559;
        mTvReportDuration = 2131298560;
        mTvReportKnow = 2131298561;
        mTvSchemeSubTitle = 2131298573;
        mTvSchemeTitle = 2131298574;
        mTvShowMagic = 2131298599;
        mTvShowReport = 2131298601;
        mTvTag = 2131298653;
        mTvTest = 2131298662;
        mTvTestTitle = 2131298663;
        mViewPager = 2131298722;
        myTextBookList = 2131298817;
        // progress and progress_bar are assigned here, while progressBar keeps its inline
        // 2131298939. A reader that switches from progressBar to either name also moves from a
        // constant expression to a run-time field read.
        progress = 2131298938;
        progress_bar = 2131298948;
        publishHomeGrade = 2131298955;
        publisherList = 2131298956;
        publisherTitle = 2131298957;
        ratingBar = 2131298997;
        rb_difficulty = 2131299002;
        refresh_view_course = 2131299048;
        report_score_big_bg = 2131299051;
        rl_animation_english = 2131299067;
        rl_desc_weex = 2131299080;
        rv_course = 2131299132;
        rv_fill_option = 2131299133;
        rv_lesson = 2131299140;
        rv_list = 2131299141;
        rv_outline = 2131299146;
        rv_pick_picture = 2131299151;
        rv_pick_small = 2131299152;
        rv_word = 2131299174;
        sb_player = 2131299183;
        scroll_view = 2131299205;
        srv_report = 2131299320;
        tabs = 2131299372;
        textBookEdit = 2131299402;
        textSubTitle = 2131299498;
        textTag = 2131299502;
        textTime = 2131299504;
        textTitle = 2131299506;
        textViews = 2131299515;
        toolbar = 2131299584;
        // top_choos_grade is used exactly as declared; its value, 2131299592, lies between
        // topPanel at 2131299588 and touch_outside at 2131299597.
        top_choos_grade = 2131299592;
        tvGradeName = 2131299636;
        tvLevelTip = 2131299639;
        tv_Launch = 2131299669;
        tv_accuracy_rate = 2131299671;
        tv_add_album = 2131299675;
        tv_album_title = 2131299696;
        tv_already_bought = 2131299700;
        tv_buy_count = 2131299723;
        tv_complete_course_time = 2131299763;
        tv_content = 2131299770;
        tv_count = 2131299776;
        tv_count_course = 2131299778;
        tv_count_down = 2131299779;
        tv_count_down1 = 2131299780;
        tv_course_complete_progress = 2131299787;
        tv_course_count = 2131299788;
        tv_course_title = 2131299789;
        tv_day = 2131299794;
        tv_day_number = 2131299795;
        tv_desc = 2131299796;
        tv_difficulty = 2131299801;
        tv_end_time = 2131299832;
        tv_have_subject = 2131299877;
        // The hour, minute and second pairs are assigned in the same order they are declared, each
        // _after before its _top. Because no assignment reads another field, reversing any pair
        // would leave every value unchanged.
        tv_hour_after = 2131299885;
        tv_hour_top = 2131299886;
        tv_i_know = 2131299887;
        tv_into_course = 2131299897;
        tv_into_purchase = 2131299898;
        tv_introduction = 2131299900;
        tv_invented_amount = 2131299901;
        tv_learn_count = 2131299923;
        tv_learned_count = 2131299924;
        tv_lesson_count = 2131299930;
        tv_lesson_title = 2131299931;
        tv_letter = 2131299932;
        tv_limit_count = 2131299936;
        tv_limit_sale = 2131299937;
        tv_master_count = 2131299945;
        tv_master_status = 2131299947;
        tv_master_title = 2131299948;
        tv_minute_after = 2131299956;
        tv_minute_top = 2131299957;
        tv_more = 2131299963;
        tv_number = 2131299999;
        tv_option = 2131300010;
        tv_over = 2131300021;
        tv_phonetic = 2131300036;
        tv_price = 2131300054;
        tv_progress = 2131300060;
        tv_progress_percent = 2131300061;
        tv_purchase = 2131300068;
        tv_real = 2131300082;
        tv_real_amount = 2131300083;
        tv_remove = 2131300106;
        tv_report = 2131300109;
        tv_report_title = 2131300110;
        tv_score = 2131300123;
        tv_score_big = 2131300126;
        tv_second_after = 2131300129;
        tv_second_top = 2131300130;
        tv_sentence = 2131300141;
        tv_set_learning = 2131300146;
        tv_share = 2131300150;
        tv_sold_count = 2131300159;
        tv_sort = 2131300161;
        tv_start_record = 2131300168;
        tv_start_time = 2131300169;
        tv_study_day_count = 2131300178;
        tv_study_time_count = 2131300186;
        tv_sub_title = 2131300190;
        tv_sure = 2131300197;
        tv_text = 2131300237;
        tv_time = 2131300240;
        tv_title = 2131300250;
        tv_today_study = 2131300264;
        tv_total = 2131300268;
        tv_total_course_time = 2131300269;
        tv_translate = 2131300272;
        tv_try_to_see = 2131300273;
        tv_vip_album = 2131300300;
        tv_vip_price = 2131300305;
        tv_webview = 2131300319;
        tv_word = 2131300325;
        vShadow = 2131300381;
        // video_view's 2131300402 closes the one-number hole between video_total_time and
        // video_whole_screen in the inline video_ run.
        video_view = 2131300402;
        viewMark = 2131300414;
        view_line = 2131300448;
        view_mark = 2131300454;
        view_progress = 2131300472;
        view_wave = 2131300487;
        // web_view, at 2131300513, is the last assignment and the highest value set in this block.
        // The inline webview sits one above at 2131300514, and tv_webview holds 2131300319, so the
        // three names are distinct fields with distinct values.
        web_view = 2131300513;
    }
}
