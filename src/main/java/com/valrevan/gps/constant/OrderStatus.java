/*
 * Integer order-status codes; ALL is 0, and no constant uses 4.
 */
package com.valrevan.gps.constant;

public interface OrderStatus {

    int ALL = 0;

    int DONE = 1;

    int WAIT = 2;

    int CANCEL = 3;

    int FAILED = 6;

    int PENDING = 5;
}
