// Stands in for the ad library's in-app purchase helper (Google Play Billing behind it; not served): no
// purchase is ever made here, so the app is always unpaid.
package billing

class AppPurchase private constructor() {
    val isPurchased: Boolean get() = false

    companion object {
        private val instance = AppPurchase()

        @JvmStatic
        fun getInstance(): AppPurchase = instance
    }
}
