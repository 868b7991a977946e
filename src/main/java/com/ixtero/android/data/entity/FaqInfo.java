/*
 * Read-only FAQ entry: a title and its content text.
 */
package com.ixtero.android.data.entity;

public class FaqInfo {
    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
