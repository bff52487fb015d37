/*
 * invoke casts its argument to the type each kind expects and acts on it: kind 0 fills a lazy
 * list, 2 and 3 read one side of a ValuePair, 4 unwraps a ContextWrapper, 5 installs interceptors
 * on a client's pipelines, 8 turns a holder's value into text, and 13 and 14 build a cookie pair
 * from a regex match and then unquote its value. Kinds 9 to 12 and 15 upward pass a Char to
 * matches, which picks a character test by the same kind. The companion keeps one shared instance
 * for each kind from 0 to 29.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.lazy.LazyListScope

// Backs several small lambdas in one class; the kind selects the behaviour.
class CharPredicateFunction(private val kind: Int) : (Any?) -> Any? {
  /**
   * Tests are keyed by the same kind as invoke, and several kinds share one test (9 and 11 both
   * test digits). Kinds not listed, such as 29, fall to the letter-or-digit test.
   */
  fun matches(c: Char): Boolean = when (kind) {
    9 -> CharClasses.isDigit(c)
    10 -> CharClasses.isLetter(c)
    11 -> CharClasses.isDigit(c)
    12 -> CharClasses.isLetter(c)
    15 -> CharClasses.isLetterOrDigit(c)
    // Accepts code points 0 through 255, so 'é' (U+00E9) passes and '€' (U+20AC) fails.
    16 -> c >= '\u0000' && c < '\u0100'
    17 -> CharClasses.isWhitespace(c)
    18 -> CharClasses.isWhitespace(c)
    19 -> c == ':'
    20 -> c == ':'
    21 -> CharClasses.isLetterOrDigit(c)
    22 -> c >= '\u0000' && c < '\u0100'
    23 -> CharClasses.isWhitespace(c)
    24 -> CharClasses.isWhitespace(c)
    25 -> CharClasses.isWhitespace(c)
    26 -> CharClasses.isWhitespace(c)
    27 -> CharClasses.isWhitespace(c)
    28 -> CharClasses.isWhitespace(c)
    else -> CharClasses.isLetterOrDigit(c)
  }

  /**
   * A wrong argument type throws ClassCastException from the cast. Every kind without its own
   * branch, 29 included, treats the argument as a Char.
   */
  override fun invoke(o: Any?): Any? = when (kind) {
    0 -> {
      val scope = o as LazyListScope
      // Each item call appends one entry, so the list shows the eight contents in order, first to
      // eighth.
      scope.item(content = ListItemContents.first)
      scope.item(content = ListItemContents.second)
      scope.item(content = ListItemContents.third)
      scope.item(content = ListItemContents.fourth)
      scope.item(content = ListItemContents.fifth)
      scope.item(content = ListItemContents.sixth)
      scope.item(content = ListItemContents.seventh)
      scope.item(content = ListItemContents.eighth)
      Unit
    }
    1 -> {
      (o as Number).toInt()
      Unit
    }
    2 -> (o as ValuePair).second
    3 -> (o as ValuePair).first
    4 -> {
      val context = o as Context
      // Only a ContextWrapper has a base context; any other Context gives null.
      if (context is ContextWrapper) context.baseContext else null
    }
    5 -> {
      val client = o as ClientScope
      // The request side gets a single step at its transform phase.
      client.requestPipeline.intercept(RequestPhases.transform, PipelineStep(2, null))
      val phase = ResponsePhases.transform
      val responsePipeline = client.responsePipeline
      // At the response transform phase, ResponseInterceptor is registered before PipelineStep, in
      // that order.
      responsePipeline.intercept(phase, ResponseInterceptor(null))
      responsePipeline.intercept(phase, PipelineStep(3, null))
      Unit
    }
    6 -> Unit
    7 -> Unit
    8 -> (o as ValueHolder).value.toString()
    9 -> matches(o as Char)
    10 -> matches(o as Char)
    11 -> matches(o as Char)
    12 -> matches(o as Char)
    13 -> {
      // Cookie name and value from the header match
      val groups = (o as MatchResult).groups
      // Group 2 is the name and group 4 the value. A group that took no part in the match gives an
      // empty string rather than null.
      val name = groups[2]?.value ?: ""
      val value = groups[4]?.value ?: ""
      Pair(name, value)
    }
    14 -> {
      // Strip surrounding quotes from the cookie value
      var cookie = o as Pair<*, *>
      // The cast throws if the pair's second element is not a String.
      val value = cookie.second as String
      // Only a value that both starts and ends with a quote changes, so "abc" becomes abc. A lone
      // " passes both checks, but removeSurrounding keeps it as it is, because it is shorter than
      // the two delimiters.
      if (value.startsWith("\"", false) && value.endsWith("\"", false)) {
        cookie = Pair(cookie.first, value.removeSurrounding("\""))
      }
      // Returns the incoming pair unchanged when no quotes were removed.
      cookie
    }
    15 -> matches(o as Char)
    16 -> matches(o as Char)
    17 -> matches(o as Char)
    18 -> matches(o as Char)
    19 -> matches(o as Char)
    20 -> matches(o as Char)
    21 -> matches(o as Char)
    22 -> matches(o as Char)
    23 -> matches(o as Char)
    24 -> matches(o as Char)
    25 -> matches(o as Char)
    26 -> matches(o as Char)
    27 -> matches(o as Char)
    28 -> matches(o as Char)
    else -> matches(o as Char)
  }

  companion object {
    /**
     * Each instance holds only its kind, so callers can share them.
     */
    val lazyColumnBuilder = CharPredicateFunction(0)
    val isDigitChar = CharPredicateFunction(1)
    val isLetterChar = CharPredicateFunction(2)
    val isWhitespaceChar = CharPredicateFunction(3)
    val isPunctuationChar = CharPredicateFunction(4)
    val isHexChar = CharPredicateFunction(5)
    val isAsciiChar = CharPredicateFunction(6)
    val isSymbolChar = CharPredicateFunction(7)
    val isControlChar = CharPredicateFunction(8)
    val charKind9 = CharPredicateFunction(9)
    val charKind10 = CharPredicateFunction(10)
    val charKind11 = CharPredicateFunction(11)
    val charKind12 = CharPredicateFunction(12)
    val matchToColorPair = CharPredicateFunction(13)
    val unquoteCookie = CharPredicateFunction(14)
    val charKind15 = CharPredicateFunction(15)
    val charKind16 = CharPredicateFunction(16)
    val charKind17 = CharPredicateFunction(17)
    val charKind18 = CharPredicateFunction(18)
    val charKind19 = CharPredicateFunction(19)
    val charKind20 = CharPredicateFunction(20)
    val charKind21 = CharPredicateFunction(21)
    val charKind22 = CharPredicateFunction(22)
    val charKind23 = CharPredicateFunction(23)
    val charKind24 = CharPredicateFunction(24)
    val charKind25 = CharPredicateFunction(25)
    val charKind26 = CharPredicateFunction(26)
    val charKind27 = CharPredicateFunction(27)
    val charKind28 = CharPredicateFunction(28)
    val charKind29 = CharPredicateFunction(29)
  }
}
