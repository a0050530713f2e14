/*
 * Message type holding an int flags field and a byte-string payload, with static helpers that set
 * the payload or zero the flags of a given instance. The default instance registered in the static
 * initializer backs newBuilder, parseFrom and the requests that dynamicMethod answers.
 */
package ads.client;

public final class PayloadMessage extends ProtoMessageBase<PayloadMessage, PayloadBuilder> implements MessageOrBuilder {
	private int flags;
	private ByteString payload_ = ByteString.EMPTY;

	// method - 1: 0 = initialized flag, 2 = message info, 3 = new instance, 4 = new builder, 5 = default instance
	@Override
	public final Object dynamicMethod(final int method, final Object arg0, final Object arg1) {
		switch (method - 1) {
			case 0:
				return (byte) 1;
			case 2:
				return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", ""});
			case 3:
				return new PayloadMessage();
			case 4:
				return new PayloadBuilder(null);
			case 5:
				return PayloadMessage.DEFAULT_INSTANCE;
			default:
				return null;
		}
	}

	public final int getFlags() {
		return flags;
	}

	/**
	 * Writes straight into the given message's field, so that instance changes in place and no new
	 * message is returned.
	 */
	public static void setPayload(final PayloadMessage message, final ByteString payload) {
		message.payload_ = payload;
	}

	public final ByteString getPayload() {
		return payload_;
	}

	public static void clearFlags(final PayloadMessage message) {
		message.flags = 0;
	}

	private static final PayloadMessage DEFAULT_INSTANCE;

	public static PayloadMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static PayloadBuilder newBuilder() {
		return (PayloadBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	public static PayloadMessage parseFrom(final ByteString data, final ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
		// Parsing starts from the default instance and passes the registry along; malformed input
		// is reported as InvalidProtocolBufferException.
		return ProtoMessageBase.parseFrom(DEFAULT_INSTANCE, data, registry);
	}

	static {
		registerDefaultInstance(PayloadMessage.class, DEFAULT_INSTANCE = new PayloadMessage());
	}
}
