/*
 * Stand-in for the host application's native library (test code only, never shipped).
 * It holds none of the host: JNI_OnLoad asks the Java stand-in (host.Host.natives) for every native
 * method of the RalneVio wrappers and binds each one, through a libffi closure, to the single Java
 * entry point host.Host.call(Method, Object wrapper, Object[] args). Built as target/libXmlSpyLib.so.
 */
#include <jni.h>
#include <ffi.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    ffi_cif cif;
    ffi_type **types;
    jobject method; /* global reference to the java.lang.reflect.Method of the native */
    char *kinds;    /* one JNI type letter per Java argument */
    int count;
    char ret;
} Native;

static jclass hostClass, objectClass, longClass;
static jmethodID callId, valueOfId, longValueId;

static ffi_type *type_of(char kind)
{
    switch (kind) {
    case 'J': return &ffi_type_sint64;
    case 'I': return &ffi_type_sint32;
    case 'S': return &ffi_type_sint16;
    case 'Z': return &ffi_type_uint8;
    case 'V': return &ffi_type_void;
    default: return &ffi_type_pointer;
    }
}

static void handler(ffi_cif *cif, void *ret, void **args, void *data)
{
    Native *n = data;
    JNIEnv *env = *(JNIEnv **)args[0];
    jobject self = *(jobject *)args[1];
    jobjectArray values = (*env)->NewObjectArray(env, n->count, objectClass, NULL);
    for (int i = 0; i < n->count; i++) {
        void *a = args[i + 2];
        jobject value;
        switch (n->kinds[i]) {
        case 'J': value = (*env)->CallStaticObjectMethod(env, longClass, valueOfId, *(jlong *)a); break;
        case 'I': value = (*env)->CallStaticObjectMethod(env, longClass, valueOfId, (jlong)*(jint *)a); break;
        case 'S': value = (*env)->CallStaticObjectMethod(env, longClass, valueOfId, (jlong)*(jshort *)a); break;
        case 'Z': value = (*env)->CallStaticObjectMethod(env, longClass, valueOfId, (jlong)*(jboolean *)a); break;
        default: value = *(jobject *)a;
        }
        (*env)->SetObjectArrayElement(env, values, i, value);
    }
    jobject result = (*env)->CallStaticObjectMethod(env, hostClass, callId, n->method, self, values);
    if (n->ret == 'V')
        return;
    if (n->ret == 'L' || n->ret == '[') {
        *(jobject *)ret = result;
        return;
    }
    jlong value = 0;
    if (result != NULL && !(*env)->ExceptionCheck(env))
        value = (*env)->CallLongMethod(env, result, longValueId);
    if (n->ret == 'J')
        *(jlong *)ret = value;
    else
        *(ffi_sarg *)ret = (ffi_sarg)value;
}

/* Reads the argument letters and the return letter of a JNI signature such as (Ljava/lang/String;J)V. */
static void parse(Native *n, const char *sig)
{
    n->kinds = malloc(strlen(sig) + 1);
    const char *p = sig + 1;
    while (*p != ')') {
        n->kinds[n->count++] = *p;
        while (*p == '[')
            p++;
        if (*p == 'L')
            p = strchr(p, ';');
        p++;
    }
    n->ret = p[1];
    n->types = malloc((n->count + 2) * sizeof(ffi_type *));
    n->types[0] = n->types[1] = &ffi_type_pointer;
    for (int i = 0; i < n->count; i++)
        n->types[i + 2] = type_of(n->kinds[i]);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **)&env, JNI_VERSION_1_8) != JNI_OK)
        return JNI_ERR;
    hostClass = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "host/Host"));
    objectClass = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "java/lang/Object"));
    longClass = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "java/lang/Long"));
    if ((*env)->ExceptionCheck(env))
        return JNI_ERR;
    callId = (*env)->GetStaticMethodID(env, hostClass, "call",
        "(Ljava/lang/reflect/Method;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
    valueOfId = (*env)->GetStaticMethodID(env, longClass, "valueOf", "(J)Ljava/lang/Long;");
    longValueId = (*env)->GetMethodID(env, (*env)->FindClass(env, "java/lang/Number"), "longValue", "()J");
    jmethodID nativesId = (*env)->GetStaticMethodID(env, hostClass, "natives", "()[Ljava/lang/Object;");
    jobjectArray list = (*env)->CallStaticObjectMethod(env, hostClass, nativesId);
    if ((*env)->ExceptionCheck(env))
        return JNI_ERR;
    /* The list holds four entries per native: its class, name, JNI signature and Method. */
    jsize total = (*env)->GetArrayLength(env, list);
    for (jsize i = 0; i < total; i += 4) {
        jclass cls = (*env)->GetObjectArrayElement(env, list, i);
        jstring name = (*env)->GetObjectArrayElement(env, list, i + 1);
        jstring sig = (*env)->GetObjectArrayElement(env, list, i + 2);
        Native *n = calloc(1, sizeof(Native));
        n->method = (*env)->NewGlobalRef(env, (*env)->GetObjectArrayElement(env, list, i + 3));
        const char *cname = (*env)->GetStringUTFChars(env, name, NULL);
        const char *csig = (*env)->GetStringUTFChars(env, sig, NULL);
        parse(n, csig);
        void *code;
        ffi_closure *closure = ffi_closure_alloc(sizeof(ffi_closure), &code);
        if (closure == NULL
            || ffi_prep_cif(&n->cif, FFI_DEFAULT_ABI, n->count + 2, type_of(n->ret), n->types) != FFI_OK
            || ffi_prep_closure_loc(closure, &n->cif, handler, n, code) != FFI_OK)
            return JNI_ERR;
        JNINativeMethod method = { strdup(cname), strdup(csig), code };
        (*env)->RegisterNatives(env, cls, &method, 1);
        (*env)->ReleaseStringUTFChars(env, name, cname);
        (*env)->ReleaseStringUTFChars(env, sig, csig);
        (*env)->DeleteLocalRef(env, cls);
        (*env)->DeleteLocalRef(env, name);
        (*env)->DeleteLocalRef(env, sig);
        if ((*env)->ExceptionCheck(env))
            return JNI_ERR;
    }
    return JNI_VERSION_1_8;
}
