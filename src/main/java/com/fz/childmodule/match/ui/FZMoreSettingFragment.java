/*
 * Lets the user change two on/off switches and a certificate sign, then hands them back to the
 * hosting activity. newInstance stores the four inputs as arguments, onCreateView copies them into
 * fields before initView sets up the views, and tapping the certificate row opens a child screen
 * whose result replaces sign. Saving returns each switch as 1 or 0 together with sign, then
 * finishes.
 */
package com.fz.childmodule.match.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.childmodule.match.R;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.ui.view.SlipButton;
import com.milo.rxactivitylib.ActivityOnResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZMoreSettingFragment extends FZBaseFragment implements View.OnClickListener {
    public ViewGroup certificateLayout;
    public TextView tvCertificate;
    public Button saveButton;
    public SlipButton bannerSlip;
    public SlipButton memberAddSlip;

    /**
     * Held as ints where any nonzero value means on; initView turns them into switch states with
     * != 0.
     */
    public int autoAddBanner;
    public int allowJoinInstitution;

    public String sign;
    public boolean isSelect;

    /**
     * These argument keys must match the ones onCreateView reads back; a null mSign is stored and
     * read back as null.
     */
    public static FZMoreSettingFragment newInstance(boolean mIsAllSelect, int mIsAutoAddBanner, int mIsAllowJoinInstitution, String mSign) {
        Bundle bundle = new Bundle();
        FZMoreSettingFragment fragment = new FZMoreSettingFragment();
        bundle.putBoolean("isSelect", mIsAllSelect);
        bundle.putInt("mIsAutoAddBanner", mIsAutoAddBanner);
        bundle.putInt("mIsAllowJoinInstitution", mIsAllowJoinInstitution);
        bundle.putString("mSign", mSign);
        fragment.setArguments(bundle);
        return fragment;
    }

        /* ! ==========================android 生命周期==================================== ! */

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_match_more_setting, container, false);
        // Arguments are read again on every view creation, so a recreated view starts from the
        // launch values and drops any sign picked earlier.
        isSelect = getArguments().getBoolean("isSelect");
        autoAddBanner = getArguments().getInt("mIsAutoAddBanner");
        allowJoinInstitution = getArguments().getInt("mIsAllowJoinInstitution");
        sign = getArguments().getString("mSign");
        initView(view);
        return view;
    }

    private void initView(View view) {
        tvCertificate = view.findViewById(R.id.textCertificate);
        ConstraintLayout mConCreateBanner = view.findViewById(R.id.mConCreateBanner);
        bannerSlip = view.findViewById(R.id.slipGroupBanner);
        bannerSlip.applyState(true, false);
        saveButton = view.findViewById(R.id.mBtSave);
        // When isSelect is false, the banner row is hidden and its switch is set off, disabled and
        // given no click listener, so saving reports the banner value as 0.
        if(isSelect){
            mConCreateBanner.setVisibility(View.VISIBLE);
            bannerSlip.setSelectState(autoAddBanner != 0);
        }else {
            mConCreateBanner.setVisibility(View.GONE);
            bannerSlip.setSelectState(isSelect);
            bannerSlip.setEnabled(false);
            bannerSlip.setOnClickListener(null);
        }
        memberAddSlip = view.findViewById(R.id.slipGroupMemberAdd);
        memberAddSlip.setSelectState(allowJoinInstitution != 0);
        certificateLayout = view.findViewById(R.id.layoutCertificate);
        certificateLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // A null or empty sign skips this and leaves the layout's own text in the certificate row.
        if(!TextUtils.isEmpty(sign)){
            tvCertificate.setText("已设置");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if(v == certificateLayout){
            if (getActivity() != null) {
                // Request code 400 tags this result. The callback acts only on RESULT_OK, so a
                // cancelled child screen leaves sign unchanged.
                FZContestCertificateSetActivity.createJump(getContext(), 0, sign, 1)
                        .startForResult(getHoldingActivity(), 400, new ActivityOnResult.Callback() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                if (resultCode == Activity.RESULT_OK) {
                                    // A missing KEY_SIGN extra gives null, which applySign treats
                                    // as an empty sign.
                                    String signStr = data.getStringExtra("KEY_SIGN");
                                    applySign(signStr);
                                }
                            }
                        });
            }
        }else if(v == saveButton){
             Intent intent = new Intent();
             intent.putExtra("sign", sign);
             // Each switch is turned back into 1 or 0, so a nonzero input such as 2 comes back as
             // 1 if the switch is still on.
             intent.putExtra("is_auto_add_banner", bannerSlip.selectState ? 1 : 0);
             intent.putExtra("is_allow_join_institution", memberAddSlip.selectState ? 1 : 0);
             mActivity.setResult(Activity.RESULT_OK, intent);
             finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Unlike initView, an empty sign here sets the not-filled-in text, so clearing the certificate
     * is shown explicitly.
     */
    private void applySign(String sign) {
        this.sign = sign;
        if (TextUtils.isEmpty(sign)) {
            tvCertificate.setText(R.string.module_match_not_fill_in);
        } else {
            tvCertificate.setText("已设置");
        }
    }
}
