// Stand-in for DataFixerUpper's MapCodec: only a token for block codecs; nothing is encoded or decoded here.
package com.mojang.serialization;

import java.util.function.Supplier;

public final class MapCodec<A> {
	private MapCodec() {
	}

	// The supplier is the value the codec stands for; nothing here asks for it.
	public static <A> MapCodec<A> unit(Supplier<A> value) {
		return new MapCodec<>();
	}
}
