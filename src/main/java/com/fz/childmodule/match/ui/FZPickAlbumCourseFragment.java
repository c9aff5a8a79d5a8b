/*
 * Shows one album's course videos in a two-column grid under a collapsible cover header, lets the
 * user pick videos into the shared FZPickVideoHelper up to a limit from the presenter, and decides
 * whether tapping a course opens its preview, the buy dialog or the VIP dialog. The presenter
 * drives the screen: it owns the list the adapter draws, and it calls the show methods and
 * bindAlbum. bindAlbum fills buyInfo, shareExtra and the flags that onItemClick, the share dialog
 * and the header offset listener read later. onCreateView must have run with a presenter set,
 * because it creates every view, the adapter and both dialogs. Buying through either purchase path
 * sets albumBought and reloads the album through subscribe.
 */
package com.fz.childmodule.match.ui;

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
import com.fz.childmodule.match.MatchProviderManager;
import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javabean.FZBuyAlbumInfo;
import com.fz.childmodule.match.data.javabean.FZCourseAlbum;
import com.fz.childmodule.match.ui.contract.FZPickAlbumCourseContract;
import com.fz.childmodule.match.utils.FZPickVideoHelper;
import com.fz.childmodule.match.vh.FZCourseVideoVH;
import com.fz.childmodule.match.widget.FZGroupTaskNextView;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javabean.FZCourse;
import com.fz.lib.childbase.data.javabean.FZHomeWrapperCourse;
import com.fz.lib.childbase.data.javabean.FZShareTextbookActivityExtra;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.vh.FZBaseCourseVideoVH;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.FZBuyAlbumDialog;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.milo.rxactivitylib.ActivityOnResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZPickAlbumCourseFragment extends FZBaseFragment<FZPickAlbumCourseContract.Presenter>
        implements FZPickAlbumCourseContract.View, View.OnClickListener,
        CommonRecyclerAdapter.OnItemClickListener, FZBaseCourseVideoVH.OnSelectListener {

    /**
     * Only isTextbook starts as true; every other flag starts false. canShare, isTextbook and
     * canExpandDesc are set by bindAlbum, and listenDisabled and courseListLoaded are set by the
     * presenter through the mark methods.
     */
    public boolean descExpanded, isVip, needBuy, albumBought, canExpandDesc, listenDisabled, canShare, courseListLoaded, isTextbook = true;
    /**
     * Snapshot of the album's price data built in bindAlbum; the buy dialog's button does nothing
     * while this is still null.
     */
    public FZBuyAlbumInfo buyInfo;
    public SimpleDialog vipDialog;
    public FZBuyAlbumDialog buyDialog;
    /**
     * Backed directly by the presenter's data list, so every change the presenter makes must be
     * followed by a notify call here to reach the grid.
     */
    public CommonRecyclerAdapter<FZICourseVideo> courseAdapter;
    /**
     * Built in bindAlbum and passed unchanged to the textbook share screen by every share item.
     */
    public FZShareTextbookActivityExtra shareExtra;

    // view
    public TextView titleView;
    public TextView introView;
    public TextView albumTitleView;
    public ImageView arrowImage;
    public ImageView coverImage;
    public ImageView buyImage;
    public AppBarLayout appBar;
    public Toolbar toolbar;
    public ImageView shareImage;
    public ImageView shareNormalImage;
    public ImageView backImage;
    public ImageView backNormalImage;
    public CollapsingToolbarLayout collapsingToolbar;
    public SwipeRefreshRecyclerView refreshView;
    public ViewGroup albumTitleLayout;
    public FZGroupTaskNextView nextTaskView;
    public ChildPlaceHolderView placeHolderView;
    public TextView difficultyText;
    public RatingBar difficultyBar;
    public TextView albumTagText;
    public TextView strategyTeacherText;
    public TextView collectionText;
    public View listenLayout;
    public View listen_line;
    public ImageView collectionImage;
    public ViewGroup collectLayout;
    public TextView learnCountText;

    @Override
    public void markListenDisabled() {
        // bindAlbum reads this only while courseListLoaded is still false, to hide the listen row.
        listenDisabled = true;
    }

    @Override
    public void markCourseListLoaded() {
        courseListLoaded = true;
    }

    public static FZPickAlbumCourseFragment newInstance() {
        return new FZPickAlbumCourseFragment();
    }

    /** Picking for a task: the next-step bar shows how many videos are picked. */
    @Override
    public void showSelectMode() {
        nextTaskView.setVisibility(View.VISIBLE);
        nextTaskView.refreshButton();
    }

    /** A cached album is only browsed: it can be neither collected nor picked from. */
    @Override
    public void showCacheMode() {
        collectLayout.setVisibility(View.GONE);
        nextTaskView.setVisibility(View.GONE);
    }

    @Override
    public String getTrialTitle() {
        return "免费试听";
    }

    @Override
    public void onItemSelected(int position, boolean isSelect) {
        // The position indexes the presenter's list, which is the same list the adapter shows.
        FZICourseVideo video = mPresenter.getDataList().get(position);
        if (isSelect) {
            int maxVideoNumber = mPresenter.getMaxCount();
            // The picked count lives in the shared helper, not here. With a limit of 3 and 3
            // already picked, a fourth pick has its flag cleared and a toast shown, and the helper
            // is left unchanged. Because the check is >=, a limit of 0 rejects every pick.
            if (FZPickVideoHelper.getInstance().videos.size() >= maxVideoNumber) {
                video.setIsSelected(false);
                FZToast.showShortToast(mActivity, "最多只能选择" + maxVideoNumber + "个视频!");
            } else {
                FZPickVideoHelper.getInstance().videos.add(video);
                nextTaskView.refreshButton();
            }
            // Redraws the row either way, so it shows either the accepted pick or the flag that
            // was reset above.
            courseAdapter.notifyItemChanged(position);
        } else {
            FZPickVideoHelper.getInstance().removeVideo(video);
            nextTaskView.refreshButton();
        }
    }

    @Override
    public void refreshCollectState() {
        FZCourseAlbum album = mPresenter.getAlbum();
        // Needs the presenter's album to be non-null; bindAlbum calls this after the album has
        // loaded.
        boolean isCollect = album.mIsCollected;
        collectionText.setTextColor(FZUtils.getColor(mActivity, isCollect ? R.color.c4 : R.color.c1));
        collectionText.setText(isCollect ? "已收藏" : "收藏");
        collectionImage.setVisibility(isCollect ? View.GONE : View.VISIBLE);
        collectLayout.setBackgroundResource(isCollect ?
                R.drawable.module_match_bg_oval_boder_c4_white :
                R.drawable.module_match_bg_oval_boder_c1_white
        );
        // The cast needs collectionText to sit in a LinearLayout. The 4dp left margin separates
        // the text from the icon, and it drops to 0 when the icon is hidden in the collected
        // state.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) collectionText.getLayoutParams();
        layoutParams.setMargins(isCollect ? 0 : FZUtils.dpToPx(mActivity, 4), 0, 0, 0);
        collectionText.setLayoutParams(layoutParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 99. On RESULT_OK it marks the album bought, reloads through
        // subscribe and closes the buy dialog. The pay screen opened by the buy dialog uses
        // request 100 and a callback that does the same three steps.
        if (requestCode == 99) {
            if (resultCode == Activity.RESULT_OK) {
                albumBought = true;
                mPresenter.subscribe();
                buyDialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Branches on the identity of the clicked view; each branch matches views wired to this
        // listener in onCreateView.
        if (v == collectLayout) {
            if (mPresenter.getAlbum().mIsCollected) {
                mPresenter.uncollect();
            } else {
                mPresenter.collect();
            }
        } else if (v == backImage || v == backNormalImage) {
            mActivity.finish();
        } else if (v == albumTitleLayout || v == coverImage) {
            // canExpandDesc is computed in bindAlbum, so before any album is bound, taps on the
            // header and cover do nothing.
            if (canExpandDesc) {
                if (descExpanded) {
                    introView.setMaxLines(2);
                } else {
                    // 100 lines serves as an unlimited height. Each toggle rotates the arrow a
                    // further 180 degrees, so it points one way when collapsed and the other when
                    // expanded.
                    introView.setMaxLines(100);
                }
                arrowImage.animate().rotationBy(180).setDuration(200).start();
                descExpanded = !descExpanded;
            }
        } else if (v == listenLayout) {
            // The listen row only shows a toast here.
            FZToast.showShortToast(mActivity, "FZStrategyActivity");
        } else if (v == nextTaskView) {
            // Finishes with RESULT_OK so the caller can read the picked videos, which stay in
            // FZPickVideoHelper after this screen closes.
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        } else if (v == shareNormalImage || v == shareImage) {
            // The dialog gets two items added and is then shown. Every share item opens the
            // same textbook share screen with shareExtra, which stays null until bindAlbum runs.
            ShareDialog dialog = new ShareDialog(mActivity, new ShareDialog.ShareListener() {
                @Override
                public void onShare(ShareDialog.ShareItem item) {
                    Intent intent = MatchProviderManager.getInstance().mModuleMineProvider.getShareTextbookIntent(mActivity, shareExtra);
                    new OriginJump(mActivity, intent).jump();
                }
            });
            dialog.addItem(ShareDialog.ShareItem.FANS);
            dialog.addItem(ShareDialog.ShareItem.FOLLOW);
            dialog.show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_match_fragment_pick_albumcourse, container, false);
        // Without a presenter, the bare layout is returned and every view field stays null.
        // Methods such as showEmpty and bindAlbum check those fields for null before they use
        // them.
        if (mPresenter == null) return view;

        // views
        albumTitleView = view.findViewById(R.id.tv_album_title);
        arrowImage = view.findViewById(R.id.img_arrow);
        introView = view.findViewById(R.id.tv_introduction);
        titleView = view.findViewById(R.id.tv_title);
        toolbar = view.findViewById(R.id.toolbar);
        collapsingToolbar = view.findViewById(R.id.collapsing_toolbar);
        appBar = view.findViewById(R.id.appbar);
        refreshView = view.findViewById(R.id.refresh_view_course);
        difficultyText = view.findViewById(R.id.tv_difficulty);
        difficultyBar = view.findViewById(R.id.rb_difficulty);
        albumTagText = view.findViewById(R.id.tv_album_tag);
        shareImage = view.findViewById(R.id.img_share);
        learnCountText = view.findViewById(R.id.tv_learn_count);
        listen_line = view.findViewById(R.id.line_listen);
        RelativeLayout h_layout = view.findViewById(R.id.layout_title);
        buyImage = view.findViewById(R.id.img_buy);
        strategyTeacherText = view.findViewById(R.id.tv_strategy_teacher);

        backNormalImage = view.findViewById(R.id.img_back_normal);
        backNormalImage.setOnClickListener(this);

        albumTitleLayout = view.findViewById(R.id.layout_album_title);
        albumTitleLayout.setOnClickListener(this);

        listenLayout = view.findViewById(R.id.layout_listen);
        listenLayout.setOnClickListener(this);

        backImage = view.findViewById(R.id.img_back);
        backImage.setOnClickListener(this);

        coverImage = view.findViewById(R.id.img_cover);
        coverImage.setOnClickListener(this);

        nextTaskView = view.findViewById(R.id.tv_next);
        nextTaskView.setOnClickListener(this);

        shareNormalImage = view.findViewById(R.id.img_share_normal);
        shareNormalImage.setOnClickListener(this);
        // Starts hidden; bindAlbum shows it only when the album can be shared.
        shareNormalImage.setVisibility(View.GONE);

        collectLayout = view.findViewById(R.id.mLayoutCollect);
        collectLayout.setOnClickListener(this);

        collectionImage = view.findViewById(R.id.mImgCollection);

        collectionText = view.findViewById(R.id.mTvCollection);


        // Top padding equal to the status bar height keeps the toolbar's content below the status
        // bar, which draws over the header.
        toolbar.setPadding(0, FZSystemBarUtils.getStatusBarHeight(mActivity), 0, 0);

        ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
        // The cover is 220/375 of the screen width tall, using integer math. On a 1080px-wide
        // screen, 1080*220/375 = 633px.
        layoutParams.height = FZUtils.getScreenWidth(mActivity) * 220 / 375;
        coverImage.setLayoutParams(layoutParams);

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                if (collapsingToolbar == null || toolbar == null) return;
                // The bar counts as collapsed when its visible height (height plus the negative
                // offset) is at most twice the toolbar height. With a 600px bar and a 150px
                // toolbar, an offset of -300 gives 300 <= 300 and counts as collapsed, while -299
                // gives 301 and does not.
                boolean isCollapsed = collapsingToolbar.getHeight() + offset <= toolbar.getHeight() * 2;
                if (isCollapsed) {
                    // When collapsed, the status bar gets dark icons. On devices where
                    // canDarkIcons is false, the bar color is first set to 0xFF000000.
                    if (!FZSystemBarUtils.canDarkIcons()) {
                        FZSystemBarUtils.setStatusBarColor(mActivity, 0xFF000000, 0);
                    }
                    FZSystemBarUtils.setStatusBarDarkFont(mActivity);
                    backImage.setVisibility(View.VISIBLE);
                    backNormalImage.setVisibility(View.GONE);
                    if (isTextbook) {

                    }
                    // The share icons are swapped only when sharing is allowed; otherwise both
                    // stay GONE, as bindAlbum left them.
                    if (canShare) {
                        shareImage.setVisibility(View.VISIBLE);
                        shareNormalImage.setVisibility(View.GONE);
                    }
                } else {
                    // When expanded, the status bar gets color 0 and light icons over the cover,
                    // and the plain back and share buttons are shown.
                    FZSystemBarUtils.setStatusBarColor(mActivity, 0, 0);
                    FZSystemBarUtils.setStatusBarLightFont(mActivity);
                    backImage.setVisibility(View.GONE);
                    backNormalImage.setVisibility(View.VISIBLE);
                    if (isTextbook) {

                    }
                    if (canShare) {
                        shareImage.setVisibility(View.GONE);
                        shareNormalImage.setVisibility(View.VISIBLE);
                    }
                }
                // The toolbar title appears only when collapsed, since the expanded header already
                // shows albumTitleView.
                titleView.setVisibility(isCollapsed ? View.VISIBLE : View.GONE);
            }
        });

        courseAdapter = new CommonRecyclerAdapter<FZICourseVideo>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                // Each holder gets this fragment as its select listener, which is how checkbox
                // changes reach onItemSelected.
                FZBaseCourseVideoVH<FZICourseVideo> vh = new FZCourseVideoVH(FZPickAlbumCourseFragment.this);
                vh.loadSelectableBackground(mActivity);
                return vh;
            }
        };

        courseAdapter.setOnItemClickListener(this);
        refreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadData();
            }
        });
        // Pull-to-refresh is off, so data is fetched only by load-more, a tap on the placeholder,
        // or a subscribe call.
        refreshView.setRefreshEnable(false);

        refreshView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        refreshView.setAdapter(courseAdapter);
        placeHolderView = new ChildPlaceHolderView(mActivity);
        refreshView.setPlaceHolderView(placeHolderView);
        refreshView.getPlaceHolderView().getView().setBackgroundColor(Color.WHITE);
        // The cast needs the placeholder's parent to be a RelativeLayout. The placeholder is
        // pinned to the top, 70dp down, at content height, and stays white.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) refreshView.getPlaceHolderView().getView().getLayoutParams();
        layoutParams1.topMargin = FZUtils.dpToPx(mActivity, 70);
        layoutParams1.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        refreshView.getPlaceHolderView().getView().setLayoutParams(layoutParams1);
        refreshView.getPlaceHolderView().getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty or error placeholder reloads the whole album through
                // subscribe.
                mPresenter.subscribe();
            }
        });

        // These listeners are set again for views that already have this listener.
        FZUtils.setOnClickListenerSafe(backImage, this);
        FZUtils.setOnClickListenerSafe(backNormalImage, this);
        FZUtils.setOnClickListenerSafe(albumTitleLayout, this);
        FZUtils.setOnClickListenerSafe(shareNormalImage, this);
        FZUtils.setOnClickListenerSafe(shareImage, this);

        coverImage.setOnClickListener(this);

        // The dialogs are built only here, so the click and result handlers that show or dismiss
        // them rely on onCreateView having run fully.
        initVipDialog();
        initBuyDialog();

        return view;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Each item is cast to FZCourse, so every entry in the presenter's list must be one.
        // Whether the item is free is read once and used by both gates below.
        boolean isFree = ((FZCourse) courseAdapter.getItem(position)).isFree();
        // The gates run in order: purchase, then VIP, then open. For a paid album that is not
        // bought, tapping a non-free course shows the buy dialog. A free course skips this gate.
        if (needBuy && !albumBought && !isFree) {
            FZCourse course = (FZCourse) courseAdapter.getItem(position);
            if (null != course) {
                if (course.isFree()) {
                    MatchProviderManager.getInstance().mDubProvider.startCourseSrtPreviewActivity(course.getId(), null);
                } else {
                    buyDialog.show();
                }
            }
            return;
        }

        // Second gate: a non-VIP user tapping a non-free course in a VIP album gets the VIP
        // dialog. A free course passes even then.
        if (!MatchProviderManager.getInstance().getUser().isVip() && isVip && !isFree) {
            vipDialog.show();
            return;
        }

        FZHomeWrapperCourse homeWrapperCourse = (FZCourse) courseAdapter.getItem(position);
        if (null != homeWrapperCourse) {
            // The presenter is told about the click before the preview screen is started.
            mPresenter.onCourseClick();
            MatchProviderManager.getInstance().mDubProvider.startCourseSrtPreviewActivity(homeWrapperCourse.getId(), null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, selection flags are refreshed from the presenter and the
        // whole grid is redrawn, so rows match the shared picked set.
        mPresenter.updateSelectState();
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        if (refreshView != null) {
            refreshView.showEmpty();
        }
    }

    @Override
    public void showError() {
        if (refreshView != null) {
            refreshView.showError();
        }
    }

    @Override
    public void showList(boolean showFooter) {
        refreshView.showList(showFooter);
        // Calls showList on the refresh view first, then redraws every row from the presenter's
        // list.
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        if (refreshView != null) {
            refreshView.showLoading();
        }
    }

    @Override
    public void bindAlbum(FZCourseAlbum data) {
        // Returns early for a null album or when the views were never created; shareNormalImage is
        // null if onCreateView returned before binding.
        if (null == data || null == shareNormalImage) return;
        if (!TextUtils.isEmpty(data.strate_nickname)) {
            strategyTeacherText.setText("讲师：" + data.strate_nickname);
        }

        // This shows the collect row again. If showCacheMode ran before this, its hiding of the
        // collect row is undone here.
        collectLayout.setVisibility(View.VISIBLE);
        refreshCollectState();

        // The buy dialog's click handler builds its PayDetail from this snapshot.
        buyInfo = new FZBuyAlbumInfo();
        buyInfo.albumId = data.id;
        buyInfo.count = data.course_num;
        buyInfo.price = data.album_price;
        buyInfo.vipPrice = data.album_vip_price;
        buyInfo.title = data.getTitle();
        buyInfo.validity = data.getMonthValidity();

        shareExtra = new FZShareTextbookActivityExtra();
        shareExtra.name = data.getTitle();
        shareExtra.cover = data.getCover();
        shareExtra.id = data.getId();
        shareExtra.isVip = data.isVip();
        // A non-strategy album is shared as an album.
        shareExtra.isAlbum = !data.isStrategy();
        shareExtra.isVisible = data.isDisplay();
        // If either getter throws, the flag keeps its earlier value: canShare stays false and
        // isTextbook stays at its default of true.
        try {
            canShare = data.isCanShare();
            isTextbook = data.isTextbook();
        } catch (Exception e) {
            e.printStackTrace();
        }

        shareNormalImage.setVisibility(data.isCanShare() ? View.VISIBLE : View.GONE);
        shareImage.setVisibility(data.isCanShare() ? View.VISIBLE : View.GONE);

        // Textbook albums hide the difficulty label and rating bar; other albums show them.
        if (data.isTextbook()) {
            difficultyText.setVisibility(View.GONE);
            difficultyBar.setVisibility(View.GONE);
        } else {
            difficultyText.setVisibility(View.VISIBLE);
            difficultyBar.setVisibility(View.VISIBLE);
        }

        // The listen row appears only for a strategy album marked bought, either by if_strate_buy
        // of 1 or more or by isBuyStrategy. Its button image depends on whether strate_vip_price
        // is above 0.
        if (data.isStrategy() && (data.if_strate_buy >= 1 || data.isBuyStrategy())) {
            listen_line.setVisibility(View.VISIBLE);
            listenLayout.setVisibility(View.VISIBLE);
            String builder = "有" + data.getLearnCount() + "人学习过";
            learnCountText.setText(builder);

            if (data.strate_vip_price <= 0) {
                buyImage.setImageResource(R.drawable.module_match_guide_button_see2);
            } else {
                buyImage.setImageResource(R.drawable.module_match_guide_button_see);
            }
        }


        if (data.isMyAlbum()) {

        }

        // The paid tag takes precedence. An album that both needs buying and is VIP shows the paid
        // text on c12; with neither, the tag is hidden.
        albumTagText.setVisibility(View.VISIBLE);
        if (data.isNeedBuy()) {
            albumTagText.setText("付费专辑");
            albumTagText.setBackgroundResource(R.color.c12);
        } else if (data.isVip()) {
            albumTagText.setText("VIP专享");
            albumTagText.setBackgroundResource(R.color.c11);
        } else {
            albumTagText.setVisibility(View.GONE);
        }

        // These three flags decide which gate onItemClick applies to each tap.
        isVip = data.isVip();
        needBuy = data.isNeedBuy();
        albumBought = data.albumIsBuy();
        // Overrides the listen row shown above only while the presenter has marked listening
        // disabled and the course list has not yet loaded.
        if (!courseListLoaded && listenDisabled) {
            listenLayout.setVisibility(View.GONE);
        }

        difficultyBar.setRating((float) data.dif_level);
        ChildImageLoader.getInstance().loadImage(mActivity, coverImage, data.getCover());
        titleView.setText(data.getTitle());
        albumTitleView.setText(data.getTitle());
        introView.setText(data.description);

        // The check runs right after the text is set, with a 2-line limit. INVISIBLE keeps the
        // arrow's space in the layout when the text fits.
        canExpandDesc = FZUtils.isEllipsized(introView, 2);
        if (canExpandDesc) {
            arrowImage.setVisibility(View.VISIBLE);
        } else {
            arrowImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showLoadFailed(String message) {
        // With no network, the empty state is shown instead of the error state. Otherwise the
        // error state is shown, and then its icon is cleared and its text replaced on the
        // placeholder.
        if (!FZUtils.isNetworkAvailable(mActivity)) {
            showEmpty();
            return;
        }
        if (refreshView != null) {
            showError();
            PlaceHolderView placeHolder = placeHolderView;
            placeHolder.errorIconRes = 0;
            placeHolder.errorText = "该内容正在更新中，即将上架，敬请期待";
        }
    }


    private void initVipDialog() {
        // Cancel does nothing beyond the dialog's own handling; confirm opens the VIP pay screen.
        vipDialog = new SimpleDialog(mActivity).setContent("想要观看和配音VIP专辑视频，请购买VIP会员。").setConfirmText("购买");
        vipDialog.listener = new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onCancelClick(View v) {

            }

            @Override
            public void onConfirmClick(View v) {
                // The VIP pay screen is started through the holding activity with request 100. The
                // callback reloads through subscribe whatever the result code is.
                Intent intent = MatchProviderManager.getInstance().mIVipProvider.getVipPayIntent(mActivity, getHoldingActivity().getTrackName(), null, null);
                getHoldingActivity().startActivityForResult(intent, 100, new ActivityOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        mPresenter.subscribe();
                    }
                });
            }
        };
    }

    private void initBuyDialog() {
        buyDialog = new FZBuyAlbumDialog(mActivity);
        buyDialog.buyClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a guest user (checked with argument true), the click ends here and no pay
                // screen opens.
                if (MatchProviderManager.getInstance().mILoginProvider.isGeusterUser(true)) {
                    return;
                }
                // Before bindAlbum has run, buyInfo is null and the click is ignored.
                if (buyInfo != null) {
                    boolean isTextbook = mPresenter.getAlbum().isTextbook();
                    PayDetail mPayDetail = null;
                    // The two builds differ only in the coupon. It is attached only when the album
                    // has a coupon and isCanUse returns true.
                    if (mPresenter.getAlbum().coupon != null && mPresenter.getAlbum().coupon.isCanUse()) {
                        // 有优惠券
                        mPayDetail = new PayDetail.Builder(buyInfo.albumId)
                                .setTitle(buyInfo.title)
                                .setDesc("全部集数")
                                .setInstruction("1.购买之后不予退费\\n2.购买后可以在“我”-“我已购买”查看")
                                .setAmount(buyInfo.price)
                                .setDiscount(buyInfo.vipPrice)
                                .setDays(buyInfo.getValidity())
                                .setCoupon(mPresenter.getAlbum().coupon)
                                .setIsTextbook(isTextbook)
                                .build();
                    } else {
                        // 无优惠券
                        mPayDetail = new PayDetail.Builder(buyInfo.albumId)
                                .setTitle(buyInfo.title)
                                .setAmount(buyInfo.price)
                                .setDesc("全部集数")
                                .setInstruction("1.购买之后不予退费\\n2.购买后可以在“我”-“我已购买”查看")
                                .setDiscount(buyInfo.vipPrice)
                                .setDays(buyInfo.getValidity())
                                .setIsTextbook(isTextbook)
                                .build();
                    }
                    Intent intent = MatchProviderManager.getInstance().mCommonPayProvider.getAlbumPayActivity(mActivity, mPayDetail);
                    // On RESULT_OK the album is marked bought, reloaded and the buy dialog closed,
                    // matching what onActivityResult does for request 99.
                    new OriginJump(mActivity, intent).jumpForResult(getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            if (resultCode == Activity.RESULT_OK) {
                                albumBought = true;
                                mPresenter.subscribe();
                                buyDialog.dismiss();
                            }
                        }
                    });
                }
            }
        };
    }
}
