package refactor.service.net;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import refactor.AppContext;
import refactor.common.baseUi.ToastUtil;
import rx.Subscriber;

/**
 * Subscriber of a request's {@link FZResponse}: status 1 goes to onSuccess, any other status and
 * any error go to onFail with the message to show; onFail also reports to onFailure.
 */
public class ResponseCallback<T extends FZResponse> extends Subscriber<T> {

    public static final String ERROR_MESSAGE = "网络异常,请重新尝试";
    public static final String EMPTY_DATA_MESSAGE = "暂无数据";

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof UnknownHostException) {
            onFail("当前网络不可用");
        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            onFail("请求超时，确保网络畅通后重试");
        } else {
            onFail(ERROR_MESSAGE);
        }
    }

    @Override
    public void onNext(T response) {
        if (response == null) {
            onFail(ERROR_MESSAGE);
        } else if (response.status == FZResponse.STATUS_SUCCESS) {
            onSuccess(response);
        } else {
            onFail(response.msg);
        }
    }

    public void onSuccess(T response) {
    }

    /**
     * Shows the message (or the default one) as a toast and reports it to onFailure.
     */
    public void onFail(String message) {
        String msg = message == null ? ERROR_MESSAGE : message;
        try {
            ToastUtil.show(AppContext.getContext(), msg);
        } catch (Exception e) {
            // no window to show a toast in
        }
        onFailure(msg);
    }

    public void onFailure(String message) {
    }
}
