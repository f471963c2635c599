package app.prefs

/**
 * Has no members, so it serves only as a type tag.
 */
interface MarkerInterfaceB{}
