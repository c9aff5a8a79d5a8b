/*
 * Offers two entries that each open a related app: if a launcher intent exists for that app's
 * package, its stated activity is started directly, otherwise a web page for the app is opened
 * through Navigator. The title bar's back button finishes the screen.
 */
package com.prilavex.child.peiyin.activity.me;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.space.webview.ShareInfo;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.navigation.Navigator;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_dubbing_family)
public class DubbingFamilyActivity extends BaseActivity implements View.OnClickListener, TitleBar.TitleBarListener {

    @InjectView(R.id.rl_yingyu_qupeiyin)
    private View yingyuButton;

    /**
     * 老外趣聊
     */
    @InjectView(R.id.rl_laowai_quliao)
    private View laowaiButton;
    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        yingyuButton.setOnClickListener(this);
        laowaiButton.setOnClickListener(this);
    }

    private void initTitleBar()
    {
        titleBar = new TitleBar(DubbingFamilyActivity.this, getActionBar(), this, getString(R.string.my_family), R.drawable.back,0, null, null);
        titleBar.init();
    }

    /**
     * Starts the given class of another package with an explicit MAIN/LAUNCHER intent.
     * FLAG_ACTIVITY_NEW_TASK is set so the app runs in its own task instead of on top of this one.
     */
    private void launchApp(String packageName, String cls)
    {
        Intent launchIntent = new Intent("android.intent.action.MAIN");
        launchIntent.addCategory("android.intent.category.LAUNCHER");
        launchIntent.setComponent(new ComponentName(packageName,cls));
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launchIntent);
    }

    /**
     * Opens the page inside the app's web view with is_share set to 0 on the share data passed
     * along.
     */
    private void shareAppLink(String maxtag, String title)
    {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.is_share = 0;
        Navigator.getInstance().openWebPage(this, maxtag, title, shareInfo);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.rl_yingyu_qupeiyin:
               // getLaunchIntentForPackage returns null when the package is not installed or has
               // no launcher activity, and in that case the web page is shown.
               if(null == getPackageManager().getLaunchIntentForPackage("com.prilavex.peiyin")){
                   shareAppLink("http://a.app.qq.com/o/simple.jsp?pkgname=com.prilavex.peiyin","英语趣配音");
               }else{
                   launchApp("com.prilavex.peiyin","refactor.business.splash.FZSplashActivity");
               }

                break;
            case R.id.rl_laowai_quliao:
               // Same installed-or-web-page choice as above, for the second entry.
               if(null == getPackageManager().getLaunchIntentForPackage("com.fztech.funchat")){
                   shareAppLink("http://a.app.qq.com/o/simple.jsp?pkgname=com.fztech.funchat","老外趣聊");
               }else{
                   launchApp("com.fztech.funchat","com.fztech.funchat.login.LoadingActivity");
               }
                break;
        }
    }

}
