/*
 * Shows one contest's detail screen: a header with cover, times, tag, invitation code and join
 * button, above a two-tab pager of child fragments supplied by the host. The host must call
 * setFragmentManager and addFragment before onCreateView, because setupViewPager builds the
 * adapter then and hands it the same fragments list. The first fragment added must be an
 * FZContestRankFragment, because showContestDetail casts it and passes it the rank type. The
 * presenter drives the view through the contract methods: loading, error and refresh states go to
 * the empty view, and showContestDetail fills the header. Header clicks read the presenter's
 * current detail and contest id.
 */
package refactor.business.contest.view;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.Room.Share.weiboshare.ShareActivity;
import com.prilavex.child.peiyin.share.model.ShareParams;
import refactor.thirdParty.image.ImageLoader2;
import com.prilavex.child.peiyin.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import refactor.business.contest.activity.FZContestCoursesActivity;
import refactor.business.contest.activity.FZContestDescActivity;
import refactor.business.contest.activity.FZContestUsersActivity;
import refactor.business.contest.contract.FZContestDetailContract;
import refactor.business.contest.model.bean.FZContestDetail;
import refactor.business.login.LoginManager;
import refactor.common.utils.DensityUtil;
import refactor.common.utils.DateUtil2;
import refactor.common.utils.ResUtil;
import refactor.common.base.FZBaseActivity;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZTopTabBar;
import refactor.common.baseUi.ToastUtil;

public class FZContestDetailFragment extends FZBaseFragment<FZContestDetailContract.IPresenter> implements FZContestDetailContract.ContestDetailView {

    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.topBar)
    FZTopTabBar mTopBar;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.imgCover)
    ImageView imgCover;
    @BindView(R.id.textTime)
    TextView textTime;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textTag)
    TextView textTag;
    @BindView(R.id.textTimeInfo)
    TextView textTimeInfo;
    @BindView(R.id.textCode)
    TextView textCode;
    @BindView(R.id.textUsers)
    TextView textUsers;
    @BindView(R.id.textStatement)
    TextView textStatement;
    @BindView(R.id.textJoin)
    TextView textJoin;
    @BindView(R.id.textContestInfo)
    TextView textContestInfo;

    /**
     * Optional manager for the pager adapter; when it is still null at onCreateView, the
     * fragment's child fragment manager is used instead.
     */
    private FragmentManager fragmentManager;
    /**
     * Pager pages in tab order; the adapter keeps a reference to this same list, not a copy.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Overlay for loading, error and refresh states, created in onCreateView.
     */
    private FZEmptyView emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fz_fragment_contest_detail, container, false);
        // Binding must run before setupTopBar and setupViewPager, which use the bound mTopBar and
        // mViewPager.
        ButterKnife.bind(this, root);
        setupTopBar();
        setupViewPager();
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });
        setupEmptyView((ViewGroup) root);
        return root;
    }

    private void setupTopBar() {
        // The order of these labels must match the order in which fragments are added, since both
        // sides use the same position index.
        List<String> tabs = new ArrayList<>();
        tabs.add("排行榜");
        tabs.add("最新作品");

        // tab bar spans 160dp plus half of the remaining screen width
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTopBar.getLayoutParams();
        // Example: on a 1080 px screen where 160 dp is 480 px, padding is (1080 - 480) / 2 = 300,
        // the bar width becomes 780 px, and the tab spacing argument is px2dp(150).
        float padding = (DensityUtil.getScreenWidth(mActivity) - DensityUtil.dp2px(mActivity, 160)) / 2;
        layoutParams.width = (int) (DensityUtil.dp2px(mActivity, 160) + padding);
        mTopBar.setLayoutParams(layoutParams);
        mTopBar.setTabs(tabs, DensityUtil.px2dp(mActivity, (int) (padding / 2)));
        // Tab taps move the pager, and the page listener below moves the bar, so the two stay in
        // step whichever one the user touches.
        mTopBar.setOnTopTabBarChangeListener(new FZTopTabBar.TabChangeListener() {
            @Override
            public void onTabSelected(int position) {
                mViewPager.setCurrentItem(position);
            }
        });
    }

    private void setupViewPager() {
        ContestPagerAdapter pagerAdapter = new ContestPagerAdapter(
                fragmentManager == null ? getChildFragmentManager() : fragmentManager,
                fragments);

        mViewPager.setAdapter(pagerAdapter);
        // With a limit of 2, pages up to two positions away from the current one are kept alive,
        // so both tabs stay created while switching.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Forwards the drag progress so the tab indicator follows the finger.
                mTopBar.scrollTo(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mTopBar.select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setupEmptyView(ViewGroup viewGroup) {
        emptyView = new FZEmptyView(mActivity);
        emptyView.getRootView().setBackgroundColor(getResources().getColor(R.color.c9));
        emptyView.attachTo(viewGroup);
        // Tapping the error state calls subscribe on the presenter again to reload.
        emptyView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.subscribe();
            }
        });
    }

    /**
     * Lets the host switch tabs with a smooth scroll; the page listener then updates the top bar.
     */
    public void selectPage(int position) {
        mViewPager.setCurrentItem(position, true);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        emptyView.hide();
    }

    @Override
    public void showError() {
        emptyView.showError();
    }

    @Override
    public void showEmpty() {
        emptyView.showLoading();
    }

    @Override
    public void showLoading() {
        emptyView.showProgress();
    }

    @Override
    public void showContestDetail(FZContestDetail detail) {
        // img_default_cover is passed for both fallback drawables of the loader.
        ImageLoader2.getInstance().loadImage(this, imgCover, detail.pic, R.drawable.img_default_cover, R.drawable.img_default_cover);
        textTime.setText(detail.timeString());
        textName.setText(detail.title);
        // A positive uid marks a contest created by a user; zero or a negative value shows the
        // official tag.
        textTag.setText(detail.uid > 0 ? ResUtil.getString(R.string.contest_self) : ResUtil.getString(R.string.contest_official));
        // begin_time and end_time are strings of epoch seconds; Long.parseLong followed by * 1000
        // gives milliseconds, and a non-numeric value throws NumberFormatException.
        textTimeInfo.setText("时间: " +
                DateUtil2.format(Long.parseLong(detail.begin_time) * 1000, "yyyy-MM-dd HH:mm")
                + " 至 "
                + DateUtil2.format(Long.parseLong(detail.end_time) * 1000, "yyyy-MM-dd HH:mm"));

        // the invitation code is only shown to the contest's creator
        if (!TextUtils.isEmpty(detail.code) && detail.uid > 0 && detail.uid == LoginManager.getInstance().getUser().uid) {
            textCode.setVisibility(View.VISIBLE);
            textCode.setText(Html.fromHtml("邀请码: <font color='#2bc329'>" + detail.code + "</font>" + " (长按可复制)"));
        }

        // The sign-up count is shown only to the contest's creator; for everyone else the view is
        // hidden, which also removes it as a click target.
        if (detail.uid > 0 && detail.uid == LoginManager.getInstance().getUser().uid) {
            textUsers.setText("已有" + detail.join_nums + "人报名");
        } else {
            textUsers.setVisibility(View.GONE);
        }

        // An is_join value of 1 or more means the current user has joined, and switches the button
        // label.
        if (detail.is_join >= 1) {
            textJoin.setText(ResUtil.getString(R.string.contest_join_text));
        } else {
            textJoin.setText(ResUtil.getString(R.string.contest_join));
        }

        // 更新titleBar
        ((FZBaseActivity) mActivity).setTitleText(detail.title);

        (((FZContestRankFragment)fragments.get(0))).setRankType(detail.rank_type);
    }

    @Override
    public void showSignUpSuccess() {
        // Sets the same joined label that showContestDetail uses when is_join is 1 or more.
        showToast("报名成功");
        textJoin.setText(ResUtil.getString(R.string.contest_join_text));
    }

    @OnLongClick(R.id.textCode)
    public boolean onLongClick(View v) {
        // Copies the presenter's code rather than the text of textCode, which also holds markup
        // and a hint. Returning true consumes the long press.
        ClipboardManager cmb = (ClipboardManager)mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = null;
        String code = mPresenter.getContestDetail().code;
        data = ClipData.newPlainText(null, code);
        cmb.setPrimaryClip(data);

        ToastUtils2.show(mActivity, R.string.intl_copy_pasteboard);
        return true;
    }

    @OnClick({R.id.textContestInfo, R.id.textUsers, R.id.textJoin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textContestInfo:
                mActivity.startActivity(FZContestDescActivity.createIntent(mActivity, mPresenter.getContestDetail()));
                break;
            case R.id.textUsers:
                startActivity(FZContestUsersActivity.createIntent(mActivity, mPresenter.getContestId()));
                break;
            case R.id.textJoin:
                // Guests stop here, before any time check.
                if(LoginManager.getInstance().isGuest(true))return;
                // Example: with end_time "1000", any current time of 1000 s or later counts as
                // ended, because the test is >=.
                if (System.currentTimeMillis() / 1000 >= Long.parseLong(mPresenter.getContestDetail().end_time)) {
                    ToastUtil.show(mActivity, "大赛已经结束");
                    break;
                }
                // Joined users can enter only once begin_time has passed; the course list comes
                // from the detail.
                if (mPresenter.getContestDetail().is_join >= 1) {
                    if (System.currentTimeMillis() / 1000 >= Long.parseLong(mPresenter.getContestDetail().begin_time)) {
                        startActivity(FZContestCoursesActivity.createIntent(mActivity, mPresenter.getContestId(), mPresenter.getContestDetail().getCourses()));
                    } else {
                        ToastUtil.show(mActivity, "还没有到比赛时间");
                    }
                } else {
                    // Contests without a code are joined directly with a null code.
                    if (TextUtils.isEmpty(mPresenter.getContestDetail().code)) {
                        mPresenter.join(null);
                    } else {
                        // contests with a code ask for it before joining
                        View v = LayoutInflater.from(mActivity).inflate(R.layout.fz_view_dialog_edit, null);
                        final EditText editText = (EditText) v.findViewById(R.id.editText);
                        editText.setHint("请输入大赛邀请码");
                        new AlertDialog.Builder(mActivity)
                                .setTitle("邀请码")
                                .setView(v)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The dialog closes before the input is checked, so an
                                        // empty code means tapping join again to reopen it.
                                        dialogInterface.dismiss();
                                        String code = editText.getText().toString();
                                        if (TextUtils.isEmpty(code)) {
                                            ToastUtil.show(mActivity, "邀请码不能为空");
                                        } else {
                                            InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                            // Hides the soft keyboard before sending the join
                                            // request.
                                            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                                            mPresenter.join(code);
                                        }
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                })
                                .create().show();
                    }
                }
                break;
        }
    }

    public void shareContest() {
        // Sharing does nothing until the presenter holds a detail.
        if(mPresenter.getContestDetail() != null) {
            FZContestDetail detail = mPresenter.getContestDetail();
            // Passes the cover's current drawable to ViewUtils.cacheDrawable before the share
            // screen starts.
            ViewUtils.cacheDrawable(imgCover.getDrawable());
            ShareParams params = new ShareParams.ShareParamsBuilder()
                    .setTitle(detail.share_title)
                    .setContent(detail.share_content)
                    .setImageUrl(detail.pic)
                    .setType(4)
                    .addParam("share_manner","自建大赛")
                    .addParam("share_title",""+detail.share_title)
                    .addParam("share_id",""+detail.id)
                    .setUrl(detail.share_url)
                    .build();
            mActivity.startActivity(ShareActivity.createIntent(mActivity, params));
        }
    }

    /**
     * Takes effect only if called before onCreateView, when the adapter is built.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Pages must be added in tab order before onCreateView; the first one must be the rank
     * fragment.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    /**
     * Serves pages straight from the shared list; FragmentPagerAdapter keeps fragments it has
     * created in the manager and detaches them instead of destroying them.
     */
    private class ContestPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public ContestPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
    }
}
