/*
 * Binds an audio entry of an open-task review: it picks the source, shows its length, and plays it
 * on tap. isRemote, fixed at construction, decides whether the source is item.value or
 * item.mNativeUrl. FZAudioHelper2 then reports the duration asynchronously, and the holder writes
 * it as whole seconds. The tap listener reads the audioUrl field at click time, so it plays the
 * source of the most recent bind.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Describe: 点评-开放任务音频
 */

public class ReviewOpenTaskAudioVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ConstraintLayout playLayout;
    public TextView durationView;
    /**
     * Written by bindData and read by the click listener, which shares this field with the holder
     * instead of capturing a local copy.
     */
    public String audioUrl;
    /**
     * Set once per holder, so one adapter needs separate holders for remote and local items.
     */
    public boolean isRemote;//是否是远端url,否则为本地路径

    public ReviewOpenTaskAudioVH(boolean isRemote) {
        this.isRemote = isRemote;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16155, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16157, new Class[]{View.class}, Void.TYPE).isSupported) {
            playLayout = itemView.findViewById(R.id.mLayoutPlay);
            durationView = itemView.findViewById(R.id.mTvDuration);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_review_opentask_audio;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16158, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindData((OpenTaskPubItem) data, position);
    }

    private void bindData(OpenTaskPubItem item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 16156, new Class[]{OpenTaskPubItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isRemote) {
            audioUrl = item.value;
        } else {
            audioUrl = item.mNativeUrl;
        }
        // The text is set only when the helper calls back, so until then durationView keeps
        // whatever it showed before, possibly from an earlier bind.
        FZAudioHelper2.getInstance().getAudioDuration(audioUrl, new FZAudioHelper2.WeexDurationCallback() {

            @Override
            public void onDuration(long duration) {
                if (PatchProxy.proxy(new Object[]{new Long(duration)}, this, changeQuickRedirect, false, 16159, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The duration arrives in milliseconds and integer division truncates it. For
                // example, 65400 ms becomes 65 seconds before formatting.
                durationView.setText(Utils.formatSeconds((int) (duration / 1000)));
            }
        });
        // A new listener is set on each bind and replaces the previous one.
        playLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16160, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                FZAudioHelper2.getInstance().play(audioUrl);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

}
