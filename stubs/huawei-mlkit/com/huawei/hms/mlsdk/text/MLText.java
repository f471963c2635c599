/*
 * Stand-in for Huawei HMS ML Kit text recognition (com.huawei.hms:ml-computer-vision-ocr, served only from
 * Huawei's repository, on-device native models): a frame is recognised by the backend's OCR (api/v4/quickocr
 * at the server named by the system property "cameratranslator.server"), as the app's other OCR paths are.
 */
package com.huawei.hms.mlsdk.text;

import java.util.ArrayList;
import java.util.List;

/** Recognised text: its blocks (one a line of the OCR answer). */
public class MLText {
    private final List<Block> blocks = new ArrayList<>();

    public MLText(String text) {
        for (String line : text.split("\\r?\\n")) {
            if (!line.trim().isEmpty()) blocks.add(new Block(line));
        }
    }

    public List<Block> getBlocks() { return blocks; }

    public String getStringValue() {
        StringBuilder out = new StringBuilder();
        for (Block block : blocks) out.append(out.length() == 0 ? "" : "\n").append(block.getStringValue());
        return out.toString();
    }

    public static class Block {
        private final String value;

        public Block(String value) { this.value = value; }

        public String getStringValue() { return value; }
    }
}
