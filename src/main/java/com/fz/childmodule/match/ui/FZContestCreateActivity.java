/*
 * Hosts the contest-creation screen as a single fragment built from the institute id, with the
 * contest and institute ids taken from launch extras by ARouter in initData. onCreate sets up the
 * title bar and wires a help icon that fetches H5 URLs and opens the contest introduction. It also
 * attaches a FZPickedVideoPresenter to the fragment, seen through FZContestCreateContract.IView.
 * Activity results are forwarded to the fragment, back presses go through an exit confirmation
 * dialog, and onDestroy clears the shared video-picking helper and releases the URL request.
 */
package com.fz.childmodule.match.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.match.R;
import com.fz.childmodule.match.net.FZHtml5UrlRequest;
import com.fz.childmodule.match.ui.contract.FZContestCreateContract;
import com.fz.childmodule.match.ui.presenter.FZPickedVideoPresenter;
import com.fz.childmodule.match.utils.FZPickVideoHelper;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * des:创建大赛
 */
public class FZContestCreateActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired(name = "KEY_CONTEST_ID")
    public String mContestId;
    @Autowired(name = "KEY_INS_ID")
    public String mInstituteId;

    /**
     * The contest id is put through the helper that creates the jump, and the institute id is
     * added as a second string extra; either may be null, and the injected field is then null.
     */
    public static OriginJump createJump(Context context, @Nullable String contestId, @Nullable String instituteId){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, contestId, instituteId}, null, changeQuickRedirect, true, 8550, new Class[]{Context.class, String.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return CommonHelper.originJumpWithString(context, FZContestCreateActivity.class, "KEY_CONTEST_ID", contestId)
                .putString("KEY_INS_ID", instituteId);
    }


    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8551, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Fills mContestId and mInstituteId from the launch extras; createFragment and the
        // presenter in onCreate read these fields.
        ARouter.getInstance().inject(this);
    }

    @Override
    public Fragment createFragment() {
        // Two patch checks run in turn, the first for this override and the second for the
        // fragment factory. When neither applies, a new FZContestCreateFragment is built from the
        // institute id only.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8557, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8553, new Class[0], FZContestCreateFragment.class);
        if (fragmentResult.isSupported) {
            return (FZContestCreateFragment) fragmentResult.result;
        }
        return FZContestCreateFragment.newInstance(mInstituteId);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8556, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // The forwarded call after super casts mFragment to FZContestCreateFragment, so it relies
        // on mFragment holding the fragment that createFragment returned.
        super.onActivityResult(requestCode, resultCode, data);
        ((FZContestCreateFragment) mFragment).onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8555, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Back never leaves directly. The dialog's cancel button, labelled with the exit text,
        // finishes the activity, while the confirm button, labelled continue editing, does nothing
        // so the user stays on the form.
        SimpleDialog dialog = new SimpleDialog(this)
                .setMessage(getResources().getString(R.string.module_match_contest_create_exit_tip))
                .setCancelText(getResources().getString(R.string.module_match_btn_text_dlg_exit))
                .setConfirmText(getResources().getString(R.string.module_match_continue_edit));
        dialog.listener = new SimpleDialog.OnDialogClickListener() {
                    @Override
                    public void onCancelClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8561, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        finish();
                    }

                    @Override
                    public void onConfirmClick(View v) {

                    }
                };
        dialog.show();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8552, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        mTvTitle.setText(getString(R.string.module_match_contest_create));
        // The right title image becomes a help button showing a question icon.
        mImgTitleRight.setVisibility(View.VISIBLE);
        mImgTitleRight.setImageResource(R.drawable.module_match_ic_question);
        mImgTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8559, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Each tap requests the H5 URLs. A non-null response opens a web view on its
                // match_introduce address, titled with the contest name; otherwise the message is
                // toasted.
                FZHtml5UrlRequest.getInstance().request(new FZHtml5UrlRequest.Html5UrlRequestListener() {
                    @Override
                    public void onHtm5UrlRequestStart() {

                    }
                    @Override
                    public void onHtm5UrlResponsed(FZPublicUrl url, String msg) {
                        if (PatchProxy.proxy(new Object[]{url, msg}, this, changeQuickRedirect, false, 8560, new Class[]{FZPublicUrl.class, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (url != null) {
                            GlobalRouter.getInstance().startWebViewActivity(getString(R.string.module_match_contest_name),url.match_introduce);
                        }else {
                            // String concatenation turns a null message into the text "null"
                            // instead of throwing.
                            Toast.makeText(mActivity, "" + msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Issues the URL request once at creation, with no listener.
        FZHtml5UrlRequest.getInstance().request(null);
        // The fragment is handed to the presenter as the contract's view together with both ids;
        // the presenter object is not kept in a field here.
        new FZPickedVideoPresenter((FZContestCreateContract.IView)mFragment,mContestId, mInstituteId);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8554, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Both helpers are singletons reached through getInstance, so their state is cleared here
        // when the screen is destroyed.
        FZPickVideoHelper.getInstance().clear();
        FZHtml5UrlRequest.getInstance().release();
    }

}
