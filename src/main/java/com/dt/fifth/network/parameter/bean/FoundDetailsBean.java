/*
 * Carries only a list of photo strings, with no logic of its own.
 */
package com.dt.fifth.network.parameter.bean;

import java.util.List;

public class FoundDetailsBean {
    public List<String> photos;

}
