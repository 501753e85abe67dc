// Stand-in: no class behind this name can be had; an audio processor of the sink's processor chain (an a5.m_2, as app.adapters.DispatchHolder takes).
package sound;

public class SampleProcessor extends a5.m_2 {
}
