/*
 * Implements the class module's service interface, registered with ARouter under the path in its
 * @Route annotation, so other modules can open class and institution screens without depending on
 * the activities directly. Most methods pick an activity from an integer type code and start its
 * OriginJump; codes with no branch either do nothing or show a toast. The two video-picking
 * methods share state through the ModuleClassGlobalData singleton: they reset it, seed it, open a
 * picker for a result, and then read the selection back in the result callback. Audio playback and
 * stopping go through the FZCollationIJKPlayer singleton.
 */
package com.fz.childmodule.mclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.eventbus.FZEventTask;
import com.fz.childmodule.mclass.newClass.pages.doCustomDubWork.FZDoCustomDubActivity;
import com.fz.childmodule.mclass.service.IChooseVideoCallback;
import com.fz.childmodule.mclass.service.IClassServiceProvider;
import com.fz.childmodule.mclass.ui.classmain.ClassMainActivity;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationIJKPlayer;
import com.fz.childmodule.mclass.ui.module_main.ClassMainWrapperActivity;
import com.fz.childmodule.mclass.ui.module_main.ClassMainWrapperFragment;
import com.fz.childmodule.mclass.ui.newclass.report.FZClassTeacherTaskDetailActivity;
import com.fz.childmodule.mclass.ui.schoolteacher.FZTaskDetailActivity;
import com.fz.childmodule.mclass.ui.schoolteacher.FZTaskDetailForClassTeacherActivity;
import com.fz.childmodule.mclass.ui.task_detail.FZDubTaskDetailForClassStudentActivity;
import com.fz.childmodule.mclass.ui_clickread.ClickReadWorkDetailActivity;
import com.fz.childmodule.mclass.ui_institution.FZExerciseAnswerActivity;
import com.fz.childmodule.mclass.ui_institution.FZInsChooseVideoActivity;
import com.fz.childmodule.mclass.ui_institution.FZInsTaskDetailActivity;
import com.fz.childmodule.mclass.ui_institution.FZInsTeacherTaskDetailActivity;
import com.fz.childmodule.mclass.ui_institution.FZPickedCoursesActivity;
import com.fz.childmodule.mclass.ui_institution.FZReviewStudentTaskActivity;
import com.fz.childmodule.mclass.ui_institution.FZStudentPunchWorkActvity;
import com.fz.childmodule.mclass.ui_institution.FZTaskReportActivity;
import com.fz.childmodule.mclass.ui_picbook.PicbookTaskDetailForStudentActivity;
import com.fz.childmodule.mclass.ui_weex.WeexOpenTaskStuDetailActivity;
import com.fz.childmodule.mclass.ui_weex.WeexOpenTaskStuReportActivity;
import com.fz.childmodule.mclass.ui_weex.WeexOpenTaskTeaReportActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.FZInstituteUtil;
import com.fz.lib.childbase.utils.Utils;
import com.milo.rxactivitylib.ActivityOnResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/class/router/IClassServiceProvider")
public class ClassServiceProviderIml implements IClassServiceProvider {
    @Override
    public void init(Context context) {

    }


    @Override
    public Fragment getClassEntryFragment(String classId) {
        // The fragment is built from the class id alone; the activity-based entry below takes the
        // same id plus a Context.
        return ClassMainWrapperFragment.newInstance(classId);
    }

    @Override
    public Intent getClassEntryIntent(Context context, String classId) {
        return ClassMainActivity.createJump(context, classId).intent;
    }

    @Override
    public Intent gotoLandClassMainWapperActivity(Context context) {
        return new Intent(context, ClassMainWrapperActivity.class);
    }

    @Override
    public void startChooseVideoForInstitute(Context context, String qrCodeId, int maxCount, List<? extends FZICourseVideo> pickedVideos, final IChooseVideoCallback callback) {
        // Resetting first clears any selection left from an earlier pick before this call's
        // maxCount and picked videos are stored, so the picker starts only with what the caller
        // passes in. If maxCount is rejected below, the shared state has already been cleared.
        ModuleClassGlobalData.getInstance().reset();
        if (maxCount <= 0) {
            throw new IllegalArgumentException("maxCount不可以小于等于0");
        } else {
            ModuleClassGlobalData.maxCount = maxCount;
        }
        // Empty or null lists seed nothing, so the picker opens with no prior selection.
        if (!Utils.isListEmpty(pickedVideos)) {
            for (FZICourseVideo pickedVideo : pickedVideos) {
                ModuleClassGlobalData.getInstance().add(pickedVideo);
            }
        }
        // The context must be an AppCompatActivity because of this cast; any other Context throws
        // ClassCastException before the picker opens.
        FZPickedCoursesActivity.createJump(context, 60, qrCodeId).startForResult((AppCompatActivity) context, 100, new ActivityOnResult.Callback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // The callback runs whatever the resultCode is, so a cancelled picker still
                // reports the current shared selection. The copy detaches the reported list from
                // later changes to the singleton's list, such as the reset done by the next pick.
                List<FZICourseVideo> chosen = new ArrayList<>(ModuleClassGlobalData.getInstance().selectedVideos);
                callback.onVideosChosen(chosen, ModuleClassGlobalData.getInstance().joinIds());
            }
        });
    }

    @Override
    public void startChooseAlbum(Context context, List<? extends FZICourseVideo> pickedVideos, final IChooseVideoCallback callback) {
        // Unlike startChooseVideoForInstitute, this path sets no maxCount and does not add the
        // caller's videos to the shared selection. It keeps them in the static field instead,
        // which is cleared only after a successful result.
        ModuleClassGlobalData.getInstance().reset();
        ClassServiceProviderIml.pickedVideos = pickedVideos;
        FZInsChooseVideoActivity.createAlbumJump(context, true).startForResult((AppCompatActivity) context, 100, new ActivityOnResult.Callback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Only RESULT_OK reports a selection. On cancel the callback is never called and
                // pickedVideos keeps its value until the next call overwrites it.
                if (resultCode == Activity.RESULT_OK) {
                    List<FZICourseVideo> chosen = new ArrayList<>(ModuleClassGlobalData.getInstance().selectedVideos);
                    callback.onVideosChosen(chosen, ModuleClassGlobalData.getInstance().joinIds());
                    ClassServiceProviderIml.pickedVideos = null;
                }
            }
        });

    }

    @Override
    public String getInsName(String qrCodeId) {
        // The name is looked up in the global data singleton by qrCodeId, so the result depends on
        // what was stored there earlier.
        return ModuleClassGlobalData.getInstance().get(qrCodeId);
    }

    @Override
    public void startInsStudentTaskDetailActivity(Context context, int type, String taskId, String qrCodeId, String fromWhere) {
        // Codes 2 through 6 each open a different student screen. Any other code falls to the
        // default branch, starts nothing and shows no message.
        switch (type) {
            case 2: {
                OriginJump jump = FZInsTaskDetailActivity.createJumpIntent(context, taskId, qrCodeId, false, false, fromWhere);
                jump.start();
                break;
            }
            case 3: {
                OriginJump jump = ClickReadWorkDetailActivity.createJumpWithInterceptBack(context, taskId, qrCodeId, false);
                jump.start();
                break;
            }
            case 5: {
                WeexOpenTaskStuDetailActivity.createJump(context, taskId).start();
                break;
            }
            case 4: {
                FZExerciseAnswerActivity.createJump(context, qrCodeId, taskId, fromWhere).start();
                break;
            }
            case 6: {
                OriginJump originJump = PicbookTaskDetailForStudentActivity.createJump(context, taskId);
                // Only this branch passes the jump and qrCodeId to FZInstituteUtil.withInstituteId
                // before starting it; the picture-book jump itself receives only the task id.
                FZInstituteUtil.withInstituteId(originJump, qrCodeId);
                originJump.start();
                break;
            }
            default:

                break;
        }
    }

    @Override
    public void startInsStudentCommentActivity(Context context, int type, String taskId, String groupName, String fromWhere) {
        // Codes 2, 3 and 4 share one report screen and pass the code through, so it can tell them
        // apart. Codes outside 2 to 6 match no case and do nothing.
        switch (type) {
            case 2:
            case 3:
            case 4:
                OriginJump jump = FZTaskReportActivity.buildJump(context, taskId, groupName, type);
                jump.start();
                break;
            case 5: {
                WeexOpenTaskStuReportActivity.createJump(context, taskId).start();
                break;
            }
            case 6:
                OriginJump originJump = FZInsTaskDetailActivity.createJumpIntentWithType(context, taskId, 6, groupName, true, false, false, fromWhere);
                originJump.start();
                break;
        }
    }

    @Override
    public void startInsTeacherTaskDetailActivity(Context context, int type, String taskId, String qrCodeId, String fromWhere) {
        // Code 2 opens the shared task-detail screen with the teacher flag set to true. Codes 3, 4
        // and 5 go to the teacher detail screen with the code passed along. Unmatched codes are
        // ignored.
        switch (type) {
            case 2: {
                OriginJump jump = FZInsTaskDetailActivity.createJumpIntent(context, taskId, qrCodeId, true, false, fromWhere);
                jump.start();
                break;
            }
            case 3:
            case 4:
            case 5: {
                OriginJump jump = FZInsTeacherTaskDetailActivity.createJumpIntent(context, type, taskId, qrCodeId, fromWhere);
                jump.start();
                break;
            }
            case 6:
                OriginJump originJump = FZInsTaskDetailActivity.createJumpIntentWithType(context, taskId, 6, qrCodeId, true, false, false, fromWhere);
                originJump.start();
                break;
            default:
                break;
        }
    }


    @Override
    public void startStudentPunchWorkActivity(Context activity, String qrCodeId, String isCame, String muid, String momentId, String targetName, String takeImg, String type) {
        OriginJump originJump = FZStudentPunchWorkActvity.createJump(activity, qrCodeId, isCame, muid, momentId, targetName, takeImg, type);
        originJump.start();
    }

    @Override
    public void startClickReadDetailActivity(Context activity, boolean isTeacher, boolean isReadTask, String taskId, String qrCodeId, String temName, String temCode) {
        // The teacher path goes straight to the teacher detail screen as code 3 and posts no
        // event.
        if (isTeacher) {
            OriginJump originJump = FZInsTeacherTaskDetailActivity.createJumpIntent(activity, 3, taskId, qrCodeId, temCode);
            originJump.start();
        } else {
            // The student path posts an FZEventTask(true) on the default EventBus before choosing
            // either screen, so subscribers are notified whichever student screen opens.
            EventBus.getDefault().post(new FZEventTask(true));
            if (isReadTask) {
                OriginJump originJump = FZTaskDetailActivity.buildJumpFull(activity, false, taskId, null, qrCodeId, null, temCode, true, true);
                originJump.start();
            } else {
                OriginJump originJump = ClickReadWorkDetailActivity.createJumpWithInterceptBack(activity, taskId, qrCodeId, true);
                originJump.start();
            }
        }
    }

    @Override
    public void startTaskReportActivity(Context activity, String task_id, String task_name, String explain, boolean isWithScore) {
        // The boolean maps to a report type code: for example, isWithScore true calls the int
        // overload with 3, and false calls it with 2.
        startTaskReportActivity(activity, task_id, task_name, explain, isWithScore ? 3 : 2);
    }

    @Override
    public void startTaskReportActivity(Context context, String task_id, String task_name, String from_page,
                                        int type) {

        OriginJump originJump = FZTaskReportActivity.buildJump(context, task_id, task_name, type);
        originJump.start();
    }

    @Override
    public void startReviewStudentTaskActivity(Context activity, String task_id, String qrCodeId, String fromWhere, String studentUid,
                                               String studentName, int type, String avatar) {
        // Codes 2 to 4 share one review screen that receives the code. Code 5 opens the teacher
        // report, which is given the student name but not the task id. Any other code only shows a
        // toast.
        if (type == 2 || type == 3 || type == 4) {
            OriginJump originJump = FZReviewStudentTaskActivity.createLaunchJump(activity, qrCodeId, fromWhere, studentUid, type, task_id, avatar);
            originJump.start();
        } else if (type == 5) {
            WeexOpenTaskTeaReportActivity.createJump(activity, qrCodeId, fromWhere, studentUid, studentName).start();
        } else {
            FZToast.showShortToast(activity, "不支持的活动类型，请检测版本升级");
        }
    }

    @Override
    public void startReviewStudentTaskActivity(Context activity, String task_id, String qrCodeId, String fromWhere, String studentUid,
                                               int type, String avatar) {
        // This overload has no branch for code 5 and no toast, so any code other than 2, 3 or 4
        // starts nothing.
        if (type == 2 || type == 3 || type == 4 ) {
            OriginJump originJump = FZReviewStudentTaskActivity.createLaunchJump(activity, qrCodeId, fromWhere, studentUid, type, task_id, avatar);
            originJump.start();
        }
    }

    @Override
    public void startReviewClassStudentTaskActivity(Context activity, String task_id, String groupName, String fromWhere, String studentUid,
                                                    int type, String avatar) {
    }

    @Override
    public void startNormalTaskDetailActivity(Context activity, boolean isTeacher, String task_id, String groupName, @Nullable String source, @Nullable String taskName) {
        // The teacher screen receives source and taskName. The student screen receives groupName
        // and taskName.
        if (isTeacher) {
            OriginJump originJump = FZTaskDetailActivity.buildJump(activity, true, task_id, groupName, source, taskName);
            originJump.start();
        } else {
            OriginJump originJump = FZDubTaskDetailForClassStudentActivity.createJump(activity, task_id, groupName, taskName);
            originJump.start();
        }
    }


    @Override
    public void startClassTeacherTaskDetailActivity(Context context, int type, String taskId, String classId, String fromPage) {
        // Codes 1, 5 and 6 open one teacher screen and pass the code in; codes 3 and 4 open
        // another. Every other code, including 2, only shows a toast.
        switch (type) {
            case 1:
            case 5:
            case 6:
                OriginJump originJump = FZTaskDetailForClassTeacherActivity.createLaunchJump(context, taskId, classId, type);
                originJump.start();
                break;
            case 3:
            case 4:
                FZClassTeacherTaskDetailActivity.buildJump(context, type, taskId, classId, fromPage).start();
                break;
            default:
                FZToast.showShortToast(context, "不支持的题型,请升级到最新版");
        }
    }

    @Override
    public void startClassTaskDetailForStudent(Context activity, int type, String task_id, String groupName, boolean isRead, String source) {
        // FM audio is paused before the type is checked, so it stops even when the code is
        // unsupported and only a toast follows.
        ClassProviderManager.getInstance().mDubProvider.pauseFMAudio();
        if (type == 5) {
            OriginJump originJump = PicbookTaskDetailForStudentActivity.createJump(activity, task_id);
            originJump.start();
        } else if (type == 1) {
            OriginJump originJump = FZDubTaskDetailForClassStudentActivity.createJump(activity, task_id, groupName, source);
            originJump.start();
        } else if (type == 6) {
            OriginJump originJump = FZDoCustomDubActivity.createJump(activity, "", task_id);
            originJump.start();
        } else if (type == 3) {
            // For code 3, isRead chooses between the report screen and the answer screen. The
            // report is built with type code 4 and an empty name: for example, type 3 with isRead
            // true starts buildJump(activity, task_id, "", 4).
            if (isRead) {
                FZTaskReportActivity.buildJump(activity, task_id, "", 4).start();
            } else {
                FZExerciseAnswerActivity.createJump(activity, "", task_id, "班级活动题").start();
            }
        } else if (type == 4) {
            // For code 4, isRead chooses between the student report screen and the detail screen.
            // For every other code isRead is ignored.
            if (isRead) {
                WeexOpenTaskStuReportActivity.createJump(activity, task_id).start();
            } else {
                WeexOpenTaskStuDetailActivity.createJump(activity, task_id).start();
            }
        } else {
            FZToast.showShortToast(activity, "不支持的活动类型，请检测版本升级");
        }
    }

    @Override
    public void stopAudio() {
        // Releasing the shared player stops any track started through playAudio.
        FZCollationIJKPlayer.getInstance().release();
    }

    // 选择专辑期间暂存调用方传入的已选视频，选择完成后清空
    public static List<? extends FZICourseVideo> pickedVideos;

    @Override
    public void playAudio(String track_path, float track_austart, float track_auend) {
        // A throwaway TrackBean carries the call's arguments into the shared player. The same path
        // fills both mp3name and mp3url, and the start and end times are passed through unchanged.
        FZMaterialJsonData.BookBean.PageBean.TrackBean tmp = new FZMaterialJsonData.BookBean.PageBean.TrackBean();
        tmp.mp3name = track_path;
        tmp.mp3url = track_path;
        tmp.track_austart = track_austart;
        tmp.track_auend = track_auend;
        FZCollationIJKPlayer.getInstance().playTrack(tmp);
    }
}
