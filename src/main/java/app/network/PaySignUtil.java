/*
 * Signs, encrypts, sends and checks the messages exchanged with the payment server, and builds a
 * Google Pay request. Outgoing parameters are serialized in key order by
 * PayUtils.buildSortedQuery, signed with a private key and encrypted in RSA chunks with a public
 * key. The two Base64 results travel as the Signature header and the body of an HTTP POST in
 * postSignedJson. Replies are Base64-decoded and chunk-decrypted with the private key, and payment
 * results are re-sorted by key and checked against their signature before their pay data is
 * released. verifyPayResult chooses what to return from the static
 * PayConfig.PayChannelConfig.channel, so that value must be set before it runs; most failures end
 * as empty strings, null or empty maps rather than exceptions.
 */
package app.network;

import app.callback.PayCallback;
import app.callback.VerifyCallback;
import app.config.AppConstants;
import app.config.JsonUtil;
import app.pay.PaymentBase;
import app.pay.PaymentCallbackWrapper;
import app.pay.VerifyTask;
import app.pay.state.Base64Decoder;
import app.pay.state.PayConfig;
import app.pay.state.PayUtils;
import app.ble.connect.BleConnector;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zalroria.pay.entity.VerifyDataEntity;
import com.zalroria.pay.entity.VerifySignEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Cipher;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付请求的签名、加解密与验签工具
 */
public class PaySignUtil {

    public static int signStatus = 0;
    public static int retryCount = 0;

    /**
     * Builds the order request from the static settings in PayConfig.PayChannelConfig plus a fresh
     * nonce and timestamp, and returns SIGN_RESULT (the private-key signature) and ENCODE_DATA
     * (the public-key ciphertext). Both are computed over the same UTF-8 bytes of the sorted
     * query, so the server can decrypt the body and check the signature against it. On any
     * exception it returns null and sets the channel to an empty string, and verifyPayResult then
     * matches none of its channel branches.
     */
    public static Map<String, String> getSignData() {
        Map<String, String> encryptData = null;
        try {
            Log.i("PAY-SDK", "");
            encryptData = new HashMap<>();
            HashMap<String, String> params = new HashMap<>();
            params.put("channel", PayConfig.PayChannelConfig.channel);
            params.put("channel_data", PayConfig.PayChannelConfig.channelData);
            params.put("merchant_order_code", PayConfig.PayChannelConfig.merchantOrderCode);
            params.put("nonce_str", PayUtils.generateNonce());
            params.put("time_stamp", PayUtils.getTimestamp());
            params.put("version", "2.0.0");
            // package_name falls back to an empty string when PayUtils.context has not been set,
            // so a missing context does not abort signing.
            params.put("package_name", PayUtils.context != null ? PayUtils.context.getPackageName() : "");
            params.put("sdk_version", "");
            params.put("system_type", "1");
            /*按照key字母顺序排序*/
            String keyValue = PayUtils.buildSortedQuery(params);
            Log.i("PAY-SDK", "排序好的加签之前数据：" + keyValue);
            /*本地私钥签名*/
            final byte[] inputByte = keyValue.getBytes(StandardCharsets.UTF_8);
            String signedStr = signWithPrivateKey(inputByte, "");
            Log.i("PAY-SDK", "加签之后进行编码的数据：" + signedStr);
            /*服务器公钥加密数据*/
            byte[] publicByte = encryptWithPublicKey(inputByte, "");
            // NO_WRAP keeps the Base64 ciphertext free of line breaks, since it is sent as the
            // whole request body.
            String encodedData = Base64.encodeToString(publicByte, Base64.NO_WRAP);
            encryptData.put("SIGN_RESULT", signedStr);
            encryptData.put("ENCODE_DATA", encodedData);
            Log.i("PAY-SDK", "加密之后进行编码的数据" + encodedData);
        } catch (Exception e) {
            e.printStackTrace();
            PayConfig.PayChannelConfig.channel = "";
            encryptData = null;
        }
        return encryptData;
    }

    /**
     * Posts encodeStr as the body, with the signature in the Signature header and merchantCode in
     * Assume-Merchant, and returns the response body text. The call is synchronous, so it blocks
     * its thread and cannot run on the Android main thread. Any exception is logged and becomes an
     * empty string, so callers cannot tell a failed request from an empty reply.
     */
    public static String postSignedJson(String url, String sigStr, String encodeStr, String merchantCode) throws IOException {
        String result = "";
        HttpClientHolder.getInstance();
        try {
            Log.i("PAY-SDK", "" + merchantCode);
            MediaType jsonType = MediaType.parse("application/json;charset=utf-8");
            // A new OkHttpClient is built on every call, so no connections or settings carry over
            // between requests.
            OkHttpClient okHttpClient = new OkHttpClient();
            RequestBody body = RequestBody.create(jsonType, encodeStr);
            Log.i("PAY-SDK", "" + sigStr);
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("Signature", sigStr)
                    .addHeader("Sign-Type", "RSA2")
                    .addHeader("Content-Type", "application/json;charset=UTF-8")
                    .addHeader("Assume-Merchant", merchantCode)
                    .post(body)
                    .build();
            // The HTTP status is not checked: an error response still returns whatever body text
            // the server sent.
            result = okHttpClient.newCall(request).execute().body().string();
        } catch (Exception e) {
            Log.i("PAY-SDK", "" + e);
            result = "";
        }
        return result;
    }

    /**
     * Signs data with the PKCS#8 private key passed as Base64 in key and returns the signature as
     * text built from Base64Decoder.alphabet. Each group of three bytes becomes four 6-bit indexes
     * into the alphabet, and a tail of one or two bytes is padded with '=' characters.
     */
    public static String signWithPrivateKey(byte[] data, String key) throws Exception {
        /*base64 decode the private key*/
        byte[] keyBytes = Base64Decoder.decode(key);
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
        /*RSA非对称加密算法*/
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        /*获取私钥对象*/
        PrivateKey privateKey = keyFactory.generatePrivate(pkcs8KeySpec);
        Signature signature = Signature.getInstance("");
        signature.initSign(privateKey);
        signature.update(data);
        byte[] signData = signature.sign();
        /*Base64 Encode the s encrypted data*/
        String encode = "";
        {
            byte bytes[] = signData;
            int leng = bytes.length;
            // The capacity is only a starting size; the buffer grows as needed, since output is
            // about four characters per three bytes plus the inserted spaces.
            StringBuffer buffer = new StringBuffer(bytes.length * 3 / 2);
            int idx;
            int n = 0;
            for (idx = 0; idx <= leng - 3; idx += 3) {
                int i = ((bytes[idx] & 0xFF) << 16) | ((bytes[idx + 1] & 0xFF) << 8) | (bytes[idx + 2] & 0xFF);
                buffer.append(Base64Decoder.alphabet[(i >> 18) & 0x3F]);
                buffer.append(Base64Decoder.alphabet[(i >> 12) & 0x3F]);
                buffer.append(Base64Decoder.alphabet[(i >> 6) & 0x3F]);
                buffer.append(Base64Decoder.alphabet[i & 0x3F]);
                /*每输出15组字符插入一个空格*/
                if ((n++) >= 14) {
                    // n is tested before it is incremented, so the space lands after every 15th
                    // group, i.e. every 60 characters. Example: a 256-byte signature gives 85 full
                    // groups (340 characters) with 5 spaces, leaves one byte for the tail, and
                    // ends with "==".
                    n = 0;
                    buffer.append(" ");
                }
            }
            // Two bytes left: their 16 bits fill three indexes, the last padded with zero bits,
            // and one '=' completes the group of four.
            if (idx == leng - 2) {
                int byte1 = (bytes[idx++] & 0xFF) << 16;
                int byte2 = ((bytes[idx++] & 0xFF) << 8);
                int value = byte1 | byte2;
                buffer.append(Base64Decoder.alphabet[(value >> 18) & 0x3F]);
                buffer.append(Base64Decoder.alphabet[(value >> 12) & 0x3F]);
                buffer.append(Base64Decoder.alphabet[(value >> 6) & 0x3F]);
                buffer.append("=");
            } else if (idx == leng - 1) {
                int byte1 = (bytes[idx] & 0xFF) << 16;
                buffer.append(Base64Decoder.alphabet[(byte1 >> 18) & 0x3F]);
                buffer.append(Base64Decoder.alphabet[(byte1 >> 12) & 0x3F]);
                buffer.append("==");
            }
            encode = buffer.toString();
        }
        return encode;
    }

    /**
     * Checks a signed payment result and returns a map with IS_SIGN (Boolean) and PAY_DATA
     * (String). The entity's data object is serialized with Gson, read back as a map and sorted by
     * key; its key=value pairs joined with '&' are verified against the entity's Base64 sign using
     * an RSA public key. PAY_DATA is chosen by channel before verification and reset to an empty
     * string when verification fails or anything throws.
     */
    public static Map<String, Object> verifyPayResult(String sResult) {
        Map<String, Object> tempMap = new HashMap<>();
        // PAY_DATA starts empty so the key is present even when no channel branch matches or
        // parsing fails early.
        tempMap.put("PAY_DATA", "");
        boolean signValid = false;
        try {
            VerifySignEntity entity = null;
            try {
                entity = JSON.parseObject(sResult, VerifySignEntity.class);
            } catch (Exception e) {
                Log.i(AppConstants.defaultTag, e.toString());
            }
            Log.i("PAY-SDK", "VerifySignEntity对象---" + entity.toString());
            String sign = entity.getSign();
            Log.i("PAY-SDK", "开始本地验证加签数据---" + sign);
            Object data = entity.getData();
            String dataVal = JsonUtil.gson.toJson(data);
            Log.i("PAY-SDK", "解密后的支付数据---" + dataVal);
            Map<String, Object> bean = null;
            if (dataVal != null) {
                try {
                    bean = JSON.parseObject(dataVal, HashMap.class);
                } catch (Exception e) {
                    Log.i(AppConstants.defaultTag, e.toString());
                }
            }
            // The TreeMap puts keys in natural String order, the order the signed content is built
            // in; a null bean makes this constructor throw, which ends in IS_SIGN false.
            TreeMap<String, Object> signTreeMap = new TreeMap<String, Object>(bean);
            // Some channels take the whole sorted object as JSON, others a single field (pay_url,
            // deeplink or app) cast to String, so a non-string value there throws and fails the
            // whole check.
            if (PayConfig.PayChannelConfig.channel.equals("wechat")) {
                String temp = JsonUtil.gson.toJson(signTreeMap);
                tempMap.put("PAY_DATA", temp);
            } else if (PayConfig.PayChannelConfig.channel.equals("stripe")) {
                tempMap.put("PAY_DATA", (String) signTreeMap.get("pay_url"));
            } else if (PayConfig.PayChannelConfig.channel.equals("paypay")) {
                tempMap.put("PAY_DATA", (String) signTreeMap.get("deeplink"));
            } else if (PayConfig.PayChannelConfig.channel.equals("line")) {
                tempMap.put("PAY_DATA", (String) signTreeMap.get("app"));
            } else if (PayConfig.PayChannelConfig.channel.equals("google")) {
                String temp = JsonUtil.gson.toJson(signTreeMap);
                tempMap.put("PAY_DATA", temp);
            } else if (PayConfig.PayChannelConfig.channel.equals("payjp")) {
                String temp = JsonUtil.gson.toJson(signTreeMap);
                tempMap.put("PAY_DATA", temp);
            }
            StringBuffer content = new StringBuffer();
            Set<String> keySet = signTreeMap.keySet();
            // Builds the content to verify. Example: data {"b":2,"a":"x"} gives "a=x&b=2&" here
            // and "a=x&b=2" once the trailing '&' is cut. Values pass through String.valueOf, so
            // nested maps or lists appear in their toString form.
            for (String key : keySet) {
                String string = String.valueOf(signTreeMap.get(key));
                content.append(key).append("=").append(string).append("&");
                // For this channel PAY_DATA is taken from order_str while iterating, not in the
                // branch chain above.
                if (PayConfig.PayChannelConfig.channel.equals("alipay") && key.equals("order_str")) {
                    tempMap.put("PAY_DATA", string);
                }
            }
            Log.i("PAY-SDK", "加签格式的StringBuffer数据---" + content.toString());
            /*签名前原始数据*/
            String signContent = "";
            // The emptiness check guards the substring below: with no keys the content stays
            // empty, and removing its last character would throw.
            if (!TextUtils.isEmpty(content)) {
                signContent = content.toString();
                signContent = signContent.substring(0, signContent.length() - 1);
            }
            Log.i("PAY-SDK", "加签格式的数据---" + signContent);
            /*要验证的数据*/
            byte[] signContentBytes = signContent.getBytes();
            /*通过Base64解码，将字符串反序列化为byte[]*/
            byte[] keyBytes;
            keyBytes = Base64Decoder.decode("");
            /*生成RSA密匙对象*/
            KeyFactory factory;
            PublicKey publicKey = null;
            X509EncodedKeySpec publicKeySpec = null;
            /*rsa算法生成密匙对象*/
            publicKeySpec = new X509EncodedKeySpec(keyBytes);
            /*用工厂生成密匙对象*/
            factory = KeyFactory.getInstance("RSA");
            /*生成公钥对象*/
            publicKey = factory.generatePublic(publicKeySpec);
            /*初始化验证对象*/
            Signature signature = Signature.getInstance("");
            /*初始化验证对象，跟签名类似，但验签用的是此函数*/
            signature.initVerify(publicKey);
            /*将要验证的数据导入到验签器中*/
            signature.update(signContentBytes);
            /*签名后的数据*/
            final byte[] bytes = Base64Decoder.decode(sign);
            /*校验签名*/
            signValid = signature.verify(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("PAY-SDK", "本地验证支付数据验证结果异常---" + e);
        }
        Log.i("PAY-SDK", "本地验证支付数据验证结果---" + signValid);
        // Clearing PAY_DATA here means pay data is only returned when the signature has been
        // verified.
        if (!signValid) {
            tempMap.put("PAY_DATA", "");
        }
        tempMap.put("IS_SIGN", signValid);
        return tempMap;
    }

    /**
     * Converts a hex string to bytes, two characters per byte; for example "0aFF" becomes {10,
     * -1}. An odd length throws IllegalArgumentException, a non-hex pair makes Integer.parseInt
     * throw NumberFormatException (also an IllegalArgumentException), and a null str throws
     * NullPointerException.
     */
    public static final byte[] hexToBytes(String str) throws IllegalArgumentException {
        if (str.length() % 2 != 0) {
            throw new IllegalArgumentException();
        }
        char[] arr = str.toCharArray();
        byte[] b = new byte[str.length() / 2];
        // i advances twice per round, once inside the pair expression and once in the loop header,
        // while j advances once, so b is filled exactly to length / 2.
        for (int i = 0, j = 0, l = str.length(); i < l; i++, j++) {
            String swap = "" + arr[i++] + arr[i];
            // Narrowing to byte maps values 128 to 255 onto negative bytes, e.g. 200 becomes -56.
            int byteint = Integer.parseInt(swap, 16) & 0xFF;
            b[j] = new Integer(byteint).byteValue();
        }
        return b;
    }

    /**
     * Decodes Base64 content and decrypts it with the private key in 128-byte blocks, returning
     * the plaintext as UTF-8 text. Any failure, including bad Base64, is logged and yields an
     * empty string.
     */
    public static String decryptResponse(String content) {
        String decodeData = "";
        try {
            Log.i("PAY-SDK", "开始解密支付系统响应的结果---" + content);
            /*解码裹过base64的数据*/
            final byte[] cipherData = Base64.decode(content, Base64.NO_WRAP);
            /*用私钥解密*/
            byte[] decryptData = decryptWithPrivateKey(cipherData, "");
            String decodeStr = new String(decryptData, StandardCharsets.UTF_8);
            Log.i("PAY-SDK", "" + decodeStr);
            decodeData = decodeStr;
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("PAY-SDK", "" + e.toString());
        }
        return decodeData;
    }

    /**
     * Builds a Google Pay payment data request (API version 2.0) with one CARD method tokenized
     * through a payment gateway using the publishable key passed in key. transactionInfo marks
     * originalPrice as the FINAL price in currencyCode with immediate purchase, and a shipping
     * address is required without a phone number. If any JSON put throws, Optional.empty is
     * returned instead of a partial object.
     */
    public static Optional<JSONObject> buildGooglePayRequest(String key, String originalPrice,
                                                             String currencyCode,
                                                             String merchantName) {
        try {
            JSONObject putJson = new JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0);
            JSONArray putArray = new JSONArray();
            JSONObject jsonCardPaymentMethod = buildCardPaymentMethod();
            JSONObject jsonObj = new JSONObject();
            String stype = "PAYMENT_GATEWAY";
            jsonObj.put("type", stype);
            JSONObject jsonParam = new JSONObject();
            String payParam = "gateway";
            jsonParam.put(payParam, "stripe");
            String payParam2 = "stripe:version";
            jsonParam.put(payParam2, "");
            String payParam3 = "stripe:publishableKey";
            jsonParam.put(payParam3, key);
            jsonObj.put("parameters", jsonParam);
            jsonCardPaymentMethod.put("tokenizationSpecification", jsonObj);
            // JSONArray.put returns the array itself, so this stores a one-element array holding
            // the card method.
            putJson.put("allowedPaymentMethods", putArray.put(jsonCardPaymentMethod));
            JSONObject jsonTransaction = new JSONObject();
            String totalPrice = "totalPrice";
            String totalPriceStatus = "totalPriceStatus";
            // The price is passed through unchanged as a string; no formatting or validation
            // happens here.
            jsonTransaction.put(totalPrice, originalPrice);
            jsonTransaction.put(totalPriceStatus, "FINAL");
            jsonTransaction.put("currencyCode", currencyCode);
            jsonTransaction.put("countryCode", "");
            jsonTransaction.put("checkoutOption", "COMPLETE_IMMEDIATE_PURCHASE");
            putJson.put("transactionInfo", jsonTransaction);
            JSONObject jsonSunJsonInfo = new JSONObject();
            String merchant = "merchantName";
            jsonSunJsonInfo.put(merchant, merchantName);
            putJson.put("merchantInfo", jsonSunJsonInfo);
            String shipAddress = "shippingAddressRequired";
            putJson.put(shipAddress, true);
            JSONObject shipParam = new JSONObject();
            String shipParam1 = "phoneNumberRequired";
            shipParam.put(shipParam1, false);
            String[] names = new String[]{"", "", "", ""};
            List<String> shipNames = Arrays.asList(names);
            String shipNameParam = "allowedCountryCodes";
            shipParam.put(shipNameParam, new JSONArray(shipNames));
            String shipAddressParam = "shippingAddressParameters";
            putJson.put(shipAddressParam, shipParam);
            return Optional.of(putJson);
        } catch (JSONException e) {
            return Optional.empty();
        }
    }

    /**
     * Builds the CARD payment method with its allowed authentication methods and card networks,
     * requiring a full billing address. buildGooglePayRequest adds tokenizationSpecification to
     * the returned object afterwards.
     */
    public static JSONObject buildCardPaymentMethod() throws JSONException {
        JSONObject typeObject = new JSONObject();
        String cardType = "CARD";
        typeObject.put("type", cardType);
        JSONObject paramObject = new JSONObject();
        String allowedAuthMethods = "allowedAuthMethods";
        paramObject.put(allowedAuthMethods, new JSONArray()
                .put("")
                .put("CRYPTOGRAM_3DS"));
        String allowedCardNetworks = "allowedCardNetworks";
        paramObject.put(allowedCardNetworks, new JSONArray()
                .put("AMEX")
                .put("DISCOVER")
                .put("INTERAC")
                .put("")
                .put("MASTERCARD")
                .put("VISA"));
        String allowBilling = "billingAddressRequired";
        paramObject.put(allowBilling, true);
        JSONObject billingObj = new JSONObject();
        String billingParmam = "format";
        billingObj.put(billingParmam, "FULL");
        String allowBillingPar = "billingAddressParameters";
        paramObject.put(allowBillingPar, billingObj);
        String paramsStr = "parameters";
        typeObject.put(paramsStr, paramObject);
        return typeObject;
    }

    /**
     * Encrypts data with an X.509 RSA public key given as Base64, chunk by chunk, and concatenates
     * the ciphertext blocks. PKCS#1 v1.5 padding uses 11 bytes of each block, so 117-byte chunks
     * fit a 128-byte modulus, matching the 128-byte blocks that decryptWithPrivateKey reads back.
     */
    public static byte[] encryptWithPublicKey(byte[] data, String key) throws Exception {
        /*base64 decode the public key*/
        byte[] keyBytes = Base64Decoder.decode(key);
        X509EncodedKeySpec pkcs8KeySpec = new X509EncodedKeySpec(keyBytes);
        /*RSA非对称加密算法*/
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        /*取公钥匙对象*/
        PublicKey publicKey = keyFactory.generatePublic(pkcs8KeySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        /*分段加密*/
        int maxBlock = 117;
        int offset = 0;
        int length = data.length;
        int i = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buff;
        /*对数据分段加密*/
        while (length - offset > 0) {
            if (length - offset > maxBlock) {
                buff = cipher.doFinal(data, offset, maxBlock);
            } else {
                buff = cipher.doFinal(data, offset, length - offset);
            }
            out.write(buff, 0, buff.length);
            i = i + 1;
            // offset is recomputed from the chunk count instead of being added to, giving 0, 117,
            // 234 and so on.
            offset = maxBlock * i;
        }
        byte[] result = out.toByteArray();
        out.close();
        return result;
    }

    /**
     * Starts a VerifyTask for data and sig on a new thread and returns at once, so the outcome can
     * only reach the caller through callback. Each call creates its own thread.
     */
    public static void verifySign(String sig, String data, VerifyCallback callback) {
        VerifyTask task = new VerifyTask(data, sig, callback);
        new Thread(task).start();
    }

    /**
     * Reverses encryptWithPublicKey: the PKCS#8 private key is decoded from Base64 and data is
     * decrypted block by block. A length that is not a multiple of the modulus size makes the last
     * doFinal fail, and the exception reaches the caller.
     */
    public static byte[] decryptWithPrivateKey(byte[] data, String key) throws Exception {
        /*base64 decode the private key*/
        byte[] keyBytes = Base64Decoder.decode(key);
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
        /*RSA非对称加密算法*/
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        /*获取私钥对象*/
        PrivateKey privateKey = keyFactory.generatePrivate(pkcs8KeySpec);
        /*解密*/
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        /*分段解密*/
        int maxBlock = 128;
        int offset = 0;
        int length = data.length;
        int i = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buff;
        /*对数据分段解密*/
        while (length - offset > 0) {
            if (length - offset > maxBlock) {
                buff = cipher.doFinal(data, offset, maxBlock);
            } else {
                buff = cipher.doFinal(data, offset, length - offset);
            }
            out.write(buff, 0, buff.length);
            i = i + 1;
            offset = maxBlock * i;
        }
        byte[] result = out.toByteArray();
        out.close();
        return result;
    }

    /**
     * Passes msg to the failure method of the listener held by PaymentBase.callback, and does
     * nothing when no callback is registered. The callback has to be a PaymentCallbackWrapper for
     * the cast to succeed, and a null msg is replaced by an empty string before delivery.
     */
    public static void notifyFailure(String msg) {
        PayCallback callback = PaymentBase.callback;
        if (callback != null) {
            if (TextUtils.isEmpty(msg)) {
                msg = "";
            }
            ((PaymentCallbackWrapper) callback).listener.failure(msg);
        }
    }

    /**
     * Forwards status, result and msg unchanged to the registered listener's resultStatus; with no
     * callback registered the call is dropped.
     */
    public static void notifyResultStatus(int status, int result, String msg) {
        PayCallback callback = PaymentBase.callback;
        if (callback != null) {
            ((PaymentCallbackWrapper) callback).listener.resultStatus(status, result, msg);
        }
    }

    /**
     * Gets the command for a sensor from the server and writes it over BLE. Steps run in order on
     * the calling thread: sign the parameters, POST them to queryCommandUrl, decrypt the reply,
     * read data.sensor_command as hex, convert it to bytes and pass them with cmd to
     * BleConnector.writeToConnected. Returns the hex command on success; any exception is reported
     * through PayUtils.bleCallback.onException and yields an empty string.
     */
    public static String querySensorCommand(String sensorId, String cmd, String goodsId) {
        String sensor_command = "";
        try {
            HashMap<String, String> params = new HashMap<>(8);
            params.put("sensor_id", sensorId);
            params.put("time_stamp", PayUtils.getTimestamp());
            params.put("version", "2.0.0");
            params.put("nonce_str", PayUtils.generateNonce());
            params.put("command_type", cmd);
            params.put("goods_id", goodsId);
            params.put("phone_model", Build.MODEL);
            params.put("app_type", PayUtils.appType);
            final HashMap<String, String> signedRequest = PaySignUtil.signParams(params);
            String signStr = signedRequest.get("SIGN_RESULT");
            String encodeStr = signedRequest.get("ENCODE_DATA");
            String responseText = PaySignUtil.postSignedJson(ApiUrls.Endpoints.queryCommandUrl, signStr, encodeStr, "");
            final String decoded = decryptBase64Payload(responseText);
            VerifyDataEntity entity = JsonUtil.gson.fromJson(decoded, VerifyDataEntity.class);
            Object data = entity.getData();
            String dataVal = JsonUtil.gson.toJson(data);
            // Gson reads the data object back as a generic map; a missing sensor_command leaves
            // null, hexToBytes then throws, and control lands in the catch below.
            Map<String, String> bean = JsonUtil.gson.fromJson(dataVal, HashMap.class);
            sensor_command = bean.get("sensor_command");
            final byte[] bytes = hexToBytes(sensor_command);
            BleConnector.writeToConnected(bytes, cmd);
        } catch (Exception e) {
            e.printStackTrace();
            PayUtils.bleCallback.onException(e.getMessage());
            sensor_command = "";
        }
        return sensor_command;
    }

    /**
     * Signs and encrypts caller-supplied params the same way getSignData does, over the UTF-8
     * bytes of the sorted query. On failure it prints the stack trace and returns a map without
     * SIGN_RESULT or ENCODE_DATA rather than null, so get returns null for them, and the channel
     * setting is left untouched.
     */
    public static HashMap<String, String> signParams(HashMap<String, String> params) {
        HashMap<String, String> encryptData = new HashMap<>(2);
        try {
            /*按照key字母顺序排序*/
            String keyValue = PayUtils.buildSortedQuery(params);
            /*本地私钥签名*/
            final byte[] inputByte = keyValue.getBytes(StandardCharsets.UTF_8);
            String signedStr = PaySignUtil.signWithPrivateKey(inputByte, "");
            /*服务器公钥加密数据*/
            byte[] publicByte = PaySignUtil.encryptWithPublicKey(inputByte, "");
            String encodedData = Base64.encodeToString(publicByte, Base64.NO_WRAP);
            encryptData.put("SIGN_RESULT", signedStr);
            encryptData.put("ENCODE_DATA", encodedData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptData;
    }

    /**
     * Decodes and decrypts like decryptResponse but without logging the content; any failure
     * returns an empty string, which makes the later parsing in querySensorCommand fail and end in
     * its catch.
     */
    public static String decryptBase64Payload(String content) {
        String decodeStr = "";
        try {
            /*解码裹过base64的数据*/
            final byte[] cipherData = Base64.decode(content, Base64.NO_WRAP);
            /*用私钥解密*/
            byte[] decryptData = PaySignUtil.decryptWithPrivateKey(cipherData, "");
            decodeStr = new String(decryptData, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodeStr;
    }
}
