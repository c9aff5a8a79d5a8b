/*
 * Dialog that offers a VIP or chat purchase and has a close button. The constructor sets the
 * layout, lets ARouter fill the two Autowired provider fields, finds the three buttons and then
 * attaches one listener class to each. The listeners read context, trackParams and the providers
 * directly from this instance. The order matters because views can only be found after
 * setContentView, and listeners can only be attached once the views exist.
 */
package com.fz.childmodule.mclass.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.vip.service.IVipProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class ForeignOpenSVIPDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;
    public ImageView closeButton;
    public TextView buyVipButton,buyChatButton;
    @Autowired(name = "/vip/router/IVipProvider")
    public IVipProvider mIVipProvider;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    /**
     * Both purchase listeners reuse this map on every click, so it holds the last value written
     * under each key.
     */
    public Map<String, Object> trackParams = new HashMap<>();

    public ForeignOpenSVIPDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.child_class_dialog_foreign_open_svip);
        this.context = context;
        // This must run before any click, because the purchase listeners call mIVipProvider and
        // mITrackProvider directly.
        ARouter.getInstance().inject(this);
        initView();
        initListeners();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16407, new Class[0], void.class).isSupported) {
            return;
        }
        closeButton=findViewById(R.id.btnClose);
        buyVipButton=findViewById(R.id.btnBuyVip);
        buyChatButton=findViewById(R.id.btnBuyChat);
    }

    private void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16408, new Class[0], void.class).isSupported) {
            return;
        }
        closeButton.setOnClickListener(new ForeignOpenSVIPDialog$1(this));
        buyVipButton.setOnClickListener(new ForeignOpenSVIPDialog$2(this));
        buyChatButton.setOnClickListener(new ForeignOpenSVIPDialog$3(this));
    }

}
