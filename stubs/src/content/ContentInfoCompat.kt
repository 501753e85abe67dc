// Stand-in: the built content, holding what the builder wrapped.
package content

class ContentInfoCompat(val wrapped: Any?)
