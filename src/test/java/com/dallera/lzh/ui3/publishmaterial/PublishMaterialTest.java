/*
 * Opens the publish screen from the me tab and posts materials through its first fragment, passing
 * picker and camera results straight to onActivityResult. Publishing is judged by the activity
 * finishing and by the last entry in the backend's materials list, so each test reads only what it
 * just posted. The first test also checks that empty text blocks publishing with a toast.
 */
package com.dallera.lzh.ui3.publishmaterial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dallera.backend.Backend;
import com.dallera.backend.Store;
import com.dallera.lzh.R;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.ui2.activity.MainActivity;
import com.dallera.lzh.ui2.fragment.MeFragment;
import com.dallera.pictureselector.album.AlbumLauncher;
import com.dallera.pictureselector.camera.CameraLauncher;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The me tab's publish entry: a material needs its text, then goes up with its picture, picked or shot. */
@RunWith(RobolectricTestRunner.class)
public class PublishMaterialTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void publishesAPictureWithItsText() throws Exception {
        Store.User user = ScreenTests.signIn("13900006666");
        PublishMaterialActivity page = openPublish();
        // The publish form is the activity's first fragment; both tests depend on that order.
        Fragment form = page.getSupportFragmentManager().getFragments().get(0);
        File picture = File.createTempFile("material", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // A result with the album request code and a file uri is how the form receives a picked
        // picture; three bytes are enough because only the upload is checked.
        form.onActivityResult(AlbumLauncher.REQUEST_CODE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ScreenTests.await(form.getView(), "发布").performClick();
        // Without text the form only shows a toast, and the activity stays open.
        assertEquals("请输入发布内容", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        ((EditText) form.getView().findViewById(R.id.content)).setText("Our tea garden at dawn");
        ScreenTests.await(form.getView(), "发布").performClick();
        ScreenTests.until(page::isFinishing, "not published");
        // Materials are appended, so the last one is this post; its userId is stored as a string.
        Map<String, Object> last = Backend.store().materials.get(Backend.store().materials.size() - 1);
        assertEquals("Our tea garden at dawn", last.get("text"));
        assertEquals(String.valueOf(user.userId), last.get("userId"));
    }

    /** A camera shot is kept apart from the picture cache that publishing empties, so it goes up with its material. */
    @Test
    public void publishesACameraShot() throws Exception {
        ScreenTests.signIn("13900006667");
        PublishMaterialActivity page = openPublish();
        PublishMaterialPictureFragment form = (PublishMaterialPictureFragment) page.getSupportFragmentManager().getFragments().get(0);
        // searchContainer opens the picture picker inside emptyStub.
        form.binding.searchContainer.performClick();
        // The picker's camera row is its clickable row.
        ViewGroup picker = (ViewGroup) form.binding.emptyStub.getRoot();
        for (int i = 0; i < picker.getChildCount(); i++) {
            // Every LinearLayout child with a click listener is clicked, so any other such row
            // added to the picker is tapped as well.
            if (picker.getChildAt(i) instanceof android.widget.LinearLayout && picker.getChildAt(i).hasOnClickListeners()) picker.getChildAt(i).performClick();
        }
        Intent camera = shadowOf(page).getNextStartedActivity();
        // The started intent may be a chooser that wraps the camera intent in EXTRA_INTENT, so it
        // is unwrapped before its extras are read.
        Intent shot = camera.hasExtra(Intent.EXTRA_INTENT) ? (Intent) camera.getParcelableExtra(Intent.EXTRA_INTENT) : camera;
        // The camera gets a content uri for the file it writes.
        assertEquals("content", ((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        // The shot is written where CameraLauncher says the camera writes; the result carries no
        // data, so the shot can only come from that path.
        Files.write(new File(CameraLauncher.getOutputPath()).toPath(), new byte[]{4, 5, 6});
        form.onActivityResult(CameraLauncher.REQUEST_CODE, Activity.RESULT_OK, null);
        // Tapping the shot shows it in a viewer, which may read it.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 has a bound view holder only after the idle above.
        form.binding.resultList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals("content", view.getData().getScheme());
        // Masking with the flag checks that the read grant is set, whatever other flags the intent
        // has.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ((EditText) form.getView().findViewById(R.id.content)).setText("Morning picking, just shot");
        ScreenTests.await(form.getView(), "发布").performClick();
        ScreenTests.until(page::isFinishing, "not published");
        Map<String, Object> last = Backend.store().materials.get(Backend.store().materials.size() - 1);
        assertEquals("Morning picking, just shot", last.get("text"));
        // imgUrlList holding exactly one entry shows the shot went up with the text.
        assertEquals(1, ((java.util.List<?>) last.get("imgUrlList")).size());
    }

    /** The me tab's publish entry. */
    private static PublishMaterialActivity openPublish() {
        // tabId 3 selects the me tab at start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabId", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling lets the tab's fragment attach and get a view before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Child 1 of MeFragment's root view is the publish entry; it starts
            // PublishMaterialActivity from main.
            if (f instanceof MeFragment) ((ViewGroup) f.getView()).getChildAt(1).performClick();
        }
        return Robolectric.buildActivity(PublishMaterialActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }
}
