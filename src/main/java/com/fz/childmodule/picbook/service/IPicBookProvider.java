package com.fz.childmodule.picbook.service;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.ArrayList;

/**
 * Service contract for opening picture-book screens and obtaining picture-book fragments; it
 * extends the ARouter IProvider, so callers obtain an implementation through ARouter rather than
 * constructing it.
 */
public interface IPicBookProvider extends IProvider {
    String getPicBookPath(Context context, int pageType);

    /**
     * fromType may be null; the other string arguments carry no nullability annotation.
     */
    void openPicBookDetail(final Context context, final String picBookId, @Nullable String fromType, final String enterId);

    /**
     * packetId and locate may be null, so implementations must handle their absence.
     */
    void openPicBookReader(final Context context, final String picBookId, @Nullable String packetId, @Nullable String locate, String enterId);

    void openPicBookDubbing(final Context context, final String picBookId, ArrayList<PicBookDubItem> dubItems, String picBookName,
                            boolean bIsDoPicBook, String from, String enterId);



    void openPicBookPlayer(final Context context, final String picId, boolean needScore, String enterId, String pageId, String fromType);

    void openPicBookList(final Context context, final String categoryId);
    void openPicBookCategory(final Context context, final String categoryId, String categoryName);

    /**
     * getPicBookHomeFragment below is a separate method returning a fragment.
     */
    default Fragment getPicBookFragment() {
        return createPicBookHomeFragment();
    }
    void openPicBookTheme(final Context context, final String themeId, String themeName);
    void openPicBookSearch(final Context context, final String searchWord, String from, String enterId);
    void openPicBookRank(final Context context,final String rankId,String rankName);
    void openPicBookCollection(final Context context, final String favoriteId);
    void openPicBookTask(final Context context, final String picbookId,String from);
    void openPicBookComment(final Context context, final String picBookId,String picBookName);
    void openPicBookDownload(final Context context, final String type,String enterId);
    default Fragment getPicBookHomeFragment() {
        return createPicBookHomeFragment();
    }

    /** Number of picture books the user uid has read, as text (callers parse it as an int). */
    String getPicBookCount(Context context, int uid);

    /** The grade kept for the user uid's picture books, as text (callers parse it as an int). */
    String getGrade(Context context, int uid);

    /**
     * The picture book's detail page; needDub opens it ready to dub. from, tabFrom and moduleFrom name the page,
     * tab and module it was opened from.
     */
    void startPicBookDetail(Context context, String picBookId, boolean needDub, String from, String tabFrom, String moduleFrom);

    /** The page of a published picture book work (show), opened from the page named from. */
    void startWeexEntry(Context context, String showId, String from);

    /** Same as startPicBookDetail with all its arguments. */
    default void openPicBookDetail(Context context, String picBookId, boolean needDub, String from, String tabFrom, String moduleFrom) {
        startPicBookDetail(context, picBookId, needDub, from, tabFrom, moduleFrom);
    }

    /** Same as startPicBookDetail with all its arguments. */
    default void openPicBook(Context context, String picBookId, boolean needDub, String from, String tabFrom, String moduleFrom) {
        startPicBookDetail(context, picBookId, needDub, from, tabFrom, moduleFrom);
    }

    /** Same as startPicBookDetail with all its arguments. */
    default void startPictureBookDetail(Context context, String picBookId, boolean needDub, String from, String tabFrom, String moduleFrom) {
        startPicBookDetail(context, picBookId, needDub, from, tabFrom, moduleFrom);
    }

    /** The picture book's detail page, opened from the page named from. */
    default void startPicBookDetail(Context context, String picBookId, String from) {
        startPicBookDetail(context, picBookId, false, from, null, null);
    }

    /** Same as startPicBookDetail(context, picBookId, from). */
    default void openPicBookDetail(Context context, String picBookId, String from) {
        startPicBookDetail(context, picBookId, from);
    }

    /** Same as startPicBookDetail(context, picBookId, from). */
    default void openPicBook(Context context, String picBookId, String from) {
        startPicBookDetail(context, picBookId, from);
    }

    /** Same as startPicBookDetail(context, picBookId, from). */
    default void openPictureBook(Context context, String picBookId, String from) {
        startPicBookDetail(context, picBookId, from);
    }

    /** Same as startPicBookDetail(context, picBookId, from). */
    default void startPictureBookDetail(Context context, String picBookId, String from) {
        startPicBookDetail(context, picBookId, from);
    }

    /** Reads the picture book from its start, opened from the page named from. */
    default void startPicBookRead(Context context, String picBookId, String from) {
        openPicBookReader(context, picBookId, null, null, from);
    }

    /** Plays the picture book to listen to, without scoring, opened from the page named from. */
    default void startPicBookListen(Context context, String picBookId, String from) {
        openPicBookPlayer(context, picBookId, false, null, null, from);
    }

    /** Same as startWeexEntry: the page of the picture book work showId. */
    default void startPicBookShow(Context context, String showId, String from) {
        startWeexEntry(context, showId, from);
    }

    /** Same as startWeexEntry. */
    default void openPicBookShow(Context context, String showId, String from) {
        startWeexEntry(context, showId, from);
    }

    /** Same as startWeexEntry. */
    default void startShow(Context context, String showId, String from) {
        startWeexEntry(context, showId, from);
    }

    /** Same as startWeexEntry. */
    default void startShowDetail(Context context, String showId, String from) {
        startWeexEntry(context, showId, from);
    }

    /*
     * The module's own entries (ModulePicBookProviderImpl implements these).
     */

    /** The picture book home; tab names the page it was opened from. */
    void startPicBookHome(Context context, String tab);

    /** The picture book home of the institute draftId; tab names the page it was opened from. */
    void startPicBookHomeWithDraft(Context context, String draftId, String tab);

    /** The landscape picture book home; tab names the page it was opened from. */
    void startLandPicBookHome(Context context, String tab);

    Fragment createPicBookHomeFragment();

    Fragment createLandPicBookHomeFragment();

    /** A picture book set (series) beanId named beanName, opened from the page named from. */
    void startPicBookSetDetail(Context context, String beanId, String beanName, String from);

    /** Dubs the picture book bid with the given dub items. */
    void startWeexEntryWithDubItems(Context context, String bid, ArrayList<PicBookDubItem> items, String showTag,
                                    boolean showAD, String tabFrom, String moduleFrom);

    /** The picture book work showId as a task of the institute instituteId. */
    void startWeexEntryWithInstitute(Context context, String showId, @Nullable String from, @Nullable String instituteId, String tab);

    void startWeexEntryTypeOne(Context context, String showId, String bid);

    void startWeexEntryTypeTwo(Context context, String showId, String bid);

    void startWeexEntryWithTab(Context context, String showId, String tab);

    void startWeexEntryTypeSix(Context context, String showId, String bid);

    /** The picture book work showId, marked with typeTag, opened from tab. */
    void startWeexEntryByShowId(Context context, String showId, @Nullable String typeTag, String tab);

    /** The difficulty the user last chose in the picture books, as text. */
    String getLastDifficulty(Context context, int grade);

    /*
     * Under the names other modules call.
     */

    /** The landscape picture book home, opened from the page named from. */
    default void openPicBook(Context context, String from) {
        startLandPicBookHome(context, from);
    }

    /** The picture book home, opened from the page named from. */
    default void startPictureBookList(Context context, String from) {
        startPicBookHome(context, from);
    }

    /** Same as startWeexEntryByShowId: the work showId marked with sourceTag, opened from the page named from. */
    default void startShowDetail(Context context, String showId, String sourceTag, String from) {
        startWeexEntryByShowId(context, showId, sourceTag, from);
    }

    /** Same as openPicBookDubbing: dubs (or goes on dubbing) the picture book with its dub items. */
    default void openPicBookDub(Context context, String picBookId, ArrayList<PicBookDubItem> dubItems, String picBookName,
                                boolean bIsDoPicBook, String from, String enterId) {
        openPicBookDubbing(context, picBookId, dubItems, picBookName, bIsDoPicBook, from, enterId);
    }

    /** Same as openPicBookDubbing, for a picture book draft. */
    default void openDraftPicBook(Context context, String picBookId, ArrayList<PicBookDubItem> dubItems, String picBookName,
                                  boolean bIsDoPicBook, String from, String enterId) {
        openPicBookDubbing(context, picBookId, dubItems, picBookName, bIsDoPicBook, from, enterId);
    }

    /** Dubs the picture book picBookId of the task (sourceTag, bookCode), opened from the page named from. */
    void startDub(Context context, String picBookId, String sourceTag, String bookCode, String from);
}
