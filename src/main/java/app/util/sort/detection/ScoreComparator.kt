package app.util.sort.detection

import com.elretra.cameratranslator.imagecount.ScanCounter

/** Detections by score, highest first (the order non-max suppression keeps them in). */
object ScoreComparator : Comparator<ScanCounter.Detection> {
    override fun compare(a: ScanCounter.Detection, b: ScanCounter.Detection): Int = b.score.compareTo(a.score)
}
