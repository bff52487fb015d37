/*
 * Static helpers that emit straight-line vector paths with Compose's PathBuilder, plus a few
 * one-line utilities. Helpers without a PathBuilder parameter create a new builder and begin with
 * moveTo. The others append to the caller's builder from its current point. Commands ending in
 * "Relative" move by an offset, and the rest go to absolute coordinates, so parameter names often
 * do not match the role of their values. Where close is called, the path returns to its subpath
 * start. A returned List is all the builder's nodes so far, including earlier commands.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;

import java.util.List;

import kotlin.jvm.functions.Function2;

public abstract class PathShapes {
   /**
    * The last step is relative, so the path is a rectangle when endX is minus width. For
    * (0,0,10,5,-10) it traces (0,0)→(10,0)→(10,5)→(0,5) and then closes.
    */
   public static PathBuilder createRectPath(float startX, float startY, float width, float height, float endX) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(startX, startY);
      builder.horizontalLineToRelative(width);
      builder.verticalLineToRelative(height);
      builder.horizontalLineToRelative(endX);
      builder.close();
      return builder;
   }

   public static List createClosedPath(float startX, float startY, float width, float height, float endX) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(startX, startY);
      builder.horizontalLineToRelative(width);
      builder.verticalLineToRelative(height);
      // This last line goes to absolute x, so (0,0,10,5,0) traces the same rectangle as in
      // createRectPath.
      builder.horizontalLineTo(endX);
      builder.close();
      return builder.getNodes();
   }

   /**
    * The path uses only straight segments and is left open. For (0,0,4,2,3) it traces
    * (0,0)→(0,4)→(2,7).
    */
   public static PathBuilder createPathCurve(float startX, float startY, float controlX, float endX, float endY) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(startX, startY);
      builder.verticalLineTo(controlX);
      builder.lineToRelative(endX, endY);
      return builder;
   }

   /**
    * Open L-shaped path. For (0,0,5,3,0) it traces (0,0)→(0,5)→(3,5)→(3,0).
    */
   public static PathBuilder createCornerPath(float startX, float startY, float width, float height, float endX) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(startX, startY);
      builder.verticalLineToRelative(width);
      builder.horizontalLineToRelative(height);
      builder.verticalLineTo(endX);
      return builder;
   }

   /**
    * Goes to absolute (startX,startY), then moves vertically by width, then closes.
    */
   public static List lineAndClose(PathBuilder $this$lineAndClose, float startX, float startY, float width) {
      $this$lineAndClose.lineTo(startX, startY);
      $this$lineAndClose.verticalLineToRelative(width);
      $this$lineAndClose.close();
      return $this$lineAndClose.getNodes();
   }

   /**
    * Only the first command and the close depend on earlier state. The middle lines go to absolute
    * x width and absolute y height.
    */
   public static List createClosedQuad(PathBuilder $this$createClosedQuad, float startX, float startY, float width, float height) {
      $this$createClosedQuad.lineTo(startX, startY);
      $this$createClosedQuad.horizontalLineTo(width);
      $this$createClosedQuad.verticalLineTo(height);
      $this$createClosedQuad.close();
      return $this$createClosedQuad.getNodes();
   }

   /**
    * Uses three offsets from the current point. Starting at (0,0) with (10,5,-10), it traces a
    * rectangle.
    */
   public static List createClosedRect(PathBuilder $this$createClosedRect, float startX, float startY, float width) {
      $this$createClosedRect.horizontalLineToRelative(startX);
      $this$createClosedRect.verticalLineToRelative(startY);
      $this$createClosedRect.horizontalLineToRelative(width);
      $this$createClosedRect.close();
      return $this$createClosedRect.getNodes();
   }

   /**
    * Returns nothing, so callers read the nodes from the builder themselves.
    */
   public static void drawTriangle(PathBuilder $this$drawTriangle, float startX, float startY, float width) {
      $this$drawTriangle.lineTo(startX, startY);
      $this$drawTriangle.verticalLineTo(width);
      $this$drawTriangle.close();
   }

   /**
    * Moves by offsets, then draws a vertical line to absolute y height, then closes.
    */
   public static List createVerticalClosedPath(PathBuilder $this$createVerticalClosedPath, float startX, float startY, float width, float height) {
      $this$createVerticalClosedPath.verticalLineToRelative(startX);
      $this$createVerticalClosedPath.lineToRelative(startY, width);
      $this$createVerticalClosedPath.verticalLineTo(height);
      $this$createVerticalClosedPath.close();
      return $this$createVerticalClosedPath.getNodes();
   }

   /**
    * A relative horizontal step, then absolute vertical, absolute line and close.
    */
   public static void drawClosedTriangle(PathBuilder $this$drawClosedTriangle, float startX, float startY, float width, float height) {
      $this$drawClosedTriangle.horizontalLineToRelative(startX);
      $this$drawClosedTriangle.verticalLineTo(startY);
      $this$drawClosedTriangle.lineTo(width, height);
      $this$drawClosedTriangle.close();
   }

   /**
    * Draws a relative slant, then absolute horizontal and vertical lines, and leaves the path
    * open.
    */
   public static void drawSlantedSteps(PathBuilder $this$drawSlantedSteps, float startX, float startY, float width, float height) {
      $this$drawSlantedSteps.lineToRelative(startX, startY);
      $this$drawSlantedSteps.horizontalLineTo(width);
      $this$drawSlantedSteps.verticalLineTo(height);
   }

   public static void drawHook(PathBuilder $this$drawHook, float startX, float startY, float width, float height) {
      // moveTo starts a new subpath instead of continuing the previous one.
      $this$drawHook.moveTo(startX, startY);
      $this$drawHook.verticalLineTo(width);
      $this$drawHook.horizontalLineToRelative(height);
   }

   /**
    * All three steps are offsets, so the shape is the same wherever the current point is.
    */
   public static void drawZigzag(PathBuilder $this$drawZigzag, float startX, float startY, float width, float height) {
      $this$drawZigzag.verticalLineToRelative(startX);
      $this$drawZigzag.lineToRelative(startY, width);
      $this$drawZigzag.verticalLineToRelative(height);
   }

   /**
    * A relative step, then absolute vertical and horizontal lines, then close.
    */
   public static void drawClosedSteps(PathBuilder $this$drawClosedSteps, float startX, float startY, float width) {
      $this$drawClosedSteps.horizontalLineToRelative(startX);
      $this$drawClosedSteps.verticalLineTo(startY);
      $this$drawClosedSteps.horizontalLineTo(width);
      $this$drawClosedSteps.close();
   }

   public static Object elementFromEnd(List $this$elementFromEnd, int offset) {
      // An offset of 1 returns the last element. An offset of 0, or one larger than the size,
      // throws IndexOutOfBoundsException.
      return $this$elementFromEnd.get($this$elementFromEnd.size() - offset);
   }

   public static void drawStaircase(PathBuilder $this$drawStaircase, float startX, float startY, float width, float height) {
      // Alternates absolute and relative steps and leaves the path open.
      $this$drawStaircase.horizontalLineTo(startX);
      $this$drawStaircase.verticalLineToRelative(startY);
      $this$drawStaircase.horizontalLineTo(width);
      $this$drawStaircase.verticalLineTo(height);
   }

   public static void drawNotch(PathBuilder $this$drawNotch, float startX, float startY, float width, float height) {
      // Two absolute lines followed by two relative ones.
      $this$drawNotch.horizontalLineTo(startX);
      $this$drawNotch.verticalLineTo(startY);
      $this$drawNotch.horizontalLineToRelative(width);
      $this$drawNotch.verticalLineToRelative(height);
   }

   public static void drawLedge(PathBuilder $this$drawLedge, float startX, float startY, float width) {
      // Absolute horizontal and vertical lines, then a relative horizontal one.
      $this$drawLedge.horizontalLineTo(startX);
      $this$drawLedge.verticalLineTo(startY);
      $this$drawLedge.horizontalLineToRelative(width);
   }

   public static void drawStepLine(PathBuilder $this$drawStepLine, float startX, float startY, float width, float height) {
      // All steps are relative offsets.
      $this$drawStepLine.horizontalLineToRelative(startX);
      $this$drawStepLine.verticalLineToRelative(startY);
      $this$drawStepLine.lineToRelative(width, height);
   }

   public static Object elementAtOffset(List $this$elementAtOffset, int i) {
      // i must be negative: -1 gives the last element, while 0 or less than minus the size throws.
      return $this$elementAtOffset.get($this$elementAtOffset.size() + i);
   }

   public static void drawBracket(PathBuilder $this$drawBracket, float startX, float startY, float width, float height) {
      // Mixes relative and absolute steps before closing.
      $this$drawBracket.verticalLineToRelative(startX);
      $this$drawBracket.horizontalLineToRelative(startY);
      $this$drawBracket.verticalLineTo(width);
      $this$drawBracket.horizontalLineTo(height);
      $this$drawBracket.close();
   }

   public static void drawClosedBracket(PathBuilder $this$drawClosedBracket, float startX, float startY, float width, float height) {
      // Draws a relative step and a relative slant, then an absolute horizontal line, then close.
      $this$drawClosedBracket.horizontalLineToRelative(startX);
      $this$drawClosedBracket.lineToRelative(startY, width);
      $this$drawClosedBracket.horizontalLineTo(height);
      $this$drawClosedBracket.close();
   }

   public static void drawStepCurve(PathBuilder $this$drawStepCurve, float startX, float startY, float width, float height) {
      // The line goes to absolute (startY,width) between two horizontal steps.
      $this$drawStepCurve.horizontalLineToRelative(startX);
      $this$drawStepCurve.lineTo(startY, width);
      $this$drawStepCurve.horizontalLineTo(height);
   }

   public static String concatStrings(String first, String second) {
      // A null first argument throws NullPointerException, and a null second one is appended as
      // "null".
      return (new StringBuilder(first)).append(second).toString();
   }

   public static int combineHash(boolean value, int startHash, int endHash) {
      // Boolean.hashCode gives 1231 for true and 1237 for false, so (true, 0, 31) yields 38161.
      // Overflow wraps silently.
      return (Boolean.hashCode(value) + startHash) * endHash;
   }

   public static void drawVerticalSteps(PathBuilder $this$drawVerticalSteps, float startX, float startY, float width) {
      // Vertical offsets surround an absolute horizontal line.
      $this$drawVerticalSteps.verticalLineToRelative(startX);
      $this$drawVerticalSteps.horizontalLineTo(startY);
      $this$drawVerticalSteps.verticalLineToRelative(width);
   }

   public static void drawSlant(PathBuilder $this$drawSlant, float startX, float startY, float width, float height) {
      // A relative slant, an absolute horizontal line, then a relative vertical step.
      $this$drawSlant.lineToRelative(startX, startY);
      $this$drawSlant.horizontalLineTo(width);
      $this$drawSlant.verticalLineToRelative(height);
   }

   public static boolean invokeComposable(int i, Function2 content, Composer composer) {
      // i is passed boxed as an Integer. Tracing state is read only after content has run.
      content.invoke(composer, i);
      return ComposerKt.isTraceInProgress();
   }

   public static void drawBarbs(PathBuilder $this$drawBarbs, float startX, float startY, float width, float height) {
      // Every step is relative to the current point.
      $this$drawBarbs.verticalLineToRelative(startX);
      $this$drawBarbs.lineToRelative(startY, width);
      $this$drawBarbs.horizontalLineToRelative(height);
   }

   public static ValueElementSequence setBooleanProperty(boolean value, ValueElementSequence sequence, String name, InspectorInfo info) {
      // The return value comes from info, not from the sequence just written.
      sequence.set(name, value);
      return info.getProperties();
   }
}
