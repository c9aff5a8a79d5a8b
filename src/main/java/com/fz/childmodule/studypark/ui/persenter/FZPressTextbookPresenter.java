/*
 * Runs a paged list of textbook albums filtered by grade, book type and publisher id, and supplies
 * the grade picker with its labels. loadData requests a page, lets the base onResponse handle it,
 * then tags every item in dataList: bought items get a fixed tag with colour c1, and others get a
 * tag from FZCourseTag. setGrade changes the grade, goes back to the first page and reloads.
 * getClassNames and indexOfClass map between the grade labels in the module_studypark_class string
 * array and their positions.
 */
package com.fz.childmodule.studypark.ui.persenter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.FZHomeWrapperAlbum;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.PublicBooksListFragment;
import com.fz.childmodule.studypark.ui.contracter.PressAlbumListContract;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.FZCourseTag;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class FZPressTextbookPresenter
        extends FZListDataPresenter<PublicBooksListFragment, ParkNetApi, FZHomeWrapperAlbum>
        implements PressAlbumListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bookType;
    public String pressId;
    public String subjectId;
    /**
     * The current grade sent with each request. It can be below zero, which getGrade reports as 0.
     */
    public int grade;
    /**
     * Text listing which grade positions to offer; getClassNames tests each position number
     * against it by containment.
     */
    public String gradeFilter;

    public FZPressTextbookPresenter(PublicBooksListFragment view, ParkNetApi model, int grade,
                                    String bookType, String subjectId, @Nullable String pressId, String gradeFilter) {
        super(view, model);
        this.grade = grade;
        this.bookType = bookType;
        this.subjectId = subjectId;
        // pressId may be null and is passed as it is into the filter request.
        this.pressId = pressId;
        view.setPresenter(this);
        this.gradeFilter = gradeFilter;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25224, new Class[0], void.class).isSupported) {
            return;
        }
        view.showLoading();
        // Only grade, bookType, pressId and paging go into the request; subjectId and gradeFilter
        // do not.
        mSubscriptions.add(FZNetBaseSubscription.subscribeWithErrorHandler(
                model.getAlbumListByFilter(grade, bookType, pressId, pageOffset, pageSize),
                new FZNetBaseSubscriber<FZResponse<List<FZHomeWrapperAlbum>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse<List<FZHomeWrapperAlbum>> pHandleListResponse) {
                        if (PatchProxy.proxy(new Object[]{pHandleListResponse}, this, changeQuickRedirect, false, 25230,
                                new Class[]{FZResponse.class}, void.class).isSupported) {
                            return;
                        }
                        super.onSuccess(pHandleListResponse);
                        isFirstLoad = false;
                        // Base onResponse runs before the tagging loop, and that loop walks the
                        // whole dataList, not only the page just received.
                        FZPressTextbookPresenter.this.onResponse(pHandleListResponse);
                        if (!Utils.isListEmpty(dataList)) {
                            for (int i = 0; i < dataList.size(); i++) {
                                FZICourseVideo coursePackage = dataList.get(i);
                                // hasBuy is compared as the text "1". Any other value, including
                                // null, falls through to FZCourseTag.assignVideoTag.
                                if ("1".equals(dataList.get(i).hasBuy)) {
                                    coursePackage.setTagColorResId(R.color.c1);
                                    coursePackage.setTag("已购专辑");
                                } else {
                                    FZCourseTag.assignVideoTag(coursePackage);
                                }
                            }
                            // With an empty dataList, this callback makes no showList call.
                            view.showList(true);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 25231,
                                new Class[]{String.class}, void.class).isSupported) {
                            return;
                        }
                        super.onFail(message);
                    }
                }));
    }

    @Override
    public int indexOfClass(String clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz}, this, changeQuickRedirect, false, 25228,
                new Class[]{String.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Returns the index of the first label that exactly matches clazz; for example, a match
        // with the third entry gives 2. Without a match it returns 0, the same as a match on the
        // first entry.
        String[] mClass = view.getContext().getResources().getStringArray(R.array.module_studypark_class);
        for (int i = 0; i < mClass.length; i++) {
            if (clazz.equals(mClass[i])) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public List<String> getClassNames() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25227, new Class[0],
                List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        String[] mClass = view.getContext().getResources().getStringArray(R.array.module_studypark_class);
        List<String> classs;
        // A null or empty gradeFilter yields a list holding only the all-grades label.
        if (TextUtils.isEmpty(gradeFilter)) {
            classs = new ArrayList<>();
            classs.add("所有年级");
        } else {
            classs = new ArrayList<>();
            classs.add(0, "所有年级");
            // Array entry 0 is skipped because the all-grades label already holds position 0.
            // Entry i is added when gradeFilter contains the digits of i; for example, "1,3"
            // yields the all-grades label followed by entries 1 and 3.
            for (int i = 1; i < mClass.length; i++) {
                if (gradeFilter.contains("" + i)) {
                    classs.add(mClass[i]);
                }
            }
        }
        return classs;
    }

    @Override
    public String getSubjectId() {
        return subjectId;
    }

    /**
     * The publisher's name, shown beside the grade.
     */
    @Override
    public String getPressName() {
        return subjectId;
    }

    @Override
    public String getPressId() {
        return pressId;
    }

    @Override
    public int getGrade() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25225, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Negative grades are reported as 0; for example, -1 returns 0.
        return Math.max(grade, 0);
    }

    @Override
    public void setGrade(int grade) {
        if (PatchProxy.proxy(new Object[]{new Integer(grade)}, this, changeQuickRedirect, false, 25226,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        this.grade = grade;
        // The offset is reset before reloading, so the new grade starts from its first page.
        pageOffset = 0;
        loadData();
    }

}
