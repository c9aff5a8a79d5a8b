/*
 * Holds an integer status, a URL and an error text.
 */
package cn.galvetor.fltv.bean;

public class TVDowBean {


    /**
     * status
     */
    public int status;
    /**
     * url
     */
    public String url;
    /**
     * error
     */
    public String error;
}
