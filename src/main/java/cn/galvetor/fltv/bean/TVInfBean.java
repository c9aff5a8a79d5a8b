/*
 * Wraps an integer status and an error text around data holding an id, token, unionid and
 * expire_time.
 */
package cn.galvetor.fltv.bean;

public class TVInfBean {

    /**
     * status
     */
    public int status;
    /**
     * data
     */
    public DataBean data;
    /**
     * error
     */
    public String error;

    /**
     * Here id is a long, while TVInfoBean keeps it as an int.
     */
    public static class DataBean {
        /**
         * id
         */
        public long id;
        /**
         * token
         */
        public String token;
        /**
         * unionid
         */
        public String unionid;
        /**
         * expire_time
         */
        public int expire_time;
    }
}
