// Stand-in for the vendor's customer API server (https://vendor-api.example:20006/app/customer/...),
// which is not part of this project: a local HTTPS server with its own RSA key pair and state.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class VendorServer {
    private static final String API = "/app/customer/", DOWNLOAD = "/download/";
    // its TLS key and self-signed certificate for 127.0.0.1, which the tests' JVM trusts (pom.xml), made by
    // keytool -genkeypair -alias vendor -keyalg RSA -keysize 2048 -validity 36500 -dname CN=127.0.0.1
    //     -ext san=ip:127.0.0.1 -storetype PKCS12 -keystore vendor-server.p12 -storepass standin
    private static final String KEY_STORE = "stubs/standin/server/vendor-server.p12", KEY_STORE_PASSWORD = "standin";

    private final JSONObject data;
    private final KeyPair keys;
    private final HttpsServer http;
    private final Map<String, JSONObject> customers = new LinkedHashMap<>(); // by customer_account
    private final Map<String, String> tokens = new HashMap<>(); // str_token -> customer_account
    private final Map<String, JSONObject> orders = new LinkedHashMap<>(); // by order_no
    private final List<String> requests = new ArrayList<>();
    private final Map<String, String> refusals = new HashMap<>(); // endpoint -> error_code for its next request
    private int versionCode;

    public static VendorServer start() throws Exception {
        VendorServer server = new VendorServer();
        server.http.start();
        return server;
    }

    private VendorServer() throws Exception {
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/standin/server/vendor-data.json")),
                StandardCharsets.UTF_8));
        versionCode = data.getJSONObject("app").getIntValue("version_code");
        // Each start makes a new 1024-bit RSA pair, so requests must be encrypted with the public
        // key that useBySettings publishes; a body encrypted for any other key fails in decrypt
        // and gets error 001. The 1024-bit size is what makes each encrypted block 128 bytes, as
        // decrypt expects.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keys = generator.generateKeyPair();
        http = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(tls()));
        http.createContext(API, this::handleApi);
        http.createContext(DOWNLOAD, this::handleDownload);
    }

    private static SSLContext tls() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(KEY_STORE))) {
            store.load(in, KEY_STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, KEY_STORE_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    private int port() {
        return http.getAddress().getPort();
    }

    /** Points the app at this server through the settings it reads before first use. */
    public void useBySettings() {
        System.setProperty("coffeevendor.server.host", "127.0.0.1");
        System.setProperty("coffeevendor.server.port", String.valueOf(port()));
        System.setProperty("coffeevendor.server.publicKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
    }

    /** An online payment completed (only the tests call this): created → paid. */
    public synchronized boolean markPaid(String orderNo) {
        JSONObject order = orders.get(orderNo);
        if (order == null || !"created".equals(order.getString("status")) || "nfc".equals(order.getString("pay_type")))
            return false;
        order.put("status", "paid");
        return true;
    }

    /** The next request to the endpoint is refused with the error code (only the tests call this). */
    public synchronized void refuseNext(String endpoint, String errorCode) {
        refusals.put(endpoint, errorCode);
    }

    public synchronized void setVersionCode(int code) {
        versionCode = code;
    }

    public synchronized String orderStatus(String orderNo) {
        JSONObject order = orders.get(orderNo);
        return order == null ? null : order.getString("status");
    }

    /** A copy of the order: order_no, machine_id, pay_type, order_amount, status, nfc_card_id, en_data. */
    public synchronized JSONObject order(String orderNo) {
        JSONObject order = orders.get(orderNo);
        return order == null ? null : new JSONObject(order);
    }

    public synchronized JSONObject customer(String account) {
        JSONObject customer = customers.get(account);
        return customer == null ? null : new JSONObject(customer);
    }

    /** Endpoint names reached so far, in order (e.g. "register", "login"). */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        JSONObject reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            reply = answer(exchange.getRequestURI().getPath().substring(API.length()), JSON.parseObject(decrypt(body)));
        } catch (Exception e) {
            reply = fail("001", "bad request: " + e);
        }
        send(exchange, reply == null ? 404 : 200, "application/json; charset=utf-8",
                reply == null ? new byte[0] : reply.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private void handleDownload(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(DOWNLOAD.length());
        JSONObject app = data.getJSONObject("app");
        if (!name.equals(app.getString("apk_file"))) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        // The download is a zip holding only version.txt, which contains the app name and the
        // current version code, sent as an APK content type; it is not an installable package.
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(apk)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((app.getString("app_name") + " " + versionCode).getBytes(StandardCharsets.UTF_8));
        }
        send(exchange, 200, "application/vnd.android.package-archive", apk.toByteArray());
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Base64 of concatenated 128-byte RSA/ECB/PKCS1 blocks → plain JSON text. */
    private String decrypt(String body) throws Exception {
        byte[] encrypted = Base64.getDecoder().decode(body);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        for (int i = 0; i < encrypted.length; i += 128)
            plain.write(cipher.doFinal(encrypted, i, Math.min(128, encrypted.length - i)));
        return plain.toString(StandardCharsets.UTF_8);
    }

    private synchronized JSONObject answer(String endpoint, JSONObject q) {
        requests.add(endpoint);
        String token = q.getString("str_token");
        if (token != null && !tokens.containsKey(token)) return fail("008", "token invalid");
        if (refusals.containsKey(endpoint)) return fail(refusals.remove(endpoint), "refused");
        switch (endpoint) {
            case "register": {
                JSONObject c = new JSONObject();
                int id = customers.size() + 1;
                c.put("customer_id", id);
                c.put("app_uuid", UUID.randomUUID().toString());
                c.put("customer_account", String.format("CV%06d", id));
                c.put("login_method", 1);
                c.put("mobile_brand", q.getString("mobile_brand"));
                c.put("phone_systems", q.getInteger("phone_systems"));
                c.put("sys_version_code", q.getString("sys_version_code"));
                c.put("language_id", 1);
                c.put("update_datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                c.put("utc_timestamp", System.currentTimeMillis() / 1000.0);
                customers.put(c.getString("customer_account"), c);
                return ok(c);
            }
            case "login": {
                JSONObject c = customers.get(q.getString("account"));
                if (c == null) return fail("012", "customer does not exist");
                String newToken = UUID.randomUUID().toString();
                tokens.put(newToken, c.getString("customer_account"));
                JSONObject r = new JSONObject(c);
                r.put("login_method", q.getInteger("login_method"));
                r.put("str_token", newToken);
                return ok(r);
            }
            case "scan_qr_code": {
                JSONObject m = machine("qr_code", q.getString("qr_code"));
                return m == null ? fail("002", "machine not found") : ok(m);
            }
            case "payment_type": {
                JSONArray methods = new JSONArray();
                for (Object channel : data.getJSONArray("payment_methods"))
                    methods.add(new JSONObject().fluentPut("channel", channel));
                return ok(methods);
            }
            case "create_order": {
                JSONObject m = machine("machine_id", q.getInteger("machine_id"));
                String payType = q.getString("pay_type");
                if (m == null) return fail("002", "machine not found");
                if (!data.getJSONArray("payment_methods").contains(payType)) return fail("004", "payment type not offered");
                String orderNo = newOrder(m, payType, q.getIntValue("order_amount"));
                JSONObject r = new JSONObject();
                r.put("merchant_order_code", orderNo);
                r.put("merchant_id", data.getString("merchant_id"));
                r.put("trade_code", "T" + orderNo);
                r.put("channel", payType);
                r.put("payment_kind", "app");
                r.put("result", "created");
                r.put("zalroria_token", UUID.randomUUID().toString());
                return ok(r);
            }
            case "payment_result": {
                JSONObject o = orders.get(q.getString("order_no"));
                if (o == null) return fail("003", "order not found");
                return ok(new JSONObject().fluentPut("order_no", o.getString("order_no"))
                        .fluentPut("order_payment_status", !"created".equals(o.getString("status"))));
            }
            case "create_nfc_order": {
                JSONObject m = machine("machine_id", q.getInteger("machine_id"));
                if (m == null) return fail("002", "machine not found");
                if (m.getIntValue("has_nfc") != 1) return fail("004", "machine has no NFC");
                return ok(new JSONObject().fluentPut("merchant_order_code", newOrder(m, "nfc", q.getIntValue("order_amount"))));
            }
            case "nfc_card_verify": {
                JSONObject o = orders.get(q.getString("order_no"));
                if (o == null || !"nfc".equals(o.getString("pay_type"))) return fail("003", "order not found");
                if (!"created".equals(o.getString("status"))) return fail("006", "order already paid");
                if (!data.getJSONArray("staff_cards").contains(q.getString("nfc_card_id"))) return fail("005", "card may not pay");
                o.put("status", "nfc-paid");
                o.put("nfc_card_id", q.getString("nfc_card_id"));
                o.put("en_data", q.getString("en_data"));
                return ok(new JSONObject().fluentPut("order_no", o.getString("order_no")).fluentPut("order_payment_status", true));
            }
            case "complete_order": {
                JSONObject o = orders.get(q.getString("order_no"));
                if (o == null) return fail("003", "order not found");
                String status = o.getString("status");
                if (!"1".equals(q.getString("cmd_status")) || !("paid".equals(status) || "nfc-paid".equals(status)))
                    return fail("006", "order is " + status);
                o.put("status", "started");
                return ok(new JSONObject().fluentPut("machine_set_start_datetime", true)
                        .fluentPut("remaining_seconds", data.getIntValue("brew_seconds")));
            }
            case "check_customer_order": {
                JSONObject statuses = new JSONObject();
                for (Object orderNo : q.getJSONArray("list_order")) {
                    JSONObject o = orders.get(String.valueOf(orderNo));
                    if (o != null && "started".equals(o.getString("status"))) o.put("status", "complete");
                    statuses.put(String.valueOf(orderNo), o == null ? "unknown" : o.getString("status"));
                }
                return ok(new JSONObject().fluentPut("refund_status", false).fluentPut("orders", statuses));
            }
            case "app_version": {
                JSONObject app = data.getJSONObject("app");
                if (!app.getString("app_name").equals(q.getString("app_name"))) return fail("001", "unknown app");
                return ok(new JSONObject().fluentPut("version_code", versionCode).fluentPut("app_name", app.getString("app_name"))
                        .fluentPut("version_path", "https://127.0.0.1:" + port() + DOWNLOAD + app.getString("apk_file")));
            }
            default:
                return null;
        }
    }

    private JSONObject machine(String key, Object value) {
        for (Object m : data.getJSONArray("machines"))
            if (value != null && String.valueOf(value).equals(((JSONObject) m).getString(key))) return new JSONObject((JSONObject) m);
        return null;
    }

    private String newOrder(JSONObject machine, String payType, int amount) {
        String orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", orders.size() + 1);
        JSONObject o = new JSONObject();
        o.put("order_no", orderNo);
        o.put("machine_id", machine.getInteger("machine_id"));
        o.put("pay_type", payType);
        o.put("order_amount", amount);
        o.put("status", "created");
        orders.put(orderNo, o);
        return orderNo;
    }

    private static JSONObject ok(Object responseData) {
        return new JSONObject().fluentPut("is_success", 1).fluentPut("error_code", "").fluentPut("response_data", responseData);
    }

    private static JSONObject fail(String code, String message) {
        return new JSONObject().fluentPut("is_success", 0).fluentPut("error_code", code).fluentPut("error_msg", message);
    }
}
