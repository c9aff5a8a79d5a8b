/*
 * Takes an invite code and the user's name and asks the server to add the user to that class. A
 * watcher keeps the join button enabled only while both trimmed fields are non-empty. joinClass
 * checks the same condition again and shows a toast when either value is empty. On success it puts
 * the entered name on the returned bean and posts ClassJoinedEvent for other screens. Pending
 * requests are cleared when the view is destroyed.
 */
package refactor.business.school.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.view.InputCharFilter;
import com.prilavex.child.peiyin.activity.view.LengthLimitFilter;

import org.greenrobot.eventbus.EventBus;

import refactor.business.event.ClassJoinedEvent;
import refactor.business.school.model.SchoolModel;
import refactor.business.school.model.bean.FZClassBean;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.widget.FZClearEditText;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;
import rx.subscriptions.CompositeSubscription;

/**
 * des:加入班级
 */
public class FZJoinClassFragment extends FZBaseFragment {

    @BindView(R.id.invite_code)
    FZClearEditText mEdtCode;
    @BindView(R.id.my_name)
    TextView mEdtName;
    @BindView(R.id.btn_join_class)
    Button mBtnJoin;

    /**
     * Holds the join request so onDestroyView can cancel it with the view.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_join_class, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    private void setupViews() {
        // Focus starts on the code field. The name field gets the 20-character and character
        // filters, while the code field gets no filters.
        mEdtCode.requestFocus();
        mEdtCode.addTextChangedListener(textWatcher);
        mEdtName.addTextChangedListener(textWatcher);

        // The limit hint is built with an empty first argument and the limit, the same way the
        // create-class form builds it.
        InputFilter nameInputFilter = new LengthLimitFilter(20, String.format(getString(R.string.simple_modify_text),
                "", String.valueOf(20)));
        mEdtName.setFilters(new InputFilter[]{nameInputFilter, new InputCharFilter()});

        // The click listener is set by hand here, unlike the other fragments, which use @OnClick.
        mBtnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinClass();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops an in-flight join so its callback cannot post or read views after the
        // view is gone.
        subscriptions.clear();
    }

    private void joinClass() {

        // Repeats the button-enable condition, so a click that gets through with empty or
        // whitespace-only input shows a toast and makes no request.
        if (!TextUtils.isEmpty(mEdtCode.getText().toString().trim()) && !TextUtils.isEmpty(mEdtName.getText().toString().trim())) {
            SchoolModel model = new SchoolModel();
            subscriptions.add(RequestHelper.request(model.joinClass(mEdtCode.getText().toString().trim(),
                    mEdtName.getText().toString().trim()),
                    new ResponseCallback<FZResponse<FZClassBean>>() {
                        @Override
                        public void onSuccess(FZResponse<FZClassBean> rsp) {
                            super.onSuccess(rsp);
                            FZClassBean classBean = rsp.data;
                            // A response with null data posts nothing, and the page stays as it
                            // is.
                            if (classBean != null) {
                                // The name is added on the client from the trimmed input before
                                // the bean is posted. It is read again from the field, so it
                                // reflects the current text.
                                classBean.user_nick_name = mEdtName.getText().toString().trim();
                                EventBus.getDefault().post(new ClassJoinedEvent(classBean));
                            }
                        }
                    }));
        } else {
            ToastUtils2.showToast(mActivity, R.string.error_code_and_name_null);
        }

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Evaluated after every edit to either field, e.g. a code "AB12" with a blank name
            // leaves the button disabled.
            if (mEdtCode.getText().toString().trim().length() == 0 || mEdtName.getText().toString().trim().length() == 0) {
                mBtnJoin.setEnabled(false);
            } else {
                mBtnJoin.setEnabled(true);
            }
        }
    };
}
