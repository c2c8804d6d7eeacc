package unnamed;

/**
 * Handles an idle session: enqueue a final packet, then close and release.
 */
final class IdleSessionTask implements Runnable {

	private Session session;

	IdleSessionTask(final Session session) {
		this.session = session;
	}

	// server send stop message to session : No response
	@Override
	public final void run() {
		this.session.enqueue(new ByteWriter((short) -32768, (byte) 127));
		this.session.close();
		this.session.release();
	}
}
