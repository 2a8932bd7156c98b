package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * A subject in the subject pickers, built by the screens from the subject tree.
 */
public class CourseSubjectBean {

    private int id;
    private String name;
    private int parent_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }
}
