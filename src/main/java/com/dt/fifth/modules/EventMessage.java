/*
 * Mutable event holder carrying a code plus an optional message, status, open flag and payload
 * object; every field starts null or false until set.
 */
package com.dt.fifth.modules;

/**
 * EventBus message built by EventMessageUtils; subscribers switch on the code.
 */
public class EventMessage {
    /**
     * Left null until setCode is called; a Java switch on a null String throws
     * NullPointerException, so set the code before posting.
     */
    private String code;
    private String message;
    private String status;
    private boolean open;
    private Object object;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
