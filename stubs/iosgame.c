/* Stand-in for libiosgame, the game's native engine, which can't be had here. Each native that
 * the Java code calls writes one line to stderr. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT jboolean JNICALL Java_org_cs_lib_CrazySpriteLib_nativeInit(JNIEnv *env, jclass cls, jint w, jint h) {
	fprintf(stderr, "engine: init %dx%d\n", w, h);
	return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_org_cs_lib_CrazySpriteLib_nativeResize(JNIEnv *env, jclass cls, jint w, jint h) {
	fprintf(stderr, "engine: resize %dx%d\n", w, h);
}

JNIEXPORT void JNICALL Java_org_cs_lib_CrazySpriteLib_nativeRender(JNIEnv *env, jclass cls) {
	fprintf(stderr, "engine: render\n");
}

JNIEXPORT void JNICALL Java_org_cs_lib_CrazySpriteLib_nativeOnLoginComplete(JNIEnv *env, jclass cls, jstring params) {
	const char *s = (*env)->GetStringUTFChars(env, params, NULL);
	fprintf(stderr, "engine: login %s\n", s);
	(*env)->ReleaseStringUTFChars(env, params, s);
}
