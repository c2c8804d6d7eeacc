/*
 * Each createProvider call returns a new SaveJobQuestions, used for job-question/set.
 */
package unnamed;

final class JobQuestionSetFactory extends RequestHandler{

    @Override
    public final Provider createProvider(){
        return new SaveJobQuestions();
    }
}
