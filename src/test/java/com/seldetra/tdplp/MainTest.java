package com.seldetra.tdplp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;

import androidx.test.core.app.ApplicationProvider;

import com.brivivia.base.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.Account;
import standin.Backend;

/** The main screen of a signed-in user. */
@RunWith(AppTestRunner.class)
public class MainTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        Backend.start();
        Backend.reset();
    }

    @Test
    public void mainStoresTheUsersLocationOnceAllowed() {
        Account account = Backend.store().createAccount("wx_bob", "Bob");
        account.registered = true;
        SharedPreferences sp = app.getSharedPreferences("DriftBottleSP", Context.MODE_PRIVATE);
        sp.edit().putString("appToken", Backend.store().openSession(account)).putBoolean("appIsNewUser", false).apply();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.25);
        location.setLongitude(120.17);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);

        AppDriver.launch();

        assertEquals(30.25, Double.longBitsToDouble(SPUtil.getLong(app, "appLatitude")), 0);
        assertEquals(120.17, Double.longBitsToDouble(SPUtil.getLong(app, "appLongitude")), 0);
    }
}
