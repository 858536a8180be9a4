package com.zalroria.pay.entity;

/**
 * One command of a sensor: its type and its hex string.
 */
public class SensorCommandEntity {

    private String command_type;
    private String sensor_command;
}
