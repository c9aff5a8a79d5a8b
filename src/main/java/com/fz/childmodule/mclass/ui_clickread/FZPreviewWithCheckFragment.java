/*
 * Lets the user tick pages of the book's currently checked unit and shows how many sentences and
 * minutes the selection covers. initAdapter filters the presenter's book pages down to that unit
 * and puts one FZPreviewWithCheckItemFragment per page in a ViewPager. Each item's select callback
 * is hooked to refresh, which recounts selected pages and their tracks and enables or disables the
 * next button. Page changes update the activity title and a "unit title  n/total" subtitle. The
 * next button opens FZPreviewReadContentActivity with the selected pages, and any BookBean posted
 * on EventBus closes the screen.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZMaterialUnitInfo;
import com.fz.childmodule.mclass.ui_clickread.contract.FZPreviewWithCheckContract;
import com.fz.childmodule.mclass.ui_clickread.presenter.FZPreviewWithCheckItemPresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZBaseFragmentAdapter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 书本页面选择页
 */
public class FZPreviewWithCheckFragment extends FZBaseFragment<FZPreviewWithCheckContract.IPresenter> implements
        FZPreviewWithCheckContract.IView, View.OnClickListener {


    public ViewPager viewPager;
    public LinearLayout nextLayout;
    public TextView subTitleView;

    /**
     * Rebuilt from pages on every refresh; this is the list the next button sends on.
     */
    public ArrayList<FZMaterialJsonData.BookBean.PageBean> selectedPages = new ArrayList<>(); //已选择的页面
    public FZBaseFragmentAdapter adapter;
    public TextView sentenceView;
    /**
     * Filled in initAdapter; its order is the ViewPager order.
     */
    public ArrayList<FZMaterialJsonData.BookBean.PageBean> pages = new ArrayList<>();//当前单元的页面
    /**
     * sentenceCount and estimatedMinutes hold the values refresh last showed. Both are 0 when
     * nothing is selected.
     */
    public int sentenceCount;
    public int estimatedMinutes;
    public String jumpFrom;
    /**
     * Recounted only when pages is non-empty; otherwise it keeps its previous value.
     */
    public int selectedCount;

    /**
     * The jump source is carried in the arguments so initView can read it and onClick can forward
     * it.
     */
    public static FZPreviewWithCheckFragment newInstance(String jumpFrom) {
        Bundle bundle = new Bundle();
        bundle.putString("key_jump_from", jumpFrom);
        FZPreviewWithCheckFragment fragment = new FZPreviewWithCheckFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registering here pairs with unregistering in onDestroyView, so events only reach a
        // fragment whose view exists.
        View inflate = inflater.inflate(R.layout.child_class_fz_fragment_collation_viewpager, container, false);
        initView(inflate);
        EventBus.getDefault().register(this);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到书本事件时关闭页面
     */
    @Subscribe
    public void onEventAction(FZMaterialJsonData.BookBean bookBean) {
        // Triggered by any BookBean posted on the default bus, whatever book it holds.
        finish();
    }

    private void initView(View view) {
        // getArguments is dereferenced directly, so the fragment must be created through
        // newInstance.
        jumpFrom = getArguments().getString("key_jump_from");
        nextLayout = view.findViewById(R.id.ll_next);
        viewPager = view.findViewById(R.id.viewPage);

        subTitleView = view.findViewById(R.id.tv_sub_title);
        sentenceView = view.findViewById(R.id.tv_sentence);
        // The adapter is built before refresh so that refresh counts the filtered pages.
        // mPresenter must already be set when the view is created, because initAdapter uses it.
        initAdapter();
        nextLayout.setOnClickListener(this);
        refresh();
    }

    private void initAdapter() {
        pages.clear();
        // Keeps only pages whose catalogue_id equals the checked unit id. getCheckUnitId is the
        // receiver of equals, so it must be non-null, while a page's catalogue_id may be null.
        for (int i = 0; i < mPresenter.getCheckBook().page.size(); i++) {
            if (mPresenter.getCheckUnitId().equals(mPresenter.getCheckBook().page.get(i).catalogue_id)) {
                pages.add(mPresenter.getCheckBook().page.get(i));
            }
        }
        adapter = new FZBaseFragmentAdapter(getChildFragmentManager());
        for (FZMaterialJsonData.BookBean.PageBean pageBean : pages) {
            FZPreviewWithCheckItemFragment fragment = new FZPreviewWithCheckItemFragment();
            // Each item reports selection changes back, so the sentence count and the next button
            // stay current.
            fragment.selectListener = new FZPreviewWithCheckItemFragment.onSelectListener() {
                @Override
                public void isSelect() {
                    refresh();
                }
            };
            adapter.addFragment(fragment);
            // The item presenter is created with the fragment and its page; no reference to it is
            // kept here.
            new FZPreviewWithCheckItemPresenter(fragment, pageBean);
        }

        viewPager.setAdapter(adapter);
        // Keeps five pages alive on each side, so up to eleven item fragments stay instantiated.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setPageTransformer(false, new LoopTransformer());
        viewPager.setPageMargin(FZUtils.dpToPx(mActivity, 18));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // position tracks the last selected page, and settled records whether the last drag
            // went on to settle. Both start as if at rest on page 0.
            public int position = 0;
            public boolean settled = true;

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag that reaches IDLE with no SETTLING in between counts as a pull against
                // the edge. On the last or first page that shows a toast, and with a single page
                // both toasts show.
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        settled = false;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        int num = pages.size();
                        if (!settled && position == num - 1) {
                            showToast("这是最后一页");
                        }
                        if (!settled && position == 0) {
                            showToast("这是第一页");
                        }
                        settled = true;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        settled = true;
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Logs the leftmost visible position on every scroll frame.
                FZLogger.debug(position + "");
            }

            @Override
            public void onPageSelected(int position) {
                // If the page belongs to another unit, the presenter switches unit and recomputes
                // its page count before updateTitle reads the unit info, so this order matters.
                if (!TextUtils.isEmpty(pages.get(position).catalogue_id)) {
                    if (!pages.get(position).catalogue_id.equals(mPresenter.getCheckUnitId())) {
                        mPresenter.selectUnit(pages.get(position).catalogue_id);
                        mPresenter.getPageCount();
                    }
                }
                updateTitle(position);
                this.position = position;
            }

        });

        // Sets the initial title: finds the checked unit in the catalogue, uses its unit as the
        // activity title and shows "title  1/N" as the subtitle. N counts comma-separated
        // page_ids, so "a,b,c" gives 1/3.
        String catalogue_id = mPresenter.getCheckUnitId();
        if (!Utils.isListEmpty(pages)) {
            List<FZMaterialJsonData.BookBean.CatalogueBean> catalogue = mPresenter.getCheckBook().catalogue;
            if (!Utils.isListEmpty(catalogue)) {
                for (int k = 0; k < catalogue.size(); k++) {
                    if (catalogue.get(k).catalogue_id.equals(catalogue_id)) {
                        ((FZPreviewWithCheckActivity) mActivity).setTitleText(catalogue.get(k).unit);
                        String[] split = catalogue.get(k).page_id.split(",");
                        if (split != null) {
                            subTitleView.setText(catalogue.get(k).title + "  " + 1 + "/" + split.length);
                        }
                    }
                }

                // Jumps to the first page of the checked unit. An exception from the reflective
                // write is only printed, and notifyDataSetChanged and setCurrentItem still run.
                for (int m = 0; m < pages.size(); m++) {
                    if (catalogue_id.equals(pages.get(m).catalogue_id)) {
                        try {
                            java.lang.reflect.Field field = viewPager.getClass().getField("mCurItem");
                            field.setAccessible(true);
                            field.setInt(viewPager, m);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapter.notifyDataSetChanged();
                        viewPager.setCurrentItem(m);
                        break;
                    }
                }
            }
        }
    }

    // 根据当前页更新单元标题和页码
    private void updateTitle(int position) {
        // The host must be FZPreviewWithCheckActivity. The counter is the page's index in the
        // unit's pageIds plus one, so the third of eight shows 3/8. A page_id missing from pageIds
        // gives indexOf -1 and shows 0/8.
        FZMaterialJsonData.BookBean.PageBean pageBean = pages.get(position);
        FZMaterialUnitInfo unitInfo = mPresenter.getCheckUnitInfo();
        if (unitInfo != null) {
            ((FZPreviewWithCheckActivity) mActivity).setTitleText(unitInfo.unit);
            if (!Utils.isListEmpty(unitInfo.pageIds)) {
                subTitleView.setText(unitInfo.title + "  " + (unitInfo.pageIds.indexOf(pageBean.page_id) + 1) + "/"
                        + unitInfo.pageIds.size());
            }
        }
    }

    public final void refresh() {
        if (!Utils.isListEmpty(pages)) {
            selectedCount = 0;
            for (int i = 0; i < pages.size(); i++) {
                if (pages.get(i).isSelect) {
                    selectedCount += 1;
                }
            }
        }
        selectedPages.clear();
        if (!Utils.isListEmpty(pages)) {
            for (int i = 0; i < pages.size(); i++) {
                if (pages.get(i).isSelect) {
                    selectedPages.add(pages.get(i));
                }
            }
        }
        // Each selected track adds (track_auend - track_austart) times 3, and the sum divided by
        // 60 is truncated. Spans totalling 50 give 150, which is 2 minutes; 15 gives 45, which is
        // 0 and is raised to 1.
        sentenceCount = 0;
        float anFloat = 0.0f;
        for (int i = 0; i < selectedPages.size(); i++) {
            sentenceCount = sentenceCount + selectedPages.get(i).track.size();
            for (int j = 0; j < selectedPages.get(i).track.size(); j++) {
                anFloat = (selectedPages.get(i).track.get(j).track_auend - selectedPages.get(i).track.get(j).track_austart) * 3.0f + anFloat;
            }
        }
        estimatedMinutes = (int) (anFloat / 60);
        if (estimatedMinutes <= 1) {
            estimatedMinutes = 1;
            sentenceView.setText("已选择 " + sentenceCount + " 句，预计 1 分钟完成");
        } else {
            sentenceView.setText("已选择 " + sentenceCount + " 句，预计 " + estimatedMinutes + " 分钟完成");
        }
        // An empty selection overrides the text above with zero counts and gives the next button
        // its disabled background.
        if (selectedPages.size() > 0) {
            nextLayout.setEnabled(true);
            nextLayout.setBackgroundColor(Color.parseColor("#4DD250"));
        } else {
            sentenceCount = estimatedMinutes = 0;
            sentenceView.setText("已选择  0 句，预计 0 分钟完成");
            nextLayout.setEnabled(false);
            nextLayout.setBackgroundColor(Color.parseColor("#DDDDDD"));
        }
    }

    /**
     * These contract callbacks are no-ops, so this screen shows no loading or error state.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void hideError() {

    }

    /**
     * Static hook that only calls refresh on the given fragment; a null fragment throws.
     */
    public static void refreshFragment(FZPreviewWithCheckFragment fragment) {
        fragment.refresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_next) {
            // Filters rapid repeat taps so that one tap starts only one read-content screen.
            if (!FZUtils.isFastDoubleClick()) {
                Activity activity = mActivity;
                // Forwards the whole book, the current selectedPages, both ids, the presenter's
                // current page index and the jump source.
                activity.startActivity(FZPreviewReadContentActivity.createIntentWithPages(mActivity, mPresenter.getCheckBook(), selectedPages, mPresenter.getInstitutionId(), mPresenter.getBookId(), mPresenter.getCurrentPageIndex(), jumpFrom));
            }
        }
    }

    public class LoopTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Pages more than one slot away keep a 0.9 height scale and full width.
            if (position < -1 || position > 1) {
                //超出范围的页面保持纵向缩小
                page.setScaleY(0.9f);
                page.setScaleX(1);
            } else {
                //缩放比倍率
                float reduceX = 0.0f;
                // Only height shrinks, since reduceX is 0. At offset ±0.5 the height scale is 1 -
                // 0.1 × 0.5 = 0.95, and at ±1 it reaches 0.9, matching the value for farther pages
                // so there is no jump.
                float reduceY = 1 - 0.9f;

                if (position < 0) {   //左面
                    page.setScaleY((1 + reduceY * position));
                    page.setScaleX((1 + reduceX * position));
                } else {              //右面
                    page.setScaleY((1 - reduceY * position));
                    page.setScaleX((1 - reduceX * position));
                }
            }
        }

    }
}
