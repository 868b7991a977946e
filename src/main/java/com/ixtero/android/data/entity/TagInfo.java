/*
 * Mutable tag label holding text, color and textcolor strings. The colors stay strings here, and
 * nothing converts them, so any value passes through unchanged.
 */
package com.ixtero.android.data.entity;

public class TagInfo {
    private String tag;
    private String color;
    private String textcolor;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTextColor() {
        return textcolor;
    }

    public void setTextColor(String textColor) {
        this.textcolor = textColor;
    }
}
