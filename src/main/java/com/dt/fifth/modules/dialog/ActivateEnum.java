/*
 * Selects which of the three layouts ActivateDialog shows.
 */
package com.dt.fifth.modules.dialog;

public enum ActivateEnum {
    ACTIVATE_FAIL, LINK_FAIL, INPUT_PASS;
}
