/*
 * Shows a task in two pages, a detail page and a rank page, under tab labels with a sliding
 * underline. Unlike the task report screen, it is keyed by the task_id and group_id extras rather
 * than a task object. onCreate builds each fragment with its presenter and orders them detail then
 * rank in a FragmentPagerAdapter. A page-change listener and a click handler tie the tab labels,
 * the underline and the pager together.
 */
package refactor.business.school.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import java.util.ArrayList;
import java.util.List;

import refactor.business.school.model.SchoolModel;
import refactor.business.school.presenter.FZTaskDetailPresenter;
import refactor.business.school.presenter.FZTaskRankPresenter;
import refactor.business.school.view.FZTaskDetailFragment;
import refactor.business.school.view.FZTaskRankFragment;
import refactor.common.base.FZBaseActivity;

public class FZTaskDetailRankActivity extends FZBaseActivity {

    @BindDimen(R.dimen.space_tab)
    int mTabSpace;
    @BindDimen(R.dimen.space_tab_line)
    int mTabLineSpace;
    @BindView(R.id.tv_task_detail)
    TextView mTvTaskDetail;
    @BindView(R.id.tv_rank)
    TextView mTvRank;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.vp_detail_rank)
    ViewPager mVpDetailRank;

    /**
     * Package-private so FZTaskDetailRankActivity_Binder can fill them from extras; they stay null
     * when those extras are absent.
     */
    String taskId;
    String groupId;
    private List<Fragment> fragments = new ArrayList<>();
    private float lineStartX;
    private RankPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_task_detail_rank);
        ButterKnife.bind(this);
        // Runs before the presenters below read taskId and groupId.
        router.core.IntentRouter.inject(this);

        hideTitleBar();

        // Waits for the first layout because tab widths are 0 before it. The listener removes
        // itself, so the underline is set up once and lineStartX records its first-tab X.
        mTvTaskDetail.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mTvTaskDetail.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                updateTabs(0);
                lineStartX = mViewLine.getX();
            }
        });

        FZTaskDetailFragment detailFragment = new FZTaskDetailFragment();
        FZTaskDetailPresenter detailPresenter = new FZTaskDetailPresenter(detailFragment, new SchoolModel(),
               taskId);
        // Only the detail presenter gets the group id; the rank presenter gets just taskId.
        detailPresenter.setGroupId(groupId);
        FZTaskRankFragment rankFragment = new FZTaskRankFragment();
        new FZTaskRankPresenter(rankFragment, new SchoolModel(), taskId);
        // Page 0 is detail and page 1 is rank; onClick and updateTabs use the same indices.
        fragments.add(detailFragment);
        fragments.add(rankFragment);
        pagerAdapter = new RankPagerAdapter(getSupportFragmentManager(), fragments);
        mVpDetailRank.setAdapter(pagerAdapter);
        mVpDetailRank.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (positionOffset != 0) {
                    // Shifts by tab width plus gap times the offset; e.g. width 180, gap 40 and
                    // offset 0.25 move it 55 px. Zero offsets are ignored, so a settled page keeps
                    // the last value.
                    mViewLine.setX(lineStartX + (mTabSpace + mTvTaskDetail.getWidth()) * positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.img_back, R.id.tv_task_detail, R.id.tv_rank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_task_detail:
                mVpDetailRank.setCurrentItem(0);
                break;
            case R.id.tv_rank:
                mVpDetailRank.setCurrentItem(1);
                break;
        }
    }

    /**
     * Marks the selected label and narrows the line to that label's width minus mTabLineSpace on
     * each side. Only position 0 resets X; position 1 relies on the scroll callback for placement.
     */
    private void updateTabs(int position) {
        mTvTaskDetail.setSelected(position == 0);
        mTvRank.setSelected(position == 1);
        if (position == 0) {
            ViewGroup.LayoutParams params = mViewLine.getLayoutParams();
            params.width = mTvTaskDetail.getWidth() - mTabLineSpace * 2;
            mViewLine.setLayoutParams(params);
            mViewLine.setX(mTvTaskDetail.getX() + mTabLineSpace);
        } else {
            ViewGroup.LayoutParams params = mViewLine.getLayoutParams();
            params.width = mTvRank.getWidth() - mTabLineSpace * 2;
            mViewLine.setLayoutParams(params);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Intentionally does not call super
    }

    /**
     * Returns fragments from the activity's list by index; the list reference is shared, so its
     * order is the page order.
     */
    private class RankPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public RankPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
