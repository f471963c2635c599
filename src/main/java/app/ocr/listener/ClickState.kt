/*
 * Holds a click action and the mutable time of its last click.
 */
package app.ocr.listener

class ClickState(val action: () -> Unit) {
    var lastClickTime: Long = 0L
}
