/*
 * Reads tasks of one project from a file of fixed 1024-byte slots, whose path comes from
 * EmployeeDatabase.taskDirectory. One shared buffer per store receives each slot, so reads run
 * under lock. getInstance builds the single store.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

public final class TaskStore {
   private PathConfig pathConfig;
   private Object lock;// object chỉ dùng để đồng bộ luồng
   private EmployeeDatabase dataStore;
   private ByteReader buffer;
   private static TaskStore instance = null;

   private TaskStore(PathConfig pathConfig) {
      this.pathConfig = pathConfig;
      this.lock = new Object();// object chỉ dùng để đồng bộ luồng
      this.dataStore = EmployeeDatabase.getInstance();
      // One 1024-byte buffer, matching the slot size, is shared by every read.
      this.buffer = new ByteReader(new byte[1024], 1024, (byte)0);
   }

   public final ArrayList<Task> readTasks(int projectID, int[] taskIDList) {
      ArrayList<Task> list = new ArrayList<>();
      synchronized (this.lock) {
         try (RandomAccessFile raf = new RandomAccessFile(this.dataStore.taskDirectory(projectID), "r")) {
            for (int taskID : taskIDList) {
               // The slot offset is taskID times 1024 (taskID << 10): task 3 starts at 3072.
               // readFully throws at end of file, which ends the loop.
               raf.seek(taskID << 10);
               raf.readFully(this.buffer.data);
               this.buffer.reset();
               Task task = new Task();
               task.taskID = taskID;
               list.add(task);
            }
         } catch (IOException e) {
            // On an IO error, the tasks read before the failure are still returned.
            e.printStackTrace();
         }
         return list;
      }
   }

   public static synchronized TaskStore getInstance() {
      if (null == TaskStore.instance) {
         TaskStore.instance = new TaskStore(PathConfig.getInstance());
      }
      return TaskStore.instance;
   }
}
