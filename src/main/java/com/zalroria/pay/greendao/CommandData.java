/*
 * Holds one BLE command string with its type as a mutable pair, set through the constructor or
 * setters. Neither field is checked, so either may be null.
 */
package com.zalroria.pay.greendao;

/**
 * Entity of table "COMMAND_DATA": a BLE command by its type.
 */
public class CommandData {
    private String type;
    private String command;

    public CommandData(String type, String command) {
        this.type = type;
        this.command = command;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }
}
