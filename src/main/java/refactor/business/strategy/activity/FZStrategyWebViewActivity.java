/*
 * Shows a strategy web page and, when the course view is clicked, posts FZEventGoOCourse and opens
 * the course screen for the course id passed in the intent. The activity is registered on the
 * default EventBus from onCreate until onDestroy, and it finishes itself when an
 * FZEventGoStrategyWeb arrives.
 */
package refactor.business.strategy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prilavex.child.peiyin.activity.space.webview.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.dub.activity.FZOCourseActivity;
import refactor.business.event.FZEventGoOCourse;
import refactor.business.event.FZEventGoStrategyWeb;

public class FZStrategyWebViewActivity extends WebViewActivity implements View.OnClickListener {

    /**
     * Title and url travel under "key_title" and "key_url", which this class does not read itself.
     * onCreate reads "course_id".
     */
    public static Intent createIntent(Context context, String url, String title, String courseId) {
        Intent intent = new Intent(context, FZStrategyWebViewActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_url", url);
        intent.putExtra("course_id", courseId);
        return intent;
    }

    private View courseView;
    private String courseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        courseId = getIntent().getStringExtra("course_id");
        initWebView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventGoStrategyWeb event) {
        finish();
    }

    private void initWebView() {
    }

    @Override
    public void onClick(View v) {
        // courseId must be a decimal long: Long.parseLong throws NumberFormatException on null or
        // non-numeric text.
        if (v == courseView) {
            EventBus.getDefault().post(new FZEventGoOCourse());
            startActivity(FZOCourseActivity.newIntent(this, Long.parseLong(courseId)));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching an activity
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
