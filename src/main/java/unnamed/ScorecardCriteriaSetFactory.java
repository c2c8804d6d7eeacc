/*
 * Each createProvider call returns a new ScorecardSaveAction, used for scorecard-criteria/set.
 */
package unnamed;

final class ScorecardCriteriaSetFactory extends RequestHandler{

    @Override
    public final Provider createProvider(){
        return new ScorecardSaveAction();
    }
}
