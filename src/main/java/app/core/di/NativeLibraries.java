/*
 * Holds one public static array of native shared-library names, and nothing in this class loads
 * them.
 */
package app.core.di;

public final class NativeLibraries {
    /**
     * Each entry is a full file name with the lib prefix and .so suffix, not the short name that
     * System.loadLibrary takes.
     */
    public static final String[] LIBRARY_NAMES = {"libpytorch_jni.so", "libijkffmpeg.so", "libsmart_cropper.so", "libsentence_jni.so", "libTranslateBoltModel.so", "libheif.so", "libtensorflowlite_gpu_jni.so", "libocr-native-lib.so", "libtensorflowlite_jni.so", "libMagickWand-7.so", "libid_matcher.so", "libfilament-jni.so", "libhuawei_arengine_ndk.so", "libijkplayer.so", "libijksdl.so", "libswscale.so", "libavcodec.so", "libavformat.so", "libfftools.so", "libavfilter.so", "libswresample.so", "libarsceneview_jni.so", "libavutil.so", "libmodft2.so", "libmodpng.so", "libmodpdfium.so", "libMagickCore-7.so", "libjniPdfium.so"};
}
