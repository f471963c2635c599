/*
 * An empty marker interface that declares no members for implementers to supply.
 */
package app.ui.dialog2

interface HomeViewModel2
