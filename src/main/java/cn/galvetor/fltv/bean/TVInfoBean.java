/*
 * Flat form of id, token, unionid and expire, with both numbers held as ints.
 */
package cn.galvetor.fltv.bean;

public class TVInfoBean {

    /**
     * id
     */
    public int id;
    /**
     * token
     */
    public String token;
    /**
     * unionid
     */
    public String unionid;
    /**
     * expire
     */
    public int expire;
}
