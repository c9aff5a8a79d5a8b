/*
 * Binds the views of the call screen's top bar and switches them between call states. findViews
 * must run first, after the activity's layout is set, because setMode and setCoverCourseVisible
 * use the fields it fills and those fields are null until then. setMode changes the visibility,
 * background and enabled state of the bar's views for each MODE. Each mode touches only some
 * views, so what the bar shows depends on the previous mode as well.
 */
package com.fz.childmodule.justalk.mtc;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.childmodule.justalk.R;

public class CallTopLayControl {
    public RelativeLayout callTopLay;
    public TextView remainTime;
    public ImageView coverCourseIcon;
    public ImageView switchCameraBtn;
    public ImageView courseBtn;
    public Chronometer callingTitleTime;
    public RelativeLayout videoStateLayout;
    public TextView videoTime;
    public ImageView videoSignal;
    public TextView videoCourseTitle;
    public TextView peerNickname;
    public TextView endCallTitle;
    private Activity activity;

    /**
     * Uses GONE rather than INVISIBLE, so the icon takes no space when hidden; setMode never
     * changes it.
     */
    public void setCoverCourseVisible(boolean visible) {
        coverCourseIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static enum MODE {
        CALLING_AUDIO,
        CALLING_VIDEO,
        ON_CALL_VIDEO,
        ON_CALL_AUDIO,
        ENDING,
    }

    public CallTopLayControl(Activity activity) {
        this.activity = activity;
    }

    /**
     * Every child is looked up inside callTopLay, so the activity's layout must contain
     * R.id.call_top_lay, or the next line throws a NullPointerException.
     */
    public void findViews() {
        callTopLay = activity.findViewById(R.id.call_top_lay);
        callTopLay.setBackgroundColor(Color.TRANSPARENT);
        remainTime = callTopLay.findViewById(R.id.call_remain_time);

        switchCameraBtn = callTopLay.findViewById(R.id.call_switch_camera_btn);
        courseBtn = callTopLay.findViewById(R.id.course_btn);
        coverCourseIcon = callTopLay.findViewById(R.id.icon_cover_course);
        callingTitleTime = callTopLay.findViewById(R.id.calling_title_with_time);
        videoStateLayout = callTopLay.findViewById(R.id.on_call_video_state_layout);
        videoTime = callTopLay.findViewById(R.id.on_call_video_time);
        videoSignal = callTopLay.findViewById(R.id.on_call_video_signal);

        peerNickname = callTopLay.findViewById(R.id.on_call_video_peer_nickname);
        videoCourseTitle = callTopLay.findViewById(R.id.on_call_video_course_title);
        endCallTitle = callTopLay.findViewById(R.id.end_call_title);
    }

    /**
     * Only CALLING_AUDIO and ENDING make the bar itself visible; the other modes keep whatever
     * visibility it already had.
     */
    public void setMode(MODE mode) {
        switch (mode) {
            case CALLING_AUDIO:
                callTopLay.setVisibility(View.VISIBLE);
                callTopLay.setBackgroundColor(Color.TRANSPARENT);
                callingTitleTime.setVisibility(View.VISIBLE);
                switchCameraBtn.setVisibility(View.VISIBLE);
                switchCameraBtn.setEnabled(false);
                courseBtn.setVisibility(View.GONE);
                // No mode in this class shows remainTime or courseBtn again after this hides them.
                remainTime.setVisibility(View.GONE);
                videoStateLayout.setVisibility(View.GONE);
                videoCourseTitle.setVisibility(View.GONE);
                peerNickname.setVisibility(View.GONE);
                endCallTitle.setVisibility(View.GONE);
                break;
            case CALLING_VIDEO:
                // Changes only the background and the camera button, so after CALLING_AUDIO the
                // calling title stays visible.
                callTopLay.setBackgroundColor(Color.TRANSPARENT);
                switchCameraBtn.setEnabled(true);
                break;
            case ON_CALL_AUDIO:
                callTopLay.setBackgroundColor(Color.TRANSPARENT);
                callingTitleTime.setVisibility(View.GONE);
                videoStateLayout.setVisibility(View.GONE);
                videoCourseTitle.setVisibility(View.GONE);
                peerNickname.setVisibility(View.GONE);
                endCallTitle.setVisibility(View.GONE);
                switchCameraBtn.setEnabled(false);
                break;
            case ON_CALL_VIDEO:
                callingTitleTime.setVisibility(View.GONE);
                // The only mode that puts a drawable background behind the bar; the others reset
                // it to transparent.
                callTopLay.setBackgroundResource(R.drawable.module_justalk_shape_half_to_translate);
                videoStateLayout.setVisibility(View.VISIBLE);
                videoCourseTitle.setVisibility(View.VISIBLE);
                peerNickname.setVisibility(View.VISIBLE);
                endCallTitle.setVisibility(View.GONE);
                switchCameraBtn.setEnabled(true);
                break;
            case ENDING:
                callTopLay.setVisibility(View.VISIBLE);
                callTopLay.setBackgroundColor(Color.TRANSPARENT);
                endCallTitle.setVisibility(View.VISIBLE);
                callingTitleTime.setVisibility(View.GONE);
                videoStateLayout.setVisibility(View.GONE);
                videoCourseTitle.setVisibility(View.GONE);
                peerNickname.setVisibility(View.GONE);
                // The course button is disabled but not hidden, so it keeps the visibility set by
                // the earlier mode.
                courseBtn.setEnabled(false);
                switchCameraBtn.setEnabled(false);
                break;
        }
    }
}
