/*
 * Shows an album's detail page: a collapsing header with cover, title, badges and an expandable
 * description, above a two-column grid of course videos backed by the presenter's own data list.
 * The presenter drives the page through the contract callbacks (showAlbum, showList, showLoading,
 * showEmpty, showError, enableSubscribe, finishWithSuccess). showAlbum caches the buy info, share
 * info and album flags that the click handlers read later, so taps before it runs find defaults.
 * Tapping a course uses those flags to open the course, ask for VIP, or show the buy dialog. A
 * successful purchase sets isAlbumBought and asks the presenter to subscribe again.
 */
package com.fz.childmodule.studypark.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.FZBuyAlbumInfo;
import com.fz.childmodule.studypark.data.javabean.FZCourseAlbum;
import com.fz.childmodule.studypark.ui.contracter.AppendAlbumContract;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.data.javabean.FZCourse;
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

/**
 * Acts as the presenter's view and as the single click listener for the header views, which
 * onClick tells apart by object identity; it also listens for grid item taps.
 */
public class AppendAlbumFragment extends FZBaseFragment<AppendAlbumContract.Presenter> implements AppendAlbumContract.View, View.OnClickListener,
        RefreshListener, CommonRecyclerAdapter.OnItemClickListener {
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbar;
    public TextView titleView;
    public TextView albumTitleView;
    public ImageView arrowImage;
    public AppBarLayout appBarLayout;
    public TextView introductionView;
    public SwipeRefreshRecyclerView courseRecyclerView;
    public ImageView backNormalImage;
    public ImageView collectNormalImage;
    public ImageView backImage;
    public ImageView collectImage;
    public ImageView shareImage;
    public LinearLayout albumTitleLayout;
    public TextView addAlbumButton;
    public ChildPlaceHolderView placeHolderView;
    public ImageView coverImage;
    public RatingBar difficultyBar;
    public TextView difficultyText;
    public TextView vipAlbumText;
    public TextView learnCountText;
    public View listenLine;
    public View listenLayout;
    public ImageView shareNormalImage;
    public ImageView buyImage;

    public CommonRecyclerAdapter<FZICourseVideo> courseAdapter;

    public SimpleDialog vipDialog;

    public FZBuyAlbumDialog buyDialog;

    /**
     * Starts true and is overwritten by showAlbum; while false, the expanded-header branch of the
     * offset listener leaves the share buttons as they are.
     */
    public boolean isTextbookAlbum = true;

    public boolean isVipAlbum;
    public boolean isNeedBuy;
    public boolean isAlbumBought;
    /**
     * Set in showAlbum when subscribing is allowed, or in onItemClick when the presenter state is
     * 3000; while true, finish() returns without closing the page.
     */
    public boolean isAlbumOwned;
    public boolean isSubscribeAllowed;
    /**
     * Set only by showLoadAlbumError; updateSubscribeButton reads it to pick the button text.
     */
    public boolean isAlbumUpdating;
    /**
     * Computed in showAlbum from whether the description overflows two lines; the description
     * toggle in onClick does nothing while it is false.
     */
    public boolean isDescriptionCollapsible;
    public boolean isDescriptionExpanded;
    public boolean isShareable;

    /**
     * Rebuilt on each showAlbum call and read by the buy dialog's pay flow.
     */
    public FZBuyAlbumInfo buyAlbumInfo;
    /**
     * Handed to the share intent whichever share item is chosen.
     */
    public FZShareTextbookActivityExtra shareExtra;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.module_studypark_append_album, container, false);
        initView(rootView);
        // Without a presenter, the bare layout is returned with no adapter, header listeners or
        // buy dialog set up.
        if (mPresenter == null) {
            return rootView;
        }
        // Pads the toolbar down by the status bar height so its buttons sit below the status bar,
        // which the offset listener may make transparent over the header.
        toolbar.setPadding(0, FZSystemBarUtils.getStatusBarHeight(mActivity), 0, 0);
        ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
        // Keeps the cover at a 375:220 width-to-height ratio. For example, a 1080 px wide screen
        // gives 1080 * 220 / 375 = 633 px after integer division.
        layoutParams.height = FZUtils.getScreenWidth(mActivity) * 220 / 375;
        coverImage.setLayoutParams(layoutParams);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (collapsingToolbar == null || toolbar == null) return;
                // false once the header has collapsed down to about twice the toolbar height
                final boolean b = collapsingToolbar.getHeight() + verticalOffset > toolbar.getHeight() * 2;
                // For example, with a 600 px header and a 150 px toolbar, b turns false once
                // verticalOffset reaches -300, since 600 - 300 is not greater than 300. The
                // dark-icon, solid-title state then applies.
                if (!b) {
                    // Where dark status-bar icons cannot be set, the bar is painted black so its
                    // icons stay readable over the collapsed header.
                    if (!FZSystemBarUtils.canDarkIcons()) {
                        FZSystemBarUtils.setStatusBarColor(mActivity, Color.BLACK, 0);
                    }
                    FZSystemBarUtils.setStatusBarDarkFont(mActivity);
                    backImage.setVisibility(View.VISIBLE);
                    backNormalImage.setVisibility(View.GONE);
                    if (isShareable) {
                        shareImage.setVisibility(View.VISIBLE);
                        shareNormalImage.setVisibility(View.GONE);
                    }
                } else {
                    FZSystemBarUtils.setStatusBarColor(mActivity, Color.TRANSPARENT, 0);
                    FZSystemBarUtils.setStatusBarLightFont(mActivity);
                    backImage.setVisibility(View.GONE);
                    backNormalImage.setVisibility(View.VISIBLE);
                    // Swapping back to the light share icon happens only for textbook albums,
                    // while the collapsed branch swaps to the dark icon for any shareable album.
                    if (isTextbookAlbum && isShareable) {
                        shareImage.setVisibility(View.GONE);
                        shareNormalImage.setVisibility(View.VISIBLE);
                    }
                }
                titleView.setVisibility(b ? View.GONE : View.VISIBLE);
            }
        });
        // The adapter wraps the presenter's list directly, so items appear only after the
        // presenter fills it and showList calls notifyDataSetChanged.
        courseAdapter = new CommonRecyclerAdapter<FZICourseVideo>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                return new FZBaseCourseVideoVH<>();
            }
        };
        courseAdapter.setOnItemClickListener(this);

        // The list view uses this anonymous listener for paging, not the fragment's own onRefresh
        // and onLoadMore. Pull-to-refresh is then turned off.
        courseRecyclerView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        courseRecyclerView.setRefreshEnable(false);
        courseRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        courseRecyclerView.setAdapter(courseAdapter);
        // Kept in a field so showLoadAlbumError can change its error icon and text later.
        placeHolderView = new ChildPlaceHolderView(mActivity);
        courseRecyclerView.setPlaceHolderView(placeHolderView);
        courseRecyclerView.getPlaceHolderView().getView().setBackgroundColor(Color.WHITE);
        // Pins the placeholder to the top at its own height instead of letting it fill the list
        // area.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        courseRecyclerView.getPlaceHolderView().getView().setLayoutParams(params);
        // Tapping the empty or error placeholder asks the presenter to subscribe again.
        courseRecyclerView.getPlaceHolderView().getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.subscribe();
            }
        });
        FZUtils.setOnClickListenerSafe(backImage, this);
        FZUtils.setOnClickListenerSafe(backNormalImage, this);
        FZUtils.setOnClickListenerSafe(albumTitleLayout, this);
        FZUtils.setOnClickListenerSafe(collectNormalImage, this);
        FZUtils.setOnClickListenerSafe(collectImage, this);
        FZUtils.setOnClickListenerSafe(shareNormalImage, this);
        FZUtils.setOnClickListenerSafe(shareImage, this);
        FZUtils.setOnClickListenerSafe(listenLayout, this);
        addAlbumButton.setOnClickListener(this);
        coverImage.setOnClickListener(this);
        // The buy dialog is created once per view and reused by every paid-course tap.
        createBuyDialog();
        return rootView;
    }

    /**
     * Binds every widget the fragment uses. Several of them get their click listener here as well
     * as in onCreateView, and all of them point to onClick.
     */
    private void initView(View rootView) {
        albumTitleView = (TextView) rootView.findViewById(R.id.tv_album_title);
        arrowImage = (ImageView) rootView.findViewById(R.id.img_arrow);
        introductionView = (TextView) rootView.findViewById(R.id.tv_introduction);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(R.id.collapsing_toolbar);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.appbar);
        courseRecyclerView = (SwipeRefreshRecyclerView) rootView.findViewById(R.id.refresh_view_course);
        collectImage = rootView.findViewById(R.id.img_collect);
        collectNormalImage = (ImageView) rootView.findViewById(R.id.img_collect_normal);
        difficultyText = (TextView) rootView.findViewById(R.id.tv_difficulty);
        difficultyBar = (RatingBar) rootView.findViewById(R.id.rb_difficulty);
        vipAlbumText = (TextView) rootView.findViewById(R.id.tv_vip_album);
        shareImage = (ImageView) rootView.findViewById(R.id.img_share);
        learnCountText = (TextView) rootView.findViewById(R.id.tv_learn_count);
        listenLine = rootView.findViewById(R.id.line_listen);
        RelativeLayout layoutTitle = (RelativeLayout) rootView.findViewById(R.id.layout_title);
        buyImage = (ImageView) rootView.findViewById(R.id.img_buy);

        backNormalImage = (ImageView) rootView.findViewById(R.id.img_back_normal);
        backNormalImage.setOnClickListener(this);

        albumTitleLayout = (LinearLayout) rootView.findViewById(R.id.layout_album_title);
        albumTitleLayout.setOnClickListener(this);

        listenLayout = rootView.findViewById(R.id.layout_listen);
        listenLayout.setOnClickListener(this);

        backImage = (ImageView) rootView.findViewById(R.id.img_back);
        backImage.setOnClickListener(this);

        coverImage = (ImageView) rootView.findViewById(R.id.img_cover);
        coverImage.setOnClickListener(this);

        addAlbumButton = (TextView) rootView.findViewById(R.id.tv_add_album);
        addAlbumButton.setOnClickListener(this);

        shareNormalImage = (ImageView) rootView.findViewById(R.id.img_share_normal);
        shareNormalImage.setOnClickListener(this);
    }

    /**
     * 创建购买dialog
     */
    private void createBuyDialog() {
        buyDialog = new FZBuyAlbumDialog(mActivity);
        buyDialog.buyClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A guest user ends the tap here, before any payment screen opens.
                if (StudyProviderManager.getInstance().mILoginProvider.isGeusterUser(true)) return;
                // buyAlbumInfo is set only by showAlbum, so tapping buy before album data
                // arrives does nothing.
                if (buyAlbumInfo != null) {
                    // Whether the album is a textbook is passed into the pay detail in both
                    // branches below.
                    boolean flag = mPresenter.getAlbum().isTextbook();
                    // The two branches differ only in attaching the album's coupon when it is
                    // usable. Both launch the pay screen with request code 100 and handle its
                    // result in the callback.
                    if (mPresenter.getAlbum().coupon != null && mPresenter.getAlbum().coupon.isCanUse()) {
                        // The full price goes in as the amount, the VIP price as the discount, and
                        // the month validity as the days.
                        PayDetail detail = new PayDetail.Builder(buyAlbumInfo.albumId).setTitle(buyAlbumInfo.title).setDesc("全部集数").setInstruction("1.购买之后不予退费\\n2.购买后可以在“我”-“我已购买”查看").setAmount(buyAlbumInfo.price).setDiscount(buyAlbumInfo.vipPrice).setDays(buyAlbumInfo.getValidity()).setCoupon(mPresenter.getAlbum().coupon).setIsTextbook(flag).build();
                        Intent payIntent = StudyProviderManager.getInstance().mCommonPayProvider.getAlbumPayActivity(mActivity, detail);
                        new OriginJump(mActivity, payIntent).jumpForResult(getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                // Only a successful payment marks the album bought, reloads
                                // through subscribe and closes the dialog. A cancelled payment
                                // leaves the dialog open.
                                if (resultCode == Activity.RESULT_OK) {
                                    isAlbumBought = true;
                                    mPresenter.subscribe();
                                    buyDialog.dismiss();
                                }
                            }
                        });
                    } else {
                        PayDetail detail = new PayDetail.Builder(buyAlbumInfo.albumId).setTitle(buyAlbumInfo.title).setAmount(buyAlbumInfo.price).setDesc("全部集数").setInstruction("1.购买之后不予退费\\n2.购买后可以在“我”-“我已购买”查看").setDiscount(buyAlbumInfo.vipPrice).setDays(buyAlbumInfo.getValidity()).setIsTextbook(flag).build();
                        Intent payIntent = StudyProviderManager.getInstance().mCommonPayProvider.getAlbumPayActivity(mActivity, detail);
                        new OriginJump(mActivity, payIntent).jumpForResult(getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                if (resultCode == Activity.RESULT_OK) {
                                    isAlbumBought = true;
                                    mPresenter.subscribe();
                                    buyDialog.dismiss();
                                }
                            }
                        });
                    }
                }
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public String getTrialTitle() {
        // The label the presenter uses for the free-trial entry.
        return "免费试听";
    }

    @Override
    public void showAlbum(FZCourseAlbum album) {
        // A null album leaves every cached field and view untouched.
        if (album == null) {
            return;
        }

        this.buyAlbumInfo = new FZBuyAlbumInfo();
        this.buyAlbumInfo.albumId = album.id;
        this.buyAlbumInfo.count = album.course_num;
        this.buyAlbumInfo.price = album.album_price;
        this.buyAlbumInfo.vipPrice = album.album_vip_price;
        this.buyAlbumInfo.title = album.getTitle();
        // Validity is taken in months from the album.
        this.buyAlbumInfo.validity = album.getMonthValidity();

        shareExtra = new FZShareTextbookActivityExtra();
        shareExtra.name = album.getTitle();
        shareExtra.cover = album.getCover();
        shareExtra.id = album.getId();
        shareExtra.isVip = album.isVip();
        // The share payload marks the item as an album unless it is a strategy album.
        shareExtra.isAlbum = !album.isStrategy();
        shareExtra.isVisible = album.isDisplay();
        isShareable = album.isCanShare();
        isTextbookAlbum = album.isTextbook();
        // Tints the dark share icon shown in the collapsed header with the c1 colour.
        shareImage.setColorFilter(ContextCompat.getColor(mActivity, R.color.c1));
        shareNormalImage.setVisibility(isShareable ? View.VISIBLE : View.GONE);
        shareImage.setVisibility(isShareable ? View.VISIBLE : View.GONE);
        // Textbook albums hide the collect buttons and difficulty rating. Other albums show the
        // rating and keep the collect buttons as the layout sets them.
        if (isTextbookAlbum) {
            collectNormalImage.setVisibility(View.GONE);
            collectImage.setVisibility(View.GONE);
            difficultyText.setVisibility(View.GONE);
            difficultyBar.setVisibility(View.GONE);
        } else {
            difficultyText.setVisibility(View.VISIBLE);
            difficultyBar.setVisibility(View.VISIBLE);
        }

        // A strategy album that is bought, through either if_strate_buy >= 1 or isBuyStrategy,
        // shows the listen row with the learner count and switches the buy image.
        if (album.isStrategy() && (album.if_strate_buy >= 1 || album.isBuyStrategy())) {
            listenLine.setVisibility(View.VISIBLE);
            listenLayout.setVisibility(View.VISIBLE);
            learnCountText.setText("有" + album.getLearnCount() + "人学习过");
            buyImage.setImageResource(R.drawable.module_studypark_guide_button_see);
        }

        if (album.isMyAlbum()) {
            updateSubscribeButton();
        }
        vipAlbumText.setVisibility(View.VISIBLE);
        // A paid album's badge wins over the VIP badge. An album that is both paid and VIP shows
        // the paid label on the c12 background.
        if (album.isNeedBuy()) {
            vipAlbumText.setText("付费专辑");
            vipAlbumText.setBackgroundResource(R.color.c12);
        } else if (album.isVip()) {
            vipAlbumText.setText("VIP专辑");
            vipAlbumText.setBackgroundResource(R.color.c11);
        } else {
            vipAlbumText.setVisibility(View.GONE);
        }

        isVipAlbum = album.isVip();
        isNeedBuy = album.isNeedBuy();
        isAlbumBought = album.albumIsBuy();
        // isSubscribeAllowed comes from enableSubscribe. A textbook album otherwise shows the add
        // button only while the presenter reports no success, and any other album hides it.
        if (isSubscribeAllowed) {
            addAlbumButton.setVisibility(View.VISIBLE);
            isAlbumOwned = true;
        } else if (album.isTextbook()) {
            addAlbumButton.setVisibility(mPresenter.isSuccess() ? View.GONE : View.VISIBLE);
            isAlbumOwned = false;
        } else {
            addAlbumButton.setVisibility(View.GONE);
            isAlbumOwned = false;
        }
        difficultyBar.setRating(album.dif_level);
        collectNormalImage.setSelected(album.isCollected());
        collectImage.setSelected(album.isCollected());
        // Loads the cover only while the fragment is still attached to its activity.
        if (isAdded()) {
            ChildImageLoader.getInstance().loadImage(mActivity, coverImage, album.getCover());
        }
        titleView.setText(album.getTitle());
        albumTitleView.setText(album.getTitle());
        introductionView.setText(album.description);
        // The ellipsis is measured right after setting the text, at a two-line limit, so only
        // descriptions longer than two lines get the arrow and the toggle.
        isDescriptionCollapsible = FZUtils.isEllipsized(introductionView, 2);
        if (isDescriptionCollapsible) {
            arrowImage.setVisibility(View.VISIBLE);
        } else {
            arrowImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields bound in initView. The collect buttons
        // have no branch here, so tapping them does nothing.
        if (v == backNormalImage || v == backImage) {
            mActivity.finish();
        } else if (v == albumTitleLayout || v == coverImage) {
            if (isDescriptionCollapsible) {
                if (isDescriptionExpanded) {
                    // Switches between the two-line limit and a 100-line limit. The arrow turns
                    // 180 degrees on each toggle, so it flips direction every time.
                    introductionView.setMaxLines(2);
                } else {
                    introductionView.setMaxLines(100);
                }
                arrowImage.animate().rotationBy(180).setDuration(200).start();
                isDescriptionExpanded = !isDescriptionExpanded;
            }
        } else if (v == listenLayout) {
            // the listen entry has no action of its own here
        } else if (v == addAlbumButton) {
            mPresenter.addAlbum();
        } else if (v == shareNormalImage || v == shareImage) {
            // Either share item opens the same share intent built from shareExtra.
            ShareDialog shareDialog = new ShareDialog(mActivity, new ShareDialog.ShareListener() {
                @Override
                public void onShare(ShareDialog.ShareItem item) {
                    new OriginJump(mActivity, StudyProviderManager.getInstance().mModuleMineProvider.getShareTextbookIntent(mActivity, shareExtra)).jump();
                }
            });
            shareDialog.addItem(ShareDialog.ShareItem.FANS);
            shareDialog.addItem(ShareDialog.ShareItem.FOLLOW);
            shareDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles a purchase result delivered with request code 99 the same way as the buy
        // dialog's callback: it marks the album bought, reloads and closes the dialog.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            isAlbumBought = true;
            mPresenter.subscribe();
            buyDialog.dismiss();
        }
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void finish() {
        // While the album counts as owned, a finish request from the presenter leaves the page
        // open.
        if (isAlbumOwned) {
            return;
        }
        super.finish();
    }

    @Override
    public void onItemClick(View v, int position) {
        // Assumes every adapter item is an FZCourse, because the cast is done before any null
        // check.
        boolean isFreeCourse = ((FZCourse)courseAdapter.getItem(position)).isFree();
        //跳转播课页面。
        if (!isNeedBuy || isAlbumBought || isFreeCourse) {
            if (!StudyProviderManager.getInstance().getUser().isVip() && isVipAlbum && !isFreeCourse) {
                // The VIP dialog is built on first need and reused afterwards. The result of its
                // VIP payment is not acted on here.
                if (vipDialog == null) {
                    vipDialog = new SimpleDialog(mActivity).setMessage("想要观看和配音VIP专辑视频，请购买VIP会员。").setConfirmText("购买");
                    vipDialog.dialogClickListener = new SimpleDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirmClick(View view) {
                            Intent payIntent = StudyProviderManager.getInstance().mIVipProvider.getVipPayIntent(mActivity, getHoldingActivity().getTrackName(), null, null);
                            new OriginJump(payIntent).jumpForResult(getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                                @Override
                                public void onActivityResult(int requestCode, int resultCode, Intent data) {

                                }
                            });
                        }

                        @Override
                        public void onCancelClick(View view) {

                        }
                    };
                }
                vipDialog.show();
            } else {
                FZCourse mediaCourse = (FZCourse) courseAdapter.getItem(position);
                if (mediaCourse != null) {
                    // A presenter state of 3000 marks the album owned, which also makes later
                    // finish() calls return without closing.
                    if (mPresenter.getState() == 3000) {
                        isAlbumOwned = true;
                    }
                    if (isAlbumOwned) {
                        Intent intent = StudyProviderManager.getInstance().mDubProvider.openCourse(mActivity, mediaCourse.getId(), mediaCourse.album_id, mediaCourse.level);
                        // The course screen receives where it was opened from and the album page's
                        // own origin taken from the presenter.
                        intent.putExtra("key_jump_from", "专辑详情");
                        intent.putExtra("album_page_from", mPresenter.getPageFrom());
                        new OriginJump(mActivity, intent).jump();
                    } else {
                        Intent intent = StudyProviderManager.getInstance().mDubProvider.openCourse(mActivity, mediaCourse.getId(), mediaCourse.album_id, mediaCourse.level);
                        intent.putExtra("key_jump_from", "专辑详情");
                        intent.putExtra("album_page_from", mPresenter.getPageFrom());
                        new OriginJump(mActivity, intent).jump();
                    }
                }
            }
        } else {
            FZCourse mediaCourse = (FZCourse) courseAdapter.getItem(position);
            if (mediaCourse != null) {
                // On an unbought paid album, free courses open without the album_page_from extra.
                if (mediaCourse.isFree()) {
                    Intent intent = StudyProviderManager.getInstance().mDubProvider.openCourse(mActivity, mediaCourse.getId(), mediaCourse.album_id, mediaCourse.level);
                    intent.putExtra("key_jump_from", "专辑详情");
                    new OriginJump(mActivity, intent).jump();
                } else {
                    buyDialog.show();
                }
            }
        }
    }

    @Override
    public void enableSubscribe() {
        // This only sets the flag; the add button reflects it the next time showAlbum runs.
        isSubscribeAllowed = true;
    }

    @Override
    public void showEmpty() {
        // The next four methods pass the presenter's list state straight to the refresh view.
        courseRecyclerView.showEmpty();
    }

    @Override
    public void showError() {
        courseRecyclerView.showError();
    }

    @Override
    public void showList(boolean hasNext) {
        courseRecyclerView.showList(hasNext);
        // Rebinds the grid after the presenter has changed its shared list.
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        courseRecyclerView.showLoading();
    }

    @Override
    public void showLoadAlbumError(String message) {
        // With no network, the load failure shows the empty state instead of the error state.
        if (!FZUtils.isNetworkAvailable(mActivity)) {
            showEmpty();
            return;
        }
        if (courseRecyclerView != null) {
            showError();
            // Replaces the error icon and text on the stored placeholder, hides the add button and
            // marks the album as updating, which changes the text updateSubscribeButton sets
            // later.
            PlaceHolderView holderView = placeHolderView;
            holderView.errorIconRes = 0;
            holderView.errorText = "该内容正在更新中，即将上架，敬请期待";
            addAlbumButton.setVisibility(View.GONE);
            isAlbumUpdating = true;
        }
    }

    /**
     * Puts the add button into its disabled, greyed state. The text is the textbook-subscribed
     * string while the album is updating, and the already-added string otherwise.
     */
    public final void updateSubscribeButton() {
        addAlbumButton.setEnabled(false);
        addAlbumButton.setBackgroundResource(R.color.lib_childbase_c7);
        if (isAlbumUpdating) {
            addAlbumButton.setText(R.string.module_studypark_subscribe_textbook_success);
        } else {
            addAlbumButton.setText(R.string.module_studypark_is_added_album);
        }
    }

    @Override
    public void finishWithSuccess() {
        // Calls the activity's finish directly, so the page closes with RESULT_OK even when
        // isAlbumOwned would make this fragment's finish() return early.
        updateSubscribeButton();
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }
}
