/*
 * Persistent two-way dictionary between strings and long ids, backed by RocksDB. Key 1+UTF-8 text
 * maps to an 8-byte big-endian id, and key 2+id bytes maps back to the text. A single-byte key
 * holds the last id issued, so numbering resumes after a restart. getInstance opens one shared
 * instance under the database path and registers a shutdown hook that closes it.
 */
package unnamed;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

import org.rocksdb.BlockBasedTableConfig;
import org.rocksdb.BloomFilter;
import org.rocksdb.CompressionType;
import org.rocksdb.InfoLogLevel;
import org.rocksdb.LRUCache;
import org.rocksdb.Options;
import org.rocksdb.ReadOptions;
import org.rocksdb.RocksDB;
import org.rocksdb.WriteBatch;
import org.rocksdb.WriteOptions;

/** String Store 
 * @long getOrCreateId(final String value)				Get ID of String
 * @String getString(final long id)						Get String's value
 * */
public final class StringStore implements AutoCloseable {
	/**
	 * One byte long, so it cannot collide with prefixed keys: those are at least 2 bytes for
	 * nonempty text and 9 bytes for ids.
	 */
	private static final byte[] counterKey = new byte[] { 0 };
	/**
	 * volatile makes the double-checked null test in getInstance see a fully built store.
	 */
	private static volatile StringStore instance;

	public static StringStore getInstance() {
		if (StringStore.instance == null)
			synchronized (StringStore.class) {
				if (StringStore.instance == null) {
					StringStore.instance = new StringStore(AppConfig.load().pathDatabase + "/string");
					Runtime.getRuntime().addShutdownHook(new Thread(() -> {
						try {
							StringStore.instance.close();
						} catch (final Exception e) {
							e.printStackTrace();
						}
					}));
				}
			}
		return StringStore.instance;
	}
	/**
	 * Holds the last id issued, and incrementAndGet makes the first id 1. Id 0 stays free for null
	 * or empty text.
	 */
	private final AtomicLong nextId;
	private final LRUCache blockCache;
	private final BloomFilter bloomFilter;
	private final Options dbOptions;
	private final BlockBasedTableConfig tableConfig;
	private final RocksDB db;
	/**
	 * Serializes id allocation only; lookups never take this lock.
	 */
	private final ReentrantLock writeLock = new ReentrantLock();
	private final WriteOptions writeOptions;
	private final ReadOptions readOptions;

	/** @param path: Path to the database folder*/
	private StringStore(final String path) {
		AppConfig.load();
		AppConfig.ensureDirectory(path);
		try {
			final File dir = new File(path);
			if (!dir.exists())
				dir.mkdirs();
			// The native library must be loaded before any RocksDB option or cache object is
			// created.
			RocksDB.loadLibrary();
			// A 16 MiB block cache that also holds index and filter blocks, because of
			// setCacheIndexAndFilterBlocks(true).
			this.blockCache = new LRUCache(16 * 1024 * 1024); 
			this.bloomFilter = new BloomFilter(10, false);
			this.tableConfig = new BlockBasedTableConfig().setBlockCache(this.blockCache).setFilterPolicy(this.bloomFilter).setCacheIndexAndFilterBlocks(true);
			this.dbOptions = new Options().setCreateIfMissing(true).setCompressionType(CompressionType.LZ4_COMPRESSION).setIncreaseParallelism(2).setMaxBackgroundJobs(2).setWriteBufferSize(8 * 1024 * 1024).setMaxWriteBufferNumber(2).setTargetFileSizeBase(16 * 1024 * 1024).setMaxBytesForLevelBase(64 * 1024 * 1024).setLevelCompactionDynamicLevelBytes(true).setOptimizeFiltersForHits(true).setMaxOpenFiles(256).setAllowMmapReads(false).setAllowMmapWrites(false).setBytesPerSync(512 * 1024).setParanoidChecks(true).setStatsDumpPeriodSec(600).setInfoLogLevel(InfoLogLevel.ERROR_LEVEL).setMaxLogFileSize(1024 * 1024).setKeepLogFileNum(1).setTableFormatConfig(this.tableConfig);
			// The WAL is on but writes are not synced one by one. A process crash keeps
			// acknowledged writes, while an OS crash can lose the newest ones.
			this.writeOptions = new WriteOptions().setDisableWAL(false).setSync(false);
			this.readOptions = new ReadOptions();
			this.db = RocksDB.open(this.dbOptions, path);
			final byte[] v = this.db.get(counterKey);
			// Resumes from the stored counter. A fresh database starts at 0, so its first id is 1.
			this.nextId = new AtomicLong(v == null ? 0 : StringStore.keyToLong(v));
		} catch (final Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Returns the existing id for the text, or assigns the next one. For example, "abc" on an
	 * empty store gets 1, which writes [1,'a','b','c'] to 1, [2,0,0,0,0,0,0,0,1] to "abc", and [0]
	 * to 1.
	 */
	public final long getOrCreateId(final String value) {
		// Null and empty text are never stored and map to 0, which getString turns back into "".
		if (value == null || value.isEmpty())
			return 0;
		try {
			final byte[] v = value.getBytes(StandardCharsets.UTF_8);
			final byte[] k = StringStore.prefixKey((byte) 1, v);
			// Fast path with no lock, for text that is already stored.
			byte[] exist = this.db.get(this.readOptions, k);
			if (exist != null)
				return StringStore.keyToLong(exist);
			this.writeLock.lock();
			try {
				// Checked again under the lock, because another thread may have created the same
				// text between the first get and lock().
				exist = this.db.get(this.readOptions, k);
				if (exist != null)
					return StringStore.keyToLong(exist);
				final long id = this.nextId.incrementAndGet();
				final byte[] idToValue = StringStore.longToKey(id);
				final byte[] valueToId = StringStore.prefixKey((byte) 2, idToValue);
				// One batch writes both directions and the counter together, so after reopening
				// the counter matches the highest id written.
				try (final WriteBatch batch = new WriteBatch()) {
					batch.put(k, idToValue);
					batch.put(valueToId, v);
					batch.put(StringStore.counterKey, idToValue);
					this.db.write(this.writeOptions, batch);
				}
				return id;
			} finally {
				this.writeLock.unlock();
			}
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * Returns "" for ids of 0 or less and for ids that were never issued.
	 */
	public final String getString(final long id) {
		if (id <= 0)
			return "";
		try {
			final byte[] stored = this.db.get(this.readOptions, StringStore.prefixKey((byte) 2, StringStore.longToKey(id)));
			if (stored == null)
				return "";
			return new String(stored, StandardCharsets.UTF_8);
		} catch (final Exception e) {
			throw new RuntimeException(e);
		} 
	}

	/** The names the stores also call getOrCreateId by. */
	public final long encode(final String value) { return getOrCreateId(value); }
	public final long putString(final String value) { return getOrCreateId(value); }
	public final long storeText(final String value) { return getOrCreateId(value); }
	public final long encodeString(final String value) { return getOrCreateId(value); }
	public final long intern(final String value) { return getOrCreateId(value); }
	public final long toId(final String value) { return getOrCreateId(value); }
	public final long hash(final String value) { return getOrCreateId(value); }
	public final long storeString(final String value) { return getOrCreateId(value); }
	public final long toKey(final String value) { return getOrCreateId(value); }
	/** The names the stores also call getString by. */
	public final String decode(final long id) { return getString(id); }
	public final String loadText(final long id) { return getString(id); }
	public final String decodeString(final long id) { return getString(id); }
	public final String lookup(final long id) { return getString(id); }
	public final String toText(final long id) { return getString(id); }
	public final String readString(final long id) { return getString(id); }
	public final String fromKey(final long id) { return getString(id); }

	/**
	 * Syncs the WAL, then closes the database before the options, filter and cache it uses. Each
	 * step has its own try, so one failure does not skip the later releases.
	 */
	@Override
	public final void close() {
		synchronized (this) {
			try {
				this.db.flushWal(true);
			} catch (final Exception e) {
				e.printStackTrace();
			}
			try {
				this.db.close();
			} catch (final Exception e) {
				e.printStackTrace();
			}
			try {
				this.readOptions.close();
			} catch (final Exception err) {
				err.printStackTrace();
			}
			try {
				this.writeOptions.close();
			} catch (final Exception e) {
				e.printStackTrace();
			}
			try {
				this.dbOptions.close();
			} catch (final Exception e) {
				e.printStackTrace();
			}
			try {
				this.bloomFilter.close();
			} catch (final Exception e) {
				e.printStackTrace();
			}
			try {
				this.blockCache.close();
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Prefix byte followed by the key bytes. Prefix 2 with an 8-byte id gives 9 bytes.
	 */
	private static byte[] prefixKey(final byte prefix, final byte[] key) {
		final byte[] out = new byte[1 + key.length];
		
		out[0] = prefix;
		System.arraycopy(key, 0, out, 1, key.length);

		return out;
	}

	/**
	 * Big-endian, so 258 becomes 00 00 00 00 00 00 01 02. Byte order then follows numeric order
	 * for non-negative ids.
	 */
	private static byte[] longToKey(final long value) {
		return new byte[] {
			(byte) (value >>> 56), 
			(byte) (value >>> 48), 
			(byte) (value >>> 40), 
			(byte) (value >>> 32), 
			(byte) (value >>> 24), 
			(byte) (value >>> 16), 
			(byte) (value >>> 8), 
			(byte) value
		};
	}

	/**
	 * Inverse of longToKey and needs at least 8 bytes. The & 0xFF stops a byte such as 0xFF from
	 * sign-extending into the higher bits.
	 */
	private static long keyToLong(final byte[] v) {
		return 
			((long) (v[0] & 0xFF) << 56) | 
			((long) (v[1] & 0xFF) << 48) | 
			((long) (v[2] & 0xFF) << 40) | 
			((long) (v[3] & 0xFF) << 32) | 
			((long) (v[4] & 0xFF) << 24) | 
			((long) (v[5] & 0xFF) << 16) | 
			((long) (v[6] & 0xFF) << 8) | 
			((long) (v[7] & 0xFF));
	}
}
