/*
 * Gson target for the update server's reply: a status string plus a result holding the latest
 * version, a force-update flag, release notes and a download address.
 */
package com.mirelin.sdk.webapi.model;

/**
 * The update server's answer to getLastUpdate
 */
public class UpdateModel {
    private String status;
    private UpdateInfoModel result;

    public String getStatus() {
        return status;
    }

    public UpdateInfoModel getResult() {
        return result;
    }

    public static class UpdateInfoModel {
        private String version;
        /**
         * An int rather than a boolean; it stays 0 when the field is absent from the reply.
         */
        private int forceUpdate;
        private String updateContent;
        private String url;

        public String getVersion() {
            return version;
        }

        public int getForceUpdate() {
            return forceUpdate;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public String getUrl() {
            return url;
        }
    }
}
