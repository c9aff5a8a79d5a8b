/*
 * Binds one participant row in a punch-data list: nickname, group name, score, a formatted
 * duration and a marker that is visible only for the current entry. findView caches five text
 * views, and updateView fills them from a JoinInfosBean. A null bean leaves the row untouched. The
 * static helper getDurationDetail turns a seconds count into text by concatenating its hour,
 * minute and second parts, and any part that is zero is left out. Each method first offers the
 * call to PatchProxy and returns early when that dispatch reports it as supported.
 */
package com.fz.childmodule.match.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javabean.FZPunchDataBean;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZPunchDataItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView nameText;
    public TextView timeText;
    public TextView scoreText;
    public TextView stateText;
    public TextView classText;

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9345, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        nameText = (TextView) view.findViewById(R.id.mTvName);
        timeText = (TextView) view.findViewById(R.id.mTvTime);
        scoreText = (TextView) view.findViewById(R.id.mTvScore);
        stateText = (TextView) view.findViewById(R.id.mTvState);
        classText = (TextView) view.findViewById(R.id.mTvClass);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_match_punch_data_item;
    }

    @Override
    public void updateView(Object o, int i) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(i)}, this, changeQuickRedirect, false, 9348, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZPunchDataBean.DataBean.JoinInfosBean bean = (FZPunchDataBean.DataBean.JoinInfosBean) o;
        if (PatchProxy.proxy(new Object[]{bean, new Integer(i)}, this, changeQuickRedirect, false, 9346, new Class[]{FZPunchDataBean.DataBean.JoinInfosBean.class, Integer.TYPE}, Void.TYPE).isSupported || bean == null) {
            return;
        }
        nameText.setText(bean.nickname);
        classText.setText(bean.group_name);
        // duration is stored as a string, and 0 is passed as the default value for the parse.
        long duration = Utils.parseIntOrDefault(bean.duration, 0);
        String showTime = getDurationDetail(duration);
        // A zero duration produces an empty string from getDurationDetail, so the row shows "-"
        // instead.
        timeText.setText(TextUtils.isEmpty(showTime) ? "-" : showTime);
        scoreText.setText(bean.score);
        // The state label is shown only when is_cur is exactly the string "1". Any other value,
        // including null, hides it.
        stateText.setVisibility("1".equals(bean.is_cur) ? View.VISIBLE : View.GONE);
    }

    /**
     * Splits a count of seconds into whole hours, the minutes left within the hour, and the
     * seconds left within the minute, then appends each positive part with no separator. For
     * example, 3725 gives hour 1, minute 2 and second 5, which yields "125", and 3605 yields "15"
     * because the zero minute is skipped. Zero or a negative count yields "".
     */
    private static String getDurationDetail(long duration) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(duration)}, null, changeQuickRedirect, true, 9347, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String formatBack = "";
        long hour = duration / 3600;  //时
        long minute = (duration / 60) % 60;  //分
        long second = duration % 60;  //秒
        if (hour > 0) {
            formatBack = formatBack + hour + "";
        }
        if (minute > 0) {
            formatBack = formatBack + minute + "";
        }
        if (second > 0) {
            formatBack = formatBack + second + "";
        }
        return formatBack;
    }
}
