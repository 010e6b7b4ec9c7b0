/*
 * Draws a thin horizontal separator between list rows using the Material 3 Divider.
 */
package com.garbeno.abssstations.ui.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ListDivider(
    color: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.08f)
) {
    // One dp of horizontal padding insets the line from both edges.
    Divider(
        modifier = Modifier
            .padding(horizontal = 1.dp),
        color = color
    )
}
