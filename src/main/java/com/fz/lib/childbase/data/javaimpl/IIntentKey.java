package com.fz.lib.childbase.data.javaimpl;

/**
 * Intent extra keys shared by the screens; the shared keys are spelled out where they are used.
 */
public interface IIntentKey {
}
