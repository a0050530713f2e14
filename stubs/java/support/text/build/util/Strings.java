// Stand-in for an R8 outline helper of the shrunk build: appends four texts and returns the result.
package support.text.build.util;

public final class Strings {
    public static String concat(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }
}
