// Stand-in for the legacy Places API's Places (play-services-places): GEO_DATA_API is a real Api of
// play-services-base whose client needs no Google Play services and reports itself connected, so a
// GoogleApiClient built with it connects; GeoDataApi searches the gazetteer.
package com.google.android.gms.location.places;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;

/**
 * GazetteerClient fakes the service lifecycle. connect() posts one runnable to the client's
 * looper. Unless disconnect() has cleared the connecting flag first, that runnable marks the
 * client connected, reports a successful binding, then calls onConnected with a null bundle.
 * Nothing is ever bound: getRemoteService and dump do nothing, sign-in is neither required nor
 * offered, and the broker binder and sign-in intent are null. The real Places client instead binds
 * to Google Play services and can fail to connect.
 */
public final class Places {

    public static final Api<Api.ApiOptions.NoOptions> GEO_DATA_API = new Api<>("Places.GEO_DATA_API",
            new Api.AbstractClientBuilder<GazetteerClient, Api.ApiOptions.NoOptions>() {
                @Override
                public GazetteerClient buildClient(Context context, Looper looper, ClientSettings settings,
                                                   Api.ApiOptions.NoOptions options,
                                                   GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                                   GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new GazetteerClient(looper, connectionCallbacks);
                }
            },
            new Api.ClientKey<GazetteerClient>());

    public static final GeoDataApi GeoDataApi = new GeoDataApi();

    private Places() {
    }

    /**
     * The client behind GEO_DATA_API: with no service to bind, it reports a successful binding and then
     * the connection at once, on the GoogleApiClient's handler thread as play-services-base requires.
     */
    static final class GazetteerClient implements Api.Client {
        private final Handler handler;
        private final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
        private volatile boolean connecting;
        private volatile boolean connected;

        GazetteerClient(Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks) {
            this.handler = new Handler(looper);
            this.connectionCallbacks = connectionCallbacks;
        }

        @Override
        public void connect(final BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            connecting = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (connecting) {
                        connecting = false;
                        connected = true;
                        callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
                        connectionCallbacks.onConnected(null);
                    }
                }
            });
        }

        @Override
        public void disconnect() {
            connecting = false;
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return connecting;
        }

        @Override
        public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
            callbacks.onSignOutComplete();
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        @Override
        public boolean requiresGooglePlayServices() {
            return false;
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public Intent getSignInIntent() {
            return null;
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }

        @Override
        public String getEndpointPackageName() {
            return "places";
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }
    }
}
