/*
 * Shows the poem home tab: three horizontal filter rows (grade, topic, popularity) above a
 * two-column grid of course videos that supports pull-to-refresh and load-more. The presenter
 * behind HomePoemContract drives the screen by calling back into the view methods. setLoading
 * builds every adapter, so it must run before notifyVideosChanged or a filter click can work. A
 * filter tap stores the chosen id and title for its row, sends a click event and asks the
 * presenter to load poems for the combined ids; video exposure and clicks are reported through
 * ProviderManager's track provider. Most methods start with a Robust PatchProxy guard that lets an
 * installed patch replace the body.
 */
package com.fz.module.main.homepages.homepoem;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZLazyFetchFragment;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.HomePoemWrapper;
import com.fz.module.main.homepages.vh.HomePoemTopVH;
import com.fz.module.main.homepages.vh.HomeVideo4VH.HomeVideoSingleCourseVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * Describe: 首页的·诗词
 */
public class HomePoemFragment extends FZLazyFetchFragment<HomePoemContract.Presenter> implements HomePoemContract.View {
    /**
     * Root background container; it is looked up in onCreateView and not used again in this class.
     */
    public LinearLayout bgLayout;
    public RecyclerView gradeList, topicList, peopleList;
    public SwipeRefreshRecyclerView videoList;
    public LinearLayout gradeLayout, topicLayout, poemLayout;
    public TextView gradeText, topicText, peopleText;

    /**
     * Built by setupChildList on every setLoading call; the row index 0, 1 or other picks which of
     * the three fields receives the new adapter.
     */
    public CommonRecyclerAdapter<HomePoemWrapper.Child> gradeAdapter, topicAdapter, peopleAdapter;
    /**
     * Replaced by createVideoAdapter on each setLoading; stays null until the first call, so
     * notifyVideosChanged needs setLoading to have run first.
     */
    public CommonRecyclerAdapter<FZICourseVideo> videoAdapter;
    /**
     * Created in initPlaceHolderView and attached to videoList, which shows loading, empty and
     * error states for the grid.
     */
    public ChildPlaceHolderView placeHolderView;

    /**
     * Kept in a field after being registered on videoList; it routes item visibility and exposure
     * callbacks to the tracking methods.
     */
    public OnItemExposeListener exposeListener;

    /**
     * Static bridge used by the video click listener inside createVideoAdapter to reach the
     * private reportCourseClick.
     */
    public static void trackCourseClick(HomePoemFragment homePoemFragment, String commendType, String courseId, String courseTitle) {
        if (PatchProxy.proxy(new Object[]{
                homePoemFragment, commendType, courseId, courseTitle}, null, changeQuickRedirect, true, 33103, new Class[]{HomePoemFragment.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        homePoemFragment.reportCourseClick(commendType, courseId, courseTitle);
    }

    /**
     * Returns the same mPresenter as getPresenter; the refresh listener uses one for loadMore and
     * the other for subscribe.
     */
    public static IBasePresenter getBasePresenter(HomePoemFragment homePoemFragment) {
        return homePoemFragment.mPresenter;
    }

    public static IBasePresenter getPresenter(HomePoemFragment homePoemFragment) {
        return homePoemFragment.mPresenter;
    }

    /**
     * Static redirect handed to every PatchProxy.proxy guard in this class; when an installed
     * Robust patch reports a method as supported, that method returns at once, or returns the
     * patch's result, without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void showList(boolean isShow) {
        // The flag goes to the guard boxed as a Byte, 1 for true and 0 for false, matching the
        // Boolean.TYPE entry in the signature array.
        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33091, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        videoList.showList(isShow);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33095, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.showLoading();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33093, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.showEmpty();
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33094, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.showError();
    }

    @Override
    public void notifyVideosChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33096, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides the placeholder before refreshing so new video data is not covered by a loading or
        // empty state.
        placeHolderView.hide();
        videoAdapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 33087, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        // A patch that handles this method supplies the whole root view, and none of the view
        // fields below are assigned.
        if (result.isSupported) {
            return (View) result.result;
        }
        View rootView = inflater.inflate(R.layout.module_home_fragment_home_poem, container, false);
        bgLayout = rootView.findViewById(R.id.ll_bg);
        gradeList = rootView.findViewById(R.id.rv_grade);
        topicList = rootView.findViewById(R.id.rv_topic);
        peopleList = rootView.findViewById(R.id.rv_people);
        gradeLayout = rootView.findViewById(R.id.layout_grade);
        topicLayout = rootView.findViewById(R.id.layout_topic);
        poemLayout = rootView.findViewById(R.id.layout_poem);
        gradeText = rootView.findViewById(R.id.tv_grade);
        topicText = rootView.findViewById(R.id.tv_topic);
        peopleText = rootView.findViewById(R.id.tv_people);
        // The three filter sections stay hidden until setLoading fills them and makes them
        // visible.
        gradeLayout.setVisibility(View.GONE);
        topicLayout.setVisibility(View.GONE);
        poemLayout.setVisibility(View.GONE);

        videoList = rootView.findViewById(R.id.rv_video);
        // Has to follow the videoList lookup, because initPlaceHolderView attaches the placeholder
        // to videoList.
        initPlaceHolderView();
        //获取曝光记录
        exposeListener = new OnItemExposeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemViewVisible(boolean isExpose, int position) {
                if (PatchProxy.proxy(new Object[]{new Byte(isExpose ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 33104, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The position indexes whatever adapter setLoading last installed, so only items
                // that implement ExposeItem are forwarded.
                Object object = videoAdapter.getItem(position);
                if (object instanceof ExposeItem) {
                    onExposeItemVisible((ExposeItem) object, isExpose, position);
                }
            }

            @Override
            public void onItemExpose(boolean isExpose, int position) {
                if (PatchProxy.proxy(new Object[]{new Byte(isExpose ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 33105, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only exposure callbacks with isExpose true are reported, and only for
                // FZICourseVideo items; hide callbacks send nothing.
                if (isExpose) {
                    Object object = videoAdapter.getItem(position);
                    if (object instanceof FZICourseVideo) {
                        HomePoemFragment.this.trackCourseExpose((FZICourseVideo) object);
                    }
                }
            }
        };
        videoList.setItemExposeListener(exposeListener);
        // Footer row with a fixed slogan, shown when the list cannot load more.
        videoList.setMoreViewHolder(new VerticalMoreViewHolder("一刷到底，不如一学到底", ""));
        videoList.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33106, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ((HomePoemContract.Presenter) getPresenter(HomePoemFragment.this)).subscribe();
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33107, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ((HomePoemContract.Presenter) getBasePresenter(HomePoemFragment.this)).loadMore();
            }
        });

        return rootView;
    }

    /**
     * 初始化 placeholder view
     */
    public void initPlaceHolderView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33088, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView = new ChildPlaceHolderView(getContext());
        videoList.setPlaceHolderView(placeHolderView);
    }

    @Override
    public void setLoading(boolean isFirstPage) {
        if (PatchProxy.proxy(new Object[]{new Byte(isFirstPage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33097, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Setting section titles needs natures entries at indices 0, 1 and 2, so a non-empty
        // natures list must hold at least three items; a null or empty list leaves the titles
        // unchanged.
        placeHolderView.hide();
        if (mPresenter.getNatures() != null && !mPresenter.getNatures().isEmpty()) {
            gradeText.setText(mPresenter.getNatures().get(0).title);
            topicText.setText(mPresenter.getNatures().get(1).title);
            peopleText.setText(mPresenter.getNatures().get(2).title);
        }
        gradeLayout.setVisibility(View.VISIBLE);
        topicLayout.setVisibility(View.VISIBLE);
        poemLayout.setVisibility(View.VISIBLE);
        /**年级、题材、人气*/
        setupChildList(mPresenter.getAllChildPoems(), gradeList, gradeAdapter, 0);
        setupChildList(mPresenter.getChildPoems(), topicList, topicAdapter, 1);
        setupChildList(mPresenter.getChildPoemsByTab(), peopleList, peopleAdapter, 2);
        /**课Video*/
        videoAdapter = createVideoAdapter(mPresenter.getCourseVideos());
        videoList.setAdapter(videoAdapter);
        initVideoLayoutManager();
        videoList.showList(true);
    }

    /**
     * 课程视频adapter
     */
    public CommonRecyclerAdapter<FZICourseVideo> createVideoAdapter(final List<FZICourseVideo> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 33099, new Class[]{List.class}, CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }
        // Assigns the field as well as returning it, so the field and the caller's assignment both
        // point to the same adapter.
        videoAdapter = new CommonRecyclerAdapter<FZICourseVideo>(list) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int type) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 33110, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new HomeVideoSingleCourseVH();
            }
        };

        videoAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 33111, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Reads from the captured list, not from the adapter, so the list passed in must
                // be the one backing the adapter for positions to match.
                FZICourseVideo courseVideo = list.get(position);
                // The commend type is always sent empty from this path.
                HomePoemFragment.trackCourseClick(HomePoemFragment.this, "", courseVideo.getId(), courseVideo.getTitle());
                //1.配音
                Intent intent = ProviderManager.getInstance().mDubProvider.openCourse(
                        mActivity, courseVideo.getId());
                // Marks where the course screen was opened from before starting it with the host
                // activity.
                intent.putExtra("key_jump_from", "诗词");
                mActivity.startActivity(intent);
            }
        });

        return videoAdapter;
    }

    /**
     * 视频layoutManager
     */
    public void initVideoLayoutManager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33098, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Two columns, so video cards sit in pairs, for example positions 0 and 1 share the first
        // row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        videoList.setLayoutManager(gridLayoutManager);
    }

    /**
     * 年级、题材、人气等组合
     */
    public final void setupChildList(final List<HomePoemWrapper.Child> list, RecyclerView listView, CommonRecyclerAdapter<HomePoemWrapper.Child> adapter, final int position) {
        if (PatchProxy.proxy(new Object[]{list, listView, adapter, new Integer(position)}, this, changeQuickRedirect, false, 33089, new Class[]{List.class, RecyclerView.class, CommonRecyclerAdapter.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Overwrites the parameter, so the adapter the caller passes in is ignored; the new one is
        // stored in the matching field below, which the click listener then notifies.
        adapter = new CommonRecyclerAdapter<HomePoemWrapper.Child>(list) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<HomePoemWrapper.Child> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33108, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new HomePoemTopVH();
            }

        };
        // Any position other than 0 or 1, such as 2, falls through to the people row.
        if (position == 0) {
            this.gradeAdapter = adapter;
        } else if (position == 1) {
            this.topicAdapter = adapter;
        } else {
            this.peopleAdapter = adapter;
        }
        listView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listView.setLayoutManager(linearLayoutManager);

        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View clickedView, int clickedPosition) {
                if (PatchProxy.proxy(new Object[]{clickedView, new Integer(clickedPosition)}, this, changeQuickRedirect, false, 33109, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Single-selection pass: with four chips and clickedPosition 2, only index 2
                // becomes selected, indices 0, 1 and 3 are cleared, and index 2's id and title
                // become the row's current choice.
                for (int i = 0; i < list.size(); i++) {

                    if (clickedPosition == i) {
                        list.get(i).isSelected = true;
                        if (position == 0) {
                            gradeId = list.get(i).id;
                            gradeTitle = list.get(i).title;
                        } else if (position == 1) {
                            topicId = list.get(i).id;
                            topicTitle = list.get(i).title;
                        } else {
                            peopleId = list.get(i).id;
                            peopleTitle = list.get(i).title;
                        }

                    } else {
                        list.get(i).isSelected = false;
                    }
                }
                // The whole row is redrawn so both the newly selected chip and the previously
                // selected one show their new state.
                if (position == 0) {
                    gradeAdapter.notifyDataSetChanged();
                } else if (position == 1) {
                    topicAdapter.notifyDataSetChanged();
                } else {
                    peopleAdapter.notifyDataSetChanged();
                }

                //add track

                HomePoemFragment.this.trackPoemClick(gradeTitle, topicTitle, peopleTitle);
                // Joins the three ids with commas in fixed grade, topic, people order; for example
                // grade "g1", topic "t2" and no people choice give "g1,t2,".
                mPresenter.loadPoems(gradeId + "," + topicId + "," + peopleId);
            }
        });
    }

    /**
     * 上报曝光事件
     */
    private void trackCourseExpose(FZICourseVideo videoItem) {
        if (PatchProxy.proxy(new Object[]{videoItem}, this, changeQuickRedirect, false, 33100, new Class[]{FZICourseVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> pairs = new HashMap<>();
        // Course id and title are written first, whatever the item type.
        CommonHelper.putVideoFields(videoItem, pairs, "course_id", "course_title");
        pairs.put("page", "首页");
        pairs.put("page_tab", "推荐");
        // Album items add album id and title on top of the course fields already written, and are
        // labelled as an album.
        if (videoItem.isAlbum()) {
            CommonHelper.putVideoFields(videoItem, pairs, "album_id", "album_title");
            pairs.put("comment_type", "专辑");

        } else {
            // Writes the same course keys a second time, replacing the values from the first call
            // with the same fields.
            CommonHelper.putVideoFields(videoItem, pairs, "course_id", "course_title");
            pairs.put("comment_type", "配音视频");
        }

        pairs.put("event_type", "曝光");
        // Uses the same event name as reportCourseClick; here the exposure is marked by
        // event_type, while clicks carry their marker under a different key.
        ProviderManager.getInstance().mTrackProvider.track("poetry_page_course", pairs);

    }

    private void trackPoemClick(String gradeTitle2, String topicTitle2, String peopleTitle2) {
        if (PatchProxy.proxy(new Object[]{gradeTitle2, topicTitle2, peopleTitle2}, this, changeQuickRedirect, false, 33090, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The three titles go under the keys exactly as spelled here, which the event consumer
        // must match.
        HashMap<String, Object> pairs = CommonHelper.hashMapOfTwo("age_lick", gradeTitle2,
                "The_theme_click",topicTitle2);
        pairs.put("poet_lick",peopleTitle2)
        ;
        ProviderManager.getInstance().mTrackProvider.track("poetry_click", pairs);
    }

    /**上报点击*/
    private void reportCourseClick(String commend_type, String course_id, String course_title) {
        if (PatchProxy.proxy(new Object[]{commend_type, course_id, course_title}, this, changeQuickRedirect, false, 33092, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Click events start with the "点击" marker and the commend type, then add the course
        // fields.
        HashMap<String, Object> pairs = CommonHelper.hashMapOfTwo("nterbehavior", "点击",
                "commend_type", commend_type);
        // putPairsAndGetProvider adds the course id and title pairs and returns an object whose
        // mTrackProvider sends the event.
        CommonHelper.putPairsAndGetProvider(pairs, "course_id", course_id, "course_title", course_title)
                .mTrackProvider.track("poetry_page_course", pairs);
    }

    /**
     * 年级id
     */
    public String gradeId = "";
    /**
     * 题材ID
     */
    public String topicId = "";

    /**
     * 人气ID
     */
    public String peopleId = "";

    /**
     * 年级标题
     */
    public String gradeTitle = "";

    /**
     * 题材标题
     */
    public String topicTitle = "";

    /**
     * 人气标题
     */
    public String peopleTitle = "";

}
