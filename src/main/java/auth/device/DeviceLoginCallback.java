/*
 * Turns a response into a call on the held a_2. A non-null e field goes to G0. Otherwise user_code
 * and expires_in are copied into a new a_2.c_2, which is passed to H0.
 */
package auth.device;

import auth.device.a_2;
import c.e.m;
import c.e.r;
import c.e.w;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceLoginCallback implements r.b_2 {

    public final a_2 handler;

    public DeviceLoginCallback(a_2 handler) {
        this.handler = handler;
    }

    @Override
    public void b(w response) {
        m requestError = response.e;
        if (requestError != null) {
            handler.G0(requestError);
            return;
        }

        JSONObject responseObject = response.c_4;
        a_2.c_2 res = new a_2.c_2();
        try {
            res.a = responseObject.getString("user_code");
            res.b = responseObject.getLong("expires_in");
        } catch (JSONException je) {
            handler.G0(new m(0, "", "Malformed server response"));
            return;
        }
        handler.H0(res);
    }
}
