package reflection;

/** A class, package or file that declares properties. */
public interface DeclarationContainer {
}
