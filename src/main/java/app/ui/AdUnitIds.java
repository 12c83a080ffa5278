/*
 * Holds six mutable static string tokens. The first, third, fifth and sixth share one value, and
 * the second and fourth share another.
 */
package app.ui;

public class AdUnitIds {
    public static String primaryToken = "hthtrsd";
    public static String secondaryToken = "dgdgds";
    public static String tertiaryToken = "hthtrsd";
    public static String quaternaryToken = "dgdgds";
    public static String quinaryToken = "hthtrsd";
    public static String senaryToken = "hthtrsd";
}
