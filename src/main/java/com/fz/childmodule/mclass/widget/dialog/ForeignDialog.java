/*
 * Shows a dialog with a close button and a buy button. The constructor sets the layout and has
 * ARouter inject the vip and track providers. It then finds the two buttons and attaches
 * ForeignDialog$1 and ForeignDialog$2 to them. The buy handler reads the context, params and track
 * provider kept here.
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

public class ForeignDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "/vip/router/IVipProvider")
    public IVipProvider mIVipProvider;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    public ImageView closeButton;
    public TextView buyButton;
    public Context context;
    /**
     * Shared by every buy click of this dialog and never cleared, so it holds the keys of the last
     * click.
     */
    public Map<String, Object> params = new HashMap<>();

    public ForeignDialog(@NonNull Context context) {
        super(context);
        // The layout is set first because the findViewById calls below search it.
        setContentView(R.layout.child_class_foreign_buy);
        this.context = context;
        // Injection runs before the listeners are attached, so the buy handler finds
        // mITrackProvider already set.
        ARouter.getInstance().inject(this);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16402, new Class[0], Void.TYPE).isSupported) {
            closeButton = (ImageView) findViewById(R.id.btnClose);
            buyButton = (TextView) findViewById(R.id.btnBuy);
        }
        // Attaching the listeners relies on the previous block having filled closeButton and
        // buyButton.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16403, new Class[0], Void.TYPE).isSupported) {
            closeButton.setOnClickListener(new ForeignDialog$1(this));
            buyButton.setOnClickListener(new ForeignDialog$2(this));
        }
    }
}
