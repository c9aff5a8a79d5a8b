/*
 * Displays the created class's school, name, id and invite code, and opens a share dialog from the
 * invite button. The bean arrives in the fragment arguments, is read in onCreateView after view
 * binding, and is then handed to the dialog listener. That listener calls back into the static
 * shareClass to build the share content.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.widget.dialog.ShareDialog;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;

public class InsClassCreateSucFragment extends FZBaseFragment implements View.OnClickListener {

    /**
     * The argument key must match the one initData reads.
     */
    public static InsClassCreateSucFragment newInstance(FZClassBean classBean) {
        Bundle args = new Bundle();
        args.putSerializable("key_class_data", classBean);
        InsClassCreateSucFragment fragment = new InsClassCreateSucFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R2.id.tv_school_name)
    public TextView mTvSchoolName;
    @BindView(R2.id.tv_class_name)
    public TextView mTvClassName;
    @BindView(R2.id.tv_class_id)
    public TextView mTvClassId;
    @BindView(R2.id.tv_invite_code)
    public TextView mTvInviteCode;
    @BindView(R2.id.btn_invite)
    public Button mBtnShare;

    public FZClassBean classBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_class_fragment_ins_class_create_suc, container, false);
        // Binding must happen before initView, which writes to the bound views. initData must also
        // run first so classBean is set when the views are filled.
        ButterKnife.bind(this, view);
        initData();
        initView();
        return view;
    }

    private void initData() {
        Bundle args = getArguments();
        if (args != null) {
            classBean = (FZClassBean) args.get("key_class_data");
        }
    }

    private void initView() {
        // With no bean, the text views keep their layout content, but the share button is still
        // wired.
        if (classBean != null) {
            mTvSchoolName.setText(classBean.school);
            mTvClassName.setText(classBean.name);
            // The id is converted to a String for display.
            mTvClassId.setText(classBean.id + "");
            mTvInviteCode.setText(classBean.code);
        }
        mBtnShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnShare) {
            // The listener gets the bean as it is at this moment, so a later reassignment of
            // classBean is not seen by this dialog.
            ShareDialog dialog = new ShareDialog(mActivity, new InsClassCreateSucFragment$1(this, classBean));
            dialog.addItem(ShareDialog.ShareItem.QQ)
                    .addItem(ShareDialog.ShareItem.QZONE)
                    .addItem(ShareDialog.ShareItem.WECHAT)
                    .addItem(ShareDialog.ShareItem.FRIENDS)
                    .addItem(ShareDialog.ShareItem.WEIBO)
                    .addItem(ShareDialog.ShareItem.COPY);
            dialog.show();
        }
    }

    /**
     * Static so the dialog listener can call it. classBean is read without a null check, so it
     * must be non-null here. An empty institution logo falls back to a fixed cover image URL.
     */
    public static void shareClass(InsClassCreateSucFragment fragment, FZClassBean classBean, int shareType) {
        ShareEntity entity = new ShareEntity();
        //标题
        entity.title = classBean.institution_short_name + "邀请您加入班级啦";
        //封面图
        entity.coverUrl = TextUtils.isEmpty(classBean.institution_logo) ?
                "https://img.cdn.example/2019-09-27%2F5d8db33e6ef0f.jpg" : classBean.institution_logo;
        //分享内容
        entity.text = "加入" + classBean.name + "开始学习英语啦";
        //链接
        entity.url = classBean.share_url;
        entity.type = 0;

        // The share code picked in the dialog listener selects the platform, and the result is
        // reported to a callback bound to this fragment.
        ShareProxy.getInstance().share(fragment.mActivity, shareType, entity, new InsClassCreateSucFragment$2(fragment));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Exposes the fragment's host activity to the dialog listener.
     */
    public static Activity getHostActivity(InsClassCreateSucFragment fragment) {
        return fragment.mActivity;
    }

}
