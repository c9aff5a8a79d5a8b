/*
 * Shows a pull-to-refresh, paginated list of teachers, adverts, a load-more row and an
 * empty-teacher placeholder, all read directly from the presenter's dataList. The fragment acts as
 * the presenter's view. It asks for a refresh when the view is created, on pull-to-refresh and
 * when a filter is confirmed, and for loadMore when scrolling stops at the end. The presenter
 * answers through hideLoading or showError. Toolbar, search box, filter text and row clicks each
 * record a "teacher_list_click" event and open the matching screen. When global correction words
 * exist, they are drawn off-screen into a PNG kept in the static chatImageFile, which
 * onDestroyView deletes.
 */
package com.fz.childmodule.justalk.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.justalk.JustalkProviderManager;
import com.fz.childmodule.justalk.R;
import com.fz.childmodule.justalk.data.javabean.Advert;
import com.fz.childmodule.justalk.data.javabean.FZEmptyTeacher;
import com.fz.childmodule.justalk.data.javabean.ForeignerItemBean;
import com.fz.childmodule.justalk.data.javabean.LoadMore;
import com.fz.childmodule.justalk.data.javaimpl.IForeignerListView;
import com.fz.childmodule.justalk.ui.presenter.ForeignerListPresenter;
import com.fz.childmodule.justalk.utils.AdJumpHelper;
import com.fz.childmodule.justalk.vh.FZFilterTagVH;
import com.fz.childmodule.justalk.vh.FZOldEmptyTeacherVH;
import com.fz.childmodule.justalk.vh.ForeignerAdViewHolder;
import com.fz.childmodule.justalk.vh.ForeignerViewHolder;
import com.fz.childmodule.justalk.vh.LoadMoreViewHolder;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.utils.FZBitmapUtils;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.view.SimpleToolbar;
import com.fz.lib.ui.widget.WaitDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Purpose：外教主页面
 */
public class ForeignerListFragment extends FZBaseFragment implements IForeignerListView
        , SwipeRefreshLayout.OnRefreshListener
        , PullToRefreshBase.OnRefreshListener
        , View.OnClickListener {

    /**
     * onClick tells the filter label and the search box apart by reference.
     */
    TextView filterResultText;
    View searchView;
    /**
     * Static, so it is shared by every instance of this fragment. It stays null until the delayed
     * render succeeds and is set back to null after onDestroyView deletes the file.
     */
    public static File chatImageFile;

    private ViewGroup rootLayout;
    private PullToRefreshListView listView;
    private SimpleToolbar toolbar;

    /**
     * Built over presenter.dataList itself, so anything the presenter adds or removes appears
     * after notifyDataSetChanged.
     */
    private CommonAdapter<Object> adapter;

    private View activeLayout;
    private View noShowAgainLayout;
    private ImageView activeImage;
    /**
     * 1 while the "no show again" box is checked, otherwise 0. It is only persisted when the
     * banner's cancel button is tapped.
     */
    private int noMoreShowFlag = 0;

    /**
     * Read once in onCreate and passed to every teacher row holder, so a later change to the
     * preference only shows on a new fragment.
     */
    private boolean isFreeChat;
    private WaitDialog waitDialog;
    /**
     * Created on the first tap of the filter label and reused after that.
     */
    private FZFilterTagVH filterTagVH;
    private ForeignerListPresenter presenter;

    /**
     * One map reused by every click event. Each click overwrites "click_location" before tracking,
     * so the map only holds the latest location.
     */
    private Map<String, Object> trackParams = new HashMap<>();


    public static ForeignerListFragment newInstance() {
        return new ForeignerListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        presenter = new ForeignerListPresenter(getActivity(), this);
        User user = JustalkProviderManager.getInstance().getUser();
        // The preference file is named after the user's uid. Only a stored value of 1 enables free
        // chat; a missing value reads as 0.
        isFreeChat = Utils.getPreference(getActivity(), String.valueOf(user.uid), "key_is_free_chat", 0) == 1;
        waitDialog = new WaitDialog(mActivity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.module_justalk_fragment_foreigner_teacher, container, false);

        rootLayout = (ViewGroup) fragmentView.findViewById(R.id.mLayoutRoot);
        filterResultText = (TextView) fragmentView.findViewById(R.id.tv_filter_result);
        filterResultText.setOnClickListener(this);
        searchView = fragmentView.findViewById(R.id.tv_search);
        searchView.setOnClickListener(this);

        toolbar = (SimpleToolbar) fragmentView.findViewById(R.id.mSimpleToolbar);
        toolbar.setTitleText("选择外教");
        toolbar.logoView.setVisibility(View.GONE);
        toolbar.setRightResource(R.drawable.module_justalk_ic_justalk_user_info);
        toolbar.setBaseOnClickListener(new SimpleToolbar.BaseOnClickListener() {

            @Override
            public void onLeftClick(View view) {
                mActivity.finish();
            }

            @Override
            public void onRightClick(View view) {
                trackParams.put("click_location", "我的外教");
                JustalkProviderManager.getInstance().getTrackProvider().track("teacher_list_click", trackParams);
                // The event is sent before this check, so guests are tracked too, but only
                // non-guests reach the statistics screen.
                boolean isGuest = JustalkProviderManager.getInstance().getLoginProvider().isGeusterUser(mActivity, true);
                if (!isGuest) {
                    ChatStatisticsActivity.createJump(getContext(), getJumpFrom()).start();
                }
            }
        });

        listView = (PullToRefreshListView) fragmentView.findViewById(R.id.rlv_foreigner);
        listView.setOnRefreshListener(this);
        listView.getRefreshableView().setDividerHeight(0);
        initActiveViews(fragmentView);
        // The correction-word card is only built when the global data holds words.
        if (!Utils.isEmpty(FZApplicationGlobalData.getInstance().getCorrectWords())) {
            generateCorrectWordCard(FZApplicationGlobalData.getInstance().getCorrectWords());
        }

        adapter = new CommonAdapter<Object>(presenter.dataList) {

            @Override
            public int getViewTypeCount() {
                return 4;
            }

            // Advert maps to 0, ForeignerItemBean to 1, LoadMore to 2 and FZEmptyTeacher to 3. Any
            // other class falls back to 1 and is drawn as a teacher row. getViewTypeCount must
            // stay 4 to cover these values.
            @Override
            public int getItemViewType(int position) {
                if (getItem(position) instanceof Advert) {
                    return 0;
                } else if (getItem(position) instanceof ForeignerItemBean) {
                    return 1;
                } else if (getItem(position) instanceof LoadMore) {
                    return 2;
                } else if (getItem(position) instanceof FZEmptyTeacher) {
                    return 3;
                }
                return 1;
            }

            @Override
            public BaseViewHolder<Object> createViewHolder(int viewType) {
                switch (viewType) {
                    case 0:
                        return new ForeignerAdViewHolder(activeClickListener);
                    case 1:
                        return new ForeignerViewHolder(isFreeChat);
                    case 2:
                        return new LoadMoreViewHolder();
                    case 3:
                        return new FZOldEmptyTeacherVH();
                }
                // Same fallback as getItemViewType: an unknown type gets a teacher row holder.
                return new ForeignerViewHolder(isFreeChat);
            }
        };//adapter
        listView.setAdapter(adapter);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The next page is requested only when no load is running, the presenter reports
                // more pages, scrolling is idle, and the adapter count equals the last visible
                // position minus one. For example, with 20 items, loadMore fires when
                // getLastVisiblePosition returns 21.
                if (!presenter.isLoading && presenter.hasMore && (adapter.getCount() == (((ListView) listView.getRefreshableView()).getLastVisiblePosition() - 1))
                        && scrollState == SCROLL_STATE_IDLE) {
                    presenter.loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                trackParams.put("click_location", "外教");
                JustalkProviderManager.getInstance().getTrackProvider().track("teacher_list_click", trackParams);
                // Tracking runs before the fast-click check, so every tap is recorded but only the
                // first of a rapid series navigates.
                if (Utils.isFastClick()) return;
                // List positions are one ahead of adapter indexes, so position 1 opens dataList
                // item 0. Rows of other types, such as load-more, do nothing.
                Object object = adapter.getItem(position - 1);
                if (object instanceof ForeignerItemBean) {
                    ForeignerTeacherDetailActivity.createJump(mActivity, getTrackName(), ((ForeignerItemBean) object).tch_id, false).start();
                } else if (object instanceof Advert) {
                    Advert active = (Advert) object;
                    AdJumpHelper.jump(mActivity, active);
                }
            }
        });

        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts as soon as the view exists. The wait dialog stays up until the
        // presenter calls hideLoading or showError.
        presenter.refresh();
        waitDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getTrackName() {
        return "外教列表";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the global words stops the next list screen from rebuilding the same card. The
        // rendered PNG is then deleted and the static reference reset.
        FZApplicationGlobalData.getInstance().clearCorrectWords();
        if (chatImageFile != null) {
            Utils.deleteFile(chatImageFile);
            chatImageFile = null;
        }
    }

    private void initActiveViews(View root) {
        activeLayout = root.findViewById(R.id.rl_active);
        noShowAgainLayout = root.findViewById(R.id.ll_no_show_again);
        activeImage = (ImageView) root.findViewById(R.id.iv_active_main);
        // setVisibility runs first, so the banner hides even if saving fails. The advert id, the
        // dismissal time and the no-show flag go to the "file_active_last" preferences, and any
        // exception from these saves is swallowed.
        root.findViewById(R.id.iv_active_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) return;
                try {
                    activeLayout.setVisibility(View.GONE);
                    Utils.putPreference(mActivity, "file_active_last", "key_foreignteacher_active_id", presenter.activeAdvert.id);
                    Utils.putPreference(mActivity, "file_active_last", "key_foreignteacher_active_x_time", System.currentTimeMillis());
                    Utils.putPreference(mActivity, "file_active_last", "key_foreignteacher_active_nomoreshow", noMoreShowFlag);
                } catch (Exception e) {
                }
            }
        });
        CheckBox cb = (CheckBox) root.findViewById(R.id.cb_no_show_again);
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only records the choice; it is saved when the cancel button is tapped.
                noMoreShowFlag = isChecked ? 1 : 0;
            }
        });
    }

    private View correctWordCardView;

    /**
     * Inflates the card, adds one TextView per SpannableString in list order, and attaches the
     * card to the root as INVISIBLE. Unlike GONE, INVISIBLE lets it be laid out and measured.
     * After 1000 ms the card is saved as a PNG and removed from the root.
     */
    private void generateCorrectWordCard(List<SpannableString> text) {
        FZLogger.debug(TAG, "开始创建聊天图片 .. ");

        correctWordCardView = LayoutInflater.from(mActivity).inflate(R.layout.module_justalk_view_correct_word_card, rootLayout, false);
        LinearLayout layoutWords = (LinearLayout) correctWordCardView.findViewById(R.id.mLayoutWords);
        for (int i = 0; i < text.size(); i++) {
            TextView textView = new TextView(mActivity);
            textView.setText(text.get(i));
            textView.setTextColor(getResources().getColor(R.color.module_justalk_c5));
            layoutWords.addView(textView);
        }
        rootLayout.addView(correctWordCardView);

        correctWordCardView.setVisibility(View.INVISIBLE);
        rootLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                //渲染Bitmap到文件
                if (Build.VERSION.SDK_INT < 17 || mActivity.isDestroyed()) {
                    return;
                }
                // The timestamp keeps file names distinct. A null result means the save failed and
                // is only logged.
                chatImageFile = FZBitmapUtils.saveViewToFile(correctWordCardView, "correct_word_" + System.currentTimeMillis() + ".png");
                if (chatImageFile != null) {
                    FZLogger.debug(TAG, "聊天图片创建成功， path ==  " + chatImageFile.toString());
                } else {
                    FZLogger.debug(TAG, "聊天图片创建失败");
                }
                rootLayout.removeView(correctWordCardView);
            }
        }, 1000);
    }

    /**
     * Handles taps on the advert rows' views, whose tag holds the Advert. It records that advert's
     * id and time under list-specific keys, then removes the advert from dataList and redraws.
     * indexOf matches by equals, so the first equal entry is removed.
     */
    private View.OnClickListener activeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Utils.isFastClick()) return;
            Advert active = (Advert) v.getTag();
            if (active != null) {
                Utils.putPreference(mActivity, "file_active_last", "key_foreignteacher_list_active_id", active.id);
                Utils.putPreference(mActivity, "file_active_last", "key_foreignteacher_list_active_x_time", System.currentTimeMillis());
                int index = presenter.dataList.indexOf(active);
                presenter.dataList.remove(index);
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Called by the presenter when a load finishes. The null checks let it run before onCreateView
     * has set the list and adapter.
     */
    @Override
    public void hideLoading() {
        waitDialog.dismiss();
        if (listView != null) {
            listView.onRefreshComplete();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The swipe and pull-to-refresh callbacks both lead to the same presenter.refresh.
     */
    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        presenter.refresh();
    }

    /**
     * Unlike hideLoading, this only stops the spinners and does not redraw the list.
     */
    @Override
    public void showError() {
        waitDialog.dismiss();
        if (listView != null) {
            listView.onRefreshComplete();
        }
    }

    @Override
    public String getEmptyText() {
        return "没有更多推荐外教了";
    }

    @Override
    public String getErrorText() {
        return "啊哦，小趣君没有找到您筛选的外教";
    }

    @Override
    public void onClick(View v) {
        if (v == searchView) {
            trackParams.put("click_location", "搜索框");
            JustalkProviderManager.getInstance().getTrackProvider().track("teacher_list_click", trackParams);
            SearchTeacherActivity.createJump(mActivity, getTrackName()).start();
        } else if (v == filterResultText) {
            // The panel is built once, attached hidden to the root and filled from
            // presenter.getFilterData(). Later taps only show it again.
            if (filterTagVH == null) {
                filterTagVH = new FZFilterTagVH(new FZFilterTagVH.FilterTagListener() {
                    @Override
                    public void onFilterConfirmed(ArrayList<String> params, HashMap<String, String> paramsMap) {
                        // Labels are joined with " • ", so ["A", "B"] gives "A • B". When every
                        // label equals the first, including a single label, the text becomes
                        // "全部外教". Null or empty labels leave the text unchanged, but the filter
                        // map is still applied and the list refreshed.
                        if (params != null && !params.isEmpty()) {
                            StringBuilder item = new StringBuilder();
                            String firstItem = params.get(0);
                            boolean isAll = true;
                            for (int i = 0; i < params.size(); i++) {
                                if (!params.get(i).equals(firstItem)) {
                                    isAll = false;
                                }
                                item.append(params.get(i));
                                if (i != params.size() - 1) {
                                    item.append(" • ");
                                }
                            }
                            if (isAll) {
                                filterResultText.setText("全部外教");
                            } else {
                                filterResultText.setText(item);
                            }
                        }
                        presenter.setFilterParams(paramsMap);
                        presenter.refresh();
                        // Shows the pull-to-refresh indicator for the refresh started just above.
                        // hideLoading or showError ends it.
                        listView.setRefreshing();
                    }
                });
                filterTagVH.attachTo(rootLayout);
                filterTagVH.hide();
                filterTagVH.updateView(presenter.getFilterData(), 0);
            }
            filterTagVH.show();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The presenter is told only when the fragment becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            this.presenter.onVisible();
        }
    }

}
