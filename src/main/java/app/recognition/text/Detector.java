/*
 * Marker interface with no members, implemented by BaseDetector.
 */
package app.recognition.text;

public interface Detector {

}
