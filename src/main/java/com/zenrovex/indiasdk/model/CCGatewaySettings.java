package com.zenrovex.indiasdk.model;

import java.util.ArrayList;

/**
 * Answer to the gateway-settings request: status 0 carries the settings keyed by gateway URL.
 */
public class CCGatewaySettings {
    private int status;
    private ArrayList<GatewaySetting> gatewaySetting;

    public int getStatus() {
        return status;
    }

    public ArrayList<GatewaySetting> getGatewaySetting() {
        return gatewaySetting;
    }

    public static class GatewaySetting {
        private String gtwUrl;
        private String value;

        public String getGtwUrl() {
            return gtwUrl;
        }

        public String getValue() {
            return value;
        }
    }
}
