/*
 * Builds the editing screen. onCreateView inflates the layout and binds its views into public
 * fields. It also wires up the hold-to-record listener and the list adapter, and both of these
 * read and write those fields directly. The work item list comes from the presenter's
 * getWorkItems, so a presenter must be set before the view is created. A tap on done starts a save
 * behind a progress indicator, and a tap on switch flips every item's ori_audio value. Presenter
 * callbacks arrive through showWorkItems, showToast and openPublish; the first two are posted to
 * the UI thread.
 */
package com.fz.childmodule.mclass.newClass.pages.editCustomDubWork;

import com.fz.childmodule.mclass.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.fz.childmodule.mclass.widget.WaveformViewGreen;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZEditCustomDubFragment extends FZBaseFragment<FZEditCustomDubContract.Presenter> implements FZEditCustomDubContract.View, View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built in initUI; the playback callbacks and showWorkItems all refresh the list through it.
     */
    public CommonRecyclerAdapter adapter;

    public ImageView recorderImage;
    public ImageView recordStatusImage;
    public LinearLayout doneLayout;
    public LinearLayout switchLayout;
    public TextView switchText;
    public LinearLayout emptyLayout;
    /**
     * Visible only during a recording; the touch listener uses it as its active-recording flag.
     */
    public LinearLayout recordStatusLayout;
    public TextView countdownText;
    public SwipeRefreshRecyclerView recyclerView;
    /**
     * Starts true; every tap on switchLayout flips it and rewrites each item's ori_audio to match.
     */
    public boolean isOriginalAudio = true;
    public AnimationDrawable recordAnimation;
    /**
     * Non-null only while a recording timer runs; the touch listener sets it and clears it on
     * timeout or release.
     */
    public CountDownTimer countDownTimer;

    public static FZEditCustomDubFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9914, new Class[0], FZEditCustomDubFragment.class);
        if (result.isSupported) {
            return (FZEditCustomDubFragment) result.result;
        }
        FZEditCustomDubFragment fragment = new FZEditCustomDubFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 9915, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.child_class_activity_publish_custom_dub, container, false);
        initUI(view);
        return view;
    }

    void initUI(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9916, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        recyclerView = (SwipeRefreshRecyclerView) view.findViewById(R.id.mSwipeView);
        recorderImage = (ImageView)view.findViewById(R.id.img_recorder);
        switchLayout = (LinearLayout)view.findViewById(R.id.linear_switch);
        doneLayout = (LinearLayout)view.findViewById(R.id.linear_done);
        switchText = (TextView)view.findViewById(R.id.text_switch);
        emptyLayout = (LinearLayout)view.findViewById(R.id.linear_empty);
        recordStatusLayout = (LinearLayout)view.findViewById(R.id.linear_record_status);
        recordStatusImage = (ImageView)view.findViewById(R.id.img_record_status);
        countdownText = (TextView)view.findViewById(R.id.text_record_60_s);
        WaveformViewGreen waveformViewGreen = (WaveformViewGreen)view.findViewById(R.id.view_wave);
        // The cast needs the image's background in the layout to be an AnimationDrawable, or
        // initUI throws ClassCastException.
        recordAnimation = (AnimationDrawable)recordStatusImage.getBackground();

        recordStatusLayout.setVisibility(View.GONE);
        switchLayout.setOnClickListener(this);
        doneLayout.setOnClickListener(this);
        recyclerView.setRefreshEnable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        recorderImage.setOnTouchListener(new FZEditCustomDubFragment$1(this));

        // Reading getWorkItems here needs mPresenter to be set already, or this line throws
        // NullPointerException; the activity sets it in onCreate.
        adapter = new FZEditCustomDubFragment$2(this, ((FZEditCustomDubContract.Presenter) mPresenter).getWorkItems());
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 9922, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK)
        {
            if(requestCode == 13)
            {
                ((FZEditCustomDubContract.Presenter)mPresenter).getWorkItems();
            }
        }
    }

    @Override
    public void showWorkItems(final List<FZCustomDubWorkItem> workItems) {
        if (PatchProxy.proxy(new Object[]{workItems}, this, changeQuickRedirect, false, 9920, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Posted to the UI thread so the presenter can call this from any thread. The empty
        // placeholder shows only when the presenter's list has zero items.
        getActivity().runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9932, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                adapter.notifyDataSetChanged();
                emptyLayout.setVisibility((((FZEditCustomDubContract.Presenter)mPresenter).getWorkItems().size() != 0) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void showToast(final String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 9919, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Also posted to the UI thread, so presenter callbacks from other threads can show a
        // toast.
        getActivity().runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9931, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ToastUtils.show((CharSequence) message);
            }
        });
    }

    @Override
    public void openPublish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9917, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Hides the progress indicator shown when done was tapped, then opens the publish screen
        // with the current work items.
        hideProgress();
        FZPublishCustomDubActivity.createIntent(mActivity, "", ((FZEditCustomDubContract.Presenter) mPresenter).getWorkItems()).jump();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9921, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Tracking still runs when the click is redirected, matching the tracking call at the
            // end of the normal path.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == doneLayout) {
            // The progress indicator stays up until openPublish hides it again.
            showProgress();
            ((FZEditCustomDubContract.Presenter)mPresenter).saveDub(0, 3);
        }
        else if (v == switchLayout) {
            // From the default of true, the first tap sets false, writes "2" into each item's
            // ori_audio and labels the button 换录音. The next tap restores "1" and the label 换标准音.
            isOriginalAudio=!isOriginalAudio;
            List<FZCustomDubWorkItem> items = ((FZEditCustomDubContract.Presenter)mPresenter).getWorkItems();
            for (FZCustomDubWorkItem item : items) {
                item.ori_audio = isOriginalAudio ? "1" : "2";
            }
            switchText.setText(isOriginalAudio ? "换标准音" : "换录音");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
