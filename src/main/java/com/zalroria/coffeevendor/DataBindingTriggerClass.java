package com.zalroria.coffeevendor;

/**
 * 这个类只是一个触发器类，用于触发databinding的代码生成
 */
public class DataBindingTriggerClass {
}
