/*
 * Listens to one audio upload and turns the result into a feedback submission. On success, the
 * returned key is stored in the fragment's audioKey and passed with dubId and explainVote to the
 * presenter's submitFeedback. On failure, a toast is shown and audioKey is reset to an empty
 * string. Progress percentages are only written to the debug log.
 */
package com.fz.childmodule.dubbing.landscape.landdub;

import com.fz.childmodule.dubbing.data.bean.DubExplainVote;
import com.fz.childmodule.dubbing.dub.DubbingContract;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.trans.upload.IUploadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public class LandDubbingFragment$23 implements IUploadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String dubId;
    public final DubExplainVote explainVote;
    public final LandDubbingFragment fragment;

    public LandDubbingFragment$23(LandDubbingFragment fragment, String dubId, DubExplainVote explainVote) {
        this.fragment = fragment;
        this.dubId = dubId;
        this.explainVote = explainVote;
    }

    /**
     * No proxy check and no body, so the start of an upload has no effect.
     */
    public void onStart() {
    }

    /**
     * audioKey is written before submitFeedback, so the fragment already holds the key while the
     * submission runs.
     */
    public void onDone(String key, ResponseInfo info, JSONObject response) {
        if (PatchProxy.proxy(new Object[]{key, info, response}, this, changeQuickRedirect, false, 4073, new Class[]{String.class, ResponseInfo.class, JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.fragment.audioKey = key;
        ((DubbingContract.Presenter) this.fragment.mPresenter).submitFeedback(this.dubId, key, this.explainVote);
    }

    /**
     * Clearing audioKey means a failed upload does not leave an older key in place.
     */
    public void onError(ResponseInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 4071, new Class[]{ResponseInfo.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        this.fragment.showToast("音频上传失败");
        this.fragment.audioKey = "";
    }

    public void onUploading(int percent) {
        if (PatchProxy.proxy(new Object[]{percent}, this, changeQuickRedirect, false, 4072, new Class[]{Integer.TYPE}, Void.TYPE)
                .isSupported) {
            return;
        }
        FZLogger.debug("" + percent);
    }
}
