/*
 * A fragment that runs a custom dubbing assignment: it lists the presenter's work items in a
 * recycler, lets the student record, replay and compare each line, and then submits everything for
 * scoring. A record tap stores the tapped row's view holder and either asks the presenter to
 * select that item or, on a second tap, to submit it; the presenter drives the row's progress bar
 * through startProgress and stopProgress. The submit button calls saveScore, and the scored result
 * comes back through showScoredWorkItems. That method sets submitted, puts an averaged summary row
 * at index 0 and swaps the bottom bar; onRetryClick undoes all three.
 */
package com.fz.childmodule.mclass.newClass.pages.doCustomDubWork;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZStudentPunchData;
import com.fz.childmodule.mclass.data.eventbus.FZEventTask;
import com.fz.childmodule.mclass.newClass.pages.doCustomDubWork.vh.FZDoCustomDubItemVH;
import com.fz.childmodule.mclass.newClass.pages.doCustomDubWork.vh.FZDoCustomDubSubmitItemVH;
import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.fz.childmodule.mclass.ui_institution.FZTaskCommentActivity;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.media.player.FZStaticAudioPlayer;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.utils.FZUtils;
import com.hjq.toast.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FZDoCustomDubFragment extends FZBaseFragment<FZDoCustomDubContract.Presenter> implements FZDoCustomDubContract.View,
        View.OnClickListener, FZDoCustomDubItemVH.OnItemClickListener, FZDoCustomDubSubmitItemVH.OnItemClickListener {
    public static FZDoCustomDubFragment newInstance() {
        return new FZDoCustomDubFragment();
    }


    public SwipeRefreshRecyclerView swipeRecyclerView;
    public LinearLayout submitBottomLayout;
    public LinearLayout shareBottomLayout;
    public LinearLayout commentButton;
    public TextView shareButton;
    public TextView submitButton;
    public LinearLayout submitTeacherButton;

    /**
     * Built over the list returned by mPresenter.getWorkItems(); later inserts and removals on
     * that list are followed by notifyDataSetChanged.
     */
    public CommonRecyclerAdapter adapter;
    /**
     * Toggled by onRecordClick and cleared by onProgressComplete, so a second tap and a finished
     * progress bar both end a recording through mPresenter.submit().
     */
    public boolean recording = false;
    /**
     * The view holder of the row last tapped for recording; startProgress and stopProgress act
     * only on this row and do nothing while it is null.
     */
    public FZDoCustomDubItemVH currentItemVH;
    /**
     * While true, adapter position 0 is the summary row (view type 1); set by showScoredWorkItems
     * and cleared by onRetryClick.
     */
    public boolean submitted;

    public String shareChannel;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_class_activity_do_custom_dub, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        swipeRecyclerView = view.findViewById(R.id.mSwipeView);
        submitButton = view.findViewById(R.id.button_submit);
        shareButton = view.findViewById(R.id.button_teacher_share);
        submitTeacherButton = view.findViewById(R.id.button_submit_teacher);
        shareBottomLayout = view.findViewById(R.id.linear_bottom_student_share);
        submitBottomLayout = view.findViewById(R.id.linear_bottom_student_submit);
        commentButton = view.findViewById(R.id.linear_comment);

        // Pull-to-refresh is disabled because the list only changes through presenter callbacks
        // and the click handlers below.
        swipeRecyclerView.setRefreshEnable(false);
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        commentButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        submitTeacherButton.setOnClickListener(this);

        // Two row kinds: type 1 gives the score summary holder, any other type gives the normal
        // dubbing row; both report clicks back to this fragment.
        adapter = new CommonRecyclerAdapter<FZCustomDubWorkItem>(mPresenter.getWorkItems()) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                if (viewType == 1) {
                    return new FZDoCustomDubSubmitItemVH(FZDoCustomDubFragment.this);
                }
                return new FZDoCustomDubItemVH(FZDoCustomDubFragment.this);
            }

            @Override
            public int getItemViewType(int position) {
                // After submitting, the first row is the score summary
                if (submitted && position == 0) {
                    return 1;
                }
                return -1;
            }
        };
        swipeRecyclerView.setAdapter(adapter);
        // The screen starts in the pre-submit state: submit bar shown, share/comment bar hidden.
        submitBottomLayout.setVisibility(View.VISIBLE);
        shareBottomLayout.setVisibility(View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    public void showEmptyView() {
        // Posts an FZEventTask(true) on the EventBus, then closes the screen, since there is
        // nothing to dub.
        EventBus.getDefault().post(new FZEventTask(true));
        hideProgress();
        finish();
    }

    @Override
    public void startProgress() {
        if (null != currentItemVH) {
            // The 300 ms delay is posted on the row's view, and run() reads currentItemVH when it
            // fires, so a row tapped in between gets the progress instead.
            currentItemVH.getItemView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    currentItemVH.startProgress();
                }
            }, 300);
        }
    }

    @Override
    public void stopProgress() {
        if (null != currentItemVH) {
            currentItemVH.stopProgress();
        }
    }

    @Override
    public void onProgressComplete(FZCustomDubWorkItem item, int position) {
        // Reaching the end of the progress bar counts the same as a second record tap: the flag is
        // cleared and the recording is submitted.
        recording = false;
        mPresenter.submit();
    }


    @Override
    public void showWorkItems(List<FZCustomDubWorkItem> items) {
        // The items argument is unused; the adapter's data comes from the presenter, so a refresh
        // posted to the UI thread is all that is needed.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showScoredWorkItems(List<FZCustomDubWorkItem> items) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                submitted = true;
                int totalAccuracy = 0;
                int totalFluency = 0;
                int totalCompletion = 0;
                int totalScore = 0;
                // Sums the four metrics over the real items before the summary row is inserted, so
                // the divisions below average only those items. They assume a non-empty list,
                // because zero items would make the integer division throw.
                for (FZCustomDubWorkItem item : mPresenter.getWorkItems()) {
                    item.isInSubmitStatus = true;
                    totalAccuracy += item.accuracy;
                    totalFluency += item.fluency;
                    totalCompletion += item.completion;
                    // A row counts its scoreGrade total when scoreGrade has a non-empty audio URL;
                    // otherwise its string score is parsed, which throws on non-numeric text.
                    totalScore += ((null != item.scoreGrade && !FZUtils.isEmptyString(item.scoreGrade.getAudioUrl()))) ? item.scoreGrade.getTotalScore() : Integer.parseInt(item.score);
                }
                submitBottomLayout.setVisibility(View.GONE);
                shareBottomLayout.setVisibility(View.VISIBLE);

                // Summary item with the averaged scores
                FZCustomDubWorkItem countItem = new FZCustomDubWorkItem();
                // Integer division truncates, for example scores of 80, 91 and 75 give 246 / 3 =
                // 82, and fluency totals of 10 over 3 items give 3.
                countItem.accuracy = totalAccuracy / mPresenter.getWorkItems().size();
                countItem.fluency = totalFluency / mPresenter.getWorkItems().size();
                countItem.completion = totalCompletion / mPresenter.getWorkItems().size();
                countItem.score = totalScore / mPresenter.getWorkItems().size() + "";
                // Inserted at index 0 to match getItemViewType, which renders position 0 as the
                // summary while submitted is true; onRetryClick removes this same index.
                mPresenter.getWorkItems().add(0, countItem);

                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean isNetworkAvailable() {
        return FZUtils.isNetworkAvailable(mActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 13 is only matched when the result is RESULT_OK; other results are left to
        // the superclass.
        if (resultCode == Activity.RESULT_OK && requestCode == 13) {
            mPresenter.getWorkItems();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Opens the task comment screen for the current user's uid and this task, and starts it
        // immediately.
        if (v == commentButton) {
            FZTaskCommentActivity.jumpToTaskCommentWithCompletion(getContext(), ClassProviderManager.getInstance().getUser().uid + "", mPresenter.getTaskId(), 6, "自定义配音活动", true, true).start();
        } else if (v == shareButton) {
            FZStudentPunchData data = mPresenter.getPunchData();
            showStudentShare(data);
        } else if (v == submitButton) {

            // Submission is blocked until every item has a recorded file path; the first item
            // without one shows a toast and stops the whole submit.
            for (FZCustomDubWorkItem item : mPresenter.getWorkItems()) {
                if (FZUtils.isEmptyString(item.recordOriginalPath)) {
                    ToastUtils.show("请先完成配音");
                    return;
                }
            }
            showProgress();
            mPresenter.saveScore(0, 3);
        }
    }

    @Override
    public void onRecordClick(FZCustomDubWorkItem item, int position, FZDoCustomDubItemVH viewHolder) {
        // When the permission request returns true the click ends here, and neither the view
        // holder nor the recording flag changes.
        if (FZPermissionSDK.requestAudioPermission("开启录音权限,才能使用录音功能哦~", FZDoCustomDubFragment.class.getSimpleName())) {
            return;
        }
        // Stored before the toggle so the presenter's later startProgress/stopProgress callbacks
        // reach this row.
        currentItemVH = viewHolder;
        if (recording) {
            recording = false;
            mPresenter.submit();
        } else {
            recording = true;
            mPresenter.selectItem(position);
        }
    }

    @Override
    public void onPlayClick(FZCustomDubWorkItem item) {
        // Clears both playing flags on every item so only the tapped row shows as playing its own
        // recording.
        for (FZCustomDubWorkItem workItem : mPresenter.getWorkItems()) {
            workItem.isPlayingSelfAudio = false;
            workItem.isPlayingOriginal = false;
        }
        item.isPlayingSelfAudio = true;
        item.isPlayingOriginal = false;
        adapter.notifyDataSetChanged();
        // The shared player is released first, which stops any current sound, so only one clip
        // plays at a time.
        FZStaticAudioPlayer.getInstance().release();
        FZStaticAudioPlayer.getInstance().playWithListener(item.recordOriginalPath, new FZStaticAudioPlayer.AudioPlayerListener() {
            @Override
            public void onPrepared() {

            }

            @Override
            public void onCompleted() {
                // Only the self-audio flag is reset on completion, and the player is released
                // again after the list refresh.
                item.isPlayingSelfAudio = false;
                FZDoCustomDubFragment.this.adapter.notifyDataSetChanged();
                FZStaticAudioPlayer.getInstance().release();
            }

            @Override
            public void onBuffering() {

            }

            @Override
            public void onError(String message) {
            }
        });
    }


    @Override
    public void onPlayingClick(FZCustomDubWorkItem item) {
        // Because every item's flag is cleared first, the toggle below always ends as true; for
        // example a row already playing is set false by the loop and then back to true.
        for (FZCustomDubWorkItem workItem : mPresenter.getWorkItems()) {
            workItem.isPlayingOriginal = false;
        }
        item.isPlayingOriginal = !item.isPlayingOriginal;
        adapter.notifyDataSetChanged();
        // The item's audio_path is played unless ori_audio is "2"; then a public dictionary
        // pronunciation URL built from the item's content text is used instead.
        String saveUrl = item.audio_path;
        if(!FZUtils.isEmptyString(item.ori_audio)&&item.ori_audio.equals("2")){
            saveUrl="http://dict.youdao.com/dictvoice?audio=" + item.content + "&type=1";
        }
        FZStaticAudioPlayer.getInstance().release();
        FZStaticAudioPlayer.getInstance().playWithListener(saveUrl, new FZStaticAudioPlayer.AudioPlayerListener() {
            @Override
            public void onPrepared() {

            }

            @Override
            public void onCompleted() {
                // Completion resets the original-audio flag, refreshes the rows and releases the
                // player, mirroring onPlayClick.
                item.isPlayingOriginal = false;
                FZDoCustomDubFragment.this.adapter.notifyDataSetChanged();
                FZStaticAudioPlayer.getInstance().release();

            }

            @Override
            public void onBuffering() {

            }

            @Override
            public void onError(String message) {
            }
        });
    }

    @Override
    public void onTranslateClick(FZCustomDubWorkItem item) {
        // Only flips the flag; the row holder decides how the translation is shown on rebind.
        item.showTranslation = !item.showTranslation;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRetryClick() {
        // Returns to the pre-submit state. It assumes showScoredWorkItems ran, because index 0 is
        // removed as the summary row even when it is a real item.
        submitted = false;
        for (FZCustomDubWorkItem item : mPresenter.getWorkItems()) {
            item.isInSubmitStatus = false;
        }
        submitBottomLayout.setVisibility(View.VISIBLE);
        shareBottomLayout.setVisibility(View.GONE);
        mPresenter.getWorkItems().remove(0);
        adapter.notifyDataSetChanged();
    }

    private void showStudentShare(FZStudentPunchData item) {
        try {
            // The entity is shared by every share from this dialog, so the friends-circle branch's
            // swap of text for the title stays for later shares in the same dialog.
            final ShareEntity entity = new ShareEntity();
            entity.coverUrl = item.share_logo;
            entity.title = item.share_title;
            entity.text = item.share_desc;
            entity.url = item.share_url;

            ShareDialog dialog = new ShareDialog(mActivity, new ShareDialog.ShareListener() {
                @Override
                public void onShare(ShareDialog.ShareItem shareItem) {

                    // Maps the chosen target to the share type passed to ShareProxy and records a
                    // readable channel name in shareChannel; any other target gets type 0.
                    int shareType = 1;
                    if (shareItem == ShareDialog.ShareItem.WECHAT || shareItem == ShareDialog.ShareItem.WECHAT_2) {
                        shareChannel = "微信好友";
                        shareType = 3;

                    } else if (shareItem == ShareDialog.ShareItem.FRIENDS || shareItem == ShareDialog.ShareItem.FRIENDS_2) {
                        shareChannel = "微信朋友圈";
                        shareType = 4;
                        entity.text = item.share_title;
                    } else if (shareItem == ShareDialog.ShareItem.QQ) {
                        shareChannel = "QQ好友";
                        shareType = 1;
                    } else if (shareItem == ShareDialog.ShareItem.QZONE) {
                        shareChannel = "QQ空间";
                        shareType = 2;
                    } else if (shareItem == ShareDialog.ShareItem.WEIBO || shareItem == ShareDialog.ShareItem.WEIBO2) {
                        shareChannel = "微博";
                        shareType = 5;
                    } else {
                        shareType = 0;
                    }
                    ShareProxy.getInstance().share(mActivity, shareType, entity, new ShareCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(String code, String errMsg) {
                            try {
                                // A failed share shows only the error code as a toast, and an
                                // exception from the toast itself is caught.
                                FZToast.showShortToast(mActivity, code);
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                }


            });
            // The dialog offers five targets: friends circle, chat friend, QQ, QZone and Weibo.
            // Any exception while building or showing it is caught by the surrounding try, so no
            // dialog appears.
            dialog.addShareItem(ShareDialog.ShareItem.FRIENDS_2);
            dialog.addShareItem(ShareDialog.ShareItem.WECHAT_2);
            dialog.addShareItem(ShareDialog.ShareItem.QQ);
            dialog.addShareItem(ShareDialog.ShareItem.QZONE);
            dialog.addShareItem(ShareDialog.ShareItem.WEIBO2);
            dialog.show();

        } catch (Exception e) {

        }
    }

}
