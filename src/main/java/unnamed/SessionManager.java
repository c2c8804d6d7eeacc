/*
 * Singleton thread owning a fixed array of session slots, each with preallocated buffers. register
 * places a WebSocketSession in the next free slot; run sweeps every slot forever, sending expired
 * or idle sessions to cleanup tasks and ready ones to the default pool. The send methods queue one
 * packet object on each qualifying session.
 */
package unnamed;

public final class SessionManager extends Thread {

	public int capacity;
	public Session[] sessions;
	public byte[][] keys;
	public byte[][] buffersIn;
	public byte[][] buffersOut;
	public ByteWriter[][] packets;

	private int lastIndex;
	private Object lock = new Object();

	public boolean running;

	private static SessionManager instance = null;

	private SessionManager(final short capacity) {
		// Masking reads the short as unsigned, so Short.MIN_VALUE from getInstance means 32768
		// slots.
		this.capacity = capacity & 0xFFFF;
		this.sessions = new Session[this.capacity];
		this.lastIndex = 0;
		this.keys = new byte[this.capacity][];
		this.buffersIn = new byte[this.capacity][];
		this.buffersOut = new byte[this.capacity][];
		this.packets = new ByteWriter[this.capacity][];
		for (int i = 0; i < this.capacity; i++) {
			// Per slot: a 7-byte key, two 8 KiB buffers and 256 packet slots; 1024 slots already
			// hold 16 MiB in the two buffers.
			this.keys[i] = new byte[7];
			this.buffersIn[i] = new byte[8192];
			this.buffersOut[i] = new byte[8192];
			this.packets[i] = new ByteWriter[256];
		}
	}

	public final int getCapacity() {
		return this.capacity;
	}

	/**
	 * The slot of a session already logged in as this employee, or -1 when there is none.
	 */
	public final short getSessionId(int employeeId) {
		for (int i = 0; i < this.capacity; i++) {
			Session s;
			if ((s = this.sessions[i]) != null && s.handler instanceof EmployeeHandler && ((EmployeeHandler) s.handler).employeeId == employeeId) {
				return (short) i;
			}
		}
		return -1;
	}

	/**
	 * Scans forward from the slot after lastIndex, then wraps to 0..lastIndex; e.g. capacity 4,
	 * lastIndex 2: slot 3 if free, else 0, 1, 2. Returns false when every slot is taken.
	 */
	public final boolean register(WebSocketSession session) {
		synchronized (lock) {
			int t = this.lastIndex + 1;
			Session s;
			for (; t < this.capacity; t++) {
				if ((s = this.sessions[t]) == null) {
					session.setup(t);
					this.sessions[t] = session;
					this.lastIndex = t;
					return true;
				}
			}

			t = 0;
			while (t <= this.lastIndex) {
				if ((s = this.sessions[t]) == null) {
					session.setup(t);
					this.sessions[t] = session;
					this.lastIndex = t;
					return true;
				}
				t++;
			}
		}
		return false;
	}

	@Override
	public final void run() {
		// A second call returns at once; running also gates HttpServer.addRealtimeRoute.
		if (this.running) {
			return;
		}
		this.running = true;
		ThreadPoolManager pool = ThreadPoolManager.getDefaultInstance();
		int i;
		Session s;
		while (true) {
			boolean b = true;
			for (i = 0; i < this.capacity; i++) {
				if ((s = this.sessions[i]) != null) {
					// lastActivity and idleDeadline act as deadlines; the slot is cleared on this
					// sweep thread while the task closes the session on the pool.
					if (System.currentTimeMillis() > s.lastActivity) {
						pool.execute(new SessionExpiryTask(s));
						this.sessions[i] = null;
						continue;
					}
					if (System.currentTimeMillis() > s.idleDeadline) {
						pool.execute(new IdleSessionTask(s));
						this.sessions[i] = null;
						continue;
					}
					// ready is cleared before dispatch so the session is not submitted again until
					// ready is set back.
					if (s.isReady() && s.ready) {
						s.ready = false;
						pool.execute(s);
						b = false;
					}
				}
			}
			// Sleeps 5 ms only after a sweep that dispatched nothing.
			if (b) {
				try {
					Thread.sleep(5L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public final void sendMatching(final ByteWriter packet, SessionMatcher tester) {
		for (int i = 0; i < this.capacity; i++) {
			Session s;
			if ((s = this.sessions[i]) != null) {
				ProtocolHandler ph;
				if ((ph = s.handler) != null) {
					if (tester.matches(ph)) {
						s.enqueue(packet);
					}
				}
			}
		}
	}

	public final void sendToInstanceOf(final ByteWriter packet, Class cls) {
		for (int i = 0; i < this.capacity; i++) {
			Session s;
			if ((s = this.sessions[i]) != null) {
				ProtocolHandler ph;
				if ((ph = s.handler) != null) {
					if (cls.isInstance(ph)) {
						s.enqueue(packet);
					}
				}
			}
		}
	}

	/**
	 * Only the first call's capacity counts; it also wires the instance into the HttpSession,
	 * Session and ProtocolHandler statics.
	 */
	public static final SessionManager create(final short capacity) {
		if (instance == null) {
			instance = new SessionManager(capacity);
			HttpSession.sessionPool = instance;
			Session.sessionManager = instance;
			ProtocolHandler.sessionManager = instance;
		}
		return instance;
	}

	public static final SessionManager getInstance() {
		// Capacity scales with max heap: over 8 GiB gives 32768 slots, over 4 GiB 16384, down to
		// 1024 at 256 MiB or less.
		final long memory = Runtime.getRuntime().maxMemory();
		short size;
		if (memory > 8589934592L) {
			size = Short.MIN_VALUE;
		} else if (memory > 4294967296L) {
			size = 16384;
		} else if (memory > 1073741824L) {
			size = 8192;
		} else if (memory > 536870912L) {
			size = 4096;
		} else if (memory > 268435456L) {
			size = 2048;
		} else {
			size = 1024;
		}
		return create(size);
	}

}
