package dispatch.android.main

import dispatch.android.AutoBinding
import dispatch.android.HandlerDispatcher

/**
 * Joins handler-based dispatching with AutoBinding; MainDispatchers.Main is declared with this
 * type.
 */
abstract class MainDispatcher : HandlerDispatcher(), AutoBinding
