/*
 * Shows a library screen where the user narrows books by a horizontal row of difficulty tags and a
 * row of status tags, with a vertical list of book groups below. The presenter supplies all three
 * lists, and each adapter is built over the list the presenter returns. The presenter changes the
 * data and then calls updateDifficultyTags, refreshStatusTags or refreshBookList to redraw.
 * EventBus registration lasts from onCreateView to onDestroyView, and finishing listening to or
 * reading a book reloads the list for the current difficulty. A presenter must exist before
 * onViewCreated, because the adapters read its lists there; newInstance or onCreate supplies it.
 */
package com.fz.childmodule.picbook.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.picbook.childmodule_picbook.R;
import com.fz.childmodule.picbook.data.bean.PicBookHomeCategory;
import com.fz.childmodule.picbook.data.event.FinishListenEvent;
import com.fz.childmodule.picbook.data.event.FinishReadEvent;
import com.fz.childmodule.picbook.data.impl.ITagItem;
import com.fz.childmodule.picbook.ui.constract.PicAllBookConstract;
import com.fz.childmodule.picbook.ui.presenter.PicAllBookPresenter;
import com.fz.childmodule.picbook.vh.HomeBookLineCategoryVH;
import com.fz.childmodule.picbook.vh.HomeTagListItemVH;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZRecyclerScrollUtil;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述 图书馆: 选择难度/状态分类, 显示书籍列表
 */
public class PicAllBookFragment extends FZBaseFragment<PicAllBookConstract.Presenter> implements PicAllBookConstract.View, View.OnClickListener{

    /**
     * Argument key under which newInstance stores the category id and onCreate reads it back.
     */
    static final String ARG_CATEGORY_ID = "categoryID";

    /**
     * The presenter is set here, and the category is kept in the arguments so that onCreate can
     * set it again for a fragment recreated by the system without this factory.
     */
    public static PicAllBookFragment newInstance(String categoryID) {
        PicAllBookFragment fragment = new PicAllBookFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, categoryID);
        fragment.setArguments(args);
        fragment.setPresenter(new PicAllBookPresenter(fragment, categoryID));
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps a presenter already set by newInstance; a new one is built only
        // when none exists and arguments are present.
        if (mPresenter == null && getArguments() != null) {
            setPresenter(new PicAllBookPresenter(this, getArguments().getString(ARG_CATEGORY_ID)));
        }
    }

    /**
     * Each adapter is created in onViewCreated over a list obtained from the presenter, so redraws
     * only need a notify call.
     */
    protected CommonRecyclerAdapter<PicBookHomeCategory.IllustrationListsBean> bookAdapter;
    protected CommonRecyclerAdapter<ITagItem> statusAdapter;
    protected CommonRecyclerAdapter<ITagItem> difficultyAdapter;
    private RecyclerView bookRecycler;
    private RecyclerView statusRecycler;
    private RecyclerView difficultyRecycler;
    private TextView statusTag;
    private ViewGroup placeHolderLayout;
    private ChildPlaceHolderView placeHolderView;
    private TextView statusQuery;
    private View layoutContainer;
    private TextView difficultyTag;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        // Registered here and unregistered in onDestroyView, so event handlers only run while the
        // recyclers and views set in initView exist.
        EventBus.getDefault().register(this);
        return view;
    }

    public int getLayoutId() {
        return R.layout.picbook_fragment_pic_all_book;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    @Subscribe
    public void onEventAction(FinishListenEvent event) {
        FZLogger.debug(TAG, "onEventAction, 完成听绘本...");
        // Reloads using the difficulty that is still selected, so the user's filter stays the same
        // after the reload.
        mPresenter.loadIllustrations(mPresenter.getSelectedDifficultyId());
    }


    @Subscribe
    public void onEventAction(FinishReadEvent event) {
        FZLogger.debug(TAG, "onEventAction, 完成读绘本...");
        // Same reload as for a finished listen, keeping the selected difficulty.
        mPresenter.loadIllustrations(mPresenter.getSelectedDifficultyId());
    }


    private void initView(View view) {
        layoutContainer = view.findViewById(R.id.mLayoutContainer);
        // Kept INVISIBLE, still taking its space, until refreshBookList first makes it visible, so
        // the screen does not appear before data arrives.
        layoutContainer.setVisibility(View.INVISIBLE);

        // The difficulty and status rows reuse one included layout, so each lookup goes through
        // the include id first to reach the right mTvTag or mTvQuery.
        difficultyTag = view.findViewById(R.id.mIncludeDif).findViewById(R.id.mTvTag);
        difficultyTag.setText("难度");
        difficultyTag.setOnClickListener(this);

        TextView difficultyQuery = view.findViewById(R.id.mIncludeDif).findViewById(R.id.mTvQuery);

        statusTag = view.findViewById(R.id.mIncludeStatus).findViewById(R.id.mTvTag);
        statusTag.setText("状态");
        statusQuery = view.findViewById(R.id.mIncludeStatus).findViewById(R.id.mTvQuery);
        // The status row shows no query link; only the difficulty tag gets a click listener.
        statusQuery.setVisibility(View.INVISIBLE);

        difficultyRecycler = view.findViewById(R.id.mRecyclerViewDif);
        statusRecycler = view.findViewById(R.id.mRecyclerViewStatus);
        bookRecycler = view.findViewById(R.id.mRecyclerView);
        placeHolderLayout = view.findViewById(R.id.mLayoutPlaceHolder);
        // The placeholder widget sits inside placeHolderLayout; refreshBookList toggles the layout
        // and calls showEmpty on the widget.
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.addChildIfAbsent(placeHolderLayout);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        difficultyAdapter = createDifficultyAdapter();
        difficultyAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The presenter updates the selection first, and the tag text is then read at the
                // same position for click tracking.
                mPresenter.selectDifficulty(position);
                PicBookHomeActivity.trackHomeClick(mPresenter.getDifficultyItems().get(position).getTagStr());
            }
        });
        difficultyRecycler.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        // The tag spacing is given in dp and converted to pixels for the screen density.
        difficultyRecycler.addItemDecoration(new DividerDecoration(FZUtils.dpToPx(mActivity, 7), 0));
        difficultyRecycler.setAdapter(difficultyAdapter);

        statusAdapter = createStatusAdapter();
        statusAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mPresenter.selectTag(position);
                PicBookHomeActivity.trackHomeClick(mPresenter.getTagItems().get(position).getTagStr());
            }
        });
        statusRecycler.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        statusRecycler.addItemDecoration(new DividerDecoration(FZUtils.dpToPx(mActivity, 5), 0));
        statusRecycler.setAdapter(statusAdapter);

        bookAdapter = createBookAdapter();

        bookRecycler.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        bookRecycler.setAdapter(bookAdapter);
    }

    @Override
    public void updateDifficultyTags(int position) {
        difficultyAdapter.notifyDataSetChanged();
        // A value of -1 means there is nothing to scroll to; any other value scrolls the row so
        // that tag comes into view.
        if (position != -1) {
            new FZRecyclerScrollUtil().scrollToPosition(position, difficultyRecycler);
        }
    }

    @Override
    public void refreshStatusTags() {
        statusAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshBookList() {
        // Counts the books shown across all groups, not the groups. For example, groups showing 0
        // and 3 books give 3 and the list is shown, while two groups showing 0 each give 0 and the
        // empty state is shown.
        int size = 0;
        for (PicBookHomeCategory.IllustrationListsBean bean : mPresenter.getIllustrationLists()) {
            size+= bean.getShowList().size();
        }
        // Made visible on every refresh, including empty results, which reveals the screen hidden
        // in initView.
        layoutContainer.setVisibility(View.VISIBLE);

        if (size == 0) {
            bookRecycler.setVisibility(View.GONE);
            // The placeholder is sized only on the first empty pass; while it is already visible,
            // its earlier height is kept. It is set INVISIBLE rather than GONE so it is laid out
            // and getY has a value when the posted Runnable runs.
            if (placeHolderLayout.getVisibility() != View.VISIBLE) {
                placeHolderLayout.setVisibility(View.INVISIBLE);
                // 布局完成后让占位视图填满剩余的屏幕高度
                placeHolderLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams params = placeHolderLayout.getLayoutParams();
                        // Example: a screen height of 1920 and a y of 600 give a height of 1320.
                        params.height = (int) (FZUtils.getScreenHeight(mActivity) - placeHolderLayout.getY());
                        placeHolderLayout.setLayoutParams(params);
                        placeHolderLayout.setVisibility(View.VISIBLE);
                    }
                });
            }
            // showEmpty runs on every empty refresh, even when the placeholder was already
            // visible.
            placeHolderView.showEmpty();
            return;
        }
        bookRecycler.setVisibility(View.VISIBLE);
        // Set GONE so the placeholder takes no space under the list.
        placeHolderLayout.setVisibility(View.GONE);

        // The empty path returns before this line, so the hidden list is not notified until the
        // next non-empty refresh.
        bookAdapter.notifyDataSetChanged();
    }

    /**
     * Also assigns the field itself. Each row's holder receives the presenter's category id.
     */
    public CommonRecyclerAdapter<PicBookHomeCategory.IllustrationListsBean> createBookAdapter() {
        bookAdapter = new CommonRecyclerAdapter<PicBookHomeCategory.IllustrationListsBean>(mPresenter.getIllustrationLists()) {
            @Override
            public BaseViewHolder createViewHolder(int arg0) {
                return new HomeBookLineCategoryVH(mPresenter.getCategoryId());
            };
        };
        return bookAdapter;
    }

    /**
     * The difficulty and status adapters differ only in the presenter list they wrap; both use
     * HomeTagListItemVH.
     */
    public CommonRecyclerAdapter<ITagItem> createDifficultyAdapter() {
        difficultyAdapter = new CommonRecyclerAdapter<ITagItem>(mPresenter.getDifficultyItems()) {
            @Override
            public BaseViewHolder createViewHolder(int arg0) {
                return new HomeTagListItemVH<>();
            }
        };
        return difficultyAdapter;
    }

    public CommonRecyclerAdapter<ITagItem> createStatusAdapter() {
        statusAdapter = new CommonRecyclerAdapter<ITagItem>(mPresenter.getTagItems()) {
            @Override
            public BaseViewHolder createViewHolder(int arg0) {
                return new HomeTagListItemVH<>();
            }
        };
        return statusAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the difficulty tag has this fragment as its click listener, so this opens a fixed
        // page in the app's web view and records the click.
        if (v == difficultyTag) {
            GlobalRouter.getInstance().startWebViewActivity("https://wap.company.example/picture/books/difficulty");
            PicBookHomeActivity.trackHomeClick("难度");
        }

        // Reports every click to the analytics helper, including clicks that match no branch
        // above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
