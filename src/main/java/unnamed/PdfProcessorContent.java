/*
 * The composable body of a (Composer, change flags) lambda that draws the processor screen's top
 * bar. When the flags report no change and the composer allows skipping, it skips to the end of
 * its group. Otherwise it wraps a title and an actions lambda, both built from the captured
 * states, navigation controller and view model, and passes them to AppBars.TopBar with a back icon
 * and a transparent background. Trace events are opened and closed around the work only while
 * tracing is active.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class PdfProcessorContent extends Lambda implements Function2 {
   public final MutableState headerState;
   public final MutableState sharedState;
   public final State screenState;
   public final NavController navController;
   public final ImageViewModel viewModel;

   public PdfProcessorContent(MutableState headerState, MutableState sharedState, State screenState, NavController navController, ImageViewModel viewModel) {
      super(2);
      this.headerState = headerState;
      this.sharedState = sharedState;
      this.screenState = screenState;
      this.navController = navController;
      this.viewModel = viewModel;
   }

   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      int changed = ((Number)o1).intValue();
      // Skipping needs both conditions. With changed = 2 and a skipping composer, the group is
      // skipped. With changed = 3, 3 & 11 is 3, so the bar is composed even when skipping is
      // allowed.
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1069585032, changed, -1, "com.example.blitz.ui.pages.processor.PDFProcessorScreen.<anonymous>.<anonymous> (PDFProcessorScreen.kt:121)");
         }

         MutableState header = this.headerState;
         MutableState shared = this.sharedState;
         // Each composableLambda call is keyed by a fixed integer so the same lambda is matched
         // across recompositions. Changing a key makes the composer treat it as new.
         ComposableLambda title = ComposableLambdaKt.composableLambda(composer, -2100706087, true, PdfProcessorScreenKt.fileInfoTitle(header, shared));
         ImageViewModel model = this.viewModel;
         State state = this.screenState;
         NavController controller = this.navController;
         ComposableLambda actions = ComposableLambdaKt.composableLambda(composer, -1947065588, true, new PdfProcessorActions(shared, state, controller, model));
         // ColorKt.Color(0) has every ARGB bit zero, which gives a fully transparent background.
         AppBars.TopBar((Function2) title, null, PdfProcessorScreenKt.getProcessorBackIcon(), false, (Function3) actions, ColorKt.Color(0), 0L, 0f, composer, 0, 66);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
