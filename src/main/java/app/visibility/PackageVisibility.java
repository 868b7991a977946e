/*
 * Models package-private access as one shared INSTANCE. compare ranks it above private
 * visibilities and below every other one, and its parent is protected.
 */
package app.visibility;

import runtime.Intrinsics;

import descriptors.Visibilities;
import descriptors.Visibility;

/**
 * A {@link Visibility} with the semantics of Java's package-private access.
 */
public final class PackageVisibility extends Visibility {
    public static final PackageVisibility INSTANCE = new PackageVisibility();

    private PackageVisibility() {
        super("package", false);
    }

    @Override
    public Integer compare(Visibility visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        // An identity check is enough here, because the constructor is private and INSTANCE is the
        // only object of this class.
        if (this == visibility) return 0;
        if (Visibilities.INSTANCE.isPrivate(visibility)) return 1;
        return -1;
    }

    @Override
    public String getDisplayName() {
        return "public/*package*/";
    }

    @Override
    public Visibility getParentVisibility() {
        return Visibilities.Protected.INSTANCE;
    }
}
