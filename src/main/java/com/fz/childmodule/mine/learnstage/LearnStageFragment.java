/*
 * Lets the user pick a school grade from a seven-row list and a semester, then hands the choice to
 * a LearnStageContract presenter to save. onCreateView builds one SelectGrade per title and marks
 * the user's stored grade. A row tap updates the grade field and the check marks. Semester taps
 * and the confirm view go through onViewClicked to the presenter, which calls back into
 * showLoading and then onGradeSaved; that posts FZEventUpdateLearnHome and closes the activity
 * when the is_need_finish argument was true. Most methods first offer their call to PatchProxy and
 * return early when a registered replacement handles it.
 */
package com.fz.childmodule.mine.learnstage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.eventbus.FZEventUpdateLearnHome;
import com.fz.lib.childbase.FZBaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LearnStageFragment extends FZBaseFragment<LearnStageContract.Presenter> implements LearnStageContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.tv_tip)
    public TextView mTvTip;
    @BindView(R2.id.rv_grade)
    public RecyclerView mRvGrade;
    @BindView(R2.id.layout_semester)
    public LinearLayout mLayoutSemester;
    @BindView(R2.id.tv_last_semester)
    public TextView mTvLastSemester;
    @BindView(R2.id.tv_next_semester)
    public TextView mTvNextSemester;
    @BindView(R2.id.layout_last_semester)
    public FrameLayout mLayoutLastSemester;
    @BindView(R2.id.layout_next_semester)
    public FrameLayout mLayoutNextSemester;
    @BindView(R2.id.img_last_semester)
    public ImageView mImgLastSemester;
    @BindView(R2.id.img_next_semester)
    public ImageView mImgNextSemester;
    @BindView(R2.id.tv_sure)
    public TextView mTvSure;
    @BindView(R2.id.view_mask)
    public View mViewMask;
    @BindView(R2.id.tv_creating)
    public TextView mTvCreating;
    public CommonRecyclerAdapter<SelectGrade> gradeAdapter;
    /**
     * Row models built in onCreateView, one per grade title; selectGrade(int) rewrites their
     * isSelect flags.
     */
    public List<SelectGrade> grades;
    public Unbinder unbinder;
    /**
     * Read from the is_need_finish argument; when true, onGradeSaved finishes the host activity
     * after a save.
     */
    public boolean needFinish;
    /**
     * Read from the is_show_creating argument; showLoading uses it to choose between the mask with
     * creating text and the base progress indicator.
     */
    public boolean showCreating;
    /**
     * One-based grade sent when saving. It starts as the logged-in user's grade and becomes
     * position + 1 on each row tap, so the third row (position 2) gives 3.
     */
    public int grade;

    public static LearnStageFragment newInstance(boolean isNeedFinish, boolean isShowCreating) {
        // Patch check: when a replacement registered on changeQuickRedirect reports isSupported,
        // its result is returned and nothing below runs. The booleans are passed as Byte 1 or 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isNeedFinish ? (byte) 1 : (byte) 0), new Byte(isShowCreating ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18512, new Class[]{boolean.class, boolean.class}, LearnStageFragment.class);
        if (result.isSupported) {
            return (LearnStageFragment) result.result;
        }
        // The flags go into the arguments Bundle, not fields, so onCreate reads them back under
        // the same keys, also after the system recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_need_finish", isNeedFinish);
        bundle.putBoolean("is_show_creating", isShowCreating);
        LearnStageFragment fragment = new LearnStageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18513, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments both flags keep their default false.
        if (bundle != null) {
            needFinish = bundle.getBoolean("is_need_finish");
            showCreating = bundle.getBoolean("is_show_creating");
        }
        // Needs a logged-in user from the login provider; this grade is what gets saved if the
        // user never taps a row.
        grade = MineProviderManager.getInstance().mLoginProvider.getUser().grade;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 18514, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View root = inflater.inflate(R.layout.module_mine_fragment_learn_stage, container, false);
        // Binding must happen before any bound view is touched below; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        // There are seven titles, so only stored grades 1 to 7 mark a row; any other value, such
        // as 0, leaves every row unselected.
        String[] mGradeTitle = {"1年级及以下", "2年级", "3年级", "4年级", "5年级", "6年级", "初中及以上"};
        int userGrade = MineProviderManager.getInstance().mLoginProvider.getUser().grade;
        grades = new ArrayList<>();
        // grades are 1-based; the user's current grade starts out selected
        for (int i = 0; i < mGradeTitle.length; i++) {
            SelectGrade selectGrade = new SelectGrade();
            selectGrade.grade = mGradeTitle[i];
            if (i + 1 == userGrade) {
                selectGrade.isSelect = true;
            } else {
                selectGrade.isSelect = false;
            }
            grades.add(selectGrade);
        }
        (gradeAdapter = new CommonRecyclerAdapter<SelectGrade>(grades) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<SelectGrade> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 18524, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Every row uses the same holder type, whatever viewType is.
                return new LearnStageGradeVH();
            }
        }).setClickDelay(300);
        gradeAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 18525, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The grade is stored before the marks are redrawn; position 0 becomes grade 1.
                grade = position + 1;
                selectGrade(LearnStageFragment.this, position);
            }
        });
        mRvGrade.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvGrade.setAdapter(gradeAdapter);
        showGradeList();
        return root;
    }

    /** Saves the grade chosen on this page (the title bar's save button). */
    public void selectGrade() {
        mPresenter.selectGrade(grade); // the grade tapped in this list; the presenter saves it
    }

    /**
     * Static bridge used by the row listener; after its own patch check it only forwards to the
     * instance method.
     */
    private static void selectGrade(LearnStageFragment learnStageFragment, int position) {
        if (PatchProxy.proxy(new Object[]{learnStageFragment, new Integer(position)}, null, changeQuickRedirect, true, 18523, new Class[]{LearnStageFragment.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        learnStageFragment.selectGrade(position);
    }

    private void selectGrade(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 18515, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // only the tapped grade stays selected
        for (int i = 0; i < grades.size(); i++) {
            grades.get(i).isSelect = i == position;
        }
        // A full refresh re-runs updateView on the bound rows, so the old check icon is hidden and
        // the new one shown.
        gradeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18521, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clears the bound view fields and click listeners; the binding refuses a second unbind
        // and throws.
        unbinder.unbind();
    }

    /**
     * tv_back has no field on this class; it is listed so that its click also lands in this
     * method.
     */
    @OnClick({R2.id.layout_last_semester, R2.id.layout_next_semester, R2.id.tv_sure, R2.id.tv_back})
    public void onViewClicked(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18522, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int i = v.getId();
        // The back view only returns to the grade list; grade and semester stay as they were.
        if (i == R.id.tv_back) {
            showGradeList();
        } else if (i == R.id.layout_last_semester) {
            // Either semester choice enables the confirm view at full opacity, and only the chosen
            // side's image, frame and text are marked selected.
            mTvSure.setEnabled(true);
            mTvSure.setAlpha(1.0F);
            mImgLastSemester.setSelected(true);
            mImgNextSemester.setSelected(false);
            mLayoutLastSemester.setSelected(true);
            mLayoutNextSemester.setSelected(false);
            mTvLastSemester.setSelected(true);
            mTvNextSemester.setSelected(false);
            // Semester 1 or 2 is stored in the presenter and sent with the next save.
            mPresenter.setSemester(1);
        } else if (i == R.id.layout_next_semester) {
            mTvSure.setEnabled(true);
            mTvSure.setAlpha(1.0F);
            mImgLastSemester.setSelected(false);
            mImgNextSemester.setSelected(true);
            mLayoutLastSemester.setSelected(false);
            mLayoutNextSemester.setSelected(true);
            mTvLastSemester.setSelected(false);
            mTvNextSemester.setSelected(true);
            mPresenter.setSemester(2);
        } else if(i == R.id.tv_sure) {
            // Saves the grade and semester the presenter has stored.
            mPresenter.submit();
        }
    }

    @Override
    public void onGradeSaved(int grade, int semester) {
        if (PatchProxy.proxy(new Object[]{grade, new Integer(semester)}, this, changeQuickRedirect, false, 18520, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Hides the base progress indicator, then tells subscribers on the default EventBus that
        // the learn home should refresh.
        hideProgress();
        EventBus.getDefault().post(new FZEventUpdateLearnHome());
        // Without is_need_finish the screen stays open after the save.
        if (needFinish) {
            mActivity.finish();
        }
    }

    @Override
    public void onGradeSaveFailed(int grade, int semester) {
    }

    /**
     * Shows the grade list and collapses the semester panel with GONE, so the panel takes no
     * space.
     */
    public void showGradeList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18517, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mRvGrade.setVisibility(View.VISIBLE);
        mLayoutSemester.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18519, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With is_show_creating the mask and creating text cover the page; otherwise the base
        // fragment's progress indicator is used.
        if (showCreating) {
            mTvCreating.setVisibility(View.VISIBLE);
            mViewMask.setVisibility(View.VISIBLE);
        }else {
            showProgress();
        }
    }

}
