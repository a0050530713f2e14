// Stand-in for the AppLovin SDK's internal setting keys, each with its value.
package com.applovin.impl.sdk.c;

public class b_2<T> {
    public static final b_2<Boolean> eB = new b_2<>("request_body_gzipped", Boolean.FALSE);
    public static final b_2<Boolean> dw = new b_2<>("send_custom_user_id", Boolean.TRUE);
    public static final b_2<Boolean> dy = new b_2<>("send_compass_random_token", Boolean.TRUE);
    public static final b_2<Boolean> dA = new b_2<>("send_applovin_random_token", Boolean.TRUE);
    public static final b_2<Integer> aQ = new b_2<>("task_retry_count", 2);
    public static final b_2<Long> aR = new b_2<>("task_retry_delay_ms", 1000L);

    public final String name;
    public final T value;

    public b_2(String name, T value) {
        this.name = name;
        this.value = value;
    }
}
