/*
 * Shows search results or hot courses as a two-column grid on top of a list view, where each list
 * row holds two items taken from data at indices position*2 and position*2+1. loadData picks the
 * source. When searchContent is set it runs a search, otherwise it loads hot courses if hot is
 * true, and otherwise it returns null. setSearchContent and setHotCourse switch between the two
 * sources by clearing each other's state. In select mode, tapping a check icon or a cover toggles
 * that course in selectCourseMap (capped at MAX_COURSE_NUM), redraws the rows and reports the
 * change to changeListener. Outside select mode, tapping a cover opens the item.
 */
package com.prilavex.child.peiyin.search;

import android.content.Context;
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
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.view.AlbumOrCourseListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCourseListView extends LoadMoreListView2<AlbumOrCourse> {
	private String searchContent;
	/**
	 * Cap on the size of selectCourseMap: once it holds 6 courses, setSelectCourseId refuses
	 * further additions with a toast.
	 */
	public static final int MAX_COURSE_NUM = 6;

	private boolean isSelect;
	/**
	 * Keyed by course id. It is created only by the four-argument constructor with isSelect true,
	 * so it stays null in every other case.
	 */
	private Map<Long, Course> selectCourseMap;
	private AlbumOrCourseListView.onSelectNumChangeListener changeListener;
	/**
	 * Pixel height of every row, computed once in initListView and applied to each newly inflated
	 * row.
	 */
	private int itemHeight = 0;
	public SearchCourseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListView();
	}
	
	/**
	 * The passed map is copied entry by entry into a new map, so toggling selections here never
	 * changes the caller's map; a null map simply starts an empty selection.
	 */
	public SearchCourseListView(Context context, AttributeSet attrs,boolean isSelect,HashMap<Long, Course> selectCourseMap) {
		super(context, attrs);
		this.isSelect = isSelect;
		if(isSelect){
			this.selectCourseMap = new HashMap<Long, Course>();
			if(selectCourseMap != null){
				this.selectCourseMap.putAll(selectCourseMap);
			}
		}
		initListView();
	}
	
	private void initListView() {
		this.setDividerHeight(0);
		this.setPadding(AppUtils.getPx(4), 0, AppUtils.getPx(4), 0);
		this.setCacheColorHint(0);
		this.setSelector(R.drawable.drawable_transparent);
		// Takes half the screen width less the side padding, scales it to a 150:285 aspect and
		// adds a margin. With a width of 1080 and getPx(8)=16, getPx(16)=32: (1080-16)/2-16 = 516,
		// 516*150/285 = 271 in integer math, 271+32 = 303.
		itemHeight = ((IShowDubbingApplication.getInstance().getScreenWidth() - AppUtils.getPx(8)) / 2 - AppUtils.getPx(8)) * 150 / 285 + AppUtils.getPx(16);
	}
	
	/**
	 * Set only through setHotCourse; loadData reads it only when there is no search text.
	 */
	private boolean hot = false;
	@Override
	public View getAdapterItemView(final int position, View convertView,
			ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.course_item_layout_1, null);
			AbsListView.LayoutParams param = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
			convertView.setLayoutParams(param);
			findViews(convertView,viewHolder);
			viewHolder.CourseIcon.setDefaultBitmap(IShowDubbingApplication.getInstance().getPicBitmap());
			viewHolder.CourseIcon2.setDefaultBitmap(IShowDubbingApplication.getInstance().getPicBitmap());
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			// A recycled row without a holder is returned unchanged, with no data bound.
			if(viewHolder == null){
				return convertView;
			}
		}

		// Row position maps to a pair of items: row 2 shows data[4] on the left and data[5] on the
		// right.
		AlbumOrCourse course = data.get(position * 2);
		viewHolder.data1 = course;
		viewHolder.title.setText(course.getTitle());

		viewHolder.viewNum.setText(OtherUtils.getFormatNum(course.getViews(), context));
		viewHolder.dubIcon.setVisibility(View.VISIBLE);
		viewHolder.CourseIcon.setImageUrl(course.getPic(), IShowDubbingApplication.getInstance().getImageLoader());
		
		// The album badge is hidden only when the type is exactly "course"; any other type shows
		// it.
		viewHolder.ivAlbum.setVisibility(course.type.equals("course") ? View.INVISIBLE : View.VISIBLE);
		// The check icon is set from selection membership, so after notifyDataSetChanged it
		// reflects toggles made in setSelectCourseId.
		if(isSelect && course != null && course.course != null){
			viewHolder.ivCheck.setImageResource(selectCourseMap.containsKey(course.course.id) ?R.drawable.add_task_checked : R.drawable.add_task_uncheck);
		}
		// The right cell exists only if an item sits at the odd index. With 5 items, row 2 has
		// only data[4], so the right cell is hidden.
		if (data.size() > position * 2 + 1) {
			viewHolder.vDub2.setVisibility(View.VISIBLE);
			
			AlbumOrCourse course2 = data.get(position * 2 + 1);
			viewHolder.data2 = course2;
			viewHolder.title2.setText(course2.getTitle());

			viewHolder.viewNum2.setText(OtherUtils.getFormatNum(course2.getViews(), context));
			viewHolder.dubIcon2.setVisibility(View.VISIBLE);
			viewHolder.CourseIcon2.setImageUrl(course2.getPic(), IShowDubbingApplication.getInstance().getImageLoader());
			viewHolder.ivAlbum2.setVisibility(course2.type.equals("course") ? View.INVISIBLE : View.VISIBLE);
			if(isSelect && course2 != null && course2.course != null){
				viewHolder.ivCheck2.setImageResource(selectCourseMap.containsKey(course2.course.id) ?R.drawable.add_task_checked : R.drawable.add_task_uncheck);
			}
		}else {
			// Clearing data2 stops a recycled holder from keeping a stale right item, so a tap on
			// the hidden right cell finds null and does nothing.
			viewHolder.data2 = null;
			viewHolder.vDub2.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
	
	/**
	 * Holds the views of both cells of a row plus the items bound to them; data1 and data2 are
	 * what the shared click listener reads.
	 */
	protected final class ViewHolder {
		public View vDub;
		public TextView title;
		public TextView viewNum;
		public ImageView dubIcon;
		public NetworkImageView CourseIcon;
		public ImageView CourseIconCover;
		
		public ImageView ivAlbum;
		public ImageView ivCheck;
		// right item
		public View vDub2;
		public TextView title2;
		public TextView viewNum2;
		public ImageView dubIcon2;
		public NetworkImageView CourseIcon2;
		public ImageView CourseIconCover2;
		
		public ImageView ivAlbum2;
		public ImageView ivCheck2;
		
		public AlbumOrCourse data1;
		public AlbumOrCourse data2;
	}
	/**
	 * Check icons become visible only in select mode. The holder is set as the tag on each check
	 * and cover view so the single listener can reach the bound items.
	 */
	protected void findViews(View convertView,ViewHolder viewHolder) {
		viewHolder.vDub = convertView.findViewById(R.id.rl_dub);
		viewHolder.title = (TextView) convertView.findViewById(R.id.courseTitle);
		viewHolder.viewNum = (TextView) convertView.findViewById(R.id.dubNum);
		viewHolder.dubIcon = (ImageView) convertView.findViewById(R.id.dubIcon);
		viewHolder.CourseIcon = (NetworkImageView) convertView.findViewById(R.id.courseIcon);
		viewHolder.CourseIconCover = (ImageView) convertView.findViewById(R.id.cover);
		viewHolder.ivAlbum = (ImageView) convertView.findViewById(R.id.iv_album);
		viewHolder.ivCheck = (ImageView) convertView.findViewById(R.id.iv_check);
		
		viewHolder.vDub2 = convertView.findViewById(R.id.rl_dub_1);
		viewHolder.title2 = (TextView) convertView.findViewById(R.id.courseTitle_1);
		viewHolder.viewNum2 = (TextView) convertView.findViewById(R.id.dubNum_1);
		viewHolder.dubIcon2 = (ImageView) convertView.findViewById(R.id.dubIcon_1);
		viewHolder.CourseIcon2 = (NetworkImageView) convertView.findViewById(R.id.courseIcon_1);
		viewHolder.CourseIconCover2 = (ImageView) convertView.findViewById(R.id.cover_1);
		
		viewHolder.ivAlbum2 = (ImageView) convertView.findViewById(R.id.iv_album_1);
		viewHolder.ivCheck2 = (ImageView) convertView.findViewById(R.id.iv_check_1);
		
		if(isSelect){
			viewHolder.ivCheck.setVisibility(View.VISIBLE);
			viewHolder.ivCheck2.setVisibility(View.VISIBLE);
		}
		viewHolder.ivCheck.setTag(viewHolder);
		viewHolder.ivCheck2.setTag(viewHolder);
		viewHolder.ivCheck.setOnClickListener(onClickListener);
		viewHolder.ivCheck2.setOnClickListener(onClickListener);
		
		viewHolder.CourseIconCover.setTag(viewHolder);
		viewHolder.CourseIconCover2.setTag(viewHolder);
		viewHolder.CourseIconCover.setOnClickListener(onClickListener);
		viewHolder.CourseIconCover2.setOnClickListener(onClickListener);
	}
	
	/**
	 * Tells the left cell from the right one by view id and reads data1 or data2 from the holder
	 * in the tag.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			AlbumOrCourse albumCourse = null;
			ViewHolder viewHolder = (ViewHolder) v.getTag();
			switch (v.getId()) {
			// Check taps always toggle selection and never open the item.
			case R.id.iv_check:
				albumCourse = viewHolder.data1;
				setSelectCourseId(albumCourse);
				return;
			case R.id.iv_check_1:
				albumCourse = viewHolder.data2;
				setSelectCourseId(albumCourse);
				return;
			case R.id.cover:
				albumCourse = viewHolder.data1;
				if(isSelect){
					setSelectCourseId(albumCourse);
					return;
				}
				break;
			case R.id.cover_1:
				albumCourse = viewHolder.data2;
				if(isSelect){
					setSelectCourseId(albumCourse);
					return;
				}
				break;
			}
			
			// Reached only from cover taps outside select mode.
			if(albumCourse != null){
				AlbumOrCourse.startActivity(context, albumCourse);
			}
			
		}
	};
	
	public void setChangeListener(AlbumOrCourseListView.onSelectNumChangeListener changeListener) {
		this.changeListener = changeListener;
	}

	/**
	 * Toggles selection of the item's course. With 6 already selected, a new course is refused
	 * with a toast, and neither a redraw nor the listener happens. A selected course is removed.
	 * The listener gets the course and whether it is now selected; items with no course are
	 * ignored.
	 */
	private void setSelectCourseId(AlbumOrCourse albumOrCourse) {
		if(albumOrCourse != null && albumOrCourse.course != null){
			if(!selectCourseMap.containsKey(albumOrCourse.course.id)){//添加
				if(selectCourseMap.size() == MAX_COURSE_NUM){
					ToastUtils.show(context, R.string.max_course_num_must_less_than_six);
					return;
				}
				selectCourseMap.put(albumOrCourse.course.id, albumOrCourse.course);
			}else{
				selectCourseMap.remove(albumOrCourse.course.id);
			}
			adapter.notifyDataSetChanged();
			if(changeListener != null){
				changeListener.onSelectNumChanged(albumOrCourse.course, selectCourseMap.containsKey(albumOrCourse.course.id));
			}
		}
	}
	
	/**
	 * Search offsets are pagerNo*20 whatever pageSize is (page 2 starts at 40), while hot courses
	 * use pagerNo*pageSize. Returns null when neither a search text nor the hot flag is set.
	 */
	@Override
	public List<AlbumOrCourse> loadData(int pagerNo, int lastId, int pageSize)
			throws Exception {
		List<AlbumOrCourse> listDubbing = null;
		if (searchContent != null) {
			if (isSelect) {
				listDubbing = NetInterface.getInstance().searchAlbumOrCourse(searchContent, pagerNo * 20, pageSize);
				if(listDubbing != null){
					for(int i = 0;i < listDubbing.size();i++){
						if(listDubbing.get(i).course == null){
							// In select mode, entries without a course cannot be selected, so they
							// are dropped.
							listDubbing.remove(i);
							// Stepping back after a removal keeps the element that shifted into
							// slot i from being skipped.
							i--;
						}
					}
				}
			} else {
				listDubbing = NetInterface.getInstance().searchAlbumOrCourse(searchContent, pagerNo * 20, pageSize);
			}
		} else if(hot){
			// Each hot Course is wrapped as an AlbumOrCourse with type "course", so the row shows
			// no album badge.
			List<Course> courses =  NetInterface.getInstance().getHotCourseList(context, pagerNo * pageSize, pageSize);
			if(courses != null){
				listDubbing = new ArrayList<AlbumOrCourse>();
				AlbumOrCourse albumCourse;
				for(Course c : courses){
					albumCourse = new AlbumOrCourse();
					albumCourse.course = c;
					albumCourse.type = "course";
					listDubbing.add(albumCourse);
				}
			}
		}
		return listDubbing;
	}

	@Override
	protected int getSourceId(AlbumOrCourse t) {
		// Returns 0 for every item.
		return 0;
	}

	@Override
	protected int getListItemCount() {
		// Row count is the item count divided by two, rounded up: 5 items give 3 rows, 4 give 2.
		return data.size() % 2 == 0 ? data.size() / 2 : (data.size() / 2 + 1);
	}
	
	/**
	 * Clears hot, so loadData takes the search path. It only stores state for the next loadData.
	 */
	public void setSearchContent(String searchContent) {
		this.hot = false;
		this.searchContent = searchContent;
	}
	
	/**
	 * Clears any search text. Passing false leaves neither source set, so loadData returns null.
	 */
	public void setHotCourse(boolean isAll) {
		this.searchContent = null;
		this.hot = isAll;
	}

}
