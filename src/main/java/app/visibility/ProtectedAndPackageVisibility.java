/*
 * Models combined protected-and-package access as one shared INSTANCE. compare returns 0 for
 * itself, null against internal, 1 against private visibilities and -1 for all others, and its
 * parent is protected.
 */
package app.visibility;

import runtime.Intrinsics;

import descriptors.Visibilities;
import descriptors.Visibility;

/**
 * A {@link Visibility} combining Java's protected and package access.
 */
public final class ProtectedAndPackageVisibility extends Visibility {
    public static final ProtectedAndPackageVisibility INSTANCE = new ProtectedAndPackageVisibility();

    private ProtectedAndPackageVisibility() {
        super("protected_and_package", true);
    }

    @Override
    public Integer compare(Visibility visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        if (Intrinsics.areEqual(this, visibility)) return 0;
        // not comparable with this visibility
        if (visibility == Visibilities.Internal.INSTANCE) return null;
        // This check comes after the internal case, so internal never reaches the private test or
        // the -1 default.
        if (Visibilities.INSTANCE.isPrivate(visibility)) return 1;
        return -1;
    }

    @Override
    public String getDisplayName() {
        return "protected/*protected and package*/";
    }

    @Override
    public Visibility getParentVisibility() {
        return Visibilities.Protected.INSTANCE;
    }
}
