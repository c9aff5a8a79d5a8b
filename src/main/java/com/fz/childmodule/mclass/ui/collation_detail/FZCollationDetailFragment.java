/*
 * Shows the detail page for one click-read textbook: a collapsing header with cover, title and
 * introduction, and a list of lessons that uses the presenter's lesson list directly. Presenter
 * callbacks switch the placeholder, list and download-progress states. Lesson clicks either open
 * the lesson (through the RenJiao SDK or the click-read home screen), start the common pay screen
 * with request code 1, or show a dialog. A RESULT_OK from that pay screen reloads the detail. The
 * EventBus subscription and the singleton SDK pay listener are both set in onCreateView and
 * released in onDestroyView, so each pair must stay together.
 */
package com.fz.childmodule.mclass.ui.collation_detail;

import com.fz.childmodule.mclass.data.bean.FZMaterialDetail;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.google.gson.Gson;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.eventbus.FZEventCollationBuy;
import com.fz.childmodule.mclass.data.eventbus.FZEventDownloadCollation;
import com.fz.childmodule.mclass.third.renjiao.FZReadBookOpenListener;
import com.fz.childmodule.mclass.third.renjiao.FZReadBookPayListener;
import com.fz.childmodule.mclass.third.renjiao.FZReadBookSyncOrderListener;
import com.fz.childmodule.mclass.third.renjiao.FZRenJiaoSDK;
import com.fz.childmodule.mclass.ui.collation_home.FZCollationHomeActivity;
import com.fz.childmodule.mclass.widget.FZCollationDialog;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the contract View; every state change comes from presenter callbacks, and the fragment
 * mostly forwards user actions back to the presenter.
 */
public class FZCollationDetailFragment extends FZBaseFragment<FZCollationDetailContract.Presenter>
        implements FZCollationDetailContract.View {

    @BindView(R2.id.img_cover)
    ImageView mImgCover;
    @BindView(R2.id.tv_album_tag)
    TextView mTvAlbumTag;
    @BindView(R2.id.tv_album_title)
    TextView mTvAlbumTitle;
    @BindView(R2.id.tv_introduction)
    TextView mTvIntroduction;
    @BindView(R2.id.layout_album_title)
    LinearLayout mLayoutAlbumTitle;
    @BindView(R2.id.img_back)
    ImageView mImgBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.layout_title)
    RelativeLayout mLayoutTitle;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R2.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R2.id.refresh_view_course)
    SwipeRefreshRecyclerView mRefreshViewCourse;
    @BindView(R2.id.img_back_normal)
    ImageView mImgBackNormal;
    @BindView(R2.id.tv_add_download)
    TextView mTvAddDownload;
    /**
     * Holds the binding from the second ButterKnife.bind call; onDestroyView unbinds through it.
     */
    Unbinder unbinder;

    private String institutionId;
    private ChildPlaceHolderView placeHolderView;
    /**
     * Wraps the presenter's own lesson list, so refreshLessons only needs to notify the adapter
     * after the presenter edits that list.
     */
    private CommonRecyclerAdapter<FZCollationLesson> adapter;
    /**
     * Created lazily by the first download-progress callback and reused for later progress,
     * failure and completion callbacks.
     */
    private WaitDialog waitDialog;
    /**
     * Set only by showDetail; the lesson click handler reads free_num from it and passes it to
     * startPay.
     */
    private FZCollationDetail detail;

    /**
     * The "institution_id" key must match the one read back in onCreateView.
     */
    public static FZCollationDetailFragment newInstance(String institutionId) {
        Bundle bundle = new Bundle();
        bundle.putString("institution_id", institutionId);
        FZCollationDetailFragment fragment = new FZCollationDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_class_fz_fragment_collation_detail, container, false);
        ButterKnife.bind(this, view);
        institutionId = getArguments().getString("institution_id");
        placeHolderView = new ChildPlaceHolderView(mActivity);
        // The placeholder's retry reruns presenter.subscribe, and the page starts in the error
        // state until a presenter callback moves it to loading, list or empty.
        placeHolderView.setEmptyText("暂无数据，点击重试");
        placeHolderView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.subscribe();
            }
        });
        mRefreshViewCourse.setPlaceHolderView(placeHolderView);
        placeHolderView.showError();

        unbinder = ButterKnife.bind(this, view);
        // Pads the toolbar by the status bar height so its content sits below the status bar
        // instead of under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mToolbar.setPadding(0, FZSystemBarUtils.getStatusBarHeight(mActivity), 0, 0);
        }

        ViewGroup.LayoutParams params = mImgCover.getLayoutParams();
        // Keeps the cover at a 375:220 width-to-height ratio; on a 1080 px wide screen the height
        // is 1080 * 220 / 375 = 633.6, truncated to 633 px.
        params.height = (int) (FZUtils.getScreenWidth(mActivity) * 220F / 375);
        mImgCover.setLayoutParams(params);

        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero or negative, so the sum is the header height still
                // visible; e.g. collapsing height 600 and toolbar 150 count as hidden once the
                // offset reaches -300 (600 - 300 <= 300).
                boolean mIsHide = mCollapsingToolbar.getHeight() + verticalOffset <= mToolbar.getHeight() * 2;
                if (mIsHide) {
                    // Where dark status-bar icons cannot be drawn, the bar is painted black
                    // instead of staying transparent before the dark-font request.
                    if (!FZSystemBarUtils.canDarkIcons()) {
                        FZSystemBarUtils.setStatusBarColor(mActivity, Color.BLACK, 0);
                    }
                    FZSystemBarUtils.setStatusBarDarkFont(mActivity);
                    // The collapsed state swaps to the dark back icon and dark title; the expanded
                    // branch restores the light versions over the cover.
                    mImgBack.setVisibility(View.VISIBLE);
                    mImgBackNormal.setVisibility(View.GONE);
                    mTvTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.c3));
                } else {
                    FZSystemBarUtils.setStatusBarColor(mActivity, Color.TRANSPARENT, 0);
                    FZSystemBarUtils.setStatusBarLightFont(mActivity);
                    mImgBack.setVisibility(View.GONE);
                    mImgBackNormal.setVisibility(View.VISIBLE);
                    mTvTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                }
            }
        });
        initAdapter();
        EventBus.getDefault().register(this);

        // The SDK calls onPay when a reader inside the book hits paid content: if the detail
        // already counts as bought, the order is synced for the current user's uid; otherwise the
        // pay screen opens.
        FZRenJiaoSDK.getInstance().setPayListener(new FZReadBookPayListener() {
            @Override
            public void onPay(String s) {
                if (mPresenter.getCollationDetail().isBuy()) {
                    showWaitingDialog("正在同步订单信息!");
                    FZRenJiaoSDK.getInstance().syncOrder("" + ClassProviderManager.getInstance().getUser().uid, new FZReadBookSyncOrderListener() {
                        @Override
                        public void onSuccess() {
                            cancelWaitingDialog();
                            showToast("订单同步成功,请重新查看教材!");
                        }

                        @Override
                        public void onError(String s) {
                            cancelWaitingDialog();
                            showToast("订单同步失败,请检查网络!");
                        }
                    });
                } else {
                    startPay(mPresenter.getCollationDetail());
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the singleton SDK listener so it no longer calls back into a fragment whose views
        // are gone.
        FZRenJiaoSDK.getInstance().setPayListener(null);
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R2.id.img_back, R2.id.img_back_normal, R2.id.tv_add_download})
    public void onViewClicked(View view) {
        // The ids compared come from R, while the bindings use R2; both name the same three views.
        if (view.getId() == R.id.img_back || view.getId() == R.id.img_back_normal) {
            finish();
        } else if (view.getId() == R.id.tv_add_download) {
            requestDownload();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one startPay uses, so only a completed purchase from that screen
        // reloads the detail.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            refreshAfterPurchase();
        }
    }

    private void refreshAfterPurchase() {
        mPresenter.loadDetail();
    }

    private void requestDownload() {
        // Reloads only when a detail has already been loaded; before that, the tap does nothing.
        if (mPresenter.getCollationDetail() != null) {
            mPresenter.loadDetail();
        }
    }

    private void startPay(FZCollationDetail detail) {
        // Maps the detail onto the pay request: id, name, price, vip_price as the discount and
        // buy_days passed as a string.
        PayDetail payDetail = new PayDetail.Builder(detail.id)
                .setTitle(detail.name)
                .setAmount(detail.price)
                .setInstruction("1.购买之后不予退费\\n2.购买后可以在“我”-“我已购买”查看")
                .setDesc(detail.description)
                .setCoverResId(R.drawable.child_class_img_jiaocai)
                .setDiscount(detail.vip_price)
                .setDays("" + detail.buy_days)
                .build();
        // The result comes back to onActivityResult with request code 1; the other two arguments
        // are passed to the pay provider unchanged.
        startActivityForResult(ClassProviderManager.getInstance().mCommonPayProvider.getCommonPayActivity(
                mActivity,
                payDetail,
                5,
                "点读教材详情"),
                1);
    }

    private void initAdapter() {
        // Each row uses FZCollationLessonVH; items come straight from the presenter's list.
        adapter = new CommonRecyclerAdapter<FZCollationLesson>(((FZCollationDetailContract.Presenter) mPresenter).getLessons()) {
            @Override
            public BaseViewHolder<FZCollationLesson> createViewHolder(int viewType) {
                return new FZCollationLessonVH();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                final FZCollationLesson lesson = adapter.getItem(position);
                if (null != lesson) {
                    // When purchased, free or unlocked lessons open and locked ones go to payment.
                    // When not purchased, positions below detail.free_num open (with free_num 3,
                    // rows 0 to 2), locked rows from there on go to payment, and unlocked ones
                    // show a buy dialog.
                    if (mPresenter.isPurchased()) {
                        // 免费课程直接阅读，锁定的课程需要购买
                        if (lesson.isFree) {
                            openLesson(lesson.lesson_id, lesson.page);
                        } else if (lesson.isLock) {
                            startPay(detail);
                        } else {
                            openLesson(lesson.lesson_id, lesson.page);
                        }
                    } else {
                        if (position >= detail.free_num) {
                            if (lesson.isLock) {
                                startPay(detail);
                            } else {
                                final FZCollationDialog dialog = new FZCollationDialog(mActivity);
                                dialog.setBuyVisible(true);
                                dialog.setListener(new FZCollationDialog.CollationListener() {
                                    @Override
                                    public void onCancel() {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onConfirm() {
                                        // Confirming the dialog reuses the add-download path,
                                        // which reloads the detail when one is loaded.
                                        requestDownload();
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        } else {
                            openLesson(lesson.lesson_id, lesson.page);
                        }
                    }
                }
            }
        });
        // Pull-to-refresh is turned off; reloads come only from retry, purchase results and
        // download requests.
        mRefreshViewCourse.setRefreshEnable(false);
        mRefreshViewCourse.setLayoutManager(new LinearLayoutManager(mActivity));
        mRefreshViewCourse.setAdapter(adapter);
    }

    @Override
    public void setRefreshing(boolean refresh) {
        // Shows the loading placeholder whatever the flag is; only the list view's own spinner
        // follows refresh.
        placeHolderView.showLoading();
        mRefreshViewCourse.setRefreshing(refresh);
    }

    @Override
    public void finishLoadMore() {
        mRefreshViewCourse.showLoadMoreState(true);
    }

    @Override
    public void showLoadMoreEnd() {
        mRefreshViewCourse.showLoadMoreState(false);
    }

    @Override
    public void showLoading() {
        placeHolderView.showLoading();
        mRefreshViewCourse.showLoading();
    }

    @Override
    public void showList(boolean hasMore) {
        placeHolderView.hide();
        mRefreshViewCourse.showList(hasMore);
    }

    @Override
    public void refreshLessons() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDownloadError() {
        showToast("下载失败");
    }

    @Override
    public void showError() {
        placeHolderView.showError();
        mRefreshViewCourse.showError();
    }

    @Override
    public void showDetail(FZCollationDetail detail) {
        // Keeps the detail for click handling, then fills the header; the add-download button is
        // hidden once the book has already been added.
        this.detail = detail;

        ChildImageLoader.getInstance().loadImage(mActivity, mImgCover, detail.pic);

        mTvTitle.setText(detail.name);
        mTvIntroduction.setText(detail.description + "");

        mTvAlbumTitle.setText(detail.name);
        FZLogger.debug(TAG, "mCollationDetail.isAdd() == " + this.detail.isAdd());
        mTvAddDownload.setVisibility(this.detail.isAdd() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        // An empty result starts the download flow: on Wi-Fi the download event is sent at once,
        // on other networks the user is asked first, and with no network only a toast is shown.
        if (FZUtils.isNetworkAvailable(mActivity)) {
            // 网络可用的时候开始下载流程
            if (FZUtils.isWifiConnected(mActivity)) {
                // 教材加入下载
                sendDownloadEventAndFinish(true);
            } else {
                // 弹窗询问用户
                showDownloadConfirmDialog();
            }
        } else {
            FZToast.showShortToast(mActivity, "当前网络不可用，请检查你的网络设置");
        }
    }

    @Override
    public void showLessonCount(int currentCount) {
        // currentCount is shown as a percentage in one reused dialog, and the dialog is shown only
        // if it is not already visible, so repeated progress calls just update the text.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(mActivity);
        }
        waitDialog.setMessage("点读书本下载" + (currentCount) + "%");
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    @Override
    public void showBuyButton() {
        // Treats this callback as a download failure: it dismisses progress, shows a toast and
        // closes the page.
        if (null != waitDialog) {
            waitDialog.dismiss();
        }
        FZToast.showShortToast(mActivity, "点读书本下载失败");
        finish();

    }

    @Override
    public void showContent() {
        if (null != waitDialog) {
            waitDialog.dismiss();
        }
        FZToast.showShortToast(mActivity, "教材下载完成");
    }

    /**
     * 1. 发送下载命令
     * 2. 调用本类的finish
     */
    private void sendDownloadEventAndFinish(boolean isWifi) {
        // Posts the book id, the Wi-Fi flag and book_type for a download handler elsewhere;
        // RESULT_OK and finish happen even when no detail is loaded.
        FZCollationDetail collationDetail = mPresenter.getCollationDetail();
        if (collationDetail != null) {
            FZEventDownloadCollation eventDownloadCollation = new FZEventDownloadCollation(mPresenter.getCollationDetail().id, isWifi);
            eventDownloadCollation.book_type = collationDetail.book_type;
            EventBus.getDefault().post(eventDownloadCollation);
        }
        mActivity.setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * 询问用户是否可以因为网络问题
     * 提示用户
     */
    private void showDownloadConfirmDialog() {
        // Buy is hidden here; cancelling sends the download with the Wi-Fi flag false and
        // confirming sends it true, and both close the page.
        final FZCollationDialog dialog = new FZCollationDialog(mActivity);
        dialog.setBuyVisible(false);
        dialog.setListener(new FZCollationDialog.CollationListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                sendDownloadEventAndFinish(false);
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                sendDownloadEventAndFinish(true);
            }
        });
        dialog.show();
    }

    private void openLesson(String lessonId, int page) {
        // RenJiao books open in the SDK with the page reduced by one (lesson page 1 becomes 0) and
        // the bought flag; only errors are reported, as a toast.
        if (mPresenter.getCollationDetail().isRenJiao()) {
            FZRenJiaoSDK.getInstance().openBook(mActivity, mPresenter.getCollationDetail().getId(), page - 1
                    , mPresenter.getCollationDetail().isBuy(), new FZReadBookOpenListener() {
                        @Override
                        public void onOpenSuccess() {
                        }

                        @Override
                        public void onOpenError(String s) {
                            showToast(s);
                        }
                    });
        } else {
            // The click-read home reads the same book file and detail in its own types.
            Gson gson = new Gson();
            // The JSON round trip copies fields by matching names into the home screen's bean
            // types; fields without a match in those types are dropped.
            startActivity(FZCollationHomeActivity.createIntent(mActivity,
                    gson.fromJson(gson.toJson(mPresenter.getCollationData().book), FZMaterialJsonData.BookBean.class),
                    gson.fromJson(gson.toJson(mPresenter.getCollationDetail()), FZMaterialDetail.class),
                    lessonId,
                    mPresenter.getCollationDetail().free_num));
        }
    }

    /**
     * Delivered on the main thread; a buy request from elsewhere opens the pay screen only once a
     * detail is loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddBook(FZEventCollationBuy event) {
        if (mPresenter != null && mPresenter.getCollationDetail() != null) {
            startPay(mPresenter.getCollationDetail());
        }
    }
}
