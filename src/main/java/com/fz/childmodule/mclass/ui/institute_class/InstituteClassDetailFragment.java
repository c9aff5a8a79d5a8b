/*
 * Shows a class's detail screen: onCreateView inflates the layout and wires the views in
 * initViews, then onViewCreated asks the presenter to load data, which comes back through
 * bindClassInfo and showMembers. The presenter owns the class bean and the member list, and the
 * horizontal member strip's adapter is built over that list. Subclasses decide the role-dependent
 * parts: whether the viewer is a student, whether the quit button shows, and the invite text.
 * Tapping invite opens a share dialog whose choice is turned into a share channel code or copies
 * the link. Tapping the member area opens the member list and reloads when that screen returns
 * result code 100.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.fz.childmodule.mclass.ui.classsetting.vh.FZClassDetailMemberVH;
import com.fz.childmodule.mclass.widget.dialog.ShareDialog;
import com.fz.childmodule.mclass.widget.dialog.ShareDialog.ShareItem;
import com.fz.childmodule.mclass.widget.dialog.ShareDialog.ShareListener;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.FZProviderManager;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.SlipButton;
import com.milo.rxactivitylib.ActivityOnResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

public abstract class InstituteClassDetailFragment extends FZBaseFragment<InstituteClassDetailContract.Presenter> implements
        InstituteClassDetailContract.View, View.OnClickListener {

    /**
     * These view references are set in initViews during onCreateView, so they are null before that
     * and the bind methods must not run earlier.
     */
    public ImageView teacherAvatarView;
    public ImageView classAvatarView;
    public TextView classNumView;
    public LinearLayout classNameLayout;
    public TextView classNameView;
    public LinearLayout gradeLayout;
    public TextView gradeView;
    public TextView schoolNameView;
    public TextView teacherNameView;
    public LinearLayout myNameLayout;
    public TextView myNameView;
    public RelativeLayout memberLayout;
    public TextView memberNumView;
    public RecyclerView memberRecyclerView;

    /**
     * Built over the presenter's member list in initViews; showMembers only notifies it, so the
     * rows reflect whatever that list holds.
     */
    public CommonRecyclerAdapter<FZClassMemberBean> memberAdapter;
    public LinearLayout memberMoreLayout;
    public LinearLayout inviteLayout;
    public TextView inviteView;

    /**
     * This class only attaches listeners to the two switches below; each flip is forwarded to the
     * presenter straight away.
     */
    public LinearLayout forbidLayout;
    public SlipButton forbidSwitch;

    public ViewGroup switchLayout;
    public SlipButton switchButton;

    public TextView quitButton;

    /**
     * Tells the click tracking and the member list screen which role the viewer has.
     */
    abstract public boolean isStudent();

    /**
     * Read once in initViews to show or hide the quit button, so a later change is not picked up
     * until the view is created again.
     */
    abstract public boolean canQuitClass();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view itself;
        // initViews runs before returning so every field is ready.
        View view = inflater.inflate(R.layout.child_class_fragment_institute_class_detail, viewGroup, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only after the views exist, because the presenter's callbacks write
        // straight into the view fields.
        mPresenter.loadData();
    }

    @Override
    public void showProgress() {
        super.showProgress();
    }

    @Override
    public void onHideLoading() {
        hideProgress();
    }

    @Override
    public void bindClassInfo(FZClassBean classBean) {
        // A null bean leaves every field showing what it had before.
        if (classBean == null) {
            return;
        }

        ChildImageLoader.getInstance().loadAvatar(mActivity, teacherAvatarView, classBean.teacher_avatar);
        ChildImageLoader.getInstance().loadImage(mActivity, classAvatarView, classBean.image);

        // Converted to text here so setText receives a CharSequence.
        classNumView.setText(classBean.id + "");
        classNameView.setText(classBean.name);

        // The loop picks the array entry whose index equals grade; for example, grade 2 shows
        // grades[2]. A negative or too large grade matches nothing and leaves gradeView unchanged.
        String[] grades = mActivity.getResources().getStringArray(R.array.child_class_grade_2);
        for (int i = 0; i < grades.length; i++) {
            if (i == classBean.grade) {
                gradeView.setText(grades[i]);
            }
        }

        schoolNameView.setText(classBean.school);
        myNameView.setText(classBean.user_nick_name);
        teacherNameView.setText(classBean.nick_name);
    }

    @Override
    public void showMembers(List<FZClassMemberBean> members) {
        // The members argument is used only for the count; for example, 12 members shows 12
        // followed by the unit suffix. The rows themselves come from the list the adapter was
        // given in initViews.
        memberLayout.setVisibility(View.VISIBLE);
        memberNumView.setText(members.size() + "人");
        memberAdapter.notifyDataSetChanged();
    }

    /**
     * Looks up views, attaches click and switch listeners and builds the member adapter. It calls
     * mPresenter.getMembers and the abstract getInviteText and canQuitClass, so the presenter must
     * be set and the subclass able to answer before onCreateView.
     */
    public void initViews(View view) {
        teacherAvatarView = view.findViewById(R.id.imgTeacherAvatar);
        ImageView iconView = view.findViewById(R.id.img_icon);
        LinearLayout layoutEditName = view.findViewById(R.id.layoutEditName);
        LinearLayout layoutClassAvatar = view.findViewById(R.id.layoutClassAvatar);
        classAvatarView = view.findViewById(R.id.imgClassAvatar);
        classNumView = view.findViewById(R.id.textClassNum);
        classNameView = view.findViewById(R.id.tv_class_name);
        classNameLayout = view.findViewById(R.id.layoutClassName);
        gradeLayout = view.findViewById(R.id.layoutGradeName);
        gradeView = view.findViewById(R.id.tv_class_grade);
        ImageView arrowGrade = view.findViewById(R.id.arrow_grade);
        schoolNameView = view.findViewById(R.id.tv_school_name);
        teacherNameView = view.findViewById(R.id.textTeacherNmae);
        LinearLayout layoutSchoolName = view.findViewById(R.id.layoutSchoolName);
        myNameView = view.findViewById(R.id.tv_my_name);
        View lineMyName = view.findViewById(R.id.lineMyName);
        myNameLayout = view.findViewById(R.id.layoutMyName);
        memberLayout = view.findViewById(R.id.layoutMember);
        memberMoreLayout = view.findViewById(R.id.layoutMemberMore);
        memberMoreLayout.setOnClickListener(this);
        memberNumView = view.findViewById(R.id.tv_class_member_num);
        memberRecyclerView = view.findViewById(R.id.rv_class_member);
        View layoutManagerLine = view.findViewById(R.id.layoutManagerLine);
        inviteLayout = view.findViewById(R.id.layoutInvite);
        inviteLayout.setOnClickListener(this);
        inviteView = view.findViewById(R.id.tv_invite);
        inviteView.setText(getInviteText());
        TextView inviteStudent = view.findViewById(R.id.tv_invite_student);
        quitButton = view.findViewById(R.id.btnQuit);
        quitButton.setVisibility(canQuitClass() ? View.VISIBLE : View.GONE);

        memberAdapter = new CommonRecyclerAdapter<FZClassMemberBean>(mPresenter.getMembers()) {
            @Override
            public BaseViewHolder<FZClassMemberBean> createViewHolder(int viewType) {
                return new FZClassDetailMemberVH();
            }
        };
        // Members scroll horizontally in a single row.
        memberRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        memberRecyclerView.setAdapter(memberAdapter);

        View mDividerSwitch = view.findViewById(R.id.mDividerSwitch);
        switchLayout = view.findViewById(R.id.mLayoutSwitch);
        switchButton = view.findViewById(R.id.mSBSwitch);
        switchButton.setChangeListener(new SlipButton.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(boolean isSelected, View view) {
                // Selected sends 0 and unselected sends 1 to setClassAllowed.
                mPresenter.setClassAllowed(isSelected ? 0 : 1);
            }
        });

        forbidLayout = view.findViewById(R.id.mLayoutForbid);
        forbidSwitch = view.findViewById(R.id.mForbidSwitch);
        forbidSwitch.setChangeListener(new SlipButton.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(boolean isSelected, View view) {
                // Selected sends 2 and unselected sends 1 to setClassStatus; this switch never
                // sends 0.
                mPresenter.setClassStatus(isSelected ? 2 : 1);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, so only the two views registered in initViews are
        // handled and any other click is ignored.
        if (v == inviteLayout) {
            FZClassBean classBean = mPresenter.getClassBean();

            showShareDialog(classBean);

            // Tracking runs after the dialog is shown and any exception from it is swallowed, so
            // an analytics failure cannot block sharing.
            try {
                HashMap<String, Object> params = new HashMap<>();
                params.put("user_style", !isStudent() ? "学生" : "老师");
                params.put("click_location", "分享邀请");

                FZProviderManager.getInstance().mTrackProvider.track("my_class_click", params);
            } catch (Exception e) {

            }
        } else if (v == memberMoreLayout) {
            // Here tracking comes before the navigation and, as above, its errors are ignored so
            // the member list still opens.
            try {
                HashMap<String, Object> params = new HashMap<>();
                params.put("user_style", !isStudent() ? "学生" : "老师");
                params.put("click_location", "班级成员");

                FZProviderManager.getInstance().mTrackProvider.track("my_class_click", params);
            } catch (Exception e) {

            }

            Intent intent = InsClassMemberListActivity.newIntent(mActivity, mPresenter.getClassBean(), mPresenter.getMembers(), false, isStudent());
            // Starts the member list with request code 100; the callback reloads class data only
            // when that screen finishes with result code 100 and ignores every other result,
            // including a cancel.
            new OriginJump(mActivity, intent).startForResult(getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (resultCode == 100) {
                        mPresenter.loadData();
                    }
                }
            });
        }
    }


    /**
     * Builds a dialog listing six items in the order QQ, QZONE, WECHAT, FRIENDS, WEIBO, COPY, and
     * maps the chosen item to a channel code for shareClass: QQ 3, QZONE 4, WECHAT 1, FRIENDS 2,
     * WEIBO 5.
     */
    private void showShareDialog(FZClassBean classBean) {
        ShareDialog dialog = new ShareDialog(mActivity, new ShareListener() {
            @Override
            public void onShareItemSelected(ShareItem item) {
                switch (item) {
                    case QQ:
                        shareClass(classBean, 3);
                        break;
                    case QZONE:
                        shareClass(classBean, 4);
                        break;
                    case WECHAT:
                        shareClass(classBean, 1);
                        break;
                    case FRIENDS:
                        shareClass(classBean, 2);
                        break;
                    case WEIBO:
                        shareClass(classBean, 5);
                        break;
                    // Copy puts only the share URL on the clipboard and confirms with a toast; it
                    // does nothing when the bean is null.
                    case COPY:
                        if (classBean != null) {
                            ClipboardManager manager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                            manager.setPrimaryClip(ClipData.newPlainText("clipData", classBean.share_url));
                            FZToast.showShortToast(mActivity, "已复制到粘贴板");
                        }
                        break;
                    // Any other item falls back to channel code 3, the same as QQ.
                    default:
                        shareClass(classBean, 3);
                        break;
                }
            }
        });

        dialog
                .addItem(ShareItem.QQ)
                .addItem(ShareItem.QZONE)
                .addItem(ShareItem.WECHAT)
                .addItem(ShareItem.FRIENDS)
                .addItem(ShareItem.WEIBO)
                .addItem(ShareItem.COPY);

        dialog.show();
    }

    /**
     * Fills a share entity from the class bean and hands it to ShareProxy with the channel code
     * chosen in showShareDialog. The cover uses the institution logo, or a fixed default image
     * when the logo is null or empty.
     */
    private void shareClass(FZClassBean classBean, int type) {
        ShareEntity entity = new ShareEntity();
        entity.title = classBean.institution_short_name + "邀请您加入班级啦";
        entity.coverUrl = TextUtils.isEmpty(classBean.institution_logo) ?
                "https://img.share-cdn.example/2019-09-27%2F5d8db33e6ef0f.jpg" : classBean.institution_logo;
        entity.text = "加入" + classBean.name + "开始学习英语啦";
        entity.url = classBean.share_url;
        // The entity type is always 0 here; only the channel code varies between items.
        entity.type = 0;
        // Only success gives feedback, a toast; cancel and error are silently ignored.
        ShareProxy.getInstance().share(mActivity, type, entity, new ShareCallback() {
            @Override
            public void onSuccess() {
                showToast("分享成功");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String msg, String subMsg) {

            }
        });
    }

    /**
     * Supplies the label for the invite row; read once in initViews.
     */
    abstract public String getInviteText();
}
