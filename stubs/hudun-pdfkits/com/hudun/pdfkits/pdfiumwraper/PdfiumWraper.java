/*
 * Stand-in for the vendor's Pdfium wrapper (com.hudun.pdfkits, not served; a native Pdfium build). Pages
 * are drawn with Apache PDFBox at the set dpi and handed to the callback as Android bitmaps. A document
 * that needs a password it was not given (or a wrong one) throws PdfPasswordException.
 * The callback: rendStart (true stops before any page), for each page while rendContine answers true,
 * getBitmap (a bitmap to draw into, or null for a new one) and rend, then rendEnd.
 */
package com.hudun.pdfkits.pdfiumwraper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.hudun.pdfkits.pdfiumcore.PdfPasswordException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

public class PdfiumWraper {
    private final Context context;
    private int dpi = 72;

    public PdfiumWraper(Context context) {
        this.context = context;
    }

    public int getDpi() {
        return dpi;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public int getDocumentPageCount(PdfiumDocument document) {
        return document == null ? 0 : document.getPageCount();
    }

    public void renderPage(ParcelFileDescriptor fd, String password, int pageIndex, PdfiumPagesRenderCallback callback) throws IOException {
        render(fd, password, callback, pageIndex, pageIndex + 1);
    }

    public void renderAllPage2(ParcelFileDescriptor fd, String password, PdfiumPagesRenderCallback callback) throws IOException {
        render(fd, password, callback, 0, -1);
    }

    private void render(ParcelFileDescriptor fd, String password, PdfiumPagesRenderCallback callback, int from, int to) throws IOException {
        byte[] bytes;
        try (ParcelFileDescriptor f = fd; FileInputStream in = new FileInputStream(f.getFileDescriptor())) {
            bytes = in.readAllBytes();
        }
        PDDocument document;
        try {
            document = Loader.loadPDF(bytes, password == null ? "" : password);
        } catch (InvalidPasswordException e) {
            throw new PdfPasswordException(e.getMessage());
        }
        try (PDDocument doc = document) {
            if (callback.rendStart(new PdfiumDocument(doc))) return;
            PDFRenderer renderer = new PDFRenderer(doc);
            float scale = dpi / 72f;
            int end = to < 0 ? doc.getNumberOfPages() : Math.min(to, doc.getNumberOfPages());
            for (int index = from; index < end; index++) {
                if (!callback.rendContine()) break;
                BufferedImage image = renderer.renderImage(index, scale, ImageType.RGB);
                int w = image.getWidth();
                int h = image.getHeight();
                int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
                Bitmap bitmap = callback.getBitmap(index, w, h, scale);
                if (bitmap == null) bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
                callback.rend(index, bitmap);
            }
            callback.rendEnd();
        }
    }
}
