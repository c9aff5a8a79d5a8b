/*
 * Presenter for the bind-phone form. Its constructor keeps the view, registers itself through
 * setPresenter and creates a ModuleLoginApi. bindPhone asks the API to send a mobile code and adds
 * the resulting subscription to the base presenter's mSubscriptions. Only a successful response
 * moves the flow on, by telling the view to open code entry; a failure goes to the base
 * subscriber's onFail.
 */
package com.fz.childmodule.login.third_new_userbind;

import com.fz.childmodule.login.net.ModuleLoginApi;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ThirdNewUserBindPresenter extends FZBasePresenter
    implements ThirdNewUserBindContract.Presenter {
  public static ChangeQuickRedirect changeQuickRedirect;

  public ThirdNewUserBindContract.View view;

  public ModuleLoginApi api;

  public ThirdNewUserBindPresenter(ThirdNewUserBindContract.View view) {
    // view is assigned before setPresenter is called, so the view can talk back to this presenter
    // as soon as it is registered.
    this.view = view;
    this.view.setPresenter(this);
    this.api = new ModuleLoginApi();
  }

  @Override
  public void bindPhone(String phoneNumber, int areaCode, String source, String openId) {
    if (PatchProxy.proxy(new Object[]{phoneNumber, Integer.valueOf(areaCode), source, openId},
        this, changeQuickRedirect, false, 8115, new Class[]{String.class, int.class, String.class,
            String.class}, Void.TYPE).isSupported) {
      return;
    }
    // The arguments go to sendMobileCode unchanged; the fragment supplies openId as the user's uid
    // in string form.
    mSubscriptions.add(
        FZNetBaseSubscription.subscribe(api.sendMobileCode(phoneNumber, areaCode, source, openId),
            new FZNetBaseSubscriber<FZResponse>() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8116, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // The outer view field is used here, not a copy, so a callback arriving late still
                // reaches whichever view was set at construction.
                ThirdNewUserBindPresenter.this.view.openCodeEnter();
              }

              @Override
              public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 8117, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Beyond the base subscriber's handling, a failure does nothing here: no
                // navigation, and the form stays as it was.
                super.onFail(msg);
              }
            }));
  }
}
