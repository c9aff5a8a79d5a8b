/*
 * Drives a WebView that shows an online courseware document, turning native events (open document,
 * slide position, star count, student list, final score) into javascript: URLs run inside the
 * page. Slide position and star count are cached while a page loads: gotoSlide and updateStarCount
 * store their values and push them at once only when mLoadFinished is true, and onPageFinished
 * replays them when the finished URL matches the current document URL. mCurrentDocId ties the
 * state together: slide commands for any other document are dropped and final scores are cached
 * per document id. The page supplies its callback function names through setmOnlineDocCallback and
 * setFinalScoreCallback, and reset detaches the WebView so calls guarded by a null check return
 * early.
 */
package com.cytato.liveclass.interfaces.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.c.a.f;
import com.cytato.liveclass.entity.OnlineDocInfo;
import com.cytato.liveclass.entity.StarCountMsg;
import com.cytato.liveclass.manager.OnlineDocManager;
import com.cytato.liveclass.manager.ReportManager;
import com.cytato.liveclass.utils.LogUtils;
import com.cytato.liveclass.widget.CustomWebView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class OnlineDocExecutor {
    /**
     * WebView that every command is loaded into; reset sets it to null, and the guarded methods
     * check for that before loading.
     */
    CustomWebView mWebView;
    private OnlineDocManager.OnQuestionListener questionListener;
    /**
     * Pending slide target (doc id, page, step) kept until the page finishes loading; -1 means no
     * position, and gotoSlideInner skips pages of 0 or less, so the defaults push nothing.
     */
    private String mCachedDocId = "";
    private int mCachedPageIndex = -1;
    private int mCachedStepIndex = -1;
    /**
     * Last star count received, replayed by onPageFinished; a value of -1 makes
     * updateStarCountInner skip the load.
     */
    private int mCachedStarCount = 0;
    private String mCurrentDocId = "";
    /**
     * URL actually loaded, with the rand parameter added; onPageFinished compares against this
     * value, not the raw document URL.
     */
    private String mCurrentDocUrl = "";
    /**
     * Name of the page's JavaScript function that receives the final score.
     */
    private String finalScoreCallback;
    /**
     * Score payload per document id, so a score that arrives before the page registers its
     * callback can still be delivered later.
     */
    private Map<String, String> cacheFinalScore = new HashMap<>();

    public void setQuestionListener(OnlineDocManager.OnQuestionListener questionListener) {
        this.questionListener = questionListener;
    }

    public void setmOnlineDocCallback(String mOnlineDocCallback) {
        this.mOnlineDocCallback = mOnlineDocCallback;
    }

    /**
     * Stores the callback name, then after 2000 ms on the WebView's thread replays the score
     * cached for whichever document is current at that moment; with nothing cached,
     * finalScoreCallback returns without loading. mWebView must be non-null when this is called.
     */
    public void setFinalScoreCallback(String finalScoreCallback) {
        this.finalScoreCallback = finalScoreCallback;
        mWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                finalScoreCallback(cacheFinalScore.get(mCurrentDocId));
            }
        }, 2000);
    }


    /**
     * True while a slide command waits for the page to load; cleared by onPageFinished and reset.
     */
    private boolean mIsPageCmdCached;
    /**
     * False from openDocInner until onPageFinished fires for any URL; while false, slide and star
     * updates are only cached.
     */
    private boolean mLoadFinished;
    /**
     * JavaScript function that sendMsgToLocalDoc calls; while empty every message is dropped with
     * a log line.
     */
    private String mOnlineDocCallback = "";
    OnlineDocInfo mDocinfo;

    public OnlineDocExecutor(CustomWebView webView) {
        mWebView = webView;
        mWebView.setWebViewClient(new CustomWebViewClient());
        mWebView.setWebChromeClient(new CustomWebChromeClient());
    }

    /**
     * cmd goes in unquoted as the function's argument, so it must be a JavaScript expression such
     * as JSON; with callback onMsg and cmd {"a":1} the page runs try{onMsg({"a":1});} and any
     * thrown error is passed to window.WCRDocSDK.log.
     */
    public void sendMsgToLocalDoc(String cmd) {
        if (mWebView == null || TextUtils.isEmpty(mOnlineDocCallback)) {
            f.b("LCSDKLOG", "sendCmdToLocalDoc para empty");
            return;
        }
        String jsCmd = String.format( //
                "javascript:try{%s(%s);}catch(e){window.WCRDocSDK.log(e);}", //
                mOnlineDocCallback, //
                cmd//
        );
        mWebView.loadUrl(jsCmd);
    }

    /**
     * Reloads only when the document id differs from the current one, so opening the same document
     * again keeps the loaded page and its cached state; mDocinfo is what onPageFinished reports
     * on.
     */
    public void openDoc(OnlineDocInfo docinfo) {
        if (!mCurrentDocId.equals(docinfo.getDocId())) {
            mDocinfo = docinfo;
            openDocInner(docinfo.getDocUrl(), docinfo.getDocId(), docinfo.getDocType());
        }
    }

    /**
     * list is inserted raw as the JavaScript argument, so it must already be a JSON text.
     */
    public void updateStudentsList(String list) {
        String jsCmd = String.format(
                "javascript:window.slideAPI.updateStudentsList(%s);", list);
        mWebView.loadUrl(jsCmd);
    }

    /**
     * The count is cached before the load check so it survives a page still loading;
     * onPageFinished pushes it then.
     */
    public void updateStarCount(StarCountMsg starCountMsg) {
        mCachedStarCount = starCountMsg.getCommand().getCount();
        if (mLoadFinished) {
            updateStarCountInner(mCachedStarCount);
        }
    }

    /**
     * The count is quoted inside the script, so the page receives a string, e.g. 5 becomes "5".
     */
    public void updateStarCountInner(int starcount) {
        mCachedStarCount = starcount;
        String jsCmd = String.format(
                "javascript:  window.slideAPI.updateStarCount(\"%1$d\");", mCachedStarCount);
        if (mWebView == null || mCachedStarCount == -1) {
            return;
        }
        mWebView.loadUrl(jsCmd);
    }

    /**
     * The payload is cached under the current document before the checks, so a score that comes in
     * before a callback exists is kept for setFinalScoreCallback's replay. When everything is
     * present, the listener is told with the constant 8 and the page callback gets the payload as
     * a raw JavaScript argument.
     */
    public void finalScoreCallback(String data) {
        cacheFinalScore.put(mCurrentDocId, data);
        if (mWebView == null || TextUtils.isEmpty(finalScoreCallback) || cacheFinalScore.get(mCurrentDocId) == null) {
            f.b("sendCmdToLocalDoc param empty");
            return;
        }
        //通知客户端获取到分数了
        if (questionListener != null) {
            questionListener.onFinalScoreCallBack(8);
        }
        String jsCmd = String.format( //
                "javascript:try{%s(%s);}catch(e){window.WCRDocSDK.log(e);}", //
                finalScoreCallback,
                cacheFinalScore.get(mCurrentDocId)//
        );
        mWebView.loadUrl(jsCmd);
    }


    /**
     * Ignores empty ids and ids other than the open document. The position is cached in either
     * case: it is pushed now if the page has loaded, otherwise onPageFinished replays it.
     */
    public void gotoSlide(String docId, int pageIndex, int stepIndex) {
        if (TextUtils.isEmpty(docId) || !docId.equals(mCurrentDocId)) {
            return;
        }
        mCachedDocId = docId;
        mCachedPageIndex = pageIndex;
        mCachedStepIndex = stepIndex;

        if (mLoadFinished) {
            gotoSlideInner(pageIndex, stepIndex);
        } else {
            mIsPageCmdCached = true;
        }
    }

    public void sendCmdToDoc(String cmd) {
        if (TextUtils.isEmpty(cmd)) {
            f.b("sendCmdToDoc para empty");
            return;
        }
        sendMsgToLocalDoc(cmd);
    }

    /**
     * Loads the URL directly without changing the current document id, the cached state or
     * mLoadFinished.
     */
    public void openDoc(String url) {
        if (mWebView == null) {
            return;
        }
        mWebView.loadUrl(url);
    }

    /**
     * Turns the 1-based page into the page's 0-based index, e.g. pageIndex 3, step 1 runs
     * gotoSlide(2, 1), and sets window.enableGotoSlide first; pages of 0 or less are skipped.
     */
    public void gotoSlide(int pageIndex, int stepIndex) {
        String jsCmd = String.format(
                "javascript:window.enableGotoSlide = true; window.gotoSlide(%1$d, %2$d);", pageIndex - 1, stepIndex);
        if (mWebView == null || pageIndex <= 0) {
            return;
        }
        mWebView.loadUrl(jsCmd);
    }

    /**
     * mCurrentDocUrl is set before loadUrl so onPageFinished can match it, and mLoadFinished is
     * cleared so commands are cached until then. The report uses the URL without rand, and
     * mOpentime marks the start of the load duration reported later.
     */
    private void openDocInner(String url, String docId, int doctype) {
        if (mWebView == null) {
            return;
        }
        mCurrentDocId = docId;
        mCurrentDocUrl = getRandCurrentDocUrl(url);
        mLoadFinished = false;
        mWebView.loadUrl(mCurrentDocUrl);
        //上报文档开启
        ReportManager.reportOpenDoc(docId, doctype, url, "");
        mOpentime = System.currentTimeMillis();
    }

    // appends a rand parameter unless the url already has one
    private String getRandCurrentDocUrl(String url) {
        if (url.contains("?rand")) {
            return url;
        } else {
            // ts falls in 0..99999; when the time in milliseconds ends in 12345 the result is
            // url?rand=12345, or url&rand=12345 if the URL already has a query.
            long ts = System.currentTimeMillis() % 100000;
            if (url.contains("?")) {
                return url + "&rand=" + ts;
            } else {
                return url + "?rand=" + ts;
            }
        }
    }

    /**
     * Uses the page API slideAPI.gotoSlideStep with the same 1-based to 0-based page conversion;
     * called with the cached values, where the -1 defaults are skipped.
     */
    private void gotoSlideInner(int pageIndex, int stepIndex) {
        String jsCmd = String.format(
                "javascript:  window.slideAPI.gotoSlideStep(%1$d, %2$d);", pageIndex - 1, stepIndex);
        if (mWebView == null || pageIndex <= 0) {
            return;
        }
        mWebView.loadUrl(jsCmd);
    }

    /**
     * Star count, final score cache and callback, mDocinfo and the question listener keep their
     * values.
     */
    public void reset() {
        mWebView = null;
        mCachedDocId = "";
        mLoadFinished = false;
        mIsPageCmdCached = false;
        mOnlineDocCallback = "";
        mCurrentDocId = "";
        mCurrentDocUrl = "";
        mCachedPageIndex = -1;
        mCachedStepIndex = -1;
    }

    /**
     * Time in milliseconds when openDocInner started the load.
     */
    private long mOpentime;

    public class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {//开始load页面
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The originally requested URL is checked as well, because after a redirect url may no
            // longer equal mCurrentDocUrl.
            String originUrl = view.getOriginalUrl();
            LogUtils.getInstance().e("Doc:", "onPageFinished:" + url);
            // Set for any finished page, including the not-found asset.
            mLoadFinished = true;
            boolean isCurrentDoc = (!TextUtils.isEmpty(originUrl) && originUrl.equals(mCurrentDocUrl))
                    || url.equals(mCurrentDocUrl);
            if (isCurrentDoc) {
                updateStarCountInner(mCachedStarCount);
            }
            // The slide is replayed only if the cached position belongs to the current document.
            if (isCurrentDoc && mCurrentDocId.equals(mCachedDocId)) {

                gotoSlideInner(mCachedPageIndex, mCachedStepIndex);
                mIsPageCmdCached = false;
                LogUtils.getInstance().e("Doc:", "onPageFinished slide cached page" + url);
            }

            // Reports result 0 with the finished URL and the milliseconds since openDocInner, for
            // every finished page while mDocinfo is set.
            if (mDocinfo != null) {
                String resultdesc = String.format(Locale.ENGLISH, "url-%s", url);
                int duration = (int) (System.currentTimeMillis() - mOpentime);
                ReportManager.reportOpenDocRet(mDocinfo.getDocId(), mDocinfo.getDocType(), mDocinfo.getDocUrl(), duration, 0, resultdesc);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error aborts the load.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The older error callback replaces the failing page with the bundled not-found page.
            view.loadUrl("file:///android_asset/not_found.html");
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            super.onReceivedError(view, req, rerr);
        }
    }

    class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Mirrors load progress onto the CustomWebView.
            if (mWebView != null) {
                mWebView.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }
}
