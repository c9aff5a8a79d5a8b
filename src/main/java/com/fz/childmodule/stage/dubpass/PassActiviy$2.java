/*
 * Handles the question list fetched by PassActiviy.requestKpList and turns it into the pages of
 * the stage. On a status-1 response it stores the list on the activity and sends browse tracking.
 * It then builds one fragment per question whose ai_exercise_type is 1, 2 or 5 and installs them
 * in the pager. Each fragment's listener drives the run: next, or the no-argument onResult, moves
 * the pager forward one page. onResult(bean) records an answer and advances progress, and onFinish
 * uploads the collected answers.
 */
package com.fz.childmodule.stage.dubpass;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.stage.dubpass.bean.PassUploadBean;
import com.fz.childmodule.stage.dubpass.question.wordChToEn.AutoWordChToEnFragment;
import com.fz.childmodule.stage.dubpass.question.wordEnToCh.AutoWordEnToChFragment;
import com.fz.childmodule.stage.dubpass.question.wordListenSpell.AutoWordListenSpellFragment;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.List;

public class PassActiviy$2 extends FZNetBaseSubscriber<FZResponse<List<QuestBean>>> {
    public final PassActiviy activity;

    public PassActiviy$2(PassActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(FZResponse<List<QuestBean>> response) {
        // Only status 1 builds the pages; any other status leaves the pager without an adapter.
        if (response.status == 1) {
            this.activity.questBeans = response.data;
            // Goes through the static bridge because updateUIForFirstLoading(List) is private; it
            // sends one browse event per question.
            PassActiviy.updateUIForFirstLoading(this.activity, this.activity.questBeans);
            ArrayList<Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < this.activity.questBeans.size(); i++) {
                final QuestBean questBean;
                questBean= this.activity.questBeans.get(i);
                // Questions of any other type get no fragment, so page index and question index i
                // can differ when such types appear in the list.
                switch (questBean.ai_exercise_type) {
                    case 1:
                        // The label string and an OnResultListener are passed to the fragment; the
                        // three callbacks are identical for types 1 and 2.
                        fragments.add(new AutoWordChToEnFragment(questBean, "完成闯关", new AutoWordChToEnFragment.OnResultListener() {
                            // Swiping is disabled on this pager, so this call is how the run moves
                            // forward; past the last page ViewPager clamps the index.
                            @Override
                            public void next() {
                                //直接进入下一题
                                activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
                            }

                            @Override
                            public void onResult(PassUploadBean bean) {
                                // Answers accumulate in the static list that uploadAnswers later
                                // sends whole; updateProgress then increments the counter and
                                // redraws the icons.
                                PassActiviy.uploadBeans.add(bean);
                                PassActiviy.updateProgress(activity);
                            }

                            @Override
                            public void onFinish() {
                                // Starts the upload of every collected answer and the pass-result
                                // request that picks the ending screen.
                                PassActiviy.uploadAnswers(activity);
                            }
                        }));
                        break;
                    case 2:
                        fragments.add(new AutoWordEnToChFragment(questBean, "完成闯关", new AutoWordEnToChFragment.OnResultListener() {
                            @Override
                            public void next() {
                                //直接进入下一题
                                activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
                            }

                            @Override
                            public void onResult(PassUploadBean bean) {
                                PassActiviy.uploadBeans.add(bean);
                                PassActiviy.updateProgress(activity);
                            }

                            @Override
                            public void onFinish() {
                                PassActiviy.uploadAnswers(activity);
                            }
                        }));
                        break;
                    case 5:
                        // Type 5 also receives the position i and an empty label, and its listener
                        // names the advance callback onResult() instead of next().
                        fragments.add(new AutoWordListenSpellFragment(questBean, i, "", new AutoWordListenSpellFragment.OnResultListener() {
                            @Override
                            public void onResult() {
                                //直接进入下一题
                                activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
                            }

                            @Override
                            public void onResult(PassUploadBean bean) {
                                PassActiviy.uploadBeans.add(bean);
                                PassActiviy.updateProgress(activity);
                            }

                            @Override
                            public void onFinish() {
                                PassActiviy.uploadAnswers(activity);
                            }
                        }));
                        break;
                }
            }
            // The adapter is created only after every fragment exists, so the pager opens on the
            // first supported question with the bar reset to 0.
            this.activity.fragmentAdapter = new PassFragmentAdapter(this.activity.getSupportFragmentManager(), fragments);
            this.activity.viewPager.setAdapter(this.activity.fragmentAdapter);
            this.activity.progressBar.setProgress(0);
        }

    }

    /**
     * A failed request leaves the screen without pages and shows no message.
     */
    @Override
    public void onFail(String msg) {
    }
}
