/*
 * Holds what the report screen reads: the star count, MagicReport and MagicExtra passed to the
 * constructor. The constructor attaches the presenter to its view, so the view can reach this
 * data. Lesson ids are kept as strings in MagicExtra and parsed again on each request.
 */
package com.fz.childdubbing.weex.magicSchoolUI;

import com.fz.childdubbing.weex.loseWeight.MagicReport;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.lib.childbase.FZBasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MagicReportPresenter extends FZBasePresenter implements MagicReportContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MagicReportContract.View mView;
    public int mStar;
    public MagicReport mMagicReport;
    public MagicExtra mMagicExtra;

    public MagicReportPresenter(MagicReportContract.View view, int star, MagicReport magicRepot, MagicExtra magicExtra) {
        mView = view;
        mStar = star;
        // setPresenter runs before the report and extra are stored, so a view that read them
        // inside setPresenter would get null.
        view.setPresenter(this);
        mMagicReport = magicRepot;
        mMagicExtra = magicExtra;
    }

    @Override
    public MagicReport getMagicReport() {
        return mMagicReport;
    }

    @Override
    public int getStar() {
        return mStar;
    }

    @Override
    public int getTransId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1050, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Parses trainId on every call; for example, "42" gives 42. A null or non-numeric value
        // throws NumberFormatException, and the fragment does not catch it.
        return Integer.parseInt(mMagicExtra.trainId);
    }

    @Override
    public int getCourseId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1051, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Applies the same parsing rule to courseId.
        return Integer.parseInt(mMagicExtra.courseId);
    }

    @Override
    public MagicExtra getMagicExtra() {
        return mMagicExtra;
    }
}
