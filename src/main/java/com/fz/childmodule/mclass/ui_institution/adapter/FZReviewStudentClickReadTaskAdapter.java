/*
 * Lists the click-read lessons of one student's task, one row each, and opens a preview of a
 * finished lesson when its row is tapped. setData must run before any row shows, because it stores
 * the book data, task detail and lessons that onBindViewHolder reads; until then getItemCount
 * reports zero. Each bind fills the cover, name, track count, score and status. A lesson without a
 * track count has it counted on an io thread, and the result is set on the main thread. The do
 * button only calls the listener's onRefresh.
 */
package com.fz.childmodule.mclass.ui_institution.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui_clickread.ClickReadWorkPreviewActivity;
import com.fz.childmodule.mclass.util.ClickBookUtils2;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FZReviewStudentClickReadTaskAdapter extends RecyclerView.Adapter {

    /**
     * One row per lesson; null counts as an empty list.
     */
    public List<FZStudentTaskDetail.ClickReadItem> clickReadItems;
    /**
     * Read only when a completed row is tapped, to pass its book to the preview.
     */
    public FZMaterialJsonData materialData;
    public FZStudentTaskDetail taskDetail;

    public Context context;

    public FZReviewStudentClickReadTaskAdapter(Context context, OnWarnStudentListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * May be null, in which case the do button does nothing.
     */
    public OnWarnStudentListener listener;

    /**
     * Shows the task's lessons; the book data gives each finished lesson's preview its pages.
     */
    public void setData(FZMaterialJsonData materialData, FZStudentTaskDetail taskDetail, List<FZStudentTaskDetail.ClickReadItem> clickReadItems) {
        this.materialData = materialData;
        this.taskDetail = taskDetail;
        this.clickReadItems = clickReadItems;
        notifyDataSetChanged();
    }

    public interface OnWarnStudentListener{

        void onRefresh();
    }

    public class StudentTaskViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.img_cover)
        public ImageView mImgCover;
        @BindView(R2.id.tv_title)
        public TextView mTvName;
        @BindView(R2.id.tv_sub_title)
        public TextView mTVSubTitle;
        @BindView(R2.id.tv_status_title)
        public TextView mTvCompleted;
        @BindView(R2.id.tv_study_time_title)
        public TextView mTvScoreTitle;
        @BindView(R2.id.tv_study_time)
        public TextView mTvScore;
        @BindView(R2.id.tv_div_line)
        public View mViewLine;


        @BindView(R2.id.child_classButton)
        public TextView mTvDo;

        public StudentTaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return clickReadItems != null ? clickReadItems.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.child_class_vh_institute_task_course_video, parent, false);
        return new StudentTaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, final int pos) {
        StudentTaskViewHolder holder = (StudentTaskViewHolder) h;

        final FZStudentTaskDetail.ClickReadItem item = clickReadItems.get(pos);
        // The divider is hidden only under the last row; both branches set visibility because
        // recycled holders keep the state of their previous row.
        if (pos == clickReadItems.size() - 1) {
            holder.mViewLine.setVisibility(View.GONE);
        } else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }

        ChildImageLoader.getInstance().loadRoundImage(context, holder.mImgCover, item.mPic, FZUtils.dpToPx(context, 6));
        holder.mTvName.setText(item.mLessonName);

        // bind track count, counted from the book when the item has none
        holder.mTVSubTitle.setTag(item);
        // A zero track length means the lesson carries none, so it is counted from the book's json
        // for the lesson's page ids; taskDetail must already be set. The tag set just above is
        // what the callback compares against.
        if (item.getTrackLength() == 0) {
            ClickBookUtils2.getInstance().getTrackCount(taskDetail.book_info.id, taskDetail.book_info.json_url, item.getPageIds())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The counting stream emits Object, so the value is cast and must be
                            // an Integer.
                            Integer integer = (Integer) o;
                            // A holder rebound to another item meanwhile keeps that item's count.
                            if (holder.mTVSubTitle.getTag() != item) {
                                return;
                            }
                            holder.mTVSubTitle.setText("" + integer + "");
                        }
                    });
        } else{
            holder.mTVSubTitle.setText(new StringBuilder("").append(item.getTrackLength()).append("").toString());
        }

        // score
        if (item.score != null) {
            // If getScore cannot parse the score, nothing is set, so the score views keep whatever
            // visibility the holder had from its previous row.
            try {
                int score = item.getScore();
                // A negative score hides both views here, so bindScore's "--" branch is never
                // reached from this call.
                if (score >= 0) {
                    bindScore(score, holder.mTvScore, holder.mTvScoreTitle);
                } else {
                    holder.mTvScoreTitle.setVisibility(View.GONE);
                    holder.mTvScore.setVisibility(View.GONE);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            holder.mTvScoreTitle.setVisibility(View.GONE);
            holder.mTvScore.setVisibility(View.GONE);
        }

        // bind status
        if (!item.isComplete()) {
            holder.mTvCompleted.setText("");
            holder.mTvCompleted.setTextColor(Color.parseColor(""));
            // An unfinished lesson shows the do button and always hides the score, which overrides
            // the score step above.
            holder.mTvDo.setVisibility(View.VISIBLE);
            holder.mTvDo.setText("");
            holder.mTvScoreTitle.setVisibility(View.GONE);
            holder.mTvScore.setVisibility(View.GONE);
        } else {
            // total_time holds seconds as text: 125 gives minute 2 and second 5, while 45 gives
            // minute 0 and only the seconds branch. A non-numeric value throws
            // NumberFormatException, which is not caught here.
            int totalTimeSecond = Integer.parseInt(item.total_time);
            int minute = totalTimeSecond / 60;
            int second = totalTimeSecond % 60;
            if (minute > 0) {
                String actionTime = "" + minute +
                        "" + second +
                        "";
                holder.mTvCompleted.setText(actionTime);
            } else {
                String actionTime = "" +
                        second +
                        "";
                holder.mTvCompleted.setText(actionTime);
            }
            holder.mTvCompleted.setTextColor(Color.parseColor(""));
            holder.mTvDo.setVisibility(View.GONE);
        }
        // Both click listeners are set on every bind so that they capture this position's item
        // rather than a recycled one.
        holder.mTvDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on unfinished rows do nothing; a finished row opens the preview with its
                // catalogue, page ids and audio.
                if (item.isComplete()) {
                    Intent intent = ClickReadWorkPreviewActivity.createIntent(context, materialData.book, taskDetail.book_info, item.catalogue_id, item.getPageIds(), item.audio_url);
                    context.startActivity(intent);
                }
            }
        });

    }

    /**
     * Makes both score views visible and writes the number, or "--" when the score is negative.
     */
    public final void bindScore(int score, TextView tvScore, TextView tvTitle) {
        tvScore.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        if (score < 0) {
            tvScore.setText("--");
        } else {
            tvScore.setText(score + "");
        }
    }
}
