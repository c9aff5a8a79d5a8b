// Stand-in for the Umeng SDK (com.umeng: analytics, common, push), not served by Maven.
// Device tags; with no push service the tags are only kept here.
package com.umeng.message.tag;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagManager {
    private final Set<String> mTags = new LinkedHashSet<>();

    public synchronized void add(String... tags) throws Exception {
        if (tags != null) {
            mTags.addAll(Arrays.asList(tags));
        }
    }
}
