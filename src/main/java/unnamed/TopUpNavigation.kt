package unnamed

import androidx.navigation.compose.NavNode

/**
 * The subscription paywall (TopUp1Screen), where a user who is not VIP is sent when the switches
 * say so.
 */
fun NavNode.Companion.topUpSubscription() = NavNode("/top_up_subscription", "开通会员")

/**
 * The product paywall (TopUp2Screen): the server's products, one to choose and buy.
 */
fun NavNode.Companion.topUp() = NavNode("/top_up", "开通会员")
