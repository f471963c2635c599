/*
 * Holds one piece of text read from an image by OCR: the text itself, a row id, a location object
 * and a list of vertex points, each exposed through a getter and setter. It also carries an
 * isChecked flag that starts false and is changed through setChecked or toggleCheck.
 */
package com.hd.trans.network.bean;

import java.util.List;

/**
 * OCR读取到的图片信息
 */
public class OCRImageResult {

    /**
     * Nullable; the no-arg object starts with all references null until the setters fill them.
     */
    private String words;//这段文字

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public Integer getRowid() {
        return rowid;
    }

    public void setRowid(Integer rowid) {
        this.rowid = rowid;
    }

    /**
     * Boxed Integer, so it stays null when no row id is set; unboxing it into an int would then
     * throw.
     */
    private Integer rowid;

    private OCRImageLocation location;

    /**
     * Ordered list of corner points; null when never set, not an empty list.
     */
    private List<VertexesLocationBean> vertexes_location;

    public OCRImageLocation getLocation() {
        return location;
    }

    public void setLocation(OCRImageLocation location) {
        this.location = location;
    }

    @Override
    public String toString() {
        // Prints words, location and the check flag only; rowid and the vertex list are left out
        // of the output.
        return "OCRImageResult{" +
                "words='" + words + '\'' +
                ", location=" + location +
                ", isChecked=" + isChecked +
                '}';
    }

    public List<VertexesLocationBean> getVertexes_location() {
        return vertexes_location;
    }

    public void setVertexes_location(List<VertexesLocationBean> vertexes_location) {
        this.vertexes_location = vertexes_location;
    }

    /**
     * One point of the vertex list; x and y are boxed Integers, so either can be null.
     */
    public static class VertexesLocationBean {

        private Integer x;
        private Integer y;

        public Integer getX() {
            return x;
        }

        public void setX(Integer x) {
            this.x = x;
        }

        public Integer getY() {
            return y;
        }

        public void setY(Integer y) {
            this.y = y;
        }
    }

    /**
     * Defaults to false for every new instance.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Flips the current value, so two calls in a row restore the original state.
     */
    public void toggleCheck() {
        isChecked = !isChecked;
    }


}
