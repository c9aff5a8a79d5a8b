/*
 * Shows the screen after a sign-in succeeds: it hosts SignSuccessFragment and connects it to a
 * SignSuccessPresenter built from the dubbing preview and publish type passed in the launch
 * intent. After a dubbing that scores at least 75 it shows a one-time dialog asking for an
 * app-store rating. Share results arriving through onActivityResult or onNewIntent are passed on
 * to ShareProxy, which is detached when the activity is destroyed.
 */
package com.fz.childmodule.dubbing.sign;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.dub.model.DubbingScoreResult;
import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZSystemBarUtils;

public class SignSuccessActivity extends FZBaseFragmentActivity {

    public DubbingPreview preview;
    public String publishType;

    /**
     * The extra keys written here must match those read back in initData.
     */
    public static OriginJump createOriginJump(Context from, DubbingPreview preview, String publishType) {
        return new OriginJump(
                from,
                SignSuccessActivity.class)
                .putSerializable("KEY_DUB_PREVIEW", preview)
                .putString("key_publish_type", publishType);
    }

    @Override
    public Fragment createFragment() {
        // onCreate casts this fragment to SignSuccessContract.View, so it has to implement that
        // interface.
        return new SignSuccessFragment();
    }

    @Override
    public void initData() {
        super.initData();
        hideToolbar();
        FZSystemBarUtils.setStatusBarAlpha(this, 0.0F);
        FZSystemBarUtils.setStatusBarColor(this, 0, 0.0F);
        setDarkMode(false);

        // Fills the fields that onCreate hands to the presenter and reads scoreResult from.
        preview = (DubbingPreview) getIntent().getSerializableExtra("KEY_DUB_PREVIEW");
        publishType = getIntent().getStringExtra("key_publish_type");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SignSuccessPresenter((SignSuccessContract.View) mFragment, preview, publishType);

        // Example: a score of 80 with the flag unset shows the dialog; 74, a null scoreResult or a
        // flag already set skips it.
        final DubbingScoreResult scoreResult = preview.scoreResult;
        if (scoreResult != null && scoreResult.totalScore >= 75
                && !DubPreferenceHelper.instance.isHasEvaluateApp()) {
            // The flag is saved before the dialog is shown, so the prompt appears at most once
            // whether the user confirms or not.
            DubPreferenceHelper.instance.setHasEvaluateApp();
            SimpleDialog dialog = new SimpleDialog(mActivity)
                    .setMessage("哇哦，你的配音好棒呀，给我们个好评支持一下吧。")
                    .setConfirmText("好评一下");
            dialog.listener = new SimpleDialog.OnDialogClickListener() {
                @Override
                public void onConfirmClick(View view) {
                    // startActivity throws when no installed app handles the market scheme; the
                    // catch keeps the activity running.
                    try {
                        Uri uri = Uri.parse("market://details?id=" + mActivity.getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancelClick(View view) {

                }
            };
            dialog.show();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A share result delivered as a new intent has no request or result code, so 0 is passed
        // for both.
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share proxy's hold on this activity once it is gone.
        ShareProxy.getInstance().detach();
    }
}
