/*
 * Handles a successful institute-list load started by the presenter's loadData. It clears the
 * presenter's loading and failure flags, replaces the shared institutes list, and registers each
 * institute's short name by id in ModuleClassGlobalData. It then records the current institute id
 * in preferences, appends a class-zone entry and picks which page the view shows.
 */
package com.fz.childmodule.mclass.ui.module_main;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.data.bean.FZInstituteInfo;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ClassMainWrapperPresenter$3 implements Consumer<List<FZInstituteInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ClassMainWrapperPresenter presenter;

    public ClassMainWrapperPresenter$3(ClassMainWrapperPresenter presenter) {
        this.presenter = presenter;
    }

    public void accept(List<FZInstituteInfo> fzInstituteInfos) throws Exception {
        if (!PatchProxy.proxy(new Object[]{fzInstituteInfos}, this, changeQuickRedirect, false, 11582, new Class[]{List.class}, Void.TYPE).isSupported) {
            this.presenter.loading = false;
            this.presenter.loadFailed = false;
            // Clearing and refilling keeps the same list object that getInstitutes hands out,
            // rather than swapping in a new one.
            this.presenter.institutes.clear();
            this.presenter.institutes.addAll(fzInstituteInfos);

            for(FZInstituteInfo instituteInfo : this.presenter.institutes) {
                ModuleClassGlobalData.getInstance().put(instituteInfo.id, instituteInfo.short_name);
            }

            // getCurrentInstitute returns null only for an empty list, and then stores "0" itself;
            // otherwise it picks the flagged one, the institutionId match or the first entry.
            if (this.presenter.getCurrentInstitute() != null) {
                PreferenceHelper.getInstance(this.presenter.view.getContext()).putWithUid(ClassProviderManager.getInstance().mLoginProvider.getUser().uid, "key_institute", this.presenter.getCurrentInstitute().id);
            } else {
                PreferenceHelper.getInstance(this.presenter.view.getContext()).putWithUid(ClassProviderManager.getInstance().mLoginProvider.getUser().uid, "key_institute", "" + 0);
            }

            // 追加班级专区入口
            FZInstituteInfo classInstituteInfo = new FZInstituteInfo();
            classInstituteInfo.id = "" + -1;
            classInstituteInfo.name = "班级专区";
            classInstituteInfo.short_name = "班级";
            // The entry is added after the name loop above, so its short name is never registered
            // in ModuleClassGlobalData, and the current-institute check above runs without it.
            this.presenter.institutes.add(classInstituteInfo);
            if (this.presenter.getCurrentInstitute().isClassMain()) {
                this.presenter.view.showClassZone();
            } else if ("3".equals(this.presenter.getInsIdentityType())) {
                this.presenter.view.showTeacherInstitute();
            } else {
                this.presenter.view.showInstituteState();
            }

        }
    }
}
