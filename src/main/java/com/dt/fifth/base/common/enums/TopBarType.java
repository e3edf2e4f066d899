package com.dt.fifth.base.common.enums;

/**
 * type of TopBar
 */
public enum TopBarType {

    /**
     * no TopBar
     */
    None,
    /**
     * TitleBar
     */
    TitleBar,
    /**
     * Tool bar
     */
    Toolbar,
}
