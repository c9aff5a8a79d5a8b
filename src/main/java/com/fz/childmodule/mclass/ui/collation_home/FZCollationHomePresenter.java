/*
 * Loads a book's units for the collation screen and drives audio playback for its pages. subscribe
 * must run first. It rebuilds unitInfos from the book, the detail's free-or-bought state and
 * unitIndex, then hands the book to fillBookData with the detail's picture and mp3 prefixes. After
 * that it tells the view to show content and lay out pages. From then on, getCurrentUnit picks the
 * unit matching lessonId, and the page and play methods map page ids to positions in book.page and
 * pass tracks to the shared FZCollationIJKPlayer singleton. The playing flag records only the
 * play, pause, resume and stop requests made through this presenter.
 */
package com.fz.childmodule.mclass.ui.collation_home;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.FZMaterialDetail;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZMaterialUnitInfo;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationIJKPlayer;
import com.fz.childmodule.mclass.util.ClickBookUtils2;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;

public class FZCollationHomePresenter extends FZBasePresenter implements FZCollationHomeContract.IPresenter {
    /**
     * Static hot-patch redirect; while null, every PatchProxy check in this class reports
     * unsupported and the plain code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZMaterialJsonData.BookBean book;
    public FZMaterialDetail detail;
    public String lessonId;
    /**
     * Set true by playPage and resumePlayer and false by pausePlayer and stopPlayer; it is never
     * read back from the player itself.
     */
    public boolean playing;
    public FZCollationHomeContract.IView view;
    /**
     * Empty until subscribe's source fills it; each load clears it first, so repeated loads do not
     * add units twice.
     */
    public ArrayList<FZMaterialUnitInfo> unitInfos = new ArrayList<>();
    public int unitIndex;

    /**
     * view.setPresenter runs before detail, lessonId and unitIndex are assigned, so during that
     * callback those fields still hold their defaults; a null detail throws when detail.id is
     * read.
     */
    public FZCollationHomePresenter(FZCollationHomeContract.IView view, FZMaterialJsonData.BookBean bookBean, FZMaterialDetail detail, String lessonId, int unitIndex) {
        this.playing = false;
        this.book = bookBean;
        this.view = view;
        view.setPresenter(this);
        this.detail = detail;
        String collationDir = IFileConstants.APP_COLLATION_DIR;
        String detailId = detail.id;
        this.lessonId = lessonId;
        this.unitIndex = unitIndex;
    }

    @Override // com.fz.childmodule.mclass.ui.collation_home.FZCollationHomeContract.IPresenter
    public int getFirstPageIndex() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10736, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Returns 0 both when the unit's first page is at index 0 and when it is not in book.page
        // at all, so callers cannot tell those cases apart.
        FZMaterialUnitInfo currentUnit = getCurrentUnit();
        if (currentUnit != null) {
            String fristPageId = currentUnit.getFristPageId();
            Iterator<FZMaterialJsonData.BookBean.PageBean> it = this.book.page.iterator();
            int i = 0;
            while (it.hasNext()) {
                // fristPageId is the receiver, so a null first-page id throws a
                // NullPointerException here rather than returning 0.
                if (fristPageId.equals(it.next().page_id)) {
                    return i;
                }
                i++;
            }
            return 0;
        }
        return 0;
    }

    @Override // com.fz.childmodule.mclass.ui.collation_home.FZCollationHomeContract.IPresenter
    public FZMaterialJsonData.BookBean getBook() {
        return this.book;
    }

    @Override // com.fz.childmodule.mclass.ui.collation_home.FZCollationHomeContract.IPresenter
    public ArrayList<FZMaterialUnitInfo> getUnitInfos() {
        return this.unitInfos;
    }

    @Override // com.fz.childmodule.mclass.ui.collation_home.FZCollationHomeContract.IPresenter
    public void playPage(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 10739, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is set before the unit lookup, so it becomes true even when no tracks end up
        // played.
        this.playing = true;
        FZMaterialUnitInfo currentUnit = getCurrentUnit();
        if (currentUnit != null) {
            int startIndex = 0;
            int matchedPages = 0;
            ArrayList<FZMaterialJsonData.BookBean.PageBean.TrackBean> tracks = new ArrayList<>();
            // get(i) throws for an index outside the book; if page i is not in the current unit,
            // startIndex stays 0 and playback starts at the unit's first track.
            FZMaterialJsonData.BookBean.PageBean pageBean = this.book.page.get(i);
            // Concatenates the tracks of the unit's pages in book order and records where page i's
            // tracks begin. Example: book pages P1 (2 tracks), P2 (3) and P3 (4), unit pages P2
            // and P3, and i pointing at P3. P1 is skipped and P2 adds 3 tracks. P3 sets startIndex
            // to 3 and brings the list to 7, then matchedPages reaches 2 and the loop stops. The
            // player gets 7 tracks starting at index 3.
            for (FZMaterialJsonData.BookBean.PageBean page : this.book.page) {
                if (currentUnit.containsPage(page.page_id)) {
                    matchedPages++;
                    if (page.page_id.equals(pageBean.page_id)) {
                        startIndex = tracks.size();
                    }
                    tracks.addAll(page.track);
                }
                // Stops scanning once as many pages have matched as the unit lists, so pages after
                // the unit's last page are never visited.
                if (matchedPages >= currentUnit.pageIds.size()) {
                    break;
                }
            }
            FZCollationIJKPlayer.getInstance().playRepeatList(tracks, startIndex);
        }
    }

    @Override // com.fz.childmodule.mclass.ui.collation_home.FZCollationHomeContract.IPresenter
    public void pausePlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10741, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.playing = false;
        FZCollationIJKPlayer.getInstance().pause();
    }

    @Override // com.fz.childmodule.mclass.ui.collation_home.FZCollationHomeContract.IPresenter
    public void playTrack(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean) {
        if (PatchProxy.proxy(new Object[]{trackBean}, this, changeQuickRedirect, false, 10738, new Class[]{FZMaterialJsonData.BookBean.PageBean.TrackBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike playPage, this leaves the playing flag unchanged.
        FZCollationIJKPlayer.getInstance().playTrack(trackBean);
    }

    @Override // com.fz.childmodule.mclass.ui.collation_home.FZCollationHomeContract.IPresenter
    public boolean isPlaying() {
        return this.playing;
    }

    @Override // com.fz.childmodule.mclass.ui.collation_home.FZCollationHomeContract.IPresenter
    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    @Override // com.fz.childmodule.mclass.ui.collation_home.FZCollationHomeContract.IPresenter
    public FZMaterialUnitInfo getCurrentUnit() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10740, new Class[0], FZMaterialUnitInfo.class);
        if (proxy.isSupported) {
            return (FZMaterialUnitInfo) proxy.result;
        }
        Iterator<FZMaterialUnitInfo> it = this.unitInfos.iterator();
        while (it.hasNext()) {
            FZMaterialUnitInfo next = it.next();
            // lesson_id is the receiver, so a unit with a null lesson_id throws here, while a null
            // lessonId simply never matches.
            if (next.lesson_id.equals(this.lessonId)) {
                return next;
            }
        }
        // With no match the first unit is the fallback; before subscribe has filled unitInfos the
        // list is empty and this throws IndexOutOfBoundsException.
        return this.unitInfos.get(0);
    }

    @Override // com.fz.childmodule.mclass.ui.collation_home.FZCollationHomeContract.IPresenter
    public String getLessonId() {
        return this.lessonId;
    }

    @Override // com.fz.childmodule.mclass.ui.collation_home.FZCollationHomeContract.IPresenter
    public void resumePlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10742, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.playing = true;
        // Unlike playPage, no track list is built here.
        FZCollationIJKPlayer.getInstance().playRepeatAudios();
    }

    @Override // com.fz.childmodule.mclass.ui.collation_home.FZCollationHomeContract.IPresenter
    public void stopPlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10743, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.playing = false;
        FZCollationIJKPlayer player = FZCollationIJKPlayer.getInstance();
        // The player's own patch proxy is checked here before reset is called directly, so a
        // patched player method bypasses this call.
        if (!PatchProxy.proxy(new Object[0], player, FZCollationIJKPlayer.changeQuickRedirect, false, 10756, new Class[0], Void.TYPE).isSupported) {
            player.reset();
        }
    }

    @Override // com.fz.childmodule.mclass.ui.collation_home.FZCollationHomeContract.IPresenter
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10735, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The loading state stays until one of the two consumers below replaces it with content or
        // an error.
        this.view.showLoading();
        // The resulting subscription is added to the base presenter's mSubscriptions; the wrapper
        // receives the source plus separate success and failure consumers.
        this.mSubscriptions.add(FZNetBaseSubscription.subscribeWithErrorHandler(Observable.create(new ObservableOnSubscribe<FZMaterialJsonData.BookBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // io.reactivex.ObservableOnSubscribe
            public void subscribe(ObservableEmitter<FZMaterialJsonData.BookBean> emitter) throws Exception {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 10744, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Clearing first makes a repeat subscribe replace the units rather than append to
                // them.
                FZCollationHomePresenter.this.unitInfos.clear();
                // The second argument is true when the material is free or bought, and
                // getUnitInfos receives it along with the book and unitIndex.
                FZCollationHomePresenter.this.unitInfos.addAll(ClickBookUtils2.getInstance().getUnitInfos(FZCollationHomePresenter.this.book, FZCollationHomePresenter.this.detail.isFree() || FZCollationHomePresenter.this.detail.isBuy(), FZCollationHomePresenter.this.unitIndex));
                ClickBookUtils2.getInstance().fillBookData(FZCollationHomePresenter.this.book, FZCollationHomePresenter.this.unitInfos, FZCollationHomePresenter.this.detail.pic_prefix, FZCollationHomePresenter.this.detail.mp3_prefix);
                // The emitted value is the same book object the presenter already holds, emitted
                // after fillBookData has been given it.
                emitter.onNext(FZCollationHomePresenter.this.book);
                emitter.onComplete();
            }
        }), new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // io.reactivex.functions.Consumer
            public void accept(Object obj) throws Exception {
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 10746, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                accept((FZMaterialJsonData.BookBean) obj);
            }

            public void accept(FZMaterialJsonData.BookBean bookBean) throws Exception {
                if (PatchProxy.proxy(new Object[]{bookBean}, this, changeQuickRedirect, false, 10745, new Class[]{FZMaterialJsonData.BookBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The content shows before the pages are built, so the pages are laid out with the
                // unit list already in place.
                FZCollationHomePresenter.this.view.showContent();
                FZCollationHomePresenter.this.view.setupPages();
            }
        }, new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // io.reactivex.functions.Consumer
            public void accept(Object obj) throws Exception {
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 10748, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                accept((Throwable) obj);
            }

            public void accept(Throwable th) throws Exception {
                if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 10747, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the throwable's message is logged, not its stack trace, and the view is
                // then switched to its error state.
                FZLogger.error(FZCollationHomePresenter.class.getSimpleName(), CommonHelper.newBuilderOf("error: ").append(th.getMessage()).toString());
                FZCollationHomePresenter.this.view.showError();
            }
        }));
    }

    @Override // com.fz.childmodule.mclass.ui.collation_home.FZCollationHomeContract.IPresenter
    public int getPageIndex(String pageId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pageId}, this, changeQuickRedirect, false, 10737, new Class[]{String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Counts the pages before the first one whose page_id equals pageId. With pages A, B and
        // C, "C" gives 2, while an unknown id gives 3, one past the last valid index. If book.page
        // is null or a page has a null page_id, the caught exception returns the count reached so
        // far, for example 0.
        int i = 0;
        try {
            for (FZMaterialJsonData.BookBean.PageBean pageBean : this.book.page) {
                if (pageBean.page_id.equals(pageId)) {
                    break;
                }
                i++;
            }
        } catch (Exception ignored) {
        }
        return i;
    }

    /**
     * The sentence the user last played on a page.
     */
    public FZMaterialJsonData.BookBean.PageBean.TrackBean currentTrack;

    @Override
    public void setCurrentTrack(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean) {
        this.currentTrack = trackBean;
    }
}
