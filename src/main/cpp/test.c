/*
 * Native library "test": the eight native methods of BelwUtil.
 *
 * Each method turns a path into an absolute URL, base + path, where the two server bases are the
 * app resource string-array "server_urls" (index 0 or 1; any other index means 0; a path that
 * already starts with "http" is used as is). The URL is handed to the given Java object
 * (NbelOkHttp or a drawee), returned, or fetched (npwLoadMoreLink).
 *
 * After a failed Java call the exception is left pending and NULL is returned, so Java sees it;
 * only npwLoadMoreLink clears it and returns NULL.
 */
#include <jni.h>
#include <stdarg.h>

#define PKG "top/sexy/beauty/wallpapers/belta/"

/* Calls an object-returning instance method; NULL (exception pending) on failure. */
static jobject call_object(JNIEnv *env, jobject obj, const char *name, const char *sig, ...)
{
    jclass cls = (*env)->GetObjectClass(env, obj);
    jmethodID method = (*env)->GetMethodID(env, cls, name, sig);
    jobject result;
    va_list args;

    if (method == NULL)
        return NULL;
    va_start(args, sig);
    result = (*env)->CallObjectMethodV(env, obj, method, args);
    va_end(args);
    return (*env)->ExceptionCheck(env) ? NULL : result;
}

/* Calls a void instance method; the exception, if any, stays pending. */
static void call_void(JNIEnv *env, jobject obj, const char *name, const char *sig, ...)
{
    jclass cls = (*env)->GetObjectClass(env, obj);
    jmethodID method = (*env)->GetMethodID(env, cls, name, sig);
    va_list args;

    if (method == NULL)
        return;
    va_start(args, sig);
    (*env)->CallVoidMethodV(env, obj, method, args);
    va_end(args);
}

/* Returns server base `index` from the resource string-array "server_urls". */
static jstring server_base(JNIEnv *env, jobject ctx, jint index)
{
    jobject res, pkg;
    jobjectArray bases;
    jmethodID get_identifier;
    jint id;

    res = call_object(env, ctx, "getResources", "()Landroid/content/res/Resources;");
    if (res == NULL)
        return NULL;
    pkg = call_object(env, ctx, "getPackageName", "()Ljava/lang/String;");
    if (pkg == NULL)
        return NULL;
    get_identifier = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, res), "getIdentifier",
            "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)I");
    if (get_identifier == NULL)
        return NULL;
    id = (*env)->CallIntMethod(env, res, get_identifier,
            (*env)->NewStringUTF(env, "server_urls"), (*env)->NewStringUTF(env, "array"), pkg);
    if ((*env)->ExceptionCheck(env))
        return NULL;
    bases = call_object(env, res, "getStringArray", "(I)[Ljava/lang/String;", id);
    if (bases == NULL)
        return NULL;
    if (index < 0 || index > 1)
        index = 0;
    return (*env)->GetObjectArrayElement(env, bases, index);
}

/* url(path, index) = bases[index] + path, or path itself when it starts with "http". */
static jstring build_url(JNIEnv *env, jobject ctx, jstring path, jint index)
{
    jchar head[4];
    jstring base;

    if (path == NULL)
        return NULL;
    if ((*env)->GetStringLength(env, path) >= 4) {
        (*env)->GetStringRegion(env, path, 0, 4, head);
        if (head[0] == 'h' && head[1] == 't' && head[2] == 't' && head[3] == 'p')
            return path;
    }
    base = server_base(env, ctx, index);
    if (base == NULL)
        return NULL;
    return call_object(env, base, "concat", "(Ljava/lang/String;)Ljava/lang/String;", path);
}

/* Reads the static int AppState.serverIndex (the current server index). */
static jint server_index(JNIEnv *env)
{
    jclass cls = (*env)->FindClass(env, PKG "AppState");
    jfieldID field;

    if (cls == NULL)
        return 0;
    field = (*env)->GetStaticFieldID(env, cls, "serverIndex", "I");
    if (field == NULL)
        return 0;
    return (*env)->GetStaticIntField(env, cls, field);
}

/* GET u and return the body as a UTF-8 String; NULL with an exception pending on failure. */
static jstring fetch(JNIEnv *env, jstring u)
{
    jclass url_class, out_class;
    jobject url, in, out;
    jbyteArray buf;
    jmethodID read, write;
    jint n;
    jboolean failed;

    url_class = (*env)->FindClass(env, "java/net/URL");
    if (url_class == NULL)
        return NULL;
    url = (*env)->NewObject(env, url_class,
            (*env)->GetMethodID(env, url_class, "<init>", "(Ljava/lang/String;)V"), u);
    if (url == NULL)
        return NULL;
    in = call_object(env, url, "openStream", "()Ljava/io/InputStream;");
    if (in == NULL)
        return NULL;

    out_class = (*env)->FindClass(env, "java/io/ByteArrayOutputStream");
    out = (*env)->NewObject(env, out_class, (*env)->GetMethodID(env, out_class, "<init>", "()V"));
    buf = (*env)->NewByteArray(env, 8192);
    read = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, in), "read", "([B)I");
    write = (*env)->GetMethodID(env, out_class, "write", "([BII)V");
    while (!(*env)->ExceptionCheck(env)) {
        n = (*env)->CallIntMethod(env, in, read, buf);
        if ((*env)->ExceptionCheck(env) || n < 0)
            break;
        (*env)->CallVoidMethod(env, out, write, buf, 0, n);
    }

    /* Close the stream whether or not the read failed. */
    failed = (*env)->ExceptionCheck(env);
    (*env)->ExceptionClear(env);
    call_void(env, in, "close", "()V");
    (*env)->ExceptionClear(env);
    if (failed)
        return NULL;
    return call_object(env, out, "toString", "(Ljava/lang/String;)Ljava/lang/String;",
            (*env)->NewStringUTF(env, "UTF-8"));
}

/* Sets the drawee's image to url(path, index) (null clears it) and returns the URL. */
static jstring set_image(JNIEnv *env, jobject ctx, jobject view, jstring path, jint index)
{
    jstring u = build_url(env, ctx, path, index);

    if ((*env)->ExceptionCheck(env))
        return NULL;
    call_void(env, view, "setImageURI", "(Ljava/lang/String;)V", u);
    return u;
}

JNIEXPORT jstring JNICALL
Java_top_sexy_beauty_wallpapers_belta_BelwUtil_npwLoadSettingsLink(JNIEnv *env, jobject thiz,
        jobject activity, jobject http, jstring path, jint server, jint fallback_server, jint attempt)
{
    jstring u = build_url(env, activity, path, server);

    if (u == NULL)
        return NULL;
    call_void(env, http, "doGetSettingsLink", "(Landroid/app/Activity;Ljava/lang/String;III)V",
            activity, u, server, fallback_server, attempt);
    return u;
}

JNIEXPORT jstring JNICALL
Java_top_sexy_beauty_wallpapers_belta_BelwUtil_npwLoadMoreLink(JNIEnv *env, jobject thiz,
        jobject ctx, jobject http, jstring path)
{
    jint index = server_index(env);
    jstring u = NULL, body = NULL;

    if (!(*env)->ExceptionCheck(env))
        u = build_url(env, ctx, path, index);
    if (u != NULL)
        body = fetch(env, u);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return NULL;
    }
    return body;
}

JNIEXPORT jstring JNICALL
Java_top_sexy_beauty_wallpapers_belta_BelwUtil_npwLoadWpsmList(JNIEnv *env, jobject thiz,
        jobject ctx, jobject fragment, jobject http, jstring path, jint attempt, jint page,
        jint fragment_id, jint server, jboolean refresh)
{
    jstring u = build_url(env, ctx, path, server);
    jclass m2;

    if (u == NULL)
        return NULL;
    m2 = (*env)->FindClass(env, PKG "activity/bblpm2/BlapFragmentTabClassM2");
    if (m2 == NULL)
        return NULL;
    if ((*env)->IsInstanceOf(env, fragment, m2))
        call_void(env, http, "doGetWpsmListLinkM2",
                "(L" PKG "activity/bblpm2/BlapFragmentTabClassM2;Ljava/lang/String;IIZ)V",
                fragment, u, attempt, page, refresh);
    else
        call_void(env, http, "doGetWpsmListLink",
                "(L" PKG "activity/bblp/BlapFragmentTabClass;Ljava/lang/String;II)V",
                fragment, u, attempt, page);
    return u;
}

JNIEXPORT jstring JNICALL
Java_top_sexy_beauty_wallpapers_belta_BelwUtil_npwLoadMoreIcon(JNIEnv *env, jobject thiz,
        jobject ctx, jobject view, jstring icon_url)
{
    jint index = server_index(env);

    if ((*env)->ExceptionCheck(env))
        return NULL;
    return set_image(env, ctx, view, icon_url, index);
}

JNIEXPORT jstring JNICALL
Java_top_sexy_beauty_wallpapers_belta_BelwUtil_npwDownloadWpsbg(JNIEnv *env, jobject thiz,
        jobject ctx, jobject view, jstring path, jint server)
{
    return set_image(env, ctx, view, path, server);
}

JNIEXPORT jstring JNICALL
Java_top_sexy_beauty_wallpapers_belta_BelwUtil_npwDownloadWpsm(JNIEnv *env, jobject thiz,
        jobject ctx, jobject view, jstring path, jint server)
{
    return set_image(env, ctx, view, path, server);
}

JNIEXPORT jstring JNICALL
Java_top_sexy_beauty_wallpapers_belta_BelwUtil_npwLoadPlusRatingLink(JNIEnv *env, jobject thiz,
        jobject ctx, jobject http, jstring path, jint server)
{
    jstring u = build_url(env, ctx, path, server);

    if (u == NULL)
        return NULL;
    call_void(env, http, "doGetPlusRatingsLink", "(Landroid/content/Context;Ljava/lang/String;)V",
            ctx, u);
    return u;
}

JNIEXPORT jstring JNICALL
Java_top_sexy_beauty_wallpapers_belta_BelwUtil_npwUntieName(JNIEnv *env, jobject thiz,
        jobject ctx, jstring path, jint server)
{
    return build_url(env, ctx, path, server);
}
