/*
 * Each createProvider call returns a new TakeLeaveWithUploadApi instance.
 */
package unnamed;

public final class TakeLeaveWithUploadFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new TakeLeaveWithUploadApi();}
}
