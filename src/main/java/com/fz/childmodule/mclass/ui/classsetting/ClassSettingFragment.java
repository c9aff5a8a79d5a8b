/*
 * Shows the settings screen for one class and lets the user act on it. onCreate injects the login
 * and tracking providers and reads the class id from the arguments. initView binds the views,
 * builds the share dialog and member adapter, and attaches the listeners. Each onResume asks the
 * presenter for class info and members, which come back through setClassInfo and showMembers.
 * setClassInfo stores mBean, which the listener classes and share() read later, and the share
 * dialog listener writes shareType just before startShare runs share(). Quitting goes through a
 * confirmation dialog that is built once and reused.
 */
package com.fz.childmodule.mclass.ui.classsetting;

import com.fz.childmodule.mclass.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.fz.childmodule.mclass.ui.classsetting.event.SuccessEditName;
import com.fz.childmodule.mclass.ui.classsetting.vh.FZClassDetailMemberVH;
import com.fz.childmodule.mclass.widget.dialog.FZMainDialog;
import com.fz.childmodule.mclass.widget.dialog.ShareDialog;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class ClassSettingFragment extends MvpFragment<ClassSettingConstract.Presenter> implements ClassSettingConstract.View {

    /**
     * This is the Robust patch slot for this class. PatchProxy.proxy checks it at the top of each
     * method; when a loaded patch handles the call, the patch's result is returned and the
     * original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the latest class info from setClassInfo. It is null until the first load, and a null
     * bean passed later never clears it.
     */
    public FZClassBean mBean;
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mILoginProvider;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    /**
     * The class id read from the key_id argument; it is passed to the presenter on every resume.
     */
    public String id;
    @BindView(R2.id.btn_quit)
    public TextView btnQuit;
    @BindView(R2.id.img_teacher_avatar)
    public ImageView imgTeacherAvatar;
    @BindView(R2.id.img_class_avatar)
    public ImageView imgClassAvatar;
    @BindView(R2.id.layout_invite)
    public LinearLayout layoutInvite;
    @BindView(R2.id.layout_member_more)
    public LinearLayout layoutMemberMore;
    @BindView(R2.id.rv_class_member)
    public RecyclerView mRvClassMember;
    @BindView(R2.id.tv_class_number)
    public TextView textClassNum;

    @BindView(R2.id.tv_class_member_num)
    public TextView mTvClassMemberNum;

    @BindView(R2.id.tv_class_name)
    public TextView mTvClassName;

    @BindView(R2.id.tv_class_grade)
    public TextView mTvClassGrade;

    @BindView(R2.id.layout_class_avatar)
    public LinearLayout layoutClassAvatar;

    @BindView(R2.id.tv_teacher_name)
    public TextView textTeacherNmae;

    @BindView(R2.id.tv_my_name)
    public TextView mTvMyName;

    @BindView(R2.id.tv_school_name)
    public TextView mTvSchoolName;

    @BindView(R2.id.layout_member)
    public RelativeLayout layoutMember;


    /**
     * Set by initView and released in onDestroyView.
     */
    public Unbinder unbinder;
    public ShareDialog shareDialog;
    /**
     * Created once and kept across view recreation; showMembers feeds it the member list.
     */
    public CommonRecyclerAdapter<FZClassMemberBean> mAdapter;
    /**
     * The platform code chosen by the share dialog listener. Its default of 0 stands until a
     * choice is made.
     */
    public int shareType;
    /**
     * Built on first use by showDialog and shown again on later quit attempts.
     */
    public FZMainDialog mainDialog;
    @BindView(R2.id.tv_invite_student)
    public TextView mTvInviteStudent;

    /**
     * Stores id under key_id, the key that onCreate reads back; a null id is stored as is.
     */
    public static ClassSettingFragment newInstance(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, null, changeQuickRedirect, true, 10632,
                new Class[]{String.class}, ClassSettingFragment.class);
        if (result.isSupported) {
            return (ClassSettingFragment) result.result;
        }

        Bundle args = new Bundle();
        args.putString("key_id", id);

        ClassSettingFragment fragment = new ClassSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10633,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs ARouter's injector for this class, which fills mILoginProvider and mITrackProvider
        // before any listener needs them.
        ARouter.getInstance().inject(this);
        // getArguments() is null when the fragment is created without newInstance, so creation
        // must go through newInstance.
        id = getArguments().getString("key_id");
    }

    @Override
    public int getContentId() {
        return R.layout.child_class_fragment_class_setting;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10634, new Class[0], void.class).isSupported) {
            return;
        }
        // Registers for SuccessEditName events unless already registered. onDestroyView
        // unregisters, so each new view registers once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding must happen before any of the bound view fields below are used.
        unbinder = ButterKnife.bind(this, mRootView);
        mImgTitleLeft.setVisibility(View.VISIBLE);
        mImgTitleLeft.setColorFilter(ContextCompat.getColor(mActivity, R.color.c2));
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(mActivity.getResources().getString(R.string.child_class_detail));
        // A new ShareDialog replaces the earlier one on each initView call.
        initShareDialog();

        // The adapter survives view recreation. Each new RecyclerView gets its layout manager and
        // the existing adapter.
        if (mAdapter == null) {
            // The adapter is kept across view recreation; each new RecyclerView below gets a fresh
            // layout manager and this existing adapter.
            mAdapter = new CommonRecyclerAdapter<FZClassMemberBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<FZClassMemberBean> createViewHolder(int i) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this,
                            changeQuickRedirect, false, 10649, new Class[]{int.class}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    return new FZClassDetailMemberVH();
                }
            };
        }
        // A horizontal layout puts the members in one sideways-scrolling row.
        mRvClassMember.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRvClassMember.setAdapter(mAdapter);

        // Listeners are attached last because they go on views that were bound above.
        initListener();
    }

    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10638, new Class[0], void.class).isSupported) {
            return;
        }
        mTvMyName.setOnClickListener(new ClassSettingFragment$4(this));
        layoutMemberMore.setOnClickListener(new ClassSettingFragment$5(this));
        // The invite row takes two listeners. The long-press handler copies the code and consumes
        // the press, so only a short tap opens the share dialog.
        layoutInvite.setOnLongClickListener(new ClassSettingFragment$6(this));
        layoutInvite.setOnClickListener(new ClassSettingFragment$7(this));
        btnQuit.setOnClickListener(new ClassSettingFragment$8(this));

    }

    private void initShareDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10636, new Class[0], void.class).isSupported) {
            return;
        }
        shareDialog = new ShareDialog(mActivity, new ClassSettingFragment$2(this));
        // Items are added in this order, but the listener maps each item by its enum ordinal, not
        // by this position.
        shareDialog.addItem(ShareDialog.ShareItem.QQ)
                .addItem(ShareDialog.ShareItem.QZONE)
                .addItem(ShareDialog.ShareItem.WECHAT)
                .addItem(ShareDialog.ShareItem.FRIENDS)
                .addItem(ShareDialog.ShareItem.WEIBO);
    }

    void showDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10639, new Class[0], void.class).isSupported) {
            return;
        }
        // Later calls skip the builder and reuse the same dialog, so its button listeners keep
        // pointing at this fragment.
        if (mainDialog == null) {
            FZMainDialog.Builder builder = new FZMainDialog.Builder(mActivity);
            builder.contentText = "确定退出该班级";
            builder.showTwoButtons = true;
            builder.leftTextRes = R.string.child_class_cancel;
            // The left button cancels by dismissing the dialog; the right button confirms and asks
            // the presenter to quit.
            builder.leftClickListener = new ClassSettingFragment$10(this);
            builder.leftColor = ContextCompat.getColor(mActivity, R.color.child_class_white_transparent_half);
            builder.rightTextRes = R.string.child_class_sure;
            builder.rightClickListener = new ClassSettingFragment$9(this);
            builder.rightColor = ContextCompat.getColor(mActivity, R.color.child_class_message_title_bg);
            mainDialog = builder.create();
        }
        mainDialog.show();
    }

    @Override
    public void showToast(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 10643, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10644, new Class[0], void.class).isSupported) {
            return;
        }
        // Closes the host activity, not only this fragment.
        mActivity.finish();
    }

    /**
     * The MAIN thread mode delivers the event on the UI thread, so the label can be set directly
     * whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(SuccessEditName message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 10645,
                new Class[]{SuccessEditName.class}, void.class).isSupported) {
            return;
        }
        // A null event or an empty name leaves the current label unchanged.
        if (message != null && !TextUtils.isEmpty(message.name)) {
            mTvMyName.setText(message.name);
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10640, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroyView();
        // This pairs with the register call in initView; the next initView registers again.
        EventBus.getDefault().unregister(this);
        // unbinder is null if the view is destroyed before initView bound it.
        if (unbinder != null)
            unbinder.unbind();
    }

    // Accessors used by the listener classes of this fragment.
    public static void startShare(ClassSettingFragment fragment) {
        // This accessor lets the share dialog listener run the private share(). It has its own
        // patch slot, separate from the one in share().
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 10646,
                new Class[]{ClassSettingFragment.class}, void.class).isSupported) {
            return;
        }
        fragment.share();
    }

    /**
     * Returns the base presenter type, so callers cast the result to
     * ClassSettingConstract.Presenter.
     */
    public static IBasePresenter presenterOf(ClassSettingFragment fragment) {
        return fragment.mPresenter;
    }

    public static Activity activityOf(ClassSettingFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * Returns the same value as activityOf; both return mActivity.
     */
    public static Activity getHostActivity(ClassSettingFragment fragment) {
        return fragment.mActivity;
    }

    private void share() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10637, new Class[0], void.class).isSupported) {
            return;
        }
        // Every field here comes from mBean, so sharing requires setClassInfo to have run first.
        ShareEntity shareEntity = new ShareEntity();
        // The title joins a fixed invitation prefix, the class name and a fixed suffix. The text
        // joins a greeting, the teacher's nick_name and a fixed closing.
        shareEntity.title = CommonHelper.appendAndBuild(CommonHelper.newBuilderOf("邀请你加入"), mBean.name,"班级");
        shareEntity.coverUrl = "http://cdn.example/share_logo.png";
        shareEntity.text = CommonHelper.appendAndBuild(CommonHelper.newBuilderOf("Hi,我是"), mBean.nick_name,"老师，这是我的口语学习班哦，期待你的加入哦~");
        shareEntity.url = mBean.share_url;
        shareEntity.type = 0;
        // shareType, set by the dialog listener just before this call, selects the platform. The
        // outcome comes back to the callback class, which shows a toast.
        ShareProxy.getInstance().share(mActivity, shareType, shareEntity, new ClassSettingFragment$3(this));
    }

    @Override
    public void showMembers(List<FZClassMemberBean> children) {
        if (PatchProxy.proxy(new Object[]{children}, this, changeQuickRedirect, false, 10642, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        // A null or empty list changes nothing: the member row keeps its previous visibility and
        // the adapter keeps its old rows.
        if (children != null && children.size() > 0) {
            layoutMember.setVisibility(View.VISIBLE);
            // For example, 12 members show as 12 followed by a count suffix.
            mTvClassMemberNum.setText(children.size()+"人");
            mAdapter.setDatas(children);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10635, new Class[0], void.class).isSupported) {
            return;
        }
        super.onResume();
        // Both loads run on every resume, so returning from the nickname editor or the member list
        // refreshes the screen.
        mPresenter.loadClassInfo(id);
        mPresenter.loadMembers(id);
    }

    @Override
    public void setClassInfo(FZClassBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 10641, new Class[]{FZClassBean.class},
                void.class).isSupported) {
            return;
        }
        // A null bean is ignored, and mBean keeps its previous value.
        if (bean == null) {
            return;
        }
        mBean = bean;

        // Each field below updates its view only when the value is non-empty, so a blank value
        // leaves the previous text or image in place.
        if (!TextUtils.isEmpty(bean.teacher_avatar)) {
            ChildImageLoader.getInstance().loadAvatar(mActivity, imgTeacherAvatar, bean.teacher_avatar);
        }

        if (!TextUtils.isEmpty(bean.image)) {
            ChildImageLoader.getInstance().loadImage(mActivity, imgClassAvatar, bean.image);
        }
        String id = "" + bean.id;
        if (!TextUtils.isEmpty(id)) {
            CommonHelper.appendAndSetText(new StringBuilder(), bean.id, "", textClassNum);
        }

        if (!TextUtils.isEmpty(bean.name)) {
            mTvClassName.setText(bean.name);
        }

        // The grade index picks the label. With bean.grade equal to 2, the loop sets strings[2]; a
        // grade below 0, or at or past the array length, matches no index and leaves the label
        // unchanged.
        String[] strings = mActivity.getResources().getStringArray(R.array.child_class_grade_2);
        for (int i = 0; i < strings.length; i++) {
            if (i == bean.grade) {
                mTvClassGrade.setText(strings[i]);
            }
        }

        if (!TextUtils.isEmpty(bean.school)) {
            mTvSchoolName.setText(bean.school);
        }

        if (!TextUtils.isEmpty(bean.user_nick_name)) {
            mTvMyName.setText(bean.user_nick_name);
        }

        if (!TextUtils.isEmpty(bean.nick_name)) {
            textTeacherNmae.setText(bean.nick_name);
        }
        // The same invite code is what the invite row's long-press listener copies.
        if (!TextUtils.isEmpty(bean.code)) {
            CommonHelper.appendAndSetText(new StringBuilder(), bean.code, "", mTvInviteStudent);
        }


    }

}
