package com.elvatra.framework.http;

import java.util.LinkedHashMap;

/**
 * 请求参数, 值为 null 的参数不发送
 */
public class ParamsMap extends LinkedHashMap<String, String> {
}
