/*
 * Form for adding a manager to a group: two text fields gate a confirm button, and a click sends
 * their contents through ClassDetailModel.setManager. The request's subscription is held in a
 * CompositeSubscription that is released in onDestroy. On success the screen shows a toast,
 * returns RESULT_OK to its caller and closes. On failure it shows the error message in a
 * ConfirmDialog and stays open, so the user can try again.
 */
package refactor.business.school.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;

import refactor.business.school.model.ClassDetailModel;
import refactor.common.base.FZBaseActivity;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

public class FZSetManagerActivity extends FZBaseActivity {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_id)
    EditText mEtId;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    /**
     * Holds the in-flight request so onDestroy can cancel it; after unsubscribe, RxJava
     * unsubscribes anything added later at once.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Target group for the request, copied from the "group_id" extra by
     * FZSetManagerActivity_Binder; stays null if that extra is absent.
     */
    String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_set_manager);
        ButterKnife.bind(this);
        router.core.IntentRouter.inject(this);
        mTvTitle.setText(R.string.set_manager);

        // The confirm button is enabled only when both fields are filled in
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Both fields share this watcher, so it re-checks both lengths whichever field
            // changed; e.g. clearing the id disables the button even while the name is filled.
            @Override
            public void afterTextChanged(Editable editable) {
                if (mEtName.getText().length() > 0 && mEtId.getText().length() > 0)
                    mBtnOk.setEnabled(true);
                else mBtnOk.setEnabled(false);
            }
        };
        mEtName.addTextChangedListener(textWatcher);
        mEtId.addTextChangedListener(textWatcher);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending request so its callbacks do not call hideProgress, setResult or finish
        // on a destroyed activity.
        subscriptions.unsubscribe();
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        // The id field's text becomes accountId, and the name field's text is passed as the role
        // argument.
        addManager(mEtId.getText().toString(), mEtName.getText().toString());
    }

    private void addManager(String accountId, String role) {
        showProgress("");
        ClassDetailModel model = new ClassDetailModel();
        subscriptions.add(RequestHelper.subscribe(model.setManager(groupId, accountId, role), new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                hideProgress();
                ToastUtils2.show(mActivity, R.string.intl_add_succeed);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(String errMsg) {
                hideProgress();
                ConfirmDialog dialog = new ConfirmDialog(mActivity, new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {

                    }
                }, errMsg);
                dialog.setTitleText("管理员");
                dialog.build();
                dialog.showDialog();
            }
        }));
    }
}
