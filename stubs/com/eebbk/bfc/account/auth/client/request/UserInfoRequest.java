// Stand-in for the BBK (eebbk) account authorization SDK (com.eebbk.bfc.account.auth.client), a vendor jar not served by Maven.
// A request to the account service (type 5), made by its builder.
package com.eebbk.bfc.account.auth.client.request;

import android.content.Context;

public class UserInfoRequest extends BaseRequest {
    String accessToken;
    String requestUri;

    private UserInfoRequest() {
        super(5);
    }

    public static class Builder {
        private final UserInfoRequest mRequest = new UserInfoRequest();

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

        public Builder setRequestUri(String requestUri) {
            mRequest.requestUri = requestUri;
            return this;
        }

        public UserInfoRequest build(Context context) {
            return mRequest;
        }
    }
}
