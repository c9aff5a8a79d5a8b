/*
 * Shows the user's delivery address, or a form to add one, and sends the form to the presenter for
 * saving. The presenter answers with showAddresses (at least the first stored address is shown
 * read-only) or showEmpty (the entry form is shown). In the read-only state, the bottom button
 * opens the edit screen, and a successful return reloads the list. In the form state, four text
 * watchers keep the button enabled only while every field is non-empty. A tap then validates the
 * form and sends the codes of the three areas chosen in the picker. currentAddress and
 * selectedAreas are the state shared between these steps.
 */
package com.fz.childmodule.mine.setting.view;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.setting.activity.FZAddressManageActivity;
import com.fz.childmodule.mine.setting.activity.FZEditAddressActivity;
import com.fz.childmodule.mine.setting.bean.FZAddressBean;
import com.fz.childmodule.mine.setting.bean.FZAddressInfo;
import com.fz.childmodule.mine.setting.contract.FZAddressManageContract;
import com.fz.lib.childbase.FZBaseFragment;

import java.util.List;

/**
 * The view fields it uses are declared at the bottom of the class and are assigned in initView,
 * which onCreateView runs before any presenter callback can touch them.
 */
public class FZAddressManageFragment extends FZBaseFragment<FZAddressManageContract.Presenter> implements FZAddressManageContract.View, View.OnClickListener {

    /**
     * Takes no arguments, so there is no Bundle to restore; all state comes from the presenter
     * callbacks.
     */
    public static FZAddressManageFragment newInstance() {
        return new FZAddressManageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.module_mine_activity_address_manage, container, false);
        // Wires every widget before the view is returned, so the listeners exist as soon as the
        // layout is attached.
        initView(root);
        return root;
    }

    private void initView(View root) {
        addLocationLayout = root.findViewById(R.id.mLLAddLocation);
        RelativeLayout areaLayout = root.findViewById(R.id.mRlArea);
        clearNameButton = root.findViewById(R.id.mCloseName);
        clearPhoneButton = root.findViewById(R.id.mClosePhone);
        clearNameButton.setOnClickListener(this);
        clearPhoneButton.setOnClickListener(this);
        nameEdit = root.findViewById(R.id.mEditName);
        phoneEdit = root.findViewById(R.id.mEditPhone);
        locationEdit = root.findViewById(R.id.mEditLocation);
        areaText = root.findViewById(R.id.mTvAreaContent);
        areaLayout.setOnClickListener(this);
        addressInfoLayout = root.findViewById(R.id.mLLInfo);
        nameText = root.findViewById(R.id.mTvName);
        phoneText = root.findViewById(R.id.mTvphone);
        locationText = root.findViewById(R.id.mTvLocation);
        nextButton = root.findViewById(R.id.mTvNext);
        nextButton.setOnClickListener(this);
        // The picker dialog is built once per view creation and reused; onClick re-runs initTabs
        // before each show.
        areaPicker = new AreaPickerView(mActivity, R.style.module_mine_dialog);
        areaPicker.callback = new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void onAreaSelected(FZAddressBean... addressBeens) {
                // Anything other than exactly three levels is ignored, which leaves both the old
                // selection and the old text in place, so saveAddress can safely index
                // selectedAreas[0..2].
                if (addressBeens == null || addressBeens.length != 3) {
                    return;
                }
                selectedAreas = addressBeens;
                // Names are joined without separators, e.g. "A", "B", "C" gives "ABC". Setting
                // this text fires the areaText watcher, which re-evaluates the bottom button.
                areaText.setText(new StringBuilder().append(addressBeens[0].name).append(addressBeens[1].name).append(addressBeens[2].name).toString());
            }
        };
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the untrimmed text, so a field holding only spaces still shows its clear
                // button, while the trimmed check in afterTextChanged treats it as empty.
                if (TextUtils.isEmpty(s.toString())) {
                    clearNameButton.setVisibility(View.GONE);
                } else {
                    clearNameButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bottom button is enabled only when name, phone, detail and area text are all
                // non-empty after trimming; the same test is repeated in each of the four watchers
                // so that whichever field changes last decides the state.
                if (TextUtils.isEmpty(nameEdit.getText().toString().trim()) || TextUtils.isEmpty(phoneEdit.getText().toString().trim()) || TextUtils.isEmpty(locationEdit.getText().toString().trim()) || TextUtils.isEmpty(areaText.getText().toString().trim())) {
                    nextButton.setClickable(false);
                    nextButton.setBackgroundResource(R.drawable.module_mine_cccccc_bg);
                } else {
                    nextButton.setClickable(true);
                    nextButton.setBackgroundResource(R.drawable.module_mine_4dd250_bg);
                }
            }
        });
        // Mirrors the name watcher: toggles the phone clear button, then recomputes the button
        // state.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    clearPhoneButton.setVisibility(View.GONE);
                } else {
                    clearPhoneButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(nameEdit.getText().toString().trim()) || TextUtils.isEmpty(phoneEdit.getText().toString().trim()) || TextUtils.isEmpty(locationEdit.getText().toString().trim()) || TextUtils.isEmpty(areaText.getText().toString().trim())) {
                    nextButton.setClickable(false);
                    nextButton.setBackgroundResource(R.drawable.module_mine_cccccc_bg);
                } else {
                    nextButton.setClickable(true);
                    nextButton.setBackgroundResource(R.drawable.module_mine_4dd250_bg);
                }
            }
        });
        // The detail field has no clear button, so only afterTextChanged does work.
        locationEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(nameEdit.getText().toString().trim()) || TextUtils.isEmpty(phoneEdit.getText().toString().trim()) || TextUtils.isEmpty(locationEdit.getText().toString().trim()) || TextUtils.isEmpty(areaText.getText().toString().trim())) {
                    nextButton.setClickable(false);
                    nextButton.setBackgroundResource(R.drawable.module_mine_cccccc_bg);
                } else {
                    nextButton.setClickable(true);
                    nextButton.setBackgroundResource(R.drawable.module_mine_4dd250_bg);
                }
            }
        });
        // Fires when the picker callback writes the joined area names, since the area is chosen
        // rather than typed.
        areaText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(nameEdit.getText().toString().trim()) || TextUtils.isEmpty(phoneEdit.getText().toString().trim()) || TextUtils.isEmpty(locationEdit.getText().toString().trim()) || TextUtils.isEmpty(areaText.getText().toString().trim())) {
                    nextButton.setClickable(false);
                    nextButton.setBackgroundResource(R.drawable.module_mine_cccccc_bg);
                } else {
                    nextButton.setClickable(true);
                    nextButton.setBackgroundResource(R.drawable.module_mine_4dd250_bg);
                }
            }
        });
    }


    /**
     * Switches to the read-only card and puts the host activity into manage mode; the cast assumes
     * the host is FZAddressManageActivity.
     */
    @Override
    public void showAddresses(List<FZAddressInfo> addressList) {
        if (currentAddress != null) {//clear last address
            currentAddress = null;
        }
        // Hides the entry form. Its watchers stay attached, but they only run when those fields
        // change.
        addLocationLayout.setVisibility(View.GONE);
        addressInfoLayout.setVisibility(View.VISIBLE);
        nextButton.setBackgroundResource(R.drawable.module_mine_4dd250_bg);
        nextButton.setText("编辑收获地址");
        ((FZAddressManageActivity)getActivity()).setManageMode(true);
        // Only the first list entry is shown and kept. With an empty list the card stays visible
        // with whatever text it held before, and currentAddress stays null.
        if(addressList.size() > 0) {
            nextButton.setClickable(true);
            currentAddress = addressList.get(0);
            nameText.setText(currentAddress.full_name);
            phoneText.setText(currentAddress.mobile);
            // Joins the parts with single spaces, e.g. province "P", city "C", area "A", detail
            // "X" gives "P C A X".
            locationText.setText(new StringBuilder().append(currentAddress.province_name).append(" ")
                    .append(currentAddress.city_name).append(" ").append(currentAddress.area_name).append(" ").append(currentAddress.address).toString());
        }
    }
    /**
     * Clears any kept address so that the next button tap takes the validate-and-save branch
     * instead of opening the edit screen.
     */
    @Override
    public void showEmpty() {
        if (currentAddress != null) {//clear last address
            currentAddress = null;
        }
        ((FZAddressManageActivity)getActivity()).setManageMode(false);
        nextButton.setText("保存");
        // Starts disabled; the watchers enable the button once all four fields are filled.
        nextButton.setClickable(false);
        addLocationLayout.setVisibility(View.VISIBLE);
        addressInfoLayout.setVisibility(View.GONE);
        nextButton.setBackgroundResource(R.drawable.module_mine_cccccc_bg);
    }

    /**
     * Closes the screen after a successful save rather than reloading the list.
     */
    @Override
    public void onAddressSaved() {
        finish();
    }

    /**
     * Reloads from the presenter, which will call showAddresses or showEmpty depending on what
     * remains.
     */
    @Override
    public void onAddressDeleted() {
        showToast("删除成功");
        mPresenter.loadAddresses();
    }

    /**
     * The bottom button has two roles chosen by currentAddress: edit an existing address, or
     * validate and save a new one.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mRlArea) {
            // Resets the picker tabs before each display.
            areaPicker.initTabs();
            areaPicker.show();
        } else if (id == R.id.mTvNext) {
            if (currentAddress != null) {
                // Request code 13 is matched in onActivityResult to reload after editing.
                startActivityForResult(FZEditAddressActivity.newIntent(mActivity, currentAddress), 13);
            } else {
                // Checks run in order and stop at the first failure, so only one toast is shown
                // per tap.
                if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
                    showToast("请输入收货人");
                    return;
                }
                if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                }
                // Counts characters of the trimmed input and does not check that they are digits,
                // so any 11 characters pass.
                if (phoneEdit.getText().toString().trim().length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(areaText.getText().toString().trim())) {
                    showToast("请选择收货地址");
                    return;
                }
                if (TextUtils.isEmpty(areaText.getText().toString().trim())) {
                    showToast("请选择所在地区");
                    return;
                }
                if (TextUtils.isEmpty(locationEdit.getText().toString().trim())) {
                    showToast("请输入详细地址 ");
                    return;
                }
                // Sends trimmed text plus the codes of the picked province, city and area levels;
                // selectedAreas is only set by the picker callback.
                mPresenter.saveAddress(nameEdit.getText().toString().trim(),
                        phoneEdit.getText().toString().trim(),
                        selectedAreas[0].code,
                        selectedAreas[1].code,
                        selectedAreas[2].code,
                        locationEdit.getText().toString().trim());
            }
        } else if (id == R.id.mCloseName) {
            // Clearing fires the name watcher, which hides the clear button and disables the
            // bottom button.
            nameEdit.setText("");
        } else if (id == R.id.mClosePhone) {
            phoneEdit.setText("");
        }
    }

    /**
     * Only an OK result for request 13 triggers a reload; a cancelled edit leaves the shown
     * address as is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == 13) { // From edit page
                mPresenter.loadAddresses();
            }
        }
    }

    /**
     * Public fields holding the views; they are valid only between onCreateView and the view's
     * destruction.
     */
    public LinearLayout addLocationLayout, addressInfoLayout;
    public ImageView clearNameButton, clearPhoneButton;
    public EditText nameEdit, phoneEdit, locationEdit;
    public TextView nameText, phoneText, locationText;
    public TextView nextButton;
    public TextView areaText;
    public AreaPickerView areaPicker;
    /**
     * The three area levels from the last accepted picker selection, in the order province, city,
     * area as used by saveAddress.
     */
    public FZAddressBean[] selectedAreas;
    /**
     * First address from the last showAddresses; null means the form mode is active.
     */
    public FZAddressInfo currentAddress;
}
