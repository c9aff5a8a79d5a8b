/*
 * Lets a user change their nickname within one group. start packs the group id and current
 * nickname into the launch intent, and onCreate reads them back, fills the field and wires up the
 * listener classes. A save click validates the text and calls changeGroupNickname, whose reply
 * handler posts the new name and closes the screen. The listeners reach into editName and the
 * inherited title views directly, so those must be set up before setListener runs.
 */
package com.fz.childmodule.mclass.ui.editnickname;

import com.fz.childmodule.mclass.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EditClassNicknameActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read and cleared directly by the listener classes in this package.
     */
    public EditText editName;
    public ImageView cancelView;
    /**
     * Both values come from the launch intent; either one is null when its extra was absent.
     */
    public String groupId, oldNickName;
    public ClassModel classModel;

    public static void start(Context context, String groupId, String nickname) {
        if (PatchProxy.proxy(new Object[]{context, groupId, nickname}, null, changeQuickRedirect, true, 11044, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // These extra keys must match the ones onCreate reads back.
        Intent intent = CommonHelper.createExtraIntent(context, EditClassNicknameActivity.class, "edit_nick_name_group_id", groupId);
        intent.putExtra("edit_nick_name_nick_name_old", nickname);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11045, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_class_activity_edit_class_nickname);
        FZSystemBarUtils.setStatusBarDarkFont(this);
        FZSystemBarUtils.setStatusBarColor(this, -1, 0.0F);
        // Created here before any request can be made; changeGroupNickname sends its update
        // through it.
        classModel = new ClassModel();
        if (getIntent() != null) {
            groupId = getIntent().getStringExtra("edit_nick_name_group_id");
            oldNickName = getIntent().getStringExtra("edit_nick_name_nick_name_old");
        }
        // initView must run first because setListener attaches to the views it looks up. Because
        // the watcher is attached after the old nickname is filled in, that initial fill does not
        // trigger it.
        initView();
        setListener();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11046, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        editName = (EditText) findViewById(R.id.edit_name);
        cancelView = (ImageView) findViewById(R.id.img_cancel);
        mTvTitle.setText("修改我的昵称");
        mTvTitleRight.setText("保存");
        mTvTitleRight.setVisibility(View.VISIBLE);
        // The starting save colour is set here because the watcher only reacts to later edits.
        if (TextUtils.isEmpty(oldNickName)) {
            mTvTitleRight.setTextColor(getResources().getColor(R.color.child_class_white_transparent_half));
        } else {
            editName.setText(oldNickName);
            mTvTitleRight.setTextColor(getResources().getColor(R.color.child_class_message_title_bg));
        }
    }

    private void setListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11047, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        editName.addTextChangedListener(new EditClassNicknameActivity$1(this));
        cancelView.setOnClickListener(new EditClassNicknameActivity$2(this));
        mTvTitleRight.setOnClickListener(new EditClassNicknameActivity$3(this));
    }

    void changeGroupNickname(String uid, String nickname) {
        if (PatchProxy.proxy(new Object[]{uid, nickname}, this, changeQuickRedirect, false, 11048, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The group id arrives in the parameter named uid and is passed second to updateNickname,
        // after the nickname.
        FZNetBaseSubscription.subscribe(classModel.updateNickname(nickname, uid), new EditClassNicknameActivity$4(this, nickname));
    }

}
