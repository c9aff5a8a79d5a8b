/*
 * Screen for creating an activity. It gathers title, cover image, description, rules, start date,
 * courses or up to three groups, target classes, certificate sign and switches into info, and
 * hands info to mPresenter.createActive when the create text is tapped. onCreateView inflates and
 * wires the views through initView, and the group switch toggles between the single course row and
 * the grouping pager built in makeGroupingEnabled. Pickers and sub-screens report back through
 * callbacks that write into info and then call updateEndTime, which derives the end date from the
 * start time and course count.
 */
package com.fz.childmodule.match.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.util.CommonHelper;

import com.fz.childmodule.match.MatchProviderManager;
import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javabean.ActiveRuleBean;
import com.fz.childmodule.match.data.javabean.FZActiveCreateInfo;
import com.fz.childmodule.match.data.javabean.FZClassBean;
import com.fz.childmodule.match.data.javabean.FZContestGroup;
import com.fz.childmodule.match.ui.adapter.FZGroupingPagerAdapter;
import com.fz.childmodule.match.ui.contract.FZActiveCreateContract;
import com.fz.childmodule.match.ui.presenter.FZCreateActivePresenter;
import com.fz.childmodule.match.vh.FZContestAddGroupingVH;
import com.fz.childmodule.mclass.service.IChooseVideoCallback;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.photopicker.FZPhotoPickerDialog;
import com.fz.lib.childbase.photopicker.SimpleUCropOptions;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.AbsTimePickerListener;
import com.fz.lib.childbase.widget.FZDateTimePicker;
import com.fz.lib.childbase.widget.flowlayout.FlowLayout;
import com.fz.lib.ui.view.SlipButton;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.milo.rxactivitylib.ActivityOnResult;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Description 新建活动
 */


public class FZActiveCreateFragment extends FZBaseFragment<FZActiveCreateContract.IPresenter> implements FZActiveCreateContract.IView, View.OnClickListener {
    public EditText nameEdit;
    public TextView descText;
    public TextView ruleText;
    public TextView startText;
    public TextView courseText;
    public ViewGroup courseLayout;
    public RelativeLayout startLayout;
    public ViewGroup certificateLayout;
    public TextView certificateText;

    /**
     * Cover height in pixels. It is set in onCreateView from the screen width and reused as the
     * crop size in createPhotoPickerDialog.
     */
    public float imageHeight;
    public ImageView imageBg;
    public TextView uploadText;
    public RelativeLayout descLayout;
    public RelativeLayout ruleLayout;
    public RelativeLayout classLayout;
    public TextView createText;
    public SlipButton groupSwitch;
    public TextView endText;
    public SlipButton bannerSwitch;
    public SlipButton memberAddSwitch;
    public RelativeLayout endLayout;
    /**
     * Ids from the last single-mode course choice; refreshCourseCount copies them into
     * info.course_ids.
     */
    public String courseIds;

    public ViewGroup groupingLayout;
    public Button grouping1Button;
    public Button grouping2Button;
    public Button grouping3Button;
    public ViewPager viewPager;

    /**
     * Null until the group switch is first turned on, then created once and reused.
     */
    public FZGroupingPagerAdapter groupingAdapter;
    public FlowLayout classFlowLayout;
    /**
     * Written by FZActiveCreateFragment$19; the create path reads info.certificate_sign.
     */
    public String certificateSign;
    /**
     * True while the whole school is targeted. In that case the create path sends join_group_id
     * "-1" and ignores selectedClasses.
     */
    public boolean allClasses = true;
    /**
     * The school-wide entry, shown as a single tag. initView and the class-screen result both give
     * it id "-1" and isSelect true.
     */
    public FZClassBean schoolClassBean = new FZClassBean();
    /**
     * Classes returned by the class screen. Only entries with isSelect true become tags and ids.
     */
    public ArrayList<FZClassBean> selectedClasses = new ArrayList<>();
    /**
     * The request object that the callbacks fill in and that createActive receives.
     */
    public FZActiveCreateInfo info = new FZActiveCreateInfo();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_match_fragment_create_active, container, false);
        // A 1080-pixel-wide screen gives about 573.1 here, which becomes 573 when cast for the
        // image height below.
        imageHeight = FZUtils.getScreenWidth(mActivity) / 1.8844221F;
        initView(view);

        // Must run after initView, because it writes courseText and updateEndTime reads
        // groupSwitch, both assigned there.
        refreshCourseCount();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageBg.getLayoutParams();
        params.height = (int) imageHeight;
        imageBg.setLayoutParams(params);

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the limit toast on every change while the text is 16 characters or longer.
                if (s.length() >= 16) {
                    Toast.makeText(mActivity, String.format(getString(R.string.module_match_max_input), 16), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        groupSwitch.setChangeListener(new SlipButton.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(boolean select, View view) {
                // updateEndTime branches on groupSwitch.checked, so the end date switches between
                // group and single counting along with the layout.
                updateEndTime();

                if (select) {
                    makeGroupingEnabled();
                } else {
                    makeGroupingDisabled();
                }
            }
        });

        return view;
    }

    /**
     * Shows the group tabs and pager in place of the course row. The adapter, its callbacks and
     * the page listener are created only on the first call, so turning the switch off and on keeps
     * the groups and listeners already in place.
     */
    private void makeGroupingEnabled() {
        groupingLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        courseLayout.setVisibility(View.GONE);
        // An empty list gets two groups, the count at or below which onDeleteClick refuses to
        // delete.
        if (Utils.isListEmpty(info.mGroupingList)) {
            info.mGroupingList.add(new FZContestGroup());
            info.mGroupingList.add(new FZContestGroup());
        }

        if (groupingAdapter == null) {
            groupingAdapter = new FZGroupingPagerAdapter(getContext(), info.mGroupingList, 1);
            groupingAdapter.callback = new FZContestAddGroupingVH.Callback() {
                @Override
                public void onNameChanged(String name) {
                    int currentPosition = viewPager.getCurrentItem();
                    switch (currentPosition) {
                        case 0:
                            // A null or empty name shows the default label with the page's 1-based
                            // number.
                            if (TextUtils.isEmpty(name)) {
                                grouping1Button.setText(getString(R.string.module_match_default_grouping_x, 1));
                            } else {
                                grouping1Button.setText(name);
                            }
                            break;
                        case 1:
                            if (TextUtils.isEmpty(name)) {
                                grouping2Button.setText(getString(R.string.module_match_default_grouping_x, 2));
                            } else {
                                grouping2Button.setText(name);
                            }
                            break;
                        case 2:
                            if (TextUtils.isEmpty(name)) {
                                grouping3Button.setText(getString(R.string.module_match_default_grouping_x, 3));
                            } else {
                                grouping3Button.setText(name);
                            }
                            break;
                        default:
                            break;
                    }
                }
            };
            groupingAdapter.clickListener = new FZContestAddGroupingVH.OnClickListener() {
                @Override
                public void onPrizeClick(View view) {
                }

                @Override
                public void onDeleteClick(View view) {
                    // The pager's child count is taken as the group count here.
                    if (viewPager.getChildCount() <= 2) {
                        return;
                    }
                    confirmDeleteGroup();
                }

                @Override
                public void onVideoClick(View view) {
                    // Read at tap time; the callback writes to this index even if another page is
                    // showing when the chooser returns.
                    int position = viewPager.getCurrentItem();
                    MatchProviderManager.getInstance().mClassProvider.startChooseVideoForInstitute(
                            mActivity, mPresenter.getInstitutionId(), 60,
                            info.mGroupingList.get(position).selectedCourses,
                            new IChooseVideoCallback() {
                                @Override
                                public void onVideosChosen(List<? extends FZICourseVideo> selectedCourses, String ids) {
                                    info.mGroupingList.get(position).setSelectedCourseIds(ids);
                                    info.mGroupingList.get(position).selectedCourses = selectedCourses;
                                    FZActiveCreateFragment.this.refreshGroupingTab(position, info.mGroupingList.get(position));
                                    updateEndTime();
                                }
                            });
                }

                @Override
                public void onCertificateClick(View view) {
                }
            };
            viewPager.setAdapter(groupingAdapter);
            // With a limit of 3, every page of a list of up to three groups stays attached, so the
            // child-count checks for delete and for adding tabs see all of them.
            viewPager.setOffscreenPageLimit(3);
            refreshGroupingButtons();

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    refreshGroupingButtons();
                    // Two groups disable the page's delete control; three enable it.
                    groupingAdapter.getViewHolder(position).setDeleteEnabled(groupingAdapter.getCount() >= 3);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Hides the grouping views and shows the course and certificate rows. info.mGroupingList and
     * the adapter are left as they are for when grouping is turned back on.
     */
    private void makeGroupingDisabled() {
        groupingLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        courseLayout.setVisibility(View.VISIBLE);
        certificateLayout.setVisibility(View.VISIBLE);
    }

    private void initView(View view) {
        ViewGroup layoutEmpty = view.findViewById(R.id.mLayoutEmpty);
        ScrollView scrollView = view.findViewById(R.id.mScrollView);
        nameEdit = view.findViewById(R.id.editName);
        descText = view.findViewById(R.id.textDesc);
        ruleText = view.findViewById(R.id.textRule);
        startText = view.findViewById(R.id.textStart);
        groupSwitch = view.findViewById(R.id.slipGroup);
        groupingLayout = view.findViewById(R.id.mLayoutGrouping);
        viewPager = view.findViewById(R.id.mViewPager);
        courseText = view.findViewById(R.id.textCourse);
        certificateText = view.findViewById(R.id.textCertificate);
        endLayout = view.findViewById(R.id.layoutEnd);
        TextView textEndTip = view.findViewById(R.id.textEndTip);
        endText = view.findViewById(R.id.textEnd);
        bannerSwitch = view.findViewById(R.id.slipGroupBanner);
        // The state is applied before the listener is attached, so this initial call cannot reach
        // the listener below.
        bannerSwitch.applyState(true, false);
        // Any change here replaces the unset value -1 in autoAddBanner, so the create path stops
        // deriving the banner flag from allClasses.
        bannerSwitch.setChangeListener((select, v) -> {
            info.is_auto_add_banner = select ? 1 : 0;
            autoAddBanner = select ? 1 : 0;
        });
        memberAddSwitch = view.findViewById(R.id.slipGroupMemberAdd);
        memberAddSwitch.applyState(true, false);
        // The create path copies allowJoinInstitution into info, so the field is updated together
        // with info.
        memberAddSwitch.setChangeListener((select, v) -> {
            info.is_allow_join_institution = select ? 1 : 0;
            allowJoinInstitution = select ? 1 : 0;
        });

        imageBg = view.findViewById(R.id.imgBg);
        imageBg.setOnClickListener(this);
        uploadText = view.findViewById(R.id.textUpate);
        uploadText.setOnClickListener(this);
        descLayout = view.findViewById(R.id.layoutDesc);
        descLayout.setOnClickListener(this);
        ruleLayout = view.findViewById(R.id.layoutRule);
        ruleLayout.setOnClickListener(this);
        startLayout = view.findViewById(R.id.layoutStart);
        startLayout.setOnClickListener(this);
        courseLayout = view.findViewById(R.id.layoutCourse);
        courseLayout.setOnClickListener(this);
        createText = view.findViewById(R.id.textCreate);
        createText.setOnClickListener(this);
        certificateLayout = view.findViewById(R.id.layoutCertificate);
        certificateLayout.setOnClickListener(this);
        classLayout = view.findViewById(R.id.mRlClass);
        classLayout.setOnClickListener(this);

        grouping1Button = view.findViewById(R.id.mBtnGrouping1);
        grouping2Button = view.findViewById(R.id.mBtnGrouping2);
        grouping3Button = view.findViewById(R.id.mBtnGrouping3);
        grouping1Button.setOnClickListener(this);
        grouping2Button.setOnClickListener(this);
        grouping3Button.setOnClickListener(this);

        classFlowLayout = view.findViewById(R.id.mFlowlayout);
        TextView setClass = view.findViewById(R.id.mTvSettingClass);
        ImageView classTip = view.findViewById(R.id.mTvClassTip);
        // Filled here so that refreshClassTags, called below, has the school-wide tag's name on
        // first display.
        schoolClassBean.name = "学校所有班级";
        schoolClassBean.id = "-1";
        schoolClassBean.isSelect = true;
        refreshClassTags();
    }

    /**
     * 根据选择的班级或者学校，刷新tag。
     */
    private void refreshClassTags() {
        if (classFlowLayout != null) {
            classFlowLayout.removeAllViews();
        }
        // The school-wide choice gets one tag; otherwise each selected class gets one tag, in list
        // order.
        if (allClasses) {
            View mFlowContent = LayoutInflater.from(mActivity).inflate(R.layout.module_match_fragment_active_layout, null);
            TextView mTvTitle = mFlowContent.findViewById(R.id.mTvTitle);
            mTvTitle.setText(schoolClassBean.name);
            final LinearLayout mLlview = mFlowContent.findViewById(R.id.mLlview);
            LinearLayout.LayoutParams parm = (LinearLayout.LayoutParams) mLlview.getLayoutParams();
            parm.setMargins(FZUtils.dpToPx(mActivity, 8), FZUtils.dpToPx(mActivity, 8), FZUtils.dpToPx(mActivity, 4), 0);
            mLlview.setLayoutParams(parm);
            ImageView mIvSelect = mFlowContent.findViewById(R.id.mIvSelect);
       mLlview.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The last remaining tag cannot be removed, and a toast asks for at least one
                    // class instead.
                    if (classFlowLayout.getChildCount() == 1) {
                        showToast("请至少选择一个班级");
                    } else {
                        // Removing the school tag clears allClasses, so the create path builds ids
                        // from selectedClasses.
                        classFlowLayout.removeView(mFlowContent);
                            allClasses = false;
                    }
                }
            });

            classFlowLayout.setOrientation(LinearLayout.HORIZONTAL);
            classFlowLayout.addView(mFlowContent);

        } else {
            for (int i = 0; i < selectedClasses.size(); i++) {
                if (selectedClasses.get(i).isSelect) {
                    View mFlowContent = LayoutInflater.from(mActivity).inflate(R.layout.module_match_fragment_active_layout, null);
                    TextView mTvTitle = mFlowContent.findViewById(R.id.mTvTitle);
                    mTvTitle.setText(selectedClasses.get(i).name);
                    final LinearLayout mLlview = mFlowContent.findViewById(R.id.mLlview);
                    LinearLayout.LayoutParams parm = (LinearLayout.LayoutParams) mLlview.getLayoutParams();
                    parm.setMargins(FZUtils.dpToPx(mActivity, 8), FZUtils.dpToPx(mActivity, 8), FZUtils.dpToPx(mActivity, 4), 0);
                    mLlview.setLayoutParams(parm);
                    ImageView mIvSelect = mFlowContent.findViewById(R.id.mIvSelect);
                    // Copied into a final local so each tag's click clears isSelect on its own
                    // class.
                    final int finalI = i;
                    mLlview.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (classFlowLayout.getChildCount() == 1) {
                                showToast("请至少选择一个班级");
                            } else {
                                classFlowLayout.removeView(mFlowContent);
                                // Only the flag changes. The class stays in selectedClasses and is
                                // skipped when tags and ids are built.
                                selectedClasses.get(finalI).isSelect = false;
                            }
                        }
                    });
                    classFlowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    classFlowLayout.addView(mFlowContent);
                }
            }
        }
    }

    /**
     * Copies the name typed in the page's holder into group.title, then binds group to that same
     * holder.
     */
    void refreshGroupingTab(int position, FZContestGroup group) {
        FZContestAddGroupingVH viewHolder = groupingAdapter.getViewHolder(position);
        group.title = viewHolder.getGroupName();
        viewHolder.bindGroup(group, 0);
    }

    /**
     * Labels the tab buttons from the holders' typed names, numbering unnamed groups from 1, and
     * gives the button after the last group the add label. A group count other than 1, 2 or 3
     * leaves the labels unchanged. All three buttons are then restyled and the current page's
     * button highlighted.
     */
    private void refreshGroupingButtons() {
        if (info.mGroupingList.size() == 1) {
            String name1 = groupingAdapter.getViewHolder(0).getGroupName();
            // With a single unnamed group, the first button shows the default label with 1 and the
            // second becomes the add button.
            grouping1Button.setText(TextUtils.isEmpty(name1) ? String.format(getString(R.string.module_match_default_grouping_x), 1) : name1);
            grouping2Button.setText(getString(R.string.module_match_char_add));
            grouping3Button.setVisibility(View.GONE);
            grouping3Button.setVisibility(View.GONE);
        } else if (info.mGroupingList.size() == 2) {
            String name1 = groupingAdapter.getViewHolder(0).getGroupName();
            String name2 = groupingAdapter.getViewHolder(1).getGroupName();
            grouping1Button.setText(TextUtils.isEmpty(name1) ? String.format(getString(R.string.module_match_default_grouping_x), 1) : name1);
            grouping2Button.setText(TextUtils.isEmpty(name2) ? String.format(getString(R.string.module_match_default_grouping_x), 2) : name2);
            grouping3Button.setText(getString(R.string.module_match_char_add));
            grouping3Button.setVisibility(View.VISIBLE);
        } else if (info.mGroupingList.size() == 3) {
            String name1 = groupingAdapter.getViewHolder(0).getGroupName();
            String name2 = groupingAdapter.getViewHolder(1).getGroupName();
            String name3 = groupingAdapter.getViewHolder(2).getGroupName();
            grouping1Button.setText(TextUtils.isEmpty(name1) ? String.format(getString(R.string.module_match_default_grouping_x), 1) : name1);
            grouping2Button.setText(TextUtils.isEmpty(name2) ? String.format(getString(R.string.module_match_default_grouping_x), 2) : name2);
            grouping3Button.setText(TextUtils.isEmpty(name3) ? String.format(getString(R.string.module_match_default_grouping_x), 3) : name3);
            grouping3Button.setVisibility(View.VISIBLE);
        }

        // All three are reset first, so after a page change only the current page's button keeps
        // the highlighted style.
        grouping1Button.setBackgroundResource(R.drawable.module_match_shape_white_corner_8dp_8dp_0dp_0dp_stroke_c5_1px);
        grouping1Button.setTextColor(getResources().getColor(R.color.module_match_c5));
        grouping2Button.setBackgroundResource(R.drawable.module_match_shape_white_corner_8dp_8dp_0dp_0dp_stroke_c5_1px);
        grouping2Button.setTextColor(getResources().getColor(R.color.module_match_c5));
        grouping3Button.setBackgroundResource(R.drawable.module_match_shape_white_corner_8dp_8dp_0dp_0dp_stroke_c5_1px);
        grouping3Button.setTextColor(getResources().getColor(R.color.module_match_c5));
        switch (viewPager.getCurrentItem()) {
            case 0:
                grouping1Button.setBackgroundResource(R.drawable.module_match_shape_c1_corners_8dp_8dp_0dp_0dp);
                grouping1Button.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                grouping2Button.setBackgroundResource(R.drawable.module_match_shape_c1_corners_8dp_8dp_0dp_0dp);
                grouping2Button.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                grouping3Button.setBackgroundResource(R.drawable.module_match_shape_c1_corners_8dp_8dp_0dp_0dp);
                grouping3Button.setTextColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }
    }

    /**
     * 供分组相关的监听类刷新分组按钮。
     */
    public static void refreshGroupingTabs(FZActiveCreateFragment fragment) {
        fragment.refreshGroupingButtons();
    }

    /**
     * Asks for confirmation before the current group is removed; cancelling changes nothing.
     */
    void confirmDeleteGroup() {
        SimpleDialog dialog = new SimpleDialog(mActivity).setMessage("确定删除分组");
        dialog.listener = new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(View v) {
                // Both removals read getCurrentItem before it is reset, so the list and the
                // holders lose the same index.
                info.mGroupingList.remove(viewPager.getCurrentItem());
                groupingAdapter.removeViewHolder(viewPager.getCurrentItem());
                groupingAdapter.notifyDataSetChanged();
                // Setting the adapter again after moving to page 0 makes the pager rebuild its
                // pages from the shortened list.
                viewPager.setCurrentItem(0);
                viewPager.setAdapter(groupingAdapter);
                refreshGroupingButtons();
            }

            @Override
            public void onCancelClick(View v) {

            }
        };
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v == imageBg) {
            // Once info.pic is set, tapping the cover does nothing; uploadText below always opens
            // the picker.
            if (info.pic != null) return;

            // Created on first use and kept in photoDialog, so onActivityResult can pass results
            // to this same dialog.
            if (photoDialog == null) {
                photoDialog = createPhotoPickerDialog();
            }
            photoDialog.show();
        } else if (v == uploadText) {
            if (photoDialog == null) {
                photoDialog = createPhotoPickerDialog();
            }
            photoDialog.show();
        } else if (v == descLayout) {
            Intent intent = FZEditDescActivity.createIntent(mActivity, 400, 10, descText.getText().toString(),
                    "活动介绍", "活动简介至少输入10个字符哦", true, "确定放弃编辑介绍？");
            new OriginJump(mActivity, intent).startForResult(getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Only this exact result code with non-null data is accepted. Any other result
                    // leaves the description as it was.
                    if (resultCode == 1703210524 && data != null) {
                        String desc = data.getStringExtra("result_value");
                        descText.setText(desc);
                        info.description = desc;
                    }
                }
            });
        } else if (v == ruleLayout) {
            FZActiveRuleActivity.createIntent(getContext(), info.mActiveRuleBean, 1)
                    .startForResult(getHoldingActivity(), 200, new ActivityOnResult.Callback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            if (resultCode == Activity.RESULT_OK) {
                                // The returned bean replaces info.mActiveRuleBean as a whole, and
                                // the label then shows the set state.
                                info.mActiveRuleBean = (ActiveRuleBean) data.getSerializableExtra("KEY_RULE_BEAN");
                                ruleText.setText("已设置");
                            }
                        }
                    });
        } else if (v == startLayout) {
            FZDateTimePicker timePicker = new FZDateTimePicker(mActivity, -1,
                    new AbsTimePickerListener() {
                        @Override
                        public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                            super.onDateTimePicked(year, month, day, hour, minute);
                            String date = year + "-" + month + "-" + day;
                            startText.setText(date);
                            // The label keeps only the date, while the stored begin time is that
                            // day's midnight.
                            date += " 00:00";
                            info.mLocalBeginTime = FZUtils.parseDate(date, "yyyy-MM-dd HH:mm").getTime();
                            updateEndTime();
                        }

                        @Override
                        public void onDateMillisParsed(long timeMillis, String year, String month, String day, String hour, String minute) {
                            info.mLocalBeginTime = timeMillis;
                            updateEndTime();
                        }

                        @Override
                        public void onTimeTextChanged(String text) {
                        }
                    });
            // 默认是当前日期
            Calendar calendar = Calendar.getInstance();
            // Today is read before calendar.add below changes the calendar, so the preselected
            // date stays on today.
            int cYear = calendar.get(Calendar.YEAR);
            int cMonth = calendar.get(Calendar.MONTH) + 1;
            int cDay = calendar.get(Calendar.DAY_OF_MONTH);
            // 设置日期范围为3个月以内
            timePicker.setRangeStart(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            // Calendar.add clamps the day: the 31st becomes the last day of a shorter target
            // month.
            calendar.add(Calendar.MONTH, 3);
            timePicker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            timePicker.setSelectedDateTime(cYear, cMonth, cDay, 0, 0);
            timePicker.show();
        } else if (v == courseLayout) {
            MatchProviderManager.getInstance().mClassProvider.startChooseVideoForInstitute(mActivity, mPresenter.getInstitutionId(), 60, info.mCourseVideos, new IChooseVideoCallback() {
                @Override
                public void onVideosChosen(List<? extends FZICourseVideo> selectedCourses, String ids) {
                    CommonHelper.logInfoConcat("onChooseResult, ids == ", ids, TAG);

                    // Single-mode selection. courseIds reaches info.course_ids in
                    // refreshCourseCount.
                    info.mCourseVideos = selectedCourses;
                    courseIds = ids;
                    // Made visible here, but updateEndTime inside refreshCourseCount hides it
                    // again while no start date is set.
                    endLayout.setVisibility(View.VISIBLE);
                    refreshCourseCount();
                }
            });
        } else if (v == createText) {
            info.title = nameEdit.getText().toString();
            // groupSwitch.checked decides both is_group and whether group titles are copied below.
            info.is_group = groupSwitch.checked ? 1 : 0 ;
            // A value of -1 means neither the switch nor a settings screen has set this, so the banner flag
            // follows whether all classes are targeted.
            if (-1 == autoAddBanner){
                info.is_auto_add_banner = allClasses ? 1 : 0;
            }else {
                info.is_auto_add_banner = autoAddBanner;
            }
            info.is_allow_join_institution = allowJoinInstitution;
            if (groupSwitch.checked) {
                // Titles are read from the page holders at submit time, so each group goes out
                // with whatever name its page shows.
                for (int i = 0; i < info.mGroupingList.size(); i++) {
                    FZContestGroup group = info.mGroupingList.get(i);
                    group.title = groupingAdapter.getViewHolder(i).getGroupName();
                    info.mGroupingList.set(i, group);
                }
            }
            String joinClassNames = "";
            info.join_group_id = "";
            // School-wide targeting sends "-1" and leaves joinClassNames empty.
            if (allClasses) {
                info.join_group_id = "-1";
            } else {
                for (int i = 0; i < selectedClasses.size(); i++) {
                    if (selectedClasses.get(i).isSelect) {
                        // The list's final entry is appended without a comma, and every other
                        // selected entry goes through appendTwoString with ",". When the final
                        // entry is unselected, the string ends in a comma, which the endsWith
                        // check below handles.
                        if (i == selectedClasses.size() - 1) {
                            info.join_group_id += selectedClasses.get(i).id;
                            joinClassNames = CommonHelper.newBuilderOf(joinClassNames).append(selectedClasses.get(i).name).toString();
                        } else {
                            info.join_group_id = CommonHelper.appendTwoString(new StringBuilder().append(info.join_group_id), selectedClasses.get(i).id, ",");
                            joinClassNames = CommonHelper.appendTwoString(CommonHelper.newBuilderOf(joinClassNames), selectedClasses.get(i).name, ",");
                        }

                    }
                }
            }
            if (!TextUtils.isEmpty(info.join_group_id)) {
                if (info.join_group_id.endsWith(",")) {
                    info.join_group_id = CommonHelper.substringFromStart(info.join_group_id, -1, 0);
                }
            }
            // The empty catch lets createActive run even if building or sending the tracking event
            // throws.
            try {
                HashMap hashMap = new HashMap();
                hashMap.put("join_class",joinClassNames);
                hashMap.put("create_banner",info.is_auto_add_banner);
                hashMap.put("other_student_join_org",info.is_allow_join_institution);

                MatchProviderManager.getInstance().mITrackProvider.track("org_teacher_create_event", hashMap);
            }catch (Exception e){
            }
            mPresenter.createActive(info);
        } else if (v == certificateLayout) {
            // Returns without opening the certificate screen when the fragment has no activity.
            if (getActivity() == null) return;
            FZContestCertificateSetActivity.createJump(getContext(), 0, info.certificate_sign, 1)
                    .startForResult(getHoldingActivity(), 400, new ActivityOnResult.Callback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            if (resultCode == Activity.RESULT_OK) {
                                // Routed through setCertificateSign so that info and the label
                                // change together.
                                setCertificateSign(data.getStringExtra("KEY_SIGN"));
                            }
                        }
                    });
        } else if (v == grouping1Button) {
            if (viewPager != null) {
                viewPager.setCurrentItem(0);
            }
        } else if (v == grouping2Button) {
            if (viewPager != null) {
                // Tapping the second tab while the pager holds one page first adds a group and
                // relabels the tabs, then moves to it.
                if (viewPager.getChildCount() == 1) {
                    info.mGroupingList.add(new FZContestGroup());
                    groupingAdapter.notifyDataSetChanged();
                    refreshGroupingButtons();
                }
                viewPager.setCurrentItem(1);
            }
        } else if (v == grouping3Button) {
            if (viewPager != null) {
                // Tapping the third tab with two pages likewise adds a third group before moving
                // to it.
                if (viewPager.getChildCount() == 2) {
                    info.mGroupingList.add(new FZContestGroup());
                    groupingAdapter.notifyDataSetChanged();
                    refreshGroupingButtons();
                }
                viewPager.setCurrentItem(2);
            }
        } else if (v == classLayout) {
            FZJoinClassActivity.createJump(mActivity, mPresenter.getInstitutionId(),
                    allClasses, schoolClassBean, selectedClasses)
                    .startForResult(getHoldingActivity(), 300, new ActivityOnResult.Callback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            // The extra is either a single FZClassBean, meaning the whole school,
                            // or a list of classes.
                            if (resultCode == Activity.RESULT_OK && requestCode == 300) {
                                Serializable serializable = data.getSerializableExtra("fzClassBean");
                                if (serializable != null) {
                                    if (serializable instanceof  FZClassBean) {
                                        allClasses = true;
                                        schoolClassBean.name = "学校所有班级";
                                        schoolClassBean.id = "-1";
                                        schoolClassBean.isSelect = true;
                                    } else {
                                        allClasses = false;
                                        ArrayList<FZClassBean> classes = (ArrayList<FZClassBean>) serializable;
                                        // An empty list keeps the previous selection, even though
                                        // allClasses is already false at this point.
                                        if (!Utils.isListEmpty(classes)) {
                                            selectedClasses.clear();
                                            selectedClasses.addAll(classes);
                                        }
                                    }
                                }
                                // Runs for every OK result, even one with no extra, so the tags
                                // are redrawn from the current state.
                                refreshClassTags();
                            }
                        }
                    });
        }
    }

    /**
     * Stores the sign in info and shows the not-filled label for a null or empty sign, or the set
     * label otherwise.
     */
    private void setCertificateSign(String sign) {
        info.certificate_sign = sign;
        if (TextUtils.isEmpty(sign)) {
            certificateText.setText(R.string.module_match_not_fill_in);
        } else {
            certificateText.setText("已设置");
        }
    }

    /**
     * Builds the cover picker. A picked file clears any uploaded picture reference, is marked not
     * uploaded, is kept as info.mPicLocal and is shown in imageBg. Cropping uses the screen width
     * by imageHeight.
     */
    private FZPhotoPickerDialog createPhotoPickerDialog() {
        String uid = String.valueOf(MatchProviderManager.getInstance().getUser().uid);
        FZPhotoPickerDialog dialog = new FZPhotoPickerDialog(uid, getActivity(),
                new FZPhotoPickerDialog.OnPhotoPickListener() {
                    @Override
                    public void onPhotoPickFail(String desc) {
                        FZToast.showShortToast(getContext(), desc);
                    }

                    @Override
                    public void onPhotoPickSuc(File file) {
                        // Clearing info.pic lets a later tap on the cover open the picker again.
                        info.mIsUploadedPic = false;
                        info.pic = null;
                        info.mPicLocal = file.getPath();
                        uploadText.setVisibility(View.VISIBLE);
                        ChildImageLoader.getInstance().loadImage(getContext(), imageBg, file.getPath());
                    }

                    @Override
                    public void onPhotoCancle() {

                    }
                });
        dialog.pickType = 2;
        SimpleUCropOptions cropOptions = new SimpleUCropOptions(getContext()) {
            @Override
            public int[] getAspectRatio() {
                // On a 1080-pixel-wide screen this gives 1080 by 573, and the same pair caps the
                // result size.
                return new int[]{FZUtils.getScreenWidth(getContext()), (int) imageHeight};
            }

            @Override
            public int[] getMaxResultSize() {
                return new int[]{FZUtils.getScreenWidth(getContext()), (int) imageHeight};
            }
        };
        dialog.uCropOptions = cropOptions;
        return dialog;
    }

    /**
     * Copies courseIds into info.course_ids, which updateEndTime checks in single mode. It then
     * shows the count over 60 (for example 12/60), or the to-set label when the count is zero.
     */
    private void refreshCourseCount() {
        info.course_ids = courseIds;
        if (info.getCourseCount() != 0) {
            courseText.setText(info.getCourseCount() + "/60");
        } else {
            courseText.setText(getString(R.string.module_match_to_set));
        }

        updateEndTime();
    }

    /**
     * Sets info.mLocalEndTime to the start time plus one day per course, minus one second, and
     * shows it as yyyy-MM-dd. Group mode counts with getGroupMaxCourseCount; single mode counts
     * with getCourseCount.
     */
    private void updateEndTime() {
        if (groupSwitch.checked) {
            // In group mode a zero maximum returns before endLayout is touched, so its visibility
            // stays as it was.
            if (info.getGroupMaxCourseCount() == 0) {
                return;
            }
            if (info.mLocalBeginTime == 0 || Utils.isListEmpty(info.mGroupingList)) {
                endLayout.setVisibility(View.GONE);
            } else {
                endLayout.setVisibility(View.VISIBLE);
                // Starting at midnight with 3 courses gives start + 259,200,000 − 1,000 ms, which
                // is 23:59:59 on the third day, so that day is shown. count·24·60·60 is computed
                // in int, and only the 1000l factor widens the product to long.
                long endTime = info.mLocalBeginTime + info.getGroupMaxCourseCount() * 24 * 60 * 60 * 1000l - 1000l;
                info.mLocalEndTime = endTime;

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                endText.setText(simpleDateFormat.format(new Date(info.mLocalEndTime)));
            }

        } else {
            // Single mode keeps the end row hidden until both a start date and course ids exist.
            if (info.mLocalBeginTime == 0 || TextUtils.isEmpty(info.course_ids)) {
                endLayout.setVisibility(View.GONE);
            } else {
                endLayout.setVisibility(View.VISIBLE);
                long endTime = info.mLocalBeginTime + info.getCourseCount() * 24 * 60 * 60 * 1000l - 1000l;
                info.mLocalEndTime = endTime;

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                endText.setText(simpleDateFormat.format(new Date(info.mLocalEndTime)));
            }
        }
    }

    /**
     * 供监听类在开始时间或课程变化后刷新结束时间。
     */
    public static void refreshEndTime(FZActiveCreateFragment fragment) {
        fragment.updateEndTime();
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Null until the cover or upload text is first tapped; reused after that and given results in
     * onActivityResult.
     */
    public FZPhotoPickerDialog photoDialog;

    /**
     * Every result is passed to the photo picker, if one exists, so the picker can handle its own
     * requests.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FZPhotoPickerDialog dialog = photoDialog;
        if (dialog != null) {
            dialog.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Pairs a new fragment with a new FZCreateActivePresenter built from it and uuid. This method
     * keeps no reference to the presenter.
     */
    public static FZActiveCreateFragment newInstance(String uuid) {
        FZActiveCreateFragment f = new FZActiveCreateFragment();
        new FZCreateActivePresenter(f, uuid);
        return f;
    }

    /**
     * Same as newInstance, except that isGroup is also passed to the presenter.
     */
    public static FZActiveCreateFragment newInstanceFlagged(boolean isGroup, String uuid) {
        FZActiveCreateFragment f = new FZActiveCreateFragment();
        new FZCreateActivePresenter(f, isGroup, uuid);
        return f;
    }
    /**
     * Copied into info.is_allow_join_institution on create. It stays 1 until the switch or the
     * settings screen changes it.
     */
    public int allowJoinInstitution = 1;
    /**
     * -1 marks the value unset. Both the create path and onNavigationItemClick then use 1 when all
     * classes are targeted and 0 otherwise.
     */
    public int autoAddBanner = -1;

    /**
     * The title bar's 更多设置: the banner, cross-school joining and certificate sign settings;
     * FZActiveCreateFragment$19 keeps what the settings screen answers (request 100).
     */
    public void onNavigationItemClick(View v) {
        int banner = autoAddBanner == -1 ? (allClasses ? 1 : 0) : autoAddBanner;
        FZMoreSettingActivity.createJump(getContext(), allClasses, banner, allowJoinInstitution, info.certificate_sign)
                .startForResult(getHoldingActivity(), 100, new FZActiveCreateFragment$19(this));
    }
}
