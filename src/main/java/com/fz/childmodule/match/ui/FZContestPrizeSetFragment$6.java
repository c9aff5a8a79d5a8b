/*
 * Upload listener bound to one prize row and the file uploaded for it. Start and progress events
 * are ignored. onDone clears the row's uploading flag, stores the returned token as its image URL,
 * and records the file's local path under that token in FZImageBridge. onError clears the flag and
 * the URL, puts back the upload placeholder, and shows a failure toast.
 */
package com.fz.childmodule.match.ui;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.vh.FZContestPrizeSetVH;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.imageloader.FZImageBridge;
import com.fz.lib.trans.upload.IUploadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;

import org.json.JSONObject;

public class FZContestPrizeSetFragment$6 implements IUploadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZContestPrizeSetFragment fragment;
    public final File file;
    public final FZContestPrizeSetVH holder;

    public FZContestPrizeSetFragment$6(FZContestPrizeSetFragment fragment, FZContestPrizeSetVH holder, File file) {
        this.fragment = fragment;
        this.holder = holder;
        this.file = file;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onUploading(int percent) {
    }

    @Override
    public void onDone(final String token, ResponseInfo info, JSONObject response) {
        if (!PatchProxy.proxy(new Object[]{token, info, response}, this, changeQuickRedirect, false, 8730, new Class[]{String.class, ResponseInfo.class, JSONObject.class}, Void.TYPE).isSupported) {
            // Done writes the token to the bound holder, the one whose upload this is, even if
            // another holder became current meanwhile.
            this.holder.uploading = false;
            // getPrizes sends this token as prize_url.
            this.holder.prizeImageUrl = token;
            // The local file path is saved against the token through FZImageBridge.
            FZImageBridge.getInstance().saveLocalPath(token, this.file.getPath());
        }
    }

    @Override
    public void onError(ResponseInfo info) {
        if (!PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 8729, new Class[]{ResponseInfo.class}, Void.TYPE).isSupported) {
            this.holder.uploading = false;
            // A failed upload leaves the row with no image URL, so getPrizes reports an empty
            // prize_url for it.
            this.holder.prizeImageUrl = null;
            this.holder.prizeImage.setBackgroundResource(R.drawable.module_match_fz_ic_upload_image);
            FZToast.showShortToast(FZContestPrizeSetFragment.getToastActivity(this.fragment), "图片上传失败");
        }
    }
}
