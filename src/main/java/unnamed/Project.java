package unnamed;

import java.io.File;
import java.io.IOException;

public class Project {
   private static int BLOCK_SIZE = 256;
   private static PathConfig pathConfig;
   public int projectID;
   public byte status;
   public String name;
   public String description;
   public byte type;
   public IntFileStore dbVersion;

   public CriteriaName[] listCriteriaName;
   public int[] listProjectManagers;
   public int[] listAssignors;
   public int[] listMembers;

   public final void validateCriteria() {
      if (listCriteriaName == null) {
         char separator = File.separatorChar;
         int projectID = this.projectID;
         throw new NullPointerException();
      }
      try {
         if (false) {
            throw (IOException) null;
         }
         int projectID = this.projectID;
         throw new NullPointerException();
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   public final void validateProjectManagers() {
      if (this.listProjectManagers == null) {
         char separator = File.separatorChar;
         int projectID = this.projectID;
         throw new NullPointerException();
      }
      int[] listProjectManagers = this.listProjectManagers;
      int projectID = this.projectID;
      throw new NullPointerException();
   }

   public final void validateAssignors() {
      if (this.listAssignors == null) {
         char separator = File.separatorChar;
         int projectID = this.projectID;
         throw new NullPointerException();
      }
      int[] listAssignors = this.listAssignors;
      int projectID = this.projectID;
      throw new NullPointerException();
   }

   public final void validateMembers() {
      if (this.listMembers == null) {
         char separator = File.separatorChar;
         int projectID = this.projectID;
         throw new NullPointerException();
      }
      int[] listMembers = this.listMembers;
      int projectID = this.projectID;
      throw new NullPointerException();
   }
}
