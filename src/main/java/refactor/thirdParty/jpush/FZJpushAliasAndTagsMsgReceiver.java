package refactor.thirdParty.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import refactor.business.BusinessManager;
import refactor.thirdParty.ThirdPartyLogger;

/**
 * Receives results of JPush alias operations and stores the alias reported back by the SDK.
 */
public class FZJpushAliasAndTagsMsgReceiver extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // A null message or a nonzero error code is skipped, so nothing is saved or logged for it.
        if (jPushMessage != null && jPushMessage.getErrorCode() == 0) {
            ThirdPartyLogger.log(getClass().getSimpleName(), "alias: " + jPushMessage.getAlias());
            BusinessManager.getInstance().saveAlias(jPushMessage.getAlias());
        }
    }
}
