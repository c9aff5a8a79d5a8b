/*
 * Shows a guess-you-like album list whose title and fragment both take the value of getJumpFrom,
 * while createJump stores a caller's source label under the key_jump_from extra. onCreate also
 * shows a title-bar add button that opens the album chooser with the presenter's current data list
 * and, when an album is picked, passes its id to presenter.addFavoriteAlbum. The presenter is
 * created last in onCreate and kept in the presenter field, which the click handler reads when
 * tapped.
 */
package com.fz.childmodule.studypark.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mclass.service.IChooseVideoCallback;
import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.persenter.FZGuessAlbumAPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;

/**
 * Desc: 猜你喜欢专辑列表
 */

public class GuessAlbumActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned at the end of onCreate; the click handler reads it only on a tap, which comes after
     * onCreate has returned, so it is set by then.
     */
    public FZGuessAlbumAPresenter presenter;

    public static Intent createJump(Context context, String jumpFrom) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, jumpFrom}, null, changeQuickRedirect, true, 24773, new Class[]{Context.class, String.class}, Intent.class);
        if (proxy.isSupported) {
                return (Intent) proxy.result;
        }
        return new Intent(context, GuessAlbumActivity.class)
                .putExtra("key_jump_from", jumpFrom);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24776, new Class[0], Fragment.class);
        if (proxy.isSupported) {
                return (Fragment) proxy.result;
        }
        // getJumpFrom's value is used both here and as the title in onCreate.
        return GuessAlbumFragment.newInstance(getJumpFrom(), "");
    }

    @Override
    
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24774, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText(getJumpFrom());
        mImgTitleRight.setVisibility(View.VISIBLE);
        mImgTitleRight.setBackgroundResource(R.drawable.module_studypark_icon_add_green);
        mImgTitleRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Even when a patch takes over, the click is still reported to
                // SensorsDataAutoTrackHelper, so both return paths of this handler report it.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24777, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The chooser receives presenter.mDataList as it is at tap time; the callback
                // passes only the chosen zyId on to addFavoriteAlbum.
                StudyProviderManager.getInstance().mClassServiceProvider.startChooseAlbum(mActivity, presenter.mDataList, new IChooseVideoCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onVideosChosen(List<? extends FZICourseVideo> videos, String zyId) {
                        if (PatchProxy.proxy(new Object[]{videos, zyId}, this, changeQuickRedirect, false, 24778, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        presenter.addFavoriteAlbum(zyId);
                    }
                });
                // Tracking failures are swallowed by the empty catch so the click report below
                // still runs.
                try {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("click_location", "添加视频");
                    StudyProviderManager.getInstance().mITrackProvider.track("like_click", param);
                }
                catch (Exception e) {
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The cast needs mFragment to be a GuessAlbumFragment, which createFragment returns; the
        // presenter also gets a new ParkNetApi and the current user's uid.
        presenter = new FZGuessAlbumAPresenter((GuessAlbumFragment) mFragment, new ParkNetApi(), StudyProviderManager.getInstance().getUser().uid);
    }
}
