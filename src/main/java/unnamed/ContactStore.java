/*
 * Keeps contacts as JSON files named by id in a contact directory under the configured database
 * path. A file named count stores the next id as a 4-byte big-endian int. A single lazily created
 * instance reads that counter once; saveContact advances it and clear resets it.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;

public final class ContactStore {
    /**
     * Ids 1 through nextId - 1 have been handed out, though a failed write can leave a file
     * missing.
     */
    public int nextId;

    private AppConfig config = AppConfig.load();
    private Gson gson;

    private static ContactStore instance;

    private String getContactPath() {
        return config.pathDatabase + "/" + "contact/";
    }

    private ContactStore() {
        AppConfig.ensureDirectory(getContactPath());
        try {
            nextId = ByteBuffer.wrap(Files.readAllBytes(Path.of(getContactPath() + "count"))).getInt();
        } catch (IOException ignored) {
        }

        // A missing count file leaves nextId at 0, so numbering always starts at 1.
        if (nextId <= 0) {
            nextId = 1;
        }

        gson = new Gson();
    }

    public final ArrayList<Contact> loadContacts(int[] arr) {
        ArrayList<Contact> records = new ArrayList<>();

        // Given ids outside 1..nextId-1 are skipped. With no ids it reads at most 99 contacts,
        // newest first; for example, nextId 150 reads 149 down to 51. Unreadable files are skipped
        // silently.
        if (arr != null && arr.length != 0) {
            for (int i : arr) {
                if (i > 0 && i < nextId) {
                    try {
                        String jsonData = new String(Files.readAllBytes(Path.of(getContactPath() + i)));
                        Contact contact = gson.fromJson(jsonData, Contact.class);
                        records.add(contact);
                    } catch (Exception ignored) {
                    }
                }
            }
        } else for (int i = nextId - 1; i > nextId - 100 && i > 0; i--) {
            try {
                String jsonData = new String(Files.readAllBytes(Path.of(getContactPath() + i)));
                Contact contact = gson.fromJson(jsonData, Contact.class);
                records.add(contact);
            } catch (Exception ignored) {
            }

        }

        return records;
    }

    public final int saveContact(int id, Contact contact) {
        // A positive id overwrites its file and returns without touching nextId.
        if (id > 0) {
            try {
                contact.id = id;
                Files.write(Path.of(getContactPath() + id), gson.toJson(contact).getBytes(),
                        StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            } catch (IOException ignored) {
            }
            return id;
        }

        try {
            contact.id = nextId;
            Files.write(Path.of(getContactPath() + nextId), gson.toJson(contact).getBytes(),
                    StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException ignored) {
        }

        // The counter advances even if the write failed; with nextId 5, the contact goes to file
        // 5, count becomes 6, and 5 is returned.
        nextId++;
        try {
            Files.write(Path.of(getContactPath() + "count"), ByteBuffer.allocate(4).putInt(nextId).array());
        } catch (IOException ignored) {
        }

        return nextId - 1;
    }

    public final void clear() {
        for (File file: new File(getContactPath()).listFiles()) {
            // The count file is kept and rewritten with 1 below.
            if (file.isFile() && !file.getName().equals("count")) {
                file.delete();
            }
        }
        nextId = 1;
        try {
            Files.write(Path.of(getContactPath() + "count"), ByteBuffer.allocate(4).putInt(nextId).array());
        } catch (IOException ignored) {
        }
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized ContactStore getInstance() {
        if (instance == null) {
            instance = new ContactStore();
        }
        return instance;
    }
}
