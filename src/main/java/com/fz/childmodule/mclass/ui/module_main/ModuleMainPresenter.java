/*
 * Chooses which main-module screen the view shows from the user's institution identity. subscribe
 * calls checkInsIdentity, which fetches the identity, writes the institution identity to
 * preferences under the user id and records the selected institute id. Institution members then go
 * through loadData, which fetches institutes, appends a class-zone entry and routes to the
 * class-zone, student or teacher screen. isInstitutionMember reads the stored preference back, so
 * that write must come before any routing. Guests and failed identity checks fall back to
 * showDefault.
 */
package com.fz.childmodule.mclass.ui.module_main;

import androidx.annotation.Nullable;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZInstituteInfo;
import com.fz.childmodule.mclass.data.bean.InsIdentity;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ModuleMainPresenter extends FZBasePresenter implements ModuleMainContract.IPresenter {
    private ModuleMainContract.IView view;
    /**
     * Replaced on each successful load; the view's popup shows this same object, so popup
     * positions are indexes into it.
     */
    private List<FZInstituteInfo> instituteList = new ArrayList<>();

    /**
     * Set from the identity response; getCurrentInstitute uses it when no entry is flagged as
     * selected.
     */
    private String selectedInstituteId;

    private InsIdentity insIdentity;
    /**
     * Set only when the institute request fails and cleared when it succeeds; the fragment reads
     * it on resume to decide on a retry.
     */
    private boolean loadFailed;

    private ClassModel classModel;

    public ModuleMainPresenter(ModuleMainContract.IView view) {
        this.view = view;
        this.view.setPresenter(this);
        classModel = new ClassModel();
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // loadData branches on the identity that checkInsIdentity stores, so the check runs first.
        checkInsIdentity();
    }

    @Override
    public void loadData() {
        FZLogger.debug(TAG, "loadData");
        // Guests get the default screen with no request.
        if(ClassProviderManager.getInstance().getUser().isGuider()){
            FZLogger.debug(TAG, "loadData，游客");
            view.showDefault();
            return;
        }
        if (isInstitutionMember()) {
            FZLogger.debug(TAG, "loadData，机构成员");
            // The stored identity value is sent with the institutes request.
            mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.api.getAllInstitutes(getIdentityValue()),
                    new FZNetBaseSubscriber<FZResponse<List<FZInstituteInfo>>>() {
                        @Override
                        public void onSuccess(FZResponse<List<FZInstituteInfo>> listFZResponse) {
                            super.onSuccess(listFZResponse);
                            loadFailed = false;
                            // Earlier entries and their selection flags are dropped, so the
                            // current institute falls back to selectedInstituteId or the first
                            // entry.
                            instituteList.clear();
                            instituteList.addAll(listFZResponse.data);
                            // A class-zone entry with id "-1" is appended last, so it is the final
                            // popup row.
                            FZInstituteInfo classInstituteInfo = new FZInstituteInfo();
                            classInstituteInfo.id = "-1";
                            classInstituteInfo.name = "班级专区";
                            classInstituteInfo.short_name = "班级";
                            instituteList.add(classInstituteInfo);

                            // If the current entry is the class zone, the class-zone screen shows;
                            // identity "3" routes to the student screen; any other value routes to
                            // the teacher screen.
                            if (getCurrentInstitute().isClassMain()) {
                                view.showClassMain();
                            } else if ("3".equals(getIdentityValue())) {
                                view.showStudent();
                            } else {
                                view.showTeacher();
                            }
                        }

                        @Override
                        public void onFail(String errMsg) {
                            super.onFail(errMsg);
                            FZLogger.debug(TAG, "loadData，数据出错，默认显示班级");
//                            直接显示空白班级页
                            loadFailed = true;
                            view.showDefault();
                        }
                    }));
        } else if(isGroupMember()){
            FZLogger.debug(TAG, "普通班级用户，显示班级");
            view.showClassMain();
        }else {
            FZLogger.debug(TAG, "非机构、非班级用户，显示默认Fragment");
            view.showDefault();
        }
    }

    @Override
    public List<FZInstituteInfo> getInstituteList() {
        return instituteList;
    }

    /**
     * Returns null for an empty list. Otherwise the order is: the first flagged entry, then the
     * entry whose id equals selectedInstituteId, then the first entry, which is flagged so later
     * calls return it directly. Example: with [A id "10", B id "12", class id "-1"], none flagged,
     * and selectedInstituteId "12", B is returned; with "99", A is returned and flagged.
     */
    @Override
    public FZInstituteInfo getCurrentInstitute() {
        if (Utils.isEmpty(instituteList)) {
            return null;
        }
        for (FZInstituteInfo instituteInfo : instituteList) {
            if (instituteInfo.mIsSelected) {
                return instituteInfo;
            }
        }
        for (FZInstituteInfo instituteInfo : instituteList) {
            if (instituteInfo.id.equals(selectedInstituteId)) {
                return instituteInfo;
            }
        }
        instituteList.get(0).mIsSelected = true;
        return instituteList.get(0);
    }

    @Override
    public void selectTab(int pos) {
        // Flags only the entry at pos. A pos out of range clears every flag, so
        // getCurrentInstitute then falls back to selectedInstituteId or the first entry.
        for (int i = 0; i < instituteList.size(); i++) {
            instituteList.get(i).mIsSelected = i == pos;
        }
        // Picking the class zone shows it only for group members; others get the default screen.
        if (getCurrentInstitute().isClassMain()) {
            if (isGroupMember()){
                view.showClassMain();
            }else {
                view.showDefault();
            }
        } else if ("3".equals(getIdentityValue())) {
            view.showStudent();
        } else {
            view.showTeacher();
        }
    }

    @Override
    public void checkInsIdentity() {
        // Captured for its uid, which the success callback uses as the preference key.
        final User user = ClassProviderManager.getInstance().getUser();
        if(user.isGuider()){
            FZLogger.debug(TAG, "checkInsIdentity， 游客，不检测用户机构身份");
//            游客默认展示空的界面
            view.showDefault();
            return;
        }
        FZLogger.debug(TAG, "checkInsIdentity， 机构身份验证中");
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.api.checkIdentity(),
                new FZNetBaseSubscriber<FZResponse<InsIdentity>>() {
                    @Override
                    public void onSuccess(final FZResponse<InsIdentity> insIdentityFZResponse) {
                        super.onSuccess(insIdentityFZResponse);
                        // The identity, institute id and stored preference are all updated before
                        // isInstitutionMember runs, because that check reads the preference back.
                        insIdentity = insIdentityFZResponse.data;
                        selectedInstituteId = insIdentityFZResponse.data.institution_id;
                        //保存用户的机构身份
                        PreferenceHelper.getInstance(view.getContext()).setInsIdentity(user.uid,
                                insIdentityFZResponse.data.institution_identity);
                        FZLogger.debug(TAG, "checkInsIdentity， 检测到用户身份为 ：" +
                                insIdentityFZResponse.data.insIdentityStr());
                        if(isInstitutionMember()){
                           loadData();
                        }else if(isGroupMember()){
                            //直接去显示班级Fragment
                            FZLogger.debug(TAG, "普通班级用户，显示班级");
                            view.showClassMain();
                        }else {
                            FZLogger.debug(TAG, "非机构、非班级用户，显示默认Fragment");
//                          直接显示空白班级页
                            view.showDefault();
                        }
                    }

                    @Override
                    public void onFail(@Nullable String errMsg) {
                        FZLogger.debug(TAG, "checkInsIdentity，message == " + errMsg);
//                        直接显示空白班级页
                        view.showDefault();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        FZLogger.debug(TAG, "checkInsIdentity，error == " + throwable.getMessage());
//                       直接显示空白班级页
                        view.showDefault();
                    }
                }));
    }

    @Override
    public boolean isInstitutionMember() {
        String identityValue = getIdentityValue();
        return "3".equals(identityValue) || "2".equals(identityValue);
    }

    @Override
    public boolean isGroupMember() {
        if(insIdentity == null){
            return false;
        }
        return insIdentity.is_group_member == 1;
    }

    @Override
    public boolean isLoadFailed() {
        return loadFailed;
    }

    /**
     * Reads the stored identity for the current user's uid; string concatenation turns it into its
     * text form, for example a stored 3 becomes "3" for the comparisons above.
     */
    private String getIdentityValue(){
        User user = ClassProviderManager.getInstance().getUser();
        return PreferenceHelper.getInstance(view.getContext()).getInsIdentity(user.uid) + "";
    }
}
