package app.norreren;

import com.hd.trans.share.DownloadArg;

/** Text to file: the request api, and how the made file's download is reported. */
public class TextToPdfModel {
    public TextToPdfApi api;

    public interface Callback {
        void onTextToPdfModelStart();

        void onTextToPdfModelProgress(int progress);

        /** The file is downloaded to args' first target path. */
        void showResult(DownloadArg args);

        void showError(String message);
    }
}
