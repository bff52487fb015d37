/*
 * Passes a state snapshot to update, casting controller to ControllerImpl.
 */
package unnamed

suspend fun updateController(controller: Controller, state: ControllerState) {
    val snapshot = state.snapshot()
    (controller as ControllerImpl).update(snapshot)
}
