package r2;

/** Shared helper of the kit's edit text. */
public final class i_2 {
    private i_2() {
    }

    /** Throws NullPointerException naming the parameter when the value is null. */
    public static void c(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
