/*
 * Shows the signed-in user's referral card. When its view is created it asks GetQRCodeTask for the
 * user's data. When the task reports back through onSuccess, it fills the avatar views and texts,
 * draws a QR code from the spread URL and keeps that URL for sharing. The share button opens
 * ShareActivity only after that URL has arrived, so the order is view creation, then task result,
 * then share.
 */
package com.prilavex.child.peiyin.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.CreateQRImage;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.Room.Share.weiboshare.ShareActivity;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.model.RecommendInfo;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.task.GetQRCodeTask;
import com.prilavex.child.peiyin.activity.view.CircleImageViewWithBorder;

import roboguice.inject.InjectView;

public class MyQRCodeFragment extends BaseFragment implements GetQRCodeTask.ITaskResult, View.OnClickListener {

    private Activity context;

    public static MyQRCodeFragment newInstance() {
        MyQRCodeFragment showFragment = new MyQRCodeFragment();
        return showFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_qrcode_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onSuccess(RecommendInfo recommendInfo) {
        // Both avatar views get a default bitmap from the application before the avatar URL is
        // handed to the image loader; the large and small views use different defaults but the
        // same URL.
        icon.setDefaultBitmap(IShowDubbingApplication.getInstance().getHeadBitmap());
        icon_little.setDefaultBitmap(IShowDubbingApplication.getInstance().getPicBitmap());


        icon.setImageUrl(recommendInfo.avatar, IShowDubbingApplication.getInstance().getImageLoader());
        icon_little.setImageUrl(recommendInfo.avatar, IShowDubbingApplication.getInstance().getImageLoader());

        name.setText(recommendInfo.nickname);
        String sucnum = recommendInfo.spreads;
        num.setText(sucnum);
        // The title is the nickname followed by a localised suffix string, so an empty nickname
        // leaves only the suffix.
        myqrcodetitle.setText(recommendInfo.nickname + getResources().getString(R.string.intl_my_qrcode));

        qrcodedescribe.setText(recommendInfo.spread_notice);

        // Read by onClick and share; until this runs the field is null and the button does
        // nothing.
        shareUrl = recommendInfo.spread_url;

        // The QR image is drawn into the qrcode view and encodes the same spread URL that share
        // later passes on.
        CreateQRImage createQRImageTest = new CreateQRImage(qrcode);
        createQRImageTest.createQRImage(recommendInfo.spread_url);
    }

    @InjectView(R.id.qrcode)
    private ImageView qrcode;
    @InjectView(R.id.head_icon)
    private CircleImageViewWithBorder icon;
    @InjectView(R.id.head_icon_little)
    private NetworkImageView icon_little;
    @InjectView(R.id.myqrcodetitle)
    private TextView myqrcodetitle;
    @InjectView(R.id.name)
    private TextView name;
    @InjectView(R.id.num)
    private TextView num;
    @InjectView(R.id.qrcodedescribe)
    private TextView qrcodedescribe;
    @InjectView(R.id.toldyourfriend)
    private Button toldyourfriend;
    private String shareUrl;

    private void init() {
        // init uses the injected views, so it runs from onViewCreated after the superclass call.
        toldyourfriend.setOnClickListener(this);

        setUserView(IShowDubbingApplication.getInstance().getUser_2());
    }

    /**
     * No request is made when there is no user, so the screen stays unfilled and sharing stays
     * off.
     */
    private void setUserView(User user) {
        if (user != null) {
            // The uid is turned into a string by concatenation; the result comes back through
            // onSuccess.
            new GetQRCodeTask(getActivity(), this, "" + user.uid).execute();
        }
    }


    @Override
    public void onClick(View view) {
        // Checks for both null (no result yet) and empty, so a tap before the task succeeds or
        // with a blank URL is ignored.
        if (shareUrl != null && !"".equals(shareUrl)) {
            share();
        }

    }

    /**
     * 分享活动
     */
    public void share() {
        // The same fade animation is passed for both the entering and the leaving activity.
        startActivity(ShareActivity.createIntent(getActivity(), shareUrl, 1));
        getActivity().overridePendingTransition(R.anim.fading_in_0_1, R.anim.fading_in_0_1);
    }
}
