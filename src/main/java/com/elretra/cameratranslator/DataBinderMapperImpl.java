/*
 * Turns a layout's resource id and its inflated root view into a new ViewDataBinding, and answers
 * two reverse questions: which resource id a root tag string names, and which variable name a
 * numeric binding id stands for. Both getDataBinder overloads read INTERNAL_LAYOUT_ID_LOOKUP,
 * which is filled once when the class initialises. The single-view overload then hands the local
 * number to one of five range methods. Each range method is a switch that checks the tag and calls
 * one constructor. getLayoutId and convertBrIdToString read two nested holder classes, which are
 * built on first use. collectDependencies returns two further mappers, created fresh on every
 * call.
 */
package com.elretra.cameratranslator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.text.StringHelper;
import app.text.concat.BindingMessages;

/**
 * Maps a layout resource id and the root view's tag to the binding class built for that layout.
 * The lookup has two steps. INTERNAL_LAYOUT_ID_LOOKUP turns the resource id into a small local
 * number (1 to 267, alphabetical by layout name), then getDataBinder dispatches on that number by
 * group of 50 and checks the tag before constructing anything. A layout whose binding class is not
 * in the build has a number but no case, and gives null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * (1 - 1) / 50 = 0, so getDataBinder hands this number to getDataBinder1. Every value here must
   * be distinct. Equal values always fall into the same group, and therefore the same range
   * method, where two equal case labels in one switch fail to compile.
   */
  private static final int LAYOUT_ACTIVITYALBUMPREVIEW = 1;
  /**
   * Switch labels must be compile-time constants. That is why each number is a static final int
   * set from a literal. Computing any of them at run time would stop every range switch that names
   * it from compiling.
   */
  private static final int LAYOUT_ACTIVITYCAMERANEWHOME = 2;
  private static final int LAYOUT_ACTIVITYEDITTRANSRESULTNEW = 3;
  private static final int LAYOUT_ACTIVITYMEDIAALBUMNEW = 4;
  private static final int LAYOUT_ACTIVITYPICTURETRANSFREETRIAL = 5;
  private static final int LAYOUT_ACTIVITYPICTURETRANSRESULTNEW = 6;
  private static final int LAYOUT_ACTIVITYSCANQRCODE = 7;
  private static final int LAYOUT_ACTIVITYTEXTTRANRESULTNEW = 8;
  private static final int LAYOUT_ADAPTERPUZZLEITEM = 9;
  /**
   * Values 10 to 65 are the dialog_* layouts. All lie at or below 100, so each one's case sits in
   * getDataBinder1, and a dialog added among them must also get its case there.
   */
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
   * 50 closes group 0, since (50 - 1) / 50 = 0. Groups 0 and 1 share one method, so the boundary
   * between 50 and 51 changes nothing visible. The boundary between 100 and 101 does change the
   * method.
   */
  private static final int LAYOUT_DIALOGPUZZLETYPE = 50;
  /**
   * (51 - 1) / 50 = 1. Group 1 has no method of its own: getDataBinder lets case 1 fall through to
   * case 0. As a result, 51 to 100 are matched in the same switch as 1 to 50.
   */
  private static final int LAYOUT_DIALOGRETAIN = 51;
  /**
   * The name is spelled retain_nwe. The R.layout reference, the tag literal in getDataBinder1 and
   * the tag-map entry must all use this same spelling. If any one of them differs, a correctly
   * inflated view fails the tag check and throws.
   */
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
  /**
   * 66 opens the fragment_* run. That run continues to 170, so it spans getDataBinder1 (66 to
   * 100), getDataBinder2 (101 to 150) and getLayoutBinding (151 to 170).
   */
  private static final int LAYOUT_FRAGMENTABOUTUS = 66;
  private static final int LAYOUT_FRAGMENTADDIMAGE = 67;
  private static final int LAYOUT_FRAGMENTADDSCANIMAGE = 68;
  /**
   * 69 has an entry in the id lookup and in the tag map, but getDataBinder1 has no case for it.
   * With a non-null tag, getDataBinder returns null for this layout. With a null tag it still
   * throws, because the tag check runs before any range method.
   */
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
  /**
   * fragment_crop is 84 and fragment_crop_image is 85, yet their cases appear in the opposite
   * order in getDataBinder1. A switch matches by value, so the order of the case blocks never
   * changes which constructor runs.
   */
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
   * 100 is the top of getDataBinder1, since (100 - 1) / 50 = 1. Without the minus one, 100 / 50 =
   * 2 would route it to getDataBinder2. That method has no case for 100, so a valid view would get
   * null.
   */
  private static final int LAYOUT_FRAGMENTIDPHOTOC = 100;
  /**
   * (101 - 1) / 50 = 2, so 101 is the first number getDataBinder2 handles. That method's switch
   * happens to begin with the case for 108, which does not matter.
   */
  private static final int LAYOUT_FRAGMENTIDPHOTOPREVIEW = 101;
  private static final int LAYOUT_FRAGMENTIMAGECONVERT = 102;
  private static final int LAYOUT_FRAGMENTIMAGECONVERTRESULT = 103;
  private static final int LAYOUT_FRAGMENTIMAGECOUNTMASK = 104;
  private static final int LAYOUT_FRAGMENTIMAGECOUNTMODELS = 105;
  private static final int LAYOUT_FRAGMENTIMAGECOUNTPREVIEW = 106;
  private static final int LAYOUT_FRAGMENTIMGCROP = 107;
  private static final int LAYOUT_FRAGMENTINNERCROPONE = 108;
  private static final int LAYOUT_FRAGMENTINNERPAGESCONTENT = 109;
  private static final int LAYOUT_FRAGMENTINNERPAGESIMAGE = 110;
  private static final int LAYOUT_FRAGMENTITEMSCANPDF = 111;
  private static final int LAYOUT_FRAGMENTMAINFUNCTION = 112;
  private static final int LAYOUT_FRAGMENTMAKEIDPHOTO = 113;
  private static final int LAYOUT_FRAGMENTMANAGERMOVEFILETOFOLDER = 114;
  private static final int LAYOUT_FRAGMENTMANAGERRECORD = 115;
  private static final int LAYOUT_FRAGMENTMENU = 116;
  private static final int LAYOUT_FRAGMENTMERGEPDF = 117;
  private static final int LAYOUT_FRAGMENTMULTIPLEFULLIMAGEPREVIEW = 118;
  private static final int LAYOUT_FRAGMENTMULTIPLEIMAGEOCR = 119;
  private static final int LAYOUT_FRAGMENTMULTIPLEIMAGEPREVIEW = 120;
  private static final int LAYOUT_FRAGMENTNEWTRANSFORMRESULT = 121;
  private static final int LAYOUT_FRAGMENTOCRRESULT = 122;
  private static final int LAYOUT_FRAGMENTOCRTEST = 123;
  private static final int LAYOUT_FRAGMENTOFFICEPREVIEW = 124;
  private static final int LAYOUT_FRAGMENTPAGES = 125;
  private static final int LAYOUT_FRAGMENTPDF2HTMLPREVIEW = 126;
  private static final int LAYOUT_FRAGMENTPDF2IMAGEPREVIEW = 127;
  private static final int LAYOUT_FRAGMENTPDFIMAGEPREVIEW = 128;
  private static final int LAYOUT_FRAGMENTPDFOCR = 129;
  private static final int LAYOUT_FRAGMENTPDFPREVIEW = 130;
  private static final int LAYOUT_FRAGMENTPDFTRANSFORMRESULTDECRYPTION = 131;
  private static final int LAYOUT_FRAGMENTPERMSETTING = 132;
  private static final int LAYOUT_FRAGMENTPHONELOGIN = 133;
  private static final int LAYOUT_FRAGMENTPHOTOTRANS = 134;
  private static final int LAYOUT_FRAGMENTPHOTOTRANSMAIN = 135;
  private static final int LAYOUT_FRAGMENTPHOTOTRANSRESULT = 136;
  private static final int LAYOUT_FRAGMENTPICTUREPROCESSINGHOME = 137;
  private static final int LAYOUT_FRAGMENTPICTUREREPAIRRESULTPREVIEW = 138;
  private static final int LAYOUT_FRAGMENTPROFILE = 139;
  private static final int LAYOUT_FRAGMENTRCTICKET3000 = 140;
  private static final int LAYOUT_FRAGMENTRECORDFAVORITES = 141;
  private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 142;
  private static final int LAYOUT_FRAGMENTREMAKECAMERA = 143;
  private static final int LAYOUT_FRAGMENTRULEMEASURE = 144;
  private static final int LAYOUT_FRAGMENTSCANPDF = 145;
  private static final int LAYOUT_FRAGMENTSEARCH = 146;
  private static final int LAYOUT_FRAGMENTSEARCHPDF = 147;
  private static final int LAYOUT_FRAGMENTSEARCHSPEC = 148;
  private static final int LAYOUT_FRAGMENTSELECTTEXTTRAN = 149;
  /**
   * 150 is the last number getDataBinder2 receives: (150 - 1) / 50 = 2, whereas (151 - 1) / 50 =
   * 3. A new layout numbered here would need its case in getDataBinder2, not in getLayoutBinding.
   */
  private static final int LAYOUT_FRAGMENTSETSIGN = 150;
  /**
   * 151 to 200 all give group 3 and are resolved in getLayoutBinding. For example,
   * pop_camara_delay at 188 gives (188 - 1) / 50 = 3.
   */
  private static final int LAYOUT_FRAGMENTSETTING = 151;
  private static final int LAYOUT_FRAGMENTSINGLEIMAGECONVERT = 152;
  private static final int LAYOUT_FRAGMENTSINGLEIMAGERESIZE = 153;
  private static final int LAYOUT_FRAGMENTSPECINFO = 154;
  private static final int LAYOUT_FRAGMENTSPECS = 155;
  private static final int LAYOUT_FRAGMENTSPLITPDF = 156;
  private static final int LAYOUT_FRAGMENTTEXTTRANSLATE = 157;
  /**
   * 158 has a lookup entry and a tag entry but no case in getLayoutBinding. A tagged view of this
   * layout therefore gets null from getDataBinder instead of a binding.
   */
  private static final int LAYOUT_FRAGMENTTICKET = 158;
  private static final int LAYOUT_FRAGMENTTOOLS = 159;
  private static final int LAYOUT_FRAGMENTTOOLSMANAGER = 160;
  private static final int LAYOUT_FRAGMENTTOOLSSEARCH = 161;
  private static final int LAYOUT_FRAGMENTTRANSRESULTEDIT = 162;
  private static final int LAYOUT_FRAGMENTTRANSFORMER = 163;
  private static final int LAYOUT_FRAGMENTTRANSFORMERNEW = 164;
  private static final int LAYOUT_FRAGMENTTRANSLATIONRESULT = 165;
  private static final int LAYOUT_FRAGMENTTUTORIAL = 166;
  /**
   * 167 has no case, while 168, the _new layout on the next line, does. Only 168 produces a
   * binding. A view of this layout gets null after its tag is found to be non-null.
   */
  private static final int LAYOUT_FRAGMENTUPLOADDOCUMENTSTOTRANSLATE = 167;
  private static final int LAYOUT_FRAGMENTUPLOADDOCUMENTSTOTRANSLATENEW = 168;
  private static final int LAYOUT_FRAGMENTV550PUZZLE = 169;
  private static final int LAYOUT_FRAGMENTWECHATLOGIN = 170;
  /**
   * 171 to 180 are the item_* layouts, all in group 3 and so all in getLayoutBinding. Only 173
   * among them lacks a case.
   */
  private static final int LAYOUT_ITEMADDID = 171;
  private static final int LAYOUT_ITEMFAQ = 172;
  /**
   * No case exists for 173 in getLayoutBinding. getDataBinder therefore returns null for it once
   * the tag is known to be non-null, and getLayoutId still resolves its tag.
   */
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
  /**
   * pop_camara_light (189) and pop_camera_light (190) are two layouts whose names differ by one
   * letter. Each has its own resource id, tag string and binding class. An edit to one must not be
   * carried over to the other by name alone.
   */
  private static final int LAYOUT_POPCAMARALIGHT = 189;
  private static final int LAYOUT_POPCAMERALIGHT = 190;
  private static final int LAYOUT_POPCORRECTED = 191;
  private static final int LAYOUT_POPCORRECTING = 192;
  private static final int LAYOUT_POPCROPPAGEGUIDE = 193;
  private static final int LAYOUT_POPERRORCORRECTION = 194;
  private static final int LAYOUT_POPFOLDERMENU = 195;
  private static final int LAYOUT_POPIDMORE = 196;
  /**
   * 197 is present in both lookups, but getLayoutBinding has no case for it. The single-view path
   * therefore returns null for this layout.
   */
  private static final int LAYOUT_POPIMAGEDRAGGUIDE = 197;
  private static final int LAYOUT_POPNEXTPAGE = 198;
  private static final int LAYOUT_POPPRIVACTYCHECKTIP = 199;
  /**
   * (200 - 1) / 50 = 3, so 200 is the last number getLayoutBinding handles. The next number starts
   * group 4.
   */
  private static final int LAYOUT_POPRECORDOCRTYPE = 200;
  /**
   * (201 - 1) / 50 = 4, which opens the range 201 to 250 handled by getLayoutBinding2.
   */
  private static final int LAYOUT_POPSELECTUNIT = 201;
  private static final int LAYOUT_POPSIGNCOLOR = 202;
  private static final int LAYOUT_POPSIGNSTROKE = 203;
  private static final int LAYOUT_POPTAKEPHOTOTIP = 204;
  private static final int LAYOUT_TXTSHAREPOP = 205;
  private static final int LAYOUT_VHFOLDERRECORDEMPTY = 206;
  private static final int LAYOUT_VHPAGESEMPTY = 207;
  private static final int LAYOUT_VHPAGESERROR = 208;
  private static final int LAYOUT_VHRECORDEMPTY = 209;
  private static final int LAYOUT_VHRECORDEMPTYSMALL = 210;
  private static final int LAYOUT_VIEWEXCELTOGGLEBUTTON = 211;
  private static final int LAYOUT_VIEWEXPLANDMENU = 212;
  /**
   * 213, 214 and 215 are the only numbers the View[] overload of getDataBinder accepts. Their
   * binding constructors take an array of root views, so the single-view path wraps its one view
   * in a one-element array to call them.
   */
  private static final int LAYOUT_VIEWOCRSCAN = 213;
  private static final int LAYOUT_VIEWOCRTOOGLEBUTTON = 214;
  private static final int LAYOUT_VIEWSCAN = 215;
  private static final int LAYOUT_VMA4IMAGE = 216;
  private static final int LAYOUT_VMAITRANSLATECHAT = 217;
  private static final int LAYOUT_VMCOMMONFUN = 218;
  private static final int LAYOUT_VMCONVERT = 219;
  private static final int LAYOUT_VMEDITTICKETEXTRAINFO = 220;
  private static final int LAYOUT_VMEDITTICKETINFO = 221;
  private static final int LAYOUT_VMEMPTYCARDTICKET = 222;
  /**
   * 223 has no case in getLayoutBinding2. Like the other uncovered numbers, it yields null after
   * the tag check passes.
   */
  private static final int LAYOUT_VMHOMEFUNC = 223;
  private static final int LAYOUT_VMHOMEITEM1 = 224;
  private static final int LAYOUT_VMHOMEITEM2 = 225;
  private static final int LAYOUT_VMHOMERECORD = 226;
  private static final int LAYOUT_VMHOMETOOLSGROUP1 = 227;
  private static final int LAYOUT_VMHOMETOOLSGROUP2 = 228;
  private static final int LAYOUT_VMHOMETOOLSGROUPTITLE = 229;
  private static final int LAYOUT_VMHOMETOOLSNEW = 230;
  private static final int LAYOUT_VMHOMETOOLSNORMAL = 231;
  private static final int LAYOUT_VMHOMETOOLSSCAN = 232;
  private static final int LAYOUT_VMHOMETOOLSTABLE = 233;
  private static final int LAYOUT_VMHOMETOOLSTITLE = 234;
  private static final int LAYOUT_VMHOMETOOLSTITLENEW = 235;
  /**
   * 236 also has no case in getLayoutBinding2. Its tag still resolves through getLayoutId, because
   * the tag map holds every layout listed here.
   */
  private static final int LAYOUT_VMHOTFUN = 236;
  private static final int LAYOUT_VMIDPHOTOBG = 237;
  private static final int LAYOUT_VMIMAGECOMPRESS = 238;
  private static final int LAYOUT_VMIMAGECOUNTMODEL = 239;
  private static final int LAYOUT_VMITEMFILESORT = 240;
  private static final int LAYOUT_VMITEMFILTER = 241;
  private static final int LAYOUT_VMMANAGERTOOLSCOMMON = 242;
  private static final int LAYOUT_VMMERGEPDF = 243;
  private static final int LAYOUT_VMMINEOTHER = 244;
  private static final int LAYOUT_VMMINEVIPAUTHORITY = 245;
  private static final int LAYOUT_VMMULTIPLEIMAGE = 246;
  private static final int LAYOUT_VMPACKAGE = 247;
  private static final int LAYOUT_VMPAGESCONTENT = 248;
  private static final int LAYOUT_VMPDF2IMAGEPREVIEW = 249;
  /**
   * (250 - 1) / 50 = 4, so 250 is the last number getLayoutBinding2 handles.
   */
  private static final int LAYOUT_VMPDFBOTTOMMENU = 250;
  /**
   * (251 - 1) / 50 = 5 sends this number and every later one to createBinding. Group 5 covers up
   * to 300, which is why 268 to 271 needed no new branch. A 301 would give group 6; getDataBinder
   * has no case for that and would return null.
   */
  private static final int LAYOUT_VMPDFIMAGE = 251;
  private static final int LAYOUT_VMSCALE = 252;
  private static final int LAYOUT_VMSEARCHFUNC = 253;
  private static final int LAYOUT_VMSEARCHHISTORY = 254;
  private static final int LAYOUT_VMSEARCHLABEL = 255;
  private static final int LAYOUT_VMSEARCHTOOLSNORMAL = 256;
  private static final int LAYOUT_VMSETSIGN = 257;
  private static final int LAYOUT_VMSIGN = 258;
  private static final int LAYOUT_VMSIGNFOOT = 259;
  private static final int LAYOUT_VMSPACE = 260;
  private static final int LAYOUT_VMSPECITEM = 261;
  /**
   * 262 is the only number from 251 to 271 without a case in createBinding.
   */
  private static final int LAYOUT_VMTICKET = 262;
  private static final int LAYOUT_VMTICKETITEMINFO = 263;
  private static final int LAYOUT_VMTIPS = 264;
  private static final int LAYOUT_VMTOOLSMENU = 265;
  private static final int LAYOUT_VMTUTORIALTITLE = 266;
  /**
   * Numbers after 267 are not in name order; they simply follow in the order they are listed. They
   * must still differ from every value above.
   */
  private static final int LAYOUT_VMUPLOADDOC = 267;
  // part-ocrres: the number-recognition result layout, not among the first commit's 267.
  private static final int LAYOUT_FRAGMENTNUMBEROCR = 268;
  // The error correction's tip popup, not among the first commit's 267.
  private static final int LAYOUT_ABSTEXTONLY = 269;
  // The OCR result's function dialog, not among the first commit's 267.
  private static final int LAYOUT_CLICKMENU = 270;
  // The records list's ID folder row, not among the first commit's 267.
  private static final int LAYOUT_LABEL = 271;

  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a resource id
   * it does not hold, and getDataBinder reads 0 as an unknown layout.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(267);

  static {
    // Runs once, while the class initialises and before any getDataBinder call can read the table.
    // Java's class-initialisation rules make the filled table visible to every thread without
    // extra locking. SparseIntArray.put replaces an existing key's value, so a repeated R.layout
    // id would keep only the later number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_preview, LAYOUT_ACTIVITYALBUMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_new_home, LAYOUT_ACTIVITYCAMERANEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_trans_result_new, LAYOUT_ACTIVITYEDITTRANSRESULTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_album_new, LAYOUT_ACTIVITYMEDIAALBUMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_trans_free_trial, LAYOUT_ACTIVITYPICTURETRANSFREETRIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_trans_result_new, LAYOUT_ACTIVITYPICTURETRANSRESULTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_qrcode, LAYOUT_ACTIVITYSCANQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_tran_result_new, LAYOUT_ACTIVITYTEXTTRANRESULTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_puzzle_item, LAYOUT_ADAPTERPUZZLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_album_trans_new, LAYOUT_DIALOGALBUMTRANSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_camera_guide, LAYOUT_DIALOGCAMERAGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_camera_hint, LAYOUT_DIALOGCAMERAHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clear_water_mark, LAYOUT_DIALOGCLEARWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_tip, LAYOUT_DIALOGCOMMONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_title_tip, LAYOUT_DIALOGCOMMONTITLETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_contact, LAYOUT_DIALOGCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_folder, LAYOUT_DIALOGCREATEFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_mark, LAYOUT_DIALOGCREATEMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_discount, LAYOUT_DIALOGDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_ar, LAYOUT_DIALOGDOWNLOADAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_drag_tip, LAYOUT_DIALOGDRAGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_water_mark_text, LAYOUT_DIALOGEDITWATERMARKTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_word, LAYOUT_DIALOGEDITWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_error_correction_example, LAYOUT_DIALOGERRORCORRECTIONEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_export_pdf, LAYOUT_DIALOGEXPORTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file_record_menu, LAYOUT_DIALOGFILERECORDMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file_sort, LAYOUT_DIALOGFILESORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filter, LAYOUT_DIALOGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_free_error_correction, LAYOUT_DIALOGFREEERRORCORRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hint_multiple, LAYOUT_DIALOGHINTMULTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_not_pay_order, LAYOUT_DIALOGHOMENOTPAYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_id_free, LAYOUT_DIALOGIDFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_count_loading, LAYOUT_DIALOGIMAGECOUNTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_type, LAYOUT_DIALOGIMAGETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_area, LAYOUT_DIALOGINPUTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_password, LAYOUT_DIALOGINPUTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_make_id_photo_loading, LAYOUT_DIALOGMAKEIDPHOTOLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_marketing_campaign, LAYOUT_DIALOGMARKETINGCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_support_ar, LAYOUT_DIALOGNOSUPPORTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ocr, LAYOUT_DIALOGOCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ocr_first_guide, LAYOUT_DIALOGOCRFIRSTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pdf_adjust_direction, LAYOUT_DIALOGPDFADJUSTDIRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pdf_adjust_size, LAYOUT_DIALOGPDFADJUSTSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pdf_open_vip, LAYOUT_DIALOGPDFOPENVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pdf_settings, LAYOUT_DIALOGPDFSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pdf_share, LAYOUT_DIALOGPDFSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_set, LAYOUT_DIALOGPERMISSIONSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_protocol, LAYOUT_DIALOGPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_puzzle_type, LAYOUT_DIALOGPUZZLETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_retain, LAYOUT_DIALOGRETAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_retain_nwe, LAYOUT_DIALOGRETAINNWE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_lang, LAYOUT_DIALOGSELECTLANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_pdf_pwd, LAYOUT_DIALOGSETPDFPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting_content_size, LAYOUT_DIALOGSETTINGCONTENTSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_type, LAYOUT_DIALOGSHARETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_so_download_progress, LAYOUT_DIALOGSODOWNLOADPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_surprise_benefit, LAYOUT_DIALOGSURPRISEBENEFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tans_fail, LAYOUT_DIALOGTANSFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tran_result, LAYOUT_DIALOGTRANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tran_select_lang, LAYOUT_DIALOGTRANSELECTLANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_translating_cancel, LAYOUT_DIALOGTRANSLATINGCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_trial, LAYOUT_DIALOGTRIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_water_mark_setting, LAYOUT_DIALOGWATERMARKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wheel, LAYOUT_DIALOGWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_image, LAYOUT_FRAGMENTADDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_scan_image, LAYOUT_FRAGMENTADDSCANIMAGE);
    // fragment_ai_translate still receives number 69 here, so looking it up is a hit.
    // getDataBinder reads its tag, throws if the tag is null, and otherwise finds no case and
    // returns null. A layout absent from this table instead returns null without its tag being
    // read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_translate, LAYOUT_FRAGMENTAITRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_translate_chat, LAYOUT_FRAGMENTAITRANSLATECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ar_measure_length, LAYOUT_FRAGMENTARMEASURELENGTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_measure, LAYOUT_FRAGMENTAUTOMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_measure_area, LAYOUT_FRAGMENTAUTOMEASUREAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_measure_tip, LAYOUT_FRAGMENTAUTOMEASURETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_box_to_chose, LAYOUT_FRAGMENTBOXTOCHOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_counter, LAYOUT_FRAGMENTCAMERACOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cashier_new, LAYOUT_FRAGMENTCASHIERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_ar, LAYOUT_FRAGMENTCHECKAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_text, LAYOUT_FRAGMENTCHECKTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_problems, LAYOUT_FRAGMENTCOMMONPROBLEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_copy_and_move, LAYOUT_FRAGMENTCOPYANDMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_qrcode, LAYOUT_FRAGMENTCREATEQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_sign, LAYOUT_FRAGMENTCREATESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop, LAYOUT_FRAGMENTCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_image, LAYOUT_FRAGMENTCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_inner_image, LAYOUT_FRAGMENTCROPINNERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_more, LAYOUT_FRAGMENTCROPMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_one, LAYOUT_FRAGMENTCROPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_ticket, LAYOUT_FRAGMENTCROPTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_tran, LAYOUT_FRAGMENTCROPTRAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_spec, LAYOUT_FRAGMENTCUSTOMSPEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enlarged_photo_preview, LAYOUT_FRAGMENTENLARGEDPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enlarged_photo_set_scale, LAYOUT_FRAGMENTENLARGEDPHOTOSETSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_image, LAYOUT_FRAGMENTFILTERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_folder, LAYOUT_FRAGMENTFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_file, LAYOUT_FRAGMENTHOMEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_file_new, LAYOUT_FRAGMENTHOMEFILENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_record, LAYOUT_FRAGMENTHOMERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_root, LAYOUT_FRAGMENTHOMEROOT);
    // This id maps to 100, the boundary case whose routing depends on getDataBinder subtracting
    // one before dividing by 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_id_photo_c, LAYOUT_FRAGMENTIDPHOTOC);
    // Maps to 101, the first number routed to getDataBinder2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_id_photo_preview, LAYOUT_FRAGMENTIDPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_convert, LAYOUT_FRAGMENTIMAGECONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_convert_result, LAYOUT_FRAGMENTIMAGECONVERTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_count_mask, LAYOUT_FRAGMENTIMAGECOUNTMASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_count_models, LAYOUT_FRAGMENTIMAGECOUNTMODELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_count_preview, LAYOUT_FRAGMENTIMAGECOUNTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_img_crop, LAYOUT_FRAGMENTIMGCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inner_crop_one, LAYOUT_FRAGMENTINNERCROPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inner_pages_content, LAYOUT_FRAGMENTINNERPAGESCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inner_pages_image, LAYOUT_FRAGMENTINNERPAGESIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_scan_pdf, LAYOUT_FRAGMENTITEMSCANPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_function, LAYOUT_FRAGMENTMAINFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_make_id_photo, LAYOUT_FRAGMENTMAKEIDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manager_move_file_to_folder, LAYOUT_FRAGMENTMANAGERMOVEFILETOFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manager_record, LAYOUT_FRAGMENTMANAGERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merge_pdf, LAYOUT_FRAGMENTMERGEPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multiple_full_image_preview, LAYOUT_FRAGMENTMULTIPLEFULLIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multiple_image_ocr, LAYOUT_FRAGMENTMULTIPLEIMAGEOCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multiple_image_preview, LAYOUT_FRAGMENTMULTIPLEIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_transform_result, LAYOUT_FRAGMENTNEWTRANSFORMRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ocr_result, LAYOUT_FRAGMENTOCRRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ocr_test, LAYOUT_FRAGMENTOCRTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_office_preview, LAYOUT_FRAGMENTOFFICEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pages, LAYOUT_FRAGMENTPAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf2html_preview, LAYOUT_FRAGMENTPDF2HTMLPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf2image_preview, LAYOUT_FRAGMENTPDF2IMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_image_preview, LAYOUT_FRAGMENTPDFIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_ocr, LAYOUT_FRAGMENTPDFOCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_preview, LAYOUT_FRAGMENTPDFPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_transform_result_decryption, LAYOUT_FRAGMENTPDFTRANSFORMRESULTDECRYPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_perm_setting, LAYOUT_FRAGMENTPERMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_login, LAYOUT_FRAGMENTPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_trans, LAYOUT_FRAGMENTPHOTOTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_trans_main, LAYOUT_FRAGMENTPHOTOTRANSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_trans_result, LAYOUT_FRAGMENTPHOTOTRANSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture_processing_home, LAYOUT_FRAGMENTPICTUREPROCESSINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture_repair_result_preview, LAYOUT_FRAGMENTPICTUREREPAIRRESULTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rcticket_3000, LAYOUT_FRAGMENTRCTICKET3000);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record_favorites, LAYOUT_FRAGMENTRECORDFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview, LAYOUT_FRAGMENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remake_camera, LAYOUT_FRAGMENTREMAKECAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rule_measure, LAYOUT_FRAGMENTRULEMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_pdf, LAYOUT_FRAGMENTSCANPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_pdf, LAYOUT_FRAGMENTSEARCHPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_spec, LAYOUT_FRAGMENTSEARCHSPEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_text_tran, LAYOUT_FRAGMENTSELECTTEXTTRAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_sign, LAYOUT_FRAGMENTSETSIGN);
    // Maps to 151, the first number routed to getLayoutBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_image_convert, LAYOUT_FRAGMENTSINGLEIMAGECONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_image_resize, LAYOUT_FRAGMENTSINGLEIMAGERESIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spec_info, LAYOUT_FRAGMENTSPECINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_specs, LAYOUT_FRAGMENTSPECS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_split_pdf, LAYOUT_FRAGMENTSPLITPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_translate, LAYOUT_FRAGMENTTEXTTRANSLATE);
    // Entered as 158, although getLayoutBinding has no case for 158. Without this line the id
    // would be a lookup miss, which returns null before the tag is read rather than after.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket, LAYOUT_FRAGMENTTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools, LAYOUT_FRAGMENTTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools_manager, LAYOUT_FRAGMENTTOOLSMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools_search, LAYOUT_FRAGMENTTOOLSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trans_result_edit, LAYOUT_FRAGMENTTRANSRESULTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transformer, LAYOUT_FRAGMENTTRANSFORMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transformer_new, LAYOUT_FRAGMENTTRANSFORMERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_translation_result, LAYOUT_FRAGMENTTRANSLATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    // Maps to 167, a number with no binder case. 168 on the next line does have one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_documents_to_translate, LAYOUT_FRAGMENTUPLOADDOCUMENTSTOTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_documents_to_translate_new, LAYOUT_FRAGMENTUPLOADDOCUMENTSTOTRANSLATENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_v550_puzzle, LAYOUT_FRAGMENTV550PUZZLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wechat_login, LAYOUT_FRAGMENTWECHATLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_id, LAYOUT_ITEMADDID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faq, LAYOUT_ITEMFAQ);
    // item_id gets 173, which has no case. item_add_id above it and item_nowords_ocr_preview below
    // it both have cases.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_id, LAYOUT_ITEMID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nowords_ocr_preview, LAYOUT_ITEMNOWORDSOCRPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pdf_size, LAYOUT_ITEMPDFSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic_ocr_preview, LAYOUT_ITEMPICOCRPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_type, LAYOUT_ITEMRECORDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_lang, LAYOUT_ITEMSELECTLANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trans_record, LAYOUT_ITEMTRANSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_words_ocr_preview, LAYOUT_ITEMWORDSOCRPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_player, LAYOUT_LAYOUTAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_format_video, LAYOUT_LAYOUTFORMATVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_id_photo_mask_vm, LAYOUT_LAYOUTIDPHOTOMASKVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ocr_vm_page, LAYOUT_OCRVMPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_dialog_compress, LAYOUT_PDFDIALOGCOMPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_dialog_water_mark_setting, LAYOUT_PDFDIALOGWATERMARKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_camara_delay, LAYOUT_POPCAMARADELAY);
    // pop_camara_light and pop_camera_light are separate resource ids, mapped to 189 and 190. Keep
    // each id paired with its own constant, or one layout would build the other's binding and fail
    // its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_camara_light, LAYOUT_POPCAMARALIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_camera_light, LAYOUT_POPCAMERALIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_corrected, LAYOUT_POPCORRECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_correcting, LAYOUT_POPCORRECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_crop_page_guide, LAYOUT_POPCROPPAGEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_error_correction, LAYOUT_POPERRORCORRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_folder_menu, LAYOUT_POPFOLDERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_id_more, LAYOUT_POPIDMORE);
    // Maps to 197. The single-view path finds no case for this number in getLayoutBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_image_drag_guide, LAYOUT_POPIMAGEDRAGGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_next_page, LAYOUT_POPNEXTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_privacty_check_tip, LAYOUT_POPPRIVACTYCHECKTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_record_ocr_type, LAYOUT_POPRECORDOCRTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_select_unit, LAYOUT_POPSELECTUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_sign_color, LAYOUT_POPSIGNCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_sign_stroke, LAYOUT_POPSIGNSTROKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_take_photo_tip, LAYOUT_POPTAKEPHOTOTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.txt_share_pop, LAYOUT_TXTSHAREPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_folder_record_empty, LAYOUT_VHFOLDERRECORDEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_pages_empty, LAYOUT_VHPAGESEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_pages_error, LAYOUT_VHPAGESERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_record_empty, LAYOUT_VHRECORDEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_record_empty_small, LAYOUT_VHRECORDEMPTYSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_excel_toggle_button, LAYOUT_VIEWEXCELTOGGLEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_expland_menu, LAYOUT_VIEWEXPLANDMENU);
    // view_ocr_scan, view_ocr_toogle_button and view_scan map to 213, 214 and 215. These are the
    // numbers the View[] overload switches on directly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ocr_scan, LAYOUT_VIEWOCRSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ocr_toogle_button, LAYOUT_VIEWOCRTOOGLEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_scan, LAYOUT_VIEWSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_a4_image, LAYOUT_VMA4IMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_ai_translate_chat, LAYOUT_VMAITRANSLATECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_common_fun, LAYOUT_VMCOMMONFUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_convert, LAYOUT_VMCONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_edit_ticket_extra_info, LAYOUT_VMEDITTICKETEXTRAINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_edit_ticket_info, LAYOUT_VMEDITTICKETINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_empty_card_ticket, LAYOUT_VMEMPTYCARDTICKET);
    // vm_home_func maps to 223, for which getLayoutBinding2 has no case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_func, LAYOUT_VMHOMEFUNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_item_1, LAYOUT_VMHOMEITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_item_2, LAYOUT_VMHOMEITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_record, LAYOUT_VMHOMERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_tools_group_1, LAYOUT_VMHOMETOOLSGROUP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_tools_group_2, LAYOUT_VMHOMETOOLSGROUP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_tools_group_title, LAYOUT_VMHOMETOOLSGROUPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_tools_new, LAYOUT_VMHOMETOOLSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_tools_normal, LAYOUT_VMHOMETOOLSNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_tools_scan, LAYOUT_VMHOMETOOLSSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_tools_table, LAYOUT_VMHOMETOOLSTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_tools_title, LAYOUT_VMHOMETOOLSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_tools_title_new, LAYOUT_VMHOMETOOLSTITLENEW);
    // vm_hot_fun maps to 236, which also has no case in getLayoutBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_hot_fun, LAYOUT_VMHOTFUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_id_photo_bg, LAYOUT_VMIDPHOTOBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_image_compress, LAYOUT_VMIMAGECOMPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_image_count_model, LAYOUT_VMIMAGECOUNTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_item_file_sort, LAYOUT_VMITEMFILESORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_item_filter, LAYOUT_VMITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_manager_tools_common, LAYOUT_VMMANAGERTOOLSCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_merge_pdf, LAYOUT_VMMERGEPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_mine_other, LAYOUT_VMMINEOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_mine_vip_authority, LAYOUT_VMMINEVIPAUTHORITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_multiple_image, LAYOUT_VMMULTIPLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_package, LAYOUT_VMPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_pages_content, LAYOUT_VMPAGESCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_pdf2image_preview, LAYOUT_VMPDF2IMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_pdf_bottom_menu, LAYOUT_VMPDFBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_pdf_image, LAYOUT_VMPDFIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_scale, LAYOUT_VMSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_search_func, LAYOUT_VMSEARCHFUNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_search_history, LAYOUT_VMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_search_label, LAYOUT_VMSEARCHLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_search_tools_normal, LAYOUT_VMSEARCHTOOLSNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_set_sign, LAYOUT_VMSETSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_sign, LAYOUT_VMSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_sign_foot, LAYOUT_VMSIGNFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_space, LAYOUT_VMSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_spec_item, LAYOUT_VMSPECITEM);
    // vm_ticket maps to 262, the uncovered number in createBinding's range.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_ticket, LAYOUT_VMTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_ticket_item_info, LAYOUT_VMTICKETITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_tips, LAYOUT_VMTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_tools_menu, LAYOUT_VMTOOLSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_tutorial_title, LAYOUT_VMTUTORIALTITLE);
    // This is the last entry in name order, at 267. The four puts after it use numbers 268 to 271.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_upload_doc, LAYOUT_VMUPLOADDOC);
    // The appended entries use 268 to 271. Each of these gives (n - 1) / 50 = 5 and so reaches
    // createBinding. The SparseIntArray grows past its initial 267 slots by itself, so no capacity
    // change was needed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_number_ocr, LAYOUT_FRAGMENTNUMBEROCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abs_text_only, LAYOUT_ABSTEXTONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.click_menu, LAYOUT_CLICKMENU);
    // label maps to 271, the highest number in the table. Any number added after it, up to 300,
    // still lands in createBinding without touching the dispatch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.label, LAYOUT_LABEL);
  }

  /**
   * Builds the binding for a layout inflated to a single root view. The result is null on a lookup
   * miss, and null for the eight numbers that have no case. It is a new binding when the tag
   * matches, and an exception when the tag is missing or names another layout. Every call
   * constructs a fresh binding; nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get runs a binary search over the sorted keys. It returns 0 for any id not
    // put in the static block, including ids of layouts that belong to other modules.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers count as hits. Every stored number is 1 or more, so this test
    // separates misses from hits exactly.
    if (localizedLayoutId > 0) {
      // The view is touched only after a hit. A null view, or an untagged view of an unknown
      // layout, therefore passes without error. After a hit, a null view makes getTag throw
      // NullPointerException.
      final Object tag = view.getTag();
      if (tag == null) {
        // A known layout without a tag cannot be matched against any name. It fails here with a
        // plain RuntimeException, before any range method runs.
        throw new RuntimeException("view must have a tag");
      }
      // Group g covers the numbers 50 * g + 1 to 50 * g + 50.
      switch ((localizedLayoutId - 1) / 50) {
        // Groups 0 and 1 share getDataBinder1 through this fall-through. For example, 84 gives (84
        // - 1) / 50 = 1 and 100 gives 99 / 50 = 1, and both are handled there.
        case 0:
        case 1:
          return getDataBinder1(component, view, localizedLayoutId, tag);
        // Group 2 covers 101 to 150; for example, 125 gives 124 / 50 = 2.
        case 2:
          return getDataBinder2(component, view, localizedLayoutId, tag);
        // Group 3 covers 151 to 200; for example, 188 gives 187 / 50 = 3.
        case 3:
          return getLayoutBinding(component, view, localizedLayoutId, tag);
        // Group 4 covers 201 to 250. It includes the three layouts whose constructors take an
        // array of views.
        case 4:
          return getLayoutBinding2(component, view, localizedLayoutId, tag);
        // Group 5 covers 251 to 300. The highest number in use, 271, gives 270 / 50 = 5.
        case 5:
          return createBinding(component, view, localizedLayoutId, tag);
      }
    }
    // Reached on a lookup miss, and whenever the group index has no case. While all numbers stay
    // between 1 and 300, the second situation cannot occur.
    return null;
  }

  // Layouts 1 to 100.
  private ViewDataBinding getDataBinder1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Handles groups 0 and 1. The case blocks need not follow numeric order, as with
    // fragment_crop_image before fragment_crop below. A case here is reachable only if its
    // constant lies between 1 and 100; a case for 101 in this switch would never be selected.
    switch (localizedLayoutId) {
      case LAYOUT_ACTIVITYALBUMPREVIEW: {
        // Every case puts the expected literal first, so equals runs on a non-null String. A tag
        // of another type, such as an Integer, is simply unequal. Only the exact tag ending in _0
        // is accepted.
        if ("layout/activity_album_preview_0".equals(tag)) {
          // The constructor receives the tagged root view itself, along with the component that
          // was passed to getDataBinder.
          return new app.core.ui.binding2.AlbumPreviewBinding(component, view);
        }
        // A tag that names another layout reaches this throw with nothing constructed. The
        // received tag is passed along to the message, so the mismatch appears in the exception.
        throw new IllegalArgumentException(BindingMessages.concat("The tag for activity_album_preview is invalid. Received: ", tag));
      }
      case LAYOUT_ACTIVITYCAMERANEWHOME: {
        if ("layout/activity_camera_new_home_0".equals(tag)) {
          // The class built need not carry the layout's name: activity_camera_new_home gets a
          // CameraFragmentBinding. To trace a layout, search for its tag string, not for a class
          // name.
          return new app.ui.camera.binding2.CameraFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for activity_camera_new_home is invalid. Received: ", tag));
      }
      case LAYOUT_ACTIVITYEDITTRANSRESULTNEW: {
        if ("layout/activity_edit_trans_result_new_0".equals(tag)) {
          return new app.ui.binding2.FeedbackBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for activity_edit_trans_result_new is invalid. Received: ", tag));
      }
      case LAYOUT_ACTIVITYMEDIAALBUMNEW: {
        if ("layout/activity_media_album_new_0".equals(tag)) {
          return new app.ui.binding2.ToolbarRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for activity_media_album_new is invalid. Received: ", tag));
      }
      case LAYOUT_ACTIVITYPICTURETRANSFREETRIAL: {
        if ("layout/activity_picture_trans_free_trial_0".equals(tag)) {
          return new app.ui.binding2.PictureTransFreeTrialBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for activity_picture_trans_free_trial is invalid. Received: ", tag));
      }
      case LAYOUT_ACTIVITYPICTURETRANSRESULTNEW: {
        if ("layout/activity_picture_trans_result_new_0".equals(tag)) {
          // Two classes named HomeBinding exist in different packages: this one, and the one built
          // for fragment_auto_measure_tip. The fully qualified names keep them apart; importing
          // both simple names would clash.
          return new app.ui.main.binding2.HomeBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for activity_picture_trans_result_new is invalid. Received: ", tag));
      }
      case LAYOUT_ACTIVITYSCANQRCODE: {
        if ("layout/activity_scan_qrcode_0".equals(tag)) {
          return new app.ui.binding2.ScannerViewBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for activity_scan_qrcode is invalid. Received: ", tag));
      }
      case LAYOUT_ACTIVITYTEXTTRANRESULTNEW: {
        if ("layout/activity_text_tran_result_new_0".equals(tag)) {
          return new app.ui.binding2.MainPageBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for activity_text_tran_result_new is invalid. Received: ", tag));
      }
      case LAYOUT_ADAPTERPUZZLEITEM: {
        if ("layout/adapter_puzzle_item_0".equals(tag)) {
          return new app.ui.binding2.AdapterPuzzleItemBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for adapter_puzzle_item is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGALBUMTRANSNEW: {
        if ("layout/dialog_album_trans_new_0".equals(tag)) {
          return new app.ui.main.databinding.DialogAlbumTransNewBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_album_trans_new is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGCAMERAGUIDE: {
        if ("layout/dialog_camera_guide_0".equals(tag)) {
          return new app.ui.binding2.ItemCardBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_camera_guide is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGCAMERAHINT: {
        if ("layout/dialog_camera_hint_0".equals(tag)) {
          return new app.main.ui.binding.SimpleRowBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_camera_hint is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGCLEARWATERMARK: {
        if ("layout/dialog_clear_water_mark_0".equals(tag)) {
          return new app.ui.binding2.SheetActionsBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_clear_water_mark is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGCOMMON: {
        if ("layout/dialog_common_0".equals(tag)) {
          return new app.main.ui.binding.ClickableRowBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_common is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGCOMMONTIP: {
        if ("layout/dialog_common_tip_0".equals(tag)) {
          // TitleBarBindingImpl here and TitleBarBinding in the next case are different classes,
          // in different packages, built for different layouts.
          return new app.ui.main.databinding.TitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_common_tip is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGCOMMONTITLETIP: {
        if ("layout/dialog_common_title_tip_0".equals(tag)) {
          return new app.ui.binding2.TitleBarBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_common_title_tip is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGCONTACT: {
        if ("layout/dialog_contact_0".equals(tag)) {
          return new app.ui.binding2.SettingsItemBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_contact is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGCREATEFOLDER: {
        if ("layout/dialog_create_folder_0".equals(tag)) {
          return new app.ui.binding2.ClearEditBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_create_folder is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGCREATEMARK: {
        if ("layout/dialog_create_mark_0".equals(tag)) {
          return new app.ui.binding2.SearchFieldBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_create_mark is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGDISCOUNT: {
        if ("layout/dialog_discount_0".equals(tag)) {
          return new app.core.ui.binding2.DialogDiscountBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_discount is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGDOWNLOADAR: {
        if ("layout/dialog_download_ar_0".equals(tag)) {
          return new app.ui.binding2.ButtonRowBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_download_ar is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGDRAGTIP: {
        if ("layout/dialog_drag_tip_0".equals(tag)) {
          // SingleTextBinding belongs to dialog_drag_tip. SingleTextBinding2 is a separate class,
          // built for vm_tips.
          return new app.ui.binding2.SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_drag_tip is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGEDITWATERMARKTEXT: {
        if ("layout/dialog_edit_water_mark_text_0".equals(tag)) {
          return new app.core.ui.binding2.InputBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_edit_water_mark_text is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGEDITWORD: {
        if ("layout/dialog_edit_word_0".equals(tag)) {
          return new app.ui.binding2.SearchBarBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_edit_word is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGERRORCORRECTIONEXAMPLE: {
        if ("layout/dialog_error_correction_example_0".equals(tag)) {
          return new app.ui.binding2.IconItemBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_error_correction_example is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGEXPORTPDF: {
        if ("layout/dialog_export_pdf_0".equals(tag)) {
          // The loading bindings are numbered 2, 3 and 4 and go to dialog_export_pdf,
          // dialog_so_download_progress and dialog_ocr respectively. They are not interchangeable.
          return new app.ui.binding2.LoadingBinding2(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_export_pdf is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGFILERECORDMENU: {
        if ("layout/dialog_file_record_menu_0".equals(tag)) {
          return new app.ui.common.binding2.OptionsBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_file_record_menu is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGFILESORT: {
        if ("layout/dialog_file_sort_0".equals(tag)) {
          return new app.translator.main.databinding.ListHeaderBinding3(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_file_sort is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGFILTER: {
        if ("layout/dialog_filter_0".equals(tag)) {
          return new app.ui.main.binding2.CheckableListBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_filter is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGFREEERRORCORRECTION: {
        if ("layout/dialog_free_error_correction_0".equals(tag)) {
          return new app.translator.main.databinding.CardItemBinding3(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_free_error_correction is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGHINTMULTIPLE: {
        if ("layout/dialog_hint_multiple_0".equals(tag)) {
          // ButtonBarBinding2 is one of four button-bar classes. dialog_pdf_open_vip,
          // fragment_folder and fragment_remake_camera each use a different one.
          return new app.ui.binding2.ButtonBarBinding2(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_hint_multiple is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGHOMENOTPAYORDER: {
        if ("layout/dialog_home_not_pay_order_0".equals(tag)) {
          return new app.main.ui.binding.SettingsListBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_home_not_pay_order is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGIDFREE: {
        if ("layout/dialog_id_free_0".equals(tag)) {
          return new app.ui.main.databinding.CardTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_id_free is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGIMAGECOUNTLOADING: {
        if ("layout/dialog_image_count_loading_0".equals(tag)) {
          return new app.ui.ui.binding2.TitleBannerBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_image_count_loading is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGIMAGETYPE: {
        if ("layout/dialog_image_type_0".equals(tag)) {
          return new app.ui.binding2.WheelPickerBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_image_type is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGINPUTAREA: {
        if ("layout/dialog_input_area_0".equals(tag)) {
          return new app.ui.binding2.DialogBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_input_area is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGINPUTPASSWORD: {
        if ("layout/dialog_input_password_0".equals(tag)) {
          return new app.main.ui.binding.FormDetailBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_input_password is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGMAKEIDPHOTOLOADING: {
        if ("layout/dialog_make_id_photo_loading_0".equals(tag)) {
          return new app.ui.binding2.ProgressLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_make_id_photo_loading is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGMARKETINGCAMPAIGN: {
        if ("layout/dialog_marketing_campaign_0".equals(tag)) {
          return new app.ui.binding2.ConstraintRootBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_marketing_campaign is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGNOSUPPORTAR: {
        if ("layout/dialog_no_support_ar_0".equals(tag)) {
          // FrameBindingImpl here and FrameBinding for fragment_add_scan_image are two distinct
          // classes in the same package.
          return new app.ui.binding2.FrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_no_support_ar is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGOCR: {
        if ("layout/dialog_ocr_0".equals(tag)) {
          return new app.ui.binding2.LoadingBinding4(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_ocr is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGOCRFIRSTGUIDE: {
        if ("layout/dialog_ocr_first_guide_0".equals(tag)) {
          return new app.core.ui.binding2.ActionBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_ocr_first_guide is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGPDFADJUSTDIRECTION: {
        if ("layout/dialog_pdf_adjust_direction_0".equals(tag)) {
          return new app.ui.main.binding.LanguageOptionsBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_pdf_adjust_direction is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGPDFADJUSTSIZE: {
        if ("layout/dialog_pdf_adjust_size_0".equals(tag)) {
          return new app.ui.binding2.ListPanelBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_pdf_adjust_size is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGPDFOPENVIP: {
        if ("layout/dialog_pdf_open_vip_0".equals(tag)) {
          return new app.main.ui.binding.ButtonBarBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_pdf_open_vip is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGPDFSETTINGS: {
        if ("layout/dialog_pdf_settings_0".equals(tag)) {
          return new app.ui.binding2.SettingsBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_pdf_settings is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGPDFSHARE: {
        if ("layout/dialog_pdf_share_0".equals(tag)) {
          return new app.ui.binding2.ItemBannerBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_pdf_share is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGPERMISSIONSET: {
        if ("layout/dialog_permission_set_0".equals(tag)) {
          return new app.ui.main.binding2.TextPanelContentBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_permission_set is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGPROTOCOL: {
        if ("layout/dialog_protocol_0".equals(tag)) {
          return new app.ui.binding2.ProtocolBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_protocol is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGPUZZLETYPE: {
        if ("layout/dialog_puzzle_type_0".equals(tag)) {
          return new app.ui.binding2.RecyclerContainerBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_puzzle_type is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGRETAIN: {
        if ("layout/dialog_retain_0".equals(tag)) {
          // DetailPanelBindingImpl for dialog_retain is not the same class as the
          // DetailPanelBinding built for vm_package.
          return new app.ui.main.databinding.DetailPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_retain is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGRETAINNWE: {
        // The literal uses the layout's own spelling, retain_nwe. This literal, the R.layout
        // reference and the tag-map entry must all spell it the same, or a valid view throws.
        if ("layout/dialog_retain_nwe_0".equals(tag)) {
          return new app.ui.main.binding2.ImageOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_retain_nwe is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGSELECTLANG: {
        if ("layout/dialog_select_lang_0".equals(tag)) {
          return new app.ui.binding2.SelectLangBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_select_lang is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGSETPDFPWD: {
        if ("layout/dialog_set_pdf_pwd_0".equals(tag)) {
          return new app.ui.binding2.EditorPanelBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_set_pdf_pwd is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGSETTINGCONTENTSIZE: {
        if ("layout/dialog_setting_content_size_0".equals(tag)) {
          return new app.ui.binding2.ListHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_setting_content_size is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGSHARETYPE: {
        if ("layout/dialog_share_type_0".equals(tag)) {
          return new app.ui.binding2.ItemDetailBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_share_type is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGSODOWNLOADPROGRESS: {
        if ("layout/dialog_so_download_progress_0".equals(tag)) {
          return new app.ui.binding2.LoadingBinding3(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_so_download_progress is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGSURPRISEBENEFIT: {
        if ("layout/dialog_surprise_benefit_0".equals(tag)) {
          return new app.ui.binding2.ActionPanelBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_surprise_benefit is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGTANSFAIL: {
        // The tag text is dialog_tans_fail, exactly as the layout name is spelled. The comparison
        // is exact and case-sensitive.
        if ("layout/dialog_tans_fail_0".equals(tag)) {
          return new app.ui.main.binding2.ClickRowBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_tans_fail is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGTRANRESULT: {
        if ("layout/dialog_tran_result_0".equals(tag)) {
          return new app.ui.binding2.ChatMessageBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_tran_result is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGTRANSELECTLANG: {
        if ("layout/dialog_tran_select_lang_0".equals(tag)) {
          return new app.ui.binding2.TitleListBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_tran_select_lang is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGTRANSLATINGCANCEL: {
        if ("layout/dialog_translating_cancel_0".equals(tag)) {
          return new app.ui.binding2.TextLabelsBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_translating_cancel is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGTRIAL: {
        if ("layout/dialog_trial_0".equals(tag)) {
          return new app.core.ui.binding2.HeaderBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_trial is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGWATERMARKSETTING: {
        if ("layout/dialog_water_mark_setting_0".equals(tag)) {
          return new app.ui.main.binding.WaterMarkSettingBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_water_mark_setting is invalid. Received: ", tag));
      }
      case LAYOUT_DIALOGWHEEL: {
        if ("layout/dialog_wheel_0".equals(tag)) {
          return new app.ui.binding2.LangPickerBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_wheel is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTABOUTUS: {
        // Some cases, like this one, build a class named after the layout and many do not, so
        // neither pattern can be assumed.
        if ("layout/fragment_about_us_0".equals(tag)) {
          return new app.ui.binding2.FragmentAboutUsBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_about_us is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTADDIMAGE: {
        if ("layout/fragment_add_image_0".equals(tag)) {
          return new app.ui.main.databinding.ClickButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_add_image is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTADDSCANIMAGE: {
        if ("layout/fragment_add_scan_image_0".equals(tag)) {
          // FrameBinding here, FrameBindingImpl for dialog_no_support_ar and FrameBinding2 for
          // fragment_home_root are three distinct classes.
          return new app.ui.binding2.FrameBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_add_scan_image is invalid. Received: ", tag));
      }
      // Number 69 would sit between fragment_add_scan_image and this case, but it has no case.
      // fragment_ai_translate therefore gives null after the tag check.
      case LAYOUT_FRAGMENTAITRANSLATECHAT: {
        if ("layout/fragment_ai_translate_chat_0".equals(tag)) {
          return new app.ui.main.binding2.PageDetailBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_ai_translate_chat is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTARMEASURELENGTH: {
        if ("layout/fragment_ar_measure_length_0".equals(tag)) {
          return new app.ui.binding2.BottomBarBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_ar_measure_length is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTAUTOMEASURE: {
        if ("layout/fragment_auto_measure_0".equals(tag)) {
          return new app.ui.binding2.RootLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_auto_measure is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTAUTOMEASUREAREA: {
        if ("layout/fragment_auto_measure_area_0".equals(tag)) {
          return new app.ui.binding2.MeasureBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_auto_measure_area is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTAUTOMEASURETIP: {
        if ("layout/fragment_auto_measure_tip_0".equals(tag)) {
          // This HomeBinding lives in app.core.ui.binding2. It is not the app.ui.main.binding2
          // class built for activity_picture_trans_result_new.
          return new app.core.ui.binding2.HomeBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_auto_measure_tip is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTBOXTOCHOSE: {
        if ("layout/fragment_box_to_chose_0".equals(tag)) {
          return new app.ui.binding2.BoxImageBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_box_to_chose is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTCAMERACOUNTER: {
        if ("layout/fragment_camera_counter_0".equals(tag)) {
          return new app.core.ui.binding2.DetailBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_camera_counter is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTCASHIERNEW: {
        if ("layout/fragment_cashier_new_0".equals(tag)) {
          return new app.ui.binding2.FragmentCashierNewBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_cashier_new is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTCHECKAR: {
        if ("layout/fragment_check_ar_0".equals(tag)) {
          return new app.ui.binding2.LottieItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_check_ar is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTCHECKTEXT: {
        if ("layout/fragment_check_text_0".equals(tag)) {
          return new app.ui.common.binding2.CheckTextBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_check_text is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTCOMMONPROBLEMS: {
        if ("layout/fragment_common_problems_0".equals(tag)) {
          return new app.ui.binding2.RecyclerPanelBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_common_problems is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTCOPYANDMOVE: {
        if ("layout/fragment_copy_and_move_0".equals(tag)) {
          return new app.ui.binding2.ToolItemBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_copy_and_move is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTCREATEQRCODE: {
        if ("layout/fragment_create_qrcode_0".equals(tag)) {
          // TitleBarBinding4 is one of several numbered title-bar classes. Numbers 2, 5 and 6
          // belong to vm_home_tools_title, vm_home_tools_group_title and vm_mine_other.
          return new app.ui.binding2.TitleBarBinding4(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_create_qrcode is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTCREATESIGN: {
        if ("layout/fragment_create_sign_0".equals(tag)) {
          return new app.ui.binding2.MenuBinding2(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_create_sign is invalid. Received: ", tag));
      }
      // fragment_crop_image (85) and fragment_crop_inner_image (86) are listed before
      // fragment_crop (84). The order of the case blocks does not affect which one runs.
      case LAYOUT_FRAGMENTCROPIMAGE: {
        if ("layout/fragment_crop_image_0".equals(tag)) {
          return new app.ui.binding2.CropLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_crop_image is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTCROPINNERIMAGE: {
        if ("layout/fragment_crop_inner_image_0".equals(tag)) {
          return new app.ui.binding2.CropImageBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_crop_inner_image is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTCROPONE: {
        if ("layout/fragment_crop_one_0".equals(tag)) {
          return new app.ui.binding2.ToolbarPanelBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_crop_one is invalid. Received: ", tag));
      }
      // The case for 84 is placed after the case for 88; matching is by value, so this placement
      // is harmless.
      case LAYOUT_FRAGMENTCROP: {
        if ("layout/fragment_crop_0".equals(tag)) {
          return new app.ui.main.binding.TranslateBindingImpl(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_crop is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTCROPTICKET: {
        if ("layout/fragment_crop_ticket_0".equals(tag)) {
          // CropBinding3 here and CropBinding2 for fragment_img_crop are separate classes despite
          // the shared stem.
          return new app.ui.binding2.CropBinding3(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_crop_ticket is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTCROPMORE: {
        if ("layout/fragment_crop_more_0".equals(tag)) {
          return new app.ui.binding2.MainLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_crop_more is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTCROPTRAN: {
        if ("layout/fragment_crop_tran_0".equals(tag)) {
          return new app.ui.binding2.ClickBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_crop_tran is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTCUSTOMSPEC: {
        if ("layout/fragment_custom_spec_0".equals(tag)) {
          return new app.ui.binding2.TitledContentBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_custom_spec is invalid. Received: ", tag));
      }
      // 93 is listed before 92 here. Again, only the value decides the match.
      case LAYOUT_FRAGMENTENLARGEDPHOTOSETSCALE: {
        if ("layout/fragment_enlarged_photo_set_scale_0".equals(tag)) {
          return new app.ui.binding2.TranslatorPageBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_enlarged_photo_set_scale is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTENLARGEDPHOTOPREVIEW: {
        if ("layout/fragment_enlarged_photo_preview_0".equals(tag)) {
          return new app.core.main.binding2.ComparisonResultBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_enlarged_photo_preview is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTFILTERIMAGE: {
        if ("layout/fragment_filter_image_0".equals(tag)) {
          return new app.ui.binding2.ToolsListBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_filter_image is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTHOMEFILE: {
        if ("layout/fragment_home_file_0".equals(tag)) {
          return new app.ui.binding2.HomeToolsBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_home_file is invalid. Received: ", tag));
      }
      // 98 appears before 95 and 97; the order of the blocks is irrelevant to the result.
      case LAYOUT_FRAGMENTHOMERECORD: {
        if ("layout/fragment_home_record_0".equals(tag)) {
          return new app.ui.binding2.HomeRecordFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_home_record is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTFOLDER: {
        if ("layout/fragment_folder_0".equals(tag)) {
          return new app.ui.binding2.ButtonBarBinding3(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_folder is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTHOMEFILENEW: {
        if ("layout/fragment_home_file_new_0".equals(tag)) {
          return new app.ui.main.binding.ItemPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_home_file_new is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTHOMEROOT: {
        if ("layout/fragment_home_root_0".equals(tag)) {
          return new app.ui.binding2.FrameBinding2(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_home_root is invalid. Received: ", tag));
      }
      // 100 is the highest number this switch handles. It reaches here only because getDataBinder
      // subtracts one before dividing.
      case LAYOUT_FRAGMENTIDPHOTOC: {
        if ("layout/fragment_id_photo_c_0".equals(tag)) {
          return new app.ui.binding2.FragmentContainerBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_id_photo_c is invalid. Received: ", tag));
      }
    }
    // Reached only for 69, the single number from 1 to 100 without a case. getDataBinder has
    // already checked that the tag is non-null.
    return null;
  }

  // Layouts 101 to 150.
  private ViewDataBinding getDataBinder2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Handles 101 to 150, and every one of those numbers has a case. The final null is therefore
    // reached only if a number outside that range is passed in.
    switch (localizedLayoutId) {
      // The first case is 108, not 101. The order of cases carries no meaning.
      case LAYOUT_FRAGMENTINNERCROPONE: {
        if ("layout/fragment_inner_crop_one_0".equals(tag)) {
          return new app.ui.binding2.CropScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_inner_crop_one is invalid. Received: ", tag));
      }
      // 101 is the lowest number this method handles.
      case LAYOUT_FRAGMENTIDPHOTOPREVIEW: {
        if ("layout/fragment_id_photo_preview_0".equals(tag)) {
          return new app.core.ui.binding2.FragmentIdPhotoPreviewBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_id_photo_preview is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTIMAGECONVERT: {
        if ("layout/fragment_image_convert_0".equals(tag)) {
          return new app.ui.binding2.FragmentImageConvertBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_image_convert is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTIMAGECONVERTRESULT: {
        if ("layout/fragment_image_convert_result_0".equals(tag)) {
          return new app.ui.binding2.FragmentImageConvertResultBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_image_convert_result is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTIMAGECOUNTMASK: {
        if ("layout/fragment_image_count_mask_0".equals(tag)) {
          return new app.ui.binding2.FragmentImageCountMaskBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_image_count_mask is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTIMAGECOUNTPREVIEW: {
        if ("layout/fragment_image_count_preview_0".equals(tag)) {
          return new app.ui.binding2.FragmentImageCountPreviewBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_image_count_preview is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTIMAGECOUNTMODELS: {
        if ("layout/fragment_image_count_models_0".equals(tag)) {
          return new app.core.main.binding2.FragmentImageCountModelsBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_image_count_models is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTIMGCROP: {
        if ("layout/fragment_img_crop_0".equals(tag)) {
          // CropBinding2 is a different class from CropBinding3, which fragment_crop_ticket uses,
          // despite the shared stem.
          return new app.ui.binding2.CropBinding2(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_img_crop is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTINNERPAGESCONTENT: {
        if ("layout/fragment_inner_pages_content_0".equals(tag)) {
          return new app.ui.binding2.FragmentInnerPagesContentBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_inner_pages_content is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTINNERPAGESIMAGE: {
        if ("layout/fragment_inner_pages_image_0".equals(tag)) {
          return new app.ui.main.binding.FragmentInnerPagesImageBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_inner_pages_image is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTITEMSCANPDF: {
        if ("layout/fragment_item_scan_pdf_0".equals(tag)) {
          return new app.ui.binding2.FragmentItemScanPdfBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_item_scan_pdf is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTMAINFUNCTION: {
        if ("layout/fragment_main_function_0".equals(tag)) {
          return new app.ui.binding2.FragmentMainFunctionBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_main_function is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTMAKEIDPHOTO: {
        if ("layout/fragment_make_id_photo_0".equals(tag)) {
          return new app.ui.binding2.FragmentMakeIdPhotoBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_make_id_photo is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTMANAGERMOVEFILETOFOLDER: {
        if ("layout/fragment_manager_move_file_to_folder_0".equals(tag)) {
          return new app.core.ui.binding2.FragmentManagerMoveFileToFolderBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_manager_move_file_to_folder is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTMANAGERRECORD: {
        if ("layout/fragment_manager_record_0".equals(tag)) {
          return new app.ui.binding2.FragmentManagerRecordBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_manager_record is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTMENU: {
        if ("layout/fragment_menu_0".equals(tag)) {
          return new app.ui.binding2.FragmentMenuBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_menu is invalid. Received: ", tag));
      }
      // 121 is listed before 117; selection is by value.
      case LAYOUT_FRAGMENTNEWTRANSFORMRESULT: {
        if ("layout/fragment_new_transform_result_0".equals(tag)) {
          return new app.ui.binding2.FragmentNewTransformResultBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_new_transform_result is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTMERGEPDF: {
        if ("layout/fragment_merge_pdf_0".equals(tag)) {
          return new app.ui.binding2.FragmentMergePdfBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_merge_pdf is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTMULTIPLEFULLIMAGEPREVIEW: {
        if ("layout/fragment_multiple_full_image_preview_0".equals(tag)) {
          return new app.core.main.binding2.FragmentMultipleFullImagePreviewBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_multiple_full_image_preview is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTMULTIPLEIMAGEOCR: {
        if ("layout/fragment_multiple_image_ocr_0".equals(tag)) {
          // EditorPanelBinding2 is a different class from EditorPanelBinding, which
          // dialog_set_pdf_pwd uses.
          return new app.ui.binding2.EditorPanelBinding2(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_multiple_image_ocr is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTMULTIPLEIMAGEPREVIEW: {
        if ("layout/fragment_multiple_image_preview_0".equals(tag)) {
          return new app.ui.binding2.FragmentMultipleImagePreviewBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_multiple_image_preview is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTOCRRESULT: {
        if ("layout/fragment_ocr_result_0".equals(tag)) {
          return new app.ui.binding2.CameraPanelBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_ocr_result is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTOCRTEST: {
        if ("layout/fragment_ocr_test_0".equals(tag)) {
          return new app.ui.main.binding.ButtonPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_ocr_test is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTOFFICEPREVIEW: {
        if ("layout/fragment_office_preview_0".equals(tag)) {
          return new app.ui.binding2.FragmentOfficePreviewBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_office_preview is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTPAGES: {
        if ("layout/fragment_pages_0".equals(tag)) {
          return new app.ui.binding2.FragmentPagesBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_pages is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTPDF2HTMLPREVIEW: {
        if ("layout/fragment_pdf2html_preview_0".equals(tag)) {
          return new app.ui.binding2.FragmentPdf2htmlPreviewBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_pdf2html_preview is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTPDF2IMAGEPREVIEW: {
        if ("layout/fragment_pdf2image_preview_0".equals(tag)) {
          return new app.core.ui.binding2.FragmentPdf2imagePreviewBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_pdf2image_preview is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTPDFIMAGEPREVIEW: {
        if ("layout/fragment_pdf_image_preview_0".equals(tag)) {
          return new app.ui.binding2.FragmentPdfImagePreviewBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_pdf_image_preview is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTPDFOCR: {
        if ("layout/fragment_pdf_ocr_0".equals(tag)) {
          return new app.ui.binding2.FragmentPdfOcrBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_pdf_ocr is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTPDFPREVIEW: {
        if ("layout/fragment_pdf_preview_0".equals(tag)) {
          return new app.ui.binding2.FragmentPdfPreviewBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_pdf_preview is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTPDFTRANSFORMRESULTDECRYPTION: {
        if ("layout/fragment_pdf_transform_result_decryption_0".equals(tag)) {
          return new app.core.main.binding2.FragmentPdfTransformResultDecryptionBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_pdf_transform_result_decryption is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTPERMSETTING: {
        if ("layout/fragment_perm_setting_0".equals(tag)) {
          return new app.ui.binding2.FragmentPermSettingBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_perm_setting is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTPHONELOGIN: {
        if ("layout/fragment_phone_login_0".equals(tag)) {
          return new app.ui.binding2.FragmentPhoneLoginBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_phone_login is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTPHOTOTRANS: {
        if ("layout/fragment_photo_trans_0".equals(tag)) {
          return new app.ui.binding2.FragmentPhotoTransBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_photo_trans is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTPHOTOTRANSMAIN: {
        if ("layout/fragment_photo_trans_main_0".equals(tag)) {
          return new app.ui.binding2.FragmentPhotoTransMainBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_photo_trans_main is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTPHOTOTRANSRESULT: {
        if ("layout/fragment_photo_trans_result_0".equals(tag)) {
          return new app.ui.main.binding.FragmentPhotoTransResultBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_photo_trans_result is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTPICTUREPROCESSINGHOME: {
        if ("layout/fragment_picture_processing_home_0".equals(tag)) {
          // ComparisonBinding2 lives in app.ui.binding2. fragment_enlarged_photo_preview gets
          // ComparisonResultBinding from app.core.main.binding2 instead.
          return new app.ui.binding2.ComparisonBinding2(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_picture_processing_home is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTPICTUREREPAIRRESULTPREVIEW: {
        if ("layout/fragment_picture_repair_result_preview_0".equals(tag)) {
          return new app.ui.binding2.FragmentPictureRepairResultPreviewBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_picture_repair_result_preview is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new app.ui.binding2.ContentBinding3(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_profile is invalid. Received: ", tag));
      }
      // The tag keeps the digits exactly as in the layout name, fragment_rcticket_3000_0. The
      // trailing _0 is a separate suffix from the 3000.
      case LAYOUT_FRAGMENTRCTICKET3000: {
        if ("layout/fragment_rcticket_3000_0".equals(tag)) {
          return new app.core.ui.binding2.FragmentRcticket3000Binding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_rcticket_3000 is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTRECORDFAVORITES: {
        if ("layout/fragment_record_favorites_0".equals(tag)) {
          return new app.ui.binding2.EmptyRecordBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_record_favorites is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTRECYCLERVIEW: {
        if ("layout/fragment_recyclerview_0".equals(tag)) {
          return new app.ui.binding2.ConstraintListBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_recyclerview is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTREMAKECAMERA: {
        if ("layout/fragment_remake_camera_0".equals(tag)) {
          return new app.ui.binding2.ButtonBarBinding4(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_remake_camera is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTRULEMEASURE: {
        if ("layout/fragment_rule_measure_0".equals(tag)) {
          return new app.core.main.binding2.FragmentRuleMeasureBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_rule_measure is invalid. Received: ", tag));
      }
      // 146 is listed before 145.
      case LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new app.ui.binding2.FragmentSearchBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_search is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTSCANPDF: {
        if ("layout/fragment_scan_pdf_0".equals(tag)) {
          // ScanFragmentBindingImpl, like FragmentSearchPdfBindingImpl below, carries an Impl
          // suffix that most of its neighbours lack. The suffix is part of the class name and must
          // be kept as written.
          return new app.ui.binding2.ScanFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_scan_pdf is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTSEARCHPDF: {
        if ("layout/fragment_search_pdf_0".equals(tag)) {
          return new app.ui.binding2.FragmentSearchPdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_search_pdf is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTSEARCHSPEC: {
        if ("layout/fragment_search_spec_0".equals(tag)) {
          return new app.ui.main.binding2.FragmentSearchSpecBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_search_spec is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTSELECTTEXTTRAN: {
        if ("layout/fragment_select_text_tran_0".equals(tag)) {
          return new app.ui.ui.binding.FragmentSelectTextTranBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_select_text_tran is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTSETSIGN: {
        // 150 is the highest number in this method; (150 - 1) / 50 = 2 keeps it here.
        if ("layout/fragment_set_sign_0".equals(tag)) {
          return new app.ui.binding2.FragmentSetSignBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_set_sign is invalid. Received: ", tag));
      }
    }
    // Not reached for any number getDataBinder routes here, because 101 to 150 are all covered.
    return null;
  }

  // Layouts 151 to 200.
  private ViewDataBinding getLayoutBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Handles 151 to 200. Numbers 158, 167, 173 and 197 have no case and fall through to the null
    // at the end.
    switch (localizedLayoutId) {
      case LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          // CheckItemBinding here is not CheckItemBinding3, which item_trans_record gets from
          // app.core.ui.binding2.
          return new app.ui.binding2.CheckItemBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_setting is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTSINGLEIMAGECONVERT: {
        if ("layout/fragment_single_image_convert_0".equals(tag)) {
          return new app.ui.binding2.FragmentSingleImageConvertBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_single_image_convert is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTSINGLEIMAGERESIZE: {
        if ("layout/fragment_single_image_resize_0".equals(tag)) {
          return new app.core.ui.binding2.EditSizeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_single_image_resize is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTSPECINFO: {
        if ("layout/fragment_spec_info_0".equals(tag)) {
          return new app.ui.binding2.BannerSettingsBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_spec_info is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTSPECS: {
        if ("layout/fragment_specs_0".equals(tag)) {
          return new app.ui.binding2.FragmentSpecsBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_specs is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTSPLITPDF: {
        if ("layout/fragment_split_pdf_0".equals(tag)) {
          return new app.ui.binding2.FragmentSplitPdfBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_split_pdf is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTTEXTTRANSLATE: {
        if ("layout/fragment_text_translate_0".equals(tag)) {
          return new app.trans.ui.binding2.FragmentTextTranslateBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_text_translate is invalid. Received: ", tag));
      }
      // 159 follows 157 directly. 158 has no case and would fall out to the final null.
      case LAYOUT_FRAGMENTTOOLS: {
        if ("layout/fragment_tools_0".equals(tag)) {
          return new app.ui.binding2.FragmentToolsBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_tools is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTTOOLSMANAGER: {
        if ("layout/fragment_tools_manager_0".equals(tag)) {
          return new app.ui.binding2.FragmentToolsManagerBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_tools_manager is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTTOOLSSEARCH: {
        if ("layout/fragment_tools_search_0".equals(tag)) {
          return new app.ui.main.binding2.FormBinding2(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_tools_search is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTTRANSRESULTEDIT: {
        if ("layout/fragment_trans_result_edit_0".equals(tag)) {
          return new app.ui.ui.binding.FragmentTransResultEditBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_trans_result_edit is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTTRANSFORMER: {
        if ("layout/fragment_transformer_0".equals(tag)) {
          return new app.ui.binding2.FragmentTransformerBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_transformer is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTTRANSFORMERNEW: {
        if ("layout/fragment_transformer_new_0".equals(tag)) {
          return new app.ui.binding2.FragmentTransformerNewBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_transformer_new is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTTRANSLATIONRESULT: {
        if ("layout/fragment_translation_result_0".equals(tag)) {
          return new app.ui.binding2.FragmentTranslationResultBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_translation_result is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTTUTORIAL: {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          return new app.core.ui.binding2.FragmentTutorialBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_tutorial is invalid. Received: ", tag));
      }
      // 168 is covered; 167, just before it, is not.
      case LAYOUT_FRAGMENTUPLOADDOCUMENTSTOTRANSLATENEW: {
        if ("layout/fragment_upload_documents_to_translate_new_0".equals(tag)) {
          return new app.ui.binding2.CameraTranslatorBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_upload_documents_to_translate_new is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTV550PUZZLE: {
        if ("layout/fragment_v550_puzzle_0".equals(tag)) {
          return new app.ui.binding.binding2.FragmentV550PuzzleBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_v550_puzzle is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTWECHATLOGIN: {
        if ("layout/fragment_wechat_login_0".equals(tag)) {
          return new app.trans.ui.binding2.FragmentWechatLoginBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_wechat_login is invalid. Received: ", tag));
      }
      // 171 and 172 are covered; 173 is skipped.
      case LAYOUT_ITEMADDID: {
        if ("layout/item_add_id_0".equals(tag)) {
          return new app.ui.binding2.ItemAddIdBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for item_add_id is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMFAQ: {
        if ("layout/item_faq_0".equals(tag)) {
          return new app.ui.binding2.ItemFaqBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for item_faq is invalid. Received: ", tag));
      }
      // This case is 174. The case for 173 is absent from this switch.
      case LAYOUT_ITEMNOWORDSOCRPREVIEW: {
        if ("layout/item_nowords_ocr_preview_0".equals(tag)) {
          return new app.ui.main.binding2.ImageTextBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for item_nowords_ocr_preview is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMPDFSIZE: {
        if ("layout/item_pdf_size_0".equals(tag)) {
          return new app.ui.ui.binding.ItemPdfSizeBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for item_pdf_size is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMPICOCRPREVIEW: {
        if ("layout/item_pic_ocr_preview_0".equals(tag)) {
          // ImageTextBinding3, the ImageTextBinding for item_nowords_ocr_preview and
          // ImageTextBinding4 for vm_item_file_sort are three separate classes.
          return new app.ui.binding2.ImageTextBinding3(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for item_pic_ocr_preview is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMRECORDTYPE: {
        if ("layout/item_record_type_0".equals(tag)) {
          return new app.ui.binding2.ItemRecordTypeBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for item_record_type is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMSELECTLANG: {
        if ("layout/item_select_lang_0".equals(tag)) {
          return new app.ui.binding2.ItemSelectLangBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for item_select_lang is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMTRANSRECORD: {
        if ("layout/item_trans_record_0".equals(tag)) {
          return new app.core.ui.binding2.CheckItemBinding3(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for item_trans_record is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMWORDSOCRPREVIEW: {
        if ("layout/item_words_ocr_preview_0".equals(tag)) {
          return new app.ui.binding2.ItemWordsOcrPreviewBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for item_words_ocr_preview is invalid. Received: ", tag));
      }
      case LAYOUT_LAYOUTAUDIOPLAYER: {
        if ("layout/layout_audio_player_0".equals(tag)) {
          // layout_audio_player gets CameraOverlayBinding2, so the class name is no guide to the
          // layout it serves.
          return new app.ui.binding2.CameraOverlayBinding2(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for layout_audio_player is invalid. Received: ", tag));
      }
      case LAYOUT_LAYOUTFORMATVIDEO: {
        if ("layout/layout_format_video_0".equals(tag)) {
          return new app.translator.main.databinding.LayoutFormatVideoBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for layout_format_video is invalid. Received: ", tag));
      }
      case LAYOUT_LAYOUTIDPHOTOMASKVM: {
        if ("layout/layout_id_photo_mask_vm_0".equals(tag)) {
          return new app.ui.binding2.ItemImageBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for layout_id_photo_mask_vm is invalid. Received: ", tag));
      }
      case LAYOUT_LAYOUTTITLE: {
        if ("layout/layout_title_0".equals(tag)) {
          return new app.ui.main.binding2.LayoutTitleBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for layout_title is invalid. Received: ", tag));
      }
      case LAYOUT_OCRVMPAGE: {
        if ("layout/ocr_vm_page_0".equals(tag)) {
          return new app.ui.main.binding2.OcrVmPageBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for ocr_vm_page is invalid. Received: ", tag));
      }
      // 187 is listed before 186.
      case LAYOUT_PDFDIALOGWATERMARKSETTING: {
        if ("layout/pdf_dialog_water_mark_setting_0".equals(tag)) {
          return new app.core.ui.binding2.PdfDialogWaterMarkSettingBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pdf_dialog_water_mark_setting is invalid. Received: ", tag));
      }
      case LAYOUT_PDFDIALOGCOMPRESS: {
        if ("layout/pdf_dialog_compress_0".equals(tag)) {
          return new app.ui.ui.binding.PdfDialogCompressBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pdf_dialog_compress is invalid. Received: ", tag));
      }
      case LAYOUT_POPCAMARADELAY: {
        if ("layout/pop_camara_delay_0".equals(tag)) {
          return new app.ui.binding2.PopCamaraDelayBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_camara_delay is invalid. Received: ", tag));
      }
      // pop_camara_light gets PopCameraLightBindingImpl, a class whose name uses the other
      // spelling. pop_camera_light, in the next case, gets ClickableLayoutBinding. Match by tag,
      // not by class name.
      case LAYOUT_POPCAMARALIGHT: {
        if ("layout/pop_camara_light_0".equals(tag)) {
          return new app.main.core.databinding.PopCameraLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_camara_light is invalid. Received: ", tag));
      }
      case LAYOUT_POPCAMERALIGHT: {
        if ("layout/pop_camera_light_0".equals(tag)) {
          return new app.core.ui.binding2.ClickableLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_camera_light is invalid. Received: ", tag));
      }
      case LAYOUT_POPCORRECTED: {
        if ("layout/pop_corrected_0".equals(tag)) {
          return new app.ui.binding2.PopCorrectedBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_corrected is invalid. Received: ", tag));
      }
      case LAYOUT_POPCORRECTING: {
        if ("layout/pop_correcting_0".equals(tag)) {
          return new app.ui.binding2.PopCorrectingBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_correcting is invalid. Received: ", tag));
      }
      case LAYOUT_POPCROPPAGEGUIDE: {
        if ("layout/pop_crop_page_guide_0".equals(tag)) {
          return new app.ui.binding.binding2.PopCropPageGuideBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_crop_page_guide is invalid. Received: ", tag));
      }
      case LAYOUT_POPERRORCORRECTION: {
        if ("layout/pop_error_correction_0".equals(tag)) {
          return new app.trans.ui.binding2.PopErrorCorrectionBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_error_correction is invalid. Received: ", tag));
      }
      case LAYOUT_POPFOLDERMENU: {
        if ("layout/pop_folder_menu_0".equals(tag)) {
          return new app.ui.binding2.FrameTextBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_folder_menu is invalid. Received: ", tag));
      }
      case LAYOUT_POPIDMORE: {
        if ("layout/pop_id_more_0".equals(tag)) {
          return new app.ui.main.binding2.PopIdMoreBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_id_more is invalid. Received: ", tag));
      }
      // This case is 198; 197 has no case here.
      case LAYOUT_POPNEXTPAGE: {
        if ("layout/pop_next_page_0".equals(tag)) {
          return new app.ui.main.binding2.FrameImageBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_next_page is invalid. Received: ", tag));
      }
      case LAYOUT_POPPRIVACTYCHECKTIP: {
        if ("layout/pop_privacty_check_tip_0".equals(tag)) {
          return new app.ui.ui.binding.FrameLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_privacty_check_tip is invalid. Received: ", tag));
      }
      // 200 is the last number this method handles.
      case LAYOUT_POPRECORDOCRTYPE: {
        if ("layout/pop_record_ocr_type_0".equals(tag)) {
          return new app.core.ui.binding2.ListLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_record_ocr_type is invalid. Received: ", tag));
      }
    }
    // Reached for 158, 167, 173 and 197, once their tag is known to be non-null.
    return null;
  }

  // Layouts 201 to 250.
  private ViewDataBinding getLayoutBinding2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Handles 201 to 250. Numbers 223 and 236 have no case and yield null.
    switch (localizedLayoutId) {
      case LAYOUT_POPSELECTUNIT: {
        if ("layout/pop_select_unit_0".equals(tag)) {
          return new app.ui.binding2.PopSelectUnitBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_select_unit is invalid. Received: ", tag));
      }
      case LAYOUT_POPSIGNCOLOR: {
        if ("layout/pop_sign_color_0".equals(tag)) {
          return new app.ui.binding2.PopSignColorBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_sign_color is invalid. Received: ", tag));
      }
      case LAYOUT_POPSIGNSTROKE: {
        if ("layout/pop_sign_stroke_0".equals(tag)) {
          return new app.core.ui.binding2.ImageActionsBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_sign_stroke is invalid. Received: ", tag));
      }
      case LAYOUT_POPTAKEPHOTOTIP: {
        if ("layout/pop_take_photo_tip_0".equals(tag)) {
          return new app.ui.binding2.PopTakePhotoTipBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for pop_take_photo_tip is invalid. Received: ", tag));
      }
      case LAYOUT_TXTSHAREPOP: {
        if ("layout/txt_share_pop_0".equals(tag)) {
          return new app.ui.binding2.ClickableMenuBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for txt_share_pop is invalid. Received: ", tag));
      }
      case LAYOUT_VHFOLDERRECORDEMPTY: {
        if ("layout/vh_folder_record_empty_0".equals(tag)) {
          return new app.ui.binding.binding2.TitleIconBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vh_folder_record_empty is invalid. Received: ", tag));
      }
      case LAYOUT_VHPAGESEMPTY: {
        if ("layout/vh_pages_empty_0".equals(tag)) {
          return new app.trans.ui.binding2.ContainerBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vh_pages_empty is invalid. Received: ", tag));
      }
      case LAYOUT_VHPAGESERROR: {
        if ("layout/vh_pages_error_0".equals(tag)) {
          // LinearTextBinding for vh_pages_error and LinearTextBinding2 for vh_record_empty are in
          // different packages and are different classes.
          return new app.ui.binding2.LinearTextBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vh_pages_error is invalid. Received: ", tag));
      }
      case LAYOUT_VHRECORDEMPTY: {
        if ("layout/vh_record_empty_0".equals(tag)) {
          return new app.ui.main.binding2.LinearTextBinding2(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vh_record_empty is invalid. Received: ", tag));
      }
      case LAYOUT_VHRECORDEMPTYSMALL: {
        if ("layout/vh_record_empty_small_0".equals(tag)) {
          return new app.ui.binding2.ItemTitleBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vh_record_empty_small is invalid. Received: ", tag));
      }
      case LAYOUT_VIEWEXCELTOGGLEBUTTON: {
        if ("layout/view_excel_toggle_button_0".equals(tag)) {
          return new app.ui.main.binding2.RelativeTextBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for view_excel_toggle_button is invalid. Received: ", tag));
      }
      case LAYOUT_VIEWEXPLANDMENU: {
        if ("layout/view_expland_menu_0".equals(tag)) {
          return new app.ui.ui.binding.CardListLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for view_expland_menu is invalid. Received: ", tag));
      }
      case LAYOUT_VIEWOCRSCAN: {
        if ("layout/view_ocr_scan_0".equals(tag)) {
          // This constructor takes a View array. Wrapping the single view in a one-element array
          // lets the single-view path build the same class that the View[] overload builds.
          return new app.core.ui.binding2.ViewOcrScanBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for view_ocr_scan is invalid. Received: ", tag));
      }
      case LAYOUT_VIEWOCRTOOGLEBUTTON: {
        if ("layout/view_ocr_toogle_button_0".equals(tag)) {
          // Same wrapping as for view_ocr_scan. The spelling toogle is the layout's own, and the
          // literal must keep it.
          return new app.ui.binding2.ViewOcrToogleButtonBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for view_ocr_toogle_button is invalid. Received: ", tag));
      }
      case LAYOUT_VIEWSCAN: {
        if ("layout/view_scan_0".equals(tag)) {
          // The third and last array-built binding. All three are also handled by the View[]
          // overload, which passes the caller's array instead.
          return new app.ui.binding2.ViewScanBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for view_scan is invalid. Received: ", tag));
      }
      case LAYOUT_VMA4IMAGE: {
        if ("layout/vm_a4_image_0".equals(tag)) {
          return new app.core.ui.binding2.VmA4ImageBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_a4_image is invalid. Received: ", tag));
      }
      case LAYOUT_VMAITRANSLATECHAT: {
        if ("layout/vm_ai_translate_chat_0".equals(tag)) {
          return new app.ui.binding2.MenuListBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_ai_translate_chat is invalid. Received: ", tag));
      }
      case LAYOUT_VMCOMMONFUN: {
        if ("layout/vm_common_fun_0".equals(tag)) {
          // HomeMenuItemBinding5 is one of several numbered variants. Variants 2, 4 and 6 are
          // separate classes, built for vm_home_item_2, vm_search_tools_normal and
          // vm_home_tools_scan.
          return new app.ui.binding2.HomeMenuItemBinding5(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_common_fun is invalid. Received: ", tag));
      }
      case LAYOUT_VMCONVERT: {
        if ("layout/vm_convert_0".equals(tag)) {
          return new app.ui.binding.binding2.RoundRectPanelBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_convert is invalid. Received: ", tag));
      }
      case LAYOUT_VMEDITTICKETEXTRAINFO: {
        if ("layout/vm_edit_ticket_extra_info_0".equals(tag)) {
          // InputFieldBinding from app.ui.common.binding2 is a different class from
          // InputFieldBinding2 in the next case.
          return new app.ui.common.binding2.InputFieldBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_edit_ticket_extra_info is invalid. Received: ", tag));
      }
      case LAYOUT_VMEDITTICKETINFO: {
        if ("layout/vm_edit_ticket_info_0".equals(tag)) {
          return new app.ui.binding2.InputFieldBinding2(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_edit_ticket_info is invalid. Received: ", tag));
      }
      case LAYOUT_VMEMPTYCARDTICKET: {
        if ("layout/vm_empty_card_ticket_0".equals(tag)) {
          // CardBinding here and CardBinding3 for vm_upload_doc are separate classes.
          return new app.ui.main.binding2.CardBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_empty_card_ticket is invalid. Received: ", tag));
      }
      // This case is 224. 223, vm_home_func, has no case above it.
      case LAYOUT_VMHOMEITEM1: {
        if ("layout/vm_home_item_1_0".equals(tag)) {
          // MenuItemBinding in app.ui.main.binding2 is not MenuItemBinding2, which is built for
          // vm_home_tools_new.
          return new app.ui.main.binding2.MenuItemBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_home_item_1 is invalid. Received: ", tag));
      }
      case LAYOUT_VMHOMEITEM2: {
        if ("layout/vm_home_item_2_0".equals(tag)) {
          return new app.ui.ui.binding.HomeMenuItemBinding2(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_home_item_2 is invalid. Received: ", tag));
      }
      case LAYOUT_VMHOMERECORD: {
        if ("layout/vm_home_record_0".equals(tag)) {
          return new app.ui.binding2.CardItemBinding2(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_home_record is invalid. Received: ", tag));
      }
      case LAYOUT_VMHOMETOOLSGROUP1: {
        if ("layout/vm_home_tools_group_1_0".equals(tag)) {
          return new app.ui.binding2.LinearFrameBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_home_tools_group_1 is invalid. Received: ", tag));
      }
      case LAYOUT_VMHOMETOOLSGROUP2: {
        if ("layout/vm_home_tools_group_2_0".equals(tag)) {
          return new app.ui.binding2.FramePanelBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_home_tools_group_2 is invalid. Received: ", tag));
      }
      case LAYOUT_VMHOMETOOLSGROUPTITLE: {
        if ("layout/vm_home_tools_group_title_0".equals(tag)) {
          return new app.core.ui.binding2.TitleBarBinding5(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_home_tools_group_title is invalid. Received: ", tag));
      }
      case LAYOUT_VMHOMETOOLSNEW: {
        if ("layout/vm_home_tools_new_0".equals(tag)) {
          return new app.ui.binding2.MenuItemBinding2(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_home_tools_new is invalid. Received: ", tag));
      }
      case LAYOUT_VMHOMETOOLSNORMAL: {
        if ("layout/vm_home_tools_normal_0".equals(tag)) {
          return new app.ui.binding2.HomeMenuIconBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_home_tools_normal is invalid. Received: ", tag));
      }
      case LAYOUT_VMHOMETOOLSSCAN: {
        if ("layout/vm_home_tools_scan_0".equals(tag)) {
          return new app.ui.binding.binding2.HomeMenuItemBinding6(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_home_tools_scan is invalid. Received: ", tag));
      }
      case LAYOUT_VMHOMETOOLSTABLE: {
        if ("layout/vm_home_tools_table_0".equals(tag)) {
          return new app.ui.common.binding2.TextPanelBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_home_tools_table is invalid. Received: ", tag));
      }
      case LAYOUT_VMHOMETOOLSTITLE: {
        if ("layout/vm_home_tools_title_0".equals(tag)) {
          return new app.ui.binding2.TitleBarBinding2(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_home_tools_title is invalid. Received: ", tag));
      }
      case LAYOUT_VMHOMETOOLSTITLENEW: {
        if ("layout/vm_home_tools_title_new_0".equals(tag)) {
          return new app.ui.main.binding2.TitledImageBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_home_tools_title_new is invalid. Received: ", tag));
      }
      // This case is 237. 236, vm_hot_fun, has no case.
      case LAYOUT_VMIDPHOTOBG: {
        if ("layout/vm_id_photo_bg_0".equals(tag)) {
          return new app.ui.main.binding2.ImageTextRowBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_id_photo_bg is invalid. Received: ", tag));
      }
      case LAYOUT_VMIMAGECOMPRESS: {
        if ("layout/vm_image_compress_0".equals(tag)) {
          return new app.ui.ui.binding.RoundRectItemBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_image_compress is invalid. Received: ", tag));
      }
      case LAYOUT_VMIMAGECOUNTMODEL: {
        if ("layout/vm_image_count_model_0".equals(tag)) {
          return new app.ui.binding2.TitleItemBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_image_count_model is invalid. Received: ", tag));
      }
      case LAYOUT_VMITEMFILESORT: {
        if ("layout/vm_item_file_sort_0".equals(tag)) {
          return new app.ui.binding2.ImageTextBinding4(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_item_file_sort is invalid. Received: ", tag));
      }
      case LAYOUT_VMITEMFILTER: {
        if ("layout/vm_item_filter_0".equals(tag)) {
          return new app.ui.binding2.SquareItemBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_item_filter is invalid. Received: ", tag));
      }
      case LAYOUT_VMMANAGERTOOLSCOMMON: {
        if ("layout/vm_manager_tools_common_0".equals(tag)) {
          return new app.core.ui.binding2.RecyclerBinding2(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_manager_tools_common is invalid. Received: ", tag));
      }
      case LAYOUT_VMMERGEPDF: {
        if ("layout/vm_merge_pdf_0".equals(tag)) {
          return new app.ui.binding2.ItemRoundRectBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_merge_pdf is invalid. Received: ", tag));
      }
      case LAYOUT_VMMINEOTHER: {
        if ("layout/vm_mine_other_0".equals(tag)) {
          return new app.ui.binding2.TitleBarBinding6(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_mine_other is invalid. Received: ", tag));
      }
      case LAYOUT_VMMINEVIPAUTHORITY: {
        if ("layout/vm_mine_vip_authority_0".equals(tag)) {
          return new app.ui.binding.binding2.TextIconItemBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_mine_vip_authority is invalid. Received: ", tag));
      }
      case LAYOUT_VMMULTIPLEIMAGE: {
        if ("layout/vm_multiple_image_0".equals(tag)) {
          return new app.ui.common.binding2.CardImageBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_multiple_image is invalid. Received: ", tag));
      }
      case LAYOUT_VMPACKAGE: {
        if ("layout/vm_package_0".equals(tag)) {
          // DetailPanelBinding here is not DetailPanelBindingImpl, which is built for
          // dialog_retain.
          return new app.ui.binding2.DetailPanelBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_package is invalid. Received: ", tag));
      }
      case LAYOUT_VMPAGESCONTENT: {
        if ("layout/vm_pages_content_0".equals(tag)) {
          return new app.ui.main.binding2.RecyclerConstraintBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_pages_content is invalid. Received: ", tag));
      }
      case LAYOUT_VMPDF2IMAGEPREVIEW: {
        if ("layout/vm_pdf2image_preview_0".equals(tag)) {
          return new app.ui.binding2.ImageItemBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_pdf2image_preview is invalid. Received: ", tag));
      }
      // 250 is the last number routed to this method.
      case LAYOUT_VMPDFBOTTOMMENU: {
        if ("layout/vm_pdf_bottom_menu_0".equals(tag)) {
          return new app.ui.main.binding2.ConstraintTextBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_pdf_bottom_menu is invalid. Received: ", tag));
      }
    }
    // Reached for 223 and 236 after the tag check.
    return null;
  }

  // Layouts 251 to 267.
  private ViewDataBinding createBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Handles 251 to 271 and would accept anything up to 300; 262 has no case. The four numbers
    // above 267 share this switch because they share group 5.
    switch (localizedLayoutId) {
      case LAYOUT_VMPDFIMAGE: {
        if ("layout/vm_pdf_image_0".equals(tag)) {
          return new app.ui.binding2.PdfImageBinding(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_pdf_image is invalid. Received: ", tag));
      }
      case LAYOUT_VMSCALE: {
        if ("layout/vm_scale_0".equals(tag)) {
          return new app.ui.binding2.LabelItemBinding(component, view);
        }
        // This throw, and most of those below it, use StringHelper.concat, where earlier methods
        // use BindingMessages.concat. The arguments are the same in both: a fixed prefix and the
        // received tag.
        throw new IllegalArgumentException(StringHelper.concat("The tag for vm_scale is invalid. Received: ", tag));
      }
      case LAYOUT_VMSEARCHFUNC: {
        if ("layout/vm_search_func_0".equals(tag)) {
          return new app.ui.binding2.ConstraintImageTextBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.concat("The tag for vm_search_func is invalid. Received: ", tag));
      }
      case LAYOUT_VMSEARCHHISTORY: {
        if ("layout/vm_search_history_0".equals(tag)) {
          return new app.ui.binding2.ConstraintItemBinding2(component, view);
        }
        throw new IllegalArgumentException(StringHelper.concat("The tag for vm_search_history is invalid. Received: ", tag));
      }
      case LAYOUT_VMSEARCHLABEL: {
        if ("layout/vm_search_label_0".equals(tag)) {
          return new app.ui.binding2.SearchLabelBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.concat("The tag for vm_search_label is invalid. Received: ", tag));
      }
      case LAYOUT_VMSEARCHTOOLSNORMAL: {
        if ("layout/vm_search_tools_normal_0".equals(tag)) {
          return new app.ui.binding2.HomeMenuItemBinding4(component, view);
        }
        throw new IllegalArgumentException(StringHelper.concat("The tag for vm_search_tools_normal is invalid. Received: ", tag));
      }
      case LAYOUT_VMSETSIGN: {
        if ("layout/vm_set_sign_0".equals(tag)) {
          // vm_set_sign gets SetSignBinding2, whereas fragment_set_sign gets
          // FragmentSetSignBinding. Within this method, only this throw and the one for
          // vm_pdf_image use BindingMessages.concat.
          return new app.ui.binding2.SetSignBinding2(component, view);
        }
        throw new IllegalArgumentException(BindingMessages.concat("The tag for vm_set_sign is invalid. Received: ", tag));
      }
      case LAYOUT_VMSIGN: {
        if ("layout/vm_sign_0".equals(tag)) {
          return new app.ui.binding.binding2.ConstraintIconBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.concat("The tag for vm_sign is invalid. Received: ", tag));
      }
      case LAYOUT_VMSIGNFOOT: {
        if ("layout/vm_sign_foot_0".equals(tag)) {
          return new app.ui.common.binding2.SignFootBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.concat("The tag for vm_sign_foot is invalid. Received: ", tag));
      }
      case LAYOUT_VMSPACE: {
        if ("layout/vm_space_0".equals(tag)) {
          return new app.ui.binding2.SpaceBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.concat("The tag for vm_space is invalid. Received: ", tag));
      }
      case LAYOUT_VMSPECITEM: {
        if ("layout/vm_spec_item_0".equals(tag)) {
          return new app.ui.main.binding2.InfoTextBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.concat("The tag for vm_spec_item is invalid. Received: ", tag));
      }
      // 263 follows 261; 262 (vm_ticket) has no case.
      case LAYOUT_VMTICKETITEMINFO: {
        if ("layout/vm_ticket_item_info_0".equals(tag)) {
          return new app.ui.main.binding2.TicketItemInfoBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.concat("The tag for vm_ticket_item_info is invalid. Received: ", tag));
      }
      case LAYOUT_VMTIPS: {
        if ("layout/vm_tips_0".equals(tag)) {
          // SingleTextBinding2 is a different class from SingleTextBinding, which dialog_drag_tip
          // uses.
          return new app.ui.binding2.SingleTextBinding2(component, view);
        }
        throw new IllegalArgumentException(StringHelper.concat("The tag for vm_tips is invalid. Received: ", tag));
      }
      case LAYOUT_VMTOOLSMENU: {
        if ("layout/vm_tools_menu_0".equals(tag)) {
          return new app.ui.binding2.ToolbarTextBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.concat("The tag for vm_tools_menu is invalid. Received: ", tag));
      }
      case LAYOUT_VMTUTORIALTITLE: {
        if ("layout/vm_tutorial_title_0".equals(tag)) {
          return new app.ui.binding2.RelativeTitleBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.concat("The tag for vm_tutorial_title is invalid. Received: ", tag));
      }
      case LAYOUT_VMUPLOADDOC: {
        if ("layout/vm_upload_doc_0".equals(tag)) {
          return new app.ui.binding2.CardBinding3(component, view);
        }
        throw new IllegalArgumentException(StringHelper.concat("The tag for vm_upload_doc is invalid. Received: ", tag));
      }
      // 268 is the first number past the name-ordered list. It shares this switch because (268 -
      // 1) / 50 = 5.
      case LAYOUT_FRAGMENTNUMBEROCR: {
        if ("layout/fragment_number_ocr_0".equals(tag)) {
          return new app.core.base.databinding.FragmentNumberOcrBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.concat("The tag for fragment_number_ocr is invalid. Received: ", tag));
      }
      // Number 269, also in group 5.
      case LAYOUT_ABSTEXTONLY: {
        if ("layout/abs_text_only_0".equals(tag)) {
          return new app.translator.main.databinding.TextOnlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringHelper.concat("The tag for abs_text_only is invalid. Received: ", tag));
      }
      // Number 270, also in group 5.
      case LAYOUT_CLICKMENU: {
        if ("layout/click_menu_0".equals(tag)) {
          return new app.camera.ui.databinding.ClickMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringHelper.concat("The tag for click_menu is invalid. Received: ", tag));
      }
      // 271 is the highest number in use. Its tag is simply layout/label_0.
      case LAYOUT_LABEL: {
        if ("layout/label_0".equals(tag)) {
          return new app.ui.binding2.LabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringHelper.concat("The tag for label is invalid. Received: ", tag));
      }
    }
    // Reached for 262 once the tag is known to be non-null.
    return null;
  }

  /**
   * Overload for layouts inflated to several root views. It knows only 213, 214 and 215. Any other
   * layout returns null here, even with a valid tag, although the single-view overload would build
   * it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup. This guarantees that views[0] exists
    // below.
    if (views == null || views.length == 0) {
      return null;
    }
    // Uses the same table, and the same 0-for-miss rule, as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views go to the constructor unchecked. A null
      // first element throws NullPointerException here.
      final Object tag = views[0].getTag();
      if (tag == null) {
        // A known layout whose first view is untagged fails here, just as in the single-view
        // overload.
        throw new RuntimeException("view must have a tag");
      }
      // There is no group step here: with only three cases, the switch runs on the number
      // directly.
      switch (localizedLayoutId) {
        case LAYOUT_VIEWOCRSCAN: {
          if ("layout/view_ocr_scan_0".equals(tag)) {
            // The whole array is passed on, whereas the single-view path passes a new one-element
            // array.
            return new app.core.ui.binding2.ViewOcrScanBinding(component, views);
          }
          throw new IllegalArgumentException(BindingMessages.concat("The tag for view_ocr_scan is invalid. Received: ", tag));
        }
        case LAYOUT_VIEWOCRTOOGLEBUTTON: {
          if ("layout/view_ocr_toogle_button_0".equals(tag)) {
            return new app.ui.binding2.ViewOcrToogleButtonBinding(component, views);
          }
          throw new IllegalArgumentException(BindingMessages.concat("The tag for view_ocr_toogle_button is invalid. Received: ", tag));
        }
        case LAYOUT_VIEWSCAN: {
          if ("layout/view_scan_0".equals(tag)) {
            return new app.ui.binding2.ViewScanBinding(component, views);
          }
          throw new IllegalArgumentException(BindingMessages.concat("The tag for view_scan is invalid. Received: ", tag));
        }
      }
    }
    // Reached on a lookup miss, and for every known number other than 213 to 215.
    return null;
  }

  /**
   * Turns a root tag string back into its R.layout id, the inverse of the tag check. Null and
   * unknown tags both give 0, which is not a valid Android resource id, so callers can treat 0 as
   * not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early means a null tag never reaches the map.
    if (tag == null) {
      return 0;
    }
    // The first access initialises InnerLayoutIdLookup and fills its map, so the first call pays
    // for all 271 entries.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing Integer, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding variable name for a numeric id. Any id outside 0 to 5 gives null, because
   * SparseArray.get returns null for a key it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup and its six entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one depends on. Each call builds a fresh list and fresh mapper
   * instances; nothing is kept between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized 2 so that the two adds below need no growth.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper from the data binding library's base adapters.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A mapper from another module of the app, living in its own package.
    result.add(new com.hd.trans.DataBinderMapperImpl());
    return result;
  }

  /** Binding variable names indexed by their numeric ids (see BR). */
  private static class InnerBrLookup {
    /**
     * Kept in a nested class, so the table is built on the first use of convertBrIdToString rather
     * than when the outer class loads. The capacity of 6 matches the six puts.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // The ids rise with the alphabetical order of the names, from _all at 0 through title at 5.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "clicks");
      sKeys.put(3, "data");
      sKeys.put(4, "onClick");
      sKeys.put(5, "title");
    }
  }

  /** Root tag name to layout id, four entries a call. */
  private static class InnerLayoutIdLookup {
    /**
     * Built on the first use of getLayoutId, separately from INTERNAL_LAYOUT_ID_LOOKUP. It ends up
     * holding 271 tags: 66 four-pair calls plus seven single puts. A HashMap grows past its
     * initial capacity as needed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(267);

    static {
      // The argument order is the first id, then the map, then the first tag, then id and tag
      // alternating for three more pairs. The single puts at the end show that the map stores the
      // tag as key and the id as value.
      BindingMessages.putLayoutEntries(R.layout.activity_album_preview, sKeys, "layout/activity_album_preview_0", R.layout.activity_camera_new_home, "layout/activity_camera_new_home_0",
          R.layout.activity_edit_trans_result_new, "layout/activity_edit_trans_result_new_0", R.layout.activity_media_album_new, "layout/activity_media_album_new_0");
      BindingMessages.putLayoutEntries(R.layout.activity_picture_trans_free_trial, sKeys, "layout/activity_picture_trans_free_trial_0", R.layout.activity_picture_trans_result_new, "layout/activity_picture_trans_result_new_0",
          R.layout.activity_scan_qrcode, "layout/activity_scan_qrcode_0", R.layout.activity_text_tran_result_new, "layout/activity_text_tran_result_new_0");
      BindingMessages.putLayoutEntries(R.layout.adapter_puzzle_item, sKeys, "layout/adapter_puzzle_item_0", R.layout.dialog_album_trans_new, "layout/dialog_album_trans_new_0",
          R.layout.dialog_camera_guide, "layout/dialog_camera_guide_0", R.layout.dialog_camera_hint, "layout/dialog_camera_hint_0");
      BindingMessages.putLayoutEntries(R.layout.dialog_clear_water_mark, sKeys, "layout/dialog_clear_water_mark_0", R.layout.dialog_common, "layout/dialog_common_0",
          R.layout.dialog_common_tip, "layout/dialog_common_tip_0", R.layout.dialog_common_title_tip, "layout/dialog_common_title_tip_0");
      BindingMessages.putLayoutEntries(R.layout.dialog_contact, sKeys, "layout/dialog_contact_0", R.layout.dialog_create_folder, "layout/dialog_create_folder_0",
          R.layout.dialog_create_mark, "layout/dialog_create_mark_0", R.layout.dialog_discount, "layout/dialog_discount_0");
      BindingMessages.putLayoutEntries(R.layout.dialog_download_ar, sKeys, "layout/dialog_download_ar_0", R.layout.dialog_drag_tip, "layout/dialog_drag_tip_0",
          R.layout.dialog_edit_water_mark_text, "layout/dialog_edit_water_mark_text_0", R.layout.dialog_edit_word, "layout/dialog_edit_word_0");
      BindingMessages.putLayoutEntries(R.layout.dialog_error_correction_example, sKeys, "layout/dialog_error_correction_example_0", R.layout.dialog_export_pdf, "layout/dialog_export_pdf_0",
          R.layout.dialog_file_record_menu, "layout/dialog_file_record_menu_0", R.layout.dialog_file_sort, "layout/dialog_file_sort_0");
      BindingMessages.putLayoutEntries(R.layout.dialog_filter, sKeys, "layout/dialog_filter_0", R.layout.dialog_free_error_correction, "layout/dialog_free_error_correction_0",
          R.layout.dialog_hint_multiple, "layout/dialog_hint_multiple_0", R.layout.dialog_home_not_pay_order, "layout/dialog_home_not_pay_order_0");
      BindingMessages.putLayoutEntries(R.layout.dialog_id_free, sKeys, "layout/dialog_id_free_0", R.layout.dialog_image_count_loading, "layout/dialog_image_count_loading_0",
          R.layout.dialog_image_type, "layout/dialog_image_type_0", R.layout.dialog_input_area, "layout/dialog_input_area_0");
      BindingMessages.putLayoutEntries(R.layout.dialog_input_password, sKeys, "layout/dialog_input_password_0", R.layout.dialog_make_id_photo_loading, "layout/dialog_make_id_photo_loading_0",
          R.layout.dialog_marketing_campaign, "layout/dialog_marketing_campaign_0", R.layout.dialog_no_support_ar, "layout/dialog_no_support_ar_0");
      BindingMessages.putLayoutEntries(R.layout.dialog_ocr, sKeys, "layout/dialog_ocr_0", R.layout.dialog_ocr_first_guide, "layout/dialog_ocr_first_guide_0",
          R.layout.dialog_pdf_adjust_direction, "layout/dialog_pdf_adjust_direction_0", R.layout.dialog_pdf_adjust_size, "layout/dialog_pdf_adjust_size_0");
      BindingMessages.putLayoutEntries(R.layout.dialog_pdf_open_vip, sKeys, "layout/dialog_pdf_open_vip_0", R.layout.dialog_pdf_settings, "layout/dialog_pdf_settings_0",
          R.layout.dialog_pdf_share, "layout/dialog_pdf_share_0", R.layout.dialog_permission_set, "layout/dialog_permission_set_0");
      BindingMessages.putLayoutEntries(R.layout.dialog_protocol, sKeys, "layout/dialog_protocol_0", R.layout.dialog_puzzle_type, "layout/dialog_puzzle_type_0",
          R.layout.dialog_retain, "layout/dialog_retain_0", R.layout.dialog_retain_nwe, "layout/dialog_retain_nwe_0");
      BindingMessages.putLayoutEntries(R.layout.dialog_select_lang, sKeys, "layout/dialog_select_lang_0", R.layout.dialog_set_pdf_pwd, "layout/dialog_set_pdf_pwd_0",
          R.layout.dialog_setting_content_size, "layout/dialog_setting_content_size_0", R.layout.dialog_share_type, "layout/dialog_share_type_0");
      BindingMessages.putLayoutEntries(R.layout.dialog_so_download_progress, sKeys, "layout/dialog_so_download_progress_0", R.layout.dialog_surprise_benefit, "layout/dialog_surprise_benefit_0",
          R.layout.dialog_tans_fail, "layout/dialog_tans_fail_0", R.layout.dialog_tran_result, "layout/dialog_tran_result_0");
      BindingMessages.putLayoutEntries(R.layout.dialog_tran_select_lang, sKeys, "layout/dialog_tran_select_lang_0", R.layout.dialog_translating_cancel, "layout/dialog_translating_cancel_0",
          R.layout.dialog_trial, "layout/dialog_trial_0", R.layout.dialog_water_mark_setting, "layout/dialog_water_mark_setting_0");
      BindingMessages.putLayoutEntries(R.layout.dialog_wheel, sKeys, "layout/dialog_wheel_0", R.layout.fragment_about_us, "layout/fragment_about_us_0",
          R.layout.fragment_add_image, "layout/fragment_add_image_0", R.layout.fragment_add_scan_image, "layout/fragment_add_scan_image_0");
      // This call enters fragment_ai_translate's tag, so getLayoutId finds that layout even though
      // getDataBinder builds no binding for it.
      BindingMessages.putLayoutEntries(R.layout.fragment_ai_translate, sKeys, "layout/fragment_ai_translate_0", R.layout.fragment_ai_translate_chat, "layout/fragment_ai_translate_chat_0",
          R.layout.fragment_ar_measure_length, "layout/fragment_ar_measure_length_0", R.layout.fragment_auto_measure, "layout/fragment_auto_measure_0");
      BindingMessages.putLayoutEntries(R.layout.fragment_auto_measure_area, sKeys, "layout/fragment_auto_measure_area_0", R.layout.fragment_auto_measure_tip, "layout/fragment_auto_measure_tip_0",
          R.layout.fragment_box_to_chose, "layout/fragment_box_to_chose_0", R.layout.fragment_camera_counter, "layout/fragment_camera_counter_0");
      BindingMessages.putLayoutEntries(R.layout.fragment_cashier_new, sKeys, "layout/fragment_cashier_new_0", R.layout.fragment_check_ar, "layout/fragment_check_ar_0",
          R.layout.fragment_check_text, "layout/fragment_check_text_0", R.layout.fragment_common_problems, "layout/fragment_common_problems_0");
      BindingMessages.putLayoutEntries(R.layout.fragment_copy_and_move, sKeys, "layout/fragment_copy_and_move_0", R.layout.fragment_create_qrcode, "layout/fragment_create_qrcode_0",
          R.layout.fragment_create_sign, "layout/fragment_create_sign_0", R.layout.fragment_crop, "layout/fragment_crop_0");
      BindingMessages.putLayoutEntries(R.layout.fragment_crop_image, sKeys, "layout/fragment_crop_image_0", R.layout.fragment_crop_inner_image, "layout/fragment_crop_inner_image_0",
          R.layout.fragment_crop_more, "layout/fragment_crop_more_0", R.layout.fragment_crop_one, "layout/fragment_crop_one_0");
      BindingMessages.putLayoutEntries(R.layout.fragment_crop_ticket, sKeys, "layout/fragment_crop_ticket_0", R.layout.fragment_crop_tran, "layout/fragment_crop_tran_0",
          R.layout.fragment_custom_spec, "layout/fragment_custom_spec_0", R.layout.fragment_enlarged_photo_preview, "layout/fragment_enlarged_photo_preview_0");
      BindingMessages.putLayoutEntries(R.layout.fragment_enlarged_photo_set_scale, sKeys, "layout/fragment_enlarged_photo_set_scale_0", R.layout.fragment_filter_image, "layout/fragment_filter_image_0",
          R.layout.fragment_folder, "layout/fragment_folder_0", R.layout.fragment_home_file, "layout/fragment_home_file_0");
      BindingMessages.putLayoutEntries(R.layout.fragment_home_file_new, sKeys, "layout/fragment_home_file_new_0", R.layout.fragment_home_record, "layout/fragment_home_record_0",
          R.layout.fragment_home_root, "layout/fragment_home_root_0", R.layout.fragment_id_photo_c, "layout/fragment_id_photo_c_0");
      BindingMessages.putLayoutEntries(R.layout.fragment_id_photo_preview, sKeys, "layout/fragment_id_photo_preview_0", R.layout.fragment_image_convert, "layout/fragment_image_convert_0",
          R.layout.fragment_image_convert_result, "layout/fragment_image_convert_result_0", R.layout.fragment_image_count_mask, "layout/fragment_image_count_mask_0");
      BindingMessages.putLayoutEntries(R.layout.fragment_image_count_models, sKeys, "layout/fragment_image_count_models_0", R.layout.fragment_image_count_preview, "layout/fragment_image_count_preview_0",
          R.layout.fragment_img_crop, "layout/fragment_img_crop_0", R.layout.fragment_inner_crop_one, "layout/fragment_inner_crop_one_0");
      BindingMessages.putLayoutEntries(R.layout.fragment_inner_pages_content, sKeys, "layout/fragment_inner_pages_content_0", R.layout.fragment_inner_pages_image, "layout/fragment_inner_pages_image_0",
          R.layout.fragment_item_scan_pdf, "layout/fragment_item_scan_pdf_0", R.layout.fragment_main_function, "layout/fragment_main_function_0");
      BindingMessages.putLayoutEntries(R.layout.fragment_make_id_photo, sKeys, "layout/fragment_make_id_photo_0", R.layout.fragment_manager_move_file_to_folder, "layout/fragment_manager_move_file_to_folder_0",
          R.layout.fragment_manager_record, "layout/fragment_manager_record_0", R.layout.fragment_menu, "layout/fragment_menu_0");
      BindingMessages.putLayoutEntries(R.layout.fragment_merge_pdf, sKeys, "layout/fragment_merge_pdf_0", R.layout.fragment_multiple_full_image_preview, "layout/fragment_multiple_full_image_preview_0",
          R.layout.fragment_multiple_image_ocr, "layout/fragment_multiple_image_ocr_0", R.layout.fragment_multiple_image_preview, "layout/fragment_multiple_image_preview_0");
      BindingMessages.putLayoutEntries(R.layout.fragment_new_transform_result, sKeys, "layout/fragment_new_transform_result_0", R.layout.fragment_ocr_result, "layout/fragment_ocr_result_0",
          R.layout.fragment_ocr_test, "layout/fragment_ocr_test_0", R.layout.fragment_office_preview, "layout/fragment_office_preview_0");
      BindingMessages.putLayoutEntries(R.layout.fragment_pages, sKeys, "layout/fragment_pages_0", R.layout.fragment_pdf2html_preview, "layout/fragment_pdf2html_preview_0",
          R.layout.fragment_pdf2image_preview, "layout/fragment_pdf2image_preview_0", R.layout.fragment_pdf_image_preview, "layout/fragment_pdf_image_preview_0");
      BindingMessages.putLayoutEntries(R.layout.fragment_pdf_ocr, sKeys, "layout/fragment_pdf_ocr_0", R.layout.fragment_pdf_preview, "layout/fragment_pdf_preview_0",
          R.layout.fragment_pdf_transform_result_decryption, "layout/fragment_pdf_transform_result_decryption_0", R.layout.fragment_perm_setting, "layout/fragment_perm_setting_0");
      BindingMessages.putLayoutEntries(R.layout.fragment_phone_login, sKeys, "layout/fragment_phone_login_0", R.layout.fragment_photo_trans, "layout/fragment_photo_trans_0",
          R.layout.fragment_photo_trans_main, "layout/fragment_photo_trans_main_0", R.layout.fragment_photo_trans_result, "layout/fragment_photo_trans_result_0");
      BindingMessages.putLayoutEntries(R.layout.fragment_picture_processing_home, sKeys, "layout/fragment_picture_processing_home_0", R.layout.fragment_picture_repair_result_preview, "layout/fragment_picture_repair_result_preview_0",
          R.layout.fragment_profile, "layout/fragment_profile_0", R.layout.fragment_rcticket_3000, "layout/fragment_rcticket_3000_0");
      BindingMessages.putLayoutEntries(R.layout.fragment_record_favorites, sKeys, "layout/fragment_record_favorites_0", R.layout.fragment_recyclerview, "layout/fragment_recyclerview_0",
          R.layout.fragment_remake_camera, "layout/fragment_remake_camera_0", R.layout.fragment_rule_measure, "layout/fragment_rule_measure_0");
      BindingMessages.putLayoutEntries(R.layout.fragment_scan_pdf, sKeys, "layout/fragment_scan_pdf_0", R.layout.fragment_search, "layout/fragment_search_0",
          R.layout.fragment_search_pdf, "layout/fragment_search_pdf_0", R.layout.fragment_search_spec, "layout/fragment_search_spec_0");
      BindingMessages.putLayoutEntries(R.layout.fragment_select_text_tran, sKeys, "layout/fragment_select_text_tran_0", R.layout.fragment_set_sign, "layout/fragment_set_sign_0",
          R.layout.fragment_setting, "layout/fragment_setting_0", R.layout.fragment_single_image_convert, "layout/fragment_single_image_convert_0");
      BindingMessages.putLayoutEntries(R.layout.fragment_single_image_resize, sKeys, "layout/fragment_single_image_resize_0", R.layout.fragment_spec_info, "layout/fragment_spec_info_0",
          R.layout.fragment_specs, "layout/fragment_specs_0", R.layout.fragment_split_pdf, "layout/fragment_split_pdf_0");
      // fragment_ticket's tag is mapped here too, although number 158 has no binder case.
      BindingMessages.putLayoutEntries(R.layout.fragment_text_translate, sKeys, "layout/fragment_text_translate_0", R.layout.fragment_ticket, "layout/fragment_ticket_0",
          R.layout.fragment_tools, "layout/fragment_tools_0", R.layout.fragment_tools_manager, "layout/fragment_tools_manager_0");
      BindingMessages.putLayoutEntries(R.layout.fragment_tools_search, sKeys, "layout/fragment_tools_search_0", R.layout.fragment_trans_result_edit, "layout/fragment_trans_result_edit_0",
          R.layout.fragment_transformer, "layout/fragment_transformer_0", R.layout.fragment_transformer_new, "layout/fragment_transformer_new_0");
      // Both upload layouts' tags are here. Only the _new one, 168, has a binder case.
      BindingMessages.putLayoutEntries(R.layout.fragment_translation_result, sKeys, "layout/fragment_translation_result_0", R.layout.fragment_tutorial, "layout/fragment_tutorial_0",
          R.layout.fragment_upload_documents_to_translate, "layout/fragment_upload_documents_to_translate_0", R.layout.fragment_upload_documents_to_translate_new, "layout/fragment_upload_documents_to_translate_new_0");
      BindingMessages.putLayoutEntries(R.layout.fragment_v550_puzzle, sKeys, "layout/fragment_v550_puzzle_0", R.layout.fragment_wechat_login, "layout/fragment_wechat_login_0",
          R.layout.item_add_id, "layout/item_add_id_0", R.layout.item_faq, "layout/item_faq_0");
      // item_id's tag is mapped, although 173 has no binder case.
      BindingMessages.putLayoutEntries(R.layout.item_id, sKeys, "layout/item_id_0", R.layout.item_nowords_ocr_preview, "layout/item_nowords_ocr_preview_0",
          R.layout.item_pdf_size, "layout/item_pdf_size_0", R.layout.item_pic_ocr_preview, "layout/item_pic_ocr_preview_0");
      BindingMessages.putLayoutEntries(R.layout.item_record_type, sKeys, "layout/item_record_type_0", R.layout.item_select_lang, "layout/item_select_lang_0",
          R.layout.item_trans_record, "layout/item_trans_record_0", R.layout.item_words_ocr_preview, "layout/item_words_ocr_preview_0");
      BindingMessages.putLayoutEntries(R.layout.layout_audio_player, sKeys, "layout/layout_audio_player_0", R.layout.layout_format_video, "layout/layout_format_video_0",
          R.layout.layout_id_photo_mask_vm, "layout/layout_id_photo_mask_vm_0", R.layout.layout_title, "layout/layout_title_0");
      BindingMessages.putLayoutEntries(R.layout.ocr_vm_page, sKeys, "layout/ocr_vm_page_0", R.layout.pdf_dialog_compress, "layout/pdf_dialog_compress_0",
          R.layout.pdf_dialog_water_mark_setting, "layout/pdf_dialog_water_mark_setting_0", R.layout.pop_camara_delay, "layout/pop_camara_delay_0");
      // pop_camara_light and pop_camera_light are distinct keys, because their tag strings differ
      // by one letter.
      BindingMessages.putLayoutEntries(R.layout.pop_camara_light, sKeys, "layout/pop_camara_light_0", R.layout.pop_camera_light, "layout/pop_camera_light_0",
          R.layout.pop_corrected, "layout/pop_corrected_0", R.layout.pop_correcting, "layout/pop_correcting_0");
      BindingMessages.putLayoutEntries(R.layout.pop_crop_page_guide, sKeys, "layout/pop_crop_page_guide_0", R.layout.pop_error_correction, "layout/pop_error_correction_0",
          R.layout.pop_folder_menu, "layout/pop_folder_menu_0", R.layout.pop_id_more, "layout/pop_id_more_0");
      // pop_image_drag_guide's tag is mapped, although its number, 197, has no binder case.
      BindingMessages.putLayoutEntries(R.layout.pop_image_drag_guide, sKeys, "layout/pop_image_drag_guide_0", R.layout.pop_next_page, "layout/pop_next_page_0",
          R.layout.pop_privacty_check_tip, "layout/pop_privacty_check_tip_0", R.layout.pop_record_ocr_type, "layout/pop_record_ocr_type_0");
      BindingMessages.putLayoutEntries(R.layout.pop_select_unit, sKeys, "layout/pop_select_unit_0", R.layout.pop_sign_color, "layout/pop_sign_color_0",
          R.layout.pop_sign_stroke, "layout/pop_sign_stroke_0", R.layout.pop_take_photo_tip, "layout/pop_take_photo_tip_0");
      BindingMessages.putLayoutEntries(R.layout.txt_share_pop, sKeys, "layout/txt_share_pop_0", R.layout.vh_folder_record_empty, "layout/vh_folder_record_empty_0",
          R.layout.vh_pages_empty, "layout/vh_pages_empty_0", R.layout.vh_pages_error, "layout/vh_pages_error_0");
      BindingMessages.putLayoutEntries(R.layout.vh_record_empty, sKeys, "layout/vh_record_empty_0", R.layout.vh_record_empty_small, "layout/vh_record_empty_small_0",
          R.layout.view_excel_toggle_button, "layout/view_excel_toggle_button_0", R.layout.view_expland_menu, "layout/view_expland_menu_0");
      // The three array-built layouts are mapped like any other; getLayoutId does not treat them
      // differently.
      BindingMessages.putLayoutEntries(R.layout.view_ocr_scan, sKeys, "layout/view_ocr_scan_0", R.layout.view_ocr_toogle_button, "layout/view_ocr_toogle_button_0",
          R.layout.view_scan, "layout/view_scan_0", R.layout.vm_a4_image, "layout/vm_a4_image_0");
      BindingMessages.putLayoutEntries(R.layout.vm_ai_translate_chat, sKeys, "layout/vm_ai_translate_chat_0", R.layout.vm_common_fun, "layout/vm_common_fun_0",
          R.layout.vm_convert, "layout/vm_convert_0", R.layout.vm_edit_ticket_extra_info, "layout/vm_edit_ticket_extra_info_0");
      // vm_home_func is mapped here, although 223 has no binder case.
      BindingMessages.putLayoutEntries(R.layout.vm_edit_ticket_info, sKeys, "layout/vm_edit_ticket_info_0", R.layout.vm_empty_card_ticket, "layout/vm_empty_card_ticket_0",
          R.layout.vm_home_func, "layout/vm_home_func_0", R.layout.vm_home_item_1, "layout/vm_home_item_1_0");
      BindingMessages.putLayoutEntries(R.layout.vm_home_item_2, sKeys, "layout/vm_home_item_2_0", R.layout.vm_home_record, "layout/vm_home_record_0",
          R.layout.vm_home_tools_group_1, "layout/vm_home_tools_group_1_0", R.layout.vm_home_tools_group_2, "layout/vm_home_tools_group_2_0");
      BindingMessages.putLayoutEntries(R.layout.vm_home_tools_group_title, sKeys, "layout/vm_home_tools_group_title_0", R.layout.vm_home_tools_new, "layout/vm_home_tools_new_0",
          R.layout.vm_home_tools_normal, "layout/vm_home_tools_normal_0", R.layout.vm_home_tools_scan, "layout/vm_home_tools_scan_0");
      // vm_hot_fun is mapped here, although 236 has no binder case.
      BindingMessages.putLayoutEntries(R.layout.vm_home_tools_table, sKeys, "layout/vm_home_tools_table_0", R.layout.vm_home_tools_title, "layout/vm_home_tools_title_0",
          R.layout.vm_home_tools_title_new, "layout/vm_home_tools_title_new_0", R.layout.vm_hot_fun, "layout/vm_hot_fun_0");
      BindingMessages.putLayoutEntries(R.layout.vm_id_photo_bg, sKeys, "layout/vm_id_photo_bg_0", R.layout.vm_image_compress, "layout/vm_image_compress_0",
          R.layout.vm_image_count_model, "layout/vm_image_count_model_0", R.layout.vm_item_file_sort, "layout/vm_item_file_sort_0");
      BindingMessages.putLayoutEntries(R.layout.vm_item_filter, sKeys, "layout/vm_item_filter_0", R.layout.vm_manager_tools_common, "layout/vm_manager_tools_common_0",
          R.layout.vm_merge_pdf, "layout/vm_merge_pdf_0", R.layout.vm_mine_other, "layout/vm_mine_other_0");
      BindingMessages.putLayoutEntries(R.layout.vm_mine_vip_authority, sKeys, "layout/vm_mine_vip_authority_0", R.layout.vm_multiple_image, "layout/vm_multiple_image_0",
          R.layout.vm_package, "layout/vm_package_0", R.layout.vm_pages_content, "layout/vm_pages_content_0");
      BindingMessages.putLayoutEntries(R.layout.vm_pdf2image_preview, sKeys, "layout/vm_pdf2image_preview_0", R.layout.vm_pdf_bottom_menu, "layout/vm_pdf_bottom_menu_0",
          R.layout.vm_pdf_image, "layout/vm_pdf_image_0", R.layout.vm_scale, "layout/vm_scale_0");
      BindingMessages.putLayoutEntries(R.layout.vm_search_func, sKeys, "layout/vm_search_func_0", R.layout.vm_search_history, "layout/vm_search_history_0",
          R.layout.vm_search_label, "layout/vm_search_label_0", R.layout.vm_search_tools_normal, "layout/vm_search_tools_normal_0");
      BindingMessages.putLayoutEntries(R.layout.vm_set_sign, sKeys, "layout/vm_set_sign_0", R.layout.vm_sign, "layout/vm_sign_0",
          R.layout.vm_sign_foot, "layout/vm_sign_foot_0", R.layout.vm_space, "layout/vm_space_0");
      // vm_ticket is mapped, although 262 has no binder case. This is the last four-pair call.
      BindingMessages.putLayoutEntries(R.layout.vm_spec_item, sKeys, "layout/vm_spec_item_0", R.layout.vm_ticket, "layout/vm_ticket_0",
          R.layout.vm_ticket_item_info, "layout/vm_ticket_item_info_0", R.layout.vm_tips, "layout/vm_tips_0");
      // The remaining seven entries are put one at a time, tag first. HashMap.put replaces the
      // value when a tag is already present, so a repeated tag would keep only the last id.
      sKeys.put("layout/vm_tools_menu_0", R.layout.vm_tools_menu);
      sKeys.put("layout/vm_tutorial_title_0", R.layout.vm_tutorial_title);
      sKeys.put("layout/vm_upload_doc_0", R.layout.vm_upload_doc);
      // The four layouts numbered after 267 are entered here and in the static id lookup block. A
      // layout needs both entries to resolve in both directions.
      sKeys.put("layout/fragment_number_ocr_0", R.layout.fragment_number_ocr);
      sKeys.put("layout/abs_text_only_0", R.layout.abs_text_only);
      sKeys.put("layout/click_menu_0", R.layout.click_menu);
      sKeys.put("layout/label_0", R.layout.label);
    }
  }
}
