package app.norreren;

/** What api/v4/ocrtofile makes: a file of fileType ("pdf", "docx") named fileName, holding txtContent. */
public class TextToPdfParams {
    public final String fileType;
    public final String txtContent;
    public final String fileName;

    public TextToPdfParams(String fileType, String txtContent, String fileName) {
        this.fileType = fileType;
        this.txtContent = txtContent;
        this.fileName = fileName;
    }
}
