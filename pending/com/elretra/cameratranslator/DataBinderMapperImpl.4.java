/*
 * Turns a numeric layout id and a view's tag into a newly constructed binding object, covering
 * fifty layouts numbered 201 to 250. getLayoutBinding switches on the id, and each case compares
 * the tag with the single string it expects. On a match, the case builds its binding class around
 * the given view and component; on a mismatch, it throws IllegalArgumentException. An id with no
 * case falls out of the switch and gets null. No state is kept between calls, so lookups may
 * happen in any order and each successful call yields a fresh binding.
 */
package com.elretra.cameratranslator;

import binding.core.DataBindingComponent;
import binding.core.DataBinderMapper;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.text.concat.BindingMessages;
import app.ui.binding2.ContainerBinding;
import app.ui.binding2.InputFieldBinding;
import app.ui.binding2.TextPanelBinding;
import app.ui.binding2.CardImageBinding;
import app.ui.binding2.LinearTextBinding;
import app.ui.binding2.InputFieldBinding2;
import app.ui.binding2.TitleBarBinding2;
import app.ui.binding2.DetailPanelBinding;
import app.ui.binding2.LinearTextBinding2;
import app.ui.binding2.CardBinding;
import app.ui.binding2.TitledImageBinding;
import app.ui.binding2.RecyclerConstraintBinding;
import app.ui.binding2.ItemTitleBinding;
import app.ui.binding2.ConstraintItemBinding;
import app.ui.binding2.HomeMenuItemBinding;
import app.ui.binding2.ImageItemBinding;
import app.ui.binding2.RelativeTextBinding;
import app.ui.binding2.MenuItemBinding;
import app.ui.binding2.ImageTextRowBinding;
import app.ui.binding2.ConstraintTextBinding;
import app.ui.binding2.CardListLayoutBinding;
import app.ui.binding2.HomeMenuItemBinding2;
import app.ui.binding2.RoundRectItemBinding;
import app.ui.binding2.ViewOcrScanBinding;
import app.ui.binding2.CardItemBinding2;
import app.ui.binding2.TitleItemBinding;
import app.ui.binding2.PopSelectUnitBinding;
import app.ui.binding2.ViewOcrToogleButtonBinding;
import app.ui.binding2.LinearFrameBinding;
import app.ui.binding2.ImageTextBinding4;
import app.ui.binding2.PopSignColorBinding;
import app.ui.binding2.ViewScanBinding;
import app.ui.binding2.FramePanelBinding;
import app.ui.binding2.SquareItemBinding;
import app.ui.binding2.ImageActionsBinding;
import app.ui.binding2.VmA4ImageBinding;
import app.ui.binding2.TitleBarBinding5;
import app.ui.binding2.RecyclerBinding2;
import app.ui.binding2.PopTakePhotoTipBinding;
import app.ui.binding2.MenuListBinding;
import app.ui.binding2.MenuItemBinding2;
import app.ui.binding2.ItemRoundRectBinding;
import app.ui.binding2.ClickableMenuBinding;
import app.ui.binding2.HomeMenuItemBinding5;
import app.ui.binding2.HomeMenuIconBinding;
import app.ui.binding2.TitleBarBinding6;
import app.ui.binding2.TitleIconBinding;
import app.ui.binding2.RoundRectPanelBinding;
import app.ui.binding2.HomeMenuItemBinding6;
import app.ui.binding2.TextIconItemBinding;

/**
 * Declares no fields, and getLayoutBinding is its only method, so one instance can serve any
 * number of lookups. Its cases cover only the block of ids 201 to 250. Any id outside that block
 * is answered with null rather than an error, which lets a caller tell "not handled here" apart
 * from "handled but the tag is wrong".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The id alone picks the case, and the tag only confirms it. There are three outcomes: a new
     * binding when id and tag agree, IllegalArgumentException when the id is known but the tag
     * differs, and null when no case holds the id. bindingComponent is passed unchanged to every
     * binding constructor, and this method never reads it. The return type is ViewDataBinding, so
     * every class constructed below must be assignable to it.
     */
    public final ViewDataBinding getLayoutBinding(DataBindingComponent bindingComponent, View view,
            int layoutId, Object tag) {

        // Layout ids 201 to 250: each tag must match its layout before the binding is created
        switch (layoutId) {
            // Worked example: id 201 with tag "layout/pop_select_unit_0" returns a
            // PopSelectUnitBinding. Id 201 with tag "layout/pop_sign_color_0" throws, even though
            // that is the tag case 202 expects, because a tag never redirects the lookup to
            // another case.
            case 201: {
                // The string literal is the receiver of equals, so a null tag, or a tag that is
                // not a String, compares false instead of raising NullPointerException. The match
                // is exact and case-sensitive, so both the "layout/" prefix and the "_0" suffix
                // must be present.
                if ("layout/pop_select_unit_0".equals(tag)) {
                    // Nothing here inflates or searches for views. The caller's view goes straight
                    // into the constructor, and a new binding object is created on every
                    // successful call.
                    return new  PopSelectUnitBinding( bindingComponent, view);
                }
                // This throw is reached only when the id matched and the tag did not, including a
                // null tag. The message comes from BindingMessages.invalidTag, given a fixed
                // prefix naming the layout and the received tag object. If a case's tag string is
                // renamed, the layout name in this prefix should change with it so the message
                // still names the right layout.
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for pop_select_unit is invalid. Received: ", tag));
            }
            case 202: {
                if ("layout/pop_sign_color_0".equals(tag)) {
                    return new  PopSignColorBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for pop_sign_color is invalid. Received: ", tag));
            }
            case 203: {
                if ("layout/pop_sign_stroke_0".equals(tag)) {
                    // Case 203 expects the pop_sign_stroke tag but constructs ImageActionsBinding.
                    // Layout names and binding class names often differ in this switch, so look up
                    // a layout's binding by its case here, not by guessing from the names.
                    return new  ImageActionsBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for pop_sign_stroke is invalid. Received: ", tag));
            }
            case 204: {
                if ("layout/pop_take_photo_tip_0".equals(tag)) {
                    return new  PopTakePhotoTipBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for pop_take_photo_tip is invalid. Received: ", tag));
            }
            case 205: {
                if ("layout/txt_share_pop_0".equals(tag)) {
                    return new  ClickableMenuBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for txt_share_pop is invalid. Received: ", tag));
            }
            // Ids 206 to 210 cover the vh_ empty and error layouts. Each still needs its own exact
            // tag, so a vh_pages_empty tag sent with id 206 throws rather than being accepted as a
            // similar empty-state layout.
            case 206: {
                if ("layout/vh_folder_record_empty_0".equals(tag)) {
                    // For id 206 with tag "layout/vh_folder_record_empty_0", the result is a
                    // TitleIconBinding built on the given view and component.
                    return new  TitleIconBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vh_folder_record_empty is invalid. Received: ", tag));
            }
            case 207: {
                if ("layout/vh_pages_empty_0".equals(tag)) {
                    return new  ContainerBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vh_pages_empty is invalid. Received: ", tag));
            }
            case 208: {
                if ("layout/vh_pages_error_0".equals(tag)) {
                    return new  LinearTextBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vh_pages_error is invalid. Received: ", tag));
            }
            case 209: {
                if ("layout/vh_record_empty_0".equals(tag)) {
                    return new  LinearTextBinding2( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vh_record_empty is invalid. Received: ", tag));
            }
            case 210: {
                if ("layout/vh_record_empty_small_0".equals(tag)) {
                    return new  ItemTitleBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vh_record_empty_small is invalid. Received: ", tag));
            }
            case 211: {
                if ("layout/view_excel_toggle_button_0".equals(tag)) {
                    return new  RelativeTextBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for view_excel_toggle_button is invalid. Received: ", tag));
            }
            // Case 212 compares against "layout/view_expland_menu_0" spelled exactly like that. A
            // tag spelled any other way fails the equals check and throws.
            case 212: {
                if ("layout/view_expland_menu_0".equals(tag)) {
                    return new  CardListLayoutBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for view_expland_menu is invalid. Received: ", tag));
            }
            case 213: {
                if ("layout/view_ocr_scan_0".equals(tag)) {
                    // Cases 213, 214 and 215 wrap the view in a one-element array before passing
                    // it to the constructor. Every other case passes the view directly. The array
                    // holds only the caller's view, at index 0, and is created anew on each call.
                    return new  ViewOcrScanBinding( bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for view_ocr_scan is invalid. Received: ", tag));
            }
            case 214: {
                if ("layout/view_ocr_toogle_button_0".equals(tag)) {
                    // This case uses the same one-element array form as 213, and again only the
                    // single incoming view is wrapped.
                    return new  ViewOcrToogleButtonBinding( bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for view_ocr_toogle_button is invalid. Received: ", tag));
            }
            case 215: {
                if ("layout/view_scan_0".equals(tag)) {
                    // View_scan is the third and last case that builds its binding from a View
                    // array rather than from the bare view.
                    return new  ViewScanBinding( bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for view_scan is invalid. Received: ", tag));
            }
            case 216: {
                if ("layout/vm_a4_image_0".equals(tag)) {
                    return new  VmA4ImageBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_a4_image is invalid. Received: ", tag));
            }
            case 217: {
                if ("layout/vm_ai_translate_chat_0".equals(tag)) {
                    return new  MenuListBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_ai_translate_chat is invalid. Received: ", tag));
            }
            case 218: {
                if ("layout/vm_common_fun_0".equals(tag)) {
                    return new  HomeMenuItemBinding5( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_common_fun is invalid. Received: ", tag));
            }
            case 219: {
                if ("layout/vm_convert_0".equals(tag)) {
                    return new  RoundRectPanelBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_convert is invalid. Received: ", tag));
            }
            // Ids 220 and 221 are separate cases with separate tags and separate binding classes,
            // InputFieldBinding and InputFieldBinding2. Swapping the tags between these two ids
            // throws in both cases.
            case 220: {
                if ("layout/vm_edit_ticket_extra_info_0".equals(tag)) {
                    return new  InputFieldBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_edit_ticket_extra_info is invalid. Received: ", tag));
            }
            case 221: {
                if ("layout/vm_edit_ticket_info_0".equals(tag)) {
                    return new  InputFieldBinding2( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_edit_ticket_info is invalid. Received: ", tag));
            }
            case 222: {
                if ("layout/vm_empty_card_ticket_0".equals(tag)) {
                    return new  CardBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_empty_card_ticket is invalid. Received: ", tag));
            }
            // Ids 223 to 236 cover the home-screen layouts. Every one follows the same
            // compare-then-construct-or-throw shape, so a new home layout needs its own case, its
            // own tag literal and its own message prefix.
            case 223: {
                if ("layout/vm_home_func_0".equals(tag)) {
                    return new  ConstraintItemBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_home_func is invalid. Received: ", tag));
            }
            case 224: {
                if ("layout/vm_home_item_1_0".equals(tag)) {
                    return new  MenuItemBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_home_item_1 is invalid. Received: ", tag));
            }
            case 225: {
                if ("layout/vm_home_item_2_0".equals(tag)) {
                    return new  HomeMenuItemBinding2( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_home_item_2 is invalid. Received: ", tag));
            }
            case 226: {
                if ("layout/vm_home_record_0".equals(tag)) {
                    return new  CardItemBinding2( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_home_record is invalid. Received: ", tag));
            }
            case 227: {
                if ("layout/vm_home_tools_group_1_0".equals(tag)) {
                    return new  LinearFrameBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_home_tools_group_1 is invalid. Received: ", tag));
            }
            case 228: {
                if ("layout/vm_home_tools_group_2_0".equals(tag)) {
                    return new  FramePanelBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_home_tools_group_2 is invalid. Received: ", tag));
            }
            case 229: {
                if ("layout/vm_home_tools_group_title_0".equals(tag)) {
                    return new  TitleBarBinding5( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_home_tools_group_title is invalid. Received: ", tag));
            }
            // For id 230 with tag "layout/vm_home_tools_new_0", the result is a MenuItemBinding2.
            // Any other tag, including another home tools tag such as
            // "layout/vm_home_tools_normal_0", throws here.
            case 230: {
                if ("layout/vm_home_tools_new_0".equals(tag)) {
                    return new  MenuItemBinding2( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_home_tools_new is invalid. Received: ", tag));
            }
            case 231: {
                if ("layout/vm_home_tools_normal_0".equals(tag)) {
                    return new  HomeMenuIconBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_home_tools_normal is invalid. Received: ", tag));
            }
            case 232: {
                if ("layout/vm_home_tools_scan_0".equals(tag)) {
                    return new  HomeMenuItemBinding6( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_home_tools_scan is invalid. Received: ", tag));
            }
            case 233: {
                if ("layout/vm_home_tools_table_0".equals(tag)) {
                    return new  TextPanelBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_home_tools_table is invalid. Received: ", tag));
            }
            case 234: {
                if ("layout/vm_home_tools_title_0".equals(tag)) {
                    return new  TitleBarBinding2( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_home_tools_title is invalid. Received: ", tag));
            }
            case 235: {
                if ("layout/vm_home_tools_title_new_0".equals(tag)) {
                    return new  TitledImageBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_home_tools_title_new is invalid. Received: ", tag));
            }
            case 236: {
                if ("layout/vm_hot_fun_0".equals(tag)) {
                    return new  HomeMenuItemBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_hot_fun is invalid. Received: ", tag));
            }
            case 237: {
                if ("layout/vm_id_photo_bg_0".equals(tag)) {
                    return new  ImageTextRowBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_id_photo_bg is invalid. Received: ", tag));
            }
            case 238: {
                if ("layout/vm_image_compress_0".equals(tag)) {
                    return new  RoundRectItemBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_image_compress is invalid. Received: ", tag));
            }
            // Case 239 builds TitleItemBinding for vm_image_count_model. As in every case, the
            // constructor receives the component and view exactly as passed in, with no checks
            // beyond the tag.
            case 239: {
                if ("layout/vm_image_count_model_0".equals(tag)) {
                    return new  TitleItemBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_image_count_model is invalid. Received: ", tag));
            }
            case 240: {
                if ("layout/vm_item_file_sort_0".equals(tag)) {
                    return new  ImageTextBinding4( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_item_file_sort is invalid. Received: ", tag));
            }
            case 241: {
                if ("layout/vm_item_filter_0".equals(tag)) {
                    return new  SquareItemBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_item_filter is invalid. Received: ", tag));
            }
            case 242: {
                if ("layout/vm_manager_tools_common_0".equals(tag)) {
                    return new  RecyclerBinding2( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_manager_tools_common is invalid. Received: ", tag));
            }
            case 243: {
                if ("layout/vm_merge_pdf_0".equals(tag)) {
                    return new  ItemRoundRectBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_merge_pdf is invalid. Received: ", tag));
            }
            case 244: {
                if ("layout/vm_mine_other_0".equals(tag)) {
                    return new  TitleBarBinding6( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_mine_other is invalid. Received: ", tag));
            }
            case 245: {
                if ("layout/vm_mine_vip_authority_0".equals(tag)) {
                    return new  TextIconItemBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_mine_vip_authority is invalid. Received: ", tag));
            }
            case 246: {
                if ("layout/vm_multiple_image_0".equals(tag)) {
                    return new  CardImageBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_multiple_image is invalid. Received: ", tag));
            }
            // Case 247 expects "layout/vm_package_0". A tag with a different suffix, such as "_1",
            // fails the exact comparison and throws, because this method never strips or parses
            // the tag.
            case 247: {
                if ("layout/vm_package_0".equals(tag)) {
                    return new  DetailPanelBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_package is invalid. Received: ", tag));
            }
            case 248: {
                if ("layout/vm_pages_content_0".equals(tag)) {
                    return new  RecyclerConstraintBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_pages_content is invalid. Received: ", tag));
            }
            case 249: {
                if ("layout/vm_pdf2image_preview_0".equals(tag)) {
                    return new  ImageItemBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_pdf2image_preview is invalid. Received: ", tag));
            }
            // This is the highest id handled here. A layout given id 251 would need a new case of
            // the same shape; without one, it reaches the null return below with no tag check.
            case 250: {
                if ("layout/vm_pdf_bottom_menu_0".equals(tag)) {
                    return new  ConstraintTextBinding( bindingComponent, view);
                }
                throw new IllegalArgumentException( BindingMessages.invalidTag("The tag for vm_pdf_bottom_menu is invalid. Received: ", tag));
            }
        }
        // Reached only when layoutId matches none of 201 to 250, because every case either returns
        // or throws and none falls through. For example, id 200 or 251 returns null without
        // looking at the tag, so even a null or malformed tag causes no exception for those ids.
        return null;
    }

}
