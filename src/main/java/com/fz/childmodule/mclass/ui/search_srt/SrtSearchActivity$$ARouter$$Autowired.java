/*
 * Copies the "KEY_MATCH_WORD" string extra from the target activity's launching intent into its
 * mMatchWord field when ARouter injects that activity.
 */
package com.fz.childmodule.mclass.ui.search_srt;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SrtSearchActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SrtSearchActivity substitute = (SrtSearchActivity)target;
        // Null when the intent carries no such extra.
        substitute.mMatchWord = substitute.getIntent().getStringExtra("KEY_MATCH_WORD");
    }
}
