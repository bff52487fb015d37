/*
 * Supplies fixed composable pieces for a privacy-policy screen: vertical spacers, a centered logo,
 * one row per entry of PermissionItems, and two label texts. The LazyItemScope lambdas serve as
 * lazy-list item content, and the RowScope lambdas as content for a row-based container such as a
 * button. The indexed lambda reads PermissionItems at the index it receives, so callers must keep
 * indices within range. Object fields keep one instance of each lambda for reuse.
 */
package com.weltaza.blitz.ui.pages.privacypolicy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.JekyllPalette
import com.weltaza.pdfscanner.R

internal object ComposableSingletonsPrivacyPolicyScreenKt {
    internal val lambda1: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(30.dp))
    }

    internal val lambda2: @Composable (LazyItemScope.() -> Unit) = {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // A null contentDescription marks the logo as decorative, so accessibility services do
            // not announce it.
            Image(
                painter = painterResource(R.drawable.privacy_policy_ic_logo),
                contentDescription = null
            )
        }
    }

    internal val lambda3: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(30.dp))
    }

    internal val lambda4: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(8.dp))
    }

    // One bullet row per permission entry
    internal val lambda5: @Composable (LazyItemScope.(Int) -> Unit) = { index ->
        val item = PermissionItems[index]
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 35.dp, vertical = 10.dp)) {
            Text("\u00b7")
            Spacer(Modifier.width(3.dp))
            // Weight 1f gives the column all the width left after the marker and its 3dp gap, so
            // long text wraps here instead of pushing the marker aside.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = item.title,
                    color = JekyllPalette.current.textPrimary,
                    fontSize = 14.sp,
                    lineHeight = 20.27.sp
                )
                // A 9dp gap separates the title from its description; both share the 14sp size and
                // 20.27sp line height and differ only in palette color.
                Spacer(Modifier.height(9.dp))
                Text(
                    text = item.desc,
                    color = JekyllPalette.current.textSecondary,
                    fontSize = 14.sp,
                    lineHeight = 20.27.sp
                )
            }
        }
    }

    /**
     * No color is set, so the text takes the content color of the enclosing container.
     */
    internal val lambda6: @Composable (RowScope.() -> Unit) = {
        Text(
            text = "\u540c\u610f\u5e76\u7ee7\u7eed",
            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W500, lineHeight = 23.17.sp)
        )
    }

    /**
     * Uses smaller 14sp type than the label above, with default weight and a 24sp line height.
     */
    internal val lambda7: @Composable (RowScope.() -> Unit) = {
        Text(
            text = "\u62d2\u7edd\u5e76\u9000\u51fa",
            style = TextStyle(fontSize = 14.sp, lineHeight = 24.sp)
        )
    }
}
