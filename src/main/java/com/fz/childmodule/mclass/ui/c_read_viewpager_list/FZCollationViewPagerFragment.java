/*
 * Lets the user browse a book's pages in a ViewPager and keeps a running total of selected
 * sentences and estimated study minutes. Each page gets its own FZPageFragment and
 * FZPagePresenter, and a selection change there calls updateStatistics, which recounts from every
 * page's isSelect flag. The pager opens at the first page of the presenter's current catalogue,
 * and the title and subtitle follow page changes. The next button converts the selected pages and
 * the book to the preview screen's types and starts that screen.
 */
package com.fz.childmodule.mclass.ui.c_read_viewpager_list;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui_clickread.FZPreviewReadContentActivity;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationLesson;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZBaseFragmentAdapter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FZCollationViewPagerFragment extends FZBaseFragment<FZCollationViewPagerContract.IPresenter> implements View.OnClickListener, FZCollationViewPagerContract
        .IView {

    private LinearLayout nextLayout;
    private ViewPager viewPager;
    private TextView subTitleView;
    private TextView sentenceView;

    /**
     * Rebuilt from scratch on each updateStatistics call; holds the selected pages in book order,
     * which is the order sent to the preview screen.
     */
    private ArrayList<FZCollationData.BookBean.PageBean> selectedPages = new ArrayList<>();
    public int selectedCount;//选中多少页
    /**
     * Read by the hosting activity when it returns its result, so it must be current before the
     * user leaves.
     */
    public int sentenceCount;//选中的句子数
    /**
     * Refreshed from the presenter only when the shown page moves to another catalogue entry.
     */
    int freeNum;
    public int studyMinutes;//预计学习时间
    private String jumpFrom;

    public static FZCollationViewPagerFragment newInstance(String jump_from) {
        Bundle args = new Bundle();
        args.putString("key_jump_from", jump_from);
        FZCollationViewPagerFragment fragment = new FZCollationViewPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.child_class_fz_fragment_collation_viewpager, container, false);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        // Throws if the fragment was created without arguments; newInstance always supplies them.
        jumpFrom = getArguments().getString("key_jump_from");
        nextLayout = rootView.findViewById(R.id.ll_next);
        viewPager = rootView.findViewById(R.id.viewPage);
        subTitleView = rootView.findViewById(R.id.tv_sub_title);
        sentenceView = rootView.findViewById(R.id.tv_sentence);

        // The pager must be set up before updateStatistics runs, which needs sentenceView and
        // nextLayout already found.
        setupViewPager();

        nextLayout.setOnClickListener(this);

        updateStatistics();
    }

    FZBaseFragmentAdapter pagerAdapter;

    private void setupViewPager() {
        pagerAdapter = new FZBaseFragmentAdapter(getChildFragmentManager());
        // One fragment per page, in book order; the pager index is therefore the index into
        // getBook().page used by the listeners below.
        for (FZCollationData.BookBean.PageBean page : mPresenter.getBook().page) {
            FZPageFragment pageFragment = new FZPageFragment();
            pageFragment.setSelectListener(new FZPageFragment.onSelectListener() {
                @Override public void onSelect() {
                    updateStatistics();
                }
            });
            pagerAdapter.addFragment(pageFragment);
            new FZPagePresenter(pageFragment, page);
        }
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side of the current one alive, so their selection state
        // survives swiping.
        viewPager.setOffscreenPageLimit(5);// 缓存5页
        viewPager.setPageTransformer(false, new LoopTransformer());
        viewPager.setPageMargin(FZUtils.dpToPx(mActivity, 18));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Set false by a drag and back to true by settling. A drag that reaches idle with no
            // settling phase, while at index 0 or the last index, shows the first-page or
            // last-page toast.
            boolean canRightScroll = true;
            int curIndex = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                FZLogger.debug(position + "");

            }

            @Override public void onPageSelected(int position) {
                String catalogueId = mPresenter.getBook().page.get(position).catalogue_id;

                // Only a non-empty catalogue id that differs from the presenter's triggers a
                // switch; pages without a catalogue id keep the current one.
                if (!TextUtils.isEmpty(catalogueId) && !catalogueId.equals(mPresenter.getCatalogueId())) {
                    mPresenter.setCatalogueId(catalogueId);

                    freeNum = mPresenter.getFreeNum();
                }
                updateTitle(position);
                curIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:   // viewPage拖动
                        canRightScroll = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:// viewPage惯性滚动
                        canRightScroll = true;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:   // viewPage停止
                        int totalSize = mPresenter.getBook().page.size();
                        if (!canRightScroll && curIndex == totalSize - 1) {
                            showToast("这是最后一页");
                        }
                        if (!canRightScroll && curIndex == 0) {
                            showToast("这是第一页");
                        }
                        canRightScroll = true;
                        break;
                    default:
                        break;
                }
            }
        });

        // The initial title and subtitle come from the catalogue entry matching the presenter's
        // current id. The subtitle counts the comma-separated page ids, e.g. page_id "12,13,14"
        // with title "Lesson 1" shows "Lesson 1  1/3". Empty page or catalogue lists return early,
        // which also skips the jump to the starting page below.
        String catalogueId = mPresenter.getCatalogueId();
        if (Utils.isEmpty(mPresenter.getBook().page)) return;
        List<FZCollationData.BookBean.CatalogueBean> catalogue = mPresenter.getBook().catalogue;
        if (Utils.isEmpty(catalogue)) return;
        for (int i = 0; i < catalogue.size(); i++) {
            if (catalogue.get(i).catalogue_id.equals(catalogueId)) {
                ((FZCollationViewPagerActivity) mActivity).setTitleText(catalogue.get(i).unit);
                String[] split = catalogue.get(i).page_id.split(",");

                if (split != null) {
                    subTitleView.setText(catalogue.get(i).title + "  1/" + split.length);
                }
            }
        }


        // Opens on the first page whose catalogue_id matches, and stops after that match. Any
        // exception from the reflective write is printed and ignored; setCurrentItem(i) still
        // runs.
        for (int i = 0; i < mPresenter.getBook().page.size(); i++) {
            if (catalogueId.equals(mPresenter.getBook().page.get(i).catalogue_id)) {
                try {
                    Field field = viewPager.getClass().getField("mCurItem");
                    field.setAccessible(true);
                    field.setInt(viewPager, i);//改变默认的页数

                } catch (Exception e) {
                    e.printStackTrace();
                }
                pagerAdapter.notifyDataSetChanged();

                viewPager.setCurrentItem(i);
                return;
            }

        }
    }

    /**
     * Inside position [-1, 1], X scale stays 1.0 and Y scale falls linearly from 1.0 at the centre
     * to 0.9 at either side. For example, position 0.5 gives 1 - 0.1*0.5 = 0.95, and -0.5 gives
     * 0.1*(-0.5) + 1 = 0.95. Pages farther out stay at 1.0 by 0.9.
     */
    public class LoopTransformer implements ViewPager.PageTransformer {
        private static final float MAX_SCALE = 1.0f;
        private static final float MIN_SCALE = 0.90f;

        @Override
        public void transformPage(View page, float position) {
            /**
             * position为:
             * 中心页面:0
             * 右页面:0~1
             * 左页面:-1~0
             * 更右的页面:1~无穷
             * 更左的页面:-1~无穷
             */
            if (position < -1 || position > 1) {
                page.setScaleX(MAX_SCALE);
                page.setScaleY(MIN_SCALE);
            } else if (position < 0) {//[0,-1)
                float scaleX = 0.0f * position + MAX_SCALE;
                page.setScaleX(scaleX);
                float scaleY = (MAX_SCALE - MIN_SCALE) * position + MAX_SCALE;
                page.setScaleY(scaleY);
            } else {//[1,0)
                page.setScaleX(MAX_SCALE - 0.0f * position);
                page.setScaleY(MAX_SCALE - (MAX_SCALE - MIN_SCALE) * position);
            }
        }
    }

    private void updateStatistics() {
        List<FZCollationData.BookBean.PageBean> pageList = mPresenter.getBook().page;
        if (!Utils.isEmpty(pageList)) {
            // Reset and recounted only when the book has pages; with no pages it keeps its old
            // value.
            selectedCount = 0;
            for (int i = 0; i < pageList.size(); i++) {
                if (pageList.get(i).isSelect) {
                    selectedCount++;
                }
            }
        }
        selectedPages.clear();
        if (!Utils.isEmpty(pageList)) {

            for (int i = 0; i < pageList.size(); i++) {
                if (pageList.get(i).isSelect) {
                    selectedPages.add(pageList.get(i));
                }
            }
        }
        sentenceCount = 0;
        float totalTime = 0f;
        // 计算选中句子总数
        for (int i = 0; i < selectedPages.size(); i++) {

            // Every track of a selected page counts as one sentence.
            sentenceCount += selectedPages.get(i).track.size();

            for (int j = 0; j < selectedPages.get(i).track.size(); j++) {
                // A track's audio length is its end minus its start; the estimate adds numberRate
                // times that length.
                float time = selectedPages.get(i).track.get(j).track_auend - selectedPages
                        .get(i).track.get(j).track_austart;
                totalTime += numberRate * time;
            }
        }
        // 预计学习完成需要时间
        studyMinutes = (int) (totalTime / 60.0f);

        if (studyMinutes <= 1) {// 1分钟以内，按1分钟算
            studyMinutes = 1;
            sentenceView.setText("已选择 " + sentenceCount + " 句，预计 " + 1 + " 分钟完成");
        } else {
            sentenceView.setText("已选择 " + sentenceCount + " 句，预计 " + studyMinutes + " 分钟完成");
        }

        // With nothing selected, the counts are forced to 0 and the next button is disabled and
        // greyed, overriding the 1-minute floor set above.
        if (selectedPages.size() > 0) {
            nextLayout.setEnabled(true);
            nextLayout.setBackgroundColor(Color.parseColor("#4DD250"));
        } else {
            studyMinutes = 0;
            sentenceCount = 0;
            sentenceView.setText("已选择  0 句，预计 0 分钟完成");

            nextLayout.setEnabled(false);
            nextLayout.setBackgroundColor(Color.parseColor("#DDDDDD"));
        }
    }

    private static final float numberRate = 3f;// 预计学习时长相对句子音频时长的倍率

    /**
     * The subtitle position is the page's index in the lesson's pageIds plus one, e.g. page id
     * "14" in ["12","14","15"] shows "2/3". An id not in the list gives indexOf -1, which shows
     * "0/3". If the presenter has no lesson, the title and subtitle stay as they were.
     */
    void updateTitle(int pageIndex) {
        FZCollationData.BookBean.PageBean pageBean = mPresenter.getBook().page.get(pageIndex);

        FZCollationLesson lesson = mPresenter.getLesson();
        if (lesson == null) return;
        ((FZCollationViewPagerActivity) mActivity).setTitleText(lesson.unit);

        if (Utils.isEmpty(lesson.pageIds)) return;
        subTitleView.setText(lesson.title + "  " + (lesson.pageIds.indexOf(pageBean.page_id) + 1) + "/" + lesson.pageIds.size());
    }

    @Override public void onClick(View v) {
        if (v.getId() == R.id.ll_next) {
            // Rapid repeat taps are dropped so the preview screen starts only once.
            if (FZUtils.isFastDoubleClick()) return;
            // The in-build copy of the preview screen reads the same book and pages in its own
            // types; 0 is a plain (non-PEP) book.
            Gson gson = new Gson();
            // Gson copies the pages and the book through JSON, so only fields whose names match in
            // the preview types carry over.
            ArrayList<FZMaterialJsonData.BookBean.PageBean> pages = gson.fromJson(gson.toJson(selectedPages),
                    new TypeToken<ArrayList<FZMaterialJsonData.BookBean.PageBean>>() {}.getType());
            mActivity.startActivity(FZPreviewReadContentActivity.createIntentWithPages(mActivity,
                    gson.fromJson(gson.toJson(mPresenter.getBook()), FZMaterialJsonData.BookBean.class), pages,
                    mPresenter.getInstitutionId(), mPresenter.getBookId(), 0, jumpFrom));
        }
    }

    @Override public void onStartLoading() {

    }

    @Override public void onFinishLoading() {

    }

    @Override public void onShowContent() {

    }

    @Override public void onShowError() {

    }
}
