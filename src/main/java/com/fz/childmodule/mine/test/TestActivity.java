/*
 * A debug screen for testers. It lets them switch the API server, open test web pages and deep
 * links, turn a debug tool on or off, pick a grade type and the screen orientation, post a sample
 * notification and watch images load one after another. onCreate inflates the layout, and initView
 * wires the controls: most go to the single onClick dispatcher, which tells them apart by view
 * reference or id, while the orientation and web buttons have their own listeners. setApiUrl is
 * the common path for every server change: it saves the URL, passes it to the platform provider
 * and refreshes the label. Image-load subscriptions go into one CompositeDisposable, which
 * onDestroy clears.
 */
package com.fz.childmodule.mine.test;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.NoAnimation;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.data.ModuleMineSp;
import com.fz.childmodule.mine.dialog.OrientationDialog;
import com.fz.childmodule.mine.dublist.widget.SimpleAlertDialog;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.compat.notify.INotifyMessage;
import com.fz.lib.childbase.compat.notify.Notifier;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.widget.MenuDialog;
import com.fz.lib.ui.widget.SimpleDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TestActivity extends FZBaseActivity implements View.OnClickListener {

    /**
     * Builds the jump that opens this screen; the notify branch of onClick reuses it to get the
     * intent behind the notification.
     */
    public static OriginJump createJump(Context context) {
        return new OriginJump(context, TestActivity.class);
    }

    public Button notifyButton;
    public Button picBookButton;
    public Button schemeButton;
    public Button jsButton;
    public TextView apiUrlText;
    public Button apiTestButton;
    public Button apiReleaseButton;
    public Button apiPretestButton;
    public Button loadImgButton;
    public ImageView loadImgView;
    public Button debugToolOpenButton;
    public Button debugToolCloseButton;
    public Button webButton;
    public Button qiyuButton;

    /**
     * Holds the delayed image-load subscriptions so that onDestroy can dispose any still pending
     * and no callback sets loadImgView after the activity is gone.
     */
    private final CompositeDisposable loadImgDisposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_activity_test);
        // initView has to run before updateApiUrlText, because that method writes into apiUrlText,
        // which initView looks up.
        initView();

        mTvTitle.setText("测试界面");
        updateApiUrlText();
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes pending delayed emissions before the base class tears the activity
        // down.
        loadImgDisposables.clear();
        super.onDestroy();
    }

    public final void updateApiUrlText(){
        // Puts whatever ChildConstants.getApiUrl returns after a fixed prefix; this runs once at
        // start and again after each setApiUrl.
        apiUrlText.setText(new StringBuilder("当前使用").append(ChildConstants.getApiUrl()).toString());
    }

    private void initView() {
        schemeButton = ((Button) findViewById(R.id.mBtnScheme));
        schemeButton.setOnClickListener(this);
        jsButton = ((Button) findViewById(R.id.mBtnJS));
        jsButton.setOnClickListener(this);
        apiUrlText = (TextView)findViewById(R.id.mTvApiUrl);
        apiTestButton = ((Button) findViewById(R.id.mBtnApiTest));
        apiTestButton.setOnClickListener(this);
        apiReleaseButton = ((Button) findViewById(R.id.mBtnApiRelease));
        apiReleaseButton.setOnClickListener(this);
        apiPretestButton = ((Button) findViewById(R.id.mBtnApiApi));
        apiPretestButton.setOnClickListener(this);
        FrameLayout webViewFragment = (FrameLayout)findViewById(R.id.mFragmentWeb);
        picBookButton = ((Button) findViewById(R.id.mBtnPicBookShowScheme));
        picBookButton.setOnClickListener(this);
        // The orientation button bypasses onClick and opens the two-step dialog in
        // showOrientationDialog.
        findViewById(R.id.mBtnOriention).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrientationDialog();
            }
        });
        // These three views are not stored in fields, so onClick matches them by id instead of by
        // reference.
        findViewById(R.id.tv_chi).setOnClickListener(this);
        findViewById(R.id.tv_xiansheng).setOnClickListener(this);
        findViewById(R.id.tv_tengxun).setOnClickListener(this);

        notifyButton = ((Button)findViewById(R.id.mBtnNotify));

        qiyuButton = (Button)findViewById(R.id.mBtnqiyu);
        qiyuButton.setOnClickListener(this);
        notifyButton.setOnClickListener(this);
        loadImgButton =  (Button)findViewById(R.id.mBtnLoadImg);
        loadImgButton.setOnClickListener(this);
        loadImgView = (ImageView)findViewById(R.id.mImgLoad);
        debugToolOpenButton = (Button)findViewById(R.id.mBtnDiDiTool);
        debugToolCloseButton = (Button)findViewById(R.id.mBtnDiDiToolclose);
        debugToolOpenButton.setOnClickListener(this);
        debugToolCloseButton.setOnClickListener(this);
        ModuleMineSp.getInstance(mActivity).isShowedDiDiTool();
        webButton = (Button)findViewById(R.id.mBtnWeb);
        // Bypasses onClick and starts the scheme list screen directly.
        webButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TestActivity.this, TestSchemeActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * The first dialog picks an option, and a second dialog must be confirmed before that choice
     * is saved; cancelling leaves the stored pad status unchanged. Option "2" selects the
     * landscape restart message, and any other value selects the portrait one.
     */
    private void showOrientationDialog() {
        new OrientationDialog(mActivity, new OrientationDialog.onClickListener() {
            @Override
            public void onOptionSelected(final String option) {
                String msg = "2".equals(option)?"切换横屏需要重新启动才能生效哦～":"切换竖屏需要重新启动才能生效哦～";
                new SimpleAlertDialog(mActivity, new SimpleAlertDialog.onButtonClick() {
                    @Override
                    public void onConfirm() {
                        // option is final so this inner callback can capture it; it is stored
                        // exactly as the first dialog passed it.
                        PreferenceHelper.getInstance(mActivity).setPadStatus(option);
                    }

                    @Override
                    public void onCancel() {

                    }
                },msg,"我知道了","不切换了").show();
            }
        }).show();
    }

    /**
     * Shared by the three API buttons. The URL is written both to ModuleMineSp and to the platform
     * provider's server path, and then the label is refreshed; the dialog only says a restart is
     * needed, and both of its callbacks do nothing.
     */
    public final void setApiUrl(String url){
        ModuleMineSp.getInstance(this).setApi(url);
        MineProviderManager.getInstance().mPlatformProvider.setServerPath(url);
        updateApiUrlText();
        new SimpleDialog(mActivity).setMessage("环境变化，重启APP后生效").hideCancelAndDivider().setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onCancelClick(View view) {

            }

            @Override
            public void onConfirmClick(View view) {

            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        // Buttons kept in fields are matched by reference, and the last three branches compare
        // view ids. A view that matches no branch is ignored.
        if (v == schemeButton) {
            GlobalRouter.getInstance().startWebViewActivity("http://waptest.app.example/activity/app/schemsTest");
        } else if (v == jsButton) {
            GlobalRouter.getInstance().startWebViewActivity("http://waptest.app.example/activity/app/enJsTest/from/1");
        } else if (v == apiTestButton) {
            new MenuDialog(mActivity).setMenuItems(new String[]{"test10", "test20", "test30", "test40", "test50", "test60"})
                    .setOnItemClickListener(new MenuDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, View view) {
                            String value = "20";
                            switch (position) {
                                case 0: {
                                    value = "10";
                                    break;
                                }
                                case 1:
                                    break;
                                case 2: {
                                    value = "30";
                                    break;
                                }
                                case 3: {
                                    value = "40";
                                    break;
                                }
                                case 4: {
                                    value = "50";
                                    break;
                                }
                                case 5: {
                                    value = "60";
                                    break;
                                }
                            }
                            setApiUrl(String.format("http://childapitest%1$s.app.example", value));
                        }
                    }).show();
        } else if (v == apiReleaseButton){
            setApiUrl(ChildConstants.API_URL_RELEASE);
        } else if (v == apiPretestButton){
            setApiUrl(ChildConstants.API_URL_PRETEST);
        } else if (v == picBookButton){
            GlobalRouter.getInstance().startWebViewActivity("kiddubbing://picture_book_work?id=40");
        } else if (v == loadImgButton){
            // Four icons load into the same ImageView, and item i is emitted after i × 300 ms,
            // that is at 0, 300, 600 and 900 ms. Each image replaces the one before, so the view
            // ends on the fourth.
            List<String> urls = new ArrayList<>();
            urls.add("https://wapcdn.app.example/child_weex/pictureBook/picbook_icon_sound_white_01.png");
            urls.add("https://wapcdn.app.example/child_weex/pictureBook/picbook_icon_sound_white_02.png");
            urls.add("https://wapcdn.app.example/child_weex/pictureBook/picbook_icon_sound_white_03.png");
            urls.add("https://wapcdn.app.example/child_weex/pictureBook/picbook_icon_sound_white_04.png");
            for(int i = 0; i<urls.size();i++){
                // delay schedules each emission independently from the click, and observeOn moves
                // delivery to the main thread, where the Glide request into the view is made.
                loadImgDisposables.add(Observable.just(urls.get(i)).delay(i * 300, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // The cast holds because every emitted item comes from the String
                                // list urls.
                                String url = (String)o;
                                // load the url with full disk caching and no animation
                                DrawableTypeRequest<String> request = Glide.with(TestActivity.this).load(url);
                                request.diskCacheStrategy(DiskCacheStrategy.ALL);
                                request.dontAnimate();
                                request.into(loadImgView);
                            }
                        }));
            }



        } else if(v == debugToolOpenButton) {
            // Only the provider flag changes here; the toast tells the tester to restart for it to
            // take effect.
            Toast.makeText(mActivity,"打开调试工具,重启下",Toast.LENGTH_LONG).show();
            MineProviderManager.getInstance().mPlatformProvider.setIsOpenedTool(true);
        } else if (v == debugToolCloseButton){
            Toast.makeText(mActivity,"关闭调试工具,重启下",Toast.LENGTH_LONG).show();
            MineProviderManager.getInstance().mPlatformProvider.setIsOpenedTool(false);
        } else if (v == notifyButton){
            // NEW_TASK lets the notification start this activity from outside an activity context,
            // and CLEAR_TOP drops any screens above an existing instance. Request code 0 with
            // FLAG_UPDATE_CURRENT reuses a matching pending intent and updates its extras.
            Intent intent = createJump(this).getIntent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notifier.getInstance().notify(this,new INotifyMessage(){
                @Override
                public String getContent() {
                    return "测试数据";
                }

                @Override
                public int getNotifyId() {
                    return 1000;
                }

                @Override
                public String getTitle() {
                    return "测试标题";
                }
            },pendingIntent);
        }else if (v == qiyuButton){
            // Asks the global provider for the main screen intent with argument 2 and starts it
            // from this activity.
            Intent intent = MineProviderManager.getInstance().mIGlobalProvider.getMainActivityIntent(2);
            mActivity.startActivity(intent);
        }else if (v.getId() == R.id.tv_chi){
            // Each of the three id branches stores its own grade type, 1, 2 or 3, in
            // PreferenceHelper and shows a short toast with its label.
            PreferenceHelper.getInstance().putDubGradeType(1);
            FZToast.showShortToast(mActivity, "驰声");
        }else if (v.getId() == R.id.tv_xiansheng){
            PreferenceHelper.getInstance().putDubGradeType(2);
            FZToast.showShortToast(mActivity, "先声");
        }else if (v.getId() == R.id.tv_tengxun){
            PreferenceHelper.getInstance().putDubGradeType(3);
            FZToast.showShortToast(mActivity, "腾讯");
        }



    }



}
