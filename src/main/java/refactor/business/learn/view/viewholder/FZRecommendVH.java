/*
 * Shows a two-column grid of course videos with an empty-state text, a button and a tip text, and
 * opens screens when an item or the button is tapped. The mode passed to the constructor picks the
 * cell type and the click targets; only 0 and 3 do anything. emptyType picks which texts to show
 * and whether the button appears. bindData copies the list into a fresh adapter on each call.
 * inflateInto lets the holder be added straight into any ViewGroup instead of a RecyclerView.
 */
package refactor.business.learn.view.viewholder;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.prilavex.child.peiyin.dubHome.MainActivity;

import java.util.ArrayList;
import java.util.List;

import router.core.IntentRouter;
import refactor.business.FZIntentCreator;
import refactor.business.dub.activity.FZOCourseActivity;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.business.purchase.model.FZPurchasedAlbum;
import refactor.business.tv.activity.FZTVDetailActivity;
import refactor.business.tv.activity.FZTVsHomeActivity;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.FZBaseCourseVideoVH;

public class FZRecommendVH<RE> extends BaseViewHolder<List<RE>> implements BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.textEmpty)
    TextView textEmpty;

    @BindView(R.id.btnEmpty)
    TextView btnEmpty;

    @BindView(R.id.textReTip)
    TextView textReTip;

    /**
     * Rebuilt on every bind in mode 0 or 3. onItemClick reads tapped items from it.
     */
    BaseRecyclerAdapter<FZICourseVideo> adapter;
    List<RE> items;
    /**
     * Only 0 and 3 are handled. Other values still set the texts but bind no adapter, and the
     * button does nothing.
     */
    int mode;
    /**
     * Defaults to TYPE_EMPTY_ALL when the one-argument constructor is used.
     */
    int emptyType = FZRecommendVH.TYPE_EMPTY_ALL;

    public static final int TYPE_EMPTY_ALL = 100;//收藏 教材课程
    public static final int TYPE_EMPTY_BUY = 101;//购买记录 教材课程

    public FZRecommendVH(int mode) {
        this.mode = mode;
    }

    public FZRecommendVH(int mode, int emptyType) {
        this.mode = mode;
        this.emptyType = emptyType;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void bindData(List<RE> list, int pos) {
        // A null or empty list returns before anything is set, so the views keep whatever the
        // previous bind left.
        if (list == null || list.size() <= 0) {
            return;
        }

        items = list;
        // The button is hidden only for mode 3 together with TYPE_EMPTY_BUY. For example, mode 0
        // with TYPE_EMPTY_BUY still shows it.
        if (mode == 3&&emptyType==TYPE_EMPTY_BUY) {
            btnEmpty.setVisibility(View.GONE);
        } else {
            btnEmpty.setVisibility(View.VISIBLE);
        }

        if (emptyType == TYPE_EMPTY_BUY) {
            textEmpty.setText(context.getString(R.string.buy_data_empty));
        } else if (emptyType == TYPE_EMPTY_ALL) {
            textEmpty.setText(context.getString(R.string.collection_data_empty));
        }else {
            textEmpty.setText(context.getString(R.string.subcribe_data_empty));
            btnEmpty.setVisibility(View.GONE);
            textReTip.setText(context.getString(R.string.subscribe_text_hot));
        }

        // Mode 0 uses FZBaseCourseVideoVH cells and mode 3 uses FZCourseVideoVH cells. Both show
        // two columns.
        switch (mode) {
            case 0:
                bindBaseGridVideos();
                break;
            case 3:
                bindGridVideos();
                break;
        }
    }

    private void bindGridVideos() {
        // Elements are copied into a new list, so the adapter does not share the items reference.
        List<FZICourseVideo> list=new ArrayList<>();
        // The raw-cast loop treats each element as FZICourseVideo. An element of any other type
        // throws ClassCastException while it is copied.
        for (FZICourseVideo video:(List<FZICourseVideo>) (List) items){
            list.add(video);
        }
        adapter = new BaseRecyclerAdapter<FZICourseVideo>(list) {
            @Override
            public AdapterViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                return new FZCourseVideoVH();
            }
        };
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // Repeated here even though onCreateView also disables nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.notifyDataSetChanged();
    }

    private void bindBaseGridVideos() {
        List<FZICourseVideo> list=new ArrayList<>();
        for (FZICourseVideo video:(List<FZICourseVideo>) (List) items){
            list.add(video);
        }
        adapter = new BaseRecyclerAdapter<FZICourseVideo>(list) {
            @Override
            public AdapterViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                return new FZBaseCourseVideoVH<>();
            }
        };
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_purchase_recommend;
    }

    public void inflateInto(ViewGroup vg) {
        // The view is inflated with attachToRoot false and then added once by addView, using vg's
        // layout params.
        View parent = LayoutInflater.from(vg.getContext()).inflate(getLayoutId(), vg, false);
        setItemView(parent);
        vg.addView(getItemView());
    }

    /**
     * Only sets the root view visible; the list and texts are not changed.
     */
    public void showContent() {
        itemView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnEmpty)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnEmpty:
                switch (mode) {
                    case 0:
                        // Mode 0 opens the TV home screen. Mode 3 opens MainActivity with 11.
                        // Other modes ignore the tap.
                        context.startActivity(FZTVsHomeActivity.createIntent(context));
                        break;
                    case 3:
                        context.startActivity(MainActivity.newIntent(context, 11));
                        break;
                }
                break;
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        Object object = adapter.getItem(position);
        // A null item is ignored.
        if (object == null) {
            return;
        }

        switch (mode) {
            case 0:
                // In mode 0 every item is cast to FZICourseVideo and opened by its id.
                context.startActivity(FZTVDetailActivity.createIntent(context, ((FZICourseVideo) object).getId()));
                break;
            case 3:
                if (object instanceof FZHomeWrapper.Course) {
                    FZHomeWrapper.Course course = (FZHomeWrapper.Course) object;
                    // The course id is a string parsed as a long, so a non-numeric id throws
                    // NumberFormatException.
                    context.startActivity(FZOCourseActivity.newIntent(context, Long.parseLong(course.getId())));
                } else if (object instanceof FZPurchasedAlbum) {
                    FZPurchasedAlbum album = (FZPurchasedAlbum) object;
                    context.startActivity(IntentRouter.create(FZIntentCreator.class).courseAlbumActivity(context, album.getId()));
                }
                break;
        }
    }
}
