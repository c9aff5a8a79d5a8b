/*
 * Hosts the click-read work screen. newIntent packs the book, book info, lesson id, pages, page
 * ids, task and instance ids and a completion flag into extras. onCreate makes the screen
 * full-screen with a transparent status bar and then builds a ClickReadWorkPresenter from the
 * created fragment and the launch intent. createFragment supplies that fragment without arguments,
 * so its data reaches it only through the presenter. Leaving with the back key needs a confirmed
 * dialog. Each method with a body first lets the PatchProxy hook handle the call and returns its
 * result if it does.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mclass.data.bean.FZClickReadBookInfo;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui_clickread.contract.ClickReadDoWorkContract;
import com.fz.childmodule.mclass.ui_clickread.presenter.ClickReadWorkPresenter;
import com.fz.childmodule.mclass.util.ClickReadTimeHelper;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class ClickReadWorkActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent newIntent(Context context,
                            FZMaterialJsonData.BookBean book,
                            FZClickReadBookInfo bookInfo,
                            String lessionId,
                            String[] pages,
                            ArrayList<FZStudentTaskDetail.PageId> PAGES_ID,
                            String taskId,
                            String instanceId,
                            boolean hasComplete) {
        // The boolean is boxed as a Byte of 1 or 0 for the hook's argument array, while the
        // declared parameter type stays boolean.class.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                context, book, bookInfo, lessionId, pages, PAGES_ID, taskId, instanceId,
                new Byte(hasComplete ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, 13294, new Class[]{
                Context.class,
                FZMaterialJsonData.BookBean.class,
                FZClickReadBookInfo.class,
                String.class,
                String[].class,
                ArrayList.class,
                String.class,
                String.class,
                boolean.class
        }, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        // The extra key names must match whatever reads them from the intent; KEY_TASK_ID and
        // KEY_INS_ID are the same keys that ClickReadWorkDetailActivity uses for its own extras.
        Intent intent = new Intent(context, ClickReadWorkActivity.class);
        intent.putExtra("book", book);//编目bean
        intent.putExtra("collationDetail", bookInfo);
        intent.putExtra("lessonId", lessionId); //课程id
        intent.putExtra("PAGES", pages);//所有页面
        intent.putExtra("PAGES_ID", PAGES_ID);
        intent.putExtra("KEY_TASK_ID", taskId);//任务id
        intent.putExtra("KEY_INS_ID", instanceId);//实例id
        intent.putExtra("KEY_HAS_COMPLETE", hasComplete);//是否已完成
        // Building the intent also resets the shared ClickReadTimeHelper timer, so each call
        // restarts timing even if the intent is never launched.
        ClickReadTimeHelper.getInstance().resetTimer();
        return intent;
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13297, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.onBackPressed is never called, so the back key alone cannot close the activity; it
        // closes only through finish when the dialog is confirmed, and cancel does nothing.
        SimpleDialog simpleDialog = new SimpleDialog(this).setMessage("退出后配音无法保存");
        simpleDialog.listener = new SimpleDialog.OnDialogClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onConfirmClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13299, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }

            @Override
            public void onCancelClick(View view) {

            }
        };
        simpleDialog.show();
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13298, new Class[0], Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        // patch hook of the typed fragment factory
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13295, new Class[0], ClickReadWorkFragment.class);
        if (fragmentResult.isSupported) {
            return (ClickReadWorkFragment) fragmentResult.result;
        }
        // Reached only when neither hook handled the call; the fragment gets no arguments and
        // depends on the presenter built later in onCreate for its data.
        return ClickReadWorkFragment.newInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13296, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Hides the toolbar and makes the status bar fully transparent (alpha 0.0 and color 0) so
        // content can draw under it.
        hideToolbar();
        FZSystemBarUtils.setStatusBarAlpha(this, 0.0f);
        FZSystemBarUtils.setStatusBarColor(this, 0, 0.0f);
        // mFragment must already exist and implement ClickReadDoWorkContract.View, so this has to
        // follow super.onCreate, or the cast fails.
        new ClickReadWorkPresenter((ClickReadDoWorkContract.View) mFragment, getIntent());
    }
}
