/*
 * Adapter for the album's course grid, where each cell shows a course cover, title and level. A
 * lock overlay stays visible until the course's is_unlock flag is 1. Cell height is computed once
 * from the screen width, so every cell keeps the same aspect ratio.
 */
package com.prilavex.child.peiyin.CourseAlbum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;

public class AlbumCourseAdapter extends BaseListAdapter<Course> {
	private Context context;
	private LayoutInflater inflater;
	private int itemHeight;
	public AlbumCourseAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		// Half the screen width after a 24-unit margin converted by getPx, with the height kept at
		// a 453:276 ratio. A 504 px wide cell gets (int)(504/453.0*276.0) = 307 px.
		int width = ( IShowDubbingApplication.getInstance().getScreenWidth()- AppUtils.getPx(24))/2;
		itemHeight = (int) (width /453.0*276.0);
		
	}

	private class ViewHolder{
		NetworkImageView ivCover;
		TextView tvTitle;
		TextView tvLevel;
		FrameLayout flLock;
	}
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Views are inflated and sized only for new cells; recycled cells reuse the holder stored
		// in their tag.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.adapter_album_course_item, null);
			viewHolder = new ViewHolder();
			viewHolder.ivCover = (NetworkImageView) convertView.findViewById(R.id.cover);
			viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.title);
			viewHolder.tvLevel = (TextView) convertView.findViewById(R.id.level);
			viewHolder.flLock = (FrameLayout) convertView.findViewById(R.id.fl_lock);
			viewHolder.ivCover.setDefaultBitmap(IShowDubbingApplication.getInstance().getPicBitmap());
			
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, itemHeight);
			convertView.setLayoutParams(layoutParams);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		Course course = getItem(position);
		viewHolder.ivCover.setImageUrl(course.pic, IShowDubbingApplication.getInstance().getImageLoader());
		viewHolder.tvTitle.setText(course.title);
		// INVISIBLE rather than GONE keeps the overlay's space in the layout.
		viewHolder.flLock.setVisibility(course.is_unlock == 1 ? View.INVISIBLE : View.VISIBLE);
		// Concatenating an empty string passes text, so a numeric level is not read as a string
		// resource id.
		viewHolder.tvLevel.setText(course.level+"");
		return convertView;
	}

}
