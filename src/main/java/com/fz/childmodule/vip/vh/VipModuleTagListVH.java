/*
 * Binds one VIP-area module row: a title, a subtitle, a horizontal strip of category tags, a
 * horizontal list of course cards and a "more" button. The host builds the holder with a jumpFrom
 * section key, a Callback and a showPrice flag. findView runs once to look up views, create the
 * tag cache and wire the more button; bind runs for each row to fill them, so bind needs findView
 * to have run first. Tag adapters and their category lists are cached per row position, so a
 * rebound row reuses its adapter and checked-tag state. Exposure and click events are sent as
 * maps, and their names depend on jumpFrom and the module key.
 */
package com.fz.childmodule.vip.vh;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javabean.VipHomeCategory;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.childmodule.vip.data.javabean.VipSimpleCourse;
import com.fz.childmodule.vip.data.javaenum.JumpFrom;
import com.fz.childmodule.vip.data.javaimpl.ISimpleCourse;
import com.fz.childmodule.vip.ui.VipModuleMoreActivity;
import com.fz.childmodule.vip.utils.ListUtils;
import com.fz.childmodule.vip.utils.TagAdapterCache;
import com.fz.childmodule.vip.utils.TrackDotUtil;
import com.fz.childmodule.vip.widget.decoration.DividerDecoration;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * des:带标签的列表
 */
public class VipModuleTagListVH extends MyBaseViewHolder {
    /**
     * Static redirect handle passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Row from the latest bind. Click listeners read it when they fire, so they see the row bound
     * at click time rather than at creation time.
     */
    private VipModuleDataItem item;
    /**
     * Maps each row position to its tag adapter and category list. It is created in findView, and
     * bind and setupTagList both depend on it.
     */
    private TagAdapterCache tagCache;
    private TextView titleView;
    private TextView subtitleView;
    private RecyclerView tagRecycler;
    private RecyclerView courseRecycler;
    private ViewGroup moreLayout;//点击“更多”

    /**
     * Only "会员主页" and "会员中心" choose a tracking event in the more click and in trackAlbumEvent. Any
     * other value sends no event there.
     */
    @JumpFrom
    private String jumpFrom;//区分vip区某个版块
    private Callback callback;//标签区域的回调
    /**
     * Position from the latest bind, used as the tagCache key.
     */
    private int position;
    /**
     * Updated on each tag click and handed to VipModuleMoreActivity, so the more page opens on the
     * last clicked tag.
     */
    private int selectedTag = 0;//默认选中的标签
    /**
     * Copied to each SimpleCourseVH.fromSquare when course cards are created.
     */
    private boolean showPrice;

    /**
     * Set by the ARouter injector that the constructor triggers.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    public VipModuleTagListVH(@JumpFrom String jumpFrom, @NonNull Callback callback, boolean showPrice) {
        // Injection runs before the fields are assigned, so mITrackProvider is filled as soon as
        // the constructor returns.
        ARouter.getInstance().inject(this);
        this.jumpFrom = jumpFrom;
        this.callback = callback;
        this.showPrice = showPrice;
    }

    @Override
    public void findView(View itemView) {
        tagCache = new TagAdapterCache();
        itemView.findViewById(R.id.mDividerTop);
        titleView = (TextView) itemView.findViewById(R.id.mTvTitle);
        subtitleView = (TextView) itemView.findViewById(R.id.mTvSubTitle);
        tagRecycler = (RecyclerView) itemView.findViewById(R.id.mRecyclerViewTag);
        courseRecycler = (RecyclerView) itemView.findViewById(R.id.mRecyclerView);
        moreLayout = (ViewGroup) itemView.findViewById(R.id.mLayoutMore);

        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tracking is wrapped so that any exception it throws is swallowed and the
                // navigation below still runs.
                try {
                    final HashMap<String, Object> map = new HashMap<>();
                    map.put("module_name", "会员独享内容");
                    map.put("click_location", "查看更多");
                    if ("会员主页".equals(jumpFrom)) {
                        TrackDotUtil.track(map, "square_member_more");
                    } else if ("会员中心".equals(jumpFrom)) {
                        TrackDotUtil.track(map, "member_center_more");
                    }
                } catch (Exception e) {

                }

                // Before the first bind item is null, and the click does nothing.
                if (item != null) {
                    // The svip_content module opens the study-park home intent. Every other module
                    // opens VipModuleMoreActivity with the module's title, key, categories and the
                    // last clicked tag index.
                    if ("svip_content".equals(item.getModule())) {//如果跳转到SVIP内容池就单独处理
                        Intent intent = VipProviderManager.getInstance().mStudyParkProvider.getHomeIntent(mContext, true);
                        new OriginJump(mContext, intent).jump();
                    } else {
                        VipModuleMoreActivity.buildJump(mContext
                                , item.getTitle()
                                , jumpFrom
                                , item.getModule()
                                , item.getCategoryList()
                                , selectedTag).jump();
                    }
                }
            }
        });
    }


    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_vipmodule_taglist;
    }

    @Override
    public void bind(Object data, int position) {
        // data must be a VipModuleDataItem. Any other type throws ClassCastException.
        VipModuleDataItem item = (VipModuleDataItem) data;
        this.item = item;
        this.position = position;
        titleView.setText(item.getTitle());
        subtitleView.setText(item.getSubTitle());

        //设置标签列表的adapter
        if (!ListUtils.isEmpty(item.getCategoryList())) {
            // On a cache hit (for example, row 3 scrolled away and bound again), the cached
            // adapter is reused and only swapped in if tagRecycler holds a different one, so
            // checked flags survive. On a miss, setupTagList builds and caches a new adapter.
            RecyclerView.Adapter adapter = tagCache.getAdapter(position);
            if (adapter == null) {//如果缓存里面没有
                setupTagList();
            } else {
                if (tagRecycler.getAdapter() != tagCache.getAdapter(position)) {
                    tagRecycler.setAdapter(tagCache.getAdapter(position));
                }
            }
            tagRecycler.setVisibility(View.VISIBLE);
        } else {
            tagRecycler.setVisibility(View.GONE);
        }

        //设置标签列表的布局
        if (tagRecycler.getLayoutManager() == null) {
            tagRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            if (tagRecycler.getItemDecorationCount() == 0) {
                DividerDecoration lineDecoration = new DividerDecoration(FZUtils.dpToPx(mContext, 10), 0);
                lineDecoration.applyFirstOffset = true;
                tagRecycler.addItemDecoration(lineDecoration);
            }
        }

        // The course list is rebuilt only for these three module keys. Any other key leaves
        // courseRecycler as it was.
        switch (item.getModule()) {
            case "vip_album"://设置会员专区的专辑列表
                // After building the list, each album course in vip_album sends one "曝光" exposure
                // event through the course overload of trackAlbumEvent.
                setupCourseList(item.vip_album);

                if (item.vip_album != null) {
                    for (int i = 0; i < item.vip_album.size(); i++) {
                        trackAlbumEvent(item.vip_album.get(i), "曝光");
                    }
                }
                break;

            case "audio_strate"://设置配音攻略
                setupCourseList(item.audio_strate);
                break;

            case "svip_content":
                setupCourseList(item.svip_content);
                // For each svip_content course this sends one member_svip_freeclass exposure event
                // with the course id, title, jumpFrom and user type. isVip is checked before
                // isSVip, so a user for whom both hold is reported as "VIP". An exception stops
                // the remaining events without any error.
                if(!PatchProxy.proxy(new Object[]{item.svip_content }, this, changeQuickRedirect, false, 27027, new Class[]{List.class}, Void.TYPE).isSupported){
                    try {
                        int i;
                        for(i = 0; i < item.svip_content.size(); i++){
                            final HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("main_course_id",item.svip_content.get(i).id);
                            map.put("main_course_name",item.svip_content.get(i).title);
                            map.put("show_location",jumpFrom);
                            map.put("nterbehavior","曝光");
                            // The user is fetched again on every pass through the loop.
                            User user = VipProviderManager.getInstance().mLoginProvider.getUser();
                            if (user.isVip() ) {
                                map.put("user_vip_type","VIP");
                            }else
                            if (user.isSVip()) map.put("user_vip_type","SVIP");
                            else
                                map.put("user_vip_type","非会员");
                            TrackDotUtil.track(map,"member_svip_freeclass");
                        }
                    }catch (Exception e){}
                }
                break;
        }

    }

    /**
     * Builds a new course adapter on every bind. The spacing decoration is added only once: 9dp
     * between cards and 12dp before the first card.
     */
    private void setupCourseList(List<? extends ISimpleCourse> dataList) {
        courseRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        if (courseRecycler.getItemDecorationCount() == 0) {
            DividerDecoration lineDecoration = new DividerDecoration(FZUtils.dpToPx(mContext, 9), 0);
            lineDecoration.applyFirstOffset = true;
            lineDecoration.firstItemOffset = FZUtils.dpToPx(mContext, 12);
            courseRecycler.addItemDecoration(lineDecoration);
        }

        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter() {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                // item.title is read when each card holder is created, so it reflects the row
                // bound at that moment.
                SimpleCourseVH mSimpleCourseVH = new SimpleCourseVH(jumpFrom, item.title, "");
                mSimpleCourseVH.fromSquare = showPrice;
                // Card width is half the screen width minus 27dp. For example, if 27dp is 81px on
                // a 1080px-wide screen, each card is 540 - 81 = 459px.
                mSimpleCourseVH.itemWidth = FZUtils.getScreenWidth(mContext) / 2 - FZUtils.dpToPx(mContext, 27);
                return mSimpleCourseVH;
            }
        };
        adapter.setDatas(dataList);
        courseRecycler.setAdapter(adapter);
    }

    /**
     * Runs only on a tag-cache miss. It builds the tag adapter, wires tag clicks, installs the
     * adapter, and finally stores the adapter and list under the current position.
     */
    private void setupTagList() {
        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter() {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                return new VipCategoryTagVH();
            }
        };
        adapter.setDatas(item.getCategoryList());

        // This reads the categories already stored for this position, before cache() at the end
        // stores the new list. When that list is non-empty, an exposure event is sent for its
        // entry at index 1.
        List<VipHomeCategory> value = tagCache.getCategories(position);
        if (value != null && value.size() > 0) {
            VipHomeCategory category = value.get(1);
            trackAlbumEvent(category, "曝光");
        }

        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final int index) {
                // The host is notified first. Then the index is remembered, a click event is
                // tracked, checked flags are reset and the cached adapter is refreshed.
                callback.onTagClick(view, item.getModule(), index);
                selectedTag = index;
                final List<VipHomeCategory> categories = tagCache.getCategories(position);
                final VipHomeCategory category = categories.get(index);
                trackAlbumEvent(category, "点击");
                final RecyclerView.Adapter tagAdapter = tagCache.getAdapter(position);

                // The category name is preferred for the classify event, with title as the
                // fallback. When both are empty, no classify event is sent.
                if (!TextUtils.isEmpty(categories.get(index).name)) {
                    trackClassifyClick(categories.get(index).name);
                } else {
                    if (!TextUtils.isEmpty(categories.get(index).title)) {
                        trackClassifyClick(categories.get(index).title);
                    }
                }

                // Exactly one tag ends up checked. For example, with 4 tags and a click on index
                // 2, the flags become false, false, true, false.
                for (int i = 0; i < categories.size(); ++i) {
                    final VipHomeCategory category2 = categories.get(i);
                    category2.isChecked = (i == index);
                    categories.set(i, category2);
                }
                // The adapter refreshed here is the one stored by cache() below, which is the
                // adapter this listener belongs to.
                tagAdapter.notifyDataSetChanged();
            }
        });
        tagRecycler.setAdapter(adapter);
        // The click listener looks up both the adapter and the categories by position, so this
        // store must happen for clicks to work.
        tagCache.cache(position, adapter, item.getCategoryList());
    }

    /**
     * 跟踪专辑事件
     */
    private void trackAlbumEvent(VipHomeCategory category, String interBehaviour) {
        // If PatchProxy reports the call as supported, tracking is skipped. Otherwise the map
        // carries the row title, the behaviour, and the category's nature_id and name. jumpFrom
        // chooses the event name and show_location, and exceptions are swallowed.
        if (PatchProxy.proxy(new Object[]{category, interBehaviour}, this, changeQuickRedirect, false, 27030, new Class[]{VipHomeCategory.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            final HashMap<String, Object> map = new HashMap<>();
            map.put("module_name", item.title);
            map.put("nterbehavior", interBehaviour);
            map.put("commend_type", "0");
            map.put("album_id", category.nature_id);
            map.put("album_title", category.name);
            if ("会员主页".equals(jumpFrom)) {
                map.put("show_location", "广场会员专区");
                TrackDotUtil.track(map, "square_member_album");
            } else if ("会员中心".equals(jumpFrom)) {
                map.put("show_location", "会员中心");
                TrackDotUtil.track(map, "member_center_album");
            }
        } catch (Exception e) {

        }
    }

    /**
     * 跟踪专辑课程事件
     */
    private void trackAlbumEvent(VipSimpleCourse course, String interBehaviour) {
        // Course overload used for vip_album exposure. It fills album_id and album_title from the
        // course's id and album_title instead of the category fields.
        if (PatchProxy.proxy(new Object[]{course, interBehaviour}, this, changeQuickRedirect, false, 27031, new Class[]{VipSimpleCourse.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            final HashMap<String, Object> map = new HashMap<>();
            map.put("module_name", item.title);
            map.put("nterbehavior", interBehaviour);
            map.put("commend_type", "0");
            map.put("album_id", course.id);
            map.put("album_title", course.album_title);
            if ("会员主页".equals(jumpFrom)) {
                map.put("show_location", "广场会员专区");
                TrackDotUtil.track(map, "square_member_album");
            } else if ("会员中心".equals(jumpFrom)) {
                map.put("show_location", "会员中心");
                TrackDotUtil.track(map, "member_center_album");
            }
        } catch (Exception e) {

        }
    }

    public void trackClassifyClick(String value) {
        // Sends one classify event for a tag click. Rows whose module is neither vip_album nor
        // audio_strate send nothing.
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 27032, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            final HashMap<String, Object> map = new HashMap<>();
            String module = item.getModule();
            // 65535 means "no match". The module is matched by its hash and then confirmed with
            // equals(): vip_album gives 0 and audio_strate gives 1.
            char c = 65535;
            switch (module.hashCode()) {
                case -1085906995:
                    if (module.equals("vip_album")) {
                        c = 0;

                    }
                    break;
                case -1434532022:
                    if (module.equals("audio_strate")) {
                        c = 1;
                    }
                    break;
            }
            String trackEvent = null;
            switch (c) {
                case 0:
                    trackEvent = "membership_exclusivecontent_classify_click";
                    map.put("membership_exclusivecontent_classify", value);

                    break;
                case 1:
                    trackEvent = "dubbing_teaching_classify_click";
                    map.put("dubbing_teaching_classify", value);
                    break;
            }
            if (trackEvent != null) {
                // Unlike the other events, this one goes through VipProviderManager's
                // mTrackProvider instead of TrackDotUtil.
                VipProviderManager.getInstance().mTrackProvider.track(trackEvent, map);
            }
        } catch (final Exception e) {}

    }

    /**
     * Implemented by the host. onTagClick receives the row's module key and the clicked index
     * before this holder updates its checked state.
     */
    public interface Callback {
        /**
         * 点击tag的回调
         */
        void onTagClick(View view, String module, int tagIndex);
    }
}
