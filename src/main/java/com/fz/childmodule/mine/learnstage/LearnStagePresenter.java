/*
 * Holds the grade and semester the user chose, sends them to MineModel.saveGrade and reports the
 * outcome to the LearnStageContract view. Each save shows the view's loading state and waits for
 * the network result. On success it writes the new grade into the locally stored user before
 * calling onGradeSaved; a failure goes to onGradeSaveFailed. The subscription is added to the base
 * presenter's mSubscriptions.
 */
package com.fz.childmodule.mine.learnstage;

import androidx.annotation.NonNull;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;

public class LearnStagePresenter extends FZBasePresenter implements LearnStageContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LearnStageContract.View view;
    public MineModel model;
    public int grade;
    /**
     * Zero until setSemester is called; the fragment sends 1 or 2.
     */
    public int semester;

    public LearnStagePresenter(@NonNull LearnStageContract.View view, @NonNull MineModel model) {
        this.view = view;
        // Registers itself on the view during construction, so the view can call the presenter as
        // soon as this object exists.
        this.view.setPresenter(this);
        this.model = model;
    }

    @Override
    public void selectGrade(int grade) {
        if (PatchProxy.proxy(new Object[]{grade}, this, changeQuickRedirect, false, 18535, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.grade = grade;
        // Saves at once with the stored semester, so a call before any semester tap sends semester
        // 0.
        requestSaveGrade(grade, semester);
    }

    @Override
    public void submit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18536, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        requestSaveGrade(grade, semester);
    }

    public final void requestSaveGrade(int grade, int semester) {
        if (PatchProxy.proxy(new Object[]{grade, new Integer(semester)}, this, changeQuickRedirect, false, 18537, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        view.showLoading();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.saveGrade(grade, semester)
                        .delay(500L, TimeUnit.MILLISECONDS),
                new FZNetBaseSubscriber<FZResponse<User>>(){
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse<User> user) {
                        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 18538, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(user);
                        User mUser = CommonHelper.currentMineUser();
                        // Uses this request's grade argument, not the field, so each callback
                        // reports the values it sent; only the grade is written back to the stored
                        // user.
                        mUser.grade = grade;
                        MineProviderManager.getInstance().getmLoginProvider().saveUser(mUser);
                        view.onGradeSaved(grade, semester);
                    }

                    @Override
                    public void onFail(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 18539, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onFail(msg);
                        view.onGradeSaveFailed(grade, semester);
                    }
                }));
    }

    @Override
    public void setSemester(int semester) {
        this.semester = semester;
    }
}
