// Stand-in for the BBK (eebbk) account authorization SDK (com.eebbk.bfc.account.auth.client), a vendor jar not served by Maven.
// A request to the account service (type 4), made by its builder.
package com.eebbk.bfc.account.auth.client.request;

import android.content.Context;

public class OpenIdRequest extends BaseRequest {
    String accessToken;

    private OpenIdRequest() {
        super(4);
    }

    public static class Builder {
        private final OpenIdRequest mRequest = new OpenIdRequest();

        public Builder setClientId(String clientId) {
            mRequest.clientId = clientId;
            return this;
        }

        public Builder setClientKey(String clientKey) {
            mRequest.clientKey = clientKey;
            return this;
        }

        public Builder setClientKeyArgument(String clientKeyArgument) {
            mRequest.clientKeyArgument = clientKeyArgument;
            return this;
        }

        public Builder setAccessToken(String accessToken) {
            mRequest.accessToken = accessToken;
            return this;
        }

        public OpenIdRequest build(Context context) {
            return mRequest;
        }
    }
}
