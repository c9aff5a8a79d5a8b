/*
 * Lets the user search chat groups by keyword and open one from the results. On start, getData
 * runs GetHotKeysTask, whose result returns through OnLoadFinished and fills the hot-key layout
 * with clickable keywords. A search can come from the keyboard's search action, the search button
 * or a hot-key tap; each stores the text in searchContent and calls doSearch, which swaps the hot
 * keys for the result list and resets the paging helper. That helper has this activity as both its
 * loader and its row builder, so it gets pages through loadData and rows through getCount and
 * getView, and it reports empty results to onHasNoData.
 */
package com.prilavex.child.peiyin.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.group.groupCreating.AutoNextLineLayout;
import com.prilavex.child.peiyin.group.wrapper.GroupChatWrapperActivity;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.LoadMoreListViewHelper;
import com.prilavex.child.peiyin.view.adapter.BaseListAdapterWithGetViewInterface;

import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * Acts as its own task listener, row provider, page loader, item click handler and action bar
 * listener, so the paging helper and the tasks all call back into this one object.
 */
@ContentView(R.layout.activity_find_group)
public class SearchGroupActivity extends BaseActivity2 implements
        OnLoadFinishListener,
        BaseListAdapterWithGetViewInterface.GetCountAndView<ChatGroup>,
        LoadMoreListViewHelper.ILoadMore<ChatGroup>,
        AdapterView.OnItemClickListener,
        ActionBarViewHelper.OnActionBarButtonClick {
    private ActionBarViewHelper actionBarViewHelper;
    @InjectView(R.id.et_search_group)
    private EditText etSearch;
    @InjectView(R.id.text_search_group)
    private TextView tvSearch;
    @InjectView(R.id.ico_search)
    private ImageView ivIcoSearch;
    @InjectView(R.id.btn_search)
    private ImageView ivSearch;
    @InjectView(R.id.list)
    private ListView lvGroups;
    @InjectView(R.id.hot_keys)
    private AutoNextLineLayout autoNextLineLayout;
    @InjectView(R.id.tv_hot_search)
    private TextView tvHotSearch;

    @InjectView(R.id.tv_no_data)
    private TextView tvNoData;
    @InjectView(R.id.include_no_data)
    private View vNoData;

    private LoadMoreListViewHelper<ChatGroup> loadMoreListViewHelper;
    /**
     * Shared by the three search triggers and loadData. loadData reads it on every page load, so
     * later pages keep using this text until a new search replaces it.
     */
    private String searchContent;
    private LayoutInflater inflater;
    /**
     * Local database that onItemClick checks to see whether the current user already has the
     * tapped group stored.
     */
    private DataBaseHelper baseHelper;

    @Override
    protected boolean initParams() {
        this.baseHelper = DataBaseHelper.getInstance();
        inflater = LayoutInflater.from(context);
        return true;
    }

    @Override
    protected void setView() {
        actionBarViewHelper = new ActionBarViewHelper(context,
                getSupportActionBar(), this, getString(R.string.find_group),
                R.drawable.back, 0, null, null);
        actionBarViewHelper.show();

        ivIcoSearch.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        ivSearch.setVisibility(View.VISIBLE);
        etSearch.setVisibility(View.VISIBLE);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the search action key is consumed. Returning false for any other action
                // leaves it to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed, so a query of only spaces counts as empty and shows the
                    // toast instead of searching.
                    searchContent = etSearch.getText().toString().trim();
                    if (searchContent.length() != 0) {
                        doSearch();
                    } else {
                        ToastUtils.show(context, R.string.search_content_cannot_be_null);
                    }
                    return true;
                }
                return false;
            }
        });

        // The click is handled in onClick under the btn_search id.
        ivSearch.setOnClickListener(this);

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Clearing the box brings back the hot-key view and hides both the list and the
                // no-data panel. Non-empty edits change nothing until a search is run.
                if (s.length() == 0) {
                    tvHotSearch.setVisibility(View.VISIBLE);
                    autoNextLineLayout.setVisibility(View.VISIBLE);
                    vNoData.setVisibility(View.GONE);
                    lvGroups.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        lvGroups.setOnItemClickListener(this);

        // Created last, after the list's click listener is set. It receives this activity both as
        // row provider and as page loader.
        loadMoreListViewHelper = new LoadMoreListViewHelper<ChatGroup>(context,
                this, this, lvGroups);
    }

    /**
     * 拉取热搜关键词
     */
    private class GetHotKeysTask extends ProgressTask<List<String>> {

        protected GetHotKeysTask(Context context) {
            // This name comes back as taskName in OnLoadFinished, which dispatches on the same
            // string, so the two must stay equal.
            super(context, false, "GetHotKeysTask");
        }

        @Override
        protected List<String> getData() throws Exception {
            return SearchGroupActivity.this.netInterface.getGroupSeachkey(context);
        }

        @Override
        protected void onLoadFinished(List<String> result) {
            SearchGroupActivity.this.OnLoadFinished(taskName, result);
        }
    }

    @Override
    protected void getData() {
        GetHotKeysTask getHotKeysTask = new GetHotKeysTask(context);
        getHotKeysTask.execute();
    }

    /**
     * Hides the hot keys and the no-data text, then resets the paging helper, which loads through
     * loadData using the current searchContent. This method fetches nothing itself.
     */
    private void doSearch() {
        tvHotSearch.setVisibility(View.GONE);
        autoNextLineLayout.setVisibility(View.GONE);
        tvNoData.setVisibility(View.GONE);
        loadMoreListViewHelper.resetState();
        lvGroups.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                // Follows the same rule as the keyboard path: trimmed text, and an empty query
                // only shows a toast.
                searchContent = etSearch.getText().toString().trim();
                if (searchContent.length() != 0) {
                    doSearch();
                } else {
                    ToastUtils.show(context, R.string.search_content_cannot_be_null);
                }
                break;
            default:
                break;
        }
    }

    private View.OnClickListener onHotKeyClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Hot-key views must be TextViews, since the keyword is read from the clicked view's
            // text. The keyword is used untrimmed and is copied into the search box before
            // searching.
            searchContent = ((TextView) v).getText().toString();
            etSearch.setText(searchContent);
            doSearch();
        }
    };

    @Override
    public void OnLoadFinished(String taskName, Object obj) {
        // A null result is ignored, and the hot-key layout stays empty.
        if (obj == null) {
            return;
        }
        if ("GetHotKeysTask".equals(taskName)) {
            // Unchecked cast that relies on the task named GetHotKeysTask delivering a List of
            // String.
            List<String> result = (List<String>) obj;
            autoNextLineLayout.addStrList(result, onHotKeyClick);
        }
    }

    @Override
    public List<ChatGroup> loadData(int pageIndex, long id, int count)
            throws Exception {
        // Turns the page index into a row offset: page 2 with count 20 asks the server for rows
        // starting at 40.
        return netInterface.searchGroup(context, searchContent, pageIndex
                * count, count);
    }

    @Override
    public int getSourceId(ChatGroup t) {
        return 0;
    }

    @Override
    public void onHasNoData(boolean noData) {
        // Toggles the whole no-data panel. doSearch hides only the text inside it, while clearing
        // the box hides the panel itself.
        if (noData) {
            vNoData.setVisibility(View.VISIBLE);
        } else {
            vNoData.setVisibility(View.GONE);
        }
    }

    class ViewHolder {
        NetworkImageView nvAvatar;
        TextView tvName;
        TextView tvInfo;
        TextView tvNum;
    }

    @Override
    public int getCount(List<ChatGroup> data) {
        return data.size();
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(List<ChatGroup> data, int position, View convertView,
                        ViewGroup parent) {
        // Reuses recycled rows. A new row is inflated once and its child views are cached in a
        // ViewHolder tag, which later reuses read back.
        ViewHolder vh;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_group, null);
            vh = new ViewHolder();
            vh.nvAvatar = (NetworkImageView) convertView.findViewById(R.id.avatar);
            vh.tvName = (TextView) convertView.findViewById(R.id.name);
            vh.tvInfo = (TextView) convertView.findViewById(R.id.content);
            vh.tvNum = (TextView) convertView.findViewById(R.id.time);
            // Shown while the group avatar has not loaded.
            vh.nvAvatar.setDefaultImageResId(R.drawable.default_group_avatar);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        ChatGroup cg = data.get(position);
        vh.nvAvatar.setImageUrl(cg.getGroupAvatar(), IShowDubbingApplication
                .getInstance().getImageLoader());
        vh.tvName.setText(cg.getGroupName());
        vh.tvInfo.setText(cg.getGroupDesc());
        // Shows the member count as current over maximum, so 12 of 50 gives "12/50".
        vh.tvNum.setText(cg.getCurNum() + "/" + cg.getMaxNum());
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The position indexes straight into the helper's data list.
        ChatGroup cg = loadMoreListViewHelper.getData().get(position);
        // If the group is already stored locally for the current user's uid, the chat screen
        // opens. Otherwise the simple detail screen opens.
        if (baseHelper.findChatGroupByGotyGroupId(cg.getGotyeId(), IShowDubbingApplication.getInstance().getUser_2().uid
                + "") == null)
            startActivity(GroupSimpleDetailAcitity.createIntent(context, cg));
        else
            startActivity(GroupChatWrapperActivity.createIntent(context,
                    cg.getGroupId()));
    }

    @Override
    public void onLeftButtonClick() {
        // The back icon on the left of the action bar closes the search.
        finish();
    }

    @Override
    public void onRightButtonClick() {
    }
}
