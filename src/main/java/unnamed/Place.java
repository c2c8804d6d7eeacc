/*
 * Defines a named circular location fence: a radius around a latitude and longitude point.
 */
package unnamed;

public class Place {
   public String title;
   public double radius;
   public double latitude;
   public double longitude;

   /**
    * Leaves every field at its default.
    */
   public Place() {
   }

   public Place(String title, double radius, double latitude, double longitude) {
      this.title = title;
      this.radius = radius;
      this.latitude = latitude;
      this.longitude = longitude;
   }
}
