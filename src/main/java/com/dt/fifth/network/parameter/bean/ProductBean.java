/*
 * Holds one product's fields, with its numeric fields as ints rather than strings, and a toString
 * that prints every field by name.
 */
package com.dt.fifth.network.parameter.bean;

public class ProductBean {

    public String id;
    public String name;
    public String nameEn;
    public int no;
    public int price;
    public String remark;
    public int sort;
    public int timeLimit;
    public int type;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and int fields are not, so a null String
        // prints as 'null'.
        return "ProductBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", no=" + no +
                ", price=" + price +
                ", remark='" + remark + '\'' +
                ", sort=" + sort +
                ", timeLimit=" + timeLimit +
                ", type=" + type +
                '}';
    }
}
