// Stand-in: the pending-state type MultiHolder's DRM role returns (always null there).
package app.media.loader

class SessionConfig
