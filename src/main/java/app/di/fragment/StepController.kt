package app.di.fragment

/**
 * The ticket crop screen's steps (`TicketCropFragment`): retake, next, previous, close, skip.
 */
interface StepController {

    fun onPrevious()

    fun onRetake()

    fun next()

    fun onClose()

    fun onSkip()

}
