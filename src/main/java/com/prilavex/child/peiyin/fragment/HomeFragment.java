/*
 * Builds the home screen from a list of modules, turning each into a section view chosen by its
 * module key, and shows a banner offering to resume an unfinished dub. onCreateView uses the
 * module list cached in SharedPreferences if there is one, and otherwise fetches it with
 * GetHomeTask. Pull-to-refresh fetches again, and onSuccess caches the new list and rebuilds every
 * section. On each resume, setUnFinishTopView reads dubbing flags from the file_setting
 * preferences to decide whether the banner shows, and a delayed handler message hides it five
 * seconds later. Tapping the banner clears the enter flag and opens DubbingActivity with the saved
 * course.
 */
package com.prilavex.child.peiyin.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welvonor.publicutils.CacheUtils;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.Room.Dub.DubbingActivity;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.model.AlbumOrCourse;
import com.prilavex.child.peiyin.model.CourseAlbum;
import com.prilavex.child.peiyin.model.HomeCategory;
import com.prilavex.child.peiyin.model.HomeIShowData;
import com.prilavex.child.peiyin.model.HomePageContent;
import com.prilavex.child.peiyin.model.HomePageContent2List;
import com.prilavex.child.peiyin.model.HomeTopItem;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.search.SearchActivity;
import com.prilavex.child.peiyin.task.GetHomeTask;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.view.CourseViewHelper;
import com.prilavex.child.peiyin.view.DubbingViewHelper;
import com.prilavex.child.peiyin.view.IShowViewHelper;
import com.prilavex.child.peiyin.activity.view.PullToRefreshMyScrollView;
import com.prilavex.child.peiyin.view.TopViewHelper;
import com.prilavex.child.peiyin.view.VerticalScrollView;
import com.prilavex.child.peiyin.view.adapter.CourseAdapter;
import com.prilavex.child.peiyin.view.adapter.LatestDubAdapter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class HomeFragment extends BaseFragment implements GetHomeTask.ITaskResult, View.OnClickListener {

	/**
	 * Keys compared with HomePageContent.module. setView builds sections for SLIDER, SHOW,
	 * BESTSHOW, COURSE and ALBUM; any other key, ISHOW included, adds nothing.
	 */
	public class Module {
		public static final String SLIDER = "slider";
		public static final String SHOW = "show";
		public static final String BESTSHOW = "best_show";
		public static final String COURSE = "course";
		public static final String ALBUM = "album";
		public static final String ISHOW = "ishow";
	}

	private List<HomePageContent> homeEntitys;
	private ViewGroup mView;
	private FrameLayout fLContainer;
	private PullToRefreshMyScrollView myScrollView;
	private TopViewHelper topViewHelper;
	private User user;
	private Course lastCourse;

	/**
	 * Refreshing only starts a new fetch; onSuccess ends the refresh animation.
	 */
	private PullToRefreshBase.OnRefreshListener<VerticalScrollView> onRefreshListener = new PullToRefreshBase.OnRefreshListener<VerticalScrollView>() {

		@Override
		public void onRefresh(PullToRefreshBase<VerticalScrollView> refreshView) {
			getData();
		}
	};
	/**
	 * Resume banner, created in onCreateView and pinned to the top of fLContainer. It is null
	 * before then, which setUnFinishTopView checks.
	 */
	private View topUnfinishView = null;

	/**
	 * 5000 ms after each resume, the handler hides the banner.
	 */
	private static final int MS_DIMISS_UNFINISHED_DUB = 5 * 1000;
	private static final int MSG_WHAT_DISMISS_UNFINISHED_DUB = 0x11;
	private boolean isShowUnfinished;// 是否显示未完成配音条
	/**
	 * Read from key_is_local; any nonzero value is passed to DubbingActivity as true.
	 */
	private int isLocal;
	/**
	 * True from onCreate until the first setUnFinishTopView, which makes that first resume treat
	 * the dub as changed.
	 */
	private boolean isOncreate;
	private Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isOncreate = true;
		user = IShowDubbingApplication.getInstance().getUser_2();
		// Bound to the main looper so handleMessage may change the banner's visibility.
		handler = new Handler(getActivity().getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case MSG_WHAT_DISMISS_UNFINISHED_DUB:
					if (topUnfinishView != null) {
						topUnfinishView.setVisibility(View.GONE);
						// Clearing the flag stops a later setView from showing the banner again.
						isShowUnfinished = false;
					}
					break;

				default:
					break;
				}
			}
		};
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup view = (ViewGroup) inflater.inflate(R.layout.f2, container, false);
		fLContainer = (FrameLayout) view.findViewById(R.id.fl_container);
		// Must run before setView, because setView calls topUnfinishView.setVisibility.
		addUnFinishDub();
		mView = (ViewGroup) view.findViewById(R.id.container);
		myScrollView = (PullToRefreshMyScrollView) view.findViewById(R.id.myscrollview);
		myScrollView.setDisableScrollingWhileRefreshing(false);
		myScrollView.setOnRefreshListener(onRefreshListener);

		// A cached list is shown at once with no network call. A fetch is made here only when
		// there is no cache; otherwise it waits for pull-to-refresh.
		homeEntitys = getHomeEntityFromFile();
		if (homeEntitys != null)
			setView();
		else
			getData();

		view.findViewById(R.id.actionbar_next_step).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				IShowDubbingApplication.getInstance().youmengEvent("event_id_home_search_click");
				startActivity(SearchActivity.createIntent(getActivity()));
			}
		});
		return view;
	}

	private void setView() {
		// Every call rebuilds all sections from homeEntitys, in the list's order.
		mView.removeAllViews();
		topUnfinishView.setVisibility(isShowUnfinished ? View.VISIBLE : View.GONE);
		for (HomePageContent content : homeEntitys) {
			if (Module.SLIDER.equals(content.module)) {
				setTopEntity(content.slider);
			} else if (Module.SHOW.equals(content.module)) {
				setShowEntity(content);
			} else if (Module.BESTSHOW.equals(content.module)) {
				setBestShowEntity(content);
			} else if (Module.COURSE.equals(content.module)) {
				setCourseEntity(content);
			} else if (Module.ALBUM.equals(content.module)) {
				setAlbumEntity(content);
			} 
		}
	}

	@SuppressLint("InflateParams")
	private void addUnFinishDub() {
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.TOP | Gravity.CLIP_HORIZONTAL;
		topUnfinishView = LayoutInflater.from(getActivity()).inflate(R.layout.home_top, null);
		topUnfinishView.setOnClickListener(this);
		topUnfinishView.findViewById(R.id.cancel).setOnClickListener(this);
		topUnfinishView.setVisibility(View.GONE);
		fLContainer.addView(topUnfinishView, layoutParams);

	}

	/**
	 * A null slider list adds no section.
	 */
	private void setTopEntity(List<HomeTopItem> topsEntity) {
		if (topsEntity != null) {
			topViewHelper = TopViewHelper.createInstance(getActivity(), topsEntity);
			mView.addView(topViewHelper.getView());
		}
	}

	/**
	 * Skipped when show is null; best_show below is handled the same way.
	 */
	private void setShowEntity(HomePageContent content) {
		if (content != null && null != content.show) {
			DubbingViewHelper dubbingViewHelper = DubbingViewHelper.createInstance(getActivity(), content, mView);
			mView.addView(dubbingViewHelper.getView());
			dubbingViewHelper.setAdapter(new LatestDubAdapter(getActivity(), content.show));
		}
	}

	private void setBestShowEntity(HomePageContent content) {
		if (content != null && null != content.best_show) {
			DubbingViewHelper dubbingViewHelper = DubbingViewHelper.createInstance(getActivity(), content, mView);
			mView.addView(dubbingViewHelper.getView());
			dubbingViewHelper.setAdapter(new LatestDubAdapter(getActivity(), content.best_show));
		}
	}

	/**
	 * Wraps each course as an AlbumOrCourse so that the same CourseViewHelper and CourseAdapter
	 * serve both courses and albums. Unlike the show sections, content.course is iterated without
	 * a null check.
	 */
	private void setCourseEntity(HomePageContent content) {
		HomeCategory entity = new HomeCategory();
		entity.id = content.id;
		entity.type = Module.COURSE;
		entity.icon = content.icon;
		entity.title = content.title;
		entity.categories = new ArrayList<AlbumOrCourse>();
		for (Course course : content.course) {
			entity.categories.add(AlbumOrCourse.createAlbumOrCourseFromCourse(course));
		}
		CourseViewHelper courseViewHelper = CourseViewHelper.createInstance(getActivity(), entity, mView, content.icon, content.title);
		mView.addView(courseViewHelper.getView());
		courseViewHelper.setAdapter(new CourseAdapter(getActivity(), entity.categories));
	}

	/**
	 * Same as setCourseEntity, but built from albums, and icon is not copied into the category;
	 * the view helper still gets it directly.
	 */
	private void setAlbumEntity(HomePageContent content) {
		HomeCategory albumCategory = new HomeCategory();
		albumCategory.id = content.id;
		albumCategory.type = Module.ALBUM;
		albumCategory.title = content.title;
		albumCategory.categories = new ArrayList<AlbumOrCourse>();
		for (CourseAlbum album : content.album) {
			albumCategory.categories.add(AlbumOrCourse.createAlbumOrCourseFromAlbum(album));
		}
		CourseViewHelper courseViewHelper = CourseViewHelper.createInstance(getActivity(), albumCategory, mView, content.icon, content.title);
		mView.addView(courseViewHelper.getView());
		courseViewHelper.setAdapter(new CourseAdapter(getActivity(), albumCategory.categories));
	}

	/**
	 * Builds an iShow section from the content's icon, id, cover and title; a null entity adds
	 * nothing.
	 */
	private void setIShowEntity(HomePageContent entity) {
		if (entity != null) {
			HomeIShowData showEntity = new HomeIShowData();
			showEntity.icon = entity.icon;
			showEntity.id = entity.id;
			showEntity.cover = entity.cover;
			showEntity.title = entity.title;
			IShowViewHelper showViewHelper = IShowViewHelper.createInstance(getActivity(), showEntity);
			mView.addView(showViewHelper.getView());
		}
	}

	private void getData() {
		new GetHomeTask(getActivity(), this).execute();
	}

	/**
	 * Reads the list that onSuccess saved under file_json_cache / key_home_entity; returns null
	 * when nothing is cached.
	 */
	private List<HomePageContent> getHomeEntityFromFile() {
		HomePageContent2List list = (HomePageContent2List) OtherUtils.getObjectFromJsonSharePrefs(getActivity(), "file_json_cache", "key_home_entity",
				new TypeToken<HomePageContent2List>() {
				}.getType());
		if (list != null) {
			return list.getContentList();
		}
		return null;
	}

	@Override
	public void onSuccess(List<HomePageContent> homeEntity) {
		if (myScrollView != null)
			myScrollView.onRefreshComplete();
		if (homeEntity != null) {
			HomePageContent2List list = new HomePageContent2List(homeEntity);
			OtherUtils.switchObjectToJsonAndSaveToSharePrefs(getActivity(), "file_json_cache", "key_home_entity", list);
			homeEntitys = homeEntity;
			setView();
		}
	}

	/**
	 * Orders categories by ascending id.
	 */
	class CoursesComparator implements Comparator<HomeCategory> {

		@Override
		public int compare(HomeCategory c1, HomeCategory c2) {
			return c1.id < c2.id ? -1 : 1;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			isShowUnfinished = false;
			topUnfinishView.setVisibility(View.GONE);
			CacheUtils.saveIntToSharePrefs(getActivity(), "file_setting", "key_is_enter_dub_activity", 0);
			break;

		default:
			isShowUnfinished = false;
			topUnfinishView.setVisibility(View.GONE);
			CacheUtils.saveIntToSharePrefs(getActivity(), "file_setting", "key_is_enter_dub_activity", 0);
			startActivity(DubbingActivity.createIntent(getActivity(), lastCourse, isLocal != 0));
			break;
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		setUnFinishTopView();
	}

	/**
	 * The banner shows only when the stored last user id matches the current user, the enter flag
	 * is 1, the dub counts as changed, the result flag is not 1, and a course is stored. Example:
	 * on the first resume after creation, with enter 1 and result 0, it shows, and
	 * key_is_dub_changed is reset to 0, so later resumes hide it until that key is set to 1 again.
	 * With no user, isShowUnfinished keeps its earlier value.
	 */
	private void setUnFinishTopView() {
		int isEnter = CacheUtils.getIntFromSharePrefs(getActivity(), "file_setting", "key_is_enter_dub_activity", 0);
		int isDubbingSuccesse = CacheUtils.getIntFromSharePrefs(getActivity(), "file_setting", "key_dub_result", 0);
		// 首次创建后的第一次显示视为配音已改变
		int isDubChanged = isOncreate ? 1 : CacheUtils.getIntFromSharePrefs(getActivity(), "file_setting", "key_is_dub_changed", 0);
		isOncreate = false;
		if (user != null) {
			// The default is the current uid, so a missing key counts as the same user.
			int lastDubUid = CacheUtils.getIntFromSharePrefs(getActivity(), "file_setting", "key_last_user_id", user.uid);
			if (lastDubUid == user.uid && isEnter == 1 && isDubChanged == 1 && isDubbingSuccesse != 1) {
				lastCourse = (Course) OtherUtils.getObjectFromJsonSharePrefs(getActivity(), "file_json_cache", "key_unfinished_course",
						new TypeToken<Course>() {
						}.getType());
				isLocal = CacheUtils.getIntFromSharePrefs(getActivity(), "file_setting", "key_is_local", 0);
				if (lastCourse != null) {
					isShowUnfinished = true;
					// Consumes the changed flag, so each change shows the banner on one resume
					// only.
					CacheUtils.saveIntToSharePrefs(getActivity(), "file_setting", "key_is_dub_changed", 0);
				} else {
					isShowUnfinished = false;
				}
			} else {
				isShowUnfinished = false;
			}
		}
		if (null != topUnfinishView) {
			topUnfinishView.setVisibility(isShowUnfinished ? View.VISIBLE : View.GONE);
			// Posted on every resume whether or not the banner is visible; when it fires, the
			// handler hides the banner and clears isShowUnfinished.
			handler.sendEmptyMessageDelayed(MSG_WHAT_DISMISS_UNFINISHED_DUB, MS_DIMISS_UNFINISHED_DUB);
		}
	}
}
