/*
 * Lets the user name a school and pick its area, then hands the result back to the host activity.
 * The area code first comes from LocationService through onLocationInfoCallback, and it is
 * replaced when the user picks a city in ChangeRankCityActivity (request 289). On save in edit
 * mode, the fragment sends addSchool, updates the logged-in user's cached school, posts
 * RankRefreshEvent and then returns. Otherwise it returns at once. Either way the host receives
 * result code 290 with a SchoolAndArea under the "school" extra, and pending requests held in
 * subscriptions are dropped in onDestroy.
 */
package refactor.business.school.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.maintabs.rankcity.ChangeRankCityActivity;
import com.fz.childmodule.mine.service.data.City;
import com.prilavex.child.peiyin.model.entity.SchoolAndArea;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.util.LocationUtil;
import com.prilavex.child.peiyin.util.ViewUtils;

import org.greenrobot.eventbus.EventBus;

import refactor.business.event.RankRefreshEvent;
import refactor.business.login.LoginManager;
import refactor.business.school.model.SchoolModel;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.ToastUtil;
import refactor.common.utils.DateUtil;
import refactor.service.location.LocationCallback;
import refactor.service.location.LocationInfo;
import refactor.service.location.LocationService;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;
import rx.subscriptions.CompositeSubscription;

public class FZSchoolAddFragment extends FZBaseFragment implements LocationCallback {

    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.textSave)
    TextView textSave;

    /**
     * Created with this fragment as its callback and enabled in onCreateView, so location results
     * arrive in onLocationInfoCallback.
     */
    LocationService presenter;

    /**
     * Starts empty so onCreateView can write it into the field even when setSchoolName was never
     * called. A name set before the view exists is applied there.
     */
    String schoolName = "";
    /**
     * Area code sent with the save, and an empty value or "0" blocks saving. Both the location
     * callback and the city picker write it, so whichever runs last wins.
     */
    String areaCode;
    /**
     * Label chosen in the city picker. Once it is set, location results no longer overwrite the
     * address text.
     */
    String address;
    /**
     * When true, saving goes through the server before returning. The host sets it through
     * setEditMode.
     */
    private boolean editMode;
    CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    @SuppressWarnings("ConstantConditions")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_add_school, container, false);
        ButterKnife.bind(this, view);
        presenter = new LocationService(this);
        presenter.setEnabled(true);

        // Pre-fills any name passed in earlier through setSchoolName.
        editName.setText(schoolName);
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Save stays enabled only while the field holds text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(editName.getText())) {
                    textSave.setEnabled(false);
                } else {
                    textSave.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = s.toString();
                // Caps the name at 20 via DateUtil.truncate. When that shortened the text, the
                // field is reset and the cursor moved to the end. That setText re-enters this
                // watcher, which stops once truncate returns its input unchanged.
                String content = DateUtil.truncate(name, 20);
                if (!content.equals(name)) {
                    showToast(R.string.toast_text_limit);
                    editName.setText(content);
                    editName.setSelection(content.length());
                }
            }
        });
        return view;
    }

    @OnClick({R.id.layoutAddress, R.id.textSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutAddress:
                // Opens the city picker. Its reply is matched by request code 289 in
                // onActivityResult.
                startActivityForResult(ChangeRankCityActivity.newIntent(mActivity, false), 289);
                break;
            case R.id.textSave:
                // The area is checked before the name, so with both missing only the address toast
                // appears.
                if (TextUtils.isEmpty(areaCode) || areaCode.equals("0")) {
                    ToastUtil.show(mActivity, "学校地址不能为空哦!");
                } else if (TextUtils.isEmpty(editName.getText().toString())) {
                    ToastUtil.show(mActivity, "学校名称不能为空哦!");
                } else {
                    // The keyboard is hidden before either save path leaves the screen.
                    ViewUtils.hideSoftInput(mActivity, editName);
                    String name = editName.getText().toString();
                    if (editMode) {
                        showProgress();
                        // The request is held in subscriptions so onDestroy can cancel it if the
                        // fragment goes away first.
                        subscriptions.add(RequestHelper.request(
                                new SchoolModel().addSchool(areaCode, name),
                                new ResponseCallback<FZResponse<User>>() {
                                    @Override
                                    public void onSuccess(FZResponse<User> response) {
                                        hideProgress();
                                        // Mirrors the new school into the cached login user and
                                        // persists it, so later reads of the user see the new
                                        // name.
                                        User user = LoginManager.getInstance().getUser();
                                        user.school = name;
                                        user.school_str = name;
                                        LoginManager.getInstance().saveUser();

                                        // Posted only after the user has been saved.
                                        EventBus.getDefault().post(new RankRefreshEvent());

                                        Intent data = new Intent();
                                        SchoolAndArea object = new SchoolAndArea();
                                        object.area_id = areaCode;
                                        // code is filled with the name as well, matching the
                                        // non-edit path below.
                                        object.code = name;
                                        object.school_name = name;
                                        data.putExtra("school", object);
                                        // Uses the same result code 290 and "school" extra as the
                                        // non-edit path, so the host reads both the same way.
                                        mActivity.setResult(290, data);
                                        ToastUtil.show(mActivity, "学校添加成功!");
                                        finish();
                                    }

                                    @Override
                                    public void onFail(String errMsg) {
                                        // Progress is hidden before the default failure handling
                                        // runs. The screen stays open.
                                        hideProgress();
                                        super.onFail(errMsg);
                                    }
                                }));
                    } else {
                        // Without edit mode nothing is sent, and the choice is only returned to
                        // the host.
                        Intent data = new Intent();
                        SchoolAndArea object = new SchoolAndArea();
                        object.area_id = areaCode;
                        object.code = name;
                        object.school_name = name;
                        data.putExtra("school", object);
                        mActivity.setResult(290, data);
                        finish();
                    }

                }
                break;
        }
    }

    @Override
    public void onLocationInfoCallback(String result, LocationInfo info) {
        // The located city's code is stored first, even when the user has already picked a city.
        areaCode = LocationUtil.toCode(LocationUtil.getAreaCode(mActivity, info.getCity()));
        // The label is touched only while no city has been picked. When the result has no city, it
        // falls back to a fixed label with area code "11".
        if (TextUtils.isEmpty(address)) {
            if (TextUtils.isEmpty(info.getCity())) {
                textAddress.setText("北京");
                areaCode = "11";
            } else {
                textAddress.setText(info.getProvince() + "  " + info.getCity());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to request 289 is handled, and it must carry a City under
        // "city".
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 289) {
                City city = (City) data.getSerializableExtra("city");
                // The label stored in address also stops later location results from replacing the
                // text, and the code is looked up from the city name.
                address = city.prov_name + "  " + city.name;
                textAddress.setText(address);
                areaCode = LocationUtil.toCode(LocationUtil.getAreaCode(mActivity, city.name));
            }
        }
    }

    /**
     * Can be called before or after onCreateView. The field value is kept for onCreateView, and it
     * is written to the view directly once the view exists.
     */
    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
        if (editName != null) editName.setText(schoolName);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Cancels any addSchool request still running so its callback is not delivered to a
            // finished fragment.
            subscriptions.unsubscribe();
        } catch (Exception e) {

        }
    }
}
