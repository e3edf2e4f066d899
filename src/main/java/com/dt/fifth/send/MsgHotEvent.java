/*
 * Message object pairing a MsgHotBean with an isPush flag, both unset by default.
 */
package com.dt.fifth.send;

import com.dt.fifth.network.parameter.bean.MsgHotBean;

public class MsgHotEvent {
    public MsgHotBean msgHotBean;
    public boolean isPush;
}
