/*
 * Shows the teacher-review screen, whose button opens a WeChat mini program at a fixed page path.
 * Each click builds and initialises its own WechatShare from the shared share config, then
 * launches the mini program.
 */
package com.fz.childmodule.mclass.ui.teacher_auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.WechatShare;

public class FZTeacherExamineFragment extends FZBaseFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.child_class_fragment_teacher_examine, container, false);
        v.findViewById(R.id.btnAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WechatShare wechatShare = new WechatShare();
                // The share object needs the activity and config from init before
                // launchMiniProgram is called on it.
                wechatShare.init(mActivity, ShareProxy.getInstance().getShareConfig());
                final WechatShare.LaunchMiniProgramParams params = new WechatShare.LaunchMiniProgramParams();
                params.path = "pages/main/webview/webview?url=https://articles.example/teacher-guide";
                params.userName = "YOUR_MINI_PROGRAM_ID";
                params.type = 0;
                wechatShare.launchMiniProgram(params);
            }
        });
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Only delegates to the base class; all view setup happens in onCreateView.
        super.onViewCreated(view, savedInstanceState);
    }
}
