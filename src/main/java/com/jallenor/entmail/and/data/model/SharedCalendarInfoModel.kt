/*
 * Mutable holder for one shared calendar's email, description and permission, all empty by
 * default.
 */
package com.jallenor.entmail.and.data.model

class SharedCalendarInfoModel {
    var email:String=""
    var desc:String=""
    var permission:String=""
}
