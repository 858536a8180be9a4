// Stand-in for FastBle (com.clj.fastble, not served): works over the stand-in peripherals of standin.machine.Peripherals.
package com.clj.fastble.scan;

public class BleScanRuleConfig {
    private String deviceMac;
    private long scanTimeOut = 10000;

    public String getDeviceMac() {
        return deviceMac;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setDeviceMac(String mac) {
            config.deviceMac = mac;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        /**
         * Every build call returns this one shared config, which later setter calls change, unlike
         * FastBle, which builds a new one each time.
         */
        public BleScanRuleConfig build() {
            return config;
        }
    }
}
