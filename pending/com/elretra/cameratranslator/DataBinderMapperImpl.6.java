/*
 * Turns a numeric layout id and the tag found on an inflated root view into the matching
 * ViewDataBinding object, for ids 101 through 150. The single method switches on the id, and each
 * case compares the tag with one exact string before calling the binding's constructor with the
 * component and view it was given. A known id with a wrong tag fails with an
 * IllegalArgumentException naming the layout and echoing the tag. An id outside the range falls
 * out of the switch and yields null. No fields are kept, so the result depends only on the
 * arguments.
 */
package com.elretra.cameratranslator;

import binding.runtime.DataBinderMapper;
import binding.runtime.DataBindingComponent;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.text.concat.BindingMessages;
import app.ui.binding2.ButtonBarBinding4;
import app.ui.binding2.ButtonPanelBindingImpl;
import app.ui.binding2.CameraPanelBinding;
import app.ui.binding2.ComparisonBinding2;
import app.ui.binding2.ConstraintListBinding;
import app.ui.binding2.ContentBinding3;
import app.ui.binding2.CropBinding2;
import app.ui.binding2.EditorPanelBinding2;
import app.ui.binding2.EmptyRecordBinding;
import app.ui.binding2.FragmentImageConvertBinding;
import app.ui.binding2.FragmentImageConvertResultBinding;
import app.ui.binding2.FragmentImageCountMaskBinding;
import app.ui.binding2.FragmentImageCountModelsBinding;
import app.ui.binding2.FragmentIdPhotoPreviewBinding;
import app.ui.binding2.FragmentInnerCropOneBinding;
import app.ui.binding2.FragmentInnerPagesContentBinding;
import app.ui.binding2.FragmentInnerPagesImageBinding;
import app.ui.binding2.FragmentItemScanPdfBinding;
import app.ui.binding2.FragmentMainFunctionBinding;
import app.ui.binding2.FragmentMakeIdPhotoBinding;
import app.ui.binding2.FragmentManagerMoveFileToFolderBinding;
import app.ui.binding2.FragmentManagerRecordBinding;
import app.ui.binding2.FragmentMenuBinding;
import app.ui.binding2.FragmentMergePdfBinding;
import app.ui.binding2.FragmentMultipleFullImagePreviewBinding;
import app.ui.binding2.FragmentMultipleImagePreviewBinding;
import app.ui.binding2.FragmentNewTransformResultBinding;
import app.ui.binding2.FragmentOfficePreviewBinding;
import app.ui.binding2.FragmentPagesBinding;
import app.ui.binding2.FragmentPdf2htmlPreviewBinding;
import app.ui.binding2.FragmentPdf2imagePreviewBinding;
import app.ui.binding2.FragmentPdfImagePreviewBinding;
import app.ui.binding2.FragmentPdfOcrBinding;
import app.ui.binding2.FragmentPdfPreviewBinding;
import app.ui.binding2.FragmentPdfTransformResultDecryptionBinding;
import app.ui.binding2.FragmentPermSettingBinding;
import app.ui.binding2.FragmentPhoneLoginBinding;
import app.ui.binding2.FragmentPhotoTransBinding;
import app.ui.binding2.FragmentPhotoTransMainBinding;
import app.ui.binding2.FragmentPhotoTransResultBinding;
import app.ui.binding2.FragmentPictureRepairResultPreviewBinding;
import app.ui.binding2.FragmentRcticket3000Binding;
import app.ui.binding2.FragmentRuleMeasureBinding;
import app.ui.binding2.FragmentScanPdfBinding;
import app.ui.binding2.FragmentSearchBinding;
import app.ui.binding2.FragmentSearchPdfBinding2;
import app.ui.binding2.FragmentSearchSpecBinding;
import app.ui.binding2.FragmentSelectTextTranBinding;
import app.ui.binding2.FragmentSetSignBinding;
import app.ui.binding2.FragmentImageCountPreviewBinding;

/**
 * Declares no fields, so nothing is cached between calls and no call order is required. Every
 * lookup is a fresh switch that builds a new binding object each time it succeeds.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 101 to 150 after checking the view's layout tag.
  public final ViewDataBinding getLayoutBinding2(DataBindingComponent component, View view,
      int layoutId,
      Object tag) {
    // All 50 cases, 101 to 150, end in either a return or a throw, so no case falls through into
    // the next. The order of the case labels does not affect which one runs.
    switch(layoutId) {
          case 101: {
            // The literal is the receiver of equals, so a null tag simply compares false and
            // reaches the throw instead of raising a NullPointerException. For example, id 101
            // with tag "layout/fragment_id_photo_preview_0" returns a
            // FragmentIdPhotoPreviewBinding. Id 101 with "layout/fragment_image_convert_0" throws,
            // even though that tag is the correct one for id 102.
            if ("layout/fragment_id_photo_preview_0".equals(tag)) {
              return new FragmentIdPhotoPreviewBinding(component, view);
            }
            // The message passes the fixed text and the received tag to BindingMessages.concat. A
            // bad or null tag therefore shows up in the exception text, which tells apart a view
            // that had no tag from one that had the wrong layout's tag.
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_id_photo_preview is invalid. Received: ", tag));
          }
          case 102: {
            // The match is exact and case-sensitive, with no trimming. A tag with a different
            // prefix or a suffix other than "_0" fails, and so does a tag object that is not a
            // String, because String.equals returns false for any non-String argument.
            if ("layout/fragment_image_convert_0".equals(tag)) {
              return new FragmentImageConvertBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_image_convert is invalid. Received: ", tag));
          }
          case 103: {
            if ("layout/fragment_image_convert_result_0".equals(tag)) {
              return new FragmentImageConvertResultBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_image_convert_result is invalid. Received: ", tag));
          }
          case 104: {
            if ("layout/fragment_image_count_mask_0".equals(tag)) {
              return new FragmentImageCountMaskBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_image_count_mask is invalid. Received: ", tag));
          }
          case 105: {
            if ("layout/fragment_image_count_models_0".equals(tag)) {
              return new FragmentImageCountModelsBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_image_count_models is invalid. Received: ", tag));
          }
          case 106: {
            if ("layout/fragment_image_count_preview_0".equals(tag)) {
              // Ids and tags are paired one to one within the range. Renumbering a case or editing
              // its tag string without changing the other makes every valid view of that layout
              // throw here.
              return new FragmentImageCountPreviewBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_image_count_preview is invalid. Received: ", tag));
          }
          case 107: {
            // The binding class is chosen by the case alone, and its name need not mirror the
            // layout name: the tag for fragment_img_crop yields a CropBinding2. Dispatch depends
            // only on the id and the tag string, so renaming a binding class changes nothing here
            // as long as the constructor call is updated.
            if ("layout/fragment_img_crop_0".equals(tag)) {
              return new CropBinding2(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_img_crop is invalid. Received: ", tag));
          }
          case 108: {
            if ("layout/fragment_inner_crop_one_0".equals(tag)) {
              return new FragmentInnerCropOneBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_inner_crop_one is invalid. Received: ", tag));
          }
          case 109: {
            if ("layout/fragment_inner_pages_content_0".equals(tag)) {
              return new FragmentInnerPagesContentBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_inner_pages_content is invalid. Received: ", tag));
          }
          case 110: {
            if ("layout/fragment_inner_pages_image_0".equals(tag)) {
              return new FragmentInnerPagesImageBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_inner_pages_image is invalid. Received: ", tag));
          }
          case 111: {
            if ("layout/fragment_item_scan_pdf_0".equals(tag)) {
              return new FragmentItemScanPdfBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_item_scan_pdf is invalid. Received: ", tag));
          }
          case 112: {
            // Each case builds one binding class, and no class is reused for two ids in this
            // range. Id 112 with a matching tag always creates a new FragmentMainFunctionBinding
            // rather than returning an existing one.
            if ("layout/fragment_main_function_0".equals(tag)) {
              return new FragmentMainFunctionBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_main_function is invalid. Received: ", tag));
          }
          case 113: {
            if ("layout/fragment_make_id_photo_0".equals(tag)) {
              return new FragmentMakeIdPhotoBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_make_id_photo is invalid. Received: ", tag));
          }
          case 114: {
            if ("layout/fragment_manager_move_file_to_folder_0".equals(tag)) {
              return new FragmentManagerMoveFileToFolderBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_manager_move_file_to_folder is invalid. Received: ", tag));
          }
          case 115: {
            if ("layout/fragment_manager_record_0".equals(tag)) {
              return new FragmentManagerRecordBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_manager_record is invalid. Received: ", tag));
          }
          case 116: {
            if ("layout/fragment_menu_0".equals(tag)) {
              return new FragmentMenuBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_menu is invalid. Received: ", tag));
          }
          case 117: {
            if ("layout/fragment_merge_pdf_0".equals(tag)) {
              return new FragmentMergePdfBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_merge_pdf is invalid. Received: ", tag));
          }
          case 118: {
            // The tag string and the error message text name the same layout in each case. If one
            // of them is edited, the other should be edited too, or the exception will name a
            // layout that this case does not check for.
            if ("layout/fragment_multiple_full_image_preview_0".equals(tag)) {
              return new FragmentMultipleFullImagePreviewBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_multiple_full_image_preview is invalid. Received: ", tag));
          }
          case 119: {
            if ("layout/fragment_multiple_image_ocr_0".equals(tag)) {
              // This is another case where the class name does not follow the layout name. The tag
              // for fragment_multiple_image_ocr produces an EditorPanelBinding2, so searching by
              // layout name will not find the class that is built.
              return new EditorPanelBinding2(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_multiple_image_ocr is invalid. Received: ", tag));
          }
          case 120: {
            if ("layout/fragment_multiple_image_preview_0".equals(tag)) {
              return new FragmentMultipleImagePreviewBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_multiple_image_preview is invalid. Received: ", tag));
          }
          case 121: {
            if ("layout/fragment_new_transform_result_0".equals(tag)) {
              return new FragmentNewTransformResultBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_new_transform_result is invalid. Received: ", tag));
          }
          case 122: {
            if ("layout/fragment_ocr_result_0".equals(tag)) {
              // The tag for fragment_ocr_result builds a CameraPanelBinding. The next case maps
              // fragment_ocr_test to ButtonPanelBindingImpl, so two neighbouring layout names lead
              // to unrelated class names.
              return new CameraPanelBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_ocr_result is invalid. Received: ", tag));
          }
          case 123: {
            if ("layout/fragment_ocr_test_0".equals(tag)) {
              return new ButtonPanelBindingImpl(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_ocr_test is invalid. Received: ", tag));
          }
          case 124: {
            if ("layout/fragment_office_preview_0".equals(tag)) {
              return new FragmentOfficePreviewBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_office_preview is invalid. Received: ", tag));
          }
          case 125: {
            if ("layout/fragment_pages_0".equals(tag)) {
              return new FragmentPagesBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_pages is invalid. Received: ", tag));
          }
          case 126: {
            // Digits in the tag string are compared literally like any other character.
            // "layout/fragment_pdf2html_preview_0" matches only id 126. The similar tag
            // "layout/fragment_pdf2image_preview_0" is expected only under id 127.
            if ("layout/fragment_pdf2html_preview_0".equals(tag)) {
              return new FragmentPdf2htmlPreviewBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_pdf2html_preview is invalid. Received: ", tag));
          }
          case 127: {
            if ("layout/fragment_pdf2image_preview_0".equals(tag)) {
              return new FragmentPdf2imagePreviewBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_pdf2image_preview is invalid. Received: ", tag));
          }
          case 128: {
            if ("layout/fragment_pdf_image_preview_0".equals(tag)) {
              return new FragmentPdfImagePreviewBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_pdf_image_preview is invalid. Received: ", tag));
          }
          case 129: {
            if ("layout/fragment_pdf_ocr_0".equals(tag)) {
              return new FragmentPdfOcrBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_pdf_ocr is invalid. Received: ", tag));
          }
          case 130: {
            if ("layout/fragment_pdf_preview_0".equals(tag)) {
              return new FragmentPdfPreviewBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_pdf_preview is invalid. Received: ", tag));
          }
          case 131: {
            // The longest tag in this range still needs an exact match. A truncated or misspelled
            // tag given with id 131 throws, and the message repeats the received value.
            if ("layout/fragment_pdf_transform_result_decryption_0".equals(tag)) {
              return new FragmentPdfTransformResultDecryptionBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_pdf_transform_result_decryption is invalid. Received: ", tag));
          }
          case 132: {
            if ("layout/fragment_perm_setting_0".equals(tag)) {
              return new FragmentPermSettingBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_perm_setting is invalid. Received: ", tag));
          }
          case 133: {
            if ("layout/fragment_phone_login_0".equals(tag)) {
              return new FragmentPhoneLoginBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_phone_login is invalid. Received: ", tag));
          }
          case 134: {
            if ("layout/fragment_photo_trans_0".equals(tag)) {
              return new FragmentPhotoTransBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_photo_trans is invalid. Received: ", tag));
          }
          case 135: {
            if ("layout/fragment_photo_trans_main_0".equals(tag)) {
              return new FragmentPhotoTransMainBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_photo_trans_main is invalid. Received: ", tag));
          }
          case 136: {
            if ("layout/fragment_photo_trans_result_0".equals(tag)) {
              return new FragmentPhotoTransResultBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_photo_trans_result is invalid. Received: ", tag));
          }
          case 137: {
            if ("layout/fragment_picture_processing_home_0".equals(tag)) {
              // The binding class name does not follow the layout name here either.
              // fragment_picture_processing_home yields ComparisonBinding2, and case 139 maps
              // fragment_profile to ContentBinding3.
              return new ComparisonBinding2(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_picture_processing_home is invalid. Received: ", tag));
          }
          case 138: {
            if ("layout/fragment_picture_repair_result_preview_0".equals(tag)) {
              return new FragmentPictureRepairResultPreviewBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_picture_repair_result_preview is invalid. Received: ", tag));
          }
          case 139: {
            if ("layout/fragment_profile_0".equals(tag)) {
              return new ContentBinding3(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_profile is invalid. Received: ", tag));
          }
          case 140: {
            // The number inside this tag is part of the layout name and is matched literally. Only
            // the exact string "layout/fragment_rcticket_3000_0" under id 140 is accepted.
            if ("layout/fragment_rcticket_3000_0".equals(tag)) {
              return new FragmentRcticket3000Binding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_rcticket_3000 is invalid. Received: ", tag));
          }
          case 141: {
            if ("layout/fragment_record_favorites_0".equals(tag)) {
              // Three cases in a row build classes whose names differ from their layouts.
              // fragment_record_favorites gives EmptyRecordBinding, fragment_recyclerview gives
              // ConstraintListBinding, and fragment_remake_camera gives ButtonBarBinding4.
              return new EmptyRecordBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_record_favorites is invalid. Received: ", tag));
          }
          case 142: {
            if ("layout/fragment_recyclerview_0".equals(tag)) {
              return new ConstraintListBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_recyclerview is invalid. Received: ", tag));
          }
          case 143: {
            if ("layout/fragment_remake_camera_0".equals(tag)) {
              return new ButtonBarBinding4(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_remake_camera is invalid. Received: ", tag));
          }
          case 144: {
            if ("layout/fragment_rule_measure_0".equals(tag)) {
              return new FragmentRuleMeasureBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_rule_measure is invalid. Received: ", tag));
          }
          case 145: {
            if ("layout/fragment_scan_pdf_0".equals(tag)) {
              return new FragmentScanPdfBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_scan_pdf is invalid. Received: ", tag));
          }
          case 146: {
            if ("layout/fragment_search_0".equals(tag)) {
              return new FragmentSearchBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_search is invalid. Received: ", tag));
          }
          case 147: {
            if ("layout/fragment_search_pdf_0".equals(tag)) {
              // The class for fragment_search_pdf is FragmentSearchPdfBinding2, while the cases on
              // either side use classes named directly after their layouts. Only the tag decides
              // which one is built.
              return new FragmentSearchPdfBinding2(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_search_pdf is invalid. Received: ", tag));
          }
          case 148: {
            if ("layout/fragment_search_spec_0".equals(tag)) {
              return new FragmentSearchSpecBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_search_spec is invalid. Received: ", tag));
          }
          case 149: {
            if ("layout/fragment_select_text_tran_0".equals(tag)) {
              return new FragmentSelectTextTranBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_select_text_tran is invalid. Received: ", tag));
          }
          case 150: {
            // Case 150 is the upper bound of this method's range. An id of 151 or higher skips
            // every case and ends up at the return null below, rather than being reported as a bad
            // tag.
            if ("layout/fragment_set_sign_0".equals(tag)) {
              return new FragmentSetSignBinding(component, view);
            }
            throw new IllegalArgumentException(
              BindingMessages.concat("The tag for fragment_set_sign is invalid. Received: ", tag));
          }
    }
    // Reached only when layoutId matches none of the cases, for example 100 or 151, since every
    // matched case has already returned or thrown. Callers receive null in that situation and must
    // treat it as a lookup that found nothing. A known id with a mismatched tag never gets here,
    // because its case throws first.
    return null;
  }
}
