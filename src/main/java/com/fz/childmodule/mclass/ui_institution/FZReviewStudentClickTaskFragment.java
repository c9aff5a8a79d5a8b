/*
 * Shows a student's click-read task review. initTaskRecycler puts a non-scrolling list and its
 * adapter into the base recycler. showTaskDetail lets the base class fill the shared views, then
 * loads the task's book data; once that data arrives, it gives each task item the book picture and
 * its lesson name before handing the items to the adapter. The adapter must exist before book data
 * comes back, so initTaskRecycler has to run before showTaskDetail.
 */
package com.fz.childmodule.mclass.ui_institution;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui_institution.adapter.FZReviewStudentClickReadTaskAdapter;
import com.fz.childmodule.mclass.util.ClickBookUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 点读任务 fragment
 */
public class FZReviewStudentClickTaskFragment extends FZReviewStudentTaskFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static FZReviewStudentClickTaskFragment newInstance() {
        return new FZReviewStudentClickTaskFragment();
    }

    /**
     * Created in initTaskRecycler and filled only from the book-data callback in showTaskDetail.
     */
    public FZReviewStudentClickReadTaskAdapter adapter;

    @Override
    public void initTaskRecycler() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14536, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        adapter = new FZReviewStudentClickReadTaskAdapter(mActivity, new FZReviewStudentClickReadTaskAdapter.OnWarnStudentListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                // The row's action on an unfinished lesson reminds the student of the task.
                mPresenter.refreshReview();
            }
        });
        // Vertical scrolling is turned off, so this list never scrolls on its own.
        mTaskRecycler.setLayoutManager(new LinearLayoutManager(mActivity) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mTaskRecycler.setAdapter(adapter);
    }

    @Override
    public void showTaskDetail(final FZStudentTaskDetail taskDetail) {
        if (PatchProxy.proxy(new Object[]{taskDetail}, this, changeQuickRedirect, false, 14535, new Class[]{FZStudentTaskDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        super.showTaskDetail(taskDetail);
        // The book is looked up by its id and JSON URL, and the result comes back through the
        // callback rather than as a return value.
        ClickBookUtils2.getInstance().getBookData(taskDetail.book_info.id, taskDetail.book_info.json_url, new ClickBookUtils2.OnBookDataCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBookData(FZMaterialJsonData data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 14537, new Class[]{FZMaterialJsonData.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Each task item is matched to the first catalogue entry with the same
                // catalogue_id. For unit "Unit 1" and title "Hello", the lesson name becomes "Unit
                // 1", a newline, then "- Hello". Items with no matching entry keep whatever
                // picture and name they already had.
                for (FZStudentTaskDetail.ClickReadItem clickReadItem : taskDetail.task_lists) {
                    for (FZMaterialJsonData.BookBean.CatalogueBean catalogueBean : data.book.catalogue) {
                        if (clickReadItem.catalogue_id.equals(catalogueBean.catalogue_id)) {
                            clickReadItem.mPic = taskDetail.book_info.pic;
                            clickReadItem.mLessonName = catalogueBean.unit + "\n- " + catalogueBean.title;
                            break;
                        }
                    }
                }
                // The adapter receives the whole book data along with the detail and the items
                // just enriched above.
                adapter.setData(data, taskDetail, taskDetail.task_lists);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
