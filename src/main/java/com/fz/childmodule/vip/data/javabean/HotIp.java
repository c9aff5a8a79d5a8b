/*
 * Plain holder for one item with title, picture, status and a latest-count string.
 */
package com.fz.childmodule.vip.data.javabean;

public class HotIp {

    public String id;
    public String title;
    public String pic;
    public String description;
    public String status;
    public String create_time;
    public String num; // 最新数量
}
