/*
 * Adapter for the list of theme natures. Each row is a HomeSingleNatureVH built with the view
 * model's theme. Tapping a nature restarts paging at offset zero and requests that nature's theme
 * contents through the view model's model, handing the result to a ThemeContentSubscriber.
 */
package com.fz.module.main.ui.poem;

import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.module.main.data.bean.HomePoemWrapper;
import com.fz.module.main.ui.poem.vh.HomeSingleNatureVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class HomePoemMoreActivity$1 extends CommonRecyclerAdapter<HomePoemWrapper.Nature> {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public final HomePoemMoreActivity activity;

    public HomePoemMoreActivity$1(HomePoemMoreActivity homePoemMoreActivity) {
        this.activity = homePoemMoreActivity;
    }

    @Override
    public BaseViewHolder<HomePoemWrapper.Nature> createViewHolder(int viewType) {
        // When the patch redirect reports isSupported, its result replaces the holder built below;
        // otherwise the normal body runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 34194, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // The theme is read from the view model each time a holder is created, so each holder gets
        // whatever theme is set at that moment.
        return new HomeSingleNatureVH(this.activity.viewModel.theme, new HomeSingleNatureVH.onNatureListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(String id, String pid) {
                // A picked nature reloads the first page of the theme's contents for that nature.
                HomePoemMoreViewModel viewModel = activity.viewModel;
                // Resetting offset here means a later load-more in the refresh listener continues
                // from pageSize rather than from an earlier page position.
                viewModel.offset = 0;
                // The clicked nature id goes in the slot where load-more sends an empty id, and
                // the subscription is kept in the view model's disposables.
                viewModel.disposables.add(FZNetBaseSubscription.subscribe(viewModel.model.getThemeContents(viewModel.themeId,
                        viewModel.theme.type, id, viewModel.offset, viewModel.pageSize), new ThemeContentSubscriber(viewModel)));
            }
        });
    }
}
