/*
 * Initializes the RongCloud RTC engine and audio route manager once per process, turning the
 * speaker on and attaching the caller's listener; unregister tears both down. A volatile flag is
 * checked before and inside a lock, so repeat calls do nothing and a second register keeps the
 * first listener.
 */
package com.dt.fifth.modules.team

import android.content.Context

import cn.rongcloud.rtc.api.RCRTCAudioRouteManager
import cn.rongcloud.rtc.api.RCRTCConfig
import cn.rongcloud.rtc.api.RCRTCEngine
import cn.rongcloud.rtc.api.callback.IRCRTCEngineEventListener

import com.dt.fifth.base.common.utils.LogUtils

/**
 * describe: 融云RTC 管理类
 */
object RongCloudManager {
    /**
     * Volatile so that the unlocked fast-path checks see a flag written by another thread.
     */
    @Volatile
    private var hasInit = false
    private val lock by lazy { Object() }

    /**
     * 注册
     *
     * @param context 上下文
     */
    @JvmStatic
    fun register(context: Context, listener: IRCRTCEngineEventListener) {
        if (hasInit) return
        synchronized(lock) {
            // Rechecked under the lock so that a thread that waited here does not initialize
            // twice.
            if (hasInit) return
            LogUtils.e("RongCloudManager register")
            //初始化
            val config = RCRTCConfig.Builder.create().build()
            RCRTCEngine.getInstance().init(context, config)
            RCRTCAudioRouteManager.getInstance().init(context)
            RCRTCEngine.getInstance().enableSpeaker(true)
            RCRTCEngine.getInstance().registerEventListener(listener)
            // Set only after every setup step returns.
            hasInit = true
        }
    }

    /**
     * 反注册
     */
    @JvmStatic
    fun unregister() {
        if (! hasInit) return
        synchronized(lock) {
            if (! hasInit) return
            LogUtils.e("RongCloudManager unRegister")
            RCRTCEngine.getInstance().unInit()
            RCRTCEngine.getInstance().unregisterEventListener()
            if (RCRTCAudioRouteManager.getInstance().hasInit()) {
                RCRTCAudioRouteManager.getInstance().unInit()
            }
            hasInit = false
        }
    }
}
