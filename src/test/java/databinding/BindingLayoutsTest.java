/*
 * Checks that layouts inflate through DataBindingUtil and the generated mappers into the expected
 * binding classes, with their declared view fields filled. assertViewsBound walks a binding's
 * class chain by reflection, checks its non-static View fields and counts them; most tests inflate
 * a layout and then pass the binding to it. Other tests cover an included title bar driven by a
 * page variable, a merge layout attached to its parent, a sweep over the layout resources known to
 * the three mappers, and the app mapper's answers to a wrong tag, a missing tag and an unknown
 * layout id.
 */
package databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;
import app.ui.binding2.FragmentMergePdfBinding;
import app.ui.binding2.TitleBarBinding3;
import app.ui.binding2.ViewScanBinding;
import app.ui.main.binding2.LayoutTitleBinding;
import app.ui.camera.binding2.CameraFragmentBinding;
import com.elretra.cameratranslator.DataBinderMapperImpl;
import com.elretra.cameratranslator.R;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Layouts inflate through DataBindingUtil and the merged mapper into their bindings. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
  private Context context;

  @Before
  public void setUp() {
    // Wrapped in an AppCompat theme because AppCompat widgets in these layouts refuse to inflate
    // without one.
    context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
        androidx.appcompat.R.style.Theme_AppCompat_Light);
  }

  /** Every view field of the binding, up to ViewDataBinding, holds a view of its declared type. */
  private static int assertViewsBound(ViewDataBinding binding) throws IllegalAccessException {
    int views = 0;
    // Climbs from the concrete binding through its generated superclasses and stops before
    // ViewDataBinding, so fields declared in a generated parent class are counted too.
    for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
      for (Field f : c.getDeclaredFields()) {
        // Static fields and fields that are not views, such as included bindings and variables,
        // are skipped.
        if (Modifier.isStatic(f.getModifiers()) || !View.class.isAssignableFrom(f.getType())) {
          continue;
        }
        f.setAccessible(true);
        Object view = f.get(binding);
        // The message names the declaring class and the field, so a failure shows which view was
        // left null.
        assertNotNull(c.getSimpleName() + "." + f.getName(), view);
        assertTrue(f.getName(), f.getType().isInstance(view));
        views++;
      }
    }
    // The count lets callers pin how many views a layout binds.
    return views;
  }

  @Test
  public void homeScreenLayoutInflatesIntoItsBinding() throws Exception {
    // With attachToParent false the FrameLayout only supplies layout params, so the inflated root
    // stays detached and is the binding's own root.
    ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.activity_camera_new_home, new FrameLayout(context), false);

    assertTrue(binding instanceof CameraFragmentBinding);
    CameraFragmentBinding home = (CameraFragmentBinding) binding;
    // Counts view fields across CameraFragmentBinding and any generated class under it; adding or
    // removing a bound view changes this number.
    assertEquals(55, assertViewsBound(home));
    assertTrue(home.getRoot() instanceof android.widget.RelativeLayout);
    assertEquals(0x7f09014b, home.cameraPreview.getId());
    // Inflation tags the root with its binding, so a lookup from the root returns the same
    // instance.
    assertSame(home, DataBindingUtil.getBinding(home.getRoot()));
  }

  @Test
  public void includedTitleBarGetsItsOwnBinding() throws Exception {
    ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_merge_pdf,
        new FrameLayout(context), false);

    assertTrue(binding instanceof FragmentMergePdfBinding);
    FragmentMergePdfBinding page = (FragmentMergePdfBinding) binding;
    assertViewsBound(page);
    // The field is typed TitleBarBinding3, while the included layout's generated class is
    // LayoutTitleBinding, so the include resolves to that subclass.
    TitleBarBinding3 title = page.titleBar;
    assertTrue(title instanceof LayoutTitleBinding);
    assertViewsBound(title);
    // The included title bar's root is a direct child of the page root.
    assertSame(page.getRoot(), title.getRoot().getParent());
    // setVariable returns true only when the page's binding declares the title variable;
    // executePendingBindings then pushes it through to the included title text at once instead of
    // on the next frame.
    assertTrue(page.setVariable(com.elretra.cameratranslator.BR.title, "Merge"));
    page.executePendingBindings();
    assertEquals("Merge", title.titleText.getText().toString());
  }

  @Test
  public void itemBindingKeepsTheTitleViewItIsGivenAsTitleText() {
    android.widget.TextView title = new android.widget.TextView(context);
    // An anonymous subclass with no-op overrides exercises only BaseItemBinding's constructor: a
    // null component, a FrameLayout root, zero observed fields, then six views, of which the
    // fourth should land in titleText.
    app.ui.binding2.BaseItemBinding item = new app.ui.binding2.BaseItemBinding(null, new FrameLayout(context), 0,
        new android.widget.TextView(context), new android.widget.LinearLayout(context), new android.widget.TextView(context),
        title, new android.widget.TextView(context), new android.widget.TextView(context)) {
      @Override public void setCallback(app.ui.dialog2.ClickActionCallback callback) {}
      @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
      @Override public boolean setVariable(int variableId, Object variable) { return false; }
      @Override protected void executeBindings() {}
      @Override public void invalidateAll() {}
      @Override public boolean hasPendingBindings() { return false; }
    };
    assertSame(title, item.titleText);
  }

  @Test
  public void mergeLayoutBindsEachTopLevelView() throws Exception {
    FrameLayout parent = new FrameLayout(context);
    // A merge layout has no single root of its own, so it is inflated with attachToParent true and
    // its top-level views go straight into parent.
    ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_scan, parent, true);

    assertTrue(binding instanceof ViewScanBinding);
    // Two bound views and two children of parent: each top-level view of the merge gets its own
    // field.
    assertEquals(2, assertViewsBound(binding));
    assertEquals(2, parent.getChildCount());
  }

  @Test
  public void everyLayoutWithABindingInflatesIntoIt() throws Exception {
    // The app's mapper plus the album and frame module mappers; a layout is checked if any of them
    // knows its tag.
    androidx.databinding.DataBinderMapper[] mappers = {new DataBinderMapperImpl(),
        new com.elretra.album.DataBinderMapperImpl(), new com.elretra.frame.DataBinderMapperImpl()};
    org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> screen =
        org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
    // The theme is set on the not-yet-created activity so it is in place before create() builds
    // anything.
    screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
    Context context = screen.create().get(); // some views take their host activity from the context
    int bound = 0;
    for (Field f : R.layout.class.getFields()) {
      int id = f.getInt(null);
      // Generated mappers key layouts by the tag layout/<name>_0, which is what getLayoutId looks
      // up.
      String tag = "layout/" + f.getName() + "_0";
      androidx.databinding.DataBinderMapper mapper = null;
      for (androidx.databinding.DataBinderMapper m : mappers) {
        // Keeps the last mapper whose id for this tag equals the resource id; a mismatched id
        // leaves the earlier choice in place.
        mapper = m.getLayoutId(tag) == id ? m : mapper;
      }
      // No mapper claims this layout, so it is not inflated here.
      if (mapper == null) {
        continue;
      }
      ViewDataBinding binding;
      try {
        // Inflates into a real activity context, attached to a parent; an InflateException lands
        // in the catch below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), id, new FrameLayout(context), true);
      } catch (android.view.InflateException e) {
        // A view class not in the build yet: the layout's binding must be waiting too.
        View bare = new View(context);
        // A bare view carrying the expected tag lets the mapper be asked for a binder without
        // inflating the layout.
        bare.setTag(tag);
        try {
          // The mapper must return null for this layout; if it instead throws while building a
          // binding, that is reported as a layout with a binding that cannot inflate, with the
          // inflation failure as the cause.
          assertNull(f.getName(), mapper.getDataBinder(null, bare, id));
        } catch (RuntimeException bindingTried) {
          throw new AssertionError(f.getName() + " has a binding but does not inflate", e);
        }
        continue;
      }
      // DataBindingUtil.inflate returns null when the inflated root carries no binding tag, so
      // such layouts are not counted.
      if (binding != null) {
        assertViewsBound(binding);
        bound++;
      }
    }
    // Guards against the sweep binding almost nothing, as it would if the tag format stopped
    // matching any mapper.
    assertTrue(bound > 180);
  }

  @Test
  public void frameLoadingDialogBindsThroughTheRootMapper() {
    app.ui.core.dialog.LoadingDialog loading = new app.ui.core.dialog.LoadingDialog(context);

    // The dialog class comes from the frame module, while its binding is LottieLoadingBinding.
    assertTrue(loading.getDataBinding() instanceof app.ui.common.databinding.LottieLoadingBinding);
    loading.dialog.show();
    // isShown is true only if the view and all its ancestors are visible and attached to a window,
    // so the shown dialog must hold the bound view.
    assertTrue(loading.getDataBinding().lvLoading.isShown());
  }

  @Test
  public void wrongRootTagIsRefused() {
    View view = new View(context);
    // The tag belongs to another layout, so the mapper finds a tag but not the one it expects for
    // this id.
    view.setTag("layout/dialog_common_0");
    try {
      new DataBinderMapperImpl().getDataBinder(null, view, R.layout.activity_camera_new_home);
      fail();
    } catch (IllegalArgumentException e) {
      // The message names the requested layout and echoes the tag it received.
      assertEquals("The tag for activity_camera_new_home is invalid. Received: layout/dialog_common_0", e.getMessage());
    }
  }

  @Test
  public void untaggedRootIsRefusedAndUnknownLayoutGivesNull() {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    try {
      // A view with no tag at all is refused with a plain RuntimeException, not answered with a
      // null binder.
      mapper.getDataBinder(null, new View(context), R.layout.activity_camera_new_home);
      fail();
    } catch (RuntimeException e) {
      assertEquals("view must have a tag", e.getMessage());
    }
    // An id the app's mapper does not map gives null without the view's tag being checked.
    assertNull(mapper.getDataBinder(null, new View(context), android.R.layout.simple_list_item_1));
    // The tag-to-id lookup is the reverse of the mapping the binder uses.
    assertEquals(R.layout.view_scan, mapper.getLayoutId("layout/view_scan_0"));
  }
}
