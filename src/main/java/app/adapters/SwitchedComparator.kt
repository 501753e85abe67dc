/*
 * Provides one Comparator whose ordering is picked by the integer kind, so a single class can sort
 * many unrelated element types. Each compare call casts both arguments to the type that its kind
 * expects, and a mismatched element throws ClassCastException. Several kinds sort in descending
 * order by swapping the arguments. Kind 16 builds on this class by creating instances with kinds
 * 19 and 20, and kind 20 compares through a chain. Any kind outside 0 to 23 falls through to the
 * PriorityItem ordering.
 */
package app.adapters

import entries.ScoredEntry
import keys.KeyedEntry
import lazy.LazyEntry
import naming.FileNaming
import node.TreeNode
import ordering.ChainStart
import ordering.CompareChain
import priorities.PriorityItem
import ranking.RankedItem
import ranking.TimedItem
import records.NamedRecord
import records.Record
import runtime.PendingEntry
import scoring.ScoredItem
import segments.Segment
import tracks.AudioCandidate
import tracks.TextCandidate
import tracks.TrackGroupInfo
import tracks.TrackOrderings
import tracks.VideoCandidate
import java.io.File
import java.util.Collections

/**
 * The kind is fixed at construction and the instance holds no other state, so each call depends
 * only on the kind and the two arguments.
 */
public class SwitchedComparator(
    @JvmField val kind: Int
) : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int = when (this.kind) {
        0 -> {
            val t1 = left as LazyEntry
            val t2 = right as LazyEntry
            compareValues(t1.index, t2.index)
        }
        1 -> {
            val left1 = left as File
            val right1 = right as File
            // The arguments are swapped, so the newest file comes first: a file modified at 2000
            // sorts before one modified at 1000.
            compareValues(right1.lastModified(), left1.lastModified())
        }
        2 -> {
            // Both records must also be NamedRecord instances for the name comparison below, or
            // the cast throws.
            val record = left as Record
            val record1 = right as Record
            (record as NamedRecord).name.compareTo((record1 as NamedRecord).name)
        }
        3 -> {
            val left1 = left as RankedItem
            val right1 = right as RankedItem
            // Sorts in ascending rank.
            compareValues(left1.info.rank, right1.info.rank)
        }
        4 -> {
            val left1 = left as TimedItem
            val right1 = right as TimedItem
            compareValues(left1.timestamp, right1.timestamp)
        }
        5 -> {
            // Orders pairs by their span, second minus first, in ascending order. For example, (2,
            // 10) has span 8 and (5, 6) has span 1, so (5, 6) sorts first. Both components must be
            // Numbers, and they are truncated with toInt.
            val pair2 = left as Pair<*, *>
            val pair1 = right as Pair<*, *>
            (pair2.second as Number).toInt() - (pair2.first as Number).toInt() -
                ((pair1.second as Number).toInt() - (pair1.first as Number).toInt())
        }
        6 -> {
            val entry = left as ScoredEntry
            val entry1 = right as ScoredEntry
            // Sorts by priority descending, then label ascending, then key ascending. takeIf turns
            // a zero result into null, so the elvis operator falls through to the next
            // tie-breaker.
            compareValues(entry1.priority, entry.priority).takeIf { i: Int -> i != 0 } ?: entry.label.compareTo(
                entry1.label
            ).takeIf { i: Int -> i != 0 } ?: entry.key.compareTo(entry1.key)
        }
        7 -> {
            val entry = left as ScoredEntry
            val entry1 = right as ScoredEntry
            // Same shape as kind 6 but keyed on weight. Every level is descending here, including
            // label and key, because each comparison puts entry1 first.
            compareValues(entry1.weight, entry.weight).takeIf { i: Int ->
                i != 0
            } ?: entry1.label.compareTo(entry.label).takeIf { i: Int ->
                i != 0
            } ?: entry1.key.compareTo(entry.key)
        }
        // File names in reverse lexical order.
        8 -> compareValues((right as File).name, (left as File).name)
        // Compares only the first PREFIX_LENGTH characters, so files that share that prefix
        // compare equal. A shorter name throws StringIndexOutOfBoundsException.
        9 -> compareValues(
            (left as File).name.substring(0, FileNaming.PREFIX_LENGTH),
            (right as File).name.substring(0, FileNaming.PREFIX_LENGTH)
        )
        10 -> {
            val o1 = left as PendingEntry
            val o2 = right as PendingEntry
            compareValues(o1.location, o2.location)
        }
        11 -> (left as KeyedEntry).key.compareTo((right as KeyedEntry).key)
        12 -> {
            val bytes = left as ByteArray
            val bytes1 = right as ByteArray
            // A shorter array always sorts first, whatever its content. Arrays of equal length
            // compare byte by byte as signed values, so a byte of -128 sorts before 127.
            if (bytes.size == bytes1.size) {
                // First differing byte decides; equal arrays compare as 0
                var result = 0
                for (index in bytes.indices) {
                    if (bytes[index] != bytes1[index]) {
                        result = bytes[index] - bytes1[index]
                        break
                    }
                }
                result
            } else {
                bytes.size - bytes1.size
            }
        }
        13 -> {
            // Score descending, computed as right minus left, so a score of 9 sorts before a score
            // of 3.
            val item = left as ScoredItem
            (right as ScoredItem).score - item.score
        }
        14 -> {
            val value = left as Int
            val other = right as Int
            // -1 marks an unset value and sorts first
            when {
                // For example, (-1, 5) gives -1, (5, -1) gives 1, (-1, -1) gives 0 and (3, 7)
                // gives -4.
                value == -1 -> if (other == -1) 0 else -1
                other == -1 -> 1
                else -> value - other
            }
        }
        15 -> {
            // Only the first element of each list is read, and it must be a TrackGroupInfo. An
            // empty list throws.
            val list = left as List<*>
            val list1 = right as List<*>
            val info = list[0] as TrackGroupInfo
            val info1 = list1[0] as TrackGroupInfo
            compareValues(info.order, info1.order)
        }
        16 -> {
            val list = left as List<VideoCandidate>
            val list1 = right as List<VideoCandidate>
            // Ranks groups of video candidates. The first key compares each list's maximum under
            // kind 19 with compareQuality. Further keys are the list sizes and each list's maximum
            // under kind 20, compared with kind 20 again. Collections.max throws
            // NoSuchElementException on an empty list.
            CompareChain.fromResult(
                VideoCandidate.compareQuality(
                    Collections.max(list, SwitchedComparator(19)),
                    Collections.max(list1, SwitchedComparator(19))
                )
            ).compareInts(list.size, list1.size)
                .compareWith(
                    Collections.max(list, SwitchedComparator(20)),
                    Collections.max(list1, SwitchedComparator(20)),
                    SwitchedComparator(20)
                ).result()
        }
        17 -> {
            val list = left as List<AudioCandidate>
            val list1 = right as List<AudioCandidate>
            // Each list's natural maximum is compared through compareWith, so AudioCandidate must
            // be Comparable. An empty list throws.
            Collections.max(list).compareWith(Collections.max(list1))
        }
        18 -> {
            // Only the first TextCandidate of each list decides the order.
            val list = left as List<*>
            val list1 = right as List<*>
            (list[0] as TextCandidate).compareWith(list1[0] as TextCandidate)
        }
        19 -> VideoCandidate.compareQuality(left as VideoCandidate, right as VideoCandidate)
        20 -> {
            val n = left as VideoCandidate
            val n1 = right as VideoCandidate
            // Only n's flags choose the direction. Resolution and then bitrate use VALUE_ORDER
            // when n is both within limits and renderer-supported, and the reversed order
            // otherwise; n1's flags are never read.
            val withinAllLimits = n.withinLimits && n.rendererSupported
            val order = if (withinAllLimits) TrackOrderings.VALUE_ORDER else TrackOrderings.VALUE_ORDER.reverse()
            ChainStart.ACTIVE.compareWith(
                n.resolution,
                n1.resolution,
                order
            ).compareWith(n.bitrate, n1.bitrate, order).result()
        }
        // Segment index ascending, computed by subtraction.
        21 -> (left as Segment).index - (right as Segment).index
        22 -> compareValues(
            (left as Segment).value,
            (right as Segment).value
        )
        23 -> {
            val node = left as TreeNode
            val node1 = right as TreeNode
            // A lower zIndex sorts first. Nodes with an equal zIndex fall back to their
            // placeOrder().
            val zIndex = node.layoutState.measurePass.zIndex
            val zIndex1 = node1.layoutState.measurePass.zIndex
            if (zIndex == zIndex1) compareValues(node.placeOrder(), node1.placeOrder()) else compareValues(zIndex, zIndex1)
        }
        else -> {
            // The fallback for every other kind sorts by priority descending, because the right
            // item's priority is passed first.
            val item = left as PriorityItem
            compareValues((right as PriorityItem).priority, item.priority)
        }
    }
}
