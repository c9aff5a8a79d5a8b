package com.fz.childmodule.mine.setting.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.utils.FZUtils;

/**
 * System permission settings: lists the permissions the app asks for with their current state;
 * a row opens the system page of this app where the user can change them.
 */
public class FZPermissionSettingActivity extends FZBaseActivity {

    public static final String[][] PERMISSIONS = {
            {Manifest.permission.CAMERA, "相机", "用于拍摄头像、上传照片"},
            {Manifest.permission.RECORD_AUDIO, "麦克风", "用于配音录制和语音评测"},
            {Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", "用于保存配音作品和缓存文件"},
            {Manifest.permission.ACCESS_FINE_LOCATION, "位置", "用于选择所在城市和学校"},
    };

    public LinearLayout mLayoutList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutList = new LinearLayout(this);
        mLayoutList.setOrientation(LinearLayout.VERTICAL);
        setContentView(mLayoutList);
        mTvTitle.setText("系统权限设置");
    }

    @Override
    public void onResume() {
        super.onResume();
        // States may have changed in the system page, so the rows are rebuilt on each return.
        refreshList();
    }

    public void refreshList() {
        mLayoutList.removeAllViews();
        int padding = FZUtils.dpToPx(this, 15);
        for (final String[] permission : PERMISSIONS) {
            boolean granted = ContextCompat.checkSelfPermission(this, permission[0]) == PackageManager.PERMISSION_GRANTED;
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);

            LinearLayout texts = new LinearLayout(this);
            texts.setOrientation(LinearLayout.VERTICAL);
            TextView name = new TextView(this);
            name.setText(permission[1]);
            name.setTextSize(15);
            texts.addView(name);
            TextView desc = new TextView(this);
            desc.setText(permission[2]);
            desc.setTextSize(12);
            texts.addView(desc);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            TextView state = new TextView(this);
            state.setText(granted ? "已开启" : "去设置");
            state.setTextSize(13);
            row.addView(state);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAppSettings();
                }
            });
            mLayoutList.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }
}
