/*
 * Holds one popup row's label and selected flag; the one-argument constructor leaves the row
 * unselected.
 */
package com.dt.fifth.modules.dialog;

public class PopupItemBean {
    public String content = "";
    public boolean isSelect = false;

    public PopupItemBean(String content, boolean isSelect) {
        this.content = content;
        this.isSelect = isSelect;
    }

    public PopupItemBean(String content) {
        this.content = content;
    }
}
