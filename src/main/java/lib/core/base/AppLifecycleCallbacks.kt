package lib.core.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import lib.core.base.app.ActivityStack

/**
 * Keeps [ActivityStack] in step with the activities: a created or resumed activity goes on top,
 * a destroyed one leaves the stack.
 */
class AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStack.instance?.push(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        ActivityStack.instance?.push(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStack.instance?.remove(activity)
    }
}
