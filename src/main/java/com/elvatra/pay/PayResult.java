/*
 * Splits an Alipay result string into resultStatus, result and memo by finding each key={...}
 * segment; an empty input or an absent key leaves that field null.
 */
package com.elvatra.pay;

import android.text.TextUtils;

/**
 * 解析支付宝 PayTask.pay 返回的字符串 "resultStatus={..};result={..};memo={..}"
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        resultStatus = getValue(rawResult, "resultStatus");
        result = getValue(rawResult, "result");
        memo = getValue(rawResult, "memo");
    }

    private static String getValue(String rawResult, String key) {
        if (TextUtils.isEmpty(rawResult)) {
            return null;
        }
        String prefix = key + "={";
        // A key counts only at the very start or right after a ';', e.g. for
        // "resultStatus={9000};memo={};result={x}" and key memo, start is the ';' before memo.
        int start = rawResult.startsWith(prefix) ? 0 : rawResult.indexOf(";" + prefix);
        if (start < 0) {
            return null;
        }
        // Skip the prefix: in that example start lands just after "memo={".
        start = rawResult.indexOf(prefix, start) + prefix.length();
        // A value ends at the next "};"; the last segment has no ';', so its final '}' is used,
        // and "memo={}" gives end == start, an empty string.
        int end = rawResult.indexOf("};", start);
        if (end < 0) {
            end = rawResult.lastIndexOf("}");
        }
        return end < start ? null : rawResult.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
