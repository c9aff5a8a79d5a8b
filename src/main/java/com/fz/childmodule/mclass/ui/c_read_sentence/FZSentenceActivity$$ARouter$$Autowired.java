/*
 * Copies launch extras from the activity's intent into its fields whenever inject is called. The
 * id, institution_id and key_jump_from extras are read as strings. The bool and type extras fall
 * back to the field's current value when absent. The book field is parsed through an ARouter
 * SerializationService; when no such service is found, book is left unchanged and an error is
 * logged instead.
 */
package com.fz.childmodule.mclass.ui.c_read_sentence;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;

public class FZSentenceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, and the null check below decides
    // whether book can be filled at all.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZSentenceActivity substitute = (FZSentenceActivity)target;
    substitute.mBookId = substitute.getIntent().getStringExtra("id");
    substitute.institution_id = substitute.getIntent().getStringExtra("institution_id");
    substitute.mIsFromPurchased = substitute.getIntent().getBooleanExtra("bool", substitute.mIsFromPurchased);
    substitute.book_type = substitute.getIntent().getIntExtra("type", substitute.book_type);
    substitute.mJumpFrom = substitute.getIntent().getStringExtra("key_jump_from");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic BookBean type available at runtime,
      // so the parser knows which type to build from the book string.
      substitute.book = serializationService.parseObject(substitute.getIntent().getStringExtra("book"), new TypeWrapper<FZCollationData.BookBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'book' in class 'FZSentenceActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
