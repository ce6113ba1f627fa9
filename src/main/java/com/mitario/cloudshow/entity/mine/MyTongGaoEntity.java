/*
 * Two-level holder: each MyTongGaoEntity is one group with a time label and a list of ContentBean
 * items. A caller walks the groups, then each group's content list.
 */
package com.mitario.cloudshow.entity.mine;

import java.util.List;

/**
 * Notices grouped under one time label; content holds the notices of that group.
 */
public class MyTongGaoEntity {

    /**
     * content is null until set, not an empty list, so check it before iterating. The setter
     * stores the given list reference and the getter returns that same list.
     */
    private List<ContentBean> content;
    private String time;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * A static nested class, so items can be created without an outer group. Each item keeps
     * key_id, neednum, path, price and type as Strings.
     */
    public static class ContentBean {

        private String key_id;
        /**
         * neednum and price are numbers held as text; parse them before comparing, since as
         * Strings "10" sorts before "9".
         */
        private String neednum;
        private String path;
        private String price;
        private String type;

        public String getKey_id() {
            return key_id;
        }

        public void setKey_id(String key_id) {
            this.key_id = key_id;
        }

        public String getNeednum() {
            return neednum;
        }

        public void setNeednum(String neednum) {
            this.neednum = neednum;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
