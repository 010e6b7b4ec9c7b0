/*
 * Wraps content in a Material 3 theme, choosing the default dark or light color scheme from
 * darkTheme, which follows the system setting unless a caller passes it. The top-level colors are
 * fixed ARGB constants kept outside the scheme.
 */
package com.garbeno.abssstations.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val lists_background_light_color = Color(0xFFF2F2F2)
val more_item_text_color = Color(0xFF212121)
val station_item_text_color = Color(0xFF212121)

@Composable
fun AbssTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Only the color scheme is set, so typography and shapes stay at the Material defaults.
    MaterialTheme(
        colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(),
        content = content
    )
}
