/*
 * Shows video search results as a two-column grid, with album results placed as grid header rows
 * above the course items. onCreateView builds the adapter over the presenter's course list, wires
 * item clicks, keyboard hiding and load-more to the presenter, and starts a search from the
 * activity's "title" extra. The presenter then calls back refreshList, which attaches the adapter
 * on its first call and only notifies it afterwards, and showAlbums, which swaps the header rows.
 * A clicked position below the header count picks an album; any other position is shifted down by
 * the header count into the adapter.
 */
package refactor.business.main.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.prilavex.child.peiyin.R;
import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseListAdapter2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import router.core.IntentRouter;

import refactor.business.FZIntentCreator;
import refactor.business.dub.activity.FZOCourseActivity;
import refactor.business.main.contract.FZSearchContract;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.model.bean.FZVideoSearch;
import refactor.business.main.view.viewholder.FZAlbumResultVH;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.common.utils.ViewUtils;
import refactor.common.base.FZBaseGridFragment;
import refactor.common.baseUi.RefreshView.RefreshListener;
import refactor.common.baseUi.widget.FZGridViewWithHeadFoot;
import refactor.thirdParty.analytics.EventTracker;

public class FZVideoResultFragment extends FZBaseGridFragment<FZSearchContract.VideoResultPresenter> implements
        FZSearchContract.SearchView {

    /**
     * Wraps the presenter's course list; it is only created when a presenter exists.
     */
    BaseListAdapter2<FZICourseVideo> adapter;
    FZGridViewWithHeadFoot gridView;
    /**
     * False until the first refreshList sets the adapter on the grid; later calls only notify it
     * of changes.
     */
    private boolean adapterAttached;

    /**
     * Header rows added by the latest showAlbums, kept so the next call can remove them before
     * adding new ones.
     */
    private List<View> itemViews = new ArrayList<>();


    /**
     * Album list from the latest showAlbums; index i matches header position i because headers are
     * added in list order.
     */
    List<FZVideoSearch.Album> albums;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        // With no presenter, only the base view is returned and adapter and gridView stay null.
        if (mPresenter != null) {
            adapter = new BaseListAdapter2<FZICourseVideo>(mPresenter.getCourseList()) {
                @Override
                public AdapterViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                    return new FZCourseVideoVH();
                }
            };

            // A new adapter was just built, so the next refreshList must attach it rather than
            // notify.
            adapterAttached = false;
            mRefreshView.getEmptyView().setEmptyText(getString(R.string.search_empty));

            gridView = mRefreshView.getGridView();
            gridView.setNumColumns(2);
            gridView.setHeadCanClick(true);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // With 3 album headers, position 2 opens the third album and position 3 maps
                    // to adapter item 0.
                    if (position < gridView.getHeaderViewCount()) {
                        // Bounds the header index against the album list before reading it.
                        if (position < albums.size()) {
                            FZVideoSearch.Album album = albums.get(position);
                            startActivity(IntentRouter.create(FZIntentCreator.class).courseAlbumActivity(mActivity, album.id));
                        }
                    } else {
                        position = position - gridView.getHeaderViewCount();
                        FZICourseVideo course = adapter.getItem(position);
                        if (course != null) {
                            // The course id is a string parsed to a long; a non-numeric id throws
                            // NumberFormatException.
                            startActivity(FZOCourseActivity.newIntent(mActivity, Long.parseLong(course.getId())));
                        }
                    }
                }
            });

            gridView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ViewUtils.hideSoftInput(v);
                    // Returning false leaves the touch unconsumed, so scrolling and item clicks
                    // still work.
                    return false;
                }
            });

            // Pull-to-refresh is off and onRefresh is empty; only load-more reaches the presenter.
            mRefreshView.setRefreshEnable(false);
            mRefreshView.setRefreshListener(new RefreshListener() {
                @Override
                public void onRefresh() {

                }

                @Override
                public void onLoadMore() {
                    mPresenter.searchMoreVideo();
                }
            });

            // A missing or empty "title" extra starts no search.
            String title = mActivity.getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                mPresenter.search(title);
            }
        }

        return view;
    }

    @Override
    public void refreshList(boolean success) {
        super.refreshList(success);

        // Setting the adapter is deferred until results first arrive.
        if (!adapterAttached) {
            gridView.setAdapter(adapter);
            adapterAttached = true;
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAlbums(List<FZVideoSearch.Album> albums, boolean canMore) {
        this.albums = albums;

        // Removing the old rows first makes repeated calls replace the albums instead of stacking
        // them.
        for (View itemView : itemViews) {
            gridView.removeHeaderView(itemView);
        }
        itemViews.clear();

        for (int i = 0; i < albums.size(); i++) {
            // The "more" link appears only on the last album and only when canMore is true.
            boolean showMore = (i == albums.size() - 1) && canMore;

            FZAlbumResultVH vh = new FZAlbumResultVH(albums.get(i), showMore);
            // Only the last album shows a divider, e.g. index 2 of 3.
            vh.setShowDivider(i == albums.size() - 1);
            vh.setMoreListener(new FZAlbumResultVH.MoreClickListener() {
                @Override
                public void onMoreClick() {
                    startActivity(IntentRouter.create(FZIntentCreator.class).albumListActivity(mActivity, mPresenter.getSearchKey()));
                }
            });

            // Inflated with the grid as parent for layout params but not attached; addHeaderView
            // adds it below.
            vh.setItemView(LayoutInflater.from(mActivity).inflate(vh.getLayoutId(), gridView, false));
            vh.bindData(albums.get(i), i);

            itemViews.add(vh.getItemView());
            gridView.addHeaderView(vh.getItemView());
        }
    }

    @Override
    public void trackSearch(Map<String, Object> properties) {
        // Forwards the presenter's properties under the event name "search".
        EventTracker.track("search", properties);
    }

}
