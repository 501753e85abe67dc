// Stand-in: receives analytics breadcrumbs for the crash reporter's core.
package crash

class BreadcrumbHandler(@JvmField val core: CrashCore)
