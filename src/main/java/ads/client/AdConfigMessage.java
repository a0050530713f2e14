/*
 * Message type with three text fields and an enabled flag, exposed through getters. The static
 * initializer builds and registers one shared default instance, and dynamicMethod answers the base
 * class's numbered requests with that instance, a new instance or a new builder.
 */
package ads.client;

@Deprecated
public final class AdConfigMessage extends ProtoMessageBase<AdConfigMessage, AdConfigBuilder> implements MessageOrBuilder {
	private int bitField;
	/**
	 * Text fields start non-null, so each getter on a new or default instance returns a string
	 * rather than null.
	 */
	private String primaryText_ = "";
	private String secondaryText_ = "";
	private String tertiaryText_ = "";
	private boolean enabled_;

	private static final AdConfigMessage DEFAULT_INSTANCE;

	public static AdConfigMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	// method - 1: 0 = initialized flag, 2 = message info, 3 = new instance, 4 = new builder, 5 = default instance
	@Override
	public final Object dynamicMethod(final int method, final Object arg0, final Object arg1) {
		// Codes with no case here return null; for example, method 2 gives method - 1 = 1.
		switch (method - 1) {
			case 0:
				return (byte) 1;
			case 2:
				return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", "", "", ""});
			case 3:
				return new AdConfigMessage();
			case 4:
				return new AdConfigBuilder();
			case 5:
				return AdConfigMessage.DEFAULT_INSTANCE;
			default:
				return null;
		}
	}

	public final String getPrimaryText() {
		return primaryText_;
	}

	public final String getSecondaryText() {
		return secondaryText_;
	}

	public final boolean isEnabled() {
		return enabled_;
	}

	public final String getTertiaryText() {
		return tertiaryText_;
	}

	static {
		registerDefaultInstance(AdConfigMessage.class, DEFAULT_INSTANCE = new AdConfigMessage());
	}
}
