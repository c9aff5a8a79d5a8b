/*
 * Runs a teacher search screen: a text box, a two-column grid of hot search words, and a paged
 * result list. A tapped hot word, the keyboard search key or the right-hand button while text is
 * present all lead to doSearch, which sends the text to the presenter and swaps the grid for the
 * result list. The presenter drives what is visible through setSearchLoading, showList, showError
 * and showLoading. onCreateView must look up every view before initHistoryList, initTeacherList
 * and bindListeners run, because each of them uses those views.
 */
package com.fz.childmodule.justalk.ui;

import com.fz.childmodule.justalk.R;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.childmodule.justalk.JustalkProviderManager;
import com.fz.childmodule.justalk.data.javabean.FZEmptyTeacher;
import com.fz.childmodule.justalk.data.javabean.FZHotSearch;
import com.fz.childmodule.justalk.data.javabean.ForeignerItemBean;
import com.fz.childmodule.justalk.ui.contract.ISearchTeacherContract$Presenter;
import com.fz.childmodule.justalk.ui.contract.ISearchTeacherContract$View;
import com.fz.childmodule.justalk.vh.FZEmptyTeacherVH;
import com.fz.childmodule.justalk.vh.FZSearchWordVH;
import com.fz.childmodule.justalk.vh.FZTeacherVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.UnKnowVH;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.ui.view.ClearEditText;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class SearchTeacherFragment extends FZBaseFragment<ISearchTeacherContract$Presenter>
		implements ISearchTeacherContract$View, View.OnClickListener {
	ClearEditText searchInput;
	RecyclerView historyList;
	LinearLayout historyLayout;
	SwipeRefreshRecyclerView resultList;
	TextView cancelButton;
	TextView clearButton;
	private CommonRecyclerAdapter<FZHotSearch.Word> hotWordAdapter;
	private CommonRecyclerAdapter<Object> teacherAdapter;
	/**
	 * True while the input holds any text; it decides whether the right-hand button searches or
	 * closes the activity.
	 */
	private boolean searching;
	private static boolean loading;
	/**
	 * Read inside createViewHolder each time a teacher holder is made, not when the adapter is
	 * built, so the value set later in onCreateView is the one passed to those holders.
	 */
	private boolean freeChat;
	private String chatType = "";

	public static SearchTeacherFragment newInstance() {
		return new SearchTeacherFragment();
	}

	private void initHistoryList() {
		hotWordAdapter = new CommonRecyclerAdapter<FZHotSearch.Word>() {
			@Override
			public BaseViewHolder<FZHotSearch.Word> createViewHolder(int position) {
				return new FZSearchWordVH(false, true);
			}
		};
		hotWordAdapter.setClickDelay(300);
		hotWordAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
			@Override
			public void a(View v, int pos) {
				// A position with no item is ignored rather than putting a null keyword into the
				// box.
				if (hotWordAdapter.getItem(pos) == null) {
					return;
				}
				searchInput.setText(hotWordAdapter.getItem(pos).keyword);
				// Moves the caret to the end of the filled-in keyword so further typing appends to
				// it.
				searchInput.setSelection(searchInput.getText().length());
				doSearch();
			}
		});
		historyList.setLayoutManager(new GridLayoutManager(mActivity, 2));
		historyList.setAdapter(hotWordAdapter);
	}

	private void initTeacherList() {
		// The result adapter is built from the teacher list the presenter returns, so rows come
		// from the presenter's data rather than from this fragment.
		teacherAdapter = new CommonRecyclerAdapter<Object>(mPresenter.getTeacherList()) {
			@Override
			public BaseViewHolder<Object> createViewHolder(int type) {

				// Type 1 builds a teacher row, 2 builds the empty-result row, and any other type
				// falls back to UnKnowVH.
				switch (type) {
					case 1:
						return new FZTeacherVH(freeChat);
					case 2:
						return new FZEmptyTeacherVH();
					default:
						return new UnKnowVH();
				}
			}

			@Override
			public int getItemViewType(int position) {
				Object teacher = teacherAdapter.getItem(position);

				// Teacher beans map to type 1 and empty markers to type 2; any other item gets the
				// base adapter's type.
				if  (teacher instanceof ForeignerItemBean) {
					return 1;
				} else if (teacher instanceof FZEmptyTeacher) {
					return 2;
				}
				return super.getItemViewType(position);
			}
		};

		teacherAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
			@Override
			public void a(View v, int pos) {
				Object teacher = teacherAdapter.getItem(pos);
				if (teacher == null) return;
				// Only teacher rows open the detail screen, keyed by the row's tch_id; clicks on
				// the empty-result row do nothing.
				if (teacher instanceof ForeignerItemBean) {
					ForeignerItemBean bean = (ForeignerItemBean) teacher;
					ForeignerTeacherDetailActivity.createJumpIntent(mActivity, getTrackName(), bean.tch_id, false).b();
				}

			}
		});

		// Pull-to-refresh is off, so onRefresh stays empty; the other callback asks the presenter
		// for the next page through loadMore.
		resultList.setRefreshEnable(false);
		resultList.setAdapter(teacherAdapter);
		resultList.setRefreshListener(new RefreshListener() {
			@Override
			public void onRefresh() {

			}

			@Override
			public void d() {
				mPresenter.loadMore();
			}
		});
	}

	/**
	 * The text is sent as typed, and the keyboard action does not check it, so an empty string can
	 * reach the presenter. The hot-word grid is hidden and the result list is shown before the
	 * loading state is set.
	 */
	private void doSearch() {
		FZUtils.a(searchInput);
		mPresenter.search(searchInput.getText().toString());
		historyLayout.setVisibility(View.GONE);
		resultList.setVisibility(View.VISIBLE);
		showLoading();
	}

	@Override
	public void setSearchLoading(boolean v) {
		// The result list is hidden in both cases. false shows the hot-word grid and refills it
		// from the presenter, while true hides the grid as well, leaving neither list on screen.
		resultList.setVisibility(View.GONE);
		if (!v) {
			historyLayout.setVisibility(View.VISIBLE);
			hotWordAdapter.setDatas(mPresenter.getHotWords());
		} else {
			historyLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// The button reads "搜索" while text is present, so it runs a search then; with an empty box
		// it reads "取消" and closes the activity.
		if (v == cancelButton) {
			if (searching) {
				doSearch();
			} else {
				mActivity.finish();
			}
		} else if (v == clearButton) {
			// The clear button only asks the presenter to reload the hot words.
			mPresenter.loadHotWords();
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Views are found here first because initHistoryList, initTeacherList and bindListeners
		// all use them.
		View view = inflater.inflate(R.layout.module_justalk_fz_fragment_search, container, false);
		searchInput = (ClearEditText) view.findViewById(R.id.et_search);
		historyList = (RecyclerView) view.findViewById(R.id.rv_history);
		historyLayout = (LinearLayout) view.findViewById(R.id.layout_history);
		resultList = (SwipeRefreshRecyclerView) view.findViewById(R.id.srr_result);
		cancelButton = (TextView) view.findViewById(R.id.tv_cancel);
		cancelButton.setOnClickListener(this);
		clearButton = (TextView) view.findViewById(R.id.tv_clear);
		clearButton.setOnClickListener(this);
		initHistoryList();
		initTeacherList();
		bindListeners();
		// freeChat becomes true only when the lookup for the current user's uid and
		// "key_is_free_chat" returns 1; the default passed in is 0.
		freeChat = Utils.a(getActivity(), String.valueOf(JustalkProviderManager.getInstance().getUser().uid), "key_is_free_chat", 0) == 1;
		chatType = "1v1";
		searchInput.setHint("搜索外教");
		resultList.setLayoutManager(new LinearLayoutManager(mActivity));
		// The placeholder gets its image and message before it is attached to the result list.
		PlaceHolderView view1 = new ChildPlaceHolderView(mActivity);
		view1.a(R.drawable.module_justalk_search_default_image);
		view1.a("小趣君没有找到您要搜索的外教");
		resultList.setPlaceHolderView(view1);
		return view;
	}

	@Override
	public void showError() {
		resultList.e();
	}

	@Override
	public void showList(boolean v) {
		resultList.a(v);
	}

	@Override
	public void showLoading() {
		// showLoading is called by doSearch after each search request.
		loading = true;
		resultList.f();
	}

	void bindListeners() {
		searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
				// Only the IME search action is consumed by returning true; any other action
				// returns false so the default editor handling still runs.
				if (i == EditorInfo.IME_ACTION_SEARCH) {
					doSearch();
					return true;
				}
				return false;
			}
		});
		searchInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Every edit updates the button label and searching. Once the box is emptied, the
				// grid's item count picks the layout: with 6 hot words the call passes false and
				// the grid is shown and refilled, but with 0 it passes true and both lists stay
				// hidden.
				if (searchInput.getText().length() > 0) {
					cancelButton.setText("搜索");
					searching = true;
				} else {
					cancelButton.setText("取消");
					searching = false;
					setSearchLoading(hotWordAdapter.getItemCount() == 0);
				}
			}
		});
	}
}
