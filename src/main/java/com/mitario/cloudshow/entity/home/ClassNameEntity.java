package com.mitario.cloudshow.entity.home;

/**
 * key_id is an int here, while ClassFilletEntity keeps its key_id as a String.
 */
public class ClassNameEntity {

    private int children_num;
    private int key_id;
    private String name;

    public int getChildren_num() {
        return children_num;
    }

    public void setChildren_num(int children_num) {
        this.children_num = children_num;
    }

    public int getKey_id() {
        return key_id;
    }

    public void setKey_id(int key_id) {
        this.key_id = key_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
