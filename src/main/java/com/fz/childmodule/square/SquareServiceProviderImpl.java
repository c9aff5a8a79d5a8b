/*
 * Exposes the square module's screens to other modules through an ARouter service registered at
 * /square/router/ISquareServiceProvider. @Keep stops the shrinker from removing or renaming the
 * class that the router looks up. Every method with a body first asks Robust's PatchProxy whether
 * a redirect is active for it; if so, it hands over the arguments and skips its own code. Methods
 * named to… and openSquareHome only build and return an Intent for the caller to start, while
 * open…, start… and go… methods launch the screen at once. Most Land-prefixed methods mirror a
 * portrait one but target a Land activity.
 */
package com.fz.childmodule.square;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.childmodule.square.service.ISquareServiceProvider;
import com.fz.childmodule.square.ui.AlbumCategoryActivity;
import com.fz.childmodule.square.ui.LandAlbumCategoryActivity;
import com.fz.childmodule.square.ui.cartoonalbum.CartoonAlbumListActivity;
import com.fz.childmodule.square.ui.cartoonalbum.LandCartoonAlbumListActivity;
import com.fz.childmodule.square.ui.search.LandSearchActivity;
import com.fz.childmodule.square.ui.search.SearchActivity;
import com.fz.childmodule.square.ui.seriesList.LandSeriesListActivity;
import com.fz.childmodule.square.ui.seriesList.SeriesListActivity;
import com.fz.childmodule.square.ui.squareHome.SquareHomeActivity;
import com.fz.childmodule.square.ui.squareHome.SquareHomeFragment;
import com.fz.childmodule.square.ui.themeVideo.LandThemeVideoListActivity;
import com.fz.childmodule.square.ui.themeVideo.ThemeVideoListActivity;
import com.fz.childmodule.square.ui.videoFilter.LandVideoFilterActivity;
import com.fz.childmodule.square.ui.videoFilter.VideoFilterActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Route(path = "/square/router/ISquareServiceProvider")
@Keep
public class SquareServiceProviderImpl implements ISquareServiceProvider {
    /**
     * Shared by every PatchProxy check in this class as the redirect source; nothing here assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(Context context) {

    }

    @Override
    public Fragment getSquareHomeFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21167, new Class[0], Fragment.class)) {
            return(Fragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 21167, new Class[0], Fragment.class);
        }
        // A new SquareHomeFragment is created on each call and nothing is cached, so each caller
        // gets its own instance to attach.
        return new SquareHomeFragment();
    }

    @Override
    public void openCartoonDetail(Context context, String albumId, String albumName, String seriesId, String seriesName) {
        // The Object array and the Class array list the parameters in declaration order and must
        // change together with the method signature.
        if (PatchProxy.isSupport(new Object[]{context, albumId, albumName, seriesId, seriesName}, this, changeQuickRedirect, false, 21175, new Class[]{Context.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, albumId, albumName, seriesId, seriesName}, this, changeQuickRedirect, false, 21175, new Class[]{Context.class, String.class, String.class, String.class, String.class}, Void.TYPE);
            // The early return stops the local launch from also running after the redirect has
            // handled the call.
            return;
        }
        // albumId is passed as the content id, and a fixed "4" sits between seriesId and
        // seriesName; the jump starts here instead of being returned.
        ThemeVideoListActivity.buildJumpWithContentId(context, albumId, albumName, seriesId, "4", seriesName).start();
    }

    @Override
    public void openCartoonMore(Context context, String seriesId, String seriesName) {
        if (PatchProxy.isSupport(new Object[]{context, seriesId, seriesName}, this, changeQuickRedirect, false, 21174, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, seriesId, seriesName}, this, changeQuickRedirect, false, 21174, new Class[]{Context.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Starts the album list directly; unlike the to… methods, this returns nothing for the
        // caller to launch.
        CartoonAlbumListActivity.createJump(context, seriesId, seriesName).start();
    }

    @Override
    public void openLandSeriesCourseActivity(Context context, String type, String seriesName) {
        if (PatchProxy.isSupport(new Object[]{context, type, seriesName}, this, changeQuickRedirect, false, 21185, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, type, seriesName}, this, changeQuickRedirect, false, 21185, new Class[]{Context.class, String.class, String.class}, Void.TYPE);
        } else {
            // The fully qualified name selects the SeriesListActivity in the seriesCourse package,
            // not the imported seriesList one that gotoSeriesActivity uses; createLandIntent gives
            // the landscape form of this same class, not a separate Land activity.
            context.startActivity(com.fz.childmodule.square.ui.seriesCourse.SeriesListActivity.createLandIntent(context,type, seriesName));
        }
    }

    @Override
    public void openSeriesCourseActivity(Context context, String type, String seriesName) {
        if (PatchProxy.isSupport(new Object[]{context, type, seriesName}, this, changeQuickRedirect, false, 21186, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, type, seriesName}, this, changeQuickRedirect, false, 21186, new Class[]{Context.class, String.class, String.class}, Void.TYPE);
        } else {
            // Same seriesCourse class as above, reached through its portrait createIntent factory.
            context.startActivity(com.fz.childmodule.square.ui.seriesCourse.SeriesListActivity.createIntent(context, type, seriesName));
        }
    }

    @Override
    public Intent openSquareHome(Context context, String jumpPath) {
        if (PatchProxy.isSupport(new Object[]{context, jumpPath}, this, changeQuickRedirect, false, 21166, new Class[]{Context.class, String.class}, Intent.class)) {
            // When a redirect is active, its result, cast to Intent, replaces the one built below.
            return(Intent) PatchProxy.accessDispatch(new Object[]{context, jumpPath}, this, changeQuickRedirect, false, 21166, new Class[]{Context.class, String.class}, Intent.class);
        }
        // Uses createTagJump with the jump path, while toSquareHome uses createJump with a tag;
        // both return only the builder's intent field, so nothing starts until the caller launches
        // it.
        return SquareHomeActivity.createTagJump(context, jumpPath).intent;
    }

    @Override
    public Intent toLandSearch(Context context, String jumpPath) {
        if (PatchProxy.isSupport(new Object[]{context, jumpPath}, this, changeQuickRedirect, false, 21177, new Class[]{Context.class, String.class}, Intent.class)) {
            return(Intent) PatchProxy.accessDispatch(new Object[]{context, jumpPath}, this, changeQuickRedirect, false, 21177, new Class[]{Context.class, String.class}, Intent.class);
        }
        // Overload with one extra value: jumpPath is the only thing forwarded, whereas the
        // three-argument toLandSearch takes a type plus search text.
        return LandSearchActivity.createJump(context, jumpPath).intent;
    }

    @Override
    public Intent toThemeVideoList(Context context, String contentId, String themeName, String seriesId, String seriesName) {
        if (PatchProxy.isSupport(new Object[]{context, contentId, themeName, seriesId, seriesName}, this, changeQuickRedirect, false, 21171, new Class[]{Context.class, String.class, String.class, String.class, String.class}, Intent.class)) {
            return(Intent) PatchProxy.accessDispatch(new Object[]{context, contentId, themeName, seriesId, seriesName}, this, changeQuickRedirect, false, 21171, new Class[]{Context.class, String.class, String.class, String.class, String.class}, Intent.class);
        }
        // The parameter order differs from the builder's: themeName goes first and contentId last.
        // So toThemeVideoList(ctx, "c1", "t", "s1", "sn") becomes buildJump(ctx, "t", "s1", "sn",
        // "c1").
        return ThemeVideoListActivity.buildJump(context, themeName, seriesId, seriesName, contentId).intent;
    }

    @Override
    public Intent toLandVideoFilter(Context context, String contentId, String themeName, String seriesId, String seriesName, String courseId, String groupId, boolean canDownload) {
        // Robust receives the boolean packed as a Byte, 1 for true and 0 for false, while the
        // Class array still declares Boolean.TYPE; both arrays must be edited together if the
        // signature changes.
        if (PatchProxy.isSupport(new Object[]{context, contentId, themeName, seriesId, seriesName, courseId, groupId, new Byte(canDownload ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21179, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class, String.class, Boolean.TYPE}, Intent.class)) {
            return(Intent) PatchProxy.accessDispatch(new Object[]{context, contentId, themeName, seriesId, seriesName, courseId, groupId, new Byte(canDownload ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21179, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class, String.class, Boolean.TYPE}, Intent.class);
        }
        // All seven values after the context are forwarded to the factory in the same order, with
        // canDownload as a plain boolean.
        return LandVideoFilterActivity.createIntent(context, contentId, themeName, seriesId, seriesName, courseId, groupId, canDownload).intent;
    }

    @Override
    public Intent toSearch(Context context, String type) {
        if (PatchProxy.isSupport(new Object[]{context, type}, this, changeQuickRedirect, false, 21168, new Class[]{Context.class, String.class}, Intent.class)) {
            return(Intent) PatchProxy.accessDispatch(new Object[]{context, type}, this, changeQuickRedirect, false, 21168, new Class[]{Context.class, String.class}, Intent.class);
        }
        // Carries only the type; the three-argument toSearch overload also seeds the screen with
        // initial search text.
        return SearchActivity.createJump(context, type).intent;
    }

    @Override
    public Intent toSquareHome(Context context, String tag) {
        if (PatchProxy.isSupport(new Object[]{context, tag}, this, changeQuickRedirect, false, 21165, new Class[]{Context.class, String.class}, Intent.class)) {
            return(Intent) PatchProxy.accessDispatch(new Object[]{context, tag}, this, changeQuickRedirect, false, 21165, new Class[]{Context.class, String.class}, Intent.class);
        }
        // The tag goes to the plain createJump factory, not the tag-path factory used by
        // openSquareHome.
        return SquareHomeActivity.createJump(context, tag).intent;
    }

    @Override
    public void startAlbumCategoryActivity(Context context, String classCode, String className, boolean shouldLogin) {
        if (PatchProxy.isSupport(new Object[]{context, classCode, className, new Byte(shouldLogin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21173, new Class[]{Context.class, String.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, classCode, className, new Byte(shouldLogin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21173, new Class[]{Context.class, String.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The boolean becomes the string "1" or "0" and is placed before the name. So (ctx, "A1",
        // "Name", true) leads to createJumpWithTitle(ctx, "A1", "1", "Name").
        AlbumCategoryActivity.createJumpWithTitle(context, classCode, (shouldLogin ? "1" : "0"), className).start();
    }

    @Override
    public void startAlbumCategoryActivity(Context context, String title, String classList) {
        if (PatchProxy.isSupport(new Object[]{context, title, classList}, this, changeQuickRedirect, false, 21172, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, title, classList}, this, changeQuickRedirect, false, 21172, new Class[]{Context.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // This overload takes a title and a class list string instead of one class code, and
        // passes no login flag to createJump.
        AlbumCategoryActivity.createJump(context, title, classList).start();
    }

    @Override
    public void startLandAlbumCategoryActivity(Context context, String title, String classList) {
        if (PatchProxy.isSupport(new Object[]{context, title, classList}, this, changeQuickRedirect, false, 21184, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, title, classList}, this, changeQuickRedirect, false, 21184, new Class[]{Context.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Landscape twin of the method above; the title and class list are forwarded unchanged.
        LandAlbumCategoryActivity.createJump(context, title, classList).start();
    }

    @Override
    public void goLandAlbumCategoryActivity(Context context, String shouldLogin) {

    }

    @Override
    public void goLandAlbumCategoryActivity(Context context, String string, String author, boolean shouldLogin) {

    }

    @Override
    public void gotoSeriesActivity(Context context, String type) {
        if (PatchProxy.isSupport(new Object[]{context, type}, this, changeQuickRedirect, false, 21176, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, type}, this, changeQuickRedirect, false, 21176, new Class[]{Context.class, String.class}, Void.TYPE);
        } else {
            // Here SeriesListActivity is the imported seriesList class, not the seriesCourse one
            // used by openSeriesCourseActivity; the given context starts the intent.
            context.startActivity(SeriesListActivity.createIntent(context, type));
        }
    }

    @Override
    public void goLandSeriesActivity(Context context, String type) {
        if (PatchProxy.isSupport(new Object[]{context, type}, this, changeQuickRedirect, false, 21183, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, type}, this, changeQuickRedirect, false, 21183, new Class[]{Context.class, String.class}, Void.TYPE);
        } else {
            // Landscape counterpart of gotoSeriesActivity, with the same single type argument.
            context.startActivity(LandSeriesListActivity.createIntent(context, type));
        }
    }

    @Override
    public void openLandCartoonDetail(Context context, String albumId, String albumName, String seriesId, String seriesName) {
        if (PatchProxy.isSupport(new Object[]{context, albumId, albumName, seriesId, seriesName}, this, changeQuickRedirect, false, 21181, new Class[]{Context.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, albumId, albumName, seriesId, seriesName}, this, changeQuickRedirect, false, 21181, new Class[]{Context.class, String.class, String.class, String.class, String.class}, Void.TYPE);
        } else {
            // Mirrors openCartoonDetail, including the fixed "4" argument, but targets
            // LandThemeVideoListActivity.
            LandThemeVideoListActivity.buildJumpWithContentId(context, albumId, albumName, seriesId, "4", seriesName).start();
        }
    }

    @Override
    public void openLandCartoonMore(Context context, String seriesId, String seriesName) {
        if (PatchProxy.isSupport(new Object[]{context, seriesId, seriesName}, this, changeQuickRedirect, false, 21180, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, seriesId, seriesName}, this, changeQuickRedirect, false, 21180, new Class[]{Context.class, String.class, String.class}, Void.TYPE);
        } else {
            // Landscape counterpart of openCartoonMore; the series id and name pass through
            // unchanged.
            LandCartoonAlbumListActivity.createJump(context, seriesId, seriesName).start();
        }
    }

    @Override
    public Intent toSearch(Context context, String type, String searchContent) {
        if (PatchProxy.isSupport(new Object[]{context, type, searchContent}, this, changeQuickRedirect, false, 21169, new Class[]{Context.class, String.class, String.class}, Intent.class)) {
            return(Intent) PatchProxy.accessDispatch(new Object[]{context, type, searchContent}, this, changeQuickRedirect, false, 21169, new Class[]{Context.class, String.class, String.class}, Intent.class);
        }
        // Forwards searchContent in addition to the type, so the search screen opens with that
        // text supplied.
        return SearchActivity.createJump(context, type, searchContent).intent;
    }

    @Override
    public Intent toLandSearch(Context context, String type, String searchContent) {
        if (PatchProxy.isSupport(new Object[]{context, type, searchContent}, this, changeQuickRedirect, false, 21178, new Class[]{Context.class, String.class, String.class}, Intent.class)) {
            return(Intent) PatchProxy.accessDispatch(new Object[]{context, type, searchContent}, this, changeQuickRedirect, false, 21178, new Class[]{Context.class, String.class, String.class}, Intent.class);
        }
        // Landscape twin of the three-argument toSearch; it returns the builder's intent without
        // starting it.
        return LandSearchActivity.createJump(context, type, searchContent).intent;
    }

    @Override
    public Intent toLandThemeVideoList(Context context, String contentId, String themeName, String seriesId, String seriesName, String courseId) {
        if (PatchProxy.isSupport(new Object[]{context, contentId, themeName, seriesId, seriesName, courseId}, this, changeQuickRedirect, false, 21182, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class}, Intent.class)) {
            return(Intent) PatchProxy.accessDispatch(new Object[]{context, contentId, themeName, seriesId, seriesName, courseId}, this, changeQuickRedirect, false, 21182, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class}, Intent.class);
        }
        // Forwards the same four values in the same reordered positions as toThemeVideoList, with
        // themeName first and contentId last.
        return LandThemeVideoListActivity.buildJump(context, themeName, seriesId, seriesName, contentId).intent;
    }

    @Override
    public Intent toVideoFilter(Context context, String contentId, String themeName, String seriesId, String seriesName, String courseId, String groupId, boolean canDonwload) {
        if (PatchProxy.isSupport(new Object[]{context, contentId, themeName, seriesId, seriesName, courseId, groupId, new Byte(canDonwload ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21170, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class, String.class, Boolean.TYPE}, Intent.class)) {
            return(Intent) PatchProxy.accessDispatch(new Object[]{context, contentId, themeName, seriesId, seriesName, courseId, groupId, new Byte(canDonwload ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21170, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class, String.class, Boolean.TYPE}, Intent.class);
        }
        // Portrait counterpart of toLandVideoFilter: the boolean is packed into a Byte only for
        // the PatchProxy check and reaches the factory unchanged.
        return VideoFilterActivity.createIntent(context, contentId, themeName, seriesId, seriesName, courseId, groupId, canDonwload).intent;
    }
}
