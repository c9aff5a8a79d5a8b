// Stand-in for the BBK (eebbk) account authorization SDK (com.eebbk.bfc.account.auth.client), a vendor jar not served by Maven.
// A request to the account service (type 1), made by its builder.
package com.eebbk.bfc.account.auth.client.request;

import android.content.Context;

public class AuthorizeRequest extends BaseRequest {
    String scope;
    String state;

    private AuthorizeRequest() {
        super(1);
    }

    public static class Builder {
        private final AuthorizeRequest mRequest = new AuthorizeRequest();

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

        public Builder setScope(String scope) {
            mRequest.scope = scope;
            return this;
        }

        public Builder setState(String state) {
            mRequest.state = state;
            return this;
        }

        public AuthorizeRequest build(Context context) {
            return mRequest;
        }
    }
}
