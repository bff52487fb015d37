// Stand-in for the billing services the paywalls pay through (Alipay, WeChat Pay), which are not
// rebuilt: it takes the product the user chose and always answers unpaid. No order is asked of the
// server. Nothing in the app changes the answer; a test alone may set it to paid.
package unnamed

import android.content.Context
import com.weltaza.blitz.services.repo.model.Product

object BillingStandIn {
    /** The answer to every payment: unpaid. */
    @Volatile
    var answer: (Product) -> Boolean = { false }

    /** Asks for the payment of product; true when it was paid. */
    fun pay(context: Context, product: Product): Boolean = answer(product)
}
