/*
 * Shows a titled horizontal strip of albums from a QiMengWrapper, each card a ThemeAlbumItemVH,
 * with a more link. After the GenenalVH base resolves titleView, recyclerView and moreView,
 * findView sets the strip's horizontal layout and 3 dp divider once per holder. updateView sets
 * the title and builds a new adapter and new listeners on every bind. A tap on an album sends
 * square_hot_album and opens that album through mIDubProvider. The more link sends square_hot_more
 * and jumps to ThemeVideoListActivity with the wrapper's id and title.
 */
package com.fz.childmodule.square.ui.squareHome.hot.vh;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.data.bean.IThemeAlbumItem;
import com.fz.childmodule.square.ui.squareHome.hot.bean.QiMengAlbum;
import com.fz.childmodule.square.ui.squareHome.hot.bean.QiMengWrapper;
import com.fz.childmodule.square.ui.themeVideo.ThemeVideoListActivity;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

public class QiMengAlbumVH extends GenenalVH<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider mIDubProvider;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    public CommonRecyclerAdapter<QiMengAlbum>  albumAdapter;

    /**
     * super() runs before inject, so both providers are still unset while the GenenalVH
     * constructor runs.
     */
    public QiMengAlbumVH() {
        super();
        ARouter.getInstance().inject(this);
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 21834, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.findView(itemView);
        // Done once per holder rather than per bind, because addItemDecoration adds another
        // decoration on each call and would widen the gaps on every rebind.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new DividerDecoration(FZUtils.dpToPx(mContext, 3), 0));
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 21835, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final QiMengWrapper  qiMengWrapper = (QiMengWrapper) data;
        if (qiMengWrapper == null) return;
        titleView.setText(qiMengWrapper.title);
        // A new adapter on every bind makes the strip follow the wrapper just bound; setting it
        // replaces the old adapter and its card holders.
        albumAdapter  = new CommonRecyclerAdapter<QiMengAlbum>(qiMengWrapper.album) {
            @Override
            public BaseViewHolder<QiMengAlbum> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 21837, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // The card height is the screen width divided by 2.4, so 1080 px gives 450 px. The
                // one-argument constructor leaves isLargeLayout false, so these cards get the 4 dp
                // look.
                int gCardHeight = (int)(FZUtils.getScreenWidth(QiMengAlbumVH.this.mContext) / 2.4f);
                return new ThemeAlbumItemVH<IThemeAlbumItem>(gCardHeight);
            }
        };
        recyclerView.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 21838, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // This tracking is not inside a try block, so an exception from building or
                // sending the event ends the tap before the album opens.
                HashMap<String, Object> map = new HashMap<>();
                map.put("topic_name", qiMengWrapper.title);
                map.put("nterbehavior","点击");
                map.put("show_location","广场热门推荐");
                map.put("commend_type","系统随机推荐");
                // position indexes qiMengWrapper.album, the same list the adapter was built from,
                // so the tracked album is the one tapped.
                map.put("album_id",qiMengWrapper.album.get(position).id);
                map.put("album_title",qiMengWrapper.album.get(position).album_title);
                mITrackProvider.track("square_hot_album", map);
                Intent intent = mIDubProvider.openAlbum(mContext, qiMengWrapper.album.get(position).id);
                intent.putExtra("key_jump_from", "广场热门推荐");
                mContext.startActivity(intent);

            }
        });

        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // On the patched path the click is still reported to SensorsDataAutoTrackHelper
                // before returning.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21839, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Tracking errors are swallowed, so the jump below still happens.
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("topic_name", qiMengWrapper.title);
                    mITrackProvider.track("square_hot_more", map);
                } catch (Exception e) {
                }
                ThemeVideoListActivity.buildJump(mContext, qiMengWrapper.id, qiMengWrapper.title, "3", "广场热门推荐").jump();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }


}
