/*
 * Shows a VIP upsell dialog built from an FZAdvertBean, with three buttons whose taps map to the
 * three OpenVipCommonListener callbacks. Views exist only after onCreate, which AlertDialog runs
 * during the first show(), so the public setters must be called after show(). The button texts,
 * top image, background and colors are fixed in onCreate. Only the title, content and tip line
 * come from the caller.
 */
package com.fz.childmodule.dubbing.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.data.bean.FZAdvertBean;
import com.fz.lib.utils.FZUtils;

public class VipAdPriceDialog extends AlertDialog implements View.OnClickListener {

    private TextView titleText, contentText, openNowButton, openDelayButton, vipTipText, notOpenYetButton;
    private View contentLayout;
    private ImageView topImage;
    private FZAdvertBean advertBean;
    private String title;
    private OpenVipCommonListener listener;


    /**
     * title may be null or empty, which hides the title line; advertBean and listener are read
     * without null checks.
     */
    public VipAdPriceDialog(@NonNull Context context, String title, @NonNull FZAdvertBean advertBean, @NonNull OpenVipCommonListener listener, String showName, String configName) {
        super(context, R.style.m_dub_HomeAdDialog);
        this.title = title;
        this.advertBean = advertBean;
        this.listener = listener;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_dub_dialog_open_vip_common_price);

        titleText = findViewById(R.id.tv_title);
        contentText = findViewById(R.id.tv_content);
        openNowButton = findViewById(R.id.tv_open_right_now);
        vipTipText = findViewById(R.id.tv_open_vip_tip);
        notOpenYetButton = findViewById(R.id.tv_not_open_yet);
        contentLayout = findViewById(R.id.layout_content);
        topImage = findViewById(R.id.img_open_vip_top);
        openDelayButton = findViewById(R.id.tv_open_delay_now);
        openNowButton.setOnClickListener(this);
        notOpenYetButton.setOnClickListener(this);
        openDelayButton.setOnClickListener(this);
        // With no title, the content text takes its place: it grows to 18sp and gets 20dp of top
        // padding.
        if (FZUtils.isEmptyString(title)) {
            titleText.setVisibility(View.GONE);
            contentText.setTextSize(18);
            contentText.setPadding(0, FZUtils.dpToPx(getContext(),20), 0, 0);
        } else {
            titleText.setText(title);
        }
        contentText.setText(advertBean.sub_title);

        // INVISIBLE rather than GONE keeps the tip line's space, so the layout does not shift when
        // advertBean.title is empty.
        if (FZUtils.isEmptyString(advertBean.title)) {
            vipTipText.setVisibility(View.INVISIBLE);
        } else {
            vipTipText.setVisibility(View.VISIBLE);
            vipTipText.setText(advertBean.title);
        }

        // These texts, images and colors overwrite whatever the layout set, each time onCreate
        // runs.
        openNowButton.setText("开通会员再购买");
        openDelayButton.setText("直接原价购买");
        topImage.setImageResource(R.drawable.img_open_svip_top_img);
        contentLayout.setBackgroundResource(R.drawable.m_dub_bg_open_svip_common);
        titleText.setTextColor(Color.parseColor("#C3B393"));
        contentText.setTextColor(Color.parseColor("#C3B393"));
        notOpenYetButton.setTextColor(Color.parseColor("#E5BF83"));

    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before any listener call, so each callback runs with this dialog
        // already gone.
        dismiss();
        if (openNowButton == v) {
            listener.toOpenVip();
        } else if (notOpenYetButton == v) {
            listener.notOpenVip();
            dismiss();
        } else if (openDelayButton == v) {
            listener.openVIPDelay();
        }
    }

    /** Replaces the open-now button's text; call after show(), which builds the views. */
    public void setOpenNowText(String text) {
        openNowButton.setText(text);
    }

    /** Shows or hides the VIP tip line; call after show(). */
    public void setVipTipVisibility(int visibility) {
        vipTipText.setVisibility(visibility);
    }

    /** Shows or hides the buy-at-original-price button; call after show(). */
    public void setOpenDelayVisibility(int visibility) {
        openDelayButton.setVisibility(visibility);
    }

    public interface OpenVipCommonListener {
        void toOpenVip();

        void openVIPDelay();

        void notOpenVip();

    }
}
