/*
 * Holds no fields, so an instance carries no data beyond its own type.
 */
package com.fz.module.main.data.event;

public class FZEventUpdateSchool {

    public FZEventUpdateSchool() {
    }
}
