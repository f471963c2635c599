/*
 * Holds pairs of ARGB colour ints, start then end, for two-colour gradients; the first three pairs
 * repeat one colour, giving a flat fill.
 */
package app.analytics

object GradientColors {
    //#3C90E8-#3C90E8
    val gradient1 = intArrayOf(-12807960, -12807960)
    //#F00001-#F00001
    val gradient2 = intArrayOf(-1048575, -1048575)
    //#FFFFFF-#FFFFFF
    val gradient3 = intArrayOf(-1, -1)
    //#3C90E8-#FFFFFF
    val gradient4 = intArrayOf(-12807960, -1)
    //#F00001-#FFFFFF
    val gradient5 = intArrayOf(-1048575, -1)
    //#9D9D9D-#FFFFFF
    val gradient6 = intArrayOf(-6447715, -1)
}
