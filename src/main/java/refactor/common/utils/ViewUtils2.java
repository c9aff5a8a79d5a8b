package refactor.common.utils;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;

/**
 * A user's name in lists: members' names are shown in the VIP colour.
 */
public class ViewUtils2 {

    public static final int VIP_NAME_COLOR = 0xFFFF6A00;

    public static void setVipStyle(TextView textView, boolean isVip) {
        setVipStyle(textView, isVip, R.color.c3, false);
    }

    /**
     * @param normalColorRes colour of a non-member's name
     * @param bold           whether a member's name is bold as well
     */
    public static void setVipStyle(TextView textView, boolean isVip, int normalColorRes, boolean bold) {
        if (textView == null) {
            return;
        }
        if (isVip) {
            textView.setTextColor(VIP_NAME_COLOR);
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), normalColorRes));
        }
        textView.getPaint().setFakeBoldText(isVip && bold);
        textView.invalidate();
    }

    public static void setVipName(TextView textView, boolean isVip) {
        setVipStyle(textView, isVip);
    }

    public static void applyVipStyle(TextView textView, boolean isVip) {
        setVipStyle(textView, isVip);
    }
}
