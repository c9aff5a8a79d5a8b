/*
 * Lists picture-book sets on top of FZListDataFragment. newInstance wires a PicSetBookPresenter
 * with a null second argument and the given id. onCreateView and onViewCreated restyle the base
 * list: a transparent background, no pull-to-refresh, side padding and a 15dp divider. Rows use
 * HomeBookSetItemVH. When the presenter reports an empty result, a PicSetEvent is posted on the
 * default EventBus. A click opens PicBookSetDetailActivity for that set and then sends a tracking
 * event.
 */
package com.fz.childmodule.picbook.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.picbook.PicBookProviderManager;
import com.fz.childmodule.picbook.childmodule_picbook.R;
import com.fz.childmodule.picbook.data.bean.PicBookSetItem;
import com.fz.childmodule.picbook.data.event.PicSetEvent;
import com.fz.childmodule.picbook.ui.constract.PicSetBookConstract;
import com.fz.childmodule.picbook.ui.presenter.PicSetBookPresenter;
import com.fz.childmodule.picbook.vh.HomeBookSetItemVH;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PicSetBookFragment extends FZListDataFragment<PicSetBookConstract.Presenter, PicBookSetItem> implements PicSetBookConstract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static PicSetBookFragment newInstance(String id) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{id}, null, changeQuickRedirect, true, 20933, new Class[]{String.class}, PicSetBookFragment.class);
        if (patch.isSupported) {
            return (PicSetBookFragment) patch.result;
        }
        PicSetBookFragment fragment = new PicSetBookFragment();
        // The presenter is not kept here; its constructor must attach it to the fragment.
        new PicSetBookPresenter(fragment, null,id);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 20935, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // super must run first because it creates refreshRecyclerView, which the lines below
        // change.
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is turned off for this list.
        refreshRecyclerView.setRefreshEnable(false);
        // Adds 5dp of padding on the left and right only; top and bottom stay 0.
        refreshRecyclerView.setPadding(FZUtils.dpToPx(mActivity, 5), 0, FZUtils.dpToPx(mActivity, 5), 0);
        DividerDecoration decoration = new DividerDecoration(FZUtils.dpToPx(mActivity, 15), RecyclerView.VERTICAL);
        decoration.drawFirstDivider = false;
        // The later assignment wins, so drawFirstDivider ends up true.
        decoration.drawFirstDivider = true;
        refreshRecyclerView.getRecyclerView().addItemDecoration(decoration);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 20934, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patch.isSupported) {
            return (View) patch.result;
        }
        // The base class builds the list view; only its background is replaced.
        View view = super.onCreateView(inflater,container,savedInstanceState);
        view.setBackgroundColor(getResources().getColor(R.color.transparent));
        return view;
    }

    @Override
    public BaseViewHolder<PicBookSetItem> createViewHolder() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20937, new Class[0], BaseViewHolder.class);
        if (patch.isSupported) {
            return (BaseViewHolder<PicBookSetItem>) patch.result;
        }
        return new HomeBookSetItemVH();
    }

    @Override
    public void notifyEmptyList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20938, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The data list is checked again, so the event is posted only when the presenter truly
        // holds no sets.
        if (mPresenter.getDataList().isEmpty()){
            // Delivered to whatever subscribers are registered for PicSetEvent on the default bus.
            EventBus.getDefault().post(new PicSetEvent());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 20936, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Sits outside the try, so a bad position throws before any tracking; the presenter's ins
        // id travels with the set id and title into the detail screen's extras.
        PicBookSetDetailActivity.createJump(mActivity,mPresenter.getDataList().get(position).illustration_serie_id,mPresenter.getDataList().get(position).title,mPresenter.getInsId()).jump();
        try {
            HashMap<String,Object> properties = new HashMap<>();
            properties.put("nterbehavior", "点击");
            properties.put("show_location", "绘本主页");
            properties.put("series_picturebook_id", mPresenter.getDataList().get(position).illustration_serie_id);
            properties.put("series_picturebook_title", mPresenter.getDataList().get(position).title);
            // Any failure while building or sending the event is swallowed after the jump has
            // already started.
            PicBookProviderManager.getInstance().mTrackProvider.track("picturebook_home_series_picturebook", properties);
        }catch (Exception e){}
    }
}
