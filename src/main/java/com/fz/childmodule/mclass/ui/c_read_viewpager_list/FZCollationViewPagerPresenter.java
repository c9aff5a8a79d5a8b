/*
 * Turns a book's catalogue into a list of lessons and rewrites each page's image and audio paths
 * into local file paths and remote URLs. It then tells the view whether loading worked.
 * subscribe() does this work inside an Observable: a first pass builds the lessons, and a second
 * pass edits each PageBean in place and tags it with the id of its lesson. The other methods read
 * that shared state. The current lesson is found by lessonId and falls back to the first lesson.
 * getLesson() returns null until subscribe() has added lessons, and getFreeNum() then returns 0.
 */
package com.fz.childmodule.mclass.ui.c_read_viewpager_list;

import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationDetail;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationLesson;
import com.fz.childmodule.mclass.ui.collation_home.FZCollationHomePresenter;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscription;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FZCollationViewPagerPresenter extends FZBasePresenter implements FZCollationViewPagerContract.IPresenter {

    FZCollationViewPagerContract.IView view;
    /**
     * Filled by subscribe() with one entry per catalogue entry, in catalogue order; getLesson()
     * and getFreeNum() read it.
     */
    ArrayList<FZCollationLesson> lessons = new ArrayList<>();
    boolean isLoaded = false;

    FZCollationData.BookBean book;
    FZCollationDetail detail;
    String collationId;
    String collationDir;
    String lessonId;
    /**
     * Set from firstBookId and only returned by getBookId(); nothing in this class changes it.
     */
    String pageId;
    private int unlockCount;

    /**
     * Registers itself as the view's presenter, so the view can reach it once this returns; detail
     * is dereferenced here and must be non-null.
     */
    public FZCollationViewPagerPresenter(FZCollationViewPagerContract.IView view, String collationId, FZCollationData.BookBean book,
                                         FZCollationDetail detail, String lessonId, int unlockCount, String firstBookId) {
        this.book = book;
        this.view = view;
        this.collationId = collationId;
        this.view.setPresenter(this);

        this.detail = detail;
        // Local root for this book's files, e.g. detail.id "12" gives APP_COLLATION_DIR + "12/";
        // the page and mp3 paths below are built under it.
        this.collationDir = ChildConstants.APP_COLLATION_DIR + detail.id + "/";
        this.lessonId = lessonId;
        this.unlockCount = unlockCount;
        this.pageId = firstBookId;
    }


    @Override
    public FZCollationData.BookBean getBook() {
        return book;
    }

    @Override
    public String getCatalogueId() {
        return lessonId;
    }

    @Override
    public void subscribe() {
        view.onStartLoading();
        Observable observable = Observable.create(new ObservableOnSubscribe<FZCollationData.BookBean>() {
            @Override
            public void subscribe(ObservableEmitter<FZCollationData.BookBean> e) throws Exception {

                // Holds the unit of the previous entry, so only the first entry of each run of
                // equal units gets isShowUnit; units A, A, B give true, false, true, and the first
                // entry always shows because nothing equals null.
                String unit_id = null;
                FZCollationLesson lesson;
                for (FZCollationData.BookBean.CatalogueBean catalogueBean : book.catalogue) {
                    // indexOf gives the index of the first equal element, and the lock rule below
                    // uses it as the entry's position.
                    int position = book.catalogue.indexOf(catalogueBean);
                    lesson = new FZCollationLesson();
                    if (!catalogueBean.unit_id.equals(unit_id)) {
                        unit_id = catalogueBean.unit_id;
                        lesson.isShowUnit = true;
                    }
                    lesson.unit = catalogueBean.unit;
                    lesson.title = catalogueBean.title;
                    // A page that is not numeric throws NumberFormatException, which
                    // Observable.create passes to the error consumer, so the view shows its error.
                    lesson.page = Integer.parseInt(catalogueBean.page);
                    lesson.isFree = detail.isFree() || detail.isBuy();
                    if (lesson.isFree) {
                        lesson.isLock = false;
                    } else {
                        // When neither free nor bought, only the first unlockCount entries open;
                        // with unlockCount 2, positions 0 and 1 are unlocked and position 2 onward
                        // is locked.
                        lesson.isLock = !(position + 1 <= unlockCount);
                    }
                    lesson.lesson_id = catalogueBean.catalogue_id;
                    // page_id is a comma list, e.g. "p1,p2" adds p1 and p2; a null page_id throws
                    // here, the exception is swallowed, and the lesson gets no pages.
                    try {
                        lesson.pageIds.addAll(Arrays.asList(catalogueBean.page_id.split(",")));
                    } catch (Exception e1) {
                    }
                    lessons.add(lesson);
                }

                for (FZCollationData.BookBean.PageBean pageBean : book.page) {
                    // The contains check makes the rewrite happen once, so running subscribe again
                    // on the same book does not prefix twice; "p1.jpg" becomes collationDir +
                    // "data/bookpage/p1.jpg", and page_url gets pic_prefix.
                    if (pageBean.page_name != null && pageBean.page_url != null &&
                            !pageBean.page_name.contains("data/bookpage/")) {
                        pageBean.page_name = collationDir + "data/bookpage/" + pageBean.page_name;
                        pageBean.page_url = detail.pic_prefix + pageBean.page_url;
                    }

                    List<FZCollationData.BookBean.PageBean.TrackBean> track = pageBean.track;
                    for (FZCollationData.BookBean.PageBean.TrackBean catalogueBean : track) {
                        // Same rule for audio: mp3url gets mp3_prefix only when mp3name is
                        // rewritten, so the two stay in step.
                        if (catalogueBean.mp3name != null && !catalogueBean.mp3name.contains("data/mp3/")) {
                            catalogueBean.mp3name = collationDir + "data/mp3/" + catalogueBean.mp3name;
                            catalogueBean.mp3url = detail.mp3_prefix + catalogueBean.mp3url;
                        }
                    }

                    // The page takes the id of the first lesson that lists it; a page in no lesson
                    // keeps its current catalogue_id.
                    for (FZCollationLesson temp : lessons) {
                        if (temp.containsPage(pageBean.page_id)) {
                            pageBean.catalogue_id = temp.lesson_id;
                            break;
                        }
                    }
                }


                // Emits the same book instance, now changed in place; the success consumer ignores
                // it and only updates the view.
                e.onNext(book);
                e.onComplete();
            }
        });
        // On success this shows the content and on failure the error; both end the loading state.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable,
                new Consumer<FZCollationData.BookBean>() {
                    @Override
                    public void accept(FZCollationData.BookBean bookBean) throws Exception {
                        view.onFinishLoading();
                        view.onShowContent();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        FZLogger.error(FZCollationHomePresenter.class.getSimpleName(), "error: " + throwable.getMessage());
                        view.onFinishLoading();
                        view.onShowError();
                    }
                }));

    }

    @Override
    public void setCatalogueId(String bookId) {
        // Changes which lesson getLesson() and getFreeNum() resolve; the lessons list itself is
        // not rebuilt.
        this.lessonId = bookId;
    }

    @Override
    public String getBookId() {
        return pageId;
    }

    @Override
    public int getFreeNum() {
        FZCollationLesson currentLesson = getLesson();
        if (currentLesson != null) {
            String firstBook = currentLesson.getFristPageId();
            int index = 0;
            for (FZCollationData.BookBean.PageBean bean : book.page) {
                if (firstBook.equals(bean.page_id)) {
                    return index;
                }
                index++;
            }
        }
        return 0;
    }

    @Override
    public FZCollationLesson getLesson() {
        if (Utils.isEmpty(lessons)) return null;
        for (FZCollationLesson temp : lessons) {
            if (temp.lesson_id.equals(lessonId)) {
                return temp;
            }
        }
        return lessons.get(0);
    }

    @Override
    public String getInstitutionId() {
        return collationId;
    }
}
