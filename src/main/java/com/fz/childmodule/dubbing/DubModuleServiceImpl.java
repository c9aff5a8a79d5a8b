/*
 * Exposes the dubbing module to other modules through one ARouter-registered provider. Most
 * methods build an Intent for a dubbing screen (portrait or landscape album, course, show,
 * dubbing, preview or FM audio) and leave starting it to the caller. The void variants start the
 * screen themselves, through the context, an OriginJump or an ARouter postcard. The remaining
 * methods read and write counters and flags kept in DubPreferenceHelper, so init must run first to
 * give that helper its SharedPreferences. Free AI scoring and free daily grading are each kept as
 * a stored count plus a timestamp, so the check, consume and record methods share state and the
 * order of their calls matters. Apart from init and translate, each method first offers its call
 * to the Robust PatchProxy.
 */
package com.fz.childmodule.dubbing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.childmodule.dubbing.album.AlbumDetailActivity;
import com.fz.childmodule.dubbing.album.AttachAlbumActivity;
import com.fz.childmodule.dubbing.album.NatureAlbumActivity;
import com.fz.childmodule.dubbing.course.CourseDetailActivity;
import com.fz.childmodule.dubbing.course.CourseSrtPreviewActivity;
import com.fz.childmodule.dubbing.daguan.LoveReportManager;
import com.fz.childmodule.dubbing.data.bean.DayFreeGradeCount;
import com.fz.childmodule.dubbing.dub.DubbingActivity;
import com.fz.childmodule.dubbing.events.PublishCloseEvent;
import com.fz.childmodule.dubbing.landscape.landalbum.LandAlbumDetailActivity;
import com.fz.childmodule.dubbing.landscape.landalbum.LandAttachAlbumActivity;
import com.fz.childmodule.dubbing.landscape.landalbum.LandNatureAlbumActivity;
import com.fz.childmodule.dubbing.landscape.landcourse.LandCourseDetailActivity;
import com.fz.childmodule.dubbing.landscape.landshow.LandShowDetailActivity;
import com.fz.childmodule.dubbing.newFm.audioPlay.FZAudioPlayManager;
import com.fz.childmodule.dubbing.newFm.audioPlay.FZAudioPlaysevice;
import com.fz.childmodule.dubbing.newFm.audioPlay.FZFmAudioRecord;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseAudioDetail;
import com.fz.childmodule.dubbing.newFm.pages.audioDetail.FZFmCourseAudioDetailActivity;
import com.fz.childmodule.dubbing.newFm.pages.courseDetail.FZFmCourseDetailActivity;
import com.fz.childmodule.dubbing.newFm.pages.courseList.FZNewFmModuleMoreActivity;
import com.fz.childmodule.dubbing.nwords.NewWordsActivity;
import com.fz.childmodule.dubbing.preview.DubbingPreviewActivity;
import com.fz.childmodule.dubbing.service.ClassCourseExtra;
import com.fz.childmodule.dubbing.service.ClickReadExtra;
import com.fz.childmodule.dubbing.service.DaGuanExtra;
import com.fz.childmodule.dubbing.service.DubbingExtra;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.dubbing.service.InstituteCourseExtra;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.dubbing.show.ShowDetailActivity;
import com.fz.childmodule.dubbing.ui.ClickReadDubActivity;
import com.fz.childmodule.dubbing.ui.InsClickWorkPublishSucActivity;
import com.fz.childmodule.dubbing.utils.FZVipTransferUtil;
import com.fz.childmodule.dubbing.work.works.NewHomeWorkFragment;
import com.fz.childmodule.dubbing.work.works.NewHomeWorkPresenter;
import com.fz.childmodule.dubbing.work.works.data.PlayWorkEvent;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.service.DraftBoxCourse;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.childmodule.mine.service.InsDraftBoxCourse;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 配音模块提供对外服务接口
 */
@Route(path = "/dub/router/dubbing")
public class DubModuleServiceImpl implements IDubProvider {
    /**
     * Every patch hook in this class passes this static field to PatchProxy.proxy. While it holds
     * no patch, the proxy reports the call as unsupported and each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void init(Context context) {
        // ARouter initialises the dubbing provider once: the module's context and preferences
        // are set up here before any dubbing screen reads them.
        DubApplication.getInstance().context = context.getApplicationContext();
        // The null check means that only the first init call opens the "m_dub_preferences" file,
        // and later calls keep it. The module context on the line above, by contrast, is
        // overwritten on every call.
        if (DubPreferenceHelper.instance.prefs == null) {
            DubPreferenceHelper.instance.prefs = context.getApplicationContext().getSharedPreferences("m_dub_preferences", Context.MODE_PRIVATE);
        }
    }

    /**
     * This is the pattern shared by the Intent-returning methods. The arguments and their declared
     * types go to PatchProxy.proxy, and when it reports isSupported, its result is cast to Intent
     * and returned in place of the body below. Primitive arguments are boxed for the proxy: ints
     * as Integer, booleans as a Byte of 1 or 0.
     */
    @Override
    public Intent openAlbum(Context context, String albumId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, albumId}, this, changeQuickRedirect, false, 1663, new Class[]{Context.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return AlbumDetailActivity.createIntent(context, albumId);
    }

    /**
     * This overload uses the same builder as the four-argument form but passes an empty source
     * string, so the two differ only in that last value.
     */
    @Override
    public Intent openAlbum(Context context, String albumId, String insId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, albumId, insId}, this, changeQuickRedirect, false, 1664, new Class[]{Context.class, String.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return AlbumDetailActivity.createIntentWithInsId(context, albumId, insId, "");
    }

    /**
     * The caller's source is passed straight through to createIntentWithInsId, together with the
     * institute id.
     */
    @Override
    public Intent openAlbum(Context context, String albumId, String insId, String source) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, albumId, insId, source}, this, changeQuickRedirect, false, 1665, new Class[]{Context.class, String.class, String.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return AlbumDetailActivity.createIntentWithInsId(context, albumId, insId, source);
    }

    /**
     * This overload has no extra and no source parameter. It passes null for the extra and calls
     * the six-argument AttachAlbumActivity.createIntent, whereas the seven-argument overload below
     * forwards both values.
     */
    @Override
    public Intent openAttachAlbum(Context context, String insId, int from, int index, String bookName) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, insId, new Integer(from), new Integer(index), bookName}, this, changeQuickRedirect, false, 1666, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return AttachAlbumActivity.createIntent(context, insId, null, from, index, bookName);
    }

    @Override
    public Intent openAttachAlbum(Context context, String insId, @Nullable String extra, int from, int index, String bookName, String source) {
        // The argument array and the type array are built slot by slot and must stay in the same
        // order. The two ints are declared as Integer.TYPE because the method parameters are
        // primitive, even though they are boxed in args.
        Object[] args = {context, insId, extra, new Integer(from), new Integer(index), bookName, source};
        Class[] types = new Class[7];
        types[0] = Context.class;
        types[1] = String.class;
        types[2] = String.class;
        types[3] = Integer.TYPE;
        types[4] = Integer.TYPE;
        types[5] = String.class;
        types[6] = String.class;

        PatchProxyResult patchProxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 1667, types, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return AttachAlbumActivity.createIntent(context, insId, extra, from, index, bookName, source);
    }

    /**
     * This is the plain course entry: only the course id reaches
     * CourseDetailActivity.createIntent.
     */
    @Override
    public Intent openCourse(Context context, String courseId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, courseId}, this, changeQuickRedirect, false, 1649, new Class[]{Context.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return CourseDetailActivity.createIntent(context, courseId);
    }

    /**
     * The DaGuanExtra object is handed whole to createDaGuanIntent, so whatever it carries travels
     * with the intent.
     */
    @Override
    public Intent openCourse(Context context, String courseId, DaGuanExtra extra) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, courseId, extra}, this, changeQuickRedirect, false, 1650, new Class[]{Context.class, String.class, DaGuanExtra.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return CourseDetailActivity.createDaGuanIntent(context, courseId, extra);
    }

    /**
     * This calls the same createAlbumIntent builder as the void overload below, but with a null
     * institute id, and it returns the intent instead of starting it.
     */
    @Override
    public Intent openCourse(Context context, String courseId, String from) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, courseId, from}, this, changeQuickRedirect, false, 1651, new Class[]{Context.class, String.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return CourseDetailActivity.createAlbumIntent(context, courseId, from, null);
    }

    /**
     * Unlike its siblings, this overload starts the activity through the given context. If that
     * context is not an Activity, Android needs FLAG_ACTIVITY_NEW_TASK on the intent, and this
     * method does not add it.
     */
    @Override
    public void openCourse(Context context, String courseId, String from, @Nullable String insId) {
        if (PatchProxy.proxy(new Object[]{context, courseId, from, insId}, this, changeQuickRedirect, false, 1652, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        context.startActivity(CourseDetailActivity.createAlbumIntent(context, courseId, from, insId));
    }

    /**
     * The caller's position is forwarded to createLevelIntent alongside from, so the detail screen
     * can receive an index as well as the course id.
     */
    @Override
    public Intent openCourse(Context context, String courseId, String from, int position) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, courseId, from, new Integer(position)}, this, changeQuickRedirect, false, 1654, new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return CourseDetailActivity.createLevelIntent(context, courseId, from, position);
    }

    /**
     * This returns the webview-style course intent from createWebviewIntent, with only the course
     * id.
     */
    @Override
    public Intent openCourseWebView(Context context, String courseId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, courseId}, this, changeQuickRedirect, false, 1658, new Class[]{Context.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return CourseDetailActivity.createWebviewIntent(context, courseId);
    }

    /**
     * The isFeeess flag crosses the patch proxy as a Byte of 1 or 0 and reaches
     * createFreeGradeIntent as the original boolean.
     */
    @Override
    public Intent openCourseWebView(Context context, String courseId, boolean isFeeess) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, courseId, new Byte(isFeeess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1659, new Class[]{Context.class, String.class, Boolean.TYPE}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return CourseDetailActivity.createFreeGradeIntent(context, courseId, isFeeess);
    }

    /**
     * This is the simplest show entry: newIntent takes only the show id.
     */
    @Override
    public Intent openShow(Context context, String showId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, showId}, this, changeQuickRedirect, false, 1668, new Class[]{Context.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return ShowDetailActivity.newIntent(context, showId);
    }

    /**
     * The institute id is added through newIntentWithInsId, and the intent is returned for the
     * caller to start.
     */
    @Override
    public Intent openShow(Context context, String showId, String insId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, showId, insId}, this, changeQuickRedirect, false, 1669, new Class[]{Context.class, String.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return ShowDetailActivity.newIntentWithInsId(context, showId, insId);
    }

    /**
     * This void overload starts ShowDetailActivity itself, using newIntentWithGradeFree with the
     * isGrade flag.
     */
    @Override
    public void openShow(Context context, String showId, boolean isGrade) {
        if (PatchProxy.proxy(new Object[]{context, showId, new Byte(isGrade ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1671, new Class[]{Context.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        context.startActivity(ShowDetailActivity.newIntentWithGradeFree(context, showId, isGrade));
    }

    /**
     * Both booleans are encoded as separate Bytes for the proxy. Both then go to newIntentInClass,
     * and the activity is started from the given context.
     */
    @Override
    public void openShow(Context context, String showId, boolean isGrade, boolean isAutoPlay) {
        if (PatchProxy.proxy(new Object[]{context, showId, new Byte(isGrade ? (byte) 1 : (byte) 0), new Byte(isAutoPlay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1672, new Class[]{Context.class, String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        context.startActivity(ShowDetailActivity.newIntentInClass(context, showId, isGrade, isAutoPlay));
    }

    /**
     * This reuses createAlbumIntent with the from value fixed to "0". It produces the same kind of
     * intent as openCourse(context, courseId, from, insId) but returns it instead of starting it.
     */
    @Override
    public Intent openCourseByInstituteId(Context context, String courseId,@Nullable String insId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, courseId, insId}, this, changeQuickRedirect, false, 1653, new Class[]{Context.class, String.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return CourseDetailActivity.createAlbumIntent(context, courseId, "0",insId);
    }

    /**
     * The parameter is typed Context despite its name, and startActivity is called on it directly
     * with the intent built from the ClickReadExtra.
     */
    @Override
    public void openClickReadDubActivity(Context activity, ClickReadExtra extra) {
        if (PatchProxy.proxy(new Object[]{activity, extra}, this, changeQuickRedirect, false, 1691, new Class[]{Context.class, ClickReadExtra.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.startActivity(ClickReadDubActivity.createIntent(activity,extra));
    }

    /**
     * The magic-school path goes through DubbingActivity.createIntentFromMagic, so the dubbing
     * screen is fed from a MagicExtra rather than a DubbingExtra.
     */
    @Override
    public Intent openDubbingMagicSchool(Context context, MagicExtra magicExtra) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, magicExtra}, this, changeQuickRedirect, false, 1678, new Class[]{Context.class, MagicExtra.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return DubbingActivity.createIntentFromMagic(context, magicExtra);
    }

    /**
     * Three overloads open DubbingActivity: from a DubbingExtra here, from a DraftBoxCourse next,
     * and from an InsDraftBoxCourse after that. Java picks the overload by the static type of the
     * second argument.
     */
    @Override
    public Intent openDubbing(Context context, DubbingExtra dubbingExtra) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, dubbingExtra}, this, changeQuickRedirect, false, 1673, new Class[]{Context.class, DubbingExtra.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return DubbingActivity.createIntent(context, dubbingExtra);
    }

    /**
     * A saved draft from the mine module is turned into a dubbing intent by createIntentFromDraft.
     */
    @Override
    public Intent openDubbing(Context context, DraftBoxCourse course) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, course}, this, changeQuickRedirect, false, 1674, new Class[]{Context.class, DraftBoxCourse.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return DubbingActivity.createIntentFromDraft(context, course);
    }

    /**
     * Institute drafts use their own builder, createIntentFromInsDraft, even though they take the
     * same route to DubbingActivity.
     */
    @Override
    public Intent openDubbing(Context context, InsDraftBoxCourse course) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, course}, this, changeQuickRedirect, false, 1675, new Class[]{Context.class, InsDraftBoxCourse.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return DubbingActivity.createIntentFromInsDraft(context, course);
    }

    /**
     * Putting the boolean before the show id is what separates this overload from the void
     * openShow(context, showId, isGrade). With the same three parameter types in a different
     * order, this one returns the feed-visibility intent instead of starting a screen.
     */
    @Override
    public Intent openShow(Context context, boolean isGrade, String showId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, new Byte(isGrade ? (byte) 1 : (byte) 0), showId}, this, changeQuickRedirect, false, 1670, new Class[]{Context.class, Boolean.TYPE, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return ShowDetailActivity.newIntentWithFeedVis(context, isGrade, showId);
    }

    /**
     * This starts the institute course screen directly, passing the user id next to the extra.
     */
    @Override
    public void openCourseInsClass(Context context, InstituteCourseExtra extra, String userId) {
        if (PatchProxy.proxy(new Object[]{context, extra, userId}, this, changeQuickRedirect, false, 1662, new Class[]{Context.class, InstituteCourseExtra.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        context.startActivity(CourseDetailActivity.createInstituteIntent(context, extra, userId));
    }

    /**
     * This is the dubbing-game entry with only a course id, built by createDubbingGameIntent.
     */
    @Override
    public Intent openCourseGameMark(Context context, String courseId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, courseId}, this, changeQuickRedirect, false, 1655, new Class[]{Context.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return CourseDetailActivity.createDubbingGameIntent(context, courseId);
    }

    /**
     * With an institute id and from, the four-argument game entry switches to
     * createAlbumDubbingIntent.
     */
    @Override
    public Intent openCourseGameMark(Context context, String courseId, String insId, String from) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, courseId, insId, from}, this, changeQuickRedirect, false, 1656, new Class[]{Context.class, String.class, String.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return CourseDetailActivity.createAlbumDubbingIntent(context, courseId, insId, from);
    }

    /**
     * Adding a source switches to createAlbumIntentWithTags, which takes all four strings.
     */
    @Override
    public Intent openCourseGameMark(Context context, String courseId, String insId, String from, String source) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, courseId, insId, from, source}, this, changeQuickRedirect, false, 1657, new Class[]{Context.class, String.class, String.class, String.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return CourseDetailActivity.createAlbumIntentWithTags(context, courseId, insId, from, source);
    }

    @Override
    public void openCourseClass(Context context, String courseId, boolean isFreeBook, String classId, String classTaskId, String insId, boolean isFreeGrade, String from) {
        // The eight arguments are boxed by hand, with the two booleans as Bytes, and each slot of
        // the type array must match the slot at the same index in args.
        Object[] args = {context, courseId, new Byte(isFreeBook ? (byte) 1 : (byte) 0), classId, classTaskId, insId, new Byte(isFreeGrade ? (byte) 1 : (byte) 0), from};
        Class[] types = new Class[8];
        types[0] = Context.class;
        types[1] = String.class;
        types[2] = Boolean.TYPE;
        types[3] = String.class;
        types[4] = String.class;
        types[5] = String.class;
        types[6] = Boolean.TYPE;
        types[7] = String.class;
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 1660, types, Void.TYPE).isSupported) {
            return;
        }
        // createClassGroupIntent takes isFreeGrade before insId, which is the reverse of this
        // method's parameter order, so the two are swapped here on purpose.
        context.startActivity(CourseDetailActivity.createClassGroupIntent(context, courseId, isFreeBook, classId, classTaskId, isFreeGrade, insId));
    }

    /**
     * The ClassCourseExtra fields are unpacked into the same createClassGroupIntent call as the
     * eight-argument overload, so courseExtra must not be null.
     */
    @Override
    public void openCourseClass(Context context, ClassCourseExtra courseExtra, String from) {
        if (PatchProxy.proxy(new Object[]{context, courseExtra, from}, this, changeQuickRedirect, false, 1661, new Class[]{Context.class, ClassCourseExtra.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        context.startActivity(CourseDetailActivity.createClassGroupIntent(context, courseExtra.courseId, courseExtra.isFreeBook, courseExtra.classId, courseExtra.classTaskId, courseExtra.isFreeGrade, courseExtra.insId));
    }

    /**
     * The caller's CompositeDisposable is passed on to FZVipTransferUtil.showAdvertDialog, so any
     * subscriptions the dialog adds can be disposed of together with the caller's own.
     */
    @Override
    public void showVipTransferDialog(CompositeDisposable compositeDisposable, Activity activity, String entranceFrom) {
        if (PatchProxy.proxy(new Object[]{compositeDisposable, activity, entranceFrom}, this, changeQuickRedirect, false, 1700, new Class[]{CompositeDisposable.class, Activity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZVipTransferUtil.showAdvertDialog(compositeDisposable, activity, entranceFrom);
    }

    /**
     * The proxy result is unboxed from Boolean. Without a patch, the answer comes from the
     * per-course flag that setScoreDialogShow records through markScoreDialogShown.
     */
    @Override
    public boolean getIsScoreDialogShow(String courseId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 1694, new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        return DubPreferenceHelper.instance.isScoreDialogShown(courseId);
    }

    /**
     * A DubbingArt is turned into a preview intent by DubbingPreviewActivity.createIntentFromArt.
     */
    @Override
    public Intent openPreview(Context context, DubbingArt art) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, art}, this, changeQuickRedirect, false, 1676, new Class[]{Context.class, DubbingArt.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return DubbingPreviewActivity.createIntentFromArt(context, art);
    }

    /**
     * InsClickWorkPublishSucActivity builds its own jump object from the two ids and the isWord
     * flag, and start() launches it from here.
     */
    @Override
    public void openInsClickWordPulish(Context context, String fromInsTaskId, String inisId, boolean isWord) {
        if (PatchProxy.proxy(new Object[]{context, fromInsTaskId, inisId, new Byte(isWord ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1692, new Class[]{Context.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        InsClickWorkPublishSucActivity.buildJump(context, fromInsTaskId, inisId, isWord).start();
    }

    /**
     * This both checks and consumes a free AI use. Example with providerPosition 3: on the first
     * call after a gap of a day or more, the count is reset to 1 and true is returned. The next
     * two calls find 1 and then 2 below 3, raise the count to 2 and then 3, and return true. The
     * fourth finds 3 and returns false without writing anything.
     */
    @Override
    public boolean isCanAiFreeWord(int providerPosition) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(providerPosition)}, this, changeQuickRedirect, false, 1687, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        // Both the count and the time are read before anything is written, so the value compared
        // below is the one from before this call's increment.
        int currentPosition = DubPreferenceHelper.instance.getFreeAiKeyCount();
        long lastClickTime = DubPreferenceHelper.instance.getFreeAiCount();
        // Each granted use rewrites the stored time, so the one-day gap is measured from the
        // latest granted use as FZUtils.getDaysDiff computes it, not from the first use of the
        // period.
        boolean isNext = FZUtils.getDaysDiff(System.currentTimeMillis(), lastClickTime) >= 1;
        if (isNext) {
            DubPreferenceHelper.instance.setFreeAiKeyCount(1);
            DubPreferenceHelper.instance.setFreeAiCount(System.currentTimeMillis());
            return true;
        } else {
            if (currentPosition < providerPosition) {
                // The count is read again from the helper here rather than reusing
                // currentPosition. Within this method the two values are the same, because nothing
                // has been written since the first read.
                DubPreferenceHelper.instance.setFreeAiKeyCount(DubPreferenceHelper.instance.getFreeAiKeyCount() + 1);
                DubPreferenceHelper.instance.setFreeAiCount(System.currentTimeMillis());
            }
            // The return uses the count from before the increment, so the call that raises the
            // count to providerPosition still returns true.
            return currentPosition < providerPosition;
        }
    }

    /**
     * This is the class-side twin of isCanAiFreeWord. It runs the same check-and-consume logic on
     * separate class counters, so free uses in one never affect the other.
     */
    @Override
    public boolean isCanClassAiFreeWord(int providerPosition) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(providerPosition)}, this, changeQuickRedirect, false, 1688, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        // A providerPosition of -1 returns true before any preference is read or written, so in
        // that case nothing is counted.
        if (providerPosition == -1) {
            return true;
        }
        int currentPosition = DubPreferenceHelper.instance.getClassFreeAiKeyCount();
        long lastClickTime = DubPreferenceHelper.instance.getClassFreeAiCount();
        boolean isNext = FZUtils.getDaysDiff(System.currentTimeMillis(), lastClickTime) >= 1;
        if (isNext) {
            DubPreferenceHelper.instance.setClassFreeAiKeyCount(1);
            DubPreferenceHelper.instance.setClassFreeAiCount(System.currentTimeMillis());
            return true;
        } else {
            if (currentPosition < providerPosition) {
                DubPreferenceHelper.instance.setClassFreeAiKeyCount(DubPreferenceHelper.instance.getClassFreeAiKeyCount() + 1);
                DubPreferenceHelper.instance.setClassFreeAiCount(System.currentTimeMillis());
            }
            return currentPosition < providerPosition;
        }
    }

    /**
     * This only checks and never consumes. It reads the same count and time keys that
     * isCanAiFreeWord writes, so a use granted there lowers what is left here.
     */
    @Override
    public boolean checkAIFree(int dayFreeCount) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(dayFreeCount)}, this, changeQuickRedirect, false, 1695, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        User user = DubProviderManager.getInstance().mLoginProvider.getUser();
        // An SVIP user passes immediately, and the stored counters are not read.
        if (user.isSVip()) {//svip用户满足测评条件
            return true;
        }
        int currentPosition = DubPreferenceHelper.instance.getFreeAiKeyCount();
        long lastClickTime = DubPreferenceHelper.instance.getFreeAiCount();
        boolean isNext = FZUtils.getDaysDiff(System.currentTimeMillis(), lastClickTime) >= 1;
        // After a gap of a day or more, the count is reset to 0 but the stored time is left as it
        // is. Until isCanAiFreeWord next grants a use, every call therefore keeps seeing the gap
        // and resets to 0 again.
        if (isNext) {
            currentPosition = 0;
            DubPreferenceHelper.instance.setFreeAiKeyCount(0);
        }
        // Example: dayFreeCount 2 and a stored count of 2 on the same day gives 2 < 2, which is
        // false.
        return currentPosition < dayFreeCount;
    }

    /**
     * This decides whether today's free grading still applies to courseId. It uses the same rule
     * as checkHaveDayFreeGradeCount, but the preference key is built from uid + "" rather than
     * getStringUid().
     */
    @Override
    public boolean isCanDayFreeGrade(int freeGradeCount, String courseId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(freeGradeCount), courseId}, this, changeQuickRedirect, false, 1714, new Class[]{Integer.TYPE, String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        User user = DubProviderManager.getInstance().mLoginProvider.getUser();
        String userId = user.uid + "";
        int dayTimes = DubPreferenceHelper.instance.getDayFreeDubCount(userId);
        // getDayFreeDubCount is the daily allowance for this user key. Zero or less means no free
        // grading at all, and the method returns false without touching the stored record.
        if (dayTimes > 0) {
            DayFreeGradeCount dayFreeGradeCount = DubPreferenceHelper.instance.getDayFreeGrade(userId);
            if (dayFreeGradeCount != null) {
                List<String> courseIdList = dayFreeGradeCount.courseIdList;
                if (FZUtils.isSameDay(dayFreeGradeCount.time, System.currentTimeMillis())) {// 同一天内
                    // Example: allowance 2, stored count 2 and list [A]. For course A this returns
                    // true, because a course already counted today stays free. For course B it
                    // returns false.
                    return dayFreeGradeCount.gradeCourseCount < dayTimes || (FZUtils.isNotEmptyList(courseIdList) && courseIdList.contains(courseId));
                }
                // A record from an earlier day is erased here, so a check also has the side effect
                // of starting a fresh day for this user key.
                DubPreferenceHelper.instance.setDayFreeGrade(userId, null);// 清除存储
            }
            // No record, or a stale one that was just cleared, means nothing has been used today,
            // so the answer is yes.
            return true;
        } else {
            return false;
        }
    }

    /**
     * This is identical to isCanDayFreeGrade except that it keys the preferences by
     * getStringUid(). recordFreeDub relies on this variant, including its clearing of a stale
     * record.
     */
    @Override
    public boolean checkHaveDayFreeGradeCount(String courseId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 1715, new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        User user = DubProviderManager.getInstance().mLoginProvider.getUser();
        int dayTimes = DubPreferenceHelper.instance.getDayFreeDubCount(user.getStringUid());
        if (dayTimes > 0) {
            DayFreeGradeCount dayFreeGradeCount = DubPreferenceHelper.instance.getDayFreeGrade(user.getStringUid());
            if (dayFreeGradeCount != null) {
                List<String> courseIdList = dayFreeGradeCount.courseIdList;
                if (FZUtils.isSameDay(dayFreeGradeCount.time, System.currentTimeMillis())) {// 同一天内
                    return dayFreeGradeCount.gradeCourseCount < dayTimes || (FZUtils.isNotEmptyList(courseIdList) && courseIdList.contains(courseId));
                }
                DubPreferenceHelper.instance.setDayFreeGrade(user.getStringUid(), null);// 清除存储
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * This spends one free grading: it raises the stored count and removes courseId from the list,
     * so that course no longer gets the free re-entry that the check methods allow.
     */
    @Override
    public void consumeDayFreeDub(String courseId) {
        if (PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 1717, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        User user = DubProviderManager.getInstance().mLoginProvider.getUser();
        int dayTimes = DubPreferenceHelper.instance.getDayFreeDubCount(user.getStringUid());
        if (dayTimes > 0) {
            DayFreeGradeCount dayFreeGradeCount = DubPreferenceHelper.instance.getDayFreeGrade(user.getStringUid());
            // Nothing happens when there is no record yet, so consuming before recordFreeDub has
            // created one leaves no trace.
            if (dayFreeGradeCount != null) {
                // The count goes up even if courseId was never listed, so consuming an unlisted
                // course still uses up part of the allowance.
                dayFreeGradeCount.gradeCourseCount++;
                List<String> courseIdList = dayFreeGradeCount.courseIdList;
                if (FZUtils.isNotEmptyList(courseIdList)) {
                    courseIdList.remove(courseId);
                }
                DubPreferenceHelper.instance.setDayFreeGrade(user.getStringUid(), dayFreeGradeCount);
            }
        }
    }

    /**
     * This records a free grading for courseId. VIP users and users with no free grading left
     * today are skipped, and only then is the course added to today's record.
     */
    @Override
    public void recordFreeDub(String courseId) {
        if (PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 1716, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // checkHaveDayFreeGradeCount runs before addDayFreeGradeCount and removes any record from
        // an earlier day. Because of that, the add step either creates a fresh record with the
        // current time or extends today's.
        if (isVip() || !checkHaveDayFreeGradeCount(courseId)) {
            return;
        }
        addDayFreeGradeCount(courseId);
    }

    /**
     * A guest who has the guest-VIP flag counts as VIP. Otherwise the answer is the user's own
     * isVip flag, taken through DubProviderManager.getUser() rather than through the login
     * provider used elsewhere.
     */
    private boolean isVip() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1718, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        return isGuestVip() || DubProviderManager.getInstance().getUser().isVip();
    }

    private boolean isGuestVip() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1719, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        // Both conditions must hold: the login provider must report a guest user, and the
        // guest-VIP preference must be set.
        return DubProviderManager.getInstance().mLoginProvider.isGuesterUser() && DubPreferenceHelper.instance.isGuestVip();
    }

    /**
     * This adds courseId to today's record. Example with allowance 2: no record gives list [A] and
     * count 1. Adding B then gives [A, B] and count 2. Adding A again changes nothing, because the
     * list already has it.
     */
    private void addDayFreeGradeCount(String courseId) {
        if (PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 1720, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        User user = DubProviderManager.getInstance().mLoginProvider.getUser();
        int dayTimes = DubPreferenceHelper.instance.getDayFreeDubCount(user.getStringUid());
        if (dayTimes > 0) {
            DayFreeGradeCount dayFreeGradeCount = DubPreferenceHelper.instance.getDayFreeGrade(user.getStringUid());
            // A new record takes the current time, which the check methods later compare with
            // isSameDay to tell whether it still belongs to today.
            if (dayFreeGradeCount == null) {
                dayFreeGradeCount = new DayFreeGradeCount();
                List<String> list = new ArrayList<>();
                list.add(courseId);
                dayFreeGradeCount.courseIdList = list;
                dayFreeGradeCount.time = System.currentTimeMillis();
                dayFreeGradeCount.gradeCourseCount = 1;
            } else {
                List<String> courseIdList = dayFreeGradeCount.courseIdList;
                // The duplicate check keeps gradeCourseCount equal to the number of distinct
                // courses added today. The stored time of an existing record is left unchanged.
                if (!courseIdList.contains(courseId)) {
                    courseIdList.add(courseId);
                    dayFreeGradeCount.gradeCourseCount++;
                }
            }
            // The record is saved only when the allowance is above zero. With no allowance the
            // method writes nothing at all.
            DubPreferenceHelper.instance.setDayFreeGrade(user.getStringUid(), dayFreeGradeCount);
        }
    }

    /**
     * This reads the sign-reminder flag that setSignRemindOpen stores through the same helper.
     */
    @Override
    public boolean isSignRemindOpen() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1686, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        return DubPreferenceHelper.instance.isSignRemindOpen();
    }

    /**
     * PublishCloseEvent is posted as a normal, non-sticky EventBus event, so only subscribers
     * registered at the moment of posting receive it.
     */
    @Override
    public void closePublishPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1699, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault().post(new PublishCloseEvent());
    }

    /**
     * The fragment is built with isOnlyShowWord, and a NewHomeWorkPresenter is constructed around
     * it. No reference to the presenter is kept in this class; only the fragment is returned.
     */
    @Override
    public Fragment getWorkFragment(boolean isOnlyShowWord) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Byte(isOnlyShowWord ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1712, new Class[]{Boolean.TYPE}, Fragment.class);
        if (patchProxyResult.isSupported) {
            return (Fragment) patchProxyResult.result;
        }
        NewHomeWorkFragment fragment = new NewHomeWorkFragment(isOnlyShowWord);
        new NewHomeWorkPresenter(fragment);
        return fragment;
    }

    @Override
    public void setIsShowOverTimeCardDialog(boolean isShow) {
        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1697, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Writes the preference directly, honouring the helper's own patch hook
        DubPreferenceHelper helper = DubPreferenceHelper.instance;
        // The flag is boxed once, and that same Boolean goes to the helper's hook and, unboxed, to
        // putBoolean. The hook's type array therefore declares Boolean.class instead of
        // Boolean.TYPE.
        Boolean value = isShow;
        if (!PatchProxy.proxy(new Object[]{value}, helper, DubPreferenceHelper.changeQuickRedirect, false, 1739, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            // apply() saves asynchronously, and this line uses the prefs set in init, so init must
            // already have run.
            helper.prefs.edit().putBoolean("show_over_time_card_dialog", value).apply();
        }
    }

    @Override
    public void setIsShowAlbumVideoAdDialog(boolean isShow) {
        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1696, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Writes the preference directly, honouring the helper's own patch hook
        DubPreferenceHelper helper = DubPreferenceHelper.instance;
        // This follows the same boxed-Boolean hook and direct write as the over-time-card setter,
        // but with the album video-ad dialog key.
        Boolean value = isShow;
        if (!PatchProxy.proxy(new Object[]{value}, helper, DubPreferenceHelper.changeQuickRedirect, false, 1737, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            helper.prefs.edit().putBoolean("alubm_video_ad_dialog", value).apply();
        }
    }

    @Override
    public void setScoreDialogShow(String courseId) {
        if (PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 1693, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // This marks the score dialog as shown for this course, and getIsScoreDialogShow reads
        // that mark back for the same course id.
        DubPreferenceHelper.instance.markScoreDialogShown(courseId);
    }

    @Override
    public void setSignRemindOpen(boolean isSignRemindOpen) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSignRemindOpen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1685, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This stores the flag that isSignRemindOpen returns.
        DubPreferenceHelper.instance.setSignRemindOpen(isSignRemindOpen);
    }

    @Override
    public void setOpenDubbingTest(boolean isOpen) {
        if (PatchProxy.proxy(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1698, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Writes the preference directly, honouring the helper's own patch hook
        DubPreferenceHelper helper = DubPreferenceHelper.instance;
        // Unlike the two setters above, this hook passes the flag as a Byte and declares
        // Boolean.TYPE. The fallback write uses the "dubbing_test" key.
        if (!PatchProxy.proxy(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0)}, helper, DubPreferenceHelper.changeQuickRedirect, false, 1731, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            helper.prefs.edit().putBoolean("dubbing_test", isOpen).apply();
        }
    }

    @Override
    public void report(String bookId, DaGuanExtra extra, String section) {
        if (PatchProxy.proxy(new Object[]{bookId, extra, section}, this, changeQuickRedirect, false, 1684, new Class[]{String.class, DaGuanExtra.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The book id, the DaGuanExtra and the section are forwarded unchanged to
        // LoveReportManager.addLoveReport.
        LoveReportManager.getInstance().addLoveReport(bookId, extra, section);
    }

    /**
     * This overload builds the subtitle-preview intent from a MagicExtra and the image list.
     */
    @Override
    public Intent openCourseSrtPreview(Context context, MagicExtra extra, ArrayList<String> image) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, extra, image}, this, changeQuickRedirect, false, 1679, new Class[]{Context.class, MagicExtra.class, ArrayList.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return CourseSrtPreviewActivity.createIntent(context, extra, image);
    }

    @Override
    public Intent openCourseSrtPreview(Context context, String id, ArrayList<String> image, String from) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, id, image, from}, this, changeQuickRedirect, false, 1680, new Class[]{Context.class, String.class, ArrayList.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        // The course id and the image list go to createIntentForCourse.
        return CourseSrtPreviewActivity.createIntentForCourse(context, id, image);
    }

    /**
     * This returns nothing, whatever the proxy holds. Without a patch, it builds an ARouter
     * postcard from the extra and images and calls navigation() without a context, so no caller
     * context is needed.
     */
    @Override
    public void startCourseSrtPreviewActivity(MagicExtra extra, ArrayList<String> image) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{extra, image}, this, changeQuickRedirect, false, 1682, new Class[]{MagicExtra.class, ArrayList.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        CourseSrtPreviewActivity.buildPostcard(extra, image).navigation();
    }

    /**
     * This follows the same postcard route as the MagicExtra overload, but the postcard comes from
     * buildPostcardForCourse with a course id.
     */
    @Override
    public void startCourseSrtPreviewActivity(String id, ArrayList<String> image) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{id, image}, this, changeQuickRedirect, false, 1683, new Class[]{String.class, ArrayList.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        CourseSrtPreviewActivity.buildPostcardForCourse(id, image).navigation();
    }

    /**
     * This overload also carries a publishVoice string into buildPostcardFromIds alongside the id
     * and the images.
     */
    @Override
    public void startCourseSrtPreviewActivity(String id, String publishVoice, ArrayList<String> image) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{id, publishVoice, image}, this, changeQuickRedirect, false, 1681, new Class[]{String.class, String.class, ArrayList.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        CourseSrtPreviewActivity.buildPostcardFromIds(id, publishVoice, image).navigation();
    }

    @Override
    public void playWorkVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1713, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The work screen is asked to play through a PlayWorkEvent on the default EventBus. Only
        // its current subscribers react.
        EventBus.getDefault().post(new PlayWorkEvent());
    }

    @Override
    public Intent openLandAlbum(Context context, String albumId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, albumId}, this, changeQuickRedirect, false, 1703, new Class[]{Context.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        // This is the landscape counterpart of openAlbum: LandAlbumDetailActivity builds the
        // intent from the album id alone.
        return LandAlbumDetailActivity.createIntent(context, albumId);
    }

    @Override
    public Intent openLandAlbum(Context context, String albumId, String insId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, albumId, insId}, this, changeQuickRedirect, false, 1706, new Class[]{Context.class, String.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        // This passes an empty source to createIntentWithInsId.
        return LandAlbumDetailActivity.createIntentWithInsId(context, albumId, insId, "");
    }

    @Override
    public Intent openLandAlbumByInstitute(Context context, String albumId, String insId) {
        // This builds exactly the same intent as openLandAlbum(context, albumId, insId), an
        // institute id with an empty source. Only its patch hook differs.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, albumId, insId}, this, changeQuickRedirect, false, 1705, new Class[]{Context.class, String.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return LandAlbumDetailActivity.createIntentWithInsId(context, albumId, insId, "");
    }

    @Override
    public Intent openLandAttachAlbum(Context context, String insId, int from, int index, String bookName) {
        // The five arguments and their types are laid out by hand in matching order, with the ints
        // declared as Integer.TYPE.
        Object[] args = {context, insId, new Integer(from), new Integer(index), bookName};
        Class[] types = new Class[5];
        types[0] = Context.class;
        types[1] = String.class;
        types[2] = Integer.TYPE;
        types[3] = Integer.TYPE;
        types[4] = String.class;

        PatchProxyResult patchProxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 1708, types, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        // A null extra is passed here, so this overload is the landscape counterpart of the
        // five-argument openAttachAlbum.
        return LandAttachAlbumActivity.createIntent(context, insId, null, from, index,bookName);
    }

    @Override
    public Intent openLandAttachAlbum(Context context, String insId, @Nullable String extra, int from, int index, String bookName, String source) {
        Object[] args = {context, insId, extra, new Integer(from), new Integer(index), bookName, source};
        Class[] types = new Class[7];
        types[0] = Context.class;
        types[1] = String.class;
        types[2] = String.class;
        types[3] = Integer.TYPE;
        types[4] = Integer.TYPE;
        types[5] = String.class;
        types[6] = String.class;

        // With the extra and the source supplied, the seven-argument landscape builder receives
        // everything the caller passed.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 1709, types, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return LandAttachAlbumActivity.createIntent(context, insId, extra, from, index, bookName,source);
    }

    @Override
    public Intent openLandCourse(Context context, String courseId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, courseId}, this, changeQuickRedirect, false, 1701, new Class[]{Context.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        // This is the landscape course entry with only a course id.
        return LandCourseDetailActivity.createIntent(context, courseId);
    }

    @Override
    public Intent openLandCourse(Context context, String courseId, DaGuanExtra extra) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, courseId, extra}, this, changeQuickRedirect, false, 1707, new Class[]{Context.class, String.class, DaGuanExtra.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        // The DaGuanExtra travels with the landscape course intent through createIntentWithExtra.
        return LandCourseDetailActivity.createIntentWithExtra(context, courseId, extra);
    }

    @Override
    public Intent openLandCourseByInstitute(Context context, String courseId, String insId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, courseId, insId}, this, changeQuickRedirect, false, 1704, new Class[]{Context.class, String.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        // createFeedJumpIntent receives the fixed strings "0" and "1" around the institute id, and
        // no value from the caller decides them.
        return LandCourseDetailActivity.createFeedJumpIntent(context, courseId, "0", insId, "1");
    }

    @Override
    public Intent openLandShow(Context context, String showId, boolean isGrade) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, showId, new Byte(isGrade ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1702, new Class[]{Context.class, String.class, Boolean.TYPE}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        // The isGrade flag decides nothing here and is handed on to newShowIntentForGrade.
        return LandShowDetailActivity.newShowIntentForGrade(context, showId, isGrade);
    }

    /**
     * This intent form uses albumIntent with the page number and title. The six-argument void
     * overload below uses squareAlbumIntent and also carries insId and source.
     */
    @Override
    public Intent openNaturtAlbumActivity(Context context, String albumId, String pageNo, String title) {
        Object[] args = {context, albumId, pageNo, title};
        Class[] types = new Class[4];
        types[0] = Context.class;
        types[1] = String.class;
        types[2] = String.class;
        types[3] = String.class;

        PatchProxyResult patchProxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 1689, types, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return NatureAlbumActivity.albumIntent(context, albumId, pageNo, title);
    }

    /**
     * This is the landscape twin of the four-argument nature-album builder, using
     * createSimpleIntent.
     */
    @Override
    public Intent openLandNaturtAlbumActivity(Context context, String albumId, String pageNo, String title) {
        Object[] args = {context, albumId, pageNo, title};
        Class[] types = new Class[4];
        types[0] = Context.class;
        types[1] = String.class;
        types[2] = String.class;
        types[3] = String.class;

        PatchProxyResult patchProxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 1710, types, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        return LandNatureAlbumActivity.createSimpleIntent(context, albumId, pageNo, title);
    }

    @Override
    public void openNaturtAlbumActivity(Context context, String albumId, String pageNo, String title, String insId, String source) {
        Object[] args = {context, albumId, pageNo, title, insId, source};
        Class[] types = new Class[6];
        types[0] = Context.class;
        types[1] = String.class;
        types[2] = String.class;
        types[3] = String.class;
        types[4] = String.class;
        types[5] = String.class;
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 1690, types, Void.TYPE).isSupported) {
            return;
        }
        // Instead of calling startActivity, the intent is wrapped in an OriginJump from childbase,
        // and start() launches it.
        OriginJump jump = new OriginJump(context, NatureAlbumActivity.squareAlbumIntent(context, albumId, pageNo, title,insId,source));
        jump.start();
    }

    @Override
    public void openLandNaturtAlbumActivity(Context context, String albumId, String pageNo, String title, String insId, String source) {
        Object[] args = {context, albumId, pageNo, title, insId, source};
        Class[] types = new Class[6];
        types[0] = Context.class;
        types[1] = String.class;
        types[2] = String.class;
        types[3] = String.class;
        types[4] = String.class;
        types[5] = String.class;
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 1711, types, Void.TYPE).isSupported) {
            return;
        }
        // The landscape variant takes the same OriginJump route, with
        // LandNatureAlbumActivity.createIntent receiving all five values.
        OriginJump jump = new OriginJump(context, LandNatureAlbumActivity.createIntent(context, albumId, pageNo, title,insId,source));
        jump.start();
    }

    @Override
    public boolean pauseFMAudio() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1725, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        // Pausing goes through the shared FZAudioPlayManager instance. Without a patch, this
        // method returns false after the pause.
        FZAudioPlayManager.getInstance().pause();
        return false;
    }

    @Override
    public boolean isFMPlaying() {
        // isPlaying defaults to false and stays false when no patch answers and the manager has no
        // service.
        boolean isPlaying = false;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1723, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        // Asks the player's service directly, honouring the manager's own patch hook
        FZAudioPlayManager manager = FZAudioPlayManager.getInstance();
        // This proxy call uses the manager's own static hook, so a patch on the manager's playing
        // check answers here as well.
        PatchProxyResult managerResult = PatchProxy.proxy(new Object[0], manager, FZAudioPlayManager.changeQuickRedirect, false, 4369, new Class[0], Boolean.TYPE);
        if (managerResult.isSupported) {
            isPlaying = (Boolean) managerResult.result;
        } else {
            // The service field can be null, and in that case the FM player is reported as not
            // playing instead of being queried.
            FZAudioPlaysevice audioService = manager.service;
            if (audioService != null) {
                isPlaying = audioService.isPlaying();
            }
        }
        return isPlaying;
    }

    @Override
    public Intent openFMList(Context context, String title, int from) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, title, new Integer(from)}, this, changeQuickRedirect, false, 1721, new Class[]{Context.class, String.class, Integer.TYPE}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        // The title and the tab index are put under the "title" and "tabId" extras, which
        // FZNewFmModuleMoreActivity must read under those same keys.
        Intent intent = new Intent(context, FZNewFmModuleMoreActivity.class)
                .putExtra("title", title)
                .putExtra("tabId", from);
        return intent;
    }

    @Override
    public Intent openFMPlayingDetail(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1724, new Class[]{Context.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        // isNeedSeek is set for every result. When a last-played record exists, its progress, its
        // FM id turned into a string and its audio id narrowed to int are copied in. Otherwise the
        // detail keeps its defaults.
        FZFmCourseAudioDetail fzFmCourseAudioDetail = new FZFmCourseAudioDetail();
        FZFmAudioRecord fmAudioRecord = FZAudioPlayManager.getInstance().queryLastPlayedAudio();
        fzFmCourseAudioDetail.isNeedSeek = true;
        if (null != fmAudioRecord) {
            fzFmCourseAudioDetail.currentDuration = fmAudioRecord.progress;
            fzFmCourseAudioDetail.fmCourseId = fmAudioRecord.fmId + "";
            fzFmCourseAudioDetail.audioId = (int) fmAudioRecord.audioId;
        }
        return FZFmCourseAudioDetailActivity.newIntent(context, fzFmCourseAudioDetail, "");
    }

    @Override
    public Intent openFMCourseDetail(Context context, String fmId, String fmCourseId, String titleText) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, fmId, fmCourseId, titleText}, this, changeQuickRedirect, false, 1722, new Class[]{Context.class, String.class, String.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        // The FM id, the course id and the title are passed unchanged to
        // FZFmCourseDetailActivity.createIntent.
        return FZFmCourseDetailActivity.createIntent(context, fmId, fmCourseId, titleText);
    }

    @Override
    public void openNewWordsActivity(Context context, String title) {
        if (PatchProxy.proxy(new Object[]{context, title}, this, changeQuickRedirect, false, 1726, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // This starts NewWordsActivity through the given context rather than returning an intent.
        context.startActivity(NewWordsActivity.createIntent(context, "我的"));
    }


    /**
     * Looks a word up with the shared translator and hands the answer to the caller in the
     * dubbing service's own TranslateInfo (word, meaning, US phonetic).
     */
    @Override
    public void translate(String word, final com.fz.childmodule.dubbing.service.TranslateRequestCallBack callBack) {
        // The translator is fetched with getInstance(), and the callback is attached before
        // translateWord is called, so the answer has somewhere to go.
        com.fz.lib.childbase.utils.translate.TranslateRequest request = com.fz.lib.childbase.utils.translate.TranslateRequest.getInstance();
        request.setCallBack(new com.fz.lib.childbase.utils.translate.TranslateRequestCallBack() {
            @Override
            public void translateCallBack(com.fz.lib.childbase.utils.translate.TranslateInfo info, String wordOff) {
                // The library's TranslateInfo is copied field by field into the dubbing service's
                // own type. A null info leads to a null result, while wordOff is still passed on.
                com.fz.childmodule.dubbing.service.TranslateInfo result = null;
                if (info != null) {
                    result = new com.fz.childmodule.dubbing.service.TranslateInfo();
                    result.word = info.word;
                    result.meaning = info.meaning;
                    result.usphonetic = info.usphonetic;
                }
                // A null callBack is tolerated: the translation still runs and its answer is
                // dropped.
                if (callBack != null) {
                    callBack.translateCallBack(result, wordOff);
                }
            }
        });
        request.translateWord(word);
    }
}
