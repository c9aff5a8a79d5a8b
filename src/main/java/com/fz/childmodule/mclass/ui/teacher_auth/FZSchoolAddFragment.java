/*
 * Lets the user enter a school that is not yet listed by giving it a name and a city chosen in
 * ChangeRankCityActivity, and returns it to the hosting activity as a SchoolAndArea. Tapping the
 * address opens the city picker with request code 289. onActivityResult then turns the chosen City
 * into display text and an areaId. Tapping save checks that both areaId and the name are filled,
 * sets result code 290 with a "school" extra and finishes. A text watcher keeps save enabled only
 * while the name is non-empty, and caps the name through ClassUtil.truncateText.
 */
package com.fz.childmodule.mclass.ui.teacher_auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mine.service.data.City;
import com.fz.childmodule.mclass.data.bean.SchoolAndArea;
import com.fz.childmodule.mclass.util.ClassUtil;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.LocationUtil;

import rx.subscriptions.CompositeSubscription;

public class FZSchoolAddFragment extends FZBaseFragment implements View.OnClickListener {

    public TextView addressView;
    public EditText nameView;
    public TextView saveView;

    /**
     * Holds the name until the view exists, because setSchoolName may be called before
     * onCreateView has built the field.
     */
    public String schoolName = "";
    public CompositeSubscription subscriptions = new CompositeSubscription();
    public boolean submitting;
    /**
     * Null until a city is chosen; save treats null, empty and "0" alike as a missing address.
     */
    public String areaId;
    public String cityText;
    /**
     * Set by the hosting screen from its "is_change_user_info" extra: the school is picked to
     * change the user's own information.
     */
    public boolean isChangeUserInfo;

    public static FZSchoolAddFragment newInstance() {
        return new FZSchoolAddFragment();
    }

    /**
     * The name the field starts with (the text searched for before choosing to add a school).
     */
    public void setSchoolName(String name) {
        schoolName = name;
        // Before onCreateView the field is null, so the name is only stored here and onCreateView
        // applies it later.
        if (nameView != null) {
            nameView.setText(name);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_class_fz_fragment_add_school, container, false);
        addressView = (TextView) view.findViewById(R.id.textAddress);
        nameView = (EditText) view.findViewById(R.id.editName);
        saveView = (TextView) view.findViewById(R.id.textSave);
        addressView.setOnClickListener(this);
        saveView.setOnClickListener(this);
        nameView.setText(schoolName);
        nameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Save is enabled only while the field holds at least one character.
                if (TextUtils.isEmpty(nameView.getText())) {
                    saveView.setEnabled(false);
                } else {
                    saveView.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                String allow_text = ClassUtil.truncateText(text, 20);
                // The text is replaced only when truncation changed it. setText fires this watcher
                // again, and the selection is moved to the end because setText would otherwise
                // leave the cursor at the start.
                if (!allow_text.equals(text)) {
                    showToast(R.string.child_class_toast_text_limit);
                    nameView.setText(allow_text);
                    nameView.setSelection(allow_text.length());
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from unsubscribing is ignored so teardown still completes.
        try {
            subscriptions.unsubscribe();
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.textAddress) {
            // onActivityResult matches request code 289 to read the chosen city.
            Intent intent = ChangeRankCityActivity.createJump(mActivity).intent;
            startActivityForResult(intent, 289);
        } else if (vid == R.id.textSave) {
            // The address is checked before the name, so with both missing only the address toast
            // is shown.
            if (TextUtils.isEmpty(areaId) || areaId.equals("0")) {
                FZToast.showShortToast(mActivity, "学校地址不能为空哦!");
                return;
            }
            if (TextUtils.isEmpty(nameView.getText().toString())) {
                FZToast.showShortToast(mActivity, "学校名称不能为空哦!");
                return;
            }
            ClassUtil.hideKeyboard(mActivity, nameView);
            String name = nameView.getText().toString();
            // While submitting is set, save only shows progress and builds no result.
            if (submitting) {
                showProgress();
            } else {
                Intent intent = new Intent();
                SchoolAndArea schoolAndArea = new SchoolAndArea();
                schoolAndArea.area_id = areaId;
                // The typed name fills both code and school_name.
                schoolAndArea.code = name;
                schoolAndArea.school_name = name;
                intent.putExtra("school", schoolAndArea);
                // The result reaches the hosting activity with code 290 rather than RESULT_OK, so
                // the caller has to test for that value.
                mActivity.setResult(290, intent);
                finish();
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier address text and areaId unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 289:
                City city = (City) data.getSerializableExtra("city");
                // For example, province "Guangdong" and city "Shenzhen" are shown as "Guangdong
                // Shenzhen", with two spaces between them.
                cityText = city.prov_name  + "  " + city.name;
                addressView.setText(cityText);
                // The city name, with its suffix stripped by LocationUtil, is looked up to a code.
                // If the lookup gives an empty value or "0", save still refuses.
                areaId = LocationUtil.getCityCode(mActivity,
                        LocationUtil.stripCitySuffix(mActivity, city.name));
                break;
            default:
                break;
        }
    }
}
