package com.dt.fifth.base.common.enums;

/**
 * The modes of StatusBar
 */
public enum StatusBarMode {

    /**
     * The constants carry no data. Behaviour for each mode lives in the code that switches on
     * them.
     */
    None,

    Color,

    Screen,

    Gradual,
}
