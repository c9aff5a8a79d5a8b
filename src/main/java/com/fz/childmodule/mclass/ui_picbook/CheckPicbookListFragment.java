/*
 * Shows picture books in a three-column grid where the user can check, search, refresh and filter
 * them by level, and it returns the checked books to the caller. The fragment is the passive view
 * of a CheckPicbookListContract presenter. The adapter displays the presenter's item list, and
 * each user action is forwarded to a presenter method: checking a card, typing a search, pulling
 * to refresh, loading more or picking a level. Results come back through refreshList,
 * finishRefresh, showList, showEmpty, updateCount and setTitle. The presenter's type picks the
 * path: COLLECT_PICBOOK uses refresh and loadPicbookList, and any other type uses loadPicbooks.
 * Pressing submit puts the checked items into the result intent and finishes the screen.
 */
package com.fz.childmodule.mclass.ui_picbook;

import android.util.TypedValue;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.childmodule.mclass.data.bean.PicBookLevelInfo;
import com.fz.childmodule.mclass.ui_picbook.contract.CheckPicbookListContract;
import com.fz.childmodule.mclass.vh.CheckPicbookWorkItemVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class CheckPicbookListFragment extends FZBaseFragment<CheckPicbookListContract.Persenter> implements CheckPicbookListContract.View, View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These view fields are set in initView and stay null until onCreateView has run, so presenter
     * callbacks must not arrive before then.
     */
    public SwipeRefreshRecyclerView swipeRefreshView;
    public CommonRecyclerAdapter adapter;
    public EditText searchEdit;
    /**
     * Public because the host activity reads its visibility to decide whether its title button
     * hides or shows the panel.
     */
    public LinearLayout levelLayout;
    public ViewGroup submitLayout;
    public TextView submitText;
    public ChildPlaceHolderView placeHolderView;

    public CheckPicbookListFragment() {
    }

    public static CheckPicbookListFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15277, new Class[0], CheckPicbookListFragment.class);
        if (result.isSupported) {
            return (CheckPicbookListFragment) result.result;
        }
        return new CheckPicbookListFragment();
    }

    /**
     * Writes straight to the host's title-bar button, so the fragment must be attached to a
     * CheckPicbookListActivity or the cast fails.
     */
    @Override
    public void setRightTitle(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 15281, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ((CheckPicbookListActivity) this.mActivity).mTvTitleRight.setText(text);
    }

    /**
     * The chosen level's title shows on the level chooser at the right of the title bar.
     */
    @Override
    public void setTitle(String title) {
        setRightTitle(title);
    }

    @Override
    public void refreshList() {
        // Hides the loading placeholder first so that it does not cover the list, then redraws
        // every row from the presenter's items.
        this.placeHolderView.hide();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void updateCount(int size) {
        // Routes through setSubmitCount so that the submit button's enabled state and its label
        // change together.
        setSubmitCount(size);
    }

    public void hideLevelLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15286, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        levelLayout.setVisibility(View.GONE);
    }

    public void showLevelLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15285, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The panel is rebuilt on every show so that the titles and the selection match the
        // presenter's current level list. Without clearing it, each show would append another full
        // set of rows.
        levelLayout.removeAllViews();
        List<PicBookLevelInfo> levels = mPresenter.getLevelInfos();

        for (int i = 0; i < levels.size(); ++i) {
            final PicBookLevelInfo level = (PicBookLevelInfo) levels.get(i);
            TextView textView = new TextView(mActivity);
            textView.setText(level.title);
            // The level id travels in the view tag and is cast back to String in the click
            // handler, so that cast needs a String id.
            textView.setTag(level.id);
            textView.setTextColor(getResources().getColor(R.color.c1));
            textView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15288, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Closes the panel first, then asks the presenter to switch to the tapped
                    // level's id.
                    hideLevelLayout();
                    String id = (String)v.getTag();
                    mPresenter.setLevel(id, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            // Only the selected level is highlighted. Position 0 gets the first shape, the last
            // position gets the last shape, and middle positions take the else branch. With a
            // single level, the i == 0 test is checked first, so the first shape is used.
            if (level.isSelected) {
                if (i == 0) {
                    textView.setBackgroundResource(R.drawable.child_class_shape_picbook_level_first);
                } else if (i == levels.size() - 1) {
                    textView.setBackgroundResource(R.drawable.child_class_shape_picbook_level_last);
                } else {
                    textView.setBackgroundColor(Color.parseColor(""));
                }
            }

            textView.setPadding(FZUtils.dpToPx(mActivity, 15), FZUtils.dpToPx(mActivity, 5), FZUtils.dpToPx(mActivity, 15), FZUtils.dpToPx(mActivity, 5));
            levelLayout.addView(textView);
        }

        levelLayout.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 15278, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.child_class_fragment_check_picbook_list, container, false);
        this.initView(view);
        return view;
    }

    private void initView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15287, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.swipeRefreshView = view.findViewById(R.id.mSwipeRefreshView);
            this.levelLayout = view.findViewById(R.id.mLayoutLevel);
            this.submitLayout = view.findViewById(R.id.mLayoutSubmit);
            this.searchEdit = view.findViewById(R.id.search_edt);
            this.submitLayout.setOnClickListener(this);
            this.submitText = view.findViewById(R.id.mTvSubmit);
            // The placeholder starts in the loading state. refreshList, showList and finishRefresh
            // hide it, and showEmpty switches it to the empty state.
            this.placeHolderView = new ChildPlaceHolderView(this.mActivity);
            this.swipeRefreshView.setPlaceHolderView(this.placeHolderView);
            this.placeHolderView.showLoading();
            // Each card is one third of the screen width, and its height is that width times a
            // fixed ratio. For example, a 1080 px screen gives a width of 360 and a height of
            // (int)(360 * 1.2924528) = 465. Both values are final so the anonymous view holders
            // can capture them.
            final int itemWidth = FZUtils.getScreenWidth(this.mActivity) / 3;
            final int itemHeight = (int)((float)itemWidth * 1.2924528F);
            // The adapter is given the presenter's item list, and the item-click handler indexes
            // mPresenter.getItems() by position, so the presenter must exist before this view is
            // created.
            this.adapter = new CommonRecyclerAdapter<PicBookHomeItem>(this.mPresenter.getItems()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder createViewHolder(int itemType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[] {itemType}, this, changeQuickRedirect, false, 15289, new Class[] {Integer.TYPE}, BaseViewHolder.class);
                    return result.isSupported ? (BaseViewHolder) result.result : new CheckPicbookWorkItemVH(itemWidth, itemHeight, new CheckPicbookWorkItemVH.Callback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onItemChecked(int position) {
                            if (PatchProxy.proxy(new Object[] {position}, this, changeQuickRedirect, false, 15290, new Class[] {Integer.TYPE}, Void.TYPE).isSupported) {
                                return;
                            }
                            // A checked card reports only its adapter position; the presenter
                            // decides what checking it means and reports the new count back.
                            CheckPicbookListFragment.this.mPresenter.checkItem(position);
                        }
                    });
                }
            };
            this.adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(View view, int position) {
                    if (!PatchProxy.proxy(new Object[] {view, position}, this, changeQuickRedirect, false, 15291, new Class[] {View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        // Opens the book's detail through the class provider. Any exception, such
                        // as a position outside the list, is printed and the click has no further
                        // effect.
                        try {
                            ClassProviderManager.getInstance().mPicBookProvider.startPicBookDetail(CheckPicbookListFragment.this.mActivity, ((PicBookHomeItem) CheckPicbookListFragment.this.mPresenter.getItems().get(position)).id, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
            CommonHelper.setMoreViewHolder(this.swipeRefreshView);
            this.swipeRefreshView.getXSwipeRefreshLayout().setColorSchemeColors(this.getResources().getColor(R.color.c1));
            this.swipeRefreshView.setRefreshListener(new RefreshListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLoadMore() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15293, new Class[0], Void.TYPE).isSupported) {
                        // Load-more only pages in collect mode, passing the current trimmed search
                        // text; for other types it does nothing.
                        if ("COLLECT_PICBOOK".equals(CheckPicbookListFragment.this.mPresenter.getType())) {
                            CheckPicbookListFragment.this.mPresenter.loadPicbookList(CheckPicbookListFragment.this.searchEdit.getText().toString().trim());
                        }

                    }
                }
                @Override
                public void onRefresh() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15292, new Class[0], Void.TYPE).isSupported) {
                        // The search box is cleared before the reload so that the list and the box
                        // agree on an empty query.
                        searchEdit.setText("");
                        if ("COLLECT_PICBOOK".equals(mPresenter.getType())) {
                            mPresenter.refresh("");
                        } else {
                            mPresenter.loadPicbooks("");
                        }

                    }
                }
            });
            this.swipeRefreshView.setAdapter(this.adapter);
            // Three columns match the third-of-screen item width computed above.
            this.swipeRefreshView.setLayoutManager(new GridLayoutManager(this.mActivity, 3));
            this.searchEdit.addTextChangedListener(new TextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit reloads right away with the trimmed text. Collect mode restarts
                    // through refresh, and other types go through loadPicbooks.
                    if (!PatchProxy.proxy(new Object[] {s}, this, changeQuickRedirect, false, 15294, new Class[] {Editable.class}, Void.TYPE).isSupported) {
                        if ("COLLECT_PICBOOK".equals(CheckPicbookListFragment.this.mPresenter.getType())) {
                            CheckPicbookListFragment.this.mPresenter.refresh(s.toString().trim());
                        } else {
                            CheckPicbookListFragment.this.mPresenter.loadPicbooks(s.toString().trim());
                        }

                    }
                }
            });
        }
    }

    @Override
    public void showList(boolean isShow) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15280, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // Clears the placeholder and leaves it to the refresh view to show or hide its list
            // according to isShow.
            this.placeHolderView.hide();
            this.swipeRefreshView.showList(isShow);
        }
    }

    @Override
    public void showEmpty() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15283, new Class[0], Void.TYPE).isSupported) {
            this.placeHolderView.showEmpty();
        }
    }

    @Override
    public void finishRefresh() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15279, new Class[0], Void.TYPE).isSupported) {
            // Stops the refresh spinner, clears the placeholder and redraws, which serves both a
            // pull to refresh and the first load.
            this.swipeRefreshView.setRefreshing(false);
            this.placeHolderView.hide();
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setSubmitCount(int count) {
        if (!PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 15282, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Submit is enabled for any nonzero count, so an empty selection cannot be submitted.
            // The label text is built from count and the constant 9.
            this.submitLayout.setEnabled(count != 0);
            this.submitText.setText(CommonHelper.concatStringIntStringIntString("", count, "", 9, ""));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15284, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (v == this.submitLayout) {
                // With nothing checked, the click is only tracked and the screen stays open; the
                // early return avoids tracking the same click twice.
                if (this.mPresenter.getCheckedItems().size() == 0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                Intent intent = new Intent();
                // The checked items go back under key_list_1, the same key under which the
                // activity receives its input list. The value -1 is Activity.RESULT_OK.
                intent.putExtra("key_list_1", this.mPresenter.getCheckedItems());
                this.mActivity.setResult(-1, intent);
                this.finish();
            }

        }
        // Every path that reaches this point is tracked, including clicks on other views and calls
        // taken over by a patch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
