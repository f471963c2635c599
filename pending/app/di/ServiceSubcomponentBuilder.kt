/*
 * Declares an empty class in the app.di package, with no members.
 */
package app.di

class ServiceSubcomponentBuilder
