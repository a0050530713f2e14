/*
 * Gathers static helpers, chiefly the ad fallback chain. When a banner or native ad from one
 * network fails, loadBannerSequenceAd or loadNativeSequenceAd looks up the failed network in
 * comma-separated "failed-next" pairs from AdManager.config, then passes the container to the
 * Google or Facebook loader for the next network. Every loader hides the container when its ad id
 * is null. Loaders that take failedNetwork pass it to their listeners, while the others build
 * listeners without it. The remaining helpers convert WorkManager enums to and from ints, read
 * serialized content URI triggers, estimate RecyclerView scrollbar values, query Glide header
 * parsers for image orientation or type, and check whether tracing is on, and two static fields
 * cache the reflective trace lookup after its first use.
 */
package app.ads2;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Path;
import android.graphics.PointF;
import android.net.Uri;
import android.os.RemoteException;
import android.os.Trace;
import android.util.Log;
import android.util.Property;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.work.BackoffPolicy;
import androidx.work.ContentUriTriggers;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;

import c.b.a.m.k;
import c.b.a.m.l;
import c.c.a.b.i_2;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import ads.client.aq;
import ads.client.b90;
import ads.client.br;
import ads.client.cu;
import ads.client.dr;
import ads.client.du;
import ads.client.ot;
import ads.client.pt;
import ads.client.qx;
import ads.client.rp;
import ads.client.su;
import ads.client.u50;
import ads.client.uq;
import ads.client.ur;
import app.ads.AdManager;
import app.ads.AdNetwork;
import app.ads.banner.BannerAdFailLogger;
import app.ads.banner.BannerAdFallbackListener;
import app.ads.banner.FacebookBannerFallbackListener;
import app.ads.banner.FacebookNativeBannerListener;
import app.ads.natives.FacebookNativeAdListener;
import app.ads.natives.FacebookNativeAdMethodListener;
import app.ads.natives.GoogleNativeAdBinder;
import app.ads.natives.GoogleNativeAdMethodBinder;
import app.ads.natives.GoogleNativeFailListener;
import app.ads.natives.GoogleNativeFallbackListener;
import app.ads.natives.GoogleNativeLoadLogger;
import app.ads.natives.GoogleNativeLoadMethodListener;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.calling.livevideocall.randomvideocall.R;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.common.internal.Preconditions;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Objects;

public final class BannerFallbackLoader {
	/**
	 * The message is written only when Log.isLoggable reports VERBOSE as enabled for the tag, so
	 * these lines stay silent unless the tag's log level is lowered on the device.
	 */
	public static void logVerbose(String tag, String message) {
		if (Log.isLoggable(tag, Log.VERBOSE)) {
			Log.v(tag, message);
		}
	}

	/**
	 * Same gate as logVerbose, at WARN level, so a tag whose level is set above WARN suppresses
	 * the message.
	 */
	public static void logWarning(String tag, String message) {
		if (Log.isLoggable(tag, Log.WARN)) {
			Log.w(tag, message);
		}
	}

	public static <T> ObjectAnimator createPathAnimator(T paramT,
														Property<T, PointF> paramProperty, Path paramPath) {
		// Given a Path, ObjectAnimator.ofObject moves the property through the path's points. The
		// null converter means the property must take PointF values directly, which the Property
		// type here requires.
		return ObjectAnimator.ofObject(paramT, paramProperty, null, paramPath);
	}

	public static void shareApp(Activity activity) {
		final String shareBodyText;

		try {
			// The share body is the share_text string, a blank line, then the store listing
			// address built from this app's package name, so each build shares its own listing.
			shareBodyText = activity.getResources().getString(R.string.share_text) + "\n\n";
			Intent shareintent = new Intent();
			shareintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			shareintent.setAction(Intent.ACTION_SEND);
			shareintent.putExtra(Intent.EXTRA_TEXT, shareBodyText + "https://play.google.com/store/apps/details?id="
					+ activity.getPackageName());
			shareintent.setType("text/plain");
			// The chooser makes the user pick the receiving app each time instead of using a
			// remembered default.
			activity.startActivity(Intent.createChooser(shareintent, "Share this via"));

		} catch (Exception e) {
			// Any failure, such as from the resource lookup or from startActivity, is printed and
			// dropped, so the caller never sees an exception and nothing is shared.
			e.printStackTrace();
		}
	}

	/**
	 * Loads the banner ad that follows the failed ad type. Sequence entries look like
	 * "failedType-nextType" and are separated by commas.
	 */
	public static void loadBannerSequenceAd(LinearLayout paramLinearLayout,
											Activity paramActivity, String failedNetwork) {
		// Stays empty unless a pair matches, and an empty value equals none of the network names
		// below, so it reaches the no-match branch. Example: sequence "g-f,f-gs" with
		// failedNetwork "f" skips the first pair, matches the second and sets "gs", which loads a
		// Google banner with the gs id.
		String nextNetwork = "";


		if (AdManager.config != null && AdManager.config.bannerFallbackSequence != null) {
			String[] splitedItem = AdManager.config.bannerFallbackSequence.split(",");
			if (splitedItem != null) {
				for (int i = 0; i < splitedItem.length; i++) {
					String item = splitedItem[i];
					// Entries that are blank or only one character long after trimming are skipped
					// before splitting.
					if (item != null && item.trim().length() > 1) {
						// Only the text before the first '-' and the text after it are used, so
						// "g-f-gs" yields "f". Only failedNetwork is trimmed, so an entry with
						// spaces around its type never matches.
						String[] splittedSequence = item.split("-");
						// An entry with no '-', such as "g", or with nothing after it, such as
						// "g-", splits into one part and is ignored.
						if (splittedSequence != null && splittedSequence.length > 1) {
							String adType = splittedSequence[0];
							String newLoad = splittedSequence[1];
							if (adType.equals(failedNetwork.trim())) {
								if (newLoad != null) {
									nextNetwork = newLoad;
								}
								// The first matching pair wins, so later pairs for the same failed
								// network are never read.
								break;
							}
						}
					}
				}
			}
		}
		// The log records the failed type together with the chosen next network, which is empty
		// when nothing matched.
		AdManager.logDebug("BannerAdFailMethod", "Banner Ad Fail Ad Type: " + failedNetwork + "  New Load --> " + nextNetwork);
		// g and gs both load a Google banner and differ only in the name passed to
		// getGoogleBannerId. f and fs likewise both load a Facebook native banner, each with its
		// own id.
		if (nextNetwork.equals(AdNetwork.g.name())) {
			String adId = AdManager.getGoogleBannerId(paramActivity, AdNetwork.g.name());
			loadGoogleBannerAd(paramLinearLayout, paramActivity, adId);
		} else {
			if (nextNetwork.equals(AdNetwork.f.name())) {
				loadFacebookBannerAd(paramLinearLayout, paramActivity,
						AdManager.getFacebookNativeBannerId(paramActivity, AdNetwork.f.name()));
				return;
			}
			if (nextNetwork.equals(AdNetwork.gs.name())) {
				String adId = AdManager.getGoogleBannerId(paramActivity, AdNetwork.gs.name());
				loadGoogleBannerAd(paramLinearLayout, paramActivity, adId);
				return;
			}
			if (nextNetwork.equals(AdNetwork.fs.name())) {
				loadFacebookBannerAd(paramLinearLayout, paramActivity,
						AdManager.getFacebookNativeBannerId(paramActivity, AdNetwork.fs.name()));
				return;
			}
			// Reached on an empty, unknown or unmatched next network. The container is hidden so
			// that no empty slot stays on screen.
			AdManager.logDebug("BannerAdFailMethod", "showBannerSequnceAd: No Match Sequnce");
			paramLinearLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Loads the native ad that follows the failed ad type. Sequence entries look like
	 * "failedType-nextType" and are separated by commas.
	 */
	public static void loadNativeSequenceAd(LinearLayout paramLinearLayout,
											Activity paramActivity, boolean small,
											String failedNetwork) {
		String nextNetwork = "";
		// Parsing is the same as in loadBannerSequenceAd, but it reads nativeFallbackSequence and
		// passes the small flag on to the chosen loader.
		if (AdManager.config != null && AdManager.config.nativeFallbackSequence != null) {
			String[] splitedItem = AdManager.config.nativeFallbackSequence.split(",");
			if (splitedItem != null) {
				for (int i = 0; i < splitedItem.length; i++) {
					String item = splitedItem[i];
					if (item != null && item.trim().length() > 1) {
						String[] splittedSequence = item.split("-");
						if (splittedSequence != null && splittedSequence.length > 1) {
							String adType = splittedSequence[0];
							String newLoad = splittedSequence[1];
							if (adType.equals(failedNetwork.trim())) {
								if (newLoad != null) {
									nextNetwork = newLoad;
								}
								break;
							}
						}
					}
				}
			}
		}
		AdManager.logDebug("NativeAdFailMethod", "Native Ad Fail Ad Type: " + failedNetwork + "  New Load --> " + nextNetwork);
		// Unlike the banner chain, an unmatched next network falls off the end with the container
		// left as it was: it is not hidden, and nothing is logged beyond the message above.
		if (nextNetwork.equals(AdNetwork.g.name())) {
			String adId = AdManager.getGoogleNativeId(paramActivity, AdNetwork.g.name());
			loadGoogleNativeAd(paramLinearLayout, paramActivity, adId,
					small);
		} else {
			if (nextNetwork.equals(AdNetwork.gs.name())) {
				String adId = AdManager.getGoogleNativeId(paramActivity, AdNetwork.gs.name());
				loadGoogleNativeAd(paramLinearLayout, paramActivity, adId,
						small);
				return;
			}
			if (nextNetwork.equals(AdNetwork.f.name())) {
				loadFacebookNativeAd(paramLinearLayout, paramActivity,
						AdManager.getFacebookNativeId(paramActivity, AdNetwork.f.name()), small);
				return;
			}
			if (nextNetwork.equals(AdNetwork.fs.name())) {
				loadFacebookNativeAd(paramLinearLayout, paramActivity,
						AdManager.getFacebookNativeId(paramActivity, AdNetwork.fs.name()),
						small);
			}
		}
	}

	public static int workStateToInt(WorkInfo.State paramState) {
		// Round-trips with toWorkState only while WorkInfo.State declares its constants in the order ENQUEUED,
		// RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED. An ordinal above 5 throws.
		int ordinal = paramState.ordinal();
		switch (ordinal) {
			default:
				throw new IllegalArgumentException(
						"Could not convert " + paramState + " to int");
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				return ordinal;
		}
	}

	/**
	 * Ensures that an object reference passed as a parameter to the calling
	 * method is not null.
	 *
	 * @param reference an object reference
	 * @return the non-null reference that was validated
	 * @throws NullPointerException if {@code reference} is null
	 */
	public static <T> T checkNotNull(T reference, Object errorMessage) {
		// String.valueOf turns a null message into the text "null" rather than failing while
		// building the exception.
		if (reference == null) {
			throw new NullPointerException(String.valueOf(errorMessage));
		}
		return reference;
	}

	public static ContentUriTriggers readContentUriTriggers(byte[] paramArrayOfByte) {
		// A null byte array gives an empty trigger set rather than an error.
		ContentUriTriggers triggers = new ContentUriTriggers();

		if (paramArrayOfByte == null) {
			return triggers;
		}
		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
				paramArrayOfByte);
		ObjectInputStream objectInputStream = null;
		try {
			objectInputStream = new ObjectInputStream(byteArrayInputStream);
			// Expected layout is an int count, then for each trigger its URI as a modified UTF-8
			// string followed by a descendants flag. Example: a count of 2 reads two
			// string-and-boolean pairs, and a count of zero or less reads nothing.
			int i = objectInputStream.readInt();
			while (i > 0) {

				Uri uri = Uri.parse(objectInputStream.readUTF());
				boolean triggerForDescendants = objectInputStream.readBoolean();
				triggers.add(uri, triggerForDescendants);
				i--;
			}

		} catch (IOException e) {
			// If the data is truncated or corrupt, the triggers already added are kept and
			// returned, and the error is only printed.
			e.printStackTrace();
		} finally {
			// Both streams are closed in finally whether or not reading failed, each in its own
			// try, so a failed close does not skip the other.
			if (objectInputStream != null) {
				try {
					objectInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				byteArrayInputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		return triggers;
	}

	/**
	 * Ensures the truth of an expression involving one or more parameters to
	 * the calling method.
	 *
	 * @param expression a boolean expression
	 * @param reason the exception message to use if the check fails
	 * @throws IllegalArgumentException if {@code expression} is false
	 */
	public static void checkArgument(boolean expression, String reason) {
		if (!expression) {
			throw new IllegalArgumentException(reason);
		}
	}

	public static int computeItemRangeExtent(
			RecyclerView.State stater, OrientationHelper proxy, View startChild,
			View endChild, RecyclerView.LayoutManager manager, boolean resolveReverseLayout) {
		// Returns 0 when there are no children or items, or when either edge view is null, before
		// any position or offset is read.
		if (manager.getChildCount() == 0 || stater.getItemCount() == 0 || startChild == null
				|| endChild == null)
			return 0;

		// When resolveReverseLayout is false the extent is an inclusive item count, so positions 3
		// and 7 give 5. When it is true the extent is in pixels.
		if (!resolveReverseLayout)
			// number of items between the two children
			return Math.abs(manager.getPosition(startChild) - manager.getPosition(endChild)) + 1;

		// measured space taken by the children, capped at the total space
		int startOffset = proxy.getDecoratedStart(startChild);
		int endOffset = proxy.getDecoratedEnd(endChild);
		// Example: a decorated start of -20 and an end of 900 with total space 800 gives min(800,
		// 920) = 800, so children partly off screen never report more than the visible space.
		int minOffset = Math.min(proxy.getTotalSpace(), endOffset - startOffset);
		return minOffset;
	}

	public static int computeScrollOffset(
			RecyclerView.State stater, OrientationHelper proxy, View startChild,
			View endChild, RecyclerView.LayoutManager manager, boolean resolveReverseLayout,
			boolean useExactItemRange) {
		if (manager.getChildCount() == 0 || stater.getItemCount() == 0 || startChild == null
				|| endChild == null)
			return 0;

		// The two children may come in either order, so the min and max are taken instead of
		// assuming startChild comes first.
		int minPosition = Math.min(manager.getPosition(startChild),
				manager.getPosition(endChild));
		int maxPosition = Math.max(manager.getPosition(startChild),
				manager.getPosition(endChild));

		final int start;
		if (resolveReverseLayout) {
			// Reverse layout counts the items after the last visible one. Example: 100 items with
			// maxPosition 79 gives 100 - 79 - 1 = 20, and the max with 0 keeps the result
			// non-negative.
			start = Math.max(0, (stater.getItemCount() - maxPosition - 1));
		} else {
			start = Math.max(0, minPosition);
		}

		// Without the exact range the offset is in items, which matches the item count that
		// computeEstimatedScrollRange returns in that mode.
		if (!useExactItemRange) return start;

		// Scale the item offset by the average measured size of the visible items
		int startOffset = proxy.getDecoratedStart(startChild);
		int endOffset = proxy.getDecoratedEnd(endChild);
		// This is the average pixel size per visible item: the absolute span divided by the
		// inclusive count of positions between the two children.
		float itemRangeScale = (float) Math.abs(endOffset - startOffset) / (Math.abs(manager.getPosition(startChild) - manager.getPosition(endChild)) + 1);

		// These are the pixels of the first visible child already scrolled past the padded start
		// edge. For example, padding start 0 with startOffset -30 gives 30.
		int allStart = proxy.getStartAfterPadding() - startOffset;
		// Exact mode turns the item offset into a pixel offset using the average measured size per
		// visible item. Example: a span of 500 over 5 visible items is 100 per item, so start 4
		// with proxy.getStartAfterPadding() 0 and startOffset -30 gives 4 * 100 + 30 = 430.
		return Math.round(start * itemRangeScale + allStart);
	}

	/**
	 * @param stater             The {@link androidx.recyclerview.widget.RecyclerView.State} of the RecyclerView.
	 * @param proxy              A helper that can return measurements relative to the LayoutManager.
	 * @param startChild         The view corresponding to the first visible position in the RecyclerView.
	 * @param endChild           The view corresponding to the last visible position in the RecyclerView.
	 * @param manager            The {@link androidx.recyclerview.widget.RecyclerView.LayoutManager} associated with the RecyclerView for
	 *                           this helper.
	 * @param useExactItemRange  Whether to estimate the length from the measured size of the visible children.
	 * @return The estimated total length of the RecyclerView based on the visible child views.
	 */
	public static int computeEstimatedScrollRange(
			RecyclerView.State stater, OrientationHelper proxy,
			View startChild, View endChild,
			RecyclerView.LayoutManager manager, boolean useExactItemRange) {
		if (manager.getChildCount() == 0 || stater.getItemCount() == 0 || startChild == null
				|| endChild == null)
			return 0;

		// In item mode the range is the total item count. In exact mode it is the average visible
		// item size times the item count, truncated toward zero, so a span of 500 over 5 items
		// with 40 items gives 100 * 40 = 4000.
		if (!useExactItemRange) {
			return stater.getItemCount();
		} else {
			// Compute approximate exact scroll-able range that gives
			// an estimate of what has been scrolled past vs what remains.
			return (int) (((float) (proxy.getDecoratedEnd(endChild) - proxy.getDecoratedStart(startChild))
					/ (Math.abs(manager.getPosition(startChild) - manager.getPosition(endChild)) + 1))
					* stater.getItemCount());
		}
	}

	public static int getColumnIndexSafe(Cursor paramCursor,
										 String paramString) {
		// Looks up the plain column name first, then its backtick-quoted form, such as order then
		// `order`. getColumnIndexOrThrow throws IllegalArgumentException when neither exists.
		int index = paramCursor.getColumnIndex(paramString);
		if (index >= 0) {
			return index;
		}
		return paramCursor.getColumnIndexOrThrow("`" + paramString + "`");
	}

	/**
	 * Lazily creates one shared i_2 and stores it in i_2.m. The read, the null check and the
	 * assignment all happen under the lock on i_2.class, so concurrent first calls create only one
	 * instance. The context from the first call goes to the constructor, and later contexts are
	 * ignored.
	 */
	public static i_2 getInstance(Context context) {
		c.c.a.a.d.e.a_2.f_2<c.c.a.b.b_2> options = i_2.j;
		i_2 instance;
		synchronized (i_2.class) {
			instance = i_2.m;
			if (instance == null) {
				instance = new i_2(context);
				i_2.m = instance;
			}
		}
		return instance;
	}

	public static int getImageOrientation(List<ImageHeaderParser> paramList,
										  InputStream stream, ArrayPool paramArrayPool) throws IOException {
		// A null stream returns -1, the same value used below when no orientation is found.
		if (stream == null) {
			return -1;
		}
		// Parsers need a stream that can be reset, so a stream without mark support is wrapped in
		// a buffered stream that takes its buffers from the array pool.
		if (!stream.markSupported()) {
			stream = new RecyclableBufferedInputStream(stream,
					paramArrayPool);
		}
		// The mark lets the stream be reset to this point as long as no more than 5242880 bytes
		// are read after it.
		stream.mark(5242880);
		return getOrientationFromParsers(paramList,
				new c.b.a.m.i_2(stream, paramArrayPool));
	}


	public static int getOrientationFromParsers(List<ImageHeaderParser> paramList,
												k reader) throws IOException {
		// Parsers are tried in list order, and the first result other than -1 is returned. An
		// empty list, or no parser giving an answer, yields -1.
		for (int j = paramList.size(), i = 0; i < j; i++) {
			int orientation = reader.a(paramList.get(i));
			if (orientation != -1) {
				return orientation;
			}
		}
		return -1;
	}

	/**
	 * Return a symbolic name for a status code.
	 *
	 * @param statusCode a status code value.
	 * @return a symbolic name for the status code.
	 */
	public static String statusCodeToString(int statusCode) {
		switch (statusCode) {
			case -1:
				return "SUCCESS_CACHE";
			case 0:
				return "SUCCESS";
			case 1:
				return "CONNECTED";
			case 2:
				return "CONNECTING";
			case 3:
				return "CONNECT_FAILED";
			case 4:
				return "DISCONNECT";
			case 5:
				return "SUCCESS_UNBIND";
			case 6:
				return "CANCELED";
			case 7:
				return "INTERNAL_ERROR";
			case 8:
				return "TASK_NULL";
			case 9:
				return "INTERRUPTED";
			case 10:
				return "TIMEOUT";
			case 11:
				return "API_NOT_CONNECTED";
			case 12:
				return "CLIENT_UNKNOWN";
			case 13:
				return "SERVICE_ABNORMAL_EXIT";
			case 14:
				return "RECONNECTING";
			case 1001:
				return "AUTHENTICATE_SUCCESS";
			case 1002:
				return "AUTHENTICATE_FAIL";
			case 1003:
				return "TIME_EXPIRED";
			case 1004:
				return "AUTHCODE_EXPECTED";
			case 1005:
				return "VERSION_INCOMPATIBLE";
			case 1006:
				return "AUTHCODE_RECYCLE";
			case 1007:
				return "AUTHCODE_INVALID";
			case 1008:
				return "CAPABILITY_EXCEPTION";
			// Unlisted codes, including any from 15 to 1000, yield a message with the number, so
			// 99 gives "unknown status code: 99".
			default:
				return "unknown status code: " + statusCode;
		}
	}

	public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> paramList,
														   InputStream stream, ArrayPool arrayPool) throws IOException {
		// Same flow as getImageOrientation, with UNKNOWN in place of -1 and a reader built without
		// the array pool.
		if (stream == null) {
			return ImageHeaderParser.ImageType.UNKNOWN;
		}
		if (!stream.markSupported()) {
			stream = new RecyclableBufferedInputStream(stream, arrayPool);
		}
		stream.mark(5242880);
		return getImageTypeFromParsers(paramList, new c.b.a.m.f_2(stream));
	}

	public static ImageHeaderParser.ImageType getImageTypeFromParsers(List<ImageHeaderParser> paramList,
																	  l paramReader) throws IOException {
		// The first parser that reports a type other than UNKNOWN decides the result; if none
		// does, the result is UNKNOWN.
		for (int j = paramList.size(), i = 0; i < j; i++) {
			ImageHeaderParser.ImageType localType = paramReader
					.a(paramList.get(i));
			if (localType != ImageHeaderParser.ImageType.UNKNOWN) {
				return localType;
			}
		}
		return ImageHeaderParser.ImageType.UNKNOWN;
	}


	/**
	 * Maps 0 to EXPONENTIAL and 1 to LINEAR; any other value throws.
	 */
	public static BackoffPolicy toBackoffPolicy(int paramBackoffPolicy) {
		switch (paramBackoffPolicy) {
			default:
				throw new IllegalArgumentException(
						"Could not convert " + paramBackoffPolicy + " to BackoffPolicy");
			case 1:
				return BackoffPolicy.LINEAR;
			// Case 0 is empty and leaves the switch, reaching the EXPONENTIAL return below.
			case 0:
		}
		return BackoffPolicy.EXPONENTIAL;
	}

	/**
	 * Codes 0 to 4 map in order to NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING and METERED;
	 * any other value throws.
	 */
	public static NetworkType toNetworkType(int paramNetworkState) {
		switch (paramNetworkState) {
			default:
				throw new IllegalArgumentException(
						"Could not convert " + paramNetworkState + " to NetworkType");
			case 4:
				return NetworkType.METERED;
			case 3:
				return NetworkType.NOT_ROAMING;
			case 2:
				return NetworkType.UNMETERED;
			case 1:
				return NetworkType.CONNECTED;
			// Case 0 falls out of the switch to the NOT_REQUIRED return.
			case 0:
		}
		return NetworkType.NOT_REQUIRED;
	}

	/**
	 * Inverse of workStateToInt for the values 0 to 5; any other int throws.
	 */
	public static WorkInfo.State toWorkState(int paramState) {
		switch (paramState) {
			default:
				throw new IllegalArgumentException(
						"Could not convert " + paramState + " to State");
			case 5:
				return WorkInfo.State.CANCELLED;
			case 4:
				return WorkInfo.State.BLOCKED;
			case 3:
				return WorkInfo.State.FAILED;
			case 2:
				return WorkInfo.State.SUCCEEDED;
			case 1:
				return WorkInfo.State.RUNNING;
			// Case 0 falls out of the switch to the ENQUEUED return.
			case 0:
		}
		return WorkInfo.State.ENQUEUED;
	}

	/**
	 * Holds the reflective isTagEnabled method, cached after the first successful lookup. While it
	 * is null, isTraceEnabled tries Trace.isEnabled first.
	 */
	public static Method isTagEnabledMethod;
	/**
	 * Holds the value of the TRACE_TAG_APP field, which is passed to isTagEnabledMethod on each
	 * call.
	 */
	public static long traceTagApp;

	@SuppressLint("NewApi")
	public static boolean isTraceEnabled() {
		try {
			// Trace.isEnabled exists from API 29. On older releases the call fails to link, and
			// the catch below moves on to reflection. Once the cache is filled this branch is
			// skipped, and calls go straight to the cached method.
			if (isTagEnabledMethod == null) {
				return Trace.isEnabled();
			}
		} catch (NoSuchMethodError | NoClassDefFoundError e) {
			// Fall back to reflection below.
		}
		try {
			if (isTagEnabledMethod == null) {
				// The field is read before the method is looked up. If the method lookup fails,
				// the tag value is stored but the method stays null, so the lookup is retried on
				// the next call.
				traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
				isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", long.class);
			}
			return (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);
		} catch (Exception e) {
			// A failure inside isTagEnabled itself is rethrown unchanged when it is a
			// RuntimeException and wrapped otherwise. Lookup failures, such as a missing field,
			// are only logged.
			if (e instanceof InvocationTargetException) {
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException) {
					throw (RuntimeException) cause;
				}
				throw new RuntimeException(cause);
			}
			Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
		}
		// Reached only after a logged reflection failure, so tracing is then reported as off.
		return false;
	}

	public static boolean isMediaUri(Uri paramUri) {
		// True only for a content-scheme URI whose authority is exactly media; a null URI gives
		// false.
		return (paramUri != null) && ("content".equals(paramUri.getScheme())) && ("media".equals(paramUri.getAuthority()));
	}

	/**
	 * Whether both dimensions are known and fit within 512x384.
	 */
	public static boolean isThumbnailSize(int width, int height) {
		// Integer.MIN_VALUE marks an unknown dimension and fails the check. Example: 512 by 384
		// passes, while 513 by 100 and 100 by 385 do not.
		return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
	}

	public static void loadFacebookNativeAd(LinearLayout paramLinearLayout,
											Activity paramActivity, String adId, boolean small) {
		// A null or blank id hides the container and sends no request.
		if ((adId == null) || (adId.trim().length() <= 0)) {
			paramLinearLayout.setVisibility(View.GONE);
			AdManager.logDebug("NativeAdFailMethod", "loadFacebookNativeAd: ad id not found");
			return;
		}
		NativeAd localFacebookNativeAd = new NativeAd(paramActivity, adId);
		// The listener gets the same NativeAd it is attached to, along with the activity,
		// container and small flag, so its callbacks can reach the ad that fired them.
		FacebookNativeAdListener listener = new FacebookNativeAdListener(localFacebookNativeAd, paramActivity, paramLinearLayout, small);
		localFacebookNativeAd.loadAd(
				localFacebookNativeAd
						.buildLoadAdConfig()
						.withAdListener(listener)
						.build()
		);
	}

	public static void loadFacebookNativeAdWithTag(LinearLayout paramLinearLayout,
												   Activity paramActivity, String adId,
												   boolean small, String failedNetwork) {
		// Same as loadFacebookNativeAd except for the log tag and a listener that also receives
		// failedNetwork.
		if ((adId == null) || (adId.trim().length() <= 0)) {
			paramLinearLayout.setVisibility(View.GONE);
			AdManager.logDebug("NativeAdMethod", "loadFacebookNativeAd: ad id not found");
			return;
		}
		NativeAd localFacebookNativeAd = new NativeAd(paramActivity, adId);
		FacebookNativeAdMethodListener listener = new FacebookNativeAdMethodListener(paramLinearLayout, paramActivity, small, failedNetwork, localFacebookNativeAd);
		localFacebookNativeAd.loadAd(
				localFacebookNativeAd
						.buildLoadAdConfig()
						.withAdListener(listener)
						.build()
		);
	}

	public static void loadFacebookBannerAd(LinearLayout paramLinearLayout,
											Activity paramActivity, String adId) {
		// Only a null id is rejected here, so an empty or blank id still creates a NativeBannerAd
		// and sends a request.
		if (adId == null) {
			paramLinearLayout.setVisibility(View.GONE);
			AdManager.logDebug("BannerAdFailMethod", "loadFacebookNativeBannerAd: no ad id found");
			return;
		}
		// No network check is made before the Facebook request, unlike in the Google banner
		// loaders.
		NativeBannerAd localFacebookNativeBannerAd = new NativeBannerAd(paramActivity, adId);
		FacebookNativeBannerListener listener = new FacebookNativeBannerListener(localFacebookNativeBannerAd, paramActivity, paramLinearLayout);
		localFacebookNativeBannerAd.loadAd(
				localFacebookNativeBannerAd
						.buildLoadAdConfig()
						.withAdListener(listener)
						.build()
		);
	}

	public static void loadFacebookBannerAdWithTag(LinearLayout paramLinearLayout,
												   Activity paramActivity, String adId,
												   String failedNetwork) {
		if (adId == null) {
			paramLinearLayout.setVisibility(View.GONE);
			AdManager.logDebug("BannerAdMethod", "loadFacebookNativeBannerAd: no ad id found");
			return;
		}
		// The listener here also gets failedNetwork, unlike FacebookNativeBannerListener in
		// loadFacebookBannerAd.
		NativeBannerAd localFacebookNativeBannerAd = new NativeBannerAd(paramActivity, adId);
		FacebookBannerFallbackListener listener = new FacebookBannerFallbackListener(paramLinearLayout, paramActivity, failedNetwork, localFacebookNativeBannerAd);
		localFacebookNativeBannerAd.loadAd(
				localFacebookNativeBannerAd
						.buildLoadAdConfig()
						.withAdListener(listener)
						.build()
		);
	}

	public static void loadGoogleBannerAd(LinearLayout paramLinearLayout,
										  Activity paramActivity, String adId) {
		// A null id or no network hides the container and skips the request. These are the only
		// two cases that hide it here.
		if (adId == null) {
			paramLinearLayout.setVisibility(View.GONE);
			AdManager.logDebug("BannerAdFailMethod", "loadGoogleBannerAd: no ad id found");
			return;
		}
		if (!AdManager.isNetworkAvailable(paramActivity)) {
			paramLinearLayout.setVisibility(View.GONE);
			return;
		}
		// The container is shown before the ad arrives.
		paramLinearLayout.setVisibility(View.VISIBLE);
		com.google.android.gms.ads.BaseAdView adView = new com.google.android.gms.ads.AdView(paramActivity);
		// AdSize.BANNER is the fixed standard banner size, not an adaptive one.
		adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
		adView.setAdUnitId(adId);
		com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
		adView.loadAd(requestBuilder.build());
		// The listener is attached after loadAd is called, and BannerAdFailLogger is built with no
		// reference to the view, container or failed network.
		adView.setAdListener(new BannerAdFailLogger());
		// addView appends, so the container keeps any views already in it.
		paramLinearLayout.addView(adView);
	}

	public static void loadGoogleBannerAdWithTag(LinearLayout paramLinearLayout,
												 Activity paramActivity, String adId,
												 String failedNetwork) {
		if (adId == null) {
			paramLinearLayout.setVisibility(View.GONE);
			AdManager.logDebug("BannerAdMethod", "loadGoogleBannerAd: no ad id found");
			return;
		}
		if (!AdManager.isNetworkAvailable(paramActivity)) {
			paramLinearLayout.setVisibility(View.GONE);
			return;
		}
		paramLinearLayout.setVisibility(View.VISIBLE);
		com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(paramActivity);
		adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
		adView.setAdUnitId(adId);
		com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
		adView.loadAd(requestBuilder.build());
		// This listener is built with the view, container, activity and failedNetwork.
		BannerAdFallbackListener listener = new BannerAdFallbackListener(adView, paramLinearLayout, paramActivity, failedNetwork);
		adView.setAdListener(listener);
		paramLinearLayout.addView(adView);
	}

	public static void loadGoogleNativeAd(LinearLayout paramLinearLayout,
										  Activity paramActivity, String adId, boolean small) {
		// A null or blank id hides the container. No network check is made before the request.
		if ((adId == null) || (adId.trim().length() <= 0)) {
			paramLinearLayout.setVisibility(View.GONE);
			AdManager.logDebug("NativeAdFailMethod", "loadGoogleNativeAd: ad id not found");
			return;
		}
		// The context is checked before building, so a null activity throws NullPointerException
		// with the given message.
		Preconditions.checkNotNull(paramActivity, "context cannot be null");
		br loaderSource = dr.f.b;
		u50 adapterFactory = new u50();
		Objects.requireNonNull(loaderSource);
		// Listeners and options are registered on builder, then the AdLoader is built and the
		// request is sent. Each builder step catches RemoteException on its own, so one failing
		// step does not stop the later ones.
		ur builder = (ur) new uq(loaderSource, paramActivity, adId, adapterFactory).d(paramActivity, false);
		GoogleNativeLoadLogger googleNativeLoadLogger = new GoogleNativeLoadLogger();
		try {
			builder.M2(new rp(googleNativeLoadLogger));
		} catch (RemoteException e) {
			com.facebook.common.a_2.V3("Failed to set AdListener.", e);
		}
		// The binder receives the container, the small flag and the activity.
		GoogleNativeAdBinder googleNativeAdBinder = new GoogleNativeAdBinder(paramLinearLayout, small, paramActivity);
		try {
			builder.r4(new b90(googleNativeAdBinder));
		} catch (RemoteException e) {
			com.facebook.common.a_2.V3("Failed to add google native ad listener", e);
		}
		VideoOptions.Builder optionsBuilder = new VideoOptions.Builder();
		// Video in the native ad starts muted.
		optionsBuilder.setStartMuted(true);
		VideoOptions nativeAdOptions = optionsBuilder.build();
		try {
			builder.N2(new qx(4, false, -1, false, 1, new su(nativeAdOptions), false, 0));
		} catch (RemoteException e) {
			com.facebook.common.a_2.V3("Failed to specify native ad options", e);
		}
		// A second M2 call, with a different listener, follows the logger registered above.
		GoogleNativeFailListener googleNativeFailListener = new GoogleNativeFailListener();
		try {
			builder.M2(new rp(googleNativeFailListener));
		} catch (RemoteException e) {
			com.facebook.common.a_2.V3("Failed to set AdListener.", e);
		}
		AdLoader adLoader;
		try {
			// If building fails, the AdLoader is built over a cu that wraps a new du, so the load
			// call below still has a loader.
			adLoader = new AdLoader(paramActivity, builder.a(), aq.a);
		} catch (RemoteException e) {
			com.facebook.common.a_2.G3("Failed to build AdLoader.", e);
			du stub = new du();
			adLoader = new AdLoader(paramActivity, new cu(stub), aq.a);
		}
		ot requestBuilder = new ot();
		requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
		pt request = new pt(requestBuilder);
		try {
			// The request goes through the loader's fields. On a RemoteException no ad is
			// requested, and this method leaves the container as it is.
			adLoader.c_4.X(adLoader.a.a(adLoader.b, request));
		} catch (RemoteException e) {
			com.facebook.common.a_2.G3("Failed to load ad.", e);
		}
	}

	/**
	 * Same steps as loadGoogleNativeAd, but with the NativeAdMethod log tag and the Method
	 * variants of the load listener and binder.
	 */
	public static void loadGoogleNativeAdWithOptions(LinearLayout paramLinearLayout,
													 Activity paramActivity, String adId, boolean small,
													 String failedNetwork) {
		if ((adId == null) || (adId.trim().length() <= 0)) {
			paramLinearLayout.setVisibility(View.GONE);
			AdManager.logDebug("NativeAdMethod", "loadGoogleNativeAd: ad id not found");
			return;
		}
		Preconditions.checkNotNull(paramActivity, "context cannot be null");
		br loaderSource = dr.f.b;
		u50 adapterFactory = new u50();
		Objects.requireNonNull(loaderSource);
		ur builder = (ur) new uq(loaderSource, paramActivity, adId, adapterFactory).d(paramActivity, false);
		GoogleNativeLoadMethodListener googleNativeLoadMethodListener = new GoogleNativeLoadMethodListener();
		try {
			builder.M2(new rp(googleNativeLoadMethodListener));
		} catch (RemoteException e) {
			com.facebook.common.a_2.V3("Failed to set AdListener.", e);
		}
		// The binder receives the container, the small flag and the activity, as in
		// loadGoogleNativeAd.
		GoogleNativeAdMethodBinder googleNativeAdMethodBinder = new GoogleNativeAdMethodBinder(paramLinearLayout, small, paramActivity);
		try {
			builder.r4(new b90(googleNativeAdMethodBinder));
		} catch (RemoteException e) {
			com.facebook.common.a_2.V3("Failed to add google native ad listener", e);
		}
		VideoOptions.Builder optionsBuilder = new VideoOptions.Builder();
		optionsBuilder.setStartMuted(true);
		VideoOptions nativeAdOptions = optionsBuilder.build();
		try {
			builder.N2(new qx(4, false, -1, false, 1, new su(nativeAdOptions), false, 0));
		} catch (RemoteException e) {
			com.facebook.common.a_2.V3("Failed to specify native ad options", e);
		}
		// This listener receives failedNetwork, and the other listeners here do not.
		GoogleNativeFallbackListener googleNativeFallbackListener = new GoogleNativeFallbackListener(paramLinearLayout, paramActivity, small, failedNetwork);
		// Registered through the same M2 call as the load listener above, after the binder and the
		// video options are set.
		try {
			builder.M2(new rp(googleNativeFallbackListener));
		} catch (RemoteException e) {
			com.facebook.common.a_2.V3("Failed to set AdListener.", e);
		}
		AdLoader adLoader;
		try {
			adLoader = new AdLoader(paramActivity, builder.a(), aq.a);
		} catch (RemoteException e) {
			com.facebook.common.a_2.G3("Failed to build AdLoader.", e);
			du stub = new du();
			adLoader = new AdLoader(paramActivity, new cu(stub), aq.a);
		}
		ot requestBuilder = new ot();
		requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
		pt request = new pt(requestBuilder);
		try {
			adLoader.c_4.X(adLoader.a.a(adLoader.b, request));
		} catch (RemoteException e) {
			com.facebook.common.a_2.G3("Failed to load ad.", e);
		}
	}
}
