package com.fz.childmodule.vip.ui.vipcenter.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.vip.databinding.ModuleVipareaDialogPayDoneBinding;
import com.fz.lib.imageloader.LoaderOptions;

/**
 * Shown after a VIP purchase: the "paid" mark with an ad picture. Tapping the picture opens its
 * redirect url; the close button dismisses.
 */
public class PayDoneAdDialog extends Dialog implements View.OnClickListener {

    public String picUrl;
    public String redirectUrl;
    public ModuleVipareaDialogPayDoneBinding binding;

    public PayDoneAdDialog(Activity activity, String picUrl, String redirectUrl) {
        super(activity);
        this.picUrl = picUrl;
        this.redirectUrl = redirectUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ModuleVipareaDialogPayDoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        LoaderOptions options = new LoaderOptions();
        options.url = picUrl;
        binding.setLoaderOptions(options);
        binding.setImageUrl(picUrl);
        binding.setClickListener(this);
        binding.executePendingBindings();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.ivImage && !TextUtils.isEmpty(redirectUrl)) {
            GlobalRouter.getInstance().startWebViewActivity(redirectUrl);
        }
        dismiss();
    }
}
