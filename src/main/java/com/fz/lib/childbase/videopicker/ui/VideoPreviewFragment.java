/*
 * Shows a list of video file paths one page at a time. newInstance stores the paths and the start
 * index as arguments, onCreate builds a VideoPreviewPresenter from them, and onCreateView inflates
 * the layout and wires the pager to the adapter and the page listener. After that, one of the
 * delayed runnables starts the first video. All playback goes through playWithPosition, which
 * needs the page's holder in viewMap, a map it shares with the adapter. onPause and onDestroy
 * release the shared video manager.
 */
package com.fz.lib.childbase.videopicker.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.CommonHelper;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.R;
import com.fz.lib.childbase.videopicker.VideoPreviewVH;
import com.fz.lib.childbase.videopicker.VideoViewManager;
import com.fz.lib.childbase.videopicker.contract.VideoPreviewContract$Presenter;
import com.fz.lib.childbase.videopicker.contract.VideoPreviewContract$View;
import com.fz.lib.childbase.videopicker.presenter.VideoPreviewPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VideoPreviewFragment extends FZBaseFragment<VideoPreviewContract$Presenter> implements VideoPreviewContract$View {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;
    public ViewPager viewPager;

    /**
     * Maps a pager position to its page holder. instantiateItem adds entries and destroyItem
     * removes them, so only pages the pager currently holds are present.
     */
    public Map<Integer, VideoPreviewVH> viewMap = new HashMap<>();

    public PagerAdapter pagerAdapter;

    public static VideoPreviewFragment newInstance(ArrayList<String> list, int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list, Integer.valueOf(index)}, null, changeQuickRedirect, true,
                28731, new Class[]{ArrayList.class, int.class}, VideoPreviewFragment.class);
        if (result.isSupported) {
            return (VideoPreviewFragment) result.result;
        }
        Bundle bundle = new Bundle();
        // These keys must match the ones onCreate reads.
        bundle.putInt("key_index", index);
        bundle.putStringArrayList("key_list_1", list);
        VideoPreviewFragment fragment = new VideoPreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28732, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance; a missing index falls back to 0.
        ArrayList<String> paths = getArguments().getStringArrayList("key_list_1");
        int currentIndex = getArguments().getInt("key_index", 0);
        // The presenter is not kept here, but initViewPager reads mPresenter, so it must be set
        // before onCreateView runs.
        new VideoPreviewPresenter(this, paths, currentIndex);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect,
                false, 28733, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.lib_childbase_fragment_video_preview, container, false);

        titleView = (TextView) view.findViewById(R.id.mTvTitle);
        viewPager = (ViewPager) view.findViewById(R.id.mViewPager);

        // Needs viewPager to be found above and the presenter to exist already.
        initViewPager();

        return view;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28735, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        VideoViewManager.getInstance().releaseAndStopVideo();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28734, new Class[0], void.class).isSupported) {
            return;
        }
        super.onPause();
        VideoViewManager.getInstance().releaseVideo();
    }

    private void initViewPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28736, new Class[0], void.class).isSupported) {
            return;
        }
        pagerAdapter = new VideoPreviewFragment$1(this);

        viewPager.addOnPageChangeListener(new VideoPreviewFragment$2(this));
        viewPager.setAdapter(pagerAdapter);

        // For example, index 0 plays page 0 directly, while index 2 moves the pager to page 2 and
        // the listener plays it there; both paths wait 300 ms after posting.
        if (mPresenter.getCurrentIndex() == 0) {
            viewPager.postDelayed(new VideoPreviewFragment$3(this), 300);
        } else {
            viewPager.postDelayed(new VideoPreviewFragment$4(this), 300);
        }
    }

    private void playWithPosition(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 28737,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        CommonHelper.logInfoInt("playWithPosition .. position == ", position, TAG);

        // If no holder is cached, no video starts, but the title below is still updated.
        VideoPreviewVH vh = viewMap.get(position);
        if (vh != null) {
            VideoViewManager.getInstance()
                    .initVideo(mActivity, vh.frameLayout, (String) mPresenter.getSelectedPaths().get(position));

            vh.coverImage.setVisibility(View.GONE);
        }
        // The title shows a one-based position: position 2 with 5 paths gives 视频(3/5).
        titleView.setText(CommonHelper.newBuilderOf("视频(").append(position + 1).append("/").append(mPresenter.getSelectedPaths().size()).append(")").toString());
    }

    /**
     * Static way in for the listener and the runnables to reach the private playWithPosition; it
     * makes its own patch check first.
     */
    public static void accessPlayWithPosition(VideoPreviewFragment fragment, int position) {
        if (PatchProxy.proxy(new Object[]{fragment, Integer.valueOf(position)}, null, changeQuickRedirect, true, 28738,
                new Class[]{VideoPreviewFragment.class, int.class}, void.class).isSupported) {
            return;
        }
        fragment.playWithPosition(position);
    }

    /**
     * Accessor that lets the adapter use the fragment's TAG for logging.
     */
    public static String adapterLogTag(VideoPreviewFragment fragment) {
        return fragment.TAG;
    }

    /**
     * Accessor that lets the page listener use the fragment's TAG for logging.
     */
    public static String pageListenerLogTag(VideoPreviewFragment fragment) {
        return fragment.TAG;
    }

    /**
     * Gives the adapter the presenter, which it then casts to read the selected paths.
     */
    public static IBasePresenter presenterOf(VideoPreviewFragment fragment) {
        return fragment.mPresenter;
    }
}
