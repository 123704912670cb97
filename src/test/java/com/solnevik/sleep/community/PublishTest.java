/*
 * Tests publishing. A text post gets a gallery photo and is set to self-only. A voice post is
 * started as the recordings page starts it, with the audio path and length as intent extras. After
 * each publish the test checks the post on the owner's page. It also checks the feed and its voice
 * board that other accounts see.
 */
package com.solnevik.sleep.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import com.solnevik.sleep.R;
import com.solnevik.sleep.pages.community.CommunityMainActivity;
import com.solnevik.sleep.pages.community.PublishPostActivity;
import com.solnevik.sleep.run.AppHost;
import java.io.File;
import java.nio.file.Files;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Publishing: a post with a photo from the gallery, kept to oneself, and a voice post. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void aPostWithAPhotoKeptToOneselfShowsOnlyOnOnesOwnPage() throws Exception {
        Phones.login("13911110051");
        AppHost host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), PublishPostActivity.class).putExtra("type", 1));
        // An empty post is refused with a toast before anything is sent.
        host.perform("#btnPublish");
        assertTrue(host.newToasts().contains("请先输入想要发布的动态哦"));
        // Text, a photo picked in the gallery page, self-only chosen, then published.
        host.steps("#etPost=今天的晚霞", "添加图片", "#btnCheck", "#picture_tv_ok", "#btnPostVisible", "仅自己可见", "#btnPublish");
        assertTrue(host.newToasts().contains("发布成功"));

        // The owner's own page, where the post and its photo must show.
        host = CommunityPageTest.page(null);
        // The text view is found first; the loop below climbs its parents to the row that holds
        // the photo grid.
        View post = Phones.shown(host, "今天的晚霞");
        assertNotNull(post);
        View row = post;
        while (row.findViewById(R.id.nineGridView) == null) row = (View) row.getParent();
        ViewGroup grid = row.findViewById(R.id.nineGridView);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(1, grid.getChildCount()); // the photo
        // The self-only label shows on the owner's page.
        assertNotNull(Phones.shown(host, "仅自己可见"));
        Phones.login("13911110052");
        host = Phones.open(CommunityMainActivity.class);
        // Another account's feed does not show it.
        assertNull(Phones.shown(host, "今天的晚霞"));
    }

    @Test
    public void aVoicePostGoesToTheVoiceBoard() throws Exception {
        Phones.login("13911110053");
        // A short audio file in the app's files dir, whose path the intent passes on.
        File audio = new File(RuntimeEnvironment.getApplication().getFilesDir(), "dream.m4a");
        Files.write(audio.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // as the sleep recordings page hands a recording on
        AppHost host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), PublishPostActivity.class)
                .putExtra("type", 2).putExtra("audio_path", audio.getPath()).putExtra("audio_duration", 7));
        // type 2 posts at once with no text typed; it succeeds.
        host.perform("#btnPublish");
        assertTrue(host.newToasts().contains("发布成功"));
        host = Phones.open(CommunityMainActivity.class).steps("晚安之声");
        // The voice board shows the length from audio_duration, 7 seconds.
        assertNotNull(Phones.shown(host, "7秒"));
        assertEquals(CommunityMainActivity.class, host.current().getClass());
    }
}
