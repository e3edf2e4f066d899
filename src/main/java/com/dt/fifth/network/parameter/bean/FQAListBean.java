/*
 * Parsed list of entries that carry only an id and a title.
 */
package com.dt.fifth.network.parameter.bean;

import java.util.List;

public class FQAListBean extends AllResBean{
    public List<FQAList> list;

    public static class FQAList{
        public String id;
        public String title;
    }
}
