// Stand-in for Agora RTC SDK constants (io.agora.rtc:full-sdk).
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
}
