/*
 * Lists the image and video formats the album knows, each pairing a MIME name with a small
 * ArraySet of file extensions. toString returns the MIME name, so printing or concatenating JPEG
 * gives "image/jpeg". Several constants share an extension (RAW and RAW2 both use "raw"; DNG, DNG2
 * and DNG3 all use "dng"), so an extension alone does not point to a single constant. isVideo
 * works on a plain string rather than on a constant.
 */
package com.elretra.album;

import androidx.collection.ArraySet;

import java.util.Arrays;
import java.util.Set;

public enum MimeType {


  /**
   * Image formats come first, video formats after MPEG; each constant gives its MIME name and then
   * its extensions.
   */
  JPEG(
          "image/jpeg",
          arraySetOf("jpg", "jpeg"))

  , PNG("image/png"
          , arraySetOf("png"))
  , HEIC("image/heic"
          , arraySetOf("HEIC"))
  , GIF("image/gif"
          , arraySetOf("gif"))
  , BMP("image/x-ms-bmp"
          , arraySetOf("bmp"))
  , WEBP("image/webp"
          ,arraySetOf("webp"))
  , RAW("image/x-panasonic-raw"
          ,arraySetOf("raw"))
  , RAW2("image/x-dcraw"
          ,arraySetOf("raw"))
  , ARW("image/x-sony-arw"
          ,arraySetOf("arw"))
  , RW2("image/x-panasonic-rw2"
          ,arraySetOf("rw2"))
  , CR2("image/x-canon-cr2"
          ,arraySetOf("cr2"))
  , CRW("image/x-canon-crw"
          ,arraySetOf("crw"))
  , DCR("image/x-kodak-dcr"
          ,arraySetOf("dcr"))
  , DNG("image/x-adobe-dng"
          ,arraySetOf("dng"))
  , DNG2("image/DNG"
          ,arraySetOf("dng"))
  , DNG3("image/x-dng"
          ,arraySetOf("dng"))
  , ERF("image/x-epson-erf"
          ,arraySetOf("erf"))
  , K25("image/x-kodak-k25"
          ,arraySetOf("k25"))
  , KDC("image/x-kodak-kdc"
          ,arraySetOf("kdc"))
  , MRW("image/x-minolta-mrw"
          ,arraySetOf("mrw"))
  , NEF("image/x-nikon-nef"
          ,arraySetOf("nef"))
  , ORF("image/x-olympus-orf"
          ,arraySetOf("orf"))
  , PEF("image/x-pentax-pef"
          ,arraySetOf("pef"))
  , RAF("image/x-fuji-raf"
          ,arraySetOf("raf"))
  , SR2("image/x-sony-sr2"
          ,arraySetOf("sr2"))
  , SRF("image/x-sony-srf"
          ,arraySetOf("srf"))
  , X3F("image/x-sigma-x3f"
          ,arraySetOf("x3f"))

  , MPEG("video/mpeg",
    arraySetOf("mpeg", "mpg"))
  , MP4("video/mp4",
    arraySetOf("mp4", "m4v"))
  , QUICKTIME("video/quicktime",
    arraySetOf("mov"))
  , THREEGPP("video/3gpp",
    arraySetOf("3gp", "3gpp"))
  , THREEGPP2("video/3gpp2",
    arraySetOf("3g2", "3gpp2"))
  , MKV("video/x-matroska",
    arraySetOf("mkv"))
  , WEBM("video/webm",
    arraySetOf("webm"))
  , TS("video/mp2ts",
    arraySetOf("ts"))
  , OGG("video/ogg",
    arraySetOf("ogv"))
  , FLV("video/x-flv",
    arraySetOf("flv"))
  , F4V("video/x-f4v",
    arraySetOf("f4v"))
  , AVI("video/avi",
    arraySetOf("avi"));

  private final String mMimeTypeName;
  /**
   * Holds the set built by arraySetOf, exactly as the constructor received it.
   */
  private final Set<String> mExtensions;

  MimeType(String mimeTypeName, Set<String> extensions) {
    mMimeTypeName = mimeTypeName;
    mExtensions = extensions;
  }


  /**
   * Suffixes are kept as given, without a dot and with no change of case, and a repeated suffix is
   * stored only once.
   */
  public static Set<String> arraySetOf(String... suffixes) {
    return new ArraySet<>(Arrays.asList(suffixes));
  }

  /**
   * True for a "video/..." MIME name; null gives false.
   */
  public static boolean isVideo(String mimeType) {
    // The prefix test is case-sensitive: "video/mp4" gives true, while "VIDEO/MP4" and "image/png"
    // give false.
    return mimeType != null && mimeType.startsWith("video");
  }

  /**
   * Returns the same string as toString.
   */
  public String getMimeTypeName() {
    return mMimeTypeName;
  }

  @Override
  public String toString() {
    return mMimeTypeName;
  }
}
