/*
 * Pairs a test question position with a flag for whether it has been shown; both fields are public
 * and also reachable through a getter and setter, so either path changes the same state.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

    public class TestTime implements IKeep{
        public int position; //测试题的位置
        public boolean isShowed;

        public TestTime(int  position, boolean isShowed){
            this.position = position;
            this.isShowed = isShowed;
        }


        public int  getPosition() {
            return position;
        }

        public void setPosition(int  position) {
            this.position = position;
        }

        public boolean isShowed() {
            return isShowed;
        }

        public void setShowed(boolean showed) {
            isShowed = showed;
        }
    }
