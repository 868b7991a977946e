/*
 * Class record with id, name and two color strings. Only id and name have setters, so an instance
 * built in code can carry them, while both colors stay null unless deserialized.
 */
package com.ixtero.android.data.entity;

public class ClassInfo {
    private String backgroundcolor;
    private String classid;
    private String classname;
    private String color;

    public String getBackgroundColor() {
        return backgroundcolor;
    }

    public String getClassId() {
        return classid;
    }

    public void setClassId(String classId) {
        this.classid = classId;
    }

    public String getClassName() {
        return classname;
    }

    public void setClassName(String className) {
        this.classname = className;
    }

    public String getColor() {
        return color;
    }
}
