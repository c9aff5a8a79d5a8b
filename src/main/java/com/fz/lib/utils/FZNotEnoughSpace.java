package com.fz.lib.utils;

/**
 * Thrown when a file write fails because the storage is full.
 */
public class FZNotEnoughSpace extends Exception {

    public FZNotEnoughSpace(String message) {
        super(message);
    }
}
