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
}
