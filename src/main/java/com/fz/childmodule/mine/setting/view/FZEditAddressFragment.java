/*
 * Lets the user edit an existing delivery address and submit it through the presenter. newInstance
 * puts an FZAddressInfo into the arguments. onCreateView inflates the layout, and initView reads
 * the info back, fills the name, phone, detail and area fields, and wires the area picker callback
 * and four text watchers. All four watchers manage the next button, and the name and phone
 * watchers also toggle their clear icons. The picker callback stores the chosen three-level area
 * in selectedAreas. onClick validates the fields, copies the trimmed text and any picked area into
 * addressInfo, then calls saveAddress. onEditSaved returns RESULT_OK to the host activity and
 * closes the screen.
 */
package com.fz.childmodule.mine.setting.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.setting.bean.FZAddressBean;
import com.fz.childmodule.mine.setting.bean.FZAddressInfo;
import com.fz.childmodule.mine.setting.contract.FZEditAddressContract;
import com.fz.lib.childbase.FZBaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZEditAddressFragment extends FZBaseFragment<FZEditAddressContract.Presenter> implements View.OnClickListener, FZEditAddressContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    public EditText nameEdit;
    public EditText phoneEdit;
    public EditText addressEdit;
    public TextView areaText;
    public AreaPickerView areaPicker;
    public ImageView clearNameButton,clearPhoneButton;
    /**
     * This is the same instance read from the arguments. On submit, its name, phone, address and,
     * if picked, area fields are overwritten in place before saving.
     */
    public FZAddressInfo addressInfo;
    public TextView nextButton;
    /**
     * Stays null until the picker returns three levels. While it is null, submit keeps the area
     * names and codes already in addressInfo.
     */
    public FZAddressBean[] selectedAreas;

    public static FZEditAddressFragment newInstance(FZAddressInfo mFZAddressInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mFZAddressInfo}, null, changeQuickRedirect, true, 20283, new Class[]{FZAddressInfo.class}, FZEditAddressFragment.class);
        if (result.isSupported) {
            return (FZEditAddressFragment) result.result;
        }
        Bundle args = new Bundle();
        // This key must match the one initView reads back.
        args.putSerializable("mFZAddressInfo", mFZAddressInfo);
        FZEditAddressFragment fragment = new FZEditAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 20284, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.module_mine_edit_address, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20285, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without address info the method returns before any view lookup or listener setup, so the
        // form stays empty and no click handling is attached.
        addressInfo = (FZAddressInfo) getArguments().getSerializable("mFZAddressInfo");
        if (addressInfo == null) return;
        RelativeLayout rlArea = view.findViewById(R.id.mRlArea);
        clearNameButton= view.findViewById(R.id.mCloseName);
        clearPhoneButton= view.findViewById(R.id.mClosePhone);

        clearNameButton.setOnClickListener(this);
        clearPhoneButton.setOnClickListener(this);


        nameEdit= view.findViewById(R.id.mEditName);
        phoneEdit= view.findViewById(R.id.mEditPhone);
        addressEdit= view.findViewById(R.id.mEditLocation);
        areaText= view.findViewById(R.id.mTvAreaContent);

        rlArea.setOnClickListener(this);

        // One picker instance is reused for every opening, and its callback writes into this
        // fragment through FZEditAddressFragment$1.
        areaPicker=new AreaPickerView(mActivity, R.style.module_mine_dialog);
        areaPicker.callback = new FZEditAddressFragment$1(this);
        nextButton= view.findViewById(R.id.mTvNext);
        nextButton.setOnClickListener(this);
        // The button starts enabled and green because the fields are prefilled from an existing
        // address. The watchers only change this after the first edit.
        nextButton.setClickable(true);
        nextButton .setBackgroundResource(R.drawable.module_mine_4dd250_bg);

        nameEdit.setText(addressInfo.full_name);
        phoneEdit.setText(addressInfo.mobile);
        addressEdit.setText(addressInfo.address);
        // Province and city names are appended with no separator and passed together with the area
        // name, the same call the picker callback makes.
        CommonHelper.setTextBuilderString(new StringBuilder().append(addressInfo.province_name).append(addressInfo.city_name),addressInfo.area_name,areaText);


        // The watchers are added after the setText calls, so prefilling the fields does not
        // trigger them.
        nameEdit.addTextChangedListener(new FZEditAddressFragment$2(this));
        phoneEdit.addTextChangedListener(new FZEditAddressFragment$3(this));
        addressEdit.addTextChangedListener(new FZEditAddressFragment$4(this));
        areaText.addTextChangedListener(new FZEditAddressFragment$5(this));



    }

    @Override
    public void onEditSaved() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20287, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        // An empty Intent is returned, so the caller receives only the RESULT_OK code.
        mActivity.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20286, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Even when the patched path handles the click, the analytics tracker still records
            // it.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();
        if (id == R.id.mCloseName) {
            nameEdit.setText("");
        } else if (id == R.id.mClosePhone) {
            phoneEdit.setText("");
        } else if (id == R.id.mRlArea) {
            // initTabs is called before every show, not once when the picker is created.
            areaPicker.initTabs();
            areaPicker.show();
        }else if (id == R.id.mTvNext) {
            // Checks run in this order: name, phone, phone length, area, detail. The first failure
            // shows its toast, records the click and returns, so only one message appears per
            // press.
            if (CommonHelper.isEditTextEmpty(nameEdit)) {
                showToast("请输入收货人");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (CommonHelper.isEditTextEmpty(phoneEdit)) {
                showToast("请输入手机号");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Length is measured after trimming. For example, " 12345678901 " passes with 11
            // characters, while a 10-digit entry fails. Only the count is checked, not which
            // characters were typed.
            if (phoneEdit.getText().toString().trim().length()!=11) {
                showToast("请输入正确的手机号");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (TextUtils.isEmpty(areaText.getText().toString().trim())) {
                showToast("请选择收货地址");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (CommonHelper.isEditTextEmpty(addressEdit)) {
                showToast("请输入详细地址 ");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            addressInfo.full_name=nameEdit.getText().toString().trim();
            addressInfo.address=addressEdit.getText().toString().trim();
            addressInfo.mobile=phoneEdit.getText().toString().trim();
            // The codes are sent from addressInfo, so without a new pick the original province,
            // city and area codes are saved unchanged.
            if (selectedAreas != null && selectedAreas.length == 3) {
                addressInfo.province_name = selectedAreas[0].name;
                addressInfo.province_code = selectedAreas[0].code;
                addressInfo.city_name = selectedAreas[1].name;
                addressInfo.city_code = selectedAreas[1].code;
                addressInfo.area_name = selectedAreas[2].name;
                addressInfo.area_code = selectedAreas[2].code;
            }
            // The save result is not handled here; onEditSaved closes the screen when it is
            // called.
            mPresenter.saveAddress(addressInfo.id,
                    addressInfo.full_name,
                    addressInfo.mobile,
                    addressInfo.province_code,
                    addressInfo.city_code,
                    addressInfo.area_code,
                    addressInfo.address);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
