/*
 * A class with no members beyond a zero $stable constant.
 */
package com.jallenor.entmail.and.data.network.response.addressBook;

public final class Lastmodtime {
    public static final int $stable = 0;
}
