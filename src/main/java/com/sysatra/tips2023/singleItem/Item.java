/*
 * Holds one feed guide as parsed data. Every field is set once except locked, which setLocked
 * changes when a guide is unlocked, so every list holding the same Item sees the change.
 */
package com.sysatra.tips2023.singleItem;

/**
 * One guide of the feed's "guides" array, filled by Gson. A native-ad placeholder row has id -1,
 * null texts and isNative set.
 */
public class Item {
    private int id;
    private String title;
    private String image;
    private String text;
    /**
     * Gson matches field names to feed keys by default, so renaming text_two or the other fields
     * breaks parsing unless the feed changes too.
     */
    private String text_two;
    private boolean locked;
    private boolean isNative;

    public Item(int id, String title, String image, String text, String text_two, boolean locked, boolean isNative) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.text = text;
        this.text_two = text_two;
        this.locked = locked;
        this.isNative = isNative;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public String getText_two() {
        return text_two;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isNative() {
        return isNative;
    }
}
