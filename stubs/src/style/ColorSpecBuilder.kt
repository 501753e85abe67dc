// Stand-in: no class behind this name can be had; only what ColorAnimations.defaultSpec uses (an empty builder).
package style

class ColorSpecBuilder
