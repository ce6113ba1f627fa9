/*
 * Extends XRecyclerView to fetch its own pages through XHttp. Refresh loads page 1, and load-more
 * asks for the page after the last successful one. Each load copies the parameters given to put,
 * adds page, and sends them by GET or POST. Page 1 replaces the adapter's data and later pages
 * append to it. A request counter discards results from any load overtaken by a newer one. load
 * reads the URL, type reference and parameters when it runs, so they must be set before the first
 * refresh.
 */
package com.elvatra.framework.view.recyclerView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 自己加载数据的列表：刷新加载第 1 页，滑到底部加载下一页（参数 page）
 * 数据解析为 XResult<XPage<T>>（分页）或 XResult<List<T>>（不分页），由 setTypeReference 决定
 */
public class XRecyclerEntityView extends XRecyclerView implements XRecyclerView.OnLoadMoreListener {

    private TypeReference typeReference;
    private String url;
    private String method = "POST";
    private Map<String, String> params = new LinkedHashMap<>();
    /**
     * The last page loaded successfully. A failed load leaves it unchanged, so the next load-more
     * retries the same page.
     */
    private int page = 1;
    /**
     * 每次请求加一，旧请求的结果不再处理
     */
    private int request;

    public XRecyclerEntityView(Context context) {
        super(context);
        // Registers itself, so load-more events from XRecyclerView reach onLoadMore below.
        setOnLoadMoreListener(this);
    }

    public XRecyclerEntityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnLoadMoreListener(this);
    }

    public void setTypeReference(TypeReference typeReference) {
        this.typeReference = typeReference;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 请求方式 "GET" 或 "POST"（默认）
     */
    public void setMethod(String method) {
        this.method = method;
    }

    public void put(String key, String value) {
        params.put(key, value);
    }

    /**
     * 每次调用都显示刷新并重新加载
     */
    @Override
    public void autoRefresh() {
        isFreshed = false;
        super.autoRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        load(1);
    }

    @Override
    public void onLoadMore() {
        load(page + 1);
    }

    private void load(final int loadPage) {
        // If refresh starts request 1, load-more starts request 2 and another refresh starts
        // request 3, the results and onFinished of 1 and 2 are ignored. Only the newest load
        // updates the list and ends loading.
        final int current = ++request;
        ParamsMap paramsMap = new ParamsMap();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            paramsMap.put(entry.getKey(), entry.getValue());
        }
        // Put after the copy, so it overrides any "page" set with put.
        paramsMap.put("page", loadPage + "");
        XCallback.XCallbackEntity<Object> callback = new XCallback.XCallbackEntity<Object>() {
            @Override
            public TypeReference getTypeReference() {
                return typeReference;
            }

            @Override
            public void onSuccess(int code, String msg, Object data) {
                if (current != request) {
                    return;
                }
                // Network and parse failures from XHttp arrive with code -1 or -2, and their
                // message shows as a toast.
                if (code == 0) {
                    List list = null;
                    if (data instanceof XPage) {
                        list = ((XPage) data).getData();
                    } else if (data instanceof List) {
                        list = (List) data;
                    }
                    if (loadPage == 1) {
                        // setData replaces the list with a copy, and a null list (code 0 without
                        // data) empties it.
                        mXRecyclerViewAdapter.setData(list);
                    } else {
                        mXRecyclerViewAdapter.addData(list);
                    }
                    page = loadPage;
                    // 只有分页数据且本页不为空时继续加载下一页
                    mXRecyclerViewAdapter.setLoadMore(data instanceof XPage && list != null && !list.isEmpty());
                } else if (!TextUtils.isEmpty(msg)) {
                    XToastUtil.showToast(getContext(), msg);
                }
            }

            @Override
            public void onFinished() {
                if (current == request) {
                    onLoadFinished();
                }
            }
        };
        // Any value other than "GET", in any case, is sent as POST.
        if ("GET".equalsIgnoreCase(method)) {
            x.http().get(getContext(), url, paramsMap, callback);
        } else {
            x.http().post(getContext(), url, paramsMap, callback);
        }
    }
}
