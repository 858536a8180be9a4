package com.zalroria.pay.interfaces;

/**
 * 接口回调
 */
public interface BleCallback {
  //写数据回调
  void onWriteSuccess(byte[] data, int dataValue);
  //当前连接设备状态回调
  void onConnectState(boolean connectState);
  //异常状态回调
  void onException(String errorInfo);

  //断开连接后回调
  void onDisconnect();
}
