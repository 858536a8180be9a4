/*
 * Holds one order's data as a mutable bean: the full constructor or the setters fill it, and the
 * getters read it back, with no validation or derived values in between. The no-arg constructor
 * leaves every field at its Java default, so id and the String fields start as null, the int
 * fields as 0 and the boolean flags as false. A caller that builds a record step by step must set
 * each field it relies on.
 */
package com.zalroria.coffeevendor.entity;

public class OrderRecord {

    /**
     * Boxed Long, unlike the other numeric fields, so it can be null, for example on a record
     * built with the no-arg constructor before an id is assigned.
     */
    private Long id;

    /**
     * Primitive int, so passing a null Integer from a boxed source, such as RegisterEntity's
     * customer_id, to the constructor or setter fails with a NullPointerException on unboxing.
     */
    private int cutomer_id; //用户识别号
    private String user_account; //用户账号
    private int machine_id; //机器识别码
    private String qr_code; //机器QR码
    private String order_code; //订单号
    private int goods_price; //商品单价
    private int payment_amount; //支付金额

    private String payment_type; // 支付类型
    /**
     * Primitive boolean flags like this one cannot tell "not set" apart from false, since both
     * read back as false.
     */
    private boolean payment_status; // 支付状态

    private String order_status; //订单状态

    private boolean cup_out_cmd_send; //吐杯命令发送状态
    private boolean cup_out_status; //吐杯状态

    private boolean is_refund; //退款状态

    private String create_date; //创建时间

    /**
     * Copies each argument into the field of the same name, in declaration order. Several
     * neighbouring parameters share a type (cutomer_id, machine_id, goods_price and payment_amount
     * are all int), so swapping two of them still compiles and silently stores the wrong values.
     */
    public OrderRecord(Long id, int cutomer_id, String user_account, int machine_id, String qr_code, String order_code, int goods_price, int payment_amount, String payment_type, boolean payment_status, String order_status, boolean cup_out_cmd_send, boolean cup_out_status, boolean is_refund, String create_date) {
        this.id = id;
        this.cutomer_id = cutomer_id;
        this.user_account = user_account;
        this.machine_id = machine_id;
        this.qr_code = qr_code;
        this.order_code = order_code;
        this.goods_price = goods_price;
        this.payment_amount = payment_amount;
        this.payment_type = payment_type;
        this.payment_status = payment_status;
        this.order_status = order_status;
        this.cup_out_cmd_send = cup_out_cmd_send;
        this.cup_out_status = cup_out_status;
        this.is_refund = is_refund;
        this.create_date = create_date;
    }

    public OrderRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCutomer_id() {
        return cutomer_id;
    }

    public void setCutomer_id(int cutomer_id) {
        this.cutomer_id = cutomer_id;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public int getMachine_id() {
        return machine_id;
    }

    public void setMachine_id(int machine_id) {
        this.machine_id = machine_id;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public int getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(int goods_price) {
        this.goods_price = goods_price;
    }

    public int getPayment_amount() {
        return payment_amount;
    }

    public void setPayment_amount(int payment_amount) {
        this.payment_amount = payment_amount;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public boolean getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(boolean payment_status) {
        this.payment_status = payment_status;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public boolean getCup_out_cmd_send() {
        return cup_out_cmd_send;
    }

    public void setCup_out_cmd_send(boolean cup_out_cmd_send) {
        this.cup_out_cmd_send = cup_out_cmd_send;
    }

    public boolean getCup_out_status() {
        return cup_out_status;
    }

    public void setCup_out_status(boolean cup_out_status) {
        this.cup_out_status = cup_out_status;
    }

    public boolean getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(boolean is_refund) {
        this.is_refund = is_refund;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }
}
