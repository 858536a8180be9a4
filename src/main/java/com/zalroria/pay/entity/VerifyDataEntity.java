package com.zalroria.pay.entity;

/**
 * Envelope of a decrypted server reply (code, msg, sign, version, time_stamp, data).
 */
public class VerifyDataEntity extends VerifySignEntity {
}
