/*
 * Shows the review of a student's exercise task as two grids: word items from the presenter's
 * exercise list in the base mTaskRecycler, and sentence items from its answer list in senRecycler.
 * initViews builds both adapters and layout managers and assigns the view fields, so it must run
 * before the other overrides, which read those fields; initTaskRecycler is left empty.
 * showTaskDetail fills the lesson and per-section right texts, plus time and accuracy when either
 * list has items, and dismissDialog puts placeholders back. The setSubmitEnabled and
 * setNextEnabled overrides decide section visibility from the two lists alone.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.ShrinkBean;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.vh.ExerciseStuItemVH;
import com.fz.childmodule.mclass.vh.FZInstituteShrinkVH;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZReviewStudentExerciseTaskFragment extends FZReviewStudentTaskFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static FZReviewStudentExerciseTaskFragment newInstance() {
        return new FZReviewStudentExerciseTaskFragment();
    }

    /**
     * Shows the lesson name, which showTaskDetail prefixes with "课时：" and sets bold.
     */
    public TextView tvUnit;
    /**
     * Made visible in showTaskDetail only when the presenter reports every item checked; nothing
     * here hides it again.
     */
    public TextView tvReDo;
    public View dividerView;
    /**
     * Word section container; setSubmitEnabled hides it when the exercise list is empty.
     */
    public ViewGroup wordLayout;
    public TextView tvWordRight;
    /**
     * Bound to mTaskRecycler and refreshed only by setSubmitEnabled.
     */
    public CommonRecyclerAdapter wordAdapter;
    /**
     * Sentence section container; setNextEnabled hides it when the answer list is empty.
     */
    public ViewGroup senLayout;
    public TextView tvSenRight;
    public RecyclerView senRecycler;
    /**
     * Bound to senRecycler and refreshed only by setNextEnabled.
     */
    public CommonRecyclerAdapter senAdapter;

    @Override
    public void showTaskDetail(FZStudentTaskDetail taskDetailBean) {
        // When PatchProxy.proxy reports a call as supported, it has taken the call over and none
        // of the body runs; most methods here start with such a check.
        if (PatchProxy.proxy(new Object[]{taskDetailBean}, this, changeQuickRedirect, false, 14540, new Class[]{FZStudentTaskDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        super.showTaskDetail(taskDetailBean);
        // The finished-state results are shown when either the word list or the sentence list has
        // items; with both empty, the time and accuracy views keep what they had.
        if (!Utils.isListEmpty(mPresenter.getExerciseList()) || !Utils.isListEmpty(mPresenter.getAnswerList())) {
            showSubmitSuccess();
            // The total time is split into minutes and remainder without zero padding: 135 gives
            // "2" and "15", while 125 gives "2" and "5".
            tvTimeMin.setText("" + taskDetailBean.getTotalTime() / 60);
            tvTimeSec.setText("" + taskDetailBean.getTotalTime() % 60);
            tvTimeMinTitle.setVisibility(View.VISIBLE);
            tvTimeSecTitle.setVisibility(View.VISIBLE);
            // The right rate is shown with a percent sign, so a rate of 80 reads "80%".
            tvWordCount.setText(taskDetailBean.getRightRate() + "%");
            tvWordCount.setTextColor(Color.parseColor("#44BBFF"));
        }
        // This part runs on every call that gets past the check above, whether or not there are
        // results, so the lesson, the hidden VIP row and both right texts are updated each time.
        tvUnit.setText("课时：" + taskDetailBean.unit_name);
        tvUnit.setTypeface(Typeface.DEFAULT_BOLD);
        layoutOpenVip.setVisibility(View.GONE);
        if (mPresenter.isAllChecked()) {
            tvReDo.setVisibility(View.VISIBLE);
        }
        tvWordRight.setText(taskDetailBean.getWordRightText());
        tvSenRight.setText(taskDetailBean.getSenRightText());
    }

    @Override
    public void dismissDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14541, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Restores the unfinished look: shows the uncompleted marker, starts loading and puts "-"
        // in the time and accuracy fields, hiding the minute and second labels that showTaskDetail
        // makes visible.
        rootView.findViewById(R.id.mTvUnComplete).setVisibility(View.VISIBLE);
        showLoading();
        tvTimeMin.setText("-");
        tvTimeSec.setText("-");
        tvTimeMinTitle.setVisibility(View.GONE);
        tvTimeSecTitle.setVisibility(View.GONE);
        tvWordCount.setText("-");
    }

    @Override
    public void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14544, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base setup runs first and the lookups below read rootView afterwards; the relabelled
        // headings and the hidden mLayout1 adapt the shared layout to exercise results.
        super.initViews(view);
        ((TextView)rootView.findViewById(R.id.mTvKey2)).setText("活动用时");
        ((TextView)rootView.findViewById(R.id.mTvKey3)).setText("活动正确率");
        ((TextView)rootView.findViewById(R.id.mTvStudentTask)).setText("答题情况");
        ((TextView)rootView.findViewById(R.id.mTvStudentTask)).setTypeface(Typeface.DEFAULT_BOLD);
        rootView.findViewById(R.id.mLayout1).setVisibility(View.GONE);
        tvUnit = rootView.findViewById(R.id.mTvUnit);
        tvUnit.setVisibility(View.VISIBLE);
        tvReDo = rootView.findViewById(R.id.mTvReDo);
        dividerView = rootView.findViewById(R.id.mDividerExercise);
        dividerView.setVisibility(View.VISIBLE);

        wordLayout = (ViewGroup)rootView.findViewById(R.id.mLayoutWord);
        tvWordRight = (TextView)rootView.findViewById(R.id.mTvWordRight);
        senLayout = (ViewGroup)rootView.findViewById(R.id.mLayoutSen);
        tvSenRight = (TextView)rootView.findViewById(R.id.mTvSenRight);
        senRecycler = rootView.findViewById(R.id.mRVSen);

        // getItemViewType and the span lookup read mPresenter.getExerciseList() on every call, so
        // that list must stay index-aligned with what this adapter shows.
        wordAdapter = new CommonRecyclerAdapter<Object>(mPresenter.getExerciseList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * {@inheritDoc}
             *
             * @param viewType 如果重写 {@link CommonRecyclerAdapter#getItemViewType(int)}
             *                 那么viewType应该为通过 {@link CommonRecyclerAdapter#getItemViewType(int)}
             *                 得到的 type
             */
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 14545, new Class[]{int.class}, BaseViewHolder.class);
                if (proxyResult.isSupported) {
                    return (BaseViewHolder) proxyResult.result;
                }
                // Type 1 marks a ShrinkBean row, and whatever isShowAll is, toggling it calls
                // previousReviewItem on the presenter. Every other item gets an ExerciseStuItemVH
                // whose click sends the "错题点击" tracking event.
                switch (viewType) {
                    case 1:
                        return new FZInstituteShrinkVH(new FZInstituteShrinkVH.Callback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onShrinkChanged(boolean isShowAll) {
                                if (PatchProxy.proxy(new Object[]{isShowAll ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 14547, new Class[]{boolean.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                mPresenter.previousReviewItem();
                            }
                        }, false);
                    default:
                        return new ExerciseStuItemVH(mPresenter.getReviewTitle(), mPresenter.getTaskId(), mPresenter.getStudentId(), new ExerciseStuItemVH.Callback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onItemClicked() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14548, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                trackClick("错题点击");
                            }
                        });
                }
            }

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 14546, new Class[]{int.class}, Integer.TYPE);
                if (proxyResult.isSupported) {
                    return (int) proxyResult.result;
                }
                Object object = mPresenter.getExerciseList().get(position);
                if (object instanceof ShrinkBean) {
                    return 1;
                }
                return super.getItemViewType(position);
            }
        };
        // Eight columns: a ShrinkBean spans all 8 and so sits on its own row, while every other
        // entry takes 1. So 20 word items fill two full rows and four cells of a third.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 8);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getSpanSize(int position) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 14549, new Class[]{int.class}, Integer.TYPE);
                if (proxyResult.isSupported) {
                    return (int) proxyResult.result;
                }
                // Null entries get one cell, the same as ordinary items.
                if (mPresenter.getExerciseList().get(position) == null) {
                    return 1;
                }
                if (mPresenter.getExerciseList().get(position) instanceof ShrinkBean) {
                    return 8;
                } else {
                    return 1;
                }
            }
        });
        // The word grid takes over the base mTaskRecycler, which initTaskRecycler leaves unset
        // here.
        mTaskRecycler.setLayoutManager(gridLayoutManager);
        mTaskRecycler.setAdapter(wordAdapter);

        // Mirrors the word adapter over getAnswerList(), with the same 8-column span rule below.
        senAdapter = new CommonRecyclerAdapter<Object>(mPresenter.getAnswerList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * {@inheritDoc}
             *
             * @param viewType 如果重写 {@link CommonRecyclerAdapter#getItemViewType(int)}
             *                 那么viewType应该为通过 {@link CommonRecyclerAdapter#getItemViewType(int)}
             *                 得到的 type
             */
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 14550, new Class[]{int.class}, BaseViewHolder.class);
                if (proxyResult.isSupported) {
                    return (BaseViewHolder) proxyResult.result;
                }
                // Here the ShrinkBean toggle calls nextReviewItem instead, and sentence item
                // holders get no click callback, so sentence clicks send no tracking event from
                // this adapter.
                switch (viewType) {
                    case 1:
                        return new FZInstituteShrinkVH(new FZInstituteShrinkVH.Callback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onShrinkChanged(boolean isShowAll) {
                                if (PatchProxy.proxy(new Object[]{isShowAll ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 14552, new Class[]{boolean.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                mPresenter.nextReviewItem();
                            }
                        }, false);
                    default:
                        return new ExerciseStuItemVH(mPresenter.getReviewTitle(), mPresenter.getTaskId(), mPresenter.getStudentId());
                }
            }

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 14551, new Class[]{int.class}, Integer.TYPE);
                if (proxyResult.isSupported) {
                    return (int) proxyResult.result;
                }
                Object object = mPresenter.getAnswerList().get(position);
                if (object instanceof ShrinkBean) {
                    return 1;
                }
                return super.getItemViewType(position);
            }
        };
        final GridLayoutManager senGridLayoutManager = new GridLayoutManager(mActivity, 8);
        senGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getSpanSize(int position) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 14553, new Class[]{int.class}, Integer.TYPE);
                if (proxyResult.isSupported) {
                    return (int) proxyResult.result;
                }
                if (mPresenter.getAnswerList().get(position) == null) {
                    return 1;
                }
                if (mPresenter.getAnswerList().get(position) instanceof ShrinkBean) {
                    return 8;
                } else {
                    return 1;
                }
            }
        });
        senRecycler.setLayoutManager(senGridLayoutManager);
        senRecycler.setAdapter(senAdapter);
    }

    @Override
    public void setSubmitEnabled(boolean enable) {
        if (PatchProxy.proxy(new Object[]{enable ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 14542, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Visibility follows the exercise list only: an empty list hides the word section, and
        // otherwise the section is shown and refreshed.
        if (Utils.isListEmpty(mPresenter.getExerciseList())) {
            wordLayout.setVisibility(View.GONE);
        } else {
            wordLayout.setVisibility(View.VISIBLE);
            // The sides get 18dp and the top 12dp, while the bottom gets 0 when the answer list
            // has items and 12dp when it is empty.
            if (!Utils.isListEmpty(mPresenter.getAnswerList())) {
                mTaskRecycler.setPadding(FZUtils.dpToPx(mActivity, 18), FZUtils.dpToPx(mActivity, 12), FZUtils.dpToPx(mActivity, 18), 0);
            } else {
                mTaskRecycler.setPadding(FZUtils.dpToPx(mActivity, 18), FZUtils.dpToPx(mActivity, 12), FZUtils.dpToPx(mActivity, 18), FZUtils.dpToPx(mActivity, 12));
            }
            // Without this, the grid would keep showing rows from before the presenter's list
            // changed.
            wordAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setNextEnabled(boolean enable) {
        if (PatchProxy.proxy(new Object[]{enable ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 14543, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Visibility follows the answer list only, mirroring setSubmitEnabled for the sentence
        // section.
        if (Utils.isListEmpty(mPresenter.getAnswerList())) {
            senLayout.setVisibility(View.GONE);
        } else {
            senLayout.setVisibility(View.VISIBLE);
            senRecycler.setVisibility(View.VISIBLE);
            // The top padding is kept only when the exercise list has items. It is read back from
            // senLayout itself, so once it has been set to 0, a later call keeps 0 even if the
            // exercise list then has items.
            int top = Utils.isListEmpty(mPresenter.getExerciseList()) ? 0 : senLayout.getPaddingTop();
            senLayout.setPadding(senLayout.getPaddingLeft(), top, senLayout.getPaddingRight(), senLayout.getPaddingBottom());
            mTaskRecycler.setBackgroundColor(Color.WHITE);
            senRecycler.setPadding(FZUtils.dpToPx(mActivity, 18), 0, FZUtils.dpToPx(mActivity, 18), FZUtils.dpToPx(mActivity, 12));
            senAdapter.notifyDataSetChanged();
        }
    }

    // 列表在 initViews 中初始化
    @Override
    public void initTaskRecycler() {}
}
