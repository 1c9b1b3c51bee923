/*
 * Gate that runs before SplashAdActivity. It initialises the StartApp SDK, then on API 23 and
 * above asks for four runtime permissions and the draw-over-other-apps permission before handing
 * off. Runtime requests use code 100, the app details settings screen uses 101, and the overlay
 * settings screen uses overlayRequestCode. onCreate, onRequestPermissionsResult, onActivityResult
 * and onPostResume all reach the splash screen through proceed, which only calls
 * checkOverlayPermission. A SharedPreferences flag remembers that permissions were asked before,
 * and grantPending tracks a trip to the settings screen that has not yet come back granted.
 */
package com.melneno.app.truecallerid.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.ads.AdConfig;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MultiplePermissionsActivity extends Activity {

    /**
     * Order matters: indices 0 to 3 are used throughout. Index 0 alone decides the
     * return-from-settings checks and serves as the key of the stored asked-before flag.
     */
    String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION
            , Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.CALL_PHONE};
    /**
     * Opened on the API 23+ path in onCreate, and only read or written there.
     */
    private SharedPreferences permissionPrefs;
    /**
     * Tags the overlay settings request so onActivityResult can tell its result from code 101.
     */
    public static int overlayRequestCode = 5469;
    /**
     * Set when the user is sent to app settings. It is cleared by whichever of onActivityResult or
     * onPostResume first sees index 0 granted.
     */
    private boolean grantPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(MultiplePermissionsActivity.this, AdConfig.startAppAppId, false);
        setContentView(R.layout.activity_splash);
        // SDK_INT above LOLLIPOP_MR1 means API 23 or higher, where these permissions must be
        // granted at runtime.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            permissionPrefs = getSharedPreferences("permissionStatus", MODE_PRIVATE);
            if (ActivityCompat.checkSelfPermission(MultiplePermissionsActivity.this, permissions[0]) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(MultiplePermissionsActivity.this, permissions[1]) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(MultiplePermissionsActivity.this, permissions[2]) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(MultiplePermissionsActivity.this, permissions[3]) == PackageManager.PERMISSION_GRANTED
                    ) {
                // All four are already granted, so the flow skips straight to the overlay check.
                proceed();
            } else {
                // True for any of the four means the platform allows an explanation; Grant
                // re-requests all four under code 100, and Cancel only dismisses the dialog.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[1]) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[2]) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[3])) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(MultiplePermissionsActivity.this);
                    alertDialog.setTitle("Need Multiple Permissions");
                    alertDialog.setMessage("This app needs Camera and Location permissions.");
                    alertDialog.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            ActivityCompat.requestPermissions(MultiplePermissionsActivity.this,
                                    permissions,
                                    100);
                        }
                    });
                    alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog.show();
                } else {
                    // The flag is true and no rationale is offered, which the platform also
                    // reports after "don't ask again". A plain request would then return denied at
                    // once, so this path sends the user to this app's details settings under code
                    // 101.
                    if (permissionPrefs.getBoolean(permissions[0], false)) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MultiplePermissionsActivity.this);
                        alertDialog.setTitle("Need Multiple Permissions");
                        alertDialog.setMessage("This app needs Camera and Location permissions.");
                        alertDialog.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                grantPending = true;
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent, 101);
                                Toast.makeText(getBaseContext(), "Go to Permissions to Grant  Camera and Location", Toast.LENGTH_LONG).show();
                            }
                        });
                        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();
                    } else {
                        // First ask: the flag is still false, so all four are requested directly.
                        ActivityCompat.requestPermissions(MultiplePermissionsActivity.this, permissions, 100);
                    }
                }
                // Written on every not-all-granted path, and commit writes synchronously. For
                // example, a first launch that is denied with "don't ask again" takes the settings
                // dialog path on the next launch.
                SharedPreferences.Editor editor = permissionPrefs.edit();
                editor.putBoolean(permissions[0], true);
                editor.commit();
            }
        }else {
            // Below API 23 there is nothing to ask for at runtime, so it goes straight to the
            // splash screen.
            Log.e("Lower Version" , "Lower Version");
            finish();
            startActivity(new Intent(MultiplePermissionsActivity.this , SplashAdActivity.class));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100: {
                // Ends true only if every entry is granted; an empty array leaves it false. For
                // example, [GRANTED, DENIED, GRANTED, GRANTED] sets true at index 0, then false at
                // index 1, and breaks.
                boolean allgranted = false;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        allgranted = true;
                    } else {
                        allgranted = false;
                        break;
                    }
                }
                if (allgranted) {
                    proceed();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, this.permissions[0]) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(this, this.permissions[1]) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(this, this.permissions[2]) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(this, this.permissions[3])) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(MultiplePermissionsActivity.this);
                    alertDialog.setTitle("Need Multiple Permissions");
                    alertDialog.setMessage("This app needs Camera and Location permissions.");
                    alertDialog.setPositiveButton("Grant",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    ActivityCompat.requestPermissions(MultiplePermissionsActivity.this,
                                            MultiplePermissionsActivity.this.permissions,
                                            100);
                                }
                            });
                    alertDialog.setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    alertDialog.show();
                } else {
                    // Denied with no rationale available, for example permanently denied, still
                    // proceeds to the overlay check, so startup continues without those
                    // permissions.
                    proceed();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only index 0 is checked on return from settings. If it is still denied, nothing happens
        // here and grantPending stays set for onPostResume.
        if (requestCode == 101) {
            if (ActivityCompat.checkSelfPermission(MultiplePermissionsActivity.this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                grantPending = false;
                proceed();
            }
        }
        // On return from the overlay screen, a still-missing permission reopens that screen
        // through checkOverlayPermission, so the user is sent back until it is granted. Once
        // granted, the splash screen starts.
        if (requestCode == MultiplePermissionsActivity.overlayRequestCode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    checkOverlayPermission();

                } else {
                    finish();
                    startActivity(new Intent(MultiplePermissionsActivity.this, SplashAdActivity.class));
                }
            } else {
                finish();
                startActivity(new Intent(MultiplePermissionsActivity.this, SplashAdActivity.class));
            }
        }
    }

    /**
     * Single funnel for every success path, so each one also passes the overlay check before
     * leaving.
     */
    private void proceed() {
        checkOverlayPermission();
    }

    /**
     * Also catches a return from settings if onActivityResult did not fire for request 101. Each
     * path clears grantPending before it calls proceed, so one return proceeds once.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (grantPending) {
            if (ActivityCompat.checkSelfPermission(MultiplePermissionsActivity.this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                grantPending = false;
                proceed();
            }
        }
    }

    /**
     * On API 23+ without the overlay permission, opens its settings screen for this package, with
     * the result arriving in onActivityResult under overlayRequestCode. Otherwise it finishes and
     * starts the splash screen; finish only schedules destruction, so the startActivity call after
     * it still runs.
     */
    public void checkOverlayPermission() {
        //If the draw over permission is not available open the settings screen to grant the permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, MultiplePermissionsActivity.overlayRequestCode);
        } else {
            finish();
            startActivity(new Intent(MultiplePermissionsActivity.this, SplashAdActivity.class));
        }

    }
}
