/*
 * Each createProvider call returns a new LeaveAttachUploadHandler instance.
 */
package unnamed;

public final class LeaveAttachUploadFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new LeaveAttachUploadHandler();}
}
