/*
 * Full-screen preview that plays a list of dub videos, one per ViewPager page. buildJump puts the
 * list under "key_list_1" and the start index under "key_index". onCreate injects the index
 * through ARouter, reads the list, and shows the title and an "n/total" counter. initViewPager
 * then attaches the pager adapter and page listener and posts a start task 300 ms later. Playback
 * runs through the shared VideoViewManager2 instance, which is released on pause and on destroy.
 */
package com.fz.childmodule.mine.dublist;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.data.javabean.DubShowBean;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.videopicker.VideoPreviewVH;
import com.fz.lib.childbase.videopicker.VideoViewManager2;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DubShowPreviewActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The start page is filled from "key_index" by the ARouter injection in onCreate, and it must
     * be a valid index into dubShowList.
     */
    @Autowired(name = "key_index")
    public int mDefaultIndex;
    public PagerAdapter pagerAdapter;
    /**
     * Maps each instantiated page position to its holder. The pager adapter and page listener
     * share it, and entries come and go as pages are created and destroyed.
     */
    public Map<Integer, VideoPreviewVH> mViewMap = new HashMap<>();

    public ViewPager mViewPager;
    public TextView mIndexTv;
    public ArrayList<DubShowBean> dubShowList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17292, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // Injection must come before the title and counter lines, which read mDefaultIndex.
        ARouter.getInstance().inject(this);
        FZSystemBarUtils.setStatusBarColor(this, getResources().getColor(R.color.black));
        FZSystemBarUtils.setStatusBarDarkFont(this);
        // The list must be present, because without it dubShowList is null and the title lookup
        // below throws.
        dubShowList = (ArrayList<DubShowBean>) getIntent().getSerializableExtra("key_list_1");
        setContentView(R.layout.module_mine_activity_dubshow_preview);
        ((ViewGroup)mTvTitle.getParent()).setBackgroundColor(Color.BLACK);

        mIndexTv = ((TextView) findViewById(R.id.mTvIndex));
        mViewPager = ((ViewPager) findViewById(R.id.mViewPager));

        mTvTitle.setText(dubShowList.get(mDefaultIndex).title);
        // The counter is 1-based, so index 2 of a five-item list shows "3/5".
        mIndexTv.setText(String.format("%s/%s", (mDefaultIndex + 1), dubShowList.size()));

        mTvTitle.setTextColor(Color.WHITE);
        mImgTitleLeft.setColorFilter(Color.WHITE);
        initViewPager();
    }

    private void initViewPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17295, new Class[0], void.class).isSupported) {
            return;
        }
        pagerAdapter = new DubShowPreviewActivity$1(this);

        mViewPager.addOnPageChangeListener(new DubShowPreviewActivity$2(this));

        mViewPager.setAdapter(pagerAdapter);

        // The 300 ms delay lets the pager instantiate its pages first, so the holder that
        // playWithPosition looks up is already in mViewMap.
        if (mDefaultIndex == 0) {
            mViewPager.postDelayed(new DubShowPreviewActivity$3(this), 300);
        } else {
            mViewPager.postDelayed(new DubShowPreviewActivity$4(this), 300);
        }
    }

    private void playWithPosition(final int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 17296,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        CommonHelper.logInfoInt("playWithPosition .. position == ", position, "DubShowPreviewActivity");
        // When no holder is cached for the position, nothing plays, but the title and counter
        // still update.
        VideoPreviewVH viewHolder = mViewMap.get(position);
        if (viewHolder != null) {
            // The player is placed in the holder's frame with this item's separate video and audio
            // URLs, and the cover image is hidden once playback is switched.
            VideoViewManager2.getInstance().switchPlayer(mActivity, viewHolder.frameLayout, dubShowList.get(position).videoUrl, dubShowList.get(position).audioUrl);
            viewHolder.coverImage.setVisibility(View.GONE);
        }

        mTvTitle.setText(dubShowList.get(position).title);
        mIndexTv.setText(String.format("%s/%s", (position + 1), dubShowList.size()));
    }

    /**
     * This static bridge lets the page listener and the delayed tasks reach the private method.
     */
    public static void playWithPosition(DubShowPreviewActivity activity, int position) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(position)}, null, changeQuickRedirect, true, 17297,
                new Class[]{DubShowPreviewActivity.class, int.class}, void.class).isSupported) {
            return;
        }
        activity.playWithPosition(position);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17294, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // The preview player of the shared manager is released when the activity is destroyed.
        VideoViewManager2.getInstance().releaseVideoPreview();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17293, new Class[0], void.class).isSupported) {
            return;
        }
        super.onPause();
        // The shared video view is released each time the activity pauses.
        VideoViewManager2.getInstance().releaseVideoView();
    }

    public static OriginJump buildJump(Context context, ArrayList<DubShowBean> dubShowList, int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, dubShowList, new Integer(index)}, null,
                changeQuickRedirect, true, 17291, new Class[]{Context.class, ArrayList.class, int.class},
                OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // These extra keys must match the ones read in onCreate and by the ARouter injector.
        return new OriginJump(context, DubShowPreviewActivity.class)
                .putSerializable("key_list_1", (Serializable) dubShowList)
                .putInt("key_index", index);
    }
}
