/*
 * Shows the signed-in user's referral QR code page and lets them share its link. Once the view
 * exists, the fragment starts a GetQRCodeTask for the current user's uid, with itself as the
 * listener. onLoadFinished takes the returned RecommendInfo, fills the avatar, name, count, title
 * and notice views, and stores spread_url in spreadUrl. It then draws the QR code from that URL.
 * The share button works only after a load has filled spreadUrl, so clicks before the result
 * arrives do nothing.
 */
package com.prilavex.child.peiyin.activity.space.recommend;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.QRCodeGenerator;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import refactor.thirdParty.image.ImageLoader2;
import com.prilavex.child.peiyin.activity.view.CircleImageViewWithBorder;
import com.prilavex.child.peiyin.share.model.ShareParams;
import com.prilavex.child.peiyin.navigation.Navigator;
import com.prilavex.child.peiyin.model.entity.RecommendInfo;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.GetQRCodeTask;
import com.prilavex.child.peiyin.model.task.OnLoadFinishListener;

import roboguice.inject.InjectView;

public class MyQRCodeFragment extends BaseFragment implements View.OnClickListener, OnLoadFinishListener {
	@InjectView(R.id.head_icon)
	private CircleImageViewWithBorder headIcon;
	@InjectView(R.id.head_icon_little)
	private ImageView headIconLittle;
    @InjectView(R.id.name)
    private TextView nameText;
    @InjectView(R.id.num)
    private TextView numText;
    @InjectView(R.id.myqrcodetitle)
    private TextView titleText;
    @InjectView(R.id.qrcodedescribe)
    private TextView descriptionText;
    @InjectView(R.id.qrcode)
    private ImageView qrCodeImage;
    @InjectView(R.id.toldyourfriend)
    private Button shareButton;
    
    private Activity activity;
    private String spreadUrl;//分享内容的url;
    private String qrCodeTitle = null;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		// The suffix is read once here, when the activity is known; onLoadFinished appends it to
		// the nickname to form the page title.
		qrCodeTitle = activity.getString(R.string.intl_my_qrcode);
    }

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_qrcode_layout, container, false);
        return rootView;
    }
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		setupViews();
	}
	
	private void setupViews()
    {
		// The listener is attached before the request starts, but onClick ignores taps until
		// onLoadFinished has stored a URL.
		shareButton.setOnClickListener(this);
		User user = UserProxy.getInstance().getUser();
        requestQRCode(user);
    }
	
	private void requestQRCode(User user) {
		// The request is sent only when a user exists. Otherwise spreadUrl stays
		// null and the share button does nothing.
		if (user != null) {
			// Appending an empty string turns the uid into the String key the task takes; the
			// result comes back through onLoadFinished on this fragment.
			new GetQRCodeTask(activity, this, user.uid + "").execute();
		}
	}
	
	@Override
	public void onClick(View v) {
		// The share button acts only after a load has stored a non-null, non-empty link, so an
		// early tap neither tracks an event nor opens sharing.
		if (spreadUrl != null && !"".equals(spreadUrl)) {
			if(activity instanceof BaseActivity) {
				((BaseActivity)activity).trackEvent("tell_friend_download", null);
			}
			share();
		}
	}
	
	public void share() {
	    //分享数据封装
	    Navigator.getInstance().startShare(activity, buildShareData());
		// overridePendingTransition affects only a transition that has already been requested, so
		// it has to run after startShare.
		activity.overridePendingTransition(R.anim.fading_in_0_1, R.anim.fading_in_0_1);
	}
    private ShareParams buildShareData(){
		return new ShareParams.ShareParamsBuilder().setUrl(spreadUrl).setType(1).addExtra("share_classify","二维码").build();
    }

	@Override
	public void onLoadFinished(String key, Object data) {
		// Stops early when the task returned nothing or the fragment has been detached, so views
		// that are gone are never touched.
		if (data == null || isDetached()) {
        	return;
        }
		// The cast assumes GetQRCodeTask delivers a RecommendInfo; any other type throws
		// ClassCastException.
		RecommendInfo info = (RecommendInfo) data;
        ImageLoader2.getInstance().displayImage(headIcon, info.avatar, R.drawable.default_avatar, R.drawable.default_avatar);
        ImageLoader2.getInstance().displayImage(headIconLittle,info.avatar,R.drawable.default_avatar, R.drawable.default_avatar);
        nameText.setText(info.nickname);
        String str = info.spreads;
        numText.setText(str);
        titleText.setText(info.nickname + qrCodeTitle);
        descriptionText.setText(info.spread_notice);
        // The link is stored before the QR image is generated, and from this point the share
        // button starts working.
        spreadUrl = info.spread_url;
		QRCodeGenerator build = new QRCodeGenerator(qrCodeImage);
        build.generate(info.spread_url);
	}
}
