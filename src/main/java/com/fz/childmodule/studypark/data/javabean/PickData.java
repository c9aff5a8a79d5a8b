/*
 * Choice data for the pick tests: a mode plus a list of items, each with content, a correct flag
 * and a position.
 */
package com.fz.childmodule.studypark.data.javabean;

import java.util.List;

//COMMON
public class PickData {
    public int mode;
    public List<Item> items;

    public static class Item{
        public String content;
        public boolean correct;
        public int position;
        /**
         * Sets only content; correct starts false and position 0 until assigned.
         */
        public Item(String content){
            this.content = content;
        }
    }
}
