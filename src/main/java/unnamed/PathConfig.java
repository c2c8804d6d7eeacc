/*
 * Builds one shared holder for the workhub root under the configured database path, creating that
 * directory when first built. Per-project file paths are derived from that root.
 */
package unnamed;

public final class PathConfig {
   private AppConfig appConfig;
   private static PathConfig instance = null;
   public String rootPath;// có chứa dấu gạch chéo "/" ở cuối đường dẫn

   private PathConfig() {
      this.appConfig = AppConfig.load();
      this.rootPath = appConfig.pathDatabase + "/workhub/";
      AppConfig.ensureDirectory(this.rootPath);
   }

   /**
    * Each path is the root plus ID plus a suffix: project 7 gives rootPath + "7.pm", and .as, .mb
    * and .c follow the same pattern.
    */
   public String getPmPath(int projectID) {
      return rootPath + projectID + ".pm";
   }

   public String getAsPath(int projectID) {
      return rootPath + projectID + ".as";
   }

   public String getMbPath(int projectID) {
      return rootPath + projectID + ".mb";
   }

   public String getCPath(int projectID) {
      return rootPath + projectID + ".c";
   }

   public static PathConfig getInstance() {
      // The first call builds the instance, loading AppConfig and creating the root directory.
      if (null == PathConfig.instance) {
         PathConfig.instance = new PathConfig();
      }
      return PathConfig.instance;
   }
}
