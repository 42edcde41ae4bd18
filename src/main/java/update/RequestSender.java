/*
 * Sends an update request and reduces the reply to a status, either inline through the inherited
 * execute or on a SendTask that reports to a callback.
 */
package update;

import update.Response.Status;

public class RequestSender extends BaseTask {

	private static final String TAG = RequestSender.class.getName();

	public Status send(Request request) {
		Response response = execute(request, Response.class);
		// A missing response counts as failure.
		if (response == null) {
			return Status.FAIL;
		}
		return response.status;
	}

	public void sendAsync(Request request, Callback callback) {
		try {
			new SendTask(this, request, callback).execute();
		} catch (Exception e) {
			Logger.error(TAG, "", e);
			// If starting the task throws, the callback still hears FAIL, unless none was given.
			if (callback != null) {
				callback.onComplete(Status.FAIL);
			}
		}
	}

}
