/*
 * Holds three public string fields and has no methods.
 */
package com.fz.childdubbing.data.bean;

public class InsIdentity {

    public String institution_id;
    public String uid;
    public String institution_identity;
}
