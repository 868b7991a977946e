/*
 * Tests whether the descriptor's h() value is null, after checking the descriptor with k_2.f.
 */
package app.scope;

import g7.k_2;

import v7.p0_2;

public final class NullabilityUtilsKt {
	public static final boolean isNull(p0_2 descriptor) {
		k_2.f(descriptor, "<this>");
		return descriptor.h() == null;
	}
}
