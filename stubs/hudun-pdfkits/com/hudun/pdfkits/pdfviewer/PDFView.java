/*
 * Stand-in for the vendor's PDF viewer view com.hudun.pdfkits.pdfviewer.PDFView (a vendor AAR built
 * on Pdfium, not served): fromFile(...)...load() draws every page with the Pdfium wrapper stand-in
 * (PDFBox) and shows them one under the other; the page listener is told the first page and the
 * count. Swipe, double tap, annotations, antialiasing and the scroll handle are kept and not used.
 */
package com.hudun.pdfkits.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.hudun.pdfkits.pdfiumwraper.PdfiumDocument;
import com.hudun.pdfkits.pdfiumwraper.PdfiumPagesRenderCallback;
import com.hudun.pdfkits.pdfiumwraper.PdfiumWraper;
import com.hudun.pdfkits.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.IOException;

public class PDFView extends RelativeLayout {
    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView scroll = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(pages);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public final class Configurator {
        private final File file;
        private OnPageChangeListener pageListener;
        private String password;
        private int spacing;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enable) { return this; }
        public Configurator swipeHorizontal(boolean horizontal) { return this; }
        public Configurator enableDoubletap(boolean enable) { return this; }
        public Configurator enableAnnotationRendering(boolean enable) { return this; }
        public Configurator enableAntialiasing(boolean enable) { return this; }
        public Configurator scrollHandle(Object handle) { return this; }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageListener = listener;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        /** Draws the pages (a file that can't be read shows none). */
        public void load() {
            pages.removeAllViews();
            PdfiumWraper wraper = new PdfiumWraper(getContext());
            try {
                wraper.renderAllPage2(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), password,
                        new PdfiumPagesRenderCallback() {
                            @Override public boolean rendStart(PdfiumDocument document) { return false; }
                            @Override public Bitmap getBitmap(int pageIndex, int width, int height, double scale) { return null; }
                            @Override public boolean rendContine() { return true; }
                            @Override public boolean rendEnd() { return true; }

                            @Override
                            public boolean rend(int pageIndex, Bitmap bitmap) {
                                ImageView page = new ImageView(getContext());
                                page.setAdjustViewBounds(true);
                                page.setImageBitmap(bitmap);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params.bottomMargin = spacing;
                                pages.addView(page, params);
                                return true;
                            }
                        });
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (pageListener != null) pageListener.onPageChanged(0, pages.getChildCount());
        }
    }
}
