/*
 * Starts a shell build script for a valid owner token, at most once every two minutes.
 */
package unnamed;

public final class ScriptLauncher extends Provider {
    private static long lastLaunchTime;

    @Override
    public final Object provide(AbstractHttpSession session) {
        if (!TokenOwnerApi.authenticator.isValid(session.getHeader("token-owner"))) return BaseHandler.UNAUTHORIZED;
        synchronized (ScriptLauncher.class) {
            // lastLaunchTime is the earliest allowed next launch; it is set 120000 ms ahead under
            // the class lock, so two concurrent requests cannot both pass.
            if(System.currentTimeMillis() < lastLaunchTime) return BaseHandler.RATE_LIMITED;

            lastLaunchTime = System.currentTimeMillis() + 60000 * 2;
        }
        try {
            // start does not wait for the script; a launch failure is printed and SUCCESS is still
            // returned.
            new ProcessBuilder("bash", "-c", "source ~/.bash_profile && /var/Devtools/Github/FoodService/FoodServiceMacOS/build/linux.sh").inheritIO().start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return BaseHandler.SUCCESS;
    }
}
