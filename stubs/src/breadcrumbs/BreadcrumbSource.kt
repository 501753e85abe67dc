// Stand-in: a source of crash-report breadcrumbs; the handler registered receives them.
package breadcrumbs

import crash.BreadcrumbHandler

interface BreadcrumbSource {
    fun registerHandler(handler: BreadcrumbHandler?)
}
