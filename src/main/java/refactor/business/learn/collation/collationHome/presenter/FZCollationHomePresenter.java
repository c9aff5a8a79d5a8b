/*
 * Prepares and drives the state of the collation home screen. The constructor registers with the
 * view and derives a local root directory from the detail id. subscribe then runs an Observable
 * through RequestHelper that turns the catalogue into lessons, rewrites page and track names into
 * local paths and URLs into prefixed remote URLs, and tags each page with its lesson, before the
 * view shows the book. Page, lesson and playback queries read the lessons and paths subscribe
 * fills in; playback goes to the CollationHomeModel singleton.
 */
package refactor.business.learn.collation.collationHome.presenter;

import java.util.ArrayList;
import java.util.Arrays;

import com.prilavex.child.peiyin.config.AppPaths;
import refactor.business.learn.collation.collationDetail.FZCollationData;
import refactor.business.learn.collation.collationDetail.FZCollationDetail;
import refactor.business.learn.collation.collationDetail.FZCollationLesson;
import refactor.business.learn.collation.collationHome.contract.FZCollationHomeContract;
import refactor.business.learn.collation.collationHome.model.CollationHomeModel;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.RequestHelper;
import refactor.thirdParty.ThirdPartyLogger;

import rx.Observable;
import rx.Subscriber;

public class FZCollationHomePresenter extends FZBasePresenter implements FZCollationHomeContract.IPresenter{
    FZCollationHomeContract.HomeView mView;
    ArrayList<FZCollationLesson> mLessons = new ArrayList<>();
    FZCollationData.BookBean.PageBean.TrackBean repeatsStartTract;
    String mLessionId;
    String mLocalRootDirPath;
    FZCollationData.BookBean mBook;
    FZCollationDetail mDetail;
    /**
     * Set true by startRepeats and false by stopRepeats; pause and continue leave it unchanged.
     */
    boolean mIsRepeats = false;

    public FZCollationHomePresenter(FZCollationHomeContract.HomeView view
            , FZCollationData.BookBean _book
            , FZCollationDetail detail
            ,String lessionId) {
        mBook = _book;
        mView = view;
        mView.setPresenter(this);
        mDetail = detail;
        // For example, a detail id of 42 gives COLLATION_DIR + "42/", under which subscribe places
        // data/bookpage/ and data/mp3/.
        mLocalRootDirPath = AppPaths.COLLATION_DIR +detail.id+"/";
        mLessionId = lessionId;
    }


    @Override
    public void subscribe() {
        mView.showLoading();
        Observable<FZCollationData.BookBean> observable = Observable.create(new Observable.OnSubscribe<FZCollationData.BookBean>() {
            @Override
            public void call(Subscriber<? super FZCollationData.BookBean> subscriber) {
                // currentId starts null, so the first entry shows a unit header, and a new header
                // appears whenever unit_id differs from the previous entry's.
                String currentId = null;
                for(FZCollationData.BookBean.CatalogueBean catalogue:mBook.catalogue){
                    int position = mBook.catalogue.indexOf(catalogue);
                    FZCollationLesson lesson = new FZCollationLesson();
                    if(!catalogue.unit_id.equals(currentId)) {
                        currentId = catalogue.unit_id;
                        lesson.isShowUnit = true;
                    }
                    lesson.unit = catalogue.unit;
                    lesson.title = catalogue.title;
                    lesson.page = Integer.parseInt(catalogue.page);
                    // A free or bought detail unlocks every lesson; otherwise positions 0 and 1
                    // stay open and position 2 locks because 2+1 > 2.
                    lesson.isFree = mDetail.isFree()||mDetail.isBuy();
                    if(lesson.isFree){
                        lesson.isLock = false;
                    }else{
                        lesson.isLock = position+1 > 2;
                    }
                    lesson.lesson_id = catalogue.catalogue_id;
                    // page_id holds comma-separated ids, so "p1,p2" gives two ids; any failure
                    // here, such as a null page_id, is swallowed and leaves the lesson without
                    // pages.
                    try {
                        lesson.pageIds.addAll(Arrays.asList(catalogue.page_id.split(",")));
                    } catch (Exception e) {
                    }
                    mLessons.add(lesson);
                }

                for(FZCollationData.BookBean.PageBean pageBean:mBook.page){
                    // Names and URLs are rewritten in place on mBook, so each further subscribe
                    // call would prefix them again.
                    pageBean.page_name = mLocalRootDirPath+"data/bookpage/"+pageBean.page_name;
                    pageBean.page_url = mDetail.pic_prefix+pageBean.page_url;
                    for(FZCollationData.BookBean.PageBean.TrackBean trackBean:pageBean.track){
                        trackBean.mp3name = mLocalRootDirPath+"data/mp3/"+trackBean.mp3name;
                        trackBean.mp3url = mDetail.mp3_prefix+trackBean.mp3url;
                    }
                    // The first lesson that lists the page claims it; a page no lesson lists keeps
                    // its existing catalogue_id.
                    for(FZCollationLesson lesson:mLessons){
                        if(lesson.containsPage(pageBean.page_id)){
                            pageBean.catalogue_id = lesson.lesson_id;
                            break;
                        }
                    }
                }
                // Emits the same mBook instance the loops above changed.
                subscriber.onNext(mBook);
                subscriber.onCompleted();
            }
        });
        mSubscriptions.add( RequestHelper.subscribe(observable, new Subscriber<FZCollationData.BookBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ThirdPartyLogger.log(FZCollationHomePresenter.class.getSimpleName(),"error: "+e.getMessage());
                // Only the error view is shown here; hideLoading runs only in onNext.
                mView.showLoadError();
            }

            @Override
            public void onNext(FZCollationData.BookBean _book) {
                mView.hideLoading();
                mView.showBook();
            }
        }));
    }

    @Override
    public int lessonFristPagePosition() {
        // If the lesson's first page id matches the third page, this returns 2; no match falls
        // through to 0.
        FZCollationLesson lesson = getCurLession();
        if(lesson != null){
            String pageId = lesson.getFristPageId();
            int position = 0;
            for(FZCollationData.BookBean.PageBean pageBean:mBook.page){
                if(pageId.equals(pageBean.page_id)) return position;
                else position++;
            }
        }
        return  0;
    }

    @Override
    public int pagePosition(String id) {
        // With pages a, b and c, id "b" gives 1 and "z" gives 3, one past the last; an exception
        // such as a null page_id ends the scan and returns the count reached so far.
        int position = 0;
        try {
            for(FZCollationData.BookBean.PageBean pageBean:mBook.page){
                if(pageBean.page_id.equals(id))return position;
                position++;
            }
        } catch (Exception e) {
        }
        return position;
    }

    @Override
    public void onSelecteTrack(FZCollationData.BookBean.PageBean.TrackBean track) {
        // Plays one track and does not touch mIsRepeats.
        CollationHomeModel.getInstance().playTrack(track);
    }

    @Override
    public void startRepeats(int position) {
        //开始连读
        mIsRepeats = true;
        FZCollationLesson lesson = getCurLession();
        if(lesson != null){
            // Collects the current lesson's tracks in book order; targetPos is where the target
            // page's tracks begin. With lesson pages A (3 tracks) and B (2 tracks), targeting B
            // gives 3. If the target page is not in the lesson, targetPos stays 0.
            ArrayList<FZCollationData.BookBean.PageBean.TrackBean> tracks = new ArrayList<>();
            FZCollationData.BookBean.PageBean target = mBook.page.get(position);
            int targetPos = 0;
            int pageCount = 0;
            for(FZCollationData.BookBean.PageBean pageBean:mBook.page){
                if(lesson.containsPage(pageBean.page_id)){
                    pageCount++;
                    if(pageBean.page_id.equals(target.page_id)) targetPos = tracks.size();
                    tracks.addAll(pageBean.track);

                }
                // Stops scanning once as many matching pages were seen as the lesson lists ids.
                if(pageCount>=lesson.pageIds.size())break;
            }
            CollationHomeModel.getInstance().playTracks(tracks, targetPos);
        }
    }

    @Override
    public FZCollationLesson getCurLession() {
        // Falls back to the first lesson when no lesson_id matches; this needs at least one
        // lesson, or get(0) throws IndexOutOfBoundsException.
        FZCollationLesson lesson = mLessons.get(0);
        for(FZCollationLesson _lesson:mLessons) {
            if(_lesson.lesson_id.equals(mLessionId)) {
                lesson = _lesson;
                break;
            }
        }
        return lesson;
    }

    @Override
    public boolean isRepeats() {
        return mIsRepeats;
    }

    @Override
    public void stopRepeats() {
        // Clears the flag and the start track before stopping the model, so isRepeats reads false
        // at once.
        mIsRepeats = false;
        repeatsStartTract = null;
        CollationHomeModel.getInstance().stop();
    }

    @Override
    public void puaseRepeats() {
        // mIsRepeats stays true while paused, so isRepeats still reports playback.
        CollationHomeModel.getInstance().pause();
    }

    @Override
    public void continueRepeats() {
        CollationHomeModel.getInstance().resume();
    }

    @Override
    public FZCollationData.BookBean getBook() {
        return mBook;
    }

    @Override
    public ArrayList<FZCollationLesson> getLessons() {
        // Returns the live list, so callers see and can change the presenter's lessons.
        return mLessons;
    }

    @Override
    public String getLessionId() {
        return mLessionId;
    }

    @Override
    public FZCollationDetail getDetail() {
        return mDetail;
    }

    @Override
    public void setLessionId(String _id) {
        // Only changes which lesson getCurLession and lessonFristPagePosition pick; nothing is
        // reloaded.
        mLessionId = _id;
    }


}
