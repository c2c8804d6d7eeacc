/*
 * Request handler whose createProvider builds a new AnswerJobQuestionsApi on every call.
 */
package unnamed;

final class CvDetailFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new AnswerJobQuestionsApi();
    }
}
