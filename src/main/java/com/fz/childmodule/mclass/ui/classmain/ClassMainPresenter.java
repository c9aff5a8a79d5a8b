/*
 * Presenter for the class main screen that refreshes a cached speech-recognition token and works
 * out which screen state to show from the user's school identity. Each network call comes from the
 * model and is added to mSubscriptions so the base presenter can manage it. Results are stored in
 * module preferences or saved through the login provider before the view is told.
 * checkUserIdentity uses the checking flag to block overlapping checks, and each of its result
 * paths clears the flag again.
 */
package com.fz.childmodule.mclass.ui.classmain;

import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.ClassMainBean;
import com.fz.childmodule.mclass.data.bean.FZAliSpeechRecognitionBean;
import com.fz.childmodule.mclass.data.bean.FZTaskSupport;
import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.util.FZMyTranslateRequest;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

public class ClassMainPresenter extends FZBasePresenter implements ClassMainContract.Presenter {

    public ClassMainContract.View view;
    public ILoginProvider loginProvider;
    /**
     * Set only in loadUser's success callback, even when the response carries no user.
     */
    public int selectedPosition;
    /**
     * True while a checkUserIdentity request is in flight; cleared on guest exit and in both
     * callbacks of either request.
     */
    public boolean checking;
    public ClassModel model = new ClassModel();

    public ClassMainPresenter(ClassMainContract.View view) {
        this.view = view;
        // Taken once at construction; several methods instead read
        // ClassProviderManager.getInstance().mLoginProvider directly.
        loginProvider = ClassProviderManager.getInstance().mLoginProvider;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        FZAliSpeechRecognitionBean aliSpeechToken = ModulePreferenceHelper
                .getInstance(view.getContext()).getAliSpeechToken();
        // ExpireTime is parsed as epoch seconds and compared with the current time in seconds. For
        // example, an ExpireTime of 1000 at 1000 seconds gives 0, so the token is fetched again. A
        // missing token is also fetched.
        if (aliSpeechToken == null || Integer.parseInt(aliSpeechToken.ExpireTime)
                - System.currentTimeMillis()/1000 <= 0){
            // The fetch is started without waiting, so subscribe returns at once.
            FZMyTranslateRequest.getInstance().fetchAliSpeechToken(
                    view.getContext());
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public boolean isInsIdentityUser() {
        // Concatenating with an empty string always gives a String, whatever type or value
        // getInsIdentity returns.
        String insIdenTity = ""
                + PreferenceHelper.getInstance(view.getContext()).getInsIdentity(ClassProviderManager.getInstance().getUser().uid);
        // Either of the two identity values counts as true; any other value gives false.
        return "3".equals(insIdenTity) || "2".equals(insIdenTity);
    }

    @Override
    public void loadTaskSupport() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.api.getSupportTaskTypes(), new FZNetBaseSubscriber<FZResponse<List<FZTaskSupport>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZTaskSupport>> response) {
                super.onSuccess(response);
                // A null data list leaves every stored flag as it was.
                if (response.data != null) {
                    // All five flags are cleared first so that a type the server no longer lists
                    // becomes false. For example, a reply of types 1 and 5 leaves 1 and 5 true and
                    // 3, 4 and 6 false. Types other than these five are ignored.
                    ModulePreferenceHelper.getInstance(view.getContext()).setSupportTaskType("1", false);
                    ModulePreferenceHelper.getInstance(view.getContext()).setSupportTaskType("3", false);
                    ModulePreferenceHelper.getInstance(view.getContext()).setSupportTaskType("4", false);
                    ModulePreferenceHelper.getInstance(view.getContext()).setSupportTaskType("5", false);
                    ModulePreferenceHelper.getInstance(view.getContext()).setSupportTaskType("6", false);
                    for (FZTaskSupport s : response.data) {
                        if (s.type.equals("1")){
                            ModulePreferenceHelper.getInstance(view.getContext()).setSupportTaskType("1", true);
                        } else if (s.type.equals("3")){
                            ModulePreferenceHelper.getInstance(view.getContext()).setSupportTaskType("3", true);
                        } else if (s.type.equals("4")){
                            ModulePreferenceHelper.getInstance(view.getContext()).setSupportTaskType("4", true);
                        } else if (s.type.equals("5")){
                            ModulePreferenceHelper.getInstance(view.getContext()).setSupportTaskType("5", true);
                        } else if (s.type.equals("6")){
                            ModulePreferenceHelper.getInstance(view.getContext()).setSupportTaskType("6", true);
                        }
                    }
                }
            }

            // On failure the flags from the last successful load stay in place.
            @Override
            public void onFail(String errMsg) {

            }
        }));
    }

    @Override
    public void checkUserIdentity() {
        // Returns early while a check is running, so repeated calls start no duplicate requests.
        if (this.checking) {
            return;
        }
        this.checking = true;
        if (ClassProviderManager.getInstance().mLoginProvider.isGuesterUser()) {
            //游客身份
            this.checking = false;
            view.showNoClass();
            FZLogger.debug(TAG, "checkUserIdentity, 游客身份");
            return;
        }
        // Goes to the teacher branch when school_identity is 1, or when it is 0 and the identity
        // chosen locally is 1. Every other case asks for the student class index.
        if (ClassProviderManager.getInstance().getUser().school_identity == 1||(ClassProviderManager.getInstance().getUser().school_identity == 0&&ModulePreferenceHelper.getInstance(view.getContext()).getSchoolIdentityFromChoose()==1)) {
            //老师身份
            FZLogger.debug(TAG, "checkUserIdentity, 老师身份 -- 验证中");
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getTeacherAuthStatus(), new FZNetBaseSubscriber<FZResponse<FZTeacherAuthStatus>>() {
                @Override
                public void onSuccess(FZResponse<FZTeacherAuthStatus> response) {
                    super.onSuccess(response);
                    checking = false;
                    // The status is written into the saved user before the view is updated, so
                    // later reads of the user see the new status.
                    int status = response.data.status;
                    User user = loginProvider.getUser();
                    user.setDv_status(status);
                    loginProvider.saveUser(user);
                    if (status == 1) {
                        //已经审核通过
                        view.showTeacherAuthPassed();
                    } else if (status == 3){
                        //被拒绝
                        view.showTeacherAuthRejected();
                    } else if (status == 0) {
                        //未提交过申请
                        view.showTeacherAuthNotApplied();
                    } else {
                        // 2：审核中
                        view.showTeacherAuthPending();
                    }
                }

                @Override
                public void onFail(String errMsg) {
                    super.onFail(errMsg);
                    checking = false;
                }
            }));
        } else {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getClassIndex(), new FZNetBaseSubscriber<FZResponse<ClassMainBean>>() {
                @Override
                public void onSuccess(FZResponse<ClassMainBean> response) {
                    super.onSuccess(response);
                    checking = false;
                    // A reply whose status is not 1 clears checking but calls no view method.
                    if (response.status == 1) {
                        if (response.data.is_group == 1) {
                            //学生加入了班级
                            view.showStudentClass();
                        } else if (response.data.is_group == 0) {
                            //学生没有加入班级
                            view.showNoClass();
                        }
                    }
                }

                @Override
                public void onFail(String errMsg) {
                    super.onFail(errMsg);
                    checking = false;
                    // Any failed class-index request falls back to the no-class screen.
                    view.showNoClass();
                }
            }));
        }
    }

    @Override
    public void loadUser(final int position) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(
                model.editSchoolIdentity(position), new FZNetBaseSubscriber<FZResponse<User>>() {
                    @Override
                    public void onSuccess(FZResponse<User> fzResponse) {
                        super.onSuccess(fzResponse);
                        // The position is recorded before the null check, so a success with empty
                        // data still updates selectedPosition.
                        selectedPosition = position;
                        if (fzResponse.data != null) {
                            // The user is saved before onUserLoaded so the view reads the updated
                            // user.
                            ClassProviderManager.getInstance().mLoginProvider.saveUser(fzResponse.data);
                            view.onUserLoaded();
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        super.onFail(errMsg);
                    }
                }));
    }

    @Override
    public void refreshTeacherAuth() {
        // Unlike the teacher branch of checkUserIdentity, this ignores the checking flag and
        // passes the whole status bean to the view instead of choosing a screen.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getTeacherAuthStatus(), new FZNetBaseSubscriber<FZResponse<FZTeacherAuthStatus>>() {
            @Override
            public void onSuccess(FZResponse<FZTeacherAuthStatus> response) {
                super.onSuccess(response);
                User user = loginProvider.getUser();
                // The saved user is updated with the new status just as in checkUserIdentity, so
                // both paths keep the stored status the same.
                user.setDv_status(response.data.status);
                loginProvider.saveUser(user);
                view.showTeacherAuthStatus(response.data);
            }

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
            }
        }));
    }

}
