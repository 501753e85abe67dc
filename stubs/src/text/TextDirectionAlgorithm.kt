// Stand-in: no class behind this name can be had; only the members its callers use.
package text

/** Marks a direction heuristic that decides by the text (the first strong character); none means the default. */
interface TextDirectionAlgorithm
