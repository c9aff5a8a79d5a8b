/*
 * Adds a scaled-down watermark overlay to a video. Once the layout is inflated, it looks up its
 * child views by id and shrinks itself to 60%. After that, setWaterInfo fills in either a default
 * title or a user's name and avatar, and show/hide toggle visibility, with show playing an entry
 * animation. The public view fields stay null until inflation finishes, so setWaterInfo must run
 * after that.
 */
package com.fz.lib.media.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.lib.media.FZMediaSDK;
import com.fz.lib.media.R;

public class FZVideoWaterMarkView extends RelativeLayout {
    /**
     * Public so callers can reach the child views directly; they are assigned only in initViews.
     */
    public ImageView avatarView;
    public ImageView titleIcon;
    public TextView userNameView;
    public TextView defaultNameView;
    public LinearLayout infoLayout;

    public FZVideoWaterMarkView(Context context) {
        super(context);
    }

    public FZVideoWaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZVideoWaterMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public FZVideoWaterMarkView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        // Scale is applied around the default pivot (the view's centre), so a 200px-wide layout
        // draws 120px wide while keeping its layout size.
        scaleDown();
    }

    private void initViews() {
        avatarView = findViewById(R.id.imgWaterMarkAvatar);
        titleIcon = findViewById(R.id.imgWaterMarkTitle);
        TextView textWaterMarkNameTip = findViewById(R.id.textWaterMarkNameTip);
        View viewWatermarkPoint = findViewById(R.id.viewWatermarkPoint);
        userNameView = findViewById(R.id.textWaterMarkName);
        infoLayout = findViewById(R.id.layoutWaterMarkInfo);
        defaultNameView = findViewById(R.id.textWaterMarkDefaultName);
    }

    public void scaleDown() {
        setScaleX(0.6f);
        setScaleY(0.6f);
    }

    public void show() {
        // Stops any running animation first so a repeated show restarts the entry animation from
        // its beginning.
        clearAnimation();
        setVisibility(VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fz_lib_media_watermark_in);
        startAnimation(animation);

    }

    public void hide() {
        // Clearing before GONE stops a still-running entry animation from continuing on a hidden
        // view.
        clearAnimation();
        setVisibility(GONE);
    }

    public void setWaterInfo(FZVideoWaterMarkInfo info) {
        // A null info leaves every child view as it was.
        if (info != null) {
            // Ids of 0 or less are treated as absent, so the title icon keeps whatever image it
            // already had.
            if (info.defTitlResId > 0) {
                titleIcon.setImageResource(info.defTitlResId);
            }
            // A null or empty user name selects the default mode, in which an empty title or a
            // missing icon id leaves the previous text or image in place.
            if (TextUtils.isEmpty(info.userName)) {
                defaultNameView.setVisibility(VISIBLE);
                infoLayout.setVisibility(GONE);
                if (!TextUtils.isEmpty(info.title)) {
                    defaultNameView.setText(info.title);
                }
                if (info.defIconResId > 0) {
                    avatarView.setImageResource(info.defIconResId);
                }
            } else {
                defaultNameView.setVisibility(GONE);
                infoLayout.setVisibility(VISIBLE);
                userNameView.setText(info.userName);
                // The avatar URL or path is loaded through the SDK, with the bundled default logo
                // as its fallback drawable.
                FZMediaSDK.getInstance().loadImage(this, avatarView, info.avatar, true, 0, R.drawable.fz_lib_media_watermark_default_logo);
            }
        }
    }
}
