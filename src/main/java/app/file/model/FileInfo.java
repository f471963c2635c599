package app.file.model;

/**
 * What HomeFun.startActivity passes to the function screen it starts: the language it opens with.
 */
public class FileInfo {
    public final String lang;

    public FileInfo(String lang) {
        this.lang = lang;
    }

    public String getLang() {
        return lang;
    }
}
