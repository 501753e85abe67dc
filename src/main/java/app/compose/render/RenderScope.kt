package app.compose.render

/** Where content is rendered; UnitLambda kind 0 takes one. */
interface RenderScope
