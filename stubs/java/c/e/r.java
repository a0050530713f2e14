// Stand-in for the Facebook SDK's GraphRequest; only its completion callback is named.
package c.e;

public class r {
    public interface b_2 {
        void b(w response);
    }
}
