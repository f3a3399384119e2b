/*
 * Lets tests control what the device reports to the app: its location, the city a Geocoder finds
 * for it, and the photos in its gallery. place records a city for each coordinate pair in a static
 * map and pushes a GPS fix through Robolectric's LocationManager shadow, and CityGeocoder answers
 * from that same map. photos copies JPEG test resources into DCIM/Camera and inserts a row for
 * each into MediaStoreProvider, an in-memory SQLite content provider registered under the media
 * store authority. The map is static and never cleared here, so places recorded by one test remain
 * for later tests in the same JVM.
 */
package com.seldetra.tdplp;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The phone the app runs on (a stand-in for the device): where it stands, the city its Geocoder
 * answers for that place (install {@link CityGeocoder} with @Config(shadows = ...)), and the photos
 * in its gallery, listed in the media store that the app's picture picker reads.
 */
public class Device {

    /** The city of each place the phone has stood at, by "latitude,longitude". */
    private static final Map<String, String> cities = new HashMap<>();

    /** Puts the phone at the location, whose address is in the city (none if the city is empty). */
    public static void place(double latitude, double longitude, String city) {
        // The key joins the two doubles as strings, so the Geocoder only finds the city for
        // exactly the same values; for example, 31.23 and 121.47 give "31.23,121.47".
        cities.put(latitude + "," + longitude, city);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is stamped with the current time so it reads as fresh.
        location.setTime(System.currentTimeMillis());
        Context app = ApplicationProvider.getApplicationContext();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /**
     * Puts the photos (test resources photos/*.jpg) in the camera folder and the media store, newest
     * last, so the picker lists them from the last one.
     */
    public static void photos(String... names) {
        Context app = ApplicationProvider.getApplicationContext();
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        // Each call registers a provider, so photos inserts into the provider that was set up in
        // that same call.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        for (String name : names) {
            File file = new File(camera, name);
            // An IOException is rethrown unchecked, so photos needs no throws clause.
            try (InputStream in = Device.class.getResourceAsStream("/photos/" + name)) {
                Files.write(file.toPath(), in.readAllBytes());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
            // Decoding bounds only fills outWidth and outHeight without building a bitmap; a file
            // that can't be decoded leaves them at -1.
            size.inJustDecodeBounds = true;
            android.graphics.BitmapFactory.decodeFile(file.getPath(), size);
            ContentValues row = new ContentValues();
            row.put("_data", file.getPath());
            row.put("_display_name", name);
            row.put("mime_type", "image/jpeg");
            row.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            row.put("width", size.outWidth);
            row.put("height", size.outHeight);
            row.put("_size", file.length());
            // Every photo gets the same bucket id, hashed from the lower-cased folder path, so all
            // of them fall into one album named "Camera".
            row.put("bucket_id", camera.getPath().toLowerCase(Locale.ROOT).hashCode());
            row.put("bucket_display_name", camera.getName());
            // date_added is in seconds, so photos added within the same second share a value.
            row.put("date_added", System.currentTimeMillis() / 1000);
            app.getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
        }
    }

    /** The phone's Geocoder: the address of a place the phone stands at is in that place's city. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> addresses = new ArrayList<>();
            // An unknown place or an empty city gives an empty list, which means no address.
            String city = cities.get(latitude + "," + longitude);
            if (city != null && !city.isEmpty()) {
                Address address = new Address(Locale.CHINA);
                address.setLatitude(latitude);
                address.setLongitude(longitude);
                // The city is set as the address's locality.
                address.setLocality(city);
                addresses.add(address);
            }
            return addresses;
        }
    }

    /** The media store: one table of files, queried as Android's MediaProvider is, and their contents. */
    public static class MediaStoreProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // create(null) opens a database that exists only in memory and is lost with this
            // provider.
            db = SQLiteDatabase.create(null);
            // duration and orientation default to 0 because photos never sets them.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT,"
                    + " media_type INTEGER, width INTEGER, height INTEGER, duration INTEGER DEFAULT 0, _size INTEGER,"
                    + " bucket_id INTEGER, bucket_display_name TEXT, date_added INTEGER, orientation INTEGER DEFAULT 0)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            if (uri.getPathSegments().contains("thumbnails")) {
                // The thumbnail cursor has the requested columns but no rows.
                return new MatrixCursor(projection); // no thumbnails are kept: viewers read the photo itself
            }
            // A null bundle becomes an empty one, so every getString returns null and its clause
            // is left out.
            args = args == null ? Bundle.EMPTY : args;
            String selection = args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION);
            String order = args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER);
            String limit = args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
            // For example, the projection {_id, _data} with selection "media_type=?" and order
            // "date_added DESC" gives "SELECT _id, _data FROM files WHERE media_type=? ORDER BY
            // date_added DESC"; a null projection selects *.
            String sql = "SELECT " + String.join(", ", projection == null ? new String[]{"*"} : projection) + " FROM files"
                    + (selection == null ? "" : " WHERE " + selection) + (order == null ? "" : " ORDER BY " + order)
                    + (limit == null ? "" : " LIMIT " + limit);
            // The selection arguments are bound by rawQuery, not pasted into the SQL.
            return db.rawQuery(sql, args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The older query form is packed into a bundle so both forms share one builder; it
            // carries no limit.
            Bundle args = new Bundle();
            args.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
            args.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
            args.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder);
            return query(uri, projection, args, null);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The last path segment is the row id that insert appended to the uri.
            try (Cursor row = db.rawQuery("SELECT _data FROM files WHERE _id = ?", new String[]{uri.getLastPathSegment()})) {
                if (!row.moveToFirst()) {
                    throw new FileNotFoundException(uri.toString());
                }
                // The file is opened read-only whatever mode is asked for.
                return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as a JPEG.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // db.insert returns the new row id, or -1 if the insert fails, and that id is appended
            // to the uri.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Nothing is deleted, and 0 rows are reported.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Nothing is updated, and 0 rows are reported.
            return 0;
        }
    }
}
