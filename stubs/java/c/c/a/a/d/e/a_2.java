// Stand-in for the OPPO OCS SDK's Api (bundled with Agora RTC); only its key type is named.
package c.c.a.a.d.e;

public class a_2 {
    public static class f_2<O> {
    }
}
