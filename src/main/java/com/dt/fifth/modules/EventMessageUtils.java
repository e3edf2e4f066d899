/*
 * Builds an EventMessage from a code plus any of a message, status, open flag or payload object,
 * and hands it to the default EventBus. A plain post reaches only subscribers registered at that
 * moment, while a sticky post is also kept by the bus and delivered to subscribers that register
 * later. One shared instance is created lazily through double-checked locking. The instance keeps
 * no state of its own, so the senders can be called from any thread.
 */
package com.dt.fifth.modules;

import org.greenrobot.eventbus.EventBus;

public class EventMessageUtils {

    /**
     * volatile makes a thread that reads this field outside the lock see a fully built object
     * rather than a partly published one.
     */
    private volatile static EventMessageUtils eventMessageUtils;

    public static EventMessageUtils getInstance() {
        // The outer check skips the lock once the instance exists, and the inner check stops two
        // threads that both saw null from each creating an instance.
        if (eventMessageUtils == null) {
            synchronized (EventMessageUtils.class) {
                if (eventMessageUtils == null) {
                    eventMessageUtils = new EventMessageUtils();
                }
            }
        }
        return eventMessageUtils;
    }

    public void sendEventPost(String code, String message) {
        EventMessage eventMessage = new EventMessage();
        eventMessage.setCode(code);
        eventMessage.setMessage(message);
        EventBus.getDefault().post(eventMessage);
    }

    public void sendEventPost(String code, boolean open) {
        EventMessage eventMessage = new EventMessage();
        eventMessage.setCode(code);
        eventMessage.setOpen(open);
        EventBus.getDefault().post(eventMessage);
    }

    public void sendEventPost(String code, boolean open, Object object){
        EventMessage eventMessage = new EventMessage();
        eventMessage.setCode(code);
        eventMessage.setOpen(open);
        eventMessage.setObject(object);
        EventBus.getDefault().post(eventMessage);
    }

    /**
     * Same fields as the three-argument sendEventPost, but posted sticky, so the bus keeps it as
     * the latest sticky EventMessage.
     */
    public void sendEventPostPostSticky(String code, boolean open, Object object){
        EventMessage eventMessage = new EventMessage();
        eventMessage.setCode(code);
        eventMessage.setOpen(open);
        eventMessage.setObject(object);
        EventBus.getDefault().postSticky(eventMessage);
    }

    public void sendEventPost(String code,String message,String status) {
        EventMessage eventMessage = new EventMessage();
        eventMessage.setCode(code);
        eventMessage.setMessage(message);
        eventMessage.setStatus(status);
        EventBus.getDefault().post(eventMessage);
    }

    /**
     * EventBus keeps one sticky event per event class, and every sticky sender here posts an
     * EventMessage, so each sticky call replaces the one stored by any earlier sticky call,
     * whatever its code.
     */
    public void sendEventPostSticky(String code, String message) {
        EventMessage eventMessage = new EventMessage();
        eventMessage.setCode(code);
        eventMessage.setMessage(message);
        EventBus.getDefault().postSticky(eventMessage);
    }


    public void sendEventPostSticky(String code,String message,String status) {
        EventMessage eventMessage = new EventMessage();
        eventMessage.setCode(code);
        eventMessage.setMessage(message);
        eventMessage.setStatus(status);
        EventBus.getDefault().postSticky(eventMessage);
    }

    /**
     * Only code and object are set here; message, status and open are left untouched.
     */
    public void sendEventObjectPostSticky(String code,Object object) {
        EventMessage eventMessage = new EventMessage();
        eventMessage.setCode(code);
        eventMessage.setObject(object);
        EventBus.getDefault().postSticky(eventMessage);
    }
}
