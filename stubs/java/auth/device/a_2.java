// Stand-in for the Facebook SDK's device-share dialog fragment: it keeps the error or the request state it is handed.
package auth.device;

import c.e.m;

public class a_2 {
    public m error;
    public c_2 requestState;

    public void G0(m error) {
        this.error = error;
    }

    public void H0(c_2 requestState) {
        this.requestState = requestState;
    }

    public static class c_2 {
        public String a;
        public long b;
    }
}
