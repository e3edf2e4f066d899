package com.dt.fifth.network.parameter.bean;

import java.util.List;

/**
 * A Google web API reply ("status" plus "results"), which AppResponseBodyConverter passes on
 * whole instead of unwrapping "data".
 */
public class GoogleQueryBean {
    public String status;
    public List<Object> results;
}
