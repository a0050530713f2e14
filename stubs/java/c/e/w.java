// Stand-in for the Facebook SDK's GraphResponse: its request error and JSON body.
package c.e;

import org.json.JSONObject;

public class w {
    public final m e;
    public final JSONObject c_4;

    public w(m error, JSONObject body) {
        this.e = error;
        this.c_4 = body;
    }
}
