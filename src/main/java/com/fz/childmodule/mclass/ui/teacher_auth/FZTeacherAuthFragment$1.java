/*
 * Watches the name and phone fields of the teacher-authentication form. Each finished edit
 * rechecks whether submit may be enabled, then caps the name: when the count ClassUtil reports is
 * over 10, the text is replaced by a shortened version and the cursor is moved to the end. The
 * before and on callbacks only print the change to standard output.
 */
package com.fz.childmodule.mclass.ui.teacher_auth;

import android.text.Editable;
import android.text.TextWatcher;

import com.fz.childmodule.mclass.util.ClassUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.PrintStream;

public class FZTeacherAuthFragment$1 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
          /**
           * The fragment whose fields are read and whose submit state is refreshed; one watcher
           * instance is shared by both edit fields.
           */
          public final FZTeacherAuthFragment fragment;

          public FZTeacherAuthFragment$1(FZTeacherAuthFragment fragment) {
              this.fragment = fragment;
          }

          @Override
          public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
              if (PatchProxy.proxy(new Object[]{charSequence, Integer.valueOf(start), Integer.valueOf(count), Integer.valueOf(after)}, this, changeQuickRedirect, false, 13126, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                  return;
              }
              PrintStream printStream = System.out;
              // There is no separator between the text and start, so text "ab" with start 2, count
              // 0 and after 1 prints as "ab2 0 1".
              printStream.println(charSequence.toString() + start + " " + count + " " + after);
          }

          @Override
          public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
              if (PatchProxy.proxy(new Object[]{charSequence, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, changeQuickRedirect, false, 13127, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                  return;
              }
              PrintStream printStream = System.out;
              printStream.println(charSequence.toString() + start + " " + before + " " + count);
          }

          @Override
          public void afterTextChanged(Editable editable) {
              if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 13128, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                  return;
              }
              // Runs after edits to either field, but the length check below always reads
              // nameEdit, whichever field fired.
              FZTeacherAuthFragment.refreshSubmitState(this.fragment);
              if (ClassUtil.countTextView(this.fragment.nameEdit.getText().toString()) > 10) {
                  // setText re-enters this watcher, so submit is rechecked again and the length
                  // check runs on the shortened text.
                  this.fragment.nameEdit.setText(ClassUtil.truncateText(this.fragment.nameEdit.getText().toString(), 5));
                  // Places the cursor after the last character of the replaced text.
                  this.fragment.nameEdit.setSelection(this.fragment.nameEdit.getText().length());
              }
          }
      }
