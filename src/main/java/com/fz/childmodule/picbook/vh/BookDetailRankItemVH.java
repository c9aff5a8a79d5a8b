/*
 * Binds one row of a picture-book ranking list: avatar and frame, a nickname styled by VIP level,
 * time, play and like counts, an optional heat value, a medal strip and a rank badge. findView
 * caches the child views and registers the holder as a click listener. updateView stores the
 * RankItem and position that onClick later relies on, so clicks act on the last bound row.
 * Placeholder items marked isEmpty collapse the row to emptyHeight, and later real items restore
 * the height saved in normalHeight. Like taps are not handled here but passed to the Callback with
 * the stored position.
 */
package com.fz.childmodule.picbook.vh;

import com.fz.childmodule.picbook.childmodule_picbook.R;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CommonHelper;

import com.fz.childmodule.picbook.PicBookProviderManager;
import com.fz.childmodule.picbook.PicBookSDK;
import com.fz.childmodule.picbook.data.bean.RankItem;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.imageloader.LoaderOptionsFactory;
import com.fz.lib.childbase.utils.FZVipViewUtils;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import pl.droidsonroids.gif.GifTextView;

/**
 * 循环榜中
 */
public class BookDetailRankItemVH extends FZBaseViewHolder implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView cupImage;
    public TextView rankText;
    public ImageView avatarImage;
    public GifTextView nameText;
    public TextView timeText;
    public TextView hotText;
    public TextView playNumText;
    public ImageView supportIcon;
    public TextView supportNumText;
    public TextView emptyText;
    public ImageView frameImage;
    /**
     * Placeholder row height in pixels, written straight into LayoutParams.height; it is static
     * and mutable, so a change affects every holder.
     */
    public static int emptyHeight = 120;
    /**
     * Height the item had before it was first shown as an empty placeholder; null until then.
     */
    private Integer normalHeight;
    public ViewGroup medalLayout;

    /**
     * Item and adapter position from the most recent updateView; onClick reads both, so they must
     * be set before any click is delivered.
     */
    public RankItem rankItem;
    public int position;
    /**
     * Fixed at construction; it decides whether hotText is shown for every item this holder binds.
     */
    public boolean showHot;
    public Callback callback;

    public interface Callback {
        /**
         * Receives the adapter position stored by the last updateView, not a position looked up at
         * click time.
         */
        void onSupportClick(int position);
    }

    public BookDetailRankItemVH(boolean showHot, Callback callback) {
        this.showHot = showHot;
        this.callback = callback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.picbook_vh_bookdetail_rank_item;
    }

    @Override
    public void findView(View contentView) {
        // When changeQuickRedirect reports a call as handled, the method returns without running
        // its body; findView, onClick, updateView and bindMedal open with this guard.
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 21026, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 21029, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        cupImage = (ImageView) contentView.findViewById(R.id.imgCup);
        rankText = (TextView) contentView.findViewById(R.id.textRank);
        avatarImage = (ImageView) contentView.findViewById(R.id.imgAvatar);
        // onClick tells the registered views apart by comparing v with these cached fields.
        avatarImage.setOnClickListener(this);
        frameImage = (ImageView) contentView.findViewById(R.id.mImgFrame);
        nameText = (GifTextView) contentView.findViewById(R.id.textName);
        nameText.setOnClickListener(this);
        timeText = (TextView) contentView.findViewById(R.id.textTime);
        hotText = (TextView) contentView.findViewById(R.id.textHot);
        LinearLayout btnSupport = (LinearLayout) contentView.findViewById(R.id.btnSupport);
        ImageView iconPlay = (ImageView) contentView.findViewById(R.id.iconPlay);
        playNumText = (TextView) contentView.findViewById(R.id.textPlayNum);
        supportIcon = (ImageView) contentView.findViewById(R.id.iconSuports);
        supportIcon.setOnClickListener(this);
        supportNumText = (TextView) contentView.findViewById(R.id.textSuportNum);
        emptyText = (TextView) contentView.findViewById(R.id.textEmpty);
        medalLayout = (ViewGroup) contentView.findViewById(R.id.mLayoutMedal);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21028, new Class[]{View.class}, Void.TYPE).isSupported){
            // Every return path calls trackViewOnClick once, so any new early return must do the
            // same to keep click tracking complete.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == avatarImage) {
            PicBookSDK.getInstance().startPersonHomeActiviey(mContext, rankItem.uid);
        } else if (v == nameText) {
            Intent intent = null;
            // Super VIP is checked first and opens the VIP page with type 1, a plain VIP gets type
            // 0, and any other user's name opens nothing.
            if (rankItem.is_svip == 1) {
                intent = PicBookProviderManager.getInstance().mVipProvider.createVipIntent(mContext, "绘本详情", 1);
            } else if (rankItem.is_vip == 1) {
                intent = PicBookProviderManager.getInstance().mVipProvider.createVipIntent(mContext, "绘本详情", 0);
            }
            if (intent != null) {
                mContext.startActivity(intent);
            }
        } else if (supportIcon == v || supportNumText == v) {
            // For a user reported by isGeusterUser(true), the like is not forwarded to the
            // callback.
            if (PicBookProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            callback.onSupportClick(position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void updateView(Object data, int position) {
        if(PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 21031, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        RankItem item = (RankItem) data;
        if(PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 21027, new Class[]{RankItem.class, Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        // A null item leaves every view as it was last bound.
        if (item == null) {
            return;
        }
        rankItem = item;
        this.position = position;
        // A placeholder only shows emptyText and changes the row height; nicknames, counts and
        // images from an earlier bind are not cleared here.
        if (item.isEmpty) {
            //空
            emptyText.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams param = mItemView.getLayoutParams();
            // The height before the first placeholder is kept so the else branch can restore it.
            if (normalHeight == null) {
                normalHeight = param.height;
            }
            // For a layout height of WRAP_CONTENT (-2), normalHeight records -2 and the row
            // becomes 120 px; the else branch later writes -2 back.
            param.height = emptyHeight;
            mItemView.setLayoutParams(param);
        } else {
            emptyText.setVisibility(View.GONE);
            // If this holder has never shown a placeholder, normalHeight is null and the layout
            // height is left untouched.
            if (normalHeight != null) {
                ViewGroup.LayoutParams param = mItemView.getLayoutParams();
                param.height = normalHeight;
                mItemView.setLayoutParams(param);
            }
            //绑定
            supportNumText.setText(FZUtils.formatCount(item.supports));
            playNumText.setText(FZUtils.formatCount(item.views));
            nameText.setText(item.nickname);
            FZVipViewUtils.getInstance().applyVipTextStyle(mContext, nameText, item.is_vip == 1, item.is_svip == 1);
            nameText.setOnClickListener(this);
            timeText.setText(FZUtils.formatTime(mContext, item.create_time));

            // Positions 0 to 2 show gold, silver and copper medals with the rank number hidden;
            // any later position shows the number, so position 3 displays "4".
            switch (position) {
                //第一
                case 0:
                    cupImage.setVisibility(View.VISIBLE);
                    cupImage.setBackgroundResource(R.drawable.icon_medal_gold);
                    rankText.setVisibility(View.GONE);
                    break;
                case 1:
                    cupImage.setVisibility(View.VISIBLE);
                    cupImage.setBackgroundResource(R.drawable.icon_medal_silver);
                    rankText.setVisibility(View.GONE);
                    break;
                case 2:
                    cupImage.setVisibility(View.VISIBLE);
                    cupImage.setBackgroundResource(R.drawable.icon_medal_copper);
                    rankText.setVisibility(View.GONE);
                    break;
                default:
                    cupImage.setVisibility(View.GONE);
                    rankText.setBackgroundResource(R.color.white);
                    rankText.setText((position + 1) + "");
                    rankText.setVisibility(View.VISIBLE);
                    break;
            }
            ImageLoader loader = ChildImageLoader.getInstance();
            // The default avatar stays as a placeholder while item.avatar loads.
            LoaderOptions options = LoaderOptionsFactory.createWithPlaceholder(R.drawable.lib_childbase_img_default_avatar);
            options.url = item.avatar;
            loader.load(avatarImage, options);
            ChildImageLoader.getInstance().loadImage(mContext, frameImage, item.avatar_frame);
            if (showHot) {
                CommonHelper.setTextBuilderString(CommonHelper.newBuilderOf("热度:  "), item.hot_value, hotText);
                hotText.setVisibility(View.VISIBLE);
            } else {
                hotText.setVisibility(View.GONE);
            }
            // The selected state marks a like by the current user, when is_support is 1.
            supportIcon.setSelected(item.is_support == 1);
            bindMedal(item.medals);
        }

    }

    /**
     * 绘制勋章
     */
    private void bindMedal(List<RankItem.RankMedalItem> medals) {
        if(PatchProxy.proxy(new Object[]{medals}, this, changeQuickRedirect, false, 21030, new Class[]{List.class}, Void.TYPE).isSupported){
            return;
        }
        // Cleared on every bind so a reused row does not keep medals from an earlier item,
        // including when the new list is empty.
        medalLayout.removeAllViews();
        if (Utils.isListEmpty(medals)) {
            return;
        }
        for (int index = 0; index < medals.size(); index++) {
            // Only indices 0 to 3 get a view, so at most four medals show: a list of six draws
            // only the first four.
            if(index > 3){
                continue;
            }
            RankItem.RankMedalItem item = medals.get(index);
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            medalLayout.addView(imageView);
            // The cast relies on medalLayout being a LinearLayout, which gives the added view
            // LinearLayout params; each medal is then a 19 dp square, 5 dp from its left
            // neighbour.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = FZUtils.dpToPx(mContext, 19);
            layoutParams.height = FZUtils.dpToPx(mContext, 19);
            layoutParams.leftMargin = FZUtils.dpToPx(mContext, 5);
            imageView.setLayoutParams(layoutParams);
            ChildImageLoader.getInstance().loadFrame(mContext, imageView, item.pic);
        }
    }
}
