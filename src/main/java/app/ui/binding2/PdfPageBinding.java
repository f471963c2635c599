/*
 * Abstract data-binding base for a PDF preview page built around a PDFView, with previous, next,
 * page and close images, three dividers, a tool layout and VIP marking views. The constructor
 * keeps a subset of its view arguments, several under field names unlike their argument names. A
 * subclass implements setClick to take a click listener.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hudun.pdfkits.pdfviewer.PDFView;

public abstract class PdfPageBinding extends ViewDataBinding {
  public final View bottomBar;

  public final View firstDivider;

  public final View footerView;

  public final AppCompatImageView closeImage;

  public final AppCompatImageView nextImage;

  public final AppCompatImageView pageImage;

  public final TextView txtPagePdfPreview;

  /** The VIP marks the page hides for a VIP (which views they are is guessed from the order). */
  public final ConstraintLayout clMarkPdfPreview;
  public final AppCompatImageView imgMarkVipPdfPreview;
  public final AppCompatImageView imgVipExcelPdfPreview;
  public final AppCompatImageView imgVipPptPdfPreview;
  public final AppCompatImageView imgVipWordPdfPreview;

  public final AppCompatImageView prevImage;

  public final PDFView pdfView;

  public final View secondDivider;

  public final View thirdDivider;

  public final ConstraintLayout toolLayout;

  /**
   * Starts null; setClick implementations store the listener here.
   */
  public View.OnClickListener mClickListener;

  /**
   * pageText becomes txtPagePdfPreview and headerLayout becomes clMarkPdfPreview. firstImage,
   * zoomInImage, nextImage and zoomOutImage become the four VIP image fields, so one view is held
   * by both nextImage and imgVipPptPdfPreview. topLayout, contentLayout, footerLayout,
   * bottomLayout, rotateImage and searchImage are dropped.
   */
  public PdfPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topLayout, ConstraintLayout headerLayout, ConstraintLayout toolLayout,
      ConstraintLayout contentLayout, ConstraintLayout footerLayout, ConstraintLayout bottomLayout,
      AppCompatImageView firstImage, AppCompatImageView zoomInImage, AppCompatImageView nextImage,
      AppCompatImageView zoomOutImage, AppCompatImageView rotateImage, AppCompatImageView closeImage,
      AppCompatImageView prevImage, AppCompatImageView pageImage, AppCompatImageView searchImage,
      PDFView pdfView, TextView pageText,
      View firstDivider, View secondDivider, View thirdDivider, View footerView, View bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolLayout = toolLayout;
    this.bottomBar = bottomBar;
    this.prevImage = prevImage;
    this.nextImage = nextImage;
    this.closeImage = closeImage;
    this.firstDivider = firstDivider;
    this.pdfView = pdfView;
    this.pageImage = pageImage;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.footerView = footerView;
    this.txtPagePdfPreview = pageText;
    this.clMarkPdfPreview = headerLayout;
    this.imgMarkVipPdfPreview = firstImage;
    this.imgVipExcelPdfPreview = zoomInImage;
    this.imgVipPptPdfPreview = nextImage;
    this.imgVipWordPdfPreview = zoomOutImage;
  }

  public abstract void setClick(View.OnClickListener click);
}
