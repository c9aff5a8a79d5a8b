/*
 * Runs a video-playing screen with a row of channels, a list of courses, and one player that
 * switches between a framed window and full screen. onCreateView sizes the windowed player from
 * the screen, wires both lists and the seek bar to the presenter and the player, and ends in the
 * windowed layout. Player state callbacks swap the play icon, write progress through FZEarHistory,
 * start or stop a five-second play-time counter, and on state 9 either advance or replay according
 * to playType. enterFullScreen, exitFullScreen and the two runnables share the fullScreen and
 * locked flags, which decide which overlays are visible.
 */
package com.fz.childmodule.mclass.ui.ear.video;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZEarChannel;
import com.fz.childmodule.mclass.data.bean.FZEarHistory;
import com.fz.childmodule.mclass.data.bean.FZEarInfo;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZEmptyView;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.media.video.FZCustomVideoView;
import com.fz.lib.media.video.FZCustomVideoViewListener;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FZEarVideoFragment extends FZBaseFragment<FZEarVideoContract.IHomePresenter> implements FZEarVideoContract.IHomeView {

    @BindView(R2.id.frameLayout)
    public LinearLayout mLayoutVideoView;
    @BindView(R2.id.imgBottom)
    public ImageView mImgBottom;
    @BindView(R2.id.imgTop)
    public ImageView mImgTop;
    @BindView(R2.id.imgMore)
    public ImageView mImgMore;
    @BindView(R2.id.imgSubscribe)
    public ImageView mImgSubscribe;
    @BindView(R2.id.imgPlay)
    public Button mImgPlay;
    @BindView(R2.id.imgPlayType)
    public Button mImgPlayType;
    @BindView(R2.id.mImgVideoBg)
    public ImageView mImgVideoBg;
    @BindView(R2.id.mLayoutProgress)
    public RelativeLayout mLayoutProgress;
    @BindView(R2.id.imgFullScreen)
    public Button mImgFullScreen;
    @BindView(R2.id.layoutMore)
    public LinearLayout mLayoutMore;
    @BindView(R2.id.layoutMenu)
    public LinearLayout mLayoutMenu;
    @BindView(R2.id.layoutControl)
    public RelativeLayout mLayoutControl;
    @BindView(R2.id.layoutControlBottom)
    public RelativeLayout mLayoutControlBottom;
    @BindView(R2.id.layoutControlBottomInfo)
    public LinearLayout mLayoutControlBottomInfo;
    @BindView(R2.id.layoutTop)
    public RelativeLayout mLayoutTop;
    @BindView(R2.id.layoutUnLock)
    public LinearLayout mLayoutUnLock;
    @BindView(R2.id.layoutLock)
    public RelativeLayout mLayoutLock;
    @BindView(R2.id.imgFrame)
    public ImageView mImgFrame;
    @BindView(R2.id.mLayoutVideoRoot)
    public RelativeLayout mLayoutVideoRoot;
    @BindView(R2.id.mSeekbar)
    public SeekBar mSeekbar;
    @BindView(R2.id.mTextStartTime)
    public TextView mTextStartTime;
    @BindView(R2.id.mTextEndTime)
    public TextView mTextEndTime;
    @BindView(R2.id.mTextTitle)
    public TextView mTextTitle;
    @BindView(R2.id.channelRecyclerView)
    public RecyclerView mChannelRecyclerView;
    @BindView(R2.id.mCourseRecyclerView)
    public RecyclerView mCourseRecyclerView;
    /**
     * Built in onCreateView and added to mLayoutVideoView; all playback goes through it, and the
     * lifecycle methods null-check it because they can run when no view has been created.
     */
    public FZCustomVideoView videoView;
    /**
     * Overlay attached to the root view that shows loading or error states; hide() uncovers the
     * real content, and its retry button resubscribes the presenter.
     */
    public FZEmptyView emptyView;
    public FZEarVideoCollectGuideVH collectGuide;
    /**
     * Created on the first startUpdatingPlayTime and reused afterwards, so stopUpdatingPlayTime
     * removes the same instance that was posted.
     */
    public UpdatePlayTimeRunnable updatePlayTimeRunnable;
    //布局内容，根据屏幕尺寸计算
    public int videoRootWidth = 0;
    public int videoViewWidth = 0;
    public int videoViewHeight = 0;
    public int horizontalMargin = 0;
    public int verticalMargin = 0;
    /**
     * Tracks which layout is applied; enterFullScreen and exitFullScreen set it themselves, so the
     * imgFullScreen toggle reads it to pick the next layout.
     */
    public boolean fullScreen;
    public CommonRecyclerAdapter<FZEarChannel> channelAdapter;
    public CommonRecyclerAdapter<FZEarInfo> courseAdapter;
    /**
     * Adds a 20 dp bottom margin under the control bar and a wider full-screen button margin in
     * windowed mode.
     */
    public boolean largeScreen;
    /**
     * The fragment's own screen lock, separate from mPresenter.isLocked(); it is set by imglock
     * and cleared only by UnLockRunnable after a two-second hold.
     */
    public boolean locked;
    /**
     * A single instance, so ACTION_UP can remove exactly the callback that ACTION_DOWN posted.
     */
    public UnLockRunnable unLockRunnable = new UnLockRunnable();
    /**
     * Once true, later showVideoInfo calls made while the presenter is locked neither play nor
     * show the dialog again; nothing in this class resets it.
     */
    public boolean dialogShown;

    public SimpleDateFormat timeFormat = new SimpleDateFormat("", Locale.CHINESE);
    public SimpleDateFormat durationFormat = new SimpleDateFormat("", Locale.CHINESE);
    // 201: play the next item when one ends, 200: repeat the current item
    public int playType = 201;

    @Override
    public void refreshChannelList() {
        // Rebinds every channel row, for example after the presenter changes which channel is
        // selected.
        channelAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTitle(String title) {
        mTextTitle.setText(title);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 获取 XML 布局
        View rootView = inflater.inflate(R.layout.child_class_activity_ear_video, container, false);
        ButterKnife.bind(this, rootView);
        // Top padding equal to the status bar height keeps the layout below the status bar.
        rootView.setPadding(0, FZSystemBarUtils.getStatusBarHeight((Context) mActivity), 0, 0);

        largeScreen = isLargeScreen(mActivity);
        // Sizes come from the screen dimensions. With a screen height of 1000 px, videoRootWidth
        // is 1370 and videoViewHeight is first 634, since the int cast truncates.
        videoRootWidth = (int) (FZUtils.getScreenHeight(mActivity) * 1.3706666f);
        videoViewHeight = (int) (FZUtils.getScreenHeight(mActivity) * 0.6346667f);
        // The width comes from the height before the extra 19 dp is added. With a height of 634
        // this gives 1073 plus 10 dp, and the height then becomes 634 plus 19 dp. Swapping these
        // two lines would change the width.
        videoViewWidth = (int) (videoViewHeight * 1.6932774f) + FZUtils.dpToPx(mActivity, 10);
        videoViewHeight = videoViewHeight + FZUtils.dpToPx(mActivity, 19);
        // The margins scale with the screen. A 2000 px wide screen gives a horizontal margin of
        // 54, and a 1000 px tall screen gives a vertical margin of about 76.
        horizontalMargin = (int) (FZUtils.getScreenWidth(mActivity) * 0.027237354f);
        verticalMargin = (int) (FZUtils.getScreenHeight(mActivity) * 0.076f);

        // The adapter takes its data from the presenter's channel list and uses one holder type
        // for every row.
        channelAdapter = new CommonRecyclerAdapter<FZEarChannel>(mPresenter.getChannels()) {
            @Override
            public BaseViewHolder<FZEarChannel> createViewHolder(int type) {
                return new FZEarVideoChannelsItemVH(0);
            }
        };
        channelAdapter.setOnItemClickListener((v, position) -> {
            FZEarChannel data = channelAdapter.getItem(position);
            // Tapping a missing row or the channel that is already selected does nothing, so the
            // current video keeps playing.
            if (data == null || data.isSelected) {
                return;
            }
            // The video is paused before the presenter switches channels, so the old item stops
            // while the new one loads.
            videoView.pause();
            mPresenter.onChannelSelected(data, v);
        });
        mChannelRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        mChannelRecyclerView.setAdapter(channelAdapter);

        // The course list takes its data from the presenter's infos; showVideoInfo later replaces
        // it with setDatas.
        courseAdapter = new CommonRecyclerAdapter<FZEarInfo>(mPresenter.getInfos()) {
            @Override
            public BaseViewHolder<FZEarInfo> createViewHolder(int type) {
                return new FZEarVideoListItemVH();
            }
        };
        courseAdapter.setOnItemClickListener((v, position) -> {
            FZEarInfo data = courseAdapter.getItem(position);
            if (data == null || data.isSelected) {
                return;
            }
            // The adapter position is passed as the course index, which holds because
            // showVideoInfo fills this adapter from the same getInfos list.
            mPresenter.selectCourse(position);
        });
        mCourseRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mCourseRecyclerView.setAdapter(courseAdapter);

        // Only the start and end of a drag are forwarded to the player, which handles the seek
        // itself; progress changes during the drag are ignored here.
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                videoView.onSeekBarProgress(true, seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                videoView.onSeekBarProgress(false, seekBar);
            }
        });

        FZCustomVideoView.Builder builder = new FZCustomVideoView.Builder();
        // The listener and the custom-controller flag must be set before build, because the view
        // is created from this builder.
        builder.setListener(new FZCustomVideoViewListener() {
            @Override
            public void onStateChanged(int state) {
                // Any exception raised while handling a state, for example with no current info,
                // is swallowed so the player callback never crashes the screen.
                try {
                    // State 1 shows the progress overlay; states 2 and 3 hide it along with the
                    // background picture loaded in showVideoInfo.
                    if (state == 1)
                        mLayoutProgress.setVisibility(View.VISIBLE);
                    else if (state == 2 || state == 3) {
                        mImgVideoBg.setVisibility(View.GONE);
                        mLayoutProgress.setVisibility(View.GONE);
                    }

                    // State 9 records the item with true and a zero position, then either calls
                    // playNext or replays the same url, depending on playType. Its play icon and
                    // timer stop are handled again by the branch below.
                    if (state == 9) {
                        mImgPlay.setBackgroundResource(R.drawable.child_class_sel_ear_video_play);
                        //更新播放完成进度
                        FZEarHistory.insertOrUpdate(mPresenter.getCurrentInfo(), true, 0, 0);
                        if (playType == 201) {
                            mPresenter.playNext();
                        } else {
                            videoView.play(mPresenter.getCurrentInfo().url);
                        }
                    }

                    // States 2 and 3 restart the five-second counter and save the current playback
                    // position.
                    if (state == 3 || state == 2) {
                        startUpdatingPlayTime();

                        //更新播放进度
                        FZEarHistory.insertOrUpdate(mPresenter.getCurrentInfo(), false, videoView.getCurrentPosition(), 0);
                    }

                    // States 4, 5 and -1 save the position as well, so a later showVideoInfo can
                    // seek back to it through currentDuration.
                    if (state == 4 || state == 5 || state == -1) {
                        //更新播放进度
                        FZEarHistory.insertOrUpdate(mPresenter.getCurrentInfo(), false, videoView.getCurrentPosition(), 0);
                    }

                    //切换播放按钮显示
                    if (state == 1 || state == 3 || state == 2) {
                        mImgPlay.setBackgroundResource(R.drawable.child_class_sel_ear_video_pause);
                        // useAltIcon is a static flag shared by every channel row. The adapter is
                        // refreshed only when the flag actually flips, not on every state
                        // callback.
                        if (!FZEarVideoChannelsItemVH.useAltIcon) {
                            FZEarVideoChannelsItemVH.useAltIcon = true;
                            channelAdapter.notifyDataSetChanged();
                        }
                    } else if (state == 4 || state == 5 || state == 9 || state == -1) {
                        mImgPlay.setBackgroundResource(R.drawable.child_class_sel_ear_video_play);
                        stopUpdatingPlayTime();
                        if (FZEarVideoChannelsItemVH.useAltIcon) {
                            FZEarVideoChannelsItemVH.useAltIcon = false;
                            channelAdapter.notifyDataSetChanged();
                        }
                    }

                } catch (Exception ignored) {
                }
            }
        });
        builder.setCustomController(true);
        videoView = builder.build(mActivity);
        mLayoutVideoView.addView(videoView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Attached to the root view as an overlay. Retry calls subscribe again, which is expected
        // to go back through showLoading and showContent or showError.
        emptyView = new FZEmptyView(mActivity);
        emptyView.attachTo((ViewGroup) rootView);
        emptyView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.subscribe();
            }
        });
        mLayoutUnLock.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Holding mLayoutUnLock for 2000 ms runs UnLockRunnable. Lifting the finger
                // earlier removes the pending callback, so a short tap does not unlock.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mLayoutUnLock.postDelayed(unLockRunnable, 2000);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    mLayoutUnLock.removeCallbacks(unLockRunnable);
                }
                // Returning true consumes ACTION_DOWN, which is what makes the later ACTION_UP
                // arrive at this listener.
                return true;
            }
        });

        // The collect-guide tip is attached now but kept hidden until the presenter calls
        // showCollectGuide.
        collectGuide = new FZEarVideoCollectGuideVH();
        collectGuide.attachTo((ViewGroup) rootView);
        collectGuide.hide();

        mTextTitle.getPaint().setFakeBoldText(true);
        // Applies the windowed layout at startup. It relies on the sizes computed above, so it
        // must stay after them.
        exitFullScreen();
        return rootView;
    }

    /**
     * Counts large and xlarge screen layouts as large; undefined, small and normal do not count.
     * Any failure reading the configuration counts as not large.
     */
    public static boolean isLargeScreen(Context context) {
        try {
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            int screenSize = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        // The player is released and the timer removed before super, so no five-second tick runs
        // against a view that is being destroyed.
        if (videoView != null) {
            videoView.release();
        }
        stopUpdatingPlayTime();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.onResume();
        }
    }

    @Override
    public void showError() {
        emptyView.showError();
    }

    @Override
    public void showLoading() {
        emptyView.showLoading();
    }

    @Override
    public void showCollectGuide(View channelView) {
        collectGuide.showTip(channelView, mImgSubscribe, mPresenter.getCurrentChannel());
    }

    @Override
    public void showVideoInfo(FZEarInfo info) {
        // The seek is set before play, so playback resumes from the item's stored position rather
        // than from zero.
        videoView.setSeek((int) info.currentDuration);
        ChildImageLoader.getInstance().loadImage(mActivity, mImgVideoBg, info.pic);

        // When the presenter reports a lock, playback waits for the dialog's confirm button or the
        // play button, both of which play the current info's url.
        if (!mPresenter.isLocked()) {
            videoView.play(info.url);
        } else {
            if (!dialogShown) {
                dialogShown = true;
                SimpleDialog simpleDialog = new SimpleDialog(mActivity);
                simpleDialog.setListener(new SimpleDialog.OnDialogClickListener() {
                    @Override
                    public void onCancelClick(View v) {

                    }

                    @Override
                    public void onConfirmClick(View v) {
                        videoView.play(mPresenter.getCurrentInfo().url);
                    }
                });
                // The dialog cannot be dismissed by back or by an outside touch. Cancel closes it
                // without playing, and confirm plays the current item.
                Dialog dialog = simpleDialog.setMessage(getString(R.string.dlg_using_4g))
                        .setCancelText(getString(R.string.live_course_4g_break))
                        .setConfirmText(getString(R.string.live_course_4g_continue));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }

        updateSubscribeIcon(info);

        // The course list is refreshed and scrolled so the current item sits 80 dp below the top.
        // The cast is wrapped because the layout manager could be of another type.
        courseAdapter.setDatas(mPresenter.getInfos());
        try {
            ((LinearLayoutManager) mCourseRecyclerView.getLayoutManager()).scrollToPositionWithOffset(info.position, FZUtils.dpToPx(mActivity, 80));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showContent() {
        emptyView.hide();
    }

    @Override
    public void updateSubscribeIcon(FZEarInfo info) {
        // Shows the collected or uncollected icon from the info's isCollected().
        if (info.isCollected()) {
            mImgSubscribe.setImageResource(R.drawable.child_class_icon_hascollect);
        } else {
            mImgSubscribe.setImageResource(R.drawable.child_class_icon_collect);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is acted on, whatever the request code was. The returned channel
        // either becomes selected or is reported as newly collected.
        if (resultCode == 200) {
            videoView.pause();

            FZEarChannel channel = (FZEarChannel) data.getSerializableExtra("channel");
            try {
                if (channel.isCollect()) {
                    // The index of the first collected channel in the presenter's list is used to
                    // find its row view; if no channel in the list is collected, the loop ends and
                    // nothing else happens.
                    int indexOfSelected = 0;
                    List<FZEarChannel> lists = mPresenter.getChannels();
                    for (FZEarChannel item : lists) {
                        if (item.isCollect()) {
                            View childView = mChannelRecyclerView.getLayoutManager().findViewByPosition(indexOfSelected);
                            // The channel returned from the other screen is selected, not the list
                            // item. The row view is null when that position is not on screen.
                            mPresenter.onChannelSelected(channel, childView);
                            return;
                        }
                        indexOfSelected++;
                    }
                } else {
                    mPresenter.onChannelCollected(channel);
                }
            } catch (Exception e) {
                // Any failure in the lookup above falls back to reporting the channel as
                // collected.
                mPresenter.onChannelCollected(channel);
            }
        }
    }

    @OnClick({R2.id.imgBack, R2.id.layoutMore, R2.id.imglock, R2.id.imgSubscribe, R2.id.imgPlay, R2.id.imgNext, R2.id.imgPlayType, R2.id.imgFullScreen, R2.id.layoutControl})
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            mActivity.onBackPressed();
        } else if (v.getId() == R.id.layoutMore) {
            // Opens the channel picker with a new ArrayList copy of the selected channels; its
            // result comes back through onActivityResult.
            startActivityForResult(FZEarVideoChannelsActivity.newIntent(mActivity, new ArrayList<>(mPresenter.getSelectedChannels())), 100);
        } else if (v.getId() == R.id.imglock) {
            // Locking always enters full screen in locked mode, which leaves only the unlock area
            // visible.
            fullScreen = true;
            locked = true;
            enterFullScreen();
        } else if (v.getId() == R.id.imgSubscribe) {
            mPresenter.onSubscribeClick();
        } else if (v.getId() == R.id.imgPlay) {
            // The first tap after a presenter lock clears the lock and starts the current url;
            // later taps toggle play and pause.
            if (mPresenter.isLocked()) {
                mPresenter.setLocked(false);
                videoView.play(mPresenter.getCurrentInfo().url);
            } else {
                videoView.startOrPause();
            }
        } else if (v.getId() == R.id.imgNext) {
            mPresenter.playNext();
        } else if (v.getId() == R.id.imgPlayType) {
            // Switches between 201 and 200 and swaps the loop icon; the state-9 handler reads the
            // new value when the next item ends.
            if (playType == 201) {
                playType = 200;
                mImgPlayType.setBackgroundResource(R.drawable.child_class_icon_loop02);
            } else {
                playType = 201;
                mImgPlayType.setBackgroundResource(R.drawable.child_class_icon_loop);
            }
        } else if (v.getId() == R.id.imgFullScreen) {
            if (!fullScreen) {
                fullScreen = true;
                enterFullScreen();
            } else {
                fullScreen = false;
                exitFullScreen();
            }
        } else if (v.getId() == R.id.layoutControl) {
            // The bottom bar and the lock button are shown and hidden together by tapping the
            // video area.
            if (mLayoutControlBottom.getVisibility() == View.VISIBLE) {
                mLayoutControlBottom.setVisibility(View.GONE);

                mLayoutLock.setVisibility(View.GONE);
            } else {
                mLayoutControlBottom.setVisibility(View.VISIBLE);

                mLayoutLock.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * In locked mode only the unlock area shows. Otherwise the controls overlay fills the screen,
     * and the channel row and more button are hidden.
     */
    public final void enterFullScreen() {
        fullScreen = true;

        stopImgMoreAnimator();

        RelativeLayout.LayoutParams lockParamsLP;

        if (locked) {
            mLayoutLock.setVisibility(View.GONE);
            mLayoutTop.setVisibility(View.GONE);
            mLayoutUnLock.setVisibility(View.VISIBLE);
            mLayoutControl.setVisibility(View.GONE);
        } else {
            mLayoutLock.setVisibility(View.VISIBLE);
            lockParamsLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mLayoutLock.setLayoutParams(lockParamsLP);

            mLayoutUnLock.setVisibility(View.GONE);
            mLayoutTop.setVisibility(View.VISIBLE);

            mChannelRecyclerView.setVisibility(View.GONE);
            mLayoutMore.setVisibility(View.GONE);

            mLayoutControl.setVisibility(View.VISIBLE);
            lockParamsLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mLayoutControl.setLayoutParams(lockParamsLP);

            // In full screen the bottom bar is 70 dp tall against the bottom edge with no margin,
            // replacing the large-screen margin from exitFullScreen.
            lockParamsLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FZUtils.dpToPx(mActivity, 70));
            lockParamsLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            lockParamsLP.bottomMargin = 0;
            mLayoutControlBottom.setLayoutParams(lockParamsLP);

            lockParamsLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lockParamsLP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            mLayoutControlBottomInfo.setLayoutParams(lockParamsLP);

            LinearLayout.LayoutParams playParamsLP = (LinearLayout.LayoutParams) mImgPlay.getLayoutParams();
            playParamsLP.leftMargin = FZUtils.dpToPx(mActivity, 17);
            mImgPlay.setLayoutParams(playParamsLP);

            LinearLayout.LayoutParams fullScreenParamsLP = (LinearLayout.LayoutParams) mImgFullScreen.getLayoutParams();
            fullScreenParamsLP.rightMargin = FZUtils.dpToPx(mActivity, 17);
            mImgFullScreen.setBackgroundResource(R.drawable.child_class_video_icon_smallscreen);
            mImgFullScreen.setLayoutParams(fullScreenParamsLP);

            lockParamsLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lockParamsLP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            mTextStartTime.setLayoutParams(lockParamsLP);

            lockParamsLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lockParamsLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            lockParamsLP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            mTextEndTime.setLayoutParams(lockParamsLP);

            // In full screen the seek bar sits on one row between the start and end times, unlike
            // the windowed layout where the times go below it.
            lockParamsLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lockParamsLP.addRule(RelativeLayout.RIGHT_OF, R.id.mTextStartTime);
            lockParamsLP.addRule(RelativeLayout.LEFT_OF, R.id.mTextEndTime);
            lockParamsLP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            mSeekbar.setLayoutParams(lockParamsLP);
        }

        // Both modes hide the decorative images and menu and stretch the root and the video
        // container to fill the screen.
        mImgBottom.setVisibility(View.GONE);
        mImgTop.setVisibility(View.GONE);
        mLayoutMenu.setVisibility(View.GONE);
        mImgFrame.setVisibility(View.GONE);

        mLayoutVideoRoot.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        lockParamsLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLayoutVideoView.setLayoutParams(lockParamsLP);
    }

    /**
     * Restores the windowed layout. It undoes the channel row and bar changes made by
     * enterFullScreen and rebuilds every size from the fields computed in onCreateView.
     */
    public final void exitFullScreen() {
        fullScreen = false;

        mChannelRecyclerView.setVisibility(View.VISIBLE);
        mLayoutMore.setVisibility(View.VISIBLE);
        mImgBottom.setVisibility(View.VISIBLE);
        mImgTop.setVisibility(View.VISIBLE);
        mLayoutMenu.setVisibility(View.VISIBLE);
        mImgFrame.setVisibility(View.VISIBLE);

        // The root takes the computed width, for example 1370 px on a 1000 px tall screen, and the
        // full height.
        mLayoutVideoRoot.setLayoutParams(new LinearLayout.LayoutParams(videoRootWidth, ViewGroup.LayoutParams.MATCH_PARENT));

        // The video box is anchored to the bottom-left with the computed margins, so it sits
        // inside the decorative frame image.
        RelativeLayout.LayoutParams lockParamsLP = new RelativeLayout.LayoutParams(videoViewWidth, videoViewHeight);
        lockParamsLP.leftMargin = horizontalMargin;
        lockParamsLP.bottomMargin = verticalMargin;
        lockParamsLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        mLayoutVideoView.setLayoutParams(lockParamsLP);

        // The control and lock overlays get the same size as the video box and are aligned to its
        // top-left corner, so they cover exactly the video.
        lockParamsLP = new RelativeLayout.LayoutParams(videoViewWidth, videoViewHeight);
        lockParamsLP.addRule(RelativeLayout.ALIGN_LEFT, R.id.frameLayout);
        lockParamsLP.addRule(RelativeLayout.ALIGN_TOP, R.id.frameLayout);
        mLayoutControl.setLayoutParams(lockParamsLP);

        lockParamsLP = new RelativeLayout.LayoutParams(videoViewWidth, videoViewHeight);
        lockParamsLP.addRule(RelativeLayout.ALIGN_LEFT, R.id.frameLayout);
        lockParamsLP.addRule(RelativeLayout.ALIGN_TOP, R.id.frameLayout);
        mLayoutLock.setLayoutParams(lockParamsLP);

        lockParamsLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FZUtils.dpToPx(mActivity, 70));
        lockParamsLP.bottomMargin = largeScreen ? FZUtils.dpToPx(mActivity, 20) : 0;
        lockParamsLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        mLayoutControlBottom.setLayoutParams(lockParamsLP);

        lockParamsLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lockParamsLP.topMargin = FZUtils.dpToPx(mActivity, 7);
        mLayoutControlBottomInfo.setLayoutParams(lockParamsLP);

        LinearLayout.LayoutParams playParamsLP = (LinearLayout.LayoutParams) mImgPlay.getLayoutParams();
        // The play button's left margin is three horizontal margins, for example 162 px when the
        // margin is 54. The full-screen button uses three margins on large screens and one and a
        // half otherwise.
        playParamsLP.leftMargin = horizontalMargin * 3;
        mImgPlay.setLayoutParams(playParamsLP);

        LinearLayout.LayoutParams fullScreenParamsLP = (LinearLayout.LayoutParams) mImgFullScreen.getLayoutParams();
        fullScreenParamsLP.rightMargin = largeScreen ? horizontalMargin * 3 : (int) (horizontalMargin * 1.5);
        mImgFullScreen.setLayoutParams(fullScreenParamsLP);
        mImgFullScreen.setBackgroundResource(R.drawable.child_class_video_icon_fullscreen);

        // The seek bar takes the full row, and both time labels sit below it.
        lockParamsLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSeekbar.setLayoutParams(lockParamsLP);

        lockParamsLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lockParamsLP.addRule(RelativeLayout.BELOW, R.id.mSeekbar);
        mTextStartTime.setLayoutParams(lockParamsLP);

        lockParamsLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lockParamsLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        lockParamsLP.addRule(RelativeLayout.BELOW, R.id.mSeekbar);
        mTextEndTime.setLayoutParams(lockParamsLP);
    }

    private void stopImgMoreAnimator() {
        // Clears any view animation on the more icon.
        mImgMore.clearAnimation();
    }

    public void startUpdatingPlayTime() {
        try {
            // Any pending tick is removed first, so repeated state 2 or 3 callbacks never start a
            // second chain of ticks.
            stopUpdatingPlayTime();
            if (updatePlayTimeRunnable == null) {
                updatePlayTimeRunnable = new UpdatePlayTimeRunnable();
            }
            // The first tick comes five seconds after playback starts, so time shorter than that
            // is not counted.
            mImgMore.postDelayed(updatePlayTimeRunnable, 5 * 1000);
        } catch (Exception ignored) {
        }
    }

    public void stopUpdatingPlayTime() {
        try {
            // Removes the pending tick. Because each tick reposts itself, this is the only way the
            // chain stops.
            mImgMore.removeCallbacks(updatePlayTimeRunnable);
        } catch (Exception ignored) {
        }
    }

    /**
     * Each tick reposts itself before adding 5 to the stored play time, so a failure while saving
     * does not end the chain. Sixty seconds of playback gives twelve ticks.
     */
    public class UpdatePlayTimeRunnable implements Runnable {
        @Override
        public void run() {
            try {
                mImgMore.postDelayed(updatePlayTimeRunnable, 5 * 1000);
                ModulePreferenceHelper.getInstance(mActivity).addPlayVideoTime(5, 1);
            } catch (Exception ignored) {
            }
        }
    }

    public class UnLockRunnable implements Runnable {
        @Override
        public void run() {
            // Clears the lock and reruns enterFullScreen, which now takes the unlocked branch and
            // brings back the full-screen controls.
            locked = false;
            enterFullScreen();
        }
    }
}
