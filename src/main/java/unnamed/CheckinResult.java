/*
 * Holds four flags: whether a check-in succeeded and which of the coordinate, IP and picture
 * checks it required.
 */
package unnamed;

public final class CheckinResult {
    public boolean success;
    public boolean coordinateRequired;
    public boolean ipRestrictionRequired;
    public boolean pictureVerificationRequired;
}
