package com.dt.fifth.network.parameter.bean;

/**
 * Badge texts come in two languages, with icon holding an image location.
 */
public class MedalBean {
    public String name;//徽章名称
    public String desc;//徽章描述
    public String enName;//徽章英文名称
    public String enDesc;//徽章英文描述
    public String icon;//url
}
