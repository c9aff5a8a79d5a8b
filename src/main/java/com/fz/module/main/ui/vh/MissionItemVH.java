package com.fz.module.main.ui.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.module.main.R;
import com.fz.module.main.data.bean.MissionDetail;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * One task of the mission list: its title, its progress (num/need), the rewards it gives and what
 * a tap does by its status (1 go do it, 2 claim the reward, 3 done); the fragment handles the tap.
 */
public class MissionItemVH extends BaseViewHolder<MissionDetail.TaskItem> {
    public ImageView iconImage;
    public TextView titleText;
    public TextView progressText;
    public TextView rewardText;
    public TextView statusText;

    @Override
    public void findView(View contentView) {
        iconImage = contentView.findViewById(R.id.mImageIcon);
        titleText = contentView.findViewById(R.id.mTvTitle);
        progressText = contentView.findViewById(R.id.mTvProgress);
        rewardText = contentView.findViewById(R.id.mTvReward);
        statusText = contentView.findViewById(R.id.mTvStatus);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_main_item_mission;
    }

    @Override
    public void updateView(MissionDetail.TaskItem data, int position) {
        if (data == null) {
            return;
        }
        titleText.setText(TextUtils.isEmpty(data.title) ? data.task : data.title);
        if (!TextUtils.isEmpty(data.need) && !"0".equals(data.need)) {
            progressText.setVisibility(View.VISIBLE);
            progressText.setText((TextUtils.isEmpty(data.num) ? "0" : data.num) + "/" + data.need);
        } else {
            progressText.setVisibility(View.GONE);
        }
        StringBuilder reward = new StringBuilder();
        appendReward(reward, "魔法力", data.magic_exp);
        appendReward(reward, "魔法水晶", data.magic_stone);
        appendReward(reward, "活跃度", data.magic_active);
        rewardText.setText(reward.toString());
        iconImage.setImageResource(data.status == MissionDetail.TaskItem.STATUS_DONE
                ? R.drawable.icon_mission_jiangli04 : R.drawable.icon_mission_jiangli03);
        switch (data.status) {
            case MissionDetail.TaskItem.STATUS_UNREC:
                statusText.setText("领取");
                statusText.setEnabled(true);
                break;
            case MissionDetail.TaskItem.STATUS_DONE:
                statusText.setText("已完成");
                statusText.setEnabled(false);
                break;
            default:
                statusText.setText("去完成");
                statusText.setEnabled(true);
                break;
        }
    }

    /** Adds " name+value" for a reward that the task gives (a value other than empty or "0"). */
    private static void appendReward(StringBuilder builder, String name, String value) {
        if (TextUtils.isEmpty(value) || "0".equals(value)) {
            return;
        }
        if (builder.length() > 0) {
            builder.append(' ');
        }
        builder.append(name).append('+').append(value);
    }
}
