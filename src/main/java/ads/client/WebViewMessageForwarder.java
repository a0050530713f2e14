/*
 * Message handler that ignores the incoming holder and forwards only the parameter map to the
 * delegate, paired with the session info captured at construction.
 */
package ads.client;

import java.util.Map;

public final class WebViewMessageForwarder implements MessageHandler<WebViewHolder> {
	@Override
	public final void handle(final WebViewHolder message, final Map<String, String> map) {
		this.delegate.handle(this.sessionInfo, map);
	}

	public WebViewMessageForwarder(final JsBridgeInfo sessionInfo, final MessageHandler<? super WebViewPayload> delegate) {
		this.sessionInfo = sessionInfo;
		this.delegate = delegate;
	}

	public final JsBridgeInfo sessionInfo;
	public final MessageHandler<? super WebViewPayload> delegate;
}
