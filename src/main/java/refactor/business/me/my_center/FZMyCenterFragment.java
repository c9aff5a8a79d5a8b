/*
 * Shows the personal center: a pull-to-refresh list where FZMyCenterCover rows get a cover header
 * holder and all other rows get a menu holder, under a title bar that appears once the cover
 * scrolls mostly out of view. The presenter owns the row list and the user. The fragment builds
 * its adapter over presenter.getDataList(), forwards pulls to presenter.refresh(), and the
 * presenter calls back refreshTitle and stopRefreshing. Header taps arrive as numeric view ids and
 * menu taps as FZEnumMyCenter values; most check login, record tracking events and open another
 * screen. Opening the message center sets a flag so the next onResume recomputes the unread badge
 * on the shared MY_MSG constant.
 */
package refactor.business.me.my_center;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.setting.AccountManagerActivity;
import com.prilavex.child.peiyin.activity.setting.ActivityListActivity;
import com.prilavex.child.peiyin.activity.setting.SettingActivity;
import com.prilavex.child.peiyin.activity.space.MineMedalWallActivity;
import com.prilavex.child.peiyin.activity.space.webview.WebViewActivity;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.navigation.Navigator;
import com.prilavex.child.peiyin.navigation.login.LoginChecker;
import com.prilavex.child.peiyin.thirdparty.ThirdPartyTracker;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZIntentCreator;
import refactor.business.MessageCountManager;
import refactor.business.collection.activity.FZTabCollectionActivity;
import refactor.business.login.LoginManager;
import refactor.business.me.MeModel;
import refactor.business.me.black_list.FZBlackListActivity;
import refactor.business.me.recommend_app.FZAppToolsActivity;
import refactor.business.purchase.activity.FZTabPurchasedActivity;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.baseUi.RefreshView.RefreshListener;
import refactor.common.utils.StatusBarUtil;
import refactor.thirdParty.analytics.EventTracker;
import refactor.thirdParty.support.ThirdPartyUserInfo;
import router.core.IntentRouter;

/**
 * Function: 个人中心
 */

public class FZMyCenterFragment extends FZBaseFragment<FZMyCenterContract.Presenter> implements FZMyCenterContract.MyCenterView {

    @BindView(R.id.img_title_bg)
    ImageView mImgTitleBg;
    @BindView(R.id.img_title_bg_mark)
    ImageView mImgTitleBgMark;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.layout_title)
    RelativeLayout mLayoutTitle;
    @BindView(R.id.rv_my_center)
    FZSwipeRefreshRecyclerView mRvMyCenter;
    Unbinder unbinder;

    private BaseRecyclerAdapter<Object> adapter;
    /**
     * Last visibility given to the title bar, so the scroll listener only calls setVisibility when
     * the state actually changes.
     */
    boolean titleVisible;
    /**
     * The adapter reads these two listeners each time it creates a cover holder, not when the
     * adapter is built. They must be assigned before the list first lays out.
     */
    FZMyCenterCoverVH.CoverClickListener coverClickListener;
    FZMyCenterCoverVH.CoverBitmapListener coverBitmapListener;
    /**
     * Pixel height of the title bar. It is used to size the title layout, to crop the default
     * background and to set the scroll threshold at which the title appears.
     */
    int titleBarHeight;
    /**
     * Set only when the message center is opened, so returning from it refreshes the unread badge
     * once.
     */
    private boolean needRefreshOnResume;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The new presenter is not stored here. From onCreateView on, the fragment reads it
        // through the inherited presenter field.
        new FZMyCenterPresenter(this, new MeModel());
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            // From API 19 the status bar height is added, so the title bar layout is tall enough
            // to cover it as well as the toolbar.
            titleBarHeight = getResources().getDimensionPixelOffset(R.dimen.height_toolbar) + StatusBarUtil.getStatusBarHeight(context);
        } else {
            titleBarHeight = getResources().getDimensionPixelOffset(R.dimen.height_toolbar);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootUi = inflater.inflate(R.layout.fz_fragment_my_center, container, false);
        unbinder = ButterKnife.bind(this, rootUi);
        // The adapter wraps the presenter's own list, so changes the presenter makes to that list
        // show up after the next notify or showList.
        adapter = new BaseRecyclerAdapter<Object>(presenter.getDataList()) {
            @Override
            public int getItemViewType(int position) {
                // Type 1 marks the cover header and type 2 everything else. The item click handler
                // relies on type 2 meaning an FZEnumMyCenter row.
                return getItem(position) instanceof FZMyCenterCover ? 1 : 2;
            }

            @Override
            public AdapterViewHolder<Object> createItemViewHolder(int viewType) {
                return viewType == 1 ? new FZMyCenterCoverVH(coverClickListener, coverBitmapListener, titleBarHeight) : new FZMyCenterItemVH();
            }
        };
        // This must come after the adapter is created, because it registers the item click
        // listener on that adapter.
        setupListeners();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayoutTitle.getLayoutParams();
        // Forces the title layout to the computed height, including the status bar on API 19 and
        // above.
        layoutParams.height = titleBarHeight;
        mLayoutTitle.setLayoutParams(layoutParams);
        mLayoutTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swallows clicks so they don't reach the list below the title bar
            }
        });
        // Called after binding, because it writes into the bound mImgTitleBg.
        loadTitleBackground();
        mRvMyCenter.setLayoutManager(new LinearLayoutManager(context));
        // The menu list has a fixed set of rows, so only pull-to-refresh is enabled.
        mRvMyCenter.setLoadMoreEnable(false);
        mRvMyCenter.setAdapter(adapter);
        mRvMyCenter.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRvMyCenter.getRecyclerView().getLayoutManager();
                int firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();
                View view = layoutManager.findViewByPosition(firstVisibleItemPos);
                // An empty list gives NO_POSITION (-1) here and falls to the else branch, so the
                // title stays visible. At position 0 the first view exists, so view is not null.
                if (firstVisibleItemPos == 0) {
                    // The title appears once the cover has scrolled up by its height minus the bar
                    // height. For example, with a 300px cover and an 80px bar, it shows when the
                    // cover's top reaches -220 or less.
                    if (Math.abs(view.getTop()) >= getResources().getDimensionPixelSize(R.dimen.height_me_cover) - titleBarHeight) {
                        if (!titleVisible) {
                            mLayoutTitle.setVisibility(View.VISIBLE);
                            titleVisible = true;
                        }
                    } else {
                        if (titleVisible) {
                            mLayoutTitle.setVisibility(View.INVISIBLE);
                            titleVisible = false;
                        }
                    }
                } else {
                    // Any row other than the cover at the top means the cover has scrolled away
                    // entirely, so the title is always shown.
                    mLayoutTitle.setVisibility(View.VISIBLE);
                    titleVisible = true;
                }
            }
        });
        mRvMyCenter.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }

            @Override
            public void onLoadMore() {
            }
        });
        // When a cover holder finishes loading its image, the whole bitmap replaces the cropped
        // default in the title background.
        coverBitmapListener = new FZMyCenterCoverVH.CoverBitmapListener() {
            @Override
            public void onCoverLoaded(Bitmap bitmap) {
                mImgTitleBg.setImageBitmap(bitmap);
            }
        };
        return rootUi;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once after returning from the message center, then the flag is cleared so later
        // resumes skip it.
        if (needRefreshOnResume) {
            int unreadCount = MessageCountManager.getInstance().getUnreadCount();
            if (unreadCount > 0) {
                // FZEnumMyCenter constants are shared, so this subtitle state persists for every
                // list that shows MY_MSG. Type 2 shows the count as text, and -1 is used when
                // there is nothing unread.
                FZEnumMyCenter.MY_MSG.setSubTitleType(2);
                FZEnumMyCenter.MY_MSG.setStrSubTitle(String.valueOf(unreadCount));
            } else {
                FZEnumMyCenter.MY_MSG.setSubTitleType(-1);
            }
            // refreshTitle also calls showList, which redraws the rows so the new badge becomes
            // visible.
            refreshTitle();
            needRefreshOnResume = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. Bound views must not be touched after this.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void loadTitleBackground() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_default_cover);
        // Crops a strip, titleBarHeight tall, from the default cover starting at cover height
        // minus bar height. This is the part of the cover lying behind the bar when it appears.
        // The decoded bitmap must be at least cover-height tall, or createBitmap throws
        // IllegalArgumentException.
        Bitmap targetBitmap = Bitmap.createBitmap(bitmap, 0, getResources().getDimensionPixelSize(R.dimen.height_me_cover) - titleBarHeight, bitmap.getWidth(), titleBarHeight);
        mImgTitleBg.setImageBitmap(targetBitmap);
    }

    private void setupListeners() {
        // Cover taps come in as ids from 0 to 6. Ids 0 and 1 only trigger the login check. Ids 2
        // to 6 record the title event, then open a profile page if the user is logged in.
        coverClickListener = new FZMyCenterCoverVH.CoverClickListener() {
            @Override
            public void onClick(int viewId) {
                // The uid is read before the switch, so LoginManager must return a user even when
                // nobody is logged in.
                int uid = LoginManager.getInstance().getUser().uid;
                String eventName = null;
                switch (viewId) {
                    case 0:
                        LoginChecker.needLogin(true);
                        break;
                    case 1:
                        LoginChecker.needLogin(true);
                        break;
                    case 2:
                        EventTracker.track("tab_me", "me_title", "");
                        // Unlike the other cases, the avatar event name is set before the login
                        // check, so it is tracked even when login is required.
                        eventName = "me_avatar";
                        if (!LoginChecker.needLogin(true)) {
                            Navigator.getInstance().openUserInfo(context);
                        }
                        break;
                    case 3:
                        EventTracker.track("tab_me", "me_title", "");
                        if (!LoginChecker.needLogin(true)) {
                            eventName = "space_fans";
                            Navigator.getInstance().openFans(context, uid);
                        }
                        break;
                    case 4:
                        EventTracker.track("tab_me", "me_title", "");
                        if (!LoginChecker.needLogin(true)) {
                            eventName = "space_attention";
                            Navigator.getInstance().openFollowing(context, uid);
                        }
                        break;
                    case 5:
                        EventTracker.track("tab_me", "me_title", "");
                        if (!LoginChecker.needLogin(true)) {
                            eventName = "me_photo";
                            Navigator.getInstance().openPhotos(context, uid);
                        }
                        break;
                    case 6:
                        EventTracker.track("tab_me", "me_title", "");
                        if (!LoginChecker.needLogin(true)) {
                            // An empty name still counts as non-null, so a third-party event is
                            // sent for the space page too.
                            eventName = "";
                            Navigator.getInstance().openSpace(context, uid, false, 0);
                        }
                        break;
                }
                // A null name means nothing happens here, for example after a failed login check
                // in cases 3 to 5 or for ids 0 and 1.
                if (eventName != null) {
                    ThirdPartyTracker.getInstance().trackEvent(context, eventName, null);
                }
            }
        };

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Taps on the cover row are ignored here, because the cover holder handles its own
                // taps through coverClickListener.
                if (adapter.getItemViewType(position) == 2) {
                    User user = presenter.getUser();
                    String eventName = null;
                    // The cast assumes every type 2 row is an FZEnumMyCenter. Any other object
                    // would throw ClassCastException.
                    switch ((FZEnumMyCenter) adapter.getItem(position)) {
                        case MY_SHOP:
                            startActivity(IntentRouter.create(FZIntentCreator.class).shopActivity(context));
                            break;
                        case VIP:
                            EventTracker.track("vip_open_pay", "vip_open_pay_sourse", "我，购买会员");
                            EventTracker.track("tab_me", "me_title", "");
                            if (!LoginChecker.needLogin(true)) {
                                startActivity(IntentRouter.create(FZIntentCreator.class).myVipActivity(getActivity()));
                            }
                            break;
                        case MY_MSG:
                            if (!LoginChecker.needLogin(true)) {
                                // Set before starting the activity, so the badge is recomputed in
                                // onResume when the user comes back.
                                needRefreshOnResume = true;
                                startActivity(IntentRouter.create(FZIntentCreator.class).msgCenterActivity(context));
                            }
                            break;
                        case MY_WALLET:
                            EventTracker.track("tab_me", "me_title", "");
                            if (!LoginChecker.needLogin(true)) {
                                startActivity(IntentRouter.create(FZIntentCreator.class).walletActivity(context));
                            }
                            break;
                        case MY_SHARE:
                            EventTracker.track("tab_me", "me_title", "");
                            if (!LoginChecker.needLogin(true)) {
                                String url = presenter.getInviteUrl();
                                // An empty invite URL opens nothing, but the share event is still
                                // tracked in both branches.
                                if (!TextUtils.isEmpty(url)) {
                                    startActivity(WebViewActivity.createIntent(context, url));
                                }
                                eventName = "me_tell_friend";
                            } else {
                                eventName = "me_tell_friend";
                            }
                            break;
                        case MY_COLLECT:
                            EventTracker.track("tab_me", "me_title", "");
                            if (!LoginChecker.needLogin(true)) {
                                eventName = "me_video_collect";
                                context.startActivity(FZTabCollectionActivity.createIntent(context));
                            }
                            break;
                        case MY_PURCHASE:
                            if (!LoginChecker.needLogin(true)) {
                                Intent intent = new Intent(context, FZTabPurchasedActivity.class);
                                startActivity(intent);
                            }
                            break;
                        case MY_MEDAL:
                            EventTracker.track("tab_me", "me_title", "");
                            if (!LoginChecker.needLogin(true)) {
                                startActivity(MineMedalWallActivity.createIntent(context, user.uid));
                            }
                            break;
                        case MY_FAMILY:
                            EventTracker.track("tab_me", "me_title", "");
                            // Family tools, activities, feedback and about-us open without a login
                            // check.
                            startActivity(FZAppToolsActivity.createIntent(context));
                            break;
                        case MY_ACCOUNT_SAFETY:
                            EventTracker.track("tab_me", "me_title", "");
                            // Account safety has no login check and passes the mobile number of
                            // UserProxy's current user, which must not be null.
                            Intent safeIntent = new Intent(context, AccountManagerActivity.class).putExtra("phone", UserProxy.getInstance().getUser().mobile);
                            startActivity(safeIntent);
                            break;
                        case MY_NOTEBOOK:
                            EventTracker.track("tab_me", "me_title", "");
                            if (!LoginChecker.needLogin(true)) {
                                eventName = "me_word";
                                Navigator.getInstance().openWordBook(getActivity());
                            }
                            break;
                        case MY_ACTIVITY:
                            EventTracker.track("tab_me", "me_title", "");
                            eventName = "me_activity";
                            Intent intent = new Intent(getContext(), ActivityListActivity.class);
                            startActivity(intent);
                            break;
                        case MY_BLACKLIST:
                            if (!LoginChecker.needLogin(true)) {
                                Intent blackListIntent = new Intent(context, FZBlackListActivity.class);
                                startActivity(blackListIntent);
                            }
                            break;
                        case MY_FEEDBACK:
                            EventTracker.track("tab_me", "me_title", "");
                            Navigator.getInstance().openFeedback(context);
                            break;
                        case MY_ABOUT_US:
                            EventTracker.track("tab_me", "me_title", "");
                            startActivity(WebViewActivity.createIntent(context, "http://app.example/index.php?m=Home&c=Article&a=about",
                                    getResources().getString(R.string.about_us), null));
                            break;
                        case MY_SETTING:
                            EventTracker.track("tab_me", "me_title", "");
                            eventName = "me_setting";
                            // Settings opens with request code 2.
                            startActivityForResult(new Intent(context, SettingActivity.class), 2);
                            break;
                    }
                    if (eventName != null) {
                        ThirdPartyTracker.getInstance().trackEvent(context, eventName, null);
                    }
                }
            }
        });
    }

    @OnClick(R.id.img_title_bg)
    public void onViewClicked() {
        // Any exception from the tracker is ignored, so the user info below is always sent.
        try {
            EventTracker.track("tab_me", "me_title", "");
        } catch (Exception e) {
        }
        User user = LoginManager.getInstance().getUser();
        // Sends uid, nickname, device brand joined to model, and uc_id as strings. The user must
        // not be null.
        ThirdPartyUserInfo.setUserInfo(IShowDubbingApplication.getInstance(), user.uid + "", user.nickname, Build.BRAND + "" + Build.MODEL, user.uc_id + "");
    }

    @Override
    public String getVipTitle() {
        return getString(R.string.my_vip);
    }

    @Override
    public String getVipDetailTitle() {
        return getString(R.string.vip_detail_title);
    }

    @Override
    public String getVipExpireText() {
        // Fills the expire string's placeholder with the presenter user's formatted VIP end time.
        return getString(R.string.expire, presenter.getUser().getFormatVipEndTime());
    }

    @Override
    public void refreshTitle() {
        // Takes the title text from the presenter, then redraws the list so updated rows appear.
        mTvTitle.setText(presenter.getTitle());
        mRvMyCenter.showList(false);
    }

    @Override
    public void stopRefreshing() {
        mRvMyCenter.stopRefresh();
    }
}
