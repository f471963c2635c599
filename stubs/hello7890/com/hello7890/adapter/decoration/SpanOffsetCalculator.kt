package com.hello7890.adapter.decoration

/**
 * Left and right insets that space the columns of a grid evenly: [spacing] between two columns and
 * [edge] outside the first and last.
 */
class SpanOffsetCalculator(private val spacing: Int, private val edge: Int) {

    fun getOffsets(position: Int, spanCount: Int): IntArray {
        if (spanCount <= 1) return intArrayOf(edge, edge)
        val column = position % spanCount
        // Each item takes the same share of the row's insets, 2 * edge + (n - 1) * spacing.
        val share = (2 * edge + (spanCount - 1) * spacing) / spanCount
        val left = edge + column * (spacing - share)
        return intArrayOf(left, share - left)
    }
}
