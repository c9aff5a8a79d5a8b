/*
 * Presenter for a single class's detail screen. It fetches the class and its member list, and
 * sends quit, avatar, join-permission, nickname and class-info edits to ClassDetailModel, passing
 * each result to the view. Every request is added to mSubscriptions from the base presenter. Each
 * edit call wraps its request in showProgress and hideProgress and sets isEdited on success, so
 * the caller can ask isEdited() whether anything changed. classBean is the shared copy that detail
 * loads replace and edits patch.
 */
package refactor.business.school.presenter;

import com.prilavex.child.peiyin.model.proxy.UserProxy;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

import refactor.business.event.ClassChangedEvent;
import refactor.business.school.contract.FZClassDetailContract;
import refactor.business.school.model.ClassDetailModel;
import refactor.business.school.model.bean.FZClassBean;
import refactor.business.school.model.bean.FZClassMemberBean;
import refactor.business.school.model.bean.FZUpdateClassAvatarSucBean;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

public class FZClassDetailPresenter extends FZBasePresenter implements FZClassDetailContract.IPresenter {
    /**
     * Starts as the bean passed in. Its id keys every request, and responses replace or patch it.
     */
    FZClassBean classBean;
    List<FZClassMemberBean> members;
    /**
     * Set to true by any successful avatar, permission, nickname or class-info edit, and never
     * cleared in this class.
     */
    public boolean isEdited;

    ClassDetailModel model;
    FZClassDetailContract.ClassDetailView iView;

    public FZClassDetailPresenter(FZClassDetailContract.ClassDetailView detailView, FZClassBean classBean) {
        this.iView = detailView;
        // Hands this presenter to the view right away, so the view can call back into it.
        iView.setPresenter(this);
        this.classBean = classBean;

        this.model = new ClassDetailModel();
    }

    @Override
    public void getClassDetail() {
        mSubscriptions.add(RequestHelper.request(model.getClassDetail(classBean.id + ""), new ResponseCallback<FZResponse<FZClassBean>>() {
            @Override
            public void onSuccess(FZResponse<FZClassBean> fzResponse) {
                super.onSuccess(fzResponse);
                // A response with no data keeps the old bean, so the view is still refreshed with
                // what the constructor received.
                if (fzResponse.data != null) {
                    classBean = fzResponse.data;
                }
                iView.showClassDetail(classBean);
            }

            @Override
            public void onFail(String s) {
                super.onFail(s);
                // A failed detail load closes the screen rather than showing partial data.
                iView.finish();
            }
        }));
    }

    @Override
    public void getClassMembers() {
        mSubscriptions.add(RequestHelper.request(model.getClassMembers(classBean.id + ""), new ResponseCallback<FZResponse<List<FZClassMemberBean>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZClassMemberBean>> fzResponse) {
                super.onSuccess(fzResponse);
                // An empty or missing list leaves members and the view untouched, so getMembers()
                // returns null until a non-empty load succeeds.
                if (fzResponse.data != null && fzResponse.data.size() > 0) {
                    members = fzResponse.data;
                    iView.showMembers(members);
                }
            }

            // Failures are ignored and the member list stays as it was.
            @Override
            public void onFail(String s) {

            }
        }));
    }

    @Override
    public void quitOrDelClass() {
        iView.showProgress();
        // Sends the fixed action value 2 with the class id and the current user's uid. On success,
        // other screens learn of the change through a ClassChangedEvent.
        mSubscriptions.add(RequestHelper.request(model.quitOrDelClass(2, classBean.id + "", UserProxy.getInstance().getUser().uid + ""), new ResponseCallback<FZResponse>() {
            @Override
            public void onFail(String s) {
                super.onFail(s);
                iView.hideProgress();
            }

            @Override
            public void onSuccess(FZResponse fzResponse) {
                super.onSuccess(fzResponse);

                iView.hideProgress();
                iView.onClassQuit();

                EventBus.getDefault().post(new ClassChangedEvent(true));
            }
        }));
    }

    @Override
    public void updateClassAvatar(File file) {
        iView.showProgress();
        mSubscriptions.add(RequestHelper.request(model.updateClassAvatar(classBean.id + "", file), new ResponseCallback<FZResponse<FZUpdateClassAvatarSucBean>>() {
            @Override
            public void onFail(String s) {
                super.onFail(s);
                iView.hideProgress();
            }

            @Override
            public void onSuccess(FZResponse<FZUpdateClassAvatarSucBean> fzResponse) {
                super.onSuccess(fzResponse);

                if (fzResponse.data != null) {
                    isEdited = true;
                    // Only the image field is patched, so the rest of classBean stays as last
                    // loaded.
                    classBean.image = fzResponse.data.image;
                    iView.showAvatar(classBean.image);
                }

                iView.hideProgress();
            }
        }));
    }

    @Override
    public void editAllowStatus(final boolean allowed) {
        iView.showProgress();
        // An allowed value of true is sent as 0 and false as 1.
        mSubscriptions.add(RequestHelper.request(model.editAllowStatus(allowed ? 0 : 1, classBean.id + ""), new ResponseCallback<FZResponse>() {
            @Override
            public void onFail(String s) {
                super.onFail(s);
                iView.hideProgress();
                // On failure the view is set to the opposite of the requested state, which undoes
                // the toggle the user made.
                iView.showAllowStatus(!allowed);
            }

            @Override
            public void onSuccess(FZResponse fzResponse) {
                super.onSuccess(fzResponse);
                iView.hideProgress();
                isEdited = true;
                iView.showAllowStatus(allowed);
            }
        }));
    }

    @Override
    public void editGroupNickName(final String name) {
        iView.showProgress();
        mSubscriptions.add(RequestHelper.request(model.editGroupNickName(name, classBean.id + ""), new ResponseCallback<FZResponse>() {
            @Override
            public void onFail(String s) {
                super.onFail(s);
                iView.hideProgress();
            }

            @Override
            public void onSuccess(FZResponse fzResponse) {
                super.onSuccess(fzResponse);
                iView.hideProgress();
                isEdited = true;
                iView.showNickName(name);
            }
        }));
    }

    @Override
    public void editGradeName(String gradeName) {
        // Goes through the generic class-info edit with the key grade, so gradeName must be a
        // number string.
        editGroupName("grade", gradeName);
    }

    @Override
    public void editGroupName(final String key, final String value) {
        iView.showProgress();
        mSubscriptions.add(RequestHelper.request(model.editClassInfo(key, classBean.id + "", value), new ResponseCallback<FZResponse>() {
            @Override
            public void onFail(String s) {
                super.onFail(s);
                iView.hideProgress();
            }

            @Override
            public void onSuccess(FZResponse fzResponse) {
                super.onSuccess(fzResponse);
                iView.hideProgress();

                isEdited = true;

                // The key decides what is refreshed. group and school just echo the value to the
                // view. Any other key is parsed as an integer grade: for example, "3" sets
                // classBean.grade to 3 and the view shows getGradeName() for it. A non-numeric
                // value makes Integer.valueOf throw.
                if ("group".equals(key)) {
                    iView.showGroupName(value);
                } else if ("school".equals(key)) {
                    iView.showSchoolName(value);
                } else {
                    classBean.grade = Integer.valueOf(value);
                    iView.showGradeName(classBean.getGradeName());
                }
            }
        }));
    }

    @Override
    public List<FZClassMemberBean> getMembers() {
        return members;
    }

    @Override
    public boolean isEdited() {
        return isEdited;
    }
}
