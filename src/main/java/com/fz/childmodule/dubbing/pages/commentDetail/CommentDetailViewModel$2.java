package com.fz.childmodule.dubbing.pages.commentDetail;

import com.fz.childmodule.dubbing.pages.commentDetail.state.CommentStatus;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.ui.refreshview.LoadingState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/**
 * Upload callback: once the file is stored, the upload response is attached and the comment is
 * posted. A failed upload closes the loading modal and marks the comment failed; progress is
 * ignored.
 */
public class CommentDetailViewModel$2 implements IUploadListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final CommentDetailViewModel viewModel;
	public final int position;

	public CommentDetailViewModel$2(CommentDetailViewModel viewModel, int position) {
		this.viewModel = viewModel;
		this.position = position;
	}

	public void onDone(String key, ResponseInfo info, JSONObject response) {
		if (PatchProxy.proxy(new Object[]{key, info, response}, this, changeQuickRedirect, false, 5837, new Class[]{String.class, ResponseInfo.class, JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		// response must not be null here. uploadData and type are set before postComment(null),
		// because its null branch keeps these values.
		this.viewModel.commentParams.uploadData = response.toString();
		this.viewModel.commentParams.type = position;
		this.viewModel.postComment(null);
	}

	public void onStart() {
	}

	public void onUploading(int percent) {
	}

	public void onError(ResponseInfo responseInfo) {
		this.viewModel.loadingState.setValue(LoadingState.MODAL_DISMISS);
		this.viewModel.commentStatus.setValue(CommentStatus.FAIL);
	}
}
