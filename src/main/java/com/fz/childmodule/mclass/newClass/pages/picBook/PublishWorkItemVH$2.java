/*
 * Runnable that makes the icon square, with each side 56% of the card's measured width. findView
 * posts it so that the card has a width when it runs.
 */
package com.fz.childmodule.mclass.newClass.pages.picBook;

import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述  动态设置icon宽高比
 */
public class PublishWorkItemVH$2 implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PublishWorkItemVH holder;
        public PublishWorkItemVH$2(PublishWorkItemVH holder) {
            this.holder = holder;
        }

        @Override
        public void run() {
            // When PatchProxy reports the call as supported, the method returns before its own
            // body runs.
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10247, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            //set width = height
            int size = (int) (holder.cardView.getWidth() * (float) 56 / 100); //56%
            // For a 333px card, 333 * 56 / 100 = 186.48, which the cast truncates to 186 for both
            // width and height. A card width of 0 gives a 0x0 icon.
            ViewGroup.LayoutParams params = holder.icon.getLayoutParams();
            params.width = size;
            params.height = size;
            holder.icon.setLayoutParams(params);

        }
    }
