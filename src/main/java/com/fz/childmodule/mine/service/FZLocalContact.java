package com.fz.childmodule.mine.service;

/**
 * A phone contact kept on the device (table FZLOCAL_CONTACT): name and mobile number.
 */
public class FZLocalContact {

    public int id;
    public String name;
    public String mobile;

    public FZLocalContact() {
    }

    public FZLocalContact(int id, String name, String mobile) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
