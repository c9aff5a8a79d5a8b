package com.fz.childmodule.mclass.newClass.pages.editCustomDubWork;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.fz.childmodule.mclass.newClass.pages.openWorks.AbsPublishInsWorkFragment;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;

/**
 * Publish page of a custom dub task: the recorded sentences are listed above the class choice,
 * task times and description of the common publish page.
 */
public class FZPublishCustomDubFragment extends AbsPublishInsWorkFragment<FZPublishCustomDubPresenter> {
    public WaitDialog waitDialog;

    public static FZPublishCustomDubFragment newInstance(String id, ArrayList<FZCustomDubWorkItem> items) {
        FZPublishCustomDubFragment fragment = new FZPublishCustomDubFragment();
        fragment.setPresenter(new FZPublishCustomDubPresenter(fragment, id, items));
        return fragment;
    }

    @Override
    public boolean isTightnessVisible() {
        return false;
    }

    /**
     * One line per recorded sentence, in recording order.
     */
    @Override
    public View getHeaderView(ViewGroup container) {
        LinearLayout header = new LinearLayout(mActivity);
        header.setOrientation(LinearLayout.VERTICAL);
        int padding = FZUtils.dpToPx(mActivity, 15);
        header.setPadding(padding, padding, padding, 0);
        ArrayList<FZCustomDubWorkItem> items = ((FZPublishCustomDubPresenter) mPresenter).items;
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                FZCustomDubWorkItem item = items.get(i);
                TextView line = new TextView(mActivity);
                line.setGravity(Gravity.CENTER_VERTICAL);
                line.setText((i + 1) + ". " + (item.content == null ? "" : item.content)
                        + (item.audio_length == null ? "" : "  " + item.audio_length + "s"));
                header.addView(line);
            }
        }
        return header;
    }

    @Override
    public void showError(String message) {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(mActivity);
        }
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
        waitDialog.setMessage(message);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void hideProgress2() {
        hideProgress();
    }

    @Override
    public void showProgress3() {
        showProgress();
    }
}
