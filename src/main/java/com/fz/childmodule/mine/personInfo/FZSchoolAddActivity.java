package com.fz.childmodule.mine.personInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.childmodule.mine.personInfo.changeCity.ChangeRankCityActivity;
import com.fz.childmodule.mine.service.data.City;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.utils.FZUtils;

/**
 * Adds a school that the school search did not find: the user picks its city and types its name;
 * the school goes back to the school list with result code 290 and the "school" extra.
 */
public class FZSchoolAddActivity extends FZBaseActivity implements View.OnClickListener {

    public static final int RESULT_SCHOOL_ADDED = 290;
    public static final int REQUEST_CITY = 289;

    public TextView mTvAddress;
    public EditText mEtName;
    public TextView mTvSave;
    public String areaId;
    public boolean isChangeUserInfo;

    public static Intent createIntent(Context context, String name, boolean isChangeUserInfo) {
        return new Intent(context, FZSchoolAddActivity.class)
                .putExtra("name", name)
                .putExtra("is_change_user_info", isChangeUserInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isChangeUserInfo = getIntent().getBooleanExtra("is_change_user_info", false);
        int padding = FZUtils.dpToPx(this, 15);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        mTvAddress = new TextView(this);
        mTvAddress.setHint("学校所在城市");
        mTvAddress.setPadding(0, padding, 0, padding);
        mTvAddress.setOnClickListener(this);
        layout.addView(mTvAddress);
        mEtName = new EditText(this);
        mEtName.setHint("学校名称");
        mEtName.setText(getIntent().getStringExtra("name"));
        layout.addView(mEtName);
        mTvSave = new TextView(this);
        mTvSave.setText("保存");
        mTvSave.setPadding(0, padding, 0, padding);
        mTvSave.setOnClickListener(this);
        layout.addView(mTvSave);
        setContentView(layout);
        mTvTitle.setText("添加学校");
    }

    @Override
    public void onClick(View v) {
        if (v == mTvAddress) {
            startActivityForResult(ChangeRankCityActivity.createIntent(this, false), REQUEST_CITY);
        } else if (v == mTvSave) {
            if (TextUtils.isEmpty(areaId) || "0".equals(areaId)) {
                FZToast.showShortToast(this, "学校地址不能为空哦!");
                return;
            }
            String name = mEtName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                FZToast.showShortToast(this, "学校名称不能为空哦!");
                return;
            }
            SchoolAndArea school = new SchoolAndArea();
            school.area_id = areaId;
            school.school_name = name;
            setResult(RESULT_SCHOOL_ADDED, new Intent().putExtra("school", school));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CITY && resultCode == RESULT_OK && data != null) {
            City city = (City) data.getSerializableExtra("city");
            if (city != null) {
                areaId = String.valueOf(city.id);
                mTvAddress.setText(city.prov_name + "  " + city.name);
            }
        }
    }
}
