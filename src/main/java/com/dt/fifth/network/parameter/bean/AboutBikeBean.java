/*
 * Holds a hint and a title, set once through the constructor.
 */
package com.dt.fifth.network.parameter.bean;

public class AboutBikeBean {
    public String hint;
    public String title;

    public AboutBikeBean(String hint, String title) {
        this.hint = hint;
        this.title = title;
    }
}
