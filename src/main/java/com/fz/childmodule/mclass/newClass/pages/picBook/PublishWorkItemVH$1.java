/*
 * Runnable that shrinks the name text to 10sp once it has wrapped onto two or more lines.
 */
package com.fz.childmodule.mclass.newClass.pages.picBook;

import androidx.annotation.Dimension;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述  动态字体适应2行
 */
public class PublishWorkItemVH$1 implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PublishWorkItemVH holder;
        public PublishWorkItemVH$1(PublishWorkItemVH holder) {
            this.holder = holder;
        }

        @Override
        public void run() {
            // When PatchProxy reports the call as supported through changeQuickRedirect, run
            // returns before its own body executes.
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10246, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // getLineCount is only meaningful after layout, so updateView posts this Runnable. A
            // name laid out on 3 lines drops to 10sp, while one on 1 line keeps its size.
            if (holder.nameView.getLineCount() >= 2) {
                holder.nameView.setTextSize(Dimension.SP, 10);
            }

        }
    }
