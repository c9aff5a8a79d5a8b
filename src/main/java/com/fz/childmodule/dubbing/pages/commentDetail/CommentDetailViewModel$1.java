/*
 * Callback for a delete-comment request on the comment detail page. On success it logs the comment
 * id, has the view model drop the comment from its state and closes the loading modal. On failure
 * it logs and only closes the modal. The view model and the comment being deleted are both fixed
 * at construction.
 */
package com.fz.childmodule.dubbing.pages.commentDetail;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.show.model.ShowDetailComment;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.ui.refreshview.LoadingState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentDetailViewModel$1 extends FZNetBaseSubscriber<FZResponse> {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final CommentDetailViewModel viewModel;
	public final ShowDetailComment comment;

	public CommentDetailViewModel$1(CommentDetailViewModel viewModel, ShowDetailComment comment) {
		super();
		this.viewModel = viewModel;
		this.comment = comment;
	}

	public void onSuccess(FZResponse data) {
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5835, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
			return;
		}
		FZLogger.info(FZLogger.loganTag("CommentDetailViewModel"), CommonHelper.newBuilderOf("删除评论成功 ").append(this.comment.getId()).toString());
		// Runs before the modal is dismissed, so the topCommentDeleted or commentStatus update
		// from deleteComment is posted first.
		this.viewModel.deleteComment(this.comment);
		this.viewModel.loadingState.setValue(LoadingState.MODAL_DISMISS);
	}

	public void onFail(String msg) {
		if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5836, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onFail(msg);
		FZLogger.info(FZLogger.loganTag("CommentDetailViewModel"), CommonHelper.newBuilderOf("删除评论失败 ").append(this.comment.getId()).toString());
		this.viewModel.loadingState.setValue(LoadingState.MODAL_DISMISS);
	}
}
