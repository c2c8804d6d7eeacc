/*
 * Base for employee-token commands, with static slots for path config, project store and task
 * store.
 */
package unnamed;

public abstract class StoreCommand extends AbstractEmployeeTokenHandler {

   public static PathConfig config;
   public static ProjectStore projectStore;
   public static TaskStore taskStore;

}
