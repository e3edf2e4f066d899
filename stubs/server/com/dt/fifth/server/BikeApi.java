// Part of the server stand-in (see AppServer): the endpoints of the bikes: models, model conf, binding, list, rename, unbind, secret, faults, msg/hot, help documents, navigation service, and the /h5/ pages of help documents, faults, manuals and payment.
package com.dt.fifth.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BikeApi {

    /** Unknown QR code, MAC, model, fault code or document. */
    static final int NOT_FOUND = 404;
    /** The bike is bound already (error_50020). */
    static final int ALREADY_BOUND = 50020;
    /** Not one of the user's bikes (error_50019). */
    static final int NOT_BOUND = 50019;

    private final AppServer server;
    /** Bindings: id, userId, qrcode (the bike in data), carName, secret ("" until notified), bindTime. */
    private final List<JSONObject> bound = new CopyOnWriteArrayList<>();
    /** Fault reports: id, userId, bikeId, code, carName, createTime, read ("0" unread, "1" read). */
    private final List<JSONObject> faults = new CopyOnWriteArrayList<>();
    /** Last ride totals sent per bike (BikeRealTimeBody). */
    private final Map<String, JSONObject> realTime = new ConcurrentHashMap<>();
    /** Navigation service orders: orderNo, userId, productNo, payChannel, paid. */
    private final List<JSONObject> orders = new CopyOnWriteArrayList<>();

    BikeApi(AppServer server) {
        this.server = server;
        server.get("bike/model/info/list", call -> {
            List<JSONObject> models = new ArrayList<>();
            for (JSONObject model : rows("models")) {
                models.add(pick(model, "id", "code", "modelName", "brandName"));
            }
            return models;
        });
        server.get("model/conf", call -> {
            JSONArray codes = find(rows("models"), "id", call.param("modelId")).getJSONArray("conf");
            List<JSONObject> conf = new ArrayList<>();
            for (JSONObject row : rows("modelConf")) {
                if (codes.contains(row.getString("code"))) {
                    conf.add(row);
                }
            }
            return conf;
        });
        server.post("bike/verify/qrcode", call -> {
            call.user();
            free("qrcode", call.json().getString("qrcode"));
            return "true";
        });
        server.post("bike/bind", call -> {
            JSONObject body = call.json();
            bind(call.userId(), free("qrcode", body.getString("qrcode")).getString("qrcode"), body.getString("carName"));
            return "true";
        });
        server.post("bike/bluetooth/bind", call -> {
            JSONObject body = call.json();
            JSONObject bike = free("bluetooth", body.getString("bt"));
            if (!bike.getString("modelCode").equals(body.getString("modelCode"))) {
                throw new AppServer.ApiError(NOT_FOUND, "no such model");
            }
            bind(call.userId(), bike.getString("qrcode"), body.getString("carName"));
            return "true";
        });
        server.get("bike/user/list", call -> carList(call.userId()));
        server.post("bike/info", call -> {
            JSONObject body = call.json();
            mine(call, body.getString("id")).put("carName", body.getString("carName"));
            return "true";
        });
        server.delete("bike/bind/{id}", call -> String.valueOf(bound.remove(mine(call, call.param("id")))));
        server.post("bike/bind/notify", call -> {
            JSONObject body = call.json();
            mine(call, body.getString("bikeId")).put("secret", body.getString("secret"));
            return "true";
        });
        server.post("bike/real/time", call -> {
            JSONObject body = call.json();
            realTime.put(mine(call, body.getString("bikeId")).getString("id"), body);
            return "true";
        });
        server.get("bike/real/time/{bikeId}", call -> {
            String id = mine(call, call.param("bikeId")).getString("id");
            JSONObject body = realTime.get(id);
            if (body == null) {
                body = new JSONObject(true);
                body.put("bikeId", id);
                body.put("userId", String.valueOf(call.userId()));
            }
            return body;
        });
        server.post("bike/exception", call -> {
            JSONObject body = call.json();
            JSONObject bike = mine(call, body.getString("bikeId"));
            JSONObject fault = new JSONObject(true);
            fault.put("id", String.valueOf(server.nextId()));
            fault.put("userId", call.userId());
            fault.put("bikeId", bike.getString("id"));
            fault.put("modelId", bike.getString("modelId"));
            fault.put("code", body.getString("code"));
            fault.put("carName", bike.getString("carName"));
            fault.put("createTime", String.valueOf(System.currentTimeMillis()));
            fault.put("read", "0");
            faults.add(0, fault);
            return "true";
        });
        server.get("bike/exception", call -> fault(call.param("modelId"), call.param("code")));
        server.get("bike/list", call -> AppServer.page(faultsOf(call.userId()), call.intParam("p", 1), call.intParam("l", 10)));
        server.get("msg/hot", call -> hot(call.userId()));
        server.get("msg/hot/clear", call -> {
            if ("4".equals(call.param("type"))) {
                return server.mineApi.markRead(call);
            }
            for (JSONObject fault : faultsOf(call.userId())) {
                if (fault.getString("id").equals(call.param("id"))) {
                    fault.put("read", "1");
                }
            }
            return "true";
        });
        server.get("bike/exception/clear", call -> {
            for (JSONObject fault : faultsOf(call.userId())) {
                fault.put("read", "1");
            }
            return "true";
        });
        server.delete("bike/exception/del/{id}", call -> {
            faults.remove(find(faultsOf(call.userId()), "id", call.param("id")));
            return "true";
        });
        server.get("doc/help/list", call -> {
            List<JSONObject> docs = new ArrayList<>();
            for (JSONObject doc : rows("help")) {
                if (doc.getString("customerId").equals(call.param("customerId"))) {
                    docs.add(doc);
                }
            }
            return AppServer.page(docs, call.intParam("p", 1), call.intParam("l", 10));
        });
        server.get("svs/product/list", call -> {
            List<JSONObject> products = new ArrayList<>();
            for (JSONObject product : rows("products")) {
                if (product.getString("type").equals(call.param("type"))) {
                    products.add(product);
                }
            }
            return products;
        });
        server.post("svs/order/order", call -> {
            JSONObject body = call.json();
            find(rows("products"), "no", body.getString("productNo"));
            JSONObject order = new JSONObject(true);
            order.put("orderNo", "NS" + server.nextId());
            order.put("channelOrderNo", "");
            order.put("payUrl", server.getBaseUrl() + "/h5/pay?orderNo=" + order.getString("orderNo"));
            order.put("userId", call.userId());
            order.put("productNo", body.getString("productNo"));
            order.put("payChannel", body.getString("payChannel"));
            // Payment is a billing service: nothing here ever marks an order paid.
            order.put("paid", false);
            orders.add(order);
            return pick(order, "orderNo", "channelOrderNo", "payUrl");
        });
        server.get("svs/tights/query", call -> {
            call.user();
            // Service days come only from paid orders, and no order is ever paid.
            JSONObject tights = new JSONObject(true);
            tights.put("residueDay", 0);
            tights.put("startTime", "");
            tights.put("expirationTime", "");
            tights.put("tightsList", "");
            return tights;
        });
        server.get("h5/help", call -> {
            JSONObject doc = find(rows("help"), "id", call.param("id"));
            return page(doc.getString("title"), doc.getString("desc"));
        });
        server.get("h5/fault", call -> {
            JSONObject report = find(faults, "id", call.param("id"));
            JSONObject fault = fault(report.getString("modelId"), report.getString("code"));
            return page(fault.getString("name") + " (" + fault.getString("code") + ")",
                    fault.getString("descEn") + "<br>" + fault.getString("solve"));
        });
        server.get("h5/manual/{name}", call -> {
            JSONObject manual = find(rows("manuals"), "name", call.param("name"));
            return page(manual.getString("title"), manual.getString("text"));
        });
        server.get("h5/pay", call -> {
            JSONObject order = find(orders, "orderNo", call.param("orderNo"));
            return page("Order " + order.getString("orderNo"), "Unpaid: payment is not available.");
        });
    }

    /** The server's bike stand-in, for tests. */
    public static BikeApi of(AppServer server) {
        return server.bikeApi;
    }

    /** Binds a bike of the data, by its QR code, to the user. */
    public void bind(int userId, String qrcode, String carName) throws AppServer.ApiError {
        JSONObject bike = find(rows("bikes"), "qrcode", qrcode);
        JSONObject binding = new JSONObject(true);
        binding.put("id", String.valueOf(server.nextId()));
        binding.put("userId", userId);
        binding.put("qrcode", qrcode);
        binding.put("modelId", find(rows("models"), "code", bike.getString("modelCode")).getString("id"));
        binding.put("carName", carName);
        binding.put("secret", "");
        binding.put("bindTime", String.valueOf(System.currentTimeMillis()));
        bound.add(binding);
    }

    /** The user's bikes as CarDeviceBean reads them, in binding order. */
    public List<JSONObject> carList(int userId) throws AppServer.ApiError {
        List<JSONObject> cars = new ArrayList<>();
        for (JSONObject binding : bound) {
            if (binding.getIntValue("userId") == userId) {
                JSONObject bike = find(rows("bikes"), "qrcode", binding.getString("qrcode"));
                JSONObject model = find(rows("models"), "id", binding.getString("modelId"));
                JSONObject car = pick(binding, "id", "carName", "secret", "qrcode", "bindTime", "modelId");
                car.put("userId", String.valueOf(userId));
                car.put("bluetooth", bike.getString("bluetooth").toUpperCase());
                car.put("modelName", model.getString("modelName"));
                car.put("brandName", model.getString("brandName"));
                car.put("customerId", model.getString("customerId"));
                car.put("status", "1");
                car.put("topImg", "");
                car.put("imgs", "");
                car.put("batteryNum", "");
                car.put("lock", "1");
                car.put("lockCarStatus", 0);
                car.put("minSpeed", "0");
                car.put("maxSpeed", "255");
                // Notify service and characteristic, then write service and characteristic.
                JSONObject uuid = new JSONObject(true);
                uuid.put("serverFTxUUID", "ffe0");
                uuid.put("serverTxUUID", "ffe4");
                uuid.put("serverFRxUUID", "ffe5");
                uuid.put("serverRxUUID", "ffe9");
                car.put("bleUUID", uuid);
                List<JSONObject> info = new ArrayList<>();
                info.add(info("品牌", "Brand", model.getString("brandName")));
                info.add(info("型号", "Model", model.getString("modelName")));
                car.put("modelInfoList", info);
                cars.add(car);
            }
        }
        return cars;
    }

    /** The counts of msg/hot, as numeric strings. */
    public JSONObject hot(int userId) {
        int unread = 0;
        for (JSONObject fault : faultsOf(userId)) {
            unread += "0".equals(fault.getString("read")) ? 1 : 0;
        }
        JSONObject hot = new JSONObject(true);
        hot.put("userMsgNum", String.valueOf(server.mineApi.unreadMessageCount(userId)));
        hot.put("bikeErrNum", String.valueOf(unread));
        hot.put("discoverNum", "0");
        hot.put("notTrackDone", String.valueOf(server.rideApi.notTrackDoneCount(userId)));
        return hot;
    }

    /** Navigation service orders placed so far. */
    public List<JSONObject> orders() {
        return orders;
    }

    private List<JSONObject> faultsOf(int userId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject fault : faults) {
            if (fault.getIntValue("userId") == userId) {
                list.add(fault);
            }
        }
        return list;
    }

    private JSONObject fault(String modelId, String code) throws AppServer.ApiError {
        for (JSONObject fault : rows("faults")) {
            if (fault.getString("modelId").equals(modelId) && fault.getString("code").equalsIgnoreCase(code)) {
                JSONObject reply = pick(fault, "code", "name", "desc", "descEn", "solve", "modelId");
                reply.put("updateBy", "");
                return reply;
            }
        }
        throw new AppServer.ApiError(NOT_FOUND, "no such fault code");
    }

    /** A bike of the data found by a field, that no one has bound yet. */
    private JSONObject free(String field, String value) throws AppServer.ApiError {
        for (JSONObject bike : rows("bikes")) {
            if (bike.getString(field).equalsIgnoreCase(value)) {
                for (JSONObject binding : bound) {
                    if (binding.getString("qrcode").equals(bike.getString("qrcode"))) {
                        throw new AppServer.ApiError(ALREADY_BOUND, "already bound");
                    }
                }
                return bike;
            }
        }
        throw new AppServer.ApiError(NOT_FOUND, "no such bike");
    }

    /** One of the caller's bindings, by id. */
    private JSONObject mine(AppServer.Call call, String id) throws AppServer.ApiError {
        int userId = call.userId();
        for (JSONObject binding : bound) {
            if (binding.getString("id").equals(id) && binding.getIntValue("userId") == userId) {
                return binding;
            }
        }
        throw new AppServer.ApiError(NOT_BOUND, "not bound");
    }

    @SuppressWarnings("unchecked")
    private List<JSONObject> rows(String section) {
        return (List<JSONObject>) (List<?>) server.data.getJSONArray(section);
    }

    private static JSONObject find(List<JSONObject> rows, String field, String value) throws AppServer.ApiError {
        for (JSONObject row : rows) {
            if (row.getString(field).equals(value)) {
                return row;
            }
        }
        throw new AppServer.ApiError(NOT_FOUND, "not found");
    }

    private static JSONObject pick(JSONObject from, String... fields) {
        JSONObject to = new JSONObject(true);
        for (String field : fields) {
            to.put(field, from.get(field));
        }
        return to;
    }

    private static JSONObject info(String cnKey, String enKey, String value) {
        JSONObject info = new JSONObject(true);
        info.put("cnKey", cnKey);
        info.put("cnValue", value);
        info.put("enKey", enKey);
        info.put("enValue", value);
        return info;
    }

    private static AppServer.Raw page(String title, String body) {
        return AppServer.Raw.html("<html><head><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + body + "</p></body></html>");
    }
}
