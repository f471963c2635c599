package app.prefs.dispatch

import app.prefs.MarkerInterfaceB

/**
 * Declares no members of its own and only implements MarkerInterfaceB.
 */
class IoDispatcher : MarkerInterfaceB
