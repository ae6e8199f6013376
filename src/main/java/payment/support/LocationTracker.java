/*
 * Reads the device location through the context given to its constructor, even though the class
 * extends Service. startLocation checks which providers are enabled, registers this object as a
 * listener and stores the last known fix in lastLocation, latitude and longitude, which the
 * getters read back. stopLocationUpdates and onDestroy unregister the listener.
 * checkLocationPermission reports permission state through LocationPermissionCallback. Two dialogs
 * send the user to the app's settings page or to the location settings.
 */
package payment.support;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.IBinder;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

public class LocationTracker extends Service implements LocationListener {

    /**
     * Every service lookup, permission check and dialog uses this context instead of the Service's
     * own. Permission requests cast it to Activity.
     */
    private final Context context;
    /**
     * gpsEnabled and networkEnabled hold the isProviderEnabled results from the latest
     * startLocation call, not the live provider state.
     */
    boolean gpsEnabled = false;

    boolean networkEnabled = false;

    boolean locationUpdating = false;

    Location lastLocation;
    /**
     * These stay 0.0 until startLocation reads a non-null last known fix. The getters return them
     * whenever lastLocation is null.
     */
    double latitude = 0.0;
    double longitude = 0.0;

    private String prefsName = "locationPref";

    /**
     * Each checkLocationPermission call invokes exactly one of these methods.
     */
    public interface LocationPermissionCallback {
        void onLocationReady();

        void onRationaleNeeded();

        void onPermissionDenied();

        void onRequestPermission();
    }

    protected LocationManager locationManager;

    public LocationTracker(Context context) {
        this.context = context;
    }

    public boolean canRequestPermission() {
        return false;
    }

    // true when neither fine nor coarse location is granted
    private boolean lacksLocationPermission(Context context) {
        int fineLocationAvailable = ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocationAvailable = ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION);
        return fineLocationAvailable != PackageManager.PERMISSION_GRANTED &&
                coarseLocationAvailable != PackageManager.PERMISSION_GRANTED;
    }

    public void markPermissionRequested(boolean value) {
    }

    /**
     * ctx is cast to FragmentActivity for the rationale check, so it must be one whenever no
     * location permission is granted.
     */
    public void checkLocationPermission(Context ctx, LocationPermissionCallback callback) {
        if (lacksLocationPermission(ctx)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    (FragmentActivity) ctx, Manifest.permission.ACCESS_FINE_LOCATION)) {
                callback.onRationaleNeeded();
            } else {
                if (!canRequestPermission()) {
                    markPermissionRequested(true);
                    callback.onRequestPermission();
                } else {
                    callback.onLocationReady();
                }
            }
        } else {
            callback.onPermissionDenied();
        }
    }

    /**
     * Returns the network provider's last known fix, or the GPS one when that is null, and
     * registers this listener with each provider it reads. When both providers are off, or any
     * exception is thrown, it returns lastLocation as it already stood.
     */
    public Location startLocation() {
        try {
            locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);

            // getting GPS status
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (gpsEnabled || networkEnabled) {
                locationUpdating = true;

                if (networkEnabled) {
                    int PERMISSION_REQUEST_CODE = 101;
                    // requestPermissions only starts the asynchronous system prompt and needs
                    // context to be an Activity. The grant is not yet in place when
                    // requestLocationUpdates runs on the next line.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) context,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                PERMISSION_REQUEST_CODE);
                    }

                    // Updates arrive no more often than every 60000 ms (one minute) and only after
                    // a move of at least 10 metres.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                            60000,
                            10, this);
                    if (locationManager != null) {
                        // getLastKnownLocation may return null when the provider has no cached
                        // fix. Only a non-null fix replaces latitude and longitude.
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }
                }
                if (gpsEnabled) {
                    // GPS is read only when lastLocation is still null, for example when the
                    // network provider is off or had no cached fix. A fix kept from an earlier
                    // call also skips this step.
                    if (lastLocation == null) {

                        int PERMISSION_REQUEST_CODE = 101;
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions((Activity) context,
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                    PERMISSION_REQUEST_CODE);
                        }


                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 10, this);
                        if (locationManager != null) {
                            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                            }
                        }
                    }
                }
            } else {
                showGpsDialog();
            }

        } catch (Exception e) {
        }


        return lastLocation;
    }

    /**
     * removeUpdates removes this listener from all providers. Before the first startLocation call
     * locationManager is null, so nothing happens.
     */
    public void stopLocationUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }

    }

    /**
     * Refreshes from lastLocation when one exists. If no fix was ever read, this returns 0.0.
     */
    public double getLatitude() {

        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
        }

        return latitude;
    }

    public double getLongitude() {
        if (lastLocation != null) {
            longitude = lastLocation.getLongitude();
        }

        // return longitude
        return longitude;
    }

    /**
     * Opens this app's system details page, where location permission can be granted. Unlike
     * showGpsDialog, this dialog has no negative button.
     */
    public void showPermissionDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        String failureTxt = "Location permission required";

        String description = "Allow location permission to complete this transaction";

        alertDialog.setTitle(failureTxt);

        alertDialog.setMessage(description);

        String goToSettings = "Go To Settings";

        alertDialog.setPositiveButton(goToSettings, (dialog, which) -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + context.getPackageName());
            intent.setData(uri);
            context.startActivity(intent);
            dialog.cancel();
        });

        alertDialog.show();
    }


    /**
     * startLocation shows this when neither provider is enabled.
     */
    public void showGpsDialog() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        alertDialog.setTitle("GPS Settings");


        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");


        alertDialog.setPositiveButton("Settings", (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            context.startActivity(intent);
            dialog.cancel();
        });


        alertDialog.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());


        alertDialog.show();
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    /**
     * Returning null means no client can bind to this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Unregisters the listener so LocationManager stops calling into this destroyed object.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocationUpdates();
    }
}
