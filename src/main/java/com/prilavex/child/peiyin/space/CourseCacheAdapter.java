/*
 * Binds cached courses to list rows and tracks which rows the user has ticked while a selection
 * mode is on. getView fills each row from a Course, picking the description, progress bar and
 * overlays by download_state, and shows the check box and its tap area only while cbVisible is
 * set. A tap on a row's check area toggles that course in checkedList, reports the new count
 * through ICheckedListChange and redraws, so every check box is set from the list rather than from
 * its own state. Turning selection mode off empties checkedList.
 */
package com.prilavex.child.peiyin.space;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.FileUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;

import java.util.ArrayList;

public class CourseCacheAdapter extends BaseListAdapter<Course> implements CompoundButton.OnCheckedChangeListener,
        View.OnClickListener {
    //selection state
    private boolean cbVisible;
    /**
     * Courses ticked in selection mode, matched with equals through contains and remove;
     * getCheckedList hands out this same instance, so callers see later changes.
     */
    private ArrayList<Course> checkedList = new ArrayList<>();
    /**
     * Holder of the row bound most recently; getView reassigns it from the row's tag on every
     * call.
     */
    private ViewHolder viewHolder;
    private Context context;
    /**
     * May be null; onClick checks it before reporting a count.
     */
    private ICheckedListChange checkedListChange;

    public CourseCacheAdapter(Context context, ICheckedListChange checkedListChange) {
        this.context = context;
        this.checkedListChange = checkedListChange;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is offered, and its holder is kept as the
        // tag so reused rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.download_course_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.rivImg = (NetworkImageView) convertView.findViewById(R.id.img);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.name);
            viewHolder.tvSize = (TextView) convertView.findViewById(R.id.size);
            viewHolder.tvDesc = (TextView) convertView.findViewById(R.id.desc);
            viewHolder.ivAlbum = (ImageView) convertView.findViewById(R.id.album_ico);
            viewHolder.downloadPg = (ProgressBar) convertView.findViewById(R.id.download_progress);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_delete);
            viewHolder.checkview = convertView.findViewById(R.id.checkview);
            viewHolder.cover = convertView.findViewById(R.id.cover);
            viewHolder.downwait = convertView.findViewById(R.id.downwait);
            viewHolder.rivImg.setDefaultBitmap(IShowDubbingApplication.getInstance().getPicBitmap());
            convertView.setTag(viewHolder);
        }
        viewHolder = (ViewHolder) convertView.getTag();
        Course course = datas.get(position);
        viewHolder.rivImg.setImageUrl(course.pic, IShowDubbingApplication.getInstance().getImageLoader());
        viewHolder.tvName.setText(course.title);
        viewHolder.tvSize.setText(FileUtils.getFileSize(course.download_size));
        // The cover is made visible for every row here and hidden again only in the download_state
        // 1 branch, so a recycled row from a finished course cannot leave it hidden for an
        // unfinished one.
        viewHolder.cover.setVisibility(View.VISIBLE);
        // download_state picks the row layout: 2 shows the message and both progress values, 3 the
        // waiting mark, 0 the failure text, 1 the relative creation date with cover, waiting mark
        // and progress bar hidden; any other value leaves those views as they were.
        if (course.download_state == 2L) {//download
            viewHolder.tvDesc.setText(course.download_msg);
            viewHolder.downwait.setVisibility(View.GONE);
            viewHolder.downloadPg.setVisibility(View.VISIBLE);
            viewHolder.downloadPg.setProgress(course.progress);
            viewHolder.downloadPg.setSecondaryProgress(course.secondProgress);
        } else if (course.download_state == 3L) {    //wait download
            viewHolder.downwait.setVisibility(View.VISIBLE);
            viewHolder.tvDesc.setText(context.getString(R.string.intl_wait_download));
        } else if (course.download_state == 0L) {//failure download
            viewHolder.downwait.setVisibility(View.GONE);
            viewHolder.tvDesc.setText(context.getString(R.string.intl_download_failed));
        } else if (course.download_state == 1L) {//Download success
            // With a null create_time the description keeps whatever text the row already had.
            if (course.create_time != null) {
                viewHolder.tvDesc.setText(DateFormatUtil.getRelativeDate(course.create_time));
            }
            viewHolder.cover.setVisibility(View.GONE);
            viewHolder.downwait.setVisibility(View.GONE);
            viewHolder.downloadPg.setVisibility(View.GONE);
        }

        if (cbVisible) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.checkview.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.checkview.setVisibility(View.GONE);
        }
        // The tick comes from checkedList, not from the view, so a recycled row shows the right
        // state for the course it now holds.
        if (checkedList.contains(course)) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }

        // The course is stored as the tag so onClick can tell which course a tap belongs to.
        viewHolder.checkview.setTag(course);
        viewHolder.checkview.setOnClickListener(this);

        // album_id 0 hides the album icon; any other value shows it.
        if(course.album_id == 0){
            viewHolder.ivAlbum.setVisibility(View.GONE);
        }else {
            viewHolder.ivAlbum.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Leaving selection mode drops every selection before the redraw, so turning it on again
     * starts with nothing ticked.
     */
    public void setCheckBoxVisible(boolean visible) {
        cbVisible = visible;
        if (!visible)
            checkedList.clear();
        notifyDataSetChanged();
    }

    public boolean getVisibleCB() {
        return cbVisible;
    }

    /**
     * Returns the live list, not a copy; changes made by the caller affect what getView shows as
     * ticked.
     */
    public ArrayList<Course> getCheckedList() {
        return checkedList;
    }

    /* (non-Javadoc)
     * @see android.widget.CompoundButton.OnCheckedChangeListener#onCheckedChanged(android.widget.CompoundButton, boolean)
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //update select state of data
        Course course = (Course) buttonView.getTag();
        // A course is added only when absent and removed only when present, so it never appears
        // twice.
        if (isChecked) {
            if (!checkedList.contains(course))
                checkedList.add(course);
        } else if (checkedList.contains(course))
            checkedList.remove(course);
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // Toggles the tapped course: with two courses ticked, tapping a third adds it and reports
        // 3 to the listener; the redraw then sets each check box from checkedList.
        Course course = (Course) v.getTag();
        switch (v.getId()) {
            case R.id.checkview:
                if (checkedList.contains(course)) {
                    checkedList.remove(course);
                } else {
                    checkedList.add(course);
                }
                if (checkedListChange != null) {
                    checkedListChange.changed(checkedList.size());
                }
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * Views of one row, found once when the row is inflated.
     */
    private class ViewHolder {
        private NetworkImageView rivImg;
        private TextView tvName;
        private TextView tvSize;
        private TextView tvDesc;
        private ImageView ivAlbum;
        private ProgressBar downloadPg;
        private CheckBox checkBox;
        private View checkview,cover;
        private View downwait;
    }
}
