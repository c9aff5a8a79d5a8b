/*
 * List item holder for the clock-in course card. findView looks up the child views and builds a
 * fresh FZVideoView inside videoLayout. updateView then fills the title, cover, reminder switch
 * and clock-in button from a HomeSignCourse. The play icon starts playback in place, the
 * change-video text forwards to ClockPlayerVHListener, and the clock-in button starts the course
 * screen from the dub provider. The owner forwards onResume, onPause and onDestroy so the player
 * follows the screen's lifecycle, and findView must run before updateView because binding
 * dereferences videoView.
 */
package com.fz.module.main.clockIn.clockview;

import com.fz.module.main.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.lib.childbase.FZVideoViewUtils;
import com.fz.lib.media.video.DefinitionSelectPopupWindow;
import com.fz.lib.media.video.FZVideoDefinition;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.media.video.FZVideoViewListener;
import com.fz.lib.ui.view.SlipButton;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.data.bean.HomeSignCourse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ClockPlayerVH extends BaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView playIcon;
    public TextView changeVideoText;
    public TextView titleText;
    public TextView subTitleText;
    public TextView clockInText;
    public SlipButton remindSwitch;
    public ImageView arrowIcon;
    /**
     * Called on every change-video tap without a null check, so the constructor needs a non-null
     * listener.
     */
    public ClockPlayerVHListener listener;
    public FZVideoView videoView;
    public RelativeLayout videoLayout;
    /**
     * Fixed at construction; bindData reads it to choose between the done text with a gray
     * background and the open-sign text.
     */
    public boolean signed;

    public ClockPlayerVH(ClockPlayerVHListener listener,boolean signed) {
        this.listener = listener;
        this.signed = signed;
    }


    @Override
    public void findView(View parent) {
        if (!PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 32289, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.videoLayout = parent.findViewById(R.id.layout_video);
            this.playIcon = parent.findViewById(R.id.iv_play);
            this.changeVideoText = parent.findViewById(R.id.tv_changeVideo);
            this.titleText = parent.findViewById(R.id.tv_title);
            this.subTitleText = parent.findViewById(R.id.tv_sub_title);
            this.clockInText = parent.findViewById(R.id.tv_clock_in);
            this.remindSwitch = parent.findViewById(R.id.signRemindOnOff);
            this.arrowIcon = parent.findViewById(R.id.iv_arrow);
            // Runs each time views are found, so a new player replaces any earlier one held by
            // this holder.
            initVideoView();
        }
    }

    private void initVideoView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32297, new Class[0], Void.TYPE).isSupported) {
            // Releasing first always leaves videoView null, so the builder branch below runs on
            // every call from findView.
            releaseVideo();
            if (videoView == null) {
                FZVideoView.Builder builder = new FZVideoView.Builder();
                builder.fitsSystemWindows = true;
                builder.orientationSensorEnabled = false;
                builder.lockBack = false;
                builder.looping = false;
                builder.allowMobileDataPlay = false;
                builder.fullscreenEnabled = false;
                builder.screenType = 2;
                builder.useMediaSdkUrl = true;
                builder.definitionListener = new DefinitionSelectPopupWindow.DefinitionChangedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onDefinitionChanged(FZVideoDefinition newDef, String urlToSetParam) {
                    }
                };
                builder.videoListener = new FZVideoViewListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    public void onUrlChanged(String url) {
                        if (!PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 32303, new Class[]{String.class}, Void.TYPE).isSupported) {
                            // A new url shows the play icon again, until onPositionChanged reports
                            // 3.
                            ClockPlayerVH.this.playIcon.setVisibility(View.VISIBLE);
                        }
                    }

                    public void onPositionChanged(int position) {
                        if (!PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 32304, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                            // Only 3 hides the play icon; -1, 9 and every other value leave it
                            // unchanged, and case 3 falling into the shared break has no further
                            // effect.
                            switch(position) {
                                case 3:
                                    ClockPlayerVH.this.playIcon.setVisibility(View.GONE);
                                case -1:
                                case 9:
                                default:
                                    break;
                            }
                        }
                    }

                    public void onViewVisibilityChanged(View list, int visibility) {
                    }

                    public void onDurationChanged(int vg, int mCurrLoc) {
                    }
                };
                // mContext must already be set when findView runs, because the player is built
                // from it.
                videoView = builder.build(mContext);
                // Index 0 puts the player first among videoLayout's children, so any children
                // already in the layout draw above it.
                videoLayout.addView(videoView, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                FZVideoViewUtils.setupVideoView(videoView);
                videoView.getFZVideoActionView().setPlayCenterIcon(R.drawable.module_home_clock_in_play_trg);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getFZVideoActionView().playCenterView.getLayoutParams();
                // The centre play icon is resized to 30 dp square, converted to pixels for the
                // device density.
                layoutParams.width = FZUtils.dpToPx(mContext, 30);
                layoutParams.height = FZUtils.dpToPx(mContext, 30);
                videoView.getFZVideoActionView().playCenterView.setLayoutParams(layoutParams);
            }
        }
    }


    /**
     * Does nothing when there is no player, so both initVideoView and onDestroy can call it
     * without checking first.
     */
    private void releaseVideo() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32296, new Class[0], Void.TYPE).isSupported && videoView != null) {
            videoView.release();
            videoView.setVisibility(View.GONE);
            // After the view is removed and the field is nulled, initPlayer, onResume and onPause
            // skip their work until a new player is built.
            videoLayout.removeView(videoView);
            videoView = null;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_home_item_clock_in;
    }

    @Override
    public void updateView(Object item, int position) {
        if (!PatchProxy.proxy(new Object[]{item, position}, this, changeQuickRedirect, false, 32298, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The adapter must supply HomeSignCourse items; any other type fails here with a
            // ClassCastException.
            bindData((HomeSignCourse) item, position);
        }
    }

    private void bindData(final HomeSignCourse course, int position) {
        if (!PatchProxy.proxy(new Object[]{course, position}, this, changeQuickRedirect, false, 32290, new Class[]{HomeSignCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The switch shows the stored reminder preference on every bind, not a value carried
            // by the course.
            remindSwitch.setSelectState(ProviderManager.getInstance().mDubProvider.isSignRemindOpen());
            remindSwitch.setChangeListener(new SlipButton.OnSelectChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onSelectChanged(boolean lastState, View v) {
                    if (!PatchProxy.proxy(new Object[]{new Byte(lastState ? (byte) 1 : (byte) 0), v}, this, changeQuickRedirect, false, 32299, new Class[]{Boolean.TYPE, View.class}, Void.TYPE).isSupported) {
                        // Flips the stored preference from its own current value; lastState is not
                        // used.
                        ProviderManager.getInstance().mDubProvider.setSignRemindOpen(!ProviderManager.getInstance().mDubProvider.isSignRemindOpen());
                    }
                }
            });

            // Reset on every bind, because the play click and onPositionChanged hide it.
            playIcon.setVisibility(View.VISIBLE);
            titleText.setText(course.title);
            subTitleText.setText(course.sub_title);
            // Needs a non-null videoView, which is why findView has to run before updateView.
            videoView.getFZVideoActionView().showCover(course.pic);
            playIcon.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32300, new Class[]{View.class}, Void.TYPE).isSupported) {
                        if (videoView != null) {
                            playIcon.setVisibility(View.GONE);
                            // Plays course.video_srt with course.pic as the cover; initPlayer does
                            // the same for whatever url and cover its caller passes.
                            videoView.prepareAndLoad(course.video_srt, null, course.pic);
                        }

                    }
                    // Tracking runs after the proxy check in either case, so the click is recorded
                    // even when the body is redirected.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            changeVideoText.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32301, new Class[]{View.class}, Void.TYPE).isSupported) {
                        listener.onChangeVideo();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            if (signed) {
                // Signed holders get the done text on a gray background; unsigned ones keep the
                // layout's default background with the open-sign text.
                clockInText.setText(mContext.getString(R.string.m_main_btn_sign_in_done));
                clockInText.setBackgroundResource(R.drawable.m_main_corner20_gray_clockin);
            } else {
                clockInText.setText(mContext.getString(R.string.m_main_open_sign_suc_title));
            }
            clockInText.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32302, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // The button opens the course for course.id whether or not the day is
                        // signed already.
                        mContext.startActivity(ProviderManager.getInstance().mDubProvider.openCourse(mContext, course.id));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /** Loads the course video with its cover into the player, when the player exists. */
    public void initPlayer(String videoUrl, String cover) {
        if (videoView != null) {
            videoView.prepareAndLoad(videoUrl, null, cover);
        }
    }

    public void onResume() {
        if (videoView != null) {
            videoView.onResume();
        }
    }

    public void onPause() {
        if (videoView != null) {
            videoView.onPause();
        }
    }

    /**
     * After this runs, onResume, onPause and initPlayer do nothing until findView builds a new
     * player.
     */
    public void onDestroy() {
        releaseVideo();
    }

    /** Points the arrow down while the calendar shows the whole month, up while it shows a week. */
    public void rotateArrowForMonthBar(boolean isMonthView) {
        // Does nothing before findView has set arrowIcon.
        if (arrowIcon != null) {
            arrowIcon.setRotation(isMonthView ? 0 : 180);
        }
    }

    public interface ClockPlayerVHListener {

        void onChangeVideo();
    }

}
