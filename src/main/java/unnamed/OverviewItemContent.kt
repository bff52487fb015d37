/*
 * Builds the body of one lazy-list item that shows six PDF tool buttons in a flow layout, at most
 * two per row, with 15dp gaps horizontally and vertically. The function is not composable itself:
 * it returns a composable lambda for use inside a lazy list. Every launcher and the NavController
 * are only forwarded to ToolClickAction, which builds each button's click handler from the tool.
 * All buttons get weight 1 and an aspect ratio of 2.578125, so a button 165dp wide is 64dp tall,
 * and both colors are read from JekyllPalette.
 */
package unnamed

import unnamed.DocumentPickerAction as ToolClickAction
import unnamed.ToolButtonContent as OverviewToolContent
import unnamed.ToolType as PdfTool

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

// List item with the PDF tool buttons, laid out two per row.
@OptIn(ExperimentalLayoutApi::class)
fun OverviewItemContent(
    docxLauncher: ManagedActivityResultLauncher<*, *>,
    xlsxLauncher: ManagedActivityResultLauncher<*, *>,
    navController: NavController,
    pdfLauncher: ManagedActivityResultLauncher<*, *>,
    pdfLauncher2: ManagedActivityResultLauncher<*, *>,
    pdfLauncher3: ManagedActivityResultLauncher<*, *>,
    pdfLauncher4: ManagedActivityResultLauncher<*, *>,
    pdfLauncher5: ManagedActivityResultLauncher<*, *>,
): @Composable LazyItemScope.() -> Unit = {
    FlowRow(
        modifier =
            Modifier.padding(
                horizontal = 15.dp,
            ),
        horizontalArrangement =
            Arrangement.spacedBy(
                space = 15.dp,
                alignment = Alignment.Start,
            ),
        verticalArrangement =
            Arrangement.spacedBy(
                space = 15.dp,
                alignment = Alignment.Top,
            ),
        maxItemsInEachRow = 2,
        content = {
            val tools =
                arrayOf(
                    PdfTool.IMAGE_TO_PDF,
                    PdfTool.COMPRESS_PDF,
                    PdfTool.EXTRACT_PAGES,
                    PdfTool.SET_PASSWORD,
                    PdfTool.SWAP_PAGES,
                    PdfTool.REMOVE_PASSWORD,
                )
            tools.forEach { tool ->
                TextButton(
                    onClick =
                        ToolClickAction(
                            tool,
                            docxLauncher,
                            xlsxLauncher,
                            navController,
                            pdfLauncher,
                            pdfLauncher2,
                            pdfLauncher3,
                            pdfLauncher4,
                            pdfLauncher5,
                        ),
                    modifier =
                        Modifier
                            .weight(1f)
                            .aspectRatio(2.578125f),
                    shape = RoundedCornerShape(8.dp),
                    colors =
                        ButtonDefaults.textButtonColors(
                            backgroundColor = JekyllPalette.current.primary,
                            contentColor = JekyllPalette.current.onPrimary,
                        ),
                    contentPadding =
                        PaddingValues(
                            horizontal = 15.dp,
                        ),
                    content = {
                        OverviewToolContent(
                            tool = tool,
                        )
                    },
                )
            }
            // Fills the last row when the tool count is odd.
            repeat(PdfTool.values().size % 2) {
                // The count comes from every entry of PdfTool, not from the six-entry tools array.
                // An enum with 7 entries gives 7 % 2 = 1 spacer, which takes the second half of a
                // row, while an even count adds none.
                Spacer(modifier = Modifier.weight(1f))
            }
        },
    )
}
