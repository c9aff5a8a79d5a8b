/*
 * Sends the grade and nickname from the complete-info form to ModuleLoginApi and routes the
 * outcome back to the view. The constructor registers itself on the view, so creating it is enough
 * to connect the pair, and getNickName hands the fragment the nickname given at construction. A
 * successful response saves the returned user before telling the view to finish; a failed one
 * still sends the user on to the main screen, and both outcomes are tracked with is_success.
 */
package com.fz.childmodule.login.complete_info;

import com.fz.childmodule.login.LoginProviderManager;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.net.ModuleLoginApi;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class CompleteInfoPresenter extends FZBasePresenter implements CompleteInfoContract.Presenter {

  public CompleteInfoContract.View view;
  public ModuleLoginApi api;
  public String nickName;

  public static ChangeQuickRedirect changeQuickRedirect;

  public CompleteInfoPresenter(CompleteInfoContract.View view, String nickName) {
    this.view = view;
    // Registration happens in the constructor, so the view can call getNickName and submitInfo as
    // soon as this object exists.
    this.view.setPresenter(this);
    api = new ModuleLoginApi();
    this.nickName = nickName;
  }

  @Override public String getNickName() {
    return nickName;
  }

  @Override public void submitInfo(int grade, String nickname) {
    if (PatchProxy.proxy(new Object[] { new Integer(grade), nickname }, this, changeQuickRedirect, false, 7870,
        new Class[] { Integer.TYPE, String.class }, Void.TYPE).isSupported) {
      return;
    }
    // The subscription is kept in the base class's mSubscriptions.
    mSubscriptions.add(FZNetBaseSubscription.subscribe(api.submitUserInfo(grade, nickname),
        new FZNetBaseSubscriber<FZResponse<User>>() {

          public static ChangeQuickRedirect changeQuickRedirect;

          @Override public void onFail(String msg) {
            if (PatchProxy.proxy(new Object[] { msg }, this, changeQuickRedirect, false, 7872, new Class[] { String.class }, Void.TYPE).isSupported) {
              return;
            }
            super.onFail(msg);
            // Failure still leaves the screen through finishToMain, without a toast; tracking runs
            // after navigation has started.
            view.finishToMain();
            //埋点
            try {
              HashMap<String, Object> extraParam = new HashMap<>();
              extraParam.put("click_location", "提交");
              extraParam.put("is_success", false);
              LoginProviderManager.getInstance().mTrackProvider.track("login_information_click", extraParam);
            } catch (Exception e) {

            }
          }

          @Override public void onSuccess(FZResponse<User> response) {
            if (PatchProxy.proxy(new Object[] { response }, this, changeQuickRedirect, false, 7871, new Class[] { FZResponse.class }, Void.TYPE).isSupported) {
              return;
            }
            super.onSuccess(response);
            // Saved before onCompleteSuccess, so the user is stored before the main screen is
            // started.
            ModuleLoginManager.getInstance().saveUser(response.data);
            view.onCompleteSuccess();
            //埋点
            try {
              HashMap<String, Object> extraParam = new HashMap<>();
              extraParam.put("click_location", "提交");
              extraParam.put("is_success", true);
              LoginProviderManager.getInstance().mTrackProvider.track("login_information_click", extraParam);
            } catch (Exception e) {

            }
          }
        }));
  }
}
