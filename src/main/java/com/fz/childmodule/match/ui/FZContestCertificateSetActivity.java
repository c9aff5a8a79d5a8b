/*
 * Lets the user configure an electronic certificate for a contest and returns the choice to the
 * caller through setResult. createJump packs the range, sign and type into launch extras, and
 * ARouter copies them back into the fields in onCreate. initView then uses the type to choose the
 * layout: type 0 shows the enable switch and the rank range, and type 1 hides the rank and range
 * rows. A preview holder is re-bound with sample data plus the current sign on every edit, and the
 * title-right confirm button validates the input before finishing with the range and sign as
 * result extras.
 */
package com.fz.childmodule.match.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javaimpl.IFZContestCertificateInfo;
import com.fz.childmodule.match.vh.FZContestCertificateVH;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.ui.view.SlipButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @desrcption 电子奖状设置
 */
public class FZContestCertificateSetActivity extends FZBaseActivity implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static OriginJump createJump(Context context, int rangNum, String sign, int type){
        // Robust hot-patch hook, repeated in each method: when PatchProxy reports isSupported, the
        // patch's result is used and the body below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(rangNum), sign, new Integer(type)}, null, changeQuickRedirect, true, 8537, new Class[]{Context.class, int.class, String.class, int.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // These keys must match the @Autowired names below, because injection reads the same
        // extras back; for example, rangNum 5 is read into mRangeValue as 5.
        return CommonHelper.originJumpWithInt(context, FZContestCertificateSetActivity.class, "KEY_RANGE_VALUE", rangNum)
                .putInt("key_type", type)
                .putString("KEY_SIGN", sign);
    }

    /**
     * Filled by ARouter injection in onCreate; a missing extra leaves 0 in the int fields and null
     * in mSign.
     */
    @Autowired(name = "KEY_RANGE_VALUE")
    public int mRangeValue;
    @Autowired(name = "KEY_SIGN")
    public String mSign;
    @Autowired(name = "key_type")
    public int mType;
    public SlipButton enableSwitch;
    public ViewGroup enableLayout;
    public EditText rangeEdit;
    public EditText signEdit;
    public FZContestCertificateVH certificateVh;
    public ViewGroup certificateLayout;
    public LinearLayout rankLayout;
    public View rankDivider;
    public LinearLayout rangeLayout;
    public View rangeDivider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8538, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_match_activity_certificate_set);
        // Injection must run before initView, which branches on mType and reads mRangeValue and
        // mSign.
        ARouter.getInstance().inject(this);
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8540, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mTvTitleRight.setOnClickListener(this);
        enableSwitch = findViewById(R.id.mSlipEnbale);
        enableLayout = findViewById(R.id.mLayoutEnable);
        rangeEdit = findViewById(R.id.mEtRange);
        signEdit = findViewById(R.id.mEtSign);
        certificateLayout = findViewById(R.id.mLayoutCertificate);
        rankLayout = findViewById(R.id.mLayoutRank);
        rankDivider = findViewById(R.id.mDividerRank);
        rangeLayout = findViewById(R.id.mLayoutRange);
        rangeDivider = findViewById(R.id.mDividerRange);

        mTvTitle.setText(R.string.module_match_electronic_certificate);
        mTvTitleRight.setText("确认");
        mTvTitleRight.setVisibility(View.VISIBLE);

        // Type 0: a positive range is shown with the cursor at its end and the saved sign
        // restored. A range of exactly 0 is prefilled with 10, and a negative range leaves the
        // field untouched.
        if (mType == 0) {
            if (mRangeValue > 0) {
                String rangeStr = String.valueOf(mRangeValue);
                rangeEdit.setText(rangeStr);
                rangeEdit.setSelection(rangeStr.length());
                signEdit.setText(mSign);
            } else if (mRangeValue == 0) {
                rangeEdit.setText(String.valueOf(10));
                rangeEdit.setSelection(rangeEdit.getText().toString().length());
            }
            // The switch starts on, and toggling it enables or disables both edits and shows or
            // hides the enable section.
            enableSwitch.setSelectState(true);
            enableSwitch.setChangeListener(new SlipButton.OnSelectChangeListener() {
                @Override
                public void onSelectChanged(boolean selected, View view) {
                    if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0), view}, this, changeQuickRedirect, false, 8546, new Class[]{boolean.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    rangeEdit.setEnabled(selected);
                    signEdit.setEnabled(selected);
                    enableLayout.setVisibility(selected ? View.VISIBLE : View.GONE);
                }
            });
        } else if (mType == 1) {
            // Type 1 hides the rank and range rows and their dividers, keeping only the sign, and
            // restores the incoming sign only when it is non-empty.
            rankLayout.setVisibility(View.GONE);
            rankDivider.setVisibility(View.GONE);
            rangeLayout.setVisibility(View.GONE);
            rangeDivider.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mSign)) {
                signEdit.setText(mSign);
            }
        }
        // The preview is inflated without attaching (false) so that it can be added to
        // certificateLayout explicitly below; it is first bound with whatever sign the edit
        // already holds.
        certificateVh = new FZContestCertificateVH();
        certificateVh.bindView(LayoutInflater.from(this).inflate(R.layout.module_match_vh_contest_certification,
                certificateLayout, false));
        certificateVh.bindCertificate(
                buildCertificateInfo(signEdit.getText().toString()), 0);
        certificateLayout.addView(certificateVh.getItemView());
        signEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 8547, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Rebuilds the preview after each edit so the shown signature follows what is
                // typed.
                String sign = signEdit.getText().toString();
                certificateVh.bindCertificate(buildCertificateInfo(sign), 0);
            }
        });

    }

    /**
     * Builds a preview model with a fixed sample contest title, rank 1, a sample nickname and no
     * group. Only the sign varies, and it falls back to a placeholder label when empty or null.
     */
    public final IFZContestCertificateInfo buildCertificateInfo(String sign) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sign}, this, changeQuickRedirect, false, 8543, new Class[]{String.class}, IFZContestCertificateInfo.class);
        if (result.isSupported) {
            return (IFZContestCertificateInfo) result.result;
        }
        return new IFZContestCertificateInfo() {
            @Override
            public String getContestTitle() {
                return "趣配音";
            }

            @Override
            public int getRank() {
                return 1;
            }

            @Override
            public String getNickname() {
                return "王小明";
            }

            @Override
            public String getGroupName() {
                return null;
            }

            @Override
            public String getSign() {
                PatchProxyResult signResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8548, new Class[0], String.class);
                if (signResult.isSupported) {
                    return (String) signResult.result;
                }
                return TextUtils.isEmpty(sign) ? "奖状署名" : sign;
            }
        };
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every exit path, including the patched one and each validation failure, reports the
        // click to SensorsData before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8539, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == mTvTitleRight) {
            // Both values are read before the switch check, so getSign looks at the number in the
            // edit, not at the range after it is forced to 0 below.
            int range = getRangeNumber();
            String sign = getSign();
            // With the switch on, an empty range or a range of 0 is rejected with a toast; with it
            // off, the range is forced to 0.
            if (enableSwitch.selected) {
                if (TextUtils.isEmpty(rangeEdit.getText())) {
                    FZToast.showShortToast(this, "名次不可为空");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (range == 0) {
                    FZToast.showShortToast(this, "请输入大于的数字");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            } else {
                range = 0;
            }
            // A sign is required only for a non-zero range. For example, with the switch on, range
            // 5 and a blank sign, getSign returns a trimmed empty string and this toast shows;
            // with the switch off the range is 0 and this check is skipped.
            if (range != 0 && TextUtils.isEmpty(sign)) {
                FZToast.showToast(this, "奖状署名不可为空", 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Result extras reuse the launch keys, so the caller can read the range and sign back
            // and pass them to createJump again.
            Intent intent = new Intent();
            intent.putExtra("KEY_RANGE_VALUE", range);
            intent.putExtra("KEY_SIGN", sign);
            setResult(RESULT_OK, intent);
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Empty text counts as 0; any other text is parsed as a decimal int.
     */
    public final int getRangeNumber() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8541, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return TextUtils.isEmpty(rangeEdit.getText().toString()) ? 0 : Integer.parseInt(rangeEdit.getText().toString());
    }

    /**
     * Returns null for type 0 when the range field is empty or reads 0, so a zero range carries no
     * sign; otherwise it returns the sign edit's text trimmed by Utils.trim.
     */
    private String getSign() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8542, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (getRangeNumber() == 0 && mType == 0) {
            return null;
        }
        return Utils.trim(signEdit.getText().toString());
    }
}
