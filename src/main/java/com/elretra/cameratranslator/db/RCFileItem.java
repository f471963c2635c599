/*
 * Serializable record for a stored file or voice recording, carrying its display names, paths to
 * exported txt, xls, pdf and transcript files, type tags, size, time and upload and selection
 * flags. Equality and hashing depend only on id, fileName, filePath and ocrType, so two items
 * differing only in other fields count as the same.
 */
package com.elretra.cameratranslator.db;

import java.io.Serializable;
import java.util.Objects;

public class RCFileItem implements Serializable {

    public String recordname;//录音文件名
    public String recordRealname;//显示录音文件名
    public String recordExpression;//录音相关表情
    public String isNew;//录音是否查看

    public String fileName;//显示文件名
    public String filePath;//文件路径
    public String txtPath;//文件txt路径
    public String xlsPath;//文件xlsPath路径
    public String pdfPath;//文件pdfPath路径
    public String recordTxtPath;//文件录音语音txt路径
    public String ocrType;
    public String langType;
    public String typography;

    public long size;
    public long time;

    public int id;
    private boolean isSelected;
    public String isUpload;//是否上传了


    public String fileTag;

    public String parentId;


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing exact classes means a subclass instance never equals a plain RCFileItem, even
        // with matching fields.
        if (o == null || getClass() != o.getClass())
            return false;

        RCFileItem rcFileItem = (RCFileItem) o;
        // Objects.equals treats two null names, paths or types as equal, so items with identical
        // ids and unset fields match.
        return id == rcFileItem.id && Objects.equals(fileName, rcFileItem.fileName) && Objects.equals(filePath, rcFileItem.filePath) && Objects.equals(ocrType, rcFileItem.ocrType);
    }

    @Override
    public int hashCode() {
        // Same fields as equals, so equal items share a hash code
        return Objects.hash(fileName, filePath, ocrType, id);
    }

    @Override
    public String toString() {
        // Shows only the display name, and yields null when fileName is unset.
        return fileName;
    }
}
