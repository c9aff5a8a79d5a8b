/*
 * Binds one activity item into a list row showing its cover, title, status and end time, and wires
 * the row's click actions. Constructor flags decide whether the delete and punch-data actions and
 * their dividers are shown. findView must run before updateView, because updateView writes to the
 * views it looks up. Every click handler reads mItem when it fires, so it acts on the item bound
 * most recently. Sharing opens a share dialog, fills a ShareEntity from the item, and hands it to
 * ShareProxy with a numeric type chosen from the tapped platform.
 */
package com.fz.childmodule.match.vh;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.MatchContstant;
import com.fz.childmodule.match.data.javabean.ActiveItem;
import com.fz.childmodule.match.ui.FZPunchDataActivity;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.FZShareDialog;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.utils.FZUtils;

/**
 * Function: 活动常规数据VH
 */
public class ActiveCommonVH extends FZBaseViewHolder {

    /**
     * Implemented by the list owner, which receives the id of the item whose delete action was
     * tapped.
     */
    public interface Callback {
        void delete(String id);
    }

    /**
     * Replaced on every updateView; the click handlers and the share dialog all read it.
     */
    public ActiveItem mItem;

    public RoundImageView mImgCover;
    public TextView mTvTime;
    public TextView mTvTitle;
    public TextView mTvStatus;
    public TextView mTvShare;
    public TextView mTvDelete;
    public TextView mTvPunchData;
    public View mDividerFirst;
    public View mDividerSecond;

    public boolean mCanDelete = false;//是否可删除
    public boolean mShowPunchData = false;//是否显示打卡数据

    /**
     * Its emptiness alone picks the punch URL template; the value itself is also passed on to
     * FZPunchDataActivity.
     */
    public String mActiveType;//活动类型，用来取对应的上课打卡URL
    public Callback mCallback;

    /**
     * Leaves delete and punch data hidden, and leaves mActiveType and mCallback null.
     */
    public ActiveCommonVH() {

    }

    public ActiveCommonVH(boolean showPunchData, String activeType) {
        this.mShowPunchData = showPunchData;
        this.mActiveType = activeType;
    }

    public ActiveCommonVH(boolean canDelete, boolean showPunchData, String activeType, Callback callback) {
        this.mCanDelete = canDelete;
        this.mShowPunchData = showPunchData;
        this.mActiveType = activeType;
        this.mCallback = callback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_match_vh_active_common;
    }

    @Override
    public void findView(View view) {
        mImgCover = (RoundImageView) view.findViewById(R.id.mImgCover);
        // The corner radius is converted from 8dp so it scales with screen density, and it is set
        // once per holder rather than on each bind.
        mImgCover.setRadius(FZUtils.dpToPx(mContext,8));
        mTvTime = (TextView) view.findViewById(R.id.mTvTime);
        mTvTitle = (TextView) view.findViewById(R.id.mTvTitle);
        mTvStatus = (TextView) view.findViewById(R.id.mTvStatus);
        TextView tvCode = (TextView) view.findViewById(R.id.mTvCode);
        mTvShare = (TextView) view.findViewById(R.id.mTvShare);
        mTvDelete = (TextView) view.findViewById(R.id.mTvDelete);
        mTvPunchData = (TextView) view.findViewById(R.id.mTvPunchData);
        mDividerFirst = view.findViewById(R.id.view);
        mDividerSecond = view.findViewById(R.id.view2);
    }

    @Override
    public void updateView(Object data, int pos) {
        final ActiveItem item = (ActiveItem) data;
        mItem = item;
        mTvTitle.setText(item.title);
        mTvStatus.setText(mItem.getStatus());
        mTvTime.setText(mItem.getEndTimeStr());
        ChildImageLoader.getInstance().loadImage(mContext,mImgCover, mItem.pic);

        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty activity type selects the class template and any other value selects
                // the organization template; the item id is then inserted into the template with
                // String.format.
                String url = FZUtils.isEmptyString(mActiveType) ? MatchContstant.classSignPunchUrl : MatchContstant.organizeSignPunchUrl;

                //机构或班级打卡
                GlobalRouter.getInstance().startWebViewActivity(String.format(url, mItem.id));
            }
        });

        mTvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

        // Visibility is set again on each bind from the holder's flags, so a recycled row always
        // matches this holder's configuration.
        mTvDelete.setVisibility(mCanDelete ? View.VISIBLE : View.GONE);
        mDividerFirst.setVisibility(mShowPunchData ? View.VISIBLE : View.GONE);
        mDividerSecond.setVisibility(mShowPunchData ? View.VISIBLE : View.GONE);
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//删除
                // Without a callback the delete tap does nothing.
                if (mCallback != null) {
                    mCallback.delete(mItem.id);
                }
            }
        });
        mTvPunchData.setVisibility(mShowPunchData? View.VISIBLE :View.GONE);

        mTvPunchData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//查看打卡数据
                // Passes the item's begin and end times along with the id and type, so the
                // punch-data screen opens for that activity's own time span.
                FZPunchDataActivity.buildJump(mContext, mItem.id, mActiveType, mItem.begin_time, mItem.end_time).jump();
            }
        });
    }

    private void showDialog() {
        new FZShareDialog(mContext, new ShareDialog.ShareListener() {
            @Override
            public void onShare(ShareDialog.ShareItem item) {
                ShareEntity entity = new ShareEntity();
                entity.title = mItem.share_title;
                entity.text = mItem.share_desc;
                // An empty share_logo is replaced by a fixed default cover, so the share card
                // always has an image.
                entity.coverUrl = (FZUtils.isEmptyString(mItem.share_logo) ? "http://cdn.example/ic_share_logo.png" : mItem.share_logo);
                entity.url = mItem.share_url;
                // Each of the five dialog items maps to its own numeric share type for ShareProxy;
                // any other item shares nothing.
                if(item == ShareDialog.ShareItem.WECHAT){
                    share(entity, 3);
                }else if (item == ShareDialog.ShareItem.FRIENDS){
                    share(entity, 4);
                }else if(item == ShareDialog.ShareItem.WEIBO){
                    share(entity, 5);
                }else if(item == ShareDialog.ShareItem.QQ){
                    share(entity, 1);
                }else if(item == ShareDialog.ShareItem.QZONE){
                    share(entity, 2);
                }
            }
        }).show();
    }

    /*分享*/
    private void share(ShareEntity entity,int shareType){

        ShareProxy.getInstance().share(mContext,shareType,entity, new ShareCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String errorCode, String msg) {
            }

            @Override
            public void onCancel() {
            }
        });
    }


}
