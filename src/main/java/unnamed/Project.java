/*
 * Holds project data with its criteria and three member-ID lists, each kept in its own file named
 * by projectID through the static pathConfig. The validate methods write these files once the
 * store has given the project its ID. ProjectStore reads them back when it loads.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;

public class Project {
   private static int BLOCK_SIZE = 256;
   /**
    * Must be set before any validate method runs, because every file path comes from it.
    */
   public static PathConfig pathConfig;
   public int projectID;
   public byte status;
   public String name;
   public String description;
   public byte type;
   /**
    * Transient, so Gson leaves it out of JSON output.
    */
   public transient IntFileStore dbVersion;

   public CriteriaName[] listCriteriaName;
   public int[] listProjectManagers;
   public int[] listAssignors;
   public int[] listMembers;

   public final void validateCriteria() {
      // A null criteria array deletes the file, so a later load finds no criteria.
      if (listCriteriaName == null) {
         new File(pathConfig.getCPath(projectID)).delete();
         return;
      }
      try {
         // Criteria are written as a Gson JSON array. CREATE with TRUNCATE_EXISTING fully replaces
         // a longer old file.
         Files.write(Paths.get(pathConfig.getCPath(projectID)), new Gson().toJson(listCriteriaName).getBytes(),
               StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
      } catch (IOException e) {
         // IO failure reaches the caller as an unchecked exception.
         throw new UncheckedIOException(e);
      }
   }

   public final void validateProjectManagers() {
      saveList(listProjectManagers, pathConfig.getPmPath(projectID));
   }

   public final void validateAssignors() {
      saveList(listAssignors, pathConfig.getAsPath(projectID));
   }

   public final void validateMembers() {
      saveList(listMembers, pathConfig.getMbPath(projectID));
   }

   // ProjectStore reads these files back with SysUtil.readIntArray; a null list removes the file.
   private static void saveList(int[] list, String path) {
      if (list == null) {
         new File(path).delete();
         return;
      }
      // Boxes the ints into the ArrayList that writeIntList takes.
      SysUtil.writeIntList(new ArrayList<>(Arrays.stream(list).boxed().toList()), path);
   }
}
