/*
 * Shows a refreshable list of learning content whose rows are banners, section titles, courses and
 * TV items, all read from the presenter's data list. onCreate builds the presenter and two click
 * listeners and registers with EventBus; onCreateView binds the views, builds an adapter that maps
 * each row's class to a view type and then to a view holder, and wires refresh and retry to the
 * presenter. The presenter reports back through setRefreshing, showLoading, showContent and
 * showEmpty. A dot on the subscribe icon follows SubscribeManager's new-subscription flag and is
 * recomputed on resume and on each SubscribeEvent. The EventBus registration made in onCreate is
 * undone in onDestroy.
 */
package refactor.business.learn.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.prilavex.child.peiyin.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.AdJumper;
import refactor.business.FZIntentCreator;
import refactor.business.event.SubscribeEvent;
import refactor.business.learn.activity.FZSubscribeHomeActivity;
import refactor.business.learn.contract.FZLearnContract;
import refactor.business.learn.model.CollationModel;
import refactor.business.learn.model.SubscribeManager;
import refactor.business.learn.presenter.FZLearnPresenter;
import refactor.business.learn.presenter.FZLearnPresenter2;
import refactor.business.learn.model.bean.FZLearnBannerWrapper;
import refactor.business.learn.model.bean.FZLearnTitleWrapper;
import refactor.business.learn.model.bean.FZLearnTvWrapper;
import refactor.business.learn.view.viewholder.FZLearnBannerVH;
import refactor.business.learn.view.viewholder.FZLearnCourseVH;
import refactor.business.learn.view.viewholder.FZLearnTitleVH;
import refactor.business.learn.view.viewholder.FZLearnTvVH;
import refactor.business.login.LoginManager;
import refactor.business.main.model.bean.CourseWrapper;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.tv.activity.FZTVDetailActivity;
import refactor.common.utils.ViewUtils;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.EmptyViewHolder;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.baseUi.RefreshView.RefreshListener;
import router.core.IntentRouter;

/**
 * Description：学习
 */

public class FZLearnFragment extends FZBaseFragment<FZLearnContract.Presenter> implements FZLearnContract.View2 {

    @BindView(R.id.srr_learn)
    FZSwipeRefreshRecyclerView mSrrLearn;
    @BindView(R.id.img_subscribe)
    ImageView mImgSubscribe;
    @BindView(R.id.img_point_subscribe)
    ImageView mImgPointSubscribe;
    private FZIntentCreator intentCreator = IntentRouter.create(FZIntentCreator.class);
    /**
     * One listener instance is shared by the course and TV view holders, so both row kinds
     * navigate through the same switch.
     */
    FZLearnPresenter2 itemListener;
    FZLearnBannerVH.ItemClickListener bannerListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is not stored here, yet onCreateView later reads mPresenter, so this must
        // run first.
        new FZLearnPresenter(this, new CollationModel());
        itemListener = new FZLearnPresenter2() {
            @Override
            public void onLearnItemClick(String type, String title, String id) {
                // Only the types "album" and "video_recording" lead anywhere: the first opens the
                // course album screen for id and the second opens TV detail for id. Any other type
                // is ignored, and title is not read.
                switch (type) {
                    case "album":
                        startActivity(intentCreator.courseAlbumActivity(mActivity, id));
                        break;
                    case "video_recording":
                        startActivity(FZTVDetailActivity.createIntent(mActivity, id));
                        break;
                }
            }
        };

        bannerListener = new FZLearnBannerVH.ItemClickListener() {
            @Override
            public void onSliderClick(FZHomeWrapper.Slider slider, View view) {
                // AdJumper picks the destination from the slider's own data.
                AdJumper.jump(mActivity, slider);
            }
        };

        // Paired with unregister in onDestroy; without that call this fragment would keep
        // receiving events after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_learn, container, false);
        // Must come before any use of mImgSubscribe or mSrrLearn below.
        ButterKnife.bind(this, view);

        ViewUtils.setClickListener(mImgSubscribe, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests stop here. For other users the new-subscription flag is cleared before
                // the screen opens, so onResume hides the dot when they come back.
                boolean isGuest = LoginManager.getInstance().checkGuest(true);
                if (!isGuest) {
                    SubscribeManager.getInstance().clearNewSubscribe();
                    startActivity(FZSubscribeHomeActivity.createIntent(mActivity));
                }
            }
        });

        //设置RecyclerView
        BaseRecyclerAdapter<Object> adapter = new BaseRecyclerAdapter<Object>(
                mPresenter.getDatas()) {

            @Override
            public int getItemViewType(int position) {
                // A CourseWrapper row, for example, gets type 3, which onCreateViewHolder turns
                // into an FZLearnCourseVH. A row of any other class gets the base adapter's type,
                // which ends in EmptyViewHolder unless it happens to equal 1 to 4.
                Object obj = getItem(position);
                int viewType;
                if (obj instanceof FZLearnBannerWrapper) {
                    viewType = 1;
                } else if (obj instanceof FZLearnTitleWrapper) {
                    viewType = 2;
                } else if (obj instanceof CourseWrapper) {
                    viewType = 3;
                } else if (obj instanceof FZLearnTvWrapper) {
                    viewType = 4;
                } else {
                    viewType = super.getItemViewType(position);
                }
                return viewType;
            }

            @Override
            public AdapterViewHolder<Object> onCreateViewHolder(int viewType) {
                BaseViewHolder<Object> baseViewHolder;
                // These cases must use the same numbers as getItemViewType above.
                switch (viewType) {
                    case 1:
                        baseViewHolder = new FZLearnBannerVH(bannerListener);
                        break;
                    case 2:
                        baseViewHolder = new FZLearnTitleVH();
                        break;
                    case 3:
                        baseViewHolder = new FZLearnCourseVH(itemListener);
                        break;
                    case 4:
                        baseViewHolder = new FZLearnTvVH(itemListener);
                        break;
                    default:
                        baseViewHolder = new EmptyViewHolder<>();
                        break;
                }
                return baseViewHolder;
            }
        };
        mSrrLearn.setLayoutManager(new LinearLayoutManager(mActivity));
        // Load-more is switched off, which is why onLoadMore below does nothing.
        mSrrLearn.setLoadMoreEnable(false);
        mSrrLearn.setAdapter(adapter);
        mSrrLearn.getSwipeRefreshLayout().setColorSchemeResources(
                R.color.c1);
        mSrrLearn.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh asks the presenter to reload.
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {

            }
        });
        mSrrLearn.getEmptyView().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button on the empty view calls subscribe rather than refresh.
                mPresenter.subscribe();
            }
        });

        return view;
    }

    private void refreshSubscribeIcon() {
        // The dot shows only while SubscribeManager reports a new subscription; otherwise it is
        // GONE and takes no space.
        mImgPointSubscribe.setVisibility(SubscribeManager.getInstance().hasNewSubscribe() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag can change while another screen is in front (the subscribe click clears it), so
        // it is read again each time the fragment resumes.
        refreshSubscribeIcon();
    }

    @OnClick({R.id.img_title_left})
    public void onClick(View view) {
        // Only the title bar's back arrow is bound here, and it forwards to the activity's back
        // handling.
        switch (view.getId()) {
            case R.id.img_title_left:
                mActivity.onBackPressed();
                break;
            default:
        }
    }

    /**
     * MAIN delivery means the icon is touched only on the UI thread. The event's contents are not
     * read: any non-null event just recomputes the dot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(SubscribeEvent o) {
        if (o != null) {
            refreshSubscribeIcon();
        }
    }

    /**
     * The methods from here to showEmpty hand the presenter's state changes straight to the
     * refresh view.
     */
    @Override
    public void setRefreshing(boolean isRefreshing) {
        mSrrLearn.setRefreshing(isRefreshing);
    }

    @Override
    public void showLoading() {
        mSrrLearn.showLoading();
    }

    @Override
    public void showContent() {
        mSrrLearn.showContent();
    }

    @Override
    public void showEmpty() {
        mSrrLearn.showEmpty();
    }

    @Override
    public String getTitle() {
        return getString(R.string.test_listening);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
