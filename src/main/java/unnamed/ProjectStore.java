package unnamed;

import com.google.gson.Gson;

public final class ProjectStore extends StoreHolder {
   private IntFileStore versionFile;
   public Project[] projects;
   private static ProjectStore instance = null;

   private ProjectStore(PathConfig pathConfig) {
      String projectDir = pathConfig.rootPath + "workhub";
      this.open(256, projectDir);
      this.setPageSize(256);
      this.versionFile = new IntFileStore(projectDir + "version");
      Gson gson = new Gson();
      int size = (int)this.getRecordCount();
      this.projects = new Project[size];

      for (int index = 1; index < size; ++index) {
         this.projects[index] = null;
         if (this.projects[index] != null) {
            this.projects[index].listProjectManagers = SysUtil.readIntArray(pathConfig.getPmPath(index));
            this.projects[index].listAssignors = SysUtil.readIntArray(pathConfig.getAsPath(index));
            this.projects[index].listMembers = SysUtil.readIntArray(pathConfig.getMbPath(index));

            try {
               this.projects[index].listCriteriaName = (CriteriaName[])gson.fromJson(pathConfig.getCPath(index), CriteriaName[].class);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

   }

   public final synchronized void addProject(Project project) {
      int size = (int)this.getRecordCount();
      Project[] projects = new Project[size + 1];

      for (int index = 1; index < size; ++index) {
         projects[index] = this.projects[index];
      }

      projects[size] = project;
      project.projectID = size;
      this.saveProject(project);
   }

   public final void saveProject(Project project) {
      this.versionFile.append(project.projectID);
      this.writeWith(project.projectID << 8, new EmptyFileInitializer());
   }

   public static final ProjectStore getInstance() {
      if (instance == null) {
         instance = new ProjectStore(PathConfig.getInstance());
      }
      return instance;
   }
}
