// Stand-in for an R8 outline helper of the shrunk build: a text followed by a number.
package c.a.b.a;

public final class a_2 {
    public static String J(int capacity, String text, int number) {
        return new StringBuilder(capacity).append(text).append(number).toString();
    }
}
