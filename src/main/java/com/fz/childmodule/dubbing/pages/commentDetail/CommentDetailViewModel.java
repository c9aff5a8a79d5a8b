/*
 * Holds the state of the comment detail page: a top-level comment, the reply being answered, and
 * LiveData the page observes for the loading modal, the post result and removal of the top
 * comment. A voice reply starts in afterSendAudio, which uploads the file. The upload callback
 * then fills commentParams and calls postComment, whose success hands the returned reply to
 * addComment. replyTarget, parentComment, contentId and sourceId must be set before posting, since
 * postComment and addComment read them.
 */
package com.fz.childmodule.dubbing.pages.commentDetail;

import android.text.TextUtils;

import app.util.CommonHelper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.pages.commentDetail.state.CommentStatus;
import com.fz.childmodule.dubbing.show.ShowDetailPresenter;
import com.fz.childmodule.dubbing.show.model.ShowDetailComment;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.module.common.schedulers.SchedulerProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class CommentDetailViewModel extends ViewModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final MutableLiveData<Boolean> topCommentDeleted = new MutableLiveData<>();
	public DubModel dubModel = new DubModel();//网络model
	public CompositeDisposable disposables = new CompositeDisposable();
	public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
	public final MutableLiveData<CommentStatus> commentStatus = new MutableLiveData<>();

	/**
	 * Reused across posts: the upload callback writes uploadData and type here before postComment
	 * reads them, so fields carry over from the previous call unless overwritten.
	 */
	public ShowDetailPresenter.CommentParamas commentParams = new ShowDetailPresenter.CommentParamas();
	public ShowDetailComment parentComment;//外层评论
	public ShowDetailComment replyTarget;//回复目标
	public String contentId;
	public String recordId;
	public String sourceId;
	public String audioUrl;

	public CommentDetailViewModel() {
		new ArrayList<>();
		new UploadManager();
		SchedulerProvider.getInstance();
	}

	public void postComment(String audio) {
		if (PatchProxy.proxy(new Object[]{audio}, this, changeQuickRedirect, false, 5831, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		// A non-empty audio string is sent as the content and clears leftover upload data and
		// type. Null, as passed by the upload callback, keeps the uploaded data and uses a fixed
		// content label.
		if (!TextUtils.isEmpty(audio)) {
			commentParams.content = audio;
			commentParams.uploadData = null;
			commentParams.type = 0;
		} else {
			commentParams.content = "语音评论";
		}
		// The reply is addressed to replyTarget's id, so replyTarget must be non-null here and
		// again in onSuccess.
		commentParams.commentId = replyTarget.getId();
		commentParams.showId = contentId;
		commentParams.uid = sourceId;
		// The subscription is kept in disposables. Success appends the reply under parentComment
		// via addComment; failure closes the modal and posts FAIL.
		disposables.add(FZNetBaseSubscription.subscribe(dubModel.sendComment(commentParams), new FZNetBaseSubscriber<FZResponse<ShowDetailComment>>() {
			@Override
			public void onSuccess(FZResponse<ShowDetailComment> data) {
				if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5838, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
					return;
				}
				addComment(replyTarget.getId(), data.data);
			}

			@Override
			public void onFail(String msg) {
				if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5839, new Class[]{String.class}, Void.TYPE).isSupported) {
					return;
				}
				super.onFail(msg);
				loadingState.setValue(LoadingState.MODAL_DISMISS);
				commentStatus.setValue(CommentStatus.FAIL);
			}
		}));
	}

	/**
	 * Uploads a recorded voice reply of audioLen seconds; once it is stored, CommentDetailViewModel$2
	 * attaches the upload and posts the reply. The loading modal shows meanwhile.
	 */
	public void afterSendAudio(String filePath, int audioLen) {
		if (TextUtils.isEmpty(filePath)) {
			return;
		}
		loadingState.setValue(LoadingState.MODAL_LOADING);
		// The upload key is the last path segment, e.g. /sdcard/rec/a.aac gives a.aac. A path with
		// no slash is used whole, since lastIndexOf returns -1 and substring starts at 0.
		String fileName = filePath.substring(filePath.lastIndexOf('/') + 1);
		QiNiuUploadTask uploadTask = FZTransManager.getInstance().createUploadTask(filePath, fileName,
				CommonHelper.currentDubUser().upload_token);
		// audioLen becomes the callback's position and ends up in commentParams.type.
		uploadTask.listener = new CommentDetailViewModel$2(this, audioLen);
		uploadTask.upload();
	}

	public void addComment(String commendId, ShowDetailComment data) {
		if (PatchProxy.proxy(new Object[]{commendId, data}, this, changeQuickRedirect, false, 5832, new Class[]{String.class, ShowDetailComment.class}, Void.TYPE).isSupported) {
			return;
		}
		FZLogger.info(FZLogger.loganTag("CommentDetailViewModel"), "评论成功 " + commendId);
		// The reply is appended to the end of the top comment's reply list before SUCCESS is
		// posted, so observers redraw from the updated list.
		parentComment.getReply().add(data);
		loadingState.setValue(LoadingState.MODAL_DISMISS);
		commentStatus.setValue(CommentStatus.SUCCESS);
	}

	public void deleteComment(ShowDetailComment comment) {
		if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 5833, new Class[]{ShowDetailComment.class}, Void.TYPE).isSupported) {
			return;
		}
		// This is an identity comparison: only the very object held as parentComment raises
		// topCommentDeleted, and in that case commentStatus is left unchanged. Any other comment
		// is removed from the reply list.
		if (comment == parentComment) {
			topCommentDeleted.setValue(true);
		} else {
			parentComment.getReply().remove(comment);
			commentStatus.setValue(CommentStatus.SUCCESS);
		}
	}
}
