package com.elretra.cameratranslator;

import app.text.concat.BindingMessages;
import app.ui.binding2.ViewOcrScanBinding;
import app.ui.binding2.ViewOcrToogleButtonBinding;
import app.ui.binding2.ViewScanBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.HashMap;

/**
 * Turns a layout resource id and its views into a typed binding. Only three layouts are bound
 * here; every other id gives null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These three values are internal keys, not resource ids. They are compared with what
   * INTERNAL_LAYOUT_ID_LOOKUP maps a resource id to. They must stay distinct and above 0, because
   * 0 is what the lookup returns for a missing key and the check above rejects it.
   */
  private static final int LAYOUT_VIEWOCRSCAN = 213;

  private static final int LAYOUT_VIEWOCRTOOGLEBUTTON = 214;

  private static final int LAYOUT_VIEWSCAN = 215;

  /**
   * Public and mutable. Whatever is put here decides which layout ids getDataBinder tries to bind.
   * The initial capacity of 267 is the same figure as the number of layout names in LayoutIds.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(267);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before the lookup, so views[0] is only read when at least
    // one view exists. Only the first view's tag is checked; the whole array goes to the binding
    // constructor as given.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key that was never put, so any layout id without a
    // positive entry in INTERNAL_LAYOUT_ID_LOOKUP skips the tag check and yields null rather than
    // an exception.
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A null tag on a recognised layout throws instead of returning null. Callers get null only
      // for empty input or an id the lookup and switch do not handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the values 213, 214 and 215 have cases. Any other positive value from the lookup
      // falls out of the switch and also returns null, so a new internal constant needs both a
      // case here and an entry in the lookup.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWOCRSCAN: {
          // The literal is on the left, so a tag of any type goes through String.equals. A tag
          // that is not a String fails the match and reaches the IllegalArgumentException below.
          // The match is exact, including the "_0" suffix.
          if("layout/view_ocr_scan_0".equals(tag)) {
            return new ViewOcrScanBinding(component, views);
          }
          // The layout id was recognised, but the root view carries another tag, so no binding is
          // built for views of a different layout. The exception message is built from the tag
          // that was received.
          throw new IllegalArgumentException(BindingMessages.concat("The tag for view_ocr_scan is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWOCRTOOGLEBUTTON: {
          if("layout/view_ocr_toogle_button_0".equals(tag)) {
            return new ViewOcrToogleButtonBinding(component, views);
          }
          // Same rule as for view_ocr_scan. The tag must equal "layout/view_ocr_toogle_button_0"
          // exactly, spelled as the layout name is.
          throw new IllegalArgumentException(BindingMessages.concat("The tag for view_ocr_toogle_button is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWSCAN: {
          if("layout/view_scan_0".equals(tag)) {
            return new ViewScanBinding(component, views);
          }
          // Same rule as the cases above, for view_scan.
          throw new IllegalArgumentException(BindingMessages.concat("The tag for view_scan is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  // Maps layout tag names to their layout resource ids.
  public static class LayoutIds {
    /**
     * The 66 grouped calls below pass four layouts each, and three direct puts follow: 66 × 4 + 3
     * = 267 names, the figure used as capacity. HashMap rounds 267 up to 512 buckets with a resize
     * threshold of 384 at the default 0.75 load factor, so filling the map never rehashes. Keys
     * have the form "layout/<name>_0", the same form getDataBinder compares tags against.
     */
    public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(267);

    static {
      // Each call takes the first resource id, then the target map, then the first name, followed
      // by three more id and name pairs. When adding or moving a group, the name right after the
      // map belongs with the id placed before the map.
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.activity_album_preview, layoutNameToId,
              "layout/activity_album_preview_0", com.elretra.cameratranslator.R.layout.activity_camera_new_home, "layout/activity_camera_new_home_0", com.elretra.cameratranslator.R.layout.activity_edit_trans_result_new, "layout/activity_edit_trans_result_new_0",
              com.elretra.cameratranslator.R.layout.activity_media_album_new, "layout/activity_media_album_new_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.activity_picture_trans_free_trial, layoutNameToId,
              "layout/activity_picture_trans_free_trial_0", com.elretra.cameratranslator.R.layout.activity_picture_trans_result_new, "layout/activity_picture_trans_result_new_0", com.elretra.cameratranslator.R.layout.activity_scan_qrcode, "layout/activity_scan_qrcode_0",
              com.elretra.cameratranslator.R.layout.activity_text_tran_result_new, "layout/activity_text_tran_result_new_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.adapter_puzzle_item, layoutNameToId,
              "layout/adapter_puzzle_item_0", com.elretra.cameratranslator.R.layout.dialog_album_trans_new, "layout/dialog_album_trans_new_0", com.elretra.cameratranslator.R.layout.dialog_camera_guide, "layout/dialog_camera_guide_0",
              com.elretra.cameratranslator.R.layout.dialog_camera_hint, "layout/dialog_camera_hint_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.dialog_clear_water_mark, layoutNameToId,
              "layout/dialog_clear_water_mark_0", com.elretra.cameratranslator.R.layout.dialog_common, "layout/dialog_common_0", com.elretra.cameratranslator.R.layout.dialog_common_tip, "layout/dialog_common_tip_0",
              com.elretra.cameratranslator.R.layout.dialog_common_title_tip, "layout/dialog_common_title_tip_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.dialog_contact, layoutNameToId,
              "layout/dialog_contact_0", com.elretra.cameratranslator.R.layout.dialog_create_folder, "layout/dialog_create_folder_0", com.elretra.cameratranslator.R.layout.dialog_create_mark, "layout/dialog_create_mark_0",
              com.elretra.cameratranslator.R.layout.dialog_discount, "layout/dialog_discount_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.dialog_download_ar, layoutNameToId,
              "layout/dialog_download_ar_0", com.elretra.cameratranslator.R.layout.dialog_drag_tip, "layout/dialog_drag_tip_0", com.elretra.cameratranslator.R.layout.dialog_edit_water_mark_text, "layout/dialog_edit_water_mark_text_0",
              com.elretra.cameratranslator.R.layout.dialog_edit_word, "layout/dialog_edit_word_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.dialog_error_correction_example, layoutNameToId,
              "layout/dialog_error_correction_example_0", com.elretra.cameratranslator.R.layout.dialog_export_pdf, "layout/dialog_export_pdf_0", com.elretra.cameratranslator.R.layout.dialog_file_record_menu, "layout/dialog_file_record_menu_0",
              com.elretra.cameratranslator.R.layout.dialog_file_sort, "layout/dialog_file_sort_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.dialog_filter, layoutNameToId,
              "layout/dialog_filter_0", com.elretra.cameratranslator.R.layout.dialog_free_error_correction, "layout/dialog_free_error_correction_0", com.elretra.cameratranslator.R.layout.dialog_hint_multiple, "layout/dialog_hint_multiple_0",
              com.elretra.cameratranslator.R.layout.dialog_home_not_pay_order, "layout/dialog_home_not_pay_order_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.dialog_id_free, layoutNameToId,
              "layout/dialog_id_free_0", com.elretra.cameratranslator.R.layout.dialog_image_count_loading, "layout/dialog_image_count_loading_0", com.elretra.cameratranslator.R.layout.dialog_image_type, "layout/dialog_image_type_0",
              com.elretra.cameratranslator.R.layout.dialog_input_area, "layout/dialog_input_area_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.dialog_input_password, layoutNameToId,
              "layout/dialog_input_password_0", com.elretra.cameratranslator.R.layout.dialog_make_id_photo_loading, "layout/dialog_make_id_photo_loading_0", com.elretra.cameratranslator.R.layout.dialog_marketing_campaign, "layout/dialog_marketing_campaign_0",
              com.elretra.cameratranslator.R.layout.dialog_no_support_ar, "layout/dialog_no_support_ar_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.dialog_ocr, layoutNameToId,
              "layout/dialog_ocr_0", com.elretra.cameratranslator.R.layout.dialog_ocr_first_guide, "layout/dialog_ocr_first_guide_0", com.elretra.cameratranslator.R.layout.dialog_pdf_adjust_direction, "layout/dialog_pdf_adjust_direction_0",
              com.elretra.cameratranslator.R.layout.dialog_pdf_adjust_size, "layout/dialog_pdf_adjust_size_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.dialog_pdf_open_vip, layoutNameToId,
              "layout/dialog_pdf_open_vip_0", com.elretra.cameratranslator.R.layout.dialog_pdf_settings, "layout/dialog_pdf_settings_0", com.elretra.cameratranslator.R.layout.dialog_pdf_share, "layout/dialog_pdf_share_0",
              com.elretra.cameratranslator.R.layout.dialog_permission_set, "layout/dialog_permission_set_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.dialog_protocol, layoutNameToId,
              "layout/dialog_protocol_0", com.elretra.cameratranslator.R.layout.dialog_puzzle_type, "layout/dialog_puzzle_type_0", com.elretra.cameratranslator.R.layout.dialog_retain, "layout/dialog_retain_0",
              com.elretra.cameratranslator.R.layout.dialog_retain_nwe, "layout/dialog_retain_nwe_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.dialog_select_lang, layoutNameToId,
              "layout/dialog_select_lang_0", com.elretra.cameratranslator.R.layout.dialog_set_pdf_pwd, "layout/dialog_set_pdf_pwd_0", com.elretra.cameratranslator.R.layout.dialog_setting_content_size, "layout/dialog_setting_content_size_0",
              com.elretra.cameratranslator.R.layout.dialog_share_type, "layout/dialog_share_type_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.dialog_so_download_progress, layoutNameToId,
              "layout/dialog_so_download_progress_0", com.elretra.cameratranslator.R.layout.dialog_surprise_benefit, "layout/dialog_surprise_benefit_0", com.elretra.cameratranslator.R.layout.dialog_tans_fail, "layout/dialog_tans_fail_0",
              com.elretra.cameratranslator.R.layout.dialog_tran_result, "layout/dialog_tran_result_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.dialog_tran_select_lang, layoutNameToId,
              "layout/dialog_tran_select_lang_0", com.elretra.cameratranslator.R.layout.dialog_translating_cancel, "layout/dialog_translating_cancel_0", com.elretra.cameratranslator.R.layout.dialog_trial, "layout/dialog_trial_0",
              com.elretra.cameratranslator.R.layout.dialog_water_mark_setting, "layout/dialog_water_mark_setting_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.dialog_wheel, layoutNameToId,
              "layout/dialog_wheel_0", com.elretra.cameratranslator.R.layout.fragment_about_us, "layout/fragment_about_us_0", com.elretra.cameratranslator.R.layout.fragment_add_image, "layout/fragment_add_image_0",
              com.elretra.cameratranslator.R.layout.fragment_add_scan_image, "layout/fragment_add_scan_image_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_ai_translate, layoutNameToId,
              "layout/fragment_ai_translate_0", com.elretra.cameratranslator.R.layout.fragment_ai_translate_chat, "layout/fragment_ai_translate_chat_0", com.elretra.cameratranslator.R.layout.fragment_ar_measure_length, "layout/fragment_ar_measure_length_0",
              com.elretra.cameratranslator.R.layout.fragment_auto_measure, "layout/fragment_auto_measure_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_auto_measure_area, layoutNameToId,
              "layout/fragment_auto_measure_area_0", com.elretra.cameratranslator.R.layout.fragment_auto_measure_tip, "layout/fragment_auto_measure_tip_0", com.elretra.cameratranslator.R.layout.fragment_box_to_chose, "layout/fragment_box_to_chose_0",
              com.elretra.cameratranslator.R.layout.fragment_camera_counter, "layout/fragment_camera_counter_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_cashier_new, layoutNameToId,
              "layout/fragment_cashier_new_0", com.elretra.cameratranslator.R.layout.fragment_check_ar, "layout/fragment_check_ar_0", com.elretra.cameratranslator.R.layout.fragment_check_text, "layout/fragment_check_text_0",
              com.elretra.cameratranslator.R.layout.fragment_common_problems, "layout/fragment_common_problems_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_copy_and_move, layoutNameToId,
              "layout/fragment_copy_and_move_0", com.elretra.cameratranslator.R.layout.fragment_create_qrcode, "layout/fragment_create_qrcode_0", com.elretra.cameratranslator.R.layout.fragment_create_sign, "layout/fragment_create_sign_0",
              com.elretra.cameratranslator.R.layout.fragment_crop, "layout/fragment_crop_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_crop_image, layoutNameToId,
              "layout/fragment_crop_image_0", com.elretra.cameratranslator.R.layout.fragment_crop_inner_image, "layout/fragment_crop_inner_image_0", com.elretra.cameratranslator.R.layout.fragment_crop_more, "layout/fragment_crop_more_0",
              com.elretra.cameratranslator.R.layout.fragment_crop_one, "layout/fragment_crop_one_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_crop_ticket, layoutNameToId,
              "layout/fragment_crop_ticket_0", com.elretra.cameratranslator.R.layout.fragment_crop_tran, "layout/fragment_crop_tran_0", com.elretra.cameratranslator.R.layout.fragment_custom_spec, "layout/fragment_custom_spec_0",
              com.elretra.cameratranslator.R.layout.fragment_enlarged_photo_preview, "layout/fragment_enlarged_photo_preview_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_enlarged_photo_set_scale, layoutNameToId,
              "layout/fragment_enlarged_photo_set_scale_0", com.elretra.cameratranslator.R.layout.fragment_filter_image, "layout/fragment_filter_image_0", com.elretra.cameratranslator.R.layout.fragment_folder, "layout/fragment_folder_0",
              com.elretra.cameratranslator.R.layout.fragment_home_file, "layout/fragment_home_file_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_home_file_new, layoutNameToId,
              "layout/fragment_home_file_new_0", com.elretra.cameratranslator.R.layout.fragment_home_record, "layout/fragment_home_record_0", com.elretra.cameratranslator.R.layout.fragment_home_root, "layout/fragment_home_root_0",
              com.elretra.cameratranslator.R.layout.fragment_id_photo_c, "layout/fragment_id_photo_c_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_id_photo_preview, layoutNameToId,
              "layout/fragment_id_photo_preview_0", com.elretra.cameratranslator.R.layout.fragment_image_convert, "layout/fragment_image_convert_0", com.elretra.cameratranslator.R.layout.fragment_image_convert_result, "layout/fragment_image_convert_result_0",
              com.elretra.cameratranslator.R.layout.fragment_image_count_mask, "layout/fragment_image_count_mask_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_image_count_models, layoutNameToId,
              "layout/fragment_image_count_models_0", com.elretra.cameratranslator.R.layout.fragment_image_count_preview, "layout/fragment_image_count_preview_0", com.elretra.cameratranslator.R.layout.fragment_img_crop, "layout/fragment_img_crop_0",
              com.elretra.cameratranslator.R.layout.fragment_inner_crop_one, "layout/fragment_inner_crop_one_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_inner_pages_content, layoutNameToId,
              "layout/fragment_inner_pages_content_0", com.elretra.cameratranslator.R.layout.fragment_inner_pages_image, "layout/fragment_inner_pages_image_0", com.elretra.cameratranslator.R.layout.fragment_item_scan_pdf, "layout/fragment_item_scan_pdf_0",
              com.elretra.cameratranslator.R.layout.fragment_main_function, "layout/fragment_main_function_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_make_id_photo, layoutNameToId,
              "layout/fragment_make_id_photo_0", com.elretra.cameratranslator.R.layout.fragment_manager_move_file_to_folder, "layout/fragment_manager_move_file_to_folder_0", com.elretra.cameratranslator.R.layout.fragment_manager_record, "layout/fragment_manager_record_0",
              com.elretra.cameratranslator.R.layout.fragment_menu, "layout/fragment_menu_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_merge_pdf, layoutNameToId,
              "layout/fragment_merge_pdf_0", com.elretra.cameratranslator.R.layout.fragment_multiple_full_image_preview, "layout/fragment_multiple_full_image_preview_0", com.elretra.cameratranslator.R.layout.fragment_multiple_image_ocr, "layout/fragment_multiple_image_ocr_0",
              com.elretra.cameratranslator.R.layout.fragment_multiple_image_preview, "layout/fragment_multiple_image_preview_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_new_transform_result, layoutNameToId,
              "layout/fragment_new_transform_result_0", com.elretra.cameratranslator.R.layout.fragment_ocr_result, "layout/fragment_ocr_result_0", com.elretra.cameratranslator.R.layout.fragment_ocr_test, "layout/fragment_ocr_test_0",
              com.elretra.cameratranslator.R.layout.fragment_office_preview, "layout/fragment_office_preview_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_pages, layoutNameToId,
              "layout/fragment_pages_0", com.elretra.cameratranslator.R.layout.fragment_pdf2html_preview, "layout/fragment_pdf2html_preview_0", com.elretra.cameratranslator.R.layout.fragment_pdf2image_preview, "layout/fragment_pdf2image_preview_0",
              com.elretra.cameratranslator.R.layout.fragment_pdf_image_preview, "layout/fragment_pdf_image_preview_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_pdf_ocr, layoutNameToId,
              "layout/fragment_pdf_ocr_0", com.elretra.cameratranslator.R.layout.fragment_pdf_preview, "layout/fragment_pdf_preview_0", com.elretra.cameratranslator.R.layout.fragment_pdf_transform_result_decryption, "layout/fragment_pdf_transform_result_decryption_0",
              com.elretra.cameratranslator.R.layout.fragment_perm_setting, "layout/fragment_perm_setting_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_phone_login, layoutNameToId,
              "layout/fragment_phone_login_0", com.elretra.cameratranslator.R.layout.fragment_photo_trans, "layout/fragment_photo_trans_0", com.elretra.cameratranslator.R.layout.fragment_photo_trans_main, "layout/fragment_photo_trans_main_0",
              com.elretra.cameratranslator.R.layout.fragment_photo_trans_result, "layout/fragment_photo_trans_result_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_picture_processing_home, layoutNameToId,
              "layout/fragment_picture_processing_home_0", com.elretra.cameratranslator.R.layout.fragment_picture_repair_result_preview, "layout/fragment_picture_repair_result_preview_0", com.elretra.cameratranslator.R.layout.fragment_profile, "layout/fragment_profile_0",
              com.elretra.cameratranslator.R.layout.fragment_rcticket_3000, "layout/fragment_rcticket_3000_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_record_favorites, layoutNameToId,
              "layout/fragment_record_favorites_0", com.elretra.cameratranslator.R.layout.fragment_recyclerview, "layout/fragment_recyclerview_0", com.elretra.cameratranslator.R.layout.fragment_remake_camera, "layout/fragment_remake_camera_0",
              com.elretra.cameratranslator.R.layout.fragment_rule_measure, "layout/fragment_rule_measure_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_scan_pdf, layoutNameToId,
              "layout/fragment_scan_pdf_0", com.elretra.cameratranslator.R.layout.fragment_search, "layout/fragment_search_0", com.elretra.cameratranslator.R.layout.fragment_search_pdf, "layout/fragment_search_pdf_0",
              com.elretra.cameratranslator.R.layout.fragment_search_spec, "layout/fragment_search_spec_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_select_text_tran, layoutNameToId,
              "layout/fragment_select_text_tran_0", com.elretra.cameratranslator.R.layout.fragment_set_sign, "layout/fragment_set_sign_0", com.elretra.cameratranslator.R.layout.fragment_setting, "layout/fragment_setting_0",
              com.elretra.cameratranslator.R.layout.fragment_single_image_convert, "layout/fragment_single_image_convert_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_single_image_resize, layoutNameToId,
              "layout/fragment_single_image_resize_0", com.elretra.cameratranslator.R.layout.fragment_spec_info, "layout/fragment_spec_info_0", com.elretra.cameratranslator.R.layout.fragment_specs, "layout/fragment_specs_0",
              com.elretra.cameratranslator.R.layout.fragment_split_pdf, "layout/fragment_split_pdf_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_text_translate, layoutNameToId,
              "layout/fragment_text_translate_0", com.elretra.cameratranslator.R.layout.fragment_ticket, "layout/fragment_ticket_0", com.elretra.cameratranslator.R.layout.fragment_tools, "layout/fragment_tools_0",
              com.elretra.cameratranslator.R.layout.fragment_tools_manager, "layout/fragment_tools_manager_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_tools_search, layoutNameToId,
              "layout/fragment_tools_search_0", com.elretra.cameratranslator.R.layout.fragment_trans_result_edit, "layout/fragment_trans_result_edit_0", com.elretra.cameratranslator.R.layout.fragment_transformer, "layout/fragment_transformer_0",
              com.elretra.cameratranslator.R.layout.fragment_transformer_new, "layout/fragment_transformer_new_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_translation_result, layoutNameToId,
              "layout/fragment_translation_result_0", com.elretra.cameratranslator.R.layout.fragment_tutorial, "layout/fragment_tutorial_0", com.elretra.cameratranslator.R.layout.fragment_upload_documents_to_translate, "layout/fragment_upload_documents_to_translate_0",
              com.elretra.cameratranslator.R.layout.fragment_upload_documents_to_translate_new, "layout/fragment_upload_documents_to_translate_new_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.fragment_v550_puzzle, layoutNameToId,
              "layout/fragment_v550_puzzle_0", com.elretra.cameratranslator.R.layout.fragment_wechat_login, "layout/fragment_wechat_login_0", com.elretra.cameratranslator.R.layout.item_add_id, "layout/item_add_id_0",
              com.elretra.cameratranslator.R.layout.item_faq, "layout/item_faq_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.item_id, layoutNameToId,
              "layout/item_id_0", com.elretra.cameratranslator.R.layout.item_nowords_ocr_preview, "layout/item_nowords_ocr_preview_0", com.elretra.cameratranslator.R.layout.item_pdf_size, "layout/item_pdf_size_0",
              com.elretra.cameratranslator.R.layout.item_pic_ocr_preview, "layout/item_pic_ocr_preview_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.item_record_type, layoutNameToId,
              "layout/item_record_type_0", com.elretra.cameratranslator.R.layout.item_select_lang, "layout/item_select_lang_0", com.elretra.cameratranslator.R.layout.item_trans_record, "layout/item_trans_record_0",
              com.elretra.cameratranslator.R.layout.item_words_ocr_preview, "layout/item_words_ocr_preview_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.layout_audio_player, layoutNameToId,
              "layout/layout_audio_player_0", com.elretra.cameratranslator.R.layout.layout_format_video, "layout/layout_format_video_0", com.elretra.cameratranslator.R.layout.layout_id_photo_mask_vm, "layout/layout_id_photo_mask_vm_0",
              com.elretra.cameratranslator.R.layout.layout_title, "layout/layout_title_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.ocr_vm_page, layoutNameToId,
              "layout/ocr_vm_page_0", com.elretra.cameratranslator.R.layout.pdf_dialog_compress, "layout/pdf_dialog_compress_0", com.elretra.cameratranslator.R.layout.pdf_dialog_water_mark_setting, "layout/pdf_dialog_water_mark_setting_0",
              com.elretra.cameratranslator.R.layout.pop_camara_delay, "layout/pop_camara_delay_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.pop_camara_light, layoutNameToId,
              "layout/pop_camara_light_0", com.elretra.cameratranslator.R.layout.pop_camera_light, "layout/pop_camera_light_0", com.elretra.cameratranslator.R.layout.pop_corrected, "layout/pop_corrected_0",
              com.elretra.cameratranslator.R.layout.pop_correcting, "layout/pop_correcting_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.pop_crop_page_guide, layoutNameToId,
              "layout/pop_crop_page_guide_0", com.elretra.cameratranslator.R.layout.pop_error_correction, "layout/pop_error_correction_0", com.elretra.cameratranslator.R.layout.pop_folder_menu, "layout/pop_folder_menu_0",
              com.elretra.cameratranslator.R.layout.pop_id_more, "layout/pop_id_more_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.pop_image_drag_guide, layoutNameToId,
              "layout/pop_image_drag_guide_0", com.elretra.cameratranslator.R.layout.pop_next_page, "layout/pop_next_page_0", com.elretra.cameratranslator.R.layout.pop_privacty_check_tip, "layout/pop_privacty_check_tip_0",
              com.elretra.cameratranslator.R.layout.pop_record_ocr_type, "layout/pop_record_ocr_type_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.pop_select_unit, layoutNameToId,
              "layout/pop_select_unit_0", com.elretra.cameratranslator.R.layout.pop_sign_color, "layout/pop_sign_color_0", com.elretra.cameratranslator.R.layout.pop_sign_stroke, "layout/pop_sign_stroke_0",
              com.elretra.cameratranslator.R.layout.pop_take_photo_tip, "layout/pop_take_photo_tip_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.txt_share_pop, layoutNameToId,
              "layout/txt_share_pop_0", com.elretra.cameratranslator.R.layout.vh_folder_record_empty, "layout/vh_folder_record_empty_0", com.elretra.cameratranslator.R.layout.vh_pages_empty, "layout/vh_pages_empty_0",
              com.elretra.cameratranslator.R.layout.vh_pages_error, "layout/vh_pages_error_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.vh_record_empty, layoutNameToId,
              "layout/vh_record_empty_0", com.elretra.cameratranslator.R.layout.vh_record_empty_small, "layout/vh_record_empty_small_0", com.elretra.cameratranslator.R.layout.view_excel_toggle_button, "layout/view_excel_toggle_button_0",
              com.elretra.cameratranslator.R.layout.view_expland_menu, "layout/view_expland_menu_0");
      // This group holds the three layouts getDataBinder binds. Their names here are the same
      // strings it demands as view tags, so renaming one means changing both places.
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.view_ocr_scan, layoutNameToId,
              "layout/view_ocr_scan_0", com.elretra.cameratranslator.R.layout.view_ocr_toogle_button, "layout/view_ocr_toogle_button_0", com.elretra.cameratranslator.R.layout.view_scan, "layout/view_scan_0",
              com.elretra.cameratranslator.R.layout.vm_a4_image, "layout/vm_a4_image_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.vm_ai_translate_chat, layoutNameToId,
              "layout/vm_ai_translate_chat_0", com.elretra.cameratranslator.R.layout.vm_common_fun, "layout/vm_common_fun_0", com.elretra.cameratranslator.R.layout.vm_convert, "layout/vm_convert_0",
              com.elretra.cameratranslator.R.layout.vm_edit_ticket_extra_info, "layout/vm_edit_ticket_extra_info_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.vm_edit_ticket_info, layoutNameToId,
              "layout/vm_edit_ticket_info_0", com.elretra.cameratranslator.R.layout.vm_empty_card_ticket, "layout/vm_empty_card_ticket_0", com.elretra.cameratranslator.R.layout.vm_home_func, "layout/vm_home_func_0",
              com.elretra.cameratranslator.R.layout.vm_home_item_1, "layout/vm_home_item_1_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.vm_home_item_2, layoutNameToId,
              "layout/vm_home_item_2_0", com.elretra.cameratranslator.R.layout.vm_home_record, "layout/vm_home_record_0", com.elretra.cameratranslator.R.layout.vm_home_tools_group_1, "layout/vm_home_tools_group_1_0",
              com.elretra.cameratranslator.R.layout.vm_home_tools_group_2, "layout/vm_home_tools_group_2_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.vm_home_tools_group_title, layoutNameToId,
              "layout/vm_home_tools_group_title_0", com.elretra.cameratranslator.R.layout.vm_home_tools_new, "layout/vm_home_tools_new_0", com.elretra.cameratranslator.R.layout.vm_home_tools_normal, "layout/vm_home_tools_normal_0",
              com.elretra.cameratranslator.R.layout.vm_home_tools_scan, "layout/vm_home_tools_scan_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.vm_home_tools_table, layoutNameToId,
              "layout/vm_home_tools_table_0", com.elretra.cameratranslator.R.layout.vm_home_tools_title, "layout/vm_home_tools_title_0", com.elretra.cameratranslator.R.layout.vm_home_tools_title_new, "layout/vm_home_tools_title_new_0",
              com.elretra.cameratranslator.R.layout.vm_hot_fun, "layout/vm_hot_fun_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.vm_id_photo_bg, layoutNameToId,
              "layout/vm_id_photo_bg_0", com.elretra.cameratranslator.R.layout.vm_image_compress, "layout/vm_image_compress_0", com.elretra.cameratranslator.R.layout.vm_image_count_model, "layout/vm_image_count_model_0",
              com.elretra.cameratranslator.R.layout.vm_item_file_sort, "layout/vm_item_file_sort_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.vm_item_filter, layoutNameToId,
              "layout/vm_item_filter_0", com.elretra.cameratranslator.R.layout.vm_manager_tools_common, "layout/vm_manager_tools_common_0", com.elretra.cameratranslator.R.layout.vm_merge_pdf, "layout/vm_merge_pdf_0",
              com.elretra.cameratranslator.R.layout.vm_mine_other, "layout/vm_mine_other_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.vm_mine_vip_authority, layoutNameToId,
              "layout/vm_mine_vip_authority_0", com.elretra.cameratranslator.R.layout.vm_multiple_image, "layout/vm_multiple_image_0", com.elretra.cameratranslator.R.layout.vm_package, "layout/vm_package_0",
              com.elretra.cameratranslator.R.layout.vm_pages_content, "layout/vm_pages_content_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.vm_pdf2image_preview, layoutNameToId,
              "layout/vm_pdf2image_preview_0", com.elretra.cameratranslator.R.layout.vm_pdf_bottom_menu, "layout/vm_pdf_bottom_menu_0", com.elretra.cameratranslator.R.layout.vm_pdf_image, "layout/vm_pdf_image_0",
              com.elretra.cameratranslator.R.layout.vm_scale, "layout/vm_scale_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.vm_search_func, layoutNameToId,
              "layout/vm_search_func_0", com.elretra.cameratranslator.R.layout.vm_search_history, "layout/vm_search_history_0", com.elretra.cameratranslator.R.layout.vm_search_label, "layout/vm_search_label_0",
              com.elretra.cameratranslator.R.layout.vm_search_tools_normal, "layout/vm_search_tools_normal_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.vm_set_sign, layoutNameToId,
              "layout/vm_set_sign_0", com.elretra.cameratranslator.R.layout.vm_sign, "layout/vm_sign_0", com.elretra.cameratranslator.R.layout.vm_sign_foot, "layout/vm_sign_foot_0",
              com.elretra.cameratranslator.R.layout.vm_space, "layout/vm_space_0");
      BindingMessages.putLayoutEntries(com.elretra.cameratranslator.R.layout.vm_spec_item, layoutNameToId,
              "layout/vm_spec_item_0", com.elretra.cameratranslator.R.layout.vm_ticket, "layout/vm_ticket_0", com.elretra.cameratranslator.R.layout.vm_ticket_item_info, "layout/vm_ticket_item_info_0",
              com.elretra.cameratranslator.R.layout.vm_tips, "layout/vm_tips_0");
      // These last three do not fill a group of four, so they are put one at a time with the name
      // as key and the resource id as value.
      layoutNameToId.put("layout/vm_tools_menu_0", com.elretra.cameratranslator.R.layout.vm_tools_menu);
      layoutNameToId.put("layout/vm_tutorial_title_0", com.elretra.cameratranslator.R.layout.vm_tutorial_title);
      layoutNameToId.put("layout/vm_upload_doc_0", com.elretra.cameratranslator.R.layout.vm_upload_doc);
    }
  }
  // Binding variable names indexed by their numeric ids.
  public static class BindingIds {
    /**
     * A capacity of 6 fits the six ids 0 to 5 exactly, so no growth happens while the block below
     * runs.
     */
    public static final SparseArray<String> keys = new SparseArray<String>(6);

    static {
      // Ids are put in ascending order, which lets SparseArray append each one at the end instead
      // of shifting entries. Id 0 is "_all", the name androidx data binding reserves for every
      // variable at once. The remaining names are in alphabetical order, and each number must stay
      // paired with its name, since lookups go by number.
      keys.put(0, "_all");
      keys.put(1, "click");
      keys.put(2, "clicks");
      keys.put(3, "data");
      keys.put(4, "onClick");
      keys.put(5, "title");
    }
  }
}
