// Stand-in: no class behind this name can be had; only the members PlayerTask uses.
package audio;

import app.media.PlayerListenerSet;

/**
 * The listeners an audio renderer's events go to.
 */
public class AudioRoutingHolder {
    public PlayerListenerSet listeners;
}
