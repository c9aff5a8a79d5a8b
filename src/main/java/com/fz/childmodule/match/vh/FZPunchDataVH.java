/*
 * Binds one punch-task card: cover, title, group name, difficulty rating, completion count, and a
 * nested list of participants. updateView filters the bean's join_infos into joinInfoList by
 * class, refreshes a new FZPunchDataVH$1 adapter over that list, and joins the kept uids into
 * uidList. That string decides whether the remind label is enabled, and it is what FZPunchDataVH$3
 * sends to Callback.onRemindClick. FZPunchDataVH$2 reads joinInfoList by position to open a
 * student's work, and FZPunchDataVH$4 reports class-label taps through onPunchClick. Each method
 * is first offered to PatchProxy and returns early when the dispatch reports the call as
 * supported.
 */
package com.fz.childmodule.match.vh;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javabean.FZPunchDataBean;
import com.fz.childmodule.match.utils.MatchPreferenceHelper;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class FZPunchDataVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView contentText;
    public RoundImageView coverImage;
    public RatingBar ratingBar;
    public TextView titleText;
    public TextView makeUpText;
    public TextView numText;
    public TextView remindText;
    public TextView classText;
    public RecyclerView recyclerView;
    /**
     * Holds the filtered participants shown by the nested adapter. It is cleared and refilled on
     * every bind, and the item-click listener indexes into it.
     */
    public List<FZPunchDataBean.DataBean.JoinInfosBean> joinInfoList = new ArrayList<>();
    /**
     * Comma-joined uids of the participants in joinInfoList. It is empty when no participants pass
     * the filter.
     */
    public String uidList;

    public Callback callback;
    /**
     * Forwarded to the student punch-work screen when a participant is tapped.
     */
    public String classId;

    public FZPunchDataVH(String classId, Callback callback) {
        this.callback = callback;
        this.classId = classId;
    }

    public interface Callback {
        void onRemindClick(String uidList, String courseId);

        void onPunchClick(String courseId, int position);
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9349, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        contentText = (TextView) view.findViewById(R.id.mTvContent);
        coverImage = (RoundImageView) view.findViewById(R.id.mImgCover);
        ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
        titleText = (TextView) view.findViewById(R.id.mTvTitle);
        makeUpText = (TextView) view.findViewById(R.id.mTvMakeUp);
        numText = (TextView) view.findViewById(R.id.mTvNum);
        remindText = (TextView) view.findViewById(R.id.mTvRemind);
        classText = (TextView) view.findViewById(R.id.mTvClass);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        // The layout manager is set once here, so updateView only has to swap adapters.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_match_punch_data_itme;
    }

    @Override
    public void updateView(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 9352, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final FZPunchDataBean.DataBean data = (FZPunchDataBean.DataBean) o;
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 9350, new Class[]{FZPunchDataBean.DataBean.class, Integer.TYPE}, Void.TYPE).isSupported || data == null) {
            return;
        }
        contentText.setText(data.punch_group_name);
        ChildImageLoader.getInstance().loadImage(mContext, coverImage, data.pic);//封面
        titleText.setText(data.title);//标题
        makeUpText.setText(data.punch_group_name);
        ratingBar.setRating(getDifficulty(data.dif_level));
        numText.setText(data.complete_num + "");
        // A new adapter is created and attached on every bind, wrapping the same joinInfoList
        // instance.
        final FZPunchDataVH$1 adapter = new FZPunchDataVH$1(this, joinInfoList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FZPunchDataVH$2(this, data));
        List<FZPunchDataBean.DataBean.JoinInfosBean> infos = data.join_infos;
        joinInfoList.clear();
        if (!Utils.isListEmpty(infos)) {
            // A card class id of "-1" keeps every participant. Any other value keeps only the
            // participants whose group_id equals it.
            if ("-1".equals(data.mClassId)) {
                joinInfoList.addAll(infos);
            } else {
                for (int i = 0; i < infos.size(); i++) {
                    if (data.mClassId.equals(infos.get(i).group_id)) {
                        joinInfoList.add(infos.get(i));
                    }
                }
            }
        }
        // The list is rebuilt after the adapter was attached, so this notify is what makes the new
        // rows appear.
        adapter.notifyDataSetChanged();
        uidList = "";
        if (!Utils.isListEmpty(joinInfoList)) {
            // The separator is appended after every uid except the last. For example, uids 7, 8
            // and 9 give "7,8,9".
            for (int i = 0; i < joinInfoList.size(); i++) {
                if (i != joinInfoList.size() - 1) {
                    uidList = uidList + joinInfoList.get(i).uid + ",";
                } else {
                    uidList += joinInfoList.get(i).uid;
                }
            }
        }
        // Whether a reminder was already sent is looked up by the exact pair of uidList and
        // course_id, so a different set of participants counts as a new reminder.
        boolean isAlreadyRemind = MatchPreferenceHelper.getInstance(mContext).isAlreadyRemind(uidList,data.course_id);
        // Remind is disabled and grey when it was already sent or when there is nobody to remind.
        // A disabled view does not deliver clicks, so a listener left over from an earlier bind
        // does not fire.
        if (isAlreadyRemind || TextUtils.isEmpty(uidList)) {
            remindText.setEnabled(false);
            remindText.setTextColor(Color.parseColor("#9299a1"));
        } else {
            remindText.setTextColor(Color.parseColor("#2bc329"));
            remindText.setEnabled(true);
            remindText.setOnClickListener(new FZPunchDataVH$3(this, data));
        }
        // Set on every bind so that the captured position follows the row.
        classText.setOnClickListener(new FZPunchDataVH$4(this, data, position));
    }

    /**
     * Parses the difficulty string into a rating. It falls back to 3 when the string is empty or
     * null or cannot be parsed, so "4.5" gives 4.5 and "abc" gives 3.
     */
    private float getDifficulty(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 9351, new Class[]{String.class}, Float.TYPE);
        if (result.isSupported) {
            return (Float) result.result;
        }
        if (!TextUtils.isEmpty(value)) {
            try {
                return Float.parseFloat(value);
            } catch (Exception ignored) {
            }
        }
        return 3;
    }
}
