/*
 * Jackson target for paged list payloads. XRecyclerEntityView keeps loading further pages only for
 * data of this type.
 */
package com.elvatra.framework.http;

import java.util.List;

/**
 * 分页数据: {"data":[...]}
 */
public class XPage<T> {

    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
