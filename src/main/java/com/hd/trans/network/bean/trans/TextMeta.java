/*
 * Describes one piece of text: its source and translated strings, a list of corner points, a
 * rotation angle and a font size, held in plain fields with getters and setters.
 */
package com.hd.trans.network.bean.trans;

import java.util.List;

public class TextMeta {

    private String srcText;
    private String dstTxt;
    /**
     * setBox keeps the list it is given rather than a copy, so changes made through getBox are
     * seen by this object; box is null until set.
     */
    private List<TextPoint> box;
    private float angle;
    private int fontSize;

    /**
     * TextPoint is an inner, non-static class, so in Java code a new point needs an enclosing
     * TextMeta instance, as in meta.new TextPoint().
     */
    public class TextPoint {
        private float x;
        private float y;

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }

        @Override
        public String toString() {
            return "TextPoint{" +
                    "x=" + x +
                    ", y=" + y +
                    '}';
        }
    }


    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public List<TextPoint> getBox() {
        return box;
    }

    public void setBox(List<TextPoint> box) {
        this.box = box;
    }

    public String getDstTxt() {
        return dstTxt;
    }

    public void setDstTxt(String dstTxt) {
        this.dstTxt = dstTxt;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public String getSrcText() {
        return srcText;
    }

    public void setSrcText(String srcText) {
        this.srcText = srcText;
    }

    @Override
    public String toString() {
        // box is printed through List.toString, which calls each TextPoint.toString, giving e.g.
        // box=[TextPoint{x=1.0, y=2.0}].
        return "TextMeta{" +
                "srcText='" + srcText + '\'' +
                ", dstTxt='" + dstTxt + '\'' +
                ", box=" + box +
                ", angle=" + angle +
                ", fontSize=" + fontSize +
                '}';
    }
}
