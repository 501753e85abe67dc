/*
 * Abstract base that gives DrmSessionManager implementations a common class type.
 */
package app.media.loader;

public abstract class BaseDrmManager implements DrmSessionManager {}
