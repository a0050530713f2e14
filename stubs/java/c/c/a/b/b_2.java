// Stand-in for the OPPO OCS SDK's media-unit API options (bundled with Agora RTC).
package c.c.a.b;

public class b_2 {
}
