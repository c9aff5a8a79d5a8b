/*
 * Builds the data for a VIP purchase screen with two tabs, normal VIP (index 0) and SVIP (index
 * 1). loadData2 zips four requests (module list, VIP packages, SVIP packages, user info) into one
 * list, putting the user-info item at position 0 and the package item at position 2. The month
 * module is fetched separately. The result goes to onDataSuccess, and selectTab and setPageIndex
 * later read mData and rewrite items at those fixed positions. The shared vipShowIndex,
 * normalPackages and svipPackages fields tie the tab switch, the package selection and item-click
 * filtering together, so loadData2 must have succeeded before those calls.
 */
package com.fz.childmodule.vip.ui.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.data.javabean.FZVIPMouthModule;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.childmodule.vip.data.javabean.VipPackageInfo;
import com.fz.childmodule.vip.data.javabean.VipPackageWrapper;
import com.fz.childmodule.vip.data.javaenum.VipModuleType;
import com.fz.childmodule.vip.ui.contract.IVipCenterContract;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;

import java.util.List;

public class VipCenterPresenter extends VipBasePresenter<List<VipModuleDataItem>> implements
        IVipCenterContract.IPresenter {

    /**
     * Tab selector shared by every method: 0 means the normal package list and VIP styling, 1
     * means the SVIP list and privilege display. It is set by the constructor and by selectTab.
     */
    private int vipShowIndex; // 正在展示的是哪一页
    /**
     * Both package lists are assigned inside the zip function of loadData2, so they stay null
     * until the first successful load.
     */
    private List<VipPackageInfo> normalPackages;
    private List<VipPackageInfo> svipPackages;
    private IVipCenterContract.IView view;
    /**
     * Starts as an empty instance. It is replaced by the server payload on success, or reset to a
     * fresh empty instance when a failure arrives with an empty message.
     */
    private FZVIPMouthModule monthModule = new FZVIPMouthModule();
    /**
     * When non-empty, this package id decides which package starts selected, overriding the
     * server's own checked or choose flags.
     */
    private String selectedId;

    /**
     * The presenter registers itself on the view before storing it, so the view can call back as
     * soon as construction ends.
     */
    public VipCenterPresenter(IVipCenterContract.IView view, int vipShowIndex, String selectedId) {
        super(view);
        view.setPresenter(this);
        this.view = view;
        this.vipShowIndex = vipShowIndex;
        this.selectedId = selectedId;
    }

    @Override
    public void loadData2() {
        // Five observables are built, but only the first four are zipped. The monthly module is
        // subscribed on its own further down and does not affect the list.
        Observable<FZResponse<List<VipModuleDataItem>>> contentModel = mModel.getModuleList("vip_buy");
        Observable<FZResponse<VipPackageWrapper>> vipPackage = mModel.getVipPackages(false);
        Observable<FZResponse<VipPackageWrapper>> svipPackage = mModel.getVipPackages(true);
        Observable<FZResponse<User>> userInfo = mModel.getUserInfo(VipProviderManager.getInstance().getUser().getStringUid());
        Observable<FZResponse<FZVIPMouthModule>> monthModuleOb = mModel.getMonthlyModule();
        // zip emits once all four sources have emitted. An error from any source, or an exception
        // thrown in apply, reaches the error consumer instead.
        Observable<List<VipModuleDataItem>> observable = Observable.zip(contentModel, vipPackage,
                svipPackage, userInfo,
                new Function4<FZResponse<List<VipModuleDataItem>>, FZResponse<VipPackageWrapper>,
                        FZResponse<VipPackageWrapper>,
                        FZResponse<User>, List<VipModuleDataItem>>() {
                    @Override
                    public List<VipModuleDataItem> apply(FZResponse<List<VipModuleDataItem>>
                                                                 s1, FZResponse<VipPackageWrapper> s2,
                                                         FZResponse<VipPackageWrapper> s3, FZResponse<User> s4)
                            throws Exception {
                        // The server list is mutated in place and returned, so the inserted items
                        // end up in the same list the view shows.
                        List<VipModuleDataItem> data = s1.data; // 跟后台拿到的所有useinfo以外的itemdata
                        VipModuleDataItem item = new VipModuleDataItem("user_info");
                        item.mVipShowIndex = vipShowIndex;
                        // A status other than 1 falls back to the locally held user, so the header
                        // still has a user when the user-info request reports failure.
                        if (s4.status != 1) {
                            User user = VipProviderManager.getInstance().getUser();
                            item.mUser = user;
                        } else {
                            item.mUser = s4.data;  // 改为后台拿去的user信息
                        }
                        // Position 0 is reserved for user info; selectTab reads and rewrites index
                        // 0 assuming it is this item.
                        data.add(0, item); // 添加userinfo到第一个
                        normalPackages = s2.data.package_list; // vip优惠套餐
                        // When an activity description exists, it is copied onto every package,
                        // and the initial choice comes from selectedId or isChecked(). Without it,
                        // the choice comes from selectedId or the raw choose field.
                        if (!TextUtils.isEmpty(s2.data.activity_des)) {   //play活动
                            for (int i = 0; i < normalPackages.size(); i++) {
                                VipPackageInfo info = normalPackages.get(i);
                                info.activity_des = s2.data.activity_des;
                                normalPackages.set(i, info);
                                if(!TextUtils.isEmpty(selectedId)) {
                                    // Example: with selectedId "12" and package ids "10", "12",
                                    // "15", mUserChoose becomes 0, 1, 0.
                                    if(info.id.equals(selectedId)) {
                                        info.mUserChoose = 1;
                                    } else {
                                        info.mUserChoose = 0;
                                    }
                                } else {
                                    info.mUserChoose = info.isChecked() ? 1 : 0;
                                }
                            }
                        } else {
                            if(!TextUtils.isEmpty(selectedId)) {
                                for (int i = 0; i < normalPackages.size(); i++) {
                                    VipPackageInfo info = normalPackages.get(i);
                                    if(info.id.equals(selectedId)) {
                                        info.mUserChoose = 1;
                                    } else {
                                        info.mUserChoose = 0;
                                    }
                                }
                            } else {
                                for (int i = 0; i < normalPackages.size(); i++) {
                                    VipPackageInfo info = normalPackages.get(i);
                                    // With no preselected id and no activity, the server's choose
                                    // value is used as the choice unchanged.
                                    info.mUserChoose = info.choose;
                                }
                            }
                        }
                        // The SVIP list follows the same selection rules, and each of its packages
                        // is also flagged isSvip so it can be told apart from normal packages.
                        svipPackages = s3.data.package_list; // svip优惠套餐
                        if (!TextUtils.isEmpty(s3.data.activity_des)) {   //play活动
                            for (int i = 0; i < svipPackages.size(); i++) {
                                VipPackageInfo info = svipPackages.get(i);
                                info.activity_des = s3.data.activity_des;
                                info.isSvip = true;
                                svipPackages.set(i, info);
                                if(!TextUtils.isEmpty(selectedId)) {
                                    if(info.id.equals(selectedId)) {
                                        info.mUserChoose = 1;
                                    } else {
                                        info.mUserChoose = 2;
                                    }
                                } else {
                                    info.mUserChoose = info.isChecked() ? 1 : 0;
                                }
                            }
                        } else {
                            if(!TextUtils.isEmpty(selectedId)) {
                                for (int i = 0; i < svipPackages.size(); i++) {
                                    VipPackageInfo info = svipPackages.get(i);
                                    info.isSvip = true;
                                    if(info.id.equals(selectedId)) {
                                        info.mUserChoose = 1;
                                    } else {
                                        info.mUserChoose = 0;
                                    }
                                }
                            } else {
                                for (int i = 0; i < svipPackages.size(); i++) {
                                    VipPackageInfo info = svipPackages.get(i);
                                    info.mUserChoose = info.choose;
                                    info.isSvip = true;
                                }
                            }
                        }
                        // The package item carries whichever list matches the tab shown at load
                        // time. selectTab swaps this list later without refetching.
                        VipModuleDataItem item1 = new VipModuleDataItem("package_info",
                                vipShowIndex == 0 ? normalPackages : svipPackages);
                        item1.mVipShowIndex = vipShowIndex;
                        // Inserted at index 2, after user info and the first server module. This
                        // needs the server list to have at least one item; otherwise add throws
                        // and the error consumer runs.
                        data.add(2, item1);  // 添加套餐模块到下标2
                        // The loop does not break, so if "vip_info" appears more than once, the
                        // last occurrence is used.
                        int svipInfoIndex = -1;  // svip特权的位置
                        for (int i = 0; i < data.size(); i++) {
                            if ("vip_info".equals(data.get(i).getModule())) {
                                svipInfoIndex = i;
                            }
                        }
                        if (svipInfoIndex != -1) {
                            VipModuleDataItem svipInfo = data.get(svipInfoIndex);
                            // The privilege section shows SVIP privileges only on tab 1.
                            svipInfo.showSvipPrivilege = vipShowIndex == 1; // 判读vip还是svip
                            data.set(svipInfoIndex, svipInfo);
                        }
                        return data;
                    }
                });
        // An empty or null result is reported through onDataError with the generic request-error
        // string, the same path as a thrown error.
        mSubscriptions.add(FZNetBaseSubscription.subscribeWithConsumers(observable, new Consumer<List<VipModuleDataItem>>() {
            @Override
            public void accept(List<VipModuleDataItem> items) throws Exception {
                if (items == null || Utils.isEmpty(items)) {
                    onDataError(new Throwable(mBaseView.getContext().getString(R.string
                            .lib_childbase_common_request_error)));
                    return;
                }
                onDataSuccess(items);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onDataError(new Throwable(mBaseView.getContext().getString(R.string
                        .lib_childbase_common_request_error)));
            }
        }));
        // The monthly module is requested only while the per-user preference "key_noupdata_mouth"
        // is true, and it defaults to true when unset.
        if (PreferenceHelper.getInstance(view.getContext())
                .getBoolean(VipProviderManager.getInstance().mLoginProvider.getUser().uid, "key_noupdata_mouth", true)) {
            FZNetBaseSubscription.subscribe(monthModuleOb, new FZNetBaseSubscriber<FZResponse<FZVIPMouthModule>>() {
                @Override
                public void onSuccess(FZResponse<FZVIPMouthModule> data) {
                    super.onSuccess(data);
                    monthModule = data.data;
                    // An is_monthly value of "0" switches the view to its error state.
                    if ("0".equals(monthModule.is_monthly)) {
                        view.showErrorState();
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    // A non-empty message goes to the subscriber's default failure handling. An
                    // empty one just resets monthModule to an empty instance.
                    if (!TextUtils.isEmpty(errorMsg)) {
                        super.onFail(errorMsg);
                    } else {
                        monthModule = new FZVIPMouthModule();
                    }
                }
            });
        }
    }

    @Override
    public FZVIPMouthModule getMonthModule() {
        return monthModule; //每月特惠模块
    }

    @Override
    public Context getContext() {
        return mBaseView.getContext();
    }

    @Override
    public int getPageCount() {
        // Returns the current tab index (0 or 1), not a number of pages.
        return vipShowIndex;
    }

    @Override
    public void selectTab(int touchIndex) {
        FZLogger.debug("VipCenterPresenter", "setVipShowIndex index == " + touchIndex);
        // Tapping the tab already shown returns early and skips rebuilding and redrawing the list.
        if(vipShowIndex == touchIndex) { // 点击的是当前所在页则直接返回
            return;
        }
        // Runs only once data is loaded. It patches the user-info item at 0, the package item at 2
        // and the vip_info item for the new tab, then redraws the whole list.
        if (FZUtils.isNotEmptyList(mData) && mBaseView != null) {
            VipModuleDataItem userInfoItem = ((List<VipModuleDataItem>) mData).get(0); // 拿到第一个userinfo
            vipShowIndex = touchIndex; // 修改点击的index
            userInfoItem.mVipShowIndex = touchIndex; //显示开通会员还是svip式样
            ((List<VipModuleDataItem>) mData).set(0, userInfoItem);
            VipModuleDataItem dataItem = ((List<VipModuleDataItem>) mData).get(2); // 拿到套餐item
            // 赋值一下数值
            dataItem.mVipPackageList = vipShowIndex == 0 ? normalPackages : svipPackages;
            dataItem.mVipShowIndex = touchIndex;
            ((List<VipModuleDataItem>) mData).set(2, dataItem);
            VipModuleDataItem vipInfoItem = findModuleItem("vip_info");
            if (vipInfoItem != null) {
                vipInfoItem.showSvipPrivilege = touchIndex == 1;
                ((List<VipModuleDataItem>) mData).set(indexOfModule("vip_info"), vipInfoItem);
            }
            findModuleItem("vip_info");
            mBaseView.showData((List<VipModuleDataItem>) mData);
        }
    }

    @Override
    public boolean handleItemClick(VipModuleDataItem item) {
        // On the normal VIP tab, items marked is_svip == 1 are blocked (returns false). On the
        // SVIP tab every item passes.
        if(vipShowIndex == 0 && item.is_svip == 1) {
            FZLogger.debug("VipCenterPresenter", "屏蔽" + item.getTitle());
            return false;
        } else {
            return  true;
        }
    }

    @Override
    public void setPageIndex(final int pageIndex) {
        // pageIndex is a position in the current tab's package list. That package becomes the
        // chosen one (mUserChoose 1) and all others become 0.
        if (vipShowIndex == 0) {
            try {
                // A promotional package sends a "views" report for its slider id. Any exception
                // from the lookup or the report is caught and ignored, so the selection below
                // still runs.
                if(normalPackages.get(pageIndex).isPromotion()) {
                    FZLogger.debug("VipCenterPresenter", "上报vip运营活动");
                    reportActivity(normalPackages.get(pageIndex).slider.id, "views");
                }
            } catch (Exception e) {

            }
            for (int i = 0; i < normalPackages.size(); i++) {
                VipPackageInfo info = normalPackages.get(i);
                // Example: pageIndex 1 over three packages gives mUserChoose 0, 1, 0.
                info.mUserChoose = i == pageIndex ? 1 : 0;
                normalPackages.set(i, info);
            }
        } else if (vipShowIndex == 1) {
            try {
                if(svipPackages.get(pageIndex).isPromotion()) {
                    FZLogger.debug("VipCenterPresenter", "上报svip运营活动");
                    reportActivity(svipPackages.get(pageIndex).slider.id, "views");
                }
            } catch (Exception e) {

            }
            // This records whether the newly chosen SVIP package is a year card. Every item in
            // mData then gets isHideSvipYear set to the opposite value.
            boolean isChooseSvipYearCard = false;
            for (int i = 0; i < svipPackages.size(); i++) {
                VipPackageInfo info = svipPackages.get(i);
                info.mUserChoose = i == pageIndex ? 1 : 0;
                svipPackages.set(i, info);
                if (info.mUserChoose == 1 && info.isSvipYearCard()) {
                    isChooseSvipYearCard = true;
                }
            }
            for (VipModuleDataItem item : (List<VipModuleDataItem>) mData) {
                item.isHideSvipYear = !isChooseSvipYearCard;
            }
            // Called only after an SVIP selection; the normal tab branch does not call it.
            view.showLoading();
        }
    }

    /**
     * Linear search by module name that returns the first match, or null when absent or when no
     * item has that module.
     */
    private VipModuleDataItem findModuleItem(@VipModuleType String module) {
        for (VipModuleDataItem item : (List<VipModuleDataItem>) mData) {
            if (item.getModule().equals(module)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Position of the first item with that module name, or -1 if none. It uses the same matching
     * rule as findModuleItem.
     */
    private int indexOfModule(@VipModuleType String module) {
        int i = 0;
        for (VipModuleDataItem item : (List<VipModuleDataItem>) mData) {
            if (item.getModule().equals(module)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    // 根据ChooseMode拿到类型
    @Override
    public void openModule(String chooseModel, int position) {
        FZLogger.debug("VipCenterPresenter", "updateModuleData, module == " + chooseModel + ", position == " + position);
        // Maps the module name to an ordinal. An unknown name leaves -1, which no case matches, so
        // the call does nothing.
        int ord = -1;
        switch (chooseModel) {
            case "vip_album":
                ord = 0;
                break;
            case "audio_strate":
                ord = 1;
                break;
            case "pay_album":
                ord = 2;
                break;
            case "svip_content":
                ord = 3;
                break;
        }
        switch (ord) {
            case 0:
                // The first three module types go through interceptModuleClick and are tracked
                // before opening. "svip_content" opens directly with no interception or tracking.
                if (!interceptModuleClick(chooseModel, position)) {
                    trackModuleClick(chooseModel, position);
                    openVipAlbum(chooseModel, getModuleItem(chooseModel, position), getModuleExtra(chooseModel, position));
                }
                break;
            case 1:
                if (!interceptModuleClick(chooseModel, position)) {
                    trackModuleClick(chooseModel, position);
                    openAudioStrategy(chooseModel, getModuleItem(chooseModel, position));
                }
                break;
            case 2:
                if (!interceptModuleClick(chooseModel, position)) {
                    trackModuleClick(chooseModel, position);
                    openPayAlbum(chooseModel, getModuleItem(chooseModel, position));
                }
                break;
            case 3:
                openSvipContent(chooseModel, getModuleItem(chooseModel, position));
                break;
        }
    }

    @Override
    public void openUrl(String url) {
        // After a successful request, the whole screen is reloaded through loadData2 and a short
        // success toast is shown. A failure is routed to onDataError with the server message.
        Observable<FZResponse> openUrlObservable = mModel.requestUrl(url);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(openUrlObservable, new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse data) {
                super.onSuccess(data);
                loadData2();
                Toast.makeText(mBaseView.getContext(), "领取成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(String errorMsg) {
                onDataError(new Throwable(errorMsg));
            }
        }));
    }

    /**
     * Fire-and-forget report of an operational activity event. Failures are ignored by the empty
     * onFail, and success uses the subscriber's default handling.
     */
    public void reportActivity(String order_no, String type) {
        Observable<FZResponse> openUrlObservable = mModel.reportActivity(order_no, type);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(openUrlObservable, new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onFail(String errorMsg) {
            }
        }));
    }
}
