// Stand-in for RongCloud RTC (cn.rongcloud.rtc): the view a video stream renders into; a plain View here.
package cn.rongcloud.rtc.api.stream;

import android.content.Context;
import android.view.View;

public class RCRTCVideoView extends View {

    public RCRTCVideoView(Context context) {
        super(context);
    }
}
