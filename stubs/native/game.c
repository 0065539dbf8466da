/*
 * Stand-in for the game's native library, not the C++ game: each native method that Game declares
 * writes what the game received to the Android log (tag "game"), one line a call.
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *text) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}

static void sayInt(JNIEnv *env, const char *name, jint value) {
    char text[64];
    snprintf(text, sizeof text, "%s %d", name, (int) value);
    say(env, text);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_sendVideoWatched(JNIEnv *env, jclass cls, jstring label) {
    const char *chars = (*env)->GetStringUTFChars(env, label, NULL);
    char text[256];
    snprintf(text, sizeof text, "sendVideoWatched %s", chars);
    (*env)->ReleaseStringUTFChars(env, label, chars);
    say(env, text);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_notifyShowOurBigAd(JNIEnv *env, jclass cls, jint index) {
    sayInt(env, "notifyShowOurBigAd", index);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_notifyOfferwallCoinsGot(JNIEnv *env, jclass cls, jint coins) {
    sayInt(env, "notifyOfferwallCoinsGot", coins);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_sendOfferwallStatus(JNIEnv *env, jclass cls, jint isReady) {
    sayInt(env, "sendOfferwallStatus", isReady);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_sendVideoStatus(JNIEnv *env, jclass cls, jint isReady) {
    sayInt(env, "sendVideoStatus", isReady);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_notifyItemBought(JNIEnv *env, jclass cls, jint itemNo) {
    sayInt(env, "notifyItemBought", itemNo);
}
