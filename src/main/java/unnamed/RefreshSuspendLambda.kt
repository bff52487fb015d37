/*
 * Invokes the owner's r from within a suspending function.
 */
package unnamed

suspend fun RefreshSuspendLambda(owner: yd) {
    owner.r()
}
