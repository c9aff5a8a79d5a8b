/*
 * Serializable record holding an integer id and cover, title and icon strings, with no behaviour.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

public class HomeIShowData implements Serializable {
    private static final long serialVersionUID = 1L;
    public int id;
    public String cover;
    public String title;
    public String icon;

}
