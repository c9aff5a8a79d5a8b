/*
 * Lets a logged-in user pick teacher or student and sends that choice to the server. Taps on the
 * two images set identity through updateIdentity, which keeps both images' selected state and the
 * confirm button's enabled state in step with it. Confirm sends identity through
 * SchoolModel.chooseIdentity; on success the returned user replaces the stored one and a
 * UserInfoEvent is posted on the EventBus.
 */
package refactor.business.school.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.navigation.login.LoginChecker;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.model.proxy.UserProxy;

import org.greenrobot.eventbus.EventBus;

import refactor.business.event.UserInfoEvent;
import refactor.business.school.model.SchoolModel;
import refactor.common.Analytics;
import refactor.common.base.FZBaseFragment;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

import rx.subscriptions.CompositeSubscription;

public class FZChooseIdentityFragment extends FZBaseFragment {
    @BindView(R.id.img_teacher)
    ImageView mImgTeacher;
    @BindView(R.id.img_student)
    ImageView mImgStudent;
    @BindView(R.id.btn_sure)
    Button mBtnSure;

    // 0: none selected, 1: teacher, 2: student
    private int identity;
    /**
     * Holds the request subscriptions; cleared in onDestroyView so responses arriving after the
     * view is gone are unsubscribed.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_choose_identity, container, false);
        ButterKnife.bind(this, view);

        // Starting with nothing selected also disables the confirm button until a choice is made.
        updateIdentity(0);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscriptions.clear();
    }


    @OnClick({R.id.img_teacher, R.id.img_student, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_teacher:
                updateIdentity(1);
                Analytics.track("school_teacher");
                break;
            case R.id.img_student:
                Analytics.track("school_student");
                updateIdentity(2);
                break;
            case R.id.btn_sure:
                submitIdentity();
                break;

        }
    }

    private void updateIdentity(int selectId) {
        identity = selectId;
        mImgTeacher.setSelected(isTeacher());
        mImgStudent.setSelected(isStudent());
        // Confirm is enabled only for identity 1 or 2, so a tap on it cannot send 0.
        mBtnSure.setEnabled(isStudent() || isTeacher());

    }

    private boolean isTeacher() {
        return identity == 1;
    }

    private boolean isStudent() {
        return identity == 2;
    }

    private void submitIdentity() {
        // A true result from checkLogin stops the submission before the loading indicator or any
        // request.
        if (LoginChecker.checkLogin(true)) {
            return;
        }
        final SchoolModel model = new SchoolModel();
        showLoading();

        subscriptions.add(RequestHelper.request(model.chooseIdentity(identity), new ResponseCallback<FZResponse<User>>() {
            @Override
            public void onSuccess(FZResponse<User> data) {
                super.onSuccess(data);
                hideLoading();
                User user = data.data;
                // A response without a user only hides loading and leaves the stored user
                // unchanged with no event posted.
                if (user != null) {
                    UserProxy.getInstance().setUser(user);
                    EventBus.getDefault().post(new UserInfoEvent(true));
                }

            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                hideLoading();
            }
        }));
    }

}
