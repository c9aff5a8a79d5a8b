/*
 * Binds one saved dubbing draft into a list row, showing its cover, title, progress, a day label
 * and a selection marker. The adapter calls findView once to fill the fields through ButterKnife,
 * then calls updateView for each position, which hands off to bindCourse. Each bind builds a small
 * popup with a single delete entry. Tapping that entry records a tracking event, passes the course
 * to the DraftBoxDubListener and closes the popup; the "more" icon opens the popup under itself.
 * The caller sets isNeedShowData, isCanSelect and isSelected on the course before binding, and
 * these decide what the row shows.
 */
package com.fz.childmodule.mine.dublist.draftBox;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.service.DraftBoxCourse;
import com.fz.lib.childbase.compat.ImageLoadHelper;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class FZDraftBoxDubVH extends BaseViewHolder<DraftBoxCourse> {
    @BindView(R2.id.img_dub_cover)
    ImageView mImgDubCover;  //封面图片
    @BindView(R2.id.tv_dub_name)
    TextView mTvDubName;   //视频名字


    /**
     * Dot beside the day label, shown only for a draft that begins a new day.
     */
    @BindView(R2.id.mImagePoint)
    View mImagePoint;

    @BindView(R2.id.tv_count_praise)
    TextView mTvCountPraise;
    @BindView(R2.id.tv_count_comment)
    TextView mTvCountComment;

    @BindView(R2.id.view_space)
    View mViewSpace;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.layout_title)
    LinearLayout mLayoutTitle;  //汇编名称title
    @BindView(R2.id.layout_left_line)
    LinearLayout layout_left_line;
    @BindView(R2.id.ctvCreateTime)
    TextView tvCreateTime;

    @BindView(R2.id.submit)
    ImageView submit;
    @BindView(R2.id.tv_dub_time)
    TextView tvDubTime;
    @BindView(R2.id.tvPercent)
    TextView tvPercent;
    @BindView(R2.id.more)
    ImageView imgMore;
    @BindView(R2.id.selectBtn)
    ImageView selectBtn;


    /**
     * Rebuilt on every bindCourse call; the delete handler dismisses through this field, so it
     * closes the popup from the latest bind.
     */
    private PopupWindow morePopup;
    /**
     * When this is null, the more icon opens no popup, so the delete entry is never reached.
     */
    private DraftBoxDubListener listener;

    public interface DraftBoxDubListener {
        void onDelete(DraftBoxCourse course);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_draftbox_dub_work;
    }

    @Override
    public void updateView(DraftBoxCourse s, int position) {
        bindCourse(s, position);
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * The fragment's listener deletes the draft from storage and reloads the whole list.
     */
    public FZDraftBoxDubVH(DraftBoxDubListener listener) {
        this.listener = listener;
    }

    public void bindCourse(final DraftBoxCourse course, int position) {

        View pop = LayoutInflater.from(mContext).inflate(R.layout.module_mine_my_dub_vh_pop, null);
        TextView tvTop = pop.findViewById(R.id.tvTop);
        TextView tvDelete  = pop.findViewById(R.id.tvDelete);

        // The shared popup layout also has a top entry; drafts offer only delete, so it is hidden.
        tvTop.setVisibility(View.GONE);

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackClick("删除");

                listener.onDelete(course);
                morePopup.dismiss();
            }
        });
        // The popup is 90 by 45 dp and focusable; together with the background and outside-touch
        // settings below, a tap outside closes it.
        morePopup = new PopupWindow(pop, FZUtils.dpToPx(mContext, 90), FZUtils.dpToPx(mContext, 45), true);
        morePopup.setFocusable(true);
        morePopup.setBackgroundDrawable(new BitmapDrawable());
        morePopup.setOutsideTouchable(true);

        // 圆角
        boolean[] corner = new boolean[4];
        // Only indices 2 and 3 are set, so only those two cover corners get the 15 dp rounding.
        corner[2] = true;
        corner[3] = true;
        // 封面图
        if (course.pic != null && !course.pic.equals(mImgDubCover.getTag())) {
            // The tag records the URL last requested for this recycled ImageView, so rebinding the
            // same pic skips the load; a null pic leaves the previous cover in place.
            mImgDubCover.setTag(null);
            ImageLoadHelper.getInstance().loadRoundImage(mContext, mImgDubCover, course.pic, FZUtils.dpToPx(mContext, 15), corner);
            mImgDubCover.setTag(course.pic);
        }
        // 视频名称
        mTvDubName.setText(course.title);
        //隐藏作品发布按钮
        submit.setVisibility(View.GONE);
        // add_time goes to SimpleDateFormat.format as milliseconds since the epoch and is shown as
        // month and day without leading zeros, in the default time zone.
        long timestamp = course.add_time;
        SimpleDateFormat sdf = new SimpleDateFormat("M月d日");
        String createYear = sdf.format(timestamp);
        tvCreateTime.setVisibility(View.VISIBLE);
        tvCreateTime.setText(createYear);
        mViewSpace.setVisibility(View.VISIBLE);
        mLayoutTitle.setVisibility(View.VISIBLE);
        // Reads as the localized label, a colon, then complete_srt/max_srt; for example, 3 and 10
        // give "label:3/10".
        tvPercent.setText(mContext.getString(R.string.module_mine_text_progress) + ":" + course.complete_srt + "/" + course.max_srt);
        // loadDrafts in the fragment sets this flag, so only the first draft of a day shows the
        // date and the dot.
        if (course.isNeedShowData){
            mImagePoint.setVisibility(View.VISIBLE);
            tvCreateTime.setVisibility(View.VISIBLE);
            tvCreateTime.setText(createYear);
        }else {
            mImagePoint.setVisibility(View.GONE);
            tvCreateTime.setVisibility(View.GONE);
        }

        // The title block ends up hidden for drafts, overriding the VISIBLE set above.
        mLayoutTitle.setVisibility(View.GONE);
        // The marker appears only while the fragment has set isCanSelect (edit mode); its selected
        // state mirrors isSelected.
        selectBtn.setVisibility(course.isCanSelect ? View.VISIBLE : View.GONE);
        selectBtn.setSelected(course.isSelected);


        imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    morePopup.showAsDropDown(imgMore);
                }

            }
        });


    }

    /**
     * Sends a myshow_click event with the page status and the clicked part; any exception is
     * caught and dropped, so tracking cannot break the delete tap.
     */
    private void trackClick(String part){
        try {
            FZLogger.debug("草稿"+part);
            Map<String, Object> map = new HashMap<>();
            map.put("page_status", "草稿");
            map.put("click_location", part);
            MineProviderManager.getInstance().mTrackProvider.track("myshow_click", map);
        }catch (Exception e){

        }
    }
}
