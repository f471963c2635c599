package com.elretra.cameratranslator.model.bean;

import androidx.collection.ArraySet;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

/**
 * MIME Type enumeration to restrict selectable media.
 */
public enum MimeType {

    /**
     * Standard type for JPEG image files with the '.jpg' or '.jpeg' file extension
     */
    JPEG("image/jpeg", arraySetOf("jpg", "jpeg")),
    /**
     * Standard type for PNG image files with the '.png' file extension
     */
    PNG("image/png", arraySetOf("png")),
    /**
     * Standard type for HEIC image files with the '.HEIC' file extension
     */
    HEIC("image/heic", arraySetOf("heic")),
    /**
     * Standard type for GIF image files with the '.gif' file extension
     */
    GIF("image/gif", arraySetOf("gif")),
    /**
     * Standard type for BMP image files with the '.bmp' file extension
     */
    BMP("image/x-ms-bmp", arraySetOf("bmp")),
    /**
     * Standard type for WEBP image files with the '.webp' file extension
     */
    WEBP("image/webp", arraySetOf("webp")),
    /**
     * Type of RAW image files with the '.raw' file extension
     */
    RAW("image/x-panasonic-raw", arraySetOf("raw")),
    /**
     * Type of RAW2 image files with the '.raw' file extension
     */
    RAW2("image/x-dcraw", arraySetOf("raw")),
    /**
     * Type of ARW image files with the '.arw' file extension
     */
    ARW("image/x-sony-arw", arraySetOf("arw")),
    /**
     * Type of RW2 image files with the '.rw2' file extension
     */
    RW2("image/x-panasonic-rw2", arraySetOf("rw2")),
    /**
     * Type of CR2 image files with the '.cr2' file extension
     */
    CR2("image/x-canon-cr2", arraySetOf("cr2")),
    /**
     * Type of CRW image files with the '.crw' file extension
     */
    CRW("image/x-canon-crw", arraySetOf("crw")),
    /**
     * Type of DCR image files with the '.dcr' file extension
     */
    DCR("image/x-kodak-dcr", arraySetOf("dcr")),
    /**
     * Type of DNG image files with the '.dng' file extension
     */
    DNG("image/x-adobe-dng", arraySetOf("dng")),
    /**
     * Type of DNG2 image files with the '.dng' file extension
     */
    DNG2("image/DNG", arraySetOf("dng")),
    /**
     * Type of DNG3 image files with the '.dng' file extension
     */
    DNG3("image/x-dng", arraySetOf("dng")),
    /**
     * Type of ERF image files with the '.erf' file extension
     */
    ERF("image/x-epson-erf", arraySetOf("erf")),
    /**
     * Type of K25 image files with the '.k25' file extension
     */
    K25("image/x-kodak-k25", arraySetOf("k25")),
    /**
     * Type of KDC image files with the '.kdc' file extension
     */
    KDC("image/x-kodak-kdc", arraySetOf("kdc")),
    /**
     * Type of MRW image files with the '.mrw' file extension
     */
    MRW("image/x-minolta-mrw", arraySetOf("mrw")),
    /**
     * Type of NEF image files with the '.nef' file extension
     */
    NEF("image/x-nikon-nef", arraySetOf("nef")),
    /**
     * Type of ORF image files with the '.orf' file extension
     */
    ORF("image/x-olympus-orf", arraySetOf("orf")),
    /**
     * Type of PEF image files with the '.pef' file extension
     */
    PEF("image/x-pentax-pef", arraySetOf("pef")),
    /**
     * Type of RAF image files with the '.raf' file extension
     */
    RAF("image/x-fuji-raf", arraySetOf("raf")),
    /**
     * Type of SR2 image files with the '.sr2' file extension
     */
    SR2("image/x-sony-sr2", arraySetOf("sr2")),
    /**
     * Type of SRF image files with the '.srf' file extension
     */
    SRF("image/x-sony-srf", arraySetOf("srf")),
    /**
     * Type of X3F image files with the '.x3f' file extension
     */
    X3F("image/x-sigma-x3f", arraySetOf("x3f")),
    /**
     * Standard type for MPEG video format
     */
    MPEG("video/mpeg", arraySetOf("mpeg", "mpg")),
    /**
     * Standard type for MP4 video format
     */
    MP4("video/mp4", arraySetOf("mp4", "m4v")),
    /**
     * Standard type for QuickTime video format
     */
    QUICKTIME("video/quicktime", arraySetOf("mov")),
    /**
     * Standard type for 3GPP video format
     */
    THREEGPP("video/3gpp", arraySetOf("3gp", "3gpp")),
    /**
     * Standard type for 3GPP2 video format
     */
    THREEGPP2("video/3gpp2", arraySetOf("3g2", "3gpp2")),
    /**
     * Standard type for Matroska video format
     */
    MKV("video/x-matroska", arraySetOf("mkv")),
    /**
     * Standard type for WEBM video format
     */
    WEBM("video/webm", arraySetOf("webm")),
    /**
     * Standard type for TS video format
     */
    TS("video/mp2ts", arraySetOf("ts")),
    /**
     * Standard type for OGG video format
     */
    OGG("video/ogg", arraySetOf("ogv")),
    /**
     * Standard type for FLV video format
     */
    FLV("video/x-flv", arraySetOf("flv")),
    /**
     * Standard type for F4V video format
     */
    F4V("video/x-f4v", arraySetOf("f4v")),
    /**
     * Standard type for AVI video format
     */
    AVI("video/avi", arraySetOf("avi"));

    private final String mMimeTypeName;
    private final Set<String> mExtensions;

    MimeType(String mimeTypeName, Set<String> extensions) {
        mMimeTypeName = mimeTypeName;
        mExtensions = extensions;
    }

    private static Set<String> arraySetOf(String... suffixes) {
        // Backs each constant's extensions. checkType walks them in this set's iteration order.
        return new ArraySet<>(Arrays.asList(suffixes));
    }

    /**
     * Check if the given type is a GIF image.
     *
     * @return is a GIF type or not.
     */
    public static boolean isGif(String mimeType) {
        if (mimeType == null) {
            return false;
        }
        // toString gives the MIME name, so this is an exact, case-sensitive match against
        // "image/gif".
        return mimeType.equals(GIF.toString());
    }

    /**
     * Check if the given type is an image.
     *
     * @return is an image type or not.
     */
    public static boolean isImage(String mimeType) {
        if (mimeType == null) {
            return false;
        }
        // Prefix test only, so "image/heic" and "image/x-sony-arw" count as images too.
        return mimeType.startsWith("image");
    }

    /**
     * Check if the given type is a video.
     *
     * @return is a video type or not.
     */
    public static boolean isVideo(String mimeType) {
        if (mimeType == null) {
            return false;
        }
        return mimeType.startsWith("video");
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        // Duplicates collapse. EnumSet.of throws on a null element.
        return EnumSet.of(type, rest);
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    public static Set<MimeType> ofImage() {
        // Excludes HEIC and all raw camera formats.
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> ofGif() {
        // Yields a set holding only GIF.
        return ofImage(true);
    }

    public static Set<MimeType> ofImage(boolean isGIF) {
        Set<MimeType> types = EnumSet.of(GIF);
        return types;
    }

    /**
     * @return contains only video types.
     */
    public static Set<MimeType> ofVideo() {
        // OGG, FLV and F4V are left out here, though ofAll() includes them.
        return EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, THREEGPP2, MKV, WEBM, TS, AVI);
    }

    /**
     * True if the URI's reported MIME type maps to one of this constant's extensions, or if its
     * file path ends with one. A null URI gives false.
     */
    public boolean checkType(ContentResolver resolver, Uri uri) {
        MimeTypeMap map = MimeTypeMap.getSingleton();
        if (uri == null) {
            return false;
        }
        // Checked first on every iteration, before falling back to the path.
        String type = map.getExtensionFromMimeType(resolver.getType(uri));
        String path = null;
        boolean pathParsed = false;
        for (String extension : mExtensions) {
            if (extension.equals(type)) {
                return true;
            }
            // The path is resolved only once per call, on the first iteration, so at most one
            // query is run.
            if (!pathParsed) {
                // Parse path and try to check by its extension
                Cursor cursor = null;
                // Content URIs go through the DATA column to find the path. Other schemes use the
                // URI's own path.
                final boolean isMediaUri = "content".equals(uri.getScheme());
                if (isMediaUri) {
                    try {
                        // Resolve the file path through the content resolver
                        cursor = resolver.query(uri, new String[]{MediaStore.Images.ImageColumns.DATA},
                                null, null, null);
                        // A null cursor or an empty result leaves path null, so only the MIME-type
                        // match can succeed.
                        if (cursor != null && cursor.moveToFirst()) {
                            path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                        } else {
                            path = null;
                        }
                    } finally {
                        if (cursor != null) {
                            // Closed in finally so the cursor is released even if reading the
                            // column throws.
                            cursor.close();
                        }
                    }
                } else {
                    path = uri.getPath();
                }
                if (!TextUtils.isEmpty(path)) {
                    // Locale.US keeps lower-casing independent of the device locale, for example
                    // the Turkish dotless i.
                    path = path.toLowerCase(Locale.US);
                }
                pathParsed = true;
            }
            // With no path, only the MIME-type comparison is tried for the remaining extensions.
            if (path == null) {
                continue;
            }
            // A suffix test on the lower-cased path. Several constants share "raw" or "dng", so
            // one file can match more than one constant.
            if (path.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    public String getMimeTypeName() {
        return mMimeTypeName;
    }

    @Override
    public String toString() {
        return mMimeTypeName;
    }
}
