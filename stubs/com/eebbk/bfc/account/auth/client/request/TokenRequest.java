// Stand-in for the BBK (eebbk) account authorization SDK (com.eebbk.bfc.account.auth.client), a vendor jar not served by Maven.
// A request to the account service (type 2), made by its builder.
package com.eebbk.bfc.account.auth.client.request;

import android.content.Context;

public class TokenRequest extends BaseRequest {
    String code;

    private TokenRequest() {
        super(2);
    }

    public static class Builder {
        private final TokenRequest mRequest = new TokenRequest();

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

        public Builder setCode(String code) {
            mRequest.code = code;
            return this;
        }

        public TokenRequest build(Context context) {
            return mRequest;
        }
    }
}
