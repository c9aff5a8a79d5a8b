/*
 * Stand-in for Meituan Robust (hot-patch SDK, not served). It fetches and verifies the patch list
 * through the app's PatchManipulate, but loading patch code into the running classes is the SDK's
 * own work that is not here: every patch is reported as not applied.
 */
package com.meituan.robust;

import android.content.Context;

import java.util.List;

public class PatchExecutor extends Thread {
    protected Context context;
    protected PatchManipulate patchManipulate;
    protected RobustCallBack robustCallBack;

    public PatchExecutor(Context context, PatchManipulate patchManipulate, RobustCallBack robustCallBack) {
        this.context = context.getApplicationContext();
        this.patchManipulate = patchManipulate;
        this.robustCallBack = robustCallBack;
    }

    @Override
    public void run() {
        try {
            List<Patch> patches = patchManipulate.fetchPatchList(context);
            robustCallBack.onPatchListFetched(true, false, patches);
            for (Patch patch : patches) {
                boolean fetched = patchManipulate.ensurePatchExist(patch) && patchManipulate.verifyPatch(context, patch);
                robustCallBack.onPatchFetched(fetched, false, patch);
                robustCallBack.onPatchApplied(false, patch);
            }
            robustCallBack.logNotify("patch loading is not supported", "PatchExecutor.run");
        } catch (Throwable t) {
            robustCallBack.exceptionNotify(t, "PatchExecutor.run");
        }
    }
}
