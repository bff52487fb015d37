/*
 * Packs thirty unrelated two-argument lambdas into one class. Each public static instance carries
 * an index in $arity, and invoke(Object, Object) switches on that index. Indexes 0 and 6 convert
 * saved state, 18 to 20 are drop tests answered by canDrop, 27 reads a character, and 28 and above
 * return false. Every other index casts its arguments to a Composer and an int and forwards to
 * invoke(Composer, int), which switches on the same index to emit text, an image, a call to e4.a,
 * or nothing. Instances hold nothing but the index, so the shared singletons carry no state
 * between calls.
 */
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.res.PainterResources_androidKt;
import com.weltaza.pdfscanner.R;

/**
 * Adding a body means a new constant with a fresh index plus matching cases in invoke(Object,
 * Object) and, for composable bodies, in invoke(Composer, int). An index with no explicit case
 * falls into each switch's default branch.
 */
public final class ComposableLambdaHolder extends v71 implements lk0 {
   /**
    * Each constant's index is the only thing that decides which case runs; the names are labels,
    * and two instances with the same index would behave identically.
    */
   public static final ComposableLambdaHolder SHEET_STATE_SAVE = new ComposableLambdaHolder(0);
   public static final ComposableLambdaHolder BOTTOM_SHEET_DRAG_HANDLE_1 = new ComposableLambdaHolder(1);
   public static final ComposableLambdaHolder BOTTOM_SHEET_DRAG_HANDLE_2 = new ComposableLambdaHolder(2);
   public static final ComposableLambdaHolder MATERIAL_SHEET_DRAG_HANDLE_1 = new ComposableLambdaHolder(3);
   public static final ComposableLambdaHolder MATERIAL_SHEET_DRAG_HANDLE_2 = new ComposableLambdaHolder(4);
   public static final ComposableLambdaHolder DIALOG_CONTAINER_CONTENT = new ComposableLambdaHolder(5);
   public static final ComposableLambdaHolder STATE_LIST_SAVE = new ComposableLambdaHolder(6);
   public static final ComposableLambdaHolder UNKNOWN_SCREEN_TITLE = new ComposableLambdaHolder(7);
   public static final ComposableLambdaHolder UNKNOWN_SCREEN_TOP_BAR = new ComposableLambdaHolder(8);
   public static final ComposableLambdaHolder REMOVE_PASSWORD_PLACEHOLDER = new ComposableLambdaHolder(9);
   public static final ComposableLambdaHolder RENAME_PLACEHOLDER = new ComposableLambdaHolder(10);
   public static final ComposableLambdaHolder SET_PASSWORD_PLACEHOLDER = new ComposableLambdaHolder(11);
   public static final ComposableLambdaHolder DOCUMENTS_TITLE = new ComposableLambdaHolder(12);
   public static final ComposableLambdaHolder DOCUMENTS_CONTENT = new ComposableLambdaHolder(13);
   public static final ComposableLambdaHolder CAMERA_PICKER_CONTENT = new ComposableLambdaHolder(14);
   public static final ComposableLambdaHolder GALLERY_PICKER_TITLE = new ComposableLambdaHolder(15);
   public static final ComposableLambdaHolder IMAGE_CUT_TITLE = new ComposableLambdaHolder(16);
   public static final ComposableLambdaHolder IMAGE_EDITOR_DELETE_ICON = new ComposableLambdaHolder(17);
   public static final ComposableLambdaHolder CAN_DROP_ON_IMAGE = new ComposableLambdaHolder(18);
   public static final ComposableLambdaHolder CAN_DROP_ON_FONT = new ComposableLambdaHolder(19);
   public static final ComposableLambdaHolder CAN_DROP_ON_FONT_2 = new ComposableLambdaHolder(20);
   public static final ComposableLambdaHolder TEST_SCREEN_TITLE = new ComposableLambdaHolder(21);
   public static final ComposableLambdaHolder TEST_SCREEN_TOP_BAR = new ComposableLambdaHolder(22);
   public static final ComposableLambdaHolder TOP_UP_1_CONTENT = new ComposableLambdaHolder(23);
   public static final ComposableLambdaHolder TOP_UP_1_CLOSE_ICON = new ComposableLambdaHolder(24);
   public static final ComposableLambdaHolder TOP_UP_2_CONTENT = new ComposableLambdaHolder(25);
   public static final ComposableLambdaHolder TOP_UP_2_CLOSE_ICON = new ComposableLambdaHolder(26);
   public static final ComposableLambdaHolder CHAR_AT = new ComposableLambdaHolder(27);
   public static final ComposableLambdaHolder ALWAYS_FALSE = new ComposableLambdaHolder(28);
   public static final ComposableLambdaHolder ALWAYS_FALSE_2 = new ComposableLambdaHolder(29);
   // Selects which of the merged lambda bodies this instance runs.
   public final int $arity;

   /**
    * The casts in each case decide what callers must pass, so an argument of the wrong type fails
    * with ClassCastException before any work is done.
    */
   @Override
   public final Object invoke(Object obj, Object obj2) {
      // th2.a is what every forwarding branch returns, because invoke(Composer, int) itself
      // returns void.
      th2 unit = th2.a;
      int i = this.$arity;
      // Indexes 0 to 28 have explicit cases. Forwarding cases return unit, while value-producing
      // cases return their own result.
      switch (i) {
         case 0:
            SaverScope saverScope = (SaverScope) obj;
            yd sheetState = (yd) obj2;
            qq2.q(saverScope, "$this$Saver");
            qq2.q(sheetState, "it");
            // The state is reduced to the ordinal of sheetState.j(). Only ordinals 0, 1 and 2 are
            // mapped, to Expanded, Peeked and Collapsed; for example, ordinal 1 yields ce.Peeked.
            int ordinal = sheetState.j().ordinal();
            ce sheetValue;
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     // Any ordinal above 2 reaches this throw, so a new value in the type j()
                     // returns needs its own branch here.
                     throw new je0();
                  }
                  sheetValue = ce.Collapsed;
               } else {
                  sheetValue = ce.Peeked;
               }
            } else {
               sheetValue = ce.Expanded;
            }
            // The ce value, not sheetState itself, is returned as the saved form.
            return sheetValue;
         case 1:
            // obj2 is unboxed through Number.intValue, so any Number is accepted as the int
            // argument.
            invoke((Composer) obj, ((Number) obj2).intValue());
            return unit;
         case 2:
            invoke((Composer) obj, ((Number) obj2).intValue());
            return unit;
         case 3:
            invoke((Composer) obj, ((Number) obj2).intValue());
            return unit;
         case 4:
            invoke((Composer) obj, ((Number) obj2).intValue());
            return unit;
         case 5:
            invoke((Composer) obj, ((Number) obj2).intValue());
            return unit;
         case 6:
            SaverScope saverScope2 = (SaverScope) obj;
            SnapshotStateList snapshotStateList = (SnapshotStateList) obj2;
            qq2.q(saverScope2, "$this$listSaver");
            qq2.q(snapshotStateList, "stateList");
            // An empty list skips the check and is saved as an empty list.
            if (!snapshotStateList.isEmpty()) {
               // Only the element returned by jq.x0 is passed to canBeSaved.
               Object item = jq.x0(snapshotStateList);
               if (!saverScope2.canBeSaved(item)) {
                  // The message names the element's class through kx1.a, so the failure points at
                  // the type that could not be saved.
                  throw new IllegalStateException(kx1.a(item.getClass()) + " cannot be saved. By default only types which can be stored in the Bundle class can be saved.");
               }
            }
            // The result of the list's toList() is what this saver returns.
            return snapshotStateList.toList();
         case 7:
            invoke((Composer) obj, ((Number) obj2).intValue());
            return unit;
         case 8:
            invoke((Composer) obj, ((Number) obj2).intValue());
            return unit;
         case 9:
            invoke((Composer) obj, ((Number) obj2).intValue());
            return unit;
         case 10:
            invoke((Composer) obj, ((Number) obj2).intValue());
            return unit;
         case 11:
            invoke((Composer) obj, ((Number) obj2).intValue());
            return unit;
         case 12:
            invoke((Composer) obj, ((Number) obj2).intValue());
            return unit;
         case 13:
            invoke((Composer) obj, ((Number) obj2).intValue());
            return unit;
         case 14:
            invoke((Composer) obj, ((Number) obj2).intValue());
            return unit;
         case 15:
            invoke((Composer) obj, ((Number) obj2).intValue());
            return unit;
         case 16:
            invoke((Composer) obj, ((Number) obj2).intValue());
            return unit;
         case 17:
            invoke((Composer) obj, ((Number) obj2).intValue());
            return unit;
         case 18:
            // Indexes 18, 19 and 20 cast both arguments to y01 and let canDrop choose the
            // predicate by the same index. Its Boolean is returned unchanged.
            return canDrop((y01) obj, (y01) obj2);
         case 19:
            return canDrop((y01) obj, (y01) obj2);
         case 20:
            return canDrop((y01) obj, (y01) obj2);
         case 21:
            invoke((Composer) obj, ((Number) obj2).intValue());
            return unit;
         case 22:
            invoke((Composer) obj, ((Number) obj2).intValue());
            return unit;
         case 23:
            invoke((Composer) obj, ((Number) obj2).intValue());
            return unit;
         case 24:
            invoke((Composer) obj, ((Number) obj2).intValue());
            return unit;
         case 25:
            invoke((Composer) obj, ((Number) obj2).intValue());
            return unit;
         case 26:
            invoke((Composer) obj, ((Number) obj2).intValue());
            return unit;
         case 27:
            // The cast requires t.a to hold a String, and index must lie inside it, or charAt
            // throws StringIndexOutOfBoundsException; for example, index 3 on "abc" throws.
            to1 t = (to1) obj;
            int index = ((Number) obj2).intValue();
            qq2.q(t, "t");
            // The char is autoboxed to Character to fit the Object return type.
            return ((String) t.a).charAt(index);
         // Both arguments are still unboxed, so a null or wrongly typed argument throws even
         // though the result does not depend on them. The inner switch yields Boolean.FALSE on
         // every path.
         case 28: {
            ((Character) obj).charValue();
            ((Number) obj2).intValue();
            Boolean result;
            switch (i) {
               case 28:
                  result = Boolean.FALSE;
                  break;
               default:
                  result = Boolean.FALSE;
                  break;
            }
            return result;
         }
         // Index 29, and any index with no case above, land here and behave exactly like index 28.
         default: {
            ((Character) obj).charValue();
            ((Number) obj2).intValue();
            Boolean result;
            switch (i) {
               case 28:
                  result = Boolean.FALSE;
                  break;
               default:
                  result = Boolean.FALSE;
                  break;
            }
            return result;
         }
      }
   }

   /**
    * Runs the composable body chosen by $arity. The int i is read only by the skip test and by
    * traceEventStart.
    */
   public final void invoke(Composer composer, int i) {
      switch (this.$arity) {
         case 1:
            // This skip test is shared by every case. i & 11 keeps bits 0, 1 and 3, and a result
            // of 2 while composer.getSkipping() is true skips the whole group via skipToGroupEnd.
            // For i = 6, 6 & 11 = 2, so the group may be skipped; for i = 3 the result is 3 and
            // the body always runs.
            if ((i & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return;
            }
            // A trace event is opened only while tracing is active, and each open is paired with
            // the traceEventEnd check below, so the two checks must change together.
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(945501454, i, -1, "com.dokar.sheets.ComposableSingletons$BottomSheetKt.lambda-1.<anonymous> (BottomSheet.kt:89)");
            }
            // Indexes 1 and 2 make this identical nb.a call and differ only in their trace key.
            // Indexes 3 and 4 do the same through ob.a.
            nb.a(null, 0L, 0.0f, 0.0f, 0.0f, composer, 0, 31);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            return;
         case 2:
            if ((i & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return;
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1551167916, i, -1, "com.dokar.sheets.ComposableSingletons$BottomSheetKt.lambda-2.<anonymous> (BottomSheet.kt:210)");
            }
            nb.a(null, 0L, 0.0f, 0.0f, 0.0f, composer, 0, 31);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            return;
         case 3:
            if ((i & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return;
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(469231274, i, -1, "com.dokar.sheets.ComposableSingletons$BottomSheet_materialKt.lambda-1.<anonymous> (BottomSheet.material.kt:42)");
            }
            ob.a(null, 0L, 0.0f, 0.0f, 0.0f, composer, 0, 31);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            return;
         case 4:
            if ((i & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return;
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(946174924, i, -1, "com.dokar.sheets.ComposableSingletons$BottomSheet_materialKt.lambda-2.<anonymous> (BottomSheet.material.kt:92)");
            }
            ob.a(null, 0L, 0.0f, 0.0f, 0.0f, composer, 0, 31);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            return;
         case 5:
            if ((i & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return;
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1552915251, i, -1, "com.dokar.sheets.ComposableSingletons$DialogContainerKt.lambda-1.<anonymous> (DialogContainer.kt:44)");
            }
            // Indexes 5, 13, 14, 23 and 25 emit nothing between the two trace checks, so they
            // compose as empty content.
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            return;
         case 7:
            if ((i & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return;
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1922927201, i, -1, "com.acmeapps.blitz.ui.ComposableSingletons$UnknownScreenKt.lambda-1.<anonymous> (UnknownScreen.kt:22)");
            }
            // Text gets a fixed literal and defaults for everything else. Indexes 9, 10, 11, 12,
            // 15, 16 and 21 follow the same pattern with their own literals, so changing a label
            // means editing that literal.
            TextKt.Text__4IGK_g_2("Unknown", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            return;
         case 8:
            if ((i & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return;
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-69967488, i, -1, "com.acmeapps.blitz.ui.ComposableSingletons$UnknownScreenKt.lambda-2.<anonymous> (UnknownScreen.kt:20)");
            }
            // Hands the static lambda1 field of the matching singletons class, together with
            // composer, to e4.a. Index 22 does the same with its own lambda1.
            e4.a(ComposableSingletons$UnknownScreenKt.lambda1, null, null, null, false, null, false, 0L, 0L, 0.0f, null, composer, 6, 0, 2046);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            return;
         case 9:
            if ((i & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return;
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1294816612, i, -1, "com.acmeapps.blitz.ui.components.ComposableSingletons$RemovePasswordDialogKt.lambda-1.<anonymous> (RemovePasswordDialog.kt:92)");
            }
            TextKt.Text__4IGK_g_2("请输入原密码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            return;
         case 10:
            if ((i & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return;
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(833851160, i, -1, "com.acmeapps.blitz.ui.components.ComposableSingletons$RenameDialogKt.lambda-1.<anonymous> (RenameDialog.kt:94)");
            }
            TextKt.Text__4IGK_g_2("请输入文件名", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            return;
         case 11:
            if ((i & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return;
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1872621949, i, -1, "com.acmeapps.blitz.ui.components.ComposableSingletons$SetPasswordDialogKt.lambda-1.<anonymous> (SetPasswordDialog.kt:96)");
            }
            TextKt.Text__4IGK_g_2("在这里输入密码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            return;
         case 12:
            if ((i & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return;
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-254157729, i, -1, "com.acmeapps.blitz.ui.pages.documents.ComposableSingletons$DocumentsScreenKt.lambda-1.<anonymous> (DocumentsScreen.kt:142)");
            }
            TextKt.Text__4IGK_g_2("文档管理", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            return;
         case 13:
            if ((i & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return;
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1781441617, i, -1, "com.acmeapps.blitz.ui.pages.documents.ComposableSingletons$DocumentsScreenKt.lambda-5.<anonymous> (DocumentsScreen.kt:230)");
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            return;
         case 14:
            if ((i & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return;
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1932537878, i, -1, "com.acmeapps.blitz.ui.pages.picker.ComposableSingletons$CameraPickerScreenKt.lambda-4.<anonymous> (CameraPickerScreen.kt:365)");
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            return;
         case 15:
            if ((i & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return;
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1353923127, i, -1, "com.acmeapps.blitz.ui.pages.picker.ComposableSingletons$GalleryPickerScreenKt.lambda-1.<anonymous> (GalleryPickerScreen.kt:121)");
            }
            TextKt.Text__4IGK_g_2("选择图片", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            return;
         case 16:
            if ((i & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return;
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1278739565, i, -1, "com.acmeapps.blitz.ui.pages.processor.ComposableSingletons$ImageToPDFCutScreenKt.lambda-1.<anonymous> (ImageToPDFCutScreen.kt:109)");
            }
            TextKt.Text__4IGK_g_2("裁剪", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            return;
         case 17:
            if ((i & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return;
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1870081105, i, -1, "com.acmeapps.blitz.ui.pages.processor.ComposableSingletons$ImageToPDFEditorScreenKt.lambda-1.<anonymous> (ImageToPDFEditorScreen.kt:122)");
            }
            // painterResource loads the drawable, and Image receives null as its content
            // description. Index 24 and the default branch repeat this with the xmark drawable.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.nav_ic_delete, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            return;
         case 21:
            if ((i & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return;
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-2138151281, i, -1, "com.acmeapps.blitz.ui.pages.test.ComposableSingletons$TestScreenKt.lambda-1.<anonymous> (TestScreen.kt:41)");
            }
            TextKt.Text__4IGK_g_2("测试", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            return;
         case 22:
            if ((i & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return;
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1609312976, i, -1, "com.acmeapps.blitz.ui.pages.test.ComposableSingletons$TestScreenKt.lambda-2.<anonymous> (TestScreen.kt:40)");
            }
            e4.a(ComposableSingletons$TestScreenKt.lambda1, null, null, null, false, null, false, 0L, 0L, 0.0f, null, composer, 6, 0, 2046);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            return;
         case 23:
            if ((i & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return;
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-765373480, i, -1, "com.acmeapps.blitz.ui.pages.topup.ComposableSingletons$TopUp1ScreenKt.lambda-12.<anonymous> (TopUp1Screen.kt:542)");
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            return;
         case 24:
            if ((i & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return;
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-761196510, i, -1, "com.acmeapps.blitz.ui.pages.topup.ComposableSingletons$TopUp1ScreenKt.lambda-13.<anonymous> (TopUp1Screen.kt:550)");
            }
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.topup_nav_ic_xmark, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            return;
         case 25:
            if ((i & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return;
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1917408264, i, -1, "com.acmeapps.blitz.ui.pages.topup.ComposableSingletons$TopUp2ScreenKt.lambda-18.<anonymous> (TopUp2Screen.kt:444)");
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            return;
         // Index 26 ends here, and so does any index without a case above, including 0, 6, 18 to
         // 20 and 27 to 29. All of them draw the same xmark image as index 24.
         default:
            if ((i & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return;
            }
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1913231294, i, -1, "com.acmeapps.blitz.ui.pages.topup.ComposableSingletons$TopUp2ScreenKt.lambda-19.<anonymous> (TopUp2Screen.kt:452)");
            }
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.topup_nav_ic_xmark, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            return;
      }
   }

   /**
    * The only constructor. It passes 2 to the v71 constructor and stores the index that every
    * switch reads. No range is enforced, so an index outside 0 to 29 simply takes each default
    * branch.
    */
   public ComposableLambdaHolder(int i) {
      super(2);
      this.$arity = i;
   }

   /**
    * Tests whether draggedOver.b has the type the index accepts: index 18 requires ImageItem, and
    * 19 and 20 require FontInfo. Both arguments first go through qq2.q, and a null b yields false
    * because instanceof is false for null.
    */
   public final Boolean canDrop(y01 draggedOver, y01 dragging) {
      switch (this.$arity) {
         case 18:
            qq2.q(draggedOver, "draggedOver");
            qq2.q(dragging, "dragging");
            return Boolean.valueOf(draggedOver.b instanceof ImageItem);
         case 19:
            qq2.q(draggedOver, "draggedOver");
            qq2.q(dragging, "dragging");
            return Boolean.valueOf(draggedOver.b instanceof FontInfo);
         // Index 20 and any other index reach this branch, repeating index 19's FontInfo test.
         default:
            qq2.q(draggedOver, "draggedOver");
            qq2.q(dragging, "dragging");
            return Boolean.valueOf(draggedOver.b instanceof FontInfo);
      }
   }
}
