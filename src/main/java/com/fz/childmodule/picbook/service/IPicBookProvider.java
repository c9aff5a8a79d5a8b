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
    Fragment getPicBookFragment();
    void openPicBookTheme(final Context context, final String themeId, String themeName);
    void openPicBookSearch(final Context context, final String searchWord, String from, String enterId);
    void openPicBookRank(final Context context,final String rankId,String rankName);
    void openPicBookCollection(final Context context, final String favoriteId);
    void openPicBookTask(final Context context, final String picbookId,String from);
    void openPicBookComment(final Context context, final String picBookId,String picBookName);
    void openPicBookDownload(final Context context, final String type,String enterId);
    Fragment getPicBookHomeFragment();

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
}
