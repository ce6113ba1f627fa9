/*
 * Holds one area record as string fields with getters and setters, such as its name, parent id,
 * level, sort order, letter and lastparentid. area_id is also the record's database key.
 */
package com.mitario.cloudshow.entity;

import org.xutils.db.annotation.Column;

public class AreaEntity {
    /**
     * Stored under the column name id rather than area_id, and marked as the row's key for the
     * xUtils database layer.
     */
    @Column(name = "id", isId = true)
    private String area_id;
    /**
     * Every field here is a String, so it stays null until set.
     */
    private String area_name;
    private String parent_id;
    private String level;
    private String level_end;
    private String sort_order;
    private String letter;
    private String cimg;
    private String cintrod;
    private String lastparentid;
    /**
     * The only int field, so it reads 0 until setAction is called.
     */
    private int action;

    public String getLastparentid() {
        return lastparentid;
    }

    public void setLastparentid(String lastparentid) {
        this.lastparentid = lastparentid;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel_end() {
        return level_end;
    }

    public void setLevel_end(String level_end) {
        this.level_end = level_end;
    }

    public String getSort_order() {
        return sort_order;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getCimg() {
        return cimg;
    }

    public void setCimg(String cimg) {
        this.cimg = cimg;
    }

    public String getCintrod() {
        return cintrod;
    }

    public void setCintrod(String cintrod) {
        this.cintrod = cintrod;
    }
}
