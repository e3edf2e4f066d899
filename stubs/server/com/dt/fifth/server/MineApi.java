// Part of the server stand-in (see AppServer): the endpoints of the my area: feedback with replies, FAQ, system
// messages, app and firmware versions with their files, and the /h5/ pages (agreement, privacy, course, manuals).
package com.dt.fifth.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MineApi {

    private final AppServer server;
    private final JSONObject mine;
    /** The app's newest package: versionCode, versionName, desc, downLink. */
    public final JSONObject app;
    /** Every user's feedback, newest last: id, userId, desc, imgs, type, title, createTime, msgList. */
    public final List<JSONObject> feedbacks = new CopyOnWriteArrayList<>();
    /** Each user's copy of the system messages, newest first: id, title, msg, desc, createTime, readStatus. */
    private final Map<Integer, List<JSONObject>> messages = new ConcurrentHashMap<>();
    /** The downloadable files (app package, firmware) by URL. */
    public final Map<String, byte[]> downloads = new ConcurrentHashMap<>();
    private final long start = System.currentTimeMillis();

    MineApi(AppServer server) {
        this.server = server;
        mine = server.data.getJSONObject("mine");
        app = mine.getJSONObject("app");
        app.put("downLink", file("fifth-" + app.getString("versionName") + ".apk", 64 * 1024));
        for (JSONObject firmware : list(mine, "firmware")) {
            firmware.put("downLink", file(firmware.getString("modelCode") + "-" + firmware.getString("part") + "-"
                    + firmware.getString("versionName") + ".bin", 16 * 1024));
        }

        server.post("feedback", call -> {
            JSONObject body = call.json();
            if (blank(body.getString("desc")) && blank(body.getString("imgs"))) {
                throw new AppServer.ApiError(400, "empty feedback");
            }
            JSONObject feedback = new JSONObject(true);
            feedback.put("id", server.nextId());
            feedback.put("userId", call.userId());
            for (String key : new String[]{"desc", "imgs", "type", "title"}) {
                feedback.put(key, body.getString(key) == null ? "" : body.getString(key));
            }
            feedback.put("createTime", System.currentTimeMillis());
            feedback.put("msgList", new JSONArray());
            feedbacks.add(feedback);
            return "true";
        });
        server.get("feedback/list", call -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject feedback : feedbacks) {
                if (feedback.getIntValue("userId") == call.userId()) {
                    JSONObject row = pick(feedback, "id", "title", "desc", "createTime", "type");
                    // 2: support has answered.
                    row.put("msgType", feedback.getJSONArray("msgList").stream()
                            .anyMatch(m -> "2".equals(((JSONObject) m).getString("senderType"))) ? "2" : "1");
                    rows.add(0, row);
                }
            }
            return AppServer.page(rows, call.intParam("p", 1), call.intParam("l", 10));
        });
        server.get("feedback/{id}", call -> {
            JSONObject feedback = feedback(call, call.param("id"));
            JSONObject details = pick(feedback, "id", "title", "desc", "type", "createTime", "imgs", "msgList");
            details.put("nickName", call.user().getString("nickName"));
            details.put("email", call.user().getString("email"));
            return details;
        });
        server.post("feedback/msg", call -> {
            JSONObject body = call.json();
            JSONObject feedback = feedback(call, body.getString("feedbackId"));
            if (blank(body.getString("msg"))) {
                throw new AppServer.ApiError(400, "empty message");
            }
            JSONObject msg = pick(body, "msgType", "msg");
            msg.put("senderType", "1");
            msg.put("createTime", System.currentTimeMillis());
            feedback.getJSONArray("msgList").add(msg);
            msg.put("feedbackId", feedback.getString("id"));
            return msg;
        });

        server.get("fqa/list", call -> {
            call.user();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject faq : list(mine, "faq")) {
                rows.add(pick(faq, "id", "title"));
            }
            return AppServer.page(rows, call.intParam("p", 1), call.intParam("l", 10));
        });
        server.get("fqa", call -> {
            for (JSONObject faq : list(mine, "faq")) {
                if (faq.getString("id").equals(call.param("id"))) {
                    List<JSONObject> one = new ArrayList<>();
                    one.add(faq);
                    return AppServer.page(one, 1, 1);
                }
            }
            throw new AppServer.ApiError(404, "no such question");
        });

        server.get("msg/list", call ->
                AppServer.page(messages(call.userId()), call.intParam("p", 1), call.intParam("l", 10)));
        server.get("msg", call -> pick(message(call, call.param("id")), "title", "desc", "msg"));
        server.delete("msg/{id}", call -> messages(call.userId()).remove(message(call, call.param("id"))) ? "true" : "");
        server.get("msg/clear", call -> {
            messages(call.userId()).forEach(m -> m.put("readStatus", "1"));
            return "true";
        });
        // Type 4 marks one system message read (the other types belong to the bike messages).

        server.get("sys/version", call -> {
            String bikeModel = call.param("bikeModel");
            if (bikeModel == null) {
                // The app's own package: the one entry of type 2.
                JSONObject entry = new JSONObject(true);
                entry.put("type", "2");
                entry.put("versionCode", app.getIntValue("versionCode"));
                entry.put("versionName", app.getString("versionName"));
                entry.put("softUpdate", update(app, "2"));
                List<JSONObject> list = new ArrayList<>();
                list.add(entry);
                return list;
            }
            // A bike model's firmware: instrument (softUpdate) and controller (controllerUpdate).
            JSONObject version = new JSONObject(true);
            for (JSONObject firmware : list(mine, "firmware")) {
                if (isModel(firmware.getString("modelCode"), bikeModel)) {
                    JSONObject update = update(firmware, "1");
                    update.put("computerModel", call.param("computerModel"));
                    update.put("bikeModel", bikeModel);
                    version.put("instrument".equals(firmware.getString("part")) ? "softUpdate" : "controllerUpdate", update);
                }
            }
            return version;
        });

        // The web pages the app loads: plain HTML from the data file.
        JSONObject pages = mine.getJSONObject("pages");
        for (String name : pages.keySet()) {
            server.get("h5/" + name, call -> AppServer.Raw.html("<html><head><meta charset=\"utf-8\"><title>"
                    + pages.getJSONObject(name).getString("title") + "</title></head><body><h1>"
                    + pages.getJSONObject(name).getString("title") + "</h1>" + pages.getJSONObject(name).getString("body")
                    + "</body></html>"));
        }
    }

    /** Unread system messages of the user, for msg/hot's userMsgNum. */
    int unreadMessageCount(int userId) {
        return (int) messages(userId).stream().filter(m -> !"1".equals(m.getString("readStatus"))).count();
    }

    /** The user's system messages: a copy of the data file's, made on first use. */
    public List<JSONObject> messages(int userId) {
        return messages.computeIfAbsent(userId, id -> {
            List<JSONObject> copy = new CopyOnWriteArrayList<>();
            List<JSONObject> seed = list(mine, "messages");
            for (int i = 0; i < seed.size(); i++) {
                JSONObject message = pick(seed.get(i), "title", "msg", "desc");
                message.put("id", server.nextId());
                message.put("createTime", start - i * 3600_000L);
                message.put("readStatus", "0");
                copy.add(message);
            }
            return copy;
        });
    }

    private JSONObject message(AppServer.Call call, String id) throws AppServer.ApiError {
        for (JSONObject message : messages(call.userId())) {
            if (message.getString("id").equals(id)) {
                return message;
            }
        }
        throw new AppServer.ApiError(404, "no such message");
    }

    private JSONObject feedback(AppServer.Call call, String id) throws AppServer.ApiError {
        for (JSONObject feedback : feedbacks) {
            if (feedback.getString("id").equals(id) && feedback.getIntValue("userId") == call.userId()) {
                return feedback;
            }
        }
        throw new AppServer.ApiError(404, "no such feedback");
    }

    /** A version block as SysVersion's softUpdate/controllerUpdate read it. */
    private static JSONObject update(JSONObject version, String type) {
        JSONObject update = pick(version, "versionCode", "versionName", "desc", "downLink");
        update.put("versionCode", version.getString("versionCode"));
        update.put("type", type);
        update.put("status", "1");
        update.put("forceUpdate", "0");
        return update;
    }

    /** Whether a bike model (its id or code, as the app sends it) is the one with this code. */
    private boolean isModel(String code, String bikeModel) {
        for (JSONObject model : list(server.data, "models")) {
            if (code.equals(model.getString("code"))
                    && (bikeModel.equals(model.getString("id")) || bikeModel.equals(code))) {
                return true;
            }
        }
        return false;
    }

    /** A file generated now and served by the server, e.g. a firmware image; returns its URL. */
    private String file(String name, int size) {
        byte[] bytes = new byte[size];
        new Random(name.hashCode()).nextBytes(bytes);
        byte[] head = name.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(head, 0, bytes, 0, Math.min(head.length, size));
        String url = server.saveFile(name, "application/octet-stream", bytes);
        downloads.put(url, bytes);
        return url;
    }

    private static List<JSONObject> list(JSONObject from, String key) {
        JSONArray array = from.getJSONArray(key);
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject to = new JSONObject(true);
        for (String key : keys) {
            to.put(key, from.get(key));
        }
        return to;
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** msg/hot/clear for a system message (type 4), handed on by BikeApi, which serves that route. */
    String markRead(AppServer.Call call) throws AppServer.ApiError {
        message(call, call.param("id")).put("readStatus", "1");
        return "true";
    }
}
