package app.di.fragment

/**
 * Step navigation: back, forward, restart, stop or cancel.
 */
interface StepController {

    fun previous()

    fun restart()

    fun next()

    fun stop()

    fun cancel()

}
