/*
 * Runs the log cleaner as a Runnable, passing any exception from the clean pass to the crash
 * logger instead of letting it escape.
 */
package app.crashlog;

public final class LogCleanTask implements Runnable {
    public final LogCleaner cleaner;

	public LogCleanTask(LogCleaner cleaner) {
    	this.cleaner = cleaner;
	}

    @Override
    public final void run() {
    	try {
			LogCleaner.clean(cleaner);
		} catch (Exception ex) {
			CrashLogger.log(ex);
		}
    }
}
