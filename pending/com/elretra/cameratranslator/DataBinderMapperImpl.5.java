/*
 * Maps a numeric layout id and the tag stored on a root view to a new ViewDataBinding for that
 * view. createBinding switches on the id. Each case compares the tag with one fixed string of the
 * form "layout/<name>_0". On a match it constructs that case's binding class from the component
 * and view; otherwise it throws an IllegalArgumentException whose message names the layout and
 * includes the received tag. An id that no case handles makes the method return null instead of
 * throwing. The fifty private constants, 151 through 200, serve only as the case labels, and no
 * state is kept between calls.
 */
package com.elretra.cameratranslator;

import BPGEYkUxWBZ4.SW4rTFQga.DVJYFsBr;
import BPGEYkUxWBZ4.SW4rTFQga.Oed0nLkv8A;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.text.concat.BindingMessages;
import app.ui.binding2.BannerSettingsBinding;
import app.ui.binding2.CameraOverlayBinding2;
import app.ui.binding2.CameraTranslatorBinding;
import app.ui.binding2.CheckItemBinding;
import app.ui.binding2.CheckItemBinding3;
import app.ui.binding2.ClickableLayoutBinding;
import app.ui.binding2.ContainerBinding2;
import app.ui.binding2.EditSizeLayoutBinding;
import app.ui.binding2.FilterPanelBinding2;
import app.ui.binding2.FormBinding2;
import app.ui.binding2.FragmentSingleImageConvertBinding;
import app.ui.binding2.FragmentSpecsBinding;
import app.ui.binding2.FragmentSplitPdfBinding;
import app.ui.binding2.FragmentTextTranslateBinding;
import app.ui.binding2.FragmentToolsBinding;
import app.ui.binding2.FragmentToolsManagerBinding;
import app.ui.binding2.FragmentTransResultEditBinding;
import app.ui.binding2.FragmentTransformerBinding;
import app.ui.binding2.FragmentTransformerNewBinding;
import app.ui.binding2.FragmentTranslationResultBinding;
import app.ui.binding2.FragmentTutorialBinding;
import app.ui.binding2.FragmentUploadDocumentsToTranslateBinding;
import app.ui.binding2.FragmentV550PuzzleBinding;
import app.ui.binding2.FragmentWechatLoginBinding;
import app.ui.binding2.FrameImageBinding;
import app.ui.binding2.FrameLayoutBinding;
import app.ui.binding2.FrameTextBinding;
import app.ui.binding2.GridPanelBinding;
import app.ui.binding2.ImageTextBinding;
import app.ui.binding2.ImageTextBinding3;
import app.ui.binding2.ItemAddIdBinding;
import app.ui.binding2.ItemFaqBinding;
import app.ui.binding2.ItemIdBinding;
import app.ui.binding2.ItemImageBinding;
import app.ui.binding2.ItemPdfSizeBinding;
import app.ui.binding2.ItemRecordTypeBinding;
import app.ui.binding2.ItemSelectLangBinding;
import app.ui.binding2.ItemWordsOcrPreviewBinding;
import app.ui.binding2.LayoutFormatVideoBinding;
import app.ui.binding2.LayoutTitleBinding;
import app.ui.binding2.ListLayoutBinding;
import app.ui.binding2.OcrVmPageBinding;
import app.ui.binding2.PdfDialogCompressBinding;
import app.ui.binding2.PdfDialogWaterMarkSettingBinding;
import app.ui.binding2.PopCamaraDelayBinding;
import app.ui.binding2.PopCorrectedBinding;
import app.ui.binding2.PopCorrectingBinding;
import app.ui.binding2.PopCropPageGuideBinding;
import app.ui.binding2.PopErrorCorrectionBinding;
import app.ui.binding2.PopIdMoreBinding;

/**
 * Holds no mutable state, only compile-time id constants, so one instance can serve any number of
 * createBinding calls in any order or from repeated lookups of the same layout.
 */
public class DataBinderMapperImpl extends Oed0nLkv8A {

  /**
   * Ids run consecutively from 151 here to 200 at the last constant, one per layout handled below.
   * Each must stay a static final int with a constant initializer, because Java accepts only
   * compile-time constants as case labels. The values must also stay distinct, because two equal
   * labels in one switch do not compile.
   */
  private static final int LAYOUT_FRAGMENTSETTING = 151;

  private static final int LAYOUT_FRAGMENTSINGLEIMAGECONVERT = 152;

  private static final int LAYOUT_FRAGMENTSINGLEIMAGERESIZE = 153;

  private static final int LAYOUT_FRAGMENTSPECINFO = 154;

  private static final int LAYOUT_FRAGMENTSPECS = 155;

  private static final int LAYOUT_FRAGMENTSPLITPDF = 156;

  private static final int LAYOUT_FRAGMENTTEXTTRANSLATE = 157;

  private static final int LAYOUT_FRAGMENTTICKET = 158;

  private static final int LAYOUT_FRAGMENTTOOLS = 159;

  private static final int LAYOUT_FRAGMENTTOOLSMANAGER = 160;

  private static final int LAYOUT_FRAGMENTTOOLSSEARCH = 161;

  private static final int LAYOUT_FRAGMENTTRANSRESULTEDIT = 162;

  private static final int LAYOUT_FRAGMENTTRANSFORMER = 163;

  private static final int LAYOUT_FRAGMENTTRANSFORMERNEW = 164;

  private static final int LAYOUT_FRAGMENTTRANSLATIONRESULT = 165;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 166;

  private static final int LAYOUT_FRAGMENTUPLOADDOCUMENTSTOTRANSLATE = 167;

  private static final int LAYOUT_FRAGMENTUPLOADDOCUMENTSTOTRANSLATENEW = 168;

  private static final int LAYOUT_FRAGMENTV550PUZZLE = 169;

  private static final int LAYOUT_FRAGMENTWECHATLOGIN = 170;

  /**
   * The values follow the alphabetical order of the layout names in the tag strings: fragment_
   * first, then item_, layout_, ocr_, pdf_ and pop_. The switch does not rely on that order, only
   * on each value appearing in exactly one case.
   */
  private static final int LAYOUT_ITEMADDID = 171;

  private static final int LAYOUT_ITEMFAQ = 172;

  private static final int LAYOUT_ITEMID = 173;

  private static final int LAYOUT_ITEMNOWORDSOCRPREVIEW = 174;

  private static final int LAYOUT_ITEMPDFSIZE = 175;

  private static final int LAYOUT_ITEMPICOCRPREVIEW = 176;

  private static final int LAYOUT_ITEMRECORDTYPE = 177;

  private static final int LAYOUT_ITEMSELECTLANG = 178;

  private static final int LAYOUT_ITEMTRANSRECORD = 179;

  private static final int LAYOUT_ITEMWORDSOCRPREVIEW = 180;

  private static final int LAYOUT_LAYOUTAUDIOPLAYER = 181;

  private static final int LAYOUT_LAYOUTFORMATVIDEO = 182;

  private static final int LAYOUT_LAYOUTIDPHOTOMASKVM = 183;

  private static final int LAYOUT_LAYOUTTITLE = 184;

  private static final int LAYOUT_OCRVMPAGE = 185;

  private static final int LAYOUT_PDFDIALOGCOMPRESS = 186;

  private static final int LAYOUT_PDFDIALOGWATERMARKSETTING = 187;

  private static final int LAYOUT_POPCAMARADELAY = 188;

  private static final int LAYOUT_POPCAMARALIGHT = 189;

  private static final int LAYOUT_POPCAMERALIGHT = 190;

  private static final int LAYOUT_POPCORRECTED = 191;

  private static final int LAYOUT_POPCORRECTING = 192;

  private static final int LAYOUT_POPCROPPAGEGUIDE = 193;

  private static final int LAYOUT_POPERRORCORRECTION = 194;

  private static final int LAYOUT_POPFOLDERMENU = 195;

  private static final int LAYOUT_POPIDMORE = 196;

  private static final int LAYOUT_POPIMAGEDRAGGUIDE = 197;

  private static final int LAYOUT_POPNEXTPAGE = 198;

  private static final int LAYOUT_POPPRIVACTTYCHECKTIP = 199;

  /**
   * Highest id handled. A layoutId above 200, or below 151, matches no case, and createBinding
   * returns null rather than throwing.
   */
  private static final int LAYOUT_POPRECORDOCRTYPE = 200;

  /**
   * component and view are handed unchanged to whichever binding constructor the matching case
   * selects. tag is read only for the equality check and for the error text. The method throws for
   * a known id with a wrong tag but returns null for an unknown id, so a caller that needs a
   * binding has to deal with both outcomes.
   */
  public final ViewDataBinding createBinding(DVJYFsBr component, View view, int layoutId,
      Object tag) {
    // Each case block either returns or throws, so control never falls through from one case into
    // the next. The final return is reached only when layoutId matches no label.
    switch (layoutId) {
      // The binding class built for a layout is the one written in its case, not one derived from
      // the layout name. Here fragment_setting yields CheckItemBinding, and several cases below
      // likewise return a class whose name differs from the layout's.
      case  LAYOUT_FRAGMENTSETTING: {
        // The literal is the receiver of equals, so a null tag simply compares false and falls to
        // the throw instead of raising a NullPointerException here. The match is exact and
        // case-sensitive: for id 151, "layout/fragment_setting_0" passes, while
        // "layout/fragment_setting" without the _0 suffix, or any other layout's tag, throws.
        if ("layout/fragment_setting_0".equals(tag)) {
          return new CheckItemBinding(component, view);
        }
        // The message is the fixed prefix joined with tag by BindingMessages.concat. Passing the
        // tag lets the error show which value was actually found on the view, not just which
        // layout was expected.
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_setting is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSINGLEIMAGECONVERT: {
        if ("layout/fragment_single_image_convert_0".equals(tag)) {
          return new FragmentSingleImageConvertBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_single_image_convert is invalid. Received: ", tag));
      }
      // Id 153 expects the single_image_resize tag and builds EditSizeLayoutBinding. Renaming
      // either the layout string or the class means editing this case by hand, since nothing ties
      // the two together except this block.
      case  LAYOUT_FRAGMENTSINGLEIMAGERESIZE: {
        if ("layout/fragment_single_image_resize_0".equals(tag)) {
          return new EditSizeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_single_image_resize is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSPECINFO: {
        if ("layout/fragment_spec_info_0".equals(tag)) {
          return new BannerSettingsBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_spec_info is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSPECS: {
        if ("layout/fragment_specs_0".equals(tag)) {
          return new FragmentSpecsBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_specs is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSPLITPDF: {
        if ("layout/fragment_split_pdf_0".equals(tag)) {
          return new FragmentSplitPdfBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_split_pdf is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTTEXTTRANSLATE: {
        if ("layout/fragment_text_translate_0".equals(tag)) {
          return new FragmentTextTranslateBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_text_translate is invalid. Received: ", tag));
      }
      // Worked example: createBinding(c, v, 158, "layout/fragment_ticket_0") returns a new
      // FilterPanelBinding2(c, v). The same id with "layout/fragment_tools_0" throws, because each
      // case accepts only its own tag, even when that tag is valid for a neighbouring id (here
      // 159).
      case  LAYOUT_FRAGMENTTICKET: {
        if ("layout/fragment_ticket_0".equals(tag)) {
          return new FilterPanelBinding2(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_ticket is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTTOOLS: {
        if ("layout/fragment_tools_0".equals(tag)) {
          return new FragmentToolsBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_tools is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTTOOLSMANAGER: {
        if ("layout/fragment_tools_manager_0".equals(tag)) {
          return new FragmentToolsManagerBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_tools_manager is invalid. Received: ", tag));
      }
      // fragment_tools_search, id 161, builds FormBinding2. The tools layouts at 159, 160 and 161
      // each have their own case, so a tag meant for one never reaches another's constructor.
      case  LAYOUT_FRAGMENTTOOLSSEARCH: {
        if ("layout/fragment_tools_search_0".equals(tag)) {
          return new FormBinding2(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_tools_search is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTTRANSRESULTEDIT: {
        if ("layout/fragment_trans_result_edit_0".equals(tag)) {
          return new FragmentTransResultEditBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_trans_result_edit is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTTRANSFORMER: {
        if ("layout/fragment_transformer_0".equals(tag)) {
          return new FragmentTransformerBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_transformer is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTTRANSFORMERNEW: {
        if ("layout/fragment_transformer_new_0".equals(tag)) {
          return new FragmentTransformerNewBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_transformer_new is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTTRANSLATIONRESULT: {
        if ("layout/fragment_translation_result_0".equals(tag)) {
          return new FragmentTranslationResultBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_translation_result is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTTUTORIAL: {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          return new FragmentTutorialBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_tutorial is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTUPLOADDOCUMENTSTOTRANSLATE: {
        if ("layout/fragment_upload_documents_to_translate_0".equals(tag)) {
          return new FragmentUploadDocumentsToTranslateBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_upload_documents_to_translate is invalid. Received: ", tag));
      }
      // The _new variant has its own id, 168, and its own binding, CameraTranslatorBinding,
      // separate from id 167 and FragmentUploadDocumentsToTranslateBinding. The two tags differ
      // only by the _new part, and exact equality keeps them apart in both directions.
      case  LAYOUT_FRAGMENTUPLOADDOCUMENTSTOTRANSLATENEW: {
        if ("layout/fragment_upload_documents_to_translate_new_0".equals(tag)) {
          return new CameraTranslatorBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_upload_documents_to_translate_new is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTV550PUZZLE: {
        if ("layout/fragment_v550_puzzle_0".equals(tag)) {
          return new FragmentV550PuzzleBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_v550_puzzle is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTWECHATLOGIN: {
        if ("layout/fragment_wechat_login_0".equals(tag)) {
          return new FragmentWechatLoginBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_wechat_login is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMADDID: {
        if ("layout/item_add_id_0".equals(tag)) {
          return new ItemAddIdBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for item_add_id is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMFAQ: {
        if ("layout/item_faq_0".equals(tag)) {
          return new ItemFaqBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for item_faq is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMID: {
        if ("layout/item_id_0".equals(tag)) {
          return new ItemIdBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for item_id is invalid. Received: ", tag));
      }
      // item_nowords_ocr_preview (174) and item_pic_ocr_preview (176) build ImageTextBinding and
      // ImageTextBinding3 respectively. item_words_ocr_preview at 180 gets its own
      // ItemWordsOcrPreviewBinding, so the three preview layouts never share a binding type.
      case  LAYOUT_ITEMNOWORDSOCRPREVIEW: {
        if ("layout/item_nowords_ocr_preview_0".equals(tag)) {
          return new ImageTextBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for item_nowords_ocr_preview is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMPDFSIZE: {
        if ("layout/item_pdf_size_0".equals(tag)) {
          return new ItemPdfSizeBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for item_pdf_size is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMPICOCRPREVIEW: {
        if ("layout/item_pic_ocr_preview_0".equals(tag)) {
          return new ImageTextBinding3(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for item_pic_ocr_preview is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMRECORDTYPE: {
        if ("layout/item_record_type_0".equals(tag)) {
          return new ItemRecordTypeBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for item_record_type is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMSELECTLANG: {
        if ("layout/item_select_lang_0".equals(tag)) {
          return new ItemSelectLangBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for item_select_lang is invalid. Received: ", tag));
      }
      // item_trans_record, id 179, builds CheckItemBinding3, which is a different class from the
      // CheckItemBinding returned for id 151.
      case  LAYOUT_ITEMTRANSRECORD: {
        if ("layout/item_trans_record_0".equals(tag)) {
          return new CheckItemBinding3(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for item_trans_record is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMWORDSOCRPREVIEW: {
        if ("layout/item_words_ocr_preview_0".equals(tag)) {
          return new ItemWordsOcrPreviewBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for item_words_ocr_preview is invalid. Received: ", tag));
      }
      // layout_audio_player maps to CameraOverlayBinding2. The constructed type is fixed by this
      // line alone, so callers must cast to this class, not to one guessed from the layout name.
      case  LAYOUT_LAYOUTAUDIOPLAYER: {
        if ("layout/layout_audio_player_0".equals(tag)) {
          return new CameraOverlayBinding2(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for layout_audio_player is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTFORMATVIDEO: {
        if ("layout/layout_format_video_0".equals(tag)) {
          return new LayoutFormatVideoBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for layout_format_video is invalid. Received: ", tag));
      }
      // layout_id_photo_mask_vm, id 183, builds ItemImageBinding. As in every case, a mismatched
      // tag here throws rather than returning null.
      case  LAYOUT_LAYOUTIDPHOTOMASKVM: {
        if ("layout/layout_id_photo_mask_vm_0".equals(tag)) {
          return new ItemImageBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for layout_id_photo_mask_vm is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTTITLE: {
        if ("layout/layout_title_0".equals(tag)) {
          return new LayoutTitleBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for layout_title is invalid. Received: ", tag));
      }
      case  LAYOUT_OCRVMPAGE: {
        if ("layout/ocr_vm_page_0".equals(tag)) {
          return new OcrVmPageBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for ocr_vm_page is invalid. Received: ", tag));
      }
      case  LAYOUT_PDFDIALOGCOMPRESS: {
        if ("layout/pdf_dialog_compress_0".equals(tag)) {
          return new PdfDialogCompressBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pdf_dialog_compress is invalid. Received: ", tag));
      }
      case  LAYOUT_PDFDIALOGWATERMARKSETTING: {
        if ("layout/pdf_dialog_water_mark_setting_0".equals(tag)) {
          return new PdfDialogWaterMarkSettingBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pdf_dialog_water_mark_setting is invalid. Received: ", tag));
      }
      case  LAYOUT_POPCAMARADELAY: {
        if ("layout/pop_camara_delay_0".equals(tag)) {
          return new PopCamaraDelayBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_camara_delay is invalid. Received: ", tag));
      }
      // pop_camara_light (189) and pop_camera_light (190) are two separate layouts whose tags
      // differ by one letter. Each has its own id and binding, GridPanelBinding versus
      // ClickableLayoutBinding, so a tag spelled the other way under either id throws rather than
      // matching.
      case  LAYOUT_POPCAMARALIGHT: {
        if ("layout/pop_camara_light_0".equals(tag)) {
          return new GridPanelBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_camara_light is invalid. Received: ", tag));
      }
      case  LAYOUT_POPCAMERALIGHT: {
        if ("layout/pop_camera_light_0".equals(tag)) {
          return new ClickableLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_camera_light is invalid. Received: ", tag));
      }
      case  LAYOUT_POPCORRECTED: {
        if ("layout/pop_corrected_0".equals(tag)) {
          return new PopCorrectedBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_corrected is invalid. Received: ", tag));
      }
      case  LAYOUT_POPCORRECTING: {
        if ("layout/pop_correcting_0".equals(tag)) {
          return new PopCorrectingBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_correcting is invalid. Received: ", tag));
      }
      case  LAYOUT_POPCROPPAGEGUIDE: {
        if ("layout/pop_crop_page_guide_0".equals(tag)) {
          return new PopCropPageGuideBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_crop_page_guide is invalid. Received: ", tag));
      }
      case  LAYOUT_POPERRORCORRECTION: {
        if ("layout/pop_error_correction_0".equals(tag)) {
          return new PopErrorCorrectionBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_error_correction is invalid. Received: ", tag));
      }
      // pop_folder_menu builds FrameTextBinding. Like every case, it passes the same component and
      // view straight to the constructor without inspecting them here.
      case  LAYOUT_POPFOLDERMENU: {
        if ("layout/pop_folder_menu_0".equals(tag)) {
          return new FrameTextBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_folder_menu is invalid. Received: ", tag));
      }
      case  LAYOUT_POPIDMORE: {
        if ("layout/pop_id_more_0".equals(tag)) {
          return new PopIdMoreBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_id_more is invalid. Received: ", tag));
      }
      // pop_image_drag_guide, id 197, builds ContainerBinding2. The check is the same exact,
      // case-sensitive comparison used throughout.
      case  LAYOUT_POPIMAGEDRAGGUIDE: {
        if ("layout/pop_image_drag_guide_0".equals(tag)) {
          return new ContainerBinding2(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_image_drag_guide is invalid. Received: ", tag));
      }
      case  LAYOUT_POPNEXTPAGE: {
        if ("layout/pop_next_page_0".equals(tag)) {
          return new FrameImageBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_next_page is invalid. Received: ", tag));
      }
      // The tag spelling pop_privacty_check_tip must be matched exactly as written, because equals
      // compares character by character. Only that string for id 199 yields FrameLayoutBinding.
      case  LAYOUT_POPPRIVACTTYCHECKTIP: {
        if ("layout/pop_privacty_check_tip_0".equals(tag)) {
          return new FrameLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_privacty_check_tip is invalid. Received: ", tag));
      }
      // Last handled id, 200, building ListLayoutBinding from the pop_record_ocr_type tag. Any id
      // past this point has no case.
      case  LAYOUT_POPRECORDOCRTYPE: {
        if ("layout/pop_record_ocr_type_0".equals(tag)) {
          return new ListLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_record_ocr_type is invalid. Received: ", tag));
      }
    }
    // Reached only when layoutId matches none of the fifty cases. The null tells the caller this
    // switch has no binding for that id, and unlike a tag mismatch, no exception is raised.
    return null;
  }

}
