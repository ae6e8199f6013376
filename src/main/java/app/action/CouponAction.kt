/*
 * Carries another action's type and payload; only toString exposes the private coupon code.
 */
package app.action

class CouponAction(action: Action, private val couponCode: String) : Action(action) {
    override fun toString(): String {
        return "CouponAction(actionType=$actionType, payload=$payload,, couponCode='${couponCode}')"
    }
}
