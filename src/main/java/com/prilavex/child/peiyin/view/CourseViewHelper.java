/*
 * Builds one titled section of a home screen: a header with an icon, a title and a more area,
 * above a grid filled by an adapter the caller supplies. Calls must come in order. createInstance
 * stores the context, category, icon URL and title. getView inflates the section and sets up the
 * header. Only after that can setAdapter attach the grid, since it does nothing while no view
 * exists. Tapping a grid item or the more area first logs an analytics event chosen by the stored
 * title, then opens either the tapped item or CourseListActivity for the whole category.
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
import com.prilavex.child.peiyin.dubCourse.CourseListActivity;
import com.prilavex.child.peiyin.model.AlbumOrCourse;
import com.prilavex.child.peiyin.model.HomeCategory;

public class CourseViewHelper implements View.OnClickListener {
	private Context mContext = null;
	private HomeCategory data = null;
	private View mView = null;
	private ViewGroup mTitleViewGroup = null;// 包括title和btn的容器

	private ImageButton moreBtn;
	private String url;
	/**
	 * Header text. The section shows this value from createInstance, not data.title, and the
	 * analytics events are chosen by comparing against it.
	 */
	private String title;

	public static CourseViewHelper createInstance(Context context,
			HomeCategory data, ViewGroup parent, String icon, String title) {
		CourseViewHelper h = new CourseViewHelper();
		h.data = data;
		h.mContext = context;
		h.url = icon;
		h.title = title;
		return h;
	}

	/**
	 * With no category yet, the passed object is adopted as is. Otherwise its fields are copied
	 * into the held object, so anyone else holding that object sees the change. The copy path
	 * calls mView.invalidate, so getView must have run first.
	 */
	public void setData(HomeCategory data) {
		if (this.data == null) {
			this.data = data;
		} else {
			this.data.categories = data.categories;
			this.data.id = data.id;
			this.data.icon = data.icon;
			this.data.title = data.title;
			mView.invalidate();
		}
	}

	public void setMoreCourseBtnListener(View.OnClickListener listener) {
	}

	public View getView() {
		if (mContext == null)
			return null;
		// Each call inflates a new view and replaces mView, so later setAdapter, setData and
		// invalide calls act only on the newest view.
		mView = LayoutInflater.from(mContext).inflate(
				R.layout.base_fragment_layout, null);
		setTitle(mView);
		setIco(mView);
		setBtn(mView);
		return mView;
	}

	private NetworkImageView ivIcon;

	private void setIco(View view) {
		ivIcon = (NetworkImageView) view.findViewById(R.id.ico);
		// A null or empty icon URL hides the icon instead of leaving an empty slot.
		if (url != null && url.length() >= 1) {
			ivIcon.setImageUrl(url, IShowDubbingApplication.getInstance()
					.getImageLoader());// 异步加载图片
		} else
			ivIcon.setVisibility(View.GONE);
	}

	private void setTitle(View view) {
		// Without a category the title text is left unset and mTitleViewGroup stays null, so
		// hideTitle and showTitle then do nothing.
		if (view == null || data == null)
			return;
		mTitleViewGroup = (ViewGroup) view.findViewById(R.id.titleLayout);

		TextView titleTxt = (TextView) view.findViewById(R.id.title);
		titleTxt.setText(title);
	}

	private void setBtn(View view) {
		if (view == null)
			return;
		view.findViewById(R.id.more_layout).setOnClickListener(this); // 添加监听事件
	}

	public void setAdapter(final BaseAdapter adapter) {
		if (mView == null || adapter == null)
			return;

		NoScrollGridView gridView = (NoScrollGridView) mView
				.findViewById(R.id.course_view);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				if (parent == null) {
					return;
				}
				// Only the five fixed section titles log an event. Any other title skips logging,
				// but the item still opens.
				if ("热门视频".equals(title)) {
					IShowDubbingApplication.getInstance().youmengEvent(
							"event_id_hotvideo_item_click");
					// 友盟热门视频模块item点击监听
				} else if ("动漫配音".equals(title)) {
					IShowDubbingApplication.getInstance().youmengEvent(
							"event_id_animdub_item_click");
					// 友盟动漫配音模块item点击监听
				} else if ("名人演说".equals(title)) {
					IShowDubbingApplication.getInstance().youmengEvent(
							"event_id_famouspeak_item_click");
					// 友盟名人演说模块item点击监听
				} else if ("听歌学习".equals(title)) {
					IShowDubbingApplication.getInstance().youmengEvent(
							"event_id_songlean_item_click");
					// 友盟听歌学习模块item点击监听
				} else if ("专辑课程".equals(title)) {
					IShowDubbingApplication.getInstance().youmengEvent(
							"event_id_album_item_click");
					// 友盟专辑课程模块item点击监听
				}
				// The adapter's items must be AlbumOrCourse instances, or this cast throws.
				AlbumOrCourse c = (AlbumOrCourse) adapter.getItem(position);
				AlbumOrCourse.startActivity(mContext, c);
			}
		});

		adapter.notifyDataSetChanged(); // 刷新GridView数据
	}

	public void hideTitle() {
		if (mTitleViewGroup != null)
			ViewUtils.setGone(mTitleViewGroup, true);
	}

	public void showTitle() {
		if (mTitleViewGroup != null)
			ViewUtils.setGone(mTitleViewGroup, false);
	}

	public HomeCategory getData() {
		return data;
	}

	public void invalide() {
		if (mView != null) {
			mView.postInvalidate();
		}
	}

	@Override
	public void onClick(View v) {
		// Same title-to-event mapping as item clicks, using the more_click event ids.
		if ("热门视频".equals(title)) {
			IShowDubbingApplication.getInstance().youmengEvent(
					"event_id_hotvideo_more_click");
			// 友盟热门视频更多点击监听
		} else if ("动漫配音".equals(title)) {
			IShowDubbingApplication.getInstance().youmengEvent(
					"event_id_animdub_more_click");
			// 友盟动漫配音更多点击监听
		} else if ("名人演说".equals(title)) {
			IShowDubbingApplication.getInstance().youmengEvent(
					"event_id_famouspeak_more_click");
			// 友盟名人演说更多点击监听
		} else if ("听歌学习".equals(title)) {
			IShowDubbingApplication.getInstance().youmengEvent(
					"event_id_songlean_more_click");
			// 友盟听歌学习更多点击监听
		} else if ("专辑课程".equals(title)) {
			IShowDubbingApplication.getInstance().youmengEvent(
					"event_id_album_more_click");
			// 友盟专辑课程更多点击监听
		}
		// Opens the list for the whole category held in data, which is the object setData may have
		// updated in place.
		mContext.startActivity(CourseListActivity.createIntent(mContext, data));
	}
}
