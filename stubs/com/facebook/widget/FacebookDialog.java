// Stand-in for the Facebook SDK's share dialog, a sharing service that is not rebuilt here. It
// can present only when the Facebook app is installed, and presenting hands the share (name,
// description and link) to that app with an intent.
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class FacebookDialog {

	static final String FACEBOOK_APP = "com.facebook.katana";

	public enum ShareDialogFeature {
		SHARE_DIALOG
	}

	public interface Callback {
		void onError(PendingCall pendingCall, Exception error, Bundle data);

		void onComplete(PendingCall pendingCall, Bundle data);
	}

	public static class PendingCall {
	}

	/**
	 * Checks only that the package is installed and ignores the feature; the SDK also checks that
	 * the app's version supports it.
	 */
	public static boolean canPresentShareDialog(Context context, ShareDialogFeature feature) {
		try {
			context.getPackageManager().getPackageInfo(FACEBOOK_APP, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private final Activity activity;
	private final Intent share;

	private FacebookDialog(Activity activity, Intent share) {
		this.activity = activity;
		this.share = share;
	}

	public PendingCall present() {
		// A plain startActivity with ACTION_SEND, whereas the SDK's present starts the app's
		// native share for a result.
		activity.startActivity(share);
		return new PendingCall();
	}

	public static class ShareDialogBuilder {
		private final Activity activity;
		private String name, link, description;

		public ShareDialogBuilder(Activity activity) {
			this.activity = activity;
		}

		public ShareDialogBuilder setName(String name) {
			this.name = name;
			return this;
		}

		public ShareDialogBuilder setLink(String link) {
			this.link = link;
			return this;
		}

		public ShareDialogBuilder setDescription(String description) {
			this.description = description;
			return this;
		}

		/** The Facebook app fetches no picture from a shared text, so it is not handed on. */
		public ShareDialogBuilder setPicture(String picture) {
			return this;
		}

		public FacebookDialog build() {
			Intent share = new Intent(Intent.ACTION_SEND).setPackage(FACEBOOK_APP).setType("text/plain")
					.putExtra(Intent.EXTRA_SUBJECT, name)
					.putExtra(Intent.EXTRA_TEXT, description + " " + link);
			return new FacebookDialog(activity, share);
		}
	}
}
