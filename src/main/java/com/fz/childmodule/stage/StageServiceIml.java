/*
 * Implements the stage module's service, registered with ARouter under a route path, so other
 * modules can get Intents and Fragments for stage screens or start evaluation, exam and checkpoint
 * flows. Most launch methods follow one sequence: dismiss the dialog held in mWaitDialog, show a
 * new non-cancelable WaitDialog, create mModel if it is missing, subscribe to a StageModel
 * request, then open WXEvaluationActivity with the response data and dismiss the dialog in the
 * callbacks. Quest results travel through the static listener list into the last QuestFragment
 * built, so createQuestFragment must run before registerActionListener. Some launchers finish the
 * calling Activity afterwards and the checkpoint launchers do not.
 */
package com.fz.childmodule.stage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.stage.data.bean.MeasureQuestAllEntity;
import com.fz.childmodule.stage.dubpass.PassActiviy;
import com.fz.childmodule.stage.evaluate.ui.result.TestResultActivity;
import com.fz.childmodule.stage.evaluate.ui.start.TestStartActivity;
import com.fz.childmodule.stage.net.StageModel;
import com.fz.childmodule.stage.service.IStagePropGetListener;
import com.fz.childmodule.stage.service.IStageService;
import com.fz.childmodule.stage.service.OnQuestResultListener;
import com.fz.childmodule.stage.service.data.Prop;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.test.QuestFragment;
import com.fz.childmodule.stage.ui.StagePropGetActivity;
import com.fz.childmodule.stage.util.StageSPUtil;
import com.fz.childmodule.stage.weex.CartoonWeexViewActivity;
import com.fz.childmodule.stage.weex.WXEvaluationActivity;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@Keep
@Route(path = "/stage/router/IStageService")
public class StageServiceIml implements IStageService {
    /**
     * Log tag, used when a listener is registered before any quest fragment exists.
     */
    public static final String TAG = StageServiceIml.class.getSimpleName();
    /**
     * Static, so it is shared by every instance of this service; since registerActionListener
     * clears it before adding, it holds at most one listener afterwards.
     */
    public static List<OnQuestResultListener> mOnQuestResultListeners = new ArrayList<>(1);
    /**
     * Created on first use by the open* launchers and then reused; openProp builds its own
     * StageModel instead of using this one.
     */
    public StageModel mModel;
    /**
     * Holds the fragment from the latest createQuestFragment call; registerActionListener writes
     * the listener into it.
     */
    public QuestFragment mQuestFragment;
    /**
     * Only one dialog is tracked; the callbacks read this field when they run, so they dismiss
     * whichever dialog is current at that moment.
     */
    public WaitDialog mWaitDialog;

    /**
     * Nothing needs setting up here; every method creates what it uses on demand.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * Builds the jump for PassActiviy and hands back its Intent without starting it, so the caller
     * decides how to launch.
     */
    @Override
    @Deprecated
    public Intent createPassIntent(Context context, String courseId,
                                   ArrayList<String> wordIds, String picUrl) {
        return PassActiviy.createJump(context, courseId, wordIds, picUrl).getIntent();
    }

    @Override
    public Fragment createQuestFragment(List<QuestBean> questBeans, String giftId, String courseId) {
        // Each call replaces the stored reference, so only the newest fragment can receive a
        // listener later.
        mQuestFragment = QuestFragment.newInstance(questBeans, giftId, courseId);
        return mQuestFragment;
    }

    @Override
    public Intent createTestResult(Context context, String evaluationId) {
        // Passes 0 as the int argument together with the evaluation id; the Intent is returned,
        // not started.
        return TestResultActivity.createJump(context, 0, evaluationId).getIntent();
    }


    @Override
    public Intent createEvaluate(Context context, String level) {
        return TestStartActivity.createJump(context, level).getIntent();
    }

    @Override
    public void registerActionListener(OnQuestResultListener onQuestResultListener) {
        // A listener registered before createQuestFragment is dropped and only logged, so the call
        // order matters.
        if (mQuestFragment != null) {
            // Clearing first keeps the list at exactly one entry, the listener just passed in.
            mOnQuestResultListeners.clear();
            mOnQuestResultListeners.add(onQuestResultListener);
            onQuestResultListener = mOnQuestResultListeners.get(0);
            // Reading index 0 gives back the same object, so a null argument leaves the fragment's
            // earlier resultListener untouched.
            if (onQuestResultListener != null) {
                mQuestFragment.resultListener = onQuestResultListener;
            }
        } else {
            // No fragment yet: the listener is not stored anywhere.
            Log.e(TAG, "mQuestFragment为空");
        }
    }

    @Override
    public void unRegisterActionListener() {
        // Only empties the static list; the fragment's resultListener field keeps whatever
        // listener it was given.
        mOnQuestResultListeners.clear();
    }

    @Override
    public void openProp(final Context context, final int type,
                         final IStagePropGetListener propListener) {
        // A new StageModel per call, so this request never touches mModel or mWaitDialog and shows
        // no dialog.
        FZNetBaseSubscription.subscribe(new StageModel().getProps(type), new FZNetBaseSubscriber<FZResponse<ArrayList<Prop>>>() {
            @Override
            public void onSuccess(FZResponse<ArrayList<Prop>> response) {
                // The listener hears about the response before any screen opens, even when the
                // list is null or empty.
                if (propListener != null) {
                    propListener.onPropGetResponse(response.data);
                }
                // The prop screen opens only with a non-null context and a non-empty list; for
                // example an empty list still notifies the listener but starts nothing.
                if (context != null && !FZUtils.isEmptyList(response.data)) {
                    context.startActivity(StagePropGetActivity.openProp(context, type, response.data));
                }
            }

            @Override
            public void onFail(String error) {
                if (propListener != null) {
                    // Failure is reported as null, so listeners must read a null list as a failed
                    // request.
                    propListener.onPropGetResponse(null);
                }
            }
        });
    }

    @Override
    public Intent createCartoonWeex(Context context, String id) {
        return CartoonWeexViewActivity.createJump(context, id).getIntent();
    }

    @Override
    public void openEvaluationWarmUpActivity(Context context, String courseName) {
        // Dismissing the old dialog before replacing it avoids leaving an earlier one on screen.
        if (mWaitDialog != null) {
            mWaitDialog.dismiss();
            mWaitDialog = null;
        }
        mWaitDialog = new WaitDialog(context);
        // Not cancelable, so the user cannot close it while the request runs; only the callbacks
        // below dismiss it.
        mWaitDialog.setCancelable(false);
        mWaitDialog.show();
        if (null == mModel) {
            mModel = new StageModel();
        }
        // The app's version name goes with the request; the response list is handed on to the
        // evaluation screen unchanged.
        FZNetBaseSubscription.subscribe(mModel.getListEvaluationStart(FZUtils.getVersionName(context)), new FZNetBaseSubscriber<FZResponse<ArrayList>>() {
            @Override
            public void onSuccess(FZResponse<ArrayList> response) {
                // The base subscriber's success handling runs before the dialog is closed and the
                // screen opened.
                super.onSuccess(response);
                mWaitDialog.dismiss();
                // Passes 3, no course id or extra, the response list and the course name; only
                // this launcher passes true for the boolean argument.
                WXEvaluationActivity.createJump(context,
                        3,
                        null,
                        response.data,
                        null,
                        courseName,
                        true, null).start();
                // Finishing the caller removes it from the back stack, so back from the evaluation
                // screen skips it; a non-Activity context is left as is.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }

            @Override
            public void onFail(String error) {
                // On failure the error text is toasted and the caller still finishes, so the user
                // returns to the screen before it.
                mWaitDialog.dismiss();
                FZToast.showShortToast(context, error);
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        }, new Consumer<Throwable>() {
            // Error consumer given to subscribe; it mirrors onFail using the throwable's message.
            @Override
            public void accept(Throwable throwable) throws Exception {
                mWaitDialog.dismiss();
                FZToast.showShortToast(context, throwable.getMessage());
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    @Override
    public void openEvaluationActivity(Context context, String level, String courseName) {
        if (mWaitDialog != null) {
            mWaitDialog.dismiss();
            mWaitDialog = null;
        }
        mWaitDialog = new WaitDialog(context);
        mWaitDialog.setCancelable(false);
        mWaitDialog.show();
        if (null == mModel) {
            mModel = new StageModel();
        }
        // Appending "" turns the stored evaluation id into its String form for the request.
        String id = StageSPUtil.getEvaluationId(context) + "";
        FZNetBaseSubscription.subscribe(mModel.getListEvaluation(level, id),
                new FZNetBaseSubscriber<FZResponse<ArrayList>>() {
                    @Override
                    public void onSuccess(FZResponse<ArrayList> response) {
                        super.onSuccess(response);
                        mWaitDialog.dismiss();
                        // Same arguments as the warm-up launcher apart from false for the boolean
                        // flag.
                        WXEvaluationActivity.createJump(context,
                                3,
                                null,
                                response.data,
                                null,
                                courseName,
                                false, null).start();
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        mWaitDialog.dismiss();
                        FZToast.showShortToast(context, error);
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mWaitDialog.dismiss();
                        FZToast.showShortToast(context, throwable.getMessage());
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                });
    }

    @Override
    public void openEvaluationActivityNew(Context context) {
        if (mWaitDialog != null) {
            mWaitDialog.dismiss();
            mWaitDialog = null;
        }
        mWaitDialog = new WaitDialog(context);
        mWaitDialog.setCancelable(false);
        mWaitDialog.show();
        if (null == mModel) {
            mModel = new StageModel();
        }
        FZNetBaseSubscription.subscribe(mModel.getListEvaluationStartNew(),
                new FZNetBaseSubscriber<FZResponse<MeasureQuestAllEntity>>() {
                    @Override
                    public void onSuccess(FZResponse<MeasureQuestAllEntity> response) {
                        super.onSuccess(response);
                        mWaitDialog.dismiss();
                        // Here the list argument is an empty ArrayList and the title is empty; the
                        // fetched entity goes in the last argument instead.
                        WXEvaluationActivity.createJump(context,
                                3,
                                null,
                                new ArrayList<>(),
                                null,
                                "",
                                false, response.data).start();
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        mWaitDialog.dismiss();
                        FZToast.showShortToast(context, error);
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mWaitDialog.dismiss();
                        FZToast.showShortToast(context, throwable.getMessage());
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                });
    }

    @Override
    public void openMagicCourseExamActivity(final Context context, final String courseId, final MagicExtra magicExtra, final String title) {
        if (mWaitDialog != null) {
            mWaitDialog.dismiss();
            mWaitDialog = null;
        }
        mWaitDialog = new WaitDialog(context);
        mWaitDialog.setCancelable(false);
        mWaitDialog.show();
        if (null == mModel) {
            mModel = new StageModel();
        }
        // The response is a map; only its "exercises" entry is used.
        FZNetBaseSubscription.subscribe(mModel.getMagicExamList(courseId),
                new FZNetBaseSubscriber<FZResponse<LinkedTreeMap>>() {
                    @Override
                    public void onSuccess(FZResponse<LinkedTreeMap> response) {
                        super.onSuccess(response);
                        mWaitDialog.dismiss();
                        // Any exception here, such as a ClassCastException when "exercises" is not
                        // a list or a NullPointerException when data is null, is swallowed, so no
                        // screen opens but the caller is still finished below.
                        try {
                            ArrayList<LinkedTreeMap> exercises = (ArrayList<LinkedTreeMap>) response.data.get("exercises");
                            // Passes 1 with the course id, the exercises list and the MagicExtra,
                            // and false for the boolean flag.
                            WXEvaluationActivity.createJump(context,
                                    1,
                                    courseId,
                                    (ArrayList) exercises,
                                    magicExtra,
                                    title,
                                    false, null).start();
                        } catch (Exception e) {

                        }

                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        mWaitDialog.dismiss();
                        FZToast.showShortToast(context, error);
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mWaitDialog.dismiss();
                        FZToast.showShortToast(context, throwable.getMessage());
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                });

    }

    @Override
    public void openMagicCheckPointActivity(final Context context, final String courseId, final String title) {
        if (mWaitDialog != null) {
            mWaitDialog.dismiss();
            mWaitDialog = null;
        }
        mWaitDialog = new WaitDialog(context);
        mWaitDialog.setCancelable(false);
        mWaitDialog.show();
        if (null == mModel) {
            mModel = new StageModel();
        }
        FZNetBaseSubscription.subscribe(mModel.getMagicCheckPointList(courseId),
                new FZNetBaseSubscriber<FZResponse<ArrayList>>() {
                    @Override
                    public void onSuccess(FZResponse<ArrayList> response) {
                        super.onSuccess(response);
                        mWaitDialog.dismiss();
                        // Unlike the launchers above, this one does not finish the calling
                        // Activity, so it stays under the new screen on the back stack.
                        WXEvaluationActivity.createJump(context,
                                0,
                                courseId,
                                response.data, null, title,
                                false, null).start();
                    }

                    @Override
                    public void onFail(String error) {
                        // Failure only closes the dialog and toasts; the calling screen stays
                        // open.
                        mWaitDialog.dismiss();
                        FZToast.showShortToast(context, error);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mWaitDialog.dismiss();
                        FZToast.showShortToast(context, throwable.getMessage());
                    }
                });

    }

    @Override
    public void openDubCheckPointActivity(final Context context, ArrayList<String> kpLists, final String courseId, final String title) {

        if (mWaitDialog != null) {
            mWaitDialog.dismiss();
            mWaitDialog = null;
        }
        mWaitDialog = new WaitDialog(context);
        mWaitDialog.setCancelable(false);
        mWaitDialog.show();
        if (null == mModel) {
            mModel = new StageModel();
        }
        // Only a subscriber is passed here, with no separate error Consumer as the other launchers
        // have.
        FZNetBaseSubscription.subscribe(mModel.getDubCheckPointList(kpLists),
                new FZNetBaseSubscriber<FZResponse<ArrayList>>() {
                    @Override
                    public void onSuccess(FZResponse<ArrayList> response) {
                        super.onSuccess(response);
                        mWaitDialog.dismiss();
                        // Passes 2 with the course id, the response list and the title.
                        WXEvaluationActivity.createJump(context,
                                2,
                                courseId,
                                response.data, null, title,
                                false, null).start();
                    }

                    @Override
                    public void onFail(String error) {
                        // The base class's failure handling runs first; this method itself shows
                        // no toast, only closes the dialog.
                        super.onFail(error);
                        mWaitDialog.dismiss();

                    }
                });

    }

}
