/*
 * Sets up the poetry video page of the parent fragment as a four-column grid that uses a single
 * course view holder for every row, with white backgrounds and a placeholder view. Tapping an item
 * sends a "poetry_page_course" tracking event and then starts the course screen that the dub
 * provider returns. Every method first asks PatchProxy, through the static changeQuickRedirect,
 * whether a patch handles the call. If it does, the method returns the patch's result and skips
 * its own body.
 */
package com.fz.module.main.landhomepages.landhomepoem;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.homepages.homepoem.HomePoemFragment;
import com.fz.module.main.landhomepages.vh.LandHomeVideo8VH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

public class LandHomePoemFragment extends HomePoemFragment {
    /**
     * Hook that PatchProxy reads at the start of each method in this class. When a handler set
     * here reports a call as supported, that method returns the handler's result instead of
     * running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds a raw map with a fixed "nterbehavior" value of "点击" (click) plus the three given
     * course fields, and hands it to the track provider under the event name "poetry_page_course".
     */
    private void trackCourseClick(String commend_type, String course_id, String course_title) {
        if (PatchProxy.proxy(new Object[]{commend_type, course_id, course_title}, this, changeQuickRedirect, false, 33664, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap stringHashMap = new HashMap();
        stringHashMap.put("nterbehavior", "点击");
        stringHashMap.put("commend_type", commend_type);
        stringHashMap.put("course_id", course_id);
        stringHashMap.put("course_title", course_title);
        ProviderManager.getInstance().mTrackProvider.track("poetry_page_course", stringHashMap);
    }

    @Override
    public CommonRecyclerAdapter<FZICourseVideo> createVideoAdapter(List<FZICourseVideo> list) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 33663, new Class[]{List.class}, CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }
        // Assigns the parent's videoAdapter field as well as returning it, so other code can reach
        // the adapter through the field. The viewType argument is ignored, so every row gets the
        // same holder type.
        videoAdapter=new CommonRecyclerAdapter<FZICourseVideo>(list) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType) }, this, changeQuickRedirect, false, 33666, new Class[]{Integer.TYPE }, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new LandHomeVideo8VH.HomeVideoSingleCourse8VH();
            }
        };
        videoAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 33667, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Reads from the list passed to createVideoAdapter, not from the adapter, so
                // position must be a valid index into that list.
                FZICourseVideo item = list.get(position);
                // The recommendation type is always sent as an empty string from this page.
                trackCourseClick("", item.getId(), item.getTitle());
                // The provider returns an Intent for the course id. The "key_jump_from" extra,
                // "诗词" (poetry), tells the opened screen where the tap came from.
                mActivity.startActivity(ProviderManager.getInstance().mDubProvider.openLandCourse(mActivity, item.getId())
                        .putExtra("key_jump_from","诗词"));
            }
        });
        return videoAdapter;
    }

    @Override
    public void initVideoLayoutManager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33662, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Four columns and no SpanSizeLookup, so each item takes one cell and rows hold four
        // videos.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 4);
        videoList.setLayoutManager(layoutManager);
    }

    @Override
    public void initPlaceHolderView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33661, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both the outer background and the placeholder's root are set to white, so the area stays
        // the same colour when videoList shows the placeholder instead of items.
        bgLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        placeHolderView = new ChildPlaceHolderView(getContext());
        placeHolderView.rootView.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        videoList.setPlaceHolderView(placeHolderView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33660, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Adds nothing beyond the parent's setup; only the patch check comes first.
        super.onCreate(savedInstanceState);

    }

}
