/*
 * A composable screen that shows a PDF file. It gets a PdfViewerModel from the nearest
 * ViewModelStoreOwner and collects the model's uiState as lifecycle-aware State. It then starts
 * one StateLoader effect and lays out a Scaffold whose top bar shows the file and whose content
 * reads the state and model. Before returning, it registers a restart block so the screen can be
 * recomposed on its own with the same file.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;

import android.content.Context;

import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;

import java.io.File;

public abstract class PdfViewerScreen {
   public static final void showPdfViewer(File file, Composer composer, int $changed) {
      // file must not be null.
      Intrinsics.checkNotNullParameter(file, "file");
      Composer $composer = composer.startRestartGroup(1474750887);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1474750887, $changed, -1, "com.example.blitz.ui.pages.pdf.PDFViewerScreen (PDFViewerScreen.kt:45)");
      }

      // Two replaceable groups are opened here, and both close right after the viewModel call,
      // inner first. Keeping the start and end calls paired is required for the composer's group
      // structure.
      $composer.startReplaceableGroup(1948462206);
      Context context = (Context)$composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, LocalViewModelStoreOwner.$stable);
      // Without a ViewModelStoreOwner in the composition, the screen throws IllegalStateException.
      if (owner == null) {
         IllegalStateException error = new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
         throw error;
      } else {
         PdfViewerModelFactory factory;
         // A custom factory is used only when the owner is a NavBackStackEntry. Otherwise null is
         // passed, and viewModel falls back to the owner's default factory.
         if (owner instanceof NavBackStackEntry) {
            factory = new PdfViewerModelFactory(context, owner, file);
         } else {
            factory = null;
         }

         $composer.startReplaceableGroup(1729797275);
         CreationExtras extras;
         // Owners with default creation extras supply them, and all other owners get
         // CreationExtras.Empty.
         if (owner instanceof HasDefaultViewModelProviderFactory) {
            extras = ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras();
         } else {
            extras = CreationExtras.Empty.INSTANCE;
         }

         ViewModel viewModel = ViewModelKt.viewModel(PdfViewerModel.class, owner, (String)null, factory, extras, $composer, 36936, 0);
         $composer.endReplaceableGroup();
         $composer.endReplaceableGroup();
         PdfViewerModel model = (PdfViewerModel)viewModel;
         // collectAsStateWithLifecycle collects uiState only while the lifecycle is at least
         // STARTED. The returned State updates the UI as new values arrive.
         State state = FlowExtKt.collectAsStateWithLifecycle((StateFlow)model.uiState, (LifecycleOwner)null, (Lifecycle.State)null, (CoroutineContext)null, $composer, 8, 7);
         // The key is the constant Unit.INSTANCE, so the StateLoader starts once when the screen
         // enters composition and is not restarted by recomposition.
         EffectsKt.LaunchedEffect(Unit.INSTANCE, new StateLoader(model, state, null), $composer, 70);
         // Despite its name, this lambda is the Scaffold's top bar built for the file.
         ComposableLambda shapes = ComposableLambdaKt.composableLambda($composer, 1601132162, true, new PdfViewerTopBar(file));
         ComposableLambda content = ComposableLambdaKt.composableLambda($composer, 1899665065, true, new PdfViewerContent(state, model));
         ComposeInterop.Scaffold((Function2) shapes, (Function3) content, $composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         // endRestartGroup returns null when there is nothing to restart. Otherwise the registered
         // FileCoverRecomposer lets the composer rerun this screen with the same file and flags.
         ScopeUpdateScope scope = $composer.endRestartGroup();
         if (scope != null) {
            scope.updateScope(new FileCoverRecomposer($changed, 1, file));
            return;
         }

      }
   }
}
