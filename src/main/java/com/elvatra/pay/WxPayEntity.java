/*
 * Jackson-mapped model of the WeChat order response, where the payment parameters sit two levels
 * down and are reached with getData().getData(). Each level is its own object, so a response
 * without an outer or inner data object leaves that reference null and callers must check both
 * before reading fields. All parameters are kept as the strings received and are neither parsed
 * nor checked here.
 */
package com.elvatra.pay;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 微信下单返回：{data:{data:{appid, partnerid, prepayid, package, noncestr, sign, timestamp}}}
 */
public class WxPayEntity {

    /**
     * Outer "data" object of the response; null when the JSON lacks it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "WxPayEntity{data=" + data + "}";
    }

    public static class DataBean {

        /**
         * Inner "data" object that holds the payment parameters themselves.
         */
        private DataBeanWx data;

        public DataBeanWx getData() {
            return data;
        }

        public void setData(DataBeanWx data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "DataBean{data=" + data + "}";
        }

        /**
         * Flat holder of the parameters; each has a plain getter and setter, and only the package
         * field needs a renamed Java name.
         */
        public static class DataBeanWx {

            /**
             * The JSON keys match these field names as written, lowercase included, so renaming a
             * field breaks the mapping unless a JsonProperty is added as for package.
             */
            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * JSON 字段 "package"
             */
            @JsonProperty("package")
            private String packageX;
            private String noncestr;
            private String sign;
            /**
             * Kept as String like the rest, so the value is passed on exactly as received.
             */
            private String timestamp;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getPackageX() {
                return packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            @Override
            public String toString() {
                // Prints every parameter, sign included, so logging this object writes out the
                // whole payment request.
                return "DataBeanWx{appid='" + appid + "', partnerid='" + partnerid + "', prepayid='" + prepayid
                        + "', package='" + packageX + "', noncestr='" + noncestr + "', sign='" + sign
                        + "', timestamp='" + timestamp + "'}";
            }
        }
    }
}
