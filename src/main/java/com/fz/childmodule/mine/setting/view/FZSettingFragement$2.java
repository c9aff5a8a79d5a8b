/*
 * Confirms the clear-cache dialog. Unless a Robust patch for ClearCacheUtils takes over, it
 * empties the app's cache folders, drops the current user's draft boxes, resets cached JSON
 * entries and several setting flags, then broadcasts that the cache was cleared. In either case it
 * then blanks the cache size label and shows a finished toast.
 */
package com.fz.childmodule.mine.setting.view;

import android.app.Application;
import android.view.View;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.setting.ClearCacheUtils;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.BroadCastReceiverUtil;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSettingFragement$2 implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZSettingFragement fragment;

    public FZSettingFragement$2(FZSettingFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirmClick(View view) {
        // Returns early when a Robust patch handles this click.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20330, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ClearCacheUtils clearCacheUtils = fragment.clearCacheUtils;
        // This second check asks Robust whether ClearCacheUtils' own routine is patched. If it is,
        // the patch does the clearing, and only the label and toast after this block run.
        if (!PatchProxy.proxy(new Object[0], clearCacheUtils, ClearCacheUtils.changeQuickRedirect, false, 19984, new Class[0], Void.TYPE).isSupported) {
            Application application = MineProviderManager.getInstance().mPlatformProvider.getApplication();
            // An exception from any folder stops the remaining folder steps in this block. The
            // draft, preference and broadcast steps below still run.
            try {
                Utils.clearDirectory(IFileConstants.APP_COURSE_CACHE_DIR);
                Utils.clearDirectory(IFileConstants.APP_IMAGE_CACHE_DIR);
                Utils.deleteFilesInDir(IFileConstants.APP_CACHE_MIX_VIDEO_DIR);
                Utils.clearDirectory(IFileConstants.APP_APK_CACHE_DIR);
                Utils.clearDirectory(IFileConstants.APP_COLLATION_DIR);
                Utils.clearDirectory(IFileConstants.APP_DUB_TEMP_RECORD);
            } catch (Exception ignored) {
            }
            // Draft boxes are keyed by the current uid as a string, so only this user's drafts are
            // cleared.
            MineProviderManager.getInstance().clearDraftBoxCourse(MineProviderManager.getInstance().mLoginProvider.getUser().uid + "");
            MineProviderManager.getInstance().clearInsDraftBoxCourse(MineProviderManager.getInstance().mLoginProvider.getUser().uid + "");
            ClearCacheUtils.saveAsJson(application, "file_json_cache", "key_latest_dubbing_course", null);
            ClearCacheUtils.saveAsJson(application, "file_json_cache", "key_unfinished_course", null);
            ClearCacheUtils.saveAsJson(application, "file_json_cache", "key_grouptypes", null);
            // Resets the dub-related flags in the file_setting store: key_dub_result goes back to
            // 1 and the other three go to 0.
            Utils.saveInt(application, "file_setting", "key_is_enter_dub_activity", 0);
            Utils.saveInt(application, "file_setting", "key_last_user_id", 0);
            Utils.saveInt(application, "file_setting", "key_dub_result", 1);
            Utils.saveInt(application, "file_setting", "key_is_local", 0);
            // Lets other components that hold their own cached data react to the clear.
            BroadCastReceiverUtil.sendBroadcast(application, IBroadCastConstants.BROADCAST_CLEAR_CACHE);
        }
        // The label is blanked rather than recomputed, because cacheBytes is only measured in the
        // fragment's initData.
        fragment.cacheSize.setText("");
        FZToast.showResToast(fragment.mActivity, R.string.module_mine_intl_clear_finish);
    }

    @Override
    public void onCancelClick(View view) {

    }
}
