/*
 * Adapts the base dubbing fragment's record button for the test flow. A record click locks the
 * list and feed clicks, releases the item's audio and starts recording through the presenter. It
 * then plays the start sound and sends a click-tracking event. currentItemVH, set here, is the
 * holder that startProgress later advances.
 */
package com.fz.childmodule.dubbing.dub.test;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.dub.DubbingContract;
import com.fz.childmodule.dubbing.dub.DubbingFragment;
import com.fz.childmodule.dubbing.dub.view.DubbingItemVH;
import com.fz.childmodule.login.service.User;

import java.util.HashMap;

public class DubbingTestFragment extends DubbingFragment {
    @Override
    public void onRecordClick(int position, final DubbingItemVH itemVH) {
        setFeedClickEnabled(false);
        // Audio is released before recording starts so the item's playback stops first.
        itemVH.releaseAudio();

        // Stored so startProgress advances the bar of the item being recorded.
        currentItemVH = itemVH;
        ((DubbingContract.Presenter) mPresenter).startRecording(position);

        if (currentItemVH != null) {
            mLvDubbing.setEnabled(false);
            currentItemVH.setPlayButtonVisible(false);
            soundPool.play(beginSoundId, 1, 1, 0, 0, 1);
        }
        // Tracking sits in a try block with an empty catch, so a missing course detail or user
        // cannot interrupt recording.
        try {
            CourseDetail courseDetail = ((DubbingContract.Presenter) mPresenter).getCourseDetail();
            HashMap<String, Object> map = new HashMap<>();
            map.put("course_id", courseDetail.id);
            map.put("course_title", courseDetail.title);
            map.put("click_location", "录音");

            User user = DubProviderManager.getInstance().mLoginProvider.getUser();
            // VIP is tested before SVIP, so a user for whom both are true is reported as VIP.
            if (user.isVip()) {
                map.put("user_vip_type", "VIP");
            } else if (user.isSVip()) {
                map.put("user_vip_type", "SVIP");
            } else {
                map.put("user_vip_type", "非会员");
            }
            DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_click", map);
        } catch (Exception e) {
        }
    }

    @Override
    public void startProgress() {
        if (currentItemVH != null) {
            currentItemVH.startProgress();
        }
    }
}
