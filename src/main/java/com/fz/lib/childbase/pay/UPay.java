package com.fz.lib.childbase.pay;

import android.app.Activity;

import com.fz.lib.childbase.data.event.FZEventPayResult;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * UnionPay mobile payment (the phone makers' Android Pay). Its SDK is not part of this build:
 * the device reports no Android Pay, and a payment fails through an {@link FZEventPayResult}.
 */
public class UPay {

    /**
     * The phone's Android Pay: its display name and its type code for the order request.
     */
    public static class AndroidPay {
        public String name;
        public String type;
    }

    public interface UpayCallback {
        void onPaySuccess();

        void onPayFail(String msg);

        void onPayCancel();
    }

    /**
     * Emits the phone's Android Pay; a device without one emits null, as the callers expect.
     */
    public static Observable<AndroidPay> getAndroidPay(Activity activity) {
        return Observable.unsafeCreate(new ObservableSource<AndroidPay>() {
            @Override
            public void subscribe(Observer<? super AndroidPay> observer) {
                observer.onNext(null);
                observer.onComplete();
            }
        });
    }

    public static void pay(Activity activity, String orderInfo) {
        EventBus.getDefault().post(new FZEventPayResult(FZEventPayResult.FAIL, "当前设备不支持该支付方式"));
    }
}
