/*
 * Shows a user's profile page: a collapsing header with avatar, cover, counts, badges and a follow
 * button, above a three-tab pager of child fragments supplied from outside. The presenter pushes
 * data in through showPersonSpace and showFollowState, and the user actions here (follow,
 * unfollow, blacklist, remark) go back to it. The personSpace field set by showPersonSpace is
 * shared by nearly every handler, and most of them check it for null first. Pages must be added
 * with addPage, and an optional fragment manager set, before onCreateView builds the pager
 * adapter.
 */
package refactor.business.me.person_home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.space.photo.PictureViewActivity;
import com.prilavex.child.peiyin.activity.space.webview.WebViewActivity;
import com.prilavex.child.peiyin.router.Navigator;
import com.prilavex.child.peiyin.im.ImConversation;
import com.prilavex.child.peiyin.util.ViewUtils;

import router.core.IntentRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import refactor.business.BusinessManager;
import refactor.business.FZIntentCreator;
import refactor.business.login.LoginManager;
import refactor.business.school.view.DubStatusNavigator;
import refactor.common.utils.DensityUtil;
import refactor.common.utils.StatusBarUtil;
import refactor.common.utils.ViewUtils2;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.ConfirmDialog;
import refactor.common.baseUi.ToastUtil;
import refactor.service.db.dao.NicknameResolver;
import refactor.thirdParty.analytics.EventTracker;
import refactor.thirdParty.image.ImageLoader2;

public class FZPersonHomeFragment extends FZBaseFragment<FZPersonHomeContract.Presenter> implements
        FZPersonHomeContract.View2 {
    /**
     * Optional manager injected through setChildFragmentManager; when it is still null at
     * onCreateView, the fragment's own child manager is used for the pager instead.
     */
    private FragmentManager childFragmentManager;
    @BindView(R.id.img_gender)
    ImageView mImgGender;
    @BindView(R.id.img_bg)
    ImageView mImgBg;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.img_more)
    ImageView mImgMore;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.iv_space_crown)
    ImageView mImgCrown;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.layout_title)
    RelativeLayout mLayoutTitle;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindString(R.string.dub_art_text)
    String mTitleWorks;
    @BindString(R.string.person_info)
    String mTitleInformation;
    @BindString(R.string.album)
    String mTitleAlbum;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.tv_action_follow)
    TextView mTvActionFollow;
    @BindView(R.id.pb_follow)
    ProgressBar mPbFollow;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.view_bottom_line)
    View mViewBottomLine;
    @BindView(R.id.imgBirthday)
    ImageView mImgBirthday;
    @BindView(R.id.tv_teacher)
    TextView mTvTeacher;
    @BindView(R.id.img_head_teacher)
    ImageView mImgHeadTeacher;
    @BindView(cn.galvetor.fltv.R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;

    /**
     * The adapter keeps this same list, and nothing calls notifyDataSetChanged, so pages should be
     * added through addPage before the pager first asks for its count.
     */
    private List<Fragment> pageFragments = new ArrayList<>();
    /**
     * Holds exactly three titles: works, information and album, in tab order; indices 0 and 2 are
     * rewritten with counts once data arrives.
     */
    private CharSequence[] pageTitles = new CharSequence[3];
    private FZPersonSpace personSpace;
    private AlertDialog unfollowDialog;
    /**
     * Mirrors the last is_following value drawn by showFollowState, and decides whether a tap on
     * the follow button asks to unfollow or follows at once.
     */
    private boolean isFollowing;
    private FZIntentCreator intentCreator = IntentRouter.create(FZIntentCreator.class);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_person_home, container, false);
        ButterKnife.bind(this, view);
        // The titles must be filled in before setupWithViewPager below, because the tabs take
        // their text from getPageTitle at that moment.
        pageTitles[0] = mTitleWorks;
        pageTitles[1] = mTitleInformation;
        pageTitles[2] = mTitleAlbum;
        mViewPager.setAdapter(new HomePagerAdapter(
                childFragmentManager == null ? getChildFragmentManager() : childFragmentManager, pageFragments));
        // A limit of 2 keeps both neighbours of the current page alive, so with three pages none
        // of them is destroyed while swiping.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabs.setupWithViewPager(mViewPager);
        if (Build.VERSION.SDK_INT >= 19) {
            // From API 19 the toolbar is pushed down by the status bar height, so its icons are
            // not drawn under a status bar the header shows through.
            mToolbar.setPadding(0, StatusBarUtil.getStatusBarHeight(mActivity), 0, 0);
        }
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (appBarLayout != null) {
                    int statusBarHeight;
                    if (mToolbar == null) {
                        statusBarHeight = mActivity.getResources().getDimensionPixelSize(R.dimen.height_toolbar);
                    } else {
                        statusBarHeight = mToolbar.getHeight();
                    }
                    // The variable holds the toolbar height despite its name; verticalOffset is
                    // zero when expanded and negative when scrolled. For example, with an app bar
                    // of 600 px and a toolbar of 150 px, the header counts as collapsed once the
                    // offset reaches -300.
                    boolean isCollapsed = appBarLayout.getHeight() + verticalOffset <= statusBarHeight * 2;
                    if (isCollapsed) {
                        // Where dark status bar icons are not supported, the bar is painted black
                        // instead, so light icons stay readable over the now-light header.
                        if (!StatusBarUtil.isDarkModeSupported()) {
                            StatusBarUtil.setColor(mActivity, Color.BLACK, 0);
                        }
                        StatusBarUtil.setDarkMode(mActivity);
                        mImgBack.setImageResource(R.drawable.ic_back_grey);
                        mImgMore.setImageResource(R.drawable.ic_more_grey);
                    } else {
                        // While expanded, the status bar is transparent over the cover image, with
                        // light icons and white back and more buttons.
                        StatusBarUtil.setColor(mActivity, Color.TRANSPARENT, 0);
                        StatusBarUtil.setLightMode(mActivity);
                        mImgBack.setImageResource(R.drawable.ic_back_white);
                        mImgMore.setImageResource(R.drawable.ic_more_white);
                    }
                    mTvTitle.setVisibility(isCollapsed ? View.VISIBLE : View.GONE);
                }
            }
        });
        // Built once and reused on every unfollow tap. The positive button swaps the label for the
        // spinner before calling the presenter, and the spinner stays until showFollowState runs
        // again.
        unfollowDialog = new AlertDialog.Builder(mActivity)
                .setMessage(R.string.sure_cancel_follow)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPbFollow.setVisibility(View.VISIBLE);
                        mTvActionFollow.setVisibility(View.GONE);
                        mPresenter.cancelFollow();
                    }
                })
                .setNegativeButton(cn.galvetor.fltv.R.string.cancel, null)
                .create();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showRemarkGuide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Fills the whole header from the loaded person, then reformats the tab titles with counts. It
     * stores the person first, because the click handlers and popup use personSpace afterwards.
     */
    @Override
    public void showPersonSpace(FZPersonSpace person) {
        personSpace = person;
        ImageLoader2.getInstance().loadImage(this, mImgBg, person.cover, R.drawable.img_default_cover, R.drawable.img_default_cover);
        ImageLoader2.getInstance().loadAvatar(this, mImgHead, person.avatar);
        // The header name comes from getRemarkName, while the collapsed toolbar title always uses
        // the plain nickname.
        mTvName.setText(personSpace.getRemarkName());
        mTvFans.setText(String.valueOf(person.fans));
        mTvFollow.setText(String.valueOf(person.follows));
        mTvId.setText(getString(R.string.qupeiyin_id_, person.user_number));
        mTvTitle.setText(person.nickname);
        // A sex of 1 picks the male icon and 2 the female icon; any other value hides the gender
        // view.
        if (person.sex == 1) {
            mImgGender.setImageResource(R.drawable.ic_male_circle);
        } else if (person.sex == 2) {
            mImgGender.setImageResource(R.drawable.ic_female_circle);
        } else {
            mImgGender.setVisibility(View.GONE);
        }
        if (!person.isBirthday() && "1".equals(person.is_crown)) { // 生日时不显示皇冠
            mImgCrown.setVisibility(View.VISIBLE);
        } else {
            mImgCrown.setVisibility(View.GONE);
        }
        //生日时显示生日图标
        mImgBirthday.setVisibility(person.isBirthday() ? View.VISIBLE : View.GONE);

        // Resets the follow button from is_following, which also hides any spinner left from an
        // earlier request.
        showFollowState(person);
        mTvName.setTag("个人主页");
        ViewUtils2.setVipStyle(mTvName, person.isVip(), cn.galvetor.fltv.R.color.white, true);
        // For example, with 12 shows and 5 photos, tabs 0 and 2 read as the works and album titles
        // followed by (12) and (5). The tabs are set directly because the adapter's titles were
        // only read at setup.
        pageTitles[0] = mTitleWorks + "(" + person.shows + ")";
        pageTitles[2] = mTitleAlbum + "(" + person.photos + ")";
        mTabs.getTabAt(0).setText(pageTitles[0]);
        mTabs.getTabAt(2).setText(pageTitles[2]);
        //个人主界面担任老师职位
        if (!TextUtils.isEmpty(person.dav)) {
            mTvTeacher.setVisibility(View.VISIBLE);
            mTvTeacher.setText(person.dav);
            mImgHeadTeacher.setVisibility(View.VISIBLE);
            View.OnClickListener OnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转老师路线
                    DubStatusNavigator.start(mActivity, LoginManager.getInstance().getUser().dv_status);
                }
            };
            mTvTeacher.setOnClickListener(OnClickListener);
        }
    }

    /**
     * Always shows the button and hides the spinner. Only is_following == 1 counts as following;
     * any other value shows the follow style with the add icon.
     */
    @Override
    public void showFollowState(FZPersonSpace person) {
        mTvActionFollow.setVisibility(View.VISIBLE);
        mPbFollow.setVisibility(View.GONE);
        if (person.is_following == 1) {
            isFollowing = true;
            mTvActionFollow.setText(getResources().getString(R.string.followed));
            mTvActionFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mTvActionFollow.setTextColor(ContextCompat.getColor(mActivity, R.color.c5));
        } else {
            isFollowing = false;
            mTvActionFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.ic_home_add), null, null, null);
            mTvActionFollow.setTextColor(ContextCompat.getColor(mActivity, R.color.c1));
            mTvActionFollow.setText(getResources().getString(R.string.follow));
        }
    }

    /**
     * Clears the remark only if the refreshed person no longer reports following. The null passed
     * to setRemark differs from the empty string the remark dialog sends, and the name falls back
     * to the nickname.
     */
    @Override
    public void onUnfollowed() {
        if (!personSpace.isFollowing()) {
            mPresenter.setRemark(null);
            mTvName.setText(personSpace.nickname);
        }
    }

    /**
     * Flips the local flag so the next popup offers removal instead of adding, then ends the
     * progress and confirms with a toast.
     */
    @Override
    public void onBlackAdded() {
        personSpace.is_black = 1;
        hideProgress();
        ToastUtil.show(mActivity, R.string.add_black_success);
    }

    @Override
    public void onBlackRemoved() {
        personSpace.is_black = 0;
        hideProgress();
        ToastUtil.show(mActivity, R.string.remove_black_success);
    }

    /**
     * Pager adapter over the shared page list, with titles read live from pageTitles so later
     * count updates stay consistent.
     */
    private class HomePagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public HomePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside the three title slots, such as a fourth added page, get an empty
            // title instead of an index error.
            if (position >= 0 && position <= pageTitles.length - 1) {
                return pageTitles[position];
            }
            return "";
        }
    }

    @OnClick({R.id.img_head, R.id.img_back, R.id.layout_follow, R.id.layout_fans,
            R.id.img_more, R.id.layout_action_follow, R.id.layout_action_msg})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the picture viewer on a one-item list holding the avatar, starting at index 0.
            case R.id.img_head:
                if (personSpace != null) {
                    ArrayList<String> photos = new ArrayList<>();
                    photos.add(personSpace.avatar);
                    startActivity(PictureViewActivity.createIntent(mActivity, false, 0, photos));
                }
                break;
            case R.id.img_back:
                mActivity.finish();
                break;
            case R.id.layout_follow:
                if (personSpace != null) {
                    Navigator.getInstance().openFollowList(mActivity, personSpace.uid);
                }
                break;
            case R.id.layout_fans:
                if (personSpace != null) {
                    Navigator.getInstance().openFansList(mActivity, personSpace.uid);
                }
                break;
            case R.id.img_more:
                if (personSpace != null) {
                    showMorePopup();
                }
                break;
            case R.id.layout_action_follow:
                // Any exception from tracking is swallowed, so analytics can never stop the follow
                // action.
                try {
                    EventTracker.track("follow", "follow_source", "个人主页");
                } catch (Exception e) { }
                // Continues only when needLogin(true) returns false. Following hides the button
                // behind the spinner until the presenter answers, while unfollowing first asks for
                // confirmation.
                if (!LoginManager.getInstance().needLogin(true)) {
                    if (isFollowing) {
                        unfollowDialog.show();
                    } else {
                        mPbFollow.setVisibility(View.VISIBLE);
                        mTvActionFollow.setVisibility(View.GONE);
                        mPresenter.follow();
                    }
                }
                break;
            case R.id.layout_action_msg:
                // The chat conversation is built from the viewed person, with the numeric uid
                // turned into a string id.
                if (!LoginManager.getInstance().needLogin(true) && personSpace != null) {
                    ImConversation conversation = new ImConversation();
                    conversation.headUrl = personSpace.avatar;
                    conversation.id = personSpace.uid + "";
                    conversation.name = personSpace.nickname;
                    Navigator.getInstance().openChat(mActivity, conversation);
                }
                break;
        }
    }

    /**
     * Shows the remark guide at most once. The flag is stored before the dialog appears, so
     * leaving early still counts as shown.
     */
    private void showRemarkGuide() {
        if (!BusinessManager.getInstance().isRemarkGuideShown()) {
            BusinessManager.getInstance().setRemarkGuideShown();
            final Dialog dialog = new Dialog(mActivity, R.style.GuideDialogNew);
            dialog.setContentView(R.layout.fz_remark_guide);
            dialog.getWindow().setGravity(Gravity.RIGHT | Gravity.TOP);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The guide can only be closed through its own button, not by touching outside it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.findViewById(R.id.img_get).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Inflates the more menu and wires all three entries to one listener, which dismisses the
     * popup after any choice. It then places the popup below the more icon.
     */
    private void showMorePopup() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.fz_pop_more, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_add_black_list:
                        if (!LoginManager.getInstance().needLogin(true)) {
                            confirmBlackToggle();
                        }
                        break;
                    case R.id.tv_report:
                        if (!LoginManager.getInstance().needLogin(true)) {
                            // Opens the report page from the person's claims_url in a web view.
                            startActivity(WebViewActivity.createIntent(mActivity, personSpace.claims_url, getString(R.string.intl_set_tip), null));
                        }
                        break;
                    case R.id.tv_remark:
                        if (!LoginManager.getInstance().needLogin(true)) {
                            // Remarks can only be set for someone the user follows; otherwise a
                            // toast asks them to follow first.
                            if (personSpace.isFollowing()) {
                                final EditText text = new EditText(mActivity);
                                // Prefills the editor with the stored remark for this uid, falling
                                // back to an empty string, and puts the cursor at the end.
                                text.setText(NicknameResolver.getInstance().getRemark(personSpace.uid, ""));
                                text.setSelection(text.length());
                                text.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        // If limitLength with a limit of 20 changes the text, the
                                        // shortened text is written back. That write fires
                                        // afterTextChanged again, which then finds nothing to
                                        // shorten.
                                        String str = ViewUtils.limitLength(s.toString(), 20);
                                        if (!str.equals(s.toString())) {
                                            showToast(R.string.toast_text_limit);
                                            text.setText(str);
                                            text.setSelection(str.length());
                                        }

                                        // Accepts only CJK ideographs in the range 4E00 to 9FA5,
                                        // underscore, hyphen, ASCII letters and digits. Here a
                                        // mismatch only warns, while the positive button below
                                        // refuses to save.
                                        Pattern p = Pattern.compile("^[\\u4e00-\\u9fa5_\\-a-zA-Z0-9]+$");

                                        if (s.toString().length() > 0) {
                                            Matcher m = p.matcher(s.toString());
                                            if (!m.matches()) {
                                                ToastUtils2.show(FZPersonHomeFragment.this.mActivity, R.string.toast_nickname_limit);
                                            }
                                        }

                                    }
                                });

                                new AlertDialog.Builder(mActivity).setTitle(R.string.set_remark)
                                        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                String remark = text.getText().toString();

                                                Pattern p = Pattern.compile("^[\\u4e00-\\u9fa5_\\-a-zA-Z0-9]+$");

                                                // An empty remark skips the pattern check and is
                                                // saved as empty, which shows the nickname again.
                                                // For example, "a b" fails on the space, so the
                                                // method returns without saving.
                                                if (remark.length() > 0) {
                                                    Matcher m = p.matcher(remark);
                                                    if (!m.matches()) {
                                                        ToastUtils2.show(FZPersonHomeFragment.this.mActivity, R.string.toast_nickname_limit);
                                                        return;
                                                    }
                                                }

                                                // The presenter is called and the header updated at
                                                // once, without waiting for a result.
                                                mPresenter.setRemark(remark);
                                                if (TextUtils.isEmpty(remark)){
                                                    mTvName.setText(personSpace.nickname);
                                                }else {
                                                    mTvName.setText(remark);
                                                }
                                            }
                                        }).setNegativeButton(cn.galvetor.fltv.R.string.cancel, null)
                                        .setView(text, DensityUtil.dp2px(mActivity, 15), 0, DensityUtil.dp2px(mActivity, 15), 0).create().show();

                            } else {
                                showToast(R.string.please_follow_first);
                            }
                        }
                        break;
                }
                popupWindow.dismiss();
            }
        };

        TextView tvBlackList = (TextView) view.findViewById(R.id.tv_add_black_list);
        tvBlackList.setOnClickListener(listener);
        // An is_black of 1 labels the entry as removal; any other value labels it as adding.
        tvBlackList.setText(personSpace.is_black == 1 ? R.string.remove_black_list : R.string.add_black_list);

        view.findViewById(R.id.tv_report).setOnClickListener(listener);

        view.findViewById(R.id.tv_remark).setOnClickListener(listener);

        int[] location = new int[2];
        mImgMore.getLocationOnScreen(location);
        // A measure spec of 0 is UNSPECIFIED, so the popup reports its natural width before it has
        // ever been shown.
        view.measure(0, 0);
        int popWidth = view.getMeasuredWidth();
        int imgWidth = mImgMore.getWidth();
        int height = mImgMore.getHeight();
        int triangleSize = getResources().getDimensionPixelSize(R.dimen.size_pop_triangle);
        int triangleMargin = getResources().getDimensionPixelOffset(R.dimen.space_pop_triangle_more);
        // Places the point that lies triangleMargin plus half a triangle in from the popup's right
        // edge under the icon's centre. For example, with the icon at x 900 and 48 px wide, a
        // popup 300 px wide, a 20 px triangle and a 12 px margin, x = 900 - 300 + 10 + 12 + 24 =
        // 646. The right edge is then 946, and the triangle centre is 924, the icon's centre.
        int x = location[0] - popWidth + triangleSize / 2 + triangleMargin + imgWidth / 2;
        // Starts the popup half a triangle above the icon's bottom edge, so the triangle overlaps
        // it. For example, an icon at y 40 that is 48 px tall gives 40 + 48 - 10 = 78.
        int y = location[1] + height - triangleSize / 2;
        // A background is set so the focusable popup is dismissed by an outside touch or Back on
        // older platform versions too.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(mImgMore, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Chooses a confirm dialog from is_black: 0 offers adding to the blacklist, and any other
     * value offers removal. Only confirming reaches the presenter, whose answer arrives later
     * through onBlackAdded or onBlackRemoved.
     */
    private void confirmBlackToggle() {
        if (personSpace.is_black == 0) {
            new ConfirmDialog(this.mActivity, getString(R.string.sure_add_black_list), getString(R.string.add_black_tip),
                    getString(cn.galvetor.fltv.R.string.cancel), getString(R.string.sure), new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    mPresenter.addBlack();
                }
            }).show();
        } else {
            new ConfirmDialog(this.mActivity, getString(R.string.sure_remove_black_list), getString(R.string.remove_black_tip),
                    getString(cn.galvetor.fltv.R.string.cancel), getString(R.string.sure), new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    mPresenter.removeBlack();
                }
            }).show();
        }
    }

    /**
     * Appends a pager page; the order of calls gives the tab order matched to the three titles.
     */
    public void addPage(Fragment fragment) {
        pageFragments.add(fragment);
    }

    public void setChildFragmentManager(FragmentManager childFragmentManager) {
        this.childFragmentManager = childFragmentManager;
    }
}
