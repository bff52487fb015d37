/*
 * Shows a full-screen privacy consent page and keeps the user on it until they press one of the
 * two buttons at the bottom. A scrolling list fills the space above those buttons. It shows two
 * images, an intro paragraph, a notice with two titled spans that link to the user agreement and
 * privacy policy URLs, and a numbered list built from PermissionItems. Tapping a linked span
 * passes its URL to WebNavigation with the same nav controller. Agreeing navigates up and then
 * calls allow on the home model, while declining finishes the hosting activity.
 */
package com.weltaza.blitz.ui.pages.privacypolicy

import android.app.Activity
import android.content.ContextWrapper
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weltaza.pdfscanner.R
import com.weltaza.blitz.misc.AppKit
import com.weltaza.blitz.ui.pages.home.LocalHomeModel
import unnamed.JekyllPalette
import unnamed.ExceptionMapper
import unnamed.LocalNavController
import unnamed.WebNavigation

/**
 * Entries appear in array order and are numbered from 1 by their index, so adding or reordering an
 * entry here changes the list on screen with no other edit. An empty array renders no rows.
 */
internal val PermissionItems = arrayOf(
    PermissionItem("相机权限", "用于拍摄图片"),
    PermissionItem("手机存储权限", "用于从本地上传文件"),
)

/**
 * The opt-in covers the UrlAnnotation API used for the link spans in the notice text.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun PrivacyPolicyScreen() {
    // The context supplies the app name used in the notice. The nav controller and home model come
    // from composition locals and are captured by the click lambdas below.
    val context = LocalContext.current
    val navController = LocalNavController.current
    val homeModel = LocalHomeModel.current

    // Consume back presses while this screen is shown
    BackHandler {}

    // The system-bar insets and the scaffold's inner padding are both applied, one after the
    // other, so the content is inset by their sum.
    Scaffold { innerPadding: PaddingValues ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(WindowInsets.systemBars.asPaddingValues())
                .padding(innerPadding),
            Arrangement.Top
        ) {
            // weight(1f) gives the list all the height the button column leaves over, so the
            // buttons stay pinned at the bottom and only the list scrolls.
            LazyColumn(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                item {
                    Image(
                        painterResource(R.drawable.img_privacy_policy_1),
                        null,
                        Modifier.padding(horizontal = 16.dp),
                        contentScale = ContentScale.FillWidth,
                    )
                }

                item {
                    Text(
                        "我们深知个人信息对您的重要性，并会尽全力保护您的个人信息安全可靠。我们致力于维持您对我们的信任，恪守以下原则，保护您的个人信息：权责一致、目的明确、选择同意、最小必要、确保安全、主体参与、公开透明等。同时，我们承诺，我们将按业界通行的安全标准，提供相应的安全保护措施来保护您的个人信息。您在使用我们产品及/或服务时，我们可能收集和使用您的相关个人信息",
                        Modifier.padding(horizontal = 16.dp),
                        color = JekyllPalette.current.text,
                        fontSize = 14.sp,
                        lineHeight = 24.sp
                    )
                }

                // The wrapping Column carries the horizontal padding, and ContentScale.Inside only
                // ever scales the image down to fit, never up.
                item {
                    Column(Modifier.padding(horizontal = 16.dp)) {
                        Image(
                            painterResource(R.drawable.img_privacy_policy_2),
                            "隐私政策重要提示",
                            contentScale = ContentScale.Inside
                        )
                    }
                }

                item {
                    // The notice is one annotated string, so each link is a range of characters
                    // inside it. The inner string is appended whole, which keeps its URL
                    // annotations and shifts their offsets by the length of the first line.
                    val text = buildAnnotatedString {
                        append("感谢您使用${AppKit.getName(context)}！\n")
                        append(buildAnnotatedString {
                            append("我们非常重视您的个人信息及隐私保护，为了更好的保障您的个人权益，在您使用${AppKit.getName(context)}App服务之前，请务必认真阅读")
                            // Each link opens a URL annotation before its styled title. The URL is
                            // read from ExceptionMapper's links every time this item composes.
                            pushUrlAnnotation(UrlAnnotation(ExceptionMapper.getInstance().links.userAgreementUrl))
                            withStyle(SpanStyle(color = JekyllPalette.current.primary)) {
                                append("《${AppKit.getName(context)}用户协议》")
                            }
                            // pop closes the URL annotation, because withStyle has already popped
                            // only its own style. Without this call the first link's range would
                            // stay open over the second link and the trailing text.
                            pop()
                            pushUrlAnnotation(UrlAnnotation(ExceptionMapper.getInstance().links.privacyPolicyUrl))
                            withStyle(SpanStyle(color = JekyllPalette.current.primary)) {
                                append("《${AppKit.getName(context)}隐私政策》")
                            }
                            pop()
                            append("的全部条款。以便您了解我们如何收集，使用，存储个人信息，以保障您的合法权益。\n\n")
                        })
                        append("某些产品功能可能会申请以下权限（未得到您的授权，这些权限不会默认开启）：")
                    }
                    // For example, a tap at an offset inside the first title finds the user
                    // agreement annotation. A tap on plain text finds none, so firstOrNull yields
                    // null and the click does nothing.
                    ClickableText(
                        text = text,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 35.dp),
                        style = TextStyle(
                            color = JekyllPalette.current.text,
                            fontSize = 14.sp,
                            lineHeight = 24.sp
                        ),
                        onClick = { offset ->
                            text.getUrlAnnotations(offset, offset).firstOrNull()?.let {
                                // Only the URL depends on which span was tapped; the remaining
                                // arguments are the same for both links.
                                WebNavigation.navigateToWeb(navController, it.item.url, true, 121)
                            }
                        }
                    )
                }

                // Fixed gap between the notice paragraph and the numbered permission rows.
                item { Spacer(Modifier.height(23.dp)) }

                // Each row is numbered index + 1, so the first entry reads "1. ", then its title,
                // then its description in smaller text after a full-width colon.
                items(PermissionItems.size) { index ->
                    val item = PermissionItems[index]
                    Row(
                        Modifier
                            .padding(horizontal = 35.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("${index + 1}. ", color = JekyllPalette.current.text, fontSize = 16.sp)
                        Text(item.title, color = JekyllPalette.current.text, fontSize = 16.sp)
                        Text("：${item.desc}", color = JekyllPalette.current.text, fontSize = 12.sp)
                    }
                }
            }

            // The button column sits outside the LazyColumn, so it is always visible and never
            // scrolls with the content.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 37.dp, vertical = 15.dp),
                Arrangement.spacedBy(15.dp)
            ) {
                // The agree action calls navigateUp first and allow second, both in the same
                // click.
                TextButton(
                    onClick = {
                        navController.navigateUp()
                        homeModel.allow()
                    },
                    Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.textButtonColors(
                        backgroundColor = JekyllPalette.current.primary,
                        contentColor = JekyllPalette.current.onPrimary
                    ),
                    contentPadding = PaddingValues(0.dp),
                    content = {
                        Text("同意并继续", color = JekyllPalette.current.onPrimary, fontSize = 14.sp)
                    }
                )

                // generateSequence starts from the nav controller's context and follows
                // baseContext while the current item is a ContextWrapper; at a non-wrapper the
                // generator returns null and the chain ends. If no Activity appears along the way,
                // firstOrNull is null and the tap has no effect.
                OutlinedButton(
                    onClick = {
                        // Walk the context wrappers to the hosting activity and close it
                        generateSequence(navController.context) { (it as? ContextWrapper)?.baseContext }
                            .filterIsInstance<Activity>()
                            .firstOrNull()
                            ?.finish()
                    },
                    Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(4.dp),
                    border = BorderStroke(width = 1.dp, color = Color(0xFFF0F0F0)),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = JekyllPalette.current.surface,
                        contentColor = Color(0xFF666666)
                    ),
                    contentPadding = PaddingValues(0.dp),
                    content = {
                        Text("不同意并退出", color = Color(0xFF666666), fontSize = 14.sp)
                    }
                )
            }
        }
    }
}
