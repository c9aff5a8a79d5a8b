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

    void openPicBookTheme(final Context context, final String themeId, String themeName);
    void openPicBookSearch(final Context context, final String searchWord, String from, String enterId);
    void openPicBookRank(final Context context,final String rankId,String rankName);
    void openPicBookCollection(final Context context, final String favoriteId);
    void openPicBookTask(final Context context, final String picbookId,String from);
    void openPicBookComment(final Context context, final String picBookId,String picBookName);
    void openPicBookDownload(final Context context, final String type,String enterId);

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

    /** The picture book's detail page, opened from the page named from. */
    default void startPicBookDetail(Context context, String picBookId, String from) {
        startPicBookDetail(context, picBookId, false, from, null, null);
    }

    /** Reads the picture book from its start, opened from the page named from. */
    default void startPicBookRead(Context context, String picBookId, String from) {
        openPicBookReader(context, picBookId, null, null, from);
    }

    /** Plays the picture book to listen to, without scoring, opened from the page named from. */
    default void startPicBookListen(Context context, String picBookId, String from) {
        openPicBookPlayer(context, picBookId, false, null, null, from);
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

    /** Dubs the picture book picBookId of the task (sourceTag, bookCode), opened from the page named from. */
    void startDub(Context context, String picBookId, String sourceTag, String bookCode, String from);
}
