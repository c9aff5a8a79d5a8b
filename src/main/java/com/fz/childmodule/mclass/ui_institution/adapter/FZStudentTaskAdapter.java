/*
 * Declares a row holder for a task detail list whose adapter holds no data. A row would be
 * inflated from the task detail layout, and ButterKnife would fill its cover, name, completion,
 * score, divider, button and tag views in the holder's constructor. Because getItemCount reports
 * zero, RecyclerView never asks this adapter to bind a row.
 */
package com.fz.childmodule.mclass.ui_institution.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;

public class FZStudentTaskAdapter extends RecyclerView.Adapter {

    /**
     * Its fields are filled by the matching _ViewBinding class through ButterKnife.bind; the
     * annotations use R2 ids because annotation values must be compile-time constants.
     */
    public class StudentTaskViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.img_cover)
        public ImageView mImgCover;
        @BindView(R2.id.tv_name)
        public TextView mTvName;
        @BindView(R2.id.tv_completed)
        public TextView mTvCompleted;
        @BindView(R2.id.tv_score)
        public TextView mTvScore;
        @BindView(R2.id.view_line)
        public View mViewLine;
        @BindView(R2.id.tv_do)
        public TextView mTvDo;

        @BindView(R2.id.tv_tag)
        public TextView mTvTag;

        public StudentTaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot set to false, leaving attachment to
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_class_item_task_detail, parent, false);
        return new StudentTaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // this adapter holds no data to bind
        throw new NullPointerException();
    }

    @Override
    public int getItemCount() {
        // Always zero, so the list stays empty no matter what it is attached to.
        return 0;
    }

}
