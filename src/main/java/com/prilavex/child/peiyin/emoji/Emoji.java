package com.prilavex.child.peiyin.emoji;

/**
 * One emoji of the old input panels: its drawable id, the text token it stands for (such as
 * "[smile]") and the drawable's name. A blank cell has neither id nor token; the delete key has
 * only the id.
 */
public class Emoji {

    private int id;
    private String character;
    private String emojiName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getEmojiName() {
        return emojiName;
    }

    public void setEmojiName(String emojiName) {
        this.emojiName = emojiName;
    }
}
