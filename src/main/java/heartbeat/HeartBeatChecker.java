/*
 * Declares a check that turns a tag into a HeartBeatCode, each code carrying a fixed integer
 * returned by getCode.
 */
package heartbeat;

public interface HeartBeatChecker {

    enum HeartBeatCode {
        NONE(0),
        SDK(1),
        GLOBAL(2),
        COMBINED(3);

        private final int code;

        HeartBeatCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }

    HeartBeatCode checkHeartBeat(String heartBeatTag);
}
