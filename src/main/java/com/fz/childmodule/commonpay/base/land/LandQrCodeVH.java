/*
 * Renders one pay-by-scan card. findView binds the hint text, QR image and query button from the
 * layout named by getLayoutResId, and updateView casts the item to QrCodeEntity and passes it to
 * showQrCode. showQrCode picks the WeChat or Alipay wording and logo from the entity's type,
 * encodes code_url with that logo through CodeUtils, and wires the query button to ask the shared
 * presenter for pay info again. findView must run before updateView, since showQrCode writes to
 * the views it assigns.
 */
package com.fz.childmodule.commonpay.base.land;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.commonpay.R;
import com.fz.childmodule.commonpay.bean.land.QrCodeEntity;
import com.fz.childmodule.commonpay.utils.CodeUtils;
import com.fz.module.common.pay.base.BasePayContract;
import com.google.zxing.WriterException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * 二维码的holder
 */
public class LandQrCodeVH extends BaseViewHolder {
    /**
     * Robust redirect shared by all instances; each method first asks PatchProxy whether a patch
     * takes the call, and returns early if so.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView qrCodeImage;
    public TextView scanHint;
    public TextView queryResult;
    /**
     * Set once in the constructor and used only by the query button to load pay info again.
     */
    public BasePayContract.Presenter presenter;

    public LandQrCodeVH(BasePayContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void showQrCode(QrCodeEntity item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)},
            this, changeQuickRedirect, false, 1424, new Class[]{QrCodeEntity.class,
                Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 这个界面 在微信的时候是微信的标，在支付宝的时候是支付宝的标
        if (item.type == 2) {
            scanHint.setText("请使用微信扫码支付");
        } else {
            scanHint.setText("请使用支付宝扫码支付");
        }

        try {

            Bitmap logoPic;
            if (item.type == 2) {
                logoPic = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.dubbing_icon_weixin);
            } else {
                logoPic = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_pay_zhifubao);
            }

            // If encoding throws WriterException, the stack trace is printed and setImageBitmap is
            // skipped, so the image keeps whatever bitmap it showed before.
            Bitmap codeImg = CodeUtils.createQrCodeWithLogo(mContext, item.code_url, logoPic);
            qrCodeImage.setImageBitmap(codeImg);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // A new listener replaces the previous one on each bind, so a recycled holder never stacks
        // handlers.
        queryResult.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1426,
                    new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                //手动去查询订单结果
                presenter.loadPayInfo();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void findView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect,
            false, 1423, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        scanHint = (TextView) convertView.findViewById(R.id.tv_scan_hint);
        qrCodeImage = (ImageView) convertView.findViewById(R.id.iv_qr_code);
        queryResult = (TextView) convertView.findViewById(R.id.tv_query_result);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_commonpay_land_vh_qrcode;
    }

    @Override
    public void updateView(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)},
            this, changeQuickRedirect, false, 1425, new Class[]{Object.class,
                Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An item that is not a QrCodeEntity throws ClassCastException here.
        QrCodeEntity codeEntity = (QrCodeEntity) item;
        showQrCode(codeEntity, position);
    }
}
