// Stand-in for the Juphoon JusTalk Cloud SDK (com.justalk.cloud), a vendor jar not served by Maven.
// The client state: 0 = logged out (as here always), 1 = logging in, 2 = logged in.
package com.justalk.cloud.lemon;

public class MtcCli {
    public static int Mtc_CliGetState() {
        return 0;
    }
}
