/*
 * Declares a data access interface with no members, so an implementation provides no operations.
 */
package app.prefs

interface CacheDao {


}
