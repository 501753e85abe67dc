// Stand-in: the theme's motion scheme, a material3 class not served in material3 1.3.1; ComposeSurface only passes
// it on (through ComposeSurface.LocalMotionScheme), nothing reads a member.
package app.compose.layout

class MotionScheme
