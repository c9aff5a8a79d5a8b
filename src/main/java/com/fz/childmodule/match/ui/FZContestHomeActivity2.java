/*
 * Shows a contest home screen that swaps two wrapper fragments, contests and activities, inside
 * one frame instead of paging. Text tabs mark the current fragment with a bold font and an
 * indicator image. The activities tab and its fragment exist only when an institute id arrives in
 * the launch extras. The create button appears only with mShowCreate and opens a dialog built
 * once. Each method body first asks Robust's PatchProxy whether a patch handles the call, and runs
 * only when isSupported is false.
 */
package com.fz.childmodule.match.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.match.R;
import com.fz.childmodule.match.net.FZHtml5UrlRequest;
import com.fz.childmodule.match.widget.FZCreateContestDialog;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZContestHomeActivity2 extends FZBaseActivity implements View.OnClickListener {
    /**
     * Patch lookup read by each PatchProxy.proxy call; while it is null, the bodies here run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(
            name = "KEY_SHOWCREATE"
    )
    public boolean mShowCreate;
    @Autowired(
            name = "KEY_INS_ID"
    )
    public String mInstituteId;
    public ImageView imgLeft;
    public TextView tvActive;
    public ImageView imgActive;
    public TextView tvContest;
    public ImageView imgContest;
    public TextView tvRight;
    public FZCreateContestDialog createContestDialog;
    public FZActiveWrapFragment activeFragment;
    public FZContestWrapFragment contestFragment;

    public static OriginJump createJump(Context context, boolean showCreate, String stuId, String source) {
        // The boolean reaches the patch as a Byte 1 or 0; a supporting patch's result is returned
        // in place of the built jump.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Byte.valueOf((byte)(showCreate?1:0)), stuId, source}, (Object)null, changeQuickRedirect, true, 8661, new Class[]{Context.class, Boolean.TYPE, String.class, String.class}, OriginJump.class);
        // stuId is stored under KEY_INS_ID, so it becomes mInstituteId on the launched screen.
        return proxy.isSupported?(OriginJump)proxy.result:(new OriginJump(context, FZContestHomeActivity2.class)).putExtra("KEY_SHOWCREATE", showCreate).putExtra("KEY_INS_ID", stuId).putExtra("key_jump_from", source);
    }

    public void initFragments() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8667, new Class[0], Void.TYPE).isSupported) {
            // With no institute id, only the contest fragment is added, created with true whatever
            // mShowCreate says, and the activity tab's text and indicator are hidden.
            if(TextUtils.isEmpty(this.mInstituteId)) {
                this.tvActive.setVisibility(View.GONE);
                this.imgActive.setVisibility(View.GONE);
                this.contestFragment = FZContestWrapFragment.create(true);
                this.getSupportFragmentManager().beginTransaction().add(R.id.mFrameLayout, this.contestFragment, FZContestWrapFragment.class.getSimpleName()).commit();
            } else {
                this.tvActive.setVisibility(View.VISIBLE);
                this.imgActive.setVisibility(View.VISIBLE);
                this.activeFragment = FZActiveWrapFragment.newInstance(this.mInstituteId, this.mShowCreate);
                this.contestFragment = FZContestWrapFragment.create(this.mShowCreate);
                // Both fragments go into the same frame and neither is hidden. The active
                // fragment, added last, sits above the contest one, matching the active indicator
                // made visible just above.
                this.getSupportFragmentManager().beginTransaction().add(R.id.mFrameLayout, this.contestFragment, FZContestWrapFragment.class.getSimpleName()).add(R.id.mFrameLayout, this.activeFragment, FZActiveWrapFragment.class.getSimpleName()).commit();
            }

        }
    }

    public void showActiveTab() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8668, new Class[0], Void.TYPE).isSupported) {
            // Hide and show run as two separate transactions, each committed on its own.
            this.getSupportFragmentManager().beginTransaction().hide(this.contestFragment).commit();
            this.getSupportFragmentManager().beginTransaction().show(this.activeFragment).commit();
            this.imgActive.setVisibility(View.VISIBLE);
            this.imgContest.setVisibility(View.GONE);
            this.tvActive.setTypeface(Typeface.DEFAULT_BOLD);
            this.tvContest.setTypeface(Typeface.DEFAULT);
        }
    }

    public void showContestTab() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8669, new Class[0], Void.TYPE).isSupported) {
            // activeFragment exists only when an institute id was given.
            if(this.activeFragment != null) {
                this.getSupportFragmentManager().beginTransaction().hide(this.activeFragment).commit();
            }
            this.getSupportFragmentManager().beginTransaction().show(this.contestFragment).commit();
            this.imgActive.setVisibility(View.GONE);
            this.imgContest.setVisibility(View.VISIBLE);
            this.tvActive.setTypeface(Typeface.DEFAULT);
            this.tvContest.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if(!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8662, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            // Injection runs before any view is bound, so mShowCreate and mInstituteId are set
            // when tvRight's visibility and the fragments are decided.
            ARouter.getInstance().inject(this);
            this.setContentView(R.layout.module_match_activity_home2);
            this.hideToolbar();
            // This view-binding block has its own patch check, so a patch can replace just this
            // part while the rest of onCreate runs.
            if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8666, new Class[0], Void.TYPE).isSupported) {
                this.imgLeft = (ImageView)this.findViewById(R.id.mImgLeft);
                this.imgLeft.setOnClickListener(this);
                this.tvActive = (TextView)this.findViewById(R.id.mTvActive);
                this.tvActive.setOnClickListener(this);
                this.imgActive = (ImageView)this.findViewById(R.id.mImgActive);
                this.imgActive.setOnClickListener(this);
                this.tvContest = (TextView)this.findViewById(R.id.mTvContest);
                this.tvContest.setOnClickListener(this);
                this.imgContest = (ImageView)this.findViewById(R.id.mImgContest);
                this.tvRight = (TextView)this.findViewById(R.id.mTvRight);
                this.tvRight.setOnClickListener(this);
                this.tvRight.setVisibility(this.mShowCreate?View.VISIBLE:View.GONE);
                this.initFragments();
            }

        }
    }

    public void onDestroy() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8663, new Class[0], Void.TYPE).isSupported) {
            // Base teardown runs before the FZHtml5UrlRequest instance is released.
            super.onDestroy();
            FZHtml5UrlRequest.getInstance().release();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if(!PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 8665, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onSaveInstanceState(outState);
        }
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8664, new Class[]{View.class}, Void.TYPE).isSupported) {
            // imgLeft closes the screen, tvRight opens the create dialog, and the two text tabs
            // switch fragments.
            if(v == this.imgLeft) {
                this.finish();
            } else if(v == this.tvRight) {
                // The dialog is built and given the institute id and create flag on the first tap
                // only; later taps reshow the same instance.
                if(this.createContestDialog == null) {
                    this.createContestDialog = new FZCreateContestDialog(this);
                    this.createContestDialog.setData(this.mInstituteId, this.mShowCreate);
                }

                this.createContestDialog.show();
            } else if(v == this.tvContest) {
                this.showContestTab();
            } else if(v == this.tvActive) {
                this.showActiveTab();
            }
        }

        // Click tracking sits outside the patch check, so it records every click even when a patch
        // handles the call.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
