/*
 * Screen showing one theme's natures in a vertical list above a two-column grid of course and
 * album videos. onCreate binds the layout, gets HomePoemMoreViewModel and stores the themeId extra
 * on it. It registers LiveData observers that feed natures and contents into the adapters and
 * toggle the list from loadState, then builds the views and starts the first load. The video
 * adapter's items are mirrored in the videos list, which item clicks index into. Clicks open an
 * album or course screen, and both clicks and the exposures reported by the expose listener send a
 * tracking event that includes the theme title.
 */
package com.fz.module.main.ui.poem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.CommonHelper;

import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.HomePoemWrapper;
import com.fz.module.main.databinding.ModuleMainHomePoemMoreBinding;
import com.fz.module.main.homepages.vh.HomeVideoSingleExposeVH;
import com.fz.module.main.ui.poem.bean.ThemeNatureEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomePoemMoreActivity extends BaseActivity implements View.OnClickListener {
    public ModuleMainHomePoemMoreBinding binding;
    public HomePoemMoreViewModel viewModel;
    public Activity activity;

    public static ChangeQuickRedirect changeQuickRedirect;
    public HashMap<String, String> stringParams = new HashMap<>();
    public String themeId = "";

    public CommonRecyclerAdapter<HomePoemWrapper.Nature> natureAdapter;
    public CommonRecyclerAdapter<FZICourseVideo> videoAdapter;
    /**
     * Copy of the latest contents posted to the grid, kept so the click handler can map a position
     * to its video.
     */
    public List<FZICourseVideo> videos = new ArrayList<>();
    public ChildPlaceHolderView placeHolderView;
    public OnItemExposeListener itemExposeListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A patch redirect that reports isSupported replaces the whole creation, including
        // super.onCreate.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34183, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;
        super.onCreate(savedInstanceState);
        binding = ModuleMainHomePoemMoreBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.setClickListener(this);
        activity = this;
        // ViewModelProvider returns the same view model for this activity across configuration
        // changes, so loaded data outlives a rotation.
        viewModel = new ViewModelProvider(this).get(HomePoemMoreViewModel.class);
        // Reads the extra that createIntent stores under the same key, and gives null if the
        // screen was started without it.
        viewModel.themeId = getIntent().getStringExtra("themeId");
        FZSystemBarUtils.setStatusBarColor(this, Color.WHITE, 0.0f);
        FZSystemBarUtils.setStatusBarDarkFont(this);

        // LiveData delivers values to a lifecycle observer only once the activity is started, so
        // the adapters created later in setupView exist by the first callback.
        viewModel.natures.observe(this, natures -> {
            if (PatchProxy.proxy(new Object[]{natures}, this, changeQuickRedirect, false, 34192, new Class[]{List.class}, Void.TYPE).isSupported)
                return;
            if (natures != null) {
                natureAdapter.setDatas(natures);
                // The header title is taken from the view model's theme whenever a non-null
                // natures list arrives.
                binding.titleView.setText(viewModel.theme.title);
            }
        });
        viewModel.contents.observe(this, contents -> {
            if (PatchProxy.proxy(new Object[]{contents}, this, changeQuickRedirect, false, 34191, new Class[]{List.class}, Void.TYPE).isSupported)
                return;
            if (contents != null) {
                videoAdapter.setDatas(contents);
                // Clearing before adding keeps videos identical to what the adapter shows, so a
                // click position maps to the same item.
                videos.clear();
                videos.addAll(contents);
            }
        });

        // Adapters and the refresh listener have to be in place before the first load is started
        // on the next line.
        setupView();
        viewModel.loadThemeContent();

        viewModel.loadState.observe(this, state -> {
            if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 34190, new Class[]{Integer.class}, Void.TYPE).isSupported)
                return;
            FZLogger.error("aaa","listStatus--->" + state);
            // A state of 1 shows the list, and every other state value calls showList with false.
            if (state == 1) {
                binding.videoList.showList(true);
            } else {
                binding.videoList.showList(false);
            }

        });
    }

    private void setupView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34184, new Class[0], Void.TYPE).isSupported)
            return;
        natureAdapter = new HomePoemMoreActivity$1(this);
        binding.natureList.setAdapter(natureAdapter);
        binding.natureList.setLayoutManager(new LinearLayoutManager(activity));

        // createVideoAdapter assigns the videoAdapter field itself, so its return value is not
        // needed here, and it must run before the adapter is attached below.
        createVideoAdapter();

        binding.videoList.setAdapter(videoAdapter);
        setupLayoutManager();
        binding.videoList.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(activity, R.color.white));
        placeHolderView = new ChildPlaceHolderView(activity);
        binding.videoList.setPlaceHolderView(placeHolderView);
        // The more view holder gets a fixed label and an empty second text.
        binding.videoList.setMoreViewHolder(new VerticalMoreViewHolder("一刷到底，不如一学到底", ""));
        binding.videoList.setRefreshListener(new HomePoemMoreActivity$2(this));

        // Created after the video adapter, which is fine because the adapter's holders read this
        // field only when they are built.
        itemExposeListener = new HomePoemMoreActivity$3(this);

        binding.videoList.setItemExposeListener(itemExposeListener);
    }
    /**
     * Builds the grid adapter, stores it in videoAdapter and returns it. A patch redirect can
     * return another adapter instead, and in that case the field is left unchanged.
     */
    public CommonRecyclerAdapter<FZICourseVideo> createVideoAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34185, new Class[0], CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }
        videoAdapter = new CommonRecyclerAdapter<FZICourseVideo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 34200, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported)
                    return (BaseViewHolder) result.result;
                // itemExposeListener is read as each holder is created, after setupView has set
                // it, so every holder reports to the same listener.
                return new HomeVideoSingleExposeVH(itemExposeListener);
            }
        };
        videoAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 34201, new Class[]{View.class, int.class}, Void.TYPE).isSupported)
                    return;
                // The adapter position indexes the mirrored videos list, so this depends on videos
                // matching the adapter's data.
                FZICourseVideo video = videos.get(position);
                final Intent intent;
                // Albums open through openAlbum. Other videos open through openCourse and also
                // carry a key_jump_from extra with a fixed source label.
                if (video.isAlbum()) {
                    intent =  ProviderManager.getInstance().mDubProvider.openAlbum(activity, video.getId());
                    activity.startActivity(intent);
                } else {
                    intent = ProviderManager.getInstance().mDubProvider.openCourse(activity, video.getId());
                    intent.putExtra("key_jump_from", "诗词");
                    activity.startActivity(intent);
                }
                // The click event is sent after the new screen is started, for albums and courses
                // alike.
                trackVideoClick(video);

            }
        });
        return videoAdapter;
    }

    public void setupLayoutManager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34186, new Class[0], Void.TYPE).isSupported)
            return;
        // Two columns, and each video takes one span because no span size lookup is set.
        GridLayoutManager layoutManager = new GridLayoutManager(activity,2);
        binding.videoList.setLayoutManager(layoutManager);

    }
    /**
     * Builds the impression payload: album_id for albums or video_id otherwise, the title, a fixed
     * page label and, when the view model has a theme, its title as page_title.
     */
    void trackVideoExposure(final FZICourseVideo video) {
        if (PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 34187, new Class[]{FZICourseVideo.class}, Void.TYPE).isSupported)
            return;
        HashMap<String, Object> map = new HashMap<>();
        if (video.isAlbum()) {
            map.put("album_id", video.getId());
        } else {
            map.put("video_id", video.getId());
        }
        map.put("title", video.getTitle());
        map.put("page", "主题视频");
        // A null theme leaves page_title out of the map.
        final ThemeNatureEntity theme = viewModel.theme;
        if (theme != null) {
            map.put("page_title", theme.title);
        }

        ProviderManager.getInstance().mTrackProvider.track("app_video_impression", map);
    }

    /**
     * Builds the same payload as trackVideoExposure and sends it under the click event name
     * instead.
     */
    public void trackVideoClick(final FZICourseVideo video) {
        if (PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 34188, new Class[]{FZICourseVideo.class}, Void.TYPE).isSupported)
            return;
        HashMap<String, Object> map = new HashMap<>();
        if (video.isAlbum()) {
            map.put("album_id", video.getId());
        } else {
            map.put("video_id", video.getId());
        }
        map.put("title", video.getTitle());
        map.put("page", "主题视频");
        final ThemeNatureEntity theme = viewModel.theme;
        if (theme != null) {
            map.put("page_title", theme.title);
        }

        ProviderManager.getInstance().mTrackProvider.track("app_video_click", map);
    }
    /**
     * Static, so callers can build the start intent without an instance, and themeId is stored
     * under the key onCreate reads.
     */
    public static Intent createIntent(Context context, String themeId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, themeId}, null, changeQuickRedirect, true, 34182, new Class[]{Context.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return CommonHelper.createExtraIntent(context, HomePoemMoreActivity.class, "themeId", themeId);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click tracking call runs on both paths, so a patched click is still recorded.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34189, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only a click on imageView finishes the activity, and other bound clicks fall through to
        // tracking alone.
        if (v == binding.imageView) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
