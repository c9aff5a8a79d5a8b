/*
 * A dialog that collects feedback as typed text, a recorded voice clip, or both. The constructor
 * inflates the layout, wires the buttons, and hands FeedbackRecordView a listener along with
 * dubService and disposables. The record view's callbacks drive the record layout, the two icons
 * and the frame animation, and keep recordFilePath on the latest accepted take. Confirm needs text
 * or a recording and passes both on to OnDialogClickListener; clicks that get past validation end
 * in dismiss().
 */
package com.fz.childmodule.dubbing.dub.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.dub.DubService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class FZFreebackDialog extends Dialog implements View.OnClickListener {
    public View rootView;
    public ImageView closeView;
    public EditText contentEdit;
    public TextView cancelView;
    public TextView confirmView;
    public TextView recordTipView;
    public RelativeLayout recordLayout;
    public ImageView recordIcon;
    public ImageView recordIcon2;
    public AnimationDrawable recordAnimation;
    public OnDialogClickListener dialogClickListener;
    public FeedbackRecordView feedbackRecordView;
    public CompositeDisposable disposables;
    public  DubService          dubService;
    /**
     * True between startRecord and onRecordSuccess.
     */
    public  boolean             recording;
    /**
     * Stays null unless the last take ran over one second and was not discarded; confirm sends
     * whatever this holds.
     */
    public  String              recordFilePath;
    public  Context             context;

    public FZFreebackDialog(@NonNull Context context, CompositeDisposable disposables, DubService dubService) {
        super(context, R.style.lib_ui_simpleAlertDialog);
        this.disposables = disposables;
        this.dubService = dubService;
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.m_dub_freeback_dialog, null);
        closeView = rootView.findViewById(R.id.mImageClose);
        contentEdit = rootView.findViewById(R.id.mEtContent);
        cancelView = rootView.findViewById(R.id.mBtnCancel);
        confirmView = rootView.findViewById(R.id.mBtnConfirm);
        recordTipView = rootView.findViewById(R.id.tv_record_tip);
        recordLayout = rootView.findViewById(R.id.mRlRecord);
        recordIcon = rootView.findViewById(R.id.mIvRecord);
        recordIcon2 = rootView.findViewById(R.id.mIvRecord2);

        closeView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        setContentView(rootView);

        feedbackRecordView = rootView.findViewById(R.id.feedback_record_view);
        // The background must be set before getBackground, and the cast needs that drawable to be
        // an animation list.
        recordIcon.setBackgroundResource(R.drawable.m_dub_audio_recorder_drawable_list);
        recordAnimation = (AnimationDrawable) recordIcon.getBackground();
        feedbackRecordView.setFeedbackListener(new FeedbackRecordView.FeedbackRecordListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP) @Override
            public void onRecordSuccess(String filePath, int duration) {
                recording = false;
                // Only takes longer than 1000 ms are kept, and exactly 1000 counts as too short.
                // For example, an 800 ms take clears the path, shows the too-short tip and the
                // second icon, and the normal icon returns 500 ms later.
                if (duration > 1000) {
                    recordLayout.setVisibility(View.GONE);
                    recordIcon.setVisibility(View.VISIBLE);
                    recordIcon2.setVisibility(View.GONE);
                    recordAnimation.stop();
                    recordFilePath = filePath;
                } else {
                    recordFilePath = null;
                    recordLayout.setVisibility(View.VISIBLE);
                    recordIcon.setVisibility(View.GONE);
                    recordIcon2.setVisibility(View.VISIBLE);
                    recordTipView.setText(R.string.m_dub_time_short);
                    recordAnimation.stop();
                    // The delay runs on io, and the views are changed back on the main thread.
                    Observable.just(1).delay(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override public void accept(Integer integer) throws Exception {
                                recordLayout.setVisibility(View.GONE);
                                recordIcon.setVisibility(View.VISIBLE);
                                recordIcon2.setVisibility(View.GONE);
                            }
                        });
                }
            }

            @Override public void startRecord() {
                recording = true;
                recordLayout.setVisibility(View.VISIBLE);
                recordIcon.setVisibility(View.GONE);
                recordIcon2.setVisibility(View.GONE);
                recordAnimation.start();
            }

            @Override public void stopPlaying() {
                // The take was discarded, so there is no recording to send any more.
                recordFilePath = null;
            }

            @Override public void onRecordCancel(boolean inCancelView, int duration, int audioDuration) {
                // seconds left of the 60 s recording limit
                int s = (60000 - audioDuration) / 1000;
                if (s <= 10) {
                    recordTipView.setText(getContext().getString(R.string.m_dub_d_second, s));
                } else {
                    recordTipView.setText(inCancelView ? R.string.m_dub_release_cancel_send : R.string.m_dub_up_cancel_send);
                }
            }
        }, dubService, disposables);

    }

    @Override public void onClick(View v) {
        // The close view matches neither branch and only dismisses. With no listener set, cancel
        // and confirm also just dismiss, and confirm skips validation.
        if (v == cancelView && dialogClickListener != null) {
            dialogClickListener.onCancelClick(v);
        } else if (v == confirmView && dialogClickListener != null) {
            // An empty text together with no recording shows a toast, and the early return keeps
            // the dialog open.
            if (TextUtils.isEmpty(contentEdit.getText().toString()) && TextUtils.isEmpty(recordFilePath)) {
                Toast.makeText(context, "请输入有效的信息", Toast.LENGTH_SHORT).show();
                return;
            }
            // Content may be empty when only a recording exists, and filePath may be null when
            // only text exists.
            dialogClickListener.onConfirmClick(v, contentEdit.getText().toString(), recordFilePath);
        }
        dismiss();
    }

    @Override public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        // The record view is destroyed right at this call, when the listener is set, not when the
        // dialog is later dismissed.
        feedbackRecordView.destory();
    }

    public interface OnDialogClickListener {
        void onCancelClick(View view);

        void onConfirmClick(View v, String content, String filePath);
    }
}
