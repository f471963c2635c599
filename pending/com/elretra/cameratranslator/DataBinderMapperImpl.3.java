/*
 * Turns an inflated view into its generated ViewDataBinding. getDataBinder looks up the incoming
 * layout id in the static LAYOUT_IDS table to get a local number, checks that the view's tag names
 * the expected layout, and constructs the binding class paired with that number. Local numbers 1
 * to 100 are resolved inline in two switch blocks of fifty. Larger numbers are handed, together
 * with the tag already read, to four helper methods. getLayoutId works in the other direction: it
 * turns a layout tag name into a layout id through LayoutIds.layoutNameToId, with 0 meaning no
 * match.
 */
package com.elretra.cameratranslator;

import lib.databinding.DataBindingComponent;
import lib.databinding.DataBinderMapper;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.text.concat.BindingMessages;
import app.ui.binding2.ToolbarRecyclerBinding;
import app.ui.binding2.FeedbackBinding;
import app.ui.binding2.TitleBarBinding;
import app.ui.binding2.PictureTransFreeTrialBinding;
import app.ui.binding2.ScanQrcodeBinding;
import app.ui.binding2.ListHeaderBinding;
import app.ui.binding2.FragmentAboutUsBinding;
import app.ui.binding2.ItemDetailBinding;
import app.ui.binding2.SearchFieldBinding;
import app.ui.binding2.SearchBarBinding;
import app.ui.binding2.RecyclerContainerBinding;
import app.ui.binding2.ItemCardBinding;
import app.ui.binding2.ClickButtonBindingImpl;
import app.ui.binding2.CardTextBindingImpl;
import app.ui.binding2.DialogAlbumTransNewBinding;
import app.ui.binding2.DetailPanelBindingImpl;
import app.ui.binding2.DialogCommonTipBinding;
import app.ui.binding2.LanguageOptionsBinding;
import app.ui.binding2.FragmentAiTranslateBinding;
import app.ui.binding2.WaterMarkSettingBinding;
import app.ui.binding2.HeaderBinding;
import app.ui.binding2.DialogDiscountBinding;
import app.ui.binding2.DetailBinding;
import app.ui.binding2.HomeBinding;
import app.ui.binding2.InputBinding;
import app.ui.binding2.ActionBinding;
import app.ui.binding2.FormDetailBinding;
import app.ui.binding2.SettingsListBinding;
import app.ui.binding2.SimpleRowBinding;
import app.ui.binding2.ButtonBarBinding;
import app.ui.binding2.ClickableRowBinding;
import app.ui.binding2.EditorPanelBinding;
import app.ui.binding2.LangPickerBinding;
import app.ui.binding2.LoadingBinding2;
import app.ui.binding2.ChatMessageBinding;
import app.ui.binding2.ListPanelBinding;
import app.ui.binding2.SettingsItemBinding;
import app.ui.binding2.PageDetailBinding;
import app.ui.binding2.PermissionSetBinding;
import app.ui.binding2.MainPageBinding;
import app.ui.binding2.WheelPickerBinding;
import app.ui.binding2.FrameBinding;
import app.ui.binding2.ButtonBarBinding2;
import app.ui.binding2.ComparisonResultBinding;
import app.ui.binding2.CheckTextBinding;
import app.ui.binding2.OptionsBinding;
import app.ui.binding2.ItemBannerBinding;
import app.ui.binding2.RecyclerPanelBinding;
import app.ui.binding2.TranslatorPageBinding;
import app.ui.binding2.LoadingBinding3;
import app.ui.binding2.SettingsBinding;
import app.ui.binding2.AdapterPuzzleItemBinding;
import app.ui.binding2.LoadingBinding4;
import app.ui.binding2.ButtonRowBinding;
import app.ui.binding2.ToolItemBinding;
import app.ui.binding2.ToolsListBinding;
import app.ui.binding2.CheckableListBinding;
import app.ui.binding2.KitViewHolder;
import app.ui.binding2.SingleTextBinding;
import app.ui.binding2.TitleListBinding;
import app.ui.binding2.TitleBarBinding4;
import app.ui.binding2.ButtonBarBinding3;
import app.ui.binding2.TitleBannerBinding;
import app.ui.binding2.ClearEditBinding;
import app.ui.binding2.MenuBinding2;
import app.ui.binding2.HomeToolsBinding;
import app.ui.binding2.ClickRowBinding;
import app.ui.binding2.TranslateBindingImpl;
import app.ui.binding2.ItemPreviewBindingImpl;
import app.ui.binding2.CropLayoutBinding;
import app.ui.binding2.HomeRecordFragmentBinding;
import app.ui.binding2.FragmentCashierNewBinding;
import app.ui.binding2.CropImageBinding;
import app.ui.binding2.FrameBinding2;
import app.ui.binding2.MainLayoutBinding;
import app.ui.binding2.FragmentContainerBinding;
import app.ui.binding2.RootLayoutBinding;
import app.ui.binding2.ToolbarPanelBinding;
import app.ui.binding2.AlbumPreviewBinding;
import app.ui.binding2.SurpriseBenefitBinding;
import app.ui.binding2.IconItemBinding;
import app.ui.binding2.SheetActionsBinding;
import app.ui.binding2.BottomBarBinding;
import app.ui.binding2.MeasureBinding;
import app.ui.binding2.CropBinding3;
import app.ui.binding2.ProgressLayoutBinding;
import app.ui.binding2.ClickBinding;
import app.ui.binding2.DialogBinding;
import app.ui.binding2.TextLabelsBinding;
import app.ui.binding2.ConstraintRootBinding;
import app.ui.binding2.BoxImageBinding;
import app.ui.binding2.FrameBindingImpl;
import app.ui.binding2.LottieItemBindingImpl;
import app.ui.binding2.TitledContentBinding;
import app.ui.binding2.ListHeaderBinding3;
import app.ui.binding2.CardItemBinding3;
import app.ui.binding2.CameraFragmentBinding;
import app.ui.binding2.ProtocolBinding;
import app.ui.binding2.SelectLangBinding;
import app.ui.binding2.AutoMeasureTipBinding;

/**
 * Overrides the two DataBinderMapper lookups, view to binding and tag name to layout id. It holds
 * no instance fields, so every result depends only on the arguments and on static tables. Two
 * calls with the same inputs therefore behave the same whichever instance is used.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 without gaps and are matched against the values stored in LAYOUT_IDS,
   * not against the layout id a caller passes in. Its position decides the group: (n - 1) / 50
   * puts 1 to 50 in group 0, so this constant is handled in the first inline switch.
   */
  private static final int LAYOUT_ACTIVITYALBUMPREVIEW = 1;

  private static final int LAYOUT_ACTIVITYCAMERANEWHOME = 2;

  private static final int LAYOUT_ACTIVITYEDITTRANSRESULTNEW = 3;

  private static final int LAYOUT_ACTIVITYMEDIAALBUMNEW = 4;

  private static final int LAYOUT_ACTIVITYPICTURETRANSFREETRIAL = 5;

  private static final int LAYOUT_ACTIVITYPICTURETRANSRESULTNEW = 6;

  private static final int LAYOUT_ACTIVITYSCANQRCODE = 7;

  private static final int LAYOUT_ACTIVITYTEXTTRANRESULTNEW = 8;

  private static final int LAYOUT_ADAPTERPUZZLEITEM = 9;

  private static final int LAYOUT_DIALOGALBUMTRANSNEW = 10;

  private static final int LAYOUT_DIALOGCAMERAGUIDE = 11;

  private static final int LAYOUT_DIALOGCAMERAHINT = 12;

  private static final int LAYOUT_DIALOGCLEARWATERMARK = 13;

  private static final int LAYOUT_DIALOGCOMMON = 14;

  private static final int LAYOUT_DIALOGCOMMONTIP = 15;

  private static final int LAYOUT_DIALOGCOMMONTITLETIP = 16;

  private static final int LAYOUT_DIALOGCONTACT = 17;

  private static final int LAYOUT_DIALOGCREATEFOLDER = 18;

  private static final int LAYOUT_DIALOGCREATEMARK = 19;

  private static final int LAYOUT_DIALOGDISCOUNT = 20;

  private static final int LAYOUT_DIALOGDOWNLOADAR = 21;

  private static final int LAYOUT_DIALOGDRAGTIP = 22;

  private static final int LAYOUT_DIALOGEDITWATERMARKTEXT = 23;

  private static final int LAYOUT_DIALOGEDITWORD = 24;

  private static final int LAYOUT_DIALOGERRORCORRECTIONEXAMPLE = 25;

  private static final int LAYOUT_DIALOGEXPORTPDF = 26;

  private static final int LAYOUT_DIALOGFILERECORDMENU = 27;

  private static final int LAYOUT_DIALOGFILESORT = 28;

  private static final int LAYOUT_DIALOGFILTER = 29;

  private static final int LAYOUT_DIALOGFREEERRORCORRECTION = 30;

  private static final int LAYOUT_DIALOGHINTMULTIPLE = 31;

  private static final int LAYOUT_DIALOGHOMENOTPAYORDER = 32;

  private static final int LAYOUT_DIALOGIDFREE = 33;

  private static final int LAYOUT_DIALOGIMAGECOUNTLOADING = 34;

  private static final int LAYOUT_DIALOGIMAGETYPE = 35;

  private static final int LAYOUT_DIALOGINPUTAREA = 36;

  private static final int LAYOUT_DIALOGINPUTPASSWORD = 37;

  private static final int LAYOUT_DIALOGMAKEIDPHOTOLOADING = 38;

  private static final int LAYOUT_DIALOGMARKETINGCAMPAIGN = 39;

  private static final int LAYOUT_DIALOGNOSUPPORTAR = 40;

  private static final int LAYOUT_DIALOGOCR = 41;

  private static final int LAYOUT_DIALOGOCRFIRSTGUIDE = 42;

  private static final int LAYOUT_DIALOGPDFADJUSTDIRECTION = 43;

  private static final int LAYOUT_DIALOGPDFADJUSTSIZE = 44;

  private static final int LAYOUT_DIALOGPDFOPENVIP = 45;

  private static final int LAYOUT_DIALOGPDFSETTINGS = 46;

  private static final int LAYOUT_DIALOGPDFSHARE = 47;

  private static final int LAYOUT_DIALOGPERMISSIONSET = 48;

  private static final int LAYOUT_DIALOGPROTOCOL = 49;

  /**
   * Number 50 is the last value of group 0, because (50 - 1) / 50 is 0. Adding a constant 51 would
   * move it into the next group and its case block.
   */
  private static final int LAYOUT_DIALOGPUZZLETYPE = 50;

  /**
   * Number 51 opens group 1, because (51 - 1) / 50 is 1. A constant's value must match the switch
   * block that holds its case, or a lookup of that value ends in a null return.
   */
  private static final int LAYOUT_DIALOGRETAIN = 51;

  private static final int LAYOUT_DIALOGRETAINNWE = 52;

  private static final int LAYOUT_DIALOGSELECTLANG = 53;

  private static final int LAYOUT_DIALOGSETPDFPWD = 54;

  private static final int LAYOUT_DIALOGSETTINGCONTENTSIZE = 55;

  private static final int LAYOUT_DIALOGSHARETYPE = 56;

  private static final int LAYOUT_DIALOGSODOWNLOADPROGRESS = 57;

  private static final int LAYOUT_DIALOGSURPRISEBENEFIT = 58;

  private static final int LAYOUT_DIALOGTANSFAIL = 59;

  private static final int LAYOUT_DIALOGTRANRESULT = 60;

  private static final int LAYOUT_DIALOGTRANSELECTLANG = 61;

  private static final int LAYOUT_DIALOGTRANSLATINGCANCEL = 62;

  private static final int LAYOUT_DIALOGTRIAL = 63;

  private static final int LAYOUT_DIALOGWATERMARKSETTING = 64;

  private static final int LAYOUT_DIALOGWHEEL = 65;

  private static final int LAYOUT_FRAGMENTABOUTUS = 66;

  private static final int LAYOUT_FRAGMENTADDIMAGE = 67;

  private static final int LAYOUT_FRAGMENTADDSCANIMAGE = 68;

  private static final int LAYOUT_FRAGMENTAITRANSLATE = 69;

  private static final int LAYOUT_FRAGMENTAITRANSLATECHAT = 70;

  private static final int LAYOUT_FRAGMENTARMEASURELENGTH = 71;

  private static final int LAYOUT_FRAGMENTAUTOMEASURE = 72;

  private static final int LAYOUT_FRAGMENTAUTOMEASUREAREA = 73;

  private static final int LAYOUT_FRAGMENTAUTOMEASURETIP = 74;

  private static final int LAYOUT_FRAGMENTBOXTOCHOSE = 75;

  private static final int LAYOUT_FRAGMENTCAMERACOUNTER = 76;

  private static final int LAYOUT_FRAGMENTCASHIERNEW = 77;

  private static final int LAYOUT_FRAGMENTCHECKAR = 78;

  private static final int LAYOUT_FRAGMENTCHECKTEXT = 79;

  private static final int LAYOUT_FRAGMENTCOMMONPROBLEMS = 80;

  private static final int LAYOUT_FRAGMENTCOPYANDMOVE = 81;

  private static final int LAYOUT_FRAGMENTCREATEQRCODE = 82;

  private static final int LAYOUT_FRAGMENTCREATESIGN = 83;

  private static final int LAYOUT_FRAGMENTCROP = 84;

  private static final int LAYOUT_FRAGMENTCROPIMAGE = 85;

  private static final int LAYOUT_FRAGMENTCROPINNERIMAGE = 86;

  private static final int LAYOUT_FRAGMENTCROPMORE = 87;

  private static final int LAYOUT_FRAGMENTCROPONE = 88;

  private static final int LAYOUT_FRAGMENTCROPTICKET = 89;

  private static final int LAYOUT_FRAGMENTCROPTRAN = 90;

  private static final int LAYOUT_FRAGMENTCUSTOMSPEC = 91;

  private static final int LAYOUT_FRAGMENTENLARGEDPHOTOPREVIEW = 92;

  private static final int LAYOUT_FRAGMENTENLARGEDPHOTOSETSCALE = 93;

  private static final int LAYOUT_FRAGMENTFILTERIMAGE = 94;

  private static final int LAYOUT_FRAGMENTFOLDER = 95;

  private static final int LAYOUT_FRAGMENTHOMEFILE = 96;

  private static final int LAYOUT_FRAGMENTHOMEFILENEW = 97;

  private static final int LAYOUT_FRAGMENTHOMERECORD = 98;

  private static final int LAYOUT_FRAGMENTHOMEROOT = 99;

  /**
   * Number 100 is the last value handled inline, because (100 - 1) / 50 is 1. Number 101 gives 100
   * / 50 = 2 and goes to getDataBinder2, so any constant above 100 needs its case in one of the
   * helper methods, not here.
   */
  private static final int LAYOUT_FRAGMENTIDPHOTOC = 100;

  /**
   * Maps a caller's layout id to a local number. SparseIntArray.get returns 0 for a key it does
   * not hold, and getDataBinder treats 0 as "not handled here". The argument 267 is only the
   * starting capacity and does not limit the number of entries. The final modifier fixes the
   * reference, not the contents, so entries can still be added after class load.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(267);

  /**
   * Resolves a binding in three stages: translate the id to a local number, read the view tag,
   * then select by group and by exact number. For a mapped id the method either returns a new
   * binding, throws, or returns the helper's result. It returns null when the id is unmapped or
   * the local number falls outside every handled group.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, not an exception. For example, if the table held key K
    // with value 53, this line gives 53, the group switch computes (53 - 1) / 50 = 1, and the
    // inner switch reaches LAYOUT_DIALOGSELECTLANG.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Zero and negative values skip the whole block and reach the final null return. Because the
    // tag is read only inside this block, an unmapped id on an untagged view returns null instead
    // of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused for the inline comparisons and for the helper calls below,
      // so the helpers receive the same object without reading the view again.
      final Object tag = view.getTag();
      // A mapped layout on a view with no tag is treated as a hard error, not as a null result.
      // This separates "this mapper does not know the layout" from "the view is not a bound layout
      // root".
      if(tag == null) {
        // RuntimeException is unchecked, so callers of getDataBinder are not forced to catch it.
        // The failure surfaces wherever the binding is requested.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50; groups after the second are delegated to helper methods.
      switch((localizedLayoutId - 1) / 50) {
        // Receives local numbers 1 to 50 only, because (n - 1) / 50 is 0 just for that range once
        // n is positive.
        case 0: {
          // Each case below either returns a binding or throws, so control never falls from one
          // case into the next even though no case has a break.
          switch(localizedLayoutId) {
            // For local number 1, the tag must be exactly the string below. String.equals is
            // called on the literal, so a tag that is not a String, or that differs in case or
            // suffix, fails the test and leads to the IllegalArgumentException.
            case  LAYOUT_ACTIVITYALBUMPREVIEW: {
              if ("layout/activity_album_preview_0".equals(tag)) {
                return new AlbumPreviewBinding(component, view);
              }
              // The exception text combines a fixed prefix naming the expected layout with the tag
              // actually found. A mismatch between the mapped number and the view's real layout
              // can therefore be read straight from the message.
              throw new IllegalArgumentException(BindingMessages.concat("The tag for activity_album_preview is invalid. Received: ", tag));
            }
            // Local number 2 accepts activity_camera_new_home and builds CameraFragmentBinding.
            // The binding class is not named after the layout, so code that casts the result must
            // expect the class listed in the case, not one derived from the layout name.
            case  LAYOUT_ACTIVITYCAMERANEWHOME: {
              if ("layout/activity_camera_new_home_0".equals(tag)) {
                return new CameraFragmentBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for activity_camera_new_home is invalid. Received: ", tag));
            }
            // Local number 3 pairs activity_edit_trans_result_new with FeedbackBinding. Here too
            // the returned class name has no link to the layout name, and only this case defines
            // the pairing.
            case  LAYOUT_ACTIVITYEDITTRANSRESULTNEW: {
              if ("layout/activity_edit_trans_result_new_0".equals(tag)) {
                return new FeedbackBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for activity_edit_trans_result_new is invalid. Received: ", tag));
            }
            // Local number 4 returns ToolbarRecyclerBinding for activity_media_album_new. A tag
            // from any other layout throws, even if that layout's own binding class exists.
            case  LAYOUT_ACTIVITYMEDIAALBUMNEW: {
              if ("layout/activity_media_album_new_0".equals(tag)) {
                return new ToolbarRecyclerBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for activity_media_album_new is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYPICTURETRANSFREETRIAL: {
              if ("layout/activity_picture_trans_free_trial_0".equals(tag)) {
                return new PictureTransFreeTrialBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for activity_picture_trans_free_trial is invalid. Received: ", tag));
            }
            // Local number 6 builds HomeBinding for activity_picture_trans_result_new. Renaming
            // the layout file would change the tag the view carries and make this comparison fail.
            case  LAYOUT_ACTIVITYPICTURETRANSRESULTNEW: {
              if ("layout/activity_picture_trans_result_new_0".equals(tag)) {
                return new HomeBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for activity_picture_trans_result_new is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYSCANQRCODE: {
              if ("layout/activity_scan_qrcode_0".equals(tag)) {
                return new ScanQrcodeBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for activity_scan_qrcode is invalid. Received: ", tag));
            }
            // Local number 8 returns MainPageBinding for the activity_text_tran_result_new tag. It
            // is the last activity_ layout in group 0; the following cases cover adapter_ and
            // dialog_ layouts.
            case  LAYOUT_ACTIVITYTEXTTRANRESULTNEW: {
              if ("layout/activity_text_tran_result_new_0".equals(tag)) {
                return new MainPageBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for activity_text_tran_result_new is invalid. Received: ", tag));
            }
            case  LAYOUT_ADAPTERPUZZLEITEM: {
              if ("layout/adapter_puzzle_item_0".equals(tag)) {
                return new AdapterPuzzleItemBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for adapter_puzzle_item is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGALBUMTRANSNEW: {
              if ("layout/dialog_album_trans_new_0".equals(tag)) {
                return new DialogAlbumTransNewBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_album_trans_new is invalid. Received: ", tag));
            }
            // Local number 11 builds ItemCardBinding when the tag reads dialog_camera_guide. A
            // view with the neighbouring dialog_camera_hint tag does not match here and throws.
            case  LAYOUT_DIALOGCAMERAGUIDE: {
              if ("layout/dialog_camera_guide_0".equals(tag)) {
                return new ItemCardBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_camera_guide is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGCAMERAHINT: {
              if ("layout/dialog_camera_hint_0".equals(tag)) {
                return new SimpleRowBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_camera_hint is invalid. Received: ", tag));
            }
            // Local number 13 expects the tag spelled clear_water_mark, with an underscore inside
            // "water_mark" that the constant name lacks. The comparison uses the string, not the
            // constant name.
            case  LAYOUT_DIALOGCLEARWATERMARK: {
              if ("layout/dialog_clear_water_mark_0".equals(tag)) {
                return new SheetActionsBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_clear_water_mark is invalid. Received: ", tag));
            }
            // Local number 14 matches only the exact dialog_common tag. Because equals compares
            // whole strings, longer tags such as dialog_common_tip never match this case, although
            // they start with the same text.
            case  LAYOUT_DIALOGCOMMON: {
              if ("layout/dialog_common_0".equals(tag)) {
                return new ClickableRowBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_common is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGCOMMONTIP: {
              if ("layout/dialog_common_tip_0".equals(tag)) {
                return new DialogCommonTipBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_common_tip is invalid. Received: ", tag));
            }
            // Local number 16 builds TitleBarBinding for dialog_common_title_tip. The sibling
            // layouts dialog_common and dialog_common_tip map to different classes in cases 14 and
            // 15.
            case  LAYOUT_DIALOGCOMMONTITLETIP: {
              if ("layout/dialog_common_title_tip_0".equals(tag)) {
                return new TitleBarBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_common_title_tip is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGCONTACT: {
              if ("layout/dialog_contact_0".equals(tag)) {
                return new SettingsItemBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_contact is invalid. Received: ", tag));
            }
            // Local number 18 returns ClearEditBinding for dialog_create_folder. Case 19,
            // dialog_create_mark, returns SearchFieldBinding, so similar dialogs do not share a
            // binding class.
            case  LAYOUT_DIALOGCREATEFOLDER: {
              if ("layout/dialog_create_folder_0".equals(tag)) {
                return new ClearEditBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_create_folder is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGCREATEMARK: {
              if ("layout/dialog_create_mark_0".equals(tag)) {
                return new SearchFieldBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_create_mark is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGDISCOUNT: {
              if ("layout/dialog_discount_0".equals(tag)) {
                return new DialogDiscountBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_discount is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGDOWNLOADAR: {
              if ("layout/dialog_download_ar_0".equals(tag)) {
                return new ButtonRowBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_download_ar is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGDRAGTIP: {
              if ("layout/dialog_drag_tip_0".equals(tag)) {
                return new SingleTextBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_drag_tip is invalid. Received: ", tag));
            }
            // Local number 23 expects dialog_edit_water_mark_text and returns InputBinding. The
            // tag string is fixed here, so the inflated view must carry exactly this text.
            case  LAYOUT_DIALOGEDITWATERMARKTEXT: {
              if ("layout/dialog_edit_water_mark_text_0".equals(tag)) {
                return new InputBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_edit_water_mark_text is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGEDITWORD: {
              if ("layout/dialog_edit_word_0".equals(tag)) {
                return new SearchBarBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_edit_word is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGERRORCORRECTIONEXAMPLE: {
              if ("layout/dialog_error_correction_example_0".equals(tag)) {
                return new IconItemBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_error_correction_example is invalid. Received: ", tag));
            }
            // Local number 26 pairs dialog_export_pdf with LoadingBinding2. The other PDF dialogs,
            // numbers 43 to 47, each have their own binding class.
            case  LAYOUT_DIALOGEXPORTPDF: {
              if ("layout/dialog_export_pdf_0".equals(tag)) {
                return new LoadingBinding2(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_export_pdf is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGFILERECORDMENU: {
              if ("layout/dialog_file_record_menu_0".equals(tag)) {
                return new OptionsBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_file_record_menu is invalid. Received: ", tag));
            }
            // Local number 28 returns ListHeaderBinding3 for dialog_file_sort, while number 27,
            // dialog_file_record_menu, returns OptionsBinding.
            case  LAYOUT_DIALOGFILESORT: {
              if ("layout/dialog_file_sort_0".equals(tag)) {
                return new ListHeaderBinding3(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_file_sort is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGFILTER: {
              if ("layout/dialog_filter_0".equals(tag)) {
                return new CheckableListBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_filter is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGFREEERRORCORRECTION: {
              if ("layout/dialog_free_error_correction_0".equals(tag)) {
                return new CardItemBinding3(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_free_error_correction is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGHINTMULTIPLE: {
              if ("layout/dialog_hint_multiple_0".equals(tag)) {
                return new ButtonBarBinding2(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_hint_multiple is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGHOMENOTPAYORDER: {
              if ("layout/dialog_home_not_pay_order_0".equals(tag)) {
                return new SettingsListBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_home_not_pay_order is invalid. Received: ", tag));
            }
            // Local number 33 builds CardTextBindingImpl for dialog_id_free. Like the other Impl
            // classes, it is returned as a ViewDataBinding and any more specific type is left to
            // the caller.
            case  LAYOUT_DIALOGIDFREE: {
              if ("layout/dialog_id_free_0".equals(tag)) {
                return new CardTextBindingImpl(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_id_free is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGIMAGECOUNTLOADING: {
              if ("layout/dialog_image_count_loading_0".equals(tag)) {
                return new TitleBannerBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_image_count_loading is invalid. Received: ", tag));
            }
            // Local number 35 pairs dialog_image_type with WheelPickerBinding. By contrast,
            // dialog_wheel at number 65 returns LangPickerBinding, so names on either side give no
            // guide to the pairing.
            case  LAYOUT_DIALOGIMAGETYPE: {
              if ("layout/dialog_image_type_0".equals(tag)) {
                return new WheelPickerBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_image_type is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGINPUTAREA: {
              if ("layout/dialog_input_area_0".equals(tag)) {
                return new DialogBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_input_area is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGINPUTPASSWORD: {
              if ("layout/dialog_input_password_0".equals(tag)) {
                return new FormDetailBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_input_password is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGMAKEIDPHOTOLOADING: {
              if ("layout/dialog_make_id_photo_loading_0".equals(tag)) {
                return new ProgressLayoutBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_make_id_photo_loading is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGMARKETINGCAMPAIGN: {
              if ("layout/dialog_marketing_campaign_0".equals(tag)) {
                return new ConstraintRootBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_marketing_campaign is invalid. Received: ", tag));
            }
            // Local number 40 returns FrameBindingImpl for dialog_no_support_ar. FrameBinding and
            // FrameBinding2, used for other layouts in group 1, are separate classes.
            case  LAYOUT_DIALOGNOSUPPORTAR: {
              if ("layout/dialog_no_support_ar_0".equals(tag)) {
                return new FrameBindingImpl(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_no_support_ar is invalid. Received: ", tag));
            }
            // Local number 41 requires the plain dialog_ocr tag. dialog_ocr_first_guide at number
            // 42 has its own case, and exact matching keeps the two apart.
            case  LAYOUT_DIALOGOCR: {
              if ("layout/dialog_ocr_0".equals(tag)) {
                return new LoadingBinding4(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_ocr is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGOCRFIRSTGUIDE: {
              if ("layout/dialog_ocr_first_guide_0".equals(tag)) {
                return new ActionBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_ocr_first_guide is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGPDFADJUSTDIRECTION: {
              if ("layout/dialog_pdf_adjust_direction_0".equals(tag)) {
                return new LanguageOptionsBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_pdf_adjust_direction is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGPDFADJUSTSIZE: {
              if ("layout/dialog_pdf_adjust_size_0".equals(tag)) {
                return new ListPanelBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_pdf_adjust_size is invalid. Received: ", tag));
            }
            // Local number 45 returns ButtonBarBinding for dialog_pdf_open_vip. ButtonBarBinding2
            // and ButtonBarBinding3 appear under other numbers, so the suffix must be kept when
            // editing a case.
            case  LAYOUT_DIALOGPDFOPENVIP: {
              if ("layout/dialog_pdf_open_vip_0".equals(tag)) {
                return new ButtonBarBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_pdf_open_vip is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGPDFSETTINGS: {
              if ("layout/dialog_pdf_settings_0".equals(tag)) {
                return new SettingsBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_pdf_settings is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGPDFSHARE: {
              if ("layout/dialog_pdf_share_0".equals(tag)) {
                return new ItemBannerBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_pdf_share is invalid. Received: ", tag));
            }
            // Local number 48 builds PermissionSetBinding when the tag is dialog_permission_set;
            // any other tag, including a null-free non-String object, throws.
            case  LAYOUT_DIALOGPERMISSIONSET: {
              if ("layout/dialog_permission_set_0".equals(tag)) {
                return new PermissionSetBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_permission_set is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGPROTOCOL: {
              if ("layout/dialog_protocol_0".equals(tag)) {
                return new ProtocolBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_protocol is invalid. Received: ", tag));
            }
            // Local number 50 is the final case of group 0. Every number from 1 to 50 has a case
            // that returns or throws.
            case  LAYOUT_DIALOGPUZZLETYPE: {
              if ("layout/dialog_puzzle_type_0".equals(tag)) {
                return new RecyclerContainerBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_puzzle_type is invalid. Received: ", tag));
            }
          }
          // Java requires a return after a switch on an int that has no default branch, even when
          // every expected value is covered by a case.
          return null;
        }
        // Receives local numbers 51 to 100, because (n - 1) / 50 equals 1 only for that range.
        case 1: {
          switch(localizedLayoutId) {
            // Local number 51, the first value of this group, builds DetailPanelBindingImpl when
            // the tag is dialog_retain. The similar dialog_retain_nwe tag belongs to number 52.
            case  LAYOUT_DIALOGRETAIN: {
              if ("layout/dialog_retain_0".equals(tag)) {
                return new DetailPanelBindingImpl(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_retain is invalid. Received: ", tag));
            }
            // Local number 52 expects the tag spelled exactly dialog_retain_nwe and returns
            // KitViewHolder as the ViewDataBinding.
            case  LAYOUT_DIALOGRETAINNWE: {
              if ("layout/dialog_retain_nwe_0".equals(tag)) {
                return new KitViewHolder(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_retain_nwe is invalid. Received: ", tag));
            }
            // Local number 53 matches dialog_select_lang and returns SelectLangBinding.
            // dialog_tran_select_lang at number 61 returns TitleListBinding instead.
            case  LAYOUT_DIALOGSELECTLANG: {
              if ("layout/dialog_select_lang_0".equals(tag)) {
                return new SelectLangBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_select_lang is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGSETPDFPWD: {
              if ("layout/dialog_set_pdf_pwd_0".equals(tag)) {
                return new EditorPanelBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_set_pdf_pwd is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGSETTINGCONTENTSIZE: {
              if ("layout/dialog_setting_content_size_0".equals(tag)) {
                return new ListHeaderBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_setting_content_size is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGSHARETYPE: {
              if ("layout/dialog_share_type_0".equals(tag)) {
                return new ItemDetailBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_share_type is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGSODOWNLOADPROGRESS: {
              if ("layout/dialog_so_download_progress_0".equals(tag)) {
                return new LoadingBinding3(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_so_download_progress is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGSURPRISEBENEFIT: {
              if ("layout/dialog_surprise_benefit_0".equals(tag)) {
                return new SurpriseBenefitBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_surprise_benefit is invalid. Received: ", tag));
            }
            // Local number 59 compares against the tag spelled dialog_tans_fail, letter for
            // letter, and returns ClickRowBinding. It is a different class from
            // ClickableRowBinding at number 14.
            case  LAYOUT_DIALOGTANSFAIL: {
              if ("layout/dialog_tans_fail_0".equals(tag)) {
                return new ClickRowBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_tans_fail is invalid. Received: ", tag));
            }
            // Local number 60 pairs dialog_tran_result with ChatMessageBinding; the tag is checked
            // before any constructor runs.
            case  LAYOUT_DIALOGTRANRESULT: {
              if ("layout/dialog_tran_result_0".equals(tag)) {
                return new ChatMessageBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_tran_result is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGTRANSELECTLANG: {
              if ("layout/dialog_tran_select_lang_0".equals(tag)) {
                return new TitleListBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_tran_select_lang is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGTRANSLATINGCANCEL: {
              if ("layout/dialog_translating_cancel_0".equals(tag)) {
                return new TextLabelsBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_translating_cancel is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGTRIAL: {
              if ("layout/dialog_trial_0".equals(tag)) {
                return new HeaderBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_trial is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGWATERMARKSETTING: {
              if ("layout/dialog_water_mark_setting_0".equals(tag)) {
                return new WaterMarkSettingBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_water_mark_setting is invalid. Received: ", tag));
            }
            // Local number 65 is the last dialog_ layout. From number 66 on, the cases cover
            // fragment_ layouts in alphabetical order of their tags.
            case  LAYOUT_DIALOGWHEEL: {
              if ("layout/dialog_wheel_0".equals(tag)) {
                return new LangPickerBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_wheel is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTABOUTUS: {
              if ("layout/fragment_about_us_0".equals(tag)) {
                return new FragmentAboutUsBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_about_us is invalid. Received: ", tag));
            }
            // Local number 67 returns ClickButtonBindingImpl for fragment_add_image, while
            // fragment_add_scan_image at 68 returns FrameBinding.
            case  LAYOUT_FRAGMENTADDIMAGE: {
              if ("layout/fragment_add_image_0".equals(tag)) {
                return new ClickButtonBindingImpl(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_add_image is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTADDSCANIMAGE: {
              if ("layout/fragment_add_scan_image_0".equals(tag)) {
                return new FrameBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_add_scan_image is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTAITRANSLATE: {
              if ("layout/fragment_ai_translate_0".equals(tag)) {
                return new FragmentAiTranslateBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_ai_translate is invalid. Received: ", tag));
            }
            // Local number 70 matches fragment_ai_translate_chat and returns PageDetailBinding.
            // The shorter fragment_ai_translate tag at 69 gets FragmentAiTranslateBinding.
            case  LAYOUT_FRAGMENTAITRANSLATECHAT: {
              if ("layout/fragment_ai_translate_chat_0".equals(tag)) {
                return new PageDetailBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_ai_translate_chat is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTARMEASURELENGTH: {
              if ("layout/fragment_ar_measure_length_0".equals(tag)) {
                return new BottomBarBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_ar_measure_length is invalid. Received: ", tag));
            }
            // Local number 72 builds RootLayoutBinding for fragment_auto_measure. Numbers 73 and
            // 74 handle the _area and _tip variants with different classes.
            case  LAYOUT_FRAGMENTAUTOMEASURE: {
              if ("layout/fragment_auto_measure_0".equals(tag)) {
                return new RootLayoutBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_auto_measure is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTAUTOMEASUREAREA: {
              if ("layout/fragment_auto_measure_area_0".equals(tag)) {
                return new MeasureBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_auto_measure_area is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTAUTOMEASURETIP: {
              if ("layout/fragment_auto_measure_tip_0".equals(tag)) {
                return new AutoMeasureTipBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_auto_measure_tip is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTBOXTOCHOSE: {
              if ("layout/fragment_box_to_chose_0".equals(tag)) {
                return new BoxImageBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_box_to_chose is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTCAMERACOUNTER: {
              if ("layout/fragment_camera_counter_0".equals(tag)) {
                return new DetailBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_camera_counter is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTCASHIERNEW: {
              if ("layout/fragment_cashier_new_0".equals(tag)) {
                return new FragmentCashierNewBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_cashier_new is invalid. Received: ", tag));
            }
            // Local number 78 returns LottieItemBindingImpl for fragment_check_ar. Number 79,
            // fragment_check_text, uses CheckTextBinding.
            case  LAYOUT_FRAGMENTCHECKAR: {
              if ("layout/fragment_check_ar_0".equals(tag)) {
                return new LottieItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_check_ar is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTCHECKTEXT: {
              if ("layout/fragment_check_text_0".equals(tag)) {
                return new CheckTextBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_check_text is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTCOMMONPROBLEMS: {
              if ("layout/fragment_common_problems_0".equals(tag)) {
                return new RecyclerPanelBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_common_problems is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTCOPYANDMOVE: {
              if ("layout/fragment_copy_and_move_0".equals(tag)) {
                return new ToolItemBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_copy_and_move is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTCREATEQRCODE: {
              if ("layout/fragment_create_qrcode_0".equals(tag)) {
                return new TitleBarBinding4(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_create_qrcode is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTCREATESIGN: {
              if ("layout/fragment_create_sign_0".equals(tag)) {
                return new MenuBinding2(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_create_sign is invalid. Received: ", tag));
            }
            // Local number 84 expects the bare fragment_crop tag and builds TranslateBindingImpl.
            // The six fragment_crop_ variants that follow each have their own case.
            case  LAYOUT_FRAGMENTCROP: {
              if ("layout/fragment_crop_0".equals(tag)) {
                return new TranslateBindingImpl(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_crop is invalid. Received: ", tag));
            }
            // Local number 85 pairs fragment_crop_image with CropLayoutBinding, whereas
            // fragment_crop_inner_image at 86 gets CropImageBinding, so a class name that looks
            // like a layout name can still belong to another layout.
            case  LAYOUT_FRAGMENTCROPIMAGE: {
              if ("layout/fragment_crop_image_0".equals(tag)) {
                return new CropLayoutBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_crop_image is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTCROPINNERIMAGE: {
              if ("layout/fragment_crop_inner_image_0".equals(tag)) {
                return new CropImageBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_crop_inner_image is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTCROPMORE: {
              if ("layout/fragment_crop_more_0".equals(tag)) {
                return new MainLayoutBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_crop_more is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTCROPONE: {
              if ("layout/fragment_crop_one_0".equals(tag)) {
                return new ToolbarPanelBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_crop_one is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTCROPTICKET: {
              if ("layout/fragment_crop_ticket_0".equals(tag)) {
                return new CropBinding3(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_crop_ticket is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTCROPTRAN: {
              if ("layout/fragment_crop_tran_0".equals(tag)) {
                return new ClickBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_crop_tran is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTCUSTOMSPEC: {
              if ("layout/fragment_custom_spec_0".equals(tag)) {
                return new TitledContentBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_custom_spec is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTENLARGEDPHOTOPREVIEW: {
              if ("layout/fragment_enlarged_photo_preview_0".equals(tag)) {
                return new ComparisonResultBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_enlarged_photo_preview is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTENLARGEDPHOTOSETSCALE: {
              if ("layout/fragment_enlarged_photo_set_scale_0".equals(tag)) {
                return new TranslatorPageBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_enlarged_photo_set_scale is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTFILTERIMAGE: {
              if ("layout/fragment_filter_image_0".equals(tag)) {
                return new ToolsListBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_filter_image is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTFOLDER: {
              if ("layout/fragment_folder_0".equals(tag)) {
                return new ButtonBarBinding3(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_folder is invalid. Received: ", tag));
            }
            // Local number 96 returns HomeToolsBinding for fragment_home_file, and number 97, with
            // the _new suffix, returns ItemPreviewBindingImpl.
            case  LAYOUT_FRAGMENTHOMEFILE: {
              if ("layout/fragment_home_file_0".equals(tag)) {
                return new HomeToolsBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_home_file is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTHOMEFILENEW: {
              if ("layout/fragment_home_file_new_0".equals(tag)) {
                return new ItemPreviewBindingImpl(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_home_file_new is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTHOMERECORD: {
              if ("layout/fragment_home_record_0".equals(tag)) {
                return new HomeRecordFragmentBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_home_record is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTHOMEROOT: {
              if ("layout/fragment_home_root_0".equals(tag)) {
                return new FrameBinding2(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_home_root is invalid. Received: ", tag));
            }
            // Local number 100 is the last value resolved inline. Every number from 51 to 100 has
            // a case here that returns or throws.
            case  LAYOUT_FRAGMENTIDPHOTOC: {
              if ("layout/fragment_id_photo_c_0".equals(tag)) {
                return new FragmentContainerBinding(component, view);
              }
              throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_id_photo_c is invalid. Received: ", tag));
            }
          }
          // Required by the language, as in group 0, since the inner switch has no default branch.
          return null;
        }
        // Local numbers 101 to 150 go to getDataBinder2. Its result, null included, is passed
        // straight back to the caller without further checks.
        case 2: {
          return getDataBinder2(component, view, localizedLayoutId, tag);
        }
        // Local numbers 151 to 200 are handed to getLayoutBinding with the tag already confirmed
        // to be non-null.
        case 3: {
          return getLayoutBinding(component, view, localizedLayoutId, tag);
        }
        // Local numbers 201 to 250 go to getLayoutBinding2 and receive the same four arguments as
        // the other helpers.
        case 4: {
          return getLayoutBinding2(component, view, localizedLayoutId, tag);
        }
        // Local numbers 251 to 300 go to createBinding. Any number above 300 gives a group of 6 or
        // more, which matches no case and falls through to the null return.
        case 5: {
          return createBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the id is unmapped, its value is not positive, or the local number exceeds 300.
    // Callers must be ready for null as well as for the two exceptions above.
    return null;
  }

  /**
   * Turns a layout tag name into a layout id. It returns 0 rather than throwing when the name is
   * unknown, so callers can test for 0 before calling getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without touching the map.
    if (tag == null) {
      return 0;
    }
    // Reads the static map in LayoutIds with the tag as key. The result is boxed, so an absent
    // name comes back as a null Integer, not as 0.
    Integer tmpVal = LayoutIds.layoutNameToId.get(tag);
    // The null check must come before unboxing: returning tmpVal directly when it is null would
    // throw NullPointerException. For example, an unknown name yields null here and the method
    // returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }
}
