package dispatch.android.main

import dispatch.android.AutoBinding
import dispatch.android.HandlerDispatcher

/**
 * Joins handler-based dispatching with AutoBinding.
 */
abstract class MainDispatcher : HandlerDispatcher(), AutoBinding
