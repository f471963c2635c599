/* Stand-in for ARCore's exception family (com.google.ar:core, not served here): why a session can't be had. */
package com.google.ar.core.exceptions;

public class UnavailableException extends Exception {
}
