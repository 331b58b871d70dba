/*
 * Checks the profile screen reached from the mine tab's avatar while logged in. rename drives the
 * nickname editor, a ViewFlipper page that the name label opens and the server's answer closes.
 * One test sets a fresh name, checks that the profile, the session and the mine header all follow,
 * then restores the old one. The avatar test checks the camera permission request, then feeds a
 * picked image file back as an activity result and waits for the session's avatar to change to an
 * uploaded one.
 */
package com.x.mgpyh;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.x.mgpyh.activity.ProfileActivity;
import com.x.mgpyh.app.SessionManager;
import com.x.mgpyh.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static com.x.mgpyh.MineTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineProfileTest extends AppTest {

    static ProfileActivity openProfile(MineFragment mine) {
        // While a user is logged in, the avatar opens ProfileActivity instead of the login dialog.
        click(mine.getView().findViewById(R.id.id_avatar_imageView));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
    }

    /** Edits the nickname on the profile and waits for the server's answer. */
    static void rename(final ProfileActivity profile, final String name) {
        click(profile.findViewById(R.id.id_username_textView));
        // Child 1 of the flipper is the edit page; returning to child 0 is the sign that the
        // server replied.
        assertEquals(1, ((ViewFlipper) profile.findViewById(R.id.id_viewflipper)).getDisplayedChild());
        ((EditText) profile.findViewById(R.id.id_nickname_editText)).setText(name);
        click(profile.findViewById(R.id.id_nickname_ok_button));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ((ViewFlipper) profile.findViewById(R.id.id_viewflipper)).getDisplayedChild() == 0;
            }
        });
    }

    @Test
    public void editsNicknameAndHeaderFollows() {
        logIn();
        final MineFragment mine = MineTabTest.openMineTab();
        ProfileActivity profile = openProfile(mine);
        String old = SessionManager.getInstance().getUser().getUsername();
        // The remainder keeps at most five digits: a nanoTime ending in 123456789 gives 昵称56789,
        // so the name almost surely differs from the current one.
        String name = "昵称" + System.nanoTime() % 100000;
        rename(profile, name);
        assertEquals("昵称已修改", ShadowToast.getTextOfLatestToast());
        assertEquals(name, ((TextView) profile.findViewById(R.id.id_username_textView)).getText().toString());
        assertEquals(name, SessionManager.getInstance().getUser().getUsername());
        // The mine fragment's header picks up the new name too, read with MineTabTest's text
        // helper.
        assertEquals(name, text(mine, R.id.id_nickname_textView));
        rename(profile, old); // leave the seeded name to the other tests
    }

    @Test
    public void avatarAsksCameraAndUploadsPickedImage() throws Exception {
        logIn();
        ProfileActivity profile = openProfile(MineTabTest.openMineTab());
        click(profile.findViewById(R.id.id_avatar_imageView));
        assertEquals("android.permission.CAMERA", shadowOf(profile).getLastRequestedPermission().requestedPermissions[0]);

        // the picker is not in the app: answer request 66 as it would
        File image = File.createTempFile("avatar", ".png");
        FileOutputStream out = new FileOutputStream(image);
        // Only the file's path is passed in the result below.
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        out.close();
        String before = SessionManager.getInstance().getUser().getAvatar();
        Intent pick = new Intent("pick");
        // Starting the intent for request 66 registers a pending request, which receiveResult then
        // answers with RESULT_OK and the path in the outputList extra.
        profile.startActivityForResult(pick, 66);
        ArrayList<String> outputList = new ArrayList<>();
        outputList.add(image.getPath());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("outputList", outputList));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !SessionManager.getInstance().getUser().getAvatar().equals(before);
            }
        });
        assertTrue(SessionManager.getInstance().getUser().getAvatar().contains("/img/upload/avatar-"));
    }
}
