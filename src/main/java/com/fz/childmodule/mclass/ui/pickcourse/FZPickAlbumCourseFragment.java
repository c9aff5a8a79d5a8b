/*
 * Shows one course album as a header (cover, title, collapsible introduction, tags, difficulty,
 * collect and share controls) above a two-column grid of its courses, and lets the user pick
 * courses into the shared selection held by ModuleClassGlobalData. The presenter owns the album
 * and the course list and pushes results back through showCourseAlbum, showList, showEmpty and
 * showAlbumError; this fragment sends taps back to it (collect, uncollect, loadData, subscribe).
 * onCreateView must bind the views first, and showCourseAlbum returns early while they are still
 * null. The next button either opens work publishing or returns RESULT_OK to the calling activity.
 */
package com.fz.childmodule.mclass.ui.pickcourse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZAlbumCourse;
import com.fz.childmodule.mclass.data.bean.FZBuyAlbumInfo;
import com.fz.childmodule.mclass.data.bean.FZCourseAlbum;
import com.fz.childmodule.mclass.ui_institution.FZPublishInsWorkActivity;
import com.fz.childmodule.mclass.vh.FZPickCourseVideoVH;
import com.fz.childmodule.mclass.widget.FZGroupTaskNextView;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javabean.FZHomeWrapperCourse;
import com.fz.lib.childbase.data.javabean.FZShareTextbookActivityExtra;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.vh.FZBaseCourseVideoVH;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.FZBuyAlbumDialog;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

public class FZPickAlbumCourseFragment extends FZBaseFragment<FZPickAlbumCourseContract.Presenter> implements FZPickAlbumCourseContract.View, View.OnClickListener, CommonRecyclerAdapter.OnItemClickListener, FZBaseCourseVideoVH.OnSelectListener {

    public ImageView mImgCollect;
    public ViewGroup mLayoutCollect;
    public TextView mTvCollect;
    public ImageView img_back;
    public ImageView img_back_normal;
    public ImageView img_cover;
    public TextView tv_title;
    public View layout_listen;
    public View line_listen;
    public ImageView img_buy;
    public ImageView img_share_normal;
    public ImageView img_share;
    public ViewGroup layout_album_title;
    public TextView tv_album_title;
    public ImageView img_arrow;
    public TextView tv_introduction;
    public TextView tv_album_tag;
    public RatingBar rb_difficulty;
    public TextView tv_difficulty;
    public TextView tv_strategy_teacher;
    public TextView tv_learn_count;
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsing_toolbar;
    public AppBarLayout appbar;
    public SwipeRefreshRecyclerView refresh_view_course;
    public FZGroupTaskNextView tv_next;
    /**
     * Starts true and is overwritten in showCourseAlbum once an album arrives; kept unchanged if
     * reading the album throws there.
     */
    public boolean isTextbook = true;
    /**
     * Set from the album in showCourseAlbum; the app-bar offset listener only swaps the two share
     * icons when this is true.
     */
    public boolean canShare;

    @Override
    public void onClick(View v) {
        // Collect acts as a toggle that reads the album's current mIsCollected to decide whether
        // to call collect or uncollect.
        if (v == mLayoutCollect) {
            if (mPresenter.getAlbum().mIsCollected) {
                mPresenter.uncollect();
            } else {
                mPresenter.collect();
            }
        } else if (v == img_back || v == img_back_normal) {
            mActivity.finish();
        } else if (v == layout_album_title || v == img_cover) {
            // canExpand stays false until showCourseAlbum finds the introduction ellipsized at two
            // lines, so taps on the title or cover do nothing before then.
            if (!canExpand) {
                return;
            }
            // Switches between the two-line preview and a 100-line limit; the arrow turns 180
            // degrees per tap, so it is back where it started after every second tap.
            if (isExpanded) {
                tv_introduction.setMaxLines(2);
            } else {
                tv_introduction.setMaxLines(100);
            }
            img_arrow.animate().rotationBy(180).setDuration(200).start();
            isExpanded = !isExpanded;
        } else if (v == layout_listen) {
            FZToast.showShortToast(mActivity, "FZStrategyActivity");
        } else if (v == tv_next) {
            // When opened from the fun-album list, next publishes a work for the presenter's
            // institution id instead of returning; with nothing selected the tap is ignored.
            if ("FZFunAlbumListActivity".equals(getJumpFrom())) {
                if (ModuleClassGlobalData.getInstance().selectedVideos.size() > 0) {
                    FZPublishInsWorkActivity.createJump(requireContext(), mPresenter.getInsId(), "FZPickAlbumCourseActivity").jump();
                    trackPageClick("趣备课");
                }
                return;
            }
            // In every other case the picks stay in ModuleClassGlobalData and the activity closes
            // with RESULT_OK.
            trackPageClick("作业添加视频");
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        } else if (v == img_share_normal || v == img_share) {
            // The callback ignores which item was tapped and always opens the share-textbook
            // intent built from shareExtra, which showCourseAlbum fills in.
            ShareDialog shareDialog = new ShareDialog(mActivity, item -> {
                new OriginJump(mActivity, ClassProviderManager.getInstance().mModuleMineProvider.getShareTextbookIntent(mActivity, shareExtra)).jump();
            });
            shareDialog.addItem(ShareDialog.ShareItem.FANS);
            shareDialog.addItem(ShareDialog.ShareItem.FOLLOW);
            shareDialog.show();
        }
    }

    public boolean hasLoaded;//专辑信息是否请求成功
    public boolean listenAllowed;//是否允许显示听讲解了
    public FZShareTextbookActivityExtra shareExtra;
    /**
     * True while the introduction shows its full text; flipped on each accepted tap.
     */
    public boolean isExpanded;
    public boolean canExpand;
    public FZBuyAlbumInfo buyInfo;
    /**
     * Built over the list returned by mPresenter.getDataList(); onItemSelected reads that same
     * presenter list by adapter position.
     */
    public CommonRecyclerAdapter<FZAlbumCourse> adapter;
    public FZBuyAlbumDialog buyAlbumDialog;
    /**
     * Set only when the album pay activity reports RESULT_OK.
     */
    public boolean isPaid;
    public ChildPlaceHolderView placeHolderView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.child_class_fragment_pick_albumcourse, container, false);
        tv_album_title = (TextView) root.findViewById(R.id.tv_album_title);
        img_arrow = (ImageView) root.findViewById(R.id.img_arrow);
        tv_introduction = (TextView) root.findViewById(R.id.tv_introduction);
        tv_title = (TextView) root.findViewById(R.id.tv_title);
        toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        collapsing_toolbar = (CollapsingToolbarLayout) root.findViewById(R.id.collapsing_toolbar);
        appbar = (AppBarLayout) root.findViewById(R.id.appbar);
        refresh_view_course = (SwipeRefreshRecyclerView) root.findViewById(R.id.refresh_view_course);
        tv_difficulty = (TextView) root.findViewById(R.id.tv_difficulty);
        rb_difficulty = (RatingBar) root.findViewById(R.id.rb_difficulty);
        tv_album_tag = (TextView) root.findViewById(R.id.tv_album_tag);
        img_share = (ImageView) root.findViewById(R.id.img_share);
        tv_learn_count = (TextView) root.findViewById(R.id.tv_learn_count);
        line_listen = root.findViewById(R.id.line_listen);
        RelativeLayout layout_title = (RelativeLayout) root.findViewById(R.id.layout_title);
        img_buy = (ImageView) root.findViewById(R.id.img_buy);
        tv_strategy_teacher = (TextView) root.findViewById(R.id.tv_strategy_teacher);
        img_back_normal = (ImageView) root.findViewById(R.id.img_back_normal);
        img_back_normal.setOnClickListener(this);
        layout_album_title = (ViewGroup) root.findViewById(R.id.layout_album_title);
        layout_album_title.setOnClickListener(this);
        layout_listen = root.findViewById(R.id.layout_listen);
        layout_listen.setOnClickListener(this);
        img_back = (ImageView) root.findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        img_cover = (ImageView) root.findViewById(R.id.img_cover);
        img_cover.setOnClickListener(this);
        tv_next = (FZGroupTaskNextView) root.findViewById(R.id.tv_next);
        tv_next.setOnClickListener(this);
        img_share_normal = (ImageView) root.findViewById(R.id.img_share_normal);
        img_share_normal.setOnClickListener(this);
        img_share_normal.setVisibility(View.GONE);

        mLayoutCollect = (ViewGroup) root.findViewById(R.id.mLayoutCollect);
        mLayoutCollect.setOnClickListener(this);
        mImgCollect = (ImageView) root.findViewById(R.id.mImgCollection);
        mTvCollect = (TextView) root.findViewById(R.id.mTvCollection);

        // An active presenter means the picks come pre-made, so the next button's tip is hidden
        // here as in showAutoSelectMode.
        if (mPresenter.isActive()) {
            tv_next.hideTip();
        }

        // A maximum of zero turns picking off: the next button is hidden and each view holder is
        // created with its selectable flag false.
        if (mPresenter.getMaxSize() == 0) {
            tv_next.setVisibility(View.GONE);
        }

        // Pads the toolbar by the status bar height so its content starts below the status bar.
        toolbar.setPadding(0, FZSystemBarUtils.getStatusBarHeight(mActivity), 0, 0);
        ViewGroup.LayoutParams layoutParams = img_cover.getLayoutParams();
        // Keeps the cover at a 375:220 width-to-height ratio with integer maths, e.g. a 1080 px
        // screen gives 1080 * 220 / 375 = 633 px.
        layoutParams.height = FZUtils.getScreenWidth(mActivity) * 220 / 375;
        img_cover.setLayoutParams(layoutParams);

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (collapsing_toolbar != null && toolbar != null) {

                    // The collapsed look starts once the visible collapsing height (height plus
                    // the negative offset) is at most twice the toolbar height, e.g. height 600
                    // and toolbar 150: an offset of -300 leaves 300, not above 300, so the title
                    // shows; -299 leaves 301 and keeps the expanded look.
                    boolean showTitle = verticalOffset + collapsing_toolbar.getHeight() > toolbar.getHeight() * 2
                            ? false : true;

                    if (showTitle) {
                        // On systems that cannot draw dark status icons, the bar is painted black
                        // before dark font is requested.
                        if (!FZSystemBarUtils.canDarkIcons())
                            FZSystemBarUtils.setStatusBarColor(mActivity, Color.BLACK, 0f);
                        FZSystemBarUtils.setStatusBarDarkFont(mActivity);
                        img_back.setVisibility(View.VISIBLE);
                        img_back_normal.setVisibility(View.GONE);

                        if (canShare) {
                            img_share.setVisibility(View.VISIBLE);
                            img_share_normal.setVisibility(View.GONE);
                        }

                    } else {
                        // Expanded state: a transparent status bar with light icons over the
                        // cover, and the light back and share icons.
                        FZSystemBarUtils.setStatusBarColor(mActivity, Color.TRANSPARENT, 0);
                        FZSystemBarUtils.setStatusBarLightFont(mActivity);
                        img_back.setVisibility(View.GONE);
                        img_back_normal.setVisibility(View.VISIBLE);

                        if (canShare) {
                            img_share.setVisibility(View.GONE);
                            img_share_normal.setVisibility(View.VISIBLE);
                        }
                    }
                    // Uses the same threshold as showTitle, so the toolbar title appears exactly
                    // when the collapsed icons do.
                    tv_title.setVisibility(collapsing_toolbar.getHeight() + verticalOffset > toolbar.getHeight() * 2 ? View.GONE : View.VISIBLE);
                }
            }
        });

        adapter = new CommonRecyclerAdapter<FZAlbumCourse>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<FZAlbumCourse> createViewHolder(int index) {
                // Passes this fragment, which implements OnSelectListener, so checkbox toggles
                // reach onItemSelected; the last argument is true only when getMaxSize() is
                // non-zero.
                final FZBaseCourseVideoVH<FZAlbumCourse> holder = new FZPickCourseVideoVH(FZPickAlbumCourseFragment.this, true, mPresenter.getMaxSize() != 0);
                holder.loadSelectableBackground(mActivity);
                return holder;
            }
        };
        adapter.setOnItemClickListener(this);

        // Pull-to-refresh is switched off just below, so onLoadMore, which calls loadData, is the
        // gesture that reaches the presenter here.
        refresh_view_course.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadData();
            }
        });
        refresh_view_course.setRefreshEnable(false);

        refresh_view_course.setLayoutManager(new GridLayoutManager(mActivity, 2));
        refresh_view_course.setAdapter(adapter);

        // The placeholder is white, sits 70 dp below the top and wraps its content; tapping it
        // calls subscribe, which retries the whole load.
        placeHolderView = new ChildPlaceHolderView(mActivity);
        refresh_view_course.setPlaceHolderView(placeHolderView);
        refresh_view_course.getPlaceHolderView().getView().setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) refresh_view_course.getPlaceHolderView().getView().getLayoutParams();
        layoutParams1.topMargin = FZUtils.dpToPx(mActivity, 70);
        layoutParams1.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        refresh_view_course.getPlaceHolderView().getView().setLayoutParams(layoutParams1);
        refresh_view_course.getPlaceHolderView().getView().setOnClickListener(v -> {
            mPresenter.subscribe();
        });

        FZUtils.setOnClickListenerSafe(img_back, this);
        FZUtils.setOnClickListenerSafe(img_back_normal, this);
        FZUtils.setOnClickListenerSafe(layout_album_title, this);
        FZUtils.setOnClickListenerSafe(img_share_normal, this);
        FZUtils.setOnClickListenerSafe(img_share, this);

        img_cover.setOnClickListener(this);

        showVipDialog();
        initBuyDialog();

        return root;
    }

    /**
     * Builds the buy dialog once and sets its buy action. Guest users are stopped at the login
     * check, and nothing happens until showCourseAlbum has filled buyInfo. Both branches open the
     * album pay activity with request code 100; on RESULT_OK they mark the album paid, reload
     * through subscribe and dismiss the dialog.
     */
    private void initBuyDialog() {
        buyAlbumDialog = new FZBuyAlbumDialog(mActivity);
        buyAlbumDialog.onBuyClickListener = v -> {
            if (ClassProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                return;
            }
            if (buyInfo != null) {
                // Read again from the presenter's album at tap time rather than from the field.
                boolean isTextbook = mPresenter.getAlbum().isTextbook();
                // The coupon is attached only when the album carries one that reports it can be
                // used; otherwise the same details are sent without it.
                if (mPresenter.getAlbum().coupon != null && mPresenter.getAlbum().coupon.isCanUse()) {
                    PayDetail payDetail = new PayDetail.Builder(buyInfo.albumId)
                            .setTitle(buyInfo.title)
                            .setDesc("全部集数")
                            .setInstruction("1.购买之后不予退费\\n2.购买后可以在“我”-“我已购买”查看")
                            .setAmount(buyInfo.price)
                            .setDiscount(buyInfo.vipPrice)
                            .setDays(buyInfo.getValidity())
                            .setCoupon(mPresenter.getAlbum().coupon)
                            .setIsTextbook(isTextbook)
                            .build();
                    Intent intent = ClassProviderManager.getInstance().mCommonPayProvider.getAlbumPayActivity(mActivity, payDetail);
                    new OriginJump(mActivity, intent).jumpForResult(getHoldingActivity(), 100, (requestCode, resultCode, data) -> {
                        if (resultCode == Activity.RESULT_OK) {
                            isPaid = true;
                            mPresenter.subscribe();
                            buyAlbumDialog.dismiss();
                        }
                    });
                } else {
                    PayDetail payDetail = new PayDetail.Builder(buyInfo.albumId)
                            .setTitle(buyInfo.title)
                            .setAmount(buyInfo.price)
                            .setDesc("全部集数")
                            .setInstruction("1.购买之后不予退费\\n2.购买后可以在“我”-“我已购买”查看")
                            .setDiscount(buyInfo.vipPrice)
                            .setDays(buyInfo.getValidity())
                            .setIsTextbook(isTextbook)
                            .build();
                    Intent intent = ClassProviderManager.getInstance().mCommonPayProvider.getAlbumPayActivity(mActivity, payDetail);
                    new OriginJump(mActivity, intent).jumpForResult(getHoldingActivity(), 100, (requestCode, resultCode, data) -> {
                        if (resultCode == Activity.RESULT_OK) {
                            isPaid = true;
                            mPresenter.subscribe();
                            buyAlbumDialog.dismiss();
                        }
                    });
                }
            }
        };
    }

    /**
     * 创建非会员查看的dialog
     */
    private void showVipDialog() {
        // Builds a VIP purchase prompt whose confirm opens the VIP pay intent; subscribe runs on
        // any result, without checking resultCode, so the album reloads with the current VIP
        // state.
        new SimpleDialog(mActivity)
                .setMessage("想要观看和配音VIP专辑视频，请购买VIP会员。")
                .setConfirmText("购买")
                .listener = new SimpleDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick(View v) {
                        Intent intent = ClassProviderManager.getInstance().mVipProvider.getVipPayIntent(mActivity,
                                getHoldingActivity().getTrackName(), null, null);
                        getHoldingActivity().startActivityForResult(intent, 100, (requestCode, resultCode, data) -> {
                            mPresenter.subscribe();
                        });
                    }

                    @Override
                    public void onCancelClick(View v) {

                    }
                };
    }

    @Override
    public void onLoaded() {
        // Read in showCourseAlbum together with listenAllowed to decide whether the listen row
        // stays visible.
        hasLoaded = true;
    }

    @Override
    public void onListenAllowed() {
        listenAllowed = true;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A tap on the card body opens the intent from mDubProvider.openCourseSrtPreview for that
        // course's id; it does not change selection.
        FZHomeWrapperCourse course = adapter.getItem(position);
        mActivity.startActivity(ClassProviderManager.getInstance().mDubProvider.openCourseSrtPreview(mActivity, course.getId(), null, null));
    }

    /**
     * The list item has already toggled its own flag; on overflow it is reset to false and the row
     * redrawn, so the global selection never exceeds getMaxSize.
     */
    @Override
    public void onItemSelected(int position, boolean isSelected) {
        FZICourseVideo icourseVideo = mPresenter.getDataList().get(position);
        if (isSelected) {
            // The check runs before adding, e.g. with a maximum of 5 and 5 already picked, the
            // sixth toggle is undone and a toast shows the limit.
            if (ModuleClassGlobalData.getInstance().count() >= mPresenter.getMaxSize()) {
                icourseVideo.setIsSelected(false);
                FZToast.showShortToast(mActivity, "最多只能选择" + mPresenter.getMaxSize() + "个视频!");
            } else {
                ModuleClassGlobalData.getInstance().add(icourseVideo);
                tv_next.refreshText();
            }
            // Redraws only on the select path, where the item flag may have been reset;
            // deselection needs only the global removal and the counter update.
            adapter.notifyItemChanged(position);
        } else {
            ModuleClassGlobalData.getInstance().remove(icourseVideo);
            tv_next.refreshText();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the selection lives in the shared ModuleClassGlobalData, returning to this
        // screen lets the presenter re-mark the items before the grid is redrawn.
        mPresenter.markCoursesSelectable();
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showLoading() {
        // Guards against presenter callbacks that arrive while the list view is not bound.
        if (refresh_view_course != null) {
            refresh_view_course.showLoading();
        }
    }

    @Override
    public void showError() {
        if (refresh_view_course != null) {
            refresh_view_course.showError();
        }
    }

    @Override
    public void showList(boolean requestMore) {
        refresh_view_course.showList(requestMore);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        if (refresh_view_course != null) {
            refresh_view_course.showEmpty();
        }
    }

    @Override
    public void showCourseList() {
        // Delegates to showList without requesting more pages.
        showList(false);
    }

    @Override
    public void showEmptyState() {
        showEmpty();
    }

    @Override
    public void showAlbum(FZCourseAlbum albumInfo) {
        showCourseAlbum(albumInfo);
    }

    /**
     * Picking mode: courses are picked with the next button.
     */
    @Override
    public void showPickMode() {
        tv_next.setVisibility(View.VISIBLE);
    }

    /**
     * Auto-select mode: the picks are made for the user, so the button shows without its tip.
     */
    @Override
    public void showAutoSelectMode() {
        tv_next.setVisibility(View.VISIBLE);
        tv_next.hideTip();
    }

    @Override
    public void showCourseAlbum(FZCourseAlbum strategyCourseAlbum) {
        // Returns early while the views are unbound (img_share_normal null) or when there is no
        // album.
        if (strategyCourseAlbum == null || img_share_normal == null) {
            return;
        }

        if (!TextUtils.isEmpty(strategyCourseAlbum.strate_nickname)) {
            tv_strategy_teacher.setText("讲师：" + strategyCourseAlbum.strate_nickname);
        }

        mLayoutCollect.setVisibility(View.VISIBLE);
        refreshCollectState();

        // Snapshot of the price, VIP price, course count and validity that the buy dialog's pay
        // request reads later.
        buyInfo = new FZBuyAlbumInfo();
        buyInfo.albumId = strategyCourseAlbum.id;
        buyInfo.count = strategyCourseAlbum.course_num;
        buyInfo.price = strategyCourseAlbum.album_price;
        buyInfo.vipPrice = strategyCourseAlbum.album_vip_price;
        buyInfo.title = strategyCourseAlbum.getTitle();
        buyInfo.validity = strategyCourseAlbum.getMonthValidity();

        shareExtra = new FZShareTextbookActivityExtra();
        shareExtra.name = strategyCourseAlbum.getTitle();
        shareExtra.cover = strategyCourseAlbum.getCover();
        shareExtra.id = strategyCourseAlbum.getId();
        shareExtra.isVip = strategyCourseAlbum.isVip();
        // isAlbum is true only for albums that are not strategy albums.
        shareExtra.isAlbum = !strategyCourseAlbum.isStrategy();
        shareExtra.isVisible = strategyCourseAlbum.isDisplay();

        // If either getter throws, the stack trace is printed and both fields keep their previous
        // values.
        try {
            canShare = strategyCourseAlbum.isCanShare();
            isTextbook = strategyCourseAlbum.isTextbook();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both share icons are shown here; the app-bar offset listener then hides one of them
        // according to the collapse state.
        img_share_normal.setVisibility(strategyCourseAlbum.isCanShare() ? View.VISIBLE : View.GONE);
        img_share.setVisibility(strategyCourseAlbum.isCanShare() ? View.VISIBLE : View.GONE);

        if (strategyCourseAlbum.isTextbook()) {
            tv_difficulty.setVisibility(View.GONE);
            rb_difficulty.setVisibility(View.GONE);
        } else {
            tv_difficulty.setVisibility(View.VISIBLE);
            rb_difficulty.setVisibility(View.VISIBLE);
        }

        // The listen row appears only for strategy albums whose if_strate_buy is at least 1 or
        // that report the strategy as bought; a strate_vip_price of 0 or less picks the alternate
        // button image.
        if (strategyCourseAlbum.isStrategy() && (strategyCourseAlbum.if_strate_buy >= 1 || strategyCourseAlbum.isBuyStrategy())) {
            //允许显示听讲解
            line_listen.setVisibility(View.VISIBLE);
            layout_listen.setVisibility(View.VISIBLE);
            tv_learn_count.setText("有" + strategyCourseAlbum.getLearnCount() + "人学习过");

            if (strategyCourseAlbum.strate_vip_price <= 0) {
                img_buy.setImageResource(R.drawable.child_class_guide_button_see2);
            } else {
                img_buy.setImageResource(R.drawable.child_class_guide_button_see);
            }
        }

        strategyCourseAlbum.isMyAlbum();
        tv_album_tag.setVisibility(View.VISIBLE);
        // A paid album takes precedence over a VIP one, so an album that is both gets the paid
        // tag; albums that are neither hide the tag.
        if (strategyCourseAlbum.isNeedBuy()) {
            tv_album_tag.setText("付费专辑");
            tv_album_tag.setBackgroundResource(R.color.c12);
        } else if (strategyCourseAlbum.isVip()) {
            tv_album_tag.setText("VIP专享");
            tv_album_tag.setBackgroundResource(R.color.c11);
        } else {
            tv_album_tag.setVisibility(View.GONE);
        }
        strategyCourseAlbum.isVip();
        strategyCourseAlbum.isNeedBuy();
        strategyCourseAlbum.albumIsBuy();
        // If listening was allowed but the album request has not succeeded, the listen row is
        // hidden again.
        if (!hasLoaded) {
            //没请求成功
            if (listenAllowed)
                layout_listen.setVisibility(View.GONE);
        }
        rb_difficulty.setRating(strategyCourseAlbum.dif_level);
        ChildImageLoader.getInstance().loadImage(mActivity, img_cover, strategyCourseAlbum.getCover());
        tv_title.setText(strategyCourseAlbum.getTitle());
        tv_album_title.setText(strategyCourseAlbum.getTitle());
        tv_introduction.setText(strategyCourseAlbum.description);
        // Measured right after the text is set; the arrow is made INVISIBLE rather than GONE, so
        // it keeps its space in the layout.
        canExpand = FZUtils.isEllipsized(tv_introduction, 2);
        if (canExpand) {
            img_arrow.setVisibility(View.VISIBLE);
        } else {
            img_arrow.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showAlbumError(String msg) {
        // Offline errors show the empty state. Otherwise the error state is shown, the msg
        // argument is not displayed, and the placeholder gets a fixed message with errorImageResId
        // set to 0.
        if (!FZUtils.isNetworkAvailable(mActivity)) {
            showEmpty();
            return;
        }
        if (refresh_view_course != null) {
            showError();
            placeHolderView.errorImageResId = 0;
            placeHolderView.errorText = "该内容正在更新中，即将上架，敬请期待";
        }
    }

    @Override
    public void refreshCollectState() {

        // Both states change the text colour, label, icon visibility and border; the 4 dp left
        // margin is applied only while the collect icon is visible.
        boolean isCollected = mPresenter.getAlbum().mIsCollected;

        mTvCollect.setTextColor(FZUtils.getColor(mActivity, isCollected ? R.color.c4 : R.color.c1));
        mTvCollect.setText(isCollected ? "已收藏" : "收藏");
        mImgCollect.setVisibility(isCollected ? View.GONE : View.VISIBLE);
        mLayoutCollect.setBackgroundResource(isCollected ? R.drawable.child_class_bg_oval_boder_c4_white : R.drawable.child_class_bg_oval_boder_c1_white);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvCollect.getLayoutParams();
        layoutParams.setMargins(isCollected ? 0 : FZUtils.dpToPx(mActivity, 4), 0, 0, 0);
        mTvCollect.setLayoutParams(layoutParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 99 with RESULT_OK reloads the album and closes the buy dialog here.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            mPresenter.subscribe();
            buyAlbumDialog.dismiss();
        }
    }

    /**
     * Sends one fixed click event under the name app_page_click, with pageFrom as the only varying
     * field; any exception is swallowed, so a tracking failure never interrupts the next-button
     * flow.
     */
    public final void trackPageClick(String pageFrom) {
        try {
            final Map<String, Object> params = new HashMap<>();
            params.put("event_type", "点击");
            params.put("page", "布置作业选择视频");
            params.put("page_from", pageFrom);
            params.put("elements_type", "按钮");
            params.put("elements_content", "确认布置");
            ClassProviderManager.getInstance().mTrackProvider.track("app_page_click", params);
        } catch (Exception ex) {

        }
    }

}
