/*
 * Closes and releases one session; SessionManager runs it on a pool thread after clearing its
 * slot.
 */
package unnamed;

final class SessionExpiryTask implements Runnable {

	private Session session;

	SessionExpiryTask(final Session session) {
		this.session = session;
	}

	// timeout session : expires was overed.
	@Override
	public final void run() {
		this.session.close();
		this.session.release();
	}
}
