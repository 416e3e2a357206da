// Stand-in for the platform's media store (content provider "media"), which Robolectric lacks.
// Its rows are the image files actually present in shared storage (the public directories), numbered in the order they
// are first found. It answers image queries (_id, _display_name, _data, bucket_display_name,
// selections of the form "column=?" joined by AND), opens an image by its content URI, deletes
// rows with their files, and answers MediaStore.createDeleteRequest with a confirmation screen
// (DeleteRequest) that deletes the items once the user allows it. The tests and the start example
// register it: Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
package mediastore;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaStoreProvider extends ContentProvider {
    private static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
    private static final Pattern IMAGE = Pattern.compile("(?i).+\\.(jpe?g|png|gif|webp|bmp)");
    private static final Pattern TERM = Pattern.compile("(\\w+)\\s*=\\s*\\?");
    /** The store's rows: id by file path, in id order. */
    private final Map<String, Long> ids = new LinkedHashMap<>();
    private long lastId;

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Brings the rows up to date with the files: new ones get the next ids, oldest file first. */
    private synchronized Map<String, Long> scan() {
        List<File> found = new ArrayList<>();
        // The shared storage holding the public directories (under Robolectric that is not
        // getExternalStorageDirectory()).
        walk(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile(), found);
        found.sort(Comparator.comparingLong(File::lastModified).thenComparing(File::getName));
        Set<String> present = new HashSet<>();
        for (File file : found) {
            present.add(file.getPath());
            if (!ids.containsKey(file.getPath())) {
                ids.put(file.getPath(), ++lastId);
            }
        }
        ids.keySet().retainAll(present);
        return new LinkedHashMap<>(ids);
    }

    private static void walk(File dir, List<File> found) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                walk(file, found);
            } else if (IMAGE.matcher(file.getName()).matches()) {
                found.add(file);
            }
        }
    }

    /** The rows the URI names (the collection, or the item whose id ends it) that match the selection. */
    private List<Object[]> rows(Uri uri, String selection, String[] selectionArgs) {
        List<String> where = new ArrayList<>();
        Matcher term = TERM.matcher(selection == null ? "" : selection);
        while (term.find()) {
            where.add(term.group(1));
        }
        List<Object[]> rows = new ArrayList<>();
        for (Map.Entry<String, Long> entry : scan().entrySet()) {
            File file = new File(entry.getKey());
            Object[] row = {entry.getValue(), file.getName(), file.getPath(), file.getParentFile().getName()};
            boolean match = uri.getPathSegments().size() < 4 || ContentUris.parseId(uri) == entry.getValue();
            for (int i = 0; i < where.size(); i++) {
                match &= String.valueOf(row[column(where.get(i))]).equals(selectionArgs[i]);
            }
            if (match) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static int column(String name) {
        for (int i = 0; i < COLUMNS.length; i++) {
            if (COLUMNS[i].equals(name)) {
                return i;
            }
        }
        throw new IllegalArgumentException("no column " + name);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : rows(uri, selection, selectionArgs)) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row[column(columns[i])];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<Object[]> rows = rows(uri, null, null);
        if (rows.isEmpty()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File((String) rows.get(0)[2]), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        for (Object[] row : rows(uri, selection, selectionArgs)) {
            if (new File((String) row[2]).delete()) {
                count++;
            }
        }
        return count;
    }

    /**
     * MediaStore.createDeleteRequest calls "create_delete_request" with the URIs as ClipData under
     * "clip_data" and reads a PendingIntent from "result".
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) {
            return null;
        }
        Intent intent = new Intent(getContext(), DeleteRequest.class).putExtras(extras);
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public String getType(Uri uri) {
        if (uri.getPathSegments().size() < 4) {
            return "vnd.android.cursor.dir/image";
        }
        List<Object[]> rows = rows(uri, null, null);
        return rows.isEmpty() ? null : URLConnection.guessContentTypeFromName((String) rows.get(0)[1]);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("images reach the store as files under external storage");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update");
    }

    /** The system's delete confirmation: Allow deletes the items and answers RESULT_OK; Deny cancels. */
    public static class DeleteRequest extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ClipData items = getIntent().getParcelableExtra("clip_data");
            new AlertDialog.Builder(this)
                    .setMessage("Allow this app to delete " + items.getItemCount() + " item(s)?")
                    .setCancelable(false)
                    .setPositiveButton("Allow", (dialog, which) -> {
                        for (int i = 0; i < items.getItemCount(); i++) {
                            getContentResolver().delete(items.getItemAt(i).getUri(), null, null);
                        }
                        setResult(RESULT_OK);
                        finish();
                    })
                    .setNegativeButton("Deny", (dialog, which) -> finish())
                    .show();
        }
    }
}
