package com.fz.lib.childbase.imageloader;

import com.fz.lib.imageloader.LoaderOptions;

/**
 * Ready-made LoaderOptions: a default picture shown while loading and on failure.
 */
public class LoaderOptionsFactory {
    /** Resource ids start at 0x01000000; smaller values are taken as a blur radius. */
    public static final int FIRST_RESOURCE_ID = 0x01000000;

    public static LoaderOptions create(int defaultRes) {
        LoaderOptions options = new LoaderOptions();
        options.placeholderRes = defaultRes;
        options.errorRes = defaultRes;
        return options;
    }

    /**
     * Options with the default picture; a small number instead of a resource id blurs the
     * picture with that radius.
     */
    public static LoaderOptions createOptions(int value) {
        if (value != 0 && value < FIRST_RESOURCE_ID) {
            LoaderOptions options = new LoaderOptions();
            options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.BLUR};
            options.blurRadius = value;
            return options;
        }
        return create(value);
    }

    public static LoaderOptions createWithPlaceholder(int defaultRes) {
        return create(defaultRes);
    }

    public static LoaderOptions withPlaceholder(int defaultRes) {
        return create(defaultRes);
    }

    public static LoaderOptions withDefaultImage(int defaultRes) {
        return create(defaultRes);
    }

    public static LoaderOptions createDefaultCircle(int defaultRes) {
        LoaderOptions options = create(defaultRes);
        options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE};
        return options;
    }
}
