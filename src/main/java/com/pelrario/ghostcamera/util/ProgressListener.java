/*
 * Callback pair for reporting integer progress and then completion.
 */
package com.pelrario.ghostcamera.util;

public interface ProgressListener {
	public void onProgress(int progress);

	public void onDone();
}
