/*
 * Shows the horizontal strip of episodes for a TV item and tracks which one is selected. A
 * selection can come from a tile tap or from an FZEventSelectTV posted on EventBus. Both go
 * through selectVideo, which moves the isSelected flag and rebinds, and then the
 * SelectionsListener is told. The instance registers on the default EventBus in its constructor
 * and stays registered until unregisterBus is called. The adapter shows the first non-empty list
 * stored in videos.
 */
package refactor.business.tv.view.viewHolder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.prilavex.child.peiyin.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.tv.model.FZEventSelectTV;
import refactor.business.tv.model.bean.FZTVVideo;
import refactor.common.utils.ResUtil;
import refactor.common.baseUi.BaseViewHolder;

public class FZTVDetailSelectionsVH extends BaseViewHolder<List<FZTVVideo>> {

    List<FZTVVideo> videos;

    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    BaseRecyclerAdapter<FZTVVideo> adapter;
    SelectionsListener listener;
    /**
     * Read by FZTVDetailHeaderVH.refreshHeader to fill the header title, rating and description.
     */
    public FZTVVideo selectedVideo;
    LinearLayoutManager layoutManager;

    public FZTVDetailSelectionsVH(SelectionsListener selectionsListener) {
        listener = selectionsListener;

        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_record_course_res;
    }

    public void attachTo(ViewGroup parent) {
        bindView(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
        parent.addView(getRootView());
    }

    /**
     * Clearing the old flag first keeps a single selected video; video must be non-null, because
     * its flag is set without a check.
     */
    public void selectVideo(List<FZTVVideo> videos, FZTVVideo video) {
        if (selectedVideo != null) selectedVideo.setIsSelected(false);
        selectedVideo = video;
        selectedVideo.setIsSelected(true);
        bindData(videos, 0);
    }

    @Override
    public void bindData(List<FZTVVideo> object, int position) {
        // Only the first non-empty list is kept; later lists, including the one passed in by
        // selectVideo, are ignored.
        if (object != null && object.size() > 0 && videos == null) {
            videos = object;
        }

        if (videos != null && mRecyclerView != null) {
            rootView.setVisibility(View.VISIBLE);
            textTitle.setText(ResUtil.getString(R.string.record_course_selection_tip));

            // The adapter and the layout manager are created once and reused on every later bind.
            if (adapter == null) {
                adapter = new BaseRecyclerAdapter<FZTVVideo>(videos) {
                    @Override
                    public AdapterViewHolder<FZTVVideo> onCreateViewHolder(int viewType) {
                        return new FZTVDetailSelectionsItemVH();
                    }
                };

                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // A tap takes the same path as an event: move the selection, then notify
                        // the listener, which in the header refreshes its text.
                        selectVideo(videos, videos.get(position));
                        listener.onVideoSelected(selectedVideo);
                    }
                });

                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setHasFixedSize(true);

                layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                mRecyclerView.setLayoutManager(layoutManager);
            }

            // The scroll to the selected tile and the refresh of the highlights run 500 ms after
            // the bind, posted on the RecyclerView.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    layoutManager.scrollToPosition(videos.indexOf(selectedVideo));
                    adapter.notifyDataSetChanged();
                }
            }, 500);
        }
    }

    @OnClick(R.id.layoutSeeMore)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutSeeMore:
                if (listener != null) listener.onSelectionsSeeMore();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventSelectTV event) {
        try {
            selectVideo(videos, videos.get(event.position));
            listener.onVideoSelected(selectedVideo);
        } catch (Exception e) {

        }
    }

    /**
     * Must be called when the holder is done, because the registration made in the constructor
     * otherwise keeps it receiving events.
     */
    public void unregisterBus() {
        EventBus.getDefault().unregister(this);
    }

    //callback
    public interface SelectionsListener {
        void onSelectionsSeeMore();

        void onVideoSelected(FZTVVideo video);
    }
}
