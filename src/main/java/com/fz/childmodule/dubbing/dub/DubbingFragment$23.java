/*
 * Receives upload callbacks for a dub audio file on behalf of DubbingFragment. When the upload
 * succeeds, onDone records the returned key as the fragment's dubTitle and passes it with the
 * captured text and vote to the presenter's commitExplainVote. A failure shows a toast and clears
 * dubTitle. onStart does nothing; the other callbacks first let PatchProxy return a replacement
 * result.
 */
package com.fz.childmodule.dubbing.dub;

import com.fz.childmodule.dubbing.data.bean.DubExplainVote;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.trans.upload.IUploadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public class DubbingFragment$23 implements IUploadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DubbingFragment fragment;
    public final String dubText;
    public final DubExplainVote vote;

    public DubbingFragment$23(final DubbingFragment fragment, final String dubText, final DubExplainVote vote) {
        this.fragment = fragment;
        this.dubText = dubText;
        this.vote = vote;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDone(String uploadKey, ResponseInfo info, JSONObject res) {

        if (PatchProxy.proxy(new Object[]{uploadKey, info, res}, this, changeQuickRedirect, false, 3583, new Class[]{String.class, ResponseInfo.class, JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The key is stored before the commit, so the fragment already holds it when the presenter
        // works with the vote.
        fragment.dubTitle = uploadKey;
        ((DubbingContract.Presenter) fragment.mPresenter).commitExplainVote(dubText, uploadKey, vote);
    }

    @Override
    public void onUploading(int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 3582, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Progress is only logged; no UI is updated from here.
        FZLogger.info(progress + "");

    }

    @Override
    public void onError(ResponseInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 3581, new Class[]{ResponseInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.showToast("音频上传失败");
        // Clears the title so no key from an earlier upload remains after a failure.
        fragment.dubTitle = "";
    }
}
