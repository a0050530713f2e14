/*
 * Contract for a media source that exposes its track groups, creates and releases periods, and
 * lets callers register source listeners, event handlers and DRM listeners, each with a matching
 * removal method.
 */
package ads.client;

import android.os.Handler;

import java.io.IOException;

public interface MediaSource {
	TrackGroupArray getTrackGroups();

	void maybeThrowPrepareError() throws IOException;

	void releaseCallback(SourceEventListener listener);

	void releasePeriod(MediaPeriod period);

	void unregisterListener(SourceEventListener listener);

	void registerListener(SourceEventListener listener);

	void prepareChild(SourceEventListener listener, Timeline timeline);

	/**
	 * A handler and dispatcher added here are removed later through removeEventHandler, by passing
	 * the same dispatcher.
	 */
	void addEventHandler(Handler handler, EventDispatcher event);

	void removeEventHandler(EventDispatcher event);

	void addDrmEventListener(Handler handler, DrmEventListener listener);

	void removeDrmEventListener(DrmEventListener listener);

	MediaPeriod createPeriod(PeriodId id, Allocator alloc, long position);

	MediaSourceConfig getMetadataSource();

	boolean isSingleWindow();
}
