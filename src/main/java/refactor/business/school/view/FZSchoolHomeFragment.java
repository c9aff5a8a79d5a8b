/*
 * School home screen: a toolbar with a task tab and a class tab over a ViewPager, plus an
 * underline that follows the selected page. FZSchoolHomePresenter is built in onCreate with this
 * view and a SchoolModel. Of the view methods, showLoading puts an identity chooser into
 * layout_content. showIdentity reveals the toolbar, builds the task and class pages with their
 * presenters and wires the pager. The underline can be placed only after layout, so showIdentity
 * and onHiddenChanged wait for a global layout pass, record the line's x as lineOffset and set
 * initialized.
 */
package refactor.business.school.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.space.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.school.contract.FZSchoolHomeContract;
import refactor.business.school.model.SchoolModel;
import refactor.business.school.presenter.FZClassPresenter;
import refactor.business.school.presenter.FZSchoolHomePresenter;
import refactor.business.school.presenter.FZTaskPresenter;
import refactor.common.Analytics;
import refactor.common.base.FZBaseFragment;
import refactor.common.utils.StatusBarUtil;
import router.core.IntentRouter;

public class FZSchoolHomeFragment extends FZBaseFragment<FZSchoolHomeContract.Presenter> implements FZSchoolHomeContract.SchoolHomeView {

    @BindView(R.id.vp_fragment)
    ViewPager mVpFragment;
    @BindView(R.id.imgIdentity)
    ImageView imgIdentity;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_task)
    TextView mTvTask;
    @BindView(R.id.tv_class)
    TextView mTvClass;
    @BindView(R.id.tv_assign_task)
    TextView mTvAssignTask;
    @BindView(R.id.layout_content)
    FrameLayout mLayoutContent;
    @BindView(R.id.layout_toolbar)
    RelativeLayout mLayoutToolbar;

    /**
     * Gap between the two tab labels. The underline's travel from tab 0 to tab 1 is this gap plus
     * the task tab's width.
     */
    @BindDimen(R.dimen.space_tab)
    int mTabSpace;
    /**
     * Inset on each side of the underline, so the line is twice this value narrower than its tab.
     */
    @BindDimen(R.dimen.space_tab_line)
    int mTabLineSpace;

    /**
     * Page fragments, with task at 0 and class at 1. The list is shared with the pager adapter and
     * is also notified of hidden changes.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Last tab the underline was placed under. The layout pass in onHiddenChanged reuses it.
     */
    private int currentTab;
    /**
     * Set once the underline has been positioned from a real layout. While it is false, showing
     * the fragment again re-runs placement.
     */
    private boolean initialized;

    private FZTaskPresenter taskPresenter;
    /**
     * X of the underline after placement. Scrolling and tab 1 placement are measured from it.
     */
    private float lineOffset;

    /**
     * Static, so it carries across instances. It is the page selected when showIdentity's layout
     * pass runs.
     */
    public static int defaultTab;

    private FZChooseIdentityFragment identityFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new FZSchoolHomePresenter(this, new SchoolModel());
    }

    @Nullable
    @Override
    @SuppressWarnings("ConstantConditions")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_school, container, false);
        ButterKnife.bind(this, view);

        // 提前占位状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View vHold = view.findViewById(R.id.view_hold);
            ViewGroup.LayoutParams lp = vHold.getLayoutParams();
            lp.height = StatusBarUtil.getStatusBarHeight((Context) mActivity);
            vHold.setLayoutParams(lp);
            vHold.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a show that happens before placement needs a layout pass. The listener removes
        // itself so it runs once.
        if (!hidden && !initialized) {
            mTvTask.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mTvTask.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    updateTabIndicator(currentTab);
                    lineOffset = mViewLine.getX();
                    initialized = true;
                }
            });
        }

        // 子Fragment隐藏状态回调
        for (Fragment fragment : fragments) {
            fragment.onHiddenChanged(hidden);
        }
    }

    @OnClick({R.id.imgIdentity, R.id.tv_task, R.id.tv_class, R.id.tv_assign_task})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgIdentity:
                // Opens the help page in a WebViewActivity with its own title and a null last
                // argument.
                mActivity.startActivity(WebViewActivity.createIntent(
                        mActivity,
                        "http://help.app.example/index.php?m=home&c=article&a=help",
                        "新手引导",
                        null));
                break;
            case R.id.tv_task:
                mVpFragment.setCurrentItem(0);
                break;
            case R.id.tv_class:
                mVpFragment.setCurrentItem(1);
                break;
            case R.id.tv_assign_task:
                // The analytics event is sent before the release-task screen opens.
                Analytics.track("school_hwork");
                startActivity(IntentRouter
                        .get(FZIntentCreator.class)
                        .releaseTaskActivity(mActivity));
                break;
        }
    }

    @Override
    public void showLoading() {
        // Each call adds a new chooser into layout_content and keeps a reference to it. The
        // toolbar stays hidden until showIdentity.
        identityFragment = new FZChooseIdentityFragment();

        mLayoutToolbar.setVisibility(View.GONE);
        getChildFragmentManager().beginTransaction()
                .add(R.id.layout_content, identityFragment)
                .commit();
    }

    @Override
    public void showIdentity(int identity) {
        // 显示内容
        mLayoutToolbar.setVisibility(View.VISIBLE);
        // Hiding layout_content takes the identity chooser off screen.
        mLayoutContent.setVisibility(View.GONE);

        // 添加按钮
        mTvAssignTask.setVisibility(identity == 1 ? View.VISIBLE : View.GONE);

        // 初始化Indicator
        imgIdentity.setVisibility(View.VISIBLE);
        // Identity 1 gets the assign-task button and study_icon_teacher. Every other value gets
        // study_icon_students and no button.
        if (identity == 1) {
            imgIdentity.setImageResource(R.drawable.study_icon_teacher);
        } else {
            imgIdentity.setImageResource(R.drawable.study_icon_students);
        }

        mTvTask.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    // A task tab still at x 0 is taken as not yet laid out. initialized then stays
                    // false, so onHiddenChanged places the line again later.
                    initialized = mTvTask.getX() > 0;
                    mTvTask.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    updateTabIndicator(0);
                    lineOffset = mViewLine.getX();
                    // defaultTab is applied only here, after the line has a base position.
                    mVpFragment.setCurrentItem(defaultTab);
                } catch (Exception ignored) {

                }
            }
        });

        FZTaskFragment task = new FZTaskFragment();
        // The task page gets a presenter linked back to this view, and the class page gets its own
        // presenter.
        new FZTaskPresenter(task, new SchoolModel(), true).setSchoolHomeView(FZSchoolHomeFragment.this);

        FZClassFragment clazz = new FZClassFragment();
        new FZClassPresenter(clazz, new SchoolModel());

        // taskPresenter is the instance kept for onPageSelected, which asks it to refresh when
        // page 0 is selected.
        this.taskPresenter = new FZTaskPresenter(task, new SchoolModel(), true);
        this.taskPresenter.setSchoolHomeView(FZSchoolHomeFragment.this);

        fragments.add(task);
        fragments.add(clazz);

        // The adapter reads this same list, so both pages must be added before it is set.
        HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager(), fragments);
        mVpFragment.setAdapter(adapter);
        mVpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // At offset 0 the page has settled, and updateTabIndicator places the line
                // instead. Example: lineOffset 10, tab gap 20, task width 100 and offset 0.5 put
                // the line at 10 + 120 × 0.5 = 70.
                if (positionOffset != 0) {
                    mViewLine.setX(lineOffset + (mTabSpace + mTvTask.getWidth()) * positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateTabIndicator(position);
                if (position == 0) {
                    taskPresenter.refreshIfNoTask();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showRefresh(boolean enable) {
        // The null check covers calls made while no view is bound.
        if (mTvAssignTask != null) {
            mTvAssignTask.setEnabled(enable);
        }
    }

    @Override
    public void hideLoading() {
        // Ending the loading state selects the class page, while showEmpty below selects the task
        // page.
        mVpFragment.setCurrentItem(1);
    }

    @Override
    public void showEmpty() {
        mVpFragment.setCurrentItem(0);
    }

    /**
     * Keeps the list it is given rather than a copy, so getCount follows later changes to
     * fragments.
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
    }

    /**
     * Marks the chosen tab selected and sizes the line to that tab minus mTabLineSpace on each
     * side. Tab 0 is placed from the task tab's own x. Any other position sits one tab gap plus
     * the task width past lineOffset, for example 10 + 20 + 100 = 130.
     */
    private void updateTabIndicator(int position) {
        currentTab = position;

        mTvTask.setSelected(position == 0);
        mTvClass.setSelected(position == 1);
        if (position == 0) {
            ViewGroup.LayoutParams lp = mViewLine.getLayoutParams();
            lp.width = mTvTask.getWidth() - mTabLineSpace * 2;
            mViewLine.setLayoutParams(lp);
            mViewLine.setX(mTvTask.getX() + mTabLineSpace);
        } else {
            ViewGroup.LayoutParams lp = mViewLine.getLayoutParams();
            lp.width = mTvClass.getWidth() - mTabLineSpace * 2;
            mViewLine.setLayoutParams(lp);
            mViewLine.setX(lineOffset + mTabSpace + mTvTask.getWidth());
        }
    }
}
