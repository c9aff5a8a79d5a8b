package com.fz.childmodule.mine.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fz.childmodule.mine.im.IConversation;
import com.fz.lib.childbase.FZBaseFragmentActivity;

/**
 * Private chat screen for one conversation. Opened from a notification (backToMain), going back
 * from a chat that is the only screen opens the app instead of leaving it.
 */
public class PrivateMsgActivity extends FZBaseFragmentActivity<ImPrivateFragment> {

    public static final String KEY_CONVERSATION = "conversation";
    public static final String KEY_BACK_TO_MAIN = "back_to_main";

    public static Intent createIntent(Context context, IConversation conversation) {
        return new Intent(context, PrivateMsgActivity.class).putExtra(KEY_CONVERSATION, conversation);
    }

    public static Intent createIntentBackToMain(Context context, IConversation conversation, boolean backToMain) {
        return createIntent(context, conversation).putExtra(KEY_BACK_TO_MAIN, backToMain);
    }

    @Override
    protected ImPrivateFragment createFragment() {
        return ImPrivateFragment.newInstance((IConversation) getIntent().getSerializableExtra(KEY_CONVERSATION));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IConversation conversation = (IConversation) getIntent().getSerializableExtra(KEY_CONVERSATION);
        if (conversation != null) {
            mTvTitle.setText(conversation.getName());
        }
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra(KEY_BACK_TO_MAIN, false) && isTaskRoot()) {
            Intent main = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (main != null) {
                startActivity(main);
            }
        }
        super.onBackPressed();
    }
}
