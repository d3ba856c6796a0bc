/*
 * Stand-in for the maker's two native libraries that SecurityModule loads, libOvLicReg (date keys,
 * data directory, file mode, screen-magnifier caret) and libOvLicOvK4 (licence-password
 * decryption). This one file is built under both names; it keeps no state, so loading it twice
 * is harmless. The data directory is the environment variable OVLIC_DATA_DIR (unset: getDataDir
 * fails and the Java side uses the install root; the date keys then can't be kept). The date keys
 * live in <OVLIC_DATA_DIR>/datekeys.txt, one "type name value" line each. ovDecryptData is the
 * licence check itself and its key can't be had: it refuses every password.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>

/* The data directory, OVLIC_DATA_DIR; NULL when it is unset or empty. */
static const char *dataDir(void)
{
	const char *dir = getenv("OVLIC_DATA_DIR");
	return dir != NULL && *dir != '\0' ? dir : NULL;
}

/* The date-key file's path into buf; 0 when there is no data directory. */
static int keysFile(char *buf, size_t len)
{
	if (dataDir() == NULL)
		return 0;
	snprintf(buf, len, "%s/datekeys.txt", dataDir());
	return 1;
}

JNIEXPORT jint JNICALL Java_com_hp_ov_lic_sm_SecurityModule_getDataDir(JNIEnv *env, jobject obj, jint in, jobject out)
{
	char dir[4096];
	if (dataDir() == NULL)
		return 1;
	snprintf(dir, sizeof dir, "%s", dataDir());
	size_t n = strlen(dir);
	while (n > 1 && dir[n - 1] == '/')
		dir[--n] = '\0';
	mkdir(dir, 0777);
	jclass cls = (*env)->GetObjectClass(env, out);
	jmethodID append = (*env)->GetMethodID(env, cls, "append", "(Ljava/lang/String;)Ljava/lang/StringBuffer;");
	(*env)->CallObjectMethod(env, out, append, (*env)->NewStringUTF(env, dir));
	return 0;
}

JNIEXPORT jint JNICALL Java_com_hp_ov_lic_sm_SecurityModule_getDateKey(JNIEnv *env, jobject obj, jint type, jstring keyName, jobject valVector)
{
	char path[4096], prefix[4096], line[4096];
	if (!keysFile(path, sizeof path))
		return -1;
	FILE *f = fopen(path, "r");
	if (f == NULL)
		return 0;
	const char *name = (*env)->GetStringUTFChars(env, keyName, NULL);
	snprintf(prefix, sizeof prefix, "%d %s ", (int) type, name);
	(*env)->ReleaseStringUTFChars(env, keyName, name);
	int ret = 0;
	while (ret == 0 && fgets(line, sizeof line, f) != NULL)
		if (strncmp(line, prefix, strlen(prefix)) == 0)
		{
			line[strcspn(line, "\n")] = '\0';
			jclass cls = (*env)->GetObjectClass(env, valVector);
			jmethodID add = (*env)->GetMethodID(env, cls, "addElement", "(Ljava/lang/Object;)V");
			(*env)->CallVoidMethod(env, valVector, add, (*env)->NewStringUTF(env, line + strlen(prefix)));
			ret = 1;
		}
	fclose(f);
	return ret;
}

JNIEXPORT jint JNICALL Java_com_hp_ov_lic_sm_SecurityModule_setDateKey(JNIEnv *env, jobject obj, jint type, jstring keyName, jstring keyVal)
{
	char path[4096], prefix[4096], line[4096];
	if (!keysFile(path, sizeof path))
		return -1;
	const char *name = (*env)->GetStringUTFChars(env, keyName, NULL);
	const char *val = (*env)->GetStringUTFChars(env, keyVal, NULL);
	snprintf(prefix, sizeof prefix, "%d %s ", (int) type, name);

	/* keep every other entry, then write this one last */
	char *kept = calloc(1, 1);
	size_t keptLen = 0;
	FILE *f = fopen(path, "r");
	if (f != NULL)
	{
		while (fgets(line, sizeof line, f) != NULL)
			if (strncmp(line, prefix, strlen(prefix)) != 0)
			{
				kept = realloc(kept, keptLen + strlen(line) + 1);
				strcpy(kept + keptLen, line);
				keptLen += strlen(line);
			}
		fclose(f);
	}
	int ret = -1;
	f = fopen(path, "w");
	if (f != NULL)
	{
		fputs(kept, f);
		fprintf(f, "%s%s\n", prefix, val);
		ret = fclose(f) == 0 ? 0 : -1;
	}
	free(kept);
	(*env)->ReleaseStringUTFChars(env, keyName, name);
	(*env)->ReleaseStringUTFChars(env, keyVal, val);
	return ret;
}

JNIEXPORT void JNICALL Java_com_hp_ov_lic_sm_SecurityModule_setFilePermission(JNIEnv *env, jobject obj, jstring filePath, jint fileType)
{
	const char *path = (*env)->GetStringUTFChars(env, filePath, NULL);
	chmod(path, (mode_t) fileType);
	(*env)->ReleaseStringUTFChars(env, filePath, path);
}

JNIEXPORT jstring JNICALL Java_com_hp_ov_lic_sm_SecurityModule_ovDecryptData(JNIEnv *env, jobject obj, jstring inp1, jstring inp2)
{
	return (*env)->NewStringUTF(env, "Error: the licence key is not in this stand-in");
}

JNIEXPORT void JNICALL Java_com_hp_ov_lic_sm_SecurityModule_setSystemCaret(JNIEnv *env, jobject obj, jint cnt, jint wd1, jint wd2, jint wd3, jint wd4)
{
}
