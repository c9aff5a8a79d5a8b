/*
 * Shows a book's lessons in a list and keeps a summary of selected sentences and estimated
 * minutes, with a Next button enabled only when something is selected. The data lives in the
 * presenter: the adapter is built over the presenter's lesson list, and the summary is computed
 * from the presenter's book pages. A lesson opens either through the RenJiao SDK or by starting
 * the view-pager activity for a result. The pay listener and EventBus registration set up in
 * onCreateView are released in onDestroyView.
 */
package com.fz.childmodule.mclass.ui.c_read_sentence;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.eventbus.FZEventCollationBuy;
import com.fz.childmodule.mclass.data.eventbus.FZEventDownloadCollation;
import com.fz.childmodule.mclass.third.renjiao.FZReadBookOpenListener;
import com.fz.childmodule.mclass.third.renjiao.FZReadBookPayListener;
import com.fz.childmodule.mclass.third.renjiao.FZReadBookSyncOrderListener;
import com.fz.childmodule.mclass.third.renjiao.FZRenJiaoSDK;
import com.fz.childmodule.mclass.ui.c_read_viewpager_list.FZCollationViewPagerActivity;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationDetail;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationLesson;
import com.fz.childmodule.mclass.widget.FZCollationDialog;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FZSentenceFragment extends FZBaseFragment<FZSentenceContract.Presenter> implements FZSentenceContract.View {

    private String                     bookId;
    private FZCollationDetail          detail;
    private ChildPlaceHolderView       placeHolderView;
    private CommonRecyclerAdapter<FZCollationLesson> lessonAdapter;
    private String                     institutionId;
    private String                     jumpFrom;
    private FZCollationData.BookBean book;
    @BindView(R.id.refresh_view_course)
    SwipeRefreshRecyclerView mRefreshViewCourse;
    @BindView(R.id.ll_next)
    LinearLayout mLlNext;
    @BindView(R.id.tv_sentence)
    TextView mTvsentence;
    Unbinder unbinder;

    /**
     * The book may be null; it is stored as given, and a null book makes onLoadComplete skip
     * updateSelectionInfo.
     */
    public static FZSentenceFragment newInstance(String institutionId, String bookId,
                                                 String jumpFrom, FZCollationData.BookBean book) {
        Bundle arguments = new Bundle();
        arguments.putString("institution_id", institutionId);
        arguments.putString("book_id", bookId);
        arguments.putString("key_jump_from", jumpFrom);
        arguments.putSerializable("book", book);
        FZSentenceFragment fragment = new FZSentenceFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
    /**
     * A non-null book replaces the presenter's current book before the list is redrawn. The
     * summary and Next button are then set directly from count and studyTime; for example, count 5
     * and studyTime 2 show 5 sentences and 2 minutes with Next enabled.
     */
    public void showSelection(FZCollationData.BookBean book, int count, int studyTime){
        if(book != null) {
            mPresenter.getBook().book = book;
            mPresenter.setBook(mPresenter.getBook().book);
            lessonAdapter.notifyDataSetChanged();
        }
        // Next is disabled only when both values are zero; count 0 with studyTime 3 still enables
        // it.
        if (count == 0&&studyTime==0) {
            mLlNext.setEnabled(false);
            mLlNext.setBackgroundColor(Color.parseColor("#DDDDDD"));
            mTvsentence.setText("已选择 0 句，预计 0 分钟完成");
        } else {
            mLlNext.setEnabled(true);
            mLlNext.setBackgroundColor(Color.parseColor("#4DD250"));
            mTvsentence.setText("已选择 "+count+" 句，预计 "+studyTime+" 分钟完成");
            mLlNext.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    if (FZUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Next always opens the lesson at adapter position 0, using that lesson's
                    // page, and only when the presenter's lesson list is non-empty.
                    if (!Utils.isEmpty(mPresenter.getLessons())) {
                        FZCollationLesson lesson = lessonAdapter.getItem(0);
                        openLesson(lesson.lesson_id, lesson.page);
                    }
                }
            });
        }
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.child_class_fragment_sentence, container, false);
        ButterKnife.bind(this, view);
        institutionId = getArguments().getString("institution_id");
        bookId = getArguments().getString("book_id");
        jumpFrom = getArguments().getString("key_jump_from");
        book = (FZCollationData.BookBean)getArguments().getSerializable("book");
        placeHolderView = new ChildPlaceHolderView(mActivity);
        // Retry resubscribes the presenter, which restarts its loading.
        placeHolderView.setEmptyText("暂无数据，点击重试");
        placeHolderView.setRetryListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                mPresenter.subscribe();
            }
        });
        mRefreshViewCourse.setPlaceHolderView(placeHolderView);
        // The empty placeholder stays visible until onLoadComplete hides it.
        placeHolderView.showEmpty();
        // The Unbinder kept from this call is the one released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initAdapter();
        EventBus.getDefault().register(this);
        // After a payment, the order is synced for the current user's uid. A waiting dialog stays
        // up until either the success or the error callback cancels it.
        FZRenJiaoSDK.getInstance().setPayListener(new FZReadBookPayListener() {
            @Override
            public void onPay(String orderNo) {
                showWaitingDialog("正在同步订单信息!");
                FZRenJiaoSDK.getInstance().syncOrder(ClassProviderManager.getInstance().getUser().uid + "", new FZReadBookSyncOrderListener() {
                    @Override
                    public void onSuccess() {
                        cancelWaitingDialog();
                        showToast("订单同步成功,请重新查看教材!");
                    }

                    @Override
                    public void onError(String msg) {
                        cancelWaitingDialog();
                        showToast("订单同步失败,请检查网络!");
                    }
                });
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pay listener is cleared and EventBus is unregistered here, pairing the registration
        // in onCreateView, so no callbacks reach a destroyed view.
        FZRenJiaoSDK.getInstance().setPayListener(null);
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 combined with RESULT_OK triggers a reload.
        if (requestCode == 1&&resultCode==Activity.RESULT_OK) {
            reloadData();
        }
    }
    private void reloadData() {
        mPresenter.loadData();
    }

    /**
     * No reload is attempted until a detail exists.
     */
    private void reloadIfDetailLoaded() {
        if (mPresenter.getDetail() != null) {
            mPresenter.loadData();
        }
    }

    private void initAdapter() {
        // mPresenter must already be set when the view is created, because its lesson list is
        // handed to the adapter here.
        lessonAdapter = new CommonRecyclerAdapter<FZCollationLesson>(mPresenter.getLessons()) {
            @Override
            public BaseViewHolder<FZCollationLesson> createViewHolder(int viewType) {
                return new FZSentenceLessonVH();
            }
        };
        lessonAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View itemView, int position) {
                FZCollationLesson lesson = lessonAdapter.getItem(position);
                if (lesson != null) {
                    // With everything unlocked, any lesson opens. Otherwise positions at or above
                    // detail.free_num show the buy dialog, and lower positions open. For example,
                    // with free_num 3, positions 0 to 2 open and position 3 shows the dialog. This
                    // branch relies on detail having been set by showDetail.
                    if (mPresenter.isAllUnlocked()) {
                        openLesson(lesson.lesson_id, lesson.page);
                    } else if (position >= detail.free_num) {
                        FZCollationDialog dialog = new FZCollationDialog(mActivity);
                        dialog.setBuyMode(true);
                        dialog.setCollationListener(new FZCollationDialog.CollationListener() {
                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm() {
                                // Confirming reloads only if a detail is already loaded, then
                                // closes the dialog.
                                reloadIfDetailLoaded();
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        openLesson(lesson.lesson_id, lesson.page);
                    }
                }
            }
        });
        // Pull-to-refresh is off, so reloads happen only through retry, results or dialog
        // confirmation.
        mRefreshViewCourse.setRefreshEnable(false);
        mRefreshViewCourse.setLayoutManager(new LinearLayoutManager(mActivity));
        mRefreshViewCourse.setAdapter(lessonAdapter);
    }

    @Override
    public void onLoadComplete(boolean hasMore) {
        // Also reached through showList, so both presenter callbacks hide the placeholder and
        // refresh the summary when a book was passed in.
        placeHolderView.hide();
        mRefreshViewCourse.showList(hasMore);
        if(book != null) {
            updateSelectionInfo();
        }
    }
    private void updateSelectionInfo(){
        // Counts every track of each selected page. The time is estimated as three times each
        // track's austart-to-auend span, summed, divided by 60 and truncated. For example, one
        // selected page with tracks of spans 10 and 15 gives count 2 and a total of 75; 75 divided
        // by 60 truncates to 1. An empty or null page list leaves the summary and button
        // unchanged.
        ArrayList<FZCollationData.BookBean.PageBean> bookPage = mPresenter.getBook().book.page;
        ArrayList<FZCollationData.BookBean.PageBean> sentence = new ArrayList<>();
        sentence.clear();
        if(!Utils.isEmpty(bookPage)) {//遍历得到已经选择的数量
            for (int i = 0; i < bookPage.size(); i++) {
                if (bookPage.get(i).isSelect) {
                    sentence.add(bookPage.get(i));
                }
            }
            float studyTimelong=0;
            int count = 0;
            for (int j=0;j<sentence.size();j++){
                count += sentence.get(j).track.size();
                for(int k=0;k<sentence.get(j).track.size();k++) {
                    studyTimelong += (sentence.get(j).track.get(k).track_auend - sentence.get(j).track.get(k).track_austart) * 3.0F;
                }
            }
            int studyTime = (int)(studyTimelong/60);
            // A result of 0 or 1 is shown as 1 minute, so a non-empty selection with short tracks
            // never shows 0.
            if(studyTime<=1){
                mTvsentence.setText("已选择 "+count+" 句，预计 1 分钟完成");
            }else {
                mTvsentence.setText("已选择 "+count+" 句，预计 "+studyTime+" 分钟完成");
            }
            // With no selected page, the text set just above is overwritten with the zero summary
            // and Next is disabled.
            if (sentence.size()>0) {
                mLlNext.setEnabled(true);
                mLlNext.setBackgroundColor(Color.parseColor("#4DD250"));
                mLlNext.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        if (FZUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (!Utils.isEmpty(mPresenter.getLessons())) {
                            FZCollationLesson lesson = lessonAdapter.getItem(0);
                            openLesson(lesson.lesson_id, lesson.page);
                        }
                    }
                });
            } else {
                mTvsentence.setText("已选择  0 句，预计 0 分钟完成");
                mLlNext.setEnabled(false);
                mLlNext.setBackgroundColor(Color.parseColor("#DDDDDD"));
            }
        }
    }

    @Override
    public void showLoading() {
        mRefreshViewCourse.showLoading();
    }

    @Override
    public void hideLoading() {
        // Hiding the loading state shows the list with no further pages.
        mRefreshViewCourse.showList(false);
    }

    @Override
    public void showList(boolean hasMore) {
        onLoadComplete(hasMore);
    }

    @Override
    public void showEmpty() {
        mRefreshViewCourse.showEmpty();
    }

    @Override
    public void showError() {
        showLoadError();
    }

    @Override
    public void showLoadError() {
        // Shows the empty placeholder together with the list's error state.
        placeHolderView.showEmpty();
        mRefreshViewCourse.showError();
    }

    @Override
    public void showDetail(FZCollationDetail detail) {
        this.detail = detail;
        ((FZSentenceActivity) mActivity).showTitle(detail.name);
        FZLogger.debug(TAG, "mCollationDetail.isAdd() == " + this.detail.isAdd());
    }


    @Override
    public void onDownloadClick() {
        if (FZUtils.isNetworkAvailable(mActivity)) {
            if (FZUtils.isWifiConnected(mActivity)) {
                finishWithDownload(true);
            } else {
                showDownloadDialog();
            }
        } else {
            FZToast.showShortToast(mActivity, "当前网络不可用，请检查你的网络设置");
        }
    }

    /**
     * The download event is posted only when a detail exists, but the activity is finished with
     * RESULT_OK in either case.
     */
    private void finishWithDownload(boolean autoDownload) {
        FZCollationDetail collationDetail = mPresenter.getDetail();
        if (collationDetail != null) {
            FZEventDownloadCollation event = new FZEventDownloadCollation(mPresenter.getDetail().id, autoDownload);
            event.book_type = collationDetail.book_type;
            EventBus.getDefault().post(event);
        }
        mActivity.setResult(Activity.RESULT_OK);
        finish();
    }
    private void showDownloadDialog() {
        // In non-buy mode, cancel finishes without an automatic download and confirm finishes with
        // one.
        FZCollationDialog dialog = new FZCollationDialog(mActivity);
        dialog.setBuyMode(false);
        dialog.setCollationListener(new FZCollationDialog.CollationListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                finishWithDownload(false);
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                finishWithDownload(true);
            }
        });
        dialog.show();
    }


    private void openLesson(String lesson_id, int page) {
        // Requires a non-null detail. The RenJiao path passes page minus one, so page 5 becomes 4;
        // the other path starts the view-pager activity with request code 13.
        if (mPresenter.getDetail().isRenJiao()) {
            FZRenJiaoSDK.getInstance().openBook(mActivity, mPresenter.getDetail().getId(), page - 1, mPresenter.getDetail().isBuy(), new FZReadBookOpenListener() {
                @Override
                public void onOpenSuccess() {

                }

                @Override
                public void onOpenError(String msg) {
                    showToast(msg);
                }
            });
        } else {
            startActivityForResult(FZCollationViewPagerActivity.createIntent(mActivity, institutionId, mPresenter.getBook().book,mPresenter.getDetail(), lesson_id, mPresenter.getDetail().free_num,bookId,jumpFrom), 13);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddBook(FZEventCollationBuy event) {
    }
}
