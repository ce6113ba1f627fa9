package com.mitario.cloudshow.view.sortlistview;

/**
 * A picked contact: kid is the user's id, name the name shown after "@".
 */
public class SortModel {

    private String name;
    private String kid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKid() {
        return kid;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }
}
