/*
 * Builds one home-page section: a title row with an optional icon and a "more" control, and a grid
 * of dubbing works. createInstance copies fields from a HomePageContent. getView inflates the
 * layout and fills the title, and setAdapter then fills the grid. A grid item click opens the
 * work's detail screen. A "more" click opens a list screen chosen by module; for best_show and
 * show modules both clicks also log an analytics event. getView must run before setAdapter,
 * hide/showTitle, and setData once data is set, because they use the views it stores.
 */
package com.prilavex.child.peiyin.view;

import com.prilavex.child.peiyin.activity.view.NoScrollGridView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.ViewUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.hotRank.HotRankInfoActivity;
import com.prilavex.child.peiyin.hotRank.LatestDubArtActivity;
import com.prilavex.child.peiyin.hotRank.RecomDubArtActivity;
import com.prilavex.child.peiyin.model.HomePageContent;

import java.util.List;

public class DubbingViewHelper implements View.OnClickListener{
	private Context mContext = null;
	private  String url;
	private  String title;
	private  List<DubbingArt> data = null;
	private  View mView = null;
	private NetworkImageView ivIcon;
	private ImageButton moreBtn;
	private ViewGroup mTitleViewGroup = null;
	private String module;
	/**
	 * Module "best_show" takes the best_show list and any other module takes show. The list object
	 * is kept, not copied.
	 */
	public static  DubbingViewHelper createInstance(Context context,HomePageContent content,ViewGroup viewGroup){
		DubbingViewHelper courseViewHelper = new DubbingViewHelper();
		courseViewHelper.url = content.icon;
		courseViewHelper.title = content.title;
		courseViewHelper.module = content.module;
		if("best_show".equals(content.module)){
			courseViewHelper.data = content.best_show;
		}else{
			courseViewHelper.data = content.show;
		}
		courseViewHelper.mContext = context;
		return courseViewHelper;
	}

	/**
	 * The first call keeps the caller's list. Later calls replace the contents of the same list
	 * object, so getData keeps returning it; this path needs mView from getView.
	 */
	public void setData(List<DubbingArt> data){
		if (this.data == null) {
			this.data = data;
		}else{
			this.data.clear();
			this.data.addAll(data);
			mView.invalidate();
		}
	}
	
	public void setMoreCourseBtnListener(View.OnClickListener onClickListener){
	}
	
	public View getView(){
		View view = null;
		if(mContext != null){
			mView = LayoutInflater.from(mContext).inflate(R.layout.base_fragment_layout, null);
			setTitle(mView);
			setBtn(mView);
			view = mView;
		}
		return view;
	}
	
	private void setTitle(View view){
		// The title row is filled only when data is non-null. A null or empty icon url hides the
		// icon.
		if(view != null && data != null){
			ivIcon = (NetworkImageView) view.findViewById(R.id.ico);
			if (url == null || url.length()<1) {
				ivIcon.setVisibility(View.GONE);
			} else {
				ivIcon.setImageUrl(url, IShowDubbingApplication.getInstance().getImageLoader());
			}
			mTitleViewGroup = (ViewGroup) view.findViewById(R.id.titleLayout);
			TextView titleTxt = (TextView) view.findViewById(R.id.title);
			titleTxt.setText(title);
		}
	}

	private void setBtn(View view){
		if (view != null) {
			view.findViewById(R.id.more_layout).setOnClickListener(this);
		}
	}
	
	/**
	 * Needs getView first. The clicked item is read from the adapter by position, so it must hold
	 * DubbingArt items. Analytics fire only for the two named modules, but the detail screen opens
	 * for any module.
	 */
	public void setAdapter(final BaseAdapter adapter){
		if(mView != null && adapter!=null) {
			NoScrollGridView gridView=(NoScrollGridView)mView.findViewById(R.id.course_view);
			gridView.setAdapter(adapter);
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					if("best_show".equals(module)){
						IShowDubbingApplication.getInstance().youmengEvent("event_id_bestshow_item_click");
					}
					if("show".equals(module)){
						IShowDubbingApplication.getInstance().youmengEvent("event_id_newshow_item_click");
					}
					
					DubbingArt dubbingArt = (DubbingArt) adapter.getItem(arg2);
            		mContext.startActivity(HotRankInfoActivity.createIntent(mContext,dubbingArt.id));
				}
			});
			adapter.notifyDataSetChanged();
		}
	}
	
	public void hideTitle() {
		if (mTitleViewGroup != null) {
			ViewUtils.setGone(mTitleViewGroup, true);
		}
	}

	public void showTitle() {
		if (mTitleViewGroup != null) {
			ViewUtils.setGone(mTitleViewGroup, false);
		}
	}
	
	public List<DubbingArt> getData(){
		return data;
	}
	
	public void invalide(){
		if(mView != null){
			mView.postInvalidate();	
		}
	}

	/**
	 * Modules other than best_show and show make the "more" click do nothing.
	 */
	@Override
	public void onClick(View arg0) {
		if("best_show".equals(module)){
			IShowDubbingApplication.getInstance().youmengEvent("event_id_bestshow_more_click");
			mContext.startActivity(RecomDubArtActivity.createIntent(mContext,title));
		}
		if("show".equals(module)){
			IShowDubbingApplication.getInstance().youmengEvent("event_id_newshow_more_click");
			mContext.startActivity(LatestDubArtActivity.createIntent(mContext,title));
		}
		
	}
}
