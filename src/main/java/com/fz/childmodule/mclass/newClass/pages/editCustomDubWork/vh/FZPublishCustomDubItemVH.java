/*
 * Shows one editable sentence card in the publish list. findView binds the child views once,
 * attaches two TextWatchers that write edits back into the bound FZCustomDubWorkItem, and routes
 * taps on the delete, translation and play rows to an OnItemClickListener. updateView binds a new
 * item and redraws the labels and icons from its flags. The item is shared by reference, so edits
 * change the sentence object itself, and toggles take effect only when the listener changes the
 * item and the row is redrawn.
 */
package com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 自定义配音句子 ViewHolder
 */
public class FZPublishCustomDubItemVH extends FZBaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Currently bound sentence, replaced on each updateView; the watchers and click handlers act
     * on whatever this holds at event time.
     */
    public FZCustomDubWorkItem item;
    /**
     * May be null, in which case taps are only tracked and nothing else happens.
     */
    public  OnItemClickListener listener;
    public LinearLayout playingLayout;
    public ImageView playingIcon;
    public TextView playingText;
    public ImageView deleteIcon;
    public TextView titleView;
    public EditText contentEn;
    public EditText contentCn;
    public ImageView showIcon;
    public TextView showText;
    public LinearLayout showLayout;
    public LinearLayout deleteLayout;

    public FZPublishCustomDubItemVH(OnItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.child_class_publish_custom_dub_item;
    }

    @Override
    public void findView(View view) {
        // The first redirect check can take over the whole method; the nested second check guards
        // the actual view lookup and wiring.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9992,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9994,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            CardView mCardView = view.findViewById(R.id.mCardView);
            // 播放原音
            playingLayout = view.findViewById(R.id.linear_playing);
            playingIcon = view.findViewById(R.id.img_playing);
            titleView = view.findViewById(R.id.text_title);
            // 原文 ，native (English)
            contentEn = view.findViewById(R.id.text_content_en);
            // 翻译，chinese(汉语)
            contentCn = view.findViewById(R.id.text_content_cn);
            playingText = view.findViewById(R.id.text_playing);
            // 删除
            deleteIcon = view.findViewById(R.id.img_delete);
            // 显示翻译
            showIcon = view.findViewById(R.id.img_show);
            showText = view.findViewById(R.id.text_show);
            showLayout = view.findViewById(R.id.linear_show);
            deleteLayout = view.findViewById(R.id.linear_delete);

            // Watchers are added once per inflated view, not per bind, so rebinding does not stack
            // duplicate listeners.
            contentCn.addTextChangedListener(new FZPublishCustomDubItemVH$1(this));
            contentEn.addTextChangedListener(new FZPublishCustomDubItemVH$2(this));

            deleteLayout.setOnClickListener(this);
            showLayout.setOnClickListener(this);
            playingLayout.setOnClickListener(this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9995,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            // Even when the redirect handles the click, the Sensors Data click is still recorded
            // before returning.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Dispatch compares view identity against the three bound rows; taps on any other view
        // only get tracked.
        if (v == deleteLayout) {
            if (listener != null) {
                listener.onDelete(item);
            }
        } else if (v == showLayout) {
            if (listener != null) {
                listener.onChangeShowStatus(item);
            }
        } else if (v == playingLayout) {
            if (listener != null) {
                listener.onPlaying(item);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void updateView(Object data, int position) {
        // Two redirect checks run here, the second only after data has been cast, so a
        // non-FZCustomDubWorkItem argument throws ClassCastException.
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 9996,
                new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZCustomDubWorkItem item = (FZCustomDubWorkItem) data;
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 9993,
                new Class[]{FZCustomDubWorkItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Must come before the setText calls, because those fire the TextWatchers, which write
        // into this.item; bound the other way round, the previous sentence would be overwritten
        // with the new one's text.
        this.item = item;
        // Position is zero-based, so position 0 is shown as "第1句".
        titleView.setText(new StringBuilder("第").append(position + 1).append("句").toString());
        contentEn.setText(item.content);
        contentCn.setText(item.chinese);

        // The translation field is shown only when it has text and showTranslation is set; an
        // empty translation stays hidden even when showTranslation is on.
        if (!FZUtils.isEmptyString(item.chinese)&&item.showTranslation) {
            contentCn.setVisibility(View.VISIBLE);
        }else{
            contentCn.setVisibility(View.GONE);
        }
        // The original-text field is hidden whenever content is empty.
        if (FZUtils.isEmptyString(item.content)) {
            contentEn.setVisibility(View.GONE);
        }else{
            contentEn.setVisibility(View.VISIBLE);
        }
        // Labels and icons are derived from item flags only, so the listener must flip
        // isPlayingOriginal or showTranslation and rebind for them to change.
        playingText.setText(item.isPlayingOriginal ? "正在播放" : "播放原音");
        playingIcon.setBackgroundResource(item.isPlayingOriginal ? R.drawable.child_class_publish_custom_dub_work_item_pause : R.drawable.child_class_publish_custom_dub_work_item_play);
        showText.setText(item.showTranslation ? "隐藏翻译" : "显示翻译");
        showIcon.setBackgroundResource(item.showTranslation ? R.drawable.child_class_publish_custom_dub_work_item_hide : R.drawable.child_class_publish_custom_dub_work_item_show);

        deleteIcon.setBackgroundResource(R.drawable.child_class_publish_custom_dub_work_item_delete);

    }

    /**
     * Callbacks receive the bound item itself, not a copy, so changes made in them show up on the
     * next bind.
     */
    public interface OnItemClickListener {
        void onChangeShowStatus(FZCustomDubWorkItem item);
        void onDelete(FZCustomDubWorkItem item);
        void onPlaying(FZCustomDubWorkItem item);
    }
}
