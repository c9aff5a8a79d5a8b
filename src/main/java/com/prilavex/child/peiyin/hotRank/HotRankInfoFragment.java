/*
 * Shows the detail screen for one dubbing work: a child video player, a header with the author's
 * view, and a list of layered comments with a bottom panel for posting text or voice comments and
 * replies. The DubbingArt comes either through newInstance or through onActivityDataPrepared, and
 * onDataPrepared runs only once both that object and the views exist; it then fetches comments,
 * reports a view and feeds the player. Posting edits the adapter's list at once and then starts a
 * network task, and voice comments are first uploaded with the Qiniu SDK so that the returned
 * key/hash JSON can go into the commit or reply task. Playing a voice comment pauses the video and
 * stopping or finishing it resumes the video, with preView and each button's content description
 * recording which button is playing.
 */
package com.prilavex.child.peiyin.hotRank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.FilePathUtils;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.Constants;
import com.prilavex.child.peiyin.CourseAlbum.AlbumActivity;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.Room.Course.CourseActivity;
import com.prilavex.child.peiyin.Room.Course.PlayMediaInfo;
import com.prilavex.child.peiyin.Room.Course.PlayerFragment;
import com.prilavex.child.peiyin.Room.Share.weiboshare.ShareActivity;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.hotRank.commont.AudioFileManager;
import com.prilavex.child.peiyin.login.LoginActivity;
import com.prilavex.child.peiyin.login.LoginCtrl;
import com.prilavex.child.peiyin.model.Comment;
import com.prilavex.child.peiyin.model.CommentWrapper;
import com.prilavex.child.peiyin.model.ResultWithId;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.net.Server;
import com.prilavex.child.peiyin.task.CommitCommentTask;
import com.prilavex.child.peiyin.task.DelCommentTask;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.task.ReplyCommentTask;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.view.CLog;
import com.prilavex.child.peiyin.view.CommentPanelHelper;
import com.prilavex.child.peiyin.view.HotRankPeasonViewHelper;
import com.prilavex.child.peiyin.view.SimpleAlertDialog;
import com.prilavex.child.peiyin.view.adapter.CommentAdapter;
import com.prilavex.child.peiyin.view.adapter.CommentLayerListAdapter;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.qiniu.auth.Authorizer;
import com.qiniu.io.IO;
import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.PutExtra;
import com.qiniu.rs.UploadCallRet;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance takes every callback: its own buttons, the text send button, both adapters' reply
 * callbacks, the delete dialog's buttons and the comment tasks' completion. The dialog-style
 * onPosBtnClick/onNegBtnClick methods of this class therefore belong to the delete dialog only;
 * the album and guest dialogs use separate listeners.
 */
public class HotRankInfoFragment extends BaseFragment implements View.OnClickListener, CommentPanelHelper.onSendBtnClickListener,
		CommentAdapter.onReplyBtnClickListener, com.prilavex.child.peiyin.view.adapter.CommentLayerListAdapter.onReplyBtnClickListener,
		SimpleAlertDialog.onButtonClick, OnLoadFinishListener {
	/**
	 * Bundle key that onActivityDataPrepared reads to get the serialized DubbingArt.
	 */
	public static final String KEY_DUBBING_ART = "dubbing_art";
	/**
	 * Set in onViewCreated; together with a non-null dubbingArt it decides whether
	 * onActivityDataPrepared may call onDataPrepared straight away.
	 */
	private boolean hasViewBeenCreated;
	protected PlayerFragment playerFragment;
	private ViewGroup mPlayerContainer = null;
	private HotRankPeasonViewHelper peasonViewHelper;
	private DubbingArt dubbingArt;
	private CommentLayerListAdapter commentLayerListAdapter;
	/**
	 * Snapshot of the comment being replied to; null means the next send is a new top-level
	 * comment. The comment button clears it and onReplyBtnClick sets it.
	 */
	private Comment commentReplay;
	private LoginCtrl loginCtrl;
	/**
	 * Screen density captured in init and handed to the comment adapter.
	 */
	private float density = 0;
	private User user;
	private ListView mListView;
	private RelativeLayout.LayoutParams playercontainerParams;
	private PlayerFragment.OnScreenSizeChangeListener changeListener;
	private TextView mCommontTitle;

	private View vRoot;

	private TextView mCommentBtn;

	private TextView mDubBtn;

	private FrameLayout mCommentPanelWrapper;

	private CommentPanelHelper commentPanelHelper;
	private SimpleAlertDialog delectAlertDialog;
	private SimpleAlertDialog guestUserTip;
	/**
	 * Id of the comment chosen by long press, kept until the delete dialog's positive button uses
	 * it; the comment's id is cast to int here.
	 */
	private int delCommentId;
	/**
	 * Replaced only when TaskUtils.checkIfFinished accepts the previous task, so a repeated
	 * onDataPrepared does not start a second fetch while one is running.
	 */
	private AsyncTask<?, ?, ?> getCommentTask;
	/**
	 * Started at most once per fragment instance; it stays non-null afterwards, so later
	 * onDataPrepared calls do not report the view again.
	 */
	private AsyncTask<?, ?, ?> addTimeTask;
	private TextView mHeaderCommontTitle;
	/**
	 * Count shown in both comment titles; seeded from dubbingArt.comments and raised by one on
	 * each text or voice send before the server answers.
	 */
	private int commentNum = 0;

	/**
	 * The work and listener are stored straight into fields rather than arguments; a null
	 * dubbingArt leaves commentNum at 0 until onActivityDataPrepared supplies the data.
	 */
	public static HotRankInfoFragment newInstance(DubbingArt dubbingArt, PlayerFragment.OnScreenSizeChangeListener onScreenSizeChangeListener) {
		HotRankInfoFragment fragment = new HotRankInfoFragment();
		if (dubbingArt != null) {
			fragment.dubbingArt = dubbingArt;
			fragment.commentNum = dubbingArt.comments;
		}
		fragment.changeListener = onScreenSizeChangeListener;
		return fragment;
	}

	/**
	 * Created lazily on the first permitted long press; passing this makes onPosBtnClick and
	 * onNegBtnClick below handle its buttons.
	 */
	private void initDeleteDialog() {
		delectAlertDialog = new SimpleAlertDialog(getActivity(), this, getResources()
				.getString(R.string.intl_sure_delete));
	}
	/**
	 * Created lazily the first time a guest user tries to comment or reply; the positive button
	 * opens LoginActivity and the negative one only closes the dialog.
	 */
	private void createGuestTipDialog() {
		guestUserTip = new SimpleAlertDialog(getActivity(), new SimpleAlertDialog.onButtonClick() {
			@Override
			public void onPosBtnClick() {
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				startActivity(intent);
			}
			@Override
			public void onNegBtnClick() {

			}
		}, getResources().getString(R.string.intl_guest_no_comment));

		guestUserTip.setPosBtnText(getString(R.string.go_register));
		guestUserTip.setNegBtnText(getString(R.string.cancel_btn_text));
	}
	/**
	 * Copies the listed fields into a fresh Comment so commentReplay is separate from the
	 * adapter's object; later code reads only its id and nickname.
	 */
	private Comment getComment(Comment comment) {
		Comment commentTemp = new Comment();
		commentTemp.id = comment.id;
		commentTemp.uid = comment.uid;
		commentTemp.nickname = comment.nickname;
		commentTemp.to_nickname = comment.to_nickname;
		commentTemp.comment = comment.comment;
		commentTemp.audio = comment.audio;
		commentTemp.create_time = comment.create_time;
		commentTemp.audio_timelen = comment.audio_timelen;
		return commentTemp;
	}
	/**
	 * Builds the current user's text comment for immediate display; no id is set, and the audio is
	 * null with a length of "0", so it shows as text only.
	 */
	private CommentWrapper createMyComment(String commentString) {
		User userEntity = (User) IShowDubbingApplication.getInstance().getUser_2();
		CommentWrapper comment = new CommentWrapper();
		comment.avatar = userEntity.avatar;
		comment.nickname = userEntity.nickname;
		comment.uid = userEntity.uid;
		comment.audio = null;
		comment.audio_timelen = "0";
		comment.create_time = DateFormatUtil.format2(new Date());
		comment.comment = commentString;
		return comment;
	}
	/**
	 * Like createMyComment but keeps the local recording path in audio, so getAudioFilePath can
	 * play it back before any upload finishes.
	 */
	private CommentWrapper createMyAudioComment(String contont, String filePath, int recordLen) {
		User userEntity = (User) IShowDubbingApplication.getInstance().getUser_2();
		CommentWrapper comment = new CommentWrapper();
		comment.avatar = userEntity.avatar;
		comment.nickname = userEntity.nickname;
		comment.uid = userEntity.uid;
		comment.create_time = DateFormatUtil.format2(new Date());
		comment.comment = contont;
		comment.audio = filePath;
		comment.audio_timelen = "" + recordLen;
		return comment;
	}
	@Override
	public void OnLoadFinished(String taskName, Object result) {
		// Only reply and commit tasks with a non-null result clear the panel's text;
		// DelCommentTask completions and null results leave it as it is.
		if(result != null&& ("ReplyComment".equals(taskName) || "CommitComment".equals(taskName))) {
			ResultWithId res = (ResultWithId) result;
			if(res != null) {
				commentPanelHelper.clearContent();
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		// Tapping the wrapper around the panel closes the panel.
		case R.id.comment_panel_Wrapper:
			hideCommentLayout();
			break;
		case R.id.shareLayout:
			IShowDubbingApplication.getInstance().youmengEvent("event_id_dubbing_detail_share");
			// An id of 0 stops sharing with a retry-upload toast, since the share URL and intent
			// are built from the server id.
			if(dubbingArt.id == 0) {
				ToastUtils.show(getActivity(), getResources().getString(R.string.intl_retry_upload));
				return;
			}

			startActivity(ShareActivity.createIntent(getActivity(), dubbingArt.nickname, Server.getShowShareUrl("" + dubbingArt.id), dubbingArt.course_title, Constants.FILE_COVER_IMG_CACHE, true, dubbingArt.pic, dubbingArt.id, Long.valueOf(dubbingArt.course_id), dubbingArt.video, dubbingArt, dubbingArt.share_talk));
			getActivity().overridePendingTransition(R.anim.fading_in_0_1, R.anim.fading_in_0_1);
			break;
		case R.id.commentBtn:
			// Visitors get no reaction and guest users get the register prompt; after the id
			// check, commentReplay is cleared so the panel posts a top-level comment.
			if(!NetInterface.getInstance().checkIsVisitor()) {
				IShowDubbingApplication.getInstance().youmengEvent("event_id_comment");
				if(loginCtrl.isGuestUser()) {
					if (guestUserTip == null) {
						createGuestTipDialog();
					}
					guestUserTip.show();
					return;
				}
				if(dubbingArt.id == 0) {
					ToastUtils.show(getActivity(), getResources().getString(R.string.intl_retry_upload));
					return;
				}
				commentReplay = null;
				commentPanelHelper.setHint(getResources().getString(R.string.intl_say_something));
				showCommentLayout();
			}
			break;
		case R.id.dubBtn:
			IShowDubbingApplication.getInstance().youmengEvent("event_id_dubbing_detail_dub_btn_click");
			// A work that belongs to an album offers the album dialog instead, and the break skips
			// opening the course.
			if (dubbingArt.album_id != 0) {
				enterAlbumDialog.show();
				break;
			}
			startActivity(CourseActivity.createIntent(getActivity(), dubbingArt.course_id));
			break;
		}
	}
	@Override
	public void onSendBtnClick(String content) {
		CLog.i(TAG, "onSendBtnClick content:" + content);
		// The count and titles change before the task runs and stay changed whatever the task
		// returns.
		commentNum++;
		setCommentTitle();
		if(commentReplay != null) {
			hideCommentLayout();
			// Replies carry no id; the adapter shows this object until the comments are loaded
			// again.
			Comment comment = new Comment();
			comment.uid = NetInterface.getInstance().getUid();
			comment.comment = content;
			comment.nickname = user.nickname;
			comment.to_nickname = commentReplay.nickname;
			comment.audio = null;
			comment.audio_timelen = "0";
			// Replies are stored flat under their top-level comment: a match on the wrapper itself
			// or on any of its replies appends to that wrapper's reply list. For example, replying
			// to reply 42 inside wrapper 7 adds the new comment to wrapper 7's list.
			for(CommentWrapper commentWrapper : commentLayerListAdapter.getDatas()) {
				if(commentWrapper.id == commentReplay.id) {
					CLog.i(TAG, "onSendBtnClick commentWrapper.audio:" + commentWrapper.audio);
					commentWrapper.reply.add(comment);
					break;
				}else {
					for(Comment comment2 : commentWrapper.reply) {
						if(comment2.id == commentReplay.id) {
							CLog.i(TAG, "onSendBtnClick comment2.audio:" + comment2.audio);
							commentWrapper.reply.add(comment);
							break;
						}
					}
				}
			}

			commentLayerListAdapter.notifyDataSetChanged();
			// Sends the reply with the target's id; OnLoadFinished then clears the input.
			new ReplyCommentTask(getActivity(), "ReplyComment", comment, content, commentReplay.id, this).execute();
		}else {
			hideCommentLayout();
			CommentWrapper comment = createMyComment(content);
			// The new comment goes first in the data, and setSelection(0) scrolls back to the
			// first header row so it is visible.
			commentLayerListAdapter.getDatas().add(0, comment);
			commentLayerListAdapter.notifyDataSetChanged();
			mListView.setSelection(0);
			// The work id and owner uid are passed as strings, matching the voice path's sendFile
			// overload.
			new CommitCommentTask(getActivity(), "CommitComment", comment, content, "" + dubbingArt.id, "" + dubbingArt.uid, this).execute();
		}
	}
	@Override
	public void onReplyBtnClick(View v, Comment comment) {
		CLog.d(TAG, "onReplyBtnClick 回复" + comment.nickname + ":");
		if(loginCtrl.isGuestUser()) {
			if (guestUserTip == null) {
				createGuestTipDialog();
			}
			guestUserTip.show();
			return;
		}
		// Nothing happens when no user was loaded in init or when the comment is the user's own.
		if(user == null || comment.uid == user.uid) return;
		commentReplay = getComment(comment);
		commentPanelHelper.setHint(getResources().getString(R.string.intl_reply) + comment.nickname + ":");
		showCommentLayout();
	}
	@Override
	public void onReplayBtnLongClick(View v, Comment comment) {
		// Header rows give a null comment from the adapter's lookup and end here.
		if (comment == null || this.dubbingArt == null) {
			return;
		}
		// Deleting is allowed when the current user wrote the comment or owns the work; anyone
		// else gets no dialog.
		if (comment.uid == IShowDubbingApplication.getInstance()
				.getUser_2().uid || this.dubbingArt.uid == IShowDubbingApplication.getInstance()
				.getUser_2().uid) {

			delCommentId = (int) comment.id;
		} else 
			return;
		
		if (delectAlertDialog == null) {
			initDeleteDialog();
		}
		delectAlertDialog.show();

	}

	@Override
	public void onPosBtnClick() {
		// Removes the comment locally first: a matching wrapper is dropped together with its
		// replies and the scan ends; otherwise that wrapper's replies are searched and a match is
		// removed from them.
		for (int j = 0; j < commentLayerListAdapter.getDatas().size(); ++j) {
			CommentWrapper commentWrapper = commentLayerListAdapter.getDatas().get(j);
			if (commentWrapper.id == delCommentId) {
				commentLayerListAdapter.getDatas().remove(commentWrapper);
				commentLayerListAdapter.notifyDataSetChanged();
				break;
			}
			if (commentWrapper != null && commentWrapper.reply != null) {
				for (int i = 0; i < commentWrapper.reply.size(); ++i) {
					Comment comment2 = commentWrapper.reply.get(i);
					if (comment2.id == delCommentId) {
						commentWrapper.reply.remove(comment2);
						commentLayerListAdapter.notifyDataSetChanged();
						break;
					}
				}
			}
		}
		
		// The delete request is sent even when no local entry matched.
		new DelCommentTask(getActivity(), "DelCommentTask", delCommentId, this).execute();
	}

	@Override
	public void onNegBtnClick() {

	}
	
	/**
	 * Button of the comment whose audio was last started; onReppleBtnClick stops it when another
	 * button is tapped, and completion clears it.
	 */
	private View preView;
	@Override
	public void onReppleBtnClick(View view, Comment comment) {
		CLog.d(TAG, "onReppleBtnClick comment.audio:" + comment.audio);

		String des = view.getContentDescription().toString();
		if(des == null || des.isEmpty() || !des.equals("isPlaying")) {
			if(preView == null) {
				startPlay(comment, view);
			}else {
				stopPlay(preView);
				preView.setContentDescription("");
				startPlay(comment, view);
			}
			view.setContentDescription("isPlaying");
			preView = view;
		}else {
			stopPlay(view);
			view.setContentDescription("");
			preView=null;
		}
	}
	
	/**
	 * When a voice comment finishes, this resets the button image the manager reports, clears the
	 * playing mark and preView, and resumes the video that startPlay paused.
	 */
	private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {

		@Override
		public void onCompletion(MediaPlayer mp) {
			CLog.d(TAG, "onCompletionListener onCompletion");
			AudioFileManager audioFileManager = AudioFileManager.getInstance();
			if(audioFileManager != null) {
				audioFileManager.stopPlayAudioFile();
				if(audioFileManager.getView() != null) {
					((ImageButton) audioFileManager.getView()).setBackgroundResource(R.drawable.audio_ripple0_comment);
				}
				audioFileManager.getView().setContentDescription("");
				preView = null;
				playerFragment.startPlayer();
			}
		}
	};
	/**
	 * Listener for enterAlbumDialog; the positive button opens the album, whose id is cast to int.
	 */
	private SimpleAlertDialog.onButtonClick dialogBtnClick = new SimpleAlertDialog.onButtonClick() {
		@Override
		public void onNegBtnClick() {
		}
		@Override
		public void onPosBtnClick() {
			startActivity(AlbumActivity.createIntent(getActivity(), (int)dubbingArt.album_id));
		}
	};
	private SimpleAlertDialog enterAlbumDialog;
	/**
	 * Same local bookkeeping as onSendBtnClick, but the content is the fixed voice-comment text
	 * and the comment holds the file path and length. Unlike the text path, the panel is not
	 * hidden here, and the network step is the upload in sendFile.
	 */
	private CommentPanelHelper.onSendAudioBtnClickListener onSendAudioBtnClickListener = new CommentPanelHelper.onSendAudioBtnClickListener() {

		@Override
		public void onSendAudioBtnClick(String filePath, int recordLen) {
			CLog.i(TAG, "onSendAudioBtnClick filePath:" + filePath);
			CLog.i(TAG, "onSendAudioBtnClick recordLen:" + recordLen);
			String content = getResources().getString(R.string.intl_voice_recomment);
			commentNum++;
			setCommentTitle();
			if(commentReplay != null) {
				Comment comment = new Comment();
				comment.uid = NetInterface.getInstance().getUid();
				comment.comment = content;
				comment.audio = filePath;
				comment.audio_timelen = "" + recordLen;
				comment.nickname = user.nickname;
				comment.to_nickname = commentReplay.nickname;
				for(CommentWrapper commentWrapper : commentLayerListAdapter.getDatas()) {
					if(commentWrapper.id == commentReplay.id) {
						commentWrapper.reply.add(comment);
						break;
					}else {
						for(Comment comment2 : commentWrapper.reply) {
							if(comment2.id == commentReplay.id) {
								commentWrapper.reply.add(comment);
								break;
							}
						}
					}
				}
				commentLayerListAdapter.notifyDataSetChanged();
				
				// Reply overload: the upload result goes to ReplyCommentTask with the target's id.
				sendFile(content, comment, filePath, recordLen, commentReplay.id);
			}else {
				CommentWrapper comment = createMyAudioComment(content, filePath, recordLen);
				commentLayerListAdapter.getDatas().add(0, comment);
				commentLayerListAdapter.notifyDataSetChanged();
				mListView.setSelection(0);
				
				// Top-level overload: the upload result goes to CommitCommentTask with the work id
				// and owner uid.
				sendFile(content, comment, filePath, recordLen, dubbingArt.id + "", dubbingArt.uid + "");
			}
			
		}
	};

	private static final String TAG = "HotRankInfoFragment";
	/**
	 * Any msgCode other than the two tested below leaves the player as it is.
	 */
	private CommentPanelHelper.ICommentMsgCallback onCommentMsgCallback = new CommentPanelHelper.ICommentMsgCallback() {

		@Override
		public void onCommentMsgCallback(int msgCode, int param) {
			// pause the video while an audio comment plays, resume it afterwards
			if(msgCode == 11113) {
				playerFragment.pausePlayer();
			}else if(msgCode == 11114) {
				playerFragment.startPlayer();
			}
		}
	};
	
	/**
	 * The ripple animation and the video pause apply only when the audio really started; the cast
	 * needs R.anim.audio_ripple_comment to yield an AnimationDrawable.
	 */
	private void startPlay(Comment comment, View view) {
		boolean ret = startPlayAudio(comment.audio, view);
		if(ret) {
			if(view != null) {
				((ImageButton) view).setBackgroundResource(R.anim.audio_ripple_comment);
				ImageButton audioRoppleBtn = (ImageButton) view;
				AnimationDrawable animation = (AnimationDrawable)audioRoppleBtn.getBackground();
				animation.start();
			}
			playerFragment.pausePlayer();
		}
	
	}
	/**
	 * Resets the icon, resumes the video and stops the audio, whether or not that view's audio was
	 * actually playing.
	 */
	private void stopPlay(View view) {
		if (view != null) {
			((ImageButton) view).setBackgroundResource(R.drawable.audio_ripple0_comment);
		}
		playerFragment.startPlayer();
		stopPlayAudio();
	}

	private void stopPlayAudio() {
		AudioFileManager.getInstance().stopPlayAudioFile();
	}
	/**
	 * Returns true only when a non-empty path was found and AudioFileManager reports that playback
	 * started; every failure is logged and returns false.
	 */
	private boolean startPlayAudio(String audio, View view) {
		String audioFilePath = getAudioFilePath(audio);
		if (audioFilePath != null && !audioFilePath.isEmpty()) {
			boolean ret = AudioFileManager.getInstance().startPlayAudioFile(audioFilePath, onCompletionListener, view);
			if (!ret) {
				CLog.d(TAG, "startPlayAudio startPlayAudioFile fail");
			} else {
				return true;
			}
		} else {
			CLog.d(TAG, "startPlayAudio audioFilePath == null");
		}
		return false;
	}

	/**
	 * Looks in the comment directory for a file with the same name and prefers it. If there is
	 * none, the input is returned unchanged, whether remote or local; a value ending in abc.amr is
	 * first sought there as abc.amr.
	 */
	private String getAudioFilePath(String audioFilePath) {
		String fileName = FilePathUtils.getFileName(audioFilePath);
		String filePath = OtherUtils.getCommentDirPath() + File.separator + fileName;
		if (FilePathUtils.isFileExist(filePath)) {
			CLog.d(TAG, "getAudioFilePath filePath:" + filePath);
		} else {
			CLog.d(TAG, "getAudioFilePath audioFilePath:" + audioFilePath);
			filePath = audioFilePath;
		}
		return filePath;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}
	/**
	 * Density and user are read once per fragment; the user is reused for the adapter and for
	 * reply nicknames.
	 */
	private void init() {
		DisplayMetrics metric = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
		density =metric.density;
		loginCtrl = new LoginCtrl();
		user = IShowDubbingApplication.getInstance().getUser_2();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// initView must run first because it sets mListView. The person header is added before the
		// comment header, and both before setAdapter in initCommentView, so they appear in that
		// order above the comments.
		ViewGroup view = initView(inflater, container);
		initPersonView();
		initPlayerFragment(view);
		initCommentView(view);
		initCommentPanel(view);
		setEventListener(view);
		return view;
	}

	/**
	 * The panel wrapper's click listener is set separately in initCommentPanel.
	 */
	private void setEventListener(ViewGroup view) {
		mCommentBtn.setOnClickListener(this);
		mDubBtn.setOnClickListener(this);
		view.findViewById(R.id.shareLayout).setOnClickListener(this);
	}
	private ViewGroup initView(LayoutInflater inflater, ViewGroup container) {
		// The album dialog is built here, once per view creation, so it exists before dubBtn can
		// be clicked.
		enterAlbumDialog = new SimpleAlertDialog(getActivity(),
				dialogBtnClick,
				getResources().getString(R.string.intl_study_special),
				getResources().getString(R.string.intl_in_special),
				getResources().getString(R.string.app_cancel));

		ViewGroup view = (ViewGroup) inflater.inflate(R.layout.hot_rank_view_container, container, false);
		mCommentBtn = (TextView) view.findViewById(R.id.commentBtn);
		mDubBtn = (TextView) view.findViewById(R.id.dubBtn);
		mListView = (ListView) view.findViewById(R.id.commentlist);
		return view;
	}
	private void initPersonView() {
		// dubbingArt may still be null here; onDataPrepared later fills the view through setView.
		peasonViewHelper = HotRankPeasonViewHelper.createInstance(getActivity(), dubbingArt);
		mListView.addHeaderView(peasonViewHelper.getView());
	}
	@SuppressLint("InflateParams")
	private void initCommentView(ViewGroup view) {
		View vHeader=LayoutInflater.from(getActivity()).inflate(R.layout.header_comment_list, null);
		mHeaderCommontTitle = (TextView) vHeader.findViewById(R.id.comment_header_list_title);
		mListView.addHeaderView(vHeader);
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// The fixed title outside the list is shown once the first visible row is past
				// position 0, the person header, and hidden again when that header scrolls back.
				if(mCommontTitle != null) {
					if(firstVisibleItem>=1) {
						mCommontTitle.setVisibility(View.VISIBLE);
					} else {
						mCommontTitle.setVisibility(View.GONE);
					}
				}
			}
		});
		// Long press on any row is treated as a delete request; the adapter resolves the row's
		// comment, and returning true consumes the event.
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
					long id) {
				view.getTag();
				onReplayBtnLongClick(view, commentLayerListAdapter.getCommentFromItemView(view));
				return true;
			}
		});
		commentLayerListAdapter = new CommentLayerListAdapter(getActivity(), this, density, user);
		mListView.setAdapter(commentLayerListAdapter);
		mCommontTitle = (TextView) view.findViewById(R.id.comment_list_title);
	}

	/**
	 * The text send goes to this fragment, while voice sends and player messages use the separate
	 * listeners. The panel is added to the bottom of the wrapper at full width (-1) and wrapped
	 * height (-2).
	 */
	private void initCommentPanel(ViewGroup view) {
		mCommentPanelWrapper = (FrameLayout) view.findViewById(R.id.comment_panel_Wrapper);
		mCommentPanelWrapper.setOnClickListener(this);
		commentPanelHelper = new CommentPanelHelper(getActivity() ,this,null);
		commentPanelHelper.setSendAudioBtnClickListener(onSendAudioBtnClickListener);
		commentPanelHelper.setCommentMsgCallback(onCommentMsgCallback);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM);
		mCommentPanelWrapper.addView(commentPanelHelper.getView(), layoutParams);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Whichever of this method and onActivityDataPrepared runs second with data present starts
		// onDataPrepared.
		hasViewBeenCreated = true;
		vRoot = view;
		if (dubbingArt != null)
			onDataPrepared();
	}

	@Override
	public void onActivityDataPrepared(Bundle data) {
		// Replaces any work given to newInstance; if both supplied data after the view exists,
		// onDataPrepared runs again, and the task fields guard against repeated requests.
		dubbingArt = (DubbingArt) data.getSerializable(KEY_DUBBING_ART);
		if (dubbingArt != null)
			commentNum = dubbingArt.comments;
		if (dubbingArt != null && hasViewBeenCreated)
			onDataPrepared();
	}


	/**
	 * Reports one view of the work; exceptions are printed and yield null, and nothing reads the
	 * result.
	 */
	private class AddTimesTask extends AsyncTask<Void, Void, com.prilavex.child.peiyin.model.Result> {

		@Override
		protected com.prilavex.child.peiyin.model.Result doInBackground(Void... params) {
			com.prilavex.child.peiyin.model.Result result = null;
			try {
				result = NetInterface.getInstance().addDubView(getActivity(), dubbingArt.id);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}
		
	}
	/**
	 * Needs dubbingArt and every view created in onCreateView. Comment loading and view counting
	 * run only for a positive id, while the header and player are fed in either case.
	 */
	private void onDataPrepared() {
		setCommentTitle();
		downloadCourseImage();
		if(dubbingArt.id > 0) {
			if (TaskUtils.checkIfFinished(getCommentTask))
				getCommentTask = new GetCommentLayerTask(getActivity()).execute();
			if (addTimeTask == null)
				addTimeTask = new AddTimesTask().execute();
		}
		peasonViewHelper.setView(dubbingArt);
		playerFragment.setChangeListener(changeListener);
		playerFragment.setTitle(dubbingArt.course_title);
		playerFragment.onActivityDataPrepared(getBundleFromDubbingArt());
	}

	/**
	 * Both titles show left text + count + right text: the fixed one above the list and the one in
	 * the list header.
	 */
	private void setCommentTitle() {
		mCommontTitle.setText(getResources().getString(R.string.intl_comment_left)
				+ commentNum + getResources().getString(R.string.intl_comment_right));
		mHeaderCommontTitle.setText(getResources().getString(R.string.intl_comment_left)
				+ commentNum + getResources().getString(R.string.intl_comment_right));
	}
	/**
	 * Downloads the cover to the fixed cache path that the share intent also receives; on failure
	 * the file at that path is deleted so no partial image stays there.
	 */
	private void downloadCourseImage() {
		if (dubbingArt == null) {
			CLog.d(TAG, "downloadCourseImage dubbingArt == null");
			return;
		}
		if (dubbingArt.pic == null) {
			CLog.d(TAG, "downloadCourseImage dubbingArt.pic == null");
			return;
		}
		HttpUtils fileHttpUtils = new HttpUtils();
		fileHttpUtils.download(dubbingArt.pic, Constants.FILE_COVER_IMG_CACHE, new RequestCallBack<File>() {

			@Override
			public void onFailure(HttpException exception, String msg) {
				new File(Constants.FILE_COVER_IMG_CACHE).delete();
			}

			@Override
			public void onSuccess(ResponseInfo<File> nul) {
			}

		});
	}
	/**
	 * False before the panel wrapper exists, otherwise true only while it is VISIBLE.
	 */
	public boolean isCommentLayoutShow() {
		return mCommentPanelWrapper != null && mCommentPanelWrapper.getVisibility() == View.VISIBLE;
	}
	public void showCommentLayout() {
		mCommentPanelWrapper.setVisibility(View.VISIBLE);
		commentPanelHelper.show();
	}
	/**
	 * The wrapper becomes INVISIBLE rather than GONE, keeping its space in the layout.
	 */
	public void hideCommentLayout() {
		commentPanelHelper.hide();
		mCommentPanelWrapper.setVisibility(View.INVISIBLE);
	}

	/**
	 * Stops any voice comment and resets its button to audio_ripple0. Unlike stopPlay, it neither
	 * resumes the video nor clears preView or the content description.
	 */
	public void stop() {
		AudioFileManager audioFileManager = AudioFileManager.getInstance();
		if (audioFileManager != null) {
			audioFileManager.stopPlayAudioFile();
			ImageButton view = (ImageButton) audioFileManager.getView();
			if(view != null ) {
				view.setBackgroundResource(R.drawable.audio_ripple0);
			}
		}
	}

	/**
	 * Only the height is applied to the player container; width is ignored.
	 */
	public void setVideoSize(int width, int height) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vRoot.findViewById(R.id.playerContainer).getLayoutParams();
		layoutParams.height = height;
		vRoot.findViewById(R.id.playerContainer).setLayoutParams(layoutParams);
	}
	/**
	 * A new PlayerFragment is created and added to playerContainer through the child fragment
	 * manager each time the view is built.
	 */
	private void initPlayerFragment(View view) {
		initPlayerFragmentLayout(view);

		FragmentManager manager=getChildFragmentManager();
		FragmentTransaction transaction=manager.beginTransaction();
		setPlayerFragmentArguments();
		transaction.add(R.id.playerContainer,playerFragment,"playerFragment");
		transaction.commit();
	}

	/**
	 * Height is screen width × 260 / 464 in integer math; a width of 1080 gives 280800 / 464 =
	 * 605.
	 */
	private void initPlayerFragmentLayout(View view) {
		mPlayerContainer=(ViewGroup)view.findViewById(R.id.include1).findViewById(R.id.playerContainer);
		playercontainerParams=(RelativeLayout.LayoutParams) mPlayerContainer.getLayoutParams();
		playercontainerParams.height=IShowDubbingApplication.getInstance().getScreenWidth()*260/464;
		mPlayerContainer.setLayoutParams(playercontainerParams);
	}

	/**
	 * Arguments are set only when the work is already known; otherwise onDataPrepared passes the
	 * same bundle later through the player's onActivityDataPrepared.
	 */
	private void setPlayerFragmentArguments() {
		playerFragment = new PlayerFragment();
		if(dubbingArt != null) {
			Bundle bundle = getBundleFromDubbingArt();
			playerFragment.setArguments(bundle);
			playerFragment.setChangeListener(changeListener);
			playerFragment.setTitle(dubbingArt.course_title);
		}
		
	}
	/**
	 * With a non-zero id the video and English subtitle fill the second and fourth PlayMediaInfo
	 * arguments; with id 0 they move to the third and fifth. The cover picture is the last
	 * argument in both cases.
	 */
	private Bundle getBundleFromDubbingArt() {
		Bundle bundle = new Bundle();
		if(dubbingArt.id != 0){
			bundle.putSerializable("play_media_info", new PlayMediaInfo(false, dubbingArt.video, null, dubbingArt.subtitle_en, null, dubbingArt.pic));
		}else {
			bundle.putSerializable("play_media_info", new PlayMediaInfo(false, null, dubbingArt.video,  null, dubbingArt.subtitle_en, dubbingArt.pic));
		}
		return bundle;
	}

	/**
	 * Uploads a top-level voice comment with the user's upload token, using the file name as key
	 * and one extra "x:a" parameter. The boolean is false on every path, so success is seen only
	 * through the callback.
	 */
	private boolean sendFile(final String content, final CommentWrapper wrapper, String filePath, final int recordLen, final String id, final String uid) {
		if (filePath == null || filePath.isEmpty()) {
			CLog.d(TAG, "sendFile filePath == null");
			return false;
		}
		// 七牛上传
		User user = (User) IShowDubbingApplication.getInstance().getUser_2();
		if (user == null || user.upload_token == null) {
			ToastUtils.show(getActivity(), R.string.intl_try_loginagain);
			return false;
		}
		Authorizer auth = new Authorizer();
		auth.setUploadToken(user.upload_token);

		String key = FilePathUtils.getFileName(filePath);
		CLog.v("sendFile key:", key);
		PutExtra extra = new PutExtra();
		extra.params = new HashMap<String, String>();
		extra.params.put("x:a", getResources().getString(R.string.intl_text_message));

		// putFile runs asynchronously; on success the key and hash become a JSON string passed on
		// as fileInfo. On failure two toasts appear, while the comment already added and the
		// raised count remain.
		IO.putFile(getActivity(), auth, key, new Uri.Builder().path(filePath).build(), extra, new CallBack() {

			@Override
			public void onProcess(long current, long total) {
			}

			@Override
			public void onSuccess(UploadCallRet ret) {
				String key = ret.getKey();
				String hash = ret.getHash();
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("key", key);
					jsonObject.put("hash", hash);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				onSuccessUpload(content, wrapper, jsonObject.toString(), recordLen, id, uid);
			}

			@Override
			public void onFailure(CallRet ret) {
				ToastUtils.show(getActivity(), R.string.intl_no_net);
				ToastUtils.show(getActivity(), ret.getResponse());
			}
		});
		return false;
	}
	/**
	 * Reply variant of the upload, identical up to the callback, which passes the target comment
	 * id to onSuccessUpload.
	 */
	private boolean sendFile(final String content, final Comment comment, String filePath, final int recordLen, final long id) {
		if (filePath == null || filePath.isEmpty()) {
			CLog.d(TAG, "sendFile filePath == null");
			return false;
		}
		// 七牛上传
		User user = (User) IShowDubbingApplication.getInstance().getUser_2();
		if (user == null || user.upload_token == null) {
			ToastUtils.show(getActivity(), R.string.intl_try_loginagain);
			return false;
		}
		Authorizer auth = new Authorizer();
		auth.setUploadToken(user.upload_token);

		String key = FilePathUtils.getFileName(filePath);
		CLog.v("sendFile key:", key);
		PutExtra extra = new PutExtra();
		extra.params = new HashMap<String, String>();
		extra.params.put("x:a", getResources().getString(R.string.intl_text_message));

		IO.putFile(getActivity(), auth, key, new Uri.Builder().path(filePath).build(), extra, new CallBack() {

			@Override
			public void onProcess(long current, long total) {
			}

			@Override
			public void onSuccess(UploadCallRet ret) {
				String key = ret.getKey();
				String hash = ret.getHash();
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("key", key);
					jsonObject.put("hash", hash);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				onSuccessUpload(content, comment, jsonObject.toString(), recordLen, id);
			}

			@Override
			public void onFailure(CallRet ret) {
				ToastUtils.show(getActivity(), R.string.intl_no_net);
				ToastUtils.show(getActivity(), ret.getResponse());
			}
		});
		return false;
	}
	/**
	 * Commits the top-level voice comment using the uploaded file's JSON together with its length,
	 * work id and owner uid.
	 */
	private void onSuccessUpload(final String content, final CommentWrapper commentWrapper, String fileInfo, final int recordLen,
			final String id, final String uid) {
		
		new CommitCommentTask(getActivity(), "CommitComment", commentWrapper, content, fileInfo, recordLen, id, uid, this).execute();
	}
	/**
	 * Sends the voice reply with the uploaded file's JSON, its length and the id of the comment
	 * replied to.
	 */
	private void onSuccessUpload(final String content, final Comment comment, String fileInfo, final int recordLen, final long id) {
		new ReplyCommentTask(getActivity(), "ReplyComment", comment, content, fileInfo, recordLen, id, this).execute();
	}
	/**
	 * Fetches comments for the work with the arguments 0 and 100 and adds them to the adapter; no
	 * progress dialog is shown, and a null result changes nothing.
	 */
	private class GetCommentLayerTask extends ProgressTask<List<CommentWrapper>> {
		protected GetCommentLayerTask(Context context) {
			super(context);
			setShowProgressDialog(false);
			setProgressDialog(R.string.loading_data_ing);
		}

		@Override
		protected List<CommentWrapper> getData() throws Exception {
			return NetInterface.getInstance().getCommentsLayer(context, dubbingArt.id, 0, 100);
		}

		@Override
		protected void onLoadFinished(List<CommentWrapper> t) {
			if (t != null) {
				commentLayerListAdapter.addList(t);
				LogT(t);
			}
		}
		/**
		 * Logs each comment's avatar, audio and names and those of its replies, for debugging
		 * only.
		 */
		private void LogT(List<CommentWrapper> t) {
			if (t != null) {
				for (int i = 0; i < t.size(); i++) {
					CommentWrapper commentWrapper = t.get(i);
					CLog.d(TAG, "onLoadFinished commentWrapper.avatar:" + commentWrapper.avatar);
					CLog.d(TAG, "onLoadFinished commentWrapper.audio:" + commentWrapper.audio);
					CLog.d(TAG, "onLoadFinished commentWrapper.nickname:" + commentWrapper.nickname);
					CLog.d(TAG, "onLoadFinished commentWrapper.to_nickname:" + commentWrapper.to_nickname);
					for (Comment comment2 : commentWrapper.reply) {
						CLog.d(TAG, "onLoadFinished comment2.audio:" + comment2.audio);
						CLog.d(TAG, "onLoadFinished comment2.nickname:" + comment2.nickname);
						CLog.d(TAG, "onLoadFinished comment2.to_nickname:" + comment2.to_nickname);
					}
				}
			}
		}

	}
}
