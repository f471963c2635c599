/*
 * Declares a single injection method that receives the RecognizeApp instance.
 */
package app.core.di;

import com.elretra.cameratranslator.RecognizeApp;

public interface ApplicationComponent {
    void injectRecognizeApp(RecognizeApp recognizeApp);
}
