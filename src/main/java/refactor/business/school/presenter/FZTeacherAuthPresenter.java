/*
 * Submits a teacher verification in two chained steps: the picture at picPath is uploaded first,
 * and only when that upload succeeds is the form sent with submitAuth, which refers to the picture
 * by the same key. The key and the logged-in user are kept in fields so the upload callback and
 * unsubscribe can reach them. The view shows loading across the whole chain; an upload failure
 * shows the auth failure, while a failed submitAuth only hides loading.
 */
package refactor.business.school.presenter;

import com.prilavex.child.peiyin.model.entity.User;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import refactor.business.login.LoginManager;
import refactor.business.school.contract.FZTeacherAuthContract;
import refactor.business.school.model.SchoolModel;
import refactor.common.utils.Preconditions;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.ApiManager;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

public class FZTeacherAuthPresenter extends FZBasePresenter implements FZTeacherAuthContract.Presenter {
    /**
     * Read once in the constructor; submit uses its uid and upload_pictoken.
     */
    private User mUser;
    private String mUploadKey;
    private SchoolModel mModel;
    private FZTeacherAuthContract.TeacherAuthView mView;

    public FZTeacherAuthPresenter(FZTeacherAuthContract.TeacherAuthView view, SchoolModel model) {
        mView = Preconditions.checkNotNull(view);
        mModel = Preconditions.checkNotNull(model);
        mView.setPresenter(this);
        mUser = LoginManager.getInstance().getUser();
    }

    @Override
    public void submit(final String name, final String numberId, final String school, final String lesson, final String phone, String picPath) {
        mView.showLoading();

        // Key is the day's date folder, a separator, then the millisecond time followed by the
        // uid: time 123 and uid 42 give 12342.jpg inside that folder.
        mUploadKey = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + File.separator + System.currentTimeMillis() + mUser.uid + ".jpg";
        System.out.println(mUploadKey);
        ApiManager.getInstance().upload(picPath, mUser.upload_pictoken, mUploadKey, new ApiManager.UploadCallback() {
            @Override
            public void onProgress(double percent) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String msg) {
                mView.hideLoading();
                mView.showAuthFailure();
            }

            @Override
            public void onSuccess(JSONObject data) {
                mSubscriptions.add(RequestHelper.request(mModel.submitAuth(name, numberId, school, lesson, phone, mUploadKey), new ResponseCallback() {
                    @Override
                    public void onSuccess(FZResponse data) {
                        super.onSuccess(data);
                        mView.hideLoading();
                        mView.showAuthSuccess();
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        mView.hideLoading();
                    }
                }));
            }
        });
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Cancels the upload by its key; mUploadKey is still null if submit never ran.
        ApiManager.getInstance().cancel(mUploadKey);
    }
}
