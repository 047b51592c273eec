// Stand-in for the map engine's configuration (engine not in this project): context, access
// token, the scribe that receives map analytics and logs, and the optional GrabPatch JSON config.
package com.pridatro.mapsdk;

import android.content.Context;

import com.pridatro.mapsdk.scribe.GrabMapScribe;

public final class GrabMapConfiguration {
    private final Context context;
    private final String accessToken;
    private final GrabMapScribe grabMapScribe;
    private final String jsonConfig;

    private GrabMapConfiguration(Builder builder) {
        this.context = builder.context;
        this.accessToken = builder.accessToken;
        this.grabMapScribe = builder.grabMapScribe;
        this.jsonConfig = builder.jsonConfig;
    }

    public Context getContext() {
        return context;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public GrabMapScribe getGrabMapScribe() {
        return grabMapScribe;
    }

    public String getJsonConfig() {
        return jsonConfig;
    }

    public static final class Builder {
        private final Context context;
        private final String accessToken;
        private GrabMapScribe grabMapScribe;
        private String jsonConfig;

        public Builder(Context context, String accessToken) {
            this.context = context;
            this.accessToken = accessToken;
        }

        public Builder setGrabMapScribe(GrabMapScribe grabMapScribe) {
            this.grabMapScribe = grabMapScribe;
            return this;
        }

        public Builder setJsonConfig(String jsonConfig) {
            this.jsonConfig = jsonConfig;
            return this;
        }

        public GrabMapConfiguration create() {
            return new GrabMapConfiguration(this);
        }
    }
}
