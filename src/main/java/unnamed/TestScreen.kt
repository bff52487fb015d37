/*
 * Builds a diagnostics screen that shows device, app and identifier details as plain text inside
 * white bordered cards. TestScreen hosts a scaffold with a top bar and a lazy column that holds
 * three tiles in fixed order: device, package, then identifiers. Each tile reads its values from
 * SysEnv, Build, AppKit or the ExceptionMapper singleton when it composes, and takes border and
 * text colours from LocalPalette.
 */
package unnamed

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weltaza.blitz.SysEnv
import com.weltaza.blitz.misc.AppKit
import unnamed.ThemeKt.LocalPalette

@Composable
fun DeviceTile() {
    // Background and border share one 10dp rounded shape so the fill matches the border corners.
    // Padding comes last, so it insets the text rather than the card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.dp))
            .border(1.dp, LocalPalette.current.border, RoundedCornerShape(10.dp))
            .padding(horizontal = 15.dp, vertical = 15.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = mutableListOf<String>().apply {
                add("Model: ${SysEnv.deviceBrand} ${SysEnv.deviceModel}")
                add("System: Android ${Build.VERSION.RELEASE} ${Build.VERSION.SDK_INT}")
                // The elvis keeps a null id from printing as the word null after the label.
                add("AndroidId: ${SysEnv.androidId ?: ""}")
                // Every reported ABI goes on one line, so two ABIs show as "SupportedAbis:
                // arm64-v8a, armeabi-v7a".
                add("SupportedAbis: ${Build.SUPPORTED_ABIS.joinToString(", ")}")
                add("isPhysicalDevice: ${SysEnv.isPhysicalDevice}")
            }.joinToString("\n"),
            style = TextStyle(
                color = LocalPalette.current.text,
                fontSize = 14.sp
            )
        )
    }
}

@Composable
fun OCPCTile() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.dp))
            .border(1.dp, LocalPalette.current.border, RoundedCornerShape(10.dp))
            .padding(horizontal = 15.dp, vertical = 15.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = mutableListOf<String>().apply {
                add("ChannelId: ${SysEnv.channelId}")
                add("UUID: ${SysEnv.uuid}")
                // The Imei row shows SysEnv.deviceId. Like Oaid and Mac, it falls back to an empty
                // value when null.
                add("Imei: ${SysEnv.deviceId ?: ""}")
                add("Oaid: ${SysEnv.oaid ?: ""}")
                add("Mac: ${SysEnv.mac ?: ""}")
                add("AndroidId: ${SysEnv.androidId ?: ""}")
            }.joinToString("\n"),
            style = TextStyle(
                color = LocalPalette.current.text,
                fontSize = 14.sp
            )
        )
    }
}

@Composable
fun PackageTile() {
    // The context is read once and reused for the name, package and version lookups.
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.dp))
            .border(1.dp, LocalPalette.current.border, RoundedCornerShape(10.dp))
            .padding(horizontal = 15.dp, vertical = 15.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = mutableListOf<String>().apply {
                add("AppName: ${AppKit.getName(context)}")
                add("PackageName: ${context.packageName}")
                // Version name and code are joined with a plus, so name 1.2.0 with code 12 shows
                // as 1.2.0+12.
                add("Version: ${AppKit.getVersionName(context)}+${AppKit.getVersionCode(context)}")
                add("ClientVersion: ${ExceptionMapper.getInstance().clientVersion}")
            }.joinToString("\n"),
            style = TextStyle(
                color = LocalPalette.current.text,
                fontSize = 14.sp
            )
        )
    }
}

@Composable
fun TestScreen() {
    val states = rememberLazyListState()
    Scaffold(
        topBar = { TopBar(title = { Text("测试") }) },
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier.padding(paddingValues),
                state = states
            ) {
                // Each tile is its own lazy item and is composed only when it scrolls into view.
                item { DeviceTile() }
                item { PackageTile() }
                item { OCPCTile() }
            }
        }
    )
}
