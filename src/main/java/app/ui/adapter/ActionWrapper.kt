/*
 * Pairs a callback with a mutable lastTime that starts at zero.
 */
package app.ui.adapter

class ActionWrapper(val action:(() -> Unit)){
    var lastTime = 0L
}
