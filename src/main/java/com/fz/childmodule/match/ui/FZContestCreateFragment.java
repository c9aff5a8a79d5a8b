/*
 * Builds the form for creating a contest, or for editing one when the presenter reports a contest
 * id. The form takes a name, a cover picture, a description, a ranking rule, start and end times,
 * and whether an entrant may submit several works. It also takes either one contest-wide set of
 * courses, prize and certificate, or separate groups that each carry their own. Form values
 * collect in contestInfo, while per-group values live in groups and are shown through
 * pagerAdapter's view holders, one ViewPager page per group. In edit mode onCreateView asks the
 * presenter to load data, and showEditInfo refills the same fields. Submitting checks contestInfo,
 * uploads a newly picked cover to Qiniu if needed, and passes the result to the presenter, whose
 * callbacks close the screen.
 */
package com.fz.childmodule.match.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.fz.childmodule.match.MatchProviderManager;
import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.IEventBusConstant;
import com.fz.childmodule.match.data.javabean.FZContestCreateInfo;
import com.fz.childmodule.match.data.javabean.FZContestEditInfo;
import com.fz.childmodule.match.data.javabean.FZContestGroup;
import com.fz.childmodule.match.net.FZHtml5UrlRequest;
import com.fz.childmodule.match.ui.adapter.FZGroupingPagerAdapter;
import com.fz.childmodule.match.ui.contract.FZContestCreateContract;
import com.fz.childmodule.match.vh.FZContestAddGroupingVH;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZEmptyView;
import com.fz.lib.childbase.FZIEmptyView;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.photopicker.FZPhotoPickerDialog;
import com.fz.lib.childbase.photopicker.SimpleUCropOptions;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.AbsTimePickerListener;
import com.fz.lib.childbase.widget.FZDateTimePicker;
import com.fz.lib.childbase.widget.MenuDialog;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.fz.lib.ui.view.SlipButton;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.milo.rxactivitylib.ActivityOnResult;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 大赛相关Ui在这儿 [Ui]
 */
public class FZContestCreateFragment extends FZBaseFragment<FZContestCreateContract.IPresenter> implements
        FZContestCreateContract.IView, View.OnClickListener, FZHtml5UrlRequest.Html5UrlRequestListener {

    /**
     * Its selected flag decides whether the course, prize and certificate results go to the group
     * on the current page or to the contest-wide fields in contestInfo. submitContest also reads
     * this flag to set is_group.
     */
    public SlipButton groupSwitch;
    public ViewGroup groupingLayout;
    public ViewGroup certificateLayout;
    public ViewPager viewPager;
    public ViewGroup courseLayout;
    public RelativeLayout prizeLayout;
    public ImageView bgImage;
    public TextView prizeText;
    public TextView certificateText;
    public TextView updateText;
    public TextView countText;
    public EditText nameEdit;
    public TextView descText;
    public TextView ruleText;
    public TextView startText;
    public TextView endText;
    public TextView protocolText;
    public TextView createText;
    public TextView courseText;
    public View groupingDivider;

    /**
     * emptyView is created only in edit mode, in onCreateView, so showLoading and showError depend
     * on that branch having run first.
     */
    public ViewGroup emptyLayout;
    public FZIEmptyView emptyView;
    public ScrollView scrollView;

    public View layoutCount;

    public RelativeLayout descLayout;
    public RelativeLayout ruleLayout;
    public RelativeLayout startLayout;
    public RelativeLayout endLayout;

    /**
     * Courses for the ungrouped contest only. In grouping mode each FZContestGroup keeps its own
     * selection, so turning grouping on or off leaves this list unchanged.
     */
    public ArrayList<? extends FZICourseVideo> selectedCourses;

    /**
     * Built on the first tap on the cover or the replace text, then kept so that onActivityResult
     * can pass results on to it.
     */
    public FZPhotoPickerDialog photoPicker;

    /**
     * Computed once in onCreateView from the screen width. It sizes the cover image and also
     * serves as the crop size, so a cropped picture fills the cover exactly.
     */
    public float imageHeight;

    /**
     * The index in this list is the same as the pager page and the tab button (0 to 2). The list
     * is seeded with two empty groups in showGrouping, or replaced by the groups in the edit data.
     */
    public List<FZContestGroup> groups;
    public FZGroupingPagerAdapter pagerAdapter;

    public Button groupButton1;
    public Button groupButton2;
    public Button groupButton3;

    public String pageSource;
    /**
     * Collects every value that is checked and saved on submit. Each dialog and result callback
     * writes its field here as the user makes a choice.
     */
    public FZContestCreateInfo contestInfo = new FZContestCreateInfo();

    /**
     * The order matters: position 0 stores multiple_works = 1 and position 1 stores 0.
     * showEditInfo applies the same mapping in reverse when it fills in the label.
     */
    public final String[] multipleWorkOptions = new String[]{"参赛者可提交多个作品", "参赛者只能提交一个作品"};

    /**
     * Stores the page source in the arguments bundle under the same key that onCreateView reads
     * back. The source is later passed to the course picker.
     */
    public static FZContestCreateFragment newInstance(String source) {
        Bundle extraBundle = new Bundle();
        extraBundle.putString("", source);
        FZContestCreateFragment fragment = new FZContestCreateFragment();
        fragment.setArguments(extraBundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_match_fragment_create_match, container, false);
        // getArguments() is expected to be non-null, which holds only when the fragment was
        // created through newInstance.
        pageSource = getArguments().getString("");
        // Keeps the cover at a fixed width-to-height ratio. For example, a 1080 px wide screen
        // gives 1080 / 1.8844221 ≈ 573.1, which the cast below truncates to 573 px.
        imageHeight = FZUtils.getScreenWidth(mActivity) / 1.8844221f;
        initUi(view);
        // Sends the agreement URL request with no listener here. Tapping the protocol text repeats
        // the request with this fragment as the listener.
        FZHtml5UrlRequest.getInstance().request(null);
        // With no courses chosen yet, this shows the "to set" label and clears the course ids in
        // contestInfo.
        refreshCourses();
        protocolText.setText(Html.fromHtml("点击\"完成创建\"即同意<font color='#2bc329'>《示例大赛协议》</font>"));
        // The cast requires the cover image's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bgImage.getLayoutParams();
        layoutParams.height = (int) imageHeight;
        bgImage.setLayoutParams(layoutParams);
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns, never truncates. The toast fires on every change while the text is
                // 16 characters or longer, so typing the 16th character shows it once and typing a
                // 17th shows it again.
                if (s.length() >= 16) {
                    Toast.makeText(mActivity, String.format(getString(R.string.module_match_max_input), 16), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Switching toggles between the grouped layout and the single-set layout. The data from
        // both modes stays in memory, and submit uses whichever mode is selected.
        groupSwitch.setChangeListener(new SlipButton.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(boolean select, View switchView) {
                if (select) {
                    showGrouping();
                } else {
                    disableGrouping();
                }
            }
        });
        // A non-empty contest id means an existing contest is being edited. The retry button and
        // the first load both call loadData, and the presenter drives showLoading, showError and
        // showContent.
        if (!TextUtils.isEmpty(mPresenter.getContestId())) {
            emptyView = new FZEmptyView(getContext());
            emptyView.attachTo(emptyLayout);
            emptyView.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.loadData();
                }
            });
            mPresenter.loadData();
        }
        return view;
    }

    /**
     * Does the reverse of the visibility changes in showGrouping. It does not clear groups or
     * pagerAdapter, so turning grouping on again brings back the earlier groups without rebuilding
     * the adapter.
     */
    private void disableGrouping() {
        groupingLayout.setVisibility(View.GONE);
        groupingDivider.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        courseLayout.setVisibility(View.VISIBLE);
        prizeLayout.setVisibility(View.VISIBLE);
        certificateLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Binds every view field and routes their clicks to onClick. It must run before onCreateView
     * registers listeners on nameEdit and groupSwitch and before it resizes bgImage.
     */
    private void initUi(View view) {
        emptyLayout = (ViewGroup) view.findViewById(R.id.mLayoutEmpty);
        scrollView = (ScrollView) view.findViewById(R.id.mScrollView);
        nameEdit = (EditText) view.findViewById(R.id.editName);
        descText = (TextView) view.findViewById(R.id.textDesc);
        ruleText = (TextView) view.findViewById(R.id.textRule);
        countText = (TextView) view.findViewById(R.id.textCount);
        startText = (TextView) view.findViewById(R.id.textStart);
        endText = (TextView) view.findViewById(R.id.textEnd);
        groupSwitch = (SlipButton) view.findViewById(R.id.slipGroup);
        groupingLayout = (ViewGroup) view.findViewById(R.id.mLayoutGrouping);
        groupingDivider = view.findViewById(R.id.mDividerGrouping);
        viewPager = (ViewPager) view.findViewById(R.id.mViewPager);
        courseText = (TextView) view.findViewById(R.id.textCourse);
        prizeLayout = (RelativeLayout) view.findViewById(R.id.layoutPrize);
        certificateText = (TextView) view.findViewById(R.id.textCertificate);
        prizeText = (TextView) view.findViewById(R.id.textPrize);
        layoutCount = view.findViewById(R.id.layoutCount);
        layoutCount.setOnClickListener(this);

        bgImage = (ImageView) view.findViewById(R.id.imgBg);
        bgImage.setOnClickListener(this);
        updateText = (TextView) view.findViewById(R.id.textUpate);
        updateText.setOnClickListener(this);

        descLayout = (RelativeLayout) view.findViewById(R.id.layoutDesc);
        descLayout.setOnClickListener(this);

        ruleLayout = (RelativeLayout) view.findViewById(R.id.layoutRule);
        ruleLayout.setOnClickListener(this);

        startLayout = (RelativeLayout) view.findViewById(R.id.layoutStart);
        startLayout.setOnClickListener(this);

        endLayout = (RelativeLayout) view.findViewById(R.id.layoutEnd);
        endLayout.setOnClickListener(this);

        courseLayout = (ViewGroup) view.findViewById(R.id.layoutCourse);
        courseLayout.setOnClickListener(this);

        prizeLayout = (RelativeLayout) view.findViewById(R.id.layoutPrize);
        prizeLayout.setOnClickListener(this);

        createText = (TextView) view.findViewById(R.id.textCreate);
        createText.setOnClickListener(this);

        protocolText = (TextView) view.findViewById(R.id.textProtocol);
        protocolText.setOnClickListener(this);

        certificateLayout = (ViewGroup) view.findViewById(R.id.layoutCertificate);
        certificateLayout.setOnClickListener(this);

        groupButton1 = (Button) view.findViewById(R.id.mBtnGrouping1);
        groupButton2 = (Button) view.findViewById(R.id.mBtnGrouping2);
        groupButton3 = (Button) view.findViewById(R.id.mBtnGrouping3);
        groupButton1.setOnClickListener(this);
        groupButton2.setOnClickListener(this);
        groupButton3.setOnClickListener(this);
    }

    /**
     * Only request code 100, the description editor, is applied to a field. Every result is also
     * passed to photoPicker once it exists, so the picker can handle results from the activities
     * it starts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result code sent back by the description editor
        if (resultCode == 1703210524) {
            String content = data.getStringExtra("result_value");
            if (requestCode == 100) {
                descText.setText(content);
                contestInfo.description = content;
            }
        }
        if (photoPicker != null) {
            photoPicker.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * With grouping on, the certificate is written to the group on the current page and that page
     * is rebound. Otherwise it goes into contestInfo and the label is updated. A rank of 0, which
     * is also the result's default, counts as not filled in.
     */
    private void applyCertificate(int certificate_rank, String certificate_sign) {
        if (groupSwitch.selected) {
            int index = viewPager.getCurrentItem();
            groups.get(index).certificate_rank = certificate_rank;
            groups.get(index).certificate_sign = certificate_sign;
            updateGroup(index, groups.get(index));
        } else {
            contestInfo.certificate_rank = certificate_rank;
            contestInfo.certificate_sign = certificate_sign;
            if (certificate_rank == 0) {
                certificateText.setText(R.string.module_match_not_fill_in);
            } else {
                // The rank is shown as plain digits, so a rank of 3 appears as "3".
                certificateText.setText("" + certificate_rank + "");
            }
        }
    }

    /**
     * Values 1 to 4 choose types[index - 1] as the default label when ruleStr is empty, and a
     * non-empty ruleStr always wins. Any other value, such as -1 when the rule screen returns no
     * type, is still stored in rank_type, but the label is left as it was.
     */
    public final void setRankType(int index, String ruleStr) {
        int[] types = {R.string.module_match_contest_rule_hot_key, R.string.module_match_contest_rule_zan_key, R.string.module_match_contest_rule_share_key, R.string.module_match_contest_rule_score_key};
        contestInfo.rank_type = index;
        switch (index) {
            case 1:
                if (TextUtils.isEmpty(ruleStr)) {
                    ruleText.setText(types[0]);
                } else {
                    ruleText.setText(ruleStr);
                }
                break;
            case 2:
                if (TextUtils.isEmpty(ruleStr)) {
                    ruleText.setText(types[1]);
                } else {
                    ruleText.setText(ruleStr);
                }
                break;
            case 3:
                if (TextUtils.isEmpty(ruleStr)) {
                    ruleText.setText(types[2]);
                } else {
                    ruleText.setText(ruleStr);
                }
                break;
            case 4:
                if (TextUtils.isEmpty(ruleStr)) {
                    ruleText.setText(types[3]);
                } else {
                    ruleText.setText(ruleStr);
                }
                break;
        }
    }

    @Override
    public void onClick(final View v) {
        // Views are matched by reference against the fields bound in initUi. Each branch either
        // opens a dialog or starts a picker activity whose result callback writes back into
        // contestInfo or the current group.
        if (v == layoutCount) {
            MenuDialog dialog = new MenuDialog(mActivity);
            dialog.setMenuItems(multipleWorkOptions);
            dialog.setOnItemClickListener(new MenuDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    // Maps the menu position to the stored flag: position 0 ("can submit several
                    // works") gives 1, and position 1 gives 0.
                    contestInfo.multiple_works = position == 0 ? 1 : 0;
                    countText.setText(multipleWorkOptions[position]);
                }
            });
            dialog.show();
        } else if (v == bgImage) {
            // Once any picture is set, from a pick or from edit data, tapping the cover does
            // nothing. The picture can then be replaced only through updateText, which
            // showEditInfo and onPhotoPickSuc make visible.
            if (contestInfo.pic != null) {
                return;
            }
            if (photoPicker == null) {
                photoPicker = createPhotoPicker();
            }
            photoPicker.show();
        } else if (v == updateText) {
            if (photoPicker == null) {
                photoPicker = createPhotoPicker();
            }
            photoPicker.show();
        } else if (v == descLayout) {
            String desc = descText.getText().toString();
            // The result comes back with request code 100 and is handled in onActivityResult,
            // which writes the text into both descText and contestInfo.description.
            mActivity.startActivityForResult(FZEditDescActivity.createIntent(mActivity, 400, 10, desc,
                    getString(R.string.module_match_contest_detail_desc), getString(R.string.module_match_contest_detail_desc_hint), true,
                    ""),
                    100);
        } else if (v == ruleLayout) {
            // Stops here if the fragment is no longer attached, because the launch below needs a
            // context and the holding activity.
            if (getActivity() == null) {
                return;
            }
            FZContestRuleActivity.createJump(getContext(), contestInfo.rank_type, contestInfo.rank_rule).
                    startForResult(getHoldingActivity(), 200, new ActivityOnResult.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        // If the rule screen leaves out the type, the -1 default reaches
                        // setRankType. That stores -1 and leaves the label unchanged.
                        int type = data.getIntExtra("key_type", -1);
                        String ruleStr = data.getStringExtra("key_rule_text");
                        setRankType(type, ruleStr);
                    }
                }
            });
        } else if (v == startLayout) {
            pickStartTime();
        } else if (v == endLayout) {
            // The end-time picker computes its whole range from begin_time, so a start time must
            // be chosen first.
            if (contestInfo.begin_time <= 0) {
                FZToast.showShortToast(mActivity, "请先选择开始时间!");
                return;
            }
            pickEndTime();
        } else if (v == courseLayout) {
            // Allows up to 10 courses, which matches the "/10" that refreshCourses shows.
            FZPickedVideoListActivity.createJump(mActivity, 10, selectedCourses, pageSource).
                    startForResult(getHoldingActivity(), 500, new ActivityOnResult.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            ArrayList courses = (ArrayList) data.getSerializableExtra("KEY_COURSE_LIST");
                            // The switch is checked when the result arrives, so the courses go to
                            // the current group or to the contest-wide list depending on the mode
                            // at that moment.
                            if (groupSwitch.selected) {
                                int index = viewPager.getCurrentItem();
                                groups.get(index).setSelectedCourseData(courses);
                                updateGroup(index, groups.get(index));
                            } else {
                                selectedCourses = courses;
                                refreshCourses();
                            }
                        }
                    }
                }
            });
        } else if (v == prizeLayout) {
            FZContestPrizeSetActivity.createJump(mActivity, contestInfo.prize_json).
                    startForResult(getBaseActivity(), 300, new ActivityOnResult.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            String jsonStr = data.getStringExtra("extra_prize_list");
                            contestInfo.prize_json = jsonStr;
                            // An empty or missing prize string shows "to set", and anything else
                            // shows "already set". The string itself is stored as returned.
                            prizeText.setText(TextUtils.isEmpty(jsonStr) ? R.string.module_match_to_set : R.string.module_match_already_set);
                        }
                    }
                }
            });
        } else if (v == groupButton1) {
            // The first tab always exists, so it only switches pages.
            if (viewPager != null) {
                viewPager.setCurrentItem(0);
            }
        } else if (v == groupButton2) {
            if (viewPager != null) {
                // When the pager holds one page, the second tab acts as an add button. It appends
                // an empty group, updates the adapter and tabs, and then moves to the new page 1.
                // With two or more pages it only switches.
                if (viewPager.getChildCount() == 1) {
                    groups.add(new FZContestGroup());
                    pagerAdapter.notifyDataSetChanged();
                    refreshGroupButtons();
                }
                viewPager.setCurrentItem(1);
            }
        } else if (v == groupButton3) {
            if (viewPager != null) {
                // The same add-or-switch rule, one step further: with two pages the third tab adds
                // the third group.
                if (viewPager.getChildCount() == 2) {
                    groups.add(new FZContestGroup());
                    pagerAdapter.notifyDataSetChanged();
                    refreshGroupButtons();
                }
                viewPager.setCurrentItem(2);
            }
        } else if (v == createText) {
            onCreateButtonClicked();
        } else if (v == protocolText) {
            // With this fragment as the listener, the request calls onHtm5UrlRequestStart and then
            // onHtm5UrlResponsed, which opens the agreement page.
            FZHtml5UrlRequest.getInstance().request(this);
        } else if (v == certificateLayout) {
            if (getActivity() == null) {
                return;
            }
            // Opens the certificate screen with the contest-wide rank and sign. The result goes
            // through applyCertificate, which chooses the target by the grouping switch.
            FZContestCertificateSetActivity.createJump(getContext(), contestInfo.certificate_rank, contestInfo.certificate_sign, 0).
                    startForResult(getHoldingActivity(), 400, new ActivityOnResult.Callback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            if (resultCode == Activity.RESULT_OK) {
                                if (data != null) {
                                    // A missing range defaults to 0, which applyCertificate treats
                                    // as not filled in.
                                    int range = data.getIntExtra("KEY_RANGE_VALUE", 0);
                                    String sign = data.getStringExtra("KEY_SIGN");
                                    applyCertificate(range, sign);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Hides the single course, prize and certificate rows and shows the tabs and pager. Two empty
     * groups are created only when groups is null or empty, so groups from edit data or an earlier
     * session are kept. Because of the null check, the adapter, its callbacks and the page
     * listener are set up only on the first call. Later calls just change visibility.
     */
    public final void showGrouping() {
        groupingLayout.setVisibility(View.VISIBLE);
        groupingDivider.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        courseLayout.setVisibility(View.GONE);
        prizeLayout.setVisibility(View.GONE);
        certificateLayout.setVisibility(View.GONE);

        if (Utils.isEmpty(groups)) {
            groups = new ArrayList<FZContestGroup>();
            groups.add(new FZContestGroup());
            groups.add(new FZContestGroup());
        }

        if (pagerAdapter == null) {
            pagerAdapter = new FZGroupingPagerAdapter(getContext(), groups, 0);
            // Keeps the tab label for the current page in step with the name being typed. An empty
            // name falls back to the numbered default, for example "group 2" on page 1.
            pagerAdapter.callback = new FZContestAddGroupingVH.Callback() {
                @Override
                public void onNameChanged(String name) {
                    int cur = viewPager.getCurrentItem();
                    switch (cur) {
                        case 0:
                            if (TextUtils.isEmpty(name)) {
                                groupButton1.setText(getString(R.string.module_match_default_grouping_x, 1));
                            } else {
                                groupButton1.setText(name);
                            }
                            break;
                        case 1:
                            if (TextUtils.isEmpty(name)) {
                                groupButton2.setText(getString(R.string.module_match_default_grouping_x, 2));
                            } else {
                                groupButton2.setText(name);
                            }
                            break;
                        case 2:
                            if (TextUtils.isEmpty(name)) {
                                groupButton3.setText(getString(R.string.module_match_default_grouping_x, 3));
                            } else {
                                groupButton3.setText(name);
                            }
                            break;
                    }
                }
            };
            // Each action works on the group shown on the current page, using that group's own
            // courses, prize and certificate.
            pagerAdapter.clickListener = new FZContestAddGroupingVH.OnClickListener() {
                @Override
                public void onVideoClick(View view) {
                    // Starts the picker from the current group's existing courses, so the previous
                    // selection is shown again.
                    FZPickedVideoListActivity.createJump(mActivity, 10, (ArrayList) groups.get(viewPager.getCurrentItem()).selectedCourses, pageSource).
                            startForResult(getHoldingActivity(), 500, new ActivityOnResult.Callback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            if (resultCode == Activity.RESULT_OK) {
                                if (data != null) {
                                    ArrayList courses = (ArrayList) data.getSerializableExtra("KEY_COURSE_LIST");
                                    if (groupSwitch.selected) {
                                        int index = viewPager.getCurrentItem();
                                        groups.get(index).setSelectedCourseData(courses);
                                        updateGroup(index, groups.get(index));
                                    } else {
                                        selectedCourses = courses;
                                        refreshCourses();
                                    }
                                }
                            }
                        }
                    });
                }

                @Override
                public void onDeleteClick(View view) {
                    // Deleting is only offered with more than two pages, so deletion never brings
                    // the group count below two.
                    int count = viewPager.getChildCount();
                    if (count > 2) {
                        showDeleteDialog();
                    }
                }

                @Override
                public void onPrizeClick(View view) {
                    // The index is fixed when the picker opens, so the prize goes to the group
                    // that was open even if the page changes before the result arrives.
                    final int currentIndex = viewPager.getCurrentItem();
                    FZContestPrizeSetActivity.createJump(mActivity, groups.get(currentIndex).prize_json).
                            startForResult(getBaseActivity(), 300, new ActivityOnResult.Callback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            if (resultCode == Activity.RESULT_OK) {
                                if (data != null) {
                                    String jsonStr = data.getStringExtra("extra_prize_list");
                                    groups.get(currentIndex).prize_json = jsonStr;
                                    updateGroup(currentIndex, groups.get(currentIndex));
                                }
                            }
                        }
                    });
                }

                @Override
                public void onCertificateClick(View view) {
                    if (getActivity() == null) {
                        return;
                    }
                    // applyCertificate reads viewPager.getCurrentItem() when the result arrives,
                    // not when the picker opens. The target group is therefore the page shown at
                    // that moment.
                    final FZContestCreateFragment fragment = FZContestCreateFragment.this;
                    FZContestCertificateSetActivity.createJump(getContext(), groups.get(viewPager.getCurrentItem()).certificate_rank, groups.get(viewPager.getCurrentItem()).certificate_sign, 0).
                            startForResult(getHoldingActivity(), 400, new ActivityOnResult.Callback() {
                                @Override
                                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                    if (resultCode == Activity.RESULT_OK) {
                                        if (data != null) {
                                            int range = data.getIntExtra("KEY_RANGE_VALUE", 0);
                                            String sign = data.getStringExtra("KEY_SIGN");
                                            fragment.applyCertificate(range, sign);
                                        }
                                    }
                                }
                            });
                }
            };
            viewPager.setAdapter(pagerAdapter);
            // ViewPager keeps this many pages on each side of the current one. With at most three
            // groups, every page stays created, so getChildCount() matches the group count that
            // the add and delete logic relies on.
            viewPager.setOffscreenPageLimit(3);
            refreshGroupButtons();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    refreshGroupButtons();
                    // The delete control on the page just selected is enabled only when three
                    // pages exist, which agrees with the count > 2 check in onDeleteClick.
                    pagerAdapter.getViewHolder(position).setDeleteEnabled(pagerAdapter.getCount() < 3 ? false : true);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Sets the tab labels from the names typed in each view holder, falling back to the numbered
     * default string. The first unused tab becomes the add button. For example, two groups named
     * "A" and "" give "A", "group 2" and the add label on the three buttons. All tabs are then
     * reset to the unselected style, and the current page's tab is highlighted. Group counts other
     * than 1, 2 or 3 keep the old labels and only get the highlight update.
     */
    public final void refreshGroupButtons() {
        if (groups.size() == 1) {
            String firstName = pagerAdapter.getViewHolder(0).getGroupName();
            groupButton1.setText(TextUtils.isEmpty(firstName)?String.format(getString(R.string.module_match_default_grouping_x), 1):firstName);
            groupButton2.setText(getString(R.string.module_match_char_add));
            groupButton3.setVisibility(View.GONE);
            groupButton3.setVisibility(View.GONE);
        } else if (groups.size() == 2) {
            String firstName = pagerAdapter.getViewHolder(0).getGroupName();
            String secondName = pagerAdapter.getViewHolder(1).getGroupName();
            groupButton1.setText(TextUtils.isEmpty(firstName)?String.format(getString(R.string.module_match_default_grouping_x), 1):firstName);
            groupButton2.setText(TextUtils.isEmpty(secondName)?String.format(getString(R.string.module_match_default_grouping_x), 2):secondName);
            groupButton3.setText(getString(R.string.module_match_char_add));
            groupButton3.setVisibility(View.VISIBLE);
        } else if (groups.size() == 3) {
            String firstName = pagerAdapter.getViewHolder(0).getGroupName();
            String secondName = pagerAdapter.getViewHolder(1).getGroupName();
            String thirdName = pagerAdapter.getViewHolder(2).getGroupName();
            groupButton1.setText(TextUtils.isEmpty(firstName)?String.format(getString(R.string.module_match_default_grouping_x), 1):firstName);
            groupButton2.setText(TextUtils.isEmpty(secondName)?String.format(getString(R.string.module_match_default_grouping_x), 2):secondName);
            groupButton3.setText(TextUtils.isEmpty(thirdName)?String.format(getString(R.string.module_match_default_grouping_x), 3):thirdName);
            groupButton3.setVisibility(View.VISIBLE);
        }
        groupButton1.setBackgroundResource(R.drawable.module_match_shape_white_corner_8dp_8dp_0dp_0dp_stroke_c5_1px);
        groupButton1.setTextColor(getResources().getColor(R.color.module_match_c5));
        groupButton2.setBackgroundResource(R.drawable.module_match_shape_white_corner_8dp_8dp_0dp_0dp_stroke_c5_1px);
        groupButton2.setTextColor(getResources().getColor(R.color.module_match_c5));
        groupButton3.setBackgroundResource(R.drawable.module_match_shape_white_corner_8dp_8dp_0dp_0dp_stroke_c5_1px);
        groupButton3.setTextColor(getResources().getColor(R.color.module_match_c5));
        switch (viewPager.getCurrentItem()) {
            case 0:
                groupButton1.setBackgroundResource(R.drawable.module_match_shape_c1_corners_8dp_8dp_0dp_0dp);
                groupButton1.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                groupButton2.setBackgroundResource(R.drawable.module_match_shape_c1_corners_8dp_8dp_0dp_0dp);
                groupButton2.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                groupButton3.setBackgroundResource(R.drawable.module_match_shape_c1_corners_8dp_8dp_0dp_0dp);
                groupButton3.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * Deletes the group on the current page after confirmation. The group and its view holder are
     * removed at the same index before the pager jumps to page 0. Setting the adapter again makes
     * the pager rebuild its pages from the shorter list.
     */
    private void showDeleteDialog() {
        SimpleDialog dialog = new SimpleDialog(mActivity).setMessage("");
        dialog.listener = new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(View v) {
                groups.remove(viewPager.getCurrentItem());
                pagerAdapter.removeViewHolder(viewPager.getCurrentItem());
                pagerAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(0);
                viewPager.setAdapter(pagerAdapter);
                refreshGroupButtons();
            }

            @Override
            public void onCancelClick(View v) {

            }
        };
        dialog.show();
    }

    /**
     * Copies the name currently typed in the page into the group before rebinding. Otherwise
     * bindGroup would overwrite the typed name with the group's stale title.
     */
    public final void updateGroup(int index, FZContestGroup group) {
        FZContestAddGroupingVH viewHolder = pagerAdapter.getViewHolder(index);
        group.title = viewHolder.getGroupName();
        viewHolder.bindGroup(group, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the agreement URL request so that no response arrives after the fragment is
        // destroyed.
        FZHtml5UrlRequest.getInstance().cancel();
    }

    /**
     * Uses emptyView, which exists only in edit mode. The presenter calls these methods only
     * during the load started in onCreateView.
     */
    @Override
    public void showLoading() {
        emptyView.showLoading();
        scrollView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        emptyView.showError();
        scrollView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        scrollView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the form from a loaded contest. isUploadedPic is set because pic already holds the
     * stored key, so submitContest will skip the upload. The server times are in seconds and are
     * multiplied into milliseconds, so 1,000 s becomes 1,000,000 ms, the unit that the pickers and
     * the 24-hour check use.
     */
    @Override
    public void showEditInfo(FZContestEditInfo editInfo) {
        contestInfo.multiple_works = editInfo.multiple_works;
        contestInfo.pic = editInfo.pic;
        contestInfo.isUploadedPic = true;
        contestInfo.certificate_sign = editInfo.certificate_sign;
        contestInfo.description = editInfo.description;
        updateText.setVisibility(View.VISIBLE);
        ChildImageLoader.getInstance().loadImage(getContext(), bgImage, editInfo.pic_url);
        nameEdit.setText(editInfo.title);
        descText.setText(contestInfo.description);
        // An empty code is stored as null rather than as an empty string.
        if (TextUtils.isEmpty(editInfo.code)) {
            contestInfo.code = null;
        } else {
            contestInfo.code = editInfo.code;
        }
        if (contestInfo.multiple_works == 0) {
            countText.setText(multipleWorkOptions[1]);
        } else if (contestInfo.multiple_works == 1) {
            countText.setText(multipleWorkOptions[0]);
        }
        // Passing an empty rule string makes setRankType show the default label for the loaded
        // rank type.
        setRankType(editInfo.rank_type, "");
        contestInfo.begin_time = editInfo.begin_time * 1000L;
        startText.setText(FZUtils.formatDateWithPattern(contestInfo.begin_time, "yyyy-MM-dd HH:mm"));
        contestInfo.end_time = editInfo.end_time * 1000L;
        endText.setText(FZUtils.formatDateWithPattern(contestInfo.end_time, "yyyy-MM-dd HH:mm"));
        // In grouping mode, each group's course data is converted, the switch is turned on, and
        // showGrouping is called directly so the pager is built with these groups. It does not
        // rely on the switch's change listener for this.
        if (editInfo.isGroup()) {
            groups = editInfo.groups;
            for (FZContestGroup group : groups) {
                group.transformCoursesData();
            }
            groupSwitch.setSelectState(true);
            showGrouping();
        } else {
            if (!Utils.isEmpty(editInfo.courses)) {
                selectedCourses = editInfo.courses;
                refreshCourses();
            }
        }
        // Only a non-empty prize string is copied into contestInfo. An empty one leaves the field
        // as it was.
        if (TextUtils.isEmpty(editInfo.prize_json)) {
            certificateText.setText(R.string.module_match_not_fill_in);
        } else {
            contestInfo.prize_json = editInfo.prize_json;
            prizeText.setText(R.string.module_match_already_set);
        }
        contestInfo.certificate_rank = editInfo.certificate_rank;
        if (contestInfo.certificate_rank == 0) {
            certificateText.setText(R.string.module_match_to_set);
        } else {
            certificateText.setText("" + contestInfo.certificate_rank + "");
        }
        createText.setText("");
    }

    /**
     * Posts the created-contest event, sets RESULT_OK on the host activity for whoever opened it,
     * and closes the screen. onContestSubmitted follows the same steps.
     */
    @Override
    public void onContestCreated() {
        FZToast.showShortToast(mActivity, "");
        EventBus.getDefault().post(IEventBusConstant.contestCreateSucAction);
        mActivity.setResult(Activity.RESULT_OK);
        this.finish();
    }

    @Override
    public void onContestSubmitted() {
        FZToast.showShortToast(mActivity, "");
        EventBus.getDefault().post(IEventBusConstant.contestCreateSucAction);
        mActivity.setResult(Activity.RESULT_OK);
        this.finish();
    }

    /**
     * Shows how many courses are chosen out of the limit, for example 3 courses gives "3/10", and
     * puts their ids into contestInfo. An empty or null list shows "to set" and clears the ids.
     */
    public final void refreshCourses() {
        if (!Utils.isEmpty(selectedCourses)) {
            courseText.setText(selectedCourses.size() + "/10");
            contestInfo.setCourse_id(selectedCourses);
        } else {
            courseText.setText(getString(R.string.module_match_to_set));
            contestInfo.setCourse_id(null);
        }
    }

    /**
     * Offers dates from today to the same day three months later, preselects the current date and
     * time, and then shows the picker. One is added to Calendar.MONTH because it counts from 0, so
     * January is passed as 1.
     */
    private void pickStartTime() {
        Calendar calendar = Calendar.getInstance();
        FZDateTimePicker picker = new FZDateTimePicker(mActivity, 3, new AbsTimePickerListener() {
            @Override
            public void onDateMillisParsed(long l, String yearStr,
                                           String monthOfYearStr, String dayOfMonthStr,
                                           String hourStr, String miniteStr) {
                // Both callbacks write begin_time. onDateTimePicked also parses the displayed text
                // with the "yyyy-MM-dd HH:mm" pattern.
                contestInfo.begin_time = l;
            }

            @Override
            public void onDateTimePicked(String yearStr, String monthOfYearStr,
                                           String dayOfMonthStr, String hourStr, String miniteStr) {
                super.onDateTimePicked(yearStr, monthOfYearStr, dayOfMonthStr, hourStr, miniteStr);
                String dateStr = yearStr + "" + monthOfYearStr + "" + dayOfMonthStr + " " + hourStr + ":" + miniteStr;
                startText.setText(dateStr);
                contestInfo.begin_time = FZUtils.parseDate(dateStr, "yyyy-MM-dd HH:mm").getTime();
                // A new start time clears the end time and its label. The end must then be picked
                // again, which enforces the 24-hour minimum against the new start.
                contestInfo.end_time = 0;
                endText.setText(getString(R.string.module_match_to_set));
            }

            @Override
            public void onPickFailed(String message) {
            }
        });
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minite = calendar.get(Calendar.MINUTE);
        picker.setRangeStart(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setStartTime(1, 1);
        // Moves the calendar forward three months to set the last selectable date. Year, month and
        // day were read before this step, so the preselection still shows today.
        calendar.add(Calendar.MONTH, 3);
        picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setEndTime(23, 59);
        picker.setSelectedDateTime(year, month, day, hour, minite);
        picker.show();
    }

    /**
     * The window runs from one day after the start to thirty days after that, with the
     * one-day-later time preselected. For example, a start at 10:00 on day D gives the range D+1
     * to D+31 and preselects D+1 at 10:00.
     */
    private void pickEndTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(contestInfo.begin_time);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        FZDateTimePicker picker = new FZDateTimePicker(mActivity, 3, new AbsTimePickerListener() {
            @Override
            public void onDateMillisParsed(long l, String yearStr,
                                           String monthOfYearStr, String dayOfMonthStr,
                                           String hourStr, String miniteStr) {
                // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day. An end at 09:59 the day after a
                // 10:00 start is 86,340,000 ms later, so it is rejected, end_time is cleared, and
                // the toast asks for at least 24 hours.
                if (l - contestInfo.begin_time < 24 * 60 * 60 * 1000) {
                    contestInfo.end_time = 0;
                    endText.setText(getString(R.string.module_match_to_set));
                    FZToast.showShortToast(getContext(), "持续时间最短24小时");
                } else {
                    String dateStr = yearStr + "" + monthOfYearStr + "" + dayOfMonthStr + " " + hourStr + ":" + miniteStr;
                    endText.setText(dateStr);
                    contestInfo.end_time = FZUtils.parseDate(dateStr, "yyyy-MM-dd HH:mm").getTime();
                }
            }

            @Override
            public void onDateTimePicked(String yearStr, String monthOfYearStr,
                                           String dayOfMonthStr, String hourStr, String miniteStr) {
                super.onDateTimePicked(yearStr, monthOfYearStr, dayOfMonthStr, hourStr, miniteStr);
            }

            @Override
            public void onPickFailed(String message) {
            }
        });
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minite = calendar.get(Calendar.MINUTE);
        picker.setRangeStart(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setStartTime(1, 1);
        calendar.add(Calendar.DAY_OF_YEAR, 30);
        picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setEndTime(23, 59);
        picker.setSelectedDateTime(year, month, day, hour, minite);
        picker.show();
    }

    /**
     * Asks for confirmation first, because the message warns that the content cannot be changed
     * after review. On confirm, submitContest runs before the tracking call, and any exception
     * from tracking is swallowed so it cannot affect the submission.
     */
    private void onCreateButtonClicked() {
        SimpleDialog dialog = new SimpleDialog(mActivity).setMessage("官方审核后大赛内容将不支持修改或者删除，确定要创建吗？");
        dialog.listener = new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(View v) {
                submitContest();
                try {
                    HashMap<String, Object> item = new HashMap<>();
                    item.put("match_byself_title", nameEdit.getText().toString());
                    MatchProviderManager.getInstance().mITrackProvider.track("match_byself", item);
                } catch (Exception e) {
                }
            }

            @Override
            public void onCancelClick(View v) {

            }
        };
        dialog.show();
    }

    /**
     * Copies the name and the grouping flag into contestInfo. In grouping mode it also copies each
     * group's typed title from its view holder, because titles only reach groups in updateGroup or
     * here. jugdeParams returns a message to show, or null when the form is complete. Only after
     * that check does it show progress and save.
     */
    private void submitContest() {
        contestInfo.setTitle(nameEdit.getText().toString());
        contestInfo.is_group = groupSwitch.selected;
        if (contestInfo.is_group) {
            for (int i = 0; i < groups.size(); i++) {
                FZContestGroup group = groups.get(i);
                group.title = pagerAdapter.getViewHolder(i).getGroupName();
                groups.set(i, group);
            }
            contestInfo.setGroupingList(groups);
        } else {
            contestInfo.setGroupingList(null);
        }
        String toastStr = contestInfo.jugdeParams(mActivity);
        if (toastStr != null) {
            FZToast.showShortToast(mActivity, toastStr);
            return;
        }
        showProgress();
        // A picture that is already stored, from edit data or an earlier upload in this session,
        // is saved directly. A local path from the picker is uploaded first.
        if (contestInfo.isUploadedPic) {
            mPresenter.saveContest(contestInfo);
        } else {
            FZTransManager manager = FZTransManager.getInstance();
            // The local file path gives both the upload source and the key, and the upload token
            // comes from the current user.
            QiNiuUploadTask task = manager.createUploadTask(contestInfo.pic, Utils.createUploadKey(contestInfo.pic), MatchProviderManager.getInstance().getUser().upload_pictoken);
            task.uploadListener = new IUploadListener() {
                @Override
                public void onDone(String key, ResponseInfo info, JSONObject response) {
                    try {
                        // The returned key replaces the local path, and the flag is set. If the
                        // save fails and the user submits again, the picture is therefore not
                        // uploaded a second time.
                        contestInfo.pic = key;
                        contestInfo.isUploadedPic = true;
                        mPresenter.saveContest(contestInfo);
                    } catch (Exception e) {
                        hideProgress();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ResponseInfo info) {
                    // Upload errors end the progress display and show a toast through the
                    // application context, which stays valid even if the fragment has been
                    // detached.
                    hideProgress();
                    FZToast.showShortToast(MatchProviderManager.getInstance().getApplication(), "图片上传失败");
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onUploading(int percent) {

                }
            };
            task.upload();
        }
    }

    /**
     * Sets both the crop aspect ratio and the maximum result size to screen width by imageHeight,
     * the same size as the cover view. The picked file becomes contestInfo.pic through
     * onPhotoPickSuc.
     */
    public final FZPhotoPickerDialog createPhotoPicker() {
        String userId = String.valueOf(MatchProviderManager.getInstance().getUser().uid);
        FZPhotoPickerDialog photoPickerDialog = new FZPhotoPickerDialog(userId, getActivity(), new FZPhotoPickerDialog.OnPhotoPickListener() {
            @Override
            public void onPhotoPickSuc(File file) {
                // Marking the picture as not uploaded makes submitContest upload this local file
                // before saving.
                contestInfo.isUploadedPic = false;
                contestInfo.pic = file.getPath();
                updateText.setVisibility(View.VISIBLE);
                ChildImageLoader.getInstance().loadImage(FZContestCreateFragment.this.getContext(), bgImage, file.getPath());
            }

            @Override
            public void onPhotoPickFail(String errorMsg) {
                FZToast.showShortToast(getContext(), errorMsg);
            }

            @Override
            public void onPhotoCancle() {
            }

        });
        SimpleUCropOptions uCropOptions = new SimpleUCropOptions(getContext()) {
            @Override
            public int[] getAspectRatio() {
                return new int[]{FZUtils.getScreenWidth(FZContestCreateFragment.this.getContext()), (int) imageHeight};
            }

            @Override
            public int[] getMaxResultSize() {
                return new int[]{FZUtils.getScreenWidth(FZContestCreateFragment.this.getContext()), (int) imageHeight};
            }
        };
        photoPickerDialog.pickType = 2;
        photoPickerDialog.cropOptions = uCropOptions;
        return photoPickerDialog;
    }

    @Override
    public void onHtm5UrlRequestStart() {
        showProgress();
    }

    /**
     * A non-null result opens the agreement page from match_agreement. Otherwise the event text is
     * shown as a toast. Progress is hidden in both cases to close the display started in
     * onHtm5UrlRequestStart.
     */
    @Override
    public void onHtm5UrlResponsed(FZPublicUrl result, String event) {
        hideProgress();
        if (result != null) {
            GlobalRouter.getInstance().startWebViewActivity("示例大赛协议", result.match_agreement);
        } else {
            FZToast.showShortToast(mActivity, "" + event);
        }
    }
}
