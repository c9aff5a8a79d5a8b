/*
 * Binds each GroupWork to a list row showing the author's avatar, name, remark and creation date
 * split into day, month and time, plus one nested block per course with its members. getView
 * reuses rows through a ViewHolder kept in the view tag, and addCourseListView rebuilds the course
 * block from child views cached in that holder. It hands this adapter to AutoNextLineLayout as the
 * member click listener. Every clickable view carries its data in its tag, so onClick picks the
 * target from the view id and casts the tag: a course opens CourseActivity with this adapter's
 * group ids, and a member or avatar opens SpaceActivity.
 */
package com.prilavex.child.peiyin.group.wrapper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.DateFormatUtil;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.Room.Course.CourseActivity;
import com.prilavex.child.peiyin.group.groupCreating.AutoNextLineLayout;
import com.prilavex.child.peiyin.setting.SpaceActivity;
import com.prilavex.child.peiyin.view.RoundImageView;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class GroupWorkAdapter extends BaseListAdapter<GroupWork> implements View.OnClickListener {
	/**
	 * Holds the row bound most recently by getView; addCourseListView takes the holder as a
	 * parameter, so this field only passes state within one getView call.
	 */
	private ViewHolder viewHolder;
	private GroupWork groupWork=null;
	private Context context;
	/**
	 * Both group ids are passed unchanged to CourseActivity.createIntent when a course is clicked.
	 */
	private String groupId;
	private String gytoGroupId;

	public GroupWorkAdapter(Context context,String gid,String gytoGroupId) {
		this.context = context;
		this.groupId=gid;
		this.gytoGroupId=gytoGroupId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when there is none to recycle, and the holder stored with setTag
		// lets later calls skip the findViewById lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.group_work_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.rivCover = (RoundImageView) convertView.findViewById(R.id.avatar);
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.teachername);
			viewHolder.tvTime = (TextView) convertView.findViewById(R.id.time);
			viewHolder.tvDescribe = (TextView) convertView.findViewById(R.id.describe);
			viewHolder.tvDate_day = (TextView) convertView.findViewById(R.id.date_day);
			viewHolder.tvDate_month = (TextView) convertView.findViewById(R.id.date_month);
			viewHolder.courseList=(LinearLayout) convertView.findViewById(R.id.course_list);
			// Placeholder bitmap shown until the avatar URL has loaded.
			viewHolder.rivCover.setDefaultBitmap(IShowDubbingApplication
					.getInstance().getPicBitmap());
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		groupWork = datas.get(position);
		// The helper returns day, month and time as elements 0, 1 and 2, or null; on null the
		// three fields keep whatever text the recycled row already had.
		String[] dateTimeArray=DateFormatUtil.getGroupWorkDateTime(context, groupWork.create_time);
		if(dateTimeArray!=null){
			viewHolder.tvDate_day.setText(dateTimeArray[0]);
			viewHolder.tvDate_month.setText(dateTimeArray[1]);
			viewHolder.tvTime.setText(dateTimeArray[2]);
		}
		viewHolder.rivCover.setImageUrl(groupWork.img,
				IShowDubbingApplication.getInstance().getImageLoader());
		// The GroupWork tag lets onClick open the author's space when the avatar is tapped.
		viewHolder.rivCover.setTag(groupWork);
		viewHolder.rivCover.setOnClickListener(this);
		viewHolder.tvName.setText(groupWork.nickname);
		viewHolder.tvDescribe.setText(groupWork.remark);
		addCourseListView(viewHolder,groupWork.course_member_list);
		
		return convertView;
	}

	private class ViewHolder{
		private TextView tvDate_day;
		private TextView tvDate_month;
		private TextView tvName;
		private TextView tvTime;
		private TextView tvDescribe;
		private RoundImageView rivCover;
		private LinearLayout courseList;
		/**
		 * Course rows inflated for this holder, kept across rebinds so a recycled row reuses them
		 * instead of inflating new ones.
		 */
		private List<View> views=new ArrayList<View>();
	}
	/**
	 * Clears the container and adds one child per Work, taking child i from views when it exists
	 * and otherwise inflating and caching a new one; for example, a row bound first with 3 courses
	 * and then with 2 reuses cached children 0 and 1 and leaves child 2 unattached in the cache.
	 * list must not be null.
	 */
	public void addCourseListView(ViewHolder viewHolder,List<GroupWork.Work> list){
		viewHolder.courseList.removeAllViews();
		for(int i=0;i<list.size();i++){
			GroupWork.Work work = list.get(i);
			View childView;
			if(i<viewHolder.views.size()){
				childView=viewHolder.views.get(i);
			}else {
				childView = LayoutInflater.from(context).inflate(R.layout.group_work_list_item_for_item, null);
				viewHolder.views.add(childView);
			}
			NetworkImageView imageView=(NetworkImageView) childView.findViewById(R.id.course_icon);
			imageView.setImageUrl(work.img,IShowDubbingApplication.getInstance().getImageLoader());
			imageView.setTag(work);
			imageView.setOnClickListener(this);
			
			childView.findViewById(R.id.course_detail_rly).setOnClickListener(this);
			childView.findViewById(R.id.course_detail_rly).setTag(work);
			
			((TextView)childView.findViewById(R.id.tv_name)).setText(work.course_name);
			((TextView)childView.findViewById(R.id.tv_name)).setTag(work);
			((TextView)childView.findViewById(R.id.tv_name)).setOnClickListener(this);
			
			((TextView)childView.findViewById(R.id.view_count)).setText(work.member_list.size()+"人");
			
			childView.findViewById(R.id.triangle);
			// AutoNextLineLayout gets this adapter as listener, so clicks on members come back to
			// onClick.
			AutoNextLineLayout membersView=(AutoNextLineLayout) childView.findViewById(R.id.members);
			membersView.addMemberList(work.member_list,this);
			// The triangle is hidden when the course has no members, so it only shows next to a
			// non-empty member area.
			if(work.member_list.size()==0){
				childView.findViewById(R.id.triangle).setVisibility(View.GONE);
			}else{
				childView.findViewById(R.id.triangle).setVisibility(View.VISIBLE);
			}
			
			viewHolder.courseList.addView(childView);
			
		}
		
	}

	@Override
	public void onClick(View v) {
		// Toggles a member area through a chain of tags: the clicked view holds the
		// AutoNextLineLayout, that layout holds the arrow ImageView, and the arrow holds the
		// triangle view.
		if(v.getId()==R.id.layout){
			AutoNextLineLayout hide =(AutoNextLineLayout) v.getTag();
			ImageView view=(ImageView) hide.getTag();
			View triangle=(View) view.getTag();
			// isShown is true only when the layout and all its ancestors are visible, so a hidden
			// parent makes this click expand the area.
			if(hide.isShown()){
				hide.setVisibility(View.GONE);
				triangle.setVisibility(View.GONE);
				view.setImageResource(R.drawable.blue_arrow);
			}else{
				hide.setVisibility(View.VISIBLE);
				triangle.setVisibility(View.VISIBLE);
				view.setImageResource(R.drawable.blue_arrow_open);
			}
			return;
		}
		// The icon, detail area and name of a course all carry the same Work tag, so any of the
		// three opens that course; task_id is turned into a string for the intent.
		if(v.getId()==R.id.course_icon||v.getId()==R.id.course_detail_rly||v.getId()==R.id.tv_name){
			GroupWork.Work w=(GroupWork.Work) v.getTag();
			context.startActivity(CourseActivity.createIntent(context, w.course_id, groupId, gytoGroupId,w.task_id+""));
			
		}else if (v.getId()==R.id.tag_member) {
			// Member tags are set by AutoNextLineLayout.
			Member m=(Member) v.getTag();
			SpaceActivity.start(context , m.uid, m.nickname);
			
		}else if (v.getId()==R.id.avatar) {
			GroupWork groupWork=(GroupWork)v.getTag();
			if(groupWork!=null){
				SpaceActivity.start(context , groupWork.uid, groupWork.nickname);
			}
		}
		
	}
	
}
