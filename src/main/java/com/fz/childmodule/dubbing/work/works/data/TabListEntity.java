package com.fz.childmodule.dubbing.work.works.data;

/**
 * One tab of the works feed: its title and the feed type asked from the server ("hot", "area",
 * "new").
 */
public class TabListEntity {
    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
