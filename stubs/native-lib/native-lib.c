/* Stand-in for the app's native-lib: SplashActivity.stringFromJNI returns an empty string,
 * so the splash keeps the BASE_URL that is stored in its preferences. */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_example_livevideoaudiocall_vc_1trendingapp_SplashActivity_stringFromJNI(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "");
}
