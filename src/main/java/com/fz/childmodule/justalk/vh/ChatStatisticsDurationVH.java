/*
 * Shows the user's remaining chat minutes and a buy button. A click on the button first logs a
 * tracking event and then forwards the click to the Callback given to the constructor.
 */
package com.fz.childmodule.justalk.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.justalk.JustalkProviderManager;
import com.fz.childmodule.justalk.R;
import com.fz.childmodule.justalk.data.javabean.UserChatTimeInfo;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class ChatStatisticsDurationVH extends BaseViewHolder<UserChatTimeInfo> {

    @Override
    public int getLayoutResId() {
        return R.layout.module_justalk_vh_chat_statistics_duration;
    }

    /**
     * May be null. The click handler checks it before each use, so a holder built with null still
     * logs the event.
     */
    private Callback callback;

    public interface Callback {

        void onBuyClick(View view);
    }

    public ImageView buyImage;

    public ChatStatisticsDurationVH(Callback callback) {
        this.callback = callback;
    }

    public TextView leftTimeText;

    @Override
    public void updateView(UserChatTimeInfo item, int position) {
        leftTimeText.setText(item.total_minutes);
    }

    @Override
    public void findView(View itemView) {
        leftTimeText = itemView.findViewById(R.id.mTvLeftTime);
        buyImage = itemView.findViewById(R.id.mImageToBuy);
        // The listener is set once per inflated view and reads the callback field only when a
        // click happens.
        buyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // track
                Map<String, Object> track = new HashMap<>();
                track.put("click_location", "购买外教学习套餐");
                // The event is logged before the null check, so it is recorded even when no
                // callback is set.
                JustalkProviderManager.getInstance().getTrackProvider().track("my_teacher_click", track);

                if (null != callback) {
                    callback.onBuyClick(view);
                }
            }
        });
    }
}
