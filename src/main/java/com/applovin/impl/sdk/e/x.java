/*
 * Builds a POST request carrying a JSON payload, wraps it in a task whose two result methods
 * forward straight to the caller's callback, and hands the task to b.Q(). Subclasses supply the
 * path value a(), the int h() and the hook a(JSONObject). i() builds a parameter object from up to
 * three settings-gated identifiers and then lets the subclass add its own keys.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import org.json.JSONObject;

public abstract class x extends a_2 {
    public x(String tag, com.applovin.impl.sdk.k sdk) {
        super(tag, sdk);
    }

    public void a(JSONObject payload, final com.applovin.impl.sdk.network.b_2.c_2<JSONObject> callback) {
        // The URL parts come from the subclass's a() combined with b through the g_2 helpers, and
        // the body is the given payload.
        com.applovin.impl.sdk.network.c_2 request = com.applovin.impl.sdk.network.c_2.a(b).a(com.applovin.impl.sdk.utils.g_2.a(a(), b)).c(com.applovin.impl.sdk.utils.g_2.b(a(), b)).a(com.applovin.impl.sdk.utils.g_2.e(b)).b("POST").a(payload).d(b.a(com.applovin.impl.sdk.c.b_2.eB).booleanValue()).a((Object) new JSONObject()).a(h()).a();
        t<JSONObject> task = new t<JSONObject>(request, this.b) {
            @Override
            public void a(int statusCode, String errorMessage, JSONObject response) {
                callback.a(statusCode, errorMessage, response);
            }

            @Override
            public void a(JSONObject response, int statusCode) {
                callback.a(response, statusCode);
            }
        };
        task.a(com.applovin.impl.sdk.c.b_2.aQ);
        task.b(com.applovin.impl.sdk.c.b_2.aR);
        this.b.Q().a(task);
    }

    public JSONObject i() {
        JSONObject params = new JSONObject();
        String customUserId = this.b.m();
        // "cuid" is written only when the dw flag is on and the stored id passes isValidString, so
        // a null or invalid id leaves the key out rather than writing an empty value.
        if (this.b.a(com.applovin.impl.sdk.c.b_2.dw).booleanValue() && StringUtils.isValidString(customUserId)) {
            JsonUtils.putString(params, "cuid", customUserId);
        }
        if (this.b.a(com.applovin.impl.sdk.c.b_2.dy).booleanValue()) {
            JsonUtils.putString(params, "compass_random_token", this.b.n());
        }
        if (this.b.a(com.applovin.impl.sdk.c.b_2.dA).booleanValue()) {
            JsonUtils.putString(params, "applovin_random_token", this.b.o());
        }
        // The subclass hook runs last, after all the built-in keys are in place.
        a(params);
        return params;
    }

    public abstract String a();

    public abstract int h();

    public void a(int statusCode) {
        com.applovin.impl.sdk.utils.g_2.a(statusCode, this.b);
    }

    public abstract void a(JSONObject payload);
}
