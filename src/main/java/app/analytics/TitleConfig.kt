/*
 * Holds one process-wide stack of Activity references, reached through a lazily created singleton.
 */
package app.analytics

import android.app.Activity

import java.util.Stack

class TitleConfig private constructor() {
    val activityStack: Stack<Activity?> = Stack()

    companion object {
        private var sInstance: TitleConfig? = null

        val instance: TitleConfig
            get() {
                // Created on first access; later calls return the same instance.
                if (sInstance == null) {
                    sInstance = TitleConfig()
                }
                return sInstance!!
            }
    }

}
