/*
 * Lets the signed-in user search other users by nickname, and keeps each user's past search terms
 * in the local database. onCreateView builds the result list in code and puts it in the container.
 * It then calls bindViews to wire the history panel, the clear-history dialog and the text
 * watcher, and only after that calls loadHistory to fill the panel. A search saves the term, hides
 * the history panel and refreshes the result list; emptying the text field brings back the history
 * reloaded from the database. The result list reports emptiness through onEmptyChanged, and the
 * recommendMode flag, shared by performSearch, showRecommend and onEmptyChanged, decides whether
 * an empty result switches the list to recommended users.
 */
package com.prilavex.child.peiyin.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.activity.space.SpaceNavigator;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.model.database.DataBaseHelper;
import com.prilavex.child.peiyin.model.database.searchUserHistory.SearchUserHistory;
import com.prilavex.child.peiyin.model.entity.SearchUserInfo;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.util.ViewUtils;

import java.util.List;

public class SearchUserFragment extends BaseFragment implements View.OnClickListener, LoadMoreListView2.NoDataListener {

    private View searchListLayout;
    private View cleanHistoryLayout;
    EditText searchEditText;
    private ImageView searchButton;
    private ImageView clearButton;
    private ListView historyListView;
    private SearchHistoryAdapter historyAdapter;
    private LinearLayout searchContainer;
    private LinearLayout noDataLayout;
    private ViewGroup rootView;
    private SearchUserListView searchListView;

    /**
     * Shared with SearchHistoryAdapter by reference, so clearing this list in place also empties
     * what the adapter shows.
     */
    private List<SearchUserHistory> historyItems;
    private ConfirmDialog cleanHistoryDialog;
    /**
     * Set by loadHistory; history reads and writes key on its uid turned into a string, so uid 42
     * becomes "42".
     */
    private User user;
    Context context;

    public static SearchUserFragment newInstance() {
        return new SearchUserFragment();
    }

    /**
     * Hides the soft keyboard when the fragment is hidden and shows it again when it becomes
     * visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            ViewUtils.hideSoftInput(context,searchEditText);
        } else {
            ViewUtils.showSoftInput(context,searchEditText);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because the listeners and the handler use it long after this method
        // returns.
        context = getActivity();
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.fragment_search_user, container, false);
        searchEditText = (EditText) rootView.findViewById(R.id.search_edt);
        searchButton = (ImageView) rootView.findViewById(R.id.search_btn);
        searchContainer = (LinearLayout) rootView.findViewById(R.id.contaner);
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.noData);
        clearButton = (ImageView) rootView.findViewById(R.id.clear);
        noDataLayout.setVisibility(View.GONE);
        // The result list is made in code with no attributes, and fills the container through
        // match-parent layout params.
        searchListView = new SearchUserListView(context, null);
        searchListView.setNoDataListener(this);
        searchListView.setSelector(R.drawable.bg_white_to_gray_selector);
        searchListView.setOnItemClickListener(historyItemClickListener);
        // Returning false hides the keyboard on touch while still letting the list scroll and
        // handle clicks.
        searchListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewUtils.hideSoftInput(context, searchEditText);
                return false;
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        searchContainer.addView(searchListView, params);
        searchButton.setOnClickListener(this);
        // Must run before loadHistory, which uses historyListView and searchListLayout that
        // bindViews looks up.
        bindViews(rootView);
        loadHistory();
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) context;
                    baseActivity.trackEvent("search_frame", null);

                }
            }
        });
        return rootView;
    }

    /**
     * With no user the host activity is finished. With a user, stored terms fill a new adapter,
     * and with none the history panel is hidden.
     */
    private void loadHistory() {
        user = UserProxy.getInstance().getUser();
        if (user != null) {
            historyItems = DataBaseHelper.getInstance().findAllSearchUserHistoryListByIdDescTime(user.uid + "");
            if (historyItems != null && historyItems.size() > 0) {
                historyAdapter = new SearchHistoryAdapter(context, historyItems);
                historyListView.setAdapter(historyAdapter);
            } else searchListLayout.setVisibility(View.GONE);
        } else getActivity().finish();
    }

    private void bindViews(View view) {
        // The dialog is built once here and shown again each time the clean-history row is
        // clicked.
        cleanHistoryDialog = new ConfirmDialog(context, cleanHistoryListener, getResources().getString(R.string.sure_to_clean_history));
        searchListLayout = view.findViewById(R.id.searchlistlayout);
        searchListLayout.setVisibility(View.VISIBLE);
        cleanHistoryLayout = view.findViewById(R.id.cleanhistorylayout);
        cleanHistoryLayout.setOnClickListener(this);
        historyListView = (ListView) view.findViewById(R.id.historyList);
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting non-empty text runs the watcher, which then only hides the no-data hint;
                // performSearch runs after that with the same text.
                searchEditText.setText(historyItems.get(position).get_name());
                performSearch(searchEditText.getText().toString());
            }
        });
        historyListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewUtils.hideSoftInput(context, searchEditText);
                return false;
            }
        });
        clearButton.setOnClickListener(this);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the field holds text, so an empty field never
                // offers it.
                clearButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                noDataLayout.setVisibility(View.GONE);
                // Runs when the field is emptied, by typing or by the clear button. It swaps the
                // results for history, reading a fresh list from the database, and reuses the
                // adapter if one exists.
                if (s.length() == 0) {
                    searchListLayout.setVisibility(View.VISIBLE);
                    searchListView.setVisibility(View.GONE);
                    historyItems = DataBaseHelper.getInstance().findAllSearchUserHistoryListByIdDescTime(user.uid + "");
                    if (historyItems != null && historyItems.size() > 0) {
                        if (historyAdapter == null) {
                            historyAdapter = new SearchHistoryAdapter(getActivity(), historyItems);
                            historyListView.setAdapter(historyAdapter);
                        } else {
                            historyAdapter.setItems(historyItems);
                            historyAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // No stored terms means nothing to show, so the whole history panel stays
                        // hidden.
                        searchListLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * On confirm, the user's history rows are deleted from the database and the shared list is
     * cleared in place. The adapter's getCount then returns 0 and hides the panel as a side
     * effect.
     */
    private ConfirmDialog.ConfirmDialogListener cleanHistoryListener = new ConfirmDialog.ConfirmDialogListener() {
        @Override
        public void onConfirm() {
            if (user != null) {
                DataBaseHelper.getInstance().cleanSearchUserHistoryTable(user.uid + "");
                historyItems.clear();
                historyAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {

        }
    };
    /**
     * True while the result list shows recommendations. It stops onEmptyChanged from reacting to
     * an empty recommendation list, which would otherwise post another switch to recommend mode.
     */
    private boolean recommendMode = false;

    private void performSearch(String content) {
        // Blank input such as "   " trims to length 0 and only shows a toast, so nothing is saved
        // or searched.
        if (content != null && content.trim().length() >= 1) {
            if (user != null) {
                SearchUserHistory searchHistory = new SearchUserHistory();
                searchHistory.set_uid(user.uid);
                searchHistory.set_name(content);
                // The time is stored as a millisecond string, so searching the same term again can
                // update its time through saveOrUpdate.
                searchHistory.set_time(System.currentTimeMillis() + "");
                DataBaseHelper.getInstance().saveOrUpdateSearchUserHistory(searchHistory);
            }
            searchListLayout.setVisibility(View.GONE);
            searchListView.setVisibility(View.VISIBLE);
            searchListView.setSearchContent(content);
            // Cleared before refresh, so an empty result for this search reaches onEmptyChanged
            // and can trigger the switch to recommendations.
            recommendMode = false;
            searchListView.refresh();
            ViewUtils.hideSoftInput(context, searchEditText);
        } else {
            ToastUtils2.showToast(context, R.string.search_content_cannot_be_null);
        }
    }

    /**
     * Set before refresh so the empty check in onEmptyChanged is skipped for the recommendation
     * results.
     */
    private void showRecommend() {
        searchListLayout.setVisibility(View.GONE);
        searchListView.setVisibility(View.VISIBLE);
        searchListView.setSearchRecommend(true);
        recommendMode = true;
        searchListView.refresh();
        ViewUtils.hideSoftInput(context, searchEditText);
    }

    /**
     * Attached to the result list, not the history list; it opens the space of the clicked user.
     */
    private AdapterView.OnItemClickListener historyItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                long arg3) {
            // Clicks at positions at or beyond items.size() are ignored, so only rows backed by a
            // loaded user open a space.
            if (arg2 < searchListView.items.size()) {
                SearchUserInfo userInfo = searchListView.items.get(arg2);
                SpaceNavigator.openUserSpace(context, userInfo.uid, userInfo.nickname);
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchEditText.setOnClickListener(this);
        searchEditText.setHint(getResources().getString(R.string.intl_user_nicell));
        searchEditText.requestFocus();
        ViewUtils.showSoftInput(context, searchEditText);
        // Any editor action or key event the field passes here runs a search. Returning false
        // leaves the default handling in place.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                performSearch(searchEditText.getText().toString());
                return false;
            }
        });
    }

    /**
     * Dispatches the clicks of the clean-history row, the search button and the clear button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cleanhistorylayout:
                if (context instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) context;
                    baseActivity.trackEvent("search_clear_history", null);

                }
                cleanHistoryDialog.showDialog();
                break;
            case R.id.search_btn:
                performSearch(searchEditText.getText().toString());
                break;
            case R.id.clear:
                // Emptying the text runs the watcher, which reloads and shows the history panel.
                searchEditText.setText("");
                break;
            default:
                break;
        }
    }


    // When a search finds nothing, show the no-data hint and switch to recommended users.
    @Override
    public void onEmptyChanged(boolean isEmpty) {
        // Empty reports are ignored in recommend mode. The switch is posted as message 1 instead
        // of calling showRecommend directly, so it runs on a later pass of the handler's looper,
        // after the list's current callback.
        if (!recommendMode) {
            if (isEmpty) {
                noDataLayout.setVisibility(View.VISIBLE);
                messageHandler.sendEmptyMessage(1);
            } else noDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Built when the fragment object is created, on that thread's looper. It reports every message
     * as handled, but only what == 1 has an effect.
     */
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                showRecommend();
            }
            return true;
        }
    });

    /**
     * An inner class because getCount changes the outer searchListLayout visibility.
     */
    class SearchHistoryAdapter extends BaseAdapter {
        private Context context;
        private List<SearchUserHistory> items;

        public SearchHistoryAdapter(Context context, List<SearchUserHistory> items) {
            this.context = context;
            this.items = items;
        }

        public void setItems(List<SearchUserHistory> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // getCount also hides the history panel when there is nothing to show; the
            // clean-history flow relies on this side effect.
            if (items == null || items.size() == 0) {
                searchListLayout.setVisibility(View.GONE);
                return 0;
            } else {
                return items.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are the database ids of the stored history records.
            return items.get(position).get_id();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HistoryViewHolder holder;
            SearchUserHistory item = (SearchUserHistory) getItem(position);
            // A null record yields no row view instead of an empty row.
            if (item == null) {
                return null;
            }
            if (convertView == null) {
                // The row is inflated with no parent, then reused through the view holder stored
                // in its tag.
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_searchcoursehistory, null);
                holder = new HistoryViewHolder();
                holder.searchText = (TextView) convertView.findViewById(R.id.search_tv);
                convertView.setTag(holder);
            } else {
                holder = (HistoryViewHolder) convertView.getTag();
            }
            holder.searchText.setText(item.get_name());
            return convertView;
        }

        private class HistoryViewHolder {
            public TextView searchText;
        }

    }


}
