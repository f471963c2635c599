/*
 * Chooses a camera size from a device's supported list. selectBest narrows the list to sizes
 * within 1920x1080 on both edges, or failing that to sizes over it on one edge, or failing that to
 * the whole list. It then picks the size whose better-matching edge is nearest to 1920 or 1080,
 * breaking ties by the other edge and then by aspect ratio. selectClosest instead ranks sizes by
 * aspect ratio against a reference size, then by pixel count against that reference, then by pixel
 * count against 1920x1080. Both return null for a null or empty list.
 */
package app.camera.size;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

import app.camera.common.ui.anim.core.CameraSizeStrategy;

// 说明：实现 CameraSizeStrategy 接口，封装候选分辨率选择的核心算法
public   class  CameraSizeSelector implements CameraSizeStrategy {

    @Override
    public Camera.Size selectBest(List<Camera.Size> available, int width, int height) {
        if (available == null || available.isEmpty()) return null;
        ArrayList<Camera.Size> candidates = new ArrayList<>();
        ArrayList<Camera.Size> fallback = new ArrayList<>();
        for (Camera.Size size : available) {
            // Sizes inside 1920x1080 on both edges are the first choice; e.g. 1280x720 goes to
            // candidates, 2560x1080 to fallback, and 2560x1440 to neither.
            if (size.width <= 1920 && size.height <= 1080) {
                candidates.add(size);
            } else if (size.width <= 1920 || size.height <= 1080) {
                // 只有一边超出 1920x1080 的尺寸作为备选，两边都超出的直接丢弃
                fallback.add(size);
            }
        }
        // 两类都为空时退回原始列表
        List<Camera.Size> preferred = !candidates.isEmpty() ? candidates : (!fallback.isEmpty() ? fallback : available);

        // The requested ratio is height over width; e.g. width 1080 and height 1920 give about
        // 1.78, the same as a 1920x1080 size's width over height below.
        final float desiredRatio = (float) height / (float) width;
        final int targetHeight = 1080;
        final int targetWidth = 1920;

        // The gaps start at their largest values so that the first candidate replaces them.
        float currentRatioGap = Float.MAX_VALUE;
        int currentSmallEdgeGap = Integer.MAX_VALUE;
        int currentBigEdgeGap = Integer.MAX_VALUE;
        Camera.Size best = null;

        for (Camera.Size candidate : preferred) {
            float ratioGap = Math.abs(candidate.width / (float) candidate.height - desiredRatio);
            // Each edge is compared with its own target, and after the swap `small` is the
            // better-matching edge; e.g. 1920x720 gives gaps 360 and 0, so small is 0 and big is
            // 360, and it beats 1440x1080 (small 0, big 480).
            int small = Math.abs(targetHeight - candidate.height);
            int big = Math.abs(targetWidth - candidate.width);
            // small 取两边差值中较小者，big 取较大者
            if (small > big) {
                int tmp = small;
                small = big;
                big = tmp;
            }
            // The ranking is lexicographic: the smaller small gap wins, then the smaller big gap,
            // then the smaller ratio gap. Exact ties keep the earlier size.
            if (small < currentSmallEdgeGap) {
                best = candidate;
                currentRatioGap = ratioGap;
                currentSmallEdgeGap = small;
                currentBigEdgeGap = big;
            } else if (small == currentSmallEdgeGap) {
                if (big < currentBigEdgeGap) {
                    best = candidate;
                    currentRatioGap = ratioGap;
                    currentBigEdgeGap = big;
                } else if (big == currentBigEdgeGap && ratioGap < currentRatioGap) {
                    best = candidate;
                    currentRatioGap = ratioGap;
                }
            }
        }
        return best;
    }

    /**
     * 先比较宽高比差值，其次比较与参考尺寸的面积差，最后比较与 1920x1080 的面积差。
     */
    @Override
    public Camera.Size selectClosest(List<Camera.Size> sizes, Camera.Size reference, int reqW, int reqH) {
        if (sizes == null || sizes.isEmpty()) return null;
        Camera.Size closest = null;
        // reference must be non-null; its ratio and pixel count are the first two targets.
        float refRatio = reference.width / (float) reference.height;
        float bestRatioGap = Float.MAX_VALUE;
        long areaGap = Long.MAX_VALUE;
        long idealGap = Long.MAX_VALUE;
        final long preferredPixels = 1920 * 1080;
        long refPixels = (long) reference.width * (long) reference.height;

        for (Camera.Size s : sizes) {
            float ratio = s.width / (float) s.height;
            float rgap = Math.abs(ratio - refRatio);
            // Pixel counts are multiplied as long so that large sizes do not overflow int.
            long pixels = (long) s.width * (long) s.height;
            if (rgap < bestRatioGap) {
                closest = s;
                bestRatioGap = rgap;
                areaGap = Math.abs(refPixels - pixels);
                idealGap = Math.abs(preferredPixels - pixels);
            } else if (rgap == bestRatioGap) {
                long a = Math.abs(refPixels - pixels);
                if (a < areaGap) {
                    closest = s;
                    areaGap = a;
                    idealGap = Math.abs(preferredPixels - pixels);
                } else if (a == areaGap) {
                    long c = Math.abs(preferredPixels - pixels);
                    if (c < idealGap) {
                        closest = s;
                        idealGap = c;
                    }
                }
            }
        }
        return closest;
    }
}
