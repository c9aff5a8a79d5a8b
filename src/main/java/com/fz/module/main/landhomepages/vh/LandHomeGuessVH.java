/*
 * Landscape-home version of the guess-you-like album strip, built on HomeGuessVH. Each adapter
 * item is sized to a quarter of the screen width. The more button gets new text and a left icon,
 * and it sends a tracking event before opening the study park home page. A tapped album opens in
 * the landscape album screen, with source tags added as intent extras.
 */
package com.fz.module.main.landhomepages.vh;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.fz.lib.utils.FZUtils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.HomeGuessAlbum;
import com.fz.module.main.data.bean.HomeModule;
import com.fz.module.main.view.HomeGuessVH;
import com.fz.module.main.view.HomeGuessVhItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

public class LandHomeGuessVH extends HomeGuessVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void createAdapter(List<HomeGuessAlbum> guessLove) {
        if(PatchProxy.proxy(new Object[]{guessLove}, this, changeQuickRedirect, false, 33730, new Class[]{List.class}, Void.TYPE).isSupported){
            return;
        }
        // The adapter is stored in the inherited field rather than returned.
        adapter = new CommonRecyclerAdapter<HomeGuessAlbum>(guessLove) {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public BaseViewHolder<HomeGuessAlbum> createViewHolder(int viewType) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33733, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if(proxyResult.isSupported){
                    return (BaseViewHolder<HomeGuessAlbum>) proxyResult.result;
                }
                int screenWidth = FZUtils.getScreenWidth(LandHomeGuessVH.this.mContext);
                // Each item is a quarter of the screen width, using float division and then
                // truncation; for example, 1920 px gives 480.
                int itemWidth = (int) (screenWidth /4.0f);
                return new HomeGuessVhItem(itemWidth);
            }

        };
    }

    @Override
    public void findView(View view) {
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33729, new Class[]{View.class}, Void.TYPE).isSupported){
            return;
        }
        // The base findView runs before moreView is touched; after it, the text is replaced and
        // the more icon is put on the left.
        super.findView(view);
        moreView.setText("查看更多");
        Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.m_main_home_icon_more);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size first; without them the icon would not show.
        leftDrawable.setBounds(0,0,leftDrawable.getMinimumWidth(),leftDrawable.getMinimumHeight());
        moreView.setCompoundDrawables(leftDrawable,null,null,null);
        moreView.setCompoundDrawablePadding(FZUtils.dpToPx(mContext,4));
    }

    @Override
    public void setupMoreButton(HomeModule item) {
        if(PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 33731, new Class[]{HomeModule.class}, Void.TYPE).isSupported){
            return;
        }
        moreView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // When a patch handled the click, only the click tracking call is made before
                // returning.
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33734, new Class[]{View.class}, Void.TYPE).isSupported){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The tracking event is wrapped so that any failure in building or sending it is
                // swallowed and the navigation below still happens.
                try {
                    HashMap<String, Object> arg = new HashMap<>();
                    arg.put("page_from","首页TAB点击");
                    arg.put("nterbehavior","点击");
                    arg.put("click_location","我正在学查看更多");
                    ProviderManager.getInstance().mTrackProvider.track("new_home_page_video_modules",arg);
                } catch (Exception e){
                }
                //去到学习殿堂
                mContext.startActivity(ProviderManager.getInstance().mIStudyParkProvider.getHomeIntent(mContext, false));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void openAlbum(List<HomeGuessAlbum> guessLove, int position) {
        if(PatchProxy.proxy(new Object[]{guessLove, new Integer(position)}, this, changeQuickRedirect, false, 33732, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        // Uses the id of the album at position in the given list. The string argument and the two
        // extras record where the album was opened from.
        Intent intent = ProviderManager.getInstance().mDubProvider.openLandAlbum(mContext, guessLove.get(position).id, "首页猜你爱看");
        intent.putExtra("key_tab_from", "首页");
        intent.putExtra("key_tab_module_from", "猜你爱看");
        mContext.startActivity(intent);
    }
}
