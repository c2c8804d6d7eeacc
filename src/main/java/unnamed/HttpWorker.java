/*
 * Polls the first workerCount entries of a fixed array of HTTP sessions while the server runs.
 * Sessions whose deadline has passed get their streams closed, and sessions with pending data and
 * the keepOpen flag are handed to the default thread pool. A pass that dispatches nothing sleeps
 * 10 ms.
 */
package unnamed;

public final class HttpWorker implements Runnable {

    private ServerContext server;
    private int workerCount;
    private HttpSession[] sessions;

    public HttpWorker(ServerContext server, int workerCount, HttpSession[] sessions) {
        this.server = server;
        this.workerCount = workerCount;
        this.sessions = sessions;
    }

    @Override
    public final void run() {
        HttpSession session;
        ThreadPoolManager pool;
        boolean busy, flag;
        pool = ThreadPoolManager.getDefaultInstance();
        System.out.println("WorkerHttp(" + server.name + ") is running ...");
        while(this.server.running) {
            busy = true;
            for(int i = 0; i < this.workerCount; i++) {
                session = this.sessions[i];
                // A lastActivity of 0 marks an unused slot; otherwise it is a deadline, so a
                // current time past it closes the session.
                if(session.lastActivity == 0) continue;
                if(System.currentTimeMillis() > session.lastActivity) {
                    session.closeStreams();
                    continue;
                }
                if(!session.hasPendingData() || !session.keepOpen) continue;
                // Cleared before dispatch, so later passes skip the session while the flag stays
                // false.
                session.keepOpen = false;
                pool.execute(session);
                busy = false;
                flag = this.server.stopped;
            }
            if(busy) {
                try {
                    Thread.sleep(10L);
                } catch(InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
