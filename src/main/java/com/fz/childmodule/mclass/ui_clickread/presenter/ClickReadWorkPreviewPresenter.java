/*
 * Presenter for previewing a click-read assignment. It prepares a book's catalogue and pages,
 * narrows them to the pages listed in pageIds, and plays their audio tracks through the shared
 * FZCollationIJKPlayer. subscribe must run first. It builds units from the catalogue, adds the
 * book's prefixes to page image and track audio URLs, and tags each page with its unit's lesson
 * id. On success it fills the page cache through getPreviewPages before hiding the loading view.
 * selectPreviewPage then hands the tracks of all selected pages, joined into one list, to the
 * player, starting at a chosen page or at the track stored by markTrack.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import com.fz.childmodule.mclass.data.bean.FZClickReadBookInfo;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZMaterialUnitInfo;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.collation_home.FZCollationHomePresenter;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationIJKPlayer;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui_clickread.contract.ClickReadWorkPreviewContract;
import com.fz.childmodule.mclass.util.ClickBookUtils2;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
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

public class ClickReadWorkPreviewPresenter
        extends FZBasePresenter
        implements ClickReadWorkPreviewContract.Presenter {

    /**
     * Set by markTrack and cleared by playNextPreview; when set, selectPreviewPage starts inside
     * the chosen page at the track with the same track_id.
     */
    public FZMaterialJsonData.BookBean.PageBean.TrackBean resumeTrack;
    /**
     * Set to true by selectPreviewPage and to false by playPreviewCurrent; reported by isPlaying.
     */
    public boolean playing = false;
    public ClickReadWorkPreviewContract.View view;
    public FZClickReadBookInfo bookInfo;
    public FZMaterialJsonData.BookBean book;
    /**
     * Filled by subscribe with one entry per catalogue item, in catalogue order;
     * getPreviewUnitInfo and the page tagging both search it.
     */
    public ArrayList<FZMaterialUnitInfo> units = new ArrayList<>();

    public String taskId;
    public String source;
    public String[] pageIds;
    public ArrayList<FZStudentTaskDetail.PageId> pageIdList;
    public List<FZMaterialJsonData.BookBean.PageBean> pages;
    /**
     * All tracks of the selected pages, in page order, as last passed to the player; null until
     * selectPreviewPage runs, which isTrackPassed treats like an empty list.
     */
    public ArrayList<FZMaterialJsonData.BookBean.PageBean.TrackBean> tracks;

    /**
     * Requires non-null bookInfo and pageIds, since both are read here; pageIdList is kept only to
     * be returned by getPageIds.
     */
    public ClickReadWorkPreviewPresenter(ClickReadWorkPreviewContract.View view,
                                         FZMaterialJsonData.BookBean book,
                                         FZClickReadBookInfo bookInfo,
                                         String lessonId,
                                         String[] pageIds,
                                         ArrayList<FZStudentTaskDetail.PageId> pageIdList,
                                         String taskId,
                                         String source,
                                         boolean autoPlay) {
        this.view = view;
        view.setPresenter(this);
        new ClassModel();

        this.taskId = taskId;
        this.source = source;
        this.book = book;

        this.bookInfo = bookInfo;
        String collationDir = IFileConstants.APP_COLLATION_DIR;
        String bookId = bookInfo.id;
        this.lessonId = lessonId;
        this.autoPlay = autoPlay;


        this.pageIds = pageIds;
        this.pageIdList = pageIdList;
        for (String pageId : pageIds) {
            FZLogger.debug(TAG, "包含pageid == " + pageId);
        }
    }

    /**
     * Same as the other constructor except that pageIdList is never set, so getPageIds returns
     * null for presenters built this way.
     */
    public ClickReadWorkPreviewPresenter(ClickReadWorkPreviewContract.View view,
                                         FZMaterialJsonData.BookBean book,
                                         FZClickReadBookInfo bookInfo,
                                         String lessonId,
                                         String[] pageIds,
                                         String taskId,
                                         String source,
                                         boolean autoPlay) {
        this.view = view;
        view.setPresenter(this);
        new ClassModel();

        this.taskId = taskId;
        this.source = source;
        this.book = book;

        this.bookInfo = bookInfo;
        String collationDir = IFileConstants.APP_COLLATION_DIR;
        String bookId = bookInfo.id;
        this.lessonId = lessonId;
        this.autoPlay = autoPlay;


        this.pageIds = pageIds;
        for (String pageId : pageIds) {
            FZLogger.debug(TAG, "包含pageid == " + pageId);
        }
    }


    @Override
    public void subscribe() {
        view.showLoading();

        Observable o = Observable.create(new ObservableOnSubscribe<FZMaterialJsonData.BookBean>() {
            @Override
            public void subscribe(ObservableEmitter<FZMaterialJsonData.BookBean> subscriber) throws Exception {
                // Unit id of the previous catalogue item, so that isShowUnit is true only on the
                // first item of each run of the same unit_id.
                String mLastUnitId = null;
                for (FZMaterialJsonData.BookBean.CatalogueBean catalogueBean : book.catalogue) {
                    book.catalogue.indexOf(catalogueBean);
                    FZMaterialUnitInfo unitInfo = new FZMaterialUnitInfo();
                    if (!catalogueBean.unit_id.equals(mLastUnitId)) {
                        mLastUnitId = catalogueBean.unit_id;
                        unitInfo.isShowUnit = true;
                    }
                    unitInfo.unit = catalogueBean.unit;
                    unitInfo.title = catalogueBean.title;
                    // A page value that is not an integer throws here, which ends the stream and
                    // reaches the error consumer, showing the error view.
                    unitInfo.page = Integer.parseInt(catalogueBean.page);
                    unitInfo.isFree = true;
                    unitInfo.isLock = false;
                    unitInfo.lesson_id = catalogueBean.catalogue_id;
                    try {
                        // page_id is a comma-separated list, for example "3,4" gives the ids "3"
                        // and "4"; a failure such as a null page_id is ignored and leaves the unit
                        // with no page ids.
                        unitInfo.pageIds.addAll(Arrays.asList(catalogueBean.page_id.split(",")));
                    } catch (Exception e) {

                    }
                    units.add(unitInfo);
                }

                for (FZMaterialJsonData.BookBean.PageBean pageBean : book.page) {
                    // The contains check keeps a URL that already holds the prefix from getting it
                    // twice if this runs again on the same book.
                    if (pageBean.page_name != null && pageBean.page_url != null
                            && !pageBean.page_url.contains(bookInfo.pic_prefix)) {
                        pageBean.page_url = bookInfo.pic_prefix + pageBean.page_url;
                    }

                    for (final FZMaterialJsonData.BookBean.PageBean.TrackBean track : pageBean.track) {
                        if (!track.mp3url.contains(bookInfo.mp3_prefix)) {
                            track.mp3url = bookInfo.mp3_prefix + track.mp3url;
                        }
                        // A local path that is already set is kept; only missing ones are derived
                        // from the book id and the full mp3 URL.
                        if (track.mp3LocalUrl == null)
                            track.mp3LocalUrl = ClickBookUtils2.getInstance()
                                    .getMp3LocalPath(book.book_id, track.mp3url);
                    }


                    // The first unit whose page ids include this page supplies its catalogue_id;
                    // pages that no unit lists keep their current value.
                    for (FZMaterialUnitInfo unitInfo : units) {
                        if (unitInfo.containsPage(pageBean.page_id)) {
                            pageBean.catalogue_id = unitInfo.lesson_id;
                            break;
                        }
                    }
                }
                subscriber.onNext(book);
                subscriber.onComplete();
            }
        });

        mSubscriptions.add(FZNetBaseSubscription.subscribeWithErrorHandler(o, new Consumer<FZMaterialJsonData.BookBean>() {
            @Override
            public void accept(FZMaterialJsonData.BookBean bookBean) throws Exception {
                // Called before hideLoading so that the pages field is filled by the time the view
                // shows the preview, since selectPreviewPage reads it directly.
                getPreviewPages();
                view.hideLoading();
                view.showPreviewProgress();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                FZLogger.error(FZCollationHomePresenter.class.getSimpleName(), "error: " + throwable.getMessage());
                view.showError();
            }
        }));
    }

    public String lessonId;

    public boolean autoPlay;

    @Override
    public FZMaterialJsonData.BookBean getPreviewBook() {
        return book;
    }


    @Override
    public String getPreviewTitle() {
        return lessonId;
    }

    @Override
    public boolean isPreviewFinished() {
        return autoPlay;
    }

    @Override
    public void setPreviewTrack(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean) {
        FZCollationIJKPlayer.getInstance().playTrack(trackBean);
    }

    @Override
    public int getPageIndex(String pageId) {
        // Counts pages until a page_id match. If nothing matches, the result equals the number of
        // selected pages, and an exception stops the count where it got to.
        int index = 0;
        try {
            for (FZMaterialJsonData.BookBean.PageBean page : getPreviewPages()) {
                if (page.page_id.equals(pageId)) {
                    break;
                }
                index++;
            }
        } catch (Exception e) {
        }
        return index;
    }

    @Override
    public void markTrack(FZMaterialJsonData.BookBean.PageBean.TrackBean track) {
        resumeTrack = track;
    }

    @Override
    public List<FZMaterialJsonData.BookBean.PageBean> getPreviewPages() {
        // Built once and cached. Later changes to pageIds or book.page do not show until the field
        // is reset.
        if (pages == null) {
            pages = new ArrayList<>();
            // The result follows book.page order, not pageIds order. A page is added once for each
            // equal id in pageIds, and empty pageIds give an empty list.
            for (int i = 0; i < book.page.size(); i++) {
                FZMaterialJsonData.BookBean.PageBean pageBean = book.page.get(i);
                for (String pageId : pageIds) {
                    if (pageBean.page_id.equals(pageId)) {
                        String s = "成功检索到 pageId == ";
                        FZLogger.debug(TAG, s + pageBean.page_id);
                        pages.add(pageBean);
                    }
                }
            }
        }
        return pages;
    }

    @Override
    public void playNextPreview() {
        resumeTrack = null;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public void selectPreviewPage(int pageIndex) {
        // Requires pages to be filled already (see getPreviewPages), since it is read here without
        // a null check.
        playing = true;
        FZLogger.debug(TAG, "autoPlay, pageIndex == " + pageIndex);
        int count = 0;
        // The combined track list is rebuilt on each call, so count always follows pageIndex.
        tracks = new ArrayList<>();
        for (int i = 0; i < pages.size(); i++) {
            if (pageIndex == i) {
                if (resumeTrack != null) {
                    int j = 0;
                    // Walks only the chosen page. For example, with pages of 3 and 4 tracks,
                    // pageIndex 1 and the resume track second on that page, count is 3 + 1 = 4. If
                    // no track id matches, count stays 0.
                    for (FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean : pages.get(i).track) {
                        // Local paths are recomputed for the tracks before the match; tracks after
                        // the match and on other pages keep the paths set in subscribe.
                        trackBean.mp3LocalUrl = ClickBookUtils2.getInstance()
                                .getMp3LocalPath(book.book_id, trackBean.mp3url);
                        if (trackBean.track_id.equals(resumeTrack.track_id)) {
                            FZLogger.debug(TAG, "count == " + j);
                            count = tracks.size() + j;
                            break;
                        }
                        j++;
                    }
                } else {
                    FZLogger.debug(TAG, "mResumeTrackBean == null");
                    // With no resume track, playback starts at the chosen page's first track,
                    // whose position equals the number of tracks already collected from earlier
                    // pages.
                    count = tracks.size();
                }
            }
            tracks.addAll(pages.get(i).track);
        }
        FZCollationIJKPlayer.getInstance().playRepeatList(tracks, count);

    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public FZMaterialUnitInfo getPreviewUnitInfo() {
        // Returns the first unit whose lesson_id equals lessonId and otherwise falls back to the
        // first unit, which throws if subscribe has not added any units.
        for (FZMaterialUnitInfo unit : units) {
            if (unit.lesson_id.equals(lessonId)) {
                return unit;
            }
        }
        return units.get(0);
    }

    @Override
    public void playPreviewCurrent() {
        playing = false;
        FZCollationIJKPlayer.getInstance().pause();
    }

    @Override
    public ArrayList<FZStudentTaskDetail.PageId> getPageIds() {
        return pageIdList;
    }

    @Override
    public boolean isTrackPassed(FZMaterialJsonData.BookBean.PageBean.TrackBean track) {
        // True only when the track is the last one in the combined list (indexOf uses equals); for
        // 7 tracks only the one at index 6 passes, and a track not in the list gives -1 and false.
        if (!Utils.isListEmpty(tracks)) {
            int indexOfTrack = tracks.indexOf(track);
            return indexOfTrack == tracks.size() - 1;
        }
        return false;
    }

    @Override
    public String getUnitId() {
        return source;
    }
}
