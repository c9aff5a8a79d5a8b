/*
 * Shows one task in two swipeable pages, a detail list and a report, under a pair of tab labels
 * with a sliding underline. onCreate builds both fragments and their presenters from the task
 * passed as "key_task", and gives them to a FragmentPagerAdapter in that order. A page-change
 * listener and a click handler keep the pager, the tab selection and the underline in step. The
 * edit icon opens the task manager screen. Its result updates the task's member list, then either
 * refreshes the detail list or closes this screen when no members remain.
 */
package refactor.business.school.activity;

import android.content.Context;
import android.content.Intent;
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

import refactor.business.FZIntentCreator;
import refactor.business.school.model.SchoolModel;
import refactor.business.school.model.bean.FZTask;
import refactor.business.school.presenter.FZTaskDetailListPresenter;
import refactor.business.school.presenter.FZTaskReportPresenter;
import refactor.business.school.view.FZTaskDetailListFragment;
import refactor.business.school.view.FZTaskReportFragment;
import refactor.common.base.FZBaseActivity;

public class FZTabTaskDetailReportActivity extends FZBaseActivity {

    @BindDimen(R.dimen.space_tab)
    int mTabSpace;
    @BindDimen(R.dimen.space_tab_line)
    int mTabLineSpace;
    @BindView(R.id.tv_task_detail_list)
    TextView mTvTaskDetailList;
    @BindView(R.id.tv_task_report)
    TextView mTvTaskReport;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.vp_detail_report)
    ViewPager mVpDetailReport;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * X of the underline under the first tab, recorded after the first layout; onPageScrolled
     * offsets from it.
     */
    private float lineStartX;

    private TaskPagerAdapter pagerAdapter;
    /**
     * Kept, unlike the report presenter, so onActivityResult can refresh the list.
     */
    FZTaskDetailListPresenter listPresenter;
    private FZTask task;

    public static Intent createIntent(Context context, FZTask task) {
        Intent i = new Intent(context, FZTabTaskDetailReportActivity.class);
        i.putExtra("key_task", task);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_task_detail_report);
        ButterKnife.bind(this);

        hideTitleBar();

        // Tab widths and positions are 0 until layout, so the underline is sized only after the
        // first global layout. The listener removes itself, so this runs once and does not reset
        // the line after later swipes.
        mTvTaskDetailList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mTvTaskDetailList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                updateTabs(0);
                // Read after updateTabs(0) has placed the line at the first tab's X plus
                // mTabLineSpace.
                lineStartX = mViewLine.getX();
            }
        });


        // Requires the "key_task" extra that createIntent sets; without it, task is null and
        // getTaskId below throws.
        task = (FZTask) getIntent().getSerializableExtra("key_task");
        FZTaskDetailListFragment detailFragment = new FZTaskDetailListFragment();
        listPresenter = new FZTaskDetailListPresenter(detailFragment,
                new SchoolModel(),
                task.getTaskId());
        FZTaskReportFragment reportFragment = new FZTaskReportFragment();
        new FZTaskReportPresenter(reportFragment,
                new SchoolModel(),
                task.getTaskId());
        // This order fixes the page indices: 0 is the detail list and 1 the report, matching
        // onClick and updateTabs.
        fragments.add(detailFragment);
        fragments.add(reportFragment);
        pagerAdapter = new TaskPagerAdapter(getSupportFragmentManager(), fragments);
        mVpDetailReport.setAdapter(pagerAdapter);
        mVpDetailReport.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (positionOffset != 0) {
                    // Moves the line by one tab width plus the gap per full page; e.g. width 200,
                    // mTabSpace 40 and offset 0.5 put it 120 px right of lineStartX. An offset of
                    // 0 is skipped, so a settled page keeps the last scrolled position.
                    mViewLine.setX(lineStartX + (mTabSpace + mTvTaskDetailList.getWidth()) * positionOffset);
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

    @OnClick({R.id.img_back, R.id.tv_task_detail_list, R.id.tv_task_report, R.id.img_task_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_task_detail_list:
                mVpDetailReport.setCurrentItem(0);
                break;
            case R.id.tv_task_report:
                mVpDetailReport.setCurrentItem(1);
                break;
            case R.id.img_task_edit:
                // Passes the current member list; the result is handled in onActivityResult, which
                // does not check request code 0.
                Intent intent = router.core.IntentRouter.create(FZIntentCreator.class).taskManagerActivity(mActivity, task.getTaskId(), task.course_member_list);
                startActivityForResult(intent, 0);
                break;
        }
    }

    /**
     * Marks the selected tab and sizes the line to that tab's width minus mTabLineSpace on each
     * side, e.g. 200 - 2*20 = 160. Only position 0 sets X; for position 1 the X comes from
     * onPageScrolled.
     */
    private void updateTabs(int position) {
        mTvTaskDetailList.setSelected(position == 0);
        mTvTaskReport.setSelected(position == 1);
        if (position == 0) {
            ViewGroup.LayoutParams params = mViewLine.getLayoutParams();
            params.width = mTvTaskDetailList.getWidth() - mTabLineSpace * 2;
            mViewLine.setLayoutParams(params);
            mViewLine.setX(mTvTaskDetailList.getX() + mTabLineSpace);
        } else {
            ViewGroup.LayoutParams params = mViewLine.getLayoutParams();
            params.width = mTvTaskReport.getWidth() - mTabLineSpace * 2;
            mViewLine.setLayoutParams(params);
        }
    }

    /**
     * Serves the activity's fragments list by index; the list is shared, not copied, so its order
     * is the page order.
     */
    private class TaskPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public TaskPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Intentionally does not call super
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code returned by the task manager screen
        if (resultCode == 1070758) {
            ArrayList lists = (ArrayList) data.getSerializableExtra("taskCourse");
            if (lists != null && task != null) {
                task.course_member_list = lists;
                // An empty member list closes the screen. Otherwise the list is stored on the task
                // so the next edit starts from it, and the detail page reloads.
                if (lists.size() <= 0) {
                    finish();
                } else {
                    if (listPresenter != null)
                        listPresenter.refresh();
                }
            }
        }
    }
}
