package com.dt.fifth.ble;

public class Commands {

    //====================================================================Android可发命令==========================================================================
    /* 同步时间 */
    public static final byte CMD_BLE_00 = 0x00;

    /* 计算和写入数据 */
    public static final byte CMD_BLE_01  = 0x01;
    public static final byte CMD_BLE_3A = 0x3A;//收藏

    /* 初始化设备 */
    public static final byte CMD_BLE_02  = 0x02;

    public static final byte CMD_BLE_03 = 0x03;

    /* 写入衣服口袋颜色 */
    public static final byte CMD_BLE_60 = 0x60;

    /* 写入衣服口袋屏数 */
    public static final byte CMD_BLE_61 = 0x61;

    /* 写入衣服口袋九屏顺序 */
    public static final byte CMD_BLE_62 = 0x62;

    public static final byte CMD_BLE_63 = 0x63;
    public static final byte CMD_BLE_64 = 0x64;
    public static final byte CMD_BLE_65 = 0x65;

    /* 同步阈值 */
    public static final byte CMD_BLE_04 = 0x04;
    public static final byte CMD_BLE_3D = 0x3d;//404下发的倒计时灯

    public static final byte CMD_BLE_05 = 0x05;

    public static final byte CMD_BLE_06 = 0x06;

    /* 打开/关闭模式 */
    public static final byte CMD_BLE_07 = 0x07;

    /* 推送  礼物列表+像素动画*/
    public static final byte CMD_BLE_08 = 0x08;

    /* 推送屏的内容，美女转，随机送礼，X*/
    public static final byte CMD_BLE_09  = 0x09;

    public static final byte CMD_BLE_20 = 0x20;
    public static final byte CMD_BLE_21 = 0x21;
    public static final byte CMD_BLE_22 = 0x22;
    public static final byte CMD_BLE_23 = 0x23;
    public static final byte CMD_BLE_24 = 0x24;
    public static final byte CMD_BLE_25 = 0x25;
    public static final byte CMD_BLE_26 = 0x26;
    public static final byte CMD_BLE_27 = 0x27;

    public static final byte CMD_BLE_30 = 0x30;

    /* 推送固件镜像文件总共的字节数 */
    public static final byte CMD_BLE_33  = 0x33;

    /* 推送固件文件镜像 */
    public static final byte CMD_BLE_31  = 0x31;

    public static final byte CMD_BLE_32 = 0x32;

    /* ota完成重启应用log*/
    public static final byte CMD_BLE_35  = 0x35;

    /* 请求查看文件是否传完 */
    public static final byte CMD_BLE_34  = 0x34;

    public static final byte CMD_BLE_36 = 0x36;
    public static final byte CMD_BLE_37 = 0x37;
    public static final byte CMD_BLE_38 = 0x38;

    /* 更新文字气泡*/
    public static final byte CMD_BLE_3F  = 0x3F;
    /* ====================================================================== m2下发命令=============================================================================== */
    public static final byte M2_CMD_BLE_1D = 0x1d;
    public static final byte M2_CMD_BLE_2D = 0x2d;

    public static final byte M2_CMD_BLE_A0 = (byte)0xA0;//鉴权
    public static final byte M2_CMD_BLE_A1 = (byte)0xA1;//鉴权
    public static final byte M2_CMD_BLE_A2 = (byte)0xA2;//鉴权
    public static final byte M2_CMD_BLE_A3 = (byte)0xA3;//鉴权
    public static final byte M2_CMD_BLE_A4 = (byte)0xA4;//发送手机蓝牙状态 1 连接
    public static final byte M2_CMD_BLE_A5 = (byte)0xA5;//  ota 参数
    public static final byte M2_CMD_BLE_A6 = (byte)0xA6;//进入 ota
    public static final byte M2_CMD_BLE_A7 = (byte)0xA7;//ota 完成 参数 0必须是0 1 校验错误
    public static final byte M2_CMD_BLE_A8 = (byte)0xA8;//ota 内容
    public static final byte M2_CMD_BLE_A9 = (byte)0xA9; // 发送导入
    public static final byte M2_CMD_BLE_AA = (byte)0xAA; // 发送4路pwm下发数据
    public static final byte M2_CMD_BLE_AB = (byte)0xAB; // 发送导入数据
    public static final byte M2_CMD_BLE_AC = (byte)0xAC; // 发送7组指令
    public static final byte M2_CMD_BLE_AD = (byte)0xAD; // 3号引擎
    public static final byte M2_CMD_BLE_AE = (byte)0xAE; // 4号引擎
    public static final byte M2_CMD_BLE_AF = (byte)0xAF; // 热点编辑
    public static final byte M2_CMD_BLE_B2 = (byte)0xB2; // 一箭双雕 b2 a1 导流板 0右 1左 a2 a0 关灯  a1 长亮 a2暗亮 a3 流水 a4 流水 下刹车 灯 a5 流水 上刹车灯
    public static final byte M2_CMD_BLE_B3 = (byte)0xB3; // 氛围灯 b3 a1 0 右 1 左 a2 氛围灯发送
    public static final byte M2_CMD_BLE_B4 = (byte)0xB4; // 尾灯气泡 b4 a1 0 左 1 右

    public static final byte M2_CMD_BLE_FB = (byte)0xFB;//切换  到看图
    public static final byte M2_CMD_BLE_FC = (byte)0xFC;//切换  到直播
    public static final byte M2_CMD_BLE_FD = (byte)0xFD;//电量
    public static final byte M2_CMD_BLE_FE = (byte)0xFE;//校准
    public static final byte M2_CMD_BLE_FF = (byte)0xFF;//心跳数据
}
