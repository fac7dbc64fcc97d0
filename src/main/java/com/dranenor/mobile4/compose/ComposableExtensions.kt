/*
 * Composable helpers that turn raw numbers into sp text sizes by dividing by the current screen
 * density. For example, 32 at density 2.0 gives 16.sp.
 */
package com.dranenor.mobile4.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

val Double.textDp: TextUnit
    @Composable get() = (this / LocalDensity.current.density).sp

val Float.textDp: TextUnit
    @Composable get() = (this / LocalDensity.current.density).sp

val Int.textDp: TextUnit
    @Composable get() = (this / LocalDensity.current.density).sp

@Composable
fun String.toAnnotatedString(): AnnotatedString {
  return AnnotatedString(this)
}

@Composable
fun Float.toSp(): TextUnit {
  // The detour through dp yields the same number as textDp.
  return (this / LocalDensity.current.density).dp.value.sp
}
