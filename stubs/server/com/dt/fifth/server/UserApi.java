// Part of the server stand-in (see AppServer): the endpoints of the account: captcha, SMS codes, register, log in,
// forgot password, profile. The stand-in SMS gateway and mail server print what they send on the console.
package com.dt.fifth.server;

import com.alibaba.fastjson.JSONObject;
import com.dt.fifth.server.AppServer.ApiError;
import com.dt.fifth.server.AppServer.Call;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class UserApi {

    /** Wrong captcha or SMS code. */
    static final int WRONG_CODE = 50130;
    static final int NO_ACCOUNT = 50110;
    static final int ACCOUNT_EXISTS = 50111;
    static final int WRONG_PASSWORD = 50112;
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    /** SMS code types: register, log in, reset password. */
    private static final String REGISTER = "1", LOGIN = "2", RESET = "3";

    private final AppServer server;
    private final SecureRandom random = new SecureRandom();
    /** Captcha uuid → its text; each is checked once. */
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** "phone/type" → the last SMS code sent. */
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Activation token → an email registration waiting for its link to be opened. */
    private final Map<String, JSONObject> pending = new ConcurrentHashMap<>();
    /** Address → the last mail sent there. */
    private final Map<String, String> mails = new ConcurrentHashMap<>();

    UserApi(AppServer server) {
        this.server = server;
        for (Object user : server.data.getJSONArray("users")) {
            JSONObject u = (JSONObject) user;
            server.users.put(u.getIntValue("id"), u);
        }
        server.get("captchaImage", call -> captcha());
        server.post("user/sms/send", this::sendSms);
        server.post("user/mobile/register", this::registerByPhone);
        server.post("user/send-register-email", this::registerByEmail);
        server.get("user/activate/{token}", this::activate);
        server.post("user/login", this::login);
        server.post("user/verify/mobile", call -> {
            JSONObject body = call.json();
            checkSms(body.getString("phone"), RESET, body.getString("code"), false);
            return "ok";
        });
        server.put("user/password/mobile", call -> {
            JSONObject body = call.json();
            JSONObject user = existing("phone", body.getString("phone"));
            checkSms(body.getString("phone"), RESET, body.getString("code"), true);
            setPassword(user, body.getString("password"));
            return "ok";
        });
        server.get("user/send-forget-password-email/{email}", call -> {
            JSONObject user = existing("email", call.param("email"));
            String password = code(CAPTCHA_CHARS.toLowerCase(), 8);
            setPassword(user, password);
            mail(user.getString("email"), "Your new password", "Your password was reset. Log in with: " + password);
            return "ok";
        });
        server.get("user", call -> profile(call.user()));
        server.put("user", call -> {
            JSONObject user = call.user();
            for (Map.Entry<String, Object> field : call.json().entrySet()) {
                if (field.getValue() != null && !field.getKey().equals("password") && !field.getKey().equals("id")) {
                    user.put(field.getKey(), field.getKey().equals("gender")
                            ? Integer.valueOf(String.valueOf(field.getValue())) : field.getValue());
                }
            }
            return "ok";
        });
        server.put("user/password/old", call -> {
            JSONObject user = call.user();
            JSONObject body = call.json();
            if (!user.getString("password").equals(body.getString("oldPassword"))) {
                throw new ApiError(WRONG_PASSWORD, "wrong password");
            }
            setPassword(user, body.getString("password"));
            return "ok";
        });
    }

    /** The account part of a running server, for a test to read what it sent. */
    public static UserApi of(AppServer server) {
        return server.userApi;
    }

    /** The text of a captcha still unchecked, else null. */
    public String captchaText(String uuid) {
        return captchas.get(uuid);
    }

    /** The last SMS code of this type sent to this phone, else null. */
    public String smsCode(String phone, String type) {
        return smsCodes.get(phone + "/" + type);
    }

    /** The last mail sent to this address, else null. */
    public String lastMail(String address) {
        return mails.get(address);
    }

    private JSONObject captcha() throws IOException {
        String text = code(CAPTCHA_CHARS, 4);
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(0xffffff)));
            g.drawLine(random.nextInt(100), random.nextInt(40), random.nextInt(100), random.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(random.nextInt(0x7f7f7f)));
            g.drawString(text.substring(i, i + 1), 8 + i * 22, 28 + random.nextInt(8) - 4);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        String uuid = UUID.randomUUID().toString();
        captchas.put(uuid, text);
        JSONObject reply = new JSONObject(true);
        reply.put("img", Base64.getEncoder().encodeToString(png.toByteArray()));
        reply.put("uuid", uuid);
        return reply;
    }

    private Object sendSms(Call call) throws ApiError {
        JSONObject body = call.json();
        String text = captchas.remove(String.valueOf(body.getString("uuid")));
        if (text == null || !text.equalsIgnoreCase(body.getString("code"))) {
            throw new ApiError(WRONG_CODE, "wrong captcha");
        }
        String phone = body.getString("phone");
        String type = body.getString("type");
        if (REGISTER.equals(type) && server.findUser("phone", phone) != null) {
            throw new ApiError(ACCOUNT_EXISTS, "phone already registered");
        }
        if (!REGISTER.equals(type)) {
            existing("phone", phone);
        }
        String code = code("0123456789", 6);
        smsCodes.put(phone + "/" + type, code);
        System.out.println("[sms] to " + phone + ": your verification code is " + code);
        return "ok";
    }

    private Object registerByPhone(Call call) throws ApiError {
        JSONObject body = call.json();
        String phone = body.getString("phone");
        checkSms(phone, REGISTER, body.getString("code"), true);
        if (server.findUser("phone", phone) != null) {
            throw new ApiError(ACCOUNT_EXISTS, "phone already registered");
        }
        body.remove("code");
        body.put("nickName", phone);
        body.put("email", "");
        newUser(body);
        return "ok";
    }

    /** Keeps the registration until the link in its mail is opened; a resend to the same address replaces it. */
    private Object registerByEmail(Call call) throws ApiError {
        JSONObject body = call.json();
        String email = body.getString("email");
        if (server.findUser("email", email) != null) {
            throw new ApiError(ACCOUNT_EXISTS, "email already registered");
        }
        pending.values().removeIf(p -> email.equals(p.getString("email")));
        String token = UUID.randomUUID().toString().replace("-", "");
        pending.put(token, body);
        mail(email, "Activate your account", "Open this link to activate your account: "
                + server.getBaseUrl() + "/user/activate/" + token);
        return "ok";
    }

    private Object activate(Call call) throws ApiError {
        JSONObject body = pending.remove(call.param("token"));
        if (body == null || server.findUser("email", body.getString("email")) != null) {
            throw new ApiError(404, "no such registration");
        }
        body.put("nickName", body.getString("email").split("@")[0]);
        body.put("phone", "");
        newUser(body);
        return AppServer.Raw.html("<html><body>Your account " + body.getString("email") + " is active.</body></html>");
    }

    private Object login(Call call) throws ApiError {
        JSONObject body = call.json();
        String email = body.getString("email");
        boolean byEmail = email != null && !email.isEmpty();
        JSONObject user = existing(byEmail ? "email" : "phone", byEmail ? email : body.getString("phone"));
        String password = body.getString("password");
        if (password != null && !password.isEmpty()) {
            if (!password.equals(user.getString("password"))) {
                throw new ApiError(WRONG_PASSWORD, "wrong password");
            }
        } else {
            checkSms(user.getString("phone"), LOGIN, body.getString("code"), true);
        }
        user.put("lastActiveTime", now());
        JSONObject reply = new JSONObject();
        reply.put("token", server.openSession(call, user.getIntValue("id")));
        return reply;
    }

    private void newUser(JSONObject body) {
        int id = server.nextId();
        body.put("id", id);
        body.put("gender", body.getIntValue("gender"));
        body.put("headImg", "");
        body.put("backImg", "");
        body.put("status", "1");
        body.put("registerTime", now());
        server.users.put(id, body);
    }

    private JSONObject existing(String field, String value) throws ApiError {
        JSONObject user = server.findUser(field, value);
        if (user == null) {
            throw new ApiError(NO_ACCOUNT, "no such account");
        }
        return user;
    }

    private void checkSms(String phone, String type, String code, boolean use) throws ApiError {
        String key = phone + "/" + type;
        if (code == null || !code.equals(smsCodes.get(key))) {
            throw new ApiError(WRONG_CODE, "wrong code");
        }
        if (use) {
            smsCodes.remove(key);
        }
    }

    /** A new password ends the user's sessions. */
    private void setPassword(JSONObject user, String password) {
        user.put("password", password);
        server.closeSessions(user.getIntValue("id"));
    }

    private void mail(String to, String subject, String text) {
        mails.put(to, text);
        System.out.println("[mail] to " + to + ", " + subject + ": " + text);
    }

    private static JSONObject profile(JSONObject user) {
        JSONObject profile = (JSONObject) user.clone();
        profile.remove("password");
        return profile;
    }

    private String code(String chars, int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(chars.charAt(random.nextInt(chars.length())));
        }
        return code.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
