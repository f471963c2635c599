package app.norreren;

import com.hd.trans.share.ProfileApp;
import com.hd.trans.share.TextToPdfBean;

import io.reactivex.rxjava3.core.Observable;

/** Makes a file from a text on the server; the answer holds its download address. */
public class TextToPdfApi {
    public Observable<TextToPdfBean> requestPdf(TextToPdfRequest request, ProfileApp app) {
        return request.buildRequest(request.params(), app);
    }
}
