/*
 * Teacher version of the click-read work preview. The factory pairs a new fragment with a
 * ClickReadTeacherPreviewPresenter, and the overrides keep the parent's preview flow but swap the
 * student bottom bar for a teacher auto-play button. That button gets its stop label when the
 * preview starts and its start label again on pause.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZClickReadBookInfo;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui_clickread.presenter.ClickReadTeacherPreviewPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ClickReadTeacherPreviewFragment extends ClickReadWorkPreviewFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ClickReadTeacherPreviewFragment newInstance(
            FZMaterialJsonData.BookBean book,
            FZClickReadBookInfo collationDetail,
            String lessonId,
            String[] PAGES,
            String taskId) {
        // If a patch handles the call, the patched fragment is returned and no presenter is built
        // here.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                book, collationDetail, lessonId, PAGES, taskId
        }, null, changeQuickRedirect, true, 13290, new Class[]{
                FZMaterialJsonData.BookBean.class,
                FZClickReadBookInfo.class,
                String.class,
                String[].class,
                String.class
        }, ClickReadTeacherPreviewFragment.class);
        if (proxyResult.isSupported) {
            return (ClickReadTeacherPreviewFragment) proxyResult.result;
        }
        ClickReadTeacherPreviewFragment fragment = new ClickReadTeacherPreviewFragment();
        // The new presenter is not stored here; handing the fragment to its constructor is the
        // only link made between them.
        new ClickReadTeacherPreviewPresenter(fragment, book, collationDetail, lessonId, PAGES, taskId);
        return fragment;
    }

    @Override
    public void showPreviewProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13291, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.showPreviewProgress();
        // After the parent shows the preview progress, the preview jumps to the first page (index
        // 0), and only then does the button switch to its stop label.
        mPresenter.selectPreviewPage(0);
        teacherAutoPlayButton.setText("结束自动播放");
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13292, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Pausing puts the button back to its start label, so the label does not keep saying stop
        // after leaving the screen.
        teacherAutoPlayButton.setText("开始自动播放");
    }

    @Override
    public void showStudentBottom() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13293, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This override does not call super: it hides the student bottom bar and shows the teacher
        // auto-play button instead.
        studentBottomLayout.setVisibility(View.GONE);
        teacherAutoPlayButton.setVisibility(View.VISIBLE);
    }
}
