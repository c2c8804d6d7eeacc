package unnamed;

final class  PoolAssistantTask implements Runnable
{
    @Override
    public final void run() 
    {
        ThreadPoolManager server = ThreadPoolManager.instance;
        while(true)
        {
            // dispatchTasks and runDueTasks both run on every pass, and the 1 ms sleep happens only
            // if both return true. Otherwise the loop repeats without pausing.
            if(server.pool.dispatchTasks()&server.scheduler.runDueTasks())
            {
                try 
                {
                    Thread.sleep(1);
                } catch (InterruptedException ex) 
                {
                   ex.printStackTrace();
                }
            }
        } 
    }
}
