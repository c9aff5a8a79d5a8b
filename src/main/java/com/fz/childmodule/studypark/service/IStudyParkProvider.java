package com.fz.childmodule.studypark.service;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider through which other modules open study park screens and fragments without
 * depending on their classes directly.
 */
public interface IStudyParkProvider extends IProvider {

    Intent getStudyIntent(Context context);

    Intent getCartoonIntent(Context context, Cartoon cartoon);

    Intent getCartoonDetailIntent(Context context, Cartoon cartoon);

    /**
     * fromCombinedActivity lets the caller mark that the home screen is opened from a combined
     * host.
     */
    Intent getHomeIntent(Context context, boolean fromCombinedActivity);

    Intent getLearningIntent(Context context);

    Intent getCartoonLearnIntent(Context context, Cartoon cartoon);

    Intent getInstituteIntent(Context context, String id);

    Intent getAlbumIntent(Context context, String mAlbumId, String key_title);

    /**
     * Same as getAlbumIntent with an extra source tag for the opened page.
     */
    Intent getAlbumIntentWithFrom(Context context, String mAlbumId, String key_title, String kFrom);

    Intent getBookIntent(Context context, String id);

    Intent getAppendAlbumIntent(Context context);

    Intent getSelectedIntent(Context context, String studyInstituteId);

    Intent getTextbookIntent(Context context, String volume,String grade, String publishName);

    Fragment getHomeFragment ();

    Fragment getLearningFragment();

    Fragment getMainFragment();

    void jumpToPage(Context context, String tabIdNew, String change, String kFrom, String s);

    /** Opens the album center. */
    Intent openAlbumCenter(Context context);

    /** Opens the album center on one publisher's albums: publishId, the title shown, and the volume. */
    Intent openAlbumCenter(Context context, String publishId, String title, String volume);

    /** Opens the list of all albums of the album center. */
    Intent openAlbumCenterList(Context context);

    /** The textbook albums (same as openAlbumCenterList); the caller adds the entry extras. */
    default Intent getAlbumIntent(Context context) {
        return openAlbumCenterList(context);
    }

}
