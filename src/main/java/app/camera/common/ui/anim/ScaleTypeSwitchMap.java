/*
 * Three int tables indexed by ImageView.ScaleType ordinal turn a scale type into a small case
 * number, with 0 for any type not set; they are filled once when the class loads.
 */
package app.camera.common.ui.anim;

import android.widget.ImageView;

// Ordinal lookup tables for switches over ImageView.ScaleType
public final class ScaleTypeSwitchMap
{
    /**
     * This table and alignSwitchMap hold the same values, FIT_START 1 and FIT_END 2, so every
     * other scale type reads 0 and falls into one shared case.
     */
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType = new int[ImageView.ScaleType.values().length];
    public static final int[] alignSwitchMap;
    /**
     * Tells apart four types: FIT_CENTER 1, FIT_START 2, FIT_END 3, FIT_XY 4; any other type reads
     * 0.
     */
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType$;

    static
    {
        $SwitchMap$android$widget$ImageView$ScaleType[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        $SwitchMap$android$widget$ImageView$ScaleType[ImageView.ScaleType.FIT_END.ordinal()] = 2;
        alignSwitchMap = new int[ImageView.ScaleType.values().length];
        alignSwitchMap[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        alignSwitchMap[ImageView.ScaleType.FIT_END.ordinal()] = 2;
        $SwitchMap$android$widget$ImageView$ScaleType$ = new int[ImageView.ScaleType.values().length];
        $SwitchMap$android$widget$ImageView$ScaleType$[ImageView.ScaleType.FIT_CENTER.ordinal()] = 1;
        $SwitchMap$android$widget$ImageView$ScaleType$[ImageView.ScaleType.FIT_START.ordinal()] = 2;
        $SwitchMap$android$widget$ImageView$ScaleType$[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        $SwitchMap$android$widget$ImageView$ScaleType$[ImageView.ScaleType.FIT_XY.ordinal()] = 4;
    }
}
