/*
 * Shows the confirmation screen after a task is released. onCreate reads the class names, end time
 * and task bean from the launching intent, shows the formatted end time and class names, and makes
 * the notification button open the share screen using the bean's share fields. newIntent writes
 * the same three extra keys that onCreate reads back. The presenter is created in onCreate and
 * stored through setPresenter; the other view callbacks only show a toast or loading state, or do
 * nothing.
 */
package refactor.business.school.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.Room.Share.weiboshare.ShareActivity;
import com.prilavex.child.peiyin.share.model.ShareParams;

import java.text.SimpleDateFormat;
import java.util.Date;

import refactor.business.school.contract.FZReleaseSuccessContract;
import refactor.business.school.model.bean.FZReleaseTaskSucBean;
import refactor.business.school.presenter.FZReleaseSuccessPresenter;
import refactor.common.Analytics;
import refactor.common.base.FZBaseActivity;

public class FZReleaseSuccessActivity extends FZBaseActivity implements FZReleaseSuccessContract.ReleaseSuccessView {
    FZReleaseSuccessContract.IPresenter presenter;
    @BindView(R.id.textClazzName)
    TextView textClazzName;
    @BindView(R.id.textTime)
    TextView textTime;
    @BindView(R.id.btnNotification)
    TextView btnNotification;

    /**
     * Set only when the intent carries the "taskSucBean" extra; the notification click reads its
     * share title, description, image and url when the share parameters are built.
     */
    FZReleaseTaskSucBean taskBean;

    /**
     * The keys "clazzNames", "endTime" and "taskSucBean" must match the getters in onCreate.
     * endTime is passed straight to new Date there, so it is milliseconds since the epoch, not
     * seconds.
     */
    public static Intent newIntent(Context context, FZReleaseTaskSucBean sucBean, String clazzName, long endTime) {
        Intent intent = new Intent(context, FZReleaseSuccessActivity.class);
        intent.putExtra("clazzNames", clazzName);
        intent.putExtra("endTime", endTime);
        intent.putExtra("taskSucBean", sucBean);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_release_success);

        // Binding must follow setContentView so the annotated views exist, and must come before
        // btnNotification gets its listener below.
        ButterKnife.bind(this);
        setPresenter(new FZReleaseSuccessPresenter(this));

        titleText.setText("发布成功");
        rightText.setText("完成");
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.track("school_hwork_share");
                // The share parameters are built from the task bean's four share fields each time
                // the button is pressed, not once when the screen is created.
                ShareParams shareParams = new ShareParams.ShareParamsBuilder()
                        .title(taskBean.share_title)
                        .desc(taskBean.share_desc)
                        .imageUrl(taskBean.share_img)
                        .type(4)
                        .url(taskBean.share_url)
                        .build();
                startActivity(ShareActivity.createIntent(FZReleaseSuccessActivity.this, shareParams));
            }
        });

        String clazzName = getIntent().getStringExtra("clazzNames");
        // A missing extra defaults to 0, which formats as the epoch instant in the device time
        // zone.
        long endTime = getIntent().getLongExtra("endTime", 0);

        if (getIntent().getSerializableExtra("taskSucBean") != null) {
            taskBean = (FZReleaseTaskSucBean) getIntent().getSerializableExtra("taskSucBean");
        }

        // The pattern gives a four-digit year and two-digit month and day, each followed by its
        // unit character, then a 24-hour hour and minute, all in the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date date = new Date(endTime);
        textTime.setText(simpleDateFormat.format(date));
        textClazzName.setText(clazzName);
    }

    @Override
    public void setPresenter(FZReleaseSuccessContract.IPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProgressChanged(int progress) {
    }

    @Override
    public void onLoadError() {
        showLoading(null);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils2.show(this, msg);
    }

    @Override
    public void onLoadComplete() {
    }
}
