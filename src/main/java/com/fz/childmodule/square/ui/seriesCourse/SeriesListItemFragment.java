/*
 * Shows one tab's page of courses and albums for a series, and opens the matching detail screen
 * when an item is tapped. The presenter fills the list. onCreate injects the dubbing provider and
 * reads the layout type from the arguments, and onItemClick uses both to pick one of four openers.
 * initViews registers an exposure listener that maps visible positions back to adapter items. The
 * provider must be injected in onCreate before any click arrives.
 */
package com.fz.childmodule.square.ui.seriesCourse;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.lib.childbase.FZLazyFetchListDataFragment;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

/*
 *  专辑系列课 - 课类型列表
 * */
public class SeriesListItemFragment extends FZLazyFetchListDataFragment<SeriesListItemContract.Presenter, FZICourseVideo>
        implements SeriesListItemContract.View {

	/**
	 * Set by ARouter.inject in onCreate and null until then, so clicks depend on that call having
	 * run.
	 */
	@Autowired(name = "/dub/router/dubbing")
	public IDubProvider mIDubProvider;

	@Override
	public BaseViewHolder<FZICourseVideo> createViewHolder() {
		return new SeriesHorCourseVH();
	}

	/**
	 * Held in a field so the instance registered with refreshView stays reachable.
	 */
	public OnItemExposeListener itemExposeListener;
	/**
	 * One-shot flag read by showList, which clears it after a single forced visibility check.
	 */
	public boolean needScrollCheck;
	/**
	 * Holds the "isLand" argument. Only the exact value "land" selects the land openers; any other
	 * or missing value uses the normal ones.
	 */
	public String landType;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ARouter.getInstance().inject(this);
		if (getArguments() != null) {
			landType = getArguments().getString("isLand");
		}
	}

	@Override
	public void onItemClick(View view, int position) {
		// A null item at the position ends the handler with no navigation and no click record.
		FZICourseVideo course = adapter.getItem(position);
		if (course != null) {
			if (course.isAlbum()) {
				// The emptiness check runs before equals is called on landType.
				if (!FZUtils.isEmptyString(landType) && landType.equals("land")) {
					Intent intent = mIDubProvider.openLandAlbum(mActivity, course.getId());
					intent.putExtra("key_jump_from", "广场主题专辑列表");
					mActivity.startActivity(intent);
				} else {
					Intent intent = mIDubProvider.openAlbum(mActivity, course.getId());
					intent.putExtra("key_jump_from", "广场主题专辑列表");
					mActivity.startActivity(intent);
				}
			} else {
				if (!FZUtils.isEmptyString(landType) && landType.equals("land")) {
					Intent intent = mIDubProvider.openLandCourse(mActivity, course.getId());
					intent.putExtra("key_jump_from", "广场主题视频列表");
					mActivity.startActivity(intent);
				} else {
					Intent intent = mIDubProvider.openCourse(mActivity, course.getId());
					intent.putExtra("key_jump_from", "广场主题视频列表");
					mActivity.startActivity(intent);
				}
			}
			// Runs after the activity starts, for both albums and courses.
			uploadClickAction(course);
		}
	}

	@Override
	public void showList(boolean show) {
		super.showList(show);
		// The flag is cleared before the call so later showList calls do not repeat the check.
		// Passing the idle state makes the scroll listener re-evaluate which rows are visible
		// without a real scroll.
		if (needScrollCheck) {
			// trigger scroll check
			needScrollCheck = false;
			refreshView.getRecyclerViewCheckVisibleScrollListener()
					.onScrollStateChanged(refreshView.getRecyclerView(), RecyclerView.SCROLL_STATE_IDLE);
		}
	}

	public static CommonRecyclerAdapter getExposeAdapter(SeriesListItemFragment fragment) {
		return fragment.adapter;
	}

	public static CommonRecyclerAdapter getAdapter(SeriesListItemFragment fragment) {
		return fragment.adapter;
	}

	@Override
	public void initViews(ViewGroup rootView) {
		super.initViews(rootView);
		rootView.setBackgroundColor(Color.TRANSPARENT);
		// expose
		itemExposeListener = new OnItemExposeListener() {

			@Override
			public void onItemViewVisible(boolean partExposed, int position) {
				// Items are cast to ExposeItem here, so any adapter item that does not implement
				// it makes the cast throw.
				ExposeItem item = (ExposeItem) getAdapter(SeriesListItemFragment.this).getItem(position);
				if (item != null) {
					onExposeItemVisible(item, partExposed, position);
				}
			}

			@Override
			public void onItemExpose(boolean partExposed, int position) {
				// Only partly exposed rows are handled; a false flag does nothing.
				if (partExposed) {
					FZICourseVideo item = (FZICourseVideo) getExposeAdapter(SeriesListItemFragment.this).getItem
							(position);
					if (item != null) {
						uploadExpose(SeriesListItemFragment.this, item);
					}
				}
			}
		};
		refreshView.setItemExposeListener(itemExposeListener);
	}

	private static void uploadExpose(SeriesListItemFragment fragment, FZICourseVideo courseVideo) {
		fragment.uploadExpose(courseVideo);
	}

	private void uploadClickAction(FZICourseVideo courseVideo) {
		HashMap<String, String> map = CommonHelper.hashMapOfOne("nterbehavior", "点击");
		map.put("module_name", mPresenter.getThemeModuleName() + "_tab");
		// Albums fill the album id and title keys and courses fill the course keys, so both kinds
		// share one map shape.
		if (courseVideo.isAlbum()) {
			CommonHelper.putVideoFields(courseVideo, map, "album_id", "album_title");
		} else {
			CommonHelper.putVideoFields(courseVideo, map, "course_id", "course_title");
		}
	}

	private void uploadExpose(FZICourseVideo courseVideo) {
		HashMap<String, String> map = CommonHelper.hashMapOfOne("nterbehavior", "曝光");
		map.put("module_name", mPresenter.getThemeModuleName() + "_tab");
		if (courseVideo.isAlbum()) {
			CommonHelper.putVideoFields(courseVideo, map, "album_id", "album_title");
		} else {
			CommonHelper.putVideoFields(courseVideo, map, "course_id", "course_title");
		}
	}
}
