package unnamed;

import java.lang.management.ManagementFactory;
import java.util.HashMap;

/**
 * Framework page (HttpServer.addBasicRoute): the JVM, operating system, memory and uptime of this
 * server, with the time zone from ResourceCache.getSystemInfo.
 */
public final class ServerInfoPage extends Provider {

	@Override
	public final Object provide(AbstractHttpSession session) {
		Runtime runtime = Runtime.getRuntime();
		HashMap info = ResourceCache.getSystemInfo();
		info.put("Java", System.getProperty("java.version"));
		info.put("OS", System.getProperty("os.name") + " " + System.getProperty("os.version"));
		info.put("Processors", runtime.availableProcessors());
		info.put("MemoryUsedBytes", runtime.totalMemory() - runtime.freeMemory());
		info.put("MemoryMaxBytes", runtime.maxMemory());
		info.put("UptimeMs", ManagementFactory.getRuntimeMXBean().getUptime());
		info.put("Time", System.currentTimeMillis());
		return info;
	}
}
