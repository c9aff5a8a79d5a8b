/*
 * Supplies rows for a horizontal strip of courses. Each row shows a course's title, a picture
 * loaded from the network, its level and a lock overlay. A row is inflated once and later reused
 * through a ViewHolder stored in the view's tag. getView reads each course through getItem, and it
 * leaves a row unfilled when getItem returns null.
 */
package com.prilavex.child.peiyin.Room.Course;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.course.Course;

import java.util.List;

public class RelatedCourseAdapter extends BaseAdapter {

	private List<Course> courses;
	protected Activity context;


	public RelatedCourseAdapter(Activity aContext, List<Course> aCourses) {
		super();
		courses = aCourses;
		this.context = aContext;
		// init is an empty hook that runs at the end of construction, so an overriding subclass
		// sees courses and context already set.
		init();
	}

	protected void init() {

	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		return courses == null ? 0 : courses.size();
	}

	@Override
	public Course getItem(int position) {

		// Returns null for a null or empty list, or for a position at or past the end; with 3
		// courses, position 3 yields null.
		if (courses == null || courses.size() == 0
				|| position >= courses.size()) {
			return null;
		}

		return courses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position itself, so it follows the list order rather than the course.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		Course item = getItem(position);
		// A row is inflated only when no recycled view is offered; its subviews are looked up once
		// and kept in the tag so reuse skips findViewById.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_related_item, null);
			findViews(convertView, viewHolder);

			// The placeholder bitmap is set once per inflated row and shows while the course
			// picture loads.
			viewHolder.courseIv.setDefaultBitmap(IShowDubbingApplication.getInstance().getPicBitmap());
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if (item != null) {
			viewHolder.courseTitleTv.setText(item.getTitle());
			viewHolder.courseIv.setImageUrl(item.getPic(),
					IShowDubbingApplication.getInstance().getImageLoader());
			// The lock overlay is hidden only when is_unlock equals 1; any other value, such as 0,
			// shows it.
			viewHolder.flLock.setVisibility(item.is_unlock==1?View.INVISIBLE:View.VISIBLE);
			// Concatenating with an empty string turns level into a String, so setText takes it as
			// text.
			viewHolder.tvLevel.setText(""+item.level);
		}
		return convertView;
	}

	private void findViews(View convertView, ViewHolder viewHolder) {
		viewHolder.courseTitleTv = (TextView) convertView.findViewById(R.id.course_title_tv);
		viewHolder.courseIv = (NetworkImageView) convertView.findViewById(R.id.course_iv);

		viewHolder.tvLevel =(TextView)convertView.findViewById(R.id.level);
		viewHolder.flLock =(FrameLayout)convertView.findViewById(R.id.fl_lock);

	}

	private final class ViewHolder {
		public TextView courseTitleTv;

		public NetworkImageView courseIv;

		TextView tvLevel;

		FrameLayout flLock;


	}

}
