/*
 * Shows a prize certificate built from four strings, saves it as an image file and offers a share
 * dialog for that image. onCreate injects the extras, fills the text views, and 300 ms later
 * renders the hidden prize layout to a file. Choosing a channel in the dialog calls share, whose
 * callbacks close the screen whatever the outcome. Tapping the root layout also closes it.
 */
package com.fz.childmodule.stage.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.stage.R;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.utils.FZBitmapUtils;
import com.fz.lib.childbase.widget.FZShareDialog;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;

import java.io.File;

public class MagicPrizeShareActivity extends FZBaseActivity implements View.OnClickListener {

    @Autowired(name = "KEY_NAME")
    public String mName;
    @Autowired(name = "KEY_CONTENT")
    public String mContent;
    @Autowired(name = "KEY_INSNAME")
    public String mInsName;
    @Autowired(name = "KEY_TIME")
    public String mTime;

    ViewGroup layoutRoot;
    ViewGroup layoutPrize;

    TextView tvName;
    TextView tvContent;
    TextView tvInsName;
    TextView tvTime;

    public static OriginJump buildJump(Context mContext, String name, String content, String insName, String time) {
        return new OriginJump(mContext, MagicPrizeShareActivity.class)
                .putExtra("KEY_NAME", name)
                .putExtra("KEY_CONTENT", content)
                .putExtra("KEY_INSNAME", insName)
                .putExtra("KEY_TIME", time);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_stage_activity_magic_prize_share);

        hideToolbar();
        // Injection must run before the text views are filled below, otherwise mName and the other
        // fields are still null when setText reads them.
        ARouter.getInstance().inject(this);

        layoutRoot = findViewById(R.id.mLayoutRoot);
        layoutRoot.setOnClickListener(this);

        layoutPrize = findViewById(R.id.mLayoutPrize);
        // INVISIBLE, rather than GONE, keeps the prize layout in the layout pass while hidden, so
        // it still has a size when it is saved to an image; nothing here makes it visible.
        layoutPrize.setVisibility(View.INVISIBLE);

        tvName = findViewById(R.id.mTvName);
        tvName.setText(mName);

        tvContent = findViewById(R.id.mTvContent);
        tvContent.setText(mContent);

        tvInsName = findViewById(R.id.mTvInsName);
        tvInsName.setText(mInsName);

        tvTime = findViewById(R.id.mTvTime);
        tvTime.setText(mTime);

        // Once laid out, save the prize view as an image and offer it for sharing
        layoutPrize.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The current time in milliseconds goes into the name, so each run passes a
                // distinct certificate_ name instead of reusing one.
                File f = FZBitmapUtils.saveViewToFile(layoutPrize, new StringBuilder("certificate_").append(System.currentTimeMillis()).toString());
                // If saving fails, no dialog appears and the screen stays open until the root is
                // tapped.
                if (f == null) {
                    return;
                }
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.coverLocal = f.getPath();
                shareEntity.type = 1;
                FZShareDialog shareDialog = new FZShareDialog(mActivity, new ShareDialog.ShareListener() {
                    @Override
                    public void onShare(ShareDialog.ShareItem shareItem) {
                        // Each dialog item maps to a fixed channel number passed to share: for
                        // example WECHAT gives 3 and QQ gives 1. An item not listed here does
                        // nothing.
                        if (shareItem == ShareDialog.ShareItem.WECHAT) {
                            share(shareEntity, 3);
                        } else if (shareItem == ShareDialog.ShareItem.FRIENDS) {
                            share(shareEntity, 4);
                        } else if (shareItem == ShareDialog.ShareItem.WEIBO) {
                            share(shareEntity, 5);
                        } else if (shareItem == ShareDialog.ShareItem.QQ) {
                            share(shareEntity, 1);
                        } else if (shareItem == ShareDialog.ShareItem.QZONE) {
                            share(shareEntity, 2);
                        }
                    }
                });
                shareDialog.show();

            }
        }, 300);

    }

    @Override
    public void onClick(View v) {
        if (v == layoutRoot) {
            finish();
        }
    }

    /**
     * Starts the share through ShareProxy on mActivity. Success, cancel and error all call finish,
     * so the screen closes once the share returns, whatever its result.
     */
    private void share(ShareEntity shareEntity, int type) {
        ShareProxy.getInstance().share(mActivity, type, shareEntity, new ShareCallback() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                finish();
            }
        });
    }
}
