/*
 * Shows an institute's activities as ViewPager pages, one per class, with a horizontal tab row
 * above them that only teachers see. On create it reads its extras, builds a presenter and asks it
 * to load classes. The presenter calls setupList once the class list exists, and refreshAdapter
 * after each selection change. Tapping a tab and swiping a page both go through the presenter's
 * selectPosition, so the tab highlight and the current page stay in step.
 */
package com.fz.childmodule.mclass.ui.institute_rank;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.SelectedText;
import com.fz.childmodule.mclass.vh.FZSelectedTextVH;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class InstituteAllWorkActivity extends FZBaseActivity<InstituteAllWorkContract.Presenter>
        implements InstituteAllWorkContract.IView {
    @Autowired(name = "KEY_BOOL_IS_TEACHER")
    public boolean mIsTeacher;
    @Autowired(name = "key_id")
    public String mInsId;

    public RecyclerView recyclerView;
    public CommonRecyclerAdapter adapter;
    public ViewPager viewPager;
    public List<Fragment> fragments = new ArrayList<>();

    public static OriginJump createJump(Context context, boolean isTeacher, String instituteId) {
        return new OriginJump(context, InstituteAllWorkActivity.class)
                .putExtra("KEY_BOOL_IS_TEACHER", isTeacher)
                .putExtra("key_id", instituteId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the presenter is built, because mInsId and mIsTeacher are
        // passed to its constructor.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.child_class_activity_institute_all_work);
        initView();
        mTvTitle.setText("全部活动");
        mPresenter = new InstituteAllWorkPresenter(this, mInsId, mIsTeacher);
        mPresenter.subscribe();
        mPresenter.loadClasses();
    }

    private void initView() {
        recyclerView = findViewById(R.id.mRecyclerView);
        viewPager = findViewById(R.id.mViewPager);
    }

    @Override
    public void setupList() {
        // For students the presenter supplies only the single "全部" entry, so the tab row is hidden
        // for them.
        recyclerView.setVisibility(mIsTeacher ? View.VISIBLE : View.GONE);
        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // 设置adapter
        adapter = new CommonRecyclerAdapter<SelectedText>(mPresenter.getSelectedTexts()) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                return new FZSelectedTextVH();
            }
        };
        // A tap marks the tab selected and moves the pager. The pager's onPageSelected then calls
        // selectPosition again, which returns early because that tab is already selected.
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mPresenter.selectPosition(position);
                viewPager.setCurrentItem(position);
            }
        });
        recyclerView.setAdapter(adapter);
        //设置itemDecoration
        DividerDecoration itemDecoration = new DividerDecoration(FZUtils.dpToPx(this, 10), 0);
        itemDecoration.drawFirstDivider = true;
        recyclerView.addItemDecoration(itemDecoration);

        // Clearing first keeps a repeated setupList call from appending a second set of fragments.
        // Page i shows class i, with page 0 as the all-classes entry. An id of 0 becomes an empty
        // class id string, while an id of 57 becomes "57".
        fragments.clear();
        for (FZClassBean classBean : (mPresenter.getClassBeans())) {
            String classId = classBean.id == 0 ? "" : String.valueOf(classBean.id);
            fragments.add(InstituteWorkItemFragment.newInstance(mIsTeacher, mInsId, classId));
        }

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // The page count comes from the presenter's list, which matches fragments.size()
                // as long as classBeans is not changed after the loop above filled fragments from
                // it.
                return mPresenter.getClassBeans().size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping keeps the tab highlight in step with the visible page.
                mPresenter.selectPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }
}
