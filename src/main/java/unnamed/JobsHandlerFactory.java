/*
 * Each createProvider call returns a new CurrentUserApi; RecruitmentApiRegistry's shared instance
 * serves api/careers/jobs.
 */
package unnamed;

final class JobsHandlerFactory extends RequestHandler{

    @Override
    public final Provider createProvider(){
        return new CurrentUserApi();
    }
}
