package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/**
 * The home screen's dialogs, announcements and documents, kept in memory and saved each as JSON
 * under pathDatabase/home/.
 */
public final class HomeContentStore {
	private String rootPath = AppConfig.load().pathDatabase + "/home/";
	private Gson gson = new Gson();

	public HomeAnnouncement[] dialogs;
	public HomeDocument[] announcements;
	public HomeDocument[] documents;

	private static HomeContentStore instance;

	private HomeContentStore() {
		AppConfig.ensureDirectory(rootPath);
		dialogs = load("dialogs.json", HomeAnnouncement[].class);
		announcements = load("announcements.json", HomeDocument[].class);
		documents = load("documents.json", HomeDocument[].class);
	}

	private <T> T load(String name, Class<T> type) {
		if (!new File(rootPath + name).exists())
			return null;
		try {
			return gson.fromJson(new String(Files.readAllBytes(Paths.get(rootPath + name))), type);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private void save(String name, Object value) {
		try {
			Files.write(Paths.get(rootPath + name), gson.toJson(value).getBytes(), StandardOpenOption.CREATE,
					StandardOpenOption.TRUNCATE_EXISTING);
		} catch (Exception e) {
			ErrorTracker.recordThrowable("HomeContentStore", "save " + name, e);
		}
	}

	public final synchronized void saveDialogs(HomeAnnouncement[] list) {
		dialogs = list;
		save("dialogs.json", list);
	}

	public final synchronized void saveAnnouncements(HomeDocument[] list) {
		announcements = list;
		save("announcements.json", list);
	}

	public final synchronized void saveDocuments(HomeDocument[] list) {
		documents = list;
		save("documents.json", list);
	}

	public static synchronized HomeContentStore getInstance() {
		if (instance == null) {
			instance = new HomeContentStore();
		}
		return instance;
	}
}
