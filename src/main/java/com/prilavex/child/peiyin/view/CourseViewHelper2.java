/*
 * Builds a home-screen section whose body is two fixed rows of CourseItemViewHelper cards showing
 * the first four items of a category. createInstance stores the context and category. getView
 * inflates the section and fills the title, icon, more button and rows. setData then refreshes all
 * of these in place. The header icon is chosen from the category id, and the more button opens
 * CourseListActivity for the category.
 */
package com.prilavex.child.peiyin.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvonor.publicutils.ViewUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.dubCourse.CourseListActivity;
import com.prilavex.child.peiyin.model.HomeCategory;

public class CourseViewHelper2 implements View.OnClickListener{
	private Context mContext = null;
	private HomeCategory data = null;
	private ViewGroup mView = null;
	private ViewGroup mTitleViewGroup = null;//包括title和btn的容器
	/**
	 * Container that receives the card rows. It is assigned in getView and emptied before each
	 * refill.
	 */
	private LinearLayout llCourse;
	
	private ImageButton moreBtn;
	
	public static CourseViewHelper2 createInstance(Context context, HomeCategory data, ViewGroup parent){
		CourseViewHelper2 h = new CourseViewHelper2();
		h.data = data;
		h.mContext = context;
		return h;
	}
	
	/**
	 * The refresh branch uses mView and llCourse, so getView must have run before data is replaced
	 * on a helper that already holds a category.
	 */
	public void setData(HomeCategory data){
		if(this.data == null){
			this.data = data;
		}else{
			this.data.categories = data.categories;
			this.data.id = data.id;
			this.data.icon = data.icon;
			this.data.title = data.title;
			setTitle(mView);
			setIco(mView);
			// Removing the old rows first keeps the section at two rows; without it each refresh
			// would append two more.
			llCourse.removeAllViews();
			addCourseRows();
			mView.invalidate();
		}
	}
	
	public View getView(){
		if(mContext == null) return null;
		mView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.base_fragment_layout_2, null);
		llCourse = (LinearLayout) mView.findViewById(R.id.ll_course_wrap);
		setTitle(mView);
		setIco(mView);
		setBtn(mView);
		addCourseRows();
		return mView;
	}
	
	/**
	 * Needs at least four categories. Items 0 and 1 fill the first row and items 2 and 3 the
	 * second, so any further items are not shown and fewer than four makes get throw.
	 */
	private void addCourseRows(){
		CourseItemViewHelper view1 = new CourseItemViewHelper(mContext,  data.categories.get(0), data.categories.get(1));
		llCourse.addView(view1.getView());
		CourseItemViewHelper view2 = new CourseItemViewHelper(mContext,  data.categories.get(2), data.categories.get(3));
		llCourse.addView(view2.getView());
	}
	
	private void setIco(View view){
		ImageView imageView = (ImageView) view.findViewById(R.id.ico);
	    // An id with no mapped drawable yields null, which clears the icon.
	    imageView.setImageDrawable(getDrawable(data.id));
	}
	
	private void setTitle(View view){
		if(view == null || data == null) return;
		mTitleViewGroup = (ViewGroup) view.findViewById(R.id.titleLayout);
		
		TextView titleTxt = (TextView) view.findViewById(R.id.title);
		// Unlike CourseViewHelper, the header text here comes from the category itself.
		titleTxt.setText(data.title);
	}
	
	private void setBtn(View view){
		if(view == null) return;
		moreBtn = (ImageButton) view.findViewById(R.id.more);
		moreBtn.setOnClickListener(this); //添加监听事件
	}
	
	public void hideTitle(){
		if(mTitleViewGroup != null) ViewUtils.setGone(mTitleViewGroup, true);
	}
	
	public void showTitle(){
		if(mTitleViewGroup != null) ViewUtils.setGone(mTitleViewGroup, false);
	}
	
	public HomeCategory getData(){
		return data;
	}
	
	public void invalide(){
		if(mView != null){
			mView.postInvalidate();
		}
	}
	
	@Override
	public void onClick(View v) {
		mContext.startActivity(CourseListActivity.createIntent(mContext, data));
	}	
	
	/**
	 * 根据模块id返回标题前的图标
	 */
	private Drawable getDrawable(int moduleid) {
		Drawable leftDrawable;
		// Ids -1 and 1 through 5 each map to one icon. For example, id 3 gives R.drawable.music,
		// while id 0 or 6 falls to default and returns null.
		switch (moduleid) {
		case -1:
			leftDrawable = mContext.getResources().getDrawable(
					R.drawable.ico_album_course);
			break;
		case 1:
			leftDrawable = mContext.getResources().getDrawable(
					R.drawable.hot_moive);
			break;
		case 2:
			leftDrawable = mContext.getResources().getDrawable(
					R.drawable.cartoon);
			break;
		case 3:
			leftDrawable = mContext.getResources().getDrawable(
					R.drawable.music);
			break;
		case 4:
			leftDrawable = mContext.getResources().getDrawable(
					R.drawable.latestdub);
			break;
		case 5:
			leftDrawable = mContext.getResources().getDrawable(
					R.drawable.ico_famous_speech);
			break;
		default:
			leftDrawable = null;
		}

		return leftDrawable;
	}
}
