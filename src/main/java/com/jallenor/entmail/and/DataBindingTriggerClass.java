/*
 * An empty public class with no fields or methods to call.
 */
package com.jallenor.entmail.and;

public class DataBindingTriggerClass {
}
