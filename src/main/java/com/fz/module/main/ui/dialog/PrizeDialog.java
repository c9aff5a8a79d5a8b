/*
 * Reward popup for a TaskPrize: on creation it starts an endless spin on one image, adds a row per
 * non-zero prize amount through createPrizeView, and plays a remote sound clip through the shared
 * static audio player. The receive button only dismisses.
 */
package com.fz.module.main.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fz.lib.media.player.FZStaticAudioPlayer;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.TaskPrize;

public class PrizeDialog extends AlertDialog implements View.OnClickListener {

    public TaskPrize prize;
    public ImageView rotateImage;
    public ViewGroup prizeLayout;
    public Button receiveButton;

    /**
     * prize must be non-null, since onCreate reads its fields without a check.
     */
    public PrizeDialog(Context context, TaskPrize prize) {
        super(context, R.style.lib_childbase_HomeAdDialog);
        this.prize = prize;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_main_dialog_prize);
        rotateImage = findViewById(R.id.mImgRotate);

        // Spins about the image centre from 0 to 359 degrees at constant speed, one turn per 10000
        // ms, repeating forever.
        Animation animation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(10000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setFillAfter(true);
        rotateImage.startAnimation(animation);

        prizeLayout = findViewById(R.id.mLayoutPrize);

        receiveButton = findViewById(R.id.mBtnReceiver);
        receiveButton.setOnClickListener(this);

        // Rows go in the order magic_exp, magic_stone, magic_active, each only when its string is
        // non-null and not exactly "0"; "5", "0" and null give one row, while "" or "00" would
        // still add one.
        if (prize.magic_exp != null && !prize.magic_exp.equals("0")) {
            prizeLayout.addView(createPrizeView(R.drawable.icon_mission_jiangli02, "魔法力", prize.magic_exp));
        }
        if (prize.magic_stone != null && !prize.magic_stone.equals("0")) {
            prizeLayout.addView(createPrizeView(R.drawable.icon_mission_jiangli01, "魔法水晶", prize.magic_stone));
        }
        if (prize.magic_active != null && !prize.magic_active.equals("0")) {
            prizeLayout.addView(createPrizeView(R.drawable.icon_mission_jiangli03, "活跃度", prize.magic_active));
        }

        FZStaticAudioPlayer.getInstance().play("https://cdn.media.example/pet_stone.mp3");
    }

    public final View createPrizeView(int iconRes, String name, String num) {
        // Inflating with prizeLayout as parent but attachToRoot false gives the row that parent's
        // layout params without adding it, so the caller's addView attaches it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.m_main_item_dialog_prize, prizeLayout, false);

        ImageView imageView = view.findViewById(R.id.mImgIcon);
        imageView.setBackgroundResource(iconRes);

        TextView nameText = view.findViewById(R.id.mTvName);
        nameText.setText(name);

        TextView numText = view.findViewById(R.id.mTvNum);
        numText.setText(num);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Only receiveButton uses this listener, so any click reaching it closes the dialog.
        dismiss();
    }
}
