/*
 * Runs the warm-up quiz. On creation it requests audio permission, wires the views, then fetches
 * the warm-up question list and turns each supported question into one page of a ViewPager. Each
 * page's listener drives the flow: a next or flow-end callback moves the pager one page ahead and
 * bumps the progress counter, while a complete callback opens the warm-up end screen and closes
 * this activity. The adapter, the pager and the progress label are shared between the load
 * callback and those listeners, which exist only once the adapter has been set.
 */
package com.fz.childmodule.stage.evaluate.ui.warmUpTest;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.evaluate.bean.TestUploadBean;
import com.fz.childmodule.stage.evaluate.question.listenSelectImg.TestImgSelectFragment;
import com.fz.childmodule.stage.evaluate.question.sentenceFlowRead.TestSentenceFlowReadFragment;
import com.fz.childmodule.stage.evaluate.question.sentenceFormWord.TestSentenceFormWordFragment;
import com.fz.childmodule.stage.evaluate.ui.warmUpEnd.WarmUpEndActivity;
import com.fz.childmodule.stage.evaluate.widget.FinishTestDialog;
import com.fz.childmodule.stage.net.StageNetManager;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.widget.NoScrollViewPager;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.utils.FZSystemBarUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class WarmUpTestActivity extends AppCompatActivity {
    public CompositeDisposable disposables = new CompositeDisposable();
    public ImageView backButton;                       // 退出按钮
    public TextView progressText;                      // 进度
    public NoScrollViewPager viewPager;                // viewPager
    public WarmUpTestFragmentAdapter adapter;          // viewPager适配器
    /**
     * One-based numerator of the progress label, starting at 1 so the first page reads "1/N". It
     * is bumped once per advance and never read back from the pager's current item.
     */
    public int currentPage = 1;                        // 当前页数
    /**
     * Raw question list from the last successful load, kept in the same order the pages were built
     * from.
     */
    public List<QuestBean> questions;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_stage_activity_warm_up_test);
        // Audio permission is requested up front, before any question page exists.
        FZPermissionSDK.requestAudioPermission("开启录音权限,才能进行配音题型哦~", WarmUpTestActivity.class.getSimpleName());
        initView();
        initData();
    }

    private void initView() {
        FZSystemBarUtils.setTransparentStatusBar(this);
        backButton = findViewById(R.id.img_back);
        progressText = findViewById(R.id.tv_progress);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setNoScroll(true);

        backButton.setOnClickListener(v -> FinishTestDialog.showFinishTestDialog(WarmUpTestActivity.this, "热身环节", "0"));
    }

    private void initData() {
        getData();
    }

    private void getData() {
        disposables.add(FZNetBaseSubscription.subscribe(StageNetManager.getInstance().stageApi.getLevelTestHotQuestions(), new FZNetBaseSubscriber<FZResponse<List<QuestBean>>>() {
            @Override
            public void onSuccess(FZResponse<List<QuestBean>> response) {
                // Only status 1 builds pages. Any other status, or null data, leaves the pager
                // without an adapter and the progress label unset.
                if (response.status == 1) {
                    if (response.data == null) {
                        return;
                    }
                    questions = response.data;
                    List<Fragment> fragments = new ArrayList<>();
                    // i is the index in the question list and is passed to each fragment as its
                    // number.
                    for (int i = 0; i < questions.size(); i++) {
                        QuestBean questionsBean = questions.get(i);
                        switch (questionsBean.exercise_type) {
                            case 4:     // 看图选词
                                fragments.add(TestImgSelectFragment.newInstance(questionsBean, i, new TestImgSelectFragment.OnActionListener() {
                                    @Override
                                    public void onNext() {
                                        // Moves one page ahead without animation, then updates the
                                        // label. With 3 pages, onNext on page 0 shows page 1 and
                                        // turns currentPage from 1 to 2, so the label reads "2/3".
                                        int index = viewPager.getCurrentItem();
                                        if (index < adapter.getCount()) {
                                            viewPager.setCurrentItem(index + 1, false);
                                        }
                                        updateProgress();
                                    }

                                    @Override
                                    public void onComplete() {
                                        // Starts the end screen first, then finishes, so this quiz
                                        // screen is not left on the back stack.
                                        WarmUpEndActivity.createJump(WarmUpTestActivity.this).jump();
                                        finish();
                                    }

                                    @Override
                                    public void onUpload(TestUploadBean testUploadBean) {
                                        // 暂无处理
                                    }
                                }, "热身"));
                                break;
                            case 1:   // 流畅朗读句子
                                fragments.add(TestSentenceFlowReadFragment.newInstance(questionsBean, i, "热身", new TestSentenceFlowReadFragment.OnActionListener() {
                                    @Override
                                    public void onFlowEnd() {
                                        // Same advance as the other question types, triggered when
                                        // the read-aloud flow ends.
                                        int index = viewPager.getCurrentItem();
                                        if (index < adapter.getCount()) {
                                            viewPager.setCurrentItem(index + 1, false);
                                        }
                                        updateProgress();
                                    }

                                    @Override
                                    public void onComplete() {
                                        WarmUpEndActivity.createJump(WarmUpTestActivity.this).jump();
                                        finish();
                                    }

                                    @Override
                                    public void onUpload(TestUploadBean testUploadBean) {
                                        // 暂无处理
                                    }
                                }));
                                break;
                            case 8:    // 词语组句
                                fragments.add(TestSentenceFormWordFragment.newInstance(questionsBean, i, "热身", new TestSentenceFormWordFragment.OnActionListener() {
                                    @Override
                                    public void onNext() {
                                        int index = viewPager.getCurrentItem();
                                        if (index < adapter.getCount()) {
                                            viewPager.setCurrentItem(index + 1, false);
                                        }
                                        updateProgress();
                                    }

                                    @Override
                                    public void onComplete() {
                                        WarmUpEndActivity.createJump(WarmUpTestActivity.this).jump();
                                        finish();
                                    }

                                    @Override
                                    public void onUpload(TestUploadBean testUploadBean) {
                                        // 暂无处理
                                    }
                                }));
                                break;
                            // Other exercise types get no page, so the page count and the label's
                            // denominator cover only types 4, 1 and 8. Later fragments then
                            // receive an i ahead of their page position: types [4, 2, 1] give 2
                            // pages, and the type-1 fragment gets i = 2 while sitting at position
                            // 1.
                            default:
                                break;
                        }
                    }
                    // Pages are hosted in the activity's own fragment manager.
                    adapter = new WarmUpTestFragmentAdapter(getSupportFragmentManager(), fragments);
                    viewPager.setAdapter(adapter);

                    // With 5 pages the HTML renders "1" at normal size and "/5" smaller.
                    String text = currentPage + "<font><small>/" + adapter.getCount() + "</small></font>";
                    progressText.setText(Html.fromHtml(text));
                }
            }

            @Override
            public void onFail(String error) {

            }
        }));
    }

    private void updateProgress() {
        // Incremented before formatting, so the label shows the page just moved to.
        currentPage++;
        String text = currentPage + "<font><small>/" + adapter.getCount() + "</small></font>";
        progressText.setText(Html.fromHtml(text));
    }

    /**
     * Skips super, so no view or fragment state goes into outState. A recreated activity rebuilds
     * its pages from a fresh request in onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }

    @Override
    public void onDestroy() {
        // Disposing cancels a request still in flight, so its callback cannot touch views after
        // destroy. The field is nulled afterwards, so nothing can be added to the set after this
        // point.
        disposables.dispose();
        disposables = null;
        super.onDestroy();
    }
}
