/*
 * Stand-in for Android's native EGL context, used when the Android start runs under Robolectric
 * on the JVM: the framework class builds a native GL binding in its constructor, which the JVM
 * has not got. A renderer is not rebuilt; this context holds its handle and has no GL.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
	long mEGLContext;

	public EGLContextImpl(long ctx) {
		mEGLContext = ctx;
	}

	@Override
	public GL getGL() {
		// Null, unlike Android's native binding.
		return null;
	}
}
