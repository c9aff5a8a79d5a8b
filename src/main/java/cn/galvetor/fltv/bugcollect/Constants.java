/*
 * Global debug switch, false by default and changeable at runtime because it is not final.
 */
package cn.galvetor.fltv.bugcollect;

public class Constants {
    public static boolean DEBUG = false;
}
