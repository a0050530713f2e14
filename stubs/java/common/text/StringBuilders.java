// Stand-in for an R8 outline helper of the shrunk build: starts a StringBuilder with a text.
package common.text;

public final class StringBuilders {
    public static StringBuilder startWith(String text) {
        return new StringBuilder().append(text);
    }
}
