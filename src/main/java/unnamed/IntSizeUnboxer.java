package unnamed;

import androidx.compose.ui.unit.IntSize;

public final class IntSizeUnboxer extends ArityLambda implements ConfigBlock {

	public static final IntSizeUnboxer INSTANCE = new IntSizeUnboxer();

	public IntSizeUnboxer() {
		super(1);
	}

	@Override
	public final Object invoke(Object any) {
		((IntSize) any).unbox_impl();
		// The unboxed size is discarded and the result is always 0. A non-IntSize argument throws
		// ClassCastException.
		return 0;
	}

}
