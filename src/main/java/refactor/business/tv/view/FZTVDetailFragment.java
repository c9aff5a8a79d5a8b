/*
 * Plays the videos of a TV course and hosts its comment list. A video holder sits on top, and a
 * header holder below it lists episodes. Course data comes through the presenter, and
 * onCoursePrepared is the entry point that starts playback once that data exists. Playback is
 * gated by the video's purchase flags: it shows either the player or a buy view. Watch position is
 * written to FZVideoHistory on progress and on state changes, and videos advance in course order.
 * Purchases go through FZPayActivity and come back through onActivityResult, which replays the
 * current video.
 */
package refactor.business.tv.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.OnClick;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.navigation.Navigator;
import com.prilavex.child.peiyin.share.model.ShareParams;

import java.util.ArrayList;

import refactor.business.login.LoginManager;
import refactor.business.pay.FZPayActivity;
import refactor.business.tv.activity.FZTVDetailActivity;
import refactor.business.tv.activity.FZTVRecommendActivity;
import refactor.business.tv.activity.FZTVSelectionsActivity;
import refactor.business.tv.contract.FZTVDetailContract;
import refactor.business.tv.model.bean.FZTV;
import refactor.business.tv.model.bean.FZTVVideo;
import refactor.business.tv.model.bean.FZVideoHistory;
import refactor.business.tv.view.viewHolder.FZTVDetailHeaderVH;
import refactor.business.tv.view.viewHolder.FZTVDetailInfoVH;
import refactor.business.tv.view.viewHolder.FZTVDetailVideoVH;
import refactor.common.baseUi.ToastUtil;
import refactor.common.baseUi.comment.view.FZBaseCommentFragment;
import refactor.common.baseUi.video.view.FZVideoView;
import refactor.thirdParty.analytics.EventTracker;
import refactor.thirdParty.image.ImageLoadListener;
import refactor.thirdParty.image.ImageLoader2;

public class FZTVDetailFragment extends FZBaseCommentFragment<FZTVDetailContract.IPresenter>
		implements FZTVDetailContract.DetailView, FZTVDetailHeaderVH.HeaderListener, FZTVDetailVideoVH.VideoListener {
	/**
	 * Created in onCreateView and used unchecked by most callbacks, so those callbacks assume the
	 * view has been built.
	 */
	FZTVDetailVideoVH videoVH;
	/**
	 * Created lazily on the first info click and reused after that, which is why onDestroy
	 * null-checks it.
	 */
	FZTVDetailInfoVH infoVH;
	FZTVDetailHeaderVH headerVH;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The base view is built first so that the top-view and header slots exist before the
		// holders are added.
		View view = super.onCreateView(inflater, container, savedInstanceState);

		videoVH = new FZTVDetailVideoVH(this);
		addTopView(videoVH, FZVideoView.TOP_VIEW_PARAMS);

		headerVH = new FZTVDetailHeaderVH(this);
		addHeaderView(headerVH);
		setupBottomBar(true, true, true);
		clearInputBar();
		// Pull-to-refresh is turned off because the page content comes from the presenter's
		// course, not from reloading the list.
		refreshView.setRefreshEnable(false);
		return view;
	}

	/**
	 * Resets the player on every call, so a locked video never shows the previous one's frames. A
	 * video plays when any of its three flags allows it. For example, isNeedBuy false plays even
	 * when isBuy is false; isNeedBuy true with isBuy and isFree both false shows the buy view
	 * instead.
	 */
	public void playVideo(FZTVVideo video) {
		videoVH.getVideoView().reset();
		if (video.isBuy() || !video.isNeedBuy() || video.isFree()) {
			videoVH.hideBuyView();
			// Resumes from the stored currentDuration, narrowed from its field type to int.
			videoVH.getVideoView().setSeek((int) video.currentDuration);
			FZVideoHistory.insertOrUpdate(video, 0L);
			try{
				EventTracker.track("course_play", "course_type", "TV", "course_id", "" + presenter.getCourse().id, "course_name", presenter.getCourse().title,
						"course_price", "" + presenter.getCourse().record_price, "course_count", Integer.parseInt(presenter.getCourse().getCount()));
			}catch (Exception e){
				// the course count may not be a number
			}
			videoVH.getVideoView().play(video.video, video.pic);
			// Reports a view only on the branch that actually plays.
			presenter.reportTVViews(video.id);
		} else {
			videoVH.showBuyView();
		}
	}


	@Override
	public void onVideoClick(FZTVVideo video) {
		playVideo(video);
		// Playback starts before the presenter's current video is updated.
		presenter.refreshCourseVideo(video);
	}

	@Override
	public void onPlayClick() {
		// Does nothing when the course has no videos. Otherwise it pauses playback and opens the
		// selections screen with a copy of the video list.
		if (presenter.getCourse().videos == null || presenter.getCourse().videos.size() <= 0) {
			return;
		}
		videoVH.getVideoView().pause();
		activity.startActivity(FZTVSelectionsActivity.
				createIntent(activity, presenter.getCourse(), new ArrayList<>(presenter.getCourse().videos), presenter.getCourse().title));
	}

	@Override
	public void onRecommendClick() {
		videoVH.getVideoView().pause();
		activity.startActivity(FZTVRecommendActivity.createIntent(activity, presenter.getCourse().id));
	}

	@Override
	public void onInfoClick() {
		// The info holder is built and attached to rootView only once, and later clicks only
		// refresh its content.
		if (infoVH == null) {
			infoVH = new FZTVDetailInfoVH();
			infoVH.attachTo(rootView);
		}
		infoVH.updateView(presenter.getCourse(), 0);
	}

	@Override
	public void onCoursePrepared() {
		videoVH.refresh();
		// Collect and subscribe states are applied after playback has been started for the
		// presenter's current video.
		playVideo(presenter.getCurCourseVideo());
		setCollectState(presenter.getCourse().isCollect());
		setSubscribeState(presenter.getCourse().isSubscribe(), false);
		headerVH.selectVideo(presenter.getCourse().videos, presenter.getCurCourseVideo());
	}

	@Override
	public void showToast(String msg) {
		ToastUtil.show(activity, msg);
	}

	@Override
	public void onDialogClick(View view, int type) {
		// Finishes only for dialog type 101, and only when handleBackPressed reports that the page
		// may close rather than leave full screen.
		if (type == 101 && handleBackPressed()) {
			finish();
		}
	}

	@Override
	public void onPlayStateChanged(int state) {
		// For state 5, the finished video's history is written with 0, and then the next video by
		// position is selected and played. For example, position 2 in a three-video list gives
		// next = 3, which is not below 3, so nothing more plays.
		if (state == 5) {
			FZVideoHistory.insertOrUpdate(presenter.getCurCourseVideo(), 0L);
			int next = presenter.getCurCourseVideo().position + 1;
			if (next < presenter.getCourse().videos.size()) {
				FZTVVideo video = presenter.getCourse().videos.get(next);
				headerVH.selectVideo(presenter.getCourse().videos, video);
				headerVH.refreshHeader();
				onVideoClick(video);
			}
		}
	}

	@Override
	public void onPlayProgress(int progress) {
		// Saves the position on every progress callback, so history follows playback closely.
		FZVideoHistory.insertOrUpdate(presenter.getCurCourseVideo(), progress);
	}

	@Override
	public void buyCourse() {
		// Guests stop here, and isGuest is passed true.
		if (LoginManager.getInstance().isGuest(true)){
			return;
		}
		Intent intent = FZPayActivity.createIntentWithType(activity, presenter.getCourse().title, presenter.getCourse().record_price,
				presenter.getCourse().record_vip_price, "" + presenter.getCourse().id, 3);
		// Request code 100 is sent, but onActivityResult branches only on the result code.
		startActivityForResult(intent, 100);
	}

	@Override
	public void onCommentAdded(String content) {
		((FZTVDetailActivity) activity).refreshCommentCount();
		super.onCommentAdded(content);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (videoVH.getVideoView() != null) {
			videoVH.getVideoView().onPause();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		headerVH.refreshSelections();
		if (videoVH.getVideoView() != null) {
			videoVH.getVideoView().release();
		}
		if (infoVH != null) {
			infoVH.destroy();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// This result code triggers a purchase update in the presenter and then a replay through
		// playVideo, which re-runs the buy check.
		if (resultCode == 1609280946) {
			presenter.buyCourseSuc();
			playVideo(presenter.getCurCourseVideo());
		}
	}

	@Override
	public boolean handleBackPressed() {
		// Returns true only when the base class allows it and the player is not full screen. In
		// full screen it switches to portrait and returns false, so the first back press leaves
		// full screen.
		boolean handled = false;
		if (super.handleBackPressed()) {
			// leave full screen first instead of closing
			if (videoVH.getVideoView() != null && videoVH.getVideoView().getScreenType() == FZVideoView.SCREEN_TYPE_FULL) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else {
				handled = true;
			}
		}
		return handled;
	}

	@OnClick({R.id.imgBack, R.id.playImg})
	public void onClick(final View view) {
		switch (view.getId()) {
			// Only imgBack has an action, which is to close the page.
			case R.id.imgBack:
				finish();
				break;
		}
	}

	@Override
	protected void showInput() {
		super.showInput();
		if (videoVH.getVideoView()!=null) {
			videoVH.getVideoView().pause();
		}
	}

	@Override
	protected void hideInput() {
		super.hideInput();
		if (videoVH.getVideoView()!=null) {
			videoVH.getVideoView().resume(true);
		}
	}

	@Override
	public void onComment() {
		// Commenting depends on the course's isCanComment; otherwise a long toast asks the user to
		// buy first.
		if (presenter.getCourse().isCanComment()) {
			super.onComment();
		} else {
			Toast.makeText(activity, getResources().getString(R.string.need_buy_first), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onShare() {
		if (presenter.getCourse() == null) {
			return;
		}
		final FZTV course = presenter.getCourse();
		// The share sheet opens only after the cover image load calls back, and it is posted to
		// the UI thread. The share itself uses the course's share_* fields and never the loaded
		// bitmap.
		ImageLoader2.getInstance().loadBitmap(this, course.pic,
				new ImageLoadListener.ImageLoadCallback() {
					@Override
					public void onImageLoaded(@Nullable final Bitmap bitmap) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Navigator.getInstance().share(activity, new ShareParams.ShareParamsBuilder()
								.setType(4).setTitle(course.share_title).setDescription(course.share_description)
										.setImageUrl(course.share_pic).setUrl(course.share_url).build());
							}
						});
					}
				});
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (videoVH.getVideoView() != null) {
			// Landscape hides the list and applies landscape parameters to the player item, while
			// portrait restores both. The player's item view is resized before the base class
			// handles the change.
			if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				showBottomBar();
				refreshView.getRecyclerView().setVisibility(View.GONE);
				videoVH.getItemView().setLayoutParams(FZVideoView.LANDSCAPE_PARAMS);
			} else {
				videoVH.getItemView().setLayoutParams(FZVideoView.PORTRAIT_PARAMS);
				hideBottomBar();
				refreshView.getRecyclerView().setVisibility(View.VISIBLE);
			}
		}
		super.onConfigurationChanged(newConfig);
	}
}
