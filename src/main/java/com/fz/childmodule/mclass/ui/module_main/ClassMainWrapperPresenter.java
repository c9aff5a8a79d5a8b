/*
 * Presents the class module's main wrapper page and decides whether the user sees an institute
 * page, a teacher institute page, the class zone or the together page. subscribe starts
 * refreshData(true), which checks the institution identity on an io thread and handles the result
 * on the main thread. Institute users then trigger loadData, whose results go to
 * ClassMainWrapperPresenter$3 and $4. The shared loading flag drops overlapping requests, and
 * loadFailed records the last failure for shouldRefresh. Selection lives in each institute's
 * mIsSelected flag, and getCurrentInstitute resolves it and saves the chosen id under
 * "key_institute" for the user.
 */
package com.fz.childmodule.mclass.ui.module_main;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZInstituteInfo;
import com.fz.childmodule.mclass.data.bean.InsIdentity;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClassMainWrapperPresenter extends FZBasePresenter implements ClassMainWrapperContract.IPresenter {

    /**
     * Robust hook read by every PatchProxy.proxy call below; when the returned result is
     * supported, the method returns early, or returns the patched result, instead of running its
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ClassMainWrapperContract.IView view;
    /**
     * Filled by ClassMainWrapperPresenter$3, which also appends a class-zone entry at the end; the
     * view reads this same instance through getInstitutes.
     */
    public List<FZInstituteInfo> institutes = new ArrayList<>();
    public InsIdentity insIdentity;
    public String institutionId; // 默认加入的机构
    /**
     * Set by either error consumer and cleared by either success consumer; shouldRefresh returns
     * it.
     */
    public boolean loadFailed = false;
    /**
     * True while an identity check or institute-list request is running; refreshData and loadData
     * return without doing anything while it is set.
     */
    public boolean loading = false;

    public ClassMainWrapperPresenter(ClassMainWrapperContract.IView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public boolean isTogetherMode() {
        // Before the first identity check succeeds, insIdentity is null, so the user counts as not
        // in together mode.
        if (insIdentity == null) {
            return false;
        }
        return 1 == insIdentity.is_group_member;
    }

    @Override
    public List<FZInstituteInfo> getInstitutes() {
        return institutes;
    }

    @Override
    public void selectInstitute(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 11570, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Exactly one flag ends up true when position is in range; an out-of-range position clears
        // all flags, and getCurrentInstitute then falls back to institutionId or the first
        // institute.
        for (int i = 0; i < institutes.size(); i++) {
            institutes.get(i).mIsSelected = (i == position);
        }

        if (getCurrentInstitute().isClassMain()) {

            // Selecting the class zone turns on publishing class works; any other institute turns
            // it off below.
            ModulePreferenceHelper.getInstance(view.getContext()).setPublishClassWorks(true);

            if (isTogetherMode()) {
                view.showClassZone();
            } else {
                view.showTogetherPage();
            }

        } else {

            ModulePreferenceHelper.getInstance(view.getContext()).setPublishClassWorks(false);

            if ("3".equals(getInsIdentityType())) {
                view.showTeacherInstitute();
            } else {
                view.showInstituteState();
            }
        }
    }

    @Override
    public void refreshData(final boolean cacheEnable) {
        // The boolean is boxed as a Byte holding 1 or 0 for the patch call.
        if (PatchProxy.proxy(new Object[]{new Byte(cacheEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11571, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A refresh requested while a request is in flight is dropped, not queued.
        if (loading) return;

        FZLogger.debug(TAG, "checkInsIdentity, cacheEnable == " + cacheEnable);
        loading = true;

        mSubscriptions.add(ClassMainWrapperHelper.getInstance()
                .checkInsIdentity(view.getContext(), cacheEnable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InsIdentity>() {
                               @Override
                               public void accept(InsIdentity insIdentity) throws Exception {
                                   if (PatchProxy.proxy(new Object[]{insIdentity}, this, changeQuickRedirect, false, 11578, new Class[]{InsIdentity.class}, Void.TYPE).isSupported) {
                                       return;
                                   }
                                   // loading must be cleared before loadData runs, since loadData
                                   // returns at once while it is true and the institute list would
                                   // otherwise never load.
                                   ClassMainWrapperPresenter.this.loading = false;
                                   ClassMainWrapperPresenter.this.loadFailed = false;
                                   ClassMainWrapperPresenter.this.insIdentity = insIdentity;
                                   ClassMainWrapperPresenter.this.institutionId = insIdentity.institution_id;

                                   // 保存机构身份
                                   PreferenceHelper.getInstance(view.getContext())
                                           .setInsIdentity(getUid(), insIdentity.institution_identity);

                                   // isJoined reads the identity back from preferences, so it sees
                                   // the value saved just above.
                                   if (isJoined()) {
                                       FZLogger.debug(TAG, "机构用户，请求机构列表");
                                       loadData();
                                   } else if (isTogetherMode()) {
                                       FZLogger.debug(TAG, "普通班级用户，显示班级");
                                       view.showClassZone();
                                   } else {
                                       FZLogger.debug(TAG, "非机构、非班级用户，显示默认Fragment");
                                       view.showTogetherPage();
                                   }

                                   // 同步登录用户的机构身份
                                   try {
                                       // The surrounding try catches any exception from this sync,
                                       // such as a null user or null institution_identity, so it
                                       // does not propagate out of this consumer into RxJava's
                                       // error handling.
                                       User user = ClassProviderManager.getInstance().mLoginProvider.getUser();
                                       // Compares the string form of the new identity with the
                                       // user's stored one and saves the user only when they
                                       // differ.
                                       if (!user.institution_identity.equals("" + insIdentity.institution_identity)) {
                                           user.institution_identity = "" + insIdentity.institution_identity;
                                           ClassProviderManager.getInstance().mLoginProvider.saveUser(user);
                                       }
                                   } catch (Exception e) {
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 11580, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                CommonHelper.logThrowableFz(throwable, CommonHelper.newBuilderOf("checkInsIdentity，error == "), TAG);
                                // Any identity-check failure falls back to the together page.
                                view.showTogetherPage();
                                loadFailed = true;
                                loading = false;
                            }
                        }));
    }

    /**
     * 是否是机构用户（身份为 "2" 或 "3"）
     */
    @Override
    public boolean isJoined() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11572, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        String identityType = getInsIdentityType();
        return "3".equals(identityType) || "2".equals(identityType);
    }

    private void loadData() {
        // The loading guard here also drops a second list request while one is still running.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11573, new Class[0], Void.TYPE).isSupported || loading) {
            return;
        }
        loading = true;

        FZLogger.debug(TAG, "loadData");
        mSubscriptions.add(ClassMainWrapperHelper.getInstance()
                .getUserInstitutes(view.getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClassMainWrapperPresenter$3(this), new ClassMainWrapperPresenter$4(this)));
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11568, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // Starts with cacheEnable true; what the cache flag does is up to
        // ClassMainWrapperHelper.checkInsIdentity.
        refreshData(true);
    }

    @Override
    public boolean shouldRefresh() {
        return loadFailed;
    }

    @Override
    public FZInstituteInfo getCurrentInstitute() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11569, new Class[0], FZInstituteInfo.class);
        if (result.isSupported) {
            return (FZInstituteInfo) result.result;
        }
        // Every path below writes the resolved id for the current user under "key_institute", and
        // "0" when the list is empty.
        if (Utils.isListEmpty(institutes)) {
            PreferenceHelper.getInstance(view.getContext()).putWithUid(ClassProviderManager.getInstance().mLoginProvider.getUser().uid, "key_institute", "" + 0);
            return null;
        }

        // 切换了机构
        for (FZInstituteInfo instituteInfo : institutes) {
            if (instituteInfo.mIsSelected) {
                PreferenceHelper.getInstance(view.getContext()).putWithUid(ClassProviderManager.getInstance().mLoginProvider.getUser().uid, "key_institute", instituteInfo.id);
                return instituteInfo;
            }
        }

        // 默认的机构
        for (FZInstituteInfo instituteInfo : institutes) {
            if (instituteInfo.id.equals(institutionId)) {
                PreferenceHelper.getInstance(view.getContext()).putWithUid(ClassProviderManager.getInstance().mLoginProvider.getUser().uid, "key_institute", instituteInfo.id);
                return instituteInfo;
            }
        }

        // 第一个机构
        institutes.get(0).mIsSelected = true;
        PreferenceHelper.getInstance(view.getContext()).putWithUid(ClassProviderManager.getInstance().mLoginProvider.getUser().uid, "key_institute", institutes.get(0).id);

        return institutes.get(0);
    }

    public final String getInsIdentityType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11574, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        User user = ClassProviderManager.getInstance().getUser();
        // Appending to an empty builder turns the stored identity into its string form, so callers
        // can compare it with "2" and "3".
        return CommonHelper.newBuilderOf("").append(PreferenceHelper.getInstance(view.getContext()).getInsIdentity(user.uid)).toString();
    }

    private int getUid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11575, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return ClassProviderManager.getInstance().getUser().uid;
    }
}
