/*
 * Holds orderNo, channelOrderNo and payUrl as strings, with a readable toString.
 */
package com.dt.fifth.network.parameter.bean;

public class OrderResultBean {
    public String orderNo;         //订单号
    public String channelOrderNo;  // 渠道订单号
    public String payUrl; //支付url

    /**
     * Labels itself "OrderResult" and prints channelOrderNo before orderNo, unlike the field
     * declaration order.
     */
    @Override
    public String toString() {
        return "OrderResult{" +
                "channelOrderNo='" + channelOrderNo + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", payUrl='" + payUrl + '\'' +
                '}';
    }
}
