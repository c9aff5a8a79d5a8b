/*
 * Shows a book's lesson units in a non-refreshing list and turns the user's sentence choices into
 * a summary line and a Next button that opens a preview screen. The presenter holds the unit list
 * the adapter draws from, the book page data and the unit detail; the fragment renders them and
 * starts activities. A chosen book comes back either as a RESULT_OK activity result or as an
 * EventBus event. Both reach onEventAction, which stores the book in the presenter, redraws the
 * list and recomputes the summary. The EventBus registration made in onCreateView is undone in
 * onDestroyView.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZMaterialDetail;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData.BookBean;
import com.fz.childmodule.mclass.data.bean.FZMaterialUnitInfo;
import com.fz.childmodule.mclass.ui_clickread.contract.FZUnitListContract;
import com.fz.childmodule.mclass.ui_clickread.vh.FZSentenceLessonVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FZUnitListFragment extends FZBaseFragment<FZUnitListContract.Presenter> implements FZUnitListContract.View, View.OnClickListener {

    /**
     * Holds the result of the second ButterKnife.bind call in onCreateView; onDestroyView releases
     * it, which nulls the three bound view fields.
     */
    public Unbinder unbinder;

    /**
     * Wraps the list returned by mPresenter.getDataList(), so presenter changes show up after
     * notifyDataSetChanged.
     */
    public CommonRecyclerAdapter<FZMaterialUnitInfo> adapter;

    @BindView(R2.id.refresh_view_course)
    public SwipeRefreshRecyclerView mRefreshViewCourse;

    @BindView(R2.id.ll_next)
    public LinearLayout mLlNext;

    @BindView(R2.id.tv_sentence)
    public TextView mTvsentence;

    /**
     * Built in code rather than bound, with empty empty-text and a retry that calls
     * mPresenter.subscribe() again.
     */
    public ChildPlaceHolderView placeHolderView;

    /**
     * Set by showUnitDetail and read here only for a debug log.
     */
    public FZMaterialDetail materialDetail;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result, whatever its request code, is read as a BookBean stored under
        // "book" and handled like an EventBus book event.
        if (resultCode == Activity.RESULT_OK) {
            onEventAction((BookBean) data.getSerializableExtra("book"));
        }
    }


    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any view is checked.
        if (FZUtils.isFastDoubleClick()) {
            return;
        }

        if (v == mLlNext) {
            // Next opens the first unit's lesson with a select count of 0 and the free-track
            // filter on, so previewUnit always takes its first branch here.
            if (!Utils.isListEmpty(mPresenter.getDataList())) {
                FZMaterialUnitInfo unit = adapter.getItem(0);
                String lessonId = unit.lesson_id;
                previewUnit(lessonId, 0, true);
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_class_fragment_sentence, container, false);
        ButterKnife.bind(this, view);
        // The placeholder is attached and shown as loading before the list exists, so the screen
        // stays in loading until the presenter calls showList, showEmpty or showError.
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.emptyText = "";
        placeHolderView.retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.subscribe();
            }
        };

        mRefreshViewCourse.setPlaceHolderView(placeHolderView);
        placeHolderView.showLoading();
        unbinder = ButterKnife.bind(this, view);
        initList();

        // Registered only after the views and adapter exist, because onEventAction updates both.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches the adapter and views. A null book is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAction(BookBean event) {
        if (event != null) {
            // The book is stored first so the redraw and unitWait read the new selections.
            mPresenter.setBook(event);
            adapter.notifyDataSetChanged();
            unitWait();
        }
    }


    private void initList() {
        adapter = new CommonRecyclerAdapter<FZMaterialUnitInfo>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<FZMaterialUnitInfo> createViewHolder(int viewType) {
                return new FZSentenceLessonVH();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FZMaterialUnitInfo unit = adapter.getItem(position);
                if (unit != null) {
                    // A unit with sentences opens preview with its selected-sentence count. For
                    // example, sentenceSelectNum 3 takes the page-filter branch and 0 opens the
                    // check screen; a unit with no sentences only shows a toast.
                    if (unit.sentenceNum > 0) {
                        FZUnitListFragment.this.previewUnit(unit.lesson_id, unit.sentenceSelectNum, false);
                    } else {
                        showToast("当前lesson没有句子可选择");
                    }

                }
            }
        });
        // Pull-to-refresh is off; the list changes only when the presenter's data or book changes.
        mRefreshViewCourse.setRefreshEnable(false);
        mRefreshViewCourse.setLayoutManager(new LinearLayoutManager(mActivity));
        mRefreshViewCourse.setAdapter(adapter);

    }

    /**
     * 打开单元预览或选句页面
     */
    public final void previewUnit(String unitId, int mPageSelectNum, boolean isFilterFreeTrack) {
        //获取所有书籍的page数据
        FZMaterialJsonData materialMartial = mPresenter.getUnitMaterialJson();

        // Both the unit detail and the page data are required; without either, only a toast is
        // shown. Textbooks reporting isRenJiao are refused.
        if (mPresenter.getUnitDetail() != null && materialMartial != null) {
            if (mPresenter.getUnitDetail().isRenJiao()) {
                FZToast.showShortToast(mActivity, "暂不支持预览人教版教材");
            } else {
                // There are three routes. With the free-track filter on, the whole book opens.
                // With a positive select count, only this unit's selected pages open. Otherwise
                // the check screen starts for a result with request code 100.
                if (isFilterFreeTrack) {
                    mActivity.startActivity(FZPreviewReadContentActivity.createIntent(mActivity, materialMartial.book, mPresenter.getUnitId(), mPresenter.getBookId(), mPresenter.getCurrentUnitIndex(), isFilterFreeTrack, mPresenter.getUnitTitle()));
                } else if (mPageSelectNum > 0) {
                    ArrayList<BookBean.PageBean> pageBeans = new ArrayList<>();
                    // A page is kept when its catalogue_id equals unitId and its isSelect is set;
                    // an empty id on either side skips it. Example: unitId "u1" with pages (u1,
                    // selected), (u1, unselected) and (u2, selected) keeps only the first.
                    for (int i = 0; i < materialMartial.book.page.size(); i++) {
                        if (!TextUtils.isEmpty(unitId) && !TextUtils.isEmpty(materialMartial.book.page.get(i).catalogue_id)) {
                            if (unitId.equals(materialMartial.book.page.get(i).catalogue_id) && materialMartial.book.page.get(i).isSelect) {
                                pageBeans.add(materialMartial.book.page.get(i));
                            }
                        }
                    }
                    mActivity.startActivity(FZPreviewReadContentActivity.createIntentWithPages(mActivity, materialMartial.book, pageBeans, mPresenter.getUnitId(), mPresenter.getBookId(), mPresenter.getCurrentUnitIndex(), mPresenter.getUnitTitle()));
                } else {
                    // Its result returns through onActivityResult, which treats any RESULT_OK as a
                    // new book.
                    startActivityForResult(FZPreviewWithCheckActivity.newIntent(mActivity, mPresenter.getUnitId(), materialMartial.book, mPresenter.getCurrentUnitIndex()
                            , mPresenter.getUnitDetail(), unitId, mPresenter.getUnitDetail().free_num, mPresenter.getBookId(), mPresenter.getUnitTitle()), 100);
                }

            }
        } else {
            FZToast.showShortToast(mActivity, "无法查询到教材信息");
        }
    }

    @Override
    public void showEmpty() {
        mRefreshViewCourse.showEmpty();
    }

    @Override
    public void showError() {
        mRefreshViewCourse.showError();
    }

    @Override
    public void showList(boolean loadMore) {
        // The hand-made placeholder is hidden before the list is shown, since showList on the
        // refresh view is called separately.
        placeHolderView.hide();
        mRefreshViewCourse.showList(loadMore);
    }

    @Override
    public void showLoading() {
        placeHolderView.showLoading();
        mRefreshViewCourse.showLoading();
    }

    @Override
    public void showUnitDetail(FZMaterialDetail mCollationDetail) {
        materialDetail = mCollationDetail;
        ((FZUnitListActivity) mActivity).setTitle(mCollationDetail.name);
        FZLogger.debug(TAG, "mCollationDetail.isAdd() == " + materialDetail.isAdd());
    }

    private void unitWait() {
        BookBean book = mPresenter.getUnitMaterialJson().book;
        List<BookBean.PageBean> page = book.page;
        // A null or empty page list gives the zero-sentence text and disables Next.
        if (Utils.isListEmpty(page)) {
            mTvsentence.setText("已选择  0 句，预计 0 分钟完成");
            mLlNext.setEnabled(false);
            mLlNext.setOnClickListener(null);
            mLlNext.setBackgroundColor(Color.parseColor(""));
        } else {
            mLlNext.setOnClickListener(this);
            // Selected pages are collected first; then every selected track on them is counted.
            ArrayList<BookBean.PageBean> newPage = new ArrayList<>();
            for (int i = 0; i < page.size(); i++) {
                if (page.get(i).isSelect) {
                    newPage.add(page.get(i));
                }
            }
            float second = 0;
            int num = 0;
            for (int i = 0; i < newPage.size(); i++) {
                for (int j = 0; j < newPage.get(i).track.size(); j++) {
                    if (newPage.get(i).track.get(j).isSelect) {
                        num += 1;
                        // The track's end, its start, 3.0F and the running total are passed to
                        // CommonHelper.scaleOffset, and the return value replaces the total, which
                        // is read as seconds below.
                        second = CommonHelper.scaleOffset(newPage.get(i).track.get(j).track_auend, newPage.get(i).track.get(j).track_austart, 3.0F, second);
                    }
                }
            }
            // The cast truncates: 119 s gives 1 and uses the one-minute text, 150 s gives 2 and
            // uses the formatted count, and 0 s still reads as one minute.
            int timeCount = (int) (second / 60);
            if (timeCount <= 1) {
                mTvsentence.setText("" + num + " 句，预计 1 分钟完成");
            } else {
                mTvsentence.setText(CommonHelper.concatStringIntStringIntString("", num, "", timeCount, ""));
            }
            // Next is enabled when any page is selected, even if none of its tracks are. With no
            // selected page, the zero text replaces the one just set.
            if ((newPage.size() > 0)) {
                mLlNext.setEnabled(true);
                mLlNext.setOnClickListener(this);
                mLlNext.setBackgroundColor(Color.parseColor(""));
            } else {
                mTvsentence.setText("已选择  0 句，预计 0 分钟完成");
                mLlNext.setEnabled(false);
                mLlNext.setOnClickListener(null);
                mLlNext.setBackgroundColor(Color.parseColor(""));
            }
        }
    }

}
