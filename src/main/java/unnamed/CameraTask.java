/*
 * Wraps one of three camera calls as a Runnable so it can be handed to an executor. The
 * constructor stores a target and two arguments, and run casts them to the types the chosen call
 * expects. Ids 0 and 1 pass a recorder, a surface request and a timebase, and every other id goes
 * to the video-capture call.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one of the camera tasks selected by taskId.
 */
public final class CameraTask implements Runnable {
	public final int taskId;
	/**
	 * The three operand fields are untyped, so their runtime types must match the casts in run for
	 * the stored taskId, or run throws ClassCastException.
	 */
	public final Object target;
	public final Object arg1;
	public final Object arg2;

	public CameraTask(Object target, Object arg1, Object arg2, int taskId) {
		this.taskId = taskId;
		this.target = target;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}

	@Override
	public final void run() {
		switch (taskId) {
			case 0:
				Recorder.a((Recorder) target,
					(SurfaceRequest) arg1, (Timebase) arg2);
				break;
			case 1:
				Recorder.i((Recorder) target,
					(SurfaceRequest) arg1, (Timebase) arg2);
				break;
			// Any id other than 0 or 1, negatives included, lands here, so target must then be an
			// AtomicBoolean.
			default:
				VideoCapture.b((AtomicBoolean) target,
					(SessionConfig.Builder) arg1, (CameraCaptureCallback) arg2);
				break;
		}
	}
}
