/*
 * Tests the media loading layer against a fake content provider registered under the media store
 * authority, so the repositories' real queries reach canned rows. FakeMediaStore answers every
 * query with the same five rows, newest id first, and fills only the columns the caller projects.
 * It stores each query's selection and arguments in static fields that the tests read afterwards,
 * so those assertions must come after the call under test. The tests cover album grouping and
 * counts, loading one folder with size and mime filters, the selection built for included mime
 * types, and a provider that returns a null cursor.
 */
package photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.test.core.app.ApplicationProvider;
import app.album.picker.data.AlbumRepository;
import app.album.picker.data.LocalRepository;
import com.elretra.album.MediaOptions;
import com.elretra.album.MimeType;
import com.elretra.album.bean.Album;
import com.elretra.album.bean.MediaItem;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The album screens read the device's media store through LocalRepository and AlbumRepository. */
@RunWith(RobolectricTestRunner.class)
public class AlbumLoadingTest {

  /** A media store holding five pictures in two folders, newest first; it records the query. */
  public static class FakeMediaStore extends ContentProvider {
    /**
     * Static because the test never holds the provider instance that Robolectric creates; each
     * query overwrites both fields.
     */
    static String lastSelection;
    static String[] lastArgs;

    @Override public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
      lastSelection = selection;
      lastArgs = args;
      // The cursor is built on the caller's projection, so the rows carry only the columns the
      // repository asked for, in the order it reads them.
      MatrixCursor c = new MatrixCursor(projection);
      // Rows go in descending id order, so the first surviving row of each bucket is its newest;
      // in the first test that makes id 5 Camera's cover and id 3 Screenshots' cover.
      row(c, projection, 5, "e.jpg", "image/jpeg", 1000, "/dcim/e.jpg", "b1", "Camera");
      // 300,000,000 bytes is more than the 209,715,200-byte maxSize that the first test sets.
      row(c, projection, 4, "d.png", "image/png", 300_000_000L, "/shots/d.png", "b2", "Screenshots");
      row(c, projection, 3, "c.jpg", "image/jpeg", 2000, "/shots/c.jpg", "b2", "Screenshots");
      row(c, projection, 2, "b.webp", "image/webp", 3000, "/dcim/b.webp", "b1", "Camera");
      row(c, projection, 1, "a.jpg", "image/jpeg", 4000, "/dcim/a.jpg", "b1", "Camera");
      return c;
    }

    private static void row(MatrixCursor c, String[] projection, long id, String name, String mime,
        long size, String path, String bucketId, String bucketName) {
      Object[] values = new Object[projection.length];
      for (int i = 0; i < projection.length; i++) {
        // A string switch works here because the MediaStore column names are compile-time
        // constants.
        switch (projection[i]) {
          case MediaStore.Files.FileColumns._ID: values[i] = id; break;
          case MediaStore.MediaColumns.DISPLAY_NAME: values[i] = name; break;
          case MediaStore.MediaColumns.MIME_TYPE: values[i] = mime; break;
          case MediaStore.MediaColumns.SIZE: values[i] = size; break;
          case MediaStore.MediaColumns.DATA: values[i] = path; break;
          case MediaStore.MediaColumns.BUCKET_ID: values[i] = bucketId; break;
          case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: values[i] = bucketName; break;
          // Any other projected column gets 0, so every row stays as wide as the projection.
          default: values[i] = 0;
        }
      }
      c.addRow(values);
    }

    /**
     * The write methods do nothing; the tests only query.
     */
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  private Context context;

  @Before
  public void setUp() {
    context = ApplicationProvider.getApplicationContext();
    // Queries for media URIs now reach the fake; the last test registers EmptyStore under the same
    // authority to replace it.
    Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
  }

  @Test
  public void albumsAreTheFoldersAfterAnAllPhotosAlbum() {
    MediaOptions options = MediaOptions.build(100);
    // 200 * 1024 * 1024L is 209,715,200, and the L suffix makes the product a long.
    options.maxSize = 200 * 1024 * 1024L;
    List<Album> albums = AlbumRepository.create(context, options).loadAlbums();

    // Three entries: the all-photos album first, then Camera and Screenshots.
    assertEquals(3, albums.size());
    Album all = albums.get(0);
    assertTrue(all.isAll());
    // The 300 MB picture is over the limit and counted nowhere.
    assertEquals(4, all.count);
    // The cover is an images media URI built from the first surviving row's id, 5.
    assertEquals(Uri.parse("content://media/external/images/media/5"), all.coverUri);
    assertEquals("Camera", albums.get(1).albumName);
    // Camera holds ids 5, 2 and 1; none of them is over the limit.
    assertEquals(3, albums.get(1).count);
    assertEquals("Screenshots", albums.get(2).albumName);
    // Only id 3 is left in Screenshots once id 4 is dropped, so it is both the count and the
    // cover.
    assertEquals(1, albums.get(2).count);
    assertEquals(Uri.parse("content://media/external/images/media/3"), albums.get(2).coverUri);
    // Without mime types the store is asked for images only.
    assertEquals(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), FakeMediaStore.lastArgs[0]);
  }

  @Test
  public void oneFolderIsAskedForByBucketAndFilteredByTheOptions() {
    MediaOptions options = MediaOptions.build(100);
    // With minSize 1500, e.jpg at 1000 bytes falls below the limit.
    options.minSize = 1500;
    options.excludedMimeTypes = new ArrayList<>(Arrays.asList(MimeType.WEBP));
    // The bucket id b1 is what the query must pass; the null cover and the count of 3 are not used
    // by the loading.
    Album camera = new Album("b1", "Camera", null, 3);

    List<MediaItem> items = LocalRepository.create(context, options, camera).loadMediaItems();

    assertTrue(FakeMediaStore.lastSelection.contains(MediaStore.MediaColumns.BUCKET_ID + "=?"));
    // The bucket id is expected as the last argument, after any arguments for type or mime.
    assertEquals("b1", FakeMediaStore.lastArgs[FakeMediaStore.lastArgs.length - 1]);
    // e.jpg is under minSize, b.webp is excluded; the fake store does not filter by bucket.
    List<String> names = new ArrayList<>();
    for (MediaItem item : items) names.add(item.title);
    // d.png is kept, so the options from build(100) alone do not exclude a file of 300,000,000
    // bytes.
    assertEquals(Arrays.asList("d.png", "c.jpg", "a.jpg"), names);
    // The items keep cursor order, so index 2 is a.jpg, and its path comes from the DATA column.
    assertEquals("/dcim/a.jpg", items.get(2).path);
  }

  @Test
  public void includedMimeTypesReplaceTheImageFilter() {
    MediaOptions options = MediaOptions.create(100);
    options.includedMimeTypes = new ArrayList<>(Arrays.asList(MimeType.MP4, MimeType.MKV));
    // The returned list is ignored; only the recorded query is checked.
    LocalRepository.create(context, options, new Album()).loadItems();

    // One placeholder for each included type, and no image media-type filter alongside it.
    assertEquals(MediaStore.MediaColumns.MIME_TYPE + " IN (?,?)", FakeMediaStore.lastSelection);
    // The arguments are the mime strings in the list's order.
    assertEquals(Arrays.asList("video/mp4", "video/x-matroska"), Arrays.asList(FakeMediaStore.lastArgs));
  }

  @Test
  public void aStoreThatAnswersNothingGivesEmptyLists() {
    // This replaces FakeMediaStore for the rest of this test only, since each test's setUp
    // registers it again.
    Robolectric.setupContentProvider(EmptyStore.class, MediaStore.AUTHORITY);
    // Even with no cursor, the list holds one entry, the all-photos album.
    assertEquals(1, AlbumRepository.create(context, MediaOptions.build(100)).loadAlbums().size());
    // No row was read, so that album has no cover.
    assertNull(AlbumRepository.create(context, MediaOptions.build(100)).loadAlbums().get(0).coverUri);
    assertTrue(LocalRepository.create(context, MediaOptions.build(100), new Album()).loadMediaItems().isEmpty());
  }

  /** A media store whose queries fail (null cursor). */
  public static class EmptyStore extends FakeMediaStore {
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
      // A null cursor rather than an empty one; the repositories must cope with it and return
      // empty results.
      return null;
    }
  }
}
