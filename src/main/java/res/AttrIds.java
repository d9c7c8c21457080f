/*
 * Holds attribute resource identifiers as int constants, one read from the platform R class and
 * the rest given as literal values.
 */
package res;

public final class AttrIds{
    public static final int NXcolorPrimaryColor = com.oplus.appplatform.R.attr.NXcolorPrimaryColor;

    public AttrIds() {
    }

    /**
     * Literal static finals like this are compile-time constants, so their values are copied into
     * each class that reads them; changing one means recompiling those readers.
     */
    public static final int fastScrollHorizontalThumbDrawable =
        2130969059;

    public static final int fastScrollVerticalTrackDrawable =
        2130969062;

    public static final int fastScrollVerticalThumbDrawable =
        2130969061;

    public static final int fastScrollHorizontalTrackDrawable =
        2130969060;

    public static final int fastScrollEnabled =
        2130969058;

    public static final int ttcIndex =
        2130969819;

    public static final int fontVariationSettings =
        2130969074;

    public static final int fontWeight =
        2130969075;

    public static final int fontProviderQuery =
        2130969072;

    public static final int fontStyle =
        2130969073;

    public static final int fontProviderPackage =
        2130969071;

    public static final int fontProviderCerts =
        2130969068;

    public static final int alpha =
        2130968803;

    public static final int font =
        2130969065;

    public static final int fontProviderFetchTimeout =
        2130969070;

    public static final int fontProviderFetchStrategy =
        2130969069;

    public static final int fontProviderAuthority =
        2130969067;

    public static final int layoutManager =
        2130969149;

    public static final int stackFromEnd =
        2130969680;

    public static final int reverseLayout =
        2130969638;

    public static final int spanCount =
        2130969674;

    /**
     * Assigned in the static block, so it is not a compile-time constant and readers fetch it at
     * run time rather than copying it.
     */
    public static final int recyclerViewStyle;

    static {
        recyclerViewStyle = 2130969637;
    }
}
