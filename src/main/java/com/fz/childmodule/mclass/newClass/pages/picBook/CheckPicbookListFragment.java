/*
 * Shows a three-column grid of picbooks in a pull-to-refresh list and lets the user check items
 * and return them to the calling activity. The adapter reads the presenter's item list directly,
 * so the presenter changes that list and the view methods here only redraw it. Listener classes in
 * this package handle refresh, search, level and item taps, reaching the inherited presenter and
 * activity through presenterOf and activityOf.
 */
package com.fz.childmodule.mclass.newClass.pages.picBook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;

public class CheckPicbookListFragment extends FZBaseFragment<CheckPicbookListContract.Persenter> implements CheckPicbookListContract.View, View.OnClickListener {

    public SwipeRefreshRecyclerView swipeRefreshView;
    public LinearLayout levelLayout;
    public ViewGroup submitLayout;
    public TextView submitText;
    public EditText searchEdit;
    public CommonRecyclerAdapter adapter;
    public ChildPlaceHolderView placeHolderView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_class_fragment_check_picbook_list, container, false);
        this.initView(view);
        return view;
    }

    @Override
    public void showList(boolean show) {
        this.placeHolderView.hide();
        this.swipeRefreshView.showList(show);
    }

    /**
     * The host activity must be a CheckPicbookListActivity, and the text goes to its right-hand
     * title view; any other host throws ClassCastException.
     */
    @Override
    public void showMessage(String text) {
        ((CheckPicbookListActivity) mActivity).mTvTitleRight.setText(text);
    }

    @Override
    public void hideLoading() {
        this.swipeRefreshView.setRefreshing(false);
        this.placeHolderView.hide();
        // Redraws from the presenter's list, which is also the adapter's data, so new items appear
        // without being passed in.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        this.placeHolderView.showEmpty();
    }

    @Override
    public void setVisibilityMode(int mode) {
        // Submit stays disabled while mode is zero; any other value, including a negative one,
        // enables it.
        submitLayout.setEnabled(mode != 0);
        submitText.setText(CommonHelper.concatStringIntStringIntString("", mode, "", 9, ""));
    }

    private void initView(View view) {
        this.swipeRefreshView = (SwipeRefreshRecyclerView) view.findViewById(R.id.mSwipeRefreshView);
        this.levelLayout = (LinearLayout) view.findViewById(R.id.mLayoutLevel);
        this.submitLayout = (ViewGroup) view.findViewById(R.id.mLayoutSubmit);
        this.searchEdit = (EditText) view.findViewById(R.id.search_edt);

        this.submitLayout.setOnClickListener(this);
        this.submitText = (TextView) view.findViewById(R.id.mTvSubmit);

        // The placeholder starts in its loading state and stays there until showList, hideLoading
        // or showEmpty replaces it.
        this.placeHolderView = new ChildPlaceHolderView(mActivity);
        this.swipeRefreshView.setPlaceHolderView(this.placeHolderView);
        this.placeHolderView.showLoading();

        // Three columns; each item is about 1.29 times as tall as it is wide.
        int itemWidth = FZUtils.getScreenWidth(mActivity) / 3;
        // For a 1080-pixel-wide screen: width 1080 / 3 = 360, height (int)(360 * 1.2924528) = 465.
        int itemHeight = (int) (itemWidth * 1.2924528f);

        // The adapter and the presenter hold the same list, so mPresenter must already be set when
        // the view is created.
        this.adapter = new WorkItemAdapter(this, mPresenter.getItems(), itemWidth, itemHeight);
        ((WorkItemAdapter) this.adapter).setOnItemClickListener(new WorkItemClickListener(this));
        CommonHelper.setMoreViewHolder(this.swipeRefreshView);
        this.swipeRefreshView.getXSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.c1));
        this.swipeRefreshView.setRefreshListener(new PicbookRefreshListener(this));
        this.swipeRefreshView.setAdapter(this.adapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        this.swipeRefreshView.setLayoutManager(gridLayoutManager);

        this.searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    }

    public void hideLevelLayout() {
        levelLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

        if (v == submitLayout) {
            // An empty selection returns silently, leaving the activity open with no result set.
            if (mPresenter.getPicBookList().size() == 0) {
                return;
            }

            Intent intent = new Intent();
            // The selection is copied into a new ArrayList, so later changes to the presenter's
            // list do not reach the intent.
            intent.putExtra("key_list_1", new ArrayList<>(mPresenter.getPicBookList()));
            // The result is set before finish so the caller receives RESULT_OK with the list under
            // key_list_1.
            mActivity.setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    // Let the listeners in this package reach the inherited presenter and activity.
    static CheckPicbookListContract.Persenter presenterOf(CheckPicbookListFragment fragment) {
        return fragment.mPresenter;
    }

    static Activity activityOf(CheckPicbookListFragment fragment) {
        return fragment.mActivity;
    }
}
