/*
 * Hosts InsWorkPublishSucFragment full-screen with a transparent status bar and passes it a
 * DubbingPreview. newJump stores the preview as the "KEY_DUB_PREVIEW" extra, initData reads it
 * back, and createFragment hands it to the fragment. New intents and activity results are
 * forwarded to ShareProxy so that share responses reach it.
 */
package com.fz.childmodule.dubbing.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.utils.FZSystemBarUtils;

public class InsWorkPublishSucActivity extends FZBaseFragmentActivity {
    public DubbingPreview preview;

    public static OriginJump newJump(Context context, DubbingPreview preview) {
        return new OriginJump(context, InsWorkPublishSucActivity.class).putExtra("KEY_DUB_PREVIEW", preview);
    }

    @Override
    public void initData() {
        super.initData();
        hideToolbar();
        FZSystemBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        FZSystemBarUtils.setStatusBarColor(this, Color.TRANSPARENT, 0);
        setDarkMode(false);

        //接受参数
        preview = (DubbingPreview) getIntent().getSerializableExtra("KEY_DUB_PREVIEW");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public Fragment createFragment() {
        return InsWorkPublishSucFragment.newInstance(preview);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent carries no request or result code, so zeros are forwarded along with the
        // intent itself.
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
