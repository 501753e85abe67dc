// Stand-in: no class behind this name can be had; only what ColorAnimations.defaultSpec uses (built from a builder, read by nothing).
package style

class ColorSpec(val builder: ColorSpecBuilder)
