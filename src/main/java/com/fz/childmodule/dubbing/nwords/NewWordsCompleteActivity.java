/*
 * Shows the completion screen after a new-words learning or review session. It reads the session
 * type from the intent extra "type" and asks the view model for that type's report. When the
 * LiveData values arrive, it fills the header texts, the tip, the buttons and a word list. The
 * view model's wordList feeds a RecyclerView whose rows are NewWordsCompleteVH, and reviewBean
 * drives the labels and the browse event. Clicks come through the data-binding listener into
 * onClick, which reads the right button's current label, so the label set in the reviewBean
 * observer decides which screen opens next.
 */
package com.fz.childmodule.dubbing.nwords;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.databinding.FragmentNewWordsCompleteBinding;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsCompleteBean;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

public class NewWordsCompleteActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Scoped to this activity through ViewModelProvider, so it outlives configuration changes, yet
     * onCreate requests the report again each time it runs.
     */
    public NewWordsCompleteViewModel viewModel;
    public FragmentNewWordsCompleteBinding binding;
    /**
     * Built in initView; its rows change only when a non-empty word list arrives.
     */
    public CommonRecyclerAdapter<FZNewWordsCompleteBean.WordListBean> adapter;
    //1:学习 2:复习
    public int pageType;

    /**
     * 生词本页面点击操作埋点
     *
     * @param pageName 页面名称
     * @param pageStatus 页面状态
     * @param btnName 按钮名称
     */
    public final void trackPageClick(String pageName, String pageStatus, String btnName) {
        // When a patch registered in changeQuickRedirect supports this method, PatchProxy runs the
        // patch and the body below is skipped; every method here starts with the same guard.
        if (PatchProxy.proxy(new Object[]{pageName, pageStatus, btnName}, this, changeQuickRedirect,
                false, 5097, new Class[]{String.class, String.class, String.class},
                void.class).isSupported) {
            return;
        }
        // Click event: page name, event type "click", page status, element type "button" and the
        // button label, sent as "app_page_click".
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", pageName);
        params.put("event_type", "点击");
        params.put("page_status", pageStatus);
        params.put("elements_type", "按钮");
        params.put("elements_content", btnName);
        //点击埋点
        DubProviderManager.getInstance().mITrackProvider.track("app_page_click", params);
    }

    /**
     * 生词浏览页面埋点
     *
     * @param pageName 页面名称
     * @param pageStatus 页面状态
     */
    public final void trackPageBrowse(String pageName, String pageStatus) {
        if (PatchProxy.proxy(new Object[]{pageName, pageStatus}, this, changeQuickRedirect, false,
                5096, new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Same shape as the click event, with event type "browse" and no element fields, sent as
        // "app_page_browse".
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", pageName);
        params.put("event_type", "浏览");
        params.put("page_status", pageStatus);
        //浏览埋点
        DubProviderManager.getInstance().mITrackProvider.track("app_page_browse", params);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5095, new Class[]{View.class}, void.class).isSupported) {
            // Sensors click tracking is still recorded when the patched path returns early.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == binding.rightButton) {
            // Dispatch uses the visible, trimmed label set by the reviewBean observer. Example:
            // "去复习" (go review) opens WordsLearnActivity with type 2, "复习设置" (review settings)
            // opens NewWordsSettingActivity, and "立即学习" (learn now) opens WordsLearnActivity with
            // type 1. Any other label, including one returned by getReviewTip that matches no
            // case, does nothing.
            switch (binding.rightButton.getText().toString().trim()) {
                case "去复习":
                    trackPageClick("生词学习完成页",
                            "无复习设置",
                            "去复习");
                    startActivity(WordsLearnActivity.createIntentForType(this, "", 2, null));
                    break;
                case "复习设置":
                    trackPageClick("生词学习完成页",
                            "有复习设置",
                            "复习设置");
                    startActivity(NewWordsSettingActivity.createIntent(this));
                    break;
                case "立即学习":
                    trackPageClick("生词复习完成页",
                            "有待学新词",
                            "立即学习");
                    startActivity(WordsLearnActivity.createIntentForType(this, "", 1, null));
                    break;
                default:
                    break;
            }
        } else if (v == binding.actionImage) {
            // Any pageType other than 1 is reported under the review page name.
            trackPageClick(pageType == 1 ? "生词学习完成页" : "生词复习完成页",
                    "有待学新词",
                    "返回");
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                5092, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        binding = FragmentNewWordsCompleteBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        FZSystemBarUtils.setStatusBarDarkFont(this);
        FZSystemBarUtils.setStatusBarAlpha(this, 1.0f);
        FZSystemBarUtils.setStatusBarColor(this, Color.TRANSPARENT, 0f);
        viewModel = new ViewModelProvider(this).get(NewWordsCompleteViewModel.class);

        // Stays -1 when the extra is missing; the reviewBean observer then matches neither branch,
        // so the layout's default texts remain, but the request is still sent with -1.
        pageType = getIntent().getIntExtra("type", -1);

        binding.setClickListener(this);
        // Without a lifecycle owner, LiveData used in the binding's layout expressions would not
        // update the views.
        binding.setLifecycleOwner(this);

        // Both observers are attached before the report is requested; LiveData delivers values
        // only while the activity is at least started.
        initView();
        initData();
        viewModel.getData(pageType);
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5094,
                new Class[0], void.class).isSupported) {
            return;
        }
        // The anonymous adapter only supplies the row holder, the same for every view type.
        adapter = new CommonRecyclerAdapter<FZNewWordsCompleteBean.WordListBean>(){
            @Override
            public BaseViewHolder<FZNewWordsCompleteBean.WordListBean> createViewHolder(int viewType) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect,
                        false, 5100, new Class[]{int.class}, BaseViewHolder.class);
                if (proxy.isSupported) {
                    return (BaseViewHolder<FZNewWordsCompleteBean.WordListBean>) proxy.result;
                }
                return new NewWordsCompleteVH();
            }
        };
        binding.rvNewWordsComplete.setLayoutManager(new LinearLayoutManager(this));
        binding.rvNewWordsComplete.setAdapter(adapter);
        viewModel.wordList.observe(this, wordListBeans -> {
            if (PatchProxy.proxy(new Object[]{wordListBeans}, this, changeQuickRedirect,
                    false, 5098, new Class[]{List.class}, void.class).isSupported) {
                return;
            }
            // A null or empty list leaves the adapter's previous rows in place rather than
            // clearing them.
            if (FZUtils.isNotEmptyList(wordListBeans)) {
                adapter.setDatas(wordListBeans);
            }
        });
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5093,
                new Class[0], void.class).isSupported) {
            return;
        }
        viewModel.reviewBean.observe(this, completeBean -> {
            if (PatchProxy.proxy(new Object[]{completeBean}, this, changeQuickRedirect,
                    false, 5099, new Class[]{FZNewWordsCompleteBean.class}, void.class).isSupported) {
                return;
            }
            // Learn page. Example: learn_num 12, unfinish_num 5, is_config 1 gives the text
            // "今日共学习12个新词" and a tip about 5 words still to review. With unfinish_num 0 and
            // is_config 1, tipLayout is hidden. When is_config is not 1, the tip text and its
            // visibility keep their layout values.
            if (pageType == 1) {
                trackPageBrowse("生词学习完成页", completeBean.getIs_config() == 1 ? "无复习设置" : "有复习设置");
                binding.towordLearnTxt.setText("生词已经全部学习");
                binding.leftButton.setText(String.format("今日共学习%d个新词", completeBean.getLearn_num()));
                if (completeBean.getUnfinish_num() > 0 && completeBean.getIs_config() == 1) {
                    binding.tipText.setText(String.format("今日还有%d个待复习词汇，加油完成吧~", completeBean.getUnfinish_num()));
                }
                // This label later chooses the onClick branch.
                binding.rightButton.setText(completeBean.getReviewTip());
                if (completeBean.getUnfinish_num() <= 0 && completeBean.getIs_config() == 1) {
                    binding.tipLayout.setVisibility(View.GONE);
                }
            } else if (pageType == 2){
                // Review page: the right button always reads "立即学习", so a click starts learning
                // with type 1. The tip shows only when unfinish_num > 0; for example, 0 hides
                // tipLayout and reports the status "无待学新词".
                trackPageBrowse("生词复习词完成页", completeBean.getUnfinish_num() > 0 ? "有待学新词" : "无待学新词");
                binding.towordLearnTxt.setText("今日生词已复习完成");
                binding.todayText.setText("今日复习生词");
                binding.leftButton.setText(String.format("今日共复习%d个新词", completeBean.getLearn_num()));
                binding.tipText.setText(String.format("当前还剩%d个生词未学，加油哦~", completeBean.getUnfinish_num()));
                binding.rightButton.setText("立即学习");
                binding.tipLayout.setVisibility(completeBean.getUnfinish_num() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
