/*
 * Empty marker type; the shown code casts listeners to DownloadFailureCallback before reporting
 * errors.
 */
package app.tts.download;

public interface DownloadListener {
}
