/*
 * Screen that collects an id and a name and submits them as the manager of the group named by the
 * "group_id" intent extra. onCreate inflates the layout, reads the group id and then wires the
 * views. One shared TextWatcher enables OK only while both fields hold text. A click goes through
 * FZSetManagerActivity$2 to setManager, which shows a progress dialog and subscribes to the
 * ClassModel request with FZSetManagerActivity$3 as the receiver. The subscription is held in
 * disposables and disposed in onDestroy.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.childmodule.mclass.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.disposables.CompositeDisposable;

public class FZSetManagerActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public EditText idEditText;
    public Button okButton;
    public EditText nameEditText;
    public String groupId;
    /**
     * Holds the in-flight request subscriptions, so that disposing it in onDestroy stops pending
     * results from being delivered to a destroyed activity.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Static bridge that lets FZSetManagerActivity$3 hide the progress dialog shown by setManager.
     */
    public static void dismissProgress(FZSetManagerActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 12360, new Class[]{FZSetManagerActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.dimissProgressDialog();
    }

    public static void dismissProgressOnError(FZSetManagerActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 12361, new Class[]{FZSetManagerActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.dimissProgressDialog();
    }

    /**
     * Builds the launch intent using the "group_id" key, which is the same key initIntent reads
     * back.
     */
    public static Intent createIntent(Context context, String groupId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, groupId}, null, changeQuickRedirect, true, 12353, new Class[]{Context.class, String.class}, Intent.class);
        return proxy.isSupported ? (Intent) proxy.result : CommonHelper.createExtraIntent(context, FZSetManagerActivity.class, "group_id", groupId);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 12354, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.child_class_fz_activity_set_manager);
        // initIntent fills groupId before any click can reach setManager. initView must follow
        // setContentView so that findViewById can find the views.
        initIntent();
        initView();
    }

    private void initIntent() {
        // If there is no intent, groupId stays null and is passed to the request as it is.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12355, new Class[0], Void.TYPE).isSupported && getIntent() != null) {
            this.groupId = getIntent().getStringExtra("group_id");
        }
    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12356, new Class[0], Void.TYPE).isSupported) {
            this.idEditText = (EditText) findViewById(R.id.et_id);
            this.nameEditText = (EditText) findViewById(R.id.et_name);
            this.okButton = (Button) findViewById(R.id.btn_ok);
            this.okButton.setOnClickListener(new FZSetManagerActivity$2(this));
        }
        this.mTvTitle.setText(R.string.child_class_set_manager);
        TextWatcher textWatcher = new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 12362, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // For example, with name "abc" and an empty id, the id length is 0 and the button
                // is disabled. Once both fields have at least one character, it is enabled. The
                // watcher is attached to both fields, so editing either one rechecks both.
                if (FZSetManagerActivity.this.nameEditText.getText().length() <= 0 || FZSetManagerActivity.this.idEditText.getText().length() <= 0) {
                    FZSetManagerActivity.this.okButton.setEnabled(false);
                } else {
                    FZSetManagerActivity.this.okButton.setEnabled(true);
                }
            }
        };
        this.nameEditText.addTextChangedListener(textWatcher);
        this.idEditText.addTextChangedListener(textWatcher);
    }

    // Static entry used by the OK button's click listener
    public static void setManager(FZSetManagerActivity activity, String managerId, String nickname) {
        if (PatchProxy.proxy(new Object[]{activity, managerId, nickname}, null, changeQuickRedirect, true, 12359, new Class[]{FZSetManagerActivity.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Lets the separate listener class reach the private instance method.
        activity.setManager(managerId, nickname);
    }

    private void setManager(String managerId, String nickname) {
        if (PatchProxy.proxy(new Object[]{managerId, nickname}, this, changeQuickRedirect, false, 12358, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // FZSetManagerActivity$3 hides this dialog in both onSuccess and onFail.
        showProgressDialog("");
        this.disposables.add(FZNetBaseSubscription.subscribe(new ClassModel().setManager(this.groupId, managerId, nickname), new FZSetManagerActivity$3(this)));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12357, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Disposing the composite cancels pending requests, and any subscription added to it
        // afterwards is disposed at once.
        this.disposables.dispose();
    }
}
