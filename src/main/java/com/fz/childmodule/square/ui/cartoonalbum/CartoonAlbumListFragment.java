/*
 * Shows a grid of cartoon-star albums for one bag and opens the chosen album's theme video list.
 * newInstance stores the bag id and an orientation flag in the arguments, and onCreate reads them
 * back and injects the track provider. The flag then picks the column count, the item view holder
 * and the target activity. A click reads the tapped item from the presenter's list, starts the
 * jump, then sends a click event.
 */
package com.fz.childmodule.square.ui.cartoonalbum;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.ui.squareHome.hot.bean.CartoonStarsAlbum;
import com.fz.childmodule.square.ui.squareHome.hot.vh.CartoonStarItemVH;
import com.fz.childmodule.square.ui.themeVideo.LandThemeVideoListActivity;
import com.fz.childmodule.square.ui.themeVideo.ThemeVideoListActivity;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;

public class CartoonAlbumListFragment extends FZListDataFragment<CartoonAlbumListContract.Presenter, CartoonStarsAlbum> implements CartoonAlbumListContract.View  {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passed through unchanged to the video list activity on each click.
     */
    public String bagId;
    /**
     * Only the exact value "land" selects the landscape layout and target. Other values, such as
     * "", give portrait.
     */
    public String isLand;
    /**
     * Injected in onCreate. It stays null if ARouter finds no provider, and reportTrack checks for
     * that.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    public static CartoonAlbumListFragment newInstance( String bagId, String isLand) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bagId,isLand}, null, changeQuickRedirect, true, 21259, new Class[]{String.class,String.class}, CartoonAlbumListFragment.class);
        if (result.isSupported) {
            return (CartoonAlbumListFragment) result.result;
        }
        // These keys must match the ones onCreate reads back.
        Bundle args = CommonHelper.bundleOfPair("KEY_BAG_ID", bagId,"IS_LAND",isLand);
        CartoonAlbumListFragment fragment = new CartoonAlbumListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public BaseViewHolder<CartoonStarsAlbum> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21264, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        if(!FZUtils.isEmptyString(isLand) && isLand.equals("land")){
            // The three numbers go unchanged to CartoonStarItemVH, and only the last argument
            // differs between the two branches.
            return new CartoonStarItemVH(72, 14, 8, "land");

        }
        return new CartoonStarItemVH(72, 14, 8, "");
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21265, new Class[0], RecyclerView.LayoutManager.class);
        if (result.isSupported) {
            return (RecyclerView.LayoutManager) result.result;
        }
        if(!FZUtils.isEmptyString(isLand) && isLand.equals("land")){
            // Example: "land" gives six columns, so a 30-item page fills five rows, while the
            // three-column portrait grid needs ten rows.
            return new GridLayoutManager(mActivity, 6);
        }
        return new GridLayoutManager(mActivity, 3);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view,savedInstanceState}, this, changeQuickRedirect, false, 21261, new Class[]{View.class,Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The list background is forced to white before the shared helper adjusts the refresh
        // view.
        refreshView.setBackgroundColor(Color.WHITE);
        CommonHelper.setMoreViewHolder(refreshView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 21260, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Without arguments both fields stay null.
        if(getArguments()!=null){
            bagId = getArguments().getString("KEY_BAG_ID");
            isLand = getArguments().getString("IS_LAND");
        }
    }

    @Override
    public void onItemClick(final View v, final int position) {
        if (PatchProxy.proxy(new Object[]{v,position}, this, changeQuickRedirect, false, 21262, new Class[]{View.class,int.class}, Void.TYPE).isSupported) {
            return;
        }
        // position indexes the presenter's data list directly, so it must be within that list's
        // bounds.
        CartoonStarsAlbum bean = mPresenter.getDataList().get(position);
        if(!FZUtils.isEmptyString(isLand) && isLand.equals("land")){
            // Both targets get the album id, the bag id, the album title, the fixed "4" and the
            // fixed title string, and only the activity class differs.
            LandThemeVideoListActivity.buildJumpWithContentId(mActivity, bean.id, bagId, bean.title, "4","动画明星").jump();
        } else {
            ThemeVideoListActivity.buildJumpWithContentId(mActivity, bean.id, bagId, bean.title, "4","动画明星").jump();
        }
        // Tracking runs only after the jump has been started.
        reportTrack(bean);
    }

    private void reportTrack(CartoonStarsAlbum bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 21263, new Class[]{CartoonStarsAlbum.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception while building or sending the event is swallowed, so a tracking failure
        // never leaves onItemClick.
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("nterbehavior", "点击");
            params.put("show_location", "动漫明星列表");
            params.put("star_id",bean.id);
            params.put("star_name",bean.title);
            FZLogger.debug("SQUARE_HOT_STAR");
            if (mITrackProvider != null) {
                FZLogger.debug("SQUARE_HOT_STAR");
                // The event is sent as "square_hot_star" with the behaviour, the location and the
                // star's id and name. Nothing is sent when no provider was injected.
                mITrackProvider.track("square_hot_star", params);
            }
        } catch (Exception e) {

        }
    }
}
