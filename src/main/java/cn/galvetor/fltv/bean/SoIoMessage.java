/*
 * Holds a message with status, action and error texts, plus nested data carrying a status and a
 * lesson id.
 */
package cn.galvetor.fltv.bean;

public class SoIoMessage {

    public String status;
    public String action;
    public DataBean data;
    /**
     * error
     */
    public String error;

    public  static class DataBean {
        /**
         * status
         */
        public String status;
        /**
         * lesson_id
         */
        public String lesson_id;
    }
}
