/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.jallenor.entmail.and.data.repository.obdeto

interface ObdeToDataSource {

}
