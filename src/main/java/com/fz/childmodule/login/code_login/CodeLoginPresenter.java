/*
 * Drives phone-code and third-party login for a view through ModuleLoginApi. verifyCode requests a
 * mobile code and on success moves the view to code entry; loginThirdParty logs in with platform
 * credentials, saves the returned user, sends new users to account binding and others to login
 * success, and records a tracking event for either outcome. Each request's subscription is added
 * to mSubscriptions from FZBasePresenter.
 */
package com.fz.childmodule.login.code_login;

import android.content.Context;

import com.fz.childmodule.login.LoginProviderManager;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.net.ModuleLoginApi;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class CodeLoginPresenter extends FZBasePresenter implements CodeLoginContract.Presenter {

  /**
   * Patch hook checked at the start of each method; when a patch reports support the body is
   * skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public CodeLoginContract.View view;
  public ModuleLoginApi api;
  public boolean loginPage;
  /**
   * Tracking label set by loginThirdParty from the platform code and read by its callbacks; it is
   * kept between calls, so an unrecognised code leaves the previous label, or "" before any match.
   */
  public String clickLocation = "";

  /**
   * The view gets this presenter before api and loginPage are assigned, so those fields are still
   * unset during setPresenter.
   */
  public CodeLoginPresenter(CodeLoginContract.View view, boolean loginPage) {
    this.view = view;
    this.view.setPresenter(this);
    this.api = new ModuleLoginApi();
    this.loginPage = loginPage;
  }

  @Override
  public boolean isLoginPage() {
    return loginPage;
  }

  @Override
  public void verifyCode(String phone, int type, String sid) {
    if (PatchProxy.proxy(new Object[]{phone, type, sid}, this, changeQuickRedirect, false, 7842, new Class[]{String.class, int.class, String.class}, Void.TYPE).isSupported) {
      return;
    }
    // Both callbacks run the base subscriber's handler first; success sends the view to code entry
    // with the same type, while failure only hides the loading state.
    mSubscriptions.add(FZNetBaseSubscription.subscribe(api.sendMobileCode(phone, type, sid, ""), new FZNetBaseSubscriber<FZResponse>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onSuccess(FZResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 7845, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
          return;
        }
        super.onSuccess(response);
        view.goToVerifyCode(type);
      }

      @Override
      public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 7846, new Class[]{String.class}, Void.TYPE).isSupported) {
          return;
        }
        super.onFail(msg);
        view.hideLoading();
      }
    }));
  }

  @Override
  public void loginThirdParty(Context context, String openId, final String plat
          , String nickName, String authUrl, String avatar, String unionId) {
    if (PatchProxy.proxy(new Object[]{context, openId, plat, nickName, authUrl, avatar, unionId}, this, changeQuickRedirect, false, 7844, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
      return;
    }
    // plat must be non-null because equals is called on it; codes "1", "2", "3" and "5" each pick
    // a label, e.g. "3" selects the WeChat label.
    if (plat.equals("1")) {
      clickLocation = "QQ登录";
    } else if (plat.equals("2")) {
      clickLocation = "微博登录";
    } else if (plat.equals("3")) {
      clickLocation = "微信登录";
    } else if (plat.equals("5")) {
      clickLocation = "步步高登录";
    }
    mSubscriptions.add(FZNetBaseSubscription.subscribe(this.api.loginThirdParty(context, openId, plat, nickName, authUrl, avatar, unionId), new FZNetBaseSubscriber<FZResponse<User>>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onSuccess(FZResponse<User> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 7848, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
          return;
        }
        super.onSuccess(response);
        // The privacy agreement flag is stored under the returned uid before routing, for new and
        // existing users alike.
        PreferenceHelper.getInstance(context).putWithUid(response.data.uid, "privacyAgree", true);
        // isNewUser equal to 1 routes to account binding; any other value counts as a finished
        // login. The user is saved in both branches.
        if (response.data.isNewUser == 1) {
          ModuleLoginManager.getInstance().saveUser(response.data);
          view.goToThirdUserBind(response.data);
        } else {
          ModuleLoginManager.getInstance().saveUser(response.data);
          view.onLoginSuccess(response.data);
        }
        // Tracking runs after navigation, and any exception from it, such as a missing provider,
        // is swallowed so it cannot affect the login result.
        try {
          HashMap<String, Object> map = new HashMap<>();
          map.put("click_location", clickLocation);
          map.put("is_success", true);
          LoginProviderManager.getInstance().mTrackProvider.track("login_page_click", map);
        } catch (Exception e) {
        }
      }

      @Override
      public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 7849, new Class[]{String.class}, Void.TYPE).isSupported) {
          return;
        }
        super.onFail(msg);
        // Same event as on success but with is_success false; the view gets no callback here
        // beyond what super.onFail does.
        try {
          HashMap<String, Object> map = new HashMap<>();
          map.put("click_location", clickLocation);
          map.put("is_success", false);
          LoginProviderManager.getInstance().mTrackProvider.track("login_page_click", map);
        } catch (Exception e) {
        }
      }
    }));
  }
}
