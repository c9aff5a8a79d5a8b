/*
 * Shows one tab of the new-words list: it binds each word row, opens the learning screen on tap
 * and offers deletion on long press. The type given with the presenter picks the row contents.
 * Type 1 shows read count and best score instead of the add-way icon, and type 2 adds a learning
 * read count. Row buttons, taps and the delete dialog call the presenter directly, and loadData
 * asks it to refresh. A long-pressed word stays in selectedBean until the dialog's confirm handler
 * uses and clears it. Word and grasp clicks are sent as app_page_click events.
 */
package com.fz.childmodule.dubbing.nwords;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment.FZListDataFragment;
import com.fz.childmodule.dubbing.nwords.contract.FZNewWordsContract;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsBean;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsStatisticalBean;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class WordsListFragment extends FZListDataFragment<FZNewWordsContract.Presenter, FZNewWordsBean> implements FZNewWordsContract.View  {
    /**
     * Robust redirect checked at the top of each method; a handled call skips the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * List type: updateView uses 1 and 2 to switch row contents, and item taps forward it to
     * WordsLearnActivity.
     */
    public int type;
    /**
     * Read from the hosting activity's intent in onCreate; null when the intent has no from extra.
     * It is forwarded on item taps.
     */
    public String from;
    /**
     * Built in onViewCreated and reused for every long press; only its message changes per word.
     */
    public SimpleDialog deleteDialog;
    // 保存需要删除的
    public FZNewWordsBean selectedBean;

    /**
     * Stores the list type and hands the presenter to setPresenter before any lifecycle callback
     * runs.
     */
    public WordsListFragment(int type, FZNewWordsContract.Presenter presenter) {
        this.type = type;
        setPresenter(presenter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5246, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;
        super.onCreate(savedInstanceState);
        // Needs an attached activity; getActivity() is used without a check.
        from = getActivity().getIntent().getStringExtra("from");
    }

    @Override
    public BaseViewHolder<FZNewWordsBean> createItemViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5250, new Class[0], BaseViewHolder.class);
        if (result.isSupported)
            return (BaseViewHolder) result.result;
        // Each holder caches its views in findView and rebinds them in updateView for the item at
        // each position.
        return new BaseViewHolder() {
            public TextView wordText;
            public TextView phoneticText;
            public TextView meaningText;
            public TextView readsText;
            public TextView scoreText;
            public TextView readsLearningText;
            public View tipsView;
            public ImageView graspIcon;
            public ImageView addWayIcon;

            @Override
            public int getLayoutResId() {
                return R.layout.fragment_new_words_list_item;
            }

            @Override
            public void findView(View fragmentView) {
                if (PatchProxy.proxy(new Object[]{fragmentView}, this, changeQuickRedirect, false, 5256, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                wordText = (TextView) fragmentView.findViewById(R.id.tv_word);
                phoneticText = (TextView) fragmentView.findViewById(R.id.tv_symbols);
                meaningText = (TextView) fragmentView.findViewById(R.id.tv_explain);
                graspIcon = (ImageView) fragmentView.findViewById(R.id.iv_is_grasps);
                addWayIcon = (ImageView) fragmentView.findViewById(R.id.iv_add_way);
                readsText = (TextView) fragmentView.findViewById(R.id.tv_reads);
                scoreText = (TextView) fragmentView.findViewById(R.id.tv_score);
                readsLearningText = (TextView) fragmentView.findViewById(R.id.tv_reads_learning);
                tipsView = fragmentView.findViewById(R.id.tips);
            }

            @Override
            public void updateView(Object data, int position) {
                if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 5258, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported)
                    return;
                // The adapter calls this untyped overload, which casts to FZNewWordsBean and
                // delegates. A non-bean item would throw ClassCastException.
                updateView((FZNewWordsBean) data, position);

            }

            public void updateView(final FZNewWordsBean bean, int position) {
                if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 5257, new Class[]{FZNewWordsBean.class, Integer.TYPE}, Void.TYPE).isSupported)
                    return;
                wordText.setText(bean.word);
                // Wraps the US phonetic in brackets, so "kat" shows as "[kat]", and hides the
                // field when the phonetic is empty.
                phoneticText.setText(String.format("[%s]", bean.usphonetic));
                phoneticText.setVisibility(FZUtils.isEmptyString(bean.usphonetic) ? View.GONE : View.VISIBLE);
                meaningText.setText(bean.meaning);
                // uploaded == 1 picks the user-added icon; any other value picks the system-added
                // one.
                if (bean.uploaded == 1) {
                    addWayIcon.setImageResource(R.drawable.new_words_user_add);
                } else {
                    addWayIcon.setImageResource(R.drawable.new_words_sys_add);
                }
                // is_grasp == 1 shows the cancel-grasp icon and any other value the grasp icon.
                // The click handler below tests the same condition.
                if (bean.is_grasp == 1) {
                    graspIcon.setImageResource(R.drawable.ic_cancel_grasps);
                } else {
                    graspIcon.setImageResource(R.drawable.ic_grasps);
                }
                // Type 1 fills the two templates; for example, reads 3 and score 85 put 3 and 85
                // into them. It also hides the add-way icon, and every other type reverses these
                // visibilities.
                if (type == 1) {
                    readsText.setVisibility(View.VISIBLE);
                    scoreText.setVisibility(View.VISIBLE);
                    readsText.setText(String.format("跟读%s次", bean.reads));
                    scoreText.setText(String.format("最高%s分", bean.score));
                    addWayIcon.setVisibility(View.GONE);
                } else {
                    readsText.setVisibility(View.GONE);
                    scoreText.setVisibility(View.GONE);
                    addWayIcon.setVisibility(View.VISIBLE);
                }
                // A new listener is set on each bind, so it captures this row's bean rather than
                // the word a recycled holder showed before. It sends status 2 for a grasped word
                // and 1 otherwise, with the word's id.
                graspIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5259, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }

                        ((FZNewWordsContract.Presenter) WordsListFragment.this.mPresenter).updateWordStatus(bean.is_grasp == 1 ? 2 : 1, bean.id);

                        // Grasp clicks are tracked only on tabs whose type is not 1.
                        if (type != 1)
                            trackElementClick("按钮", "已掌握", bean.word);

                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                // Only type 2 shows the learning read count; other types hide it so recycled rows
                // don't keep it.
                if (type == 2) {
                    readsLearningText.setVisibility(View.VISIBLE);
                    readsLearningText.setText(String.format("已跟读%s次", bean.reads));
                } else {
                    readsLearningText.setVisibility(View.GONE);
                }


                // The tips view is hidden when isFirstShowStudyTips returns true. Tapping it hides
                // only that row's view, and no preference is written here, so a later rebind shows
                // it again.
                boolean isFirstShown = DubPreferenceHelper.instance.isFirstShowStudyTips();
                if (isFirstShown) {
                    tipsView.setVisibility(View.GONE);
                } else {
                    tipsView.setVisibility(View.VISIBLE);
                    tipsView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5260, new Class[]{View.class}, Void.TYPE).isSupported) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }

                            v.setVisibility(View.GONE);

                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            }
        };
    }


    /** Shows the tab's list again from its top, with the presenter's current words. */
    public void resetListView() {
        // Each step is skipped while its view is null.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (swipeRefreshView != null) {
            swipeRefreshView.getRecyclerView().scrollToPosition(0);
        }
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5251, new Class[0], Void.TYPE).isSupported)
            return;
        // Shows the loading state, then asks the presenter to refresh.
        showLoading();
        mPresenter.refresh();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 5248, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // Passes the presenter's whole list with the tapped position as the start index. The total
        // count goes in as reqStart and the list type as is_grasp, and no type extra is set.
        startActivity(WordsLearnActivity.createIntent(mActivity, (ArrayList) mPresenter.getDataList(), position, mPresenter.getTotalCount(), type, from));

        // The event names the adapter's item at the tapped position. It matches the opened word
        // only while the adapter and presenter hold the same order.
        trackElementClick("单词", "单词", adapter.getItem(position).word);
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 5249, new Class[]{View.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported)
            return (Boolean) result.result;

        // Keeps the word for the confirm handler and shows its text as the dialog message.
        // Returning true reports the long press as handled.
        selectedBean = adapter.getItem(position);
        deleteDialog.setMessage(selectedBean.word);
        deleteDialog.show();
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 5247, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported)
            return;
        super.onViewCreated(view, savedInstanceState);
        // Paints the list and empty view white and sets the empty view's height to 400dp,
        // converted to pixels by FZUtils.dpToPx.
        swipeRefreshView.setBackgroundColor(Color.WHITE);
        swipeRefreshView.getEmptyView().getView().setBackgroundColor(Color.WHITE);
        ViewGroup.LayoutParams layoutParams = swipeRefreshView.getEmptyView().getView().getLayoutParams();
        layoutParams.height = FZUtils.dpToPx(mActivity, 400);
        swipeRefreshView.getEmptyView().getView().setLayoutParams(layoutParams);
        swipeRefreshView.getEmptyView().setEmptyImage(R.drawable.new_words_list_empty);
        swipeRefreshView.getEmptyView().setEmptyText("空空如也");
        deleteDialog = new SimpleDialog(mActivity);
        deleteDialog.setTitle("删除单词");
        deleteDialog.dialogClickListener = new SimpleDialog.OnDialogClickListener() {
            // On confirm, the selected word's id goes to the presenter's searchWords.
            @Override
            public void onConfirmClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5255, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                ((FZNewWordsContract.Presenter) WordsListFragment.this.mPresenter).searchWords(selectedBean.id);
                // Cleared after the request. Cancelling leaves it set until the next long press
                // replaces it.
                selectedBean = null;
            }

            @Override
            public void onCancelClick(View view) {

            }
        };
    }

    @Override
    public void showStatistics(FZNewWordsStatisticalBean bean) {

    }

    @Override
    public void showEmptyView() {

    }

    public final void trackElementClick(String elementsType, String elementsContent, String elementRelationalContent){
        if (PatchProxy.proxy(new Object[]{elementsType, elementsContent, elementRelationalContent}, this, changeQuickRedirect, false, 5253, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported)
            return;
        // Fixed page and event_type keys plus the element type. For a grasp click, the word itself
        // is the related content.
        HashMap param = CommonHelper.hashMapOfTwo("page", "智能生词本", "event_type", "点击");
        param.put("elements_type", elementsType);
        // putPairsAndGetDub adds the last two pairs and returns the object whose mITrackProvider
        // sends the event.
        CommonHelper.putPairsAndGetDub(param, "elements_content", elementsContent, "elements_relational_content", elementRelationalContent).mITrackProvider.track("app_page_click", param);
    }
}
