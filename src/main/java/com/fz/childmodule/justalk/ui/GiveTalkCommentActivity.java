/*
 * Rating screen shown after a call with a teacher. It reads the call details from the launching
 * intent and asks the server for the call's cid. With that cid it loads the amount to show and the
 * share and report data. The user picks stars and may type up to 200 characters, and the submit
 * button stays disabled until a rating above zero is chosen. Submission goes to one of three
 * endpoints depending on isForeign and lessonId, and every request is held in one
 * CompositeDisposable that is disposed in onDestroy.
 */
package com.fz.childmodule.justalk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fz.childmodule.justalk.JustalkProviderManager;
import com.fz.childmodule.justalk.R;
import com.fz.childmodule.justalk.data.javabean.ForeignCallInfo;
import com.fz.childmodule.justalk.data.javabean.ResponseCid;
import com.fz.childmodule.justalk.data.javabean.TalkMoney;
import com.fz.childmodule.justalk.data.javabean.TalkReportUrl;
import com.fz.childmodule.justalk.net.JustalkNetApi;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.BroadCastReceiverUtil;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.RatingBar;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.sensitiveword.SensitiveWordFilter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class GiveTalkCommentActivity extends FZBaseActivity implements View.OnClickListener, RatingBar.OnRatingChangeListener {
    private String techUid;
    private String nickname;
    private String avatar;
    private String justTalkId;
    /**
     * Call length in seconds handed to Utils.formatTime; it is 60 when the intent carries no
     * "time" extra.
     */
    private long duration;
    private boolean isForeign;
    /**
     * Zero means the call is not tied to a lesson; a nonzero value sends a foreign-teacher rating
     * through submitLessonComment instead of submitCommentWithUcId.
     */
    private int lessonId;

    private ScrollView scrollView;
    private ImageView avatarImage;
    private TextView nicknameView;
    private TextView moneyView;
    private RatingBar ratingBar;
    private EditText contentEdit;
    private Button submitButton;
    /**
     * Holds this activity so the anonymous subscribers, where this is the subscriber, can use it
     * as the Toast and broadcast context.
     */
    private GiveTalkCommentActivity mActivity;
    private LinearLayout consumptionLayout;

    private JustalkNetApi netApi;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Call id returned by fetchCid; it stays 0 until that request succeeds, and every later
     * request and submission sends it.
     */
    private long cid;
    /**
     * Last star value from onRatingChange; 0 means nothing was rated, which blocks submission in
     * onClick.
     */
    private int rating;

    /**
     * The four share fields are filled by whichever of loadForeignCallInfo or loadTalkMoney runs
     * for this call.
     */
    private String shareUrl;
    private String shareContent;
    private String sharePic;
    private String shareTitle;

    private TextView leftNumView;
    private TextView moneyBalanceView;

    /**
     * Must run before readIntentExtras, which writes into the views looked up here.
     */
    private void initView() {
        initTitleBar();
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        avatarImage = (ImageView) findViewById(R.id.avatar);
        nicknameView = (TextView) findViewById(R.id.nickname);
        moneyView = (TextView) findViewById(R.id.money);
        ratingBar = (RatingBar) findViewById(R.id.star);
        leftNumView = (TextView) findViewById(R.id.tv_left_num);
        moneyBalanceView = (TextView) findViewById(R.id.tv_money_balance);
        consumptionLayout = (LinearLayout) findViewById(R.id.ll_consumption);

        submitButton = (Button) findViewById(R.id.give_comment);
        submitButton.setOnClickListener(this);

        contentEdit = (EditText) findViewById(R.id.et_content);
        contentEdit.setOnClickListener(this);

        submitButton.setOnClickListener(this);
        ratingBar.setOnRatingChangeListener(this);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remaining-character counter against the 200 limit: 150 typed shows 50, and 210
                // typed shows -10, a length that onClick refuses to submit.
                leftNumView.setText("" + (200 - s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        contentEdit.setOnClickListener(this);
    }

    private void requestCid() {
        // Without a JustTalk id no cid can be fetched, so the screen closes at once.
        if (!TextUtils.isEmpty(justTalkId)) {
            Observable<FZResponse<ResponseCid>> observable = netApi.fetchCid(justTalkId, isForeign);
            disposables.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<ResponseCid>>() {

                @Override
                public void onFail(String errMsg) {
                    super.onFail(errMsg);
                    // A failed cid lookup also closes the screen, because every submission needs
                    // the cid.
                    finish();
                }

                @Override
                public void onSuccess(FZResponse<ResponseCid> t) {
                    super.onSuccess(t);
                    ResponseCid responseCid = t.data;

                    // cid must be stored before the follow-up loads below, since each of them
                    // sends it.
                    cid = responseCid.cid;

                    // Foreign-teacher calls take the amount and share data from the foreign call
                    // info, other calls from the talk-money endpoint; the report URL is fetched in
                    // both cases.
                    if (isForeign) {
                        loadForeignCallInfo();
                    } else {
                        loadTalkMoney();
                    }

                    loadReportUrl();
                }
            }));
        } else {
            finish();
        }
    }

    private void loadForeignCallInfo() {
        Observable<FZResponse<ForeignCallInfo>> observable = netApi.fetchForeignCallInfo(String.valueOf(cid));
        disposables.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<ForeignCallInfo>>() {

            @Override
            public void onFail(String errMsg) {
                // On failure only the base subscriber handles the error; the amount views keep
                // their current text and the screen stays open.
                super.onFail(errMsg);
            }

            @Override
            public void onSuccess(FZResponse<ForeignCallInfo> t) {
                super.onSuccess(t);
                ForeignCallInfo foreignCallInfo = t.data;

                // Only a non-negative amount is shown, with the currency sign placed in
                // moneyBalanceView; a negative value leaves both views unchanged.
                if (Float.valueOf(foreignCallInfo.amount) >= 0) {
                    moneyBalanceView.setText("¥");
                    moneyView.setText(String.valueOf(foreignCallInfo.amount));
                }

                shareUrl = foreignCallInfo.share_url;
                shareContent = foreignCallInfo.share_content;
                sharePic = foreignCallInfo.share_pic;
                shareTitle = foreignCallInfo.share_title;

            }
        }));
    }

    private void loadTalkMoney() {
        Observable<FZResponse<TalkMoney>> observable = netApi.fetchTalkMoney(String.valueOf(cid));
        disposables.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<TalkMoney>>() {

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
            }

            @Override
            public void onSuccess(FZResponse<TalkMoney> t) {
                super.onSuccess(t);
                TalkMoney talkMoney = t.data;
                // Same rule as the foreign branch: a money value below zero is not displayed.
                if (talkMoney.money >= 0) {
                    moneyBalanceView.setText("¥");
                    moneyView.setText(String.valueOf(talkMoney.money));
                }

                shareUrl = talkMoney.share_url;
                shareTitle = talkMoney.share_title;
                shareContent = talkMoney.share_content;
                sharePic = talkMoney.share_pic;

            }
        }));
    }

    private void loadReportUrl() {
        Observable<FZResponse<TalkReportUrl>> observable = netApi.fetchTalkReportUrl(techUid, String.valueOf(cid));
        disposables.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<TalkReportUrl>>() {

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
            }

            @Override
            public void onSuccess(FZResponse<TalkReportUrl> t) {
                super.onSuccess(t);
                TalkReportUrl talkReportUrl = t.data;
                // An empty report URL is left as it is.
                if (!TextUtils.isEmpty(talkReportUrl.report_url)) {
                    StringBuilder builder = new StringBuilder(talkReportUrl.report_url);
                    User user = JustalkProviderManager.getInstance().getUser();
                    // Append the query parameters to any existing query string
                    if (talkReportUrl.report_url.contains("?")) {
                        builder.append("&");
                    } else {
                        builder.append("?");
                    }
                    // Example: "r?a=1" with techUid T, cid 5, uid U and token K becomes
                    // "r?a=1&tch_id=T&cid=5&uid=U&auth_token=K"; without a "?" in the URL the
                    // first separator is "?" instead.
                    talkReportUrl.report_url = builder.append("tch_id=" + techUid)
                            .append("&")
                            .append("cid=" + cid)
                            .append("&")
                            .append("uid=" + user.uid)
                            .append("&")
                            .append("auth_token=" + user.auth_token)
                            .toString();
                }

            }
        }));
    }

    private void initTitleBar() {
        mTvTitle.setText(R.string.module_justalk_text_teacher_comment);
        // The right title reads "Report" (举报).
        mTvTitleRight.setText("举报");
        mTvTitleRight.setTextColor(getResources().getColor(R.color.module_justalk_c3));

        mTvTitleLeft.setVisibility(View.VISIBLE);
        mTvTitleLeft.setText(R.string.module_justalk_text_giveup_comment);
        // The left title text works as a give-up button that closes the screen without submitting
        // anything.
        mTvTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Hides the back-arrow image so only the give-up text shows on the left.
        mImgTitleLeft.setVisibility(View.GONE);
    }

    private void readIntentExtras() {
        mActivity = this;

        Intent intent = getIntent();
        techUid = intent.getStringExtra(KEY_TECH_UID);
        nickname = intent.getStringExtra(KEY_NICKNAME);
        avatar = intent.getStringExtra(KEY_AVATAR);
        justTalkId = intent.getStringExtra(KEY_JUST_TALK_ID);
        isForeign = intent.getBooleanExtra(KEY_IS_FOREIGN, false);
        duration = intent.getLongExtra(KEY_TIME, 60);
        lessonId = intent.getIntExtra(KEY_LESSON_ID, 0);

        // Both branches hide the consumption row. With no lesson it is INVISIBLE and keeps its
        // space in the layout; for a lesson call it is GONE and takes no space.
        if (lessonId == 0) {
            consumptionLayout.setVisibility(View.INVISIBLE);
        } else {
            consumptionLayout.setVisibility(View.GONE);
        }

        ChildImageLoader.getInstance().loadImage(this, avatarImage, avatar);

        String timeText = Utils.formatTime((int) duration);
        nicknameView.setText("我与" + nickname + "通话" + timeText);
    }

    private void submitComment() {
        // Non-foreign rating: the typed text goes through SensitiveWordFilter, with each matched
        // word replaced by "*", then is sent with techUid, cid and the star rating.
        Observable<FZResponse> observable = netApi.submitStarRating(techUid, SensitiveWordFilter.getInstance().replace(contentEdit.getText().toString(), "*"), cid, rating);
        disposables.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse>() {

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
            }

            @Override
            public void onSuccess(FZResponse t) {
                super.onSuccess(t);
                // The toast reads "Rating succeeded"; the screen then closes.
                Toast.makeText(mActivity, "评价成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }));
    }

    /**
     * Extra keys shared by newIntent and readIntentExtras; if only one side changes, the extra is
     * read back as its default value.
     */
    private static final String KEY_TECH_UID = "tech_uid";
    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_JUST_TALK_ID = "just_talk_id";
    private static final String KEY_IS_FOREIGN = "is_foreign";
    private static final String KEY_TIME = "time";
    private static final String KEY_LESSON_ID = "lesson_id";

    /**
     * Builds the launch intent. time is put as a long and lessonId as an int, matching the
     * getLongExtra and getIntExtra calls in readIntentExtras.
     */
    public static Intent newIntent(Context context, String techUid, String nickname, String avatar,
                                   String justtalkId, boolean isForeign, long time, int lessonId) {
        Intent intent = new Intent(context, GiveTalkCommentActivity.class);
        intent.putExtra(KEY_TECH_UID, techUid);
        intent.putExtra(KEY_NICKNAME, nickname);
        intent.putExtra(KEY_AVATAR, avatar);
        intent.putExtra(KEY_JUST_TALK_ID, justtalkId);
        intent.putExtra(KEY_IS_FOREIGN, isForeign);
        intent.putExtra(KEY_TIME, time);
        intent.putExtra(KEY_LESSON_ID, lessonId);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_justalk_activity_give_talk_comment);
        netApi = new JustalkNetApi();

        // Order matters: views first, then the extras that fill them, then the cid request that
        // needs justTalkId and netApi.
        initView();
        readIntentExtras();
        requestCid();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request still pending, so no callback updates views or calls finish after
        // the activity is destroyed.
        disposables.dispose();
    }

    @Override
    public void onRatingChange(int rate) {
        rating = rate;
        // The submit button is enabled only for a positive rating; clearing the stars back to 0
        // disables it again.
        if (rate > 0) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    private void submitCommentWithUcId() {
        // Foreign-teacher rating with no lesson: sends the logged-in user's uc_id along with
        // techUid, the text, cid and rating.
        Observable<FZResponse> observable = netApi.submitStarRatingWithUcId(JustalkProviderManager.getInstance().getUser().uc_id, techUid, contentEdit.getText().toString(), cid, rating);
        disposables.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse>() {

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
            }

            @Override
            public void onSuccess(FZResponse t) {
                super.onSuccess(t);
                Toast.makeText(mActivity, "评价成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }));
    }

    private void submitLessonComment() {
        // Lesson-linked foreign rating: sends lessonId and the user's uc_id along with the text,
        // techUid, cid and rating.
        Observable<FZResponse> observable = netApi.submitLessonRating(lessonId, JustalkProviderManager.getInstance().getUser().uc_id, contentEdit.getText().toString(), techUid, cid, rating);
        disposables.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse>() {

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
            }

            @Override
            public void onSuccess(FZResponse t) {
                super.onSuccess(t);
                // Broadcasts the lesson-comments-finished action before closing, so receivers
                // elsewhere in the app can react to the finished rating.
                BroadCastReceiverUtil.sendBroadcast(mActivity, "com.prilavex.peiyin.intent.action.LESSON_CALL_COMMENTS_FINISH");
                Toast.makeText(mActivity, "评价成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }));
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            // Checks run in a fixed order: text over 200 characters, no rating, then no network.
            // Each returns early without sending anything.
            if (contentEdit.getText().length() > 200) {
                Toast.makeText(this, R.string.module_justalk_toast_text_max_num200, Toast.LENGTH_SHORT).show();
                return;
            }
            if (rating == 0) {
                Toast.makeText(this, R.string.module_justalk_toast_grade, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!Utils.checkNetwork(this, true)) {
                return;
            }
            // Routing: foreign with a lesson goes to submitLessonComment, foreign without a lesson
            // goes to submitCommentWithUcId, and any other call goes to submitComment.
            if (isForeign) {
                if (lessonId != 0) {
                    submitLessonComment();
                } else {
                    submitCommentWithUcId();
                }
            } else {
                submitComment();
            }
        } else if (v == contentEdit) {
            // Tapping the text box posts a scroll to the bottom of the ScrollView, run 200 ms
            // later instead of inside the click handler.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }, 200);
        }
    }
}
