/*
 * Shows a numbered ranking list for one picture book, built on the shared list fragment with
 * pull-to-refresh turned off. The presenter, created in newInstance with the book id, owns the
 * data list. Row clicks and like clicks act on the presenter's item at that position and then send
 * tracking events. A FZPicBookDetailHomeRefreshEvent on the bus makes the presenter load the list
 * again.
 */
package com.fz.childmodule.picbook.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.fz.childmodule.picbook.PicBookProviderManager;
import com.fz.childmodule.picbook.PicBookSDK;
import com.fz.childmodule.picbook.childmodule_picbook.R;
import com.fz.childmodule.picbook.data.bean.RankItem;
import com.fz.childmodule.picbook.data.event.FZPicBookDetailHomeRefreshEvent;
import com.fz.childmodule.picbook.ui.constract.PicBookHotConstract;
import com.fz.childmodule.picbook.ui.presenter.PicBookHotPresenter;
import com.fz.childmodule.picbook.vh.BookDetailRankItemVH;
import com.fz.childmodule.picbook.weex.PicBookWeexEntryActivity;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PicBookHotRankFragment extends FZListDataFragment<PicBookHotConstract.Presenter, RankItem> implements PicBookHotConstract.View, BookDetailRankItemVH.Callback {
    /**
     * @param illustrationId 绘本id
     * @return 最热页fragment
     */
    public static PicBookHotRankFragment newInstance(String illustrationId){
        PicBookHotRankFragment hotRankFragment = new PicBookHotRankFragment();
        new PicBookHotPresenter(hotRankFragment, null, illustrationId);//presenter在构造方法中已经注入
        return hotRankFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // White is set on both the root and the placeholder so the loading, empty and error states
        // share the list's background.
        rootView.setBackgroundResource(R.color.white);
        PlaceHolderView placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.rootView.setBackgroundResource(R.color.white);
        refreshView.setPlaceHolderView(placeHolderView);
        // Registered in onCreateView unless already registered, and unregistered only in
        // onDestroy, so creating the view again does not register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is disabled; reloads in this fragment come from the refresh event
        // instead.
        refreshView.setRefreshEnable(false);
        CommonHelper.setMoreViewHolder(refreshView);
    }

    @Override
    public BaseViewHolder<RankItem> createViewHolder() {
        //true表示要显示编号
        return new BookDetailRankItemVH(true, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventRefresh(FZPicBookDetailHomeRefreshEvent refreshEvent){
        mPresenter.subscribe();
    }

    @Override
    public void onItemClick(View view, int position) {
        try {
            // Rows flagged isEmpty are ignored. The whole body sits inside the try, so a bad
            // position or a missing field ends it silently, even after the jump has already
            // started.
            if(mPresenter.getDataList().get(position).isEmpty){
                return;
            }

            PicBookWeexEntryActivity.createJumpByShowId(mActivity, mPresenter.getDataList().get(position).id, null, "绘本详情").jump();
            // The view count is added after the jump, and the tracking below runs only if neither
            // earlier step threw.
            mPresenter.addViews(position);//添加播放次数

            //神策统计
            RankItem rankItem = mPresenter.getDataList().get(position);
            HashMap<String, Object> param = new HashMap<>();
            param.put("picturebook_id", rankItem.illustration_id);
            param.put("picturebook_title", rankItem.illustration.title);
            param.put("show_id", rankItem.id);
            param.put("author_id", rankItem.uid);
            param.put("click_location", "播放");
            PicBookProviderManager.getInstance().mTrackProvider.track("picturebook_showlist_click", param);
        }catch (Exception e){
            // failures here are ignored
        }
    }

    @Override
    public void onSupportClick(int position) {
        //游客模式 点赞按钮点击, 不登录
        if (PicBookSDK.getInstance().isGuider(true)){
            return;
        }

        // The request sits outside the try, so a failure here propagates to the caller, while only
        // the tracking below is guarded.
        mPresenter.supportItem(position);//发请求

        //神策统计
        try {
            RankItem rankItem = mPresenter.getDataList().get(position);
            HashMap<String, Object> param = new HashMap<>();
            param.put("picturebook_id", rankItem.illustration_id);
            param.put("picturebook_title", rankItem.illustration.title);
            param.put("show_id", rankItem.id);
            param.put("author_id", rankItem.uid);
            param.put("click_location", "点赞");
            PicBookProviderManager.getInstance().mTrackProvider.track("picturebook_showlist_click", param);
        }catch (Exception e){
            // tracking failures are ignored
        }
    }
}
