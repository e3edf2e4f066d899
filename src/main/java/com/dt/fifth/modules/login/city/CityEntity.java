package com.dt.fifth.modules.login.city;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * One row of the country picker. The name is the field the indexed list groups by.
 */
public class CityEntity implements IndexableEntity {
    private String name;
    private String pinyin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
