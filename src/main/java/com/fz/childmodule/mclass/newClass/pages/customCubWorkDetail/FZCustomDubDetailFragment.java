/*
 * Shows a preview of a custom dubbing activity as a list of work items, with a bottom bar for
 * sharing and for opening comments. initView wraps mPresenter.getWorkItems() in the
 * FZCustomDubDetailFragment$1 adapter. The row callbacks flip flags on those same items and then
 * ask the adapter to redraw. Original and self-recorded audio share the single FZStaticAudioPlayer
 * instance, which is released before each play and after each completion. The submit button
 * fetches punch data from the presenter and opens a share dialog, whose choice
 * FZCustomDubDetailFragment$5 handles.
 */
package com.fz.childmodule.mclass.newClass.pages.customCubWorkDetail;

import com.fz.childmodule.mclass.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.childmodule.mclass.data.bean.FZStudentPunchData;
import com.fz.childmodule.mclass.newClass.pages.doCustomDubWork.vh.FZDoCustomDubItemVH;
import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.fz.childmodule.mclass.ui_institution.FZTaskCommentActivity;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.media.player.FZStaticAudioPlayer;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

/**
 * description：配音活动预览
 */
public class FZCustomDubDetailFragment extends FZBaseFragment<FZCustomDubDetailContract.Presenter>
        implements FZCustomDubDetailContract.View, View.OnClickListener,
        FZDoCustomDubItemVH.OnItemClickListener {
    /**
     * Robust patch hook. Most methods first offer their call to PatchProxy and return early when a
     * patch supports it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public SwipeRefreshRecyclerView swipeRecyclerView;
    public LinearLayout submitButton, bottomLayout;  //提交练习
    /**
     * Created in initView, so it is null until onCreateView has run; the play, translate and list
     * callbacks all call it.
     */
    public CommonRecyclerAdapter adapter;
    public LinearLayout commentLayout;

    /**
     * Set by newInstance and also stored in the arguments Bundle, so they are restored if the
     * system recreates the fragment.
     */
    public String taskId, classId;
    // 最近一次选择的分享渠道名
    public String shareChannelName;

    /**
     * Static accessors through which FZCustomDubDetailFragment$5 and its callback reach mActivity;
     * both return the same field.
     */
    public static Activity activityOf(FZCustomDubDetailFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity activityFor(FZCustomDubDetailFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * taskId and classId are kept both in the fields and in the Bundle passed to setArguments.
     */
    public static FZCustomDubDetailFragment newInstance(String taskId, String classId) {
        // newInstance is static, so null is passed as the target and true marks the call as
        // static.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{taskId, classId}, null, changeQuickRedirect, true, 9733, new Class[]{String.class, String.class}, FZCustomDubDetailFragment.class);
        if (proxy.isSupported) {
            return (FZCustomDubDetailFragment) proxy.result;
        }
        Bundle args = new Bundle();
        args.putString("taskId", taskId);
        args.putString("classId", classId);
        FZCustomDubDetailFragment fragment = new FZCustomDubDetailFragment();
        fragment.taskId = taskId;
        fragment.classId = classId;
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 9734, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Arguments override the fields, so a fragment recreated without newInstance still gets
        // its ids. A null Bundle, or one without taskId, leaves the fields as they were.
        Bundle args = getArguments();
        if (args != null && args.containsKey("taskId")) {
            taskId = args.getString("taskId");
            classId = args.getString("classId");
        }
        // attachToRoot is false because the returned view is added to container by the fragment
        // system itself.
        View view = inflater.inflate(R.layout.child_class_activity_custom_dub_detail, container, false);
        initView(view);
        return view;
    }

    private void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 9736, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        swipeRecyclerView = rootView.findViewById(R.id.mSwipeView);
        submitButton = rootView.findViewById(R.id.button_submit_teacher);
        bottomLayout = rootView.findViewById(R.id.linear_bottom_teacher);
        commentLayout = rootView.findViewById(R.id.linear_comment);


        // Pull-to-refresh is off, so the list changes only through adapter notifications.
        swipeRecyclerView.setRefreshEnable(false);
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        commentLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // mPresenter must already be set here, because the adapter is built from
        // mPresenter.getWorkItems().
        adapter = new FZCustomDubDetailFragment$1(this, mPresenter.getWorkItems());
        swipeRecyclerView.setAdapter(adapter);
        bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayingClick(final FZCustomDubWorkItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 9741, new Class[]{FZCustomDubWorkItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing every item first keeps at most one row marked as playing its original audio.
        for (FZCustomDubWorkItem workItem : mPresenter.getWorkItems()) {
            workItem.isPlayingOriginal = false;
        }
        // Because the loop has just cleared it, this flip sets the clicked item to true;
        // onCompleted sets it back to false.
        item.isPlayingOriginal = !item.isPlayingOriginal;
        adapter.notifyDataSetChanged();
        // The source defaults to audio_path. Only ori_audio equal to "2" replaces it with a
        // dictionary voice URL built from item.content; an empty or any other ori_audio keeps
        // audio_path.
        String audioUrl = item.audio_path;
        if (!FZUtils.isEmptyString(item.ori_audio)) {
            if (item.ori_audio.equals("2")) {
                audioUrl = "http://dict.youdao.com/dictvoice?audio=" + item.content + "&type=1";
            }
        }
        // Releasing first stops whatever the shared player was playing, including a recording
        // started by onPlayClick.
        FZStaticAudioPlayer.getInstance().release();
        FZStaticAudioPlayer.getInstance().playWithListener(audioUrl, new FZStaticAudioPlayer.AudioPlayerListener() {
            @Override
            public void onPrepared() {

            }

            @Override
            public void onError(String errMsg) {

            }

            @Override
            public void onCompleted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9747, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Clears the flag set above and releases the player, so the next click starts from
                // a released state.
                item.isPlayingOriginal = false;
                adapter.notifyDataSetChanged();
                FZStaticAudioPlayer.getInstance().release();
            }

            @Override
            public void onBuffering() {

            }
        });
    }

    @Override
    public void onPlayClick(final FZCustomDubWorkItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 9740, new Class[]{FZCustomDubWorkItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike onPlayingClick, both flags are cleared on every item, so starting a recording
        // also removes any original-audio marker.
        for (FZCustomDubWorkItem workItem : mPresenter.getWorkItems()) {
            workItem.isPlayingSelfAudio = false;
            workItem.isPlayingOriginal = false;
        }
        item.isPlayingSelfAudio = true;
        item.isPlayingOriginal = false;
        adapter.notifyDataSetChanged();
        FZStaticAudioPlayer.getInstance().release();
        // Plays the learner's own recording from recordOriginalPath, not the item's audio fields.
        FZStaticAudioPlayer.getInstance().playWithListener(item.recordOriginalPath, new FZStaticAudioPlayer.AudioPlayerListener() {
            @Override
            public void onPrepared() {

            }

            @Override
            public void onError(String errMsg) {

            }

            @Override
            public void onCompleted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9746, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                item.isPlayingSelfAudio = false;
                adapter.notifyDataSetChanged();
                FZStaticAudioPlayer.getInstance().release();
            }

            @Override
            public void onBuffering() {

            }
        });
    }

    /**
     * Recording and progress callbacks do nothing on this screen.
     */
    @Override
    public void onRecordClick(FZCustomDubWorkItem item, int position, FZDoCustomDubItemVH vh) {

    }

    @Override
    public void onProgressComplete(FZCustomDubWorkItem item, int vhPosition) {

    }

    @Override
    public void onTranslateClick(FZCustomDubWorkItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 9742, new Class[]{FZCustomDubWorkItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only this item's translation toggles; other rows keep theirs, unlike the exclusive audio
        // flags.
        item.showTranslation = !item.showTranslation;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showWorkItems(List<FZCustomDubWorkItem> workItems) {
        if (PatchProxy.proxy(new Object[]{workItems}, this, changeQuickRedirect, false, 9737, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // notifyDataSetChanged must run on the main thread, so it is posted to the host activity.
        // workItems itself is not read; the rows redraw from the list the adapter already holds.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9745, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 9739, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 13 reaches the presenter; every other result goes to
        // super alone.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 13:
                    mPresenter.getWorkItems();
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9735, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When a patch handles the click, Sensors Data still records it before returning, so each
        // click is tracked once on either path.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9738, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Views are matched by identity against the fields set in initView; clicks on any other
        // view are only tracked.
        if (view == submitButton) {
            // share reads the punch data's fields inside its try block, so a null result opens no
            // dialog.
            FZStudentPunchData data = mPresenter.getPunchData();
            share(data);
        } else if (view == commentLayout) {
            //评论列表
            FZTaskCommentActivity.jumpToTaskCommentWithCompletion(getContext(), classId, taskId, 6, "自定义配音活动", true, true)
                    .start();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 弹出分享对话框
     */
    private void share(final FZStudentPunchData studentPunchData) {
        if (PatchProxy.proxy(new Object[]{studentPunchData}, this, changeQuickRedirect, false, 9743, new Class[]{FZStudentPunchData.class}, Void.TYPE).isSupported) {
            return;
        }
        // The entity is final because FZCustomDubDetailFragment$5 keeps it and may overwrite its
        // text when a FRIENDS item is picked.
        final ShareEntity shareEntity = new ShareEntity();
        try {
            shareEntity.coverUrl = studentPunchData.share_logo;
            shareEntity.title = studentPunchData.share_title;
            shareEntity.text = studentPunchData.share_desc;
            shareEntity.url = studentPunchData.share_url;
            // The listener gets the raw punch data as well, so it can swap in share_title for the
            // FRIENDS channel.
            final ShareDialog shareDialog = new ShareDialog(mActivity, new FZCustomDubDetailFragment$5(this, shareEntity, studentPunchData));
            // Five items are offered in this order, and each has a matching branch in
            // FZCustomDubDetailFragment$5.onShare.
            shareDialog.addItem(ShareDialog.ShareItem.FRIENDS_2);
            shareDialog.addItem(ShareDialog.ShareItem.WECHAT_2);
            shareDialog.addItem(ShareDialog.ShareItem.QQ);
            shareDialog.addItem(ShareDialog.ShareItem.QZONE);
            shareDialog.addItem(ShareDialog.ShareItem.WEIBO2);
            shareDialog.show();
        } catch (Exception e) {

        }
    }
}
