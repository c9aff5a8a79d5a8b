/*
 * Shows the user's class list with pull-to-refresh and load-more paging, and lets the user join a
 * class or share one. onCreate injects the track provider, registers on EventBus and installs a
 * MyClassPresenter. initView then builds the share dialog and an adapter over the presenter's
 * class list, and setListener wires the join button, the refresh handler and the scroll handler.
 * Each resume and each refresh resets the presenter, repaints the adapter and reloads, and the
 * presenter reports back through showLoading and showList. A share stores the tapped class in
 * classBean and the chosen channel in shareChannel, and shareClass reads both later while
 * shareParams gathers tracking fields across the flow.
 */
package com.fz.childmodule.mclass.ui.myclass;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.QuitClass;
import com.fz.childmodule.mclass.ui.class_join.ClassJoinActivity;
import com.fz.childmodule.mclass.ui.myclass.vh.MyClassVH;
import com.fz.childmodule.mclass.ui.classsetting.ClassSettingActivity;
import com.fz.childmodule.mclass.widget.dialog.ShareDialog;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshLayoutInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyClassFragment extends MvpFragment<MyClassConstract.Presenter> implements MyClassConstract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built over the presenter's getClassList(), so changes the presenter makes show up after
     * notifyDataSetChanged.
     */
    public CommonRecyclerAdapter<FZClassBean> adapter;
    public TextView addClassView;
    /**
     * The class whose share button was tapped last; it is set before the dialog opens and read by
     * the copy branch and by shareClass.
     */
    public FZClassBean classBean;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    public SwipeRefreshRecyclerView recyclerView;
    /**
     * Tracking fields shared by every share action; entries stay in the map between shares, and
     * each put replaces the value under its key.
     */
    public Map<String, Object> shareParams = new HashMap<>();
    /**
     * Channel code from 1 to 5, set by the dialog listener and passed to ShareProxy.share.
     */
    public int shareChannel;
    public ShareDialog shareDialog;

    @Override
    public int getContentId() {
        return R.layout.child_class_fragment_my_class;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 11593, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(bundle);
            // Injection has to come before any tracking call, because this is the only place
            // mITrackProvider is filled.
            ARouter.getInstance().inject(this);
            EventBus.getDefault().register(this);
            // The presenter must be installed before loadTaskSupport is called on mPresenter.
            setPresenter(new MyClassPresenter(this));
            ((MyClassConstract.Presenter) this.mPresenter).loadTaskSupport();
        }
    }

    @Override
    public void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11594, new Class[0], Void.TYPE).isSupported) {
            this.mImgTitleLeft.setVisibility(View.VISIBLE);
            this.mImgTitleLeft.setColorFilter(this.mActivity.getResources().getColor(R.color.c2));
            this.mTvTitle.setVisibility(View.VISIBLE);
            this.mTvTitle.setText(this.mActivity.getResources().getString(R.string.child_class_my_class));
            this.mTvTitle.setTextColor(Color.parseColor("#333333"));
            this.recyclerView = (SwipeRefreshRecyclerView) this.mRootView.findViewById(R.id.recycler_view);
            this.addClassView = (TextView) this.mRootView.findViewById(R.id.tv_add_class);
            // The listener records the share location and channel label in shareParams, then
            // either copies the link or sets shareChannel and calls shareClass.
            this.shareDialog = new ShareDialog(this.mActivity, new ShareDialog.ShareListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onShareItemSelected(ShareDialog.ShareItem shareItem) {
                    if (!PatchProxy.proxy(new Object[]{shareItem}, this, changeQuickRedirect, false, 11606, new Class[]{ShareDialog.ShareItem.class}, Void.TYPE).isSupported) {
                        MyClassFragment.this.shareParams.put("share_location", "我的班级页");
                        // Pick the share channel code and its tracking label
                        switch (shareItem) {
                            case QQ:
                                MyClassFragment.this.shareParams.put("share_channels", "QQ好友");
                                MyClassFragment.this.shareChannel = 1;
                                break;
                            case QZONE:
                                MyClassFragment.this.shareParams.put("share_channels", "QQ空间");
                                MyClassFragment.this.shareChannel = 2;
                                break;
                            case WECHAT:
                                MyClassFragment.this.shareParams.put("share_channels", "微信好友");
                                MyClassFragment.this.shareChannel = 3;
                                break;
                            case FRIENDS:
                                MyClassFragment.this.shareParams.put("share_channels", "微信朋友圈");
                                MyClassFragment.this.shareChannel = 4;
                                break;
                            case WEIBO:
                                MyClassFragment.this.shareParams.put("share_channels", "微博");
                                MyClassFragment.this.shareChannel = 5;
                                break;
                            case COPY:
                                MyClassFragment.this.shareParams.put("share_channels", "复制链接");
                                // Copying needs a tapped class; when classBean is null nothing is
                                // copied or tracked and the listener simply returns.
                                if (MyClassFragment.this.classBean != null) {
                                    ((ClipboardManager) MyClassFragment.this.mActivity.getSystemService("clipboard")).setText(MyClassFragment.this.classBean.share_url);
                                    Toast.makeText(MyClassFragment.this.mActivity, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                                    // Copy has no callback to wait for, so it is recorded as a
                                    // success right away.
                                    MyClassFragment.this.shareParams.put("share_is_success", 1);
                                    MyClassFragment.this.mITrackProvider.track("myclass_page_share", MyClassFragment.this.shareParams);
                                    return;
                                }
                                return;
                        }
                        // COPY is tracked and returns above, so only the share channels reach
                        // ShareProxy.
                        MyClassFragment.this.shareClass();
                    }
                }
            });
            // The six items added here match the six cases the listener handles.
            this.shareDialog.addItem(ShareDialog.ShareItem.QQ).addItem(ShareDialog.ShareItem.QZONE).addItem(ShareDialog.ShareItem.WECHAT).addItem(ShareDialog.ShareItem.FRIENDS).addItem(ShareDialog.ShareItem.WEIBO).addItem(ShareDialog.ShareItem.COPY);
            // Each row gets a MyClassVH whose two callbacks open the class settings screen or
            // start sharing that row's class.
            this.adapter = new CommonRecyclerAdapter<FZClassBean>(((MyClassConstract.Presenter) this.mPresenter).getClassList()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<FZClassBean> createViewHolder(int i) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 11607, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (proxy.isSupported) {
                        return (BaseViewHolder) proxy.result;
                    }
                    return new MyClassVH(new MyClassVH.OnMyClassListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void setOnClickJumpSetting(String classId) {
                            ClassSettingActivity.createJump(MyClassFragment.this.mActivity, classId).jump();
                        }

                        @Override
                        public void setOnClickShareListener(FZClassBean classBean) {
                            // The row's class is stored before the dialog opens so the dialog
                            // listener and shareClass act on this class.
                            MyClassFragment.this.classBean = classBean;
                            MyClassFragment.this.shareDialog.show();
                        }
                    });
                }
            };
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
            this.recyclerView.setAdapter(this.adapter);
            // setListener uses addClassView and recyclerView, so it must run after both are looked
            // up above.
            setListener();
        }
    }

    private void setListener() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11596, new Class[0], Void.TYPE).isSupported) {
            this.addClassView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11610, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Even when the click is redirected, it is still reported to SensorsData
                        // auto-tracking before returning.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // Tracks the join click with its page and location labels, then opens the join
                    // screen with the same page label as its source.
                    HashMap hashMapOfTwo = CommonHelper.hashMapOfTwo("page_from", "班级首页", "click_location", "加入班级");
                    MyClassFragment.this.mITrackProvider.track("myclass_page_click", hashMapOfTwo);
                    ClassJoinActivity.createJump(MyClassFragment.this.mActivity, "班级首页").jump();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            this.recyclerView.getXSwipeRefreshLayout().setOnRefreshListener(new RefreshLayoutInterface.OnRefreshListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRefresh() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11611, new Class[0], Void.TYPE).isSupported) {
                        ((MyClassConstract.Presenter) MyClassFragment.this.mPresenter).reset();
                        MyClassFragment.this.adapter.notifyDataSetChanged();
                        ((MyClassConstract.Presenter) MyClassFragment.this.mPresenter).loadClasses(2);
                    }
                }
            });
            this.recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (!PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 11612, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    Object[] objArr = {recyclerView, new Integer(dx), new Integer(dy)};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    Class[] clsArr = {RecyclerView.class, Integer.TYPE, Integer.TYPE};
                    // Load the next page once the last item is fully shown
                    if (!PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 11613, clsArr, Void.TYPE).isSupported && recyclerView.getLayoutManager().getChildCount() > 0) {
                        // The last child the layout manager holds is the lowest laid-out row.
                        View childAt = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                        // Both conditions must hold: the row's bottom sits exactly on the list's
                        // inner bottom edge, and its adapter position is the last item. For
                        // example, with 10 items, bottom 800 and padding 16, a row at position 9
                        // ending at 784 loads more, but position 8 ending at 784 does not.
                        if (childAt.getBottom() == recyclerView.getBottom() - recyclerView.getPaddingBottom() && recyclerView.getLayoutManager().getPosition(childAt) == recyclerView.getLayoutManager().getItemCount() - 1) {
                            ((MyClassConstract.Presenter) MyClassFragment.this.mPresenter).loadClasses(2);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Object[] objArr = {new Integer(requestCode), new Integer(resultCode), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = {Integer.TYPE, Integer.TYPE, Intent.class};
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 11598, clsArr, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, intent);
            // Results that reach the fragment are passed on to ShareProxy as well, after the base
            // handling.
            ShareProxy.getInstance().onActivityResult(requestCode, resultCode, intent);
        }
    }

    public void showToast(String msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11601, new Class[]{String.class}, Void.TYPE).isSupported) {
            Toast.makeText(this.mActivity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showTaskSupport(boolean z) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuitClass quitClass) {
    }

    /**
     * true shows the list's loading state, while false only stops the refresh spinner.
     */
    @Override
    public void showLoading(boolean show) {
        if (show) {
            this.recyclerView.showLoading();
        } else {
            this.recyclerView.setRefreshing(false);
        }
    }

    @Override
    public void showList(boolean hasMore) {
        // PatchProxy receives the boolean boxed as a Byte of 1 or 0.
        if (!PatchProxy.proxy(new Object[]{new Byte(hasMore ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 11600, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            this.recyclerView.showList(hasMore);
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11595, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            ((MyClassConstract.Presenter) this.mPresenter).reset();
            this.adapter.notifyDataSetChanged();
            ((MyClassConstract.Presenter) this.mPresenter).loadClasses(2);
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11603, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            // Removes the EventBus registration made in onCreate.
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void finish() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11602, new Class[0], Void.TYPE).isSupported) {
            // Finishes the host activity, not just this fragment.
            this.mActivity.finish();
        }
    }

    private void shareClass() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11597, new Class[0], Void.TYPE).isSupported) {
            ShareEntity shareEntity = new ShareEntity();
            // Builds the share card from classBean, which a row tap must have set; the title
            // embeds the class name and the link is the class's share_url.
            shareEntity.title = "邀请你加入" + this.classBean.name + "班级";
            shareEntity.coverUrl = "http://cdn.example/ic_app_logo.png";
            shareEntity.text = "趣味配音,学习不烦";
            shareEntity.url = this.classBean.share_url;
            shareEntity.type = 0;
            // A share event is tracked with share_is_success set to 1 before the share starts; the
            // callbacks below track the event again with a boolean result.
            this.shareParams.put("share_is_success", 1);
            this.mITrackProvider.track("myclass_page_share", this.shareParams);
            ShareProxy.getInstance().share(this.mActivity, this.shareChannel, shareEntity, new ShareCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11616, new Class[0], Void.TYPE).isSupported) {
                        // Replaces the earlier 1 with true and sends a second share event.
                        MyClassFragment.this.shareParams.put("share_is_success", true);
                        MyClassFragment.this.mITrackProvider.track("myclass_page_share", MyClassFragment.this.shareParams);
                        MyClassFragment.this.showToast("分享成功");
                    }
                }

                @Override
                public void onError(String message, String code) {
                    if (!PatchProxy.proxy(new Object[]{message, code}, this, changeQuickRedirect, false, 11615, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                        // Records false in place of the earlier value and sends a second share
                        // event before the toast.
                        MyClassFragment.this.shareParams.put("share_is_success", false);
                        MyClassFragment.this.mITrackProvider.track("myclass_page_share", MyClassFragment.this.shareParams);
                        MyClassFragment.this.showToast("分享失败");
                    }
                }

                @Override
                public void onCancel() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11614, new Class[0], Void.TYPE).isSupported) {
                        // Cancel shows a toast only and sends no tracking event.
                        MyClassFragment.this.showToast("分享成功");
                    }
                }
            });
        }
    }
}
