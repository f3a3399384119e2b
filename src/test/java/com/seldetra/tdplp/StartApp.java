package com.seldetra.tdplp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import standin.Backend;

/**
 * Starts the app under Robolectric from its launcher with the backend stand-in running, walks the
 * steps given in -Dsteps (separated by ';', see AppDriver.step) and prints each screen's visible
 * text. The device has a location (-Dlocation=latitude,longitude) and a tall screen, so lists lay
 * out more than their first rows. Not a test: run it with -Dtest=StartApp.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StartApp {

    @Test
    public void run() {
        Backend.start();
        String[] at = System.getProperty("location", "30.25,120.17").split(",");
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(Double.parseDouble(at[0]));
        location.setLongitude(Double.parseDouble(at[1]));
        location.setTime(System.currentTimeMillis());
        Context app = ApplicationProvider.getApplicationContext();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        AppDriver driver = AppDriver.launch();
        System.out.println(driver.screen());
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (!step.trim().isEmpty()) {
                System.out.println("> " + step.trim());
                driver.step(step.trim());
                System.out.println(driver.screen());
            }
        }
    }
}
