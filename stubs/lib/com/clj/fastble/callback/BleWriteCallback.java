// Stand-in for FastBle (com.clj.fastble): outcome of BleManager.write.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    /** current/total count the packets of a split write (1/1 when not split). */
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
