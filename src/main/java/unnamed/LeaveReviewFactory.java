/*
 * Each createProvider call returns a new LeaveReview instance.
 */
package unnamed;

public final class LeaveReviewFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new LeaveReview();}
}
