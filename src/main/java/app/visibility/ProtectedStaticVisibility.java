package app.visibility;

import descriptors.Visibilities;
import descriptors.Visibility;

/**
 * A {@link Visibility} with the semantics of Java's {@code protected static} access.
 */
public final class ProtectedStaticVisibility extends Visibility {
    /**
     * The sole instance. With no compare override, ordering follows the Visibility base class.
     */
    public static final ProtectedStaticVisibility INSTANCE = new ProtectedStaticVisibility();

    private ProtectedStaticVisibility() {
        super("protected_static", true);
    }

    @Override
    public String getDisplayName() {
        return "protected/*protected static*/";
    }

    @Override
    public Visibility getParentVisibility() {
        // The parent is Protected.
        return Visibilities.Protected.INSTANCE;
    }
}
