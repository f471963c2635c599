/*
 * Fetches a web page and turns it into plain text. An address that does not start with "http" gets
 * a toast posted to the UI thread instead. Otherwise the HTML is fetched with a UrlQueryTask as
 * callback and its script and style blocks are removed. Whitespace and some entities are then
 * collapsed and line breaks inserted. Html.fromHtml renders what is left, and the text, capped at
 * 10000 characters, is posted back through UrlQueryRunnable.
 */
package app.translate.ui.home;

import android.text.Html;
import android.text.TextUtils;

import app.permission2.HttpUtil;
import app.shared.util.RegexUtils;
import app.translate.core.ui.tools.home.UrlQueryRunnable;
import app.translate.core.ui.tools.home.UrlQueryTask;

import com.elretra.cameratranslator.ui.tools.activity.WebHomeNewActivity;

import java.util.regex.Pattern;

public final class WebPageTextLoader implements Runnable {
    public final WebHomeNewActivity activity;
    public final String url;

    public WebPageTextLoader(WebHomeNewActivity activity, String str) {
        this.activity = activity;
        this.url = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UrlQueryTask callback = new UrlQueryTask(this.activity, this.url);
        if (!this.url.startsWith("http")) {
            callback.activity.runOnUiThread(new ShowToastRunnable(callback, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u7f51\u5740"));
        } else {
            String html = HttpUtil.fetchContent(this.url, true, callback);
            // A null or empty fetch result posts nothing.
            if (!TextUtils.isEmpty(html)) {
                String stripped;
                try {
                    // drop script and style blocks
                    String withoutScripts = Pattern.compile("<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>", 2)
                            .matcher(html).replaceAll("");
                    // As in the script pattern, flag 2 is Pattern.CASE_INSENSITIVE, so tags in any
                    // letter case match. The lazy [\s\S]*? ends each block at its first closing
                    // tag.
                    stripped = Pattern.compile("<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>", 2).matcher(withoutScripts)
                            .replaceAll("").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    // If either pattern throws, cleanup goes on with an empty string, so an empty
                    // result is posted.
                    stripped = "";
                }
                String cleaned = RegexUtils.replaceAll("\u3002",
                        RegexUtils.replaceAll(";",
                        RegexUtils.replaceAll("(&nbsp;)|(&quot;)|(&raquo;)|(&bull;)|(&lt;)|(&gt;)|(&ldquo;)",
                        RegexUtils.replaceAll("\\s+",
                        stripped.replace('\t', '\n'), " "), ""), ";\n"), "\u3002\n");
                // Each > gets a newline before Html.fromHtml drops the remaining tags and decodes
                // other entities.
                String text = Html.fromHtml(Pattern.compile(">").matcher(cleaned).replaceAll(">\n")).toString();
                // The text is cut to its first 10000 characters, then one pass turns each double
                // newline into one, so a run of three becomes two.
                String result = (text.length() > 10000 ? text.substring(0, 10000) : text).replace("\n\n", "\n");
                callback.activity.runOnUiThread(new UrlQueryRunnable(callback, result));
            }
        }
    }
}
