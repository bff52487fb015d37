/*
 * Kotlin one-argument function whose invoke casts its argument to IntSize and returns the boxed
 * integer 0.
 */
package unnamed;

import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntSizeUnboxer extends Lambda implements Function1 {

	public static final IntSizeUnboxer INSTANCE = new IntSizeUnboxer();

	public IntSizeUnboxer() {
		super(1);
	}

	@Override
	public final Object invoke(Object any) {
		IntSize size = (IntSize) any;
		return 0;
	}

}
