/*
 * Landscape variant of the poem "more" screen: the video list becomes a four-column grid of
 * landscape course cells. A tap opens the landscape album page or the landscape course page,
 * depending on whether the video is an album, and then the click is tracked. The adapter is stored
 * in the inherited videoAdapter field, while the clicked item is read by position from the
 * inherited videos list. createIntent carries the theme id under "themeId".
 */
package com.fz.module.main.landui.landpoem;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.util.CommonHelper;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.landhomepages.vh.LandHomeVideo8VH;
import com.fz.module.main.ui.poem.HomePoemMoreActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class LandHomePoemMoreActivity extends HomePoemMoreActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void setupLayoutManager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33774, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Four cells per row on the inherited video list.
        GridLayoutManager layoutManager = new GridLayoutManager(this.activity, 4);
        this.binding.videoList.setLayoutManager(layoutManager);
    }

    @Override
    public CommonRecyclerAdapter<FZICourseVideo> createVideoAdapter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33775, new Class[0], CommonRecyclerAdapter.class);
        if (proxy.isSupported) {
            return (CommonRecyclerAdapter) proxy.result;
        }
        (this.videoAdapter = new CommonRecyclerAdapter<FZICourseVideo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33777, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                return proxy2.isSupported ? (BaseViewHolder) proxy2.result : new LandHomeVideo8VH.HomeVideoSingleCourse8VH();
            }
        }).setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 33778, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Indexes the activity's videos list rather than the adapter, so both must hold
                // the same items in the same order for the tap to open the right video.
                FZICourseVideo video = (FZICourseVideo) LandHomePoemMoreActivity.this.videos.get(position);
                // Albums open the album page by id. Any other video opens the course page, with a
                // "key_jump_from" extra set to a fixed label.
                if (video.isAlbum()) {
                    LandHomePoemMoreActivity.this.activity.startActivity(ProviderManager.getInstance().mDubProvider.openLandAlbum(LandHomePoemMoreActivity.this.activity, video.getId()));
                } else {
                    LandHomePoemMoreActivity.this.activity.startActivity(ProviderManager.getInstance().mDubProvider.openLandCourse(LandHomePoemMoreActivity.this.activity, video.getId()).putExtra("key_jump_from", "诗词"));
                }
                // let the base class handle the clicked video unless a patch takes over
                if (!PatchProxy.proxy(new Object[]{LandHomePoemMoreActivity.this, video}, null, LandHomePoemMoreActivity.changeQuickRedirect, true, 33776, new Class[]{LandHomePoemMoreActivity.class, FZICourseVideo.class}, Void.TYPE).isSupported) {
                    // Runs after startActivity, whichever page was opened.
                    LandHomePoemMoreActivity.this.trackVideoClick(video);
                }
            }
        });
        return this.videoAdapter;
    }

    public static Intent createIntent(Context context, String id) {
        // Static method: the patch check passes null as the target and true as the static flag, as
        // LandHomeShowsActivity.createIntent does.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, id}, null, changeQuickRedirect, true, 33773, new Class[]{Context.class, String.class}, Intent.class);
        return proxy.isSupported ? (Intent) proxy.result : CommonHelper.createExtraIntent(context, LandHomePoemMoreActivity.class, "themeId", id);
    }
}
