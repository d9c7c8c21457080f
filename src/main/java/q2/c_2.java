package q2;

/** Shared helper of the kit's dialogs. */
public final class c_2 {
    private c_2() {
    }

    /** Null-safe equality of two strings. */
    public static boolean u0(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
