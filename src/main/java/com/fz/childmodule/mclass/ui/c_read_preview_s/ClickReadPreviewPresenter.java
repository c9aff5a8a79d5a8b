/*
 * Presenter for the click-read preview screen, which shows a chosen subset of a book's pages and
 * plays their audio tracks. subscribe() builds the lesson list from the book catalogue, rewrites
 * every page image and track audio into a local path under bookDir and a remote URL using
 * bookInfo's prefixes, and tags each page with the catalogue id of the lesson that contains it. On
 * success it filters the pages by pageIds through getPages() and has the view render the book.
 * playFromPage() flattens the tracks of those pages into playTracks and starts the player at a
 * position chosen from resumeTrack, which updateTrackProgress() sets and onPageChanged() clears.
 * getLesson() and playFromPage() depend on subscribe() and getPages() having run first.
 */
package com.fz.childmodule.mclass.ui.c_read_preview_s;

import com.fz.childmodule.mclass.data.bean.FZClickReadBookInfo;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationLesson;
import com.fz.childmodule.mclass.ui.collation_home.FZCollationHomePresenter;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationIJKPlayer;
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

public class ClickReadPreviewPresenter extends FZBasePresenter implements ClickReadPreviewContract.Presenter {

    /**
     * Last track reported through updateTrackProgress(); playFromPage() resumes from it only when
     * it lies on the requested start page.
     */
    protected FZCollationData.BookBean.PageBean.TrackBean resumeTrack;
    private ClickReadPreviewContract.View view;
    /**
     * Null until getPages() first runs, then cached for the life of the presenter.
     */
    protected List<FZCollationData.BookBean.PageBean> pages;
    private ClassModel model;
    private FZCollationData.BookBean book;
    /**
     * Tracks of all shown pages in page order, rebuilt by playFromPage(); isLastTrack() checks
     * against this list.
     */
    protected ArrayList<FZCollationData.BookBean.PageBean.TrackBean> playTracks;
    /**
     * Set by playFromPage() and cleared by pause(); isPlaying() reports this flag rather than
     * asking the player.
     */
    protected boolean autoPlaying = false;
    private String bookDir;
    private FZClickReadBookInfo bookInfo;
    private String lessonId;
    private String courseId;
    private String classId;
    /**
     * Empty until the subscribe() work runs, so getLesson() cannot be used before then.
     */
    private ArrayList<FZCollationLesson> lessons = new ArrayList<>();
    private String[] pageIds;

    /**
     * Registers itself with the view through setPresenter. pageIds must be non-null, because the
     * loop below iterates over it.
     */
    public ClickReadPreviewPresenter(ClickReadPreviewContract.View view, FZCollationData.BookBean book, FZClickReadBookInfo bookInfo, String cata_id, String[] pageIds, String courseId, String classId) {
        this.view = view;
        this.view.setPresenter(this);
        this.model = new ClassModel();
        this.courseId = courseId;
        this.classId = classId;
        this.book = book;
        this.bookInfo = bookInfo;
        this.bookDir = ChildConstants.APP_COLLATION_DIR + bookInfo.id + "/";
        this.lessonId = cata_id;
        this.pageIds = pageIds;
        for (String s : this.pageIds) {
            FZLogger.debug(TAG, "包含pageid == " + s);
        }
    }

    @Override
    public void subscribe() {
        view.showLoading();
        Observable<FZCollationData.BookBean> obs = Observable.create(new ObservableOnSubscribe<FZCollationData.BookBean>() {
            @Override
            public void subscribe(ObservableEmitter<FZCollationData.BookBean> emitter) throws Exception {
                // Holds the previous entry's unit so that isShowUnit is set only on the first
                // entry of each run of equal units; units A, A, B give true, false, true.
                String unit_id = null;
                for (FZCollationData.BookBean.CatalogueBean cb : book.catalogue) {
                    int index = book.catalogue.indexOf(cb);
                    FZCollationLesson lesson = new FZCollationLesson();
                    if (!cb.unit_id.equals(unit_id)) {
                        unit_id = cb.unit_id;
                        lesson.isShowUnit = true;
                    }
                    lesson.unit = cb.unit;
                    lesson.title = cb.title;
                    // A non-numeric page makes parseInt throw, which ends this work with an error,
                    // so the view shows its empty state.
                    lesson.page = Integer.parseInt(cb.page);
                    lesson.isFree = true;
                    lesson.isLock = false;
                    lesson.lesson_id = cb.catalogue_id;
                    // page_id is comma separated, so "12,13" yields ["12","13"]; if it cannot be
                    // split, the error is swallowed and the lesson simply has no pages.
                    try {
                        lesson.pageIds.addAll(Arrays.asList(cb.page_id.split(",")));
                    } catch (Exception e) {}
                    lessons.add(lesson);
                }
                for (FZCollationData.BookBean.PageBean pb : book.page) {
                    // Paths are rewritten in place on the shared book object, so this work expects
                    // to run only once per book.
                    pb.page_name = bookDir + "data/bookpage/" + pb.page_name;
                    pb.page_url = bookInfo.pic_prefix + pb.page_url;
                    for (FZCollationData.BookBean.PageBean.TrackBean tb : pb.track) {
                        tb.mp3name = bookDir + "data/mp3/" + tb.mp3name;
                        tb.mp3url = bookInfo.mp3_prefix + tb.mp3url;
                    }
                    // The first lesson listing the page wins; a page that no lesson lists keeps
                    // its existing catalogue_id.
                    for (FZCollationLesson lesson : lessons) {
                        if (lesson.containsPage(pb.page_id)) {
                            pb.catalogue_id = lesson.lesson_id;
                            break;
                        }
                    }
                }
                emitter.onNext(book);
                emitter.onComplete();
            }
        });
        // On success, pages are filtered before the view renders, so renderBook() can rely on
        // pages being set; on error, the message is logged and the empty state is shown.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(obs, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                FZCollationData.BookBean data = (FZCollationData.BookBean) o;
                onSuccess(data);
            }

            public void onSuccess(FZCollationData.BookBean book) throws Exception {
                getPages();
                view.showContent();
                view.renderBook();
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Throwable e = (Throwable) o;
                onError(e);
            }

            public void onError(Throwable e) throws Exception {
                FZLogger.error(FZCollationHomePresenter.class.getSimpleName(), "error: " + e.getMessage());
                view.showEmpty();
            }
        }));
    }

    @Override
    public FZCollationData.BookBean getBook() {
        return this.book;
    }

    @Override
    public List<FZCollationData.BookBean.PageBean> getPages() {
        // The order follows book.page, not pageIds; pageIds {"5","3"} with book order 3, 5 gives
        // [3, 5]. An id listed twice in pageIds adds its page twice.
        if (this.pages == null) {
            this.pages = new ArrayList<>();
            for (int i = 0; i < book.page.size(); i++) {
                FZCollationData.BookBean.PageBean pb = book.page.get(i);
                for (String pageId : pageIds) {
                    if (pb.page_id.equals(pageId)) {
                        FZLogger.debug(TAG, "成功检索到 pageId == " + pb.page_id);
                        pages.add(pb);
                    }
                }
            }
        }
        return this.pages;
    }

    @Override
    public void selectTrack(FZCollationData.BookBean.PageBean.TrackBean track) {
        // Plays one track directly and leaves autoPlaying unchanged.
        FZCollationIJKPlayer.getInstance().playTrack(track);
    }

    @Override
    public FZCollationLesson getLesson() {
        // Falls back to the first lesson when lessonId matches none; with no lessons, get(0)
        // throws.
        for (FZCollationLesson l : lessons) {
            if (l.lesson_id.equals(lessonId)) {
                return l;
            }
        }
        return lessons.get(0);
    }

    @Override
    public int findPageIndex(String pageid) {
        // Returns the position in getPages(), or the page count when the id is not found; any
        // exception is swallowed and the count reached so far is returned.
        int index = 0;
        try {
            for (FZCollationData.BookBean.PageBean pb : getPages()) {
                if (pb.page_id.equals(pageid)) {
                    break;
                }
                index++;
            }
        } catch (Exception e) {}
        return index;
    }

    @Override
    public boolean isPlaying() {
        return autoPlaying;
    }

    @Override
    public boolean isLastTrack(FZCollationData.BookBean.PageBean.TrackBean track) {
        // indexOf gives -1 for a track that is not in the list, and -1 never equals size - 1 on a
        // non-empty list, so such a track gives false.
        if (!Utils.isEmpty(playTracks)) {
            return playTracks.indexOf(track) == playTracks.size() - 1;
        }
        return false;
    }

    @Override
    public void playFromPage(int pageIndex) {
        // Pages with 3 and 2 tracks, pageIndex 1 and resumeTrack set to the second track of page 1
        // give count 3 + 1 = 4. If resumeTrack is not on that page, or pageIndex is out of range,
        // count stays 0 and playback starts from the first track.
        autoPlaying = true;
        FZLogger.debug(TAG, "autoPlay, pageIndex == " + pageIndex);
        int count = 0;
        // The track list is rebuilt on each call so the start index follows pageIndex and
        // resumeTrack.
        playTracks = new ArrayList<>();
        // Reads the pages field directly, so getPages() must already have been called.
        for (int i = 0; i < pages.size(); i++) {
            if (pageIndex == i) {
                if (resumeTrack != null) {
                    int counter = 0;
                    for (FZCollationData.BookBean.PageBean.TrackBean tb : pages.get(i).track) {
                        if (tb.track_id.equals(resumeTrack.track_id)) {
                            FZLogger.debug(TAG, "count == " + counter);
                            // Tracks of earlier pages are already in playTracks, so adding
                            // the offset within the page gives the flat position.
                            count = playTracks.size() + counter;
                            break;
                        }
                        counter++;
                    }
                } else {
                    FZLogger.debug(TAG, "mResumeTrackBean == null");
                    count = playTracks.size();
                }
            }
            playTracks.addAll(pages.get(i).track);
        }
        FZCollationIJKPlayer.getInstance().playTrackList(playTracks, count);
    }

    @Override
    public void pause() {
        autoPlaying = false;
        FZCollationIJKPlayer.getInstance().pause();
    }

    @Override
    public String getCatalogueId() {
        return this.lessonId;
    }

    /**
     * The task and institution ids are simply the courseId and classId passed to the constructor.
     */
    @Override
    public String getTaskId() {
        return courseId;
    }

    @Override
    public String getInstitutionId() {
        return classId;
    }

    @Override
    public void updateTrackProgress(FZCollationData.BookBean.PageBean.TrackBean track) {
        resumeTrack = track;
    }

    @Override
    public void onPageChanged() {
        // Clearing this makes the next playFromPage() start at the first track of the page.
        resumeTrack = null;
    }

}
