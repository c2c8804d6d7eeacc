package unnamed;

import java.nio.ByteBuffer;

/**
 * Packs two ids (campaign and CV, employee and device index …) into one opaque, tamper-evident
 * string for URLs and tokens.
 */
public final class IdPairCodec extends KeyedXorCodec {

	private static IdPairCodec instance;

	private IdPairCodec() {
		super(null);
	}

	public final String encodePair(int first, int second) {
		return encode(ByteBuffer.allocate(8).putInt(first).putInt(second).array());
	}

	/** The two ids, or null when the string was not made by encodePair. */
	public final int[] decodePair(String text) {
		byte[] bytes = decode(text);
		if (bytes == null || bytes.length != 8) {
			return null;
		}
		ByteBuffer buffer = ByteBuffer.wrap(bytes);
		return new int[] { buffer.getInt(), buffer.getInt() };
	}

	public static IdPairCodec getInstance() {
		return instance == null ? (instance = new IdPairCodec()) : instance;
	}
}
