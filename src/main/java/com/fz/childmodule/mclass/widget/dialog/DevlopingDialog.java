/*
 * Shows a dialog where the user rates a feature that is still in development and submits that
 * rating. The constructor inflates the layout, sends close and submit clicks to onClick, and sends
 * rating changes to DevlopingDialog$1, which stores them in level. setData supplies the module and
 * the title, so it has to run before submit. On submit, the level, the module and the presenter's
 * institution id go to commitTeacherFeedback, and the request's subscription is added to the
 * presenter's disposables.
 */
package com.fz.childmodule.mclass.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.institute.InstituteTeacherFragment$4;
import com.fz.childmodule.mclass.ui.institute.InstituteTeacherPresenter;
import com.fz.childmodule.mclass.ui.institute.InstituteTeacherPresenter$3;
import com.fz.lib.childbase.widget.RatingBar;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

/**
 * 课程研发中评价机构弹窗
 */
public class DevlopingDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView closeButton;
    public RatingBar ratingBar;
    public TextView titleView;
    public Button submitButton;
    /**
     * Last rating reported by the rating bar; it stays 0 if the user submits without rating.
     */
    public int level;
    /**
     * Set only by setData and null until then; it is sent as the module parameter.
     */
    public String module;

    public interface OnClickListener {
    }

    /**
     * Must hold an InstituteTeacherFragment$4 by the time submit is clicked, because onClick casts
     * it to that type; nothing in this class assigns it.
     */
    public OnClickListener listener;

    public DevlopingDialog(@NonNull Context context) {
        super(context, R.style.lib_ui_simpleAlertDialog);
        // When a patch handles the constructor, it returns here and every view field stays null.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16391, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.child_class_dialog_devloping, null, false);
        closeButton = view.findViewById(R.id.mImageClose);
        closeButton.setOnClickListener(this);
        ratingBar = (RatingBar) view.findViewById(R.id.mRatingBar);
        ratingBar.setOnRatingChangeListener(new DevlopingDialog$1(this));
        submitButton = view.findViewById(R.id.mBtnSubmit);
        submitButton.setOnClickListener(this);
        titleView = view.findViewById(R.id.mTvTitle);
        setContentView(view);
    }

    /**
     * The module rated and the feature name shown as the title.
     */
    public void setData(String module, String featureName) {
        // Kept for onClick, which sends it as the module value of the request.
        this.module = module;
        titleView.setText(featureName);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // A patch that handles the click still has the click tracked for analytics before
        // returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16393, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (closeButton == view) {
            dismiss();
        } else if (submitButton == view) {
            // Submits the chosen level for the module through the teacher page's presenter, then closes its dialog
            InstituteTeacherFragment$4 teacherListener = (InstituteTeacherFragment$4) listener;
            if (!PatchProxy.proxy(new Object[]{module, new Integer(level)}, teacherListener,
                    InstituteTeacherFragment$4.changeQuickRedirect, false, 11169,
                    new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                // The listener's feature name becomes the tag that is handed on to the presenter
                // and to the result callback.
                InstituteTeacherPresenter presenter = teacherListener.fragment.presenter;
                String tag = teacherListener.featureName;
                if (!PatchProxy.proxy(new Object[]{module, tag, new Integer(level)}, presenter,
                        InstituteTeacherPresenter.changeQuickRedirect, false, 11172,
                        new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    CompositeDisposable subscriptions = presenter.mSubscriptions;
                    ClassModel model = presenter.classModel;
                    String institutionId = presenter.institutionId;
                    // Asks for a patched request Observable first; the request is built from the
                    // map below only when no patch supplies one.
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{institutionId, module, new Integer(level)}, model,
                            ClassModel.changeQuickRedirect, false, 9686,
                            new Class[]{String.class, String.class, Integer.TYPE}, Observable.class);
                    Observable observable;
                    if (result.isSupported) {
                        observable = (Observable) result.result;
                    } else {
                        // The map starts with the institution id and module entries, and the next
                        // call adds the chosen level under the level key.
                        HashMap map = CommonHelper.hashMapOfTwo("institution_id", institutionId, "module", module);
                        CommonHelper.putConcatInt(level, "", map, "level");
                        observable = model.api.commitTeacherFeedback(map);
                    }
                    // Adding the subscription to the presenter's CompositeDisposable lets the
                    // presenter dispose it along with its other requests;
                    // InstituteTeacherPresenter$3 receives the response together with the tag and
                    // the module.
                    subscriptions.add(FZNetBaseSubscription.subscribe(observable,
                            new InstituteTeacherPresenter$3(presenter, tag, module)));
                }
                // Closes the fragment's developingDialog rather than this instance directly; this
                // runs even when a patch handled the presenter call.
                teacherListener.fragment.developingDialog.dismiss();
            }
        }
        // Reached on every unpatched path, so close clicks, submit clicks and any other click are
        // all tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
