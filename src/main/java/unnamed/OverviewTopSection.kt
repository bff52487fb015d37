/*
 * Renders the header item of an overview list: a box itemHeight dp tall with a stretched
 * background image, the app name, and a grid of import-source tiles with at most three per row.
 * The class only stores its constructor values, and invoke reads them during composition. Each
 * tile click forwards its ImportSource, together with the launcher and navController, to
 * OverviewTileClick. Weighted spacers pad an incomplete last row so that every tile keeps the same
 * width.
 */
package unnamed

import unnamed.ThemeKt.LocalPalette

import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.weltaza.blitz.misc.AppKit
import com.weltaza.pdfscanner.R

/**
 * itemHeight is a plain Float that is converted with .dp during layout, so callers pass
 * density-independent units, not pixels.
 */
class OverviewTopSection(
    private val itemHeight: Float,
    private val context: Context,
    private val items: List<ImportSource>,
    private val launcher: ManagedActivityResultLauncher<*, *>,
    private val navController : NavController
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun invoke(scope: LazyItemScope) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight.dp)
        ) {
            // The image sits outside the padded Column, so it covers the full box, including the
            // area behind the status bar. FillBounds stretches it without keeping its aspect
            // ratio.
            Image(
                painter = painterResource(R.drawable.overview_top_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            // The same value serves as the side padding and as both gaps between tiles.
            val padding = 15f
            // Status bar inset padding comes before the horizontal padding in the chain, so the
            // content starts below the status bar and then sits 15 dp in from each side.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(WindowInsets.statusBars.asPaddingValues())
                    .padding(horizontal = padding.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = AppKit.getName(context),
                    style = TextStyle(
                        color = LocalPalette.current.textPrimary,
                        fontSize = 20.sp,
                        fontWeight = FontWeight(700),
                        lineHeight = 28.96.sp
                    )
                )
                Spacer(modifier = Modifier.height(20.dp))
                val horizontalArrangement = Arrangement.spacedBy(padding.dp, Alignment.Start)
                val verticalArrangement = Arrangement.spacedBy(padding.dp, Alignment.Top)
                // Each row holds at most three tiles, and weight(1f) splits the row width left
                // after the 15 dp gaps equally between them.
                FlowRow(
                    horizontalArrangement = horizontalArrangement,
                    verticalArrangement = verticalArrangement,
                    maxItemsInEachRow = 3
                ) {
                    items.forEach {
                        // aspectRatio is width over height, so the height follows from the
                        // weighted width: a tile 105 dp wide is 128 dp tall.
                        TextButton(
                            onClick = {
                               unnamed.OverviewTileClick(it, launcher, navController)
                            },
                            modifier = Modifier
                                .weight(1f)
                                .aspectRatio(0.8203125f),
                            shape = RoundedCornerShape(10.dp),
                            colors = ButtonDefaults.textButtonColors(
                                backgroundColor = Color.Transparent,
                                contentColor = Color.White
                            ),
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            // Only the source's type reaches the tile content, while the click
                            // handler receives the whole item.
                            OverviewMenuButtonContent(it.type)

                        }
                    }
                    // Fill the last row with weighted spacers so tiles keep equal widths
                    val remainingItems = (3 - items.size % 3) % 3

                    // Four items give (3 - 1) % 3 = 2 spacers and three items give (3 - 0) % 3 =
                    // 0. An empty list also gives 0, so the outer % 3 keeps a full row from
                    // getting three extra spacers.
                    repeat(remainingItems){
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
