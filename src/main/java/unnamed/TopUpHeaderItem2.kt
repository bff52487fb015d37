/*
 * Draws one lazy-list item for a single top-up product: a rounded header card with the product's
 * price, VIP label and two description lines, and below it a full-width pay button. Every text
 * comes from fields of the product passed in, and the context, state, navigation controller,
 * session model and coroutine scope are only handed on to the button's click handler. The layout
 * lives in the content lambda, and invoke hands the list's scope, composer and change flags
 * straight to it, so the list can call an instance directly as its item content.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.weltaza.blitz.services.repo.model.Product
import com.weltaza.blitz.ui.providers.SessionModel
import com.weltaza.pdfscanner.R
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.internal.ComposableLambda
import unnamed.SessionLaunchAction as ClickHandler

/**
 * Implements Function3<LazyItemScope, Composer, Int, Unit> by hand instead of using a lambda, so
 * every constructor value is held as a field and can be passed into the click handler's
 * constructor.
 */
class TopUpHeaderItem2(val context: Context, val state: MutableState<*>, val navController: NavController, val product: Product, val sessionModel: SessionModel, val payCallback: CoroutineScope) :
    Function3<LazyItemScope, Composer, Int, Unit> {

    // Item content; once compiled, a composable LazyItemScope lambda takes the composer and change flags as extra arguments
    @OptIn(ExperimentalUnitApi::class)
    private val content: @Composable LazyItemScope.() -> Unit = {
        Column(verticalArrangement = Arrangement.Top,modifier = Modifier.fillMaxWidth()) {
            // The 65dp horizontal padding comes before the background in the modifier chain, so
            // the card's fill is inset from the list edges. Only the top corners are rounded,
            // which leaves the card's bottom square above the button.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 65.dp)
                    .background(
                        Color(4294965726), RoundedCornerShape(
                            topStart = 18.dp, topEnd = 18.dp
                        )
                    )
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                // Applies 10dp of side padding before fillMaxWidth, so the painted row is centred
                // with a small inset inside the card.
                Box(modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // The drawable is applied as a paint modifier with FillWidth, so it scales to
                    // the row's width behind the three children drawn on top of it.
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,modifier = Modifier.paint(
                            painterResource(id = R.drawable.topup_blackboard),
                            contentScale = ContentScale.FillWidth
                        )
                    ) {
                        // Aligned to the top with 15dp of top padding, while the VIP row further
                        // on is aligned to the bottom with 15dp of bottom padding. Together they
                        // place the price and the VIP label at opposite heights, with the image
                        // between them centred vertically.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Bottom,modifier = Modifier
                                .align(Alignment.Top)
                                .padding(top = 15.dp)
                        ) {
                            Text(
                                text = "¥ ", style = TextStyle(
                                    color = Color(4294967295),
                                    fontSize = TextUnit(14f, type = TextUnitType.Sp),
                                    lineHeight = TextUnit(26.06f, type = TextUnitType.Sp)
                                ), modifier = Modifier.padding(end = 2.dp)
                            )
                            // A null payRemark falls back to an empty string, so only the small "¥
                            // " prefix is shown. The text is cut to one line with an ellipsis, so
                            // a long value cannot grow the row's height.
                            Text(
                                text = product.payRemark
                                    ?: "", style = TextStyle(
                                    color = Color(4294967295),
                                    fontSize = TextUnit(24f, type = TextUnitType.Sp),
                                    fontWeight = FontWeight.Bold,
                                    lineHeight = TextUnit(34.75f, type = TextUnitType.Sp)
                                ),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                        Image(
                            painter = painterResource(id = R.drawable.topup_bias),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.CenterVertically)
                        )
                        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically,modifier = Modifier
                            .align(Alignment.Bottom)
                            .padding(bottom = 15.dp)) {
                            Image(painter = painterResource(id = R.drawable.topup_ic_vip), contentDescription = null)
                            // The " · " separator is always drawn. For example, when ext4 is null
                            // the label reads just " · " after the icon. Like the price, it is
                            // limited to one ellipsised line.
                            Text(text = " · " + (product.ext4 ?: ""), style = TextStyle(
                                color = Color(4294760087),
                                fontSize = TextUnit(20f, type = TextUnitType.Sp),
                                fontWeight = FontWeight.Bold,
                                lineHeight = TextUnit(26.52f, type = TextUnitType.Sp)
                            ),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }

                }
                Spacer(modifier = Modifier.height(15.dp))
                // ext1 and ext2 each fall back to an empty string when null. The Spacer calls
                // around them still add their fixed 15dp, 8dp and 20dp gaps, so the card keeps its
                // height.
                Text(
                    text = product.ext1
                        ?: "", style = TextStyle(
                        color = Color(4280234849),
                        fontSize = TextUnit(16f, type = TextUnitType.Sp),
                        lineHeight = TextUnit(23.17f, type = TextUnitType.Sp)
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Its line height equals its 12sp font size, so this line is set tighter than the
                // other texts in the card.
                Text(
                    text = product.ext2
                        ?: "", style = TextStyle(
                        color = Color(2132751201),
                        fontSize = TextUnit(12f, type = TextUnitType.Sp),
                        lineHeight = TextUnit(12f, type = TextUnitType.Sp)
                    )
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
            // The button box has only 38dp of side padding, against 65dp for the card, so the
            // button is wider than the card above it.
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 38.dp)) {
                // A new handler is built from all six constructor values each time this content
                // composes. The button's own background colour is transparent, so the gradient
                // drawn by the background modifier shows through. The modifier uses the same 30dp
                // rounded shape as the button, so the gradient's corners match the button's click
                // ripple. Padding is zeroed, and the label comes from the shared payButtonContent.
                TextButton(onClick = ClickHandler(
                    context, state, navController, product, sessionModel, payCallback
                ), shape = RoundedCornerShape(30.dp), colors = ButtonDefaults.textButtonColors(
                    backgroundColor = androidx.compose.ui.graphics.Color.Transparent,
                    contentColor = Color.White,
                ), modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color(4294931315), Color(4294722151)
                            )
                        ), RoundedCornerShape(30.dp)
                    ), contentPadding = PaddingValues(0.dp), content = TopUpComposables.payButtonContent)
            }
        }
    }

    /**
     * Casts the stored content to ComposableLambda and passes the list's scope, composer and
     * change flags to it unchanged. The caller's composer therefore records this item's layout
     * directly, as part of the list's own composition.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        (content as ComposableLambda).invoke(p1, p2, p3)
    }
}
