/*
 * User profile record in which gender is an int and every other value, including all times, stays
 * a string. The nested Medal groups an icon with name and desc text, each of which has an
 * en-prefixed counterpart.
 */
package com.dt.fifth.network.parameter.bean;

public class UserData {

    public String nickName;
    public String backImg;
    public String lastActiveTime;
    public String birthday; //  出生
    public int gender;      // 性别
    public String country;  // 国家
    public Medal medal;
    public String headImg;
    public String id;
    public String city;     // 城市
    public String phone;
    public String registerTime; //注册时间
    public String status;
    public String email;

    public static class Medal {

        public String icon;
        public String name;
        public String enName;
        public String enDesc;
        public String desc;
    }
}
