package refactor.service.net;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler and hands its result to the subscriber on the main thread.
 */
public class RequestHelper {

    public static final long TIMEOUT_SECONDS = 15;

    public static <T> Subscription request(Observable<T> observable, Subscriber<? super T> subscriber) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static <T> Subscription subscribe(Observable<T> observable, Subscriber<? super T> subscriber) {
        return request(observable, subscriber);
    }

    public static <T> Subscription subscribeWithTimeout(Observable<T> observable, Subscriber<? super T> subscriber) {
        return request(observable.timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS), subscriber);
    }
}
