/*
 * Holds one video entry: its address, title and definition, with the two-argument constructor
 * setting the definition to STANDARD.
 */
package com.fz.lib.media.video;

public class FZVideoData {
    public String url;
    public String title;
    public FZVideoDefinition definition;
    public FZVideoData(String url, String title) {
        this.url = url;
        this.title = title;
        definition = FZVideoDefinition.STANDARD;
    }

    public FZVideoData(String url, String title, FZVideoDefinition definition) {
        this.url = url;
        this.title = title;
        this.definition = definition;
    }
}
