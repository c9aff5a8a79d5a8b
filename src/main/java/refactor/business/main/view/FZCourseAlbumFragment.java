/*
 * Shows one course album: a collapsing header with cover, title, expandable introduction and price
 * or VIP badges, above a two-column grid of course videos taken from the presenter's data list.
 * The presenter pushes data in through bindAlbum, onDataLoaded and the loading, error and collect
 * callbacks, and the fragment sends clicks back to it (collect, addAlbum, loadMore, subscribe) or
 * opens other activities. Flags set in bindAlbum (canShare, isTextbook, needBuyAlbum, albumBought,
 * isVipAlbum, isAddMode) are read later by the app bar listener, the item click handler and
 * finish. setFromBookshelf and setFromSubscribeList only take effect if they are called before
 * bindAlbum.
 */
package refactor.business.main.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.helper.Navigator;
import com.prilavex.child.peiyin.navigation.login.LoginChecker;
import com.prilavex.child.peiyin.database.course.Course;
import com.kennyc.bottomsheet.BottomSheet;

import router.core.IntentRouter;

import refactor.business.FZIntentCreator;
import refactor.business.dub.activity.FZOCourseActivity;
import refactor.business.main.contract.FZCourseAlbumContract;
import refactor.business.main.model.bean.FZBuyAlbumInfo;
import refactor.business.main.model.bean.FZCourse;
import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import com.fz.lib.childbase.data.javabean.FZShareTextbookActivityExtra;
import refactor.business.pay.FZPayActivity;
import refactor.business.strategy.activity.FZStrategyActivity;
import refactor.common.utils.DensityUtil;
import refactor.common.utils.StatusBarUtil;
import refactor.common.utils.ViewUtils;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZGroupTaskNextView;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.baseUi.RefreshView.RefreshListener;
import refactor.thirdParty.analytics.EventTracker;
import refactor.thirdParty.tracker.TextBookConfig;
import refactor.thirdParty.image.ImageLoader2;

/**
 * 课程专辑 fragment
 */

public class FZCourseAlbumFragment extends FZBaseFragment<FZCourseAlbumContract.Presenter> implements
        View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener, FZCourseAlbumContract.CourseAlbumView
        , FZCourseVideoVH.OnSelectChangeListener, RefreshListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.img_back_normal)
    ImageView mImgBackNormal;
    @BindView(cn.galvetor.fltv.R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.refresh_view_course)
    FZSwipeRefreshRecyclerView mRefreshViewCourse;
    @BindView(R.id.img_share)
    ImageView mImgShare;
    @BindView(R.id.img_share_normal)
    ImageView mImgShareNormal;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.layout_title)
    RelativeLayout mLayoutTitle;
    @BindView(R.id.tv_album_title)
    TextView mTvAlbumTitle;
    @BindView(R.id.img_collect)
    ImageView mImgCollect;
    @BindView(R.id.img_collect_normal)
    ImageView mImgCollectNormal;
    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;
    @BindView(R.id.img_arrow)
    ImageView mImgArrow;
    @BindView(R.id.layout_album_title)
    LinearLayout mLayoutAlbumTitle;
    @BindView(R.id.tv_difficulty)
    TextView mTvDifficulty;
    @BindView(R.id.rb_difficulty)
    RatingBar mRbDifficulty;
    @BindView(R.id.tv_vip_album)
    TextView mTvVipAlbum;
    @BindView(R.id.tv_learn_count)
    TextView mTvLearnCount;
    @BindView(R.id.img_buy)
    ImageView mImgBuy;
    @BindView(R.id.layout_listen)
    View mLayoutListen;
    @BindView(R.id.line_listen)
    View mLineListen;
    @BindView(R.id.tv_add_album)
    TextView mTvAddAlbum;
    @BindView(R.id.tv_next)
    FZGroupTaskNextView mTvNext;

    /**
     * True while the introduction is shown with up to 100 lines; it only flips when
     * isIntroOverflow is set.
     */
    private boolean isIntroExpanded;
    /**
     * Set in bindAlbum when the introduction needs more than two lines; it controls the arrow and
     * whether header taps expand the text.
     */
    private boolean isIntroOverflow;

    /**
     * Built on the presenter's getDataList(); onVideoSelected indexes that same call's result by
     * adapter position.
     */
    private BaseRecyclerAdapter<FZICourseVideo> courseAdapter;
    //是否是vip课程
    private boolean isVipAlbum;
    //是否添加
    private boolean isAddMode;
    /**
     * Built once in onCreateView and shown from onItemClick when a non-VIP user opens a course in
     * a VIP album.
     */
    private AlertDialog vipAlbumDialog;
    private BottomSheet shareSheet;
    private FZIntentCreator intentCreator;
    /**
     * Stays null until bindAlbum fills it; the share buttons write shareToWitch into it before
     * launching.
     */
    private FZShareTextbookActivityExtra shareExtra;
    /**
     * Its buy button reads buyAlbumInfo, so it does nothing before bindAlbum has run.
     */
    private FZBuyAlbumDialog buyAlbumDialog;
    private FZBuyAlbumInfo buyAlbumInfo;

    //是否可分享
    boolean canShare;
    //需要首次付费购买
    private boolean needBuyAlbum;
    //是否已购买
    private boolean albumBought;

    /**
     * Set through setFromBookshelf and read only in bindAlbum to choose the bottom button and add
     * mode.
     */
    private boolean fromBookshelf;
    private boolean fromSubscribeList;
    //是订阅教材
    private boolean isSubscribed;
    /**
     * Read from the host activity's "isfromWebview" extra (default false) and passed on to every
     * FZOCourseActivity launch.
     */
    private boolean isFromWebview;

    /**
     * Starts as true, so the app bar listener leaves the collect icons alone until bindAlbum
     * reports the real type.
     */
    boolean isTextbook = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_course_album, container, false);
        // Without a presenter, the raw layout is returned with no views bound and no listeners or
        // dialogs created.
        if (mPresenter == null) {
            return view;
        }
        intentCreator = IntentRouter.create(FZIntentCreator.class);
        isFromWebview = mActivity.getIntent().getBooleanExtra("isfromWebview",false);
        Log.e("llllllllllllll",isFromWebview+"fzcoursealbumfragment");
        // Must come before any use of the @BindView fields below.
        ButterKnife.bind(this, view);
        // On KitKat and later, the toolbar is padded down by the status bar height so its icons
        // sit below the status bar.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mToolbar.setPadding(0, StatusBarUtil.getStatusBarHeight(mActivity), 0, 0);
        }
        ViewGroup.LayoutParams params = mImgCover.getLayoutParams();
        // The cover keeps a 750:398 ratio to the screen width; multiplying before dividing keeps
        // integer precision, e.g. 1080 * 398 / 750 = 573 px.
        params.height = DensityUtil.getScreenWidth(mActivity) * 398 / 750;
        mImgCover.setLayoutParams(params);
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The listener can fire when these views are no longer bound, so it returns early
                // instead of dereferencing them.
                if(mCollapsingToolbar==null||mToolbar==null){
                    return;
                }
                // verticalOffset is zero or negative, so the toolbar style turns on once the
                // visible header is at most two toolbar heights, e.g. 600 + (-300) <= 150 * 2.
                boolean showToolBar = mCollapsingToolbar.getHeight() + verticalOffset <= mToolbar.getHeight() * 2;
                if (showToolBar) {
                    // Collapsed state: devices that cannot draw dark status icons get a black
                    // status bar instead, then the dark-styled back, collect and share icons
                    // replace the "normal" ones.
                    if (!StatusBarUtil.supportsDarkStatusIcons()) {
                        StatusBarUtil.setStatusBarColor(mActivity, Color.BLACK, 0);
                    }
                    StatusBarUtil.setDarkStatusIcons(mActivity);
                    mImgBack.setVisibility(View.VISIBLE);
                    mImgBackNormal.setVisibility(View.GONE);
                    // Only non-textbook albums swap the collect icons; for textbooks bindAlbum has
                    // hidden both.
                    if (!isTextbook){
                        mImgCollect.setVisibility(View.VISIBLE);
                        mImgCollectNormal.setVisibility(View.GONE);
                    }
                 // When sharing is off, both share icons stay GONE as bindAlbum left them.
                 if(canShare){
                     mImgShare.setVisibility(View.VISIBLE);
                     mImgShareNormal.setVisibility(View.GONE);
                 }

                } else {
                    // Expanded state: a transparent status bar with light icons over the cover,
                    // and the "normal" icon variants.
                    StatusBarUtil.setStatusBarColor(mActivity, 0, 0);
                    StatusBarUtil.setLightStatusIcons(mActivity);
                    mImgBack.setVisibility(View.GONE);
                    mImgBackNormal.setVisibility(View.VISIBLE);
                    if (!isTextbook) {
                        mImgCollect.setVisibility(View.GONE);
                        mImgCollectNormal.setVisibility(View.VISIBLE);
                    }
                    if(canShare){
                        mImgShare.setVisibility(View.GONE);
                        mImgShareNormal.setVisibility(View.VISIBLE);
                    }
                }
                // The toolbar title appears only when collapsed, because the header already shows
                // the album title.
                mTvTitle.setVisibility(showToolBar ? View.VISIBLE : View.GONE);
            }
        });

        courseAdapter = new BaseRecyclerAdapter<FZICourseVideo>(mPresenter.getDataList()) {
            @Override
            public AdapterViewHolder<FZICourseVideo> createItemHolder(int viewType) {
                // Every holder gets this fragment as its selection listener, so checkbox changes
                // reach onVideoSelected.
                FZCourseVideoVH viewHolder = new FZCourseVideoVH(FZCourseAlbumFragment.this);
                viewHolder.setContext(mActivity);
                return viewHolder;
            }
        };
        courseAdapter.setOnItemClickListener(this);
        // Pull to refresh does nothing, and it is switched off just below; only load-more reaches
        // the presenter.
        mRefreshViewCourse.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        mRefreshViewCourse.setRefreshEnable(false);
        mRefreshViewCourse.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRefreshViewCourse.setAdapter(courseAdapter);
        // Pins the empty or error view to the top of the list area instead of its default
        // placement.
        RelativeLayout.LayoutParams emptyViewParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        emptyViewParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mRefreshViewCourse.getEmptyView().getView().setLayoutParams(emptyViewParam);
        mRefreshViewCourse.getEmptyView().setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the presenter's subscribe to load the album again.
                mPresenter.subscribe();
            }
        });

        ViewUtils.setClickListener(mImgBack, this);
        ViewUtils.setClickListener(mImgBackNormal, this);
        ViewUtils.setClickListener(mLayoutAlbumTitle, this);
        ViewUtils.setClickListener(mImgCollectNormal, this);
        ViewUtils.setClickListener(mImgCollect, this);
        ViewUtils.setClickListener(mImgShareNormal, this);
        ViewUtils.setClickListener(mImgShare, this);
        ViewUtils.setClickListener(mLayoutListen, this);
        mTvAddAlbum.setOnClickListener(this);
        mImgCover.setOnClickListener(this);
        // Its positive button logs a tracking event, ignoring any exception from tracking, then
        // opens VIP payment with request code 0; onActivityResult only reacts to code 99.
        vipAlbumDialog = new AlertDialog.Builder(mActivity)
                .setMessage(R.string.dlg_vip_course_album)
                .setNegativeButton(cn.galvetor.fltv.R.string.cancel, null)
                .setPositiveButton(R.string.buy, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            EventTracker.track("vip_open_pay", "vip_open_pay_sourse", "付费专辑");
                        }
                        catch (Exception e){}
                        startActivityForResult(IntentRouter.create(FZIntentCreator.class).vipPayActivity(mActivity),0);
                    }
                })
                .create();
        // Bottom sheet with a custom share layout; its fans, follow and cancel views are all
        // handled in onClick.
        BottomSheet.Builder shareBuilder = new BottomSheet.Builder(mActivity);
        View shareView = inflater.inflate(R.layout.fz_view_textbook_share, container, false);
        shareSheet = shareBuilder.a(shareView).a();
        ViewUtils.setClickListener(shareView.findViewById(R.id.layout_fans), this);
        ViewUtils.setClickListener(shareView.findViewById(R.id.layout_follow), this);
        ViewUtils.setClickListener(shareView.findViewById(R.id.tv_cancel), this);
        setupBuyDialog();
        return view;
    }

    /**
     * The buy button opens FZPayActivity with the album's title, prices, course count, id and
     * validity under request code 99, which onActivityResult checks.
     */
    private void setupBuyDialog() {
        buyAlbumDialog = new FZBuyAlbumDialog(mActivity);
        buyAlbumDialog.setOnBuyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyAlbumInfo != null) {
                    startActivityForResult(FZPayActivity.createIntent(mActivity, buyAlbumInfo.title, buyAlbumInfo.price,
                            buyAlbumInfo.vipPrice, buyAlbumInfo.count, buyAlbumInfo.albumId, 1,buyAlbumInfo.validity), 99);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 99 returning exactly this result code marks the album bought; afterwards
        // onItemClick skips the buy dialog. Any other result leaves albumBought unchanged.
        if (requestCode == 99 && resultCode == 1609280946) {
            albumBought = true;
            buyAlbumDialog.dismiss();
        }
    }

    /**
     * 数据加载完成，根据是否有更多，判断是否可以加载更多数据
     */
    @Override
    public void onDataLoaded(boolean isHasMore) {
        // The refresh view uses isHasMore to decide whether more can load, then the whole grid is
        // redrawn.
        mRefreshViewCourse.onDataLoaded(isHasMore);
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen so the presenter can refresh which videos are
        // selectable.
        mPresenter.updateSelectable();
    }

    @Override
    public void showLoading() {
        mRefreshViewCourse.showLoading();
    }

    @Override
    public void showError() {
        mRefreshViewCourse.showError();
    }

    @Override
    public void showEmpty() {
        mRefreshViewCourse.showEmpty();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void bindAlbum(FZCourseAlbum album) {
        // A null album is ignored, and whatever state an earlier call set stays in place.
        if (album == null) {
            return;
        }

        // Copies the purchase details used by the buy dialog's pay intent.
        buyAlbumInfo = new FZBuyAlbumInfo();
        buyAlbumInfo.albumId = album.id;
        buyAlbumInfo.count = album.course_num;
        buyAlbumInfo.price = album.album_price;
        buyAlbumInfo.vipPrice = album.album_vip_price;
        buyAlbumInfo.title = album.getTitle();
        buyAlbumInfo.validity = album.getMonthValidity();

        // Copies what the share activity needs; shareToWitch is filled in later by the chosen
        // share button.
        shareExtra = new FZShareTextbookActivityExtra();
        shareExtra.name = album.getTitle();
        shareExtra.cover = album.getCover();
        shareExtra.id = album.getId();
        shareExtra.isVip = album.isVipAlbum();
        shareExtra.isVisible = album.isDisplay();
        shareExtra.isAlbum = true;

        // canShare and isTextbook are also read by the app bar listener, so its icon swaps follow
        // these values.
        canShare=album.isCanShare();
        isTextbook=album.isTextbook();
        mImgShare.setColorFilter(ContextCompat.getColor(mActivity, R.color.c1));
        mImgShareNormal.setVisibility(canShare?View.VISIBLE:View.GONE);
        mImgShare.setVisibility(canShare?View.VISIBLE:View.GONE);
        if(isTextbook){
            mImgCollectNormal.setVisibility(View.GONE);
            mImgCollect.setVisibility(View.GONE);
            mTvDifficulty.setVisibility(View.GONE);
            mRbDifficulty.setVisibility(View.GONE);

        }
        else{
            mImgCollectNormal.setVisibility(View.VISIBLE);
            mImgCollect.setVisibility(View.VISIBLE);
            mTvDifficulty.setVisibility(View.VISIBLE);
            mRbDifficulty.setVisibility(View.VISIBLE);
        }
        // The listen entry and learn count appear only for strategy albums that are bought
        // (if_strate_buy >= 1 or isBuyStrategy()); otherwise the layout's default visibility
        // stays.
        if (album.isStrategy()) {
            if(album.if_strate_buy>=1 || album.isBuyStrategy()){
                mLineListen.setVisibility(View.VISIBLE);
                mLayoutListen.setVisibility(View.VISIBLE);
                mTvLearnCount.setText(mActivity.getString(R.string.learn_count, album.getLearnCount()));
                mImgBuy.setImageResource(R.drawable.guide_button_see);
            }

        }
        if (album.isMyAlbum()) {
            // The label chosen here depends on isSubscribed, which only onLoadError sets.
            markAlbumAdded();
        }

        mTvVipAlbum.setVisibility(View.VISIBLE);
        // Paid albums take precedence: an album that is both need-buy and VIP shows the payment
        // label, and only a plain album hides the badge.
        if (album.isNeedBuy()) {
            mTvVipAlbum.setText(R.string.payment_album);
            mTvVipAlbum.setBackgroundResource(R.color.c12);
        } else if (album.isVipAlbum()) {
            mTvVipAlbum.setText(R.string.vip_course_album);
            mTvVipAlbum.setBackgroundResource(R.color.c11);
        } else {
            mTvVipAlbum.setVisibility(View.GONE);
        }
        // These three flags decide the path that onItemClick takes.
        isVipAlbum = album.isVipAlbum();
        needBuyAlbum = album.isNeedBuy();
        albumBought = album.albumIsBuy();

        // Order matters: the subscribe list wins over the bookshelf. Both turn on add mode, which
        // makes finish() do nothing and sends course taps through Navigator; the subscribe list
        // shows the next-task view for picking videos instead of the add button.
        if (fromSubscribeList) {
            mTvAddAlbum.setVisibility(View.GONE);
            mTvNext.setVisibility(View.VISIBLE);
            isAddMode = true;
        } else if (fromBookshelf) {
            mTvAddAlbum.setVisibility(View.VISIBLE);
            mTvNext.setVisibility(View.GONE);
            isAddMode = true;
        } else if (album.isTextbook()) {
            mTvAddAlbum.setVisibility(mPresenter.isHideBottomAdd() ? View.GONE : View.VISIBLE);
            mTvNext.setVisibility(View.GONE);
            isAddMode = false;
        } else {
            mTvAddAlbum.setVisibility(View.GONE);
            mTvNext.setVisibility(View.GONE);
            isAddMode = false;
        }
        mRbDifficulty.setRating(album.dif_level);
        mImgCollectNormal.setSelected(album.isCollected());
        mImgCollect.setSelected(album.isCollected());
        ImageLoader2.getInstance().loadImage(this, mImgCover, album.getCover());
        mTvTitle.setText(album.getTitle());
        mTvAlbumTitle.setText(album.getTitle());
        mTvIntroduction.setText(album.description);
        // Overflow is measured at two lines; the arrow is made INVISIBLE rather than GONE, so it
        // keeps its space.
        isIntroOverflow = ViewUtils.isTextOverflow(mTvIntroduction, 2);
        if (isIntroOverflow) {
            mImgArrow.setVisibility(View.VISIBLE);
        } else {
            mImgArrow.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setFromBookshelf() {
        fromBookshelf = true;
    }

    @Override
    public void setFromSubscribeList() {
        fromSubscribeList = true;
    }

    /**
     * Collect callbacks set both icons to the final state: a failed collect unselects them, and a
     * failed cancel leaves them selected.
     */
    @Override
    public void onCollectSuccess() {
        mImgCollect.setSelected(true);
        mImgCollectNormal.setSelected(true);
        showToast(R.string.collect_success);
    }

    @Override
    public void onCollectFail() {
        mImgCollect.setSelected(false);
        mImgCollectNormal.setSelected(false);
        showToast(R.string.collect_fail);
    }

    @Override
    public void onCancelCollectSuccess() {
        mImgCollect.setSelected(false);
        mImgCollectNormal.setSelected(false);
        showToast(R.string.cancel_collect_success);
    }

    @Override
    public void onCancelCollectFail() {
        mImgCollect.setSelected(true);
        mImgCollectNormal.setSelected(true);
        showToast(R.string.cancel_collect_fail);
    }

    @Override
    public void onAddSuccess() {
        // Calls the activity's finish directly, not this fragment's overridden finish, so add mode
        // does not keep the screen open.
        markAlbumAdded();
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    @Override
    public void onLoadError(String errorMsg) {
        showError();
        // Shows the error state with the textbook image; the text needs getString and is set only
        // while the fragment is attached.
        mRefreshViewCourse.getEmptyView().setEmptyImage(R.drawable.home_img_textbook_bg);
        if (isAdded()) {
            mRefreshViewCourse.getEmptyView().setEmptyText(getString(R.string.content_updating));
        }
        // Textbooks relabel the add button as subscribe, and other albums hide it.
        if(isTextbook){
            mTvAddAlbum.setText(R.string.subscribe_textbook);
        }
        else{
            mTvAddAlbum.setVisibility(View.GONE);
        }
        // From here on, markAlbumAdded shows the subscribe-success text instead of the added text.
        isSubscribed = true;
    }

    @Override
    public String getFreeListenText() {
        // Needs an attached fragment, because getString reads from its context.
        return getString(R.string.free_listen);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
            case R.id.img_back_normal:
                mActivity.finish();
                break;
            case R.id.img_cover:
            case R.id.layout_album_title:
                // Taps toggle between 2 and 100 lines, and the arrow turns 180 degrees over 200 ms
                // each time, so two taps bring it back to where it started.
                if (isIntroOverflow) {
                    if(isIntroExpanded){
                        mTvIntroduction.setMaxLines(2);
                    }
                    else {
                        mTvIntroduction.setMaxLines(100);
                    }
                    mImgArrow.animate().rotationBy(180).setDuration(200).start();
                    isIntroExpanded =! isIntroExpanded;
                }
                break;
            case R.id.layout_listen:
                startActivity(FZStrategyActivity.createIntent(mActivity, mPresenter.getAlbumId()));
                break;
            case R.id.img_collect:
            case R.id.img_collect_normal:
                // collect is requested only when checkNeedLogin returns false; the tracking event
                // below fires whenever album detail exists, logged in or not.
                if (!LoginChecker.checkNeedLogin(true)) {
                    mPresenter.collect();
                }
                FZCourseAlbum album = mPresenter.getAlbumDetail();
                if (album != null) {
                    EventTracker.track("collection", "collection_type", "album", "video_title", "" + album.getTitle(),
                            "video_id", "" + album.id, "video_difficulty", "" + album.dif_level, "video_classify",
                            "" + album.category, "event_attribute", "" + album.nature);
                }
                break;
            case R.id.img_share:
            case R.id.img_share_normal:
                shareSheet.show();
                break;
            case R.id.tv_cancel:
                shareSheet.dismiss();
                break;
            // layout_follow sets shareToWitch to 2 and layout_fans sets it to 1 before the same
            // share activity opens.
            case R.id.layout_follow:
                shareSheet.dismiss();
                shareExtra.shareToWitch =2;
                startActivity(intentCreator.shareTextbookActivity(mActivity, shareExtra));
                break;
            case R.id.layout_fans:
                shareSheet.dismiss();
                shareExtra.shareToWitch =1;
                startActivity(intentCreator.shareTextbookActivity(mActivity, shareExtra));
                break;
            case R.id.tv_add_album:
                // Adding and its tracking run only when checkNeedLogin returns false; any
                // exception thrown by tracking is swallowed.
                if (!LoginChecker.checkNeedLogin(true)) {
                    mPresenter.addAlbum();
                    try {
                        EventTracker.track("add_teaching_material", "teaching_material_grade", "" + TextBookConfig.grade, "teaching_material_press",
                                TextBookConfig.press, "teaching_material_result", true, "teaching_material_name", mTvTitle.getText().toString());
                    }
                    catch (Exception e){}
                }
                break;
        }
    }

    @Override
    public void onItemClick(View v, int position) {

        // Items are cast to FZCourse, and their id and album_id are later parsed with
        // Long.parseLong, so they must be numeric strings.
        FZCourse course = (FZCourse) courseAdapter.getItem(position);
        if (null != course) {
            // Checks run in order: album purchase, then VIP, then a normal open. For example, with
            // needBuyAlbum true and albumBought false, a course whose isNeedBuy() is false opens
            // directly, even for a non-VIP user.
            if (needBuyAlbum && !albumBought) {//需要购买整个专辑
                if (!course.isNeedBuy()) { //该课程无需购买,直接进入
                    startActivity(FZOCourseActivity.newIntent(mActivity, Long.parseLong(course.getId()), Long.parseLong(course.album_id), course.level,0,isFromWebview));
                } else {    //未购买,显示付费购买专辑Dialog
                    buyAlbumDialog.show();
                }
            } else if (!getUser().isVip() && isVipAlbum) {//vip专辑且用户非vip,提示开通vip
                vipAlbumDialog.show();
            } else {
                // An operation value of 3000 forces add mode, even for entry paths where bindAlbum
                // cleared it.
                if(mPresenter.getOperation() == 3000){
                    isAddMode = true;
                }
                if (isAddMode) {
                    // Add mode opens the course through Navigator with a Course built from the
                    // video, cover, title and numeric id.
                    Course info = new Course();
                    info.video = course.video;
                    info.pic = course.pic;
                    info.title = course.title;
                    info.id = Long.parseLong(course.id);
                    Navigator.getInstance().openCourse(mActivity, info);
                } else {
                    startActivity(FZOCourseActivity.newIntent(mActivity, Long.parseLong(course.getId()), Long.parseLong(course.album_id), course.level,0,isFromWebview));
                }
            }
        }

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    @Override
    public void onVideoSelected(int position, boolean isSelected) {
        // The position indexes the presenter's list. If the next-task view rejects the video, the
        // selection is undone and the grid redrawn so the checkbox clears.
        FZICourseVideo video = (FZICourseVideo) mPresenter.getDataList().get(position);
        if (isSelected) {
            if (!mTvNext.addVideo(video)) {
                video.setIsSelected(false);
                courseAdapter.notifyDataSetChanged();
            }
        } else {
            mTvNext.removeVideo(video);
        }
    }

    @Override
    public void finish() {
        // In add mode, closing through this method does nothing; onAddSuccess closes the activity
        // directly instead.
        if (!isAddMode) {
            super.finish();
        }
    }

    private void markAlbumAdded() {
        // Disables the button and greys it out; the label depends on whether onLoadError has
        // switched the screen to subscribe wording.
        mTvAddAlbum.setEnabled(false);
        mTvAddAlbum.setBackgroundResource(R.color.c7);
        if (isSubscribed) {
            mTvAddAlbum.setText(R.string.subscribe_textbook_success);
        } else {
            mTvAddAlbum.setText(R.string.is_added_album);
        }
    }
}
