/*
 * Handles taps on the publish-work grid. It clears the publish-class-works preference flag, maps
 * the tapped PubWork by ordinal to one publishing flow, records the choice through the dialog's
 * tracking helper and closes the dialog. Each flow receives the dialog's sourceId, which is read
 * at click time, so it holds the value the dialog constructor stored.
 */
package com.fz.childmodule.mclass.widget.dialog;

import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.data.javaenum.PubWork;
import com.fz.childmodule.mclass.ui.institute_rank.InstituteWorkItemFragment;
import com.fz.childmodule.mclass.ui_clickread.FZSelectGradeActivity;
import com.fz.childmodule.mclass.ui_institution.FZPublishInsOpenWorkActivity;
import com.fz.childmodule.mclass.ui_institution.FZPublishInsWorkActivity;
import com.fz.childmodule.mclass.ui_institution.FZSelectClassTimeActivity;
import com.fz.childmodule.mclass.ui_picbook.FZPublishInsPicbookWorkActivity;
import com.fz.childmodule.mclass.util.LaunchMiniProgram;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.childbase.data.ChildConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class PublishWorkDialog$2 implements CommonRecyclerAdapter.OnItemClickListener {

    public final PublishWorkDialog dialog;
    /**
     * This is the same list that is passed to the adapter, so a grid position indexes the entry
     * drawn at that spot.
     */
    public final List pubWorks;

    public PublishWorkDialog$2(PublishWorkDialog dialog, List pubWorks) {
        this.dialog = dialog;
        this.pubWorks = pubWorks;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 16418, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {

        } else {
            // Runs on every tap before any page opens, even for an entry outside the cases below.
            ModulePreferenceHelper.getInstance(this.dialog.getContext()).setPublishClassWorks(false);
            // Switching on the ordinal ties each case to the declaration order of PubWork.
            // Reordering the enum changes which flow a tile opens, and ordinals above 5 open
            // nothing but still dismiss the dialog.
            switch (((PubWork) this.pubWorks.get(position)).ordinal()) {
                case 0:
                    PublishWorkDialog.trackHomeworkPopClick(this.dialog, "布置配音活动");
                    // Global publishing data is cleared only for this flow, before its page opens.
                    ModuleClassGlobalData.getInstance().reset();
                    FZPublishInsWorkActivity.createJump(this.dialog.getContext(), this.dialog.sourceId, "机构专区").jump();
                    break;
                case 1:
                    PublishWorkDialog.trackHomeworkPopClick(this.dialog, "布置习题活动");
                    FZSelectClassTimeActivity.createJump(this.dialog.getContext(), this.dialog.sourceId).jump();
                    break;
                case 2:
                    PublishWorkDialog.trackHomeworkPopClick(this.dialog, "布置点读活动");
                    FZSelectGradeActivity.createJump(this.dialog.getContext(), this.dialog.sourceId).jump();
                    break;
                case 3:
                    PublishWorkDialog.trackHomeworkPopClick(this.dialog, "布置自定义活动");
                    LaunchMiniProgram.Params params = new LaunchMiniProgram.Params();
                    // The path is the fixed index page with appToVoice=1, followed by the query
                    // built from sourceId with false as its second argument.
                    String path = CommonHelper.newBuilderOf("pages/index?appToVoice=1").append(InstituteWorkItemFragment.buildQuery(this.dialog.sourceId, false)).toString();
                    params.path = path;
                    params.userName = "gh_xxxxxxxxxxxx";
                    // Release builds launch with type 0 and all other builds with type 1.
                    if (ChildConstants.IS_RELEASE) {
                        params.type = 0;
                    } else {
                        params.type = 1;
                    }

                    LaunchMiniProgram.getInstance().launch(this.dialog.getContext(), params);
                    break;
                case 4:
                    PublishWorkDialog.trackHomeworkPopClick(this.dialog, "布置开放式活动");
                    FZPublishInsOpenWorkActivity.createJump(this.dialog.getContext(), this.dialog.sourceId).jump();
                    break;
                case 5:
                    PublishWorkDialog.trackHomeworkPopClick(this.dialog, "绘本活动");
                    FZPublishInsPicbookWorkActivity.createJump(this.dialog.getContext(), this.dialog.sourceId).jump();
            }

            // Dismissal follows the switch, so the dialog closes whether or not a flow was
            // started.
            this.dialog.dismiss();
        }
    }
}
