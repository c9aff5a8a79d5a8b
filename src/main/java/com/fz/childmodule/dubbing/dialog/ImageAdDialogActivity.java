/*
 * Hosts an ImageAdDialog in its own activity, so an ad can be opened from any Context with an
 * Intent carrying an ImageAd under the "image_ad" extra. The dialog cannot be cancelled, and every
 * dismiss finishes the activity, whether it comes from close, an ad tap or a failed image load. An
 * ad tap first starts the global provider's web view activity for the ad's url. Without the extra,
 * the activity finishes at once.
 */
package com.fz.childmodule.dubbing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.utils.FZSystemBarUtils;

public class ImageAdDialogActivity extends BaseActivity {

    public static Intent createIntent(Context context, ImageAdDialog.ImageAd imageAd) {
        return new Intent(context, ImageAdDialogActivity.class)
                .putExtra("image_ad", imageAd);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FZSystemBarUtils.setStatusBarColor(this, Color.TRANSPARENT,0f);
        Intent intent = getIntent();
        ImageAdDialog.ImageAd imageAd = (ImageAdDialog.ImageAd) intent.getSerializableExtra("image_ad");
        if (imageAd != null){
            Dialog dialog = new ImageAdDialog(this, imageAd, imageAd1 -> {
                startActivity(DubProviderManager.getInstance().getGlobalProvider().getFZWebViewActivityIntent(imageAd1.getUrl()));
            });
            dialog.setOnDismissListener(dialog1 -> {
                finish();
            });
            dialog.setCancelable(false);
            dialog.show();
        } else {
            finish();
        }
    }
}
