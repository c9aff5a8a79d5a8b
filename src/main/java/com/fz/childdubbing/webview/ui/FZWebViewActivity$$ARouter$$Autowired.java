/*
 * Fills a FZWebViewActivity's mUrl and mTitle from its intent extras "key_url" and "key_title"
 * when inject is called with that activity.
 */
package com.fz.childdubbing.webview.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FZWebViewActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZWebViewActivity substitute = (FZWebViewActivity)target;
    substitute.mUrl = substitute.getIntent().getStringExtra("key_url");
    // A missing URL is only logged: inject still sets the title, and mUrl stays null.
    if (null == substitute.mUrl){
      Log.e("ARouter::" ,"The field 'mUrl' is null, in class '" + FZWebViewActivity.class.getName() + "!" );
    }
    substitute.mTitle = substitute.getIntent().getStringExtra("key_title");
  }
}
