/*
 * Fills the top card of a study report. updateView writes a StudyReport into the summary counts,
 * last week's date range and amounts, and a status line picked by whether the report or last week
 * is empty. The same call builds three child holders, attaches them into the expandable knowledge,
 * show and duration containers, and keeps the report in mData. onViewClicked then reads mData to
 * toggle one container, the open flag on its bean, an arrow and a tracking event, so updateView
 * must run before any click. The share button opens a web share screen built from the report's
 * share fields.
 */
package com.fz.childmodule.studynavigation.report.viewholder;

import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.studynavigation.R;
import com.fz.childmodule.studynavigation.R2;
import com.fz.childmodule.studynavigation.StudyNavigationProviderManager;
import com.fz.childmodule.studynavigation.report.AudioPlayListener;
import com.fz.childmodule.studynavigation.report.KnowLedgeVH;
import com.fz.childmodule.studynavigation.report.ShareWebViewActivity;
import com.fz.childmodule.studynavigation.report.StudyReport;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.data.javabean.FZDubReportHandle;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.ui.shadow.ShadowLinearLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.util.HashMap;

public class ReportTopVH<D extends StudyReport> extends FZBaseViewHolder {
    /**
     * Checked at the start of each method through PatchProxy.proxy. When the result reports
     * isSupported, the method returns at once, or returns the proxy's result, and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.layout_cover)
    public ShadowLinearLayout mLayoutCover;
    @BindView(R2.id.layout_bottom)
    public LinearLayout mLayoutBottom;
    @BindView(R2.id.layout_knowledge_open)
    public LinearLayout mLayoutKnowledgeOpen;
    @BindView(R2.id.layout_show_open)
    public LinearLayout mLayoutShowOpen;
    @BindView(R2.id.layout_duration_open)
    public LinearLayout mLayoutDurationOpen;
    @BindView(R2.id.tv_no_share)
    public TextView mTvNoShare;
    @BindView(R2.id.layout_know_word)
    public RelativeLayout mLayoutKnowWord;
    @BindView(R2.id.tv_study_duration_week)
    public TextView mTvStudyDuration;
    @BindView(R2.id.tv_advance)
    public TextView mTvAdvance;
    @BindView(R2.id.img_arrow)
    public ImageView mImgArrow;
    @BindView(R2.id.layout_study_info)
    public ShadowLinearLayout mLayoutStudyInfo;
    @BindView(R2.id.tv_shows_count)
    public TextView mTvshowsCount;
    @BindView(R2.id.tvMagicStone)
    public TextView tvMagicStone;
    @BindView(R2.id.weekResult)
    public TextView weekResult;
    @BindView(R2.id.tv_study_duration)
    public TextView mTvClockCount;
    @BindView(R2.id.tv_study_count)
    public TextView mTvStudyCount;
    @BindView(R2.id.tv_duration_open)
    public TextView tvDurationOpen;
    @BindView(R2.id.img_duration_arrow)
    public ImageView imgDurationArrow;
    @BindView(R2.id.tv_knowledge_open)
    public TextView tvKnowledgeOpen;
    @BindView(R2.id.img_knowledge_arrow)
    public ImageView imgKnowledgeArrow;
    @BindView(R2.id.tv_shows_open)
    public TextView tvShowsOpen;
    @BindView(R2.id.img_show_arrow)
    public ImageView imgShowArrow;
    @BindView(R2.id.tv_great_show_count)
    public TextView mTvGreatShowCount;
    @BindView(R2.id.layout_great_show)
    public RelativeLayout mLayoutGreatShow;
    @BindView(R2.id.tv_know_knowledge)
    public TextView mTvKnowKnowledge;
    @BindView(R2.id.tv_share)
    public TextView mTvShare;

    /**
     * Set only by updateView. The click handler and share() dereference it, so a click before the
     * first update would fail.
     */
    public StudyReport mData;

    /**
     * Rebuilt on every updateView call. onViewClicked fills it with the knowledge list when that
     * container is opened.
     */
    public KnowLedgeVH knowLedgeVH;
    public ReportDurationVH reportDurationVH;
    public ReportShowListVH reportShowListVH;
    public AudioPlayListener mAudioPlayListener;
    /**
     * Stops audio playback through the listener given to the constructor when a dialog using it is
     * dismissed. Nothing in this class registers it with a dialog itself.
     */
    public DialogInterface.OnDismissListener mOnDismissListener;

    /**
     * The listener must not be null, because onDismiss calls stopAudio on it without a check.
     */
    public ReportTopVH(@NonNull AudioPlayListener listener) {
        mAudioPlayListener = listener;
        mOnDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 24405, new Class[]{DialogInterface.class}, Void.TYPE).isSupported)
                    return;
                mAudioPlayListener.stopAudio();
            }
        };
    }

    /**
     * Passes false to inflate so the new view is not yet attached. The explicit addView after
     * bindView then adds it to the parent exactly once.
     */
    @Override
    public void attachTo(ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 24398, new Class[]{ViewGroup.class}, Void.TYPE).isSupported)
            return;
        bindView(LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false));
        parent.addView(getItemView());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_study_navigation_item_learn_report_top;
    }

    @Override
    public void findView(final View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 24397, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }

    /**
     * Generic entry point that casts and delegates. Data that is not a StudyReport throws
     * ClassCastException here.
     */
    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, position}, this, changeQuickRedirect, false, 24404, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        updateView((StudyReport) data, position);
    }

    public void updateView(StudyReport data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 24399, new Class[]{StudyReport.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;

        mData = data;

        // One formatter is used for both the start and end time of last week, which go in
        // parentheses joined by a dash.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("");
        String weekResultStr = new StringBuilder("(")
                .append(simpleDateFormat.format(data.lastWeekAchievement.getStartTime()))
                .append("-")
                .append(simpleDateFormat.format(data.lastWeekAchievement.getEndTime()))
                .append(")")
                .toString();

        weekResult.setText(weekResultStr);

        // The total study duration goes through secToHMS, which turns seconds into a whole-minute
        // string. The knowledge and show counts use the same format string with one number each.
        mTvClockCount.setText(secToHMS(data.summary.studyDuration));
        mTvStudyCount.setText(mContext.getString(R.string.module_study_navigation_ge, data.summary.knowledgeAmount));
        mTvshowsCount.setText(mContext.getString(R.string.module_study_navigation_ge, data.summary.excellentShows));

        // Each amount is turned into a string and given a small-font unit suffix by getHtmlString.
        // The result is parsed as HTML so the suffix shows smaller than the number.
        mTvGreatShowCount.setText(Html.fromHtml(getHtmlString(new StringBuilder().append(data.lastWeekAchievement.excellentShow.amount).toString())));
        mTvKnowKnowledge.setText(Html.fromHtml(getHtmlString(new StringBuilder().append(data.lastWeekAchievement.studyKnowledge.amount).toString())));
        String weekStudyTimeMinute = data.lastWeekAchievement.studyDuration.getWeekStudyTimeMinute();
        mTvStudyDuration.setText(weekStudyTimeMinute);

        // The bottom layout is hidden on every update, whatever the data holds.
        mLayoutBottom.setVisibility(View.GONE);

        // Both callbacks of the knowledge listener are empty, so AI and add-word clicks inside the
        // knowledge list do nothing here.
        knowLedgeVH = new KnowLedgeVH(new KnowLedgeVH.DubReportListener() {
            @Override
            public void onClickAi(FZDubReportHandle.Word word) {

            }

            @Override
            public void onClickAddWord(String word) {

            }
        });
        // Each child holder inflates its own layout into one of the three expandable containers.
        // onViewClicked fills and shows them later.
        knowLedgeVH.attachTo(mLayoutKnowledgeOpen);
        reportShowListVH = new ReportShowListVH();
        reportShowListVH.attachTo(mLayoutShowOpen);
        reportDurationVH = new ReportDurationVH();
        reportDurationVH.attachTo(mLayoutDurationOpen);

        // The status line has three outcomes. An empty overall report shows the no-report text. A
        // report with an empty last week shows the start-learning text. Otherwise the magic-stone
        // line is shown. Sharing is enabled only in the third case.
        if (data.summary.isEmptyReport()) {
            tvMagicStone.setVisibility(View.GONE);
            mTvAdvance.setVisibility(View.VISIBLE);
            mTvAdvance.setText(mContext.getString(R.string.module_study_navigation_no_report_last_week));
            mTvShare.setEnabled(false);
        } else {
            if (data.lastWeekAchievement.isEmptyLastWeek()) {
                tvMagicStone.setVisibility(View.GONE);
                mTvAdvance.setVisibility(View.VISIBLE);
                mTvAdvance.setText(mContext.getString(R.string.module_study_navigation_start_learn));
                mTvShare.setEnabled(false);
            }else {
                tvMagicStone.setVisibility(View.VISIBLE);
                mTvAdvance.setVisibility(View.GONE);
                mTvShare.setEnabled(true);
                // The sentence carries last week's ahead percent and magic-stone amount. Only the
                // percent plus "%" is passed to highlightText, which colours that part with the
                // report stone colour.
                String st = "上周你已超过" + data.lastWeekAchievement.ahead.percent
                        + "%的小趣友，获得魔法石奖励" + data.lastWeekAchievement.ahead.magicStoneAmount;
                Utils.highlightText(st, data.lastWeekAchievement.ahead.percent + "%",
                        tvMagicStone,
                        mContext.getResources().getColor(R.color.module_study_navigation_report_stone));

            }
        }

        // The no-share hint depends only on last week being empty, not on the overall report. So
        // it can show next to the no-report text as well as the start-learning text.
        if (data.lastWeekAchievement.isEmptyLastWeek()) {
            mTvNoShare.setVisibility(View.VISIBLE);
        } else {
            mTvNoShare.setVisibility(View.GONE);
        }

    }

    /**
     * Appends a fixed small-font unit suffix to the given text. The caller passes the result to
     * Html.fromHtml.
     */
    private String getHtmlString(String temp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{temp}, this, changeQuickRedirect, false, 24400, new Class[]{String.class}, String.class);
        if (result.isSupported)
            return (String) result.result;
        return temp + "<font><small>个</small></font>";
    }

    /**
     * One handler serves the four click ids; it branches on the clicked view's id. The three
     * expandable sections follow the same pattern: the bean's isOpen flag decides the next state,
     * and the arrow and label follow the flipped flag.
     */
    @OnClick({R2.id.layout_study_duration, R2.id.layout_know_word, R2.id.layout_great_show, R2.id.tv_share})
    public void onViewClicked(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24401, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        // Sharing starts before the tracking call. An exception from the tracking provider is
        // caught and ignored, so it cannot undo or block the share.
        if (v.getId() == R.id.tv_share) {
            share();
            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put("click_location", "所有努力都值得分享");// 点击位置
                StudyNavigationProviderManager.getInstance().mTrackProvider.track("studyreport_page_click", map);
            } catch (Exception e) {
            }
        } else if (v.getId() == R.id.layout_great_show) {
            // If the bean is already open, the container is hidden. Otherwise it is shown and the
            // child holder is refreshed with that bean.
            StudyReport.LastWeekAchievementBean.ExcellentShowBean bean = mData.lastWeekAchievement.excellentShow;
            if (bean == null || bean.isOpen) {
                mLayoutShowOpen.setVisibility(View.GONE);
            } else {
                mLayoutShowOpen.setVisibility(View.VISIBLE);
                reportShowListVH.updateView(bean, 0);
            }
            // Flipping after the visibility change keeps isOpen equal to the container's new
            // state. For example, false means the container was shown, then the flag becomes true
            // and the arrow is rotated 180 degrees.
            bean.isOpen = !bean.isOpen;
            imgShowArrow.setRotation(bean.isOpen ? 180 : 0);
            tvShowsOpen.setText(bean.isOpen ? "" : "");
            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put("click_location", "优秀配音作品展开");// 点击位置
                StudyNavigationProviderManager.getInstance().mTrackProvider.track("studyreport_page_click", map);
            } catch (Exception e) {
            }
        } else if (v.getId() == R.id.layout_know_word) {
            // Same toggle as the show section, using the knowledge list bean and knowLedgeVH.
            StudyReport.LastWeekAchievementBean.StudyKnowledgeBean.ListBeanX bean = mData.lastWeekAchievement.studyKnowledge.list;
            if (bean == null || bean.isOpen) {
                mLayoutKnowledgeOpen.setVisibility(View.GONE);
            } else {
                mLayoutKnowledgeOpen.setVisibility(View.VISIBLE);
                knowLedgeVH.updateView(bean, 0);
            }
            bean.isOpen = !bean.isOpen;
            imgKnowledgeArrow.setRotation(bean.isOpen ? 180 : 0);
            tvKnowledgeOpen.setText(bean.isOpen ? "" : "");
            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put("click_location", "已学知识点展开");// 点击位置
                StudyNavigationProviderManager.getInstance().mTrackProvider.track("studyreport_page_click", map);
            } catch (Exception e) {
            }
        } else if (v.getId() == R.id.layout_study_duration) {
            // Same toggle again, using the duration bean and reportDurationVH. This bean is also
            // where updateView read the weekly minutes.
            StudyReport.LastWeekAchievementBean.StudyDurationBean bean = mData.lastWeekAchievement.studyDuration;
            if (bean == null || bean.isOpen) {
                mLayoutDurationOpen.setVisibility(View.GONE);
            } else {
                mLayoutDurationOpen.setVisibility(View.VISIBLE);
                reportDurationVH.updateView(bean, 0);
            }
            bean.isOpen = !bean.isOpen;
            imgDurationArrow.setRotation(bean.isOpen ? 180 : 0);
            tvDurationOpen.setText(bean.isOpen ? "" : "");
            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put("click_location", "学习时长展开");// 点击位置
                StudyNavigationProviderManager.getInstance().mTrackProvider.track("studyreport_page_click", map);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Passes the four share fields of mData into ShareWebViewActivity's intent and starts it from
     * the holder's context.
     */
    private void share() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24402, new Class[0], Void.TYPE).isSupported)
            return;
        mContext.startActivity(ShareWebViewActivity.createIntent(mContext, mData.share_html, mData.share_title, mData.share_desc, mData.share_pic));
    }

    /**
     * Converts seconds to whole minutes, rounding any leftover seconds up. Zero or negative input
     * and input under one minute each take their own early branch.
     */
    public String secToHMS(int time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(time)}, this, changeQuickRedirect, false, 24403, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported)
            return (String) result.result;
        if (time <= 0) {
            return "";
        } else {
            // Worked examples: 125 gives minute 2 and second 5, so the result is "3". 120 gives
            // minute 2 and second 0, so it falls to the last branch and returns "2".
            int minute = time / 60;
            int second = time % 60;
            // Covers 1 to 59 seconds, which would otherwise round up to one minute in the next
            // branch.
            if (minute == 0 && second > 0) {
                return "";
            } else if (minute > 0 && second > 0) {
                return (minute + 1) + "";
            } else {
                return minute + "";
            }
        }
    }
}
