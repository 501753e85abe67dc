// Stand-in: no class behind this name can be had; a settings request; its instance id.
package settings;

public final class SettingsRequest {
    public final String instanceId;

    public SettingsRequest(final String instanceId) {
        this.instanceId = instanceId;
    }
}
