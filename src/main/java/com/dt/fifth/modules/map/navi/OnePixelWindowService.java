/*
 * Foreground service that keeps a tiny overlay window on screen while it runs. onCreate adds a
 * 10×10 pixel untouchable, unfocusable window at the top-left corner, but only if the app may draw
 * overlays. onStartCommand puts the service in the foreground with a notification and asks to be
 * restarted if killed. onDestroy removes the window if one was added.
 */
package com.dt.fifth.modules.map.navi;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.dt.fifth.R;
import com.dt.fifth.base.common.utils.LogUtils;
import com.dt.fifth.base.common.utils.NotificationUtils;

public class OnePixelWindowService extends Service {


    /**
     * The size is in pixels, not density-independent units, so the window looks smaller on denser
     * screens.
     */
    private static final int WINDOW_SIZE = 10;//单位像素

    private static final int WINDOW_COLOR = 0xffff0000;//窗口颜色

    private View mOnePixelView;

    private WindowManager mWindowManager;


    @Override
    public void onCreate() {
        super.onCreate();
        addOnePixelView();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.e("开启一个像素悬浮窗 startId = "+startId);
        // Every start posts the same notification id 1998, so repeated starts update one
        // notification rather than adding more.
        startForeground(1998,getNotification());
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    private Notification getNotification(){
        NotificationUtils notificationUtils =  new NotificationUtils(this);
        return notificationUtils.getNotification(getPackageName(),"正在运行", R.mipmap.ic_launcher);
    }

    private void addOnePixelView(){
        // Without overlay permission on Android M and above, nothing is added and both fields stay
        // null, so removeOnPixelView later skips the removal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            return;
        }
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();

        // Android O and above require TYPE_APPLICATION_OVERLAY for app overlays; older versions
        // use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        //图片格式
        mLayoutParams.format = PixelFormat.RGBA_8888;

        //FLAG_NOT_TOUCH_MODAL不阻塞事件
        //FLAG_NOT_TOUCHABLE不接收触摸事件
        //FLAG_NOT_FOCUSABLE不获得焦点
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mLayoutParams.gravity = Gravity.START | Gravity.TOP;

        //window的位置坐标及宽高
        //参数坐标表示以gravity为基点的坐标
        mLayoutParams.x = 0;
        mLayoutParams.y = 0;
        mLayoutParams.width = WINDOW_SIZE;
        mLayoutParams.height = WINDOW_SIZE;

        mOnePixelView = new View(this);
        mOnePixelView.setBackgroundColor(WINDOW_COLOR);

        mWindowManager.addView(mOnePixelView,mLayoutParams);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("销毁一个像素悬浮窗");
        removeOnPixelView();
    }

    private void removeOnPixelView(){
        if (mOnePixelView != null && mWindowManager != null){
            // Removal is synchronous, so the view is gone before the service finishes being
            // destroyed; mWindowManager is kept but no longer used.
            mWindowManager.removeViewImmediate(mOnePixelView);
            mOnePixelView = null;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service runs only through start commands.
        return null;
    }

}
