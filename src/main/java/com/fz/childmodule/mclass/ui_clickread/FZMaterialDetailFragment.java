/*
 * Shows one textbook's detail screen: a collapsing header with cover, title and introduction,
 * above a list of its units that the presenter supplies. onCreateView binds the views and sets up
 * the placeholder and the cover size. It also links header scrolling to the status bar and back
 * icon styling, builds the adapter and registers with EventBus; onDestroyView releases the binding
 * and the registration. The presenter calls back through the View methods to switch between
 * loading, empty, error and list states and to deliver the detail. That detail is stored for the
 * unit click handler and for payment, which runs in the common pay activity and reloads the detail
 * on success.
 */
package com.fz.childmodule.mclass.ui_clickread;

import com.fz.childmodule.mclass.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZMaterialDetail;
import com.fz.childmodule.mclass.data.bean.FZMaterialUnitInfo;
import com.fz.childmodule.mclass.data.eventbus.FZEventCollationBuy;
import com.fz.childmodule.mclass.data.eventbus.FZEventRefreshCollationList;
import com.fz.childmodule.mclass.ui.collation_home.FZCollationHomeActivity;
import com.fz.childmodule.mclass.ui_clickread.contract.FZMaterialDetailContract;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FZMaterialDetailFragment extends FZBaseFragment<FZMaterialDetailContract.Presenter> implements FZMaterialDetailContract.View {
    /**
     * Robust redirect table for this class; most methods first offer their call to it and return
     * early when a replacement reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R2.id.collapsing_toolbar)
    public CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R2.id.img_cover)
    public ImageView mImgCover;
    @BindView(R2.id.img_back)
    public ImageView mImgBack;  //滚动时候的返回键
    /**
     * Back icon shown while the header is expanded; the offset listener keeps exactly one of this
     * and mImgBack visible.
     */
    @BindView(R2.id.img_back_normal)
    public ImageView mImgBackNormal;
    @BindView(R2.id.tv_album_title)
    public TextView mTvAlbumTitle;
    /**
     * Add-to-shelf button, hidden once the delivered detail reports the book as added.
     */
    @BindView(R2.id.tv_add_download)
    public TextView mTvAddDownload;
    @BindView(R2.id.refresh_view_course)
    public SwipeRefreshRecyclerView mRefreshViewCourse;
    @BindView(R2.id.appbar)
    public AppBarLayout mAppbar;
    @BindView(R2.id.tv_title)
    public TextView mTvTitle;
    @BindView(R2.id.tv_introduction)
    public TextView mTvIntroduction;

    /**
     * Built in initListAdapter over the presenter's data list; the unit click handler reads rows
     * from it by position.
     */
    public CommonRecyclerAdapter<FZMaterialUnitInfo> adapter;
    /**
     * Last detail delivered by showMaterialDetail; it stays null until then, and the click handler
     * passes it to startPay for locked units.
     */
    public FZMaterialDetail detail;
    /**
     * Placeholder for the loading, empty and error states; its retry button asks the presenter to
     * subscribe again.
     */
    public ChildPlaceHolderView placeHolderView;
    /**
     * Unbinder from the ButterKnife binding, released in onDestroyView.
     */
    public Unbinder unbinder;

    /**
     * Puts the book id in the arguments Bundle, so the framework can hand it back when it
     * recreates the fragment.
     */
    public static FZMaterialDetailFragment newInstance(String bookId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bookId}, null, changeQuickRedirect, true, 13514, new Class[]{String.class}, FZMaterialDetailFragment.class);
        if (result.isSupported) {
            return (FZMaterialDetailFragment) result.result;
        }

        Bundle args = new Bundle();
        args.putString("", bookId);

        FZMaterialDetailFragment fragment = new FZMaterialDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13515, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.child_class_fz_fragment_collation_detail, container, false);
        ButterKnife.bind(this, view);

        // The placeholder is attached to the list container and starts in the loading state until
        // a View callback changes it.
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.emptyText = "";
        placeHolderView.retryListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13532, new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Retry reloads through the presenter; the click is reported to Sensors analytics
                // on both paths, including when a replacement handles it.
                mPresenter.subscribe();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        mRefreshViewCourse.setPlaceHolderView(placeHolderView);
        placeHolderView.showLoading();

        unbinder = ButterKnife.bind(this, view);

        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        mToolbar.setPadding(0, FZSystemBarUtils.getStatusBarHeight(mActivity), 0, 0);

        ViewGroup.LayoutParams layoutParams = mImgCover.getLayoutParams();
        // Keeps the cover at a 375:220 ratio of the screen width; a screen 1080 px wide gives 1080
        // * 220 / 375 = 633 px.
        layoutParams.height = (int) (FZUtils.getScreenWidth(mActivity) * 220f / 375f);
        mImgCover.setLayoutParams(layoutParams);

        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (PatchProxy.proxy(new Object[]{appBarLayout, new Integer(verticalOffset)}, this, changeQuickRedirect, false, 13533, new Class[]{AppBarLayout.class, int.class}, void.class).isSupported) {
                    return;
                }
                // collapsed far enough that the toolbar needs the dark back icon and title
                boolean settled = mCollapsingToolbar.getHeight() + verticalOffset <= 2 * mToolbar.getHeight();

                // verticalOffset is 0 when the header is fully expanded and grows negative while
                // it collapses. With a 600 px header and a 150 px toolbar, an offset of -300
                // leaves 300 px, which is at most 2 * 150, so the collapsed styling applies.
                if (settled) {
                    // Where dark status icons are not available, the status bar is turned black
                    // before dark font is requested.
                    if (!FZSystemBarUtils.canDarkIcons()) {
                        FZSystemBarUtils.setStatusBarColor(mActivity, Color.BLACK, 0f);
                    }
                    FZSystemBarUtils.setStatusBarDarkFont(mActivity);

                    mImgBack.setVisibility(View.VISIBLE);
                    mImgBackNormal.setVisibility(View.GONE);

                    mTvTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.c3));
                } else {
                    // While expanded, the status bar is transparent over the cover with light
                    // icons, and the title turns white.
                    FZSystemBarUtils.setStatusBarColor(mActivity, Color.TRANSPARENT, 0f);
                    FZSystemBarUtils.setStatusBarLightFont(mActivity);

                    mImgBack.setVisibility(View.GONE);
                    mImgBackNormal.setVisibility(View.VISIBLE);

                    mTvTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                }
            }
        });

        // Needs mPresenter already set, because the adapter is built over the presenter's data
        // list.
        initListAdapter();

        // Paired with the unregister in onDestroyView, so onEventAddBook only fires while the view
        // exists.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13516, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroyView();
        // Releases the view bindings and the EventBus subscription, matching what onCreateView set
        // up.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R2.id.img_back, R2.id.img_back_normal, R2.id.tv_add_download})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13517, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Both back icons close the screen; the add button submits the book only once the
        // presenter holds a detail.
        if (view.getId() == R.id.img_back || view.getId() == R.id.img_back_normal) {
            finish();
        } else if (view.getId() == R.id.tv_add_download) {
            if (mPresenter.getMaterialDetail() != null) {
                mPresenter.submitBook();
            }
        }
    }

    @Override
    public void showEmptyState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13524, new Class[0], void.class).isSupported) {
            return;
        }
        FZToast.showShortToast(mActivity, "");
        // Posts a list refresh event for other subscribers before this screen closes.
        EventBus.getDefault().post(new FZEventRefreshCollationList());
        finish();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13520, new Class[0], void.class).isSupported) {
            return;
        }
        mRefreshViewCourse.showEmpty();
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13521, new Class[0], void.class).isSupported) {
            return;
        }
        mRefreshViewCourse.showError();
    }

    @Override
    public void showList(boolean withAnimation) {
        if (PatchProxy.proxy(new Object[]{new Byte(withAnimation ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13519, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // The placeholder is hidden before the list is shown, so it does not cover the rows.
        placeHolderView.hide();
        mRefreshViewCourse.showList(withAnimation);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13522, new Class[0], void.class).isSupported) {
            return;
        }
        placeHolderView.showLoading();
        mRefreshViewCourse.showLoading();
    }

    @Override
    public void showMaterialDetail(FZMaterialDetail detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 13523, new Class[]{FZMaterialDetail.class}, void.class).isSupported) {
            return;
        }
        // Stored so the unit click handler can start payment for locked units with this detail.
        this.detail = detail;
        ChildImageLoader.getInstance().loadImage(mActivity, mImgCover, detail.pic);
        mTvTitle.setText(detail.name);
        mTvIntroduction.setText(detail.description + "");
        mTvAlbumTitle.setText(detail.name);

        FZLogger.debug(TAG, "" + this.detail.isAdd());
        // The add button is hidden when the book is already added and shown otherwise.
        mTvAddDownload.setVisibility(this.detail.isAdd() ? View.GONE : View.VISIBLE);
    }

    private void initListAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13529, new Class[0], void.class).isSupported) {
            return;
        }

        // Rows use FZCollationLessonVH, and taps go to the unit click handler, which reads back
        // through this fragment.
        adapter = new FZMaterialDetailFragment$3(this, mPresenter.getDataList());
        adapter.setOnItemClickListener(new FZMaterialDetailFragment$4(this));

        // Pull-to-refresh is off; reloading goes through the placeholder's retry instead.
        mRefreshViewCourse.setRefreshEnable(false);
        mRefreshViewCourse.setLayoutManager(new LinearLayoutManager(mActivity));
        mRefreshViewCourse.setAdapter(adapter);
    }

    /**
     * Static entry used by the unit click handler; it takes the fragment explicitly and offers the
     * call to two redirect points before acting.
     */
    public static void openCollationHome(FZMaterialDetailFragment context, String lessonId, int page) {
        if (PatchProxy.proxy(new Object[]{context, lessonId, new Integer(page)}, null, changeQuickRedirect, true, 13530, new Class[]{FZMaterialDetailFragment.class, String.class, int.class}, void.class).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{lessonId, new Integer(page)}, context, changeQuickRedirect, false, 13526, new Class[]{String.class, int.class}, void.class).isSupported) {
            return;
        }
        // Requires the presenter to hold a detail, since it is read without a null check; when
        // isRenJiao is true, the tap opens nothing.
        if (context.mPresenter.getMaterialDetail().isRenJiao())
            return;

        // The home screen receives the book from the material JSON, the detail, the tapped lesson
        // id and the detail's free_num.
        Intent intent = FZCollationHomeActivity.createIntent(
                context.mActivity,
                context.mPresenter.getMaterialJson().book,
                context.mPresenter.getMaterialDetail(),
                lessonId,
                context.mPresenter.getMaterialDetail().free_num);
        context.startActivity(intent);
    }

    /**
     * Once the book is on the user's shelf the detail is loaded again, so the screen shows it as
     * added.
     */
    @Override
    public void onBookSubmitted() {
        showToast("添加成功");
        mPresenter.loadDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddBook(FZEventCollationBuy fzEvent) {
        if (PatchProxy.proxy(new Object[]{fzEvent}, this, changeQuickRedirect, false, 13525, new Class[]{FZEventCollationBuy.class}, void.class).isSupported) {
            return;
        }
        // A purchase event that arrives with no presenter or before the detail loads is ignored.
        if (mPresenter != null && mPresenter.getMaterialDetail() != null) {
            startPay(mPresenter.getMaterialDetail());
        }
    }

    public final void startPay(FZMaterialDetail materialDetail) {
        if (PatchProxy.proxy(new Object[]{materialDetail}, this, changeQuickRedirect, false, 13528, new Class[]{FZMaterialDetail.class}, void.class).isSupported) {
            return;
        }
        // Maps the detail onto a payment request: id, name, price and description, with vip_price
        // as the discount and buy_days passed as text.
        PayDetail payDetail = new PayDetail.Builder(materialDetail.id)
                .setTitle(materialDetail.name)
                .setAmount(materialDetail.price)
                .setInstruction("")
                .setDesc(materialDetail.description)
                .setCoverResId(R.drawable.child_class_img_jiaocai)
                .setDiscount(materialDetail.vip_price)
                .setDays(materialDetail.buy_days + "")
                .build();
        Intent intent = ClassProviderManager.getInstance().mCommonPayProvider.getCommonPayActivity(mActivity, payDetail, 5, "");
        // Request code 1 is matched in onActivityResult to reload the detail after payment.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 13518, new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        // Only the payment request finishing with RESULT_OK reloads the detail; other results
        // leave the screen as it is.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The reload step has its own redirect point; loadDetail runs only when no
                // replacement handles it.
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13527, new Class[0], void.class).isSupported) {
                    return;
                }
                mPresenter.loadDetail();
            }
        }
    }


}
