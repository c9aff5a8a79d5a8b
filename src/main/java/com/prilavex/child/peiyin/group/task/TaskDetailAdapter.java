/*
 * Fills the TaskDetailActivity grid: each Course cell shows its cover loaded by URL, except a
 * course with id -1, which shows the add-course drawable. setIsInDelectMode turns on a delete icon
 * for every cell but the last. Tapping that icon removes the item at the icon's tagged position
 * and passes the removed course to the registered listener. Every cell gets the same fixed height,
 * computed once from the screen width.
 */
package com.prilavex.child.peiyin.group.task;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.DisplayUtil;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;

public class TaskDetailAdapter extends BaseListAdapter<Course>{
	/** 自定义接口*/
	public interface onDelectClickListener {
		void onDelectClick(Course course);
	}
	
	/**
	 * When true, getView shows the delete icon on all cells except the trailing add cell.
	 */
	private boolean isInDeleteMode;
	
	private onDelectClickListener onDelectClickListener;
	
	private int itemHeight;
	
	private ImageLoader imageLoader;

	public TaskDetailAdapter(Context context) {
		super(context);
		imageLoader = IShowDubbingApplication.getInstance().getImageLoader();
		// Context must be an Activity because of the cast. Height is (screen width − 4 × getPx(6))
		// × 118 / 672. For a 1080 px screen with getPx(6) at 18, that is (1080 − 72) × 118 / 672 =
		// 177 px.
		itemHeight = (DisplayUtil.getScreenWidth((Activity) context) - AppUtils.getPx(6) * 4) * 118 / 672;
	}
	
	public class ViewHolder {
		NetworkImageView nvCourseCover;
		ImageView ivClickCover;
		ImageView ivDelect;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = baseInflater.inflate(R.layout.adapter_task_detail, null);
			viewHolder = new ViewHolder();
			viewHolder.nvCourseCover = (NetworkImageView) convertView.findViewById(R.id.img);
			viewHolder.ivClickCover = (ImageView) convertView.findViewById(R.id.cover);
			viewHolder.ivDelect  = (ImageView) convertView.findViewById(R.id.delect);
			
			viewHolder.nvCourseCover.setDefaultBitmap(IShowDubbingApplication.getInstance().getPicBitmap());
			
			// Sets a fixed height once, when the cell is created. Recycled cells keep it.
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight);
			convertView.setLayoutParams(layoutParams);
			// One listener serves every cell's delete icon. The position it acts on comes from the
			// view tag set below.
			viewHolder.ivDelect.setOnClickListener(onDelectClick);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// The tag is reset on each bind because cells are recycled. The last position is excluded
		// since it holds the add cell.
		if (isInDeleteMode && position != getCount() - 1) {
			viewHolder.ivDelect.setTag(position);
			viewHolder.ivDelect.setVisibility(View.VISIBLE);
		} else {
			viewHolder.ivDelect.setVisibility(View.GONE);
		}
		Course course = getItem(position);
		if (course != null) {
			if (course.id == -1) {
				viewHolder.nvCourseCover.setImageResourceOut(R.drawable.btn_add_course);
			} else {
				viewHolder.nvCourseCover.setImageUrl(course.pic, imageLoader);
			}
		}
		return convertView;
	}

	public void setIsInDelectMode(boolean b) {
		isInDeleteMode = b;
		// Notifying redraws every visible cell so the icons appear or disappear at once.
		notifyDataSetChanged();
	}
	
	public boolean getIsInDelectMode() {
		return isInDeleteMode;
	}

	private View.OnClickListener onDelectClick = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			//删除逻辑
			int pos = (Integer) view.getTag();
			Course course = getItem(pos);			
			remove(pos);
			if (onDelectClickListener!= null)
				onDelectClickListener.onDelectClick(course);
		}
	};
	
	public void setOnDelectClickListener(onDelectClickListener onDelectClickListener) {
		this.onDelectClickListener = onDelectClickListener;
	}
}
