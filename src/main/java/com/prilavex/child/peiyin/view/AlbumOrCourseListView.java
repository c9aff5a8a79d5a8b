/*
 * Shows albums and courses in a paged list, two per row, and in select mode lets the user tick up
 * to MAX_COURSE_NUM courses. loadData fetches one page through NetInterface, as albums or courses
 * depending on getType, and wraps each item in an AlbumOrCourse. getListItemCount halves the entry
 * count, and getAdapterItemView binds entries position*2 and position*2+1 into one row. Taps on a
 * cover or a check mark all go to one listener, which either toggles the course in selectCourseMap
 * or opens the item. selectCourseMap holds the selection: it is read on every bind and changed by
 * setSelectCourseId, clearAndAddSelectedCourse and setSelectCourseMap.
 */
package com.prilavex.child.peiyin.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.model.AlbumOrCourse;
import com.prilavex.child.peiyin.model.CourseAlbum;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.search.LoadMoreListView2;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.util.OtherUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class AlbumOrCourseListView extends LoadMoreListView2<AlbumOrCourse> {

	/**
	 * Row height in px, set once in initListView and given to every newly inflated row.
	 */
	private int itemHeight = 0;
	/**
	 * Limit on ticked courses; setSelectCourseId refuses a new course once the map already holds
	 * this many.
	 */
	public static final int MAX_COURSE_NUM = 6;
	

	private boolean isSelect;
	/**
	 * Keyed by course id. It is only created when the second constructor gets isSelect true, and
	 * stays null otherwise.
	 */
	private HashMap<Long, Course> selectCourseMap;;
	private onSelectNumChangeListener changeListener;
	public AlbumOrCourseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListView();
	}
	
	/**
	 * The given map's entries are copied into a new map, so ticking here doesn't change the
	 * caller's map.
	 */
	public AlbumOrCourseListView(Context context, AttributeSet attrs, boolean isSelect, HashMap<Long, Course> map) {
		super(context, attrs);
		this.isSelect = isSelect;
		if(isSelect){
			this.selectCourseMap = new HashMap<Long, Course>();
			if(map != null)
				this.selectCourseMap.putAll(map);
		}
		initListView();
	}
	
	/**
	 * 添加为任务的课程
	 * @param map
	 */
	public void clearAndAddSelectedCourse(HashMap<Long, Course> map){
		
		// Does nothing outside select mode; in select mode map must not be null, since putAll
		// would throw.
		if(selectCourseMap != null){
			selectCourseMap.clear();
			selectCourseMap.putAll(map);
			adapter.notifyDataSetChanged();
		}
	}
	
	private void initListView() {
		setDividerHeight(0);
		setBackgroundColor(Color.WHITE);
		setSelector(R.drawable.drawable_transparent);
		setPadding(AppUtils.getPx(4), 0, AppUtils.getPx(4), 0);
        // One column is half of the screen width minus 8dp of list padding, less another 8dp. The
        // row is half that plus 16dp. For example, if getPx(8) is 16 and getPx(16) is 32, a 1080
        // px screen gives (1080-16)/2-16 = 516, then 516/2+32 = 290.
        itemHeight=(IShowDubbingApplication.getInstance().getScreenWidth() - AppUtils.getPx(8))/2-AppUtils.getPx(8);
        itemHeight=itemHeight*1/2+AppUtils.getPx(16);
	}
	/**
	 * ViewHolder类
	 */
	protected final class ViewHolder {
		public TextView title;
		public TextView title2;
	
		public NetworkImageView CourseIcon;
		public NetworkImageView CourseIcon2;
		public ImageView CourseIconCover;
		public ImageView CourseIconCover2;
		public ImageView dubIcon;
		public ImageView dubIcon2;
		public ImageView ivCheck;
		public ImageView ivCheck2;
		public ImageView ivAlbum;
		public ImageView ivAlbum2;
		public View vDub;
		public View vDub2;
		public TextView viewNum;
		public TextView viewNum2;
		
		public AlbumOrCourse data1;
		public AlbumOrCourse data2;
	}
	
	
	
	@Override
	public View getAdapterItemView(int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder = null;
		
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.course_item_layout_1, null);
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,itemHeight);
			convertView.setLayoutParams(params);
			findViews(convertView, holder);
			holder.CourseIcon.setDefaultBitmap(IShowDubbingApplication
					.getInstance().getPicBitmap());
			holder.CourseIcon2.setDefaultBitmap(IShowDubbingApplication
					.getInstance().getPicBitmap());
			convertView.setTag(holder);
		} else {
			// A recycled view with no holder is handed back as it is, without binding.
			holder = (ViewHolder) convertView.getTag();
			if(holder == null)
				return convertView;
		} 
		
			// Row n shows entries 2n and 2n+1; for example, row 3 shows entries 6 and 7.
			AlbumOrCourse entity = data.get(position * 2);
			
			holder.data1 = entity;
			holder.title.setText(entity.getTitle());
			holder.viewNum.setText(OtherUtils.getFormatNum(entity.getViews(),context));
			holder.CourseIcon.setImageUrl(entity.getPic(), IShowDubbingApplication.getInstance().getImageLoader());
			holder.ivAlbum.setVisibility(entity.type.equals("course") ? View.INVISIBLE: View.VISIBLE);
			holder.dubIcon.setImageResource(R.drawable.ico_mic_n);
			
			// The tick image is read from selectCourseMap on each bind, so notifyDataSetChanged is
			// enough to refresh every check mark.
			if(isSelect && entity != null && entity.course != null){
				
					holder.ivCheck.setImageResource(selectCourseMap.containsKey(entity.course.id) ? R.drawable.add_task_checked : R.drawable.add_task_uncheck);
			}
			// With an odd count the last row has only one entry; with 5 entries, row 2 shows entry
			// 4 and hides the second cell.
			if (data.size() > position * 2 + 1) {

				holder.vDub2.setVisibility(View.VISIBLE);
				final AlbumOrCourse entity2 = data.get(position * 2 + 1);
				holder.data2 = entity2;
				holder.title2.setText(entity2.getTitle());
				holder.viewNum2.setText(OtherUtils.getFormatNum(entity2.getViews(),context));
				holder.CourseIcon2.setImageUrl(entity2.getPic(), IShowDubbingApplication.getInstance().getImageLoader());
				holder.ivAlbum2.setVisibility(entity2.type.equals("course") ? View.INVISIBLE: View.VISIBLE);
				holder.dubIcon2.setImageResource(R.drawable.ico_mic_n);
				if(isSelect && entity2 != null && entity2.course != null){
						holder.ivCheck2.setImageResource(selectCourseMap.containsKey(entity2.course.id) ? R.drawable.add_task_checked : R.drawable.add_task_uncheck);
					
				}
				
			} else {
				// The holder is reused across rows, so data2 is cleared so that it keeps no entry
				// from an earlier bind.
				holder.data2 = null;
				holder.vDub2.setVisibility(View.INVISIBLE);
			}
			
		return convertView;
	}
	
	/**
	 * Shared by every row; it finds the row's entries through the holder that findViews stored as
	 * each view's tag.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			ViewHolder holder = (ViewHolder)v.getTag();
			AlbumOrCourse albumOrCourser = null;
			switch(v.getId()){
				
				// Check marks always toggle the selection. Covers toggle only in select mode;
				// otherwise control falls through and the tapped entry is opened.
				case R.id.iv_check:
					albumOrCourser = holder.data1;
					setSelectCourseId(albumOrCourser);
					return;
				case R.id.iv_check_1:
					albumOrCourser = holder.data2;
					setSelectCourseId(albumOrCourser);
					return;
				case R.id.cover:
					albumOrCourser = holder.data1;
					if(isSelect){
						
						setSelectCourseId(albumOrCourser);
						return;
					}
					
					break;
				case R.id.cover_1:
					albumOrCourser = holder.data2;
					if(isSelect){
						setSelectCourseId(albumOrCourser);
						return;
					}
					break;
			}
			
			
			if(albumOrCourser != null){
				
				AlbumOrCourse.startActivity(context, albumOrCourser);
			}
			
		}
	};

	/**
	 * Every clickable view is tagged with its holder here, which is what lets onClickListener find
	 * the entries of the tapped row.
	 */
	protected void findViews(View convertView, ViewHolder holder) {
		
			holder.vDub = convertView.findViewById(R.id.rl_dub);
			holder.title = (TextView) convertView
					.findViewById(R.id.courseTitle);
			holder.viewNum = (TextView) convertView.findViewById(R.id.dubNum);
			holder.dubIcon = (ImageView) convertView.findViewById(R.id.dubIcon);
			holder.CourseIcon = (NetworkImageView) convertView
					.findViewById(R.id.courseIcon);
			holder.CourseIconCover = (ImageView) convertView.findViewById(R.id.cover);
			holder.ivAlbum = (ImageView) convertView.findViewById(R.id.iv_album);
			holder.ivCheck = (ImageView) convertView.findViewById(R.id.iv_check);
		
			holder.vDub2 = convertView.findViewById(R.id.rl_dub_1);
			holder.title2 = (TextView) convertView
					.findViewById(R.id.courseTitle_1);
			holder.viewNum2 = (TextView) convertView.findViewById(R.id.dubNum_1);
			holder.dubIcon2 = (ImageView) convertView
					.findViewById(R.id.dubIcon_1);
			holder.CourseIcon2 = (NetworkImageView) convertView
					.findViewById(R.id.courseIcon_1);
			
			holder.CourseIconCover2 = (ImageView) convertView.findViewById(R.id.cover_1);
			
			holder.ivAlbum2 = (ImageView) convertView.findViewById(R.id.iv_album_1);
			holder.ivCheck2 = (ImageView) convertView.findViewById(R.id.iv_check_1);
			// Check marks are made visible only in select mode; otherwise they keep the layout's
			// own visibility.
			if(isSelect){
				holder.ivCheck.setVisibility(View.VISIBLE);
				holder.ivCheck2.setVisibility(View.VISIBLE);
			}
			holder.CourseIconCover.setTag(holder);
			holder.CourseIconCover2.setTag(holder);
			holder.ivCheck.setTag(holder);
			holder.ivCheck2.setTag(holder);
			holder.CourseIconCover.setOnClickListener(onClickListener);
			holder.CourseIconCover2.setOnClickListener(onClickListener);
			holder.ivCheck.setOnClickListener(onClickListener);
			holder.ivCheck2.setOnClickListener(onClickListener);
	}
	
	/**
	 * Entries with no course are ignored. Adding a course when MAX_COURSE_NUM are already ticked
	 * only shows a toast: the map is unchanged, the list is not redrawn and no callback fires. Any
	 * other tap flips the course in or out, redraws the list and reports the new state to
	 * changeListener.
	 */
	private void setSelectCourseId(AlbumOrCourse albumOrCourser){
		if(albumOrCourser != null && albumOrCourser.course != null){
			
			if (!selectCourseMap.containsKey(albumOrCourser.course.id)) {
				
				if(selectCourseMap.size() == MAX_COURSE_NUM){
					
					ToastUtils.show(context, R.string.max_course_num_must_less_than_six);
					return;
				}
				
				selectCourseMap.put(albumOrCourser.course.id, albumOrCourser.course);
				
				
			} else {

				selectCourseMap.remove(albumOrCourser.course.id);
				
			}
			adapter.notifyDataSetChanged();
			
			if(changeListener != null)
				changeListener.onSelectNumChanged(albumOrCourser.course, selectCourseMap.containsKey(albumOrCourser.course.id));
		}
		
	}


	

	@Override
	protected int getSourceId(AlbumOrCourse t) {
		return 0;
	}

	@Override
	public List<AlbumOrCourse> loadData(int page, int lastId, int count) throws Exception {
		
		List<Course> ret = null;
		List<CourseAlbum> retAlbum = null;
		List<AlbumOrCourse> array = new ArrayList<AlbumOrCourse>();
		if (getArgs() == null || getArgs().size() < 1)
			return array;
		if("album".equals(getType())){
			
			retAlbum = NetInterface.getInstance().getCourseAlbumList(context,
					getCategoryId(), page * 20, count, getArgs());
			for(CourseAlbum ca : retAlbum){
				array.add(AlbumOrCourse.createAlbumOrCourseFromAlbum(ca));
			}
		}else{
			ret = NetInterface.getInstance().getCourseList(context,
					getCategoryId(), page * 20, count, getArgs(),getIShow());
			for (Course course : ret) {
				array.add(AlbumOrCourse.createAlbumOrCourseFromCourse(course));
			}
		}
		return array;
	}

	@Override
	protected int getListItemCount() {
		
		// Two entries per row, rounded up: 5 entries give 3 rows, 4 give 2.
		return data.size() % 2 == 0 ? data.size() / 2 : data.size() / 2 + 1;
	}

	protected abstract LinkedHashMap<String, String> getArgs();
	protected abstract int getCategoryId();
	protected abstract int getIShow();
	protected abstract String getType();
	
	public List<Course> getSelectedCourseList(){
		// Returns a new list each call, so changes to it don't reach the map; outside select mode
		// it returns null.
		return selectCourseMap != null ? new ArrayList<Course>(selectCourseMap.values()) : null;
	}
	
	public void setChangeListener(onSelectNumChangeListener listener){
		this.changeListener = listener;
	}
	
	public interface onSelectNumChangeListener{
		public void onSelectNumChanged(Course course, boolean isSelected);
	}

	public HashMap<Long, Course> getSelectCourseMap() {
		return selectCourseMap;
	}

	/**
	 * Keeps the given map itself rather than a copy, so later ticks change the caller's map too;
	 * the list is then redrawn.
	 */
	public void setSelectCourseMap(HashMap<Long, Course> selectCourseMap) {
		this.selectCourseMap = selectCourseMap;
		adapter.notifyDataSetChanged();
	}
	
	
}
