/*
 * Hosts the foreign-teacher list screen around a single ForeignerListFragment, which
 * createFragment supplies. On creation it hides the toolbar and starts JustalkService and
 * SensitiveWordService, each only when no running service with that class name is found. It then
 * sends a "teacher_list_browse" tracking event whose page_source is getJumpFrom(). createJump
 * builds the launch request and attaches the caller's page name.
 */
package com.fz.childmodule.justalk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fz.childmodule.justalk.JustalkProviderManager;
import com.fz.childmodule.justalk.service.JustalkService;
import com.fz.childmodule.justalk.service.SensitiveWordService;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.ITrackResource;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Purpose：外教列表
 */
public class FZTeacherListActivity extends FZBaseFragmentActivity<ForeignerListFragment> implements ITrackResource {

    public static OriginJump createJump(Context context, String pageFrom) {
        OriginJump originJump = new OriginJump(context, FZTeacherListActivity.class);
        // Callers pass the name of the page they come from; it is stored under "key_jump_from".
        originJump.putExtra("key_jump_from", pageFrom);
        return originJump;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
        startJustalkService();
        // Same check-then-start pattern as startJustalkService, applied to the sensitive-word
        // service.
        if (!Utils.isServiceRunning(mActivity, SensitiveWordService.class.getName())) {
            Intent intent = new Intent(mActivity, SensitiveWordService.class);
            mActivity.startService(intent);
        }
        // Tracking errors are swallowed, so a failing or missing track provider cannot break
        // screen creation.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("page_source", getJumpFrom());
            JustalkProviderManager.getInstance().getTrackProvider().track("teacher_list_browse", params);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected ForeignerListFragment createFragment() {
        return ForeignerListFragment.newInstance();
    }

    @Override
    public String getTrackName() {
        return "外教列表";
    }



    /**
     * The service is started only when no running service with this class name is reported, so
     * reopening the screen does not issue a second start.
     */
    private void startJustalkService() {
        //如果service还没有运行，则启动JUSTALK service
        if (!Utils.isServiceRunning(mActivity, JustalkService.class.getName())) {
            Intent intent = new Intent(mActivity, JustalkService.class);
            mActivity.startService(intent);
        }
    }


}
