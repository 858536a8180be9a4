/*
 * Wraps the app's backend calls as static methods. Each method builds a HashMap of fields,
 * encrypts it with Constant.dataJsonEncrypt and posts it to one UrlUtils.Action endpoint through
 * HttpClient.postJsonRequest. It then parses the response with FastjsonUtils and reports a boolean
 * plus the raw response text, or the exception text, to the caller's ResultCallBack. State shared
 * between the calls lives in Constant: register and login save the account, customer id and token;
 * the QR lookup saves the machine id, price and NFC flag; order creation saves the order code that
 * the wallet calls send next. So the calls must run in this order: register or login, then
 * getMacAddress, then getOrderCodeAndPaymentData, then a wallet call. Error code "008" routes to
 * onTokenInvalid in several methods, and "012" clears registration.
 */
package com.zalroria.coffeevendor.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.zalroria.coffeevendor.entity.ALiPayEntity;
import com.zalroria.coffeevendor.entity.CompleteEntity;
import com.zalroria.coffeevendor.entity.InternationalEntity;
import com.zalroria.coffeevendor.entity.LanguageEntity;
import com.zalroria.coffeevendor.entity.LinePayEntity;
import com.zalroria.coffeevendor.entity.LoginEntity;
import com.zalroria.coffeevendor.entity.NfcOrderEntity;
import com.zalroria.coffeevendor.entity.OrderPayDataEntity;
import com.zalroria.coffeevendor.entity.OrderRecord;
import com.zalroria.coffeevendor.entity.PayMethodsEntity;
import com.zalroria.coffeevendor.entity.PayPayEntity;
import com.zalroria.coffeevendor.entity.PayResultEntity;
import com.zalroria.coffeevendor.entity.QRCodeMessageEntity;
import com.zalroria.coffeevendor.entity.RefundEntity;
import com.zalroria.coffeevendor.entity.RegisterEntity;
import com.zalroria.coffeevendor.entity.VersionEntity;
import com.zalroria.coffeevendor.entity.WechatEntity;
import com.zalroria.coffeevendor.greendao.controller.OrderRecordController;
import com.zalroria.coffeevendor.http.HttpClient;
import com.zalroria.coffeevendor.http.NetRequest;
import com.zalroria.coffeevendor.http.UrlUtils;
import com.zalroria.coffeevendor.interfaces.ResultCallBack;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * Has no fields and only static methods, so the methods share values through Constant getters and
 * setters rather than through return values. Every result arrives asynchronously, through exactly
 * one ResultCallBack invocation per path taken.
 */
public class RequestDataCom {

  /**
   * 用户API注册
   */
  public static void onRegister(final Context context,
                                final ResultCallBack callBack) {
    //1、建立请求的数据
    HashMap<Object, Object> map = new HashMap<>();
    // Build.MODEL and Build.VERSION.RELEASE are read at call time, so the body describes whichever
    // device runs the app; phone_systems is always sent as the integer 1.
    map.put("mobile_brand", Build.MODEL);//手机的品牌、型号
    map.put("phone_systems", 1);//手机操作系统
    map.put("sys_version_code", Build.VERSION.RELEASE);
    // Every method here turns its map into the request body the same way, so the field names in
    // the map must match what the matching endpoint expects.
    String encryptedData = Constant.dataJsonEncrypt(map);
    //2、请求网络
    HttpClient.postJsonRequest(UrlUtils.Action.REGISTER, encryptedData, new NetRequest.DataCallBack() {
      @Override
      public void requestSuccess(String result) throws Exception {
        //3、检测结果
        try {
          // Parsing sits inside the try, so a malformed body is reported to the caller as false
          // with the exception text instead of escaping the callback.
          RegisterEntity entity = FastjsonUtils.fromJson(result, RegisterEntity.class);
          //操作成功
          if (entity.getIs_success() == 1 && entity.getResponse_data() != null) {
            //存储数据
            Constant.setRegisterStatus(true);
            Constant.setLoginStatus(true);
            // The "" prefix turns the value into a String, so a null app_uuid is saved as the text
            // "null" rather than null, and a later empty check will not catch it.
            Constant.setAppUUID("" + entity.getResponse_data().getApp_uuid());
            Constant.setUserAccount("" + entity.getResponse_data().getCustomer_account());
            Constant.setCustomerId(entity.getResponse_data().getCustomer_id());
            // The caller receives the raw response string, not the parsed entity, and must parse
            // it again for any field it needs.
            callBack.resultCallBack(true, result);
          } else {
            callBack.resultCallBack(false, result);
          }
        } catch (Exception ex) {
          // Any exception thrown inside the try ends up here, including one thrown by the caller's
          // own resultCallBack(true, ...); the same callback is then invoked a second time, with
          // false.
          callBack.resultCallBack(false, String.valueOf(ex));
        }
      }

      @Override
      public void requestFailure(Request request, IOException e) {
        // A transport failure only passes on the exception text; no Constant flag changes, so a
        // network error never clears login or registration.
        callBack.resultCallBack(false, String.valueOf(e));
      }
    });
  }

  /**
   * 用户API登录
   */
  public static void onLogin(final Context context,
                             final ResultCallBack callBack) {
    //1、建立请求的数据
    HashMap<Object, Object> map = new HashMap<>();
    // Sends the account saved by onRegister or by an earlier login, with login_method fixed at 1;
    // whatever getUserAccount returns is sent unchecked.
    map.put("login_method", 1);//登录方式
    map.put("account", Constant.getUserAccount());//用户账户
    String encryptedData = Constant.dataJsonEncrypt(map);
    //2、请求网络
    HttpClient.postJsonRequest(UrlUtils.Action.LOGIN, encryptedData, new NetRequest.DataCallBack() {
      @Override
      public void requestSuccess(String result) throws Exception {
        //3、检测结果
        try {
          LoginEntity entity = FastjsonUtils.fromJson(result, LoginEntity.class);
          //操作成功
          if (entity.getIs_success() == 1 && entity.getResponse_data() != null) {
            //存储数据
            Constant.setLoginStatus(true);
            // The token saved here is the str_token later sent by the Alipay, WeChat, LINE Pay,
            // PayPay and getRemainingTime requests, so those calls depend on a successful login
            // first.
            Constant.setToken("" + entity.getResponse_data().getStr_token());
            Constant.setUserAccount("" + entity.getResponse_data().getCustomer_account());
            // The customer id saved here is sent by the wallet requests and copied into each order
            // record built in getOrderCodeAndPaymentData.
            Constant.setCustomerId(entity.getResponse_data().getCustomer_id());
            callBack.resultCallBack(true, result);
          } else {
            //用户不存在，重新注册
            if (entity.getIs_success() == 0 && "012".equals(entity.getError_code())) {
              Constant.setRegisterStatus(false);

            }
            callBack.resultCallBack(false, result);
          }
        } catch (Exception ex) {
          callBack.resultCallBack(false, String.valueOf(ex));
        }
      }

      @Override
      public void requestFailure(Request request, IOException e) {
        callBack.resultCallBack(false, String.valueOf(e));
      }
    });
  }

  /**
   * 查询语言
   */
  public static void getLanguage(final Context context,
                                 final ResultCallBack callBack) {
    //1、建立请求的数据
    HashMap<Object, Object> map = new HashMap<>();
    // language_type is always the string "1"; the success test only requires response_data to
    // exist, not to be non-empty.
    map.put("language_type", "1");
    String encryptedData = Constant.dataJsonEncrypt(map);
    //2、请求网络
    HttpClient.postJsonRequest(UrlUtils.Action.LANGUAGE, encryptedData, new NetRequest.DataCallBack() {
      @Override
      public void requestSuccess(String result) throws Exception {
        //3、检测结果
        try {
          LanguageEntity entity = FastjsonUtils.fromJson(result, LanguageEntity.class);
          //操作成功
          if (entity.getIs_success() == 1 && entity.getResponse_data() != null) {
            callBack.resultCallBack(true, result);
          } else {
            callBack.resultCallBack(false, result);
          }
        } catch (Exception ex) {
          callBack.resultCallBack(false, String.valueOf(ex));
        }
      }

      @Override
      public void requestFailure(Request request, IOException e) {
        callBack.resultCallBack(false, String.valueOf(e));
      }
    });
  }


  /**
   * 获取国际化字段
   */
  public static void getInternational(final Context context,
                                      final ResultCallBack callBack) {
    //1、建立请求的数据
    HashMap<Object, Object> map = new HashMap<>();
    // Both ids are read from Constant and sent as strings, so they must be set before this call; a
    // page id of 3 goes out as "3".
    map.put("language_id", String.valueOf(Constant.getLanguageId()));
    map.put("page_id", String.valueOf(Constant.getPageId()));
    String encryptedData = Constant.dataJsonEncrypt(map);
    //2、请求网络
    HttpClient.postJsonRequest(UrlUtils.Action.INTERNATIONAL, encryptedData, new NetRequest.DataCallBack() {
      @Override
      public void requestSuccess(String result) throws Exception {
        //3、检测结果
        try {
          InternationalEntity entity = FastjsonUtils.fromJson(result, InternationalEntity.class);
          //操作成功
          if (entity.getIs_success() == 1 && entity.getResponse_data() != null) {
            callBack.resultCallBack(true, result);
          } else {
            callBack.resultCallBack(false, result);
          }
        } catch (Exception ex) {
          callBack.resultCallBack(false, String.valueOf(ex));
        }
      }

      @Override
      public void requestFailure(Request request, IOException e) {
        callBack.resultCallBack(false, String.valueOf(e));
      }
    });
  }


  /**
   * 根据二维码获取MAC地址
   */
  public static void getMacAddress(final Context context,
                                   final String qrCode,
                                   final ResultCallBack callBack) {
    //1、建立请求的数据
    HashMap<Object, Object> map = new HashMap<>();
    // The scanned QR code text is the only field sent; the machine data in the reply feeds the
    // rest of the order flow through Constant.
    map.put("qr_code", qrCode);
    String encryptedData = Constant.dataJsonEncrypt(map);
    //2、请求网络
    HttpClient.postJsonRequest(UrlUtils.Action.GET_MAC_ADDRESS, encryptedData, new NetRequest.DataCallBack() {
      @Override
      public void requestSuccess(String result) throws Exception {
        //3、检测结果
        try {
          QRCodeMessageEntity entity = FastjsonUtils.fromJson(result, QRCodeMessageEntity.class);
          //操作成功
          if (entity.getIs_success() == 1 && entity.getResponse_data() != null) {
            // The machine id, MAC address, price and NFC flag saved here are read later by
            // onCreateNFCOrder and getOrderCodeAndPaymentData and written into the order record,
            // so this lookup must succeed before an order is created.
            int machineId = entity.getResponse_data().getMachine_id();
            Constant.setMacAddress("" + entity.getResponse_data().getMac_address());
            Constant.setMachineId(machineId);
            Constant.setGoodsPrice(entity.getResponse_data().getPrice());
            // Only the exact value 1 means NFC; 0 or any other number gives false, and one branch
            // runs on every successful lookup, so the flag left by the previous machine is always
            // replaced.
            if (entity.getResponse_data().getHas_nfc() == 1) {
              Constant.setIsExistNFC(true);
            } else {
              Constant.setIsExistNFC(false);
            }
            callBack.resultCallBack(true, result);
          } else {
            //需要重新登录
            if (entity.getIs_success() == 0 && "008".equals(entity.getError_code())) {
              // The handler runs before the callback, so by the time the caller sees false the
              // login flag is already cleared and the first tab selected.
              onTokenInvalid(context);
            }
            //用户不存在，重新注册
            else if (entity.getIs_success() == 0 && "012".equals(entity.getError_code())) {
              onAccountNotExist(context);
            }
            callBack.resultCallBack(false, result);
          }
        } catch (Exception ex) {
          callBack.resultCallBack(false, String.valueOf(ex));
        }
      }

      @Override
      public void requestFailure(Request request, IOException e) {
        callBack.resultCallBack(false, String.valueOf(e));
      }
    });
  }

  /**
   * 查询支付结果
   */
  public static void getPaymentResult(final Context mContext,
                                      final String orderNo,
                                      final ResultCallBack callBack) {
    //1、建立请求的数据
    HashMap<Object, Object> map = new HashMap<>();
    map.put("order_no", orderNo);
    String encryptedData = Constant.dataJsonEncrypt(map);
    //2、请求网络
    HttpClient.postJsonRequest(UrlUtils.Action.GET_PAY_RESULT, encryptedData, new NetRequest.DataCallBack() {
      @Override
      public void requestSuccess(String result) throws Exception {
        //3、检测结果
        try {
          // The whole response is logged under "PAY-SDK" before parsing, so bodies that fail to
          // parse still appear in the log.
          Log.i("PAY-SDK", "getPaymentResult---本地支付结果查询：" + result);
          PayResultEntity entity = FastjsonUtils.fromJson(result, PayResultEntity.class);
          //操作成功
          if (entity.getIs_success() == 1 && entity.getResponse_data() != null
              && entity.getResponse_data().isOrder_payment_status()) {
            callBack.resultCallBack(true, result);
          } else {
            //需要重新登录
            if (entity.getIs_success() == 0 && "008".equals(entity.getError_code())) {
              // Only "008" is handled for this query; "012" is not routed to onAccountNotExist
              // here.
              onTokenInvalid(mContext);
            }
            callBack.resultCallBack(false, result);
          }
        } catch (Exception ex) {
          callBack.resultCallBack(false, String.valueOf(ex));
        }
      }

      @Override
      public void requestFailure(Request request, IOException e) {
        callBack.resultCallBack(false, String.valueOf(e));
      }
    });
  }


  /**
   * 创建NFC订单
   */
  public static void onCreateNFCOrder(final Context mContext,
                                      final ResultCallBack callBack) {
    //1、建立请求的数据
    HashMap<Object, Object> map = new HashMap<>();
    // The machine id comes from getMacAddress and the amount from Constant.getPayAmount, which
    // must hold the intended amount when this is called; the body carries no token or customer
    // field.
    map.put("machine_id", Constant.getMachineId());
    map.put("order_amount", Constant.getPayAmount());
    String encryptedData = Constant.dataJsonEncrypt(map);
    //2、请求网络
    HttpClient.postJsonRequest(UrlUtils.Action.CREATE_NFC_ORDER, encryptedData, new NetRequest.DataCallBack() {
      @Override
      public void requestSuccess(String result) throws Exception {
        //3、检测结果
        try {
          Log.i("PAY-SDK", "getPaymentResult---本地支付结果查询：" + result);
          NfcOrderEntity entity = FastjsonUtils.fromJson(result, NfcOrderEntity.class);
          //操作成功
          if (entity.getIs_success() == 1 && entity.getResponse_data() != null) {
            // Success needs only is_success 1 and a response_data object; nothing is saved to
            // Constant here, unlike getOrderCodeAndPaymentData, so the caller reads the order
            // details from the raw string.
            callBack.resultCallBack(true, result);
          } else {
            //需要重新登录
            if (entity.getIs_success() == 0 && "008".equals(entity.getError_code())) {
              onTokenInvalid(mContext);
            }
            callBack.resultCallBack(false, result);
          }
        } catch (Exception ex) {
          callBack.resultCallBack(false, String.valueOf(ex));
        }
      }

      @Override
      public void requestFailure(Request request, IOException e) {
        callBack.resultCallBack(false, String.valueOf(e));
      }
    });
  }


  /**
   * 查询NFC结果
   */
  public static void getNFCResult(final Context mContext,
                                  final String encData,
                                  final String orderNo,
                                  final String nfcCardId,
                                  final ResultCallBack callBack) {
    //1、建立请求的数据
    HashMap<Object, Object> map = new HashMap<>();
    // All three values come from the caller unchanged; a null argument is put into the map as a
    // null value.
    map.put("en_data", encData);
    map.put("order_no", orderNo);
    map.put("nfc_card_id", nfcCardId);
    String encryptedData = Constant.dataJsonEncrypt(map);
    //2、请求网络
    HttpClient.postJsonRequest(UrlUtils.Action.GET_NFC_RESULT, encryptedData, new NetRequest.DataCallBack() {
      @Override
      public void requestSuccess(String result) throws Exception {
        //3、检测结果
        try {
          Log.i("PAY-SDK", "getPaymentResult---本地支付结果查询：" + result);
          PayResultEntity entity = FastjsonUtils.fromJson(result, PayResultEntity.class);
          //操作成功
          if (entity.getIs_success() == 1) {
            callBack.resultCallBack(true, result);
          } else {
            //需要重新登录
            if (entity.getIs_success() == 0 && "008".equals(entity.getError_code())) {
              onTokenInvalid(mContext);
            }
            callBack.resultCallBack(false, result);
          }
        } catch (Exception ex) {
          callBack.resultCallBack(false, String.valueOf(ex));
        }
      }

      @Override
      public void requestFailure(Request request, IOException e) {
        callBack.resultCallBack(false, String.valueOf(e));
      }
    });
  }

  /**
   * 查询退款结果
   */
  public static void getRefundResult(final Context mContext,
                                     final String orderNo,
                                     final ResultCallBack callBack) {
    // The request goes to the ORDER_REFUND action; this log line is written before the body is
    // built, so it appears even when the request itself fails.
    Log.i("PAY-SDK", "getRefundResult---开始申请退款");
    //1、建立请求的数据
    HashMap<Object, Object> map = new HashMap<>();
    map.put("order_no", orderNo);
    String encryptedData = Constant.dataJsonEncrypt(map);
    //2、请求网络
    HttpClient.postJsonRequest(UrlUtils.Action.ORDER_REFUND, encryptedData, new NetRequest.DataCallBack() {
      @Override
      public void requestSuccess(String result) throws Exception {
        //3、检测结果
        try {
          Log.i("PAY-SDK", "getRefundResult---本地退款结果查询：" + result);
          RefundEntity entity = FastjsonUtils.fromJson(result, RefundEntity.class);
          //操作成功
          if (entity.getIs_success() == 1 && entity.getResponse_data() != null
              && entity.getResponse_data().isRefund_status()) {
            callBack.resultCallBack(true, result);
          } else {
            //需要重新登录
            if (entity.getIs_success() == 0 && "008".equals(entity.getError_code())) {
              onTokenInvalid(mContext);
            }
            callBack.resultCallBack(false, result);
          }
        } catch (Exception ex) {
          callBack.resultCallBack(false, String.valueOf(ex));
        }
      }

      @Override
      public void requestFailure(Request request, IOException e) {
        callBack.resultCallBack(false, String.valueOf(e));
      }
    });
  }

  /**
   * 获取支付方式
   */
  public static void getPayMethods(final Context mContext,
                                   final ResultCallBack callBack) {
    //1、建立请求的数据
    HashMap<Object, Object> map = new HashMap<>();
    // app_type is always the string "1"; no machine or customer field is sent.
    map.put("app_type", "1");
    String encryptedData = Constant.dataJsonEncrypt(map);
    //2、请求网络
    HttpClient.postJsonRequest(UrlUtils.Action.PAYMENT_METHOD, encryptedData, new NetRequest.DataCallBack() {
      @Override
      public void requestSuccess(String result) throws Exception {
        //3、检测结果
        try {
          PayMethodsEntity entity = FastjsonUtils.fromJson(result, PayMethodsEntity.class);
          //操作成功
          if (entity.getIs_success() == 1 && entity.getResponse_data() != null
              && entity.getResponse_data().size() > 0) {
            callBack.resultCallBack(true, result);
          } else {
            //需要重新登录
            if (entity.getIs_success() == 0 && "008".equals(entity.getError_code())) {
              onTokenInvalid(mContext);
            }
            callBack.resultCallBack(false, result);
          }
        } catch (Exception ex) {
          callBack.resultCallBack(false, String.valueOf(ex));
        }
      }

      @Override
      public void requestFailure(Request request, IOException e) {
        callBack.resultCallBack(false, String.valueOf(e));
      }
    });
  }


  /**
   * 获取支付订单号和支付数据
   */
  public static void getOrderCodeAndPaymentData(final Context mContext,
                                                final String payType,
                                                final int index,
                                                final ResultCallBack callBack) {
    //1、建立请求的数据
    HashMap<Object, Object> map = new HashMap<>();
    // The order body combines the machine id saved by getMacAddress, the caller's payType and the
    // amount from Constant; the index parameter is not placed in the body.
    map.put("machine_id", Constant.getMachineId());
    map.put("pay_type", payType);
    map.put("order_amount", Constant.getPayAmount());
    String encryptedData = Constant.dataJsonEncrypt(map);
    //2、请求网络
    HttpClient.postJsonRequest(UrlUtils.Action.GET_PAYMENT_ORDER, encryptedData, new NetRequest.DataCallBack() {
      @Override
      public void requestSuccess(String result) throws Exception {
        //3、检测结果
        try {
          OrderPayDataEntity entity = FastjsonUtils.fromJson(result, OrderPayDataEntity.class);
          //操作成功
          if (entity.getIs_success() == 1 && !TextUtils.isEmpty(entity.getResponse_data())) {
            // Both values are read by key from the full response text through Constant.jsonData,
            // not from the parsed entity.
            String merchantOrderCode = Constant.jsonData(result, "merchant_order_code");
            String merchantId = Constant.jsonData(result, "merchant_id");
            //存储订单号
            Constant.setOrderCode(merchantOrderCode);
            Constant.setMerchantId(merchantId);
            //存储订单信息
            OrderRecordController controller = OrderRecordController.getInstance(mContext);
            OrderRecord record = new OrderRecord();
            record.setCutomer_id(Constant.getCustomerId());
            record.setUser_account(Constant.getUserAccount());
            record.setMachine_id(Constant.getMachineId());
            record.setQr_code(Constant.getQRCode());
            record.setOrder_code(Constant.getOrderCode());
            record.setGoods_price(Constant.getGoodsPrice());
            record.setPayment_amount(Constant.getPayAmount());
            record.setPayment_type(payType);
            // "unpaid" is the only status this class writes; no method here updates the record
            // after payment.
            record.setOrder_status("unpaid");
            record.setCreate_date(Constant.getCurrentDate());
            // The record is written before the callback fires, so it exists when the caller
            // proceeds; if saving throws, the catch reports false even though the server has
            // already created the order.
            controller.insertOrReplace(mContext, record);
            callBack.resultCallBack(true, result);
          } else {
            //需要重新登录
            if (entity.getIs_success() == 0 && "008".equals(entity.getError_code())) {
              onTokenInvalid(mContext);
            }
            callBack.resultCallBack(false, result);
          }
        } catch (Exception ex) {
          callBack.resultCallBack(false, String.valueOf(ex));
        }
      }

      @Override
      public void requestFailure(Request request, IOException e) {
        callBack.resultCallBack(false, String.valueOf(e));
      }
    });
  }


  /**
   * 获取支付宝数据
   */
  public static void getAliPaymentData(final Context context, final ResultCallBack callBack) {
    //---------------------------建立请求的数据-------------------------------
    HashMap map = new HashMap();
    // The "" prefix makes a null order code go out as the text "null"; the WeChat request below
    // puts the raw value in instead.
    map.put("order_code", "" + Constant.getOrderCode());
    map.put("user_account", Constant.getUserAccount());
    // Token, account and customer id come from login and the order code from
    // getOrderCodeAndPaymentData, so both must have succeeded before this call.
    map.put("str_token", Constant.getToken());
    map.put("customer_id", Constant.getCustomerId());
    String encryptedData = Constant.dataJsonEncrypt(map);
    //-----------------------------请求网络---------------------------------
    HttpClient.postJsonRequest(UrlUtils.Action.ALI_PAY, encryptedData,
        new NetRequest.DataCallBack() {
          @Override
          public void requestSuccess(String result) throws Exception {
            //--------------------------检测结果---------------------------------
            try {
              ALiPayEntity entity = FastjsonUtils.fromJson(result, ALiPayEntity.class);
              //操作成功
              if (entity.isIs_success() && entity.getResponse_data() != null) {
                callBack.resultCallBack(true, result);
              } else {
                callBack.resultCallBack(false, result);
              }
            } catch (Exception e) {
              callBack.resultCallBack(false, String.valueOf(e));
            }
          }

          @Override
          public void requestFailure(Request request, IOException e) {
            callBack.resultCallBack(false, String.valueOf(e));
          }
        });
  }

  /**
   * 获取微信数据
   */
  public static void getWechatPaymentData(final ResultCallBack callBack) {
    //---------------------------建立请求的数据-------------------------------
    HashMap<Object, Object> map = new HashMap<Object, Object>();
    // The order code is put in without the "" prefix, so a null code is passed to the encryptor as
    // null rather than as the text "null".
    map.put("order_code", Constant.getOrderCode());//订单号
    map.put("user_account", Constant.getUserAccount());//用户账户
    map.put("customer_id", Constant.getCustomerId());//用户ID
    map.put("str_token", Constant.getToken());//返回登录时保存的Token
    String encryptedData = Constant.dataJsonEncrypt(map);
    //-----------------------------请求网络---------------------------------
    HttpClient.postJsonRequest(UrlUtils.Action.GET_WECHAT, encryptedData, new NetRequest.DataCallBack() {
      @Override
      public void requestSuccess(String result) throws Exception {
        //--------------------------检测结果---------------------------------
        try {
          WechatEntity entity = FastjsonUtils.fromJson(result, WechatEntity.class);
          //操作成功
          if (entity.isIs_success() && entity.getResponse_data() != null) {
            callBack.resultCallBack(true, result);
          } else {
            callBack.resultCallBack(false, result);
          }
        } catch (Exception e) {
          callBack.resultCallBack(false, String.valueOf(e));
        }
      }

      @Override
      public void requestFailure(Request request, IOException e) {
        callBack.resultCallBack(false, String.valueOf(e));
      }
    });
  }

  /**
   * 获取LINE Pay数据
   */
  public static void getLinePaymentData(final ResultCallBack callBack) {
    //---------------------------建立请求的数据-------------------------------
    HashMap map = new HashMap();
    // The same four fields as the Alipay request; only the endpoint and the entity used to parse
    // the reply differ.
    map.put("order_code", "" + Constant.getOrderCode());
    map.put("user_account", Constant.getUserAccount());
    map.put("customer_id", Constant.getCustomerId());
    map.put("str_token", Constant.getToken());
    String encryptedData = Constant.dataJsonEncrypt(map);
    //-----------------------------请求网络---------------------------------
    HttpClient.postJsonRequest(UrlUtils.Action.LINE_PAY, encryptedData,
        new NetRequest.DataCallBack() {
          @Override
          public void requestSuccess(String result) throws Exception {
            //--------------------------检测结果---------------------------------
            try {
              LinePayEntity entity = FastjsonUtils.fromJson(result, LinePayEntity.class);
              //操作成功
              if (entity.isIs_success() && entity.getReserve_data() != null) {
                callBack.resultCallBack(true, result);
              } else {
                callBack.resultCallBack(false, result);
              }
            } catch (Exception e) {
              callBack.resultCallBack(false, String.valueOf(e));
            }
          }

          @Override
          public void requestFailure(Request request, IOException e) {
            callBack.resultCallBack(false, String.valueOf(e));
          }
        });
  }

  /**
   * 获取PayPay数据
   */
  public static void getPayPaymentData(final ResultCallBack callBack) {
    //---------------------------建立请求的数据-------------------------------
    HashMap map = new HashMap();
    // Same body and the same Constant dependencies as the LINE Pay request; only the PAY_PAY
    // action and the PayPayEntity parsing differ.
    map.put("order_code", "" + Constant.getOrderCode());
    map.put("user_account", Constant.getUserAccount());
    map.put("customer_id", Constant.getCustomerId());
    map.put("str_token", Constant.getToken());
    String encryptedData = Constant.dataJsonEncrypt(map);
    //-----------------------------请求网络---------------------------------
    HttpClient.postJsonRequest(UrlUtils.Action.PAY_PAY, encryptedData,
        new NetRequest.DataCallBack() {
          @Override
          public void requestSuccess(String result) throws Exception {
            //--------------------------检测结果---------------------------------
            try {
              PayPayEntity entity = FastjsonUtils.fromJson(result, PayPayEntity.class);
              //操作成功
              if (entity.isIs_success() && entity.getReserve_data() != null) {
                callBack.resultCallBack(true, result);
              } else {
                callBack.resultCallBack(false, result);
              }
            } catch (Exception e) {
              callBack.resultCallBack(false, String.valueOf(e));
            }
          }

          @Override
          public void requestFailure(Request request, IOException e) {
            callBack.resultCallBack(false, String.valueOf(e));
          }
        });
  }

  /**
   * 订单完成
   */
  public static void onCompleteOrder(final Context mContext,
                                     final String orderNo,
                                     final ResultCallBack callBack) {
    //1、建立请求的数据
    HashMap<Object, Object> map = new HashMap<>();
    // cmd_status is always the string "1", and the order number comes from the caller rather than
    // from Constant.
    map.put("order_no", orderNo);
    map.put("cmd_status", "1");
    String encryptedData = Constant.dataJsonEncrypt(map);
    //2、请求网络
    HttpClient.postJsonRequest(UrlUtils.Action.COMPLETE_ORDER, encryptedData, new NetRequest.DataCallBack() {
      @Override
      public void requestSuccess(String result) throws Exception {
        //3、检测结果
        try {
          Log.i("PAY-SDK", "onCompleteOrder---完成订单结果查询：" + result);
          CompleteEntity entity = FastjsonUtils.fromJson(result, CompleteEntity.class);
          //操作成功
          if (entity.getIs_success() == 1 && entity.getResponse_data() != null
              && entity.getResponse_data().isMachine_set_start_datetime()) {
            callBack.resultCallBack(true, result);
          } else {
            //需要重新登录
            if (entity.getIs_success() == 0 && "008".equals(entity.getError_code())) {
              onTokenInvalid(mContext);
            }
            callBack.resultCallBack(false, result);
          }
        } catch (Exception ex) {
          callBack.resultCallBack(false, String.valueOf(ex));
        }
      }

      @Override
      public void requestFailure(Request request, IOException e) {
        callBack.resultCallBack(false, String.valueOf(e));
      }
    });
  }


  /**
   * 查询订单剩余时间
   */
  public static void getRemainingTime(final Context mContext,
                                      final String orderNo,
                                      final ResultCallBack callBack) {
    //1、建立请求的数据
    HashMap<Object, Object> map = new HashMap<>();
    // Unlike getRefundResult and getPaymentResult, this body also sends the token saved at login.
    map.put("order_no", orderNo);
    map.put("str_token", Constant.getToken());
    String encryptedData = Constant.dataJsonEncrypt(map);
    //2、请求网络
    HttpClient.postJsonRequest(UrlUtils.Action.REMAINING_TIME, encryptedData, new NetRequest.DataCallBack() {
      @Override
      public void requestSuccess(String result) throws Exception {
        //3、检测结果
        try {
          Log.i("PAY-SDK", "getRefundResult---本地退款结果查询：" + result);
          // The reply is parsed with RefundEntity and the same refund_status test as
          // getRefundResult, so true is reported only when that flag is set.
          RefundEntity entity = FastjsonUtils.fromJson(result, RefundEntity.class);
          //操作成功
          if (entity.getIs_success() == 1 && entity.getResponse_data() != null
              && entity.getResponse_data().isRefund_status()) {
            callBack.resultCallBack(true, result);
          } else {
            //需要重新登录
            if (entity.getIs_success() == 0 && "008".equals(entity.getError_code())) {
              onTokenInvalid(mContext);
            }
            callBack.resultCallBack(false, result);
          }
        } catch (Exception ex) {
          callBack.resultCallBack(false, String.valueOf(ex));
        }
      }

      @Override
      public void requestFailure(Request request, IOException e) {
        callBack.resultCallBack(false, String.valueOf(e));
      }
    });
  }


  /**
   * Token失效
   */
  public static void onTokenInvalid(Context context) {
    // Clearing the login flag is the only state change; the old token stays in Constant until the
    // next login overwrites it.
    Constant.setLoginStatus(false);
    // The Japanese toast tells the user the operation timed out and asks them to try again.
    ToastUtil.showLong(context, "操作がタイムアウトしました。もう一度やり直してください");
    // navigationBar is a static that may be unset, so the null check keeps this method usable
    // without a navigation bar; selectTab(0, false) switches to the first tab.
    if (Constant.navigationBar != null)
      Constant.navigationBar.selectTab(0, false);

  }

  /**
   * 用户不存在
   */
  public static void onAccountNotExist(Context context) {
    // Only the registration flag is cleared; the login flag, account and token in Constant are
    // left as they are.
    Constant.setRegisterStatus(false);
    // The Japanese toast tells the user the account does not exist and asks them to register
    // again.
    ToastUtil.showLong(context, "アカウントが存在しません。再登録してください");
    if (Constant.navigationBar != null)
      Constant.navigationBar.selectTab(0, false);
  }


  /**
   * 退款
   */
  public static void onRefund(final Context context, final String order_no, final ResultCallBack callBack) {
    //-----------------------------建立请求的数据---------------------------------
    HashMap<Object, Object> map = new HashMap<>();
    // The refund body carries only the order number; the reply is accepted on is_success 1 and a
    // present response_data, without the refund_status test used in getRefundResult, and "008" is
    // not handled.
    map.put("order_no", order_no);//原始订单编码
    String encryptedData = Constant.dataJsonEncrypt(map);
    //-----------------------------请求网络---------------------------------
    HttpClient.postJsonRequest(UrlUtils.Action.REFUND, encryptedData, new NetRequest.DataCallBack() {
      @Override
      public void requestSuccess(String result) throws Exception {
        //-----------------检测结果----------------------------
        try {
          RefundEntity entity = FastjsonUtils.fromJson(result, RefundEntity.class);
          //操作成功
          if (entity.getIs_success() == 1 && entity.getResponse_data() != null) {
            callBack.resultCallBack(true, result);
          } else {
            callBack.resultCallBack(false, result);
          }
        } catch (Exception e) {
          callBack.resultCallBack(false, String.valueOf(e));
        }
      }

      @Override
      public void requestFailure(Request request, IOException e) {
        callBack.resultCallBack(false, String.valueOf(e));
      }
    });
  }


  /**
   * 查询多个订单状态
   */
  public static void onCheckOrder(final Context context, final List<String> order_nos, final ResultCallBack callBack) {
    //-----------------------------建立请求的数据---------------------------------
    HashMap<Object, Object> map = new HashMap<>();
    // The whole list goes in as the single value of list_order; an empty list is still sent as a
    // request.
    map.put("list_order", order_nos);//多个订单号
    String encryptedData = Constant.dataJsonEncrypt(map);
    //-----------------------------请求网络---------------------------------
    HttpClient.postJsonRequest(UrlUtils.Action.CHECK_CUSTOMER_ORDER, encryptedData, new NetRequest.DataCallBack() {
      @Override
      public void requestSuccess(String result) throws Exception {
        //-----------------检测结果----------------------------
        try {
          // The reply is parsed with RefundEntity, and success needs only is_success 1 and a
          // present response_data; per-order statuses reach the caller only in the raw string.
          RefundEntity entity = FastjsonUtils.fromJson(result, RefundEntity.class);
          //操作成功
          if (entity.getIs_success() == 1 && entity.getResponse_data() != null) {
            callBack.resultCallBack(true, result);
          } else {
            callBack.resultCallBack(false, result);
          }
        } catch (Exception e) {
          callBack.resultCallBack(false, String.valueOf(e));
        }
      }

      @Override
      public void requestFailure(Request request, IOException e) {
        callBack.resultCallBack(false, String.valueOf(e));
      }
    });
  }

  /**
   * 获取系统版本信息
   *
   * @param context  上下文
   * @param callBack 回调
   */
  public static void getVersion(final Context context, final ResultCallBack callBack) {
    //-----------------------------建立请求的数据---------------------------------
    HashMap<Object, Object> map = new HashMap<>();
    // app_name is always the fixed string "UCC.ANDROID", and no token or account is sent, so this
    // call can run before login.
    map.put("app_name", "UCC.ANDROID");//类型安卓
    String encryptedData = Constant.dataJsonEncrypt(map);
    //-----------------------------请求网络---------------------------------
    HttpClient.postJsonRequest(UrlUtils.Action.GET_VERSION, encryptedData, new NetRequest.DataCallBack() {
      @Override
      public void requestSuccess(String result) throws Exception {
        //-----------------检测结果----------------------------
        try {
          VersionEntity entity = FastjsonUtils.fromJson(result, VersionEntity.class);
          //操作成功
          if (entity.getIs_success() == 1 && entity.getResponse_data() != null) {
            callBack.resultCallBack(true, result);
          } else {
            callBack.resultCallBack(false, result);
          }
        } catch (Exception e) {
          callBack.resultCallBack(false, String.valueOf(e));
        }
      }

      @Override
      public void requestFailure(Request request, IOException e) {
        callBack.resultCallBack(false, String.valueOf(e));
      }
    });
  }

}
