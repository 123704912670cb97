/*
 * Sets up a fake phone gallery for Robolectric tests. install() grants the storage permissions,
 * writes two 64 by 48 single-colour PNGs into the public Pictures folder if they are missing, and
 * registers this provider under the "media" authority. After that, every query lists whatever
 * files are in that folder, newest name first. Each query builds a MatrixCursor whose column
 * values come from column(). The files on disk and the static installedFor are the only state, so
 * install() must run before the picker queries.
 */
package com.solnevik.sleep.run;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone's gallery: the pictures in its Pictures folder (two photos are on the phone), listed by
 * MediaStore (authority "media") to an image picker as the system lists them, with the storage
 * permission the user grants when the picker asks.
 */
public final class Gallery extends ContentProvider {
    /** The app (one a test) whose phone has the gallery. */
    private static Application installedFor;

    /** Puts the photos on the phone and its MediaStore in place, unless they are. */
    public static void install() {
        // The check is by identity with the current Application, so a second call with the same
        // Application returns at once and a different Application installs again.
        if (installedFor == RuntimeEnvironment.getApplication()) return;
        installedFor = RuntimeEnvironment.getApplication();
        // Granted on the shadow application, so the app's permission checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        int[] colours = {0xFF5B7CF0, 0xFFF69547};
        for (int i = 0; i < colours.length; i++) {
            File photo = new File(dir, "photo" + (i + 1) + ".png");
            // An existing photo is kept as it is, with its contents and modification time.
            if (photo.exists()) continue;
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_ARGB);
            // Every one of the 64 × 48 = 3072 pixels gets the same colour.
            for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, colours[i]);
            try {
                ImageIO.write(image, "png", photo);
            } catch (IOException e) {
                // Rethrown unchecked because install() declares no checked exceptions.
                throw new IllegalStateException(e);
            }
        }
        // Registered after the files exist, so the first query already sees both photos.
        Robolectric.setupContentProvider(Gallery.class, "media");
    }

    private static List<File> photos() {
        // listFiles() returns null when the folder is missing or unreadable, and that becomes an
        // empty list; any other file in the folder is listed too.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        List<File> list = new ArrayList<>(files == null ? List.of() : Arrays.asList(files));
        // Sorted by name, descending: photo2.png comes before photo1.png and so gets _id 1.
        list.sort((a, b) -> b.getName().compareTo(a.getName()));
        return list;
    }

    /** One row per photo, the columns asked for by name ("expr AS name" by its name). */
    private static Cursor rows(String[] projection, int offset, int limit) {
        List<File> photos = photos();
        // A null projection gets the default columns _id, _data and mime_type.
        if (projection == null) projection = new String[] {"_id", "_data", "mime_type"};
        String[] names = new String[projection.length];
        for (int i = 0; i < projection.length; i++) {
            // Splits case-insensitively on " AS " and keeps the last part, so "COUNT(*) as count"
            // names the column "count" and a plain name stays itself.
            String[] parts = projection[i].split("(?i) AS ");
            names[i] = parts[parts.length - 1].trim();
        }
        MatrixCursor cursor = new MatrixCursor(names);
        // With two photos, offset 1 and limit 1, only index 1 (photo1.png, _id 2) is returned.
        for (int r = offset; r < photos.size() && r < offset + limit; r++) {
            File f = photos.get(r);
            Object[] row = new Object[names.length];
            // The "count" column holds the total number of photos, not the number of rows
            // returned.
            for (int i = 0; i < names.length; i++) row[i] = column(names[i], f, r, photos.size());
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Object column(String name, File f, int index, int count) {
        switch (name) {
            // The id is the position in the sorted list plus one, so adding a file can change the
            // ids.
            case "_id": return (long) index + 1;
            case "_data": return f.getAbsolutePath();
            case "mime_type": return "image/png";
            case "width": return 64;
            case "height": return 48;
            case "_size": return f.length();
            case "bucket_id": return 1L;
            case "bucket_display_name": return Environment.DIRECTORY_PICTURES;
            case "_display_name": return f.getName();
            // lastModified() is in milliseconds; dividing by 1000 gives the seconds the column
            // uses.
            case "date_added": return f.lastModified() / 1000;
            case "media_type": return 1;
            case "count": return count;
            // duration and orientation read as 0; any other unknown column is null.
            default: return name.equals("duration") || name.equals("orientation") ? 0 : null;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal cancel) {
        // A null Bundle or a missing limit means no limit, and a missing offset means 0.
        int limit = args == null ? Integer.MAX_VALUE : args.getInt(ContentResolver.QUERY_ARG_LIMIT, Integer.MAX_VALUE);
        int offset = args == null ? 0 : args.getInt(ContentResolver.QUERY_ARG_OFFSET, 0);
        return rows(projection, offset, limit);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The selection, its arguments and the sort order are ignored, and every photo is
        // returned.
        return rows(projection, 0, Integer.MAX_VALUE);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes change nothing: insert returns null, and delete and update report zero rows.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
