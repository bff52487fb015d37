/*
 * Draws the profile screen as one composable: a header image behind a column holding the user row,
 * a VIP banner and a scrolling list of entries. ProfileContent gets its data through the
 * constructor and is called like a function with the scaffold's padding. Reading userState.value
 * during composition subscribes the header to that State, so the name, ID, avatar and expiry text
 * recompose when the user changes. isVip is a plain Boolean fixed when the instance is built, so
 * the VIP labels follow it as it was at construction.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.weltaza.blitz.services.repo.model.User
import com.weltaza.pdfscanner.R
import unnamed.ThemeKt.LocalPalette
import unnamed.adjustContentPadding as adjustedContentPadding

class ProfileContent(
    private val userState: State<User?>,
    private val navController: NavController,
    private val isVip: Boolean,
    private val context: Context
) {
    /**
     * The invoke operator lets a caller write profileContent(padding) inside composition; the
     * padding first passes through adjustedContentPadding before it is applied to the whole Box.
     */
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize().padding(adjustedContentPadding(contentPadding))) {
            // The image is the Box's first child, so everything after it is drawn on top;
            // FillWidth scales it to the full width and keeps its aspect ratio for the height.
            Image(
                painter = painterResource(R.drawable.profile_top_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            
            // Status bar insets pad only this column, so the text and controls sit below the
            // status bar while the background image behind them does not take that inset.
            Column(modifier = Modifier.fillMaxSize().padding(WindowInsets.statusBars.asPaddingValues())) {
                Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
                    Spacer(modifier = Modifier.height(15.dp))
                    
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Remembered so the counter kept by AvatarClick survives recomposition
                        // instead of being reset to 0 each time the header redraws.
                        val click = remember { mutableIntStateOf(0) }
                        
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current).apply {
                                // With no user or no headUrl, an empty data value is passed
                                // instead of null.
                                data(userState.value?.headUrl ?: "")
                                // The placeholder, error and fallback drawables are all the
                                // launcher icon, so that icon fills the 50dp circle while loading
                                // and when the request fails.
                                placeholder(R.drawable.ic_launcher)
                                error(R.drawable.ic_launcher)
                                fallback(R.drawable.ic_launcher)
                            }.build(),
                            contentDescription = null,
                            modifier = Modifier.size(50.dp).clip(RoundedCornerShape(25.dp)).clickable(
                                interactionSource = MutableInteractionSource(),
                                indication = LocalIndication.current,
                                onClick = AvatarClick(click, navController)
                            )
                        )
                        
                        Spacer(modifier = Modifier.width(10.dp))
                        
                        // weight(1f) lets the name and ID column take the row width left after the
                        // avatar and spacer.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top
                        ) {
                            Text(
                                text = userState.value?.username ?: "游客",
                                style = TextStyle(
                                    color = LocalPalette.current.text,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.W500,
                                    lineHeight = 23.17.sp
                                )
                            )
                            
                            Spacer(modifier = Modifier.height(2.dp))
                            
                            // The prefix is always shown, so with no userCode the line reads only
                            // "ID：".
                            val id = "ID：" + (userState.value?.userCode ?: "")
                            Text(
                                text = id,
                                style = TextStyle(
                                    color = LocalPalette.current.text,
                                    fontSize = 11.sp,
                                    lineHeight = 15.93.sp
                                )
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(20.dp))

                    // Padding comes before background in the chain, so the gradient is inset 20dp
                    // on each side rather than filling the padded area; only the top corners are
                    // rounded, so the banner meets the list below with a straight edge.
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                            .height(72.dp)
                            .background(Brush.horizontalGradient(listOf(Color(0xFFFFF5DE), Color(0xFFFFE7BF))), RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp))
                            ,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(modifier = Modifier.width(15.dp))
                        
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top
                        ) {
                            Text(
                                text = if (isVip) "已开通VIP" else "开通VIP",
                                style = TextStyle(
                                    color = Color(0xFF333333),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Medium,
                                    lineHeight = 23.17.sp
                                )
                            )
                            
                            Spacer(modifier = Modifier.height(5.dp))
                            
                            // For a VIP the expiry time is appended as given, with no formatting;
                            // maxLines = 1 clips either text to a single line so the 72dp banner
                            // height holds.
                            Text(
                                text = if (isVip) "有限期：" + (userState.value?.vipExpireTime ?: "") else "会员享PDF编辑、加密等多种特权",
                                maxLines = 1,
                                style = TextStyle(
                                    color = Color(0xFF9C6C1A),
                                    fontSize = 11.sp,
                                    lineHeight = 15.93.sp
                                )
                            )
                        }
                        
                        // Turning off minimum touch-target enforcement stops Material components
                        // inside VipActionContent from growing to the minimum interactive size, so
                        // the action keeps its drawn size within the banner row.
                        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                            VipActionContent(isVip = isVip, navController = navController)
                        }
                        
                        Spacer(modifier = Modifier.width(15.dp))
                    }
                }

                // weight(1f) gives the list all height left under the header, and because this is
                // a LazyColumn only this part scrolls while the header stays fixed.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().weight(1f).background(Color(0xFFF7FCFF), RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
                ) {
                    // The entries come from profileListItems, which gets the Context and
                    // NavController passed into the constructor.
                    profileListItems(context, navController)
                }
            }
        }
    }
}
