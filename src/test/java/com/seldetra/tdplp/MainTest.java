/*
 * Checks two behaviours of MainActivity after the backend is wiped. The first is that a GPS fix
 * seen at launch is written to preferences. The second is that rebuilding the activity from its
 * saved state reuses the restored tab fragments. The first test writes the signed-in state into
 * preferences by hand instead of going through Accounts.signIn.
 */
package com.seldetra.tdplp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.brivivia.base.utils.SPUtil;
import com.seldetra.tdplp.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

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
        // The account must be marked registered, or launch would treat it as new.
        account.registered = true;
        SharedPreferences sp = app.getSharedPreferences("DriftBottleSP", Context.MODE_PRIVATE);
        // The session token and the not-new flag go into the DriftBottleSP file, where the launch
        // reads the signed-in state.
        sp.edit().putString("appToken", Backend.store().openSession(account)).putBoolean("appIsNewUser", false).apply();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.25);
        location.setLongitude(120.17);
        location.setTime(System.currentTimeMillis());
        // The fix is stamped now and handed to the app through Robolectric's shadow
        // LocationManager before launch.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);

        AppDriver.launch();

        // Coordinates are stored as the raw long bits of the double, so they read back exactly and
        // a delta of 0 holds.
        assertEquals(30.25, Double.longBitsToDouble(SPUtil.getLong(app, "appLatitude")), 0);
        assertEquals(120.17, Double.longBitsToDouble(SPUtil.getLong(app, "appLongitude")), 0);
    }

    /** A rotation recreates the main screen: the restored tab pages are reused, not joined by new ones. */
    @Test
    public void aRecreatedMainKeepsOneSetOfTabPages() {
        Accounts.signIn(app, Accounts.registered("阿海", 1));
        AppDriver driver = AppDriver.launch();
        // Switching to the mine tab means the saved state holds a page other than home as the
        // visible one.
        driver.tap("tv_tab_mine");

        // as ActivityController.recreate() does (it can't here: the driver's frames wait for time to pass)
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(driver.top(), state);
        // A new MainActivity is built from the saved bundle, so its fragment manager restores the
        // old pages before onCreate runs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        driver.settle();

        List<Fragment> pages = main.getSupportFragmentManager().getFragments();
        // If the restored pages were joined by new ones, there would be two HomeFragments and two
        // visible pages.
        assertEquals(1, pages.stream().filter(HomeFragment.class::isInstance).count());
        assertEquals(1, pages.stream().filter(Fragment::isVisible).count());
    }
}
