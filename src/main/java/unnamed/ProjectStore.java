/*
 * Keeps every project in memory, indexed by projectID. They are backed by a store file of 256-byte
 * blocks plus per-project list and criteria files. The constructor loads blocks 1 onward.
 * addProject gives a new project the next record number and places it in the array, and
 * saveProject appends the ID to the version file and writes the block. getInstance creates the
 * single store.
 */
package unnamed;

import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Paths;

public final class ProjectStore extends StoreHolder {
   private IntFileStore versionFile;
   public Project[] projects;
   private static ProjectStore instance = null;

   private ProjectStore(PathConfig pathConfig) {
      // The store file is rootPath + "workhub", inside the workhub directory. The version file
      // uses the same name followed by "version".
      String projectDir = pathConfig.rootPath + "workhub";
      this.open(256, projectDir);
      this.setSize(256);
      this.versionFile = new IntFileStore(projectDir + "version");
      Gson gson = new Gson();
      int size = (int)this.countRecords();
      this.projects = new Project[size];

      // Slot 0 is never loaded and stays null.
      for (int index = 1; index < size; ++index) {
         this.projects[index] = this.readProject(index);
         if (this.projects[index] != null) {
            this.projects[index].listProjectManagers = SysUtil.readIntArray(pathConfig.getPmPath(index));
            this.projects[index].listAssignors = SysUtil.readIntArray(pathConfig.getAsPath(index));
            this.projects[index].listMembers = SysUtil.readIntArray(pathConfig.getMbPath(index));

            try {
               // A missing or unreadable criteria file is printed and leaves listCriteriaName
               // null, but the project still loads.
               this.projects[index].listCriteriaName = gson.fromJson(new String(Files.readAllBytes(Paths.get(pathConfig.getCPath(index)))), CriteriaName[].class);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

   }

   /**
    * The array grows to the record count plus one, and the new project takes index and ID equal to
    * the old count: with a count of 4, the project gets ID 4 at projects[4]. The copy needs
    * projects to hold at least count entries. synchronized keeps two adds from taking the same ID.
    */
   public final synchronized void addProject(Project project) {
      int size = (int)this.countRecords();
      Project[] projects = new Project[size + 1];

      for (int index = 1; index < size; ++index) {
         projects[index] = this.projects[index];
      }

      projects[size] = project;
      project.projectID = size;
      this.projects = projects;
      this.saveProject(project);
   }

   public final void saveProject(Project project) {
      this.versionFile.append(project.projectID);
      // The block starts at ID times 256 (ID << 8): ID 3 lands at 768. It is zero-filled first, so
      // unused bytes read as zero and the record count includes it.
      this.writeWith(project.projectID << 8, new EmptyFileInitializer());
      // The header is 18 bytes: status, type, then the string IDs of name and description. This
      // matches what readProject reads back.
      ByteWriter writer = new ByteWriter(0);
      writer.writeByte(project.status);
      writer.writeByte(project.type);
      writer.writeLong(stringStore.getOrCreateId(project.name));
      writer.writeLong(stringStore.getOrCreateId(project.description));
      this.writeBytesAt(project.projectID << 8, writer.buffer);
   }

   private Project readProject(int projectID) {
      // Reads the 18-byte header at ID times 256. Member lists and criteria are filled in by the
      // constructor.
      ByteReader reader = new ByteReader(this.readBytes(projectID << 8, 18), 18, (byte)0);
      Project project = new Project();
      project.projectID = projectID;
      project.status = reader.readByte();
      project.type = reader.readByte();
      project.name = stringStore.getString(reader.readLong());
      project.description = stringStore.getString(reader.readLong());
      return project;
   }

   public static final synchronized ProjectStore getInstance() {
      if (instance == null) {
         instance = new ProjectStore(PathConfig.getInstance());
      }
      return instance;
   }
}
